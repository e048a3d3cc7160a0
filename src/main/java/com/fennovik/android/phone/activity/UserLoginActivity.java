/*
 * Runs the login screen with a pick-the-code check: six random four-digit codes are generated, the
 * one at index 3 is shown on a button, and the user must pick the same code from a list dialog
 * before a login request is sent. Clicking login checks the user name, the picked code and the
 * password, then compares the picked code with the shown one, and only then calls the login
 * request with a listener. When the response carries a non-empty id, the listener stores session
 * and credential data in the shared login controller, starts the push service and moves to the
 * home screen. Touching the register text highlights it and opens registration on release.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.kdspush.PushServiceControler;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.LoginReq;
import com.fennovik.android.phone.viewcontrol.UserLoginControler;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.dl.DLRZProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.StringUtils;

import custom.android.utils.SysInfo;

import java.util.Random;

public class UserLoginActivity extends UserBaseActivity implements View.OnTouchListener {

    private EditText ed_user_name;
    /**
     * btn_sel_security_code shows the code the user picked from the dialog and btn_security_code
     * shows the target code; login compares the texts of the two.
     */
    private Button btn_sel_security_code;
    private Button btn_security_code;
    private EditText ed_user_psw;
    private Button btn_login;
    private TextView tv_user_reg;
    private CheckBox cb_auto_login;

    public UserLoginActivity() {
        modeID = KActivityMgr.LOGIN_NORMAL;
    }

    @Override
    protected void onInitTitle() {
        super.onInitTitle();
        TextView tv_title = (TextView) titleView.findViewById(R.id.tv_title);
        tv_title.setText("用户登录");
    }

    @Override
    protected void onInitContentView() {
        super.onInitContentView();

        // init must run first, because the listeners attached below and the watchers in
        // initLoginBtn use the fields it looks up; calling them earlier would throw
        // NullPointerException.
        init();

        btn_sel_security_code.setOnClickListener(onClickListener);
        btn_login.setOnClickListener(onClickListener);

        initLoginBtn();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_login;
    }

    private void init() {
        ed_user_name = (EditText) findViewById(R.id.ed_user_name);
        btn_sel_security_code = (Button) findViewById(R.id.btn_sel_security_code);
        btn_security_code = (Button) findViewById(R.id.btn_security_code);
        ed_user_psw = (EditText) findViewById(R.id.ed_user_psw);
        btn_login = (Button) findViewById(R.id.btn_login);
        tv_user_reg = (TextView) findViewById(R.id.tv_user_reg);
        tv_user_reg.setOnTouchListener(this);
        // The codes are generated before index 3 is read, because secCodes starts as six empty
        // strings and the target button would otherwise show nothing.
        creatSecurityCodes();
        btn_security_code.setText(secCodes[3]);
        cb_auto_login = (CheckBox) findViewById(R.id.cb_auto_login);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Every click is wrapped in trace enter and exit calls; the breaks below leave the
            // switch, not the method, so the exit call at the end runs for each branch.
            NBSEventTraceEngine.onClickEventEnter(v, this);

            switch (v.getId()) {
                case R.id.btn_sel_security_code:
                    showDialog();
                    break;
                case R.id.btn_login:
                    hideKeybroad(ed_user_psw);
                    String userName = ed_user_name.getText().toString();
                    String userPsw = ed_user_psw.getText().toString();
                    // The picked code is read from the selection button, which stays empty until a
                    // dialog item is chosen and is cleared again after a wrong pick.
                    String security_code = btn_sel_security_code.getText().toString();
                    // Checks stop at the first empty field, in the order user name, code,
                    // password, and each shows its own prompt; the code comparison runs only when
                    // all three are filled.
                    if (StringUtils.isEmpty(userName)) {
                        showDialog("提示", "请输入用户名", "确定", null, null, null);
                        break;
                    }
                    if (StringUtils.isEmpty(security_code)) {
                        showDialog("提示", "请选择验证码", "确定", null, null, null);
                        break;
                    }
                    if (StringUtils.isEmpty(userPsw)) {
                        showDialog("提示", "请输入密码", "确定", null, null, null);
                        break;
                    }
                    // On a mismatch judgeSecurity shows its own error and refreshes the codes, so
                    // nothing else happens here when it returns false.
                    if (judgeSecurity()) {
                        toLogin(userName, userPsw);
                    }

                    break;
            }

            NBSEventTraceEngine.onClickEventExit();
        }
    };

    private void initLoginBtn() {
        // Both fields get the same watcher logic so the button's selected state follows whichever
        // field changes; for example, name "a" with an empty password leaves it unselected, and
        // typing one password character selects it. onTextChanged already sees the updated text.
        ed_user_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!StringUtils.isEmpty(ed_user_name.getText().toString()) && !StringUtils.isEmpty(ed_user_psw.getText().toString())) {
                    btn_login.setSelected(true);
                } else {
                    btn_login.setSelected(false);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        ed_user_psw.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!StringUtils.isEmpty(ed_user_name.getText().toString()) && !StringUtils.isEmpty(ed_user_psw.getText().toString())) {
                    btn_login.setSelected(true);
                } else {
                    btn_login.setSelected(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only press and release are handled: a press turns the register text white on blue, and a
        // release restores blue text on a transparent background and opens the registration
        // screen.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (v.getId() == R.id.tv_user_reg) {
                    tv_user_reg.setBackgroundColor(Color.BLUE);
                    tv_user_reg.setTextColor(Color.WHITE);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (v.getId() == R.id.tv_user_reg) {
                    tv_user_reg.setBackgroundColor(Color.TRANSPARENT);
                    tv_user_reg.setTextColor(Color.BLUE);
                    goTo(KActivityMgr.REG_NORMAL, null, -1, false);
                }
                break;
        }
        // Returning true consumes every touch event on the view, so it also receives the release
        // that follows the press.
        return true;
    }

    private void toLogin(String userName, String userPsw) {
        // The progress dialog is shown before the request and is hidden by the listener on
        // success.
        showNetReqDialog(this);
        LoginReq.login(this, new Listener(this), 0L, userName, userPsw, 8);
    }

    /**
     * Receives the login response on the UI side; only the success path is overridden here, and
     * other outcomes use the base class handling.
     */
    private class Listener extends UINetReceiveListener {
        public Listener(Activity pactivity) {
            super(pactivity);
        }

        @Override
        protected void onSuccess(NetMsg netMsg, AProtocol response) {
            UserLoginActivity.this.hideNetReqDialog();
            DLRZProtocol resp = (DLRZProtocol)response;
            // An empty id in the response is treated as a wrong user name or password; any other
            // value is taken as a logged-in session.
            String kdsId = resp.resp_KdsId;
            if (kdsId.equals("")){
                SysInfo.showMessage(UserLoginActivity.this, "用户名或密码错误，请重新输入");
            } else {
                UserLoginControler userCtrl = UserLoginControler.getInstance();
                // The auto-login flag follows the checkbox state at the moment the response
                // arrives.
                if (cb_auto_login.isChecked()) {
                    userCtrl.setAutoLogin(true);
                } else {
                    userCtrl.setAutoLogin(false);
                }
                userCtrl.setKdsId(kdsId);
                userCtrl.setIsGuest(false);
                // Credentials are read from the fields when the response arrives, not taken from
                // the values sent, so they match only if the fields were not edited in the
                // meantime.
                userCtrl.setKdsUserData(ed_user_name.getText().toString(), ed_user_psw.getText()
                        .toString());
                // The push service is started before the activity leaves for the home screen.
                PushServiceControler.start(UserLoginActivity.this);
                UserLoginActivity.this.goTo(KActivityMgr.HOME_DEFAULT, null, -1, true);
            }
        }
    }

    private boolean judgeSecurity() {
        boolean result = true;
        // Both texts are trimmed before comparison, so surrounding spaces do not matter; because
        // codes can repeat, picking another list entry with the same digits also passes.
        if (!(btn_sel_security_code.getText().toString().trim()).equals(btn_security_code
                .getText().toString().trim())) {
            // On a mismatch the pick is cleared and a new set of six codes replaces the old one,
            // so the user has to pick again from the new list.
            btn_sel_security_code.setText("");
            creatSecurityCodes();
            btn_security_code.setText(secCodes[3]);
            DialogMgr.showDialog(this, "提示", "验证码错误,请重新选择验证码", "确定", null, null, null);
            result = false;
        }
        return result;
    }

    /**
     * The six codes offered in the selection dialog; creatSecurityCodes overwrites all slots, and
     * the target is always the code at index 3.
     */
    String[] secCodes = {"", "", "", "", "", ""};

    // six random four-digit codes; the one at index 3 is shown as the code to pick
    public void creatSecurityCodes() {
        int code;
        Random random = new Random();
        for (int i = 0; i < 6; i++) {
            // nextInt(8999) returns 0 to 8998, so each code lies between 1000 and 9998 and has
            // four digits; the six codes are drawn independently and may repeat.
            code = random.nextInt(8999) + 1000;
            secCodes[i] = code + "";

        }
    }

    public void showDialog() {
        AlertDialog.Builder builder;
        AlertDialog alertDialog;
        builder = new AlertDialog.Builder(this);
        // The dialog lists secCodes as they are at this call; choosing row which copies that code
        // onto the selection button, so tapping the fourth row selects the target.
        builder.setItems(secCodes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                btn_sel_security_code.setText(secCodes[which]);

            }
        });
        alertDialog = builder.create();
        // The window attributes are changed after create() and before show(), so the dialog opens
        // at half the screen height and width with 0.7 opacity.
        WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
        
        /* 形参
         * width  - 以像素为单位的宽度。 
		   height - 以像素为单位的高度。 
		   x      - 要显示的窗口位置。 
		   y      - 要显示的窗口位置。 
		   
		   alpha         — 指定的透明值。
		   verticalMargin— 距离上下的参数。*/
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();  // 获取屏幕宽、高用
        lp.height = (int) (d.getHeight() * 0.5); // 高度设置为屏幕的0.5
        lp.width = (int) (d.getWidth() * 0.5); // 宽度设置为屏幕的0.5
        lp.x = 300;
        lp.y = 300;
        lp.alpha = 0.7f;
        lp.verticalMargin = 0f;
        alertDialog.getWindow().setAttributes(lp);
        alertDialog.show();
    }
}
