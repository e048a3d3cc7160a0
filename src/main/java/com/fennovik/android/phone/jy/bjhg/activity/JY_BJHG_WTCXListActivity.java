/*
 * Shows the result list of a 报价回购 entrust query: on each resume it sends one request and fills a
 * ScrollListView from the reply. The start and end dates come from ViewParams.bundle, and isLSWTCX
 * sets islsWTCX once in onInitContentView. That flag then picks the column titles, the request req
 * sends and the protocol class onSuccess casts the reply to, so the three must stay in step.
 * WTCXNetListener receives the reply, rebuilds jyData and colors and hands them to the adapter,
 * and each of its overridden callbacks closes the progress dialog.
 */
package com.fennovik.android.phone.jy.bjhg.activity;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.JyQueryFieldsConfigs;
import com.fennovik.android.phone.jy.activity.JYQueryActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.android.phone.viewcontrol.JYViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYDRWTCXProtocol;
import com.fennovik.common.protocol.jy.JYLSWTCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

import java.util.Calendar;

public class JY_BJHG_WTCXListActivity extends JYQueryActivity {
	/**
	 * Column count of each row; jyData and colors are allocated with these widths, and the adapter
	 * is built with showDataLen columns.
	 */
	private int dataLen = 15;
	private int showDataLen = 15;
	/**
	 * Rows start empty and are replaced wholesale by onSuccess, never resized in place; colors
	 * holds one color per cell, parallel to jyData.
	 */
	private String[][] jyData = new String[0][dataLen];
	private int[][] colors = new int[0][showDataLen];
	private String qsrq;
	private String zzrq;
	private WTCXNetListener listener = new WTCXNetListener(this);
	/**
	 * True selects the history query and JYLSWTCXProtocol, false selects today's query and
	 * JYDRWTCXProtocol; isLSWTCX sets it before the adapter and the first request exist.
	 */
	private boolean islsWTCX = true;//是否为历史委托查询
	// 报价回购 委托撤单
	private LinearLayout layout_jy_bjhg_handle;
	private class WTCXNetListener extends UINetReceiveListener{

		public WTCXNetListener(Activity act) {
			super(act);
		}
		@Override
		protected void onSuccess(NetMsg netMsg, AProtocol aProtocol) {
			// The cast below relies on islsWTCX still matching the request req sent, since the
			// flag picks both.
			if(islsWTCX){
				
				JYLSWTCXProtocol jylswtcx = (JYLSWTCXProtocol)aProtocol;
				jyData = new String[jylswtcx.resp_wNum][dataLen];
				colors = new int[jylswtcx.resp_wNum][showDataLen];
				// With no rows the message is shown but the method goes on, so the empty arrays
				// still reach setDatas and the list clears.
				if(jylswtcx.resp_wNum == 0){
					hideNetReqDialog();
					SysInfo.showMessage(JY_BJHG_WTCXListActivity.this, Res.getString(R.string.err_noresult));
				}	
				JYViewControl.jy_bjhg_lswtcx_data(jylswtcx, jyData, colors);
			}else{
			
				JYDRWTCXProtocol jydrwtcx = (JYDRWTCXProtocol)aProtocol;
				jyData = new String[jydrwtcx.resp_wNum][showDataLen];
				colors = new int[jydrwtcx.resp_wNum][showDataLen];
				if(jydrwtcx.resp_wNum == 0){
					hideNetReqDialog();
					SysInfo.showMessage(JY_BJHG_WTCXListActivity.this, Res.getString(R.string.err_noresult));
				}
				JYViewControl.jy_bjhgdrwtcx_data(jydrwtcx, jyData, colors);
			}
			// Resets the list and scrolls back to the top before swapping in the new rows.
			slv_jy.reSet();
			slv_jy.srcoll(0);
			setDatas (jyData, colors);
			hideNetReqDialog();
		}

		@Override
		protected void onServerError(NetMsg netMsg) {
			// Closes the progress dialog opened in req before the base class handles the error.
			hideNetReqDialog();
			super.onServerError(netMsg);
		}
		@Override
		protected void onParseError(NetMsg netMsg) {
			hideNetReqDialog();
			super.onParseError(netMsg);
		}

		@Override
		protected void onConnError(NetMsg netMsg) {
			hideNetReqDialog();
			super.onConnError(netMsg);
		}

		@Override
		protected void onNetError(NetMsg netMsg) {
			hideNetReqDialog();
			super.onNetError(netMsg);
		}

		@Override
		protected void onSentTimeout(NetMsg netMsg) {
			hideNetReqDialog();
			super.onSentTimeout(netMsg);
		}
	}

	public JY_BJHG_WTCXListActivity() {
		super();
		modeID = KActivityMgr.JY_BJHG_WTCX_LIST;
		setBottomNavBarVisible(false);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.jy_bjhg_hgcx;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tb_title.setText("报价回购委托查询");
		tb_title.setEnabled(false);
		setTitleView(titleView);
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		qsrq = ViewParams.bundle.getString("JY_BJHG_WTCX_START_DATE");
		zzrq = ViewParams.bundle.getString("JY_BJHG_WTCX_END_DATE"); 
		// Must run before the adapter is built below, since islsWTCX picks its column titles.
		isLSWTCX(qsrq, zzrq);
		// 初始化 按钮布局
		layout_jy_bjhg_handle = (LinearLayout) findViewById(R.id.layout_jy_bjhg_handle);
		layout_jy_bjhg_handle.setVisibility(View.GONE);
		slv_jy = (ScrollListView)this.findViewById(R.id.slv_jy_bjhg_handle);
		if (this.slv_jy != null) {
			// The adapter starts with the current, empty jyData and colors; each later result is
			// pushed in with setDatas.
			jySLVAdapter = new JYSLVAdapter(this, islsWTCX?JYViewControl.get_jy_bjhg_lswtcx_titles():JYViewControl.get_jy_bjhg_drwtcx_titles(), jyData, colors, showDataLen, null);
			slv_jy.setAdapter(jySLVAdapter);
		}
	}
	
	private void req() {
		// Always asks for the first page; the reply arrives on listener.
		int wPageNo = 0;
		showNetReqDialog(this);
		if(islsWTCX){
			int cmdVersion = JyQueryFieldsConfigs.get_jy_bjhglswtcx_cmdversion();
			// The history request carries qsrq and zzrq, while today's request below sends no
			// dates.
			JYReq.reqBJHGLSWtcx("Z", TradeUserMgr.getTradeAccount(1), TradeUserMgr
					.getTradePwd(1), "" , "", 
					"", "", qsrq, zzrq, "", TradeUserMgr.getDeptCode(), 
					TradeUserMgr.getCusomerNo(), (short) wPageNo, (short) 1, "", "", "", "1", listener, "bjzr_lswtcx", cmdVersion);
		}else{
			int cmdVersion = JyQueryFieldsConfigs.get_jy_bjhgdrwtcx_cmdversion();
			JYReq.reqBJHGWtcx("Z", TradeUserMgr.getTradeAccount(1), TradeUserMgr
					.getTradePwd(1), null, null, null, "2", "0", TradeUserMgr.getDeptCode(), 
					TradeUserMgr.getCusomerNo(), "", wPageNo, 1, "", "", "1", listener, "jy_bjhg_wtcdcx", cmdVersion);
		}
	}
	
	@Override
	protected void onResume() {
		// The request goes out first, then the list is cleared to zero rows so the previous result
		// is not shown while the reply is pending.
		req();
		slv_jy.srcoll(0);
		slv_jy.reSet();
		jySLVAdapter.setDatas(new String[0][dataLen], colors);
		jySLVAdapter.notifyDataSetInvalidated();
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		SysInfo.closePopupWindow();
		super.onPause();
	}
	
	// 判断是否起始日期 和终止日期 都是当天日期
	private boolean isLSWTCX(String qsrq, String zzrq){
		
		// Builds today's date as yyyyMMdd with padded month and day: Calendar's month index 2
		// becomes 3 and then "03", and day 7 becomes "07".
		Calendar cal = Calendar.getInstance();
		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH) + 1;
		int day = cal.get(Calendar.DAY_OF_MONTH);
		String nowTime = String.valueOf(year) +
				(String.valueOf(month >= 10 ? String.valueOf(month) : "0" + month)) +
				(String.valueOf(day >= 10 ? String.valueOf(day) : "0" + day));
		// Only a range whose start and end are both today uses the today query; any other range,
		// including one that ends today, uses history.
		if(qsrq.equals(zzrq)){
			if(qsrq.equals(nowTime)){
				islsWTCX = false;
			}else{
				islsWTCX = true;
			}
		}else{
			islsWTCX = true;
		}
		return islsWTCX;
	}
	
	@Override
	protected void onTitleRightButtonClick(View v) {
		Configs.updateLastTradeTime();
		// Returns to the query form, carrying the same bundle.
		goTo(KActivityMgr.JY_BJHG_WTCX, ViewParams.bundle, -1, true);
	}
	@Override
	public void goBack() {
		Configs.updateLastTradeTime();
		// Unless modeID is TRADE_CCCX, back leads to the 报价回购 home screen rather than the previous
		// screen.
		if(modeID == KActivityMgr.TRADE_CCCX){
			super.goBack();
		}else{
			goTo(KActivityMgr.JY_BJHG_HOME, ViewParams.bundle, -1, true);
		}
	}
	
	@Override
	protected void onTitleLeftButtonClick(View v){
		Configs.updateLastTradeTime();
		if(modeID == KActivityMgr.TRADE_CCCX){
			super.onTitleLeftButtonClick(v);
		}else{
			goTo(KActivityMgr.JY_BJHG_HOME, ViewParams.bundle, -1, true);
		}
	}

}
