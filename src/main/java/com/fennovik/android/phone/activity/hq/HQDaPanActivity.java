/*
 * Lists market indices in a non-sortable table; tapping a row opens the intraday screen for that
 * index. req asks HQReq.reqDaPan for one page starting at beginIndex. HQNetListener rebuilds
 * hqData and colors from each non-empty reply, hands them to the inherited setDatas and passes the
 * reply to KActivityMgr. runHQ re-checks trading hours on every tick, and any network, parse,
 * server or timeout error hides the dialog and cancels the timer until the next onResume.
 */
package com.fennovik.android.phone.activity.hq;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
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
 * 大盘指数页面
 */
public class HQDaPanActivity extends HQZSListActivity {
	private HQPXProtocol hqpx;
	private int temp;

	public HQDaPanActivity() {
		super();
		
		// Widens the inherited row tables: each row stores 15 values, colors cover the first 13,
		// and columns 13 and 14 carry the market and stock type read by onItemClick.
		dataLen = 15;
		showDataLen = 13;
		
		modeID = KActivityMgr.HQ_HQZS;
		
		isSortable = false;
	}

	/**
	 * Clicks are only traced; with isSortable false the headers trigger nothing.
	 */
	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		NBSEventTraceEngine.onClickEventExit();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,	long id) {
		NBSEventTraceEngine.onItemClickEnter(view, position, this);

		String stockCode = hqData[position][1];
		// Market and type are parsed from the row's strings and narrowed to short for the bundle.
		short marketId = (short) NumberUtils.toInt(hqData[position][13]);
		short stockType = (short) NumberUtils.toInt(hqData[position][14]);
		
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
	protected void req(boolean autoRefresh) {
		super.req(autoRefresh);
		// 显示进度框
		showNetReqDialog(this);

		HQReq.reqDaPan(16, 0, 0, beginIndex, pageCount, listener, "hq_dapan", autoRefresh);
	}

	private HQNetListener listener = new HQNetListener(this);

	private Runnable runHQ = new Runnable() {
		public void run() {
			// 仅在交易时间内自动刷新
			if (SysConfigs.duringTradeTime()) {
				// Trading hours are checked on each tick rather than once at resume, so a timer
				// started before the open begins fetching without a new resume.
				isCanAutoRefresh = true;
			} else {
				isCanAutoRefresh = false;
			}
			if (isCanAutoRefresh) {
				req(true);
			}

			if (Configs.getInstance().getHqRefreshTimes(false) != 100000000) {
				slv_hq.postDelayed(runHQ, Configs.getInstance().getHqRefreshTimes());
			}
		}
	};

	private class HQNetListener extends UINetReceiveListener{
		
		public HQNetListener(Activity activity) {
			super(activity);
		}
		
		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			if (HQDaPanActivity.this.isResumed) {
				hqpx = (HQPXProtocol) ptl;
				if (hqpx.resp_wCount == 0) { // 如果取到的数据为空，那么就应该回退请求数到上一个有数据的页
					beginIndex = lastBeginIndex;
					// 隐藏进度框
					hideNetReqDialog();
				} else {
					// Adopts the starting index recorded in the reply, which setDatas then
					// receives along with the new tables.
					beginIndex = hqpx.req_wFrom;
					temp = hqpx.resp_wCount;

					hqData = new String[hqpx.resp_wCount][dataLen];
					colors = new int[hqpx.resp_wCount][showDataLen];
					HQViewControl.hqData(hqpx, hqData, colors, 106);

					setDatas(hqData, colors, beginIndex);
					KActivityMgr.setStockData(hqpx, temp, "DAPAN", 0);

					// 隐藏进度框
					hideNetReqDialog();

					// 需要放在setDatas方法的后面
					setCanAutoRefresh(true);

				}
			}
		}
		
		@Override
		protected void onServerError(NetMsg msg) {
			// 隐藏进度框
			hideNetReqDialog();
			// While finishing, only the dialog is hidden. Otherwise the default error handling
			// runs and the refresh timer is cancelled, so a failing request is not repeated every
			// interval.
			if(HQDaPanActivity.this.isFinishing() == false){
				super.onServerError(msg);
				postFlag.removeCallbacks();
			}
		}
		
		@Override
		protected void onParseError(NetMsg msg) {
			// 隐藏进度框
			hideNetReqDialog();
			if(HQDaPanActivity.this.isFinishing() == false){
				super.onParseError(msg);
				postFlag.removeCallbacks();
			}
		}
		
		@Override
		protected void onConnError(NetMsg msg) {
			// 隐藏进度框
			hideNetReqDialog();
			if(HQDaPanActivity.this.isFinishing() == false){
				super.onConnError(msg);
				postFlag.removeCallbacks();
			}
		}
		
		@Override
		protected void onNetError(NetMsg msg) {
			// 隐藏进度框
			hideNetReqDialog();
			if(HQDaPanActivity.this.isFinishing() == false){
				super.onNetError(msg);
				postFlag.removeCallbacks();
			}
		}
		
		@Override
		protected void onSentTimeout(NetMsg msg) {
			// 隐藏进度框
			hideNetReqDialog();
			if(HQDaPanActivity.this.isFinishing() == false){
				super.onSentTimeout(msg);
				postFlag.removeCallbacks();
			}
		}
	};

	@Override
	protected void changeTitleText(View v, int index, int status_sort) {

	}

	/**
	 * The listener's isResumed check reads this field, set true in onResume and false in onPause.
	 */
	private boolean isResumed = false;

	@Override
	protected void onResume() {
		this.isResumed = true;

		super.onResume();

		setCurrentSubView();

		
		// Posted regardless of trading hours, unlike the sector screen, because runHQ checks the
		// hours itself.
		postFlag.addFlag(slv_hq, runHQ);
		postFlag.allPost();
		req(false);
		
		((TextView)findViewById(R.id.tv_hq_slv_head_column1)).setText("股指名称");

	}

	@Override
	protected void onPause() {
		this.isResumed = false;

		SysInfo.closePopupWindow();
		hideNetReqDialog();
		super.onPause();
	}
	
	@Override
	public boolean isEnableFastTrade() {
		return false;
	}
}
