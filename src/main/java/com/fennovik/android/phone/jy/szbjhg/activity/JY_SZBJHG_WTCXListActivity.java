/*
 * Sends one of two queries for the date range stored in ViewParams.bundle and shows the returned
 * rows in a scrolling table. onInitContentView reads the range and calls isLSWTCX to set islsWTCX.
 * A range of exactly today selects the current-day request and its column titles; any other range
 * selects the history request, which carries the dates. The flag must be set before the adapter is
 * built and before onResume calls req, since both branch on it. WTCXNetListener takes the reply,
 * casts it by the same flag, builds the row and colour arrays and passes them to setDatas, hiding
 * the progress dialog on success and on each error path.
 */
package com.fennovik.android.phone.jy.szbjhg.activity;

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

public class JY_SZBJHG_WTCXListActivity extends JYQueryActivity {
	private String qsrq, zzrq;
	/**
	 * dataLen is the text columns per row and showDataLen the colour entries per row; both are 15.
	 */
	private int dataLen = 15;
	private int showDataLen = 15;

	/**
	 * Zero rows until a reply replaces these arrays.
	 */
	private String jyData[][] = new String[0][dataLen];
	private int colors[][] = new int[0][showDataLen];

	private LinearLayout layout_jy_bjhg_handle;
	private WTCXNetListener listener = new WTCXNetListener(this);;
	/**
	 * This default is overwritten by isLSWTCX in onInitContentView.
	 */
	private boolean islsWTCX = true;

	public JY_SZBJHG_WTCXListActivity() {
		modeID = KActivityMgr.JY_SZBJHG_WTCX_LIST;
		setBottomNavBarVisible(false);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.jy_bjhg_hgcx;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		// 标题栏
		tb_title.setText("深圳报价回购委托查询");
		tb_title.setEnabled(false);
		setTitleView(titleView);
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		qsrq = ViewParams.bundle.getString("JY_BJHG_WTCX_START_DATE");
		zzrq = ViewParams.bundle.getString("JY_BJHG_WTCX_END_DATE");

		isLSWTCX(qsrq, zzrq);

		layout_jy_bjhg_handle = (LinearLayout) findViewById(R.id.layout_jy_bjhg_handle);
		layout_jy_bjhg_handle.setVisibility(View.GONE);

		slv_jy = (ScrollListView) findViewById(R.id.slv_jy_bjhg_handle);

		if (slv_jy != null) {
			// The title set is chosen by the same flag that picks the request, so the columns
			// match the rows the listener fills in.
			jySLVAdapter = new JYSLVAdapter(this, islsWTCX ? JYViewControl
					.get_jy_bjhg_lswtcx_titles() : JYViewControl
					.get_jy_bjhg_drwtcx_titles(), jyData, colors, showDataLen,
					null);
			slv_jy.setAdapter(jySLVAdapter);
		}
	}

	private void req() {
		int wCount = 0;
		showNetReqDialog(this);
		// The history request passes qsrq and zzrq. The current-day request passes no dates and
		// uses its own command version and tag.
		if (islsWTCX) {
			int cmdVersion = JyQueryFieldsConfigs
					.get_jy_bjhglswtcx_cmdversion();

			JYReq.reqBJHGLSWtcx("Z",
					TradeUserMgr.getTradeAccount(1),
					TradeUserMgr.getTradePwd(1),
					"",
					"",
					"",
					"",
					qsrq,
					zzrq,
					"",
					TradeUserMgr.getDeptCode(),
					TradeUserMgr.getCusomerNo(),
					(short) wCount,
					(short) 1,
					"",
					"",
					"",
					"10",
					listener, "bjzr_lswtcx", cmdVersion);
		} else {
			int cmdVersion = JyQueryFieldsConfigs
					.get_jy_bjhgdrwtcx_cmdversion();
			JYReq.reqBJHGWtcx("Z",
					TradeUserMgr.getTradeAccount(1),
					TradeUserMgr.getTradePwd(1),
					null,
					null, null, "2", "0",
					TradeUserMgr.getDeptCode(),
					TradeUserMgr.getCusomerNo(),
					"",
					wCount,
					1,
					"",
					"",
					"10",
					listener, "jy_bjhg_wtcdcx", cmdVersion);
		}
	}

	@Override
	protected void onResume() {
		// The request is sent first. The list is then scrolled to the top, reset and emptied with
		// a zero-row array, so only the rows given to setDatas by the reply show.
		req();
		slv_jy.srcoll(0);
		slv_jy.reSet();
		jySLVAdapter.setDatas(
				new String[0][dataLen],
				colors);
		jySLVAdapter.notifyDataSetInvalidated();
		super.onResume();
	}

	@Override
	protected void onPause() {
		SysInfo.closePopupWindow();
		super.onPause();
	}

	/**
	 * Builds today's date as yyyyMMdd and compares it with both ends. For example, if today gives
	 * "20240305", qsrq = zzrq = "20240305" selects the current-day query. 20240301–20240305 or
	 * 20240304–20240304 selects the history query.
	 */
	private boolean isLSWTCX(String qsrq, String zzrq) {
		Calendar c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR);
		int month = c.get(Calendar.MONTH) + 1;
		int day = c.get(Calendar.DAY_OF_MONTH);

		String start = String.valueOf(year);
		// Padding to two digits makes the string match the yyyyMMdd form written by the date form.
		start += (month >= 10 ? String.valueOf(month) : "0" + month);
		start += (day >= 10 ? String.valueOf(day) : "0" + day);

		if (qsrq.equals(zzrq) && qsrq.equals(start)) { // 当前日期
			islsWTCX = false;
		} else {
			islsWTCX = true;
		}

		return islsWTCX;
	}

	@Override
	protected void onTitleRightButtonClick(View v) {
		Configs.updateLastTradeTime();
		// The bundle still holds the dates, so the form shows them again.
		goTo(KActivityMgr.JY_SZBJHG_WTCX, ViewParams.bundle, -1, true);
	}

	public void goBack() {
		Configs.updateLastTradeTime();
		if (modeID == KActivityMgr.TRADE_CCCX) {
			super.goBack();
		} else {
			goTo(KActivityMgr.JY_SZBJHG_HOME, ViewParams.bundle, -1, true);
		}
	}

	protected void onTitleLeftButtonClick(View v) {
		Configs.updateLastTradeTime();
		if (modeID == KActivityMgr.TRADE_CCCX) {
			super.onTitleLeftButtonClick(v);
		} else {
			goTo(KActivityMgr.JY_SZBJHG_HOME, ViewParams.bundle, -1, true);
		}
	}

	private class WTCXNetListener extends UINetReceiveListener {

		public WTCXNetListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg netMsg, AProtocol protocol) {
			// This branches on the same flag req used, so the cast matches the request that was
			// sent.
			if (islsWTCX) {
				JYLSWTCXProtocol ptl = (JYLSWTCXProtocol) protocol;

				jyData = new String[ptl.resp_wNum][dataLen];
				colors = new int[ptl.resp_wNum][showDataLen];

				// With zero rows a message is shown, but the method goes on to set empty arrays,
				// which clears any earlier rows.
				if (ptl.resp_wNum == 0) {
					JY_SZBJHG_WTCXListActivity.this.hideNetReqDialog();
					SysInfo.showMessage(
							JY_SZBJHG_WTCXListActivity.this,
							Res.getString(R.string.err_noresult));
				}

				JYViewControl.jy_bjhg_lswtcx_data(ptl, jyData, colors);
			} else {
				JYDRWTCXProtocol ptl = (JYDRWTCXProtocol) protocol;
				// Each array has one row per returned record, resp_wNum in all.
				jyData = new String[ptl.resp_wNum][showDataLen];
				colors = new int[ptl.resp_wNum][showDataLen];

				if (ptl.resp_wNum == 0) {
					JY_SZBJHG_WTCXListActivity.this.hideNetReqDialog();
					SysInfo.showMessage(
							JY_SZBJHG_WTCXListActivity.this,
							Res.getString(R.string.err_noresult));
				}

				JYViewControl.jy_bjhgdrwtcx_data(ptl, jyData, colors);
			}

			slv_jy.reSet();
			slv_jy.srcoll(0);
			setDatas(jyData, colors);
			JY_SZBJHG_WTCXListActivity.this.hideNetReqDialog();
		}

		@Override
		protected void onServerError(NetMsg netPacket) {
			// Each error callback hides the progress dialog before handing the error to the base
			// listener.
			JY_SZBJHG_WTCXListActivity.this.hideNetReqDialog();
			super.onServerError(netPacket);
		}

		@Override
		protected void onParseError(NetMsg netPacket) {
			JY_SZBJHG_WTCXListActivity.this.hideNetReqDialog();
			super.onParseError(netPacket);
		}

		@Override
		protected void onConnError(NetMsg netPacket) {
			JY_SZBJHG_WTCXListActivity.this.hideNetReqDialog();
			super.onConnError(netPacket);
		}

		@Override
		protected void onNetError(NetMsg netPacket) {
			JY_SZBJHG_WTCXListActivity.this.hideNetReqDialog();
			super.onNetError(netPacket);
		}

		@Override
		protected void onSentTimeout(NetMsg netPacket) {
			JY_SZBJHG_WTCXListActivity.this.hideNetReqDialog();
			super.onSentTimeout(netPacket);
		}
	}
}
