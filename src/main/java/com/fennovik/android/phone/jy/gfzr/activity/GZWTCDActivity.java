/*
 * Lists today's orders in a checkbox list and cancels the ticked ones. req() sends the order
 * query, and Listener.onSuccess fills jyData and colors through JYViewControl while keeping
 * per-row arrays (cdbh, GDDM, JYSDM, cdbz) indexed by list position. Row taps flip entries in the
 * adapter's static selection map, and the cancel button reads that map, confirms in a dialog,
 * builds jydrwtcx and sends it through reqWTCDQR. WTQRListener reports the outcome and, once the
 * user taps OK, calls reSet and req so the list reloads. Because the row arrays and the selection
 * map share positions, both must come from the same query result.
 */
package com.fennovik.android.phone.jy.gfzr.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.TradeAccounts;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.jy.activity.JYManyCancellQueryActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.viewadapter.JYSLV_Many_Cancellations_Adapter;
import com.fennovik.android.phone.viewcontrol.JYViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.net.EMsgLevel;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYDRWTCXProtocol;
import com.fennovik.common.protocol.jy.JYWTCDNEWProtocol;
import com.fennovik.common.protocol.service.JYServices;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.log.Logger;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Extends the many-cancellation query screen and also receives list scroll callbacks, which
 * repaint the remembered highlighted row.
 */
public class GZWTCDActivity extends JYManyCancellQueryActivity implements
		AbsListView.OnScrollListener {

	/**
	 * Shareholder code per row from the latest query result; the first selected row's entry goes
	 * into each cancel request.
	 */
	private String[] GDDM;
	/**
	 * Exchange code per row from the same result, indexed like GDDM.
	 */
	private String[] JYSDM;
	protected Button btn_allmove = null;
	private Button btn_move = null;
	protected Button btn_move_sale = null;
	protected Button btn_move_buy = null;
	/**
	 * Contract number of each order row, copied from resp_sHTXH_s; getHTHList and the single-row
	 * request read it by list position.
	 */
	private String[] cdbh;
	private String[] cdbz;
	/**
	 * Latest order query result; reSet sets it to null, which is why the button handler checks it
	 * before choosing which message to show.
	 */
	protected JYDRWTCXProtocol jywtcx = null;
	/**
	 * Cancel request built in the confirm dialog; it is cleared right after reqWTCDQR sends it,
	 * and WTQRListener later stores the reply here.
	 */
	protected JYWTCDNEWProtocol jydrwtcx = null;

	protected int dataLen = 14;// 要取服务器返回几项数据。
	protected int showDataLen = 14;// 几项数据显示在界面。
	/**
	 * Starts with zero rows so the adapter can be built before any query returns.
	 */
	protected String[][] jyData = new String[0][dataLen];
	protected int[][] colors = new int[0][showDataLen];
	/**
	 * Row count of the last query; the value 0 selects the no-result branch.
	 */
	private short num;
	/**
	 * Row view currently painted with the clicked colour, or null; onScroll and the item click
	 * handler repaint it.
	 */
	private View lastSelectView;
	/**
	 * Position of the last tapped row, -1 when none; onScroll compares it with the visible range.
	 */
	private int selectItemPos;
	/**
	 * Position that is currently highlighted, -1 when none, so a second tap on the same row clears
	 * the highlight.
	 */
	private int oldSelectItemPos;
	public Listener listener = new Listener(this);
	private WTQRListener wtqrListener = new WTQRListener(this);
	/**
	 * Only used to choose the message the cancel button shows when nothing is ticked.
	 */
	private boolean isSuccess = false;// 请求返回的数据是否正常
	String confirmMsg;
	private boolean cdFlag = false;

	/**
	 * Sets the module id and reads the JY_HOME entry of the shared ViewParams bundle at
	 * construction time, before any lifecycle callback runs.
	 */
	public GZWTCDActivity() {
		modeID = KActivityMgr.GZ_WTCD;
		from = ViewParams.bundle.getInt("JY_HOME");
	}

	@Override
	protected int getLayoutId() {
		return R.layout.jywtcd;
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		// The handler is created here and attached only to btn_move.
		ButtonClickListener listener = new ButtonClickListener();

		btn_move = (Button) findViewById(R.id.btn_move);
		/**
		 * 添加点击事件
		 */
		btn_move.setOnClickListener(listener);
		slv_jy = (ScrollListView) findViewById(R.id.slv_jywtcd);
		// Binds the adapter to the empty jyData and colors arrays; Listener.onSuccess later swaps
		// in real rows with setDatas. The row click listener and this activity are handed over as
		// well.
		jySLVAdapter = new JYSLV_Many_Cancellations_Adapter(
				GZWTCDActivity.this, JYViewControl.gfzrDRwtcdcxDataTitle(),
				jyData, colors, showDataLen,
				new UserStockOnItemClickListener(), null, this);
		slv_jy.setAdapter(jySLVAdapter);

	}

	/**
	 * 转换成我能够处理的mmlb
	 * 
	 * @return mmlb 为空时返回“”，85、86、CJ、JQ、3原样返回，其它返回“1”
	 */
	private String getCDLX(String mmlb) {
		// For example "84" becomes "1", "CJ" stays "CJ", and null becomes ""; the result is passed
		// to the single-row cancel request.
		if (StringUtils.isEmpty(mmlb)) {
			mmlb = "";
		}
		// 85表示卖出 86表示买入 3表示担保品买卖
		else if (mmlb.equals("85") || mmlb.equals("86")
				|| mmlb.equals("CJ")
				|| mmlb.equals("JQ")
				|| mmlb.equals("JQ")
				|| mmlb.equals("3")) {
			mmlb = mmlb;
		} else {
			mmlb = "1";
		}
		return mmlb;
	}

	/**
	 * 提交委托撤单请求
	 */
	private void reqWTCDQR() {
		// Shows the progress dialog before sending; WTQRListener hides it in each of its
		// callbacks. jydrwtcx must already be built, since it is sent as it stands.
		showNetReqDialog("正在委托撤单中...", GZWTCDActivity.this);
		JYReq.reqWTCD(jydrwtcx, new WTQRListener(GZWTCDActivity.this));

	}

	@Override
	protected void onResume() {
		Logger.getLogger().i("", "----------onResume-----");
		// 关闭当前Activity的PopupWindow
		SysInfo.closePopupWindow();
		// Clears the selection before reloading so no old position points into the new result.
		oldSelectItemPos = -1;
		selectItemPos = -1;
		lastSelectView = null;
		reSet();
		// reSet leaves jyData and colors null, so fresh empty arrays are made again before
		// super.onResume and the new query.
		jyData = new String[0][dataLen];
		colors = new int[0][showDataLen];
		super.onResume();

		showOrHideAddStock(true, true);

		// The query result arrives in Listener, which fills the list.
		req();

	}

	@Override
	protected void onPause() {
		Logger.getLogger().i("", "----------onPause-----");
		SysInfo.closePopupWindow();
		hideNetReqDialog();
		super.onPause();
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		titleName = JYViewControl
				.getTitleName(3);
		tb_title.setText(titleName + " ▼");
		// When the has_three resource is "0" the drop-down marker is left off the title.
		if (Res.getString(R.string.has_three).equals("0")) {
			tb_title.setText(titleName);
		}
		if (btn_title_right != null) {
			btn_title_right.setText(Res.getString(R.string.btn_trade_exit));
		}
		setJyMoreItems();
		setTitleView(titleView);

	}

	private void req() {
		// Sends today's order query for trade account 1 with its stored password, department and
		// customer number; the reply goes to listener under the tag jydrwtcx. Each call shows the
		// progress dialog, which Listener hides in every callback.
		String stockOrFundCode = "2";
		String trdPwd = TradeUserMgr.getTradePwd(1);
		showNetReqDialog(this);
		JYReq.reqWtcd("Z",
				TradeUserMgr.getTradeAccount(1), trdPwd,
				null, null, null, stockOrFundCode,
				"1", TradeUserMgr.getDeptCode(),
				TradeUserMgr.getCusomerNo(), "3",
				0, 0, "", "", "",
				5, listener, "jydrwtcx");
	}

	@Override
	public void reSet() {
		// Nulls the data and query result, then shows an empty list; code that keeps using jyData
		// afterwards must allocate it again, as onResume does.
		jyData = null;
		colors = null;
		jywtcx = null;
		if (jySLVAdapter != null) {
			jySLVAdapter.setDatas(new String[0][dataLen], colors);
			jySLVAdapter.notifyDataSetInvalidated();
		}

	}

	/**
	 * 当日委托查询结果监听
	 */
	private class Listener extends UINetReceiveListener {
		public Listener(Activity activity) {
			super(activity);

		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			// Both result arrays get one row per returned order, e.g. resp_wNum 3 gives a 3 by 14
			// jyData.
			jywtcx = (JYDRWTCXProtocol) ptl;
			Logger.getLogger().i("--GZWTCDActivity--",
					jywtcx.resp_wNum + "");
			isSuccess = true;
			jyData = new String[jywtcx.resp_wNum][showDataLen];
			colors = new int[jywtcx.resp_wNum][showDataLen];
			num = jywtcx.resp_wNum;

			// With zero orders the list is cleared and the no-result message shown; reSet nulls
			// the arrays just allocated.
			if (num == 0) {
				cdFlag = false;
				hideNetReqDialog();
				reSet();
				SysInfo.showMessage(GZWTCDActivity.this,
						Res.getString(R.string.err_noresult));
				oldSelectItemPos = -1;
				selectItemPos = -1;
			} else {

				// The per-row arrays are stored in list order, so row position i in the adapter
				// maps to cdbh[i], GDDM[i] and JYSDM[i].
				cdbh = jywtcx.resp_sHTXH_s;
				JYViewControl.gfzrDRwtcdcxData(jywtcx, jyData, colors);

				// A new result may hold different rows, so the old highlight is dropped and both
				// positions reset to -1.
				if (lastSelectView != null) {
					lastSelectView.setBackgroundColor(Color.WHITE);

				}
				lastSelectView = null;
				oldSelectItemPos = -1;
				selectItemPos = -1;
				cdbz = jywtcx.resp_sMMLB_s;
				jySLVAdapter.setDatas(jyData, colors);
				jySLVAdapter.notifyDataSetInvalidated();
				GDDM = jywtcx.resp_sGDDM_s;// 股东代码
				JYSDM = jywtcx.resp_sJYSDM_s;// 交易所代码
				hideNetReqDialog();
			}

		}

		@Override
		protected void onServerError(NetMsg msg) {
			// Each failure hides the progress and marks the query as failed before the base
			// listener handles the error; isSuccess false makes the cancel button report no result
			// instead of no selection.
			hideNetReqDialog();
			isSuccess = false;

			super.onServerError(msg);
		}

		@Override
		protected void onParseError(NetMsg msg) {
			hideNetReqDialog();
			isSuccess = false;

			super.onParseError(msg);
		}

		@Override
		protected void onConnError(NetMsg msg) {
			hideNetReqDialog();
			isSuccess = false;

			super.onConnError(msg);
		}

		@Override
		protected void onNetError(NetMsg msg) {
			hideNetReqDialog();
			isSuccess = false;

			super.onNetError(msg);
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			hideNetReqDialog();
			isSuccess = false;

			super.onSentTimeout(msg);
		}

	}

	/**
	 * 按钮监听，用于撤单
	 */
	class ButtonClickListener implements View.OnClickListener {
		public void onClick(View v) {
			Configs.updateLastTradeTime();
			int id = v.getId();
			Boolean isAll = false;
			Boolean isYES = false;

			if (id == R.id.btn_move) {
				// getSelectedItems rebuilds the index list from the static selection map on each
				// call, so every size check here reads the current ticks.
				if (getSelectedItems(JYSLV_Many_Cancellations_Adapter
						.getIsSelected()).size() > 0) {
					final StringBuilder message = new StringBuilder();
					// One selected order shows its details. More than one shows only a count, for
					// example "共有3笔委托需要撤单". None is handled by the outer branch, before any dialog.
					if (getSelectedItems(
							JYSLV_Many_Cancellations_Adapter.getIsSelected())
							.size() == 1) {
						// The position indexes the same result arrays shown in the list, so the
						// dialog text matches the ticked row.
						int position = getSelectedItems(JYSLV_Many_Cancellations_Adapter
								.getIsSelected()).get(0);
						message.append(
								"证券代码：" + jywtcx.resp_sZQDM_s[position] + "\n")
								.append("证券名称："
										+ jywtcx.resp_sZQMC_s[position]
										+ "\n")
								.append("交易类别："
										+ jywtcx.resp_mmlbsm_s[position]
										+ "\n")
								.append("委托价格："
										+ jywtcx.resp_sWTJG_s[position]
										+ "元" + "\n")
								.append("委托数量："
										+ jywtcx.resp_sWTSL_s[position]
										+ "股" + "\n")
								.append("委托编号：" + cdbh[position] + "\n");
						message.append("\n" + "您确定撤销此笔委托吗？");

					} else if (getSelectedItems(
							JYSLV_Many_Cancellations_Adapter.getIsSelected())
							.size() > 1) {
						message.append(""
								+ "\n"
								+ "共有"
								+ getSelectedItems(
										JYSLV_Many_Cancellations_Adapter
												.getIsSelected()).size()
								+ "笔" + "委托需要撤单");
					} else {
						isAll = false;
						SysInfo.showMessage(GZWTCDActivity.this,
								Res.getString(R.string.err_noselect));
						return;
					}

					// Runs only when the user confirms, and reads the selection map again at that
					// moment.
					DialogInterface.OnClickListener submitClickstener = new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog, int which) {
							Configs.updateRZRQLastTradeTime();
							showNetReqDialog("正在委托撤单中...", GZWTCDActivity.this);

							// Two or more ticks send their count, contract numbers and exchange
							// codes, with the first selected row's exchange and shareholder code
							// in the fixed fields. For example ticks at rows 1 and 4 send count 2,
							// {cdbh[1], cdbh[4]} and {JYSDM[1], JYSDM[4]}.
							if (getSelectedItems(
									JYSLV_Many_Cancellations_Adapter
											.getIsSelected()).size() != 1) {
								for (int i = 0; i < getSelectedItems(
										JYSLV_Many_Cancellations_Adapter
												.getIsSelected()).size(); i++) {
									// Prints each selected row's exchange code to standard output.
									System.out
											.println(getJYSDMList(getSelectedItems(JYSLV_Many_Cancellations_Adapter
													.getIsSelected()))[i]);

								}

								jydrwtcx = JYServices.jy_wtcdnew(
										"Z",
										JYSDM[getSelectedItems(
												JYSLV_Many_Cancellations_Adapter
														.getIsSelected()).get(0)],
										GDDM[getSelectedItems(
												JYSLV_Many_Cancellations_Adapter
														.getIsSelected()).get(0)],
										TradeUserMgr
												.getTradePwd(1),
										TradeAccounts.getNickInfo(), // 昵称
										TradeUserMgr
												.getDeptCode(),
										TradeUserMgr
												.getTradeAccount(1),
										"0",
										/* 委托序号 */
										(short) getSelectedItems(
												JYSLV_Many_Cancellations_Adapter
														.getIsSelected()).size(),
										getHTHList(getSelectedItems(JYSLV_Many_Cancellations_Adapter
												.getIsSelected())), // 委托合同序号
										(short) getSelectedItems(
												JYSLV_Many_Cancellations_Adapter
														.getIsSelected()).size(),
										getJYSDMList(getSelectedItems(JYSLV_Many_Cancellations_Adapter
												.getIsSelected())),// 交易所代码
										wtqrListener, EMsgLevel.normal,
										"jy_wtqr_one", 1, false);

							}

							else {
								// One tick sends a single contract number, the whole exchange-code
								// array of the query result with its length, and that row's mmlb
								// converted by getCDLX.
								jydrwtcx = JYServices.jy_wtcdnew(
										"Z",
										JYSDM[getSelectedItems(
												JYSLV_Many_Cancellations_Adapter
														.getIsSelected()).get(0)],
										GDDM[getSelectedItems(
												JYSLV_Many_Cancellations_Adapter
														.getIsSelected()).get(0)],
										TradeUserMgr
												.getTradePwd(1),
										TradeAccounts.getNickInfo(), // 昵称
										TradeUserMgr
												.getDeptCode(),
										TradeUserMgr
												.getTradeAccount(1),
										"0",
										/* 委托序号 */
										(short) 1,
										new String[] { cdbh[getSelectedItems(
												JYSLV_Many_Cancellations_Adapter
														.getIsSelected()).get(0)] },
										(short) jywtcx.resp_sJYSDM_s.length,
										jywtcx.resp_sJYSDM_s,// 交易所代码
										getCDLX(jywtcx.resp_sMMLB_s[getSelectedItems(
												JYSLV_Many_Cancellations_Adapter
														.getIsSelected()).get(0)]),
										wtqrListener, EMsgLevel.normal,
										"jy_wtqr_one", 0, false);
							}

							// reqWTCDQR sends jydrwtcx as built above, so it must run before the
							// field is cleared below.
							selectItemPos = -1;
							reqWTCDQR();
							cdFlag = true;

							jydrwtcx = null;

						}

					};
					// Cancelling only refreshes the last-activity time; the ticks stay as they
					// were.
					DialogInterface.OnClickListener cancelClickstener = new DialogInterface.OnClickListener() {
						/**
						 * 对话选项中选择“否”，则直接返回
						 */
						public void onClick(DialogInterface dialog, int which) {
							Configs.updateRZRQLastTradeTime();

						}
					};
					showDialog("撤单确认", message.toString(), "确定", "取消",
							submitClickstener, cancelClickstener);

				} else {
					// With no ticks, a failed or empty query reports no result, while a successful
					// query with orders reports that nothing is selected.
					if (isSuccess && jywtcx != null && jywtcx.resp_wNum > 0) {
						SysInfo.showMessage(GZWTCDActivity.this,
								Res.getString(R.string.err_noselect));
					} else {
						SysInfo.showMessage(GZWTCDActivity.this,
								Res.getString(R.string.err_noresult));
					}

				}

			} else {

			}
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		Configs.updateRZRQLastTradeTime();
		// Only recolors the remembered view when the list is longer than the screen. The range
		// check excludes its upper end: with firstVisibleItem 10 and visibleItemCount 5, positions
		// 10 to 14 stay highlighted.
		if (totalItemCount > visibleItemCount && lastSelectView != null) {
			if (selectItemPos >= firstVisibleItem
					&& selectItemPos < firstVisibleItem + visibleItemCount) {
				lastSelectView.setBackgroundColor(Res
						.getColor(R.color.item_clicked_color));
			} else {
				lastSelectView.setBackgroundColor(Color.WHITE);
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	private List<Integer> selectedItems;

	/**
	 * 将选中的item放入List<Integer>
	 * 
	 * @param itemMap
	 * @return
	 */
	private List<Integer> getSelectedItems(Map<Integer, Boolean> itemMap) {
		// Keys are read as 0 to size-1, so the map must hold every row position with no gaps. For
		// example {0=false, 1=true, 2=true} yields [1, 2]. The list is also kept in selectedItems,
		// replaced on each call.
		selectedItems = new ArrayList();
		for (int i = 0; i < itemMap.size(); i++) {
			if (itemMap.get(i)) {
				selectedItems.add(i);
			}
		}
		return selectedItems;
	}

	/**
	 * 将需要委推的合同序号放入String[]中
	 * 
	 * @param list
	 * @return String[] 合同序号
	 */
	private String[] getHTHList(List<Integer> list) {
		// Maps selected positions to contract numbers in list order, e.g. [1, 2] gives {cdbh[1],
		// cdbh[2]}.
		String[] htList = new String[list.size()];
		for (int i = 0; i < htList.length; i++) {
			htList[i] = cdbh[list.get(i)];
		}
		return htList;
	}

	/**
	 * String[] 股东代码
	 * 
	 * @param list
	 * @return
	 */
	private String[] getGDDMList(List<Integer> list) {

		// Same mapping as getHTHList, over GDDM.
		String[] htList = new String[list.size()];
		for (int i = 0; i < htList.length; i++) {
			htList[i] = GDDM[list.get(i)];
		}
		return htList;

	}

	/**
	 * 交易所代码jysdm
	 * 
	 * @param list
	 * @return
	 */
	private String[] getJYSDMList(List<Integer> list) {

		// Same mapping over JYSDM; every position must lie within the last query result.
		String[] htList = new String[list.size()];
		for (int i = 0; i < htList.length; i++) {
			htList[i] = JYSDM[list.get(i)];
		}
		return htList;

	}

	/**
	 * Handles taps on a row: moves the highlight and flips the row's tick.
	 */
	private class UserStockOnItemClickListener implements
			AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {

			Configs.updateLastTradeTime();
			// The row id is taken as the list position and used as the key into the selection map.
			selectItemPos = (int) id;

			// 记下当前的位置，以便于进行重新载入时的停留位置
			jySLVAdapter.setSelectedItem(selectItemPos);
			// Example: tapping row 3 with nothing highlighted paints it and sets oldSelectItemPos
			// to 3; tapping row 3 again paints it white and clears the highlight, while tapping
			// row 5 instead moves the highlight from 3 to 5.
			if (selectItemPos != oldSelectItemPos) {
				oldSelectItemPos = selectItemPos;
				if (lastSelectView != null)
					lastSelectView.setBackgroundColor(Color.WHITE);

				view.setBackgroundColor(Res
						.getColor(R.color.item_clicked_color));

				lastSelectView = view;

			} else {
				view.setBackgroundColor(Color.WHITE);
				oldSelectItemPos = -1;
				lastSelectView = null;
			}

			CheckBox cbs = (CheckBox) view.findViewById(R.id.cb_jy_wtcd);

			// The map entry and the check box are flipped together so the button handler sees the
			// same ticks the user sees; the entry must exist, since unboxing needs a non-null
			// value.
			if (JYSLV_Many_Cancellations_Adapter.getIsSelected().get((int) id) == true) {
				JYSLV_Many_Cancellations_Adapter.getIsSelected().put((int) id, false);
				cbs.toggle();
				view.findViewById(R.id.cb_jy_wtcd).invalidate();
			} else {
				JYSLV_Many_Cancellations_Adapter.getIsSelected().put((int) id, true);
				cbs.toggle();
				view.findViewById(R.id.cb_jy_wtcd).invalidate();

			}

		}

	}

	/**
	 * 撤单请求结果监听
	 */
	private class WTQRListener extends UINetReceiveListener {

		public WTQRListener(Activity activity) {
			super(activity);

		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {

			// Keeps the reply in jydrwtcx and substitutes a default message when the server sends
			// none.
			jydrwtcx = (JYWTCDNEWProtocol) ptl;
			Logger.getLogger()
					.i("--result--", jydrwtcx.resp_sXX + "");
			if (StringUtils.isEmpty(jydrwtcx.resp_sXX)) {
				jydrwtcx.resp_sXX = "委托撤单请求已提交！";
			}
			// Hands the current selection map to the adapter's reSetDate before the result dialog
			// appears.
			jySLVAdapter.reSetDate(JYSLV_Many_Cancellations_Adapter.getIsSelected());
			hideNetReqDialog();
			// Confirming the result dialog clears the list and sends a new order query, so
			// cancelled orders drop out only after the user taps OK.
			DialogInterface.OnClickListener submitClickstener = new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface dialog, int which) {
					reSet();
					req();
				}
			};

			DialogMgr.showDialog(GZWTCDActivity.this, "温馨提示",
					jydrwtcx.resp_sXX, "确定",
					null, submitClickstener, null);

		}

		@Override
		protected void onServerError(NetMsg msg) {

			// Each failure handler follows the success pattern: hide progress, reSetDate, then a
			// dialog whose OK reloads the list; only the message differs, and this one shows the
			// server's own text.
			hideNetReqDialog();

			jySLVAdapter.reSetDate(JYSLV_Many_Cancellations_Adapter.getIsSelected());
			DialogInterface.OnClickListener submitClickstener = new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface dialog, int which) {
					reSet();
					req();
				}
			};
			DialogMgr.showDialog(activity, "温馨提示",
					msg.getServerMsg(), "确定", null,
					submitClickstener, null);

		}

		@Override
		protected void onParseError(NetMsg msg) {
			hideNetReqDialog();

			jySLVAdapter.reSetDate(JYSLV_Many_Cancellations_Adapter.getIsSelected());
			DialogInterface.OnClickListener submitClickstener = new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface dialog, int which) {
					reSet();
					req();
				}
			};
			// Parse, connection, network and timeout failures each show their own string resource
			// instead.
			DialogMgr.showDialog(activity, "温馨提示", Res
					.getString(R.string.err_net_parse), "确定",
					null, submitClickstener, null);
		}

		@Override
		protected void onConnError(NetMsg msg) {

			hideNetReqDialog();

			jySLVAdapter.reSetDate(JYSLV_Many_Cancellations_Adapter.getIsSelected());
			DialogInterface.OnClickListener submitClickstener = new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface dialog, int which) {
					reSet();
					req();
				}
			};
			DialogMgr.showDialog(activity, "温馨提示", Res
					.getString(R.string.err_net_conn), "确定",
					null, submitClickstener, null);

		}

		@Override
		protected void onNetError(NetMsg msg) {
			hideNetReqDialog();

			jySLVAdapter.reSetDate(JYSLV_Many_Cancellations_Adapter.getIsSelected());
			DialogInterface.OnClickListener submitClickstener = new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface dialog, int which) {
					reSet();

					req();
				}
			};
			DialogMgr.showDialog(activity, "温馨提示", Res
					.getString(R.string.err_net_unknown), "确定",
					null, submitClickstener, null);

		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			hideNetReqDialog();

			jySLVAdapter.reSetDate(JYSLV_Many_Cancellations_Adapter.getIsSelected());
			DialogInterface.OnClickListener submitClickstener = new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface dialog, int which) {
					reSet();
					req();
				}
			};
			DialogMgr.showDialog(activity, "温馨提示", Res
					.getString(R.string.err_net_timeout), "确定",
					null, submitClickstener, null);

		}
	}

}
