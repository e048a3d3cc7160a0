/*
 * Drives a two-step screen for querying allotment numbers over a chosen date range: a form with
 * start and end date buttons, then a result list that replaces it. Both date buttons share one
 * managed DatePickerDialog, and the isStartBtn/isEndBtn flags tell its callback which end to
 * update. The two dates are kept three ways: sdate/edate as integers, startD/endD as compact
 * strings, and beginDate/endDate as Date objects. The search button checks the date order and
 * span, sends the request through JYReq, and lets Listener fill jyData and colors. The flag string
 * ("first", "click", "reSearch") records which view is showing and decides what the title's right
 * button shows and does.
 */
package com.fennovik.android.phone.sgb;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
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
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.jy.activity.JYQueryActivity;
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
import com.fennovik.commons.log.Logger;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

public class SGBPHCXActivity extends JYQueryActivity {
	private LinearLayout layout_btn;
	private Button btn_search;
	private Button btnStartDate;
	private Button btnEndDate;
	private RelativeLayout rlayout;
	private LinearLayout layout_2;
	/**
	 * The date button listener sets these before the dialog opens, and mDateSetListener clears
	 * each one once it has used it.
	 */
	private boolean isStartBtn = false;
	private boolean isEndBtn = false;
	/**
	 * These are yyyyMMdd values held as integers. Month and day are zero-padded to a fixed width,
	 * so a later date is always the larger number, which the order check in SearchListener relies
	 * on.
	 */
	private int sdate;
	private int edate;
	private String startD;
	private String endD;

	private Button btn_phcx;

	private Button btn_zqcx;

	String flag = "first";

	/**
	 * jyData rows are sized to dataLen fields and colors rows to showDataLen columns. Both start
	 * with zero rows, so the adapter shows nothing until a response arrives.
	 */
	public SGBPHCXActivity() {
		modeID = KActivityMgr.TRADE_XGPH;
		dataLen = 15;
		showDataLen = 13;
		jyData = new String[0][dataLen];
		colors = new int[0][showDataLen];
	}

	@Override
	protected int getLayoutId() {
		return R.layout.kds_sgb_jyxgph;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		titleName = JYViewControl.getTitleName(8);
		tb_title.setText(titleName + " ▼");
		// When the has_three resource is "0", the title drops its dropdown marker and uses a fixed
		// text instead.
		if (Res.getString(R.string.has_three).equals("0")) {

			titleName = "配号查询";
			tb_title.setText(titleName);
		}
		setJyMoreItems();
		setTitleView(titleView);
		
		btn_title_left.setText(R.string.btn_fh);
		// In "first" the right button shows the exit text, and after a search ("click") it offers
		// a new search. In "reSearch" both dates are reset to today first. Any other flag hides
		// the button.
		if(flag.equals("first")){
		btn_title_right.setVisibility(View.VISIBLE);
		btn_title_right.setText(R.string.btn_trade_exit);
		}else if(flag.equals("click")){
			btn_title_right.setVisibility(View.VISIBLE);
			btn_title_right.setText(R.string.btn_trade_research);
		}else if (flag.equals("reSearch")) {
			initDate();
			// 更新日期Dialog日期
			updateDatePickerDate(mYear, mMonth - 1, mDay);
			btn_title_right.setVisibility(View.VISIBLE);
			btn_title_right.setText(R.string.btn_trade_exit);
			
		}else{
			btn_title_right.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		onInitNaviation();
		ButtonClickListener btnListener = new ButtonClickListener();
		SearchListener searchListener = new SearchListener();
		btnStartDate  = (Button) findViewById(R.id.xgph_btn_start_date);
		btnStartDate.setOnClickListener(btnListener);
		btnEndDate = (Button) findViewById(R.id.xgph_btn_end_date);
		btnEndDate.setOnClickListener(btnListener);

		btn_search = (Button) findViewById(R.id.xgph_btn_search);
		btn_search.setOnClickListener(searchListener);

		slv_jy = (ScrollListView) findViewById(R.id.slv_jyphcx);
		jySLVAdapter = new JYSLVAdapter(this,
				JYViewControl.get_jy_phcx_titles(), jyData, colors,
				showDataLen, new UserStockOnItemClickListener());
        slv_jy.setAdapter(jySLVAdapter);
        
		layout_btn = (LinearLayout) findViewById(R.id.layout_btn);
		if(layout_btn!=null){
		layout_btn.setVisibility(View.GONE);
		}
		// This must run after the date buttons are looked up, because updateStartDisplay and
		// updateEndDisplay write their text.
		initDate();
		
		
	}
	private View.OnClickListener onTopNavBarClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			Configs.updateLastTradeTime();
			int viewId = v.getId();
			if (viewId == R.id.btn_zqcx) {
				// Tapping the tab that is already active returns early. The exit trace call keeps
				// the enter/exit pair balanced on that path too.
				if(modeID == KActivityMgr.TRADE_ZQCX) {
					NBSEventTraceEngine.onClickEventExit();
					return;
				}
				goTo(KActivityMgr.TRADE_ZQCX, ViewParams.bundle, -1, true);
				// modeID changes only after goTo, and the early returns above then block repeat
				// taps on the same tab.
				modeID = KActivityMgr.TRADE_ZQCX;
				btn_phcx.setSelected(false);
				btn_zqcx.setSelected(true);
			}  else {
				if(modeID == KActivityMgr.TRADE_XGPH) {
					NBSEventTraceEngine.onClickEventExit();
					return;
				}
				goTo(KActivityMgr.TRADE_XGPH, ViewParams.bundle, -1, true);
				modeID = KActivityMgr.TRADE_XGPH;
				btn_phcx.setSelected(true);
				btn_zqcx.setSelected(false);
			}
			NBSEventTraceEngine.onClickEventExit();
		}
	};

	private void onInitNaviation() {
		

		btn_phcx = (Button) findViewById(R.id.btn_phcx);
			if (modeID == KActivityMgr.TRADE_XGPH) {
				btn_phcx.setSelected(true);
			}
			btn_phcx.setOnClickListener(onTopNavBarClick);

			btn_zqcx = (Button) findViewById(R.id.btn_zqcx);
			if (modeID == KActivityMgr.TRADE_ZQCX) {
				btn_zqcx.setSelected(true);
			}
			btn_zqcx.setOnClickListener(onTopNavBarClick);
		}

	// 开始和结束日期都重置为今天
	private void initDate() {
		// Both ends start as today, and mYear, mMonth and mDay are left on today so the dialog
		// opens on it. mMonth becomes 1-based here.
		Calendar calendar = Calendar.getInstance();
		beginDate = endDate = calendar.getTime();
		mYear = calendar.get(Calendar.YEAR);
		mMonth = calendar.get(Calendar.MONTH) + 1;
		mDay = calendar.get(Calendar.DAY_OF_MONTH);
		updateEndDisplay(mYear, mMonth, mDay);
		mYear = calendar.get(Calendar.YEAR);
		mMonth = calendar.get(Calendar.MONTH) + 1;
		mDay = calendar.get(Calendar.DAY_OF_MONTH);
		updateStartDisplay(mYear, mMonth, mDay);
	}

	private void updateDatePickerDate(int year, int month, int day) {
		// The dialog exists only after its first showDialog, so before that there is nothing to
		// update. onCreateDialog seeds a new dialog from mYear, mMonth and mDay instead.
		if (datePickerDlg != null) {
			System.out.println(String.format("updateDatePickerDate(int year:%s,int month:%s,int d:%s)",
					Integer.valueOf(year), Integer.valueOf(month), Integer.valueOf(day)));
			datePickerDlg.updateDate(year, month, day);
		}
	}

class ButtonClickListener implements View.OnClickListener {
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		Configs.updateLastTradeTime();
		int id = v.getId();
		Calendar calendar = Calendar.getInstance();
		if (id == R.id.xgph_btn_start_date) {
			isStartBtn = true;
			// sdate is 0 only before any start date has been set, and in that case the picker
			// opens on today.
			if (sdate > 0) {
				calendar.setTime(DateUtils.parse_YYYYMMDD("" + sdate));
			}
		} else if (id == R.id.xgph_btn_end_date) {
			isEndBtn = true;
			// Clearing isStartBtn matters because onDateSet checks it first. A leftover start flag
			// would otherwise send the chosen end date to the start button.
			isStartBtn = false;
			calendar.setTime(DateUtils.parse_YYYYMMDD("" + edate));
		} else {
			NBSEventTraceEngine.onClickEventExit();
			return;
		}
		// 更新日期Dialog日期
		updateDatePickerDate(calendar.get(Calendar.YEAR), calendar
				.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
		showDialog(DATE_DIALOG_ID);
		NBSEventTraceEngine.onClickEventExit();
	}

}

class SearchListener implements View.OnClickListener {
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		Configs.updateLastTradeTime();

		long dayCount = 0;

		// dayCount is the number of whole days between the dates, truncated by integer division;
		// an end date 61 days after the start gives 61. If parsing throws, dayCount stays 0 and no
		// span limit trips.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
		try {
			beginDate = formatter.parse(startD + "");
			endDate = formatter.parse(endD + "");
			dayCount = (endDate.getTime() - beginDate.getTime())
					/ (24 * 60 * 60 * 1000);
		} catch (Exception e) {

		}

		if (sdate > edate) {
			AlertDialog.Builder adlgbuilder = new AlertDialog.Builder(
					SGBPHCXActivity.this).setTitle("温馨提示").setMessage("开始日期不能大于结束日期！")
					.setPositiveButton("确定",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
								}
							});
			adlgbuilder.create().show();
			NBSEventTraceEngine.onClickEventExit();
			return;
		} else {
			String jy_mtie = RzrqQueryFieldsConfigs.get_jy_mtie();
			// The 60-day setting accepts a span of exactly 60 days, and the 30-day one a span of
			// exactly 30. Any other setting applies no span limit.
			if (jy_mtie.equals("60天")) {
				// With a dayCount of 60 the search goes ahead. With 61 the limit message is shown
				// and the click ends.
				if (dayCount > 60) {
					showDialog("温馨提示", "起始时间与结束时间最大间隔为" + jy_mtie,
							"确定", null, null, null);
					NBSEventTraceEngine.onClickEventExit();
					return;
				}
			} else if (jy_mtie.equals("30天")) {
				if (dayCount > 30) {
					showDialog("温馨提示", "起始时间与结束时间最大间隔为" + jy_mtie,
							"确定", null, null, null);
					NBSEventTraceEngine.onClickEventExit();
					return;
				}
			}
		}


		// The flag must change before onInitTitle runs, so the right button switches to the
		// new-search text.
		flag = "click";
    	onInitTitle();

    	rlayout = (RelativeLayout) findViewById(R.id.xgph_list);
    	layout_2 = (LinearLayout) findViewById(R.id.xgph_layout);
    	// req only starts the request and Listener fills the list later. The form is hidden and
    	// the list shown right away, before any data arrives.
    	req();
    	
    	layout_2.setVisibility(View.GONE);
    	rlayout.setVisibility(View.VISIBLE);
    	NBSEventTraceEngine.onClickEventExit();

	}
	
}

@Override
protected void onResume() {
	// Every return to the screen shows the form, hides the list and resets both dates to today, so
	// an earlier search is not kept across resumes.
	rlayout = (RelativeLayout) findViewById(R.id.xgph_list);
	layout_2 = (LinearLayout) findViewById(R.id.xgph_layout);
	layout_2.setVisibility(View.VISIBLE);
	rlayout.setVisibility(View.GONE);
	flag = "first";
	super.onResume();
	initDate();
	SysInfo.closePopupWindow();
	
}

/**
 * This id is passed to showDialog and matched in onCreateDialog.
 */
static final int DATE_DIALOG_ID = 0;
DatePickerDialog datePickerDlg;
/**
 * These are only defaults. initDate overwrites them with today in onInitContentView, before any
 * dialog can open.
 */
private int mYear = 2012;
private int mMonth = 2;
private int mDay = 15;

@Override
protected Dialog onCreateDialog(int id) {
	switch (id) {
	case DATE_DIALOG_ID:

		
		// This runs only the first time this id is shown. Later shows reuse datePickerDlg, which
		// updateDatePickerDate keeps current.
		datePickerDlg = new DatePickerDialog(this,
				mDateSetListener, mYear, mMonth - 1, mDay);
		 return datePickerDlg;
	}
	return null;
}
private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		Configs.updateLastTradeTime();
		mYear = year;
		// The picker reports a 0-based month, and adding one matches the 1-based mMonth used by
		// the display methods; picker month 0 becomes 1.
		mMonth = monthOfYear + 1;
		mDay = dayOfMonth;
		// The start flag wins if both flags are set. Each flag is cleared once used, so a later
		// pick cannot update the wrong end.
		if (isStartBtn) {
			updateStartDisplay(mYear, mMonth, mDay);
			isStartBtn = false;
		} else if (isEndBtn) {
			updateEndDisplay(mYear, mMonth, mDay);
			isEndBtn = false;
		}
	}

	
};

/**
 * Zero-pads a number to two digits: 7 gives "07" and 12 stays "12".
 */
public String initDate(int num) {
	String dateStr;
	if (num < 10) dateStr = "0" + num;
	else dateStr = num + "";
	return dateStr;
}
private void updateStartDisplay(int year, int month, int day) {
	// Builds three forms of the same date: startD (yyyyMMdd) for the request, sdate for the order
	// check, and a dashed text for the button.
	startD = String.valueOf(year) + String.valueOf(initDate(month))
			+ String.valueOf(initDate(day)); // 日期是没有 - 拼时才有意义

	sdate = Integer.valueOf(startD).intValue();

	appendStartDdate = String.valueOf(year) + String.valueOf("-")
			+ String.valueOf(initDate(month)) + String.valueOf("-")
			+ String.valueOf(initDate(day));

	btnStartDate.setText(appendStartDdate);

	SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
	// A parse failure is ignored and leaves the previous beginDate in place.
	try {
		beginDate = formatter.parse(startD + "");
	} catch (Exception e) {
	}
}

private String appendStartDdate;
private String appendEndDdate;
private Date beginDate;
private Date endDate;

private void updateEndDisplay(int year, int month, int day) {
	
	appendEndDdate = String.valueOf(year) + String.valueOf("-")
			+ String.valueOf(initDate(month)) + String.valueOf("-")
			+ String.valueOf(initDate(day));
	btnEndDate.setText(appendEndDdate);
	endD = String.valueOf(year) + String.valueOf(initDate(month))
			+ String.valueOf(initDate(day)); // 日期是没有 - 拼时才有意义

	edate = Integer.valueOf(endD).intValue();

	SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
	try {
		endDate = formatter.parse(endD + "");
	} catch (Exception e) {
	}

	
	System.out.println("updateEndDisplay()" + endD);

}
/**
 * Month lengths for common years. Days_of_month_2 is the leap-year table, with a 29-day February.
 */
private static short[] Days_of_month_1 = { 31, 28, 31, 30, 31, 30, 31, 31,
	30, 31, 30, 31 };
private static short[] Days_of_month_2 = { 31, 29, 31, 30, 31, 30, 31, 31,
	30, 31, 30, 31 };
/**
 * Counts the days between two "yyyy-MM-dd" strings, inclusive of both ends. Within one month it is
 * the day difference plus one, so days 3 and 10 give 8. Within one common year, month 1 day 20 to
 * month 3 day 5 gives 28 for February plus 31 - 20 + 5 + 1 = 17, for 45 in total.
 */
private int getDaysByTwoDates(String strDate1, String strDate2) {
	String date1str[] = splitString(strDate1, "-");
	short date1[] = { Short.parseShort(date1str[0]),
			Short.parseShort(date1str[1]), Short.parseShort(date1str[2]) };
	String date2str[] = splitString(strDate2, "-");
	short date2[] = { Short.parseShort(date2str[0]),
			Short.parseShort(date2str[1]), Short.parseShort(date2str[2]) };
	if ((date1[0] != date2[0]) || (date1[1] != date2[1])) {
		int i;
		int count = 0;
		short days_of_month[];
		
		if (date1[0] != date2[0]) // 年不相等
		{
			// Adds the whole years strictly between the two years, counting 366 for each leap year
			// and 365 otherwise.
			for (i = 0; i < date2[0] - date1[0] - 1; i++)
				count += (isRunYear((int) date1[0] + i + 1)) ? 366 : 365;
			// Adds the months after date1's month up to year end, then the months before date2's
			// month in date2's year. The last step adds the rest of date1's month, date2's days,
			// and one for inclusivity.
			for (i = 0; i < 12 - date1[1]; i++) // 从"起始"开始到年末的时间
				if (isRunYear((int) date1[0]))
					count += Days_of_month_2[date1[1] + i];
				else
					count += Days_of_month_1[date1[1] + i];
			for (i = 0; i < date2[1] - 1; i++)
				if (isRunYear((int) date2[0]))
					count += Days_of_month_2[i];
				else
					count += Days_of_month_1[i];
			if (isRunYear((int) date1[0]))
				days_of_month = Days_of_month_2;
			else
				days_of_month = Days_of_month_1;
			count += days_of_month[date1[1] - 1] - date1[2] + date2[2] + 1;
			System.out.println(count);
		} else // 年相等,月不相等
		{
			if (isRunYear((int) date2[0]))
				days_of_month = Days_of_month_2;
			else
				days_of_month = Days_of_month_1;
			for (i = 0; i < date2[1] - date1[1] - 1; i++)
				count += days_of_month[date1[1] + i];
			count += days_of_month[date1[1] - 1] - date1[2] + date2[2] + 1;
			return count;
		}
		return count;
	} else {
		// 年月都相等
		return date2[2] - date1[2] + 1;
	}
}

private static boolean isRunYear(int year) {
	// Gregorian rule: a year is a leap year if divisible by 4 but not by 100, unless divisible by
	// 400. So 2000 is a leap year and 1900 is not.
	return (year % 400 == 0) ? (true) : ((year % 4 == 0) & (year % 100 != 0));
}

/**
 * 把传入的字串按照 指定分隔符分隔
 */
public static String[] splitString(String str, String bySign) {
	// Splits on every occurrence of bySign without regex. "a--b" gives {"a", "", "b"}, a trailing
	// separator adds no empty part so "a-" gives {"a"}, and an empty string gives an empty array.
	Vector vector_part = new Vector();
	int index = 0;
	int tempIdx = str.indexOf(bySign);
	while (tempIdx <= str.length() - 1 && tempIdx != -1) {
		String part = str.substring(index, tempIdx);
		vector_part.addElement(part);
		index = tempIdx + bySign.length();
		tempIdx = str.indexOf(bySign, index);
	}
	if (index < str.length())
		vector_part.addElement(str.substring(index));
	String returnArray[] = new String[vector_part.size()];
	for (int i = 0; i < returnArray.length; i++)
		returnArray[i] = (String) vector_part.elementAt(i);
	return returnArray;
}


private void req() {
	// The progress dialog opened here is closed by whichever Listener callback fires.
	showNetReqDialog(SGBPHCXActivity.this);
	String userType = TradeUserMgr.getUserType();
	Logger.getLogger().i("YYY---", ""+userType);
	// Account slot 2 is used only when a credit account exists and the bundle's SGB_JUMP_ACCOUNT
	// is 1, otherwise slot 1. All other arguments match, including startD and endD in yyyyMMdd
	// form.
	if (SysConfigs.hasCreditAccount() && ViewParams.bundle.getInt("SGB_JUMP_ACCOUNT", -1)==1) {
		JYReq.reqPHCX("Z",
				TradeUserMgr.getTradeAccount(2),
				TradeUserMgr.getTradePwd(2),
				"", "0", "", startD,
				endD, null,
				TradeUserMgr.getDeptCode(), TradeUserMgr.getCusomerNo(), "0",
				new Listener(SGBPHCXActivity.this), "jy_phcx");
	} else {
		JYReq.reqPHCX("Z",
				TradeUserMgr.getTradeAccount(1),
				TradeUserMgr.getTradePwd(1),
				"", "0", "", startD,
				endD, null,
				TradeUserMgr.getDeptCode(), TradeUserMgr.getCusomerNo(), "0",
				new Listener(SGBPHCXActivity.this), "jy_phcx");
	}

}

private class Listener extends UINetReceiveListener {
	public Listener(Activity act) {
		super(act);
	}

	protected void onSuccess(NetMsg netMsg, AProtocol protocol) {
		phcx = (JYXGPHCXProtocol) protocol;

		/* 根据返回数据初始化表格数据和默认显示 */
		int num = phcx.resp_xgph_count;
		// A zero count shows the no-result message but does not stop. The table is still replaced
		// with empty arrays, so rows from an earlier search are not kept.
		if (num <= 0) {
			SysInfo.showMessage(SGBPHCXActivity.this,
					Res.getString(R.string.err_noresult));
		}
		jyData = new String[num][dataLen];
		colors = new int[num][showDataLen];
		// jy_phcx_data fills the newly sized arrays from the response before setDatas hands them
		// to the list.
		JYViewControl.jy_phcx_data(phcx, jyData, colors);
		setDatas(jyData, colors);

		hideNetReqDialog();
	
	}

	protected void onServerError(NetMsg netMsg) {
		// Each failure callback closes the progress dialog before the base class handles the
		// error.
		hideNetReqDialog();
		super.onServerError(netMsg);
	}

	protected void onParseError(NetMsg netMsg) {
		hideNetReqDialog();
		super.onParseError(netMsg);
	}

	protected void onConnError(NetMsg netMsg) {
		hideNetReqDialog();
		super.onConnError(netMsg);
	}

	protected void onNetError(NetMsg netMsg) {
		hideNetReqDialog();
		super.onNetError(netMsg);
	}

	protected void onSentTimeout(NetMsg netMsg) {
		hideNetReqDialog();
		super.onSentTimeout(netMsg);
	}

}

/**
 * Holds the last parsed response, replaced on each successful query.
 */
private JYXGPHCXProtocol phcx;

private class UserStockOnItemClickListener implements AdapterView.OnItemClickListener {
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Rows do nothing beyond refreshing the last trade time.
		NBSEventTraceEngine.onItemClickEnter(view, position, this);
		Configs.updateLastTradeTime();
		NBSEventTraceEngine.onItemClickExit(view, position);
	}
}

@Override
protected void onTitleRightButtonClick(View v) {
	// In "first" and "reSearch" the button reads exit, so the base class handles the tap. Only
	// after a search ("click") does it return to the form and move to "reSearch".
	if (flag.equals("first") || flag.equals("reSearch")) {
		super.onTitleRightButtonClick(v);
		return;
	}
	Configs.updateLastTradeTime();
	layout_2.setVisibility(View.VISIBLE);
	rlayout.setVisibility(View.GONE);
	flag = "reSearch";
	btn_title_right.setText(R.string.btn_trade_exit);
	
	SysInfo.closePopupWindow();
}

@Override
protected void confirmLogout() {
	Configs.updateLastTradeTime();
	DialogListener listener = new DialogListener();
	String message="";
	// The credit-only message applies when the credit session is logged in and the normal one is
	// not.
	if (SysConfigs.hasCreditAccount() && TradeUserMgr.rzrq_loginStatus && !TradeUserMgr.loginStatus) {
		message = "确定要退出信用交易吗？";
	} else {
		message = "确定要退出交易吗？";
	}
	DialogMgr.showDialog(this, "温馨提示", message, "确定", "取消", listener, null);
}

class DialogListener implements DialogInterface.OnClickListener {
	public void onClick(DialogInterface dialog, int which) {
		// The same condition is checked again when the user confirms, so the logout follows the
		// login state at that moment rather than when the dialog opened.
		if (SysConfigs.hasCreditAccount() && TradeUserMgr.rzrq_loginStatus && !TradeUserMgr.loginStatus) {
			logout_rzrq();
		} else {
			logout();
		}
		
	}
}
}
