/*
 * Shows a list of pending quote-repo contracts, reloaded from the server each time the screen
 * resumes. req() sends a query using the trade account, password, department code and customer
 * number from TradeUserMgr, plus a query type read from ViewParams.bundle. WTCXNetListener
 * receives the reply and sizes jyData and colors to the returned row count. It fills them through
 * JYViewControl and hands them to the list adapter. Every failure callback closes the progress
 * dialog that req() opened, and back navigation returns to JY_BJHG_HOME unless modeID is
 * TRADE_CCCX.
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
import com.fennovik.common.protocol.jy.JYBJHGWDQCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

public class JY_BJHG_WDQHGCXActivity extends JYQueryActivity {

	@Override
	protected int getLayoutId() {
		return R.layout.jy_bjhg_hgcx;
	}

	private LinearLayout layout_jy_bjhg_handle;

	private JYBJHGWDQCXProtocol jywdqcx;

	/**
	 * dataLen is the column count of the empty placeholder rows; showDataLen is the column count
	 * of real rows and of every colors row.
	 */
	private int dataLen = 15;
	private int showDataLen = 20;

	/**
	 * Zero-row arrays give the adapter non-null data before the first reply arrives.
	 */
	private String[][] jyData = new String[0][dataLen];
	private int[][] colors = new int[0][showDataLen];

	private WTCXNetListener listener = new WTCXNetListener(this);

	public JY_BJHG_WDQHGCXActivity() {
		super();
		modeID = KActivityMgr.JY_BJHG_WDQHGCX;
		// This screen hides the bottom navigation bar.
		setBottomNavBarVisible(false);
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();

		tb_title.setText("未到期报价回购查询");
		// A bundle entry can override the default title; when the key is absent the default set
		// above is restored.
		String title = ViewParams.bundle.getString("BJHG_CX_WDQCX");
		if (title == null) {
			title = "未到期报价回购查询";
		}
		tb_title.setText(title);
		tb_title.setEnabled(false);

		if (btn_title_right != null) {
			btn_title_right.setText(Res.getString(R.string.btn_trade_exit));
		}

		this.setTitleView(titleView);
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();

		layout_jy_bjhg_handle = (LinearLayout) findViewById(R.id.layout_jy_bjhg_handle);
		// The action area in the shared layout is hidden because this screen only lists results.
		layout_jy_bjhg_handle.setVisibility(View.GONE);

		slv_jy = (ScrollListView) findViewById(R.id.slv_jy_bjhg_handle);
		if (slv_jy != null) {
			// The adapter starts out on the field arrays; onSuccess later replaces them through
			// setDatas rather than mutating them.
			jySLVAdapter = new JYSLVAdapter(this, JYViewControl.jy_wdqcx_titles(), jyData, colors, showDataLen, null);

			slv_jy.setAdapter(jySLVAdapter);
		}
	}

	private void req() {
		// The progress dialog opened here is closed by every listener callback, on success and on
		// each kind of failure.
		showNetReqDialog(this);

		// The query type may be null when the bundle lacks the key, and is passed through
		// unchanged.
		String bjhgCXType = ViewParams.bundle.getString("BJHG_CX_WDQCX_TYPE");

		int cmdVersion = JyQueryFieldsConfigs.get_jy_wdqcs_cmdversion();
		// Credentials come from trade account slot 1, and the date, contract and paging filters
		// are all null, so no narrowing is requested.
		JYReq.reqBJHGWDQCX("Z", TradeUserMgr.getTradeAccount(1), TradeUserMgr.getTradePwd(1), TradeUserMgr.getDeptCode(),// trdacct
				TradeUserMgr.getCusomerNo(),// holder
				null, // begDate
				null, // endDate
				null, // contractNo
				null, // walopcode
				null, // postid
				null, // sequno
				bjhgCXType, // acttype
				listener, "jy_bjhgbzxz", cmdVersion);

	}

	private class WTCXNetListener extends UINetReceiveListener {

		public WTCXNetListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg netMsg, AProtocol aPtl) {
			jywdqcx = (JYBJHGWDQCXProtocol) aPtl;

			// Execution continues after this branch, so a zero-row reply still builds zero-length
			// arrays and clears the list.
			if (jywdqcx.resp_wNum == 0) {
				hideNetReqDialog();
				SysInfo.showMessage(activity, Res.getString(R.string.err_noresult));
				jySLVAdapter.notifyDataSetInvalidated();
			}

			// One row per returned record, each showDataLen wide; for example, 3 records give two
			// 3 by 20 arrays.
			jyData = new String[jywdqcx.resp_wNum][showDataLen];
			colors = new int[jywdqcx.resp_wNum][showDataLen];

			// Fills both arrays in place, text cells and their matching colours.
			JYViewControl.jy_wdqcx_data(jywdqcx, jyData, colors);

			// Resets the list and its scroll position before the new rows are set, so a previous
			// scroll offset does not carry over.
			slv_jy.reSet();
			slv_jy.srcoll(0);
			setDatas(jyData, colors);
			hideNetReqDialog();
		}

		@Override
		protected void onServerError(NetMsg netMsg) {
			// Each error path closes the dialog first, then leaves the message handling to the
			// superclass.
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

	@Override
	protected void onResume() {
		// Sends a fresh request, then empties the visible list so rows from an earlier visit are
		// not shown.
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

	@Override
	public void goBack() {
		// Both back paths refresh the last-trade timestamp before navigating.
		Configs.updateLastTradeTime();

		if (modeID == KActivityMgr.TRADE_CCCX)
			super.goBack();
		else {
			goTo(KActivityMgr.JY_BJHG_HOME, ViewParams.bundle, -1, true);
		}
	}

	@Override
	protected void onTitleLeftButtonClick(View v) {
		Configs.updateLastTradeTime();

		if (modeID == KActivityMgr.TRADE_CCCX)
			super.onTitleLeftButtonClick(v);
		else {
			goTo(KActivityMgr.JY_BJHG_HOME, ViewParams.bundle, -1, true);
		}
	}
}
