/*
 * Shows a paged quote list for the market id and type given in the shared ViewParams bundle. Both
 * values are read again on each resume, and the list is cleared when either changed. The timed
 * loop runHQ is posted only during trading hours and calls req, which shows the loading dialog and
 * asks HQReq.reqShiChang for a page. HQNetListener applies a reply only while isResumed is true;
 * onResume sets the flag and onPause clears it, so replies arriving after a pause are dropped.
 * Tapping a row stores its name, code, market id and type in the bundle and opens the HQ_FENSHI
 * screen.
 */
package com.fennovik.android.phone.activity.hq;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.HQReq;
import com.fennovik.android.phone.viewcontrol.HQViewControl;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.hq.HQPXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.NumberUtils;

import custom.android.utils.SysInfo;

/**
 * 排行：市场 
 */
public class HQShiChangActivity extends HQZSListActivity {
	/**
	 * Selection read from the bundle. req sends it, and onResume compares old and new values to
	 * detect a change.
	 */
	private int wMarketId;
	private int wType;
	
	public HQShiChangActivity(){
		modeID = KActivityMgr.HQ_HQZS_SHICHANG;
		// Fields 0 to 12 are shown. Fields 13 and 14 carry the market id and stock type that
		// onItemClick passes on.
		dataLen = 15;
		showDataLen = 13;
	}
	
	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		wMarketId = ViewParams.bundle.getInt("HQ_SHICHANG_MARKETID");
		wType = ViewParams.bundle.getInt("HQ_SHICHANG_TYPE");
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			NBSEventTraceEngine.onItemClickEnter(view, position, this);
			
			String stockCode = hqData[position][1];
			
			short marketId = (short)NumberUtils.toInt(hqData[position][13]);
			short stockType = (short)NumberUtils.toInt(hqData[position][14]);
			
			KActivityMgr.setIndex(position);
			
			ViewParams.bundle.putString("HQ_STOCKNAME", hqData[position][0]);
			ViewParams.bundle.putString("HQ_STOCKCODE", stockCode);
			ViewParams.bundle.putShort("HQ_MARKETID", marketId);
			ViewParams.bundle.putShort("HQ_STOCKTYPE", stockType);
			ViewParams.bundle.putInt("HQ_FROM", 1);
			goTo(KActivityMgr.HQ_FENSHI, ViewParams.bundle, -1, false);
			NBSEventTraceEngine.onItemClickExit(view, position);
	}
	
	@Override
	protected void onResume() {
		// Set first so HQNetListener applies replies from here on.
		isResumed = true;
		int oldWMarketID = wMarketId;
		int oldType = wType;
		// No default is applied here, and the bundle values are used as read, including 0.
		wMarketId = ViewParams.bundle.getInt("HQ_SHICHANG_MARKETID");
		wType = ViewParams.bundle.getInt("HQ_SHICHANG_TYPE");
		SysInfo.closePopupWindow();
		super.onResume();
		// A changed market or type empties the list through reSet before the new page is
		// requested.
		if((oldWMarketID != wMarketId) || (oldType != wType)){
			reSet();
		}
		
		// Outside trading hours, pending runHQ posts are removed, leaving only the single request
		// below.
		if(SysConfigs.duringTradeTime()){
			postFlag.addFlag(slv_hq, runHQ);
			postFlag.allPost();
		}
		else{
			postFlag.removeCallbacks();
		}
		
		req(false);
	}
	
	@Override
	protected void onPause() {
		// Cleared so that replies arriving while the screen is paused are ignored.
		isResumed = false;
		SysInfo.closePopupWindow();
		hideNetReqDialog();
		super.onPause();
	}
	
	@Override
	protected void req(boolean isAutoRefresh) {
		super.req(isAutoRefresh);
		showNetReqDialog(HQShiChangActivity.this);
		// The key joins market and type with colons, so market 5 and type 3 give
		// "hq_shichang:5:3".
		HQReq.reqShiChang(wMarketId, wType, pxField, mTitleCurrentClickIndexStatus, beginIndex, pageCount, listener, 
				String.format("%s:%s:%s", "hq_shichang", wMarketId, wType), isAutoRefresh);
	}
	
	/**是否开启该功能*/
	@Override
	public boolean isEnableFastTrade(){
		return false;
	}
	
	@Override
	public void reSet() {
		super.reSet();
		// After the parent reset, the adapter gets zero rows of dataLen width and is invalidated
		// so the list redraws empty.
		hqSLVAdapter.setDatas(new String[0][dataLen], colors, 1);
		hqSLVAdapter.notifyDataSetInvalidated();
	}
	
	protected HQNetListener listener = new HQNetListener(this);

	private class HQNetListener extends UINetReceiveListener {
		public HQNetListener(Activity activity) {
			super(activity);
		}
		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			// Replies that arrive while the screen is not resumed are dropped, so a paused screen
			// is not updated.
			if(isResumed){
				HQPXProtocol hqpx = (HQPXProtocol)ptl;
				if (hqpx.resp_wCount == 0) {
					// An empty first page (beginIndex 0) clears the list. An empty later page
					// keeps the rows and sets beginIndex back to lastBeginIndex, so with
					// lastBeginIndex 20 a request from 40 that returns nothing leaves beginIndex
					// at 20.
					if( beginIndex == 0 )
						reSet();
					beginIndex = lastBeginIndex;
					hideNetReqDialog();
					
				} else {
					beginIndex = hqpx.req_wFrom;
					int temp = hqpx.resp_wCount;
					hqData = new String[hqpx.resp_wCount][dataLen];
					// Rows hold 15 strings, and colours cover only the 13 shown columns.
					colors = new int[hqpx.resp_wCount][showDataLen];
					HQViewControl.hqData(hqpx, hqData, colors, 107);
					setDatas(hqData, colors, beginIndex);
					
					KActivityMgr.setStockData(hqpx, temp, "SHICHANG", 0);
					hideNetReqDialog();
					// From here on runHQ is allowed to send timed requests.
					setCanAutoRefresh(true);
				}
			}
			
		}
		
		@Override
		protected void onServerError(NetMsg msg) {
			// Server and parse errors always reach the parent handler. Connection, network and
			// timeout errors reach it only while the activity is not finishing.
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
			if (!isFinishing()) {
				super.onConnError(msg);
			}
		}
		
		@Override
		protected void onNetError(NetMsg msg) {
			hideNetReqDialog();
			if (!isFinishing()) {
				super.onNetError(msg);
			}
		}
		
		@Override
		protected void onSentTimeout(NetMsg msg) {
			hideNetReqDialog();
			if (!isFinishing()) {
				super.onSentTimeout(msg);
			}
		}
	}
	
	private Runnable runHQ = new Runnable() {
		
		@Override
		public void run() {
			// The loop is posted again whether or not a request was sent, so polling continues
			// until a reply enables auto refresh.
			if (isCanAutoRefresh) {
				req(true);
			}
			// 100000000 means auto refresh is turned off
			if (Configs.getInstance().getHqRefreshTimes(false)!=100000000) {
				slv_hq.postDelayed(this, Configs.getInstance().getHqRefreshTimes());
			}
		}
	};
	
	
}
