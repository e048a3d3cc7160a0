/*
 * Lists the current day's orders from a query response and lets the user cancel one selected order
 * after a confirmation dialog. onResume clears the selection and the table and calls req, whose
 * response reaches Listener, which copies the per-row arrays (cdbh, GDDM, JYSDM, HTXH) out of the
 * protocol and refreshes the list adapter. A row tap stores the row index in selectItemPos and
 * highlights that row's view, and onScroll keeps that highlight in step as rows are recycled. The
 * cancel button reads the stored row from jywtcx and those arrays, and its confirm handler sends
 * reqWTCD to WTQRListener. Each handler shown in WTQRListener ends in a dialog whose button clears
 * the table and queries again.
 */
package com.fennovik.android.phone.jy.ggt.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.jy.activity.JYQueryActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.android.phone.viewcontrol.JYViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYDRWTCXProtocol;
import com.fennovik.common.protocol.jy.JYWTCDProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.log.Logger;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * Description:港股通当日委托查询撤单Activity
 * </p>
 */
public class JY_GGT_WTCDActivity extends JYQueryActivity implements AbsListView.OnScrollListener {
    /**
     * 当日委托查询返回协议
     */
    protected JYDRWTCXProtocol jywtcx = null;
    /**
     * 撤单请求协议类
     */
    protected JYWTCDProtocol jydrwtcx = null;
    /**
     * 数据列数
     */
    protected int dataLen = 18;
    /**
     * 显示数据列数
     */
    protected int showDataLen = 18;
    private Button btn_move;
    protected Button btn_allmove;
    protected Button btn_move_buy, btn_move_sale;
    /**
     * Display rows for the adapter, rebuilt in Listener.onSuccess with resp_wNum rows of
     * showDataLen cells.
     */
    protected String[][] jyData;
    /**
     * Per-cell colors with the same shape as jyData, filled together with it by
     * JYViewControl.jy_ggt_wtcd_data.
     */
    protected int[][] colors;
    public Listener listener;
    private WTQRListener wtqrListener;
    /**
     * Row count of the latest query response, copied from resp_wNum.
     */
    private short num;
    private View lastSelectView;
    /**
     * Row index of the selected order, or -1 when nothing is selected; the cancel button acts only
     * when it is 0 or more.
     */
    private int selectItemPos;
    private String[] cdbz;
    /**
     * GDDM, HTXH and JYSDM are per-row arrays taken from the latest non-empty query response and
     * indexed by the same row index as selectItemPos.
     */
    private String[] GDDM;
    private String[] HTXH;
    private String[] JYSDM;
    private List<Integer> selectedItems;
    /**
     * Shown as the order number in the confirmation dialog; it refers to the same response array
     * as HTXH.
     */
    private String[] cdbh;
    /**
     * Index of the previous tap, compared with the new one so a second tap on the same row clears
     * the selection.
     */
    private int oldSelectItemPos;
    /**
     * True once a query response has arrived and false after any query error; the button uses it
     * to choose between asking for a row and reporting no data.
     */
    private boolean isSuccess;
    /**
     * Set when a cancel request is sent and read when the following query returns zero rows.
     */
    private boolean cdFlag;
    String confirmMsg;
    /**
     * Builds zero-row tables and both network listeners before any view exists, so the adapter
     * created in onInitContentView starts empty.
     */
    public JY_GGT_WTCDActivity() {
        super();


        jyData = new String[0][dataLen];
        colors = new int[0][showDataLen];
        listener = new Listener(this);
        wtqrListener = new WTQRListener(this);
        isSuccess = false;
        cdFlag = false;
        modeID = KActivityMgr.JY_GGT_WTCD;
        // Read from the shared ViewParams.bundle at construction time, so it reflects whatever the
        // bundle held when this activity object was created.
        from = ViewParams.bundle.getInt("JY_HOME");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.jywtcd;
    }

    /**
     * Only btn_move gets a click handler here, and row taps go to UserStockOnItemClickListener.
     */
    @Override
    protected void onInitContentView() {
        super.onInitContentView();
        ButtonClickListener listener = new ButtonClickListener();
        btn_move = (Button) findViewById(R.id.btn_move);
        btn_move.setOnClickListener(listener);
        slv_jy = (ScrollListView) findViewById(R.id.slv_jywtcd);
        jySLVAdapter = new JYSLVAdapter(this, JYViewControl.get_jy_ggt_wtcd_titles(), jyData, colors, showDataLen,
                new UserStockOnItemClickListener(), null, this);
        slv_jy.setAdapter(jySLVAdapter);
    }

    /**
     * Maps mmlb in three cases: null or empty gives "", one of the listed values is returned
     * unchanged, and anything else gives "1". For example "85" stays "85" and "B" becomes "1".
     */
    private String getCDLX(String mmlb) {
        if (StringUtils.isEmpty(mmlb)) {
            mmlb = "";
        } else if (mmlb.equals("85") || mmlb.equals("86") || mmlb.equals("CJ") || mmlb.equals("JQ")
                || mmlb.equals("JQ") || mmlb.equals("3")) {
        } else {
            mmlb = "1";
        }
        return mmlb;
    }

    /**
     * Each time the screen returns, it drops the old selection and rows before the base class
     * resumes, then issues a fresh query.
     */
    @Override
    protected void onResume() {
        SysInfo.closePopupWindow();
        this.oldSelectItemPos = -1;
        this.selectItemPos = -1;
        this.lastSelectView = null;
        this.reSet();
        // reSet leaves jyData and colors null; they are reassigned as zero-row arrays here so they
        // are never null while the query runs.
        this.jyData = new String[0][dataLen];
        this.colors = new int[0][showDataLen];
        super.onResume();
        super.showOrHideAddStock(true, true);

        req();
    }

    /**
     * Closes the popup and progress dialog so neither stays up over a paused screen.
     */
    @Override
    protected void onPause() {
        SysInfo.closePopupWindow();
        this.hideNetReqDialog();
        super.onPause();
    }

    /**
     * The title gets a trailing down-triangle marker unless the has_three resource is "0", in
     * which case the plain title is shown.
     */
    @Override
    protected void onInitTitle() {
        super.onInitTitle();
        this.titleName = "委托撤单";
        tb_title.setText(titleName + " \u25bc");
        if (Res.getString(R.string.has_three).equals("0")) {
            // 无三板股票
            tb_title.setText(titleName);
        }
        if (btn_title_right != null) {
            btn_title_right.setText(Res.getString(R.string.btn_trade_exit));
        }
        setJyMoreItems();
        super.setTitleView(titleView);
    }

    /**
     * Shows the progress dialog and sends the current-day order query with the account and
     * password from TradeUserMgr slot 1; the reply arrives at listener.
     */
    private void req() {
        showNetReqDialog(this);
        JYReq.reqDRWTCX(TradeUserMgr.getTradeAccount(1), TradeUserMgr.getTradePwd(1),
                "Z", null, "2", "1", null, TradeUserMgr.getCusomerNo(), "5", 3, listener, "hgt_wtcd");
    }

    /**
     * Clears the rows and the last response and gives the adapter an empty table, so the list
     * stays blank until the next query response fills it again.
     */
    @Override
    public void reSet() {
        this.jyData = null;
        this.colors = null;
        this.jywtcx = null;
        if (jySLVAdapter != null) {
            jySLVAdapter.setDatas(new String[0][dataLen], colors);
            jySLVAdapter.notifyDataSetInvalidated();
        }
    }

    /**
     * 滚动时维护选中项的背景色
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Every scroll callback refreshes the trade activity timestamp.
        Configs.updateRZRQLastTradeTime();
        if (totalItemCount <= visibleItemCount || lastSelectView == null) {
            // 列表无需滚动或没有选中项
            return;
        }
           // The upper bound is exclusive. With firstVisibleItem 10 and visibleItemCount 5,
           // positions 10 through 14 keep the highlight. List rows are recycled, so lastSelectView
           // is whitened once the selected row scrolls out, which keeps the highlight off
           // whichever row reuses that view.
           if (selectItemPos >= firstVisibleItem && selectItemPos < (firstVisibleItem + visibleItemCount)) {
               // 选中项在可视范围内，保持高亮
               lastSelectView.setBackgroundColor(Res.getColor(R.color.item_clicked_color));
           } else {
               // 选中项在可视范围外，恢复背景
               lastSelectView.setBackgroundColor(Color.WHITE);
           }
    }

    /**
     * Required by OnScrollListener; changes of scroll state need no handling here.
     */
    @Override
    public void onScrollStateChanged(AbsListView arg0, int arg1) {
    }

    /**
     * 获取选中的列表项
     */
    private List<Integer> getSelectedItems(Map<Integer, Boolean> itemMap) {
        selectedItems = new ArrayList<Integer>();
        for (int i = 0; i < itemMap.size(); i++) {
            if (itemMap.get(i).booleanValue()) {
                selectedItems.add(i);
            }
        }
        return selectedItems;
    }

    /**
     * 获取流水号
     */
    private String[] getHTHList(List<Integer> list) {
        String[] htList = new String[list.size()];
        for (int i = 0; i < htList.length; i++) {
            htList[i] = cdbh[list.get(i)];
        }
        return htList;
    }

    /**
     * 获取股东代码
     */
    private String[] getGDDMList(List<Integer> list) {
        String[] htList = new String[list.size()];
        for (int i = 0; i < htList.length; i++) {
            htList[i] = GDDM[list.get(i)];
        }
        return htList;
    }

    /**
     * Same index mapping as getHTHList, reading JYSDM instead.
     */
    private String[] getJYSDMList(List<Integer> list) {
        String[] htList = new String[list.size()];
        for (int i = 0; i < htList.length; i++) {
            htList[i] = JYSDM[list.get(i)];
        }
        return htList;
    }

    /**
     * <p>
     * Description: 本类主界面内的按钮事件监听类
     * </p>
     */
    class ButtonClickListener implements View.OnClickListener {
        /**
         * Any click refreshes the trade timestamp before the button is identified.
         */
        @Override
        public void onClick(View v) {
            Configs.updateLastTradeTime();

            int id = v.getId();
            Boolean isTrue = false;
            Boolean isEntrustCheck = false;
            switch (id) {
                case R.id.btn_move:

                    // A row is selected, so its fields are read from the response arrays at that
                    // index and shown for confirmation.
                    if (selectItemPos >= 0) {
                        int itemPos = selectItemPos;
                        String code = jywtcx.resp_sZQDM_s[itemPos];
                        String name = jywtcx.resp_sZQMC_s[itemPos];
                        String type = jywtcx.resp_mmlbsm_s[itemPos];
                        String price = jywtcx.resp_sWTJG_s[itemPos] + "港元";
                        String amount = jywtcx.resp_sWTSL_s[itemPos] + "股";
                        String entrustNo = cdbh[itemPos];
                        // These are copied into finals before the dialog opens, so a query
                        // response that replaces the GDDM, JYSDM or HTXH arrays while the dialog
                        // is up does not change the values sent.
                        final String jysdm = JYSDM[itemPos];
                        final String gddm = GDDM[itemPos];
                        final String htxh = HTXH[itemPos];
                        DialogInterface.OnClickListener submitClickstener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                                Configs.updateRZRQLastTradeTime();
                                showNetReqDialog("正在委托撤单中...", JY_GGT_WTCDActivity.this);
                                // The confirm listener sends the market, holder and contract
                                // values taken for the itemPos shown in the dialog.
                                JYReq.reqWTCD("Z", jysdm,
                                        gddm,
                                        TradeUserMgr.getDeptCode(), TradeUserMgr.getTradePwd(1),
                                        htxh, "",
                                        TradeUserMgr.getCusomerNo(), "7", wtqrListener, "hgt_wtcd", 1);
                                // Clearing the selection means a further press needs a new tap,
                                // and cdFlag tells Listener that the next query follows a cancel.
                                selectItemPos = -1;
                                cdFlag = true;
                                // Cleared so that jydrwtcx holds only the reply to this request
                                // once WTQRListener receives it.
                                jydrwtcx = null;
                            }
                        };
                        // Cancelling only refreshes the timestamp; the selection is kept, so the
                        // user can press the button again without tapping the row.
                        DialogInterface.OnClickListener cancelClickstener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Configs.updateRZRQLastTradeTime();
                            }
                        };
                        showDialog("撤单确认", "证券代码：" + code + "\n证券名称：" + name + "\n交易类别：" + type + "\n委托价格：" + price
                                + "\n委托数量：" + amount + "\n委托编号：" + entrustNo + "\n\n您确定撤销此笔委托吗？", "确定", "取消",
                                submitClickstener, cancelClickstener);


                    } else if (isSuccess && (jywtcx != null && jywtcx.resp_wNum > 0)) {
                        // No row is selected but the last query succeeded with rows, so the user
                        // is asked to pick one; with no data, a failed query or zero rows the
                        // no-result message is shown.
                        SysInfo.showMessage(JY_GGT_WTCDActivity.this, "请选择撤销的条目");
                    } else {
                        // 数据查询不到
                        SysInfo.showMessage(JY_GGT_WTCDActivity.this, Res.getString(R.string.err_noresult));
                    }
                    break;
            }
        }
    }

    /**
     * <p>
     * Description: 列表项单击事件监听器，记录并高亮选中的委托
     * </p>
     */
    private class UserStockOnItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Configs.updateLastTradeTime();
            // The adapter's item id is used as the row index into the response arrays, not the raw
            // position. Tapping the same row twice whitens it and resets oldSelectItemPos and
            // selectItemPos.
            selectItemPos = (int) id;
            // The adapter gets the same index that is stored in selectItemPos.
            jySLVAdapter.setSelectedItem(selectItemPos);
            if (selectItemPos != oldSelectItemPos) {
                oldSelectItemPos = selectItemPos;
                // The previous row's view is whitened first so that only one row looks selected at
                // a time.
                if (lastSelectView != null) {
                    lastSelectView.setBackgroundColor(Color.WHITE);
                }

                view.setBackgroundColor(Res.getColor(R.color.item_clicked_color));

                // Kept so onScroll can repaint this view when the row leaves or re-enters the
                // visible range.
                lastSelectView = view;

            } else {
                view.setBackgroundColor(Color.WHITE);
                oldSelectItemPos = -1;
                selectItemPos = -1;
            }
        }

    }

    /**
     * <p>
     * Description: 交易界面委托查询返回时的监听器<br>
     * </p>
     */
    private class Listener extends UINetReceiveListener {

        public Listener(Activity activity) {
            super(activity);
        }

        /**
         * Assumes the response is a JYDRWTCXProtocol and replaces jywtcx with it.
         */
        protected void onSuccess(NetMsg netMsg, AProtocol aProtocol) {
            jywtcx = (JYDRWTCXProtocol) aProtocol;
            Logger.getLogger().i("--JYWTCDActivity--", jywtcx.resp_wNum + "");
            // 确保成功返回数据之后才能撤单
            isSuccess = true;
            // 初始化数据
            jyData = new String[jywtcx.resp_wNum][showDataLen];
            colors = new int[jywtcx.resp_wNum][showDataLen];
            num = jywtcx.resp_wNum;
            // With zero rows the table is cleared, the selection reset and the method returns
            // before the per-row arrays are replaced, so they keep the previous response's values
            // and cannot be reached because selectItemPos is -1.
            if (num == 0) {
                if (!cdFlag) {
                    SysInfo.showMessage(JY_GGT_WTCDActivity.this, Res.getString(R.string.err_noresult));

                } else {
                    cdFlag = false;
                    reSet();
                    SysInfo.showMessage(JY_GGT_WTCDActivity.this, Res.getString(R.string.err_noresult));

                }
                hideNetReqDialog();
                reSet();
                SysInfo.showMessage(JY_GGT_WTCDActivity.this, Res.getString(R.string.err_noresult));

                oldSelectItemPos = selectItemPos = -1;
                return;
            } else {
                // cdbh and HTXH both take resp_sHTXH_s, so the order number shown in the dialog
                // and the value sent with the cancel come from the same array.
                cdbh = jywtcx.resp_sHTXH_s;
                // Fills jyData and colors in place; this has to run before setDatas so the adapter
                // receives populated arrays.
                JYViewControl.jy_ggt_wtcd_data(jywtcx, jyData, colors);
                // Row indexes from the previous list no longer match the new rows, so the old
                // highlight and selection are cleared.
                if (lastSelectView != null) {
                    lastSelectView.setBackgroundColor(Color.WHITE);
                }
                oldSelectItemPos = selectItemPos = -1;
                lastSelectView = null;
                cdbz = jywtcx.resp_sMMLB_s;
                // The adapter is switched to the new arrays and invalidated so every row is
                // redrawn from them.
                jySLVAdapter.setDatas(jyData, colors);
                jySLVAdapter.notifyDataSetInvalidated();
                GDDM = jywtcx.resp_sGDDM_s;
                JYSDM = jywtcx.resp_sJYSDM_s;
                HTXH = jywtcx.resp_sHTXH_s;
                hideNetReqDialog();
            }
        }

        /**
         * Each of the five error callbacks hides the progress dialog and clears isSuccess, so the
         * button reports no data, and then leaves the reporting to the base listener.
         */
        @Override
        protected void onServerError(NetMsg netMsg) {
            hideNetReqDialog();
            isSuccess = false;
            super.onServerError(netMsg);
        }

        @Override
        protected void onParseError(NetMsg netMsg) {
            hideNetReqDialog();
            isSuccess = false;
            super.onParseError(netMsg);
        }

        @Override
        protected void onConnError(NetMsg netMsg) {
            hideNetReqDialog();
            isSuccess = false;
            super.onConnError(netMsg);
        }

        @Override
        protected void onNetError(NetMsg netMsg) {
            hideNetReqDialog();
            isSuccess = false;
            super.onNetError(netMsg);
        }

        @Override
        protected void onSentTimeout(NetMsg netMsg) {
            hideNetReqDialog();
            isSuccess = false;
            super.onSentTimeout(netMsg);
        }
    }

    /**
     * <p>
     * Description: 撤单请求返回时的监听器<br>
     * </p>
     */
    private class WTQRListener extends UINetReceiveListener {

        public WTQRListener(Activity activity) {
            super(activity);
        }

        /**
         * Assumes the reply is a JYWTCDProtocol; an empty resp_sFHXX is replaced with a default
         * message so the dialog never shows blank text.
         */
        protected void onSuccess(NetMsg netMsg, AProtocol aProtocol) {
            jydrwtcx = (JYWTCDProtocol) aProtocol;
            Logger.getLogger().i("--result--", "" + jydrwtcx.resp_sFHXX);
            if (StringUtils.isEmpty(jydrwtcx.resp_sFHXX)) {
                jydrwtcx.resp_sFHXX = "委托撤单请求已提交！";
            }
            hideNetReqDialog();
            // Pressing the button clears the table before calling req, so the old rows vanish
            // while the new query runs.
            DialogMgr.showDialog(JY_GGT_WTCDActivity.this, "温馨提示", jydrwtcx.resp_sFHXX, "确定", null,
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            reSet();
                            req();
                        }
                    }, null);
        }

        /**
         * Shows the server's own message, then reloads on confirmation like the success path.
         */
        @Override
        protected void onServerError(NetMsg netMsg) {
            hideNetReqDialog();
            DialogMgr.showDialog(activity, "温馨提示", netMsg.getServerMsg(), "确定", null, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    reSet();
                    req();
                }
            }, null);
        }

        /**
         * Parse, connection, network and timeout errors differ only in the resource string shown;
         * none of these overrides calls the base handler, so this dialog is the only report of the
         * failure.
         */
        @Override
        protected void onParseError(NetMsg netMsg) {
            hideNetReqDialog();
            DialogMgr.showDialog(activity, "温馨提示", Res.getString(R.string.err_net_parse),
                    "确定", null, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            reSet();
                            req();
                        }
                    }, null);
        }

        /**
         * Same pattern as onParseError, with the connection error text.
         */
        @Override
        protected void onConnError(NetMsg netMsg) {
            hideNetReqDialog();
            DialogMgr.showDialog(activity, "温馨提示", Res.getString(R.string.err_net_conn),
                    "确定", null, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            reSet();
                            req();
                        }
                    }, null);
        }

        /**
         * Same pattern as onParseError, with the unknown network error text.
         */
        @Override
        protected void onNetError(NetMsg netMsg) {
            hideNetReqDialog();
            DialogMgr.showDialog(activity, "温馨提示", Res.getString(R.string.err_net_unknown),
                    "确定", null, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            reSet();
                            req();
                        }
                    }, null);
        }

        /**
         * Same pattern as onParseError, with the timeout text; confirming reloads the order list.
         */
        @Override
        protected void onSentTimeout(NetMsg netMsg) {
            hideNetReqDialog();
            DialogMgr.showDialog(activity, "温馨提示", Res.getString(R.string.err_net_timeout),
                    "确定", null, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            reSet();
                            req();
                        }
                    }, null);
        }
    }
}
