/*
 * Shows a screen where the user picks a start and end date for a margin-trading order query and
 * then opens the result list. Both dates are kept in ViewParams.bundle as yyyyMMdd strings, so
 * initDate reloads them whenever content is initialised or the screen resumes, and the same bundle
 * is passed to goTo when the list opens. Tapping a date button sets a start or end flag and opens
 * one reused DatePickerDialog, and its set-listener writes the picked date to the flagged side.
 * The search button checks date order and the configured maximum span before navigating, while
 * onPause and confirmLogout record a "GO" target in the bundle.
 */
package com.fennovik.android.phone.jy.zrt.jr.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.RzrqQueryFieldsConfigs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.jy.activity.JYQueryActivity;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.commons.lang.DateUtils;
import com.fennovik.commons.lang.StringUtils;

import custom.android.utils.SysInfo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 委托查询
 */

public class JY_ZRTJR_ZXRZRQ_WTCXActivity extends JYQueryActivity{
	private Button btn_search;
	/**
	 * Set only by ButtonClickListener; mDateSetListener reads it to route the picked date and then
	 * clears it.
	 */
	private boolean isStartBtn = false;//设置起始按钮的标识，防止起始按钮和结束按钮一起判断
	public boolean isEndBtn = false;//设置结束按钮的标识，防止起始按钮和结束按钮一起判断
	private String sDate;
	private String eDate;
	/**
	 * Dates as yyyyMMdd integers, e.g. 20240305, which compare correctly as plain numbers because
	 * digits run from year down to day.
	 */
	private int int_sdate;
	private int int_edate;
	
	/**
	 * Parsed forms of the chosen dates; ButtonClickListener seeds the picker from them.
	 */
	private Date beginDate;
	private Date endDate;
	
	DatePickerDialog datePickerDlg;
	static final int DATE_DIALOG_ID = 0;// 日期选择弹出框的ID号
	/**
	 * mMonth is 1-based, unlike Calendar; initDate replaces these starting values before any
	 * dialog is built.
	 */
	private int mYear  = 2012;
	private int mMonth = 2;
	private int mDay   = 14;
	private Button btnStartDate;//起始日期的按钮控件
	private Button btnEndDate;//结束日期的按钮控件
	
	/**
	 * Fixes the mode ID for this screen and hides the bottom navigation bar before the activity is
	 * set up.
	 */
	public JY_ZRTJR_ZXRZRQ_WTCXActivity() {
		this.modeID = KActivityMgr.JYRZRQ_ZRTJR_WTCX;
		this.setBottomNavBarVisible(false);
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.jywtcx;
	}
	
	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		this.tb_title.setText("委托查询");
		
		if (btn_title_right != null) {
			this.btn_title_right.setText(Res.getString(R.string.btn_trade_exit));
		}
	}
	
	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		btn_search = (Button) findViewById(R.id.btn_search);
		btn_search.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				Configs.updateRZRQLastTradeTime();
				
				long dayNumberOfBeginToEnd = 0;// 起始日期与结束日期相差的天数
				final SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
				try {//将用户输入的起始日期与结束日期转化为日期
					// With 20240101 and 20240301 the difference is 60 days (2024 has a 29-day
					// February), which the 60-day setting still accepts. If either parse throws,
					// the difference stays 0.
					beginDate = format.parse(int_sdate +"");
					endDate = format.parse(int_edate +"");
					//先都转换成毫秒，然后用结束日期减去起始日期，差值除以1天的毫秒数86400000(24*3600*1000)就求出两个日期相差的天数
					dayNumberOfBeginToEnd = (endDate.getTime() - beginDate.getTime())/86400000;
				} catch (Exception e) {
				}
				
				// Equal start and end dates pass this check.
				if(int_sdate > int_edate){
					showDialog("温馨提示", "开始日期不能大于结束日期！", "确定", null, null, null);
					// Every return path calls onClickEventExit to close the trace opened on entry.
					NBSEventTraceEngine.onClickEventExit();
					return;
				}else{
					String maxInterval = RzrqQueryFieldsConfigs.get_jy_mtie();
					// Exactly 60 days is still allowed under the 60-day setting. Under the 30-day
					// setting, 30 days is still allowed. Any other setting imposes no limit.
					if(maxInterval.equals("60天")){
						if(dayNumberOfBeginToEnd > 60){
							showDialog("温馨提示", "起始时间与结束时间最大间隔为"+maxInterval, "确定", null, null, null);
							NBSEventTraceEngine.onClickEventExit();
							return;
						}
					}else if(maxInterval.equals("30天") && dayNumberOfBeginToEnd > 30){
						showDialog("温馨提示", "起始时间与结束时间最大间隔为"+maxInterval, "确定", null, null, null);
						NBSEventTraceEngine.onClickEventExit();
						return;
					}
					// The bundle already holds both dates, written by updateStartDisplay and
					// updateEndDisplay.
					goTo(KActivityMgr.JYRZRQ_ZRTJR_WTCX_LIST, ViewParams.bundle, -1, false);
					NBSEventTraceEngine.onClickEventExit();
				}
			}
		});
		
		ButtonClickListener btnListener = new ButtonClickListener();
		btnStartDate = (Button)findViewById(R.id.JY_WTCX_START_DATE);
		btnStartDate.setOnClickListener(btnListener);
		btnEndDate = (Button)findViewById(R.id.JY_WTCX_END_DATE);
		btnEndDate.setOnClickListener(btnListener);
		// Runs after both buttons are found, because the update methods set their text.
		initDate();
	}
	
	private void initDate(){
		// Missing keys fall back to today for the end date and to the end date for the start date.
		eDate = ViewParams.bundle.getString("JY_WTCX_END_DATE");
		sDate = ViewParams.bundle.getString("JY_WTCX_START_DATE");
		
		Calendar cal = Calendar.getInstance();
		
		//初始化结束日期
		if(StringUtils.isEmpty(eDate)){
			endDate = cal.getTime();
			beginDate = endDate;
		}else{
			endDate = DateUtils.parse_YYYYMMDD(eDate);
			cal.setTime(endDate);
		}
		mYear = cal.get(Calendar.YEAR);
		// Stored 1-based: Calendar month 2 (March) becomes 3.
		mMonth = cal.get(Calendar.MONTH) + 1;
		mDay = cal.get(Calendar.DAY_OF_MONTH);
		updateEndDisplay(mYear, mMonth, mDay);
		
		//初始化起始日期
		if(StringUtils.isEmpty(sDate)){
			// cal still holds the end date here, so an unset start equals the end, and
			// mYear/mMonth/mDay keep the end's values.
			beginDate = cal.getTime();
		}else {
			beginDate = DateUtils.parse_YYYYMMDD(sDate);
			cal.setTime(beginDate);
			mYear = cal.get(Calendar.YEAR);
			mMonth = cal.get(Calendar.MONTH) + 1;
			mDay = cal.get(Calendar.DAY_OF_MONTH);
		}
		updateStartDisplay(mYear, mMonth, mDay);
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		onInitTitle();
		// Reloads both dates from the bundle so picks made before leaving are shown again.
		initDate();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
			case DATE_DIALOG_ID:
				// mMonth is shifted back to the 0-based month the dialog takes.
				// Activity.showDialog calls this only once per ID and then reuses the dialog, so
				// later clicks move it with updateDatePickerDate.
				datePickerDlg = new DatePickerDialog(this, mDateSetListener, mYear, mMonth-1, mDay);
				return datePickerDlg;
	
		}
		return null;
	}
	
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		// monthOfYear arrives 0-based and is stored +1. If neither flag is set, only
		// mYear/mMonth/mDay change and no button is updated.
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			Configs.updateRZRQLastTradeTime();
			mYear = year;
			mMonth = monthOfYear + 1;
			mDay = dayOfMonth;
			
			if(JY_ZRTJR_ZXRZRQ_WTCXActivity.this.isStartBtn){
				updateStartDisplay(mYear, mMonth, mDay);//设置起始日期
				JY_ZRTJR_ZXRZRQ_WTCXActivity.this.isStartBtn = false;
			}else if (JY_ZRTJR_ZXRZRQ_WTCXActivity.this.isEndBtn) {
				updateEndDisplay(mYear, mMonth, mDay);//设置结束日期
				JY_ZRTJR_ZXRZRQ_WTCXActivity.this.isEndBtn = false;
			}
		}
	};
	
	/**
	 * 点击日期按钮之后,更新DatePickerDialog上的日期
	 */
	private void updateDatePickerDate(int year, int month, int day){
		if (datePickerDlg != null) {
			datePickerDlg.updateDate(year , month, day);
		}
	}
	
	/**
	 * 初始化日期的显示(比如将8月显示成08月，8日显示成08日)
	 */
	public String initDate(int date){
		// Pads one-digit values: 8 gives "08", 12 gives "12".
		return date < 10 ? "0"+date : date +"";
	}
	
	/**
	 * 更新起始日期，一旦有改动后，同时将该日期保存到了ViewParams中
	 * @param year  表示年
	 * @param month 表示月
	 * @param day   表示日
	 */
	private void updateStartDisplay(int year, int month, int day) {
		// The button shows unpadded parts such as 2024-3-5, while sDate becomes 20240305 so it
		// parses with yyyyMMdd and compares as an int.
		btnStartDate.setText(new StringBuilder()
		.append(year).append("-")
		.append(month).append("-")
		.append(day).append(""));
		
		String syear = year + "";
		String smonth = initDate(month);
		String sday = initDate(day);
		sDate = syear + smonth + sday;
		int_sdate = Integer.valueOf(sDate);
		final SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		try {
			beginDate = format.parse(sDate);
		} catch (Exception e) {
		}
		
		// Saving here lets initDate restore the date on resume and hands it to the list screen.
		ViewParams.bundle.putString("JY_WTCX_START_DATE", sDate);
	}

	
	/**
	 * 更新结束日期，一旦有改动后，同时将该日期保存到了ViewParams中
	 * @param year  表示年
	 * @param month 表示月
	 * @param day   表示日
	 */
	private void updateEndDisplay(int year, int month, int day) {
		// Same steps as updateStartDisplay, filling eDate, int_edate and endDate instead.
		btnEndDate.setText(new StringBuilder()
				.append(year).append("-")
				.append(month).append("-")
				.append(day).append(""));
		String syear = year + "";
		String smonth = initDate(month);
		String sday = initDate(day);
		eDate = syear + smonth + sday;
		int_edate = Integer.valueOf(eDate);
		final SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		try {
			endDate = format.parse(eDate);
		} catch (Exception e) {
		}

		ViewParams.bundle.putString("JY_WTCX_END_DATE", eDate);
	}
	
	
	/**
	 * 监听按钮的点击事件
	 */
	class ButtonClickListener implements View.OnClickListener {
		public void onClick(View view) {
			NBSEventTraceEngine.onClickEventEnter(view, this);
			Configs.updateRZRQLastTradeTime();
			
			int id = view.getId();
			Calendar cal = Calendar.getInstance();
			if (id == R.id.JY_WTCX_START_DATE) {
				isStartBtn = true;
				isEndBtn = false;
				// initDate has set beginDate before any click, so the picker opens on the current
				// start date.
				cal.setTime(beginDate);
			}else if (id == R.id.JY_WTCX_END_DATE) {
				cal.setTime(endDate);
				isStartBtn = false;
				isEndBtn = true;
			}else {
				NBSEventTraceEngine.onClickEventExit();
				return;
			}
			// Calendar.MONTH is already 0-based, which matches what updateDate expects, so no
			// adjustment is made here. Before the first showDialog, datePickerDlg is still null
			// and the dialog is built from mYear/mMonth/mDay, so it is moved once it is shown.
			updateDatePickerDate(cal.get(Calendar.YEAR),cal.get(Calendar.MONTH),cal.get(Calendar.DAY_OF_MONTH));
			showDialog(DATE_DIALOG_ID);
			updateDatePickerDate(cal.get(Calendar.YEAR),cal.get(Calendar.MONTH),cal.get(Calendar.DAY_OF_MONTH));
			NBSEventTraceEngine.onClickEventExit();
		}
	}

	@Override
	protected void checkLoginStatus() {
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		SysInfo.closePopupWindow();
		// "GO" gets this module's ID while the credit-trading user is logged in, or -1 after
		// confirmLogout has logged them out.
		if (!isRZRQLogout) {// 融资融券用户没有退出
			ViewParams.bundle.putInt("GO", KActivityMgr.JYRZRQ_ZRTJR);
		}else {// 融资融券用户已退出
			ViewParams.bundle.putInt("GO", -1);
		}
		
		hideNetReqDialog();
	}
	
	/**
	 * 退出
	 */
	@Override
	protected void confirmLogout() {
		Configs.updateRZRQLastTradeTime();
		DialogMgr.showDialog(JY_ZRTJR_ZXRZRQ_WTCXActivity.this, "交易提示", "确定要退出信用交易吗？", "确定", "取消", new DialogInterface.OnClickListener(){
			@Override
			public void onClick(DialogInterface dialog, int which) {
				TradeUserMgr.rzrq_logout();
				// Set before navigating so onPause writes -1 to "GO" rather than this module's ID.
				JY_ZRTJR_ZXRZRQ_WTCXActivity.this.isRZRQLogout = true;
				KActivityMgr.instance().goTo(JY_ZRTJR_ZXRZRQ_WTCXActivity.this.currentSubTabView, KActivityMgr.HOME_NAVIGATION, null, -1, true);
     		}
		}, null);
	}

}
