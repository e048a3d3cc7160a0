/*
 * Queries the customer's linked accounts and shows the row whose ZZBZ is "1", with its currency
 * label and transferable total. On confirmation it sends a collection request. reqGJCX runs at
 * setup, and its listener fills gjzzh, hbzl, hbbs, totalMoney, flag and isNeedZJMM. setText, the
 * confirm dialog and reqZJGJ all read those shared fields. OK checks the password only when
 * isNeedZJMM is set and then opens the confirm dialog, which sends reqZJGJ and re-queries. Every
 * failure callback in both listeners empties the password box and hides the progress dialog before
 * the base listener handles it.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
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
import com.fennovik.android.phone.utils.EditTextViewFocusListener;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYDZHZJCXProtocol;
import com.fennovik.common.protocol.jy.JYYJHJProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.StringUtils;

import custom.android.utils.SysInfo;

public class JY_DKHDYH_ZJGJActivity extends JYDKHDYHBaseActivity {

	private ScrollView scrollview_zjgj;
	private Button btn_gjzh;
	private Button btn_ok;
	private EditText edt_password;
	private LinearLayout layout_zjgj_gjmm;
	
	private EditText edt_bz;
	private EditText edt_kzje;
	
	/**
	 * Holds the row index picked by getPrimaryAccount. onSuccess resets it to 0 first, so when no
	 * row has ZZBZ "1" the password rule is read from row 0.
	 */
	private int flag;
	private String gjzzh;
	private String hbzl;
	private String hbbs;
	private String totalMoney;
	/**
	 * Only onSuccess sets this, when the chosen row's PWDConfig is "2" or "3". Once set, the
	 * password box is shown, OK requires it, and reqZJGJ sends its text; otherwise reqZJGJ sends
	 * an empty string.
	 */
	private boolean isNeedZJMM;

	/**
	 * Each listener is built once and reused for every request this screen sends.
	 */
	private DZHZJCXlistener cXlistener = new DZHZJCXlistener(this);	
	private DZHZJGJlistener ZJGJlistener=new DZHZJGJlistener(this);
	private ButtonClickListener buttonlistener = new ButtonClickListener();

	
	public JY_DKHDYH_ZJGJActivity() {
		modeID = KActivityMgr.BANK_DKHDYH_ZJGJ;
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.jy_dkhdyh_zjgj;
	}

	@Override
	protected void onInitTitle()
    {
		super.onInitTitle();
		titleName = "资金归集";
       	// When has_three is "0" the plain title is shown; any other value appends a down-triangle
       	// marker.
       	if(Res.getString(R.string.has_three).equals("0"))
       		tb_title.setText(titleName);
		else
			tb_title.setText(titleName + " \u25bc");
		if(btn_title_right != null)
			btn_title_right.setText(Res.getString(R.string.btn_trade_exit));
    }

	@Override
	protected void onInitContentView()
	{
		super.onInitContentView();
		// The zjgj tab button is highlighted only when DKHDYH_MODE is 0.
		if (SysConfigs.DKHDYH_MODE == 0) {
			btn_zjgj.setSelected(true);
		}
		btn_gjzh = (Button) findViewById(R.id.btn_gjzh);
		
		edt_password = (EditText) findViewById(R.id.jy_yzzz_zjgj_gjmm);
		layout_zjgj_gjmm = (LinearLayout) findViewById(R.id.jy_yzzz_layout_zjmm);
		
		edt_bz = (EditText) findViewById(R.id.jy_yzzz_zjgj_bz);
		edt_kzje = (EditText) findViewById(R.id.jy_yzzz_zjgj_kzje);

		btn_ok = (Button) findViewById(R.id.btn_ok);
		btn_ok.setOnClickListener(buttonlistener);
		scrollview_zjgj = (ScrollView) findViewById(R.id.scrollview_zjgj);
		// 输入框焦点滚动监听器
		edt_password.setOnFocusChangeListener(new EditTextViewFocusListener(this,scrollview_zjgj,edt_password));
		
		// The query is sent as soon as the views are bound; gjzzh, hbbs and totalMoney stay unset
		// until its reply arrives.
		reqGJCX();
	}

	
	@Override
	protected void onResume() 
	{
		super.onResume();
	}
	
	//对话框方法    网络请求  数据填充
	private void dialog(){
		// Builds the confirmation text from the last query's fields; an empty totalMoney is shown
		// as 0.00.
		AlertDialog.Builder builder = new AlertDialog.Builder(
				JY_DKHDYH_ZJGJActivity.this).setTitle("资金归集确认").setMessage(
						"归集账号："+gjzzh+"\n"+"归集币种："+hbzl+"\n"+
								"可转金额："+(StringUtils.isEmpty(totalMoney)?"0.00":totalMoney)+"元\n"+
								"您确定要资金归集吗?").setPositiveButton(
						"确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								Configs.updateLastTradeTime();//重置计时
								// reqZJGJ reads the password text while building its arguments, so
								// it must run before clearDatas empties the box. The re-query is
								// sent right away, without waiting for the collection reply.
								reqZJGJ();
								reqGJCX();
								clearDatas();
							}
						}).setNegativeButton("取消",
								new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog,
							int which) {
						Configs.updateLastTradeTime();//重置计时
						dialog.dismiss();
						// Cancelling still refreshes the query and clears the typed password.
						reqGJCX();
						clearDatas();
					}
				});
		builder.create().show();
	}
	/**
	 * Queries with type "Z", the index-1 account and password, department and customer number. The
	 * reply goes to cXlistener, which fills the screen.
	 */
	private void reqGJCX(){
		showNetReqDialog(this);
		JYReq.reqDZHZJCX(
				"Z",
				TradeUserMgr.getTradeAccount(1),
				TradeUserMgr.getTradePwd(1),
				TradeUserMgr.getDeptCode(),
				TradeUserMgr.getCusomerNo(),
				"0",
				cXlistener, "jy_dzhzjcx");
	}
	/**
	 * Sends the account from the last query, hbbs as the currency code, and the password only when
	 * isNeedZJMM is set.
	 */
	private void reqZJGJ(){
		showNetReqDialog(this);
		JYReq.reqYJHJ(
				TradeUserMgr.getTradeAccount(1),
				gjzzh,
				hbbs,//币种
				TradeUserMgr.getDeptCode(),
				TradeAccounts.getNickInfo(),//昵称
				isNeedZJMM?edt_password.getText().toString():"", //资金密码
				"Z",
				TradeUserMgr.getTradePwd(1),
				ZJGJlistener, "jy_zjgj");
	}

	/**
	 * Shows the given amount and count, with one button that only resets the inactivity timer.
	 */
	private void success_dialog(String gjje,String gjbs){
		AlertDialog.Builder builder = new AlertDialog.Builder(
				JY_DKHDYH_ZJGJActivity.this).setTitle("资金归集成功确认").setMessage(
						"归集金额："+gjje+"\n"+"归集笔数："+gjbs+"\n").setPositiveButton(
						"确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								Configs.updateLastTradeTime();//重置计时
							}
						});
		builder.create().show();
	}
	private class DZHZJCXlistener extends UINetReceiveListener{

		public DZHZJCXlistener(Activity activity) {
			super(activity);
		}
		protected void onSuccess(NetMsg netMsg, AProtocol ptl) {
			JYDZHZJCXProtocol dzhzjcx=(JYDZHZJCXProtocol) ptl;

			totalMoney=dzhzjcx.resp_iTotal;
			flag = 0;
			// getPrimaryAccount must run before the PWDConfig check because it overwrites flag
			// with the matched row. Example: ZZBZ ["0","1"] gives flag 1, so PWDConfig[1] decides.
			gjzzh = getPrimaryAccount(dzhzjcx);
			hbzl = getHBZL(dzhzjcx);			
			// The length check keeps a short config array from being indexed out of range.
			if (flag < dzhzjcx.resp_sPWDConfig_s.length && (dzhzjcx.resp_sPWDConfig_s[flag].equals("2") || dzhzjcx.resp_sPWDConfig_s[flag].equals("3"))) {
				isNeedZJMM = true;
				layout_zjgj_gjmm.setVisibility(View.VISIBLE);
			}
		
			setText();
			hideNetReqDialog();
		}

		/**
		 * Each failure callback clears the password and hides the progress dialog before the base
		 * class reports the error.
		 */
		protected void onServerError(NetMsg netMsg){
			clearDatas();
			hideNetReqDialog();
			super.onServerError(netMsg);
		}

		protected void onParseError(NetMsg netMsg){
			clearDatas();
			hideNetReqDialog();
			super.onParseError(netMsg);
		}

		protected void onConnError(NetMsg netMsg){
			clearDatas();
			hideNetReqDialog();
			super.onConnError(netMsg);
		}

		protected void onNetError(NetMsg netMsg)
		{
			clearDatas();
			hideNetReqDialog();
			super.onNetError(netMsg);
		}

		/** 发送超时 **/
		protected void onSentTimeout(NetMsg netMsg){
			clearDatas();
			hideNetReqDialog();
			super.onSentTimeout(netMsg);
		}
	}
	private class DZHZJGJlistener extends UINetReceiveListener{

		public DZHZJGJlistener(Activity activity) {
			super(activity);
		}
		protected void onSuccess(NetMsg netMsg, AProtocol ptl) {
			JYYJHJProtocol dzhyjhj=(JYYJHJProtocol) ptl;

			String hjje = dzhyjhj.resp_hjje;
			String hjbs = dzhyjhj.resp_hjbs;
			String req_xx=dzhyjhj.resp_XX;
			//成功对话框 及 重新请求资金归集查询
			hideNetReqDialog();
			// Shows the server's XX text in a notice dialog, then re-queries so the displayed
			// total reflects the collection.
			DialogMgr.showDialog(JY_DKHDYH_ZJGJActivity.this, "温馨提示", req_xx, "确定", null, null, null);
			reqGJCX();
			clearDatas();
		}

		protected void onServerError(NetMsg netMsg){
			clearDatas();
			hideNetReqDialog();
			super.onServerError(netMsg);
		}

		protected void onParseError(NetMsg netMsg){
			clearDatas();
			hideNetReqDialog();
			super.onParseError(netMsg);
		}

		protected void onConnError(NetMsg netMsg){
			clearDatas();
			hideNetReqDialog();
			super.onConnError(netMsg);
		}

		protected void onNetError(NetMsg netMsg)
		{
			clearDatas();
			hideNetReqDialog();
			super.onNetError(netMsg);
		}

		/** 发送超时 **/
		protected void onSentTimeout(NetMsg netMsg){
			clearDatas();
			hideNetReqDialog();
			super.onSentTimeout(netMsg);
		}
	}
	private void clearDatas(){
		edt_password.setText("");
	}
	
	//设置数据
	private String getPrimaryAccount(JYDZHZJCXProtocol dzhzjcx){
		// Scans the first resp_wNum rows and keeps the last one whose ZZBZ is "1", returning its
		// ZJZHMC, or its ZJZH when the name is empty. Example: ZZBZ ["1","0","1"] picks row 2 and
		// sets flag to 2. With no match it returns "" and leaves flag unchanged.
		String account="";
		int num=dzhzjcx.resp_wNum;
		String[] zzbs=dzhzjcx.resp_sZZBZ_s;
		String[] zjzh=dzhzjcx.resp_sZJZH_s;
		String[] zjzhmc=dzhzjcx.resp_wsZJZHMC_s;
		for(int i=0;i<num;i++){
			if(zzbs[i].equals("1")){
				if(StringUtils.isEmpty(zjzhmc[i])){
					account=zjzh[i];
				}else{
					account=zjzhmc[i];
				}
				flag = i;
			}
		}
		return account;
	}
	/**
	 * Looks at the same ZZBZ "1" rows. HBDM codes "0", "1" and "2" set both the label and hbbs.
	 * Any other code leaves both as they were, so hbbs can keep a value from an earlier reply.
	 */
	private String getHBZL(JYDZHZJCXProtocol dzhzjcx){
		String hbzl = "";
		int num=dzhzjcx.resp_wNum;
		String[] hbdm=dzhzjcx.resp_sHBDM_s;
		String[] zzbs=dzhzjcx.resp_sZZBZ_s;
		for(int i=0;i<num;i++){
			if(zzbs[i].equals("1")){
				if(hbdm[i].equals("0")){
					hbzl = "人民币";
					hbbs = "0";
				}else if(hbdm[i].equals("1")){
					hbzl = "港币";
					hbbs = "1";
				}else if(hbdm[i].equals("2")){
					hbzl = "美元";
					hbbs = "2";
				}
			}
		}
		return hbzl;
	}
	private void setText(){
		btn_gjzh.setText(gjzzh);
		edt_bz.setText(hbzl);
		// An empty total is shown as 0.00, followed by a tab and the unit.
		edt_kzje.setText((totalMoney.equals("")?"0.00":totalMoney)+"\t"+"元");
	}

	class ButtonClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// Brackets the click handling between trace enter and exit calls.
			NBSEventTraceEngine.onClickEventEnter(v, this);
			Configs.updateLastTradeTime();//重置计时
			int id = v.getId();
			if(id == R.id.btn_ok)
			{
				// The password is checked only when isNeedZJMM is set; a value that is blank after
				// trimming, or "0", is rejected with a message instead of opening the dialog.
				if(isNeedZJMM && (StringUtils.isEmpty(edt_password.getText().toString().trim()) || "0".equals(edt_password.getText().toString().trim())))
				{
					SysInfo.showMessage(JY_DKHDYH_ZJGJActivity.this, Res.getString(R.string.err_yzzz_zjmm));
				}else 
					dialog();
			}
			NBSEventTraceEngine.onClickEventExit();
		}
	}
}
