/*
 * Lets the user pick a start and end date for a margin trading fill query, checks the range, then
 * opens the list screen. Each chosen date is kept in several forms at once: button text, a
 * yyyyMMdd string, the same digits as an int, and a Date. It is also written into the shared
 * ViewParams.bundle under JY_WTCX_START_DATE and JY_WTCX_END_DATE, which the list screen reads. A
 * date button click sets the isStartBtn or isEndBtn flag, loads that date into the picker and
 * shows it. onDateSet then uses the flag to choose which display to update.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.DatePicker;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.RzrqQueryFieldsConfigs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.commons.lang.DateUtils;
import com.fennovik.commons.lang.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class JY_RZRQ_CJCXActivity extends JYQueryActivity implements AbsListView.OnScrollListener{
	private Button btn_search;// 查询按钮
	private Button btnStartDate;// 起始日期
	private Button btnEndDate;// 终止日期
	/**
	 * Stays null until onCreateDialog first builds the picker; updateDatePickerDate checks this to
	 * decide where the date goes.
	 */
	DatePickerDialog datePickerDlg;

	static final int DATE_DIALOG_ID = 0;
	// 是否点击起始日期按钮
	private boolean isStartBtn = false;
	// 是否点击结束日期按钮
	public boolean isEndBtn = false;
	private String sDate;
	private String eDate;
	/**
	 * The yyyyMMdd digits as ints, with a fixed-width year and zero-padded month and day, so
	 * numeric order matches calendar order.
	 */
	private int int_sdate;
	private int int_edate;
	private Date beginDate;
	private Date endDate;
	/**
	 * mMonth is 1-based, while DatePickerDialog takes a 0-based month, so onCreateDialog subtracts
	 * one.
	 */
	private int mYear = 2012, mMonth = 2, mDay = 14;

	public JY_RZRQ_CJCXActivity() {
		modeID = KActivityMgr.JY_RZRQ_ZHCX_CJCX;
		setBottomNavBarVisible(false);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.jywtcx;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tb_title.setText("成交查询");
		if (null != btn_title_right) {
			btn_title_right.setText(Res.getString(R.string.btn_trade_exit));
		}
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		btn_search = (Button) findViewById(R.id.btn_search);
		btn_search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 记时清零
				Configs.updateRZRQLastTradeTime();
				SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMMdd");
				long result = 0;
				try {
					beginDate = sDateFormat.parse(String.valueOf(int_sdate));
					endDate = sDateFormat.parse(String.valueOf(int_edate));
					// Whole days between the two dates; the division truncates. If parsing throws,
					// result stays 0 and the span checks below pass.
					result = (endDate.getTime() - beginDate.getTime()) / (1000 * 60 * 60 * 24);
				} catch (Exception e) {
				}

				if (int_sdate > int_edate) {
					showDialog("温馨提示", "开始日期不能大于结束日期！", "确定", null, null, null);
					return;
				} else {
					String jy_mtis = RzrqQueryFieldsConfigs.get_jy_mtie();
					// The 60-day and 30-day limits each allow a span of exactly that many days.
					// Any other configured value applies no span limit.
					if (jy_mtis.equals("60天")) {
						if (result > 60) {
							showDialog("温馨提示", "起始时间与结束时间最大间隔为" + jy_mtis, "确定", null, null, null);
							return;
						}
					} else if (jy_mtis.equals("30天")) {
						if (result > 30) {
							showDialog("温馨提示", "起始时间与结束时间最大间隔为" + jy_mtis, "确定", null, null, null);
							return;
						}
					}
				}
				// No dates are passed here; the list screen reads the ones update*Display stored
				// in the bundle.
				goTo(KActivityMgr.JY_RZRQ_ZHCX_CJLIST, ViewParams.bundle, -1, false);
			}
		});
		ButtonClickListener listener = new ButtonClickListener();
		btnStartDate = (Button) findViewById(R.id.JY_WTCX_START_DATE);
		btnStartDate.setOnClickListener(listener);

		btnEndDate = (Button) findViewById(R.id.JY_WTCX_END_DATE);
		btnEndDate.setOnClickListener(listener);
		initDate();
	}

	/**
	 * The end date must be handled first because the same Calendar is reused: an empty start falls
	 * back to whatever c then holds, which is the end date or today. mYear, mMonth and mDay are
	 * left holding the start date's values.
	 */
	private void initDate() {
		eDate = ViewParams.bundle.getString("JY_WTCX_END_DATE");
		sDate = ViewParams.bundle.getString("JY_WTCX_START_DATE");

		Calendar c = Calendar.getInstance();
		if (StringUtils.isEmpty(eDate)) {
			beginDate = endDate = c.getTime();
		} else {
			endDate = DateUtils.parse_YYYYMMDD(eDate);
			c.setTime(endDate);
		}
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH) + 1;
		mDay = c.get(Calendar.DAY_OF_MONTH);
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

	/**
	 * Calendar months are 0-based, which is what updateDatePickerDate expects.
	 */
	class ButtonClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// 记时清零
			Configs.updateRZRQLastTradeTime();
			final int buttonID = v.getId();

			Calendar c = Calendar.getInstance();

			if (buttonID == R.id.JY_WTCX_START_DATE) {
				isStartBtn = true;
				isEndBtn = false;
				c.setTime(beginDate);
			} else if (buttonID == R.id.JY_WTCX_END_DATE) {
				c.setTime(endDate);
				isEndBtn = true;
				isStartBtn = false;
			} else {
				return;
			}
			updateDatePickerDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
			// onCreateDialog runs only for the first showDialog with this id, so later dates reach
			// the existing picker through updateDate.
			showDialog(DATE_DIALOG_ID);
		}
	}

	// 日期响应事件
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			// 记时清零
			Configs.updateRZRQLastTradeTime();
			mYear = year;
			mMonth = (monthOfYear + 1);
			mDay = dayOfMonth;

			// Each flag is cleared after use, so a further onDateSet with neither flag set changes
			// nothing.
			if (isStartBtn) {
				updateStartDisplay(mYear, mMonth, mDay);
				isStartBtn = false;
			} else if (isEndBtn) {
				updateEndDisplay(mYear, mMonth, mDay);
				isEndBtn = false;
			}
		}
	};

	@Override
	protected void onResume() {
		super.onResume();
		onInitTitle();
		// Re-reads the bundle, so returning from the list screen shows the range that was last
		// chosen.
		initDate();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case DATE_DIALOG_ID:
			datePickerDlg = new DatePickerDialog(this, mDateSetListener, mYear, (mMonth - 1), mDay);
			dialog = datePickerDlg;
			break;
		}
		return dialog;
	}

	/**
	 * m is 0-based; in the stored fallback it becomes 1-based in mMonth, which onCreateDialog
	 * converts back.
	 */
	private void updateDatePickerDate(int y, int m, int d) {
		if (null != datePickerDlg) {
			datePickerDlg.updateDate(y, m, d);
		} else {
			mYear = y;
			mMonth = m + 1;
			mDay = d;
		}
	}

	/**
	 * Pads to two digits, for example 7 becomes "07" and 12 stays "12".
	 */
	public String initDate(int time) {
		String s_time;
		if (time < 10) {
			s_time = "0" + time;
		} else {
			s_time = time + "";
		}
		return s_time;
	}

	private void updateStartDisplay(int year, int monthOfYear, int dayOfMonth) {

		// The button shows unpadded parts, so month 3 and day 5 appear as "-3-5" after the year.
		btnStartDate.setText(new StringBuilder().append(year).append("-").append(monthOfYear).append("-").append(dayOfMonth).append(""));

		String syear = year + "";
		String smonth = initDate(monthOfYear);
		String sday = initDate(dayOfMonth);
		// The padded parts make a fixed eight-digit yyyyMMdd string; month 3 and day 5 give "0305"
		// after the year.
		sDate = syear + smonth + sday;
		int_sdate = Integer.valueOf(sDate);

		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMMdd");
		try {
			beginDate = sDateFormat.parse(sDate);
		} catch (Exception e) {
		}

		ViewParams.bundle.putString("JY_WTCX_START_DATE", sDate);
	}

	private void updateEndDisplay(int year, int monthOfYear, int dayOfMonth) {

		btnEndDate.setText(new StringBuilder().append(year).append("-").append(monthOfYear).append("-").append(dayOfMonth).append(""));

		String syear = year + "";
		String smonth = initDate(monthOfYear);
		String sday = initDate(dayOfMonth);
		eDate = syear + smonth + sday;
		int_edate = Integer.valueOf(eDate);

		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMMdd");
		try {
			endDate = sDateFormat.parse(eDate);
		} catch (Exception e) {
		}

		ViewParams.bundle.putString("JY_WTCX_END_DATE", eDate);
	}

	@Override
	protected void checkLoginStatus() {}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// 记时清零
		Configs.updateRZRQLastTradeTime();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {}

	@Override
	protected void confirmLogout() {
		//记时清零
		Configs.updateLastTradeTime();
		// Only the confirm button has a listener. It logs out of the margin account and jumps to
		// home navigation.
		DialogMgr.showDialog(this, "交易提示", "确定要退出信用交易吗？", "确定", "取消", new DialogInterface.OnClickListener() {			
					@Override
					public void onClick(DialogInterface dialog, int which) {
						TradeUserMgr.rzrq_logout();
						KActivityMgr.instance().goTo(currentSubTabView, KActivityMgr.HOME_NAVIGATION, null, -1, true);
					}
		}, null);
	}
	
}
