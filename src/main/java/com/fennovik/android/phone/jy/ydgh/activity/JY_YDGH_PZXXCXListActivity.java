/*
 * Shows the rows of a variety information query for the date range saved in ViewParams.bundle by
 * the criteria screen. On every resume it sends the request with the trade account, password,
 * department code and both dates, then empties the table. WTCXNetListener turns the response into
 * parallel row arrays of text and colours through JYViewControl and hands them to the adapter.
 * Each listener outcome, success or error, hides the progress dialog that req opened.
 */
package com.fennovik.android.phone.jy.ydgh.activity;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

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
import com.fennovik.common.protocol.jy.JYYDGHPZXXCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

/**
 * 品种信息查询列表
 * 
 */
public class JY_YDGH_PZXXCXListActivity extends JYQueryActivity {

	/**
	 * Each row holds dataLen text cells, and each has showDataLen colour entries, passed to the
	 * adapter as its column count.
	 */
	private int dataLen = 15;
	private int showDataLen = 15;
	/**
	 * Starting with zero rows lets the adapter be built before any response arrives.
	 */
	private String[][] jyData = new String[0][dataLen];
	private int[][] colors = new int[0][showDataLen];
	private String zzrq;
	private String qsrq;

	private WTCXNetListener listener = new WTCXNetListener(this);

	@Override
	protected int getLayoutId() {
		return R.layout.jy_ydgh_list;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tb_title.setText("品种信息查询");
		tb_title.setEnabled(false);
		setTitleView(titleView);
	}
	private LinearLayout layout_jy_ydgh_handle;

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		// These are the yyyyMMdd strings that the criteria screen wrote to the bundle.
		qsrq = ViewParams.bundle.getString("JY_YDGH_PZXXCX_START_DATE");
		zzrq = ViewParams.bundle.getString("JY_YDGH_PZXXCX_END_DATE");
		layout_jy_ydgh_handle = (LinearLayout)findViewById(R.id.layout_jy_ydgh_handle);
		layout_jy_ydgh_handle.setVisibility(View.GONE);
		slv_jy = (ScrollListView) findViewById(R.id.slv_jy_ydgh_handle);
		if (slv_jy != null) {
			jySLVAdapter = new JYSLVAdapter(this,
					JYViewControl.get_jy_ydgh_pzxx_titles(), 
			jyData, colors, showDataLen, null);
			slv_jy.setAdapter(jySLVAdapter);
		}
	}

	public JY_YDGH_PZXXCXListActivity() {
		super();
		modeID = KActivityMgr.JY_YDGH_PZXXCX_LIST;
		setBottomNavBarVisible(false);
	}

	private void req() {
		// The progress dialog opened here is closed by whichever listener callback runs.
		showNetReqDialog(this);
		JYReq.reqYDGHPZXXCX(
					"Z",
					TradeUserMgr.getTradeAccount(1),
					TradeUserMgr.getTradePwd(1),// 密码
					TradeUserMgr.getDeptCode(),
					qsrq,
					zzrq, 
					null,
					listener, "jy_ydgh_pzxxcx", 0);
	}

	@Override
	protected void onResume() {
		req();
		slv_jy.srcoll(0);
		slv_jy.reSet();
		// Replaces the rows of an earlier visit with an empty table and resets the scroll
		// position.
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
		// Passing the same bundle lets the criteria screen restore the chosen dates.
		goTo(KActivityMgr.JY_YDGH_PZXXCX,
				ViewParams.bundle,
				-1, true);
	}

	@Override
	public void goBack(){
		Configs.updateLastTradeTime();
		if(modeID == KActivityMgr.TRADE_CCCX)
		{
			super.goBack();
		}else{
			goTo(KActivityMgr.JY_YDGH_HOME,
					ViewParams.bundle, -1, true);
		}
	}
	
	@Override
	protected void onTitleLeftButtonClick(View v) {
		Configs.updateLastTradeTime();
		if(modeID == KActivityMgr.TRADE_CCCX)
	{
			super.onTitleLeftButtonClick(v);
		}else{
			goTo(KActivityMgr.JY_YDGH_HOME,
					ViewParams.bundle, -1, true);
		}
	}

	/**
	 * 查询结果监听器
	 * 
	 */
	private class WTCXNetListener extends UINetReceiveListener {
		public WTCXNetListener(Activity context) {
			super(context);
		}
		@Override
		protected void onSuccess(NetMsg msg, AProtocol received) {
			JYYDGHPZXXCXProtocol ptl = (JYYDGHPZXXCXProtocol) received;
			// Both arrays are sized from the response row count, so a count of 0 gives empty
			// arrays.
			jyData = new String[ptl.resp_wNum][dataLen];
			colors = new int[ptl.resp_wNum][showDataLen];
			int resultSize = ptl.resp_wNum;

			// With no rows, the no-result message is shown, but the empty arrays are still set
			// below, which clears the table.
			if (resultSize == 0) {
				hideNetReqDialog();
				SysInfo.showMessage(JY_YDGH_PZXXCXListActivity.this,
						Res.getString(R.string.err_noresult));
			}
			// Fills jyData and colors in place; the arrays must already have resp_wNum rows.
			JYViewControl.jy_ydghpzxx_data(ptl, jyData, colors);
			slv_jy.reSet();
			slv_jy.srcoll(0);
			setDatas(jyData, colors);
			hideNetReqDialog();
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
}
