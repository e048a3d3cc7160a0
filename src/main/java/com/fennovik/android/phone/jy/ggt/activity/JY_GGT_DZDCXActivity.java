/*
 * Lets the user pick start and end dates for a statement query, then opens the result list.
 * initDate reads both dates from the shared ViewParams.bundle. A missing end date becomes today,
 * and a missing start becomes the end date or six days before it. A date button sets isStartBtn or
 * isEndBtn and opens the picker on beginDate or endDate. onDateSet then calls the matching update
 * method, which refreshes the label, the yyyyMMdd string and integer, the Date field and the
 * bundle key. The search button checks order and span before moving on.
 */
package com.fennovik.android.phone.jy.ggt.activity;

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

public class JY_GGT_DZDCXActivity extends JYQueryActivity {

	/**
	 * 日期查询
	 */
	private Button btn_search;
	private Button btnStartDate,//开始日期按钮
			btnEndDate;//结束日期按钮
	/**
	 * Exactly one flag is set while the picker is open, telling onDateSet which date to change;
	 * onDateSet clears it after use.
	 */
	private boolean isStartBtn = false;
	public boolean isEndBtn = false;
	/**
	 * 表示开始 结束日期
	 */
	private String sDate,eDate;
	private Date beginDate, endDate;
	/**
	 * Dates as yyyyMMdd integers: year, month and day digits keep their order, so a larger number
	 * is always a later day and the search check compares them directly.
	 */
	private int int_sdate, int_edate;
	static final int DATE_DIALOG_ID = 0;
	/**
	 * 表示开始 结束日期年 月 日
	 */
	private int mYear = 2012,mMonth = 2,mDay = 14;
	
	public JY_GGT_DZDCXActivity(){
		super();
		modeID = KActivityMgr.JY_GGT_DZDCX;
	}
	
	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		titleName = "对账单查询";
		tb_title.setText(titleName + " ▼");
		String has_three = Res.getString(R.string.has_three);
		if (has_three.equals("0")) {
			tb_title.setText(titleName);
		}
		if (btn_title_right != null) {
			btn_title_right.setText(Res.getString(R.string.btn_trade_exit));
		}
		setJyMoreItems();
		setTitleView(titleView);
	}
	@Override
	protected int getLayoutId() {
		return R.layout.jy_ggt_date_pick;
	}
	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		btn_search = (Button) findViewById(R.id.btn_search);
		btn_search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Configs.updateLastTradeTime();		
				SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
				long diffDays = 0;
				try {
					// Whole days between the dates: equal dates give 0, and a start six days
					// before the end gives 6. If parsing throws, diffDays stays 0 and no span
					// limit is hit.
					beginDate = sdf.parse(int_sdate+"");
					endDate = sdf.parse(int_edate+"");
					diffDays = (endDate.getTime() - beginDate.getTime())
							/ (24 * 60 * 60 * 1000);
				} catch (Exception e) {
				}

				if (int_sdate > int_edate) {
					showDialog("温馨提示", "开始日期不能大于结束日期！",
							"确定", null, null, null);
				} else{
					String mtie = RzrqQueryFieldsConfigs.get_jy_mtie();
					// With "60天" a diffDays of exactly 60 is still allowed. With "30天" anything
					// above 30 is rejected. Any other setting applies no limit.
					if(mtie.equals("60天")){
						if(diffDays > 60){
							showDialog("温馨提示", "起始时间与结束时间最大间隔为"+mtie,
									"确定", null, null, null);
							return;
						}
					}else if(mtie.equals("30天")){
						if(diffDays  > 30){
							showDialog("温馨提示", "起始时间与结束时间最大间隔为"+mtie,
									"确定", null, null, null);
							return;
						}
					}
					// Both dates are already in ViewParams.bundle, written by the update methods,
					// and the list screen reads them from there.
					goTo(KActivityMgr.JY_GGT_DZDCX_LIST, ViewParams.bundle,
							-1, true);
				}
			}
		});
		
		ButtonClickListener listener = new ButtonClickListener();
		btnStartDate = (Button) findViewById(R.id.jy_ggt_btn_start_date);
		btnStartDate.setOnClickListener(listener);
		btnEndDate = (Button) findViewById(R.id.jy_ggt_btn_end_date);
		btnEndDate.setOnClickListener(listener);
		initDate();
	}
	private void initDate(){
		//当前日期
		eDate = ViewParams.bundle.getString("JY_GGT_DZDCX_END_DATE");
		sDate = ViewParams.bundle.getString("JY_GGT_DZDCX_START_DATE");
		Calendar calendar = Calendar.getInstance();
		// With an end date given, the calendar moves to it, so a missing start below defaults to
		// that end date rather than to today.
		if(StringUtils.isEmpty(eDate)){
			endDate = calendar.getTime();
		}else{
			endDate = DateUtils.parse_YYYYMMDD(eDate);
			calendar.setTime(endDate);
		}
		mYear = calendar.get(Calendar.YEAR);
		mMonth = calendar.get(Calendar.MONTH) + 1;
		mDay = calendar.get(Calendar.DAY_OF_MONTH);		
		updateEndDisplay(mYear, mMonth , mDay);
		
	
		if(StringUtils.isEmpty(sDate)){
			beginDate = calendar.getTime();
			// When this flag is "1", 518400000 ms (6 × 24 × 3600 × 1000) is subtracted, giving a
			// seven-day range counting both ends. Otherwise mYear, mMonth and mDay still hold the
			// end date, so the start shows the same day.
			if (Res.getString(R.string.ggt_cx_isSeven).equals(
					"1")) {
				Date date = calendar.getTime();
				date.setTime(date.getTime()- 518400000L);//- 518400000L -6天 开始时间默认是七天前的
				calendar.setTime(date);
				Date difBeginDate = calendar.getTime();
				beginDate = difBeginDate;
				mYear = calendar.get(Calendar.YEAR);
				mMonth = calendar.get(Calendar.MONTH) + 1;
				mDay = calendar.get(Calendar.DAY_OF_MONTH);
			}
		}else{
			beginDate = DateUtils.parse_YYYYMMDD(sDate);
			calendar.setTime(beginDate);
			mYear = calendar.get(Calendar.YEAR);
			mMonth = calendar.get(Calendar.MONTH) + 1;
			mDay = calendar.get(Calendar.DAY_OF_MONTH);	
		}
		updateStartDisplay(mYear, mMonth, mDay);
	}
	@Override
	protected void onResume() {
		super.onResume();
		onInitTitle();
		initDate();
	}
	/**
	 * 选择日期监听
	 */
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		// monthOfYear arrives 0-based and is stored 1-based. If neither flag is set, the fields
		// change but neither date is updated.
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			Configs.updateLastTradeTime();
			mYear = year;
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
	DatePickerDialog datePickerDlg;
	/**
	 *日历展示 
	 */
	protected Dialog onCreateDialog(int id) {
		Dialog dlg = null;
		switch (id) {
		case DATE_DIALOG_ID:
			datePickerDlg = new DatePickerDialog(this, mDateSetListener, mYear,
					mMonth - 1, mDay);
			dlg = datePickerDlg;
			break;
		}
		return dlg;
	}
	/**
	 * Takes a 0-based month and does nothing until onCreateDialog has built the picker.
	 */
	private void updateDatePickerDate(int year, int month, int day){
		if(datePickerDlg != null)
			datePickerDlg.updateDate(year, month, day);
	}
	
	/**
	 *判断日期是否有一位（例2-3） 用零补充（02-03） 
	 */
	public String initDate(int date) {
		return date < 10 ? "0" + date : date + "";
	}
	
	/**
	 *更新首页显示的时间开始时间 
	 */
	private void updateStartDisplay(int y, int m, int d) {
		// The label uses unpadded numbers while sDate is padded, so month 3 shows as "3" on the
		// button but "03" in sDate.
		btnStartDate.setText(new StringBuilder().append(y).append("-")
				.append((m))
				.append("-").append(d).append(""));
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
		ViewParams.bundle.putString("JY_GGT_DZDCX_START_DATE", sDate);
	}

	/**
	 *更新首页显示的时间结束时间 
	 */
	private void updateEndDisplay(int y, int m, int d) {
		btnEndDate.setText(new StringBuilder().append(y).append("-")
				.append((m))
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
		ViewParams.bundle.putString("JY_GGT_DZDCX_END_DATE", eDate);
	}
	
	/**
	 *按钮展示 
	 */
	class ButtonClickListener implements View.OnClickListener {

		/**
		 * Any other view id returns without opening the picker. The picker starts on the date
		 * already shown for the chosen button.
		 */
		public void onClick(View v) {
			Configs.updateLastTradeTime();
			int id = v.getId();// 取选中的id
			Calendar calendar = Calendar.getInstance();
			// 当前日期
			if (id == R.id.jy_ggt_btn_start_date) {
				isStartBtn = true;
				isEndBtn = false;
				calendar.setTime(beginDate);
			} else if (id == R.id.jy_ggt_btn_end_date) {				
				calendar.setTime(endDate);
				isEndBtn = true;
				isStartBtn = false;
			}else{
				return;
			}
			mYear = calendar.get(Calendar.YEAR);
			mMonth = calendar.get(Calendar.MONTH) + 1;
			mDay = calendar.get(Calendar.DAY_OF_MONTH);
			
			// Converts back to a 0-based month. On the first click no dialog exists yet, and
			// onCreateDialog uses the fields just set.
			updateDatePickerDate(mYear, mMonth - 1, mDay);
			showDialog(DATE_DIALOG_ID);
		}

	}

}
