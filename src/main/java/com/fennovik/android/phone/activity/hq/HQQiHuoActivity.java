/*
 * Shows a paged quote list for one market id and type, read from the shared ViewParams bundle on
 * each resume. If both bundle values are 0, it uses the defaults set in the constructor. onResume
 * clears the list when the selection changed, starts or stops the timed loop runHQ according to
 * trading hours, and calls req. req asks HQReq.reqQiHuo for a page, and the reply goes to
 * HQNetListener. A non-empty reply becomes row strings and colours for the list, and tapping a row
 * writes that row's details into the bundle and opens the HQ_FENSHI screen.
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
import com.fennovik.common.protocol.hq.HQQHPXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.NumberUtils;

import custom.android.utils.SysInfo;

public class HQQiHuoActivity extends HQZSListActivity {
	/**
	 * Last reply received; it is replaced by each non-empty reply.
	 */
	private HQQHPXProtocol hqqhpx;
	/**
	 * Row count of the last non-empty reply, passed to KActivityMgr.setStockData.
	 */
	private int temp;
	public HQQiHuoActivity() {
		// Rows hold 14 strings, with colours for the first 12. onItemClick reads the name from
		// column 0, the code from column 1 and the stock type from column 12.
		dataLen = 14;
		showDataLen = 12;
		// Defaults that onResume uses when the bundle has neither a market id nor a type set.
		MarketId = HQViewControl.QIHUO_DIALOG_DATAS[0][0];
		type = HQViewControl.QIHUO_DIALOG_DATAS[1][0];
		modeID = KActivityMgr.HQ_QIHUO;
	}
	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		wMarketId = ViewParams.bundle.getInt("HQ_QIHUO_MARKETID");
		wType = ViewParams.bundle.getInt("HQ_QIHUO_TYPE");
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		NBSEventTraceEngine.onItemClickEnter(view, position, this);
			
		String stockCode = hqData[position][1];
		
		short marketId = (short)NumberUtils.toInt(hqData[position][11]);
		short stockType = (short)NumberUtils.toInt(hqData[position][12]);
		
		KActivityMgr.setIndex(position);
		
		ViewParams.bundle.putString("HQ_STOCKNAME", hqData[position][0]);
		ViewParams.bundle.putString("HQ_STOCKCODE", stockCode);
		ViewParams.bundle.putShort("HQ_MARKETID", (short)wMarketId);
		ViewParams.bundle.putShort("HQ_STOCKTYPE", stockType);
		ViewParams.bundle.putInt("HQ_FROM", 1);
		HQQiHuoActivity.this.goTo(KActivityMgr.HQ_FENSHI, ViewParams.bundle, -1, false);
		NBSEventTraceEngine.onItemClickExit(view, position);
	}

	private int type;

	private int MarketId;

	@Override
	protected void onResume() {
		// Previous selection, kept so a change can be detected after the bundle is read again.
		int oldWMarketID = wMarketId;
		int oldWType     = wType;        
		
		wMarketId = ViewParams.bundle.getInt("HQ_QIHUO_MARKETID");
		wType = ViewParams.bundle.getInt("HQ_QIHUO_TYPE");
		// Both values 0 counts as no selection, so the first entries of QIHUO_DIALOG_DATAS saved
		// by the constructor are used instead.
		if (wMarketId==0&&wType==0) {
			wMarketId = MarketId;
			wType = type;
		}
		SysInfo.closePopupWindow();
		super.onResume();
		// A changed market or type clears the list, so rows of the old selection are not shown
		// while the new page loads.
		if((oldWMarketID != wMarketId) || (oldWType != wType)){
			reSet();
		}
		
		// Outside trading hours, pending runHQ posts are removed so no timed refresh runs. The
		// single request below still loads the list.
		if(SysConfigs.duringTradeTime()){
			postFlag.addFlag(slv_hq, runHQ);
			postFlag.allPost();
		}
		else{
			postFlag.removeCallbacks();
		}
		
		// The loading dialog is shown before the first request; the listener hides it on success
		// and on every error callback.
		showNetReqDialog(HQQiHuoActivity.this);
		req(false);
	}
	
	@Override
	protected void onPause() {
		SysInfo.closePopupWindow();
		super.onPause();
		hideNetReqDialog();
	}
	
	@Override
	protected void req(boolean isAutoRefresh) {
		// The parent step runs first. The request key joins market and type, so market 5 and type
		// 3 give "hq_qihuo:5,3".
		super.req(isAutoRefresh);
		HQReq.reqQiHuo(wMarketId, wType, pxField, mTitleCurrentClickIndexStatus, beginIndex, pageCount, listener, 
				String.format("%s:%s,%s", "hq_qihuo", wMarketId, wType), isAutoRefresh);
	}
	/**是否开启该功能*/
	@Override
	public boolean isEnableFastTrade(){
		return false;
	}
	private HQNetListener listener = new HQNetListener(this);

	/**
	 * Receives replies to req. Each error callback hides the dialog and passes the error on only
	 * while the activity is not finishing.
	 */
	private class HQNetListener extends UINetReceiveListener {
		public HQNetListener(Activity activity) {
			super(activity);
		}
		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			hqqhpx = (HQQHPXProtocol)ptl;
			hideNetReqDialog();
			// An empty reply changes nothing but the dialog, so the rows already shown stay.
			if (hqqhpx.resp_wCount != 0) {
				// Paging continues from the start index carried in the reply's request fields.
				beginIndex = hqqhpx.req_wFrom;
					hqData = new String[hqqhpx.resp_wCount][dataLen];
					
					temp = hqqhpx.resp_wCount;
					// Colours cover only the showDataLen shown columns.
					colors = new int[hqqhpx.resp_wCount][showDataLen];
					HQViewControl.hqQHData(hqqhpx, hqData, colors);
					setDatas(hqData, colors, beginIndex);
					
					KActivityMgr.setStockData(hqqhpx, temp, "QIHUO", 0);
					hideNetReqDialog();
					// From here on runHQ is allowed to send timed requests.
					setCanAutoRefresh(true);
				}
		}
		
		@Override
		protected void onServerError(NetMsg msg) {
			hideNetReqDialog();
			if (!isFinishing()) {
				super.onServerError(msg);
			}
		}
		@Override
		protected void onParseError(NetMsg msg) {
			hideNetReqDialog();
			if (!isFinishing()) {
				super.onParseError(msg);
			}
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
			// The loop is posted again even when auto refresh is not yet allowed, so it keeps
			// polling until a first reply enables it.
			if (isCanAutoRefresh) {
				req(true);
			}
			// 100000000 means auto refresh is turned off
			if (Configs.getInstance().getHqRefreshTimes(false)!=100000000) {
				// The wait between refreshes comes from getHqRefreshTimes().
				slv_hq.postDelayed(this, Configs.getInstance().getHqRefreshTimes());
			}
		}
	};
}
