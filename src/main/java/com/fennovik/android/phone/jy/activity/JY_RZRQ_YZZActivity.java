/*
 * Runs the screen titled 银行转证券: the user picks a bank, fills in the passwords that bank needs and
 * an amount, confirms, and the screen sends the transfer with JYReq.reqYZZJHB. The index select is
 * the shared state. It chooses the bank name, currency code and bank code, and which password rows
 * show, and only the bank picker changes it. Replies come back through YHZZlistener: a success
 * opens a dialog with the serial number, and every failure clears the inputs. Most taps, edits and
 * dialog buttons call Configs.updateRZRQLastTradeTime to refresh the last-activity time.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.common.adnroid.userdata.BankMgr;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYYZZJHBProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.StringUtils;

import custom.android.utils.SysInfo;

@SuppressWarnings("deprecation")
public class JY_RZRQ_YZZActivity extends JY_RZRQ_YZZZBaseActivity {
	private EditText bankMM;
	private EditText zjMM;
	private int dataLen = 19;// 数据长度19位
	private String[][] bankData = new String[0][dataLen];
	private LinearLayout layout_bankMM, layout_zjMM;
	private EditText aMount;
	private Button btn_ok;
	private Button btn_select;
	/**
	 * Holds the amount text exactly as typed; reqYZZ captures it just before the request is sent.
	 */
	public String ZZje;
	/**
	 * One listener serves every request; its onSuccess stores the reply in jy_yzzzyhcx.
	 */
	private YHZZlistener YHZZListener = new YHZZlistener(this);

	/**
	 * These follow the BankMgr rules for the current select. They decide whether the row shows,
	 * whether an empty value is rejected on OK, and whether the text or null is sent.
	 */
	public boolean isneedBankMM, isneedZJMM;
	/**
	 * Index into the BankMgr margin bank list, used by every BankMgr getter here; it starts at 0,
	 * so the first bank is the default.
	 */
	int select = 0;
	/**
	 * The last successful reply; Successdialog reads its serial number from here.
	 */
	JYYZZJHBProtocol jy_yzzzyhcx;
	
	@Override
	protected int getLayoutId() {
		return R.layout.jy_rzrq_yzz;
	};
	
	public JY_RZRQ_YZZActivity(){
		super();
		// The base navigation bar uses this mode ID to reach this screen.
		modeID = KActivityMgr.JY_RZRQ_YZZZ_YZZ;
	}
	
	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		// The base looks up btn_yzz only when RZRQ_DKHDYH_MODE is 0, so the same guard keeps it
		// non-null here. Marking it selected makes its nav click do nothing.
		if(SysConfigs.RZRQ_DKHDYH_MODE == 0) btn_yzz.setSelected(true);
		ButtonClickListener buttonlistener = new ButtonClickListener();
		btn_select = (Button) findViewById(R.id.btn_select);
		btn_select.setOnClickListener(buttonlistener);
		btn_select.setText(BankMgr.getRZRQBankName(select)+" → 证券 ");
		btn_select.setTextColor(Color.BLACK);
		bankMM = (EditText) findViewById(R.id.jy_yzzz_yzz_bankMM);
		isneedBankMM = BankMgr.isRZRQNeedInBankPwd(select);
		layout_bankMM = (LinearLayout) findViewById(R.id.layout_bankMM);
		if (!isneedBankMM)// 不需要银行密码时隐藏
			layout_bankMM.setVisibility(View.GONE);
		else
			layout_bankMM.setVisibility(View.VISIBLE);
		zjMM = (EditText) findViewById(R.id.jy_yzzz_yzz_zjMM);
		zjMM.addTextChangedListener(new EditTextListener());
		isneedZJMM = BankMgr.isRZRQNeedInAccountPwd(select);
		layout_zjMM = (LinearLayout) findViewById(R.id.layout_zjMM);
		if (!isneedZJMM)// 不需要资金密码时隐藏
			layout_zjMM.setVisibility(View.GONE);
		else
			layout_zjMM.setVisibility(View.VISIBLE);
		aMount = (EditText) findViewById(R.id.jy_yzzz_yzz_zzje);
		aMount.addTextChangedListener(new EditTextListener());

		btn_ok = (Button) findViewById(R.id.btn_ok);
		btn_ok.setOnClickListener(buttonlistener);
		// This must run after all three fields are looked up, because clearDatas uses each of
		// them.
		clearDatas();
	}

	/**
	 * 请求银行转证券
	 */
	private void reqYZZ() {
		// The progress dialog opened here is closed in each YHZZlistener callback.
		showNetReqDialog("正在提交请求...", this);
		ZZje = aMount.getText().toString();
		// Passwords the bank does not need go as null, so text left in a hidden row is never sent.
		JYReq.reqYZZJHB(TradeUserMgr.getTradeAccount(2),// 交易账号
				BankMgr.getRZRQMoneyTypeCode(select),// 币种代码
				isneedZJMM ? zjMM.getText().toString() : null,//资金密码

				BankMgr.getRZRQBankCode(select), // 银行代码
				isneedBankMM ? bankMM.getText().toString() : null,  // 银行密码
				"1",
				ZZje, null, null, null, null, null, YHZZListener, "jy_jyyzz");
	}

	
	
	
	
	/**
	 * 点击事件监听
	 * 
	 */
	class ButtonClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			Configs.updateRZRQLastTradeTime();
			switch (v.getId()) {
			// //////////////////////////////////////////////////////////////
			case R.id.btn_select:
				selDialog();// 选取银行
				break;
			// /////////////////////////////////////////////////////////////
			case R.id.btn_ok:
				// 检查参数：银行密码，资金密码，金额

				String bankMM_ = bankMM.getText().toString().trim();

				// The checks run in this order: bank password, fund password, amount. The first
				// failure shows its message and stops, and the confirm dialog opens only when all
				// three pass.
				if (isneedBankMM && StringUtils.isEmpty(bankMM_)) {
					bankMM.setFocusable(true);
					SysInfo.showMessage(JY_RZRQ_YZZActivity.this, Res.getString(R.string.err_yzzz_bankmm));
				} else {
					String zjMM_ = zjMM.getText().toString().trim();
					if (isneedZJMM && StringUtils.isEmpty(zjMM_)) {
						zjMM.setFocusable(true);
						SysInfo.showMessage(JY_RZRQ_YZZActivity.this, Res.getString(R.string.err_yzzz_zjmm));
					} else if (StringUtils.isEmpty(aMount.getText().toString().trim()) || !isOverZero(aMount.getText().toString())) {
						aMount.setFocusable(true);
						SysInfo.showMessage(JY_RZRQ_YZZActivity.this, Res.getString(R.string.err_yzzz_amount));
					} else {
						dialog();
					}
				}
				break;
			}
			NBSEventTraceEngine.onClickEventExit();
		}
	}

	private void selDialog() {
		// The list opens on the current index. Picking an entry updates select, the button label
		// and both password rules and fields at once. 确定 only closes the dialog.
		AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("银行名称").setSingleChoiceItems(BankMgr.getRZRQBankName(), select,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Configs.updateRZRQLastTradeTime();
						// which is the position in getRZRQBankName(), and it is used unchanged as
						// the index for the other BankMgr lookups.
						select = which;
						btn_select.setText(BankMgr.getRZRQBankName(select)+" → 证券 ");
						isneedBankMM = BankMgr.isRZRQNeedInBankPwd(select);
						layout_bankMM.setVisibility(isneedBankMM ? View.VISIBLE : View.GONE);
						isneedZJMM = BankMgr.isRZRQNeedInAccountPwd(select);
						layout_zjMM.setVisibility(isneedZJMM ? View.VISIBLE : View.GONE);
					}
				}).setNegativeButton("确定", null);
		builder.create().show();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The guards keep the reset from failing if the fields have not been looked up yet.
		if(aMount != null){
			aMount.setText("");
		}
		if(bankMM != null){
			bankMM.setText("");
		}
		if(zjMM != null){
			zjMM.setText("");
		}
		this.onInitTitle();
	}
	
	/**
	 * 初始化标题栏
	 */
	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		// super first sets 银行转账, and this replaces it with the text for this screen.
		tb_title.setText("银行转证券");
		tb_title.setEnabled(false);
		if (btn_title_right != null) {
			btn_title_right.setText(Res.getString(R.string.btn_trade_exit));
		}
	}

	// 点击事件,弹出提示
	private void dialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("银行转证券确认").setMessage(
				"转账方向：银行转证券（转入）\n转账金额：" + aMount.getText().toString() + "元" + "\n" + "您确定以上转账操作吗？").setPositiveButton(
				"确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Configs.updateRZRQLastTradeTime();
						// reqYZZ reads the amount before the next line clears it; in the other
						// order an empty amount would be sent.
						reqYZZ();
						aMount.setText("");
					}
				}).setNegativeButton("取消",

		new DialogInterface.OnClickListener() {// 取消按钮
					// 设置响应事件
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Configs.updateRZRQLastTradeTime();
						// Cancelling wipes the passwords as well, so the user enters everything
						// again.
						clearDatas();
						dialog.dismiss();
					}
				});
		builder.create().show();
	}

	/**
	 * 清空数据
	 */
	private void clearDatas() {
		// 清空文本信息
		bankMM.setText("");
		zjMM.setText("");
		aMount.setText("");
	}

	/**
	 * Returns true only for a positive number that does not start with "00". For example, "0"
	 * gives false, "0.5" gives true, "001" gives false and "-3" gives false. Text that is not a
	 * number gives false.
	 */
	private boolean isOverZero(String str) {
		boolean isOver = false;
		double num;
		try {
			// A value that does not parse returns at once, so later steps always have a number.
			// "00" is too short for the prefix check, but it parses to 0 and fails the positive
			// test.
			num = Double.valueOf(str);
		} catch (NumberFormatException e) {
			return false;
		}
		if (str.equals("0")) {
			isOver = false;
		} else if (str.length() > 2 && str.substring(0, 2).equals("00")) {
			isOver = false;
		} else if (num * 100000000 > 0) {
			isOver = true;
		}
		return isOver;
	}

	/**
	 * 输入事件监听
	 * 
	 */
	private class EditTextListener implements TextWatcher {
		@Override
		public void afterTextChanged(Editable arg0) {
			// Each edit of the fund password or amount refreshes the activity time; the bank
			// password field has no watcher.
			Configs.updateRZRQLastTradeTime();
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

	}
    private class YHZZlistener extends UINetReceiveListener {
        public YHZZlistener(Activity activity) {
			super(activity);
		}

		@Override
        protected void onSuccess(NetMsg netMsg, AProtocol aProtocol){
			// Storing the reply in the outer field must come before Successdialog, which reads
			// resp_cqklsh from it.
			jy_yzzzyhcx = (JYYZZJHBProtocol) aProtocol;
			String resp_cqklsh = jy_yzzzyhcx.resp_cqklsh;
			String resp_zjbckys = jy_yzzzyhcx.resp_zjbckys;
			hideNetReqDialog();
			Successdialog();
        }
        @Override
        protected void onServerError(NetMsg netMsg) {
        	// Each failure callback clears the inputs and closes the progress dialog before the
        	// base handling runs.
        	clearDatas();
        	hideNetReqDialog();
            super.onServerError(netMsg);
        }

        @Override
        protected void onParseError(NetMsg netMsg) {
        	clearDatas();
        	hideNetReqDialog();
            super.onParseError(netMsg);
        }
        @Override
        protected void onConnError(NetMsg netMsg) {
          	clearDatas();
        	hideNetReqDialog();
            super.onConnError(netMsg);
        }

        @Override
        protected void onNetError(NetMsg netMsg) {
        	clearDatas();
        	hideNetReqDialog();
            super.onNetError(netMsg);
        }

        @Override
        protected void onSentTimeout(NetMsg netMsg) {
           	clearDatas();
        	hideNetReqDialog();
        	super.onSentTimeout(netMsg);
        }
		public void Successdialog() {
			AlertDialog.Builder builder = new AlertDialog.Builder(JY_RZRQ_YZZActivity.this).setMessage("转账请求已提交，流水号为:"+jy_yzzzyhcx.resp_cqklsh+"。").setTitle("银行转证券确认").setNegativeButton("完成",
					new DialogInterface.OnClickListener() {// 完成按钮
						// 设置响应事件
						@Override
						public void onClick(DialogInterface dialog, int which) {
							Configs.updateRZRQLastTradeTime();
							// 完成 clears all inputs so the next transfer starts from empty fields.
							clearDatas();
							dialog.dismiss();
						}
					});
			builder.create().show();
		}
    }

}
