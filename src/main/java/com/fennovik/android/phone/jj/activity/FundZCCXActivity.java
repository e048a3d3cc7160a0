/*
 * Shows the trade account's fund holdings in a scrolling list and lets the user act on one
 * selected row. A fund_fecx request is sent once the list is set up and again on every resume. Its
 * listener fills fundData and colors through FundViewControl and passes them to the adapter.
 * Tapping a row stores its index in selectItemPos and highlights it yellow, and tapping it again
 * clears the selection to -1. Three buttons pass the selected fund code, or an empty string, to
 * another screen through ViewParams.bundle, and the fourth adds the code to the user's fund list.
 */
package com.fennovik.android.phone.jj.activity;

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
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JJReq;
import com.fennovik.android.phone.viewadapter.FundSLVAdapter;
import com.fennovik.android.phone.viewcontrol.FundViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.base.userstockcode.UserFundCodesMgr;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jj.JJFECXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

/**
 * 基金资产查询的Activity
 */
public class FundZCCXActivity extends FundQueryActivity implements AbsListView.OnScrollListener {

	private JJFECXProtocol fecx;
	
	/**
	 * Column counts for each row. dataLen sizes fundData, and showDataLen sizes colors and is the
	 * column count handed to the adapter.
	 */
	private int dataLen = 8;
	private int showDataLen = 8;

	/**
	 * Both start with zero rows, so the adapter built in onInitContentView has valid empty data
	 * until the first response arrives.
	 */
	private String[][] fundData = new String[0][dataLen];
	private int colors[][] = new int[0][showDataLen];

	private FundFECXNetListener listener = new FundFECXNetListener(this);

	/**
	 * Row view currently painted yellow. It is null when nothing is selected, and onScroll and the
	 * item click listener use it to repaint the highlight.
	 */
	private View lastSelectView;

	private int selectItemPos;// 当前点击选中的Item

	private int oldSelectItemPos;// 前一个点击选中的Item

	private Button btn_one;
	
	private Button btn_two;
	
	private Button btn_three;
	
	private Button btn_four;
	
	private BtnOnclickListener btn_listener = new BtnOnclickListener();

	/**
	 * modeID identifies this screen to KActivityMgr. The bottom navigation bar is hidden for this
	 * screen.
	 */
	public FundZCCXActivity() {
		super();
		this.modeID = KActivityMgr.FUNDS_CHAXUN_ZC;
		setBottomNavBarVisible(false);
	}



	@Override
	protected int getLayoutId() {
		return R.layout.fund_cd_list;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tv_title.setText("基金资产查询");
		if (btn_title_right != null) {
			btn_title_right.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		btn_three = (Button)findViewById(R.id. btn_three);
		btn_two = (Button)findViewById(R.id. btn_two);
		btn_one = (Button)findViewById(R.id. btn_one);
		btn_four = (Button)findViewById(R.id. btn_four);
		btn_one.setText("认购");
		btn_two.setText("申购");
		btn_three.setText("赎回");
		btn_four.setText("添加自选");
		btn_one.setOnClickListener(btn_listener);
		btn_three.setOnClickListener(btn_listener);
		btn_two.setOnClickListener(btn_listener);
		btn_four.setOnClickListener(btn_listener);
		slv_fund = (ScrollListView) findViewById(R.id.slv_fund_cd);
		if (slv_fund != null) {
			// The adapter keeps the same arrays it is given here. Later responses reach it through
			// setDatas rather than by rebuilding it.
			fundSLVAdapter = new FundSLVAdapter(this,
					FundViewControl.fundzccxDataTitle(), fundData, colors,
					showDataLen,new UserStockOnItemClickListener(), null, this);
			slv_fund.setAdapter(fundSLVAdapter);
			// The request is only sent when the list view exists, because the response has nowhere
			// to go without the adapter.
			req();
		}
	}

	/**
	 * The loading dialog opened here is closed by every callback of FundFECXNetListener, including
	 * each error path.
	 */
	private void req() {
		showNetReqDialog(this);
		JJReq.fund_fecx(TradeUserMgr.getTradeAccount(1),
				"", "0", TradeUserMgr.getTradePwd(1), "", listener,"fund_fe", 1);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		Configs.updateLastTradeTime();
		// 选中行在可见范围内时保持高亮
		if (totalItemCount > visibleItemCount && lastSelectView != null) {
			// The highlight is only checked when the list is longer than the visible area and a
			// row is selected. With firstVisibleItem 5 and visibleItemCount 10, a selected row
			// from 5 to 14 stays yellow, and any other row turns the held view white.
			if (selectItemPos >= firstVisibleItem
					&& selectItemPos < firstVisibleItem + visibleItemCount) {
				lastSelectView.setBackgroundColor(Color.YELLOW);
			} else {
				lastSelectView.setBackgroundColor(Color.WHITE);
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		Configs.updateLastTradeTime();
	}

	private class FundFECXNetListener extends UINetReceiveListener {

		public FundFECXNetListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			// fecx is kept after this callback because the button listener reads resp_jjdm_s from
			// it by the selected row index.
			fecx = (JJFECXProtocol) ptl;
			// An empty result only shows the no-result message. The list keeps whatever data it
			// already had.
			if (fecx.resp_Num == 0) {
				SysInfo.showMessage(activity, Res
						.getString(R.string.err_noresult));
				hideNetReqDialog();
			} else {
				// Fresh arrays sized to resp_Num rows are built on each response, so the arrays
				// never keep a row count from an earlier query.
				fundData = new String[fecx.resp_Num][dataLen];
				colors = new int[fecx.resp_Num][showDataLen];
				FundViewControl.fundZCCXData(fecx, fundData,
						colors);
				setDatas(fundData, colors);
				hideNetReqDialog();
			}
		}

		@Override
		protected void onServerError(NetMsg msg) {
			// Each error callback lets the base listener handle the error first, then closes the
			// dialog opened by req.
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

	private class UserStockOnItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent,android.view.View view,int position,long id) {
			NBSEventTraceEngine.onItemClickEnter(view, position, this);
			Configs.updateLastTradeTime();
			// The adapter's row id is stored, and the buttons later use it as an index into
			// fecx.resp_jjdm_s. It must therefore equal the row's index in the response.
			FundZCCXActivity.this.selectItemPos = (int) id;
			fundSLVAdapter.setSelectedItem(selectItemPos);

			// A new row moves the yellow highlight from the old view to this one. Tapping the same
			// row twice deselects it, and both positions go back to -1.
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
				oldSelectItemPos = -1;
			}
			NBSEventTraceEngine.onItemClickExit(view, position);
		}

	}
	/**
	 * 四个按钮的点击事件
	 */
	public class BtnOnclickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			Configs.updateLastTradeTime();
			int vid = v.getId();
			// ViewParams.bundle is shared, so with no selection an empty string is written under
			// JJ_FECX. This overwrites a code left there by an earlier visit.
			if (vid == R.id.btn_one) {// 认购
				if (selectItemPos >= 0) {
					String fundCode = fecx.resp_jjdm_s[selectItemPos];
					ViewParams.bundle.putString("JJ_FECX", fundCode);
					goTo(KActivityMgr.FUNDS_RENGOU, null, -1, false);
				} else {
					ViewParams.bundle.putString("JJ_FECX", "");
					goTo(KActivityMgr.FUNDS_RENGOU, null, -1, false);
				}
			} else if (vid == R.id.btn_two) {// 申购
				if (selectItemPos >= 0) {
					String fundCode = fecx.resp_jjdm_s[selectItemPos];
					ViewParams.bundle.putString("JJ_FECX", fundCode);
					goTo(KActivityMgr.FUNDS_SENGOU, null, -1, false);
				} else {
					ViewParams.bundle.putString("JJ_FECX", "");
					goTo(KActivityMgr.FUNDS_SENGOU, null, -1, false);
				}
			} else if (vid == R.id.btn_three) {// 赎回
				if (selectItemPos >= 0) {
					String fundCode = fecx.resp_jjdm_s[selectItemPos];
					ViewParams.bundle.putString("JJ_FECX", fundCode);
					goTo(KActivityMgr.FUNDS_SHUHUI, null, -1, false);
				} else {
					ViewParams.bundle.putString("JJ_FECX", "");
					goTo(KActivityMgr.FUNDS_SHUHUI, null, -1, false);
				}
			} else if(vid == R.id.btn_four) {//添加自选
				// Adding to the user's list needs a selected row. A false result from addCode is
				// reported as the fund already being in the list.
				if (selectItemPos >= 0) {
					String fundCode = fecx.resp_jjdm_s[selectItemPos];
					UserFundCodesMgr userCodes = UserFundCodesMgr.getInstance();
					boolean b = userCodes.addCode(fundCode, false);
					if (b) {
						SysInfo.showMessage(FundZCCXActivity.this, "添加基金成功！");
					}else {
						SysInfo.showMessage(FundZCCXActivity.this, "该基金已经是自选基金！");
					}
				}else{
					SysInfo.showMessage(FundZCCXActivity.this, "请选择相应的数据！");
				}
			}
			NBSEventTraceEngine.onClickEventExit();
		}

	}

	@Override
	protected void onResume() {
		// Selection state is cleared before the new request, so an old row index is never applied
		// to the new response. The list is scrolled to the top and emptied until the response
		// refills it.
		oldSelectItemPos = -1;
		selectItemPos = -1;
		lastSelectView = null;
		slv_fund.srcoll(0);
		slv_fund.reSet();
		fundSLVAdapter.setDatas(new String[0][dataLen], colors);
		fundSLVAdapter.notifyDataSetInvalidated();
		req();
		super.onResume();
	}
	

	@Override
	protected void onPause() {
		super.onPause();
	}



}
