/*
 * Runs the screen that moves money out of the securities account to a bank account: the user picks
 * a bank, fills in the passwords that bank needs and an amount, confirms, and a request is sent.
 * The bank index `select` is shared state: it drives the BankMgr lookups for the bank name, codes
 * and two password flags, and those flags decide field visibility, validation and whether each
 * password is sent or null. Submission runs in this order: ButtonClickListener validation, then
 * `dialog()` confirmation, then `reqYZZ()`, then YHZZYlistener. Every listener outcome clears the
 * input fields and hides the progress dialog. `clearDatas` needs the views found in
 * `onInitContentView`.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.common.adnroid.userdata.BankMgr;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYYZZJHBProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import custom.android.utils.SysInfo;

public class JYZZYActivity extends JYYZZZBaseActivity {

    private Button btn_select;

    /** 银行密码 */
    private EditText bankMM;
    /** 证金密码 */
    private EditText zjMM;
    /** 转账金额 */
    private EditText aMount;

    /**
     * Amount captured in reqYZZ at submit time; it outlives clearDatas, so Successdialog can still
     * report it after the fields are emptied.
     */
    public String ZZje;

    /**
     * Both flags are refreshed from BankMgr whenever `select` changes and drive three things: the
     * field's visibility, whether the empty-field check applies, and whether the password is sent
     * or replaced by null.
     */
    public boolean isneedBankMM;
    public boolean isneedZJMM;

    /** 确认证转银提交 */
    private Button btn_ok;

    private int dataLen = 19;
    private String[][] bankData = new String[0][dataLen];

    /**
     * Receives the outcome of the request sent by reqYZZ; built with this activity so the
     * superclass error handling has a context.
     */
    private YHZZYlistener YHZZYListener = new YHZZYlistener(this);

    /**
     * Index into BankMgr's bank list; 0 on creation, so the first bank is preselected, and only
     * changed by a choice in selDialog.
     */
    int select = 0;

    /**
     * modeID is assigned in the constructor, so it is already set before any lifecycle callback
     * runs.
     */
    public JYZZYActivity() {
        modeID = KActivityMgr.BANK_ZQ2YH;
    }

    /**
     * Each callback clears the fields and hides the progress dialog opened by reqYZZ; the error
     * callbacks then defer to the superclass handling.
     */
    private class YHZZYlistener extends UINetReceiveListener {

        public YHZZYlistener(Activity activity) {
            super(activity);
        }

        @Override
        protected void onSuccess(NetMsg msg, AProtocol ptl) {
            // Clearing first means the passwords and amount are gone before the result dialog
            // appears, so a second submission needs fresh input.
            clearDatas();
            // The cast relies on the response for this listener being a JYYZZJHBProtocol; any
            // other protocol type would throw ClassCastException here.
            JYYZZJHBProtocol jy_yzzzyhcx = (JYYZZJHBProtocol) ptl;
            String cqklsh = jy_yzzzyhcx.resp_cqklsh;
            @SuppressWarnings("unused")
            String resp_zjbckys = jy_yzzzyhcx.resp_zjbckys;
            JYZZYActivity.this.hideNetReqDialog();
            // Shows the returned serial number; "转账查询" opens the BANK_ZZCX screen, "完成" only
            // dismisses, and both buttons clear the fields again.
            AlertDialog.Builder builder = new AlertDialog.Builder(JYZZYActivity.this).setMessage("您的申请已提交，流水号是：" + cqklsh).setTitle("证券转银行确认")
                    .setPositiveButton("转账查询", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            JYZZYActivity.this.goTo(KActivityMgr.BANK_ZZCX, null, -1, false);
                            clearDatas();
                        }
                    }).setNegativeButton("完成", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            clearDatas();
                            dialog.dismiss();
                        }
                    });
            builder.create().show();
        }

        @Override
        protected void onServerError(NetMsg msg) {
            clearDatas();
            JYZZYActivity.this.hideNetReqDialog();
            super.onServerError(msg);
        }

        @Override
        protected void onParseError(NetMsg msg) {
            clearDatas();
            JYZZYActivity.this.hideNetReqDialog();
            super.onParseError(msg);
        }

        @Override
        protected void onConnError(NetMsg msg) {
            clearDatas();
            JYZZYActivity.this.hideNetReqDialog();
            super.onConnError(msg);
        }

        @Override
        protected void onNetError(NetMsg msg) {
            clearDatas();
            JYZZYActivity.this.hideNetReqDialog();
            super.onNetError(msg);
        }

        @Override
        protected void onSentTimeout(NetMsg msg) {
            clearDatas();
            JYZZYActivity.this.hideNetReqDialog();
            super.onSentTimeout(msg);
        }

        /**
         * Builds the same two-button dialog as onSuccess, but reports the stored amount ZZje
         * instead of a serial number, e.g. "成功转账:100元".
         */
        public void Successdialog() {
            AlertDialog.Builder builder = new AlertDialog.Builder(JYZZYActivity.this).setMessage("成功转账:" + ZZje + "元").setTitle("证券转银行确认")
                    .setPositiveButton("转账查询", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            JYZZYActivity.this.goTo(KActivityMgr.BANK_ZZCX, null, -1, false);
                            clearDatas();
                        }
                    }).setNegativeButton("完成", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            clearDatas();
                            dialog.dismiss();
                        }
                    });
            builder.create().show();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.jyyzz;
    }

    @Override
    protected void onInitTitle() {
        super.onInitTitle();

        // The title is changed only when the resource jy_yzzz_mode is "1"; disabling it then stops
        // the title from reacting to taps.
        if (Res.getString(R.string.jy_yzzz_mode).equals("1")) {
            titleName = "证券转银行";
            tb_title.setText(titleName);
            tb_title.setEnabled(false);
        }
    }

    @Override
    protected void onInitContentView() {
        super.onInitContentView();
        // btn_zzy belongs to the base class; marking it selected highlights this screen's tab
        // among its siblings.
        btn_zzy.setSelected(true);
        ButtonClickListener buttonlistener = new ButtonClickListener();
        btn_select = (Button) findViewById(R.id.btn_select);
        // The label comes from the bank at index `select`, which is 0 on first creation.
        btn_select.setText(BankMgr.getBankName(select));
        btn_select.setOnClickListener(buttonlistener);
        btn_select.setTextColor(Color.BLACK);

        bankMM = (EditText) findViewById(R.id.jy_yzzz_yzz_bankMM);
        // GONE also removes the field's space from the layout; selDialog can make it VISIBLE again
        // if another bank needs it.
        isneedBankMM = BankMgr.isNeedOutBankPwd(select);
        if (!isneedBankMM)
            bankMM.setVisibility(View.GONE);
        zjMM = (EditText) findViewById(R.id.jy_yzzz_yzz_zjMM);
        isneedZJMM = BankMgr.isNeedOutAccountPwd(select);
        if (!isneedZJMM)
            zjMM.setVisibility(View.GONE);
        aMount = (EditText) findViewById(R.id.jy_yzzz_yzz_zzje);
        btn_ok = (Button) findViewById(R.id.btn_ok);
        btn_ok.setText("确认证转银");
        btn_ok.setOnClickListener(buttonlistener);

        // This must run after all three EditTexts are found, because clearDatas calls setText on
        // each without a null check.
        clearDatas();
    }

    private void reqYZZ() {
        ZZje = aMount.getText().toString();
        // The progress dialog opened here is closed by every YHZZYlistener callback.
        showNetReqDialog("正在提交请求...", JYZZYActivity.this);
        // A password is passed only when its flag is set, so text left in a hidden field is sent
        // as null. Trade category "0" and the amount are positional, and the trailing six null
        // arguments are the unused remark and transfer fields.
        JYReq.reqYZZJHB(
                // 资金账号
                TradeUserMgr.getTradeAccount(1),
                BankMgr.getMoneyTypeCode(select),
                // 资金密码
                isneedZJMM ? zjMM.getText().toString() : null,
                BankMgr.getBankCode(select),
                // 银行密码
                isneedBankMM ? bankMM.getText().toString() : null,
                // 交易类别
                "0",
                // 资金金额
                aMount.getText().toString(),
                // 备注
                null,
                // 调拨数量
                null,
                // 智能证券代码
                null,
                // 调拨价格
                null,
                // 调拨方向
                null, YHZZYListener, "jy_jyyzz");
    }

    /**
     * The current `select` is pre-checked. A tap on a bank applies immediately, and "确定" has no
     * listener and only closes the dialog.
     */
    private void selDialog() {
        // A choice here updates select, the button label, both password flags and the visibility
        // of the password fields.
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("银行名称").setSingleChoiceItems(BankMgr.getBankName(), select, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Configs.updateLastTradeTime is called on every handled tap, scroll and dialog
                // button across these screens.
                Configs.updateLastTradeTime();
                select = which;
                btn_select.setText(BankMgr.getBankName(select));
                isneedBankMM = BankMgr.isNeedOutBankPwd(select);
                bankMM.setVisibility(isneedBankMM ? View.VISIBLE : View.GONE);
                isneedZJMM = BankMgr.isNeedOutAccountPwd(select);
                zjMM.setVisibility(isneedZJMM ? View.VISIBLE : View.GONE);
            }
        }).setNegativeButton("确定", null);
        builder.create().show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The fields are null until onInitContentView has found them, hence the checks.
        // onInitTitle runs again so the title follows jy_yzzz_mode whenever the screen returns.
        if (aMount != null)
            aMount.setText("");
        if (bankMM != null)
            bankMM.setText("");
        if (zjMM != null)
            zjMM.setText("");
        onInitTitle();
    }

    /**
     * The message is built from the current bank and amount text, e.g. amount "100" gives
     * "转账金额：100元"; only "确定" sends the request.
     */
    private void dialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("证券转银行确认").setMessage("转账方式：证券转银行（转出）\n转账银行：" + BankMgr.getBankName(select) + "\n转账金额：" + aMount.getText().toString() + "元\n您确认以上操作!")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Configs.updateLastTradeTime();
                        reqYZZ();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Configs.updateLastTradeTime();
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    /**
     * Empties all three fields whether or not they are visible; it requires onInitContentView to
     * have run first.
     */
    private void clearDatas() {
        bankMM.setText("");
        zjMM.setText("");
        aMount.setText("");
    }

    /**
     * Shared by both buttons and dispatched on the view id; the trace enter and exit calls bracket
     * every click.
     */
    class ButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            Configs.updateLastTradeTime();
            int id = v.getId();
            if (id == R.id.btn_select) {
                selDialog();
            } else if (id == R.id.btn_ok) {
                // Checks run in this order: bank password, then fund password, then amount, and
                // the first empty one shows its message and stops. For example, if isneedBankMM is
                // false and zjMM is required but empty, err_yzzz_zjmm is shown. The amount is only
                // checked for emptiness, so "0" reaches the confirmation.
                if (isneedBankMM && bankMM.getText().toString().equals("")) {
                    SysInfo.showMessage(JYZZYActivity.this, Res.getString(R.string.err_yzzz_bankmm));
                } else if (isneedZJMM && zjMM.getText().toString().equals("")) {
                    SysInfo.showMessage(JYZZYActivity.this, Res.getString(R.string.err_yzzz_zjmm));
                } else if (aMount.getText().toString().equals("")) {
                    SysInfo.showMessage(JYZZYActivity.this, Res.getString(R.string.err_yzzz_amount));
                } else {
                    dialog();
                }
            }
            NBSEventTraceEngine.onClickEventExit();
        }

    }
}
