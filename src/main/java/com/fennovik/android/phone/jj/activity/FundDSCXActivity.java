/*
 * Lists the records returned by a query request, lets the user check rows and ask for them to be
 * cancelled, and runs the query again after each cancel reply. Each onResume clears the list and
 * calls req(). DSCXListener then stores the reply in dscx, copies its column arrays into the
 * static DialogData holder, and fills fundData and colors for the list adapter. The cancel button
 * reads checked row positions from the adapter's static selection map and, after a confirm dialog,
 * sends one request for those rows. FundDSCXListener treats each handled outcome alike: it resets
 * the checks, shows a message and, on OK, calls reSet() and then req().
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
import com.fennovik.android.phone.utils.FXCPSTInfo;
import com.fennovik.android.phone.viewadapter.JYSLV_Many_Cancellations_Adapter;
import com.fennovik.android.phone.viewcontrol.FundViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.net.EMsgLevel;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jj.FXCPSTCXProtocol;
import com.fennovik.common.protocol.jj.JJDSCDProtocol;
import com.fennovik.common.protocol.jj.JJDSCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.service.jjServices;
import com.fennovik.commons.lang.StringUtils;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <pre>
 *  档名： FundDSCXActivity
 * 类功 (基金定赎查询)
 * </pre>
 */
public class FundDSCXActivity extends FundManyCanncelQueryActivity implements AbsListView.OnScrollListener {
	private Button btn_one; // 定赎申请
	private Button btn_two; // 定赎撤单
	private Button btn_three; // 全部撤单
	/**
	 * dataLen is the column width of each fundData row and of the empty arrays given to the
	 * adapter on resume and reset. showDataLen is the width of each colors row and the column
	 * count the adapter is built with.
	 */
	private int dataLen = 31;//  有多少列
	private int showDataLen = 31; // 列表中显示多少列
	/**
	 * Starts with zero rows so the adapter can be created before any reply arrives; DSCXListener
	 * replaces it with one row per record.
	 */
	private String[][] fundData = new String[0][dataLen]; // 列表数据
	private int[][] colors = new int[0][showDataLen]; // 列表颜色
	/**
	 * Last successful query reply. It stays null until one arrives, which is why the cancel-all
	 * branch returns early on null.
	 */
	private JJDSCXProtocol dscx; // 基金定赎查询协议值对象
	/**
	 * Holds the cancel-all request built when the third button is pressed, and later the cancel
	 * reply once FundDSCXListener receives it. The confirm handler and reSet set it back to null.
	 */
	private JJDSCDProtocol jjdscx = null;//存储JJDSCDProtocol对象(基金定赎撤单)
	private String confirmMsg; // 系统业务提示内容
	private BtnOnclickListener btn_listener = new BtnOnclickListener(); // 按钮点击事件
	/**
	 * Row id of the highlighted row, or -1 when there is none. onScroll uses it to decide whether
	 * lastSelectView keeps the highlight colour.
	 */
	private int selectItemPos; // 当前选中行
	private List<Integer> selectedItems; // 被选中的数据
	private HashMap<Integer, Boolean> items;// 所有数据
	/**
	 * Set to true when a query reply arrives and to false on each query failure. The cancel button
	 * uses it with dscx.resp_num to choose between the no-selection and the no-result message.
	 */
	private boolean isSuccess = false;// 是否查询成功
	private View lastSelectView; // 行选中
	/**
	 * Row id highlighted by the previous click, or -1. A second click on the same id clears the
	 * highlight instead of moving it.
	 */
	private int oldSelectItemPos; // 上次选中行
	private DSCXListener dscxListener; // 基金定赎查询监听
	private FundDSCXListener listener;//基金定赎撤单回包监听
	/**
	 * Raised when a click highlights a row and lowered when a click clears the highlight, so it
	 * follows highlight clicks, not checked boxes.
	 */
	private int ycNum = 0;// 记录已选中的数量
	/**
	 * Read from an integer resource in onInitContentView, and only when the list view is found.
	 */
	protected int isFundCompanyAccount = 0;

	protected int getLayoutId() {
		return R.layout.fund_cd_list;
	}

	/**
	 * Both reply listeners are created once here with this activity, so the same instances serve
	 * every query and cancel request the activity sends.
	 */
	public FundDSCXActivity() {
		super();

		dscxListener = new DSCXListener(this);
		listener = new FundDSCXListener(this);
		modeID = KActivityMgr.FUNDS_DS_CX;
		setBottomNavBarVisible(false);
	}

	// 初始化标题
	protected void onInitTitle() {
		super.onInitTitle();
		tv_title.setText("基金定赎");
	}

	protected void onInitContentView() {
		super.onInitContentView();

		// The three buttons share one listener that branches on the view id: btn_one opens another
		// screen, btn_two cancels checked rows and btn_three cancels every row.
		btn_three = (Button)super.findViewById(R.id.btn_three); // 全部撤单
		btn_two = (Button)super.findViewById(R.id.btn_two); // 基金定赎撤单按钮
		btn_one = (Button)super.findViewById(R.id.btn_one); // 基金定赎申请按钮
		btn_one.setText("申请");
		btn_two.setText("撤单");
		btn_one.setOnClickListener(btn_listener);
		btn_two.setOnClickListener(btn_listener);
		btn_three.setOnClickListener(btn_listener);
		slv_fund = (ScrollListView)super.findViewById(R.id.slv_fund_cd);

		// The third button is hidden, and the adapter is built, only when the layout has this list
		// view. onResume and the reply listeners expect slv_fund and fundSLVAdapter to exist.
		if (slv_fund != null) {

			if (btn_three != null) {
				btn_three.setVisibility(View.GONE);
			}
			// The adapter starts with the empty fundData and colors arrays. Check states live in
			// the adapter's static getIsSelected map, keyed by row position.
			fundSLVAdapter = new JYSLV_Many_Cancellations_Adapter(this, FundViewControl.funddscxDataTitle(), fundData, colors, showDataLen, new UserStockOnItemClickListener(), null, this);
			slv_fund.setAdapter(fundSLVAdapter);
			isFundCompanyAccount = Res.getInteger(R.dimen.isFundCompanyAccount);
		}
	}

	// 请求数据
	private void req() {
		// The matching hide for this progress dialog happens in whichever DSCXListener callback
		// runs.
		showNetReqDialog(this);
		JJReq.fund_dscx(TradeUserMgr.getTradeAccount(1), TradeUserMgr.getDeptCode(), TradeUserMgr.getTradePwd(1), "", dscxListener, "fund_dscx");
	}

	@Override
	protected void onResume() {
		// The request goes out first, and the list is cleared and the selection reset while its
		// reply is pending.
		req();

		oldSelectItemPos = -1;
		selectItemPos = -1;
		lastSelectView = null;

		slv_fund.srcoll(0);
		slv_fund.reSet(); // 清除数据
		// An empty rows array of width dataLen removes the rows shown before the activity paused.
		fundSLVAdapter.setDatas(new String[0][dataLen], colors);
		fundSLVAdapter.notifyDataSetChanged();

		super.onResume();
	}

	// 滚动时保持选中行的背景色
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		Configs.updateLastTradeTime();
		// Runs only when the list is longer than the visible window and a row is highlighted. A
		// row view can be reused for another position while scrolling, so the colour depends on
		// whether selectItemPos lies in [firstVisibleItem, firstVisibleItem + visibleItemCount).
		// For example, with first 10 and count 8, ids 10 to 17 keep the highlight and id 18 turns
		// white.
		if (totalItemCount > visibleItemCount && lastSelectView != null) {
			if (selectItemPos >= firstVisibleItem && selectItemPos < visibleItemCount + firstVisibleItem) {
				lastSelectView.setBackgroundColor(Res.getColor(R.color.item_clicked_color));
			}
			else {
				lastSelectView.setBackgroundColor(Color.WHITE);
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		Configs.updateLastTradeTime();
	}

	// 发送定赎全部撤单请求
	private void reqDSCD() {
		// Sends the prebuilt jjdscx request. The cancel-all confirm handler calls this and clears
		// jjdscx right after, so the field must be set before this runs.
		showNetReqDialog("正在基金撤单中...", this);
		JJReq.reqJJDSRGCD(jjdscx, listener);
	}

	// 列表行点击监听
	private class UserStockOnItemClickListener implements AdapterView.OnItemClickListener {

		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			NBSEventTraceEngine.onItemClickEnter(view, position, this);
			Configs.updateLastTradeTime();
			// The row id serves as the position throughout: for the highlight, as the selection
			// map key, and later as the index into the DialogData and dscx arrays.
			selectItemPos = (int)id;
			fundSLVAdapter.setSelectedItem(selectItemPos);
			// A click on a new row moves the highlight to it. A click on the highlighted row
			// clears the highlight and sets oldSelectItemPos to -1, so a third click highlights
			// the row again.
			if (selectItemPos != oldSelectItemPos) {
				oldSelectItemPos = selectItemPos;
				if (lastSelectView != null) {
					lastSelectView.setBackgroundColor(Color.WHITE);
				}
				view.setBackgroundColor(Res.getColor(R.color.item_clicked_color));
				ycNum++;
				lastSelectView = view;
			}
			else {
				view.setBackgroundColor(Color.WHITE);
				ycNum--;
				oldSelectItemPos = -1;
				lastSelectView = null;
			}

			// The check state is separate from the highlight. Every click flips this id's map
			// entry and toggles the box, so several rows can be checked while only one is
			// highlighted.
			CheckBox checkBox = (CheckBox)view.findViewById(R.id.cb_jy_wtcd);
			if (JYSLV_Many_Cancellations_Adapter.getIsSelected().get((int)id)) {
				JYSLV_Many_Cancellations_Adapter.getIsSelected().put((int)id, false);
				checkBox.toggle();
				view.findViewById(R.id.cb_jy_wtcd).invalidate();
			}
			else {
				JYSLV_Many_Cancellations_Adapter.getIsSelected().put((int)id, true);
				checkBox.toggle();
				view.findViewById(R.id.cb_jy_wtcd).invalidate();
			}

			NBSEventTraceEngine.onItemClickExit(view, position);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();

	}

	/* [ 交易功能区 -- 基金定赎撤单
	 *---------------------------------------------------------- ] */
	// 获取所有选中数据向量
	private List<Integer> getSelectedItems(Map<Integer, Boolean> items) {
		// Builds a new list on each call and also stores it in the selectedItems field. It reads
		// keys 0 to size-1 in order, so the map is expected to hold one entry per row position;
		// for {0=false, 1=true, 2=true} the result is [1, 2].
		selectedItems = new ArrayList<Integer>();
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i)) {
				selectedItems.add(i);
			}
		}
		return selectedItems;
	}

	// 获取选中的委托日期
	private String[] getWTRQList(List<Integer> list) {
		// Maps each checked position to that row's value in the same order as the other get...List
		// helpers, so the arrays sent together stay aligned; positions [1, 2] give {wtrq[1],
		// wtrq[2]}.
		String[] wtrq = new String[list.size()];
		for (int i = 0; i < wtrq.length; i++) {
			wtrq[i] = DialogData.wtrq[list.get(i)];
		}
		return wtrq;
	}

	// 获取选中的合同号
	private String[] getWTBHList(List<Integer> list) {

		String[] wtbh = new String[list.size()];
		for (int i = 0; i < wtbh.length; i++) {
			// DialogData.hth holds the same array as dscx.resp_wtbh_s, so this sends the same
			// values the single-row branch reads from resp_wtbh_s.
			wtbh[i] = DialogData.hth[list.get(i)];
		}
		return wtbh;
	}

	// 获取选中的流水号
	private String[] getLSHList(List<Integer> list) {
		String[] lsh = new String[list.size()];
		for (int i = 0; i < lsh.length; i++) {
			lsh[i] = DialogData.lsh[list.get(i)];
		}
		return lsh;
	}

	// 获取选中的基金代码
	private String[] getJJDMList(List<Integer> list) {
		String[] jjdm = new String[list.size()];
		for (int i = 0; i < jjdm.length; i++) {
			jjdm[i] = DialogData.jjdm[list.get(i)];
		}
		return jjdm;
	}

	/** 请求风险测评试题 */
	private void reqFXCPST() {
		// Started by DoTestListener; the reply goes to a fresh Listener instance.
		showNetReqDialog(this);
		JJReq.fund_fxcpst("Z", TradeUserMgr.getTradeAccount(1), TradeUserMgr.getDeptCode(), TradeUserMgr.getTradePwd(1), new Listener(this), "jj_fxcsst");
	}

	// 按钮组的监听
	public class BtnOnclickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			Configs.updateLastTradeTime();
			int id = v.getId();
			if (id == R.id.btn_one) {
				// The apply button only navigates; nothing from this list is passed along.
				goTo(KActivityMgr.FUNDS_DS_SQ, null, -1, false);
			}
			else if (id == R.id.btn_two) {
				// The shared selection map is read again on each call, so each count and the rows
				// sent on confirm reflect the map at that moment.
				if(getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).size() > 0) {
					StringBuilder info = new StringBuilder();
					// Exactly one checked row shows its full details. Several checked rows show
					// only their count. None is handled by the outer branches, which show the
					// no-selection or no-result message before any dialog appears.
					if (getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).size() == 1) {
						// 唯一被勾选的行
						int pos = getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).get(0);
						// The detail lines read DialogData. The account line uses zjzh, which
						// setData fills from the same resp_jjzh_s array as jjzh.
						info
								.append("操作类别：定赎撤销")
								.append("\n合同号：").append(DialogData.hth[pos])
								.append("\n基金代码：").append(DialogData.jjdm[pos])
								.append("\n基金名称：").append(DialogData.jjmc[pos])
								.append("\n基金账号：").append(DialogData.zjzh[pos])
								.append("\n赎回周期：").append(DialogData.shzq[pos])
								.append("\n每期赎回日 ：").append(DialogData.shrq[pos])
								.append("\n每期赎回份额：").append(DialogData.mqshfe[pos]).append("份")
								.append("\n开始日期：").append(DialogData.ksrq[pos])
								.append("\n结束日期：").append(DialogData.jsrq[pos])
								.append("\n巨额标志：").append(DialogData.jebz[pos]);
					}
					else if (getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).size() > 1) {
						info.append("您确定撤销所选的" + getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).size() + "笔委托吗？");
					}
					else {
						SysInfo.showMessage(FundDSCXActivity.this, Res.getString(R.string.err_noselect));
						NBSEventTraceEngine.onClickEventExit();
						return;
					}

					//设置确定按钮监听
					DialogInterface.OnClickListener submitClickstener = new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							showNetReqDialog("正在基金定赎撤单中...", FundDSCXActivity.this);
							// The selection is read again when OK is pressed. One checked row
							// sends single-element arrays taken directly from dscx, together with
							// the nickname info. Otherwise the arrays come from DialogData through
							// the get...List helpers, with an empty string in that argument and
							// the count cast to short.
							if (getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).size() == 1) {
								// 唯一被勾选的行
								int pos = getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).get(0);
								JJReq.fund_dscd(
										TradeUserMgr.getTradeAccount(1),
										TradeUserMgr.getDeptCode(),
										TradeUserMgr.getTradePwd(1),
										TradeAccounts.getNickInfo(),
										(short)(1),// 数量
										new String[] {dscx.resp_wtrq_s[pos]}, // 委托日期
										new String[] {dscx.resp_wtbh_s[pos]}, // 委托编号
										new String[] {dscx.resp_lsh_s[pos]},
										new String[] {dscx.resp_jjdm_s[pos]}, // 基金代码
										listener, "jj_cx_one");
							}
							else {
								JJReq.fund_dscd(
										TradeUserMgr.getTradeAccount(1),
										TradeUserMgr.getDeptCode(),
										TradeUserMgr.getTradePwd(1),
										"",
										(short)getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).size(),
										getWTRQList(getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected())),
										getWTBHList(getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected())),
										getLSHList(getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected())),
										getJJDMList(getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected())),
										listener, "jj_cx_one");
							}
							// Only the highlight position is cleared here; the checks are reset by
							// FundDSCXListener through reSetDate when the reply arrives.
							selectItemPos = -1;
						}
					};
					//设置取消按钮监听
					DialogInterface.OnClickListener cancelClickstener = new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
						}
					};
					//显示一个确认撤单对话框
					showDialog("基金定赎撤单确认", info.toString(), "确定", "取消", submitClickstener, cancelClickstener);
				}
				else if (isSuccess && dscx.resp_num > 0) {
					// Nothing is checked, but the last query succeeded with rows, so the user only
					// needs to pick one. Otherwise, such as after a failed query or with zero
					// rows, the next branch shows the no-result message.
					SysInfo.showMessage(FundDSCXActivity.this, Res.getString(R.string.err_noselect));
				}
				else {
					SysInfo.showMessage(FundDSCXActivity.this, Res.getString(R.string.err_noresult));
				}
			}
			else if (id == R.id.btn_three) {
				// 全部撤单
				if (dscx == null) {
					// No query reply has been stored yet, so there are no rows to cancel.
					NBSEventTraceEngine.onClickEventExit();
					return;
				}
				if (dscx.resp_num > 0) {
					confirmMsg = String.format("您确定撤销全部吗？");
					// Covers every row of the last reply, with the count taken from
					// resp_wtrq_s.length. The request is built before the confirm dialog opens and
					// is sent only if OK is pressed; Cancel leaves it in jjdscx.
					jjdscx = jjServices.jj_qcdscd(
							"Z",
							TradeUserMgr.getTradeAccount(1),
							TradeUserMgr.getDeptCode(),
							TradeUserMgr.getTradePwd(1),
							TradeAccounts.getNickInfo(),
							(short)dscx.resp_wtrq_s.length,
							dscx.resp_wtrq_s,
							dscx.resp_wtbh_s,
							dscx.resp_lsh_s,
							dscx.resp_jjdm_s,
							listener,
							EMsgLevel.normal,
							"jj_cx_one",
							0,
							false);
					//设置确定按钮监听器
					DialogInterface.OnClickListener submitClickstener = new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							reqDSCD();
							jjdscx = null;
						}
					};
					//设置取消按钮监听器
					DialogInterface.OnClickListener cancelClickstener = new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
						}
					};
					//显示一个确认撤单对话框
					showDialog("基金定赎撤单确认", confirmMsg, "确定", "取消", submitClickstener, cancelClickstener);
				}
				else {
					SysInfo.showMessage(FundDSCXActivity.this, "无满足条件数据.....");
				}
			}
			NBSEventTraceEngine.onClickEventExit();
		}
	}

	/**
	 * <p>文档名
	 * <br><b>监听名</b>：DSCXListener extends  UINetReceiveListener
	 * <br><b>功 能</b>：监听请求,填充基金定赎查询列表
	 * </p>
	 */
	private class DSCXListener extends UINetReceiveListener {

		public DSCXListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			// The reply becomes the source for the list, the DialogData arrays and later cancel
			// requests.
			dscx = (JJDSCXProtocol)ptl;
			isSuccess = true;
			fundData = new String[dscx.resp_num][dataLen];
			colors = new int[dscx.resp_num][showDataLen];

			// With zero rows the no-result message is shown here, but the code below still runs:
			// it installs zero-row arrays and resets the highlight.
			if (dscx.resp_num == 0) {
				hideNetReqDialog();
				SysInfo.showMessage(FundDSCXActivity.this, Res.getString(R.string.err_noresult));
				fundSLVAdapter.notifyDataSetInvalidated();
				oldSelectItemPos = -1;
				selectItemPos = -1;
			}
			// DialogData is refreshed before the list shows the new rows, because clicks and the
			// cancel dialog index it by row position.
			DialogData.setData(dscx);
			FundViewControl.fundDSCXData(dscx, fundData, colors);
			if (lastSelectView != null) {
				lastSelectView.setBackgroundColor(Color.WHITE);
			}
			oldSelectItemPos = -1;
			selectItemPos = -1;
			lastSelectView = null;
			// Scrolls back to the top after the highlight is cleared, so no row id from the
			// previous list stays selected.
			slv_fund.reSet();
			slv_fund.srcoll(0);// 滚动到起始位
			setDatas(fundData, colors);
			hideNetReqDialog();//隐藏网络请求对话框
		}

		@Override
		protected void onServerError(NetMsg msg) {
			hideNetReqDialog();//隐藏网络请求对话框
			// Each query failure clears isSuccess, so the cancel button shows the no-result
			// message until a later query succeeds. The base listener then handles the error.
			isSuccess = false;
			super.onServerError(msg);
		}

		@Override
		protected void onParseError(NetMsg msg) {
			hideNetReqDialog();//隐藏网络请求对话框
			isSuccess = false;
			super.onParseError(msg);
		}

		@Override
		protected void onConnError(NetMsg msg) {
			hideNetReqDialog();//隐藏网络请求对话框
			isSuccess = false;
			super.onConnError(msg);
		}

		@Override
		protected void onNetError(NetMsg msg) {
			hideNetReqDialog();//隐藏网络请求对话框
			isSuccess = false;
			super.onNetError(msg);
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			hideNetReqDialog();//隐藏网络请求对话框
			isSuccess = false;
			super.onSentTimeout(msg);
		}

	}//end of class DSCXListener

	/**
	 * Static holder for the column arrays of the last query reply, read by the confirm dialog text
	 * and the get...List helpers. Because it is static, every instance of this activity shares it,
	 * and it keeps the last reply until setData runs again.
	 */
	static class DialogData {
		// 委托合同号
		static String[] hth;
		// 基金代码
		static String[] jjdm;
		// 基金名称
		static String[] jjmc;
		// 基金账号
		static String[] jjzh;
		// 赎回周期
		static String[] shzq;
		// 每期赎回日
		static String[] shrq;
		// 每期赎回份额
		static String[] mqshfe;
		// 开始日期
		static String[] ksrq;
		// 结束日期
		static String[] jsrq;
		// 资金账号
		static String[] zjzh;
		// 巨额标志
		static String[] jebz;
		//流水号
		static String[] lsh;
		//委托日期
		static String[] wtrq;

		public static void setData(JJDSCXProtocol ptl)
		{
			// Stores references to the reply's arrays, so each entry stays aligned by row with
			// dscx. Note that hth takes the resp_wtbh_s array and jebz takes the resp_shfssm_s
			// array.
			hth = ptl.resp_wtbh_s;
			jjdm = ptl.resp_jjdm_s;
			jjmc = ptl.resp_jjmc_s;
			jjzh = ptl.resp_jjzh_s;
			shzq = ptl.resp_shzq_s;
			shrq = ptl.resp_shrq_s;
			mqshfe = ptl.resp_jjfe_s;
			ksrq = ptl.resp_ksrq_s;
			jsrq = ptl.resp_zzrq_s;
			zjzh = ptl.resp_jjzh_s;
			jebz = ptl.resp_shfssm_s;
			lsh = ptl.resp_lsh_s;
			wtrq = ptl.resp_wtrq_s;
		}
	}

	/** 点击确定按钮触发的事件 */
	protected class DoTestListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			reqFXCPST();
		}
	}

	/**
	 * <p>
	 * <br>
	 * <b>类 名</b>： FundDSCXListener extends UINetReceiveListener
	 * <br>
	 * <b>功 能</b>： 监听请求，操作结果提示，并刷新列表
	 * </p>
	 * <p>
	 */
	private class FundDSCXListener extends UINetReceiveListener {

		public FundDSCXListener(Activity activity) {
			super(activity);
		}

		// 重写回包数据显示
		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			// The reply replaces the request object that jjdscx held.
			jjdscx = (JJDSCDProtocol)ptl;
			String showMsg = jjdscx.resp_cwxx;
			// An empty resp_cwxx falls back to a default submitted message.
			if (StringUtils.isEmpty(showMsg)) {
				showMsg = "委托撤单请求已提交！";
			}
			hideNetReqDialog();//隐藏网络请求对话框
			// Every handled outcome, success or error, passes the shared selection map to the
			// adapter's reSetDate before the message dialog. Each OK handler then calls reSet()
			// before req(), so the old rows disappear while the new query is pending.
			fundSLVAdapter.reSetDate(JYSLV_Many_Cancellations_Adapter.getIsSelected());
			//显示提示信息
			DialogMgr.showDialog(
					FundDSCXActivity.this,
					"温馨提示",
					showMsg,
					"确定",
					null,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							FundDSCXActivity.this.reSet();
							FundDSCXActivity.this.req();
						}
					},
					null);
		}

		/** 重写回包服务端数据错误的显示 */
		@Override
		protected void onServerError(NetMsg msg) {
			// Same flow as onSuccess, but shows the server's own message; the other error handlers
			// show fixed resource strings.
			hideNetReqDialog();
			fundSLVAdapter.reSetDate(JYSLV_Many_Cancellations_Adapter.getIsSelected());
			//显示提示信息
			DialogMgr.showDialog(
					activity,
					"温馨提示",
					msg.getServerMsg(),
					"确定",
					null,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							FundDSCXActivity.this.reSet();
							FundDSCXActivity.this.req();
						}
					},
					null);
		}

		/** 重写回包数据解析错误的显示 */
		@Override
		protected void onParseError(NetMsg msg) {
			hideNetReqDialog();
			fundSLVAdapter.reSetDate(JYSLV_Many_Cancellations_Adapter.getIsSelected());
			//显示提示信息
			DialogMgr.showDialog(
					activity,
					"温馨提示",
					Res.getString(R.string.err_net_parse),
					"确定",
					null,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							FundDSCXActivity.this.reSet();
							FundDSCXActivity.this.req();
						}
					},
					null);
		}

		/** 重写回包连接网络错误的显示 */
		@Override
		protected void onConnError(NetMsg msg) {
			hideNetReqDialog();
			fundSLVAdapter.reSetDate(JYSLV_Many_Cancellations_Adapter.getIsSelected());
			//显示提示信息
			DialogMgr.showDialog(
					activity,
					"温馨提示",
					Res.getString(R.string.err_net_conn),
					"确定",
					null,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							FundDSCXActivity.this.reSet();
							FundDSCXActivity.this.req();
						}
					},
					null);
		}

		/** 重写回包的域名不存在的显示 */
		@Override
		protected void onNetError(NetMsg msg) {
			hideNetReqDialog();
			fundSLVAdapter.reSetDate(JYSLV_Many_Cancellations_Adapter.getIsSelected());
			//显示提示信息
			DialogMgr.showDialog(
					activity,
					"温馨提示",
					Res.getString(R.string.err_net_unknown),
					"确定",
					null,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							FundDSCXActivity.this.reSet();
							FundDSCXActivity.this.req();
						}
					},
					null);
		}

		/** 重写回包的连接超时的显示 */
		@Override
		protected void onSentTimeout(NetMsg msg) {
			hideNetReqDialog();
			fundSLVAdapter.reSetDate(JYSLV_Many_Cancellations_Adapter.getIsSelected());
			//显示提示信息
			DialogMgr.showDialog(
					activity,
					"温馨提示",
					Res.getString(R.string.err_net_timeout),
					"确定",
					null,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							FundDSCXActivity.this.reSet();
							FundDSCXActivity.this.req();
						}
					},
					null);
		}
	}// end of class FundDSCXListener

	/**
	 * <p>文档名
	 * <br><b>监听名</b>：Listener extends  UINetReceiveListener
	 * <br><b>功 能</b>：风险测评试题查询监听
	 * </p>
	 */
	private class Listener extends UINetReceiveListener {
		public Listener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			hideNetReqDialog();
			FXCPSTCXProtocol stcx = (FXCPSTCXProtocol)ptl;
			// A reply with zero or fewer rows only shows a message. Otherwise it is stored in the
			// static FXCPSTInfo.ptl before goTo opens the next screen.
			if (stcx.resp_num <= 0) {
				SysInfo.showMessage(FundDSCXActivity.this, "没有相应的测评试题！");
			}
			else {

				FXCPSTInfo.ptl = stcx;
				goTo(KActivityMgr.FUNDS_FXCP_DT, null, -1, false);
			}
		}

		@Override
		protected void onServerError(NetMsg msg) {
			// Each error hides the progress dialog first, then leaves the handling to the base
			// listener.
			hideNetReqDialog();
			super.onServerError(msg);
		}

		@Override
		protected void onParseError(NetMsg msg) {
			hideNetReqDialog();
			super.onParseError(msg);
		}

		@Override
		protected void onConnError(NetMsg msg) {
			hideNetReqDialog();
			super.onConnError(msg);
		}

		@Override
		protected void onNetError(NetMsg msg) {
			hideNetReqDialog();
			super.onNetError(msg);
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			hideNetReqDialog();
			super.onSentTimeout(msg);
		}
	}//end of class Listener
	/* ----------------------------------------------------------] */

	/**
	 * 清空列表数据
	 */
	@Override
	public void reSet() {
		// Drops the current rows and any pending cancel request. The adapter then gets a zero-row
		// array along with the now-null colors.
		fundData = null;
		colors = null;
		jjdscx = null;
		if (this.fundSLVAdapter != null) {
			this.fundSLVAdapter.setDatas(new String[0][dataLen], colors);
			this.fundSLVAdapter.notifyDataSetInvalidated();
		}
	}
}//end of class FundDSCXActivity
