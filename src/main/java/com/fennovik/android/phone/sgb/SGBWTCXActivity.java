/*
 * Runs a query screen where the user picks a start date and an end date, then opens the result
 * list. Both date buttons share one listener and one DatePickerDialog. The isStartBtn and isEndBtn
 * flags tell the dialog callback which button to update. updateStartDisplay and updateEndDisplay
 * keep four things in step for each end of the range: the button text, the yyyymmdd string, its
 * int form and its Date. They also copy the string into ViewParams.bundle. The search button
 * checks that the range is in order and within the configured span before moving on with that
 * bundle.
 */
package com.fennovik.android.phone.sgb;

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

public class SGBWTCXActivity extends JYQueryActivity {
	/**
	 * This id is passed to showDialog, and onCreateDialog builds the date picker for it.
	 */
	static final int DATE_DIALOG_ID = 0;
	private Button btn_search;
	private String sDate;
	private String eDate;
	private Button btnStartDate, btnEndDate;
	private Date beginDate,endDate;
	/**
	 * These hold the dates as yyyymmdd ints, for example 20120305. Because the width is fixed,
	 * comparing the numbers gives calendar order.
	 */
	private int int_sdate, int_edate;
	DatePickerDialog datePickerDlg;
	/**
	 * These flags are set by ButtonClickListener and cleared by onDateSet once the chosen date has
	 * been applied.
	 */
	private boolean isStartBtn = false;
	public boolean isEndBtn  = false;
	public SGBWTCXActivity() {
		modeID = KActivityMgr.ZIXUN_SHENGOUBAO_WTCX;
	}

	/**
	 * These are placeholders until initDate overwrites them. mMonth is 1-based, unlike Calendar
	 * and DatePicker.
	 */
	private int mYear = 2012;
	private int mMonth = 2;
	private int mDay = 14;

	@Override
	protected int getLayoutId() {
		return R.layout.jywtcx;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tb_title.setText("委托查询");
		if (btn_title_right != null) {
			btn_title_right.setText(Res
					.getString(R.string.btn_trade_exit));
		}
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		
		
		btn_search = (Button)findViewById(R.id.btn_search);
		btn_search.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Configs.updateLastTradeTime();
				
				SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
				long days = 0;
				try {
					beginDate = formatter.parse(int_sdate+"");
					endDate = formatter.parse(int_edate+"");
					// Integer division truncates to whole days, so 20120301 to 20120331 gives 30.
					days = (endDate.getTime() - beginDate.getTime()) / (24 * 60 * 60 * 1000);
				} catch (Exception e) {
				}
				// For example, a start of 20120315 and an end of 20120301 is rejected here.
				if(int_sdate > int_edate){
					showDialog("温馨提示", "开始日期不能大于结束日期！", "确定", null, null, null);
					return;
				}
				
				String str = RzrqQueryFieldsConfigs.get_jy_mtie();
				// "60天" allows exactly 60 days, and "30天" exactly 30. Any other setting applies no
				// span limit.
				if(str.equals("60天")){
					if(days > 60){
						showDialog("温馨提示", "起始时间与结束时间最大间隔为"+str, "确定", null, null, null);
						return;
					}
				}else if (str.equals("30天")) {
					// Example: 20120301 to 20120401 is 31 days, so the "30天" setting rejects it
					// and the "60天" setting accepts it.
					if(days > 30){
						showDialog("温馨提示", "起始时间与结束时间最大间隔为"+str, "确定", null, null, null);
						return;
					}
				}
				
				// The bundle carries the JY_WTCX_START_DATE and JY_WTCX_END_DATE strings written
				// by the display updaters.
				goTo(KActivityMgr.ZIXUN_SHENGOUBAO_WTCX_LIST, ViewParams.bundle, -1, true);
			}
		});
		
		// 监听事件是同一个
		ButtonClickListener lis = new ButtonClickListener();
		// call the date button & set listener
		btnStartDate = (Button) this.findViewById(R.id.JY_WTCX_START_DATE);
		btnStartDate.setOnClickListener(lis);
		btnEndDate = (Button) this.findViewById(R.id.JY_WTCX_END_DATE);
		btnEndDate.setOnClickListener(lis);
		
		// This call has to come after both buttons are found, because the display updaters set
		// their text.
		initDate();
	}
	private void initDate(){
		Calendar c = Calendar.getInstance();
		// 初始化结束按钮
		if (StringUtils.isEmpty(eDate)) {
			endDate = c.getTime();
		} else {
			endDate = DateUtils.parse_YYYYMMDD(eDate);
			c.setTime(endDate);
		}
		this.mYear = c.get(Calendar.YEAR);
		// Calendar.MONTH is 0-based, so 1 is added for the display and the yyyymmdd form.
		this.mMonth = c.get(Calendar.MONTH) + 1;
		this.mDay = c.get(Calendar.DAY_OF_MONTH);
		// 初始化结束Button显示
		updateEndDisplay(mYear, mMonth, mDay);

		// 初始化开始按钮
		if (StringUtils.isEmpty(sDate)) {
			// c still holds the end date here, and mYear, mMonth and mDay still hold its fields,
			// so an empty sDate makes the start equal the end.
			beginDate = c.getTime();
		} else {
			beginDate = DateUtils.parse_YYYYMMDD(sDate);
			c.setTime(beginDate);
			this.mYear = c.get(Calendar.YEAR);
			this.mMonth = c.get(Calendar.MONTH) + 1;
			this.mDay = c.get(Calendar.DAY_OF_MONTH);
		}
		
		// 初始化开始Button显示
		updateStartDisplay(mYear, mMonth, mDay);
	}
	@Override
	protected void onResume() {
		super.onResume();
		
		onInitTitle();
		// After the first run, sDate and eDate keep the user's picks, so returning to the screen
		// restores that range instead of resetting it to today.
		initDate();
	}
	// the callback received when the user "sets" the Date in the
	// DatePickerDialog
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int yearSelected,
				int monthOfYear, int dayOfMonth) {
			// 确定用户完成操作时调用
			// 重置按下按钮时间的值
			Configs.updateLastTradeTime();

			mYear = yearSelected;
			// DatePicker months are 0-based.
			mMonth = monthOfYear + 1;
			mDay = dayOfMonth;
			// If neither flag is set, the picked date is dropped.
			if (isStartBtn) {
				updateStartDisplay(mYear, mMonth, mDay);
			
				isStartBtn = false;
			} else if(isEndBtn){
				updateEndDisplay(mYear, mMonth, mDay);
				isEndBtn = false;
			}
		}
	};

	// 当调用 showDialog() 时调用该方法
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog datePickerDialog = null;
		switch (id) {
		case DATE_DIALOG_ID:
			// The Activity builds a managed dialog only on the first showDialog for an id and
			// reuses it afterwards. That is why ButtonClickListener also pushes the date through
			// updateDatePickerDate.
			datePickerDlg = new DatePickerDialog(this, mDateSetListener, mYear,
					mMonth - 1, mDay);
			datePickerDialog = datePickerDlg;
			break;
		}
		return datePickerDialog;
	}

	// 重设日期
	private void updateDatePickerDate(int year, int month, int day) {
		// datePickerDlg is null before the first showDialog, and then the dialog is built from the
		// current mYear, mMonth and mDay instead.
		if (datePickerDlg != null) {
			datePickerDlg.updateDate(year, month, day);
		}
	}

	/**
	 * 格式化日期，将年月日<10的日期前面装补0
	 */
	public String initDate(int num) {
		// For example, 3 becomes "03" and 14 stays "14".
		if (num < 10) {
			return "0" + num;
		} else {
			return num + "";
		}
	}

	// updates the开始
	private void updateStartDisplay(int y, int m, int d) {
		// The button shows the date unpadded, for example 2012-3-5, while sDate becomes 20120305.
		btnStartDate.setText(new StringBuilder().append(y).append("-")
				.append(m).append("-").append(d).append(""));

		String syear = y + "";
		String smonth = initDate(m);
		String sday = initDate(d);

		sDate = syear + smonth + sday;// yyyymmdd
		int_sdate = Integer.valueOf(sDate);
		
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
		try {
			// If parsing fails, beginDate keeps its previous value.
			beginDate = formatter.parse(sDate);
		} catch (Exception e) {
		}
		// This is read by the list screen reached from the search button.
		ViewParams.bundle.putString("JY_WTCX_START_DATE", sDate);
	}

	// 结束
	private void updateEndDisplay(int y, int m, int d) {
		btnEndDate.setText(new StringBuilder().append(y).append("-").append(m)
				.append("-").append(d).append(""));

		String syear = y + "";
		String smonth = initDate(m);
		String sday = initDate(d);

		eDate = syear + smonth + sday;
		int_edate = Integer.valueOf(eDate);
		
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
		try {
			endDate = formatter.parse(eDate);
		} catch (Exception e) {
		}
		ViewParams.bundle.putString("JY_WTCX_END_DATE", eDate);
	}

	// 监听事件开始，结束
	class ButtonClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			Configs.updateLastTradeTime();
			int id = v.getId();
			Calendar c = Calendar.getInstance();
			if (id == R.id.JY_WTCX_START_DATE) {
				isStartBtn = true;
				isEndBtn = false;
				// beginDate and endDate are set by initDate before either button can be clicked.
				c.setTime(beginDate);
			} else if(id== R.id.JY_WTCX_END_DATE){
				c.setTime(endDate);
				isEndBtn = true;
				isStartBtn = false;
			}else{
				return ;
			}
			mYear = c.get(Calendar.YEAR);
			mMonth = c.get(Calendar.MONTH) + 1;
			mDay = c.get(Calendar.DAY_OF_MONTH);
			// The month goes back to 0-based before it reaches the picker.
			updateDatePickerDate(mYear, mMonth - 1, mDay);
			showDialog(DATE_DIALOG_ID);
		}

	}

	

}
