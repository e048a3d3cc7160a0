/*
 * A form screen for exercise orders, where a six-character code typed by the user starts a lookup
 * and the reply fills in the rest of the form. The text watcher on the code field calls reqQKMMSL,
 * and its listener passes the reply to setData, which fills the name, price and available quantity
 * and stores the market id in jysdm. The submit button checks the fields and shows a confirm
 * dialog; confirming calls reqqzxqWTQR. Every outcome of that submit request clears the form
 * through reSet.
 */
package com.fennovik.android.phone.jy.qzxq.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.TradeAccounts;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.utils.EditTextViewFocusListener;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.OriginalContext;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYKMGSCXProtocol;
import com.fennovik.common.protocol.jy.JYWTQRProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.util.KFloat;
import com.fennovik.commons.lang.StringUtils;

import custom.android.utils.SysInfo;

import com.fennovik.android.phone.R;

public class JYMY_QZXQ_Activity extends JY_QZXQ_Activity {
	private EditText edt_qzxq_xqdm, edt_qzxq_zqmc, edt_qzxq_xqjg, edt_qzxq_kysl,
			edt_qzxq_xqsl;
	private Button btn_qzxq_xq, btn_reset;
	private Spinner jy_qzxq_gddm;
	/**
	 * jysdm is set by setData, cleared by reSet and read at submit. stockCode always holds the
	 * latest code-field text and feeds both requests; gddm is written only by
	 * setStockExchangeCode.
	 */
	private String jysdm = "", gddm = "", stockCode;
	/**
	 * One listener instance is reused for every submit, while each lookup creates a new
	 * QZXQMMSLListener.
	 */
	private TradeqzxqInfoListener qdListener = new TradeqzxqInfoListener(this);
	private ScrollView vertical_scroll;

	/**
	 * Sets the screen's mode id and hides the bottom navigation bar before any view is built.
	 */
	public JYMY_QZXQ_Activity() {
		modeID = KActivityMgr.JY_QZXQ;
		setBottomNavBarVisible(false);

	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tb_title.setText("权证行权");
		setJyMoreItems();
		setTitleView(titleView);
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		// initView must run first, because initGddm configures the spinner that initView looks up;
		// the watcher is attached after both.
		initView();
		initGddm();
		edt_qzxq_xqdm.addTextChangedListener(new EditTextListener());
	}

	@Override
	protected int getLayoutId() {

		return R.layout.myjy_qzxq;
	}

	/**
	 * Handles the submit button only; other views that use this listener fall through and only
	 * record the trade time and trace events.
	 */
	class ButtonClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			Configs.updateLastTradeTime();
			if (v.getId() == R.id.btn_qzxq_xq) {
				String dialog_title = "行权信息";
				String confirmMsg = "";
				// The checks run in order (code, then price, then quantity), and only the message
				// for the first empty field is shown; the name field is not checked.
				if (StringUtils.isEmpty(edt_qzxq_xqdm.getText().toString()
						.trim())) {
					SysInfo.showMessage(JYMY_QZXQ_Activity.this,
							Res.getString(R.string.err_qzxqxqdm));
				} else if (StringUtils.isEmpty(edt_qzxq_xqjg.getText()
						.toString().trim())) {
					SysInfo.showMessage(JYMY_QZXQ_Activity.this,
							Res.getString(R.string.err_qzxqxqjg));
				} else if (StringUtils.isEmpty(edt_qzxq_xqsl.getText()
						.toString().trim())) {
					SysInfo.showMessage(JYMY_QZXQ_Activity.this,
							Res.getString(R.string.err_qzxqxqsl));
				} else {
					// The confirmation shows the spinner's visible label and the trimmed field
					// text, not the holder code that reqqzxqWTQR will actually send.
					confirmMsg = String
							.format("股东代码：%s\n行权代码：%s\n证券名称：%s\n行权价格：%s\n行权数量：%s\n",
									jy_qzxq_gddm.getSelectedItem().toString(),
									edt_qzxq_xqdm.getText().toString().trim(),
									edt_qzxq_zqmc.getText().toString().trim(),
									edt_qzxq_xqjg.getText().toString().trim(),
									edt_qzxq_xqsl.getText().toString().trim());
					DialogInterface.OnClickListener submitClickstener = new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface arg0, int arg1) {
							reqqzxqWTQR();
						}
					};
					// Cancelling clears only the quantity, so the user must re-enter it while the
					// looked-up values stay.
					DialogInterface.OnClickListener cancelClickstener = new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface arg0, int arg1) {
							edt_qzxq_xqsl.setText("");
						}
					};
					JYMY_QZXQ_Activity.this.showDialog(dialog_title,
							confirmMsg, "确定", "取消", submitClickstener,
							cancelClickstener);
				}
			}
			NBSEventTraceEngine.onClickEventExit();
		}
	}

	@Override
	public void initView() {
		vertical_scroll = (ScrollView) findViewById(R.id.vertical_scroll);
		jy_qzxq_gddm = (Spinner) findViewById(R.id.jy_qzxq_gddm);
		edt_qzxq_xqdm = (EditText) findViewById(R.id.edt_qzxq_xqdm);
		edt_qzxq_zqmc = (EditText) findViewById(R.id.edt_qzxq_zqmc);
		edt_qzxq_xqjg = (EditText) findViewById(R.id.edt_qzxq_xqjg);
		edt_qzxq_kysl = (EditText) findViewById(R.id.edt_qzxq_kysl);
		edt_qzxq_xqsl = (EditText) findViewById(R.id.edt_qzxq_xqsl);
		btn_reset = (Button) findViewById(R.id.btn_reset);
		btn_reset.setOnClickListener(new ReSetListener());
		btn_qzxq_xq = (Button) findViewById(R.id.btn_qzxq_xq);
		edt_qzxq_xqsl.setOnFocusChangeListener(new EditTextViewFocusListener(
				this, vertical_scroll, edt_qzxq_xqsl));
		btn_qzxq_xq.setOnClickListener(new ButtonClickListener());
	}

	private class EditTextListener implements TextWatcher {

		@Override
		public void afterTextChanged(Editable arg0) {
			Configs.updateLastTradeTime();
			stockCode = arg0.toString();
			// A complete 6-digit code triggers the lookup; extra input is trimmed
			if (stockCode.length() == 6) {
				hideKeybroad(edt_qzxq_xqdm);
				reqQKMMSL();
			} else if (stockCode.length() > 6) {
				// Deleting from the Editable calls afterTextChanged again with the shorter text.
				// So pasting "12345678" removes '8', then '7', and the nested call at six
				// characters starts the lookup. Lengths below six do nothing, so values from an
				// earlier lookup stay in the form.
				arg0.delete(stockCode.length() - 1, stockCode.length());
			}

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

	/**
	 * The spinner shows the holder list from TradeUserMgr, and a spinner position is later used as
	 * an index into getStockHolderCodeList.
	 */
	@Override
	public void initGddm() {
		String[] gddm = TradeUserMgr.getStockHolderList();
		ArrayAdapter<String> pwd_type_adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, gddm);
		if (jy_qzxq_gddm != null) {
			jy_qzxq_gddm.setAdapter(pwd_type_adapter);
			pwd_type_adapter
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			// Each selection redraws the chosen item's text in black; the selection itself is read
			// later through getSelectedItemPosition.
			jy_qzxq_gddm.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view,
						int position, long id) {
					NBSEventTraceEngine.onItemSelectedEnter(view, position, this);
					Configs.updateLastTradeTime();
					((TextView) view).setTextColor(Color.BLACK);
					NBSEventTraceEngine.onItemSelectedExit(view, position);
				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {
					Configs.updateLastTradeTime();

				}
			});
			// Selects the first holder when the screen opens, so a position is set before any
			// lookup or submit.
			jy_qzxq_gddm.setSelection(0, true);
		}
	}

	int flag = 0;

	/**
	 * Finds the position of the reply's exchange code and moves the spinner there. For example,
	 * with exchange codes {"1","2"} and code "2", the index is 1. It returns early if there are no
	 * exchange codes.
	 */
	private void setStockExchangeCode(String code) {
		String ecodes[] = TradeUserMgr.getStockExchangeCode();

		if (ecodes == null || ecodes.length == 0)
			return;

		// If no code matches, index stays 0, so the first holder is selected.
		int index = 0;
		for (int i = 0; i < ecodes.length; i++) {
			if (code.equals(ecodes[i])) {
				index = i;
				flag = index;
				break;
			}
		}

		int oldSelect = jy_qzxq_gddm.getSelectedItemPosition();
		if (oldSelect != index) {
			jy_qzxq_gddm.setSelection(index);
			jy_qzxq_gddm.invalidate();
		}
		// The same index is used on the exchange-code list and the holder-code list, so the two
		// lists must be in the same order.
		gddm = TradeUserMgr.getStockHolderCodeList()[index];
	}

	/**
	 * Sends the lookup for stockCode using the holder code at the spinner's current position; the
	 * reply arrives in QZXQMMSLListener.
	 */
	private void reqQKMMSL() {
		this.showNetReqDialog(this);
		String gddm;
		// A position of -1 means nothing is selected; in that case, or when the entry is null, an
		// empty holder code is sent.
		if (jy_qzxq_gddm.getSelectedItemPosition() >= 0
				&& TradeUserMgr.getStockHolderCodeList()[jy_qzxq_gddm
				.getSelectedItemPosition()] != null) {
			gddm = TradeUserMgr.getStockHolderCodeList()[jy_qzxq_gddm
					.getSelectedItemPosition()];
		} else {
			gddm = "";
		}
		this.showNetReqDialog(this);
		JYReq.reqKMGS("7", "", gddm,
				TradeUserMgr.getTradeAccount(1), TradeUserMgr.getTradePwd(1),
				stockCode, "", TradeUserMgr.getDeptCode(),
				TradeUserMgr.getCusomerNo(), 2, new QZXQMMSLListener(this));
	}

	/**
	 * Each callback hides the progress dialog first so it never stays on screen. Success fills the
	 * form through setData.
	 */
	private class QZXQMMSLListener extends UINetReceiveListener {

		public QZXQMMSLListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			JYKMGSCXProtocol kmgs = (JYKMGSCXProtocol) ptl;
			setData(kmgs);
			JYMY_QZXQ_Activity.this.hideNetReqDialog();
		}

		@Override
		protected void onServerError(NetMsg msg) {
			JYMY_QZXQ_Activity.this.hideNetReqDialog();
			// With no activity attached, the message is shown as a toast on the application
			// context; otherwise the base class handles it.
			if (this.activity == null) {
				Toast.makeText(OriginalContext.getContext(),
						msg.getServerMsg(), Toast.LENGTH_SHORT).show();
			} else {
				super.onServerError(msg);
			}
		}

		@Override
		protected void onParseError(NetMsg msg) {
			JYMY_QZXQ_Activity.this.hideNetReqDialog();
			// A reply that cannot be parsed clears the looked-up fields, so no stale name, price
			// or quantity is left from an earlier code.
			edt_qzxq_zqmc.setText("");
			edt_qzxq_xqjg.setText("");
			edt_qzxq_kysl.setText("");
			super.onParseError(msg);
		}

		@Override
		protected void onConnError(NetMsg msg) {
			JYMY_QZXQ_Activity.this.hideNetReqDialog();
			if (this.activity == null) {
				Toast.makeText(OriginalContext.getContext(),
						Res.getString(R.string.err_net_conn),
						Toast.LENGTH_SHORT).show();
			} else {
				super.onConnError(msg);
			}
		}

		@Override
		protected void onNetError(NetMsg msg) {
			JYMY_QZXQ_Activity.this.hideNetReqDialog();
			if (this.activity == null) {
				Toast.makeText(OriginalContext.getContext(),
						Res.getString(R.string.err_net_timeout),
						Toast.LENGTH_SHORT).show();
			} else {
				super.onNetError(msg);
			}
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			JYMY_QZXQ_Activity.this.hideNetReqDialog();
			if (this.activity == null) {
				Toast.makeText(OriginalContext.getContext(),
						Res.getString(R.string.err_net_timeout),
						Toast.LENGTH_SHORT).show();
			} else {
				super.onSentTimeout(msg);
			}
		}

	}

	/**
	 * Moves the spinner to the holder that matches the reply's exchange, then fills the name,
	 * price and available quantity.
	 */
	private void setData(JYKMGSCXProtocol ptl) {
		setStockExchangeCode(ptl.getStockExchangeCode() + "");
		edt_qzxq_zqmc.setText(ptl.resp_pszName);
		KFloat bone = new KFloat();
		bone.init(ptl.resp_nBjg1);
		String buy_1 = bone.toString();

		KFloat mone = new KFloat();
		mone.init(ptl.resp_nSjg1);
		String sell_1 = mone.toString();

		// A price string starting with a space or '-' counts as no price. The first buy price is
		// used, then the first sell price, else the field is left empty. For example, buy "-" and
		// sell "3.210" gives 3.210.
		if (!(buy_1.startsWith(" ") || buy_1.startsWith("-"))) {
			edt_qzxq_xqjg.setText(buy_1);
		} else if (!(sell_1.startsWith(" ") || sell_1.startsWith("-"))) {
			edt_qzxq_xqjg.setText(sell_1);
		} else {
			edt_qzxq_xqjg.setText("");
		}
		edt_qzxq_xqjg.setFocusable(true);

		edt_qzxq_kysl.setText(ptl.resp_sGFKYS);
		// Stored for submission; reqqzxqWTQR falls back to the first exchange code only when this
		// is still empty.
		jysdm = ptl.resp_wMarketID + "";
	}

	/**
	 * Sends the exercise order with the current field values, so a price the user edited after the
	 * lookup is the one submitted.
	 */
	private void reqqzxqWTQR() {
		this.showNetReqDialog(this);
		// jysdm is empty after reSet or when no lookup has succeeded, so the first exchange code
		// is used instead.
		if (jysdm.equals("")) {
			jysdm = TradeUserMgr.getStockExchangeCode()[0];
		}
		String gddm;
		if (jy_qzxq_gddm.getSelectedItemPosition() >= 0
				&& TradeUserMgr.getStockHolderCodeList()[jy_qzxq_gddm
				.getSelectedItemPosition()] != null) {
			gddm = TradeUserMgr.getStockHolderCodeList()[jy_qzxq_gddm
					.getSelectedItemPosition()];
		} else {
			gddm = "";
		}
		JYReq.reqXQQR(jysdm, gddm, TradeUserMgr.getTradePwd(1), "7",
				stockCode, edt_qzxq_xqsl.getText().toString().trim(),
				edt_qzxq_xqjg.getText().toString().trim(), "",
				TradeAccounts.getNickInfo(), TradeUserMgr.getDeptCode(),
				TradeUserMgr.getCusomerNo(), null, null, "jy_wtqr", 1,
				qdListener);
	}

	/**
	 * Every callback hides the dialog and clears the form, so even after a failure the user must
	 * enter the order again.
	 */
	private class TradeqzxqInfoListener extends UINetReceiveListener {

		public TradeqzxqInfoListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			JYWTQRProtocol wtqr = (JYWTQRProtocol) ptl;
			JYMY_QZXQ_Activity.this.hideNetReqDialog();
			// The form is cleared before the server's reply message is shown.
			reSet();
			SysInfo.showMessage(JYMY_QZXQ_Activity.this, wtqr.getRespMsg());
		}

		@Override
		protected void onServerError(NetMsg msg) {
			JYMY_QZXQ_Activity.this.hideNetReqDialog();
			reSet();
			if (this.activity == null) {
				Toast.makeText(OriginalContext.getContext(),
						msg.getServerMsg(), Toast.LENGTH_SHORT).show();
			} else {
				super.onServerError(msg);
			}
		}

		@Override
		protected void onParseError(NetMsg msg) {
			JYMY_QZXQ_Activity.this.hideNetReqDialog();
			reSet();
			super.onParseError(msg);
		}

		@Override
		protected void onConnError(NetMsg msg) {
			JYMY_QZXQ_Activity.this.hideNetReqDialog();
			reSet();
			if (this.activity == null) {
				Toast.makeText(OriginalContext.getContext(),
						Res.getString(R.string.err_net_conn),
						Toast.LENGTH_SHORT).show();
			} else {
				super.onConnError(msg);
			}
		}

		@Override
		protected void onNetError(NetMsg msg) {
			JYMY_QZXQ_Activity.this.hideNetReqDialog();
			reSet();
			if (this.activity == null) {
				Toast.makeText(OriginalContext.getContext(),
						Res.getString(R.string.err_net_timeout),
						Toast.LENGTH_SHORT).show();
			} else {
				super.onNetError(msg);
			}
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			JYMY_QZXQ_Activity.this.hideNetReqDialog();
			reSet();
			if (this.activity == null) {
				Toast.makeText(OriginalContext.getContext(),
						Res.getString(R.string.err_net_timeout),
						Toast.LENGTH_SHORT).show();
			} else {
				super.onSentTimeout(msg);
			}
		}
	}

	/**
	 * Clears the stored market id and every text field, but leaves the spinner where it is.
	 * Clearing the code field runs the watcher with length 0, which starts no lookup.
	 */
	@Override
	public void reSet() {
		jysdm = "";
		edt_qzxq_xqjg.setText("");
		edt_qzxq_xqdm.setText("");
		edt_qzxq_zqmc.setText("");
		edt_qzxq_kysl.setText("");
		edt_qzxq_xqsl.setText("");
	}

	/**
	 * Called by the reset button; it also records the trade time, as every other input handler
	 * here does.
	 */
	private class ReSetListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			reSet();
			Configs.updateLastTradeTime();
			NBSEventTraceEngine.onClickEventExit();
		}

	}
}
