/*
 * Queries the trading quota and shows it as a one-row table. Each resume clears the table and
 * sends a request whose command version comes from the jy_ggt_edcx_version resource. Listener
 * either fills the row from the response or shows a no-result message, and hides the progress
 * dialog on success and on each error callback.
 */
package com.fennovik.android.phone.jy.ggt.activity;

import android.app.Activity;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.jy.activity.JYQueryActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.android.phone.viewcontrol.JYViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYHGTJYZTCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

public class JY_GGT_EDCXActivity extends JYQueryActivity {

	public JY_GGT_EDCXActivity() {
		super();
		modeID = KActivityMgr.JY_GGT_EDCX;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		titleName = "额度查询";
		tb_title.setText(titleName + " ▼");
		String has_three = Res.getString(R.string.has_three);
		if (has_three.equals("0")) {
			tb_title.setText(titleName);
		}
		if (btn_title_right != null) {
			btn_title_right.setText(Res.getString(R.string.btn_trade_exit));
		}
		setJyMoreItems();
		setTitleView(titleView);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.jy_ggt_slv;
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		slv_jy = (ScrollListView) findViewById(R.id.slv_jy_ggt_list);
		jySLVAdapter = new JYSLVAdapter(this,
				JYViewControl.get_jy_ggt_edcx_titles(), jyData, colors,
				showDataLen, null);
		slv_jy.setAdapter(jySLVAdapter);
	}

	@Override
	protected void onResume() {
		SysInfo.closePopupWindow();
		super.onResume();
		slv_jy.reSet();
		// Clears the last query's row, so an old quota is not shown while the new request runs.
		jySLVAdapter.setDatas(new String[0][dataLen], colors);
		jySLVAdapter.notifyDataSetInvalidated();
		req();
	}

	/**
	 * Shows the progress dialog first; one of the Listener callbacks hides it.
	 */
	protected void req() {
		showNetReqDialog(this);
		int cmdVersion = Res
				.getInteger(R.integer.jy_ggt_edcx_version);
		JYReq.reqHGTJYZT(TradeUserMgr.getTradeAccount(1),
				TradeUserMgr.getTradePwd(1), TradeUserMgr
						.getDeptCode(), "6",new Listener(this), "hgt_edcx", cmdVersion);
	}

	/**
	 * Holds the latest successful response and is replaced on each success.
	 */
	JYHGTJYZTCXProtocol jyztcx;

	private class Listener extends UINetReceiveListener {

		public Listener(Activity act) {
			super(act);
		}

		@Override
		protected void onSuccess(NetMsg netMsg, AProtocol ptl) {
			jyztcx = (JYHGTJYZTCXProtocol) ptl;
			int wNum = jyztcx.resp_wNum;
			// A zero wNum shows only the message and leaves the cleared table.
			if (wNum == 0) {
				hideNetReqDialog();
				SysInfo.showMessage(JY_GGT_EDCXActivity.this,
						Res.getString(R.string.err_noresult));
			} else {
				// Any non-zero wNum yields exactly one row, however many records the response
				// reports.
				jyData = new String[1][dataLen];
				colors = new int [1][showDataLen];
				JYViewControl
						.jy_ggt_edcx_data(jyztcx, jyData, colors);
				setDatas(jyData, colors);
				hideNetReqDialog();
			}
		}

		@Override
		protected void onServerError(NetMsg netMsg) {
			// Each failure callback hides the progress dialog before passing the message to the
			// base handler.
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

}
