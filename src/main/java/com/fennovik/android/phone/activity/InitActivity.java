/*
 * Runs the app's start-up screen: it plays a looping frame animation, handles the first-launch
 * help, site choice and risk prompt, then logs in with saved credentials and routes the user to
 * the next screen. Control runs from onResume through reqLogin to toLogin. The DLListener reply
 * registers servers, may wait for automatic site selection, and then calls onLoginSuccess. That
 * method applies session, push and test-server settings, may offer a version update, and then
 * checkStockDb readies the keyboard-elf database by copying it or by requesting code lists through
 * one of two listener chains, which lead on to afterLoginSuccess. The reply is kept in dlrzData so
 * these asynchronous steps share it, and isInitSuccess lets a site change made from this screen
 * discard one login result.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.UserAccount;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.cache.CacheUtils;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.KConfigs;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.kdspush.PushServiceControler;
import com.fennovik.android.phone.keyboardelf.KeyboardElfContorl;
import com.fennovik.android.phone.keyboardelf.KeyboardElfDBUtil;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.AutoSelectSiteMgr;
import com.fennovik.android.phone.netreq.LoginReq;
import com.fennovik.android.phone.userstock.UserStockUtil;
import com.fennovik.android.phone.utils.AuthServerInfoUtils;
import com.fennovik.android.phone.viewcontrol.UserLoginControler;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.base.data.SharedPreferenceUtils;
import com.fennovik.common.android.base.init.FormworkInitProxy;
import com.fennovik.common.android.base.net.ANetReceiveUIListener;
import com.fennovik.common.android.netstatus.NetStatus;
import com.fennovik.common.android.phone.ISubTabView;
import com.fennovik.common.net.serverinfo.ServerInfo;
import com.fennovik.common.net.serverinfo.ServerInfoMgr;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.coder.KCodeEngine;
import com.fennovik.common.protocol.dl.DLRZProtocol;
import com.fennovik.common.protocol.dl.ServerConfig;
import com.fennovik.common.protocol.hq.HQNewCodeListProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.service.ServerInfoUtil;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.log.Logger;
import com.fennovik.widget.update.UpdateManager;

import custom.android.utils.SysInfo;

import java.text.SimpleDateFormat;
import java.util.Date;

public class InitActivity extends KdsBaseActivity implements ISubTabView, View.OnClickListener {
    /**
     * Status line that is updated at each stage: logging in, site selection, the update check, the
     * database copy and code-list loading.
     */
    private TextView tv_warning;
    LinearLayout ll_init_probar;
    private ImageButton server_select;
    /**
     * Set to true by either keyboard-elf listener when a code list arrives while this screen is
     * still active.
     */
    boolean netSuccess = false;
    /**
     * When false, the next onLoginSuccess call only resets it to true and returns. The login
     * result that arrives after the user opens site selection from this screen is therefore
     * dropped instead of moving on.
     */
    private boolean isInitSuccess = true;

    private ImageView init_pbr;
    /**
     * Thirteen animation frames, indices 0 to 12, which mHandler shows in turn every 100 ms.
     */
    private int[] progressResId = { R.drawable.login_progressbar0,
            R.drawable.login_progressbar1, R.drawable.login_progressbar2,
            R.drawable.login_progressbar3, R.drawable.login_progressbar4,
            R.drawable.login_progressbar5, R.drawable.login_progressbar6,
            R.drawable.login_progressbar7, R.drawable.login_progressbar8,
            R.drawable.login_progressbar9, R.drawable.login_progressbar10,
            R.drawable.login_progressbar11, R.drawable.login_progressbar12 };

    /**
     * Drives the progress animation. Message 0 shows the next frame and reposts itself after 100
     * ms, so the loop keeps running until onDestroy removes the pending message 0.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
            case 0:
                // Wraps the index before it is used. After frame 12 is shown, num becomes 13,
                // equal to the array length, so the next tick resets it to 0 and shows frame 0.
                if (num == progressResId.length)
                    num = 0;

                init_pbr.setImageResource(progressResId[num++]);
                mHandler.sendEmptyMessageDelayed(0, 100);
                break;

            default:
                break;
            }
        }

        // Index of the next frame to show, kept in the handler instance between messages.
        private int num = 0;
    };

    public InitActivity() {

        // The keyboard-elf listeners act on a response only while currentActiveModeID still equals
        // this modeID, so both start out equal here.
        modeID = KActivityMgr.LOGIN_FLASH;
        currentActiveModeID = modeID;

        setPanzhiMarqeeVisible(false);
        setBottomNavBarVisible(false);
    }

    /**
     * Reads the saved user name, password, exit type and auto-login flag from preferences and
     * passes them to toLogin. An exit type of "0" blanks the password, so the login goes out with
     * the name but an empty password. When the auto-login flag is "0", the password is sent as
     * saved.
     */
    public void reqLogin() {
        String sun = SharedPreferenceUtils.getPreference(
                UserLoginControler.pName, UserLoginControler.keyName, "");
        String spassword = SharedPreferenceUtils.getPreference(
                UserLoginControler.pName, UserLoginControler.keyPwd, "");
        String sExitType = SharedPreferenceUtils.getPreference(
                "USER_LOGIN_FLAG_VEL",
                "USER_LOGIN_FLAG_KEY",
                "1");
        String autoLoginFlag = SharedPreferenceUtils.getPreference(
                "USER_LOGIN_AUTOLOGFLAG_VEL",
                "USER_LOGIN_AUTOLOGFLAG_KEY",
                "1");

        if (autoLoginFlag == null
                || autoLoginFlag.equals("1")) {
            if (sExitType != null && !sExitType.equals("1")
                    && sExitType.equals("0")) {
                spassword = "";
            }
        } else if (!autoLoginFlag.equals("0")) {
            if (sExitType != null && !sExitType.equals("1")
                    && sExitType.equals("0")) {
                spassword = "";
            }
        }

        // With no saved user name and user-stock auto-sync enabled, the configured phone number
        // becomes the login name.
        if (StringUtils.isEmpty(sun) && KConfigs.hasAutoSyncUserStock)
            sun = SysConfigs.TELNUMBER;

        // When both stored values are null, a pending first-time site setup goes to LOGIN_FLASH,
        // the same mode ID this screen sets in its constructor. Otherwise the login proceeds with
        // empty credentials.
        if (sun == null && spassword == null) {
            String username = "";
            String password = "";
            if (Configs.getInstance().isFirstTimeSetSer()) {
                goTo(KActivityMgr.LOGIN_FLASH, null, -1, true);
            } else {
                toLogin(username, password);
            }
        } else {
            toLogin(sun, spassword);
        }
    }

    @Override
    protected int getLayoutId() {

        return R.layout.init;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request code 20000 re-runs the login with whatever credentials are now saved; other
        // request codes are ignored here.
        if (requestCode == 20000) {
            reqLogin();
        }
    }

    /**
     * Login reply kept for the later asynchronous steps. checkStockDb and both keyboard-elf
     * listeners pass it to afterLoginSuccess, so it must be set before checkStockDb runs.
     */
    DLRZProtocol dlrzData;

    /**
     * Applies the login reply to global state in the numbered order below, then either offers a
     * version update or goes straight to checkStockDb.
     */
    protected void onLoginSuccess(final DLRZProtocol dlrz) {
        if (!isInitSuccess) {
            isInitSuccess = true;
            return;
        }

        //1 sessionId
        KCodeEngine.setSessionID(dlrz.resp_dwSessionId);

        //2 资金账号
        if (KConfigs.hasAccountBind) {
            UserAccount.setAccount_Bind(dlrz.resp_sZjZH);
        }

        //3 推送信息
        if (KConfigs.hasPushService || KConfigs.hasGPYJ) {
            PushServiceControler.saveXtServerUrlPort(dlrz);
        }

        //4 测试服务器
        setTestServer();

        //6 休市安排
        SysConfigs.setHoliday(dlrz.resp_bHoliday != 0);

        //7 保存自选股同步版本号
        UserStockUtil.saveServerDateVersion(ServerConfig.MYSTOCK_SYNCTIME_VERSION);

        //8 获取KdsId
        final String resp_KdsId = dlrz.resp_KdsId;

        //9 版本更新
        tv_warning.setText(Res.getString(R.string.init_notice_word4));
        // A non-empty latest-version string from the server means an update is offered. The
        // wording depends on resp_bJR, where 0 makes the update mandatory.
        if (!StringUtils.isEmpty(dlrz.resp_sZXKHDBB)) { //不为空则版本升级
            StringBuffer sbMsg = new StringBuffer();
            sbMsg.append("您目前的版本号是：")
                    .append(Res.getString(R.string.config_version))
                    .append(",最新版本：").append(dlrz.resp_sZXKHDBB);

            if (dlrz.resp_bJR == 0)//强制升级
                sbMsg.append(",只有升级到新版本才能正常使用! \n");
            else
                sbMsg.append(",确定升级吗? \n");
            sbMsg.append(dlrz.resp_sGXSM);

            try {
                // For both buttons, a mandatory update (resp_bJR 0) ends in finish(), while an
                // optional one stores the reply and continues to checkStockDb.
                DialogMgr.showDialog(InitActivity.this, "温馨提示",
                        sbMsg.toString(), "确定", "取消",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int i) {
                                // The update starts only when a download address resp_sXZDZ is
                                // present. Cancelling it follows the same mandatory-or-continue
                                // rule as the cancel button.
                                if (!StringUtils.isEmpty(dlrz.resp_sXZDZ)) {
                                    dialog.dismiss();
                                    UpdateManager up = new UpdateManager(
                                            InitActivity.this);
                                    up.setOnCancelUpdateListener(new UpdateManager.OnUpdateCancelListener() {

                                        @Override
                                        public void onUpdateCancel() {
                                            if (dlrz.resp_bJR == 0) {//强制升级
                                                finish();
                                            } else {
                                                InitActivity.this.dlrzData = dlrz;
                                                checkStockDb();
                                            }
                                        }

                                    });
                                    up.checkUpdate(dlrz.resp_sXZDZ, 0.0);

                                }
                            }
                        }, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                    int which) {
                                if (dlrz.resp_bJR == 0) {//强制升级
                                    dialog.dismiss();
                                    finish();
                                } else {
                                    InitActivity.this.dlrzData = dlrz;
                                    checkStockDb();
                                }

                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // No update is offered, so the reply is stored first, because checkStockDb and its
            // listeners read dlrzData.
            InitActivity.this.dlrzData = dlrz;
            checkStockDb();
        }

    }

    /**
     * 配置了测试服务器地址时，用其替换对应的服务器
     */
    private void setTestServer() {
        // Each non-empty test URL from resources replaces the server entry at its type key (4, 64,
        // 6000, 8, 2 or 18) with a new ServerInfo that uses that key for its first two arguments.
        // An empty resource leaves the existing entry, such as one added from the login reply,
        // untouched.
        String tmpUrl;
        // 测试行情服务器
        tmpUrl = Res.getString(R.string.hangqing_test_serverurl);
        if (!StringUtils.isEmpty(tmpUrl))
        ServerInfoMgr.getInstance().setIP(
                4,
                new ServerInfo(4,
                        4, "hangqing_test", "测试行情",
                        tmpUrl, false));

        // 港股测试行情服务器
        tmpUrl = Res.getString(R.string.hk_hangqing_test_serverurl);
        if (!StringUtils.isEmpty(tmpUrl))
        ServerInfoMgr.getInstance().setIP(
                64,
                new ServerInfo(64,
                        64, "hk_hangqing_test",
                        "测试港股行情", tmpUrl, false));
        // 港股通行情服务器
        tmpUrl = Res.getString(R.string.ggt_hangqing_test_serverurl);
        if (!StringUtils.isEmpty(tmpUrl))
        ServerInfoMgr.getInstance().setIP(
                6000,
                new ServerInfo(6000,
                        6000, "hk_hangqing_test",
                        "测试港股通行情", tmpUrl, false));

        tmpUrl = Res.getString(R.string.jiaoyi_test_serverurl);
        if (!StringUtils.isEmpty(tmpUrl))
        ServerInfoMgr.getInstance().setIP(8,
                new ServerInfo(8,
                        8, "jiaoyi_test", "测试交易",
                        tmpUrl, false));

        tmpUrl = Res.getString(R.string.zixun_test_serverurl);
        // The URL is logged before the emptiness check, so an empty value is logged as well.
        Logger.getLogger().d("Push", tmpUrl);
        if (!StringUtils.isEmpty(tmpUrl))
            ServerInfoMgr.getInstance().setIP(
                    2,
                    new ServerInfo(2,
                            2, "zixun_test", "测试资讯",
                            tmpUrl, false));

        tmpUrl = Res.getString(R.string.iact_test_serverurl);
        Logger.getLogger().d("Push", tmpUrl);
        if (!StringUtils.isEmpty(tmpUrl))
            ServerInfoMgr.getInstance().setIP(
                    18,
                    new ServerInfo(18,
                            18, "iact_test", "测试互动交流",
                            tmpUrl, false));
    }

    /**
     * 登录成功并加载完键盘精灵后，按认证类型跳转
     */
    private void afterLoginSuccess(final DLRZProtocol dlrz) {

        // Records the user ID from the reply, saves it, and installs its byte form as
        // AProtocol.userId before choosing the next screen.
        Logger.getLogger().d("Login.First",
                "未发现新版本");
        Logger.getLogger().d("Login.First",
                String.format("登录类型:%s,特征码:%s", ServerConfig.authType, dlrz.resp_qwUserID));
        UserAccount.qwUserID = dlrz.resp_qwUserID;
        UserAccount.saveUID();
        byte[] ub = UserAccount.longToByte();
        AProtocol.userId = ub;
        CacheUtils.saveServerDate(dlrz.resp_nDate);
        // A login_type resource of "0" forces authType 0, which sends control to the final branch
        // whatever the server set.
        if (Res.getString(R.string.login_type).equals("0")) {
            ServerConfig.authType = 0;
        }
        // For authType 4, a non-empty user name together with an SMS hint containing "ERROR" goes
        // to the manual SMS page. Otherwise a single SMS port also leads there, and several ports
        // lead to the provider choice with the shared bundle.
        if (ServerConfig.authType == 4) {
            if (!StringUtils.isEmpty(UserAccount.getUsername())
                    && !StringUtils.isEmpty(ServerConfig.smsAuthPageHint)
                    && ServerConfig.smsAuthPageHint.indexOf("ERROR") != -1) {
                ViewParams.bundle.putBoolean("first_activity_key", true);
                goTo(KActivityMgr.REG_SMS_HANDWORK, null, -1, true);
            } else {
                //短信认证
                if (ServerConfig.smsPorts.length == 1) {
                    ViewParams.bundle.putBoolean("first_activity_key", true);
                    goTo(KActivityMgr.REG_SMS_HANDWORK, null, -1, true);
                } else {
                    ViewParams.bundle.putBoolean("first_activity_key", true);
                    goTo(KActivityMgr.REG_SELECT_SMSPROVIDER, ViewParams.bundle, -1, true);
                }
            }
        } else if (ServerConfig.authType == 1 || ServerConfig.authType == 2) {
            //密保
            String isAuthenticationOnLogin = SharedPreferenceUtils
                    .getPreference(
                            "USER_LOGIN_AUTOLOGFLAG_VEL",
                            "USER_LOGIN_AUTOLOGFLAG_KEY",
                            "1");
            // For authType 1 or 2, an auto-login flag of "1" or "-1" (default "1") opens the
            // mobile login page, passing the shared bundle only when req_sDLMC is empty. Any other
            // flag saves the KdsId and goes home.
            if (isAuthenticationOnLogin.equals("1")
                    || isAuthenticationOnLogin.equals("-1")) {
                if (StringUtils.isEmpty(dlrz.req_sDLMC)) {
                    goTo(KActivityMgr.REG_MOBILE_LOGIN, ViewParams.bundle, -1, true);
                } else {
                    goTo(KActivityMgr.REG_MOBILE_LOGIN, null, -1, true);
                }
            } else {
                saveKdsId(dlrz.resp_KdsId, false);
                goTo(KActivityMgr.HOME_DEFAULT, null, -1, true);
            }
        } else {
            //非短信认证和密保
            saveKdsId(dlrz.resp_KdsId, false);
            CacheUtils.saveServerDate(dlrz.resp_nDate);//加载股票前面先保存当前服务器日期
            //进入首页
            if (ViewParams.bundle.getBoolean("FROM_BROADCAST_WDZX_TO_NEWS")) {
                goTo(KActivityMgr.NEWS_WDZX, null, -1, true);
                ViewParams.bundle.putBoolean("FROM_BROADCAST_WDZX_TO_NEWS", false);
            } else if (ViewParams.bundle.getBoolean("FROM_BROADCAST_XXTZ_TO_NEWS")) {
                goTo(KActivityMgr.NEWS_XXTZ, null, -1, true);
                ViewParams.bundle.putBoolean("FROM_BROADCAST_XXTZ_TO_NEWS", false);
            } else if (ViewParams.bundle.getBoolean("FROM_BROADCAST_YJXX_TO_NEWS")) {
                goTo(KActivityMgr.NEWS_GPYJ, null, -1, true);
                ViewParams.bundle.putBoolean("FROM_BROADCAST_YJXX_TO_NEWS", false);
            } else {
                // When req_sDLFS is "0" and req_sDLMC is neither empty nor "0", req_sDLMC is
                // copied into SysConfigs as the telephone before going home.
                if (dlrz.req_sDLFS.equals("0")
                        && !StringUtils.isEmpty(dlrz.req_sDLMC)
                        && !dlrz.req_sDLMC.equals("0")) {
                    //回显
                    SysConfigs.setTelphone(dlrz.req_sDLMC);
                }
                goTo(KActivityMgr.HOME_DEFAULT, null, -1, true);
            }
        }
    }

    /**
     * Receives the reply for the login sent by toLogin. It turns the reply into server
     * configuration and hands off to onLoginSuccess, either directly or after automatic site
     * selection.
     */
    private class DLListener extends UINetReceiveListener {
        public DLListener(Activity act) {
            super(act);
        }

        @Override
        protected void onSuccess(NetMsg msg, AProtocol ptl) {
            DLRZProtocol dlrz = (DLRZProtocol) ptl;

            Logger.getLogger().d("软件版本号--返回:", dlrz.resp_sZXKHDBB + "");
            // When automatic site selection is available but switched off, a callback is
            // registered with ServerInfoUtil that calls addPreviousServerInfo.
            if (SysConfigs.hasAutoSelectSite() && !SysConfigs.isOpenAutoSelectSite()) {
                ServerInfoUtil.setOnExecuteFunctionCallBack(new ServerInfoUtil.OnExecuteFunctionCallBack() {

                    @Override
                    public void onExecuteFunction() {
                        AutoSelectSiteMgr.getInstance().addPreviousServerInfo();
                    }
                });
            }
            // An empty site list only shows a message; processing of the rest of the reply
            // continues.
            if (dlrz.resp_sFWDZ_s == null || dlrz.resp_sFWDZ_s.length == 0) {
                SysInfo
                        .showMessage(InitActivity.this, "系统异常, 未查询到可用站点");
            }
            // 向配置中添加服务器IP
            ServerInfoUtil.addServerInfoFromProtocol(dlrz);
            AuthServerInfoUtils.SaveAuthServers();
            // With automatic selection on, onLoginSuccess waits for the site manager's finish
            // callback instead of running now.
            if (SysConfigs.hasAutoSelectSite() && SysConfigs.isOpenAutoSelectSite()) {
                // 自动选择站点，选择站点完成以后再加载行情列表
                tv_warning.setText(Res.getString(R.string.init_notice_word_select));
                AutoSelectSiteMgr.getInstance().initServers(InitActivity.this);
                AutoSelectSiteMgr.getInstance().setFinishSiteSelectListener(new AutoSelectSiteMgr.FinishSelectSiteListener() {

                    @Override
                    public void onFinishCallBack() {
                        onLoginSuccess(dlrz);
                    }
                });
            } else {
                onLoginSuccess(dlrz);
            }
        }

        @Override
        protected void onServerError(NetMsg msg) {

            // Two exact server messages for bad credentials return to the normal login page and
            // show that message. Any other text gets the superclass handling.
            if (msg.getServerMsg().equals("账号或密码错误，请重新输入")) {
                goTo(KActivityMgr.LOGIN_NORMAL, null, -1, true);
                SysInfo.showMessage(InitActivity.this, "账号或密码错误，请重新输入");
            } else if (msg.getServerMsg().equals("账号不存在，请重新输入")) {
                goTo(KActivityMgr.LOGIN_NORMAL, null, -1, true);
                SysInfo.showMessage(InitActivity.this, "账号不存在，请重新输入");
            } else {
                super.onServerError(msg);
            }
        }

        @Override
        protected void onConnError(NetMsg msg) { // 告诉应用，服务没有连接上
            super.onConnError(msg);
        }
    }

    /**
     * 检查键盘精灵数据库
     */
    private void checkStockDb() {
        // An existing database is refreshed from the network, and a missing one is copied from the
        // package. Only a successful copy skips the network and goes straight to
        // afterLoginSuccess; a failed copy falls back to the network request.
        tv_warning.setText(Res.getString(R.string.init_notice_copydb));
        if (KeyboardElfDBUtil.checkDbExist(KeyboardElfDBUtil.DB_NAME, getPackageName())) {
            Logger.getLogger().d("Login.First",
                    "已存在键盘精灵DB,请求新数据");
            tv_warning.setText(Res.getString(R.string.init_notice_word5));
            reqKeyboardElf();
        } else {
            Logger.getLogger().d("Login.First",
                    "不存在键盘精灵DB,copy");
            //不存在，则copy
            if (KeyboardElfDBUtil.copyDbFile(InitActivity.this,
                    KeyboardElfDBUtil.DB_NAME, getPackageName())) {
                afterLoginSuccess(dlrzData);
            } else {
                Logger.getLogger().d("Login.First",
                        "copy键盘精灵DB失败");
                tv_warning.setText(Res.getString(R.string.init_notice_word5));
                reqKeyboardElf();
            }
        }
    }

    /**
     * Created during construction with this activity. It starts the chain when kconfigs_isReqGGT
     * is set.
     */
    private GGTKeyboardElfNetListener ggtKeyboardElfNetListener = new GGTKeyboardElfNetListener(
            this);

    /**
     * 用于处理键盘精灵的网络监听器
     *
     */
    @SuppressWarnings("unused")
    private class KeyboardElfNetListener extends ANetReceiveUIListener {

        public KeyboardElfNetListener(Activity act) {
            super(act);
        }

        @SuppressWarnings("static-access")
        @Override
        protected void onSuccess(NetMsg msg, final AProtocol ptl) {

            // Parses a code list into the keyboard-elf store only while this screen is active; a
            // late response is dropped and nothing further runs. A market 3 reply with GGT support
            // then requests market 33 through this same listener, and any other reply ends the
            // chain in afterLoginSuccess.
            if (currentActiveModeID == modeID) {
                netSuccess = true;
                HQNewCodeListProtocol nclp = (HQNewCodeListProtocol) ptl;
                KeyboardElfContorl.parseProtocol(InitActivity.this, nclp);

                //沪市后,加载港股(SHGGT)
                if (nclp.req_wMarketID == 3
                        && Res.getBoolean(R.bool.kconfigs_isSupportGGT)) {
                    KeyboardElfContorl.req(33, keyboardElfListener,
                            "keyboardelf_HGT");
                } else {
                    afterLoginSuccess(dlrzData);
                }
            }
        }

        @SuppressWarnings("static-access")
        @Override
        protected void onShowStatus(int status, NetMsg msg) {

            // Any status other than SUCCESS still moves on to afterLoginSuccess, so a failed
            // code-list request does not stop start-up.
            if (status != this.SUCCESS) {
                afterLoginSuccess(dlrzData);
            }
        }

    }

    /**
     * Chooses the chain. With kconfigs_isReqGGT set, the GGT listener starts at market 33;
     * otherwise keyboardElfListener starts at market 3. Each chain fetches the other market only
     * when GGT is supported.
     */
    private void reqKeyboardElf() {
        //港股通登录，加载沪市合约
        tv_warning.setText(Res.getString(R.string.init_notice_word5));
        if (Res.getBoolean(R.bool.kconfigs_isReqGGT))
            KeyboardElfContorl.req(33, ggtKeyboardElfNetListener,
                    "keyboardelf_HGT");
        //普通版本登陆正常走 上海证券  
        else
            KeyboardElfContorl.req(3, keyboardElfListener, "keyboardelf_hq");
    }

    /**
     * 用于处理HGT键盘精灵的网络监听器
     *
     */
    @SuppressWarnings("unused")
    private class GGTKeyboardElfNetListener extends ANetReceiveUIListener {

        public GGTKeyboardElfNetListener(Activity act) {
            super(act);
        }

        @SuppressWarnings("static-access")
        @Override
        protected void onSuccess(NetMsg msg, final AProtocol ptl) {

            // Works like KeyboardElfNetListener in reverse order: a market 33 reply with GGT
            // support requests market 3 through this listener, and the market 3 reply ends the
            // chain.
            if (currentActiveModeID == modeID) {
                netSuccess = true;
                HQNewCodeListProtocol nclp = (HQNewCodeListProtocol) ptl;
                KeyboardElfContorl.parseProtocol(InitActivity.this, nclp);

                //港股通后,加载普通行情
                if (nclp.req_wMarketID == 33
                        && Res.getBoolean(R.bool.kconfigs_isSupportGGT)) {
                    KeyboardElfContorl.req(3, ggtKeyboardElfNetListener,
                            "keyboardelf_hq");
                } else {
                    afterLoginSuccess(dlrzData);
                }
            }

        }

        @SuppressWarnings("static-access")
        @Override
        protected void onShowStatus(int status, NetMsg msg) {

            // As in the other listener, a failed request still proceeds to afterLoginSuccess.
            if (status != this.SUCCESS) {
                afterLoginSuccess(dlrzData);
            }
        }

    }

    /**
     * Declared after the GGT listener but, like it, created before the constructor body runs, so
     * both exist before reqKeyboardElf can be called.
     */
    private KeyboardElfNetListener keyboardElfListener = new KeyboardElfNetListener(
            this);

    @Override
    protected void onInitTitle() {
    }

    @Override
    protected void onInitContentView() {
        // Binds the status text, site button and animation view, then sends message 0 to start the
        // frame loop. init_pbr must be found before that first message is handled.
        super.onInitContentView();
        openUmeng();
        showOrHideBottomMarquee(false); //不显示公告
        showOrHideBottomNavBar(false);
        tv_warning = (TextView) findViewById(R.id.tv_warning);
        tv_warning.setVisibility(View.VISIBLE);
        tv_warning.setText(Res.getString(R.string.init_notice_word1));
        ll_init_probar = (LinearLayout) findViewById(R.id.ll_init_probar);
        server_select = (ImageButton) findViewById(R.id.server_select);
        server_select.setOnClickListener(this);

        init_pbr = (ImageView) findViewById(R.id.init_pbr);
        mHandler.sendEmptyMessage(0);
    }

    /**
     * 启动时按首次标志显示帮助、选择站点或风险提示，否则直接登录
     */
    @Override
    protected void onResume() {
        // Runs on every resume, so returning from the help, site or risk page re-checks the
        // first-launch flags. Their priority order is help, site selection, risk prompt, and then
        // login.
        super.onResume();
        // 读取首次启动标志
        getFirstTimeFlag();
        if (SysConfigs.isDisplayHelpOnFirst()) {
            goTo(KActivityMgr.REG_RJJS, null, -1, true);
        } else if (SysConfigs.isSelectSiteOnFirst()) {//是否首次显示选择站点
            // SITE_SERVER_TYPE 1 is put in the shared bundle before site selection opens; the
            // button and menu paths set the same value.
            ViewParams.bundle.putInt("SITE_SERVER_TYPE", 1);
            goTo(KActivityMgr.SITE_SELECT, null, -1, true);
        } else if (SysConfigs.isRiskOnFirst()) {
            System.out.println("显示风险提示");
            showRiskConfirmDiolog();
        } else
            reqLogin();
    }

    /**
     * 读取首次启动的帮助、选择站点、风险提示状态
     */
    public void getFirstTimeFlag() {
        // Each flag that is on is turned off when its stored value under user_data is anything but
        // 1, while a missing value defaults to 1 and leaves the flag on. Example:
        // key_risk_on_first stored as 0 makes isRiskOnFirst false, so onResume skips the risk
        // dialog.
        if (SysConfigs.isDisplayHelpOnFirst()) {
            if (SharedPreferenceUtils.getPreference(
                    "user_data", "key_help_on_first",
                    Integer.valueOf(1)).intValue() != 1) {
                SysConfigs.setDisplayHelpOnFirst(false, false);
            }
        }
        if (SysConfigs.isSelectSiteOnFirst()) {
            if (SharedPreferenceUtils.getPreference(
                    "user_data",
                    "key_selectsite_on_first", Integer.valueOf(1)).intValue() != 1) {
                SysConfigs.setSelectSiteOnFirst(false, false);
            }
        }
        if (SysConfigs.isRiskOnFirst()) {
            if (SharedPreferenceUtils.getPreference(
                    "user_data", "key_risk_on_first",
                    Integer.valueOf(1)).intValue() != 1) {
                SysConfigs.setRiskOnFirst(false, false);
            }
        }
    }

    /**
     * 风险提示
     */
    private void showRiskConfirmDiolog() {
        // Accepting clears the risk flag, with true as the second argument unlike
        // getFirstTimeFlag, and logs in. Refusing closes this screen and exits through
        // KActivityMgr.
        DialogMgr.showDialog(InitActivity.this, "风险揭示",
                Res.getString(R.string.firstTimeChosefxts), "接受", "拒绝",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SysConfigs.setRiskOnFirst(false, true);
                        reqLogin();
                    }
                }, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        System.out.println("拒绝风险提示");
                        dialog.dismiss();
                        InitActivity.this.finish();
                        KActivityMgr.exit();
                    }
                });
    }

    /**
     * The ISubTabView methods from here to showOrHideAddStock only return constants or do nothing.
     */
    @Override
    public Activity getCurrentAct() {

        return this;
    }

    @Override
    public int getFromID() {

        return 0;
    }

    @Override
    public int getModeID() {

        return 0;
    }

    @Override
    public void setCurrentSubView() {
    }

    @Override
    public void refresh() {
    }

    @Override
    public boolean AddZixuan() {

        return false;
    }

    @Override
    public boolean delZiXuan() {

        return false;
    }

    @Override
    public boolean isEnableFastTrade() {

        return false;
    }

    @Override
    public void fastTrade() {
    }

    @Override
    public void showOrHideAddStock(boolean isShow, boolean isEdit) {
    }

    /**
     * Sets the account credentials, works out the user-ID value nType, and sends the login with a
     * new DLListener for the reply.
     */
    public void toLogin(String username, String password) {
        FormworkInitProxy.getInstance().getFormworkInit().initAtFirstActivityStart();
        //设置hasTimeUserId,需要在FormworkInitProxy.getInstance().getFormworkInit().initAtFirstActivityStart()后
        UserAccount.setUsername(username);
        UserAccount.setUserpasswd(password);
        // A stored user ID of 0 together with hasTimeUserID "1" is replaced by the current local
        // time read as a number. The pattern yyyyMMddHHmmss yields 14 digits, which fits in a long
        // of up to 19 digits.
        long nType = SharedPreferenceUtils.getPreference(UserLoginControler.pName, UserLoginControler.keyUserid, Long.valueOf(0)).longValue();
        if (nType == 0 && Res.getString(R.string.hasTimeUserID).equals("1")) {
            long currentTime = System.currentTimeMillis();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
            Date date = new Date(currentTime);
            String time = formatter.format(date);
            nType = Long.parseLong(time);
        }

        // The password is masked in the log, and the same ver_init_login version is passed to the
        // request.
        Logger.getLogger().d("Login.First",
                String.format("login,特征码:%s,u:%s,p:%s,version:%s", nType, username, "******", getResCmdVersion("ver_init_login")));
        LoginReq.login(InitActivity.this, new DLListener(InitActivity.this),
                nType, username, password, getResCmdVersion("ver_init_login"));
    }

    @Override
    public void onClick(View v) {
        // The enter and exit tracing calls bracket the whole handler body.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
        case R.id.server_select:
            isInitSuccess = false;
            ViewParams.bundle.putInt("SITE_SERVER_TYPE", 1);
            // The last goTo argument is false here, unlike the true used on the start-up routes.
            goTo(KActivityMgr.SITE_SELECT, ViewParams.bundle, -1, false);
            break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void goBack() {

        // Back asks for confirmation. Confirming finishes this screen and exits through
        // KActivityMgr, while cancelling leaves everything as it is.
        DialogMgr.showDialog(InitActivity.this, "退出程序", "您确定要退出吗？", "确定",
                "取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                        KActivityMgr.exit();
                    }
                }, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Stops the animation loop, which would otherwise keep reposting message 0 to a handler
        // that updates init_pbr.
        mHandler.removeMessages(0);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_login, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Exit closes without the confirmation that goBack asks for. Choosing a site marks the
        // next login result to be skipped, as the site button does. Every item still reaches the
        // superclass.
        if (item.getItemId() == R.id.event_about) {

            String tips_tab5 = "关于";
            DialogMgr.showAboutDialog(InitActivity.this, tips_tab5, "确定");

        } else if (item.getItemId() == R.id.event_exit) {

            finish();
            KActivityMgr.exit();
        } else if (item.getItemId() == R.id.event_netinfo) {

            String tips_tab5 = "网络信息";
            NetStatus.showCurrentAPN(this, tips_tab5, null);

        } else if (item.getItemId() == R.id.event_selectsite) {
            isInitSuccess = false;
            ViewParams.bundle.putInt("SITE_SERVER_TYPE", 1);
            goTo(KActivityMgr.SITE_SELECT, ViewParams.bundle, -1, false);
        }
        return super.onOptionsItemSelected(item);
    }
}
