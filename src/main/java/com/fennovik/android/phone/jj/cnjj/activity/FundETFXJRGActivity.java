/*
 * Runs the 网下现金认购 screen in two network rounds. Typing a six-character ETF code sends a fund query
 * through req(). FundETFRGNetListener then fills the name, money and limit fields, keeps the
 * response in mmptl and sets isSuccess. Pressing the subscribe button checks the inputs, builds a
 * summary with setRGInfo and shows a confirm dialog. Confirming sends JJReq.fund_etfxd, whose
 * FundETFRGListener clears the whole form on any reply. isSuccess is the gate between the two
 * rounds: only a successful query sets it, and onResume and every error callback reset it.
 */
package com.fennovik.android.phone.jj.cnjj.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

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
import com.fennovik.common.protocol.jj.JJETFXDProtocol;
import com.fennovik.common.protocol.jj.JJMMXXCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import custom.android.utils.SysInfo;

/**
 * 网下现金认购
 */
public class FundETFXJRGActivity extends JYBaseActivity{
	private EditText edt_etfCode,edt_etfName,edt_kyzj,edt_rgsx,edt_rgfe;
	private Spinner spinner_etf_gddm;
	private Button btn_reset,btn_rg;
	private String fundETFCode;
	/**
	 * Parallel to stockExchangeCode: both are indexed by the spinner position, so one index gives
	 * the holder code and exchange code of the same account.
	 */
	private String[] stockholderCode;
	private String[] stockExchangeCode;
	private JJMMXXCXProtocol mmptl;
	private TextView tv_shangxian_unit,tv_fene_unit;
	/**
	 * Must be true before a subscription can be confirmed; it is set only by a successful fund
	 * query.
	 */
	private boolean isSuccess = false;
	private FundETFRGNetListener listener = new FundETFRGNetListener(this);
	/**
	 * Set when the code field reaches one character, so that emptying it later wipes the form only
	 * after the user has typed something.
	 */
	private boolean isShuRu = false;
	/**
	 * Read by the dialog's cancel button; while false, cancelling wipes the whole form.
	 */
	private boolean flage = false;
	/**
	 * A field rather than a local because the submit listener reads data[4] later, when the dialog
	 * is confirmed.
	 */
	String[] data;
	private FundETFRGListener sg_listener = new FundETFRGListener(this);
	public FundETFXJRGActivity(){
		modeID = KActivityMgr.FUNDS_ETF_XJRG;	
	}
	
	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		titleName = "网下现金认购";
		// When isOutCCJJ is 0 the title gets a ▼ marker, unless has_three is "0", which shows the
		// plain title.
		if (Res.getInteger(R.dimen.isOutCCJJ) == 0) {
			tb_title.setText(titleName + "▼");
			if(Res.getString(R.string.has_three).equals("0")){
				tb_title.setText(titleName);
			}
		} else {
			tb_title.setText(titleName);
		}
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.fund_etf_moneyrg;
	}
	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		spinner_etf_gddm = (Spinner)this.findViewById(R.id.spinner_etf_moneyrg_shareholder);
		if (spinner_etf_gddm != null) {
			// 股东代码
			ArrayAdapter adapter_share = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, TradeUserMgr.getStockHolderList());
			adapter_share.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);  
			spinner_etf_gddm.setAdapter(adapter_share);
		}
		edt_rgsx = (EditText)this.findViewById(R.id.edit_etf_moneyrg_shangxian);
		edt_rgfe = (EditText)this.findViewById(R.id.edit_etf_moneyrg_fene);
		edt_rgfe.addTextChangedListener(new EditTextViewListener(2));//可输入的小数点后两位
		btn_reset = (Button)this.findViewById(R.id.btn_reset);
		btn_reset.setOnClickListener(new ReSetListener());
		btn_rg = (Button)this.findViewById(R.id.btn_rg);
		btn_rg.setOnClickListener(new BtnOnclickListener());
		edt_etfCode = (EditText)this.findViewById(R.id.edit_etf_moneyrg_etfcode);
		edt_etfName = (EditText)this.findViewById(R.id.edit_etf_moneyrg_etfname);
		edt_kyzj = (EditText)this.findViewById(R.id.edit_etf_moneyrg_money);
		// This watcher is what triggers the fund query; no button sends it.
		edt_etfCode.addTextChangedListener(new EditTextListener());
		tv_shangxian_unit = (TextView)this.findViewById(R.id.tv_shangxian_unit);
		tv_fene_unit = (TextView)this.findViewById(R.id.tv_fene_unit);
	}
	
	@Override
	public void goBack() {
		super.goBack();
	}
	
	//输入代码请求
	private void req(){
		// Both arrays are reloaded and indexed by the same spinner position, so the exchange and
		// holder code sent belong to one account. The reply goes to listener, which fills the form
		// or clears it.
		showNetReqDialog(FundETFXJRGActivity.this);
		stockholderCode = TradeUserMgr.getStockHolderCodeList();
		stockExchangeCode = TradeUserMgr.getStockExchangeCode();
		JJReq.fund_mmxxcxThree(TradeUserMgr.getTradeAccount(1), fundETFCode, "0", TradeUserMgr.getTradePwd(1), "607", TradeUserMgr.getDeptCode(), stockExchangeCode[spinner_etf_gddm.getSelectedItemPosition()], 
				stockholderCode[spinner_etf_gddm.getSelectedItemPosition()], "X", null, null, listener, "fund_rg", 3);
	}
	
	//清空查询返回的信息，保留输入的ETF代码
	private void clearText(){
		spinner_etf_gddm.setSelection(0);
		edt_etfName.setText("");
		edt_kyzj.setText("");
		edt_rgsx.setText("");
		edt_rgfe.setText("");
		tv_shangxian_unit.setText("");
		tv_fene_unit.setText("");
	}
	
	//清空界面上的全部信息
	private void clear(){
		spinner_etf_gddm.setSelection(0);
		edt_etfCode.setText("");
		edt_etfName.setText("");
		edt_kyzj.setText("");
		edt_rgsx.setText("");
		edt_rgfe.setText("");
		tv_shangxian_unit.setText("");
		tv_fene_unit.setText("");
	}
	
	//显示服务器返回的基金信息
	private void setText(AProtocol ptl){
		JJMMXXCXProtocol mmptl = (JJMMXXCXProtocol) ptl;
		edt_etfName.setText(mmptl.resp_jjmc);
		edt_kyzj.setText(mmptl.resp_sZJKYS);
		edt_rgsx.setText(mmptl.resp_sGFKYS);
		tv_shangxian_unit.setText("[份]");
		tv_fene_unit.setText("[份]");
		
		// Selects the first account whose exchange code equals the returned resp_jysdm. For
		// example, with codes {A, B} and a response of B, position 1 is selected; if nothing
		// matches, the selection stays where it was.
		for (int i = 0; i < TradeUserMgr.getStockExchangeCode().length; i++) {
			if (TradeUserMgr.getStockExchangeCode()[i].equals(mmptl.resp_jysdm)) {
				spinner_etf_gddm.setSelection(i);
				break;
			}
		}
	}
	
	@Override
	protected void onResume() {
		// Forces a fresh fund query after the screen comes back, so a stale result cannot be
		// submitted.
		isSuccess = false;
		super.onResume();
	}
	
	/**
	 * 输入代码发送数据请求监听器
	 */
	private class EditTextListener implements TextWatcher{
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
		
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {}
		
		@Override
		public void afterTextChanged(Editable s) {
			Configs.updateLastTradeTime();
			stockholderCode = TradeUserMgr.getStockHolderCodeList();
			stockExchangeCode = TradeUserMgr.getStockExchangeCode();
			fundETFCode = s.toString();
			// Six characters is a complete code. Lengths 2 to 5 fall through with no action.
			if (fundETFCode.length() == 6) {
				hideKeybroad(edt_etfCode);
				req();
			} else if (fundETFCode.length() > 6){
				// Deleting inside afterTextChanged calls this watcher again. For example, typing
				// "1234567" trims the text to "123456", which reaches the length-6 branch and
				// sends the query once more.
				s.delete(fundETFCode.length()-1, fundETFCode.length());
			} else if (fundETFCode.length() == 1) {
                isShuRu = true;
			} else if (fundETFCode.length() == 0 && isShuRu) {
				isShuRu = false;
				clear();
			}
		}
	}
	
	/**
	 * 点击认购监听器
	 */
	public class BtnOnclickListener implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			Configs.updateLastTradeTime();
			hideKeybroad(edt_rgfe);
			// The checks run in order: empty code, short code, empty share count, and then a
			// completed query. Only the first failing check shows a message.
			if (edt_etfCode.getText().toString().equals("")) {
				SysInfo.showMessage(FundETFXJRGActivity.this, "请输入ETF代码！");
			} else if (edt_etfCode.getText().toString().length() < 6) {
				SysInfo.showMessage(FundETFXJRGActivity.this, "请输入正确的ETF代码！");
			} else if (edt_rgfe.getText().toString().equals("")) {
				SysInfo.showMessage(FundETFXJRGActivity.this, "请输入认购份额！");
			} else if (v.getId() == R.id.btn_rg && isSuccess) {
				data = setRGInfo(mmptl);
				
				// The summary slots are: 0 operation type, 1 name, 2 code, 3 holder code, 4 share
				// count.
				String opType = data[0];
				String etfCode = data[2];
				String etfName = data[1];
				String shareholder = data[3];
				String amount = data[4];
				android.content.DialogInterface.OnClickListener submitClickstener = new android.content.DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						showNetReqDialog("正在现金认购中...", FundETFXJRGActivity.this);
						// The spinner is read again at confirm time, so the account sent is the
						// one selected when 确定 is pressed.
						final String jysdm = stockExchangeCode[spinner_etf_gddm.getSelectedItemPosition()];
						final String gddm = stockholderCode[spinner_etf_gddm.getSelectedItemPosition()];
						// Sends the code kept from the text watcher and the share count captured
						// when the dialog opened; the reply goes to sg_listener.
						JJReq.fund_etfxd(TradeUserMgr.getTradeAccount(1),TradeUserMgr.getDeptCode(), TradeUserMgr.getTradePwd(1), 
								jysdm, gddm, "X", fundETFCode, data[4], 
								null, null, null, null, "", sg_listener, "fund_etf_sh", 0);
					}
				};
				android.content.DialogInterface.OnClickListener cancelClickstener = new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if(flage == false){
						clear();
						}
					}
				};
				showDialog("网下现金认购确认", "操作类别：" 
								+opType
								+ "\nETF 代码：" 
								+etfCode
                                + "\nETF 名称： "
								+etfName
								+ "\n股东代码："
								+shareholder
								+ "\n认购份额：" 
								+amount+"(份)",
								"确定", "取消", submitClickstener, cancelClickstener);
			} else {
				SysInfo.showMessage(FundETFXJRGActivity.this, "获得基金信息错误！");
			}
			NBSEventTraceEngine.onClickEventExit();
		}
	}

	/**
	 * ETF认购请求的响应
	 */
	private class FundETFRGListener extends UINetReceiveListener {
		
		public FundETFRGListener(Activity activity) {
			super(activity);
		}
		
		@Override
		protected void onSuccess(NetMsg netMsg, AProtocol ptl) {
			// The server text resp_cwxx is shown as the result, whatever the error number. The
			// form is cleared before the dialog appears.
			JJETFXDProtocol etfProtocol = (JJETFXDProtocol)ptl;
			String resp_cwh = etfProtocol.resp_cwh;
			String status = etfProtocol.resp_cwxx;
			hideNetReqDialog();
			clear();
			DialogMgr.showDialog(activity, "温馨提示", status, "确定", null, null, null);
		}
		
		@Override
		protected void onServerError(NetMsg netMsg) {
			super.onServerError(netMsg);
			// Each subscribe failure drops the query result and clears the code too, so the user
			// must type a code again before a new attempt.
			isSuccess = false;
			clear();
			hideNetReqDialog();
		}

		@Override
		protected void onParseError(NetMsg netMsg) {
			super.onParseError(netMsg);
			isSuccess = false;
			clear();
			hideNetReqDialog();
		}
		
		@Override
		protected void onConnError(NetMsg netMsg) {
			super.onConnError(netMsg);
			isSuccess = false;
			clear();
			hideNetReqDialog();
		}
		
		@Override
		protected void onNetError(NetMsg netMsg) {
			super.onNetError(netMsg);
			isSuccess = false;
			clear();
			hideNetReqDialog();
		}
		
		@Override
		protected void onSentTimeout(NetMsg netMsg) {
			super.onSentTimeout(netMsg);
			isSuccess = false;
			clear();
			hideNetReqDialog();
		}
	}
	
	/**
	 * 输入ETF代码后查询基金信息的响应
	 */
	private class FundETFRGNetListener extends UINetReceiveListener {
		
		public FundETFRGNetListener(Activity activity) {
			super(activity);
		}
		
		@Override
		protected void onSuccess(NetMsg netMsg, AProtocol ptl) {
			// Kept in a field so that setRGInfo receives the same response the screen shows.
			mmptl = (JJMMXXCXProtocol) ptl;
			isSuccess = true;
			setText(mmptl);
			hideNetReqDialog();
		}
		
		@Override
		protected void onServerError(NetMsg netMsg) {
			super.onServerError(netMsg);
			isSuccess = false;
			// Keeps the typed code so the user can edit it and query again.
			clearText();
			hideNetReqDialog();
		}

		@Override
		protected void onParseError(NetMsg netMsg) {
			super.onParseError(netMsg);
			isSuccess = false;
			clearText();
			hideNetReqDialog();
		}
		
		@Override
		protected void onConnError(NetMsg netMsg) {
			super.onConnError(netMsg);
			isSuccess = false;
			clearText();
			hideNetReqDialog();
		}
		
		@Override
		protected void onNetError(NetMsg netMsg) {
			super.onNetError(netMsg);
			isSuccess = false;
			clearText();
			hideNetReqDialog();
		}
		
		@Override
		protected void onSentTimeout(NetMsg netMsg) {
			super.onSentTimeout(netMsg);
			isSuccess = false;
			clearText();
			hideNetReqDialog();
		}
	}
	
	/**
	 * Fills only slots 0 to 4 of the eight. The values come from the screen's current fields and
	 * spinner, not from the server response.
	 */
	public String[] setRGInfo(AProtocol ptl) {
		String info[] = new String[8];
		JJMMXXCXProtocol protocol = (JJMMXXCXProtocol) ptl;
		info[0] = "现金认购";
		info[1] = edt_etfName.getText().toString();
		info[2] = fundETFCode;
		info[3] = TradeUserMgr.getStockHolderCodeList()[spinner_etf_gddm.getSelectedItemPosition()];
		info[4] = edt_rgfe.getText().toString(); //认购份额
		
		return info;
	}
	
	private class ReSetListener implements View.OnClickListener{

		@Override
		public void onClick(View view) {
			NBSEventTraceEngine.onClickEventEnter(view, this);
			// Resets every field, including the code; isSuccess is left as it was.
			clear();
			Configs.updateLastTradeTime();
			NBSEventTraceEngine.onClickEventExit();
		}
		
	}
	
}
