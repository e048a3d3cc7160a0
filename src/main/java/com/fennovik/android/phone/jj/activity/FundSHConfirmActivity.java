/*
 * Confirmation screen for a fund redemption. It reads a string array from the shared bundle under
 * SHINFO and shows slots 0 to 7 in text views. The title bar's right button sends the redemption
 * order using slots 1, 6 and 8. The reply listener shows the returned message on success and on
 * failure only hides the progress dialog, leaving the screen as it was.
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
import com.fennovik.common.protocol.jj.JJSHProtocol;
import com.fennovik.common.protocol.service.NetMsg;

/** 基金赎回确认 */
public class FundSHConfirmActivity extends FundBaseActivity {
	private TextView  txt_jjdm,txt_jjmc,txt_jjjz,txt_kyzj,txt_ksfe,txt_shfe,txt_jjzh,txt_czlb;
	private JJSHProtocol shqq;
	/**
	 * This nine-slot array is replaced by the bundle's array in onInitContentView.
	 */
	private String []shinfo=new String[9];
	FundSHListener listener = new FundSHListener(this);

	public FundSHConfirmActivity() {
		modeID = KActivityMgr.FUNDS_SHUHUICONFIRM;
		setBottomNavBarVisible(false);
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tv_title.setText("基金赎回确认");
		if (btn_title_right != null) {
			btn_title_right.setText(Res.getString(R.string.btn_jj_login));
		}
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		// The array must have at least nine entries, because req() reads index 8. An array built
		// by FundSHActivity.setSHInfo has ten.
		shinfo=ViewParams.bundle.getStringArray("SHINFO");
		txt_czlb=(TextView) findViewById(R.id.txt_czlb);
		txt_jjdm=(TextView) findViewById(R.id.txt_jjdm);
		txt_jjmc=(TextView) findViewById(R.id.txt_jjmc);
		txt_jjjz=(TextView) findViewById(R.id.txt_jjjz);
		txt_kyzj=(TextView) findViewById(R.id.txt_kyzj);
		txt_ksfe=(TextView) findViewById(R.id.txt_ksfe);
		txt_shfe=(TextView) findViewById(R.id.txt_shfe);
		txt_jjzh=(TextView) findViewById(R.id.txt_jjzh);
		txt_czlb.setText(shinfo[0]);
		txt_jjdm.setText(shinfo[1]);
		txt_jjmc.setText(shinfo[2]);
		txt_jjjz.setText(shinfo[3]);
		txt_kyzj.setText(shinfo[4]);
		txt_ksfe.setText(shinfo[5]);
		txt_shfe.setText(shinfo[6]);
		txt_jjzh.setText(shinfo[7]);
	}

	
	@Override
	protected int getLayoutId() {
		return R.layout.fund_sh_confirm;
	}

	@Override
	public void goBack() {
		super.goBack();
	}

	@Override
	protected void onTitleRightButtonClick(View v) {
		// Sends the order directly, with no further dialog.
		req();
	}

	public void req() {
		showNetReqDialog(this);
		JJReq.fund_sh(
				TradeUserMgr.getTradeAccount(1),
				shinfo[1], TradeUserMgr
						.getTradePwd(1),
						shinfo[8],shinfo[6], "0", "JJSH", "", "0",
						"1", "", "", listener, "fund_sh");
	}

	class FundSHListener extends UINetReceiveListener {
		public FundSHListener(Activity activity) {
			super(activity);
		}

		/**
		 * Success shows the resp_sSxx text from the reply. Unlike FundSHActivity, nothing on
		 * screen is cleared afterwards.
		 */
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			hideNetReqDialog();
			shqq = (JJSHProtocol) ptl;
			String sxx = shqq.resp_sSxx;
			DialogMgr.showDialog(activity, "温馨提示", sxx, "确定", null, null, null);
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
}
