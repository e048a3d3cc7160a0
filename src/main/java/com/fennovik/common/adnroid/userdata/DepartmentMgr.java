/*
 * Gives static access to one shared DepartmentInfo, created when the class loads, and forwards
 * every lookup and the setDeptInfo update to it. The getters return null or "" only if the public
 * dept_Info field has been set to null.
 */
package com.fennovik.common.adnroid.userdata;

import com.fennovik.common.protocol.xt.XTQSLBProtocol;

public class DepartmentMgr {
	public static int COMMON = 0; // 普通账号
	public static int RZRQ = 1; // 融资融券账号
	public static DepartmentInfo dept_Info = new DepartmentInfo();

	/**
	 * Returns null both when dept_Info is null and when no department names are stored.
	 */
	public static String[] getAllDeptNames() {
		if ( null == dept_Info ) {
			return null;
		} else {
			return dept_Info.getAllDeptNames();
		}
	}

	public static String getDeptName(int index) {
		if ( null == dept_Info ) {
			return "";
		} else {
			return dept_Info.getDeparName(index);
		}
	}
	
	public static String getPhoneNum(int index) {
		if ( null == dept_Info ) {
			return "";
		} else {
			return dept_Info.getPhoneNum(index);
		}
	}

	public static String getDeptID(int index) {
		if ( null == dept_Info ) {
			return "";
		} else {
			return dept_Info.getDeparID(index);
		}
	}

	public static String getAccountPrefix(int index) {
		if ( null == dept_Info ) {
			return "";
		} else {
			return dept_Info.getAccountPrefix(index);
		}
	}

	public static void setDeptInfo(final XTQSLBProtocol ptl) {
		dept_Info.setDeptInfo(ptl);
	}

}
