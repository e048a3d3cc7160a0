/*
 * Builds a query form with a spinner over the two hylb entries, a button that opens a
 * single-choice dialog over hyfx, and start/end date buttons that are shown only while the second
 * hylb entry is selected. Each date is kept in three forms: a yyyyMMdd string, its int value and a
 * Date. Each date is also written into the shared ViewParams.bundle, and initDate reads it back on
 * every onResume. The search handler rejects a start after the end, checks the day span for the
 * second hylb entry, stores the codes from getRZFX and getRZLB, and then opens one of two result
 * screens. onPause writes a "GO" bundle entry chosen by isRZRQLogout, which confirmLogout sets.
 */
package com.fennovik.android.phone.jy.zrt.jr.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.RzrqQueryFieldsConfigs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.jy.activity.JYBaseActivity;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.commons.lang.DateUtils;
import com.fennovik.commons.lang.StringUtils;

import custom.android.utils.SysInfo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/***
 * 自然通-金融-融资融券-合约查询-查询界面
 */

public class JY_ZRTJR_ZXRZRQ_HYCXActivity extends JYBaseActivity implements
        AbsListView.OnScrollListener {

    /** 合约类别生源 */
    private String[] hylb = {"未终止合约", "已终止合约"};
    /** 合约方向生源 */
    private String[] hyfx = {"所有", "融资", "融券"};
    /** 合约方向 */
    private Button btn_hyfx;
    /** 查询 */
    private Button btn_search;
    /** 合约方向选择后的值 */
    private String hyfx_select;
    /** 合约类别选择后的值 */
    private String hylb_select;
    /**
     * Strings in zero-padded yyyyMMdd form, built by updateEndDisplay/updateStartDisplay or read
     * back from the bundle in initDate.
     */
    private String eDate;
    private String sDate;
    /**
     * Int forms of eDate/sDate; the zero padding keeps every value eight digits, so comparing the
     * ints orders by year, then month, then day.
     */
    private int int_edate;
    private int int_sdate;
    /** 按钮开始日期 */
    private Button btnStartDate;
    /** 按钮结束日期 */
    private Button btnEndDate;
    private TextView TVStartDate;
    private TextView TVbtnEndDate;
    /**
     * Date forms used to seed the date picker in ButtonClickListener; the search handler reparses
     * its own copies from the ints.
     */
    private Date beginDate;
    private Date endDate;
    /** 合约类型 */
    private Spinner spn_hylx;
    /**
     * Tell mDateSetListener which button the picker was opened from; the listener clears the flag
     * it acts on.
     */
    private boolean isStartBtn = false; // 是否点中开始时间按钮
    public boolean isEndBtn = false; // 是否点中结束时间按钮

    public JY_ZRTJR_ZXRZRQ_HYCXActivity() {
        super();
        // modeID and the hidden bottom bar are set here, before any of the base class's init
        // callbacks run.
        this.modeID = KActivityMgr.JYRZRQ_ZRTJR_HYCX;
        setBottomNavBarVisible(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.jy_zrtjr_ydhy;
    }

    @Override
    protected void onInitTitle() {
        super.onInitTitle();
        this.tb_title.setText("合约查询");
        if (this.btn_title_right != null) {
            this.btn_title_right.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onInitContentView() {
        super.onInitContentView();
        this.btn_search = (Button) this.findViewById(R.id.btn_search);
        this.btn_search.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                Configs.updateRZRQLastTradeTime();
                // Reparses from int_sdate/int_edate, so the span always matches the dates last
                // written by the update*Display methods.
                SimpleDateFormat myFmt = new SimpleDateFormat("yyyyMMdd");// 设置日期格式
                long day = 0;
                String rzr_hycq_ypc = RzrqQueryFieldsConfigs.get_rzrq_hycq_ypc();
                RzrqQueryFieldsConfigs.get_jy_mtie();
                try {
                    beginDate = myFmt.parse(int_sdate + "");
                    endDate = myFmt.parse(int_edate + "");
                    long diff = endDate.getTime() - beginDate.getTime();
                    // Integer division truncates partial days, so a span of 60.5 days counts as
                    // 60. If parsing throws, day stays 0 and no span limit can trigger.
                    day = diff / (24 * 60 * 60 * 1000);
                } catch (Exception e) {
                }
                // Order is checked on the int forms; equal start and end dates pass.
                if (int_sdate > int_edate) {
                    showDialog("温馨提示", "开始日期不能大于结束日期！", "确定", null, null,
                            null);
                    NBSEventTraceEngine.onClickEventExit();
                } else {
                    // 如果起始日期在结束日期之前更进一步对比判断是否在规定时间内
                    if (hylb_select.equals(hylb[1])) {
                        // Span limits apply only to hylb[1]. The configured text is matched
                        // exactly: three known values give limits of 60, 180 and 180 days, and any
                        // other text applies no limit.
                        if (rzr_hycq_ypc.equals("60天")) {
                            if (day > 60) {
                            	showDialog("温馨提示", "起始时间与结束时间最大间隔为"
                                        + rzr_hycq_ypc, "确定", null, null, null);
                            	NBSEventTraceEngine.onClickEventExit();
                                // Each early return closes the click trace first, so every enter
                                // call is paired with an exit.
                                return;
                            }
                        } else if (rzr_hycq_ypc.equals("6个月")) {
                            if (day > 180) {
                            	showDialog("温馨提示", "起始时间与结束时间最大间隔为"
                                        + rzr_hycq_ypc, "确定", null, null, null);
                            	NBSEventTraceEngine.onClickEventExit();
                                return;
                            }
                        } else if (rzr_hycq_ypc.equals("180天")) {
                            if (day > 180) {
                            	showDialog("温馨提示", "起始时间与结束时间最大间隔为"
                                        + rzr_hycq_ypc, "确定", null, null, null);
                            	NBSEventTraceEngine.onClickEventExit();
                                return;
                            }
                        }
                    }
                    // Direction and category are passed as codes, not display text, so the result
                    // screen reads them from the bundle.
                    ViewParams.bundle.putString("JY_RZRQ_HYFX",getRZFX(hyfx_select));
                    ViewParams.bundle.putString("JY_RZRQ_HYLB",getRZLB(hylb_select));
                    // hylb[0] and hylb[1] lead to different result screens; both receive the same
                    // bundle, including the stored date strings.
                    if(hylb_select.equals(hylb[0])){
	                    goTo(KActivityMgr.JYRZRQ_ZRTJR_WZZYDHYCX,
	                                ViewParams.bundle, -1, false);
                    }else{
                    	goTo(KActivityMgr.JYRZRQ_ZRTJR_YZZYDHYCX,
                                ViewParams.bundle, -1, false);
                    }
                    
                    NBSEventTraceEngine.onClickEventExit();
                }
            }
        });
        // One listener serves both date buttons and tells them apart by view id.
        ButtonClickListener buttonClickListener = new ButtonClickListener();
        // 初始化开始时间按钮
        btnStartDate = (Button) this.findViewById(R.id.JY_HYCX_START_DATE);
        TVStartDate = (TextView) this.findViewById(R.id.JY_HYCX_START_DATE_TEXT);
        btnStartDate.setOnClickListener(buttonClickListener);
        // 初始化结束结束时间按钮
        btnEndDate = (Button) this.findViewById(R.id.JY_HYCX_END_DATE);
        TVbtnEndDate = (TextView) this.findViewById(R.id.JY_HYCX_END_DATE_TEXT);
        btnEndDate.setOnClickListener(buttonClickListener);
        // 初始化合约类别
        spn_hylx = (Spinner) this.findViewById(R.id.JY_HYCX_STYLE);
        if (spn_hylx != null) {
            TradeUserMgr.getRZRQStockHolderList();
            ArrayAdapter<String> adp_tradetype = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item, hylb);
            adp_tradetype.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spn_hylx.setAdapter(adp_tradetype);
            // A new hylb selection resets the direction to hyfx[0] and select_fx to 0, so the
            // direction dialog reopens on the first item. The date controls are shown only for
            // position 1.
            spn_hylx.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            	@Override
            	public void onItemSelected(AdapterView<?> parent, View arg1,
            			int position, long id) {
            		NBSEventTraceEngine.onItemSelectedEnter(arg1, position, this);
            		Configs.updateRZRQLastTradeTime();
            		select_lb = position;
            		hylb_select = hylb[select_lb];
            		hyfx_select = hyfx[0];
            		select_fx = 0;
            		// Uses btn_hyfx, which is assigned further down in this method; Spinner
            		// delivers selection callbacks during layout, after this method returns.
            		btn_hyfx.setText(hyfx_select);
            		if(select_lb == 0){
        				btnStartDate.setVisibility(View.GONE);
        				TVStartDate.setVisibility(View.GONE);
        				btnEndDate.setVisibility(View.GONE);
        				TVbtnEndDate.setVisibility(View.GONE);
        			}else{
        				btnStartDate.setVisibility(View.VISIBLE);
        				TVStartDate.setVisibility(View.VISIBLE);
        				btnEndDate.setVisibility(View.VISIBLE);
        				TVbtnEndDate.setVisibility(View.VISIBLE);
        			}
            		NBSEventTraceEngine.onItemSelectedExit(arg1, position);
            	}

            	public void onNothingSelected(AdapterView<?> arg0) {

            	}
            });
        }
        btn_hyfx = (Button) this.findViewById(R.id.JY_HYCX_HYFX);
		// Defaults match spinner position 0, which needs no date range, so the date controls start
		// hidden.
		hylb_select = hylb[0];
		hyfx_select = hyfx[0];
		btnStartDate.setVisibility(View.GONE);
		TVStartDate.setVisibility(View.GONE);
		btnEndDate.setVisibility(View.GONE);
		TVbtnEndDate.setVisibility(View.GONE);
        btn_hyfx.setText(hyfx_select);
        btn_hyfx.setOnClickListener(new ButtonSelectClickListener());
        initDate();
    }

    /**
     * Restores the range from the bundle when present. Otherwise the end defaults to now and the
     * start to 29 days earlier, a 30-day window counting both ends.
     */
    private void initDate() {
        // 初始化日期
        Calendar c = null;
        eDate = ViewParams.bundle.getString("JY_WTCX_END_DATE");
        sDate = ViewParams.bundle.getString("JY_WTCX_START_DATE");
        c = Calendar.getInstance();
        if (StringUtils.isEmpty(eDate)) {
            beginDate = endDate = c.getTime();
        } else {
            endDate = DateUtils.parse_YYYYMMDD(eDate);
            c.setTime(endDate);
        }
        mYear = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so one is added for display; onCreateDialog subtracts it
        // again.
        mMonth = c.get(Calendar.MONTH) + 1;
        mDay = c.get(Calendar.DAY_OF_MONTH);
        updateEndDisplay(mYear, mMonth, mDay);
        if (StringUtils.isEmpty(sDate)) {
            Date olddate = c.getTime();
            // The long suffix matters: 29*24*60*60*1000 is 2,505,600,000, which exceeds the int
            // maximum of 2,147,483,647 and would overflow in int arithmetic.
            olddate.setTime(olddate.getTime() - 29 * 24 * 60 * 60 * 1000l);
            c.setTime(olddate);
            beginDate = c.getTime();
        } else {
            beginDate = DateUtils.parse_YYYYMMDD(sDate);
            c.setTime(beginDate);
        }
        // mYear/mMonth/mDay are left holding the start date, and onCreateDialog uses them if it
        // runs after this.
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH) + 1;
        mDay = c.get(Calendar.DAY_OF_MONTH);
        // 设置按钮日期
        updateStartDisplay(mYear, mMonth, mDay);

    }
    @Override
    protected void onResume() {
        super.onResume();
        onInitTitle();
        // Rereading the dates on resume brings back the range stored in the bundle, for example
        // when returning from a result screen.
        initDate();
    }
    /**
     * 融资融券合约查询开始日期dialog
     */
    static final int DATE_DIALOG_ID = 0;
    /**
     * Shared scratch fields for the date picker; mMonth is one-based, while DatePicker months are
     * zero-based.
     */
    private int mYear = 2012;

    private int mMonth = 2;
    private int mDay = 14;

    /**
     * Receives a zero-based month, converts it to one-based, and routes the date to whichever
     * button opened the picker.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            Configs.updateRZRQLastTradeTime();
            mYear = year;
            mMonth = monthOfYear + 1;
            mDay = dayOfMonth;
            // 设置到了开始时间按钮上
            if (isStartBtn) {
                updateStartDisplay(mYear, mMonth, mDay);
                isStartBtn = false;
            }
            // 设置到了结束时间按钮上
            else if (isEndBtn) {
                updateEndDisplay(mYear, mMonth, mDay);
                isEndBtn = false;
            }
        }
    };

    @Override
    protected Dialog onCreateDialog(int id) {
        // Activity-managed dialogs are created once per id and then cached, so the picker is built
        // only on its first showDialog.
        Dialog dlg;
        switch (id) {
            case DATE_DIALOG_ID:
                // The instance is kept in datePickerDlg so later opens can move it to the current
                // date through updateDatePickerDate.
                dlg = datePickerDlg = new DatePickerDialog(this,
                        mDateSetListener, mYear, mMonth - 1, mDay);
                break;
            default:
                dlg = null;
                break;
        }
        return dlg;
    }

    DatePickerDialog datePickerDlg;

    /**
     * The month argument is zero-based, as taken from Calendar.MONTH. This does nothing until the
     * picker has been created.
     */
    private void updateDatePickerDate(int year, int month, int day) {
        if (datePickerDlg != null) {
            datePickerDlg.updateDate(year, month, day);
        }
    }

    /**
     * Pads to two digits: 7 gives "07" and 12 gives "12". This overload is separate from the
     * no-argument initDate.
     */
    public String initDate(int num) {
        return (num < 10) ? "0" + num : num + "";
    }

    private void updateStartDisplay(int year, int month, int day) {
        // The button shows unpadded year-month-day, while sDate below is the padded yyyyMMdd form.
        btnStartDate.setText(new StringBuilder().append(year).append("-")
                .append(month).append("-").append(day).append(""));
        String syear = year + "";
        String smonth = initDate(month);
        String sday = initDate(day);
        sDate = syear + "" + smonth + "" + sday;
        // An eight-digit yyyyMMdd value fits in an int.
        int_sdate = Integer.valueOf(sDate).intValue();
        // 将sDate类型转换date类型
        SimpleDateFormat myFmt2 = new SimpleDateFormat("yyyyMMdd");// 设置日期格式
        try {
            beginDate = myFmt2.parse(sDate);
        } catch (Exception e) {
        }
        // Stored under the same key that initDate reads, which is how the start date survives
        // onResume.
        ViewParams.bundle.putString("JY_WTCX_START_DATE", sDate);
    }

    private void updateEndDisplay(int year, int month, int day) {
        // Mirrors updateStartDisplay for the end date, updating eDate, int_edate and endDate and
        // writing the JY_WTCX_END_DATE key.
        btnEndDate.setText(new StringBuilder().append(year).append("-")
                .append(month).append("-").append(day).append(""));
        String syear = year + "";
        String smonth = initDate(month);
        String sday = initDate(day);
        eDate = syear + "" + smonth + "" + sday;
        int_edate = Integer.valueOf(eDate).intValue();
        // 将eDate类型转换date类型
        SimpleDateFormat myFmt2 = new SimpleDateFormat("yyyyMMdd");// 设置日期格式
        try {
            endDate = myFmt2.parse(eDate);
        } catch (Exception e) {
        }
        ViewParams.bundle.putString("JY_WTCX_END_DATE", eDate);
    }

    /**
     * 触发下拉Button监听器
     *
     */
    class ButtonSelectClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            Configs.updateRZRQLastTradeTime();
            int buttonId = v.getId();
            // Dispatches on the clicked view id; selDialog decides which ids it handles.
            selDialog(buttonId);
            NBSEventTraceEngine.onClickEventExit();
        }
    }

    /**
     * Current indices into hylb and hyfx; select_fx also preselects the item when the direction
     * dialog opens.
     */
    int select_lb = 0;
    int select_fx = 0;

    /**
     * 按钮选择diallog
     *
     * @param id
     */
    private void selDialog(int id) {
        // Only the direction button is handled here; any other id does nothing.
        switch (id) {
            // 合约方向
            case R.id.JY_HYCX_HYFX:
                AlertDialog.Builder builder = new AlertDialog.Builder(this)
                        .setTitle("合约方向")
                        .setSingleChoiceItems(hyfx, select_fx,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        Configs.updateRZRQLastTradeTime();
                                        // Choosing an item applies it immediately; the dialog's
                                        // single button only dismisses it.
                                        select_fx = whichButton;
                                        hyfx_select = hyfx[select_fx];
                                        btn_hyfx.setText(hyfx_select);
                                    }
                                }).setNegativeButton("确定", null);
                builder.create().show();
                break;
        }
    }

    /** 将合约方向转换成代号 */
    public String getRZFX(String str) {
        // Maps hyfx[0] to "", hyfx[1] to "0" and hyfx[2] to "1"; unmatched text also gives "". A
        // null argument throws at equals.
        String rzfx = "";
        if (str.equals(hyfx[0])) {
            rzfx = "";
        } else if (str.equals(hyfx[1])) {
            rzfx = "0";
        } else if (str.equals(hyfx[2])) {
            rzfx = "1";
        }
        return rzfx;
    }
    /** 将合约类别转换成代号 */
    public String getRZLB(String str) {
        // Maps hylb[0] to "0" and hylb[1] to "1"; anything else gives "".
        String rzfx = "";
        if (str.equals(hylb[0])) {
            rzfx = "0";
        } else if (str.equals(hylb[1])) {
            rzfx = "1";
        }
        return rzfx;
    }
    /**
     * 触发button监听器
     *
     */
    class ButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            Configs.updateRZRQLastTradeTime();
            int buttonID = v.getId();
            // The picker opens on the button's current date: beginDate for start, endDate for end.
            Calendar c = Calendar.getInstance();
            switch (buttonID) {
                case R.id.JY_HYCX_START_DATE://开始日期
                    isStartBtn = true;
                    c.setTime(beginDate);
                    break;
                case R.id.JY_HYCX_END_DATE:// 结束日期
                    c.setTime(endDate);
                    isEndBtn = true;
                    // Clears isStartBtn so the end date cannot be routed to the start button.
                    isStartBtn = false;
                    break;
                default:
                    NBSEventTraceEngine.onClickEventExit();
                    return;
            }
            // Moves an already created picker to this date. On the first open the picker is
            // created from mYear/mMonth/mDay, and the call after showDialog then applies this date
            // to the new instance.
            updateDatePickerDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c
                    .get(Calendar.DAY_OF_MONTH));
            showDialog(DATE_DIALOG_ID);
            updateDatePickerDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c
                    .get(Calendar.DAY_OF_MONTH));
            NBSEventTraceEngine.onClickEventExit();
        }
    }

    /**
     * The scroll callbacks are empty; they exist only to satisfy AbsListView.OnScrollListener.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        SysInfo.closePopupWindow();
        // Writes -1 to "GO" after a logout made through confirmLogout; otherwise writes this
        // module's id.
        if (!isRZRQLogout) {
            ViewParams.bundle.putInt("GO",
                    KActivityMgr.JYRZRQ_ZRTJR);
        } else {
            ViewParams.bundle.putInt("GO", -1);
        }
        hideNetReqDialog();
    }

    @Override
    protected void confirmLogout() {
        Configs.updateRZRQLastTradeTime();
        DialogMgr.showDialog(this, "交易提示", "确定要退出信用交易吗？", "确定", "取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                    	TradeUserMgr.rzrq_logout();
                		// The flag is set before navigating home, so the onPause triggered by
                		// leaving writes -1 to "GO".
                		isRZRQLogout = true;
                		KActivityMgr.instance().goTo(currentSubTabView, KActivityMgr.HOME_NAVIGATION, null, -1, true);
                    }
                }, null);
    }

    /**
     * Left empty, so this screen runs no login check of its own.
     */
    @Override
    protected void checkLoginStatus() {
    }

}
