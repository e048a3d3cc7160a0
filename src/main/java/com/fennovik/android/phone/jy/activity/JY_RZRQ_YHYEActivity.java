/*
 * Drives the margin-trading bank balance query screen in two network steps. The user picks a bank
 * and fills in whichever bank or fund password that bank requires, then OK validates the input and
 * sends a balance request through JYReq.reqCXYHYE. On success, YHYElistener passes the returned
 * serial to YYZZreq, which sends a transfer query answered by YZZZXXlistener. That listener either
 * reports no result or offers a jump to the transfer query screen. The shared index select decides
 * the bank name, bank code and both password flags, and every failure callback clears the password
 * fields and hides the progress dialog before the base handling runs.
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
import android.widget.ScrollView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.TradeAccounts;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.common.adnroid.userdata.BankMgr;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYCXYHYEProtocol;
import com.fennovik.common.protocol.jy.JYYZZZCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.log.Logger;

import custom.android.utils.SysInfo;

/**
 * 
 * 融资融券――资金帐户银行余额查询界面
 * 
 */
public class JY_RZRQ_YHYEActivity extends JY_RZRQ_YZZZBaseActivity {
	protected String ZZje;
	protected Button btn_ok;
	protected Button btn_select;
	protected EditText bankMM;
	protected EditText zjMM;
	protected Button btn_select_zjzh;
	/**
	 * Both listeners are built when the field is initialised and bound to this activity; each
	 * handles one of the two chained requests.
	 */
	protected YHYElistener YHYEListener = new YHYElistener(this);
	protected YZZZXXlistener YZZZXXListener = new YZZZXXlistener(this);
	/**
	 * Both flags are recomputed from BankMgr whenever select changes; they decide row visibility,
	 * whether the field is checked for emptiness, and whether its text or null is sent.
	 */
	public boolean isneedBankMM, isneedZJMM;
	protected ScrollView vertical_scroll;

	public JY_RZRQ_YHYEActivity() {
		super();
		modeID = KActivityMgr.JY_RZRQ_YZZZ_YHYE;
	}

	/**
	 * select indexes BankMgr's RZRQ bank list, starting at the first bank; selectbz indexes the
	 * money type codes and is only read here, so index 0 is always sent.
	 */
	int select = 0;
	int selectbz = 0;

	@Override
	protected int getLayoutId() {
		return R.layout.jy_rzrq_yhye;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tb_title.setText("银行余额");
		if (btn_title_right != null) {
			btn_title_right.setText(Res.getString(R.string.btn_trade_exit));
		}
	}

	private LinearLayout layout_bankMM;
	private LinearLayout layout_zjMM;

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		// The inherited btn_yhye tab is marked selected only when RZRQ_DKHDYH_MODE is 0.
		if (SysConfigs.RZRQ_DKHDYH_MODE == 0) {
			btn_yhye.setSelected(true);
		}
		vertical_scroll = (ScrollView) findViewById(R.id.vertical_scroll);

		ButtonClickListener buttonlistener = new ButtonClickListener();
		btn_select = (Button) findViewById(R.id.btn_select);
		btn_select.setOnClickListener(buttonlistener);
		btn_select.setText(BankMgr.getRZRQBankName(select));
		btn_select.setTextColor(Color.BLACK);
		btn_select_zjzh = (Button) findViewById(R.id.btn_select_zjzh);
		btn_select_zjzh.setOnClickListener(buttonlistener);
		// Trade account index 2 is used across this screen for the margin fund account and its
		// password.
		btn_select_zjzh.setText(TradeUserMgr.getTradeAccount(2));
		btn_select_zjzh.setTextColor(Color.BLACK);

		bankMM = (EditText) findViewById(R.id.jy_yzzz_yzz_bankMM);

		// Visibility is computed once for the initial select of 0, so the rows match the first
		// bank before any choice is made.
		isneedBankMM = BankMgr.isRZRQNeedYHYEBankPwd(select);
		layout_bankMM = (LinearLayout) findViewById(R.id.layout_bankMM);
		if (!isneedBankMM) {
			layout_bankMM.setVisibility(View.GONE);
		} else {
			layout_bankMM.setVisibility(View.VISIBLE);
		}

		zjMM = (EditText) findViewById(R.id.jy_yzzz_yzz_zjMM);
		// Only the fund password field has a watcher; typing in it refreshes the RZRQ trade time,
		// while typing in the bank password field does not.
		zjMM.addTextChangedListener(new EditTextListener());

		isneedZJMM = BankMgr.isRZRQNeedYHYEcountPwd(select);
		layout_zjMM = (LinearLayout) findViewById(R.id.layout_zjMM);
		if (!isneedZJMM) {
			layout_zjMM.setVisibility(View.GONE);
		} else {
			layout_zjMM.setVisibility(View.VISIBLE);
		}
		btn_ok = (Button) findViewById(R.id.btn_ok);
		btn_ok.setOnClickListener(buttonlistener);

		clearDatas();
	}

	// 请求银行余额
	private void reqYhyy() {
		showNetReqDialog("正在提交请求...", this);
		// A password the chosen bank does not need goes out as null rather than an empty string,
		// and the index-2 account is passed both as the fund account and again near the end.
		JYReq.reqCXYHYE(
				/* zjzh 资金帐号 */TradeUserMgr
						.getTradeAccount(2),
				BankMgr.getRZRQMoneyTypeCode(selectbz),
				isneedZJMM ? zjMM.getText().toString() : null,
				/* yhdm 银行代码 */BankMgr.getRZRQBankCode(select),
				isneedBankMM ? bankMM.getText().toString()
						: null, TradeUserMgr.getRZRQDeptCode(), TradeAccounts
						.getNickInfo(), TradeUserMgr
						.getTradePwd(2), TradeUserMgr
						.getTradeAccount(2),
				YHYEListener, "jy_yhye");
	}

	/**
	 * Picking an item updates select, both password flags and the password rows at once. The
	 * "确定" button shows or hides the password rows again when it closes the dialog.
	 */
	private void selDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("银行名称").setSingleChoiceItems(
				BankMgr.getRZRQBankName(), select,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Picking an item refreshes the general trade time, not the RZRQ one used
						// by the password watcher.
						Configs.updateLastTradeTime();// 刷新交易时间
						select = which;
						btn_select.setText(BankMgr.getRZRQBankName(select));
						isneedBankMM = BankMgr.isRZRQNeedYHYEBankPwd(select);
						isneedZJMM = BankMgr.isRZRQNeedYHYEcountPwd(select);
						layout_bankMM.setVisibility(isneedBankMM ? View.VISIBLE : View.GONE);
						layout_zjMM.setVisibility(isneedZJMM ? View.VISIBLE : View.GONE);
					}
				}).setNegativeButton("确定",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						if (!isneedBankMM) {
							layout_bankMM.setVisibility(View.GONE);
						} else {
							layout_bankMM.setVisibility(View.VISIBLE);
						}
						if (!isneedZJMM) {
							layout_zjMM.setVisibility(View.GONE);
						} else {
							layout_zjMM.setVisibility(View.VISIBLE);
						}
					}
				});
		builder.create().show();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Passwords are wiped whenever the screen comes back to the foreground, so nothing typed
		// survives leaving it, and the title is redrawn.
		if (bankMM != null) {
			bankMM.setText("");
		}
		if (zjMM != null) {
			zjMM.setText("");
		}
		onInitTitle();
	}

	/**
	 * 密码输入监听，输入时刷新交易时间
	 */
	private class EditTextListener implements TextWatcher {

		@Override
		public void afterTextChanged(Editable s) {
			Configs.updateRZRQLastTradeTime();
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

	/*
	 * 按钮点击监听
	 */
	class ButtonClickListener implements android.view.View.OnClickListener {
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			Configs.updateLastTradeTime();// 刷新交易时间
			// Both buttons share one listener, so the view id picks the action; any other id only
			// refreshes the trade time.
			switch (v.getId()) {
			case R.id.btn_select:
				selDialog();
				break;
			case R.id.btn_ok:
				// The bank password is checked before the fund password, and text made only of
				// whitespace counts as empty. Only the first missing field is reported and no
				// request is sent; for example, a bank needing both with both blank shows only the
				// bank password error.
				if (isneedBankMM
						&& (StringUtils.isEmpty(bankMM.getText().toString()
								.trim()))) {
					bankMM.setFocusable(true);
					SysInfo.showMessage(JY_RZRQ_YHYEActivity.this,
							Res.getString(R.string.err_yzzz_bankmm));
				} else if (isneedZJMM
						&& (StringUtils.isEmpty(zjMM.getText().toString()
								.trim()))) {
					zjMM.setFocusable(true);
					SysInfo.showMessage(JY_RZRQ_YHYEActivity.this,
							Res.getString(R.string.err_yzzz_zjmm));
				} else {
					reqYhyy();
				}
				break;
			default:
				break;
			}
			NBSEventTraceEngine.onClickEventExit();
		}
	}

	public void YYZZreq(String htxh) {
		Logger.getLogger().i("kakaka", "yyzz");
		// The serial from the balance response is passed as htxh, together with the same index-2
		// account and password used for the first request.
		JYReq.reqYZZZCX("Z",
				/* zjzh 资金帐号 */TradeUserMgr
						.getTradeAccount(2), htxh, "0",
				TradeUserMgr.getRZRQDeptCode(),
				TradeUserMgr.getRZRQCusomerNo(),
				TradeUserMgr.getTradePwd(2),
				YZZZXXListener, "jy_yzzzcx");
	}

	// 清除相关数据
	private void clearDatas() {
		// Called once during view setup and again on every failed response, so a retry always
		// starts with empty password fields.
		bankMM.setText("");
		zjMM.setText("");
	}

	// ==========================收包==============================
	private class YHYElistener extends UINetReceiveListener {
		public YHYElistener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			// The progress dialog is hidden before the follow-up query starts, because YYZZreq
			// does not open a dialog of its own.
			JYCXYHYEProtocol jy_yhyecx = (JYCXYHYEProtocol) ptl;
			String cqklsh = jy_yhyecx.resp_cqklsh;
			String resp_zjbckys = jy_yhyecx.resp_zjbckys;

			hideNetReqDialog();
			YYZZreq(cqklsh);
		}

		@Override
		protected void onServerError(NetMsg msg) {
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

	private class YZZZXXlistener extends UINetReceiveListener {
		public YZZZXXlistener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			JYYZZZCXProtocol yzzzcx = (JYYZZZCXProtocol) ptl;
			// A row count of zero ends the flow with a no-result message and no dialog.
			int num = yzzzcx.resp_wNum;
			if (num == 0) {
				hideNetReqDialog();
				SysInfo.showMessage(JY_RZRQ_YHYEActivity.this,
						Res.getString(R.string.err_noresult));
				return;
			}
			// "查看结果" stores the transfer query mode in ViewParams.bundle under "GO" and opens that
			// screen; "确定" only closes the dialog.
			DialogMgr.showConfirmDialogYesNo(JY_RZRQ_YHYEActivity.this,
					"温馨提示", "余额查询请求已发送，请到转账查中查询相应结果", "查看结果",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							ViewParams.bundle.putInt("GO", KActivityMgr.JY_RZRQ_YZZZ_ZZCX);
							goTo(KActivityMgr.JY_RZRQ_YZZZ_ZZCX, null, -1, false);
						}
					}, "确定", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});

			// The progress dialog is hidden after the confirm dialog has been shown.
			hideNetReqDialog();
		}

		@Override
		protected void onServerError(NetMsg msg) {
			// The failure handlers here mirror those of YHYElistener: clear the passwords, hide
			// the dialog, then defer to UINetReceiveListener.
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
}
