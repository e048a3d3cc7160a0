/*
 * Keeps the logged-in trading session in static fields shared by the whole process: account,
 * password, customer and department codes, and a list of CheckUserInfo built from the login
 * response. setTradeUserInfo copies a response into a new CheckUserInfo, takes element 0 of
 * several arrays as the current account values, and replaces the list contents; the list getters
 * then read its first entry. isLogined needs setLoginStatus(true), an account from
 * setTradeUserInfo or SetUserAccountPwd, and a password from SetUserAccountPwd. logout clears the
 * session fields and destroys and drops each stored CheckUserInfo.
 */
package com.fennovik.common.adnroid.userdata;

import com.fennovik.common.protocol.jy.JYKHJYProtocol;
import com.fennovik.commons.lang.StringUtils;

import java.util.ArrayList;

public class CheckUserMgr {
	private static boolean isTheFirstime = true;
	public static boolean loginStatus = false;
	private static String tradeAccount;
	private static String tradePwd;
	private static String deptCode;
	private static String customerNo;
	private static String userGrade;
	private static String username;
	private static String userType;
	public static String FXSM; // 风险说明
	public static String FXBS;// 风险标识
	private static String khbslx;// 客户标识类型
	/**
	 * Created lazily by AddTradeUser and set back to null by logout, so every reader has to check
	 * for null first, as the getters below do.
	 */
	public static ArrayList<CheckUserInfo> checkUserInfos;

	static {
		FXBS = "100";
	}

	public static String getCusomerNo() {
		return CheckUserMgr.customerNo;
	}

	/**
	 * 添加交易账号信息；
	 * @param pro
	 */
	public static void setTradeUserInfo(final JYKHJYProtocol pro) {
		System.out.println("准备添加客户信息");
		// With zero records nothing is stored, and the previous session values stay as they were.
		if ( 0 == pro.resp_wNum ) {
			System.out.println("客户信息为空");
		} else {
			// The protocol's arrays go in by reference, so this CheckUserInfo shares them with the
			// protocol object.
			final CheckUserInfo user = new CheckUserInfo();
			user.setAccountNums(pro.resp_wNum);
			user.setStockExchangeCode(pro.resp_sJYSDM_s);
			user.setStockExchangeName(pro.resp_sJYSJC_s);
			user.setStockHolderCode(pro.resp_sGDDM_s);
			user.setStockHolderName(pro.resp_sGDXM_s);
			user.setStockHolderLongName(pro.resp_sGDXM2_s);
			user.setFundsAccount(pro.resp_sZJZH_s);
			user.setMonkeyKind(pro.resp_sBZ_s);
			user.setCustomerNo(pro.resp_sKHH_s);
			user.setUserName(pro.resp_sKHXM_s);
			user.setDeptCode(pro.resp_sFZDM_s);
			user.setUserType(pro.resp_sKHFL_s);
			user.setUserKind(pro.resp_wsKHFLMC_s);
			user.setStockHolderType(pro.resp_sGDZHLX_s);
			user.setFundsAccountType(pro.resp_sZJZHLX_s);
			user.setRiskMsg(pro.resp_wsFXTS);
			user.setWapUrl(pro.resp_sWapURL);
			user.setLoginMsg(pro.resp_sJYTS);
			user.setUserSets(pro.resp_sKHZL);
			user.setFunctionLimit(pro.resp_wGNTXZ);

			// Element 0 is read after the setters, so each of these arrays needs at least one
			// element or ArrayIndexOutOfBoundsException is thrown. This also overwrites any
			// account given earlier to SetUserAccountPwd.
			CheckUserMgr.tradeAccount = pro.resp_sZJZH_s[0];
			CheckUserMgr.customerNo = user.getCustomerNo()[0];
			CheckUserMgr.deptCode = user.getDeptCode()[0];
			CheckUserMgr.username = pro.resp_sKHXM_s[0];
			// userGrade and userType both come from element 0 of the same resp_sKHFL_s array.
			userGrade = pro.resp_sKHFL_s[0];
			userType = user.getUserType()[0];
			// Replaces any entry from an earlier call, so the index-0 getters read this account.
			if ( null != checkUserInfos ) {
				checkUserInfos.clear();
			}
			AddTradeUser(user);
			System.out.println("添加客户信息ok");
		}
	}

	/**
	 * 添加账户信息；
	 * @param user
	 */
	public static void AddTradeUser(final CheckUserInfo user) {
		if ( null == checkUserInfos ) {
			checkUserInfos = new ArrayList<CheckUserInfo>();
		}
		checkUserInfos.add(user);
	}

	/**
	 * 保存账户和交易密码；
	 * @param account
	 * @param pwd
	 */
	public static void SetUserAccountPwd(String account, String pwd) {
		// tradePwd is set only here, so isLogined stays false until this has been called with a
		// non-empty password.
		tradeAccount = account;
		tradePwd = pwd;
	}

	/**
	 * 获取股东列表；
	 * @return
	 */
	public static String[] getStockHolderList() {
		// These list getters return null, not an empty array, when no user has been added or after
		// logout.
		if ( null != checkUserInfos && checkUserInfos.size() > 0 )
			return checkUserInfos.get(0).getStockHolderName();
		return null;
	}

	/**
	 * 获取交易所代码列表；
	 * @return
	 */
	public static String[] getStockExchangeCode() {
		if ( null != checkUserInfos && checkUserInfos.size() > 0 )
			return checkUserInfos.get(0).getStockExchangecode();
		return null;
	}

	/**
	 * 获取股东代码列表；
	 * @return
	 */
	public static String[] getStockHolderCodeList() {

		if ( null != checkUserInfos && checkUserInfos.size() > 0 )
			return checkUserInfos.get(0).getStockHolderCode();
		else
			System.out.println("checkUserInfos为空！！！");
		return null;

	}

	/***
	 * 获取营业部编号;
	 * @return
	 */
	public static String getDeptCode() {
		// Reads the first CheckUserInfo's deptCode array rather than the static deptCode field;
		// that array must hold at least one element.
		if ( null != checkUserInfos && checkUserInfos.size() > 0 )
			return checkUserInfos.get(0).getDeptCode()[0];
		return null;
	}

	/**
	 * 设置登录状态;
	 * @param status
	 */
	public static void setLoginStatus(final boolean status) {
		loginStatus = status;
	}

	/**
	 * 判断是否是第一次使用；
	 * @return
	 */
	public static boolean isFirsTime() {
		return isTheFirstime;
	}

	/**
	 * 判断账号是否是登录状态;
	 * @return
	 */
	public static boolean isLogined() {
		// True only when all three hold: the status flag is set, and both account and password
		// pass the StringUtils.isEmpty check.
		return loginStatus && !StringUtils.isEmpty(tradeAccount) && !StringUtils.isEmpty(tradePwd);
	}

	/**
	 * 标记已不是首次使用；
	 */
	public static void setTheFirstimeFlag() {
		isTheFirstime = false;
	}

	/***
	 * 返回账户所有者名称;
	 * @return
	 */
	public static String getUsername() {
		return username;
	}

	/**
	 * 获取客户等级;
	 * @return
	 */
	public static String getUserGrade() {
		return userGrade;
	}

	/**
	 * 注销登录 同时销毁所有变量；
	 * 主要用于退出登录时重置！！！
	 */
	public static void logout() {
		// khbslx, FXSM, FXBS and isTheFirstime are left untouched by logout.
		tradeAccount = null;
		customerNo = null;
		userType = null;
		tradePwd = null;
		deptCode = null;
		userGrade = null;
		username = null;
		loginStatus = false;
		if ( null != checkUserInfos && checkUserInfos.size() > 0 ) {
			// 从末尾开始逐个销毁并删除;
			while ( checkUserInfos.size() > 0 ) {
				// destroy runs before removal so each entry's fields are cleared, and taking the
				// last index each time means no remaining elements shift.
				checkUserInfos.get(checkUserInfos.size() - 1).destroy();
				checkUserInfos.remove(checkUserInfos.size() - 1);
			}
			// A later AddTradeUser call builds a new list.
			checkUserInfos = null;
		}

	}

	public static String getUserType() {
		return userType;
	}

	public static void setKhbslx(String khbslx) {
		CheckUserMgr.khbslx = khbslx;
	}

	public static String getKhbslx() {
		return khbslx;
	}

	/**
	 * 获取交易账号
	 * @return
	 */
	public static String getAccount() {
		return tradeAccount;
	}

	public static String getPwd() {
		return tradePwd;
	}
	
}
