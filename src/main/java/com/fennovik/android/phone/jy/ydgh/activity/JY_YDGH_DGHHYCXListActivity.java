/*
 * Lists query results for the start and end dates that the previous screen saved in the shared
 * ViewParams.bundle. onInitContentView reads those dates and attaches an adapter with fixed column
 * titles. Each onResume sends a request through JYReq, shows a progress dialog and empties the
 * list. WTCXNetListener receives the reply: onSuccess turns the protocol rows into text and colour
 * arrays for the table, and every failure callback first hides the dialog. The title buttons go
 * either to the JY_YDGH_DGHHYCX screen or to the JY_YDGH_HOME screen, passing the same bundle
 * along.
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

public class JY_YDGH_DGHHYCXListActivity extends JYQueryActivity {
	/**
	 * Both widths are 27 columns, and the arrays start with zero rows. The adapter built in
	 * onInitContentView therefore shows an empty table until a reply arrives.
	 */
	private int dataLen = 27;
	private int showDataLen = 27;
	private String[][] jyData = new String[0][dataLen];
	private int[][] colors = new int[0][showDataLen];
	private LinearLayout layout_jy_ydgh_handle;
	private String qsrq, zzrq;
	private WTCXNetListener listener;

	@Override
	protected int getLayoutId() {
		return R.layout.jy_ydgh_list;
	}

	public JY_YDGH_DGHHYCXListActivity() {
		super();
		listener = new WTCXNetListener(this);
		modeID = KActivityMgr.JY_YDGH_DGHHYCX_LIST;
		setBottomNavBarVisible(false);
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tb_title.setText("待购回合约查询");
		tb_title.setEnabled(false);
		setTitleView(titleView);
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		// The dates are read only once, at content setup, and not on each resume. They keep the
		// string form the earlier screen stored under these keys.
		qsrq = ViewParams.bundle.getString("JY_YDGH_DGHHYCX_START_DATE");
		zzrq = ViewParams.bundle.getString("JY_YDGH_DGHHYCX_END_DATE");
		layout_jy_ydgh_handle = (LinearLayout) this
				.findViewById(R.id.layout_jy_ydgh_handle);
		layout_jy_ydgh_handle.setVisibility(View.GONE);

		slv_jy = (ScrollListView) this
				.findViewById(R.id.slv_jy_ydgh_handle);
		// onResume and onSuccess use slv_jy and jySLVAdapter directly, so they depend on this
		// branch having run.
		if (slv_jy != null) {
			String[] titles = JYViewControl.get_jy_ydgh_hycx_titles();
			jySLVAdapter = new JYSLVAdapter(this, titles, jyData, colors,
					showDataLen, null);
			slv_jy.setAdapter(jySLVAdapter);
		}
	}

	private void req() {
		showNetReqDialog(this);
		// The command version comes from config. The account, password and department come from
		// TradeUserMgr, using slot 1 for the account and password.
		int moduleId = JyQueryFieldsConfigs.get_jy_ydghhycx_cmdversion();
		JYReq.reqYDGHHYCX("Z", TradeUserMgr.getTradeAccount(1), TradeUserMgr.getTradePwd(1),
				TradeUserMgr.getDeptCode(), null, null, qsrq, zzrq, null, "0",
				listener, "jy_ydgh_dghhycx", moduleId);
	}

	@Override
	protected void onResume() {
		// The request is sent first. The list is then scrolled to the top, reset and given a
		// zero-row array, so rows from an earlier visit disappear and new rows arrive only through
		// onSuccess.
		req();
		slv_jy.srcoll(0);
		slv_jy.reSet();
		jySLVAdapter.setDatas(new String[0][dataLen], colors);
		jySLVAdapter.notifyDataSetInvalidated();
		super.onResume();
	};

	@Override
	protected void onPause() {
		SysInfo.closePopupWindow();
		super.onPause();
	};

	@Override
	protected void onTitleRightButtonClick(View view) {
		// Each navigation handler records the last trade time before it moves to another screen.
		Configs.updateLastTradeTime();
		goTo(KActivityMgr.JY_YDGH_DGHHYCX, ViewParams.bundle, -1, true);
	}

	@Override
	public void goBack() {
		Configs.updateLastTradeTime();
		// Unless modeID equals TRADE_CCCX, back leads to the JY_YDGH_HOME screen. The constructor
		// sets modeID to JY_YDGH_DGHHYCX_LIST.
		if (modeID == KActivityMgr.TRADE_CCCX) {
			super.goBack();
		} else {
			goTo(KActivityMgr.JY_YDGH_HOME, ViewParams.bundle, -1, true);
		}
	}

	@Override
	protected void onTitleLeftButtonClick(View view) {
		Configs.updateLastTradeTime();
		if (modeID == KActivityMgr.TRADE_CCCX) {
			super.onTitleLeftButtonClick(view);
		} else {
			goTo(KActivityMgr.JY_YDGH_HOME, ViewParams.bundle, -1, true);
		}
	}

	/**
	 * Each error callback hides the dialog that req() opened, then hands the message to the base
	 * listener for its own handling.
	 */
	private class WTCXNetListener extends UINetReceiveListener {
		public WTCXNetListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onServerError(NetMsg msg) {
			JY_YDGH_DGHHYCXListActivity.this.hideNetReqDialog();
			super.onServerError(msg);
		}

		@Override
		protected void onParseError(NetMsg msg) {
			JY_YDGH_DGHHYCXListActivity.this.hideNetReqDialog();
			super.onParseError(msg);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol resp) {
			JYYDGHHYCXProtocol jyzgh = (JYYDGHHYCXProtocol) resp;
			// The arrays are rebuilt with resp_wNum rows of showDataLen columns. For example, 5
			// records give a 5 by 27 table, which JYViewControl fills with cell texts and colours.
			jyData = new String[jyzgh.resp_wNum][showDataLen];
			colors = new int[jyzgh.resp_wNum][showDataLen];
			int len = jyzgh.resp_wNum;
			// With zero rows the dialog is hidden and a no-result message is shown. Execution then
			// continues, so the empty arrays still reach setDatas and clear the list.
			if (len == 0) {
				JY_YDGH_DGHHYCXListActivity.this.hideNetReqDialog();
				SysInfo.showMessage(JY_YDGH_DGHHYCXListActivity.this,
						Res.getString(R.string.err_noresult));
			}
			JYViewControl.jy_ydghhycx_data(jyzgh, jyData, colors);
			slv_jy.reSet();
			slv_jy.srcoll(0);
			JY_YDGH_DGHHYCXListActivity.this.setDatas(jyData, colors);
			JY_YDGH_DGHHYCXListActivity.this.hideNetReqDialog();
		}

		@Override
		protected void onConnError(NetMsg msg) {
			JY_YDGH_DGHHYCXListActivity.this.hideNetReqDialog();
			super.onConnError(msg);
		}

		@Override
		protected void onNetError(NetMsg msg) {
			JY_YDGH_DGHHYCXListActivity.this.hideNetReqDialog();
			super.onNetError(msg);
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			JY_YDGH_DGHHYCXListActivity.this.hideNetReqDialog();
			super.onSentTimeout(msg);
		}
	}
}
