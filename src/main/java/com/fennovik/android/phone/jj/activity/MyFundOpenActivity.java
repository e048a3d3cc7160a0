/*
 * Fund account-opening screen: each time it resumes it queries the user's account profile and
 * fills the contact fields from the reply, and its submit button checks those fields before
 * sending an account-opening request for the company picked in the spinner. Both requests go
 * through one listener, which tells the replies apart by message flag. The company codes and names
 * are read from ViewParams.bundle when the activity is constructed, and the spinner position is
 * used as an index into the codes. The stored profile reply is later reused to check the name and
 * to supply the gender.
 */
package com.fennovik.android.phone.jj.activity;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.TradeAccounts;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JJReq;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jj.JJZHKHProtocol;
import com.fennovik.common.protocol.jy.JYKHXXZLCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.StringUtils;

import custom.android.utils.SysInfo;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.fennovik.android.phone.R;

public class MyFundOpenActivity extends FundBaseActivity implements View.OnTouchListener {
	protected Spinner fundCode ;
	protected Button btn_tj;
	protected EditText oldfundAccount;
	private EditText edit_fund_accName ;	//姓名
	protected EditText edit_fund_zjhm ;	//证件号码
	protected EditText edit_fund_dhhm ;	//电话号码
	protected EditText edit_fund_sjhm ;	//手机号码
	protected EditText edit_fund_dzyx ;	//电子邮箱
	protected EditText edit_fund_yzbm ;	//邮政编码
	protected EditText edit_fund_lxdz ;	//联系地址
	/**
	 * Shared by the profile query ("reqKHXXZLCX") and the opening request ("fund_jjkh"); onSuccess
	 * branches on those flags.
	 */
	protected FundOpenNetListener listener = new FundOpenNetListener(this);
	/**
	 *基金公司代码
	 */
	private String [] fundCompanycode =ViewParams.bundle.getStringArray("CODE");
	/**
	 *基金公司
	 */
	private String [] fundCompanys=ViewParams.bundle.getStringArray("NAME");
	/**
	 * Last successful profile reply; null until the first query succeeds, and verifyInput and
	 * reqOpenAccount both treat null as "no profile".
	 */
	private JYKHXXZLCXProtocol jykhxxzlcx ;
	public MyFundOpenActivity() {
		modeID = KActivityMgr.FUNDS_KAIHU;
		setBottomNavBarVisible(false);
	}	
	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tv_title.setText("基金开户");
	}
	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		fundCode = (Spinner) findViewById(R.id.spinner_fund_com);
		// When the names array is missing, the spinner is left without an adapter.
		if(fundCode!=null && fundCompanys!=null){
			ArrayAdapter<String> adapter_share = new ArrayAdapter<String>(
					this, android.R.layout.simple_spinner_item, fundCompanys);
			adapter_share
			.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			fundCode.setAdapter(adapter_share);
		}
		oldfundAccount=(EditText) findViewById(R.id.edit_fund_account);
		btn_tj=(Button) findViewById(R.id.btn_tj);
		btn_tj.setOnClickListener(new BtnOnclickListener());

		this.edit_fund_accName = (EditText) findViewById(com.fennovik.android.phone.R.id.edit_fund_accName);
		this.edit_fund_zjhm = (EditText) findViewById(com.fennovik.android.phone.R.id.edit_fund_zjhm);
		this.edit_fund_dhhm = (EditText) findViewById(com.fennovik.android.phone.R.id.edit_fund_dhhm);
		this.edit_fund_sjhm = (EditText) findViewById(com.fennovik.android.phone.R.id.edit_fund_sjhm);
		this.edit_fund_dzyx = (EditText) findViewById(com.fennovik.android.phone.R.id.edit_fund_dzyx);
		this.edit_fund_yzbm = (EditText) findViewById(com.fennovik.android.phone.R.id.edit_fund_yzbm);
		this.edit_fund_lxdz = (EditText) findViewById(com.fennovik.android.phone.R.id.edit_fund_lxdz);

		// Touches anywhere on the form reach onTouch, which refreshes the last trade time without
		// consuming the event.
		findViewById(R.id.fund_op_main).setOnTouchListener(this);
	}

	/**
	 * 发送基金开户请求
	 */
	public void reqOpenAccount() {
		// The progress dialog opened here is closed by whichever listener callback fires for this
		// request.
		showNetReqDialog("正在基金开户请求中...",this);
		
		// The position indexes fundCompanycode, so the "CODE" and "NAME" arrays must share order
		// and length: position 2 sends the third code.
		int comIndex = fundCode.getSelectedItemPosition() ;
		String olodCode =oldfundAccount.getText().toString();
		// 填写了原有基金账号时为 "1"，否则为 "0"
		String s = "".equals(olodCode) ?"0" :"1" ;
		// The gender argument comes from the last profile query result (empty when there is none),
		// not from a field on this screen.
		JJReq.fund_zhkh(TradeUserMgr.getTradeAccount(1), fundCompanycode[comIndex], s,
				TradeUserMgr.getTradePwd(1), TradeAccounts.getNickInfo(), olodCode,"0", "", "3",
				edit_fund_accName.getText().toString(),"0", edit_fund_zjhm.getText().toString(), jykhxxzlcx != null ? jykhxxzlcx.resp_xb : "", edit_fund_lxdz.getText().toString(), edit_fund_yzbm.getText().toString(),
				edit_fund_dhhm.getText().toString(), edit_fund_sjhm.getText().toString(),edit_fund_dzyx.getText().toString(), listener , "fund_jjkh",  3) ;
	}


	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so coming back to this screen replaces any edited fields with the
		// server's values once the reply arrives.
		reqKHXXZLQuery() ;

	}

	@Override
	protected void onPause() {
		super.onPause();
		SysInfo.closePopupWindow();
		// Tells the next screen where to go: the fund home normally, or -1 after logout.
		if(!isLogout)
			ViewParams.bundle.putInt("GO", KActivityMgr.FUNDS_DEFAULT);
		else
			ViewParams.bundle.putInt("GO", -1);
		// Closes a pending dialog so it does not outlive the paused screen.
		hideNetReqDialog();
	}

	@Override
	protected void onTitleLeftButtonClick(View v) {
		goTo(KActivityMgr.FUNDS_DEFAULT, null, -1, false);
	}

	@Override
	public void goBack() {
		Configs.updateLastTradeTime();
		// Unlike the title button, the back path also refreshes the last trade time before
		// leaving.
		goTo(KActivityMgr.FUNDS_DEFAULT, null, -1, false);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fund_openaccount;
	}

	/**
	 * 开户资料查询
	 */
	public void reqKHXXZLQuery() {
		showNetReqDialog(this);
		// The trailing flag must match the string tested in onSuccess, or the reply is ignored.
		JYReq.reqKHXXZLCX(TradeUserMgr.getTradeAccount(1),
			 TradeUserMgr.getDeptCode(),
			 TradeUserMgr.getCusomerNo(),
			 TradeUserMgr.getTradePwd(1),
			 listener,
			 "reqKHXXZLCX");

	}

	private class FundOpenNetListener extends UINetReceiveListener {
		public FundOpenNetListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg netMsg, AProtocol aProtocol) {
			// Each callback hides the dialog first; success then dispatches on the flag set when
			// the request was sent.
			final String msgFlag = netMsg.getMsgFlag();
			hideNetReqDialog();
			if ("reqKHXXZLCX".equals(msgFlag)) {
				// Kept for later use as the gender source and as the reference name in
				// verifyInput.
				jykhxxzlcx=(JYKHXXZLCXProtocol) aProtocol;
				edit_fund_accName.setText(jykhxxzlcx.resp_zjxm);
				edit_fund_zjhm.setText(jykhxxzlcx.resp_zjhm);
				edit_fund_dhhm.setText(jykhxxzlcx.resp_dhhm);
				edit_fund_sjhm.setText(jykhxxzlcx.resp_sjhm);
				edit_fund_dzyx.setText(jykhxxzlcx.resp_email);
				edit_fund_yzbm.setText(jykhxxzlcx.resp_yzbm);
				edit_fund_lxdz.setText(jykhxxzlcx.resp_txdz);
			} else if ("fund_jjkh".equals(msgFlag)) {
				JJZHKHProtocol zhkhptl=(JJZHKHProtocol) aProtocol;

				DialogMgr.showDialog(activity, "温馨提示", zhkhptl.resp_wsXX, "确定", null, null, null) ;
				// After a successful opening the old-account field is cleared, so the next submit
				// sends "0" unless it is typed again.
				oldfundAccount.setText("");
			}
		}

		@Override
		protected void onServerError(NetMsg netMsg) {
			hideNetReqDialog();
			// Every error callback hides the dialog, then leaves reporting to the base listener.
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

	/**
	 * Checks run in a fixed order and only the first failing check shows a message. It returns
	 * true only when all checks pass. For example, an empty phone number with an empty email
	 * reports the phone number and never reaches the email check.
	 */
	private boolean verifyInput() {
		boolean b = false;
		if (StringUtils.isEmpty(edit_fund_accName.getText().toString())) {
			SysInfo.showMessage(this, "请输入开户姓名");
		} else if(this.jykhxxzlcx != null && !StringUtils.isEmpty(jykhxxzlcx.resp_zjxm) && !edit_fund_accName.getText().toString().equals(jykhxxzlcx.resp_zjxm)){
			SysInfo.showMessage(this, "与开户姓名不一致");
		} else if (StringUtils.isEmpty(edit_fund_zjhm.getText().toString())) {
			SysInfo.showMessage(this, "请输入证件号码");
		} else if(StringUtils.isEmpty(edit_fund_dhhm.getText().toString())){
			SysInfo.showMessage(this, "请输入电话号码");
		}else if (StringUtils.isEmpty(edit_fund_sjhm.getText().toString())) {
			SysInfo.showMessage(this, "请输入手机号码");
		}else if(edit_fund_sjhm.getText().length() < 11) {
			SysInfo.showMessage(this, "手机号码格式不正确");
		}else if (!StringUtils.isEmpty(edit_fund_dzyx.getText().toString()) && !verifyEmail(edit_fund_dzyx.getText().toString())) {
			SysInfo.showMessage(this, "电子邮箱格式不正确");
		}else if (StringUtils.isEmpty(edit_fund_yzbm.getText().toString())) {
			SysInfo.showMessage(this, "请输入邮政编码");
		}else if (edit_fund_yzbm.getText().length() < 6) {
			SysInfo.showMessage(this, "邮政编码格式不正确");
		}else if (StringUtils.isEmpty(edit_fund_lxdz.getText().toString())) {
			SysInfo.showMessage(this, "请输入联系地址");
		} else {
			b = true;
		}
		return b;
	}


	/**验证邮件合法性*/
	private boolean verifyEmail(String email) {
		String match_email = "^[A-Za-z0-9]([\\w\\._]*[a-zA-Z0-9])?@[A-Za-z0-9-_]+(\\.[A-Za-z0-9-_]+)*\\.([A-Za-z]{2,})";
		// The pattern is compiled on every call, and matches() requires the whole string to fit
		// it.
		Pattern p = Pattern.compile(match_email);
		Matcher mc = p.matcher(email);
		return mc.matches();
	}


	@Override
	public boolean onTouch(View v, MotionEvent event) {
		Configs.updateLastTradeTime();	//重置最后操作时间
		// Returning false lets child views still receive the touch.
		return false;
	}


	public class BtnOnclickListener implements android.view.View.OnClickListener {
		@Override
		public void onClick(View view) {
			// The enter and exit calls bracket the handler so the trace engine records the click.
			NBSEventTraceEngine.onClickEventEnter(view, this);
			switch (view.getId()) {
				case R.id.btn_tj:
					// Only the codes array is tested; a null codes array shows the no-result
					// message instead of validating.
					if (fundCompanycode != null) {
						if (verifyInput()){
							reqOpenAccount();
						}
					} else {
						SysInfo.showMessage(MyFundOpenActivity.this, Res.getString(R.string.err_noresult));
					}
					break;
				default:
					break;
			}
			NBSEventTraceEngine.onClickEventExit();
		}
	}

}
