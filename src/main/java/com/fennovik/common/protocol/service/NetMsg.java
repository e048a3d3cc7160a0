/*
 * Wraps one protocol request as a framework message. The constructor copies the command ids,
 * version, compression and encryption flags from the protocol into the base message. It also
 * adapts the listener to the framework's listener type. The protocol object stays attached, so the
 * coder and the callbacks read request and response fields from the same instance.
 */
package com.fennovik.common.protocol.service;

import com.fennovik.common.net.ANetMsg;
import com.fennovik.common.net.EMsgLevel;
import com.fennovik.common.net.conn.ConnInfo;
import com.fennovik.common.net.receiver.INetReceiveListener;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.commons.netformwork.ANetReceiveListener;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 承载一个协议的网络消息：功能号、命令版本、压缩与加密标志取自协议，应答由协议的编解码器解码后回调监听器
 */
public class NetMsg extends ANetMsg {
	private final AProtocol protocol;
	private final INetReceiveListener receiveListener;
	/** 是否允许重发；框架本身不重发 */
	private final boolean isReSend;

	public NetMsg(String msgFlag, EMsgLevel level, AProtocol protocol, ConnInfo connInfo, boolean isReSend,
			final INetReceiveListener listener) {
		// Reading these values from protocol means a null protocol throws NullPointerException
		// here.
		super(null, NetTimer.getInstance(), connInfo, level, msgFlag, protocol.getMainCmd(), protocol.getSubCmd(),
				protocol.getCmdVersion(), protocol.isCompress(), protocol.isEncrypt());
		this.protocol = protocol;
		// The listener is kept as passed, not as the possibly wrapped adapter.
		this.receiveListener = listener;
		this.isReSend = isReSend;
		// A framework listener is set directly. Any other non-null listener is wrapped in an
		// adapter that forwards onReceive. With a null listener, no listener is set.
		if (listener instanceof ANetReceiveListener) {
			setListener((ANetReceiveListener) listener);
		} else if (listener != null) {
			setListener(new ANetReceiveListener() {
				@Override
				public void onReceive(com.fennovik.commons.netformwork.ANetMsg msg) {
					listener.onReceive(msg);
				}
			});
		}
	}

	public AProtocol getProtocol() {
		return protocol;
	}

	public INetReceiveListener getReceiveListener() {
		return receiveListener;
	}

	public boolean isReSend() {
		return isReSend;
	}

	/**
	 * 自动刷新的请求（失败时不提示用户）
	 */
	public boolean isAutoRefresh() {
		// Read from the protocol at call time, so the flag set on the protocol by the HQServices
		// builders is what this returns.
		return protocol.isAutoRefresh();
	}
}
