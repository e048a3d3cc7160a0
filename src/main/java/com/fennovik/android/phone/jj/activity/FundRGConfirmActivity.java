/*
 * Shows a read-only confirmation of a fund subscription from the eight-element "RGINFO" array in
 * the shared bundle, laid out as setRGInfo builds it. Tapping the title's right button sends
 * fund_rg_sg from that array. FundRGListener hides the progress dialog and shows the server's
 * resp_sXX message whether or not the status is accepted.
 */
package com.fennovik.android.phone.jj.activity;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JJReq;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jj.JJSGProtocol;
import com.fennovik.common.protocol.service.NetMsg;

public class FundRGConfirmActivity extends FundBaseActivity {

	/**
	 * Replaced in onInitContentView by the bundle array; indexes 0 to 6 are displayed and index 7
	 * is only sent with the request.
	 */
	private String[] rginfo = new String[8];
	private TextView txt_jjmc, txt_jjdm, txt_jjjz, txt_kyzj, txt_rgje, txt_jjzh, txt_czlb;
	private JJSGProtocol sgqq;

	public FundRGConfirmActivity() {
		modeID = KActivityMgr.FUNDS_RENGOUCONFIRM;
		this.setBottomNavBarVisible(false);
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tv_title.setText("基金认购确认");
		// The right title button is optional in the layout, so its label is set only when it
		// exists.
		if (this.btn_title_right != null)
			this.btn_title_right.setText(Res.getString(R.string.btn_jj_login));
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		// The bundle must hold "RGINFO" with at least eight elements before this screen starts, or
		// the indexing below fails.
		rginfo = ViewParams.bundle.getStringArray("RGINFO");
		txt_czlb = (TextView) findViewById(R.id.txt_czlb);
		txt_jjdm = (TextView) findViewById(R.id.txt_jjdm);
		txt_jjmc = (TextView) findViewById(R.id.txt_jjmc);
		txt_jjjz = (TextView) findViewById(R.id.txt_jjjz);
		txt_kyzj = (TextView) findViewById(R.id.txt_kyzj);
		txt_rgje = (TextView) findViewById(R.id.txt_rgje);
		txt_jjzh = (TextView) findViewById(R.id.txt_jjzh);
		txt_czlb.setText(rginfo[0]);
		txt_jjdm.setText(rginfo[1]);
		txt_jjmc.setText(rginfo[2]);
		txt_jjjz.setText(rginfo[3]);
		txt_kyzj.setText(rginfo[4]);
		txt_rgje.setText(rginfo[5]);
		txt_jjzh.setText(rginfo[6]);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fund_rg_confirm;
	}

	@Override
	public void goBack() {
		super.goBack();
	}

	@Override
	protected void onTitleRightButtonClick(View v) {
		req();
	}

	class FundRGListener extends UINetReceiveListener {
		public FundRGListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			sgqq = (JJSGProtocol) ptl;
			String sxx = sgqq.resp_sXX;
			String status = sgqq.resp_sSTATUS;
			// Both branches show the same dialog with the server message; they differ in no other
			// step.
			if ((status.equals("0") || status.equals("200"))) {
				hideNetReqDialog();
				// 提交成功
				DialogMgr.showDialog(activity, "温馨提示", sxx, "确定", null,
						null, null);
			} else {
				hideNetReqDialog();
				DialogMgr.showDialog(activity, "温馨提示", sxx, "确定", null,
						null, null);
			}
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

	public void req() {
		showNetReqDialog(this);
		// Argument order matches the submit in FundRGActivity: code from index 1, index 7, then
		// the amount from index 5.
		JJReq.fund_rg_sg(TradeUserMgr.getTradeAccount(1),
				rginfo[1], TradeUserMgr.getTradePwd(1),
				rginfo[7], "0", rginfo[5], "JJRG", "", "", "0", "0", listener,
				"fund_rg_sg");
	}

	/**
	 * Assigned when the activity object is built, so it is ready before any title button tap calls
	 * req.
	 */
	private FundRGListener listener = new FundRGListener(this);
}
