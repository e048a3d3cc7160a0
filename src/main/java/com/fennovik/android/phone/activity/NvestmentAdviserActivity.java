/*
 * Shows the customer's manager information. onInitContentView binds the text views and sends one
 * request keyed by TradeUserMgr.getTradeAccount(1). MyTZGWCXNetListener passes a successful reply
 * to setData, which fills the mobile number, content text and service line, skipping empty fields.
 * Every reply path closes the progress dialog. Scroll state changes refresh the last trade time,
 * and the title's right-button handler opens another screen and closes this one.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.XXReq;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.xx.XXTZGWProtocol;
import com.fennovik.commons.lang.StringUtils;

public class NvestmentAdviserActivity extends KdsBaseActivity implements AbsListView.OnScrollListener{
	private MyTZGWCXNetListener tzgwInfoListener = new MyTZGWCXNetListener(this);
	/**
	 * Both array fields start with zero rows; their column counts of 17 come from dataLen and
	 * showDataLen.
	 */
	private int dataLen=17;
	private int showDataLen=17;
	private String[][] fundData=new String[0][dataLen];
	private int[][] colors=new int[0][showDataLen];
	private TextView my_tzgw;
	private TextView tzgw_email;
	private TextView tzgw_mphone;
	private TextView tzgw_name;
	private TextView tzgw_phone;
	private int goBackId;
	public NvestmentAdviserActivity() {
		super();
		modeID = KActivityMgr.MY_NVESTMENT_ADVISER;
		setBottomNavBarVisible(false);
		setPanzhiMarqeeVisible(false);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.kds_my_nvestment_adviser;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		if (titleView == null) {
			LayoutInflater inflater = getLayoutInflater();
			View titleBar = inflater.inflate(R.layout.title_zixun,(ViewGroup) getWindow().getDecorView(), false);
			titleView = titleBar;
			titleBar.findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					NBSEventTraceEngine.onClickEventEnter(v, this);
					goBack();
					NBSEventTraceEngine.onClickEventExit();
				}
			});
			// On this screen the right button of the shared title_zixun layout is hidden.
			titleBar.findViewById(R.id.btn_right).setVisibility(View.GONE);
			((TextView)titleBar.findViewById(R.id.tv_title)).setText("我的客户经理");
		}
		setTitleView(titleView);
		// The bottom navigation bar is hidden again after the base title setup, on top of the
		// constructor's call.
		setBottomNavBarVisible(false);
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		my_tzgw=(TextView)findViewById(R.id.my_tzgw);
		tzgw_email=(TextView)findViewById(R.id.tzgw_email);
		tzgw_mphone=(TextView)findViewById(R.id.tzgw_mphone);
		tzgw_name=(TextView)findViewById(R.id.tzgw_name);
		tzgw_phone=(TextView)findViewById(R.id.tzgw_phone);
		req();
	}


	
	//---------------------HTTP-------------------------------
	private void req() {
		showNetReqDialog(this);
		// The argument 1 to getTradeAccount is passed as it stands, and the reply goes to
		// tzgwInfoListener.
		XXReq.reqNvestmentAdviser(TradeUserMgr.getTradeAccount(1), tzgwInfoListener, 0);

	}


	private class MyTZGWCXNetListener extends UINetReceiveListener{
		public MyTZGWCXNetListener(Activity activity) {
			super(activity);
		}
		@Override
		protected void onSuccess(NetMsg sourceNetMsg, AProtocol ptl) {
			XXTZGWProtocol tzgw=(XXTZGWProtocol)ptl;
			// The fields are filled before the progress dialog is dismissed. The error paths below
			// call the base handler first and then hide the dialog.
			NvestmentAdviserActivity.this.setData(tzgw);
			hideNetReqDialog();
		}
		@Override
		protected void onServerError(NetMsg sourceNetMsg) {
			super.onServerError(sourceNetMsg);
			hideNetReqDialog();
		}
		@Override
		protected void onParseError(NetMsg sourceNetMsg) {
			super.onParseError(sourceNetMsg);
			hideNetReqDialog();
		}
		@Override
		protected void onConnError(NetMsg sourceNetMsg) {
			super.onConnError(sourceNetMsg);
			hideNetReqDialog();
		}
		@Override
		protected void onNetError(NetMsg sourceNetMsg) {
			super.onNetError(sourceNetMsg);
			hideNetReqDialog();
		}
		@Override
		protected void onSentTimeout(NetMsg sourceNetMsg) {
			super.onSentTimeout(sourceNetMsg);
			hideNetReqDialog();
		}
		
	}
	private void setData(XXTZGWProtocol tzgw) {
		// An empty field leaves whatever text the layout already shows.
		if(!StringUtils.isEmpty(tzgw.resp_BrokerMobile))
		tzgw_mphone.setText(tzgw.resp_BrokerMobile);
		if(!StringUtils.isEmpty(tzgw.resp_sContent)){
			// Carriage returns become newlines so the TextView breaks lines. Example: "a\r\nb"
			// becomes "a\n\nb", which shows an empty line between a and b.
			String temp=tzgw.resp_sContent.replaceAll("\r", "\n");
			my_tzgw.setText(temp);}
		if(!StringUtils.isEmpty(tzgw.resp_ServiceOnLine))
		tzgw_phone.setText(tzgw.resp_ServiceOnLine);
	}
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Any change in scroll state counts as activity and updates the last trade time.
		Configs.updateLastTradeTime();
	}
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,int visibleItemCount, int totalItemCount) {}
	
	@Override
	protected void onTitleRightButtonClick(View v) {
		// closeCurrentActivity is true, so this screen is closed when FUNDS_CHAXUN_CJCX opens.
		goTo(KActivityMgr.FUNDS_CHAXUN_CJCX, null, -1, true);
	}
}
