/*
 * A shared holder for the factory that supplies proxy settings; getNetProxyInfo never returns null
 * and falls back to a no-proxy value.
 */
package com.fennovik.commons.netformwork;

/**
 * 代理信息代理：由登记的工厂给出当前的代理服务器信息
 */
public class NetProxyInfoProxy {
	/**
	 * 代理信息工厂，由平台层实现
	 */
	public interface INetProxyInfoFactory {
		NetProxyInfo getNetProxyInfo();
	}

	private static final NetProxyInfoProxy instance = new NetProxyInfoProxy();
	private INetProxyInfoFactory factory;

	private NetProxyInfoProxy() {
	}

	public static NetProxyInfoProxy getInstance() {
		return instance;
	}

	public void setNetProxyInfoFactory(INetProxyInfoFactory factory) {
		this.factory = factory;
	}

	/**
	 * 当前的代理信息；未登记工厂时为不走代理
	 */
	public NetProxyInfo getNetProxyInfo() {
		// A missing factory and a factory returning null both give a fresh NetProxyInfo with a
		// null host and port 0.
		NetProxyInfo info = factory == null ? null : factory.getNetProxyInfo();
		return info == null ? new NetProxyInfo(null, 0) : info;
	}
}
