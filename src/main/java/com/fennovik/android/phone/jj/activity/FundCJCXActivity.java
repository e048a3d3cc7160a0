/*
 * Shows the fund trade query results of trade account 1 as a read-only list. The three action
 * buttons are hidden, and the query is sent once, from onInitContentView. FundCJCXNetListener
 * sizes the row and colour arrays from the reply's count, fills them through FundViewControl and
 * hands them to setDatas. An empty reply only shows a no-result message, and every failure hides
 * the network dialog after the base class has handled it.
 */
package com.fennovik.android.phone.jj.activity;

import android.app.Activity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;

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
import com.fennovik.common.protocol.jj.JJCJCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

/**
 * 开放式基金交易 --> 成交查询
 */
public class FundCJCXActivity extends FundQueryActivity implements AbsListView.OnScrollListener {
	/**
	 * Buttons of the shared layout; all three are hidden on this screen.
	 */
	private Button btn_one, btn_two, btn_three;
	/**
	 * 17 columns per row; the adapter starts on zero-row arrays until a reply arrives.
	 */
	private int dataLen = 17;
	private int showDataLen = 17;
	private String[][] fundData = new String[0][dataLen];
	private int[][] colors = new int[0][showDataLen];
	/**
	 * 开放式基金成交查询 - 协议
	 */
	private JJCJCXProtocol cjcx;
	/**
	 * 基金成交查询 - 网络数据监听
	 */
	private FundCJCXNetListener listener = new FundCJCXNetListener(this);

	public FundCJCXActivity() {
		super();
		setBottomNavBarVisible(false);
		modeID = KActivityMgr.FUNDS_CHAXUN_CJ;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fund_cd_list;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tv_title.setText("基金成交查询");
		if (btn_title_right != null)
			btn_title_right.setVisibility(View.GONE);
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();

		btn_three = (Button) findViewById(R.id.btn_three);
		btn_two = (Button) findViewById(R.id.btn_two);
		btn_one = (Button) findViewById(R.id.btn_one);
		btn_one.setVisibility(View.GONE);
		btn_two.setVisibility(View.GONE);
		btn_three.setVisibility(View.GONE);
		// The query is sent each time the content view is built, not on resume.
		req();
		slv_fund = (ScrollListView) findViewById(R.id.slv_fund_cd);
		if (slv_fund != null) {
			fundSLVAdapter = new FundSLVAdapter(this, FundViewControl
					.fundcjcxDataTitle(), fundData, colors, showDataLen, null);
			slv_fund.setAdapter(fundSLVAdapter);
		}
	}

	/**
	 * Scrolling counts as trade activity and refreshes the last trade time; nothing else is done.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		Configs.updateLastTradeTime();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		Configs.updateLastTradeTime();
	}

	private class FundCJCXNetListener extends UINetReceiveListener {
		public FundCJCXNetListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg netMsg, AProtocol protocol) {
			cjcx = (JJCJCXProtocol) protocol;
			// With zero records the earlier rows stay and only a message is shown; otherwise the
			// arrays are sized to resp_Num, e.g. 4 records give a 4 by 17 table.
			if (cjcx.resp_Num == 0) {
				SysInfo.showMessage(activity, Res.getString(R.string.err_noresult));
				hideNetReqDialog();
			} else {
				fundData = new String[cjcx.resp_Num][dataLen];
				colors = new int[cjcx.resp_Num][showDataLen];
				FundViewControl.fundCJCXData(cjcx, fundData, colors);
				setDatas(fundData, colors);
				hideNetReqDialog();
			}
		}

		@Override
		protected void onServerError(NetMsg netMsg) {
			// Each failure lets the base class handle the error first, then hides the network
			// dialog.
			super.onServerError(netMsg);
			hideNetReqDialog();
		}
		@Override
		protected void onParseError(NetMsg netMsg) {
			super.onParseError(netMsg);
			hideNetReqDialog();
		}
		@Override
		protected void onConnError(NetMsg netMsg) {
			super.onConnError(netMsg);
			hideNetReqDialog();
		}
		@Override
		protected void onNetError(NetMsg netMsg) {
			super.onNetError(netMsg);
			hideNetReqDialog();
		}
		@Override
		protected void onSentTimeout(NetMsg netMsg) {
			super.onSentTimeout(netMsg);
			hideNetReqDialog();
		}
	}

	/**
	 * Sends the trade query for account 1 with the network dialog shown; the reply goes to
	 * listener, which hides the dialog.
	 */
	private void req() {
		showNetReqDialog(this);
		JJReq.fund_cjcx(TradeUserMgr.getTradeAccount(1), "", "",
				TradeUserMgr.getTradePwd(1), listener, "fund_rg");
	}
}
