package com.fennovik.android.phone.iact.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.KdsBaseActivity;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.iact.IACTAccounts;
import com.fennovik.android.phone.iact.IACTChatMgr;
import com.fennovik.android.phone.iact.IACTChatNetWorker;
import com.fennovik.android.phone.iact.service.IACTAgentService;
import com.fennovik.android.phone.iact.service.IACTUnreadService;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.IACTReq;
import com.fennovik.android.phone.popupwindow.MoreNavigationPopupWindow;
import com.fennovik.android.phone.receiver.IACTBroadcastReceiver;
import com.fennovik.android.phone.viewadapter.IACTHomeAdsAdapter;
import com.fennovik.android.phone.viewadapter.IACTHomeAgentAdapter;
import com.fennovik.android.phone.viewcontrol.MoreNavigationControl;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.iact.IACTAgentDataProtocol;
import com.fennovik.common.protocol.iact.IACTLoginOutProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.log.Logger;

import java.util.Arrays;

import custom.android.utils.SysInfo;
import custom.android.widget.viewgallery.CircleFlowIndicator;
import custom.android.widget.viewgallery.ViewFlow;

public class IACTHomeActivity extends KdsBaseActivity implements Handler.Callback {
    private IACTHomeAgentAdapter agentAdpter;
    private ListView lv;
    private NetListener listener;
    private Handler handler;
    int serviceId = IACTAccounts.count + 1;

    public IACTHomeActivity() {
        super();
        modeID = KActivityMgr.IACT_HOME;
        setPanzhiMarqeeVisible(false);
    }

    @Override
    protected void onInitTitle() {
        super.onInitTitle();
        // The title is inflated and wired only once; later calls reuse the same view.
        if (null == titleView) {
            LayoutInflater inflater = getLayoutInflater();
            titleView = (LinearLayout) inflater.inflate(R.layout.title_jy, null);
            TextView tv = (TextView) titleView.findViewById(R.id.tv_title);
            btn_title_right = (Button) titleView.findViewById(R.id.btn_title_right);
            btn_title_left = (Button) titleView.findViewById(R.id.btn_title_left);
            tv.setText("互动交流");
            btn_title_left.setOnClickListener(onClickListener);
            btn_title_right.setOnClickListener(onClickListener);
            btn_title_right.setText("退出");
        }
        setTitleView(titleView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.iact_home;
    }

    @Override
    protected void onInitContentView() {
        super.onInitContentView();
        IACTChatMgr.getInstance().setCurrentSubTabView(getCurrentSubTabView());
        lv = (ListView) findViewById(R.id.lv_home_agent);
        agentAdpter = new IACTHomeAgentAdapter(this);
        lv.setAdapter(agentAdpter);
        lv.setOnItemClickListener(onItemClickListener);
        listener = new NetListener(this);
    }

    private void viewFlowAds() {
        ViewFlow viewFlow = (ViewFlow) findViewById(R.id.vf_iact_ads);
        IACTHomeAdsAdapter adsAdapter = new IACTHomeAdsAdapter(this);
        viewFlow.setAdapter(adsAdapter);
        int[] ads = new int[] { R.drawable.iact_ads_bg_test1, R.drawable.iact_ads_bg_test2, R.drawable.iact_ads_bg_test3 };
        adsAdapter.setImageView(ads);
        viewFlow.setmSideBuffer(ads.length); // 实际图片
        CircleFlowIndicator indic = (CircleFlowIndicator) findViewById(R.id.indic_iact_ads);
        viewFlow.setFlowIndicator(indic);
        viewFlow.setSelection(ads.length * 1000); // 设置初始位置
        viewFlow.startAutoFlowTimer(3000L); // 启动自动播放
    }

    private void reqAgentData() {
        short wType = 0;
        // The request carries only the service ID of the row held in IACTAccounts.count.
        String[] sServiceID_s = { IACTAccounts.sServiceID_s[IACTAccounts.count] };
        IACTReq.agent_data(1, hdlistener, IACTAccounts.sIactKHID, IACTAccounts.sIactSessionId, wType, (short) 1, sServiceID_s);
        Logger.getLogger().d("ServiceID_s", IACTAccounts.sServiceID_s[IACTAccounts.count]);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            int id = v.getId();
            // The ids are compared because one listener serves both title buttons.
            if (id == btn_title_right.getId()) {
                DialogMgr.showDialog(IACTHomeActivity.this, "温馨提示", "退出互动交流您将收不到联系人发送信息，是否退出？", "退出", "取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                showNetReqDialog(IACTHomeActivity.this);
                                // The reply goes to NetListener, which logs out locally on success
                                // and on any non-SUCCESS status. Once the user confirms, they
                                // always leave the session.
                                IACTReq.log_out(1, listener, IACTAccounts.sIactKHID, IACTAccounts.sIactSessionId);
                            }
                        }, null);
            } else if (id == btn_title_left.getId()) {
                KActivityMgr.goHome(IACTHomeActivity.this);
            }
            NBSEventTraceEngine.onClickEventExit();
        }
    };

    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            NBSEventTraceEngine.onItemClickEnter(view, position, this);
            // This shared static index must be set before reqAgentData, because both the request
            // and HDListener read or write slot IACTAccounts.count.
            IACTAccounts.count = position;
            // Opens the chat at once only when an agent ID is already cached for this row.
            // Otherwise it fetches the agent first, and HDListener navigates when the fetch
            // succeeds.
            if (IACTAccounts.sAgentID_s != null && IACTAccounts.sAgentID_online_s != null
                    && IACTAccounts.count < IACTAccounts.sAgentID_s.length
                    && !StringUtils.isEmpty(IACTAccounts.sAgentID_s[IACTAccounts.count])) {
                goTo(KActivityMgr.IACT_CHAT, null, -1, false);
            } else {
                showNetReqDialog(IACTHomeActivity.this);
                reqAgentData();
            }
            NBSEventTraceEngine.onItemClickExit(view, position);
        }
    };

    HDListener hdlistener = new HDListener(this);

    private class HDListener extends UINetReceiveListener {
        public HDListener(Activity activity) {
            super(activity);
        }

        @Override
        protected void onSuccess(NetMsg msg, AProtocol ptl) {
            IACTAgentDataProtocol ptl_agent = (IACTAgentDataProtocol) ptl;

            String[] sAgentID_s = ptl_agent.resp_sAgentID_s, sAgentName_s = ptl_agent.resp_sAgentName_s, sAgentID_online_s = ptl_agent.resp_sAgentID_online_s;
            Logger.getLogger().d("iact", String.format("请求单个坐席响应>>>\n%s", ptl_agent.toString()));

            if (IACTAccounts.sAgentID_s == null) {
                // The arrays are sized from resp_nNum, or 3 when the server reports 0. They are
                // allocated only while null, and are grown when a later row index falls past
                // their end.
                IACTAccounts.sAgentID_s = new String[ptl_agent.resp_nNum == 0 ? 3 : ptl_agent.resp_nNum];
                IACTAccounts.sAgentName_s = new String[ptl_agent.resp_nNum == 0 ? 3 : ptl_agent.resp_nNum];
            }
            IACTAccounts.sAgentID_s = fitIndex(IACTAccounts.sAgentID_s, IACTAccounts.count);
            IACTAccounts.sAgentName_s = fitIndex(IACTAccounts.sAgentName_s, IACTAccounts.count);
            // Only the first entry of the response is used, and it is stored at the row chosen in
            // onItemClick.
            IACTAccounts.sAgentID_s[IACTAccounts.count] = sAgentID_s[0];
            IACTAccounts.sAgentName_s[IACTAccounts.count] = sAgentName_s[0];
            
            // The online list is created only when absent or empty, and an existing one is never
            // updated here. If the clicked row is past its end, the ID goes into the last slot:
            // with length 3 and count 4 it lands in slot 2.
            if (IACTAccounts.sAgentID_online_s == null || IACTAccounts.sAgentID_online_s.length == 0) {
                IACTAccounts.sAgentID_online_s = new String[ptl_agent.resp_nNum == 0 ? 3 : ptl_agent.resp_nNum];
                if(IACTAccounts.sAgentID_online_s.length <= IACTAccounts.count){
                    IACTAccounts.sAgentID_online_s[IACTAccounts.sAgentID_online_s.length-1] = sAgentID_s[0];
                }else{
                    IACTAccounts.sAgentID_online_s[IACTAccounts.count] = sAgentID_s[0];
                }
            }

            if (IACTAccounts.sPhone_s == null) {
                IACTAccounts.sPhone_s = new String[ptl_agent.resp_nNum == 0 ? 3 : ptl_agent.resp_nNum];
            }
            IACTAccounts.sPhone_s = fitIndex(IACTAccounts.sPhone_s, IACTAccounts.count);
            // An empty phone is stored as "", so this row's slot is never left null.
            IACTAccounts.sPhone_s[IACTAccounts.count] = (StringUtils.isEmpty(ptl_agent.resp_sPhone_s[0])) ? "" : ptl_agent.resp_sPhone_s[0];

            Logger.getLogger().d("iact", String.format("更新IACTAccounts后的结果>>>\n%s", IACTAccounts.toMyString()));

            // The services receive the whole arrays, not only the row just filled.
            IACTAgentService.add(IACTHomeActivity.this, IACTAccounts.sIactKHID, IACTAccounts.sAgentID_s, IACTAccounts.sAgentName_s,
                    IACTAccounts.sServiceID_s, IACTAccounts.sServiceName_s, IACTAccounts.sPhone_s);

            IACTUnreadService.add(IACTHomeActivity.this, IACTAccounts.sAgentID_s, IACTAccounts.sIactKHID);
            Logger.getLogger().d("count", (IACTAccounts.count + 1) + "");

            // The progress dialog is closed before leaving for the chat screen.
            hideNetReqDialog();
            goTo(KActivityMgr.IACT_CHAT, null, -1, false);
        }

        /**
         * Every failure path closes the progress dialog before the base handling runs, so the
         * spinner never stays up after a failed fetch.
         */
        protected void onServerError(NetMsg msg) {
            hideNetReqDialog();
            super.onServerError(msg);
        };

        protected void onConnError(NetMsg msg) {
            hideNetReqDialog();
            super.onConnError(msg);
        };

        protected void onNetError(NetMsg msg) {
            hideNetReqDialog();
            super.onNetError(msg);
        };

        protected void onSentTimeout(NetMsg msg) {
            hideNetReqDialog();
            super.onSentTimeout(msg);
        };

        protected void onParseError(NetMsg msg) {
            hideNetReqDialog();
            super.onParseError(msg);
        };

        /**
         * This only closes the dialog; the base status handling is not called.
         */
        protected void onShowStatus(int status, NetMsg msg) {
            hideNetReqDialog();
        };
    }

    private IACTBroadcastReceiver receiver = new IACTBroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            agentAdpter.updateUnreadCount();
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        IACTChatMgr.getInstance().registReceiver(this, receiver);
        agentAdpter.updateUnreadCount();
    }

    @Override
    protected void onPause() {
        super.onPause();
        IACTChatMgr.getInstance().unregistReceiver(this, receiver);
    }

    @Override
    protected void setMoreItems() {
        String[] tvs = { "最近浏览", "综合排名", "资讯中心", "设置" };
        int[] ivs = { R.drawable.more_navi_item_zjll, R.drawable.more_navi_item_zhpm, R.drawable.more_navi_item_zxzx,
                R.drawable.more_navi_item_shezhi };
        MoreNavigationControl.getInstance().setItems(tvs, ivs);

    }

    @Override
    protected void setMorePopWindowItemListener(final MoreNavigationPopupWindow popWindow) {
        popWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                popWindow.dismiss();
                // These positions must stay in the same order as the labels in setMoreItems.
                if (position == 0) {
                    goTo(KActivityMgr.HQ_NEW_BROWSE, null, -1, false);
                } else if (position == 1) {
                    goTo(KActivityMgr.HQ_PAIMING_SHANG_A, null, -1, false);
                } else if (position == 2) {
                    goTo(KActivityMgr.ZIXUN_WEB, null, -1, false);
                } else if (position == 3) {
                    goTo(KActivityMgr.HOME_SETTING, null, -1, false); /* 设置 */
                }
                NBSEventTraceEngine.onItemClickExit(view, position);
            }
        });
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Message 1 from the chat net worker forces a logout. Returning false leaves the message
        // unconsumed.
        switch (msg.what) {
        case 1:
            IACTChatMgr.getInstance().beLogout();
            break;
        case 2:
            break;
        }
        return false;
    }

    private class NetListener extends UINetReceiveListener {
        public NetListener(Activity activity) {
            super(activity);
        }

        @Override
        protected void onSuccess(NetMsg msg, AProtocol ptl) {
            IACTLoginOutProtocol ptl_out = (IACTLoginOutProtocol) ptl;
            IACTChatMgr.getInstance().logout();
            hideNetReqDialog();
            SysInfo.showMessage(IACTHomeActivity.this, ptl_out.resp_sPrompt_s + "");
        }

        /**
         * On failure the local logout still happens and a fixed message replaces the server
         * prompt.
         */
        protected void onShowStatus(int status, NetMsg msg) {
            if (status != SUCCESS) {
                IACTChatMgr.getInstance().logout();
                hideNetReqDialog();
                SysInfo.showMessage(IACTHomeActivity.this, "已退出互动交流");
            }
        };
    }

    boolean flag = false;

    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // handler is set up only once, on the first focus change
        while (!flag) {
            initHandler();
            flag = true;
        }
    };

    /**
     * Handing this handler to the chat net worker routes its messages into handleMessage.
     */
    private void initHandler() {
        handler = new Handler(this);
        IACTChatNetWorker.getInstance().geHandler(handler);
    }

    private static String[] fitIndex(String[] arr, int index) {
        return index < arr.length ? arr : Arrays.copyOf(arr, index + 1);
    }
}
