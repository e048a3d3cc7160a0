/*
 * Loads the trade user's fund share holdings and shows them in a scrolling table, one row per
 * fund. The content view is set up first, then req() sends the query and shows a progress dialog.
 * FundFECXNetListener fills fundData and colors from the reply and hands them to the adapter;
 * every listener outcome hides the dialog. Tapping a row highlights it, stores its fund code in
 * ViewParams.bundle under "JJ_FECX" and opens the FUND_YY_SH screen. onResume clears the selection
 * and the table, then queries again.
 */
package com.fennovik.android.phone.jj.jjyywt.activity;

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
import com.fennovik.android.phone.jj.activity.FundQueryActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JJReq;
import com.fennovik.android.phone.viewadapter.FundSLVAdapter;
import com.fennovik.android.phone.viewcontrol.FundViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jj.JJFECXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

public class JY_FUNDYY_YYFECXActivity extends FundQueryActivity implements AbsListView.OnScrollListener {
	private Button btn_jj_sh;
	private JJFECXProtocol fecx;
	/**
	 * Per-cell color table with the same row count as fundData, filled by
	 * FundViewControl.fund_fecx_data together with the text.
	 */
	private int[][] colors;
	/**
	 * Both hold row indexes into fecx.resp_jjdm_s; -1 means no row is selected.
	 */
	private int oldSelectItemPos, selectItemPos;
	private View lastSelectView;
	private FundFECXNetListener listener; // 查询基金份额网络监听器

	private int dataLen = 20; // 数据总长度
	private int showDataLen = 20; // 显示的数据长度
	/**
	 * Starts with zero rows of 20 columns, so the adapter shows an empty table until the first
	 * reply arrives.
	 */
	private String[][] fundData = new String[0][dataLen]; // 基金表数据

	public JY_FUNDYY_YYFECXActivity() {
		super();

		colors = new int[0][showDataLen];

		listener = new FundFECXNetListener(this);

		super.modeID = KActivityMgr.FUND_YY_FECX;

		setBottomNavBarVisible(false);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fund_fe_list;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tv_title.setText("基金份额查询");
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		slv_fund = (ScrollListView) findViewById(R.id.slv_fund_fe);
		btn_jj_sh = (Button) findViewById(R.id.btn_jj_sh);
		btn_jj_sh.setOnClickListener(new BtnOnclickListener());
		// Hidden here, so its click handler runs only if the button is shown elsewhere.
		btn_jj_sh.setVisibility(View.GONE);

		if (slv_fund != null) {
			fundSLVAdapter = new FundSLVAdapter(this, FundViewControl.get_fund_fecx_titles(), fundData, colors, showDataLen, new UserStockOnItemClickListener(),
					null, this);
			slv_fund.setAdapter(fundSLVAdapter);
			req();
		}
	}

	private void req() {
		showNetReqDialog(this);
		// Uses the account and password stored in TradeUserMgr slot 1; the reply reaches listener,
		// whose every callback closes the dialog opened above.
		JJReq.fund_fecx3(TradeUserMgr.getTradeAccount(1), "", "0", TradeUserMgr.getTradePwd(1), "", "1", listener, "fund_fe", 3);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		Configs.updateLastTradeTime();
		// Recoloring is needed only when the list holds more rows than fit on screen, since row
		// views are then reused while scrolling.
		if (totalItemCount > visibleItemCount) {
			if (lastSelectView != null) {
				// Only the last clicked view is tracked. It stays highlighted while the selected
				// index is in the visible window; for example, first 5 and count 10 keep indexes 5
				// to 14.
				if (selectItemPos >= firstVisibleItem && selectItemPos < firstVisibleItem + visibleItemCount) {
					lastSelectView.setBackgroundColor(Res.getColor(R.color.item_clicked_color));
				} else {
					lastSelectView.setBackgroundColor(Color.WHITE);
				}
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		Configs.updateLastTradeTime();
	}

	public class BtnOnclickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			Configs.updateLastTradeTime();
			// A non-negative value indexes the codes from the last reply; -1 means nothing is
			// selected.
			if (selectItemPos >= 0) {
				String fundCode = fecx.resp_jjdm_s[selectItemPos];
				ViewParams.bundle.putString("JJ_FECX", fundCode);
				goTo(KActivityMgr.FUND_YY_SH, null, -1, false);
			}
			NBSEventTraceEngine.onClickEventExit();
		}
	}

	// 网络监听器
	private class FundFECXNetListener extends UINetReceiveListener {

		public FundFECXNetListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol protocol) {

			fecx = (JJFECXProtocol) protocol;
			// With no rows, the message is shown and the previous table is left in place.
			if (fecx.resp_Num == 0) {
				SysInfo.showMessage(activity, Res
						.getString(R.string.err_noresult));
				hideNetReqDialog();
				return;
			} else {
				// Both tables are sized to the reply, so 3 holdings give 3×20 text cells and 3×20
				// colors, and are stored back into the fields.
				fundData = new String[fecx.resp_Num][dataLen];
				colors = new int[fecx.resp_Num][showDataLen];
				FundViewControl.fund_fecx_data(fecx, fundData, colors);
				setDatas(fundData, colors);
				hideNetReqDialog();
			}

		}

		@Override
		protected void onServerError(NetMsg msg) {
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

	// 列表项被选定的监听器
	private class UserStockOnItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			NBSEventTraceEngine.onItemClickEnter(view, position, this);

			Configs.updateLastTradeTime();// 刷新点击的时间

			// The row id, not the view position, indexes resp_jjdm_s.
			selectItemPos = (int) id;
			fundSLVAdapter.setSelectedItem(selectItemPos);
			// First tap on row 2: old is -1, so the row is highlighted and the next screen opens.
			// A second tap on row 2 while old is 2 clears the highlight and sets the selection to
			// -1.
			if (selectItemPos != oldSelectItemPos) {
				oldSelectItemPos = selectItemPos;
				if (lastSelectView != null) {
					lastSelectView.setBackgroundColor(Color.WHITE);
				}
				view.setBackgroundColor(Res.getColor(R.color.item_clicked_color));
				lastSelectView = view;

				// 根据选中项取出基金代码
				String fundCode = fecx.resp_jjdm_s[selectItemPos];
				ViewParams.bundle.putString("JJ_FECX", fundCode);
				goTo(KActivityMgr.FUND_YY_SH, null, -1, false);
			} else {
				view.setBackgroundColor(Color.WHITE);
				selectItemPos = -1;
			}
			NBSEventTraceEngine.onItemClickExit(view, position);
		}
	}

	@Override
	protected void onResume() {
		// Selection state is reset so that a view kept from before the pause is not recolored in
		// onScroll, and a tap after returning opens the screen again.
		oldSelectItemPos = -1;
		selectItemPos = -1;
		lastSelectView = null;
		// Returns the list to the top and shows an empty table before req() fetches fresh
		// holdings.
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
