/*
 * Runs a credit-account screen for returning securities directly. The user picks a holder account
 * and types a stock code. Reaching six characters sends reqMMGSCX, and MMGSCXListener then fills
 * in the name and available quantity and may move the holder selection to match the returned
 * market. OK checks the code and quantity, dialog() builds wtqrProtocol and asks for confirmation,
 * and reqWTQR sends it to WTQRListener. Every failure callback in both listeners clears the form
 * and hides the progress dialog before passing the error to the base class.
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

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.TradeAccounts;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.utils.EditTextViewFocusListener;
import com.fennovik.android.phone.utils.EditTextViewListener;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYKMGSCXProtocol;
import com.fennovik.common.protocol.jy.JYWTQRProtocol;
import com.fennovik.common.protocol.service.JYServices;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.StringUtils;

import custom.android.utils.SysInfo;

/**
 * 信用直接还券
 */
public class JY_RZRQ_ZJHQActivity extends JYRZRQBaseActivity {
	private int dataLen = 19;
	private EditText hqsl_edt, zqdm;
	private ScrollView vertical_scroll;
	private TextView txt_stockname;
	private EditText aMount;
	private String gfkys;
	private Button btn_select, btn_ok;
	/**
	 * Result of the last successful quantity query. dialog() reads its name for the confirmation
	 * text and shows an empty name while it is still null.
	 */
	private JYKMGSCXProtocol kmmptl;
	private WTQRListener zjhkListener = new WTQRListener(this);
	private MMGSCXListener mmgscxListener = new MMGSCXListener(this);
	/**
	 * Index shared by the RZRQ holder, holder-code and exchange-code lists. selDialog,
	 * setStockExchangeCode, reqMMGSCX and dialog() all read or write it.
	 */
	int select = 0;
	int oldposition = 0;
	/**
	 * Built only in dialog() and sent by reqWTQR, so a send needs dialog() to have run first.
	 */
	private JYWTQRProtocol wtqrProtocol = null;
	// 数量
	public String hqsl;

	public JY_RZRQ_ZJHQActivity() {
		modeID = KActivityMgr.JY_RZRQ_HQHK_ZJHQ;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.jy_rzrq_zjhq;
	}

	protected void onInitTitle() {
		super.onInitTitle();
		tb_title.setText("直接还券");
		// The resource string overwrites the literal set just above, so only R.string.title_zjhq
		// is shown.
		tb_title.setText(R.string.title_zjhq);
		if (btn_title_right != null)
			btn_title_right.setText(Res.getString(R.string.btn_trade_exit));
	}

	@Override
	protected void checkLoginStatus() {
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		btn_zjhq.setSelected(true);
		vertical_scroll = (ScrollView) findViewById(R.id.vertical_scroll);
		final ButtonClickListener buttonlistener = new ButtonClickListener();
		btn_select = (Button) findViewById(R.id.btn_select);
		btn_select.setOnClickListener(buttonlistener);
		// The label starts at holder entry 0, which matches the initial value of select.
		btn_select.setText(TradeUserMgr.getRZRQStockHolderList()[0]);
		btn_select.setTextColor(Color.BLACK);
		// 还券数量
		hqsl_edt = (EditText) findViewById(R.id.jy_rzrq_zjhk_hqsl);
		// 证券代码
		zqdm = (EditText) findViewById(R.id.jy_rzrq_zjhk_zqdm);
		// 证券名称
		txt_stockname = (TextView) findViewById(R.id.txt_stockname);
		// 可用数量
		aMount = (EditText) findViewById(R.id.jy_rzrq_zjhk_kysl);
		hqsl_edt.setOnFocusChangeListener(new EditTextViewFocusListener(this,
				vertical_scroll, hqsl_edt));
		// 完成或前往时收起软键盘
		hqsl_edt.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				// Only Done or Go hide the keyboard. Returning false lets the editor's default
				// handling still run.
				if ((actionId == EditorInfo.IME_ACTION_DONE)
						|| actionId == EditorInfo.IME_ACTION_GO) {
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(hqsl_edt.getWindowToken(), 0);
				}
				return false;
			}
		});

		hqsl_edt.addTextChangedListener(new EditTextViewListener(2));
		btn_ok = (Button) findViewById(R.id.btn_ok);
		btn_ok.setOnClickListener(buttonlistener);
		zqdm.addTextChangedListener(new EditTextListener());

	}

	// 查询可用数量
	private void reqMMGSCX() {
		showNetReqDialog("正在提交请求...", this);
		// Sends the holder code at select with the current stockCode and hqsl. hqsl is assigned
		// only in dialog(), so it is null before the first confirmation. MMGSCXListener hides the
		// progress dialog in each of its callbacks.
		JYReq.reqKMGS("PQ", "",
				TradeUserMgr.getRZRQStockHolderCodeList()[select],
				TradeUserMgr.getTradeAccount(2), TradeUserMgr.getTradePwd(2),
				stockCode, hqsl, TradeUserMgr.getRZRQDeptCode(),
				TradeUserMgr.getRZRQCusomerNo(), 2,
				mmgscxListener);
	}

	// 确认还券请求
	private void reqWTQR() {
		showNetReqDialog("正在提交数据中...", this);
		JYReq.reqWTQR(wtqrProtocol, zjhkListener);
		reSet();
	}

	// 股东代码下拉列表
	private void selDialog() {
		// The list preselects select. Tapping an item updates select and the label at once, and
		// the button only closes the dialog.
		AlertDialog.Builder builder = new AlertDialog.Builder(this)
				.setTitle("股东代码")
				.setSingleChoiceItems(TradeUserMgr.getRZRQStockHolderList(),
						select, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								Configs.updateRZRQLastTradeTime();
								select = which;
								btn_select
										.setText(TradeUserMgr
												.getRZRQStockHolderList()[select]);
							}
						}).setNegativeButton("确定", null);
		builder.create().show();
	}

	// 重写onResume方法,用以显示数据
	protected void onResume() {
		super.onResume();
		if (aMount != null) {
			// 可用
			aMount.setText("");
		}
		if (zqdm != null) {
			// 证券代码
			zqdm.setText("");
		}

		// The code handed over in the bundle is used once: it is blanked after being copied into
		// zqdm. Setting zqdm fires the watcher, so a six-character code starts the quantity query
		// right away.
		stockCode = ViewParams.bundle.getString("HQ_STOCKCODE");
		if (stockCode != null && !stockCode.equals("")) {
			zqdm.setText(stockCode);
			ViewParams.bundle.putString("HQ_STOCKCODE", "");
		} else {
			stockCode = "";
		}
		onInitTitle();
	}

	// 还券确认提示框
	private void dialog() {

		hqsl = hqsl_edt.getText().toString();

		// 股东代码
		String gddm = "";
		// 市场代码
		String jysdm = "";
		// gddm and jysdm stay empty when the code list is null. Otherwise both are taken at the
		// same index, so the holder-code and exchange-code lists must line up.
		if (TradeUserMgr.getRZRQStockHolderCodeList() != null) {
			gddm = TradeUserMgr.getRZRQStockHolderCodeList()[select];
			jysdm = TradeUserMgr.getRZRQStockExchangeCode()[select];
		}

		// 业务标识
		String ywbz = "rzrq_dbmr";

		wtqrProtocol = JYServices.jy_wtqr(jysdm, gddm,
				TradeUserMgr.getTradePwd(2),// 交易密码
				"PQ",
				stockCode, hqsl_edt.getText().toString(), "", "",
				TradeAccounts.getNickInfo(),
				TradeUserMgr.getRZRQDeptCode(),// 营业部代码
				TradeUserMgr.getRZRQCusomerNo(),// 客户号
				"", "",
				ywbz,// 业务标识
				2);// 帐户类型
		// The message is built from values read now. Confirm sends the request and clears the
		// quantity; Cancel wipes the whole form through clearDatas(0).
		AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("还券确认")
				.setMessage("还券数量："//
						+ hqsl + "股" + "\n证券代码："//
						+ stockCode + "\n证券名称："//
						+ (kmmptl != null ? kmmptl.resp_pszName : "") + "\n您确定吗？")//
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Configs.updateRZRQLastTradeTime();
						reqWTQR();
						hqsl_edt.setText("");
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Configs.updateRZRQLastTradeTime();
						dialog.dismiss();
						clearDatas(0);
					}
				});
		builder.create().show();
	}

	// 根据市场代码,设置对应的所选项
	private void setStockExchangeCode(short stockExchangeCode, int oldSelect) {
		String[] ecodes = TradeUserMgr.getRZRQStockExchangeCode();
		if (ecodes == null || ecodes.length == 0) {
			return;
		}
		int index = 0;
		for (int i = 0; i < ecodes.length; i++) {
			// Compares the short's decimal text with each entry. For example, code 1 with entries
			// {"0","1"} gives index 1. With no match, index stays 0 and the first holder is
			// chosen.
			if ((stockExchangeCode + "").equals(ecodes[i])) {
				index = i;
				break;
			}
		}

		// select and the label change only when the index differs from the caller's current
		// selection.
		if (oldSelect != index) {

			select = index;
			btn_select
					.setText(TradeUserMgr.getRZRQStockHolderList()[select]);
		}
		return;
	}

	public void Successdialog(String i) {
		// Both buttons end the same way, with clearDatas(0) resetting every field.
		AlertDialog.Builder builder = new AlertDialog.Builder(this).setMessage("成功转账:" + i)
				// 弹出确认框
				.setTitle("证券转银行确认").setPositiveButton("转账查询", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Configs.updateRZRQLastTradeTime();
						clearDatas(0);
					}
				}).setNegativeButton("完成", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Configs.updateRZRQLastTradeTime();
						clearDatas(0);
						dialog.dismiss();
					}
				});
		builder.create().show();
	}

	// 清空数据
	private void clearDatas(int temp) {
		// temp 1 clears the quantity and re-runs the query for the current code. temp 0 resets the
		// code, name and all fields. Any other value does nothing.
		if (temp == 1) {

			hqsl_edt.setText("");
			reqMMGSCX();
		} else if (temp == 0) {
			stockCode = "";
			stockName = "";
			zqdm.setText("");
			txt_stockname.setText("");
			hqsl_edt.setText("");
			aMount.setText("");
		}
	}

	// 注销帐号
	@Override
	protected void confirmLogout() {
		Configs.updateLastTradeTime();
		DialogMgr.showDialog(this, "交易提示",
				"确定要退出信用交易吗？", "确定", "取消",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// On confirm, the credit session is logged out and the app navigates home.
						// Cancel has no listener, so it only closes the dialog.
						TradeUserMgr.rzrq_logout();
						KActivityMgr.instance().goTo(currentSubTabView,
								KActivityMgr.HOME_NAVIGATION, null, -1, true);
					}
				}, null);

	}

	// 币种根据返回代码设置
	private String getBZ(String bzCode) {
		String result = "人民币";
		// Maps "0", "1" and "2" to currency names, and any other code falls back to the "0" name.
		// A null bzCode throws NullPointerException on equals.
		if (bzCode.equals("0")) {
			result = "人民币";
		} else if (bzCode.equals("1")) {
			result = "港币";
		} else if (bzCode.equals("2")) {
			result = "美元";
		}
		return result;
	}

	// 按钮
	class ButtonClickListener implements View.OnClickListener {
		public void onClick(View v) {
			// The enter and exit trace calls bracket the handling, and every click refreshes the
			// credit trade time.
			NBSEventTraceEngine.onClickEventEnter(v, this);
			Configs.updateRZRQLastTradeTime();
			int id = v.getId();
			if (id == R.id.btn_select) {
				selDialog();

			} else if (id == R.id.btn_ok) {

				// Checks run in order: empty code first, then quantity, and dialog() runs only
				// when both pass.
				if (zqdm.getText().toString().equals("")) {
					SysInfo.showMessage(JY_RZRQ_ZJHQActivity.this, Res
							.getString(R.string.err_rzrq_account));
				} else if (StringUtils.isEmpty(hqsl_edt.getText().toString()
						.trim())
						|| "0".equals(hqsl_edt.getText().toString().trim())) {

					// The trimmed quantity is rejected when it is empty or exactly the literal
					// "0".
					hqsl_edt.setFocusable(true);
					SysInfo.showMessage(JY_RZRQ_ZJHQActivity.this, Res
							.getString(R.string.err_rzrq_hq_amount));
				} else {
					dialog();
				}
			}
			NBSEventTraceEngine.onClickEventExit();
		}
	}

	// * -----------------------------------------------------------------------
	// * 网络请求响应listener
	// * -----------------------------------------------------------------------

	// 委托确认响应,收到后取消dialog显示
	private class WTQRListener extends UINetReceiveListener {
		public WTQRListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ap) {
			// Shows the server's response message, then clears the whole form.
			JYWTQRProtocol ptl = (JYWTQRProtocol) ap;
			hideNetReqDialog();
			DialogMgr.showDialog(JY_RZRQ_ZJHQActivity.this, "温馨提示",
					ptl.getRespMsg(), "确定", null, null, null);

			clearDatas(0);
		}

		@Override
		protected void onServerError(NetMsg msg) {
			// Each error path clears the form and hides the progress dialog before the base class
			// handles the error.
			clearDatas(0);
			hideNetReqDialog();
			super.onServerError(msg);

		}

		@Override
		protected void onParseError(NetMsg msg) {
			clearDatas(0);
			hideNetReqDialog();
			super.onParseError(msg);

		}

		@Override
		protected void onConnError(NetMsg msg) {
			clearDatas(0);
			hideNetReqDialog();
			super.onConnError(msg);

		}

		@Override
		protected void onNetError(NetMsg msg) {
			clearDatas(0);
			hideNetReqDialog();
			super.onNetError(msg);

		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			clearDatas(0);
			hideNetReqDialog();
			super.onSentTimeout(msg);
		}
	}

	// 证券代码--输入中限制最大长度为六位,满六位时查询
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

			String code = s.toString();

			// stockCode follows every edit. Reaching exactly six characters hides the keyboard and
			// queries.
			stockCode = code;
			if (code.length() == 6) {

				hideKeybroad(zqdm);

				reqMMGSCX();

			} else if (stockCode.length() > 6) {
				// Typing a seventh character removes the last character. That edit fires this
				// method again with six characters, which sets stockCode back and sends the query
				// again.
				s.delete(stockCode.length() - 1, stockCode.length());
			}
		}
	}

	private class MMGSCXListener extends UINetReceiveListener {
		public MMGSCXListener(Activity context) {
			super(context);
		}

		@Override
		protected void onSuccess(NetMsg netMsg, AProtocol ap) {
			// Kept so that dialog() can show the stock name later.
			kmmptl = (JYKMGSCXProtocol) ap;
			gfkys = kmmptl.resp_sGFKYS;
			txt_stockname.setText(kmmptl.resp_pszName);
			// setStockExchangeCode may switch select to the holder for the returned market. It
			// receives the current select so the label changes only on a real difference.
			aMount.setText(gfkys);
			// 股东代码
			setStockExchangeCode(kmmptl.getStockExchangeCode(), select);

			hideNetReqDialog();
		}

		@Override
		protected void onServerError(NetMsg netMsg) {
			// Any query failure also empties the code field, so the user has to re-enter the code
			// to query again.
			clearDatas(0);
			hideNetReqDialog();

			super.onServerError(netMsg);
		}

		@Override
		protected void onParseError(NetMsg netMsg) {
			clearDatas(0);
			hideNetReqDialog();
			super.onParseError(netMsg);
		}

		@Override
		protected void onConnError(NetMsg netMsg) {
			clearDatas(0);
			hideNetReqDialog();
			super.onConnError(netMsg);
		}

		@Override
		protected void onNetError(NetMsg netMsg) {
			clearDatas(0);
			hideNetReqDialog();
			super.onNetError(netMsg);
		}

		@Override
		protected void onSentTimeout(NetMsg netMsg) {
			clearDatas(0);
			hideNetReqDialog();
			super.onSentTimeout(netMsg);
		}

	}
}
