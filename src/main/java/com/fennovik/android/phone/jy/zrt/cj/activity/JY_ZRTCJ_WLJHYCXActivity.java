/*
 * Shows the "unterminated contracts" trade list and lets the user open one contract. onResume
 * shows a progress dialog, clears the table and sends a contract query through JYReq. The
 * HQNetListener callbacks fill jyData and colors from the response, or hide the dialog on any
 * failure. Tapping a row copies that contract's fields into the shared ViewParams.bundle and moves
 * to the next screen, which reads them from the bundle. onScroll keeps the selected row's
 * highlight matched to whether that row is on screen.
 */
package com.fennovik.android.phone.jy.zrt.cj.activity;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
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
import com.fennovik.common.protocol.jy.JYZRTCJWLJHYCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.log.Logger;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

import java.util.HashMap;

/**
 * The activity is registered as the list's scroll listener through the adapter constructor, so
 * onScroll below runs for this list.
 */
public class JY_ZRTCJ_WLJHYCXActivity extends JYQueryActivity implements
		AbsListView.OnScrollListener {
	/**
	 * Holds the last successful response; the row click handler reads its per-row arrays by list
	 * position.
	 */
	protected JYZRTCJWLJHYCXProtocol wljhycx;
	private int times = 0;
	private boolean isSelect = false;
	private HashMap<String, Integer> mapPosition = new HashMap<String, Integer>();
	private int mm;
	private int position;
	private String titles;
	private Button btn_mc;
	private Button btn_mr;
	Thread requThread;
	Runnable requRunnable = new Runnable() {
		@Override
		public void run() {
			req();
		}
	};

	/**
	 * Each row has 16 columns; the tables start with zero rows until a response arrives.
	 */
	public JY_ZRTCJ_WLJHYCXActivity() {
		modeID = KActivityMgr.JY_ZRTCJ_WLJCX;
		dataLen = 16;
		showDataLen = 16;
		jyData = new String[0][dataLen];
		colors = new int[0][showDataLen];
	}

	@Override
	protected int getLayoutId() {
		return com.fennovik.android.phone.R.layout.jycjcxlist;

	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		// A bundle value of 1277 picks the first title; any other value, including a missing key
		// read as 0, gives the second.
		mm = ViewParams.bundle.getInt("JY_MM");
		if (mm == 1277) {
			titles = "未终止合约";
		} else {
			titles = "合约查询";
		}
		tb_title.setText(titles);
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		slv_jy = (ScrollListView) findViewById(com.fennovik.android.phone.R.id.slv_jycjcx);
		// The adapter gets the column titles, the current (empty) rows and colors, and the row
		// click listener defined below.
		jySLVAdapter = new JYSLVAdapter(this,
				JYViewControl.get_jy_zrt_wljhycx_titles(), jyData, colors,
				showDataLen, new UserStockOnItemClickListener(), null, this);
		slv_jy.setAdapter(jySLVAdapter);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	protected void onResume() {
		// modeID is switched here, before req() sends the query.
		showNetReqDialog(this);
		SysInfo.closePopupWindow();
		modeID = KActivityMgr.TRADE_CCCX;
		req();

		oldSelectItemPos = -1;// 选择的item在前一屏的位置
		selectItemPos = -1;// 选择的item在当前屏的位置
		lastSelectView = null;// 真选择的那个canvas
		// The scroll position and the selection markers are reset, and the adapter gets a fresh
		// zero-row table, so the list is empty until onSuccess supplies rows.
		slv_jy.srcoll(0);

		int len = jyData.length;
		slv_jy.reSet();
		jySLVAdapter.setDatas(new String[0][dataLen], colors);
		jySLVAdapter.notifyDataSetInvalidated();
		super.onResume();
	}

	/**
	 * Queries with trade account slot 1, its password and the department code, and blank or zero
	 * filters; replies arrive at listener under the "wljhycx" tag.
	 */
	private void req() {
		showNetReqDialog(this);
		JYReq.reqCJWLJHYCX(TradeUserMgr.getTradeAccount(1),
				TradeUserMgr.getTradePwd(1), TradeUserMgr.getDeptCode(), "",
				"", (short) 0, "", listener, "wljhycx", 0);
	}

	private HQNetListener listener = new HQNetListener(this);

	private class HQNetListener extends UINetReceiveListener {
		public HQNetListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			wljhycx = (JYZRTCJWLJHYCXProtocol) ptl;

			// An empty result shows the no-result message and leaves the cleared table as it is.
			if (wljhycx.resp_wNum == 0) {
				SysInfo.showMessage(activity,
						Res.getString(R.string.err_noresult));
				hideNetReqDialog();
			} else {
				Logger.getLogger().i("wljhycx", wljhycx.resp_wNum + "");
				// Both tables are sized to the returned record count, e.g. 3 records give 3×16
				// arrays, and are then filled column by column from the response.
				jyData = new String[wljhycx.resp_wNum][showDataLen];
				colors = new int[wljhycx.resp_wNum][showDataLen];

				JYViewControl.jy_zrt_wljhycx_data(wljhycx, jyData, colors);
				setDatas(jyData, colors);
				hideNetReqDialog();
			}
		}

		@Override
		protected void onServerError(NetMsg msg) {
			// Each failure callback closes the progress dialog first, then passes the message to
			// the base handler.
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

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// lastSelectView选中的那个view
		if ((totalItemCount > visibleItemCount) && (lastSelectView != null)) {

			// The upper bound is exclusive, as first + visible is one past the last row on
			// screen.
			if ((selectItemPos >= firstVisibleItem)
					&& (selectItemPos < (visibleItemCount + firstVisibleItem))) {
				// Example: with firstVisibleItem 10 and visibleItemCount 5, positions 10 to 14 get
				// the clicked color and position 15 is painted white.
				lastSelectView.setBackgroundColor(Res
						.getColor(R.color.item_clicked_color));
			} else {
				lastSelectView.setBackgroundColor(Color.WHITE);
			}
		}
	}

	// item选中时用
	private int oldSelectItemPos = -1;
	/**
	 * -1 means no row is selected.
	 */
	private int selectItemPos = -1;
	View lastSelectView;

	protected class UserStockOnItemClickListener implements
			AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> arg0, View v, int position,
				long arg3) {
			NBSEventTraceEngine.onItemClickEnter(v, position, this);
			// The row position indexes straight into the response arrays, so it assumes the rows
			// are in response order.
			ViewParams.bundle.putString("JY_ZRTCJ_CODE",
					wljhycx.resp_sZQDM[position]);
			ViewParams.bundle.putString("JY_ZRTCJ_HYBH",
					wljhycx.resp_sHYBH[position]);
			ViewParams.bundle.putString("JY_ZRTCJ_JYDATE",
					wljhycx.resp_sKCRQ[position]);
			ViewParams.bundle.putString("JY_ZRTCJ_HYNUM",
					wljhycx.resp_sRQSL[position]);
			// 开仓日期作了终止合约的默认日期
			ViewParams.bundle
					.putString("JY_ZRTCJ_KCRQ", wljhycx.resp_sKCRQ[position]);
			// Navigates to the next screen, which reads the contract fields just stored.
			goTo(KActivityMgr.JY_ZRTCJ_TQSH, null, -1, true);
			NBSEventTraceEngine.onItemClickExit(v, position);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		reSet();
		SysInfo.closePopupWindow();
		// Stores a fixed GO value in the shared bundle as the screen leaves.
		ViewParams.bundle.putInt("GO", 0x04f6);
		hideNetReqDialog();
	}

	@Override
	protected void onTitleRightButtonClick(View v) {
		// 未终止合约列表查询
		Configs.updateLastTradeTime();
		// The flag value is set in the shared bundle before moving to the contract query screen
		// with it.
		ViewParams.bundle.putString("JY_ZRTCJ_HYBZ", "未终止合约");
		goTo(KActivityMgr.JY_ZRTCJ_HYCX, ViewParams.bundle, -1, true);
	}
}
