/*
 * Turns a finished network message into callbacks. The framework calls onReceive, which casts the
 * message and hands it to onReceive_sub. That method maps the message status to a code through
 * getStatus, always calls onShowStatus first, and then calls onSuccess or one error handler.
 * Subclasses must implement onSuccess; the error handlers by default only log a warning.
 */
package com.fennovik.common.protocol.service;

import com.fennovik.common.net.ANetMsg;
import com.fennovik.common.net.receiver.INetReceiveListener;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.commons.log.Logger;

/**
 * 协议消息监听器：按消息结果先回调 onShowStatus，再回调 onSuccess 或相应的出错方法
 */
public abstract class ANetReceiveListener extends com.fennovik.commons.netformwork.ANetReceiveListener
		implements INetReceiveListener {
	/** 成功 */
	public static final int SUCCESS = 0;
	/** 其他错误（请求无法发出等） */
	public static final int ERROR_NET = 1;
	/** 连接错误（连不上服务器、连接中断） */
	public static final int ERROR_CONN = 2;
	/** 超时 */
	public static final int ERROR_TIMEOUT = 3;
	/** 应答无法解析 */
	public static final int ERROR_PARSE = 4;
	/** 服务器返回错误，信息见 NetMsg.getServerMsg() */
	public static final int ERROR_SERVER = 5;
	/** 未知结果 */
	public static final int ERROR_UNKNOW = -1;

	/**
	 * The log tag used by every default error handler below.
	 */
	private static final String TAG = "NetReceive";

	/**
	 * Entry point from the framework base class; it only narrows the message type so the rest of
	 * the class works on this package's types.
	 */
	@Override
	public void onReceive(com.fennovik.commons.netformwork.ANetMsg msg) {
		onReceive_sub((ANetMsg) msg);
	}

	/**
	 * 分派消息结果（在监听器的线程中执行）
	 */
	protected void onReceive_sub(ANetMsg msg) {
		// A message that is not a NetMsg fails here with ClassCastException, before any callback
		// runs.
		NetMsg netMsg = (NetMsg) msg;
		int status = getStatus(netMsg);
		// This call comes before the switch, so it runs for every status, including ERROR_UNKNOW.
		onShowStatus(status, netMsg);
		switch (status) {
		case SUCCESS:
			onSuccess(netMsg, netMsg.getProtocol());
			break;
		case ERROR_NET:
			onNetError(netMsg);
			break;
		case ERROR_CONN:
			onConnError(netMsg);
			break;
		case ERROR_TIMEOUT:
			onSentTimeout(netMsg);
			break;
		case ERROR_PARSE:
			onParseError(netMsg);
			break;
		case ERROR_SERVER:
			onServerError(netMsg);
			break;
		// ERROR_UNKNOW, or any other code, gets only the onShowStatus call.
		default:
			break;
		}
	}

	/**
	 * 消息结果对应的状态码
	 */
	public static int getStatus(NetMsg msg) {
		// Two transport states share one code: netErrorTimeout and sentTimeout both give
		// ERROR_TIMEOUT, so both end in onSentTimeout. netError maps to ERROR_CONN and otherError
		// to ERROR_NET.
		switch (msg.getMsgStatus()) {
		case success:
			return SUCCESS;
		case netError:
			return ERROR_CONN;
		case netErrorTimeout:
		case sentTimeout:
			return ERROR_TIMEOUT;
		case serverErrorData:
			return ERROR_PARSE;
		case serverError:
			return ERROR_SERVER;
		case otherError:
			return ERROR_NET;
		default:
			return ERROR_UNKNOW;
		}
	}

	/**
	 * 每个结果都先回调此方法
	 * @param status SUCCESS 或 ERROR_*
	 */
	protected void onShowStatus(int status, NetMsg msg) {
	}

	/**
	 * The only method a subclass must write; it gets the message's protocol so it can read the
	 * response fields.
	 */
	protected abstract void onSuccess(NetMsg msg, AProtocol ptl);

	protected void onNetError(NetMsg msg) {
		// Network and server errors also log the server message; the other handlers log only the
		// message flag.
		Logger.getLogger().w(TAG, String.format("netError:%s,%s", msg.getMsgFlag(), msg.getServerMsg()));
	}

	protected void onConnError(NetMsg msg) {
		Logger.getLogger().w(TAG, String.format("connError:%s", msg.getMsgFlag()));
	}

	protected void onSentTimeout(NetMsg msg) {
		Logger.getLogger().w(TAG, String.format("timeout:%s", msg.getMsgFlag()));
	}

	protected void onParseError(NetMsg msg) {
		Logger.getLogger().w(TAG, String.format("parseError:%s", msg.getMsgFlag()));
	}

	protected void onServerError(NetMsg msg) {
		Logger.getLogger().w(TAG, String.format("serverError:%s,%s", msg.getMsgFlag(), msg.getServerMsg()));
	}
}
