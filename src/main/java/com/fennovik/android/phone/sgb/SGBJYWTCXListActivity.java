/*
 * Lists subscription-account orders for a date range read from ViewParams.bundle. isLSWTCX
 * compares the range with today: a range of exactly today uses the same-day query (reqWtcd with
 * flag "jydrwtcx") and its titles, and any other range uses the history query (reqWtcx). Each
 * onResume empties the list and calls req(), which rebuilds the adapter with the matching titles.
 * Listener picks its parser by the reply's class and fills the list only if at least one row has
 * type "P". The title's right button returns to the date screen with the same bundle.
 */
package com.fennovik.android.phone.sgb;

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
import com.fennovik.common.protocol.jy.JYDRWTCXProtocol;
import com.fennovik.common.protocol.jy.JYLSWTCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.StringUtils;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

import java.util.Calendar;

public class SGBJYWTCXListActivity extends JYQueryActivity {
	private String qsrq;
	private String zzrq;
	/**
	 * true selects the history query and titles. It is rewritten by isLSWTCX before every adapter
	 * build.
	 */
	private boolean islsWTCX = true;

	public SGBJYWTCXListActivity() {
		super();
		// Rows hold 17 columns, and the list starts empty.
		dataLen = 17;
		showDataLen = 17;
		jyData = new String[0][dataLen];
		colors = new int[0][showDataLen];
		modeID = KActivityMgr.ZIXUN_SHENGOUBAO_WTCX_LIST;

	}

	@Override
	protected int getLayoutId() {
		return R.layout.jywtcxlist;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tb_title.setText("委托查询");
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		// Both keys must be present, because isLSWTCX calls qsrq.equals and would throw a
		// NullPointerException on null.
		qsrq = ViewParams.bundle.getString("JY_WTCX_START_DATE");
		zzrq = ViewParams.bundle.getString("JY_WTCX_END_DATE");
		isLSWTCX(qsrq, zzrq);
		slv_jy = (ScrollListView) findViewById(R.id.slv_jywtcx);
		jySLVAdapter = new JYSLVAdapter(this,
				islsWTCX ? JYViewControl.get_sgb_lswtcx_titles()
						: JYViewControl.get_sgb_drwtcx_titles(), jyData,
				colors, showDataLen, null);
		slv_jy.setAdapter(jySLVAdapter);
	}

	@Override
	protected void onTitleRightButtonClick(View v) {
		Configs.updateLastTradeTime();
		goTo(KActivityMgr.ZIXUN_SHENGOUBAO_WTCX, ViewParams.bundle, -1, true);
	}

	private void req() {
		int wCount = 999;
		qsrq = ViewParams.bundle.getString("JY_WTCX_START_DATE");
		zzrq = ViewParams.bundle.getString("JY_WTCX_END_DATE");
		isLSWTCX(qsrq, zzrq);
		// The dates are re-read and the adapter rebuilt because the range, and so the choice of
		// titles, may have changed since onInitContentView.
		jySLVAdapter = new JYSLVAdapter(this,
				islsWTCX ? JYViewControl.get_sgb_lswtcx_titles()
						: JYViewControl.get_sgb_drwtcx_titles(), new String[0][dataLen],
				colors, showDataLen, null);
		slv_jy.setAdapter(jySLVAdapter);
		showNetReqDialog(this);
		if (islsWTCX) {
			JYReq.reqWtcx(TradeUserMgr.getTradeAccount(1), TradeUserMgr.getTradePwd(1), "1",
					qsrq, zzrq, wCount, 2, "", new Listener(this));
		} else {
			JYReq.reqWtcd("Z", TradeUserMgr.getTradeAccount(1),
					TradeUserMgr.getTradePwd(1), null, null, null, "2", "0",
					TradeUserMgr.getDeptCode(), TradeUserMgr.getCusomerNo(), "", 0,
					0, "", "", "", 5, new Listener(this),
					"jydrwtcx");
		}
	}

	/**
	 * Builds today as year, month and day with zero padding: month 3 and day 7 give the year
	 * followed by "03" and "07". The bundle dates must use this same form to match. The result is
	 * stored in islsWTCX as well as returned.
	 */
	private boolean isLSWTCX(String qsrq, String zzrq) {
		Calendar c = Calendar.getInstance();
		int Year = c.get(Calendar.YEAR);
		int Month = c.get(Calendar.MONTH) + 1;
		int Day = c.get(Calendar.DATE);
		String nowTime = "";
		nowTime = nowTime + String.valueOf(Year)
				+ String.valueOf(Month >= 10 ? Month : ("0" + Month))
				+ String.valueOf(Day >= 10 ? Day : ("0" + Day));
		// Only a one-day range equal to today picks the same-day query. Any other range, including
		// a single past day, uses history.
		if (qsrq.equals(zzrq) && qsrq.equals(nowTime)) {
			islsWTCX = false;
		} else {
			islsWTCX = true;
		}
		return islsWTCX;
	}

	/**
	 * onInitTitle runs again after super.onResume, then the list is emptied before the new
	 * request.
	 */
	protected void onResume() {
		SysInfo.closePopupWindow();
		super.onResume();
		onInitTitle();
		slv_jy.reSet();
		jySLVAdapter.setDatas(new String[0][dataLen], colors);
		jySLVAdapter.notifyDataSetInvalidated();
		req();
	}

	@Override
	protected void onPause() {
		SysInfo.closePopupWindow();
		super.onPause();
	}

	private class Listener extends UINetReceiveListener {
		public Listener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			// The reply's own protocol class decides how it is read, since the flag may have
			// changed since req() sent the request.
			if (ptl instanceof JYLSWTCXProtocol) {
				JYLSWTCXProtocol wtcx = (JYLSWTCXProtocol) ptl;
				// Arrays are allocated before the count check, so an empty reply leaves zero-row
				// arrays.
				jyData = new String[wtcx.resp_wNum][dataLen];
				colors = new int[wtcx.resp_wNum][showDataLen];
				int num = wtcx.resp_wNum;
				// The dialog closes here so that every early return below leaves it closed.
				hideNetReqDialog();
				if (num == 0) {
					SysInfo.showMessage(
							SGBJYWTCXListActivity.this,
							Res.getString(R.string.err_noresult));
					return;
				}

				// 统计买卖类别为 P 的记录数
				int tempNum = 0;
				// Empty type fields are skipped. This count only decides whether the list gets
				// filled, and sgb_lswtcx_data still receives the whole reply.
				for (int i = 0; i < num; i++) {
					if(!StringUtils.isEmpty(wtcx.resp_sMMLB_s[i])){
						if (wtcx.resp_sMMLB_s[i].equals("P")) {
							tempNum = tempNum + 1;
						}
					}
				}

				if (tempNum == 0) {
					SysInfo.showMessage(
							SGBJYWTCXListActivity.this,
							Res.getString(R.string.err_noresult));
					return;
				}
				JYViewControl.sgb_lswtcx_data(wtcx, jyData, colors);
			} else {
				// Any reply that is not the history protocol is read as the same-day order reply.
				JYDRWTCXProtocol jydrwtcx = (JYDRWTCXProtocol) ptl;
				jyData = new String[jydrwtcx.resp_wNum][showDataLen];
				colors = new int[jydrwtcx.resp_wNum][showDataLen];
				int num = jydrwtcx.resp_wNum;
				hideNetReqDialog();
				if (num == 0) {
					SysInfo.showMessage(
							SGBJYWTCXListActivity.this,
							Res.getString(R.string.err_noresult));
					return;
				}
				// 统计买卖类别为 P 的记录数
				int tempNum = 0;
				// The same "P" count is used here as for history. Zero matches shows the no-result
				// message and leaves the list unfilled.
				for (int i = 0; i < num; i++) {
					if(!StringUtils.isEmpty(jydrwtcx.resp_sMMLB_s[i])){
						if (jydrwtcx.resp_sMMLB_s[i].equals("P")) {
							tempNum = tempNum + 1;
						}
					}
				}
				if (tempNum == 0) {
					SysInfo.showMessage(
							SGBJYWTCXListActivity.this,
							Res.getString(R.string.err_noresult));
					return;
				}
				JYViewControl.sgb_drwtcx_data(jydrwtcx	, jyData, colors);
			}
			// setDatas is reached only when at least one "P" row exists.
			setDatas(jyData, colors);
			hideNetReqDialog();
		}

		/**
		 * Each error callback closes the request dialog before the base class handles the error.
		 */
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
