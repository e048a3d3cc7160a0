/*
 * Date-range form for the 预约提前终止 query: two buttons show the start and end dates, a
 * DatePickerDialog edits them, and the search button checks the range before opening the list
 * screen. updateStartDisplay and updateEndDisplay keep each date in four forms in step: the button
 * text, a padded yyyyMMdd string, that string as an int for ordering, and a Date used by the
 * picker and for the interval. The strings also go into ViewParams.bundle, which goTo passes on.
 * ButtonClickListener sets isStartBtn or isEndBtn before showing the dialog, and the shared
 * mDateSetListener reads them to know which date to change.
 */
package com.fennovik.android.phone.jy.bjhg.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.RzrqQueryFieldsConfigs;
import com.fennovik.android.phone.jy.activity.JYQueryActivity;
import com.fennovik.commons.lang.DateUtils;
import com.fennovik.commons.lang.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class JY_BJHG_YYTQZZCXActivity extends JYQueryActivity {

	private Button btn_search;

	public JY_BJHG_YYTQZZCXActivity() {
		super();
		modeID = KActivityMgr.JY_BJHG_YYTQZZCX;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.jy_bjhg_cjcx;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tb_title.setText("预约提前终止查询");
		tb_title.setEnabled(false);
		if (btn_title_right!=null) {
			btn_title_right.setVisibility(View.GONE);
		}
		setTitleView(titleView);
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		btn_search = (Button) findViewById(R.id.btn_search);
		btn_search.setOnClickListener((new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Configs.updateLastTradeTime();
				// Order is checked on int_sdate and int_edate, since yyyyMMdd integers sort like
				// the dates they hold; the Dates are reparsed only to get the span in whole days.
				SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");

				long tempDay = 0;
				try {
					beginDate = formatter.parse(int_sdate + "");
					endDate = formatter.parse(int_edate + "");
					// Milliseconds divided by one day's length and truncated, so a start and end
					// 61 days apart give 61. If parsing throws, the empty catch leaves tempDay at
					// 0 and the interval check below passes.
					tempDay = (endDate.getTime() - beginDate.getTime()) / (24 * 60 * 60 * 1000);
				} catch (Exception e) {
				}

				// An equal start and end passes; only a start later than the end is refused.
				if (int_sdate > int_edate) {
					showDialog("温馨提示", "开始日期不能大于结束日期！", "确定", null, null, null);
				} else {

					String jy_maximum_interval_of_time = RzrqQueryFieldsConfigs.get_jy_mtie();
					// The "60天" limit allows exactly 60 days and rejects 61. The "30天" limit
					// allows 30 and rejects 31. Any other configured value skips the check.
					if (jy_maximum_interval_of_time.equals("60天")) {//时间间隔60天
						if (tempDay > 60) {
							showDialog("温馨提示", "起始时间与结束时间最大间隔为" + jy_maximum_interval_of_time, "确定", null, null, null);
							return;
						}
					}else if (jy_maximum_interval_of_time.equals("30天")) {//时间间隔30天
						if (tempDay > 30) {
							showDialog("温馨提示", "起始时间与结束时间最大间隔为" + jy_maximum_interval_of_time, "确定", null, null, null);
							return;
						}
					}
					// The bundle already holds both dates, written by updateStartDisplay and
					// updateEndDisplay.
					goTo(KActivityMgr.JY_BJHG_YYTQZZCX_LIST, ViewParams.bundle, -1, true);
				}
			}
		}));

		ButtonClickListener buttonListener = new ButtonClickListener();
		btnStartDate = (Button) findViewById(R.id.jy_bjhg_cjcx_btn_start_date);
		btnStartDate.setOnClickListener(buttonListener);
		btnEndDate = (Button) findViewById(R.id.jy_bjhg_cjcx_btn_end_date);
		btnEndDate.setOnClickListener(buttonListener);
		initDate();
	}

	/**
	 * Without a saved end date both dates become today. Otherwise the end comes from eDate, and
	 * the start comes from sDate if it is set, else it takes the end date's values still held in
	 * mYear, mMonth and mDay.
	 */
	private void initDate() {
		final Calendar c = Calendar.getInstance();
		// 初始化时间
		if (StringUtils.isEmpty(eDate)) {
			beginDate = endDate = c.getTime();
		} else {
			endDate = DateUtils.parse_YYYYMMDD(eDate);
			c.setTime(endDate);
		}
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH) + 1;
		mDay = c.get(Calendar.DAY_OF_MONTH);
		updateEndDisplay(mYear, mMonth, mDay);
		if (!StringUtils.isEmpty(sDate)) {
			beginDate = DateUtils.parse_YYYYMMDD(sDate);
			c.setTime(beginDate);
			mYear = c.get(Calendar.YEAR);
			mMonth = c.get(Calendar.MONTH) + 1;
			mDay = c.get(Calendar.DAY_OF_MONTH);
		}
		updateStartDisplay(mYear, mMonth, mDay);
	}

	/** 起始日期 */
	private Button btnStartDate;
	private Button btnEndDate;

	@Override
	protected void onResume() {
		super.onResume();
		// Redraws the title and both buttons from sDate and eDate, which keep the last chosen
		// dates for as long as this instance lives.
		onInitTitle();
		initDate();
	}

	// 对话框 开始
	DatePickerDialog datePickerDlg = null;
	static final int DATE_DIALOG_ID = 0;

	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case DATE_DIALOG_ID:
			// mMonth is 1-based while DatePickerDialog takes a 0-based month, hence mMonth - 1.
			// Android calls onCreateDialog only the first time this id is shown, so later openings
			// rely on updateDatePickerDate to move the date.
			datePickerDlg = new DatePickerDialog(this, mDateSetListener, mYear, mMonth - 1, mDay);
			return datePickerDlg;

		default:
			break;
		}
		return null;
	}

	/**
	 * Overwritten by initDate in onInitContentView before any dialog can open.
	 */
	private int mYear = 2012;
	private int mMonth = 02;
	private int mDay = 14;

	private void updateDatePickerDate(int year, int month, int day) {
		// Before the first showDialog the dialog does not exist yet, and onCreateDialog seeds it
		// from mYear, mMonth and mDay instead.
		if (datePickerDlg != null)
			datePickerDlg.updateDate(year, month, day);
	}

	/**
	 * 处理日期控件的监听器
	 */
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			mYear = year;
			// Stored 1-based, so monthOfYear 0 becomes 1.
			mMonth = monthOfYear + 1;
			mDay = dayOfMonth;
			// Each flag is cleared after use, so a date set while neither flag is true changes
			// nothing.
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
	 * Pads to two digits, so 3 gives "03" and 12 gives "12"; the update methods also use it for
	 * days.
	 */
	public String initDate(int month) {
		String smonth = "";
		if (month < 10)
			smonth = "0" + month;
		else
			smonth = month + "";
		return smonth;
	}

	/*
	 * 根据传入的日期更新开始日期按钮的显示，并将日期保存到 ViewParams.bundle
	 */
	private void updateStartDisplay(int year, int month, int day) {
		// The button shows unpadded numbers, so month 3 and day 5 appear as -3-5, while sDate is
		// padded to yyyyMMdd for parsing and comparison.
		btnStartDate.setText(new StringBuilder().append(year).append("-").append(month).append("-").append(day).append(""));
		String syear = year + "";
		String smonth = initDate(month);
		String sday = initDate(day);
		sDate = syear + smonth + sday;
		int_sdate = Integer.valueOf(sDate);

		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");

		try {
			beginDate = formatter.parse(sDate);
		} catch (Exception e) {
		}

		// Stored in the shared bundle that the search button passes on through goTo.
		ViewParams.bundle.putString("JY_BJHG_CJCX_START_DATE", sDate);
	}

	private void updateEndDisplay(int year, int month, int day) {
		btnEndDate.setText(new StringBuilder().append(year).append("-").append(month).append("-").append(day).append(""));
		String syear = year + "";
		String smonth = initDate(month);
		String sday = initDate(day);
		// Same steps as updateStartDisplay, filling eDate, int_edate and endDate instead.
		eDate = syear + smonth + sday;
		int_edate = Integer.valueOf(eDate);

		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");

		try {
			endDate = formatter.parse(eDate);
		} catch (Exception e) {
		}

		ViewParams.bundle.putString("JY_BJHG_CJCX_END_DATE", eDate);
	}

	private String sDate, eDate;
	private boolean isStartBtn;
	private boolean isEndBtn;
	private Date beginDate, endDate;
	/**
	 * Numeric copies of sDate and eDate, used to compare order and reparsed for the span.
	 */
	private int int_sdate, int_edate;

	class ButtonClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			Configs.updateLastTradeTime();

			int srcId = v.getId();
			Calendar c = Calendar.getInstance();
			// Only the two date buttons are handled; any other view returns without opening the
			// picker.
			if (srcId == R.id.jy_bjhg_cjcx_btn_start_date) {
				isStartBtn = true;
				isEndBtn = false;
				// The picker opens on the date the button currently shows, read back from
				// beginDate or endDate.
				c.setTime(beginDate);
			} else if (srcId == R.id.jy_bjhg_cjcx_btn_end_date) {
				isEndBtn = true;
				isStartBtn = false;
				c.setTime(endDate);
			} else
				return;

			mYear = c.get(Calendar.YEAR);
			mMonth = c.get(Calendar.MONTH) + 1;
			mDay = c.get(Calendar.DAY_OF_MONTH);
			// Passes the 0-based month; this only moves an already created dialog, while the first
			// one is built in onCreateDialog.
			updateDatePickerDate(mYear, mMonth - 1, mDay);
			showDialog(DATE_DIALOG_ID);
		}
	}
	
	@Override
	public void goBack() {
		Configs.updateLastTradeTime();
		// Unless modeID is TRADE_CCCX, back leads to the 报价回购 home screen rather than the previous
		// screen.
		if(modeID == KActivityMgr.TRADE_CCCX){
			super.goBack();
		}else{
			goTo(KActivityMgr.JY_BJHG_HOME, ViewParams.bundle, -1, true);
		}
	}
	
	@Override
	protected void onTitleLeftButtonClick(View v) {
		Configs.updateLastTradeTime();
		if(modeID == KActivityMgr.TRADE_CCCX){
			super.onTitleLeftButtonClick(v);
		}else{
			goTo(KActivityMgr.JY_BJHG_HOME, ViewParams.bundle, -1, true);
		}
	}
}
