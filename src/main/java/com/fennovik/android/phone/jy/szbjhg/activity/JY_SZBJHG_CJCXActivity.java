/*
 * Collects a start and end date for the Shenzhen quoted-repo trade query and passes them on to the
 * result screen. Both dates are kept in three forms: yyyyMMdd strings stored in ViewParams.bundle,
 * integers used for the order check, and Date objects used to seed the picker. Tapping a date
 * button records which button was pressed, loads that date into mYear/mMonth/mDay and opens the
 * shared DatePickerDialog. onDateSet writes the chosen day back through updateStartDisplay or
 * updateEndDisplay. The search button checks the order and the configured interval, then opens
 * JY_SZBJHG_CJCX_LIST.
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

/**
 * 深圳报价回购 成交查询
 * 
 */
public class JY_SZBJHG_CJCXActivity extends JYQueryActivity {

	/**
	 * Id handed to showDialog(int) and matched in onCreateDialog to build the single date picker.
	 */
	static final int DATE_DIALOG_ID = 0;

	/**
	 * mMonth is held 1-based. Each place that talks to DatePicker subtracts 1, and each place that
	 * reads from Calendar or the picker adds 1.
	 */
	private int mYear = 2012;
	private int mMonth = 2;
	private int mDay = 14;

	DatePickerDialog datePickerDlg;
	private Button btnStartDate;
	private Button btnEndDate;
	/**
	 * Only one of the two flags is set at a time, so onDateSet knows which date the picked day
	 * belongs to; it clears the flag once it has written the date.
	 */
	private boolean isStartBtn;
	private boolean isEndBtn;
	private Button btn_search;
	private String sDate;
	private String eDate;
	/**
	 * A yyyyMMdd value read as an integer keeps date order, because the year digits lead, then the
	 * month, then the day.
	 */
	private int int_sdate;
	private int int_edate;
	private Date beginDate;
	private Date endDate;

	public JY_SZBJHG_CJCXActivity() {
		super();
		// goBack and onTitleLeftButtonClick compare modeID against TRADE_CCCX to choose where to
		// go.
		modeID = KActivityMgr.JY_SZBJHG_CJCX;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.jy_bjhg_cjcx;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();

		this.tb_title.setText("深圳报价回购成交查询");
		this.tb_title.setEnabled(false);

		if (btn_title_right != null) {
			btn_title_right.setText(Res
					.getString(R.string.btn_trade_exit));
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
				long maxTime = 0;
				// 判断：起始日期不能大于结束日期
				SimpleDateFormat simp = new SimpleDateFormat("yyyyMMdd");
				try {
					// The millisecond difference divided by 86,400,000 gives whole days, so two
					// dates ten days apart give maxTime 10.
					beginDate = simp.parse(int_sdate + "");
					endDate = simp.parse(int_edate + "");
					maxTime = (endDate.getTime() - beginDate.getTime())
							/ (24 * 60 * 60 * 1000);
				} catch (Exception e) {
				}

				if (int_sdate > int_edate) {
					showDialog("温馨提示", "开始日期不能大于结束日期！", "确定", null, null, null);
				} else {
					// 判断：时间间隔
					String maximumIntervalOfTime = RzrqQueryFieldsConfigs
							.get_jy_mtie();
					if (maximumIntervalOfTime.equals("60天")) { // 60天
						// Dates exactly 60 days apart still pass here, as exactly 30 do under the
						// 30-day setting below.
						if (maxTime > 60) {
							showDialog("温馨提示", "起始时间与结束时间最大间隔为"
									+ maximumIntervalOfTime, "确定", null, null,
									null);
							return;
						}
					} else if (maximumIntervalOfTime.equals("30天")) { // 30天
						if (maxTime > 30) {
							showDialog("温馨提示", "起始时间与结束时间最大间隔为"
									+ maximumIntervalOfTime, "确定", null, null,
									null);
							return;
						}
					}
					// The dates are already in the bundle, because every update*Display call
					// writes them there.
					goTo(KActivityMgr.JY_SZBJHG_CJCX_LIST, ViewParams.bundle,
							-1, true);
				}
			}

		});

		ButtonClickListener btnListener = new ButtonClickListener();
		// 起始日期 按钮
		btnStartDate = (Button) findViewById(R.id.jy_bjhg_cjcx_btn_start_date);
		btnStartDate.setOnClickListener(btnListener);
		// 结束日期 按钮
		btnEndDate = (Button) findViewById(R.id.jy_bjhg_cjcx_btn_end_date);
		btnEndDate.setOnClickListener(btnListener);

		initDate();
	}

	// 初始化
	private void initDate() {
		// Restores the last selection from the shared bundle. When nothing is stored, today's date
		// is used.
		eDate = ViewParams.bundle.getString("JY_BJHG_CJCX_END_DATE");
		sDate = ViewParams.bundle.getString("JY_BJHG_CJCX_START_DATE");
		// 获取当前时间
		Calendar c = Calendar.getInstance();
		// With no stored end date, both Dates become today, so the start button also shows today
		// unless a start date is stored.
		if (StringUtils.isEmpty(eDate)) {
			endDate = c.getTime();
			beginDate = endDate;
		} else {
			endDate = DateUtils.parse_YYYYMMDD(eDate);
			c.setTime(endDate);
		}
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH) + 1;
		mDay = c.get(Calendar.DATE);
		updateEndDisplay(mYear, mMonth, mDay);

		// If sDate is empty, mYear, mMonth and mDay still hold the end date, so the start date is
		// set equal to the end date.
		if (!StringUtils.isEmpty(sDate)) {
			beginDate = DateUtils.parse_YYYYMMDD(sDate);
			c.setTime(beginDate);
			mYear = c.get(Calendar.YEAR);
			mMonth = c.get(Calendar.MONTH) + 1;
			mDay = c.get(Calendar.DATE);
		}
		updateStartDisplay(mYear, mMonth, mDay);

	}

	class ButtonClickListener implements View.OnClickListener {
		public void onClick(View v) {// 显示日期
			Configs.updateLastTradeTime();
			int id = v.getId();
			Calendar c = Calendar.getInstance();
			if (id == R.id.jy_bjhg_cjcx_btn_start_date) {
				isStartBtn = true;
				isEndBtn = false;
				c.setTime(beginDate);
			} else if (id == R.id.jy_bjhg_cjcx_btn_end_date) {
				isEndBtn = true;
				isStartBtn = false;
				c.setTime(endDate);
			} else {
				return;
			}

			mYear = c.get(Calendar.YEAR);
			mMonth = c.get(Calendar.MONTH) + 1;
			mDay = c.get(Calendar.DATE);
			// DatePicker months are 0-based, hence mMonth - 1.
			updateDatePickerDate(mYear, mMonth - 1, mDay);
			// The first time, datePickerDlg is still null, so updateDatePickerDate does nothing
			// and onCreateDialog builds the dialog from the mYear/mMonth/mDay set just above.
			showDialog(DATE_DIALOG_ID);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// initDate runs again here after onInitContentView, so coming back to this screen shows
		// the dates held in the bundle.
		onInitTitle();
		initDate();

	}

	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case DATE_DIALOG_ID:
			datePickerDlg = new DatePickerDialog(this, mDateSetListener, mYear,
					mMonth - 1, mDay);
			return datePickerDlg;
		}
		return null;
	}

	// 更新日期
	private void updateDatePickerDate(int year, int month, int d) {
		if (datePickerDlg != null)
			datePickerDlg.updateDate(year, month, d);
	}

	// 更新日期
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			mYear = year;
			mMonth = monthOfYear + 1;
			mDay = dayOfMonth;
			// If neither flag is set, the picked date is dropped.
			if (isStartBtn) {
				updateStartDisplay(mYear, mMonth, mDay);
				isStartBtn = false;
			} else if (isEndBtn) {
				updateEndDisplay(mYear, mMonth, mDay);
				isEndBtn = false;
			}
		}
	};

	/*
	 * 判断 初始日期YYYYMMDD格式化
	 */
	public String initDate(int date) {
		// Pads a month or day to two digits: 3 becomes "03" and 12 stays "12". This overloads the
		// no-argument initDate.
		return date < 10 ? "0" + date : date + "";
	}

	// 当选择完成后 修改按钮的文字
	private void updateStartDisplay(int y, int m, int d) {
		// The button text is not padded (for example y-3-5), while sDate is padded to yyyyMMdd.
		btnStartDate.setText(new StringBuilder().append(y).append("-")
				.append(m).append("-").append(d).append(""));

		String syear = y + "";
		String smonth = initDate(m);
		String sday = initDate(d);

		sDate = syear + smonth + sday;

		// An eight-digit yyyyMMdd value fits in an int.
		int_sdate = Integer.valueOf(sDate);

		SimpleDateFormat simp = new SimpleDateFormat("yyyyMMdd");
		try {
			beginDate = simp.parse(sDate);
		} catch (Exception e) {
		}

		// The result screen reads this key to get qsrq, and initDate reads it on resume.
		ViewParams.bundle.putString("JY_BJHG_CJCX_START_DATE", sDate);
	}

	// 当选择完成后 修改按钮的文字
	private void updateEndDisplay(int y, int m, int d) {
		btnEndDate.setText(new StringBuilder().append(y).append("-").append(m)
				.append("-").append(d).append(""));

		String syear = y + "";
		String smonth = initDate(m);
		String sday = initDate(d);

		eDate = syear + smonth + sday;

		int_edate = Integer.valueOf(eDate);

		SimpleDateFormat simp = new SimpleDateFormat("yyyyMMdd");
		try {
			endDate = simp.parse(eDate);
		} catch (Exception e) {
		}

		ViewParams.bundle.putString("JY_BJHG_CJCX_END_DATE", eDate);

	}

	public void goBack() {
		Configs.updateLastTradeTime();
		// Only when modeID equals TRADE_CCCX is the base back behaviour used; otherwise the user
		// goes to JY_SZBJHG_HOME and the shared bundle is kept.
		if (modeID == KActivityMgr.TRADE_CCCX) {
			super.goBack();
		} else {
			goTo(KActivityMgr.JY_SZBJHG_HOME, ViewParams.bundle,
					-1, true);
		}
	}

	protected void onTitleLeftButtonClick(View v) {
		Configs.updateLastTradeTime();
		if (modeID == KActivityMgr.TRADE_CCCX) {
			super.onTitleLeftButtonClick(v);
		} else {
			goTo(KActivityMgr.JY_SZBJHG_HOME, ViewParams.bundle,
					-1, true);
		}
	}

}
