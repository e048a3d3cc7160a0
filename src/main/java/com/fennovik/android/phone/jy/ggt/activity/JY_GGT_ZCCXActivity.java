/*
 * Displays one account's asset figures. When the content view is built, and again on each resume,
 * req shows a progress dialog and sends an asset query for the trade account and password at index
 * 1, with a final argument of 6. The inner Listener then copies the first element of six response
 * arrays into the bound text views. A record count of zero shows a no-result message instead, and
 * each of the five error callbacks hides the dialog before handing the message to the base
 * listener.
 */
package com.fennovik.android.phone.jy.ggt.activity;

import android.app.Activity;
import android.widget.TextView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.jy.activity.JYQueryActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYCCCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import custom.android.utils.SysInfo;

/**
 * 资产查询
 */
public class JY_GGT_ZCCXActivity extends JYQueryActivity
{
	/**
	 * Holds the most recent parsed response; only onSuccess assigns it.
	 */
	JYCCCXProtocol zccx ;
	private TextView ggt_zccx_ye;//资产余额
	private TextView ggt_zccx_kyzj;//资产可用
    private TextView ggt_zccx_zqsz;//证券市值
    private TextView ggt_zccx_zzc;//资产总值
    private TextView ggt_zccx_ejzjye;//二级资金可用 
    private TextView ggt_zccx_fdyk;//参考盈亏

	public JY_GGT_ZCCXActivity()
	{
		this.modeID = KActivityMgr.JY_GGT_ZCCX;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.jy_ggt_zccx;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		titleName = "资产查询";
		tb_title.setText(titleName+" ▼");
		// A has_three value of "0" drops the ▼ suffix set just above.
		if(Res.getString(R.string.has_three).equals("0")){
			tb_title.setText(titleName);
		}
		
		if(btn_title_right != null)
		btn_title_right.setText(Res.getString(R.string.btn_trade_exit));	

        setJyMoreItems();
        setTitleView(titleView);
	}

	@Override
	protected void onInitContentView() {
		// Views must be bound before req, since the listener writes into them when the response
		// arrives.
		super.onInitContentView();
		init();
		req();
	}
	private void init(){
		ggt_zccx_ye = (TextView) findViewById(R.id.jy_ggt_zccx_ye);
		ggt_zccx_kyzj = (TextView) findViewById(R.id.jy_ggt_zccx_kyzj);
		ggt_zccx_zqsz = (TextView) findViewById(R.id.jy_ggt_zccx_zqsz);
		ggt_zccx_zzc=(TextView) findViewById(R.id.jy_ggt_zccx_zzc);
		ggt_zccx_ejzjye=(TextView) findViewById(R.id.jy_ggt_zccx_ejzjye);
		ggt_zccx_fdyk=(TextView) findViewById(R.id.jy_ggt_zccx_fdyk);
		
	}
	protected void req(){
		showNetReqDialog(this);
		JYReq.reqZccx(TradeUserMgr.getTradeAccount(1), TradeUserMgr.
				getTradePwd(1), new Listener(this), 
				6);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Title and data are rebuilt on every resume, so the figures are current after returning
		// to this screen.
		onInitTitle();
		req();
	}
	private void setText(int i) {
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		destory();
	}
	
	/**
	 * Drops the inherited listener reference and requests a garbage collection.
	 */
	protected void destory(){
		this.listener = null;
		System.gc();
	}	
	
	private class Listener extends UINetReceiveListener {

		public Listener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol protocol) {
			zccx = (JYCCCXProtocol) protocol;
			// Only index 0 is read, and a count of zero means there is nothing to show, so that
			// case is handled first.
			int num = zccx.resp_wZJCount;
			if(num==0){
				hideNetReqDialog();
				SysInfo.showMessage(JY_GGT_ZCCXActivity.this, Res.getString(R.string.err_noresult));
			}else{
				ggt_zccx_ye.setText(zccx.resp_sZJYE_s[0]);
				ggt_zccx_kyzj.setText(zccx.resp_sZJKYS_s[0]);
				ggt_zccx_zqsz.setText(zccx.resp_sZQSZ_s[0]);
				ggt_zccx_zzc.setText(zccx.resp_zzc_s[0]);
				ggt_zccx_ejzjye.setText(zccx.resp_sEJZJKYJE[0]);
				ggt_zccx_fdyk.setText(zccx.resp_sCKYK_s[0]);
				hideNetReqDialog();
			}
			
		}		
		
		@Override
		protected void onServerError(NetMsg netMsg) {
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
}
