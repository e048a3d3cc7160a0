/*
 * Lets the user choose a start and end date for share-transfer trade queries, checks the range and
 * opens either the same-day or the history result list. Both dates travel as zero-padded yyyyMMdd
 * strings under the keys JY_CJCX_START_DATE and JY_CJCX_END_DATE in the shared ViewParams.bundle.
 * initDate reads them back on every resume. Each date button seeds one DatePickerDialog from
 * beginDate or endDate. The isStartBtn and isEndBtn flags tell the dialog callback which display
 * update to run, and each update rewrites the string, int and Date forms of that date.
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
 * 股转成交查询页
 * 
 */
public class GZCJCXActivity extends JYQueryActivity{
	/** 弹开日历的按钮 */
	private Button btnStartDate, btnEndDate,btn_search;
	final static int DATE_DIALOG_ID = 0;
	DatePickerDialog datePickerDlg;
	private String sDate,eDate;// 起始时间,结束时间
	private int int_sdate,int_edate;// 起始时间
	private Date beginDate, endDate;
	protected boolean islsCJCX = true;// 查询成交是成交或历史成交
	/** 标识是开始按钮还用结束按钮 */
	private boolean isStartBtn,isEndBtn;
	public GZCJCXActivity() {
		modeID = KActivityMgr.GZ_CJCX;
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.jycjcx;
	}
	
	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		titleName = "股转成交查询";
		tb_title.setText(titleName + " ▼");
		if(Res.getString(R.string.has_three).equals("0"))
		{
			tb_title.setText(titleName);
		}
		setJyMoreItems();
		if(null != btn_title_right)
		{
			btn_title_right.setText(Res.getString(R.string.btn_trade_exit));
		}
		setTitleView(titleView);
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		btn_search = (Button) this.findViewById(R.id.btn_search);
		btn_search.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Configs.updateLastTradeTime();
				//交易日期范围验证
				long subDate=0;
				// The button state is kept as yyyyMMdd integers, so parsing their decimal text
				// gives Dates at midnight.
				final SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
				
				try {
					beginDate = df.parse(new StringBuilder(String.valueOf(int_sdate)).toString());
					endDate = df.parse(new StringBuilder(String.valueOf(int_edate)).toString());
					// Whole days between the two dates: with a start on the 1st and an end on the
					// 31st of the same month this gives 30, which the 30-day rule still accepts.
					subDate = (endDate.getTime() - beginDate.getTime())/ (24 * 60 * 60 * 1000);
				} catch (Exception e) {
				}
				// Fixed-width yyyyMMdd integers sort in calendar order, so a plain integer
				// comparison finds an end date earlier than the start.
				if(int_sdate > int_edate){
					showDialog("温馨提示", "开始日期不能大于结束日期！", "确定", null, null, null);
					return;
				}else{
				
				
				final String maximumInterval = RzrqQueryFieldsConfigs.get_jy_mtie();
				// "60天" allows a span of up to 60 days inclusive. "30天" rejects more than 30, so
				// 30 is the largest span that passes. Any other configured value applies no limit.
				if (maximumInterval.equals("60天")) {
					if (subDate > 60) {
						showDialog("温馨提示", "起始时间与结束时间最大间隔为"
								+ maximumInterval, "确定", null, null, null);return;
					}
				} else if (maximumInterval.equals("30天")) {
					if (subDate > 30) {
						showDialog("温馨提示", "起始时间与结束时间最大间隔为"
								+ maximumInterval, "确定", null, null, null);return;
					}
				}
				
				// Sets islsCJCX to false only when the start and end are both today's date, which
				// selects the same-day list; any other range selects the history list.
				isLSCJCX(sDate,eDate);// 判断是当日成交还是历史成交
				if (islsCJCX) {
					goTo(KActivityMgr.GZ_LSCJCX_LIST, ViewParams.bundle, -1, true);
				} else {
					goTo(KActivityMgr.GZ_CJCX_LIST, ViewParams.bundle, -1, true);
				}
				}
			}
		});
		final View.OnClickListener listener = new ButtonClickListener();
		btnStartDate = (Button) findViewById(R.id.jy_cjcx_btn_start_date);
		btnStartDate.setOnClickListener(listener);
		btnEndDate = (Button) findViewById(R.id.jy_cjcx_btn_end_date);
		btnEndDate.setOnClickListener(listener);
		initDate();
	}
	/**
	 *开始月份，结束月份初始化 ;没有开始月份,则判断是否有近一周，如果是近一周，则得到近一周的，
	 *如果没选配置，则添加系统当前月份；有就读取所配置的月份
	 */
	private void initDate() {
		// Dates saved by an earlier visit win over the defaults; they are cleared when the title's
		// left button is pressed.
		eDate = ViewParams.bundle.getString("JY_CJCX_END_DATE");
		sDate = ViewParams.bundle.getString("JY_CJCX_START_DATE");
		// 初始化日期为系统时间
		final Calendar c = Calendar.getInstance();
		if (StringUtils.isEmpty(eDate)) {
			// With no saved end date, both ends default to now and the Calendar stays on today.
			beginDate = endDate = c.getTime();
		}else {
			endDate = DateUtils.parse_YYYYMMDD(eDate);
			c.setTime(endDate);
		}
		mYear = c.get(Calendar.YEAR);
		// Calendar.MONTH counts from 0, so mMonth is kept 1-based here and is lowered by one again
		// wherever a DatePicker is given a month.
		mMonth = c.get(Calendar.MONTH) + 1;
		mDay = c.get(Calendar.DAY_OF_MONTH);
		updateEndDisplay(mYear,mMonth,mDay);
		// A saved start date is used first. Otherwise, when jycx_isSeven is "1", the start goes
		// back six days from the end. In the remaining case the Calendar is unchanged, so the
		// start shows the same day as the end.
		if (!StringUtils.isEmpty(sDate)) {
			Date date = DateUtils.parse_YYYYMMDD(sDate);
			beginDate = date;
			c.setTime(date);
			mYear = c.get(Calendar.YEAR);
			mMonth = c.get(Calendar.MONTH) + 1;
			mDay = c.get(Calendar.DAY_OF_MONTH);
		}else if(StringUtils.isEmpty(sDate)&&Res.getString(R.string.jycx_isSeven).equals("1"))
		{
			// The value is 518,400,000 ms, which fits in an int. An end on day 10 gives a start on
			// day 4, a seven-day range counting both ends.
			long millis = 6 * 24 * 60 * 60 *1000;
			Date date = c.getTime();
			date.setTime(date.getTime() - millis);
			c.setTime(date);
			beginDate = c.getTime();
			mYear = c.get(Calendar.YEAR);
			mMonth = c.get(Calendar.MONTH) + 1;
			mDay = c.get(Calendar.DAY_OF_MONTH);
		}
		
		updateStartDisplay(mYear,mMonth,mDay);
	}
	
	@Override
	protected void onResume() {
		// modeID is reassigned before super.onResume runs, so the superclass sees this value and
		// not the one set in the constructor.
		modeID = KActivityMgr.TRADE_CJCX;
		super.onResume();
		onInitTitle();
		// Reloading here brings back the bundle dates, including any written while the list screen
		// was open.
		initDate();
	}
	
	@Override
	protected void onTitleLeftButtonClick(View v) {
		super.onTitleLeftButtonClick(v);
		// Clearing both keys makes the next initDate fall back to the default range.
		ViewParams.bundle.putString("JY_CJCX_END_DATE","");
		ViewParams.bundle.putString("JY_CJCX_START_DATE","");
	};

	/********************************datePickDialg*************/
	private int mYear = 2012, mMonth = 2, mDay = 14;

	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
			case DATE_DIALOG_ID:
				// Android creates a managed dialog only once per id and reuses it afterwards, so
				// later openings rely on updateDatePickerDate to move the picker.
				datePickerDlg = new DatePickerDialog(this, mDateSetListener, mYear,mMonth-1, mDay);
				return datePickerDlg;
		}
		return null;
	}
	
	private void updateDatePickerDate(int y,int m,int d){
		// On the first opening the dialog does not exist yet; onCreateDialog then builds it from
		// mYear, mMonth and mDay, which were set just before.
		if(datePickerDlg != null)
			datePickerDlg.updateDate(y,m,d);
	}
	
	/**
     * the callback received when the user "sets" the date in the dialog
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener =
        new DatePickerDialog.OnDateSetListener() {

            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                mYear = year;
                mMonth = monthOfYear + 1;
                mDay = dayOfMonth;
                // Only the flagged button is updated, and its flag is cleared so that a later
                // callback cannot update it twice.
                if(isStartBtn)
                {
                	updateStartDisplay(mYear,mMonth,mDay);
                	isStartBtn = false;
                }
                else if(isEndBtn){
                	updateEndDisplay(mYear,mMonth,mDay);
                	isEndBtn = false;
                }
                
            }
        };
	
    /**
     * Pads to two digits for the yyyyMMdd form: 7 gives "07" and 12 gives "12".
     */
    public String initDate(int m){
    	return m < 10? "0"+m:new StringBuilder(String.valueOf(m)).toString();
    }
	/** 更新年月日 */
	private void updateStartDisplay(int y,int m, int d) {
		// The button shows year-month-day without padding, while sDate is padded: month 3 and day
		// 5 display as "-3-5" but end sDate with "0305".
		btnStartDate.setText(new StringBuilder().append(y).append("-")
				.append(m).append("-").append(d).append(""));
		String syear = new StringBuilder(String.valueOf(y)).toString();
		String smonth = initDate(m);
		String sday = initDate(d); 
		sDate = new StringBuilder(String.valueOf(syear)).append(smonth).append(sday).toString();
		int_sdate = Integer.valueOf(sDate);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		try {
			beginDate = sdf.parse(sDate);
		} catch (Exception e) {
		}
		// Saving the start date to the shared bundle lets the list screen and later resumes read
		// the same value.
		ViewParams.bundle.putString("JY_CJCX_START_DATE",sDate);
	}
	
	private void updateEndDisplay(int y,int m, int d) {
		btnEndDate.setText(new StringBuilder().append(y).append("-")
				.append(m).append("-").append(d).append(""));
		String syear = new StringBuilder(String.valueOf(y)).toString();
		String smonth = initDate(m);
		String sday = initDate(d);  
		eDate = new StringBuilder(String.valueOf(syear)).append(smonth).append(sday).toString();
		int_edate = Integer.valueOf(eDate);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		try {
			endDate = sdf.parse(eDate);
		} catch (Exception e) {
		}
		ViewParams.bundle.putString("JY_CJCX_END_DATE",eDate);
	}
	

	class ButtonClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			Configs.updateLastTradeTime();
			int id = v.getId();
			Calendar c = Calendar.getInstance();
			if(id == R.id.jy_cjcx_btn_start_date)
			{
				isStartBtn = true;
				isEndBtn = false;
				// The picker opens on the date the button currently holds, not on the last date
				// picked.
				c.setTime(beginDate);
			}
			else if(id == R.id.jy_cjcx_btn_end_date){
				isEndBtn = true;
				isStartBtn = false;
				c.setTime(endDate);
			}else{
				return;
			}
			
			mYear = c.get(Calendar.YEAR);
			mMonth = c.get(Calendar.MONTH) + 1;
			mDay = c.get(Calendar.DAY_OF_MONTH);
			// Months are passed 0-based here, matching what DatePickerDialog expects.
			updateDatePickerDate(mYear,mMonth-1,mDay);
			showDialog(DATE_DIALOG_ID);
		}
	}

	/** 判断是显示当日成交 */
	private boolean isLSCJCX(String qsrq, String zzrq) {
		// 取系统时间
		final Calendar c = Calendar.getInstance();
		final int year = c.get(Calendar.YEAR);
		final int month = c.get(Calendar.MONTH) + 1;
		final int day = c.get(Calendar.DAY_OF_MONTH);
		// Months below 10 get a leading zero so that nowTime has the same yyyyMMdd shape as the
		// stored dates.
		final String str_month = String.valueOf(month >= 10 ? month : ("0" + month));
		final String str_day = String.valueOf(day >= 10 ? day : ("0" + day));
		String nowTime = String.valueOf(year) + str_month+ str_day;
		if (qsrq.equals(zzrq) && qsrq.equals(nowTime)) {
			islsCJCX = false;
		} else {
			islsCJCX = true;
		}
		return islsCJCX;
	}
}
