/*
 * Lets the user choose a start and end date, checks the range, then opens the query list screen.
 * Dates live in four forms: Date objects, yyyyMMdd strings, the same digits as integers, and
 * bundle entries. updateStartDisplay and updateEndDisplay keep all four in step. initDate rebuilds
 * the range from the bundle on create and on every resume. A button click records which end is
 * being edited; the shared picker dialog's callback then updates that end. The search handler
 * validates order and span before passing the bundle on.
 */
package com.fennovik.android.phone.jy.activity;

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
import com.fennovik.android.phone.viewcontrol.JYViewControl;
import com.fennovik.common.android.base.Res;
import com.fennovik.commons.lang.DateUtils;
import com.fennovik.commons.lang.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class JYWTCXActivity extends JYQueryActivity
{
    private Button btn_search;
    private Date beginDate;
    private Date endDate;
    private String sDate;
    private String eDate;
    /**
     * The yyyyMMdd digits read as an integer, so plain integer comparison orders dates: a later
     * day, month or year always yields a larger number.
     */
    private int int_sdate;
    private int int_edate;
    private Button btnStartDate;
    private Button btnEndDate;
    /**
     * Set by the button listener so that the single date picker callback knows which end to
     * update; each flag is cleared after use.
     */
    private boolean isStartBtn = false;
    public boolean isEndBtn = false;
    static final int DATE_DIALOG_ID = 0;

    /**
     * Working year, 1-based month and day shared by the picker and display code; initDate
     * overwrites these initial values before any date button can be clicked.
     */
    private int mYear = 2012;
    private int mMonth = 2;
    private int mDay = 14;
    /**
     * Created once by onCreateDialog and then reused, so updateDatePickerDate must move it to the
     * right date on later clicks.
     */
    DatePickerDialog datePickerDlg;

    public JYWTCXActivity()
    {
        super();
        modeID = KActivityMgr.TRADE_WTCX;
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.jywtcx;
    }

    @Override
    protected void onInitTitle()
    {
        super.onInitTitle();
        titleName = JYViewControl.getTitleName(5);
        tb_title.setText(titleName + " ▼");
        if (Res.getString(R.string.has_three).equals("0"))
            tb_title.setText(titleName);
        if (null != btn_title_right)
        {
            btn_title_right.setText(Res.getString(R.string.btn_trade_exit));
        }
        setJyMoreItems();
        setTitleView(titleView);
    }

    @Override
    protected void onInitContentView()
    {
        super.onInitContentView();
        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                Configs.updateLastTradeTime();
                long diff = 0;
                SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
                try
                {
                    beginDate = df.parse(int_sdate + "");
                    endDate = df.parse(int_edate + "");
                    // Whole days between the dates: the millisecond difference divided by
                    // 86,400,000 and truncated, so an end six days after the start gives 6.
                    diff = ((endDate.getTime() - beginDate.getTime()) / (1000 * 60 * 60 * 24));
                } catch (Exception e)
                {

                }
                // Order is checked before span, so a reversed range always reports the order
                // message, whatever its length.
                if (int_sdate > int_edate)
                {
                    showDialog("温馨提示", "开始日期不能大于结束日期！", "确定",null,null,null);
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                String jy_maximum_interval_of_time = RzrqQueryFieldsConfigs
                        .get_jy_mtie();
                // "60天" allows a diff of exactly 60, and "30天" allows a diff of exactly 30.
                // Any other setting skips the span check.
                if (jy_maximum_interval_of_time.equals("60天"))
                {
                    if (diff > 60)
                    {
                        showDialog("温馨提示", "起始时间与结束时间最大间隔为"
                                + jy_maximum_interval_of_time, "确定",null,null,null);
                        NBSEventTraceEngine.onClickEventExit();
                        return;
                    }
                }
                else if (jy_maximum_interval_of_time.equals("30天"))
                {
                    if (diff > 30)
                    {
                        showDialog("温馨提示", "起始时间与结束时间最大间隔为"
                                + jy_maximum_interval_of_time, "确定",null,null,null);
                        NBSEventTraceEngine.onClickEventExit();
                        return;
                    }
                }

                // The bundle already holds JY_WTCX_START_DATE and JY_WTCX_END_DATE, written by the
                // two update methods.
                goTo(KActivityMgr.TRADE_WTCX_LIST, ViewParams.bundle, -1, true);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        ButtonClickListener btnListener = new ButtonClickListener();
        btnStartDate = (Button) this.findViewById(R.id.JY_WTCX_START_DATE);
        btnStartDate.setOnClickListener(btnListener);
        btnEndDate = (Button) this.findViewById(R.id.JY_WTCX_END_DATE);
        btnEndDate.setOnClickListener(btnListener);

        initDate();
    }

    /**
     * Restores the range from the shared bundle, so earlier choices survive onResume. A missing
     * end defaults to today. A missing start defaults to the end date or, when jycx_isSeven is
     * "1", to six days earlier, which gives seven days counting both ends.
     */
    private void initDate()
    {
        eDate = ViewParams.bundle.getString("JY_WTCX_END_DATE");
        sDate = ViewParams.bundle.getString("JY_WTCX_START_DATE");
        final Calendar c = Calendar.getInstance();
        if (StringUtils.isEmpty(eDate))
        {
            endDate = c.getTime();
        } else
        {
            endDate = DateUtils.parse_YYYYMMDD(eDate);
            c.setTime(endDate);
        }
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        // Calendar.MONTH is 0-based, so it is raised to the 1-based month that the display and
        // yyyyMMdd code expect.
        mMonth++;
        mDay = c.get(Calendar.DAY_OF_MONTH);
        updateEndDisplay(mYear, mMonth, mDay);

        if (StringUtils.isEmpty(sDate))
        {
            // Without the seven-day option, mYear, mMonth and mDay still hold the end date's
            // values here, so the start shows the same day as the end.
            beginDate = c.getTime();
            if (Res.getString(R.string.jycx_isSeven).equals("1"))
            {
                Date date = c.getTime();
                // Six days in milliseconds is 518,400,000, which still fits in an int, so the
                // product does not overflow.
                date.setTime(date.getTime() - (1000 * 3600 * 24 * 6));
                c.setTime(date);
                beginDate = c.getTime();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mMonth++;
                mDay = c.get(Calendar.DAY_OF_MONTH);
            }
        } else
        {
            beginDate = DateUtils.parse_YYYYMMDD(sDate);
            c.setTime(beginDate);
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mMonth++;
            mDay = c.get(Calendar.DAY_OF_MONTH);
        }
        updateStartDisplay(mYear, mMonth, mDay);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        onInitTitle();

        // Re-read on every resume, which refreshes both buttons from the bundle values written by
        // the last selection.
        initDate();
    }

    class ButtonClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            Configs.updateLastTradeTime();
            // Only the two date buttons open the picker; any other view id exits without changing
            // the flags.
            int id = v.getId();
            Calendar c = Calendar.getInstance();
            if (id == R.id.JY_WTCX_START_DATE)
            {
                isStartBtn = true;
                isEndBtn = false;
                c.setTime(beginDate);
            } else if (id == R.id.JY_WTCX_END_DATE)
            {
                c.setTime(endDate);
                isEndBtn = true;
                isStartBtn = false;
            } else
            {
                NBSEventTraceEngine.onClickEventExit();
                return;
            }
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mMonth++;
            mDay = c.get(Calendar.DAY_OF_MONTH);
            // The picker takes a 0-based month. On the first click datePickerDlg is still null and
            // this does nothing; onCreateDialog then builds the dialog from mYear, mMonth and
            // mDay. Later clicks reuse the dialog Android cached for DATE_DIALOG_ID, so its date
            // is pushed here.
            updateDatePickerDate(mYear, mMonth - 1, mDay);
            showDialog(DATE_DIALOG_ID);
            NBSEventTraceEngine.onClickEventExit();

        }

    }

    protected Dialog onCreateDialog(int id)
    {
        switch (id)
        {
            case DATE_DIALOG_ID:
                // Built from the current working values, converting the 1-based mMonth back to the
                // picker's 0-based month.
                datePickerDlg = new DatePickerDialog(this, mDateSetListener,
                        mYear, mMonth - 1, mDay);
                return datePickerDlg;
        }
        return null;
    }

    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener()
    {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth)
        {
            Configs.updateLastTradeTime();
            mYear = year;
            // The picker reports a 0-based month; adding 1 keeps mMonth 1-based like the rest of
            // the class.
            mMonth = monthOfYear + 1;
            mDay = dayOfMonth;
            if (isStartBtn)
            {
                updateStartDisplay(mYear, mMonth, mDay);
                isStartBtn = false;
            } else if (isEndBtn)
            {
                updateEndDisplay(mYear, mMonth, mDay);
                isEndBtn = false;
            }
        }
    };

    private void updateDatePickerDate(int year, int month, int day)
    {
        if (datePickerDlg != null)
        {
            datePickerDlg.updateDate(year, month, day);
        }
    }

    /**
     * Pads to two digits: 3 becomes "03" and 12 stays "12", so the yyyyMMdd string always has
     * eight digits.
     */
    public String initDate(int day)
    {
        String sDay = day < 10 ? "0" + day : day + "";
        return sDay;
    }

    private void updateStartDisplay(int year, int month, int day)
    {
        // The button shows unpadded parts such as month 3 as "3", while sDate below uses the
        // padded form.
        btnStartDate.setText(new StringBuilder().append(year).append("-")
                .append(month).append("-").append(day).append(""));
        String sYear = year + "";
        String sMon = initDate(month);
        String sDay = initDate(day);
        sDate = sYear + sMon + sDay;
        // The padded eight-digit string parses to the integer used by the order check in the
        // search handler.
        int_sdate = Integer.valueOf(sDate);

        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
        try
        {
            beginDate = df.parse(sDate);

        } catch (Exception e)
        {

        }
        // Stored so that initDate and the list screen reached through goTo see the chosen start.
        ViewParams.bundle.putString("JY_WTCX_START_DATE", sDate);
    }

    private void updateEndDisplay(int year, int month, int day)
    {
        // Mirrors updateStartDisplay for the end date: unpadded button text, padded eDate, its
        // integer form, endDate and the JY_WTCX_END_DATE bundle entry.
        btnEndDate.setText(new StringBuilder().append(year).append("-")
                .append(month).append("-").append(day).append(""));
        String sYear = year + "";
        String sMon = initDate(month);
        String sDay = initDate(day);
        eDate = sYear + sMon + sDay;
        int_edate = Integer.valueOf(eDate);

        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
        try
        {
            endDate = df.parse(eDate);

        } catch (Exception e)
        {

        }

        ViewParams.bundle.putString("JY_WTCX_END_DATE", eDate);
    }
}
