/*
 * Eagerly created singleton holding the one IFormworkInit in use. getFormworkInit returns null
 * until setFormworkInit is called, and a later call replaces the earlier value.
 */
package com.fennovik.common.android.base.init;

/**
 * @Description: 框架初始化代理
 */
public class FormworkInitProxy {
	
	private static final FormworkInitProxy instance = new FormworkInitProxy();
	
	public static final FormworkInitProxy getInstance() {
		return instance;
	}
	
	private FormworkInitProxy() {
		
	}

	private IFormworkInit init;
	
	public void setFormworkInit(IFormworkInit init) {
		this.init = init;
	}
	
	public IFormworkInit getFormworkInit() {
		return this.init;
	}
}
