/*
 * Holds static lists of open sub-tab windows so that the time-sharing group can be closed
 * together, or forgotten without closing them.
 */
package com.fennovik.android.phone.utils;

import android.app.Activity;

import com.fennovik.common.android.phone.ISubTabView;

import java.util.ArrayList;
import java.util.List;

public class ActivityStackMgr {
	
	/**交易相关窗口*/
	public static List<ISubTabView> jyHistoryWindows = new ArrayList<ISubTabView>();
	/**分时相关窗口栈**/
	public static List<ISubTabView> fenshiWindowsStack = new ArrayList<ISubTabView>();
	
	/**
	 * 弹出分时相关窗口
	 */
	public static void popFenshiStackWindows() {
		// Every pushed entry must be an Activity, because each is cast before finish(). The list
		// is cleared only after the loop, so it is not modified while being iterated.
		for (ISubTabView win : fenshiWindowsStack) {
			((Activity) win).finish();
		}
		fenshiWindowsStack.clear();
	}
	
	/**
	 * 记录分时相关窗口到分时相关栈对象中
	 * @param subWin
	 */
	public static void pushFenshiWindowsToStack(ISubTabView subWin){
		fenshiWindowsStack.add(subWin);
	}
	
	/**
	 * 清除分时相关窗口栈对象，但是各个窗口并不关闭
	 */
	public static void clearFenshiStackNoCloseWindows(){
		fenshiWindowsStack.clear();
	}
	
}
