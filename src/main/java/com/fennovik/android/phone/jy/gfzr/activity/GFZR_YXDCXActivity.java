/*
 * Shows the effective-point quote rows for one security code and lets the user pick a row to open
 * the trade screen with that row's values. onResume sends the query for the code in
 * ViewParams.bundle "HQ_STOCKCODE". Listener.onSuccess keeps the response, sizes jyData and colors
 * to resp_Count, has JYViewControl fill them, and hands them to setDatas. Each error callback
 * first closes the progress dialog that req() opened. mmbz is read from "JY_MM" on resume and
 * written back on row click and on the back button, so the buy/sell value survives the round trip.
 */
package com.fennovik.android.phone.jy.gfzr.activity;

import android.app.Activity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.jy.activity.JYQueryActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.android.phone.viewcontrol.JYViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYYXHQCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

/**
 * 功能: 三板行情查询--有效点查询
 */
public class GFZR_YXDCXActivity extends JYQueryActivity implements AbsListView.OnScrollListener {

    /**
     * dataLen is the number of text columns per row in jyData; showDataLen is the number of colour
     * columns per row and is also given to the adapter.
     */
    private int dataLen = 10;
    private int showDataLen = 10;
    /**
     * Both arrays start with zero rows, so the adapter has valid empty data before the first
     * response arrives.
     */
    private String[][] jyData = new String[0][dataLen];//数据
    private int[][] colors = new int[0][showDataLen];// 用来控制涨跌颜色
    private JYYXHQCXProtocol yxhqcx;
    private int mmbz;

    public GFZR_YXDCXActivity() {
        super();
        modeID = KActivityMgr.GFZR_YXDCX;
    }

    @Override
    protected void onInitTitle() {
        super.onInitTitle();
        tb_title.setText("转让行情");
        btn_title_right.setText("退出");
        if (btn_title_right != null) {
            btn_title_right.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onInitContentView() {
        super.onInitContentView();
        slv_jy = (ScrollListView) findViewById(R.id.slv_jywtcx);
        jySLVAdapter = new JYSLVAdapter(this, JYViewControl.gfzr_YXDDataTitle(), jyData, colors, showDataLen, new UserStockOnItemClickListener(), null, null);
        slv_jy.setAdapter(jySLVAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.jywtcxlist;
    }

    /**
     * Passed to JYReq.reqYXHQCX, so every reply to req() arrives in this instance.
     */
    public Listener listener = new Listener(this);

    private class Listener extends UINetReceiveListener {

        public Listener(Activity activity) {
            super(activity);
        }

        @Override
        protected void onSuccess(NetMsg msg, AProtocol protocol) {
            // Kept in a field because the row click reads the resp_ arrays from it; list position
            // n matches index n in each of those arrays.
            yxhqcx = (JYYXHQCXProtocol) protocol;

            // Fresh arrays are built for each response; for example, a resp_Count of 3 gives a
            // 3x10 jyData and a 3x10 colors.
            jyData = new String[yxhqcx.resp_Count][dataLen];
            colors = new int[yxhqcx.resp_Count][showDataLen];
            int respCount = yxhqcx.resp_Count;
            // With zero rows, the adapter is refreshed with the empty arrays.
            if (respCount == 0) {//0表示暂无数据，提示信息
                setDatas(jyData, colors);
                hideNetReqDialog();
                SysInfo.showMessage( GFZR_YXDCXActivity.this , Res.getString(R.string.err_noresult));
            } else {
                // JYViewControl writes the row text and colours into the arrays passed in, which
                // setDatas then shows.
                JYViewControl.gfzr_yxd_data(yxhqcx, jyData, colors);
                setDatas(jyData, colors);
                hideNetReqDialog();
            }
        }

        // 连接服务器错误
        protected void onConnError(NetMsg netMsg) {
            // The dialog is closed before the default error handling, so a failed request does not
            // leave it on screen.
            hideNetReqDialog();
            super.onConnError(netMsg);
        }

        protected void onNetError(NetMsg netMsg) {
            hideNetReqDialog();
            super.onNetError(netMsg);
        }

        // 消息包解析错误
        protected void onParseError(NetMsg netMsg) {
            hideNetReqDialog();
            super.onParseError(netMsg);
        }

        // 服务器返回错误信息
        protected void onServerError(NetMsg netMsg) {
            hideNetReqDialog();
            super.onServerError(netMsg);
        }

        // 消息发送超时
        protected void onSentTimeout(NetMsg netMsg) {
            hideNetReqDialog();
            super.onSentTimeout(netMsg);
        }
    }

    /**
     * 发送有效点行情查询请求
     */
    private void req() {
        // The dialog opened here is closed in onSuccess and in each error callback of Listener.
        showNetReqDialog(this);
        //参数: 证券代码 String
        String stockcode = ViewParams.bundle.getString("HQ_STOCKCODE");
        // If the bundle has no HQ_STOCKCODE, Bundle.getString returns null, and that null is what
        // gets sent as the code.
        JYReq.reqYXHQCX("Z", TradeUserMgr.getTradeAccount(1), stockcode, TradeUserMgr.getTradePwd(1),
                "1", listener, "jy_bjzr_yxd", 2, false);
    }

    @Override
    protected void onResume() {
        SysInfo.closePopupWindow();
        // The query is sent on every resume, so the list reloads each time the screen comes back.
        req();
        mmbz=ViewParams.bundle.getInt("JY_MM");
        super.onResume();

    }

    @Override
    protected void onPause() {
        SysInfo.closePopupWindow();
        super.onPause();
    }

    /**
     * 单击每一行数据，带入该行数据跳转委托界面
     */
    private class UserStockOnItemClickListener implements
            AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            Configs.updateLastTradeTime();
            // These lookups require yxhqcx to be set; rows exist only after onSuccess has stored
            // it, so the tapped position lies within the response arrays.
            ViewParams.bundle.putString("JY_XWH", yxhqcx.resp_YXXWDM_s[position]);
            //约定申报编号 String
            ViewParams.bundle.putString("JY_YDBH", yxhqcx.resp_YXZDYDH_s[position]);
            //申报价格 String
            ViewParams.bundle.putString("JY_SBJG", yxhqcx.resp_YXSBJG_s[position]);
            // 证券代码 String
            ViewParams.bundle.putString("HQ_STOCKCODE", yxhqcx.resp_YXZQDM_s[position]);
            String mmlb = yxhqcx.resp_YXMMLB_s[position];
            // Bundle.getInt returns 0 when JY_MM is missing, so a bundle without JY_MM reaches
            // this branch and the trade screen receives 2.
            if (mmbz==0){
                //未指定买卖标志时默认取2
                mmbz=2;
            }
            ViewParams.bundle.putInt("JY_MM", mmbz);
            // No bundle is passed here; the row values were written into ViewParams.bundle just
            // above.
            goTo(KActivityMgr.GFZR_TRADE, null,-1,true);
        }
    }

    @Override
    protected void onTitleLeftButtonClick(View view) {
        // Writes mmbz back before leaving, so the previous screen sees the JY_MM value, including
        // one defaulted to 2 by a row click.
        ViewParams.bundle.putInt("JY_MM", mmbz);
        Configs.updateLastTradeTime();
        goBack();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // Scrolling the list counts as user activity for the last-trade-time record, as the row
        // and back-button handlers do.
        Configs.updateLastTradeTime();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        Configs.updateLastTradeTime();
    }
}
