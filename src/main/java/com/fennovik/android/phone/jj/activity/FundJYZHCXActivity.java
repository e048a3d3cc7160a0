/*
 * Shows the fund account query results in a scrollable table. On every resume it resets the row
 * selection, empties and rewinds the table, then sends a fund_jyzhcx request with the user's
 * account credentials. FundZHCXNetListener sizes fundData and colors from the returned row count,
 * fills them through FundViewControl.fundZHCXData and hands them to setDatas. The selection fields
 * selectItemPos, oldSelectItemPos and lastSelectView are shared by the item click listener and
 * onScroll to keep one highlighted row.
 */
package com.fennovik.android.phone.jj.activity;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JJReq;
import com.fennovik.android.phone.viewadapter.FundSLVAdapter;
import com.fennovik.android.phone.viewcontrol.FundViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jj.JJJYZHCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

public class FundJYZHCXActivity extends FundQueryActivity implements
		AbsListView.OnScrollListener {

	/**
	 * dataLen is the number of text columns per row, and showDataLen is the number of colour
	 * entries per row.
	 */
	private int dataLen = 9;
	private int showDataLen = 9;

	/**
	 * Both arrays start with zero rows, so the adapter can be built before any response arrives.
	 */
	private String[][] fundData = new String[0][dataLen];
	private int[][] colors = new int[0][showDataLen];

	private int oldSelectItemPos;
	private int selectItemPos;
	private View lastSelectView;
	private FundZHCXNetListener listener;
	private Button btn_one;
	private Button btn_two;
	private Button btn_three;
	private Button btn_four;
	private LinearLayout btn_layout;
	
	private BtnOnclickListener btn_listener;
	public FundJYZHCXActivity() {
		super();
		this.listener = new FundZHCXNetListener(this);
		this.btn_listener = new BtnOnclickListener();
		modeID = KActivityMgr.FUNDS_CHAXUN_ZHCX;

		// The bottom navigation bar is hidden from construction on.
		setBottomNavBarVisible(false);
	}
	@Override
	protected int getLayoutId() {
		return R.layout.fund_jyzh_list;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tv_title.setText("基金账号查询");
		if (btn_title_right != null) {
			btn_title_right.setVisibility(View.GONE);
		}
	}
	@Override
	protected void onInitContentView() {
		super.onInitContentView();

		// The adapter is created only if the layout contains the list, using the column titles
		// from fundzhcxDataTitle.
		slv_fund = (ScrollListView) FundJYZHCXActivity.this.findViewById(R.id.slv_fund_cd);
		if (slv_fund != null) {
			fundSLVAdapter = new FundSLVAdapter(this, FundViewControl.fundzhcxDataTitle(),
					fundData, colors, showDataLen, null, null, this);
			slv_fund.setAdapter(fundSLVAdapter);
		}
	}

	@Override
	protected void onResume() {
		// The selection is reset to -1 on each resume, because the rows are about to be replaced
		// by a new query.
		this.oldSelectItemPos = -1;
		this.selectItemPos = -1;
		this.lastSelectView = null;

		slv_fund.srcoll(0);
		slv_fund.reSet();
		// The table is emptied before the request, so rows from an earlier visit are not shown
		// while loading.
		this.fundSLVAdapter.setDatas(new String[0][dataLen], colors);
		this.fundSLVAdapter.notifyDataSetInvalidated();
		req();
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	private void req() {
		showNetReqDialog(this);
		JJReq.fund_jyzhcx(TradeUserMgr.getTradeAccount(1),
				TradeUserMgr.getDeptCode(), TradeUserMgr.getTradePwd(1),
				listener, "fund_jyzh");
	}
	public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount,
			final int totalItemCount) {
		Configs.updateLastTradeTime();
		// Highlighting is only adjusted when the list is longer than the visible area and a row is
		// selected. For example, with firstVisibleItem 5 and visibleItemCount 4, a selected
		// position from 5 to 9 is painted yellow, and any other position white.
		if ((totalItemCount > visibleItemCount) && (lastSelectView != null)) {
			if ((selectItemPos >= firstVisibleItem)
					&& (selectItemPos <= (firstVisibleItem + visibleItemCount))) {
				lastSelectView.setBackgroundColor(Color.YELLOW);
			} else {
				lastSelectView.setBackgroundColor(Color.WHITE);
			}
			return;
		}

	}

	public void onScrollStateChanged(final AbsListView view, final int scrollState) {
		Configs.updateLastTradeTime();
	}

	private class FundZHCXNetListener extends UINetReceiveListener {
		public FundZHCXNetListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			JJJYZHCXProtocol zhcx = (JJJYZHCXProtocol) ptl;
			// A count of zero only shows the no-result message, so the table stays empty from
			// onResume.
			if (zhcx.resp_Num == 0) {
				SysInfo.showMessage(this.activity, Res.getString(R.string.err_noresult));
				FundJYZHCXActivity.this.hideNetReqDialog();
			} else {
				// New arrays sized to resp_Num rows replace the fields, and these same arrays are
				// passed to setDatas.
				fundData = new String[zhcx.resp_Num][dataLen];
				colors = new int[zhcx.resp_Num][showDataLen];
				FundViewControl.fundZHCXData(zhcx, fundData, colors);
				FundJYZHCXActivity.this.setDatas(fundData, colors);
				FundJYZHCXActivity.this.hideNetReqDialog();
			}
		}

		@Override
		protected void onServerError(NetMsg msg) {
			// For every error the base handler runs first, then the loading dialog is closed.
			super.onServerError(msg);
			FundJYZHCXActivity.this.hideNetReqDialog();
		}

		@Override
		protected void onParseError(NetMsg msg) {
			super.onParseError(msg);
			FundJYZHCXActivity.this.hideNetReqDialog();
		}

		@Override
		protected void onConnError(NetMsg msg) {
			super.onConnError(msg);
			FundJYZHCXActivity.this.hideNetReqDialog();
		}

		@Override
		protected void onNetError(NetMsg msg) {
			super.onNetError(msg);
			FundJYZHCXActivity.this.hideNetReqDialog();
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			super.onSentTimeout(msg);
			FundJYZHCXActivity.this.hideNetReqDialog();
		}
	}
	public class BtnOnclickListener implements View.OnClickListener {
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			NBSEventTraceEngine.onClickEventExit();
		}
	}

	private class UserStockOnItemClickListener implements AdapterView.OnItemClickListener {
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			NBSEventTraceEngine.onItemClickEnter(view, position, this);
			Configs.updateLastTradeTime();
			// The row's id, not its position, becomes the selected index.
			selectItemPos = (int) id;
			fundSLVAdapter.setSelectedItem(selectItemPos);
			// A tap on a new row moves the yellow highlight there. A second tap on the same row
			// paints it white and sets selectItemPos to -1, while oldSelectItemPos keeps the old
			// index.
			if (selectItemPos != oldSelectItemPos) {
				oldSelectItemPos = selectItemPos;
				if (lastSelectView != null) {
					lastSelectView.setBackgroundColor(Color.WHITE);
				}
				view.setBackgroundColor(Color.YELLOW);
				lastSelectView = view;
			} else {
				view.setBackgroundColor(Color.WHITE);
				selectItemPos = -1;
			}
			NBSEventTraceEngine.onItemClickExit(view, position);
		}
	}

}
