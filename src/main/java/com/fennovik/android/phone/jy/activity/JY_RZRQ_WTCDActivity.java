/*
 * Shows today's cancellable margin-trading orders in a checkbox list and cancels the ones the user
 * picks. `onResume` calls `req`, which sends the order query. `WTCXListener` copies the reply into
 * parallel per-row arrays and into the `jyData`/`colors` grid the adapter draws. Row clicks flip
 * flags in the adapter's static selection map. `btn_one` reads that map, asks for confirmation and
 * builds a cancel protocol, which `reqWTCDQR` sends. `WTQRListener` reports the outcome, and once
 * the user dismisses its dialog it clears the screen and queries again.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.TradeAccounts;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.viewadapter.JYSLV_Many_Cancellations_Adapter;
import com.fennovik.android.phone.viewcontrol.RZRQViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.net.EMsgLevel;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYDRWTCXProtocol;
import com.fennovik.common.protocol.jy.JYWTCDNEWProtocol;
import com.fennovik.common.protocol.service.JYServices;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.StringUtils;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 *
 * 融资融券撤单界面
 *
 */
public class JY_RZRQ_WTCDActivity extends JYManyCancellQueryActivity implements AbsListView.OnScrollListener {

	/**
	 * Every row carries 17 columns, and the colour grid uses the same width, so each cell has one
	 * colour.
	 */
	private int dataLen = 17, showDataLen = dataLen;

	/**
	 * Both grids start with zero rows so the adapter can be built before any reply arrives;
	 * `WTCXListener` replaces them with grids sized to the reply's row count.
	 */
	private String[][] jyData = new String[0][dataLen];
	private int[][] colors = new int[0][showDataLen];
	/**
	 * Holds the last successful query reply; `btn_one` checks its row count to choose which
	 * message to show when nothing is selected.
	 */
	private JYDRWTCXProtocol wtcx = null;


	/**
	 * The row view currently highlighted; `onScroll` and a new query repaint it.
	 */
	private View lastSelectView;

	/**
	 * Index of the row last clicked, or -1 when none; `onScroll` uses it to decide whether the
	 * highlight is visible.
	 */
	private int selectItemPos;

	/**
	 * Holds the previously clicked index so a second click on the same row can be detected; -1
	 * means no row is marked.
	 */
	private int oldSelectItemPos;

	private Button btn_one;
	private Button btn_two;
	private Button btn_three;
	private BtnOnclickListener btn_listener = new BtnOnclickListener();
	/**
	 * True only after a query succeeds; every `WTCXListener` error callback clears it.
	 */
	private boolean isSuccess = false;

	private int ycNum = 0;//选择的数量

	/**
	 * `ycgpdm` through `jylb` are taken straight from the query reply and indexed by list
	 * position, so any row index from the selection map indexes them directly.
	 */
	private String[] ycgpdm;//预存入证券代码

	private String[] htbh;//今日委托查询合同号

	private String[] ycgpmc;//预存入证券名称

	private String[] wtsl;//今日委托查询委托数量

	private String[] wtjg;//今日委托查询委托价格

	/**
	 * The exchange and holder code arrays supply the first two arguments of the cancel request.
	 */
	private String[] GDDM;
	private String[] JYSDM;
	private String[] jylb;
	private String confirmMsg;

	/**
	 * One query listener is reused for every `req` call, whereas `reqWTCDQR` creates a fresh
	 * `WTQRListener` for each send.
	 */
	private WTCXListener wtcxListener = new WTCXListener(this);
	private WTQRListener wtqrListener = new WTQRListener(this);
	/**
	 * Built in the confirm handler, read by `reqWTCDQR`, then set back to null;
	 * `WTQRListener.onSuccess` stores the reply here.
	 */
	private JYWTCDNEWProtocol jydrwtcx = null;// 当日委托撤单

	/**
	 * The mode id identifies this screen to `KActivityMgr`.
	 */
	public JY_RZRQ_WTCDActivity() {
		modeID = KActivityMgr.JY_RZRQ_WTCD;
		setBottomNavBarVisible(false);
	}
	/**
	 * Left empty, so this screen performs no login check of its own.
	 */
	@Override
	protected void checkLoginStatus() {
	}
	@Override
	protected int getLayoutId() {
		return R.layout.kds_rzrq_cx_list;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tb_title.setText("委托撤单");
		if (btn_title_right != null) {
			btn_title_right.setText(Res.getString(R.string.btn_trade_exit));
		}
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		btn_three = (Button) findViewById(R.id.btn_three);
		btn_two = (Button) findViewById(R.id.btn_two);
		btn_one = (Button) findViewById(R.id.btn_one);
		btn_one.setText("撤单");
		btn_one.setOnClickListener(btn_listener);
		btn_three.setOnClickListener(btn_listener);
		// Only `btn_one` (cancel) stays visible; the other two buttons are hidden.
		if (btn_two != null) {
			btn_two.setVisibility(View.GONE);
		}
		if (btn_three != null) {
			btn_three.setVisibility(View.GONE);
		}
		// 绘制数据
		slv_jy = (ScrollListView) findViewById(R.id.slv_fund_cd);
		if (slv_jy != null) {
			// The adapter gets the column titles from `RZRQViewControl` and this activity's empty
			// grids, and it reports row taps to `UserStockOnItemClickListener`.
			jySLVAdapter = new JYSLV_Many_Cancellations_Adapter(this, RZRQViewControl.rzrq_wtcd_titles(), jyData, colors,
					showDataLen, new UserStockOnItemClickListener(), null, this);
			slv_jy.setAdapter(jySLVAdapter);
		}
	}

	/**
	 * Shows the progress dialog and asks for today's orders using the credentials held under index
	 * 2 and the margin branch and customer numbers; the reply arrives at `wtcxListener`.
	 */
	private void req(){
		showNetReqDialog(this);
		JYReq.reqWtcd("Z", TradeUserMgr.getTradeAccount(2),
				TradeUserMgr.getTradePwd(2), null, null, null, "", "1",
				TradeUserMgr.getRZRQDeptCode(), TradeUserMgr.getRZRQCusomerNo(), "",0,0,"","","",
				2, wtcxListener,"jydrwtcx");

	}


	/**
	 * Handles the cancel button: it builds a confirmation text from the selected rows and, on
	 * confirm, builds and sends one cancel request covering all of them.
	 */
	public class BtnOnclickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			Configs.updateRZRQLastTradeTime();
			int idx = v.getId();
			switch (idx) {
				case R.id.btn_one:
					if (getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).size() > 0) {
						StringBuilder msg = new StringBuilder();
						// With exactly one selection the dialog lists that order's code, name,
						// type, price, quantity and number; with several it only states the count,
						// e.g. three ticked rows give "共有3笔委托需要撤单".
						if (getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).size() == 1) {
							selectItemPos = getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).get(0);
							msg.append("证券代码：").append(ycgpdm[selectItemPos]).append("\n证券名称：").append(ycgpmc[selectItemPos])
									.append("\n交易类别：").append(jylb[selectItemPos]).append("\n委托价格：").append(wtjg[selectItemPos])
									.append("\n委托数量：").append(wtsl[selectItemPos]).append("\n委托编号：").append(htbh[selectItemPos])
									.append("\n您确定撤销此笔委托吗?");
						} else if (getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).size() > 1) {
							msg.append("\n共有" + getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).size() + "笔委托需要撤单");
						} else {
							SysInfo.showMessage(JY_RZRQ_WTCDActivity.this, Res.getString(R.string.err_noselect));
							NBSEventTraceEngine.onClickEventExit();
							return;
						}
						DialogInterface.OnClickListener submitClickstener = new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								Configs.updateRZRQLastTradeTime();
								showNetReqDialog("正在委托撤单中...", JY_RZRQ_WTCDActivity.this);
								// One selected row sends a single contract number. Several rows
								// send their count and every selected contract number, but the
								// exchange and holder codes still come from the first selected
								// row.
								if (getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).size() == 1) {
									jydrwtcx = JYServices.jy_wtcdnew("Z", JYSDM[getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).get(0)],// 交易所代码
											GDDM[getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).get(0)],// 股东代码
											TradeUserMgr.getTradePwd(2),// 交易密码
											TradeAccounts.getNickInfo(),
											TradeUserMgr.getRZRQDeptCode(),// 营业部代码
											TradeUserMgr.getTradeAccount(2),// 资金账号
											"0",
											(short) 1,// 撤单数量
											new String[] { htbh[getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected())
													.get(0)] },// 合同编号数组
											wtqrListener, EMsgLevel.normal, "jy_wtqr_one", 0, false);

								} else {
									jydrwtcx = JYServices.jy_wtcdnew("Z", JYSDM[getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).get(0)],// 交易所代码
											GDDM[getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).get(0)],// 股东代码
											TradeUserMgr.getTradePwd(2),// 交易密码
											TradeAccounts.getNickInfo(),
											TradeUserMgr.getRZRQDeptCode(),// 营业部代码
											TradeUserMgr.getTradeAccount(2),// 资金账号
											"0",
											(short) getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).size(),// 撤单数量
											getHTHList(getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected())),// 合同编号数组
											wtqrListener, EMsgLevel.normal, "jy_wtqr_one", 0, false);

								}
								// `reqWTCDQR` must run before `jydrwtcx` is set to null, because
								// it sends the protocol stored in that field.
								selectItemPos = -1;
								reqWTCDQR();
								jydrwtcx = null;
							}
						};
						DialogInterface.OnClickListener cancelClickstener = new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								Configs.updateRZRQLastTradeTime();
							}
						};
						showDialog("撤单确认", msg.toString(), "确定", "取消", submitClickstener, cancelClickstener);

					} else {
						// With nothing ticked, the "please select" message appears only when a
						// successful query returned rows; otherwise the "no result" message
						// appears.
						if(isSuccess && wtcx != null && wtcx.resp_wNum>0){
							SysInfo.showMessage(JY_RZRQ_WTCDActivity.this, Res.getString(R.string.err_noselect));//请点击需要的记录
						}else{
							SysInfo.showMessage(JY_RZRQ_WTCDActivity.this, Res.getString(R.string.err_noresult));
						}
					}
					break;

				default:
					break;
			}
			NBSEventTraceEngine.onClickEventExit();
		}
	}

	private List<Integer> selectedItems = null;

	/**
	 * 获得已选择的项
	 */
	private List<Integer> getSelectedItems(Map<Integer, Boolean> selectedFlag) {
		// Returns the ticked positions in ascending order, e.g. {0:false, 1:true, 2:true} gives
		// [1, 2]. It assumes keys run from 0 to size-1, and it replaces the `selectedItems` field
		// on every call.
		selectedItems = new ArrayList<Integer>();
		for (int i = 0; i < selectedFlag.size(); i++) {
			if (selectedFlag.get(i)) {
				selectedItems.add(i);
			}
		}

		return selectedItems;
	}

	/**
	 * 获取已选项的合同号
	 */
	private String[] getHTHList(List<Integer> selectedItems) {
		// Maps each selected position to its contract number, e.g. [1, 2] becomes {htbh[1],
		// htbh[2]}, in selection order.
		String[] hthLists = new String[selectedItems.size()];
		for (int i = 0; i < hthLists.length; i++) {
			hthLists[i] = htbh[selectedItems.get(i)];
		}
		return hthLists;
	}

	@Override
	protected void onResume() {
		// The query goes out first. While it is pending, selection state is cleared and the list
		// is scrolled to the top and emptied, so rows from an earlier visit are not shown.
		req();
		oldSelectItemPos = -1;
		selectItemPos = -1;
		lastSelectView = null;
		slv_jy.srcoll(0);
		slv_jy.reSet();
		jySLVAdapter.setDatas(new String[0][dataLen], colors);
		jySLVAdapter.notifyDataSetChanged();
		super.onResume();
	}

	@Override
	public void reSet() {
		// Drops the current reply and grids, then gives the adapter an empty grid so the list
		// shows no rows until the next query reply arrives.
		jyData = null;
		colors = null;
		wtcx = null;
		if (jySLVAdapter != null) {
			jySLVAdapter.setDatas(new String[0][dataLen], colors);
			jySLVAdapter.notifyDataSetInvalidated();
		}
	}

	private class WTCXListener extends UINetReceiveListener {
		public WTCXListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg netMsg, AProtocol aProtocol) {
			// The reply's per-row arrays are kept by reference and indexed by the same positions
			// as the list rows.
			wtcx = (JYDRWTCXProtocol) aProtocol;
			isSuccess = true;

			jyData = new String[wtcx.resp_wNum][dataLen];
			colors = new int[wtcx.resp_wNum][showDataLen];
			ycgpdm = wtcx.resp_sZQDM_s;
			htbh = wtcx.resp_sHTXH_s;
			ycgpmc = wtcx.resp_sZQMC_s;
			wtsl = wtcx.resp_sWTSL_s;
			wtjg = wtcx.resp_sWTJG_s;
			GDDM = wtcx.resp_sGDDM_s;
			JYSDM = wtcx.resp_sJYSDM_s;
			jylb = wtcx.resp_mmlbsm_s;
			// 记录数量
			int num = wtcx.resp_wNum;
			// A zero-row reply shows the "no result" message. Processing then continues with empty
			// grids, so the list is still refreshed to empty.
			if (num == 0) {
				hideNetReqDialog();
				SysInfo.showMessage(JY_RZRQ_WTCDActivity.this, Res.getString(R.string.err_noresult));
				jySLVAdapter.notifyDataSetInvalidated();
				oldSelectItemPos = -1;
				selectItemPos = -1;

			}

			// Fills the display grid and colour grid from the reply before they are handed to the
			// list.
			RZRQViewControl.rzrq_wtcd_data(wtcx, jyData, colors);

			// Any old highlight is cleared and selection reset, because row positions from the
			// previous reply no longer match.
			if (lastSelectView != null) {
				lastSelectView.setBackgroundColor(Color.WHITE);
			}
			oldSelectItemPos = -1;
			selectItemPos = -1;
			lastSelectView = null;
			slv_jy.reSet();
			slv_jy.srcoll(0);
			setDatas(jyData, colors);
			hideNetReqDialog();
		}

		@Override
		protected void onServerError(NetMsg netMsg) {
			hideNetReqDialog();
			// Clearing `isSuccess` makes a later cancel-button press with no selection show "no
			// result".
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

	private class UserStockOnItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			NBSEventTraceEngine.onItemClickEnter(view, position, this);
			Configs.updateRZRQLastTradeTime();
			// The row id is used as the index into both the selection map and the data arrays.
			selectItemPos = (int) id;
			jySLVAdapter.setSelectedItem(selectItemPos);
			// A new row gets the highlight and becomes `lastSelectView`. Clicking the same row
			// twice in a row removes the highlight, e.g. click 3 marks it, click 3 again unmarks
			// it and resets the previous index to -1.
			if (selectItemPos != (oldSelectItemPos)) {
				oldSelectItemPos = selectItemPos;
				if (lastSelectView != null) {
					lastSelectView.setBackgroundColor(Color.WHITE);
				}
				view.setBackgroundColor(Res.getColor(R.color.item_clicked_color));
				ycNum = ycNum + 1;
				lastSelectView = view;
			} else {
				view.setBackgroundColor(Color.WHITE);
				ycNum = ycNum - 1;
				oldSelectItemPos = -1;// 记得恢复还原
			}
			CheckBox cbs = (CheckBox) view.findViewById(R.id.cb_jy_wtcd);

			// The checkbox flag is flipped on its own, so it can end up ticked on several rows
			// while only one row is highlighted.
			if (JYSLV_Many_Cancellations_Adapter.getIsSelected().get((int) id)) {
				JYSLV_Many_Cancellations_Adapter.getIsSelected().put((int) id, false);
				cbs.toggle();
				view.findViewById(R.id.cb_jy_wtcd).invalidate();
			} else {
				JYSLV_Many_Cancellations_Adapter.getIsSelected().put((int) id, true);
				cbs.toggle();
				view.findViewById(R.id.cb_jy_wtcd).invalidate();
			}
			NBSEventTraceEngine.onItemClickExit(view, position);
		}

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		Configs.updateRZRQLastTradeTime();
		// Runs only when the list is longer than the screen, since otherwise the selected row
		// never leaves view.
		if (totalItemCount > visibleItemCount) {
			if (lastSelectView != null) {
				// Row views can be reused for other positions while scrolling, so the highlight is
				// reapplied only while the selected position lies in the visible range (upper
				// bound exclusive).
				if (selectItemPos >= firstVisibleItem && selectItemPos < (firstVisibleItem + visibleItemCount)) {
					lastSelectView.setBackgroundColor(Res.getColor(R.color.item_clicked_color));
				} else {
					lastSelectView.setBackgroundColor(Color.WHITE);
				}
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	private class WTQRListener extends UINetReceiveListener {
		public WTQRListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg netMsg, AProtocol aProtocol) {
			// An empty server message is replaced with a default success text.
			jydrwtcx = (JYWTCDNEWProtocol) aProtocol;
			String msg = jydrwtcx.resp_sXX;
			if (StringUtils.isEmpty(msg)) {
				msg = "委托撤单成功！";
			}
			hideNetReqDialog();
			// The adapter is given the selection map first, then the result dialog is shown.
			jySLVAdapter.reSetDate(JYSLV_Many_Cancellations_Adapter.getIsSelected());
			DialogMgr.showDialog(JY_RZRQ_WTCDActivity.this, "温馨提示", msg, "确定", null, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Dismissing the dialog clears the list and queries again, so cancelled orders
					// disappear; every error callback below ends the same way.
					reSet();
					req();
				}
			}, null);
		}

		@Override
		protected void onServerError(NetMsg netMsg) {
			hideNetReqDialog();
			jySLVAdapter.reSetDate(JYSLV_Many_Cancellations_Adapter.getIsSelected());
			// The server's own message is shown as the error text.
			DialogMgr.showDialog(activity, "温馨提示", netMsg.getServerMsg(), "确定", null, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					reSet();
					req();
				}
			}, null);
		}

		@Override
		protected void onParseError(NetMsg netMsg) {
			hideNetReqDialog();
			jySLVAdapter.reSetDate(JYSLV_Many_Cancellations_Adapter.getIsSelected());
			DialogMgr.showDialog(activity, "温馨提示", Res.getString(R.string.err_net_parse), "确定", null,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							reSet();
							req();
						}
					}, null);
		}

		@Override
		protected void onConnError(NetMsg netMsg) {
			hideNetReqDialog();
			jySLVAdapter.reSetDate(JYSLV_Many_Cancellations_Adapter.getIsSelected());
			DialogMgr.showDialog(activity, "温馨提示", Res.getString(R.string.err_net_conn), "确定", null,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							reSet();
							req();
						}
					}, null);
		}

		@Override
		protected void onNetError(NetMsg netMsg) {
			hideNetReqDialog();
			jySLVAdapter.reSetDate(JYSLV_Many_Cancellations_Adapter.getIsSelected());
			DialogMgr.showDialog(activity, "温馨提示", Res.getString(R.string.err_net_unknown), "确定", null,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							reSet();
							req();
						}
					}, null);
		}

		@Override
		protected void onSentTimeout(NetMsg netMsg) {
			hideNetReqDialog();
			jySLVAdapter.reSetDate(JYSLV_Many_Cancellations_Adapter.getIsSelected());
			DialogMgr.showDialog(activity, "温馨提示", Res.getString(R.string.err_net_timeout), "确定", null,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							reSet();
							req();
						}
					}, null);
		}
	}

	private void reqWTCDQR() {
		showNetReqDialog("正在委托撤单中...", this);
		// Sends the protocol built by the confirm handler; `WTQRListener` receives the outcome.
		JYReq.reqWTCD(jydrwtcx, new WTQRListener(this));

	}


	@Override
	protected void confirmLogout() {
		Configs.updateLastTradeTime();
		// Confirming logs the margin account out and navigates to the home screen.
		DialogMgr.showDialog(this, "交易提示",
				"确定要退出信用交易吗？", "确定", "取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						TradeUserMgr.rzrq_logout();
						KActivityMgr.instance().goTo(currentSubTabView, KActivityMgr.HOME_NAVIGATION, null, -1, true);
					}
				}, null);
	}

}
