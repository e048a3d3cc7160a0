/*
 * Lists per-account balances from the same account query in a scrolling table. Every onResume
 * closes any popup and sends the query again. The listener rebuilds jyData and colors sized by
 * resp_wNum, has JYViewControl fill them, and passes them to setDatas. The adapter is first built
 * on zero-row arrays made in the constructor, and scroll callbacks only reset the inactivity
 * timer.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.widget.AbsListView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.android.phone.viewcontrol.JYViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYDZHZJCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

public class JY_DKHDYH_ZJYEActivity extends JYDKHDYHBaseActivity implements AbsListView.OnScrollListener{

	private String[][] jyData;
	/**
	 * dataLen is the column count of each jyData row; showDataLen is the column count of each
	 * colors row and the count given to the adapter.
	 */
	private int dataLen = 6;
	private int showDataLen = 6;
	private int colors[][];

	public JY_DKHDYH_ZJYEActivity() {
		modeID = KActivityMgr.BANK_DKHDYH_ZJYE;
		// Zero-row arrays let the adapter be built with an empty table before any reply arrives.
		jyData =  new String[0][dataLen];
		colors = new int[0][showDataLen];
	}
	@Override
	protected void onInitTitle()
	{
		super.onInitTitle();
		titleName = "资金余额";
		if(Res.getString(R.string.has_three).equals("0"))
			tb_title.setText(titleName);
		else
			tb_title.setText(titleName + " \u25bc");
		if(btn_title_right != null)
			btn_title_right.setText(Res.getString(R.string.btn_trade_exit));
	}
	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		if (SysConfigs.DKHDYH_MODE == 0) {
			btn_zjye.setSelected(true);
		}

		slv_jy = (ScrollListView) findViewById(R.id.slv_dkhdyh_zzcx);
		jySLVAdapter = new JYSLVAdapter(
				this,
				JYViewControl.dkhdyh_zjyeDataTitle(),
				jyData, 
				colors,
				showDataLen, 
				null);
		slv_jy.setAdapter(jySLVAdapter);
	}
	@Override
	protected int getLayoutId() {
		return R.layout.jy_dkhdyh_zzcx;
	}
	private void req(){
		showNetReqDialog(this);
		JYReq.reqDZHZJCX(
				"Z",
				TradeUserMgr.getTradeAccount(1),
				TradeUserMgr.getTradePwd(1),
				TradeUserMgr.getDeptCode(),
				TradeUserMgr.getCusomerNo(),
				"0",
				new Listener(this),"jy_zjyecx");
	}
	@Override
	protected void onResume() {
		SysInfo.closePopupWindow();
		// The query is sent on every resume, including the first, before the base onResume runs.
		req();
		super.onResume();
	}
	@Override
	protected void onPause() 
	{
		SysInfo.closePopupWindow();
		super.onPause();
	}


	private class Listener extends UINetReceiveListener{
		
		public Listener(Activity activity) {
			super(activity);
		}
		
		@Override
		protected void onSuccess(NetMsg netMsg, final AProtocol ptl) {
			JYDZHZJCXProtocol zjyecx = (JYDZHZJCXProtocol) ptl;
			
			// Fresh arrays are allocated for each reply, so rows left from an earlier reply never
			// remain; for example, 3 accounts give a 3 by 6 table.
			jyData =  new String[zjyecx.resp_wNum][dataLen];
			colors = new int[zjyecx.resp_wNum][showDataLen];
			
			int wNum = zjyecx.resp_wNum;
			// With no rows, the no-result message is shown, but the code still goes on and sets
			// the table to the empty arrays.
			if (wNum == 0) {
				hideNetReqDialog();
				SysInfo.showMessage(JY_DKHDYH_ZJYEActivity.this,
						Res.getString(R.string.err_noresult));
			}
			JYViewControl.jy_DKHDYH_ZJYE_Data(zjyecx, jyData, colors);
			
			setDatas(jyData, colors);
			hideNetReqDialog();
		}
		
		@Override
		protected void onServerError(NetMsg netMsg) {
			hideNetReqDialog();
			super.onServerError(netMsg);
		};
		@Override
		protected void onParseError(NetMsg netMsg) {
			hideNetReqDialog();
			super.onParseError(netMsg);
		};
		@Override
		protected void onConnError(NetMsg netMsg) {
			hideNetReqDialog();
			super.onConnError(netMsg);
		};
		@Override
		protected void onNetError(NetMsg netMsg) {
			hideNetReqDialog();
			super.onNetError(netMsg);
		};
		@Override
		protected void onSentTimeout(NetMsg netMsg) {
			hideNetReqDialog();
			super.onSentTimeout(netMsg);
		};
	}
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		Configs.updateLastTradeTime();//重置计时
	}
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,int visibleItemCount, int totalItemCount) {
		Configs.updateLastTradeTime();//重置计时
		
	}

}
