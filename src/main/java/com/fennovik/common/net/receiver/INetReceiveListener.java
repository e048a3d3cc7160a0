/*
 * Callback that receives the finished framework message, whether it succeeded or failed.
 */
package com.fennovik.common.net.receiver;

import com.fennovik.commons.netformwork.ANetMsg;

/**
 * 网络消息监听器：消息处理完毕（成功或失败）后回调一次
 */
public interface INetReceiveListener {
	void onReceive(ANetMsg msg);
}
