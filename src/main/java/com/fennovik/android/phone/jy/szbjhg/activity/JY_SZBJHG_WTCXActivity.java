/*
 * Collects a start and end date for a query and, after checking them, opens the result list. Both
 * dates live in the shared ViewParams.bundle under JY_BJHG_WTCX_START_DATE and
 * JY_BJHG_WTCX_END_DATE. initDate reads them, falling back to today, when the content view is set
 * up and on every resume. Each change made through updateStartDisplay or updateEndDisplay writes
 * the date back, so the list screen and a later return here see the same range. A date button
 * records which end is being edited in isStartBtn or isEndBtn, loads that date into
 * mYear/mMonth/mDay and shows one shared DatePickerDialog, whose listener sends the chosen date to
 * the matching update method.
 */
package com.fennovik.android.phone.jy.szbjhg.activity;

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

public class JY_SZBJHG_WTCXActivity extends JYQueryActivity {
	static final int DATE_DIALOG_ID = 0;
	DatePickerDialog datePickerDlg;
	private Button btnStartDate, btnEndDate;
	private Button btn_search;
	private Date beginDate;
	private Date endDate;
	private String sDate;// 开始时间
	private String eDate;// 结束时间
	/**
	 * The yyyyMMdd date as an integer, such as 20240305, so numeric order matches date order; the
	 * search button compares these two.
	 */
	private int int_sdate;
	private int int_edate;

	/**
	 * Set by ButtonClickListener before the picker opens and cleared by mDateSetListener once it
	 * has applied the date.
	 */
	private boolean isStartBtn = false;

	public boolean isEndBtn = false;

	/**
	 * The date being shown or edited, with the month 1-based (1–12); initDate overwrites these
	 * starting values with bundle dates or today.
	 */
	private int mYear = 2012;
	private int mMonth = 2;
	private int mDay = 14;

	/** 日期选择后更新开始或结束日期 */
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			Configs.updateLastTradeTime();
			mYear = year;
			// The picker's months are 0-based, so March arrives as 2 and is stored as 3;
			// onCreateDialog and ButtonClickListener subtract 1 again.
			mMonth = monthOfYear + 1;
			mDay = dayOfMonth;

			// The start flag is checked first, so if both flags are set the start date is the one
			// updated.
			if (isStartBtn) {
				updateStartDisplay(mYear, mMonth, mDay);
				isStartBtn = false;
			} else if (isEndBtn) {
				updateEndDisplay(mYear, mMonth, mDay);
				isEndBtn = false;
			}
		}
	};

	public JY_SZBJHG_WTCXActivity() {
		modeID = KActivityMgr.JY_SZBJHG_WTCX;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.jy_bjhg_wtcx;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		// 标题栏
		tb_title.setText("深圳报价回购委托查询");
		tb_title.setEnabled(false);
		if (btn_title_right != null) {
			btn_title_right.setText(Res.getString(R.string.btn_trade_exit));
		}
		setTitleView(titleView);
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		btn_search = (Button) findViewById(R.id.btn_search);
		btn_search.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				Configs.updateLastTradeTime();
				SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
				long d = 0;
				try {
					// If parsing fails, d stays 0 and only the order check below applies. For
					// example, 20240101 to 20240131 gives 30 days of milliseconds / 86,400,000 =
					// 30.
					beginDate = formatter.parse(int_sdate + "");
					endDate = formatter.parse(int_edate + "");
					d = (endDate.getTime() - beginDate.getTime())
							/ (24 * 60 * 60 * 1000);
				} catch (Exception e) {
				}

				// Equal dates pass here with d = 0.
				if (int_sdate > int_edate) {
					showDialog("温馨提示", "开始日期不能大于结束日期！", "确定", null, null, null);
				} else {
					String jy_maximum_interval_of_time = RzrqQueryFieldsConfigs
							.get_jy_mtie();
					// "60天" still accepts exactly 60 days, and "30天" exactly 30. Any other
					// setting applies no limit.
					if (jy_maximum_interval_of_time.equals("60天")) {
						if (d > 60) {
							showDialog("温馨提示", "起始时间与结束时间最大间隔为"
									+ jy_maximum_interval_of_time, "确定", null, null,
									null);
							return;
						}
					} else if (jy_maximum_interval_of_time.equals("30天")) {
						if (d > 30) {
							showDialog("温馨提示", "起始时间与结束时间最大间隔为"
									+ jy_maximum_interval_of_time, "确定", null, null,
									null);
							return;
						}
					}

					// The update methods have already stored both dates in the bundle, and the
					// list screen reads them from there.
					goTo(KActivityMgr.JY_SZBJHG_WTCX_LIST, ViewParams.bundle, -1,
							true);
				}
			}
		});

		ButtonClickListener pListener = new ButtonClickListener();
		btnStartDate = (Button) findViewById(R.id.JY_BJHG_WTCX_START_DATE);
		btnStartDate.setOnClickListener(pListener);
		btnEndDate = (Button) findViewById(R.id.JY_BJHG_WTCX_END_DATE);
		btnEndDate.setOnClickListener(pListener);

		initDate();
	}

	/**
	 * A missing end date becomes today. A missing start date takes the end's day, because c still
	 * holds the end date, so an empty bundle gives a one-day range of today.
	 */
	private void initDate() {
		eDate = ViewParams.bundle.getString("JY_BJHG_WTCX_END_DATE");
		sDate = ViewParams.bundle.getString("JY_BJHG_WTCX_START_DATE");

		Calendar c = Calendar.getInstance();
		if (StringUtils.isEmpty(eDate)) {
			endDate = c.getTime();
		} else {
			endDate = DateUtils.parse_YYYYMMDD(eDate);
			c.setTime(endDate);
		}
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH) + 1;
		mDay = c.get(Calendar.DAY_OF_MONTH);
		// The end must be handled before the start, because the start's default reuses c and
		// mYear/mMonth/mDay.
		updateEndDisplay(mYear, mMonth, mDay);

		if (StringUtils.isEmpty(sDate)) {
			beginDate = c.getTime();
		} else {
			beginDate = DateUtils.parse_YYYYMMDD(sDate);
			c.setTime(beginDate);
			mYear = c.get(Calendar.YEAR);
			mMonth = c.get(Calendar.MONTH) + 1;
			mDay = c.get(Calendar.DAY_OF_MONTH);
		}
		updateStartDisplay(mYear, mMonth, mDay);
	}

	@Override
	protected void onResume() {
		super.onResume();
		onInitTitle();
		// Re-reading the bundle on each resume shows again a range stored on an earlier visit.
		initDate();
	}

	/** 创建日期选择对话框 */
	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		// showDialog builds the dialog through this method only once. Later openings reuse
		// datePickerDlg, whose date updateDatePickerDate sets beforehand.
		case DATE_DIALOG_ID:
			datePickerDlg = new DatePickerDialog(this, mDateSetListener,
					mYear, mMonth - 1, mDay);
			return datePickerDlg;
		}
		return null;
	}

	/**
	 * The month is 0-based, as DatePickerDialog.updateDate expects. On the first opening the
	 * dialog is still null, and onCreateDialog takes mYear/mMonth/mDay instead.
	 */
	private void updateDatePickerDate(int year, int month, int d) {
		if (datePickerDlg != null) {
			datePickerDlg.updateDate(year, month, d);
		}
	}

	/** 不足两位时前补0 */
	public String initDate(int num) {
		// For example, 5 gives "05" and 12 gives "12", so month and day always add two digits each
		// to the yyyyMMdd string.
		return num < 10 ? "0" + num : num + "";
	}

	/** 更新日期显示 */
	private void updateStartDisplay(int y, int m, int d) {
		// The button shows the unpadded "2024-3-5", while sDate gets "20240305".
		btnStartDate.setText(new StringBuilder().append(y).append("-")
				.append(m).append("-").append(d).append(""));
		String syear = y + "";
		String smonth = initDate(m);
		String sday = initDate(d);

		sDate = syear + smonth + sday;
		int_sdate = Integer.valueOf(sDate);

		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
		try {
			beginDate = formatter.parse(sDate);
		} catch (Exception e) {
		}

		// Writing back on every change keeps the bundle in step with the screen.
		ViewParams.bundle.putString("JY_BJHG_WTCX_START_DATE", sDate);
	}

	private void updateEndDisplay(int y, int m, int d) {
		btnEndDate.setText(new StringBuilder().append(y).append("-").append(m)
				.append("-").append(d).append(""));
		String syear = y + "";
		String smonth = initDate(m);
		String sday = initDate(d);

		eDate = syear + smonth + sday;
		int_edate = Integer.valueOf(eDate);
		
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
		try {
			endDate = formatter.parse(eDate);
		} catch (Exception e) {
		}

		ViewParams.bundle.putString("JY_BJHG_WTCX_END_DATE", eDate);
	}

	@Override
	public void goBack() {
		Configs.updateLastTradeTime();
		// Unless modeID equals TRADE_CCCX, going back leads to JY_SZBJHG_HOME with the bundle; the
		// constructor sets modeID to JY_SZBJHG_WTCX.
		if (modeID == KActivityMgr.TRADE_CCCX) {
			super.goBack();
		} else {
			goTo(KActivityMgr.JY_SZBJHG_HOME, ViewParams.bundle, -1, true);
		}
	}

	protected void onTitleLeftButtonClick(View v) {
		Configs.updateLastTradeTime();
		if (modeID == KActivityMgr.TRADE_CCCX) {
			super.onTitleLeftButtonClick(v);
		} else {
			goTo(KActivityMgr.JY_SZBJHG_HOME, ViewParams.bundle, -1, true);
		}
	}

	/**
	 * Loads the tapped button's date into the picker and marks which end it will set; taps on
	 * other views are ignored.
	 */
	class ButtonClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			Configs.updateLastTradeTime();
			int id = v.getId();

			Calendar c = Calendar.getInstance();

			switch (id) {
			case R.id.JY_BJHG_WTCX_START_DATE:
				isStartBtn = true;
				c.setTime(beginDate);
				break;
			// The end case clears isStartBtn, so a leftover start flag cannot make
			// mDateSetListener apply an end pick to the start date.
			case R.id.JY_BJHG_WTCX_END_DATE:
				c.setTime(endDate);
				isEndBtn = true;
				isStartBtn = false;
				break;
			default:
				return;
			}

			mYear = c.get(Calendar.YEAR);
			mMonth = c.get(Calendar.MONTH) + 1;
			mDay = c.get(Calendar.DAY_OF_MONTH);

			// The month is converted back to 0-based for the picker.
			updateDatePickerDate(mYear, mMonth - 1, mDay);
			showDialog(DATE_DIALOG_ID);
		}
	}
}
