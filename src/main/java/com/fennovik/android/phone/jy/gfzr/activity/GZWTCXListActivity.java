/*
 * Lists entrust orders for the account chosen by trade account slot 1, using a start and end date
 * taken from the shared ViewParams bundle. If both dates equal today's date, it runs the today
 * query; otherwise it runs the history query. Each onResume rebuilds the title, clears the table
 * and calls req(). req() picks the query type and its column titles through isLSWTCX, then sends
 * the request. The Listener checks the class of the reply protocol, sizes jyData and colors from
 * its row count, fills them through JYViewControl, hands them to setDatas and hides the waiting
 * dialog.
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
import com.fennovik.common.protocol.jy.JYDRWTCXProtocol;
import com.fennovik.common.protocol.jy.JYLSWTCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

import java.util.Calendar;

public class GZWTCXListActivity extends JYQueryActivity {
	JYLSWTCXProtocol wtcx;
	JYDRWTCXProtocol jydrwtcx;
	/**
	 * True selects the history query and its titles; isLSWTCX sets it, and onInitContentView and
	 * req read it straight after that call.
	 */
	private boolean islsWTCX = true;
	private String qsrq;
	private String zzrq;

	public GZWTCXListActivity() {
		super();
		// Each row has 17 columns; showDataLen is set to the same value, so the today branch in
		// onSuccess, which sizes rows by showDataLen, gets the same width.
		dataLen = 17;
		showDataLen = dataLen;
		jyData = new String[0][dataLen];
		colors = new int[0][showDataLen];
		modeID = KActivityMgr.TRADE_WTCX_LIST;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.jywtcxlist;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		titleName = JYViewControl.getTitleName(5);
		// title： 加 ▼
		if (Res.getString(R.string.has_three).equals("0")){
			tb_title.setText(titleName);
		}else{
			tb_title.setText(titleName + " \u25BC");
		}
		setJyMoreItems();
		setTitleView(titleView);
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		// isLSWTCX must run before the adapter is built, so that the title set matches the query
		// type the dates select.
		qsrq = ViewParams.bundle.getString("JY_WTCX_START_DATE");
		zzrq = ViewParams.bundle.getString("JY_WTCX_END_DATE");
		isLSWTCX(qsrq, zzrq);
		slv_jy = (ScrollListView) findViewById(R.id.slv_jywtcx);
		jySLVAdapter = new JYSLVAdapter(this, islsWTCX ? JYViewControl
				.get_gfzr_lswtcx_titles() : JYViewControl
				.get_gfzr_drwtcx_titles(), jyData, colors, showDataLen, null);
		slv_jy.setAdapter(jySLVAdapter);
	}

	private void req() {
		// The dates are read again on every request, and the adapter is rebuilt with an empty
		// table, so old rows and titles are gone before the reply arrives.
		qsrq = ViewParams.bundle.getString("JY_WTCX_START_DATE");
		zzrq = ViewParams.bundle.getString("JY_WTCX_END_DATE");
		isLSWTCX(qsrq, zzrq);
		jySLVAdapter = new JYSLVAdapter(this, islsWTCX ? JYViewControl
				.get_gfzr_lswtcx_titles() : JYViewControl
				.get_gfzr_drwtcx_titles(), new String[0][dataLen], colors, showDataLen, null);
		slv_jy.setAdapter(jySLVAdapter);
		showNetReqDialog(this);
		// Passed as the count argument to reqWtcx; the today branch sends its own fixed arguments
		// instead.
		int wCount = 999;
		if (islsWTCX) {
			JYReq.reqWtcx(TradeUserMgr.getTradeAccount(1), TradeUserMgr
					.getTradePwd(1), "1", qsrq, zzrq, wCount, 2, "3",
					new Listener(this));
		} else {
			JYReq.reqWtcd("Z", TradeUserMgr.getTradeAccount(1), TradeUserMgr.getTradePwd(1), null, null,
					null, "2", "0", TradeUserMgr.getDeptCode(), TradeUserMgr.getCusomerNo(),
					"3", 0, 0, "", "", "", 5, new Listener(this), "jydrwtcx");
		}
	}

	/** 起止日期都是今天时查当日委托，否则查历史委托 */
	private boolean isLSWTCX(String qsrq, String zzrq) {
		Calendar c = Calendar.getInstance();
		int yearInt = c.get(Calendar.YEAR);
		int monthInt = c.get(Calendar.MONTH) + 1;
		int dayInt = c.get(Calendar.DAY_OF_MONTH);

		String year = String.valueOf(yearInt);
		// Values under 10 get a leading zero through string concatenation, so month 3 becomes "03"
		// and day 5 becomes "05", giving a year followed by a two-digit month and day.
		String month = String.valueOf(monthInt >= 10 ? monthInt : 0 + ""
				+ monthInt);

		String day = String.valueOf(dayInt >= 10 ? dayInt : 0 + "" + dayInt);

		String nowTime = year + month + day;
		// qsrq must not be null, since equals is called on it; only a range whose start and end
		// both equal nowTime picks the today query.
		if (qsrq.equals(zzrq) && qsrq.equals(nowTime)) {
			islsWTCX = false;
		} else {
			islsWTCX = true;
		}
		return islsWTCX;
	}
	
	@Override
	protected void onResume() {
		SysInfo.closePopupWindow();
		super.onResume();
		// Every resume reapplies the title, empties the list and sends a fresh request, so the
		// screen always shows results for the dates now stored in the bundle.
		onInitTitle();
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
	protected void onTitleLeftButtonClick(View widget) {
		super.onTitleLeftButtonClick(widget);
		// Clearing both dates on back means the next visit does not reuse this range.
		ViewParams.bundle.putString("JY_WTCX_END_DATE", "");
		ViewParams.bundle.putString("JY_WTCX_START_DATE", "");
	}

	@Override
	protected void onTitleRightButtonClick(View widget) {
		Configs.updateLastTradeTime();
		// This marker is stored in the shared bundle before the switch to the GZ_WTCX screen, for
		// that screen to read.
		ViewParams.bundle.putString("FROM_WTCXLIST_TO_WTCX",
				"FROM_WTCXLIST_TO_WTCX");

		goTo(KActivityMgr.GZ_WTCX, ViewParams.bundle, -1,
				true);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		destory();
	}
	
	/** 销毁 */
	protected void destory(){
		if(wtcx!=null){
			wtcx.destory();
			wtcx=null;
		}
		if(jydrwtcx!=null){
			jydrwtcx.destory();
			jydrwtcx=null;
		}
		listener=null;
		jySLVAdapter=null;
		System.gc();
	}
	
	/**
	 * Every callback hides the waiting dialog before any other handling, so no outcome leaves it
	 * on screen.
	 */
	private class Listener extends UINetReceiveListener {

		public Listener(Activity activity) {
			super(activity);
		}

		// 通信成功
		@Override
		protected void onSuccess(NetMsg netmsg0, AProtocol ptl) {
			// The reply's own protocol class decides how it is read, since the flag may have
			// changed since req() sent the request.
			if (ptl instanceof JYLSWTCXProtocol) {
				wtcx = (JYLSWTCXProtocol) ptl;
				jyData = new String[wtcx.resp_wNum][dataLen];
				colors = new int[wtcx.resp_wNum][showDataLen];
				// With zero rows the message is shown, but the empty arrays still pass through
				// filling and setDatas, which clears the table.
				if(wtcx.resp_wNum == 0){
					hideNetReqDialog();
					SysInfo.showMessage(GZWTCXListActivity.this, Res
							.getString(R.string.err_noresult));
				}
				JYViewControl.gfzr_lswtcx_data(wtcx, jyData, colors);
			} else {
				jydrwtcx = (JYDRWTCXProtocol) ptl;
				jyData = new String[jydrwtcx.resp_wNum][showDataLen];
				colors = new int[jydrwtcx.resp_wNum][showDataLen];
				if(jydrwtcx.resp_wNum == 0){
					hideNetReqDialog();
					SysInfo.showMessage(GZWTCXListActivity.this, Res
							.getString(R.string.err_noresult));
				}
				JYViewControl.gfzr_drwtcx_data(jydrwtcx, jyData, colors);
			}

			// The fields that were just replaced are handed over, so the table shows the arrays
			// built for this reply.
			setDatas(jyData, colors);
			hideNetReqDialog();
		}

		@Override
		protected void onServerError(NetMsg netmsg) {
			hideNetReqDialog();
			super.onServerError(netmsg);
		}

		@Override
		protected void onParseError(NetMsg netmsg) {
			hideNetReqDialog();
			super.onParseError(netmsg);
		}

		@Override
		protected void onConnError(NetMsg netmsg) {
			hideNetReqDialog();
			super.onConnError(netmsg);
		}

		@Override
		protected void onNetError(NetMsg netmsg) {
			hideNetReqDialog();
			super.onNetError(netmsg);
		}

		@Override
		protected void onSentTimeout(NetMsg netmsg) {
			hideNetReqDialog();
			super.onSentTimeout(netmsg);
		}

	}

}
