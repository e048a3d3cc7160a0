package com.fennovik.common.android.phone;

import android.app.Activity;

/**
 * 可被导航（KActivityMgr）管理的界面
 */
public interface ISubTabView {

	/** 界面所在的Activity */
	public Activity getCurrentAct();

	/** 界面的模块ID */
	public int getModeID();

	/** 来源模块ID */
	public int getFromID();

	/**
	 * 添加自选按钮显示或者隐藏
	 * @param showAdd 是否显示添加按钮
	 * @param hideAll 是否全部隐藏
	 */
	public void showOrHideAddStock(boolean showAdd, boolean hideAll);

	/**
	 * 添加自选
	 * @return 处理成功返回true
	 */
	public boolean AddZixuan();

	/**
	 * 删除自选
	 * @return 处理成功返回true
	 */
	public boolean delZiXuan();

	/** 打开快捷下单 */
	public void fastTrade();

	/** 返回 */
	public void goBack();

	/** 刷新 */
	public void refresh();
}
