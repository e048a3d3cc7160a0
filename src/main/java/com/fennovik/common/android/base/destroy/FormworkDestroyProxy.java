/*
 * Eagerly created singleton that holds one cleanup object. A later setFormworkDestroy replaces the
 * earlier one, and destroy forwards to whichever is set.
 */
package com.fennovik.common.android.base.destroy;

/**
 * 程序退出清理的代理，程序启动时设置实际的清理类
 */
public class FormworkDestroyProxy {

	private static final FormworkDestroyProxy instance = new FormworkDestroyProxy();

	private AFormworkDestroy formworkDestroy;

	public static FormworkDestroyProxy getInstance() {
		return instance;
	}

	private FormworkDestroyProxy() {
	}

	public void setFormworkDestroy(AFormworkDestroy formworkDestroy) {
		this.formworkDestroy = formworkDestroy;
	}

	/**
	 * 未设置清理类时什么也不做
	 */
	public void destroy() {
		if (this.formworkDestroy != null) {
			this.formworkDestroy.destroy();
		}
	}
}
