/*
 * Lists trades for the date range stored in ViewParams.bundle by the date screen. isLSCJCX picks
 * the history query, or the same-day query when start and end are both today. Each choice has its
 * own column titles, request call and row filler. Each resume clears the list and calls req, which
 * installs an empty adapter, shows a progress dialog and sends the request. Listener then fills
 * jyData and colors, and every reply path hides the dialog.
 */
package com.fennovik.android.phone.jy.ggt.activity;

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
import com.fennovik.common.protocol.jy.JYDRCJCXProtocol;
import com.fennovik.common.protocol.jy.JYLSCJCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

import java.util.Calendar;

public class JY_GGT_CJCXListActivity extends JYQueryActivity {
	/**
	 * Set by isLSCJCX from the current bundle dates before each adapter build and request.
	 */
	protected boolean islsCJCX = true;
	JYLSCJCXProtocol lscjcx;
	JYDRCJCXProtocol drcjcx;

	public JY_GGT_CJCXListActivity() {
		// dataLen sizes each row of jyData and showDataLen sizes each row of colors.
		dataLen = 20;
		showDataLen = 20;
		modeID = KActivityMgr.JY_GGT_CJCX_LIST;
		
	}

	@Override
	protected int getLayoutId() {
		return R.layout.jycjcxlist;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		titleName = "成交查询";
		tb_title.setText(titleName + " \u25BC");
		if(Res.getString(R.string.has_three).equals("0")){
			tb_title.setText(titleName);
		}
		setJyMoreItems();
		setTitleView(titleView);

	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();

		slv_jy = (ScrollListView) findViewById(R.id.slv_jycjcx);
		String qsrq = ViewParams.bundle.getString("JY_GGT_CJCX_START_DATE");
		String zzrq = ViewParams.bundle.getString("JY_GGT_CJCX_END_DATE");
		// Both bundle keys must be present, because isLSCJCX calls equals on qsrq; the return
		// value is unused since the field is read.
		isLSCJCX(qsrq, zzrq);
		if (islsCJCX) {
			jySLVAdapter = new JYSLVAdapter(this, JYViewControl
					.get_jy_ggt_cjcx_titles(), jyData, colors, showDataLen,null);
		} else {
			jySLVAdapter = new JYSLVAdapter(this, JYViewControl
					.get_jy_ggt_drcjcx_titles(), jyData, colors, showDataLen,null);
		}

		slv_jy.setAdapter(jySLVAdapter);

	}

	protected void req() {
		String qsrq = ViewParams.bundle.getString("JY_GGT_CJCX_START_DATE");
		String zzrq = ViewParams.bundle.getString("JY_GGT_CJCX_END_DATE");
		// Rechecked because the bundle dates may have changed since onInitContentView, for example
		// after going back to the date screen.
		isLSCJCX(qsrq, zzrq);
		if (islsCJCX) {
			// Empty rows so stale results vanish while the request is pending.
			jySLVAdapter = new JYSLVAdapter(this, JYViewControl
					.get_jy_ggt_cjcx_titles(), new String[0][dataLen], colors, showDataLen,null);
		} else {
			jySLVAdapter = new JYSLVAdapter(this, JYViewControl
					.get_jy_ggt_drcjcx_titles(), new String[0][dataLen], colors, showDataLen,null);
		}
		slv_jy.setAdapter(jySLVAdapter);
		showNetReqDialog(JY_GGT_CJCXListActivity.this);
		if (islsCJCX) {
			// The protocol version comes from resources and is passed through with the request.
			int i_l_version = Res.getInteger(R.integer.jy_ggt_lscjcx_version);
			JYReq.reqLSCJCX("Z", TradeUserMgr.getTradeAccount(1), TradeUserMgr
					.getTradePwd(1), "2",null, null, null, qsrq, zzrq, null, TradeUserMgr
					.getDeptCode(), TradeUserMgr.getCusomerNo(), 0, 0, "5",
					"", "1", new Listener(JY_GGT_CJCXListActivity.this),
					"hgt_lscjcx", i_l_version);
		} else {
			int i_d_version = Res.getInteger(R.integer.jy_ggt_drcjcx_version);
			JYReq.reqDRCJCX("Z", TradeUserMgr.getTradeAccount(1), TradeUserMgr
					.getTradePwd(1), null, null, null, "2", TradeUserMgr
					.getDeptCode(), TradeUserMgr.getCusomerNo(), "5", 0, 0, "",
					"1", new Listener(JY_GGT_CJCXListActivity.this),
					"jy_drcjcx", i_d_version);
		}
	}

	/**
	 * Builds today as zero-padded yyyyMMdd, the same format the date screen stores; month 3
	 * becomes "03". The same-day query is used only when start and end both equal that string.
	 */
	private boolean isLSCJCX(String qsrq, String zzrq) {
		Calendar c = Calendar.getInstance();
		int y = c.get(Calendar.YEAR);
		int m = c.get(Calendar.MONTH) + 1;
		int d = c.get(Calendar.DAY_OF_MONTH);
		String nowtime = String.valueOf(y);
		nowtime = nowtime + String.valueOf((m >= 10 ? m : ("0" + m)));
		nowtime = nowtime + String.valueOf((d >= 10 ? d : ("0" + d)));
		if (qsrq.equals(zzrq) && qsrq.equals(nowtime)) {
			islsCJCX =  false;
		} else {
			islsCJCX = true;
		}
		return islsCJCX;
	}

	private class Listener extends UINetReceiveListener {
		public Listener(Activity context) {
			super(context);
		}

		@Override
		protected void onSuccess(NetMsg netMsg,
				AProtocol aProtocol) {
			// The reply's own protocol class decides how it is read, since the flag may have
			// changed since req() sent the request.
			if (aProtocol instanceof JYLSCJCXProtocol) {
				lscjcx = (JYLSCJCXProtocol) aProtocol;
				// Arrays are sized to the reply's row count before the empty check, so a zero-row
				// reply leaves them empty.
				jyData = new String[lscjcx.resp_wNum][dataLen];
				colors = new int[lscjcx.resp_wNum][showDataLen];
				int retSize = lscjcx.resp_wNum;
				// No rows: shows a message and returns before setDatas, so the list emptied on
				// resume stays empty.
				if (retSize == 0) {
					SysInfo.showMessage(JY_GGT_CJCXListActivity.this, Res
							.getString(R.string.err_noresult));
					hideNetReqDialog();
					return;
				}
				JYViewControl.jy_ggt_lscjcx_data(lscjcx, jyData, colors);
			} else {
				// Any reply that is not a history reply is read as a same-day reply.
				drcjcx = (JYDRCJCXProtocol) aProtocol;

				jyData = new String[drcjcx.resp_wNum][dataLen];
				colors = new int[drcjcx.resp_wNum][showDataLen];
				int retSize = drcjcx.resp_wNum;
				if (retSize == 0) {
					SysInfo.showMessage(JY_GGT_CJCXListActivity.this, Res
							.getString(R.string.err_noresult));
					hideNetReqDialog();
					return;
				}
				JYViewControl.jy_ggt_drcjcx_data(drcjcx, jyData, colors);
			}
			// The adapter receives the filled arrays only after the row filler has run.
			setDatas(jyData, colors);
			hideNetReqDialog();
		}

		@Override
		protected void onServerError(NetMsg netMsg) {
			// Each error handler hides the progress dialog before the default handling, so the
			// spinner never outlives a failed request.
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
	
	@Override
	protected void onResume() {
		SysInfo.closePopupWindow();
		super.onResume();
		// Each return to this screen resets the list and queries again with the current bundle
		// dates.
		slv_jy.reSet();
		jySLVAdapter.setDatas(new String[0][dataLen], colors);
		jySLVAdapter.notifyDataSetInvalidated();
		req();

	}

	@Override
	protected void onPause() {
		SysInfo.closePopupWindow();
		super.onPause();
	}
	protected void onTitleRightButtonClick(View view) {
		Configs.updateLastTradeTime();
		// Stores a marker key, whose value is its own name, in the shared bundle before going back
		// to the date screen.
		ViewParams.bundle.putString("GGT_FROM_CJCXLIST_TO_CJCX", "GGT_FROM_CJCXLIST_TO_CJCX");
		goTo(KActivityMgr.JY_GGT_CJCX,ViewParams.bundle, -1,true);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		destory();
	}

	/**
	 * Drops the reply objects and adapter: drcjcx's destory is called, lscjcx is only
	 * unreferenced. It then asks the VM to run garbage collection.
	 */
	protected void destory() {
		if (lscjcx != null)
			lscjcx = null;
		if(drcjcx != null){
			drcjcx.destory();
			drcjcx = null;
			}
		jySLVAdapter = null;
		System.gc();
	}

}
