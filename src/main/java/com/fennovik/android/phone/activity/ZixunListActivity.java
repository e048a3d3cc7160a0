/*
 * Shows a drill-down news directory as a stack of list views, with only one list shown at a time
 * inside a single container. Content setup builds the level-0 list and requests the root rows.
 * Tapping a directory row hides the current list, pushes it on a back stack, reuses a recycled
 * list or inflates a new one, and requests that level's rows. Tapping a content row puts its key
 * in the shared ViewParams bundle and switches tab. Back pops the stack and recycles the list it
 * leaves. In each row, column 0 picks the layout, 1 holds the resource key, 2 the title and 5 the
 * row kind.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.activity.tabhost.MainTabControl;
import com.fennovik.android.phone.activity.tabhost.MainTabHostGuide;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.NetMsgSend;
import com.fennovik.android.phone.viewcontrol.XXViewControl;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.service.XXServices;
import com.fennovik.common.protocol.xx.XXHQLBProtocol;
import com.fennovik.common.protocol.xx.XXHQLBResourceKey;
import com.fennovik.commons.log.Logger;

import custom.android.utils.SysInfo;

import java.util.LinkedList;

public class ZixunListActivity extends KdsBaseActivity {

	private View titleView;
	private LayoutInflater inflater;
	/**
	 * Lists hidden behind the current one, most recent at the head, so back returns to the list
	 * that was left last.
	 */
	private LinkedList<ViewInfo> viewInfoStack = new LinkedList<ViewInfo>();
	/**
	 * Lists left by the back button, reused before any new list is inflated.
	 */
	private LinkedList<ViewInfo> viewInfoRecycler = new LinkedList<ViewInfo>();
	private LinearLayout ll_zixunlist;
	private ViewInfo currentViewInfo = null;
	private ListItemOnClick itemOnClick = new ListItemOnClick();
	/**
	 * Shared listener with a null target, used only for the root request, so its reply fills
	 * whichever list is current when the reply arrives.
	 */
	private NetListener netListener = new NetListener(this);

	public ZixunListActivity() {
		modeID = KActivityMgr.ZIXUN_WEB;
	}

	@Override
	protected void onInitTitle() {
		// The title view is built once and reused, because onResume calls this again on every
		// resume.
		if (titleView == null) {
			LayoutInflater inflater = this.getLayoutInflater();
			View v = inflater.inflate(R.layout.title_text_back, (ViewGroup) this.getWindow().getDecorView(), false);
			((TextView) v.findViewById(R.id.tv_title)).setText("资讯中心");
			v.findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					NBSEventTraceEngine.onClickEventEnter(v, this);
					// poll returns null when the stack is empty, so back does nothing on the root
					// list.
					ViewInfo info = viewInfoStack.poll();
					if (info != null) {
						currentViewInfo.lv.setVisibility(View.GONE);
						// The left list keeps its rows until it is reused, when the directory tap
						// clears them.
						viewInfoRecycler.addFirst(currentViewInfo);
						currentViewInfo = info;
						currentViewInfo.lv.setVisibility(View.VISIBLE);
						// The container holds only one list, so the old one is removed before
						// adding the new one.
						ll_zixunlist.removeAllViews();
						ll_zixunlist.addView(currentViewInfo.lv);
					}
					NBSEventTraceEngine.onClickEventExit();
				}
			});
			titleView = v;
		}
		MainTabControl.getInstance().setTitleView(titleView);
		MainTabControl.getInstance().hideMarquee();
	}

	@Override
	protected void onInitContentView() {
		// inflater and ll_zixunlist must be set before initViewInfo, which uses both.
		inflater = this.getLayoutInflater();
		ll_zixunlist = (LinearLayout) this.findViewById(R.id.ll_zixunlist);
		currentViewInfo = initViewInfo(0);
		ll_zixunlist.addView(currentViewInfo.lv);
		reqLevelRoot();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.zixun_list;
	}

	/**
	 * 请求首层资讯
	 */
	private void reqLevelRoot() {
		String sResourceKey = XXHQLBResourceKey.hqlb_news("0", "0");
		NetMsg msg = XXServices.hqlb(sResourceKey, SysConfigs.CPID, 0, this.netListener, "zixun_level_root_" + 0, 1);
		NetMsgSend.sendMsg(msg);
	}

	/**
	 * 请求其他层级资讯
	 * 
	 * @param sResourceKey
	 * @param currentLevel
	 */
	private void reqLevelOther(String sResourceKey, int currentLevel) {
		// A new listener for each request; storing it on the list marks it as the newest, so
		// onSuccess drops older replies for the same list.
		NetListener listener = new NetListener(this);
		listener.target = currentViewInfo;
		currentViewInfo.listener = listener;
		// The tag includes the level, for example "zixun_level_2" for level 2.
		NetMsg msg = XXServices.hqlb(sResourceKey, SysConfigs.CPID, 0, listener, String.format("%s_%s", "zixun_level", currentLevel), 1);
		NetMsgSend.sendMsg(msg);
	}

	@Override
	protected void onResume() {
		Logger.getLogger().i("", "----------onResume-----");
		SysInfo.closePopupWindow();
		super.onResume();
		onInitTitle();
	}

	@Override
	protected void onPause() {
		Logger.getLogger().i("", "----------onPause-----");
		SysInfo.closePopupWindow();
		super.onPause();
	}

	/**
	 * Empty body, so navigation requests sent through this method are ignored here.
	 */
	@Override
	public void goTo(int targetID, Bundle bundle, int requestCode, boolean closeCurrentActivity) {
	}

	private ViewInfo initViewInfo(int level) {
		ViewInfo info = new ViewInfo();
		// Starts with no rows, so the list stays empty until a reply arrives.
		info.datas = new String[0][0];
		info.adapter = new ZixunListViewAdapter(this);
		// Inflated without attaching; callers add it to the container themselves.
		info.lv = (ListView) inflater.inflate(R.layout.zixun_listview, ll_zixunlist, false);
		info.lv.setOnItemClickListener(itemOnClick);
		info.lv.setAdapter(info.adapter);
		info.level = level;
		return info;
	}

	private class ZixunListViewAdapter extends BaseAdapter {

		private String[][] datas = new String[0][0];
		private LayoutInflater inflater;

		private ZixunListViewAdapter(Activity activity) {
			this.inflater = activity.getLayoutInflater();
		}

		public void setDatas(String[][] datas) {
			this.datas = datas;
		}

		@Override
		public int getCount() {
			return datas.length;
		}

		/**
		 * Items and ids are not used; the click handler reads rows straight from the list's datas
		 * array.
		 */
		@SuppressWarnings("all")
		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder vh;
			// getViewTypeCount returns 2, so a recycled convertView always matches this row's type
			// and its holder can be reused.
			int type = getItemViewType(position);
			if (convertView == null) {
				vh = new ViewHolder();
				switch (type) {
				case 0:
					convertView = (LinearLayout) inflater.inflate(R.layout.zixun_listitem_level1, parent, false);
					vh.tv = (TextView) convertView.findViewById(R.id.tv_title);
					break;
				case 1:
					convertView = (LinearLayout) inflater.inflate(R.layout.zixun_listitem_level2, parent, false);
					vh.tv = (TextView) convertView.findViewById(R.id.tv_title);
					break;
				}
				convertView.setTag(vh);
			} else
				vh = (ViewHolder) convertView.getTag();

			// Column 2 is the text shown for the row.
			vh.tv.setText(datas[position][2]);
			return convertView;
		}

		@Override
		public int getItemViewType(int position) {
			// "0" in column 0 picks the level-1 layout; any other value picks the level-2 layout.
			return datas[position][0].equals("0") ? 0 : 1;
		}

		@Override
		public int getViewTypeCount() {
			return 2;
		}

		private class ViewHolder {
			TextView tv;
		}

	}

	private class ListItemOnClick implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			NBSEventTraceEngine.onItemClickEnter(view, position, this);
			// Only the current list is visible, so the clicked position indexes currentViewInfo's
			// rows.
			String type = currentViewInfo.datas[position][5];
			String sResourceKey = currentViewInfo.datas[position][1];

			if (type.equals("0")) {
				// 内容
				ViewParams.bundle.putString("XX_RESOURCE_KEY", sResourceKey);
				MainTabHostGuide.getInstance().setCurrentTabByTag(MainTabHostGuide.TAB_ZIXUN_CONTENT);
			} else if (type.equals("1")) {
				// 目录
				int currentLevel = currentViewInfo.level;
				currentViewInfo.lv.setVisibility(View.GONE);
				viewInfoStack.addFirst(currentViewInfo);
				// Example: after going back from a list, that list sits at the head of the
				// recycler and is reused on the next directory tap.
				currentViewInfo = viewInfoRecycler.poll();
				if (currentViewInfo == null)
					currentViewInfo = initViewInfo(currentLevel + 1);
				// Clears any rows left from earlier use, so old entries are not shown while the
				// request is pending.
				currentViewInfo.datas = new String[0][0];
				currentViewInfo.adapter.setDatas(currentViewInfo.datas);
				currentViewInfo.adapter.notifyDataSetChanged();
				currentViewInfo.lv.setVisibility(View.VISIBLE);
				ll_zixunlist.removeAllViews();
				ll_zixunlist.addView(currentViewInfo.lv);
				// Must run after currentViewInfo points at the new list, because reqLevelOther
				// ties its listener to the current list.
				reqLevelOther(sResourceKey, currentViewInfo.level);
			}
			NBSEventTraceEngine.onItemClickExit(view, position);
		}
	}

	private class NetListener extends UINetReceiveListener {
		/**
		 * Null for the shared root listener; otherwise the list this listener's request was sent
		 * for.
		 */
		ViewInfo target;

		public NetListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			XXHQLBProtocol hqlb = (XXHQLBProtocol) ptl;
			// Rows are sized from the reply's total count, and each row has 6 columns because
			// indices 0 to 5 are read by the adapter and the click handler. The reply fills the
			// list that sent the request (the current list for the root request), unless a newer
			// request has been sent for that list.
			if (target != null && target.listener != this)
				return;
			ViewInfo info = target != null ? target : currentViewInfo;
			info.datas = new String[hqlb.resp_dwTotalCount][6];
			// Fills the freshly sized array in place before the adapter is pointed at it.
			XXViewControl.hqlb(hqlb, info.datas);
			info.adapter.setDatas(info.datas);
			info.adapter.notifyDataSetChanged();
		}

	}

	/**
	 * Per-list state: its view, rows, adapter, level and the listener of its newest request.
	 */
	private class ViewInfo {
		ListView lv;
		String[][] datas;
		int level;
		ZixunListViewAdapter adapter;
		NetListener listener;
	}

}
