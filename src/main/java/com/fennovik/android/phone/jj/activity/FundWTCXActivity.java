/*
 * Runs the fund order query screen, where the user picks a start and an end date and then opens
 * the order list. Each picked date goes through updateStartDisplay or updateEndDisplay. These keep
 * the button text, a yyyyMMdd string and int, a Date, and a copy in ViewParams.bundle in step. The
 * bundle copy is how initDate restores the dates on every onResume. A date button click sets
 * isStartBtn or isEndBtn and loads mYear/mMonth/mDay before the shared dialog opens, and onDateSet
 * reads that flag to know which date to change.
 */
package com.fennovik.android.phone.jj.activity;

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
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.commons.lang.DateUtils;
import com.fennovik.commons.lang.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class FundWTCXActivity extends FundQueryActivity {
	private Button btn_search;
	private String sDate; // 开始日期
	private String eDate; // 结束日期
	private Button btnStartDate;
	/**
	 * These hold dates as yyyyMMdd integers, so comparing the numbers matches date order, e.g.
	 * 20120214 < 20120301.
	 */
	private int int_sdate;
	private int int_edate;
	private Date beginDate;
	private Date endDate;

	public FundWTCXActivity() {
		modeID = KActivityMgr.FUNDS_CHAXUN_WT;
		setBottomNavBarVisible(false);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.jywtcx;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tv_title.setText("基金委托查询");
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		btn_search = (Button) findViewById(R.id.btn_search);
		btn_search.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Configs.updateLastTradeTime();
				SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
				long diff = 0;
				try {
					// The day gap is rebuilt from the int dates, and division by a day's
					// milliseconds drops any fraction. If parsing throws, diff stays 0 and the gap
					// checks below pass.
					beginDate = format.parse(int_sdate + "");
					endDate = format.parse(int_edate + "");
					// 求出两个日期相差的毫秒数
					diff = endDate.getTime() - beginDate.getTime();
					// 把相差的毫秒数转换为天数
					diff /= (24 * 60 * 60 * 1000);
				} catch (Exception e) {
				}
				// 结束日期不能小于开始日期
				if (int_sdate > int_edate) {
					// The order check runs before the gap check, so a reversed range always gets
					// this message and never the gap message.
					showDialog("温馨提示", "开始日期不能大于结束日期！", "确定", null, null, null);
					return;
				}
				// 起止日期的最大间隔由配置控制
				else {
					String time = RzrqQueryFieldsConfigs.get_jy_mtie();
					// With "60天" a gap of exactly 60 days passes; with "30天" a gap of exactly
					// 30 days passes; any other setting applies no limit.
					if (time.equals("60天")) {
						if (diff > 60) {
							showDialog("温馨提示", "起始时间与结束时间最大间隔为" + time, "确定", null, null,
									null);
							return;
						}
					} else if (time.equals("30天")) {
						if (diff > 30) {
							showDialog("温馨提示", "起始时间与结束时间最大间隔为" + time, "确定", null, null,
									null);
							return;
						}
					}
				}

				// The list screen gets the bundle into which the update display methods already
				// wrote both dates.
				goTo(KActivityMgr.FUNDS_CHAXUN_WTLIST,
						ViewParams.bundle, -1, false);
			}
		});

		// 设置日期选择
		ButtonClickListener listener = new ButtonClickListener();
		btnStartDate = ((Button) findViewById(R.id.JY_WTCX_START_DATE));
		// When the JJLSWT setting is off, both buttons are disabled, and the dates stay as
		// initDate set them.
		if (SysConfigs.JJLSWT) {
			btnStartDate.setOnClickListener(listener);
		} else {
			btnStartDate.setEnabled(false);
		}

		btnEndDate = ((Button) findViewById(R.id.JY_WTCX_END_DATE));
		if (SysConfigs.JJLSWT) {
			btnEndDate.setOnClickListener(listener);
		} else {
			btnEndDate.setEnabled(false);
		}

		initDate();
	}

	private void initDate() {
		// When the bundle has no end date, both dates default to today. When it has an end date
		// but no start date, c still holds the end date, so the start defaults to the same day.
		eDate = ViewParams.bundle.getString("JY_WTCX_END_DATE");
		sDate = ViewParams.bundle.getString("JY_WTCX_START_DATE");
		
		Calendar c = Calendar.getInstance();
		if(StringUtils.isEmpty(eDate)){
			beginDate = endDate = c.getTime();	
		}else{
			endDate = DateUtils.parse_YYYYMMDD(eDate);
			c.setTime(endDate);
		}
		
		mYear = c.get(Calendar.YEAR);
		// Calendar months are zero-based, so mMonth stores the 1-based month, e.g. March is 3. It
		// is reduced by 1 again wherever it is passed to the picker.
		mMonth = c.get(Calendar.MONTH) + 1;
		mDay = c.get(Calendar.DAY_OF_MONTH);
		updateEndDisplay(mYear, mMonth, mDay);
		
		if(StringUtils.isEmpty(sDate)){
			beginDate = c.getTime();
		}else{
			beginDate = DateUtils.parse_YYYYMMDD(sDate);
			c.setTime(beginDate);
			
			mYear = c.get(Calendar.YEAR);
			mMonth = c.get(Calendar.MONTH) + 1;
			mDay = c.get(Calendar.DAY_OF_MONTH);
		}
		updateStartDisplay(mYear, mMonth, mDay);
	
	}

	/**
	 * The dates are re-read from the bundle on each resume, so dates picked before opening the
	 * list are shown again on return.
	 */
	protected void onResume() {
		super.onResume();
		onInitTitle();
		initDate();
	}

	private Button btnEndDate;
	private int mYear = 2012;
	private int mMonth = 2;
	private int mDay = 14;
	// 弹出日期选择对话框的ID
	static final int DATE_DIALOG_ID = 0;
	private boolean isStartBtn = false;
	public boolean isEndBtn = false;
	DatePickerDialog datePickerDlg;

	/**
	 * With the managed dialog API, onCreateDialog runs only the first time this ID is shown. Later
	 * opens reuse datePickerDlg, which is why the click handler first pushes the current date into
	 * it.
	 */
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case DATE_DIALOG_ID:
			// 创建日期选择对话框
			datePickerDlg = new DatePickerDialog(this, mDateSetListener, mYear,
					mMonth - 1, mDay);
			return datePickerDlg;
		}
		return null;
	}

	// 更新日期选择对话框中的内容
	private void updateDatePickerDate(int year, int month, int day) {
		// The dialog is null before its first creation, and that first creation takes the date
		// from mYear/mMonth/mDay instead.
		if (datePickerDlg != null)
			datePickerDlg.updateDate(year, month, day);
	}

	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			Configs.updateLastTradeTime();
			mYear = year;
			mMonth = monthOfYear + 1;
			mDay = dayOfMonth;
			// Only the button that opened the dialog receives the date, and its flag is cleared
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
	 * Pads values to two digits, e.g. 3 -> "03" and 12 -> "12".
	 */
	public String initDate(int m) {
		if (m < 10) {
			return "0" + m;
		} else {
			return m + "";
		}
	}

	// 更新日期显示
	private void updateStartDisplay(int year, int month, int day) {
		// The button shows the date unpadded, e.g. "2012-3-5", while sDate gets the padded form
		// "20120305".
		btnStartDate.setText(new StringBuilder().append(year).append("-")
				.append((month)).append("-").append(day).append(""));

		String syear = year + "";
		String smonth = initDate(month);
		String sday = initDate(day);
		sDate = syear + smonth + sday;
		int_sdate = Integer.valueOf(sDate);
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		try {
			beginDate = format.parse(sDate);
		} catch (Exception e) {
		}
		ViewParams.bundle.putString("JY_WTCX_START_DATE", sDate);
	}

	// 更新日期显示
	private void updateEndDisplay(int year, int month, int day) {
		btnEndDate.setText(new StringBuilder().append(year).append("-")
				.append((month)).append("-").append(day).append(""));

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
		ViewParams.bundle.putString("JY_WTCX_END_DATE", eDate);
	}

	class ButtonClickListener implements View.OnClickListener {
		public void onClick(View v) {
			Configs.updateLastTradeTime();
			int id = v.getId();

			Calendar c = Calendar.getInstance();
			switch (id) {
			case R.id.JY_WTCX_START_DATE:
				isStartBtn = true;
				isEndBtn = false;
				// beginDate and endDate are kept current by initDate and the update display
				// methods, so the picker opens on the date the button shows.
				c.setTime(beginDate);
				break;
			case R.id.JY_WTCX_END_DATE:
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
			// The month passed to the picker is zero-based.
			updateDatePickerDate(mYear, mMonth - 1, mDay);
			showDialog(DATE_DIALOG_ID);

		}
	}
}
