/*
 * Sends the notification query for the dates stored in ViewParams.bundle and shows the returned
 * rows in a ScrollListView. onInitContentView binds a JYSLVAdapter to empty arrays. Each onResume
 * clears the list and calls req, which sends the request through JYReq.reqHGTTZXX with the inner
 * Listener. On success the Listener resizes jyData and colors to resp_wNum rows, fills them
 * through JYViewControl and passes them to setDatas. Each Listener callback hides the progress
 * dialog, and the right title button goes back to the date screen.
 */
package com.fennovik.android.phone.jy.ggt.activity;

import android.app.Activity;
import android.view.View;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.CPIDConstants;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.jy.activity.JYQueryActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.android.phone.viewcontrol.JYViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYHGTTZXXWJCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

/**
 * 港股通通知信息列表
 * 
 */

public class JY_GGT_TZXXListActivity extends JYQueryActivity {

	/**
	 * Each row holds 13 text cells, with a color for each shown cell.
	 */
	protected int dataLen = 13;
	protected int showDataLen = 13;

	/**
	 * Zero rows, so the adapter starts out empty.
	 */
	protected String[][] jyData = new String[0][dataLen];
	protected int[][] colors = new int[0][showDataLen];

	JYHGTTZXXWJCXProtocol tzxx;

	public JY_GGT_TZXXListActivity() {
		this.modeID = KActivityMgr.JY_GGT_TZXXCX_LIST;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		this.titleName = "港股通通知信息查询";
		this.tb_title.setText(titleName + " ▼");
		if (Res.getString(R.string.has_three).equals("0")) {
			tb_title.setText(titleName);
		}
		setJyMoreItems();
		setTitleView(titleView);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.jy_ggt_slv;
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		slv_jy = (ScrollListView) findViewById(R.id.slv_jy_ggt_list);
		jySLVAdapter = new JYSLVAdapter(this,
				JYViewControl.get_jy_ggt_tzxxcx_titles(), jyData, colors,
				showDataLen, null);
		slv_jy.setAdapter(jySLVAdapter);

	}

	@Override
	protected void onResume() {
		SysInfo.closePopupWindow();
		super.onResume();
		// Clears the rows left from the previous query before the new request, so stale results
		// are not shown while loading.
		slv_jy.reSet();
		jySLVAdapter.setDatas(new String[0][dataLen], colors);
		jySLVAdapter.notifyDataSetInvalidated();

		// 获取数据
		req();
	}

	private void req() {
		showNetReqDialog(this);

		String qsrq = ViewParams.bundle
				.getString("JY_GGT_TZXX_START_DATE");
		String zzrq = ViewParams.bundle.getString("JY_GGT_TZXX_END_DATE");
		// The two calls differ only in the last argument, 3 for the ZXJT_CPID build and 2
		// otherwise.
		if(SysConfigs.CPID.equals(CPIDConstants.ZXJT_CPID)){
			JYReq.reqHGTTZXX(TradeUserMgr.getTradeAccount(1), // 客户号
					TradeUserMgr.getTradePwd(1), // 客户密码
							TradeUserMgr.getDeptCode(), // 营业部代码
							qsrq, // 起始日期
							zzrq, // 终止日期
							"",
							"",
							new Listener(this), // 网络请求接收监听器
							"hgt_tzxxwjcx" ,3);
		}else{
			JYReq.reqHGTTZXX(TradeUserMgr.getTradeAccount(1), // 客户号
					TradeUserMgr.getTradePwd(1), // 客户密码
							TradeUserMgr.getDeptCode(), // 营业部代码
							qsrq, // 起始日期
							zzrq, // 终止日期
							"",
							"",
							new Listener(this), // 网络请求接收监听器
							"hgt_tzxxwjcx" ,2);
		}
		
		
	}

	private class Listener extends UINetReceiveListener {

		public Listener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg netMsg, AProtocol protocol) {
			tzxx = (JYHGTTZXXWJCXProtocol) protocol;

			// The arrays are replaced before the zero-row check, so an empty result leaves these
			// fields as empty arrays while the adapter keeps the rows cleared in onResume.
			jyData = new String[tzxx.resp_wNum][dataLen];
			colors = new int[tzxx.resp_wNum][showDataLen];

			int recordsNum = tzxx.resp_wNum;
			// 判断是否有记录
			if (recordsNum == 0) {
				hideNetReqDialog();
				SysInfo.showMessage(JY_GGT_TZXXListActivity.this,
						Res.getString(R.string.err_noresult));
				return;
			}

			// Fills jyData and colors in place from the response.
			JYViewControl.jy_ggt_tzxx_data(tzxx, jyData, colors);

			setDatas(jyData, colors);

			hideNetReqDialog();
		}

		@Override
		protected void onServerError(NetMsg netMsg) {
			hideNetReqDialog();
			// Shows the server's message text rather than a fixed string.
			SysInfo.showMessage(JY_GGT_TZXXListActivity.this,
					netMsg.toString());
		}

		@Override
		protected void onParseError(NetMsg netMsg) {
			// This and the other error callbacks hide the dialog first and then defer to the base
			// handling.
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
	public void reSet() {
		jyData = null;
		colors = null;
		tzxx = null;
		slv_jy.reSet();
		if (jySLVAdapter != null) {
			// The adapter gets a fresh zero-row array together with colors, which is null at this
			// point.
			jySLVAdapter.setDatas(new String[0][dataLen], colors);
			jySLVAdapter.notifyDataSetInvalidated();
		}
	}

	@Override
	protected void onTitleRightButtonClick(View v) {// 右键返回

		Configs.updateLastTradeTime();
		// The marker is stored in the same bundle that still holds both dates, so the date screen
		// shows the dates of this query.
		ViewParams.bundle.putString(
				"GGT_FROM_TZXXLIST_TO_TZXX", "GGT_FROM_TZXXLIST_TO_TZXX");
		goTo(KActivityMgr.JY_GGT_TZXXCX, ViewParams.bundle, -1, true);
	}

}
