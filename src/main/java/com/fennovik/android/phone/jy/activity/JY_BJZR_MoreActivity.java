/*
 * Shows a "更多" menu with two fixed entries, change account and change password, using the
 * quoted-transfer home list layout and adapter. The right title button is hidden. Choosing "change
 * account" writes 22 under "JY_GGZH" in the shared ViewParams.bundle before opening the trade
 * login, and the password entry opens the password-change screen directly. The popup menu offers
 * the same four shortcuts as the quoted-transfer home screen.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.popupwindow.MoreNavigationPopupWindow;
import com.fennovik.android.phone.viewadapter.BJZRHomeAdapter;
import com.fennovik.android.phone.viewcontrol.MoreNavigationControl;

public class JY_BJZR_MoreActivity extends JYBaseActivity {
	/**
	 * titles and titlesID are parallel arrays handed together to the adapter, and
	 * ListItemOnClick's positions 0 and 1 follow their order.
	 */
	private String[] titles = new String[] { "1.更改账号", "2.修改密码" };

	private int[] titlesID = new int[] { 1001,
			1090 };
	private BJZRHomeAdapter adapter;
	private ListItemOnClick listListener = new ListItemOnClick();
	private ListView listView;

	public JY_BJZR_MoreActivity() {
		modeID = KActivityMgr.JY_MORE;
		setBottomNavBarVisible(true);
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tb_title.setText("更多");
		// The check covers layouts in which the base class found no right title button.
		if (btn_title_right != null) {
			btn_title_right.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		// This reuses the home screen's layout and list id, so only the rows and the click
		// handling differ.
		listView = (ListView) findViewById(R.id.bjzr_home_list);
		adapter = new BJZRHomeAdapter(this, titles, titlesID);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(listListener);

	}

	@Override
	protected int getLayoutId() {
		return R.layout.jy_bjzr_home;
	}

	@Override
	protected void setMoreItems() {
		String[] tvs = new String[] { "最近浏览", "涨跌排行", "综合排名", "资讯中心" };
		int[] ivs = new int[] { R.drawable.more_navi_item_zjll,
				R.drawable.more_navi_item_zdph, R.drawable.more_navi_item_zhpm,
				R.drawable.more_navi_item_zxzx };
		MoreNavigationControl.getInstance().setItems(tvs, ivs);
	}

	@Override
	protected void setMorePopWindowItemListener(
			final MoreNavigationPopupWindow popWindow) {
		popWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				NBSEventTraceEngine.onItemClickEnter(view, position, this);
				Configs.updateLastTradeTime();
				// The popup is dismissed before navigating; positions 0–3 match the order of the
				// labels set in setMoreItems.
				popWindow.dismiss();
				if (position == 0) {
					goTo(KActivityMgr.HQ_NEW_BROWSE, null, -1, false);
				} else if (position == 1) {
					DialogMgr.showShiChangDialog(JY_BJZR_MoreActivity.this,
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

	/***
	 * 自定义一个实现OnItemClickListener接口类，并实现事件监听方法
	 */
	private class ListItemOnClick implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			NBSEventTraceEngine.onItemClickEnter(view, position, this);
			Configs.updateLastTradeTime();
			// Position 0 stores 22 under "JY_GGZH" before opening TRADE_LOGIN, and position 1
			// opens TRADE_CHANGE_PWD; any other position only refreshes the activity time.
			if (position == 0) {
				ViewParams.bundle.putInt("JY_GGZH",
						22);
				goTo(KActivityMgr.TRADE_LOGIN, null, -1, false);
			} else if (position == 1) {
				goTo(KActivityMgr.TRADE_CHANGE_PWD, null, -1, false);
			}
			NBSEventTraceEngine.onItemClickExit(view, position);
		}
	}

}
