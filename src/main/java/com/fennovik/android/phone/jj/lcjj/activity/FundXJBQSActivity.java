/*
 * Lists the products that the signed-in trading account can sign or cancel a cash-management
 * agreement for, and runs both actions through chained network requests. onResume sends the list
 * query, and XJHXYQSListener stores the response, fills fundData and colors and resets the
 * selection; the row click listener then sets selectItemPos. Signing fetches the contract text and
 * shows it. Agreeing sends the agreement request, whose result dialog reloads the list. Cancelling
 * shows a confirmation built by setInfo and sends the cancel request, whose handler reloads the
 * list on success and on every error. cpcode, xjbcpcx and selectItemPos are shared by all of these
 * steps, so both buttons depend on a completed list load and a current selection.
 */
package com.fennovik.android.phone.jj.lcjj.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.TradeAccounts;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.jj.activity.FundBaseActivity;
import com.fennovik.android.phone.jy.activity.JYQueryActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JJReq;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.android.phone.viewcontrol.FundViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jj.JJETFRGCDProtocol;
import com.fennovik.common.protocol.jj.JJXJBQYHTProtocol;
import com.fennovik.common.protocol.jj.JJXJBXYCXProtocol;
import com.fennovik.common.protocol.jj.JJXJBXYQYProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

import java.util.HashMap;

/**
 * 现金宝协议签署
 */

public class FundXJBQSActivity extends JYQueryActivity implements
        AbsListView.OnScrollListener {
    /**
     * Starting column count only. The constructor replaces both widths with the number of list
     * titles, so from then on they match the headers that are passed to the adapter.
     */
    private int dataLen = 17;
    private int showDataLen = dataLen;
    private Button btn_one;
    private Button btn_two;

    private Button btn_three;

    /**
     * Row id of the row highlighted by the last tap, or -1 when none is highlighted. A tap whose
     * id equals this value is treated as a repeat tap on the same row.
     */
    private int oldSelectItemPos;

    /**
     * Field initializers run before the constructor body, so these arrays take the starting width.
     * They have zero rows, though, so the adapter just shows an empty table until the first list
     * response replaces them.
     */
    private String[][] fundData = new String[0][dataLen];
    private int[][] colors = new int[0][showDataLen];
    private JJETFRGCDProtocol jjcx = null;

    private BtnOnclickListener btn_listener = new BtnOnclickListener();
    /**
     * Last successful list response. Its resp_num decides the button messages, and its resp_cpmc
     * and resp_lsh arrays are indexed by selectItemPos in setInfo.
     */
    private JJXJBXYQYProtocol xjbcpcx;
    /**
     * Product codes of the listed rows, copied from the list response. Every sign, agreement and
     * cancel request takes its product from here at index selectItemPos.
     */
    private String[] cpcode;
    /**
     * Set true only when a list load succeeds. Every error callback of XJHXYQSListener,
     * XJHXYQSNRListener and XJHXYCDListener sets it false. After that, a button tap with no
     * selection shows the "no result" message instead of asking for a selection.
     */
    private boolean isSuccess = false;
    /**
     * One flag per listed row, keyed from 0. Each successful load rebuilds it with every value
     * false. onScrollStateChanged recolors the selectViews entries whose flag is true.
     */
    private HashMap<Integer, Boolean> items;
    private View[] selectViews;
    private View lastSelectView;
    /**
     * Adapter row id of the current selection, or -1 when none. Both buttons act only when it is 0
     * or more, and it indexes cpcode and the list response arrays.
     */
    private int selectItemPos;

    private int ycNum = 0;

    /**
     * One listener per request type, each built with this activity, so each response callback
     * updates this screen's fields and dialogs.
     */
    private XJHXYCDListener xjbxycdListener = new XJHXYCDListener(this);
    private XJHXYQSListener xjbxyqsListener = new XJHXYQSListener(this);
    private XJHXYQSNRListener xjbxyqsnrListener = new XJHXYQSNRListener(this);
    private XJHXYYYListener xjbxyyyListener = new XJHXYYYListener(this);

    private String confirmMsg;
    private ReRequestListener reqListener = new ReRequestListener();

    public FundXJBQSActivity() {
        super();
        // Taking the width from the titles keeps fundData, colors and the adapter's column count
        // in step with the header row.
        this.dataLen = FundViewControl.get_jj_xjb_xycx_titles().length;
        this.showDataLen = this.dataLen;
        this.modeID = KActivityMgr.FUNDS_XJB_CX;
        this.setBottomNavBarVisible(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fund_cd_list;
    }

    @Override
    protected void onInitTitle() {
        super.onInitTitle();
        String titlecut = Res.getString(R.string.jj_lcjj_titlecut);
        // The title is the shared product prefix from resources followed by the sign/cancel
        // caption.
        this.tb_title.setText(titlecut + "协议签署/撤销");
        if (this.btn_title_right != null)
            this.btn_title_right.setText(Res.getString(R.string.btn_trade_exit));
    }

    @Override
    protected void onInitContentView() {
        super.onInitContentView();

        // The layout has three buttons. Only the first two are used here, for sign and cancel; the
        // third is hidden when present.
        this.btn_three = (Button) findViewById(R.id.btn_three);
        this.btn_two = (Button) findViewById(R.id.btn_two);
        this.btn_one = (Button) findViewById(R.id.btn_one);
        btn_one.setText("签署");
        this.btn_one.setOnClickListener(this.btn_listener);
        btn_two.setText("撤销");
        this.btn_two.setOnClickListener(this.btn_listener);
        if (this.btn_three != null) {
            this.btn_three.setVisibility(View.GONE);
        }

        this.slv_jy = (ScrollListView) this.findViewById(R.id.slv_fund_cd);
        if (this.slv_jy != null) {
            // The adapter gets the same fundData and colors arrays, the click listener that keeps
            // selectItemPos, and, as its last argument, this activity, which implements
            // OnScrollListener.
            this.jySLVAdapter = new JYSLVAdapter(this,
                    FundViewControl.get_jj_xjb_xycx_titles(), this.fundData,
                    this.colors, this.showDataLen,
                    new UserStockOnItemClickListener(), null, this);
            this.slv_jy.setAdapter(this.jySLVAdapter);
        }
    }

    /**
     * Shows the progress dialog and sends the list query for trade account 1. XJHXYQSListener
     * hides the dialog on success and on each kind of failure.
     */
    private void req() {
        this.showNetReqDialog(this);
        JJReq.fund_xjbxyqy(TradeUserMgr.getTradeAccount(1),
                TradeUserMgr.getDeptCode(),
                TradeUserMgr.getTradePwd(1), null,
                this.xjbxyqsListener, "fund_xjbxyqs", 0);
    }

    @Override
    protected void onResume() {
        // Sends the list query, then clears all selection state and gives the adapter an empty row
        // array. The rows shown next come only from XJHXYQSListener.
        this.req();
        // 上次选中的项
        this.oldSelectItemPos = -1;
        this.selectItemPos = -1;
        this.lastSelectView = null;

        // Scrolls to the top and resets the list view before the data is emptied, so the next rows
        // start unscrolled.
        this.slv_jy.srcoll(0);
        this.slv_jy.reSet();
        this.jySLVAdapter.setDatas(new String[0][dataLen], this.colors);
        this.jySLVAdapter.notifyDataSetChanged();
        super.onResume();
    }

    /**
     * Tracks the tapped row. selectItemPos takes the adapter row id, not the position, and that id
     * is used directly as the index into cpcode and the list response arrays.
     */
    private class UserStockOnItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            NBSEventTraceEngine.onItemClickEnter(view, position, this);
            Configs.updateLastTradeTime();
            FundXJBQSActivity.this.selectItemPos = (int) id;
            FundXJBQSActivity.this.jySLVAdapter
                    .setSelectedItem(FundXJBQSActivity.this.selectItemPos);
            // A second tap on the same row clears the highlight, oldSelectItemPos and
            // selectItemPos. A third tap highlights it again.
            if (FundXJBQSActivity.this.selectItemPos != FundXJBQSActivity.this.oldSelectItemPos) {
                // Example: with row 2 highlighted, tapping row 5 paints row 2's view white,
                // highlights row 5's view and records 5 as both the old and the current selection.
                FundXJBQSActivity.this.oldSelectItemPos = FundXJBQSActivity.this.selectItemPos;
                if (null != FundXJBQSActivity.this.lastSelectView) {
                    FundXJBQSActivity.this.lastSelectView
                            .setBackgroundColor(Color.WHITE);
                }
                view.setBackgroundColor(Res
                        .getColor(R.color.item_clicked_color));
                FundXJBQSActivity.this.lastSelectView = view;
            } else {

                view.setBackgroundColor(Color.WHITE);
                FundXJBQSActivity.this.oldSelectItemPos = -1;
                FundXJBQSActivity.this.selectItemPos = -1;
            }
            NBSEventTraceEngine.onItemClickExit(view, position);
        }
    }

    /**
     * Handles both buttons by view id. With no row chosen, each one shows a "select an item"
     * message if the last load succeeded with at least one row, and the "no result" message
     * otherwise.
     */
    public class BtnOnclickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            Configs.updateLastTradeTime();
            int id = v.getId();
            if (id == R.id.btn_one) {
                if (FundXJBQSActivity.this.selectItemPos >= 0) {
                    // 弹出合同查询dialog
                    FundXJBQSActivity.this.showNetReqDialog(FundXJBQSActivity.this);
                    // Requests the contract text for the selected product. XJHXYQSNRListener shows
                    // it, and agreeing there leads to the agreement request.
                    JJReq.fund_xjbqyht(
                            TradeUserMgr.getTradeAccount(1),
                            TradeUserMgr.getDeptCode(),
                            TradeUserMgr.getTradePwd(1),
                            FundXJBQSActivity.this.cpcode[FundXJBQSActivity.this.selectItemPos],
                            (short) 0, (short) 0, FundXJBQSActivity.this.xjbxyqsnrListener, "fund_xjbqyht",
                            0);

                } else {
                    // isSuccess is tested first, so xjbcpcx is read only after a successful load
                    // has assigned it.
                    if (FundXJBQSActivity.this.isSuccess
                            && FundXJBQSActivity.this.xjbcpcx.resp_num > 0)
                        SysInfo.showMessage(FundXJBQSActivity.this,
                                Res.getString(R.string.err_xjbnoselect));
                    else
                        SysInfo.showMessage(FundXJBQSActivity.this,
                                Res.getString(R.string.err_noresult));
                }
            }

            if (id == R.id.btn_two) {
                if (FundXJBQSActivity.this.selectItemPos >= 0) {
                    // 弹出撤单确认dialog
                    FundXJBQSActivity.this.data = FundXJBQSActivity.this
                            .setInfo(FundXJBQSActivity.this.xjbcpcx);
                    String operationtype = FundXJBQSActivity.this.data[0];
                    String id_code = FundXJBQSActivity.this.data[1];
                    String product_name = FundXJBQSActivity.this.data[2];
                    String serialno = FundXJBQSActivity.this.data[3];
                    DialogInterface.OnClickListener submitClickstener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {

                            // Runs only when the user confirms. It reads selectItemPos at that
                            // moment and sends the cancel request with "D"; XJHXYCDListener
                            // handles the result.
                            FundXJBQSActivity.this.showNetReqDialog(FundXJBQSActivity.this);
                            JJReq.fund_xjbxycx(
                                    "Z",
                                    TradeUserMgr.getTradeAccount(1),
                                    TradeUserMgr.getDeptCode(),
                                    TradeUserMgr.getTradePwd(1),
                                    FundXJBQSActivity.this.cpcode[FundXJBQSActivity.this.selectItemPos],
                                    "D",
                                    TradeAccounts.getNickInfo(), "0",
                                    FundXJBQSActivity.this.xjbxycdListener, "fund_cd", 1);
                        }
                    };
                    // Dismissing the confirmation sends no request and keeps the current
                    // selection.
                    DialogInterface.OnClickListener cancelClickstener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {

                        }
                    };

                    FundXJBQSActivity.this.showDialog("撤销确认",
                            "操作类别：" + operationtype + "\n产品代码：" + id_code + "\n产品名称：" + product_name
                                    + "\n流水号：" + serialno, "确定",
                            "取消", submitClickstener, cancelClickstener);
                } else {
                    if (FundXJBQSActivity.this.isSuccess
                            && FundXJBQSActivity.this.xjbcpcx.resp_num > 0)
                        SysInfo.showMessage(FundXJBQSActivity.this,
                                Res.getString(R.string.err_xjbnoselect));
                    else
                        SysInfo.showMessage(FundXJBQSActivity.this,
                                Res.getString(R.string.err_noresult));
                }
            }
            NBSEventTraceEngine.onClickEventExit();
        }

    }

    /**
     * 当滚动过程中时该方法被回调
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        Configs.updateLastTradeTime();
        // Acts only when the list is longer than the screen and a row view has been highlighted.
        // The view is highlighted while selectItemPos is in the visible range and painted white
        // otherwise. Example: first visible 4 with 6 visible gives the range 4 to 9; a selection
        // of 7 stays highlighted, and a selection of 12 turns white.
        if (totalItemCount > visibleItemCount && this.lastSelectView != null) {
            if (this.selectItemPos >= firstVisibleItem && this.selectItemPos < firstVisibleItem + visibleItemCount)
                this.lastSelectView.setBackgroundColor(Res.getColor(R.color.item_clicked_color));
            else
                this.lastSelectView.setBackgroundColor(Color.WHITE);
        }

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // When scrolling stops, rows whose flag in items is true get the highlight color back;
        // when a touch scroll starts, the same rows are painted white. Both loops run to
        // items.size() and index selectViews, so they expect a completed list load to have built
        // both with one entry per row.
        if (scrollState == SCROLL_STATE_IDLE) {// resume
            for (int i = 0; i < this.items.size(); i++) {
                if (this.items.get(i) && this.selectViews[i] != null) {
                    this.selectViews[i].setBackgroundColor(Res.getColor(R.color.item_clicked_color));
                }
            }
        }
        if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {// pause
            for (int i = 0; i < this.items.size(); i++) {
                if (this.items.get(i) && this.selectViews[i] != null) {
                    this.selectViews[i].setBackgroundColor(Color.WHITE);
                }
            }
        }
    }


    /**
     * Handles the contract text response for the sign button.
     */
    private class XJHXYQSNRListener extends UINetReceiveListener {

        public XJHXYQSNRListener(Activity activity) {
            super(activity);
        }

        @Override
        protected void onSuccess(NetMsg netMsg, AProtocol aPtl) {
            JJXJBQYHTProtocol xjbhtnr = (JJXJBQYHTProtocol) aPtl;
            // 显示协议书dialog
            String titlecut = Res.getString(R.string.jj_lcjj_titlecut)
                    + "协议阅读";
            // Shows resp_htnr with agree and disagree buttons. Only agree has a listener,
            // ReRequestListener, so disagreeing sends no further request.
            DialogMgr.showDialog(FundXJBQSActivity.this, titlecut, xjbhtnr.resp_htnr,
                    "我同意签署",
                    "我不同意签署", FundXJBQSActivity.this.reqListener, null);
            FundXJBQSActivity.this.hideNetReqDialog();
        }

        @Override
        protected void onServerError(NetMsg netMsg) {
            // Each failure hides the progress dialog and clears isSuccess before the base handler
            // runs.
            FundXJBQSActivity.this.hideNetReqDialog();
            FundXJBQSActivity.this.isSuccess = false;
            super.onServerError(netMsg);
        }

        @Override
        protected void onParseError(NetMsg netMsg) {
            FundXJBQSActivity.this.hideNetReqDialog();
            FundXJBQSActivity.this.isSuccess = false;
            super.onParseError(netMsg);
        }

        @Override
        protected void onConnError(NetMsg netMsg) {
            FundXJBQSActivity.this.hideNetReqDialog();
            FundXJBQSActivity.this.isSuccess = false;
            super.onConnError(netMsg);
        }

        @Override
        protected void onNetError(NetMsg netMsg) {
            FundXJBQSActivity.this.hideNetReqDialog();
            FundXJBQSActivity.this.isSuccess = false;
            super.onNetError(netMsg);
        }

        @Override
        protected void onSentTimeout(NetMsg netMsg) {
            FundXJBQSActivity.this.hideNetReqDialog();
            FundXJBQSActivity.this.isSuccess = false;
            super.onSentTimeout(netMsg);
        }
    }

    /**
     * Runs when the user agrees to the contract. It sends the agreement request with "A" for the
     * product at selectItemPos as read at this tap, and XJHXYYYListener handles the result.
     */
    private class ReRequestListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface arg0, int which) {
            FundXJBQSActivity.this.showNetReqDialog(FundXJBQSActivity.this);
            JJReq.fund_xjbxycx(
                    "Z",
                    TradeUserMgr.getTradeAccount(1),
                    TradeUserMgr.getDeptCode(),
                    TradeUserMgr.getTradePwd(1),
                    FundXJBQSActivity.this.cpcode[FundXJBQSActivity.this.selectItemPos], "A",
                    null, "0", FundXJBQSActivity.this.xjbxyyyListener, "fund_xjbxyqs", 0);
        }
    }

    /**
     * Handles the result of the cancel request.
     */
    private class XJHXYCDListener extends UINetReceiveListener {
        public XJHXYCDListener(Activity activity) {
            super(activity);
        }

        @Override
        protected void onSuccess(NetMsg netMsg, AProtocol aPtl) {
            JJXJBXYCXProtocol xjbcz = (JJXJBXYCXProtocol) aPtl;
            String resp_cwh = xjbcz.resp_cwh;
            String status = xjbcz.resp_cwxx;
            // Hides the progress dialog, shows the server's resp_cwxx text, and then sends a fresh
            // list query.
            FundXJBQSActivity.this.hideNetReqDialog();
            DialogMgr.showDialog(activity, "温馨提示", status,
                    "确定", null, null, null);
            FundXJBQSActivity.this.req();
        }

        @Override
        protected void onServerError(NetMsg netMsg) {
            // Each failure also reloads the list, after hiding the dialog and clearing isSuccess,
            // and then the base handler runs.
            FundXJBQSActivity.this.hideNetReqDialog();
            FundXJBQSActivity.this.isSuccess = false;
            FundXJBQSActivity.this.req();
            super.onServerError(netMsg);
        }

        @Override
        protected void onParseError(NetMsg netMsg) {
            FundXJBQSActivity.this.hideNetReqDialog();
            FundXJBQSActivity.this.isSuccess = false;
            FundXJBQSActivity.this.req();
            super.onParseError(netMsg);
        }

        @Override
        protected void onConnError(NetMsg netMsg) {
            FundXJBQSActivity.this.hideNetReqDialog();
            FundXJBQSActivity.this.isSuccess = false;
            FundXJBQSActivity.this.req();
            super.onConnError(netMsg);
        }

        @Override
        protected void onNetError(NetMsg netMsg) {
            FundXJBQSActivity.this.hideNetReqDialog();
            FundXJBQSActivity.this.isSuccess = false;
            FundXJBQSActivity.this.req();
            super.onNetError(netMsg);
        }

        @Override
        protected void onSentTimeout(NetMsg netMsg) {
            FundXJBQSActivity.this.hideNetReqDialog();
            FundXJBQSActivity.this.isSuccess = false;
            FundXJBQSActivity.this.req();
            super.onSentTimeout(netMsg);
        }
    }

    /**
     * Handles the list response, which rebuilds all shared row state.
     */
    private class XJHXYQSListener extends UINetReceiveListener {
        public XJHXYQSListener(Activity activity) {
            super(activity);
        }

        @Override
        protected void onSuccess(NetMsg netMsg, AProtocol aPtl) {
            // Stores the response and its product codes first, since both buttons and setInfo
            // index these by the selected row.
            FundXJBQSActivity.this.xjbcpcx = (JJXJBXYQYProtocol) aPtl;
            FundXJBQSActivity.this.cpcode = FundXJBQSActivity.this.xjbcpcx.resp_cpdm;
            FundXJBQSActivity.this.isSuccess = true;
            // Arrays are sized to the response. For example, a resp_num of 3 gives 3 rows of
            // dataLen strings and 3 rows of showDataLen colors, which get_jj_xjb_xycx_data fills
            // below.
            FundXJBQSActivity.this.fundData = new String[FundXJBQSActivity.this.xjbcpcx.resp_num][FundXJBQSActivity.this.dataLen];
            FundXJBQSActivity.this.colors = new int[FundXJBQSActivity.this.xjbcpcx.resp_num][FundXJBQSActivity.this.showDataLen];
            int num = FundXJBQSActivity.this.xjbcpcx.resp_num;
            // With no rows, the "no result" message is shown and the selection is cleared here.
            // The method then goes on with the same zero-row arrays, leaving an empty table, an
            // empty items map and an empty selectViews.
            if (num == 0) {
                FundXJBQSActivity.this.hideNetReqDialog();
                SysInfo.showMessage(FundXJBQSActivity.this,
                        Res.getString(R.string.err_noresult));
                FundXJBQSActivity.this.jySLVAdapter.notifyDataSetInvalidated();
                FundXJBQSActivity.this.oldSelectItemPos = FundXJBQSActivity.this.selectItemPos = -1;
            }
            FundViewControl.get_jj_xjb_xycx_data(FundXJBQSActivity.this.xjbcpcx,
                    FundXJBQSActivity.this.fundData, FundXJBQSActivity.this.colors);

            // Removes the old highlight and resets the selection, because row ids from the
            // previous list may not match the new cpcode array.
            if (FundXJBQSActivity.this.lastSelectView != null) {
                FundXJBQSActivity.this.lastSelectView.setBackgroundColor(Color.WHITE);
            }
            FundXJBQSActivity.this.oldSelectItemPos = FundXJBQSActivity.this.selectItemPos = -1;
            FundXJBQSActivity.this.lastSelectView = null;
            // Resets and scrolls the list to the top, then passes the new arrays on through
            // setDatas.
            FundXJBQSActivity.this.slv_jy.reSet();
            FundXJBQSActivity.this.slv_jy.srcoll(0);
            FundXJBQSActivity.this.setDatas(FundXJBQSActivity.this.fundData, FundXJBQSActivity.this.colors);
            // Rebuilds items with one false flag per row and selectViews with the same length,
            // which onScrollStateChanged relies on.
            FundXJBQSActivity.this.items = new HashMap<Integer, Boolean>();

            for (int i = 0; i < num; i++) {
                FundXJBQSActivity.this.items.put(i, false);
            }
            FundXJBQSActivity.this.selectViews = new View[FundXJBQSActivity.this.items.size()];
            System.out.println("\nXXX>>>>>>>" + FundXJBQSActivity.this.items.size());
            // The progress dialog is hidden last, after the table and selection state are rebuilt.
            FundXJBQSActivity.this.hideNetReqDialog();
        }


        @Override
        protected void onServerError(NetMsg netMsg) {
            FundXJBQSActivity.this.hideNetReqDialog();
            FundXJBQSActivity.this.isSuccess = false;
            super.onServerError(netMsg);
        }

        @Override
        protected void onParseError(NetMsg netMsg) {
            FundXJBQSActivity.this.hideNetReqDialog();
            FundXJBQSActivity.this.isSuccess = false;
            super.onParseError(netMsg);
        }

        @Override
        protected void onConnError(NetMsg netMsg) {
            FundXJBQSActivity.this.hideNetReqDialog();
            FundXJBQSActivity.this.isSuccess = false;
            super.onConnError(netMsg);
        }

        @Override
        protected void onNetError(NetMsg netMsg) {
            FundXJBQSActivity.this.hideNetReqDialog();
            FundXJBQSActivity.this.isSuccess = false;
            super.onNetError(netMsg);
        }

        @Override
        protected void onSentTimeout(NetMsg netMsg) {
            FundXJBQSActivity.this.hideNetReqDialog();
            FundXJBQSActivity.this.isSuccess = false;
            super.onSentTimeout(netMsg);
        }
    }

    /**
     * Handles the agreement result. Unlike the other handlers, it never calls the base error
     * handlers and never changes isSuccess. Each outcome shows a message dialog whose OK button
     * runs reSet and then req, so the list is reloaded only when the user presses OK.
     */
    private class XJHXYYYListener extends UINetReceiveListener {
        public XJHXYYYListener(Activity activity) {
            super(activity);
        }

        @Override
        protected void onSuccess(NetMsg netMsg, AProtocol aPtl) {
            JJXJBXYCXProtocol xjbcz = (JJXJBXYCXProtocol) aPtl;
            String resp_cwh = xjbcz.resp_cwh;
            String status = xjbcz.resp_cwxx;
            // On success, shows the server's resp_cwxx text.
            FundXJBQSActivity.this.hideNetReqDialog();
            DialogMgr.showDialog(activity, "温馨提示", status,
                    "确定", null, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            FundXJBQSActivity.this.reSet();
                            FundXJBQSActivity.this.req();
                        }
                    }, null);
        }

        @Override
        protected void onServerError(NetMsg netMsg) {
            FundXJBQSActivity.this.hideNetReqDialog();
            // Server errors show the server's own message. Parse, connection, network and timeout
            // errors show fixed resource strings, all with the same reload-on-OK behaviour.
            DialogMgr.showDialog(
                    this.activity,
                    "温馨提示",
                    netMsg.getServerMsg(),
                    "确定",
                    null,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            FundXJBQSActivity.this.reSet();
                            FundXJBQSActivity.this.req();
                        }
                    }, null);
        }

        @Override
        protected void onParseError(NetMsg netMsg) {
            FundXJBQSActivity.this.hideNetReqDialog();
            DialogMgr.showDialog(this.activity, "温馨提示",
                    Res.getString(R.string.err_net_parse), "确定", null,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            FundXJBQSActivity.this.reSet();
                            FundXJBQSActivity.this.req();
                        }
                    }, null);
        }

        @Override
        protected void onConnError(NetMsg netMsg) {
            FundXJBQSActivity.this.hideNetReqDialog();
            DialogMgr.showDialog(this.activity, "温馨提示",
                    Res.getString(R.string.err_net_conn), "确定", null,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            FundXJBQSActivity.this.reSet();
                            FundXJBQSActivity.this.req();
                        }
                    }, null);
        }

        @Override
        protected void onNetError(NetMsg netMsg) {
            FundXJBQSActivity.this.hideNetReqDialog();
            DialogMgr.showDialog(this.activity, "温馨提示",
                    Res.getString(R.string.err_net_unknown), "确定", null,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            FundXJBQSActivity.this.reSet();
                            FundXJBQSActivity.this.req();
                        }
                    }, null);
        }

        @Override
        protected void onSentTimeout(NetMsg netMsg) {
            FundXJBQSActivity.this.hideNetReqDialog();
            DialogMgr.showDialog(this.activity, "温馨提示",
                    Res.getString(R.string.err_net_timeout), "确定",
                    null, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            FundXJBQSActivity.this.reSet();
                            FundXJBQSActivity.this.req();
                        }
                    }, null);
        }
    }

    /**
     * 捕获事件向撤单表单传值
     */
    String[] data;

    /**
     * Builds the four cancel-dialog fields: a fixed operation label, then the code, name and
     * serial number of the selected row. The hint must be the list response that cpcode came from,
     * and selectItemPos must be 0 or more, which btn_two checks before calling.
     */
    public String[] setInfo(JJXJBXYQYProtocol hint) {
        String[] info = new String[4];
        info[0] = "合约解约";
        info[1] = this.cpcode[this.selectItemPos];
        info[2] = hint.resp_cpmc[this.selectItemPos];
        info[3] = hint.resp_lsh[this.selectItemPos];
        return info;
    }

    @Override
    protected void onPause() {
        // Closes any open popup before leaving the screen.
        SysInfo.closePopupWindow();
        // Stores a "GO" value in ViewParams.bundle: FUNDS_LICAI normally, and -1 once
        // FundBaseActivity.isLogout is set.
        if (!FundBaseActivity.isLogout) {
            ViewParams.bundle.putInt("GO", KActivityMgr.FUNDS_LICAI);
        } else {
            ViewParams.bundle.putInt("GO", -1);
        }
        // Hides the progress dialog so it does not stay on screen after the activity is paused.
        this.hideNetReqDialog();
        super.onPause();
    }
}
