/*
 * Shows the R.string.dqlcName query as a scrollable table with one "赎回" button that passes the
 * chosen row's fund code to the redemption screen. Each onResume clears the selection and empties
 * the table, and req sends the query. The listener's onSuccess keeps the response in jjdqlccx,
 * fills fundData and colors through FundViewControl and hands them to the adapter, or shows a
 * no-result message. Row taps switch selectItemPos between a row index and -1, and the button
 * reads that index into jjdqlccx, so redemption needs both a response and a selected row. Every
 * error callback only adds hiding the progress dialog to the base handling.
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
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jj.JJDQLCMXCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

public class FundDQLCMXCXActivity extends FundQueryActivity implements AbsListView.OnScrollListener {
	private Button btn_one, btn_two, btn_three, btn_four;
	private JJDQLCMXCXProtocol jjdqlccx;
	/**
	 * Column counts: onSuccess sizes each data row by dataLen and each color row by showDataLen,
	 * and the adapter is built with showDataLen columns.
	 */
	private int dataLen = 17;
	private int showDataLen = 17;
	/**
	 * Zero-row arrays, so the adapter built in onInitContentView has valid empty data before any
	 * response.
	 */
	private String[][] fundData = new String[0][dataLen];
	private int[][] colors = new int[0][showDataLen];
	private FundDQLCMXCXNetListener listener = new FundDQLCMXCXNetListener(this);
	
	private int oldSelectItemPos;//记录原先选中的行
	/**
	 * -1 means no row is selected; onResume sets -1 before any tap can happen, so the field's
	 * default 0 never reaches the button.
	 */
	private int selectItemPos;//选中行
	private String fundCompanyCode = "";
	private String code = "";
	private BtnOnclickListener btn_listener = new BtnOnclickListener();
	private View lastSelectView;

	public FundDQLCMXCXActivity() {
		modeID = KActivityMgr.FUNDS_CHAXUN_DQLCMXCX;
		setBottomNavBarVisible(false);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fund_cd_list;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tv_title.setText(Res.getString(R.string.dqlcName));
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();

		btn_three = (Button) findViewById(R.id.btn_three);
		btn_two = (Button) findViewById(R.id.btn_two);
		btn_one = (Button) findViewById(R.id.btn_one);
		btn_four = (Button) findViewById(R.id.btn_four);
		btn_one.setText("赎回");
		btn_one.setOnClickListener(btn_listener);
		
		if (btn_two != null) btn_two.setVisibility(View.GONE);
		if (btn_three != null) btn_three.setVisibility(View.GONE);
		if (btn_four != null) btn_four.setVisibility(View.GONE);

		slv_fund = (ScrollListView) findViewById(R.id.slv_fund_cd);

		if (slv_fund != null) {
			fundSLVAdapter = new FundSLVAdapter(this, FundViewControl.getFundDqlccxTitle(), fundData, colors, showDataLen, new UserStockOnItemClickListener(), null, this);
			slv_fund.setAdapter(fundSLVAdapter);
		}
	}

	protected void req() {
		showNetReqDialog(this);

		// Queries with the trade account and password at index 1 and the department code, three
		// blank fields and the tag "fund_rg"; the result arrives in listener.
		JJReq.fund_dqlcmxcx(TradeUserMgr.getTradeAccount(1), TradeUserMgr.getTradePwd(1), TradeUserMgr.getDeptCode(), "", "", "", listener, "fund_rg", 0);
	}

	public class BtnOnclickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			Configs.updateLastTradeTime();
			int id = v.getId();

			switch (id) {
			case R.id.btn_one: {// 赎回
				// Only a row tap makes this non-negative, and the index goes straight into
				// jjdqlccx.resp_jjdm_s, which is stored in the shared ViewParams.bundle under
				// "JJ_DQTZDM" before goTo.
				if (selectItemPos >= 0) {
					ViewParams.bundle.putString("JJ_DQTZDM", jjdqlccx.resp_jjdm_s[selectItemPos]);
					goTo(KActivityMgr.FUNDS_SHUHUI, null, selectItemPos, false);
				} else {
					// Picks the message by state: no response yet, rows present but none chosen,
					// or an empty result.
					if (jjdqlccx == null)
						SysInfo.showMessage(FundDQLCMXCXActivity.this, Res.getString(R.string.err_dqlcnoselct));
					else {
						if (jjdqlccx.resp_num > 0) {
							SysInfo.showMessage(FundDQLCMXCXActivity.this, Res.getString(R.string.err_noselect));
						} else {
							SysInfo.showMessage(FundDQLCMXCXActivity.this, Res.getString(R.string.err_noresult));
						}
					}
				}
			}
				break;
			}

			NBSEventTraceEngine.onClickEventExit();
		}
	}

	private class UserStockOnItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			NBSEventTraceEngine.onItemClickEnter(view, position, this);
			Configs.updateLastTradeTime();

			// The adapter's row id, not position, is used as the row index.
			selectItemPos = (int) id;
			//将选中的修改
			fundSLVAdapter.setSelectedItem(selectItemPos);
			// A second tap on the selected row clears the selection. Example: tap row 2 and
			// selectItemPos becomes 2 and the row turns yellow; tap row 2 again and it equals
			// oldSelectItemPos, so the row goes white and both indexes become -1.
			if (selectItemPos != oldSelectItemPos) {//表示选中的不是相同的
				//修改背景
				oldSelectItemPos = selectItemPos;
				// lastSelectView is kept so the previous highlight can be reset when another row
				// is chosen.
				if (lastSelectView != null) {
					lastSelectView.setBackgroundColor(Color.WHITE);
				}
				
				view.setBackgroundColor(Color.YELLOW);
				lastSelectView = view;
			} else {//表示取消选中
				view.setBackgroundColor(Color.WHITE);
				selectItemPos = -1;
				oldSelectItemPos = -1;
				fundSLVAdapter.setSelectedItem(selectItemPos);
			}

			NBSEventTraceEngine.onItemClickExit(view, position);
		}
	}

	private class FundDQLCMXCXNetListener extends UINetReceiveListener {
		public FundDQLCMXCXNetListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg netMsg, AProtocol aprotocol) {
			jjdqlccx = (JJDQLCMXCXProtocol) aprotocol;
			// With zero rows the adapter is invalidated and both indexes are reset, so the button
			// reports no result.
			if (jjdqlccx.resp_num == 0) {
				SysInfo.showMessage(activity, Res.getString(R.string.err_noresult));
				hideNetReqDialog();
				fundSLVAdapter.notifyDataSetInvalidated();
				oldSelectItemPos = selectItemPos = -1;
			} else {
				// The arrays are rebuilt at the response's size, e.g. 5 rows gives 5×17 for both
				// data and colors.
				fundData = new String[jjdqlccx.resp_num][dataLen];
				colors = new int[jjdqlccx.resp_num][showDataLen];
				FundViewControl.funddqlccxData(jjdqlccx, fundData, colors);

				// New rows make the old selection meaningless, so the highlight and both indexes
				// are cleared before setDatas.
				if (lastSelectView != null) {
					lastSelectView.setBackgroundColor(Color.WHITE);
				}
				oldSelectItemPos = -1;
				selectItemPos = -1;
				lastSelectView = null;
				setDatas(fundData, colors);
				hideNetReqDialog();
			}
		}

		/**
		 * Each error callback keeps the base handling and then hides the progress dialog shown by
		 * req.
		 */
		@Override
		protected void onServerError(NetMsg netMsg) {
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

	@Override
	protected void onResume() {
		// Sends the query, then resets the selection, scroll position and table to zero rows;
		// onSuccess refills it.
		req();
		oldSelectItemPos = -1;
		selectItemPos = -1;
		lastSelectView = null;
		slv_fund.srcoll(0);
		slv_fund.reSet();
		fundSLVAdapter.setDatas(new String[0][dataLen], colors);
		fundSLVAdapter.notifyDataSetChanged();
		super.onResume();
	}

	/**
	 * The scroll callbacks are required by OnScrollListener and do nothing here.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}
}
