/*
 * Drives a warrant exercise screen: the user picks a stockholder account in a spinner and types a
 * code, and six characters trigger a query that fills in name, price, available funds and
 * available quantity. Typing goes through EditTextListener to reqQKMMSL, whose reply reaches
 * QZXQMMSLListener and then setData, which also stores the market ID in jysdm. The exercise button
 * checks that code, price and quantity are filled in, shows a confirmation dialog and, on confirm,
 * reqqzxqWTQR sends the order to qdListener. Every outcome of that order, success or failure,
 * calls reSet, which clears the inputs and jysdm.
 */
package com.fennovik.android.phone.jy.qzxq.activity;

import android.app.Activity;
import android.content.DialogInterface;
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

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.jy.activity.JYBaseActivity;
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
import com.fennovik.commons.log.Logger;

import custom.android.utils.SysInfo;

public class JY_QZXQ_Activity extends JYBaseActivity {
	private ScrollView vertical_scroll;
	private Spinner jy_qzxq_gddm;
	private EditText edt_qzxq_xqdm, edt_qzxq_zqmc, edt_qzxq_xqjg, edt_qzxq_xqsl, edt_qzxq_kysl, edt_qzxq_kyzj;
	private Button btn_qzxq_xq;
	/**
	 * Filled from the query reply in setData and emptied by reSet; reqqzxqWTQR sends "0" while it
	 * is empty.
	 */
	private String jysdm = "";//交易所代码
	/**
	 * Written only by setStockExchangeCode, and only when no exchange codes are loaded; it takes
	 * the stockholder code at the spinner's position.
	 */
	private String gddm = "";
	/**
	 * Copied from the code field on every edit; both requests send it as the security code.
	 */
	private String stockCode;
	/**
	 * Index of the exchange code matched in setStockExchangeCode; it is left as it was when
	 * nothing matches.
	 */
	int flag = 0;

	/**
	 * One listener instance receives the replies to every order request.
	 */
	private TradeqzxqInfoListener qdListener = new TradeqzxqInfoListener(this);
	/**
	 * Set back to false by each query failure; reqqzxqWTQR reads the selected stockholder code
	 * only while this is false and otherwise sends "0".
	 */
	boolean isRequestSuccess = false;
	
	public JY_QZXQ_Activity(){
		// Sets this screen's mode ID and hides the bottom navigation bar.
		modeID = KActivityMgr.JY_QZXQ;
		setBottomNavBarVisible(false);
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		titleName = Res.getString(R.string.jy_qzxq_title);
		// When support_trade_more_list is "0", a ▼ is appended and the extra menu items are set
		// up, but has_three being "0" drops the arrow again; otherwise the title is disabled and
		// shown plain.
		if(Res.getString(R.string.support_trade_more_list).equals("0")){
		tb_title.setText(titleName + " ▼");
		if(Res.getString(R.string.has_three).equals("0")){
        tb_title.setText(titleName);}
		setJyMoreItems();
		}else{
			Logger.getLogger().i("titleName", titleName+"");
			tb_title.setEnabled(false);
	        tb_title.setText(titleName);
		}
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		// initView runs first because initGddm and the text listener both use the views it looks
		// up.
		initView();
		initGddm();
		if (edt_qzxq_xqdm != null) {
			edt_qzxq_xqdm.addTextChangedListener(new EditTextListener());
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.jy_qzxq;
	}

	/**
	 * 初始化View
	 */
	public void initView() {
		vertical_scroll = (ScrollView) findViewById(R.id.vertical_scroll);
		jy_qzxq_gddm = (Spinner) findViewById(R.id.jy_qzxq_gddm);
		edt_qzxq_xqdm = (EditText) findViewById(R.id.edt_qzxq_xqdm);
		edt_qzxq_zqmc = (EditText) findViewById(R.id.edt_qzxq_zqmc);
		edt_qzxq_xqjg = (EditText) findViewById(R.id.edt_qzxq_xqjg);
		edt_qzxq_kyzj = (EditText) findViewById(R.id.edt_qzxq_kyzj);
		edt_qzxq_kysl = (EditText) findViewById(R.id.edt_qzxq_kysl);
		edt_qzxq_xqsl = (EditText) findViewById(R.id.edt_qzxq_xqsl);
		btn_qzxq_xq = (Button) findViewById(R.id.btn_qzxq_xq);

		edt_qzxq_xqsl.setOnFocusChangeListener(new EditTextViewFocusListener(this, vertical_scroll, edt_qzxq_xqsl));
		btn_qzxq_xq.setOnClickListener(new ButtonClickListener());
	}

	/**
	 * 股东代码初始化
	 */
	public void initGddm() {
		// The spinner shows this display list, while requests index getStockHolderCodeList by the
		// spinner position, so both lists must share the same order and length.
		String[] gddm = TradeUserMgr.getStockHolderList();
		if (gddm == null) {
			// A missing list gives an empty spinner instead of passing null to the adapter.
			gddm = new String[0];
		}
		ArrayAdapter<String> pwd_type_adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, gddm);
		if (jy_qzxq_gddm != null) {
			jy_qzxq_gddm.setAdapter(pwd_type_adapter);
			pwd_type_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			jy_qzxq_gddm.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
					Configs.updateLastTradeTime();
				}

				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
					// Each selection refreshes the last trade time and paints the shown item text
					// black.
					Configs.updateLastTradeTime();
					((TextView) view).setTextColor(0xFF000000);
				}
			});

			// Preselects the first account.
			jy_qzxq_gddm.setSelection(0, true);
		}
	}

	/**
	 * Moves the spinner to the account of the exchange code from a query reply. With exchange
	 * codes loaded, it searches for code and selects the matching index, or index 0 when none
	 * matches; e.g. code "2" in {"1","2"} selects index 1. With no codes loaded, it only copies
	 * the current account's code into gddm.
	 */
	private void setStockExchangeCode(String code) {
		String[] ecodes = TradeUserMgr.getStockExchangeCode();
		if (ecodes == null || ecodes.length == 0) {
			if(jy_qzxq_gddm.getSelectedItemPosition() >= 0 && TradeUserMgr.getStockHolderCodeList()[jy_qzxq_gddm.getSelectedItemPosition()]!=null){
				gddm = TradeUserMgr.getStockHolderCodeList()[jy_qzxq_gddm.getSelectedItemPosition()];
			}
		}else{
		int index = 0;
		for (int i = 0; i < ecodes.length; i++) {
			if (code.equals(ecodes[i])) {
				index = i;
				flag = index;
				break;
			}
		}

		int oldSelect = jy_qzxq_gddm.getSelectedItemPosition();
		// The spinner is reselected only when the index actually differs.
		if (oldSelect != index) {
			jy_qzxq_gddm.setSelection(index);
			jy_qzxq_gddm.invalidate();
		}
	}
	}

	/**
	 * 权证行权-获取买卖数量
	 */
	private void reqQKMMSL() {
		// The progress dialog opened here is hidden by every QZXQMMSLListener callback.
		showNetReqDialog(this);
		String gddm;
		// When nothing is selected the position is -1, and an empty account code is sent.
		if(jy_qzxq_gddm.getSelectedItemPosition() >= 0 && TradeUserMgr.getStockHolderCodeList()[jy_qzxq_gddm.getSelectedItemPosition()]!=null){
			gddm = TradeUserMgr.getStockHolderCodeList()[jy_qzxq_gddm.getSelectedItemPosition()];
		}else{
			gddm = "";
		}
		
		// A new QZXQMMSLListener gets the reply; its onSuccess fills the form through setData.
		JYReq.reqKMGS("7", "", gddm, TradeUserMgr.getTradeAccount(1), TradeUserMgr.getTradePwd(1), stockCode, "", TradeUserMgr.getDeptCode(), TradeUserMgr.getCusomerNo(), 2,
				new QZXQMMSLListener(this));
	}

	/**
	 * 权证行权 - 委托
	 */
	private void reqqzxqWTQR() {
		showNetReqDialog(this);
		// Stays "0" when no account is selected or isRequestSuccess is true.
		String gddm="0";
		if(jy_qzxq_gddm.getSelectedItemPosition() >= 0 && TradeUserMgr.getStockHolderCodeList()[jy_qzxq_gddm.getSelectedItemPosition()]!=null&&!isRequestSuccess){
			gddm = TradeUserMgr.getStockHolderCodeList()[jy_qzxq_gddm.getSelectedItemPosition()];
		}
		// Without a stored market ID from an earlier query, "0" is sent.
		if(StringUtils.isEmpty(jysdm)){
			jysdm="0";
		}
		// Quantity and price are sent as typed, after trimming; qdListener clears the form
		// whatever the outcome.
		JYReq.reqXQQR(jysdm, gddm, TradeUserMgr.getTradePwd(1), "7", stockCode, edt_qzxq_xqsl.getText().toString().trim(), edt_qzxq_xqjg.getText().toString().trim(), "", "",TradeUserMgr.getDeptCode(), TradeUserMgr.getCusomerNo(), null, null, "jy_wtqr", 1,
				qdListener);
		
	}

	

	// 用查询结果填充行权信息
	private void setData(JYKMGSCXProtocol ptl) {
		// The spinner is moved to the reply's exchange before any field is filled.
		setStockExchangeCode(ptl.getStockExchangeCode() + "");
		edt_qzxq_zqmc.setText(ptl.resp_pszName);
		// The price field gets the first buy price, else the first sell price, else nothing; a
		// KFloat string that starts with a space or "-" counts as no usable price. E.g. if the buy
		// string starts with "-" and the sell string is "1.234", the field shows 1.234.
		KFloat bone = new KFloat();
		bone.init(ptl.resp_nBjg1);
		String buy_1= bone.toString();
		KFloat mone = new KFloat();
		mone.init(ptl.resp_nSjg1);
		String sell_1=mone.toString();
		if(!buy_1.startsWith(" ")&&!buy_1.startsWith("-")){
		edt_qzxq_xqjg.setText(buy_1);
		}else if(!sell_1.startsWith(" ")&&!sell_1.startsWith("-")){
			edt_qzxq_xqjg.setText(sell_1);
		}else{
			edt_qzxq_xqjg.setText("");
		}
		edt_qzxq_xqjg.setFocusable(true);
		edt_qzxq_kyzj.setText(ptl.resp_sZJKYS);
		edt_qzxq_kysl.setText(ptl.resp_sGFKYS);
		// Kept for the order request that follows.
		jysdm = ptl.resp_wMarketID + "";
	}

	/**
	 * 权证行权监听
	 */
	private class TradeqzxqInfoListener extends UINetReceiveListener {

		public TradeqzxqInfoListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg respMsg, AProtocol ptlRequest) {
			// The form is cleared before the server's reply message is shown.
			JYWTQRProtocol ptl = (JYWTQRProtocol) ptlRequest;
			hideNetReqDialog();
			reSet();
			SysInfo.showMessage(JY_QZXQ_Activity.this, ptl.getRespMsg());
		}

		@Override
		protected void onServerError(NetMsg msg) {
			hideNetReqDialog();
			reSet();
			// With no activity attached, the error falls back to a toast on the application
			// context.
			if (this.activity == null) {
				Toast.makeText(OriginalContext.getContext(), msg.getServerMsg(), Toast.LENGTH_SHORT).show();
			} else {
				super.onServerError(msg);
			}
		}

		@Override
		protected void onParseError(NetMsg netMsg) {
			hideNetReqDialog();
			reSet();
			super.onParseError(netMsg);
		}

		@Override
		protected void onConnError(NetMsg netMsg) {
			hideNetReqDialog();
			reSet();
			if (this.activity == null) {
				Toast.makeText(OriginalContext.getContext(), Res.getString(R.string.err_net_conn), Toast.LENGTH_SHORT).show();
			} else {
				SysInfo.showMessage(this.activity, Res.getString(R.string.err_net_conn));
			}
		}

		@Override
		protected void onNetError(NetMsg netMsg) {
			hideNetReqDialog();
			reSet();
			if (this.activity == null) {
				Toast.makeText(OriginalContext.getContext(), Res.getString(R.string.err_net_timeout), Toast.LENGTH_SHORT).show();
			} else {
				super.onNetError(netMsg);
			}
		}

		@Override
		protected void onSentTimeout(NetMsg netMsg) {
			hideNetReqDialog();
			reSet();
			if (this.activity == null) {
				Toast.makeText(OriginalContext.getContext(), Res.getString(R.string.err_net_timeout), Toast.LENGTH_SHORT).show();
			} else {
				super.onSentTimeout(netMsg);
			}
		}
	}

	/**
	 * 查询权证申购数量
	 * 
	 */
	private class QZXQMMSLListener extends UINetReceiveListener {
		public QZXQMMSLListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg respMsg, AProtocol ptlRequest) {
			JYKMGSCXProtocol ptl = (JYKMGSCXProtocol) ptlRequest;
			// The fields are filled before the progress dialog is hidden.
			setData(ptl);
			hideNetReqDialog();
		}

		@Override
		protected void onServerError(NetMsg msg) {
			hideNetReqDialog();
			isRequestSuccess=false;
			if (this.activity == null) {
				Toast.makeText(OriginalContext.getContext(), msg.getServerMsg(), Toast.LENGTH_SHORT).show();
			} else {
				super.onServerError(msg);
			}
		}

		@Override
		protected void onParseError(NetMsg netMsg) {
			hideNetReqDialog();
			isRequestSuccess=false;
			// Only a parse failure clears the fields from an earlier query; the other failures
			// leave them as they were.
			edt_qzxq_zqmc.setText("");
			edt_qzxq_xqjg.setText("");
			edt_qzxq_kyzj.setText("");
			edt_qzxq_kysl.setText("");
			super.onParseError(netMsg);
		}

		@Override
		protected void onConnError(NetMsg netMsg) {
			hideNetReqDialog();
			isRequestSuccess=false;
			if (this.activity == null) {
				Toast.makeText(OriginalContext.getContext(), Res.getString(R.string.err_net_conn), Toast.LENGTH_SHORT).show();
			} else {
				SysInfo.showMessage(this.activity, Res.getString(R.string.err_net_conn));
			}
		}

		@Override
		protected void onNetError(NetMsg netMsg) {
			hideNetReqDialog();
			isRequestSuccess=false;
			if (this.activity == null) {
				Toast.makeText(OriginalContext.getContext(), Res.getString(R.string.err_net_timeout), Toast.LENGTH_SHORT).show();
			} else {
				super.onNetError(netMsg);
			}
		}

		@Override
		protected void onSentTimeout(NetMsg netMsg) {
			hideNetReqDialog();
			isRequestSuccess=false;
			if (this.activity == null) {
				Toast.makeText(OriginalContext.getContext(), Res.getString(R.string.err_net_timeout), Toast.LENGTH_SHORT).show();
			} else {
				super.onSentTimeout(netMsg);
			}
		}
	}

	/**
	 * 监听证券代码输入框
	 */
	private class EditTextListener implements TextWatcher {
		@Override
		public void afterTextChanged(Editable s) {
			// Every edit counts as trade activity, even edits that send no query.
			Configs.updateLastTradeTime();
			String code = s.toString();
			stockCode = code;
			// Exactly six characters sends a query. Longer text loses its last character, which
			// calls this method again with six characters and so also queries; e.g. typing a
			// seventh digit after "600000" gives "6000001", which is cut back to "600000" and
			// queried again.
			if (code.length() == 6) {
				hideKeybroad(edt_qzxq_xqdm);
				reqQKMMSL();
			} else if (stockCode.length() > 6) {
				s.delete(stockCode.length() - 1, stockCode.length());
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}
	}

	class ButtonClickListener implements View.OnClickListener {
		@Override
		public void onClick(View arg0) {
			Configs.updateLastTradeTime();
			switch (arg0.getId()) {
			case R.id.btn_qzxq_xq:
				// Both checks test the same trimmed code text; price and quantity are checked only
				// for being non-empty.
				if (StringUtils.isEmpty(edt_qzxq_xqdm.getText().toString().trim()) || edt_qzxq_xqdm.getText().toString().trim().equals("")) {
					SysInfo.showMessage(JY_QZXQ_Activity.this, Res.getString(R.string.err_qzxqxqdm));
				} else if (StringUtils.isEmpty(edt_qzxq_xqjg.getText().toString().trim())) {
					SysInfo.showMessage(JY_QZXQ_Activity.this, Res.getString(R.string.err_qzxqxqjg));

				} else if (StringUtils.isEmpty(edt_qzxq_xqsl.getText().toString().trim())) {
					SysInfo.showMessage(JY_QZXQ_Activity.this, Res.getString(R.string.err_qzxqxqsl));

				} else {
					String dialog_title = "行权信息";
					// The dialog lists the selected account label, the code, the name, the price
					// with 元 appended and the quantity with 份 appended.
					String confirmMsg =
							String.format("股东代码：%s\n行权代码：%s\n证券名称：%s\n行权价格：%s\n行权数量：%s\n",
									jy_qzxq_gddm.getSelectedItem().toString(),edt_qzxq_xqdm.getText().toString().trim(),edt_qzxq_zqmc.getText().toString().trim(),(edt_qzxq_xqjg.getText().toString().trim())+"元",edt_qzxq_xqsl.getText().toString().trim()+"份");

					DialogInterface.OnClickListener submitClickstener = new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface arg0, int arg1) {
							reqqzxqWTQR();
						}
					};

					DialogInterface.OnClickListener cancelClickstener = new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface arg0, int arg1) {
							// Cancelling clears only the quantity and keeps the queried data.
							edt_qzxq_xqsl.setText("");
						}
					};

					showDialog(dialog_title, confirmMsg, "确认", "取消", submitClickstener, cancelClickstener);
				}
				break;
			}
		}
	}

	@Override
	public void reSet() {
		jysdm = "";
		edt_qzxq_xqjg.setText("");
		edt_qzxq_xqdm.setText("");
		edt_qzxq_zqmc.setText("");
		edt_qzxq_kyzj.setText("");
		edt_qzxq_kysl.setText("");
		edt_qzxq_xqsl.setText("");
	}
}
