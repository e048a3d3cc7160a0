/*
 * Runs a margin trading fill query for the dates stored in ViewParams.bundle and shows the rows in
 * a scroll list. If both dates equal today's yyyyMMdd, it sends the same-day query; any other
 * range uses the history query. The islsCJCX flag is shared by the title, the request, the adapter
 * titles and the response listener, so it must be set before req. The listener turns each response
 * into jyData and colors arrays and hands them on through setDatas. Every error callback also
 * closes the progress dialog that req opened.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.view.View;
import android.widget.AbsListView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.android.phone.viewcontrol.RZRQViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYDRCJCXProtocol;
import com.fennovik.common.protocol.jy.JYLSCJCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

import java.util.Calendar;

public class JY_RZRQ_CJCXListActivity extends JYQueryActivity implements AbsListView.OnScrollListener{
	/**
	 * dataLen sets the column count of each jyData row; showDataLen sets it for colors and is also
	 * passed to the adapter.
	 */
	private int dataLen = 17;
	private int showDataLen = 17;
	private String[][] fundData = new String[0][dataLen];
	private int[][] colors = new int[0][showDataLen];
	private String qsrq;// 起始日期
	private String zzrq;// 终止日期
	private String drrq;// 日内日期
	private RZRQWTCXNetListener cjcxListener = new RZRQWTCXNetListener(this);
	private boolean islsCJCX = true;

	public JY_RZRQ_CJCXListActivity() {
		modeID = KActivityMgr.JY_RZRQ_ZHCX_CJLIST;
		setBottomNavBarVisible(false);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.jycjcxlist;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		if(islsCJCX){
			tb_title.setText("历史成交查询");
		}else{
			tb_title.setText("成交查询");
		}
		if (null != btn_title_right) {
			btn_title_right.setText("重查");
		}
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		//记时清零
		Configs.updateRZRQLastTradeTime();
		qsrq = ViewParams.bundle.getString("JY_WTCX_START_DATE");
		zzrq = ViewParams.bundle.getString("JY_WTCX_END_DATE");
		// Must run before req and before the adapter is built, since both branch on this flag.
		islsCJCX = isLSWTCX(qsrq, zzrq);
		req();
		slv_jy = (ScrollListView) findViewById(R.id.slv_jycjcx);
		if (null != slv_jy) {
			if(islsCJCX){
				// Only the header titles differ between the branches; the listener later replaces
				// jyData and colors and passes the new arrays through setDatas.
				jySLVAdapter = new JYSLVAdapter(this, RZRQViewControl.rzrq_lscjcx_titles(), jyData, colors, showDataLen, null, null, this);
				}else{
				jySLVAdapter = new JYSLVAdapter(this, RZRQViewControl.rzrq_drcjcx_titles(), jyData, colors, showDataLen, null, null, this);
			 }
			slv_jy.setAdapter(jySLVAdapter);
		}
	}

	private void req() {
		showNetReqDialog(JY_RZRQ_CJCXListActivity.this);
		// Only the history request carries the date range; the same-day request sends no dates.
		if(islsCJCX){
			// 信用交易历史成交查询
			JYReq.reqRZRQLSCJCX("Z", TradeUserMgr.getTradeAccount(2), TradeUserMgr.getTradePwd(2), "", "", "", "", qsrq, zzrq, "",
					TradeUserMgr.getRZRQDeptCode(), TradeUserMgr.getRZRQCusomerNo(), "", cjcxListener, "rzrq_lscjcx");
		}else{
			// 信用交易当日成交查询
			JYReq.reqDRCJCX("Z", TradeUserMgr.getTradeAccount(2), TradeUserMgr.getTradePwd(2), null, null, null, null, TradeUserMgr.getRZRQDeptCode(), "", 
					"", cjcxListener, "rzrq_drcjcx");
		}
	}

	/**
	 * Builds today as zero-padded yyyyMMdd, so April gives "04". A range that ends today but
	 * starts earlier still counts as history. The method also sets the field as a side effect.
	 */
	private boolean isLSWTCX(String qsrq, String zzrq) {
		Calendar c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR);
		int month = c.get(Calendar.MONTH) + 1;
		int day = c.get(Calendar.DAY_OF_MONTH);
		String nowTime = String.valueOf(year) + String.valueOf(month >= 10 ? month : "0" + month)
				+ String.valueOf(day >= 10 ? day : "0" + day);
				
		if (qsrq.equals(zzrq)&& qsrq.equals(nowTime)) {// 当日成交查询
			islsCJCX = false;
		} else {
			islsCJCX = true;
		}
		return islsCJCX;
	}
	
	@Override
	protected void onTitleRightButtonClick(View v) {
		// Re-query returns to the date selection screen.
		goTo(KActivityMgr.JY_RZRQ_ZHCX_CJCX, null, -1, true);
		//记时清零
		Configs.updateRZRQLastTradeTime();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		//记时清零
		Configs.updateRZRQLastTradeTime();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {}

	@Override
	protected void checkLoginStatus() {}

	// 信用交易网络请求回应
	private class RZRQWTCXNetListener extends UINetReceiveListener {
		public RZRQWTCXNetListener(Activity activity) {
			super(activity);
		}
		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			// The cast depends on the flag that chose the request, so the flag must not change
			// between req and the response.
			if(islsCJCX){
				JYLSCJCXProtocol lscj = (JYLSCJCXProtocol)ptl;
				// Both arrays are sized by the record count resp_wNum and replace any earlier
				// results.
				jyData = new String[lscj.resp_wNum][dataLen];
				colors = new int[lscj.resp_wNum][showDataLen];
				// With no history rows it shows the no-result message and returns before setDatas.
				if (lscj.resp_wNum == 0) {
					hideNetReqDialog();
					SysInfo.showMessage(JY_RZRQ_CJCXListActivity.this, Res.getString(R.string.err_noresult));
					return;
				}
				RZRQViewControl.rzrq_lscjcx_Data(lscj, jyData, colors);
			}else{
				JYDRCJCXProtocol cjcx = (JYDRCJCXProtocol)ptl;
				jyData = new String[cjcx.resp_wNum][dataLen];
				colors = new int[cjcx.resp_wNum][showDataLen];
				// Here there is no return, so the empty arrays still go through rzrq_drcjcx_Data
				// and setDatas.
				if (cjcx.resp_wNum == 0) {
					hideNetReqDialog();
					SysInfo.showMessage(JY_RZRQ_CJCXListActivity.this, Res.getString(R.string.err_noresult));
				}
				// The same-day formatter also receives qsrq, which in this branch is today's date
				// string.
				RZRQViewControl.rzrq_drcjcx_Data(cjcx, jyData, colors , qsrq);
			}
			setDatas(jyData, colors);
			hideNetReqDialog();
		}
		@Override
		protected void onServerError(NetMsg msg) {
			super.onServerError(msg);
			hideNetReqDialog();
		}

		@Override
		protected void onParseError(NetMsg msg) {
			super.onParseError(msg);
			hideNetReqDialog();
		}
		@Override
		protected void onConnError(NetMsg msg) {
			super.onConnError(msg);
			hideNetReqDialog();
		}
		@Override
		protected void onNetError(NetMsg msg) {
			super.onNetError(msg);
			hideNetReqDialog();
		}
		@Override
		protected void onSentTimeout(NetMsg msg) {
			super.onSentTimeout(msg);
			hideNetReqDialog();
		}
	}
}
