/*
 * Runs a two-stage form for moving fund holdings: typing a six-character code sends a query whose
 * first record fills the name and edt_wtsx fields. Confirm checks the inputs, then steps through
 * two dialogs driven by the shared dialogue listener and dialogueTag. Accepting the second dialog
 * submits an order built from the stored query response and the share amount. One network listener
 * handles both replies, routing them by the flag strings FUND_KSZTG and FUND_CONFIRMKSZTG.
 * onResume resets the form and may prefill the code from ViewParams.bundle, which starts the query
 * through the text watcher.
 */
package com.fennovik.android.phone.jj.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.TradeAccounts;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JJReq;
import com.fennovik.android.phone.utils.EditTextViewListener;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jj.JJFECXProtocol;
import com.fennovik.common.protocol.jj.JJKSZTGProtocol;
import com.fennovik.common.protocol.service.ANetReceiveListener;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.ValidateUtil;

import custom.android.utils.SysInfo;

public class FundKSZTGActivity extends FundBaseActivity {
	private EditText codeText, edt_mc, edt_wtsx, edt_wtfe;
	private Button btn_confirm, btn_outSide, btn_reset;
	private JJFECXProtocol requestPtl;
	private JJKSZTGProtocol jjztgPtl;
	private String fundCode;
	/**
	 * Set true only by a query reply with at least one record; a failed status clears it, and so
	 * does every resume.
	 */
	private boolean isSuccess = false;
	private FundKSZTGNetListener listener = new FundKSZTGNetListener(this);
	private boolean flage = false;
	/**
	 * Set once the code field holds one character, so that emptying it clears the form once; calls
	 * that empty the field elsewhere do not repeat the clear.
	 */
	private boolean isShuRu = false;

	public FundKSZTGActivity() {
		modeID = KActivityMgr.FUND_TRANSFER_HOSTING;
		super.setBottomNavBarVisible(false);
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tv_title.setText("场外转场内");
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fund_ksztg;
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		codeText = (EditText) findViewById(R.id.edt_ksztg_code);
		edt_mc = (EditText) findViewById(R.id.edt_ksztg_name);
		edt_wtsx = (EditText) findViewById(R.id.edt_ksztg_wtsx);
		edt_wtfe = (EditText) findViewById(R.id.edt_ksztg_wtfe);
		edt_wtfe.addTextChangedListener(new EditTextViewListener(3));
		btn_reset = (Button) findViewById(R.id.btn_reset);
		BtnOnclickListener btnOnclickListener = new BtnOnclickListener();
		btn_reset.setOnClickListener(btnOnclickListener);
		btn_confirm = (Button) findViewById(R.id.btn_ksztg_confirm);
		btn_confirm.setOnClickListener(btnOnclickListener);
		btn_outSide = (Button)findViewById(R.id.btn_outSide);
		btn_outSide.setOnClickListener(btnOnclickListener);
		codeText.addTextChangedListener(new EditTextListener());
	}

	@Override
	public void goBack() {
		super.goBack();
	}

	/**
	 * Uses the trade account and password at index 1; the reply arrives on listener tagged
	 * FUND_KSZTG, and the progress dialog is hidden by the listener.
	 */
	private void req() {
		showNetReqDialog(this);
		JJReq.jj_queryKSZTG(TradeUserMgr.getTradeAccount(1), fundCode, "0",
				TradeUserMgr.getTradePwd(1), "1", "2", "", listener, FUND_KSZTG);
	}

	/**
	 * Only the first record is shown, and only when the name array and its first entry are
	 * non-null.
	 */
	private void setText(JJFECXProtocol ptl) {
		if (ptl.resp_jjmc_s != null && ptl.resp_jjmc_s[0] != null) {
			edt_mc.setText(ptl.resp_jjmc_s[0]);
			edt_wtsx.setText(ptl.resp_gfkys_s[0]);
		}
	}

	/**
	 * Blanking codeText fires EditTextListener again with an empty string; isShuRu decides whether
	 * that runs clear() a second time.
	 */
	private void clear() {
		codeText.setText("");
		edt_mc.setText("");
		edt_wtfe.setText("");
		edt_wtsx.setText("");
	}

	@Override
	protected void onResume() {
		// The form is reset before the bundle is read. A six-character code written to codeText
		// makes the watcher send the query at once. The key is then blanked so a later resume does
		// not reuse it.
		clear();
		fundCode = "";
		isSuccess = false;
		fundCode = ViewParams.bundle.getString("JJ_FECX");
		if (fundCode != null && !fundCode.equals("")) {
			codeText.setText(fundCode);
			ViewParams.bundle.putString("JJ_FECX", "");
		} else {
			// getString gives null when the key is absent, so fundCode is normalised to an empty
			// string.
			fundCode = "";
		}
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	public class BtnOnclickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			if (v == btn_confirm) {
				Configs.updateLastTradeTime();
				hideKeybroad(edt_wtfe);
				if (fundCode.equals("")) {
					SysInfo.showMessage(FundKSZTGActivity.this, "请输入基金代码！");
					return;
				} else if (fundCode.toString().length() < 6) {
					SysInfo.showMessage(FundKSZTGActivity.this, "请输入正确的基金代码！");
					return;
				} else if (edt_wtfe.getText().toString().equals("")) {
					SysInfo.showMessage(FundKSZTGActivity.this, "请输入委托份额！");
					return;
				} else if (isSuccess) {
					// Tells the dialog listener that this button press belongs to the first step.
					dialogueTag = 1;
					FundKSZTGActivity.this.showDialog("基金跨市场转托管风险揭示书", requestPtl.resp_fxtsxx, "确定", "取消",
							dialogue, dialogue);
				} else
					SysInfo.showMessage(FundKSZTGActivity.this, "获得基金信息错误！");
			} else if (v == btn_outSide) {
				Bundle bundle = new Bundle();
				bundle.putString("className", FundKSZTGActivity.class.getSimpleName());
				FundKSZTGActivity.this.goTo(KActivityMgr.FUNDS_CHAXUN_FE, bundle, -1, false);
			} else if (v == btn_reset) {
				clear();
				Configs.updateLastTradeTime();
			}

		}

	}

	private class EditTextListener implements TextWatcher {

		@Override
		public void afterTextChanged(Editable s) {
			Configs.updateLastTradeTime();
			// fundCode is set before filtering; s.delete fires this method again with the shorter
			// text, which resets fundCode, so the return stops work on the stale value.
			fundCode = s.toString();
			// strip a trailing special character
			if (s.length() > 0) {
				int pos = s.length() - 1;
				char c = s.charAt(pos);
				boolean isSpecial = ValidateUtil.isSpecial(c);
				if (isSpecial) {
					s.delete(pos, pos + 1);
					return;
				}
			}
			// For example, typing the sixth character queries. A seventh character is deleted,
			// which re-enters with six characters and queries again.
			if (fundCode.length() == 6) {
				hideKeybroad(codeText);
				req();
			} else if (fundCode.length() > 6) {
				s.delete(fundCode.length() - 1, fundCode.length());
			} else if (fundCode.length() == 1) {
				isShuRu = true;
			} else if (fundCode.length() == 0 && isShuRu) {
				isShuRu = false;
				clear();
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

	}

	private class FundKSZTGNetListener extends UINetReceiveListener {

		public FundKSZTGNetListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			// Replies are routed by the flag handed to JJReq with each request.
			if (ptl.getFlag() == FUND_KSZTG) {
				requestPtl = (JJFECXProtocol) ptl;
				if (requestPtl.resp_Num == 0) {
					DialogMgr.showDialog(activity, "温馨提示", "没有此基金数据", "确定", null, null, null);
					clear();
				} else {
					setText(requestPtl);
					isSuccess = true;
					hideNetReqDialog();
				}
			} else if (ptl.getFlag() == FUND_CONFIRMKSZTG) {
				// Shows the server message from resp_Xx and clears the form. flage is never reset
				// afterwards, so it stays true for the rest of the activity's life.
				jjztgPtl = (JJKSZTGProtocol) ptl;
				String sxx = jjztgPtl.resp_Xx;
				hideNetReqDialog();
				DialogMgr.showDialog(activity, "温馨提示", sxx, "确定", null, null, null);
				flage = true;
				hideNetReqDialog();
				clear();
			}

		}

		@Override
		protected void onShowStatus(int status, NetMsg msg) {
			super.onShowStatus(status, msg);
			// Any non-success status drops the earlier query result and empties the form; the
			// progress dialog is hidden in every case.
			if (status != ANetReceiveListener.SUCCESS) {
				isSuccess = false;
				clear();
			}
			hideNetReqDialog();
		}

	}

	private final String FUND_KSZTG = "fund_ksztg";
	private int dialogueTag = 0;
	/**
	 * These values equal DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE.
	 */
	private final int ALERT_TRUE = -1, ALERT_FALSE = -2;

	// step 1: risk disclosure, step 2: order confirmation and submit
	DialogInterface.OnClickListener dialogue = new DialogInterface.OnClickListener() {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			// If the first dialog is cancelled, dialogueTag stays 1. Accepting it moves the tag to
			// 2 and opens the summary dialog, which uses this same listener.
			if (dialogueTag == 1) {
				if (which == ALERT_TRUE) {
					dialogueTag = 2;
					// The share amount is read from the field when the dialog is built; the other
					// values come from the first record of the query reply.
					String name = requestPtl.resp_jjmc_s[0];
					String code = requestPtl.resp_jjdm_s[0];
					String amount = edt_wtfe.getText().toString();
					String account = requestPtl.resp_tadm_s[0];
					FundKSZTGActivity.this.showDialog("委托确认", "基金名称：" + name + "\n基金代码：" + code
							+ "\n委托数量：" + amount + "\n基金账号：" + account + "\n\n提示：场外基金持仓不一定都能转入场内，请详细查询业务规则。",
							"确定", "取消", dialogue, dialogue);
				}
			} else if (dialogueTag == 2) {
				if (which == ALERT_TRUE) {
					Configs.updateLastTradeTime();
					showNetReqDialog("委托确认中...", FundKSZTGActivity.this);
					// The account and password at index 1 and the department code come from
					// TradeUserMgr, and wldz comes from TradeAccounts. Sffs is sent empty, and the
					// reply returns tagged FUND_CONFIRMKSZTG.
					String khbs = TradeUserMgr.getTradeAccount(1);
					String Yybdm = TradeUserMgr.getDeptCode();
					String jymm = TradeUserMgr.getTradePwd(1);
					String Jjzh = requestPtl.resp_tadm_s[0];
					String Jyzh = requestPtl.resp_jyzh_s[0];
					String jjdm = requestPtl.resp_jjdm_s[0];
					String Sffs = "";
					String Wtsl = edt_wtfe.getText().toString();
					String wldz = TradeAccounts.getNickInfo();
					JJReq.jj_confirmKSZTG(khbs, Yybdm, jymm, Jjzh, Jyzh, jjdm, Sffs, Wtsl, wldz, listener,
							FUND_CONFIRMKSZTG);

				} else if (which == ALERT_FALSE) {
					// Cancelling refreshes the trade time only until a submission has succeeded.
					if (!flage) {
						Configs.updateLastTradeTime();
					}

				}
			}

		}
	};
	private final String FUND_CONFIRMKSZTG = "fund_confirmKSZTG";

}
