/*
 * Shows a paged quote list for a market id and a type taken from the shared ViewParams bundle, and
 * opens the time-share screen for a tapped row with HQ_FROM set to 109. onResume marks the page as
 * resumed, reloads both values, clears rows when either value changed, arms runHQ only during
 * trade time, and requests a page through reqShiChang. HQNetListener applies responses only while
 * isResumed is true: it rebuilds hqData and colors, or restores the previous start row when a page
 * comes back empty. reSet also empties the adapter, so a stale page does not stay on screen.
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

public class HQGuZhuanActivity extends HQZSListActivity {

	protected HQNetListener listener = new HQNetListener(this);
	/**
	 * Both fields are filled from the bundle in onInitContentView and again in each onResume, and
	 * both are sent with every request.
	 */
	private int wMarketId;
	private int wType;

	public HQGuZhuanActivity() {
		modeID = KActivityMgr.HQ_HQZS_GUZHUAN;
		// Rows carry 15 columns, but only the first 13 get colours; columns 13 and 14 hold the
		// values that onItemClick reads as market id and stock type.
		dataLen = 15;
		showDataLen = 13; // 屏蔽后两列
	}

	private class HQNetListener extends UINetReceiveListener {
		public HQNetListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg netMsg, AProtocol protocol) {
			// A response that arrives while the activity is paused is dropped entirely, including
			// the dialog close, which onPause has already done.
			if (isResumed) {
				HQPXProtocol hqpx = (HQPXProtocol) protocol;
				if (hqpx.resp_wCount == 0) {// 收到空数据表，则不更新
					// On an empty first page, the table is cleared so that rows from an earlier
					// market or type do not remain.
					if (beginIndex == 0) { // 第一页没数据，先清空表格
						reSet();
					}
					// The inherited lastBeginIndex puts the start row back; for example, if a
					// request from row 40 returns 0 records, beginIndex returns to the start used
					// before, so the next request asks for a page that had data.
					beginIndex = lastBeginIndex;
					hideNetReqDialog();
					return;
				}
				// beginIndex follows the start row echoed back in the response, and each array
				// gets one row per returned record.
				beginIndex = hqpx.req_wFrom;
				int temp = hqpx.resp_wCount;
				hqData = new String[hqpx.resp_wCount][dataLen]; // 行情数据
				colors = new int[hqpx.resp_wCount][showDataLen]; // 字体颜色
				HQViewControl.hqData(hqpx, hqData, colors, 107);

				setDatas(hqData, colors, beginIndex);

				KActivityMgr.setStockData(hqpx, temp, "GUZHUAN", 0);
				hideNetReqDialog();
				setCanAutoRefresh(true);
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

		/**
		 * While the activity is finishing, connection, network and timeout errors only close the
		 * dialog and are not passed to the base listener; server and parse errors are still passed
		 * on.
		 */
		@Override
		protected void onConnError(NetMsg netMsg) {
			hideNetReqDialog();
			if (!isFinishing()) {
				super.onConnError(netMsg);
			}
		}

		@Override
		protected void onNetError(NetMsg netMsg) {
			hideNetReqDialog();
			if (!isFinishing()) {
				super.onNetError(netMsg);
			}
		}

		@Override
		protected void onSentTimeout(NetMsg netMsg) {
			hideNetReqDialog();
			if (!isFinishing()) {
				super.onSentTimeout(netMsg);
			}
		}
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();

		wMarketId = ViewParams.bundle.getInt("HQ_GUZHUAN_MARKETID");
		wType = ViewParams.bundle.getInt("HQ_GUZHUAN_TYPE");
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		NBSEventTraceEngine.onItemClickEnter(view, position, this);
		String stockCode = hqData[position][1];
		short mkID = (short) NumberUtils.toInt(hqData[position][13]);
		short stockType = (short) NumberUtils.toInt(hqData[position][14]);
		KActivityMgr.setIndex(position);
		ViewParams.bundle.putString("HQ_STOCKNAME", hqData[position][0]); // 股票名字
		ViewParams.bundle.putString("HQ_STOCKCODE", stockCode);
		ViewParams.bundle.putShort("HQ_MARKETID", mkID);
		ViewParams.bundle.putShort("HQ_STOCKTYPE", stockType);
		ViewParams.bundle.putInt("HQ_FROM", 109);
		goTo(KActivityMgr.HQ_FENSHI, ViewParams.bundle, -1, false);
		NBSEventTraceEngine.onItemClickExit(view, position);
	}

	@Override
	protected void onResume() {
		isResumed = true;
		// The old values are kept, so a change to either bundle value clears the rows before the
		// new request goes out.
		int tempMarketid = wMarketId;
		int Type = wType;
		wMarketId = ViewParams.bundle.getInt("HQ_GUZHUAN_MARKETID");
		wType = ViewParams.bundle.getInt("HQ_GUZHUAN_TYPE");
		SysInfo.closePopupWindow();
		super.onResume();
		if (tempMarketid != wMarketId || Type != wType) {
			reSet(); // 把数据清空
		}
		// Outside trade time, pending refresh callbacks are removed, so only the single req(false)
		// below loads data.
		if (SysConfigs.duringTradeTime()) {
			postFlag.addFlag(slv_hq, runHQ);
			postFlag.allPost();
		} else {
			postFlag.removeCallbacks();
		}
		req(false);
	}

	@Override
	protected void onPause() {
		// The flag is cleared before the base pause, so any response that arrives afterwards is
		// ignored by onSuccess.
		isResumed = false;
		SysInfo.closePopupWindow();
		hideNetReqDialog();
		super.onPause();
	}

	private Runnable runHQ = new Runnable() {
		@Override
		public void run() {
			// Requests only while isCanAutoRefresh is true, then posts itself again after the
			// configured interval unless getHqRefreshTimes(false) returns 100000000.
			if (isCanAutoRefresh)
				req(true);
			if (Configs.getInstance().getHqRefreshTimes(false) != 100000000)
				slv_hq.postDelayed(runHQ, Configs.getInstance().getHqRefreshTimes());
		}
	};

	@Override
	protected void req(boolean isAutoRefresh) {
		// The dialog is shown after the base request runs. The last argument of the request joins
		// the page name, market and type; for example, market 2 with type 5 gives
		// "hq_guzhuan:2:5".
		super.req(isAutoRefresh);
		showNetReqDialog(this);
		Logger.getLogger().d("market", "市场wMarketId:" + wMarketId + "；类型wType:" + wType);
		System.out.println("市场wMarketId:" + wMarketId + "；类型wType:" + wType);
		HQReq.reqShiChang(wMarketId, wType, pxField, mTitleCurrentClickIndexStatus, beginIndex, pageCount, listener,
				String.format("%s:%s:%s", "hq_guzhuan", wMarketId, wType), isAutoRefresh);
	}

	@Override
	public boolean isEnableFastTrade() {
		return false;
	}

	@Override
	public void reSet() {
		// After the base reset, the adapter receives an empty table that is dataLen columns wide,
		// together with the current colours, and is invalidated so the list redraws with no rows;
		// the empty-first-page case in onSuccess depends on this.
		super.reSet();
		hqSLVAdapter.setDatas(new String[0][dataLen], colors, 1);
		hqSLVAdapter.notifyDataSetInvalidated();
	};
}
