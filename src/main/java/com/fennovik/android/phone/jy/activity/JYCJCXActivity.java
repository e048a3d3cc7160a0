/*
 * Lets the user choose a start and an end date for a query, checks them and opens either today's
 * list or the history list. Each date button opens the same DatePickerDialog, and the isStartBtn
 * and isEndBtn flags decide which date the dialog's result updates. Each date is kept as button
 * text, a yyyyMMdd string, an int and a Date, and is also written to ViewParams.bundle. Other
 * screens can read the dates from the bundle, and initDate reads them back when the screen is
 * built and on every resume. initDate must run after the buttons are found, because the display
 * updates write to them.
 */
package com.fennovik.android.phone.jy.activity;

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
import com.fennovik.android.phone.viewcontrol.JYViewControl;
import com.fennovik.common.android.base.Res;
import com.fennovik.commons.lang.DateUtils;
import com.fennovik.commons.lang.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class JYCJCXActivity extends JYQueryActivity {
	/**
	 * Set by isLSCJCX just before navigating: false opens TRADE_CJCX_LIST and true opens
	 * TRADE_LSCJCX_LIST.
	 */
	protected boolean islsCJCX = true;
	
	public JYCJCXActivity() {
		modeID = KActivityMgr.TRADE_CJCX; }
	
	private Button btn_search, btnStartDate, btnEndDate;
	
	/**
	 * These hold a 1-based month, while Calendar and DatePickerDialog use 0-based months, so the
	 * code subtracts one going in and adds one coming back; initDate overwrites the initial values
	 * before they are used.
	 */
	private int mYear = 2012;
	private int mMonth = 2;
	private int mDay = 14;
	/**
	 * Activity.showDialog creates a managed dialog through onCreateDialog only the first time and
	 * reuses it afterwards, so later openings need updateDatePickerDate to move the picker.
	 */
	static final int DATE_DIALOG_ID = 0;
	DatePickerDialog datePickerDlg;
	
	private String sDate,eDate;
	/**
	 * Holds yyyyMMdd as an int; with zero-padded month and day, a later day always gives a larger
	 * number, so the search check can compare dates with plain integer comparison.
	 */
	private int int_sdate, int_edate;
	private Date beginDate, endDate;
	
	/**
	 * Records which button opened the dialog, so that mDateSetListener updates only that date.
	 */
	private boolean isStartBtn,isEndBtn;
	
	@Override
	protected int getLayoutId() {
		return R.layout.jycjcx;
	}
	
	 @Override
	protected void onInitTitle() {
		super.onInitTitle();
		titleName = JYViewControl.getTitleName(6);
		tb_title.setText(titleName + " \u25bc");
		if (Res.getString(R.string.has_three).equals("0")) {
			tb_title.setText(titleName);
		}
		setJyMoreItems();
		if (btn_title_right != null)
			btn_title_right.setText(Res.getString(R.string.btn_trade_exit));
		setTitleView(titleView);
	}
	
	@Override
	 protected void onInitContentView() {
		 super.onInitContentView();
		 btn_search = (Button)findViewById(R.id.btn_search);
		 btn_search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				NBSEventTraceEngine.onClickEventEnter(view, this);
				Configs.updateLastTradeTime();
				long day = 0;
				SimpleDateFormat myFmt = new SimpleDateFormat("yyyyMMdd");  
				try {  
					beginDate = myFmt.parse(int_sdate + ""); 
					endDate = myFmt.parse(int_edate + "");
					// Gives whole days by integer division of the millisecond difference; day 1 to
					// day 31 of the same month gives 30, which still passes a 30-day limit.
					day = (endDate.getTime() - beginDate.getTime()) / (24 * 60 * 60 * 1000);
				} catch (Exception e) {
				}  
				// This check runs before the interval check, because a reversed range gives a
				// negative day count that would pass the limit tests.
				if(int_sdate > int_edate) {
					showDialog("温馨提示", "开始日期不能大于结束日期！", "确定", null, null, null);
					NBSEventTraceEngine.onClickEventExit();
					return;
				}
				String jy_maximum_interval_of_time = RzrqQueryFieldsConfigs.get_jy_mtie();
				// The 60-day limit allows exactly 60 days, and the 30-day limit exactly 30. Any
				// other configured value means no limit.
				if(jy_maximum_interval_of_time.equals("60天")){
					if(day>60){
						showDialog("温馨提示", "起始时间与结束时间最大间隔为"+jy_maximum_interval_of_time, "确定", null, null, null);
						NBSEventTraceEngine.onClickEventExit();
						return;
					}
				}else{
					if(jy_maximum_interval_of_time.equals("30天")){
						if(day > 30){
							showDialog("温馨提示", "起始时间与结束时间最大间隔为"+jy_maximum_interval_of_time, "确定", null, null, null);
							NBSEventTraceEngine.onClickEventExit();
							return;
						}
					}
				}
		        // The branch below relies on the islsCJCX field, which this call sets, not on its
		        // return value.
		        isLSCJCX(sDate, eDate);
		        if(islsCJCX)
		        	goTo(KActivityMgr.TRADE_LSCJCX_LIST, ViewParams.bundle, -1, true);
		        else
		        	goTo(KActivityMgr.TRADE_CJCX_LIST, ViewParams.bundle, -1, true);
		        NBSEventTraceEngine.onClickEventExit();
			}
		 });

		ButtonClickListener listener = new ButtonClickListener();

		btnStartDate = (Button) findViewById(R.id.jy_cjcx_btn_start_date);
		btnStartDate.setOnClickListener(listener);
		btnEndDate = (Button) findViewById(R.id.jy_cjcx_btn_end_date);
		btnEndDate.setOnClickListener(listener);
		
		initDate();
	 }
	 
	 private void initDate() {
		 eDate = ViewParams.bundle.getString("JY_CJCX_END_DATE");
		 sDate = ViewParams.bundle.getString("JY_CJCX_START_DATE");
		 
		 Calendar c = Calendar.getInstance();
		 
		 // With no stored end date, both dates start at the current time, and the end display
		 // shows today.
		 if(StringUtils.isEmpty(eDate)) { 
			  beginDate = endDate = c.getTime();
		 } else {
			  endDate = DateUtils.parse_YYYYMMDD(eDate);
			  c.setTime(endDate); 
		 }
		 mYear = c.get(Calendar.YEAR);
		 mMonth = c.get(Calendar.MONTH) + 1;
		 mDay = c.get(Calendar.DAY_OF_MONTH);
		 updateEndDisplay(mYear, mMonth, mDay);
		 
		 if(!StringUtils.isEmpty(sDate)) {
			 beginDate = DateUtils.parse_YYYYMMDD(sDate);
			 c.setTime(beginDate);
			 mYear = c.get(Calendar.YEAR);
			 mMonth = c.get(Calendar.MONTH) + 1;
			 mDay = c.get(Calendar.DAY_OF_MONTH);
		 } else if (StringUtils.isEmpty(sDate) && Res.getString(R.string.jycx_isSeven).equals("1")) {
			 // 默认起始日期为结束日期前六天
			 Date now = c.getTime();
			 // 518400000 ms is 6 × 86,400,000, taken from the calendar that holds the end date; an
			 // end on day 10 gives a start on day 4, seven days counted inclusively.
			 now.setTime(now.getTime() - 518400000L);
			 c.setTime(now);
			 beginDate = c.getTime();
			 mYear = c.get(Calendar.YEAR);
			 mMonth = c.get(Calendar.MONTH) + 1;
			 mDay = c.get(Calendar.DAY_OF_MONTH);
		 }
		 // If sDate is empty and jycx_isSeven is not "1", mYear, mMonth and mDay still hold the
		 // end date, so the start date becomes equal to the end date.
		 updateStartDisplay(mYear, mMonth, mDay);
	 }	 
	
	  @Override
	protected void onResume() {
		modeID = KActivityMgr.TRADE_CJCX;
		
		super.onResume();
		// Title and dates are rebuilt on each resume, so the values in ViewParams.bundle are read
		// again whenever the screen returns.
		onInitTitle();
		initDate();
	 }
	  
	  class ButtonClickListener implements View.OnClickListener {
			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				Configs.updateLastTradeTime();
				int id = v.getId();
				Calendar c = Calendar.getInstance();
				if (id == R.id.jy_cjcx_btn_start_date) { // 如果是开始界面的设置按钮
					isStartBtn = true;
					isEndBtn = false;
					// Seeds the picker from the date the button currently shows, not from today.
					c.setTime(beginDate);
				} else if (id == R.id.jy_cjcx_btn_end_date) { // 如果是结束界面的设置按钮
					isEndBtn = true;
					isStartBtn = false;
					c.setTime(endDate);  
				} else {
					NBSEventTraceEngine.onClickEventExit();
					return;
				}

				mYear = c.get(Calendar.YEAR);
				mMonth = c.get(Calendar.MONTH) + 1;
				mDay = c.get(Calendar.DAY_OF_MONTH);
				
				// On the first click datePickerDlg is still null, so this does nothing and
				// onCreateDialog takes the picker values from mYear, mMonth and mDay instead.
				updateDatePickerDate(mYear, mMonth - 1, mDay); // 必须更新才能显示新时间
				showDialog(DATE_DIALOG_ID);
				NBSEventTraceEngine.onClickEventExit();
			}
		}
	  
	  @Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case DATE_DIALOG_ID:
			datePickerDlg = new DatePickerDialog(this, mDateSetListener, mYear,
					mMonth - 1, mDay);
			return datePickerDlg;

		default:
			return null;
		}
	}
	  private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() 
		{
			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear,
					int dayOfMonth) {
				mYear = year;
				// monthOfYear is 0-based, hence the +1 so the value matches the update*Display
				// calls.
				mMonth = monthOfYear + 1;
				mDay = dayOfMonth;
				
				if(isStartBtn)
				{
				  updateStartDisplay(mYear, mMonth, mDay);
				  // Clearing the flag stops a later date-set event without a button click from
				  // changing either date.
				  isStartBtn = false;
				}
				else if(isEndBtn)
				{
				  updateEndDisplay(mYear, mMonth, mDay);
				  isEndBtn = false;
				}
			}

	};
		
	    private void updateDatePickerDate(int year, int month, int d) // 更新日期对话框的时间
		{
			if (datePickerDlg != null)
				datePickerDlg.updateDate(year, month, d);
		}
	    


	    /**
	     * Pads to two digits for the yyyyMMdd strings: 7 gives "07", 12 gives "12".
	     */
	    public String initDate(int val) {
	        return val < 10 ? "0" + val : "" + val;
	    }	
	    
	    private void updateStartDisplay(int y, int m, int d) { 
			// The button text is not padded while sDate is, so month 3, day 5 shows as "…-3-5" but
			// is stored as "…0305".
			btnStartDate.setText(new StringBuilder().append(y).append("-").append(m).append("-").append(d).append("")); // 更新Text按钮开始日期的显示内容
			
			String syear = new StringBuilder().append(y).toString();
			String smonth = initDate(m);
			String sday = initDate(d);
			
			sDate = new StringBuilder().append(syear).append(smonth).append(sday).toString();
			
			int_sdate = Integer.valueOf(sDate);
			
			SimpleDateFormat myFmt = new SimpleDateFormat("yyyyMMdd");   
			try {
				beginDate = myFmt.parse(sDate);
			} catch (Exception e) {
			} 
			
			// The list screen reads this key in its req, and initDate reads it back on resume.
			ViewParams.bundle.putString("JY_CJCX_START_DATE", sDate);
		}	
	    
	    private void updateEndDisplay(int y, int m, int d) { 
			btnEndDate.setText(new StringBuilder().append(y).append("-").append(m).append("-").append(d).append(""));
			
			String syear = new StringBuilder().append(y).toString();
			String smonth = initDate(m);
			String sday = initDate(d);
			
			eDate = new StringBuilder().append(syear).append(smonth).append(sday).toString(); 
			
			int_edate = Integer.valueOf(eDate);

			SimpleDateFormat myFmt = new SimpleDateFormat("yyyyMMdd");   
			try {
				endDate = myFmt.parse(eDate);
			} catch (Exception e) {
			} 
			
			ViewParams.bundle.putString("JY_CJCX_END_DATE", eDate);
		    
		}	    
	    
	    private boolean isLSCJCX(String qsrq, String zzrq) {
			Calendar c = Calendar.getInstance(); 
			int year = c.get(Calendar.YEAR);
			int month = c.get(Calendar.MONTH) + 1;
			int day = c.get(Calendar.DAY_OF_MONTH);
			
			// Today is padded the same way as updateStartDisplay, so string equality works; the
			// result is false only when both dates equal today.
			String nowTime = String.valueOf(year) + 
					String.valueOf(month >= 10 ? month : ("0" + month)) +
					String.valueOf(day >= 10 ? day : ("0" + day));
			
			if (qsrq.equals(zzrq) && qsrq.equals(nowTime)) {
				islsCJCX = false;
			} else {
				islsCJCX = true;
			}
			return islsCJCX;
		}
}
