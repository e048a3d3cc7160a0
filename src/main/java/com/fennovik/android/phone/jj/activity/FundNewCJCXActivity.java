/*
 * Provides a fund trade query form with start and end date buttons that share one
 * DatePickerDialog. Each date is kept as a Date, a yyyyMMdd string and an int, and is written to
 * ViewParams.bundle for the list screen. initDate restores the dates from the bundle on init and
 * resume, defaulting to today. isStartBtn and isEndBtn record which button opened the picker so
 * its callback updates the right side. The search button checks the date order and a configured
 * maximum span before navigating.
 */
package com.fennovik.android.phone.jj.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.RzrqQueryFieldsConfigs;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.commons.lang.DateUtils;
import com.fennovik.commons.lang.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class FundNewCJCXActivity extends FundQueryActivity {

	static final int DATE_DIALOG_ID = 0;
	private Button btnStartDate;
	private Button btnEndDate;
	private Button btn_search;

	private Date beginDate;
	private Date endDate;
	private boolean isStartBtn = false;
	public boolean isEndBtn = false;

	DatePickerDialog datePickerDlg;
	/**
	 * Initial values only; initDate replaces them. mMonth is 1-based while Calendar and DatePicker
	 * are 0-based, hence the +1 and -1 conversions.
	 */
	private int mYear = 2012, mMonth = 2, mDay = 14;
	private String eDate;
	private String sDate;
	/**
	 * Dates as yyyyMMdd ints, so a numeric comparison follows the calendar, e.g. 20120214 <
	 * 20120301.
	 */
	private int int_edate, int_sdate;

	public FundNewCJCXActivity() {
		super();
		modeID = KActivityMgr.FUNDS_CHAXUN_CJCX;
		setBottomNavBarVisible(false);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.jywtcx;
	}

	@Override
	protected void onInitTitle() {
		
		super.onInitTitle();
		
		tv_title.setText("基金成交查询");
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		
		btn_search = (Button) findViewById(R.id.btn_search);
		btn_search.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				Configs.updateLastTradeTime();
				// days is recomputed from the ints. If parsing fails it stays 0 and the span check
				// passes. Example: 20120101 to 20120301 gives 60 days, which is not above 60, so
				// "60天" allows it.
				long days = 0;
				SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMdd");
				try{
					beginDate = fmt.parse(int_sdate+"");
					endDate = fmt.parse(int_edate+"");
					days = (endDate.getTime() - beginDate.getTime()) / (24 * 60 * 60 * 1000);
				}catch(Exception e){};
				if (int_sdate > int_edate) {
					showDialog("温馨提示", "开始日期不能大于结束日期！", "确定", null,
							null, null);
					NBSEventTraceEngine.onClickEventExit();
					return;
				} else {
					// Only "60天" and "30天" enforce a limit; any other value skips the span check.
					String jy_maximum_interval_of_time = RzrqQueryFieldsConfigs.get_jy_mtie();
					//在config中设置
					if(jy_maximum_interval_of_time.equals("60天")){
						if (days > 60) {
							showDialog("温馨提示", "起始时间与结束时间最大间隔为"+jy_maximum_interval_of_time, "确定", null,
									null, null);
							NBSEventTraceEngine.onClickEventExit();
							return;
						}
					} else if (jy_maximum_interval_of_time.equals("30天")){
						if (days > 30) {
							showDialog("温馨提示", "起始时间与结束时间最大间隔为"+jy_maximum_interval_of_time, "确定", null,
									null, null);
							NBSEventTraceEngine.onClickEventExit();
							return;
						}
					}
					goTo(KActivityMgr.FUNDS_CHAXUN_CJLIST, ViewParams.bundle, -1, false);
					NBSEventTraceEngine.onClickEventExit();
				}

			}
		});

		ButtonClickListener listener = new ButtonClickListener();
		btnStartDate = (Button) findViewById(R.id.JY_WTCX_START_DATE);
		// When JJLSCJ is off, both date buttons are disabled and the dates stay at the defaults
		// from initDate.
		if(SysConfigs.JJLSCJ){
			btnStartDate.setOnClickListener(listener);
		}else
			btnStartDate.setEnabled(false);//去掉历史成交日期
		
		btnEndDate = (Button) findViewById(R.id.JY_WTCX_END_DATE);
		if(SysConfigs.JJLSCJ){
			btnEndDate.setOnClickListener(listener);
		}else
			btnEndDate.setEnabled(false);//去掉历史成交日期

		initDate();
	}

	/**
	 * The end date comes from the bundle, or today if it is missing. The start date comes from the
	 * bundle, or equals the end date because c still holds it. Both update calls write the dates
	 * back to the bundle.
	 */
	private void initDate() {
		this.eDate = ViewParams.bundle.getString("JY_WTCX_END_DATE");
		this.sDate = ViewParams.bundle.getString("JY_WTCX_START_DATE");
		Calendar c = Calendar.getInstance();
		if (StringUtils.isEmpty(eDate)) {
			this.endDate = beginDate = c.getTime();
		}
		else {
			this.endDate = DateUtils.parse_YYYYMMDD(eDate);
			c.setTime(endDate);
		}
		this.mYear = c.get(Calendar.YEAR);
		this.mMonth = c.get(Calendar.MONTH) + 1;
		this.mDay = c.get(Calendar.DAY_OF_MONTH);
		updateEndDisplay(mYear, mMonth, mDay);
		if (StringUtils.isEmpty(sDate)) {
			this.beginDate = c.getTime();
		}
		else {
			this.beginDate = DateUtils.parse_YYYYMMDD(sDate);
			c.setTime(beginDate);
			this.mYear = c.get(Calendar.YEAR);
			this.mMonth = c.get(Calendar.MONTH) + 1;
			this.mDay = c.get(Calendar.DAY_OF_MONTH);
		}
		updateStartDisplay(mYear, mMonth, mDay);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-runs initDate so that bundle dates changed while this screen was away are shown
		// again.
		onInitTitle();
		initDate();
	}

	/**
	 * Sets the flags and loads the picked date into the dialog. Activity.showDialog builds the
	 * dialog through onCreateDialog only once and reuses it, so later opens depend on
	 * updateDatePickerDate.
	 */
	class ButtonClickListener implements View.OnClickListener {
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			Configs.updateLastTradeTime();
			int id = v.getId();
			Calendar c = Calendar.getInstance();
			if (id == R.id.JY_WTCX_START_DATE) {
				isStartBtn = true;
				isEndBtn = false;
				c.setTime(beginDate);
			}
			else if (id == R.id.JY_WTCX_END_DATE) {
				c.setTime(endDate);
				isEndBtn = true;
				isStartBtn = false;
			}
			else {
				NBSEventTraceEngine.onClickEventExit();
				return;
			}

			mYear = c.get(Calendar.YEAR);
			mMonth = c.get(Calendar.MONTH) + 1;
			mDay = c.get(Calendar.DAY_OF_MONTH);
			// Passes Calendar's 0-based month straight to the picker, unlike mMonth.
			updateDatePickerDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH),
					c.get(Calendar.DAY_OF_MONTH));
			showDialog(DATE_DIALOG_ID);
			NBSEventTraceEngine.onClickEventExit();
		}
	}

	/**
	 * Converts the month back to 1-based, updates only the side whose flag is set, then clears
	 * that flag.
	 */
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			Configs.updateLastTradeTime();
			mYear = year;
			mMonth = monthOfYear + 1;
			mDay = dayOfMonth;
			if (isStartBtn) {
				updateStartDisplay(mYear, mMonth, mDay);
				isStartBtn = false;
			}
			else if (isEndBtn) {
				updateEndDisplay(mYear, mMonth, mDay);
				isEndBtn = false;
			}

		}
	};

	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
			case DATE_DIALOG_ID : {
				datePickerDlg = new DatePickerDialog(this, mDateSetListener,
						mYear, mMonth - 1, mDay);
				return datePickerDlg;
			}
			default : {
				return null;
			}
		}
	}

	private void updateDatePickerDate(int year, int month, int day) {
		// Null before the first showDialog; in that case onCreateDialog seeds the dialog from
		// mYear, mMonth and mDay.
		if (datePickerDlg != null) {
			datePickerDlg.updateDate(year, month, day);
		}
	}

	/**
	 * Pads to two digits, e.g. 3 gives "03" and 14 gives "14".
	 */
	public String initDate(int date) {
		return date < 10 ? "0" + date : date + "";

	}

	/** 开始日期 */
	private void updateStartDisplay(int y, int m, int d) {
		// The button shows unpadded text such as "2012-3-5", while sDate becomes "20120305".
		btnStartDate.setText(new StringBuilder().append(y).append("-")
				.append(m).append("-").append(d).append(""));
		String syear = y + "";
		String smonth = initDate(m);
		String sday = initDate(d);
		sDate = syear + smonth + sday;
		int_sdate = Integer.valueOf(sDate).intValue();
		
		SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMdd");
		try{
			beginDate = fmt.parse(sDate);
		}catch(Exception e){};
		// Writes the date to the bundle so the list screen and the next initDate can read it.
		ViewParams.bundle.putString("JY_WTCX_START_DATE", sDate);
	}

	/** 结束日期 */
	private void updateEndDisplay(int y, int m, int d) {
		btnEndDate.setText(new StringBuilder().append(y).append("-").append(m)
				.append("-").append(d).append(""));
		String syear = y + "";
		String smonth = initDate(m);
		String sday = initDate(d);
		eDate = syear + smonth + sday;
		int_edate = Integer.valueOf(eDate).intValue();
		
		SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMdd");
		try{
			endDate = fmt.parse(eDate);
		}catch(Exception e){};
		// Mirrors updateStartDisplay for the end side, keeping int_edate in step for the order
		// check.
		ViewParams.bundle.putString("JY_WTCX_END_DATE", eDate);
	}

}
