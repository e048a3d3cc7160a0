/*
 * Runs a bank-to-securities transfer screen: the user picks a bank and a funds account from
 * single-choice dialogs, types an amount and any passwords the chosen bank requires, then
 * confirms. ButtonClickListener routes taps, and the OK path checks the visible fields, shows a
 * confirmation, then reqYZZ sends the request with YHZZListener as its callback. The indexes
 * select and selectzjzh point into BankMgr's lists and are shared by the dialogs, the confirmation
 * text and the request. isneedBankMM and isneedZJMM decide both which password rows show and
 * whether those passwords are sent. Every network outcome hides the progress dialog and clears the
 * three inputs.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.TradeAccounts;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.utils.EditTextViewFocusListener;
import com.fennovik.android.phone.utils.EditTextViewListener;
import com.fennovik.common.adnroid.userdata.BankMgr;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYYZZJHBProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.StringUtils;

import custom.android.utils.SysInfo;

import com.fennovik.android.phone.R;

public class MyJY_DKHDYH_YZZActivity extends JYDKHDYHBaseActivity{
	
	
	private EditText bankMM,zjMM,aMount;
	private Button btn_select,btn_zjzh,btn_ok;
	private int dataLen = 19;

	private String[][] bankData = new String[0][dataLen ];

	/**
	 * Built when the activity is constructed and bound to it; reqYZZ hands it to JYReq so replies
	 * come back to this screen.
	 */
	private YHZZlistener YHZZListener = new YHZZlistener(this);
	private String accountType = null;
	/**
	 * Bank index into BankMgr's lists; it starts at 0, so the first bank is shown until the user
	 * picks another.
	 */
	int select = 0;
	/**
	 * Funds account index, also starting at 0; only zjzhDialog changes it.
	 */
	int selectzjzh = 0;
	private ScrollView vertical_scroll;
	private LinearLayout layout_bankMM;
	private LinearLayout layout_zjMM;
	/**
	 * Worked out from the bank index; they set the visibility of the password rows and whether
	 * reqYZZ sends each password or null.
	 */
	public boolean isneedBankMM,isneedZJMM;
	/**
	 * Amount text captured when the request is sent, so it stays readable after the amount field
	 * is cleared.
	 */
	public String ZZje;
	
	public MyJY_DKHDYH_YZZActivity(){
		modeID = KActivityMgr.BANK_DKHDYH_YZZ;
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.myjy_dkhdyh_yzz;
	}

	@Override
	protected void onInitTitle(){
		super.onInitTitle();
		tb_title.setText("银行转证券");
		titleName = "银行转证券" ;
		if(btn_title_right != null)
			btn_title_right.setText(Res.getString(R.string.btn_trade_exit)); // 退出
	}
	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		// When DKHDYH_MODE is 0, the base class's btn_yhzzq is marked selected.
		if(SysConfigs.DKHDYH_MODE == 0){
			btn_yhzzq.setSelected(true);
		}
		vertical_scroll = (ScrollView)findViewById(R.id.vertical_scroll);
		ButtonClickListener buttonlistener = new ButtonClickListener();
		btn_select = (Button)findViewById(R.id.btn_select);//选择银行卡
		btn_select.setOnClickListener(buttonlistener);
		btn_select.setText(BankMgr.get_dkhdyh_yhmc(select));
		btn_select.setTextColor(Color.BLACK);//设置字体颜色
		btn_zjzh = (Button)findViewById(R.id.jy_yzzz_yzz_zjzh);
		btn_zjzh.setText(BankMgr.get_dkhdyh_zjzhmc(selectzjzh));
		btn_zjzh.setOnClickListener(buttonlistener);
		bankMM = (EditText)findViewById(R.id.jy_yzzz_yzz_bankMM);
		// The flags are read here for bank index 0; selDialog reads them again whenever the user
		// picks another bank.
		isneedBankMM=BankMgr.isNeed_czmm_zr_dkhdyh(select);
		layout_bankMM = (LinearLayout) findViewById(R.id.layout_bankMM);
		if(isneedBankMM==false){
			layout_bankMM.setVisibility(View.GONE);
		}else{
			layout_bankMM.setVisibility(View.VISIBLE);
		}
		zjMM = (EditText)findViewById(R.id.jy_yzzz_yzz_zjMM);
		zjMM.addTextChangedListener(new EditTextListener());
		isneedZJMM=BankMgr.isNeed_zjmm_zr_dkhdyh(select);
		layout_zjMM = (LinearLayout) findViewById(R.id.layout_zjMM);
		if(isneedZJMM==false){
			layout_zjMM.setVisibility(View.GONE);
		}else{
			layout_zjMM.setVisibility(View.VISIBLE);
		}
		aMount = (EditText)findViewById(R.id.jy_yzzz_yzz_zzje);
		aMount.setOnClickListener(buttonlistener);
		aMount.setOnFocusChangeListener(new EditTextViewFocusListener(this,vertical_scroll,aMount));
		aMount.setOnEditorActionListener(new TextView.OnEditorActionListener(){
			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				// Hides the keyboard only for Done or Go; returning false lets the default editor
				// action still run.
				if(actionId==EditorInfo.IME_ACTION_DONE||actionId==EditorInfo.IME_ACTION_GO){
					InputMethodManager imm=(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(aMount.getWindowToken(), 0);
				}
				return false;
			}
		});
		aMount.addTextChangedListener(new EditTextViewListener(2));
		btn_ok = (Button)findViewById(R.id.btn_ok);
		btn_ok.setOnClickListener(buttonlistener);
		// Must stay after all three EditTexts are looked up, since clearDatas writes to each of
		// them.
		clearDatas();
		
	}
	private void reqYZZ() {
		showNetReqDialog("正在提交请求...", MyJY_DKHDYH_YZZActivity.this);
		// Read before the confirm button clears aMount, so ZZje keeps the value that was sent.
		ZZje=aMount.getText().toString();
		// The bank index supplies the currency, the bank code and the first account pair, and
		// selectzjzh supplies the second pair. Passwords whose row is hidden go as null, so a bank
		// that needs neither sends two nulls.
		JYReq.req_DZH_YZZJHB(
				TradeUserMgr.getTradeAccount(1),// 资金账号 ,
				BankMgr.get_dkhdyh_hbdm(select),// 交易币种 ,
				isneedZJMM?zjMM.getText().toString():null,// 资金密码 ,
				BankMgr.get_dkhdyh_yhdm(select),// 银行代码 ,
				isneedBankMM?bankMM.getText().toString():null,// 银行密码,
				"1",
				ZZje,// 发生金额 ,
				null,
				TradeUserMgr.getDeptCode(),// 营业部代码 ,
				TradeAccounts.getNickInfo(),
				TradeUserMgr.getTradePwd(1),// 交易密码,
				BankMgr.get_dkhdyh_zjzh(select),
				BankMgr.get_dkhdyh_zjzh_zcbs(select),
				BankMgr.get_dkhdyh_zjzh(selectzjzh),
				BankMgr.get_dkhdyh_zjzh_zcbs(selectzjzh),
				TradeUserMgr.getTradeAccount(1),
				2, YHZZListener,"jy_jyyzz");
	}
	//帐号选择弹窗
	private void zjzhDialog() {
		// Changes only selectzjzh and its label; the password flags keep the values set by the
		// last bank choice.
		AlertDialog.Builder builder = new AlertDialog.Builder(this)
		.setTitle("资金账号")
		.setSingleChoiceItems(BankMgr.getAllzjzhNames(), selectzjzh,
				new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog,
					int which) {
				Configs.updateLastTradeTime();
				selectzjzh = which;
				btn_zjzh.setText(BankMgr.get_dkhdyh_zjzhmc(selectzjzh));
			}
		})
		.setNegativeButton("确定", new AlertDialog.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The "确定" button only reapplies row visibility from the current flags; it changes
				// no selection.
				if(isneedBankMM==false){
					layout_bankMM.setVisibility(View.GONE);
				}else{
					layout_bankMM.setVisibility(View.VISIBLE);
				}
				if(isneedZJMM==false){
					layout_zjMM.setVisibility(View.GONE);
				}else{
					layout_zjMM.setVisibility(View.VISIBLE);
				}
			}
		});
		builder.create().show();		
	}
	//银行选择弹窗
	private void selDialog() {
		// Unlike the account dialog, each pick here also recomputes both password flags for the
		// new bank.
		AlertDialog.Builder builder = new AlertDialog.Builder(this)
		.setTitle("银行名称")
		.setSingleChoiceItems(BankMgr.getAllBankNames(), select,
				new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog,
					int which) {
				Configs.updateLastTradeTime();
				select = which;
				btn_select.setText(BankMgr.get_dkhdyh_yhmc(select));
				// These flags change on every pick, and the password rows follow them at once.
				isneedBankMM = BankMgr.isNeed_czmm_zr_dkhdyh(select);
				isneedZJMM= BankMgr.isNeed_zjmm_zr_dkhdyh(select);
				layout_bankMM.setVisibility(isneedBankMM ? View.VISIBLE : View.GONE);
				layout_zjMM.setVisibility(isneedZJMM ? View.VISIBLE : View.GONE);
				
			}
		})
		.setNegativeButton("确定", new AlertDialog.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				if(isneedBankMM==false){
					layout_bankMM.setVisibility(View.GONE);
				}else{
					layout_bankMM.setVisibility(View.VISIBLE);
				}
				if(isneedZJMM==false){
					layout_zjMM.setVisibility(View.GONE);
				}else{
					layout_zjMM.setVisibility(View.VISIBLE);
				}
			}
		});
		builder.create().show();		
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Clears all inputs each time the screen comes to the foreground, so stale passwords or
		// amounts never carry over. The null checks skip any field not yet assigned.
		if(aMount!=null){
			aMount.setText("");
		}
		if(bankMM!=null){
			bankMM.setText("");
		}
		if(zjMM!=null){
			zjMM.setText("");
		}
		onInitTitle();
	}

	private void dialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(MyJY_DKHDYH_YZZActivity.this)
			.setTitle("银行转证券确认")
			.setMessage("转出账户："+BankMgr.get_dkhdyh_yhmc(select)+
					"\n转入账户："+BankMgr.get_dkhdyh_zjzhmc(selectzjzh)+
					"\n转账金额："+aMount.getText().toString()+"元"+
					"\n您确定以上转账操作吗？");
			
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				Configs.updateLastTradeTime();
				// reqYZZ reads the amount before the next line clears it; swapping the two lines
				// would send an empty amount.
				reqYZZ();
				aMount.setText("");
			}
		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				Configs.updateLastTradeTime();
				dialog.dismiss();
				// Cancelling wipes both passwords and the amount, so the user must enter them
				// again before another try.
				clearDatas();
			}
		});
		AlertDialog dialog = builder.create();
		dialog.show();
	}

	/**
	 * Writes to all three fields, so it must only run after onInitContentView has assigned them.
	 */
	private void clearDatas(){
		bankMM.setText("");
		zjMM.setText("");
		aMount.setText("");
	}
	private class EditTextListener implements TextWatcher {

		@Override
		public void afterTextChanged(Editable s) {
			// Each edit of the funds password counts as activity and refreshes the last trade
			// time.
			Configs.updateLastTradeTime();
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}

	}
	
	private class YHZZlistener extends UINetReceiveListener {
		public YHZZlistener(Activity activityZjzh) {
			super(activityZjzh);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			// Assumes the reply is a JYYZZJHBProtocol; the serial number resp_cqklsh is shown to
			// the user.
			JYYZZJHBProtocol jy_yzzzyhcx = (JYYZZJHBProtocol) ptl;
			String resp_cqklsh = jy_yzzzyhcx.resp_cqklsh;
			String resp_zjbckys = jy_yzzzyhcx.resp_zjbckys;
			hideNetReqDialog();
			DialogMgr.showDialog(MyJY_DKHDYH_YZZActivity.this, "温馨提示","转账请求已提交，流水号为:"+jy_yzzzyhcx.resp_cqklsh+"。", "确定", null, null, null);
			clearDatas();
		}

		@Override
		protected void onServerError(NetMsg msg) {
			// Every failure callback clears the inputs and hides the progress dialog, then hands
			// over to the base class for its default handling.
			clearDatas();
			hideNetReqDialog();
			super.onServerError(msg);
		}
		@Override
		protected void onParseError(NetMsg msg) {
			clearDatas();
			hideNetReqDialog();
			super.onParseError(msg);
		}
		@Override
		protected void onConnError(NetMsg msg) {
			clearDatas();
			hideNetReqDialog();
			super.onConnError(msg);
		}
		@Override
		protected void onNetError(NetMsg msg) {
			clearDatas();
			hideNetReqDialog();
			super.onNetError(msg);
		}
		@Override
		protected void onSentTimeout(NetMsg msg) {
			clearDatas();
			hideNetReqDialog();
			super.onSentTimeout(msg);
		}
		/**
		 * Shows ZZje as the transferred amount; both buttons clear the inputs and refresh the last
		 * trade time.
		 */
		public void Successdialog() {
			AlertDialog.Builder builder = new AlertDialog.Builder(MyJY_DKHDYH_YZZActivity.this)
				.setMessage("成功转账:"+ZZje+"元")
				.setTitle("银行转证券确认")
				.setPositiveButton("转账查询", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Configs.updateLastTradeTime();
						clearDatas();
					}
				}).setNegativeButton("完成", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Configs.updateLastTradeTime();
						clearDatas();
						dialog.dismiss();
					}
				});
			builder.create().show();		
		}
	}

	class ButtonClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// The enter and exit calls bracket the whole handler, so every branch below is traced.
			NBSEventTraceEngine.onClickEventEnter(v, this);
			Configs.updateLastTradeTime();
			int id = v.getId();
			if (id == R.id.btn_select) {
				selDialog();
			} else if (id == R.id.jy_yzzz_yzz_zjzh) {
				zjzhDialog();
			} else if (id == R.id.btn_ok) {
				// Checks run in order: bank password, funds password, amount. The first empty one
				// shows its message and stops, and a field of only spaces counts as empty after
				// trim. With the bank password required but blank, the user sees only that error
				// even if the amount is blank too; the confirmation opens only when every check
				// passes.
				if (isneedBankMM && StringUtils.isEmpty(bankMM.getText().toString().trim())) {
					bankMM.setFocusable(true);
					SysInfo.showMessage(MyJY_DKHDYH_YZZActivity.this, Res.getString(R.string.err_yzzz_bankmm));
				} else if (isneedZJMM && StringUtils.isEmpty(zjMM.getText().toString().trim())) {
					zjMM.setFocusable(true);
					SysInfo.showMessage(MyJY_DKHDYH_YZZActivity.this, Res.getString(R.string.err_yzzz_zjmm));
				} else if (StringUtils.isEmpty(aMount.getText().toString().trim())) {
					aMount.setFocusable(true);
					SysInfo.showMessage(MyJY_DKHDYH_YZZActivity.this, Res.getString(R.string.err_yzzz_amount));
				} else {
					dialog();
				}
			}
			NBSEventTraceEngine.onClickEventExit();
		}

	}
}
