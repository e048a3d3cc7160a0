/*
 * Shows the trading "more" menu as a list and sends each tap to a matching trade screen. Row
 * titles come from a string-array resource once the content view is built. The navigation code for
 * each row is read from a parallel integer-array resource on every tap, so the two arrays must
 * stay index-aligned. Each tap logs an analytics event with the trimmed row title, refreshes the
 * last trade time, then calls goTo with a screen constant.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.KdsAgentMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.viewadapter.BJZRHomeAdapter;
import com.fennovik.common.android.base.Res;
import com.fennovik.commons.lang.StringUtils;

public class JYListHome_MoreActivity extends JYBaseActivity {

	private ListView lv;
	private BJZRHomeAdapter adapter;

	/**
	 * Placeholder titles: onInitContentView replaces them with the resource array, and the click
	 * logging then reads the resource titles from this field.
	 */
	private String titles[] = new String[] { "1.更改账号", "2.修改密码" };
	/**
	 * Passed to the adapter unchanged; navigation ignores these values and switches on the
	 * resource id array instead.
	 */
	private int titlesID[]= new int[] { 1001, 1090 };

	private ListItemOnClick listListener = new ListItemOnClick();
	/**
	 * Sets this screen's mode id and hides the bottom navigation bar when the activity is
	 * constructed.
	 */
	public JYListHome_MoreActivity() {
		modeID = KActivityMgr.JY_MORE;
		setBottomNavBarVisible(false);
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		super.titleName = Res.getString(R.string.jy_home_more_title);
		// A has_three value of "1" appends a down arrow to the title, and an is_touch value of "0"
		// disables taps on it.
		if (Res.getString(R.string.has_three).equals("1")) {
			tb_title.setText(titleName + " ▼");
		} else {
			tb_title.setText(titleName);
		}
		if (Res.getString(R.string.is_touch).equals("0"))// 一些界面是否可以点击
			tb_title.setEnabled(false);
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		lv = (ListView) findViewById(R.id.jy_home_list);
		titles =  Res.getStringArray(R.array.list_jyhome_more_title);
		adapter = new BJZRHomeAdapter(this,  titles, titlesID);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(listListener);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.jy_home_morelist;
	}

	private final class ListItemOnClick implements android.widget.AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
			NBSEventTraceEngine.onItemClickEnter(view, index, this);
			KdsAgentMgr.onEvent(getCurrentAct(), Res.getString(R.string.home_stockTrade_setting), StringUtils.trim(titles[index]));		

			Configs.updateLastTradeTime();
			int[] jyListHomeMoreId = Res.getIngegerArray(R.array.list_jyhome_more_id);
			// The tapped index picks a code from the resource array, so if row 1 holds 15 the tap
			// opens the change-password screen; codes with no case do nothing.
			switch (jyListHomeMoreId[index]) {
			case 16:
				// Records in the shared bundle that login was reached from this screen, then hands
				// that same bundle to the login screen.
				ViewParams.bundle.putInt("GO", KActivityMgr.JY_MORE);
				goTo(KActivityMgr.TRADE_LOGIN, ViewParams.bundle,-1,false);// 更改账号		
				break;
			case 15:
				goTo(KActivityMgr.TRADE_CHANGE_PWD, null, -1, false);// 修改密码
				break;
			case 9:
				ViewParams.bundle.putInt("JY_BJZR", 22);
				goTo(KActivityMgr.JY_BJZR_HOME, null, -1, false);
				break;
			case 18:
				goTo(KActivityMgr.JY_DZQY, null, -1, false);
				break;
			case 12:
				goTo(KActivityMgr.JY_QZXQ, null, -1, false);
				break;
			case 30:
				goTo(KActivityMgr.TRADE_DZD, null, -1, false);
				break;
			case 23:
				goTo(KActivityMgr.TRADE_TUTN_BACK_TO_SALE, null, -1, false);
				break;
			default:
				break;
			}
			NBSEventTraceEngine.onItemClickExit(view, index);
		}
	}

	@Override
	protected void onDestroy() {
		// Drops the list, adapter and array references before the base class teardown.
		lv = null;
		adapter = null;
		titles = null;
		titlesID = null;
		System.gc();
		super.onDestroy();
	}

}
