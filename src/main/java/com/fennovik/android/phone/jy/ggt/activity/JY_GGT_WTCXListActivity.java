/*
 * Lists the order query results for the date range stored in ViewParams.bundle by the date screen.
 * Each onResume clears the list and calls req, which rereads the dates and sends a history query,
 * or a same-day query when both dates are today. Listener fills jyData and colors from the reply
 * through JYViewControl and passes them to the list. The right title button returns to the date
 * screen, and onDestroy releases the protocol objects and the adapter.
 */
package com.fennovik.android.phone.jy.ggt.activity;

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

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

import java.util.Calendar;

public class JY_GGT_WTCXListActivity extends JYQueryActivity {
	// 历史委托查询
	JYLSWTCXProtocol wtcx;
	// 当日委托查询
	JYDRWTCXProtocol jydrwtcx;
	private String qsrq;
	private String zzrq;
	private boolean islsWTCX = true;

	public JY_GGT_WTCXListActivity() {
		super();
		// Each row holds 21 columns; the arrays start with no rows, so the adapter is created
		// empty.
		dataLen = 21;
		showDataLen = 21;
		jyData = new String[0][dataLen];
		colors = new int[0][showDataLen];
		modeID = KActivityMgr.JY_GGT_WTCX_LIST;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.jywtcxlist;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		titleName = "\u59d4\u6258\u67e5\u8be2";
		if (Res.getString(R.string.has_three).equals("0")) {
			tb_title.setText(titleName);
		} else {
			tb_title.setText(titleName + " \u25BC");
		}

		setJyMoreItems();
		setTitleView(titleView);
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		qsrq = ViewParams.bundle.getString("JY_GGT_WTCX_START_DATE");
		zzrq = ViewParams.bundle.getString("JY_GGT_WTCX_END_DATE");

		// Sets islsWTCX before the first request; req computes it again from the bundle.
		isLSWTCX(qsrq, zzrq);
		slv_jy = (ScrollListView) findViewById(R.id.slv_jywtcx);
		jySLVAdapter = new JYSLVAdapter(this, JYViewControl.get_jy_ggt_wtcx_titles(), jyData,
				colors, showDataLen, null);
		slv_jy.setAdapter(jySLVAdapter);

	}

	protected void req() {
		int wCount = 0;
		qsrq = ViewParams.bundle.getString("JY_GGT_WTCX_START_DATE");
		zzrq = ViewParams.bundle.getString("JY_GGT_WTCX_END_DATE");
		isLSWTCX(qsrq, zzrq);
		// The wait dialog is shown before either request, and every Listener callback hides it.
		showNetReqDialog(this);
		if (islsWTCX) {// 历史委托查询

			// Each query type reads its own protocol version from an integer resource.
			int versionNum = Res.getInteger(R.integer.jy_ggt_lswtcx_version);
			JYReq.reqLSWTCX(TradeUserMgr.getTradeAccount(1),
					TradeUserMgr.getTradePwd(1), "1", qsrq,
					zzrq, wCount, 2, "5", "", "1", new Listener(this), versionNum);

		} else {
			int versionNum = Res.getInteger(R.integer.jy_ggt_drwtcx_version);// 初始化协议版本号；
			JYReq.reqDRWTCX(TradeUserMgr.getTradeAccount(1),
					TradeUserMgr.getTradePwd(1), "0",
					TradeUserMgr.getDeptCode(), TradeUserMgr.getCusomerNo(), "5", versionNum,
					new Listener(this), "ggt_drwtcx");

		}
	}

	/**
	 * Same test as on the date screen; qsrq.equals requires the start date to be in the bundle.
	 */
	private boolean isLSWTCX(String qsrq, String zzrq) {
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		int month = (calendar.get(Calendar.MONTH) + 1);
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		String logs = String.valueOf(String.valueOf(year));
		String monthStr = String.valueOf(month >= 10 ? month + "" : "0" + month);
		String dayStr = String.valueOf(day >= 10 ? day + "" : "0" + day);
		String nowTime = logs + monthStr + dayStr;// 获取当前系统时间。

		if (qsrq.equals(zzrq) && qsrq.equals(nowTime)) {
			islsWTCX = false;
		} else {
			islsWTCX = true;
		}
		return islsWTCX;
	}

	@Override
	protected void onResume() {
		SysInfo.closePopupWindow();
		super.onResume();
		onInitTitle();
		// The list and its data are emptied before the new request, so old rows are not shown
		// while waiting.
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

	@Override
	protected void onTitleRightButtonClick(View v) {
		Configs.updateLastTradeTime();
		// The dates stay in the bundle as well, so the date screen's initDate restores them when
		// it opens.
		ViewParams.bundle.putString("GGT_FROM_WTCXLIST_TO_WTCX",
				"GGT_FROM_WTCXLIST_TO_WTCX");
		goTo(KActivityMgr.JY_GGT_WTCX, ViewParams.bundle, -1, true);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		destory();
	}

	/**
	 * Releases both protocol replies, then drops the listener and adapter references.
	 */
	protected void destory() {
		if (wtcx != null) {
			wtcx.destory();
			wtcx = null;
		}
		if (jydrwtcx != null) {
			jydrwtcx.destory();
			jydrwtcx = null;
		}
		listener = null;
		jySLVAdapter = null;
		System.gc();
	}

	private class Listener extends UINetReceiveListener {
		public Listener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {

			// The reply's own protocol class decides how it is read, since the flag may have
			// changed since req() sent the request.
			if (ptl instanceof JYLSWTCXProtocol) {// 历史委托查询
				wtcx = (JYLSWTCXProtocol) ptl;
				// The arrays are sized to the reply's row count. History rows are dataLen wide and
				// same-day rows showDataLen wide, both 21 here.
				jyData = new String[wtcx.resp_wNum][dataLen];
				colors = new int[wtcx.resp_wNum][showDataLen];

				int num = wtcx.resp_wNum;
				// With no rows, a message is shown and the method returns without setDatas,
				// leaving the list that onResume emptied.
				if (num == 0) {
					// 关闭取消等待框
					hideNetReqDialog();
					SysInfo.showMessage(JY_GGT_WTCXListActivity.this,
							Res.getString(R.string.err_noresult));
					return;
				} else {
					// 将数据带入到返回的串当中；填充数据
					JYViewControl.jy_ggt_wtcx_data(wtcx, jyData, colors);
				}
			} else {// 当日委托查询
				jydrwtcx = (JYDRWTCXProtocol) ptl;
				jyData = new String[jydrwtcx.resp_wNum][showDataLen];
				colors = new int[jydrwtcx.resp_wNum][showDataLen];

				int num = jydrwtcx.resp_wNum;
				if (num == 0) {
					hideNetReqDialog();
					SysInfo.showMessage(JY_GGT_WTCXListActivity.this,
							Res.getString(R.string.err_noresult));
					return;
				} else {
					JYViewControl.jy_ggt_wtcx_data(jydrwtcx, jyData, colors);
				}
			}

			// The list gets the filled arrays before the wait dialog closes.
			setDatas(jyData, colors);
			hideNetReqDialog();
		}

		@Override
		protected void onServerError(NetMsg msg) {
			// 关闭取消等待框
			hideNetReqDialog();
			super.onServerError(msg);
		}

		@Override
		protected void onParseError(NetMsg msg) {
			// 关闭取消等待框
			hideNetReqDialog();
			super.onParseError(msg);
		}

		@Override
		protected void onConnError(NetMsg msg) {
			// 关闭取消等待框
			hideNetReqDialog();
			super.onConnError(msg);
		}

		@Override
		protected void onNetError(NetMsg msg) {
			// 关闭取消等待框
			hideNetReqDialog();
			super.onNetError(msg);
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			// 关闭取消等待框
			hideNetReqDialog();
			super.onSentTimeout(msg);
		}

	}
}
