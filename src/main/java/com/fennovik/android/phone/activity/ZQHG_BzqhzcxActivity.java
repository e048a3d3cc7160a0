/*
 * Sends one trade query through JYReq.reqBZQHZCX and lists the rows under the title "标准券汇总查询". The
 * constructor creates the network listener. onInitContentView sends the request, then binds a
 * JYSLVAdapter to the inherited jyData and to colors. The listener's onSuccess rebuilds both
 * arrays from the response and passes them on through setDatas. Every error callback runs the base
 * handling and then closes the request dialog opened in req, and both setup and scrolling refresh
 * the last trade time through Configs.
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
import com.fennovik.common.protocol.jy.JYBZQHZCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

public class ZQHG_BzqhzcxActivity extends JYQueryActivity implements AbsListView.OnScrollListener  {

	private String qsrq;
	private String zzrq;
	private String drrq;

	/**
	 * Rows have 17 columns. In onSuccess, jyData rows are sized by dataLen and colors rows by
	 * showDataLen, so the two arrays keep the same shape while both are 17.
	 */
	private int dataLen = 17;
	private int showDataLen = 17;
	private String fundData[][] = new String[0][dataLen];
	private int[][] colors = new int[0][showDataLen];

	public ZQHG_BzqhzcxActivity(){
		super();
		// The listener has to exist before onInitContentView calls req, because req passes it to
		// the request.
		bzqhzxcListener = new BZQHZCXNetListener(this);
		islsCJCX = true;
		modeID = KActivityMgr.ZQHG_BZQHZCX;
		setBottomNavBarVisible(false);
	}

	/** 获取内容区域的layout的id,*.xml文件 ***/
	@Override
	protected int getLayoutId() {
		return R.layout.zqhg_bzqhzcx;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tb_title.setText("标准券汇总查询");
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
		// The request goes out before the list is set up. The adapter is built from the arrays as
		// they are at this point, and rows from the response reach the list through setDatas in
		// onSuccess.
		req();

		slv_jy = (ScrollListView) findViewById(R.id.slv_jybzqhzcx);
		// When the layout has no such list, no adapter is made, but the request has already been
		// sent.
		if(slv_jy != null){
			jySLVAdapter = new JYSLVAdapter(this,
					JYViewControl.zqhgbzqhzcxDataTitle(), jyData, colors,
					showDataLen, null, null, this);
			slv_jy.setAdapter(jySLVAdapter);
		}
	}

	private void req() {
		// Every listener callback closes this dialog, on success and on each error alike.
		showNetReqDialog(this);
		qsrq = "";
		zzrq = "";
		// The listener passed here receives the outcome; onSuccess casts the protocol to
		// JYBZQHZCXProtocol.
		JYReq.reqBZQHZCX(
				"Z",
				TradeUserMgr.getTradeAccount(1),
				TradeUserMgr.getTradePwd(1),
				TradeUserMgr.getRZRQDeptCode(), "", "", "", "1",(short) 0, "",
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
			JYBZQHZCXProtocol bzqhz = ((JYBZQHZCXProtocol) ptl);
			// Both arrays are sized from resp_wNum before the check, so 3 rows give 3×17 arrays.
			// With 0 rows, setDatas is not called, the list keeps what it already showed, and a
			// no-result message appears.
			jyData = new String[bzqhz.resp_wNum][dataLen];
			colors = new int[bzqhz.resp_wNum][showDataLen];
			if(bzqhz.resp_wNum == 0){
				hideNetReqDialog();
				SysInfo.showMessage(ZQHG_BzqhzcxActivity.this, Res.getString(R.string.err_noresult));
			}else{
				// JYViewControl fills the new arrays in place, and setDatas then hands them to the
				// list.
				JYViewControl.jyZQHGBZQHZCXData(bzqhz, jyData, colors);
				setDatas(jyData, colors);
				hideNetReqDialog();
			}
		}

		@Override
		protected void onServerError(NetMsg msg) {
			// The base handling runs first and the dialog is hidden afterwards; every error
			// callback below keeps this order.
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
	 * Scroll state changes need no handling, because only onScroll refreshes the trade time.
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	protected void checkLoginStatus() {
		// 不做检查
	}
}
