package com.fennovik.commons.netformwork;

/**
 * 网络消息的发送状态
 */
public enum EMsgSendStatus {
	/** 未发送 */
	wait,
	/** 发送中（含等待应答） */
	sending,
	/** 已发送 */
	sent,
	/** 发送后等待应答超时 */
	sentTimeout,
	/** 已取消 */
	sendDrop
}
