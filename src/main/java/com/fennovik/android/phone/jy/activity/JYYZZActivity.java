/*
 * Runs the bank-to-securities transfer screen: the user picks a bank, enters an amount and, only
 * where the chosen bank requires them, a bank password and a fund password. The `select` index is
 * shared state; the bank dialog updates it, and the `isneed*` flags and field visibility follow
 * the bank it points to. Pressing OK validates the inputs, then shows a confirmation dialog, and
 * only that dialog's confirm button calls reqYZZ. YHZZlistener handles the reply. The inputs are
 * cleared on resume, after either button of the result dialog, and on every error callback.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.Configs;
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

/**
 * 银证转账
 */
public class JYYZZActivity extends JYYZZZBaseActivity {
	private Button btn_select;

	private int dataLen = 19;

	private String[][] bankData = new String[0][dataLen];

	private EditText bankMM;
	private EditText zjMM;
	private EditText aMount;

	public boolean isneedZJMM;
	public boolean isneedBankMM;
	private Button btn_ok;
	public String ZZje;
	private YHZZlistener YHZZListener = new YHZZlistener(this);
	/** 当前选中的银行下标 */
	int select = 0;

	public JYYZZActivity() {
		super();
		// Uses the same mode id that the base class's bank-to-securities navigation button opens.
		modeID = KActivityMgr.BANK_YH2ZQ;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.jyyzz;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		// Runs after super.onInitTitle, so when the mode resource is "1" this replaces the title
		// text the base class just set, including any arrow marker.
		if (Res.getString(R.string.jy_yzzz_mode).equals("1")) {
			titleName = "银行转证券";
			tb_title.setText(titleName);
		}
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		// btn_yzz exists only after super.onInitContentView has wired the navigation, so this line
		// must stay after that call.
		btn_yzz.setSelected(true);

		ButtonClickListener buttonlistener = new ButtonClickListener();
		btn_select = (Button) findViewById(R.id.btn_select);
		btn_select.setOnClickListener(buttonlistener);
		// The screen starts on bank index 0, and the password fields below are shown or hidden to
		// match that bank.
		btn_select.setText(BankMgr.getBankName(select));
		btn_select.setTextColor(Color.BLACK);

		bankMM = (EditText) findViewById(R.id.jy_yzzz_yzz_bankMM);
		isneedBankMM = BankMgr.isNeedInBankPwd(select);
		if (!isneedBankMM) {
			bankMM.setVisibility(View.GONE);
		}
		zjMM = (EditText) findViewById(R.id.jy_yzzz_yzz_zjMM);
		isneedZJMM = BankMgr.isNeedInAccountPwd(select);
		if (!isneedZJMM) {
			zjMM.setVisibility(View.GONE);
		}
		aMount = (EditText) findViewById(R.id.jy_yzzz_yzz_zzje);
		// The amount field's id matches no case in ButtonClickListener, so a tap on it only
		// refreshes the last trade time.
		aMount.setOnClickListener(buttonlistener);
		aMount.setOnEditorActionListener(new OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					hideKeybroad(aMount);
				}
				// Returning false leaves the editor's default handling of the action in place
				// after the keyboard is hidden.
				return false;
			}
		});

		btn_ok = (Button) findViewById(R.id.btn_ok);
		btn_ok.setOnClickListener(buttonlistener);
		// clearDatas touches all three EditTexts, so it must run after they are all looked up.
		clearDatas();
	}

	private void reqYZZ() {
		showNetReqDialog("正在提交请求...", this);
		// The amount text is kept in ZZje so the later success dialog can show it.
		ZZje = aMount.getText().toString();
		// Sends the trade account at index 1, plus the selected bank's currency code and bank
		// code. Each password is sent only when the bank needs it, and null is sent otherwise. The
		// reply goes to YHZZListener.
		JYReq.reqYZZJHB(TradeUserMgr.getTradeAccount(1),
				BankMgr.getMoneyTypeCode(select),
				isneedZJMM ? zjMM.getText().toString() : null,
				BankMgr.getBankCode(select),
				isneedBankMM ? bankMM.getText().toString() : null, "1",
				ZZje, null, null, null, null, null, YHZZListener,"jy_jyyzz");
	}

	private void selDialog() {
		// The single-choice list opens on the current `select`. Tapping an item applies the new
		// bank at once, and the "确定" button only closes the dialog.
		Builder builder = new AlertDialog.Builder(this)
				.setTitle("银行名称")
				.setSingleChoiceItems(BankMgr.getBankName(), select,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								Configs.updateLastTradeTime();
								select = which;
								btn_select.setText(BankMgr.getBankName(select));
								isneedBankMM = BankMgr.isNeedInBankPwd(select);
								bankMM.setVisibility(isneedBankMM ? View.VISIBLE : View.GONE);
								isneedZJMM = BankMgr.isNeedInAccountPwd(select);
								zjMM.setVisibility(isneedZJMM ? View.VISIBLE : View.GONE);
							}
						}).setNegativeButton("确定", null);
		builder.create().show();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The null checks skip clearing any field that has not been looked up yet.
		if(aMount != null)
			aMount.setText("");
		if(bankMM != null)
			bankMM.setText("");
		if(zjMM != null)
			zjMM.setText("");
		// Re-runs the title setup on every resume, so the mode-dependent title is applied again.
		onInitTitle();
	}

	/** 输入数据可以提交的情况下所做的确认动作 */
	private void dialog() {
		// The message uses the current bank name and the raw amount text. Only the positive button
		// submits the request.
		Builder builder = new AlertDialog.Builder(this)
				.setTitle("银行转证券确认")
				.setMessage(
						"转账方式：银行转证券（转入）\n转账银行："
								+ BankMgr.getBankName(select) + "\n转账金额："
								+ aMount.getText().toString() + "元\n您确认以上操作!")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Configs.updateLastTradeTime();
						reqYZZ();
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Configs.updateLastTradeTime();
						dialog.dismiss();
					}
				});
		builder.create().show();
	}

	class ButtonClickListener implements View.OnClickListener {
		public void onClick(View view) {
			NBSEventTraceEngine.onClickEventEnter(view, this);
			Configs.updateLastTradeTime();
			// Checks run in order: bank password, then fund password, then amount. The first
			// failure shows its message, and no dialog opens. The amount check rejects only empty
			// text or exactly "0", so "0.00" or "00" passes it.
			switch (view.getId()) {
			case R.id.btn_select:
				selDialog();
				break;
			case R.id.btn_ok:
				if (isneedBankMM
						&& StringUtils.isEmpty(bankMM.getText().toString()
								.trim())) {
					bankMM.setFocusable(true);
					SysInfo.showMessage(JYYZZActivity.this,
							Res.getString(R.string.err_yzzz_bankmm));
				} else if (isneedZJMM
						&& StringUtils.isEmpty(zjMM.getText().toString().trim())) {
					zjMM.setFocusable(true);
					SysInfo.showMessage(JYYZZActivity.this,
							Res.getString(R.string.err_yzzz_zjmm));
				} else if (StringUtils.isEmpty(aMount.getText().toString()
						.trim())
						|| "0".equals(aMount.getText().toString().trim())) {
					aMount.setFocusable(true);
					SysInfo.showMessage(JYYZZActivity.this,
							Res.getString(R.string.err_yzzz_amount));
				} else {
					dialog();
				}
				break;
			default:
				break;
			}
			NBSEventTraceEngine.onClickEventExit();
		}
	}

	/** 网络链接类 */
	private class YHZZlistener extends UINetReceiveListener {
		public YHZZlistener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			// The cast relies on this listener receiving the reply to the request sent in reqYZZ.
			JYYZZJHBProtocol jy_yzzzyhcx = (JYYZZJHBProtocol) ptl;
			String cqklsh = jy_yzzzyhcx.resp_cqklsh;
			String resp_zjbckys = jy_yzzzyhcx.resp_zjbckys;
			// The progress dialog is hidden before the result dialog appears; the result shows the
			// returned serial number cqklsh.
			hideNetReqDialog();
			Builder builder = new AlertDialog.Builder(JYYZZActivity.this)
					.setMessage("您的申请已提交，流水号是：" + cqklsh)
					.setTitle("银行转证券确认")
					.setPositiveButton("转账查询",new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,int which) {
									Configs.updateLastTradeTime();
									// Opens the transfer query screen and then clears the inputs,
									// so returning here shows empty fields.
									goTo(KActivityMgr.BANK_ZZCX, null, -1, false);
									clearDatas();
								}
					}).setNegativeButton("完成",new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,int which) {
									Configs.updateLastTradeTime();
									clearDatas();
									dialog.dismiss();
								}
					});
			builder.create().show();
		}

		@Override
		protected void onServerError(NetMsg msg) {
			// Each error callback clears the inputs and hides the progress dialog before passing
			// the message to the base handler.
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
		 * Shows the amount stored in ZZje by the last reqYZZ call. Its buttons behave like those
		 * of the onSuccess dialog.
		 */
		public void Successdialog() {
			Builder builder = new AlertDialog.Builder(JYYZZActivity.this)
					.setMessage("成功转账:" + ZZje + "元")
					.setTitle("银行转证券确认")
					.setPositiveButton("转账查询",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									Configs.updateLastTradeTime();
									goTo(KActivityMgr.BANK_ZZCX, null, -1, false);
									clearDatas();
								}
							}).setNegativeButton("完成", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							Configs.updateLastTradeTime();
							clearDatas();
							dialog.dismiss();
						}
					});
			builder.create().show();
		}
	}

	/**
	 * Empties all three input fields. The fields must be assigned first, because no null checks
	 * are made here.
	 */
	private void clearDatas(){
		bankMM.setText("");
		zjMM.setText("");
		aMount.setText("");
	}

}
