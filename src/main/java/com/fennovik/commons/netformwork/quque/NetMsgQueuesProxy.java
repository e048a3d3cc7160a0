package com.fennovik.commons.netformwork.quque;

import com.fennovik.common.net.EMsgLevel;
import com.fennovik.commons.netformwork.ANetMsg;

/**
 * 消息队列代理，持有全局唯一的消息队列
 */
public class NetMsgQueuesProxy {
	private static final NetMsgQueuesProxy instance = new NetMsgQueuesProxy();

	/** high 级消息先于 normal 级发送 */
	private final ANetMsgQueue queues = new ANetMsgQueue() {
		@Override
		protected int getPriority(ANetMsg msg) {
			return msg.getMsgLevel() == EMsgLevel.high ? 1 : 0;
		}
	};

	private NetMsgQueuesProxy() {
	}

	public static NetMsgQueuesProxy getInstance() {
		return instance;
	}

	public ANetMsgQueue getQueues() {
		return queues;
	}
}
