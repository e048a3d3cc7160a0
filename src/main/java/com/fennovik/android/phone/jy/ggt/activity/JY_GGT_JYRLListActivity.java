/*
 * Shows a trading-calendar query screen with a date button, OK and All buttons, and a table whose
 * header and list adapters are both given one horizontal scroll manager. The chosen date is kept
 * in mYear, mMonth and mDay with a 1-based month, and in sDate as yyyyMMdd. The date picker, its
 * listener and updateDateDisplay keep these fields in step. Every query goes through req, and the
 * inner Listener turns the response into jyData and colors for the list adapter. onResume clears
 * the date and queries again each time the screen comes back.
 */
package com.fennovik.android.phone.jy.ggt.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.jy.activity.JYQueryActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.viewadapter.KdsHorizontalHeaderAdapter;
import com.fennovik.android.phone.viewadapter.KdsHorizontalScrollListAdapter;
import com.fennovik.android.phone.viewcontrol.JYViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYHGTJYRLCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.DateUtils;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.widget.table.KdsHorizontalScrollManager;

import custom.android.utils.SysInfo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 港股通交易日历查询
 * 
 * @ClassName: JY_GGT_JYRLListActivity
 */
public class JY_GGT_JYRLListActivity extends JYQueryActivity {
    
    private FrameLayout               fl_titleParent;
    private KdsHorizontalHeaderAdapter mHeaderAdapter;
    private KdsHorizontalScrollListAdapter mListAdapter;
    private KdsHorizontalScrollManager mHorizontalScrollManager;

    private ListView                  mListView;

    private Button                    btn_date, btn_ok, btn_all;
    
    /**
     * Holds the last successful response and is replaced on every onSuccess.
     */
    JYHGTJYRLCXProtocol               jyrl;

    /**
     * These starting values are overwritten by initDate before the screen is first used.
     */
    private int                       mYear   = 2012;
    private int                       mMonth  = 2;
    private int                       mDay    = 14;

    /**
     * int_date and date mirror sDate as an integer and a Date. sDate is yyyyMMdd, or empty when
     * the next query should not name a date.
     */
    private int                       int_date;
    private String                    sDate;
    private Date                      date;

    public JY_GGT_JYRLListActivity() {
        modeID = KActivityMgr.JY_GGT_JYRLCX_LIST;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.jy_ggt_jyrl_new;
    }

    @Override
    protected void onInitTitle() {
        super.onInitTitle();
        titleName = "港股通交易日历查询";
        tb_title.setText(titleName + " ▼");
        // The ▼ suffix is dropped when the has_three resource is "0".
        if (Res.getString(R.string.has_three).equals("0")) {
            tb_title.setText(titleName);
        }

        if (btn_title_right != null) {
            btn_title_right.setText(Res.getString(R.string.btn_trade_exit));
        }
        setJyMoreItems();
        setTitleView(titleView);
    }

    @Override
    protected void onInitContentView() {
        super.onInitContentView();
        // The header adapter and the list adapter both receive this one manager instance.
        mHorizontalScrollManager = new KdsHorizontalScrollManager();
        fl_titleParent = (FrameLayout) findViewById(R.id.fl_titleParent);
        mHeaderAdapter = new KdsHorizontalHeaderAdapter(this);
        mHeaderAdapter.setTitles(mHorizontalScrollManager, JYViewControl.get_jy_ggt_jyrl_titles());
        fl_titleParent.addView(mHeaderAdapter.getView());

        mListView = (ListView) findViewById(R.id.lv_jyrl);
        mListAdapter = new KdsHorizontalScrollListAdapter(this);
        mListAdapter.setDatas(mHorizontalScrollManager, jyData);
        // The column count follows the number of header titles, so rows and header stay the same
        // width.
        mListAdapter.setColumnCount(JYViewControl.get_jy_ggt_jyrl_titles().length);
        mListView.setAdapter(mListAdapter);
        ButtonClickListener listener = new ButtonClickListener();
        btn_date = (Button) findViewById(R.id.jy_ggt_jyrl_date);
        btn_date.setOnClickListener(listener);
        btn_ok = (Button) findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(listener);
        btn_all = (Button) findViewById(R.id.btn_all);
        btn_all.setOnClickListener(listener);
        // initDate sets the fields and sDate to today. The button text is then cleared, so no date
        // appears chosen.
        initDate();
        btn_date.setText("");
    }

    // 初始化日期
    private void initDate() {
        Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        // Calendar months are 0-based, hence the +1 so that mMonth is stored 1-based.
        mMonth = c.get(Calendar.MONTH) + 1;
        mDay = c.get(Calendar.DAY_OF_MONTH);
        updateDateDisplay(mYear, mMonth, mDay);
        // updateDateDisplay has just set sDate, so this reloads the fields from its parsed form.
        if (!StringUtils.isEmpty(sDate)) {
            date = DateUtils.parse_YYYYMMDD(sDate);
            c.setTime(date);
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH) + 1;
            mDay = c.get(Calendar.DAY_OF_MONTH);
        }
    }

    private void updateDateDisplay(int y, int m, int d) {
        // The button text is unpadded (month 3 shows as 3), while sDate pads month and day to two
        // digits (03). This gives the eight-digit yyyyMMdd form that Integer.valueOf and the
        // parser read.
        btn_date.setText(new StringBuilder().append(y).append("-")
                .append(m).append("-").append(d).append(""));
        String syear = String.valueOf(y);
        String smonth = initDate(m);
        String sday = initDate(d);
        sDate = syear + smonth + sday;
        int_date = Integer.valueOf(sDate);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        try {
            // A parse failure is swallowed and leaves date at its previous value.
            date = format.parse(sDate);
        } catch (Exception e) {
        }
    }

    /**
     * Left-pads a one-digit value with a zero: 7 gives "07", and 12 stays "12".
     */
    public String initDate(int num) {
        if (num < 10) {
            return "0" + num;
        }
        return String.valueOf(num);

    }
    
    final static int   DATE_DIALOG_ID = 0;
    DatePickerDialog datePickerDlg;
    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        switch (id) {
        case DATE_DIALOG_ID:
            datePickerDlg = new DatePickerDialog(this, mDateSetListener,
                    mYear, mMonth-1, mDay);
            dialog = datePickerDlg;
            break;
        }
        return dialog;
    }
    
    /**
     * Does nothing until the dialog has been created once. The month given here must be 0-based.
     */
    private void updateDatePickerDate(int year, int month, int d){
        if (datePickerDlg!=null) {
            datePickerDlg.updateDate(year, month, d);
        }
    }

    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
        // The picker reports a 0-based month. Adding 1 keeps mMonth 1-based, and updateDateDisplay
        // rebuilds sDate for the next OK click.
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            mYear = year;
            mMonth = monthOfYear + 1;
            mDay = dayOfMonth;
            updateDateDisplay(mYear, mMonth, mDay);
        }
    };

    class ButtonClickListener implements android.view.View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Each branch refreshes the last trade time before acting.
            if (v.getId() == R.id.jy_ggt_jyrl_date) {
                Configs.updateLastTradeTime();
                int id = v.getId();
                Calendar c = Calendar.getInstance();
                switch (id) {
                case R.id.jy_ggt_jyrl_date:
                    // The picker is seeded from date, the last successfully parsed selection, not
                    // from the button text, which may be blank.
                    c.setTime(date);
                    mYear = c.get(Calendar.YEAR);
                    mMonth = c.get(Calendar.MONTH) + 1;
                    mDay = c.get(Calendar.DAY_OF_MONTH);
                    updateDatePickerDate(mYear, mMonth-1, mDay);
                    showDialog(DATE_DIALOG_ID);
                    break;
                default:
                    break;
                }

            } else if (v.getId() == R.id.btn_ok) {
                Configs.updateLastTradeTime();
                // OK queries the date held in sDate, while All clears it and sends an empty string
                // instead.
                reSet();
                req(sDate);
            } else if (v.getId() == R.id.btn_all) {
                Configs.updateLastTradeTime();
                reSet();
                btn_date.setText("");
                sDate = "";
                req("");
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        SysInfo.closePopupWindow();
        onInitTitle();
        // Each return to the screen resets the date, clears sDate and queries with null, unlike
        // All, which sends an empty string.
        initDate();
        btn_date.setText("");
        sDate = "";
        req(null);
    }

    protected void req(String date) {
        // The progress dialog shown here is hidden again by every Listener callback.
        showNetReqDialog(this);
        // The account and password are taken for index 1, together with the department code. The
        // two empty strings, the tag and the trailing 0 are passed as they stand.
        JYReq.reqHGTJYRL(
                TradeUserMgr.getTradeAccount(1),
                TradeUserMgr.getTradePwd(1),
                TradeUserMgr.getDeptCode(),
                date, "", "",
                new Listener(this), "HGT_JYRLCX", 0);
    }

    private class Listener extends UINetReceiveListener {

        public Listener(Activity a) {
            super(a);
        }

        /**
         * Allocates one row of dataLen strings and showDataLen colors per record counted in
         * resp_wNum. With zero records, the empty arrays go to setDatas and a no-result message is
         * shown. Otherwise JYViewControl fills the arrays, and they are handed to the list
         * adapter, which is then refreshed.
         */
        @Override
        protected void onSuccess(final NetMsg netMsg, final AProtocol aProtocol) {
            hideNetReqDialog();
            jyrl = (JYHGTJYRLCXProtocol) aProtocol;
            jyData = new String[jyrl.resp_wNum][dataLen];
            colors = new int[jyrl.resp_wNum][showDataLen];
            if (jyrl.resp_wNum == 0) {
                setDatas(jyData, colors);
                SysInfo.showMessage(JY_GGT_JYRLListActivity.this, Res.getString(R.string.err_noresult));
            } else {
                JYViewControl.jy_ggt_jyrl_data(jyrl, jyData, colors);
                mListAdapter.setDatas(jyData, colors);
                mListAdapter.notifyDataSetChanged();
            }
        }

        /**
         * Each error callback hides the progress dialog before the base class handles the error.
         */
        @Override
        protected void onServerError(final NetMsg netMsg) {
            hideNetReqDialog();
            super.onServerError(netMsg);
        }

        @Override
        protected void onParseError(final NetMsg netMsg) {
            hideNetReqDialog();
            super.onParseError(netMsg);
        }

        @Override
        protected void onConnError(final NetMsg netMsg) {
            hideNetReqDialog();
            super.onConnError(netMsg);
        }

        @Override
        protected void onNetError(final NetMsg netMsg) {
            hideNetReqDialog();
            super.onNetError(netMsg);
        }

        @Override
        protected void onSentTimeout(final NetMsg netMsg) {
            hideNetReqDialog();
            super.onSentTimeout(netMsg);
        }
    }
    
    /**
     * Called before every OK and All query; the body is empty.
     */
    @Override
    public void reSet() {
        
    }

}
