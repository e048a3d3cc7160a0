/*
 * Lists distributed-product trade records as a scrolling table and highlights the row the user
 * taps. onResume clears the table, shows a progress dialog and sends the query through JYReq.
 * HQNetListener receives the reply: onSuccess sizes jyData and colors to resp_wNum rows, fills
 * them through JYViewControl and hands them to setDatas. The click listener and onScroll share the
 * selection fields and lastSelectView, and onResume resets those fields every time the screen
 * returns.
 */
package com.fennovik.android.phone.jy.bankdx.activity;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.jy.activity.JYQueryActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.android.phone.viewcontrol.JYViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYBANKDXLCCJCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.log.Logger;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

import java.util.HashMap;

/**
 * 代销产品成交查询
 */
public class JY_BANKDX_PROCJCXActivity extends JYQueryActivity implements AbsListView.OnScrollListener {
    private int times = 0;
    private JYBANKDXLCCJCXProtocol jybankcj;
    private boolean isSelect = false;
    private HashMap<String, Integer> mapPosition = new HashMap<String, Integer>();
    private Button btn_sg, btn_rg;
    private View layout_2;

    private HQNetListener listener = new HQNetListener(this);

    public JY_BANKDX_PROCJCXActivity() {
        // The arrays start with zero rows of 16 columns, so the adapter built in onInitContentView
        // shows nothing until a response arrives.
        modeID = KActivityMgr.JY_BANK_CJCX;
        dataLen = 16;
        showDataLen = dataLen;
        jyData = new String[0][dataLen];
        colors = new int[0][showDataLen];
    }

    private int position;

    @Override
    protected int getLayoutId() {
        return R.layout.jy_bank_lccp_cx;
    }

    @Override
    protected void onInitTitle() {
        super.onInitTitle();
        tb_title.setText("代销产品成交查询");
        if (btn_title_right != null) {
            btn_title_right.setText(Res.getString(R.string.btn_trade_exit));
        }
        setJyMoreItems();
        setTitleView(titleView);

    }

    @Override
    protected void onInitContentView() {
        super.onInitContentView();
        slv_jy = (ScrollListView) this.findViewById(R.id.slv_jybank_lccx);
        LayoutInflater inflater = getLayoutInflater();
        // The decor view is passed only to resolve layout parameters; the false argument keeps the
        // inflated view detached from it.
        layout_2 = inflater.inflate(R.layout.jy_slv_item_ll, (ViewGroup) getWindow().getDecorView(), false);
        // The adapter starts with the empty jyData and colors arrays, and its click listener
        // drives the row highlighting below.
        jySLVAdapter = new JYSLVAdapter(this, JYViewControl.get_jy_bank_cjcx_titles(), jyData, colors, showDataLen,
                new UserStockOnItemClickListener(), null, this);
        slv_jy.setAdapter(jySLVAdapter);

        btn_rg = (Button) this.findViewById(R.id.btn_jy_banklccp_rg);
        btn_sg = (Button) this.findViewById(R.id.btn_jy_banklccp_sg);
        // Both buttons are in the layout but hidden, so this screen offers no actions on a record.
        btn_rg.setVisibility(View.GONE);
        btn_sg.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        // The dialog is shown before the request because every HQNetListener outcome hides it.
        showNetReqDialog(this);
        SysInfo.closePopupWindow();
        modeID = KActivityMgr.JY_BANK_CJCX;
        req();
        // Clearing the selection here means a row chosen on an earlier visit is not treated as the
        // same item after the reload.
        oldSelectItemPos = -1; // 上一次点击item的位置，用于判断item的状态，是否为同一item
        selectItemPos = -1; // 多item点击后处理
        lastSelectView = null;

        // 列表刷新
        slv_jy.srcoll(0);
        slv_jy.reSet();
        jySLVAdapter.setDatas(new String[0][dataLen], colors);
        jySLVAdapter.notifyDataSetInvalidated();
        super.onResume();
    }

    @Override
    protected void onPause() {
        SysInfo.closePopupWindow();

        super.onPause();
    }

    private void req() {

        // The query uses trade account 1's credentials and the department code, and the reply goes
        // to listener.
        JYReq.reqBANKLCCJCX("Z", TradeUserMgr.getTradeAccount(1), TradeUserMgr.getTradePwd(1),
            TradeUserMgr.getDeptCode(), "", listener, "jy_bankwtcx", 0);
    }

    /**
     * 委托数据的网络事件监听器
     */
    private class HQNetListener extends UINetReceiveListener {
        public HQNetListener(Activity activity) {
            super(activity);
        }

        @Override
        protected void onSuccess(NetMsg msg, AProtocol ptl) {
            jybankcj = (JYBANKDXLCCJCXProtocol) ptl;
            // With zero records the table stays as onResume left it, empty, and the user sees the
            // no-result message instead.
            if (jybankcj.resp_wNum == 0) {
                SysInfo.showMessage(activity, Res.getString(R.string.err_noresult));
                JY_BANKDX_PROCJCXActivity.this.hideNetReqDialog();
            } else {
                Logger.getLogger().i("jycccxactivity", jybankcj.resp_wNum + "");
                // Each record becomes one row of showDataLen cells; for example, resp_wNum = 3
                // gives 3×16 text and colour arrays for JYViewControl to fill.
                jyData = new String[jybankcj.resp_wNum][showDataLen];
                colors = new int[jybankcj.resp_wNum][showDataLen];
                JYViewControl.get_jy_bank_cjcx_data(jybankcj, jyData, colors);
                setDatas(jyData, colors);
                JY_BANKDX_PROCJCXActivity.this.hideNetReqDialog();
            }
        }

        @Override
        protected void onServerError(NetMsg msg) {
            // Each failure callback hides the dialog first and then defers to the base handler, so
            // no error leaves the progress dialog open.
            JY_BANKDX_PROCJCXActivity.this.hideNetReqDialog();
            super.onServerError(msg);
        }

        @Override
        protected void onParseError(NetMsg msg) {
            JY_BANKDX_PROCJCXActivity.this.hideNetReqDialog();
            super.onParseError(msg);
        }

        @Override
        protected void onConnError(NetMsg msg) {
            JY_BANKDX_PROCJCXActivity.this.hideNetReqDialog();
            super.onConnError(msg);
        }

        @Override
        protected void onNetError(NetMsg msg) {
            JY_BANKDX_PROCJCXActivity.this.hideNetReqDialog();
            super.onNetError(msg);
        }

        @Override
        protected void onSentTimeout(NetMsg msg) {
            JY_BANKDX_PROCJCXActivity.this.hideNetReqDialog();
            super.onSentTimeout(msg);
        }
    }

    View lastSelectView;
    private int oldSelectItemPos = -1; // 上一次点击item的位置，用于判断item的状态，是否为同一item
    private int selectItemPos = -1; // 多item点击后处理

    private class UserStockOnItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int itemPosition, long id) {
            NBSEventTraceEngine.onItemClickEnter(view, itemPosition, this);
            Configs.updateLastTradeTime();
            // The adapter's item id is taken as the row position for both the stored position and
            // the highlight bookkeeping.
            position = (int) id;
            selectItemPos = (int) id;
            jySLVAdapter.setSelectedItem(selectItemPos);
            // Tapping the same row again (id 4 twice, for example) skips recolouring. A new id
            // whitens the previously stored view and colours the tapped one.
            if (selectItemPos != oldSelectItemPos) {
                oldSelectItemPos = selectItemPos;

                if (lastSelectView != null) {
                    lastSelectView.setBackgroundColor(Color.WHITE);
                }
                view.setBackgroundColor(Res.getColor(R.color.item_clicked_color));
                lastSelectView = view;
            }
            NBSEventTraceEngine.onItemClickExit(view, itemPosition);
        }
    }

    @Override
    public void onScroll(AbsListView view, int first, int visiblecount, int totals) {
        // Only lists longer than the visible rows are checked. The upper bound is exclusive: with
        // first=10 and visiblecount=8, a selection at 10 to 17 keeps its colour and any other
        // position turns the stored view white.
        if (totals > visiblecount) {
            if (lastSelectView != null) {
                if (selectItemPos < first || selectItemPos >= (first + visiblecount)) {
                    lastSelectView.setBackgroundColor(Color.WHITE);
                } else {
                    lastSelectView.setBackgroundColor(Res.getColor(R.color.item_clicked_color));
                }
            }

        }
    }

    /**
     * Scroll state changes need no handling, because highlighting is refreshed in onScroll on
     * every scroll event.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }
}
