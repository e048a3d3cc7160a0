package com.fennovik.commons.netformwork.quque;

import com.fennovik.commons.netformwork.ANetMsg;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.PriorityBlockingQueue;

/**
 * 消息队列：待发送的消息（按优先级、同级先进先出）与已发出待回应的消息
 */
public abstract class ANetMsgQueue {
	private final PriorityBlockingQueue<Entry> waitMsgs = new PriorityBlockingQueue<Entry>();
	private final List<ANetMsg> sentMsgs = new ArrayList<ANetMsg>();
	private long seq = 0;

	private static final class Entry implements Comparable<Entry> {
		final ANetMsg msg;
		final int priority;
		final long seq;

		Entry(ANetMsg msg, int priority, long seq) {
			this.msg = msg;
			this.priority = priority;
			this.seq = seq;
		}

		@Override
		public int compareTo(Entry o) {
			if (priority != o.priority) {
				return priority > o.priority ? -1 : 1;
			}
			return seq < o.seq ? -1 : (seq == o.seq ? 0 : 1);
		}
	}

	/**
	 * 消息的优先级，数大者先发
	 */
	protected abstract int getPriority(ANetMsg msg);

	/**
	 * 加入待发送队列
	 */
	public void addWaitMsg(ANetMsg msg) {
		msg.setQueue(this);
		synchronized (this) {
			waitMsgs.put(new Entry(msg, getPriority(msg), seq++));
		}
	}

	/**
	 * 取出下一条待发送的消息（无消息时等待），并记为已发出
	 */
	public ANetMsg takeWaitMsg() throws InterruptedException {
		ANetMsg msg = waitMsgs.take().msg;
		synchronized (sentMsgs) {
			sentMsgs.add(msg);
		}
		return msg;
	}

	/**
	 * 从已发出的消息中移除（收到结果后）
	 */
	public void removeSentMsg(ANetMsg msg) {
		synchronized (sentMsgs) {
			for (Iterator<ANetMsg> it = sentMsgs.iterator(); it.hasNext();) {
				if (it.next() == msg) {
					it.remove();
					return;
				}
			}
		}
	}

	/**
	 * 已发出、尚未收到结果的消息个数
	 */
	public int getSentMsgCount() {
		synchronized (sentMsgs) {
			return sentMsgs.size();
		}
	}
}
