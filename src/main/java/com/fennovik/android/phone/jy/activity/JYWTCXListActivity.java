/*
 * Shows a list of orders for a date range read from ViewParams.bundle, querying either today's
 * orders or historical ones. Each onResume clears the list and calls req. req rebuilds the adapter
 * with the matching column titles, opens the progress dialog and sends either reqWtcd or reqWtcx
 * with a new Listener. The Listener's onSuccess branches on the reply's protocol type, fills
 * jyData and colors through JYViewControl and passes them to setDatas. Every error path only hides
 * the dialog before the base handling, and onDestroy releases whichever protocol replies were
 * kept.
 */
package com.fennovik.android.phone.jy.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.android.phone.viewcontrol.JYViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYDRWTCXProtocol;
import com.fennovik.common.protocol.jy.JYLSWTCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.StringUtils;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

import java.util.Calendar;

/**
 * 委托查询界面
 */
public class JYWTCXListActivity extends JYQueryActivity {
    /**
     * True selects the history query and its column titles; it starts true and is rewritten by
     * isLSWTCX only when both dates are present.
     */
    private boolean islsWTCX = true;
    private String qsrq;
    private String zzrq;
    JYLSWTCXProtocol wtcx;
    JYDRWTCXProtocol jydrwtcx;

    public JYWTCXListActivity() {
        // The assignments inside the dimensions set dataLen and showDataLen to 17 while starting
        // with zero rows, so the adapter first shows an empty table with 17 columns.
        jyData = new String[0][dataLen = 17];
        colors = new int[0][showDataLen = 17];
        modeID = KActivityMgr.TRADE_WTCX_LIST;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.jywtcxlist;
    }

    @Override
    protected void onInitTitle() {
        super.onInitTitle();
        titleName = JYViewControl.getTitleName(5);
        // A has_three string of "0" shows the bare title; any other value adds a down-arrow mark
        // after it.
        if (Res.getString(R.string.has_three).equals("0")) {
            tb_title.setText(titleName);
        } else {
            tb_title.setText(titleName + " ▼");
        }
        setJyMoreItems();
        setTitleView(titleView);
    }

    @Override
    protected void onInitContentView() {
        super.onInitContentView();
        // The dates are read before the adapter is built because islsWTCX decides which title set
        // the columns get.
        qsrq = ViewParams.bundle.getString("JY_WTCX_START_DATE");
        zzrq = ViewParams.bundle.getString("JY_WTCX_END_DATE");
        isLSWTCX(qsrq, zzrq);
        slv_jy = (ScrollListView) findViewById(R.id.slv_jywtcx);
        jySLVAdapter = new JYSLVAdapter(this,
                islsWTCX ? JYViewControl.get_jy_lswtcx_titles()
                        : JYViewControl.get_jy_drwtcx_titles(), jyData, colors,
                showDataLen, null);
        slv_jy.setAdapter(jySLVAdapter);
    }

    @SuppressLint("NewApi")
    private void req() {
        // Row count passed to reqWtcx for the history query.
        int wCount = 999;
        qsrq = ViewParams.bundle.getString("JY_WTCX_START_DATE");
        zzrq = ViewParams.bundle.getString("JY_WTCX_END_DATE");
        isLSWTCX(qsrq, zzrq);
        // A fresh adapter is built here rather than just refilled, since the title set may have
        // switched between history and today since the last request.
        jySLVAdapter = new JYSLVAdapter(this,
                islsWTCX ? JYViewControl.get_jy_lswtcx_titles()
                        : JYViewControl.get_jy_drwtcx_titles(), new String[0][dataLen], colors,
                showDataLen, null);
        slv_jy.setAdapter(jySLVAdapter);
        showNetReqDialog(this);
        // The query type comes from the same bundle as the dates and is forwarded unchanged to
        // either request.
        String sQueryType = ViewParams.bundle.getString("JY_WTCX_QUERY_TYPE");
        if (islsWTCX) {
            JYReq.reqWtcx(TradeUserMgr.getTradeAccount(1), TradeUserMgr.getTradePwd(1), "1", qsrq, zzrq, wCount, 2, sQueryType, new Listener(this));
        } else {
            JYReq.reqWtcd("Z", TradeUserMgr.getTradeAccount(1), TradeUserMgr.getTradePwd(1), null,
                    null, null, "2", "0", TradeUserMgr.getDeptCode(),
                    TradeUserMgr.getCusomerNo(), sQueryType, 0, 0, "","","", 5, new Listener(this), "jydrwtcx");

        }
    }
    
    // 起止日期都是今天时查当日委托，否则查历史委托
    private boolean isLSWTCX(String qsrq,String zzrq){
        // If either date is missing the method returns true but leaves the field as it was, so
        // req, which reads the field, gets the value from the previous call (true on first use).
        if(StringUtils.isEmpty(qsrq) || StringUtils.isEmpty(zzrq)){
            return true;
        }else{
            Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = (c.get(Calendar.MONTH)+1);
            int date = c.get(Calendar.DATE);
            // Builds today as the year followed by a two-digit month and a two-digit day, so month
            // 3 becomes "03"; the bundle dates match only if they use this same eight-digit form.
            String nowTime = String.valueOf(year) + String.valueOf(month >= 10 ? String.valueOf(month) : "0"+month) + 
                    String.valueOf(date >= 10 ? String.valueOf(date) : "0"+date);
            // The today query is used only when start equals end and both equal today; any other
            // range, including one that merely ends today, goes to history.
            if(qsrq.equals(zzrq) && qsrq.equals(nowTime)){
                this.islsWTCX = false;
            }else{
                this.islsWTCX = true;
            }
        }
        return this.islsWTCX;
    }

    @Override
    protected void onResume() {
        SysInfo.closePopupWindow();
        super.onResume();
        // The title setup runs again, the table is cleared and req is called, so every return to
        // this screen sends a new query with the current bundle dates.
        onInitTitle();
        slv_jy.reSet();
        jySLVAdapter.setDatas(new String[0][dataLen], colors);
        jySLVAdapter.notifyDataSetInvalidated();
        req();
    }

    @Override
    protected void onPause() {
        SysInfo.closePopupWindow();
        super.onPause();
    }

    /** 响应事件 */
    @Override
    protected void onTitleRightButtonClick(View v) {
        Configs.updateLastTradeTime();
        ViewParams.bundle.putString("FROM_WTCXLIST_TO_WTCX",
                "FROM_WTCXLIST_TO_WTCX");
        goTo(KActivityMgr.TRADE_WTCX, ViewParams.bundle, -1, true);
    }

    /** 网络回调 */
    private class Listener extends UINetReceiveListener {

        public Listener(Activity activity) {
            super(activity);
        }

        protected void onSuccess(NetMsg msg, AProtocol ptl) {
            // The reply's own protocol class decides how it is read, since the flag may have
            // changed since req() sent the request.
            if (ptl instanceof JYLSWTCXProtocol) {
                // The reply is kept in a field so destory can release it later.
                wtcx = (JYLSWTCXProtocol) ptl;
                jyData = new String[wtcx.resp_wNum][dataLen];
                colors = new int[wtcx.resp_wNum][showDataLen];
                // With zero rows the dialog is hidden and a no-result message is shown, but
                // execution continues, so setDatas still receives the empty arrays and clears the
                // table.
                if (wtcx.resp_wNum == 0) {
                    hideNetReqDialog();
                    SysInfo.showMessage(JYWTCXListActivity.this,
                            Res.getString(R.string.err_noresult));
                }
                JYViewControl.jy_lswtcx_data(wtcx, jyData, colors);
            } else {
                // Any reply that is not a history protocol is cast to the today protocol, so
                // another protocol type here would throw ClassCastException.
                jydrwtcx = (JYDRWTCXProtocol) ptl;
                jyData = new String[jydrwtcx.resp_wNum][showDataLen];
                colors = new int[jydrwtcx.resp_wNum][showDataLen];
                if (jydrwtcx.resp_wNum == 0) {
                    hideNetReqDialog();
                    SysInfo.showMessage(JYWTCXListActivity.this,
                            Res.getString(R.string.err_noresult));
                }
                JYViewControl.jy_drwtcx_data(jydrwtcx, jyData, colors);
            }
            setDatas(jyData, colors);
            hideNetReqDialog();
        }

        protected void onServerError(NetMsg msg) {
            // Each error callback hides the progress dialog first and then leaves the error
            // handling itself to UINetReceiveListener.
            hideNetReqDialog();
            super.onServerError(msg);
        }

        protected void onParseError(NetMsg msg) {
            hideNetReqDialog();
            super.onParseError(msg);
        }

        protected void onConnError(NetMsg msg) {
            hideNetReqDialog();
            super.onConnError(msg);
        }

        protected void onNetError(NetMsg msg) {
            hideNetReqDialog();
            super.onNetError(msg);
        }

        protected void onSentTimeout(NetMsg msg) {
            hideNetReqDialog();
            super.onSentTimeout(msg);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destory();
    }

    /**
     * Releases both kept replies, then drops the listener and adapter references and requests
     * garbage collection.
     */
    protected void destory() {
        if (wtcx != null) {
            wtcx.destory();
            wtcx = null;
        }
        if (jydrwtcx != null) {
            jydrwtcx.destory();
            jydrwtcx = null;
        }
        listener = null;
        jySLVAdapter = null;
        System.gc();
    }
}
