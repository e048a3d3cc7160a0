/*
 * Lets the user pick a start and end date, checks the range, sends a trade query for that period
 * and shows the returned rows in a scrolling list. onInitContentView wires the two date buttons
 * and the search button and fills default dates through initDate. A date button records which end
 * it edits and opens one shared DatePickerDialog, whose listener writes the picked date back as
 * both display text and a yyyyMMdd value. SearchListener checks order and maximum span, hides the
 * date form, shows the list and calls req, and Listener fills jyData and colors from the response.
 * The string flag records which of the two layouts is showing and drives both title buttons.
 */
package com.fennovik.android.phone.jy.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.RzrqQueryFieldsConfigs;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.android.phone.viewcontrol.JYViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYZJLSCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.DateUtils;
import com.fennovik.commons.log.Logger;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

/**
 * 交割单查询
 */
public class JYJGDCXActivity extends JYQueryActivity {
	/**
	 * Dates as yyyyMMdd integers; because month and day are always zero-padded to two digits,
	 * comparing these integers orders the dates correctly.
	 */
	private int sdate, edate;
	/**
	 * Tell the shared dialog's listener which button opened it; each is cleared once its date is
	 * applied.
	 */
	private boolean isStartBtn = false;
	private boolean isEndBtn = false;
	private Button btn_search;// 查询按钮
	private RelativeLayout rlayout;
	private LinearLayout layout_2;
	/**
	 * Dates formatted yyyy-MM-dd, shown on the buttons and parsed by getDaysByTwoDates.
	 */
	private String appendStartDdate, appendEndDdate;// 日期
	/**
	 * Dates formatted yyyyMMdd, sent as the query range by req.
	 */
	private String startD, endD;// 把这个变成全局变量方便，是为了在提交之前和之后全局都有用到东西
	static final int DATE_DIALOG_ID = 0;
	private Button startDate, endDate;
	JYZJLSCXProtocol zjls;
	DatePickerDialog datePickerDlg;// 用来更新datepicker里面的日期哦
	/**
	 * Month here is 1-based (1..12); onCreateDialog subtracts 1 for the picker. initDate
	 * overwrites all three before any dialog can open.
	 */
	private int mYear = 2012;
	private int mMonth = 2;
	private int mDay = 13;

	/**
	 * Each row has 18 columns, all shown; starting with zero-row arrays gives the adapter an empty
	 * list.
	 */
	public JYJGDCXActivity() {
		dataLen = 18;
		showDataLen = 18;
		jyData = new String[0][dataLen];
		colors = new int[0][showDataLen];
		modeID = KActivityMgr.TRADE_JGDCX;
	}

	// 初始化标题栏
	protected void onInitTitle() {
		super.onInitTitle();
		titleName = JYViewControl.getTitleName(12);
		tb_title.setText(titleName + " ▼");
		// When has_three is "0" the title is shown without the ▼ marker.
		if (Res.getString(R.string.has_three).equals("0")) {
			tb_title.setText(titleName);
		}
		this.setJyMoreItems();
		this.setTitleView(titleView);
		btn_title_left.setText(R.string.btn_fh);
		// On the date form (flag "first" or "reSearch") the right button shows the exit label;
		// after a search ("click") it shows the re-search label.
		if (flag.equals("first") || flag.equals("reSearch")) {
			btn_title_right.setVisibility(View.VISIBLE);
			btn_title_right.setText(R.string.btn_trade_exit);
		} else if (flag.equals("click")) {
			btn_title_right.setVisibility(View.VISIBLE);
			btn_title_right.setText(R.string.btn_trade_research);
		} else if (flag.equals("reSearch")) {
			btn_title_right.setVisibility(View.GONE);
		}
	}

	// 布局的id
	protected int getLayoutId() {
		return R.layout.jyzjls;
	}

	// 初始化布局
	protected void onInitContentView() {
		super.onInitContentView();
		ButtonClickListener listener = new ButtonClickListener();
		SearchListener sListener = new SearchListener();
		startDate = (Button) findViewById(R.id.zjls_btn_start_date);// 开始时间
		startDate.setOnClickListener(listener);
		endDate = (Button) findViewById(R.id.zjls_btn_end_date);
		endDate.setOnClickListener(listener);
		btn_search = (Button) findViewById(R.id.zjls_btn_search);// 查询按钮
		btn_search.setOnClickListener(sListener);
		slv_jy = (ScrollListView) findViewById(R.id.slv_jyzjls);
		// The adapter starts with the empty arrays; later results reach it through setDatas.
		jySLVAdapter = new JYSLVAdapter(this, JYViewControl.jyjgdcxDataTitle()/* 标题 */, jyData/* 数据 */, colors/* 颜色 */, showDataLen, new UserStockOnItemClickListener());
		slv_jy.setAdapter(jySLVAdapter);
		// Must run after the date buttons are looked up, since the update*Display methods set
		// their text.
		this.initDate();
	}

	/**
	 * End date is today; start date is today, or six days earlier when jycx_isSeven is "1", so
	 * with day 10 as today the range is days 4 to 10, seven days inclusive.
	 */
	private void initDate() {
		final Calendar c = Calendar.getInstance();
		mYear = c.get(Calendar.YEAR);
		// Calendar.MONTH is 0-based, so +1 gives the 1..12 value used in the date strings.
		mMonth = c.get(Calendar.MONTH) + 1;
		mDay = c.get(Calendar.DAY_OF_MONTH);
		updateEndDisplay(mYear, mMonth, mDay);// 结束日期为今天
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH) + 1;
		mDay = c.get(Calendar.DAY_OF_MONTH);
		// 一个配置文件的判断
		if (Res.getString(R.string.jycx_isSeven).equals("1")) {
			Date date = c.getTime();
			// 6 * 24 * 3600 * 1000 = 518,400,000 ms, which fits in an int, so the product does not
			// overflow before being subtracted.
			date.setTime(date.getTime() - 6 * 24 * 3600 * 1000);// 将时间减去6天
			c.setTime(date);
			mYear = c.get(Calendar.YEAR);
			mMonth = c.get(Calendar.MONTH) + 1;
			mDay = c.get(Calendar.DAY_OF_MONTH);
		}
		// mYear, mMonth and mDay are left on the start date, so a dialog created for the first
		// time opens there.
		updateStartDisplay(mYear, mMonth, mDay);// 今天最近的往回多少天或者月有的话就是开始的日期
	}

	// 更新DatePicker中的日期的
	private void updateDatePickerDate(int year, int monthOfYear, int dayOfMonth) {
		// The dialog is null until onCreateDialog first runs, so a call before the first show does
		// nothing; monthOfYear is 0-based as Calendar gives it.
		if (datePickerDlg != null) {
			datePickerDlg.updateDate(year, monthOfYear, dayOfMonth);
		}
	}

	/**
	 * Each resume shows the date form again with flag "first" and resets both dates through
	 * initDate, so dates picked earlier are discarded.
	 */
	protected void onResume() {

		Logger.getLogger().i("", "----------onResume-----");
		SysInfo.closePopupWindow();

		rlayout = (RelativeLayout) findViewById(R.id.zjls_list);
		layout_2 = (LinearLayout) findViewById(R.id.zjls_layout);
		layout_2.setVisibility(View.VISIBLE);
		rlayout.setVisibility(View.GONE);
		flag = "first";
		super.onResume();
		modeID = KActivityMgr.TRADE_ZJLS;
		initDate();
	}

	@Override
	protected void onPause() {
		Logger.getLogger().i("", "----------onPause-----");
		SysInfo.closePopupWindow();
		super.onPause();
	}

	/**
	 * Android calls this once per id and reuses the dialog afterwards, so mYear, mMonth and mDay
	 * only matter at first creation; later openings rely on updateDatePickerDate.
	 */
	@SuppressLint("NewApi")
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case DATE_DIALOG_ID:
			datePickerDlg = new DatePickerDialog(this, mDateSetListener, mYear, mMonth - 1, mDay);

			// getDatePicker and setMaxDate exist from API level 11, hence the version check; with
			// the config on, days after now cannot be picked.
			if (Res.getBoolean(R.bool.kconfigs_isLimitMaxDate) && Integer.valueOf(android.os.Build.VERSION.SDK).intValue() >= 11) {
				DatePicker datePicker = datePickerDlg.getDatePicker();
				datePicker.setMaxDate(System.currentTimeMillis());// 设置最大日期
			}

			dialog = datePickerDlg;
			break;
		default:
			break;
		}
		return dialog;
	}

	// 把月份变成2位显示的
	public String initDate(int num) {
		// Pads 1..9 with a leading zero: 3 becomes "03", 12 stays "12".
		if (num < 10) {
			return "0" + num;
		} else {
			return num + "";
		}
	}

	// 更新按钮显示日期
	private void updateStartDisplay(int mYear, int mMonth, int mDay) {

		// Year, two-digit month and two-digit day concatenated; for month 3 and day 7 the string
		// ends in "0307".
		startD = String.valueOf(mYear) + String.valueOf(initDate(mMonth)) + String.valueOf(initDate(mDay));// 提交给上行协议的日期。。。比如20100901
		sdate = Integer.valueOf(startD);
		appendStartDdate = String.valueOf(mYear) + String.valueOf("-") + String.valueOf(initDate(mMonth)) + String.valueOf("-") + String.valueOf(initDate(mDay));
		startDate.setText(appendStartDdate);
	}

	// 更新btn_2显示日期
	private void updateEndDisplay(int mYear, int mMonth, int mDay) {
		appendEndDdate = String.valueOf(mYear) + String.valueOf("-") + String.valueOf(initDate(mMonth)) + String.valueOf("-") + String.valueOf(initDate(mDay));
		endDate.setText(appendEndDdate);
		endD = String.valueOf(mYear) + String.valueOf(initDate(mMonth)) + String.valueOf(initDate(mDay));// 提交给上行协议的日期。。。比如20100901
		edate = Integer.valueOf(endD);
	}

	// 这个提交那个查询的数
	private void req() {
		// Shows the progress dialog before sending; every Listener callback hides it again.
		// Account, password, department and customer number come from TradeUserMgr.
		Logger.getLogger().i("---tiem---", "-----" + startD + "end:" + endD);
		showNetReqDialog(this);
		JYReq.reqZJLS("Z", TradeUserMgr.getTradeAccount(1), startD, endD, "0", TradeUserMgr.getTradePwd(1), TradeUserMgr.getDeptCode(), TradeUserMgr.getCusomerNo(), new Listener(this), "jy_zjls", "1");
	}

	/**
	 * 计算时间差的算法
	 */
	// 全局定义
	private static short Days_of_month_1[] = { 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };
	/**
	 * Days per month indexed by month - 1; the second table is for leap years, with 29 days in
	 * February.
	 */
	private static short Days_of_month_2[] = { 31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };

	/**
	 * Counts days from start to end inclusive, from "yyyy-MM-dd" strings, in three cases: same
	 * month, same year, or different years. Same month, days 3 to 9: 9 - 3 + 1 = 7. Same non-leap
	 * year, Jan 30 to Feb 2: 31 with no middle months, then 31 - 30 + 1 + 2 = 4.
	 */
	private int getDaysByTwoDates(String startDate, String endDate) {
		String[] startDates = splitString(startDate, "-");
		String[] endDates = splitString(endDate, "-");

		// Expects exactly three numeric parts; the only callers pass strings built by the
		// update*Display methods.
		short[] start_date = { Short.parseShort(startDates[0]), Short.parseShort(startDates[1]), Short.parseShort(startDates[2]) };
		short[] end_date = { Short.parseShort(endDates[0]), Short.parseShort(endDates[1]), Short.parseShort(endDates[2]) };

		int i = 0;
		int Total_days_of_start_date = 0;
		int Total_actual_days = 0;

		if ((start_date[0] == end_date[0]) && (start_date[1] == end_date[1])) {
			Total_actual_days = (end_date[2] - start_date[2] + 1);

		} else if (start_date[0] == end_date[0])// condition 2: start_date and
		{ // end_date are not in same month
			if (isRunYear(end_date[0])) {
				// / For the condition that year is the same,but month is
				// different //

				// Get total days of current month //
				Total_days_of_start_date = Days_of_month_2[start_date[1] - 1];

				// start_date[2] represent day of the first date (2010.09.12 is
				// 12) //
				// Total_days_of_start_date - start_date[2] actually means days
				// remained in the first month //
				// + end_date[2] means days in the priod between the two date
				for (int j = 0; j < (end_date[1] - start_date[1] - 1); j++)
					Total_days_of_start_date += Days_of_month_2[start_date[1] + j];
				Total_actual_days = Total_days_of_start_date - start_date[2] + 1 + end_date[2];
			}

			else {
				// / Same year but different month, not a leap year //
				Total_days_of_start_date = Days_of_month_1[start_date[1] - 1];
				// start_date[2] represent day of the first date (2010.09.12 is
				// 12) //
				// Total_days_of_start_date - start_date[2] actually means days
				// remained in the first month //
				// + end_date[2] means days in the priod between the two date
				for (int j = 0; j < (end_date[1] - start_date[1] - 1); j++)
					Total_days_of_start_date += Days_of_month_1[start_date[1] + j];
				Total_actual_days = Total_days_of_start_date - start_date[2] + 1 + end_date[2];
			}
		}

		else {
			// month and year can not equal at the same time

			// count month cause by year turn over //
			int year_prcd = 0;// PRCD = period

			int month_prcd = 0;
			int day_prcd = 0;

			// Adds whole years strictly between the two years, 366 for each leap year.
			for (i = 0; i < (end_date[0] - start_date[0] - 1); i++) {
				year_prcd = 365;
				if (isRunYear(start_date[0] + i + 1))
					year_prcd = 366;
				month_prcd += year_prcd;
			}

			// Count the months after the beginning month //
			for (i = 0; i < (12 - start_date[1]); i++) {

				// Months after the start month use the start year's leap status.
				if (isRunYear(start_date[0]))
					month_prcd += Days_of_month_2[start_date[1] + i];

				else
					month_prcd += Days_of_month_1[start_date[1] + i];
			}

			// count end month //
			for (i = 0; i < (end_date[1] - 1); i++) {

				// Months before the end month use the end year's leap status.
				if (isRunYear(end_date[0]))
					month_prcd += Days_of_month_2[i];

				else
					month_prcd += Days_of_month_1[i];
			}

			// count day of start_date and end_date //
			if (isRunYear(start_date[0]))
				day_prcd = Days_of_month_2[start_date[1] - 1] - start_date[2] + end_date[2] + 1;

			else
				day_prcd = Days_of_month_1[start_date[1] - 1] - start_date[2] + end_date[2] + 1;
			System.out.println(day_prcd + month_prcd);
			Total_actual_days = day_prcd + month_prcd;
		}

		return Total_actual_days;

	}

	/**
	 * Gregorian rule: divisible by 400 is leap (2000), otherwise divisible by 4 but not by 100
	 * (1900 is not leap).
	 */
	private static boolean isRunYear(int i_year) {
		// 如果是整百的数字，被400除尽即为润年
		if (i_year % 400 == 0) {
			return true;
		} else if (i_year % 4 == 0 && i_year % 100 != 0) { // 不是整百的数字的话，被4除尽且不被100除尽
			return true;
		}
		return false;
	}

	/**
	 * Splits on a literal delimiter, keeping empty pieces between adjacent delimiters but dropping
	 * a trailing empty piece: "a--b" gives ["a","","b"], "a-" gives ["a"], and "" gives an empty
	 * array.
	 */
	public static String[] splitString(String str, String delim) {
		int i = 0;
		int j = 0;
		String result = null;
		Vector vec = new Vector();
		i = str.indexOf(delim);
		j = 0;
		while (i <= str.length() - 1 && i != -1) {
			result = str.substring(j, i);
			vec.addElement(result);
			j = i + delim.length();
			i = str.indexOf(delim, j);
		}
		if (j < str.length()) {
			result = str.substring(j);
			vec.addElement(result);
		}
		String[] array = new String[vec.size()];
		for (int k = 0; k < array.length; k++)
			array[k] = (String) vec.elementAt(k);
		return array;
	}

	// DatePickerDialog的数据增加
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			// Picker month is 0-based, so it is stored +1. Only the date whose button opened the
			// dialog is updated, and its flag is cleared.
			Configs.updateLastTradeTime();

			mYear = year;
			mMonth = monthOfYear + 1;
			mDay = dayOfMonth;
			if (isStartBtn == true) {
				updateStartDisplay(mYear, mMonth, mDay);
				isStartBtn = false;
			} else if (isEndBtn == true) {
				updateEndDisplay(mYear, mMonth, mDay);
				isEndBtn = false;
			}
		}
	};

	/**
	 * In "reSearch" (form reopened over results) back returns to the existing result list without
	 * a new request and sets "notfirst"; in the other states it leaves the screen.
	 */
	@Override
	protected void onTitleLeftButtonClick(View v) {
		Configs.updateLastTradeTime();
		if (flag.equals("reSearch")) {
			layout_2.setVisibility(View.GONE);
			rlayout.setVisibility(View.VISIBLE);
			this.onInitTitle();
			flag = "notfirst";
			SysInfo.closePopupWindow();
		} else if (flag.equals("click") || flag.equals("notfirst") || flag.equals("first")) {
			SysInfo.closePopupWindow();
			this.goBack();
		}
	}

	/**
	 * On the date form the base class handles the exit button; on the result list it reopens the
	 * form and switches to "reSearch".
	 */
	protected void onTitleRightButtonClick(View v) {
		if (flag.equals("first") || flag.equals("reSearch")) {
			super.onTitleRightButtonClick(v);
		} else {
			Configs.updateLastTradeTime();
			layout_2.setVisibility(View.VISIBLE);
			rlayout.setVisibility(View.GONE);
			flag = "reSearch";
			btn_title_right.setText(R.string.btn_trade_exit);
			SysInfo.closePopupWindow();
		}
	}

	/**
	 * Opens the shared dialog on the tapped button's current date. Before the first show the
	 * dialog is null, so the first update does nothing and the second one, after showDialog
	 * creates it, sets the date; once the dialog exists the first update sets it before it
	 * appears.
	 */
	class ButtonClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			Configs.updateLastTradeTime();
			int id = v.getId();
			final Calendar c = Calendar.getInstance();
			// 开始时间的点击
			switch (id) {
			case R.id.zjls_btn_start_date:
				isStartBtn = true;// 点击的是开始日期
				isEndBtn = false;
				if (sdate > 0) {

					// Start date is moved only when sdate is set; otherwise the dialog opens on
					// today.
					c.setTime(DateUtils.parse_YYYYMMDD(sdate + ""));
				}

				break;
			case R.id.zjls_btn_end_date:
				isEndBtn = true;
				isStartBtn = false;
				c.setTime(DateUtils.parse_YYYYMMDD(edate + ""));

				break;
			}

			updateDatePickerDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
			showDialog(DATE_DIALOG_ID);
			updateDatePickerDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));

		}
	}

	/**
	 * Refuses a start after the end, then applies the maximum span from
	 * RzrqQueryFieldsConfigs.get_jy_mtie; only "60天" and "30天" are checked, so any other value
	 * allows any span. The count is inclusive, so 60 days passes and 61 is refused.
	 */
	class SearchListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			Configs.updateLastTradeTime();
			if (sdate > edate) {
				showDialog("温馨提示", "开始日期不能大于结束日期！", "确定", null, null, null);
				return;
			}
			String jy_maximum_interval_of_time = RzrqQueryFieldsConfigs.get_jy_mtie();
			if (jy_maximum_interval_of_time.equals("60天")) {
				if (getDaysByTwoDates(appendStartDdate, appendEndDdate) > 60) {
					showDialog("温馨提示", "起始时间与结束时间最大间隔为" + jy_maximum_interval_of_time, "确定", null, null, null);
					return;
				}
			} else if (jy_maximum_interval_of_time.equals("30天")) {
				if (getDaysByTwoDates(appendStartDdate, appendEndDdate) > 30) {
					showDialog("温馨提示", "起始时间与结束时间最大间隔为" + jy_maximum_interval_of_time, "确定", null, null, null);
					return;
				}
			}

			// Set before onInitTitle so the right title button shows the re-search label.
			flag = "click";
			onInitTitle();
			rlayout = (RelativeLayout) findViewById(R.id.zjls_list);
			layout_2 = (LinearLayout) findViewById(R.id.zjls_layout);

			// Replaces the list with empty arrays before the request, so earlier rows are not
			// shown while it is pending.
			if (!flag.equals("first")) {
				jyData = new String[0][dataLen];
				colors = new int[0][showDataLen];
				JYViewControl.jyZJLSCXData(zjls, jyData, colors);
				setDatas(jyData, colors);
			}
			req();
			layout_2.setVisibility(View.GONE);
			rlayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Receives the query response and reports network or server failures.
	 */
	private class Listener extends UINetReceiveListener {

		public Listener(Activity act) {
			super(act);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			// Kept in zjls so the next search can rebuild the list from it.
			zjls = (JYZJLSCXProtocol) ptl;// 取到协议
			Logger.getLogger().i("--ZJLS--", "zjls:" + zjls.resp_wNum);
			int number = zjls.getCount();
			// With zero results the progress dialog is hidden and a no-result message shown; the
			// list is still refilled below with arrays sized by resp_wNum.
			if (number == 0) {
				hideNetReqDialog();
				SysInfo.showMessage(JYJGDCXActivity.this, Res.getString(R.string.err_noresult));
			}
			jyData = new String[zjls.resp_wNum][dataLen];
			colors = new int[zjls.resp_wNum][dataLen];
			// 把数据都放到jydata里
			JYViewControl.jyJGDCXData(zjls, jyData, colors);
			setDatas(jyData, colors);
			hideNetReqDialog();
		}

		@Override
		protected void onServerError(NetMsg msg) {
			// Each failure callback hides the progress dialog before the base class handles the
			// error.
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

	/**
	 * Row clicks only call Configs.updateLastTradeTime.
	 */
	private class UserStockOnItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
			Configs.updateLastTradeTime();
		}

	}

	/**
	 * "first" is the date form on entry, "click" the result list after a search, "reSearch" the
	 * form reopened over results, and "notfirst" the result list after backing out of that form.
	 */
	String flag = "first";

}
