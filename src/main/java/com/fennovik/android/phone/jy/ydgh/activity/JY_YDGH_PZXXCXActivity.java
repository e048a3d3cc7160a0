/*
 * Lets the user pick a start and end date for a variety information query, checks the range, and
 * then opens the result list. initDate fills both date buttons from the shared ViewParams.bundle,
 * or from defaults when the bundle has none. The one DatePickerDialog serves both buttons:
 * ButtonClickListener sets a flag that tells mDateSetListener which date to change.
 * updateStartDisplay and updateEndDisplay keep the Date, the yyyyMMdd string, its int form and the
 * bundle entry in step, so the list screen and later resumes read the same range.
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

/**
 * 品种信息查询
 *
 */
public class JY_YDGH_PZXXCXActivity extends JYQueryActivity {

	/**
	 * The dates are held four ways: Date for seeding the picker, a yyyyMMdd string for the bundle,
	 * an int for ordering, and the button text.
	 */
	private Date beginDate;
	private Date endDate;
	private String sDate;
	private String eDate;
	private Button btnStartDate;
	private Button btnEndDate;
	private int int_edate;
	private int int_sdate;
	static final int DATE_DIALOG_ID = 0;
	private boolean isStartBtn = false;
    public boolean isEndBtn = false;
    private Button btn_search;
    
    DatePickerDialog datePickerDlg;

	/**
	 * Every lifecycle pass overwrites these through initDate before any dialog can open; mMonth is
	 * 1-based.
	 */
	private int mYear = 2012;
	private int mMonth = 2;
	private int mDay = 14;

	public JY_YDGH_PZXXCXActivity() {
		modeID = KActivityMgr.JY_YDGH_PZXXCX;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.jy_ydgh_cx;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tb_title.setText("品种信息查询");
		tb_title.setEnabled(false);
		if (btn_title_right != null) {
			btn_title_right.setVisibility(View.GONE);
		}
		setTitleView(titleView);
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		
		btn_search = (Button) findViewById(R.id.btn_search);
		btn_search.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View v) {
				Configs.updateLastTradeTime();
				// 起始日期不能大于结束日期
				SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
				Date b = null;
				Date e = null;
				long int_ndate = 0;
				try {
					// Each int is yyyyMMdd, so parsing it back gives midnight of that day, and
					// dividing the gap by 86,400,000 ms gives whole days, e.g. 61 for dates 61
					// days apart.
					b = sdf.parse(int_sdate + "");
					e = sdf.parse(int_edate + "");
					int_ndate = (e.getTime() - b.getTime()) / (24 * 3600 * 1000);
				} catch (Exception ex) {

				}

				// Because yyyyMMdd integers sort in the same order as the dates, a plain int
				// comparison detects a start after the end.
				if (int_sdate > int_edate) {
					showDialog("温馨提示", "开始日期不能大于结束日期！", "确定", null, null, null);
					return;
				} else {
					String intervalstr = RzrqQueryFieldsConfigs.get_jy_mtie();
					// For "60天", a span of exactly 60 days is accepted. For "30天", 30 days is
					// accepted. Any other setting has no limit.
					if (intervalstr.equals("60天")) {
						if (int_ndate > 60) {
							showDialog("温馨提示", "起始时间与结束时间最大间隔为" + intervalstr,
									"确定", null, null, null);
							return;
						}
					} else if (intervalstr.equals("30天")) {
						if (int_ndate > 30) {
							showDialog("温馨提示", "起始时间与结束时间最大间隔为" + intervalstr,
									"确定", null, null, null);
							return;
						}
					}
					// The range reaches the list screen only through the bundle entries that the
					// two update methods wrote.
					goTo(KActivityMgr.JY_YDGH_PZXXCX_LIST,
							ViewParams.bundle, -1, true);
				}
			}

		});

		ButtonClickListener bl = new ButtonClickListener();

		btnStartDate = (Button) findViewById(R.id.JY_YDGH_START_DATE);
		btnStartDate.setOnClickListener(bl);

		btnEndDate = (Button) findViewById(R.id.JY_YDGH_END_DATE);
		btnEndDate.setOnClickListener(bl);

		initDate();
	}
	
	private void initDate(){
		// Values put in the bundle earlier take priority, so dates picked before leaving this
		// screen come back.
		eDate = ViewParams.bundle.getString("JY_YDGH_PZXXCX_END_DATE");
		sDate = ViewParams.bundle.getString("JY_YDGH_PZXXCX_START_DATE");

		int tempDay = Res.getInteger(R.dimen.ydgh_cx_intervalday);

		Calendar c = Calendar.getInstance();
		if (StringUtils.isEmpty(eDate)) {
			endDate = c.getTime();
			// With no saved end, the end is now plus the resource's day count, added in long
			// milliseconds so the product does not overflow int.
			endDate.setTime(endDate.getTime() + tempDay * 24 * 3600 * 1000L);
		} else
			endDate = DateUtils.parse_YYYYMMDD(eDate);

		c.setTime(endDate);
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH) + 1;
		mDay = c.get(Calendar.DAY_OF_MONTH);
		updateEndDisplay(mYear, mMonth, mDay);

		// A fresh Calendar is needed here because c still holds the end date.
		c = Calendar.getInstance();
		if (StringUtils.isEmpty(sDate)) {
			beginDate = c.getTime();
		} else {
			beginDate = DateUtils.parse_YYYYMMDD(sDate);
			c.setTime(beginDate);
		}
		
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH) + 1;
		mDay = c.get(Calendar.DAY_OF_MONTH);
		updateStartDisplay(mYear, mMonth, mDay);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		onInitTitle();
		// Rereading the bundle on resume restores the range after returning from the list screen.
		initDate();
	}

	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case DATE_DIALOG_ID:
			datePickerDlg = new DatePickerDialog(this, // Parent Context
					mDateSetListener, // Callback Target listener
					mYear, // The initially selected year
					mMonth - 1, // The initially selected month
					mDay // The initially selected day
					);
			return datePickerDlg;
		}
		return null;
	}

	/**
	 * showDialog reuses the dialog made on first use, so the date must be pushed in again on each
	 * open; months here are already 0-based, from Calendar.
	 */
	private void updateDatePickerDate(int y, int m, int d) {
		if (datePickerDlg != null)
			datePickerDlg.updateDate(y, m, d);
	}


	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			Configs.updateLastTradeTime();
			mYear = year;
			mMonth = monthOfYear + 1;
			mDay = dayOfMonth;

			// The flag is cleared after use, so a later callback with no button press first
			// changes neither date.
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

	/**
	 * Pads to two digits for yyyyMMdd: 7 gives "07", 12 gives "12".
	 */
	public String initDate(int i) {
		if (i < 10) {
			return "0" + i;
		} else {
			return i + "";
		}
	}

	class ButtonClickListener implements Button.OnClickListener {

		@Override
		public void onClick(View v) {
			Configs.updateLastTradeTime();
			int id = v.getId();
			Calendar c = Calendar.getInstance();
			switch (id) {
			case R.id.JY_YDGH_START_DATE:
				// The flag must be set before the dialog opens, because onDateSet reads it to
				// choose which date to update.
				isStartBtn = true;
				isEndBtn = false;
				c.setTime(beginDate);
				showDialog(DATE_DIALOG_ID);
				updateDatePickerDate(c.get(c.YEAR), c.get(c.MONTH),
						c.get(c.DATE));
				break;
			case R.id.JY_YDGH_END_DATE:
				c.setTime(endDate);
				isStartBtn = false;
				isEndBtn = true;
				showDialog(DATE_DIALOG_ID);
				updateDatePickerDate(c.get(c.YEAR), c.get(c.MONTH),
						c.get(c.DATE));
				break;
			}
		}
	};

	private void updateStartDisplay(int y, int m, int d) {
		// The button shows unpadded parts, e.g. y-3-5, while sDate becomes y0305.
		btnStartDate.setText(new StringBuilder().append(y).append("-")
				.append(m).append("-").append(d).append(""));

		String syear = y + "";
		String smonth = initDate(m);
		String sday = initDate(d);

		sDate = syear + smonth + sday;
		int_sdate = Integer.valueOf(sDate);

		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		try {
			beginDate = sdf.parse(sDate);
		} catch (Exception e) {

		}
		ViewParams.bundle.putString("JY_YDGH_PZXXCX_START_DATE", sDate);
	}

	private void updateEndDisplay(int y, int m, int d) {
		btnEndDate.setText(new StringBuilder().append(y).append("-").append(m)
				.append("-").append(d).append(""));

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
		ViewParams.bundle.putString("JY_YDGH_PZXXCX_END_DATE", eDate);
	}
	
	@Override
	public void goBack(){
	Configs.updateLastTradeTime();
	if(modeID == KActivityMgr.TRADE_CCCX)
	{
		super.goBack();
	}else{
		goTo(KActivityMgr.JY_YDGH_HOME,
				ViewParams.bundle, -1, true);
	}
}
	
	@Override
	protected void onTitleLeftButtonClick(View v) {
		Configs.updateLastTradeTime();
		if(modeID == KActivityMgr.TRADE_CCCX)
	{
			super.onTitleLeftButtonClick(v);
		}else{
			goTo(KActivityMgr.JY_YDGH_HOME,
					ViewParams.bundle, -1, true);
		}
	}
}
