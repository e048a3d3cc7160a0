/*
 * Keeps the home screen's three tabs as a two-row table, with row 0 holding display names and row
 * 1 holding tab keys, and saves it to the "HOME_TAB_DATA" preference file under key_btnN and
 * name_btnN. initHomeTabData seeds the default order and saves it. gethomeTabDataForEdit reads the
 * six values into the static fields and rebuilds the table from them. moveHomeTabForEdit reloads
 * the table, then slides one column to a new slot and saves after each swap. All state is static
 * and shared, and setHomeTabData needs homeTabDataForEdit to be assigned first.
 */
package com.fennovik.android.phone.viewcontrol;

import com.fennovik.android.phone.activity.tabhost.MainTabHostGuide;
import com.fennovik.common.android.base.data.SharedPreferenceUtils;

/**
 * HomeTab界面修改配置控制类
 */
public class HomeTabControl {

	/**
	 * The column index is the tab position (0..2), and the name in row 0 and the key in row 1 of a
	 * column always move together.
	 */
	private static String[][] homeTabDataForEdit; // 临时主页tab数据

	/** 从偏好设置文件读取的值 */
	private static String key_value1;
	private static String key_value2;
	private static String key_value3;
	private static String name_value1;
	private static String name_value2;
	private static String name_value3;

	/**
	 * 偏好设置文件的文件名
	 */
	public static final String pName = "HOME_TAB_DATA";

	/*储存HOMETAB数据至文件*/
	public static void setHomeTabData(){
		String key_btn1 = "key_btn1";//偏好设置文件储存的key
		String key_btn2 = "key_btn2";//偏好设置文件储存的key
		String key_btn3 = "key_btn3";//偏好设置文件储存的key
		String name_btn1 = "name_btn1";
		String name_btn2 = "name_btn2";
		String name_btn3 = "name_btn3";
		// These locals shadow the static fields of the same names, so saving writes the file but
		// leaves the static cache unchanged.
		String key_value1 = homeTabDataForEdit[1][0];
		String key_value2 = homeTabDataForEdit[1][1];
		String key_value3 = homeTabDataForEdit[1][2];
		String name_value1 = homeTabDataForEdit[0][0];
		String name_value2 = homeTabDataForEdit[0][1];
		String name_value3 = homeTabDataForEdit[0][2];
		SharedPreferenceUtils.setPreference(pName, key_btn1, key_value1);
		SharedPreferenceUtils.setPreference(pName, key_btn2, key_value2);
		SharedPreferenceUtils.setPreference(pName, key_btn3, key_value3);
		SharedPreferenceUtils.setPreference(pName, name_btn1, name_value1);
		SharedPreferenceUtils.setPreference(pName, name_btn2, name_value2);
		SharedPreferenceUtils.setPreference(pName, name_btn3, name_value3);
	}
	
	/*初始化HOMETAB数据*/
	public static String[][] initHomeTabData() {
		// Default order is 导航, 自选, 资讯, each paired with its MainTabHostGuide key; saving at once
		// makes a later read return these instead of "homedata".
		homeTabDataForEdit = new String[][] {
				new String[] { 
						"导航", "自选", "资讯" },
				new String[] { 
						MainTabHostGuide.TAB_HOME_DAOHANG, MainTabHostGuide.TAB_HOME_ZIXUAN, MainTabHostGuide.TAB_HOME_ZIXUN } };
		/*初始化HOMETAB数据--储存至文件*/
		setHomeTabData();
		return homeTabDataForEdit;
	}

	/*获取文件中保存的HOMETAB数据*/
	public static void getHomeTabData(){
		String key_btn1 = "key_btn1";//偏好设置文件储存的key
		String key_btn2 = "key_btn2";//偏好设置文件储存的key
		String key_btn3 = "key_btn3";//偏好设置文件储存的key
		String name_btn1 = "name_btn1";
		String name_btn2 = "name_btn2";
		String name_btn3 = "name_btn3";
		// Returned for any of the six keys not yet in the file, so before any save every slot
		// reads back as "homedata".
		String defaultName = "homedata";
		key_value1 = SharedPreferenceUtils.getPreference(pName, key_btn1,defaultName);
		key_value2 = SharedPreferenceUtils.getPreference(pName, key_btn2,defaultName);
		key_value3 = SharedPreferenceUtils.getPreference(pName, key_btn3,defaultName);
		name_value1 = SharedPreferenceUtils.getPreference(pName, name_btn1,defaultName);
		name_value2 = SharedPreferenceUtils.getPreference(pName, name_btn2,defaultName);
		name_value3 = SharedPreferenceUtils.getPreference(pName, name_btn3,defaultName);
	}
	
	/** 将修改后数据设置回来 */
	public static void initEditTab(String[][] homeTabDatas) {
		// Keeps the caller's array itself, so the caller and this class share it until the next
		// reload replaces it.
		setHomeTabDataForEdit(homeTabDatas);
		/*将修改后数据保存至文件*/
		setHomeTabData();
	}

	/*获取文件读取的临时主页tab数据*/
	public static final String[][] gethomeTabDataForEdit() {
		getHomeTabData();
		// A new array is built on each call, so arrays returned earlier are not changed by later
		// moves.
		homeTabDataForEdit = new String[][]{
				new String[] { name_value1, name_value2, name_value3},
				new String[] { key_value1, key_value2, key_value3}
		};
		return homeTabDataForEdit;
	}

	/** 设置tab数据 */
	public static final void setHomeTabDataForEdit(String[][] data) {
		homeTabDataForEdit = data;
	}
	
	/** 设置临时主页tab数据 */
	public static final void setHomeTabDataForEdit() {
		homeTabDataForEdit=gethomeTabDataForEdit();
	}

	/** 设置移动后的tab数据 */
	public static final void moveHomeTabForEdit(int position, int positiontemp) {
		//保证movehometab操作时tab数据为最新数据
		setHomeTabDataForEdit();
		// Moves the column by adjacent swaps in both rows; position 0 to positiontemp 2 on [A,B,C]
		// gives [B,A,C] at i=0, then [B,C,A] at i=1. Both indices must be within 0..2.
		if (position < positiontemp) {
			for (int i = position; i < positiontemp; i++) {
				String str = homeTabDataForEdit[0][i];
				homeTabDataForEdit[0][i] = homeTabDataForEdit[0][i + 1];
				homeTabDataForEdit[0][i + 1] = str;
				String strKey = homeTabDataForEdit[1][i];
				homeTabDataForEdit[1][i] = homeTabDataForEdit[1][i + 1];
				homeTabDataForEdit[1][i + 1] = strKey;
				// Saving inside the loop writes every intermediate order, and the last write
				// matches the final order.
				setHomeTabData();
			}
		} else if (position > positiontemp) {
			// Moving position 2 to positiontemp 0 on [A,B,C] gives [A,C,B] at i=2, then [C,A,B] at
			// i=1.
			for (int i = position; i > positiontemp; i--) {
				String str = homeTabDataForEdit[0][i];
				homeTabDataForEdit[0][i] = homeTabDataForEdit[0][i - 1];
				homeTabDataForEdit[0][i - 1] = str;
				String strKey = homeTabDataForEdit[1][i];
				homeTabDataForEdit[1][i] = homeTabDataForEdit[1][i - 1];
				homeTabDataForEdit[1][i - 1] = strKey;
				setHomeTabData();
			}
		}
	}
}
