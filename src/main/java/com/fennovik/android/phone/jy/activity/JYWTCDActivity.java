/*
 * Shows the user's open orders from a query, lets the user tick rows, and sends one cancel request
 * for the ticked rows once the user confirms in a dialog. onResume clears all state and calls
 * req(). Listener.onSuccess fills the display arrays and the row-aligned arrays cdbh, GDDM and
 * JYSDM from the response. The button handler reads the adapter's static selection map, builds a
 * confirmation text, and on confirm builds and sends the cancel protocol. WTQRListener shows the
 * reply, clears the ticks, and on OK re-runs the query. The selection map's keys, the response
 * arrays and the display rows must share one row index.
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

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.TradeAccounts;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.dialog.DialogMgr;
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
 * Implements the scroll listener so that the highlight of the last tapped row follows whether that
 * row is still on screen.
 */
public class JYWTCDActivity extends JYManyCancellQueryActivity implements AbsListView.OnScrollListener {
	protected JYDRWTCXProtocol jywtcx = null;
	/**
	 * Holds the cancel request built in the confirm handler, then the server's reply set by
	 * WTQRListener; it is nulled right after the request is sent.
	 */
	protected JYWTCDNEWProtocol jydrwtcx = null;// 返回的最新的委托撤单信息
	private short num;
	/**
	 * Each row has 14 display columns, and showDataLen starts equal to dataLen.
	 */
	protected int dataLen = 14;
	protected int showDataLen = dataLen;
	/**
	 * Starts with zero rows, so the adapter built in onInitContentView receives non-null arrays.
	 */
	protected String jyData[][] = new String[0][this.dataLen];
	protected int colors[][] = new int[0][this.showDataLen];
	/**
	 * cdbh, GDDM and JYSDM are taken from the last query response, so a row position from the
	 * selection map indexes all of them directly.
	 */
	private String cdbh[]; // 合同序号
	private String cdbz[]; // 撤单标志
	private String GDDM[]; // 股东代码
	private String JYSDM[]; // 交易所代码
	private List<Integer> selectedItems;// 选中的条目
	/**
	 * A value of -1 means no row is selected, and both fields are reset to that after each query
	 * and on resume.
	 */
	private int selectItemPos;// 赋值位置对应的jyData、colors那一行
	private int oldSelectItemPos;// 前一个被选中的位置
	private View lastSelectView;
	String confirmMsg;

	/**
	 * The query listener is a field, while WTQRListener handles replies to cancel requests.
	 */
	public Listener listener = new Listener(this);
	private WTQRListener wtqrListener = new WTQRListener(this);
	protected Button btn_move_buy, btn_move_sale, btn_allmove;
	private Button btn_move;
	/**
	 * Set true only by a successful query and false by any query error; it chooses the message
	 * shown when the button is pressed with nothing ticked.
	 */
	private boolean isSuccess = false;
	/**
	 * Set true after a cancel is sent and false when a query returns no rows.
	 */
	private boolean cdFlag = false;

	public JYWTCDActivity() {
		super();
		modeID = KActivityMgr.TRADE_WTCD;
		from = ViewParams.bundle.getInt("JY_HOME");
	}

	@Override
	protected int getLayoutId() {
		return R.layout.jywtcd;
	}

	@Override
	protected void onInitContentView() {
		// The adapter receives the arrays held at this moment; later data reaches it through
		// setDatas, not through these references.
		super.onInitContentView();
		ButtonClickListener listener = new ButtonClickListener();
		btn_move = (Button) findViewById(R.id.btn_move);
		btn_move.setOnClickListener(listener);

		slv_jy = (ScrollListView) findViewById(R.id.slv_jywtcd);
		jySLVAdapter = new JYSLV_Many_Cancellations_Adapter(this, JYViewControl.jyDRwtcdcxDataTitle(),
				this.jyData, this.colors, this.showDataLen,
				new UserStockOnItemClickListener(), null, this);
		slv_jy.setAdapter(jySLVAdapter);
	}

	/**
	 * 判断类别
	 */
	private String getCDLX(String mmlb) {

		if (StringUtils.isEmpty(mmlb)) {
			mmlb = "";
		} else if (mmlb.equals("85") || mmlb.equals("86") || mmlb.equals("CJ") || mmlb.equals("JQ")
				|| mmlb.equals("JQ") || mmlb.equals("3")) {
		} else {
			mmlb = "1";
		}
		return mmlb;

	}

	/**
	 * 请求委托撤单确认
	 */
	private void reqWTCDQR() {
		showNetReqDialog("正在委托撤单中...", this);
		JYReq.reqWTCD(jydrwtcx, new WTQRListener(this));
	}

	@Override
	protected void onResume() {
		Logger.getLogger().i("", "----------onResume-----");
		SysInfo.closePopupWindow();

		// Clears the selection marks first, because the rows they refer to are about to be
		// replaced.
		this.oldSelectItemPos = -1;
		this.selectItemPos = -1;
		this.lastSelectView = null;

		// reSet leaves jyData and colors null, so zero-row arrays are assigned right after it to
		// keep later code away from nulls.
		reSet();
		this.jyData = new String[0][dataLen];
		this.colors = new int[0][this.showDataLen];
		super.onResume();
		
		
		showOrHideAddStock(true,true);
		// The query runs after super.onResume, on every return to this screen.
		req();
	}

	@Override
	protected void onPause() {
		Logger.getLogger().i("", "----------onPause-----");
		// Closes the popup and progress dialog so that neither stays up while the activity is
		// paused.
		SysInfo.closePopupWindow();
		hideNetReqDialog();

		super.onPause();
	}

	// 定义按钮点击事件的监听器对象
	class ButtonClickListener implements View.OnClickListener {

		/**
		 * Counts the ticked rows from the adapter's shared map. With one row, the dialog lists
		 * that order's details; with several, it shows only the count; with none, it shows a
		 * message instead of a dialog.
		 */
		public void onClick(View v) {
			Configs.updateLastTradeTime();
			int id = v.getId();
			Boolean all = false;
			Boolean move = false;
			if (id == R.id.btn_move) {
				// Each getSelectedItems call builds a new list from the map, and nothing here
				// toggles the map between calls, so all calls return the same positions.
				if (getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).size() > 0) {
					StringBuilder sb = new StringBuilder();
					if (getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).size() == 1) {
						int p = getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).get(0);
						// p is the row index in the query response, and it also indexes cdbh for
						// the order number.
						sb.append("证券代码：").append(jywtcx.resp_sZQDM_s[p]).append("\n证券名称：")
								.append(jywtcx.resp_sZQMC_s[p]).append("\n交易类别：").append(jywtcx.resp_mmlbsm_s[p])
								.append("\n委托价格：")
								.append(jywtcx.resp_sWTJG_s[p]).append("\n委托数量：").append(jywtcx.resp_sWTSL_s[p])
								.append("\n委托编号：").append(cdbh[p]).append("\n\n您确定撤销此笔委托吗？");
					} else if (getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).size() > 1) {
						sb.append("\n共有" + getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).size()
								+ "笔委托需要撤单");
					} else {
						SysInfo.showMessage(JYWTCDActivity.this, Res.getString(R.string.err_noselect));
						return;
					}
					DialogInterface.OnClickListener submitClickstener = new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface arg0, int arg1) {
							Configs.updateRZRQLastTradeTime();
							showNetReqDialog("正在委托撤单中...", JYWTCDActivity.this);
							// The count is read again when the user confirms, and it picks between
							// the single and batch request forms.
							if (getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).size() == 1) {
								// Single cancel: a count of 1 and one contract number, with the
								// market code of that same row. The cancel type comes from getCDLX
								// of that row's MMLB. The trailing 0 marks this path, and the batch
								// path passes 1.
								jydrwtcx = JYServices.jy_wtcdnew(
										// 委托方式
										"Z",
										// 交易市场
										JYSDM[getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).get(0)],
										// 股东代码
										GDDM[getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).get(0)],
										// 交易密码
										TradeUserMgr.getTradePwd(1),
										// 用户姓名
										TradeAccounts.getNickInfo(),
										// 登陆的营业部
										TradeUserMgr.getDeptCode(),
										// 交易帐号
										TradeUserMgr.getTradeAccount(1), "0", (short) 1,
										new String[] { cdbh[getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).get(0)] },
										(short) 1,
										new String[] { JYSDM[getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).get(0)] },
										// 撤单类型
										getCDLX(
												jywtcx.resp_sMMLB_s[getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected())
														.get(0)]),
										wtqrListener, EMsgLevel.normal, "jy_wtqr_one",
										0, false);
							} else {
								// Prints the market code of each ticked row to standard output
								// before the batch request is built.
								for (int i = 0; i < (getJYSDMList(
										getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()))).length; i++) {
									System.out.println(
											(getJYSDMList(getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()))[i]));
								}
								// Batch form: the count is passed twice, followed by the contract
								// numbers and the market codes in selection order; the market and
								// holder code arguments come from the first ticked row, and no
								// cancel-type argument is passed. With rows 0 and 3 ticked, the
								// count is 2 and the contract array is {cdbh[0], cdbh[3]}.
								jydrwtcx = JYServices.jy_wtcdnew(
										// 委托方式
										"Z",
										// 交易市场
										JYSDM[getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).get(0)],
										// 股东代码
										GDDM[getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).get(0)],
										// 交易密码
										TradeUserMgr.getTradePwd(1),
										// 用户姓名
										TradeAccounts.getNickInfo(),
										// 登陆的营业部
										TradeUserMgr.getDeptCode(),
										// 交易帐号
										TradeUserMgr.getTradeAccount(1), "0",
										(short) getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).size(),
										getHTHList(getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected())),
										(short) getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).size(),
										getJYSDMList(getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected())),
										wtqrListener, EMsgLevel.normal, "jy_wtqr_one",
										1, false);
							}

							// The built request is sent before jydrwtcx is cleared, and the reply
							// later refills that field in WTQRListener.
							selectItemPos = -1;
							reqWTCDQR();
							cdFlag = true;

							jydrwtcx = null;
						}
					};

					DialogInterface.OnClickListener cancelClickstener = new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface arg0, int arg1) {
							// Cancelling only refreshes the trade-activity timestamp and leaves
							// the ticks as they are.
							Configs.updateRZRQLastTradeTime();
						}
					};

					showDialog("撤单确认", sb.toString(), "确定", "取消", submitClickstener, cancelClickstener);
				} else {
					// With nothing ticked, "no selection" appears only when the last query
					// succeeded and returned rows; otherwise "no result" appears.
					if (isSuccess && jywtcx != null && jywtcx.resp_wNum > 0) {
						SysInfo.showMessage(JYWTCDActivity.this, Res.getString(R.string.err_noselect));
					} else {
						SysInfo.showMessage(JYWTCDActivity.this, Res.getString(R.string.err_noresult));
					}
				}
			}
		}
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		titleName = JYViewControl.getTitleName(3);
		tb_title.setText(titleName + " ▼");

		// The " ▼" suffix is dropped when the has_three resource is "0".
		if (Res.getString(R.string.has_three).equals("0")) {
			tb_title.setText(titleName);
		}

		// 退出
		if (btn_title_right != null) {
			btn_title_right.setText(Res.getString(R.string.btn_trade_exit));
		}

		setJyMoreItems();
		this.setTitleView(titleView);
	}

	private void req() {
		// Queries the order list with the account, password, department and customer number of
		// trade user 1; the reply goes to listener under the tag "jydrwtcx".
		showNetReqDialog(this);
		JYReq.reqWtcd(
				"Z",
				TradeUserMgr.getTradeAccount(1), // 交易帐号
				TradeUserMgr.getTradePwd(1), // 交易密码
				null,
				null,
				null,
				"2",
				"1",
				TradeUserMgr.getDeptCode(),
				TradeUserMgr.getCusomerNo(), // 户号
				"",
				0, 0, "", "", "", 5, listener, "jydrwtcx");
	}

	// -----------------------------其他方法-----------------------------
	@Override
	public void reSet() {
		// Nulls the display arrays and the response, and gives the adapter an empty grid with null
		// colors; callers that need non-null arrays assign them again afterwards.
		this.jyData = null;
		this.colors = null;
		this.jywtcx = null;
		if (jySLVAdapter != null) {
			jySLVAdapter.setDatas(new String[0][dataLen], this.colors);
			jySLVAdapter.notifyDataSetInvalidated();
		}
	}

	// -----------------------------监听-----------------------------

	/**
	 * 委托查询结果的回调
	 */
	private class Listener extends UINetReceiveListener {

		public Listener(Activity activity) {
			super(activity);

		}

		/**
		 * Allocates resp_wNum by showDataLen arrays, so three rows give two 3×14 arrays. With zero
		 * rows it calls reSet, which drops those arrays, and shows a message. Otherwise
		 * JYViewControl fills them, the old highlight is cleared, the adapter is refreshed, and
		 * the row-aligned arrays are copied from the response.
		 */
		protected void onSuccess(NetMsg netMsg, AProtocol aProtocol) {
			jywtcx = (JYDRWTCXProtocol) aProtocol;
			Logger.getLogger().i("--JYWTCDActivity--", jywtcx.resp_wNum + "");
			isSuccess = true;

			jyData = new String[jywtcx.resp_wNum][showDataLen];
			colors = new int[jywtcx.resp_wNum][showDataLen];
			num = jywtcx.resp_wNum;
			if (num == 0) {
				cdFlag = false;
				hideNetReqDialog();
				reSet();
				SysInfo.showMessage(JYWTCDActivity.this, Res.getString(R.string.err_noresult));
				oldSelectItemPos = -1;
				selectItemPos = -1;
			} else {
				cdbh = jywtcx.resp_sHTXH_s; // 合同序号

				JYViewControl.jyDRwtcdcxData(jywtcx, jyData, colors);
				if (lastSelectView != null) {
					lastSelectView.setBackgroundColor(Color.WHITE);
				}
				oldSelectItemPos = -1;
				selectItemPos = -1;
				lastSelectView = null;

				cdbz = jywtcx.resp_sMMLB_s; // 撤单标志

				jySLVAdapter.setDatas(jyData, colors);
				jySLVAdapter.notifyDataSetInvalidated();
				// GDDM and JYSDM come from the same response as cdbh, so the three arrays stay
				// aligned by row.
				GDDM = jywtcx.resp_sGDDM_s;
				JYSDM = jywtcx.resp_sJYSDM_s;

				hideNetReqDialog();
			}
		}

		@Override
		protected void onServerError(NetMsg netMsg) {
			// Every query error hides the progress dialog and clears isSuccess before the base
			// class reports the error.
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

	/**
	 * Acts only when the list is longer than the visible window. With firstVisibleItem 5 and
	 * visibleItemCount 8, the stored view is highlighted only if selectItemPos is between 5 and
	 * 12; otherwise it is painted white.
	 */
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		Configs.updateRZRQLastTradeTime();
		if (totalItemCount > visibleItemCount && this.lastSelectView != null) {
			if (selectItemPos >= firstVisibleItem && selectItemPos < (firstVisibleItem + visibleItemCount)) {
				this.lastSelectView.setBackgroundColor(Res.getColor(R.color.item_clicked_color));
			} else {
				this.lastSelectView.setBackgroundColor(Color.WHITE);
			}
		}
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	/**
	 * 点击列表项事件
	 */

	private class UserStockOnItemClickListener implements AdapterView.OnItemClickListener {
		/**
		 * The id is used as the row index. Tapping the same row twice clears the highlight, while
		 * the checkbox state is flipped on every tap whatever the highlight shows.
		 */
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			Configs.updateLastTradeTime();
			selectItemPos = (int) id;
			jySLVAdapter.setSelectedItem(selectItemPos);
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
				lastSelectView = null;
			}
			CheckBox cbs = (CheckBox) view.findViewById(R.id.cb_jy_wtcd);
			// Unboxes the map entry, so the map must hold an entry for every row that can be
			// tapped.
			boolean b = JYSLV_Many_Cancellations_Adapter.getIsSelected().get((int) id);

			if (b) {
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
	 * 获取选中的条目位置
	 */
	private List<Integer> getSelectedItems(Map<Integer, Boolean> map) {
		// Reads keys 0 to size−1, which assumes the map's keys run without gaps from 0. For
		// {0:false, 1:true, 2:true} the result is [1, 2].
		selectedItems = new ArrayList<Integer>();

		for (int i = 0; i < map.size(); i++) {
			if (map.get(i))
				selectedItems.add(i);
		}
		return selectedItems;
	}

	/**
	 * Maps row positions to contract numbers, keeping the selection order.
	 */
	private String[] getHTHList(List<Integer> list) {
		String[] temp = new String[list.size()];
		for (int i = 0; i < temp.length; i++) {
			temp[i] = cdbh[list.get(i)];
		}
		return temp;
	}

	private String[] getGDDMList(List<Integer> list) {
		String[] temp = new String[list.size()];
		for (int i = 0; i < temp.length; i++) {
			temp[i] = GDDM[list.get(i)];
		}
		return temp;
	}

	/**
	 * Maps row positions to market codes, keeping the same order as getHTHList.
	 */
	private String[] getJYSDMList(List<Integer> list) {
		String[] temp = new String[list.size()];
		for (int i = 0; i < temp.length; i++) {
			temp[i] = JYSDM[list.get(i)];
		}
		return temp;
	}

	private class WTQRListener extends UINetReceiveListener {

		public WTQRListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg netMsg, AProtocol aProtocol) {
			// Stores the reply and substitutes a default text when the server message is empty; it
			// then clears all ticks, and the OK button resets the list and re-runs the query.
			jydrwtcx = (JYWTCDNEWProtocol) aProtocol;
			Logger.getLogger().i("--result--", jydrwtcx.resp_sXX + "");
			if (StringUtils.isEmpty(jydrwtcx.resp_sXX)) {
				jydrwtcx.resp_sXX = "委托撤单请求已提交！";
			}

			jySLVAdapter.reSetDate(JYSLV_Many_Cancellations_Adapter.getIsSelected());

			hideNetReqDialog();
			DialogMgr.showDialog(JYWTCDActivity.this, "温馨提示", jydrwtcx.resp_sXX, "确定", null,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							reSet();
							req();
						}
					}, null);
		}

		@Override
		protected void onServerError(NetMsg netMsg) {

			// Every cancel error follows the same steps: hide progress, clear the ticks, show a
			// message, and refresh the list when the user presses OK.
			hideNetReqDialog();
			jySLVAdapter.reSetDate(JYSLV_Many_Cancellations_Adapter.getIsSelected());
			// The server-error path shows the text that the server returned, while the other error
			// paths show fixed resource strings.
			DialogMgr.showDialog(activity, "温馨提示", netMsg.getServerMsg(), "确定", null,
					new DialogInterface.OnClickListener() {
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
			// A timeout also ends in a full re-query, so the list shows whatever the server now
			// holds.
			DialogMgr.showDialog(activity, "温馨提示", Res.getString(R.string.err_net_timeout), "确定", null,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							reSet();
							req();
						}
					}, null);
		}

	}
}
