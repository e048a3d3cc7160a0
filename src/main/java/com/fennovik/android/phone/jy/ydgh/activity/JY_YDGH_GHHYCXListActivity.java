/*
 * Lists buyback contract query results (titled 购回合约查询) in a scrolling table for a date range taken
 * from the shared ViewParams bundle. onInitContentView reads that range and binds an adapter to
 * empty arrays. Each onResume sends the query through JYReq and blanks the table. The inner
 * listener then rebuilds jyData and colors to the returned row count, fills them through
 * JYViewControl and hands them to the list. The title buttons and back navigation go to the query
 * form or the home menu, passing the same bundle along.
 */
package com.fennovik.android.phone.jy.ydgh.activity;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.JyQueryFieldsConfigs;
import com.fennovik.android.phone.jy.activity.JYQueryActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.android.phone.viewcontrol.JYViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYYDGHHYCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

public class JY_YDGH_GHHYCXListActivity extends JYQueryActivity {
	/**
	 * Each row is allocated with 27 fields, and the adapter is told to draw 27 columns per row.
	 */
	private int dataLen = 27;// 返回数据长度
	private int showDataLen = 27;// 在listview里面显示的数据长度
	/**
	 * The arrays start with zero rows, so the adapter has valid arrays to bind before any response
	 * arrives.
	 */
	private String[][] jyData = new String[0][dataLen];
	private int[][] colors = new int[0][showDataLen];
	private WTCXNetListener listener = new WTCXNetListener(this);

	public JY_YDGH_GHHYCXListActivity() {
		modeID = KActivityMgr.JY_YDGH_GHHYCX_LIST;
		setBottomNavBarVisible(false);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.jy_ydgh_list;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tb_title.setText("购回合约查询");
		tb_title.setEnabled(false);
		setTitleView(titleView);
	}

	private String qsrq, zzrq;
	private LinearLayout layout_jy_ydgh_handle;

	@Override
	protected void onInitContentView() {
		super.onInitContentView();

		// The home menu sets both keys to empty strings before opening the query page, so these
		// can be blank.
		qsrq = ViewParams.bundle.getString("JY_YDGH_GHHYCX_START_DATE");
		zzrq = ViewParams.bundle.getString("JY_YDGH_GHHYCX_END_DATE");

		layout_jy_ydgh_handle = (LinearLayout) findViewById(R.id.layout_jy_ydgh_handle);
		// The shared jy_ydgh_list layout has a handle bar, which is hidden here, leaving only the
		// list.
		layout_jy_ydgh_handle.setVisibility(View.GONE);

		slv_jy = (ScrollListView) findViewById(R.id.slv_jy_ydgh_handle);

		// The adapter is created only when the layout provides the list view.
		if (slv_jy != null) {
			jySLVAdapter = new JYSLVAdapter(this, JYViewControl.get_jy_ydgh_hycx_titles(), jyData,
					colors, showDataLen, null);
			slv_jy.setAdapter(jySLVAdapter);
		}

	}

	private void req() {
		// The dialog opened here is closed by onSuccess or by whichever error callback fires.
		showNetReqDialog(this);
		int cmdVersion = JyQueryFieldsConfigs.get_jy_ydghhycx_cmdversion();
		// The query uses the first trade account's credentials and the stored date range, and the
		// reply arrives asynchronously on listener.
		JYReq.reqYDGHHYCX("Z", TradeUserMgr.getTradeAccount(1),
				TradeUserMgr.getTradePwd(1), TradeUserMgr.getDeptCode(), null, null,
				qsrq, zzrq, null, "2", listener, "jy_ydgh_dghhycx", cmdVersion);
	}

	@Override
	protected void onResume() {
		// The request goes out first. The table is then emptied and scrolled to the top, so rows
		// from an earlier visit are not shown while the reply is pending.
		req();
		slv_jy.srcoll(0);
		slv_jy.reSet();
		jySLVAdapter.setDatas(new String[0][dataLen], colors);
		jySLVAdapter.notifyDataSetInvalidated();
		super.onResume();
	}

	@Override
	protected void onPause() {
		SysInfo.closePopupWindow();
		super.onPause();
	}

	@Override
	protected void onTitleRightButtonClick(View v) {
		Configs.updateLastTradeTime();
		// The right title button opens the query form, passing the current bundle along.
		goTo(KActivityMgr.JY_YDGH_GHHYCX, ViewParams.bundle, -1, true);

	}

	@Override
	public void goBack() {
		Configs.updateLastTradeTime();
		// The base class's back handling runs only when modeID equals TRADE_CCCX. Any other mode
		// returns to the buyback home menu.
		if (modeID == KActivityMgr.TRADE_CCCX) {
			super.goBack();
		} else {
			goTo(KActivityMgr.JY_YDGH_HOME, ViewParams.bundle, -1, true);
		}
	}

	@Override
	protected void onTitleLeftButtonClick(View v) {
		Configs.updateLastTradeTime();
		if (modeID == KActivityMgr.TRADE_CCCX) {
			super.onTitleLeftButtonClick(v);
		} else {
			goTo(KActivityMgr.JY_YDGH_HOME, ViewParams.bundle, -1, true);
		}
	}

	/************************************************************
	 * 
	 * UI Receive Listener
	 * 
	 ************************************************************/
	private class WTCXNetListener extends UINetReceiveListener {
		public WTCXNetListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			JYYDGHHYCXProtocol hycx = (JYYDGHHYCXProtocol) ptl;
			// Both arrays are reallocated to resp_wNum rows. When that count is 0, the no-result
			// message is shown and processing still continues, so the table ends up empty.
			jyData = new String[hycx.resp_wNum][dataLen];
			colors = new int[hycx.resp_wNum][showDataLen];

			int num = hycx.resp_wNum;
			if (num == 0) {// 如果没有查到合约，就全部清空
				hideNetReqDialog();
				SysInfo.showMessage(JY_YDGH_GHHYCXListActivity.this, Res.getString(R.string.err_noresult));
			}
			// JYViewControl fills jyData and colors in place from the protocol fields.
			JYViewControl.jy_ydghhycx_data(hycx, jyData, colors);
			for (int i = 0; i < num; i++) {
				// The status and status-description fields of each row are printed to standard
				// output.
				System.out.println("\n---zt----" + hycx.resp_HYBZ[i]);
				System.out.println("\n---ztsm----" + hycx.resp_HYBZSM[i]);

			}
			// The list is reset and scrolled to the top before the new data is set, so the fresh
			// rows display from the first one.
			slv_jy.reSet();
			slv_jy.srcoll(0);
			setDatas(jyData, colors);
			hideNetReqDialog();
		}

		@Override
		protected void onServerError(NetMsg msg) {
			// Each error callback closes the request dialog before delegating to the base
			// listener's handling.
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

}
