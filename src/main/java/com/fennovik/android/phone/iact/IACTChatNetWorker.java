package com.fennovik.android.phone.iact;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.fennovik.android.phone.iact.service.IACTChatService;
import com.fennovik.android.phone.iact.service.IACTUnreadService;
import com.fennovik.android.phone.netreq.IACTReq;
import com.fennovik.common.android.base.OriginalContext;
import com.fennovik.common.android.base.net.ANetReceiveBackgroundListener;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.iact.IACTSendProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.log.Logger;

import java.util.Arrays;

/**
 * 互动交流收消息：登录后按心跳间隔（IACTAccounts.wPingTime 秒）向服务器取新消息，
 * 存入聊天记录、计未读，并广播新消息（ACTION_IACT_CHAT_MSG）和在线坐席变化（ACTION_IACT_ONLINE_CHANGE）。
 * 服务器回的状态不为 0 时会话已失效（如账号在别处登录），通知注册的 Handler（what=1）。
 */
public class IACTChatNetWorker {

	/** 取消息的数据类型 */
	public static final short DATA_TYPE_RECEIVE = 2;
	/** 未下发心跳间隔时的取消息间隔（秒） */
	private static final int DEFAULT_PING_SECONDS = 5;

	private static IACTChatNetWorker instance;

	private Handler timerHandler = new Handler(Looper.getMainLooper());
	private Handler handler;
	private boolean running;
	/** 正在聊天的坐席，收到他的消息不计未读 */
	private String chattingAgentId;

	public static IACTChatNetWorker getInstance() {
		if (instance == null) {
			instance = new IACTChatNetWorker();
		}
		return instance;
	}

	/**
	 * 开始定时取消息（已在进行时重新计时）
	 */
	public void init() {
		removeCallbacks();
		running = true;
		timerHandler.postDelayed(pollTask, getInterval());
	}

	/**
	 * 停止取消息
	 */
	public void removeCallbacks() {
		running = false;
		timerHandler.removeCallbacks(pollTask);
	}

	/**
	 * 注册接收会话失效通知的 Handler
	 */
	public void geHandler(Handler handler) {
		this.handler = handler;
	}

	public void setChattingAgentId(String agentId) {
		this.chattingAgentId = agentId;
	}

	private long getInterval() {
		int seconds = IACTAccounts.wPingTime > 0 ? IACTAccounts.wPingTime : DEFAULT_PING_SECONDS;
		return seconds * 1000L;
	}

	private Runnable pollTask = new Runnable() {
		@Override
		public void run() {
			if (!running) {
				return;
			}
			IACTReq.send(1, listener, IACTAccounts.sIactKHID, IACTAccounts.sIactSessionId, DATA_TYPE_RECEIVE, null,
					null, 0, null);
			timerHandler.postDelayed(this, getInterval());
		}
	};

	private ANetReceiveBackgroundListener listener = new ANetReceiveBackgroundListener() {
		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			parseReply((IACTSendProtocol) ptl);
		}
	};

	/**
	 * 处理一次取消息应答（发送消息的应答也带新消息，同样交给这里）
	 */
	public void parseReply(IACTSendProtocol ptl) {
		Context context = OriginalContext.getContext();
		if (ptl.resp_wSendStatus != 0) {
			Logger.getLogger().d("iact", "会话失效，状态:" + ptl.resp_wSendStatus);
			removeCallbacks();
			if (handler != null) {
				handler.sendEmptyMessage(1);
			} else {
				context.sendBroadcast(new Intent(IACTAccounts.ACTION_IACT_LOGOUT));
			}
			return;
		}

		String[] online = ptl.resp_sAgentID_s == null ? new String[0] : ptl.resp_sAgentID_s;
		if (!Arrays.equals(online, IACTAccounts.sAgentID_online_s)) {
			IACTAccounts.sAgentID_online_s = online;
			context.sendBroadcast(new Intent(IACTAccounts.ACTION_IACT_ONLINE_CHANGE));
		}

		if (ptl.resp_wRecoundNum <= 0) {
			return;
		}
		boolean isChatting = false;
		for (int i = 0; i < ptl.resp_wRecoundNum; i++) {
			String agentId = ptl.resp_sAgentID_s_sRecord[i];
			IACTChatService.add(IACTAccounts.sIactKHID, agentId, ptl.resp_sAgentName_s[i], ptl.resp_sTimer_s[i],
					ptl.resp_sText_s[i], IACTAccounts.FLAG_RECEIVE, 1, null);
			if (agentId != null && agentId.equals(chattingAgentId)) {
				isChatting = true;
			} else {
				IACTUnreadService.addcount(context, agentId, IACTAccounts.sIactKHID);
			}
		}
		Intent intent = new Intent(IACTAccounts.ACTION_IACT_CHAT_MSG);
		intent.putExtra("all_people", IACTUnreadService.getUnreadAgentCount(context, IACTAccounts.sIactKHID));
		intent.putExtra("all_count", IACTUnreadService.getAllCount(context, IACTAccounts.sIactKHID));
		intent.putExtra("isChatting", isChatting);
		context.sendBroadcast(intent);
	}
}
