/*
 * Runs the fund subscription screen: typing a six-character fund code queries that fund's details,
 * and the details then let the user submit a subscription amount. req sends the query, and
 * FundRGNetListener fills the name, net value and available-funds fields, keeps the response in
 * mmptl and sets isSuccess. The submit button checks the inputs, builds the data array with
 * setRGInfo, asks for confirmation and sends fund_rg_sg. The reply goes to FundRGListener: an
 * accepted status clears the form, and any other status opens a risk prompt whose continue button
 * resends the same data through reReq. fundCode, mmptl, isSuccess, data and sgqr are the state
 * these steps share.
 */
package com.fennovik.android.phone.jj.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JJReq;
import com.fennovik.android.phone.utils.EditTextViewListener;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jj.JJMMXXCXProtocol;
import com.fennovik.common.protocol.jj.JJSGProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.ValidateUtil;
import com.fennovik.commons.log.Logger;

import custom.android.utils.SysInfo;

/**
 * 功能：基金认购模块
 */
public class FundRGActivity extends FundBaseActivity {
	/**
	 * Mirrors the code field through EditTextListener; onResume sets it to the bundle value or to
	 * "", so the equals checks in the submit handler never see null after the screen resumes.
	 */
	private String fundCode;
	private EditText codeText, edt_rgmc, edt_rgjz, edt_kyzj, edt_rgje;
	/**
	 * True only while the latest fund-info query has succeeded; onResume and every query error
	 * callback set it back to false.
	 */
	private boolean isSuccess = false;
	/**
	 * Snapshot from setRGInfo taken at confirmation time; reReq reads it again, so a resend after
	 * the risk prompt uses the same code, amount and index-7 value as the first submit.
	 */
	String[] data;
	private boolean flage = false;
	private JJMMXXCXProtocol mmptl;
	private JJSGProtocol sgqr;
	private FundRGNetListener listener = new FundRGNetListener(this);
	private FundRGListener rg_listener = new FundRGListener(this);
	/**
	 * Set once the code field has held exactly one character, so that emptying the field
	 * afterwards clears the form once and not on every empty edit.
	 */
	private boolean isShuRu = false;
	private Button btn_reset, btn_rg;

	public FundRGActivity() {
		modeID = KActivityMgr.FUNDS_RENGOU;
		this.setBottomNavBarVisible(false);
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tv_title.setText("基金认购");
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fund_rg;
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		codeText = (EditText) findViewById(R.id.edt_jjdm);
		edt_rgmc = (EditText) findViewById(R.id.edt_jjmc);
		edt_rgjz = (EditText) findViewById(R.id.edt_jjjz);
		edt_kyzj = (EditText) findViewById(R.id.edt_kyzj);
		edt_rgje = (EditText) findViewById(R.id.edt_rgje);
		edt_rgje.addTextChangedListener(new EditTextViewListener(3));
		btn_reset = (Button) findViewById(R.id.btn_reset);
		btn_reset.setOnClickListener(new ReSetListener());
		btn_rg = (Button) findViewById(R.id.btn_rg);
		btn_rg.setOnClickListener(new BtnOnclickListener());
		codeText.addTextChangedListener(new EditTextListener());
	}

	@Override
	public void goBack() {
		super.goBack();
	}

	/**
	 * The progress dialog shown here is hidden by whichever FundRGNetListener callback handles the
	 * reply.
	 */
	private void req() {
		showNetReqDialog(this);
		JJReq.fund_mmxxcx(TradeUserMgr.getTradeAccount(1),
				fundCode, "0", TradeUserMgr.getTradePwd(1),
				"255", listener, "fund_rg", 2);
	}

	private void setText(AProtocol ptl) {
		JJMMXXCXProtocol mmptl = (JJMMXXCXProtocol) ptl;
		edt_rgmc.setText(mmptl.resp_jjmc);
		edt_rgjz.setText(mmptl.resp_jjjz);
		edt_kyzj.setText(mmptl.resp_sZJKYS);
	}

	private class ReSetListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			clear();
			Configs.updateLastTradeTime();
		}
	}

	/**
	 * Fills an eight-slot array: 0 label, 1 code, 2 name, 3 net value, 4 available funds (all from
	 * the query response), 5 the amount currently typed, 6 resp_tadm or "默认" when that is null or
	 * empty, 7 the constant "0", which later goes out as the fourth argument of fund_rg_sg.
	 */
	public String[] setRGInfo(AProtocol ptl) {
		final String info[] = new String[8];
		JJMMXXCXProtocol mmptl = (JJMMXXCXProtocol) ptl;
		info[0] = "基金认购";
		info[1] = mmptl.resp_jjdm;
		info[2] = mmptl.resp_jjmc;
		info[3] = mmptl.resp_jjjz;
		info[4] = mmptl.resp_sZJKYS;
		info[5] = edt_rgje.getText().toString();
		if (mmptl.resp_tadm != null && !mmptl.resp_tadm.equals(""))
			info[6] = mmptl.resp_tadm;
		else
			info[6] = "默认";
		info[7] = "0";
		return info;
	}

	private class CancelListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			clear();
			Configs.updateLastTradeTime();
		}
	}

	/**
	 * Clearing codeText fires EditTextListener with empty text; if isShuRu is set, that callback
	 * resets it and calls clear again, and the nested pass stops because isShuRu is already false.
	 */
	private void clear() {
		codeText.setText("");
		edt_rgmc.setText("");
		edt_rgjz.setText("");
		edt_kyzj.setText("");
		edt_rgje.setText("");
	}

	/**
	 * Handles the reply to a subscription submit, whether it comes from the confirmation dialog or
	 * from reReq.
	 */
	class FundRGListener extends UINetReceiveListener {
		public FundRGListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			sgqr = (JJSGProtocol) ptl;
			String sxx = sgqr.resp_sXX;
			String status = sgqr.resp_sSTATUS;
			// Status "0" or "200" counts as accepted; any other status goes to the risk prompt,
			// which shows resp_sXX from the stored sgqr.
			if ((status.equals("0") || status.equals("200"))) {
				hideNetReqDialog();
				clear();
				// 提交成功
				DialogMgr.showDialog(activity, "温馨提示", sxx, "确定", null,
						null, null);
				Logger.getLogger().d("Push", sxx);
			} else {
				hideNetReqDialog();
				flage = true;
				showFXInfo();
			}
		}

		@Override
		protected void onServerError(NetMsg msg) {
			super.onServerError(msg);
			// Every failure callback clears the whole form, so the user must type the code again
			// before retrying.
			clear();
			hideNetReqDialog();
		}

		@Override
		protected void onParseError(NetMsg msg) {
			super.onParseError(msg);
			clear();
			hideNetReqDialog();
		}

		@Override
		protected void onConnError(NetMsg msg) {
			super.onConnError(msg);
			clear();
			hideNetReqDialog();
		}

		@Override
		protected void onNetError(NetMsg msg) {
			super.onNetError(msg);
			clear();
			hideNetReqDialog();
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			super.onSentTimeout(msg);
			clear();
			hideNetReqDialog();
		}

	}

	/**
	 * Handles the fund-info query; mmptl saved here is what setRGInfo reads when the user
	 * confirms.
	 */
	private class FundRGNetListener extends UINetReceiveListener {
		public FundRGNetListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			mmptl = (JJMMXXCXProtocol) ptl;
			isSuccess = true;
			setText(mmptl);
			hideNetReqDialog();
		}

		@Override
		protected void onServerError(NetMsg msg) {
			super.onServerError(msg);
			isSuccess = false;
			hideNetReqDialog();
		}

		@Override
		protected void onParseError(NetMsg msg) {
			super.onParseError(msg);
			isSuccess = false;
			hideNetReqDialog();
		}

		@Override
		protected void onConnError(NetMsg msg) {
			super.onConnError(msg);
			isSuccess = false;
			hideNetReqDialog();
		}

		@Override
		protected void onNetError(NetMsg msg) {
			super.onNetError(msg);
			isSuccess = false;
			hideNetReqDialog();
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			super.onSentTimeout(msg);
			isSuccess = false;
			hideNetReqDialog();
		}

	}

	@Override
	protected void onResume() {
		// Clearing comes before the bundle code is applied; otherwise clear would wipe the code
		// that was just inserted.
		clear();
		isSuccess = false;
		fundCode = ViewParams.bundle.getString("JJ_FECX");
		if (fundCode != null && !fundCode.equals("")) {
			// Setting the text fires EditTextListener, so a six-character code passed in the
			// bundle starts the fund-info query immediately.
			codeText.setText(fundCode);
			// Emptying the bundle entry stops a later resume from filling in the same code again.
			ViewParams.bundle.putString("JJ_FECX", "");
		} else {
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
			Configs.updateLastTradeTime();
			hideKeybroad(edt_rgje);
			if (fundCode.equals("")) {
				SysInfo.showMessage(FundRGActivity.this, "请输入基金代码！");
				return;
			} else if (fundCode.toString().length() < 6) {
				SysInfo.showMessage(FundRGActivity.this, "请输入正确的基金代码！");
				return;
			} else if (edt_rgje.getText().toString().equals("")) {
				SysInfo.showMessage(FundRGActivity.this, "请输入认购金额！");
				return;
			} else if (isSuccess) {
				data = setRGInfo(mmptl);
				String name = data[2];
				String code = data[1];
				String netValue = data[3];
				String available = data[4];
				String amount = data[5];
				// Sends the code from data[1], data[7] and the amount from data[5], then clears
				// the amount field at once without waiting for the reply.
				DialogInterface.OnClickListener submitClickstener = new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						showNetReqDialog("正在基金认购中...",
								FundRGActivity.this);
						JJReq.fund_rg_sg(
								TradeUserMgr
										.getTradeAccount(1),
								data[1],
								TradeUserMgr.getTradePwd(1),
								data[7], "0", data[5], "JJRG", "", "", "0",
								"0", rg_listener, "fund_rg_sg");
						edt_rgje.setText("");
					}
				};
				// Cancelling leaves every field as it was, so the user can change the amount and
				// submit again.
				DialogInterface.OnClickListener cancelClickstener = new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				};
				showDialog(
						"委托确认",
						"基金名称：" + name + "\n" + "基金代码：" + code + "\n" + "基金净值："
								+ netValue + "\n" + "可用资金：" + available + "(元)"
								+ "\n" + "认购金额：" + amount + "(元)", "确定", "取消",
						submitClickstener, cancelClickstener);
			} else {
				SysInfo.showMessage(FundRGActivity.this, "获得基金信息错误！");
				return;
			}
		}
	}

	private class EditTextListener implements TextWatcher {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			Configs.updateLastTradeTime();
			fundCode = s.toString();
			// A special trailing character is deleted, and the deletion calls this method again
			// with the shorter text, so returning here avoids handling stale input. For example,
			// "00001#" is cut back to "00001".
			if (s.length() > 0) {
				int pos = s.length() - 1;
				char c = s.charAt(pos);
				boolean isSpecial = ValidateUtil.isSpecial(c);
				if (isSpecial) {
					s.delete(pos, pos + 1);
					return;
				}
			}
			// Exactly six characters starts the query. A seventh character is deleted, and that
			// deletion calls this method again with six characters, which sends the query again.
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
	}

	/**
	 * Differs from the submit in the confirmation dialog only in its tenth argument, which is "1"
	 * here instead of "0"; it needs data from an earlier confirmation.
	 */
	private void reReq() {
		showNetReqDialog(this);
		JJReq.fund_rg_sg(TradeUserMgr.getTradeAccount(1),
				data[1], TradeUserMgr.getTradePwd(1), data[7],
				"0", data[5], "JJRG", "", "", "1", "0", rg_listener,
				"fund_rg_sg");
	}

	private class ReRequestListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			reReq();
			Configs.updateLastTradeTime();
		}
	}

	/**
	 * Reads sgqr, so it must run only after FundRGListener has stored the reply.
	 */
	private void showFXInfo() {
		DialogMgr.showDialog(this, "风险提示", sgqr.resp_sXX, "继续购买", "放弃购买",
				reqListener, cancelListener);
		flage = false;
		Configs.updateLastTradeTime();
	}

	/**
	 * Created when the activity object is built, so both are ready before any submit reply can
	 * call showFXInfo.
	 */
	private ReRequestListener reqListener = new ReRequestListener();
	private CancelListener cancelListener = new CancelListener();

}
