/*
 * Trading home screen: a grid of twelve trade functions whose taps open other pages through goTo.
 * When SysConfigs.BJZR_MODE is 1, a second set of labels and icons replaces the default one. The
 * bank-transfer tile first checks BankMgr. If no bank is cached, it sends one of two bank queries,
 * and the matching listener stores the reply in BankMgr, hides the progress dialog and opens the
 * transfer page. On each resume the screen refreshes its title and user name, stamps the last
 * trade time and may show a one-time risk notice, and a "more" popup offers four extra navigation
 * targets.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.popupwindow.MoreNavigationPopupWindow;
import com.fennovik.android.phone.viewcontrol.MoreNavigationControl;
import com.fennovik.common.adnroid.userdata.BankMgr;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.dl.ServerConfig;
import com.fennovik.common.protocol.jy.JYDZHYHCXProtocol;
import com.fennovik.common.protocol.jy.JYYZZZYHCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import custom.android.utils.SysInfo;

public class JYHomeActivity extends JYBaseActivity {

    private int dataLen = 19;
    TextView username;
    private String[][] bankData = new String[0][dataLen];
    /**
     * Each listener is created once per activity and reused for every bank query, and its
     * callbacks report back to this activity.
     */
    JYYZZYHListener listener = new JYYZZYHListener(this);
    JYDZHYHCXListener dzhyhcxListener = new JYDZHYHCXListener(this);

    /**
     * Grid labels: index i pairs with imagesId[i] and with case i of ItemClickListener, so both
     * arrays must keep the same length and order.
     */
    private String[] titles = {"资产查询", "持仓查询", "买入委托", "卖出委托", "委托撤单", "委托查询",
            "成交查询", "资金流水", "新股配号", "银证转账", "更换账号", "修改密码"};

    private int[] imagesId = {R.drawable.jy_home_zccx, R.drawable.jy_home_cccx,
            R.drawable.jy_home_mrwt, R.drawable.jy_home_mcwt, R.drawable.jy_home_wtcd,
            R.drawable.jy_home_wtcx, R.drawable.jy_home_cjcx, R.drawable.jy_home_zjls,
            R.drawable.jy_home_xgph, R.drawable.jy_home_yzzz, R.drawable.jy_home_ghzh,
            R.drawable.jy_home_xgmm};

    /**
     * modeID is also set in onInitContentView and onResume, so the activity carries TRADE_HOME
     * whichever of these ran last.
     */
    public JYHomeActivity() {
        modeID = KActivityMgr.TRADE_HOME;//交易
        setBottomNavBarVisible(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.jyhome;
    }

    @Override
    protected void onInitTitle() {
        super.onInitTitle();
        this.tb_title.setText("交易中心");//设置标题
        this.showOrHideAddStock(false, false); //右上角添加自选股和个股详情-- 不添加
    }

    @Override
    protected void onInitContentView() {
        // Assigned before super.onInitContentView so that the value is already in place while the
        // base setup runs.
        modeID = KActivityMgr.TRADE_HOME;

        super.onInitContentView();

        // The swap must happen before the adapter below is built, because getView reads these
        // fields. With mode 1, positions 10 and 11 become 报价转让 and 更多, which matches the BJZR_MODE
        // branches in ItemClickListener.
        if (SysConfigs.BJZR_MODE == 1) {
            titles = new String[]{"资产查询", "持仓查询", "买入委托", "卖出委托", "委托撤单", "委托查询",
                    "成交查询", "资金流水", "新股配号", "银证转账", "报价转让", "更多"};
            imagesId = new int[]{R.drawable.jy_home_zccx, R.drawable.jy_home_cccx,
                    R.drawable.jy_home_mrwt, R.drawable.jy_home_mcwt, R.drawable.jy_home_wtcd,
                    R.drawable.jy_home_wtcx, R.drawable.jy_home_cjcx, R.drawable.jy_home_zjls,
                    R.drawable.jy_home_xgph, R.drawable.jy_home_yzzz, R.drawable.jy_home_bjzr,
                    R.drawable.jy_home_more};
        }

        username = (TextView) findViewById(R.id.tradeusername);
        // Both user text views are optional in the layout, so each one is filled only when it is
        // found.
        if (username != null) {
            username.setText(TradeUserMgr.getUsername());  //客户名称
        }

        TextView usergrade = (TextView) findViewById(R.id.tradeusergrade);
        if (usergrade != null) {
            usergrade.setText(TradeUserMgr.getUserGrade());
        }
        GridView gv_jy_home = (GridView) findViewById(R.id.gv_jy_home);
        // The adapter uses the passed titles only for its count; labels and icons are read from
        // the activity fields when each cell is drawn.
        gv_jy_home.setAdapter(new JYHomeAdapter(getLayoutInflater(), titles));
        gv_jy_home.setOnItemClickListener(new ItemClickListener());
    }

    @Override
    protected void onResume() {
        //关闭更多导航弹框
        SysInfo.closePopupWindow();

        super.onResume();

        modeID = KActivityMgr.TRADE_HOME;

        // Title and user name are set again on each resume, so a changed trade user shows after
        // returning from another page.
        this.onInitTitle();
        username.setText(TradeUserMgr.getUsername());
        Configs.updateLastTradeTime();

        //风险提示
        if(TradeUserMgr.isFirsTime() && SysConfigs.HASFXTS == 1) {
            showFXInfo();
            TradeUserMgr.setTheFirstimeFlag();
        }
    }
    //获取银行信息
    private void reqBankInfo() {
        // The progress dialog opened here is hidden by JYYZZYHListener on success, parse error or
        // net error.
        showNetReqDialog(this);
        JYReq.reqYHCX(TradeUserMgr.getTradeAccount(1), TradeUserMgr.getTradePwd(1), TradeUserMgr
                .getDeptCode(), TradeUserMgr.getCusomerNo(), listener, "jy_yhcx");
    }
    //获取DKHDYH银行信息
    private void reqDKHDYHBankInfo() {
        // Same pattern as reqBankInfo, but sends only the account and password, and the reply goes
        // to JYDZHYHCXListener.
        showNetReqDialog(this);
        JYReq.reqDZHYHCX(TradeUserMgr.getTradeAccount(1),TradeUserMgr.getTradePwd(1), dzhyhcxListener, "jy_dzhyhcx");
    }


    @Override
    protected void setMoreItems() {
        // Labels and icons are matched by index and must stay in the order that positions 0 to 3
        // handle in setMorePopWindowItemListener.
        String[] tvs = { "最近浏览" ,"涨跌排行", "综合排名","资讯中心"};
        int[] ivs = {R.drawable.more_navi_item_zjll,R.drawable.more_navi_item_zdph,R.drawable.more_navi_item_zhpm,
                R.drawable.more_navi_item_zxzx};
        MoreNavigationControl.getInstance().setItems(tvs, ivs);
    }

    @Override
    protected void setMorePopWindowItemListener(final MoreNavigationPopupWindow popWindow) {
        popWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(v, position, this);
                // The popup is dismissed first, before any of the four targets is opened.
                popWindow.dismiss();
                if (position == 0) {
                    //跳到最近浏览
                    JYHomeActivity.this.goTo(KActivityMgr.HQ_NEW_BROWSE, null, -1, false);
                } else if (position == 1) {
                    //跳到股票涨跌排行
                    DialogMgr.showShiChangDialog(JYHomeActivity.this, currentSubTabView);
                } else if(position == 2){
                    JYHomeActivity.this.goTo(KActivityMgr.HQ_PAIMING_SHANG_A, null, -1, false);
                } else if (position == 3) {
                    JYHomeActivity.this.goTo(KActivityMgr.ZIXUN_WEB,null,-1,false);
                }
                NBSEventTraceEngine.onItemClickExit(v, position);
            }
        });
    }

    class ItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            NBSEventTraceEngine.onItemClickEnter(view, position, this);
            // Each grid tap refreshes the last trade time, as onResume does.
            Configs.updateLastTradeTime();
            // Positions follow the titles array: 0 to 9 are the same in both label sets, while 10
            // and 11 depend on BJZR_MODE.
            switch (position) {
                case 0://"资产查询"
                    JYHomeActivity.this.goTo(KActivityMgr.TRADE_ZCCX, null, -1, false);
                    break;
                case 1://"持仓查询"
                    JYHomeActivity.this.goTo(KActivityMgr.TRADE_CCCX, null, -1, false);
                    break;
                case 2://"买入委托"
                    //设置全局变量
                    ViewParams.bundle.putInt("JY_MM", 0);
                    //设置初始来源
                    ViewParams.bundle.putInt("HQ_FROM", 3);
                    // The empty code and name overwrite any stock left in the shared bundle by an
                    // earlier visit. JY_MM is 0 here and 1 for the sell tile, and both tiles open
                    // TRADE_BUY_SALE.
                    ViewParams.bundle.putString("HQ_STOCKCODE", "");
                    ViewParams.bundle.putString("HQ_STOCKNAME", "");
                    JYHomeActivity.this.goTo(KActivityMgr.TRADE_BUY_SALE, ViewParams.bundle, -1, false);
                    break;
                case 3://"卖出委托"
                    //设置全局变量
                    ViewParams.bundle.putInt("JY_MM", 1);
                    //设置初始来源
                    ViewParams.bundle.putInt("HQ_FROM", 3);
                    ViewParams.bundle.putString("HQ_STOCKCODE", "");
                    ViewParams.bundle.putString("HQ_STOCKNAME", "");
                    JYHomeActivity.this.goTo(KActivityMgr.TRADE_BUY_SALE, ViewParams.bundle, -1, false);
                    break;
                case 4://"委托撤单"
                    // JY_HOME 2 is stored in the shared bundle, and that bundle is also passed to
                    // goTo.
                    ViewParams.bundle.putInt("JY_HOME", 2);
                    JYHomeActivity.this.goTo(KActivityMgr.TRADE_WTCD, ViewParams.bundle, -1, false);
                    break;
                case 5://"委托查询"
                    // The date and type filters are reset only in the shared ViewParams.bundle;
                    // goTo itself gets null here.
                    ViewParams.bundle.putString("JY_WTCX_START_DATE", "");
                    ViewParams.bundle.putString("JY_WTCX_END_DATE", "");
                    ViewParams.bundle.putString("JY_WTCX_QUERY_TYPE", "");
                    JYHomeActivity.this.goTo(KActivityMgr.TRADE_WTCX, null, -1, false);
                    break;
                case 6://"成交查询"
                    ViewParams.bundle.putString("JY_CJCX_START_DATE", "");
                    ViewParams.bundle.putString("JY_CJCX_END_DATE", "");
                    JYHomeActivity.this.goTo(KActivityMgr.TRADE_CJCX, null, -1, false);
                    break;
                case 7://"资金流水"
                    JYHomeActivity.this.goTo(KActivityMgr.TRADE_ZJLS, null, -1, false);
                    break;
                case 8://"新股配号"
                    JYHomeActivity.this.goTo(KActivityMgr.TRADE_XGPH, null, -1, false);
                    break;
                case 9://"银证转账"
                    // 银行信息保存在全局变量BankMgr
                    if (BankMgr.getBankName() == null) {
                        if (SysConfigs.YZZZ_MODE == 0) {
                            JYHomeActivity.this.reqBankInfo();
                        } else if (SysConfigs.YZZZ_MODE == 1) {
                            //获取DKHDYH银行信息
                            JYHomeActivity.this.reqDKHDYHBankInfo();
                        }
                    } else {
                        int YZZZ_MODE = SysConfigs.YZZZ_MODE;
                        if (YZZZ_MODE == 0) {
                            JYHomeActivity.this.goTo(KActivityMgr.BANK_YH2ZQ, null, -1, false);
                        } else if (YZZZ_MODE == 1){
                            // This is the same page choice as in JYDZHYHCXListener.onSuccess, so
                            // cached data and freshly queried data lead to the same page.
                            if (SysConfigs.DKHDYH_MODE == 1) {
                                JYHomeActivity.this.goTo(KActivityMgr.BANK_DKHDYH, null, -1, false);
                            } else
                                JYHomeActivity.this.goTo(KActivityMgr.BANK_DKHDYH_YZZ, null, -1, false);
                        }
                    }
                    break;
                case 10://"更换账号" / "报价转让"
                    if (SysConfigs.BJZR_MODE == 0) {
                        // JY_GGZH 22 is left in the shared bundle before the login page opens;
                        // goTo itself gets null.
                        ViewParams.bundle.putInt("JY_GGZH", 22);
                        System.out.println("\n ----xxjyhomexxx----" + ViewParams.bundle.getInt("GO"));
                        JYHomeActivity.this.goTo(KActivityMgr.TRADE_LOGIN, null, -1, false);
                    } else if (SysConfigs.BJZR_MODE == 1) {
                        JYHomeActivity.this.goTo(KActivityMgr.JY_BJZR_HOME, null, -1, false);
                    }
                    break;
                case 11://"修改密码" / "更多"
                    if (SysConfigs.BJZR_MODE == 0) {
                        JYHomeActivity.this.goTo(KActivityMgr.TRADE_CHANGE_PWD, null, -1, false);
                    } else if (SysConfigs.BJZR_MODE == 1) {
                        JYHomeActivity.this.goTo(KActivityMgr.JY_MORE, null, -1, false);
                    }
                    break;
                default:
                    break;
            }
            NBSEventTraceEngine.onItemClickExit(view, position);
        }
    }

    private class JYYZZYHListener extends UINetReceiveListener {

        public JYYZZYHListener(Activity activity) {
            super(activity);
        }

        @Override
        protected void onSuccess(NetMsg msg, AProtocol ptl) {

            JYYZZZYHCXProtocol jy_yzzzyhcx = (JYYZZZYHCXProtocol) ptl;

            // A count of zero or less counts as no bank: the dialog is closed, an error is shown
            // and BankMgr is left unchanged.
            if (jy_yzzzyhcx.resp_wCount <= 0) {
                JYHomeActivity.this.hideNetReqDialog();
                SysInfo.showMessage(JYHomeActivity.this, Res.getString(R.string.err_bankInfo));
            } else {

                // BankMgr is filled before the dialog is hidden and BANK_YH2ZQ is opened.
                initBank(jy_yzzzyhcx);//数据全部保存到了 BankMgr 中
                JYHomeActivity.this.hideNetReqDialog();
                JYHomeActivity.this.goTo(KActivityMgr.BANK_YH2ZQ, null, -1, false);// 加载页面
            }
        }

        @Override
        protected void onParseError(NetMsg msg) {
            JYHomeActivity.this.hideNetReqDialog();
            SysInfo.showMessage(JYHomeActivity.this, Res.getString(R.string.err_bankInfo));
        }

        @Override
        protected void onNetError(NetMsg msg) {
            JYHomeActivity.this.hideNetReqDialog();
            SysInfo.showMessage(JYHomeActivity.this, Res.getString(R.string.err_bankInfo));
        }

        /**
         * 银行信息保存到 BankMgr
         *
         * @param jy_yzzzyhcx
         */
        private void initBank(JYYZZZYHCXProtocol jy_yzzzyhcx) {
            BankMgr.setBanckData(jy_yzzzyhcx);
        }

    }


    private class JYDZHYHCXListener extends UINetReceiveListener {
        public JYDZHYHCXListener(Activity activity){
            super(activity);
        }
        protected void onSuccess(NetMsg msg, AProtocol ptl) {
            JYDZHYHCXProtocol dzhcx = ((JYDZHYHCXProtocol) ptl);

            // resp_wNum is a boxed number read through shortValue, and a value of zero or less
            // means no bank data.
            if (dzhcx.resp_wNum.shortValue() <= 0) {
                JYHomeActivity.this.hideNetReqDialog();
                SysInfo.showMessage(JYHomeActivity.this,
                        Res.getString(R.string.err_bankInfo));
            } else {
                // BankMgr is filled before page 1401 or 1212 is opened.
                initDKHDYHBank(dzhcx);
                JYHomeActivity.this.hideNetReqDialog();
                // DKHDYH_MODE picks between the two bank pages, the same choice that
                // ItemClickListener case 9 makes.
                if (SysConfigs.DKHDYH_MODE == 1) {
                    JYHomeActivity.this.goTo(KActivityMgr.BANK_DKHDYH, null, -1, false);
                } else
                    JYHomeActivity.this.goTo(KActivityMgr.BANK_DKHDYH_YZZ, null, -1, false);// 加载页面
            }
        }
        /**
         * These error callbacks only hand off to the base UINetReceiveListener handling.
         */
        protected void onServerError(NetMsg msg) {
            super.onServerError(msg);
        }
        protected void onParseError(NetMsg msg) {
            super.onParseError(msg);
        }
        protected void onConnError(NetMsg msg) {
            super.onConnError(msg);
        }
        protected void onNetError(NetMsg msg) {
            super.onNetError(msg);
        }
        protected void onSentTimeout(NetMsg msg) {
            super.onSentTimeout(msg);
        }
        private void initDKHDYHBank(JYDZHYHCXProtocol dzhcx){
            BankMgr.setDKHDYHBankData(dzhcx);
        }
    }

    private class JYHomeAdapter extends BaseAdapter {

        private LayoutInflater inflater;
        private String[] datas;

        private JYHomeAdapter(LayoutInflater inflater, String[] datas) {
            this.inflater = inflater;
            this.datas = datas;
        }

        public int getCount() {
            // The count comes from the array passed in, which is the titles field as it stood when
            // onInitContentView ran, so it matches the length of imagesId.
            return datas.length;
        }

        public Object getItem(int position) {
            return null;
        }

        public long getItemId(int position) {
            // Also records the position in the activity field pos.
            pos = position;
            return pos;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            // A new item view is inflated on every call and convertView is not reused; the result
            // is kept in the activity field ll.
            ll = (LinearLayout) inflater.inflate(R.layout.jyhome_item,
                    parent, false);
            TextView tv = (TextView) ll.findViewById(R.id.tv);
            ImageView iv = (ImageView) ll.findViewById(R.id.iv);
            // position indexes the activity's imagesId and titles rather than datas, so all three
            // arrays must have the same length.
            iv.setImageResource(imagesId[position]);
            tv.setText(titles[position]);

            return ll;
        }

    }

    /**
     * Both fields are written by JYHomeAdapter: ll holds the last view built by getView, and pos
     * holds the last position passed to getItemId.
     */
    private LinearLayout ll;
    private int pos;

    private void showFXInfo() {

        // The notice is shown only when it is non-null and non-empty. Clearing
        // ServerConfig.fxts_notice afterwards means each value stored there appears at most once.
        if (ServerConfig.fxts_notice != null && !ServerConfig.fxts_notice.equals("")) {
            DialogMgr.showDialog(JYHomeActivity.this, false, "风险提示", ServerConfig.fxts_notice,
                    "确定", null, null, null);
            ServerConfig.fxts_notice = null;
        }
    }

}
