/*
 * Lets the user pick a start and end date for a delivery-slip query, then opens the result list.
 * initDate seeds both dates from ViewParams.bundle, or from today when none are stored. The two
 * date buttons share one DatePickerDialog, and its callback writes the chosen date back through
 * updateStartDisplay or updateEndDisplay. Those methods store the yyyyMMdd strings in
 * ViewParams.bundle, where the list screen reads them. The search button checks date order and the
 * configured maximum span before navigating.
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

/**
 *
 * @Filename: JY_GGT_JGDCXActivity.java
 * @Description: 港股通-交割单查询
 *
 *
 */
public class JY_GGT_JGDCXActivity extends JYQueryActivity {
	private Button btn_search ;
	private Button btnStartDate = null;
	private Button btnEndDate = null;
	static final int DATE_DIALOG_ID = 0;
	DatePickerDialog datePickerDlg;
	/**
	 * These flags record which button opened the picker; the dialog callback uses them to decide
	 * which date a selection updates.
	 */
	private boolean isStartBtn = false;
	public boolean isEndBtn = false;
	/**
	 * mMonth holds a 1-based month, so every hand-off to Calendar or DatePickerDialog subtracts
	 * one.
	 */
	private int mYear=2012;
	private int mMonth=2;
	private int mDay=14;
	private Date beginDate ;
	private Date endDate ;
	/**
	 * Dates are also kept as yyyyMMdd integers, so numeric order matches date order, e.g. 20240131
	 * < 20240201.
	 */
	private int int_sdate;
	private int int_edate;
	private String sDate;
	private String eDate;

	public JY_GGT_JGDCXActivity() {
		super();
		//setModeID变化
		modeID = KActivityMgr.JY_GGT_JGDCX;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		titleName = "交割单查询";
		tb_title.setText(titleName+" ▼");
		if(Res.getString(R.string.has_three).equals("0")){
			tb_title.setText(titleName);
	    }
		if(btn_title_right!=null){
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
				long days=0;
				SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
				try {
					beginDate = format.parse(int_sdate+"");
					endDate = format.parse(int_edate+"");
					// Integer division drops partial days, e.g. 20240101 to 20240301 gives 60. If
					// parsing fails, days stays 0 and no span limit triggers.
					days = (endDate.getTime() - beginDate.getTime())/(24 * 60 * 60 * 1000);
				} catch (Exception e) {
				}
				
				// The order check uses the integer forms, so it still runs when the Date parse
				// above failed.
				if(int_sdate > int_edate){
					JY_GGT_JGDCXActivity.this.showDialog("温馨提示", "开始日期不能大于结束日期！", "确定",null, null, null);
					return;
				}
				
				//条件查询最大时间
				String jy_mtie=RzrqQueryFieldsConfigs.get_jy_mtie();
				// The span limit is chosen by exact string match on the configured setting.
				if(jy_mtie.equals("60天")){
					if (days> 60) {
						JY_GGT_JGDCXActivity.this.showDialog("温馨提示", "起始时间与结束时间最大间隔为"+jy_mtie, "确定",null, null, null);
						return;
					}
				}else if(jy_mtie.equals("30天")){
					// With "30天", a span of exactly 30 days is still allowed. Any other setting
					// applies no span limit.
					if (days> 30) {
						JY_GGT_JGDCXActivity.this.showDialog("温馨提示", "起始时间与结束时间最大间隔为"+jy_mtie, "确定",null, null, null);
						return;
					}
				}
				
				// No dates are passed directly; the list screen reads them from the bundle keys
				// written by the update methods.
				JY_GGT_JGDCXActivity.this.goTo(KActivityMgr.JY_GGT_JGDCX_LIST, ViewParams.bundle, -1, true);
			}
		});
		ButtonClickListener buttonClickListener = new ButtonClickListener();
		
		btnStartDate = (Button) findViewById(R.id.jy_ggt_btn_start_date);
		btnStartDate.setOnClickListener(buttonClickListener);
		
		btnEndDate = (Button) findViewById(R.id.jy_ggt_btn_end_date);
		btnEndDate.setOnClickListener(buttonClickListener);
		
		// initDate runs last because its display updates write into btnStartDate and btnEndDate,
		// which must already be found.
		initDate();
	}
	
	/**
	 * 初始化日期
	 */
	private void initDate(){
		// These keys are shared with the update methods and the list screen, so dates picked
		// earlier survive a return to this screen.
		eDate = ViewParams.bundle.getString("JY_GGT_JGDCX_END_DATE");
        sDate = ViewParams.bundle.getString("JY_GGT_JGDCX_START_DATE");
        
        final Calendar c = Calendar.getInstance();
        //交割单查询结束日期默认取当前日期
        if(StringUtils.isEmpty(eDate))
        {
            endDate = c.getTime();
        }else{
            endDate = DateUtils.parse_YYYYMMDD(eDate);
            c.setTime(endDate);
        }
        mYear = c.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so one is added to keep mMonth 1-based.
        mMonth = c.get(Calendar.MONTH)+1;
        mDay = c.get(Calendar.DAY_OF_MONTH);
        updateEndDisplay(mYear,mMonth,mDay);
        
        
        // At this point c holds the end date. Without a stored start, the start defaults to the
        // end date, unless ggt_cx_isSeven is "1", which moves it back six days.
        if(StringUtils.isEmpty(sDate))
        {
            beginDate = c.getTime();
            if(Res.getString(R.string.ggt_cx_isSeven).equals("1")){
            	Date today=c.getTime();
            	// Going back six days gives a seven-day inclusive window, e.g. end 20240110 gives
            	// start 20240104.
            	today.setTime(today.getTime()-6*24*3600*1000l);
            	//交割单查询开始日期默认取当前日期的前一个星期
            	c.setTime(today);
            	beginDate = c.getTime();
            	mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH)+1;
                mDay = c.get(Calendar.DAY_OF_MONTH);
            }
        }else{
            beginDate = DateUtils.parse_YYYYMMDD(sDate);
            c.setTime(beginDate);
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH)+1;
            mDay = c.get(Calendar.DAY_OF_MONTH);
        }
        
        updateStartDisplay(mYear,mMonth,mDay);
	}
	
	@Override
    protected void onResume() {
        super.onResume();
        // Re-running initDate re-reads the bundle, so the buttons reflect any dates changed while
        // away.
        onInitTitle();
        initDate();
    }

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch(id){
		case DATE_DIALOG_ID:
			// showDialog creates this dialog only once and reuses it, which is why
			// ButtonClickListener pushes the current date through updateDatePickerDate before each
			// open.
			datePickerDlg = new DatePickerDialog(this,mDateSetListener,mYear,mMonth - 1,mDay);
			dialog = datePickerDlg;
			break;
		default:
			break;
		}
		return dialog;
	}
	
	class ButtonClickListener implements View.OnClickListener {         
		public void onClick(View v) {
			Configs.updateLastTradeTime();
			int vid = v.getId();
			Calendar c = Calendar.getInstance();
			if (vid == R.id.jy_ggt_btn_start_date) {
				isStartBtn = true;
				isEndBtn = false;
				c.setTime(beginDate);
			} else if (vid == R.id.jy_ggt_btn_end_date) {
			    c.setTime(endDate);
				isEndBtn = true;
				isStartBtn = false;
			} else {
				return;
			}
			mYear = c.get(Calendar.YEAR);
			mMonth = c.get(Calendar.MONTH)+1;
			mDay = c.get(Calendar.DAY_OF_MONTH);
			// On the first open datePickerDlg is still null, so this call does nothing and
			// onCreateDialog builds the dialog from mYear, mMonth and mDay instead.
			updateDatePickerDate(mYear, mMonth - 1, mDay);
			showDialog(DATE_DIALOG_ID);
		}
	}
	
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			Configs.updateLastTradeTime();
			mYear = year;
			mMonth = monthOfYear + 1;
			mDay = dayOfMonth;
			// If neither flag is set, the selection changes only the m* fields and no displayed
			// date.
			if (isStartBtn) {
				updateStartDisplay(mYear, mMonth, mDay);
				isStartBtn = false;
			} else if (isEndBtn) {
				updateEndDisplay(mYear, mMonth, mDay);
				isEndBtn = false;
			}	
		}
	};
	
	private void updateDatePickerDate(int year,int month,int day){
		if(datePickerDlg!=null){
			datePickerDlg.updateDate(year, month, day);
		}
	}
	
	/**
	 * 补零为两位数字
	 */
	public String initDate(int s){
		   // Pads single digits to two, e.g. 3 gives "03" and 12 stays "12", so the dates form a
		   // fixed eight-digit yyyyMMdd.
		   return s < 10 ? "0" + s : s + "";
		} 
	
	//初始化开始时间数据
	private void updateStartDisplay(int year,int month,int day) {
			// The button shows unpadded text such as "2024-3-5", while sDate becomes "20240305".
			btnStartDate.setText(year + "-" + month + "-" + day + "");
			String syear = year + "";
			String  smonth = initDate(month);
			String  sday = initDate(day);
			sDate = syear + smonth + sday;
			int_sdate = Integer.valueOf(sDate);
			SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
			try {
				beginDate = format.parse(sDate);
			} catch (Exception e) {
			}
			// Writing to the bundle is what hands the date to the list screen and to later
			// initDate calls.
			ViewParams.bundle.putString("JY_GGT_JGDCX_START_DATE", sDate);
	}
	//初始化结束时间数据
	private void updateEndDisplay(int year,int month,int day) {
			btnEndDate.setText(year + "-" + month + "-" + day + "");
			String syear = year + "";
			String  smonth = initDate(month);
			String  sday = initDate(day);
			eDate = syear + smonth + sday;
			int_edate = Integer.valueOf(eDate);
			SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
			try {
				endDate = format.parse(eDate);
			} catch (Exception e) {
			}
			ViewParams.bundle.putString("JY_GGT_JGDCX_END_DATE",eDate); 
	}
}
