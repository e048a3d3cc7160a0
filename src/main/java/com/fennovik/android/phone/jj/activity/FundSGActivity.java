/*
 * Fund subscription screen. The user types a fund code, and once it reaches six characters the
 * screen queries that fund's name, net value and available funds into the form. The subscribe
 * button then builds a confirmation dialog from that reply and the typed amount, and confirming
 * sends the subscription. FundSGNetListener stores the query reply in mmptl and sets isSuccess,
 * which the button checks before it goes on. FundSGListener handles the subscription reply: any
 * status other than "0" or "200" opens a risk prompt, whose continue option resends the request
 * with a different flag. onResume resets the form and may prefill the code from the shared bundle.
 */
package com.fennovik.android.phone.jj.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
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

import custom.android.utils.SysInfo;

public class FundSGActivity extends FundBaseActivity{

	private JJMMXXCXProtocol mmptl;
	private Button btn_sg;
	/**
	 * True only after the last fund-info query succeeded. Every query failure and onResume set it
	 * back to false, and while it is false the button shows an error instead of the confirmation
	 * dialog.
	 */
	private boolean isSuccess = false;
	private FundSGNetListener listener = new FundSGNetListener(this);
	
	private FundSGListener  sg_listener = new FundSGListener(this);
	private JJSGProtocol sgqr;

	/**
	 * Filled by setSGInfo on each button click. The confirm callback and reReq read the code at
	 * index 1, the amount at index 5 and the flag at index 7 from it, so reReq depends on an
	 * earlier click having filled it.
	 */
	String[] data;
	/**
	 * Set just before the risk prompt opens and cleared again in showFXInfo. The confirm dialog's
	 * cancel callback updates the trade time only while it is false.
	 */
	private boolean flage = false;

	private Button btn_reset;

	private EditText edt_sgmc;
	private EditText edt_sgjz;
	private EditText edt_kyzj;
	private EditText edt_sgje;
	private EditText codeText;
	private String fundCode;
	/**
	 * Records that text was typed, so that deleting back to empty clears the form once rather than
	 * on every empty change.
	 */
	private boolean isShuRu = false;
	private ReRequestListener reqListener = new ReRequestListener();
	private CancelListener cancelListener = new CancelListener();


	public FundSGActivity() {
		super();
		modeID = KActivityMgr.FUNDS_SENGOU;
		setBottomNavBarVisible(false);
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tv_title.setText("基金申购");
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fund_sg;
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		codeText = (EditText)findViewById(R.id.edt_sgdm);
		edt_sgmc = (EditText)findViewById(R.id.edt_sgmc);
		edt_sgjz = (EditText)findViewById(R.id.edt_sgjz);
		edt_kyzj = (EditText)findViewById(R.id.edt_kyzj);
		edt_sgje = (EditText)findViewById(R.id.edt_sgje);
		edt_sgje.addTextChangedListener(new EditTextViewListener(3));
		btn_reset = (Button)findViewById(R.id.btn_reset);
		btn_reset.setOnClickListener(new ReSetListener());

	    btn_sg = (Button)findViewById(R.id.btn_sg);
	    btn_sg.setOnClickListener(new BtnOnclickListener());
	    
	    codeText.addTextChangedListener(new EditTextListener());

	}

	@Override
	public void goBack() {
		super.goBack();
	}

	//发送查询基金信息请求
	private void req(){
		showNetReqDialog(this);
		// Queries fund details for the current code with the account and password in slot 1. The
		// reply goes to FundSGNetListener, which fills the form and sets isSuccess.
		JJReq.fund_mmxxcx(TradeUserMgr.getTradeAccount(1), fundCode, "0", TradeUserMgr.getTradePwd(1), "130", listener,"fund_sg",4);
	}

	//显示基金信息
	private void setText(AProtocol ptl) {
		// This local shadows the field of the same name and only feeds the three display fields.
		JJMMXXCXProtocol mmptl = (JJMMXXCXProtocol)ptl;
		edt_sgmc.setText(mmptl.resp_jjmc);
		edt_sgjz.setText(mmptl.resp_jjjz);		
		edt_kyzj.setText(mmptl.resp_sZJKYS);
	}

	/**
	 * Builds the eight-slot array shown in the confirmation. Slot 5 is read from the amount field
	 * at call time, and slot 7 is always "0". Slot 6 falls back to "默认" when the TA code is null
	 * or empty; for example, resp_tadm "" gives info[6] = "默认".
	 */
	public String[] setSGInfo(AProtocol ptl) {
		String [] info =new String[8];
		JJMMXXCXProtocol mmptl = (JJMMXXCXProtocol)ptl;
		info[0] = "基金申购";//操作类别
		info[1] = mmptl.resp_jjdm;//基金代码
		info[2] = mmptl.resp_jjmc;//基金名称
		info[3] = mmptl.resp_jjjz;//基金净值
		info[4] = mmptl.resp_sZJKYS;//可用资金
		info[5] = edt_sgje.getText().toString();//申购金额
		if(mmptl.resp_tadm!=null&&!mmptl.resp_tadm.equals(""))
			info[6] = mmptl.resp_tadm;//TA代码
		else
			info[6] = "默认";
		int spflag=0;
		info[7] =spflag + "";
		return info;
	}

	public class BtnOnclickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			Configs.updateLastTradeTime();
			hideKeybroad(edt_sgje);
			// The checks run in this order: empty code, code shorter than six characters, empty
			// amount. Each one shows a message, closes the click trace and returns before any
			// dialog. fundCode is non-null here because onResume and the code watcher always
			// assign it a string.
			if(fundCode.equals("")){
				SysInfo.showMessage(FundSGActivity.this, "请输入基金代码！");
				NBSEventTraceEngine.onClickEventExit();
				return;
			}else if(fundCode.toString().length()<6){
				SysInfo.showMessage(FundSGActivity.this, "请输入正确的基金代码！");
				NBSEventTraceEngine.onClickEventExit();
				return;
			}
			if(edt_sgje.getText().toString().equals("")){
				SysInfo.showMessage(FundSGActivity.this, "请输入申购金额！");
				NBSEventTraceEngine.onClickEventExit();
				return;
			}
			// The array is rebuilt from the stored reply on every click, so it carries the amount
			// as it is now, even if it was edited after the query.
			if(isSuccess){
				data = setSGInfo(mmptl);
				String name = data[2];
				String code = data[1];
				String netValue = data[3];
				String available = data[4];
				String amount = data[5];
				DialogInterface.OnClickListener submitClickstener = new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						Configs.updateLastTradeTime();
						showNetReqDialog("正在基金申购中...",FundSGActivity.this);
						
						// Passes "0" as the tenth argument; reReq sends the same request with "1"
						// there after a risk prompt. The amount field is cleared as soon as the
						// request is sent.
						JJReq.fund_rg_sg(TradeUserMgr.getTradeAccount(1), data[1], TradeUserMgr.getTradePwd(1), data[7], "0", data[5], "JJSG", "", "", "0", "0", sg_listener, "fund_rg_sg");
						edt_sgje.setText("");
					}
				};
				DialogInterface.OnClickListener cancelClickstener = new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						if(!flage)
							Configs.updateLastTradeTime();
					}
				};
				showDialog("委托确认", "基金名称：" + name + "\n基金代码：" + code+ "\n基金净值："+ netValue + "\n可用资金："+ available +"(元)"+ "\n申购金额："+ amount +"(元)",
						"确定", "取消", submitClickstener, cancelClickstener);
			}else SysInfo.showMessage(FundSGActivity.this, "获得基金信息错误！");
			NBSEventTraceEngine.onClickEventExit();
		}
	}

	/**
	 * The "放弃购买" choice of the risk prompt, which empties the whole form.
	 */
	private class CancelListener implements android.content.DialogInterface.OnClickListener{

		@Override
		public void onClick(DialogInterface dialog, int which) {
			clear();
			Configs.updateLastTradeTime();
		}

	}


	//清空页面输入框
	private void clear(){
		codeText.setText("");
		edt_sgmc.setText("");
		edt_sgjz.setText("");
		edt_kyzj.setText("");
		edt_sgje.setText("");
	}

	private class ReSetListener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			clear();
			Configs.updateLastTradeTime();
			NBSEventTraceEngine.onClickEventExit();
		}

	}
	/**
	 * clear() empties the code field, which runs the code watcher. That call sets fundCode to ""
	 * and, if text had been typed, clears the form once more. Writing a six-character code from
	 * the bundle into the field runs the watcher again, which sends the query at once. The bundle
	 * key is then blanked so that a later resume does not refill it.
	 */
	@Override
	protected void onResume() {
		clear();
		fundCode ="";
		isSuccess = false;

		fundCode = ViewParams.bundle.getString("JJ_FECX");
		if(fundCode!=null&&!fundCode.equals("")){
			codeText.setText(fundCode);
			ViewParams.bundle.putString("JJ_FECX", "");
		}else fundCode = "";
		
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	class FundSGListener extends UINetReceiveListener{


		public FundSGListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			sgqr = (JJSGProtocol)ptl;
			String sxx = sgqr.resp_sXX;
			String status = sgqr.resp_sSTATUS;

			// A status other than "0" or "200" keeps the form and asks the user through the risk
			// prompt. Otherwise the form is cleared and the server message is shown.
			if(!status.equals("0") && !status.equals("200")) {
				hideNetReqDialog();
				flage = true;
				showFXInfo();
			}else{
				hideNetReqDialog();
				clear();
				DialogMgr.showDialog(activity, "温馨提示", sxx, "确定", null, null, null);
			}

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

	//风险提示后继续购买，重新发送申购请求
	private void reReq(){
		showNetReqDialog(this);
 		// Same request as the first send, but with "1" in the tenth argument, and it reuses data
 		// from the last button click.
 		JJReq.fund_rg_sg(TradeUserMgr.getTradeAccount(1), data[1], TradeUserMgr.getTradePwd(1), data[7], "0", data[5], "JJSG", "", "", "1", "0", sg_listener, "fund_rg_sg");
	}
	
	private class ReRequestListener implements android.content.DialogInterface.OnClickListener{

		@Override
		public void onClick(DialogInterface dialog, int which) {
			reReq();//继续购买
			Configs.updateLastTradeTime();
		}
		
	}
	
	//风险提示
	private void showFXInfo() {
    	// Shows the server message with a continue option (reqListener, which resends) and an
    	// abandon option (cancelListener, which clears the form).
    	DialogMgr.showDialog(this, "风险提示", sgqr.resp_sXX, "继续购买", "放弃购买", reqListener, cancelListener);
    	flage = false;
		Configs.updateLastTradeTime();
	}
	
	
	private class FundSGNetListener extends UINetReceiveListener{


		public FundSGNetListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			// Kept in the field so that a later button click can build the confirmation array from
			// it.
			mmptl = (JJMMXXCXProtocol)ptl;
			setText(mmptl);
			isSuccess = true;
		    hideNetReqDialog();
		}

		@Override
		protected void onServerError(NetMsg msg) {
			super.onServerError(msg);
			// Every failure clears isSuccess, so a click after a failed query shows "获得基金信息错误！".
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

	private class EditTextListener implements TextWatcher{

		@Override
		public void afterTextChanged(Editable s) {
			Configs.updateLastTradeTime();
			fundCode = s.toString();

			// If ValidateUtil.isSpecial flags the last character, it is deleted. The delete runs
			// this watcher again with the shorter text, so this call returns and leaves the rest
			// to the nested call.
			if(s.length()>0){
				int pos = s.length()-1;
				char c = s.charAt(pos);
				boolean isSpecial = ValidateUtil.isSpecial(c);
				if(isSpecial){
					s.delete(pos, pos+1);
					return;
				}
			}
			// At exactly six characters the keyboard hides and the query is sent. A seventh
			// character is deleted, and the nested call then sees six characters and sends the
			// query again.
			if(fundCode.length()==6){
				hideKeybroad(codeText);
				req();
			}else if(fundCode.length()>6){
				s.delete(fundCode.length()-1, fundCode.length());
			}else if(fundCode.length()==1){
				isShuRu = true;
			}else if(fundCode.length()==0&&isShuRu){
				isShuRu = false;
				clear();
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

}
