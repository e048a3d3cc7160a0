/*
 * Shows the trade history for the logged-in account over a date range chosen on an earlier screen.
 * The constructor sizes an empty 27-column table, and onInitContentView binds it to the scroll
 * list. req then sends the query with the dates taken from the shared ViewParams bundle. The
 * nested Listener rebuilds the data and color arrays from the response, fills them through
 * JYViewControl and passes them to setDatas. Each error callback closes the progress dialog before
 * the parent handling runs.
 */
package com.fennovik.android.phone.jy.gfzr.activity;

import android.app.Activity;
import android.view.View;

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
 * 
 * 交易-历史成交查询列表
 * 
 * 
 */
public class GZLSCJCXListActivity extends GZCJCXListActivity {

	/**
	 * 构造函数
	 */
	public GZLSCJCXListActivity() {
		// Each row holds 27 fields, and all of them are shown; both arrays start with zero rows
		// until a response arrives.
		dataLen = 27;
		showDataLen = dataLen;
		jyData = new String[0][dataLen];// 交易数据临时存储容器
		colors = new int[0][showDataLen];
		modeID = KActivityMgr.TRADE_LSCJCX_LIST;
	}

	@Override
	protected void onInitContentView() {
		setJYTimerCurrent();
		setBottomNavState();
		slv_jy = (ScrollListView) findViewById(R.id.slv_jycjcx);
		// The adapter is built with the zero-row arrays from the constructor; rows that come later
		// are passed in by onSuccess through setDatas.
		jySLVAdapter = new JYSLVAdapter(this, JYViewControl.get_gfzr_lscjcx_titles(), jyData,
				colors, showDataLen, null);
		slv_jy.setAdapter(jySLVAdapter);
	}

	/**
	 * 发送请求
	 */
	@Override
	protected void req() {
		// Both dates are read as stored in the shared bundle; the back button below blanks them.
		String qsrq = ViewParams.bundle.getString("JY_CJCX_START_DATE");
		String zzrq = ViewParams.bundle.getString("JY_CJCX_END_DATE");
		showNetReqDialog(this);
		System.out.println("khh"+TradeUserMgr.getCusomerNo());
		JYReq.reqLSCJCX("Z", TradeUserMgr.getTradeAccount(1),
				TradeUserMgr.getTradePwd(1), null, null, null,null, qsrq,
				zzrq, null, TradeUserMgr.getDeptCode(), TradeUserMgr.getCusomerNo(),
				"3", new Listener(this), "jy_lscjcx");
	}

	/**
	 * @Description: 内部类Listener，处理网络返回
	 */
	private class Listener extends UINetReceiveListener {
		/**
		 * @param activity
		 */
		public Listener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			JYLSCJCXProtocol lscjcx = (JYLSCJCXProtocol) ptl;
			// Fresh arrays are sized by the returned row count, so 5 rows give a 5×27 table. With
			// 0 rows the message is shown and an empty table is still handed to setDatas.
			jyData = new String[lscjcx.resp_wNum][dataLen];
			colors = new int[lscjcx.resp_wNum][showDataLen];
			if(lscjcx.resp_wNum == 0){//查询结果为空提示
				SysInfo.showMessage(GZLSCJCXListActivity.this,Res.getString(R.string.err_noresult));
			}
			JYViewControl.get_gfzr_lscjcx_data(lscjcx, jyData, colors);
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

	//title上返回按钮,清空保存的日期
	@Override
	protected void onTitleLeftButtonClick(View v){
		super.onTitleLeftButtonClick(v);
		ViewParams.bundle.putString("JY_CJCX_END_DATE", "");
		ViewParams.bundle.putString("JY_CJCX_START_DATE", "");
	}

}
