/*
 * Runs the registration screen: it collects a user name and password, checks that neither is
 * empty, and sends a registration request whose listener returns to the login screen when the
 * server echoes the same user name. Leaving the name field empty when it loses focus triggers a
 * prompt. A specific duplicate-name server message gets its own dialog, while other server errors
 * use the base handling.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.LoginReq;
import com.fennovik.android.phone.widget.DialogMgr;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.dl.DLRZYHZCProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.StringUtils;

import custom.android.utils.SysInfo;

public class UserRegistActivity extends UserBaseActivity {

    private Button btn_title_left;// 关闭
    private EditText ed_user_name;
    private EditText ed_user_psw;
    private Button btn_login;
    /**
     * Holds the name sent with the last request; the listener compares the response against it.
     */
    private String userName;
    private String userPsw;

    public UserRegistActivity() {
        modeID = KActivityMgr.REG_NORMAL;
    }

    /**
     * The empty override replaces the base title setup; the close button is looked up from the
     * content layout instead.
     */
    @Override
    protected void onInitTitle() {

    }

    @Override
    protected void onInitContentView() {
        super.onInitContentView();

        btn_title_left = (Button) findViewById(R.id.btn_title_left);
        ed_user_name = (EditText) findViewById(R.id.ed_user_name);
        ed_user_psw = (EditText) findViewById(R.id.ed_user_psw);
        btn_login = (Button) findViewById(R.id.btn_login); // 确定按钮

        // verify user name
        ed_user_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only focus loss is checked, so the prompt appears when the user moves away from
                // an empty name field.
                if (hasFocus == false) {
                    String username = ed_user_name.getText().toString();
                    if (StringUtils.isEmpty(username)) {
                        showDialog("提示", "请输入用户名", "确定", null, null, null);
                    }
                }
            }
        });

        btn_login.setOnClickListener(onClickListener);
        btn_title_left.setOnClickListener(onClickListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_regist;
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            switch (v.getId()) {
                case R.id.btn_login:
                    hideKeybroad(ed_user_psw);

                    userName = ed_user_name.getText().toString();
                    userPsw = ed_user_psw.getText().toString();

                    if (StringUtils.isEmpty(userName)) {
                        showDialog("提示", "用户名不能为空", "确定", null, null, null);
                    } else if (StringUtils.isEmpty(userPsw)) {
                        showDialog("提示", "密码不能为空", "确定", null, null, null);
                    } else {
                        // Nickname and email are sent as null; only the name and password come
                        // from the form.
                        toReg(userName, userPsw, null, null);
                    }
                    break;

                case R.id.btn_title_left:
                    goBack();
                    break;
            }

            NBSEventTraceEngine.onClickEventExit();
        }
    };

    private void toReg(String userName, String userPsw, String nickName, String email) {
        showNetReqDialog(this);
        LoginReq.reg_yhzc(new Listener(this), userName, userPsw, nickName, email);
    }

    private class Listener extends UINetReceiveListener {
        public Listener(Activity pactivity) {
            super(pactivity);
        }

        @Override
        protected void onSuccess(NetMsg netMsg, AProtocol response) {
            DLRZYHZCProtocol resp_yhzc = (DLRZYHZCProtocol) response;
            // Success requires the returned user name to equal the one sent; any other name leaves
            // the screen unchanged.
            if (resp_yhzc.resp_sUserName.toString().equals(userName)) {
                SysInfo.showMessage(UserRegistActivity.this, "注册成功，请登陆");

                UserRegistActivity.this.goTo(KActivityMgr.LOGIN_NORMAL, null, -1, true);

            }
        }

        @Override
        protected void onServerError(NetMsg netMsg) {
            UserRegistActivity.this.hideNetReqDialog();
            // The server text is compared exactly; only that message gets the duplicate-name
            // dialog, and everything else falls through to the base error handling.
            if (netMsg.getServerMsg().equals("用户名已经使用!")) {
                DialogMgr.showDialog(UserRegistActivity.this, "提示", "用户名已经存在，请重新输入", "确定",
                        null, null, null);
            } else {
                super.onServerError(netMsg);
            }
        }
    }

}
