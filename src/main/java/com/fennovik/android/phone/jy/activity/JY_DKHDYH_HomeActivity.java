/*
 * Shows the transfer home menu as a list whose labels and target screen ids come from two parallel
 * resource arrays, jy_dkhdyh_title and jy_dkhdyh_id. A tap logs an analytics event with the
 * trimmed label, calls Configs.updateRZRQLastTradeTime and opens the screen whose id sits at the
 * same position. The activity also fills the shared more-navigation menu with four entries and
 * maps their positions to screens or a market dialog.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;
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

/**
 * 账户首页
 */
public class JY_DKHDYH_HomeActivity extends JYBaseActivity {

	private ListView listView;
	private BJZRHomeAdapter adapter;
	private String[] titles;
	private int[] titileID;

	public JY_DKHDYH_HomeActivity() {
		modeID = KActivityMgr.BANK_DKHDYH;
		setBottomNavBarVisible(true);
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		titleName = "银证转账";
		if (Res.getString(R.string.has_three).equals("0")) {
			tb_title.setText(titleName);
		} else
			tb_title.setText(titleName + "▼");
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		listView = (ListView) findViewById(R.id.bjzr_home_list);
		// Position i in titles and titileID describes the same entry, so the two resource arrays
		// must keep the same order and length.
		this.titles = Res.getStringArray(R.array.jy_dkhdyh_title);
		this.titileID = Res.getIngegerArray(R.array.jy_dkhdyh_id);
		adapter = new BJZRHomeAdapter(this, this.titles, this.titileID);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(listListener);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.jy_bjzr_home;
	}

	private ListItemOnClick listListener = new ListItemOnClick();

	private class ListItemOnClick implements AdapterView.OnItemClickListener {

		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			NBSEventTraceEngine.onItemClickEnter(view, position, this);
			KdsAgentMgr.onEvent(getCurrentAct(),
					Res.getString(R.string.home_stockTrade_transfer),
					StringUtils.trim(titles[position]));
			Configs.updateRZRQLastTradeTime();
			// The id array is read again from resources on every tap before it is indexed by the
			// tapped position.
			titileID = Res.getIngegerArray(R.array.jy_dkhdyh_id);
			goTo(titileID[position], null, -1, false);
			NBSEventTraceEngine.onItemClickExit(view, position);
		}
	}

	protected void setMoreItems() {
		// The order of these labels and icons fixes positions 0 to 3, which the popup listener
		// below dispatches on.
		String[] tvs = new String[] { "最近浏览", "涨跌排行", "综合排名", "资讯中心" };
		int[] ivs = new int[] { R.drawable.more_navi_item_zjll,
				R.drawable.more_navi_item_zdph, R.drawable.more_navi_item_zhpm,
				R.drawable.more_navi_item_zxzx };
		MoreNavigationControl.getInstance().setItems(tvs, ivs);
	}// end function setMoreItems

	protected void setMorePopWindowItemListener(final MoreNavigationPopupWindow popWindow) {
		popWindow
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						NBSEventTraceEngine.onItemClickEnter(view, position, this);
						// The popup is dismissed before any navigation; a position outside 0 to 3
						// only dismisses it.
						popWindow.dismiss();
						if (position == 0) {
							goTo(KActivityMgr.HQ_NEW_BROWSE, null, -1, false);
						} else if (position == 1) {
							DialogMgr.showShiChangDialog(
									JY_DKHDYH_HomeActivity.this,
									currentSubTabView);
						} else if (position == 2) {
							goTo(KActivityMgr.HQ_PAIMING_SHANG_A, null, -1, false);
						} else if (position == 3) {
							goTo(KActivityMgr.ZIXUN_WEB, null, -1, false);
						}
						NBSEventTraceEngine.onItemClickExit(view, position);
					}

				});
	}

}// END CLASS
