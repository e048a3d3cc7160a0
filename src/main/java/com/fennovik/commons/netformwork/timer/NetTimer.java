package com.fennovik.commons.netformwork.timer;

import com.fennovik.commons.netformwork.ANetConnection;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.EMsgReceiveStatus;
import com.fennovik.commons.netformwork.EMsgSendStatus;

import java.util.IdentityHashMap;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * 消息超时计时器<br>
 * 消息发出时开始计时（时长取消息的 timeout，未设时取连接的 timeOut）；到时仍未收到结果，
 * 则把发送状态记为 sentTimeout 并关闭其连接，发送线程随即以超时结果回调监听器
 */
public class NetTimer {
	private static final NetTimer instance = new NetTimer();
	private final Map<ANetMsg, ScheduledFuture<?>> timings = new IdentityHashMap<ANetMsg, ScheduledFuture<?>>();
	private final ScheduledThreadPoolExecutor executor;

	private NetTimer() {
		executor = new ScheduledThreadPoolExecutor(1, new ThreadFactory() {
			@Override
			public Thread newThread(Runnable r) {
				Thread t = new Thread(r, "NetTimer");
				t.setDaemon(true);
				return t;
			}
		});
		executor.setRemoveOnCancelPolicy(true);
	}

	public static NetTimer getInstance() {
		return instance;
	}

	/**
	 * 开始为消息计时
	 */
	public void addTimingMsg(final ANetMsg msg) {
		long timeout = msg.getTimeout() > 0 ? msg.getTimeout() : msg.getConnectionInfo().getTimeOut();
		if (timeout <= 0) {
			return;
		}
		ScheduledFuture<?> future = executor.schedule(new Runnable() {
			@Override
			public void run() {
				onTimeout(msg);
			}
		}, timeout, TimeUnit.MILLISECONDS);
		synchronized (timings) {
			ScheduledFuture<?> old = timings.put(msg, future);
			if (old != null) {
				old.cancel(false);
			}
		}
	}

	/**
	 * 停止为消息计时
	 */
	public void removeTimingMsg(ANetMsg msg) {
		ScheduledFuture<?> future;
		synchronized (timings) {
			future = timings.remove(msg);
		}
		if (future != null) {
			future.cancel(false);
		}
	}

	private void onTimeout(ANetMsg msg) {
		synchronized (timings) {
			timings.remove(msg);
		}
		if (msg.getReceiveStatus() == EMsgReceiveStatus.wait && msg.getSendStatus() == EMsgSendStatus.sending) {
			msg.setSendStatus(EMsgSendStatus.sentTimeout);
			ANetConnection connection = msg.getConnectionInfo().getNetConnection();
			if (connection != null) {
				connection.onlyDrop();
			}
		}
	}
}
