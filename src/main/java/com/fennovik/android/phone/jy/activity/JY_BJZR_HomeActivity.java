/*
 * Shows the home list for quoted transfer, built from the resource arrays listBjzr and
 * listBjzr_id. A tap writes a mode into the shared static ViewParams.bundle and opens the trade or
 * intent-order screen. The back action depends on SysConfigs.BJZR_MODE and on the "JY_BJZR" bundle
 * entry, and in mode 1 the constructor stores this screen's id under "GO". Scrolling counts as
 * activity for Configs.updateLastTradeTime, and a popup offers four shortcuts to market screens.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.popupwindow.MoreNavigationPopupWindow;
import com.fennovik.android.phone.viewadapter.BJZRHomeAdapter;
import com.fennovik.android.phone.viewcontrol.MoreNavigationControl;
import com.fennovik.common.android.base.Res;

public class JY_BJZR_HomeActivity extends JYBaseActivity implements AbsListView.OnScrollListener {

    private BJZRHomeAdapter adapter;
    private ListItemOnClick listListener = new ListItemOnClick();
    private String[] titles;
    private int[] titlesID;
    private ListView listView;

    /**
     * In mode 1 this screen's modeID is stored under "GO" at construction time, before any
     * lifecycle method runs.
     */
    public JY_BJZR_HomeActivity() {
        modeID = KActivityMgr.JY_BJZR_HOME;
        setBottomNavBarVisible(true);

        if (SysConfigs.BJZR_MODE == 1)
            ViewParams.bundle.putInt("GO", modeID);
    }

    @Override
    protected void onInitTitle() {
        super.onInitTitle();
        tb_title.setText("报价转让");
        // The title is disabled when the resource is_touch is "0", and mode 1 may enable it again
        // through the checks below.
        if (Res.getString(R.string.is_touch).equals("0")) {
            tb_title.setEnabled(false);
        }
        if (SysConfigs.BJZR_MODE == 1) {
            titleName = "报价转让";
            // In mode 1 the "▼" marker is added only when isBJZR is not 1 and has_three is not
            // "0", and setJyMoreItems runs only when isBJZR is not 1.
            if (isBJZR == 1) {
                tb_title.setText(titleName);
            } else {
                if (Res.getString(R.string.has_three).equals("0")) {
                    tb_title.setText(titleName);
                } else {
                    tb_title.setText(titleName + "▼");
                }
                setJyMoreItems();
            }
        }
    }

    @Override
    protected void onInitContentView() {
        super.onInitContentView();
        listView = (ListView) findViewById(R.id.bjzr_home_list);
        // The click positions in ListItemOnClick assume the order of the listBjzr array; titlesID
        // is passed alongside to the adapter.
        titles = Res.getStringArray(R.array.listBjzr);
        titlesID = Res.getIngegerArray(R.array.listBjzr_id);
        adapter = new BJZRHomeAdapter(this, titles, titlesID);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(listListener);
        // This activity is its own scroll listener, so scrolling the list also calls
        // Configs.updateLastTradeTime.
        listView.setOnScrollListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.jy_bjzr_home;
    }

    // 此处更多事重写父类方法
    @Override
    protected void setMoreItems() {
        // The labels and icons are parallel by index, and positions 0–3 in
        // setMorePopWindowItemListener follow this order.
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
                Configs.updateLastTradeTime();
                popWindow.dismiss();
                // Position 0 opens recent browsing, 1 shows the market dialog for the current
                // sub-tab, 2 opens rankings and 3 opens the news web page; other positions only
                // dismiss.
                if (position == 0) {
                    goTo(KActivityMgr.HQ_NEW_BROWSE, null, -1, false);
                } else if (position == 1) {
                    DialogMgr.showShiChangDialog(JY_BJZR_HomeActivity.this, currentSubTabView);
                } else if (position == 2) {
                    goTo(KActivityMgr.HQ_PAIMING_SHANG_A, null, -1, false);
                } else if (position == 3) {
                    goTo(KActivityMgr.ZIXUN_WEB, null, -1, false);
                }
                NBSEventTraceEngine.onItemClickExit(view, position);
            }
        });
    }

    /***
     * 自定义一个实现OnItemClickListener接口类，并实现事件监听方法
     */
    private class ListItemOnClick implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            NBSEventTraceEngine.onItemClickEnter(view, position, this);
            Configs.updateLastTradeTime();
            // The stock code, name and holder are reset to empty on every tap before any
            // navigation, whatever position was tapped.
            ViewParams.bundle.putString("HQ_STOCKCODE", "");
            ViewParams.bundle.putString("HQ_STOCKNAME", "");
            ViewParams.bundle.putString("stock_holder", "");
            // Positions 0–5 store the int codes 10, 11, 14, 15, 12 and 13 under "JY_MM" (not in
            // numeric order) and open TRADE_BUY_SALE. Position 6 stores a String under the same
            // key, which Bundle.getInt would read as its default. Positions 7 and above only clear
            // the stock keys.
            if (position == 0) {
                ViewParams.bundle.putInt("JY_MM", 10);
                goTo(KActivityMgr.TRADE_BUY_SALE, null, -1, false);
            } else if (position == 1) {
                ViewParams.bundle.putInt("JY_MM", 11);
                goTo(KActivityMgr.TRADE_BUY_SALE, null, -1, false);
            } else if (position == 2) {
                ViewParams.bundle.putInt("JY_MM", 14);
                goTo(KActivityMgr.TRADE_BUY_SALE, null, -1, false);
            } else if (position == 3) {
                ViewParams.bundle.putInt("JY_MM", 15);
                goTo(KActivityMgr.TRADE_BUY_SALE, null, -1, false);
            } else if (position == 4) {
                ViewParams.bundle.putInt("JY_MM", 12);
                goTo(KActivityMgr.TRADE_BUY_SALE, null, -1, false);
            } else if (position == 5) {
                ViewParams.bundle.putInt("JY_MM", 13);
                goTo(KActivityMgr.TRADE_BUY_SALE, null, -1, false);
            } else if (position == 6) {
                ViewParams.bundle.putString("JY_MM", "bjzr_home");
                goTo(KActivityMgr.JY_BJZR_YXD, null, -1, false);
            }
            NBSEventTraceEngine.onItemClickExit(view, position);
        }
    }

    /**
     * 正在滚动时调用此方法，回传参数：view：你拖动的在你面前的这个视图
     * firstVisibleItem：当前能看见的第一个列表项ID(从0开始)
     * visibleItemCount:当前能看见的列表项个数(小半个也算) totalItemCount：列表项共数
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        Configs.updateLastTradeTime();
    }

    /**
     * 当滚动状态改变时调用此方法，回传参数：view：你拖动的在你面前的这个视图 scrollState：滚动状态码：
     * 1.当屏幕停止滚动时为0,即SCROLL_STATE_IDLE
     * 2.当屏幕滚动且用户使用的触碰或手指还在屏幕上时为1,即SCROLL_STATE_TOUCH_SCROLL
     * 3.由于用户的操作，屏幕产生惯性滑动时为2,即SCROLL_STATE_FLING
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        Configs.updateLastTradeTime();
    }

    /**
     * BJZR_MODE 2 uses the base back action. Otherwise "JY_BJZR" decides the target: 22 returns to
     * JYListHomeActivity and resets the entry to -1 so a later back does not repeat that route.
     * Any other value, including the 0 that getInt returns when the key is absent, goes to
     * HOME_NAVIGATION.
     */
    @Override
    public void goBack() {
        Configs.updateLastTradeTime();
        if (SysConfigs.BJZR_MODE == 2) {
            super.goBack();
        } else {
            int go = ViewParams.bundle.getInt("JY_BJZR");
            // 在【交易】首页进入报价转让首页，点返回按钮，返回【交易】首页
            if (22 == go) {
                ViewParams.bundle.putInt("JY_BJZR", -1);
                KActivityMgr.switchWindow(getCurrentSubTabView(), JYListHomeActivity.class, true);
            } else {
                KActivityMgr.instance().goTo(currentSubTabView, KActivityMgr.HOME_NAVIGATION, null, -1, true);
            }
        }
    }

    @Override
    protected void onResume() {
        // modeID is set again before super.onResume, so the base resume logic sees this screen's
        // id even if the field changed after construction.
        modeID = KActivityMgr.JY_BJZR_HOME;
        super.onResume();
    }
}
