/*
 * Shows the home list of margin bank-transfer functions. The titles and target mode IDs come from
 * two parallel resource arrays, rzrq_dkhdyh_title and rzrq_dkhdyh_id, and a tapped row opens the
 * ID at the same position. Taps and any scrolling refresh the last-activity time through
 * Configs.updateRZRQLastTradeTime. The screen also fills the shared "more" popup with four entries
 * and maps each popup position to a destination.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.KdsAgentMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.popupwindow.MoreNavigationPopupWindow;
import com.fennovik.android.phone.viewadapter.BJZRHomeAdapter;
import com.fennovik.android.phone.viewcontrol.MoreNavigationControl;
import com.fennovik.common.android.base.Res;
import com.fennovik.commons.lang.StringUtils;

/***************************************************************************
 * 
 *         BankToStock 
 * 
 ***************************************************************************/
public class JY_RZRQ_YZZZHomeActivity extends JY_RZRQ_YZZZBaseActivity implements AbsListView.OnScrollListener {
	private ListView listView;
	private String[] titles;
	/**
	 * Parallel to titles: position n gives both the label and the mode ID, so the two arrays must
	 * be the same length.
	 */
	private int[] titileID;
	private BJZRHomeAdapter adapter;
	private ListItemOnClick listListener = new ListItemOnClick();

	public JY_RZRQ_YZZZHomeActivity() {
		modeID = KActivityMgr.JY_RZRQ_YZZZ;
		// Unlike the transfer screens, this one shows the bottom navigation bar.
		setBottomNavBarVisible(true);
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		// titleName is stored as well as shown.
		titleName = "银证转账";
		tb_title.setText(titleName);
		tb_title.setEnabled(false);
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		listView = (ListView) findViewById(R.id.bjzr_home_list);
		titles = Res.getStringArray(R.array.rzrq_dkhdyh_title);
		titileID = Res.getIngegerArray(R.array.rzrq_dkhdyh_id);
		adapter = new BJZRHomeAdapter(JY_RZRQ_YZZZHomeActivity.this, titles, titileID);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(listListener);
		// The activity is its own scroll listener, so scrolling counts as activity.
		listView.setOnScrollListener(this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.jy_bjzr_home;
	}

	@Override
	protected void checkLoginStatus() {

	}

	@Override
	protected void setMoreItems() {
		// tvs and ivs are parallel, and their order sets the popup positions that the listener
		// below handles.
		String[] tvs = new String[] { "最近浏览", "涨跌排行", "综合排名", "资讯中心" };
		int[] ivs = new int[] { R.drawable.more_navi_item_zjll, R.drawable.more_navi_item_zdph, R.drawable.more_navi_item_zhpm,
				R.drawable.more_navi_item_zxzx };
		MoreNavigationControl.getInstance().setItems(tvs, ivs);
	}

	@Override
	protected void setMorePopWindowItemListener(final MoreNavigationPopupWindow popWindow) {
		popWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				NBSEventTraceEngine.onItemClickEnter(view, position, this);
				popWindow.dismiss();
				// Positions 0 to 3 follow the order of tvs in setMoreItems.
				if (position == 0) {
					// 最近浏览
					goTo(KActivityMgr.HQ_NEW_BROWSE, null, -1, false);
				} else if (position == 1) {
					// 涨跌排行
					DialogMgr.showShiChangDialog(JY_RZRQ_YZZZHomeActivity.this, currentSubTabView);
				} else if (position == 2) {
					goTo(KActivityMgr.HQ_PAIMING_SHANG_A, null, -1, false);
				} else if (position == 3) {
					goTo(KActivityMgr.ZIXUN_WEB, null, -1, false); // 资讯中心
				}
				NBSEventTraceEngine.onItemClickExit(view, position);
			}
		});
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		Configs.updateRZRQLastTradeTime();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		Configs.updateRZRQLastTradeTime();
	}
	private class ListItemOnClick implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			NBSEventTraceEngine.onItemClickEnter(view, position, this);
			// Logs the tap as an analytics event, with the trimmed title of the row as its label.
			KdsAgentMgr.onEvent(getCurrentAct(), Res.getString(R.string.home_rzrqStockTrade_transfer), StringUtils.trim(titles[position]));
			Configs.updateRZRQLastTradeTime();
			// The ID array is read again on each tap, so the target is taken from the current
			// resource values.
			titileID = Res.getIngegerArray(R.array.rzrq_dkhdyh_id); // 重新读取功能号
			goTo(titileID[position], null, -1, false);
			NBSEventTraceEngine.onItemClickExit(view, position);
		}
	}
}
