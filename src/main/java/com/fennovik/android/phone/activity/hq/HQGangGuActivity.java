/*
 * Shows one page of a quote list for the type read from the shared ViewParams bundle, and opens
 * the time-share screen for a tapped row. onResume reloads the type, clears the list when the type
 * changed, arms the runHQ timer only during trade time, and issues a request. req sends the
 * request with the current type, start row and page size. HQNetListener turns each response into
 * hqData and colors rows, hands them to the list and re-enables auto-refresh, and runHQ then
 * repeats req(true) while isCanAutoRefresh holds.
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

public class HQGangGuActivity extends HQZSListActivity {

	public HQGangGuActivity() {
		modeID = KActivityMgr.HQ_HK;
	}

	private HQPXProtocol hqpx;
	private int temp;
	/**
	 * Created once per activity and passed to every request, so each response updates this
	 * instance's fields.
	 */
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
			// beginIndex follows the start row echoed back in the response, and both arrays are
			// rebuilt with one row per returned record; for example, 20 records give a 20 by
			// dataLen string table and a 20 by showDataLen colour table.
			beginIndex = hqpx.req_wFrom;
			temp = hqpx.resp_wCount;
			hqData = new String[hqpx.resp_wCount][dataLen];
			colors = new int[hqpx.resp_wCount][showDataLen];
			HQViewControl.hqData(hqpx, hqData, colors, 201);

			setDatas(hqData, colors, beginIndex);

			KActivityMgr.setStockData(hqpx, temp, "GangGu", 0);
			hideNetReqDialog();

			// Auto-refresh is turned back on only after a non-empty page arrives, and runHQ checks
			// this flag before each timed request.
			setCanAutoRefresh(true);
		}

		/**
		 * Each error hook closes the request dialog first and then lets the base listener handle
		 * the error; this class leaves the refresh timer alone here.
		 */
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

	/**
	 * Columns 0, 1, 13 and 14 of the tapped row give the values stored under the name, code,
	 * market id and stock type keys of the shared bundle before switching to the time-share
	 * screen; market id and type are parsed as int and then cast to short.
	 */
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
		ViewParams.bundle.putInt("HQ_FROM", 1);
		goTo(KActivityMgr.HQ_FENSHI, ViewParams.bundle, -1, false);
		NBSEventTraceEngine.onItemClickExit(view, position);
	}

	@Override
	public boolean isEnableFastTrade() {
		return false;
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		wType = ViewParams.bundle.getInt("HQ_GANGGU_TYPE");
	}

	@Override
	protected void onResume() {
		// The type held before this resume is kept, so a change made to HQ_GANGGU_TYPE elsewhere
		// can be detected after the base resume runs.
		int tmp = wType;
		wType = ViewParams.bundle.getInt("HQ_GANGGU_TYPE");

		SysInfo.closePopupWindow();
		super.onResume();

		if (tmp != wType) {
			reSet(); // 不清页的话, 还是有上页的数据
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
		SysInfo.closePopupWindow();
		super.onPause();
		hideNetReqDialog();
	}

	/**
	 * Posts itself again on slv_hq after each run, using the configured refresh interval, unless
	 * getHqRefreshTimes(false) returns 100000000, which ends the loop.
	 */
	private Runnable runHQ = new Runnable() {
		@Override
		public void run() {
			if (isCanAutoRefresh)
				req(true);
			if (Configs.getInstance().getHqRefreshTimes(false) != 100000000)
				slv_hq.postDelayed(runHQ, Configs.getInstance().getHqRefreshTimes());
		}
	};

	@Override
	protected void req(boolean isAutoRefresh) {
		// The base request runs before the dialog is shown. The last argument joins the page name
		// and the type; for example, wType 3 gives "hq_ganggu:3".
		super.req(isAutoRefresh);
		showNetReqDialog(this);
		HQReq.reqGanggu(wType, pxField, mTitleCurrentClickIndexStatus, beginIndex, pageCount, listener,
				String.format("%s:%s", "hq_ganggu", wType), isAutoRefresh);
	}
}
