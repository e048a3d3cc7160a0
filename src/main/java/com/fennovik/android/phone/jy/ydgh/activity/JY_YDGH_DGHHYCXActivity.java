/*
 * Query form for pending-repurchase contracts: the user picks start and end dates, and the search
 * button checks them before opening the list screen. Each date is held as a yyyyMMdd string, an
 * int and a Date. updateStartDisplay and updateEndDisplay keep these in step and write the string
 * into ViewParams.bundle, so initDate can restore it on each resume. Both date buttons share one
 * DatePickerDialog, and the isStartBtn/isEndBtn flags tell onDateSet which date the chosen value
 * belongs to.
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

public class JY_YDGH_DGHHYCXActivity extends JYQueryActivity {

	protected int getLayoutId() {
		return R.layout.jy_ydgh_cx;
	}

	private Button btn_search;

	private Button btnStartDate, btnEndDate;
	private String sDate;// 起始日期和终止日期
	private String eDate;
	private Date beginDate;
	private Date endDate;
	/**
	 * Year, month and day are zero-padded to fixed width, so comparing these ints numerically
	 * gives the same order as comparing the dates.
	 */
	private int int_sdate, int_edate;

	static final int DATE_DIALOG_ID = 0;
	DatePickerDialog datePickerDlg;
	private boolean isStartBtn = false;
	public boolean isEndBtn = false;
	/**
	 * These defaults are overwritten by initDate before any dialog opens; mMonth holds a 1-based
	 * month.
	 */
	private int mYear = 2012;
	private int mMonth = 2;
	private int mDay = 14;

	public JY_YDGH_DGHHYCXActivity() {
		super();
		super.modeID = KActivityMgr.JY_YDGH_DGHHYCX;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tb_title.setText("待购回合约查询");
		tb_title.setEnabled(false);// 设置不可点击
		if (btn_title_right != null) {
			btn_title_right.setVisibility(View.GONE);
		}
		setTitleView(titleView);
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();

		btn_search = (Button) this.findViewById(R.id.btn_search);
		btn_search.setOnClickListener(new Button.OnClickListener() {

			public void onClick(View v) {
				Configs.updateLastTradeTime();// 交易相关点击更新交易客户端时间
				SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
				long between = 0;
				try {
					beginDate = format.parse(int_sdate + "");
					endDate = format.parse(int_edate + "");
					// Whole days between the dates, since integer division truncates; 24*3600*1000
					// is 86,400,000 ms per day. If parsing fails, between stays 0.
					between = (endDate.getTime() - beginDate.getTime())
							/ (24 * 3600 * 1000);
				} catch (Exception e) {
				}
				// Equal dates pass this check; only a start after the end is rejected.
				if (int_sdate > int_edate) {
					showDialog("温馨提示", "开始日期不能大于结束日期！", "确定", null, null, null);
				} else {
					String jy_maximum_interval_of_time = RzrqQueryFieldsConfigs
							.get_jy_mtie();
					// With "60天" a gap of exactly 60 days is accepted; with "30天" one of exactly 30
					// days. Any other configured value skips the interval check.
					if (jy_maximum_interval_of_time.equals("60天")) {
						if (between > 60) {
							showDialog("温馨提示", "起始时间与结束时间最大间隔为"
									+ jy_maximum_interval_of_time, "确定", null,	
									null, null);
						} else {
							goTo(KActivityMgr.JY_YDGH_DGHHYCX_LIST, ViewParams.bundle, -1, true);
						}
					} else if (jy_maximum_interval_of_time.equals("30天")) {
						if (between > 30) {
							showDialog("温馨提示", "起始时间与结束时间最大间隔为"
									+ jy_maximum_interval_of_time, "确定", null,
									null, null);
						} else {
							goTo(KActivityMgr.JY_YDGH_DGHHYCX_LIST, ViewParams.bundle, -1, true);
						}
					} else {
						goTo(KActivityMgr.JY_YDGH_DGHHYCX_LIST, ViewParams.bundle, -1, true);
					}
				}
			}
		});

		// One listener serves both date buttons and tells them apart by view id.
		ButtonClickListener listener = new ButtonClickListener();

		btnStartDate = (Button) findViewById(R.id.JY_YDGH_START_DATE);
		btnStartDate.setOnClickListener(listener);
		btnEndDate = (Button) findViewById(R.id.JY_YDGH_END_DATE);
		btnEndDate.setOnClickListener(listener);

		// Must run after both buttons are assigned, because the display updates set their text.
		initDate();
	}

	private void initDate() {
		eDate = ViewParams.bundle.getString("JY_YDGH_DGHHYCX_END_DATE");
		sDate = ViewParams.bundle.getString("JY_YDGH_DGHHYCX_START_DATE");
		// 获取当前系统的日期
		int tempDay = Res.getInteger(R.dimen.ydgh_cx_intervalday);
		Calendar calendar = Calendar.getInstance();
		// 默认结束日期为当前系统日期加上配置的间隔天数
		if (StringUtils.isEmpty(eDate)) {
			endDate = calendar.getTime();
			// The 1000L forces long arithmetic: 30 days is 2,592,000,000 ms, which exceeds the int
			// maximum of 2,147,483,647.
			endDate.setTime(endDate.getTime() + tempDay * 24 * 3600 * 1000L);
		} else {
			endDate = DateUtils.parse_YYYYMMDD(eDate);
		}
		calendar.setTime(endDate);
		mYear = calendar.get(Calendar.YEAR);
		// Calendar.MONTH is 0-based, so 1 is added to get the calendar month.
		mMonth = calendar.get(Calendar.MONTH) + 1;
		mDay = calendar.get(Calendar.DAY_OF_MONTH);
		// 更新结束日期在界面上的显示
		updateEndDisplay(mYear, mMonth, mDay);

		// 默认开始日期为当前系统日期
		calendar = Calendar.getInstance();

		if (StringUtils.isEmpty(sDate)) {
			beginDate = calendar.getTime();
		} else {
			beginDate = DateUtils.parse_YYYYMMDD(sDate);
			calendar.setTime(beginDate);
		}

		// After initDate, mYear, mMonth and mDay hold the start date.
		mYear = calendar.get(Calendar.YEAR);
		mMonth = calendar.get(Calendar.MONTH) + 1;
		mDay = calendar.get(Calendar.DAY_OF_MONTH);
		updateStartDisplay(mYear, mMonth, mDay);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Rebuilding the title and dates on every resume reloads any values saved in the bundle.
		onInitTitle();
		initDate();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case DATE_DIALOG_ID:
			// DatePickerDialog takes a 0-based month, hence mMonth - 1. Activity-managed dialogs
			// are created only on the first showDialog, so later opens rely on
			// updateDatePickerDate to move the date.
			datePickerDlg = new DatePickerDialog(this, mDateSetListener,
					mYear, mMonth - 1, mDay);
			return datePickerDlg;

		}
		return null;
	}

	private void updateDatePickerDate(int year, int month, int day) {
		if (datePickerDlg != null) {
			// The month here is already 0-based, because it comes straight from Calendar.
			datePickerDlg.updateDate(year, month, day);
		}

	}

	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			Configs.updateLastTradeTime();// 交易相关点击更新交易客户端时间
			mYear = year;
			// The picker reports a 0-based month; it is stored as 1-based for the display methods.
			mMonth = monthOfYear + 1;
			mDay = dayOfMonth;

			// Each flag is cleared after use, and if neither flag is set the chosen date is
			// discarded.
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

	public String initDate(int month) {
		// Pads to two digits, for example 3 becomes "03" and 12 stays "12".
		String aMonth = month < 10 ? ("0" + month) : month + "";
		return aMonth;
	}

	/**
	 * 更新显示开始日期
	 * 
	 * @param year
	 * @param month
	 * @param day
	 */
	private void updateStartDisplay(int year, int month, int day) {

		// The button text is not padded, so month 3 shows as "3", while sDate uses "03".
		btnStartDate.setText(new StringBuilder()
				.append(year).append("-").append(month).append("-")
				.append(day).append("")); // 显示日期对话框按钮上显示年月日

		String syear = year + "";
		String smonth = initDate(month);
		String sday = initDate(day);

		sDate = syear + smonth + sday; // 日期框中的日期
		// An eight-digit yyyyMMdd value fits in an int.
		int_sdate = Integer.valueOf(sDate); // 开始日期
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		try {
			// If parsing fails, beginDate keeps its previous value.
			beginDate = format.parse(sDate);
		} catch (Exception e) {
		}

		ViewParams.bundle.putString("JY_YDGH_DGHHYCX_START_DATE", sDate);

	}

	/**
	 * 更新显示结束日期
	 * 
	 * @param year
	 * @param month
	 * @param day
	 */
	private void updateEndDisplay(int year, int month, int day) {

		btnEndDate.setText(new StringBuilder()
				.append(year).append("-").append(month).append("-").append(day)
				.append("")); // 显示日期对话框按钮上显示年月日

		String syear = year + "";
		String smonth = initDate(month);
		String sday = initDate(day);

		eDate = syear + smonth + sday; // 日期框中的日期
		// Mirrors updateStartDisplay for the end date, filling eDate, int_edate, endDate and the
		// bundle key.
		int_edate = Integer.valueOf(eDate); // 结束日期

		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		try {
			endDate = format.parse(eDate);
		} catch (Exception e) {
		}
		ViewParams.bundle.putString("JY_YDGH_DGHHYCX_END_DATE", eDate);
	}

	@Override
	public void goBack() {
		Configs.updateLastTradeTime();// 交易相关点击更新交易客户端时间
		// The default back behaviour is used only for TRADE_CCCX; otherwise the screen goes to the
		// repurchase home page.
		if (modeID == KActivityMgr.TRADE_CCCX) {
			super.goBack();
		} else {
			super.goTo(KActivityMgr.JY_YDGH_HOME, ViewParams.bundle, -1, true);
		}
	}

	@Override
	protected void onTitleLeftButtonClick(View v) {
		Configs.updateLastTradeTime();// 更新交易客户端点击时间
		if (modeID == KActivityMgr.TRADE_CCCX) {
			super.onTitleLeftButtonClick(v);
		} else {
			super.goTo(KActivityMgr.JY_YDGH_HOME, ViewParams.bundle, -1, true);
		}
	}

	class ButtonClickListener implements View.OnClickListener {
		public void onClick(View v) {
			Configs.updateLastTradeTime();// 交易相关点击更新交易客户端时间
			int viewId = v.getId();
			Calendar calendar = Calendar.getInstance();
			if (viewId == R.id.JY_YDGH_START_DATE) { // 点击 起始日期
				// The flags are set before the dialog opens, so onDateSet updates the button that
				// was tapped.
				isStartBtn = true;
				isEndBtn = false;
				calendar.setTime(beginDate);
			} else if (viewId == R.id.JY_YDGH_END_DATE) { // 点击 结束日期
				calendar.setTime(endDate);
				isEndBtn = true;
				isStartBtn = false;
			} else {
				return;
			}
			// showDialog runs first so the dialog exists; the picker is then moved to the date of
			// the tapped button, because on first creation it was built from mYear/mMonth/mDay.
			showDialog(DATE_DIALOG_ID);
			updateDatePickerDate(calendar.get(Calendar.YEAR),
					calendar.get(Calendar.MONTH),
					calendar.get(Calendar.DAY_OF_MONTH));

		}

	}

}
