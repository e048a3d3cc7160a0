/*
 * Queries a date range of securities combination fee settlement records and shows them in a
 * scrolling table. On each resume the table is emptied and req sends a new request, reading the
 * start and end dates from the shared ViewParams.bundle. The inner Listener takes the response,
 * has JYViewControl fill the text and color arrays, and hands them to the adapter. The title's
 * right button stores a flag in the bundle and opens the date selection screen.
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
import com.fennovik.common.protocol.jy.JYHGTZQZHFJSCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

import java.util.Calendar;

/**
港股通->证券组合费交收明细
 */
public class JY_GGT_ZQZHFListActivity extends JYQueryActivity {

	/**
	 * Latest successful response, kept until destory drops it.
	 */
	JYHGTZQZHFJSCXProtocol zqzhf;//证券组合费结算查询

	/**
	 * Written only by isLSCJCX; starts as true.
	 */
	protected boolean islsCJCX = true;//是否是历史成交查询

	/**
	 * Each failure callback hides the progress dialog before the base class handles the error.
	 */
	private class Listener extends UINetReceiveListener {
		public Listener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			zqzhf = (JYHGTZQZHFJSCXProtocol) ptl;
			// One row per returned record: dataLen text columns and showDataLen color columns.
			jyData = new String[zqzhf.resp_wNum][dataLen];
			colors = new int[zqzhf.resp_wNum][showDataLen];

			int num= zqzhf.resp_wNum;
			// With zero rows setDatas is not called, so the table keeps the empty data that
			// onResume set.
			if (num == 0) {
				hideNetReqDialog();
				SysInfo.showMessage(JY_GGT_ZQZHFListActivity.this,
						Res.getString(R.string.err_noresult));
			} else {
				JYViewControl.jy_ggt_zqzhf_data(zqzhf, jyData, colors);
				setDatas(jyData, colors); // 设置结果视图
				hideNetReqDialog();
			}
		}




		@Override
		protected void onServerError(NetMsg msg) {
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

	public JY_GGT_ZQZHFListActivity() {
		modeID = KActivityMgr.JY_GGT_ZQZHF_LIST;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.jy_ggt_slv;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		titleName = "证券组合费交收明细";

		tb_title.setText(titleName + " ▼");
		
		// When has_three is "0" the title loses its " ▼" marker.
		if (Res.getString(R.string.has_three).equals("0")){
			tb_title.setText(titleName);
		}
		
		setJyMoreItems();
		setTitleView(titleView);
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();

		slv_jy = (ScrollListView) findViewById(R.id.slv_jy_ggt_list);

		jySLVAdapter = new JYSLVAdapter(this, JYViewControl.get_jy_ggt_zqzhf_titles(), jyData, colors, showDataLen, null);
		slv_jy.setAdapter(jySLVAdapter);
	}

	// 请求数据
	protected void req() {
		// Both dates are read from the shared bundle; Bundle.getString returns null for an absent
		// key, and the value is passed on unchanged.
		String qsrq = ViewParams.bundle.getString("JY_GGT_ZQZHF_START_DATE");
		String zzrq = ViewParams.bundle.getString("JY_GGT_ZQZHF_END_DATE");

		String sCount = "0";
		showNetReqDialog(this);
		JYReq.reqHGTZQZHFJSCX(
				TradeUserMgr.getTradeAccount(1),
				TradeUserMgr.getTradePwd(1),
				TradeUserMgr.getDeptCode(), "6", "", qsrq, zzrq, sCount, "",
				new Listener(this), "hgt_zqzhf", 0);

	}



	/**
	 * Builds today's date as yyyyMMdd to compare with the query range.
	 */
	private boolean isLSCJCX(String qsrq, String zzrq) {
		Calendar c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR);
		// Calendar.MONTH counts from 0, so 1 is added; month 3 becomes "03" and month 11 stays
		// "11".
		int month = c.get(Calendar.MONTH) + 1;
		int day = c.get(Calendar.DAY_OF_MONTH);
		String nowTime = String.valueOf(year)
				+ (month >= 10 ? month : ("0" + month))
				+ (day >= 10 ? day : ("0" + day));

		// A query counts as non-historical only when both the start and end dates equal today.
		if (qsrq.equals(zzrq) && qsrq.equals(nowTime)) {// 本地时间与选取时间相等：查询当天非历史成交查询
			islsCJCX = false;
		} else
			islsCJCX = true;

		return islsCJCX;
	}

	@Override
	protected void onResume() {
		SysInfo.closePopupWindow();

		super.onResume();

		// Clears old rows before the new request so stale results are not shown while it runs.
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

	@Override
	protected void onTitleRightButtonClick(View v) {
		Configs.updateLastTradeTime();

		// Flag tells the date selection screen that it was opened from this list.
		ViewParams.bundle.putString(
				"GGT_FROM_ZQZHFLIST_TO_ZQZHF",
				"GGT_FROM_ZQZHFLIST_TO_ZQZHF");//由证券组合费交收明细Activity进入交收日期选择Activity

		goTo(KActivityMgr.JY_GGT_ZQZHF, ViewParams.bundle, -1, true);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		destory();
	}

	/**
	 * Drops references to the response and adapter after onDestroy.
	 */
	protected void destory() {
		if (zqzhf != null)
			zqzhf = null;
		jySLVAdapter = null;
		System.gc();
	}
}
