/*
 * Lets the user change a trade or fund password. A spinner picks the password type, three fields
 * take the current, new and confirm passwords, and the OK button runs validate and then req. req
 * sends reqXGMM with the typed passwords, the account and pswType, and the Listener passes the
 * reply's resp_sXX to handle. handle shows the outcome and stores the new password in
 * TradeAccounts when the result is "1". For the trade password it also logs out and opens the
 * login screen once its dialog is confirmed. Each onResume resets the spinner and clears all three
 * fields.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.TradeAccounts;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYXGJYMMProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.StringUtils;

import custom.android.utils.SysInfo;

/**
 * 修改密码页面
 */

public class JYXGMMActivity extends JYBaseActivity implements View.OnClickListener {
    private EditText edit_old_password;
    private EditText edit_new_password;
    private EditText edit_news_password;
    private TextView account;
    private Button btn_ok;
    private String[] accountList;
    private Spinner password_type;

    /**
     * Refreshes the last trade time after each edit in a field it is attached to; the other two
     * callbacks do nothing.
     */
    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            Configs.updateLastTradeTime();
        }
    };

    /**
     * tradePsw and zijinPsw are the pswType values that handle branches on; pswType comes from ids
     * at the chosen spinner position and starts at 0, the trade-password value.
     */
    private int tradePsw = 0;
    private int zijinPsw = 1;
    private int pswType = 0;

    public JYXGMMActivity() {
        modeID = KActivityMgr.TRADE_CHANGE_PWD;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.jyxgmm;
    }

    @Override
    protected void onInitTitle() {
        super.onInitTitle();
        tb_title.setText("修改密码");
        tb_title.setEnabled(false);

        if (btn_title_right != null){
            btn_title_right.setText(Res.getString(R.string.btn_trade_exit));
        }
    }

    @Override
    protected void onInitContentView() {
        super.onInitContentView();
        TradeUserMgr.getTradeAccount(1);
        // The views are looked up and initbView runs here so that the spinner and fields exist by
        // the time onResume calls init.
        btn_ok = (Button) findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(this);

        edit_old_password = (EditText) findViewById(R.id.edit_old_password);
        edit_new_password = (EditText) findViewById(R.id.edit_new_password);
        edit_news_password = (EditText) findViewById(R.id.edit_news_password);
        initbView();
    }

    private boolean validate() {
        String psw_curr = edit_old_password.getText().toString();
        String psw_new = edit_new_password.getText().toString();
        String psw_confirm = edit_news_password.getText().toString();
        // Checks run in the order current, new, confirm, then match, and stop at the first failure
        // with its own message, so each tap shows at most one message.
        if (StringUtils.isEmpty(psw_curr)) {
            SysInfo.showMessage(this, Res.getString(R.string.err_xgmmymm));
            return false;
        } else if (StringUtils.isEmpty(psw_new)) {
            SysInfo.showMessage(this, Res.getString(R.string.err_xgmmxmm));
            return false;
        } else if (StringUtils.isEmpty(psw_confirm)) {
            SysInfo.showMessage(this, Res.getString(R.string.err_xgmmqrmm));
            return false;
        } else if (!psw_new.equals(psw_confirm)) {
            SysInfo.showMessage(this, Res.getString(R.string.err_xgmmerqr));
            edit_new_password.setText("");
            edit_news_password.setText("");
            return false;
        } else {

            String cpsw = "";
            if (pswType == tradePsw) {
                cpsw = "";
            } else if (pswType == zijinPsw) {
                cpsw = "";
            }

            if (!cpsw.equalsIgnoreCase("") && !cpsw.equals(psw_curr)) {
                showDialog("温馨提示", "两次输入新密码不相同!", "确定", null, null, null);
                edit_new_password.setText("");
                edit_news_password.setText("");
                return false;
            }

            return true;
        }
    }
    
    /**
     * Runs on every return to the screen: it resets modeID, redraws the title and clears the form,
     * so text typed before leaving is not kept.
     */
    protected void onResume() {
        super.onResume();
        from = 1000;
        modeID = KActivityMgr.TRADE_CHANGE_PWD;
        onInitTitle();
        init();
    }
    /**
     * Reads password_type, which initbView assigns, so it needs onInitContentView to have run
     * first.
     */
    private void init(){
        TradeUserMgr.getTradeAccount(1);
        password_type.setSelection(0);
        edit_old_password.setText("");
        edit_new_password.setText("");
        edit_news_password.setText("");
    }
    private void req() {
        // The passwords are sent exactly as typed, the same text that validate checks.
        String psw_curr = edit_old_password.getText().toString();
        String psw_new = edit_new_password.getText().toString();
        // Account identifier type and identifier sent with the request; pswType is sent as text,
        // so type 1 goes out as "1".
        String khbslx = "Z";
        String khbs = TradeUserMgr.getTradeAccount(1);
        showNetReqDialog("正在提交请求...", this);
        JYReq.reqXGMM(
                khbslx,
                khbs,
                psw_curr,
                psw_new,
                TradeAccounts.getNickInfo(),
                TradeUserMgr.getDeptCode(),
                TradeUserMgr.getTradeAccount(1),
                pswType + "", new Listener(JYXGMMActivity.this), "jy_xgmm");
    }

    /**
     * Position-to-type table: choosing spinner position p sets pswType to ids[p], so this array
     * needs an entry for every title in jyUpdatePswTitles or a selection throws
     * ArrayIndexOutOfBoundsException.
     */
    private int[] ids = Res.getIngegerArray(R.array.jyUpdatePswIDs);

    private void initbView() {
        accountList = Res.getStringArray(R.array.jyUpdatePswTitles);
        password_type = (Spinner) findViewById(R.id.chgpassword_type);
        ArrayAdapter<String> pwd_type_adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, accountList);// 设置样式
        password_type.setAdapter(pwd_type_adapter);// 装载现成的下拉列表

        pwd_type_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);// 设置适配器在selectionshow出来时的显示的样式
        password_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> ardp, View v, int postation, long id) {
                Configs.updateLastTradeTime();
                ((TextView) v).setTextColor(Color.BLACK);
                pswType = ids[postation];
            }

            @Override
            public void onNothingSelected(AdapterView<?> ardp) {
            }
        });
        // Starts with the first type selected; this matches the default pswType of 0 only if ids
        // begins with 0.
        password_type.setSelection(0, true);
    }

    /** 处理修改結果 **/
    private void handle(String msg) {
        // A result of "0" is reported as failure and any other value as success, while the stored
        // password is updated only for exactly "1". A pswType other than the two known values
        // shows no dialog but still clears the form.
        String newMsg;
        String msginfo = "";
        if (pswType == tradePsw) {

            msginfo = "交易密码";
            if ("1".equals(msg)) {
                TradeAccounts.jymm = this.edit_new_password.getText().toString();
            }
            if ("0".equals(msg)) {
                newMsg = msginfo + "修改失败！";
            } else {
                newMsg = msginfo + "已更改，请记住新密码并重新登录！";
            }
            // The dialog's confirm action logs out and opens the login screen whether the change
            // succeeded or failed.
            showDialog("温馨提示", newMsg, "确定", null, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    TradeUserMgr.logout();
                    goTo(KActivityMgr.TRADE_LOGIN, null, -1, true);
                }
            }, null);
        } else if (pswType == zijinPsw) {
            msginfo = "资金密码";

            if ("1".equals(msg)) {
                TradeAccounts.zjzh = this.edit_new_password.getText().toString();
            }

            newMsg = ("0".equals(msg)) ? msginfo + "修改失败！" : msginfo + "已更改，请记住新密码！";
            showDialog("温馨提示", newMsg, "确定", null, null, null);
        }

        // The form is reset right after the dialog is shown, so the new password has to be read
        // before this point, as the branches above do.
        password_type.setSelection(0);
        edit_old_password.setText("");
        edit_new_password.setText("");
        edit_news_password.setText("");
    }

    public void onClick(View v) {
        Configs.updateLastTradeTime();
        int viewId = v.getId();
        // Only the OK button is handled; the request is sent only when validate returns true.
        if (viewId == btn_ok.getId()) {
            Configs.updateLastTradeTime();
            hideKeybroad(edit_news_password);
            if (!validate()) {
                return;
            }
            req();
        }
    }

    private class Listener extends UINetReceiveListener {

        public Listener(Activity activity) {
            super(activity);
        }

        protected void onSuccess(NetMsg msg, AProtocol ptl) {
            hideNetReqDialog();
            // The cast assumes the reply is a password-change protocol; its resp_sXX string is the
            // result code handle interprets.
            JYXGJYMMProtocol xgmm = (JYXGJYMMProtocol) ptl;
            handle(xgmm.resp_sXX);
        }

        protected void onServerError(NetMsg msg) {
            hideNetReqDialog();
            super.onServerError(msg);
        }

        protected void onParseError(NetMsg msg) {
            hideNetReqDialog();
            super.onParseError(msg);
        }

        protected void onConnError(NetMsg msg) {
            hideNetReqDialog();
            super.onConnError(msg);
        }

        protected void onNetError(NetMsg msg) {
            hideNetReqDialog();
            super.onNetError(msg);
        }

        protected void onSentTimeout(NetMsg msg) {
            hideNetReqDialog();
            super.onSentTimeout(msg);
        }
    }
}
