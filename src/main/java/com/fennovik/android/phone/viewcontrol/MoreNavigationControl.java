/*
 * Lazy single instance holding the More page grid's label texts and image resource ids; setItems
 * stores both arrays as given, and the getters return them, which is null until set.
 */
package com.fennovik.android.phone.viewcontrol;

/**
 * 更多页面导航菜单配置信息管理类
 * 
 *
 */
public class MoreNavigationControl {
	//单实例对象
	private static MoreNavigationControl instance = null;

	//grid视图的文字、图片两组内容
	private String[] textViews;//显示文字
	private int[] imageViews;//显示图片

	/**
	 * 
	 * @return 单实例 MoreNavigationControl 对象
	 */
	public static MoreNavigationControl getInstance() {
		if (instance == null) {
			instance = new MoreNavigationControl();
		}
		return instance;
	}

	public void setItems(String[] textViews, int[] imageViews) {
		this.textViews = textViews;
		this.imageViews = imageViews;
	}

	/**
	 * 
	 * @return 字符串数组信息对象
	 */
	public String[] getTvs() {
		return textViews;
	}

	/**
	 * 
	 * @return imageViews图片资源ID数组信息对象
	 */
	public int[] getIvs() {
		return imageViews;
	}

}
