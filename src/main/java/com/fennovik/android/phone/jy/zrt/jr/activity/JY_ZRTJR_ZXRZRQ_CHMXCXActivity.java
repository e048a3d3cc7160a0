/*
 * Shows the repayment details of one credit-trading contract as a read-only list. Each resume
 * reads the contract number from the shared bundle, clears that entry and sends one query. The
 * response listener sizes fresh data and color arrays to the returned row count, fills them
 * through the view-control helper and passes them to the base list. Tapping a row toggles its
 * highlight, and leaving the screen records in the bundle where navigation goes next, depending on
 * whether the user logged out of credit trading.
 */
package com.fennovik.android.phone.jy.zrt.jr.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.jy.activity.JYQueryActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.android.phone.viewcontrol.RZRQViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYZRTCJQXFLCXProtocol;
import com.fennovik.common.protocol.jy.JYZRTJRHYCHMXCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.log.Logger;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

import java.util.HashMap;

public class JY_ZRTJR_ZXRZRQ_CHMXCXActivity extends JYQueryActivity implements AbsListView.OnScrollListener {

    View lastSelectView;// 记录最后一次点击的ITEM项

    private String[] titles;

    private int times = 0;

    private boolean isSelect = false;

    private HashMap<String, Integer> mapPosition = new HashMap<String, Integer>();

    private int position;

    private JYZRTCJQXFLCXProtocol qxflcx;

    /**
     * Position of the row that is highlighted now; -1 means no row is highlighted, so the next tap
     * on any row always highlights it.
     */
    private int oldSelectItemPos = -1;

    /**
     * Row id of the latest tap, compared with oldSelectItemPos to decide between highlighting and
     * un-highlighting.
     */
    private int selectItemPos = -1;

    private View layout_2;

    /**
     * Contract number sent with every query; a resume whose bundle holds no number keeps the
     * previous one, and it stays null until one arrives.
     */
    private String hyNo;

    public JY_ZRTJR_ZXRZRQ_CHMXCXActivity() {
        super();

        modeID = KActivityMgr.JYRZRQ_ZRTJR_CHMXCX;
        // Each row holds 16 columns, and all 16 are shown; the zero-row arrays keep the list empty
        // until the first response arrives.
        dataLen = 16;
        showDataLen = 16;
        jyData = new String[0][dataLen];
        colors = new int[0][showDataLen];

        setBottomNavBarVisible(false);
    }

    @Override
    protected void onInitTitle() {
        super.onInitTitle();
        tb_title.setText("合约偿还明细");
        if (btn_title_right != null) {
            btn_title_right.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.jycjcxlist;
    }

    @Override
    protected void onInitContentView() {
        super.onInitContentView();

        slv_jy = (ScrollListView) findViewById(R.id.slv_jycjcx);
        LayoutInflater layoutInflater = getLayoutInflater();
        layout_2 = layoutInflater.inflate(R.layout.jy_slv_item_ll, (ViewGroup) JY_ZRTJR_ZXRZRQ_CHMXCXActivity.this.getWindow()
                .getDecorView(), false);
        // The adapter is built with the arrays as they are now, which are empty; later rows reach
        // the list through setDatas.
        jySLVAdapter = new JYSLVAdapter(this//
                , RZRQViewControl.get_jy_zrtjr_zxrzrq_mxcx_titles()//
                , jyData//
                , colors//
                , showDataLen//
                , new UserStockOnItemClickListener()//
                , null//
                , this//
        );

        slv_jy.setAdapter(jySLVAdapter);

    }

    @Override
    protected void onResume() {
        Logger.getLogger().i("", "----------" + "onResume" + "-----");

        SysInfo.closePopupWindow();

        // Clears the highlight state before the list is refilled, so a position from the old rows
        // is not taken as selected in the new ones.
        oldSelectItemPos = -1;
        selectItemPos = -1;
        lastSelectView = null;
        reSet();

        // Empties the arrays before the base resume runs, so no rows from the last visit are shown
        // while the new query is pending.
        jyData = new String[0][dataLen];
        colors = new int[0][showDataLen];
        super.onResume();
        showOrHideAddStock(true, true);

        String newHyNo = ViewParams.bundle.getString("JY_ZRTCJ_CHMXHYBH");
        if (newHyNo != null && newHyNo.length() > 0) {
            hyNo = newHyNo;
        }
        // The contract number is consumed once. Blanking it makes a later resume without a fresh
        // value keep the number already held by this screen.
        ViewParams.bundle.putString("JY_ZRTCJ_CHMXHYBH", "");
        // 请求当前触发的模块
        req();
    }

    private void req() {

        // The progress dialog opens before the request, and every listener callback closes it,
        // whether the request succeeds or fails.
        showNetReqDialog(this);
        // Account, password and department come from the credit-trading user data; hyNo is the
        // only value taken from this screen.
        JYReq.reqZRTJRHYCHMXCX("Z"//
                , TradeUserMgr.getTradeAccount(2)//
                , TradeUserMgr.getTradePwd(2)//
                , TradeUserMgr.getRZRQDeptCode()//
                , "", "", "", "", ""//
                , hyNo//
                , (short) 0, ""//
                , new Listener(this)//
                , "rzrq_hycx", 0);
    }

    private class Listener extends UINetReceiveListener {
        public Listener(Activity activity) {
            super(activity);
        }

        @Override
        protected void onSuccess(NetMsg netMsg, AProtocol aProtocol) {
            JYZRTJRHYCHMXCXProtocol protocol = (JYZRTJRHYCHMXCXProtocol) aProtocol;

            // Both arrays are sized to the returned row count: for example, 3 rows gives a 3 by 16
            // text array and a 3 by 16 color array.
            jyData = new String[protocol.resp_wNum][dataLen];
            colors = new int[protocol.resp_wNum][showDataLen];

            // With zero rows the user sees the no-result message, but the code still goes on, so
            // the empty arrays replace any rows that were listed before.
            if (protocol.resp_wNum == 0) {
                hideNetReqDialog();
                SysInfo.showMessage(JY_ZRTJR_ZXRZRQ_CHMXCXActivity.this, Res.getString(R.string.err_noresult));
            }

            RZRQViewControl.get_jy_zrtjr_zxrzrq_mxcx_data(protocol, jyData, colors);

            setDatas(jyData, colors);

            hideNetReqDialog();
        }

        @Override
        protected void onServerError(NetMsg netMsg) {
            // Each error callback closes the dialog first and then leaves the error handling to
            // the base listener.
            hideNetReqDialog();
            super.onServerError(netMsg);
        }

        @Override
        protected void onParseError(NetMsg netMsg) {
            hideNetReqDialog();
            super.onParseError(netMsg);
        }

        @Override
        protected void onConnError(NetMsg netMsg) {
            hideNetReqDialog();
            super.onConnError(netMsg);
        }

        @Override
        protected void onNetError(NetMsg netMsg) {
            hideNetReqDialog();
            super.onNetError(netMsg);
        }

        @Override
        protected void onSentTimeout(NetMsg netMsg) {
            hideNetReqDialog();
            super.onSentTimeout(netMsg);
        }

    }

    @Override
    public void setDatas(String[][] datas, int[][] colors) {
        super.setDatas(datas, colors);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    private class UserStockOnItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            NBSEventTraceEngine.onItemClickEnter(view, position, this);
            Configs.updateRZRQLastTradeTime();// 保存操作时间

            // The row id is used as the selected position. Tapping row 2 highlights it; tapping
            // row 2 again turns it white and resets oldSelectItemPos to -1; tapping row 4 next
            // turns row 2 white and highlights row 4.
            selectItemPos = (int) id;
            jySLVAdapter.setSelectedItem(selectItemPos);

            if (selectItemPos == oldSelectItemPos) {
                view.setBackgroundColor(Color.WHITE);
                oldSelectItemPos = -1;
            } else {
                oldSelectItemPos = selectItemPos;

                // Only the previously highlighted view needs resetting, because any other row is
                // already white.
                if (lastSelectView != null) {
                    lastSelectView.setBackgroundColor(Color.WHITE);
                }

                view.setBackgroundColor(Res.getColor(R.color.item_clicked_color));

                lastSelectView = view;
            }
            NBSEventTraceEngine.onItemClickExit(view, position);
        }
    }

    /**
     * Left empty, so this screen runs no login check of its own when the base class calls this
     * method.
     */
    @Override
    protected void checkLoginStatus() {
    }

    @Override
    protected void onPause() {
        super.onPause();
        SysInfo.closePopupWindow();
        // Tells the next screen to return to the contract section, or -1 after a credit logout so
        // that nothing sends the user back into credit trading.
        if (!isRZRQLogout) {
            ViewParams.bundle.putInt("GO", KActivityMgr.JYRZRQ_ZRTJR);
        } else {
            ViewParams.bundle.putInt("GO", -1);
        }
        
        // Closes a progress dialog that is still open if the screen is left while a request is
        // pending.
        hideNetReqDialog();
    }

    @Override
    protected void confirmLogout() {
        Configs.updateRZRQLastTradeTime();// 保存操作时间
        // Only the confirm button acts; it logs out, sets the flag read by onPause and goes to the
        // home navigation, while cancel just closes the dialog.
        DialogMgr.showDialog(this, "交易提示", "确定要退出信用交易吗？", "确定",
                "取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        TradeUserMgr.rzrq_logout();
                        isRZRQLogout = true;
                        KActivityMgr.instance().goTo(JY_ZRTJR_ZXRZRQ_CHMXCXActivity.this.currentSubTabView, KActivityMgr.HOME_NAVIGATION, null, -1, true);
                    }
                }, null);
    }
}
