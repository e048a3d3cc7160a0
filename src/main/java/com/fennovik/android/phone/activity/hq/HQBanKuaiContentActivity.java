/*
 * Shows the member stocks of one sector by reusing the parent real-time list. Only the setup and
 * the request differ from the parent. The sector's market id and code come from the shared
 * `ViewParams.bundle` on content init and again on every resume. A changed code resets the list.
 * During trade time, `runHQ` is posted to repeat requests on `slv_hq`. `HQNetListener` writes each
 * non-empty page into the parent's `hqData`/`colors` and re-enables auto refresh. A tap copies the
 * row's name, code, market and kind into the bundle and opens the time-share screen.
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
import com.fennovik.android.phone.net.ProgressUINetReceiveListener;
import com.fennovik.android.phone.netreq.HQReq;
import com.fennovik.android.phone.viewcontrol.HQViewControl;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.hq.HQPXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.NumberUtils;
import com.fennovik.commons.lang.StringUtils;

import custom.android.utils.SysInfo;

/**
 * 板块列表数据页面;
 * 继承实时列表数据页面，只需要修改初始化和请求。
 *
 */
public class HQBanKuaiContentActivity extends HQZSListActivity {
	/**
	 * Holds the row count of the last non-empty response, passed on to
	 * `KActivityMgr.setStockData`.
	 */
	private int temp;
	private HQPXProtocol hqpx,hqpx_new;
	private HQNetListener listener = new HQNetListener(this);
	private String pszBKCode; // 板块代码;
	
	/**
	 * A pass requests data only while auto refresh is enabled. It reschedules itself with the
	 * configured interval unless `getHqRefreshTimes(false)` returns 100000000, in which case the
	 * loop stops after this pass.
	 */
	private Runnable runHQ = new Runnable() {
    	@Override
		public void run() {
    		if(isCanAutoRefresh){
	 	    	req(true);
	 	    }
    		if(Configs.getInstance().getHqRefreshTimes(false) != 100000000){
    			slv_hq.postDelayed(runHQ, Configs.getInstance().getHqRefreshTimes());
    		}
		}
    };
    
    public HQBanKuaiContentActivity() {
    	modeID = KActivityMgr.HQ_BANKUAI_LIST;
    }
    
    @Override
    protected void onInitContentView() {
    	super.onInitContentView();
    	
		wMarketId = ViewParams.bundle.getInt("HQ_BK_MARKET");
		pszBKCode = ViewParams.bundle.getString("HQ_BK_CODE");
	}
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    	NBSEventTraceEngine.onItemClickEnter(view, position, this);
    	// The tapped row is read by fixed columns: 0 name, 1 code, 13 market, 14 kind. Market and
    	// kind are parsed to int and narrowed to short before going into the bundle.
    	String pszCode = hqData[position][1];
    	short wMarket = (short) NumberUtils.toInt(hqData[position][13]);
    	short wKind   = (short) NumberUtils.toInt(hqData[position][14]);
    	KActivityMgr.setIndex(position);
    	ViewParams.bundle.putString("HQ_STOCKNAME", hqData[position][0]);
    	ViewParams.bundle.putString("HQ_STOCKCODE", pszCode);
    	ViewParams.bundle.putShort("HQ_MARKETID", wMarket);
    	ViewParams.bundle.putShort("HQ_STOCKTYPE", wKind);
    	ViewParams.bundle.putInt("HQ_FROM", 1);
    	goTo(KActivityMgr.HQ_FENSHI, ViewParams.bundle, -1, false);
    	NBSEventTraceEngine.onItemClickExit(view, position);
    }
    
    private boolean isOnSuccess = false;
    /**
     * This is true only between `onResume` and `onPause`. `HQNetListener` drops responses that
     * arrive while it is false.
     */
    private boolean isResumed = false;
    
    @Override
	protected void onResume() {
		isResumed = true;
		// The previous code is kept so a switch to another sector can be detected after rereading
		// the bundle. On the first resume with a null old code, no reset happens.
		String old_pszBKCode = this.pszBKCode;
		wMarketId = ViewParams.bundle.getInt("HQ_BK_MARKET");
		pszBKCode = ViewParams.bundle.getString("HQ_BK_CODE");
		SysInfo.closePopupWindow();
		
		super.onResume();

		if (old_pszBKCode!=null && !old_pszBKCode.equals(pszBKCode)) { //切换了板块代码
			reSet();
		}
		// Outside trade time, pending refresh callbacks are removed, so the list only updates on
		// resume.
		if(SysConfigs.duringTradeTime()){
			postFlag.addFlag(slv_hq, runHQ);
			postFlag.allPost();
		}else{
			postFlag.removeCallbacks();
		}
		// Each resume shows the progress dialog and sends a non-auto request. That request turns
		// auto refresh off until a non-empty response turns it back on.
		showNetReqDialog(this);
		req(false);
    }

    @Override
    protected void onPause() {
    	isResumed = false;
    	SysInfo.closePopupWindow();
    	hideNetReqDialog();
    	super.onPause();
    }

    /**
     * 请求板块成分股行情
     * @param isAutoRefresh
     */
    @Override
	protected void req(boolean isAutoRefresh) {
    	// Setting the flag before sending means `runHQ` skips its own requests while a manual one
    	// is outstanding. With an empty sector code, no request is sent and the flag still
    	// changes. The request key combines "hq_bankuai" with the code, for example
    	// "hq_bankuai:ABC" for code "ABC".
    	setCanAutoRefresh(isAutoRefresh);
    	if(!StringUtils.isEmpty(pszBKCode)) {
	    	wType = 0xFFFF;
	    	HQReq.reqBanKuai(wMarketId, wType, pxField, mTitleCurrentClickIndexStatus, beginIndex, pageCount, pszBKCode, listener, String.format("%s:%s", "hq_bankuai", pszBKCode), isAutoRefresh);
    	}
    }
    
    @Override
	public boolean isEnableFastTrade() {
    	return false;
    }
    
    @Override
    protected void onStop() {
    	System.out.println("===onStop===");
    	super.onStop();
    }
    
    private class HQNetListener extends ProgressUINetReceiveListener {
		public HQNetListener(Activity activity) {
			super(activity);
		}
		
		@Override
		protected void onSuccess(NetMsg recvMsg, AProtocol protocol) {
			// A reply arriving after `onPause` is ignored entirely; `onPause` has already hidden
			// the dialog.
			if(isResumed){
				hqpx = (HQPXProtocol)protocol;
				if(hqpx.resp_wCount == 0){
					// Auto refresh is not re-enabled on this path, so timed requests stay skipped
					// until a later non-empty page arrives.
					beginIndex = lastBeginIndex; //如果返回没有数据，则要恢复成为请求数据的时候的beginIndex
					hideNetReqDialog();
				} else {
					// The start index comes from the request echoed in the response. Rows are
					// sized by the parent's `dataLen` and `showDataLen`, filled by
					// `HQViewControl.hqData` with mode 502, then shown and recorded under
					// "BANKUAI".
					beginIndex = hqpx.req_wFrom;
					temp = hqpx.resp_wCount;
					hqData = new String[hqpx.resp_wCount][dataLen];
					colors = new int[hqpx.resp_wCount][showDataLen];
					HQViewControl.hqData(hqpx, hqData, colors, 502);
					setDatas(hqData, colors, beginIndex);
					KActivityMgr.setStockData(hqpx, temp, "BANKUAI",0);
					hideNetReqDialog();
					setCanAutoRefresh(true);
				}
			}
		}
		
		@Override
		protected void onServerError(NetMsg recvMsg) {
			// Each failure hook hides the progress dialog before delegating, so no error path
			// leaves it showing.
			hideNetReqDialog();
			super.onServerError(recvMsg);
		}
		
		@Override
		protected void onParseError(NetMsg recvMsg) {
			hideNetReqDialog();
			super.onParseError(recvMsg);
		}
		
		@Override
		protected void onConnError(NetMsg recvMsg) {
			hideNetReqDialog();
			super.onConnError(recvMsg);
		}
		
		@Override
		protected void onNetError(NetMsg recvMsg) {
			hideNetReqDialog();
			super.onNetError(recvMsg);
		}
		
		@Override
		protected void onSentTimeout(NetMsg sendMsg) {
			hideNetReqDialog();
			super.onSentTimeout(sendMsg);
		}
	}
}
