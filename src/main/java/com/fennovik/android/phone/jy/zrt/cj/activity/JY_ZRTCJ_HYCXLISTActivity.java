/*
 * Shows the terminated-contract results for the date range that the query screen stored in
 * ViewParams.bundle. Each onResume clears the list and sends a fresh request with those dates. The
 * Listener fills jyData and colors from the response and hands them to the adapter, hiding the
 * progress dialog on success and on every error path. The title's right button returns to the
 * query screen already in terminated mode.
 */
package com.fennovik.android.phone.jy.zrt.cj.activity;

import android.app.Activity;
import android.view.View;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.jy.activity.JYQueryActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.android.phone.viewcontrol.JYViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYZRTCJLSYLJHYCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

public class JY_ZRTCJ_HYCXLISTActivity extends JYQueryActivity {
	private String[] titles;
	private String qsrq;
	private String zzrq;
	private boolean islsWTCX = true;
	
	public JY_ZRTCJ_HYCXLISTActivity() {
		super();

		// Starts with zero rows of 25 columns; the same expressions set dataLen and showDataLen to
		// 25.
		colors = new int[0][dataLen = showDataLen = 25];
		jyData = new String[0][dataLen = showDataLen = 25];

		modeID = KActivityMgr.TRADE_WTCX_LIST;

		titles = Res.getStringArray(R.array.array_zrtcj_title);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.jywtcxlist;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tb_title.setText("已终止合约");
		super.setJyMoreItems();
		setTitleView(titleView);
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();

		qsrq = ViewParams.bundle.getString("JY_HYCX_START_DATE");
		zzrq = ViewParams.bundle.getString("JY_HYCX_END_DATE");

		slv_jy = (ScrollListView) findViewById(R.id.slv_jywtcx);
		jySLVAdapter = new JYSLVAdapter(this,
				JYViewControl.get_jy_zrt_lsyljhycx_titles(), jyData, colors,
				showDataLen, null);
		slv_jy.setAdapter(jySLVAdapter);
	}

	private void req() {
		showNetReqDialog(this);
		// The dates are read again here rather than reusing onInitContentView's values, so a range
		// changed on the query screen is used on return.
		qsrq = ViewParams.bundle.getString("JY_HYCX_START_DATE");
		zzrq = ViewParams.bundle.getString("JY_HYCX_END_DATE");
		JYReq.reqCJLSYLJHYCX(TradeUserMgr.getTradeAccount(1), 
								TradeUserMgr.getTradePwd(1), 
								TradeUserMgr.getDeptCode(), 
								"", 
								"", 
								qsrq, 
								zzrq, 
								(short) 0, 
								"", 
								new Listener(this),
								"",0);
	}

	@Override
	protected void onResume() {
		SysInfo.closePopupWindow();
		super.onResume();
		onInitTitle();
		slv_jy.reSet();
		// Emptying the adapter first keeps old rows from showing while the new request runs.
		jySLVAdapter.setDatas(new String[0][dataLen], colors);
		jySLVAdapter.notifyDataSetInvalidated();
		req();

	}

	@Override
	protected void onPause() {
		SysInfo.closePopupWindow();
		super.onPause();

	}

	@Override
	protected void onTitleRightButtonClick(View v) { //查询条件
		Configs.updateLastTradeTime();
		// The query screen reads this key to start with the date controls shown, and then clears
		// it.
		ViewParams.bundle.putString("JY_ZRTCJ_HYBZ", "已终止合约");
		goTo(KActivityMgr.JY_ZRTCJ_HYCX, ViewParams.bundle, -1, true);
	}

	 private class Listener extends UINetReceiveListener {
			public Listener(Activity currentActivity) {
				super(currentActivity);
			}

			@Override
			protected void onSuccess(NetMsg netMsg, AProtocol ptl) {
				
				JYZRTCJLSYLJHYCXProtocol protocol = (JYZRTCJLSYLJHYCXProtocol)ptl;
				// Arrays are sized from resp_wNum rows; with zero rows the user sees a no-result
				// message and the list is still set to the empty arrays.
				jyData = new String[protocol.resp_wNum][showDataLen];
				colors = new int[protocol.resp_wNum][showDataLen];
				int wNum = protocol.resp_wNum;
				if (wNum == 0){
					hideNetReqDialog();
					SysInfo.showMessage(JY_ZRTCJ_HYCXLISTActivity.this, Res.getString(R.string.err_noresult));
				}
				JYViewControl.jy_zrt_lsyljhycx_data(protocol, jyData, colors);
				setDatas(jyData, colors);
				hideNetReqDialog();
			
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
