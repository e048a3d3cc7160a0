/*
 * Shows the margin account's transfer records in a scrolling list and lets the user jump to the
 * sibling transfer screens. The constructor sizes empty data and color tables from the query field
 * list. onInitContentView binds those tables to a JYSLVAdapter and posts runHQ, whose only job is
 * to call req and send the query. The inner Listener rebuilds both tables from the reply, hands
 * them to setDatas and closes the progress dialog; every error path also closes it. Scrolling and
 * tab taps record activity through Configs.updateRZRQLastTradeTime.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.JyQueryFieldsConfigs;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.android.phone.viewcontrol.RZRQViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYYZZZCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

public class JY_RZRQ_ZZCXActivity extends JYQueryActivity implements AbsListView.OnScrollListener {
    /**
     * Receives the reply to req. Each error override closes the progress dialog opened in req
     * before the base class handles the error, so a failed query does not leave the dialog on
     * screen.
     */
    private class Listener extends UINetReceiveListener {
        public Listener(Activity activity) {
            super(activity);
        }

        @Override
        protected void onConnError(final NetMsg netMsg) {
            JY_RZRQ_ZZCXActivity.this.hideNetReqDialog();
            super.onConnError(netMsg);
        }

        @Override
        protected void onNetError(final NetMsg netMsg) {
            JY_RZRQ_ZZCXActivity.this.hideNetReqDialog();
            super.onNetError(netMsg);
        }

        @Override
        protected void onParseError(final NetMsg netMsg) {
            JY_RZRQ_ZZCXActivity.this.hideNetReqDialog();
            super.onParseError(netMsg);
        }

        @Override
        protected void onSentTimeout(final NetMsg netMsg) {
            JY_RZRQ_ZZCXActivity.this.hideNetReqDialog();
            super.onSentTimeout(netMsg);
        }

        @Override
        protected void onServerError(final NetMsg netMsg) {
            JY_RZRQ_ZZCXActivity.this.hideNetReqDialog();
            super.onServerError(netMsg);
        }

        @Override
        protected void onSuccess(final NetMsg netMsg, final AProtocol aYZZZZCXPtl) {
            final JYYZZZCXProtocol yzzzcx = (JYYZZZCXProtocol) aYZZZZCXPtl;

            // The tables are rebuilt for each reply, with one row per returned record; row widths
            // come from the constructor, where showDataLen equals dataLen. For example, 3 records
            // and 5 fields give 3 rows of 5 strings and 3 rows of 5 colors.
            JY_RZRQ_ZZCXActivity.this.jyData = new String[yzzzcx.resp_wNum][JY_RZRQ_ZZCXActivity.this.dataLen];
            JY_RZRQ_ZZCXActivity.this.colors = new int[yzzzcx.resp_wNum][JY_RZRQ_ZZCXActivity.this.showDataLen];

            final int zzls = yzzzcx.resp_wNum;

            // With no records the user sees the no-result message, but the code below still runs
            // and pushes the empty tables, which clears any rows left from an earlier query.
            if (zzls == 0) {
                JY_RZRQ_ZZCXActivity.this.hideNetReqDialog();
                SysInfo.showMessage(JY_RZRQ_ZZCXActivity.this, Res.getString(R.string.err_noresult));
            }
            // RZRQViewControl fills the newly allocated tables in place, and setDatas then passes
            // those same arrays to the list.
            RZRQViewControl.jy_rzrq_yzzz_data(yzzzcx, JY_RZRQ_ZZCXActivity.this.jyData,
                    JY_RZRQ_ZZCXActivity.this.colors);
            JY_RZRQ_ZZCXActivity.this.setDatas(JY_RZRQ_ZZCXActivity.this.jyData, JY_RZRQ_ZZCXActivity.this.colors);
            JY_RZRQ_ZZCXActivity.this.hideNetReqDialog();
        }
    }

    protected Button btn_yzz;
    protected Button btn_zzy;
    protected Button btn_zzcx;
    protected Button btn_yhye;
    /**
     * Shared by all four tab buttons and attached only when onInitNaviation runs. Tapping the tab
     * that is already selected returns without navigating; any other tab opens its screen through
     * goTo. Each return path calls onClickEventExit to match the onClickEventEnter at the start.
     */
    protected View.OnClickListener onTopNavClick = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            Configs.updateRZRQLastTradeTime();
            final int id = v.getId();
            if (id == R.id.btn_yzz) {
                if (JY_RZRQ_ZZCXActivity.this.btn_yzz.isSelected()) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                goTo(KActivityMgr.JY_RZRQ_YZZZ_YZZ, null, -1, true);
            } else if (id == R.id.btn_zzy) {
                if (JY_RZRQ_ZZCXActivity.this.btn_zzy.isSelected()) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                goTo(KActivityMgr.JY_RZRQ_YZZZ_ZZY, null, -1, true);
            } else if (id == R.id.btn_zzcx) {
                if (JY_RZRQ_ZZCXActivity.this.btn_zzcx.isSelected()) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                goTo(KActivityMgr.JY_RZRQ_YZZZ_ZZCX, null, -1, true);
            } else if (id == R.id.btn_yhye) {
                if (JY_RZRQ_ZZCXActivity.this.btn_yhye.isSelected()) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                goTo(KActivityMgr.JY_RZRQ_YZZZ_YHYE, null, -1, true);
            }
            NBSEventTraceEngine.onClickEventExit();
        }
    };
    private final Runnable runHQ = new Runnable() {
        @Override
        public void run() {
            req();
        }
    };

    /**
     * The field count from JyQueryFieldsConfigs fixes the width of every row. The zero-row tables
     * let the adapter start empty before the first reply arrives.
     */
    public JY_RZRQ_ZZCXActivity() {
        this.jyData = null;
        this.dataLen = JyQueryFieldsConfigs.init_rzrq_dkhdyh_zzcx_id().length;
        this.showDataLen = this.dataLen;
        this.jyData = new String[0][this.dataLen];
        this.colors = new int[0][this.showDataLen];
        this.modeID = KActivityMgr.JY_RZRQ_YZZZ_ZZCX;
    }

    /**
     * Left empty, so on this screen the base class's checkLoginStatus is replaced by no action.
     */
    @Override
    protected void checkLoginStatus() {
    }

    /**
     * Only the confirm button logs out of margin trading and returns to the home navigation;
     * cancel passes a null listener and just closes the dialog.
     */
    @Override
    protected void confirmLogout() {
        Configs.updateLastTradeTime();
        DialogMgr.showDialog(this, "交易提示", "确定要退出信用交易吗？", "确定", "取消", new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                TradeUserMgr.rzrq_logout();
                KActivityMgr.instance().goTo(JY_RZRQ_ZZCXActivity.this.currentSubTabView, KActivityMgr.HOME_NAVIGATION, null, -1, true);
            }
        }, null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.jy_rzrq_zzcx;
    }

    @Override
    protected void onInitContentView() {
        super.onInitContentView();
        this.slv_jy = (ScrollListView) findViewById(R.id.slv_jyzzcx);
        this.jySLVAdapter = new JYSLVAdapter(this, RZRQViewControl.jy_rzrq_yzzz_zzcxtitle(), this.jyData, this.colors,
                this.showDataLen, null, null, this);

        this.slv_jy.setAdapter(this.jySLVAdapter);
        // In the shown code runHQ is the only caller of req, so registering it here and running
        // allPost is how the query gets sent.
        this.postFlag.addFlag(this.slv_jy, this.runHQ);
        this.postFlag.allPost();

        // The tab buttons are looked up only in mode 0. In any other mode the btn_ fields stay
        // null and no view gets onTopNavClick.
        if (SysConfigs.RZRQ_DKHDYH_MODE == 0) {
            onInitNaviation();
        }

    }

    private void onInitNaviation() {
        this.btn_yzz = (Button) findViewById(R.id.btn_yzz);
        this.btn_yzz.setOnClickListener(this.onTopNavClick);
        this.btn_zzy = (Button) findViewById(R.id.btn_zzy);
        this.btn_zzy.setOnClickListener(this.onTopNavClick);
        this.btn_zzcx = (Button) findViewById(R.id.btn_zzcx);
        this.btn_zzcx.setSelected(true);
        this.btn_zzcx.setOnClickListener(this.onTopNavClick);
        btn_yhye = (Button) findViewById(R.id.btn_yhye);
        btn_yhye.setOnClickListener(this.onTopNavClick);
        // btn_yhye is made visible only when the isYYYE resource is 1; otherwise it keeps the
        // visibility set in the layout.
        if (Res.getInteger(R.dimen.isYYYE) == 1) {
            btn_yhye.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onInitTitle() {
        super.onInitTitle();
        this.tb_title.setText("转账查询");
        if (this.btn_title_right != null) {
            this.btn_title_right.setText(Res.getString(R.string.btn_trade_exit));
        }
    }

    /**
     * Any scroll movement or scroll-state change counts as activity.
     */
    @Override
    public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
        Configs.updateRZRQLastTradeTime();
    }

    @Override
    public void onScrollStateChanged(final AbsListView view, final int scrollState) {
        Configs.updateRZRQLastTradeTime();
    }

    /**
     * Any open SysInfo popup is closed both when the screen is left and when it is shown again.
     */
    @Override
    protected void onPause() {
        SysInfo.closePopupWindow();
        super.onPause();
    }

    @Override
    protected void onResume() {
        SysInfo.closePopupWindow();
        super.onResume();
    }

    /**
     * Opens the progress dialog, then sends the query with the account, department code, customer
     * number and password read from TradeUserMgr. The Listener built here closes the dialog on
     * every outcome.
     */
    private void req() {
        showNetReqDialog(this);
        final String token = "Z";
        final String bank = TradeUserMgr.getTradeAccount(2);
        final String zzls = null;
        final String shzd = "0";
        final String dept = TradeUserMgr.getRZRQDeptCode();// 营业部号
        final String custNo = TradeUserMgr.getRZRQCusomerNo();
        final String pwd = TradeUserMgr.getTradePwd(2);
        final Listener listener = new Listener(this);
        final String type = "jy_rzrq_yzzzcx";
        JYReq.reqYZZZCX(token, bank, zzls, shzd, dept, custNo, pwd, listener, type);
    }
}
