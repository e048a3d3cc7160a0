/*
 * Shows the vote-result query list for the credit-trading account. Each onResume shows a progress
 * dialog, sends JYReq.reqtpjgcx with the credentials at TradeUserMgr index 2, and empties the
 * scrolling list. HQNetListener then either reports no results or builds jyData and colors through
 * JYViewControl and passes them to setDatas, hiding the dialog on every outcome. The vote button
 * switches to JY_RZRQ_TPSRActivity, and confirmLogout asks before logging out of credit trading
 * and returning home.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.viewadapter.RZRQSLVAdapter;
import com.fennovik.android.phone.viewcontrol.JYViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYTPJGCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

import java.util.HashMap;

/**
 * 投票结果查询
 */
public class JY_RZRQ_TPJGCXActivity extends RZRQQueryActivity implements
		AbsListView.OnScrollListener {
	/** 投票功能主按钮 */
	protected Button btn_tp;
	/** 投票结果查询按钮 */
	protected Button btn_tpjgcx;
	/** 显示投票结果查询的标题 */
	private View layout_2;
	private int times = 0;
	private boolean isSelect = false;
	/** 股票代码和改股票在items的位置一一对应 */
	private HashMap<String, Integer> mapPosition = new HashMap<String, Integer>();
	private HQNetListener listener = new HQNetListener(this);
	/** 当前选择listViews某条目的Item */
	private int position;
	/** 上一条被选择的条目 */
	private int oldSelectItemPos;
	/** 此次选择条目的时候 */
	private int selectItemPos;
	/** 选中后的样式View */
	View lastSelectView;
	Thread requThread;

	/**
	 * Sets modeID to the code KActivityMgr uses for this screen.
	 */
	public JY_RZRQ_TPJGCXActivity() {
		modeID = KActivityMgr.JY_RZRQ_TPCXJG;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.rzrq_tpjgcx;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tb_title.setText("投票结果查询");
		setJyMoreItems();
		setTitleView(titleView);
		if (btn_title_right != null) {
			btn_title_right.setText("退出");
		}
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		btn_tpjgcx = (Button) this.findViewById(R.id.btn_tpjgcx);
		btn_tpjgcx.setSelected(true);
		btn_tp = (Button) this.findViewById(R.id.btn_tp);
		btn_tp.setOnClickListener(new BtnOnclickListener());
		// Both widths come from the column-title count, so each row has exactly one cell per
		// title; the adapter and the arrays the listener builds depend on this.
		showDataLen = JYViewControl.get_rzrq_tpcx_titles().length;
		dataLen = JYViewControl.get_rzrq_tpcx_titles().length;
		slv_jy = (ScrollListView) findViewById(R.id.slv_rzrq_tpjgcx);
		jySLVAdapter = new RZRQSLVAdapter(this, JYViewControl
				.get_rzrq_tpcx_titles(), jyData, colors, showDataLen, null);
		slv_jy.setAdapter(jySLVAdapter);
	}

	@Override
	protected void onResume() {
		// The dialog is shown before the request, so it is already up when any listener callback
		// closes it.
		this.showNetReqDialog(JY_RZRQ_TPJGCXActivity.this);
		SysInfo.closePopupWindow();
		req();
		// A position of -1 means no row is selected; with lastSelectView cleared, onScroll changes
		// no background until a row is chosen again.
		oldSelectItemPos = -1;
		selectItemPos = -1;
		lastSelectView = null;
		slv_jy.srcoll(0);
		// 清空分栏中的内容
		int len = jyData.length;
		slv_jy.reSet();
		// A zero-row array of dataLen width empties the list, so rows from an earlier visit are
		// not shown while the new query is pending.
		jySLVAdapter.setDatas(new String[0][dataLen], colors);
		jySLVAdapter.notifyDataSetInvalidated();
		super.onResume();

	}

	/** 发送请求的监听 */
	Runnable requRunnable = new Runnable() {
		public void run() {
			req();
		}
	};

	private void req() {
		// The account, password and department code are read from TradeUserMgr on every call, so a
		// change of login between resumes is picked up.
		JYReq.reqtpjgcx("Z", TradeUserMgr
				.getTradeAccount(2),
				TradeUserMgr.getTradePwd(2),
				TradeUserMgr.getRZRQDeptCode(), TradeUserMgr
						.getTradeAccount(2),
				"", "", "-1", (short) 100, (short) 100,
				listener, "", 0);
	}

	/** 跳转到投票 */
	public class BtnOnclickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			/* 刷新交易退出时间 */
			Configs.updateLastTradeTime();
			int id = v.getId();
			// Only btn_tp uses this listener here, and only that id triggers the switch.
			if (id == R.id.btn_tp) {
				KActivityMgr.switchWindow(currentSubTabView,
						JY_RZRQ_TPSRActivity.class, null,
						-1, true);
			}
			NBSEventTraceEngine.onClickEventExit();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Highlighting changes only when the list is longer than the screen. For example, with
		// firstVisibleItem 5 and visibleItemCount 4, positions 5 to 9 keep the clicked colour and
		// any other position turns white.
		if (totalItemCount > visibleItemCount) {
			if (lastSelectView != null) {
				if ((selectItemPos >= firstVisibleItem)
						&& (selectItemPos <= (visibleItemCount + firstVisibleItem))) {
					lastSelectView.setBackgroundColor(Res.getColor(
							R.color.item_clicked_color));
				} else {
					lastSelectView.setBackgroundColor(Color.WHITE);
				}
			}
		}
	}

	@Override
	protected void checkLoginStatus() {

	}

	private class HQNetListener extends UINetReceiveListener {
		public HQNetListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			JYTPJGCXProtocol ptl2 = (JYTPJGCXProtocol) ptl;
			// No row is drawn on zero results; the list stays as onResume emptied it.
			if (ptl2.wNum == 0) {// 查询条数为0
				SysInfo.showMessage(activity, Res
						.getString(R.string.err_noresult));
				hideNetReqDialog();
			} else {
				// New arrays of wNum rows by showDataLen columns replace the old ones and are
				// filled in place by JYViewControl.
				jyData = new String[ptl2.wNum][showDataLen];
				colors = new int[ptl2.wNum][showDataLen];
				JYViewControl.jy_rzrqtpcx_data(ptl2,jyData,colors);
				setDatas(jyData, colors);
				hideNetReqDialog();
			}
		}

		/**
		 * Each error callback closes the progress dialog first and then lets the base listener
		 * handle the error.
		 */
		protected void onServerError(NetMsg msg) {
			hideNetReqDialog();
			super.onServerError(msg);
		}

		protected void onParseError(NetMsg msg) {
			hideNetReqDialog();
			super.onParseError(msg);
		}

		protected void onConnError(NetMsg msg) {
			hideNetReqDialog();
			super.onConnError(msg);
		}

		protected void onNetError(NetMsg msg) {
			hideNetReqDialog();
			super.onNetError(msg);
		}

		protected void onSentTimeout(NetMsg msg) {
			hideNetReqDialog();
			super.onSentTimeout(msg);
		}
	}
	
	@Override
	protected void onPause() {
		SysInfo.closePopupWindow();
		super.onPause();
	}

	/** 确认退出信用交易,确定后退出并回到首页 */
	protected void confirmLogout() {
		/* 刷新交易退出时间 */
		Configs.updateLastTradeTime();

		// Only the confirm button has a handler: it logs out of credit trading and then opens the
		// home navigation. Cancel passes null and just closes the dialog.
		DialogMgr.showDialog(this,
				"交易提示",
				"确定要退出信用交易吗？",
				"确定",
				"取消",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						TradeUserMgr.rzrq_logout();//退出信用交易
						KActivityMgr.instance().goTo(currentSubTabView,
								KActivityMgr.HOME_NAVIGATION, null,
								-1, true);
					}
				}, null);
	
	}
}
