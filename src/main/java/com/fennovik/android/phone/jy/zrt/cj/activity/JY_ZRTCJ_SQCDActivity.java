/*
 * Shows the day's lending entrusts from a query and lets the user cancel one or several of them at
 * once. onResume empties the list and sends the query, and CDCXListener stores the reply's per-row
 * arrays in fields and fills the adapter. Row taps flip entries in a selection map held by the
 * adapter. The cancel button reads that map, asks for confirmation, then builds and sends one
 * cancel request for every checked row. WTQRListener reports the result, clears the selection and
 * re-queries, so the reply arrays and the selection map must describe the same rows.
 */
package com.fennovik.android.phone.jy.zrt.cj.activity;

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
import com.fennovik.common.protocol.jy.JYWTCDNEWProtocol;
import com.fennovik.common.protocol.jy.JYZRTCJDRWTCXProtocol;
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
 * Acts as its own scroll listener so the highlighted row can be repainted as row views are reused.
 */
public class JY_ZRTCJ_SQCDActivity extends JYManyCancellQueryActivity implements
		AbsListView.OnScrollListener {
	/**
	 * Both lengths are 17: the query rows are filled with showDataLen columns, and the adapter is
	 * told to show that many columns per row.
	 */
	private int dataLen = 17; // 返回数据长度
	private int showDataLen = 17; // 列表每个item显示的数据长度

	/**
	 * Starts with zero rows so the adapter gets an empty table before the first reply arrives.
	 */
	private String jyData[][] = new String[0][dataLen]; // 显示数据
	private int[][] colors = new int[0][showDataLen]; // 显示数据对应的颜色

	private JYZRTCJDRWTCXProtocol jycdcx;
	private BtnOnclickListener btn_listener = new BtnOnclickListener();
	private Button btn_one;
	private Button btn_two;
	private Button btn_three;
	private View lastSelectView;
	/**
	 * -1 means no row is highlighted; onResume and the confirm step both set it back to -1.
	 */
	private int selectItemPos; // 当前选中项索引
	private int oldSelectItemPos; // 前一个选中项索引
	private String confirmMsg;
	// 多条数据撤单
	private List<Integer> selectedItems; // 选中项集合
	/**
	 * Per-row arrays are taken from the last query reply, so one row position indexes all of them
	 * alike.
	 */
	private String[] ycgpdm; // 证券代码
	private String[] sbxh; // 申报序号
	private String[] wtbh; // 委托编号
	private String[] wtjg; // 委托价格
	private String[] wtrq; // 委托日期
	private String[] ycgpmc; // 证券名称
	private String[] JYSDM; // 交易所代码
	private String[] GDDM; // 股东代码
	private JYWTCDNEWProtocol jydrwtcx = null;
	/**
	 * Set true only after a query reply has been stored in jycdcx, and set false by every query
	 * failure path.
	 */
	private boolean isSuccess = false;
	private int ycNum = 0;

	private CDCXListener cdcxListener = new CDCXListener(this);
	private WTQRListener wtqrListener = new WTQRListener(this);

	/**
	 * modeID is set here, before any lifecycle callback of the base class can run.
	 */
	public JY_ZRTCJ_SQCDActivity() {
		modeID = KActivityMgr.JY_ZRTCJ_SQCD;
		setBottomNavBarVisible(false);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fund_cd_list;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tb_title.setText("出借申请撤单");
		if (btn_title_right != null) {
			btn_title_right.setVisibility(View.GONE); //请求数据按钮隐藏
		}
	}

	/**
	 * Only the cancel button is wired and shown, and the multi-cancel adapter is built over the
	 * empty data arrays, with row taps going to UserStockOnItemClickListener.
	 */
	@Override
	protected void onInitContentView() {
		super.onInitContentView();

		btn_three = (Button) findViewById(R.id.btn_three);
		btn_two = (Button) findViewById(R.id.btn_two);
		btn_one = (Button) findViewById(R.id.btn_one);
		btn_one.setText("撤单");
		btn_one.setOnClickListener(btn_listener);
		btn_three.setOnClickListener(btn_listener);
		if (btn_two != null) {
			btn_two.setVisibility(View.GONE);
		}
		if (btn_three != null) {
			btn_three.setVisibility(View.GONE);
		}

		slv_jy = (ScrollListView) findViewById(R.id.slv_fund_cd);
		if (slv_jy != null) {
			jySLVAdapter = new JYSLV_Many_Cancellations_Adapter(this, // context
					JYViewControl.get_jy_zrt_sqcd_titles(), // titles
					jyData, // data
					colors, // colors
					showDataLen, // columnNum
					new UserStockOnItemClickListener(), null, this);

			slv_jy.setAdapter(jySLVAdapter);
		}
	}

	/**
	 * Sends the day's lending entrust query for trade account 1; the reply or failure comes back
	 * through cdcxListener, which hides the progress dialog shown here.
	 */
	private void req(){
		showNetReqDialog(this);
		// 请求当日出借委托列表
		JYReq.reqCJDRWTCX(
				TradeUserMgr.getTradeAccount(1), TradeUserMgr.getTradePwd(1), 
				TradeUserMgr.getDeptCode(),"","","1",(short)0,"",cdcxListener,"cjlswtcx",0);
	}
	
	/**
	 * Each return to the screen re-queries and drops the old highlight and rows, so a previous
	 * visit's selection is not shown; rows come back when CDCXListener calls setDatas.
	 */
	@Override
	protected void onResume() {
		req();
		// 清空撤单时上次选中的条目
		oldSelectItemPos = -1;
		selectItemPos = -1;
		lastSelectView = null;

		slv_jy.srcoll(0);
		slv_jy.reSet(); // 重置该类的一些成员变量
		jySLVAdapter.setDatas(
				new String[0][dataLen], colors);
		jySLVAdapter.notifyDataSetChanged();
		super.onResume();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Runs on every scroll, so each list movement refreshes the Configs trade-time stamp.
		Configs.updateRZRQLastTradeTime();
		
		// Row views are recycled while scrolling, so the remembered view is repainted only while
		// the selected position lies in the visible range. Its upper end is exclusive.
		if (totalItemCount > visibleItemCount) {
			if (lastSelectView != null) {
				if (selectItemPos >= firstVisibleItem
						&& selectItemPos < firstVisibleItem + visibleItemCount) {
					lastSelectView.setBackgroundColor(Res
							.getColor(R.color.item_clicked_color));
				} else {
					lastSelectView.setBackgroundColor(Color.WHITE);
				}
			}
		}

	}

	/**
	 * Sends whatever jydrwtcx holds at call time; the confirm handler calls this right after
	 * building jydrwtcx and clears the field afterwards.
	 */
	private void reqWTCDQR() { // 委托撤单确认
		showNetReqDialog("正在委托撤单中...", this);
		JYReq.reqWTCD(jydrwtcx, new WTQRListener(this));
	}

	public class BtnOnclickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			Configs.updateRZRQLastTradeTime();
			
			switch (v.getId()) {

			case R.id.btn_one:

				// With no row checked, the message depends on whether a reply with rows was
				// stored; the && keeps jycdcx from being read while isSuccess is false.
				if (getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).size() == 0) {
					if (isSuccess == true && jycdcx.resp_wNum > 0) { // 数据返回成功而且数量大于0才弹出没有选中数据
						SysInfo.showMessage(JY_ZRTCJ_SQCDActivity.this,
							Res.getString(R.string.err_noselect));
					} else { // 数据返回失败或数量等于0提示数据返回失败
						SysInfo.showMessage(JY_ZRTCJ_SQCDActivity.this,
								Res.getString(R.string.err_noresult));
					}
				} else {
					
					StringBuilder info = new StringBuilder("");
					// One checked row shows its name, code and entrust number, while several show
					// only a count, e.g. 3 checked rows give "共有3笔委托需要撤单". The last branch is
					// reached only when one row is checked but no reply arrays are stored.
					if (getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).size() == 1
							&& ycgpmc != null) { // 选一条操作判断
						// The row index is used directly as the index into the reply arrays.
						int position = getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).get(0); // 选的第一条的数据
						info.append("证券名称：" + ycgpmc[position] + "\n");
						info.append("证券代码：" + ycgpdm[position] + "\n");
						info.append("委托编号：" + wtbh[position] + "");
					} else if (getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).size() > 1) {
						info.append("\n" + "共有"
								+ getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).size() + "笔委托需要撤单");
					} else {
						SysInfo.showMessage(JY_ZRTCJ_SQCDActivity.this,
								Res.getString(R.string.err_noselect));
						NBSEventTraceEngine.onClickEventExit();
						return;
					}
					DialogInterface.OnClickListener submitClickstener = new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							Configs.updateRZRQLastTradeTime();

							showNetReqDialog("正在委托撤单中...", JY_ZRTCJ_SQCDActivity.this);
							// Builds one cancel request: the exchange and holder code come from
							// the first checked row, while the sbxh, exchange and date lists hold
							// one entry per checked row, each with its count passed before it as a
							// short. For checked rows {0, 2} the lists are {sbxh[0], sbxh[2]},
							// {JYSDM[0], JYSDM[2]} and {wtrq[0], wtrq[2]}.
							jydrwtcx = JYServices.jy_wtcdnew(
									"Z",
									JYSDM[getSelectedItems(
											JYSLV_Many_Cancellations_Adapter.getIsSelected()).get(0)],
									GDDM[getSelectedItems(
											JYSLV_Many_Cancellations_Adapter.getIsSelected()).get(0)],
									TradeUserMgr.getTradePwd(1),
									TradeAccounts.getNickInfo(), 
									TradeUserMgr.getDeptCode(),
									TradeUserMgr.getTradeAccount(1),"0",
									(short) getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).size(),
									getHTHList(getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected())),
									(short) getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).size(),
									getJYSDMList(getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected())),
									"CJ",(short) getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).size(),
									getWTRQList(getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected())),
									wtqrListener, EMsgLevel.normal, "jy_wtqr_one",
									Res.getInteger(R.integer.zrt_cj_wtcd_version),false);
							
							// Drops the highlight position, then sends the built request before
							// the field is cleared.
							selectItemPos = -1;
							reqWTCDQR(); 

							jydrwtcx = null;

						}
					};

					// Cancelling only refreshes the trade-time stamp; the checked rows stay
					// checked.
					DialogInterface.OnClickListener cancelClickstener = new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							Configs.updateRZRQLastTradeTime();
							
						}
					};
					showDialog("撤单确认", info.toString(), "确认","取消",
							submitClickstener, cancelClickstener);

				}
				break;
			case R.id.btn_two:
			case R.id.btn_three:
				break;
			default:
				break;
			}
			NBSEventTraceEngine.onClickEventExit();
		}
	}

	/**
	 * A reply replaces all row arrays, and every failure path hides the progress dialog and clears
	 * isSuccess before the base class handles the error.
	 */
	private class CDCXListener extends UINetReceiveListener {

		public CDCXListener(Activity ac) {
			super(ac);
		}

		@Override
		protected void onSuccess(NetMsg netMsg, AProtocol response) {
			jycdcx = (JYZRTCJDRWTCXProtocol) response;
			isSuccess = true;
			// Sized from resp_wNum; with zero rows the fields become empty arrays, the adapter
			// keeps the empty table onResume set, and a no-result message is shown.
			jyData = new String[jycdcx.resp_wNum][dataLen];
			colors = new int[jycdcx.resp_wNum][showDataLen];
			ycgpdm = jycdcx.resp_sZQDM;
			sbxh = jycdcx.resp_sSBXH;
			wtbh = jycdcx.resp_sWTBH;
			wtrq = jycdcx.resp_sWTRQ;
			ycgpmc = jycdcx.resp_wsZQMC;
			GDDM = jycdcx.resp_sGDDM;
			JYSDM = jycdcx.resp_sJYSDM;
			short wNum = jycdcx.resp_wNum;


			if (jycdcx.resp_wNum == 0) {  //如果返回数据为0，提示没有符合条件的数据
				SysInfo.showMessage(activity, Res
						.getString(R.string.err_noresult));
				hideNetReqDialog(); // 隐藏进度条对话框
				return;
			} else {
				Logger.getLogger().i("jycccxactivity", jycdcx.resp_wNum + "");

				// Reallocated with showDataLen columns, the width jy_zrt_sqcd_data fills and the
				// adapter displays.
				jyData = new String[jycdcx.resp_wNum][showDataLen];
				colors = new int[jycdcx.resp_wNum][showDataLen];

				JYViewControl.jy_zrt_sqcd_data(jycdcx, jyData, colors);
				setDatas(jyData, colors);
				hideNetReqDialog(); // 隐藏进度条对话框
			}
		}

		@Override
		protected void onServerError(NetMsg netMsg) {
			hideNetReqDialog(); // 隐藏进度条对话框
			isSuccess = false;
			super.onServerError(netMsg);
		}

		@Override
		protected void onParseError(NetMsg netMsg) {
			hideNetReqDialog(); // 隐藏进度条对话框
			isSuccess = false;
			super.onParseError(netMsg);
		}

		@Override
		protected void onConnError(NetMsg netMsg) {
			hideNetReqDialog(); // 隐藏进度条对话框
			isSuccess = false;
			super.onConnError(netMsg);
		}

		@Override
		protected void onNetError(NetMsg netMsg) {
			hideNetReqDialog(); // 隐藏进度条对话框
			isSuccess = false;
			super.onNetError(netMsg);
		}

		@Override
		protected void onSentTimeout(NetMsg netMsg) {
			hideNetReqDialog(); // 隐藏进度条对话框
			isSuccess = false;
			super.onSentTimeout(netMsg);
		}

	}

	private class UserStockOnItemClickListener implements
			AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			NBSEventTraceEngine.onItemClickEnter(view, position, this);
			Configs.updateRZRQLastTradeTime();
			
			// The row id serves as the position, both for the highlight and as the key into the
			// adapter's selection map.
			selectItemPos = (int) id;
			jySLVAdapter.setSelectedItem(selectItemPos);
			// Tapping a new row moves the highlight there and adds one to ycNum; tapping the
			// highlighted row again clears it and subtracts one. E.g. two taps on row 2 leave
			// oldSelectItemPos at -1 and ycNum where it began.
			if (selectItemPos != oldSelectItemPos) {
				oldSelectItemPos = selectItemPos;
				if (lastSelectView != null) {
					lastSelectView.setBackgroundColor(Color.WHITE);
				}
				view.setBackgroundColor(Res
						.getColor(R.color.item_clicked_color));
				ycNum++;
				lastSelectView = view;
			} else {
				view.setBackgroundColor(Color.WHITE);
				ycNum--;
				oldSelectItemPos = -1;
				lastSelectView = null;
			}

			CheckBox cbs = (CheckBox) view.findViewById(R.id.cb_jy_wtcd);
			// Flips the row's entry in the shared selection map and toggles the visible checkbox
			// with it, so the map read by the cancel button matches what is shown.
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

	/**
	 * Rebuilds selectedItems on each call by reading keys 0 to size-1, so the map needs an entry
	 * for every row position; e.g. {0:true, 1:false, 2:true} gives [0, 2].
	 */
	private List<Integer> getSelectedItems(Map<Integer, Boolean> map) {
		selectedItems = new ArrayList<Integer>();
		for (int i = 0; i < map.size(); i++) {
			if (map.get(i)) {
				selectedItems.add(i);
			}
		}
		return selectedItems;
	}

	/**
	 * Maps checked row positions to their sbxh values in the same order; the exchange and date
	 * helpers below follow the same pattern.
	 */
	private String[] getHTHList(List<Integer> list) {
		String[] listNew = new String[list.size()];
		for (int i = 0; i < listNew.length; i++) {
			listNew[i] = sbxh[list.get(i)];
		}
		return listNew;
	}

	private String[] getJYSDMList(List<Integer> list) {
		String[] listNew = new String[list.size()];
		for (int i = 0; i < listNew.length; i++) {
			listNew[i] = JYSDM[list.get(i)];
		}
		return listNew;
	}

	private String[] getWTRQList(List<Integer> list) {
		String[] listNew = new String[list.size()];
		for (int i = 0; i < listNew.length; i++) {
			listNew[i] = wtrq[list.get(i)];
		}
		return listNew;
	}

	/**
	 * Nothing happens on scroll state changes; only onScroll repaints.
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	/**
	 * The empty body replaces the base check, so no login check runs through this method on this
	 * screen.
	 */
	@Override
	protected void checkLoginStatus() {
		
	}

	// 委托撤单确认返回监听
	private class WTQRListener extends UINetReceiveListener {

		public WTQRListener(Activity ac) {
			super(ac);
		}

		@Override
		protected void onSuccess(NetMsg netMsg, AProtocol response) {
			// Every outcome hides the progress dialog, clears the adapter's selection with
			// reSetDate and shows a dialog whose button resets state and re-queries the list.
			jydrwtcx = (JYWTCDNEWProtocol) response;

			// 返回描述信息
			String resableyAlias = jydrwtcx.resp_sXX;
			// An empty server message is replaced by a default success text.
			if (StringUtils.isEmpty(resableyAlias)) {
				resableyAlias = "委托撤单成功！";
			}

			hideNetReqDialog();

			jySLVAdapter.reSetDate(JYSLV_Many_Cancellations_Adapter
					.getIsSelected());

			DialogMgr.showDialog(JY_ZRTCJ_SQCDActivity.this, "温馨提示", resableyAlias, "确定", null,
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							reSet(); // 重置选中状态等信息
							req(); // 请求后台数据
						}
					}, null);
		}

		@Override
		protected void onServerError(NetMsg netMsg) {
			hideNetReqDialog();
			jySLVAdapter.reSetDate(JYSLV_Many_Cancellations_Adapter
					.getIsSelected());
			// This dialog shows the server's own message, whereas the other failure paths use
			// fixed resource strings.
			DialogMgr.showDialog(activity, "温馨提示", netMsg.getServerMsg(), "确定", null,
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							reSet(); // 重置选中状态等信息
							req(); // 请求后台数据
						}
					}, null);
		}

		@Override
		protected void onParseError(NetMsg netMsg) {
			hideNetReqDialog();
			jySLVAdapter.reSetDate(JYSLV_Many_Cancellations_Adapter
					.getIsSelected());
			DialogMgr.showDialog(activity, "温馨提示", Res.getString(R.string.err_net_parse), "确定", null,
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							reSet(); // 重置选中状态等信息
							req(); // 请求后台数据
						}
					}, null);
		}

		@Override
		protected void onConnError(NetMsg netMsg) {
			hideNetReqDialog();
			jySLVAdapter.reSetDate(JYSLV_Many_Cancellations_Adapter
					.getIsSelected());
			DialogMgr.showDialog(activity, "温馨提示",
					Res.getString(R.string.err_net_conn), "确定", null,
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							reSet(); // 重置选中状态等信息
							req(); // 请求后台数据
						}
					}, null);
		}

		@Override
		protected void onNetError(NetMsg netMsg) {
			hideNetReqDialog();
			jySLVAdapter.reSetDate(JYSLV_Many_Cancellations_Adapter
					.getIsSelected());
			DialogMgr.showDialog(activity, "温馨提示",
					Res.getString(R.string.err_net_unknown), "确定", null,
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							reSet(); // 重置选中状态等信息
							req(); // 请求后台数据
						}
					}, null);
		}

		@Override
		protected void onSentTimeout(NetMsg netMsg) {
			hideNetReqDialog();
			jySLVAdapter.reSetDate(JYSLV_Many_Cancellations_Adapter
					.getIsSelected());
			DialogMgr.showDialog(activity, "温馨提示",
					Res.getString(R.string.err_net_timeout), "确定", null,
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							reSet(); // 重置选中状态等信息
							req(); // 请求后台数据
						}
					}, null);
		}

	}

	/**
	 * Leaving the screen resets state, closes any popup, hides the progress dialog and stores
	 * KActivityMgr.JY_ZRTCJ in ViewParams.bundle under "GO".
	 */
	@Override
	protected void onPause() {
		super.onPause();
		reSet();
		SysInfo.closePopupWindow();
		ViewParams.bundle.putInt("GO", KActivityMgr.JY_ZRTCJ);
		hideNetReqDialog();
	}

}
