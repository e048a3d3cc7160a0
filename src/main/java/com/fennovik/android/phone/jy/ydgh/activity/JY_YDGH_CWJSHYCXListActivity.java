/*
 * Loads a list of off-exchange settlement contracts for a date range and shows it in a scrolling
 * table. onInitContentView reads the start and end dates from the shared ViewParams.bundle and
 * binds the adapter to empty arrays. onResume sends the request and clears the table.
 * WTCXNetListener then rebuilds the row arrays from the reply and hands them to the list, and
 * every error callback hides the progress dialog before deferring to the base handler.
 */
package com.fennovik.android.phone.jy.ydgh.activity;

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
import com.fennovik.common.protocol.jy.JYYDGHHYCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

public class JY_YDGH_CWJSHYCXListActivity extends JYQueryActivity {

	private LinearLayout layout_jy_ydgh_handle;

	private String qsrq, zzrq;
	private WTCXNetListener listener;
	/**
	 * showDataLen copies dataLen because field initializers run in declaration order, so it is 27
	 * when it is read; these two values set the column count of both arrays.
	 */
	private int dataLen = 27, showDataLen = this.dataLen;
	/**
	 * Zero-row arrays give the adapter non-null data to bind before the first reply arrives.
	 */
	private String[][] jyData = new String[0][this.dataLen];
	private int[][] colors = new int[0][this.showDataLen];

	protected int getLayoutId() {
		return R.layout.jy_ydgh_list;
	}

	public JY_YDGH_CWJSHYCXListActivity() {
		super();
		this.listener = new WTCXNetListener(this);
		super.modeID = KActivityMgr.JY_YDGH_CWJSHYCX_LIST;
		this.setBottomNavBarVisible(false); // 隐藏底部导航条
	}

	/**
	 * 网络请求接口
	 * 
	 */
	private class WTCXNetListener extends UINetReceiveListener {

		public WTCXNetListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			JYYDGHHYCXProtocol hycx = (JYYDGHHYCXProtocol) ptl;
			// Both arrays are rebuilt on each reply with resp_wNum rows, and JYViewControl fills
			// them in place.
			jyData = new String[hycx.resp_wNum][showDataLen];
			colors = new int[hycx.resp_wNum][showDataLen];

			// With zero rows the message is shown but the method does not return, so the table
			// below is still reset to the empty arrays.
			if (hycx.resp_wNum == 0) {
				hideNetReqDialog();
				SysInfo.showMessage(JY_YDGH_CWJSHYCXListActivity.this,
						Res.getString(R.string.err_noresult));

			}
			JYViewControl.jy_ydghhycx_data(hycx, jyData, colors);

			// The list is reset and scrolled to the top before the new rows are set, so no stale
			// scroll offset remains.
			slv_jy.reSet();
			slv_jy.srcoll(0);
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

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tb_title.setText("场外结算合约查询");
		tb_title.setEnabled(false);// 设置不可点击
		setTitleView(titleView);
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();

		// These keys are written by the query form; the values are sent unchanged as the date
		// range in req().
		qsrq = ViewParams.bundle.getString("JY_YDGH_CWJSHYCX_START_DATE");
		zzrq = ViewParams.bundle.getString("JY_YDGH_CWJSHYCX_END_DATE");

		layout_jy_ydgh_handle = (LinearLayout) this
				.findViewById(R.id.layout_jy_ydgh_handle);
		layout_jy_ydgh_handle.setVisibility(View.GONE);

		slv_jy = (ScrollListView) this.findViewById(R.id.slv_jy_ydgh_handle);
		if (slv_jy != null) {
			// The adapter is built only when the list view exists; onResume uses slv_jy and
			// jySLVAdapter directly.
			jySLVAdapter = new JYSLVAdapter(this,
					JYViewControl.get_jy_ydgh_hycx_titles(), jyData, colors,
					showDataLen, null);
			slv_jy.setAdapter(jySLVAdapter);
		}
	}

	private void req() {
		this.showNetReqDialog(this);
		int cmdVersion = JyQueryFieldsConfigs.get_jy_ydghhycx_cmdversion();

		// Account and password are read from TradeUserMgr slot 1, and the command version comes
		// from configuration.
		JYReq.reqYDGHHYCX("Z", TradeUserMgr.getTradeAccount(1),
				TradeUserMgr.getTradePwd(1), TradeUserMgr.getDeptCode(), null,
				null, qsrq, zzrq, null, "5", listener, "jy_ydghhycx",
				cmdVersion);

	}

	@Override
	protected void onResume() {
		// Every resume sends a new request, then empties the table so rows from an earlier visit
		// are not shown.
		req();
		slv_jy.srcoll(0);
		slv_jy.reSet();
		jySLVAdapter.setDatas(new String[0][dataLen], colors);
		jySLVAdapter.notifyDataSetInvalidated();
		super.onResume();
	}

	/**
	 * 关闭弹出的tip窗口
	 */

	@Override
	protected void onPause() {
		SysInfo.closePopupWindow();
		super.onPause();
	}

	@Override
	protected void onTitleRightButtonClick(View v) {
		Configs.updateLastTradeTime();// 交易相关点击更新交易客户端时间
		// Returns to the query form with the same bundle, so the chosen dates are kept.
		super.goTo(KActivityMgr.JY_YDGH_CWJSHYCX, ViewParams.bundle, -1, true);
	}

	@Override
	public void goBack() {
		Configs.updateLastTradeTime();// 交易相关点击更新交易客户端时间
		// The default back behaviour is used only when modeID equals TRADE_CCCX; otherwise the
		// screen jumps to the repurchase home page.
		if (modeID == KActivityMgr.TRADE_CCCX) {
			super.goBack();
		} else {
			super.goTo(KActivityMgr.JY_YDGH_HOME, ViewParams.bundle, -1, true);
		}
	}

	@Override
	protected void onTitleLeftButtonClick(View v) {
		Configs.updateLastTradeTime();// 更新交易客户端点击时间
		// Follows the same rule as goBack for the left title button.
		if (modeID == KActivityMgr.TRADE_CCCX) {
			super.onTitleLeftButtonClick(v);
		} else {
			super.goTo(KActivityMgr.JY_YDGH_HOME, ViewParams.bundle, -1, true);
		}
	}
}
