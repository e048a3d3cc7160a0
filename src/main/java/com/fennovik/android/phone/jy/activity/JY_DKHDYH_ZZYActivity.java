/*
 * Provides the form for moving money from the securities account to a bank chosen from BankMgr's
 * list. The index in select drives everything: the bank and fund-account labels, whether the bank
 * and fund password fields are shown, and the codes sent in the request. Pressing OK first checks
 * the fields, then opens a confirmation dialog, and only confirming calls reqYZZ. YHZZlistener
 * shows the returned serial number on success. Success and every error clear the input fields.
 * onResume also empties the inputs and rebuilds the title.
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
import android.widget.ScrollView;
import android.widget.TextView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.TradeAccounts;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.SysConfigs;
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

/**
 * 功能描述：存管开户银行 - 证券转银行
 */
public class JY_DKHDYH_ZZYActivity extends JYDKHDYHBaseActivity {
	private ScrollView vertical_scroll;
	private EditText zjzh;
	private EditText aMount;
	private EditText bankMM;
	private EditText zjMM;
	private Button btn_select;
	private Button btn_ok;
	/**
	 * isneedZJMM and isneedBankMM are set from BankMgr for the current select. They decide field
	 * visibility, whether validation requires a password, and whether the password is sent.
	 */
	public boolean isneedZJMM;
	public boolean isneedBankMM;
	private int dataLen = 19;
	private String[][] bankData;
	private YHZZlistener YHZZListener;
	/**
	 * Holds the amount read when the request was sent, because the amount field is cleared right
	 * after sending.
	 */
	public String ZZje;
	/**
	 * The form starts on the first bank, index 0, until the user picks another one in selDialog.
	 */
	int select;

	public JY_DKHDYH_ZZYActivity() {
		bankData = new String[0][dataLen];
		YHZZListener = new YHZZlistener(this);
		select = 0;
		modeID = KActivityMgr.BANK_DKHDYH_ZZY;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.jy_dkhdyh_zzy;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		titleName = "证券转银行";
		// The "▼" marker is added to the title unless the has_three resource is "0".
		tb_title.setText(titleName + " ▼");
		if(Res.getString(R.string.has_three).equals("0")){
			tb_title.setText(titleName);
		}
		if(btn_title_right!=null)
			btn_title_right.setText(Res.getString(R.string.btn_trade_exit));
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		if(SysConfigs.DKHDYH_MODE==0){//存管开户银行交易
			btn_zqzyh.setSelected(true);
		}
		vertical_scroll = (ScrollView) findViewById(R.id.vertical_scroll);
		ButtonClickListener buttonlistener = new ButtonClickListener();
		btn_select = (Button) findViewById(R.id.btn_select);
		btn_select.setOnClickListener(buttonlistener);
		// When app_version_type is "2014" the button and account field show the bare values;
		// otherwise a text label is put in front.
		if(Res.getString(R.string.app_version_type).equals("2014")){
			btn_select.setText(BankMgr.get_dkhdyh_yhmc(select));
		}else{
			btn_select.setText("转账银行\t" + BankMgr.get_dkhdyh_yhmc(select));
		}
		btn_select.setTextColor(Color.BLACK);

		
		zjzh = (EditText) findViewById(R.id.jy_yzzz_zzy_zjzh);
		if(Res.getString(R.string.app_version_type).equals("2014")){
			zjzh.setText(BankMgr.get_dkhdyh_zjzhmc(select));
		}else{
			zjzh.setText("资金账号\t\t" + BankMgr.get_dkhdyh_zjzhmc(select));
		}

		bankMM = (EditText) findViewById(R.id.jy_yzzz_zzy_bankMM);
		// Each password field is hidden when the selected bank does not need it. The same flag
		// later skips that field's validation.
		isneedBankMM = BankMgr.isNeed_czmm_zc_dkhdyh(select);
		if (!isneedBankMM)
			bankMM.setVisibility(View.GONE);

		zjMM = (EditText) findViewById(R.id.jy_yzzz_zzy_zjMM);
		// Typing here refreshes the trade time, as the other listeners in this screen do.
		zjMM.addTextChangedListener(new EditTextListener());
		
		isneedZJMM = BankMgr.isNeed_zjmm_zc_dkhdyh(select);
		if (!isneedZJMM)
			zjMM.setVisibility(View.GONE);

		aMount = (EditText) findViewById(R.id.jy_yzzz_zzy_zzje);
		aMount.setOnClickListener(buttonlistener);
		aMount.setOnFocusChangeListener(
				new EditTextViewFocusListener(this, vertical_scroll, aMount));
		aMount.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Done or Go on the keyboard only hides it. Returning false lets the editor's
				// default action still run.
				if (actionId == EditorInfo.IME_ACTION_DONE
						|| actionId == EditorInfo.IME_ACTION_GO) {
					InputMethodManager imm = (InputMethodManager)
							getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(aMount.getWindowToken(), 0);
				}
				return false;
			}
		});
		aMount.addTextChangedListener(new EditTextViewListener(2));
		
		btn_ok = (Button) findViewById(R.id.btn_ok);
		btn_ok.setOnClickListener(buttonlistener);
	}
	
	/**
	 * 发送证券转银行请求，结果由 YHZZListener 处理
	 */
	private void reqYZZ() {
		showNetReqDialog("正在提交请求...",this);
		// The amount is read before dialog()'s confirm handler clears the field, so ZZje keeps the
		// submitted value.
		ZZje = aMount.getText().toString();
		// An unneeded fund password is sent as an empty string, while an unneeded bank password is
		// sent as null.
		JYReq.req_DZH_YZZJHB(TradeUserMgr.getTradeAccount(1),
				BankMgr.get_dkhdyh_hbdm(select),
				isneedZJMM ? zjMM.getText().toString() : "",
				BankMgr.get_dkhdyh_yhdm(select),
				isneedBankMM ? bankMM.getText().toString() : null,
				"0",
				ZZje,
				null, null, TradeAccounts.getNickInfo(),
				null, BankMgr.get_dkhdyh_zjzh(select),
				null, null, null, null, 1, YHZZListener,
				"jy_jyzzy");
	}

	private void selDialog() {
		// Tapping an item applies the new bank at once, so the choice takes effect even if the
		// dialog is dismissed without pressing the button.
		AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("银行名称")
				.setSingleChoiceItems(BankMgr.getAllBankNames(), select,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
												int which) {
								Configs.updateLastTradeTime();
								// Picking a bank updates the flags, labels and password field
								// visibility.
								select = which;
								if(Res.getString(R.string.app_version_type).equals("2014")){
									btn_select.setText(BankMgr.get_dkhdyh_yhmc(select));
								}else{
									btn_select.setText("转账银行\t"
											+ BankMgr.get_dkhdyh_yhmc(select));
								}
								// Both flags are recomputed before the visibility changes, so
								// validation and the request always follow the newly chosen bank.
								isneedBankMM = BankMgr.isNeed_czmm_zc_dkhdyh(select);
								isneedZJMM = BankMgr.isNeed_zjmm_zc_dkhdyh(select);
								bankMM.setVisibility(isneedBankMM ? View.VISIBLE : View.GONE);
								zjMM.setVisibility(isneedZJMM ? View.VISIBLE : View.GONE);
								if(Res.getString(R.string.app_version_type).equals("2014")){
									zjzh.setText(BankMgr.get_dkhdyh_zjzhmc(select));
		                         }else{
		                             zjzh.setText("资金账号\t\t" + BankMgr.get_dkhdyh_zjzhmc(select));
		                         }
								
							}
						}).setNegativeButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// The button applies the same visibility rules again, then calls
						// setNegativeButtonListener, which does nothing in this class.
						if (!isneedBankMM){
							bankMM.setVisibility(View.GONE);// 不需要银行密码的交互
						}else{
							bankMM.setVisibility(View.VISIBLE);
						}
						if (!isneedZJMM){
							zjMM.setVisibility(View.GONE);// 不需要资金密码的交互
						}else{
							zjMM.setVisibility(View.VISIBLE);
						}
						setNegativeButtonListener();
					}
		});
		builder.create().show();
	}

	protected void setNegativeButtonListener() {
	}

	private class YHZZlistener extends UINetReceiveListener {
		public YHZZlistener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			JYYZZJHBProtocol jy_yzzzyhcx = (JYYZZJHBProtocol) ptl;
			// The response's resp_cqklsh value is shown to the user as the transfer serial number.
			String zqlsh = jy_yzzzyhcx.resp_cqklsh;
			String zjlsh = jy_yzzzyhcx.resp_zjbckys;
			hideNetReqDialog();
			SysInfo.showMessage(JY_DKHDYH_ZZYActivity.this,
					"转账请求已提交，流水号为:" + jy_yzzzyhcx.resp_cqklsh + "。");
			// The inputs are cleared after the message, so the next transfer starts from empty
			// fields.
			clearDatas();
		}

		public void Successdialog() {
			AlertDialog.Builder builder = new AlertDialog.Builder(JY_DKHDYH_ZZYActivity.this)
					.setMessage("成功转账:" + ZZje + "元").setTitle("证券转银行确认")
					.setPositiveButton("转账查询",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									Configs.updateLastTradeTime();
									clearDatas();
								}
							})
					.setNegativeButton("完成",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									Configs.updateLastTradeTime();
									clearDatas();
									dialog.dismiss();
								}
							});
			builder.create().show();
		}

		@Override
		protected void onServerError(NetMsg msg) {
			// Each error path clears the entered amount and passwords, hides the progress dialog,
			// then lets the base listener report the error, so the user must type them again.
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
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The null checks skip any field that has not been bound yet. Otherwise, coming back to
		// the screen always empties the amount and both passwords.
		if(aMount!=null)
			aMount.setText("");
		if(bankMM!=null)
			bankMM.setText("");
		if(zjMM!=null)
			zjMM.setText("");
		onInitTitle();
	}
	private void dialog() {
		// The confirmation shows the selected bank's name, its fund account and the typed amount,
		// all read when the dialog opens.
		AlertDialog.Builder builder = new AlertDialog.Builder(this)
				.setTitle("证券转银行确认")
				.setMessage(
						"转账账号：" + BankMgr.get_dkhdyh_yhmc(select) + "\n资金账号："
								+ BankMgr.get_dkhdyh_zjzh(select) + "\n转账金额："
								+ aMount.getText().toString() + "元\n您确定以上转账操作吗？")
				.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								Configs.updateLastTradeTime();
								// The amount is cleared right after the request is sent. The two
								// passwords are cleared later by the response listener.
								reqYZZ();
								aMount.setText("");
							}
						})
				.setNegativeButton("取消",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								Configs.updateLastTradeTime();
								dialog.dismiss();
								// Cancelling clears all three inputs, not just the amount.
								clearDatas();
							}
						});
		builder.create().show();
	}

	private void clearDatas() {
		// This assumes onInitContentView has already bound all three fields.
		bankMM.setText("");
		zjMM.setText("");
		aMount.setText("");
	}

	class ButtonClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			Configs.updateLastTradeTime();
			switch (v.getId()) {
			case R.id.btn_select:
				selDialog();
				break;
			case R.id.btn_ok:
				// Checks run in order: bank password if needed, fund password if needed, then the
				// amount. Only the first failure is reported. An amount of "0" is rejected, but
				// "0.00" passes here because only the exact text "0" is checked.
				if (isneedBankMM
						&& StringUtils.isEmpty(bankMM.getText().toString().trim())) {
					bankMM.setFocusable(true);
					SysInfo.showMessage(JY_DKHDYH_ZZYActivity.this,
							Res.getString(R.string.err_yzzz_bankmm));
				} else if (isneedZJMM
						&& StringUtils.isEmpty(zjMM.getText().toString().trim())) {
					zjMM.setFocusable(true);
					SysInfo.showMessage(JY_DKHDYH_ZZYActivity.this,
							Res.getString(R.string.err_yzzz_zjmm));
				} else if (StringUtils.isEmpty(aMount.getText().toString().trim())
						|| "0".equals(aMount.getText().toString().trim())) {
					aMount.setFocusable(true);
					SysInfo.showMessage(JY_DKHDYH_ZZYActivity.this,
							Res.getString(R.string.err_yzzz_amount));
				} else {
					dialog();
				}
				break;
			// Clicks on the amount field reach this branch and only refresh the trade time.
			default:
				break;
			}
		}
	}
	
	private class EditTextListener implements TextWatcher{

		@Override
		public void afterTextChanged(Editable s) {
			// Only the after-change callback does any work. The other two TextWatcher methods are
			// left empty.
			Configs.updateLastTradeTime();
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			
		}
		
	} 
	
}
