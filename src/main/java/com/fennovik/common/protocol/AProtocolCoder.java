/*
 * Finds and runs the coder for a protocol object by class name, using reflection. encodeProtocol
 * and decodeProtocol look up the coder class, cached per protocol class, and create a new instance
 * for each call. decodeProtocol first stores the response body and server version in the protocol.
 */
package com.fennovik.common.protocol;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 协议编解码器基类：encode 写请求报文体，decode 从 getReceiveData() 读应答报文体<br>
 * 协议 XxxProtocol 的编解码器为同包的 XxxProtocolCoder（或 XxxProtocolCode），按类名查找
 */
public abstract class AProtocolCoder<T extends AProtocol> {

	/** 协议类到其编解码器类；每次编解码都用新的编解码器实例，因为有的编解码器把 RequestCoder 存在字段里 */
	private static final Map<Class<?>, Class<?>> coders = new ConcurrentHashMap<Class<?>, Class<?>>();

	/**
	 * 编码请求报文体
	 */
	protected abstract byte[] encode(T ptl);

	/**
	 * 解码应答报文体
	 */
	protected abstract void decode(T ptl) throws ProtocolParserException;

	/**
	 * 以协议的编解码器编码其请求报文体
	 */
	public static byte[] encodeProtocol(AProtocol ptl) {
		return getCoder(ptl.getClass()).encode(ptl);
	}

	/**
	 * 把应答报文体与服务器命令版本放入协议，再以协议的编解码器解码
	 */
	public static void decodeProtocol(AProtocol ptl, byte[] receiveData, int cmdServerVersion) throws ProtocolParserException {
		ptl.setReceive(receiveData, cmdServerVersion);
		getCoder(ptl.getClass()).decode(ptl);
	}

	/**
	 * 取协议类的编解码器：XxxProtocol 对应 XxxProtocolCoder、XxxProtocolCode（或小写 protocol 的同名类）
	 */
	public static AProtocolCoder<AProtocol> getCoder(Class<? extends AProtocol> ptlClass) {
		Class<?> known = coders.get(ptlClass);
		if (known != null) {
			return newCoder(known);
		}
		String name = ptlClass.getName();
		// For example, com.a.LoginProtocol gives the base com.a.Login and tries
		// com.a.LoginProtocolCoder, then LoginProtocolCode, then the lowercase protocolCoder and
		// protocolCode forms. A name not ending in Protocol uses the whole name as the base.
		String base = name.endsWith("Protocol") ? name.substring(0, name.length() - "Protocol".length()) : name;
		String[] candidates = { base + "ProtocolCoder", base + "ProtocolCode", base + "protocolCoder", base + "protocolCode" };
		for (String candidate : candidates) {
			try {
				// A class found under a candidate name that does not extend AProtocolCoder is
				// passed over; only a match is cached.
				Class<?> c = Class.forName(candidate, true, ptlClass.getClassLoader());
				if (AProtocolCoder.class.isAssignableFrom(c)) {
					coders.put(ptlClass, c);
					return newCoder(c);
				}
			} catch (ClassNotFoundException e) {
				// 试下一个名字
			}
		}
		throw new IllegalStateException("no coder for " + name);
	}

	@SuppressWarnings("unchecked")
	private static AProtocolCoder<AProtocol> newCoder(Class<?> c) {
		try {
			// Needs an accessible no-argument constructor; otherwise the reflective failure is
			// wrapped in IllegalStateException.
			return (AProtocolCoder<AProtocol>) c.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("cannot create coder " + c.getName(), e);
		}
	}
}
