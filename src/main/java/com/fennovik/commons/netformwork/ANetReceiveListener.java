package com.fennovik.commons.netformwork;

/**
 * 网络消息监听器<br>
 * 消息处理完毕（成功或失败）后，接收器以该消息回调一次 onReceive
 */
public abstract class ANetReceiveListener {
	/**
	 * 收到消息处理结果，结果状态见 msg.getMsgStatus()
	 * @param msg
	 */
	public abstract void onReceive(ANetMsg msg);
}
