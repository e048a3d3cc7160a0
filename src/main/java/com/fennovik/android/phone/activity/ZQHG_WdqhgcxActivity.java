/*
 * Sends one trade query through JYReq.reqWDQHGCX and lists the rows under the title "未到期回购查询". The
 * constructor creates the network listener. onInitContentView sends the request and then binds a
 * JYSLVAdapter to the inherited jyData and to colors. The listener's onSuccess builds new arrays
 * sized by the response row count, fills them through JYViewControl and hands them over with
 * setDatas. Each error callback runs the base handling before closing the request dialog, and both
 * setup and scrolling refresh the last trade time through Configs.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;
import android.widget.AbsListView;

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
import com.fennovik.common.protocol.jy.JYWDQHGCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

public class ZQHG_WdqhgcxActivity extends JYQueryActivity implements AbsListView.OnScrollListener  {

	private String qsrq;
	private String zzrq;
	private String drrq;

	/**
	 * Each row holds 17 columns: dataLen sizes the jyData rows and showDataLen sizes the colors
	 * rows, so both arrays keep matching shapes.
	 */
	private int dataLen = 17;
	private int showDataLen = 17;
	private String fundData[][] = new String[0][dataLen];
	private int[][] colors = new int[0][showDataLen];

	public ZQHG_WdqhgcxActivity(){
		super();
		// req passes this listener to the request, so it is created here, before onInitContentView
		// can call req.
		bzqhzxcListener = new BZQHZCXNetListener(this);
		islsCJCX = true;
		modeID = KActivityMgr.ZQHG_WDQHGCX;
		setBottomNavBarVisible(false);
	}

	/** 获取内容区域的layout的id,*.xml文件 ***/
	@Override
	protected int getLayoutId() {
		return R.layout.zqhg_wdqhgcx;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tb_title.setText("未到期回购查询");
		if (btn_title_right != null) {
			btn_title_right.setText(Res.getString(R.string.btn_trade_exit));
		}
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		Configs.updateRZRQLastTradeTime();
		qsrq = ViewParams.bundle.getString("JY_WTCX_START_DATE");
		zzrq = ViewParams.bundle.getString("JY_WTCX_END_DATE");
		// The request is sent before the list exists. The adapter wraps the arrays as they are at
		// this point, and response rows arrive through setDatas in onSuccess.
		req();

		slv_jy = (ScrollListView) findViewById(R.id.slv_jywdqhgcx);
		// If the layout lacks this list, no adapter is created, though the request is already out.
		if(slv_jy != null){
			jySLVAdapter = new JYSLVAdapter(this,
					JYViewControl.zqhgwdqhgcxDataTitle(), jyData, colors,
					showDataLen, null, null, this);
			slv_jy.setAdapter(jySLVAdapter);
		}
	}

	private void req() {
		// The dialog opened here is closed in onSuccess and in each error callback.
		showNetReqDialog(this);
		qsrq = "";
		zzrq = "";
		// TradeUserMgr.getTradeAccount(1) is passed twice, once after the password and again after
		// the department code. The listener receives the outcome as a JYWDQHGCXProtocol.
		JYReq.reqWDQHGCX(
				"Z",
				TradeUserMgr.getTradeAccount(1),
				TradeUserMgr.getTradePwd(1),
				TradeUserMgr.getRZRQDeptCode(), TradeUserMgr.getTradeAccount(1), "", "", "", "", "", "",(short) 0, "",
				bzqhzxcListener, "rzrq_hycx", 0);
	}

	private BZQHZCXNetListener bzqhzxcListener;
	private boolean islsCJCX;

	private class BZQHZCXNetListener extends UINetReceiveListener{

		public BZQHZCXNetListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			JYWDQHGCXProtocol wdqhg = ((JYWDQHGCXProtocol) ptl);
			// Sizing happens before the zero check, so 5 rows give 5×17 arrays. With 0 rows, only
			// the no-result message appears, and the list is not refreshed because setDatas is
			// skipped.
			jyData = new String[wdqhg.resp_wNum][dataLen];
			colors = new int[wdqhg.resp_wNum][showDataLen];
			if(wdqhg.resp_wNum == 0){
				hideNetReqDialog();
				SysInfo.showMessage(ZQHG_WdqhgcxActivity.this, Res.getString(R.string.err_noresult));
			}else{
				// The new arrays are filled in place by JYViewControl and then handed to the list
				// through setDatas.
				JYViewControl.jyZQHGWDQHGCXData(wdqhg, jyData, colors);
				setDatas(jyData, colors);
				hideNetReqDialog();
			}
		}

		@Override
		protected void onServerError(NetMsg msg) {
			// Each error path calls the base handler first and closes the dialog after it.
			super.onServerError(msg);
			hideNetReqDialog();
		}

		@Override
		protected void onParseError(NetMsg msg) {
			super.onParseError(msg);
			hideNetReqDialog();
		}

		@Override
		protected void onConnError(NetMsg msg) {
			super.onConnError(msg);
			hideNetReqDialog();
		}

		@Override
		protected void onNetError(NetMsg msg) {
			super.onNetError(msg);
			hideNetReqDialog();
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			super.onSentTimeout(msg);
			hideNetReqDialog();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
						 int visibleItemCount, int totalItemCount) {
		//每次滑动都刷新交易时间
		Configs.updateRZRQLastTradeTime();
	}

	/**
	 * Nothing to do on a state change; the trade time refresh lives in onScroll.
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	protected void checkLoginStatus() {
		// 不做检查
	}
}
