/*
 * Keeps one shared map from message class to coder; lookups walk up the superclass chain, so a
 * base-class coder serves subclasses that have none of their own.
 */
package com.fennovik.commons.netformwork;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 网络消息编码器管理器<br>
 * 按消息类登记编码器；未登记的类沿父类查找
 */
public class NetMsgCoderMgr {
	private static final NetMsgCoderMgr instance = new NetMsgCoderMgr();
	private final Map<Class<?>, ANetMsgCoder> coders = new ConcurrentHashMap<Class<?>, ANetMsgCoder>();

	private NetMsgCoderMgr() {
	}

	public static NetMsgCoderMgr getInstance() {
		return instance;
	}

	/**
	 * 登记某类消息（及其子类）的编码器
	 */
	public void putNetMsgCoder(Class<? extends ANetMsg> msgClass, ANetMsgCoder coder) {
		coders.put(msgClass, coder);
	}

	/**
	 * 取消息类的编码器，自身未登记时取最近父类的；都没有时返回 null
	 */
	public ANetMsgCoder getNetMsgCoder(Class<? extends ANetMsg> msgClass) {
		// Example: for C extends B extends ANetMsg with only B registered, C misses and B's coder
		// is returned.
		for (Class<?> c = msgClass; c != null; c = c.getSuperclass()) {
			ANetMsgCoder coder = coders.get(c);
			if (coder != null) {
				return coder;
			}
		}
		return null;
	}
}
