/*
 * Base for reply handlers that deliver a finished message to its listener.
 */
package com.fennovik.commons.netformwork;

import com.fennovik.commons.netformwork.quque.NetMsgQueuesProxy;

/**
 * 消息回调处理器<br>
 * 
 */
public abstract class ANetMsgReceiver {
	/**
	 * 消息接收入口<br>
	 * 
	 * @param msg
	 */
	protected abstract void receive(ANetMsg msg);
	/**
	 * 回调明细
	 * @param msg
	 */
	protected final void receiveDetail(ANetMsg msg){
		ANetReceiveListener listener = msg.getListener();
		// Stops timeout tracking and takes the message off the sent queue first, even when it will
		// not be delivered.
		if(msg.getTimer()!=null){
			msg.getTimer().removeTimingMsg(msg);
		}
		NetMsgQueuesProxy.getInstance().getQueues().removeSentMsg(msg);
		boolean isValidMsg = this.isValidMsg(msg); 
		EMsgReceiveStatus oldReceiveStatus = msg.getReceiveStatus();
		// Only the first delivery of a valid message still in wait is passed on; a dropped or
		// already received message, or one without a listener, is only logged. Setting received
		// before the callback blocks a second delivery.
		if(listener!=null && isValidMsg && oldReceiveStatus==EMsgReceiveStatus.wait){
			msg.getConnectionInfo().markSentServer();
			msg.setReceiveStatus(EMsgReceiveStatus.received);
			this.log(msg, isValidMsg, listener, oldReceiveStatus);
			this.listenerOnReceive(listener, msg);
		}else{
			this.log(msg, isValidMsg, listener, oldReceiveStatus);
		}
	}
	private void log(ANetMsg msg,boolean isValidMsg,ANetReceiveListener listener,EMsgReceiveStatus oldReceiveStatus){
		NetLogs.d_msginfo(msg, "NetMsgReceiver","rer",String.format("lr=nul:%s,vm:%s,oldRS:%s", (listener==null), isValidMsg, oldReceiveStatus));
	}
	/**
	 * 判断消息是否有效<br>
	 * 
	 * @param msg
	 */
	protected abstract boolean isValidMsg(ANetMsg msg);
	/**
	 * 回调监听器
	 * @param listener
	 * @param curMsg
	 */
	protected abstract void listenerOnReceive(ANetReceiveListener listener, ANetMsg curMsg);
}
