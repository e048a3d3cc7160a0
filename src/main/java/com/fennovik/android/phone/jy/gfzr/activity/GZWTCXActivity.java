/*
 * Lets the user pick a start and end date for an order query and opens the result list once the
 * range passes its checks. initDate fills both dates from the shared ViewParams bundle or from
 * defaults. updateStartDisplay and updateEndDisplay keep the button text, the yyyyMMdd string, its
 * integer form, the Date field and the bundle entry in step. The two date buttons set isStartBtn
 * or isEndBtn before opening one shared date picker, and its listener uses those flags to pick
 * which date to update. The search button checks the order and day gap of the dates before calling
 * goTo.
 */
package com.fennovik.android.phone.jy.gfzr.activity;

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
 * @Description: 委托查询画面
 */
public class GZWTCXActivity extends JYQueryActivity {

	private Button btn_search;
	/** 设置日期 */
	private Button btnStartDate, btnEndDate;
	private Date beginDate, endDate;
	private String eDate, sDate;
	/**
	 * These hold the same dates as yyyyMMdd numbers, so 20120214 < 20120301 orders them like the
	 * calendar.
	 */
	private int int_edate, int_sdate;
	private boolean isStartBtn = false;
	public boolean isEndBtn = false;
	// 对话框ID
	static final int DATE_DIALOG_ID = 0;
	// 显示的日期
	private int mYear = 2012;
	/**
	 * These keep a 1-based month, so each call into Calendar or DatePickerDialog subtracts 1
	 * again.
	 */
	private int mMonth = 2;
	private int mDay = 14;

	/*
	 * 对话框设置监听器对象
	 */
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			
			Configs.updateLastTradeTime();
			mYear=year;
			// DatePicker reports months from 0, so March arrives as 2 and is stored as 3 before
			// formatting.
			mMonth=monthOfYear+1;
			mDay=dayOfMonth;
			if (isStartBtn) {
				updateStartDisplay(mYear,mMonth,mDay);
				isStartBtn = false;
			} else if (isEndBtn) {
				updateEndDisplay(mYear,mMonth,mDay);
				isEndBtn = false;
			}
		}
	};
	/*
	 * 设置日期对话框对象
	 */
	DatePickerDialog datePickerDlg;

	public GZWTCXActivity() {

		modeID = KActivityMgr.GZ_WTCX;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.jywtcx;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		titleName = "股转委托查询";
		tb_title.setText(titleName + " ▼");// titleName
		if(Res.getString(R.string.has_three).equals("0"))
		tb_title.setText(titleName);
		if (btn_title_right != null) {// 统一初始化右侧按钮
			btn_title_right.setText(Res.getString(R.string.btn_trade_exit));
		}
		setJyMoreItems();// 根据配置信息设置更多中展现的按钮

		setTitleView(titleView);
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		btn_search = (Button) findViewById(R.id.btn_search);
		btn_search.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				Configs.updateLastTradeTime();
				SimpleDateFormat s = new SimpleDateFormat("yyyyMMdd");
				long days = 0;
				try {
					beginDate = s.parse(int_sdate + "");
					endDate = s.parse(int_edate + "");
					// The millisecond gap divided by 86,400,000 gives whole days; 20120101 to
					// 20120301 gives 60, because February 2012 has 29 days.
					days = (endDate.getTime() - beginDate.getTime()) / (1000 * 60 * 60 * 24);// 日期差
				} catch (Exception e) {
				}

				// The order check uses the integer forms, which match date order only because
				// month and day are zero-padded to two digits.
				if (int_sdate > int_edate) {// 开始日期不能大于结束日期。
					showDialog("温馨提示", "开始日期不能大于结束日期！", "确定", null, null,
							null);
					return;
				} else {
					String interval = RzrqQueryFieldsConfigs.get_jy_mtie();// 取最大间隔天数
					// "60天" accepts a gap of exactly 60 days, "30天" one of exactly 30. Any other
					// setting skips the check.
					if (interval.equals("60天")) {
						if (days > 60) {
							showDialog("温馨提示", "起始时间与结束时间最大间隔为" + interval,
									"确定", null, null, null);
							return;
						}
					} else if (interval.equals("30天")) {
						if (days > 30) {
							showDialog("温馨提示", "起始时间与结束时间最大间隔为" + interval,
									"确定", null, null, null);
							return;
						}
					}
					// By this point the bundle already carries both yyyyMMdd dates, written by the
					// update methods.
					goTo(KActivityMgr.GZ_WTCX_LIST, ViewParams.bundle, -1,true);
				}
			}
		});

		// 取得按钮对象
		ButtonClickListener btnListener = new ButtonClickListener();

		btnStartDate = (Button) findViewById(R.id.JY_WTCX_START_DATE);
		btnStartDate.setOnClickListener(btnListener);

		btnEndDate = (Button) findViewById(R.id.JY_WTCX_END_DATE);
		btnEndDate.setOnClickListener(btnListener);

		initDate();

	}

	/*
	 * 初始化当前日期
	 */
	private void initDate(){

		eDate = ViewParams.bundle.getString("JY_WTCX_END_DATE");
		sDate = ViewParams.bundle.getString("JY_WTCX_START_DATE");
		//获得欲转换为特定格式的日期Date现在时间（时间对象） 
		Calendar c = Calendar.getInstance();
		if (StringUtils.isEmpty(eDate)) {
			// With no stored end date the end defaults to today. Otherwise c is moved to the
			// stored date, so the default start below is worked out from that end date, not from
			// today.
			endDate = c.getTime();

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
			// When jycx_isSeven is "1" the start is six days before the end, a seven-day range
			// counting both ends; an end of 20120214 gives a start of 20120208.
			if (Res.getString(R.string.jycx_isSeven).equals("1")) {
				Date date = c.getTime();
				date.setTime(date.getTime() - (6 * 24 * 60 * 60 * 1000L));// 起始日期为6天前，即查询近7天的数据
				c.setTime(date);
				beginDate = c.getTime();
				mYear = c.get(Calendar.YEAR);
				mMonth = c.get(Calendar.MONTH) + 1;
				mDay = c.get(Calendar.DAY_OF_MONTH);
			}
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
		// The title and dates are rebuilt on every resume, so dates the picker saved in the bundle
		// are shown again after returning from the list screen.
		onInitTitle();
		initDate();

	}

	/*
	 * 实现OnClickListener接口不通处理不同的按钮事件
	 */
	class ButtonClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			
			Configs.updateLastTradeTime();
			int nSrcId = v.getId();
			Calendar c = Calendar.getInstance();
			if (nSrcId == R.id.JY_WTCX_START_DATE) {// 开始日期
				isStartBtn = true;
				isEndBtn = false;
				// 设定默认日期
				c.setTime(beginDate);
			} else if (nSrcId == R.id.JY_WTCX_END_DATE) {// 终止日期
				c.setTime(endDate);
				isEndBtn = true;
				isStartBtn = false;
			} else {
				return;
			}
			// 初始化日期对的对话框上显示的日期
			mYear = c.get(Calendar.YEAR);
			mMonth = c.get(Calendar.MONTH) + 1;
			mDay = c.get(Calendar.DAY_OF_MONTH);
			// onCreateDialog builds the picker only on the first showDialog, so later openings
			// move the existing dialog to this date here. On the first opening datePickerDlg is
			// still null, and the constructor takes mYear, mMonth - 1 and mDay instead.
			updateDatePickerDate(mYear, mMonth - 1, mDay);
			showDialog(DATE_DIALOG_ID);
		}
	}

	// 在Activity第一次要显示对话框是被调用
	@Override
	protected Dialog onCreateDialog(int id) {

		switch (id) {
		case DATE_DIALOG_ID:// 日期
			datePickerDlg = new DatePickerDialog(this, mDateSetListener,
					mYear, mMonth - 1, mDay);
			return datePickerDlg;
		}
		return null;
	}

	private void updateDatePickerDate(int year, int monthOfYear, int dayOfMonth) {
		// monthOfYear 指定月份值时，月份值是从0 开始的, DatePickerDialog的
		// updateDate()方法也是从从0 开始
		if (datePickerDlg != null) {
			datePickerDlg.updateDate(year, monthOfYear, dayOfMonth);
		}
	}

	/*
	 * 小于10的数字补"0"，如 8 经下面函数加工后，为“08"
	 */
	public String initDate(int date) {
		if (date < 10) {
			return "0" + date;
		}
		return date + "";
	}

	// 更新日期显示
	private void updateStartDisplay(int myear, int mmonth, int mday) {
		// The button shows unpadded parts such as 2012-3-5, while sDate is padded to 20120305 so
		// that Integer.valueOf and the yyyyMMdd parse both work.
		btnStartDate.setText(new StringBuilder().append(myear).append("-")
				.append(mmonth).append("-").append(mday).append(""));

		String syear = myear + "";
		String smonth = initDate(mmonth);
		String sday = initDate(mday);
		sDate = syear + smonth + sday;
		int_sdate = Integer.valueOf(sDate);
		SimpleDateFormat s = new SimpleDateFormat("yyyyMMdd");
		try {
			beginDate = s.parse(sDate);
		} catch (Exception e) {
		}
		ViewParams.bundle.putString("JY_WTCX_START_DATE", sDate);
	}

	// 更新日期显示
	private void updateEndDisplay(int myear, int mmonth, int mday) {
		btnEndDate.setText(new StringBuilder().append(myear).append("-")
				.append(mmonth).append("-").append(mday).append(""));
		String syear = myear + "";
		String smonth = initDate(mmonth);
		String sday = initDate(mday);
		eDate = syear + smonth + sday;
		int_edate = Integer.valueOf(eDate);
		SimpleDateFormat s = new SimpleDateFormat("yyyyMMdd");
		try {
			endDate = s.parse(eDate);
		} catch (Exception e) {
		}
		ViewParams.bundle.putString("JY_WTCX_END_DATE", eDate);
	}

	//title上返回按钮,清空保存的日期
	@Override
	protected void onTitleLeftButtonClick(View v){
		super.onTitleLeftButtonClick(v);
		// Blanking both dates makes the next visit fall back to the defaults in initDate.
		ViewParams.bundle.putString("JY_WTCX_END_DATE", "");
		ViewParams.bundle.putString("JY_WTCX_START_DATE", "");
	}
}
