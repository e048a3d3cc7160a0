/*
 * Lets the user pick a start and end date for a quote-repurchase trade query, checks them, and
 * then opens the result list. Both date buttons share one DatePickerDialog, and
 * isStartBtn/isEndBtn record which button opened it, so onDateSet updates the right side.
 * updateStartDisplay and updateEndDisplay keep four things in step: the button text, the yyyyMMdd
 * string, its int form and the parsed Date. They also write the string into ViewParams.bundle,
 * which is how the list screen receives the range and how initDate restores it on resume.
 */
package com.fennovik.android.phone.jy.bjhg.activity;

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
 * 报价回购成交查询
 */
public class JY_BJHG_CJCXActivity extends JYQueryActivity{
	private Button btnStartDate;// 开始日期
	private Button btnEndDate;// 结束日期
	/**
	 * Placeholder picker values that initDate and the button listener overwrite before the dialog
	 * is built. mMonth is held 1-based, so each hand-off to DatePickerDialog subtracts one.
	 */
	private int mYear = 2012;
	private int mMonth = 2;
	private int mDay = 14;
	private Button btn_search;
	private String sDate, eDate;// 起始、结束日期
	private Date beginDate,endDate;
	/**
	 * Dates as yyyyMMdd ints. Because the digits are fixed width, comparing the ints orders the
	 * dates chronologically, which the search check relies on.
	 */
	private int int_sdate,int_edate;
	/**
	 * Records which date button opened the shared picker. ButtonClickListener sets it, and
	 * onDateSet clears it after one update.
	 */
	private boolean isStartBtn;
	private boolean isEndBtn;
	static final int DATE_DIALOG_ID = 0;
	DatePickerDialog datePickerDlg;

	public JY_BJHG_CJCXActivity() {
		modeID = KActivityMgr.JY_BJHG_CJCX;
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.jy_bjhg_cjcx;
	}
	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		
		tb_title.setText("报价回购成交查询");
		tb_title.setEnabled(false);
		if (btn_title_right != null) {
			btn_title_right.setText(Res.getString(R.string.btn_trade_exit));
		}
		setTitleView(titleView);
	}
	
	
	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		/*
		 * 查询按钮点击方法
		 */
		btn_search = (Button)findViewById(R.id.btn_search);
		btn_search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Configs.updateLastTradeTime();
				SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
				long days = 0;
				try {
					// The day span comes from re-parsing the int dates. If parsing throws, days
					// stays 0 and none of the interval limits below applies.
					beginDate = formatter.parse(int_sdate+"");
					endDate =  formatter.parse(int_edate+"");
					// The millisecond difference is divided by one day and truncated, so a start
					// exactly one week before the end gives 7.
					days = (endDate.getTime()-beginDate.getTime())/(24*60*60*1000);
				} catch (Exception e) { }
				
				/*
				 * 判断开始结束时间大小
				 */
				if(int_sdate>int_edate){
					showDialog("温馨提示", "开始日期不能大于结束日期！", "确定", null, null, null);
				}else{
					/*
					 * 判断两日期间隔大小
					 */
					String timetie = RzrqQueryFieldsConfigs.get_jy_mtie();
					// With "60天", a span of exactly 60 is still accepted (days > 60). With "30天",
					// 30 is accepted too (days > 30). Any other configured value applies no interval
					// limit.
					if(timetie.equals("60天")){
						//若两日期间隔不超过60天
						if(days>60){
							showDialog("温馨提示", "起始时间与结束时间最大间隔为"+timetie, "确定", null, null, null);
							return;
						}
					}else if(timetie.equals("30天")){
						//若两日期间隔不超过30天
						if(days>30){
							showDialog("温馨提示", "起始时间与结束时间最大间隔为"+timetie, "确定", null, null, null);
							return;
						}
					}
					// Reached only when the order and interval checks pass. The bundle already
					// holds both dates from the update methods, and the list screen reads them
					// from there.
					goTo(KActivityMgr.JY_BJHG_CJCX_LIST, ViewParams.bundle, -1, true);
				}
			}
		});
		/*
		 * 时间控件按钮监听
		 */
		ButtonClickListener btnListener = new ButtonClickListener();
		//起始日期
		btnStartDate = (Button) findViewById(R.id.jy_bjhg_cjcx_btn_start_date);
		btnStartDate.setOnClickListener(btnListener);
		//结束日期
		btnEndDate = (Button) findViewById(R.id.jy_bjhg_cjcx_btn_end_date);
		btnEndDate.setOnClickListener(btnListener);

		// Fills both buttons from the bundle, or from today, so the fields are not blank when the
		// form first appears.
		initDate();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		onInitTitle();
		// Re-reads the bundle so that coming back from the list screen shows the range last
		// searched.
		initDate();
	}

	
    /**
     * The end date is the bundled value or today. The start date is the bundled value or, when
     * that is empty, the same day as the end, because c still holds the end date.
     */
    private void initDate(){
    	eDate = ViewParams.bundle.getString("JY_BJHG_CJCX_END_DATE");
		sDate = ViewParams.bundle.getString("JY_BJHG_CJCX_START_DATE");
		Calendar c = Calendar.getInstance();
		if(StringUtils.isEmpty(eDate)){
			beginDate = endDate = c.getTime();
		}else{
			endDate = DateUtils.parse_YYYYMMDD(eDate);
			c.setTime(endDate);
		}
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH) + 1;
		mDay = c.get(Calendar.DAY_OF_MONTH);	
		updateEndDisplay(mYear, mMonth, mDay);// 初始日期 
		if(!StringUtils.isEmpty(sDate)){
			beginDate = DateUtils.parse_YYYYMMDD(sDate);
			c.setTime(beginDate);
			mYear = c.get(Calendar.YEAR);
			mMonth = c.get(Calendar.MONTH) + 1;
			mDay = c.get(Calendar.DAY_OF_MONTH);
		}
		updateStartDisplay(mYear, mMonth, mDay);// 初始日期 
    }
    
	//弹出时间控件
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case DATE_DIALOG_ID:
			// Managed dialogs are created once per id, so this only sets the first date shown;
			// later opens go through updateDatePickerDate. The month is converted back to 0-based
			// here.
			datePickerDlg = new DatePickerDialog(this,mDateSetListener, mYear, mMonth-1, mDay);
			dialog = datePickerDlg;
			break;
		default:
			break;
		}
		return dialog;
	}
	
	private void updateDatePickerDate(int y, int m, int d){
		// Does nothing until onCreateDialog has built the dialog. On the first open, the
		// constructor arguments carry the date instead.
		if(datePickerDlg!=null)datePickerDlg.updateDate(y, m, d);
	}
	
	private DatePickerDialog.OnDateSetListener mDateSetListener =
	new DatePickerDialog.OnDateSetListener() {
		// monthOfYear from the picker is 0-based, hence +1. If neither flag is set, the chosen
		// date is kept in the fields but shown on no button.
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			mYear = year;
			mMonth = monthOfYear+1;
			mDay = dayOfMonth;
			if(isStartBtn){
				updateStartDisplay(mYear, mMonth, mDay);
				isStartBtn = false;
			}else if(isEndBtn){
				updateEndDisplay(mYear, mMonth, mDay);
				isEndBtn = false;
			}
		}
	};
	//规范化日期格式
	public String initDate(int day) {
		// Zero-pads to two digits: 5 becomes "05" and 12 stays "12", which gives the fixed-width
		// month and day in yyyyMMdd.
		if (day < 10) return "0" + day;
		return day + "";
	}
	
	//更新起始日期
	private void updateStartDisplay(int mYear, int month, int day) {
		// The button text is unpadded (month 3 shows as 3), while sDate below is padded for
		// parsing and for the request.
		btnStartDate.setText(new StringBuilder().append(mYear).append("-").append(month).append("-").append(day).append(""));
		String y = mYear + "";
		String m = initDate(month);
		String d = initDate(day);
		sDate = y + m + d;
		// int_sdate feeds the order check in the search handler, and beginDate seeds the picker
		// the next time the start button is clicked.
		int_sdate = Integer.valueOf(sDate);
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
		try {
			beginDate = formatter.parse(sDate);
		} catch (Exception e) { }
		// Storing the start date in the shared bundle hands it to the list screen and lets
		// initDate restore it later.
		ViewParams.bundle.putString("JY_BJHG_CJCX_START_DATE", sDate);
	}
	
	//更新结束日期
	private void updateEndDisplay(int mYear, int month, int day) {
		btnEndDate.setText(new StringBuilder().append(mYear).append("-").append(month).append("-").append(day).append(""));
		String y = mYear + "";
		String m = initDate(month);
		String d = initDate(day);
		eDate = y + m + d;
		int_edate = Integer.valueOf(eDate);
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
		try {
			endDate =  formatter.parse(eDate);
		} catch (Exception e) { }
		ViewParams.bundle.putString("JY_BJHG_CJCX_END_DATE", eDate);
	}
	
	/**
	 * 日期Button的Listener
	 */
	class ButtonClickListener implements View.OnClickListener {
		public void onClick(View v) {
			Configs.updateLastTradeTime();
			int viewId = v.getId();
			Calendar c = Calendar.getInstance();
			// Seeds the picker with the date already chosen for the clicked button, so switching
			// between the two buttons shows each one's own value.
			if (viewId == R.id.jy_bjhg_cjcx_btn_start_date) {//起始日期
				isStartBtn = true;
				isEndBtn = false;
				c.setTime(beginDate);
			} else if (viewId ==R.id.jy_bjhg_cjcx_btn_end_date) {//结束日期
				isEndBtn = true;
				isStartBtn = false;
				c.setTime(endDate);
			}else{
				return;
			}
			mYear = c.get(Calendar.YEAR);
			mMonth = c.get(Calendar.MONTH) + 1;
			mDay = c.get(Calendar.DAY_OF_MONTH);
			updateDatePickerDate(mYear, mMonth-1, mDay);
			showDialog(DATE_DIALOG_ID);
		}
	};
	
	@Override
	public void goBack(){
		Configs.updateLastTradeTime();
		// Returns through the superclass only when modeID is TRADE_CCCX. Otherwise it jumps to the
		// repurchase home screen, passing the bundle along.
		if(modeID == KActivityMgr.TRADE_CCCX) super.goBack();
		else goTo(KActivityMgr.JY_BJHG_HOME, ViewParams.bundle, -1, true);
	}
	
	@Override
	protected void onTitleLeftButtonClick(View v) {
		Configs.updateLastTradeTime();
		// Uses the same rule as goBack for the title's left button.
		if(modeID == KActivityMgr.TRADE_CCCX) super.onTitleLeftButtonClick(v);
		else goTo(KActivityMgr.JY_BJHG_HOME, ViewParams.bundle, -1, true);
	}
	
}
