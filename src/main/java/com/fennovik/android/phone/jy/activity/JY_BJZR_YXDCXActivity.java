/*
 * Shows the intention-order list for the account at trade index 1 and turns a tapped row into a
 * buy or sell screen. Each onResume sends the query through JYReq with the shared Listener. On
 * success the listener keeps the protocol in yxhqcx, rebuilds jyData and colors sized to the row
 * count, and passes them to setDatas. The item-click handler then reads the protocol's per-row
 * arrays by list position, so row order in the adapter must match those arrays. mmbz, read from
 * ViewParams.bundle on each resume, decides which rows may open the trade screen.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.android.phone.viewcontrol.JYViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYYXHQCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

/**
 * 意向单查询
 */
public class JY_BJZR_YXDCXActivity extends JYQueryActivity implements
		AbsListView.OnScrollListener {
	/**
	 * Column count of each row in jyData; showDataLen copies it so the colour rows and the
	 * adapter's visible column count stay equal.
	 */
	private int dataLen = 10;
	private int showDataLen = dataLen;

	/** ListView 显示的试图数据 */
	private String jyData[][] = new String[0][dataLen];
	/** ListView 的数据 */
	private int colors[][] = new int[0][showDataLen];

	/**
	 * Read from the bundle key JY_MM in onResume; the values cjmr and cjmc restrict navigation in
	 * the item click, while any other value, including the default 2 used when it is null, lets
	 * both row kinds through.
	 */
	private String mmbz;// 买卖标志

	/**
	 * Last successful query result; it is null until the first response arrives, and item clicks
	 * index its arrays directly.
	 */
	private JYYXHQCXProtocol yxhqcx;

	public JY_BJZR_YXDCXActivity() {
		modeID = KActivityMgr.JY_BJZR_YXD;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tb_title.setText("意向单");
		btn_title_right.setText("退出");
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		slv_jy = (ScrollListView) this.findViewById(R.id.slv_jywtcx);
		jySLVAdapter = new JYSLVAdapter(this,
				JYViewControl.bjzr_YXDDataTitle(), jyData, colors,
				showDataLen, new UserStockOnItemClickListener(), null, null);
		slv_jy.setAdapter(jySLVAdapter);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.jywtcxlist;
	}

	private void req() {
		showNetReqDialog(this);
		JYReq.reqYXHQCX("Z", TradeUserMgr.getTradeAccount(1), "",
				TradeUserMgr.getTradePwd(1), listener, "jy_bjzr_yxd", 1, false);
	}

	protected void onResume() {
		SysInfo.closePopupWindow();
		// The request goes out before mmbz is refreshed, but mmbz is only read on item clicks,
		// which need the response rows first.
		req();
		mmbz = ViewParams.bundle.getString("JY_MM");
		super.onResume();
	}

	protected void onPause() {
		SysInfo.closePopupWindow();
		super.onPause();
	}

	public Listener listener = new Listener(this);

	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		Configs.updateLastTradeTime();
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
		Configs.updateLastTradeTime();
	}

	private class UserStockOnItemClickListener implements AdapterView.OnItemClickListener {

		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			NBSEventTraceEngine.onItemClickEnter(view, position, this);
			Configs.updateLastTradeTime();
			ViewParams.bundle.putString("JY_XWH", yxhqcx.resp_YXXWDM_s[position]);
			ViewParams.bundle.putString("JY_YDBH", yxhqcx.resp_YXZDYDH_s[position]);
			ViewParams.bundle.putString("JY_SBJG", yxhqcx.resp_YXSBJG_s[position]);

			// The last character of the category decides the action: S leads to JY_MM 12, B leads
			// to 13. Example: with mmbz cjmc, a row ending in S opens nothing; with mmbz 2, the
			// same row opens the trade screen with 12.
			String tempStr = yxhqcx.resp_YXMMLB_s[position];
			if (mmbz == null) {
				mmbz = "2";
			}
			if (mmbz.equals("cjmr") || mmbz.equals("cjmc")) {

				if (tempStr.substring(yxhqcx.resp_YXMMLB_s[position].length() - 1)
						.equals("S") && mmbz.equals("cjmr")) {
					ViewParams.bundle.putString("HQ_STOCKCODE",
							yxhqcx.resp_YXZQDM_s[position]);
					ViewParams.bundle.putInt("JY_MM", 12);
					goTo(KActivityMgr.TRADE_BUY_SALE, null, -1, true); // 买入
				} else if (tempStr.substring(
						yxhqcx.resp_YXMMLB_s[position].length() - 1).equals("B")
						&& mmbz.equals("cjmc")) {
					ViewParams.bundle.putString("HQ_STOCKCODE",
							yxhqcx.resp_YXZQDM_s[position]);
					ViewParams.bundle.putInt("JY_MM", 13);
					goTo(KActivityMgr.TRADE_BUY_SALE, null, -1, true); // 卖出
				}

			} else {
				if (tempStr.substring(yxhqcx.resp_YXMMLB_s[position].length() - 1)
						.equals("S")) {
					ViewParams.bundle.putString("HQ_STOCKCODE",
							yxhqcx.resp_YXZQDM_s[position]);
					ViewParams.bundle.putInt("JY_MM", 12);
					goTo(KActivityMgr.TRADE_BUY_SALE, null, -1, true);

				} else if (tempStr.substring(
						yxhqcx.resp_YXMMLB_s[position].length() - 1).equals("B")) {
					ViewParams.bundle.putString("HQ_STOCKCODE",
							yxhqcx.resp_YXZQDM_s[position]);
					ViewParams.bundle.putInt("JY_MM", 13);
					goTo(KActivityMgr.TRADE_BUY_SALE, null, -1, true);
				}

			}
			NBSEventTraceEngine.onItemClickExit(view, position);
		}
	}

	protected void onTitleLeftButtonClick(View view) {
		// A null mmbz, or any value other than cjmr, passes 13 back to the previous screen.
		ViewParams.bundle.putInt("JY_MM", "cjmr".equals(mmbz) ? 12 : 13);

		Configs.updateLastTradeTime();
		goBack();
	}// end function onTitleLeftButtonClick

	private class Listener extends UINetReceiveListener {

		public Listener(Activity dialogParams) {
			super(dialogParams);
		}

		@Override
		protected void onSuccess(NetMsg netMsg, AProtocol p) {
			// Stored for the item-click handler, which looks up the seat, order, price and code
			// arrays by the tapped position.
			yxhqcx = (JYYXHQCXProtocol) p;
			int num = yxhqcx.resp_Count;
			jyData = new String[yxhqcx.resp_Count][dataLen];
			colors = new int[yxhqcx.resp_Count][showDataLen];
			// With zero rows, the adapter is refreshed with the empty arrays.
			if (num == 0) {
				setDatas(jyData, colors);
				hideNetReqDialog();
				SysInfo.showMessage(JY_BJZR_YXDCXActivity.this,
						Res.getString(R.string.err_noresult));
			} else {
				JYViewControl.jy_bjzr_yxd_data(yxhqcx, jyData, colors);
				setDatas(jyData, colors);
				hideNetReqDialog();
			}
		}

		@Override
		protected void onServerError(NetMsg netMsg) {
			// Each failure path hides the progress dialog before the base listener handles the
			// error, so the dialog opened in req does not stay on screen.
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
