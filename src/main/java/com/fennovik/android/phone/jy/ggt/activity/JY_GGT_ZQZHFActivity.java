/*
 * Lets the user pick a start and end date and then opens the detail list for that range. The two
 * date buttons share one DatePickerDialog, and the isStartBtn and isEndBtn flags record which
 * button opened it, so onDateSet knows which bound to update. updateStartDisplay and
 * updateEndDisplay keep the button text, the yyyyMMdd strings, their int forms, the Date fields
 * and the shared ViewParams.bundle in step. The list screen is reached with that same bundle.
 * initDate restores both dates from the bundle on each resume, or falls back to today.
 */
package com.fennovik.android.phone.jy.ggt.activity;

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

/**
 * 证券组合费的明细界面
 */
public class JY_GGT_ZQZHFActivity extends JYQueryActivity
{
	static final int DATE_DIALOG_ID = 0;
	private Button btnEndDate;// 结束时间
	private Button btnStartDate;// 起始时间

	private Button btn_search;
	private boolean isStartBtn = false;
	
	/**
	 * 终止时间按钮点击
	 */
	public boolean isEndBtn = false;
	
	DatePickerDialog datePickerDlg;// 定义一个DataPickerDialog的引用
	
	private Date beginDate;
    private Date endDate;
    private String sDate;//起始日期   
    private String eDate;//结束日期   
    private int int_sdate;
    private int int_edate;
    
    
    /**
     * Working date for the picker, with a 1-based month; initDate and each button click overwrite
     * these initial values.
     */
    private int mYear = 2012;
    private int mMonth = 2;
    private int mDay = 14;
	
	
	public JY_GGT_ZQZHFActivity()
	{
		this.modeID = KActivityMgr.JY_GGT_ZQZHF;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.jy_ggt_date_pick;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		titleName = "证券组合费交收明细";
		tb_title.setText(titleName+" ▼");
		tb_title.setMarqueeRepeatLimit(0);
		if(Res.getString(R.string.has_three).equals("0")){
			tb_title.setText(titleName);
		}
		if(btn_title_right != null)
			btn_title_right.setText(Res.getString(R.string.btn_trade_exit));	

        setJyMoreItems();
        setTitleView(titleView);
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(new View.OnClickListener()
        {
			public void onClick(View v)
			{
				NBSEventTraceEngine.onClickEventEnter(v, this);
				Configs.updateLastTradeTime();
			    long dateDiff = 0l;
			    // Parses the int forms back to dates to get the span in whole days; if parsing
			    // throws, dateDiff stays 0 and only the order check below applies.
			    SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
				try
				{
					beginDate = format.parse(int_sdate+"");
					endDate = format.parse(int_edate+"");
					dateDiff = (endDate.getTime()-beginDate.getTime())/(24*60*60*1000);	
				}
				catch(Exception e){}
				
				// Fixed-width yyyyMMdd ints compare in calendar order, so a plain int comparison
				// finds a reversed range.
				if(int_sdate > int_edate){
					showDialog("温馨提示", "开始日期不能大于结束日期！", "确定", null , null, null);
					NBSEventTraceEngine.onClickEventExit();
					return;
				}
				else{
					// 查询时间的最大间隔
					String tie = RzrqQueryFieldsConfigs.get_jy_mtie();
					// "60天" still allows exactly 60 days (> 60), and "30天" exactly 30 (> 30).
					// Any other setting applies no span limit.
					if(tie.equals("60天")){
						if(dateDiff>60)
						{
							showDialog("温馨提示", "起始时间与结束时间最大间隔为"+tie, "确定", null , null, null);
							NBSEventTraceEngine.onClickEventExit();
							return;
						}
					}else if(tie.equals("30天")){
						if(dateDiff>30){
							showDialog("温馨提示", "起始时间与结束时间最大间隔为"+tie, "确定", null , null, null);
								NBSEventTraceEngine.onClickEventExit();
							return;
						}
					}
					// The list screen gets the shared bundle, which already holds both dates
					// written by the update methods.
					goTo(KActivityMgr.JY_GGT_ZQZHF_LIST, ViewParams.bundle,  -1, true);
				}
				NBSEventTraceEngine.onClickEventExit();
			}
		});

		ButtonClickListener listener = new ButtonClickListener();
		// 开始时间
        btnStartDate = (Button) findViewById(R.id.jy_ggt_btn_start_date);
        btnStartDate.setOnClickListener(listener);
        // 截止时间
        btnEndDate = (Button) findViewById(R.id.jy_ggt_btn_end_date);
        btnEndDate.setOnClickListener(listener);
        
        initDate();
	}
	
	/**
     * 初始化日期
     */
    private void initDate() {
        
        // 从bundle取截止时间和起始时间
        eDate = ViewParams.bundle.getString("JY_GGT_ZQZHF_END_DATE");
        // An absent or empty value selects the defaults below.
        sDate = ViewParams.bundle.getString("JY_GGT_ZQZHF_START_DATE");
        Calendar c = Calendar.getInstance();
        if(StringUtils.isEmpty(eDate))
        {
        	endDate = c.getTime();//取当前系统时间
        }
        else
        {
        	endDate = DateUtils.parse_YYYYMMDD(eDate);
        	c.setTime(endDate);
        }
                    
        mYear = c.get(Calendar.YEAR);
        // Calendar months start at 0, so one is added to keep mMonth 1-based like the display.
        mMonth = c.get(Calendar.MONTH) + 1;
        mDay = c.get(Calendar.DAY_OF_MONTH);
        updateEndDisplay(mYear,mMonth,mDay);
        if(StringUtils.isEmpty(sDate)){
        	// Without a saved start, the range defaults to the end date alone, or to seven days
        	// ending there when ggt_cx_isSeven is "1".
        	beginDate=c.getTime();//结束日期
			if (Res.getString(R.string.ggt_cx_isSeven).equals("1")) {
				Date second = c.getTime();
				// 6 * 24 * 60 * 60 * 1000 is 518,400,000 ms, which fits in an int; counting the
				// end day, this gives a seven-day range.
				second.setTime(second.getTime() - (6 * 24 * 60 * 60 * 1000));// 开始时间为结束日期6天前
				c.setTime(second);
				beginDate = c.getTime();
				mYear = c.get(Calendar.YEAR);
				mMonth = c.get(Calendar.MONTH) + 1;
				mDay = c.get(Calendar.DAY_OF_MONTH);
			}
        }else{
        	beginDate = DateUtils.parse_YYYYMMDD(sDate);
        	c.setTime(beginDate);
        	mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH) + 1;
            mDay = c.get(Calendar.DAY_OF_MONTH);
        }

        updateStartDisplay(mYear,mMonth,mDay);
    }
    
    

    @Override
    protected void onResume() {
        super.onResume();
      onInitTitle();
      // Reloads both dates from the bundle, so a range chosen before leaving the screen is shown
      // again.
      initDate();
    };

    @Override
	protected Dialog onCreateDialog(int id) {
    	Dialog dialog = null;
    	
        switch (id) {
	        // The platform calls this once per id and reuses the dialog, so later opens rely on
	        // updateDatePickerDate; mMonth - 1 converts back to the 0-based month the picker
	        // expects.
	        case DATE_DIALOG_ID:
	            // 创建一个DatePickerDialog对象，并且指定DatePicker的onDateSet事件监听器
	        	datePickerDlg = new DatePickerDialog(this, mDateSetListener, mYear, mMonth - 1, mDay);
	            dialog = datePickerDlg;
	            break;
        }
		return dialog;
    }
    
	/** DatePicker控件的监听器 */
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener()
	{
		/**
		 * 重写OnDateSetListener接口中的onDateSet方法
		 */
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
		{
			Configs.updateLastTradeTime();
			
			mYear = year;
			mMonth = monthOfYear + 1;
			mDay = dayOfMonth;
			
			// Start is checked first, so it takes the date when both flags are set.
			if (isStartBtn)
			{
				updateStartDisplay(mYear,mMonth,mDay);
				isStartBtn = false;
			}
			else if(isEndBtn)
			{
				updateEndDisplay(mYear,mMonth,mDay);
				isEndBtn = false;
			}
		}
	};
    /**
     * 更新日期选择框中的日期
     * @param year
     * @param month
     * @param d
     */
	private void updateDatePickerDate(int year, int month, int d)
	{
		// Null until the first showDialog creates the dialog, and that first creation already uses
		// mYear, mMonth and mDay.
		if (datePickerDlg == null)
		{
			return;
		}
		datePickerDlg.updateDate(year, month, d);
	}
	
	/**
	 * 如果日期是1位数的 则在前面补0
	 * @param i
	 * @return
	 */
	public String initDate(int i){
		String str;
		// Pads to two digits, e.g. 7 becomes "07" and 12 stays "12", so the joined date is eight
		// characters for four-digit years.
		if(i<10){
			str="0"+i;
		}else{
			str=i+"";
		}
		return str;
	}

    private void updateStartDisplay(int y, int m, int d) {
    
		// The button shows unpadded parts, e.g. month 3 day 5 as -3-5, while sDate holds the
		// padded 0305 form.
		btnStartDate.setText(new StringBuilder().append(y).append("-")
				.append(m).append("-")
				.append(d).append(""));
		String syear = y+"";
    	String smonth = initDate(m);
    	String sday = initDate(d);
    	sDate=syear+smonth+sday;
    	// int_sdate is what the search button compares and parses, so it must be updated together
    	// with sDate.
    	int_sdate = Integer.valueOf(sDate);
    	SimpleDateFormat format=new SimpleDateFormat("yyyyMMdd");
    	try
		{
    		beginDate=format.parse(sDate);
		}
		catch(Exception e){}
        // Saving to the bundle lets initDate restore the start on resume and passes it to the list
        // screen.
        ViewParams.bundle.putString("JY_GGT_ZQZHF_START_DATE",sDate);// 存日期数据到bundle
        
    }

    private void updateEndDisplay(int y,int m,int d) {
        btnEndDate.setText(new StringBuilder().append(y).append("-")
                    .append(m).append("-")
                    .append(d).append(""));

    	String syear = y+"";
    	String smonth = initDate(m);
    	String sday = initDate(d);
    	eDate=syear+smonth+sday;
    	// Same steps as the start side; int_edate and the bundle key feed the search check and
    	// initDate.
    	int_edate = Integer.valueOf(eDate);
    	SimpleDateFormat format=new SimpleDateFormat("yyyyMMdd");
    	try
		{
    		endDate=format.parse(eDate);
		}
		catch(Exception e){}
        
        ViewParams.bundle.putString("JY_GGT_ZQZHF_END_DATE",eDate);// 存日期数据到bundle
    }
	
	
	class ButtonClickListener implements View.OnClickListener
	{

		public void onClick(View v)
		{
			NBSEventTraceEngine.onClickEventEnter(v, this);
			Configs.updateLastTradeTime();
			
			int fundId = v.getId();
			Calendar c = Calendar.getInstance();
			
			if(fundId == R.id.jy_ggt_btn_start_date)// 点击开始时间按钮   
			{
				isStartBtn = true;
				c.setTime(beginDate);
			}
			else if(fundId == R.id.jy_ggt_btn_end_date) // 点击结束时间按钮
			{
				// Clearing isStartBtn ensures onDateSet routes this pick to the end date.
				c.setTime(endDate);
				isEndBtn = true;
				isStartBtn = false;
			}
			else
			{
				NBSEventTraceEngine.onClickEventExit();
				return;
			}
			mYear = c.get(Calendar.YEAR);
			mMonth = c.get(Calendar.MONTH) + 1;
			mDay = c.get(Calendar.DAY_OF_MONTH);
			// The current date is pushed into the existing dialog before showDialog, since a
			// reused dialog would otherwise show its last value.
			updateDatePickerDate(mYear,mMonth-1,mDay);
			showDialog(DATE_DIALOG_ID);
			NBSEventTraceEngine.onClickEventExit();
		}
	}
}
