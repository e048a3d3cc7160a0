/*
 * Fills an inherited quote list with pages fetched through HQReq and redraws it as replies arrive.
 * onInitContentView registers runHQ against slv_hq, posts it and sends a first request. runHQ then
 * re-requests while isCanAutoRefresh is set and reposts itself. HQNetListener turns each reply
 * into hqData and colors rows via HQViewControl, then hands them to setDatas. Every error callback
 * hides the progress dialog before the base handling, and item clicks and clicks are only traced.
 */
package com.fennovik.android.phone.activity.hq;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.HQReq;
import com.fennovik.android.phone.viewcontrol.HQViewControl;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.hq.HQPXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import custom.android.utils.SysInfo;

public class HQWaihuiActivity extends HQZSListActivity {
	private HQNetListener listener = new HQNetListener(this);

	/**
	 * Each row carries 8 fields, and all 8 are shown; with sorting off, pxField stays 0 in every
	 * request.
	 */
	public HQWaihuiActivity() {
		dataLen = 8;
		showDataLen = 8;
		modeID = KActivityMgr.HQ_WAIHUI;
		pxField = 0;
		isSortable = false;
	}
	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		postFlag.addFlag(slv_hq, runHQ);
		postFlag.allPost();
		req(false);
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
		NBSEventTraceEngine.onItemClickEnter(view, index, this);
		NBSEventTraceEngine.onItemClickExit(view, index);
	}
	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		NBSEventTraceEngine.onClickEventExit();
	}

	/**
	 * The dialog is shown on every request, auto refreshes included; only listener callbacks or
	 * onPause close it.
	 */
	protected void req(boolean isAutoRefresh) {
		super.req(isAutoRefresh);
		showNetReqDialog(this);
		HQReq.reqWaihui(pxField, mTitleCurrentClickIndexStatus, beginIndex, pageCount, listener, "hq_waihui", isAutoRefresh);
	}
	
	@Override
	protected void onResume() {
		SysInfo.closePopupWindow();
		super.onResume();
		
		TextView tv_hq_slv_head_column1 = (TextView) findViewById(R.id.tv_hq_slv_head_column1);
		tv_hq_slv_head_column1.setText("外汇市场");
	}
	@Override
	protected void onPause() {
		// Hiding here keeps a pending request's dialog from outliving the screen.
		SysInfo.closePopupWindow();
		super.onPause();
		hideNetReqDialog();
	}
	
	private Runnable runHQ = new Runnable(){
		@Override
		public void run() {
			// 只有自动刷新的时候才去刷新
			if(isCanAutoRefresh) {
				req(true);
			}
			// When the setting returns exactly 100000000, no repost happens and the refresh loop
			// ends after this run.
			if ( Configs.getInstance().getHqRefreshTimes(false) != 100000000 ) {
				slv_hq.postDelayed(runHQ, Configs.getInstance().getHqRefreshTimes());
			}
		}
	};
	
	private class HQNetListener extends UINetReceiveListener {

		public HQNetListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg aNetMsg, AProtocol aPtl) {
			HQPXProtocol ptl = (HQPXProtocol)aPtl;
			
			// An empty reply keeps the previous rows and beginIndex and does not enable auto
			// refresh.
			if ( ptl.resp_wCount==0 ) {
				hideNetReqDialog();
				return ;
			} 		
			// beginIndex follows the request's start so setDatas places rows at that offset; a
			// count of 20 gives 20 by 8 arrays.
			beginIndex = ptl.req_wFrom;
			hqData = new String[ ptl.resp_wCount ][ dataLen  ];
			colors = new int[ ptl.resp_wCount ][ showDataLen ];

			HQViewControl.whData( ptl, hqData, colors );
			setDatas(hqData, colors, beginIndex);
            hideNetReqDialog();
            // Until a first non-empty reply arrives, runHQ only reschedules itself.
            setCanAutoRefresh(true);		
		}
		@Override
		protected void onServerError(NetMsg aNetMsg) {
			hideNetReqDialog();
			super.onServerError(aNetMsg);
		}
		@Override
		protected void onParseError(NetMsg aNetMsg) {
			hideNetReqDialog();
			super.onParseError(aNetMsg);
		}
		@Override
		protected void onConnError(NetMsg aNetMsg) {
			hideNetReqDialog();
			super.onConnError(aNetMsg);
		}
		@Override
		protected void onNetError(NetMsg aNetMsg) {
			hideNetReqDialog();
			super.onNetError(aNetMsg);
		}
		@Override
		protected void onSentTimeout(NetMsg aNetMsg) {
			hideNetReqDialog();
			super.onSentTimeout(aNetMsg);
		}
	}

	@Override
	public boolean isEnableFastTrade() {
		return false;
	}
}
