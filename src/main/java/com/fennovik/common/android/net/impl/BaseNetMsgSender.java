/*
 * On first use, send starts four daemon worker threads and then queues the message. Each worker
 * blocks on takeWaitMsg and calls sendDetail. start is synchronized, so several first sends at the
 * same time still create the threads only once.
 */
package com.fennovik.common.android.net.impl;

import com.fennovik.commons.log.Logger;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgSender;
import com.fennovik.commons.netformwork.quque.ANetMsgQueue;
import com.fennovik.commons.netformwork.quque.NetMsgQueuesProxy;

/**
 * 消息发送器：消息进入待发送队列（high 级优先），由几个后台线程依次取出发送，不占用界面线程
 */
public class BaseNetMsgSender extends ANetMsgSender {
	/** 同时发送的消息数 */
	private static final int SEND_THREADS = 4;

	private final ANetMsgQueue queue = NetMsgQueuesProxy.getInstance().getQueues();
	private boolean started = false;

	@Override
	public void send(ANetMsg msg) {
		start();
		queue.addWaitMsg(msg);
	}

	private synchronized void start() {
		if (started) {
			return;
		}
		started = true;
		for (int i = 0; i < SEND_THREADS; i++) {
			Thread t = new Thread(new Runnable() {
				@Override
				public void run() {
					while (true) {
						ANetMsg msg;
						try {
							msg = queue.takeWaitMsg();
						} catch (InterruptedException e) {
							// An interrupt ends that worker's loop, and nothing restarts it,
							// because started stays true.
							return;
						}
						try {
							sendDetail(msg);
						} catch (RuntimeException e) {
							// A runtime failure on one message is logged with its flag, and the
							// worker moves on to the next message.
							Logger.getLogger().e("NetMsgSender", String.format("%s:%s", msg.getMsgFlag(), e));
						}
					}
				}
			}, "NetMsgSender-" + i);
			t.setDaemon(true);
			t.start();
		}
	}
}
