/*
 * Confirmation screen that shows a subscription summary and sends it. onInitContentView reads a
 * string array from the shared bundle under "SGINFO" and copies slots 0 to 6 into text views. The
 * title's right button calls req, which sends the subscription with the code, flag and amount
 * taken from slots 1, 7 and 5. FundSGListener hides the progress dialog on every outcome it
 * handles.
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

public class FundSGConfirmActivity extends FundBaseActivity{
	
	private TextView txt_czlb;
	private TextView txt_jjdm;
	private TextView txt_jjmc;
	private TextView txt_jjjz;
	private TextView txt_kyzj;
	private TextView txt_sgje;
	private TextView txt_jjzh;
	/**
	 * Replaced in onInitContentView by the bundle's array. req reads slot 7, so the array stored
	 * under "SGINFO" needs eight entries.
	 */
	private String [] sginfo = new String[8];
	FundSGListener  listener = new FundSGListener(this);
	private JJSGProtocol rgqq;
	
	public FundSGConfirmActivity() {
		super();
		modeID = KActivityMgr.FUNDS_SENGOUCONFIRM;
		setBottomNavBarVisible(false);
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tv_title.setText("基金申购确认");
		// The right title button may be absent, so its label is set only when the view exists.
		if(btn_title_right!=null){
			btn_title_right.setText(Res.getString(R.string.btn_jj_login));
		}
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		sginfo = ViewParams.bundle.getStringArray("SGINFO");
		txt_czlb = (TextView)findViewById(R.id.txt_czlb);
		txt_jjdm = (TextView)findViewById(R.id.txt_jjdm);
		txt_jjmc = (TextView)findViewById(R.id.txt_jjmc);
		txt_jjjz = (TextView)findViewById(R.id.txt_jjjz);
		txt_kyzj = (TextView)findViewById(R.id.txt_kyzj);
		txt_sgje = (TextView)findViewById(R.id.txt_sgje);
		txt_jjzh = (TextView)findViewById(R.id.txt_jjzh);
		txt_czlb.setText(sginfo[0]);
		txt_jjdm.setText(sginfo[1]);
		txt_jjmc.setText(sginfo[2]);
		txt_jjjz.setText(sginfo[3]);
		txt_kyzj.setText(sginfo[4]);
		txt_sgje.setText(sginfo[5]);
		txt_jjzh.setText(sginfo[6]);
	}
	

	@Override
	protected int getLayoutId() {
		return R.layout.fund_sg_confirm;
	}

	@Override
	public void goBack() {
		super.goBack();
	}
	
	@Override
	protected void onTitleRightButtonClick(View view) {
		req();
	}
	
	//发送申购请求
	public void req(){
		showNetReqDialog(this);
		// Uses the same argument layout as the input screen's first send, with "0" in the tenth
		// position. This screen has no risk-prompt resend path.
		JJReq.fund_rg_sg(TradeUserMgr.getTradeAccount(1), sginfo[1], TradeUserMgr.getTradePwd(1), sginfo[7], "0", sginfo[5], "JJSG", "", "", "0", "0", listener, "fund_rg_sg");
	}

	class FundSGListener extends UINetReceiveListener{
		

		public FundSGListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			rgqq = (JJSGProtocol)ptl;
			String sxx = rgqq.resp_sXX;//提示信息
			String status = rgqq.resp_sSTATUS;//委托标志
			// Both status results hide the progress dialog and show the server message. Unlike the
			// input screen, neither one opens a risk prompt or clears anything.
			if(status.equals("0") || status.equals("200")){
	    		hideNetReqDialog();
	    		DialogMgr.showDialog(activity, "温馨提示", sxx, "确定", null, null, null);
			} else {
	    		hideNetReqDialog();
	    		DialogMgr.showDialog(activity, "温馨提示", sxx, "确定", null, null, null);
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

}
