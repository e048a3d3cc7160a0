/*
 * Builds a form for declaring, cancelling or querying a company action on a stock. The user picks
 * a holder account, a business type and a declaration type, and enters an action code, an amount
 * and, for cancels, an order number. A confirm dialog appears before req() sends the request.
 * onClick copies the widgets into fields that onClick, req, onResume and reSet all share, so req
 * must run after onClick. The stock code comes from ViewParams.bundle, or from setStockCode via
 * the dialog opened by tapping the code field. The network Listener hides the progress dialog on
 * every outcome and, once a success is acknowledged, clears the form.
 */
package com.fennovik.android.phone.jy.ggt.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.dialog.InputSCodeDialogNew;
import com.fennovik.android.phone.jy.activity.JYBaseActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYHGTXWSBProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.StringUtils;

import custom.android.utils.SysInfo;

import java.math.BigInteger;

public class JY_GGT_GSXWActivity extends JYBaseActivity implements View.OnClickListener, View.OnTouchListener {

    /**
     * onClick fills ywlx, sblx, sbsl, gsxwdm and wtbh from the widgets, and req sends them.
     * onResume also reads ywlx, gsxwdm and stockCode to restore the form.
     */
    private String stockCode,        //股票代码
                   stockName,        //股票名称
                   ywlx,             //业务类型
                   sblx,             //申报类型   1=查询   2=申报/撤销
                   sbsl,             //申报数量
                   gsxwdm,           //行为代码
                   wtbh;             //委托编号

    private Spinner snr_account_type,         //股东账户
                    snr_business_type,         //业务类型
                    snr_report_type;           //申报类型

    private EditText edt_stockcode,            //股票代码
                     edt_agencycode,           //委托编号
                     edt_actioncode,           //行为代码
                     edt_report_amount;        //申报数量

    private Button btn_ok,                     //确定按钮
                   btn_reset;                  //重置按钮

    /** 业务类型 */
    private String[] ywlxList = {"公司收购", "公开招股", "供股行权", "红利现金选择权"};
    /** 申报类型 */
    private String[] sblxList = {"申报", "撤销", "查询"};

    /**
     * Holds the response of the last successful request and is set only in Listener.onSuccess.
     */
    JYHGTXWSBProtocol xwsb;

    public JY_GGT_GSXWActivity() {
        // Registers the mode before any lifecycle call; onResume sets it again each time the
        // screen returns.
        modeID = KActivityMgr.JY_GGT_GSXW;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.jy_ggt_gsxw;
    }

    @Override
    protected void onInitTitle() {
        super.onInitTitle();

        titleName = "公司行为";
        // The " ▼" suffix is dropped when the has_three string resource is "0".
        tb_title.setText(titleName + " ▼");
        if (Res.getString(R.string.has_three).equals("0")) {
            tb_title.setText(titleName);
        }
        setJyMoreItems();
        if (btn_title_right != null) {
            // The right title button opens the separate query screen, see onTitleRightButtonClick.
            btn_title_right.setText("查询");
        }
        setTitleView(titleView);
    }

    @Override
    protected void onInitContentView() {
        super.onInitContentView();

        snr_account_type = (Spinner) findViewById(R.id.snr_account_type);
        if (snr_account_type != null) {
            String[] stockHolderList;
            // With multi-holder support the spinner lists every holder name. Otherwise it shows
            // one name and is disabled further down, so req uses the default holder code.
            if (Res.getBoolean(R.bool.kconfigs_isSupportMoreHolder)){
                stockHolderList = TradeUserMgr.getStockHolderList();
            } else{
                stockHolderList = new String[] { TradeUserMgr.getStockHolderName("6") };
            }
            // A null list becomes an empty array so the ArrayAdapter always gets an array.
            if (stockHolderList == null) {
                stockHolderList = new String[] {};
            }
            ArrayAdapter<String> adp_tradetype = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, stockHolderList);
            adp_tradetype.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            snr_account_type.setAdapter(adp_tradetype);
        }
        snr_business_type = (Spinner) findViewById(R.id.snr_business_type);
        if (snr_business_type != null) {
            ArrayAdapter<String> adp_ywlx = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, ywlxList);
            adp_ywlx.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            snr_business_type.setAdapter(adp_ywlx);
        }
        // Changing the business type clears any action code already typed, since a code entered
        // for one type is not kept for another.
        snr_business_type.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                if (!StringUtils.isEmpty(edt_actioncode.getText().toString())) {
                    edt_actioncode.setText("");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        snr_report_type = (Spinner) findViewById(R.id.snr_report_type);
        if (snr_report_type != null) {
            ArrayAdapter<String> adp_ywlx = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, sblxList);
            adp_ywlx.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            snr_report_type.setAdapter(adp_ywlx);
        }
        snr_report_type.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Position 2 (查询) needs no amount, so the amount field is disabled. It is cleared
                // on every change of type, so a value typed for one type is never sent with
                // another.
                if (i == 2) {
                    edt_report_amount.setEnabled(false);
                } else {
                    edt_report_amount.setEnabled(true);
                }

                if (!StringUtils.isEmpty(edt_report_amount.getText().toString())) {
                    edt_report_amount.setText("");
                }

                // Only position 1 (撤销) needs an order number, so the field is enabled just for
                // that choice. It is cleared on every change as well.
                if (i == 0 || i == 2) {
                    edt_agencycode.setEnabled(false);
                } else {
                    edt_agencycode.setEnabled(true);
                }

                if (!StringUtils.isEmpty(edt_agencycode.getText().toString())) {
                    edt_agencycode.setText("");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        edt_stockcode = (EditText) findViewById(R.id.edt_stockcode);
        edt_stockcode.setOnTouchListener(this);
        // Any edit of the code field refreshes the last trade time, see EditTextListener.
        edt_stockcode.addTextChangedListener(new EditTextListener());
        edt_agencycode = (EditText) findViewById(R.id.edt_agencycode);
        edt_actioncode = (EditText) findViewById(R.id.edt_actioncode);
        edt_report_amount = (EditText) findViewById(R.id.edt_report_amount);
        btn_reset = (Button) findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(this);
        btn_ok = (Button) findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(this);
        if (!Res.getBoolean(R.bool.kconfigs_isSupportMoreHolder)){
            snr_account_type.setEnabled(false);
        }

        // 点击空白处收起软键盘
        findViewById(R.id.jy_sgsxw_main).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                        InputMethodManager m = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        return m.hideSoftInputFromWindow(JY_GGT_GSXWActivity.this.getCurrentFocus().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
                return false;
            }
        });
    }

    @Override
    protected void onTitleRightButtonClick(View v) {
        // Refreshes the trade activity time and clears the form before leaving, so the next visit
        // starts empty unless the bundle is refilled.
        Configs.updateLastTradeTime();
        reSet();
        this.goTo(KActivityMgr.JY_GGT_GSXWCX, null, -1, false);
    }

    @Override
    protected void onResume() {

        super.onResume();
        modeID = KActivityMgr.JY_GGT_GSXW;
        // The bundle is read only when no code is held yet. A code set through setStockCode
        // therefore wins over HQ_STOCKCODE until reSet empties both.
        from = ViewParams.bundle.getInt("HQ_FROM");
        if (StringUtils.isEmpty(stockCode)) {
            stockCode = ViewParams.bundle.getString("HQ_STOCKCODE");
            stockName = ViewParams.bundle.getString("HQ_STOCKNAME");
        }

        if (edt_stockcode != null && !StringUtils.isEmpty(stockCode)) {
            // Shows the code in red followed by a tab and the name. For example, code "00700" gets
            // the red span over characters 0 to 5.
            SpannableString ss = new SpannableString(stockCode + "\t" + stockName);
            ss.setSpan(new ForegroundColorSpan(Color.RED), 0, stockCode.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            edt_stockcode.setText(ss);
        }

        if (snr_business_type != null && !StringUtils.isEmpty(ywlx)) {
            // Restores the business type from ywlx, undoing onClick's plus one. For example, "3"
            // selects position 2.
            snr_business_type.setSelection(Integer.parseInt(ywlx) - 1);
        }

        if (edt_actioncode != null && !StringUtils.isEmpty(gsxwdm)) {
            edt_actioncode.setText(gsxwdm);
        }

    }

    @Override
    public void onClick(View view) {

        Configs.updateLastTradeTime();
        switch (view.getId()) {
            case R.id.btn_ok:
                // Reads every widget into fields first, then validates, so the fields hold the new
                // values even when a check below returns early.
                ywlx = (snr_business_type.getSelectedItemPosition() + 1) + "";
                gsxwdm = edt_actioncode.getText().toString();
                wtbh = edt_agencycode.getText().toString();

                // Positions 0 and 1 both send sblx "2" and differ only in the amount sign;
                // position 2 sends "1" with the amount as typed.
                switch (snr_report_type.getSelectedItemPosition()) {
                    case 0:
                        sblx = "2";
                        sbsl = edt_report_amount.getText().toString();
                        break;
                    case 1:
                        // 撤销以负数量申报
                        sblx = "2";
                        // An empty amount becomes "0" here only so BigInteger can parse it. The
                        // empty-field check below still stops the request. For example, "500" is
                        // sent as sbsl "-500".
                        String sl = edt_report_amount.getText().toString();
                        if (StringUtils.isEmpty(sl)) {
                            sl = "0";
                        }
                        BigInteger negativeSBSL = new BigInteger(sl);
                        sbsl = negativeSBSL.negate().toString();
                        break;
                    case 2:
                        sblx = "1";
                        sbsl = edt_report_amount.getText().toString();
                        break;
                }

                if (StringUtils.isEmpty(stockCode)) {
                    SysInfo.showMessage(this, Res.getString(R.string.err_stock_blank));
                    return;
                }

                if (StringUtils.isEmpty(gsxwdm)) {
                    SysInfo.showMessage(this, "请输入行为代码！");
                    edt_actioncode.setFocusable(true);
                    edt_actioncode.invalidate();
                    return;
                }

                // Checks the field, not sbsl, so a cancel with an empty amount is rejected even
                // though sbsl was set to "0".
                if (StringUtils.isEmpty(edt_report_amount.getText().toString()) && snr_report_type.getSelectedItemPosition() != 2) {
                    SysInfo.showMessage(this, "请输入申报数量！");
                    edt_report_amount.setFocusable(true);
                    edt_report_amount.invalidate();
                    return;
                }

                // The order number is required only for a cancel. For a declaration, wtbh goes out
                // as whatever the disabled field holds, normally empty.
                if (StringUtils.isEmpty(wtbh) && snr_report_type.getSelectedItemPosition() == 1) {
                    SysInfo.showMessage(this, "请输入委托编号！");
                    edt_agencycode.setFocusable(true);
                    edt_agencycode.invalidate();
                    return;
                }

                // Each template has as many %s as the fields it shows. String.format ignores extra
                // arguments, so the query template silently drops the amount and order number.
                String messageMain = "证券代码： %s\n行为代码： %s\n业务类型： %s\n申报类型： %s\n申报数量： %s\n您确定申报吗？";
                if (snr_report_type.getSelectedItemPosition() == 2) {
                    messageMain = "证券代码： %s\n行为代码： %s\n业务类型： %s\n申报类型： %s\n您确定申报吗？";
                } else if (snr_report_type.getSelectedItemPosition() == 1) {
                    messageMain = "证券代码： %s\n行为代码： %s\n业务类型： %s\n申报类型： %s\n申报数量： %s\n委托编号： %s\n您确定申报吗？";
                } else if (snr_report_type.getSelectedItemPosition() == 0) {
                    messageMain = "证券代码： %s\n行为代码： %s\n业务类型： %s\n申报类型： %s\n申报数量： %s\n您确定申报吗？";
                }
                System.out.println(String.format(messageMain, stockCode, gsxwdm, ywlx, sblx, sbsl, wtbh));

				// The dialog shows the magnitude, so a cancel stored as "-500" reads 500. An empty
				// sbsl, as in a query with no amount, shows an empty string.
				BigInteger positiveSBSL = new BigInteger(StringUtils.isEmpty(sbsl) ? "0" : sbsl);
                // The dialog uses the display labels, not the codes sent. Business position 2
                // shows "供股行权" while ywlx is "3".
                String message = String.format(messageMain, stockCode, gsxwdm, ywlxList[snr_business_type.getSelectedItemPosition()],
                        sblxList[snr_report_type.getSelectedItemPosition()], StringUtils.isEmpty(sbsl) ? "" : positiveSBSL.abs(), wtbh);

                DialogInterface.OnClickListener submitClickstener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        // Clears the amount after sending, so a repeated OK needs it re-entered.
                        // The other fields stay until a success is acknowledged.
                        req();
                        edt_report_amount.setText("");
                        btn_ok.setEnabled(true);
                    }
                };

                DialogInterface.OnClickListener cancelClickstener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        btn_ok.setEnabled(true);
                    }
                };

                // Nothing is sent unless the user presses 确定; 取消 only re-enables the OK button.
                showDialog("公司行为申报", message, "确定", "取消", submitClickstener, cancelClickstener);
                break;
            case R.id.btn_reset:
                reSet();
                break;
            default:
                break;
        }
    }

    private void req() {

        showNetReqDialog(this);
        // Starts from the default holder code. With multi-holder support it takes the code at the
        // same position as the selected account spinner row.
        String gddm = TradeUserMgr.getStockHolderCode("6");
        if (Res.getBoolean(R.bool.kconfigs_isSupportMoreHolder)) {
            gddm = TradeUserMgr.getStockHolderCodeList()[snr_account_type.getSelectedItemPosition()];
        }
        // The trade account, password and department code come from TradeUserMgr at send time. The
        // form fields go in the order ywlx, sblx, stockCode, gsxwdm, gddm, sbsl, then wtbh after
        // an empty string.
        JYReq.reqHGTXWSB(TradeUserMgr.getTradeAccount(1), TradeUserMgr.getTradePwd(1), TradeUserMgr.getDeptCode(),
                ywlx, sblx, stockCode, gsxwdm, gddm, sbsl, "", wtbh, new Listener(this), "HGT_GSXW", 2);
    }

    @Override
    public void setStockCode(short marketId, String code, String name, short stockType) {

        // Compares the raw code before trimming. Any different code clears the whole form first,
        // so an old action code is never paired with a new stock.
        if (!code.equals(stockCode)) {
            reSet();
        }
        // Removes the full-width space U+3000 as well as the ordinary edge whitespace trimmed by
        // trim().
        stockCode = code.trim().replaceAll("\u3000", "");
        stockName = name.trim().replaceAll("\u3000", "");
    }

    @Override
    public void reSet() {

        Configs.updateLastTradeTime();
        // Blanks the bundle keys too. Otherwise onResume would reload the previous stock code from
        // HQ_STOCKCODE when stockCode is empty.
        ViewParams.bundle.putString("HQ_STOCKCODE", "");
        ViewParams.bundle.putString("GGT_GSXW_YWLX", "");
        ViewParams.bundle.putString("GGT_GSXW_SBLX", "");
        ViewParams.bundle.putString("GGT_GSXW_XWDM", "");

        stockCode = "";
        edt_stockcode.setText("");
        snr_business_type.setSelection(0);
        snr_report_type.setSelection(0);
        edt_actioncode.setText("");
        edt_report_amount.setText("");
        // wtbh and sbsl are not cleared here. onClick reads them again from the fields before they
        // are used.
        ywlx = "";
        sblx = "";
        gsxwdm = "";
    }

    /**
     * Each failure callback hides the progress dialog from req before deferring to the base class,
     * which handles the error itself.
     */
    private class Listener extends UINetReceiveListener {

        public Listener(Activity uiActivity) {

            super(uiActivity);
        }

        @Override
        protected void onSuccess(NetMsg netMsg, AProtocol p) {
            hideNetReqDialog();
            xwsb = (JYHGTXWSBProtocol) p;
            // Shows the server's message text when present and falls back to "申报成功！" when it is
            // empty.
            String xx = xwsb.resp_wsXX;
            if (StringUtils.isEmpty(xx)) {
                xx = "申报成功！";
            }
            DialogMgr.showConfirmDialogYes(JY_GGT_GSXWActivity.this, "温馨提示", xx, "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // The form is cleared only after the user acknowledges the result, not when
                    // the response arrives.
                    reSet();
                }
            });
        }

        @Override
        protected void onServerError(NetMsg netMsg) {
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

	/* EditText输入监听器 */
    private class EditTextListener implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Typing in the stock code field counts as trade activity for the last trade time.
            Configs.updateLastTradeTime();
        }
    }

    /**
     * Counts the down and the up of a touch on the stock code field, ignoring moves, so a tap
     * opens the dialog once.
     */
    private int touch_flag = 0;

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // ACTION_DOWN sets the count to 1 and ACTION_UP adds one, while moves change nothing. A
        // down and an up reach 2. An up with no down before it only reaches 1 and opens nothing.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touch_flag = 1;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            touch_flag++;
        }
        if (touch_flag == 2) {
            touch_flag = 0;
            switch (v.getId()) {
                case R.id.edt_stockcode:
                    // Pauses requests while the code dialog is open. Closing the dialog calls
                    // onResume directly, which redraws the code field with the newly chosen stock.
                    onPauseReq();
                    InputSCodeDialogNew input = InputSCodeDialogNew.getInstance(this);
                    input.setMarketId(33);
                    input.show();
                    input.setOnDismissListener(new DialogInterface.OnDismissListener() {

                        @Override
                        public void onDismiss(DialogInterface dialog) {

                            onResume();
                        }
                    });
                    break;
            }
        }
        // Returns false so the EditText still handles the touch itself.
        return false;
    }
}
