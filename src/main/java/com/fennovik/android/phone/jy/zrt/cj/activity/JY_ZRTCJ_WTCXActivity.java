/*
 * Lets the user pick a start and end date and then opens the order-query list for that range. Each
 * date is kept in three synced forms: a yyyyMMdd string (also saved in ViewParams.bundle for the
 * list screen), the same digits as an int, and a Date. The two date buttons open one shared
 * DatePickerDialog, and the isStartBtn and isEndBtn flags tell the dialog's callback which date to
 * update. The search button checks order and maximum span before navigating.
 */
package com.fennovik.android.phone.jy.zrt.cj.activity;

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
import com.fennovik.android.phone.jy.activity.JYQueryActivity;
import com.fennovik.common.android.base.Res;
import com.fennovik.commons.lang.DateUtils;
import com.fennovik.commons.lang.StringUtils;

import custom.android.utils.SysInfo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class JY_ZRTCJ_WTCXActivity extends JYQueryActivity {
	private Button btnStartDate, btnEndDate;
	private Button btn_search;
	static final int DATE_DIALOG_ID = 0;
	DatePickerDialog datePickerDlg;
	private boolean isStartBtn = false;
	public boolean isEndBtn = false;
	private int mYear = 2012;
	private int mMonth = 2;
	private int mDay = 14;
	private String eDate;
	private String sDate;
	private Date beginDate;
	private Date endDate;
	private int int_sdate;
	private int int_edate;
	/**
	 * Index 3 of this string array is used as the screen title.
	 */
	private String[] titles = Res.getStringArray(R.array.array_zrtcj_title);
	
	public JY_ZRTCJ_WTCXActivity() {
		modeID = KActivityMgr.JY_ZRTCJ_WTCX;
	}

	@Override
	protected int getLayoutId() {
		return com.fennovik.android.phone.R.layout.jywtcx;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tb_title.setText(titles[3]);
		if(btn_title_right != null){
			btn_title_right.setVisibility(View.GONE);
		}
		setJyMoreItems();
		setTitleView(titleView);
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();

		btn_search = (Button) findViewById(com.fennovik.android.phone.R.id.btn_search);
		btn_search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				Configs.updateLastTradeTime();
				SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
				long diffDates = 0;
				try {
					// If parsing fails, the catch leaves diffDates at 0, so neither span limit
					// rejects the range.
					beginDate = sdf.parse(int_sdate + "");
					endDate = sdf.parse(int_edate + "");
					// Whole days between the dates, by integer division of the millisecond gap; a
					// 61-day gap gives 61.
					diffDates = (endDate.getTime() - beginDate.getTime())/ 86400000L;
				} catch (Exception e) {

				}
				// yyyyMMdd integers sort in calendar order because the year digits lead, followed
				// by month and then day, so a plain int comparison checks the order.
				if (int_sdate > int_edate) {
					showDialog("温馨提示", "开始日期不能大于结束日期！", "确定", null, null, null);
					NBSEventTraceEngine.onClickEventExit();
				} else {
					String value = RzrqQueryFieldsConfigs.get_jy_mtie();
					// "60天" allows a span of exactly 60 days. "30天" allows 30. Any other setting
					// has no limit.
					if (value.equals("60天")) {
						// With the 60-day setting, a difference of 60 passes and 61 is rejected;
						// the 30-day branch works the same at 30.
						if (diffDates > 60L) {
							showDialog("温馨提示", "起始时间与结束时间最大间隔为"+ value, "确定",
									null, null, null);
							NBSEventTraceEngine.onClickEventExit();
							return;
						}
					} else if (value.equals("30天")) {
						if (diffDates > 30L) {
							showDialog("温馨提示", "起始时间与结束时间最大间隔为" + value, "确定",
									null, null, null);
							NBSEventTraceEngine.onClickEventExit();
							return;
						}
					}
					// The chosen dates already sit in ViewParams.bundle, written by the
					// update*Display methods, for the list screen to read.
					goTo(KActivityMgr.JY_ZRTCJ_WTCX_LIST, ViewParams.bundle,-1, true);
					NBSEventTraceEngine.onClickEventExit();
				}
			}
		});

		ButtonClickListener listener = new ButtonClickListener();
		btnStartDate = (Button) findViewById(R.id.JY_WTCX_START_DATE);
		btnStartDate.setOnClickListener(listener);
		btnEndDate = (Button) findViewById(R.id.JY_WTCX_END_DATE);
		btnEndDate.setOnClickListener(listener);
		// Must run after the date buttons are found, because the display updates write to them.
		initDate();

	}

	private void initDate() {
		eDate = ViewParams.bundle.getString("JY_WTCX_END_DATE");
		sDate = ViewParams.bundle.getString("JY_WTCX_START_DATE");
		Calendar c = Calendar.getInstance();
		// With no saved end date, today is used; otherwise the saved string is parsed and the
		// calendar is moved to it.
		if (StringUtils.isEmpty(eDate)) {
			endDate = c.getTime();
		} else {
			endDate = DateUtils.parse_YYYYMMDD(eDate);
			c.setTime(endDate);
		}
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH) + 1;
		mDay = c.get(Calendar.DAY_OF_MONTH);
		updateEndDisplay(mYear, mMonth, mDay);

		// With no saved start date, the start defaults to whatever the calendar holds, which is
		// the end date, and mYear, mMonth and mDay are left at the end date's values.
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

	/**
	 * 点击事件处理
	 * 
	 */
	class ButtonClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			Configs.updateLastTradeTime();
			int id = v.getId();
			Calendar c = Calendar.getInstance();
			// The start button sets only isStartBtn. The end button also clears isStartBtn,
			// because onDateSet checks the start flag first.
			if (id == R.id.JY_WTCX_START_DATE) {
				isStartBtn = true;
				c.setTime(beginDate);

			} else if (id == R.id.JY_WTCX_END_DATE) {
				c.setTime(endDate);
				isEndBtn = true;
				isStartBtn = false;
			}else{
				NBSEventTraceEngine.onClickEventExit();
				return;
			}

			mYear = c.get(Calendar.YEAR);
			mMonth = c.get(Calendar.MONTH) + 1;
			mDay = c.get(Calendar.DAY_OF_MONTH);
			// mMonth is 1-based, while Calendar and DatePicker months start at 0, hence the minus
			// one.
			updateDatePickerDate(mYear, mMonth - 1, mDay);

			// The managed dialog is created only on first use, so later openings rely on
			// updateDatePickerDate above to show the right date.
			showDialog(DATE_DIALOG_ID);
			NBSEventTraceEngine.onClickEventExit();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		onInitTitle();
		// Re-reading the bundle restores dates chosen before leaving this screen.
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

	// monthOfYear-1
	private void updateDatePickerDate(int year, int monthOfYear,
			int dayOfMonth) {
		// Before the first showDialog there is no dialog to update; onCreateDialog then builds it
		// from mYear, mMonth and mDay.
		if (datePickerDlg != null) {
			datePickerDlg.updateDate(year, monthOfYear, dayOfMonth);
		}
	}

	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			Configs.updateLastTradeTime();
			mYear = year;
			mMonth = monthOfYear + 1;// 数据从1开始
			mDay = dayOfMonth;
			// Only the date whose button opened the dialog is updated, and its flag is cleared
			// afterwards.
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
	 * Pads to two digits: 3 gives "03", while 12 stays "12".
	 */
	public String initDate(int m) {
		if (m < 10) {
			return "0" + m;
		}
		return m + "";
	}

	private void updateStartDisplay(int year, int monthOfYear, int dayOfMonth) {
		// The button shows unpadded parts such as "Y-3-5", while the stored string is padded, as
		// in "Y0305".
		btnStartDate.setText(new StringBuilder().append(year).append("-")
				.append(monthOfYear).append("-").append(dayOfMonth).append(""));
		String tempYear = year + "";
		String tempMonth = initDate(monthOfYear);
		String tempDay = initDate(dayOfMonth);
		this.sDate = tempYear + tempMonth + tempDay;

		// Keeps the int, string and Date forms in step; the int form is what the search button
		// compares.
		int_sdate = Integer.valueOf(sDate).intValue();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		try {
			beginDate = sdf.parse(sDate);
		} catch (Exception e) {

		}
		// Saved under the key that initDate reads back on resume.
		ViewParams.bundle.putString("JY_WTCX_START_DATE", sDate);
	}

	private void updateEndDisplay(int year, int monthOfYear, int dayOfMonth) {
		btnEndDate.setText(new StringBuilder().append(year).append("-")
				.append(monthOfYear).append("-").append(dayOfMonth).append(""));
		String tempYear = year + "";
		String tempMonth = initDate(monthOfYear);
		String tempDay = initDate(dayOfMonth);
		this.eDate = tempYear + tempMonth + tempDay;

		int_edate = Integer.valueOf(eDate).intValue();

		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		try {
			endDate = sdf.parse(eDate);
		} catch (Exception e) {

		}
		ViewParams.bundle.putString("JY_WTCX_END_DATE", eDate);
	}

	@Override
	protected void onPause() {
		super.onPause();
		reSet();
		SysInfo.closePopupWindow();
		// Stores the same fixed GO value in the shared bundle on leaving as the contract list
		// screen does.
		ViewParams.bundle.putInt("GO", 0x04f6);
		hideNetReqDialog();
	}

}
