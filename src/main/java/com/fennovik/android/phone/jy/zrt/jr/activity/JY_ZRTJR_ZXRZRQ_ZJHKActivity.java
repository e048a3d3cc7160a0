/*
 * Runs the direct-repayment screen for a credit-trading contract. Contract number and amount due
 * arrive through the shared ViewParams bundle. Whenever a contract number is shown, an
 * asset/liability query is sent, and FZCXListener fills in the available funds and a suggested
 * repayment. The OK button checks the input, asks for confirmation, then submits through reqZJHK,
 * and OKListener shows the server's reply text. Both listeners must hide the progress dialog on
 * every outcome, since req and reqZJHK each open one before sending.
 */
package com.fennovik.android.phone.jy.zrt.jr.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.TradeAccounts;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.jy.activity.JYBaseActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYZCFZCXProtocol;
import com.fennovik.common.protocol.jy.JYZJHKProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.StringUtils;

import custom.android.utils.SysInfo;

/**
 * @类功能说明：直接还款
 */
public class JY_ZRTJR_ZXRZRQ_ZJHKActivity extends JYBaseActivity implements View.OnClickListener {

	public Spinner snr_shareholder;	//选择股东代码
	public EditText	edt_ydbh;	//约定编号
	public EditText	edt_yhke;	//应还金额
	public EditText	edt_kyje;	//可用金额
	public EditText	edt_hkje;	//还款金额
	public Button btn_ok; 		//确定
	public String[] hybh_date = {"1235214521236521","15896547788541256"};
	public String ydNo;
	/**
	 * Amount due taken from the bundle; FZCXListener parses it as a float to cap the suggested
	 * repayment.
	 */
	public String yhje;
	public String mhkje;//用于提交还款
	private String ydJysdm;
	
	/**
	 * Starting at 0 matches the spinner's default first item, so the initial selection callback
	 * does not send a query.
	 */
	int snr_account_oldposition = 0;		//股东代码下标
	int snr_hybh_oldposition = 0;
	
	public JY_ZRTJR_ZXRZRQ_ZJHKActivity() {
		// Sets the module id used by the base activity and KActivityMgr to identify this screen.
		modeID = KActivityMgr.JYRZRQ_ZRTJR_ZJHK;
	}
	
	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tb_title.setText(Res.getStringArray(R.array.array_zrtjr_zxrzrq)[4]);
		btn_title_right.setText("约定合约");
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.jy_zrtjryd_xjhk;
	}
	
	@Override
	protected void onInitContentView() {	
		super.onInitContentView();
		
		snr_shareholder = (Spinner)findViewById(R.id.spinner_zrtjr_shareholder);
		if (snr_shareholder != null) {
			// An empty array stands in for a null list so the adapter still builds and the spinner
			// shows no rows.
			String datas[] = TradeUserMgr.getRZRQStockHolderList();
			if (datas == null)
				datas = new String[0];
			ArrayAdapter<String> adp_tradetype = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,datas);
			adp_tradetype.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			snr_shareholder.setAdapter(adp_tradetype);
			snr_shareholder.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view,int position, long id) {
					NBSEventTraceEngine.onItemSelectedEnter(view, position, this);
					// Re-querying only on an actual change avoids a duplicate request when the
					// same row is reported again, and only when a contract number is present.
					if (snr_account_oldposition != position) { //股东代码改变，重新查询
						if (!StringUtils.isEmpty(edt_ydbh.getText().toString()))
							req();
					}
					snr_account_oldposition = position;
					NBSEventTraceEngine.onItemSelectedExit(view, position);
				}
				
				@Override
				public void onNothingSelected(AdapterView<?> parent) {}
			});
		}
		
		ydJysdm = ViewParams.bundle.getString("JYSDM");
		if(!StringUtils.isEmpty(ydJysdm)){
			// Selects the row whose exchange code matches the passed one; if several match, the
			// last match stays selected.
			for(int i = 0 ; i < TradeUserMgr.getRZRQStockExchangeCode().length;i++){
				if(TradeUserMgr.getRZRQStockExchangeCode()[i].equals(ydJysdm)){
					snr_shareholder.setSelection(i);
				}
			}
		}
		
		ydNo = ViewParams.bundle.getString("JY_ZRTCJ_HYBH");
		// Blanking the key after reading means later calls of this method (onResume calls it
		// again) read "" and leave the fields as they are.
		ViewParams.bundle.putString("JY_ZRTCJ_HYBH", "");
		
		yhje = ViewParams.bundle.getString("YHJE");
		ViewParams.bundle.putString("YHJE", "");
		
		edt_ydbh = (EditText)findViewById(R.id.edit_zrtjr_ydbh);//约定编号
		edt_yhke = (EditText)findViewById(R.id.edit_zrtjr_yhke);//应还款金额
		try {
			// Fields are filled only when a contract number was passed, so a bare amount due is
			// never shown alone.
			if (!StringUtils.isEmpty(ydNo)) {
				edt_ydbh.setText(ydNo);
				edt_yhke.setText(yhje);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
		edt_kyje = (EditText)findViewById(R.id.edit_zrtjr_kyje);//可用金额
		edt_hkje = (EditText)findViewById(R.id.edit_zrtjr_hkje);//还款金额
		
		btn_ok = (Button)findViewById(R.id.btn_ok);//确定
		btn_ok.setOnClickListener(this);
	}
	
	@Override
	protected void onResume() {
		// 更新用户登录、交易时间
		Configs.updateRZRQLastTradeTime();
				
		super.onResume();
		// Title and content are rebuilt on every resume, which also re-reads the bundle values set
		// by the caller.
		onInitTitle();
		onInitContentView();
		// Available funds are queried only for a known contract; without one the screen waits for
		// input.
		if (!StringUtils.isEmpty(edt_ydbh.getText().toString()))
			req();
	}
	
	/**
	 * Sends the asset/liability query with the credentials at index 2; the reply fills edt_kyje
	 * and edt_hkje through FZCXListener.
	 */
	public void req() {
		
		showNetReqDialog("正在提交数据中...", this);
		
		String sdtacc = null, jysdm = null;
		
		if (TradeUserMgr.getRZRQStockHolderCodeList() != null) {
			sdtacc = TradeUserMgr.getRZRQStockHolderCodeList()[snr_shareholder.getSelectedItemPosition()];
			jysdm = TradeUserMgr.getRZRQStockExchangeCode()[snr_shareholder.getSelectedItemPosition()];
		}
		
		showNetReqDialog("正在提交请求...", this);
		//资产负债查询
		JYReq.reqZCFZCX("Z",
				TradeUserMgr.getTradeAccount(2),
				TradeUserMgr.getTradePwd(2),
				TradeUserMgr.getRZRQDeptCode(),
				TradeUserMgr.getRZRQCusomerNo(),
				"0",//流水号
				new FZCXListener(this),"rzrq_zjhk",2,false);
	}
	
	//资金还款确定
	private void reqZJHK() {
		showNetReqDialog("正在提交请求...", this);
		
		// Kept in a field so the submitted amount is still known after clearDatas empties the
		// input box.
		mhkje = edt_hkje.getText().toString();
		
		// Empty fields are ones the server fills on reply; the contract number comes from the edit
		// box, and the result goes to OKListener.
		JYReq.reqZJHK("Z",
				TradeUserMgr.getTradeAccount(2),
				TradeUserMgr.getTradePwd(2),
				TradeUserMgr.getRZRQDeptCode(),
				TradeUserMgr.getRZRQCusomerNo(),
				"",//提交时为空
				"",//明细合约编号
				mhkje,//还款金额
				"",//提交时为空
  				TradeAccounts.getNickInfo(),//终端信息
  				"5",
  				edt_ydbh.getText().toString(),
				new OKListener(this),"rzrq_zjhk_qd",1);
	}
		
	//查询成功后填入可用金额
	private class FZCXListener extends UINetReceiveListener {
		public FZCXListener(Activity activity) {
			super(activity);
		}
		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {

			JYZCFZCXProtocol zcfzcxptl = (JYZCFZCXProtocol) ptl;
			// A reply with no rows only closes the progress dialog and leaves the fields
			// untouched.
			if (zcfzcxptl.resp_wNum <= 0) {
				hideNetReqDialog();
				return;
			}
			edt_kyje.setText(zcfzcxptl.resp_sZJKYS_s[0].toString());
			float fkyje = Float.valueOf(zcfzcxptl.resp_sZJKYS_s[0]);
			if (!StringUtils.isEmpty(yhje)) {
				float fyhje = Float.valueOf(yhje);
				// Suggests the smaller of available funds and amount due: available 5000 and due
				// 3000 gives 3000; available 2000 and due 3000 gives 2000.
				edt_hkje.setText(fkyje >= fyhje ? yhje : zcfzcxptl.resp_sZJKYS_s[0]);
			}
			hideNetReqDialog();
		}
	
		@Override
		protected void onServerError(NetMsg msg) {
			// On any failure the whole form is reset, so stale amounts from an earlier query
			// cannot be confirmed.
			clearDatas();
			hideNetReqDialog();
			super.onServerError(msg);
		}
	
		@Override
		protected void onParseError(NetMsg msg) {
			clearDatas();
			hideNetReqDialog();		
			super.onParseError(msg);
		}

		@Override
		protected void onConnError(NetMsg msg) {
			clearDatas();
			hideNetReqDialog();
			super.onConnError(msg);
		}

		@Override
		protected void onNetError(NetMsg msg) {
			clearDatas();
			hideNetReqDialog();
			super.onNetError(msg);
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			clearDatas();
			hideNetReqDialog();			
			super.onSentTimeout(msg);
		}
	}
	
	//提交还款返回
	private class OKListener extends UINetReceiveListener {
		public OKListener(Activity activity) {
			super(activity);
		}
		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			//更新用户交易时间
			Configs.updateRZRQLastTradeTime();
			
			// The server's return message is shown as is, whether the repayment succeeded or not.
			JYZJHKProtocol zjhk = (JYZJHKProtocol) ptl;
			hideNetReqDialog();
			DialogMgr.showDialog(
					com.fennovik.android.phone.jy.zrt.jr.activity.JY_ZRTJR_ZXRZRQ_ZJHKActivity.this, 
					"温馨提示", zjhk.resp_wsFHXX, "确定", null, null, null);
			
			hideNetReqDialog();
		}
	
		@Override
		protected void onServerError(NetMsg msg) {
			// Unlike FZCXListener, failures here only close the dialog and keep the form contents.
			hideNetReqDialog();
			super.onServerError(msg);
		}
	
		@Override
		protected void onParseError(NetMsg msg) {
			hideNetReqDialog();		
			super.onParseError(msg);
		}

		@Override
		protected void onConnError(NetMsg msg) {
			hideNetReqDialog();
			super.onConnError(msg);
		}

		@Override
		protected void onNetError(NetMsg msg) {
			hideNetReqDialog();
			super.onNetError(msg);
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			hideNetReqDialog();			
			super.onSentTimeout(msg);
		}
	}
	
	/**
	 * Resets the spinner to its first row and empties all four text fields; used after errors,
	 * submission, leaving and jumping to the contract list.
	 */
	public void clearDatas() {
		snr_shareholder.setSelection(0);
		edt_kyje.setText("");
		edt_hkje.setText("");
		edt_yhke.setText("");
		edt_ydbh.setText("");
	}
	
	@Override		//无需登录
	protected void checkLoginStatus() {}
	
	@Override
	protected void onTitleRightButtonClick(View v) {
		clearDatas();
		// Passes the values the contract query screen reads from the bundle before it opens.
		ViewParams.bundle.putString("JY_RZRQ_HYFX", "0");
		ViewParams.bundle.putInt("ITEM_ID", 1306);
		goTo(KActivityMgr.JYRZRQ_ZRTJR_WZZCX, ViewParams.bundle, -1, false);
	}
	
	@Override
	public void onClick(View view) {
		NBSEventTraceEngine.onClickEventEnter(view, this);
		
		//更新用户交易时间
		Configs.updateRZRQLastTradeTime();
		
		if (view.getId() == btn_ok.getId()) {
			// Contract number is checked before amount, so only the first missing value is
			// reported.
			if (StringUtils.isEmpty(edt_ydbh.getText().toString())) {
				DialogMgr.showDialog(this, "温馨提示", "约定编号不能为空", "确定", null, null, null);
				NBSEventTraceEngine.onClickEventExit();
				return;
			}
			
			if (StringUtils.isEmpty(edt_hkje.getText().toString())) {
				DialogMgr.showDialog(this, "温馨提示", "还款金额不能为空", "确定", null, null, null);
				NBSEventTraceEngine.onClickEventExit();
				return;
			}
			
			String dialog_title = "约定直接还款确认";
			// Confirmation text shows the selected shareholder label and each amount with a
			// currency unit appended.
			String confirmMsg = String.format("股东代码：%s\n应还金额：%s\n可用金额：%s\n还款金额：%s\n您确定委托此单吗？", 
			TradeUserMgr.getRZRQStockHolderList()[snr_shareholder.getSelectedItemPosition()],
			edt_yhke.getText().toString().trim() + "元",
			edt_kyje.getText().toString().trim() + "元",
			edt_hkje.getText().toString().trim() + "元");
			
			DialogInterface.OnClickListener submitClickstener = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {											
					// Submits first, then clears the form and calls onResume, which runs
					// onInitContentView again; the blanked bundle keys keep the fields empty, so
					// no new query is sent.
					reqZJHK();//资金还款确定
					clearDatas();
					edt_hkje.setText("");
					btn_ok.setEnabled(true);
					onResume();
				}
			};
			DialogInterface.OnClickListener cancelClickstener = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Cancelling clears only the repayment amount, so the user must enter or fetch
					// it again.
					edt_hkje.setText("");
					btn_ok.setEnabled(true);				
				}
			};
			
			showDialog(dialog_title, confirmMsg, "确定", "取消", submitClickstener, cancelClickstener);
		}
		// Tracing enter and exit calls are paired on every path, including the early returns
		// above.
		NBSEventTraceEngine.onClickEventExit();
	}
	
	@Override	
    protected void onPause() {
    	super.onPause();
    	SysInfo.closePopupWindow();
    	// After credit logout the next screen key is -1, otherwise it points back to the credit
    	// trading menu.
    	if(!isRZRQLogout)
    		ViewParams.bundle.putInt("GO", KActivityMgr.JYRZRQ_ZRTJR);
    	else
    		ViewParams.bundle.putInt("GO", -1);
    	
    	hideNetReqDialog();
	}
	@Override
	public void goBack(){
		clearDatas();
		// Clearing the exchange code stops the next visit from preselecting the old shareholder
		// row.
		ViewParams.bundle.putString("JYSDM", "");
		super.goBack();
	}

	@Override
    protected void confirmLogout() {
		
		//更新用户交易时间
		Configs.updateRZRQLastTradeTime();
		
		DialogMgr.showDialog(this, "交易提示",
				"确定要退出信用交易吗？", "确定","取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						TradeUserMgr.rzrq_logout();
						// Setting the flag before navigating makes the following onPause store -1
						// instead of the credit menu.
						isRZRQLogout = true;
						KActivityMgr.instance().goTo(currentSubTabView, KActivityMgr.HOME_NAVIGATION, null, -1, true);
					}
				}, null);
    }
}
