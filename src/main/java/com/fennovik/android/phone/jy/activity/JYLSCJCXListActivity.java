/*
 * Runs a trade query over a date range and shows the rows in a scrolling list. req reads the start
 * and end dates from the shared ViewParams bundle, shows a progress dialog and sends the request
 * with the stored trade account, password, department and customer number. The inner Listener
 * receives the reply, builds new data and color arrays sized to the returned row count, fills them
 * through JYViewControl and passes them to setDatas.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.android.phone.viewcontrol.JYViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYLSCJCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

/**
 * 历史成交查询界面
 */
public class JYLSCJCXListActivity extends JYCJCXListActivity {

	public JYLSCJCXListActivity() {
		super();
		// Stored and shown column counts are equal, so every stored column is displayed; both
		// arrays start with zero rows until a reply arrives.
		dataLen = 27;
		showDataLen = 27;
		jyData = new String[0][dataLen];
		colors = new int[0][showDataLen];
		modeID = KActivityMgr.TRADE_LSCJCX_LIST;

	}

	// 初始化页面的导航
	protected void onInitContentView() {
		setJYTimerCurrent();
		setBottomNavState();
		String[] titles = JYViewControl.get_jy_lscjcx_titles();

		slv_jy = (ScrollListView) findViewById(R.id.slv_jycjcx);
		// The adapter is built around the empty constructor arrays; each reply supplies new arrays
		// through setDatas.
		jySLVAdapter = new JYSLVAdapter(this, titles, jyData, colors,
				showDataLen, null);
		slv_jy.setAdapter(jySLVAdapter);
	}

	protected void req() {

		String bz = "Z";

		// Bundle.getString returns null for a missing key; either date is then passed on as null.
		final String startDate = ViewParams.bundle.getString("JY_CJCX_START_DATE");
		final String endDate = ViewParams.bundle.getString("JY_CJCX_END_DATE");
		// Every Listener callback hides this dialog, whether the request succeeds or fails.
		showNetReqDialog(this);
		System.out.println("khh" + TradeUserMgr.getCusomerNo());
		JYReq.reqLSCJCX(bz, TradeUserMgr.getTradeAccount(1), 
				TradeUserMgr.getTradePwd(1), null, null, 
				null, null, startDate, endDate, null, TradeUserMgr.getDeptCode(), TradeUserMgr.getCusomerNo(), "", 
				new Listener(this), "jy_lscjcx");
	}

	private class Listener extends UINetReceiveListener {
		public Listener(Activity a) {
			super(a);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			
			final JYLSCJCXProtocol lscjcx = (JYLSCJCXProtocol) ptl;
			// For example, resp_wNum 3 gives a 3×27 grid; with 0 the no-result message shows and
			// setDatas still clears the list.
			jyData = new String[lscjcx.resp_wNum][dataLen];
			colors = new int[lscjcx.resp_wNum][showDataLen];
			if (lscjcx.resp_wNum == 0) {
				SysInfo.showMessage(JYLSCJCXListActivity.this,
						Res.getString(R.string.err_noresult));
			}
			JYViewControl.get_jy_lscjcx_data(lscjcx, jyData, colors);
			setDatas(jyData, colors);
			
			hideNetReqDialog();
		}

		@Override
		protected void onServerError(NetMsg msg) {
			// Each error callback hides the dialog first, then defers to the base handler.
			hideNetReqDialog();
			super.onServerError(msg);
		}

		protected void onParseError(NetMsg msg) {
			hideNetReqDialog();
			super.onParseError(msg);
		}

		protected void onConnError(NetMsg msg) {
			hideNetReqDialog();
			super.onConnError(msg);
		}

		protected void onNetError(NetMsg msg) {
			hideNetReqDialog();
			super.onNetError(msg);
		}

		protected void onSentTimeout(NetMsg msg) {
			hideNetReqDialog();
			super.onSentTimeout(msg);
		}

	}
}
