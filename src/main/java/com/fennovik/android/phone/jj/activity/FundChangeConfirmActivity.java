/*
 * Shows a fund conversion for the user to confirm, then submits it. The values arrive as a string
 * array in the shared ViewParams bundle under "CHANGINFO". onInitContentView copies entries 0 to 5
 * into the text views. The title's right button sends entries 1, 4 and 2, together with the trade
 * account and password, in one network request. FundFHQRListener closes the progress dialog on
 * each outcome it handles, and on success it shows the server's message.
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
import com.fennovik.common.protocol.jj.JJZHYWProtocol;
import com.fennovik.common.protocol.service.NetMsg;

public class FundChangeConfirmActivity extends FundBaseActivity {
	/**
	 * This seven-entry array is replaced by the bundle's array in onInitContentView, and req reads
	 * entries 1, 2 and 4 from whichever array is held then.
	 */
	private String[] changeinfo = new String[7];
	/**
	 * Holds the most recent successful response, assigned in onSuccess.
	 */
	private JJZHYWProtocol jjzh;
	private TextView txt_czlb;
	private TextView txt_zcdm;
	private TextView txt_zrdm;
	private TextView txt_zdkz;
	private TextView txt_zhfe;
	private TextView txt_jjzh;
	private boolean isDoubleBook = false;
	/**
	 * Built once at construction with this activity, so each request sent by req reports back
	 * through the same listener.
	 */
	private FundFHQRListener listener = new FundFHQRListener(this);

	public FundChangeConfirmActivity() {
		// Set in the constructor, so modeID and the hidden bottom bar are in place before the
		// framework builds the view.
		super.modeID = KActivityMgr.FUNDS_ZHUANHUANCONFIRM;
		// 隐藏底部导航栏
		super.setBottomNavBarVisible(false);
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		super.tv_title.setText("基金转换确认");
		if (btn_title_right != null) {
			// The right title button is the submit action; a click goes to req through
			// onTitleRightButtonClick.
			btn_title_right.setText(Res.getString(R.string.btn_jj_login));
		}
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		// Indices 0 to 5 each feed one text view in order, so the array must hold at least six
		// entries or the setText calls below throw.
		changeinfo = ViewParams.bundle.getStringArray("CHANGINFO");
		txt_czlb = (TextView) findViewById(R.id.txt_czlb);
		txt_zcdm = (TextView) findViewById(R.id.txt_zcdm);
		txt_zrdm = (TextView) findViewById(R.id.txt_zrdm);
		txt_zdkz = (TextView) findViewById(R.id.txt_zdkz);
		txt_zhfe = (TextView) findViewById(R.id.txt_zhfe);
		txt_jjzh = (TextView) findViewById(R.id.txt_jjzh);
		txt_czlb.setText(changeinfo[0]);
		txt_zcdm.setText(changeinfo[1]);
		txt_zrdm.setText(changeinfo[2]);
		txt_zdkz.setText(changeinfo[3]);
		txt_zhfe.setText(changeinfo[4]);
		txt_jjzh.setText(changeinfo[5]);
	}

	@Override
	protected int getLayoutId() {// 框架布局
		return R.layout.fund_change_confirm;
	}

	@Override
	public void goBack() {
		super.goBack();
	}

	@Override
	protected void onTitleRightButtonClick(View v) {
		req();
	}

	public void req() {// 网络请求

		showNetReqDialog(this);
		// The dialog opened above is closed only by the listener's callbacks. Account and password
		// both come from trade user slot 1. Array entries go in the order 1, 4, 2, not display
		// order, followed by two empty strings, a fixed "0" and the tag "fund_fhsz".
		JJReq.fund_zhyw(TradeUserMgr.getTradeAccount(1),
				changeinfo[1], changeinfo[4], changeinfo[2],
				TradeUserMgr.getTradePwd(1), "", "", "0",
				listener, "fund_fhsz");
	}

	class FundFHQRListener extends UINetReceiveListener {
		public FundFHQRListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			// The response is cast without a check, so this listener only fits the request made in
			// req.
			jjzh = (JJZHYWProtocol) ptl;
			String head = jjzh.resp_sStatus;// 成功标志
			String info = jjzh.resp_sXX;// 提示信息
			// The progress dialog is closed for every status. Statuses "0" and "200" are success;
			// for those and for any other status the server's text is shown.
			hideNetReqDialog();
			if (head.equals("0") || head.equals("200")) {
				DialogMgr.showDialog(activity, "温馨提示", info, "确定", null, null,
						null);// 基金交易成功 状态码 200
			} else {
				DialogMgr.showDialog(activity, "温馨提示", info, "确定", null, null,
						null);
			}
		}

		@Override
		protected void onServerError(NetMsg msg) {
			// Each failure callback lets the base listener handle the error first and then closes
			// the dialog opened in req.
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
