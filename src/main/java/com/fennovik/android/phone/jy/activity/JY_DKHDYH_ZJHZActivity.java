/*
 * Lets the user move an amount from one of the customer's accounts to another. On setup, and again
 * after each out-account pick or transfer result, it queries the account list and keeps only
 * entries with currency code "0". From the chosen out-account it fills the two account buttons,
 * the currency, the usable amount and the password row. The selection dialogs set select_zc and
 * select_zr, which index the parallel all* arrays that getInfo rebuilds on every query response.
 * The OK button validates the inputs and shows a confirmation dialog, and only its confirm button
 * sends the transfer; each transfer result dialog gets a listener that calls cleanData.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.TradeAccounts;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.utils.EditTextViewListener;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYDZHZJCXProtocol;
import com.fennovik.common.protocol.jy.JYZJTZJZZProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.StringUtils;

import custom.android.utils.SysInfo;

public class JY_DKHDYH_ZJHZActivity extends JYDKHDYHBaseActivity {
	/**
	 * Each listener is created once and reused for every request: zjcxListener handles account
	 * query responses and zjhzListener handles transfer responses.
	 */
	private ButtonClickListener buttonlistener = new ButtonClickListener();
	private DZHZJCXlistener zjcxListener = new DZHZJCXlistener(this);
	private DZHZJHZlistener zjhzListener = new DZHZJHZlistener(this);
	/**
	 * Indexes into the filtered arrays; the defaults 0 and 1 propose the first two filtered
	 * entries as out and in accounts.
	 */
	private int select_zc = 0;
	private int select_zr = 1;
	private String hbzl;//币种类型
	private EditText edt_bz, edt_kzje, edt_zcje;
	private EditText edt_zjmm;//资金密码
	private Button btn_zczh, btn_zrzh;
	String confirmTitle = "";
	/**
	 * Set to true by a query response holding two or more filtered accounts; it gates the
	 * in-account dialog and the OK button checks.
	 */
	private boolean isMoreThanTwo;
	private LinearLayout ll_zjhz_zjmm;
	private Button btn_ok;
	private ScrollView scrollview_zjgj;

	@Override
	protected int getLayoutId() {
		return R.layout.jy_dkhdyh_zjdb;
	}
	/**
	 * The mode id is set in the constructor, before any lifecycle callback of the base class runs.
	 */
	public JY_DKHDYH_ZJHZActivity(){
		super();
		modeID = KActivityMgr.BANK_DKHDYH_ZJHZ;
	}
	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		if(Res.getString(R.string.has_three).equals("0")){//标题不带三角
			tb_title.setText(Res.getString(R.string.jy_zjdb_title));
		}else{//标题带三角
			tb_title.setText(Res.getString(R.string.jy_zjdb_title)+" ▼");
		}
		// The right title button is relabelled only when the base class has supplied one.
		if (btn_title_right != null)
			btn_title_right.setText(Res.getString(R.string.btn_trade_exit));
	}
	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		if (SysConfigs.DKHDYH_MODE == 0) {
			btn_zjdb.setSelected(true);
		}
		// The query starts before the views below are looked up; its result is applied later in
		// DZHZJCXlistener.onSuccess, which writes to those views.
		reqZJCX();
		edt_bz = (EditText) findViewById(R.id.jy_yzzz_zjdb_bz);
		edt_kzje = (EditText) findViewById(R.id.jy_yzzz_zjdb_kzje);
		btn_zczh = (Button) findViewById(R.id.btn_zczh);
		btn_zczh.setOnClickListener(buttonlistener);
		btn_zczh.addTextChangedListener(new EditTextListener());
		btn_zczh.setTextColor(Color.BLACK);
		btn_zrzh = (Button) findViewById(R.id.btn_zrzh);
		btn_zrzh.setOnClickListener(buttonlistener);
		btn_zrzh.addTextChangedListener(new EditTextListener());
		btn_zrzh.setTextColor(Color.BLACK);
		edt_bz = (EditText) findViewById(R.id.jy_yzzz_zjdb_bz);
		edt_kzje = (EditText) findViewById(R.id.jy_yzzz_zjdb_kzje);
		edt_zcje = (EditText) findViewById(R.id.jy_yzzz_zjdb_zcje);
		edt_zcje.addTextChangedListener(new EditTextViewListener(2));
		ll_zjhz_zjmm = (LinearLayout) findViewById(R.id.ll_zjhz_zjmm);
		edt_zjmm = (EditText) findViewById(R.id.jy_yzzz_zjdb_zcmm);
		edt_zjmm.addTextChangedListener(new EditTextListener());
		btn_ok = (Button) findViewById(R.id.btn_ok);
		btn_ok.setOnClickListener(buttonlistener);
	}

	/**
	 * Shared by both account buttons and the OK button; every click first refreshes the last trade
	 * time.
	 */
	class ButtonClickListener implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			Configs.updateLastTradeTime();
			switch(v.getId()){
			case R.id.btn_zczh:
				selDialog_zc();
				break;
			case R.id.btn_zrzh:
				selDialog_zr();
				break;
			case R.id.btn_ok:
				// Only the first failing check shows a message, in this order: both accounts
				// auxiliary, fewer than two accounts, empty password while one is required, empty
				// amount. For example, with isNeedPwd false an empty password passes straight to
				// the amount check. The amount is trimmed before the check, the password is not.
				if(isBothAuxiliaryAccount()){
					SysInfo.showMessage(JY_DKHDYH_ZJHZActivity.this, Res.getString(R.string.err_yzzz_lfzh));
				} else if(!isMoreThanTwo){
					SysInfo.showMessage(JY_DKHDYH_ZJHZActivity.this, Res.getString(R.string.err_yzzz_wzczh));
				}else if(edt_zjmm.getText().toString().equals("") && isNeedPwd){
					SysInfo.showMessage(JY_DKHDYH_ZJHZActivity.this, Res.getString(R.string.err_yzzz_zjmm));
				}else if(StringUtils.isEmpty(edt_zcje.getText().toString().trim())){
					SysInfo.showMessage(JY_DKHDYH_ZJHZActivity.this, Res.getString(R.string.err_yzzz_zcje));
				}else{
					dialog();
				}
				break;

			}
			NBSEventTraceEngine.onClickEventExit();
		}

	}
	/**
	 * Builds the confirmation text from the allAcctounts labels at select_zc and select_zr and the
	 * amount exactly as typed. Confirm sends the transfer; cancel calls cleanData, which
	 * re-queries and clears the amount and password.
	 */
	private void dialog(){
		confirmTitle = Res.getString(R.string.jy_dkhdyh_confirm_title);
		android.app.AlertDialog.Builder builder =new AlertDialog.Builder(JY_DKHDYH_ZJHZActivity.this)
		.setTitle(confirmTitle+"确认")
		.setMessage("转出账户："+allAcctounts[select_zc]+"\n"
				+"转入账户："+allAcctounts[select_zr]+"\n"
				+"转出金额："+edt_zcje.getText().toString()+"元\n"
				+"您确定要转账吗?")
				.setPositiveButton("确定",
						new DialogInterface.OnClickListener(){

					@Override
					public void onClick(DialogInterface dialog, int which) {
						Configs.updateLastTradeTime();
						reqZJHZ();//确定转账的网络请求
						// The password is cleared only after reqZJHZ has read it into the request
						// arguments.
						edt_zjmm.setText("");
					}
				})
				.setNegativeButton("取消",
						new DialogInterface.OnClickListener(){

					@Override
					public void onClick(DialogInterface dialog, int which) {
						Configs.updateLastTradeTime();
						cleanData();
						dialog.dismiss();
					}
				});

		builder.create().show();

	}
	/**
	 * Tapping an item applies at once, without waiting for the dialog button: select_zc, the
	 * button label and the usable amount change immediately. The "确定" button, registered as the
	 * negative button, then re-queries so that the currency code and password requirement follow
	 * the new account.
	 */
	private void selDialog_zc() {
		AlertDialog.Builder builder = new AlertDialog.Builder(JY_DKHDYH_ZJHZActivity.this)
		.setTitle("转出账户选择")
		.setSingleChoiceItems(allAcctounts, select_zc,
				new DialogInterface.OnClickListener(){

			@Override
			public void onClick(DialogInterface dialog, int which) {
				Configs.updateLastTradeTime();
				// From here on, query responses refresh only the currency, amount, currency
				// code and password row, and leave the button labels as they are.
				clickFlag = true;
				select_zc = which;
				if(allZZBS[select_zc].equals("1")){//主账户
					btn_zczh.setText(allZJZH[select_zc]+"(主)");
				}else if(allZZBS[select_zc].equals("0")){//辅助账户
					btn_zczh.setText(allZJZH[select_zc]+"(辅)");
				}else{
					btn_zczh.setText(allZJZH[select_zc]);
				}
				// hbzl still holds the previous out-account's value here; the re-query response
				// recomputes it.
				edt_bz.setText(hbzl);
				// The shown amount is StringUtils.getMinValue of the usable-funds and balance
				// entries for the chosen index, followed by a tab and 元.
				edt_kzje.setText(StringUtils.getMinValue(allKZJE[select_zc], allZJYE[select_zc])+"\t"+"元");
			}
		})
		.setNegativeButton("确定", new ButtonSelectZCBKListener());

		builder.create().show();
	}
	private class ButtonSelectZCBKListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			reqZJCX();//转出弹框确定的网络请求
		}
	}
	/**
	 * Refuses to open with fewer than two filtered accounts. A pick only updates select_zr and the
	 * button label and sends no query, because onSuccess takes the currency and password settings
	 * from select_zc alone.
	 */
	private void selDialog_zr() {
		if(!isMoreThanTwo){
			SysInfo.showMessage(this, Res.getString(R.string.err_yzzz_wzczh));
		}else{
			AlertDialog.Builder builder = new AlertDialog.Builder(JY_DKHDYH_ZJHZActivity.this)
			.setTitle("转入账户选择")
			.setSingleChoiceItems(allAcctounts, select_zr,
					new DialogInterface.OnClickListener(){
				@Override
				public void onClick(DialogInterface dialog, int which) {
					Configs.updateLastTradeTime();
					select_zr = which;
					if(isMoreThanTwo){
						if(allZZBS[select_zr].equals("1")){//主账户
							btn_zrzh.setText(allZJZH[select_zr]+"(主)");
						}else if(allZZBS[select_zr].equals("0")){//辅助账户
							btn_zrzh.setText(allZJZH[select_zr]+"(辅)");
						}else{
							btn_zrzh.setText(allZJZH[select_zr]);
						}
					}else{
						SysInfo.showMessage(JY_DKHDYH_ZJHZActivity.this, Res.getString(R.string.err_yzzz_wzczh));
					}
				}
			}
					)
					.setNegativeButton("确定",null);
			builder.create().show();
		}
	}

	/**
	 * Shows the progress dialog, which every callback of DZHZJCXlistener hides again; the trade
	 * account and password come from TradeUserMgr slot 1.
	 */
	private void reqZJCX(){
		showNetReqDialog("正在提交请求...",this);
		JYReq.reqDZHZJCX("Z" ,
				TradeUserMgr.getTradeAccount( 1 ),
				TradeUserMgr.getTradePwd( 1 ),
				TradeUserMgr.getDeptCode(),
				TradeUserMgr.getCusomerNo(),
				"0",  zjcxListener, "jy_dzhzjcx" );
	}
	/**
	 * Sends the out and in account numbers from allZJZH at the selected indexes, the password only
	 * when isNeedPwd is set (otherwise an empty string), hbdm from the last query response and the
	 * amount text as typed.
	 */
	private void reqZJHZ(){
		showNetReqDialog("正在提交请求...",this);
		JYReq.reqZJTZJZZ(
				TradeUserMgr.getTradeAccount(1),
				allZJZH[select_zc],
				isNeedPwd?edt_zjmm.getText().toString() : "",
						allZJZH[select_zr],
						hbdm,
						edt_zcje.getText().toString(),
						"",
						TradeUserMgr.getDeptCode(),
						TradeAccounts.getNickInfo(),
						"Z",
						TradeUserMgr.getTradePwd(1),
						zjhzListener, "jy_dzhzjhz");

	}
	private class DZHZJCXlistener extends UINetReceiveListener {

		public DZHZJCXlistener(Activity activity) {
			super(activity);
		}
		@Override
		protected void onSuccess(NetMsg netMsg, AProtocol ptl) {

			// Keeps the raw response; getInfo then replaces all parallel arrays, so indexes held
			// from an earlier response now point into the new filtered list.
			dzhzjcx = (JYDZHZJCXProtocol)ptl;
			getInfo(dzhzjcx);
			// With no entry of currency code "0", only the progress dialog is hidden; buttons and
			// fields keep their previous values.
			if(allZZBS.length==0){
				hideNetReqDialog();
				return;
			}

			// Until the user has picked an out-account, each response also relabels both account
			// buttons.
			if(!clickFlag){
				if(allZZBS[select_zc].equals("1")){//主账户
					btn_zczh.setText(allZJZH[select_zc]+"(主)");
				}else if(allZZBS[select_zc].equals("0")){//辅助账户
					btn_zczh.setText(allZJZH[select_zc]+"(辅)");
				}else{
					btn_zczh.setText(allZJZH[select_zc]);
				}

				// only same-currency accounts are kept in the filtered arrays
				if(allZZBS.length>=2){
					// The in-account button shows index select_zr, which is 1 unless the user has
					// chosen otherwise.
					isMoreThanTwo=true;
					if(allZZBS[select_zr].equals("1")){//主账户
						btn_zrzh.setText(allZJZH[select_zr]+"(主)");
					}else if(allZZBS[select_zr].equals("0")){//辅助账户
						btn_zrzh.setText(allZJZH[select_zr]+"(辅)");
					}else{
						btn_zrzh.setText(allZJZH[select_zr]);
					}
				}
				hbzl=getALLHBZL(allHBDM, select_zc);
				edt_bz.setText(hbzl);

				edt_kzje.setText(StringUtils.getMinValue(allKZJE[select_zc], allZJYE[select_zc])+"\t"+"元");
				hbdm=allHBDM[select_zc];
				// A password configuration of "1" or "3" shows the password row and makes it
				// required; any other value hides the row, and reqZJHZ then sends an empty
				// password.
				if(allPWDConfig[select_zc].equals("1")||allPWDConfig[select_zc].equals("3")){
					isNeedPwd = true;
					ll_zjhz_zjmm.setVisibility(View.VISIBLE);
				}else{
					isNeedPwd = false;
					ll_zjhz_zjmm.setVisibility(View.GONE);
				}

			}else{
				hbzl=getALLHBZL(allHBDM, select_zc);
				edt_bz.setText(hbzl);
				edt_kzje.setText(StringUtils.getMinValue(allKZJE[select_zc], allZJYE[select_zc])+"\t"+"元");
				hbdm=allHBDM[select_zc];
				if(allPWDConfig[select_zc].equals("1")||allPWDConfig[select_zc].equals("3")){
					isNeedPwd = true;
					ll_zjhz_zjmm.setVisibility(View.VISIBLE);
				}else{
					isNeedPwd = false;
					ll_zjhz_zjmm.setVisibility(View.GONE);
				}
			}
			hideNetReqDialog();
		}
		@Override
		protected void onServerError(NetMsg netMsg) {
			// Each error path hides the progress dialog before handing over to the base class
			// handling.
			hideNetReqDialog();
			super.onServerError(netMsg);
		}
		@Override
		protected void onParseError(NetMsg netMsg) {
			hideNetReqDialog();
			super.onParseError(netMsg);
		}
		@Override
		protected void onConnError(NetMsg netMsg) {
			hideNetReqDialog();
			super.onConnError(netMsg);
		}
		@Override
		protected void onNetError(NetMsg netMsg) {
			hideNetReqDialog();
			super.onNetError(netMsg);
		}
		@Override
		protected void onSentTimeout(NetMsg netMsg) {
			hideNetReqDialog();
			super.onSentTimeout(netMsg);
		}
	}
	/**
	 * Every outcome hides the progress dialog and shows a prompt whose listener calls cleanData.
	 * On success the prompt text is the server's resp_wsxx; on errors it is the server message or
	 * a string resource for the error kind.
	 */
	private class DZHZJHZlistener extends UINetReceiveListener {

		public DZHZJHZlistener(Activity activity) {
			super(activity);
		}
		@Override
		protected void onSuccess(NetMsg netMsg, AProtocol ptl) {
			JYZJTZJZZProtocol zjtzjzz = (JYZJTZJZZProtocol)ptl;
			hideNetReqDialog();
			String msg = zjtzjzz.resp_wsxx;
			String zrlsh = zjtzjzz.resp_zrlsh;
			String zclsh = zjtzjzz.resp_zclsh;
			DialogMgr.showDialog(JY_DKHDYH_ZJHZActivity.this, "温馨提示", msg, "确定", null, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					cleanData();
				}
			}, null);

		}
		@Override
		protected void onServerError(NetMsg netMsg) {
			hideNetReqDialog();
			DialogMgr.showDialog(this.activity, "温馨提示", netMsg.getServerMsg(), "确定", null, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					cleanData();
				}
			}, null);
		}
		@Override
		protected void onParseError(NetMsg netMsg) {
			hideNetReqDialog();
			DialogMgr.showDialog(this.activity, "温馨提示",  Res.getString(R.string.err_net_parse),"确定", null, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					cleanData();
				}
			}, null);
		}
		@Override
		protected void onConnError(NetMsg netMsg) {
			hideNetReqDialog();
			DialogMgr.showDialog(this.activity, "温馨提示",  Res.getString(R.string.err_net_conn),"确定", null, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					cleanData();
				}
			}, null);
		}
		@Override
		protected void onNetError(NetMsg netMsg) {
			hideNetReqDialog();
			DialogMgr.showDialog(this.activity, "温馨提示",  Res.getString(R.string.err_net_unknown),"确定", null, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					cleanData();
				}
			}, null);
		}
		@Override
		protected void onSentTimeout(NetMsg netMsg) {
			hideNetReqDialog();
			DialogMgr.showDialog(this.activity, "温馨提示",  Res.getString(R.string.err_net_timeout),"确定", null, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					cleanData();
				}
			}, null);
		}
	}

	/**
	 * Example: with flags ["1","0","0"], select_zc 1 and select_zr 2 this returns true; with
	 * select_zc 0 it returns false.
	 */
	private boolean isBothAuxiliaryAccount(){
		//当前的转出账户和所要转入的账户是辅助账户的时候
		return isMoreThanTwo&&allZZBS[select_zc].equals("0")&&
				allZZBS[select_zr].equals("0");
	}

	/**
	 * Walks the first resp_wNum entries of the unfiltered response and returns the account number
	 * of the last entry flagged "1", or "" when none is.
	 */
	private String getPrimaryAccount(JYDZHZJCXProtocol dzh){
		String dya="";
		int num = dzh.resp_wNum.shortValue();
		String[] zzbs = dzh.resp_sZZBZ_s;
		String[] zz = dzh.resp_sZJZH_s;
		for(int i=0;i<num;i++){
			if(zzbs[i].equals("1")){
				dya = zz[i];
			}
		}
		return dya;
	}

	/**
	 * Reads the unfiltered response array; only code "0" yields a label ("人民币"), and every other
	 * code returns "".
	 */
	private String getHBZL(JYDZHZJCXProtocol dzh,int position){
		String hbzl="";
		String[] _hbdm=dzh.resp_sHBDM_s;
		if(_hbdm[position].equals("0")){
			if(_hbdm[position].equals("0"))
				hbzl="人民币";
			else if(_hbdm[position].equals("1"))
				hbzl="港币";
			else if(_hbdm[position].equals("2"))
				hbzl="美元";
		}
		return hbzl;
	}
	/**
	 * Same mapping as getHBZL but over the filtered allHBDM array: code "0" gives "人民币", anything
	 * else "".
	 */
	private String getALLHBZL(String[]hbdm,int position){
		String hbzl="";
		if(hbdm[position].equals("0")){
			if(hbdm[position].equals("0"))
				hbzl="人民币";
			else if(hbdm[position].equals("1"))
				hbzl="港币";
			else if(hbdm[position].equals("2"))
				hbzl="美元";
		}
		return hbzl;
	}
	/**
	 * Re-queries first, so the usable amount shown afterwards comes from the server, then clears
	 * the amount and password fields.
	 */
	private void cleanData() {
		reqZJCX();
		edt_zcje.setText("");
		edt_zjmm.setText("");
	}

	/**
	 * Two passes: the first counts entries with currency code "0", the second copies them, so that
	 * every array shares the same index. Example: codes ["0","1","0"] give temp 2, and source
	 * entries 0 and 2 land at indexes 0 and 1.
	 */
	private void getInfo(JYDZHZJCXProtocol dzhzjcx){
		int temp=0;//只统计人民币账户
		for(int i=0;i<dzhzjcx.resp_wNum.shortValue();i++){
			if(dzhzjcx.resp_sHBDM_s[i].equals("0")){
				temp++;
			}
		}
		allZZBS=new String[temp];
		allAcctounts=new String[temp];
		allZJZH=new String[temp];
		allKZJE=new String[temp];
		allZJYE=new String[temp];
		allHBDM=new String[temp];
		allPWDConfig= new String[temp];
		int num=0;
		for(int i=0;i<dzhzjcx.resp_wNum.shortValue();i++){
			if(dzhzjcx.resp_sHBDM_s[i].equals("0")){
				// The display label gets "(主)" for flag "1", "(辅)" for flag "0" and no suffix
				// otherwise; allZJZH keeps the bare account number for requests.
				allZZBS[num]=dzhzjcx.resp_sZZBZ_s[i];
				if(dzhzjcx.resp_sZZBZ_s[i].equals("1")){//主账户
					allAcctounts[num]=dzhzjcx.resp_sZJZH_s[i]+"(主)";
				}else if(dzhzjcx.resp_sZZBZ_s[i].equals("0")){//辅助账户
					allAcctounts[num]= dzhzjcx.resp_sZJZH_s[i]+"(辅)";

				}else{
					allAcctounts[num]=dzhzjcx.resp_sZJZH_s[i];
				}
				allZJZH[num]=dzhzjcx.resp_sZJZH_s[i];
				allKZJE[num]=dzhzjcx.resp_sZJKYS_s[i];
				allZJYE[num]=dzhzjcx.resp_sZJYE_s[i];
				allHBDM[num]= dzhzjcx.resp_sHBDM_s[i];
				allPWDConfig[num] = dzhzjcx.resp_sPWDConfig_s[i];
				num++;
			}
		}
	}

	/**
	 * Any text change, including changes to the two button labels, refreshes the last trade
	 * time.
	 */
	private class EditTextListener implements TextWatcher{
		@Override
		public void afterTextChanged(Editable s) {
			Configs.updateLastTradeTime();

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
	 * Parallel arrays indexed by select_zc and select_zr, replaced on every query response by
	 * getInfo; allHBZL is not filled by getInfo.
	 */
	String[]allAcctounts ;
	String[] allHBZL;
	String[] allZZBS;
	String[]  allZJZH;
	String[]  allKZJE;
	String[]  allZJYE;
	String[]  allHBDM;
	String[]  allPWDConfig;

	private JYDZHZJCXProtocol dzhzjcx;

	/**
	 * Currency code of the current out-account, taken from the last query response and sent with
	 * the transfer.
	 */
	private String hbdm;
	/**
	 * Set by each query response from the out-account's password configuration; it decides both
	 * the OK-button check and whether the password is sent.
	 */
	private boolean isNeedPwd;
	boolean clickFlag = false;
}
