/*
 * Runs the money-market fund subscription screen: typing a fund code looks up that fund, and a
 * confirmed form submits the subscription. Each edit of the code field refreshes the shareholder
 * and exchange arrays and stores the text in fundCode. On exactly six characters, req() queries
 * the fund, and FundSGNetListener fills the name, funds and limit fields and sets isSuccess. The
 * subscribe button checks the inputs and isSuccess, then shows a confirmation dialog whose confirm
 * button sends the order. FundSGListener reports the result, and most outcomes of either request
 * reset the form.
 */
package com.fennovik.android.phone.jj.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.jy.activity.JYBaseActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JJReq;
import com.fennovik.android.phone.utils.EditTextViewListener;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jj.JJLOFProtocol;
import com.fennovik.common.protocol.jj.JJMMXXCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import custom.android.utils.SysInfo;

/**
 * @Title: 货币基金申购类
 */
public class HBFundSGActivity extends JYBaseActivity {

	private Spinner spinner_gddm;
	private EditText edt_kyzj;
	private EditText edt_jjmc;
	private EditText edt_sgfe;
	private EditText edt_sgsx;
	private EditText codeText;
	private Button btn_reset, btn_sg;
	/**
	 * Gates the subscribe button: true only after a fund query succeeds, and reset by query or
	 * order failures and on resume.
	 */
	private boolean isSuccess = false;
	private boolean flage = false;
	/**
	 * Result of the last successful fund query; setRGInfo reads the confirmed fund code and name
	 * from it.
	 */
	private JJMMXXCXProtocol mmptl;
	private FundSGNetListener listener;
	private FundSGListener sg_listener;
	/**
	 * Parallel to the spinner's shareholder entries and indexed by its selected position; reloaded
	 * from TradeUserMgr on every code edit, before any query uses them.
	 */
	private String[] stockholderCode;
	private String[] stockExchangeCode;
	String[] data;
	/**
	 * Null until the code field first changes, after which it mirrors the field's text.
	 */
	private String fundCode;

	{
		// Listeners are built once per activity, so every query and every order reports back
		// through these same two objects.
		listener = new FundSGNetListener(this);
		sg_listener = new FundSGListener(this);
	}

	public HBFundSGActivity() {
		modeID = KActivityMgr.FUNDS_LOF_SG;
		// The same resource flag also decides in onInitTitle whether the title gets a "▼" marker.
		if (Res.getInteger(R.dimen.isOutCCJJ) == 0) {
			setBottomNavBarVisible(true);
		} else {
			setBottomNavBarVisible(false);
		}
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		titleName = "货币基金申购";
		if (Res.getInteger(R.dimen.isOutCCJJ) == 0) {
			tb_title.setText(titleName + "▼");// 标题
		} else {
			tb_title.setText(titleName);
		}
	}

	protected int getLayoutId() {
		return R.layout.fund_hb_sg;
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();

		// Spinner positions line up with stockholderCode and stockExchangeCode, so the selection
		// picks both the account and the exchange sent in requests.
		spinner_gddm = (Spinner) findViewById(R.id.spinner_lof_shareholder);
		if (spinner_gddm != null) {
			ArrayAdapter<String> adapter_share = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item,
					TradeUserMgr.getStockHolderList());
			adapter_share
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spinner_gddm.setAdapter(adapter_share);
		}
		codeText = (EditText) findViewById(R.id.edit_lof_code);

		edt_jjmc = (EditText) findViewById(R.id.edit_lof_name);

		edt_kyzj = (EditText) findViewById(R.id.edit_lof_money);

		edt_sgsx = (EditText) findViewById(R.id.edit_lof_sg_shangxian);

		edt_sgfe = (EditText) findViewById(R.id.edit_lof_sg_fene);
		edt_sgfe.addTextChangedListener(new EditTextViewListener(2));

		btn_reset = (Button) findViewById(R.id.btn_reset);
		btn_reset.setOnClickListener(new ReSetListener());

		btn_sg = (Button) findViewById(R.id.btn_rg);
		btn_sg.setOnClickListener(new BtnOnclickListener());

		codeText.addTextChangedListener(new EditTextListener());
	}

	public void goBack() {
		super.goBack();
	}

	/**
	 * 查询所输入基金代码的申购信息
	 */
	private void req() {
		// Shows the progress dialog first; each FundSGNetListener callback hides it. The request
		// uses the spinner's current position, so the arrays must hold at least that many entries.
		showNetReqDialog(this);
		JJReq.fund_mmxxcxThree(TradeUserMgr.getTradeAccount(1), fundCode, "0",
				TradeUserMgr.getTradePwd(1), "606", TradeUserMgr.getDeptCode(),
				stockExchangeCode[spinner_gddm.getSelectedItemPosition()],
				stockholderCode[spinner_gddm.getSelectedItemPosition()], "S2",
				"", "", listener, "fund_rg", 3);
	}

	/**
	 * 返回确认申购信息
	 */
	public String[] setRGInfo(AProtocol ptl) {
		// Only indexes 0 to 4 are filled; the confirmation dialog and the order request read just
		// these.
		String[] info = new String[8];
		JJMMXXCXProtocol mmptl = (JJMMXXCXProtocol) ptl;
		info[0] = "基金申购";
		info[1] = mmptl.resp_jjdm;
		info[2] = mmptl.resp_jjmc;
		info[3] = edt_sgfe.getText().toString();
		// The holder code is read at click time, so changing the spinner after the query changes
		// the code shown and sent.
		info[4] = TradeUserMgr.getStockHolderCodeList()[spinner_gddm
				.getSelectedItemPosition()];
		return info;
	}

	/**
	 * 清空已输入的基金信息
	 */
	private void clearText() {
		// Setting codeText to "" fires EditTextListener, which turns fundCode into "", so the
		// button then stops at the missing-code check.
		spinner_gddm.setSelection(0);
		codeText.setText("");
		edt_jjmc.setText("");
		edt_kyzj.setText("");
		edt_sgsx.setText("");
		edt_sgfe.setText("");
	}

	/**
	 * 清空所有的页面元素
	 */
	private void clear() {
		spinner_gddm.setSelection(0);
		codeText.setText("");
		edt_jjmc.setText("");
		edt_kyzj.setText("");
		edt_sgsx.setText("");
		edt_sgfe.setText("");
	}

	private void setText(AProtocol ptl) {
		JJMMXXCXProtocol mmptl = (JJMMXXCXProtocol) ptl;
		// Preselects 1 for exchange "1", else 0; the loop below overrides this when the exchange
		// list holds the returned code.
		if (mmptl.resp_jysdm.equals("1")) {
			spinner_gddm.setSelection(1);
		} else {
			spinner_gddm.setSelection(0);
		}

		edt_jjmc.setText(mmptl.resp_jjmc);
		edt_kyzj.setText(mmptl.resp_sZJKYS);
		edt_sgsx.setText(mmptl.resp_sGFKYS);

		// Example: with exchange codes {"2","1"} and resp_jysdm "1", index 1 is selected; with no
		// match, the choice above stands.
		for (int i = 0; i < TradeUserMgr.getStockExchangeCode().length; i++) {
			if (TradeUserMgr.getStockExchangeCode()[i]
					.equals(mmptl.resp_jysdm)) {
				spinner_gddm.setSelection(i);
				break;
			}
		}
	}

	@Override
	protected void onResume() {
		// Clears before super.onResume so a returning user never sees an earlier fund or amount;
		// isSuccess is reset too.
		clear();
		isSuccess = false;
		super.onResume();
	}

	public class BtnOnclickListener implements View.OnClickListener {
		public void onClick(View view) {
			NBSEventTraceEngine.onClickEventEnter(view, this);
			Configs.updateLastTradeTime(); // 记录用户最后一次进行交易类操作的时间
			hideKeybroad(edt_sgfe);
			// Checks run in order: code present, code at least six characters, amount present.
			// Every early return calls onClickEventExit to balance the enter call above.
			if (fundCode.equals("")) {
				SysInfo.showMessage(HBFundSGActivity.this, "请输入基金代码！");
				NBSEventTraceEngine.onClickEventExit();
				return;
			} else if (fundCode.toString().length() < 6) {
				SysInfo.showMessage(HBFundSGActivity.this, "请输入正确的基金代码！");
				NBSEventTraceEngine.onClickEventExit();
				return;
			} else if (edt_sgfe.getText().toString().equals("")) {
				SysInfo.showMessage(HBFundSGActivity.this, "请输入申购金额！");
				NBSEventTraceEngine.onClickEventExit();
				return;
			}

			// A valid-looking form is still refused unless the last fund query succeeded.
			if (view.getId() == R.id.btn_rg&& isSuccess) {
				data = setRGInfo(mmptl);
				String operation = data[0];
				String code = data[1];
				String name = data[2];
				String amount = data[3];
				String holderCode = data[4];
				/**
				 * 基金申购确认对话框：确定按钮
				 */
				DialogInterface.OnClickListener submitClickstener = new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
							int whichButton) {

						showNetReqDialog("正在基金申购中...", HBFundSGActivity.this);
						// The exchange code comes from the spinner when confirm is pressed, while
						// the holder code, fund code and amount come from data captured when the
						// dialog was built.
						JJReq.fund_lofyw(
								TradeUserMgr.getTradeAccount(1),
								TradeUserMgr.getDeptCode(),
								TradeUserMgr.getTradePwd(1),
								"",
								stockExchangeCode[spinner_gddm
										.getSelectedItemPosition()], data[4],// 股东代码
								"S2", // 委托类型(S2：申购)
								data[1], data[3],// 基金代码, 申购金额
								sg_listener, "fund_lof_fc", 0);
						// Runs right after the request is sent, without waiting for its result.
						edt_sgfe.setText("");
					}
				};
				/**
				 * 基金申购确认对话框：取消按钮
				 */
				DialogInterface.OnClickListener cancelClickstener = new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						// Cancelling resets the whole form while flage is false, so a new code
						// must be entered and queried again.
						if (!flage) {
							clear();
						}
					}
				};
				showDialog(
						"基金申购确认",
						"操作类别：" + operation + "\n基金代码：" + code + "\n基金名称："
								+ name + "\n申购金额：" + amount + "(元)\n股东代码："
								+ holderCode, "确定", "取消", submitClickstener,
						cancelClickstener);
			} else {
				SysInfo.showMessage(HBFundSGActivity.this, "获得基金信息错误！");
				NBSEventTraceEngine.onClickEventExit();
				return;
			}
			NBSEventTraceEngine.onClickEventExit();
		}

	}

	/**
	 * 基金申购信息查询网络回调
	 * 
	 */
	private class FundSGNetListener extends UINetReceiveListener {
		public FundSGNetListener(Activity activity) {
			super(activity);
		}

		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			// Keeps the protocol for setRGInfo, then marks the query valid before filling the
			// fields.
			mmptl = (JJMMXXCXProtocol) ptl;
			isSuccess = true;
			setText(mmptl);
			hideNetReqDialog();
		}

		@Override
		protected void onServerError(NetMsg msg) {
			super.onServerError(msg);
			// Every failure path resets isSuccess and clears the fields, so stale fund data can
			// never feed an order.
			isSuccess = false;
			clearText();
			hideNetReqDialog();
		}

		@Override
		protected void onParseError(NetMsg msg) {
			super.onParseError(msg);
			isSuccess = false;
			clearText();
			hideNetReqDialog();
		}

		@Override
		protected void onConnError(NetMsg msg) {
			super.onConnError(msg);
			isSuccess = false;
			clearText();
			hideNetReqDialog();
		}

		@Override
		protected void onNetError(NetMsg msg) {
			super.onNetError(msg);
			isSuccess = false;
			clearText();
			hideNetReqDialog();
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			super.onSentTimeout(msg);
			isSuccess = false;
			clearText();
			hideNetReqDialog();
		}
	}

	/**
	 * 基金申购业务网络回调
	 * 
	 */
	private class FundSGListener extends UINetReceiveListener {
		public FundSGListener(Activity activity) {
			super(activity);
		}

		protected void onSuccess(NetMsg msg, AProtocol ptl) {

			// The server's message text is shown as-is whatever its error number is, and the form
			// is cleared in every success case.
			JJLOFProtocol lofsg = (JJLOFProtocol) ptl;
			String resp_cwh = lofsg.resp_cwh;// 错误号
			String status = lofsg.resp_cwxx;// 错误信息
			hideNetReqDialog();
			clear();
			DialogMgr.showDialog(activity, "温馨提示", status, "确定", null, null,
					null);
		}

		@Override
		protected void onServerError(NetMsg msg) {
			super.onServerError(msg);
			// After any order failure the form is cleared and isSuccess reset, so the fund must be
			// queried again before a retry.
			isSuccess = false;
			clear();
			hideNetReqDialog();
		}

		@Override
		protected void onParseError(NetMsg msg) {
			super.onParseError(msg);
			isSuccess = false;
			clear();
			hideNetReqDialog();
		}

		@Override
		protected void onConnError(NetMsg msg) {
			super.onConnError(msg);
			isSuccess = false;
			clear();
			hideNetReqDialog();
		}

		@Override
		protected void onNetError(NetMsg msg) {
			super.onNetError(msg);
			isSuccess = false;
			clear();
			hideNetReqDialog();
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			super.onSentTimeout(msg);
			isSuccess = false;
			clear();
			hideNetReqDialog();
		}

	}

	private class EditTextListener implements TextWatcher {

		public EditTextListener() {
		}

		public void afterTextChanged(Editable s) {
			Configs.updateLastTradeTime(); // 记录用户最后一次进行交易类操作的时间
			// Reloaded on each edit so req() indexes current arrays.
			stockholderCode = TradeUserMgr.getStockHolderCodeList();
			stockExchangeCode = TradeUserMgr.getStockExchangeCode();
			fundCode = s.toString();
			// The query fires only when the length is exactly six, once per edit that lands there.
			if (fundCode.length() == 6) {
				hideKeybroad(codeText);
				req();
			} else if (fundCode.length() > 6) {
				// Removing the last character fires this watcher again. For example, a pasted
				// "1234567" becomes "123456" and that pass sends the query; longer text loses one
				// character per pass until six remain.
				s.delete(fundCode.length() - 1, fundCode.length());
				return;
			}

		}

		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

		}
	}

	private class ReSetListener implements View.OnClickListener {

		public void onClick(View v) {
			// Reset clears every field but leaves isSuccess unchanged. Clearing the code still
			// blocks the button through the empty-code check.
			NBSEventTraceEngine.onClickEventEnter(v, this);
			clear();
			Configs.updateLastTradeTime(); // 记录用户最后一次进行交易类操作的时间
			NBSEventTraceEngine.onClickEventExit();
		}

	}
}
