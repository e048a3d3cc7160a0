/*
 * Runs the margin-trading allotment-number query screen: the user picks a start and end date on a
 * form, the search handler checks the range, and a network request then fills a scrollable result
 * table. The activity switches between the form layout and the result layout, and the string field
 * flag records which one is active ("first", "click" or "reSearch"). The title's right button
 * either exits or returns to the form, depending on that flag. The top tab buttons move to sibling
 * query screens selected by modeID. The date buttons share one DatePickerDialog, and the
 * isStartBtn/isEndBtn flags decide which date a picked value updates.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.RzrqQueryFieldsConfigs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.android.phone.viewcontrol.JYViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYXGPHCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.DateUtils;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

public class JY_RZRQ_XGPHActivity extends JYQueryActivity{
	
	/**
	 * 日期选择提示框的编号
	 */
	static final int DATE_DIALOG_ID = 0;
	/**
	 * 用于标识：是否为点击日期按钮
	 * true:表示为点击按钮
	 * false:表示没有点击按钮
	 */
	private boolean isStartBtn = false;
	/**
	 * 用于标识：是否为点击日期结束按钮
	 * true:表示为点击按钮
	 * false:表示没有点击按钮
	 */
	private boolean isEndBtn = false;
	/**
	 * 标识进入主功能按钮进入
	 */
	String flag = "first";
	/**
	 * 开始按钮
	 */
	private Button btnStartDate;
	/**
	 * 结束按钮
	 */
	private Button btnEndDate;
	/**
	 * 查询按钮
	 */
	private Button btn_search;
	/**
	 * 平年天数
	 */
	private static short Days_of_month_1[] = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
	/**
	 * 闰年天数
	 */
	private static short Days_of_month_2[] = {31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
	/**
	 * 配号查询上层View
	 */
	private LinearLayout layout_2;
	/**
	 * 查询结果的上层view
	 */
	private RelativeLayout rlayout;

	/**
	 * Response from the most recent successful query; it is replaced on each success and read only
	 * to fill the table.
	 */
	private JYXGPHCXProtocol phcx;

	/**
	 * Button label form of the start date, e.g. "2024-03-07".
	 */
	private String appendStartDdate;
	private String appendEndDdate;
	/**
	 * Parsed start and end dates, re-parsed from startD/endD at search time to measure the gap.
	 */
	private Date beginDate;
	private Date endDate;
	/**
	 * Compact yyyyMMdd strings, e.g. "20240307"; these are sent as the request's date range.
	 */
	private String startD;
	private String endD;
	/**
	 * Integer form of startD/endD, so 20240301 < 20240315 orders the dates correctly for the
	 * start-after-end check.
	 */
	private int sdate;
	private int edate;
	private Button btn_phcx;
	private Button btn_zqcx;
	private Button btn_edcx;
	

	/**
	 * Sets modeID to the value of the first tab. Each row stores dataLen (15) values, of which
	 * showDataLen (13) are displayed and coloured; the table starts with zero rows.
	 */
	public JY_RZRQ_XGPHActivity() {
		super();
		modeID = 1263;
		dataLen = 15;
		showDataLen = 13;
		jyData = new String[0][dataLen];
		colors = new int[0][showDataLen];
	}

	/**
	 * 顶部导航按钮，点击触发的事件；
	 */
	private View.OnClickListener onTopNavBarClick = new View.OnClickListener() {
		// Each tab button either returns early when its modeID is already current, or navigates
		// and then marks only its own button as selected. Every return path calls onClickEventExit
		// so that it pairs with the enter call.
		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			Configs.updateRZRQLastTradeTime();
			int id = v.getId();
			if (id == R.id.btn_zqcx) {
				if (modeID == 1264) {
					NBSEventTraceEngine.onClickEventExit();
					return;
				}
				goTo(1264, ViewParams.bundle, -1, true);
				modeID = 1264;
				btn_phcx.setSelected(false);
				btn_zqcx.setSelected(true);
				btn_edcx.setSelected(false);
			} else if (id == R.id.btn_edcx) {
				if (modeID == 1262) {
					NBSEventTraceEngine.onClickEventExit();
					return;
				}
				goTo(1262, ViewParams.bundle, -1, true);
				modeID = 1262;
				btn_phcx.setSelected(false);
				btn_zqcx.setSelected(false);
				btn_edcx.setSelected(true);
			} else {
				if (modeID == 1263) {
					NBSEventTraceEngine.onClickEventExit();
					return;
				}
				goTo(1263, ViewParams.bundle, -1, true);
				modeID = 1263;
				btn_phcx.setSelected(true);
				btn_zqcx.setSelected(false);
				btn_edcx.setSelected(false);
			}
			NBSEventTraceEngine.onClickEventExit();
		}
	};

	@Override
	protected int getLayoutId() {
		return R.layout.jyxgph;
	}

	@Override
	protected void onInitTitle() {
		// flag chooses the right button: an exit label on the form ("first", "reSearch"), a
		// re-search label on the results ("click"), and hidden for any other value.
		super.onInitTitle();
		if (Res.getString(R.string.app_version_type).equals("2014")){
			titleName = "配号查询";
		}else{
			titleName = JYViewControl.getTitleName(8);
		}
		tb_title.setText(titleName);
		btn_title_left.setText(R.string.btn_fh);
		
		if (flag.equals("first")) {
			btn_title_right.setVisibility(View.VISIBLE);
			btn_title_right.setText(R.string.btn_trade_exit);
		} else if(flag.equals("click")){
			btn_title_right.setVisibility(View.VISIBLE);
			btn_title_right.setText(R.string.btn_trade_research);
		}else if(flag.equals("reSearch")){
			// On a return to the form, the dates reset to today and the picker, if it was already
			// created, is moved to today as well.
			initDate();
			// DatePickerDialog 的月份从0开始
			updateDatePickerDate(mYear, mMonth - 1, mDay);
			btn_title_right.setVisibility(View.VISIBLE);
			btn_title_right.setText(R.string.btn_trade_exit);
		}else{
			btn_title_right.setVisibility(View.GONE);
		}
		
	}

	@Override
	protected void onInitContentView() {
		// Wires the tabs, date buttons and search button, and attaches an adapter over the current
		// (initially empty) jyData/colors arrays. initDate() must run after the buttons are found,
		// because it writes their labels.
		super.onInitContentView();
		onInitNaviation();

		ButtonClickListener btnListener = new ButtonClickListener();
		SearchListener searchListener = new SearchListener();

		btnStartDate = (Button) findViewById(R.id.xgph_btn_start_date);
		btnStartDate.setOnClickListener(btnListener);
			
		btnEndDate = (Button) findViewById(R.id.xgph_btn_end_date);
		btnEndDate.setOnClickListener(btnListener);
		
		btn_search = (Button) findViewById(R.id.xgph_btn_search);
		btn_search.setOnClickListener(searchListener);
		slv_jy = (ScrollListView) findViewById(R.id.slv_jyphcx);
		jySLVAdapter = new JYSLVAdapter(this, JYViewControl.get_jy_phcx_titles(), jyData, colors, showDataLen, new UserStockOnItemClickListener());
		slv_jy.setAdapter(jySLVAdapter);
		
		initDate();
		
	}	
	
	private void onInitNaviation() {
		btn_phcx = (Button) findViewById(R.id.btn_phcx);
		// Only the button whose modeID matches is pre-selected, so the highlight is correct when
		// the screen is opened directly on any of the three tabs.
		if (modeID == 1263) {
			btn_phcx.setSelected(true);
		}
		btn_phcx.setOnClickListener(onTopNavBarClick);
		
		btn_zqcx = (Button) findViewById(R.id.btn_zqcx);
		if (modeID == 1264) {		
			btn_zqcx.setSelected(true);
		}
		btn_zqcx.setOnClickListener(onTopNavBarClick);
		
		btn_edcx = (Button) findViewById(R.id.btn_edcx);
		if (modeID == 1262) {
			btn_edcx.setSelected(true);
		}
		btn_edcx.setOnClickListener(onTopNavBarClick);
	}
	
	private void initDate() {
		// Both dates start as today. mMonth is stored 1-based (Calendar.MONTH + 1), and this
		// convention is used by the display helpers and onDateSet.
		Calendar c = Calendar.getInstance();
		beginDate = endDate = c.getTime();
		// -- 结束日期 --
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH) + 1;
		mDay = c.get(Calendar.DAY_OF_MONTH);
		updateEndDisplay(mYear, mMonth, mDay);
		// -- 起始日期 --
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH) + 1;
		mDay = c.get(Calendar.DAY_OF_MONTH);
		updateStartDisplay(mYear, mMonth, mDay);
	}
	
	/**
	 * Created on the first showDialog call through onCreateDialog. Android reuses that managed
	 * dialog afterwards, so later openings rely on updateDatePickerDate to move it to the right
	 * date.
	 */
	DatePickerDialog datePickerDlg;/* 提供显示用的。 设备初始化时 无法 实例化，在onCreateDialog()会创建 */
	/**
	 * Picker state that initDate overwrites during content setup, before any dialog is shown.
	 */
	private int mYear = 2012;
	private int mMonth = 02;
	private int mDay = 15;
	/**
	 * 初始化日期插件
	 * 
	 * 更改绑定的 日期值， 供显示的时候用
	 */
	private void updateDatePickerDate(int y, int m, int d) {
		// Before the first showDialog there is no dialog yet, so the call does nothing and
		// onCreateDialog seeds the date instead. The month here is 0-based.
		if (datePickerDlg != null) {
			System.out.println(String.format("updateDatePickerDate(int year:%s,int month:%s,int d:%s)", y, m, d));
			datePickerDlg.updateDate(y, m, d);
		}
	}
	
	@Override
	protected void onResume() {
		// Every resume shows the query form, hides the results, and returns flag and both dates to
		// their initial state, so results from an earlier visit are not shown again.
		rlayout = (RelativeLayout)findViewById(R.id.xgph_list);
		layout_2 = (LinearLayout)findViewById(R.id.xgph_layout);
		layout_2.setVisibility(View.VISIBLE);
		rlayout.setVisibility(View.GONE);
		flag = "first";
		super.onResume();
		// -- widget初始化 --
		initDate();
		/*
		 * 关闭弹出框
		 */
		SysInfo.closePopupWindow();
	}
	
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		// The picker reports 0-based months, so adding 1 keeps mMonth 1-based. Only the button
		// that opened the picker is updated, and its flag is cleared so a later set cannot reach
		// the same date.
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			Configs.updateRZRQLastTradeTime();
			mYear = year;
			mMonth = monthOfYear + 1;
			mDay = dayOfMonth;
			// 点击开始按钮
			if (isStartBtn) {
				updateStartDisplay(mYear, mMonth, mDay);
				isStartBtn = false;
			} else if (isEndBtn) {
				// 点击结束按钮
				updateEndDisplay(mYear, mMonth, mDay);
				isEndBtn = false;
			}
		}
	};
	
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dlg = null;
		switch (id) {
		case DATE_DIALOG_ID:
			// Subtracts 1 to turn the stored 1-based month into the picker's 0-based month.
			datePickerDlg = new DatePickerDialog(this, mDateSetListener, mYear, mMonth - 1, mDay);
			dlg = datePickerDlg;
			break;
		}
		return dlg;
	}
	
	/**
	 * 当月份小于10月时在前面加0
	 * 
	 * @param num
	 * @return
	 */
	public String initDate(int num) {
		// Pads single digits, e.g. 5 gives "05" and 12 gives "12", so the date strings keep a
		// fixed yyyyMMdd width.
		if (num < 10) {
			return "0" + num;
		} else {
			return "" + num;
		}
	}
	
	/**
	 * 更新起始日期的显示
	 */
	private void updateStartDisplay(int y, int m, int d) {
		// For y=2024, m=3, d=7: startD="20240307", sdate=20240307, and the button shows
		// "2024-03-07".
		startD = String.valueOf(y) + String.valueOf(initDate(m)) + String.valueOf(initDate(d));
		// 设置sdate的值,这个值是给查询判断使用的
		sdate = Integer.valueOf(startD);
		// 更新按钮上的日期显示
		appendStartDdate = String.valueOf(y) + String.valueOf("-") + String.valueOf(initDate(m)) + 
			String.valueOf("-") + String.valueOf(initDate(d));
		btnStartDate.setText(appendStartDdate);

		// beginDate keeps its previous value if parsing throws.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat( "yyyyMMdd");
		try {
			beginDate = simpleDateFormat.parse(startD);
		} catch (Exception e) {
		}
	}

	/**
	 * 更新结束日期的显示
	 */
	private void updateEndDisplay(int y, int m, int d) {
		// 更新按钮上的日期显示
		appendEndDdate = String.valueOf(y) + String.valueOf("-") + String.valueOf(initDate(m)) + String.valueOf("-")
				+ String.valueOf(initDate(d));
		btnEndDate.setText(appendEndDdate);
		// Same layout as the start date: the button gets the dashed form, while endD and edate get
		// the compact form.
		endD = String.valueOf(y) + String.valueOf(initDate(m)) + String.valueOf(initDate(d));
		// 为查询判断条件赋值
		edate = Integer.valueOf(endD);

		SimpleDateFormat simpleDateFormat = new SimpleDateFormat( "yyyyMMdd");
		try {
			endDate = simpleDateFormat.parse(endD);
		} catch (Exception e) {
		}
		System.out.println("updateEndDisplay()" + endD);
	}
	
	/**
	 * 日期查询，saveDay为天数
	 * 
	 * @param beginDate
	 * @param endDate
	 * @return
	 */
	private int getDaysByTwoDates(String beginDate, String endDate) {
		// Counts days with both ends included, from "yyyy-MM-dd" strings. For 2020-01-30 to
		// 2020-03-02, the same-year branch adds February (29, a leap year), and t_day3 = 31-30+2+1
		// = 4, giving 33. For 2019-12-30 to 2020-01-02, every loop runs zero times and t_day3 =
		// 31-30+2+1 = 4.
		int saveDay = 0;
		String[] b_array = splitString(beginDate, "-");
		String[] e_array = splitString(endDate, "-");
		short[] b_array_int = { Short.parseShort(b_array[0]), Short.parseShort(b_array[1]), Short.parseShort(b_array[2]) };
		short[] e_array_int = { Short.parseShort(e_array[0]), Short.parseShort(e_array[1]), Short.parseShort(e_array[2]) };
		// Any change in year or month takes the long path. Only matching year and month use the
		// simple difference, e.g. the 3rd to the 10th gives 8.
		if (b_array_int[0] != e_array_int[0] || b_array_int[1] != e_array_int[1]) {
			// 年、月不一样
			int t_day1 = 0; // 年
			int t_day2 = 0; // 月
			int t_day3 = 0; // 日
			if (b_array_int[0] != e_array_int[0]) { // 年不一样
				// 开始日期的年份(起始年份及结束年份的间隔天数)
				for (int y_i = 0; y_i < (e_array_int[0] - b_array_int[0] - 1); y_i++) {
					t_day1 += (isRunYear(b_array_int[0] + y_i + 1) ? 366 : 365);
				}
				// 起始月份(起始月份到年底的间隔天数)
				for (int m_i = 0; m_i < (12 - b_array_int[1]); m_i++) {
					// 起始日期间隔天数和结束日期间隔天数
					t_day2 += (isRunYear(b_array_int[0]) ? Days_of_month_2[b_array_int[1] + m_i - 1] : Days_of_month_1[b_array_int[1] + m_i - 1]);
				}
				// 结束日期月份(当年1月份到最末月份的间隔天数)
				for (int m_i = 0; m_i < e_array_int[1] - 1; m_i++) {
					t_day2 += (isRunYear(e_array_int[0]) ? Days_of_month_2[m_i] : Days_of_month_1[m_i]);
				}
			} else {
				// 起始月份与结束月份之间整月的天数
				for (int m_i = 0; m_i < (e_array_int[1] - b_array_int[1] - 1); m_i++) {
					// 起始日期间隔天数和结束日期间隔天数
					t_day2 += (isRunYear(b_array_int[0]) ? Days_of_month_2[m_i + b_array_int[1]] : Days_of_month_1[m_i + b_array_int[1]]);
				}
			}
			// t_day3 adds the rest of the start month (including the start day) to the days of the
			// end month up to the end day.
			if (isRunYear(b_array_int[0])) {
				// 天数
				t_day3 = Days_of_month_2[b_array_int[1] - 1] - b_array_int[2] + e_array_int[2] + 1;// 包括首尾。
			} else {
				// 天数
				t_day3 = Days_of_month_1[b_array_int[1] - 1] - b_array_int[2] + e_array_int[2] + 1;// 包括首尾。
			}
			if (b_array_int[0] != e_array_int[0]) {
				System.out.println(t_day1 + t_day2 + t_day3);
			}
			saveDay = t_day1 + t_day2 + t_day3;
		} else {
			// 年、月一样
			saveDay = e_array_int[2] - b_array_int[2] + 1;// 包括首尾。
		}
		return saveDay;
	}
		
	/**
	 * 日期查询获得判断闰年的方法
	 * 
	 * @param y
	 * @return
	 */
	private static boolean isRunYear(int y) {
		// Gregorian rule: 2000 and 2024 are leap years, 1900 and 2023 are not.
		return y % 400 == 0 || (y % 4 == 0 && y % 100 != 0);
	}
	
	/**
	 * 日期转换
	 * 
	 * @param original
	 * @param separator
	 * @return
	 */
	public static String[] splitString(String original, String separator) {
		// "2024-03-07" with "-" gives ["2024","03","07"]. A trailing separator adds no empty
		// element ("a-" gives ["a"]), a leading one gives an empty first element, and an empty
		// input gives an empty array.
		Vector nodes = new Vector();
		// Parse nodes into vector
		int index = original.indexOf(separator);
		int old_index = 0;
		while (index <= original.length() - 1 && index != -1) {
			String temp_s = original.substring(old_index, index);
			nodes.addElement(temp_s);
			old_index = index + separator.length();
			index = original.indexOf(separator, old_index);
		}
		if (old_index < original.length())
			nodes.addElement(original.substring(old_index));
		// Parse vector into String[]
		String[] result = new String[nodes.size()];
		for (int i = 0; i < result.length; i++)
			result[i] = (String) nodes.elementAt(i);
		return result;
	}
	
	/**
	 * 日期选择内部类， 监听 开始结束按钮的 事件
	 */
	class ButtonClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			Configs.updateRZRQLastTradeTime();
			int i = v.getId();
			
			// Defaults to today. The start date seeds it only when sdate is positive, while the
			// end date always parses edate.
			Calendar cal = Calendar.getInstance();
			
			if (i == R.id.xgph_btn_start_date) {
				isStartBtn = true;
				isEndBtn = false;
				
				if (sdate > 0) {
					cal.setTime(DateUtils.parse_YYYYMMDD(sdate + ""));
				}
			} else if (i == R.id.xgph_btn_end_date) {
				isEndBtn = true;
				isStartBtn = false;

				cal.setTime(DateUtils.parse_YYYYMMDD(edate + ""));
			}else{
				NBSEventTraceEngine.onClickEventExit();
				return;
			}
			// 初始化日期控件
			updateDatePickerDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
			// 显示日期控件
			showDialog(DATE_DIALOG_ID);
			NBSEventTraceEngine.onClickEventExit();
		}
	}
	
	class SearchListener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			Configs.updateRZRQLastTradeTime();
			// day is the difference in whole days, not counting the start day: 20240301 to
			// 20240331 gives 30. If parsing throws, day stays 0 and the interval check passes.
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat( "yyyyMMdd");
			long day = 0;
			try {
				beginDate = simpleDateFormat.parse(startD + "");
				endDate = simpleDateFormat.parse(endD + "");
				day = (endDate.getTime() - beginDate.getTime()) / (24 * 60 * 60 * 1000);
			} catch (Exception e) {
			}
			// The yyyyMMdd integers compare in calendar order, so equal dates are allowed and only
			// a start after the end is refused.
			if (sdate > edate) {
				AlertDialog.Builder builder = new AlertDialog.Builder(JY_RZRQ_XGPHActivity.this)
				.setTitle("温馨提示").setMessage("开始日期不能大于结束日期！")
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						});
				builder.create().show();
				NBSEventTraceEngine.onClickEventExit();
				return;
			} else {
				String maximum_interval = RzrqQueryFieldsConfigs.get_jy_mtie();
				if (maximum_interval.equals("60天")) {// 最大间隔
					if (day > 60) {
						showDialog("温馨提示", "起始时间与结束时间最大间隔为" + maximum_interval,"确定", null, null, null);
						NBSEventTraceEngine.onClickEventExit();
						return;
					}
				} else if (maximum_interval.equals("30天")) {// 最大间隔
					// With the "30天" setting, a gap of exactly 30 days is still accepted. Any
					// other setting applies no limit.
					if (day > 30) {
						showDialog("温馨提示", "起始时间与结束时间最大间隔为" + maximum_interval,"确定", null, null, null);
						NBSEventTraceEngine.onClickEventExit();
						return;
					}
				}
			}				
			// Results are now showing, so onInitTitle turns the right button into re-search. The
			// layouts are looked up again before they are toggled.
			flag = "click";
			onInitTitle();
			rlayout = (RelativeLayout)findViewById(R.id.xgph_list);
			layout_2 = (LinearLayout)findViewById(R.id.xgph_layout);
			req();
			layout_2.setVisibility(View.GONE);
			rlayout.setVisibility(View.VISIBLE);
			NBSEventTraceEngine.onClickEventExit();
		}
		
	}
	
	private void req() {
		// The progress dialog opened here is closed by each success and failure callback of
		// Listener.
		showNetReqDialog(this);
		String userType = TradeUserMgr.getUserType();
		Log.i("YYY---",  userType + "");
		// The selected range is sent as the yyyyMMdd strings startD and endD. The credentials are
		// taken from TradeUserMgr with account index 2.
		JYReq.reqPHCX(
				"Z", TradeUserMgr.getTradeAccount(2), 
				TradeUserMgr.getTradePwd(2), 
				"", "0", "", 
				startD, endD, null, 
				TradeUserMgr.getRZRQDeptCode(), TradeUserMgr.getRZRQCusomerNo(), "0", 
				new Listener( JY_RZRQ_XGPHActivity.this), "jy_phcx");
	}
	
	private class Listener extends UINetReceiveListener {

		public Listener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, final AProtocol ptl) {
			// The table is rebuilt even when the count is zero, so an empty answer clears the old
			// rows and also shows the no-result message.
			phcx = (JYXGPHCXProtocol) ptl;
			int len = phcx.resp_xgph_count;
			if (len <= 0) {
				SysInfo.showMessage(JY_RZRQ_XGPHActivity.this, Res.getString(R.string.err_noresult));
			}
			
			jyData = new String[len][dataLen];
			colors = new int[len][showDataLen];
			// Fills the freshly sized arrays from the response, then hands them to the table.
			JYViewControl.jy_phcx_data(phcx,jyData,colors);
			setDatas(jyData, colors);
			
			hideNetReqDialog();
		}

		@Override
		protected void onServerError(NetMsg msg) {
			// Each failure path closes the progress dialog and then defers to the inherited
			// handling.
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
	}

	private class UserStockOnItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			NBSEventTraceEngine.onItemClickEnter(view, position, this);
			// Row taps only refresh the activity timestamp and open no detail.
			Configs.updateRZRQLastTradeTime();
			NBSEventTraceEngine.onItemClickExit(view, position);
		}
	}
	
	/**
	 * The empty body replaces the inherited check, so it does nothing on this screen.
	 */
	@Override
	protected void checkLoginStatus() {
	}	
	/**
	 * 筛选界面  重写标题右侧按钮:重新查询
	 */
	@Override
	protected void onTitleRightButtonClick(View view) {
		// Only in the "click" state does the button go back to the form. The previous dates are
		// kept so the user can adjust them and search again.
		if (flag.equals("first") || flag.equals("reSearch")) {
			// 此处要去退出,其实是退出的登录界面:
			super.onTitleRightButtonClick(view);
			return;
		}
		Configs.updateRZRQLastTradeTime();
		layout_2.setVisibility(View.VISIBLE);
		rlayout.setVisibility(View.GONE);
		flag = "reSearch";
		btn_title_right.setText(R.string.btn_trade_exit);
		SysInfo.closePopupWindow();
	}
	
	/*
	 * 退出登录
	 */
	@Override
	protected void confirmLogout() {
		// Logs out of margin trading and returns to the home navigation only after confirmation.
		// Cancelling just closes the dialog.
		Configs.updateLastTradeTime();
		DialogMgr.showDialog(
				this,
				"交易提示", 
				"确定要退出融资融券吗？",
				"确定", 
				"取消",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) 
					{
						TradeUserMgr.rzrq_logout();
						KActivityMgr.instance().goTo(
								currentSubTabView, 
								KActivityMgr.HOME_NAVIGATION, 
								null, 
								-1,
			            		true);
					}
				}, 
				null);
	}
}
