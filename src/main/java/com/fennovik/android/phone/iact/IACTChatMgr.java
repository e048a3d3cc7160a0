/*
 * A lazily created singleton that holds chat state. That state is one message list per service
 * slot, a login flag and the current sub-tab view used to navigate home on logout. The class also
 * registers the chat broadcast receiver and maps service IDs to portrait drawables. Static setters
 * and getters carry a trade account and password between screens. initChatList must run before
 * getChatList, and setCurrentSubTabView must run before logout or beLogout.
 */
package com.fennovik.android.phone.iact;

import android.content.Context;
import android.content.IntentFilter;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.iact.model.IACTMsgBean;
import com.fennovik.android.phone.iact.service.IACTChatService;
import com.fennovik.android.phone.receiver.IACTBroadcastReceiver;
import com.fennovik.common.android.phone.ISubTabView;

import custom.android.utils.SysInfo;

import java.util.ArrayList;
import java.util.List;

public class IACTChatMgr {
	private static IACTChatMgr mgr;

	public static IACTChatMgr getInstance() {
		// Created on first call and then reused for the life of the process.
		if (mgr == null)
			mgr = new IACTChatMgr();
		return mgr;
	}

	List<List<IACTMsgBean>> list;

	/**
	 * Builds count empty lists and replaces any earlier ones, so messages already held are
	 * dropped.
	 */
	public void initChatList(int count) {
		list = new ArrayList<List<IACTMsgBean>>();
		for (int i = 0; i < count; i++) {
			List<IACTMsgBean> msgList = new ArrayList<IACTMsgBean>();
			list.add(msgList);
		}
	}

	public void initChatDB(Context context) {
		IACTChatService.initDB(context);
	}

	public List<IACTMsgBean> getChatList(int index) {
		// Fails if initChatList has not run or if index is not below the count given to it.
		return list.get(index);
	}

	/**
	 * 是否iact聊天登陆
	 */
	private boolean isLogin;

	public boolean isLogin() {
		return isLogin;
	}

	public void setLogin(boolean isLogin) {
		this.isLogin = isLogin;
	}

	private ISubTabView currentSubTabView;

	public void setCurrentSubTabView(ISubTabView currentSubTabView) {
		this.currentSubTabView = currentSubTabView;
	}

	/**
	 * Clears the login flag and removes network callbacks before going home through the stored
	 * sub-tab view.
	 */
	public void logout() {
		setLogin(false);
		IACTChatNetWorker.getInstance().removeCallbacks();
		KActivityMgr.goHome(currentSubTabView);
	};

	/**
	 * Same steps as logout, but first shows a notice on the current sub-tab's activity.
	 */
	public void beLogout() {
		setLogin(false);
		SysInfo.showMessage(currentSubTabView.getCurrentAct(),
				"该账号可能在别处登录,请重新登录");
		IACTChatNetWorker.getInstance().removeCallbacks();
		KActivityMgr.goHome(currentSubTabView);
	}

	public void registReceiver(Context context, IACTBroadcastReceiver receiver) {
		IntentFilter filter = new IntentFilter();
		filter.addAction(IACTAccounts.ACTION_IACT_CHAT_MSG);
		filter.addAction(IACTAccounts.ACTION_IACT_ONLINE_CHANGE);
		// The same context must later be passed to unregistReceiver with the same receiver.
		context.registerReceiver(receiver, filter);
	}
	
	public void unregistReceiver(Context context, IACTBroadcastReceiver receiver) {
		context.unregisterReceiver(receiver);
	}

	/**
	 * Returns 0 for an unmatched id. serviceId must not be null, since equals is called on it. For
	 * example, "10000" maps to iact_system_iv, and "1" maps to iact_khjl_iv.
	 */
	public int getServicePortrait(String serviceId) {
		int resId = 0;
		if (serviceId.equals(IACTAccounts.ServiceID_KFDL))
			resId = R.drawable.iact_khjl_iv;
		else if (serviceId.equals(IACTAccounts.ServiceID_YYB))
			resId = R.drawable.iact_yyb_iv;
		else if (serviceId.equals(IACTAccounts.ServiceID_KHJL))
			resId = R.drawable.iact_zb_iv;
		else if (serviceId.equals(IACTAccounts.ServiceID_TAGW))
			resId = R.drawable.iact_khjl_iv;
		else if (serviceId.equals(IACTAccounts.ServiceID_KHJL))
			resId = R.drawable.iact_khjl_iv;
		else if (serviceId.equals(IACTAccounts.ServiceID_SYSTEM))
			resId = R.drawable.iact_system_iv;
		return resId;
	}

	// 用于交易登陆时传递交易号、密码
	private static String _tradeAccount = "";
	/**
	 * Both start as empty strings and keep the last value set until the process ends.
	 */
	private static String _tradePwd = "";

	public static void SetUserAccount(String account) {
		_tradeAccount = account;
	}

	public static void SetUserPwd(String password) {
		_tradePwd = password;
	}

	public static String getTradeAccount() {
		return _tradeAccount;
	}

	public static String getTradePwdString() {
		return _tradePwd;
	}

}
