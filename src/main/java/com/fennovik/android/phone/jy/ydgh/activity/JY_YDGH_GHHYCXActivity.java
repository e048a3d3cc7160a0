/*
 * Collects a start date and an end date, then opens the JY_YDGH_GHHYCX_LIST screen. Both date
 * buttons share one DatePickerDialog, and the isStartBtn/isEndBtn flags tell onDateSet which date
 * to update. Each update writes a zero-padded yyyyMMdd string into ViewParams.bundle, keeps an int
 * copy for checks and keeps a parsed Date for seeding the picker. initDate runs during content
 * setup and again on each resume, so saved choices are restored from the bundle. The search button
 * rejects a start after the end and, depending on configuration, a span longer than 30 or 60 days.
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

public class JY_YDGH_GHHYCXActivity extends JYQueryActivity {
	private Button btn_search;
	private Button btnStartDate,btnEndDate;
	DatePickerDialog datePickerDlg;
	/**
	 * onCreateDialog handles only this id and returns null for any other.
	 */
	static final int DATE_DIALOG_ID = 0;
	private Date beginDate;
	private Date endDate;
	private String sDate;     //为提交服务器提供的开始日期
	private String eDate;   //为提交服务器提供的结束日期
	private int  int_sdate;   //为计算时间差时的开始日期
	private int int_edate;  // 为计算时间差时的结束日期
	/**
	 * These flags record which button opened the shared picker. ButtonClickListener sets one and
	 * clears the other, and onDateSet uses the set flag and then clears it.
	 */
	private boolean isStartBtn = false;
	public boolean isEndBtn = false;
	@Override
	protected int getLayoutId() {
		return R.layout.jy_ydgh_cx;
	}
	
	public JY_YDGH_GHHYCXActivity() {
		super();
		modeID = KActivityMgr.JY_YDGH_GHHYCX;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tb_title.setText("购回合约查询");
		tb_title.setEnabled(false);
		
		if (btn_title_right!=null) {
			btn_title_right.setVisibility(View.GONE);	
		}
		setTitleView(titleView);
	}

	
	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		btn_search=(Button)findViewById(R.id.btn_search);
		btn_search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Configs.updateLastTradeTime();
				long day = 0;
				// The stored int dates are parsed back into Dates to get a whole-day span, and
				// integer division drops any remainder. If parsing throws, day stays 0, so the
				// span checks below pass.
				SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
			    try {
				    beginDate = df.parse(""+int_sdate);
					endDate=df.parse(""+int_edate);
				    day = (endDate.getTime() - beginDate.getTime())
					   / (24 * 60 * 60 * 1000);
				}catch (Exception e) {
				}
			    // yyyyMMdd integers sort in the same order as the dates, so a plain numeric
			    // comparison finds a start that falls after the end.
			    if(int_sdate>int_edate){
					JY_YDGH_GHHYCXActivity.this.showDialog("温馨提示","开始日期不能大于结束日期！", "确定", null, null, null);
			    }else{
				          String jy_mtie = RzrqQueryFieldsConfigs.get_jy_mtie();
				          // With "60天" a span of exactly 60 days passes; with "30天" a span of
				          // exactly 30 passes. Any other setting applies no span limit.
				          if (jy_mtie.equals("60天")) {
				            	if (day>60) {
				            		JY_YDGH_GHHYCXActivity.this.showDialog("温馨提示","起始时间与结束时间最大间隔为"+ jy_mtie, "确定", null, null, null);
				            		return;
				            	}
				          }else if (jy_mtie.equals("30天")) {
				          	  if (day>30) {
				          		JY_YDGH_GHHYCXActivity.this.showDialog("温馨提示","起始时间与结束时间最大间隔为"+ jy_mtie, "确定", null, null, null);
				          		return;
				          		}
					      }
				          // The bundle already holds both dates here, because every display update
				          // writes them back.
				          goTo(KActivityMgr.JY_YDGH_GHHYCX_LIST, ViewParams.bundle, -1, true);
			   }
			}
		});
		ButtonClickListener listener=new ButtonClickListener();
		btnStartDate=(Button)findViewById(R.id.JY_YDGH_START_DATE);
		btnStartDate.setOnClickListener(listener);
		btnEndDate=(Button)findViewById(R.id.JY_YDGH_END_DATE);
		btnEndDate.setOnClickListener(listener);
		initDate();
	}
	
	
	/**
	 * initDate overwrites these values during onInitContentView, before any picker can open.
	 */
	private int mYear=2012,mMonth=2,mDay=14;
	private void initDate() {
		// Reading the bundle first keeps dates chosen earlier. Defaults apply only when a key is
		// empty.
		eDate = ViewParams.bundle.getString("JY_YDGH_GHHYCX_END_DATE");
		sDate = ViewParams.bundle.getString("JY_YDGH_GHHYCX_START_DATE");
		int tempDay = Res.getInteger(R.dimen.ydgh_cx_intervalday);
		Calendar c=Calendar.getInstance();
		if (StringUtils.isEmpty(eDate)) {
			endDate = c.getTime();
			// For example, with tempDay 7 the value 7*24*3600 = 604800 is computed as an int.
			// Multiplying by 1000l then makes it a long, 604,800,000 ms, which moves the end date
			// 7 days ahead.
			endDate.setTime(endDate.getTime() + tempDay*24*3600*1000l);
		}else {
			endDate = DateUtils.parse_YYYYMMDD(eDate);
		}
		c.setTime(endDate);
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH) + 1;// 月份从0开始，切需要显示，所以这里+1
		mDay = c.get(Calendar.DAY_OF_MONTH);
		updateEndDisplay(mYear, mMonth, mDay);
		
		
		// A new Calendar starts at the current time. It is moved only when a saved start date
		// exists.
		c=Calendar.getInstance();
		if (StringUtils.isEmpty(sDate)) {
			beginDate = c.getTime();
		} else {
			beginDate = DateUtils.parse_YYYYMMDD(sDate);
			c.setTime(beginDate);
		}
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH) + 1;// 月份从0开始，切需要显示，所以这里+1
		mDay = c.get(Calendar.DAY_OF_MONTH);
		updateStartDisplay(mYear, mMonth, mDay);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		onInitTitle();
		// Reloading on each resume picks up any dates that another screen has put in the bundle.
		initDate();
	}
	
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			Configs.updateLastTradeTime();
					mYear = year;
					// The picker gives a zero-based month, and it is stored as a one-based month
					// for display.
					mMonth = monthOfYear + 1;
					mDay = dayOfMonth;
					 if(isStartBtn){
						System.out.println("\nxxxxxxxxxxxxxxxxxxxxxxxxxxx");
						updateStartDisplay(mYear, mMonth, mDay);
						isStartBtn = false;
					}else if(isEndBtn){
						updateEndDisplay(mYear, mMonth, mDay);
						isEndBtn = false;
					}
		}
	};

	
	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case DATE_DIALOG_ID:
			datePickerDlg = new DatePickerDialog(this,
					mDateSetListener, mYear, mMonth - 1, mDay);
			return datePickerDlg;
		}
		return null;
	}

	private void updateDatePickerDate(int year, int month, int d) {

		if (datePickerDlg != null) {
			// The month arrives straight from Calendar.MONTH, which is already zero-based, so no
			// adjustment is made.
			datePickerDlg.updateDate(year, month, d);
		}
	}
	/**
	 * 在获取日期标记时如果获取的日期小于10 加0，防止没有格式
	 */
	
	public String initDate(int day_month){
		// This overload of initDate pads to two digits: 3 gives "03" and 12 gives "12". That keeps
		// yyyyMMdd at eight digits.
		String temp;
		if (day_month<10) {
			temp = "0"+day_month;
		}else{
			temp = day_month+"";
		}
		return temp;
	}
	private void updateStartDisplay(int y, int m, int d) {
		// The button shows unpadded text while sDate is padded. For example, month 3 and day 7
		// show as "-3-7" but are stored as "0307".
		btnStartDate.setText(new StringBuilder().append(y).append("-").append(m).append("-").append(d).append(""));
		String syear = y+"";
		String smonth = initDate(m);
		String sday = initDate(d);
		sDate = syear+smonth+sday;
		// The int copy feeds the search checks. beginDate is refreshed so that the picker reopens
		// on this date.
		int_sdate=Integer.valueOf(sDate);
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
		try {
		   beginDate = df.parse(""+sDate);
		}catch (Exception e) {
		}
		
		ViewParams.bundle.putString("JY_YDGH_GHHYCX_START_DATE", sDate);
	}

	private void updateEndDisplay(int y, int m, int d) {
		btnEndDate.setText(new StringBuilder().append(y).append("-").append(m).append("-").append(d).append(""));
		String syear = y+"";
		String smonth = initDate(m);
		String sday = initDate(d);
		eDate = syear+smonth+sday;
		// This mirrors updateStartDisplay for the end date. It keeps int_edate, endDate and the
		// bundle key in step.
		int_edate=Integer.valueOf(eDate);
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
		try {
			endDate = df.parse(""+eDate);	
		}catch (Exception e) {
		}
		ViewParams.bundle.putString("JY_YDGH_GHHYCX_END_DATE", eDate);
	}
	
	class ButtonClickListener implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			Configs.updateLastTradeTime();
			int id=v.getId();
			// The Calendar is seeded from the tapped button's stored Date. Its MONTH field is
			// passed on unchanged, as zero-based.
			Calendar c=Calendar.getInstance();
			if (id==R.id.JY_YDGH_START_DATE) {
				isStartBtn = true;
				isEndBtn = false;
				c.setTime(beginDate);
			}else if(id==R.id.JY_YDGH_END_DATE){
				c.setTime(endDate);
				isEndBtn = true;
				isStartBtn = false;
			}else
				return;
			// The first showDialog call builds the picker through onCreateDialog, and later calls
			// reuse it. updateDatePickerDate then moves the picker to the tapped button's date,
			// which may differ from the one shown last.
			showDialog(DATE_DIALOG_ID);
			updateDatePickerDate(c.get(Calendar.YEAR), c
					.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
		}
	}
	@Override
	public void goBack() {
		// As on the list screen, unless modeID equals TRADE_CCCX, back leads to the JY_YDGH_HOME
		// screen. The constructor sets modeID to JY_YDGH_GHHYCX.
		Configs.updateLastTradeTime();
		if(modeID==KActivityMgr.TRADE_CCCX){
			super.goBack();
		}else{
			goTo(KActivityMgr.JY_YDGH_HOME, ViewParams.bundle, -1, true);
		}
	}
	@Override
	protected void onTitleLeftButtonClick(View view) {
		Configs.updateLastTradeTime();
		if(modeID==KActivityMgr.TRADE_CCCX){
			super.onTitleLeftButtonClick(view);
		}else{
			goTo(KActivityMgr.JY_YDGH_HOME, ViewParams.bundle, -1, true);
		}
	}
	
	
}
