/*
 * Drives a multi-level news list. The root request fills an ExpandableListView of groups and
 * children; tapping an entry either opens a deeper list or loads one content row into a single
 * shared ListView. Each level's rows and level number live in a ViewInfo, and the level being left
 * is pushed onto viewInfoStack. goBack pops that stack to rebuild the previous screen. Rows are
 * String arrays of six columns: column 0 picks the row layout, 1 is the request key, 2 is the
 * shown text and 5 decides whether a tap opens content ("0") or a sub-list ("1").
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.NetMsgSend;
import com.fennovik.android.phone.view.CsTheme;
import com.fennovik.android.phone.viewadapter.CSExpandAdapter;
import com.fennovik.android.phone.viewcontrol.XXViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.service.XXServices;
import com.fennovik.common.protocol.xx.XXHQLBProtocol;
import com.fennovik.common.protocol.xx.XXHQLBResourceKey;
import com.fennovik.common.protocol.xx.XXHQWBProtocol;
import com.fennovik.commons.log.Logger;

import custom.android.utils.SysInfo;

import java.util.ArrayList;
import java.util.LinkedList;

public class CsZiXunActivity extends KdsBaseActivity {
	/**
	 * State of one navigation level. Every instance points lv at the same zixun_list ListView, so
	 * switching levels means swapping the adapter data, not swapping widgets.
	 */
	private static class ViewInfo {
		int level;
		ListView lv;
		/**
		 * Rows for this level; getView reads the text from here through currentViewInfo, so it
		 * must be the same array passed to the adapter's setDatas.
		 */
		String[][] datas;
		ZixunListViewAdapter adapter;
		/**
		 * Filled only for the root level by NetListener; GroupListener and ChildListener index
		 * into these by group and child position.
		 */
		String[][] parentData;
		ArrayList<String[][][]> childData;
	}

	/**
	 * Levels left behind, newest first (addFirst), taken back with poll in goBack.
	 */
	private LinkedList<ViewInfo> viewInfoStack = new LinkedList<ViewInfo>();
	/**
	 * Polled when going deeper before a new ViewInfo is built; a null poll falls through to
	 * initViewInfo(oldLevel + 1).
	 */
	private LinkedList<ViewInfo> viewInfoRecycler = new LinkedList<ViewInfo>();
	private ViewInfo currentViewInfo = null;
	private ViewInfo viewInfo;
	private ListItemOnClick itemOnClick = new ListItemOnClick();
	private GroupListener groupListener = new GroupListener();
	private ChildListener childListener = new ChildListener();
	private LinearLayout ll_btn;

	private TextView titleTextView;
	private View titleView;
	ExpandableListView exList;

	private NetListener netListener = new NetListener(this);
	private ListListener listListener;
	private NetWBListener wbListener;

	private static final int textSize_zuixiao = CsTheme.textSize_zuixiao;
	private static final int textSize_chaoxiao = CsTheme.textSize_chaoxiao;
	private static final int textSize_texiao = CsTheme.textSize_texiao;
	private static final int textSize_xiao = CsTheme.textSize_xiao;
	private static final int textSize_zhengchang = CsTheme.textSize_zhengchang;
	private static final int textSize_da = CsTheme.textSize_da;
	private static final int textSize_teda = CsTheme.textSize_teda;
	private static final int textSize_chaoda = CsTheme.textSize_chaoda;
	private static final int textSize_zuida = CsTheme.textSize_zuida;
	/**
	 * Zoom step from 1 to 9, clamped by the zoom buttons; 5 maps to the normal text size.
	 */
	private int size = 5;
	private CSExpandAdapter cs_ex_adapter;
	/**
	 * Root groups and children, kept after the root response so goBack can rebind the expandable
	 * list when returning to level 1.
	 */
	private String[][] parentdata = new String[0][0];
	private ArrayList<String[][][]> childdata = new ArrayList<String[][][]>();
	private View cut_off_line;

	@Override
	protected int getLayoutId() {
		return R.layout.zixun_list;
	}

	/**
	 * 构造函数
	 */
	public CsZiXunActivity() {
		listListener = new ListListener(this);
		wbListener = new NetWBListener(this);
		// Listeners are built here and in field initialisers, so they exist before any request is
		// sent.
		setPanzhiMarqeeVisible(false);
	}

	private class ZixunListViewAdapter extends BaseAdapter {
		/**
		 * Starts with zero rows, so getCount is 0 until setDatas is called.
		 */
		private String[][] datas = new String[0][6];
		private LayoutInflater inflater;

		private ZixunListViewAdapter(Activity Activity) {
			inflater = Activity.getLayoutInflater();
		}

		public void setDatas(String[][] datas) {
			this.datas = datas;
		}

		@Override
		public int getCount() {
			return datas.length;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public int getViewTypeCount() {
			return 3;
		}

		/**
		 * Maps column 0 of a row to one of the three types declared by getViewTypeCount; e.g. a
		 * row starting with "2" gives type 2 and the level-3 layout, and any value other than "0"
		 * or "2" gives type 1.
		 */
		@Override
		public int getItemViewType(int position) {
			String flag = datas[position][0];
			int r = 1;
			if (flag.equals("0"))
				r = 0;
			else if (flag.equals("2"))
				r = 2;
			return r;
		}

		class ViewHolder {
			TextView tv;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// 根據資料項目 position 取出對應的資料字串，顯示至 TextView
			int type = getItemViewType(position);

			ViewHolder vh;
			// A row view is inflated only when no recycled view is passed in, so the text size
			// chosen below is fixed when the view is created. Recycled views keep their old size.
			if (convertView == null) {
				vh = new ViewHolder();
				LinearLayout ll = null;
				switch (type) {
				case 0:
					ll = (LinearLayout) inflater.inflate(
							R.layout.zixun_listitem_level1, parent, false);
					vh.tv = (TextView) ll.findViewById(R.id.tv_title);
					break;
				case 1:
					ll = (LinearLayout) inflater.inflate(
							R.layout.zixun_listitem_level2, parent, false);
					vh.tv = (TextView) ll.findViewById(R.id.tv_title);
					break;
				case 2:
					ll = (LinearLayout) inflater.inflate(
							R.layout.zixun_listitem_level3, parent, false);
					vh.tv = (TextView) ll.findViewById(R.id.tv_title);
					// Only level-3 rows follow the zoom step; e.g. size 6 gives textSize_da. Steps
					// outside 1 to 9 leave the layout's own size.
					if (1 == size) {
						vh.tv.setTextSize(textSize_zuixiao);
					} else if (2 == size) {
						vh.tv.setTextSize(textSize_chaoxiao);
					} else if (3 == size) {
						vh.tv.setTextSize(textSize_texiao);
					} else if (4 == size) {
						vh.tv.setTextSize(textSize_xiao);
					} else if (5 == size) {
						vh.tv.setTextSize(textSize_zhengchang);
					} else if (6 == size) {
						vh.tv.setTextSize(textSize_da);
					} else if (7 == size) {
						vh.tv.setTextSize(textSize_teda);
					} else if (8 == size) {
						vh.tv.setTextSize(textSize_chaoda);
					} else if (9 == size) {
						vh.tv.setTextSize(textSize_zuida);
					}
					break;
				}
				// The holder is stored on the row so a recycled convertView skips findViewById.
				ll.setTag(vh);
				convertView = ll;
			} else {
				vh = (ViewHolder) convertView.getTag();
			}

			// Text comes from column 2 of the current level's rows.
			vh.tv.setText(currentViewInfo.datas[position][2]);
			return convertView;// 传回的View
		}

	}

	// 监听到item的点击事件后，判断是否是详情，是则发送请求，否则跳转到另外一个View重新请求数据
	private class ListItemOnClick implements android.widget.AdapterView.OnItemClickListener {
		/**
		 * Pushes the current level, hides its list and either requests content for flag "0"
		 * (showing the title and zoom buttons) or a sub-list for flag "1". Rows with any other
		 * flag do nothing.
		 */
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			NBSEventTraceEngine.onItemClickEnter(view, position, this);
			String flag = currentViewInfo.datas[position][5];
			String key = currentViewInfo.datas[position][1];

			if (flag.equals("0")) {
				int oldLevel = currentViewInfo.level;
				Logger.getLogger().i("zixunlistactivity", "leven 0");
				viewInfoStack.addFirst(currentViewInfo);
				currentViewInfo.lv.setVisibility(View.GONE);
				titleTextView.setText(currentViewInfo.datas[position][2]);
				titleTextView.setVisibility(View.VISIBLE);
				cut_off_line.setVisibility(View.VISIBLE);
				// Reuses a recycled ViewInfo when one exists; otherwise builds one whose level is
				// one deeper than the level just pushed.
				currentViewInfo = viewInfoRecycler.poll();
				if (currentViewInfo == null) {
					currentViewInfo = initViewInfo(oldLevel + 1);
				}
				// The new level starts empty so stale rows are not shown while the request is
				// pending.
				currentViewInfo.datas = new String[0][0];
				currentViewInfo.adapter.setDatas(currentViewInfo.datas);
				currentViewInfo.adapter.notifyDataSetChanged();
				currentViewInfo.lv.setVisibility(View.VISIBLE);
				ll_btn.setVisibility(View.VISIBLE);
				reqContent(key);
			} else if (flag.equals("1")) {
				int oldLevel = currentViewInfo.level;
				viewInfoStack.addFirst(currentViewInfo);
				currentViewInfo.lv.setVisibility(View.GONE);
				currentViewInfo = viewInfoRecycler.poll();
				if (currentViewInfo == null) {
					currentViewInfo = initViewInfo(oldLevel + 1);
				}
				currentViewInfo.datas = new String[0][0];
				currentViewInfo.adapter.setDatas(currentViewInfo.datas);
				currentViewInfo.adapter.notifyDataSetChanged();
				currentViewInfo.lv.setVisibility(View.VISIBLE);
				// The new level number goes into the request tag, e.g. level 2 gives
				// "zixun_level_2".
				reqLevelOther(key, currentViewInfo.level);
			}
			NBSEventTraceEngine.onItemClickExit(view, position);
		}
	}

	// 收到根节点数据后，构造分组的ExpandableListView
	private class NetListener extends UINetReceiveListener {
		public NetListener(Activity act) {
			super(act);
		}

		@Override
		protected void onSuccess(NetMsg netMsg, AProtocol ps) {
			hideNetReqDialog();
			// The row array is sized from the response's total count with six columns, then
			// XXViewControl.hqlb fills it.
			currentViewInfo.datas = new String[((XXHQLBProtocol) ps).resp_dwTotalCount][6];
			XXViewControl.hqlb((XXHQLBProtocol) ps, currentViewInfo.datas);
			int groupCount = XXViewControl.getPrentCount((XXHQLBProtocol) ps);
			currentViewInfo.parentData = XXViewControl.getPrentData((XXHQLBProtocol) ps, groupCount);
			currentViewInfo.childData = XXViewControl.getChildData((XXHQLBProtocol) ps);
			// Copied to activity fields so goBack can rebuild the expandable list without a new
			// request.
			parentdata = currentViewInfo.parentData;
			childdata = currentViewInfo.childData;

			exList = (ExpandableListView) findViewById(R.id.expandListView);
			// With the group indicator removed and every group expanded below, the list shows
			// groups as fixed headers.
			exList.setGroupIndicator(null);
			exList.setOnChildClickListener(childListener);
			cs_ex_adapter = new CSExpandAdapter(CsZiXunActivity.this, parentdata, childdata);
			// Collapsing a group expands it again at once, so groups stay open.
			exList.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

				@Override
				public void onGroupCollapse(int groupPosition) {
					for (int i = 0; i < cs_ex_adapter.getGroupCount(); i++) {
						exList.expandGroup(groupPosition);
					}
				}
			});
			exList.setOnGroupClickListener(groupListener);
			exList.setAdapter(cs_ex_adapter);
			for (int i = 0; i < cs_ex_adapter.getGroupCount(); i++) {
				exList.expandGroup(i);
			}
			cs_ex_adapter.notifyDataSetChanged();
		}

	}

	private class ListListener extends UINetReceiveListener {
		public ListListener(Activity act) {
			super(act);
		}

		@Override
		protected void onSuccess(NetMsg netMsg, AProtocol ps) {
			hideNetReqDialog();
			// Replaces the current level's rows with the sub-list from the response; the same
			// array is handed to the adapter, keeping getView's reads through currentViewInfo
			// consistent.
			currentViewInfo.datas = new String[((XXHQLBProtocol) ps).resp_dwTotalCount][6];
			currentViewInfo.adapter
					.setDatas(XXViewControl.hqlb((XXHQLBProtocol) ps, currentViewInfo.datas));
			currentViewInfo.adapter.notifyDataSetChanged();
		}
	}

	// 监听到的点击的节点是一级节点
	private class GroupListener implements ExpandableListView.OnGroupClickListener {
		@Override
		public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

			// Same two-way branch as ListItemOnClick but reads parentData. It also hides the
			// expandable list, because group taps only happen on the root screen.
			String flag = currentViewInfo.parentData[groupPosition][5];
			String key = currentViewInfo.parentData[groupPosition][1];
			if (flag.equals("0")) {
				int oldLevel = currentViewInfo.level;
				Logger.getLogger().i("zixunlistactivity", "leven 0");
				viewInfoStack.addFirst(currentViewInfo);
				currentViewInfo.lv.setVisibility(View.GONE);
				exList.setVisibility(View.GONE);
				titleTextView.setText(currentViewInfo.parentData[groupPosition][2]);
				titleTextView.setVisibility(View.VISIBLE);
				cut_off_line.setVisibility(View.VISIBLE);
				currentViewInfo = viewInfoRecycler.poll();
				if (currentViewInfo == null) {
					currentViewInfo = initViewInfo(oldLevel + 1);
				}
				currentViewInfo.datas = new String[0][0];
				currentViewInfo.adapter.setDatas(currentViewInfo.datas);
				currentViewInfo.adapter.notifyDataSetChanged();
				currentViewInfo.lv.setVisibility(View.VISIBLE);
				ll_btn.setVisibility(View.VISIBLE);

				reqContent(key);
			} else if (flag.equals("1")) {
				int oldLevel = currentViewInfo.level;
				viewInfoStack.addFirst(currentViewInfo);
				currentViewInfo.lv.setVisibility(View.GONE);
				exList.setVisibility(View.GONE);
				currentViewInfo = viewInfoRecycler.poll();
				if (currentViewInfo == null) {
					currentViewInfo = initViewInfo(oldLevel + 1);
				}
				currentViewInfo.datas = new String[0][0];
				currentViewInfo.adapter.setDatas(currentViewInfo.datas);
				currentViewInfo.adapter.notifyDataSetChanged();
				currentViewInfo.lv.setVisibility(View.VISIBLE);
				reqLevelOther(key, currentViewInfo.level);
			}
			// Returning false lets ExpandableListView apply its default group-click handling as
			// well.
			return false;
		}
	}

	private class NetWBListener extends UINetReceiveListener {

		public NetWBListener(Activity act) {
			super(act);
		}

		@Override
		protected void onSuccess(NetMsg netMsg, AProtocol ps) {
			hideNetReqDialog();
			XXHQWBProtocol xxp = (XXHQWBProtocol) ps;
			Logger.getLogger().i("count", xxp.resp_dwTotalCount+"");
			// Content is always shown as exactly one row, which hqwb fills from the response.
			currentViewInfo.datas = new String[1][6];
			currentViewInfo.adapter.setDatas(XXViewControl.hqwb(xxp, currentViewInfo.datas));
			currentViewInfo.adapter.notifyDataSetChanged();
		}

	}

	private class ChildListener implements ExpandableListView.OnChildClickListener {
		@Override
		public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
				int childPosition, long id) {

			int oldLevel = currentViewInfo.level;
			// The child row is read as childData.get(groupPosition)[groupPosition][childPosition];
			// column 1 is the content key and column 0 the title.
			String key = currentViewInfo.childData.get(groupPosition)[groupPosition][childPosition][1];
			viewInfoStack.addFirst(currentViewInfo);

			// Child taps always open content, so there is no flag check as in the group and item
			// listeners.
			titleTextView.setText(currentViewInfo.childData.get(groupPosition)[groupPosition][childPosition][0]);

			currentViewInfo.lv.setVisibility(View.GONE);

			currentViewInfo = viewInfoRecycler.poll();
			exList.setVisibility(View.GONE);

			if (currentViewInfo == null) {
				currentViewInfo = initViewInfo(oldLevel + 1);
			}

			currentViewInfo.datas = new String[0][0];
			currentViewInfo.adapter.setDatas(currentViewInfo.datas);
			currentViewInfo.adapter.notifyDataSetChanged();
			currentViewInfo.lv.setVisibility(View.VISIBLE);
			ll_btn.setVisibility(View.VISIBLE);
			titleTextView.setVisibility(View.VISIBLE);
			cut_off_line.setVisibility(View.VISIBLE);
			reqContent(key);
			return false;
		}
	}

	/**
	 * onInitTitle 初始化标题栏
	 */
	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		// The title view is inflated only once and reused on later title initialisations.
		if (null == titleView) {
			LayoutInflater inflater = getLayoutInflater();
			titleView = inflater.inflate(R.layout.title_zixun, (ViewGroup) getWindow().getDecorView(),
					false);
			// Back is routed to this class's goBack, which steps up one level instead of leaving
			// straight away.
			titleView.findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					NBSEventTraceEngine.onClickEventEnter(arg0, this);
					goBack();
					NBSEventTraceEngine.onClickEventExit();
				}
			});
		}
		setTitleView(titleView);
	}

	/**
	 * initContentView 初始化内容布局
	 */
	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		// The root request is sent before currentViewInfo is assigned on the next line;
		// NetListener writes into currentViewInfo when the response is handled.
		reqLevelRoot();
		currentViewInfo = initViewInfo(0);
		// The root level is pushed here, and it is pushed again when the first tap leaves it.
		viewInfoStack.addFirst(currentViewInfo);
		currentViewInfo.adapter.notifyDataSetChanged();
		ll_btn = (LinearLayout) findViewById(R.id.ll_zixun_suofang);
		Button suoxiao = (Button) ll_btn.findViewById(R.id.suoxiao);
		Button fangda = (Button) ll_btn.findViewById(R.id.fangda);
		titleTextView = (TextView) findViewById(R.id.cs_title_text);
		cut_off_line = findViewById(R.id.cut_off_line);

		suoxiao.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				NBSEventTraceEngine.onClickEventEnter(arg0, this);
				// Lowers the step down to 1. Re-setting the adapter on the ListView drops its
				// recycled rows, so every row is inflated again and picks up the new size.
				if (1 < size) {
					size--;
					currentViewInfo.adapter.setDatas(currentViewInfo.datas);
					currentViewInfo.lv.setAdapter(currentViewInfo.adapter);
					currentViewInfo.adapter.notifyDataSetChanged();
				}
				NBSEventTraceEngine.onClickEventExit();
			}
		});
		fangda.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				NBSEventTraceEngine.onClickEventEnter(arg0, this);
				if (9 > size) {
					size++;
					currentViewInfo.adapter.setDatas(currentViewInfo.datas);
					currentViewInfo.lv.setAdapter(currentViewInfo.adapter);
					currentViewInfo.adapter.notifyDataSetChanged();
				}
				NBSEventTraceEngine.onClickEventExit();
			}
		});
	}

	/**
	 * Builds a level bound to the shared list, attaching the item-click listener and a fresh
	 * adapter. It replaces the list's previous adapter and also overwrites the viewInfo field.
	 */
	private ViewInfo initViewInfo(int level) {
		viewInfo = new ViewInfo();
		viewInfo.datas = new String[0][0];
		viewInfo.adapter = new ZixunListViewAdapter(this);
		viewInfo.lv = (ListView) findViewById(R.id.zixun_list);
		viewInfo.lv.setOnItemClickListener(itemOnClick);
		viewInfo.lv.setAdapter(viewInfo.adapter);
		viewInfo.level = level;
		return viewInfo;
	}

	private void reqLevelRoot() {
		showNetReqDialog(this);
		// The root request uses a key built from "0" and "1" with the tag "zixun_level_root_0";
		// the listener is netListener, so the reply builds the expandable list.
		String reqID = XXHQLBResourceKey.hqlb_news("0", "1");
		NetMsg msg = XXServices.hqlb(reqID, SysConfigs.CPID, 65535, netListener, "zixun_level_root_0", 3);
		NetMsgSend.sendMsg(msg);
	}

	private void reqLevelOther(String pid, int level) {
		showNetReqDialog(this);
		NetMsg msg = XXServices.hqlb(pid, SysConfigs.CPID, 0, listListener, String.format(
				"%s_%s", "zixun_level", level), 1);
		NetMsgSend.sendMsg(msg);
	}

	private void reqContent(String pid) {
		showNetReqDialog(this);
		// The content request is tagged with the key itself, e.g. key "42" gives
		// "zixun_content_42"; replies go to wbListener.
		NetMsg msg = XXServices.hqwb(pid, SysConfigs.CPID, 0, wbListener, String.format(
				"zixun_content_%s", pid), 1);
		NetMsgSend.sendMsg(msg);
	}

	@Override
	protected void onResume() {
		// Any open popup is closed both when the screen resumes and when it pauses.
		SysInfo.closePopupWindow();
		super.onResume();
	}

	@Override
	protected void onPause() {
		SysInfo.closePopupWindow();
		super.onPause();
	}

	@Override
	public void goTo(int nextActivityFlag, Bundle bundle, int reqCode, boolean isFinish) {
	}

	@Override
	public void goBack() {
		// Hides the title and divider on every back step, then branches on the current level.
		// Level 0 leaves through the parent class, level 1 restores the root expandable list, and
		// deeper levels pop the previous list's rows.
		int level = currentViewInfo.level;
		cut_off_line.setVisibility(View.GONE);
		titleTextView.setVisibility(View.GONE);

		if (level == 0) {
			super.goBack();
		} else if (1 == level) {
			// Returning to the root hides the shared ListView and shows the expandable list again,
			// with all groups re-expanded from the saved root data.
			ll_btn.setVisibility(View.GONE);
			currentViewInfo.lv.setVisibility(View.GONE);
			currentViewInfo = viewInfoStack.poll();
			exList.setAdapter(cs_ex_adapter);
			for (int i = 0; i < cs_ex_adapter.getGroupCount(); i++) {
				exList.expandGroup(i);
			}
			exList.setVisibility(View.VISIBLE);
			cs_ex_adapter.notifyDataSetChanged();
		} else {
			ll_btn.setVisibility(View.GONE);
			// The popped level's rows are re-bound to the shared ListView; re-setting the adapter
			// also drops row views built for the deeper level.
			currentViewInfo = viewInfoStack.poll();
			currentViewInfo.adapter.setDatas(currentViewInfo.datas);
			currentViewInfo.lv.setAdapter(currentViewInfo.adapter);
			currentViewInfo.adapter.notifyDataSetChanged();
		}

	}

	/**
	 * showOrHideBottomMarquee 始终隐藏底部跑马灯
	 * 
	 * @param flag 忽略
	 */
	@Override
	protected void showOrHideBottomMarquee(boolean flag) {
		// The argument is ignored, so the bottom marquee is always hidden on this screen.
		super.showOrHideBottomMarquee(false);
	}

	/**
	 * 随子类Activity而定，自行设置
	 */
	@Override
	public boolean isEnableFastTrade() {
		// In this class goTo has an empty body, so both branches make no navigation change here,
		// and the method always returns false.
		boolean result = false;
		if (TradeUserMgr.isLogined()) {
			goTo(KActivityMgr.TRADE_LOGIN, null, -1, true);
		} else {
			goTo(KActivityMgr.TRADE_HOME, null, -1, true);
		}
		return result;
	}
}
