/*
 * Lets the user choose a start date and passes it to the list screen. initDate defaults it to six
 * days before today. The date button opens a picker whose result goes through updateStartDisplay,
 * which sets the button label, beginDate and a yyyyMMdd string in ViewParams.bundle under
 * JY_WTCX_START_DATE. The search button opens TRADE_DZD_LIST with that bundle. mYear, mMonth and
 * mDay keep a 1-based month, while Calendar and the picker use 0-based months.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.common.android.base.Res;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class JY_DZD_Activity extends JYQueryActivity implements View.OnClickListener {
	public JY_DZD_Activity() {
		modeID = KActivityMgr.TRADE_DZD;
		setBottomNavBarVisible(false);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.kds_jy_dzd;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tb_title.setText("\u5bf9\u8d26\u5355");
		tb_title.setEnabled(false);
		if (btn_title_right != null) {
			btn_title_right.setText(Res.getString(R.string.btn_trade_exit));
		}
	}

	private Button btn_search;
	private Button btn_sqrq;
	/**
	 * showDialog builds this dialog through onCreateDialog only once and then reuses it, so later
	 * taps push the date in with updateDatePickerDate.
	 */
	final static int DATE_DIALOG_ID = 0;

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		btn_search = (Button) findViewById(R.id.btn_search);
		btn_sqrq = (Button) findViewById(R.id.JY_WTCX_START_DATE);
		ButtonClickListener bl = new ButtonClickListener();
		btn_sqrq.setOnClickListener(bl);
		btn_search.setOnClickListener(this);
		initDate();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	private void initDate() {
		// 获取当前日期
		Calendar c = Calendar.getInstance();
		// 默认起始日期为六天前
		c.add(Calendar.DATE, -6);
		beginDate = c.getTime();
		// 设置起始日期
		mYear = c.get(Calendar.YEAR);
		// Calendar.MONTH counts from 0, so 1 is added here, and onCreateDialog subtracts it again
		// before building the picker.
		mMonth = c.get(Calendar.MONTH) + 1;
		mDay = c.get(Calendar.DATE);
		updateStartDisplay(mYear, mMonth, mDay);
		btn_sqrq.setText(new StringBuilder().append(mYear).append("-").append(mMonth).append("-").append(mDay).append(""));
	}

	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			Configs.updateLastTradeTime();
			mYear = year;
			mMonth = monthOfYear + 1;
			mDay = dayOfMonth;
			// Only a dialog opened from the start-date button changes the label and the bundle.
			// The flag is then cleared, so another date set without a new tap only updates the
			// fields.
			if (isStartBtn) {
				updateStartDisplay(mYear, mMonth, mDay);
				isStartBtn = false;
			}
		}
	};

	// 定义一个日期型变量
	private Date beginDate;
	private String sDate;

	private DatePickerDialog datePickerDlg;

	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case DATE_DIALOG_ID:
			datePickerDlg = new DatePickerDialog(this, mDateSetListener, mYear, mMonth - 1, mDay);
			return datePickerDlg;
		}
		return null;
	}

	private void updateDatePickerDate(int year, int monthOfYear, int dayOfMonth) {
		// This is null before the first showDialog, so the first tap relies on onCreateDialog
		// reading mYear, mMonth and mDay instead.
		if (datePickerDlg != null) {
			datePickerDlg.updateDate(year, monthOfYear, dayOfMonth);
		}
	}

	public String initDate(int d) {
		return d < 10 ? "0" + d : new StringBuilder(String.valueOf(d)).toString();
	}

	private int mYear = 2012;
	private int mMonth = 2;
	private int mDay = 14;

	private boolean isStartBtn = false;

	private void updateStartDisplay(int Year, int Month, int Day) {
		// The label is unpadded but sDate is padded through initDate(int): year y, month 3, day 5
		// gives the label y-3-5 and sDate y0305.
		btn_sqrq.setText(new StringBuilder().append(Year).append("-").append(Month).append("-").append(Day).append(""));
		String syear = new StringBuilder(String.valueOf(Year)).toString();
		String smonth = initDate(Month);
		String sday = initDate(Day);
		sDate = new StringBuilder(String.valueOf(syear)).append(smonth).append(sday).toString();
		// 把字符串转换成日期型
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		try {
			// A parse failure is ignored and beginDate keeps its earlier value.
			beginDate = sdf.parse(sDate);
		} catch (Exception e) {
		}
		ViewParams.bundle.putString("JY_WTCX_START_DATE", sDate);
	}

	class ButtonClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// 刷新菜单及底部导航条上次交易时间
			Configs.updateLastTradeTime();
			int id = v.getId();
			Calendar c = Calendar.getInstance();
			if (id == R.id.JY_WTCX_START_DATE) {
				isStartBtn = true;
				// Seeds the picker from beginDate. Calendar.MONTH is already 0-based, as
				// updateDate expects.
				c.setTime(beginDate);
				updateDatePickerDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
				showDialog(DATE_DIALOG_ID);
			}
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btn_search) {
			// If no date was picked, the bundle still holds the six-days-ago default written by
			// initDate.
			goTo(KActivityMgr.TRADE_DZD_LIST, ViewParams.bundle, -1, false);
		}
	}

}
