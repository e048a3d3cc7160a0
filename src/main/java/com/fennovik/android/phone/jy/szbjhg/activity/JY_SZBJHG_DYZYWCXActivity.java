/*
 * Shows a read-only list of pledged collateral records for the Shenzhen quoted-repurchase account,
 * with no row selection and no action buttons. On each resume the list is scrolled to the top and
 * emptied, a progress dialog is shown, and a query is sent using the trade credentials at index 1
 * of TradeUserMgr plus a configured command version. ZQCXNetListener receives the reply, builds
 * jyData and colors from it and hands both to the adapter through setDatas. Every failure callback
 * only closes the dialog before deferring to the base handling. Back and title-left navigation go
 * to JY_SZBJHG_HOME unless modeID equals TRADE_CCCX.
 */
package com.fennovik.android.phone.jy.szbjhg.activity;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.JyQueryFieldsConfigs;
import com.fennovik.android.phone.jy.activity.JYQueryActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.android.phone.viewcontrol.JYViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYBJHGZQCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

/**
 * 深圳报价回购质押物查询
 */
public class JY_SZBJHG_DYZYWCXActivity extends JYQueryActivity {
    /**
     * dataLen only sizes the empty placeholder tables; showDataLen is the column count given to
     * the adapter and used for every table built from a reply.
     */
    private int dataLen = 15;// list 每项具体数据列数
    private int showDataLen = 11;// list 每项展示数据列数

    /**
     * Row-per-record text table, replaced as a whole on each reply rather than updated in place.
     */
    private String[][] jyData;
    /**
     * Per-cell colours parallel to jyData, one int for each shown column.
     */
    private int[][] colors;

    private JYBJHGZQCXProtocol jyzqcx;
    private LinearLayout layout_jy_bjhg_handle;
    private ZQCXNetListener listener = new ZQCXNetListener(this);

    public JY_SZBJHG_DYZYWCXActivity() {
        // Zero-row tables let the adapter be built before any reply exists.
        jyData = new String[0][dataLen];
        colors = new int[0][showDataLen];
        modeID = KActivityMgr.JY_SZBJHG_ZYWCX;
        setBottomNavBarVisible(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.jy_bjhg_hgcx;
    }

    @Override
    protected void onInitTitle() {
        super.onInitTitle();
        tb_title.setText("深圳报价回购质押物查询");
        tb_title.setEnabled(false);
        if (null != btn_title_right)
            btn_title_right.setText(Res
                    .getString(R.string.btn_trade_exit));
        setTitleView(titleView);
    }

    @Override
    protected void onInitContentView() {
        super.onInitContentView();
        layout_jy_bjhg_handle = (LinearLayout) findViewById(R.id.layout_jy_bjhg_handle);
        // The shared layout's action bar is hidden because this screen only lists records.
        layout_jy_bjhg_handle.setVisibility(View.GONE);
        slv_jy = (ScrollListView) findViewById(R.id.slv_jy_bjhg_handle);
        if (slv_jy != null) {
            jySLVAdapter = new JYSLVAdapter(this, JYViewControl
                    .jy_szbjhg_zywcx_titles(), jyData, colors, showDataLen,
                    null);
            slv_jy.setAdapter(jySLVAdapter);
        }
    }

    private void req() {
        showNetReqDialog(this);
        // The command version comes from configuration and is passed through as the request's last
        // argument.
        int cmdVersion = JyQueryFieldsConfigs.get_jy_dyzywcx_cmdversion();
        JYReq.reqBJHGZQCX("Z", TradeUserMgr.getTradeAccount(1),
                TradeUserMgr.getTradePwd(1), TradeUserMgr.getDeptCode(),
                listener, "jy_szbjhg_zywcx", cmdVersion);
    }

    @Override
    protected void onResume() {
        // The list is reset and emptied right after the request is sent, so rows from an earlier
        // visit are not left on screen while the reply is pending.
        req();
        slv_jy.srcoll(0);
        slv_jy.reSet();
        jySLVAdapter.setDatas(new String[0][dataLen], colors);
        jySLVAdapter.notifyDataSetInvalidated();
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Any open popup is closed so it does not outlive the screen.
        SysInfo.closePopupWindow();
        super.onPause();
    }

    @Override
    public void goBack() {
        // The last trade time is refreshed on each navigation from this screen.
        Configs.updateLastTradeTime();
        if (modeID == KActivityMgr.TRADE_CCCX)
            super.goBack();
        else
            goTo(KActivityMgr.JY_SZBJHG_HOME, ViewParams.bundle, -1, true);
    }

    @Override
    protected void onTitleLeftButtonClick(View v) {
        Configs.updateLastTradeTime();
        if (modeID == KActivityMgr.TRADE_CCCX)
            super.onTitleLeftButtonClick(v);
        else
            goTo(KActivityMgr.JY_SZBJHG_HOME, ViewParams.bundle, -1, true);
    }

    private class ZQCXNetListener extends UINetReceiveListener {

        public ZQCXNetListener(Activity activity) {
            super(activity);
        }

        @Override
        protected void onSuccess(NetMsg msg, AProtocol ptl) {
            // The reply is assumed to be a JYBJHGZQCXProtocol; any other type would fail this
            // cast.
            jyzqcx = (JYBJHGZQCXProtocol) ptl;

            // With zero records a message is shown, but control falls through and builds zero-row
            // tables, so the list ends up empty.
            if (jyzqcx.resp_wNum == 0) {
                hideNetReqDialog();
                SysInfo.showMessage(this.activity,
                        Res.getString(R.string.err_noresult));
                jySLVAdapter.notifyDataSetInvalidated();
            }
            // Tables are sized from the record count; for example 4 records give a 4 by 11 text
            // table and a 4 by 11 colour table, filled by jy_szbjhg_zywcx_data.
            jyData = new String[jyzqcx.resp_wNum][showDataLen];
            colors = new int[jyzqcx.resp_wNum][showDataLen];
            JYViewControl.jy_szbjhg_zywcx_data(jyzqcx, jyData, colors);
            // Scroll position is reset before the new data is set so the list starts at its first
            // row.
            slv_jy.reSet();
            slv_jy.srcoll(0);
            setDatas(jyData, colors);
            hideNetReqDialog();
        }

        @Override
        protected void onServerError(NetMsg msg) {
            // Each error callback closes the progress dialog first so it does not stay on screen
            // after a failed request.
            hideNetReqDialog();
            super.onServerError(msg);
        }

        @Override
        protected void onParseError(NetMsg msg) {
            hideNetReqDialog();
            super.onParseError(msg);
        }

        @Override
        protected void onConnError(NetMsg msg) {
            hideNetReqDialog();
            super.onConnError(msg);
        }

        @Override
        protected void onNetError(NetMsg msg) {
            hideNetReqDialog();
            super.onNetError(msg);
        }

        @Override
        protected void onSentTimeout(NetMsg msg) {
            hideNetReqDialog();
            super.onSentTimeout(msg);
        }
    }
}
