/*
 * Menu screen with two entries, 基金定投 and 基金定赎, each opening its query screen. Choosing the first
 * entry first shows a notice dialog when TradeUserMgr.FXBS is "100" and the isNeedNotice resource
 * is 0. When isFundCompanyAccount is 2, that dialog also gets "不接受" and DoTestListener, which
 * calls reqFXCPST. If that request returns any questions, they are stored in FXCPSTInfo.ptl and
 * the assessment screen opens. Taps and scrolling refresh the last trade time in Configs.
 */
package com.fennovik.android.phone.jj.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.KdsAgentMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JJReq;
import com.fennovik.android.phone.utils.FXCPSTInfo;
import com.fennovik.android.phone.viewadapter.FundQueryAdapter;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jj.FXCPSTCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.StringUtils;

import custom.android.utils.SysInfo;

/**
 * 基金定时定额activity
 */

public class FundDSDEActivity extends FundBaseActivity implements AbsListView.OnScrollListener {

	private ListView listView;
	private String[] titles = { "基金定投", "基金定赎" };
	/**
	 * One id per entry in titles, in the same order; both arrays go to FundQueryAdapter.
	 */
	private int[] titlesID = { 2026, 2049 };
	private ListItemOnClick listListener = new ListItemOnClick();
	/**
	 * Read from a resource in onInitContentView, so the initial 0 only holds before the view is
	 * built.
	 */
	protected int isFundCompanyAccount = 0;//为2时提示框提供"不接受"并可进行风险测评
	
	public FundDSDEActivity() {
		modeID = KActivityMgr.FUNDS_DT_DS;
		setBottomNavBarVisible(false);
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tv_title.setText("基金定时定额");
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fund_query;
	}

	private FundQueryAdapter adapter;

	@Override
	protected void onInitContentView() {
		super.onInitContentView();

		listView = (ListView) findViewById(R.id.fund_query_list);
		adapter = new FundQueryAdapter(this, titles, titlesID);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(listListener);
		listView.setOnScrollListener(this);
		isFundCompanyAccount = Res.getInteger(R.dimen.isFundCompanyAccount);
	}

	@Override
	public void goBack() {
		super.goBack();
	}

	public class ListItemOnClick implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> arg0, View view, int position, long id) {
			NBSEventTraceEngine.onItemClickEnter(view, position, this);
			// position indexes titles directly, and the trimmed title is the event label.
			KdsAgentMgr.onEvent(getCurrentAct(), Res.getString(R.string.home_fundTrade_dsde), StringUtils.trim(titles[position]));
			Configs.updateLastTradeTime();
			if (position == 0) {
				// Notice path: FUNDS_DT_CX is stored under "GO" in the shared ViewParams.bundle
				// and the dialog is shown instead of navigating.
				if (TradeUserMgr.FXBS.equals("100") && Res.getInteger(R.dimen.isNeedNotice) == 0) {
					ViewParams.bundle.putInt("GO", KActivityMgr.FUNDS_DT_CX);
					DialogMgr.showDialog(FundDSDEActivity.this, "温馨提示", TradeUserMgr.FXSM + "\n" + Res.getString(R.string.notice), "接受",
							isFundCompanyAccount == 2 ? "不接受" : null, isFundCompanyAccount == 2 ? new DoTestListener() : null, null);
				} else {
					// With no notice needed, the screen opens the query screen directly.
					goTo(KActivityMgr.FUNDS_DT_CX, null, -1, false);
				}
			} else if (position == 1) {
				goTo(KActivityMgr.FUNDS_DS_CX, null, -1, false);
			}
			NBSEventTraceEngine.onItemClickExit(view, position);
		}
	}

	private void reqFXCPST() {
		showNetReqDialog(FundDSDEActivity.this);
		// Requests the question set with "Z", the department code and the index-1 trade account
		// and password, under the tag "jj_fxcsst".
		JJReq.fund_fxcpst("Z", TradeUserMgr.getTradeAccount(1), TradeUserMgr.getDeptCode(), TradeUserMgr.getTradePwd(1), new Listener(this), "jj_fxcsst");
	}

	private class Listener extends UINetReceiveListener {
		public Listener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg netMsg, AProtocol aprotocol) {
			// The dialog is hidden before the count is checked, so both outcomes leave it closed;
			// zero or a negative count shows a message instead of navigating.
			hideNetReqDialog();
			FXCPSTCXProtocol stcx = (FXCPSTCXProtocol) aprotocol;
			if (stcx.resp_num <= 0) {
				SysInfo.showMessage(FundDSDEActivity.this, "没有相应的测评试题！");
			} else {
				// The questions are stored in the static FXCPSTInfo.ptl before goTo.
				FXCPSTInfo.ptl = stcx;
				goTo(KActivityMgr.FUNDS_FXCP_DT, null, -1, false);
			}
		}

		/**
		 * Each error callback hides the progress dialog before the base handling runs.
		 */
		@Override
		protected void onServerError(NetMsg netMsg) {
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

	/**
	 * Runs reqFXCPST whichever button index it receives.
	 */
	protected class DoTestListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialogInterface, int i) {
			reqFXCPST();
		}
	}

	/**
	 * Scrolling counts as user activity and refreshes the last trade time, as do scroll-state
	 * changes.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		Configs.updateLastTradeTime();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		Configs.updateLastTradeTime();
	}
}
