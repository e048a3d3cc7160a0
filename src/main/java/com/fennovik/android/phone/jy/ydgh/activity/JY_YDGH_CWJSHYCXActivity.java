/*
 * Provides a date-range form: two buttons open a shared DatePickerDialog, and the chosen date is
 * shown on the tapped button. Each chosen date is stored as a yyyyMMdd string, as an int, as a
 * Date, and in ViewParams.bundle. Because the bundle is written on every change and read by
 * initDate on every resume, a revisit restores the last range. Search checks that the start is not
 * after the end and that the gap fits the configured maximum before opening the result list. The
 * isStartBtn and isEndBtn flags, set before the dialog opens, decide which end of the range
 * onDateSet updates.
 */
package com.fennovik.android.phone.jy.ydgh.activity;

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
import com.fennovik.common.android.base.Res;
import com.fennovik.commons.lang.DateUtils;
import com.fennovik.commons.lang.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 场景：【场外结算合约查询】
 */
public class JY_YDGH_CWJSHYCXActivity extends JYQueryActivity {

	/**
	 * These flags are set by ButtonClickListener and cleared in onDateSet after the matching
	 * button has been updated.
	 */
	private boolean isStartBtn = false;
	public boolean isEndBtn = false;

	private Button btn_search;
	private Button btnStartDate;
	private Button btnEndDate;

	/**
	 * int_sdate and int_edate hold dates as yyyyMMdd integers, for example 20120214, and are
	 * compared numerically by search.
	 */
	private int int_edate;
	/**
	 * int_eyear, int_emoth and int_eday are written only by splitDate.
	 */
	private int int_eday;
	private int int_emoth;
	private int int_eyear;
	private int int_sdate;

	private String sDate;
	private String eDate;

	private Date beginDate; // 起始日期
	private Date endDate; // 结束日期

	static final int DATE_DIALOG_ID = 0;

	public JY_YDGH_CWJSHYCXActivity() {
		modeID = KActivityMgr.JY_YDGH_CWJSHYCX;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.jy_ydgh_cx;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tb_title.setText("场外结算合约查询");
		tb_title.setEnabled(false);
		if (btn_title_right != null) {
			btn_title_right.setVisibility(View.GONE);
		}
		this.setTitleView(titleView);
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();

		btn_search = (Button) findViewById(R.id.btn_search);
		btn_search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Configs.updateLastTradeTime();
				// day holds whole days between the two dates and stays 0 if either date fails to
				// parse.
				long day = 0;
				SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
				try {
					final String beginTimeStr = int_sdate + "";
					final String endTimeStr = int_edate + "";
					beginDate = dateFormat.parse(beginTimeStr);
					endDate = dateFormat.parse(endTimeStr);
					// Integer division truncates to whole days; from 20120101 to 20120302 gives 61
					// days, because 2012 is a leap year, which is rejected under "60天".
					day = ((endDate.getTime() - beginDate.getTime()) / (24 * 60 * 60 * 1000));
				} catch (Exception e) {
				}
				// Comparing the yyyyMMdd integers matches chronological order because month and
				// day are zero-padded by initDate(int).
				if (int_sdate > int_edate) {
					showDialog("温馨提示", "开始日期不能大于结束日期！", "确定", null,
							null, null);
				} else {
					final String jy_maximum_interval_of_time = RzrqQueryFieldsConfigs.get_jy_mtie();
					// "60天" accepts up to 60 days inclusive, "30天" up to 30. Any other
					// configured value skips the interval check entirely.
					if (jy_maximum_interval_of_time.equals("60天")) {
						if (day > 60) {
							showDialog("温馨提示", "起始时间与结束时间最大间隔为"
									+ jy_maximum_interval_of_time, "确定", null,
									null, null);
							return;
						}
					} else if (jy_maximum_interval_of_time.equals("30天")) {
						if (day > 30) {
							showDialog("温馨提示", "起始时间与结束时间最大间隔为"
									+ jy_maximum_interval_of_time, "确定", null,
									null, null);
							return;
						}
					}
					// No dates are passed explicitly here; the list screen gets them through
					// ViewParams.bundle, which update*Display has already written.
					goTo(KActivityMgr.JY_YDGH_CWJSHYCX_LIST, ViewParams.bundle, -1,
							true);
				}

			}
		});

		ButtonClickListener buttonListener = new ButtonClickListener();
		btnStartDate = (Button) findViewById(R.id.JY_YDGH_START_DATE);
		btnStartDate.setOnClickListener(buttonListener);

		btnEndDate = (Button) findViewById(R.id.JY_YDGH_END_DATE);
		btnEndDate.setOnClickListener(buttonListener);

		initDate();
	}

	private void initDate() {
		// These keys are written by updateStartDisplay and updateEndDisplay, which is how a
		// previous range is restored.
		eDate = ViewParams.bundle.getString("JY_YDGH_CWJSHYCX_END_DATE");
		sDate = ViewParams.bundle.getString("JY_YDGH_CWJSHYCX_START_DATE");
		final int tempDay = Res.getInteger(R.dimen.ydgh_cx_intervalday);
		Calendar c;

		if (StringUtils.isEmpty(eDate)) {
			c = Calendar.getInstance();
			endDate = c.getTime();
			// The default end date is today plus the configured interval in days; for example, 7
			// sets it a week ahead. The trailing 1000L makes the final multiplication use long
			// arithmetic.
			endDate.setTime(endDate.getTime() + tempDay * 24 * 3600 * 1000L);
		} else {
			endDate = DateUtils.parse_YYYYMMDD(eDate);
		}

		c = Calendar.getInstance();
		c.setTime(endDate);
		mYear = c.get(Calendar.YEAR);
		// Calendar months are 0-based, so 1 is added to get a calendar month for display and for
		// the yyyyMMdd string.
		mMonth = c.get(Calendar.MONTH) + 1;
		mDay = c.get(Calendar.DAY_OF_MONTH);
		updateEndDisplay(mYear, mMonth, mDay);

		 // A fresh Calendar is used so that an empty sDate defaults the start to today rather than
		 // to the end date.
		 c = Calendar.getInstance();
		
		if (StringUtils.isEmpty(sDate)) {
			beginDate = c.getTime();
		} else {
			beginDate = DateUtils.parse_YYYYMMDD(sDate);
			c.setTime(beginDate);
		}
	      
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH) + 1;
		mDay = c.get(Calendar.DAY_OF_MONTH);
		updateStartDisplay(mYear, mMonth, mDay);
	}

	@Override
	protected void onResume() {
		super.onResume();
		onInitTitle();
		// initDate runs again after the title, so dates written to the bundle elsewhere are picked
		// up.
		initDate();
	}

	/**
	 * mYear, mMonth and mDay hold a 1-based month, which initDate overwrites, and onCreateDialog
	 * reads them as the picker's first date.
	 */
	private int mYear = 2012;
	private int mMonth = 2;
	private int mDay = 14;

	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			Configs.updateLastTradeTime();
			mYear = year;
			// The picker reports a 0-based month, so it is converted to 1-based before formatting.
			mMonth = monthOfYear + 1;
			mDay = dayOfMonth;
			if (isStartBtn) {
				System.out.println("\nxxxxxxxxxxxxxxxxxxxxxxxxxxx");
				updateStartDisplay(mYear, mMonth, mDay);
				isStartBtn = false;
			} else if (isEndBtn) {
				updateEndDisplay(mYear, mMonth, mDay);
				isEndBtn = false;
			}
		}
	};

	DatePickerDialog datePickerDlg;

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case DATE_DIALOG_ID:
			datePickerDlg = new DatePickerDialog(this, mDateSetListener, mYear,
					mMonth - 1, mDay);
			dialog = datePickerDlg;
			break;
		}
		return dialog;
	}

	private void updateDatePickerDate(int year, int month, int d) {
		if (datePickerDlg != null) {
			// month is passed through unchanged and must be 0-based, as it is when called from
			// ButtonClickListener with Calendar.MONTH.
			datePickerDlg.updateDate(year, month, d);
		}
	}

	public String initDate(int num) {
		// Pads to two digits: 3 becomes "03" and 12 stays "12".
		return num < 10 ? ("0" + num) : (num + "");
	}

	private void updateStartDisplay(int y, int m, int d) {
		// The button shows an unpadded date such as 2012-2-14, while sDate becomes 20120214.
		btnStartDate.setText(new StringBuilder().append(y).append("-")
				.append(m).append("-").append(d).append(""));

		String syear = y + "";
		String smonth = initDate(m);
		String sday = initDate(d);

		sDate = syear + smonth + sday;
		// int_sdate is refreshed here so the search check always compares the latest start date.
		int_sdate = Integer.valueOf(sDate);
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
		try {
			beginDate = dateFormat.parse(sDate);
		} catch (Exception e) {
		}

		ViewParams.bundle.putString("JY_YDGH_CWJSHYCX_START_DATE", sDate);

	}

	private void updateEndDisplay(int y, int m, int d) {
		btnEndDate.setText(new StringBuilder().append(y).append("-").append(m)
				.append("-").append(d).append(""));

		String syear = y + "";
		String smonth = initDate(m);
		String sday = initDate(d);

		eDate = syear + smonth + sday;
		int_edate = Integer.valueOf(eDate);
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
		try {

			endDate = dateFormat.parse(eDate);
		} catch (Exception e) {
		}

		ViewParams.bundle.putString("JY_YDGH_CWJSHYCX_END_DATE", eDate);

	}

	/**
	 * Splits a yyyyMMdd int, for example 20120214 into 2012, 2 and 14; on any failure the fields
	 * keep their previous values.
	 */
	public void splitDate(int date) {
		try {
			String sdate = Integer.toString(date);
			String year = (String) sdate.subSequence(0, 4);
			String month = (String) sdate.subSequence(4, 6);
			String day = (String) sdate.subSequence(6, sdate.length());
			int_eyear = Integer.parseInt(year);
			int_emoth = Integer.parseInt(month);
			int_eday = Integer.parseInt(day);
		} catch (Exception e) {
		}
	}

	@Override
	public void goBack() {
		Configs.updateLastTradeTime();
		if (modeID == KActivityMgr.TRADE_CCCX) {
			super.goBack();
		} else {
			goTo(KActivityMgr.JY_YDGH_HOME, ViewParams.bundle, -1, true);
		}
	}

	@Override
	protected void onTitleLeftButtonClick(View v) {
		Configs.updateLastTradeTime();
		if (modeID == KActivityMgr.TRADE_CCCX) {
			super.onTitleLeftButtonClick(v);
		} else {
			goTo(KActivityMgr.JY_YDGH_HOME, ViewParams.bundle, -1, true);
		}
	}

	class ButtonClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			Configs.updateLastTradeTime();
			int id = v.getId();
			Calendar c = Calendar.getInstance();
			switch (id) {
			case R.id.JY_YDGH_START_DATE:
				isStartBtn = true;
				// The picker is preset to the button's current begin date.
				c.setTime(beginDate);
				break;
			case R.id.JY_YDGH_END_DATE:
				isEndBtn = true;
				// Clearing isStartBtn ensures onDateSet updates the end date even if a start-date
				// pick was left pending.
				isStartBtn = false;
				c.setTime(endDate);
				break;
			default:
				return;
			}
			// id 0 is DATE_DIALOG_ID; because the dialog instance is reused, updateDatePickerDate
			// then moves it to the tapped button's date.
			showDialog(0);
			updateDatePickerDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH),
					c.get(Calendar.DAY_OF_MONTH));
		}
	}
	
}
