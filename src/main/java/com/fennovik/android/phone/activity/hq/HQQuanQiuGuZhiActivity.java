/*
 * Shows a single unsortable list of stock index quotes. It requests page data from
 * HQReq.reqQuanQiuGuZhi and renders replies through HQViewControl.hqQuanQiuGuZhiData. The timed
 * loop runHQ is started when the content view is set up, with no trading-hours check. Every call
 * to req shows the loading dialog before sending. HQNetListener fills the list on a non-empty
 * reply and hides the dialog on every outcome, while row and view clicks only record trace events.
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

/**
 * 功    能：全球股指
 */
public class HQQuanQiuGuZhiActivity extends HQZSListActivity {
	
	public HQQuanQiuGuZhiActivity() {
		// The sort field is fixed at 0 and sorting is off, so every request uses the same order.
		// Rows have 8 strings, and all 8 are shown.
		pxField = 0;
		isSortable = false;
		
		dataLen = 8;
		showDataLen = 8;
		
		modeID  = KActivityMgr.HQ_QQGZ;
	}
	
	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		// The refresh loop is posted here rather than in onResume, so it runs regardless of
		// trading hours.
		postFlag.addFlag(slv_hq, runHQ);
		postFlag.allPost();
		req(false);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Only the trace hooks run, so tapping a row opens nothing.
		NBSEventTraceEngine.onItemClickEnter(view, position, this);
		NBSEventTraceEngine.onItemClickExit(view, position);
	}
	
	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		NBSEventTraceEngine.onClickEventExit();
	}
	
	@Override
	protected void req(boolean isAutoRefresh) {
		super.req(isAutoRefresh);
		// The dialog is shown on every request, including timed ones from runHQ. The key is a
		// fixed string because this request has no market or type.
		showNetReqDialog(HQQuanQiuGuZhiActivity.this);
		HQReq.reqQuanQiuGuZhi(pxField, mTitleCurrentClickIndexStatus, beginIndex, pageCount, listener, "hq_quanqiuguzhi");
	}
		
	/**是否开启该功能*/
	@Override
	public boolean isEnableFastTrade(){
		return false;
	}
	
	private HQNetListener listener = new HQNetListener(this);

	private class HQNetListener extends UINetReceiveListener {
		public HQNetListener(Activity activity) {
			super(activity);
		}
		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			HQPXProtocol hqpx = (HQPXProtocol)ptl;
			hideNetReqDialog();
			// An empty reply leaves the current rows in place.
			if (hqpx.resp_wCount != 0) {
				beginIndex = hqpx.req_wFrom;
				hqData    = new String[hqpx.resp_wCount][dataLen];
				// Colours are sized by dataLen, which equals showDataLen (8) in this class.
				colors    = new int[hqpx.resp_wCount][dataLen];
				HQViewControl.hqQuanQiuGuZhiData(hqpx, hqData, colors);
				// 刷新列表
				setDatas(hqData, colors, beginIndex);
				hideNetReqDialog();
				// From here on runHQ is allowed to send timed requests.
				setCanAutoRefresh(true);
			}
		}
		
		@Override
		protected void onServerError(NetMsg msg) {
			// Each error callback hides the dialog and always hands the error to the parent
			// handler, even while the activity is finishing.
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
			super.onConnError(msg);
		}
		
		@Override
		protected void onNetError(NetMsg msg) {
			hideNetReqDialog();
			super.onNetError(msg);
		}
		
		@Override
		protected void onSentTimeout(NetMsg msg) {
			hideNetReqDialog();
			super.onSentTimeout(msg);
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
	
	@Override
	protected void onResume() {
		SysInfo.closePopupWindow();
		super.onResume();
		// The first header column is renamed on each resume, after the parent's onResume has run.
		TextView tv_head = (TextView)this.findViewById(R.id.tv_hq_slv_head_column1);
		tv_head.setText("股指名称");
	}
	
	@Override
	protected void onPause() {
		SysInfo.closePopupWindow();
		super.onPause();
		hideNetReqDialog();
	}
}
