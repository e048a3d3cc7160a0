/*
 * Shows the bank-transfer query screen for the depository bank and reloads it on every resume. The
 * constructor sets the page's module id and empty row and colour arrays, so the adapter built in
 * onInitContentView starts with no rows. Each onResume calls req(), which shows a progress dialog
 * and sends the query with the trade account, branch code, customer number and trade password from
 * TradeUserMgr. The inner Listener rebuilds the arrays from the response and passes them to
 * setDatas. Every outcome, success or failure, hides the progress dialog.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.widget.AbsListView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.android.phone.viewcontrol.JYViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYYZZZCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

/**
 * 功能描述：存管开户银行 - 转账查询
 */
public class JY_DKHDYH_ZZCXActivity extends JYDKHDYHBaseActivity implements AbsListView.OnScrollListener {
	// SLV Adapter 数据及显示控制
	private String jyData[][];
	private int colors[][];
	/**
	 * Each row holds 27 values and 27 colour entries, for both the constructor's empty arrays and
	 * the arrays built from each response.
	 */
	private int dataLen = 27;
	private int showDataLen = 27;
	
	public JY_DKHDYH_ZZCXActivity() {
		jyData = new String[0][dataLen];
		colors = new int[0][showDataLen];
		modeID = KActivityMgr.BANK_DKHDYH_ZZCX;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tb_title.setText(Res.getString(R.string.jy_zzcx_title) + " ▼");
		titleName=Res.getString(R.string.jy_zzcx_title);
		if(Res.getString(R.string.has_three).equals("0")){
			tb_title.setText(titleName);
		}
		if(btn_title_right!=null)
			btn_title_right.setText(Res.getString(R.string.btn_trade_exit));
	}
	
	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		if(SysConfigs.DKHDYH_MODE==0){//存管开户银行交易
			btn_zzcx.setSelected(true);
		}
		slv_jy = (ScrollListView) findViewById(R.id.slv_dkhdyh_zzcx);
		jySLVAdapter = new JYSLVAdapter(this, JYViewControl.dkhdyh_zzcxDataTitle(), jyData, colors,
				showDataLen, null);
		slv_jy.setAdapter(jySLVAdapter);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.jy_dkhdyh_zzcx;
	}

	@Override
	protected void onResume() {
		SysInfo.closePopupWindow();
		// The query is sent before super.onResume, so coming back to this screen always fetches
		// the list again.
		req();
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		SysInfo.closePopupWindow();
		super.onPause();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		// Any scroll activity counts as user activity and refreshes the last trade time.
		Configs.updateLastTradeTime();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		Configs.updateLastTradeTime();
	}
	
 
	private class Listener extends UINetReceiveListener {
		public Listener(Activity activity) { 
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			JYYZZZCXProtocol jyyzzzcx = (JYYZZZCXProtocol) ptl;
			// The arrays are rebuilt with one row per returned record, so a response with 3
			// records gives 3 rows of 27 values.
			jyData = new String[jyyzzzcx.resp_wNum][dataLen];
			colors = new int[jyyzzzcx.resp_wNum][showDataLen];
			// With zero records the user sees a no-result message, but the empty arrays are still
			// filled and set below, so the list ends up empty.
			if(jyyzzzcx.resp_wNum == 0){
				hideNetReqDialog();
				SysInfo.showMessage(JY_DKHDYH_ZZCXActivity.this, Res.getString(R.string.err_noresult));		
			}
			JYViewControl.jy_DKHDYH_ZZCX_Data(jyyzzzcx, jyData, colors);
			
			setDatas(jyData, colors);
			hideNetReqDialog();
		}

		@Override
		protected void onServerError(NetMsg msg) {
			// Every error callback hides the progress dialog first, then lets the base listener
			// handle the error.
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
	
	/**
	 * 发送转账查询请求，结果由 Listener 处理
	 */
	private void req() {
		showNetReqDialog(JY_DKHDYH_ZZCXActivity.this);
		// Account index 1 selects the trade account and trade password sent with the query.
		JYReq.reqYZZZCX("Z", TradeUserMgr.getTradeAccount(1), null,
				"0", TradeUserMgr.getDeptCode(), TradeUserMgr.getCusomerNo(),
				TradeUserMgr.getTradePwd(1), new Listener(this),
				"jy_yzzzcx");
	}
	
	@Override
	public void goBack() {
		// When the shared bundle's GO entry is 1214, it is reset to -1 so the redirect happens
		// only once, and Back opens the BANK_DKHDYH screen instead of the default.
		if(ViewParams.bundle.getInt("GO",-1) == 1214){
			ViewParams.bundle.putInt("GO",-1);
			goTo(KActivityMgr.BANK_DKHDYH, null, -1, false);
		}else{
			super.goBack();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The adapter reference is dropped only after super.onDestroy has run.
		jySLVAdapter = null;
		System.gc();
	}
	
	
}
