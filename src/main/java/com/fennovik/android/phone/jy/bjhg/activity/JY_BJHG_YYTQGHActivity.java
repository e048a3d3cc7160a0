/*
 * Lists records fetched by a query request, lets the user tick rows, pick an execution date and
 * then send one early-termination request covering every ticked row. Each resume clears the table
 * and calls req(); HQNetListener copies the response columns into parallel arrays indexed by row
 * id and rebuilds the table. Row clicks toggle the adapter's shared selection map. The action
 * button opens the date dialog, and onDateSet builds a confirmation whose submit sends reqBJHGZZ.
 * HGZZListener shows the outcome, and dismissing that dialog runs reSet() and req() to reload the
 * list.
 */
package com.fennovik.android.phone.jy.bjhg.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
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
 * 预约提前终止
 */
public class JY_BJHG_YYTQGHActivity extends JYManyCancellQueryActivity implements AbsListView.OnScrollListener
{
	/**
	 * Filled together in HQNetListener.onSuccess from the same response, so one row id indexes
	 * every one of these arrays and the s-prefixed arrays below.
	 */
	private String[] proCode;//  合同  产品代码
	private String[] proName;// 合同  产品名称
	private String[] cjAmount;//成交数量
	private String[] cjDate;//成交日期
	private String[] cjNum;//成交编号
	/**
	 * Chosen execution date as yyyyMMdd digits, written by updateStartDisplay and read when the
	 * termination request is submitted.
	 */
	private String sDate;
	/**
	 * Replaced with a new list on every getSelectedItems call, so it only holds the result of the
	 * latest call.
	 */
	private List<Integer> selectedItems;
	private Button btn_mr, btn_qc;
	/**
	 * Column width used for the empty placeholder tables that onResume shows before the response
	 * arrives.
	 */
	private int dataLen = 16;
	/**
	 * Column count of the real data and colour tables handed to the adapter.
	 */
	private int showDataLen = 20;
	private String[][] jyData = new String[0][dataLen];
	private int[][] colors = new int[0][showDataLen];
	/**
	 * oldSelectItemPos remembers the last clicked row so a second click on it can be treated as a
	 * deselect; -1 means no row.
	 */
	private int oldSelectItemPos = -1, selectItemPos = -1;
	/**
	 * True only when the date dialog was opened from the action button; onDateSet goes on to the
	 * confirmation only in that case.
	 */
	private boolean isStartBtn;
	/**
	 * Set by a successful query and cleared by every query error, so the action button can tell
	 * "no row ticked" apart from "no data".
	 */
	private boolean isSuccess=false;//是否有成功返回列表的数据
	/**
	 * Date shown on the start-date button; ButtonClickListener seeds the picker from it.
	 */
	private Date beginDate;
	/**
	 * Numeric yyyyMMdd form of sDate, set in updateStartDisplay.
	 */
	private int int_sdate;
	private Button btnStartDate;
	private String eDate;
	private HQNetListener listener = new HQNetListener(this);
	private HGZZListener HGZZlistener = new HGZZListener(this);
	private JYBJHGWDQCXProtocol jybzxzcx;
	private JYBJHGZZProtocol jyhgzz;
	private View lastSelectView;

	/**
	 * Despite the label, filled from the response's resp_sMatchamt column.
	 */
	private String[] sJG;// 价格
	private String[] sSL;// 数量
	private String[] sJYXW;// 交易行为
	private String[] sZQDM;// 证券代码
	private String[] sGDDM;// 股东代码
	private String[] sJYSDM;// 交易所代码
	private String[] sYYZXRQ;// 预约执行日期
	private String[] sYYBZ;// 预约标志
	private String[] sYYJZRQ;// 预约截止日期 YYJZRQ

	/**
	 * Goes up when a new row is highlighted and down when the highlighted row is clicked again.
	 */
	private int ycNum;

	public JY_BJHG_YYTQGHActivity()
	{
		super();
		// 修改模块ID号
		modeID = KActivityMgr.JY_BJHG_YYTQGH;
		setBottomNavBarVisible(false);
	}

	@Override
	protected int getLayoutId()
	{
		return R.layout.jy_bjhg_yycx;
	}

	/**
	 * 初始化title
	 */
	@Override
	protected void onInitTitle()
	{
		super.onInitTitle();
		tb_title.setText("预约提前终止");
		tb_title.setEnabled(false);
		if (btn_title_right != null)
			btn_title_right.setVisibility(View.GONE);
		// 重置title
		setTitleView(titleView);
	}

	/**
	 * 初始化内容
	 */
	@Override
	protected void onInitContentView()
	{
		super.onInitContentView();
		btn_mr = (Button) this.findViewById(R.id.btn_jy_bjhg_handle);
		if (btn_mr != null)
			btn_mr.setText("预约提前终止");
		btn_mr.setOnClickListener(new BtnOnclickListener());
		btn_qc = (Button) this.findViewById(R.id.btn_jy_bjhg_qc);
		if (btn_qc != null)
			btn_qc.setVisibility(View.GONE);
		slv_jy = (ScrollListView) this.findViewById(R.id.slv_jy_bjhg_handle);
		if (slv_jy != null)
		{
			// The adapter starts with the zero-row arrays; the query response later swaps in sized
			// tables through setDatas.
			jySLVAdapter = new JYSLV_Many_Cancellations_Adapter(this, JYViewControl.jy_yytq_titles(), jyData, colors,
			        showDataLen, new UserStockOnItemClickListener(), null, this);
			slv_jy.setAdapter(jySLVAdapter);
			ButtonClickListener listener = new ButtonClickListener();
			btnStartDate = (Button) findViewById(R.id.jy_bjhg_cjcx_btn_start_date);
			btnStartDate.setOnClickListener(listener);
			// Sets the date fields and the start-date button to today before any dialog is shown.
			initDate();

		}

	}

	@Override
	protected void onResume()
	{
		// Every resume starts a fresh query and blanks the table, so stale rows and highlights are
		// gone until the response arrives.
		showNetReqDialog(this);
		req();
		oldSelectItemPos = -1;
		selectItemPos = -1;
		lastSelectView = null;
		slv_jy.srcoll(0);
		slv_jy.reSet();
		jySLVAdapter.setDatas(new String[0][dataLen], colors);
		jySLVAdapter.notifyDataSetInvalidated();
		super.onResume();
	}

	@Override
	protected void onPause()
	{
		SysInfo.closePopupWindow();
		super.onPause();
	}

	/**
	 * 发送请求
	 */
	private void req()
	{
		showNetReqDialog(this);
		int cmdVersion = JyQueryFieldsConfigs.get_jy_wdqcs_cmdversion();
		JYReq.reqBJHGWDQCX("Z", TradeUserMgr.getTradeAccount(1), TradeUserMgr
		        .getTradePwd(1), TradeUserMgr.getDeptCode(), TradeUserMgr.getCusomerNo(), null,
		        null, null, null, null, null, "1", listener, "jy_bjhgbzxz", cmdVersion);
	}

	/**
	 * Rows scrolled out of view lose their highlight and are painted again when the selected
	 * position comes back. For example, with firstVisibleItem 5 and visibleItemCount 10, a
	 * selected position of 12 stays highlighted, while 16 turns white. Nothing happens while every
	 * row fits on screen.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
		if (totalItemCount > visibleItemCount && lastSelectView != null)
		{
			if (selectItemPos >= firstVisibleItem && selectItemPos < (visibleItemCount + firstVisibleItem))
			{
				lastSelectView.setBackgroundColor(Res.getColor(R.color.item_clicked_color));
			}
			else
			{
				lastSelectView.setBackgroundColor(Color.WHITE);
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView arg0, int arg1)
	{
	}

	/**
	 * 刷新时间，并返回
	 */
	@Override
	public void goBack()
	{
		// The constructor sets modeID to JY_BJHG_YYTQGH, so back goes to the JY_BJHG_HOME screen
		// unless modeID equals TRADE_CCCX.
		Configs.updateLastTradeTime();
		if (modeID == KActivityMgr.TRADE_CCCX)
		{
			super.goBack();
		}
		else
		{
			goTo(KActivityMgr.JY_BJHG_HOME, ViewParams.bundle, -1, true);
		}

	}

	/**
	 * 点击title的返回按钮
	 */
	@Override
	protected void onTitleLeftButtonClick(View v)
	{
		Configs.updateLastTradeTime();
		if (modeID == KActivityMgr.TRADE_CCCX)
		{
			super.onTitleLeftButtonClick(v);
		}
		else
		{
			goTo(KActivityMgr.JY_BJHG_HOME, ViewParams.bundle, -1, true);
		}

	}

	/**
	 * 点击的Item监听事件
	 */
	private class UserStockOnItemClickListener implements AdapterView.OnItemClickListener
	{

		/**
		 * Row highlight and checkbox state are tracked separately. The highlight follows only the
		 * last clicked row, while the adapter map can hold several ticked ids. For example,
		 * clicking row 3 highlights it and sets map[3] to true; clicking row 3 again turns it
		 * white, resets oldSelectItemPos to -1 and sets map[3] to false.
		 */
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id)
		{
			NBSEventTraceEngine.onItemClickEnter(view, position, this);
			Configs.updateLastTradeTime();
			// Uses the adapter id, not the view position, as the row index into the parallel
			// arrays.
			selectItemPos = (int) id;

			jySLVAdapter.setSelectedItem(selectItemPos);
			if (selectItemPos != oldSelectItemPos)
			{
				oldSelectItemPos = selectItemPos;

				if (lastSelectView != null)
					lastSelectView.setBackgroundColor(Color.WHITE);
				view.setBackgroundColor(Res.getColor(R.color.item_clicked_color));
				ycNum++;
				lastSelectView = view;
			}
			else
			{
				view.setBackgroundColor(Color.WHITE);
				ycNum--;
				oldSelectItemPos = -1;
				lastSelectView = null;
			}

			CheckBox cbs = (CheckBox) view.findViewById(R.id.cb_jy_wtcd);

			// The map is a static shared by the adapter, so the flag written here is what
			// getSelectedItems and the submit path later read.
			if (JYSLV_Many_Cancellations_Adapter.getIsSelected().get((int) id) == true)
			{
				JYSLV_Many_Cancellations_Adapter.getIsSelected().put((int) id, false);

				cbs.toggle();
				view.findViewById(R.id.cb_jy_wtcd).invalidate();
			}
			else
			{
				JYSLV_Many_Cancellations_Adapter.getIsSelected().put((int) id, true);
				cbs.toggle();
				view.findViewById(R.id.cb_jy_wtcd).invalidate();
			}
			NBSEventTraceEngine.onItemClickExit(view, position);
		}

	}

	/**
	 * <p>
	 * Description: 查询监听类
	 * </p>
	 */
	private class HQNetListener extends UINetReceiveListener
	{

		public HQNetListener(Activity activity)
		{
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol protocol)
		{
			// cjAmount and sSL both point at resp_sMatchqty, and proCode and sZQDM both point at
			// resp_sStkCode.
			jybzxzcx = (JYBJHGWDQCXProtocol) protocol;
			isSuccess = true;

			proCode = jybzxzcx.resp_sStkCode;
			proName = jybzxzcx.resp_wsStkName;
			cjAmount = jybzxzcx.resp_sMatchqty;
			cjDate = jybzxzcx.resp_sOrderdate;
			cjNum = jybzxzcx.resp_sMatchcode;
			sSL = jybzxzcx.resp_sMatchqty;
			sJG = jybzxzcx.resp_sMatchamt;
			sJYXW = jybzxzcx.resp_sHYJYXWBZ;
			sZQDM = jybzxzcx.resp_sStkCode;
			sJYSDM = jybzxzcx.resp_sMarket;
			sGDDM = jybzxzcx.resp_sSecuId;

			// A zero-row reply shows the no-result message and still falls through, so the
			// zero-length tables built below empty the list.
			if (jybzxzcx.resp_wNum == 0)
			{
				hideNetReqDialog();
				SysInfo.showMessage(activity, Res.getString(R.string.err_noresult));
				jySLVAdapter.notifyDataSetInvalidated();
				oldSelectItemPos = -1;
				selectItemPos = -1;
			}

			// Tables are sized rows × showDataLen, and JYViewControl.jy_yytq_data fills both the
			// text and the colours.
			jyData = new String[jybzxzcx.resp_wNum][showDataLen];
			colors = new int[jybzxzcx.resp_wNum][showDataLen];
			JYViewControl.jy_yytq_data(jybzxzcx, jyData, colors);

			// Old positions refer to the previous data set, so the highlight and selection indices
			// are cleared before the new tables are shown.
			if (lastSelectView != null)
			{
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
		protected void onServerError(NetMsg msg)
		{
			// Each error handler hides the progress dialog and clears isSuccess before passing the
			// message to the base handler.
			hideNetReqDialog();
			isSuccess = false;
			super.onServerError(msg);
		}

		@Override
		protected void onParseError(NetMsg msg)
		{
			hideNetReqDialog();
			isSuccess = false;
			super.onParseError(msg);
		}

		@Override
		protected void onConnError(NetMsg msg)
		{
			hideNetReqDialog();
			isSuccess = false;
			super.onConnError(msg);
		}

		@Override
		protected void onNetError(NetMsg msg)
		{
			hideNetReqDialog();
			isSuccess = false;
			super.onNetError(msg);
		}

		@Override
		protected void onSentTimeout(NetMsg msg)
		{
			hideNetReqDialog();
			isSuccess = false;
			super.onSentTimeout(msg);
		}
	}

	/**
	 * Reads keys 0 through size-1 in order, so it relies on the map holding a contiguous run of
	 * ids from 0. For example, {0:false, 1:true, 2:true} gives [1, 2].
	 */
	private List<Integer> getSelectedItems(Map<Integer, Boolean> itemMap)
	{
		selectedItems = new ArrayList<Integer>();
		for (int i = 0; i < itemMap.size(); i++)
		{
			if (itemMap.get(i))
			{
				selectedItems.add(i);
			}
		}
		return selectedItems;
	}

	/**
	 * Each get...List helper below maps the selected indices, in order, to values from its
	 * parallel array, so entry i of every list describes the same row.
	 */
	private String[] getCJRQList(List<Integer> list)
	{
		String[] htList = new String[list.size()];
		for (int i = 0; i < htList.length; i++)
		{
			htList[i] = cjDate[list.get(i)];
		}
		return htList;

	}

	private String[] getCJBHList(List<Integer> list)
	{
		String[] htList = new String[list.size()];
		for (int i = 0; i < htList.length; i++)
		{
			htList[i] = cjNum[list.get(i)];
		}
		return htList;

	}

	private String[] getSLList(List<Integer> list)
	{
		String[] htList = new String[list.size()];
		for (int i = 0; i < htList.length; i++)
		{
			htList[i] = sSL[list.get(i)];
		}
		return htList;

	}

	private String[] getJGList(List<Integer> list)
	{
		String[] htList = new String[list.size()];
		for (int i = 0; i < htList.length; i++)
		{
			htList[i] = sJG[list.get(i)];
		}
		return htList;

	}

	private String[] getJYXWList(List<Integer> list)
	{
		String[] htList = new String[list.size()];
		for (int i = 0; i < htList.length; i++)
		{
			htList[i] = sJYXW[list.get(i)];
		}
		return htList;

	}

	private String[] getZQDMList(List<Integer> list)
	{
		String[] htList = new String[list.size()];
		for (int i = 0; i < htList.length; i++)
		{
			htList[i] = sZQDM[list.get(i)];
		}
		return htList;

	}

	private String[] getGDDMList(List<Integer> list)
	{
		String[] htList = new String[list.size()];
		for (int i = 0; i < htList.length; i++)
		{
			htList[i] = sGDDM[list.get(i)];
		}
		return htList;

	}

	private String[] getJYSDMList(List<Integer> list)
	{
		String[] htList = new String[list.size()];
		for (int i = 0; i < htList.length; i++)
		{
			htList[i] = sJYSDM[list.get(i)];
		}
		return htList;

	}

	/**
	 * Every entry is the single chosen date sDate, not a per-row value.
	 */
	private String[] getYYZXRQList(List<Integer> list)
	{
		String[] htList = new String[list.size()];
		for (int i = 0; i < htList.length; i++)
		{
			htList[i] = sDate;
		}
		return htList;

	}

	/**
	 * Every entry is the constant "1".
	 */
	private String[] getYYBZList(List<Integer> list)
	{
		String[] htList = new String[list.size()];
		for (int i = 0; i < htList.length; i++)
		{
			htList[i] = "1";

		}
		return htList;

	}

	/**
	 * Every entry is an empty string.
	 */
	private String[] getYYJZRQList(List<Integer> list)
	{
		String[] htList = new String[list.size()];
		for (int i = 0; i < htList.length; i++)
		{
			htList[i] = "";
		}
		return htList;

	}

	/**
	 * 按钮点击监听器
	 */
	public class BtnOnclickListener implements View.OnClickListener
	{

		/**
		 * With at least one ticked row, the button clears sDate, resets the picker to today and
		 * opens dialog 0 (DATE_DIALOG_ID). isStartBtn makes the date choice continue to the
		 * confirmation.
		 */
		@Override
		public void onClick(View v)
		{
			NBSEventTraceEngine.onClickEventEnter(v, this);
			Configs.updateLastTradeTime();
			isStartBtn = true;

			if (getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).size() >= 1)
			{
				sDate = "";
				initDate();
				updateDatePickerDate(mYear, mMonth - 1, mDay);
				showDialog(0);
			}
			else if (isSuccess == true && jybzxzcx.resp_wNum > 0){
				SysInfo.showMessage(JY_BJHG_YYTQGHActivity.this,"请选择正确记录进行预约提前终止");
			}else
			{
				SysInfo.showMessage(JY_BJHG_YYTQGHActivity.this, "无满足条件数据.....");
			}
			NBSEventTraceEngine.onClickEventExit();
		}
	}

	private class HGZZListener extends UINetReceiveListener
	{

		public HGZZListener(Activity activity)
		{
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol protocol)
		{

			// Falls back to a default success text when the server message is empty, and clears
			// the adapter's selection flags through reSetDate.
			jyhgzz = (JYBJHGZZProtocol) protocol;
			String respTxt = jyhgzz.resp_sXX;
			if (StringUtils.isEmpty(respTxt))
			{
				respTxt = "预约提前终止操作成功！";
			}

			hideNetReqDialog();
			jySLVAdapter.reSetDate(JYSLV_Many_Cancellations_Adapter.getIsSelected());
			DialogMgr.showDialog(JY_BJHG_YYTQGHActivity.this, "温馨提示", respTxt, "确定", null,
					new DialogInterface.OnClickListener()
					{
						// The list is reloaded only after the user confirms the dialog; every
						// error handler below does the same.
						@Override
						public void onClick(DialogInterface dialog, int which)
						{
							reSet();
							req();
						}
					}, null);
		}

		
		@Override
		protected void onServerError(NetMsg msg)
		{
			hideNetReqDialog();
			jySLVAdapter.reSetDate(JYSLV_Many_Cancellations_Adapter.getIsSelected());
			// Only the server-error case shows the server's own message; the other errors use
			// fixed resource strings.
			DialogMgr.showDialog(activity, "温馨提示", msg.getServerMsg(), "确定", null, new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					reSet();
					req();
				}

			}, null);
		}

		@Override
		protected void onParseError(NetMsg msg)
		{
			hideNetReqDialog();
			jySLVAdapter.reSetDate(JYSLV_Many_Cancellations_Adapter.getIsSelected());
			DialogMgr.showDialog(activity, "温馨提示", Res.getString(R.string.err_net_parse), "确定", null,
					new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(DialogInterface dialog, int which)
						{
							reSet();
							req();
						}
					}, null);
		}

		@Override
		protected void onConnError(NetMsg msg)
		{
			hideNetReqDialog();
			jySLVAdapter.reSetDate(JYSLV_Many_Cancellations_Adapter.getIsSelected());
			DialogMgr.showDialog(activity, "温馨提示", Res.getString(R.string.err_net_conn), "确定", null,
					new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(DialogInterface dialog, int which)
						{
							reSet();
							req();
						}
					}, null);
		}

		@Override
		protected void onNetError(NetMsg msg)
		{
			hideNetReqDialog();
			jySLVAdapter.reSetDate(JYSLV_Many_Cancellations_Adapter.getIsSelected());
			DialogMgr.showDialog(activity, "温馨提示", Res.getString(R.string.err_net_unknown), "确定", null,
					new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(DialogInterface dialog, int which)
						{
							reSet();
							req();
						}
					}, null);
		}

		@Override
		protected void onSentTimeout(NetMsg msg)
		{
			hideNetReqDialog();
			jySLVAdapter.reSetDate(JYSLV_Many_Cancellations_Adapter.getIsSelected());
			DialogMgr.showDialog(activity, "温馨提示", Res.getString(R.string.err_net_timeout), "确定", null,
					new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(DialogInterface dialog, int which)
						{
							reSet();
							req();
						}
					}, null);
		}

	}

	/**
	 * The dialog is created once by onCreateDialog. Before that, updateDatePickerDate does
	 * nothing, and the first showing uses the mYear, mMonth and mDay passed at creation. mMonth is
	 * 1-based, hence the -1 whenever the picker is set.
	 */
	DatePickerDialog datePickerDlg;
	static final int DATE_DIALOG_ID = 0;
	private int mYear = 2012;
	private int mMonth = 2;
	private int mDay = 14;

	/**
	 * Opens the same date dialog with isStartBtn false, so a date picked here only updates the
	 * display and sDate.
	 */
	class ButtonClickListener implements View.OnClickListener
	{

		@Override
		public void onClick(View v)
		{
			NBSEventTraceEngine.onClickEventEnter(v, this);
			Configs.updateLastTradeTime();
			int id = v.getId();
			Calendar c = Calendar.getInstance();

			if (id == R.id.jy_bjhg_cjcx_btn_start_date)
			{
				isStartBtn = false;
				c.setTime(beginDate);
				mYear = c.get(Calendar.YEAR);
				mMonth = c.get(Calendar.MONTH) + 1;
				mDay = c.get(Calendar.DAY_OF_MONTH);
				updateDatePickerDate(mYear, mMonth - 1, mDay);
				showDialog(DATE_DIALOG_ID);
			}
			NBSEventTraceEngine.onClickEventExit();

		}
	}

	/**
	 * Activity.showDialog(int) calls this once per id and reuses the result, which is why later
	 * openings push the date through updateDatePickerDate.
	 */
	@Override
	protected Dialog onCreateDialog(int id)
	{
		switch (id)
		{
		case DATE_DIALOG_ID:
			datePickerDlg = new DatePickerDialog(this, mDateSetListener, mYear, mMonth - 1, mDay);
			return datePickerDlg;
		}
		return null;
	}

	private void updateDatePickerDate(int year, int month, int d)
	{
		if (datePickerDlg != null)
			datePickerDlg.updateDate(year, month, d);
	}

	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener()
	{

		// Stores the month as 1-based and refreshes the display and sDate first, whichever button
		// opened the dialog.
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
		{
			mYear = year;
			mMonth = monthOfYear + 1;
			mDay = dayOfMonth;
			updateStartDisplay(mYear, mMonth, mDay);
			if (isStartBtn)
			{
				// selectItemPos comes from the last row click, including a click that deselected
				// that row.
				if (selectItemPos >= 0)
				{
					if (getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).size() >= 0)
					{
						updateStartDisplay(mYear, mMonth, mDay);
						isStartBtn = false;
						StringBuilder infoBuilder = new StringBuilder();
						DialogInterface.OnClickListener submitClickstener;
						DialogInterface.OnClickListener cancelClickstener;
						// With exactly one ticked row, selectItemPos is replaced by that row's
						// index, and the confirmation and the single-row request both use it. Two
						// or more rows show only the count, and none shows err_noselect.
						if (getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).size() == 1)
						{
							selectItemPos = getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).get(0);
							infoBuilder.append("操作类别：").append("预约提前终止").append("\n产品代码：")
									.append(proCode[selectItemPos]).append("\n产品名称：")
									.append(proName[selectItemPos]).append("\n成交数量：")
									.append(cjAmount[selectItemPos]).append("\n成交日期：")
									.append(cjDate[selectItemPos]).append("\n成交编号：")
									.append(cjNum[selectItemPos]).append("\n您确定预约提前终止此笔委托吗？");
						}
						else if (getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).size() > 1)
						{
							infoBuilder.append("\n共有"
									+ getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).size()
									+ "笔委托需要预约提前终止");
						}
						else
						{
							SysInfo.showMessage(JY_BJHG_YYTQGHActivity.this,
									Res.getString(R.string.err_noselect));
							return;
						}
						// The ticked rows and sDate are read again when the user confirms, so the
						// request reflects the state at that moment.
						submitClickstener = new DialogInterface.OnClickListener()
						{
							@Override
							public void onClick(DialogInterface dialog, int which)
							{

								showNetReqDialog("正在预约提前终止操作中...", JY_BJHG_YYTQGHActivity.this);
								// One row is sent as one-element arrays built from selectItemPos.
								// Several rows use the get...List helpers, so all per-row arrays
								// share the order of getSelectedItems, and the count is passed as
								// a short.
								if (getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).size() == 1)
								{
									int cmdVersion = JyQueryFieldsConfigs.get_jy_bjhgyyzz_cmdversion();
									JYReq.reqBJHGZZ("Z", TradeUserMgr.getTradeAccount(1),
									        TradeUserMgr.getTradePwd(1),
									        TradeUserMgr.getDeptCode(), TradeUserMgr.getCusomerNo(),
									        TradeUserMgr.getTradeAccount(1), "2", (short) 1,
									        new String[]
									        { cjDate[selectItemPos] }, new String[]
									        { cjNum[selectItemPos] }, "", (short) 1, new String[]
									        { sJYSDM[selectItemPos] }, new String[]
									        { sGDDM[selectItemPos] }, new String[]
									        { sZQDM[selectItemPos] }, new String[]
									        { sJYXW[selectItemPos] }, new String[]
									        { sJG[selectItemPos] }, new String[]
									        { sSL[selectItemPos] }, new String[]
									        { sDate }, new String[]
									        { "" }, new String[]
									        { "1" }, HGZZlistener, "jy_bjhg_zz", cmdVersion);
									
								}
								else
								{
									int cmdVersion = JyQueryFieldsConfigs.get_jy_bjhgyyzz_cmdversion();
										JYReq.reqBJHGZZ("Z", TradeUserMgr.getTradeAccount(1),
										        TradeUserMgr.getTradePwd(1), TradeUserMgr.getDeptCode(),
										        TradeUserMgr.getCusomerNo(),
										        TradeUserMgr.getTradeAccount(1), "2",
										        (short) getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).size(),
										        getCJRQList(getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected())), 
										        getCJBHList(getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected())), "",
										        (short) getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).size(),
										        getJYSDMList(getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected())), 
										        getGDDMList(getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected())), 
										        getZQDMList(getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected())),
										        getJYXWList(getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected())), 
										        getJGList(getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected())), 
										        getSLList(getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected())),
										        getYYZXRQList(getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected())),
										        getYYJZRQList(getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected())),
												getYYBZList(getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected())),
												HGZZlistener, "jy_bjhg_zz", cmdVersion);
								}
								// Runs right after the request is issued: clears the position and
								// resets the date display and sDate to today.
								selectItemPos = -1;
								initDate();
							}
						};
						cancelClickstener = new DialogInterface.OnClickListener()
						{
							@Override
							public void onClick(DialogInterface dialog, int which)
							{
								// Cancelling only resets the date to today and keeps the ticked
								// rows.
								initDate();
								// 取消退出
							}
						};
						showDialog("预约提前终止", infoBuilder.toString(), "确定", "取消", submitClickstener,
								cancelClickstener);
					}
				}
				else if(isSuccess == true && jybzxzcx.resp_wNum > 0)
				{
					SysInfo.showMessage(JY_BJHG_YYTQGHActivity.this, "请选择正确记录进行预约提前终止");
				}
				else
				{
					SysInfo.showMessage(JY_BJHG_YYTQGHActivity.this, "无满足条件数据.....");
				}
			}
		}
	};

	/**
	 * Zero-pads values under 10 to two digits, so 3 gives "03" and 12 gives "12".
	 */
	public String initDate(int num)
	{
		return num < 10 ? "0" + num : new StringBuilder().append(num).toString();
	}

	/**
	 * 更新开始时间
	 */
	private void updateStartDisplay(int y, int m, int d)
	{
		// The button shows unpadded parts, so month 3 and day 5 appear as "y-3-5", while sDate
		// becomes y followed by "0305".
		btnStartDate.setText(new StringBuilder().append(y).append("-").append(m).append("-").append(d).append(""));
		String syear = new StringBuilder().append(y).toString();
		String smonth = initDate(m);
		String sday = initDate(d);
		sDate = new StringBuilder().append(syear).append(smonth).append(sday).toString();
		// sDate is built only from digits here, so the integer conversion and the yyyyMMdd parse
		// both see the same value. A parse failure is swallowed and leaves beginDate unchanged.
		int_sdate = Integer.valueOf(sDate);
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		try
		{
			beginDate = format.parse(sDate);
		}
		catch (Exception e)
		{
		}

	}

	/**
	 * Resets the date fields, beginDate and the button text to the current day.
	 */
	private void initDate()
	{
		Calendar c = Calendar.getInstance();
		beginDate = c.getTime();
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH) + 1; // Calendar.MONTH 的值在 0-11 之间
		mDay = c.get(Calendar.DAY_OF_MONTH);
		updateStartDisplay(mYear, mMonth, mDay);
	}

}
