/*
 * Shows a quota query (额度查询) list on a trading screen. Each time the screen resumes, it sends a
 * quota request with the trade account, password and department code from SGBTradeUserMgr. The
 * Listener turns the reply into a row grid and a colour grid and hands both to setDatas for the
 * scroll list adapter built in onInitContentView. Three top buttons move between the TRADE_XGPH,
 * TRADE_ZQCX and TRADE_EDCX screens through goTo, keeping modeID and the buttons' selected state
 * in step. Error callbacks only close the progress dialog and then defer to the base listener.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.CPIDConstants;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.sgb.SGBTradeUserMgr;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.android.phone.viewcontrol.JYViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYXGSGEDCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

public class JYEDCXActivity extends JYQueryActivity {

	private JYXGSGEDCXProtocol edcx;
	private Button btn_phcx, btn_zqcx, btn_edcx;
	private RelativeLayout rlayout;
	private String startD, endD;
	private String appendStartDdate, appendEndDdate;
	private boolean isStartBtn = false;
	private boolean isEndBtn = false;
	String flag = "first";

	public JYEDCXActivity() {
		modeID = KActivityMgr.TRADE_EDCX;
		// Each row stores 15 fields, but only the first 13 get a colour and go to the adapter as
		// shown columns.
		dataLen = 15;
		showDataLen = 13;
		// Zero-row grids let the adapter be built before any reply arrives, so the list starts
		// empty instead of null.
		jyData = new String[0][dataLen];
		colors = new int[0][showDataLen];
	}

	@Override
	protected int getLayoutId() {
		return R.layout.jyxged;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		// The title is fixed text when the version-type resource is "2014" and comes from
		// JYViewControl otherwise. A shared-bundle title equal to "权益额度查询" (ignoring case)
		// overrides both.
		if (Res.getString(R.string.app_version_type).equals("2014")) {
			titleName = "额度查询";
		} else {
			titleName = JYViewControl.getTitleName(8);
		}
		String title = ViewParams.bundle.getString("SGB_ZIXUN_TITLE");
		if ("权益额度查询".equalsIgnoreCase(title)) {
			titleName = title;
		}
		tb_title.setText(titleName);

		setJyMoreItems();
		setTitleView(titleView);
		btn_title_left.setText(R.string.btn_fh);
		btn_title_right.setVisibility(View.GONE);
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		onInitNaviation();
		// 初始化View
		slv_jy = (ScrollListView) findViewById(R.id.slv_jyphcx);
		jySLVAdapter = new JYSLVAdapter(this,
				JYViewControl.get_jy_edcx_titles(), jyData, colors,
				showDataLen, new UserStockOnItemClickListener());
		slv_jy.setAdapter(jySLVAdapter);
	}

	// 初始化顶部导航按钮
	private void onInitNaviation() {
		// 单独处理
		if (CPIDConstants.GYDJ_CPID.equalsIgnoreCase(SysConfigs.CPID)) {
			View title_bar = findViewById(R.id.title_bar);
			if (title_bar != null) {
				title_bar.setVisibility(View.GONE);
			}
		}

		btn_phcx = (Button) findViewById(R.id.btn_phcx);
		// Only the button whose mode equals modeID starts selected. The constructor sets
		// TRADE_EDCX, so btn_edcx is the one lit here.
		if (modeID == KActivityMgr.TRADE_XGPH) {
			btn_phcx.setSelected(true);
		}
		btn_phcx.setOnClickListener(onTopNavBarClick);
		btn_zqcx = (Button) findViewById(R.id.btn_zqcx);
		if (modeID == KActivityMgr.TRADE_ZQCX) {
			btn_zqcx.setSelected(true);
		}
		btn_zqcx.setOnClickListener(onTopNavBarClick);
		btn_edcx = (Button) findViewById(R.id.btn_edcx);
		if (modeID == KActivityMgr.TRADE_EDCX) {
			btn_edcx.setSelected(true);
		}
		btn_edcx.setOnClickListener(onTopNavBarClick);
	}

	/**
	 * The trade timestamp is refreshed first. A click on the mode already shown returns without
	 * navigating again. Any view id other than btn_zqcx or btn_edcx falls through to the
	 * TRADE_XGPH branch.
	 */
	private final View.OnClickListener onTopNavBarClick = new View.OnClickListener() {
		public void onClick(View v) {
			Configs.updateLastTradeTime();
			int id = v.getId();
			if (id == R.id.btn_zqcx) {
				if (modeID == KActivityMgr.TRADE_ZQCX)
					return;
				goTo(KActivityMgr.TRADE_ZQCX, ViewParams.bundle, -1, true);
				modeID = KActivityMgr.TRADE_ZQCX;
				btn_phcx.setSelected(false);
				btn_zqcx.setSelected(true);
				btn_edcx.setSelected(false);
			} else if (id == R.id.btn_edcx) {
				if (modeID == KActivityMgr.TRADE_EDCX)
					return;
				goTo(KActivityMgr.TRADE_EDCX, ViewParams.bundle, -1, true);
				modeID = KActivityMgr.TRADE_EDCX;
				btn_phcx.setSelected(false);
				btn_zqcx.setSelected(false);
				btn_edcx.setSelected(true);
			} else {
				if (modeID == KActivityMgr.TRADE_XGPH)
					return;
				goTo(KActivityMgr.TRADE_XGPH, ViewParams.bundle, -1, true);
				modeID = KActivityMgr.TRADE_XGPH;
				btn_phcx.setSelected(true);
				btn_zqcx.setSelected(false);
				btn_edcx.setSelected(false);
			}
		}
	};

	private class UserStockOnItemClickListener implements
			AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View v, int position,
				long id) {
			Configs.updateLastTradeTime();
		}
	}

	@Override
	protected void onResume() {
		// The list area is made visible and the query is sent again on every resume, so returning
		// to the screen always reloads the data.
		rlayout = (RelativeLayout) findViewById(R.id.xgph_list);
		super.onResume();
		rlayout.setVisibility(View.VISIBLE);
		req();
		SysInfo.closePopupWindow();
	}

	private void req() {
		showNetReqDialog(this);
		String temp = TradeUserMgr.getUserType();
		Log.i("YYY---", "" + temp);
		// Credentials come from SGBTradeUserMgr, while the user type read from TradeUserMgr above
		// is only logged.
		JYReq.reqEDCX("Z", SGBTradeUserMgr.getTradeAccount(),
				SGBTradeUserMgr.getTradePwd(), SGBTradeUserMgr.getDeptCode(),
				"", "", "", "", "", new Listener(this),
				"jy_phcx");

	}

	private class Listener extends UINetReceiveListener {
		public Listener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			edcx = (JYXGSGEDCXProtocol) ptl;
			// A zero count shows the no-result message but does not stop. The grids become
			// zero-length, and setDatas empties the list. For example, count 3 gives a 3×15 data
			// grid and a 3×13 colour grid.
			int count = edcx.resp_xged_count;
			if (count <= 0) {
				SysInfo.showMessage(JYEDCXActivity.this,
						Res.getString(R.string.err_noresult));
			}
			jyData = new String[count][dataLen];
			colors = new int[count][showDataLen];
			// jy_edcx_data fills both grids in place. They must be sized before this call, and the
			// progress dialog is hidden only after the adapter has the data.
			JYViewControl.jy_edcx_data(edcx, jyData, colors);
			setDatas(jyData, colors);
			hideNetReqDialog();
		}

		@Override
		protected void onServerError(NetMsg msg) {
			hideNetReqDialog();
			super.onServerError(msg);
		}

		@Override
		protected void onParseError(NetMsg msg) {
			hideNetReqDialog();
			super.onParseError(msg);
		}

		@Override
		protected void onConnError(NetMsg msg) {
			hideNetReqDialog();
			super.onConnError(msg);
		}

		@Override
		protected void onNetError(NetMsg msg) {
			hideNetReqDialog();
			super.onNetError(msg);
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			hideNetReqDialog();
			super.onSentTimeout(msg);
		}
	}
}
