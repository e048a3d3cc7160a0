/*
 * Read-only value for one home grid cell, holding its index into the title array, its title text
 * and its icon resource id as a string.
 */
package com.fennovik.android.phone.viewcontrol;

/**
 * 首页功能格的一项：标题与图标（图标资源 id 的文字形式）
 */
public class HomeItemBean {
	/** 在 home_item_titles 中的下标 */
	private int index;
	private String tv;
	private String iv;

	public HomeItemBean(int index, String tv, String iv) {
		this.index = index;
		this.tv = tv;
		this.iv = iv;
	}

	public int getIndex() {
		return index;
	}

	public String getTv() {
		return tv;
	}

	public String getIv() {
		return iv;
	}
}
