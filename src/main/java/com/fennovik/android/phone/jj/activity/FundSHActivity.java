/*
 * Screen for redeeming fund shares. Typing a six-character fund code starts an info query, and its
 * reply fills four other fields. The submit button then checks the input, shows a confirmation
 * dialog and sends the redemption order. FundSHNetListener handles the info query and sets
 * isSuccess, which gates submission. FundSHListener handles the order reply and clears the form
 * whatever the outcome. onResume resets state and may prefill the code from the shared bundle,
 * which fires the text watcher and so the query.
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
import com.fennovik.common.protocol.jj.JJSHProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.ValidateUtil;

import custom.android.utils.SysInfo;

/** 基金赎回 */
public class FundSHActivity extends FundBaseActivity {
	private EditText codeText, edt_jjmc, edt_jjjz, edt_kyzj, edt_ksfe,
			edt_shfe;
	private Button btn_reset, btn_sh;
	private FundSHNetListener listener = new FundSHNetListener(this);
	private FundSHListener sh_listener = new FundSHListener(this);
	private JJMMXXCXProtocol mmptl;
	private JJSHProtocol shqr;
	private String fundCode;
	/**
	 * True after the last info query succeeded, so mmptl holds a reply. Query failures and
	 * onResume set it back to false, but editing the code does not.
	 */
	private boolean isSuccess = false;
	String[] data;
	/**
	 * Set once the code has one character. Besides the user's own edits, clear() empties codeText
	 * and re-enters the watcher, so the flag is reset before clear() is called: the nested
	 * empty-text call then sees false and stops instead of recursing.
	 */
	private boolean isShuRu = false;

	public FundSHActivity() {
		modeID = KActivityMgr.FUNDS_SHUHUI;
		setBottomNavBarVisible(false);
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tv_title.setText("基金赎回");
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		codeText = (EditText) findViewById(R.id.edt_jjdm);
		edt_jjmc = (EditText) findViewById(R.id.edt_jjmc);
		edt_jjjz = (EditText) findViewById(R.id.edt_jjjz);
		edt_kyzj = (EditText) findViewById(R.id.edt_kyzj);
		edt_ksfe = (EditText) findViewById(R.id.edt_ksfe);
		edt_shfe = (EditText) findViewById(R.id.edt_shfe);
		edt_shfe.addTextChangedListener(new EditTextViewListener(2));
		btn_reset = (Button) findViewById(R.id.btn_reset);
		btn_reset.setOnClickListener(new ReSetListener());
		btn_sh = (Button) findViewById(R.id.btn_sh);
		btn_sh.setOnClickListener(new BtnOnclickListener());
		codeText.addTextChangedListener(new EditTextListener());
	}

	/** 设置基金代码输入框监听 */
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
			// Each change to the code counts as trade activity.
			Configs.updateLastTradeTime();
			fundCode = s.toString();
			if (s.length() > 0) {// 过滤末尾输入的特殊字符
				int pos = s.length() - 1;
				char c = s.charAt(pos);
				boolean isSpecial = ValidateUtil.isSpecial(c);
				if (isSpecial) {
					s.delete(pos, pos + 1);
					// The delete re-enters this watcher, which handles the trimmed text.
					return;
				}
			}
			// Exactly six characters fires the query: typing "000001" calls req() once, when the
			// sixth character arrives.
			if (fundCode.length() == 6) {
				hideKeybroad(codeText);
				req();
			} else if (fundCode.length() > 6) {
				// A seventh character, for example from a paste, is trimmed. The delete re-enters
				// the watcher with six characters, which then runs the query.
				s.delete(fundCode.length() - 1, fundCode.length());
			} else if (fundCode.length() == 1) {
				isShuRu = true;
			} else if (fundCode.length() == 0) {
				if (isShuRu) {
					isShuRu = false;
					clear();
				}
			}
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fund_sh;
	}

	@Override
	public void goBack() {
		super.goBack();
	}

	/** 请求基金买卖信息 */
	private void req() {
		// Each FundSHNetListener callback hides this progress dialog again.
		showNetReqDialog(this);
		JJReq.fund_mmxxcx(TradeUserMgr.getTradeAccount(1),
				fundCode, "0",
				TradeUserMgr.getTradePwd(1), "140",
				listener, "fund_rg", 2);

	}

	/**
	 * Handles the reply to the redemption order. Success shows the resp_sSxx text from the reply
	 * in a dialog. Every failure path lets the base class handle the message, then empties the
	 * form and hides the progress dialog.
	 */
	class FundSHListener extends UINetReceiveListener {
		public FundSHListener(Activity activity) {
			super(activity);
		}

		protected void onSuccess(NetMsg msg, AProtocol ptl) {

			hideNetReqDialog();
			shqr = (JJSHProtocol) ptl;
			String sxx = shqr.resp_sSxx;
			DialogMgr.showDialog(activity, "温馨提示", sxx, "确定", null, null, null);
			clear();
		}

		@Override
		protected void onServerError(NetMsg msg) {
			super.onServerError(msg);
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

	/** 基金信息查询监听 */
	private class FundSHNetListener extends UINetReceiveListener {

		public FundSHNetListener(Activity activity) {
			super(activity);
		}

		protected void onSuccess(NetMsg msg, AProtocol ptl) {

			// Kept so that setSHInfo can read the reply later, when the user submits.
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

	/** 将基金信息放入界面 */
	private void setText(AProtocol ptl) {
		JJMMXXCXProtocol mmptl = (JJMMXXCXProtocol) ptl;
		edt_jjmc.setText(mmptl.resp_jjmc);
		edt_jjjz.setText(mmptl.resp_jjjz);
		edt_kyzj.setText(mmptl.resp_sZJKYS);
		edt_ksfe.setText(mmptl.resp_sGFKYS);
	}

	/** 设置基金申赎的数据对象 */
	public String[] setSHInfo(AProtocol ptl) {
		String[] info = new String[10];
		JJMMXXCXProtocol mmptl = (JJMMXXCXProtocol) ptl;
		info[0] = "基金赎回";
		info[1] = mmptl.resp_jjdm;
		info[2] = mmptl.resp_jjmc;
		info[3] = mmptl.resp_jjjz;
		info[4] = mmptl.resp_sZJKYS;
		if (mmptl.resp_sGFKYS != null && !mmptl.resp_sGFKYS.equals("")) {
			info[5] = mmptl.resp_sGFKYS;
		} else {
			info[5] = "0";
		}
		info[6] = edt_shfe.getText().toString();
		if (mmptl.resp_tadm != null && !mmptl.resp_tadm.equals("")) {
			info[7] = mmptl.resp_tadm;
		} else {
			info[7] = "默认";
		}
		info[8] = "0";
		info[9] = mmptl.resp_jjjz;
		return info;
	}

	/** 界面清空 */
	private void clear() {
		// Emptying codeText re-enters EditTextListener, which sets fundCode to empty. isSuccess
		// and mmptl are left as they are.
		codeText.setText("");
		edt_jjmc.setText("");
		edt_jjjz.setText("");
		edt_kyzj.setText("");
		edt_shfe.setText("");
		edt_ksfe.setText("");
	}

	/** 重置监听 */
	private class ReSetListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			clear();
			Configs.updateLastTradeTime();
		}

	}

	/** 确定监听 */
	public class BtnOnclickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			Configs.updateLastTradeTime();
			hideKeybroad(edt_shfe);
			if (fundCode.equals("")) {
				SysInfo.showMessage(FundSHActivity.this, "请输入基金代码！");

			} else if (fundCode.toString().length() < 6) {
				SysInfo.showMessage(FundSHActivity.this, "请输入正确的基金代码！");
			} else if (edt_shfe.getText().toString().equals("")) {
				SysInfo.showMessage(FundSHActivity.this, "请输入赎回份额！");
			} else {
				// Without a successful info query there is no reply to build the order from, so
				// only a message is shown.
				if (isSuccess) {
					data = setSHInfo(mmptl);
					String fundName = data[2];
					String fundCode = data[1];
					String fundNetValue = data[9];
					String availableShares = data[5];
					String redeemShares = data[6];
					// On confirm, sends the order with data[1] as the code, data[8] (the fixed
					// "0") and data[6] (the typed amount). Only the amount field is cleared here;
					// sh_listener clears the rest after the reply.
					DialogInterface.OnClickListener submitClickstener = new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							showNetReqDialog("正在基金委托中...", FundSHActivity.this);
							JJReq.fund_sh(TradeUserMgr
									.getTradeAccount(1),
									data[1], TradeUserMgr
											.getTradePwd(1),
									data[8], data[6], "0", "JJSH", "", "0",
									"1", "", "", sh_listener, "fund_sh");
							edt_shfe.setText("");
						}
					};

					DialogInterface.OnClickListener cancelClickstener = new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
						}
					};
					// The dialog text shows slots 2, 1, 9, 5 and 6, so the displayed net value
					// comes from slot 9.
					showDialog("委托确认",
							"基金名称：" + fundName + "\n基金代码：" + fundCode
									+ "\n基金净值：" + fundNetValue + "\n可赎份额："
									+ availableShares + "(份)" + "\n赎回份额："
									+ redeemShares + "(份)", "确定", "取消",
							submitClickstener, cancelClickstener);

				} else {
					SysInfo.showMessage(FundSHActivity.this, "获得基金信息错误！");
				}
				hideKeybroad(edt_shfe);
			}
		}
	}

	@Override
	protected void onResume() {
		// Resets the form and state first, so a code from an earlier visit is not reused.
		clear();
		fundCode = "";
		isSuccess = false;
		// A code handed over in the shared bundle under JJ_FECX wins over JJ_DQTZDM. The key is
		// then set to empty so the code is used only once. Setting codeText fires the watcher,
		// which runs the query when the code has six characters.
		if (ViewParams.bundle.getString("JJ_FECX") != null
				&& !ViewParams.bundle.getString("JJ_FECX").equals("")) {
			fundCode = ViewParams.bundle.getString("JJ_FECX");
			codeText.setText(fundCode);
			ViewParams.bundle.putString("JJ_FECX", "");
		} else if (ViewParams.bundle.getString("JJ_DQTZDM") != null
				&& !ViewParams.bundle.getString("JJ_DQTZDM").equals("")) {
			fundCode = ViewParams.bundle.getString("JJ_DQTZDM");
			codeText.setText(fundCode);
			ViewParams.bundle.putString("JJ_DQTZDM", "");
		} else {
			fundCode = "";
		}
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
}
