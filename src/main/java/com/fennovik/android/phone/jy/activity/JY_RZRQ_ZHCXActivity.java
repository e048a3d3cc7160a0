/*
 * Builds a tappable list of RZRQ query screens and sends each tap to the matching screen.
 * onInitContentView fills a BJZRHomeAdapter from config titles and a resource id array. On each
 * tap, ListItemOnClick reloads the ids from RzrqQueryFieldsConfigs and branches on the id at the
 * tapped position. Scrolls, list taps and "more" popup picks all call
 * Configs.updateRZRQLastTradeTime. The exit button asks for confirmation before logging out
 * through TradeUserMgr.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.KdsAgentMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.RzrqQueryFieldsConfigs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.popupwindow.MoreNavigationPopupWindow;
import com.fennovik.android.phone.viewadapter.BJZRHomeAdapter;
import com.fennovik.android.phone.viewcontrol.MoreNavigationControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.commons.lang.StringUtils;

/**
 * 综合查询
 */
public class JY_RZRQ_ZHCXActivity extends JYBaseActivity implements AbsListView.OnScrollListener {
	//主视图
	private ListView listView;
	//适配器
	private BJZRHomeAdapter adapter;
	/**
	 * One listener instance is created with the activity and reused for every list tap.
	 */
	private ListItemOnClick listListener = new ListItemOnClick();
	// 交易页面初始化的标题[]
	private String[] titles;
	// 标题对应的ID[]
	private int[] titileID;

	public JY_RZRQ_ZHCXActivity() {
		// modeID is set in the constructor, so it is already in place before any lifecycle
		// callback runs.
		modeID = KActivityMgr.JY_RZRQ_ZHCX;
		setBottomNavBarVisible(true);
	}

	/** 初始化标题栏 */
	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tb_title.setText("综合查询");
		// The exit label is set only when the base class has provided a right-hand button.
		if (btn_title_right != null) {
			btn_title_right.setText(Res.getString(R.string.btn_trade_exit));
		}
	}

	/** 初始化视图控件 */
	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		listView = (ListView) findViewById(R.id.bjzr_home_list);

		// titles and titileID are read by the same list position, so entry i of each describes one
		// row.
		titles = RzrqQueryFieldsConfigs.init_rzrq_zhcx_titles();
		// 初始化标题对应的ID
		titileID = Res.getIngegerArray(R.array.rzrq_zhcx_modeid);

		adapter = new BJZRHomeAdapter(JY_RZRQ_ZHCXActivity.this, titles, titileID);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(listListener);
		listView.setOnScrollListener(this);
	}

	@Override
	protected int getLayoutId() {
		// This layout must contain bjzr_home_list, because onInitContentView looks it up.
		return R.layout.jy_bjzr_home;
	}

	/** 设置各个页面子项的列表及图标 */
	@Override
	protected void setMoreItems() {
		// Labels and icons pair up by index, and the popup listener below maps positions 0 to 3 to
		// these same four entries.
		String[] tvs = { "最近浏览", "涨跌排行", "综合排名", "资讯中心" };
		int[] ivs = { R.drawable.more_navi_item_zjll, R.drawable.more_navi_item_zdph, R.drawable.more_navi_item_zhpm,
				R.drawable.more_navi_item_zxzx };
		MoreNavigationControl.getInstance().setItems(tvs, ivs);
	}

	/** 为popWin设置监听 */
	@Override
	protected void setMorePopWindowItemListener(final MoreNavigationPopupWindow popWindow) {
		popWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				NBSEventTraceEngine.onItemClickEnter(view, position, this);
				Configs.updateRZRQLastTradeTime();
				popWindow.dismiss();
				if (position == 0) {
					goTo(KActivityMgr.HQ_NEW_BROWSE, null, -1, false);
				} else if (position == 1) {
					// Position 1 opens a market picker dialog instead of moving to a new screen.
					DialogMgr.showShiChangDialog(JY_RZRQ_ZHCXActivity.this, currentSubTabView);
				} else if (position == 2) {
					goTo(KActivityMgr.HQ_PAIMING_SHANG_A, null, -1, false);
				} else if (position == 3) {
					goTo(KActivityMgr.ZIXUN_WEB, null, -1, false);
				}
				NBSEventTraceEngine.onItemClickExit(view, position);
			}
		});
	}

	/** 检查登录状态 */
	@Override
	protected void checkLoginStatus() {}

	//子类项监听器
	private class ListItemOnClick implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Logs an analytics event labelled with the trimmed title of the tapped row.
			NBSEventTraceEngine.onItemClickEnter(view, position, this);
			//统计事件
			KdsAgentMgr.onEvent(JY_RZRQ_ZHCXActivity.this.getCurrentAct(),
					Res.getString(R.string.home_rzrqStockTrade_query), StringUtils.trim(titles[position]));
			Configs.updateRZRQLastTradeTime();
			// The ids are reloaded from config on every tap, replacing the resource array read at
			// init, so branching uses these ids and not the resource values.
			titileID = RzrqQueryFieldsConfigs.init_rzrq_zhcx_id();

			// Ids 0, 1 and 3 blank both date entries in the shared ViewParams.bundle before
			// opening their screen, so those screens start with no date range. Other ids leave the
			// bundle as it is. Example: id 1 clears both dates, then opens JY_RZRQ_ZHCX_CJCX.
			if (titileID[position] == 0) {
				ViewParams.bundle.putString("JY_WTCX_START_DATE", "");
				ViewParams.bundle.putString("JY_WTCX_END_DATE", "");
				goTo(KActivityMgr.JY_RZRQ_ZHCX_WTCX, null, -1, false);
			} else if (titileID[position] == 1) {
				ViewParams.bundle.putString("JY_WTCX_START_DATE", "");
				ViewParams.bundle.putString("JY_WTCX_END_DATE", "");
				goTo(KActivityMgr.JY_RZRQ_ZHCX_CJCX, null, -1, false);
			} else if (titileID[position] == 2) {
				goTo(KActivityMgr.JY_RZRQ_ZHCX_FZCX, null, -1, false);
			} else if (titileID[position] == 3) {
				ViewParams.bundle.putString("JY_WTCX_START_DATE", "");
				ViewParams.bundle.putString("JY_WTCX_END_DATE", "");
				goTo(KActivityMgr.JY_RZRQ_ZHCX_HYCX, null, -1, false);
			} else if (titileID[position] == 4) {
				goTo(KActivityMgr.JY_RZRQ_ZHCX_RQQYCX, null, -1, false);
			} else if (titileID[position] == 5) {
				goTo(KActivityMgr.JY_RZRQ_ZHCX_BDZQCX, null, -1, false);
			} else if (titileID[position] == 6) {
				goTo(KActivityMgr.JY_RZRQ_ZHCX_DBCX, null, -1, false);
			} else if (titileID[position] == 7) {
				goTo(KActivityMgr.JY_RZRQ_ZHCX_ZJLS, null, -1, false);
			} else if (titileID[position] == 8) {
				goTo(KActivityMgr.JY_RZRQ_ZHCX_CCCX, null, -1, false);
			} else if (titileID[position] == 9) {
				goTo(KActivityMgr.JY_RZRQ_ZCCX, null, -1, false);
			} else if (titileID[position] == 10) {
				goTo(1262, null, -1, false);
			} else if (titileID[position] == 11) {
				goTo(KActivityMgr.JY_RZRQ_XYZHGFCX, null, -1, false);
			}
			// An id outside 0 to 11 causes no navigation, but the event and the timestamp update
			// have already happened.
			NBSEventTraceEngine.onItemClickExit(view, position);
		}
	}

	//滚动事件
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Any scroll movement counts as activity and refreshes the RZRQ timestamp.
		Configs.updateRZRQLastTradeTime();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		Configs.updateRZRQLastTradeTime();
	}

	/** 确定退出交易账户登录框 */
	@Override
	protected void confirmLogout() {
		// Here the general trade timestamp is refreshed, not the RZRQ-specific one.
		Configs.updateLastTradeTime();
		DialogMgr.showDialog(JY_RZRQ_ZHCXActivity.this, "交易提示", "确定要退出信用交易吗？", "确定", "取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Logout runs only on "确定". No handler is passed for "取消", so cancelling leaves
				// the session as it is.
				TradeUserMgr.rzrq_logout();
				KActivityMgr.instance().goTo(currentSubTabView, KActivityMgr.HOME_NAVIGATION, null, -1, true);
			}
		}, null);
	}
}
