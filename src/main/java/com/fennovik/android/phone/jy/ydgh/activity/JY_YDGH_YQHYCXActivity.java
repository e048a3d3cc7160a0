/*
 * Lets the user choose a start and end date, checks the range, and opens the deferred-contract
 * result list. Each date is kept in several synchronized forms: a Date, a yyyyMMdd string, the
 * same digits as an int, and the button text. updateStartDisplay and updateEndDisplay are the
 * single places that refresh all of these and write the string into the shared ViewParams.bundle,
 * which the list screen reads. initDate restores both dates from that bundle on content init and
 * on every resume. The two date buttons share one picker dialog, and the isStartBtn/isEndBtn flags
 * tell its callback which side to update.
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
import com.fennovik.commons.lang.DateUtils;
import com.fennovik.commons.lang.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 延期合约查询Activity
 */
public class JY_YDGH_YQHYCXActivity extends JYQueryActivity {

    private Button btnStartDate;
    private Button btnEndDate;
    private Button btn_search;
    // 是否结束按钮
    public boolean isEndBtn = false;
    // 是否是开始按钮
    private boolean isStartBtn = false;
    /**
     * Both strings hold yyyyMMdd with two-digit month and day, as built in the update*Display
     * methods.
     */
    private String eDate;// 结束日期
    private String sDate;// 开始日期
    /**
     * 起始日期，Date类型
     */
    private Date beginDate;
    /**
     * 结束日期，Date类型
     */
    private Date endDate;

    /**
     * The same yyyyMMdd digits as ints, so a plain int comparison orders dates correctly because
     * year, month and day are fixed-width fields.
     */
    private int int_edate;
    private int int_sdate;

    /**
     * Last date shown, with a 1-based month; initDate leaves them on the start date, so the first
     * dialog opens there and onCreateDialog subtracts 1 for the picker.
     */
    private int mYear = 2012;
    private int mMonth = 2;
    private int mDay = 14;

    static final int DATE_DIALOG_ID = 0;

    public JY_YDGH_YQHYCXActivity() {
        modeID = KActivityMgr.JY_YDGH_YQHYCX; // 当前MODE的id
    }

    @Override
    protected int getLayoutId() {
        return R.layout.jy_ydgh_cx;
    }

    @Override
    protected void onInitTitle() {
        super.onInitTitle();

        tb_title.setText("延期合约查询");
        tb_title.setEnabled(false);

        if (btn_title_right != null)
            btn_title_right.setVisibility(View.GONE);

        setTitleView(titleView);
    }

    @Override
    protected void onInitContentView() {
        super.onInitContentView();
        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Configs.updateLastTradeTime();
                SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
                long beginSecond = 0L;
                try {
                    // Re-parses the int dates. On a parse failure the exception is swallowed and
                    // beginSecond stays 0, so the span checks below pass.
                    beginDate = format.parse(int_sdate + "");
                    endDate = format.parse(int_edate + "");
                    // beginSecond holds whole days, not seconds: the millisecond gap divided by
                    // 86,400,000 and truncated, so a gap of 45 days gives 45.
                    beginSecond = (endDate.getTime() - beginDate.getTime())
                            / (24 * 60 * 60 * 1000);

                } catch (Exception e) {
                }

                // Ordering is checked before the span limit, so a reversed range always gets this
                // message, even when the difference is negative and small.
                if (int_sdate > int_edate) {
                    showDialog("温馨提示", "开始日期不能大于结束日期！", "确定", null, null, null);
                    return;
                }
                // Only "60天" and "30天" set a limit; any other value skips the span check. With
                // "60天" a span of exactly 60 days passes, and with "30天" a span of 30 days.
                String limit_time = RzrqQueryFieldsConfigs
                        .get_jy_mtie();
                if (limit_time.equals("60天")) {
                    if (beginSecond > 60) {

                        showDialog("温馨提示", "起始时间与结束时间最大间隔为" + limit_time, "确定",
                                null, null, null);
                        return;
                    }
                } else if (limit_time.equals("30天")) {
                    if (beginSecond > 30) {

                        showDialog("温馨提示", "起始时间与结束时间最大间隔为" + limit_time, "确定",
                                null, null, null);
                        return;
                    }
                }
                // The bundle passed here already holds both dates, written by update*Display.
                goTo(KActivityMgr.JY_YDGH_YQHYCX_LIST, ViewParams.bundle, -1, true);
            }
        });

        // One listener serves both date buttons and tells them apart by view id.
        ButtonClickListener listener = new ButtonClickListener();
        btnStartDate = (Button) findViewById(R.id.JY_YDGH_START_DATE);
        btnStartDate.setOnClickListener(listener);
        btnEndDate = (Button) findViewById(R.id.JY_YDGH_END_DATE);
        btnEndDate.setOnClickListener(listener);
        // Must run after both buttons are found, because update*Display writes their text.
        initDate();

    }

    private void initDate() {
        // Reading back what update*Display stored keeps the user's choices when the screen is
        // reopened or resumed.
        eDate = ViewParams.bundle.getString("JY_YDGH_YQHYCX_END_DATE");
        sDate = ViewParams.bundle
                .getString("JY_YDGH_YQHYCX_START_DATE");

        Calendar c = Calendar.getInstance();
        if (StringUtils.isEmpty(eDate)) {
            endDate = c.getTime();
            // The default end date is seven days ahead: 7*24*60*60*1000 = 604,800,000 ms, which
            // still fits in an int.
            endDate.setTime(endDate.getTime() + (7) * 24 * 60 * 60 * 1000);
        } else {
            endDate = DateUtils.parse_YYYYMMDD(eDate);
        }
        // The calendar is reset to endDate so year, month and day come from the parsed or default
        // end date; Calendar months are 0-based, hence +1.
        c.setTime(endDate);
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH) + 1;
        mDay = c.get(Calendar.DAY_OF_MONTH);
        updateEndDisplay(mYear, mMonth, mDay);

        // A fresh calendar stays at the current time when no start date is stored.
        c = Calendar.getInstance();
        if (StringUtils.isEmpty(sDate)) {
            beginDate = c.getTime();
        } else {
            beginDate = DateUtils.parse_YYYYMMDD(sDate);
            c.setTime(beginDate);
        }
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH) + 1;
        mDay = c.get(Calendar.DAY_OF_MONTH);
        updateStartDisplay(mYear, mMonth, mDay);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds the title and reloads both dates from the bundle each time the screen returns.
        onInitTitle();

        initDate();

    }

    // 开始/结束日期按钮点击监听
    class ButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            Configs.updateLastTradeTime();
            int id = view.getId();
            Calendar c = Calendar.getInstance();

            if (id == R.id.JY_YDGH_START_DATE) {
                isStartBtn = true;
                c.setTime(beginDate);
            } else {
                if (id == R.id.JY_YDGH_END_DATE) {
                    c.setTime(endDate);
                    // Clearing isStartBtn matters because onDateSet tests the start flag first.
                    isEndBtn = true;
                    isStartBtn = false;
                } else {
                    return;
                }
            }
            // showDialog builds the dialog through onCreateDialog on first use, so datePickerDlg
            // is set before the update below. Calendar's 0-based month is passed unchanged, which
            // matches the picker.
            showDialog(DATE_DIALOG_ID);
            updateDatePickerDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                    c.get(Calendar.DAY_OF_MONTH));

        }

    }

    // 日期控件可触发接口
    private DatePickerDialog.OnDateSetListener mDateSetListener =
            new DatePickerDialog.OnDateSetListener() {

                // Converts the picker's 0-based month to 1-based and sends the date to the side
                // whose flag is set. Clearing the flag means a later callback with no button press
                // updates nothing.
                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {
                    Configs.updateLastTradeTime();
                    mYear = year;
                    mMonth = monthOfYear + 1;
                    mDay = dayOfMonth;
                    if (isStartBtn) {
                        System.out.println("\nxxxxxxxxxxxxxxxxxxxxxxxxxxx");
                        updateStartDisplay(mYear, mMonth, mDay);
                        isStartBtn = false;
                    } else if (isEndBtn) {
                        updateEndDisplay(mYear, mMonth, mDay);
                        isEndBtn = false;
                    }
                }

            };

    DatePickerDialog datePickerDlg;

    // 新建日期控件
    @Override
    protected Dialog onCreateDialog(int id) {
        // Only DATE_DIALOG_ID builds a dialog; the instance is kept so later button clicks can
        // move its date.
        switch (id) {
            case DATE_DIALOG_ID:
                datePickerDlg =
                        new DatePickerDialog(this, mDateSetListener, mYear,
                                mMonth - 1, mDay);
                return datePickerDlg;
        }

        return null;
    }

    /**
     * 更新日期控件显示
     *
     * @param year  年
     * @param month 月
     * @param day   日
     *
     * @return void
     */
    private void updateDatePickerDate(int year, int month, int day) {
        // Skips the update while no dialog has been created.
        if (datePickerDlg != null) {
            datePickerDlg.updateDate(year, month, day);
        }
    }

    // 日期格式化
    public String initDate(int value) {
        // Pads to two digits, so 3 becomes "03" and 12 stays "12". This keeps the yyyyMMdd strings
        // eight characters long.
        if (value < 10) {
            return "0" + value;
        } else {
            return value + "";
        }
    }

    /**
     * 开始日期控件更新显示
     *
     * @param year  年
     * @param month 月
     * @param day   日
     *
     * @return void
     */
    private void updateStartDisplay(int year, int month, int day) {
        // The button shows month and day unpadded (3 shows as 3), while sDate below uses the
        // padded form (03).
        btnStartDate.setText(new StringBuilder().append(year).append("-")
                .append(month).append("-").append(day).append(""));
        String syear = year + "";
        String smonth = initDate(month);
        String sday = initDate(day);
        sDate = syear + smonth + sday;
        // int_sdate is what the search button compares against int_edate.
        int_sdate = Integer.valueOf(sDate);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        try {
            beginDate = format.parse(sDate);
        } catch (Exception e) {
        }
        // Stored for the list screen and for the next initDate call.
        ViewParams.bundle.putString("JY_YDGH_YQHYCX_START_DATE",
                sDate);
    }

    /**
     * 结束日期控件更新显示
     *
     * @param year  年
     * @param month 月
     * @param day   日
     *
     * @return void
     */
    private void updateEndDisplay(int year, int month, int day) {
        btnEndDate.setText(new StringBuilder().append(year).append("-")
                .append(month).append("-").append(day).append(""));

        String syear = year + "";
        String smonth = initDate(month);
        String sday = initDate(day);
        eDate = syear + smonth + sday;
        int_edate = Integer.valueOf(eDate);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        try {
            endDate = format.parse(eDate);
        } catch (Exception e) {
        }
        // Stored under the end-date key read by initDate and the list screen.
        ViewParams.bundle.putString("JY_YDGH_YQHYCX_END_DATE", eDate);
    }

    /**
     * 点击返回键时监听
     *
     * @return void
     */
    @Override
    public void goBack() {
        Configs.updateLastTradeTime();
        // Only the TRADE_CCCX mode uses the base class's back handling; any other mode jumps to
        // JY_YDGH_HOME and carries the shared bundle.
        if (modeID == KActivityMgr.TRADE_CCCX) {
            super.goBack();
        } else {
            goTo(KActivityMgr.JY_YDGH_HOME, ViewParams.bundle, -1, true);
        }
    }

    /**
     * 点击返回键时监听
     *
     * @param v
     *
     * @see JYQueryActivity#onTitleLeftButtonClick(View)
     * @return void
     */
    @Override
    protected void onTitleLeftButtonClick(View v) {
        Configs.updateLastTradeTime();
        // Uses the same navigation rule as goBack, for the title bar's left button.
        if (modeID == KActivityMgr.TRADE_CCCX) {
            super.onTitleLeftButtonClick(v);
        } else {
            goTo(KActivityMgr.JY_YDGH_HOME, ViewParams.bundle, -1, true);
        }
    }
}
