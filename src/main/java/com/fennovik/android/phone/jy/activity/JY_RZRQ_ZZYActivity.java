/*
 * Collects a securities-to-bank transfer for the margin account: the user picks a bank, fills in
 * the passwords that bank needs and an amount, confirms in a dialog, and reqYZZ sends the request.
 * The select index chooses the bank in every BankMgr lookup. Together with isneedBankMM and
 * isneedZJMM, it decides which password rows show and which passwords are sent.
 * ButtonClickListener validates the form, dialog asks for confirmation, and YHZZYlistener clears
 * the inputs on every reply and shows the returned serial number on success. Edits, bank choices
 * and dialog taps record activity through Configs.updateRZRQLastTradeTime.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.common.adnroid.userdata.BankMgr;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYYZZJHBProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import custom.android.utils.SysInfo;

public class JY_RZRQ_ZZYActivity extends JY_RZRQ_YZZZBaseActivity {
    private Button btn_select;
    private Button btn_ok;
    private EditText bankMM;
    private EditText zjMM;
    private EditText aMount;
    private final int dataLen = 19;
    private String bankData[][] = new String[0][this.dataLen];
    /**
     * Amount text copied by reqYZZ at submit time.
     */
    public String ZZje;
    /**
     * Both flags are read from BankMgr for the current select index, first in onInitContentView
     * and again on each bank choice. They decide which password rows show and whether reqYZZ sends
     * each password or null.
     */
    public boolean isneedZJMM;
    public boolean isneedBankMM;

    private LinearLayout layout_bankMM;
    private LinearLayout layout_zjMM;

    /**
     * 证券转银行的监听器..
     */
    private class YHZZYlistener extends UINetReceiveListener {
        public YHZZYlistener(final Activity activity) {
            super(activity);
        }

        /**
         * Every outcome, success or error, first empties the three input fields and closes the
         * progress dialog, so entered passwords are not kept after a reply.
         */
        @Override
        protected void onConnError(final NetMsg netMsg) {
            JY_RZRQ_ZZYActivity.this.clearDatas();
            JY_RZRQ_ZZYActivity.this.hideNetReqDialog();
            super.onConnError(netMsg);
        }

        @Override
        protected void onNetError(final NetMsg netMsg) {
            JY_RZRQ_ZZYActivity.this.clearDatas();
            JY_RZRQ_ZZYActivity.this.hideNetReqDialog();
            super.onNetError(netMsg);
        }

        @Override
        protected void onParseError(final NetMsg netMsg) {
            JY_RZRQ_ZZYActivity.this.clearDatas();
            JY_RZRQ_ZZYActivity.this.hideNetReqDialog();
            super.onParseError(netMsg);
        }

        @Override
        protected void onSentTimeout(final NetMsg netMsg) {
            JY_RZRQ_ZZYActivity.this.clearDatas();
            JY_RZRQ_ZZYActivity.this.hideNetReqDialog();
            super.onSentTimeout(netMsg);
        }

        @Override
        protected void onServerError(final NetMsg netMsg) {
            JY_RZRQ_ZZYActivity.this.clearDatas();
            JY_RZRQ_ZZYActivity.this.hideNetReqDialog();
            super.onServerError(netMsg);
        }

        @Override
        protected void onSuccess(final NetMsg netMsg, final AProtocol aProtocol) {
            JY_RZRQ_ZZYActivity.this.clearDatas();
            // The reply is stored in a field before Successdialog runs, because the dialog reads
            // the serial number resp_cqklsh from that field.
            JY_RZRQ_ZZYActivity.this.jy_yzzzyhcx = (JYYZZJHBProtocol) aProtocol;
            final String token = JY_RZRQ_ZZYActivity.this.jy_yzzzyhcx.resp_cqklsh;
            final String acount = JY_RZRQ_ZZYActivity.this.jy_yzzzyhcx.resp_zjbckys;

            JY_RZRQ_ZZYActivity.this.hideNetReqDialog();
            Successdialog();
        }

        /**
         * Shows the serial number of the submitted transfer. Its only button clears the inputs
         * again and dismisses the dialog.
         */
        public void Successdialog() {
            final AlertDialog.Builder builder = new AlertDialog.Builder(JY_RZRQ_ZZYActivity.this)
                    .setMessage("转账请求已提交，流水号为:" + JY_RZRQ_ZZYActivity.this.jy_yzzzyhcx.resp_cqklsh + "。").setTitle("证券转银行确认")
                    .setNegativeButton("完成", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            clearDatas();
                            dialog.dismiss();

                        }
                    });
            builder.create().show();
        }
    }

    /**
     * Attached to all three inputs. Only afterTextChanged acts, so each edit counts as activity.
     */
    private class EditTextListener implements TextWatcher {

        @Override
        public void afterTextChanged(final Editable s) {
            Configs.updateRZRQLastTradeTime();

        }

        @Override
        public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

        }

        @Override
        public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

        }

    }

    JYYZZJHBProtocol jy_yzzzyhcx;
    private final YHZZYlistener YHZZYListener = new YHZZYlistener(this);
    /**
     * Index of the chosen bank in BankMgr's RZRQ lists. It starts at the first bank and is changed
     * only in selDialog.
     */
    int select = 0;

    public JY_RZRQ_ZZYActivity() {
        this.modeID = KActivityMgr.JY_RZRQ_YZZZ_ZZY;
    }

    // 清空输入框
    private void clearDatas() {
        this.bankMM.setText("");
        this.zjMM.setText("");
        this.aMount.setText("");

    }

    // 判断金额是否大于零
    private boolean isOverZero(final String money) {
        boolean f = false;
        // Parsing happens before the checks; text Double.valueOf cannot parse counts as not over zero.
        // Callers reject the empty string first.
        final double d;
        try {
            d = Double.valueOf(money);
        } catch (final NumberFormatException e) {
            return false;
        }

        // Traces: "0" fails here, and "00.5" fails on the "00" prefix. "0.5" reaches the last test
        // as 5.0E7 > 0 and passes. "-3" and "0.0" fail the last test because the product is not
        // above zero. Any text no branch accepts leaves f false.
        if (money.equals("0")) {
            f = false;
        } else if (money.length() >= 2 && money.substring(0, 2).equals("00")) {
            f = false;
        } else if (1e8 * d > 0) {
            f = true;
        }
        return f;

    }

    @Override
    protected void confirmLogout() {
        Configs.updateLastTradeTime();
        DialogMgr.showDialog(this, "交易提示", "确定要退出信用交易吗？", "确定", "取消", new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                TradeUserMgr.rzrq_logout();
                KActivityMgr.instance().goTo(JY_RZRQ_ZZYActivity.this.currentSubTabView, KActivityMgr.HOME_NAVIGATION, null, -1, true);
            }
        }, null);
    }

    /**
     * Confirms the typed amount. On confirm, reqYZZ must run before the amount is cleared because
     * it reads the amount field; on cancel, all three inputs are cleared.
     */
    private void dialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle("证券转银行确认")
                .setMessage(
                        "转账方式：证券转银行（转出）\n转账金额：" + this.aMount.getText().toString() + "元\n" + "您确定以上转账操作吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        Configs.updateRZRQLastTradeTime();
                        reqYZZ();
                        JY_RZRQ_ZZYActivity.this.aMount.setText("");
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        Configs.updateRZRQLastTradeTime();
                        clearDatas();
                        dialog.dismiss();

                    }
                });
        builder.create().show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.jy_rzrq_yzz;
    }

    @Override
    protected void onInitContentView() {
        // super runs first; btn_zzy is not assigned in this class, so in mode 0 it must already be
        // set when super returns, and it is marked as the selected tab.
        super.onInitContentView();

        if (SysConfigs.RZRQ_DKHDYH_MODE == 0) {
            this.btn_zzy.setSelected(true);
        }
        // One listener instance serves both btn_select and btn_ok and tells them apart by view id.
        final ButtonClickListener buttonlistener = new ButtonClickListener();
        this.btn_select = (Button) findViewById(R.id.btn_select);
        // The label shows the transfer direction toward the bank at index select.
        this.btn_select.setText("证券  " + "" + "→" + BankMgr.getRZRQBankName(this.select));
        this.btn_select.setOnClickListener(buttonlistener);
        this.btn_select.setTextColor(Color.BLACK);
        this.bankMM = (EditText) findViewById(R.id.jy_yzzz_yzz_bankMM);
        this.bankMM.setHint("资金密码");
        this.bankMM.addTextChangedListener(new EditTextListener());
        // Rows for passwords the selected bank does not need are hidden with GONE, and the same
        // flag later keeps that password out of the request.
        this.isneedBankMM = BankMgr.isRZRQNeedOutBankPwd(this.select);
        this.layout_bankMM = (LinearLayout) findViewById(R.id.layout_bankMM);
        if (!this.isneedBankMM) {
            this.layout_bankMM.setVisibility(View.GONE);
        } else {
            this.layout_bankMM.setVisibility(View.VISIBLE);
        }

        this.zjMM = (EditText) findViewById(R.id.jy_yzzz_yzz_zjMM);
        this.zjMM.addTextChangedListener(new EditTextListener());
        this.isneedZJMM = BankMgr.isRZRQNeedOutAccountPwd(this.select);
        this.layout_zjMM = (LinearLayout) findViewById(R.id.layout_zjMM);
        if (!this.isneedZJMM) {
            this.layout_zjMM.setVisibility(View.GONE);
        } else {
            this.layout_zjMM.setVisibility(View.VISIBLE);
        }

        this.aMount = (EditText) findViewById(R.id.jy_yzzz_yzz_zzje);
        this.aMount.addTextChangedListener(new EditTextListener());

        this.btn_ok = (Button) findViewById(R.id.btn_ok);
        this.btn_ok.setText("证券转银行");
        this.btn_ok.setOnClickListener(buttonlistener);

        // Starts the form with every input empty.
        clearDatas();

    }

    @Override
    protected void onInitTitle() {
        super.onInitTitle();
        this.tb_title.setText("证券转银行");
        if (this.btn_title_right != null) {
            this.btn_title_right.setText(Res.getString(R.string.btn_trade_exit));
        }
    }

    /**
     * Each return to the screen empties the amount and both password inputs and resets the title.
     * The null checks skip any input that is not bound yet.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (this.aMount != null) {
            this.aMount.setText("");
        }
        if (this.bankMM != null) {
            this.bankMM.setText("");
        }
        if (this.zjMM != null) {
            this.zjMM.setText("");
        }
        onInitTitle();
    }

    /**
     * Sends the transfer with the account from TradeUserMgr.getTradeAccount(2) and the money type
     * and bank code for the chosen bank. Each password goes out only when its flag is set and is
     * null otherwise. The amount is sent as typed, after ButtonClickListener has checked it with
     * isOverZero. Replies arrive at YHZZYListener.
     */
    private void reqYZZ() {
        this.ZZje = this.aMount.getText().toString();
        showNetReqDialog("正在提交请求...", this);
        JYReq.reqYZZJHB(TradeUserMgr.getTradeAccount(2), BankMgr.getRZRQMoneyTypeCode(this.select), this.isneedZJMM ? this.zjMM
                        .getText().toString() : null, BankMgr.getRZRQBankCode(this.select),
                this.isneedBankMM ? this.bankMM.getText().toString() : null, "0", this.aMount.getText().toString(), null,
                null, null, null, null, this.YHZZYListener, "jy_jyyzz");

    }

    /**
     * Single-choice list of bank names with the current choice checked. Each pick is applied at
     * once, so the 确定 button has no listener and only closes the list.
     */
    private void selDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle("银行名称")
                .setSingleChoiceItems(BankMgr.getRZRQBankName(), this.select,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, final int which) {
                                Configs.updateRZRQLastTradeTime();
                                JY_RZRQ_ZZYActivity.this.select = which;
                                JY_RZRQ_ZZYActivity.this.btn_select.setText("证券  " + "" + "→"
                                        + BankMgr.getRZRQBankName(JY_RZRQ_ZZYActivity.this.select));
                                // Picking a bank updates the label, both password flags and their rows.
                                JY_RZRQ_ZZYActivity.this.isneedBankMM = BankMgr.isRZRQNeedOutBankPwd(JY_RZRQ_ZZYActivity.this.select);
                                JY_RZRQ_ZZYActivity.this.isneedZJMM = BankMgr.isRZRQNeedOutAccountPwd(JY_RZRQ_ZZYActivity.this.select);
                                JY_RZRQ_ZZYActivity.this.layout_bankMM.setVisibility(JY_RZRQ_ZZYActivity.this.isneedBankMM ? View.VISIBLE : View.GONE);
                                JY_RZRQ_ZZYActivity.this.layout_zjMM.setVisibility(JY_RZRQ_ZZYActivity.this.isneedZJMM ? View.VISIBLE : View.GONE);
                            }
                        }).setNegativeButton("确定", null);
        builder.create().show();
    }

    /**
     * Checks run in this order, and the first failure shows its message and stops: bank password
     * when needed, account password when needed, then a non-empty amount that isOverZero accepts.
     * dialog opens only when all pass, so nothing is sent without that confirmation.
     */
    class ButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(final View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            final int id = v.getId();
            if (id == R.id.btn_select) {
                selDialog();
            } else if (id == R.id.btn_ok) {
                if (JY_RZRQ_ZZYActivity.this.isneedBankMM
                        && JY_RZRQ_ZZYActivity.this.bankMM.getText().toString().equals("")) {
                    SysInfo.showMessage(JY_RZRQ_ZZYActivity.this, Res.getString(R.string.err_yzzz_bankmm));
                    // Each early return calls onClickEventExit, so every onClickEventEnter is
                    // matched.
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                if (JY_RZRQ_ZZYActivity.this.isneedZJMM
                        && JY_RZRQ_ZZYActivity.this.zjMM.getText().toString().equals("")) {
                    SysInfo.showMessage(JY_RZRQ_ZZYActivity.this, Res.getString(R.string.err_yzzz_zjmm));
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                // An empty amount is rejected before isOverZero sees it; "0" or "abc" are rejected
                // through isOverZero.
                if (JY_RZRQ_ZZYActivity.this.aMount.getText().toString().equals("")
                        || !JY_RZRQ_ZZYActivity.this.isOverZero(JY_RZRQ_ZZYActivity.this.aMount.getText()
                                .toString())) {
                    SysInfo.showMessage(JY_RZRQ_ZZYActivity.this, Res.getString(R.string.err_yzzz_amount));

                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                dialog();
            }
            NBSEventTraceEngine.onClickEventExit();
        }
    }

}
