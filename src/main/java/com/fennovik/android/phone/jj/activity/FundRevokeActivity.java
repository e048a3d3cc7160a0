/*
 * Shows the user's fund orders that can still be cancelled, lets the user tick rows and sends
 * cancel requests for them. Each time the screen resumes or is reset, req() sends an order query,
 * and WTCXListener.onSuccess fills parallel arrays (fund codes, names, contract numbers and fund
 * accounts) and the list rows from the response. Ticks live in the shared map returned by
 * JYSLV_Many_Cancellations_Adapter.getIsSelected(), keyed by row index. The cancel button reads
 * that map, asks for confirmation and sends one cancel request through FundCXListener, whose every
 * outcome shows a dialog whose OK button reloads the list.
 */
package com.fennovik.android.phone.jj.activity;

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
import com.fennovik.android.phone.netreq.JJReq;
import com.fennovik.android.phone.viewadapter.JYSLV_Many_Cancellations_Adapter;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 基金撤单
 */

public class FundRevokeActivity extends FundManyCanncelQueryActivity implements
		AbsListView.OnScrollListener {

	/**
	 * Column count of each row in fundData, also used for the empty grids shown while a query is
	 * pending.
	 */
	private int dataLen = 17;// 返回二维数组的固定长度

	/**
	 * Column count of each row in colors, passed to the adapter as the number of columns shown.
	 */
	private int showDataLen = 17;// 二维数组显示的长度

	/**
	 * Starts with zero rows so the adapter built in onInitContentView has something to bind before
	 * the first query answers; WTCXListener.onSuccess replaces both arrays.
	 */
	private String[][] fundData = new String[0][dataLen];
	private int[][] colors = new int[0][this.showDataLen];

	private Button btn_one;

	/**
	 * Holds either the cancel-all request built in the btn_three branch, which reqJJCD sends, or
	 * the response last received by FundCXListener.
	 */
	private JJCXYWProtocol jjcx = null;

	private BtnOnclickListener btn_listener = new BtnOnclickListener();
	/**
	 * ycjjdm, htbh, ycjjmc and jjcount are parallel arrays from the last query, indexed by row
	 * position, so the indexes from the selection map pick matching entries from each.
	 */
	private String[] ycjjdm;

	/**
	 * Set true only by a successful query and false by every query error; the button uses it to
	 * choose between the no-selection and no-result messages.
	 */
	private boolean isSuccess = false;

	private String confirmMsg;
	/**
	 * Goes up when a new row is highlighted and down when the same row is clicked again.
	 */
	private int ycNum = 0;
	private String[] htbh;
	private String[] jjcount;
	private JJWTCXProtocol wtcx;

	/**
	 * These three track the single highlighted row; -1 and null mean no row is highlighted.
	 */
	private View lastSelectView;
	private int oldSelectItemPos;
	private int selectItemPos;
	/**
	 * Both listeners are created once and reused for every query and cancel request from this
	 * screen.
	 */
	private WTCXListener wtcxListener = new WTCXListener(this);
	private FundCXListener listener = new FundCXListener(this);
	/**
	 * Rebuilt on each successful query with one false entry per row; onScrollStateChanged walks it
	 * together with selectViews.
	 */
	private HashMap<Integer, Boolean> items;
	/**
	 * Sized like items; null entries are skipped when highlighting.
	 */
	private View[] selectViews;
	/**
	 * Replaced on every getSelectedItems call, which returns this same list.
	 */
	private List<Integer> selectedItems;
	private boolean isDoubleBooking = false;

	private String[] ycjjmc;

	/**
	 * Sets the module id and hides the bottom navigation bar before the screen is built.
	 */
	public FundRevokeActivity() {
		modeID = KActivityMgr.FUNDS_CHEDAN;
		setBottomNavBarVisible(false);
	}

	@Override
	protected int getLayoutId() {
		// 界面布局
		return R.layout.kds_fund_cd_listview;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tv_title.setText("基金撤单");// 标题栏
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		// The one button is wired here; its listener's switch also handles btn_three.
		btn_one = (Button) this.findViewById(R.id.btn_one);
		btn_one.setText("撤单");
		btn_one.setOnClickListener(btn_listener);

		slv_fund = (ScrollListView) this.findViewById(R.id.slv_fund_cd);
		if (null != slv_fund) {
			// The activity is passed as the last argument; it implements OnScrollListener, so it
			// can receive the list's scroll callbacks.
			fundSLVAdapter = new JYSLV_Many_Cancellations_Adapter(
					FundRevokeActivity.this,
					FundViewControl.fundcdDataTitle(),// 标题
					fundData, colors, showDataLen, new UserStockOnItemClickListener(),
					null, FundRevokeActivity.this);
			slv_fund.setAdapter(fundSLVAdapter);
		}
	}

	// 委托查询
	private void req() {
		// The progress dialog opened here is closed by WTCXListener on success or on any error;
		// the query is for trade account 1.
		showNetReqDialog(this);
		JJReq.fund_wtcx(TradeUserMgr.getTradeAccount(1), "", "", TradeUserMgr
				.getTradePwd(1), "1", wtcxListener,
				"fund_wtcx");
	}

	@Override
	protected void onResume() {
		// The query is sent first, then selection state and the list are cleared, so rows from an
		// earlier visit are not shown while it is pending.
		req();

		oldSelectItemPos = -1;
		selectItemPos = -1;
		lastSelectView = null;
		this.slv_fund.srcoll(0);
		slv_fund.reSet();
		fundSLVAdapter.setDatas(new String[0][dataLen], colors);
		fundSLVAdapter.notifyDataSetChanged();

		super.onResume();
	}

	/**
	 * Any scroll counts as user activity for the trade timeout. The highlighted row keeps its
	 * colour only while inside the visible range: with firstVisibleItem 5 and visibleItemCount 4,
	 * positions 5 to 8 stay highlighted and position 9 turns white.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// 更新系统交易时间
		Configs.updateLastTradeTime();

		// Highlighting is only adjusted when the list can scroll. The visible range check excludes
		// firstVisibleItem + visibleItemCount.
		if (totalItemCount > visibleItemCount) {
			if (null != lastSelectView) {

				if (selectItemPos >= firstVisibleItem
						&& selectItemPos < firstVisibleItem + visibleItemCount) {
					lastSelectView.setBackgroundColor(Res.getColor(
							R.color.item_clicked_color));
				} else {

					lastSelectView.setBackgroundColor(Color.WHITE);
				}
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		switch (scrollState) {
		// When scrolling stops, every row marked true in items with a recorded view gets the
		// highlight colour back.
		case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
			// 界面空闲状态
			for (int i = 0; i < items.size(); i++) {
				if (items.get(i) && selectViews[i] != null) {
					selectViews[i].setBackgroundColor(Res.getColor(
							R.color.item_clicked_color));
				}

			}
			break;
		// While the user drags, the same rows are turned white.
		case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
			// 界面拖动状态
			for (int i = 0; i < items.size(); i++) {
				if (items.get(i) && selectViews[i] != null) {
					selectViews[i].setBackgroundColor(Color.WHITE);
				}
			}
			break;
		default:
			break;

		}

	}

	/**
	 * Sends the cancel-all request prepared in the btn_three branch, with a new FundCXListener, so
	 * its result goes through the same dialogs as a normal cancel.
	 */
	private void reqJJCD() {
		showNetReqDialog("正在基金撤单中...", this);
		JJReq.reqJJCX(jjcx, new FundCXListener(this));
	}

	private class UserStockOnItemClickListener implements
			AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View itemView, int position,
				long id) {
			NBSEventTraceEngine.onItemClickEnter(itemView, position, this);
			// 更新系统交易时间
			Configs.updateLastTradeTime();

			// The row id, not the adapter position, is used as the row index here and as the key
			// in the selection map.
			selectItemPos = (int) id;

			fundSLVAdapter.setSelectedItem(selectItemPos);

			// Clicking a new row moves the highlight to it; clicking the same row again clears it
			// and sets oldSelectItemPos to -1, so a third click highlights it again. Example:
			// click 2 sets old to 2; click 2 again turns it white with old at -1.
			if (selectItemPos != oldSelectItemPos) {

				oldSelectItemPos = selectItemPos;
				if (null != lastSelectView) {
					lastSelectView.setBackgroundColor(Color.WHITE);
				}

				itemView.setBackgroundColor(Res.getColor(R.color.item_clicked_color));
				ycNum++;
				lastSelectView = itemView;
			} else {
				itemView.setBackgroundColor(Color.WHITE);
				ycNum--;
				oldSelectItemPos = -1;
				lastSelectView = null;

			}

			// 切换该行的勾选状态
			CheckBox cbs = (CheckBox) itemView.findViewById(R.id.cb_jy_wtcd);
			// The map entry and the row's checkbox are flipped together so what the user sees
			// matches what the cancel button reads.
			if (JYSLV_Many_Cancellations_Adapter.getIsSelected().get((int) id)) {
				JYSLV_Many_Cancellations_Adapter.getIsSelected().put((int) id,
						false);
				cbs.toggle();
				itemView.findViewById(R.id.cb_jy_wtcd).invalidate();
			} else {
				JYSLV_Many_Cancellations_Adapter.getIsSelected().put((int) id,
						true);
				cbs.toggle();
				itemView.findViewById(R.id.cb_jy_wtcd).invalidate();
			}
			NBSEventTraceEngine.onItemClickExit(itemView, position);
		}
	}

	/**
	 * Receives the order query result and rebuilds the rows and per-row arrays.
	 */
	private class WTCXListener extends UINetReceiveListener {

		public WTCXListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg netMsg, AProtocol response) {
			wtcx = (JJWTCXProtocol) response;
			isSuccess = true;
			// Both arrays are sized from resp_Num, so a query with no orders gives zero rows.
			fundData = new String[wtcx.resp_Num][dataLen];
			colors = new int[wtcx.resp_Num][showDataLen];
			ycjjdm = wtcx.resp_jjdm_s;
			htbh = wtcx.resp_lsh_s;
			ycjjmc = wtcx.resp_jjmc_s;
			jjcount = wtcx.resp_tadm_s;
			int wtcx_len = wtcx.resp_Num;
			// With no orders, the dialog is closed and a no-result message shown; the code below
			// still runs and loads the empty arrays.
			if (wtcx_len == 0) {
				hideNetReqDialog();
				SysInfo.showMessage(FundRevokeActivity.this, Res
						.getString(R.string.err_noresult));
				// 重新设值，刷新
				fundSLVAdapter.notifyDataSetInvalidated();

				oldSelectItemPos = -1;
				selectItemPos = -1;

			}

			// Fills fundData and colors from the response.
			FundViewControl.fundchedanData(wtcx, fundData, colors);

			// The old view is cleared before its reference is dropped, since a recycled row view
			// could otherwise keep the highlight.
			if (lastSelectView != null) {
				lastSelectView.setBackgroundColor(Color.WHITE);
			}

			oldSelectItemPos = -1;
			selectItemPos = -1;
			lastSelectView = null;

			slv_fund.reSet();
			slv_fund.srcoll(0);// 下滑到最顶

			// Pushes the new rows to the list.
			setDatas(fundData, colors);
			

			//调整选中处理，从第一个开始
			items = new HashMap<Integer, Boolean>();
			final int cn = wtcx_len;
			for (int i = 0; i < cn; i++) {
				items.put(i, false);
			}
			selectViews = new View[items.size()];

			System.out.println("\nXXX>>>>>>>" + items.size());
			hideNetReqDialog();

		}

		/**
		 * Each error closes the progress dialog and clears isSuccess, then lets the base listener
		 * handle the message.
		 */
		@Override
		protected void onServerError(NetMsg netMsg) {
			// 关闭进度条
			hideNetReqDialog();
			isSuccess = false;
			super.onServerError(netMsg);
		}

		@Override
		protected void onParseError(NetMsg recvMsg) {
			// 关闭进度条
			hideNetReqDialog();
			isSuccess = false;
			super.onParseError(recvMsg);
		}

		@Override
		protected void onConnError(NetMsg netMsg) {
			// 关闭进度条
			hideNetReqDialog();
			isSuccess = false;
			super.onConnError(netMsg);
		}

		@Override
		protected void onNetError(NetMsg netMsg) {
			// 关闭进度条
			hideNetReqDialog();
			isSuccess = false;
			super.onNetError(netMsg);
		}

		@Override
		protected void onSentTimeout(NetMsg netMsg) {
			// 关闭进度条
			hideNetReqDialog();
			isSuccess = false;
			super.onSentTimeout(netMsg);
		}
	}

	/**
	 * Receives the result of a cancel request. Every outcome closes the progress dialog, hands the
	 * selection map back to the adapter through reSetDate, and shows a dialog whose OK button
	 * calls reSet() and then req().
	 */
	private class FundCXListener extends UINetReceiveListener {

		public FundCXListener(Activity activity) {
			super(activity);

		}

		@Override
		protected void onSuccess(NetMsg netMsg, AProtocol response) {
			jjcx = (JJCXYWProtocol) response;
			// The server's message is shown; when it is empty, a default success text is used.
			String srBan = jjcx.resp_sXX;

			if (StringUtils.isEmpty(srBan)) {

				srBan = "委托撤单成功！";

			}
			// 关闭进度框
			hideNetReqDialog();
			fundSLVAdapter
					.reSetDate(JYSLV_Many_Cancellations_Adapter.getIsSelected());

			DialogMgr.showDialog(FundRevokeActivity.this, "温馨提示", srBan, "确定",
					null, new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							// reSet() clears the list and sends a query of its own before this
							// extra req() runs.
							reSet();
							// 重新刷新数据
							req();
						}
					}, null);
		}

		@Override
		protected void onServerError(NetMsg netMsg) {
			// 关闭进度条
			hideNetReqDialog();
			fundSLVAdapter
					.reSetDate(JYSLV_Many_Cancellations_Adapter.getIsSelected());
			// Server errors show the server's own message text; the other error handlers below
			// show a fixed string resource for their kind of failure.
			DialogMgr.showDialog(activity, "温馨提示", netMsg.getServerMsg(), "确定",
					null, new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							reSet();
							// 重新刷新数据
							req();
						}
					}, null);
		}

		@Override
		protected void onParseError(NetMsg recvMsg) {
			// 关闭进度条
			hideNetReqDialog();
			fundSLVAdapter
					.reSetDate(JYSLV_Many_Cancellations_Adapter.getIsSelected());
			DialogMgr.showDialog(activity, "温馨提示", Res
					.getString(R.string.err_net_parse), "确定", null,
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							reSet();
							// 重新刷新数据
							req();
						}
					}, null);
		}

		@Override
		protected void onConnError(NetMsg netMsg) {
			// 关闭进度条
			hideNetReqDialog();
			fundSLVAdapter
					.reSetDate(JYSLV_Many_Cancellations_Adapter.getIsSelected());
			DialogMgr.showDialog(activity, "温馨提示", Res
					.getString(R.string.err_net_conn), "确定", null,
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							reSet();
							// 重新刷新数据
							req();
						}
					}, null);
		}

		@Override
		protected void onNetError(NetMsg netMsg) {
			// 关闭进度条
			hideNetReqDialog();
			fundSLVAdapter
					.reSetDate(JYSLV_Many_Cancellations_Adapter.getIsSelected());
			DialogMgr.showDialog(activity, "温馨提示", Res
					.getString(R.string.err_net_unknown), "确定", null,
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							reSet();
							// 重新刷新数据
							req();
						}
					}, null);
		}

		@Override
		protected void onSentTimeout(NetMsg netMsg) {
			// 关闭进度条
			hideNetReqDialog();
			fundSLVAdapter
					.reSetDate(JYSLV_Many_Cancellations_Adapter.getIsSelected());
			DialogMgr.showDialog(activity, "温馨提示", Res
					.getString(R.string.err_net_timeout), "确定", null,
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							reSet();
							// 重新刷新数据
							req();
						}
					}, null);
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * Walks keys 0 to size-1, so the map must hold contiguous keys from 0. Example: {0:true,
	 * 1:false, 2:true} returns [0, 2].
	 */
	private List<Integer> getSelectedItems(Map<Integer, Boolean> itemMap) {
		selectedItems = new ArrayList<Integer>();
		for (int i = 0; i < itemMap.size(); i++) {
			if (itemMap.get(i)) {
				selectedItems.add(i);
			}
		}
		return selectedItems;
	}

	/**
	 * Maps selected row indexes to contract numbers; [0, 2] gives htbh[0] and htbh[2]. The indexes
	 * must come from a map built for the current query, or they can pass the array end.
	 */
	private String[] getHTHList(List<Integer> selectedItems) {
		String[] hth = new String[selectedItems.size()];
		for (int i = 0; i < hth.length; i++) {
			hth[i] = htbh[selectedItems.get(i)];
		}
		return hth;
	}

	/**
	 * Same walk as getHTHList over fund codes, so code i and contract number i belong to the same
	 * row.
	 */
	private String[] getYCDMList(List<Integer> selectedItems) {
		String[] hth = new String[selectedItems.size()];
		for (int i = 0; i < hth.length; i++) {
			hth[i] = ycjjdm[selectedItems.get(i)];
		}
		return hth;
	}

	/**
	 * Runs the base reset, sends a new query, then clears selection and shows an empty list until
	 * the response arrives.
	 */
	@Override
	public void reSet() {
		super.reSet();
		// 发送请求刷新数据
		req();

		oldSelectItemPos = -1;
		selectItemPos = -1;
		lastSelectView = null;
		this.slv_fund.srcoll(0);
		slv_fund.reSet();
		fundSLVAdapter.setDatas(new String[0][dataLen], colors);
		fundSLVAdapter.notifyDataSetChanged();
	}

	// 按钮单击事件
	public class BtnOnclickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			// 更新系统交易时间
			Configs.updateLastTradeTime();

			switch (v.getId()) {

			// The outer check ensures at least one ticked row, so the inner else that reports no
			// selection is not reached through this path.
			case R.id.btn_one:
				if (getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected())
						.size() > 0) {

					// 判断选中的条数

					StringBuilder builder = new StringBuilder();

					if (getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected())
							.size() == 1) {

						int selectItem = getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected())
								.get(0);

						// A single ticked row gets a full description: code, name, contract number
						// and fund account.
						builder
								.append("操作类型：基金撤单")
								.append("\n基金代码：")
								.append(ycjjdm[selectItem])
								.append("\n基金名称：")
								.append(ycjjmc[selectItem])
								.append("\n合同编号：")
								.append(htbh[selectItem])
								.append("\n基金账号：")
								.append(jjcount[selectItem])
								.append("\n您确定撤销此笔委托吗？");
					}

					else if (getSelectedItems(
							JYSLV_Many_Cancellations_Adapter.getIsSelected())
							.size() > 1) {
						// Several ticked rows get only a count in the question.
						builder
								.append("您确定撤销所选的"
										+ getSelectedItems(
												JYSLV_Many_Cancellations_Adapter.getIsSelected())
												.size() + "笔委托吗？");

					} else {
						SysInfo.showMessage(FundRevokeActivity.this, Res
								.getString(R.string.err_noselect));
						NBSEventTraceEngine.onClickEventExit();
						return;
					}

					// 确定按钮
					DialogInterface.OnClickListener submitClickstener = new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {

							showNetReqDialog("正在基金撤单中...", FundRevokeActivity.this);
							// The selection map is read again when the user confirms. Example:
							// ticks on rows 1 and 4 send count 2, codes [ycjjdm[1], ycjjdm[4]] and
							// contracts [htbh[1], htbh[4]]; both branches use the same listener
							// and tag.
							if (getSelectedItems(
									JYSLV_Many_Cancellations_Adapter.getIsSelected())
									.size() == 1) {
								int selectItem = getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected())
										.get(0);
								JJReq.fund_cxyw(
										TradeUserMgr
												.getTradeAccount(1),
										TradeUserMgr
												.getTradePwd(1),
										"",
										(short) 1,
										new String[] { ycjjdm[selectItem] },
										new String[] { htbh[selectItem] },
										listener, "jj_cx_one");
							} else {

								JJReq.fund_cxyw(
										TradeUserMgr
												.getTradeAccount(1),
										TradeUserMgr
												.getTradePwd(1),
										"",
										(short) getSelectedItems(
												JYSLV_Many_Cancellations_Adapter.getIsSelected())
												.size(),
										getYCDMList(getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected())),
										getHTHList(getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected())),
										listener, "jj_cx_one");

							}
							selectItemPos = -1;

						}
					};

					// 取消按钮
					DialogInterface.OnClickListener cancelClickstener = new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
						}

					};
					showDialog("撤单确认", builder.toString(), "确定", "取消",
							submitClickstener, cancelClickstener);

				} else {
					// With nothing ticked, wtcx is read only when isSuccess is true, which means a
					// query has already succeeded and set it.
					if (isSuccess && wtcx.resp_Num > 0) {
						SysInfo.showMessage(FundRevokeActivity.this, Res
								.getString(R.string.err_noselect));
					} else {
						SysInfo.showMessage(FundRevokeActivity.this, Res
								.getString(R.string.err_noresult));
					}
				}
				break;
			// Builds a cancel-all request covering every contract number from the last query, with
			// the count taken from htbh.length; it is only sent when the user confirms.
			case R.id.btn_three:
				// No query has answered yet, so there is nothing to cancel.
				if (wtcx == null) {
					NBSEventTraceEngine.onClickEventExit();
					return;
				}

				if (isSuccess && wtcx.resp_Num > 0) {

					confirmMsg = String.format("您确定撤销全部吗？");
					jjcx = jjServices.jj_chexiao("Z",
							TradeUserMgr.getTradeAccount(1)// 交易账号
							, TradeUserMgr.getTradePwd(1)// 交易密码
							, TradeAccounts.getNickInfo(), (short) htbh.length,
							ycjjdm, htbh, listener, EMsgLevel.normal,
							"jj_cx_all", 0, false);

					// 确定按钮
					DialogInterface.OnClickListener submitClickstener = new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							// jjcx is cleared after sending so the prepared request cannot be sent
							// a second time.
							reqJJCD();
							jjcx = null;
						}
					};

					// 取消按钮
					DialogInterface.OnClickListener cancelClickstener = new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
						}

					};
					showDialog("基金撤单", confirmMsg, "确定", "取消", submitClickstener,
							cancelClickstener);
				} else {
					SysInfo.showMessage(FundRevokeActivity.this, Res
							.getString(R.string.err_noresult));
				}
				break;
			}
			// Closes the click trace opened on entry; the early returns above close it themselves.
			NBSEventTraceEngine.onClickEventExit();
		}
	}

}
