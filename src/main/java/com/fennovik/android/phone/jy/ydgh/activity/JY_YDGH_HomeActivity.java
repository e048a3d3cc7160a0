/*
 * Shows the buyback home menu: a list built from configured titles and ids, where each of the
 * first six rows opens a query page. Before navigating, most rows write empty start and end dates
 * into the shared ViewParams bundle, so the target query page begins with a blank range. The class
 * also holds a buyback info request. On success, its result is stored in BjhgMgr and the buy page
 * JY_BJHG_MR opens. An empty result, a parse error or a network error shows the err_bjhgInfo
 * message instead.
 */
package com.fennovik.android.phone.jy.ydgh.activity;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.JyQueryFieldsConfigs;
import com.fennovik.android.phone.jy.activity.JYBaseActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.viewadapter.BJZRHomeAdapter;
import com.fennovik.common.adnroid.userdata.BankMgr;
import com.fennovik.common.adnroid.userdata.BjhgMgr;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYBJHGXXCXProtocol;
import com.fennovik.common.protocol.jy.JYYZZZYHCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import custom.android.utils.SysInfo;

public class JY_YDGH_HomeActivity extends JYBaseActivity {
	private ListView listView;
	private BJZRHomeAdapter adapter;
	/**
	 * Titles and ids are loaded from config once, at construction. Row positions handled in
	 * onItemClick refer to their order here.
	 */
	private String[] titles = JyQueryFieldsConfigs.init_jy_ydghhomelist_titles();
	private int[] titlesID = JyQueryFieldsConfigs.init_jy_ydghhomelist_ids();
	private ListItemOnClick listListener = new ListItemOnClick();
	private JYBJHGXXCXProtocol jyhgxxcx;
	JYBJHHXXListener listener = new JYBJHHXXListener(this);

	public JY_YDGH_HomeActivity() {
		modeID = KActivityMgr.JY_YDGH_HOME;
		setBottomNavBarVisible(false);
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		titleName = Res.getString(R.string.jy_ydgh_title);
		// A down-arrow is appended to the title unless the has_three resource equals "0", in which
		// case the plain name is shown.
		tb_title.setText(titleName + " \u25bc");
		if (Res.getString(R.string.has_three).equals("0")) {
			tb_title.setText(titleName);
		}
		tb_title.setSelected(true);
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		listView = (ListView) findViewById(R.id.ydgh_home_list);
		adapter = new BJZRHomeAdapter(this, titles, titlesID);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(listListener);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.jy_ydgh_home;
	}

	private class ListItemOnClick implements AdapterView.OnItemClickListener {

		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// The trace engine's enter and exit calls bracket the handler. Every branch, including
			// an unmatched position, reaches the exit call.
			NBSEventTraceEngine.onItemClickEnter(view, position, this);
			Configs.updateLastTradeTime();
			// Positions 0, 2, 3, 4 and 5 clear their page's date keys before navigating, while
			// position 1 sets no dates. A position above 5 only refreshes the last trade time.
			if (position == 0) {
				ViewParams.bundle.putString("JY_YDGH_DGHHYCX_START_DATE", "");
				ViewParams.bundle.putString("JY_YDGH_DGHHYCX_END_DATE", "");
				goTo(KActivityMgr.JY_YDGH_DGHHYCX, null, -1, false);
			} else if (position == 1) {
				goTo(KActivityMgr.JY_YDGH_BDZQXXCX, null, -1, false);
			} else if (position == 2) {
				ViewParams.bundle.putString("JY_YDGH_PZXXCX_START_DATE", "");
				ViewParams.bundle.putString("JY_YDGH_PZXXCX_END_DATE", "");
				goTo(KActivityMgr.JY_YDGH_PZXXCX, null, -1, false);
			} else if (position == 3) {
				ViewParams.bundle.putString("JY_YDGH_GHHYCX_START_DATE", "");
				ViewParams.bundle.putString("JY_YDGH_GHHYCX_END_DATE", "");
				goTo(KActivityMgr.JY_YDGH_GHHYCX, null, -1, false);
			} else if (position == 4) {
				ViewParams.bundle.putString("JY_YDGH_YQHYCX_START_DATE", "");
				ViewParams.bundle.putString("JY_YDGH_YQHYCX_END_DATE", "");
				goTo(KActivityMgr.JY_YDGH_YQHYCX, null, -1, false);
			} else if (position == 5) {
				ViewParams.bundle.putString("JY_YDGH_CWJSHYCX_START_DATE", "");
				ViewParams.bundle.putString("JY_YDGH_CWJSHYCX_END_DATE", "");
				goTo(KActivityMgr.JY_YDGH_CWJSHYCX, null, -1, false);
			} 
			NBSEventTraceEngine.onItemClickExit(view, position);
		}

	}

	/**
	 * Sends the buyback info query with the first trade account and the customer number.
	 * cmdVersion is fixed at 0 rather than read from JyQueryFieldsConfigs.
	 */
	private void reqBjhgInfo() {
		showNetReqDialog(this);
		int cmdVersion = 0;
		JYReq.reqBJHGXXCX("Z", TradeUserMgr.getTradeAccount(1),
				TradeUserMgr.getTradePwd(1), TradeUserMgr.getDeptCode(),
				TradeUserMgr.getCusomerNo(), null, null, listener, "jy_bjhgxx", cmdVersion);
	}

	private void initBjhg(JYBJHGXXCXProtocol jy_jyhgxxcx) {
		// The protocol object is stored in BjhgMgr before the buy page is opened.
		BjhgMgr.setBJHGInfoData(jy_jyhgxxcx);
	}

	/*************************************************************
	 * 
	 * UI Receive Listeners
	 * 
	 *************************************************************/
	private class JYBJHHXXListener extends UINetReceiveListener {
		public JYBJHHXXListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			jyhgxxcx = (JYBJHGXXCXProtocol) ptl;
			// A zero or negative record count is treated as no buyback info, and the user stays on
			// this menu.
			if (jyhgxxcx.resp_wNum <= 0) {
				hideNetReqDialog();
				SysInfo.showMessage(JY_YDGH_HomeActivity.this, Res.getString(R.string.err_bjhgInfo));
			} else {
				// The data is stored first, then the dialog is closed, then the buy page opens.
				initBjhg(jyhgxxcx);
				hideNetReqDialog();
				goTo(KActivityMgr.JY_BJHG_MR, null, -1, false);
			}
		}

		@Override
		protected void onParseError(NetMsg msg) {
			hideNetReqDialog();
			SysInfo.showMessage(JY_YDGH_HomeActivity.this, Res.getString(R.string.err_bjhgInfo));
		}

		@Override
		protected void onNetError(NetMsg msg) {
			hideNetReqDialog();
			SysInfo.showMessage(JY_YDGH_HomeActivity.this, Res.getString(R.string.err_bjhgInfo));
		}
		
		/**
		 * Copies a bank query result into BankMgr.
		 */
		private void initBank(JYYZZZYHCXProtocol jy_yzzzyhcx) {
			BankMgr.setBanckData(jy_yzzzyhcx);
		}
	}
	
}
