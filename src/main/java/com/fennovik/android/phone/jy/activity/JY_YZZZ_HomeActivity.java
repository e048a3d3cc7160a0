/*
 * Shows a transfer menu and opens the screen whose mode ID matches the tapped row. Titles and IDs
 * come from two parallel array resources and are fed to TradeYZZZHomeAdapter, and the click
 * handler passes each ID straight to goTo.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.viewadapter.TradeYZZZHomeAdapter;
import com.fennovik.common.android.base.Res;

public class JY_YZZZ_HomeActivity extends JYBaseActivity {
	private ListItemOnClick listListener = new ListItemOnClick();
	private ListView listView;
	private String[] titles;
	// 列表项对应的功能号
	private int[] titileID;
	private TradeYZZZHomeAdapter adapter;

	public JY_YZZZ_HomeActivity() {
		modeID = KActivityMgr.TRADE_YZZZ_homelist;

		setBottomNavBarVisible(false);
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		titleName = "银证转账";
		// Only the exact string "0" in has_three gives the plain title; any other value appends ▼
		// to it.
		if (Res.getString(R.string.has_three).equals("0")) {
			// 不是三证服务器
			((TextView) tb_title).setText(titleName);

		} else {
			// 是三证服务器
			((TextView) tb_title).setText(titleName + "▼");

		}
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();

		listView = (ListView) findViewById(R.id.yzzz_home_list);
		titles = Res.getStringArray(R.array.jy_common_transactions_title);
		// Must hold one ID per title, in the same order, because the click handler indexes it by
		// list position.
		titileID = Res.getIngegerArray(R.array.jy_common_transactions_id);
		adapter = new TradeYZZZHomeAdapter(
				this, titles, titileID);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(listListener);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.kds_jy_yzzz_home;
	}
	
	
	/**
	 * 监听列表项点击效果和跳转,用于对列表中的某项选择时的跳转
	 * 
	 */
	private class ListItemOnClick implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			NBSEventTraceEngine.onItemClickEnter(view, position, this);
			// Unlike the other menus here, this refreshes the RZRQ trade time rather than calling
			// updateLastTradeTime.
			Configs.updateRZRQLastTradeTime();

			// Each ID is a mode ID handed directly to goTo, so a new row needs only matching
			// resource entries.
			goTo(titileID[position], null, -1,false);

			NBSEventTraceEngine.onItemClickExit(view, position);
		}
	}
}
