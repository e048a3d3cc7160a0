package com.fennovik.common.net;

/**
 * 网络消息的级别：high 级消息先于 normal 级发送
 */
public enum EMsgLevel {
	normal,
	high
}
