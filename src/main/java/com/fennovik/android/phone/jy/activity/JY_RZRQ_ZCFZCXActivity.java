/*
 * Shows one row of credit asset and liability figures in a fixed form. onInitContentView binds the
 * text views in initView and then calls reqXX, so the fields are set before RzrqXYZCInfoListener
 * passes the reply to setValue. setValue picks one index into the reply's parallel arrays and
 * writes one value to each view. Two buttons open sibling screens through goTo, and the logout
 * prompt ends the credit session and returns home.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.OriginalContext;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYZCFZCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import custom.android.utils.SysInfo;

public class JY_RZRQ_ZCFZCXActivity extends JYBaseActivity{
	protected Button btn_xyzzcx;
	protected Button btn_rqxx;
	protected Button btn_rzxx;
	
	protected TextView txt_rzrq_zjzh;
	protected TextView txt_rzrq_zzc;
	protected TextView txt_rzrq_zfz;
	protected TextView txt_rzrq_zjye;
	protected TextView txt_rzrq_zjkys;
	protected TextView txt_rzrq_bzjkys;
	protected TextView txt_rzrq_dbzqsz;
	protected TextView txt_rzrq_kzcdbbl;
	protected TextView txt_rzrq_wcdbbl;
	protected TextView txt_rzrq_fxlv;
	protected TextView txt_rzrq_xyzt;
	
	/**
	 * The bottom navigation bar is switched off in the constructor, before any view is created.
	 */
	public JY_RZRQ_ZCFZCXActivity(){
		modeID = KActivityMgr.JY_RZRQ_ZHCX_FZCX;
		this.setBottomNavBarVisible(false);
	}
	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tb_title.setText(Res.getString(R.string.rzrq_zcfz_xyzccx_title));
		tb_title.setEnabled(false);
		if (btn_title_right != null) {
			btn_title_right.setVisibility(View.GONE);
		}
		this.setTitleView(this.titleView);
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.rzrq_xyzcxx;
	}
	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		// initView runs first so that every field setValue writes to is bound before the request
		// goes out.
		initView();
		reqXX();
	}
	
	public void initView(){
		btn_xyzzcx=(Button) findViewById(R.id.btn_xyzzcx);//信用资产
		// The button for this screen is only marked selected and gets no click listener; only the
		// other two buttons navigate.
		btn_xyzzcx.setSelected(true);
		btn_rqxx=(Button) findViewById(R.id.btn_rqxx);  //融券信息
		btn_rqxx.setOnClickListener(new BtnOnclickListener());
		btn_rzxx=(Button) findViewById(R.id.btn_rzxx); //融资信息
		btn_rzxx.setOnClickListener(new BtnOnclickListener());
		
		txt_rzrq_zjzh= (TextView) findViewById(R.id.edit_zjzh);
		txt_rzrq_zzc= (TextView) findViewById(R.id.edit_zzc);
		txt_rzrq_zfz= (TextView) findViewById(R.id.edit_zfz);
		txt_rzrq_zjye= (TextView) findViewById(R.id.edit_zjye);
		txt_rzrq_zjkys= (TextView) findViewById(R.id.edit_zjkys);
		txt_rzrq_bzjkys= (TextView) findViewById(R.id.edit_bzjkys);
		txt_rzrq_dbzqsz= (TextView) findViewById(R.id.edit_dbzqsz);
		txt_rzrq_kzcdbbl= (TextView) findViewById(R.id.edit_kzcdbzc);
		txt_rzrq_wcdbbl= (TextView) findViewById(R.id.edit_wcdbpbl);
		txt_rzrq_fxlv= (TextView) findViewById(R.id.edit_fxlv);
		txt_rzrq_xyzt= (TextView) findViewById(R.id.edit_xyzt);
	}
	
	/**
	 * 请求信用资产负债信息
	 */
	public void reqXX() {
		showNetReqDialog(this);
		// Credentials come from TradeUserMgr with index 2, as on the asset query screen, and the
		// reply is delivered to xyzcListener.
		JYReq.reqZCFZCX("Z",TradeUserMgr.getTradeAccount(2), TradeUserMgr.getTradePwd(2),
				TradeUserMgr.getDeptCode(), TradeUserMgr.getCusomerNo(), "", xyzcListener, "rzrq_zcfzcx",6,false);
	}
	
	public void setValue(JYZCFZCXProtocol ptl){
		// The shown row is the last one whose flag is "0". If no row matches, row 0 is used. With
		// zero rows nothing is shown.
		int number = 0;
		if (ptl.resp_wNum <= 0) {
			return;
		}
		// Each later match overwrites an earlier one. Flags {"1","0","0","1"} give row 2, and
		// flags with no "0" keep row 0.
		for(int i=0;i<ptl.resp_wNum;i++){
			if("0".equals(ptl.resp_sBZ_s[i])){
				number = i;
			}
		}
		//资金账户
		txt_rzrq_zjzh.setText(ptl.resp_sZJZH_s[number]);
		//总资产
		txt_rzrq_zzc.setText(ptl.resp_sZZC_s[number]);
		//总负债
		txt_rzrq_zfz.setText(ptl.resp_sZFZ_s[number]);
		//资金余额
		txt_rzrq_zjye.setText(ptl.resp_sZJYE_s[number]);
		//总资金可用数
		txt_rzrq_zjkys.setText(ptl.resp_sZJKYS_s[number]);
		//保证金可用数
		txt_rzrq_bzjkys.setText(ptl.resp_sBZJKYS_s[number]);
		//担保证券市值
		txt_rzrq_dbzqsz.setText(ptl.resp_sDBPSZ_s[number]);
		//可折成担保比例
		txt_rzrq_kzcdbbl.setText(ptl.resp_sKZCDBZC_s[number]);
		//维持担保比例
		txt_rzrq_wcdbbl.setText(ptl.resp_sWCDBBL_s[number]);
		//风险率
		txt_rzrq_fxlv.setText(ptl.resp_sFXL_s[number]);
		//信用状态
		txt_rzrq_xyzt.setText(ptl.resp_wsXYZTSM[number]);
	}
	
	public class BtnOnclickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			Configs.updateLastTradeTime();
			// Only the two navigation buttons are matched; a click on any other view just records
			// the trade time.
			final int id = v.getId();
			if(id ==R.id.btn_rqxx){
				goTo(KActivityMgr.JYRZRQ_RQXX,null,-1,false);
			}else if(id==R.id.btn_rzxx){
				goTo(KActivityMgr.JYRZRQ_RZXX,null,-1,false);
			}
			NBSEventTraceEngine.onClickEventExit();
		}
	}
	
	
	class RzrqXYZCInfoListener extends UINetReceiveListener
	{
		
		public RzrqXYZCInfoListener(Activity activity) {
			super(activity);
		}
		
		protected void onSuccess(NetMsg msg, AProtocol ptl) 
		{
			JYZCFZCXProtocol zcfzcxPtl =(JYZCFZCXProtocol)ptl;
			// The values are written before the dialog is hidden.
			setValue(zcfzcxPtl);
			hideNetReqDialog();
		}
		
		/**
		 * Server errors show the server's own message. With no activity the message appears as a
		 * Toast on the application context instead.
		 */
		protected void onServerError(NetMsg msg) {
			hideNetReqDialog();
			if (super.activity == null) {
				Toast.makeText(OriginalContext.getContext(), msg.getServerMsg(), Toast.LENGTH_SHORT).show();
			}else {
				SysInfo.showMessage(super.activity, msg.getServerMsg());
			}
		}
		
		/**
		 * Parse errors only close the dialog and show no message.
		 */
		protected void onParseError(NetMsg msg) {
			hideNetReqDialog();
		}
		
		protected void onConnError(NetMsg msg) {
			hideNetReqDialog();
			SysInfo.showMessage(super.activity, Res.getString(R.string.err_net_timeout));
		}
		
		/**
		 * Network errors show the timeout text both as a Toast and through SysInfo.showMessage.
		 */
		protected void onNetError(NetMsg msg) {
			hideNetReqDialog();
			Toast.makeText(OriginalContext.getContext(), Res.getString(R.string.err_net_timeout), Toast.LENGTH_SHORT).show();
			SysInfo.showMessage(super.activity, Res.getString(R.string.err_net_timeout));
		}
		
		protected void onSentTimeout(NetMsg msg) {
			hideNetReqDialog();
			SysInfo.showMessage(super.activity, Res.getString(R.string.err_net_timeout));
		}
	}
	
	/**
	 * This field initializer runs during construction, so the listener exists before
	 * onInitContentView sends the request.
	 */
	private  RzrqXYZCInfoListener xyzcListener=new RzrqXYZCInfoListener(this);
	
	@Override
	protected void checkLoginStatus() {
	}
	
	@Override
	protected void confirmLogout() {
		// This screen refreshes Configs.updateLastTradeTime, while the asset table screen calls
		// updateRZRQLastTradeTime. On confirm the credit account is logged out and navigation goes
		// home, and cancel only closes the dialog.
		Configs.updateLastTradeTime();
		DialogMgr.showDialog(this, "交易提示",
				"确定要退出信用交易吗？", "确定", "取消",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface,
							int i) {
						//注销信用账号
						TradeUserMgr.rzrq_logout();
						KActivityMgr.instance().goTo(currentSubTabView, KActivityMgr.HOME_NAVIGATION,
								null, -1, true);
					}
				}, null);
	}
	
}
