/*
 * Shows a paged quote list for one fixed market id and type, loaded with HQReq.reqZZZQ and
 * refreshed on a timer during trading hours. onResume sets the market id to 3 and the type to 32,
 * clears the list when either changed, then requests the page at beginIndex. HQNetListener turns
 * each reply into the hqData and colors arrays through HQViewControl.hqZZZQData. It drops any
 * reply that arrives while the activity is not resumed. Tapping a row puts that row's name, code,
 * market id and type into the shared ViewParams.bundle and opens HQ_FENSHI.
 */
package com.fennovik.android.phone.activity.hq;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.HQReq;
import com.fennovik.android.phone.viewcontrol.HQViewControl;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.hq.HQZZZQProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.NumberUtils;

import custom.android.utils.SysInfo;

public class HQZZZQListActivity extends HQZSListActivity {

    private String[] stockCodeData;

    private HQZZZQProtocol hqpx;

    private int wMarketId;
    private int wType;

    public HQZZZQListActivity() {
        modeID = KActivityMgr.HQ_HQZS_SHICHANG_ZZZQ;

        //0:名称,1:代码,13:marketId,14:type
        dataLen = 15;
        showDataLen = 13;
    }

    @Override
    protected void onInitContentView() {

        super.onInitContentView();
    }

    @Override
    public void onItemClick(AdapterView< ? > parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter( view, position, this);
        String stockName = this.hqData[position][0];//股票名称
        String stockCode = this.hqData[position][1];//股票代码
        // The text columns are parsed to int and then narrowed to short to fit the bundle's
        // putShort keys.
        short marketId =  (short) NumberUtils.toInt( this.hqData[position][13] );
        short type = (short) NumberUtils.toInt( this.hqData[position][14] );
        KActivityMgr.setIndex(position);

        // ViewParams.bundle is a shared static bundle, so these keys stay in it and are read by
        // the activity that goTo opens.
        ViewParams.bundle.putString( "HQ_STOCKNAME", stockName);
        ViewParams.bundle.putString( "HQ_STOCKCODE", stockCode);
        ViewParams.bundle.putShort( "HQ_MARKETID" , marketId);
        ViewParams.bundle.putShort( "HQ_STOCKTYPE", type);
        //记录点击行情的哪一页
        ViewParams.bundle.putInt("HQ_FROM", 1 );
        goTo( KActivityMgr.HQ_FENSHI, ViewParams.bundle, -1, false);
        NBSEventTraceEngine.onItemClickExit( view, position );
    }

    @Override
    protected void onResume() {
        isResumed = true;

        // The previous values are kept so that a change can be detected. On the first resume both
        // fields still hold 0, which differs from 3 and 32, so reSet always runs once.
        int tempWMarketId = wMarketId;
        int tempWType     = wType;
        wMarketId = 3;
        wType     = 32;
        SysInfo.closePopupWindow();

        super.onResume();

        if( tempWMarketId != wMarketId || tempWType != wType ){
            reSet();
        }
        // The refresh loop is armed only during trade time; outside it, any posted runHQ callbacks
        // are removed, so the list loads once per resume.
        if( SysConfigs.duringTradeTime() ){
            postFlag.addFlag( slv_hq, runHQ );
            postFlag.allPost();
        }else{
            postFlag.removeCallbacks();
        }

        showNetReqDialog( this );
        req( false );
    }

    @Override
    protected void onPause() {
        // Clearing this flag makes onSuccess ignore replies to requests that were sent before the
        // pause.
        isResumed = false;

        SysInfo.closePopupWindow();//退出将PopupWindow关闭
        hideNetReqDialog();
        super.onPause();
    }

    @Override
    public boolean isEnableFastTrade() {
        return false;
    }
    @Override
    protected void req( boolean isAutoRefresh ){
        super.req( isAutoRefresh );
        // The last argument after the listener is a request key built from the market and type,
        // for example "hq_zzzq:3:32".
        HQReq.reqZZZQ(wMarketId, wType , 0, mTitleCurrentClickIndexStatus, beginIndex , pageCount , 0, listener,
                String.format("%s:%s:%s", "hq_zzzq", wMarketId, wType), isAutoRefresh);
    }

    protected HQNetListener listener = new HQNetListener(this);

    /**
     * Row count of the latest non-empty reply, passed to KActivityMgr.setStockData.
     */
    private int temp;
    private class HQNetListener extends UINetReceiveListener {

        public HQNetListener( Activity act ) {
            super( act );

        }

        @Override
        protected void onSuccess( NetMsg netMsg, AProtocol msg ) {

            if( isResumed ){ /* 必须在Resume状态下，才处理此回复 */
                hqpx = ( HQZZZQProtocol ) msg;
                // An empty reply on the first page (beginIndex 0) clears the list. On later pages
                // beginIndex returns to lastBeginIndex, so paging past the end keeps the current
                // page.
                if( hqpx.resp_wCount == 0 ){
                    if( beginIndex == 0 ){
                        reSet();
                    }
                    beginIndex = lastBeginIndex;
                    hideNetReqDialog();
                }else{
                    System.out.println(String.format("应答，beginIndex = %s,hqpx.req_wFrom=%s", beginIndex, hqpx.req_wFrom));
                    // The page offset is taken from the reply's req_wFrom, so the rows shown and
                    // beginIndex always match.
                    beginIndex = hqpx.req_wFrom;
                    temp = hqpx.resp_wCount;
                    // Fresh arrays are sized to the reply count on each reply. For example, 20
                    // rows give 20×15 strings and 20×13 colours.
                    hqData = new String[hqpx.resp_wCount][dataLen];
                    colors = new int[hqpx.resp_wCount][showDataLen];
                    HQViewControl.hqZZZQData( hqpx , hqData, colors );
                    setDatas( hqData, colors, beginIndex );
                    KActivityMgr.setStockData(hqpx, temp, "ZZZQ", 0);
                    hideNetReqDialog();
                    // Auto refresh is allowed only after a non-empty reply; runHQ checks this flag
                    // before it sends.
                    setCanAutoRefresh(true);
                }
            }
        }

        @Override
        protected void onServerError( NetMsg netMsg ) {
            // Every error callback hides the loading dialog first and then hands the rest to the
            // base listener.
            hideNetReqDialog();
            super.onServerError(netMsg);
        }

        @Override
        protected void onParseError( NetMsg netMsg ) {
            hideNetReqDialog();
            super.onParseError(netMsg);
        }

        @Override
        protected void onConnError( NetMsg netMsg ) {
            hideNetReqDialog();
            super.onConnError(netMsg);
        }

        @Override
        protected void onNetError( NetMsg netMsg ) {
            hideNetReqDialog();
            super.onNetError(netMsg);
        }

        @Override
        protected void onSentTimeout( NetMsg netMsg ) {
            hideNetReqDialog();
            super.onSentTimeout(netMsg);
        }

    }

    private Runnable runHQ = new Runnable() {

        @Override
        public void run() {

            // A request is sent only while auto refresh is allowed, but the timer chain keeps
            // going either way.
            if (isCanAutoRefresh) {
                req( true );
            }
            // The runnable posts itself again after getHqRefreshTimes() unless
            // getHqRefreshTimes(false) returns 100000000; in that case the chain stops after this
            // run.
            if (Configs.getInstance().getHqRefreshTimes(false) != 100000000) {
                slv_hq.postDelayed(runHQ, Configs.getInstance().getHqRefreshTimes());
            }

        }
    };


    @Override
    public void reSet() {
        super.reSet();
        //清空行情界面
        hqSLVAdapter.setDatas( new String[0][dataLen], colors, 1);
        hqSLVAdapter.notifyDataSetInvalidated();
    }
}
