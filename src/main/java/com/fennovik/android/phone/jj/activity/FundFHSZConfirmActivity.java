/*
 * Shows a read-only confirmation of a fund dividend setting and submits it when the title's right
 * button is tapped. onInitContentView takes the string array passed as "RGINFO" in
 * ViewParams.bundle and copies entries 0–5 into six text views. req() later reuses entries 1 and 4
 * of that same array, so it depends on onInitContentView having run first. The inner listener
 * shows the server's reply text on success, and it closes the progress dialog on success and on
 * every error callback.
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
import com.fennovik.common.protocol.jj.JJFHSZProtocol;
import com.fennovik.common.protocol.service.NetMsg;

public class FundFHSZConfirmActivity extends FundBaseActivity {
	private TextView txt_czlb;// 操作类别
	private TextView txt_jjdm;// 基金代码
	private TextView txt_jjmc;// 基金名称
	private TextView txt_jjjz;// 基金净值
	private TextView txt_fhfs;// 分红方式
	private TextView txt_jjzh;// 基金帐号
	/**
	 * Default seven-slot array that onInitContentView replaces. Only indices 0–5 are ever read, so
	 * the passed array needs at least six entries.
	 */
	private String[] rginfo = new String[7];
	private JJFHSZProtocol fhsz;
	private FundFHQRListener listener = new FundFHQRListener(this);

	public FundFHSZConfirmActivity() {
		modeID = KActivityMgr.FUNDS_FHSZCONFIRM;
		this.setBottomNavBarVisible(false);
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tv_title.setText("分红设置确认");
		if (btn_title_right != null) {
			btn_title_right.setText(Res.getString(R.string.btn_jj_login));
		}
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		// The bundle must carry "RGINFO"; if it is absent, rginfo becomes null and the setText
		// calls below fail.
		rginfo = ViewParams.bundle.getStringArray("RGINFO");// 获取传递过来的值

		txt_czlb = (TextView) findViewById(R.id.txt_czlb);
		txt_jjdm = (TextView) findViewById(R.id.txt_jjdm);
		txt_jjmc = (TextView) findViewById(R.id.txt_jjmc);
		txt_jjjz = (TextView) findViewById(R.id.txt_jjjz);
		txt_fhfs = (TextView) findViewById(R.id.txt_fhfs);
		txt_jjzh = (TextView) findViewById(R.id.txt_jjzh);

		txt_czlb.setText(rginfo[0]);
		txt_jjdm.setText(rginfo[1]);
		txt_jjmc.setText(rginfo[2]);
		txt_jjjz.setText(rginfo[3]);
		txt_fhfs.setText(rginfo[4]);
		txt_jjzh.setText(rginfo[5]);

	}

	@Override
	protected int getLayoutId() {
		return R.layout.fund_fh_confirm;
	}

	@Override
	public void goBack() {
		super.goBack();
	}

	@Override
	protected void onTitleRightButtonClick(View v) {
		req();
		
	}

	public void req() {
		this.showNetReqDialog(this);
		// Account and password come from slot 1 of TradeUserMgr. The fund code is rginfo[1], and
		// the dividend mode is the code converted from the displayed text in rginfo[4]. The other
		// fields are sent as empty strings.
		JJReq.fund_fhsz(TradeUserMgr.getTradeAccount(1), rginfo[1],
				getType(rginfo[4]), "", TradeUserMgr.getTradePwd(1), "", "",
				listener, "fund_fhsz");
	}

	/**
	 * 转换分红方式
	 */
	private String getType(String fhfs) {

		String type;
		// Only the exact text "红利转投" maps to "0"; any other text, including an empty string, maps
		// to "1". A null argument would throw here.
		if (fhfs.equals("红利转投")) {
			type = "0";
		} else {
			type = "1";
		}
		return type;
	}

	class FundFHQRListener extends UINetReceiveListener {

		public FundFHQRListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {

			// Keeps the response in the activity field, so the last reply outlives this callback.
			fhsz = (JJFHSZProtocol) ptl;
			String sxx = fhsz.resp_sXX;
			// The progress dialog is closed before the result dialog opens, so the two never
			// overlap.
			hideNetReqDialog();
			DialogMgr.showDialog(activity, "温馨提示", sxx, "确定", null,
					null, null);
		}

		@Override
		protected void onServerError(final NetMsg msg) {
			// Each error path runs the base listener's handling first and then closes the progress
			// dialog that req() opened.
			super.onServerError(msg);
			hideNetReqDialog();
		}

		@Override
		protected void onParseError(final NetMsg msg) {
			super.onParseError(msg);
			hideNetReqDialog();
		}

		@Override
		protected void onConnError(final NetMsg msg) {
			super.onConnError(msg);
			hideNetReqDialog();
		}

		@Override
		protected void onNetError(final NetMsg msg) {
			super.onNetError(msg);
			hideNetReqDialog();
		}
		@Override
		protected void onSentTimeout(final NetMsg msg) {
			super.onSentTimeout(msg);
			hideNetReqDialog();
		}
	}

}
