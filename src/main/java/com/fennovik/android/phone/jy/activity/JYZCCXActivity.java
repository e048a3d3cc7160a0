/*
 * Shows a trade account's figures per currency, as a list of eight text fields or as a chart. The
 * content setup and every resume send the query. A successful reply fills the currency spinner
 * with the currencies found in the reply and shows one reply row in the fields and the chart.
 * Picking a spinner item shows the matching row again. The reply is kept in zjcx, and bzIdx maps
 * spinner positions to reply rows. rmb, gb and my hold row indices, and noBZ marks the
 * single-currency case. initList must run before req, because the reply handler and setText use
 * the views it looks up.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.view.ChartView;
import com.fennovik.android.phone.view.KLineTheme;
import com.fennovik.android.phone.viewcontrol.JYViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYCCCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import java.util.ArrayList;
import java.util.List;

public class JYZCCXActivity extends JYQueryActivity {
    private Spinner snr_hb_type;

    private JYCCCXProtocol zjcx;
    private LinearLayout ll_jy_chartArea;

    private LinearLayout ll_jy_zccx_list;
    private ChartView chartView;

    /**
     * Spinner position restored on resume; each successful reply resets it to 0 and then points it
     * at the entry for code "0".
     */
    private int position = 0;

    /**
     * Reply row indices for codes "0", "1" and "2"; they start at 0 and are not reset between
     * replies, so a code missing from the reply leaves the earlier value.
     */
    private int rmb, gb, my;

    /**
     * Only rows with a known code are added, so positions can skip rows: codes ["1","9","0"] give
     * bzIdx [0,2].
     */
    private List<Integer> bzIdx = new ArrayList<Integer>();

    private TextView jyzccx_ye, jyzccx_ky, jyzccx_sz, jyzccx_zc, jyzccx_yk,
            jyzccx_kqzc, jyzccx_hgje, jyzccx_ccbl;

    private OnItemSelectedListener oisl = new OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                   long id) {
            NBSEventTraceEngine.onItemSelectedEnter(view, pos, this);
            Configs.updateLastTradeTime();
            ((TextView) view).setTextColor(Color.BLACK);
            // A position beyond bzIdx gives -1, which no row index equals, so only the noBZ branch
            // can act on it.
            int idx = pos < bzIdx.size() ? bzIdx.get(pos) : -1;
            // In the single-currency case, row 0 is always shown; positions 1 and 2 then blank the
            // fields and send zeros to the chart with drawing off.
            if (noBZ) {
                initText();
                setText(0);
                if (pos == 1 || pos == 2) {
                    initText();
                    toDraw = false;
                    chartView.setData(toDraw, "0", "0", "0", "0", "0");
                }
            } else if (idx == rmb) {
                initText();
                setText(rmb);
            } else if (idx == my) {
                initText();
                setText(my);
            } else if (idx == gb) {
                initText();
                setText(gb);
            }
            NBSEventTraceEngine.onItemSelectedExit(view, pos);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };
    /**
     * Currency codes matched against resp_sHBDM_s when the reply is handled.
     */
    String[] bz_num = {"0", "1", "2"};
    private boolean noBZ = false;
    private boolean toDraw = false;

    public JYZCCXActivity() {
        super();
        modeID = KActivityMgr.TRADE_ZCCX;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.jyzccx;
    }

    @Override
    protected void onInitTitle() {
        super.onInitTitle();
        titleName = JYViewControl.getTitleName(4);
        tb_title.setText(titleName + " "+"▼");

        // A has_three value of "0" drops the arrow suffix set just above.
        String hasThree = Res.getString(R.string.has_three);
        if(hasThree.equals("0")) {
            tb_title.setText(titleName);
        }

        setJyMoreItems();
        if (btn_title_right != null) {
            btn_title_right.setText(Res.getString(R.string.btn_trade_exit));
        }
        setTitleView(titleView);
    }

    @Override
    protected void onInitContentView() {
        super.onInitContentView();

        ll_jy_zccx_list = (LinearLayout) findViewById(R.id.ll_jy_zccx_list);
        ll_jy_chartArea = (LinearLayout) findViewById(R.id.ll_jy_chartArea);
        // The chart area stays hidden until the tb button is clicked.
        ll_jy_chartArea.setVisibility(View.GONE);

        // A single ChartView is reused; both buttons first empty the chart area, so it is never
        // added twice.
        chartView = new ChartView(this);

        initList();

        req();

        snr_hb_type.setOnItemSelectedListener(oisl);

        RadioButton lb = (RadioButton) findViewById(R.id.rb_lb);
        RadioButton tb = (RadioButton) findViewById(R.id.rb_tb);
        // List mode is the initial view.
        lb.setChecked(true);
        lb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                Configs.updateLastTradeTime();
                ll_jy_chartArea.removeAllViews();
                ll_jy_zccx_list.setVisibility(View.VISIBLE);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        tb.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                Configs.updateLastTradeTime();
                ll_jy_chartArea.removeAllViews();
                ll_jy_zccx_list.setVisibility(View.GONE);
                ll_jy_chartArea.setVisibility(View.VISIBLE);
                ll_jy_chartArea.addView(chartView);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    private void initList() {
        snr_hb_type = (Spinner) findViewById(R.id.snr_hb_type);
        jyzccx_ye = (TextView) findViewById(R.id.jyzccx_ye);
        jyzccx_ky = (TextView) findViewById(R.id.jyzccx_ky);
        jyzccx_sz = (TextView) findViewById(R.id.jyzccx_sz);
        jyzccx_zc = (TextView) findViewById(R.id.jyzccx_zc);
        jyzccx_yk = (TextView) findViewById(R.id.jyzccx_yk);
        jyzccx_kqzc = (TextView) findViewById(R.id.jyzccx_kqzc);
        jyzccx_hgje = (TextView) findViewById(R.id.jyzccx_hgje);
        jyzccx_ccbl = (TextView) findViewById(R.id.jyzccx_ccbl);
    }

    protected void req() {
        // Every listener callback hides this dialog, on success and on each kind of error.
        showNetReqDialog(this);
        JYReq.reqZccx(TradeUserMgr.getTradeAccount(1),
                TradeUserMgr.getTradePwd(1), new Listener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        onInitTitle();
        req();

        // This runs before the new reply arrives; onSuccess later sets the adapter and the
        // selection again.
        snr_hb_type.setSelection(position, true);
    }

    private class Listener extends UINetReceiveListener {

        public Listener(Activity activity) {
            super(activity);
        }

        @Override
        protected void onSuccess(NetMsg netMsg, AProtocol ptl) {
            zjcx = (JYCCCXProtocol) ptl;
            int wZJCount = zjcx.resp_wZJCount;
            List<String> bz = new ArrayList<String>();
            // Clear the previous mapping so positions refer only to this reply.
            bzIdx.clear();
            position = 0;

            noBZ = false;

            for (int i = 0; i < wZJCount; i++) {
                // A reply with one row is treated as having no currency choice, and row 0 is shown
                // at once.
                if (wZJCount == 1) {// 没有币种
                    noBZ = true;
                    setText(0);
                }

                if (zjcx.resp_sHBDM_s[i].equals(bz_num[0])) {
                    rmb = i;
                    bz.add("人民币");
                    bzIdx.add(i);
                    // Select the code "0" entry by default: codes ["1","0"] give labels for "1"
                    // then "0", and position 1.
                    position = bz.size() - 1;
                } else if (zjcx.resp_sHBDM_s[i].equals(bz_num[1])) {
                    gb = i;
                    bz.add("港币");
                    bzIdx.add(i);
                } else if (zjcx.resp_sHBDM_s[i].equals(bz_num[2])) {
                    my = i;
                    bz.add("美元");
                    bzIdx.add(i);
                }
            }

            String[] sI = null;
            // With a single recognised currency, the spinner always gets the code "0" label,
            // whichever code matched.
            if (bz.size() == 1) {
                noBZ = true;
                setText(0);
                sI = new String[]{"人民币"};
            } else {
                sI = new String[bz.size()];
                sI = bz.toArray(new String[bz.size()]);
            }

            // rmb can be left over from an earlier reply, so it is used only if it is within this
            // reply's row count: an old value of 2 with a count of 2 is skipped.
            if (rmb < wZJCount) {
                setText(rmb);// 默认
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                    JYZCCXActivity.this, android.R.layout.simple_spinner_item,
                    sI);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            snr_hb_type.setAdapter(adapter);

            //资产查询币种选择
            if (noBZ) {
                // A disabled spinner keeps the user on the single row already shown.
                snr_hb_type.setEnabled(false);
            } else {
                snr_hb_type.setSelection(position, true);
                snr_hb_type.setEnabled(true);
            }

            hideNetReqDialog();
        }

        @Override
        protected void onServerError(NetMsg netMsg) {
            // Each error path closes the dialog before the base listener handles the error.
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

    /**
     * Sets every field to "0" before a row is shown or when no row applies.
     */
    private void initText() {
        jyzccx_ye.setText("0");
        jyzccx_ky.setText("0");
        jyzccx_sz.setText("0");
        jyzccx_zc.setText("0");
        jyzccx_yk.setText("0");
        jyzccx_kqzc.setText("0");
        jyzccx_hgje.setText("0");
        jyzccx_ccbl.setText("0");
    }

    /**
     * index must be within every reply array; nothing happens when no reply is held, including
     * after destory.
     */
    private void setText(int index) {
        if (zjcx != null) {
            jyzccx_ye.setText(zjcx.resp_sZJYE_s[index]);
            jyzccx_ky.setText(zjcx.resp_sZJKYS_s[index]);
            jyzccx_sz.setText(zjcx.resp_sZQSZ_s[index]);
            jyzccx_zc.setText(zjcx.resp_zzc_s[index]);
            jyzccx_yk.setText(zjcx.resp_sCKYK_s[index]);
            jyzccx_kqzc.setText(zjcx.resp_sKQJE_s[index]);
            jyzccx_hgje.setText(zjcx.resp_sGHJE_s[index]);
            jyzccx_ccbl.setText(zjcx.resp_sCCBL_s[index]);
            // Colour by sign: "-12.5" gives A2, exactly "0", "0.0" or "0.00" gives black, and
            // anything else (such as "0.000") gives A1.
            if(zjcx.resp_sCKYK_s[index].startsWith("-")) {
                jyzccx_yk.setTextColor(KLineTheme.A2);
            } else if(zjcx.resp_sCKYK_s[index].equals("0") || zjcx.resp_sCKYK_s[index].equals("0.00")
                    || zjcx.resp_sCKYK_s[index].equals("0.0")){
                jyzccx_yk.setTextColor(Color.BLACK);
            }else {
                jyzccx_yk.setTextColor(KLineTheme.A1);
            }
            // Drawing is turned on only when a real row is passed to the chart.
            toDraw = true;
            chartView.setData(toDraw, zjcx.resp_sZJYE_s[index],
                    zjcx.resp_sZJKYS_s[index], zjcx.resp_sZQSZ_s[index],
                    zjcx.resp_zzc_s[index], zjcx.resp_sCKYK_s[index]);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destory();
    }
    /**
     * Releases the reply, which makes later setText calls do nothing, and clears the inherited
     * listener and adapter references before asking for garbage collection.
     */
    protected void destory() {
        if(zjcx!=null){
            zjcx.destory();
            zjcx = null;
        }
        listener=null;
        jySLVAdapter=null;
        System.gc();
    }
}
