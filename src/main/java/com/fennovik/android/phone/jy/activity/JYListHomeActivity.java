/*
 * Shows the trading center as a list menu and sends each tapped row to the matching trade, bank,
 * fund or query screen. Row positions map to action ids through the list_jy_id resource array, and
 * a switch on that id picks the target screen. Parameters pass to target screens through the
 * shared ViewParams.bundle, so values written by earlier screens can still be there. Some rows
 * first send a network request, and a UINetReceiveListener subclass then navigates or shows an
 * error when the reply arrives. Each resume re-applies the title and may show a one-time notice
 * taken from ServerConfig.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.KdsAgentMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.UserAccount;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.CPIDConstants;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JJReq;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.popupwindow.MoreNavigationPopupWindow;
import com.fennovik.android.phone.utils.FXCPSTInfo;
import com.fennovik.android.phone.viewadapter.BJZRHomeAdapter;
import com.fennovik.android.phone.viewcontrol.MoreNavigationControl;
import com.fennovik.common.adnroid.userdata.BankMgr;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.dl.ServerConfig;
import com.fennovik.common.protocol.jj.FXCPSTCXProtocol;
import com.fennovik.common.protocol.jy.JYDZHYHCXProtocol;
import com.fennovik.common.protocol.jy.JYFXCPJGCXProtocol;
import com.fennovik.common.protocol.jy.JYYZZZYHCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.StringUtils;

import custom.android.utils.SysInfo;

/**
 * 类描述：交易中心（列表方式）
 */

public class JYListHomeActivity extends JYBaseActivity implements AbsListView.OnScrollListener {
    /**
     * Built from two parallel resource arrays, row titles and mode ids, so row N of the list shows
     * titles[N].
     */
    private BJZRHomeAdapter adapter;
    private ListView listView;
    /**
     * Created together with the activity and reused for every bank query, so each reply is handled
     * against this activity instance.
     */
    JYYZZYHListener listener = new JYYZZYHListener(this);
    JYDZHYHCXListener dzhyhcxListener = new JYDZHYHCXListener(this);
    private ListItemOnClick listListener = new ListItemOnClick();
    private LinearLayout ll;
    private int pos;
    private String titles[];
    private int titles_ids[];

    @Override
    protected int getLayoutId() {
        return R.layout.kds_jy_home_list;
    }

    /**
     * modeID is set in the constructor, before any lifecycle callback, so base-class code that
     * reads it during creation already sees this screen as the trade home.
     */
    public JYListHomeActivity() {
        super();
        modeID = KActivityMgr.TRADE_HOME;
        setBottomNavBarVisible(true);
    }

    @Override
    protected void onInitTitle() {
        super.onInitTitle();
        tb_title.setText("交易中心");
        // When the is_touch string resource is "0" the title is disabled and cannot be tapped; any
        // other value leaves it enabled.
        if (Res.getString(R.string.is_touch).equals("0")) {
            tb_title.setEnabled(false);
        }
        showOrHideAddStock(false, false);
    }

    @Override
    protected void onInitContentView() {
        super.onInitContentView();
        listView = (ListView) findViewById(R.id.jy_home_list);
        // The click handler indexes titles, and also list_jy_id, by the row position, so each of
        // these arrays needs at least as many entries as there are rows, or a tap throws an index
        // error.
        titles = Res.getStringArray(R.array.list_jy_title);
        titles_ids = Res.getIngegerArray(R.array.list_jy_modeid);
        adapter = new BJZRHomeAdapter(this, titles, titles_ids);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(listListener);
    }

    /**
     * 风险测评结果查询
     */
    private void reqFXCPJG() {
        showNetReqDialog(this);
        JYReq.reqJYFXCPJG(TradeUserMgr.getTradeAccount(1), TradeUserMgr.getTradePwd(1), TradeUserMgr.getDeptCode(), "0",
                null, TradeUserMgr.getCusomerNo(), null, false, new Listener(this), "jy_fxcp_jg", 0);
    }

    /**
     * 交易菜单点击监听
     */
    private class ListItemOnClick implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
            NBSEventTraceEngine.onItemClickEnter(v, position, this);
            // Logs the tap as an analytics event under the stock-trade label, using the trimmed
            // row title as the event value.
            KdsAgentMgr.onEvent(getCurrentAct(), Res.getString(R.string.home_stockTrade), StringUtils.trim(titles[position]));
            // 点击更新时间
            Configs.updateLastTradeTime();
            // The array is re-read on every tap and maps the row position to a fixed action id, so
            // reordering menu rows only changes resources. For example, if the third entry of
            // list_jy_id is 2, tapping the third row takes the sell branch with JY_MM = 1.
            final int ids[] = Res.getIngegerArray(R.array.list_jy_id);
            switch (ids[position]) {
            case 0:
                goTo(KActivityMgr.TRADE_CCCX, null, -1, false);
                break;
            case 1:
                // 股票买入
                ViewParams.bundle.putInt("JY_MM", 0);
                // 点击买入的来源
                ViewParams.bundle.putInt("HQ_FROM", 3);
                // Clears any stock code and name left in the shared bundle, so the buy screen is
                // not handed a stock picked on an earlier screen.
                ViewParams.bundle.putString("HQ_STOCKCODE", "");
                ViewParams.bundle.putString("HQ_STOCKNAME", "");
                goTo(KActivityMgr.TRADE_BUY_SALE, ViewParams.bundle, -1, false);
                break;
            case 2:
                // 股票卖出
                ViewParams.bundle.putInt("JY_MM", 1);
                // 点击卖出的来源
                ViewParams.bundle.putInt("HQ_FROM", 3);
                ViewParams.bundle.putString("HQ_STOCKCODE", "");
                ViewParams.bundle.putString("HQ_STOCKNAME", "");
                goTo(KActivityMgr.TRADE_BUY_SALE, ViewParams.bundle, -1, false);
                break;
            case 3:
                // 持仓
                ViewParams.bundle.putInt("JY_HOME", 2);
                goTo(KActivityMgr.TRADE_WTCD, ViewParams.bundle, -1, false);
                break;
            case 4:// 当日委托
                ViewParams.bundle.putString("JY_WTCX_START_DATE", "");
                ViewParams.bundle.putString("JY_WTCX_END_DATE", "");
                ViewParams.bundle.putString("JY_WTCX_QUERY_TYPE", "");
                goTo(KActivityMgr.TRADE_WTCX, null, -1, false);
                break;
            case 5:
                // 当日成交
                ViewParams.bundle.putString("JY_CJCX_START_DATE", "");
                ViewParams.bundle.putString("JY_CJCX_END_DATE", "");
                goTo(KActivityMgr.TRADE_CJCX, null, -1, false);
                break;
            case 6:
                // 撤单委托
                goTo(KActivityMgr.TRADE_ZJLS, null, -1, false);
                break;
            case 7:
                // 历史委托
                if (CPIDConstants.GYDJ_CPID.equalsIgnoreCase(SysConfigs.CPID)) {
                    goTo(KActivityMgr.TRADE_XGPH, null, -1, false);
                } else {
                    goTo(KActivityMgr.TRADE_EDCX, null, -1, false);
                }
                break;
            case 8:
                // 银证转账绑定的银行查询
                if (BankMgr.getBankName() == null) {
                    if (SysConfigs.YZZZ_MODE == 0) {
                        reqBankInfo();
                    } else if (SysConfigs.YZZZ_MODE == 1) {
                        reqDKHDYHBankInfo();// 代开户银行查询
                    }
                } else {
                    if (SysConfigs.YZZZ_MODE == 0) {
                        // 银证转账
                        goTo(KActivityMgr.BANK_YH2ZQ, null, -1, false);
                    } else if (SysConfigs.YZZZ_MODE == 1) { // 客户银行
                        // DKHDYH_MODE 1 opens the bank list screen and sets GO to TRADE_HOME. Any
                        // other value goes straight to the transfer screen.
                        if (SysConfigs.DKHDYH_MODE == 1) {
                            ViewParams.bundle.putInt("GO", KActivityMgr.TRADE_HOME);
                            goTo(KActivityMgr.BANK_DKHDYH, null, -1, false);
                        } else {
                            // 存管资金转帐
                            goTo(KActivityMgr.BANK_DKHDYH_YZZ, null, -1, false);
                        }
                    }
                }
                break;
            case 9:
                // 报价转让
                ViewParams.bundle.putInt("JY_BJZR", 22);
                goTo(KActivityMgr.JY_BJZR_HOME, null, -1, false);
                break;
            case 10:
                // 基金认购
                goTo(KActivityMgr.FUNDS_HB_DEFAULT, null, -1, false);
                break;
            case 11:
                // sgz
                if (Res.getString(R.string.jy_zqhg).equals("1")) {
                	// 新债券回购SGZ
                    goTo(KActivityMgr.ZQHG_DEFAULT, null, -1, false);
                } else {
                	// 旧债券回购SGZ
                    goTo(KActivityMgr.JY_ZQHG, null, -1, false);
                }
                break;
            case 12:
                goTo(KActivityMgr.JY_QZXQ, null, -1, false);
                break;
            case 13:
                goTo(KActivityMgr.TRADE_DZHT, null, -1, false);
                break;
            case 14:
                goTo(KActivityMgr.TRADE_FXJSS, null, -1, false);
                break;
            case 15:
                goTo(KActivityMgr.TRADE_CHANGE_PWD, null, -1, false);
                break;
            case 16:
                ViewParams.bundle.putInt("JY_GGZH", 22);
                goTo(KActivityMgr.TRADE_LOGIN, null, -1, false);
                break;
            case 17:
                ViewParams.bundle.putInt("KActivityMgr.FUNDS_CHAXUN_FXXX", 1000);
                goTo(KActivityMgr.FUNDS_CHAXUN_FXXX, null, -1, false);
                break;
            case 18:
                goTo(KActivityMgr.JY_DZQY, null, -1, false);
                break;
            case 19:
                // 风险测评
                // 风险测评的在线测评
                if (Res.getBoolean(R.bool.isUseFundRiskEvaluation)) {
                    if (TradeUserMgr.isLogined()) {
                        ViewParams.bundle.putInt("GO", KActivityMgr.TRADE_HOME); // the test's 确定 (FundDaTiActivity) comes back to this menu
                        reqFXCPST();
                    } else {
                        ViewParams.bundle.putInt("GO", KActivityMgr.FUNDS_FXCP_DT);
                        goTo(KActivityMgr.TRADE_LOGIN, null, -1, false);
                    }
                } else {
                    // 查询
                    ViewParams.bundle.putInt("FROM", 1000);
                    goTo(KActivityMgr.JY_FXCP, ViewParams.bundle, -1, false);
                }
                break;
            case 20:
                goTo(KActivityMgr.TRADE_ZCCX, null, -1, false);
                break;
            case 21:
                goTo(KActivityMgr.FUNDS_ETF, null, -1, false);
                break;
            case 22:
                goTo(KActivityMgr.FUNDS_CHANGNEI, null, -1, false);
                break;
            case 23:
                goTo(KActivityMgr.TRADE_TUTN_BACK_TO_SALE, null, -1, false);
                break;
            case 24:
                goTo(KActivityMgr.TRADE_YAOYUE_BACK_TO_SALE, null, -1, false);
                break;
            case 25:
                // GO defaults to TRADE_HOME. It is overwritten with FUNDS_DEFAULT only when login
                // is needed, so the login screen then forwards to the fund screen.
                ViewParams.bundle.putInt("GO", KActivityMgr.TRADE_HOME);
                if (TradeUserMgr.isLogined()) {
                    goTo(KActivityMgr.FUNDS_DEFAULT, null, -1, false);
                } else {
                    // 未登录时先跳转到登录
                    ViewParams.bundle.putInt("GO", KActivityMgr.FUNDS_DEFAULT);
                    goTo(KActivityMgr.TRADE_LOGIN, null, -1, false);
                }
                break;
            case 26:
                goTo(KActivityMgr.JY_BJHG_HOME, null, -1, false);
                break;
            case 27:
                goTo(KActivityMgr.JY_YDGH_HOME, null, -1, false);
                break;
            case 28:
                goTo(KActivityMgr.JY_SJML_HOME, null, -1, false);
                break;
            case 29:
                goTo(KActivityMgr.FUNDS_LOF, null, -1, false);
                break;
            case 30:
                goTo(KActivityMgr.TRADE_DZD, null, -1, false);
                break;
            case 31:
                goTo(KActivityMgr.JY_QTJY_XGSG_HOME, null, -1, false);
                break;
            case 32:
                goTo(KActivityMgr.JY_GGT_HOME, null, -1, false);
                break;
            case 33:
                ViewParams.bundle.putBoolean("FROM_RZRQ_TO_WLTP", false);
                goTo(KActivityMgr.JY_WLTP_HOME, ViewParams.bundle, -1, false);
                break;
            case 34:
                goTo(KActivityMgr.TRADE_JGDCX, null, -1, false);
                break;
            case 99:
                goTo(KActivityMgr.JY_MORE, null, -1, false);
                break;
            // Ids with no case, including any value the resource array holds that is not listed
            // here, are ignored without feedback.
            default:
                break;
            }
            // Paired with the onItemClickEnter call at the top, so the trace is closed on every
            // path through the switch.
            NBSEventTraceEngine.onItemClickExit(v, position);
        }
    }

    /**
     * 初始化银证转账类型 获取银证转账银行类型
     */
    private class JYYZZYHListener extends UINetReceiveListener {
        public JYYZZYHListener(Activity activity) {
            super(activity);
        }

        @Override
        protected void onSuccess(NetMsg msg, AProtocol ptl) {
            JYYZZZYHCXProtocol jy_yzzzyhcx = (JYYZZZYHCXProtocol) ptl;
            // A count of zero or less is treated as no bound bank, and an error is shown.
            // Otherwise the bank data is stored in BankMgr before navigating, so the next tap on
            // the bank row sees a non-null bank name and skips this query.
            if (jy_yzzzyhcx.resp_wCount <= 0) {
                hideNetReqDialog();
                SysInfo.showMessage(JYListHomeActivity.this, Res.getString(R.string.err_bankInfo));
            } else {
                initBank(jy_yzzzyhcx);
                hideNetReqDialog();
                // A value of "1" for jy_yzzz_mode opens the list-style transfer screen. Any other
                // value opens BANK_YH2ZQ, passing true as the last goTo argument unless modeID
                // equals BANK_YH2ZQ.
                if (Res.getString(R.string.jy_yzzz_mode).equals("1")) {
                    goTo(KActivityMgr.TRADE_YZZZ_homelist, null, -1, true);
                } else {
                    goTo(KActivityMgr.BANK_YH2ZQ, null, -1,
                            (modeID == KActivityMgr.BANK_YH2ZQ) ? false : true);
                }
            }
        }

        /**
         * Only parse and network errors are overridden here: both close the dialog and show the
         * bank error message. Other failure callbacks keep the UINetReceiveListener behaviour.
         */
        @Override
        protected void onParseError(NetMsg msg) {
            hideNetReqDialog();
            SysInfo.showMessage(JYListHomeActivity.this, Res.getString(R.string.err_bankInfo));
        }

        @Override
        protected void onNetError(NetMsg msg) {
            hideNetReqDialog();
            SysInfo.showMessage(JYListHomeActivity.this, Res.getString(R.string.err_bankInfo));
        }

        /**
         * 初始化银行信息
         * 
         * @param jy_yzzzyhcx
         */
        private void initBank(JYYZZZYHCXProtocol jy_yzzzyhcx) {
            BankMgr.setBanckData(jy_yzzzyhcx);
        }
    }

    /**
     * 风险测评结果查询监听
     */
    private class Listener extends UINetReceiveListener {
        /**
         * Handles the reply to reqFXCPJG. On success and on each failure callback it closes the
         * request dialog first, and the failure callbacks then hand over to the base class.
         */
        public Listener(Activity activity) {
            super(activity);
        }

        @Override
        protected void onSuccess(NetMsg msg, AProtocol ptl) {
            hideNetReqDialog();
            JYFXCPJGCXProtocol fxcpjg = (JYFXCPJGCXProtocol) ptl;
            // No result rows means the server text is passed as JY_FXCP_MSG; otherwise the first
            // row's level name goes in as JY_FXCP_RESULT. For example, with resp_wNum = 2 only
            // resp_sJBMC[0] is used. Both paths end on JY_FXCP.
            if (fxcpjg.resp_wNum <= 0) {
                ViewParams.bundle.putString("JY_FXCP_MSG", fxcpjg.resp_sXX);
            } else {
                ViewParams.bundle.putString("JY_FXCP_RESULT", fxcpjg.resp_sJBMC[0]);
            }
            goTo(KActivityMgr.JY_FXCP, ViewParams.bundle, -1, false);
        }

        @Override
        protected void onServerError(NetMsg msg) {
            hideNetReqDialog();
            super.onServerError(msg);
        }

        @Override
        protected void onParseError(NetMsg msg) {
            hideNetReqDialog();
            super.onParseError(msg);
        }

        @Override
        protected void onConnError(NetMsg msg) {
            hideNetReqDialog();
            super.onConnError(msg);
        }

        @Override
        protected void onNetError(NetMsg msg) {
            hideNetReqDialog();
            super.onNetError(msg);
        }

        @Override
        protected void onSentTimeout(NetMsg msg) {
            hideNetReqDialog();
            super.onSentTimeout(msg);
        }
    }

    /**
     * 发送网络请求 获取银证转账银行类型
     */
    private void reqBankInfo() {
        // 发送网络请求
        showNetReqDialog(this);
        // Uses the shared listener field, whose onSuccess stores the bank data and then navigates.
        JYReq.reqYHCX(TradeUserMgr.getTradeAccount(1), TradeUserMgr.getTradePwd(1), TradeUserMgr.getDeptCode(),
                TradeUserMgr.getCusomerNo(), listener, "jy_yhcx");
    }

    /**
     * 发送网络请求 查询代开户银行信息
     */
    private void reqDKHDYHBankInfo() {
        // 发送网络请求
        showNetReqDialog(this);
        // Only the account and password are sent, unlike reqBankInfo, which also sends the dept
        // code and customer number.
        JYReq.reqDZHYHCX(TradeUserMgr.getTradeAccount(1), TradeUserMgr.getTradePwd(1), dzhyhcxListener, "jy_dzhyhcx");
    }

    /**
     * 代开户银行查询监听
     */
    private class JYDZHYHCXListener extends UINetReceiveListener {
        public JYDZHYHCXListener(Activity activity) {
            super(activity);
        }

        @Override
        protected void onSuccess(NetMsg msg, AProtocol ptl) {
            JYDZHYHCXProtocol dzhcx = (JYDZHYHCXProtocol) ptl;
            // Same pattern as the transfer-bank reply. Zero or fewer rows shows the bank error;
            // otherwise BankMgr is filled before opening BANK_DKHDYH, so that screen finds the
            // data.
            if (dzhcx.resp_wNum <= 0) {
                hideNetReqDialog();
                SysInfo.showMessage(JYListHomeActivity.this, Res.getString(R.string.err_bankInfo));
            } else {
                initDKHDYHBank(dzhcx);
                hideNetReqDialog();
                goTo(KActivityMgr.BANK_DKHDYH, null, -1, false);
            }
        }

        /**
         * These failure overrides only call the base implementation, so behaviour matches
         * UINetReceiveListener for these cases.
         */
        @Override
        protected void onServerError(NetMsg msg) {
            super.onServerError(msg);
        }

        @Override
        protected void onParseError(NetMsg msg) {
            super.onParseError(msg);
        }

        @Override
        protected void onConnError(NetMsg msg) {
            super.onConnError(msg);
        }

        @Override
        protected void onNetError(NetMsg msg) {
            super.onNetError(msg);
        }

        @Override
        protected void onSentTimeout(NetMsg msg) {
            super.onSentTimeout(msg);
        }

        /**
         * 初始化代开户银行
         */
        private void initDKHDYHBank(JYDZHYHCXProtocol dzhcx) {
            BankMgr.setDKHDYHBankData(dzhcx);
        }
    }

    /**
     * 设置菜单
     * 分别是最近浏览，涨跌排行，综合排名，资讯中心 分别对应索引0 1 2 3
     */
    @Override
    protected void setMoreItems() {
        // Labels and icons are parallel arrays. Index i here is the popup position handled by
        // setMorePopWindowItemListener, so changing the order here needs the same change there.
        String[] tvs = new String[] { "最近浏览", "涨跌排行", "综合排名", "资讯中心" };
        int[] ivs = new int[] { R.drawable.more_navi_item_zjll, R.drawable.more_navi_item_zdph, R.drawable.more_navi_item_zhpm, R.drawable.more_navi_item_zxzx };
        MoreNavigationControl.getInstance().setItems(tvs, ivs);
    }

    @Override
    protected void setMorePopWindowItemListener(final MoreNavigationPopupWindow popWindow) {
        popWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                // The popup is dismissed before navigating or opening the dialog, so it does not
                // stay over the next screen.
                popWindow.dismiss();
                if (position == 0) { // 最近浏览
                    goTo(KActivityMgr.HQ_NEW_BROWSE, null, -1, false);
                } else if (position == 1) { // 涨跌排行
                    // Position 1 opens a market selection dialog tied to the current sub-tab view
                    // instead of starting a new screen.
                    DialogMgr.showShiChangDialog(JYListHomeActivity.this, currentSubTabView);
                } else if (position == 2) { // 综合排名
                    goTo(KActivityMgr.HQ_PAIMING_SHANG_A, null, -1, false);
                } else if (position == 3) { // 资讯中心
                    goTo(KActivityMgr.ZIXUN_WEB, null, -1, false);
                }
                NBSEventTraceEngine.onItemClickExit(view, position);
            }

        });
    }

    /**
     * 显示风险信息
     */
    private void showFXInfo() {
        // The notice is shown only when it is non-null and non-empty. Setting it to null
        // afterwards means it is shown once per value received from the server.
        // ServerConfig.serverDate is then recorded through UserAccount.setSellDate.
        if (ServerConfig.fxts_notice != null && !ServerConfig.fxts_notice.equals("")) {
            DialogMgr.showDialog(this, false, "风险提示", ServerConfig.fxts_notice, "确定", null, null, null);
            ServerConfig.fxts_notice = null;
            UserAccount.setSellDate(ServerConfig.serverDate);
        }
    }

    @Override
    protected void onResume() {
        // Closes any popup left open before the base resume logic runs.
        SysInfo.closePopupWindow();
        super.onResume();

        // The title is rebuilt on each resume, so the title text and the is_touch setting are
        // applied again after returning from another screen.
        onInitTitle();
        // 点击更新时间
        Configs.updateLastTradeTime();
        // 发送风险揭示
        if (UserAccount.allowDisplayNotice() && SysConfigs.HASFXTS == 1) {
            showFXInfo();
        }
    }

    /**
     * 滚动时
     * 
     * @param view
     *            The view whose scroll state is being reported
     * 
     * @param scrollState
     *            The current scroll state. One of {@link #SCROLL_STATE_TOUCH_SCROLL} or
     *            {@link #SCROLL_STATE_IDLE}.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * @param firstVisibleItem
     *            the index of the first visible cell (ignore if visibleItemCount == 0)
     * @param visibleItemCount
     *            the number of visible cells
     * @param totalItemCount
     *            the number of items in the list adaptor
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    /**
     * Requests the question set with fixed literal parameters and a version read from the
     * jj_fxcp_stcx_version resource. A new NetListener is created for each call.
     */
    private void reqFXCPST() {
        showNetReqDialog(getCurrentAct());
        JJReq.fund_fxcpst("Z", TradeUserMgr.getTradeAccount(1), TradeUserMgr.getDeptCode(), TradeUserMgr.getTradePwd(1), "0", "1", "0", Res.getInteger(R.dimen.jj_fxcp_stcx_version), new NetListener(this), "jj_fxcsst");
    }

    /**
     * Handles the question-set reply. Every callback, success or failure, closes the request
     * dialog before doing anything else.
     */
    class NetListener extends UINetReceiveListener {
        public NetListener(Activity activity) {
            super(activity);
        }

        @Override
        protected void onSuccess(NetMsg msg, AProtocol ptl) {
            hideNetReqDialog();
            FXCPSTCXProtocol stcx = (FXCPSTCXProtocol) ptl;
            // Zero or fewer questions only shows a message and stays on this screen. Otherwise the
            // protocol is stored in FXCPSTInfo.ptl for the question screen to read, FXCP_TYPE is
            // set to ACCOUNT_RISK, and FUNDS_FXCP_DT is opened.
            if (stcx.resp_num <= 0) {

                SysInfo.showMessage(getCurrentAct(), "没有相应的测评试题！");
            } else {
                FXCPSTInfo.ptl = stcx;
                ViewParams.bundle.putSerializable("FXCP_TYPE", "ACCOUNT_RISK");
                goTo(KActivityMgr.FUNDS_FXCP_DT, null, -1, false);
            }
        }

        @Override
        protected void onServerError(NetMsg msg) {
            hideNetReqDialog();
            super.onServerError(msg);
        }

        @Override
        protected void onParseError(NetMsg msg) {
            hideNetReqDialog();
            super.onParseError(msg);
        }

        @Override
        protected void onConnError(NetMsg msg) {
            hideNetReqDialog();
            super.onConnError(msg);
        }

        @Override
        protected void onNetError(NetMsg msg) {
            hideNetReqDialog();
            super.onNetError(msg);
        }

        @Override
        protected void onSentTimeout(NetMsg msg) {
            hideNetReqDialog();
            super.onSentTimeout(msg);
        }
    }
}
