/*
 * Lets the user pick a start and an end date for the 港股通 notification query and opens the list
 * screen with them. Each date is kept three ways: a Date, a yyyyMMdd string written to the shared
 * ViewParams.bundle under JY_GGT_TZXX_START_DATE or JY_GGT_TZXX_END_DATE, and that string as an
 * int used for ordering. initDate seeds both dates from the bundle, or from today, on create and
 * again on every resume. Both date buttons share one DatePickerDialog, and the isStartBtn and
 * isEndBtn flags tell its callback which date to update. The search button checks the order and
 * the allowed span before calling goTo.
 */
package com.fennovik.android.phone.jy.ggt.activity;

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
 * 日期选择界面
 * 
 */

public class JY_GGT_TZXXActivity extends JYQueryActivity {

	private Button btnStartDate, btnEndDate;
	private Button btn_search;

	/** 选择开始日期 */
	private boolean isStartBtn = false;
	/** 选择截止日期 */
	public boolean isEndBtn = false;
	/**
	 * Parsed forms of the chosen dates, read by the date buttons to preset the picker and by the
	 * search check to measure the span.
	 */
	private Date beginDate;
	private Date endDate;
	/**
	 * Working date with a 1-based month, because Calendar and DatePickerDialog months are 0-based
	 * and every hand-off adds or subtracts 1.
	 */
	private int mYear = 2012;
	private int mMonth = 2;
	private int mDay = 14;

	static final int DATE_DIALOG_ID = 0;

	/**
	 * yyyyMMdd as an int; fixed-width digits make numeric order match date order, e.g. 20240105 <
	 * 20240110.
	 */
	private int int_edate;
	private int int_sdate;

	private String eDate;
	private String sDate;
	DatePickerDialog datePickerDlg;

	public JY_GGT_TZXXActivity() {
		this.modeID = KActivityMgr.JY_GGT_TZXXCX;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		this.titleName = "港股通通知信息查询";
		this.tb_title.setText(titleName + " ▼");
		if (Res.getString(R.string.has_three).equals("0")) {
			tb_title.setText(titleName);
		}
		if (btn_title_right != null) {
			btn_title_right.setText(Res.getString(R.string.btn_trade_exit));
		}
		// 顶部弹出框
		setJyMoreItems();
		setTitleView(titleView);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.jy_ggt_date_pick;
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();

		btn_search = (Button) findViewById(R.id.btn_search);
		btn_search.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Configs.updateLastTradeTime();
				// 如果开始的日期大于结束的日期，则发出警告
				long doubleDate = 0l;

				SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
				try {
					beginDate = format.parse(new StringBuilder(int_sdate + "")
							.toString());
					endDate = format.parse(new StringBuilder(int_edate + "")
							.toString());
					// Whole days between the two dates; for 20240101 to 20240301 this gives 60 (31
					// + 29). If parsing throws, the value stays 0 and no span limit triggers.
					doubleDate = (endDate.getTime() - beginDate.getTime())
							/ (1000 * 60 * 60 * 24);

				} catch (Exception e) {
				}

				// Equal dates pass this check, so a one-day query is allowed.
				if (int_sdate > int_edate) {

					showDialog("温馨提示", "开始日期不能大于结束日期！", "确定", null, null,
							null);

				}else{
					//判断时间是否合规
					String jy_mtie = RzrqQueryFieldsConfigs.get_jy_mtie();
					// "60天" still allows a span of exactly 60 days.
					if(jy_mtie.equals("60天")){
						if(doubleDate > 60){
							showDialog("温馨提示", "起始时间与结束时间最大间隔为" + jy_mtie,
									"确定", null, null, null);
							return;
						}
					}else if(jy_mtie.equals("30天")){
						// "30天" still allows a span of exactly 30 days. Any other setting applies no
						// span limit.
						if(doubleDate > 30){
							showDialog("温馨提示", "起始时间与结束时间最大间隔为" + jy_mtie,
									"确定", null, null, null);
							return;
						}
					}
					
					// The list screen reads the dates from the bundle that updateStartDisplay and
					// updateEndDisplay filled.
					goTo(KActivityMgr.JY_GGT_TZXXCX_LIST, ViewParams.bundle, -1, true);
				}
			}

		});

		ButtonClickListener listener = new ButtonClickListener();

		btnStartDate = (Button) findViewById(R.id.jy_ggt_btn_start_date);
		btnStartDate.setOnClickListener(listener);
		btnEndDate = (Button) findViewById(R.id.jy_ggt_btn_end_date);
		btnEndDate.setOnClickListener(listener);
		// The end date is set first because the default start date is derived from it.
		initDate();

	}

	private void initDate() {
		eDate = ViewParams.bundle.getString("JY_GGT_TZXX_END_DATE");
		// 取上次查询的日期
		sDate  = ViewParams.bundle.getString("JY_GGT_TZXX_START_DATE");

		// 初始化截止日期
        Calendar	c = Calendar.getInstance();
		// With no stored end date, today is used and c keeps today for the start-date step below.
		if (StringUtils.isEmpty(eDate)) {
			endDate = c.getTime();
		} else {
			endDate = DateUtils.parse_YYYYMMDD(eDate);
			c.setTime(endDate);
		}
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH) + 1;
		mDay = c.get(Calendar.DAY_OF_MONTH);
		// 更新界面显示日期
		updateEndDisplay(mYear, mMonth, mDay);

		// 初始化开始日期
		if (StringUtils.isEmpty(sDate)) {
			// c still holds the end date here, so the start defaults to the same day unless the
			// ggt_cx_isSeven resource is "1".
			beginDate = c.getTime();
			if (Res.getString(R.string.ggt_cx_isSeven).equals("1")) {
				// 开始日期默认为结束日期前6天
				Date tmp_date = c.getTime();
				// Six days in milliseconds is 518,400,000, which fits in an int; an end of
				// 2024-03-10 gives a start of 2024-03-04, a seven-day range.
				tmp_date.setTime(tmp_date.getTime() - 6 * 3600 * 24 * 1000);
				c.setTime(tmp_date);
				beginDate = c.getTime();
				mYear = c.get(Calendar.YEAR);
				mMonth = c.get(Calendar.MONTH) + 1;
				mDay = c.get(Calendar.DAY_OF_MONTH);
			}
		} else {
			beginDate = DateUtils.parse_YYYYMMDD(sDate);
			c.setTime(beginDate);
			mYear = c.get(Calendar.YEAR);
			mMonth = c.get(Calendar.MONTH) + 1;
			mDay = c.get(Calendar.DAY_OF_MONTH);
		}
		// 更新界面显示日期
		updateStartDisplay(mYear, mMonth, mDay);
	}

	/**
	 * Routes both date buttons into the shared picker and records which date it is editing.
	 */
	class ButtonClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			Configs.updateLastTradeTime();
			int btn_id = v.getId();
			Calendar c = Calendar.getInstance();

			if (btn_id == R.id.jy_ggt_btn_start_date) {
				isStartBtn = true; // 设置选择的是开始日期！
				// The start branch does not clear isEndBtn, but the callback tests isStartBtn
				// first, so the start date still wins.
				c.setTime(beginDate);
			} else if (btn_id == R.id.jy_ggt_btn_end_date) {
				c.setTime(endDate);
				isStartBtn = false;
				isEndBtn = true; // 设置选择的是结束日期！
			} else {
				return;
			}

			// 更新日期
			mYear = c.get(Calendar.YEAR);
			mMonth = c.get(Calendar.MONTH) + 1;
			mDay = c.get(Calendar.DAY_OF_MONTH);

			// showDialog builds the dialog only once through onCreateDialog and then reuses it, so
			// later openings need this call to preset the date; on the first opening datePickerDlg
			// is still null and onCreateDialog uses mYear, mMonth and mDay instead.
			updateDatePickerDate(mYear, mMonth - 1, mDay);// 更新DatePickerDialog的日期，必须-1
			showDialog(DATE_DIALOG_ID);
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-reading the bundle makes the buttons show the dates last stored, for example after
		// returning from the list screen.
		onInitTitle();
		// 设置日期
		initDate();

	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		// Any other id returns null.
		case DATE_DIALOG_ID:
			datePickerDlg = new DatePickerDialog(JY_GGT_TZXXActivity.this,
					mDateSetListener, mYear, mMonth - 1, mDay);
			dialog = datePickerDlg;
			break;
		}
		return dialog;
	}

	// the callback received when the user "sets" the date in the dialog
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			Configs.updateLastTradeTime();
			mYear = year;
			// Converts the picker's 0-based month back to the 1-based form the display methods
			// expect.
			mMonth = monthOfYear + 1;
			mDay = dayOfMonth;

			if (isStartBtn) {
				updateStartDisplay(mYear, mMonth, mDay);
				isStartBtn = false;
			} else if (isEndBtn) {
				updateEndDisplay(mYear, mMonth, mDay);
				isEndBtn = false;
			}
		}
	};

	private void updateDatePickerDate(int year, int monthOfYear, int dayOfMonth) {
		if (datePickerDlg != null) {
			datePickerDlg.updateDate(year, monthOfYear, dayOfMonth);
		}
	}

	// 当只显示1位数时格式化为2位数
	public String initDate(int dd) {
		// Pads to two digits, so 3 becomes "03", which keeps the yyyyMMdd string eight characters
		// long.
		if (dd < 10) {
			return "0" + dd;
		} else {
			return dd + "";
		}
	}

	// updates the date on the button
	private void updateStartDisplay(int year, int month, int day) {
		// The button shows unpadded values such as 2024-3-4, while sDate becomes "20240304".
		btnStartDate.setText(new StringBuilder()
				.append(year).append("-").append(month).append("-").append(day)
				.append(""));

		// 格式化时间用于交易查询时间
		String syear = year + "";
		String smonth = initDate(month);
		String sday = initDate(day);
		sDate = syear + smonth + sday;
		// Kept in step with sDate for the order check in the search handler.
		int_sdate = Integer.valueOf(sDate);

		// Storing sDate in the bundle after this also makes the choice survive the initDate call
		// in onResume.
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		try {
			beginDate = format.parse(sDate);
		} catch (Exception e) {
		}

		// 交易时间
		ViewParams.bundle.putString("JY_GGT_TZXX_START_DATE", sDate);

	}

	/**
	 * Mirrors updateStartDisplay for the end date and its bundle key.
	 */
	private void updateEndDisplay(int year, int month, int day) {
		btnEndDate.setText(new StringBuilder()
				.append(year).append("-").append(month).append("-").append(day)
				.append(""));

		// 转换格式相交易一致
		String syear = year + "";
		String smonth = initDate(month);
		String sday = initDate(day);

		eDate = syear + smonth + sday;
		int_edate = Integer.valueOf(eDate);

		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		try {
			endDate = format.parse(eDate);
		} catch (Exception e) {
		}
		// 交易需要的格式

		ViewParams.bundle.putString("JY_GGT_TZXX_END_DATE", eDate);

	}
}
