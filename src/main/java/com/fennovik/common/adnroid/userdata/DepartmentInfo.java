/*
 * Stores the department lists from an XTQSLBProtocol response and looks up single entries by
 * index. The four arrays are static, so every DepartmentInfo instance sees the same data, and the
 * latest setDeptInfo call replaces it for all of them. Each lookup returns "" when its array is
 * null or empty. Otherwise it clamps the index into range, so an out-of-range index yields the
 * first or last entry instead of an exception.
 */
package com.fennovik.common.adnroid.userdata;

import com.fennovik.common.protocol.xt.XTQSLBProtocol;

public class DepartmentInfo {
	static String[] deparName;// 营业部简称
	static String[] deparID;// 营业部单元
	static String[] accountPrefix;// 营业部账号前缀
	static String[] phoneNum; // 营业部委托电话号码列表
	
	/***
	 * 获取营业部联系电话;
	 * @param index
	 * @return
	 */
	public String getPhoneNum(int index){
		if ( null == phoneNum || phoneNum.length == 0 ) {
			return "";
		}
		// Example: with three numbers, index -2 reads element 0 and index 9 reads element 2.
		if ( index < 0 ) {
			index = 0;
		} else if (index >= phoneNum.length) {
			index = phoneNum.length - 1;
		}
		return phoneNum[index];
	}
	
	/***
	 * 获取营业部部门定义;
	 * @param index
	 * @return
	 */
	public String getDeparID(int index) {
		if ( null == deparID || deparID.length == 0 ) {
			return "";
		}
		// Clamps against deparID's own length; each lookup checks only its own array.
		if ( index < 0 ) {
			index = 0;
		} else if (index >= deparID.length) {
			index = deparID.length - 1;
		}
		return deparID[index];
	}

	/***
	 * 获取营业部账号前缀;
	 * @param index
	 * @return
	 */
	public String getAccountPrefix(int index) {
		if ( null == accountPrefix || accountPrefix.length == 0 ) {
			return "";
		}
		if ( index < 0 ) {
			index = 0;
		} else if (index >= accountPrefix.length) {
			index = accountPrefix.length - 1;
		}
		return accountPrefix[index];
	}

	/***
	 * 获取营业部简称;
	 * @param index
	 * @return
	 */
	public String getDeparName(int index) {
		if ( null == deparName || deparName.length == 0 ) {
			return "";
		}
		if ( index < 0 ) {
			index = 0;
		} else if (index >= deparName.length) {
			index = deparName.length - 1;
		}
		return deparName[index];
	}

	/***
	 * 获取部门名称列表;
	 * @return
	 */
	public String[] getAllDeptNames() {
		// Returns the stored static array itself, so a caller's changes show up in later lookups;
		// an empty array is reported as null.
		if ( null == deparName || deparName.length == 0  ) {
			return null;
		} else {
			return deparName;
		}
	}

	/***
	 * 设置营业部数据;
	 * @param ptl
	 */
	public void setDeptInfo(final XTQSLBProtocol ptl) {
		// The protocol arrays are kept by reference.
		DepartmentInfo.deparID = ptl.resp_sDeptId_s;
		DepartmentInfo.deparName = ptl.resp_sDeptName_s;
		DepartmentInfo.accountPrefix = ptl.resp_sDeptCode_s;
		DepartmentInfo.phoneNum = ptl.resp_sCPIDS_s;
	}
}
