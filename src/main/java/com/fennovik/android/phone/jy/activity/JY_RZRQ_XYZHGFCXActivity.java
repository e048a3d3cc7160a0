/*
 * Shows the stock holdings of the margin-trading account in a scrolling list and hands a chosen
 * row on to the trade screens. Each onResume empties the list, shows a progress dialog and starts
 * a thread that sends the holdings query. HQNetListener then builds the row and color arrays from
 * the JYCCCXProtocol reply and stores that reply in jycccx. A row tap sets selectItemPos, and the
 * three buttons use that index to read the stock code and name from jycccx. Those values go into
 * the shared ViewParams.bundle before goTo opens the trade screen.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.android.phone.viewcontrol.RZRQViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYCCCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.log.Logger;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

import java.util.HashMap;

public class JY_RZRQ_XYZHGFCXActivity extends JYQueryActivity implements
		AbsListView.OnScrollListener {

	private Button btn_mr;
	private Button btn_mc;
	private Button btn_mqhk;

	private JYCCCXProtocol jycccx;

	/**
	 * Receives the result of every query sent by req(), so all success and error handling for this
	 * screen goes through this one object.
	 */
	private HQNetListener listener = new HQNetListener(this);

	Thread requThread;
	/**
	 * Wrapped in a Runnable so that onResume can send the request on a fresh thread each time
	 * instead of on the calling thread.
	 */
	Runnable requRunnable = new Runnable() {
		@Override
		public void run() {
			req();
		}
	};
	private View layout_2;

	private int position;
	private int times = 0;
	private boolean isSelect = false;
	private HashMap<String, Integer> mapPosition = new HashMap<String, Integer>();

	/**
	 * Each row holds 15 columns for both the stored and the shown data. The arrays start with zero
	 * rows, so the adapter has a valid empty data set before any reply arrives.
	 */
	public JY_RZRQ_XYZHGFCXActivity() {
		super();
		modeID = KActivityMgr.JY_RZRQ_ZHCX_CCCX;
		dataLen = 15;
		showDataLen = 15;
		jyData = null;
		jyData = new String[0][dataLen];
		colors = new int[0][showDataLen];
	}

	@Override
	protected int getLayoutId() {
		return R.layout.rzrq_cccx;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		btn_title_left.setText(R.string.btn_fh);
		tb_title.setText("信用账户股份查询");
		if (btn_title_right != null) {
			btn_title_right.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		slv_jy = (ScrollListView) findViewById(R.id.slv_jycccx);

		LayoutInflater myinflater = getLayoutInflater();
		layout_2 = myinflater.inflate(
				R.layout.jy_slv_item_ll,
				(ViewGroup) getWindow().getDecorView(), false);
		jySLVAdapter = new JYSLVAdapter(this,
				RZRQViewControl.rzrq_cccx_titles(), jyData, colors,
				showDataLen, new UserStockOnItemClickListener(), null, this);

		slv_jy.setAdapter(jySLVAdapter);

		btn_mr = (Button) findViewById(R.id.btn_jy_cccx_mr);
		btn_mc = (Button) findViewById(R.id.btn_jy_cccx_mc);
		btn_mqhk = (Button) findViewById(R.id.btn_jy_cccx_mqhk);
		

		btn_mr.setOnClickListener(new BtnOnclickListener());
		btn_mc.setOnClickListener(new BtnOnclickListener());
		btn_mqhk.setOnClickListener(new BtnOnclickListener());

	}

	/**
	 * Runs again on every return to this screen. It re-sends the query and clears the old
	 * selection, so a button tapped before the new reply arrives sees selectItemPos -1 and opens
	 * the trade screen without passing a stock.
	 */
	@Override
	protected void onResume() {

		showNetReqDialog(JY_RZRQ_XYZHGFCXActivity.this);
		SysInfo.closePopupWindow();

		modeID = KActivityMgr.JY_RZRQ_ZHCX_CCCX;
		requThread = new Thread(requRunnable);
		requThread.start();

		oldSelectItemPos = -1;
		selectItemPos = -1;

		lastSelectView = null;
		slv_jy.srcoll(0);

		int datacont = jyData.length;
		slv_jy.reSet();
		// Gives the adapter a zero-row array, so rows from the previous visit are not shown while
		// the new request is in flight.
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
	protected void checkLoginStatus() {
	}

	/**
	 * Sends the holdings query using trade account slot 2, its password, the RZRQ department code
	 * and the customer number. The reply comes back to listener.
	 */
	private void req() {
		JYReq.reqCCCX("Z", TradeUserMgr
				.getTradeAccount(2), TradeUserMgr
				.getTradePwd(2), TradeUserMgr
				.getRZRQDeptCode(), TradeUserMgr.getRZRQCusomerNo(), "",
				listener, "jy_rzrq_cccx");
	}


	private class HQNetListener extends UINetReceiveListener {
		public HQNetListener(Activity activity) {
			super(activity);
		}

		/**
		 * A count of zero shows the no-result message and leaves the cleared list empty. Otherwise
		 * the arrays are sized count by showDataLen: a count of 3 gives two 3×15 arrays, which
		 * RZRQViewControl fills before setDatas hands them to the list.
		 */
		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			jycccx = (JYCCCXProtocol) ptl;

			JYCCCXProtocol tmpPro = (JYCCCXProtocol) ptl;
			int i = tmpPro.resp_WGFcount;
			System.out.println("i=" + i);

			if (jycccx.resp_WGFcount == 0) {
				SysInfo.showMessage(activity, Res
						.getString(R.string.err_noresult));
				hideNetReqDialog();

			} else {
				Logger.getLogger().i("jycccxactivity",
						jycccx.resp_WGFcount + "");
				jyData = new String[jycccx.resp_WGFcount][showDataLen];
				colors = new int[jycccx.resp_WGFcount][showDataLen];
				RZRQViewControl
						.rzrq_cccx_data(jycccx, jyData, colors);
				setDatas(jyData, colors);

				hideNetReqDialog();

			}
		}



		/**
		 * Each error callback below first hides the dialog opened in onResume, so a failed request
		 * does not leave it on screen, and then lets the base class handle the error.
		 */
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

	/**
	 * -1 means no row is selected. oldSelectItemPos keeps the last highlighted row so that a
	 * repeat tap on the same row can be told apart from a new one.
	 */
	private int oldSelectItemPos = -1;
	private int selectItemPos = -1;
	private class UserStockOnItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int itemPosition,
				long id) {
			NBSEventTraceEngine.onItemClickEnter(view, itemPosition, this);

			Configs.updateRZRQLastTradeTime();

			// The row id becomes the index into the jycccx arrays, so it has to match the order in
			// which RZRQViewControl filled the rows.
			position = (int) id;

			selectItemPos = (int) id;
			jySLVAdapter.setSelectedItem(selectItemPos);

			if (selectItemPos != oldSelectItemPos) {// 选中不同的记录时
				oldSelectItemPos = selectItemPos;

				// Only one row stays highlighted: the view highlighted before is painted white,
				// and then the tapped view is highlighted and remembered.
				if (lastSelectView != null) {
					lastSelectView.setBackgroundColor(Color.WHITE);
				}
				view.setBackgroundColor(Res.getColor(R.color.item_clicked_color));
				lastSelectView = view;
			} else {// 再次点击已选中的记录时，不处理
				String stockCode = jycccx.resp_sZQDM_s[selectItemPos];
				String stockName = jycccx.resp_sZQMC_s[selectItemPos];
			}
			NBSEventTraceEngine.onItemClickExit(view, itemPosition);
		}
	}

	/**
	 * Holds the row view of the current selection so that onScroll and later taps can recolor it.
	 */
	View lastSelectView = null;

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

		// 滑动时也更新lastTradeTime
		Configs.updateRZRQLastTradeTime();

		// This only runs when the list is longer than the screen. The remembered row view is
		// highlighted only while selectItemPos lies in the visible range, below
		// firstVisibleItem + visibleItemCount.
		if (totalItemCount > visibleItemCount && lastSelectView != null) {
			if (selectItemPos >= firstVisibleItem
					&& selectItemPos < (firstVisibleItem + visibleItemCount)) {
				lastSelectView.setBackgroundColor(Res
						.getColor(R.color.item_clicked_color));
			} else {
				lastSelectView.setBackgroundColor(Color.WHITE);
			}
		}
	}

	public class BtnOnclickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			Configs.updateRZRQLastTradeTime();
			switch (v.getId()) {
			case R.id.btn_jy_cccx_mr: // 买入

				// With a selected row, its code and name go into the bundle under HQ_STOCKCODE and
				// HQ_STOCKNAME. Without one, only JY_MM is set. Each button gives JY_MM its own
				// value: 16 here, 17 for btn_jy_cccx_mc and 21 for btn_jy_cccx_mqhk.
				if (selectItemPos >= 0) {
					String stockCode = jycccx.resp_sZQDM_s[selectItemPos];
					String stockName = jycccx.resp_sZQMC_s[selectItemPos];
					ViewParams.bundle.putString("HQ_STOCKCODE", stockCode);
					ViewParams.bundle.putString("HQ_STOCKNAME", stockName);
					ViewParams.bundle.putInt("JY_MM",
							16);
					goTo(KActivityMgr.JY_RZRQ_TRADE_BUY_SALE, null, -1,
							false);
				} else {
					ViewParams.bundle.putInt("JY_MM",
							16);
					goTo(KActivityMgr.JY_RZRQ_TRADE_BUY_SALE, null, -1,
							false);
				}

				break;
			case R.id.btn_jy_cccx_mc: // 卖出

				if (selectItemPos >= 0) {
					String stockCode = jycccx.resp_sZQDM_s[selectItemPos];
					String stockName = jycccx.resp_sZQMC_s[selectItemPos];
					ViewParams.bundle.putString("HQ_STOCKCODE", stockCode);
					ViewParams.bundle.putString("HQ_STOCKNAME", stockName);
					ViewParams.bundle.putInt(
							"JY_MM", 17);
					goTo(KActivityMgr.JY_RZRQ_TRADE_BUY_SALE, null, -1,
							false);
				} else {
					ViewParams.bundle.putInt(
							"JY_MM", 17);
					goTo(KActivityMgr.JY_RZRQ_TRADE_BUY_SALE, null, -1,
							false);
				}

				break;
			case R.id.btn_jy_cccx_mqhk: // 卖券还款

				if (selectItemPos >= 0) {
					String stockCode = jycccx.resp_sZQDM_s[selectItemPos];
					String stockName = jycccx.resp_sZQMC_s[selectItemPos];
					ViewParams.bundle.putString("HQ_STOCKCODE", stockCode);
					ViewParams.bundle.putString("HQ_STOCKNAME", stockName);
					ViewParams.bundle.putInt(
							"JY_MM",
							21);
					// 标记从本界面跳转过去
					ViewParams.bundle.putInt("GO",
							KActivityMgr.JY_RZRQ_ZHCX_CCCX);
					goTo(KActivityMgr.JY_RZRQ_HQHK_TRADE_BUY_SALE, null, -1,
							false);
				} else {
					ViewParams.bundle.putInt(
							"JY_MM",
							21);
					// This button opens JY_RZRQ_HQHK_TRADE_BUY_SALE, while the other two buttons
					// open JY_RZRQ_TRADE_BUY_SALE.
					goTo(KActivityMgr.JY_RZRQ_HQHK_TRADE_BUY_SALE, null, -1,
							false);
				}

				break;
			default:
				break;
			}
			NBSEventTraceEngine.onClickEventExit();

		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Nothing to do
	}

	/**
	 * The logout action runs only after the user confirms in the dialog. Confirming ends the
	 * margin-trading login first and then goes to the home navigation screen. Cancel has no
	 * listener, so it only closes the dialog.
	 */
	@Override
	protected void confirmLogout() {
		Configs.updateLastTradeTime();

		DialogMgr.showDialog(JY_RZRQ_XYZHGFCXActivity.this,
				"交易提示",
				"确定要退出信用交易吗？",
				"确定",
				"取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						TradeUserMgr.rzrq_logout();
						KActivityMgr.instance().goTo(currentSubTabView,
								KActivityMgr.HOME_NAVIGATION, null,
								-1, true);
					}
				}, null);
	}
}
