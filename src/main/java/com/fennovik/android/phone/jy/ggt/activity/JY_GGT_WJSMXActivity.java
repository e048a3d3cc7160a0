/*
 * Lets the user pick a start and end date for an unsettled-details query, then checks the range
 * before moving to the result list. initDate seeds both dates from the shared ViewParams.bundle,
 * or from today when none are saved. The two date buttons open one cached DatePickerDialog.
 * mDateSetListener sends the chosen date to whichever button opened it. updateStartDisplay and
 * updateEndDisplay keep the button text, the yyyyMMdd strings, the int copies, the Date fields and
 * the bundle entries in step. The search button compares the int copies and the day gap, then
 * calls goTo with the bundle.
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

public class JY_GGT_WJSMXActivity extends JYQueryActivity
{
	/**
	 * sDate and eDate are always 8-digit yyyyMMdd strings. The int copies hold the same digits, so
	 * comparing them orders dates correctly, e.g. 20240105 < 20240110.
	 */
	private String sDate, eDate;
	private int int_sdate, int_edate;
	private Button btn_search;

	public JY_GGT_WJSMXActivity() 
	{
		modeID = KActivityMgr.JY_GGT_WJSMXCX;
	}

	@Override
	protected void onInitTitle() 
	{
		super.onInitTitle();
		titleName = "未交收明细查询";
		tb_title.setText(titleName + " ▼");
		
		// When has_three is "0", the title is shown without the dropdown arrow.
		if(Res.getString(R.string.has_three).equals("0")){
			tb_title.setText(titleName);
		}
		
		if (btn_title_right != null) {
			btn_title_right.setText(Res.getString(R.string.btn_trade_exit));
		}
		setJyMoreItems();
		setTitleView(titleView);
	}

	@Override
	protected int getLayoutId() 
	{
		return R.layout.jy_ggt_date_pick;
	}

	@Override
	protected void onInitContentView() 
	{
		super.onInitContentView();
		btn_search = (Button)findViewById(R.id.btn_search);
		btn_search.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				Configs.updateLastTradeTime();
				SimpleDateFormat sFormat = new SimpleDateFormat("yyyyMMdd");  
		        
		        // If either parse throws, diff stays 0 and neither interval limit below can reject
		        // the range.
		        long diff = 0;
				 try{
		            beginDate = sFormat.parse(""+int_sdate);
		            
		            endDate = sFormat.parse(""+int_edate);
		            // Whole days come from the millisecond gap by integer division, e.g. 20240101
		            // to 20240302 gives 61, which the "60天" rule rejects.
		            diff = (endDate.getTime() - beginDate.getTime())/(24*60*60*1000);
		            
		          } catch (Exception e) {
		          }
				 

				// Start after end is checked first, and this error alone blocks the query.
				if (int_sdate > int_edate)
				{
					showDialog("温馨提示", "开始日期不能大于结束日期！",
							"确定",  null,  null,  null);
				}
				else
				{
					String jy_mtie = RzrqQueryFieldsConfigs.get_jy_mtie();
					// With "60天" a gap of exactly 60 days is accepted; with "30天" 30 days is
					// accepted. Any other value applies no interval limit.
					if (jy_mtie.equals("60天"))
					{
						if (diff > 60) {
							showDialog("温馨提示", "起始时间与结束时间最大间隔为" + jy_mtie, "确定",  null,  null,  null);
							return;
						}
					}
					else if (jy_mtie.equals("30天"))
					{
						if (diff > 30) {
							showDialog("温馨提示", "起始时间与结束时间最大间隔为" + jy_mtie , "确定",  null,  null,  null);
							return;
						}
					}
					
					// Both dates are already in ViewParams.bundle, put there by the update*Display
					// methods.
					goTo(KActivityMgr.JY_GGT_JGDCX_LIST, ViewParams.bundle, -1, true);
					
				}
			}
		});
		
		final ButtonClickListener listener = new ButtonClickListener();
		btnStartDate = (Button) findViewById(R.id.jy_ggt_btn_start_date);
		btnStartDate.setOnClickListener(listener);

		btnEndDate = (Button) findViewById(R.id.jy_ggt_btn_end_date);
		btnEndDate.setOnClickListener(listener);
		
		initDate();
	}
	
	/**
	 * Each date is restored from the bundle when one is saved there. An empty end becomes today;
	 * an empty start becomes the end day. If ggt_cx_isSeven is "1", an empty start becomes six
	 * days before the end instead, a seven-day inclusive range. The end is shown before the
	 * Calendar is moved back for the start, because both share c.
	 */
	private void initDate()
	{
		sDate = ViewParams.bundle.getString("JY_GGT_WJSMXCX_START_DATE");
		eDate = ViewParams.bundle.getString("JY_GGT_WJSMXCX_END_DATE");
		
		// 获取当前的年、月、日
		final Calendar c = Calendar.getInstance();

		if (StringUtils.isEmpty(eDate)) {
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
			if(Res.getString(R.string.ggt_cx_isSeven).equals("1"))
			{	
				// 开始日期默认为结束日期前 6 天
				Date nowDate = c.getTime();
				long nowMillis  = nowDate.getTime();
				// 6*24*60*60*1000 is 518,400,000, which fits in an int before it widens to long.
				long sixDaysMillis = 6*24*60*60*1000; 
				nowDate.setTime(nowMillis - sixDaysMillis);
				c.setTime(nowDate);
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
	protected void onResume() 
	{
		super.onResume();
		// Running this on every resume rebuilds the title and re-reads the saved dates, so choices
		// made earlier survive returning to this screen.
		onInitTitle();
		initDate();
	}

	static final int DATE_DIALOG_ID = 0;
	DatePickerDialog datePickerDlg;
	
	/**
	 * 创建 Dialog
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		// Android calls onCreateDialog only once per id and then reuses the dialog. The instance
		// is therefore kept in datePickerDlg so that later clicks can push a new date into it.
		switch (id) {
		case DATE_DIALOG_ID:
			datePickerDlg = new DatePickerDialog(this, mDateSetListener, mYear,
					mMonth - 1, mDay);
			return datePickerDlg;
		}
		return null;
	}

	/**
	 * 重置 DatePicker 控件展示内容
	 */
	private void updateDatePickerDate(int year, int month, int day) {
		// month is 0-based here. Before the first dialog is created this does nothing, and the
		// dialog is then built from mYear, mMonth and mDay instead.
		if (datePickerDlg != null) {
			datePickerDlg.updateDate(year, month, day);
		}
	}

	/**
	 * 初始化年，月，日
	 */
	public String initDate(int i) {
		// Pads 1 to 9 with a leading zero, e.g. 7 becomes "07", so month and day always take two
		// digits in yyyyMMdd.
		if (i < 10)
			return "0" + i;
		else
			return String.valueOf(i);
	}

	/**
	 * 更新 "开始日期"按钮 上的显示
	 */
	private void updateStartDisplay(int year, int month, int day) 
	{
		// The button shows unpadded parts, e.g. 2024-1-5, while sDate becomes 20240105.
		btnStartDate.setText(new StringBuilder().append(year).append("-")
				.append(month).append("-").append(day).append(""));

		String year_ = String.valueOf(year);
		String month_ = initDate(month);
		String day_ = initDate(day);
		sDate = year_ + month_ + day_;
		int_sdate = Integer.valueOf(sDate);
		
		SimpleDateFormat sFormat = new SimpleDateFormat("yyyyMMdd");        
        try {
            beginDate = sFormat.parse(sDate);
          } catch (Exception e) {
          }
		
		// Saving to the bundle is what lets initDate restore this date on resume.
		ViewParams.bundle.putString("JY_GGT_WJSMXCX_START_DATE", sDate);
	}

	/**
	 * 更新 "结束日期"按钮 上的显示
	 */
	private void updateEndDisplay(int year, int month, int day) 
	{

		btnEndDate.setText(new StringBuilder().append(year).append("-")
				.append(month).append("-").append(day).append(""));

		String year_ = String.valueOf(year);
		String month_ = initDate(month);
		String day_ = initDate(day);

		eDate = year_ + month_ + day_;
		int_edate = Integer.valueOf(eDate);
		
		SimpleDateFormat sFormat = new SimpleDateFormat("yyyyMMdd");
        try {
            endDate = sFormat.parse(eDate);
          } catch (Exception e) {
          }
		
		ViewParams.bundle.putString("JY_GGT_WJSMXCX_END_DATE", eDate);
	}

	/**
	 * mMonth holds a 1-based month. These defaults are overwritten by initDate before any dialog
	 * can open.
	 */
	private int mYear = 2012;
	private int mMonth = 2;
	private int mDay = 14;

	private Date beginDate ;

	private Date endDate ;

	private Button btnStartDate;
	private Button btnEndDate;
	/**
	 * These flags record which button opened the shared dialog, since both use one listener.
	 */
	private boolean isStartBtn = false;
	public boolean isEndBtn = false;

	/**
	 * 日期设置框监听
	 */
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			
			Configs.updateLastTradeTime();
			
			mYear = year;
			// The picker reports a 0-based month, so 1 is added to match mMonth.
			mMonth = monthOfYear + 1;
			mDay = dayOfMonth;

			// The start flag is checked first, and only the flag that was acted on is cleared.
			if (isStartBtn) {
				updateStartDisplay(mYear, mMonth, mDay);
				isStartBtn = false;
			} else if (isEndBtn) {
				updateEndDisplay(mYear, mMonth, mDay);
				isEndBtn = false;
			}
		}
	};	
	
	/**
	 * 时间选择按钮（日期页面）
	 */
	class ButtonClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			
			Configs.updateLastTradeTime();
			
			final int id = v.getId();
			// 获取当前的年、月、日
			final Calendar c = Calendar.getInstance();

			if (id == R.id.jy_ggt_btn_start_date) {
				isStartBtn = true;
				// The dialog opens on the date currently held for the clicked button.
				c.setTime(beginDate);
			} else if (id == R.id.jy_ggt_btn_end_date) {
				c.setTime(endDate);
				isEndBtn = true;
				isStartBtn = false;
			} else {
				return;
			}
			mYear = c.get(Calendar.YEAR);
			mMonth = c.get(Calendar.MONTH) + 1;
			mDay = c.get(Calendar.DAY_OF_MONTH);
			// The month goes back to 0-based for the picker.
			updateDatePickerDate(mYear, mMonth - 1, mDay);
			showDialog(DATE_DIALOG_ID);
		}

	}
}
