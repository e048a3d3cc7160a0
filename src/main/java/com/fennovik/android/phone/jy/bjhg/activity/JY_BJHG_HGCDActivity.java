/*
 * Lists the user's pending quote-repurchase (报价回购) orders and cancels one or several of them.
 * onResume empties the list and calls req(). HQNetListener receives the query reply, keeps it in
 * jywtcx, builds jyData/colors through JYViewControl and hands them to the adapter. Row taps
 * toggle entries in the adapter's static selection map. The cancel button reads that map through
 * getSelectedItems, shows a confirmation dialog and, on confirm, sends JYReq.reqBJHGWTCDNEW.
 * WTQRListener then clears the checks, reports the outcome, and reloads the list through reSet()
 * and req() once its dialog button is pressed.
 */
package com.fennovik.android.phone.jy.bjhg.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.TradeAccounts;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.JyQueryFieldsConfigs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.jy.activity.JYManyCancellQueryActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.viewadapter.JYSLV_Many_Cancellations_Adapter;
import com.fennovik.android.phone.viewcontrol.JYViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.net.EMsgLevel;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYDRWTCXProtocol;
import com.fennovik.common.protocol.jy.JYWTCDNEWProtocol;
import com.fennovik.common.protocol.service.JYServices;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.StringUtils;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class JY_BJHG_HGCDActivity extends JYManyCancellQueryActivity implements AbsListView.OnScrollListener {

    @Override
    protected int getLayoutId() {
        return R.layout.jy_bjhg_hgcx;
    }

    /**
     * Sets the fixed title text and disables the title, and relabels the right title button (when
     * present) with the exit string.
     */
    @Override
    protected void onInitTitle() {
        super.onInitTitle();
        tb_title.setText("报价回购撤单");
        tb_title.setEnabled(false);
        if (btn_title_right != null) {
            btn_title_right.setText(Res.getString(R.string.btn_trade_exit));
        }
        setTitleView(titleView);
    }

    //-------------------委托撤单尾部按钮---------------------
    private Button btn_mr;
    /**
     * confirmMsg holds the text of the cancel-all dialog; it is set only in the btn_jy_bjhg_qc
     * branch of BtnOnclickListener.
     */
    private Button btn_qc;
    String confirmMsg;

    //-------------------------撤单后刷新相关-------------------------
    private List<Integer> selectedItems;
    /**
     * htxh and jysdm are copied from the last successful query reply; getHTXHList and getJYSDMList
     * index them by row position, so they must come from the same reply as the rows the selection
     * map refers to.
     */
    private String[] htxh;
    private String[] jysdm;
    //-----------------------------------------------------------

    private int dataLen = 15;
    private int showDataLen = 20;
    /**
     * Starts with zero rows so the adapter can be built in onInitContentView before any reply has
     * arrived.
     */
    private String[][] jyData = new String[0][dataLen];
    private int[][] colors = new int[0][showDataLen];

    /**
     * -1 in either position means no row is highlighted; oldSelectItemPos is compared with the
     * tapped row to tell a second tap on the same row from a tap on a new one.
     */
    private int oldSelectItemPos = -1;
    private int selectItemPos = -1;
    /**
     * Stays null until the first query succeeds; the cancel button returns without doing anything
     * while it is null.
     */
    private JYDRWTCXProtocol jywtcx;
    /**
     * True after a successful query and false after any failed one; the cancel button uses it to
     * choose between "pick a row" and "no data" when nothing is checked.
     */
    private boolean isSuccess = false;
    private View lastSelectView;//选中项的view
    /**
     * listener receives order-query replies; cdqrlistener receives cancellation replies from the
     * cancel button's dialog.
     */
    private HQNetListener listener = new HQNetListener(this);
    private WTQRListener cdqrlistener = new WTQRListener(this);
    /**
     * Cancel-all request, built before its confirmation dialog is shown and sent by reqHGCD; reset
     * to null after sending and in reSet().
     */
    private JYWTCDNEWProtocol jywtcd = null;

    /**
     * Goes up by one when a different row is tapped and down by one when the same row is tapped
     * again.
     */
    private int ycNum = 0; // 单选项的勾选个数

    /**
     * modeID is set here, before any lifecycle call, and goBack and onTitleLeftButtonClick compare
     * it with TRADE_CCCX.
     */
    public JY_BJHG_HGCDActivity() {
        super();
        modeID = KActivityMgr.JY_BJHG_HGCD;
        setBottomNavBarVisible(false);
    }

    /**
     * Looks up both bottom buttons and the list. The cancel button is relabelled "撤单", and the
     * cancel-all button is hidden. The adapter receives the cancel column titles, the current
     * (empty) data and colors, the row-click listener and this activity.
     */
    @Override
    protected void onInitContentView() {
        super.onInitContentView();
        btn_mr = (Button) findViewById(R.id.btn_jy_bjhg_handle);
        if (btn_mr != null) {
            btn_mr.setText("撤单");
        }
        btn_mr.setOnClickListener(new BtnOnclickListener());

        btn_qc = (Button) findViewById(R.id.btn_jy_bjhg_qc);
        if (btn_qc != null) {
            btn_qc.setVisibility(View.GONE);
        }
        btn_qc.setOnClickListener(new BtnOnclickListener());
        slv_jy = (ScrollListView) findViewById(R.id.slv_jy_bjhg_handle);
        if (slv_jy != null) {
            jySLVAdapter = new JYSLV_Many_Cancellations_Adapter(this, JYViewControl.jy_bjhgwtcd_titles(), jyData, colors, showDataLen,
                    new UserStockOnItemClickListener(), null, this);
            slv_jy.setAdapter(jySLVAdapter);
        }
    }

    /**
     * Sends a new query first, then drops the highlight state, scrolls to the top and shows an
     * empty list; the rows come back when HQNetListener.onSuccess hands in the reply.
     */
    @Override
    protected void onResume() {
        showNetReqDialog(this);
        req();
        oldSelectItemPos = -1;
        selectItemPos = -1;
        lastSelectView = null;
        slv_jy.srcoll(0);
        slv_jy.reSet();
        jySLVAdapter.setDatas(new String[0][dataLen], colors);
        jySLVAdapter.notifyDataSetInvalidated();
        super.onResume();
    }

    /**
     * Closes any popup opened through SysInfo so it does not outlive the paused screen.
     */
    @Override
    protected void onPause() {
        SysInfo.closePopupWindow();
        super.onPause();
    }

    /**
     * Queries the pending orders with trade account 1, its password, the branch code and the
     * customer number; the command version comes from JyQueryFieldsConfigs, and the reply goes to
     * HQNetListener.
     */
    private void req() {
        showNetReqDialog(this);
        int cmdversion = JyQueryFieldsConfigs.get_jy_bjhgwtcx_cmdversion();
        JYReq.reqBJHGWtcd("Z", // 委托状态
                TradeUserMgr.getTradeAccount(1),// 客户号
                TradeUserMgr.getTradePwd(1), null, // 起始日期
                null, // 截至日期
                null, // 选择交易所
                "2", // 报价回购委托类型
                "1",
                TradeUserMgr.getDeptCode(), // 分支机构号
                TradeUserMgr.getCusomerNo(), "", // 证券代码
                999, 1, "", "", "1", listener, "jy_bjhg_wtcdcx", cmdversion);
    }

    /**
     * Sends the jywtcd prepared by the cancel-all branch, so that must be built before this call;
     * the reply goes to a new WTQRListener, which behaves the same as cdqrlistener.
     */
    private void reqHGCD() {
        showNetReqDialog("正在基金撤单中...", this);
        JYReq.reqWTCD(jywtcd, new WTQRListener(this));
    }

    //-----------------------委托明细ListView---------------------------
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (totalItemCount > visibleItemCount) {
            // Example: with firstVisibleItem 5 and visibleItemCount 8, a selected row at position
            // 5 to 12 keeps the clicked colour, and position 13 turns the remembered view white.
            if (lastSelectView != null) {
                // Repaints only when the list can scroll. The selected row stays highlighted while
                // its position lies between firstVisibleItem (inclusive) and firstVisibleItem +
                // visibleItemCount (exclusive); otherwise the view is painted white, since a
                // recycled view may now show another row.
                if (selectItemPos >= firstVisibleItem && selectItemPos < (firstVisibleItem + visibleItemCount)) {
                    lastSelectView.setBackgroundColor(Res.getColor(R.color.item_clicked_color));
                } else {
                    lastSelectView.setBackgroundColor(Color.WHITE);
                }
            }
        }
    }

    /**
     * Required by OnScrollListener; scroll state changes need no handling here.
     */
    @Override
    public void onScrollStateChanged(AbsListView arg0, int arg1) {
    }

    /**
     * In TRADE_CCCX mode the parent handles going back; any other mode, including the JY_BJHG_HGCD
     * set in the constructor, opens the quote-repurchase home screen with the shared
     * ViewParams.bundle.
     */
    @Override
    public void goBack() {
        Configs.updateLastTradeTime();
        if (modeID == KActivityMgr.TRADE_CCCX) {
            super.goBack();
        } else {
            goTo(KActivityMgr.JY_BJHG_HOME, ViewParams.bundle, -1, true);
        }
    }

    /**
     * Same routing as goBack, for the title bar's left button.
     */
    @Override
    protected void onTitleLeftButtonClick(View v) {
        Configs.updateLastTradeTime();
        if (modeID == KActivityMgr.TRADE_CCCX) {
            super.onTitleLeftButtonClick(v);
        } else {
            goTo(KActivityMgr.JY_BJHG_HOME, ViewParams.bundle, -1, true);
        }

    }

    /**
     * Handles both bottom buttons. Each path calls NBSEventTraceEngine.onClickEventExit once: the
     * early returns call it themselves, and the others reach the call after the switch. The titles
     * array supplies labels at indices 0 to 4 for the single-order dialog.
     */
    public class BtnOnclickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            Configs.updateLastTradeTime();
            String[] titles = Res.getStringArray(R.array.array_bjhg_cdtitle);
            switch (v.getId()) {
            case R.id.btn_jy_bjhg_handle: // 撤单
                // No query reply yet means there are no rows to cancel.
                if (jywtcx == null) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }

                // getSelectedItems rebuilds its list from the static selection map on every call,
                // so each check below sees the map's current state.
                if (getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).size() > 0) {
                    StringBuilder info = new StringBuilder();
                    if (getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).size() == 1) {
                        // 以实际勾选的条目为准，而不是最后点击的条目
                        selectItemPos = getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).get(0);
                        // titles[2] chooses the third line: if it reads "委托价格" the price is shown,
                        // otherwise the quantity followed by the unit text in titles[4].
                        info.append(titles[0]) // 证券代码
                                .append(jywtcx.resp_sZQDM_s[selectItemPos]).append("\n" + titles[1]) // 证券名称
                                .append(jywtcx.resp_sZQMC_s[selectItemPos]).append("\n" + titles[2]) // 委托价格/规模
                                .append(titles[2].equals("委托价格") ? jywtcx.resp_sWTJG_s[selectItemPos]
                                        : (jywtcx.resp_sWTSL_s[selectItemPos] + titles[4]))
                                .append("\n" + titles[3]) // 委托日期
                                .append(jywtcx.resp_sWTRQ_s[selectItemPos]).append("\n您确认委托此单吗？");
                    } else if (getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).size() > 1) {
                        // For several orders only the count is shown, e.g. three checked rows give
                        // "共有3笔委托需要撤单".
                        info.append("\n共有" + getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).size() + "笔委托需要撤单");
                    } else {
                        SysInfo.showMessage(JY_BJHG_HGCDActivity.this, Res.getString(R.string.err_noselect));
                        NBSEventTraceEngine.onClickEventExit();
                        return;
                    }
                    // 确定按钮监听器
                    DialogInterface.OnClickListener submitClickstener = new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            showNetReqDialog("正在委托撤单中...", JY_BJHG_HGCDActivity.this);
                            if (getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).size() == 1) {
                                // Single order: the exchange code and shareholder code of that
                                // row, plus one contract number and one exchange code with both
                                // counts set to 1.
                                JYReq.reqBJHGWTCDNEW(
                                        "2", // 撤单标志
                                        jywtcx.resp_sJYSDM_s[selectItemPos], jywtcx.resp_sGDDM_s[selectItemPos],
                                        TradeUserMgr.getTradePwd(1),
                                        // 交易密码
                                        TradeAccounts.getNickInfo(), // 随机校验子串
                                        TradeUserMgr.getDeptCode(), TradeUserMgr.getTradeAccount(1), "0", (short) 1,
                                        new String[] { jywtcx.resp_sHTXH_s[selectItemPos] }, // 合同序号
                                        (short) 1,
                                        new String[] { jywtcx.resp_sJYSDM_s[selectItemPos] }, // 证券标识
                                        "3", cdqrlistener, "jy_wtqr_one", 2);

                            } else {
                                // Several orders: the first checked row supplies the exchange and
                                // shareholder codes, and the arrays carry one contract number and
                                // one exchange code per checked row. Example: rows 1 and 4 checked
                                // give counts 2, {htxh[1], htxh[4]} and {jysdm[1], jysdm[4]}.
                                selectItemPos = getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).get(0);
                                JYReq.reqBJHGWTCDNEW(
                                        "2", // 撤单标志
                                        jywtcx.resp_sJYSDM_s[selectItemPos], jywtcx.resp_sGDDM_s[selectItemPos],
                                        TradeUserMgr.getTradePwd(1),
                                        // 交易密码
                                        TradeAccounts.getNickInfo(), // 随机校验子串
                                        TradeUserMgr.getDeptCode(), TradeUserMgr.getTradeAccount(1), "0",
                                        (short) getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).size(),
                                        getHTXHList(getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected())),
                                        (short) getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).size(),
                                        getJYSDMList(getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected())), "3", cdqrlistener,
                                        "jy_wtqr_one", 2);
                            }
                            // Clears the position once the request has gone out, so later scroll
                            // repaints do not treat any row as selected.
                            selectItemPos = -1;
                        }
                    };

                    // 取消按钮监听器
                    DialogInterface.OnClickListener cancelClickstener = new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                        }
                    };
                    // 弹出撤单确认对话框
                    showDialog("报价回购撤单确认", // 标题
                            info.toString(), // 内容
                            "确定", // 右边按钮
                            "取消", // 左边按钮
                            submitClickstener, // 右边按钮监听器
                            cancelClickstener);
                } else if (isSuccess && jywtcx.resp_wNum > 0) {
                    SysInfo.showMessage(JY_BJHG_HGCDActivity.this, "请选择撤销的条目");
                } else {
                    SysInfo.showMessage(JY_BJHG_HGCDActivity.this, "无满足条件数据.....");
                }
                break;
            case R.id.btn_jy_bjhg_qc:
                // The cancel-all request covers every contract number and exchange code of the
                // last query and takes row 0's exchange and shareholder codes. It is built before
                // the dialog, so pressing 取消 leaves it stored until the next reSet().
                if (jywtcx.resp_wNum > 0) {
                    confirmMsg = String.format("您确定撤销全部委托吗？");

                    jywtcd = JYServices.jy_wtcdnew(

                    "2",// 撤单标志
                            jywtcx.resp_sJYSDM_s[0],//
                            jywtcx.resp_sGDDM_s[0],//
                            TradeUserMgr.getTradePwd(1),// 交易密码
                            TradeAccounts.getNickInfo(), // 随机校验子串
                            TradeUserMgr.getDeptCode(), // 分支机构代码
                            TradeUserMgr.getTradeAccount(1), "3",
                            (short) jywtcx.resp_sHTXH_s.length, // 合同序号个数
                            jywtcx.resp_sHTXH_s, // 合同序号
                            (short) jywtcx.resp_sJYSDM_s.length, // 证券表识个数
                            jywtcx.resp_sJYSDM_s, // 证券表识
                            "3",// 委托代码
                            cdqrlistener, // 请求回调参数
                            EMsgLevel.normal, // 提示消息级别
                            "jy_wtqr_all", // 提示消息ID
                            0, // 提示信息类型
                            false);// 是否非明细业务

                    // 确定按钮监听器
                    DialogInterface.OnClickListener submitClickstener = new DialogInterface.OnClickListener() {
                        // Sends the prepared request, then drops it so it cannot be sent a second
                        // time.
                        public void onClick(DialogInterface dialog, int whichButton) {
                            reqHGCD();
                            jywtcd = null;
                        }
                    };

                    // 取消按钮监听器
                    DialogInterface.OnClickListener cancelClickstener = new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                        }
                    };
                    // 弹出撤单确认对话框
                    showDialog("报价回购撤单确认", // 标题
                            confirmMsg, // 内容
                            "确定", // 右边按钮
                            "取消", // 左边按钮
                            submitClickstener, // 右边按钮监听器
                            cancelClickstener);
                } else {
                    SysInfo.showMessage(JY_BJHG_HGCDActivity.this, "无满足条件数据.....");
                }
                break;
            }
            NBSEventTraceEngine.onClickEventExit();
        }

    }

    /**
     * Handles cancellation replies. All six callbacks hide the progress dialog, clear every check
     * through reSetDate and show a dialog whose button runs reSet() and then req(), so the list is
     * reloaded after any attempt, successful or not.
     */
    private class WTQRListener extends UINetReceiveListener {

        public WTQRListener(Activity activity) {
            super(activity);
        }

        @Override
        protected void onSuccess(NetMsg msg, AProtocol ptl) {
            // An empty reply message is replaced with a default "submitted" text, so the dialog
            // never shows a blank body.
            jywtcd = (JYWTCDNEWProtocol) ptl;
            if (StringUtils.isEmpty(jywtcd.resp_sXX)) {
                jywtcd.resp_sXX = "委托撤单请求已提交！";
            }

            hideNetReqDialog();
            // Checks are cleared before the dialog appears, because the cancelled rows are about
            // to disappear from the list.
            jySLVAdapter.reSetDate(JYSLV_Many_Cancellations_Adapter.getIsSelected());
            DialogMgr.showDialog(JY_BJHG_HGCDActivity.this, "温馨提示", jywtcd.resp_sXX, "确定", null, new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int which) {
                    reSet();
                    req();
                }

            }, null);

        }

        @Override
        protected void onServerError(NetMsg msg) {
            hideNetReqDialog();
            jySLVAdapter.reSetDate(JYSLV_Many_Cancellations_Adapter.getIsSelected());
            DialogMgr.showDialog(activity, "温馨提示", msg.getServerMsg(), "确定", null, new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int which) {
                    reSet();
                    req();
                }

            }, null);

        }

        @Override
        protected void onParseError(NetMsg msg) {
            hideNetReqDialog();
            jySLVAdapter.reSetDate(JYSLV_Many_Cancellations_Adapter.getIsSelected());
            DialogMgr.showDialog(activity, "温馨提示", Res.getString(R.string.err_net_parse), "确定", null, new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int which) {
                    reSet();
                    req();
                }

            }, null);

        }

        @Override
        protected void onConnError(NetMsg msg) {
            hideNetReqDialog();
            jySLVAdapter.reSetDate(JYSLV_Many_Cancellations_Adapter.getIsSelected());
            DialogMgr.showDialog(activity, "温馨提示", Res.getString(R.string.err_net_conn), "确定", null, new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int which) {
                    reSet();
                    req();
                }

            }, null);

        }

        @Override
        protected void onNetError(NetMsg msg) {
            hideNetReqDialog();
            jySLVAdapter.reSetDate(JYSLV_Many_Cancellations_Adapter.getIsSelected());
            DialogMgr.showDialog(activity, "温馨提示", Res.getString(R.string.err_net_unknown), "确定", null, new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int which) {
                    reSet();
                    req();
                }

            }, null);

        }

        @Override
        protected void onSentTimeout(NetMsg msg) {
            hideNetReqDialog();
            jySLVAdapter.reSetDate(JYSLV_Many_Cancellations_Adapter.getIsSelected());
            DialogMgr.showDialog(activity, "温馨提示", Res.getString(R.string.err_net_timeout), "确定", null, new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int which) {
                    reSet();
                    req();
                }

            }, null);

        }
    }

    /**
     * Handles replies to req(). A successful reply becomes the new list, and each failure clears
     * isSuccess before the parent's handling.
     */
    private class HQNetListener extends UINetReceiveListener {

        public HQNetListener(Activity activity) {
            super(activity);
        }

        @Override
        protected void onSuccess(NetMsg msg, AProtocol ptl) {
            // The reply and its contract-number and exchange-code arrays are stored together, so
            // later cancellations index rows of this same reply.
            jywtcx = (JYDRWTCXProtocol) ptl;
            isSuccess = true;
            htxh = jywtcx.resp_sHTXH_s;
            jysdm = jywtcx.resp_sJYSDM_s;
            // With zero rows a "no result" message appears, but execution continues, and the
            // zero-length arrays below empty the list.
            if (jywtcx.resp_wNum == 0) {
                hideNetReqDialog();
                SysInfo.showMessage(activity, Res.getString(R.string.err_noresult));
                jySLVAdapter.notifyDataSetInvalidated();
                oldSelectItemPos = -1;
                selectItemPos = -1;
            }
            // One row per order with showDataLen columns; JYViewControl fills both the text and
            // the colour arrays.
            jyData = new String[jywtcx.resp_wNum][showDataLen];
            colors = new int[jywtcx.resp_wNum][showDataLen];
            JYViewControl.jy_bjhgwtcx_data(jywtcx, jyData, colors);
            // The old highlight is removed and the positions are reset, because the views are
            // about to show new rows.
            if (lastSelectView != null) {
                lastSelectView.setBackgroundColor(Color.WHITE);
            }
            oldSelectItemPos = -1;
            selectItemPos = -1;
            lastSelectView = null;
            slv_jy.reSet();
            slv_jy.srcoll(0);
            // The list scrolls to the top and receives the new arrays; only then is the progress
            // dialog hidden.
            setDatas(jyData, colors);
            hideNetReqDialog();
        }

        @Override
        protected void onServerError(NetMsg msg) {
            // isSuccess is set to false, so the cancel button reports no data. The callback's name
            // is shown as a message before the parent's handling runs; the four callbacks below do
            // the same.
            hideNetReqDialog();
            isSuccess = false;
            SysInfo.showMessage(JY_BJHG_HGCDActivity.this, "onServerError");
            super.onServerError(msg);
        }

        @Override
        protected void onParseError(NetMsg msg) {
            hideNetReqDialog();
            isSuccess = false;
            SysInfo.showMessage(JY_BJHG_HGCDActivity.this, "onParseError");
            super.onParseError(msg);
        }

        @Override
        protected void onConnError(NetMsg msg) {
            hideNetReqDialog();
            isSuccess = false;
            SysInfo.showMessage(JY_BJHG_HGCDActivity.this, "onConnError");
            super.onConnError(msg);
        }

        @Override
        protected void onNetError(NetMsg msg) {
            hideNetReqDialog();
            isSuccess = false;
            SysInfo.showMessage(JY_BJHG_HGCDActivity.this, "onNetError");
            super.onNetError(msg);
        }

        @Override
        protected void onSentTimeout(NetMsg msg) {
            hideNetReqDialog();
            isSuccess = false;
            SysInfo.showMessage(JY_BJHG_HGCDActivity.this, "onSentTimeout");
            super.onSentTimeout(msg);
        }
    }

    /**
     * A tap anywhere on a row moves the highlight and flips that row's check. The id, cast to int,
     * serves as the row's key in the selection map.
     */
    private class UserStockOnItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> adapter, View view, int pos, long id) {
            NBSEventTraceEngine.onItemClickEnter(view, pos, this);
            Configs.updateLastTradeTime();

            selectItemPos = (int) id;
            // 选中多条 打钩效果
            jySLVAdapter.setSelectedItem(selectItemPos);
            // Example: tapping row 3 highlights it and whitens the previous row; tapping row 3
            // again whitens it and resets oldSelectItemPos to -1, so a third tap highlights it
            // once more.
            if (selectItemPos != oldSelectItemPos) {
                oldSelectItemPos = selectItemPos;
                if (lastSelectView != null) {
                    lastSelectView.setBackgroundColor(Color.WHITE);
                }
                view.setBackgroundColor(Res.getColor(R.color.item_clicked_color));
                ycNum += 1;
                lastSelectView = view;
            } else {
                view.setBackgroundColor(Color.WHITE);
                ycNum -= 1;
                oldSelectItemPos = -1;
                lastSelectView = null;
            }

            // 点击整行即可切换勾选状态
            CheckBox cbs = (CheckBox) view.findViewById(R.id.cb_jy_wtcd);
            // The map entry and the CheckBox are flipped together, so the visible check matches
            // what getSelectedItems will report.
            if (JYSLV_Many_Cancellations_Adapter.getIsSelected().get((int) id)) {
                JYSLV_Many_Cancellations_Adapter.getIsSelected().put((int) id, false);
                cbs.toggle();
                view.findViewById(R.id.cb_jy_wtcd).invalidate();
            } else {
                JYSLV_Many_Cancellations_Adapter.getIsSelected().put((int) id, true);
                cbs.toggle();
                view.findViewById(R.id.cb_jy_wtcd).invalidate();
            }
            NBSEventTraceEngine.onItemClickExit(view, pos);
        }
    }

    /**
     * Scans keys 0 to size-1, so it relies on the map being keyed by consecutive row indices from
     * 0, and returns them in ascending order. It replaces the selectedItems field on each call.
     * Example: {0:false, 1:true, 2:true} gives [1, 2].
     */
    private List<Integer> getSelectedItems(Map<Integer, Boolean> selectItem) {
        selectedItems = new ArrayList<Integer>();//清空集合
        for (int i = 0; i < selectItem.size(); i++) {
            if (selectItem.get(i)) {
                selectedItems.add(i); //添加值
            }
        }
        return selectedItems;
    }

    /**
     * Maps row indices to contract numbers from the last query; [1, 2] gives {htxh[1], htxh[2]},
     * in the same order as the input.
     */
    private String[] getHTXHList(List<Integer> selectItem) {
        String[] htList = new String[selectItem.size()];
        for (int i = 0; i < htList.length; i++) {
            htList[i] = htxh[selectItem.get(i)];
        }
        return htList;
    }

    /**
     * Same mapping for exchange codes, so position i here pairs with position i of getHTXHList's
     * result.
     */
    private String[] getJYSDMList(List<Integer> selectItem) {
        String[] htList = new String[selectItem.size()];
        for (int i = 0; i < htList.length; i++) {
            htList[i] = jysdm[selectItem.get(i)];
        }
        return htList;
    }

    /**
     * Drops the row data and any pending cancel-all request, and gives the adapter zero rows;
     * WTQRListener calls this just before req() reloads the list.
     */
    @Override
    public void reSet() {
        jyData = null;
        colors = null;
        jywtcd = null;
        if (jySLVAdapter != null) {
            jySLVAdapter.setDatas(new String[0][dataLen], colors);
            jySLVAdapter.notifyDataSetInvalidated();
        }

    }
}
