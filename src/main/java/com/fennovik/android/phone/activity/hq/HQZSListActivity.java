/*
 * Shows a quote list screen for one market mode, with a horizontally scrolling top navigation bar
 * and a tappable head title that opens a sub-market picker dialog. onInitContentView wires the bar
 * only for quote modes, and initNavTitle marks the button that matches modeID. Each click or
 * dialog choice writes its parameters into the shared ViewParams.bundle and then calls goTo with
 * the target mode. Sector entries come from the BanKuaiInfoMgr root; when it has no children, a
 * level-1 request through HQBanKuaiNetListener fills it and then opens the first sector, but only
 * while isPaused is false.
 */
package com.fennovik.android.phone.activity.hq;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.KdsAgentMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.pgsbar.TitleProgressBarUtil;
import com.fennovik.android.phone.popupwindow.IndicatePopwindow;
import com.fennovik.android.phone.utils.ViewUtils;
import com.fennovik.android.phone.view.bankuai.BanKuaiInfo;
import com.fennovik.android.phone.view.bankuai.BanKuaiInfoMgr;
import com.fennovik.android.phone.view.bankuai.BanKuaiInfoUtils;
import com.fennovik.android.phone.viewcontrol.HQViewControl;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.base.data.SharedPreferenceUtils;
import com.fennovik.common.net.EMsgLevel;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.hq.HQDATAProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import custom.android.utils.SysInfo;

/**
 * @description 行情指数列表界面
 */
public class HQZSListActivity extends HQListActivity {
    /**
     * Request callback for level-1 sector data. It is created with this activity so that onSuccess
     * can read isPaused and call goToInitBankuai on it.
     */
    private HQBanKuaiNetListener banKuaiListener = new HQBanKuaiNetListener(HQZSListActivity.this);
    /**
     * Cleared in onResume and set at the end of onPause. HQBanKuaiNetListener reads it so that a
     * reply arriving in the background stores the data but does not start navigation.
     */
    private boolean isPaused = false;

    @Override
    protected void onInitContentView() {
        // The parent builds the base content first. The navigation buttons are looked up and wired
        // only when KActivityMgr.isHangqing(modeID) holds, so other modes keep the base list
        // without the top bar.
        super.onInitContentView();
        if (KActivityMgr.isHangqing(modeID)) {
            onInitNaviation();
        }
    }

    /**
     * Shared click handler for every top-bar button and for the head-title row. Most tab branches
     * run only when the button is not already selected, so tapping the current tab does nothing.
     * The sector branch has no such check.
     */
    protected View.OnClickListener onTopNavBarClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // Resets the selected list index to 0 on every click, before any branch runs. The head
            // dialogs later overwrite it with the row the user picks.
            ViewParams.bundle.putInt("HQ_ZS_LIST_SELECTED_INDEX", 0);

            int viewID = v.getId();
            if (viewID == R.id.btn_dapan && !(v.isSelected())) {
                ResetListIdx();
                KdsAgentMgr.onEvent(getCurrentAct(), Res.getString(R.string.home_marketTrends), "大盘");
                goTo(KActivityMgr.HQ_HQZS, null, Activity.RESULT_OK, true);
            } else if (viewID == R.id.btn_shichang && !(v.isSelected())) {
                // The first column of SHI_CHANG_DIALOG_DATAS is the default: row 0 holds the
                // market id and row 1 holds the type.
                ViewParams.bundle.putInt("HQ_SHICHANG_MARKETID", HQViewControl.SHI_CHANG_DIALOG_DATAS[0][0]);
                ViewParams.bundle.putInt("HQ_SHICHANG_TYPE", HQViewControl.SHI_CHANG_DIALOG_DATAS[1][0]);
                KdsAgentMgr.onEvent(getCurrentAct(), Res.getString(R.string.home_marketTrends), "市场");

                goTo(KActivityMgr.HQ_HQZS_SHICHANG, ViewParams.bundle, Activity.RESULT_OK, true);
            } else if (viewID == R.id.btn_bankuai) {//点击板块按钮
                // The sector tab works differently from the others. It needs the cached sector
                // tree to know which code to open, so it has no selection check and may trigger a
                // network request before it can navigate.
                BanKuaiInfo root = BanKuaiInfoMgr.getInstance().getRootInfo();
                KdsAgentMgr.onEvent(getCurrentAct(), Res.getString(R.string.home_marketTrends), "板块");
                // With no level-1 children cached yet, nothing navigates here. The request reply
                // reaches HQBanKuaiNetListener.onSuccess, which stores the data and then calls
                // goToInitBankuai.
                if (root.isChildEmpty()) {
                    BanKuaiInfoUtils.reqBanKuaiInfoLevel1(banKuaiListener, EMsgLevel.normal);
                } else {
                    goToInitBankuai(root);
                }
            } else if (viewID == R.id.btn_ganggu && !(v.isSelected())) {
                KdsAgentMgr.onEvent(getCurrentAct(), Res.getString(R.string.home_marketTrends), "港股");
                // The Hong Kong stocks tab defaults to the first entry of GANGGU_DIALOG_DATAS,
                // which is a single-row array unlike the two-row market and futures tables.
                ViewParams.bundle.putInt("HQ_GANGGU_TYPE", HQViewControl.GANGGU_DIALOG_DATAS[0]);
                goTo(KActivityMgr.HQ_HK, ViewParams.bundle, Activity.RESULT_OK, true);
                ResetListIdx();
            } else if (viewID == R.id.btn_ganggutong && !(v.isSelected())) {
                KdsAgentMgr.onEvent(getCurrentAct(), Res.getString(R.string.home_marketTrends), "港股通");
                goTo(KActivityMgr.HQ_GGT, null, Activity.RESULT_OK, true);
                ResetListIdx();
            } else if (viewID == R.id.btn_qihuo && !(v.isSelected())) {
                KdsAgentMgr.onEvent(getCurrentAct(), Res.getString(R.string.home_marketTrends), "期货");

                ViewParams.bundle.putInt("HQ_QIHUO_MARKETID", HQViewControl.QIHUO_DIALOG_DATAS[0][0]);
                ViewParams.bundle.putInt("HQ_QIHUO_TYPE", HQViewControl.QIHUO_DIALOG_DATAS[1][0]);
                goTo(KActivityMgr.HQ_QIHUO, ViewParams.bundle, Activity.RESULT_OK, true);
                ResetListIdx();
            } else if (viewID == R.id.btn_quanqiuguzhi && !(v.isSelected())) {
                KdsAgentMgr.onEvent(getCurrentAct(), Res.getString(R.string.home_marketTrends), "全球股指");

                goTo(KActivityMgr.HQ_QQGZ, null, Activity.RESULT_OK, true);
            } else if (viewID == R.id.btn_waihui && !(v.isSelected())) {
                KdsAgentMgr.onEvent(getCurrentAct(), Res.getString(R.string.home_marketTrends), "外汇");
                goTo(KActivityMgr.HQ_WAIHUI, null, Activity.RESULT_OK, true);
            } else if (viewID == R.id.rl_hq_slv_head_column1) {
                // The head-title row opens a picker dialog that depends on the current mode. For
                // modes that showHeadDialog does not list, the tap has no effect.
                showHeadDialog();
            } else if (viewID == R.id.btn_guzhuan && !(v.isSelected())) {
                KdsAgentMgr.onEvent(getCurrentAct(), Res.getString(R.string.home_marketTrends), "股转");
                ViewParams.bundle.putInt("HQ_GUZHUAN_MARKETID", HQViewControl.GU_ZHUAN_DIALOG_DATAS[0][0]);
                ViewParams.bundle.putInt("HQ_GUZHUAN_TYPE", HQViewControl.GU_ZHUAN_DIALOG_DATAS[1][0]);
                goTo(KActivityMgr.HQ_HQZS_GUZHUAN, ViewParams.bundle, Activity.RESULT_OK, true);
            }
            NBSEventTraceEngine.onClickEventExit();
        }

    };

    @Override
    protected void onResume() {
        // isResumed is inherited and is set before super.onResume, so the parent's resume logic
        // already sees the screen as active.
        isResumed = true;
        isPaused = false;
        // Closes any popup window still open from an earlier screen before this one resumes.
        SysInfo.closePopupWindow();
        super.onResume();

        TextView tv_hq_slv_head_column1 = (TextView) findViewById(R.id.tv_hq_slv_head_column1);
        // findViewById returns null when the layout has no such view, so the head title is set
        // only when the view is present. The text comes from HQViewControl for the current modeID.
        if (tv_hq_slv_head_column1 != null) {
            tv_hq_slv_head_column1.setText(HQViewControl.getHeadTitleName(modeID));
        }

        toShowFirstIndicateView();

    }

    @Override
    protected void onPause() {
        isResumed = false;
        // Stops the title progress indicator before the parent pauses, so it does not keep running
        // after the screen leaves the foreground.
        hideNetReqDialog();
        super.onPause();
        isPaused = true;
    }

    @Override
    public void showNetReqDialog(Context context) {
        // The passed context is ignored. Request progress is shown as a title-bar indicator bound
        // to this activity rather than as a dialog.
        TitleProgressBarUtil.getInstance().start(this);
    }

    @Override
    public void hideNetReqDialog() {
        TitleProgressBarUtil.getInstance().stop(this);
    }

    /**
     * 初次进入行情列表时显示指示图
     */
    private void toShowFirstIndicateView() {
        final String PNAME = "PNAME_HQ_LIST";
        final String KEY = "KEY_HQ_LIST_INDIC";
        // The preference defaults to false, so a missing value and a stored false both count as
        // first entry. Storing true afterwards means the guide popup appears only once per stored
        // preference.
        boolean isFirst = SharedPreferenceUtils.getPreference(PNAME, KEY, Boolean.valueOf(false)).booleanValue();
        if (!isFirst) {
            // Posting to titleView delays creating the popup until the view has been processed by
            // its message queue, after the current resume pass finishes.
            titleView.post(new Runnable() {
                @Override
                public void run() {
                    IndicatePopwindow popWindow = new IndicatePopwindow(HQZSListActivity.this, R.drawable.hq_list_indicate_bg);
                    popWindow.show();
                }
            });
            SharedPreferenceUtils.setPreference(PNAME, KEY, true);
        }
    }

    /**
     * 初始化报价各功能项
     */
    private void onInitNaviation() {
        /*---- 初始化顶部导航栏 ----*/
        HorizontalScrollView hsv_hq_navigation = (HorizontalScrollView) findViewById(R.id.hsv_hq_navigation);

        Button btn_dapan = (Button) findViewById(R.id.btn_dapan);
        Button btn_shichang = (Button) findViewById(R.id.btn_shichang);
        Button btn_bankuai = (Button) findViewById(R.id.btn_bankuai);
        Button btn_quanqiuguzhi = (Button) findViewById(R.id.btn_quanqiuguzhi);
        Button btn_waihui = (Button) findViewById(R.id.btn_waihui);
        Button btn_ganggu = (Button) findViewById(R.id.btn_ganggu);
        Button btn_ganggutong = (Button) findViewById(R.id.btn_ganggutong);
        Button btn_qihuo = (Button) findViewById(R.id.btn_qihuo);
        Button btn_guzhuan = (Button) findViewById(R.id.btn_guzhuan);

        btn_dapan.setOnClickListener(onTopNavBarClick);
        btn_shichang.setOnClickListener(onTopNavBarClick);
        btn_bankuai.setOnClickListener(onTopNavBarClick);
        btn_quanqiuguzhi.setOnClickListener(onTopNavBarClick);
        btn_waihui.setOnClickListener(onTopNavBarClick);
        btn_ganggu.setOnClickListener(onTopNavBarClick);
        btn_ganggutong.setOnClickListener(onTopNavBarClick);
        btn_qihuo.setOnClickListener(onTopNavBarClick);
        btn_guzhuan.setOnClickListener(onTopNavBarClick);

        // The Hong Kong Stock Connect button is switched to visible only when the
        // kconfigs_isSupportGGT flag is true. Otherwise it keeps whatever visibility the layout
        // gives it.
        if (Res.getBoolean(R.bool.kconfigs_isSupportGGT)) {
            btn_ganggutong.setVisibility(View.VISIBLE);
        }

        // The head-title row may be absent from the layout, so it is wired to the shared click
        // handler only when found.
        RelativeLayout rl_hq_slv_head_column1 = (RelativeLayout) findViewById(R.id.rl_hq_slv_head_column1);
        if (rl_hq_slv_head_column1 != null) {
            rl_hq_slv_head_column1.setOnClickListener(onTopNavBarClick);
        }
        ImageView iv_hq_slv_head_column1 = (ImageView) findViewById(R.id.iv_hq_slv_head_column1);

        initNavTitle(btn_dapan, btn_shichang, btn_bankuai, btn_ganggu, btn_ganggutong, btn_qihuo, btn_guzhuan, btn_quanqiuguzhi, btn_waihui, hsv_hq_navigation, iv_hq_slv_head_column1);
        final ImageView iv_right = (ImageView) findViewById(R.id.iv_hq_arrows_right);
        // Swaps the edge arrow image while the user drags the navigation strip. Returning false
        // leaves normal scrolling to the HorizontalScrollView.
        hsv_hq_navigation.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE: {
                        // The scroll view's single child holds all the buttons, so its measured
                        // width is the full scrollable content width.
                        View child = ((HorizontalScrollView) v).getChildAt(0);
                        // The right edge counts as reached when the content width is no more than
                        // the visible right edge plus 2 pixels of slack. For example, a 1200-pixel
                        // child in a 720-pixel view scrolled to 480 gives 1200 <= 1202, so the
                        // left arrow is shown. At a scroll of 400, 1200 > 1122 and the right arrow
                        // stays.
                        if (child.getMeasuredWidth() <= v.getScrollX() + v.getWidth() + 2) {//到达最尾端了
                            iv_right.setImageResource(R.drawable.hq_navigation_arrows_left_new);
                        } else {
                            iv_right.setImageResource(R.drawable.hq_navigation_arrows_right_new);
                        }
                    }
                    break;
                }
                return false;
            }
        });

    }

    /**
     * Marks the button for the current modeID as selected. Modes without a head dialog also hide
     * the head-column arrow icon.
     */
    private void initNavTitle(View btn_dapan, View btn_shichang, View btn_bankuai, View btn_ganggu, View btn_ganggutong, View btn_qihuo, View btn_guzhuan, View btn_quanqiuguzhi, View btn_waihui, final HorizontalScrollView hsv_hq_navigation, ImageView iv_hq_slv_head_column1) {
        final int screenWidth = ViewUtils.getScreenWidth(this);
        if (modeID == KActivityMgr.HQ_HQZS) {
            btn_dapan.setSelected(true);
            iv_hq_slv_head_column1.setVisibility(View.GONE);
        } else if (modeID == KActivityMgr.HQ_HQZS_SHICHANG
                || modeID == KActivityMgr.HQ_HQZS_SHICHANG_ZZZQ) {
            btn_shichang.setSelected(true);
        } else if (modeID == KActivityMgr.HQ_BANKUAI
                || modeID == KActivityMgr.HQ_BANKUAI_LIST) {
            btn_bankuai.setSelected(true);
        } else if (modeID == KActivityMgr.HQ_HK) {
            btn_ganggu.setSelected(true);
        } else if (modeID == KActivityMgr.HQ_GGT) {
            btn_ganggutong.setSelected(true);
            iv_hq_slv_head_column1.setVisibility(View.GONE);
        } else if (modeID == KActivityMgr.HQ_QIHUO) {
            btn_qihuo.setSelected(true);
            // Posted so that the scroll runs after layout, when the strip has its width. For a
            // 1080-pixel screen it scrolls to x = 540, bringing the later buttons into view.
            hsv_hq_navigation.post(new Runnable() {
                @Override
                public void run() {
                    hsv_hq_navigation.smoothScrollTo(screenWidth / 2, 44);
                }
            });
        } else if (modeID == KActivityMgr.HQ_QQGZ) {
            iv_hq_slv_head_column1.setVisibility(View.GONE);
            btn_quanqiuguzhi.setSelected(true);
            hsv_hq_navigation.post(new Runnable() {
                @Override
                public void run() {
                    hsv_hq_navigation.smoothScrollTo(screenWidth / 2, 44);
                }
            });
        } else if (modeID == KActivityMgr.HQ_WAIHUI) {
            iv_hq_slv_head_column1.setVisibility(View.GONE);
            btn_waihui.setSelected(true);
            hsv_hq_navigation.post(new Runnable() {
                @Override
                public void run() {
                    hsv_hq_navigation.smoothScrollTo(screenWidth / 2, 44);
                }
            });
        } else if (modeID == KActivityMgr.HQ_HQZS_GUZHUAN) {
            btn_guzhuan.setSelected(true);
        }
    }

    /**
     * toStringArray returns sector codes in row 0 and names in row 1, as the dialog below uses
     * them. Only the first code is used here.
     */
    private void goToInitBankuai(BanKuaiInfo root) {
        String[][] infos = BanKuaiInfoUtils.toStringArray(root);
        // With no sectors, nothing happens: no navigation and no list-index reset.
        if (infos[0].length > 0) {
            ViewParams.bundle.putString("HQ_BK_CODE_FOR_REQ_LEVEL2", infos[0][0]);
            // The last argument is true only when the screen is not already in the sector mode.
            goTo(KActivityMgr.HQ_BANKUAI, ViewParams.bundle, Activity.RESULT_OK, modeID != KActivityMgr.HQ_BANKUAI);
            ResetListIdx();
        }
    }

    //头部标题对话框
    private void showHeadDialog() {
        // Modes not listed here, such as HQ_HQZS, HQ_GGT, HQ_QQGZ and HQ_WAIHUI, show no dialog.
        // Those same modes hide the head-column arrow icon in initNavTitle.
        switch (modeID) {
            case KActivityMgr.HQ_HQZS_SHICHANG:
            case KActivityMgr.HQ_HQZS_SHICHANG_ZZZQ:
                showShiChangDialog();
                break;
            case KActivityMgr.HQ_BANKUAI:
            case KActivityMgr.HQ_BANKUAI_LIST:
                showBanKuaiDialog();
                break;
            case KActivityMgr.HQ_HK:
                showGangGuDialog();
                break;
            case KActivityMgr.HQ_QIHUO:
                showQihuoDialog();
                break;
            case KActivityMgr.HQ_HQZS_GUZHUAN:
                showGuZhuanDialog();
                break;
        }
    }

    protected void showQihuoDialog() {
        // The titles array and both rows of QIHUO_DIALOG_DATAS are indexed by the same row
        // position. Picking row 2, for example, stores QIHUO_DIALOG_DATAS[0][2] as the market id
        // and [1][2] as the type.
        AlertDialog alertDialog = new AlertDialog.Builder(this).setTitle("期货").setItems(HQViewControl.QIHUO_DIALOG_DATA_TITLES, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                ViewParams.bundle.putInt("HQ_QIHUO_MARKETID", HQViewControl.QIHUO_DIALOG_DATAS[0][which]);
                ViewParams.bundle.putInt("HQ_QIHUO_TYPE", HQViewControl.QIHUO_DIALOG_DATAS[1][which]);
                ViewParams.bundle.putInt("HQ_ZS_LIST_SELECTED_INDEX", which);
                goTo(KActivityMgr.HQ_QIHUO,
                        ViewParams.bundle,
                        Activity.RESULT_OK,
                        modeID != KActivityMgr.HQ_QIHUO);
                ResetListIdx();
            }
        }).create();
        alertDialog.setOnDismissListener(onDismissListener);
        alertDialog.show();
    }

    /**
     * Handles the level-1 sector reply. The parent listener is built with this activity.
     */
    protected class HQBanKuaiNetListener extends UINetReceiveListener {
        public HQBanKuaiNetListener(Activity activity) {
            super(activity);
        }

        @Override
        protected void onSuccess(NetMsg msg, AProtocol ptl) {
            // Assumes the reply protocol is an HQDATAProtocol; the cast fails for any other type.
            HQDATAProtocol hqBkLevel1 = (HQDATAProtocol) ptl;
            // The sectors are stored in the shared BanKuaiInfoMgr tree even when the screen is
            // paused. A later tap then finds the children present and skips the request.
            BanKuaiInfoUtils.addLevel1BanKuaiInfoFromProtocol(hqBkLevel1);
            if (!isPaused) {
                // Both the sector tab and the sector head dialog send their request to this same
                // listener, so after the first load either path navigates to the first sector
                // rather than showing a dialog.
                goToInitBankuai(BanKuaiInfoMgr.getInstance().getRootInfo());
            }
        }
    }

    protected void showGangGuDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(this).setTitle("港股").setItems(HQViewControl.GANGGU_DIALOG_DATA_TITLES, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // GANGGU_DIALOG_DATAS is one-dimensional: the chosen row gives only a type, with
                // no market id.
                ViewParams.bundle.putInt("HQ_GANGGU_TYPE", HQViewControl.GANGGU_DIALOG_DATAS[which]);
                ViewParams.bundle.putInt("HQ_ZS_LIST_SELECTED_INDEX", which);
                goTo(KActivityMgr.HQ_HK,
                        ViewParams.bundle,
                        Activity.RESULT_OK,
                        modeID != KActivityMgr.HQ_HK);
                ResetListIdx();
            }
        }).create();
        alertDialog.setOnDismissListener(onDismissListener);
        alertDialog.show();
    }

    protected void showShiChangDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(this).setTitle("市场").setItems(HQViewControl.SHI_CHANG_DIALOG_DATA_TITLES, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The ids array is indexed by the same row as the dialog titles.
                int[] ids = HQViewControl.getShichangIDs();
                // A row whose id equals 108 switches to the HQ_HQZS_SHICHANG_ZZZQ mode and writes
                // no market id, type or selected index. That mode reads whatever the bundle
                // already holds.
                if (ids[which] == 108) {
                    goTo(KActivityMgr.HQ_HQZS_SHICHANG_ZZZQ, ViewParams.bundle, Activity.RESULT_OK, modeID != KActivityMgr.HQ_HQZS_SHICHANG_ZZZQ);
                } else {
                    // Every other row stores its market id and type from the two rows of
                    // SHI_CHANG_DIALOG_DATAS, plus its index as the selected position.
                    ViewParams.bundle.putInt("HQ_SHICHANG_MARKETID", HQViewControl.SHI_CHANG_DIALOG_DATAS[0][which]);
                    ViewParams.bundle.putInt("HQ_SHICHANG_TYPE", HQViewControl.SHI_CHANG_DIALOG_DATAS[1][which]);
                    ViewParams.bundle.putInt("HQ_ZS_LIST_SELECTED_INDEX", which);
                    goTo(KActivityMgr.HQ_HQZS_SHICHANG,
                            ViewParams.bundle,
                            Activity.RESULT_OK,
                            modeID != KActivityMgr.HQ_HQZS_SHICHANG);
                }
                ResetListIdx();
            }
        }).create();
        alertDialog.setOnDismissListener(onDismissListener);
        alertDialog.show();
    }

    /**
     * Shows the cached sectors when available. If the tree is empty it only requests them, and the
     * reply goes through HQBanKuaiNetListener as described above.
     */
    protected void showBanKuaiDialog() {
        BanKuaiInfo root = BanKuaiInfoMgr.getInstance().getRootInfo();
        if (root.isChildEmpty()) {
            BanKuaiInfoUtils.reqBanKuaiInfoLevel1(banKuaiListener, EMsgLevel.normal);
        } else {
            showBanKuaiDialog(root);
        }
    }

    protected void showBanKuaiDialog(BanKuaiInfo root) {
        // Final so that the click callback can map the chosen name row back to its code in
        // infos[0].
        final String[][] infos = BanKuaiInfoUtils.toStringArray(root);

        AlertDialog alertDialog = new AlertDialog.Builder(this).setTitle("板块").setItems(infos[1], new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Only the sector code is placed in the bundle; the target screen uses it to
                // request the next level.
                ViewParams.bundle.putString("HQ_BK_CODE_FOR_REQ_LEVEL2", infos[0][which]);

                goTo(KActivityMgr.HQ_BANKUAI, ViewParams.bundle,
                        Activity.RESULT_OK,
                        modeID != KActivityMgr.HQ_BANKUAI);
                ResetListIdx();
            }
        }).create();
        alertDialog.setOnDismissListener(onDismissListener);
        alertDialog.show();
    }

    protected void showGuZhuanDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(this).setTitle("股转").setItems(HQViewControl.GU_ZHUAN_DIALOG_DATA_TITLES, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The ids come from getGuzhuanIDs and use the same row index as
                // GU_ZHUAN_DIALOG_DATA_TITLES.
                int[] ids = HQViewControl.getGuzhuanIDs();
                if (ids[which] == 108) {
                    // As in the market dialog, a row whose id equals 108 leads to
                    // HQ_HQZS_SHICHANG_ZZZQ, not to the share-transfer mode, and writes no
                    // parameters first.
                    goTo(KActivityMgr.HQ_HQZS_SHICHANG_ZZZQ, ViewParams.bundle, Activity.RESULT_OK, modeID != KActivityMgr.HQ_HQZS_SHICHANG_ZZZQ);
                } else {
                    ViewParams.bundle.putInt("HQ_GUZHUAN_MARKETID", HQViewControl.GU_ZHUAN_DIALOG_DATAS[0][which]);
                    ViewParams.bundle.putInt("HQ_GUZHUAN_TYPE", HQViewControl.GU_ZHUAN_DIALOG_DATAS[1][which]);
                    ViewParams.bundle.putInt("HQ_ZS_LIST_SELECTED_INDEX", which);
                    goTo(KActivityMgr.HQ_HQZS_GUZHUAN,
                            ViewParams.bundle,
                            Activity.RESULT_OK,
                            modeID != KActivityMgr.HQ_HQZS_GUZHUAN);
                }
                ResetListIdx();
            }
        }).create();
        alertDialog.setOnDismissListener(onDismissListener);
        alertDialog.show();
    }

    /**
     * Single dismiss listener attached to every head dialog created in this class. Its body runs
     * no step when a dialog closes.
     */
    private DialogInterface.OnDismissListener onDismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
        }
    };
}
