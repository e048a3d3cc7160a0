/*
 * Shows share-transfer trade results in a scrolling table. Each time the screen resumes, it clears
 * the table, reads the date range from the shared bundle, updates islsCJCX and sends a
 * trade-detail request through JYReq. The Listener then handles the reply. On success it sizes
 * jyData and colors from the response row count, fills them through JYViewControl and passes them
 * to the adapter. Every error callback first hides the progress dialog and then lets the
 * superclass handle the error.
 */
package com.fennovik.android.phone.jy.gfzr.activity;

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
import com.fennovik.common.protocol.service.NetMsg;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

import java.util.Calendar;

/**
 * 查询成交界面
 * 
 */
public class GZCJCXListActivity extends JYQueryActivity {
	JYDRCJCXProtocol lscjcx;
	 protected boolean islsCJCX = true;// 查询成交是成交或历史成交
	public GZCJCXListActivity() {
		modeID = KActivityMgr.TRADE_CJCX_LIST;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.jycjcxlist;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		titleName = JYViewControl.getTitleName(6);
		tb_title.setText(titleName + " ▼");
		if(Res.getString(R.string.has_three).equals("0"))
		{
			tb_title.setText(titleName);
		}
		
		setJyMoreItems();
		setTitleView(titleView);
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();

		slv_jy = (ScrollListView) findViewById(R.id.slv_jycjcx);
		// The adapter starts with the inherited jyData and colors arrays; onSuccess later replaces
		// both arrays through setDatas.
		jySLVAdapter = new JYSLVAdapter(this, JYViewControl.gfzrcjcxDataTitle(), jyData, colors, showDataLen,null);
		slv_jy.setAdapter(jySLVAdapter);
	}

	/** 请求网络数据 */
	protected void req() {
		//是否显示当日/历史/历史跨当日成交
		final String qsrq = ViewParams.bundle.getString("JY_CJCX_START_DATE");
		final String zzrq = ViewParams.bundle.getString("JY_CJCX_END_DATE");
		// The same rule applies as on the query screen: only a start and end that are both today's
		// yyyyMMdd string count as same-day.
		isLSCJCX(qsrq, zzrq);// 判断是当日成交还是历史成交
		showNetReqDialog(this);
		// The reply arrives on a Listener bound to this activity and is tagged "jy_drcjcx".
		JYReq.reqDRCJCX("Z", TradeUserMgr.getTradeAccount(1), TradeUserMgr.getTradePwd(1), null, null, null, "2", null, TradeUserMgr.getCusomerNo(), "3", new Listener(this),"jy_drcjcx");
	}
	 /** 判断是显示当日成交 */
	private boolean isLSCJCX(String qsrq,String zzrq) {
		// 取系统时间
		final Calendar c = Calendar.getInstance(); 
		final int year = c.get(Calendar.YEAR);
		final int month = c.get(Calendar.MONTH) + 1;
		final int day = c.get(Calendar.DAY_OF_MONTH);
		final String str_month = String.valueOf(month >= 10 ? month : ("0" + month));
		final String str_day = String.valueOf(day >= 10 ? day : ("0" + day));
		String nowTime = String.valueOf(year)+ str_month+str_day;
		// qsrq comes straight from the bundle, so equals is called on whatever value is stored
		// under JY_CJCX_START_DATE.
		if(qsrq.equals(zzrq)&&qsrq.equals(nowTime))
		{
			islsCJCX = false;
		}else{
			islsCJCX = true;
		}
		return islsCJCX;
	}
	
	@Override
	protected void onResume() {
		SysInfo.closePopupWindow();
		super.onResume();
		slv_jy.reSet();
		// A zero-row array clears the rows of the previous request before the new one is sent, so
		// they are not shown while it loads.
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
		// Puts a marker entry in the shared bundle and then returns to the date query screen.
		ViewParams.bundle.putString("FROM_CJCXLIST_TO_CJCX","FROM_CJCXLIST_TO_CJCX");
		goTo(KActivityMgr.GZ_CJCX, ViewParams.bundle, -1, true);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		destory();
	}

	/**
	 * Drops the protocol response and the adapter once the activity is destroyed. The protocol is
	 * destroyed only if a reply has arrived.
	 */
	protected void destory() {
		if (lscjcx != null) {
			lscjcx.destory();
			lscjcx = null;
		}
		jySLVAdapter = null;
		System.gc();
	}
	
	private class Listener extends UINetReceiveListener {

		public Listener(final Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(final NetMsg msg, final AProtocol ptl) {
			lscjcx = (JYDRCJCXProtocol) ptl;
			// Rows come from resp_wNum. A reply with zero rows gives empty arrays and a no-result
			// message, but the table is still reset and the dialog is still hidden.
			jyData = new String[lscjcx.resp_wNum][dataLen];
			colors = new int[lscjcx.resp_wNum][showDataLen];
			final int num = lscjcx.resp_wNum;
			if (num == 0) {
				SysInfo.showMessage(GZCJCXListActivity.this, Res.getString(R.string.err_noresult));
			}
			JYViewControl.gfzrDRcjcxData(lscjcx, jyData, colors);
			setDatas(jyData, colors);
			hideNetReqDialog();
		}

		@Override
		protected void onServerError(final NetMsg msg) {
			// Hiding the progress dialog first, as in every error hook below, keeps it from
			// staying on screen when the request fails.
			hideNetReqDialog();
			super.onServerError(msg);
		}

		@Override
		protected void onParseError(final NetMsg msg) {
			hideNetReqDialog();
			super.onParseError(msg);
		}

		@Override
		protected void onConnError(final NetMsg msg) {
			hideNetReqDialog();
			super.onConnError(msg);
		}

		@Override
		protected void onNetError(final NetMsg msg) {
			hideNetReqDialog();
			super.onNetError(msg);
		}

		@Override
		protected void onSentTimeout(final NetMsg msg) {
			hideNetReqDialog();
			super.onSentTimeout(msg);
		}
	}
}
