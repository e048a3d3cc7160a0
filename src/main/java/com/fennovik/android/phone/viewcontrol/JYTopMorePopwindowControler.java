package com.fennovik.android.phone.viewcontrol;

/**
 * 
 * @describe 交易模块更多弹出框控制类
 */
public class JYTopMorePopwindowControler {

	/** 静态唯一ID */
	private static JYTopMorePopwindowControler instance = null;

	/** 显示文字 */
	private String[] textViews;

	/** 显示图标 */
	private int[] imageViews;

	/**
	 * 静态获取该类实例
	 * @return
	 */
	public static JYTopMorePopwindowControler getInstance() {
		if (instance == null) {
			instance = new JYTopMorePopwindowControler();
		}
		return instance;
	}

	/**
	 * 设置listView条目，默认为文字+图标
	 * @param textViews 按钮显示文字
	 * @param imageViews 按钮显示图标
	 */
	public void setItems(String[] textViews, int[] imageViews) {
		// Both arrays are kept by reference and index-aligned: text i goes with icon i.
		this.textViews = textViews;
		this.imageViews = imageViews;
	}

	/**
	 * 获取按钮显示文字
	 * @return textViews
	 */
	public String[] getTvs() {
		// Returns null until setItems has been called.
		return textViews;
	}

	/**
	 * 获取按钮显示图标
	 * @return imageViews
	 */
	public int[] getIvs() {
		return imageViews;
	}

}
