/*
 * Lets the user cancel pending fund orders. onResume clears the list and sends an order query.
 * WTCXListener fills the row data and the parallel code, contract, name and account arrays from
 * the reply, and resets the selection. Tapping a row toggles selectItemPos, and btn_one confirms
 * and sends a cancel for that one row, while the btn_three branch builds one request covering
 * every listed order. FundCXListener shows the server's reply after a cancel and reopens this same
 * mode; on any failure it re-sends the order query so the list is rebuilt.
 */
package com.fennovik.android.phone.jj.activity;

import android.app.Activity;
import android.content.DialogInterface;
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
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JJReq;
import com.fennovik.android.phone.viewadapter.FundSLVAdapter;
import com.fennovik.android.phone.viewcontrol.FundViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.net.EMsgLevel;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jj.JJCXYWProtocol;
import com.fennovik.common.protocol.jj.JJWTCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.service.jjServices;
import com.fennovik.commons.lang.StringUtils;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

import java.util.HashMap;

public class FundCDActivity extends FundQueryActivity implements AbsListView.OnScrollListener {
	private Button btn_one;
	private Button btn_two;
	private Button btn_three;
	/**
	 * Selection flag per row index, rebuilt with one false entry per order each time a query
	 * succeeds; onScrollStateChanged walks it alongside selectViews.
	 */
	private HashMap<Integer, Boolean> items;
	private View[] selectViews;
	/**
	 * Row currently chosen for cancelling, or -1 for none; it indexes ycjjdm, htbh, ycjjmc and
	 * jjcount, so it must stay below the last reply's resp_Num.
	 */
	private int selectItemPos;
	/**
	 * Previously chosen row, compared in onItemClick so that a second tap on the same row clears
	 * the choice.
	 */
	private int oldSelectItemPos;
	/**
	 * Parallel arrays from the last order query reply (fund codes, contract numbers, fund names
	 * and fund accounts), all indexed by row.
	 */
	private String[] ycjjdm;
	private String[] htbh;
	private String[] ycjjmc;
	private String[] jjcount;
	private View lastSelectView;
	/**
	 * Column count per row for both the raw data and the displayed cells; the zero-row arrays give
	 * the adapter an empty table before the first reply.
	 */
	private int dataLen = 17;
	private int showDataLen = 17;
	private String[][] fundData = new String[0][dataLen];
	private int[][] colors = new int[0][showDataLen];
	private JJCXYWProtocol jjcx = null;
	private BtnOnclickListener btn_listener = new BtnOnclickListener();
	private JJWTCXProtocol wtcx;
	/**
	 * True only after an order query succeeds; each query failure resets it, and the button
	 * handlers check it before reading wtcx.
	 */
	private boolean isSuccess = false;
	/**
	 * Raised on each new row selection and lowered on each deselection in onItemClick.
	 */
	private int ycNum = 0;
	/**
	 * wtcxListener handles order query replies; listener handles cancel replies for both the
	 * single-order and the all-orders request.
	 */
	private WTCXListener wtcxListener = new WTCXListener(this);
	private FundCXListener listener = new FundCXListener(this);
	private boolean isDoubleBooking = false;
	private String confirmMsg;

	public FundCDActivity() {
		super();
		// The same mode id this screen reopens after a successful cancel.
		modeID = KActivityMgr.FUNDS_CHEDAN;
		setBottomNavBarVisible(false);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.kds_fund_cd_listview;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tv_title.setText("基金撤单");
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		btn_one = (Button) findViewById(R.id.btn_one);
		btn_one.setText("撤单");
		btn_one.setOnClickListener(btn_listener);
		slv_fund = (ScrollListView) findViewById(R.id.slv_fund_cd);
		if (slv_fund != null) {
			// The adapter starts on the empty fundData and colors arrays; setDatas replaces them
			// once the query reply arrives.
			fundSLVAdapter = new FundSLVAdapter(this, FundViewControl
					.fundcdDataTitle(), fundData, colors, showDataLen,
					new UserStockOnItemClickListener(), null, this);

			slv_fund.setAdapter(fundSLVAdapter);
		}
	}

	/**
	 * Queries the pending orders of trade account 1; the reply goes to wtcxListener, and the
	 * network dialog stays up until that listener hides it.
	 */
	private void req() {
		showNetReqDialog(this);
		JJReq.fund_wtcx(TradeUserMgr.getTradeAccount(1), "", "",
				TradeUserMgr.getTradePwd(1), "1", wtcxListener,
				"fund_wtcx");
	}

	@Override
	protected void onResume() {
		// The query is sent on every resume, and the selection and list are cleared so that no row
		// from the previous data stays highlighted or selectable while it runs.
		req();
		oldSelectItemPos = -1;
		selectItemPos = -1;
		this.lastSelectView = null;
		slv_fund.srcoll(0);
		slv_fund.reSet();
		fundSLVAdapter.setDatas(new String[0][dataLen], colors);
		fundSLVAdapter.notifyDataSetChanged();
		super.onResume();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		Configs.updateLastTradeTime();
		// Row views are reused as the list scrolls, so the highlighted view shows the selected
		// colour only while selectItemPos lies in the visible range, e.g. first 5 with 8 visible
		// covers rows 5 to 12; otherwise it is set to white. Nothing happens when every row fits
		// on screen.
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

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// When scrolling stops, rows flagged in items get the selected colour back; when a touch
		// scroll starts they are set to white.
		if (scrollState == SCROLL_STATE_IDLE) {
			for (int i = 0; i < items.size(); i++) {
				if (items.get(i))
					if (selectViews[i] != null)
						selectViews[i].setBackgroundColor(Res
								.getColor(R.color.item_clicked_color));
			}
		}
		if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
			for (int i = 0; i < items.size(); i++) {
				if (items.get(i))
					if (selectViews[i] != null)
						selectViews[i].setBackgroundColor(Color.WHITE);
			}
		}

	}

	/**
	 * 基金撤单
	 */
	private void reqJJCD() {
		// Sends the prebuilt all-orders request held in jjcx; the reply goes to a new
		// FundCXListener rather than the listener field.
		showNetReqDialog("正在基金撤单中...", this);
		JJReq.reqJJCX(jjcx, new FundCXListener(this));
	}

	public class BtnOnclickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			Configs.updateLastTradeTime();
			int i = v.getId();
			if (i == R.id.btn_one) {
				// A row is selected, so the confirmation lists its code, name, contract number and
				// account.
				if (selectItemPos >= 0) {
					StringBuilder strbuf = new StringBuilder();
					strbuf.append("操作类型：基金撤单").append("\n基金代码：").append(
							ycjjdm[selectItemPos]).append("\n基金名称：").append(
							ycjjmc[selectItemPos]).append("\n合同编号：").append(
									htbh[selectItemPos]).append("\n基金账号：").append(
							jjcount[selectItemPos]).append("\n" + "您确定撤销此笔委托吗？");
					// Code and contract are copied into finals so the confirm handler sends this
					// row even though selectItemPos changes later.
					final String jjdm = ycjjdm[selectItemPos];
					final String hth = htbh[selectItemPos];
					DialogInterface.OnClickListener submitClickstener = new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// The code and contract number are the ones taken when the dialog was
							// built. selectItemPos is reset after the request.
							showNetReqDialog("正在基金撤单中...",FundCDActivity.this);
							// One order is cancelled: count 1, with single-element code and
							// contract arrays.
							JJReq.fund_cxyw(TradeUserMgr.getTradeAccount(1), TradeUserMgr.getTradePwd(1),
									"", (short) 1,new String[] { jjdm},
									new String[] { hth }, listener,
									"jj_cx_one");
							selectItemPos = -1;
						}
					};

					DialogInterface.OnClickListener cancelClickstener = new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
						}
					};

					showDialog("撤单确认", strbuf.toString(), "确定", "取消",
							submitClickstener, cancelClickstener);
				} else if (isSuccess && wtcx.resp_Num > 0) {
					SysInfo.showMessage(FundCDActivity.this, Res
							.getString(R.string.err_noselect));
				} else {
					SysInfo.showMessage(FundCDActivity.this, Res
							.getString(R.string.err_noresult));
				}
			}

			else if (i == R.id.btn_three) {
				// No query reply yet, so the handler leaves early but still closes the click trace
				// so that enter and exit stay paired.
				if (null == wtcx) {
					NBSEventTraceEngine.onClickEventExit();
					return;
				}
				if (isSuccess && wtcx.resp_Num > 0) {
					confirmMsg = String.format("您确定撤销所有委托吗？");
					// The request is built before the dialog shows and covers every listed order,
					// with the count taken from the contract array; it is only sent if the user
					// confirms.
					jjcx = jjServices
							.jj_chexiao("Z", TradeUserMgr.getTradeAccount(1),
									TradeUserMgr.getTradePwd(1), "", (short) htbh.length,
									ycjjdm, htbh, listener, EMsgLevel.normal,
									"jj_cx_all", 0, false);

					DialogInterface.OnClickListener submitClickstener = new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							reqJJCD();
							// jjcx is cleared after reqJJCX has been handed it, so a later
							// all-orders tap builds a fresh request.
							jjcx = null;
						}
					};

					DialogInterface.OnClickListener cancelClickstener = new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
						}
					};				
					showDialog("撤单确认", confirmMsg, "确定", "取消", submitClickstener,
							cancelClickstener);
				} else {
					SysInfo.showMessage(FundCDActivity.this, Res
							.getString(R.string.err_noresult));
				}
			}
			NBSEventTraceEngine.onClickEventExit();
		}
	}

	private class FundCXListener extends UINetReceiveListener {

		public FundCXListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg netMsg, AProtocol protocol) {
			// The reply is stored in jjcx, the same field the all-orders branch uses for its
			// request.
			jjcx = (JJCXYWProtocol) protocol;
			String respTxt = jjcx.resp_sXX;
			// An empty server message falls back to a fixed success text.
			if (StringUtils.isEmpty(respTxt)) {
				respTxt = "委托撤单成功！";
			}
			hideNetReqDialog();
			DialogMgr.showDialog(FundCDActivity.this, "温馨提示", respTxt, "确定",
					null, null, null);
			// After showing the reply, this same mode is opened again with JY_HOME set to 2 in the
			// shared bundle.
			ViewParams.bundle.putInt("JY_HOME", 2);

			goTo(KActivityMgr.FUNDS_CHEDAN, ViewParams.bundle, -1, false);
		}

		@Override
		protected void onServerError(NetMsg netMsg) {
			// Every failure callback hides the dialog and re-sends the order query before the base
			// class handles the error, so the list shows which orders remain.
			hideNetReqDialog();
			req();
			super.onServerError(netMsg);
		}

		@Override
		protected void onParseError(NetMsg netMsg) {
			hideNetReqDialog();
			req();
			super.onParseError(netMsg);
		}

		@Override
		protected void onConnError(NetMsg netMsg) {
			hideNetReqDialog();
			req();
			super.onConnError(netMsg);
		}

		@Override
		protected void onNetError(NetMsg netMsg) {
			hideNetReqDialog();
			req();
			super.onNetError(netMsg);
		}

		@Override
		protected void onSentTimeout(NetMsg netMsg) {
			hideNetReqDialog();
			req();
			super.onSentTimeout(netMsg);
		}
	}

	private class WTCXListener extends UINetReceiveListener {

		public WTCXListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg netMsg, AProtocol protocol) {
			// resp_Num sizes the new data and colour arrays, and the four string arrays are taken
			// straight from the reply fields.
			wtcx = (JJWTCXProtocol) protocol;
			isSuccess = true;
			
			fundData = new String[wtcx.resp_Num][dataLen];
			colors = new int[wtcx.resp_Num][showDataLen];
			ycjjdm = wtcx.resp_jjdm_s;
			htbh = wtcx.resp_lsh_s;
			ycjjmc = wtcx.resp_jjmc_s;
			jjcount = wtcx.resp_tadm_s;

			int num = wtcx.resp_Num;
			// With no orders the user is told so, but execution continues below, so the list is
			// still filled with zero rows and items stays empty.
			if (num == 0) {
				hideNetReqDialog();
				SysInfo.showMessage(FundCDActivity.this, Res.getString(R.string.err_noresult));
				fundSLVAdapter.notifyDataSetInvalidated();
				selectItemPos = oldSelectItemPos = -1;
			}

			// Fills fundData and colors from the reply, then clears any highlight and selection
			// left from the earlier data before the new rows are shown.
			FundViewControl.fundchedanData(wtcx, fundData, colors);
			if(lastSelectView != null)
				lastSelectView.setBackgroundColor(Color.WHITE);
			selectItemPos = oldSelectItemPos = -1;
			lastSelectView = null;
			slv_fund.reSet();
			slv_fund.srcoll(0);
			setDatas(fundData, colors);

			// One false flag per row, e.g. resp_Num 3 gives keys 0, 1 and 2; selectViews gets the
			// same length.
			items = new HashMap<Integer, Boolean>();
			for (int i = 0; i < num; i++) {
				items.put(i, false);
			}
			selectViews = new View[items.size()];
			System.out.println("\nXXX>>>>>>>" + items.size());

			hideNetReqDialog();
		}

		@Override
		protected void onServerError(NetMsg netMsg) {
			// A failure keeps the old rows on screen but clears isSuccess, so the buttons report
			// no result.
			hideNetReqDialog();
			isSuccess = false;
			super.onServerError(netMsg);
		}

		@Override
		protected void onParseError(NetMsg netMsg) {
			hideNetReqDialog();
			isSuccess = false;
			super.onParseError(netMsg);
		}

		@Override
		protected void onConnError(NetMsg netMsg) {
			hideNetReqDialog();
			isSuccess = false;
			super.onConnError(netMsg);
		}

		@Override
		protected void onNetError(NetMsg netMsg) {
			hideNetReqDialog();
			isSuccess = false;
			super.onNetError(netMsg);
		}

		@Override
		protected void onSentTimeout(NetMsg netMsg) {
			hideNetReqDialog();
			isSuccess = false;
			super.onSentTimeout(netMsg);
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * 用于保存当前被点击的选项
	 */
	private class UserStockOnItemClickListener implements
			AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View v, int position,
				long id) {
			NBSEventTraceEngine.onItemClickEnter(v, position, this);
			Configs.updateLastTradeTime();
			// The adapter item id, not the position, is used as the row index into the order
			// arrays.
			selectItemPos = (int) id;
			fundSLVAdapter.setSelectedItem(selectItemPos);
			// A different row becomes selected and the previous view is reset to white; tapping
			// the selected row again clears the choice back to -1.
			if (selectItemPos != oldSelectItemPos) {
				oldSelectItemPos = selectItemPos;
				if (lastSelectView != null)
					lastSelectView.setBackgroundColor(Color.WHITE);
				v.setBackgroundColor(Res.getColor(R.color.item_clicked_color));

				ycNum++;
				lastSelectView = v;
			} else {
				v.setBackgroundColor(Color.WHITE);
				ycNum--;
				oldSelectItemPos = -1;
				selectItemPos = -1;
			}
			NBSEventTraceEngine.onItemClickExit(v, position);
		}
	}
}
