/*
 * Drives a chat login through a chain of requests that all share one NetListener. The title's
 * right button checks the fields and sends the login request. Each success reply in onSuccess
 * stores its results in the static IACTAccounts fields and sends the next request: agent data,
 * then a type 2 send request, then shortcut data of type 2 and type 1. After the last shortcut
 * reply the dialog is hidden and the chat home screen opens. Any non-success status logs out,
 * hides the dialog and shows a message.
 */
package com.fennovik.android.phone.iact.activity;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.KdsBaseActivity;
import com.fennovik.android.phone.iact.IACTAccounts;
import com.fennovik.android.phone.iact.IACTChatMgr;
import com.fennovik.android.phone.iact.IACTChatNetWorker;
import com.fennovik.android.phone.iact.service.IACTAgentService;
import com.fennovik.android.phone.iact.service.IACTChatService;
import com.fennovik.android.phone.iact.service.IACTShortcutService;
import com.fennovik.android.phone.iact.service.IACTUnreadService;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.IACTReq;
import com.fennovik.android.phone.popupwindow.MoreNavigationPopupWindow;
import com.fennovik.android.phone.viewcontrol.MoreNavigationControl;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.iact.IACTAgentDataProtocol;
import com.fennovik.common.protocol.iact.IACTLoginProtocol;
import com.fennovik.common.protocol.iact.IACTSendProtocol;
import com.fennovik.common.protocol.iact.IACTShortcutDataProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.log.Logger;

import custom.android.utils.SysInfo;

public class IACTLoginActivity extends KdsBaseActivity {
	/**
	 * Read only when the login button is pressed; neither is checked beyond being non-empty.
	 */
	private EditText edt_account, edt_pwd;
	/**
	 * Created only when the user is not yet logged in; every request in the chain passes it, so
	 * all replies come back to its onSuccess.
	 */
	private NetListener listener;

	public IACTLoginActivity() {
		modeID = KActivityMgr.IACT_LOGIN;
		setPanzhiMarqeeVisible(false);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.iact_login;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		// The title bar is inflated only on the first call; later calls reuse the same view and
		// just set it again.
		if (titleView == null) {
			LayoutInflater inflater = getLayoutInflater();
			titleView = (LinearLayout) inflater.inflate(R.layout.title_jy, (ViewGroup) getWindow().getDecorView(), false);
			TextView tv_title = (TextView) titleView.findViewById(R.id.tv_title);
			btn_title_right = (Button) titleView.findViewById(R.id.btn_title_right);
			btn_title_left = (Button) titleView.findViewById(R.id.btn_title_left);

			tv_title.setText("互动交流");

			btn_title_left.setOnClickListener(onClickListener);
			btn_title_right.setOnClickListener(onClickListener);
			btn_title_right.setText("登录");
		}
		this.setTitleView(titleView);
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		edt_pwd = (EditText) findViewById(R.id.edt_pwd);
		edt_account = (EditText) findViewById(R.id.edt_account);
		// An existing login skips this screen and goes straight to the chat home.
		if (IACTChatMgr.getInstance().isLogin()) {
			goTo(KActivityMgr.IACT_HOME, null, -1, true);
		} else {
			listener = new NetListener(this);
		}
	}

	private class NetListener extends UINetReceiveListener {

		public NetListener(Activity ctx) {
			super(ctx);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			// The reply type decides the step: login, agent data, send, then shortcut.
			if (ptl instanceof IACTLoginProtocol) {
				// 登录信息
				IACTLoginProtocol ptl_login = (IACTLoginProtocol) ptl;
				// 保存登录用用户信息
				IACTAccounts.sServiceName_s = ptl_login.resp_wsServiceNAME_s;
				IACTAccounts.sIactKHID = ptl_login.resp_sIactKHID;
				IACTAccounts.sIactSessionId = ptl_login.resp_sIactSessionId;
				IACTAccounts.sServiceID_s = ptl_login.resp_sServiceID_s;
				IACTAccounts.dwServiceNum = ptl_login.resp_dwServiceNum;
				IACTAccounts.wPingTime = ptl_login.resp_wPingTime;
				Logger.getLogger().d("iact", String.format("登陆成功，结果为 ：\n%s", IACTAccounts.toMyString()));

				// Must follow the assignments above, because the agent request reads the key and
				// session ID just stored.
				reqAgentData();

				// 初始化聊天列表
				IACTChatMgr.getInstance().initChatList(IACTAccounts.dwServiceNum);
				// 初始化聊天数据库
				IACTChatMgr.getInstance().initChatDB(IACTLoginActivity.this);
			} else if (ptl instanceof IACTAgentDataProtocol) {
				// 坐席信息
				IACTAgentDataProtocol ptl_agent = (IACTAgentDataProtocol) ptl;
				// These agent arrays are read later, when send records are matched to agents by
				// ID.
				IACTAccounts.sAgentID_s = ptl_agent.resp_sAgentID_s;
				IACTAccounts.sAgentName_s = ptl_agent.resp_sAgentName_s;
				IACTAccounts.sAgentID_online_s = ptl_agent.resp_sAgentID_online_s;
				//离线信息
				addOffMsg(ptl_agent);
				Logger.getLogger().d("iact", String.format("申请坐席成功，结果为 ：\n%s", IACTAccounts.toMyString()));
				//更新数据库
				IACTAgentService.add(IACTLoginActivity.this, IACTAccounts.sIactKHID, IACTAccounts.sAgentID_s, IACTAccounts.sAgentName_s, IACTAccounts.sServiceID_s, IACTAccounts.sServiceName_s, ptl_agent.resp_sPhone_s);
				IACTUnreadService.add(IACTLoginActivity.this, IACTAccounts.sAgentID_s, IACTAccounts.sIactKHID);
				//更新数据
				IACTReq.send(1, listener, IACTAccounts.sIactKHID, IACTAccounts.sIactSessionId, (short) 2, null, null, 0, null);

			} else if (ptl instanceof IACTSendProtocol) {
				IACTSendProtocol ptl_send = (IACTSendProtocol) ptl;
				// Each record is compared with every known agent ID. A match saves the message and
				// raises that agent's unread count, and a record with no matching agent is
				// dropped.
				for (int reCount = 0; reCount < ptl_send.resp_wRecoundNum; reCount++) {
					for (int count = 0; count < IACTAccounts.sAgentID_s.length; count++) {
						if (IACTAccounts.sAgentID_s[count].equals(ptl_send.resp_sAgentID_s_sRecord[reCount])) {
							IACTChatService.add(IACTAccounts.sIactKHID, IACTAccounts.sAgentID_s[count], ptl_send.resp_sAgentName_s[reCount], ptl_send.resp_sTimer_s[reCount], ptl_send.resp_sText_s[reCount], 0, 1, null);
							IACTUnreadService.addcount(IACTLoginActivity.this, IACTAccounts.sAgentID_s[count], IACTAccounts.sIactKHID);
						}
					}
				}
				// The chat worker starts and the login flag is set only after the records are
				// saved, while the shortcut requests still run.
				reqShortCutData((short) 2);
				IACTChatNetWorker.getInstance().init();
				IACTChatMgr.getInstance().setLogin(true);
			} else if (ptl instanceof IACTShortcutDataProtocol) {
				IACTShortcutDataProtocol ptl_shortcut = (IACTShortcutDataProtocol) ptl;
				if (ptl_shortcut.resp_wNum > 0) {
					// Nothing is stored when the reply holds no entries.
					IACTShortcutService.addDB(IACTLoginActivity.this, ptl_shortcut);
				}

				// 先请求类型2的快捷数据，再请求类型1，完成后进入聊天界面
				if (ptl_shortcut.req_wType == IACTAccounts.TYPE_SHORTCUT_GENERAL) {
					reqShortCutData((short) 1);
				} else {
					// The last step closes the dialog that reqLogin opened.
					IACTLoginActivity.this.hideNetReqDialog();
					goTo(KActivityMgr.IACT_HOME, null, -1, true);
				}
			}
		}
		
		private void addOffMsg(IACTAgentDataProtocol ptl_agent){
			// The result array has the same length as the expand list. Entries that are empty or
			// do not start with "OffWorkMsg" stay null, so indexes still line up.
			IACTAccounts.sOffWorkMsg_s = new String[ptl_agent.resp_wsExpand_s.length];
			for (int i = 0; i < ptl_agent.resp_wsExpand_s.length; i++) {
				if (!StringUtils.isEmpty(ptl_agent.resp_wsExpand_s[i])) {
					String s = ptl_agent.resp_wsExpand_s[i];
					if (s.startsWith("OffWorkMsg")) {
						// Keeps the text after the first '=': "OffWorkMsg=closed" gives "closed".
						// With no '=', indexOf returns -1, so the whole string is kept.
						IACTAccounts.sOffWorkMsg_s[i] = s.substring(s.indexOf("=") + 1, s.length());
					}
				}
			}
		}

		@Override
		protected void onShowStatus(int status, NetMsg msg) {
			// Any failure at any step undoes the login state, so a retry begins from the first
			// request.
			if (status != UINetReceiveListener.SUCCESS) {
				IACTChatMgr.getInstance().logout();
				IACTLoginActivity.this.hideNetReqDialog();
				String s;
				// Falls back to a fixed network error text when the server sends no message.
				if (StringUtils.isEmpty(msg.getServerMsg())) {
					s = "网络请求错误，请稍后重试";
				} else {
					s = new StringBuilder(msg.getServerMsg()).toString();
				}
				SysInfo.showMessage(IACTLoginActivity.this, s);
			}
		}
	}

	/**
	 * Sends fixed protocol values with user ID and session 0, since neither exists before the
	 * login reply.
	 */
	private void reqLogin() {
		int version = 1;
		short flag = 1;
		String loginPacketType = "Z";
		String loginPassWord = edt_pwd.getText().toString();
		String userName = edt_account.getText().toString();
		long userId = 0;
		int sessionId = 0;
		IACTReq.login(version, flag, loginPacketType, userName, loginPassWord, userId, sessionId, listener);
		// The dialog stays open across the whole chain until the last shortcut reply or a failure.
		showNetReqDialog(this);
	}

	private void reqAgentData() {
		int num = 1;
		short req_wSingleNum = 0;
		IACTReq.agent_data(num, listener, IACTAccounts.sIactKHID, IACTAccounts.sIactSessionId, req_wSingleNum, IACTAccounts.dwServiceNum, IACTAccounts.sServiceID_s);
	}

	private void reqShortCutData(short req_wType) {
		// Sends the stored version for this type, or "0" when none is stored.
		String typeVersion = StringUtils.isEmpty(IACTShortcutService.getTypeVersion(req_wType)) ? "0" : IACTShortcutService.getTypeVersion(req_wType);
		IACTReq.shortcut_data(1, listener, IACTAccounts.sIactKHID, IACTAccounts.sIactSessionId, req_wType, typeVersion);
	}

	@Override
	protected void setMoreItems() {
		// Labels and icons pair by position, and the popup indexes below follow the same order.
		String[] tvs = new String[] { "最近浏览", "综合排名", "资讯中心", "设置" };
		int[] ivs = new int[] { R.drawable.more_navi_item_zjll, R.drawable.more_navi_item_zhpm, R.drawable.more_navi_item_zxzx, R.drawable.more_navi_item_shezhi };
		MoreNavigationControl.getInstance().setItems(tvs, ivs);
	}

	@Override
	protected void setMorePopWindowItemListener(MoreNavigationPopupWindow popWindow) {
		popWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> view, View popView, int index, long position) {
				popWindow.dismiss();
				// Index 0 to 3 open recent browsing, ranking, news and settings; other indexes
				// only dismiss.
				if (index == 0) {
					goTo(KActivityMgr.HQ_NEW_BROWSE, null, -1, false);
				} else if (index == 1) {
					goTo(KActivityMgr.HQ_PAIMING_SHANG_A, null, -1, false);
				} else if (index == 2) {
					goTo(KActivityMgr.ZIXUN_WEB, null, -1, false);
				} else if (index == 3) {
					goTo(KActivityMgr.HOME_SETTING, null, -1, false);
				}
			}
		});
	}

	private View.OnClickListener onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View clickedView) {
			int id = clickedView.getId();

			// Buttons are told apart by view ID; left returns to the app home.
			if (id == btn_title_left.getId()) {
				KActivityMgr.goHome(IACTLoginActivity.this);
			} else if (id == btn_title_right.getId()) {
				// Both fields must be non-empty before any request is sent.
				if (StringUtils.isEmpty(edt_account.getText().toString())) {
					SysInfo.showMessage(IACTLoginActivity.this, "账号不能为空");
					return;
				}
				if (StringUtils.isEmpty(edt_pwd.getText().toString())) {
					SysInfo.showMessage(IACTLoginActivity.this, "密码不能为空");
					return;
				}

				reqLogin();
			}
		}
	};
}
