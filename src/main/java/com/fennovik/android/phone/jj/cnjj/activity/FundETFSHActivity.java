/*
 * Drives an ETF redemption screen in two network steps, a lookup and then the order. Typing a
 * six-character ETF code in the code field fires req(), which sends a fund information query whose
 * answer FundETFSHNetListener stores in mmptl and shows through setText. The submit button, once
 * that query has succeeded, builds a confirmation through setRGInfo and, on confirm, sends the
 * redemption order; FundETFSHListener then clears the form and shows the server message. State
 * shared across these steps: the operation type czlx set by the market spinner, the holder and
 * exchange code arrays loaded by the text watcher, and the isSuccess flag that gates submission.
 */
package com.fennovik.android.phone.jj.cnjj.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.FundQueryFieldsConfigs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.jy.activity.JYBaseActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JJReq;
import com.fennovik.android.phone.utils.EditTextViewListener;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jj.JJETFXDProtocol;
import com.fennovik.common.protocol.jj.JJMMXXCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import custom.android.utils.SysInfo;

public class FundETFSHActivity extends JYBaseActivity {

    private EditText edt_etfCode;// ETF模型证券
    private EditText edt_etfName;
    private EditText edt_kyzj;
    private EditText edt_shsx;
    private EditText edt_shfe;// 操作份额
    private Button btn_reset;

    /**
     * Filled from TradeUserMgr on every code edit, not at startup, so req() and the confirm
     * handler rely on a code having been typed first; both spinners' selected positions index
     * straight into these arrays.
     */
    private String[] stockholderCode;
    private String[] stockExchangeCode;

    private Button btn_rg;
    private TextView tv_shangxian_unit;
    private TextView tv_fene_unit;

    /**
     * Last successful lookup response; only meaningful while isSuccess is true.
     */
    private JJMMXXCXProtocol mmptl;
    /**
     * Set only by a successful lookup and cleared by every failure and by onResume, so the submit
     * button refuses to act on stale or missing fund data.
     */
    private boolean isSuccess = false;
    /**
     * Operation type sent with both requests, chosen by the market spinner as "HK", "HJ" or "H";
     * setText also reads it to decide whether the linked shareholder row is shown.
     */
    private String czlx;
    private String fundETFCode;
    private Spinner spinner_etf_market;
    private Spinner spinner_etf_gddm;
    private Spinner pinner_etf_glgd;
    private LinearLayout linear_etf_glgd;
    /**
     * Read only by the confirmation dialog's cancel handler, where it decides whether cancelling
     * clears the form.
     */
    private boolean flage = false;
    private FundETFSHNetListener listener = new FundETFSHNetListener(this);
    private FundETFSHListener sh_listener = new FundETFSHListener(this);
    String[] data;
    /**
     * Records that the code field has held text, so that emptying it clears the form once rather
     * than on every empty edit.
     */
    private boolean isShuRu = false;

    /**
     * Parallel arrays from the fund config: titles feed the market spinner, and the selected
     * position picks the value in etfMarketValue, so both must keep the same length and order.
     */
    private String[] etfMarketTitle;
    private String[] etfMarketValue;


    /**
     * Loads the market arrays here so they are ready before onInitContentView builds the market
     * adapter.
     */
    public FundETFSHActivity() {
        super();
        modeID = KActivityMgr.FUNDS_ETF_SH;
        etfMarketTitle = FundQueryFieldsConfigs.init_jj_etfsh_titles();
        etfMarketValue = FundQueryFieldsConfigs.init_jj_etfsh_value();

    }

    @Override
    protected void onInitTitle() {
        super.onInitTitle();
        titleName = "ETF赎回";
        // The title carries a "▼" marker only when the isOutCCJJ dimension is 0 and has_three is
        // not "0"; otherwise it is the plain title.
        if (Res.getInteger(R.dimen.isOutCCJJ) == 0) {
            tb_title.setText("ETF赎回▼");
            if (Res.getString(R.string.has_three).equals("0")) {
                tb_title.setText(titleName);
            }
        } else {
            tb_title.setText("ETF赎回");
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fund_etf_sh;
    }

    @Override
    protected void onInitContentView() {
        super.onInitContentView();
        spinner_etf_market = (Spinner) findViewById(R.id.spinner_etf_market);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, etfMarketTitle);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_etf_market.setAdapter(adapter);
        // Changing market switches the operation type and the linked shareholder row, then wipes
        // the form, because a looked-up fund no longer matches the new type.
        spinner_etf_market.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only the "沪2/深84" value shows the linked shareholder row; "91" keeps the linked
                // spinner enabled but hides its row, and any other value disables and hides it.
                if (etfMarketValue[position].equals("沪2/深84")) {
                    pinner_etf_glgd.setEnabled(true);
                    linear_etf_glgd.setVisibility(View.VISIBLE);
                    czlx = "HK";
                } else if (etfMarketValue[position].equals("91")) {
                    pinner_etf_glgd.setEnabled(true);
                    linear_etf_glgd.setVisibility(View.GONE);
                    czlx = "HJ";
                } else {
                    pinner_etf_glgd.setEnabled(false);
                    czlx = "H";
                    linear_etf_glgd.setVisibility(View.GONE);
                }
                // clear() empties the code field, which fires the watcher with length 0; the next
                // lookup must be started by typing the code again.
                clear();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        spinner_etf_gddm = (Spinner) findViewById(R.id.spinner_etf_shareholder);
        // Both shareholder spinners use the same list, so one position is valid for both the
        // holder code and the exchange code arrays.
        ArrayAdapter<String> adapter_share = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, TradeUserMgr.getStockHolderList());
        adapter_share.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_etf_gddm.setAdapter(adapter_share);

        pinner_etf_glgd = (Spinner) findViewById(R.id.spinner_etf_gl_shareholder);
        ArrayAdapter<String> adapter_sharegl = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, TradeUserMgr.getStockHolderList());
        adapter_sharegl.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        pinner_etf_glgd.setAdapter(adapter_sharegl);
        linear_etf_glgd = (LinearLayout) findViewById(R.id.linear_etf_glgd);

        edt_etfCode = (EditText) findViewById(R.id.edit_etf_money_etfcode);
        edt_etfName = (EditText) findViewById(R.id.edit_etf_money_etfname);
        edt_kyzj = (EditText) findViewById(R.id.edit_etf_money_money);
        edt_shsx = (EditText) findViewById(R.id.edit_etf_money_shangxian);
        edt_shfe = (EditText) findViewById(R.id.edit_etf_money_fene);

        edt_shfe.addTextChangedListener(new EditTextViewListener(2));

        tv_shangxian_unit = (TextView) findViewById(R.id.tv_shangxian_unit);
        tv_fene_unit = (TextView) findViewById(R.id.tv_fene_unit);

        btn_reset = (Button) findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(new ReSetListener());
        btn_rg = (Button) findViewById(R.id.btn_rg);
        btn_rg.setOnClickListener(new BtnOnclickListener());

        edt_etfCode.addTextChangedListener(new EditTextListener());
    }


    @Override
    public void goBack() {
        super.goBack();
    }

    /**
     * Sends the fund lookup for the current code, with the holder and exchange codes picked by
     * both shareholder spinners; the reply goes to listener, which fills the form or clears it on
     * failure.
     */
    private void req() {
        showNetReqDialog(this);
        JJReq.fund_mmxxcxThree(TradeUserMgr.getTradeAccount(1), fundETFCode, "0", TradeUserMgr.getTradePwd(1), "607", TradeUserMgr.getDeptCode(), stockExchangeCode[spinner_etf_gddm.getSelectedItemPosition()], stockholderCode[spinner_etf_gddm.getSelectedItemPosition()], czlx, stockExchangeCode[pinner_etf_glgd.getSelectedItemPosition()], stockholderCode[pinner_etf_glgd.getSelectedItemPosition()], listener, "fund_rg", 3);
    }


    /**
     * Like clear() but keeps the typed ETF code, so after a failed lookup the user can correct the
     * code instead of retyping it.
     */
    private void clearText() {
        spinner_etf_gddm.setSelection(0);
        pinner_etf_glgd.setSelection(0);
        edt_etfName.setText("");
        edt_kyzj.setText("");
        edt_shsx.setText("");
        edt_shfe.setText("");
        tv_shangxian_unit.setText("");
        tv_fene_unit.setText("");
    }

    private void clear() {
        edt_etfCode.setText("");
        spinner_etf_gddm.setSelection(0);
        pinner_etf_glgd.setSelection(0);
        edt_etfName.setText("");
        edt_kyzj.setText("");
        edt_shsx.setText("");
        edt_shfe.setText("");
        tv_shangxian_unit.setText("");
        tv_fene_unit.setText("");
    }

    /**
     * Copies fund name and the two available amounts from the lookup reply, then moves the
     * shareholder spinners to the exchanges named in the reply.
     */
    private void setText(AProtocol ptl) {
        JJMMXXCXProtocol mmptl = (JJMMXXCXProtocol) ptl;

        edt_etfName.setText(mmptl.resp_jjmc);
        edt_kyzj.setText(mmptl.resp_sZJKYS);
        edt_shsx.setText(mmptl.resp_sGFKYS);

        tv_shangxian_unit.setText("份");
        tv_fene_unit.setText("份");

        // Picks the first holder whose exchange code equals the reply's exchange; if none matches,
        // the spinner keeps its current selection and the linked row is left unchanged.
        for (int i = 0; i < TradeUserMgr.getStockExchangeCode().length; i++) {
            if (TradeUserMgr.getStockExchangeCode()[i].equals(mmptl.resp_jysdm)) {
                spinner_etf_gddm.setSelection(i);
                if (czlx.equals("H") || czlx.equals("HJ")) {
                    pinner_etf_glgd.setEnabled(false);
                    linear_etf_glgd.setVisibility(View.GONE);
                } else {
                    linear_etf_glgd.setVisibility(View.VISIBLE);
                }
                break;
            }
        }
        // The linked shareholder spinner follows the reply's linked exchange code in the same way,
        // first match wins.
        for (int i = 0; i < TradeUserMgr.getStockExchangeCode().length; i++) {
            if (TradeUserMgr.getStockExchangeCode()[i].equals(mmptl.resp_gljysdm)) {
                pinner_etf_glgd.setSelection(i);
                break;
            }
        }

    }

    private class EditTextListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {


        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            Configs.updateLastTradeTime();
            // Reloaded here so the arrays match the current user data before req() indexes them.
            stockholderCode = TradeUserMgr.getStockHolderCodeList();
            stockExchangeCode = TradeUserMgr.getStockExchangeCode();
            fundETFCode = s.toString();
            // For example, typing the sixth character of "123456" hides the keyboard and queries
            // at once; no button press is needed.
            if (fundETFCode.length() == 6) {
                hideKeybroad(edt_etfCode);
                req();
            } else if (fundETFCode.length() > 6) {
                // Typing "1234567" deletes the last character; that edit re-enters this watcher
                // with "123456", which takes the length-6 branch and queries again.
                s.delete(fundETFCode.length() - 1, fundETFCode.length());
            } else if (fundETFCode.length() == 1) {
                isShuRu = true;
            } else if (fundETFCode.length() == 0) {
                // The flag is reset before clear() so the nested watcher call caused by clear()
                // emptying the field finds it false and stops.
                if (isShuRu) {
                    isShuRu = false;
                    clear();
                }
            }

        }

    }

    ;

    public class BtnOnclickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            Configs.updateLastTradeTime();
            hideKeybroad(edt_shfe);
            if (edt_etfCode.getText().toString().equals("")) {
                SysInfo.showMessage(FundETFSHActivity.this, "请输入ETF代码！");
                return;
            }
            if (edt_etfCode.getText().toString().length() < 6) {
                SysInfo.showMessage(FundETFSHActivity.this, "请输入正确的ETF代码！");
                return;
            }

            if (edt_shfe.getText().toString().equals("")) {
                SysInfo.showMessage(FundETFSHActivity.this, "请输入赎回数量！");
                return;
            }

            // isSuccess must be true, meaning the last lookup succeeded and mmptl holds its reply.
            if (v.getId() == R.id.btn_rg && isSuccess) {
                // setRGInfo fills slots 0, 2, 3, 4 and 5, which are the only ones read below and
                // by the confirm handler.
                data = setRGInfo(mmptl);
                String operation = data[0];
                String etfCode = data[2];
                String etfName = data[5];
                String shareholderCode = data[3];
                String volume = data[4];

                DialogInterface.OnClickListener submitClickstener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showNetReqDialog("正在ETF赎回中...", FundETFSHActivity.this);
                        // Codes are read again from the spinners at confirm time, so a selection
                        // changed while the dialog is open is what gets sent.
                        String glExchangeCode = stockExchangeCode[pinner_etf_glgd.getSelectedItemPosition()];
                        String jysdm = stockExchangeCode[spinner_etf_gddm.getSelectedItemPosition()];
                        String gddm = stockholderCode[spinner_etf_gddm.getSelectedItemPosition()];
                        String glStockholderCode = stockholderCode[pinner_etf_glgd.getSelectedItemPosition()];
                        // Sends the redemption with the amount from data[4], the text captured
                        // when the dialog was built, and routes the reply to sh_listener.
                        JJReq.fund_etfxd(TradeUserMgr.getTradeAccount(1), TradeUserMgr.getDeptCode(), TradeUserMgr.getTradePwd(1), jysdm, gddm, czlx, fundETFCode, data[4], null, null, glExchangeCode, glStockholderCode, "", sh_listener, "fund_etf_sh", 0);
                    }
                };
                DialogInterface.OnClickListener cancelClickstener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancelling clears the whole form unless flage is set, so the code must
                        // be entered again to look it up anew.
                        if (!flage) {
                            clear();
                        }
                    }
                };
                showDialog("ETF赎回确认", "操作类别：" + operation + "\n" + "ETF 代码：" + etfCode + "\n" + "ETF 名称：" + etfName + "\n" + "股东代码：" + shareholderCode + "\n" + "赎回数量：" + volume + "(份)", "确定", "取消", submitClickstener, cancelClickstener);
            } else {
                SysInfo.showMessage(FundETFSHActivity.this, "获得基金信息错误！");
            }
        }
    }

    ;

    private class FundETFSHListener extends UINetReceiveListener {
        public FundETFSHListener(Activity activity) {
            super(activity);
        }

        /**
         * Shows the server's resp_cwxx text in a dialog after clearing the form, whatever result
         * that text reports.
         */
        protected void onSuccess(NetMsg msg, AProtocol ptl) {

            JJETFXDProtocol protocol = (JJETFXDProtocol) ptl;
            String resp_cwh = protocol.resp_cwh;
            String status = protocol.resp_cwxx;
            hideNetReqDialog();
            clear();
            DialogMgr.showDialog(activity,
                    "温馨提示",
                    status,
                    "确定", null, null,
                    null);
        }

        /**
         * Each failure path calls the base handler first, then drops the lookup state and empties
         * the form, including the code.
         */
        protected void onServerError(NetMsg msg) {
            super.onServerError(msg);
            isSuccess = false;
            clear();
            hideNetReqDialog();
        }

        protected void onParseError(NetMsg msg) {
            super.onParseError(msg);
            isSuccess = false;
            clear();
            hideNetReqDialog();
        }

        protected void onConnError(NetMsg msg) {
            super.onConnError(msg);
            isSuccess = false;
            clear();
            hideNetReqDialog();
        }

        protected void onNetError(NetMsg msg) {
            super.onNetError(msg);
            isSuccess = false;
            clear();
            hideNetReqDialog();
        }

        protected void onSentTimeout(NetMsg msg) {
            super.onSentTimeout(msg);
            isSuccess = false;
            clear();
            hideNetReqDialog();
        }
    }

    ;

    /**
     * Forces a fresh lookup after returning to this screen before the button will submit.
     */
    protected void onResume() {
        isSuccess = false;
        super.onResume();
    }


    /**
     * Builds the 8-slot confirmation array: 0 operation label, 2 code, 3 holder code at the main
     * spinner's position, 4 typed amount, 5 fund name; slots 1, 6 and 7 stay null.
     */
    public String[] setRGInfo(AProtocol ptl) {
        String[] info = new String[8];
        JJMMXXCXProtocol protocol = (JJMMXXCXProtocol) ptl;
        info[0] = "ETF赎回";
        info[2] = fundETFCode;
        info[3] = TradeUserMgr.getStockHolderCodeList()[spinner_etf_gddm.getSelectedItemPosition()];
        info[4] = edt_shfe.getText().toString();
        info[5] = edt_etfName.getText().toString();
        return info;
    }

    private class FundETFSHNetListener extends UINetReceiveListener {
        public FundETFSHNetListener(Activity activity) {
            super(activity);
        }

        /**
         * Stores the reply before setting isSuccess and filling the form, so the button never sees
         * isSuccess true with an older mmptl.
         */
        protected void onSuccess(NetMsg msg, AProtocol ptl) {

            mmptl = (JJMMXXCXProtocol) ptl;

            isSuccess = true;
            setText(mmptl);

            hideNetReqDialog();

        }

        /**
         * Lookup failures use clearText, keeping the typed code, unlike the order listener, which
         * clears everything.
         */
        protected void onServerError(NetMsg msg) {
            super.onServerError(msg);
            isSuccess = false;
            clearText();
            hideNetReqDialog();
        }

        protected void onParseError(NetMsg msg) {
            super.onParseError(msg);
            isSuccess = false;
            clearText();
            hideNetReqDialog();
        }

        protected void onConnError(NetMsg msg) {
            super.onConnError(msg);
            isSuccess = false;
            clearText();
            hideNetReqDialog();
        }

        protected void onNetError(NetMsg msg) {
            super.onNetError(msg);
            isSuccess = false;
            clearText();
            hideNetReqDialog();
        }

        protected void onSentTimeout(NetMsg msg) {
            super.onSentTimeout(msg);
            isSuccess = false;
            clearText();
            hideNetReqDialog();
        }
    }

    /**
     * 清空监听事件
     */
    private class ReSetListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            clear();
            Configs.updateLastTradeTime();
        }
    }

    ;

}
