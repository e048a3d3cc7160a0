/*
 * Provides a bar with start-date and end-date buttons and a search button, inflated from
 * layout_time_select_view. The constructors only wire the three buttons. initTimeView must then be
 * called to store the host activity and compute the default range, which initDate reads from
 * ViewParams.bundle or derives from today. Both date buttons share one DatePickerDialog, and the
 * isStartBtn/isEndBtn flags tell its callback which date to replace. Search checks the order and
 * the configured maximum span before passing both dates, formatted, to the
 * DatePickerFinishListener.
 */
package com.fennovik.android.phone.view;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.RzrqQueryFieldsConfigs;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.common.android.phone.ABaseActivity;
import com.fennovik.commons.lang.DateUtils;
import com.fennovik.commons.lang.StringUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * 日期-时间选择控件
 * 
 */
public class TimeView extends LinearLayout {

	private Context context;
	private Button btnStartDate, btnEndDate, btn_search;
	private Date startDate, endDate;
	private DatePickerDialog datePickerDlg;
	private DatePickerFinishListener mDatePickerFinishListener;
	private ABaseActivity activity;
	/**
	 * Set by a button click just before the shared dialog opens, and cleared once a date is set;
	 * if neither flag is true, onDateSet changes nothing.
	 */
	private boolean isStartBtn = false, isEndBtn = false;
	/**
	 * 日期之间的时间范围：毫秒数
	 */
	private long dayInterval = 0;

	public TimeView(Context context) {
		super(context);
		this.context = context;
		init();
	}

	public TimeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	@SuppressLint("NewApi")
	public TimeView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		init();
	}

	/**
	 * 日期控件选择完毕后的回调
	 * 
	 * @param mDatePickerFinishListener
	 */
	public void setDatePickerFinishListener(
			DatePickerFinishListener mDatePickerFinishListener) {
		this.mDatePickerFinishListener = mDatePickerFinishListener;
	}

	public interface DatePickerFinishListener {
		public void onDatePickerFinish(String startDate, String endDate);
	}

	public void initTimeView(ABaseActivity activity, int timeInterval) {
		this.activity = activity;
		// Days become milliseconds, for example 30 gives 30 × 86,400,000 = 2,592,000,000; only the
		// last multiply, by a long literal, runs in long arithmetic.
		this.dayInterval = timeInterval * 24 * 60 * 60 * 1000l;
		initDate();
	}

	private void init() {
		LayoutInflater.from(context).inflate(R.layout.layout_time_select_view,
				this);
		ButtonClickListener listener = new ButtonClickListener();
		btnStartDate = (Button) findViewById(R.id.btn_start_date);
		btnStartDate.setOnClickListener(listener);
		btnEndDate = (Button) findViewById(R.id.btn_end_date);
		btnEndDate.setOnClickListener(listener);
		btn_search = (Button) findViewById(R.id.btn_search);
		btn_search.setOnClickListener(listener);
	}

	private void initDate() {
		String eDate = ViewParams.bundle.getString("JY_WTCX_END_DATE");
		String sDate = ViewParams.bundle.getString("JY_WTCX_START_DATE");
		Calendar c = Calendar.getInstance();
		// Today at 00:00:00 local time is the default end. The start default is counted back from
		// whichever end is chosen, because c is moved to a stored end date.
		c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH),
				c.get(Calendar.DATE), 0, 0, 0);
		if (StringUtils.isEmpty(eDate)) {
			endDate = c.getTime();
		} else {
			endDate = DateUtils.parse_YYYYMMDD(eDate);
			c.setTime(endDate);
		}
		updateBtnDisplay(btnEndDate, endDate);
		c.setTimeInMillis(c.getTimeInMillis() - dayInterval);
		if (StringUtils.isEmpty(sDate)) {
			startDate = c.getTime();
		} else {
			startDate = DateUtils.parse_YYYYMMDD(sDate);
			// A stored start later than the end falls back to end minus dayInterval.
			if (startDate.after(endDate)) {
				startDate = c.getTime();
			}
		}
		updateBtnDisplay(btnStartDate, startDate);
	}

	/**
	 * 显示日期选择控件
	 * 
	 * @param date
	 *            (显示选中的日期)
	 */
	private void showDatePickerDialog(Date date) {
		// The dialog is built once, on first use, with the activity from initTimeView; later calls
		// only move it to the given date.
		if (datePickerDlg == null) {
			Calendar c = Calendar.getInstance();
			c.setTime(date);
			datePickerDlg = new DatePickerDialog(activity, mDateSetListener,
					c.get(Calendar.YEAR), c.get(Calendar.MONTH),
					c.get(Calendar.DATE));
		}
		updateDatePickerDate(date);
		datePickerDlg.show();
	}

	/**
	 * 更新日期控件显示日期
	 * 
	 * @param date
	 */
	private void updateDatePickerDate(Date date) {
		if (datePickerDlg != null) {
			Calendar c = Calendar.getInstance();
			c.setTime(date);
			datePickerDlg.updateDate(c.get(Calendar.YEAR),
					c.get(Calendar.MONTH), c.get(Calendar.DATE));
		}
	}

	private void updateBtnDisplay(Button dateBtn, Date date) {
		try {
			dateBtn.setText(DateUtils.format_YYYY_MM_DD(date));
			// Besides the text, the matching date field is set by button id; if formatting throws,
			// neither the text nor the field changes.
			if (dateBtn.getId() == R.id.btn_start_date) {
				startDate = date;
			} else if (dateBtn.getId() == R.id.btn_end_date) {
				endDate = date;
			}
		} catch (Exception e) {
		}
	}

	/**
	 * 日期选择控件值改变事件回调
	 */
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			updateLastTradeTime();
			Calendar c = Calendar.getInstance();
			// DatePicker months are 0-based like Calendar's, so they pass straight through, and
			// the time of day is reset to midnight.
			c.set(year, monthOfYear, dayOfMonth, 0, 0, 0);
			if (isStartBtn) {
				updateBtnDisplay(btnStartDate, c.getTime());
				isStartBtn = false;
			} else if (isEndBtn) {
				updateBtnDisplay(btnEndDate, c.getTime());
				isEndBtn = false;
			}
		}
	};

	// 更新最后操作时间
	private void updateLastTradeTime() {
		// The credit-account timestamp is used only when a credit account exists and the bundle
		// value SGB_JUMP_ACCOUNT is 1; a missing value reads as -1.
		if (SysConfigs.hasCreditAccount()
				&& ViewParams.bundle.getInt("SGB_JUMP_ACCOUNT", -1) == 1) {
			Configs.updateRZRQLastTradeTime();
		} else {
			Configs.updateLastTradeTime();
		}
	}

	class ButtonClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			updateLastTradeTime();
			switch (v.getId()) {
			case R.id.btn_start_date:
				isStartBtn = true;
				isEndBtn = false;
				showDatePickerDialog(startDate);
				return;
			case R.id.btn_end_date:
				isEndBtn = true;
				isStartBtn = false;
				showDatePickerDialog(endDate);
				return;
			case R.id.btn_search:
				if (startDate.after(endDate)) {
					activity.showDialog("温馨提示", "开始日期不能大于结束日期！", "确定",
							null, null, null);
					return;
				}
				// Passing through the date format drops the time of day, so the span counts whole
				// days: 1 Jan to 2 Mar in a non-leap year gives 60.
				long ed = DateUtils.parse_YYYYMMDD(
						DateUtils.format_YYYYMMDD(endDate)).getTime();
				long sd = DateUtils.parse_YYYYMMDD(
						DateUtils.format_YYYYMMDD(startDate)).getTime();
				long day = (ed - sd) / (24 * 60 * 60 * 1000);

				String jy_maximum_interval_of_time = RzrqQueryFieldsConfigs
						.get_jy_mtie();
				// "60天" allows up to 60 days inclusive, and "30天" up to 30. Any other value sets
				// no limit. The config value must be non-null.
				if (jy_maximum_interval_of_time.equals("60天")) {
					if (day > 60) {
						activity.showDialog("温馨提示", "起始时间与结束时间最大间隔为"
								+ jy_maximum_interval_of_time, "确定", null, null,
								null);
						return;
					}
				} else if (jy_maximum_interval_of_time.equals("30天")) {
					if (day > 30) {
						activity.showDialog("温馨提示", "起始时间与结束时间最大间隔为"
								+ jy_maximum_interval_of_time, "确定", null, null,
								null);
						return;
					}
				}

				// Both dates go to the listener as text, in the same format shown on the buttons.
				mDatePickerFinishListener.onDatePickerFinish(
						DateUtils.format_YYYY_MM_DD(startDate),
						DateUtils.format_YYYY_MM_DD(endDate));
				return;
			default:
				return;
			}
		}
	}

	/**
	 * Drops the dialog and both dates; initTimeView must run again before the view is used.
	 */
	public void destroyView() {
		if (datePickerDlg != null) {
			datePickerDlg = null;
		}
		if (startDate != null) {
			startDate = null;
		}
		if (endDate != null) {
			endDate = null;
		}
	}
}
