package com.fennovik.common.protocol;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 协议编解码器基类：encode 写请求报文体，decode 从 getReceiveData() 读应答报文体<br>
 * 协议 XxxProtocol 的编解码器为同包的 XxxProtocolCoder（或 XxxProtocolCode），按类名查找
 */
public abstract class AProtocolCoder<T extends AProtocol> {

	private static final Map<Class<?>, AProtocolCoder<AProtocol>> coders = new ConcurrentHashMap<Class<?>, AProtocolCoder<AProtocol>>();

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
	@SuppressWarnings("unchecked")
	public static AProtocolCoder<AProtocol> getCoder(Class<? extends AProtocol> ptlClass) {
		AProtocolCoder<AProtocol> coder = coders.get(ptlClass);
		if (coder != null) {
			return coder;
		}
		String name = ptlClass.getName();
		String base = name.endsWith("Protocol") ? name.substring(0, name.length() - "Protocol".length()) : name;
		String[] candidates = { base + "ProtocolCoder", base + "ProtocolCode", base + "protocolCoder", base + "protocolCode" };
		for (String candidate : candidates) {
			try {
				Class<?> c = Class.forName(candidate, true, ptlClass.getClassLoader());
				if (AProtocolCoder.class.isAssignableFrom(c)) {
					coder = (AProtocolCoder<AProtocol>) c.getDeclaredConstructor().newInstance();
					coders.put(ptlClass, coder);
					return coder;
				}
			} catch (ClassNotFoundException e) {
				// 试下一个名字
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException("cannot create coder " + candidate, e);
			}
		}
		throw new IllegalStateException("no coder for " + name);
	}
}
