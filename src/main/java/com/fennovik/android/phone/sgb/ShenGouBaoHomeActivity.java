/*
 * Shows a fixed menu of new-share subscription functions as a list and sends each tapped row to
 * another screen through goTo. Parameters are handed over by writing keys into the shared static
 * ViewParams.bundle just before navigating. The "SGB_JUMP_ACCOUNT" value in that bundle, together
 * with SysConfigs.hasCreditAccount(), picks both the credit or ordinary account title and which
 * entrust-query screen row 1 opens. The base activity drives setup: the title bar is built once in
 * onInitTitle, and onInitContentView binds the list to an adapter built from tempTitles. The
 * overflow menu entries, the logout confirmation and a back action that resets the "from" key are
 * also defined here.
 */
package com.fennovik.android.phone.sgb;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.jj.activity.FundBaseActivity;
import com.fennovik.android.phone.jy.activity.JY_RGKS_ZQCXActivity;
import com.fennovik.android.phone.popupwindow.MoreNavigationPopupWindow;
import com.fennovik.android.phone.viewadapter.ShenGouBaoHomeAdapter;
import com.fennovik.android.phone.viewcontrol.MoreNavigationControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.protocol.dl.ServerConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 申购宝首页
 */

public class ShenGouBaoHomeActivity extends FundBaseActivity implements View.OnClickListener {
    private ListView listView;
    private ShenGouBaoHomeAdapter adapter;
    private ListItemOnClick listListener = new ListItemOnClick();
    private List<String> titles = new ArrayList<>();
    /**
     * Row order here must match the position branches in ListItemOnClick, so reordering or
     * inserting entries means renumbering those branches too.
     */
    private String[] tempTitles = {"申购新股", "委托查询", "新股配号及中签", "认购扣收信息查询", "权益额度查询", "新股资讯", "待发新股"};

    /**
     * The module id is assigned here, before the base lifecycle runs, and the marquee and bottom
     * navigation bar are switched off for this screen.
     */
    public ShenGouBaoHomeActivity() {
        super.modeID = KActivityMgr.ZIXUN_SHENGOUBAO_HOME;
        setPanzhiMarqeeVisible(false);
        setBottomNavBarVisible(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.kds_shengoubao_home;
    }

    @Override
    protected void onInitTitle() {
        super.onInitTitle();
        // The custom title view is inflated only on the first call; later calls reuse it and only
        // refresh the label further down.
        if (titleView == null) {
            LayoutInflater minflater = this.getLayoutInflater();
            titleView = minflater.inflate(R.layout.title_zixun, (ViewGroup) this.getWindow().getDecorView(), false);
            titleView.findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    goBack();
                }
            });
            titleView.findViewById(R.id.btn_right).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    showSearchDiolog();
                }
            });
            TextView tv = (TextView) titleView.findViewById(R.id.tv_title);
            tv.setText("申购宝");
            // The credit label needs both a credit account and SGB_JUMP_ACCOUNT equal to 1; a
            // missing key reads as -1, so the default is the ordinary account label.
            if (SysConfigs.hasCreditAccount() && ViewParams.bundle.getInt("SGB_JUMP_ACCOUNT", -1) == 1) {
                tv.setText("信用账户");
            } else {
                tv.setText("普通账户");
            }
        }
        // Runs on every call, even when titleView already exists, so the inherited tv_title
        // follows the current bundle value.
        if (SysConfigs.hasCreditAccount() && ViewParams.bundle.getInt("SGB_JUMP_ACCOUNT", -1) == 1) {
            tv_title.setText("信用账户");
        } else {
            tv_title.setText("普通账户");
        }
        setTitleView(titleView);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onInitContentView() {
        super.onInitContentView();
        listView = (ListView) findViewById(R.id.shengoubao_list);
        // The adapter is built from tempTitles, so list positions are indexes into that array.
        adapter = new ShenGouBaoHomeAdapter(this, tempTitles);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(listListener);
    }

    @Override
    public void onClick(View v) {
    }


    //显示错误信息对话框
    private void showError(String title, String message) {
        // Confirm sends the user to the trade login screen and cancel only closes the dialog; the
        // risk notice is cleared right after the dialog is requested.
        DialogMgr.showDialog(this, false, title, message,
                "确定", "取消",
                new ConfirmListener(),
                new DismissListener());
        //清空风险提示信息
        ServerConfig.fxts_notice = null;
    }

    //确定监听器

    class ConfirmListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            goTo(KActivityMgr.TRADE_LOGIN, null, -1, false);
        }
    }

    //取消监听器
    class DismissListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            return;
        }
    }

    //悬浮菜单
    @Override
    protected void setMoreItems() {
        // Texts and drawables are parallel arrays: index i of each describes menu item i, and
        // setMorePopWindowItemListener relies on this order.
        String[] moreItemTexts = {"最近浏览", "涨跌排行", "综合排名", "设置"};
        int[] moreItemDrawables = {R.drawable.more_navi_item_zjll, R.drawable.more_navi_item_zdph,
                R.drawable.more_navi_item_zhpm, R.drawable.more_navi_item_shezhi};
        MoreNavigationControl.getInstance().setItems(moreItemTexts, moreItemDrawables);
    }

    @Override
    protected void setMorePopWindowItemListener(final MoreNavigationPopupWindow popWindow) {
        popWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // The popup is closed before acting, so a position outside 0 to 3 just closes it.
                popWindow.dismiss();
                if (position == 0) {//最近浏览
                    goTo(KActivityMgr.HQ_NEW_BROWSE, null, -1, false);
                } else if (position == 1) {//涨跌排行
                    DialogMgr.showShiChangDialog(ShenGouBaoHomeActivity.this, currentSubTabView);
                } else if (position == 2) {//综合排名
                    goTo(KActivityMgr.HQ_PAIMING_SHANG_A, null, -1, false);
                } else if (position == 3) {//设置
                    goTo(KActivityMgr.HOME_SETTING, null, -1, false);
                }
            }
        });
    }

    //退出登陆提示
    @Override
    protected void confirmLogout() {
        Configs.updateLastTradeTime();
        // The credit wording is shown only when a credit account exists, the credit login is
        // active and the ordinary login is not.
        DialogMgr.showDialog(this, "温馨提示",
                SysConfigs.hasCreditAccount() && TradeUserMgr.rzrq_loginStatus && !TradeUserMgr.loginStatus ? "确定要退出信用交易吗？" : "确定要退出交易吗？",
                "确定",
                "取消",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // The same condition is checked again when the user confirms, so it uses
                        // the login state at click time to choose between logout_rzrq and logout.
                        if (SysConfigs.hasCreditAccount() && TradeUserMgr.rzrq_loginStatus && !TradeUserMgr.loginStatus) {
                            logout_rzrq();
                        } else {
                            logout();
                        }
                    }
                },
                null
        );
    }

    @Override
    public void goBack() {
        // After the base back handling, "from" is reset to -1, clearing the 4020 marker that row 1
        // writes.
        Configs.updateLastTradeTime();
        super.goBack();
        ViewParams.bundle.putInt("from", -1);
    }

    private class ListItemOnClick implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (position == 0) {//申购
                goTo(KActivityMgr.ZIXUN_SHENGOUXINGU_CHAXUN, null, -1, false);
            } else if (position == 1) {//委托查询
                // For example, with a credit account and SGB_JUMP_ACCOUNT equal to 1, this stores
                // from=4020 and an empty date range and opens JY_RZRQ_ZHCX_WTCX. With
                // SGB_JUMP_ACCOUNT at -1, it also stores query type "6" and opens TRADE_WTCX.
                ViewParams.bundle.putInt("from", 4020);
                //如果当前是信用账户 则访问信用账户的当日委托
                if (SysConfigs.hasCreditAccount() && ViewParams.bundle.getInt("SGB_JUMP_ACCOUNT", -1) == 1) {
                    ViewParams.bundle.putString("JY_WTCX_START_DATE", "");
                    ViewParams.bundle.putString("JY_WTCX_END_DATE", "");
                    goTo(KActivityMgr.JY_RZRQ_ZHCX_WTCX, null, -1, false);
                } else {
                    ViewParams.bundle.putString("JY_WTCX_START_DATE", "");
                    ViewParams.bundle.putString("JY_WTCX_END_DATE", "");
                    ViewParams.bundle.putString("JY_WTCX_QUERY_TYPE", "6");
                    goTo(KActivityMgr.TRADE_WTCX, null, -1, false);
                }
            } else if (position == 2) {//新股配号及中签
                goTo(KActivityMgr.TRADE_XGPH, null, -1, false);
            } else if (position == 3) {//认购扣收信息查询
                ViewParams.bundle.putString("SGB_ZIXUN_TITLE", "认购扣收信息查询");
                // The date range is blanked so the target does not reuse a range left in the
                // shared bundle, and the request type constant comes from JY_RGKS_ZQCXActivity
                // itself.
                ViewParams.bundle.putString("JY_WTCX_START_DATE", "");
                ViewParams.bundle.putString("JY_WTCX_END_DATE", "");
                ViewParams.bundle.putInt(JY_RGKS_ZQCXActivity.JY_REQUEST_TYPE, JY_RGKS_ZQCXActivity.RGKS_REQUEST);

                goTo(KActivityMgr.TRADE_RGKS, null, -1, false);
            } else if (position == 4) {//权益额度查询
                // Only a title string is passed; TRADE_EDCX gets no other parameters from this
                // screen.
                ViewParams.bundle.putString("SGB_ZIXUN_TITLE", "权益额度查询");
                goTo(KActivityMgr.TRADE_EDCX, null, -1, false);
            } else if (position == 5) {//新股资讯
                // Rows 5 and 6 open the same screen, and SGB_ZIXUN_TITLE is the only value that
                // differs between them.
                ViewParams.bundle.putString("SGB_ZIXUN_TITLE", "新股资讯");
                goTo(KActivityMgr.ZIXUN_SHENGOUBAO_ZHIXUN, null, -1, false);
            } else if (position == 6) {//待发新股
                ViewParams.bundle.putString("SGB_ZIXUN_TITLE", "待发新股");
                goTo(KActivityMgr.ZIXUN_SHENGOUBAO_ZHIXUN, null, -1, false);
            }
        }

    }

}
