/*
 * Shows the results of a trade-order query as a scrolling list, choosing between a same-day query
 * and a history query by the start and end dates held in the shared ViewParams.bundle. Each
 * onResume rebuilds the title, clears the list and calls req(), which re-reads the dates, sets
 * islsWTCX through isLSWTCX, installs an empty adapter with the matching column titles and sends
 * one of two requests. The inner Listener fills jyData and colors from whichever protocol object
 * comes back and passes them to setDatas, hiding the progress dialog on success and on every error
 * path. The title's right button leads to the query screen, and onPause records JY_ZRTCJ under
 * "GO" in the shared bundle.
 */
package com.fennovik.android.phone.jy.zrt.cj.activity;

import android.app.Activity;
import android.view.View;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.jy.activity.JYQueryActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.android.phone.viewcontrol.JYViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYZRTCJDRWTCXProtocol;
import com.fennovik.common.protocol.jy.JYZRTCJLSWTCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

import java.util.Calendar;

public class JY_ZRTCJ_WTCXLISTActivity extends JYQueryActivity {

	/**
	 * True selects the history query and its column titles; isLSWTCX rewrites it before each
	 * adapter is built.
	 */
	private boolean islsWTCX = true;
	private String[] titles;
	public JY_ZRTCJ_WTCXLISTActivity() {
		super();
		// Starts with zero rows of 17 columns; dataLen and showDataLen both become 17 here and
		// size every later row array.
		jyData = new String[0][dataLen = showDataLen = 17];
		colors = new int[0][showDataLen];
		modeID = KActivityMgr.TRADE_WTCX_LIST;
		titles = Res.getStringArray(R.array.array_zrtcj_title);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.jywtcxlist;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tb_title.setText(titles[3]);
		setJyMoreItems();
		setTitleView(titleView);
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		// The dates must already be in the bundle: isLSWTCX calls equals on the start date, so a
		// missing one throws NullPointerException.
		qsrq = ViewParams.bundle.getString("JY_WTCX_START_DATE");
		zzrq = ViewParams.bundle.getString("JY_WTCX_END_DATE");
		isLSWTCX(qsrq, zzrq);
		slv_jy = (ScrollListView) findViewById(R.id.slv_jywtcx);
		// The column titles follow the flag just computed, so the header matches the kind of query
		// req() will send.
		jySLVAdapter = new JYSLVAdapter(JY_ZRTCJ_WTCXLISTActivity.this, islsWTCX?JYViewControl.get_jy_zrt_lswtcx_titles():JYViewControl.get_jy_zrt_wtcx_titles(), jyData, colors, showDataLen, null);
		slv_jy.setAdapter(jySLVAdapter);

	}

	private void req() {

		qsrq = ViewParams.bundle.getString("JY_WTCX_START_DATE");
		zzrq = ViewParams.bundle.getString("JY_WTCX_END_DATE");
		isLSWTCX(qsrq, zzrq);
		// A fresh adapter with zero rows replaces the old one, so neither stale rows nor a header
		// for the other query type show while the reply is pending.
		jySLVAdapter = new JYSLVAdapter(JY_ZRTCJ_WTCXLISTActivity.this, islsWTCX?JYViewControl.get_jy_zrt_lswtcx_titles():JYViewControl.get_jy_zrt_wtcx_titles(), new String[0][dataLen], colors, showDataLen, null);
		slv_jy.setAdapter(jySLVAdapter);
		showNetReqDialog(this);
		// The history request carries the date range and the same-day request sends none; both use
		// the tag "cjlswtcx".
		if(islsWTCX){
			JYReq.reqCJLSWTCX(TradeUserMgr.getTradeAccount(1),
					TradeUserMgr.getTradePwd(1), TradeUserMgr.getDeptCode(), "",
					"", qsrq, zzrq, Short.parseShort("0"), "",
					new Listener(this), "cjlswtcx", 0);
		}else{
			JYReq.reqCJDRWTCX(TradeUserMgr.getTradeAccount(1),
					TradeUserMgr.getTradePwd(1), TradeUserMgr.getDeptCode(), "",
					"", "0", Short.parseShort("0"), "",
					new Listener(this), "cjlswtcx", 0);
		}
	}

	/**
	 * Receives the reply to req(); each error callback hides the progress dialog before the base
	 * class handles the error.
	 */
	private class Listener extends UINetReceiveListener {
		public Listener(Activity act) {
			super(act);
		}

		@Override
		protected void onSuccess(NetMsg netMsg, AProtocol aPtl) {
			// The reply's own protocol class decides how it is read, since the flag may have
			// changed since req() sent the request.
			if(aPtl instanceof JYZRTCJLSWTCXProtocol){
				JYZRTCJLSWTCXProtocol ptl = (JYZRTCJLSWTCXProtocol) aPtl;
				jyData = new String[ptl.resp_wNum][dataLen];
				colors = new int[ptl.resp_wNum][showDataLen];
				// With no rows a message is shown, but execution still reaches setDatas with the
				// empty arrays, so the list ends up cleared.
				if (ptl.resp_wNum == 0) {
					hideNetReqDialog();
					SysInfo.showMessage(JY_ZRTCJ_WTCXLISTActivity.this,
							Res.getString(R.string.err_noresult));
				}
				JYViewControl.jy_zrt_lswtcx_data(ptl, jyData, colors);
			}else{
				JYZRTCJDRWTCXProtocol ptl = (JYZRTCJDRWTCXProtocol) aPtl;
				jyData = new String[ptl.resp_wNum][showDataLen];
				colors = new int[ptl.resp_wNum][showDataLen];
				if (ptl.resp_wNum == 0) {
					hideNetReqDialog();
					SysInfo.showMessage(JY_ZRTCJ_WTCXLISTActivity.this,
							Res.getString(R.string.err_noresult));
				}
				JYViewControl.jy_zrt_wtcx_data(ptl, jyData, colors);
			}
			setDatas(jyData, colors);
			hideNetReqDialog();
		}

		@Override
		protected void onServerError(NetMsg netMsg) {// 回调基类方法
			hideNetReqDialog();
			super.onServerError(netMsg);
		}

		@Override
		protected void onParseError(NetMsg netMsg) {// 回调基类方法
			hideNetReqDialog();
			super.onParseError(netMsg);
		}

		@Override
		protected void onConnError(NetMsg netMsg) {// 回调基类方法
			hideNetReqDialog();
			super.onConnError(netMsg);
		}

		@Override
		protected void onNetError(NetMsg netMsg) {// 回调基类方法
			hideNetReqDialog();
			super.onNetError(netMsg);
		}

		@Override
		protected void onSentTimeout(NetMsg sentMsg) {// 回调基类方法
			hideNetReqDialog();
			super.onSentTimeout(sentMsg);
		}
	}

	// 判断是否是历史委托查询
	private boolean isLSWTCX(String qsrq, String zzrq) {
		// 设置当前时间
		Calendar calendar = Calendar.getInstance();
		// Builds today's date as yyyyMMdd: Calendar months start at 0, hence the +1, and
		// single-digit months and days get a leading zero, so month 3 becomes "03".
		int nian = calendar.get(Calendar.YEAR);
		int yue = calendar.get(Calendar.MONTH)+1;
		int ri = calendar.get(Calendar.DATE);
		String nao = String.valueOf(nian);
		String yue2 = yue>=10?String.valueOf(yue):"0"+yue;
		String ri2 = ri>=10?String.valueOf(ri):"0"+ri;
		String nowTime = nao+yue2+ri2;

		// Only a range that starts and ends today uses the same-day query; any other range,
		// including one that merely ends today, is treated as history.
		if(qsrq.equals(zzrq) && qsrq.equals(nowTime) ){
			islsWTCX = false;
		}else{
			islsWTCX = true;
		}
		return islsWTCX;
	}
	/**
	 * Dates last read from the bundle, compared with today as yyyyMMdd strings.
	 */
	private String qsrq;
	private String zzrq;

	@Override
	protected void onResume() {
		SysInfo.closePopupWindow();
		super.onResume();
		// The title is rebuilt and the list emptied before req(), so each return to this screen
		// starts from an empty list.
		onInitTitle();
		slv_jy.reSet();
		jySLVAdapter.setDatas(new String[0][dataLen], colors);
		jySLVAdapter.notifyDataSetInvalidated();
		req();
	}

	@Override
	protected void onTitleRightButtonClick(View v) {
		Configs.updateLastTradeTime();
		// Puts a marker under FROM_WTCXLIST_TO_WTCX in the shared bundle before the query screen
		// is opened.
		ViewParams.bundle.putString("FROM_WTCXLIST_TO_WTCX",
				"FROM_WTCXLIST_TO_WTCX");
		goTo(KActivityMgr.JY_ZRTCJ_WTCX, ViewParams.bundle, -1,
				true);
	}

	@Override
	protected void onPause() {
		super.onPause();
		reSet();
		SysInfo.closePopupWindow();
		// Leaving this screen records JY_ZRTCJ as the "GO" target in the shared bundle.
		ViewParams.bundle.putInt("GO", KActivityMgr.JY_ZRTCJ);

		hideNetReqDialog();
	}


}
