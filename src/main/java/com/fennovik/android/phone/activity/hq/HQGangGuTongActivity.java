/*
 * Shows a quote list for the fixed type value 257, with market id 33 set on the adapter, and opens
 * the time-share screen for a tapped row. onResume sets these values, clears rows if the type
 * changed, arms the runHQ timer only while SysConfigs.duringGGTTradeTime() is true, and requests
 * the first page through reqHGT. HQNetListener fills hqData and colors from each non-empty
 * response and re-enables auto-refresh. Every error or status callback removes the posted refresh
 * callbacks, so timed refresh stops until the next onResume arms it again. runHQ re-checks the
 * trade window on each tick before it requests.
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
import com.fennovik.commons.log.Logger;

import custom.android.utils.SysInfo;

public class HQGangGuTongActivity extends HQZSListActivity {

	public HQGangGuTongActivity() {
		modeID = KActivityMgr.HQ_GGT;
	}

	private HQPXProtocol hqpx;
	private int temp;

	private HQNetListener listener = new HQNetListener(this);

	private class HQNetListener extends UINetReceiveListener {
		public HQNetListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg netMsg, AProtocol protocol) {
			hqpx = (HQPXProtocol) protocol;
			if (hqpx.resp_wCount == 0) {// 收到空数据表，则不更新
				hideNetReqDialog();
				return;
			}
			// beginIndex follows the start row echoed back in the response, and the arrays get one
			// row per returned record; for example, 15 records give a 15 by dataLen table and a 15
			// by showDataLen colour table.
			beginIndex = hqpx.req_wFrom;
			temp = hqpx.resp_wCount;
			hqData = new String[hqpx.resp_wCount][dataLen];
			colors = new int[hqpx.resp_wCount][showDataLen];
			HQViewControl.hqData(hqpx, hqData, colors, 202);
			// The adapter's market id is set again on every successful response, as well as in
			// onResume, before the rows are handed to the list.
			hqSLVAdapter.setMarketId((short) 33);
			setDatas(hqData, colors, beginIndex);

			KActivityMgr.setStockData(hqpx, temp, "GangGu", 0);
			hideNetReqDialog();

			setCanAutoRefresh(true);
		}

		/**
		 * Each failure closes the dialog, lets the base listener report it, and then clears the
		 * posted refresh callbacks, so no further timed requests fire until onResume posts them
		 * again.
		 */
		@Override
		protected void onServerError(NetMsg netMsg) {
			hideNetReqDialog();
			super.onServerError(netMsg);
			postFlag.removeCallbacks();
		}

		@Override
		protected void onParseError(NetMsg netMsg) {
			hideNetReqDialog();
			super.onParseError(netMsg);
			postFlag.removeCallbacks();
		}

		@Override
		protected void onConnError(NetMsg netMsg) {
			hideNetReqDialog();
			super.onConnError(netMsg);
			postFlag.removeCallbacks();
		}

		@Override
		protected void onNetError(NetMsg netMsg) {
			hideNetReqDialog();
			super.onNetError(netMsg);
			postFlag.removeCallbacks();
		}

		@Override
		protected void onSentTimeout(NetMsg netMsg) {
			hideNetReqDialog();
			super.onSentTimeout(netMsg);
			postFlag.removeCallbacks();
		}

		/**
		 * Status messages from the network layer also stop the refresh loop after the base handler
		 * runs.
		 */
		@Override
		protected void onShowStatus(int what, NetMsg netMsg) {
			super.onShowStatus(what, netMsg);
			postFlag.removeCallbacks();
		}
	}

	/**
	 * Reads columns 0, 1, 13 and 14 of the tapped row, logs the parsed market id and stock type,
	 * and stores all four under the shared bundle keys before switching to the time-share screen.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		NBSEventTraceEngine.onItemClickEnter(view, position, this);
		String stockCode = hqData[position][1];
		String stockName = hqData[position][0];
		short mkID = (short) NumberUtils.toInt(hqData[position][13]);
		short stockType = (short) NumberUtils.toInt(hqData[position][14]);
		Logger.getLogger().i("HQGangguTongActivity", "marketId:" + (int) mkID + " stockType:" + (int) stockType);
		KActivityMgr.setIndex(position);
		ViewParams.bundle.putString("HQ_STOCKNAME", stockName);
		ViewParams.bundle.putString("HQ_STOCKCODE", stockCode);
		ViewParams.bundle.putShort("HQ_MARKETID", mkID);
		ViewParams.bundle.putShort("HQ_STOCKTYPE", stockType);
		ViewParams.bundle.putInt("HQ_FROM", 1);
		goTo(KActivityMgr.HQ_FENSHI, ViewParams.bundle, -1, false);
		NBSEventTraceEngine.onItemClickExit(view, position);
	}

	@Override
	public boolean isEnableFastTrade() {
		return false;
	}

	@Override
	protected void onResume() {
		// tmp keeps the type held before this resume. Because wType is always set to 257 here,
		// reSet runs only when a different type was stored before.
		int tmp = wType;
		wType = 257;
		hqSLVAdapter.setMarketId((short) 33);
		SysInfo.closePopupWindow();
		super.onResume();

		setCurrentSubView();

		if (tmp != wType) {
			reSet(); // 把数据清空
		}

		// Outside the GGT trade window, pending refresh callbacks are removed, so only the single
		// req(false) below loads data.
		if (SysConfigs.duringGGTTradeTime()) {
			postFlag.addFlag(slv_hq, runHQ);
			postFlag.allPost();
		} else {
			postFlag.removeCallbacks();
		}
		req(false);
	}

	@Override
	protected void onPause() {
		SysInfo.closePopupWindow();
		super.onPause();
		hideNetReqDialog();
	}

	private Runnable runHQ = new Runnable() {
		@Override
		public void run() {
			// Each tick recomputes isCanAutoRefresh from the GGT trade window, which overrides the
			// true set by a successful response. Once the window closes, ticks stop sending
			// requests even though the runnable keeps posting itself.
			if (SysConfigs.duringGGTTradeTime()) {
				isCanAutoRefresh = true;
			} else {
				isCanAutoRefresh = false;
			}
			if (isCanAutoRefresh)
				req(true);
			// The loop ends only when the configured value from getHqRefreshTimes(false) equals
			// 100000000.
			if (Configs.getInstance().getHqRefreshTimes(false) != 100000000)
				slv_hq.postDelayed(runHQ, Configs.getInstance().getHqRefreshTimes());
		}
	};

	@Override
	protected void req(boolean isAutoRefresh) {
		// The last argument joins the page name and the type, which gives "hq_ganggutong:257".
		super.req(isAutoRefresh);
		showNetReqDialog(this);
		HQReq.reqHGT(wType, pxField, mTitleCurrentClickIndexStatus, beginIndex, pageCount, listener,
				String.format("%s:%s", "hq_ganggutong", wType), isAutoRefresh);
	}
}
