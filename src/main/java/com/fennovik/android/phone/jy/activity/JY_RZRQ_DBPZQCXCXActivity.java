/*
 * Shows the margin account's collateral securities in a table and lets the user pick one row to
 * open the buy/sell screen for it. Each onResume empties the table and sends a query through req;
 * DBCXListener.onSuccess stores the reply, fills jyData and colors through RZRQViewControl and
 * passes them to the adapter. The row click listener tracks the selection in selectItemPos,
 * oldSelectItemPos and lastSelectView, and the scroll callback repaints that highlight. btn_two
 * reads the selected row's code and name from the stored reply and navigates, while isSuccess
 * decides which message it shows when nothing is selected.
 */
package com.fennovik.android.phone.jy.activity;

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
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.android.phone.viewcontrol.RZRQViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYDBPZQCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.log.Logger;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

/**
 * 类描述：客户担保品证券查询XQActivity <br>
 */
public class JY_RZRQ_DBPZQCXCXActivity extends JYQueryActivity implements AbsListView.OnScrollListener {

    /**
     * Last successful query reply; btn_two indexes its code and name arrays with selectItemPos.
     */
    private JYDBPZQCXProtocol dbpcx;

    private Button btn_one;
    private Button btn_two;
    private Button btn_three;

    private String confirmMsg; // 委托确认信息

    private String[] zqdm;
    private String[] htbh;

    /**
     * Row view currently painted with the clicked color, or null when no row is selected; kept so
     * the highlight can be cleared when another row is picked, a new reply arrives or the list
     * scrolls.
     */
    private View lastSelectView;

    /**
     * Selected row index, -1 when none; it is set to -1 in onResume and after each reply, and
     * oldSelectItemPos keeps the previous pick so a second click on the same row is treated as a
     * deselect.
     */
    private int selectItemPos;
    private int oldSelectItemPos;

    private int dataLen = 17;
    private int showDataLen = 17;

    private int ycNum = 0;

    public JY_RZRQ_DBPZQCXCXActivity() {
        modeID = KActivityMgr.JY_RZRQ_ZHCX_DBCX;
        setBottomNavBarVisible(false);
        // The defaults are replaced by the title count so the header, data and color arrays all
        // have the same column width.
        dataLen = RZRQViewControl.jy_dbcx_titles().length;
        showDataLen = dataLen;
        // Zero-row arrays give the adapter built in onInitContentView a valid empty table before
        // the first reply.
        jyData = new String[0][dataLen];
        colors = new int[0][showDataLen];
    }

    @Override
    protected int getLayoutId() {
        return R.layout.kds_rzrq_cx_list;
    }

    @Override
    protected void onInitTitle() {
        super.onInitTitle();
        tb_title.setText("担保品证券查询");
        if (btn_title_right != null) btn_title_right.setText(Res.getString(R.string.btn_trade_exit));
    }

    @Override
    protected void onInitContentView() {
        super.onInitContentView();
        btn_three = (Button) findViewById(R.id.btn_three);
        btn_two = (Button) findViewById(R.id.btn_two);
        btn_one = (Button) findViewById(R.id.btn_one);
        // Only btn_two stays visible and acts; the other two are hidden below and would fall to
        // the default case if clicked.
        btn_two.setText("担保品买入");
        btn_one.setOnClickListener(btn_listener);
        btn_three.setOnClickListener(btn_listener);
        btn_two.setOnClickListener(btn_listener);

        // 按钮隐藏
        if (btn_one != null) {
            btn_one.setVisibility(View.GONE);
        }
        if (btn_three != null) {
            btn_three.setVisibility(View.GONE);
        }
        slv_jy = (ScrollListView) findViewById(R.id.slv_fund_cd);
        if (slv_jy != null) {
            // The adapter is built once with the titles, arrays and row click listener; later
            // replies swap rows in through setDatas instead of creating a new adapter.
            jySLVAdapter = new JYSLVAdapter(this, RZRQViewControl.jy_dbcx_titles(), jyData, colors, showDataLen,
                                            new UserStockOnItemClickListener(), null, this);
            slv_jy.setAdapter(jySLVAdapter);
        }
    }

    private BtnOnclickListener btn_listener = new BtnOnclickListener();

    public class BtnOnclickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Each button press refreshes the margin-trading activity time, as row clicks and
            // scrolls also do.
            Configs.updateRZRQLastTradeTime();
            switch (v.getId()) {

                case R.id.btn_two:
                    // 当前选中的行pos
                    if (selectItemPos >= 0) {
                        // The selected index goes straight into the reply's code and name arrays;
                        // the values are put in the shared ViewParams bundle before goTo opens the
                        // trade screen.
                        ViewParams.bundle.putString("HQ_STOCKCODE", dbpcx.resp_sZQDM_s[selectItemPos]);
                        ViewParams.bundle.putString("HQ_STOCKNAME", dbpcx.resp_wsZQMC_s[selectItemPos]);
                        // 指定买卖方向
                        ViewParams.bundle.putInt("JY_MM", 16);

                        goTo(KActivityMgr.JY_RZRQ_TRADE_BUY_SALE, null, -1, true);
                    } else {
                        // With no selection the message depends on the last reply: a successful
                        // reply with rows means the user has not picked one yet, while zero rows
                        // or a failed request both report no result.
                        if (isSuccess) {
                            if (dbpcx.resp_wNum > 0) SysInfo.showMessage(JY_RZRQ_DBPZQCXCXActivity.this,
                                                                         Res.getString(R.string.err_noselect_cx));
                            else SysInfo.showMessage(JY_RZRQ_DBPZQCXCXActivity.this, Res.getString(R.string.err_noresult));

                        } else {
                            SysInfo.showMessage(JY_RZRQ_DBPZQCXCXActivity.this, Res.getString(R.string.err_noresult));
                        }
                    }
                    break;
                case R.id.btn_one:
                case R.id.btn_three:
                default:
                    SysInfo.showMessage(JY_RZRQ_DBPZQCXCXActivity.this, "无满足条件数据.....");
                    break;
            }
        }
    }

    private void req() {
        // The progress dialog opened here is closed by every DBCXListener callback, success or
        // error.
        showNetReqDialog(JY_RZRQ_DBPZQCXCXActivity.this);
        int cmdVersion = Res.getInteger(R.dimen.jy_rzrq_dbpcx_cmdversion);

        // The reply is delivered to dbcxListener; the command version is read from a resource
        // value.
        JYReq.reqDBPZQCX("Z", TradeUserMgr.getTradeAccount(2),
                         TradeUserMgr.getTradePwd(2),
                         TradeUserMgr.getRZRQDeptCode(), TradeUserMgr.getRZRQCusomerNo(), "", "", 9999, 0, dbcxListener, "rzrq_dbcx",
                         cmdVersion);
    }

    private DBCXListener dbcxListener = new DBCXListener(this);

    private class DBCXListener extends UINetReceiveListener {
        public DBCXListener(Activity context) {
            super(context);
        }

        @Override
        protected void onSuccess(NetMsg netMsg, AProtocol aptl) {

            // The reply is kept for btn_two, and the data and color arrays are rebuilt at the
            // reply's row count, dropping the previous rows.
            dbpcx = (JYDBPZQCXProtocol) aptl;
            isSuccess = true;
            jyData = new String[dbpcx.resp_wNum][dataLen];
            colors = new int[dbpcx.resp_wNum][showDataLen];
            // With zero rows the dialog is closed and a no-result message is shown here, but
            // execution still continues below, so the table is then set to the empty arrays.
            if (dbpcx.resp_wNum == 0) {
                hideNetReqDialog();
                SysInfo.showMessage(JY_RZRQ_DBPZQCXCXActivity.this, Res.getString(R.string.err_noresult));
                jySLVAdapter.notifyDataSetInvalidated();
                oldSelectItemPos = -1;
                selectItemPos = -1;
            }

            RZRQViewControl.jy_dbcx_data(dbpcx, jyData, colors);
            //恢复颜色在修改数据的地方，恢复颜色
            if (null != lastSelectView) {
                lastSelectView.setBackgroundColor(Color.WHITE);
            }
            // Indices from the previous list may not match the new rows, so the selection and its
            // highlight are cleared on every reply.
            selectItemPos = -1;
            oldSelectItemPos = -1;
            lastSelectView = null;

            setDatas(jyData, colors);
            hideNetReqDialog();
        }

        @Override
        protected void onServerError(NetMsg netMsg) {
            // Each error callback closes the dialog and clears isSuccess before the base listener
            // handles the error, so a later btn_two press reports no result.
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
     * Set true by a successful reply and false by any error callback; btn_two reads it to choose
     * its message.
     */
    private boolean isSuccess = false;

    private class UserStockOnItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            System.out.println("\narg2:" + position);
            System.out.println("\n点击行:" + id);
            System.out.println("\nview Id:" + view.getId());
            // 重置用户X的时间
            Configs.updateRZRQLastTradeTime();

            // The row id, not the position, is used as the index into the reply arrays.
            selectItemPos = (int) id;
            jySLVAdapter.setSelectedItem(selectItemPos);

            // A second click on the selected row deselects it: picking row 3 sets both indices to
            // 3, and clicking row 3 again matches, paints it white and resets both to -1. Picking
            // row 5 after row 3 instead whitens row 3's stored view and highlights row 5.
            if (selectItemPos == oldSelectItemPos) {
                view.setBackgroundColor(Color.WHITE);
                ycNum--;
                oldSelectItemPos = -1;
                selectItemPos = -1;
                jySLVAdapter.setSelectedItem(selectItemPos);
                lastSelectView = null;
            } else {
                oldSelectItemPos = selectItemPos;

                if (null != lastSelectView) {
                    lastSelectView.setBackgroundColor(Color.WHITE);
                }

                view.setBackgroundColor(Res.getColor(R.color.item_clicked_color));

                ycNum++;

                lastSelectView = view;
            }
        }
    }

    @Override
    protected void onResume() {
        // The request goes out first and its reply arrives later through dbcxListener, after the
        // lines below have already emptied the table and selection, so old rows are not shown
        // while loading.
        req();

        selectItemPos = oldSelectItemPos = -1;
        lastSelectView = null;
        jySLVAdapter.setDatas(new String[0][dataLen], colors);
        jySLVAdapter.notifyDataSetChanged();
        super.onResume();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        Configs.updateRZRQLastTradeTime();
        Logger.getLogger().i("FundFECX", firstVisibleItem + ":" + visibleItemCount + ":" + totalItemCount);

        // Row views are recycled while scrolling, so the stored view is highlighted only while the
        // selected position lies within the visible range (upper bound exclusive). This applies
        // only when the list is longer than the screen.
        if ((totalItemCount > visibleItemCount) && (lastSelectView != null)) {
            if (selectItemPos >= firstVisibleItem && selectItemPos < (firstVisibleItem + visibleItemCount)) {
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
    protected void onPause() {
        super.onPause();
    }

    /** 覆盖登录检查方法 */
    @Override
    protected void checkLoginStatus() {
    }

    @Override
    protected void confirmLogout() {
        // Unlike the other handlers, this refreshes the general trade time rather than the
        // margin-trading one.
        Configs.updateLastTradeTime();
        DialogMgr.showDialog(JY_RZRQ_DBPZQCXCXActivity.this, "交易提示", "确定要退出信用交易吗？", "确定", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the confirm action has a listener: it logs out of margin trading and
                // returns to the home navigation, while null is passed for the cancel action.
                TradeUserMgr.rzrq_logout();
                KActivityMgr.instance().goTo(currentSubTabView, KActivityMgr.HOME_NAVIGATION, null, -1, true);
            }
        }, null);
    }
}
