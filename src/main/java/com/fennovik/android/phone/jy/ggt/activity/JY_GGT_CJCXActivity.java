/*
 * Lets the user pick a start and an end date for a trade query, checks them, and then opens the
 * results list. Each date is held three ways at once: button text, a yyyyMMdd string and int, and
 * a Date. updateStartDisplay and updateEndDisplay keep these in step and write the strings into
 * the shared ViewParams.bundle, where the list screen reads them. A button click sets a start or
 * end flag and seeds mYear/mMonth/mDay, then shows the picker. The picker's callback uses that
 * flag to decide which date to update.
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

public class JY_GGT_CJCXActivity extends JYQueryActivity{

    private Button btn_search;
    private int int_edate;
    private Date beginDate;
    /**
     * Both dates are also kept as yyyyMMdd ints, so comparing the ints orders the dates correctly:
     * year digits outrank month digits, which outrank day digits.
     */
    private Date endDate;
    private String sDate;
    private int int_sdate;
    private String eDate;
	public boolean isEndBtn=false;
	private Button btnStartDate;
	private Button btnEndDate;
	private  boolean isStartBtn =false;
	DatePickerDialog datePickerDlg;
	static final int DATE_DIALOG_ID = 0;

	public JY_GGT_CJCXActivity() {
		modeID = KActivityMgr.JY_GGT_CJCX;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.jy_ggt_date_pick;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		titleName = "成交查询";
		tb_title.setText(titleName + " \u25BC");
		if(Res.getString(R.string.has_three).equals("0")){
			tb_title.setText(titleName);
		}
		if (btn_title_right != null) {
			btn_title_right.setText(Res
					.getString(R.string.btn_trade_exit));
		}
		setJyMoreItems();
		setTitleView(titleView);
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		btn_search = (Button) findViewById(R.id.btn_search);
		btn_search.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Configs.updateLastTradeTime();
				SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd");
				long time = 0l;
				try {
					beginDate = f.parse(new StringBuilder().append(int_sdate)
							.toString());
					endDate = f.parse(new StringBuilder().append(int_edate)
							.toString());
					// Whole days between the dates; the integer division drops any part day. If
					// parsing throws, time stays 0, so the span checks below pass.
					time = (endDate.getTime() - beginDate.getTime())
							/ (86400l * 1000l);
				} catch (Exception e) {
				}
				// Equal start and end dates are accepted; only a start after the end is rejected.
				if (int_sdate > int_edate) {
					showDialog("温馨提示", "开始日期不能大于结束日期！", "确定", null, null, null);
				}else{
					String jy_mtie = RzrqQueryFieldsConfigs.get_jy_mtie();
					// With "60天" a span of exactly 60 days is allowed. With "30天" a span of 30 is
					// allowed too. Any other value sets no upper limit.
					if(jy_mtie.equals("60天")){
						if(time>60){
							showDialog("温馨提示", "起始时间与结束时间最大间隔为" + jy_mtie , "确定", null, null, null );
							return;
						}
					}else if(jy_mtie.equals("30天")){
						if(time>30){
							showDialog("温馨提示", "起始时间与结束时间最大间隔为" + jy_mtie , "确定", null, null, null );
							return;
						}
					}
					// The list screen reads both dates from the same shared bundle.
					goTo(KActivityMgr.JY_GGT_CJCX_LIST,ViewParams.bundle, -1,true);
				}
			}
		});
		
		// One listener serves both date buttons and tells them apart by view id.
		View.OnClickListener ocl = new ButtonClickListener();
		btnStartDate = (Button) findViewById(R.id.jy_ggt_btn_start_date);
		btnStartDate.setOnClickListener(ocl);

		btnEndDate = (Button) findViewById(R.id.jy_ggt_btn_end_date);
		btnEndDate.setOnClickListener(ocl);
		initDate();
	}
	/**
	 * End date comes from the bundle, or today if it is absent. The same Calendar is then reused,
	 * so a missing start date defaults relative to the end date, not to today.
	 */
	private void initDate() {
		eDate = ViewParams.bundle.getString("JY_GGT_CJCX_END_DATE");
		sDate = ViewParams.bundle.getString("JY_GGT_CJCX_START_DATE");
		Calendar c = Calendar.getInstance();
		if (StringUtils.isEmpty(eDate)) {
			endDate =  c.getTime();
		}else {//不为空，初始化结束日期
			endDate = DateUtils.parse_YYYYMMDD(eDate);
			
			c.setTime(endDate);
		}
		mYear = c.get(Calendar.YEAR);
		// Calendar.MONTH is 0-based; mMonth is kept 1-based here and converted back wherever a
		// picker is fed.
		mMonth = c.get(Calendar.MONTH) + 1;
		mDay = c.get(Calendar.DAY_OF_MONTH);
		updateEndDisplay(mYear, mMonth, mDay);
		// With no saved start and jycx_isSeven not "1", mYear/mMonth/mDay still hold the end date,
		// so start equals end.
		if (StringUtils.isEmpty(sDate)) {
			beginDate =  c.getTime();
			if (Res.getString(R.string.jycx_isSeven).equals("1")){
				 Date nowTime= c.getTime();
				 // 518400000 ms = 6 × 86400000, six days back, giving a seven-day range that
				 // counts both ends.
				 nowTime.setTime(nowTime.getTime()-(long)518400000); //前七天
				 c.setTime(nowTime);	
				 beginDate = c.getTime(); 
				 mYear=c.get(Calendar.YEAR);
				 mMonth=c.get(Calendar.MONTH) + 1;
				 mDay=c.get(Calendar.DAY_OF_MONTH);
			}
		}else {
			beginDate = DateUtils.parse_YYYYMMDD(sDate);
			c.setTime(beginDate);
			mYear = c.get(Calendar.YEAR);
			mMonth = c.get(Calendar.MONTH) + 1;
			mDay = c.get(Calendar.DAY_OF_MONTH);
		}
		updateStartDisplay(mYear, mMonth, mDay);
	}
	@Override
	protected void onResume() {
		super.onResume();
		onInitTitle();
		// Reloads the dates from the bundle on each resume, so values saved before leaving this
		// screen reappear.
		initDate();
	}

	class ButtonClickListener implements View.OnClickListener {
		public void onClick(View v) {
			Configs.updateLastTradeTime();
			int tag = v.getId();
			Calendar c = Calendar.getInstance();
			if (tag == R.id.jy_ggt_btn_start_date) {
				// Only isStartBtn is set; onDateSet checks it first, so a leftover isEndBtn from a
				// cancelled dialog does no harm.
				isStartBtn =true;
				c.setTime(beginDate);
			}else if (tag == R.id.jy_ggt_btn_end_date) {
				c.setTime(endDate);
				isEndBtn=true;
				// The start flag must be cleared here, since onDateSet tests it before isEndBtn; a
				// cancelled start dialog would otherwise send this end choice to the start date.
				isStartBtn=false;
			}else {
				return;
			}
			mYear = c.get(Calendar.YEAR);
			mMonth = c.get(Calendar.MONTH) + 1;
			mDay = c.get(Calendar.DAY_OF_MONTH);
			// DatePicker months are 0-based, hence mMonth - 1.
			updateDatePickerDate(mYear, mMonth - 1, mDay);
			// Android calls onCreateDialog only the first time an id is shown and reuses that
			// dialog afterwards. So on later clicks the date is pushed into it just above; on the
			// first click datePickerDlg is still null and onCreateDialog uses mYear/mMonth/mDay.
			showDialog(DATE_DIALOG_ID); 
		}
	}

	/**
	 * initDate overwrites these before either button can open the picker.
	 */
	private int mYear = 2012;
	private int mMonth = 2;
	private int mDay = 14;

	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			Configs.updateLastTradeTime();
			mYear = year;
			// The picker reports a 0-based month; it is stored 1-based to match the rest of this
			// class.
			mMonth = monthOfYear + 1;
			mDay = dayOfMonth;

			if(isStartBtn){
				updateStartDisplay(mYear, mMonth, mDay);
				isStartBtn=false;
			}else if(isEndBtn){
				updateEndDisplay(mYear, mMonth, mDay);
				isEndBtn=false;
			}

		}
	};

	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case DATE_DIALOG_ID:
			datePickerDlg = new DatePickerDialog(this, mDateSetListener, mYear, mMonth -1, mDay);
			return datePickerDlg;
		}

		return null;
	}
	private void updateDatePickerDate(int y, int m, int d) {
		if(datePickerDlg != null) {
			datePickerDlg.updateDate(y, m, d);
		}
	}

	/**
	 * Pads to two digits: 7 becomes "07", 12 stays "12". It overloads the no-argument initDate.
	 */
	public String initDate(int date2Int) {
		return date2Int < 10 ? ("0" + date2Int) : ""	+ date2Int;
	}
	private void updateStartDisplay(int y, int m, int d) {
		// The button shows unpadded parts, for example month 3 day 5 as "-3-5". sDate below pads
		// them to "0305" so it fits yyyyMMdd.
		btnStartDate.setText(new StringBuilder().append(y).append("-")
				.append(m).append("-").append(d).append(""));
		String sy = new StringBuilder().append(y).toString();
		String sm = initDate(m);
		String sd = initDate(d);
		sDate = new StringBuilder().append(sy).append(sm).append(sd)
				.toString();
		// Feeds the numeric start/end comparison in the search handler.
		int_sdate = Integer.valueOf(sDate).intValue();
		SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd");
		try {
			beginDate = f.parse(sDate);
		} catch (Exception e) {
		}
		// Saved so the list screen and the next initDate call see this start date.
		ViewParams.bundle.putString("JY_GGT_CJCX_START_DATE", sDate);
	}
	/**
	 * Mirror of updateStartDisplay for the end button, eDate, int_edate, endDate and the end
	 * bundle key.
	 */
	private void updateEndDisplay(int y, int m, int d) {
		btnEndDate.setText(new StringBuilder().append(y).append("-")
				.append(m).append("-").append(d).append(""));
		String sy = new StringBuilder().append(y).toString();
		String sm = initDate(m);
		String sd = initDate(d);
		eDate = new StringBuilder().append(sy).append(sm).append(sd)
				.toString();
		int_edate = Integer.valueOf(eDate).intValue();
		SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd");
		try {
			endDate = f.parse(eDate);
		} catch (Exception e) {
		}
		ViewParams.bundle.putString("JY_GGT_CJCX_END_DATE", eDate);
	}
}
