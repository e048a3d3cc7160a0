/*
 * Credit-account password change screen: the user picks a password kind in a spinner, types the
 * current password and the new one twice, and presses OK. onClick runs validate and, only if it
 * passes, req, which shows a progress dialog and sends the change through JYReq.reqXGMM with a
 * Listener. The Listener closes that dialog on each outcome and hands a successful reply's
 * resp_sXX to handle, which shows the result and resets the form. pswType, set from the spinner
 * through ids, is both sent with the request and used by handle to pick the reply text. onResume
 * resets mode values, the title and the form each time the screen comes back.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.TradeAccounts;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYXGJYMMProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.StringUtils;

import custom.android.utils.SysInfo;

public class JYRZRQXGMMActivity extends JYBaseActivity  implements View.OnClickListener{
	private Button btn_ok;
	private Spinner password_type;
	private TextView account;
	private EditText edit_old_password,edit_new_password,edit_news_password;
	private String[] accountList;
	/**
	 * Each finished edit in a field carrying this watcher refreshes the last trade time.
	 */
	private TextWatcher textWatcher = new TextWatcher() {
		
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}
		
		@Override
		public void afterTextChanged(Editable s) {
			Configs.updateLastTradeTime();
		}
	};
	/**
	 * pswType is compared with these two values, so only entries of rzrqUpdatePswIDs equal to 0 or
	 * 1 get a result dialog in handle.
	 */
	private int tradePsw = 0;
	private int zijinPsw = 1;
	private int pswType = 0;
	/**
	 * Read once when the activity object is built; it must have at least as many entries as
	 * rzrqUpdatePswTitles, because one spinner position indexes both arrays.
	 */
	private int[] ids = Res.getIngegerArray(R.array.rzrqUpdatePswIDs);
	public JYRZRQXGMMActivity() {
		super();
		modeID = 1228;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.jyxgmm;
	}
	

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tb_title.setText("信用密码修改");
		tb_title.setEnabled(false);
		if (btn_title_right != null) btn_title_right.setText(Res.getString(R.string.btn_trade_exit));
	}
	
	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		TradeUserMgr.getTradeAccount(2);
		btn_ok = (Button) findViewById(R.id.btn_ok);
		btn_ok.setOnClickListener(this);
		edit_old_password = (EditText) findViewById(R.id.edit_old_password);
		edit_new_password = (EditText) findViewById(R.id.edit_new_password);
		edit_news_password = (EditText) findViewById(R.id.edit_news_password);
		initbView();
	}
	
	/**
	 * Checks run in order: current, new and confirmation must be non-empty, then new must equal
	 * confirmation. The first failure shows its message and returns false, and a mismatch also
	 * clears both new-password fields.
	 */
	private boolean validate(){
		String psw_curr = edit_old_password.getText().toString();
		String psw_new = edit_new_password.getText().toString();
		String psw_confirm = edit_news_password.getText().toString();
		
		if(StringUtils.isEmpty(psw_curr)){
			SysInfo.showMessage(this, Res.getString(R.string.err_xgmmymm));
			return false; 
		}
		if (StringUtils.isEmpty(psw_new)) {
			SysInfo.showMessage(this, Res.getString(R.string.err_xgmmxmm));
			return false;
		}
		if (StringUtils.isEmpty(psw_confirm)){
			SysInfo.showMessage(this, Res.getString(R.string.err_xgmmqrmm));
			return false;
		}
		if (!psw_new.equals(psw_confirm)) {
			SysInfo.showMessage(this, Res.getString(R.string.err_xgmmerqr));
			edit_new_password.setText("");
			edit_news_password.setText("");
			return false;
		}
		String cpsw = "";
		if(pswType == tradePsw){
			cpsw = "";
		}else if(pswType == zijinPsw){
			cpsw = "";
		}
		if(!cpsw.equalsIgnoreCase("")){
			if(!cpsw.equals(psw_curr)){
				showDialog("温馨提示","两次输入新密码不相同!", "确定", null, null, null);
				edit_new_password.setText("");
				edit_news_password.setText("");
				return false;
			}
		}
		return true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// from and modeID are reassigned on every resume, replacing the modeID the constructor
		// set, before the title is rebuilt and the form cleared.
		from = 1000;
		modeID = KActivityMgr.TRADE_CHANGE_PWD;
		onInitTitle();
		init();
	}
	
	private void init(){
		TradeUserMgr.getTradeAccount(2);
		// Selecting the first entry fires the selection listener only when the selection actually
		// changes, and the listener then sets pswType to ids[0].
		password_type.setSelection(0);
		edit_old_password.setText("");
		edit_new_password.setText("");
		edit_news_password.setText("");
	}
	
	private void req(){
		
		// The passwords are sent exactly as typed, the same text that validate checks.
		String psw_curr = edit_old_password.getText().toString();
		String psw_new = edit_new_password.getText().toString();
		// The account-type flag is always "Z" and the account comes from
		// TradeUserMgr.getTradeAccount(2); pswType is sent as decimal text, so 1 goes out as "1".
		String khbslx = "Z";
		String khbs = "";
		khbs = TradeUserMgr.getTradeAccount(2);
		showNetReqDialog("正在提交请求...",  this);
		JYReq.reqXGMM(khbslx, khbs, psw_curr, psw_new, TradeAccounts.getNickInfo(), 
				TradeUserMgr.getRZRQDeptCode(), TradeUserMgr.getRZRQCusomerNo(),"" + pswType,
				new Listener(this),"jy_xgmm");
	}
	
	private void initbView(){
		accountList =  Res.getStringArray(R.array.rzrqUpdatePswTitles);
		
		password_type = (Spinner) findViewById(R.id.chgpassword_type);
		ArrayAdapter<String> pwd_type_adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, accountList);
		password_type.setAdapter(pwd_type_adapter);
		pwd_type_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		password_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id){
				// The selected view is cast to TextView, matching the simple_spinner_item layout,
				// and turned black; pswType then takes ids[position], so position 1 gives ids[1].
				NBSEventTraceEngine.onItemSelectedEnter(view, position, this);
				Configs.updateLastTradeTime();
				((TextView) view).setTextColor(Color.BLACK);
				pswType = ids[position];
				NBSEventTraceEngine.onItemSelectedExit(view, position);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		password_type.setSelection(0, true);
	}
	
	/**
	 * msg is resp_sXX: only "0" yields the failure text, any other reply yields the success text,
	 * and "1" also stores the new password in TradeAccounts.jymm. For the trade password, OK on
	 * the dialog logs out the credit session and opens the credit login screen whatever the
	 * result; for the fund password the dialog just closes.
	 */
	private void handle(String msg){
		String msginfo = "";
		if(pswType == tradePsw){
			msginfo = "信用交易密码";
			if("1".equals(msg)){
				TradeAccounts.jymm = edit_new_password.getText().toString();
			}
			msg = "0".equals(msg) ? msginfo + "修改失败！" : msginfo + "已更改，请记住新密码并重新登录！";
			showDialog("温馨提示" ,msg, "确定", null, 
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							
							TradeUserMgr.rzrq_logout();
							KActivityMgr.onRzrqTradeTimeOut();
							goTo(KActivityMgr.JY_RZRQ_LOGIN, null, -1, true);
						}
					}, null);
			
			
		}else if(pswType == zijinPsw){
			msginfo = "资金密码";
			msg = "0".equals(msg) ? msginfo + "修改失败！" : msginfo + "已更改，请记住新密码！";
			showDialog("温馨提示" ,msg, "确定", null, null, null);
		}
		
		// The form is reset right after the dialog is shown, and also when pswType matched neither
		// kind and no dialog appeared.
		password_type.setSelection(0);
		edit_old_password.setText("");
		edit_new_password.setText("");
		edit_news_password.setText("");
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		Configs.updateLastTradeTime();
		int id = v.getId();
		if (id == btn_ok.getId()) {
			
				Configs.updateLastTradeTime();
				// The keyboard is hidden before validation; req runs only when validate returns
				// true, and the trace exits once on either path.
				hideKeybroad(edit_news_password);
				if(!validate()) {
					NBSEventTraceEngine.onClickEventExit();
					return;
				}
				req();
		}	
		NBSEventTraceEngine.onClickEventExit();
	}
	
	@Override
	protected void checkLoginStatus() {
		return ;
	}
	
	/**
	 * Each error callback hides the progress dialog from req before the base class handles the
	 * error, so the dialog is closed on every one of these outcomes; onSuccess expects the reply
	 * protocol to be a JYXGJYMMProtocol.
	 */
	private class Listener extends UINetReceiveListener{

		public Listener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg netMsg, AProtocol aprotocol) {
			hideNetReqDialog();
			JYXGJYMMProtocol xgmm = (JYXGJYMMProtocol) aprotocol;
			handle(xgmm.resp_sXX);
		}

		@Override
		protected void onServerError(NetMsg netMsg) {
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
