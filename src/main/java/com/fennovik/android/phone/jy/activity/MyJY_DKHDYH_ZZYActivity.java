/*
 * Runs the screen that moves money from a securities fund account out to a bank. onInitContentView
 * binds a bank picker and a fund-account picker, and shows or hides the bank and fund password
 * rows from BankMgr flags for the chosen bank index. The confirm button checks the required
 * passwords and the amount, dialog() asks for confirmation, and reqYZZ() sends the transfer
 * through JYReq with YHZZListener as the callback. Each listener outcome hides the progress dialog
 * and clears the inputs. The indices select and selectzjzh are state shared by the pickers, the
 * confirmation text and the request.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.app.AlertDialog;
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
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.TradeAccounts;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.utils.EditTextViewFocusListener;
import com.fennovik.android.phone.utils.EditTextViewListener;
import com.fennovik.common.adnroid.userdata.BankMgr;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYYZZJHBProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.StringUtils;

import custom.android.utils.SysInfo;

import com.fennovik.android.phone.R;

public class MyJY_DKHDYH_ZZYActivity extends JYDKHDYHBaseActivity{
	//跳转菜单
	private Button btn_select ;
	//转账金额
	private EditText aMount;
	//资金密码
	private EditText zjMM;
	//银行密码
	private EditText bankMM;
	//判断是否需要银行密码和资金密码
	public boolean isneedBankMM;
	/**
	 * Recomputed whenever a bank is tapped in selDialog; read by the confirm check and by reqYZZ,
	 * which sends null instead of the field text when the flag is false.
	 */
	public boolean isneedZJMM;
	private Button btn_ok;
	//开户银行转账
	private int dataLen = 19;
	private String[][] bankData = new String[0][dataLen];
	/**
	 * One listener is built with the activity and reused for every transfer request.
	 */
	private YHZZlistener YHZZListener = new YHZZlistener(this);
	/**
	 * Filled in reqYZZ from the amount field just before the confirm handler blanks that field, so
	 * it keeps the amount that was actually sent.
	 */
	public String ZZje;//控制转账之后dialog的显示
//	控制银行密码layout的显示
	private LinearLayout layout_bankMM  ;
	//控制资金密码 layout的显示
	private LinearLayout layout_zjMM ;
	/**可滚动的大布局*/
	private ScrollView vertical_scroll;
	
	private Button btn_zjzh ;
	
//	以下2个变量控制转账账户和转入银行
	int select =0;
	/**
	 * Index into BankMgr's fund-account list. Both indices start at 0, so the first entry of each
	 * list is preselected.
	 */
	int selectzjzh = 0;

	public MyJY_DKHDYH_ZZYActivity() {
		super();
		// Tells the base activity which menu mode this screen is.
		modeID = KActivityMgr.BANK_DKHDYH_ZZY;//开户银行转账
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.myjy_dkhdyh_zzy;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tb_title.setText("证券转银行");
		this.titleName = "证券转银行";
		if (btn_title_right != null)
			btn_title_right.setText(Res.getString(R.string.btn_trade_exit));
	}
	
	/*银行存管转账初始化*/
	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		// In mode 0 the inherited btn_zqzyh tab is marked selected, so it shows as the current
		// tab.
		if(SysConfigs.DKHDYH_MODE == 0){
			this.btn_zqzyh.setSelected(true);
		}
		
		//	控制可滚动大页面
		vertical_scroll = (ScrollView) this.findViewById(R.id.vertical_scroll);
		
		ButtonClickListener buttonlistener = new ButtonClickListener();
//		跳转菜单
		btn_select = (Button)this.findViewById(R.id.btn_select);
		btn_select.setOnClickListener(buttonlistener);
		// Label comes from index 0 at first; selDialog relabels the button after later picks.
		btn_select.setText(BankMgr.get_dkhdyh_yhmc(select));
		btn_select.setTextColor(Color.BLACK);
		
//		转账资金账号
		btn_zjzh = (Button)this.findViewById(R.id.jy_yzzz_zzy_zjzh);
		btn_zjzh.setText(BankMgr.get_dkhdyh_zjzhmc(selectzjzh));
		btn_zjzh.setOnClickListener(buttonlistener);
		
//		==============================================================
//		以下3个分别控制转账金额，银行密码，资金密码
//		银行密码
		bankMM = (EditText)this.findViewById(R.id.jy_yzzz_zzy_bankMM);
//		判断是否需要银行密码
		isneedBankMM = BankMgr.isNeed_czmm_zc_dkhdyh(select);
		//控制布局文件的显示
		layout_bankMM = (LinearLayout)this.findViewById(R.id.layout_bankMM);
		// First visibility comes from the flag for bank 0; selDialog updates it when the bank
		// changes.
		if(!isneedBankMM){
			layout_bankMM.setVisibility(View.GONE);
		}else{
			layout_bankMM.setVisibility(View.VISIBLE);
		}
	
		
//		资金密码
		zjMM = (EditText)this.findViewById(R.id.jy_yzzz_zzy_zjMM);
		// This watcher only refreshes the trade timestamp on each edit.
		zjMM.addTextChangedListener(new EditTextListener());
//		判断是否需要资金密码
		isneedZJMM = BankMgr.isNeed_zjmm_zc_dkhdyh(select);
		//控制布局文件的显示
		layout_zjMM = (LinearLayout)this.findViewById(R.id.layout_zjMM);
		if(!isneedZJMM){
			layout_zjMM.setVisibility(View.GONE);
		}else{
			layout_zjMM.setVisibility(View.VISIBLE);
		}
		
//		转账金额
		aMount = (EditText)this.findViewById(R.id.jy_yzzz_zzy_zzje);
		aMount.setOnClickListener(buttonlistener);
		aMount.setOnFocusChangeListener(new EditTextViewFocusListener(this, vertical_scroll, aMount));
		aMount.setOnEditorActionListener(new TextView.OnEditorActionListener() {          
			    @Override  
			    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {  
	                // On Done or Go the soft keyboard is hidden. Returning false lets the default
	                // editor action still run.
	                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO) {
	                	// 隐藏软键盘
			        	InputMethodManager imm = (InputMethodManager)getSystemService(MyJY_DKHDYH_ZZYActivity.this.INPUT_METHOD_SERVICE);
			        	imm.hideSoftInputFromWindow(aMount.getWindowToken(),0); 
 	                }
			        return false;  
			    }  
		});
		aMount.addTextChangedListener(new EditTextViewListener(2));
		
//		确认按钮
		btn_ok = (Button)this.findViewById(R.id.btn_ok);
		btn_ok.setOnClickListener(buttonlistener);		
	}
	
	//按钮监听时间
		class ButtonClickListener implements View.OnClickListener{
			@Override
			public void onClick(View v) {
				// Enter and exit tracing calls bracket the handler. A break inside the if chain
				// leaves only the switch, so the exit call is still reached.
				NBSEventTraceEngine.onClickEventEnter(v, this);
				Configs.updateLastTradeTime();
				// The amount field is also routed here but has no case, so a click on it only
				// traces and refreshes the trade time.
				switch(v.getId()){
				case R.id.btn_select:
					selDialog();
					break;
				case R.id.jy_yzzz_zzy_zjzh:
					zjzhDialog();
					break;
				case R.id.btn_ok:
					// Checks run in order: bank password, then fund password, then amount. The
					// first one that fails shows its message and stops. Only the exact trimmed
					// text "0" counts as zero, so "0.00" still reaches the confirmation.
					if(isneedBankMM && StringUtils.isEmpty(bankMM.getText().toString().trim())){
						bankMM.setFocusable(true);
						SysInfo.showMessage(MyJY_DKHDYH_ZZYActivity.this, Res.getString(R.string.err_yzzz_bankmm));
						break ;
					}else if(isneedZJMM && StringUtils.isEmpty(zjMM.getText().toString().trim())){
						zjMM.setFocusable(true);
						SysInfo.showMessage(MyJY_DKHDYH_ZZYActivity.this, Res.getString(R.string.err_yzzz_zjmm));
						break ;
					}else if(StringUtils.isEmpty(aMount.getText().toString().trim()) || "0".equals(aMount.getText().toString().trim())){
						aMount.setFocusable(true);
						SysInfo.showMessage(MyJY_DKHDYH_ZZYActivity.this, Res.getString(R.string.err_yzzz_amount));
						break ;
					}
					dialog();
					break;
				}
				NBSEventTraceEngine.onClickEventExit();
			}
		}
		private class EditTextListener implements TextWatcher{
//			文本state发生变化时
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}
			
//			文本改变之前
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
//			文本改变之后
			@Override
			public void afterTextChanged(Editable s) {
				// Every edit of the fund password refreshes the trade timestamp.
				Configs.updateLastTradeTime();				
			}			
		}
//		菜单选择
		private void zjzhDialog(){
			// A tap sets selectzjzh and the button label at once. The button passes a null
			// listener, so it only closes the dialog.
			AlertDialog.Builder builder = new AlertDialog.Builder(MyJY_DKHDYH_ZZYActivity.this)
			.setTitle("资金账户")
			.setSingleChoiceItems(BankMgr.getAllzjzhNames(), selectzjzh, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					Configs.updateLastTradeTime();					
					selectzjzh = which;						
					btn_zjzh.setText(BankMgr.get_dkhdyh_zjzhmc(selectzjzh));
				}
			})
			.setNegativeButton("确定", null);
			builder.create().show();
		}
		private void selDialog(){
			AlertDialog.Builder builder = new AlertDialog.Builder(MyJY_DKHDYH_ZZYActivity.this)
			.setTitle("银行名称")
			.setSingleChoiceItems(BankMgr.getAllBankNames(), select, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					Configs.updateLastTradeTime();				
					// The password flags change on every tap, and the layouts follow them at once.
					select = which;
					btn_select.setText(BankMgr.get_dkhdyh_yhmc(select));
					isneedBankMM = BankMgr.isNeed_czmm_zc_dkhdyh(select);
					isneedZJMM = BankMgr.isNeed_zjmm_zc_dkhdyh(select);
					layout_bankMM.setVisibility(isneedBankMM ? View.VISIBLE : View.GONE);
					layout_zjMM.setVisibility(isneedZJMM ? View.VISIBLE : View.GONE);
				}
			})
			.setNegativeButton("确定", new DialogInterface.OnClickListener() {
				
				// The flags and visibility were already set on the tap. This pass applies the
				// current flags again when the dialog is closed.
				@Override
				public void onClick(DialogInterface dialog, int which) {
					if(!isneedBankMM){
						layout_bankMM.setVisibility(View.GONE);
					}else{
						layout_bankMM.setVisibility(View.VISIBLE);
					}
					if(!isneedZJMM){
						layout_zjMM.setVisibility(View.GONE);
					}else{
						layout_zjMM.setVisibility(View.VISIBLE);
					}
				}
			});
			builder.create().show();
		}
		
//		请求转账
		private void reqYZZ(){
			// Shows the progress dialog first. One of the listener callbacks hides it again.
			showNetReqDialog("正在提交请求...", MyJY_DKHDYH_ZZYActivity.this);
			ZZje = aMount.getText().toString();
			// The bank and its account come from select, and the outgoing fund account comes from
			// selectzjzh. The trade account at index 1 is passed twice, and each password is sent
			// only when its flag requires it.
			JYReq.req_DZH_YZZJHB(
					TradeUserMgr.getTradeAccount(1),
					BankMgr.get_dkhdyh_hbdm(select),
					isneedZJMM ? zjMM.getText().toString() : null,
					BankMgr.get_dkhdyh_yhdm(select),
					isneedBankMM ? bankMM.getText().toString() : null,
					"0",
					ZZje,
					null,
					TradeUserMgr.getDeptCode(),
					TradeAccounts.getNickInfo(),
					TradeUserMgr.getTradePwd(1),
					BankMgr.get_dkhdyh_zjzh(select),
					BankMgr.get_dkhdyh_zjzh_zcbs(select),
					BankMgr.get_dkhdyh_zjzh(selectzjzh),
					BankMgr.get_dkhdyh_zjzh_zcbs(selectzjzh),
					TradeUserMgr.getTradeAccount(1),
					2,
					YHZZListener,
					"jy_jyyzz"
			);
		}
		/**
		 * Handles the transfer reply. Success and every error path hide the progress dialog and
		 * clear the inputs.
		 */
		private class YHZZlistener extends UINetReceiveListener{
			public YHZZlistener(Activity activity) {
				super(activity);
		     }
			@Override
			protected void onSuccess(NetMsg netMsg, AProtocol aProtocol){
				JYYZZJHBProtocol jy_yzzzyhcx = (JYYZZJHBProtocol) aProtocol;
				hideNetReqDialog();
				// Reports the serial number that the server returned in resp_cqklsh.
				SysInfo.showMessage(MyJY_DKHDYH_ZZYActivity.this, "转账请求已提交，流水号为:"+jy_yzzzyhcx.resp_cqklsh+"。");
				clearDatas();
			}
			@Override
			protected void onServerError(NetMsg netMsg) {
				// Each error path clears and hides first, then leaves the message to the base
				// listener's handling.
				clearDatas();
				hideNetReqDialog();
				super.onServerError(netMsg);
			}
			
			@Override
			protected void onParseError(NetMsg netMsg) {
				clearDatas();
				hideNetReqDialog();
				super.onParseError(netMsg);
			}
			
			@Override
			protected void onConnError(NetMsg netMsg) {
				clearDatas();
				hideNetReqDialog();
				super.onConnError(netMsg);
			}
			
			@Override
			protected void onNetError(NetMsg netMsg) {
				clearDatas();
				hideNetReqDialog();
				super.onNetError(netMsg);
			}
			
			@Override
			protected void onSentTimeout(NetMsg netMsg) {
				clearDatas();
				hideNetReqDialog();
				super.onSentTimeout(netMsg);
			}
			/**
			 * Builds a result dialog from ZZje. Both of its buttons clear the inputs, and "完成"
			 * also dismisses it.
			 */
			public void Successdialog(){
				AlertDialog.Builder builder = new AlertDialog.Builder(MyJY_DKHDYH_ZZYActivity.this)
				.setMessage("成功转账:"+ZZje+"元")
				.setTitle("证券转银行确认")
				.setPositiveButton("转账查询", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Configs.updateLastTradeTime();
						clearDatas();
					}
				})
				.setNegativeButton("完成", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Configs.updateLastTradeTime();
						clearDatas();
						dialog.dismiss();
					}
				});
				builder.create().show();
			}
		}
		
//		转账确认提示框
		private void dialog(){
			// The summary is built from the current indices and the amount text at the moment the
			// dialog opens.
			AlertDialog.Builder builder = new AlertDialog.Builder(MyJY_DKHDYH_ZZYActivity.this)
			.setTitle("证券转银行确认")
			.setMessage("转出账户："+BankMgr.get_dkhdyh_zjzhmc(selectzjzh)
					+"\n转入账户："+BankMgr.get_dkhdyh_yhmc(select)
					+"\n转账金额："+aMount.getText().toString()+"元\n您确定以上转账操作吗？")
			.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					Configs.updateLastTradeTime();
					// reqYZZ reads the amount into ZZje before the next line empties the field, so
					// the two lines must stay in this order.
					reqYZZ();
					aMount.setText("");
				}
			})
			.setNegativeButton("取消", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					Configs.updateLastTradeTime();
					// Cancelling also wipes any passwords and the amount already typed.
					dialog.dismiss();
					// 取消后清空已输入的信息
					clearDatas();
				}
			});
			builder.create().show();
		}
//		在返回之后禁止受输入控件中之前的金额
		@Override
		protected void onResume() {
			// The null checks cover a call made before onInitContentView has bound the fields. The
			// title is then set again through onInitTitle.
			super.onResume();
			if(aMount != null)
				aMount.setText("");
			if(bankMM != null)
				bankMM.setText("");
			if(zjMM != null)
				zjMM.setText("");
			this.onInitTitle();
		}
//		清空输入
		private void clearDatas(){
			// No null checks here. It is only called from listeners, which exist only after the
			// views are bound.
			bankMM.setText("");
			zjMM.setText("");
			aMount.setText("");
		}
}
