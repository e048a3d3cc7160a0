package com.fennovik.android.phone.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.netreq.AutoSelectSiteMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.net.serverinfo.ServerInfo;
import com.fennovik.common.net.serverinfo.ServerInfoMgr;
import com.fennovik.commons.lang.StringUtils;

import custom.android.utils.SysInfo;

import java.util.regex.Pattern;

public class SuperUserAdminActivity extends KdsBaseActivity {

    private EditText edit_new_ip;
    private EditText edit_market_ip;
    private EditText edit_trade_ip;
    private EditText edit_system_ip;
    /**
     * Filled from number 64 and validated only while its row ll_hkhqdz is visible.
     */
    private EditText edit_hk_market_ip;
    /**
     * Filled from number 6000 and validated only while its row ll_ggthqdz is visible.
     */
    private EditText edit_ggt_ip;
    private EditText edit_auth_ip;
    private EditText edit_cpid;
    private LinearLayout ll_hkhqdz;
    private LinearLayout ll_ggthqdz;
    private Button btn_ok_update;
    private Button btn_cancel_update;

    /**
     * The mode id and the hidden bottom bar and marquee are set at construction, before any
     * lifecycle callback runs.
     */
    public SuperUserAdminActivity() {
        modeID = KActivityMgr.SUPER_ANDIM;
        setBottomNavBarVisible(false);
        setPanzhiMarqeeVisible(false);
    }

    @Override
    protected void onInitTitle() {
        super.onInitTitle();
        // The title view is inflated only once; later calls reuse it and just pass it to
        // setTitleView again.
        if (titleView == null) {
            final LayoutInflater inflater = getLayoutInflater();
            // Inflating against the decor view with attachToRoot false gives the root its layout
            // params without adding it; setTitleView places it.
            final View ll = inflater.inflate(R.layout.title_zixun, (ViewGroup) getWindow().getDecorView(), false);
            titleView = ll;
            final TextView tv = (TextView) ll.findViewById(R.id.tv_title);
            final Button btn_back = (Button) ll.findViewById(R.id.btn_back);
            btn_back.setText("返回");
            tv.setText("超级用户");
            ll.findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goBack();
                }
            });
            // The shared title layout has a right button this screen does not use, so it is hidden
            // when present.
            final Button btn_title_right = (Button) titleView.findViewById(R.id.btn_right);
            if (btn_title_right != null) {
                btn_title_right.setVisibility(View.GONE);
            }
        }
        setTitleView(titleView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.super_user_admin;
    }

    @Override
    protected void onInitContentView() {
        super.onInitContentView();
        edit_cpid = (EditText) findViewById(R.id.edt_cpid);
        edit_auth_ip = (EditText) findViewById(R.id.edt_rzdz);
        // The auth field is only made read-only; it is still filled below and still checked by
        // isCheckInputText.
        if (!Res.getBoolean(R.bool.kconfigs_isSupportModifyAuthSite)) {// 是否支持修改站点[认证]
            edit_auth_ip.setEnabled(false);
        }
        edit_new_ip = (EditText) findViewById(R.id.edt_zxdz);
        edit_market_ip = (EditText) findViewById(R.id.edt_hqdz);
        edit_hk_market_ip = (EditText) findViewById(R.id.edt_hkhqdz);
        edit_ggt_ip = (EditText) findViewById(R.id.edt_ggthqdz);
        edit_trade_ip = (EditText) findViewById(R.id.edt_jydz);
        edit_system_ip = (EditText) findViewById(R.id.edt_xtdz);
        btn_ok_update = (Button) findViewById(R.id.btn_ok);
        btn_cancel_update = (Button) findViewById(R.id.btn_cancel);

        // Unlike the lookups for 2, 64, 6000 and 8, exceptions from this lookup and from those for
        // 4 and 16 are not caught here.
        final ServerInfo serverInfo = ServerInfoMgr.getInstance().getDefaultServerInfo(1);
        edit_auth_ip.setText(getIPPort(serverInfo.getUrl()));
        edit_cpid.setText(ServerInfo.getCpid());

        try {
            edit_new_ip.setText(getIPPort(ServerInfoMgr.getInstance().getDefaultServerInfo(2).getUrl()));
        } catch (Exception e) {
            // On any failure the field gets a fixed placeholder instead of staying empty.
            edit_new_ip.setText("000.000.00.000:0000");
        }
        edit_market_ip.setText(getIPPort(ServerInfoMgr.getInstance().getDefaultServerInfo(4).getUrl()));

        ll_hkhqdz = (LinearLayout) findViewById(R.id.ll_hkhqdz);
        if (Res.getBoolean(R.bool.kconfigs_hasHK)) {
            ll_hkhqdz.setVisibility(View.VISIBLE);
            try {
                edit_hk_market_ip.setText(getIPPort(ServerInfoMgr.getInstance().getDefaultServerInfo(64).getUrl()));
            } catch (Exception e) {
                // This fallback text fails the address pattern, so while the row is shown OK is
                // refused until a real address is typed.
                edit_hk_market_ip.setText("没有该服务器地址");
            }
        }
        ll_ggthqdz = (LinearLayout) findViewById(R.id.ll_ggthqdz);
        if (Res.getBoolean(R.bool.kconfigs_isSupportGGT)) {
            ll_ggthqdz.setVisibility(View.VISIBLE);
            try {
                edit_ggt_ip.setText(getIPPort(ServerInfoMgr.getInstance().getDefaultServerInfo(6000).getUrl()));
            } catch (Exception e) {
                edit_ggt_ip.setText("没有该服务器地址");
            }
        }
        try {
            edit_trade_ip.setText(getIPPort(ServerInfoMgr.getInstance().getDefaultServerInfo(8).getUrl()));
        } catch (Exception e) {
            // Only a toast is shown and the trade field stays empty, so isCheckInputText later
            // stops the save with the empty trade address message.
            Toast.makeText(getApplicationContext(), "服务器下发异常, 交易服务器为空", Toast.LENGTH_SHORT).show();
        }
        edit_system_ip.setText(getIPPort(ServerInfoMgr.getInstance().getDefaultServerInfo(16).getUrl()));
        //事件添加
        btn_ok_update.setOnClickListener(mOnClickListener);
        btn_cancel_update.setOnClickListener(mOnClickListener);
    }

    /**
     * 点击响应
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            // Any view other than the OK button, which here means cancel, goes home without saving
            // anything.
            if (v.equals(btn_ok_update)) {
                if (isCheckInputText()) {
                    String newIP = edit_new_ip.getText().toString().trim();
                    String stkIP = edit_market_ip.getText().toString().trim();
                    String hkIP = edit_hk_market_ip.getText().toString().trim();
                    String tradeIP = edit_trade_ip.getText().toString().trim();
                    String sysIP = edit_system_ip.getText().toString().trim();
                    String ggtIP = edit_ggt_ip.getText().toString().trim();
                    String authIP = edit_auth_ip.getText().toString().trim();
                    // The order is fixed: setIP reads index 0 as 2, 1 as 4, 2 as 64, 3 as 8, 4 as
                    // 16, 5 as 6000 and 6 as the auth address.
                    setIP(new String[]{newIP, stkIP, hkIP, tradeIP, sysIP, ggtIP, authIP});
                    // An empty cpid leaves the stored cpid unchanged rather than clearing it.
                    if (!StringUtils.isEmpty(edit_cpid.getText().toString().trim())) {
                        ServerInfo.setCpid(edit_cpid.getText().toString().trim());
                    }
                    // Reached only after validation passed and the addresses were saved; a failed
                    // check keeps the user here with its message shown.
                    goTo(KActivityMgr.HOME_NAVIGATION, null, -1, false);
                }
            } else {
                goTo(KActivityMgr.HOME_NAVIGATION, null, -1, false);
            }
        }
    };

    private String getIPPort(String url) {
        String mUrl = "";
        if (!StringUtils.isEmpty(url)) {
            if (url.indexOf("//") != -1) {
                mUrl = url.split("//")[1];
            } else
                mUrl = url;
        }
        return mUrl;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Calling finish() before super.onPause() closes this screen whenever it is paused,
        // including right after goTo, so edits not yet saved are discarded.
        finish();
        super.onPause();
    }

    public void setIP(String[] urls) {
        ServerInfoMgr.getInstance().setIP(2, new ServerInfo(2, 2, "", "", "http://" + urls[0], false));
        ServerInfoMgr.getInstance().setIP(4, new ServerInfo(4, 4, "", "", "http://" + urls[1], false));
        if (!StringUtils.isEmpty(urls[2])) {
            ServerInfoMgr.getInstance().setIP(64, new ServerInfo(64, 64, "", "", "http://" + urls[2], false));
        }
        ServerInfoMgr.getInstance().setIP(8, new ServerInfo(8, 8, "", "", "http://" + urls[3], false));
        ServerInfoMgr.getInstance().setIP(16, new ServerInfo(16, 16, "", "", "http://" + urls[4], false));
        if (!StringUtils.isEmpty(urls[5])) {
            ServerInfoMgr.getInstance().setIP(6000, new ServerInfo(6000, 6000, "", "", "http://" + urls[5], false));
        }
        if (urls.length > 6) {
            AutoSelectSiteMgr.getInstance().addAutoServerInfo(urls[6]);
        }


    }

    /**
     * Returns true only if every required field is non-empty and matches its pattern; checks run
     * in a fixed order and only the first failure's message is shown.
     */
    private boolean isCheckInputText() {
        boolean flag = false;

        if (StringUtils.isEmpty(edit_auth_ip.getText().toString().trim())) {
            SysInfo.showMessage(this, "认证地址不能为空！");
        } else if (StringUtils.isEmpty(edit_new_ip.getText().toString()
                .trim())) {
            SysInfo.showMessage(this, "资讯地址不能为空！");
        } else if (StringUtils.isEmpty(edit_market_ip.getText().toString()
                .trim())) {
            SysInfo.showMessage(this, "行情地址不能为空！");
        } else if (edit_hk_market_ip.isShown() && StringUtils.isEmpty(edit_hk_market_ip.getText().toString()
                .trim())) {
            SysInfo.showMessage(this, "港股行情地址不能为空！");
        } else if (StringUtils.isEmpty(edit_trade_ip.getText().toString()
                .trim())) {
            SysInfo.showMessage(this, "交易地址不能为空！");
        } else if (StringUtils.isEmpty(edit_system_ip.getText().toString()
                .trim())) {
            SysInfo.showMessage(this, "系统地址不能为空！");
        } else {

            String regex = "[0-9]*\\.[0-9]*\\.[0-9]*\\.[0-9]*\\:[0-9]*";
            Pattern mPattern = Pattern.compile(regex);

            String regexstr = "[a-z]*\\.[a-z]*\\.[a-z]*\\.[a-z]*\\:[0-9]*";
            Pattern mPatternstr = Pattern.compile(regexstr);
            if (!mPattern.matcher(edit_auth_ip.getText().toString().trim()).matches()
                    && !mPatternstr.matcher(edit_auth_ip.getText().toString().trim()).matches()) {
                SysInfo.showMessage(this, "认证地址输入格式错误！");
            } else if (!mPattern.matcher(edit_new_ip.getText().toString()
                    .trim()).matches()) {
                SysInfo.showMessage(this, "资讯地址输入格式错误！");
            } else if (!mPattern.matcher(edit_market_ip.getText()
                    .toString().trim()).matches()) {
                SysInfo.showMessage(this, "行情地址输入格式错误！");
            } else if (edit_hk_market_ip.isShown() && !mPattern.matcher(edit_hk_market_ip.getText()
                    .toString().trim()).matches()) {
                SysInfo.showMessage(this, "港股行情地址输入格式错误！");
            } else if (!mPattern.matcher(edit_trade_ip.getText()
                    .toString().trim()).matches()) {
                SysInfo.showMessage(this, "交易地址输入格式错误！");
            } else if (!mPattern.matcher(edit_system_ip.getText()
                    .toString().trim()).matches()) {
                SysInfo.showMessage(this, "系统地址输入格式错误！");
            } else if (edit_ggt_ip.isShown() && !mPattern.matcher(edit_ggt_ip.getText()
                    .toString().trim()).matches()) {
                SysInfo.showMessage(this, "港股通行情地址输入格式错误！");
            } else {
                flag = true;
            }
        }

        return flag;
    }
}
