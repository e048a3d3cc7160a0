/*
 * Runs a quota query for the margin-trading account and shows the result rows in a scrolling list.
 * Each onResume sends the request through JYReq.reqEDCX with a Listener. On success, the Listener
 * rebuilds the jyData and colors arrays, has JYViewControl.jy_edcx_data fill them, and passes them
 * to the adapter through setDatas. Three top buttons switch between modes 1262, 1263 and 1264 via
 * goTo. The shared modeID field tracks the current mode and decides which button is selected.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.android.phone.viewcontrol.JYViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYXGSGEDCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

public class JY_RZRQ_EDCXActivity extends JYQueryActivity {

    /**
     * Top navigation buttons. The one matching modeID is marked selected, both in onInitNaviation
     * and after each click.
     */
    private Button btn_phcx, btn_zqcx, btn_edcx;
    // Mode IDs: 1262 = edcx, 1263 = phcx, 1264 = zqcx
    private View.OnClickListener onTopNavBarClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Configs.updateRZRQLastTradeTime();
            switch (v.getId()) {
            case R.id.btn_phcx:
                // A click on the current mode's button returns here without navigating or changing
                // selection. The last-trade-time update above has already run.
                if (modeID == 1263) {
                    return;
                }
                // modeID is updated only after goTo, so a second click on the same button hits the
                // early return above.
                JY_RZRQ_EDCXActivity.this.goTo(1263, ViewParams.bundle, -1, true);
                modeID = 1263;
                btn_phcx.setSelected(true);
                btn_zqcx.setSelected(false);
                btn_edcx.setSelected(false);
                break;
            case R.id.btn_zqcx:
                if (modeID == 1264) {
                    return;
                }
                JY_RZRQ_EDCXActivity.this.goTo(1264, ViewParams.bundle, -1, true);
                modeID = 1264;
                btn_phcx.setSelected(false);
                btn_zqcx.setSelected(true);
                btn_edcx.setSelected(false);
                break;
            case R.id.btn_edcx:
                if (modeID == 1262) {
                    return;
                }
                JY_RZRQ_EDCXActivity.this.goTo(1262, ViewParams.bundle, -1, true);
                modeID = 1262;
                btn_phcx.setSelected(false);
                btn_zqcx.setSelected(false);
                btn_edcx.setSelected(true);
                break;
            }
        }
    };
    private RelativeLayout rlayout;

    /**
     * modeID must be set here because onInitNaviation reads it to preselect the edcx button. Each
     * row stores 15 columns, of which 13 get colors and are shown. The zero-row arrays give the
     * adapter empty data until the first response arrives.
     */
    public JY_RZRQ_EDCXActivity() {
        super();
        modeID = 1262;
        dataLen = 15;
        showDataLen = 13;
        jyData = new String[0][dataLen];
        colors = new int[0][showDataLen];
    }

    @Override
    protected int getLayoutId() {
        return R.layout.jyxged;
    }

    @Override
    protected void onInitTitle() {
        super.onInitTitle();
        // The title depends on the app_version_type string resource: "2014" gets a fixed title,
        // and any other value takes title 8 from JYViewControl.
        if (Res.getString(R.string.app_version_type).equals("2014")) {
            titleName = "额度查询";
        } else {
            titleName = JYViewControl.getTitleName(8);
        }
        tb_title.setText(titleName);
        btn_title_left.setText(R.string.btn_fh);
        btn_title_right.setVisibility(View.GONE);
    }

    @Override
    protected void onInitContentView() {
        super.onInitContentView();
        onInitNaviation();
        slv_jy = (ScrollListView) findViewById(R.id.slv_jyphcx);
        // The adapter starts with the zero-row arrays from the constructor. Real rows arrive later
        // through setDatas in Listener.onSuccess.
        jySLVAdapter = new JYSLVAdapter(this, JYViewControl.get_jy_edcx_titles(), jyData, colors, showDataLen, new JY_RZRQ_EDCXActivity.UserStockOnItemClickListener());
        slv_jy.setAdapter(jySLVAdapter);
    }

    private void onInitNaviation() {
        btn_phcx = (Button) findViewById(R.id.btn_phcx);
        if (modeID == 1263) {
            btn_phcx.setSelected(true);
        }
        btn_phcx.setOnClickListener(onTopNavBarClick);
        btn_zqcx = (Button) findViewById(R.id.btn_zqcx);
        if (modeID == 1264) {
            btn_zqcx.setSelected(true);
        }
        btn_zqcx.setOnClickListener(onTopNavBarClick);
        btn_edcx = (Button) findViewById(R.id.btn_edcx);
        if (modeID == 1262) {
            btn_edcx.setSelected(true);
        }
        btn_edcx.setOnClickListener(onTopNavBarClick);
    }

    /**
     * Tapping a row only refreshes the margin-trading last-trade time and opens nothing.
     */
    private class UserStockOnItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Configs.updateRZRQLastTradeTime();
        }
    }

    @Override
    protected void onResume() {
        // The layout is looked up before super.onResume and made visible after it. A new request
        // is sent on every resume, so the list reloads each time the screen returns.
        rlayout = (RelativeLayout) findViewById(R.id.xgph_list);

        super.onResume();
        rlayout.setVisibility(View.VISIBLE);
        req();
        SysInfo.closePopupWindow();
    }

    private JYXGSGEDCXProtocol edcx;
    private String startD, endD;

    /**
     * The progress dialog opened here is closed by every Listener callback, whether the request
     * succeeds or fails. The credentials come from trade account index 2, together with the
     * margin-trading department code.
     */
    private void req() {
        showNetReqDialog(this);
        String temp = TradeUserMgr.getUserType();
        // The user type is only logged and not used further.
        Log.i("YYY---", "" + temp);
        JYReq.reqEDCX("Z", TradeUserMgr.getTradeAccount(2), TradeUserMgr.getTradePwd(2), TradeUserMgr.getRZRQDeptCode(), "", "", "", "", "",
                new Listener(this), "jy_phcx");
    }

    private String appendStartDdate, appendEndDdate;
    private boolean isStartBtn = false, isEndBtn = false;
    String flag = "first";

    private class Listener extends UINetReceiveListener {

        public Listener(Activity activity) {
            super(activity);
        }

        @Override
        protected void onSuccess(NetMsg msg, AProtocol _ptl) {
            // Resp 分析返回的数据并显示
            edcx = (JYXGSGEDCXProtocol) _ptl;

            // When count is zero, a no-result message is shown but processing continues. The
            // zero-row arrays then clear the list.
            int count = edcx.resp_xged_count;// 数据行数
            if (count <= 0) {
                SysInfo.showMessage(JY_RZRQ_EDCXActivity.this, Res.getString(R.string.err_noresult));
            }
            // New arrays are allocated for each response. For example, a count of 4 gives 4×15
            // strings and 4×13 colors, which jy_edcx_data then fills.
            jyData = new String[count][dataLen];
            colors = new int[count][showDataLen];
            JYViewControl.jy_edcx_data(edcx, jyData, colors);

            setDatas(jyData, colors);
            hideNetReqDialog();
        }

        @Override
        protected void onServerError(NetMsg msg) {
            // Each error handler hides the dialog first and then hands the message to the base
            // listener's handling.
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
     * The empty override replaces the base login-status check, so this screen performs none.
     */
    @Override
    protected void checkLoginStatus() {

    }

}
