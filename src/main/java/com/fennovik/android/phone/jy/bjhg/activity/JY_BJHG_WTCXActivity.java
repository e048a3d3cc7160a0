/*
 * Provides a date-range form for the quote-repo order query. Two buttons share one
 * DatePickerDialog, and isStartBtn and isEndBtn route its result to the start or end field. Each
 * chosen date is kept in three forms: a Date, a yyyyMMdd string, and that string as an int. The
 * string is also written to ViewParams.bundle, so the choice survives a resume and reaches the
 * result screen. The search button rejects a start later than the end and, depending on a
 * configured limit, a span that is too long. Only then does it open JY_BJHG_WTCX_LIST with the
 * bundle.
 */
package com.fennovik.android.phone.jy.bjhg.activity;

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

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class JY_BJHG_WTCXActivity extends JYQueryActivity {

	@Override
	protected int getLayoutId() {
		return R.layout.jy_bjhg_wtcx;
	}

	/** 委托查询 */
	private Button btn_search;

	/** 日期对话框 ID */
	static final int DATE_DIALOG_ID = 0;

	private Button btnStartDate;
	private Button btnEndDate;

	private Date beginDate;
	private Date endDate;

	/**
	 * These hold yyyyMMdd strings that mirror the bundle entries.
	 */
	private String eDate;
	private String sDate;
	/** 开始时间 */
	private int int_sdate;
	/** 结束时间 */
	private int int_edate;

	/**
	 * These record which button opened the shared dialog; at most one is set at a time.
	 */
	private boolean isStartBtn = false;
	public boolean isEndBtn = false;

	/**
	 * mMonth is 1-based here, while Calendar and DatePickerDialog use 0-based months, hence the +1
	 * and -1 conversions elsewhere.
	 */
	private int mYear = 2012;
	private int mMonth = 2;
	private int mDay = 14;

	public JY_BJHG_WTCXActivity() {
		super();
		modeID = KActivityMgr.JY_BJHG_WTCX;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();

		tb_title.setText("报价回购委托查询");

		tb_title.setEnabled(false);

		if (btn_title_right != null) {
			btn_title_right.setText(Res.getString(R.string.btn_trade_exit));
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
				NBSEventTraceEngine.onClickEventEnter(v, this);
				Configs.updateLastTradeTime();
				SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");

				// If parsing fails, day stays 0, so only the start/end ordering check applies.
				long day = 0;
				try {
					beginDate = sdf.parse(int_sdate + "");
					endDate = sdf.parse(int_edate + "");
					// Integer division by a day's milliseconds truncates the span to whole days.
					day = (endDate.getTime() - beginDate.getTime()) / (24 * 60 * 60 * 1000);
				} catch (Exception e) {

				}

				// Because both values are fixed-width yyyyMMdd integers, their numeric order
				// matches calendar order.
				if (int_sdate > int_edate) {
					showDialog("温馨提示", "开始日期不能大于结束日期！", "确定", null, null, null);
				} else {
					String time = RzrqQueryFieldsConfigs.get_jy_mtie();
					// "60天" allows exactly 60 days apart, and "30天" exactly 30. Any other setting
					// applies no limit.
					if (time.equals("60天")) {
						if (day > 60) {
							showDialog("温馨提示", "起始时间与结束时间最大间隔为" + time, "确定", null, null, null);
							NBSEventTraceEngine.onClickEventExit();
							return;
						}
					} else if (time.equals("30天")) {
						if (day > 30) {
							showDialog("温馨提示", "起始时间与结束时间最大间隔为" + time, "确定", null, null, null);
							NBSEventTraceEngine.onClickEventExit();
							return;
						}
					}
					// The bundle already holds both dates, written by the update methods, so the
					// list screen reads the range from it.
					goTo(KActivityMgr.JY_BJHG_WTCX_LIST, ViewParams.bundle, -1, true);
				}
				// Every path through this handler calls onClickEventExit exactly once, balancing
				// the enter call.
				NBSEventTraceEngine.onClickEventExit();
			}
		});

		ButtonClickListener buttonListener = new ButtonClickListener();
		btnStartDate = (Button) findViewById(R.id.JY_BJHG_WTCX_START_DATE);
		btnStartDate.setOnClickListener(buttonListener);
		btnEndDate = (Button) findViewById(R.id.JY_BJHG_WTCX_END_DATE);
		btnEndDate.setOnClickListener(buttonListener);

		initDate();
	}

	/** 初始化日期 */
	private void initDate() {
		// Bundle values take priority, so a range chosen earlier is restored.
		eDate = ViewParams.bundle.getString("JY_BJHG_WTCX_END_DATE");
		sDate = ViewParams.bundle.getString("JY_BJHG_WTCX_START_DATE");

		Calendar c = Calendar.getInstance();
		// With no stored end date, the end defaults to now.
		if (StringUtils.isEmpty(eDate)) {
			endDate = c.getTime();
		} else {
			endDate = DateUtils.parse_YYYYMMDD(eDate);
			c.setTime(endDate);
		}
		mYear = c.get(Calendar.YEAR);
		// Converts Calendar's 0-based month to the 1-based form used for display.
		mMonth = c.get(Calendar.MONTH) + 1;
		mDay = c.get(Calendar.DAY_OF_MONTH);
		updateEndDisplay(mYear, mMonth, mDay);

		// At this point c holds the end date, so a missing start date defaults to the end date and
		// reuses its year, month and day.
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
		// The title and dates are rebuilt on every resume so they match the current bundle
		// contents.
		onInitTitle();
		initDate();
	}

	/**
	 * 日期事件
	 */
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			Configs.updateLastTradeTime();
			mYear = year;
			// monthOfYear is 0-based; if neither flag is set, the picked values are stored but no
			// field is updated.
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

	/**
	 * DatePickerDialog 选择日期的对话框
	 */
	DatePickerDialog datePickerDlg;

	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case DATE_DIALOG_ID:
			// The activity's managed-dialog mechanism calls this only on the first showDialog, so
			// this seeds the dialog just once; later opens refresh it through
			// updateDatePickerDate.
			datePickerDlg = new DatePickerDialog(this, mDateSetListener, mYear, mMonth - 1, mDay);
			return datePickerDlg;
		}
		return null;
	}

	private void updateDatePickerDate(int y, int m, int d) {
		// This is null until the dialog has been created, and in that case onCreateDialog seeds it
		// from mYear, mMonth and mDay instead.
		if (datePickerDlg != null)
			datePickerDlg.updateDate(y, m, d);
	}

	public String initDate(int n) {
		// Pads to two digits; for example, 7 becomes "07" and 12 stays "12".
		return n < 10 ? "0" + n : n + "";
	}

	/**
	 * 更新起始日期
	 */
	private void updateStartDisplay(int y, int m, int d) {
		// 改变按钮的时间
		btnStartDate.setText(new StringBuilder().append(y).append("-").append(m).append("-").append(d).append(""));

		String syear = y + "";
		String smonth = initDate(m);
		String sday = initDate(d);
		sDate = syear + smonth + sday;

		// The parsed int is what the search button compares against int_edate.
		int_sdate = Integer.valueOf(sDate);

		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		try {
			beginDate = sdf.parse(sDate);
		} catch (Exception e) {

		}
		// Persisting to the bundle lets initDate restore this value on resume and passes it to the
		// list screen.
		ViewParams.bundle.putString("JY_BJHG_WTCX_START_DATE", sDate);
	}

	/**
	 * 更新结束日期
	 */
	private void updateEndDisplay(int y, int m, int d) {
		// 改变按钮的时间
		btnEndDate.setText(new StringBuilder().append(y).append("-").append(m).append("-").append(d).append(""));

		String syear = y + "";
		String smonth = initDate(m);
		String sday = initDate(d);
		eDate = syear + smonth + sday;

		int_edate = Integer.valueOf(eDate);

		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		try {
			endDate = sdf.parse(eDate);
		} catch (Exception e) {

		}

		ViewParams.bundle.putString("JY_BJHG_WTCX_END_DATE", eDate);
	}

	/**
	 * 事件监听器
	 *
	 */
	class ButtonClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			Configs.updateLastTradeTime();
			int id = v.getId();
			Calendar c = Calendar.getInstance();
			if (id == R.id.JY_BJHG_WTCX_START_DATE) {
				isStartBtn = true;
				isEndBtn = false;
				// The picker opens on the currently selected date of the chosen field.
				c.setTime(beginDate);
			} else if (id == R.id.JY_BJHG_WTCX_END_DATE) {
				c.setTime(endDate);
				isEndBtn = true;
				isStartBtn = false;
			} else {
				NBSEventTraceEngine.onClickEventExit();
				return;
			}

			mYear = c.get(Calendar.YEAR);
			mMonth = c.get(Calendar.MONTH) + 1;
			mDay = c.get(Calendar.DAY_OF_MONTH);

			/** 显示日期 */
			updateDatePickerDate(mYear, mMonth - 1, mDay);
			// The literal 0 equals DATE_DIALOG_ID, so onCreateDialog builds the date picker.
			showDialog(0);
			NBSEventTraceEngine.onClickEventExit();
		}
	}

	@Override
	public void goBack() {
		Configs.updateLastTradeTime();

		if (modeID == KActivityMgr.TRADE_CCCX)
			super.goBack();
		else {
			goTo(KActivityMgr.JY_BJHG_HOME, ViewParams.bundle, -1, true);
		}
	}

	@Override
	protected void onTitleLeftButtonClick(View v) {
		Configs.updateLastTradeTime();

		if (modeID == KActivityMgr.TRADE_CCCX)
			super.onTitleLeftButtonClick(v);
		else {
			goTo(KActivityMgr.JY_BJHG_HOME, ViewParams.bundle, -1, true);
		}
	}
}
