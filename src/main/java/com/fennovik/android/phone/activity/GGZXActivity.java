/*
 * Shows a drill-down news browser in one shared ListView: lists of entries are fetched with
 * XXServices.hqlb and single articles with XXServices.hqwb. The launch bundle decides whether the
 * first screen is a list or an article. Tapping a row opens either a deeper list or an article and
 * pushes the current ViewInfo onto viewInfoStack; goBack pops it until level 0, where the activity
 * itself goes back. The two network listeners write each reply into whichever ViewInfo is current
 * when it arrives, and the zoom buttons change size, which getView applies to article rows.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.NetMsgSend;
import com.fennovik.android.phone.view.CsTheme;
import com.fennovik.android.phone.viewcontrol.XXViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.service.XXServices;
import com.fennovik.common.protocol.xx.XXHQLBProtocol;
import com.fennovik.common.protocol.xx.XXHQWBProtocol;
import com.fennovik.commons.log.Logger;

import custom.android.utils.SysInfo;

import java.util.LinkedList;

public class GGZXActivity extends KdsBaseActivity {
	// 字号为1~9号,其中1号定义为最小号，9号定义为最大号。
	private final static int textSize_zuixiao = CsTheme.textSize_zuixiao;
	private final static int textSize_chaoxiao = CsTheme.textSize_chaoxiao;
	private final static int textSize_texiao = CsTheme.textSize_texiao;
	private final static int textSize_xiao = CsTheme.textSize_xiao;
	private final static int textSize_zhengchang = CsTheme.textSize_zhengchang;
	private final static int textSize_da = CsTheme.textSize_da;
	private final static int textSize_teda = CsTheme.textSize_teda;
	private final static int textSize_chaoda = CsTheme.textSize_chaoda;
	private final static int textSize_zuida = CsTheme.textSize_zuida;
	

	private View titleView;
	private TextView titleTextView;
	private View cut_off_lineView;
	private LinearLayout ll_btn;

	/**
	 * Head holds the screen to return to; goBack polls from the front, so entries come back in
	 * reverse order of entry.
	 */
	private LinkedList<ViewInfo> viewInfoStack = new LinkedList<GGZXActivity.ViewInfo>();
	/**
	 * Polled before a new ViewInfo is built; when it is empty, poll returns null and initViewInfo
	 * creates a fresh one.
	 */
	private LinkedList<ViewInfo> viewInfoRecycler = new LinkedList<GGZXActivity.ViewInfo>();
	private ListItemOnClick itemOnClick;
	/**
	 * The screen both network listeners and the click handler read and write, so it must be set
	 * before any reply is handled.
	 */
	private ViewInfo currentViewInfo;
	private ViewInfo viewInfo;
	private NetListener netListener = new NetListener(this);

	/**
	 * The zoom buttons keep this within 1..9, matching the nine CsTheme sizes chosen in getView.
	 */
	private int size=5;//用来改变字体大小的值，默认值为5号字体

	String type = "";
	String sResourceKey = "";
	
	/**
	 * Column 2 of the last list reply, indexed by row position, used for the article title when a
	 * row is tapped.
	 */
	String[] titles;
	String titleString = "";
	private boolean isList = false;
	{
		this.setPanzhiMarqeeVisible(false);// 默认不显示旁指马克
		this.setBottomNavBarVisible(false);// 默认不显示底部导航条

		currentViewInfo = null;
		itemOnClick = new ListItemOnClick();

		// Read from the static ViewParams.bundle when the instance is created; a type of "0" opens
		// straight on an article and "1" on a list.
		type = ViewParams.bundle.getString("CS_NEWS_TYPE");
		sResourceKey = ViewParams.bundle.getString("XX_RESOURCE_KEY");
		titleString = ViewParams.bundle.getString("CS_NEWS_TITLE");
	}

	/**
	 * 布局 zixun_cs_list
	 */
	@Override
	protected int getLayoutId() {
		return R.layout.zixun_cs_list;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();

		if (titleView == null) {
			LayoutInflater inflater = getLayoutInflater();
			this.titleView = inflater.inflate(R.layout.title_zixun,
					(ViewGroup) getWindow().getDecorView(), false);

			titleView.findViewById(R.id.btn_back).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							GGZXActivity.this.goBack();
						}

					});

			titleView.findViewById(R.id.btn_right).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							GGZXActivity.this.showSearchDiolog();
						}
					});
		}
		this.setTitleView(titleView);
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		titleTextView = (TextView) findViewById(R.id.cs_title_text);
		cut_off_lineView = findViewById(R.id.cut_off_line);
		ll_btn=(LinearLayout) findViewById(R.id.ll_zixun_suofang);
		final Button suoxiao=(Button)ll_btn.findViewById(R.id.suoxiao);
		final Button fangda=(Button)ll_btn.findViewById(R.id.fangda);
		

		// The request only starts here; its reply is handled later on currentViewInfo, which is
		// created a few lines below.
		if (type.equals("0")) {
			Logger.getLogger().i("ggzx", "type:0");
			reqContent(sResourceKey);
			titleTextView.setVisibility(View.VISIBLE);
			titleTextView.setText(titleString);
			cut_off_lineView.setVisibility(View.VISIBLE);
			ll_btn.setVisibility(View.VISIBLE);

		} else if (type.equals("1")) {
			reqLevelOther(sResourceKey, 1);
		}

		// The root screen is pushed once here, and each tap pushes again, so the stack always
		// holds level 0 at its tail.
		currentViewInfo = initViewInfo(0);
		viewInfoStack.addFirst(currentViewInfo);

		currentViewInfo.adapter.notifyDataSetChanged();
		
		// 缩小
		suoxiao.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (1 < size) {
					size -= 1;
					currentViewInfo.adapter.setDatas(currentViewInfo.datas);
					// Re-setting the adapter discards the ListView's recycled rows, so each row is
					// inflated again and getView applies the new size; notifyDataSetChanged alone
					// would reuse rows sized at their first inflation.
					currentViewInfo.lv.setAdapter(currentViewInfo.adapter);
					currentViewInfo.adapter.notifyDataSetChanged();
				}

			}
		});
		// 放大
		fangda.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (9 > size) {
					size += 1;
					currentViewInfo.adapter.setDatas(currentViewInfo.datas);
					currentViewInfo.lv.setAdapter(currentViewInfo.adapter);
					currentViewInfo.adapter.notifyDataSetChanged();
				}

			}
		});
	}
	
	/**
	 * Every level reuses the same R.id.zixun_list view but gets its own adapter and empty data,
	 * and installing that adapter replaces the one shown for the previous level.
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

	private void reqLevelOther(String sResourceKey, int level) {
		showNetReqDialog(this);
		// The tag joins the level number, e.g. level 1 gives "zixun_level_1".
		NetMsg msg = XXServices.hqlb(sResourceKey, SysConfigs.CPID, 0,
				netListener, String.format("%s_%s", "zixun_level", level), 1);
		NetMsgSend.sendMsg(msg);
		
	}

	private NetWBListener wbListener = new NetWBListener(this);

	private void reqContent(String sResourceKey) {

		showNetReqDialog(this);

		Logger.getLogger().i("key", "" + sResourceKey);
		// The tag carries the resource key, e.g. key "A" gives "zixun_content_A".
		NetMsg msg = XXServices.hqwb(sResourceKey, SysConfigs.CPID, 0,
				wbListener, String.format("zixun_content_%s", sResourceKey), 1);
		NetMsgSend.sendMsg(msg);
	}

	private class NetListener extends UINetReceiveListener {
		public NetListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol protocol) {
			hideNetReqDialog();
			// Set once any list has loaded; it lets later article taps take their title from
			// titles.
			isList = true;
			final XXHQLBProtocol p = (XXHQLBProtocol) protocol;
			Logger.getLogger().i("zixunlistactivity", p.resp_dwTotalCount + "");

			// Sized from resp_dwTotalCount with six columns: column 1 holds a resource key, column
			// 2 the shown text, column 5 the row type.
			currentViewInfo.datas = new String[p.resp_dwTotalCount][6];
			currentViewInfo.adapter.setDatas(XXViewControl.hqlb(p,
					currentViewInfo.datas));
			titles = new String[p.resp_dwTotalCount];
			// Copies column 2 from the array handed to XXViewControl.hqlb, so it depends on hqlb
			// filling that array in place.
			for (int i = 0; i < p.resp_dwTotalCount; i++) {
				titles[i] = currentViewInfo.datas[i][2];
			}

			currentViewInfo.adapter.notifyDataSetChanged();
		}
	}

	private class NetWBListener extends UINetReceiveListener {
		public NetWBListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol protocol) {
			hideNetReqDialog();
			final XXHQWBProtocol p = (XXHQWBProtocol) protocol;

			// An article reply becomes one six-column row, which getView draws from column 2.
			currentViewInfo.datas = new String[1][6];

			currentViewInfo.adapter.setDatas(XXViewControl.hqwb(p,
					currentViewInfo.datas));
			currentViewInfo.adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Has an empty body, so navigation requested through this activity's goTo, including the calls
	 * in isEnableFastTrade, does nothing.
	 */
	@Override
	public void goTo(int targetID, Bundle bundle, int requestCode,
			boolean closeCurrentActivity) {
	}

	@Override
	public void goBack() {
		// 每一次返回都要把内容区域还原
		titleTextView.setVisibility(View.GONE);
		cut_off_lineView.setVisibility(View.GONE);
		ll_btn.setVisibility(View.GONE);

		int level = currentViewInfo.level;
		// Only the root level leaves the activity; any deeper level restores the previous screen's
		// data into the shared ListView.
		if (level == 0) {
			super.goBack();
		} else {
			ll_btn.setVisibility(View.GONE);
			// Takes the screen pushed when this level was opened; the popped entry's own level
			// then governs the next back press.
			currentViewInfo = viewInfoStack.poll();
			currentViewInfo.adapter.setDatas(currentViewInfo.datas);
			currentViewInfo.lv.setAdapter(currentViewInfo.adapter);

			currentViewInfo.adapter.notifyDataSetChanged();

		}
	}

	private static class ViewInfo {
		String[][] datas;
		ZixunListViewAdapter adapter;
		ListView lv;
		int level;
	}

	private class ZixunListViewAdapter extends BaseAdapter {

		private LayoutInflater inflater;
		private String[][] datas;

		private ZixunListViewAdapter(Activity activity) {
			this.datas = new String[0][6];
			this.inflater = activity.getLayoutInflater();
		}

		public void setDatas(String[][] datas) {
			this.datas = datas;
		}

		@Override
		public int getCount() {
			return this.datas.length;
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
		public View getView(int pos, View v, ViewGroup parent) {
			// Rows are told apart by column 5: "0" gives type 0, "2" gives type 2, and anything
			// else gives type 1, as decided in getItemViewType.
			int type = getItemViewType(pos);

			ViewHolder holder = null;

			if (v == null) {
				holder = new ViewHolder();

				LinearLayout ll = null;

				switch (type) {
				case 0:
					ll = (LinearLayout) inflater.inflate(
							R.layout.zixun_listitem_level1, parent, false);
					holder.tv = (TextView) ll.findViewById(R.id.tv_title);
					break;
				case 1:
					ll = (LinearLayout) inflater.inflate(
							R.layout.zixun_listitem_level2, parent, false);
					holder.tv = (TextView) ll.findViewById(R.id.tv_title);
					break;
				case 2:
					ll = (LinearLayout) inflater.inflate(
							R.layout.zixun_listitem_level3, parent, false);
					holder.tv = (TextView) ll.findViewById(R.id.tv_title);
					// Only type 2 rows take the zoom size, and only when a row is newly inflated;
					// a reused view keeps the size it was created with.
					if(1==size){
						holder.tv.setTextSize(textSize_zuixiao);
					}else if(2==size){
						holder.tv.setTextSize(textSize_chaoxiao);
					}else if(3==size){
						holder.tv.setTextSize(textSize_texiao);
					}else if(4==size){
						holder.tv.setTextSize(textSize_xiao);
					}else if(5==size){
						holder.tv.setTextSize(textSize_zhengchang);
					}else if(6==size){
						holder.tv.setTextSize(textSize_da);
					}else if(7==size){
						holder.tv.setTextSize(textSize_teda);
					}else if(8==size){
						holder.tv.setTextSize(textSize_chaoda);
					}else if(9==size){
						holder.tv.setTextSize(textSize_zuida);
					}
					
					break;
				}

				ll.setTag(holder);
				v = ll;
			} else {
				holder = (ViewHolder) v.getTag();
			}
			// Text comes from currentViewInfo.datas rather than this adapter's own array, so it
			// follows whichever screen is current.
			holder.tv.setText(currentViewInfo.datas[pos][2]);
			return v;
		}

		@Override
		public int getItemViewType(int pos) {
			String type = this.datas[pos][5];
			return type.equals("0") ? 0 : (type.equals("2")) ? 2 : 1;
		}

		@Override
		public int getViewTypeCount() {
			// Must match the three values getItemViewType can return, since ListView keeps a
			// separate recycle pool per type.
			return 3;
		}

		private class ViewHolder {
			TextView tv;
		}
	}

	private class ListItemOnClick implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
			// Both values come from the row that was tapped, before currentViewInfo is replaced
			// below.
			String type = currentViewInfo.datas[pos][5];
			String sResourceKey = currentViewInfo.datas[pos][1];
			// A type "0" row opens an article one level deeper; type "1" opens a sub-list; any
			// other type is ignored.
			if (type.equals("0")) {
				int level = currentViewInfo.level;

				viewInfoStack.addFirst(currentViewInfo);
				currentViewInfo.lv.setVisibility(View.GONE);

				currentViewInfo = viewInfoRecycler.poll();// 回收列表中没有元素时返回null
				
				titleTextView.setVisibility(View.VISIBLE);
				// currentSubTabView is not declared in this class; when both tests pass, the title
				// is taken from the tapped row's column 2, otherwise the launch title stays.
				if(isList&&currentSubTabView!=null){
						titleString = titles[pos];
				}
				titleTextView.setText(titleString);
				cut_off_lineView.setVisibility(View.VISIBLE);

				if (currentViewInfo == null) {
					currentViewInfo = initViewInfo(level + 1);
				}
				// Clears the rows first so the old list is not drawn while the new reply is
				// pending.
				currentViewInfo.datas = new String[0][0];
				currentViewInfo.adapter.setDatas(currentViewInfo.datas);

				currentViewInfo.adapter.notifyDataSetChanged();
				currentViewInfo.lv.setVisibility(View.VISIBLE);
				ll_btn.setVisibility(View.VISIBLE);
				reqContent(sResourceKey);
			} else if (type.equals("1")) {
				int level = currentViewInfo.level;

				viewInfoStack.addFirst(currentViewInfo);
				currentViewInfo.lv.setVisibility(View.GONE);

				currentViewInfo = viewInfoRecycler.poll();

				if (currentViewInfo == null) {
					currentViewInfo = initViewInfo(level + 1);
				}
				currentViewInfo.datas = new String[0][0];
				currentViewInfo.adapter.setDatas(currentViewInfo.datas);

				currentViewInfo.adapter.notifyDataSetChanged();
				currentViewInfo.lv.setVisibility(View.VISIBLE);
				// Passes the new level, e.g. a tap at level 0 requests with tag "zixun_level_1".
				reqLevelOther(sResourceKey, currentViewInfo.level);
			}

		}
	}

	/**
	 * 隐藏底部行情提示
	 */
	@Override
	protected void showOrHideBottomMarquee(boolean isShow) {
		// Passes false whatever is asked, so the bottom quote ticker never shows on this screen.
		super.showOrHideBottomMarquee(false);
	}

	@Override
	protected void onResume() {
		// Any popup from SysInfo is closed on both resume and pause, before the base class runs.
		SysInfo.closePopupWindow();
		super.onResume();
	}

	@Override
	protected void onPause() {
		SysInfo.closePopupWindow();
		super.onPause();
	}

	@Override
	public boolean isEnableFastTrade() {
		// Returns false in every case, after sending a goTo chosen by whether a trade user is
		// logged in.
		boolean isDisable = false;
		if (TradeUserMgr.isLogined()) {
			this.goTo(KActivityMgr.TRADE_LOGIN, null, -1, true);
		} else {// 未登录
			this.goTo(KActivityMgr.TRADE_HOME, null, -1, true);
		}
		return isDisable;
	}
}
