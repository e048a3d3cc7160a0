/*
 * Shows the user's repo records from a query, lets the user check one or more rows, pick a date
 * and confirm, and then sends one request marking every checked record. onResume clears the table
 * and calls req(); HQNetListener.onSuccess copies the response's per-record arrays into fields and
 * fills the table. The action button opens the date picker with isStartBtn set; mDateSetListener
 * then builds the confirmation text, and on confirm it sends reqBJHGZZ for the positions checked
 * in the adapter's shared isSelected map. HGZZListener shows the outcome and re-runs req() when
 * its dialog is confirmed. All per-record arrays are indexed by list position and are only filled
 * after a successful query.
 */
package com.fennovik.android.phone.jy.bjhg.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.JyQueryFieldsConfigs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.jy.activity.JYManyCancellQueryActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.viewadapter.JYSLV_Many_Cancellations_Adapter;
import com.fennovik.android.phone.viewcontrol.JYViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYBJHGWDQCXProtocol;
import com.fennovik.common.protocol.jy.JYBJHGZZProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.StringUtils;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 报价回购：预约不再续作
 */
public class JY_BJHG_YYBZXZActivity extends JYManyCancellQueryActivity implements AbsListView.OnScrollListener {
	private Button btn_mr;
	private Button btn_qc;	//全撤
	/**
	 * Per-cell colour matrix handed to the adapter together with jyData; onSuccess replaces it
	 * with a resp_wNum by showDataLen array.
	 */
	private int[][] colors;
	private int oldSelectItemPos = -1;	//限制点击同一条，取消选中状态
	/**
	 * Set on every row click to that row's id. Only the query, a submit and onResume put it back
	 * to -1, and mDateSetListener rejects when it is negative.
	 */
	private int selectItemPos = -1;	//保存列表中我选中的条目
	/**
	 * Kept so that onScroll can re-colour the highlighted row; cleared whenever a query result
	 * arrives.
	 */
	private View lastSelectView;	//上一次我选择的那条对应的视图
	/**
	 * Latest query response. It stays null until the first success, so readers check isSuccess
	 * first and rely on the short-circuit of &&.
	 */
	private JYBJHGWDQCXProtocol jybzxzcx;
	private HQNetListener listener = new HQNetListener(this);//查询应答监听
	/**
	 * yyyyMMdd text written by updateStartDisplay. It is emptied after a submit or cancel, and
	 * each submitted record carries it.
	 */
	private String sDate; 					//日期，
	/**
	 * Rebuilt from scratch on every getSelectedItems call.
	 */
	private List<Integer> selectedItems; 	//保存被选中checkbox位置的集合
	private String[] cjDate ; 				//按照委托时间的选中item，获取其对应的成交日
	private String[] cjNum ; 				//按照成交编号的选中item，获取其对应的成交编号
	private String[] cjAmount ;				//按数量的选中item，获取其对应的数量
	/**
	 * Set true on a query success and false on any query error; an empty result still counts as
	 * success.
	 */
	private boolean isSuccess = false;		//该标记用来判断查询是否成功
	private String eDate;



	private int int_sdate; 			//字符串到int型的日期


	/**
	 * Latest response of the submit request.
	 */
	private JYBJHGZZProtocol jyhgzz;
	private HGZZListener HGZZlistener = new HGZZListener(this);
	private String[] sJYXW; 	//交易行为数据
	private String[] sZQDM; 	//证券代码
	private String[] sJYSDM; 	//交易所代码
	private String[] sGDDM; 	//股东代码
	private String[] sSL; 		//数量
	private String[] sJG; 		//价格
	private String[] sYYJZRQ; 	//预约截止日期
	private String[] sYYZXRQ; //预约执行日期
	private String[] sYYBZ;   //预约标志
	private String[] proCode;//该数组用来接收成功后的产品代码
	private String[] proName;//该数组用来接收成功后的产品名称

	private int ycNum = 0;
	/**
	 * Column count used only for the empty placeholder tables.
	 */
	private int dataLen = 16;
	/**
	 * Columns per row in jyData and colors, also passed to the adapter.
	 */
	private int showDataLen = 20;
	/**
	 * Starts with no rows; onSuccess replaces it with one row per record.
	 */
	private String[][] jyData = new String[0][dataLen];

	//===============日期问题==================
	static final int DATE_DIALOG_ID = 0;
	/**
	 * Seeds the picker when the date button is pressed; initDate and updateStartDisplay keep it in
	 * step with the shown date.
	 */
	private Date beginDate ; 	// 保存起始日期
	private Button btnStartDate;// 起始日期选择按钮
	private boolean isStartBtn;
	/**
	 * Created lazily by onCreateDialog, so it is null until the first showDialog call.
	 */
	DatePickerDialog datePickerDlg;
	/*
	 * 传递进来的日期的年月日
	 */
	private int mYear = 2012;
	/**
	 * mMonth is held 1-based (1 to 12); every hand-off to the picker subtracts 1. These defaults
	 * are replaced by initDate during onInitContentView.
	 */
	private int mMonth = 2;
	private int mDay = 14;

	/**
	 * modeID set here is the value goBack and onTitleLeftButtonClick compare against TRADE_CCCX.
	 */
	public JY_BJHG_YYBZXZActivity() {
		super();
		colors = new int[0][showDataLen];
		modeID = KActivityMgr.JY_BJHG_YYBZXZ;
		setBottomNavBarVisible(false);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.jy_bjhg_yycx;
	}

	@Override
	protected void onInitTitle() {
		// Reuses the base title, then fixes the text and hides the right-hand title button.
		super.onInitTitle();
		tb_title.setText("预约不再续作");
		tb_title.setEnabled(false);
		if (btn_title_right != null) {
			btn_title_right.setVisibility(View.GONE);
		}
		setTitleView(titleView);
	}

	@Override
	protected void onInitContentView() {
		// The date button lookup and initDate sit inside the list-view check; initDate writes to
		// btnStartDate, so it has to run after that lookup.
		super.onInitContentView();
		btn_mr = (Button) findViewById(R.id.btn_jy_bjhg_handle);
		if (btn_mr != null) {
			btn_mr.setText("预约不再续作");
		}
		btn_mr.setOnClickListener(new BtnOnclickListener());

		btn_qc = (Button) findViewById(R.id.btn_jy_bjhg_qc);
		if (btn_qc != null) {
			btn_qc.setVisibility(View.GONE);
		}

		slv_jy = (ScrollListView) findViewById(R.id.slv_jy_bjhg_handle);
		if (slv_jy != null) {
			// The adapter starts on the empty jyData and colors; row clicks go to
			// UserStockOnItemClickListener.
			jySLVAdapter = new JYSLV_Many_Cancellations_Adapter(this, JYViewControl.jy_yytq_titles(), jyData, colors, showDataLen, new UserStockOnItemClickListener(), null, this);
			slv_jy.setAdapter(jySLVAdapter);
			ButtonClickListener listener = new ButtonClickListener();
			btnStartDate = (Button) findViewById(R.id.jy_bjhg_cjcx_btn_start_date);
			btnStartDate.setOnClickListener(listener);
			initDate();
		}
	}

	@Override
	protected void onResume() {
		// Each return to the screen re-queries, and clears the table and the selection before the
		// answer arrives, so rows from an earlier visit are not shown.
		showNetReqDialog(this);

		req();
		oldSelectItemPos = -1;
		selectItemPos = -1;
		lastSelectView = null;

		slv_jy.srcoll(0);
		slv_jy.reSet();
		// Empty placeholder table, dataLen columns wide.
		jySLVAdapter.setDatas(new String[0][dataLen], colors);
		jySLVAdapter.notifyDataSetInvalidated();
		super.onResume();
	}

	@Override
	protected void onPause() {
		// Closes any popup shown through SysInfo before the screen goes to the background.
		SysInfo.closePopupWindow();
		super.onPause();
	}

	/** 此方法用来发送报价回购查询请求 */
	private void req() {
		showNetReqDialog(this); //显示圈
		// Command version comes from configuration; the answer arrives on listener.
		int cmdVersion = JyQueryFieldsConfigs.get_jy_wdqcs_cmdversion();
		//委托查询向服务器发送数据报，通过监听获取应答
		JYReq.reqBJHGWDQCX("Z", TradeUserMgr.getTradeAccount(1), TradeUserMgr.getTradePwd(1),
				TradeUserMgr.getDeptCode(), TradeUserMgr.getCusomerNo(), null, null, null,
				null, null, null, "2", listener, "jy_bjhgbzxz", cmdVersion);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Recolouring only matters when the list is taller than the screen. Example:
		// firstVisibleItem 10 and visibleItemCount 8 highlight rows 10 to 17, while a
		// selectItemPos of 18 turns the remembered view white.
		if (totalItemCount > visibleItemCount) {
			if (lastSelectView != null) {
				// The range check is exclusive of firstVisibleItem + visibleItemCount, one past
				// the last visible row.
				if (selectItemPos >= firstVisibleItem && selectItemPos < (firstVisibleItem + visibleItemCount)) {
					lastSelectView.setBackgroundColor(Res.getColor(R.color.item_clicked_color)); // 颜色突出，表示选中
				} else {
					// Opaque white, the unselected background.
					lastSelectView.setBackgroundColor(0xFFFFFFFF);
				}
			}
		}
	}

	/**
	 * Left empty; the interface requires it.
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	//-------------------------------- 返回键 返回交易主页面-------------------------
	@Override
	public void goBack() {
		Configs.updateLastTradeTime();	//更新最后交易操作时间
		// Only a modeID equal to TRADE_CCCX uses the default back behaviour; otherwise the screen
		// jumps to the repo home screen, passing ViewParams.bundle.
		if (modeID == KActivityMgr.TRADE_CCCX) {
			super.goBack();
		} else {
			goTo(KActivityMgr.JY_BJHG_HOME, ViewParams.bundle, -1, true);
		}
	}

	@Override
	protected void onTitleLeftButtonClick(View v) {
		Configs.updateLastTradeTime();	//更新最后交易操作时间
		// Same routing as goBack, so the title's back button and the hardware back key lead to the
		// same place.
		if (modeID == KActivityMgr.TRADE_CCCX) {
			super.onTitleLeftButtonClick(v);
		} else {
			goTo(KActivityMgr.JY_BJHG_HOME, ViewParams.bundle, -1, true);
		}
	}

	/**
	 * 预约不再续作btn监听器内部类
	 */
	public class BtnOnclickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// The trace enter call is paired with the exit call at the end of the method.
			NBSEventTraceEngine.onClickEventEnter(v, this);
			Configs.updateLastTradeTime();	//更新最后交易操作时间
			int id = v.getId();
			// isStartBtn gates onDateSet; it is cleared once the confirmation text is built and by
			// the date button, so a date picked there only changes the date.
			isStartBtn = true;
			// The date picker opens only when at least one row is checked. Clearing sDate lets
			// initDate reset the display to today. updateDatePickerDate is needed because a dialog
			// created earlier keeps its old date, while a first showDialog builds the picker from
			// mYear, mMonth and mDay.
			if (getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).size() >= 1) {
				sDate = "";
				initDate(); //调用日期，将返回值赋值给sDate
				updateDatePickerDate(mYear, mMonth - 1, mDay);
				showDialog(DATE_DIALOG_ID);
			} else {
				// Separates "records exist but none is checked" from "no data"; isSuccess false
				// covers a query that never succeeded.
				if (isSuccess && jybzxzcx.resp_wNum > 0) {
					SysInfo.showMessage(JY_BJHG_YYBZXZActivity.this, "请选择正确记录进行提前购回");
				} else {
					SysInfo.showMessage(JY_BJHG_YYBZXZActivity.this, "无满足条件数据.....");
				}
			}
			NBSEventTraceEngine.onClickEventExit();
		}
	}

	/**
	 * 实现该接口， 监听Item条目的点击响应
	 */
	private class UserStockOnItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
			// The trace enter call is paired with the exit call at the end of the method.
			NBSEventTraceEngine.onItemClickEnter(view, position, this);
			Configs.updateLastTradeTime();
			// The row id is used both as the list position and as the key in the adapter's
			// isSelected map.
			selectItemPos = (int) id;
			jySLVAdapter.setSelectedItem(selectItemPos);
			// The highlight follows only the last clicked row, and a second click on it removes
			// the highlight. The check marks in the map can cover many rows independently.
			if (selectItemPos != oldSelectItemPos) {
				oldSelectItemPos = selectItemPos;
				if (lastSelectView != null) {
					lastSelectView.setBackgroundColor(0xFFFFFFFF);
				}
				view.setBackgroundColor(Res.getColor(R.color.item_clicked_color)); // 颜色突出，表示选中
				ycNum++;
				lastSelectView = view;
			} else {
				view.setBackgroundColor(0xFFFFFFFF); // 再次点击颜色恢复成原状
				ycNum--;
				oldSelectItemPos = -1;
				lastSelectView = null;
			}
			CheckBox cbs = (CheckBox) view.findViewById(R.id.cb_jy_wtcd); //确定checkbox的状态 取反
			// Flips the row's entry in the adapter's static map and toggles the visible checkbox
			// to match, so getSelectedItems sees the same state as the screen.
			if (JYSLV_Many_Cancellations_Adapter.getIsSelected().get((int) id)) { //如果为选中，则取消
				JYSLV_Many_Cancellations_Adapter.getIsSelected().put((int) id, false);
				cbs.toggle();
				((CheckBox) view.findViewById(R.id.cb_jy_wtcd)).invalidate();	//即刻刷新
			} else { //将状态由未选->已选 状态
				JYSLV_Many_Cancellations_Adapter.getIsSelected().put((int) id, true);
				cbs.toggle();
				((CheckBox) view.findViewById(R.id.cb_jy_wtcd)).invalidate();
			}
			NBSEventTraceEngine.onItemClickExit(view, position);
		}
	}

	/**
	 * Handles the answer to req(). Success refills the table; every error path hides the progress
	 * indicator, marks the query as failed and hands the message to the base listener.
	 */
	private class HQNetListener extends UINetReceiveListener {
		public HQNetListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg netMsg, AProtocol protocol) {
			//报文解析
			jybzxzcx = (JYBJHGWDQCXProtocol) protocol;
			isSuccess = true;
			//确认框显示用的数据
			proCode = jybzxzcx.resp_sStkCode;
			proName = jybzxzcx.resp_wsStkName;
			cjAmount = jybzxzcx.resp_sMatchqty;
			cjDate = jybzxzcx.resp_sOrderdate;
			cjNum = jybzxzcx.resp_sMatchcode;
			//请求所需的数据
			sSL = jybzxzcx.resp_sMatchqty;
			sJG = jybzxzcx.resp_sMatchamt;
			sJYXW = jybzxzcx.resp_sHYJYXWBZ;
			sZQDM = jybzxzcx.resp_sStkCode;
			sJYSDM = jybzxzcx.resp_sMarket;
			sGDDM = jybzxzcx.resp_sSecuId;

			//如果从服务器收到的记录数为 0
			if (jybzxzcx.resp_wNum == 0) {
				hideNetReqDialog();
				SysInfo.showMessage(activity, Res.getString(R.string.err_noresult));
				jySLVAdapter.notifyDataSetInvalidated();
				oldSelectItemPos = -1;
				selectItemPos = -1;
			}

			// One row per record. Example: 3 records give 3 by 20 arrays, which jy_yytq_data fills
			// from the response.
			jyData = new String[jybzxzcx.resp_wNum][showDataLen];	//二维表格中的数据
			colors = new int[jybzxzcx.resp_wNum][showDataLen];
			JYViewControl.jy_yytq_data(jybzxzcx, jyData, colors);
			if (lastSelectView != null) {
				lastSelectView.setBackgroundColor(0xFFFFFFFF); 	// 恢复背景色
			}

			oldSelectItemPos = -1;
			selectItemPos = -1;

			lastSelectView = null;
			slv_jy.reSet();
			slv_jy.srcoll(0);
			// The selection is reset and the list scrolled to the top before the new data is set,
			// so no stale highlight refers to a row of the old data.
			setDatas(jyData, colors);	//将数据设置进去
			hideNetReqDialog();
		}

		@Override
		protected void onServerError(NetMsg netMsg) {
			hideNetReqDialog();
			// Clearing the flag makes the action button report "no data" instead of asking for a
			// selection; the arrays from an earlier success are not cleared here.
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
	 * Handles the submit answer. Each outcome hides the progress indicator, resets the adapter's
	 * check state and shows a dialog whose OK calls reSet() and req() to reload the list.
	 */
	private class HGZZListener extends UINetReceiveListener {
		public HGZZListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg netMsg, AProtocol protocol) {
			jyhgzz = (JYBJHGZZProtocol) protocol;
			String msgTx = jyhgzz.resp_sXX;
			// An empty server text falls back to a fixed success message.
			if (StringUtils.isEmpty(msgTx)) {
				msgTx = "预约不再续作操作成功！";
			}
			hideNetReqDialog();
			// Check marks are cleared before the dialog shows, so the reloaded list starts with
			// nothing checked.
			jySLVAdapter.reSetDate(JYSLV_Many_Cancellations_Adapter.getIsSelected());
			DialogMgr.showDialog(JY_BJHG_YYBZXZActivity.this, "温馨提示", msgTx, "确定", null, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					reSet();
					req();
				}
			}, null);
		}

		@Override
		protected void onServerError(NetMsg netMsg) {
			hideNetReqDialog();
			jySLVAdapter.reSetDate(JYSLV_Many_Cancellations_Adapter.getIsSelected());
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
			DialogMgr.showDialog(activity, "温馨提示", Res.getString(R.string.err_net_parse), "确定", null, new DialogInterface.OnClickListener() {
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
			DialogMgr.showDialog(activity, "温馨提示", Res.getString(R.string.err_net_conn), "确定", null, new DialogInterface.OnClickListener() {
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
			DialogMgr.showDialog(activity, "温馨提示", Res.getString(R.string.err_net_unknown), "确定", null, new DialogInterface.OnClickListener() {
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
			DialogMgr.showDialog(activity, "温馨提示", Res.getString(R.string.err_net_timeout), "确定", null, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					reSet();
					req();
				}
			}, null);
		}

	}

	//------------------选中listView中的Item时，将其相对应的数据提取并保存 返回list集合---------------
	private List<Integer> getSelectedItems(Map<Integer, Boolean> isSelected) {
		// Scans keys 0 to size()-1, so it relies on the map holding one entry per row position.
		// Example: {0:false, 1:true, 2:true} gives [1, 2], always in ascending order.
		selectedItems = new ArrayList<Integer>();
		for (int i = 0; i < isSelected.size(); i++) {
			if ((isSelected.get(i))) //选中的位置加入集合
				selectedItems.add(i);
		}
		return selectedItems;
	}

	//根据选择的条目选择对应委托日期，可能有多条记录，所以为数组
	private String[] getCJRQList(List<Integer> selectedItems) {
		// Each get…List maps the checked positions to the matching field array. Example: positions
		// [1, 2] give {cjDate[1], cjDate[2]}. Every list therefore lines up entry by entry with
		// the others.
		String[] htList = new String[selectedItems.size()];
		for (int i = 0; i < htList.length; i++) {
			htList[i] = cjDate[selectedItems.get(i)];
		}
		return htList;
	}

	//------------根据选择的条目选择对应成交编号--------------
	private String[] getCJBHList(List<Integer> selectedItems) {
		// Same position mapping as getCJRQList, over cjNum.
		String[] htList = new String[selectedItems.size()];	//选中条数
		for (int i = 0; i < htList.length; i++) {
			htList[i] = cjNum[selectedItems.get(i)]; //将选中的成交编号保存起来
		}
		return htList;
	}

	/**
	 * 将选中条目的数量赋值给数组
	 */
	private String[] getSLList(List<Integer> selectedItems) {
		// Same position mapping, over sSL.
		String[] htList = new String[selectedItems.size()];	//选中条数
		for (int i = 0; i < htList.length; i++) {
			htList[i] = sSL[selectedItems.get(i)];
		}
		return htList;
	}

	/**
	 * Same position mapping, over sJG.
	 */
	private String[] getJGList(List<Integer> selectedItems) {
		String[] htList = new String[selectedItems.size()]; // 选中条数
		for (int i = 0; i < htList.length; i++) {
			htList[i] = sJG[selectedItems.get(i)];
		}
		return htList;
	}

	/**
	 * Same position mapping, over sJYXW.
	 */
	private String[] getJYXWList(List<Integer> selectedItems) {
		String[] htList = new String[selectedItems.size()]; // 选中条数
		for (int i = 0; i < htList.length; i++) {
			htList[i] = sJYXW[selectedItems.get(i)];
		}
		return htList;
	}

	/**
	 * Same position mapping, over sZQDM.
	 */
	private String[] getZQDMList(List<Integer> selectedItems) {
		String[] htList = new String[selectedItems.size()]; // 选中条数
		for (int i = 0; i < htList.length; i++) {
			htList[i] = sZQDM[selectedItems.get(i)];
		}
		return htList;
	}

	/**
	 * Same position mapping, over sGDDM.
	 */
	private String[] getGDDMList(List<Integer> selectedItems) {
		String[] htList = new String[selectedItems.size()]; // 选中条数
		for (int i = 0; i < htList.length; i++) {
			htList[i] = sGDDM[selectedItems.get(i)];
		}
		return htList;
	}

	/**
	 * Same position mapping, over sJYSDM.
	 */
	private String[] getJYSDMList(List<Integer> selectedItems) {
		String[] htList = new String[selectedItems.size()]; // 选中条数
		for (int i = 0; i < htList.length; i++) {
			htList[i] = sJYSDM[selectedItems.get(i)];
		}
		return htList;
	}

	/**
	 * One empty string per checked record, matching the "" sent on the single-record path.
	 */
	private String[] getYYZXRQList(List<Integer> selectedItems) {
		String[] htList = new String[selectedItems.size()]; // 选中条数
		for (int i = 0; i < htList.length; i++) {
			htList[i] = "";
		}
		return htList;
	}

	/**
	 * One "1" per checked record, matching the single-record path.
	 */
	private String[] getYYBZList(List<Integer> selectedItems) {
		String[] htList = new String[selectedItems.size()];
		for (int i = 0; i < htList.length; i++) {
			htList[i] = "1";
		}
		return htList;
	}

	/**
	 * Copies sDate into every entry, so sDate must still hold the picked date when these lists are
	 * built; the submit callback builds them before it clears sDate.
	 */
	private String[] getYYJZRQList(List<Integer> selectedItems) {
		String[] htList = new String[selectedItems.size()];
		for (int i = 0; i < htList.length; i++) {
			htList[i] = sDate;
		}
		return htList;
	}

	// 保存当前起始日期
	private void initDate() { //初始化起始日期
		// Resets the shown date to today. beginDate is only replaced when sDate is empty.
		// updateStartDisplay then overwrites sDate with today's yyyyMMdd, so sDate is never empty
		// after this call.
		Calendar c = Calendar.getInstance();
		if (StringUtils.isEmpty(sDate)) {
			beginDate = c.getTime();
		}
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH) + 1;
		mDay = c.get(Calendar.DAY_OF_MONTH);
		updateStartDisplay(mYear, mMonth, mDay);
	}

	/** 创建日期对话框 */
	@Override
	protected Dialog onCreateDialog(int id) {
		/* 创建对话框 */
		Dialog dlgDate = null;
		// showDialog builds the dialog here only the first time; later shows reuse it, which is
		// why callers push the date through updateDatePickerDate.
		switch (id) {
			case DATE_DIALOG_ID:
				datePickerDlg = new DatePickerDialog(this, mDateSetListener, mYear, mMonth - 1, mDay); //月份从0开始，取月时减1
				dlgDate = datePickerDlg;
				break;
			default:
				break;
		}
		return dlgDate;
	}

	/* 更改日期对话框显示日期 */
	private void updateDatePickerDate(int year, int monthOfYear, int dayOfMonth) {
		// Expects a 0-based month; before the first showDialog there is no dialog and the call
		// does nothing.
		if (datePickerDlg != null) {
			datePickerDlg.updateDate(year, monthOfYear, dayOfMonth);
		}
	}

	private android.app.DatePickerDialog.OnDateSetListener mDateSetListener = new android.app.DatePickerDialog.OnDateSetListener() {
		// Stores the pick, turning the 0-based month back into 1-based, and refreshes sDate
		// through updateStartDisplay. Only when isStartBtn is set does it go on to the
		// confirmation step.
		public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
			mYear = year;
			mMonth = monthOfYear + 1;
			mDay = dayOfMonth;
			updateStartDisplay(mYear, mMonth, mDay);
			if (isStartBtn) {
				// Rejects when no row has been clicked since the last query, submit or resume put
				// selectItemPos back to -1.
				if (selectItemPos < 0) {
					if (isSuccess && jybzxzcx.resp_wNum > 0) {
						SysInfo.showMessage(JY_BJHG_YYBZXZActivity.this, "请选择正确记录进行提前购回");
					} else {
						SysInfo.showMessage(JY_BJHG_YYBZXZActivity.this, "无满足条件数据.....");
					}
				} else {
					if (getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).size() >= 0) {
						updateStartDisplay(mYear, mMonth, mDay); //将获取的年月日显示在界面上
						isStartBtn = false;
						StringBuilder info = new StringBuilder(); //
						// The single-record text and request use the one entry in the checked
						// list, not the last clicked row.
						if (getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).size() == 1) { //只选中了一条记录
							// With exactly one check, selectItemPos is replaced by that checked
							// position. Example: checked [3] makes both the text and the
							// single-record request use record 3.
							selectItemPos = getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).get(0);
							info.append("操作类别：").append("预约不再续作")
									.append("\n产品代码：").append(proCode[selectItemPos])
									.append("\n产品名称：").append(proName[selectItemPos])
									.append("\n成交数量：").append(cjAmount[selectItemPos])
									.append("\n成交日期：").append(cjDate[selectItemPos])
									.append("\n成交编号：").append(cjNum[selectItemPos])
									.append("\n您确定预约不再续作此笔委托吗？");

						} else if (getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).size() > 1) {
							// Example: three checked rows produce "共有3笔委托需要预约不再续作".
							info.append("\n共有" + getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).size() + "笔委托需要预约不再续作");
						} else {
							// Zero checks show a message and no dialog; isStartBtn is already
							// false, so a later pick only changes the date.
							SysInfo.showMessage(JY_BJHG_YYBZXZActivity.this, Res.getString(R.string.err_noselect));
							return;
						}
						// 用户确认后，向服务器发送预约不再续作请求
						DialogInterface.OnClickListener submitClickstener = new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// The number of checked rows is read again when the user confirms.
								// One row takes the single-record branch using selectItemPos; more
								// rows send parallel arrays in ascending position order, with both
								// short count arguments equal to the number checked. Example:
								// positions [0, 2] send a count of 2, {cjDate[0], cjDate[2]} and
								// so on.
								showNetReqDialog("正在预约不再续作操作中...", JY_BJHG_YYBZXZActivity.this);
								if (getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).size() == 1) {
									// 单条记录
									int cmdVersion = JyQueryFieldsConfigs.get_jy_bjhgyybzxz_cmdversion();
									JYReq.reqBJHGZZ("Z", TradeUserMgr.getTradeAccount(1), TradeUserMgr.getTradePwd(1),
											TradeUserMgr.getDeptCode(), TradeUserMgr.getCusomerNo(),
											TradeUserMgr.getTradeAccount(1), "3", (short) 1, new String[]{cjDate[selectItemPos],}, new String[]{cjNum[selectItemPos],}, "", (short) 1, new String[]{sJYSDM[selectItemPos],},
											new String[]{sGDDM[selectItemPos],}, new String[]{sZQDM[selectItemPos],}, new String[]{sJYXW[selectItemPos],}, new String[]{sJG[selectItemPos],}, new String
											[]{sSL[selectItemPos],}, new String[]{""}, new String[]{sDate,}, new String[]{"1"}, HGZZlistener, "jy_bjhg_zz", cmdVersion);
								} else {
									int cmdVersion = JyQueryFieldsConfigs.get_jy_bjhgyybzxz_cmdversion();
									JYReq.reqBJHGZZ("Z", TradeUserMgr.getTradeAccount(1), TradeUserMgr.getTradePwd(1),
											TradeUserMgr.getDeptCode(), TradeUserMgr.getCusomerNo(),
											TradeUserMgr.getTradeAccount(1), "3", (short) getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).size(),
											getCJRQList(getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected())),
											getCJBHList(getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected())),
											"", (short) getSelectedItems
											(JYSLV_Many_Cancellations_Adapter.getIsSelected()).size(), getJYSDMList(getSelectedItems
											(JYSLV_Many_Cancellations_Adapter.getIsSelected())),
											getGDDMList(getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected())),
											getZQDMList(getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected())),
											getJYXWList(getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected())),
											getJGList
											(getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected())),
											getSLList(getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected())),
											getYYZXRQList(getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected())), getYYJZRQList(getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected())),
											getYYBZList(getSelectedItems
													(JYSLV_Many_Cancellations_Adapter.getIsSelected())),
											HGZZlistener, "jy_bjhg_zz", cmdVersion);
								}
								// Both requests are built before this point, so they already carry
								// the picked date; afterwards the display returns to today.
								selectItemPos = -1;
								sDate = "";
								initDate();
							}
						};
						DialogInterface.OnClickListener cancelClickstener = new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// Cancelling resets the shown date to today but leaves the check
								// marks as they are.
								sDate = "";
								initDate();
							}
						};
						// Confirm runs submitClickstener and cancel runs cancelClickstener.
						showDialog("预约不再续作", info.toString(), "确定", "取消", submitClickstener, cancelClickstener);
					}
				}
			}
		}
	};

	/**
	 * Pads to two digits. Example: 3 gives "03" and 12 gives "12".
	 */
	public String initDate(int param) { //作用；如果当前数值小于10，则前面加“0”，主要用于日期的调整
		String sParam;
		if (param < 10) {
			sParam = "0" + param;
		} else {
			sParam = param + "";
		}
		return sParam;
	}

	/* / 更新进行日期显示 */
	private void updateStartDisplay(int year, int month, int day) {
		// The button text is not padded: month 3 and day 5 show as "-3-5" here but become "03" and
		// "05" in sDate.
		btnStartDate.setText(new StringBuilder().append(year).append("-").append(month).append("-").append(day).append(""));
		/**将用户选择的时间转换成yyyyMMdd时间格式的字符串类型，并赋值给sdate*/
		String syear = year + "";
		String smonth = initDate(month);
		String sday = initDate(day);
		sDate = syear + smonth + sday; // 给日期赋值
		// Eight digits fit in an int.
		int_sdate = Integer.valueOf(sDate); // 将字符串类型的日期转换成int型的日期，并赋值给int_sdate
		SimpleDateFormat sf = new SimpleDateFormat("yyyyMMdd"); // 设置时间格式
		try {
			// Gives beginDate midnight of the chosen day; if parsing fails, beginDate keeps its
			// previous value.
			beginDate = sf.parse(sDate); // 将用户选择的时间转换成yyyyMMdd时间格式
		} catch (Exception e) {
		}
	}

	/** 按钮监听器 */
	class ButtonClickListener implements View.OnClickListener {
		/**
		 * The trace enter call is paired with the exit call at the end of the method.
		 */
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			Configs.updateLastTradeTime();
			int id = v.getId();
			Calendar c = Calendar.getInstance();
			if (id == R.id.jy_bjhg_cjcx_btn_start_date) {
				// Clearing isStartBtn makes a date picked here only update the display and sDate.
				// The picker is seeded from beginDate, the last shown date, with the month made
				// 0-based.
				isStartBtn = false;
				c.setTime(beginDate);
				mYear = c.get(Calendar.YEAR);
				mMonth = c.get(Calendar.MONTH) + 1;
				mDay = c.get(Calendar.DAY_OF_MONTH);
				updateDatePickerDate(mYear, mMonth - 1, mDay);
				JY_BJHG_YYBZXZActivity.this.showDialog(DATE_DIALOG_ID);
			}
			NBSEventTraceEngine.onClickEventExit();
		}
	}

}
