/*
 * Drives a money-market fund redemption form in two network round trips. Typing a six-character
 * code sends a fund query through req(), and FundSHNetListener keeps the reply in mmptl, sets
 * isSuccess and fills the name, funds and limit fields. The redeem button checks the inputs and
 * builds a summary with setRGInfo only when isSuccess is true, then asks for confirmation.
 * Confirming sends the redemption request, and FundSHListener shows its reply before clearing the
 * form. Every failure reply resets isSuccess, and onResume clears everything so that a stale query
 * never carries over.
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

/** 货币基金赎回
 */
public class HBFundSHActivity extends JYBaseActivity {

	private EditText edt_jjmc,edt_kyzj, edt_shsx, edt_shfe;
	private Button btn_sh,btn_reset;
	private EditText codeText;
	private Spinner spinner_gddm;// 股东代码
	private String[] stockholderCode;// 股东代码
	private String[] stockExchangeCode;// 交易所代码
	private boolean isSuccess = false;
	private JJMMXXCXProtocol mmptl;
	private boolean flage = false;
	private FundSHNetListener listener = new FundSHNetListener(this);
	private FundSHListener sh_listener = new FundSHListener(this);
	private String fundCode;
	String[] data;

/**
 * The resource flag isOutCCJJ decides the bottom navigation bar: it is shown when the flag is 0
 * and hidden otherwise.
 */
public HBFundSHActivity() {
	modeID = KActivityMgr.FUNDS_LOF_SH;
	if (Res.getInteger(R.dimen.isOutCCJJ) == 0) {
		setBottomNavBarVisible(true);
	} else {
		setBottomNavBarVisible(false);
	}	}
	
	/*
	 * 初始化标题
	 */
	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		titleName = "货币基金赎回";
		// Uses the same flag as the constructor: when it is 0 the title gets a trailing arrow
		// marker, otherwise it shows the plain title.
		if (Res.getInteger(R.dimen.isOutCCJJ) == 0) {
		tb_title.setText(titleName + "▼");
	}else {
		tb_title.setText(titleName);
	}
	}
	@Override
	protected int getLayoutId() {
		return R.layout.fund_hb_sh;
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();

		// The spinner lists the account's shareholder entries. Its selected position is also used
		// to index the exchange-code and shareholder-code arrays, so those lists are read in the
		// same order.
		spinner_gddm = (Spinner) findViewById(R.id.spinner_lof_shareholder);
		if (spinner_gddm != null) {
			final ArrayAdapter<String> adapter_share = new ArrayAdapter<String>(
					this, android.R.layout.simple_spinner_item,
					TradeUserMgr.getStockHolderList());
			adapter_share
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spinner_gddm.setAdapter(adapter_share);
		}
		// 基金代码 基金名称 可用资金 赎回上限 赎回份额
		codeText = (EditText) findViewById(R.id.edit_lof_code);
		edt_jjmc = (EditText) findViewById(R.id.edit_lof_name);
		edt_kyzj = (EditText) findViewById(R.id.edit_lof_sh_money);
		edt_shsx = (EditText) findViewById(R.id.edit_lof_sh_shangxian);
		edt_shfe = (EditText) findViewById(R.id.edit_lof_sh_fene);
		edt_shfe.addTextChangedListener(new EditTextViewListener(2));
		btn_reset = (Button) findViewById(R.id.btn_reset);
		btn_reset.setOnClickListener(new ReSetListener());
		btn_sh=(Button) findViewById(R.id.btn_rg);
		btn_sh.setOnClickListener(new BtnOnclickListener());
		// Watching the code field is what starts the fund query; see EditTextListener.
		codeText.addTextChangedListener(new EditTextListener());
	}

	/*
	 * 赎回按钮、响应点击事件
	 */
	public class BtnOnclickListener implements View.OnClickListener {
		/**
		 * Checks run in order: empty code, code shorter than six characters, empty share amount;
		 * only after all three pass is the cached query result used. fundCode is the value the
		 * watcher captured, so after clear() it is "" and the first message shows.
		 */
		@Override
		public void onClick(View v) {
			Configs.updateLastTradeTime();// 更新最后一次交易时间
			hideKeybroad(edt_shfe);
			if (fundCode.equals("")) {
				SysInfo.showMessage(HBFundSHActivity.this, "请输入基金代码！");
			} else if (fundCode.toString().length() < 6) {// 要判断位数是否正确
				SysInfo.showMessage(HBFundSHActivity.this, "请输入正确的基金代码！");
			} else if (edt_shfe.getText().toString().equals("")) {
				SysInfo.showMessage(HBFundSHActivity.this, "请输入赎回份额！");
			} else {
				// isSuccess is true only after a fund query succeeded and no later failure or
				// resume has reset it. Otherwise a fund-information error is shown instead of the
				// dialog.
				if (v.getId() == R.id.btn_rg && isSuccess) {
					// data is kept in a field because the confirm callback reads data[1], data[3]
					// and data[4] later, when the dialog button is pressed.
					data = setRGInfo(mmptl);
					final String operation =data[0];
					final String fundCode =data[1];
					final String fundName =data[2];
					final String  redeemAmount =data[3];

					final String shareholderCode =data[4];

					DialogInterface.OnClickListener submitClickstener = new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface arg0, int arg1) {
									showNetReqDialog("正在基金赎回中...", HBFundSHActivity.this);
									// The exchange code is read from the spinner's current
									// position at confirm time, while the shareholder code in
									// data[4] was taken when the dialog was built. Emptying the
									// share field right after sending stops the same amount from
									// being submitted again.
									JJReq.fund_lofyw(TradeUserMgr.getTradeAccount(1),
											TradeUserMgr.getDeptCode(),TradeUserMgr.getTradePwd(1),
											"",stockExchangeCode[spinner_gddm
							        		.getSelectedItemPosition()],data[4],
											"H2", data[1], data[3], sh_listener, "fund_lof_fc",
											0);
									edt_shfe.setText("");
									}
						};
								DialogInterface.OnClickListener cancelClickstener = new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface arg0,
								int arg1) {
									// Cancel wipes the whole form, including the code, as long as
									// flage is false.
									if (!flage) {
										clear();
									}
								}
							};
									showDialog("基金赎回确认", "操作类别：" + operation
									+ "\n基金代码：" + fundCode + "\n基金名称：" + fundName
									+ "\n赎回份额：" + redeemAmount + "(份)"
									+ "\n股东代码：" + shareholderCode, "确定", "取消", submitClickstener,
									cancelClickstener);
									} else {
									SysInfo.showMessage(HBFundSHActivity.this, "获得基金信息错误！");
									}
		}
	}

	}
	/**
	 * Handles the reply to the redemption request. On success it clears the form and then shows
	 * the server's message text in a dialog. Each failure path calls the base handler, resets
	 * isSuccess and clears the form.
	 */
	private class FundSHListener extends UINetReceiveListener {
		public FundSHListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			JJLOFProtocol lofsh = (JJLOFProtocol) ptl;
			final String resp_cwh = lofsh.resp_cwh;
			final String status = lofsh.resp_cwxx;
			hideNetReqDialog();
			clear();
			DialogMgr.showDialog(activity, "温馨提示",
					status, "确定", null, null,
					null);
		}

		@Override
		protected void onServerError(NetMsg msg) {
			super.onServerError(msg);
			isSuccess = false;
			clear();
			hideNetReqDialog();
		}

		/** 解析应答包异常 */
		@Override
		protected void onParseError(NetMsg msg) {
			super.onParseError(msg);
			isSuccess = false;
			clear();
			hideNetReqDialog();
		}

		/** 连接错误 */
		@Override
		protected void onConnError(NetMsg msg) {
			super.onConnError(msg);
			isSuccess = false;
			clear();
			hideNetReqDialog();
		}

		/** 网络错误 */
		@Override
		protected void onNetError(NetMsg msg) {
			super.onNetError(msg);
			isSuccess = false;
			clear();
			hideNetReqDialog();
		}

		/** 发送超时 */
		@Override
		protected void onSentTimeout(NetMsg msg) {
			super.onSentTimeout(msg);
			isSuccess = false;
			clear();
			hideNetReqDialog();
		}
	}
	/**
	 * Builds the confirmation fields from the cached query reply: the operation label, the fund
	 * code and name from the server, the typed share amount, and the shareholder code at the
	 * spinner's current position. Eight slots are allocated, but only indexes 0 to 4 are filled,
	 * and those are the ones callers read.
	 */
	public String[] setRGInfo(AProtocol ptl) {
		String[] info = new String[8];
		// 提交前信息
		JJMMXXCXProtocol mmptl = (JJMMXXCXProtocol) ptl;
		info[0] = "基金赎回";// 操作类别
		info[1] = mmptl.resp_jjdm;// 基金代码
		info[2] = mmptl.resp_jjmc;// 基金名称
		info[3] = edt_shfe.getText().toString();// 赎回份额
		info[4] = TradeUserMgr.getStockHolderCodeList()[spinner_gddm
				.getSelectedItemPosition()];// 股东代码
		return info;
	}
	// 基金代码输入框监听
		private class EditTextListener implements TextWatcher {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			/**
			 * Both code arrays are refreshed before each check because req() indexes them. At
			 * exactly six characters the keyboard is hidden and the query is sent, while shorter
			 * text only updates fundCode. Beyond six characters the last character of the text is
			 * removed. Editing s here calls the watcher again, so "1234567" becomes "123456" and
			 * that second pass sends the query.
			 */
			@Override
			public void afterTextChanged(Editable s) {
				Configs.updateLastTradeTime();
				stockholderCode = TradeUserMgr.getStockHolderCodeList();
				stockExchangeCode = TradeUserMgr.getStockExchangeCode();
				fundCode = s.toString();
				// 必须是6位长
				if (fundCode.length() == 6) {
					hideKeybroad(codeText);
					req();
				}
				// 删除6位以上
				else if (fundCode.length() > 6) {
					// 最新输入字符删除
					s.delete(fundCode.length() - 1, fundCode.length());
				}
			}
		}

		// 获得基金信息
		private void req() {
			// Queries the fund in fundCode for the shareholder and exchange at the spinner's
			// position, and the reply goes to FundSHNetListener. It needs the arrays that
			// EditTextListener fills first.
			showNetReqDialog(this);
			JJReq.fund_mmxxcxThree(TradeUserMgr.getTradeAccount(1),
					fundCode, "0",
					TradeUserMgr.getTradePwd(1),
					"606",
					TradeUserMgr.getDeptCode(),
					stockExchangeCode[spinner_gddm
					.getSelectedItemPosition()],
					stockholderCode[spinner_gddm
					.getSelectedItemPosition()],
					"H2", "",
					"", listener,
					"fund_rg", 3);
		}
		// 重置按钮监听
		private class ReSetListener implements View.OnClickListener {
			@Override
			public void onClick(View v) {
				// Reset empties every field, including the code, which also sets fundCode to ""
				// through the watcher.
				clear();
				Configs.updateLastTradeTime();
			}
		}

		@Override
		public void goBack() {
			super.goBack();
		}
		// 获得基金信息
		private class FundSHNetListener extends UINetReceiveListener {
					/**
					 * Handles the fund query reply. On success it stores the protocol in mmptl,
					 * marks isSuccess and fills the form. Each failure resets isSuccess and
					 * empties every field except the code.
					 */
					public FundSHNetListener(Activity activity) {
						super(activity);
					}
			// 获取成功
			@Override
			protected void onSuccess(NetMsg msg, AProtocol ptl) {
				mmptl = (JJMMXXCXProtocol) ptl;
				isSuccess = true;
				setText(mmptl);
				hideNetReqDialog();
			}
			// 获取错误
			@Override
			protected void onServerError(NetMsg msg) {
				super.onServerError(msg);
				isSuccess = false;
				clearText();
				hideNetReqDialog();
			}
			// 解析应答包异常
			@Override
			protected void onParseError(NetMsg msg) {
				super.onParseError(msg);
				isSuccess = false;
				clearText();
				hideNetReqDialog();
			}
			//连接错误
			@Override
			protected void onConnError(NetMsg msg) {
				super.onConnError(msg);
				isSuccess = false;
				clearText();
				hideNetReqDialog();
			}
			//网络错误
			@Override
			protected void onNetError(NetMsg msg) {
				super.onNetError(msg);
				isSuccess = false;
				clearText();
				hideNetReqDialog();
			}
			//发送超时
			@Override
			protected void onSentTimeout(NetMsg msg) {
				super.onSentTimeout(msg);
				isSuccess = false;
				clearText();
				hideNetReqDialog();
			}
			
		}
		//清除除基金代码外的所有数据
		private void clearText() {
			// Unlike clear(), this keeps the code field, so a failed query does not wipe what was
			// typed and fundCode keeps its value.
			spinner_gddm.setSelection(0);
			edt_jjmc.setText("");
			edt_kyzj.setText("");
			edt_shsx.setText("");
			edt_shfe.setText("");
		}
		//清除所有数据
		private void clear() {
			spinner_gddm.setSelection(0);
			codeText.setText("");
			edt_jjmc.setText("");
			edt_kyzj.setText("");
			edt_shsx.setText("");
			edt_shfe.setText("");
		}
		//赋值
		private void setText(AProtocol ptl) {
			// The spinner is first set to position 1 when the exchange code is "1" and to 0
			// otherwise. The loop then overrides that with the first position whose exchange code
			// equals the reply's, if there is one. For example, with exchange codes {"0","1"} and
			// reply "1", both steps select position 1.
			JJMMXXCXProtocol mmptl = (JJMMXXCXProtocol) ptl;
			if (mmptl.resp_jysdm.equals("1")) {
				spinner_gddm.setSelection(1);
			} else {
				spinner_gddm.setSelection(0);
			}
			edt_jjmc.setText(mmptl.resp_jjmc);// 基金名称
			edt_kyzj.setText(mmptl.resp_sZJKYS);// 可用资金
			edt_shsx.setText(mmptl.resp_sGFKYS);// 赎回上限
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
			// Clearing on every resume, together with resetting isSuccess, means a fresh fund
			// query is needed before the button will submit.
			clear();
			isSuccess = false;
			super.onResume();
		}
}
