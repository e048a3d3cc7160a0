/*
 * Eagerly created singleton that holds one progress shower set at startup; getShower returns null
 * until setShower has been called, so callers must check it.
 */
package com.fennovik.common.android.base.pgsbar;

/**
 * 网络进度显示代理，程序启动时设置实际的显示类
 */
public class NetProgressBarShowerProxy {

	private static final NetProgressBarShowerProxy instance = new NetProgressBarShowerProxy();

	private ABaseNetProgressBarShower shower;

	public static NetProgressBarShowerProxy getInstance() {
		return instance;
	}

	private NetProgressBarShowerProxy() {
	}

	public void setShower(ABaseNetProgressBarShower shower) {
		this.shower = shower;
	}

	public ABaseNetProgressBarShower getShower() {
		return this.shower;
	}
}
