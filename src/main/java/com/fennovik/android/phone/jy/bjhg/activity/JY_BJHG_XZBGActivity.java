/*
 * Shows a list of records fetched by a query request and lets the user tick rows and submit them
 * in one follow-up request. onResume clears the list and selection and calls req();
 * HQNetListener.onSuccess stores the response in jybzxzcx, aliases its date and match-code arrays
 * into wtDate and cjNum, and rebuilds the rows. Row clicks flip entries in the adapter's shared
 * static selection map and move a single highlight. The action button reads that map, shows a
 * confirmation dialog, and sends the ticked rows' order dates and match codes. Every outcome of
 * that request ends in a dialog whose confirm resets the screen and queries again.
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
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYBJHGWDQCXProtocol;
import com.fennovik.common.protocol.jy.JYBJHGZZProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.StringUtils;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 笔均回购续作变更
 * */
public class JY_BJHG_XZBGActivity extends JYManyCancellQueryActivity implements AbsListView.OnScrollListener {
    /**
     * Its label is replaced by title in onInitContentView, and its clicks go to
     * BtnOnclickListener, which builds the confirmation and the submit request.
     */
    private Button                          btn_mr;                                                           // 续作
    private Button btn_qc;
    /**
     * Holds the last successful query response; its per-row arrays are indexed by list row id. It
     * stays null until the first HQNetListener.onSuccess, and an error callback leaves an older
     * response in place.
     */
    private JYBJHGWDQCXProtocol jybzxzcx;                                                         // 回购协议
    /**
     * Column count of the zero-row array that onResume gives the adapter to blank the list.
     */
    private int                             dataLen     = 27;                                                 //后台传回来的数据
    /**
     * Column count of jyData and colors when they are rebuilt in HQNetListener.onSuccess.
     */
    private int                             showDataLen = 27;

    /**
     * Starts with zero rows so the adapter can be built before any response; replaced by a grid of
     * resp_wNum rows on each successful query.
     */
    private String[][] jyData = new String[0][dataLen];
    private int[][]  colors    = new int[0][showDataLen];
    /**
     * -1 means no previous row; a second click on the same row sets it back to -1 so a third click
     * highlights that row again.
     */
    private int                             oldSelectItemPos = -1;											//前一次选中的item下标
    /**
     * Set from the clicked row's id; the action button only builds a confirmation while this is 0
     * or more. A repeat click that removes the highlight leaves this at that row.
     */
    private int                             selectItemPos    = -1;											//当前选中的item下标
    private View                            lastSelectView;													//前一次选中的view
    /**
     * Rebuilt as a new list on every getSelectedItems call, so callers should use the returned
     * list rather than this field.
     */
    private List<Integer>                   selectedItems;
    private String[]                        proCode;
    private String[]                        proName;
    private String[]                        cjAmount;

    /**
     * Points at the response's order-date array, so getWTRQList reads values by row id.
     */
    private String[]                        wtDate;
    /**
     * Points at the response's match-code array, read by getCJBHList in the same row order as
     * wtDate.
     */
    private String[]                        cjNum;
    String                                  title;
    /**
     * Set by HQNetListener: true after a successful query, false after any error callback. The
     * button uses it to choose its message when no row has been clicked.
     */
    private boolean                         isSuccess        = false;
    private JYBJHGZZProtocol jybjhgzz;
    /**
     * Receives the list query started by req().
     */
    private HQNetListener                   listener         = new HQNetListener(this);
    /**
     * Receives the submit request sent from the confirmation dialog.
     */
    private BZXZListener                    Bzxzlistener     = new BZXZListener(this);

    //选中与取消选中的累计计数
    private int ycNum = 0;

    /**
     * goBack and onTitleLeftButtonClick compare modeID with TRADE_CCCX to choose between the
     * parent's back handling and returning to JY_BJHG_HOME.
     */
    public JY_BJHG_XZBGActivity() {
        modeID = KActivityMgr.JY_BJHG_XZBG;
        setBottomNavBarVisible(false);
    }
    @Override
    protected int getLayoutId(){
        // onInitContentView looks up btn_jy_bjhg_handle, btn_jy_bjhg_qc and slv_jy_bjhg_handle in
        // this layout.
        return R.layout.jy_bjhg_hgcx;
    }
    @Override
    protected void onInitTitle() {
        super.onInitTitle();
        // title also labels the action button and is built into the confirmation text, the
        // progress text and the default success text, so it must be set before those run.
        title = Res.getString(R.string.jy_bjhg_xzbg_title);
        tb_title.setText(title);
        // Disabling the title view makes the title display-only.
        tb_title.setEnabled(false);
        if (btn_title_right != null) {
            btn_title_right.setText(Res.getString(R.string.btn_trade_exit));
        }
        setTitleView(titleView);
    }
    @Override
    protected void onInitContentView() {
        super.onInitContentView();
        // btn_mr is dereferenced after the null check, so the layout must provide this id.
        btn_mr = (Button) this.findViewById(R.id.btn_jy_bjhg_handle);
        if (btn_mr != null) {
            btn_mr.setText(title);
        }
        btn_mr.setOnClickListener(new BtnOnclickListener());
        btn_qc = (Button)findViewById(R.id.btn_jy_bjhg_qc);
        // The second button from the shared layout is hidden; only the action button is used here.
        if(btn_qc != null)
            btn_qc.setVisibility(View.GONE);
        slv_jy = (ScrollListView) this.findViewById(R.id.slv_jy_bjhg_handle);
        if (slv_jy != null) {
            // The adapter starts over the empty jyData and colors arrays. Rows arrive later
            // through setDatas in HQNetListener.onSuccess, and row clicks go to
            // UserStockOnItemClickListener.
            jySLVAdapter = new JYSLV_Many_Cancellations_Adapter(this, JYViewControl.jy_wdqcx_titles(), jyData, colors, showDataLen, new UserStockOnItemClickListener(), null, this);
            slv_jy.setAdapter(jySLVAdapter);
        }
    }
    @Override
    protected void onResume() {
        // The query is started first, then the selection, scroll position and rows are cleared, so
        // no stale rows or highlight remain while the response is pending.
        showNetReqDialog(this);
        req();
        oldSelectItemPos = -1;
        selectItemPos = -1;
        lastSelectView = null;
        slv_jy.srcoll(0);
        slv_jy.reSet();
        // A fresh zero-row array blanks the list while the current colors array is kept.
        jySLVAdapter.setDatas(new String[0][dataLen], colors);
        jySLVAdapter.notifyDataSetInvalidated();
        super.onResume();
    }
    @Override
    protected void onPause() {
        // Closes any popup window that is showing before the screen pauses.
        SysInfo.closePopupWindow();
        super.onPause();
    }
    /**
     * Sends the list query with the trade account, password, department code and customer number;
     * results go to listener under the tag "jy_bjhgbzxz".
     */
    private void req() {
        showNetReqDialog(this);
        // The command version comes from configuration rather than a constant, so the request
        // format can change through config.
        int cmdVersion = JyQueryFieldsConfigs.get_jy_wdqcs_cmdversion();
        JYReq.reqBJHGWDQCX("Z", TradeUserMgr.getTradeAccount(1), TradeUserMgr.getTradePwd(1),
                TradeUserMgr.getDeptCode(), TradeUserMgr.getCusomerNo(), null, null, null, null, null, null, "2", listener, "jy_bjhgbzxz", cmdVersion);
    }
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // This only matters when the list is longer than the screen. The remembered view is
        // highlighted only while the selected position is inside the visible range, which excludes
        // the bound firstVisibleItem + visibleItemCount. Otherwise it is painted white.
        if (totalItemCount > visibleItemCount) {
            if (lastSelectView == null) {
                return;
            }
            // Example: with firstVisibleItem 5 and visibleItemCount 8, a selection at 12 stays
            // highlighted and a selection at 13 turns white.
            if (selectItemPos >= firstVisibleItem && selectItemPos < firstVisibleItem + visibleItemCount) {
                lastSelectView.setBackgroundColor(Res.getColor(R.color.item_clicked_color));
            } else {
                lastSelectView.setBackgroundColor(Color.WHITE);
            }
        }
    }
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
    @Override
    public void goBack() {
        // Each user action refreshes the last trade time before it does anything else.
        Configs.updateLastTradeTime();
        if (modeID == KActivityMgr.TRADE_CCCX) {
            super.goBack();
        } else {
            // Any other mode returns to the repurchase home screen with the shared ViewParams
            // bundle.
            goTo(KActivityMgr.JY_BJHG_HOME, ViewParams.bundle, -1, true);
        }
    }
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
     * Keeps two separate states per click: a single background highlight, tracked by
     * lastSelectView and the positions, and a tick in the adapter's static map. Only the map
     * decides which rows are submitted.
     */
    private class UserStockOnItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
            NBSEventTraceEngine.onItemClickEnter(view, pos, this);
            Configs.updateLastTradeTime();
            // The row id, not pos, is used as the key into the selection map and the index into
            // the response arrays.
            selectItemPos = (int) id;

            jySLVAdapter.setSelectedItem(selectItemPos);

            // Example: click row 3, which is highlighted and becomes oldSelectItemPos. Click row 3
            // again, which turns white and resets oldSelectItemPos to -1. Clicking row 4 instead
            // whitens row 3 and highlights row 4, while both ticks stay in the map.
            if (selectItemPos != oldSelectItemPos) {
                oldSelectItemPos = selectItemPos;
                if (lastSelectView != null) {
                    lastSelectView.setBackgroundColor(Color.WHITE);
                }
                view.setBackgroundColor(Res.getColor(R.color.item_clicked_color));
                ycNum++;
                lastSelectView = view;
            } else {
                view.setBackgroundColor(Color.WHITE);
                ycNum--;
                oldSelectItemPos = -1;
                lastSelectView = null;
            }

            //有复选框的点击变更
            CheckBox             persCB = (CheckBox) view.findViewById(R.id.cb_jy_wtcd);
            // The map entry for this id is flipped first and the checkbox is then toggled, so the
            // box shown and the stored value stay in step.
            if (JYSLV_Many_Cancellations_Adapter.getIsSelected().get((int) id)) {
                JYSLV_Many_Cancellations_Adapter.getIsSelected().put((int) id, false);            //需要put一下，否则下次from中不为最新值
                persCB.toggle();
                view.findViewById(R.id.cb_jy_wtcd).invalidate();
            } else {
                JYSLV_Many_Cancellations_Adapter.getIsSelected().put((int) id, true);
                persCB.toggle();
                view.findViewById(R.id.cb_jy_wtcd).invalidate();
            }
            NBSEventTraceEngine.onItemClickExit(view, pos);
        }
    }
    /**
     * @description:	续做按钮的监听类
     */
    public class BtnOnclickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            Configs.updateLastTradeTime();
            // Only the action button's id is handled; any other view does nothing but close the
            // trace.
            switch (v.getId()) {
                case R.id.btn_jy_bjhg_handle:

                    // selectItemPos is at least 0 once any row has been clicked since the last
                    // refresh. Without that, the user is told either to pick a row or that there
                    // is nothing to act on.
                    if (selectItemPos >= 0) {
                        if(selectItemPos >= 0 ) {
                            if (getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).size() >=0) {
                            StringBuilder info = new StringBuilder();
                            // The content depends on the ticked count. With 1 the dialog lists
                            // that row's code, name, amount, date and match number; with 2 or more
                            // it states only the count; with 0 it shows err_noselect and returns
                            // without a dialog.
                            if (getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).size() == 1) {
                                // 唯一勾选的那一行
                                int itemPos = getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).get(0);
                                info
                                        .append("产品代码：").append(jybzxzcx.resp_sStkCode[itemPos]).append("\n")
                                        .append("产品名称：").append(jybzxzcx.resp_wsStkName[itemPos]).append("\n")
                                        .append("成交金额：").append(jybzxzcx.resp_sMatchamt[itemPos] + "元").append("\n")
                                        .append("成交日期：").append(jybzxzcx.resp_sOrderdate[itemPos]).append("\n")
                                        .append("成交编号：").append(jybzxzcx.resp_sMatchcode[itemPos]).append("\n")
                                        .append("您确定" + title + "此笔委托吗？");
                            } else if (getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).size() > 1) {
                                info.append("\n" + "共有" + getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).size() + "笔委托需要" + title);
                            }else {
                                SysInfo.showMessage(JY_BJHG_XZBGActivity.this, Res.getString(R.string.err_noselect));
                                NBSEventTraceEngine.onClickEventExit();
                                return;
                            }
                            // The selection is read again from the map when the user confirms.
                            // Exactly one tick sends a count of 1 with one-element arrays;
                            // otherwise the count and parallel arrays come from the ticked rows in
                            // ascending order.
                            DialogInterface.OnClickListener submitClickstener = new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    showNetReqDialog("正在" + title + "操作中...", JY_BJHG_XZBGActivity.this);

                                    if (getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).size() == 1) {
                                        int itemPos = getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).get(0);
                                        int cmdVersion = JyQueryFieldsConfigs.get_jy_bjhgzz_cmdversion();
                                        JYReq.reqBJHGZZ("Z", TradeUserMgr.getTradeAccount(1), TradeUserMgr.getTradePwd(1), TradeUserMgr.getDeptCode(), TradeUserMgr.getCusomerNo(), TradeUserMgr.getTradeAccount(1), "1", (short) 1, new String[]{jybzxzcx.resp_sOrderdate[itemPos]}, new String[]{jybzxzcx.resp_sMatchcode[itemPos]}, "", Bzxzlistener, "jy_bjhg_zz", cmdVersion);
                                    } else {
                                        int cmdVersion = JyQueryFieldsConfigs.get_jy_bjhgzz_cmdversion();
                                        // Example: with rows 0 and 2 ticked the count is 2, the
                                        // dates are wtDate[0] and wtDate[2], and the codes are
                                        // cjNum[0] and cjNum[2].
                                        JYReq.reqBJHGZZ("Z", TradeUserMgr.getTradeAccount(1), TradeUserMgr.getTradePwd(1), TradeUserMgr.getDeptCode(), TradeUserMgr.getCusomerNo(), TradeUserMgr.getTradeAccount(1), "1", (short) getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).size(), getWTRQList(getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected())), getCJBHList(getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected())), "", Bzxzlistener, "jy_bjhg_zz", cmdVersion);
                                    }
                                }
                            };
                            // Cancel leaves the ticks and the highlight as they are, so the user
                            // can adjust and press again.
                            DialogInterface.OnClickListener cancelClickstener = new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            };
                            showDialog(title + "操作", info.toString(), "确定", "取消", submitClickstener, cancelClickstener);
                        }
                    }}
                    else {
                        // No row has been clicked. After a successful query with rows, the user is
                        // asked to select one; with zero rows or a failed query, err_noresult is
                        // shown.
                        if (isSuccess) {                                                                           //查询成功
                            if (jybzxzcx.resp_wNum > 0){
                            SysInfo.showMessage(JY_BJHG_XZBGActivity.this, Res.getString(R.string.err_xjbnoselect));
                        }else {
                                SysInfo.showMessage(JY_BJHG_XZBGActivity.this, Res.getString(R.string.err_noresult));
                            }
                        } else {
                                SysInfo.showMessage(JY_BJHG_XZBGActivity.this, Res.getString(R.string.err_noresult));
                        }
                    }
                    break;
                default: {
                    break;
                }
            }
            NBSEventTraceEngine.onClickEventExit();
        }
    }
    /**
     * Checks keys 0 to size-1 in ascending order and keeps those whose value is true. Each key in
     * that range must be present, because the Boolean is unboxed.
     */
    private List<Integer> getSelectedItems(Map<Integer, Boolean> map) {
        selectedItems = new ArrayList<Integer>();
        for (int i = 0; i < map.size(); i++) {
            if (map.get(i)) {
                selectedItems.add(i);
            }
        }
        return selectedItems;
    }

    /**
     * Returns order dates in the same order as the given row ids. It needs wtDate from a
     * successful query, and every id must be below the response row count.
     */
    private String[] getWTRQList(List<Integer> lists) {
        String[] htList = new String[lists.size()];
        for (int i = 0; i < htList.length; i++) {
            htList[i] = wtDate[lists.get(i)];
        }
        return htList;
    }

    /**
     * Same mapping as getWTRQList but for match codes, so index i of both results describes the
     * same row.
     */
    private String[] getCJBHList(List<Integer> lists) {
        String[] htList = new String[lists.size()];
        for (int i = 0; i < htList.length; i++) {
            htList[i] = cjNum[lists.get(i)];
        }
        return htList;
    }

    /**
     * @description:回购查询的回调类
     */
    private class HQNetListener extends UINetReceiveListener {
        public HQNetListener(Activity activity) {
            super(activity);
        }
        @Override
        protected void onSuccess(NetMsg msg, AProtocol protocol) {
            jybzxzcx = (JYBJHGWDQCXProtocol) protocol;
            isSuccess = true;
            wtDate = jybzxzcx.resp_sOrderdate;
            cjNum = jybzxzcx.resp_sMatchcode;
            // With zero rows the no-result message is shown, but execution continues and installs
            // zero-row arrays, so the list still ends up empty.
            if (jybzxzcx.resp_wNum == 0) {
                hideNetReqDialog();
                SysInfo.showMessage(activity, Res.getString(R.string.err_noresult));
                jySLVAdapter.notifyDataSetInvalidated();
                oldSelectItemPos = -1;
                selectItemPos = -1;
            }
            jyData = new String[jybzxzcx.resp_wNum][showDataLen];
            colors = new int[jybzxzcx.resp_wNum][showDataLen];
            JYViewControl.jy_wdqcx_data(jybzxzcx, jyData, colors);
            if (lastSelectView != null) {
                lastSelectView.setBackgroundColor(Color.WHITE);
            }
            oldSelectItemPos = -1;								//前一次选中下标
            selectItemPos = -1;									//当前选中下标
            lastSelectView = null;
            slv_jy.reSet();										//滑块回到初始位置
            slv_jy.srcoll(0);
            setDatas(jyData, colors);
            hideNetReqDialog();
        }

        @Override
        protected void onServerError(NetMsg msg) {
            // Each error path hides the progress dialog and clears isSuccess before handing the
            // message to the base listener. The old jybzxzcx is left in place.
            hideNetReqDialog();
            isSuccess = false;
            super.onServerError(msg);
        }

        @Override
        protected void onParseError(NetMsg msg) {
            hideNetReqDialog();
            isSuccess = false;
            super.onParseError(msg);
        }
        @Override
        protected void onConnError(NetMsg msg) {
            hideNetReqDialog();
            isSuccess = false;
            super.onConnError(msg);
        }
        @Override
        protected void onNetError(NetMsg msg) {
            hideNetReqDialog();
            isSuccess = false;
            super.onNetError(msg);
        }
        @Override
        protected void onSentTimeout(NetMsg msg) {
            hideNetReqDialog();
            isSuccess = false;
            super.onSentTimeout(msg);
        }
    }

    /**
     * @Description:按钮回调
     */
    private class BZXZListener extends UINetReceiveListener {
        public BZXZListener(Activity activity) {
            super(activity);
        }
        @Override
        protected void onSuccess(NetMsg msg, AProtocol protocol) {
            // The server's resp_sXX text is shown when present; an empty one falls back to title
            // plus a success phrase.
            jybjhgzz = (JYBJHGZZProtocol) protocol;
            String respTxt = jybjhgzz.resp_sXX;
            if (StringUtils.isEmpty(respTxt)) {
                respTxt = title + "操作成功！";
            }


            hideNetReqDialog();
            // reSetDate is given the shared selection map on every outcome, success or error,
            // before the result dialog appears.
            jySLVAdapter.reSetDate(JYSLV_Many_Cancellations_Adapter.getIsSelected());
            DialogMgr.showDialog(JY_BJHG_XZBGActivity.this, "温馨提示", respTxt, "确定", null,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        // Confirming resets the screen and runs req() again, so the list,
                        // highlight and positions are rebuilt by HQNetListener.onSuccess.
                        reSet();
                            req();// 请求新的数据
                        }
                    }, null);
        }
        /**
         * The server's own message is shown, followed by the same reset and re-query once the user
         * confirms.
         */
        @Override
        protected void onServerError(NetMsg msg) {
            hideNetReqDialog();
            jySLVAdapter.reSetDate(JYSLV_Many_Cancellations_Adapter.getIsSelected());
            DialogMgr.showDialog(activity, "温馨提示", msg.getServerMsg(), "确定", null,
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            reSet();
                            req();// 请求新的数据
                        }
                    }, null);
        }

        @Override
        protected void onParseError(NetMsg msg) {

            hideNetReqDialog();
            jySLVAdapter.reSetDate(JYSLV_Many_Cancellations_Adapter.getIsSelected());
            // Parse failures show err_net_parse and follow the same confirm, reset and re-query
            // path.
            DialogMgr.showDialog(activity, "温馨提示", Res.getString(R.string.err_net_parse), "确定", null,
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            reSet();
                            req();// 请求新的数据
                        }
                    }, null);
        }

        @Override
        protected void onConnError(NetMsg msg) {
            hideNetReqDialog();
            jySLVAdapter.reSetDate(JYSLV_Many_Cancellations_Adapter.getIsSelected());
            // Connection failures show err_net_conn; confirming reloads the list as in the other
            // outcomes.
            DialogMgr.showDialog(activity, "温馨提示", Res.getString(R.string.err_net_conn), "确定", null,
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            reSet();
                            req();// 请求新的数据
                        }
                    }, null);
        }

        @Override
        protected void onNetError(NetMsg msg) {
            hideNetReqDialog();
            jySLVAdapter.reSetDate(JYSLV_Many_Cancellations_Adapter.getIsSelected());
            // Other network failures show err_net_unknown and reload the list on confirm.
            DialogMgr.showDialog(activity, "温馨提示", Res.getString(R.string.err_net_unknown), "确定", null,
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            reSet();
                            req();// 请求新的数据
                        }
                    }, null);
        }

        @Override
        protected void onSentTimeout(NetMsg msg) {
            hideNetReqDialog();
            jySLVAdapter.reSetDate(JYSLV_Many_Cancellations_Adapter.getIsSelected());
            // A send timeout shows err_net_timeout. The list is queried again after confirm as
            // well, so its rows reflect the server state.
            DialogMgr.showDialog(activity, "温馨提示", Res.getString(R.string.err_net_timeout), "确定", null,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            reSet();
                            req();// 请求新的数据
                        }
                    }, null);

        }
    }
}
