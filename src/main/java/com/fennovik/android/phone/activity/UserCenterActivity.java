/*
 * Shows the logged-in user's name from UserLoginControler and a button that opens the normal login
 * screen, with the title bar and back button coming from UserBaseActivity.
 */
package com.fennovik.android.phone.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.viewcontrol.UserLoginControler;

public class UserCenterActivity extends UserBaseActivity {

    public UserCenterActivity() {
        modeID = KActivityMgr.USER_CENTER;

    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_center;
    }

    @Override
    protected void onInitContentView() {
        // The name is read only when the content view is built, not on each resume.
        TextView tv_id = (TextView) findViewById(R.id.tv_user_id);
        tv_id.setText(UserLoginControler.getInstance().getUserName()); //设置用户名称
        final Button btn_change = (Button) findViewById(R.id.btn_change);
        btn_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goTo(KActivityMgr.LOGIN_NORMAL, null, -1, false);
            }
        });
    }
}
