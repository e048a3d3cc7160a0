/*
 * Lists Shenzhen quoted-repurchase products, lets the user select one row and opens the buy screen
 * for it. On each resume the selection and list are cleared and req sends a query built from the
 * trade credentials at index 1 of TradeUserMgr and the customer number. HQNetListener stores a
 * successful reply in SZBjhgMgr through initBjhg, builds jyData and colors, clears the selection
 * and sets the data; every error callback clears isSuccess and shows the callback's name.
 * Selection lives in selectItemPos, oldSelectItemPos and lastSelectView, which the item click
 * listener, onScroll and the reply handler share, with -1 meaning nothing selected. The buy button
 * passes selectItemPos to JY_SZBJHG_MR through ViewParams.bundle, or otherwise shows a message
 * chosen from isSuccess and the record count.
 */
package com.fennovik.android.phone.jy.szbjhg.activity;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.jy.activity.JYQueryActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.android.phone.viewcontrol.JYViewControl;
import com.fennovik.common.adnroid.userdata.SZBjhgMgr;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYBJHGXXCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

/**
 * 深圳报价回购产品查询
 */
public class JY_SZBJHG_HGXXCXActivity extends JYQueryActivity implements
        AbsListView.OnScrollListener {
    /**
     * dataLen only sizes the empty placeholder tables; showDataLen is the column count given to
     * the adapter and used for tables built from a reply.
     */
    private int dataLen = 15;// list 每项具体数据列数
    private int showDataLen = 11;// list 每项展示数据列数

    /**
     * Row-per-record text table, replaced as a whole on each reply.
     */
    private String[][] jyData;
    /**
     * Per-cell colours parallel to jyData.
     */
    private int[][] colors;

    /**
     * Last successful reply; the buy button reads its record count when no row is selected.
     */
    private JYBJHGXXCXProtocol jyhgxxcx;
    /**
     * Row view currently painted with the highlight colour, which onScroll repaints because row
     * views are reused while scrolling.
     */
    private View lastSelectView;
    /**
     * Position from the previous click, compared with the new one so a second tap on the same row
     * turns the selection off.
     */
    private int oldSelectItemPos = -1;
    /**
     * Selected record id, or -1 when nothing is selected; this is the value sent to the buy
     * screen.
     */
    private int selectItemPos = -1;
    private HQNetListener listener;
    private Button btn_mr;
    private Button btn_mc;
    /**
     * True only after a reply reaches onSuccess; each error callback sets it back to false.
     */
    private boolean isSuccess = false;

    public JY_SZBJHG_HGXXCXActivity() {
        jyData = new String[0][dataLen];
        colors = new int[0][showDataLen];
        listener = new HQNetListener(this);
        modeID = KActivityMgr.JY_SZBJHG_CPCX;
        setBottomNavBarVisible(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.jy_bjhg_hgcx;
    }

    @Override
    protected void onInitTitle() {
        super.onInitTitle();
        tb_title.setText("深圳报价回购产品查询");
        tb_title.setEnabled(false);
        if (null != btn_title_right)
            btn_title_right.setText(Res
                    .getString(R.string.btn_trade_exit));
        setTitleView(titleView);
    }

    @Override
    protected void onInitContentView() {
        super.onInitContentView();
        btn_mr = (Button) findViewById(R.id.btn_jy_bjhg_handle);
        if (null != btn_mr)
            btn_mr.setText("报价回购买入");
        // This button is the buy action; its handler decides what to do from the current
        // selection.
        btn_mr.setOnClickListener(new BtnOnclickListener());
        btn_mc = (Button) findViewById(R.id.btn_jy_bjhg_qc);
        // The second handle button is hidden because this screen offers only the buy action.
        btn_mc.setVisibility(View.GONE);
        slv_jy = (ScrollListView) findViewById(R.id.slv_jy_bjhg_handle);
        if (slv_jy != null) {
            // The activity is passed as the last argument and implements
            // AbsListView.OnScrollListener, and row taps go to UserStockOnItemClickListener.
            jySLVAdapter = new JYSLVAdapter(this, JYViewControl
                    .jy_szbjhgxx_titles(), jyData, colors, showDataLen,
                    new UserStockOnItemClickListener(), null, this);
            slv_jy.setAdapter(jySLVAdapter);
        }

    }

    @Override
    protected void onResume() {
        req();
        // Selection is cleared on every resume so the buy button cannot act on a position from
        // data that is about to be replaced.
        oldSelectItemPos = -1;
        selectItemPos = -1;
        lastSelectView = null;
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
        showNetReqDialog(this);
        // Sends the market code "Z", account, password, department code, customer number, two null
        // fields, "0", the listener, a request tag and version 1, in that order.
        JYReq.reqBJHGXXCX("Z", TradeUserMgr.getTradeAccount(1),
                TradeUserMgr.getTradePwd(1), TradeUserMgr
                .getDeptCode(), TradeUserMgr
                .getCusomerNo(), null, null, "0",
                listener, "jy_bjhgxx", 1);
    }

    /**
     * Row views are reused while scrolling, so the highlight is kept only while the selected
     * position is on screen, otherwise the view is painted white. For example, with first 3 and 5
     * visible, positions 3 to 7 keep the colour. Nothing changes when all rows fit on screen.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // 滚动时保持选中行的高亮
        if (totalItemCount > visibleItemCount && lastSelectView != null) {
            if (selectItemPos >= firstVisibleItem
                    && selectItemPos < visibleItemCount + firstVisibleItem) {
                lastSelectView
                        .setBackgroundColor(Res
                                .getColor(R.color.item_clicked_color));
            } else {
                lastSelectView.setBackgroundColor(Color.WHITE);
            }
        }
    }

    /**
     * No work is needed here; the method exists only to satisfy the scroll listener interface.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    private class HQNetListener extends UINetReceiveListener {

        public HQNetListener(Activity activity) {
            super(activity);
        }

        @Override
        protected void onSuccess(NetMsg msg, AProtocol ptl) {
            jyhgxxcx = (JYBJHGXXCXProtocol) ptl;
            // isSuccess is set before the record count is checked, so a zero-row reply still
            // counts as a success and the buy button then shows the no-data message, since
            // resp_wNum is 0.
            isSuccess = true;
            if (jyhgxxcx.resp_wNum == 0) {
                hideNetReqDialog();
                SysInfo.showMessage(this.activity, Res
                        .getString(R.string.err_noresult));
                jySLVAdapter.notifyDataSetInvalidated();
                oldSelectItemPos = -1;
                selectItemPos = -1;
            }

            // 初始化数据
            initBjhg(jyhgxxcx);
            // Tables are sized from the record count; for example 3 products give 3 by 11 text and
            // colour tables, filled by jy_szbjhgxx_data.
            jyData = new String[jyhgxxcx.resp_wNum][showDataLen];
            colors = new int[jyhgxxcx.resp_wNum][showDataLen];
            JYViewControl.jy_szbjhgxx_data(jyhgxxcx, jyData, colors);
            // The old highlight is removed and the selection reset because positions from the
            // previous data no longer match the new rows.
            if (lastSelectView != null) {
                lastSelectView.setBackgroundColor(Color.WHITE);
            }
            oldSelectItemPos = -1;
            selectItemPos = -1;
            lastSelectView = null;
            slv_jy.reSet();
            slv_jy.srcoll(0);
            setDatas(jyData, colors);
            hideNetReqDialog();
        }

        @Override
        protected void onServerError(NetMsg msg) {
            hideNetReqDialog();
            isSuccess = false;
            // Each error callback shows its own name as the message and clears isSuccess before
            // the base handling runs.
            SysInfo.showMessage(JY_SZBJHG_HGXXCXActivity.this,
                    "onServerError");
            super.onServerError(msg);
        }

        @Override
        protected void onParseError(NetMsg msg) {
            hideNetReqDialog();
            isSuccess = false;
            SysInfo.showMessage(JY_SZBJHG_HGXXCXActivity.this,
                    "onParseError");
            super.onParseError(msg);
        }

        @Override
        protected void onConnError(NetMsg msg) {
            hideNetReqDialog();
            isSuccess = false;
            SysInfo.showMessage(JY_SZBJHG_HGXXCXActivity.this,
                    "onConnError");
            super.onConnError(msg);
        }

        @Override
        protected void onNetError(NetMsg msg) {
            hideNetReqDialog();
            isSuccess = false;
            SysInfo.showMessage(JY_SZBJHG_HGXXCXActivity.this,
                    "onNetError");
            super.onNetError(msg);
        }

        @Override
        protected void onSentTimeout(NetMsg msg) {
            hideNetReqDialog();
            isSuccess = false;
            SysInfo.showMessage(JY_SZBJHG_HGXXCXActivity.this,
                    "onSentTimeout");
            super.onSentTimeout(msg);
        }

    }

    /**
     * 保存报价回购产品信息
     *
     * @param jy_jyhgxxcx
     */
    private void initBjhg(JYBJHGXXCXProtocol jy_jyhgxxcx) {
        // The product data is stored in SZBjhgMgr only when a reply object is present.
        if (jy_jyhgxxcx != null)
            SZBjhgMgr.setBJHGInfoData(jy_jyhgxxcx);
    }

    /**
     * item点击事件监听器
     */
    private class UserStockOnItemClickListener implements
            AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view,
                                int position, long id) {
            Configs.updateLastTradeTime();
            // The adapter's row id is used, cast to int, rather than the click position.
            selectItemPos = (int) id;
            jySLVAdapter.setSelectedItem(selectItemPos);
            // Toggle logic: a tap on row 2 highlights it and sets both positions to 2; a second
            // tap on row 2 paints it white and resets both to -1; a tap on row 5 instead whitens
            // row 2's view and highlights row 5.
            if (selectItemPos != oldSelectItemPos) {
                oldSelectItemPos = selectItemPos;
                if (lastSelectView != null) {
                    lastSelectView.setBackgroundColor(Color.WHITE);
                }
                view.setBackgroundColor(Res
                        .getColor(R.color.item_clicked_color));
                lastSelectView = view;
            } else {
                view.setBackgroundColor(Color.WHITE);
                oldSelectItemPos = -1;
                selectItemPos = -1;
            }
        }
    }

    @Override
    public void goBack() {
        Configs.updateLastTradeTime();
        // Goes to JY_SZBJHG_HOME unless modeID equals TRADE_CCCX, in which case the base behaviour
        // runs.
        if (modeID != KActivityMgr.TRADE_CCCX)
            goTo(KActivityMgr.JY_SZBJHG_HOME, ViewParams.bundle, -1, true);
        else
            super.goBack();
    }

    @Override
    protected void onTitleLeftButtonClick(View v) {
        Configs.updateLastTradeTime();
        if (modeID != KActivityMgr.TRADE_CCCX)
            goTo(KActivityMgr.JY_SZBJHG_HOME, ViewParams.bundle, -1, true);
        else
            super.onTitleLeftButtonClick(v);
    }

    public class BtnOnclickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Configs.updateLastTradeTime();
            int id = v.getId();
            switch (id) {
                case R.id.btn_jy_bjhg_handle:
                    // With a row selected its id is written to ViewParams.bundle under
                    // "JY_BJHG_Info_ID" before opening the buy screen; otherwise a successful
                    // reply with rows asks the user to select one, and any other case shows the
                    // no-data message, with isSuccess checked first so jyhgxxcx is only read once
                    // a reply has set it.
                    if (selectItemPos >= 0) {
                        ViewParams.bundle.putInt("JY_BJHG_Info_ID", selectItemPos);
                        goTo(KActivityMgr.JY_SZBJHG_MR, null, -1, false);
                    } else if (isSuccess && jyhgxxcx.resp_wNum > 0)
                        SysInfo.showMessage(JY_SZBJHG_HGXXCXActivity.this, "请选择正确记录进行操作");
                    else
                        SysInfo.showMessage(JY_SZBJHG_HGXXCXActivity.this, "无满足条件数据.....");
                    break;
            }
        }
    }
}
