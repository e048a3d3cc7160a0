/*
 * Lets the user choose a start and end date for an order query and checks them before opening the
 * list screen. initDate seeds both date buttons from dates kept in the shared ViewParams.bundle,
 * or from today, and can put the start six days earlier. updateStartDisplay and updateEndDisplay
 * keep the button text, the yyyyMMdd strings, their integer forms, the Date fields and the bundle
 * entries in step. A date button opens the date dialog at its current date, and the dialog's
 * listener writes the chosen date back through the matching update method. The search button
 * rejects a start after the end, or a span over the configured limit; otherwise it opens the list
 * screen, which reads the same bundle keys.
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

public class JY_GGT_WTCXActivity extends JYQueryActivity {
	/**
	 * Set by isLSCJCX: false only when both dates equal today, otherwise true.
	 */
	protected boolean islsCJCX = true;
	/**
	 * Read by ButtonClickListener to open the dialog at the current start or end date, so both
	 * must be set before either button is tapped.
	 */
	private Date beginDate;
	private Date endDate;

	public JY_GGT_WTCXActivity() {
		modeID = KActivityMgr.JY_GGT_WTCX;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.jy_ggt_date_pick;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		titleName = "\u59d4\u6258\u67e5\u8be2";
		// The title gets a trailing marker unless the has_three resource is "0", in which case it
		// is replaced with the bare title.
		tb_title.setText(titleName + " \u25BC");
		if (Res.getString(R.string.has_three).equals("0")) {
			tb_title.setText(titleName);
		}

		setJyMoreItems();
		if (btn_title_right != null) {
			btn_title_right.setText(Res.getString(R.string.btn_trade_exit));
		}
		setTitleView(titleView);
	}

	private Button btn_search;
	private Button btnStartDate;
	private Button btnEndDate;

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		btn_search = (Button) findViewById(R.id.btn_search);
		btn_search.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				Configs.updateLastTradeTime();
				SimpleDateFormat dateformat = new SimpleDateFormat("yyyyMMdd");
				long intervalTime = 0;
				try {
					// The integer dates are parsed back to Dates so the span can be counted in
					// whole days, truncating any remainder. For example, 20240101 to 20240301
					// gives 60 and passes "60天", while 20240302 gives 61 and is rejected. If
					// parsing throws, the span stays 0 and the span check passes.
					beginDate = dateformat.parse(int_sdate + "");
					endDate = dateformat.parse(int_edate + "");
					intervalTime = endDate.getTime() - beginDate.getTime();
					intervalTime = intervalTime / (24 * 3600 * 1000);
				} catch (Exception e) {
				}
				// Comparing the yyyyMMdd integers orders dates correctly because every part has a
				// fixed width: 20240131 < 20240201.
				if (int_sdate > int_edate) {
					showDialog("\u6e29\u99a8\u63d0\u793a",
							"\u5f00\u59cb\u65e5\u671f\u4e0d\u80fd\u5927\u4e8e\u7ed3\u675f\u65e5\u671f\uff01",
							"\u786e\u5b9a", null, null, null);
					NBSEventTraceEngine.onClickEventExit();
				} else {
					// equals is called on the setting, so get_jy_mtie must not return null here.
					String maxTime = RzrqQueryFieldsConfigs.get_jy_mtie();
					if(maxTime.equals("60天")){
						// "60天" allows a span of exactly 60 days, and "30天" below one of exactly
						// 30. Any other setting skips the span check.
						if(intervalTime > 60){
							showDialog("\u6e29\u99a8\u63d0\u793a",
									"\u8d77\u59cb\u65f6\u95f4\u4e0e\u7ed3\u675f\u65f6\u95f4\u6700\u5927\u95f4\u9694\u4e3a" + maxTime,
									"\u786e\u5b9a", null, null, null);
							NBSEventTraceEngine.onClickEventExit();
							return ;
						} 
					}else if(maxTime.equals("30天")){
						if(intervalTime > 30){
							showDialog("\u6e29\u99a8\u63d0\u793a",
									"\u8d77\u59cb\u65f6\u95f4\u4e0e\u7ed3\u675f\u65f6\u95f4\u6700\u5927\u95f4\u9694\u4e3a" + maxTime,
									"\u786e\u5b9a", null, null, null);
							NBSEventTraceEngine.onClickEventExit();
							return ;
						}
					}
					// The result only updates islsCJCX; the list screen repeats the same today
					// test on the bundle dates before it sends its request.
					isLSCJCX(sDate, eDate);
					goTo(KActivityMgr.JY_GGT_WTCX_LIST, ViewParams.bundle, -1, true);
					NBSEventTraceEngine.onClickEventExit();
				}
			}
		});
		// One listener serves both date buttons and tells them apart by view id.
		ButtonClickListener btnListener = new ButtonClickListener();
		btnStartDate = (Button) findViewById(R.id.jy_ggt_btn_start_date);
		btnStartDate.setOnClickListener(btnListener);
		btnEndDate = (Button) findViewById(R.id.jy_ggt_btn_end_date);
		btnEndDate.setOnClickListener(btnListener);

		// Must run after both date buttons are found, because the update methods set their text.
		initDate();

	}


	private void initDate() {
        // Reading the bundle first keeps the dates chosen earlier, which the update methods stored
        // there, when the user returns from the list screen.
        eDate = ViewParams.bundle.getString("JY_GGT_WTCX_END_DATE");
        sDate = ViewParams.bundle.getString("JY_GGT_WTCX_START_DATE");
        Calendar calendar = Calendar.getInstance();
        if (StringUtils.isEmpty(eDate)) {
            // With no stored end date, both dates default to today.
            beginDate = endDate = calendar.getTime();
        } else {
            endDate = DateUtils.parse_YYYYMMDD(eDate);
            calendar.setTime(endDate);
        }

        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH) + 1;
        mDay = calendar.get(Calendar.DAY_OF_MONTH);

        // The end date is shown before the calendar and mYear/mMonth/mDay are reused for the start
        // date.
        updateEndDisplay(mYear, mMonth, mDay);
        if (!StringUtils.isEmpty(sDate)) {
            beginDate = DateUtils.parse_YYYYMMDD(sDate);
            calendar.setTime(beginDate);
            mYear = calendar.get(Calendar.YEAR);
            mMonth = calendar.get(Calendar.MONTH) + 1;
            mDay = calendar.get(Calendar.DAY_OF_MONTH);
        } else if (StringUtils.isEmpty(sDate) && Res.getString(R.string.jycx_isSeven).equals("1")) {
            Date dt = calendar.getTime();
            long time = dt.getTime();
            // 6 * 24 * 3600000 = 518,400,000 ms, which fits in an int.
            time = time - (6 * 24 * 3600000);
            dt.setTime(time);
            calendar.setTime(dt);
            beginDate = calendar.getTime();
            mYear = calendar.get(Calendar.YEAR);
            mMonth = calendar.get(Calendar.MONTH) + 1;
            mDay = calendar.get(Calendar.DAY_OF_MONTH);
        }

        updateStartDisplay(mYear, mMonth, mDay);
    }

    @Override
    protected void onResume() {
        // Restores this screen's modeID and reruns the title and date setup each time the screen
        // comes back, so the buttons match the bundle.
        modeID = KActivityMgr.JY_GGT_WTCX;
        super.onResume();
        onInitTitle();
        initDate();
    }

    class ButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            Configs.updateLastTradeTime();
            int id = v.getId();
            Calendar calendar = Calendar.getInstance();

            if (id == R.id.jy_ggt_btn_start_date) {
                // Only the end button clears isStartBtn; onDateSet checks isStartBtn first, so the
                // flag decides which date the dialog result updates.
                isStartBtn = true;
                calendar.setTime(beginDate);
            } else if (id == R.id.jy_ggt_btn_end_date) {
                isEndBtn = true;
                isStartBtn = false;
                calendar.setTime(endDate);
            } else {
                NBSEventTraceEngine.onClickEventExit();
                return;
            }
            mYear = calendar.get(Calendar.YEAR);
            mMonth = calendar.get(Calendar.MONTH) + 1;
            mDay = calendar.get(Calendar.DAY_OF_MONTH);

            // Calendar months are 0-based and mMonth is 1-based, hence the -1. Before the dialog
            // first exists this call does nothing, and onCreateDialog builds the dialog from
            // mYear/mMonth/mDay instead.
            updateDatePickerDate(mYear, mMonth - 1, mDay);
            // Activity.showDialog(int) builds the dialog once through onCreateDialog and reuses it
            // afterwards, which is why updateDatePickerDate moves it to the chosen date first.
            showDialog(DATE_DIALOG_ID);
            NBSEventTraceEngine.onClickEventExit();
        }
    };

    private boolean isStartBtn, isEndBtn;
    private String sDate, eDate;
    private int int_sdate, int_edate;
    static final int DATE_DIALOG_ID = 0;

    // ----------------------------------------------------------------------
    // datepicker的相关代码 begin
    private int mYear = 2012;
    /**
     * These defaults are overwritten by initDate before any dialog opens; mMonth is held 1-based.
     */
    private int mMonth = 02;
    private int mDay = 14;

    /**
     * The picker reports a 0-based month. Each flag is cleared once used, so a later callback with
     * neither flag set changes nothing.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener(){
        @Override
        public void onDateSet(DatePicker view, int year , int monthOfYear,
                int dayOfMonth) {
            mYear = year;
            mMonth = monthOfYear + 1;
            mDay = dayOfMonth;
            if (isStartBtn) {
                updateStartDisplay(mYear, mMonth, mDay);
                isStartBtn = false;
            } else if (isEndBtn) {
                updateEndDisplay(mYear, mMonth, mDay);
                isEndBtn = false;
            }

        }
    };

    DatePickerDialog datePickerDlg;

    @Override
    protected Dialog onCreateDialog(int id) {
        // Any id other than DATE_DIALOG_ID yields null.
        Dialog dlg = null;
        switch (id) {
            case DATE_DIALOG_ID:
                datePickerDlg = new DatePickerDialog(this, mDateSetListener, mYear,
                        mMonth - 1, mDay);
                dlg = datePickerDlg;
                break;
        }
        return dlg;
    }


    /**
     * 更新DatePicker所显示的日期
     * 
     * @param year
     * @param month
     * @param day
     */
    private void updateDatePickerDate(int year, int month, int day) {
        if (datePickerDlg != null) {
            datePickerDlg.updateDate(year, month, day);
        }
    }

    /**
     * Pads to two digits so the date strings stay in yyyyMMdd form: 3 gives "03", 12 gives "12".
     */
    public String initDate(int date0) {
        return date0 < 10 ? "0" + date0 : date0 + "";
    }

    // ----------------------------------------------------------------------
    // datepicker的相关代码 end

    private void updateStartDisplay(int year, int month, int day) {

        // The button shows unpadded parts, for example 2024-3-5, while sDate becomes "20240305".
        btnStartDate.setText(new StringBuilder().append(year).append("-").append(month).append("-")
                .append(day).append(""));
        String s_year = year + "";
        String s_month = initDate(month);
        String s_day = initDate(day);
        sDate = s_year + s_month + s_day;
        // The search button compares this integer form with int_edate.
        int_sdate = Integer.valueOf(sDate);
        SimpleDateFormat dateformat = new SimpleDateFormat("yyyyMMdd");
        try {
            beginDate = dateformat.parse(sDate);
        } catch (Exception e) {

        }
        // Stored so the list screen and a later initDate see the same start date.
        ViewParams.bundle.putString("JY_GGT_WTCX_START_DATE", sDate);

    }

    private void updateEndDisplay(int year, int month, int day) {
        btnEndDate.setText(new StringBuilder().append(year).append("-").append(month).append("-")
                .append(day).append(""));
        String e_year = year + "";
        String e_month = initDate(month);
        String e_day = initDate(day);
        eDate = e_year + e_month + e_day;
        int_edate = Integer.valueOf(eDate);
        SimpleDateFormat dateformat = new SimpleDateFormat("yyyyMMdd");
        try {
            endDate = dateformat.parse(eDate);
        } catch (Exception e) {

        }
        ViewParams.bundle.putString("JY_GGT_WTCX_END_DATE", eDate);

    }

    /**
     * Builds today's date as yyyyMMdd with zero-padded month and day, then compares both query
     * dates with it.
     */
    private boolean isLSCJCX(String qsrq, String zzrq) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = (calendar.get(Calendar.MONTH) + 1);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        String logs = String.valueOf(String.valueOf(year));
        String monthStr = String.valueOf(month >= 10 ? month + "" : "0" + month);
        String dayStr = String.valueOf(day >= 10 ? day + "" : "0" + day);
        String nowTime = logs + monthStr + dayStr;// 获取当前系统时间。

        // qsrq must be non-null; a range covering only today selects the same-day query rather
        // than the history query.
        if (qsrq.equals(zzrq) && qsrq.equals(nowTime)) {
            islsCJCX = false;
        } else {
            islsCJCX = true;
        }
        return islsCJCX;
    }

}
