package com.fennovik.commons.netformwork;

/**
 * 网络消息的接收状态
 */
public enum EMsgReceiveStatus {
	/** 未回调监听器 */
	wait,
	/** 已回调监听器 */
	received,
	/** 已取消，不再回调 */
	receiveDrop
}
