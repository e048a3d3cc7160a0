/*
 * Shows the deferred-contract query results for the date range chosen on the previous screen.
 * onInitContentView reads both dates from the shared ViewParams.bundle and attaches an adapter to
 * empty arrays. Each onResume sends the query and clears the table. WTCXNetListener.onSuccess then
 * sizes fresh arrays from the response's record count, has JYViewControl fill them, and passes
 * them to setDatas. Every listener callback hides the progress dialog that req shows.
 */
package com.fennovik.android.phone.jy.ydgh.activity;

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
import com.fennovik.common.protocol.jy.JYYDGHHYCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

public class JY_YDGH_YQHYCXListActivity extends JYQueryActivity {

    private LinearLayout layout_jy_ydgh_handle;

    private String qsrq;// 起始日期

    private String zzrq;// 终止日期

    /**
     * Each row has 27 columns, both for the rows held and for the rows displayed.
     */
    private int dataLen = 27;
    private int showDataLen = 27;
    /**
     * Starts with zero rows; onSuccess replaces it with arrays sized to the response.
     */
    private String[][] jyData = new String[0][showDataLen];

    private int[][] colors = new int[0][showDataLen];

    /**
     * Created once and reused for every request sent by req.
     */
    private WTCXNetListener listener = new WTCXNetListener(this);

    public JY_YDGH_YQHYCXListActivity() {
        modeID = KActivityMgr.JY_YDGH_YQHYCX_LIST; // 当前MODE的id
        setBottomNavBarVisible(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.jy_ydgh_list;
    }

    @Override
    protected void onInitTitle() {
        super.onInitTitle();

        tb_title.setText("延期合约查询");
        tb_title.setEnabled(false);

        setTitleView(titleView);
    }

    @Override
    protected void onInitContentView() {
        super.onInitContentView();

        // The dates are read here, not in onResume, so req sends the range as it stood at content
        // init.
        qsrq = ViewParams.bundle
                .getString("JY_YDGH_YQHYCX_START_DATE");
        zzrq = ViewParams.bundle.getString("JY_YDGH_YQHYCX_END_DATE");

        layout_jy_ydgh_handle =
                (LinearLayout) findViewById(R.id.layout_jy_ydgh_handle);
        layout_jy_ydgh_handle.setVisibility(View.GONE);

        slv_jy = (ScrollListView) findViewById(R.id.slv_jy_ydgh_handle);

        // The adapter starts on the empty jyData and colors arrays, with showDataLen columns.
        if (slv_jy != null) {
            // 如果slv_jy不为null,则需要对其进行适配器的装配
            jySLVAdapter =
                    new JYSLVAdapter(this,
                            JYViewControl.get_jy_ydgh_hycx_titles(), jyData,
                            colors, showDataLen, null);
            slv_jy.setAdapter(jySLVAdapter);
        }
    }

    private void req() {

        // The progress dialog shown here is hidden by whichever listener callback fires.
        showNetReqDialog(this);

        int cmdVersion = JyQueryFieldsConfigs.get_jy_ydghhycx_cmdversion();
        System.out.println("");
        // Sends the stored date range with the account, password and department code from
        // TradeUserMgr; the reply arrives asynchronously on listener.
        JYReq.reqYDGHHYCX("Z", TradeUserMgr.getTradeAccount(1),
                TradeUserMgr.getTradePwd(1),
                TradeUserMgr.getDeptCode(), null, null, qsrq,
                zzrq, null, "1", listener, "jy_ydgh_dghhycx", cmdVersion);
    }

    /**
     * 界面触发加载时请求数据或刷新界面接口
     */
    @Override
    protected void onResume() {
        // The request goes out first; the table is then cleared so stale rows don't show while the
        // reply is pending.
        req();
        // 重置下拉状态
        slv_jy.srcoll(0);
        slv_jy.reSet();

        // 设置显示的数据
        jySLVAdapter.setDatas(new String[0][dataLen], colors);
        jySLVAdapter.notifyDataSetInvalidated();

        super.onResume();
    }

    /**
     * 界面暂停时回调接口
     */
    @Override
    protected void onPause() {
        // Closes any popup from SysInfo before the screen pauses.
        SysInfo.closePopupWindow();
        super.onPause();
    }

    /**
     * 界面右键单击接口
     */
    @Override
    protected void onTitleRightButtonClick(View v) {
        Configs.updateLastTradeTime();
        // Returns to the date screen; the bundle still holds the chosen dates, so they reappear
        // there.
        goTo(KActivityMgr.JY_YDGH_YQHYCX, ViewParams.bundle, -1, true);
    }

    /**
     * 点击返回键时监听
     *
     * @return void
     */
    @Override
    public void goBack() {
        Configs.updateLastTradeTime();
        // Only the TRADE_CCCX mode defers to the base class; any other mode jumps to JY_YDGH_HOME.
        if (modeID == KActivityMgr.TRADE_CCCX) {
            super.goBack();
        } else {
            goTo(KActivityMgr.JY_YDGH_HOME, ViewParams.bundle, -1, true);
        }
    }

    /**
     * 点击返回键时监听
     *
     * @param v
     *
     * @see com.fennovik.android.phone.jy.activity.JYQueryActivity#onTitleLeftButtonClick(View)
     * @return void
     */
    @Override
    protected void onTitleLeftButtonClick(View v) {
        Configs.updateLastTradeTime();
        if (modeID == KActivityMgr.TRADE_CCCX) {
            super.onTitleLeftButtonClick(v);
        } else {
            goTo(KActivityMgr.JY_YDGH_HOME, ViewParams.bundle, -1, true);
        }
    }

    /**
     * 网络请求监听适配器
     */
    private class WTCXNetListener extends UINetReceiveListener {

        /**
         * Bound to this activity; each callback hides the progress dialog before or instead of
         * further handling.
         */
        public WTCXNetListener(Activity activity) {
            super(activity);
        }

        /**
         * 网络成功回调接口
         *
         * @param msg 请求时的信息
         * @param ptl 网络返回的数据包
         */
        protected void onSuccess(NetMsg msg, AProtocol ptl) {
            // 请求返回协议
            JYYDGHHYCXProtocol hycx = (JYYDGHHYCXProtocol) ptl;

            // Both arrays are rebuilt per response with resp_wNum rows, replacing the previous
            // result; zero records gives an empty table.
            jyData = new String[hycx.resp_wNum][showDataLen];

            // 颜色
            colors = new int[hycx.resp_wNum][showDataLen];

            // With no records, a no-result message is shown but processing continues, so the
            // emptied table is still applied below.
            if (hycx.resp_wNum == 0) {
                hideNetReqDialog();
                SysInfo.showMessage(JY_YDGH_YQHYCXListActivity.this,
                        Res.getString(R.string.err_noresult));
            }

            // 为从服务器解析出来的数据赋值
            JYViewControl.jy_ydghhycx_data(hycx, jyData, colors);

            // 重置下拉状态
            slv_jy.reSet();
            // Resets pull state and scrolls to the top before showing the new rows.
            slv_jy.srcoll(0);

            // 设置显示的数据
            setDatas(jyData, colors);
            // Also reached after the zero-record branch, so the dialog is hidden a second time
            // there.
            hideNetReqDialog();
        }

        /**
         * Hides the dialog first, then lets the base listener handle the server error.
         */
        protected void onServerError(NetMsg msg) {
            hideNetReqDialog();
            super.onServerError(msg);
        }

        protected void onParseError(NetMsg msg) {
            hideNetReqDialog();
            super.onParseError(msg);
        }

        protected void onConnError(NetMsg msg) {
            hideNetReqDialog();
            // A connection error also shows a short on-screen message before the base handling.
            SysInfo.showMessage(JY_YDGH_YQHYCXListActivity.this, "onConnError");
            super.onConnError(msg);
        }

        protected void onNetError(NetMsg msg) {
            hideNetReqDialog();
            super.onNetError(msg);
        }

        /**
         * A send timeout is handled the same way: hide the dialog, then defer to the base class.
         */
        protected void onSentTimeout(NetMsg msg) {
            hideNetReqDialog();
            super.onSentTimeout(msg);
        }
    }
}
