/*
 * Lists a fund trading account's orders, either as a history query over a date range or as today's
 * orders, picked from the start and end dates passed in ViewParams.bundle. onInitContentView fixes
 * the mode through isLSWTCX, sends the query with req() and binds an empty table to the scroll
 * list. FundWTCXNetListener then fills fundData and colors from the response and hands them to
 * setDatas. For today's orders it also keeps per-row code, name, contract number and account
 * arrays, which the cancel buttons read by selected row index. FundCXListener answers a cancel,
 * shows the server text and re-runs req() so the list reflects it.
 */
package com.fennovik.android.phone.jj.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;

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
import com.fennovik.common.protocol.jj.JJLSWTCXProtocol;
import com.fennovik.common.protocol.jj.JJWTCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.service.jjServices;
import com.fennovik.commons.lang.StringUtils;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

import java.util.Calendar;

public class FundWTCXListActivity extends FundQueryActivity implements AbsListView.OnScrollListener {
	private int dataLen = 17; // 共17列数据信息
	private int showDataLen = 17; // 显示17列数据

	/**
	 * Row index of the highlighted order, or -1 when none is selected; the cancel-one button reads
	 * the per-row arrays at this index.
	 */
	private int selectItemPos;
	private String qsrq;
	private String zzrq;
	
	private String confirmMsg;
	
	private View lastSelectView;
	private int oldSelectItemPos = -1;
	private Button btn_one;
	private Button btn_two;
	private Button btn_three;
	/**
	 * Zero rows at first, so the adapter built in onInitContentView shows an empty table until the
	 * first response replaces these arrays.
	 */
	private String[][] fundData = new String[0][dataLen];
	private int[][] colors = new int[0][showDataLen];
	private FundWTCXNetListener wtcxListener = new FundWTCXNetListener(this);

	/**
	 * Overwritten by isLSWTCX in onInitContentView before the query and adapter choose between the
	 * history and today layouts.
	 */
	private boolean islsWTCX = true;
	/**
	 * These four arrays run parallel, one entry per row of today's order response; the history
	 * mode never fills them.
	 */
	private String[] ycjjdm;
	private String[] htbh;
	private String[] ycjjmc;
	private String[] jjzh;
	private BtnOnclickListener btn_listener;
	/**
	 * Holds the prepared cancel-all request between building it in the button handler and sending
	 * it in reqJJCD; the cancel listener also stores the response here.
	 */
	private JJCXYWProtocol jjcx;
	private FundCXListener listener;
	/**
	 * Row count of the last today's-order response, checked with isSuccess before any cancel is
	 * offered.
	 */
	private int tempNum;
	private boolean isSuccess;

	public FundWTCXListActivity() {
		jjcx = null;
		btn_listener = new BtnOnclickListener();
		listener = new FundCXListener(this);
		isSuccess = false;
		// Identifies this screen to the activity manager as the fund order list.
		modeID = KActivityMgr.FUNDS_CHAXUN_WTLIST;
		setBottomNavBarVisible(false);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fund_cd_list;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		// Reads islsWTCX, so the title matches the mode only once isLSWTCX has run.
		if (islsWTCX) {
			tv_title.setText("基金历史委托查询");
		} else {
			tv_title.setText("基金委托查询");
		}
		if (null != btn_title_right) {
			btn_title_right.setText("重查");
		}
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		// Dates come in as yyyyMMdd strings that isLSWTCX compares with today's date in the same
		// form.
		qsrq = ViewParams.bundle.getString("JY_WTCX_START_DATE");
		zzrq = ViewParams.bundle.getString("JY_WTCX_END_DATE");
		// Must run before req() and the adapter, since both branch on the islsWTCX flag it sets.
		isLSWTCX(qsrq, zzrq);
		btn_three = (Button) findViewById(R.id.btn_three);
		btn_two = (Button) findViewById(R.id.btn_two);
		btn_one = (Button) findViewById(R.id.btn_one);
		LinearLayout layout;
        layout=(LinearLayout)findViewById(R.id.btn_layout);
        // The whole button bar is hidden, and every button is also set GONE below, whatever the
        // mode.
        layout.setVisibility(View.GONE);
		btn_one.setText("撤单");
		btn_three.setText("全撤");
		btn_one.setOnClickListener(btn_listener);
		btn_three.setOnClickListener(btn_listener);
		if (btn_two != null) {
			btn_two.setVisibility(View.GONE);
		}
		if (btn_one != null) {
			btn_one.setVisibility(View.GONE);
		}
		if (btn_three != null) {
			btn_three.setVisibility(View.GONE);
		}
		if (islsWTCX) {
			btn_one.setVisibility(View.GONE);
			btn_three.setVisibility(View.GONE);
		}

		req();

		slv_fund = (ScrollListView) findViewById(R.id.slv_fund_cd);
		if (null != slv_fund) {
			// Column titles differ by mode, while both modes use the same 17-column data and color
			// arrays.
			fundSLVAdapter = new FundSLVAdapter(this, islsWTCX ? FundViewControl.fundlswtDataTitle() : FundViewControl
					.fundwtDataTitle(), fundData, colors, showDataLen, new UserStockOnItemClickListener(), null, this);
			slv_fund.setAdapter(fundSLVAdapter);
		}
	}

	/**
	 * 请求历史委托查询或委托查询
	 */
	private void req() {
		// The progress dialog stays up until one of the listener callbacks hides it.
		showNetReqDialog(FundWTCXListActivity.this);
		if (islsWTCX) {
			JJReq.fund_lswtcx(TradeUserMgr.getTradeAccount(1), TradeUserMgr.getTradePwd(1), qsrq, zzrq, "", wtcxListener, "fund_lswt");
		} else {
			JJReq.fund_wtcx(TradeUserMgr.getTradeAccount(1), "", "", TradeUserMgr.getTradePwd(1), "0", wtcxListener, "fund_wtcx");
		}
	}

	/**
	 * 判断用户是否是进行历史委托查询操作 return boolean,true为历史委托查询，false为委托查询
	 */
	private boolean isLSWTCX(String qsrq, String zzrq) {
		boolean b = false;
		Calendar c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR);
		int month = c.get(Calendar.MONTH) + 1;
		int day = c.get(Calendar.DAY_OF_MONTH);
		// Builds today as yyyyMMdd with zero padding, so month 3 and day 5 become 03 and 05 and
		// the text is comparable with the passed dates.
		String nowTime = String.valueOf(year) + String.valueOf(month >= 10 ? month : "0" + month)
				+ String.valueOf(day >= 10 ? day : "0" + day);
		// A missing start or end date means today's query.
		if (StringUtils.isEmpty(qsrq) || StringUtils.isEmpty(zzrq)) {
			islsWTCX = false;
			b = false;
		} else {
			// Only a range that starts and ends today counts as today's query; any other range,
			// including one ending today, is a history query.
			if (qsrq.equals(zzrq) && qsrq.equals(nowTime))
				islsWTCX = false;
			else
				islsWTCX = true;
			b = islsWTCX;
		}
		return b;
	}

	private class UserStockOnItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            NBSEventTraceEngine.onItemClickEnter(view, position, this);
			Configs.updateLastTradeTime();
			// The row id is taken as the index into the per-row arrays.
			selectItemPos = (int) id;
			fundSLVAdapter.setSelectedItem(selectItemPos);
			// A tap on a new row moves the highlight to it; a second tap on the highlighted row
			// clears it and sets both positions back to -1.
			if (selectItemPos != oldSelectItemPos) {
				oldSelectItemPos = selectItemPos;
				if (lastSelectView != null) {
					lastSelectView.setBackgroundColor(Color.WHITE);
				}
				view.setBackgroundColor(Res.getColor(R.color.item_clicked_color));
				lastSelectView = view;
			} else {
				view.setBackgroundColor(Color.WHITE);
				oldSelectItemPos = -1;
				selectItemPos = -1;
			}
            NBSEventTraceEngine.onItemClickExit(view, position);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		Configs.updateLastTradeTime();
		// Runs only when the list is longer than the screen. With firstVisibleItem 10 and 5
		// visible rows, a selection at 12 stays highlighted and one at 15 turns white, since
		// recycled row views may now show other data.
		if (totalItemCount > visibleItemCount) {
			if (lastSelectView == null) {
				return;
			}
            // The upper bound is exclusive, so only rows inside the visible range count as
            // visible.
            if (selectItemPos >= firstVisibleItem
                    && selectItemPos < firstVisibleItem + visibleItemCount) {
				lastSelectView.setBackgroundColor(Res.getColor(R.color.item_clicked_color));
			} else {
				lastSelectView.setBackgroundColor(Color.WHITE);
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		Configs.updateLastTradeTime();
	}

	private void reqJJCD() {
		// Sends whatever request jjcx holds; the cancel-all handler fills it just before calling
		// this.
		showNetReqDialog("正在基金撤单中...", this);
		JJReq.reqJJCX(jjcx, new FundCXListener(this));
	}
	
	@Override
    protected void onTitleRightButtonClick(View v) {
        // The retry button leaves this list and opens the FUNDS_CHAXUN_WT screen to enter a new
        // query.
        goTo(KActivityMgr.FUNDS_CHAXUN_WT, null, -1, true);
    }

	/* * 数据查询与数据展示 */
	private class FundWTCXNetListener extends UINetReceiveListener {
		public FundWTCXNetListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg netMsg, AProtocol ptl) {
			// Marks that a response arrived; the cancel buttons only act when this is set and rows
			// exist.
			isSuccess = true;
			if (islsWTCX) {
				JJLSWTCXProtocol lswt = (JJLSWTCXProtocol) ptl;
				fundData = new String[lswt.resp_Num][dataLen];
				colors = new int[lswt.resp_Num][showDataLen];
				// An empty history result shows a no-result message and returns early, leaving the
				// new empty arrays unused by setDatas.
				if (lswt.resp_Num == 0) {
					hideNetReqDialog();
					SysInfo.showMessage(FundWTCXListActivity.this, Res.getString(R.string.err_noresult));
					return;
				}
				FundViewControl.fundLSWTCXData(lswt, fundData, colors);
			} else {
				JJWTCXProtocol wtcx = (JJWTCXProtocol) ptl;
				ycjjdm = wtcx.resp_jjdm_s;
				htbh = wtcx.resp_lsh_s;
				ycjjmc = wtcx.resp_jjmc_s;
				jjzh = wtcx.resp_tadm_s;
				fundData = new String[wtcx.resp_Num][dataLen];
				colors = new int[wtcx.resp_Num][showDataLen];
				tempNum = wtcx.resp_Num;
				// An empty today result shows the message but does not return, so the empty arrays
				// still reach setDatas and clear the table.
				if (wtcx.resp_Num == 0) {
					hideNetReqDialog();
					SysInfo.showMessage(FundWTCXListActivity.this, Res.getString(R.string.err_noresult));
					fundSLVAdapter.notifyDataSetInvalidated();
					oldSelectItemPos = -1;
					selectItemPos = -1;
				}
				FundViewControl.fundWTCXData(wtcx, fundData, colors);
				// Any earlier selection is cleared and the list is scrolled back to the top, since
				// row indexes now refer to the new data.
				oldSelectItemPos = -1;
				selectItemPos = -1;
				lastSelectView = null;
				slv_fund.reSet();
				slv_fund.srcoll(0);
			}
			setDatas(fundData, colors);
			hideNetReqDialog();
		}

		@Override
		protected void onServerError(NetMsg netMsg) {
			super.onServerError(netMsg);
			// Each failure callback clears isSuccess so the cancel buttons report no result
			// instead of reading stale arrays.
			isSuccess = false;
			hideNetReqDialog();
		}

		@Override
		protected void onParseError(NetMsg netMsg) {
			super.onParseError(netMsg);
			isSuccess = false;
			hideNetReqDialog();
		}

		@Override
		protected void onConnError(NetMsg netMsg) {
			super.onConnError(netMsg);
			isSuccess = false;
			hideNetReqDialog();
		}

		@Override
		protected void onNetError(NetMsg netMsg) {
			super.onNetError(netMsg);
			isSuccess = false;
			hideNetReqDialog();
		}

		@Override
		protected void onSentTimeout(NetMsg netMsg) {
			super.onSentTimeout(netMsg);
			isSuccess = false;
			hideNetReqDialog();
		}
	}

	public class BtnOnclickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
			Configs.updateLastTradeTime();
			switch (v.getId()) {
			case R.id.btn_one:
				// A selected row builds a confirmation text from the parallel arrays; without one,
				// the message depends on whether the last query returned rows.
				if (selectItemPos >= 0) {
					StringBuilder info = new StringBuilder();
					StringBuilder message = info.append("操作类型：基金撤单").append("\n基金代码：").append(ycjjdm[selectItemPos]).append("\n基金名称：")
							.append(ycjjmc[selectItemPos]).append("\n合同编号：").append(htbh[selectItemPos]).append("\n基金账号：")
							.append(jjzh[selectItemPos]);
					// Code and contract number are captured now, because selectItemPos is reset
					// once the cancel is sent.
					final String jjdm = ycjjdm[selectItemPos];
					final String hth = htbh[selectItemPos];
					DialogInterface.OnClickListener submitClickstener = new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							showNetReqDialog("正在基金撤单中...", FundWTCXListActivity.this);
							// Sends a one-item cancel with the captured code and contract number;
							// the reply goes to FundCXListener, which re-queries.
							JJReq.fund_cxyw(TradeUserMgr.getTradeAccount(1), TradeUserMgr.getTradePwd(1), "", (short) 1,
									new String[] { jjdm }, new String[] { hth }, listener, "jj_cx_one");
							selectItemPos = -1;
							onResume();
						}
					};
					DialogInterface.OnClickListener cancelClickstener = new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
						}
					};
					showDialog("基金撤单", message.toString(), "确定", "取消", submitClickstener, cancelClickstener);
				} else if (isSuccess && tempNum > 0) {
					SysInfo.showMessage(FundWTCXListActivity.this, Res.getString(R.string.err_noselect));
				} else {
					SysInfo.showMessage(FundWTCXListActivity.this, Res.getString(R.string.err_noresult));
				}
				break;
			case R.id.btn_three:
				if (isSuccess && tempNum > 0) {
					confirmMsg = String.format("您确定撤销全部吗？");
					// The request covering every contract number is built before the dialog, so
					// choosing cancel just leaves it unsent in jjcx.
					jjcx=jjServices.jj_chexiao("Z", TradeUserMgr.getTradeAccount(1), TradeUserMgr.getTradePwd(1),
							"", (short) htbh.length, ycjjdm, htbh, listener, EMsgLevel.normal, "jj_cx_all", 0, false);
					DialogInterface.OnClickListener submitClickstener = new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Sends the prepared request and then drops it, so a later reqJJCD
							// call can't resend it.
							reqJJCD();
							jjcx = null;
						}
					};
					DialogInterface.OnClickListener cancelClickstener = new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
						}
					};
					showDialog("基金撤单", confirmMsg, "确定", "取消", submitClickstener, cancelClickstener);
				} else {
					SysInfo.showMessage(FundWTCXListActivity.this, Res.getString(R.string.err_noresult));
				}
				break;
			}
            NBSEventTraceEngine.onClickEventExit();
		}
	}

	/**
	 * 网络状态监听
	 */
	private class FundCXListener extends UINetReceiveListener {
		public FundCXListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg netMsg, AProtocol ptl) {
			jjcx = (JJCXYWProtocol) ptl;
			// Falls back to a fixed submitted message when the server returns no text.
			String respTxt = jjcx.resp_sXX;
			if (StringUtils.isEmpty(respTxt)) {
				respTxt = "委托撤单请求已提交！";
			}
			hideNetReqDialog();
			DialogMgr.showDialog(FundWTCXListActivity.this, "温馨提示", respTxt, "确定", null, null, null);
			// Re-queries so cancelled orders disappear and the per-row arrays match the new list.
			req();
		}

		@Override
		protected void onServerError(NetMsg netMsg) {
			// Every failure hides the progress dialog first and then leaves error handling to the
			// base listener.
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
}
