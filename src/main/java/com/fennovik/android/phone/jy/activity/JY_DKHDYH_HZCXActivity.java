/*
 * Queries the transfer record list for the account at trade index 1 and shows it in a scrolling
 * table. onResume opens the progress dialog and sends the request with a fresh Listener. onSuccess
 * keeps the result in dblscx, sizes jyData and colors from resp_wNum, fills them through
 * JYViewControl and hands them to setDatas. Scroll events refresh the shared last-trade time, and
 * onDestroy drops the result and adapter references.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.widget.AbsListView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.android.phone.viewcontrol.JYViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYDZHZJDBLSCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

/**
 * 转入记录查询
 */
public class JY_DKHDYH_HZCXActivity extends JYDKHDYHBaseActivity implements
		AbsListView.OnScrollListener {
	/**
	 * Eighteen columns per row; colors uses the same width through showDataLen.
	 */
	private int dataLen = 18;
	private int showDataLen = dataLen;

	/** ListView 显示的试图数据 */
	private String jyData[][] = new String[0][dataLen];
	/** ListView 的数据 */
	private int colors[][] = new int[0][showDataLen];

	JYDZHZJDBLSCXProtocol dblscx;

	public JY_DKHDYH_HZCXActivity() {
		modeID = KActivityMgr.BANK_DKHDYH_HZCX;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		titleName = Res.getString(R.string.jy_hzcx_title);
		// When the has_three resource is 0, the title is plain and disabled; otherwise it gets a
		// down arrow and stays enabled.
		if (Res.getString(R.string.has_three).equals("0")) {
			tb_title.setText(titleName);
			tb_title.setEnabled(false);
		} else {
			tb_title.setText(titleName + " ▼");
		}

		if (btn_title_right != null) {
			btn_title_right.setText(Res.getString(R.string.btn_trade_exit));
		}
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();

		// btn_dbls, created by the base class, is marked selected only when DKHDYH_MODE is 0.
		if (SysConfigs.DKHDYH_MODE == 0) {
			btn_dbls.setSelected(true);
		}

		slv_jy = (ScrollListView) this.findViewById(R.id.slv_dkhdyh_zzcx);
		jySLVAdapter = new JYSLVAdapter(this,
				JYViewControl.dkhdyh_dblsDataTitle(), jyData, colors,
				showDataLen, null);
		slv_jy.setAdapter(jySLVAdapter);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.jy_dkhdyh_zzcx;
	}

	private void req() {
		showNetReqDialog(this);
		// The trade account is passed for both of the first two parameters, followed by the
		// department code and two null parameters.
		JYReq.reqDZHZJDBLSCX(TradeUserMgr.getTradeAccount(1),
				TradeUserMgr.getTradeAccount(1), TradeUserMgr.getDeptCode(),
				null, null, new Listener(this), "jy_dblscx");
	}

	@Override
	protected void onResume() {
		SysInfo.closePopupWindow();
		req();
		super.onResume();
	}

	@Override
	protected void onPause() {
		SysInfo.closePopupWindow();
		super.onPause();
	}

	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		Configs.updateLastTradeTime();
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
		Configs.updateLastTradeTime();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		dblscx = null;
		jySLVAdapter = null;
		System.gc();
	}

	/**
	 * 释放查询结果和适配器
	 */
	protected void destory() {
		if (dblscx != null) {
			dblscx = null;
		}
		jySLVAdapter = null;
		System.gc();
	}

	private class Listener extends UINetReceiveListener {

		public Listener(Activity dialogParams) {
			super(dialogParams);
		}

		@Override
		protected void onSuccess(NetMsg netMsg, AProtocol p) {
			dblscx = (JYDZHZJDBLSCXProtocol) p;
			// resp_wNum is narrowed to short for both array sizes, so the row count comes from its
			// low 16 bits.
			jyData = new String[dblscx.resp_wNum.shortValue()][dataLen];
			colors = new int[dblscx.resp_wNum.shortValue()][showDataLen];
			int Len = dblscx.resp_wNum.shortValue();
			// With zero rows the message is shown, and the code still runs the fill and setDatas
			// with the empty arrays, then hides the dialog a second time.
			if (Len == 0) {
				hideNetReqDialog();
				SysInfo.showMessage(JY_DKHDYH_HZCXActivity.this,
						Res.getString(R.string.err_noresult));
			}
			JYViewControl.jy_DKHDYH_DBLS_Data(dblscx, jyData, colors);
			setDatas(jyData, colors);
			hideNetReqDialog();
		}

		@Override
		protected void onServerError(NetMsg netMsg) {
			// Every error callback closes the progress dialog first and leaves the reporting to
			// the base listener.
			hideNetReqDialog();
			super.onServerError(netMsg);
		}

		@Override
		protected void onParseError(NetMsg netMsg) {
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

}// END CLASS
