/*
 * Holds one login response's account data for a trading user: string arrays for exchanges,
 * shareholder accounts, funds accounts and customer fields, plus single strings and a
 * function-limit code. CheckUserMgr.setTradeUserInfo fills a fresh instance through the setters.
 * Six setters log each element with its index under the "Trade.Login" tag before storing the
 * array. Every setter stores the array it is given by reference rather than a copy.
 * setFunctionLimit narrows its input to one of the three TradeAccountFunction codes, and destroy
 * clears the fields when the session ends.
 */
package com.fennovik.common.adnroid.userdata;

import com.fennovik.common.protocol.jy.JYKHJYProtocol;
import com.fennovik.commons.log.Logger;

public class CheckUserInfo {
	/**
	 * Set from the response's record count; destroy puts it back to 0.
	 */
	private int accountNums;// 账号数量
	private String[] stockExchangeCode; // 交易所代码
	private String[] stockExchangeName; // 交易所简称
	private String[] stockHolderCode;// 股东代码
	private String[] stockHolderName; // 股东姓名
	private String[] stockHolderType; // 股东账号类型
	private String[] fundsAccount; // 资金账号
	private String[] fundsAccountType; // 资金账号类型
	private String[] monkeyKind;// 币种列表
	private String[] customeNo; // 客户号
	private String[] userName;// 客户姓名
	private String[] deptCode; // 分组代码 (营业部代码)
	private String[] userType; // 客户分类
	private String[] userKind;// 客户分类名称
	private String loginMsg; // 登录说明;
	private String riskMsg; // 风险提示;
	private String wapUrl; // 提供客户的风险测评页面;
	private int functionLimit; // 功能限制;
	private String userSets; // 客户指令;
	private String tradePwd;
	/**
	 * The codes setFunctionLimit keeps; any other input is stored as COMMON_TRADE.
	 */
	public static interface TradeAccountFunction{
		/** 普通交易 */
		public static final int COMMON_TRADE = 1;
		/** 融资融券交易 */
		public static final int RZRQ_TRADE = 2;
		/**
		 * The 两者都有 case described on getFunctionLimit: both ordinary and margin trading.
		 */
		public static final int ALL_TRADE = 3;
	}

	public CheckUserInfo() {
	}

	public CheckUserInfo(JYKHJYProtocol ptl) {
	}

	public int getAccountNums() {
		return this.accountNums;
	}

	public void setAccountNums(int accountNums) {
		this.accountNums = accountNums;
	}

	/**
	 * Reads the same field as getStockExchangeCode; CheckUserMgr.getStockExchangeCode calls this
	 * spelling.
	 */
	public String[] getStockExchangecode() {
		return this.stockExchangeCode;
	}

	/**
	 * Logs each element as "index-value" before storing, e.g. {"A","B"} logs 0-A then 1-B; name
	 * must be non-null or reading name.length throws NullPointerException.
	 */
	public void setStockExchangeCode(String[] name) {
		for (int i = 0; i < name.length; i++) {
			Logger.getLogger().d("Trade.Login",
					"交易所代码：" + String.format("%s-%s", i, name[i]));
		}
		stockExchangeCode = name;
	}

	/**
	 * Reads the same field as getStockExchangeName.
	 */
	public String[] getStockExhangeName() {
		return this.stockExchangeName;
	}

	public void setStockExchangeName(String[] name) {// 交易所简称

		for (int i = 0; i < name.length; i++) {
			Logger.getLogger().d("Trade.Login",
					"交易所简称：" + String.format("%s-%s", i, name[i]));
		}

		stockExchangeName = name;

	}

	public String[] getStockHolderCode() {
		return this.stockHolderCode;
	}

	/**
	 * Same logging pattern and non-null precondition as setStockExchangeCode.
	 */
	public void setStockHolderCode(String[] holderCode) {

		for (int i = 0; i < holderCode.length; i++) {
			Logger.getLogger().d(
					"Trade.Login",
					"股东代码："
							+ String.format("%s-%s", i,
									(holderCode[i])));
		}
		this.stockHolderCode = holderCode;
	}
	
	public String getTradePwd()
	{
		return tradePwd;
	}
	
	/**
	 * Kept in memory as given until destroy sets it to null.
	 */
	public void setTradePwd(final String tradePwd)
	{
		this.tradePwd = tradePwd;
	}

	public String[] getUserType() {
		return this.userType;
	}

	public void setUserType(String[] userType) {
		this.userType = userType;
	}

	public String[] getStockHolderName() {
		return this.stockHolderName;
	}

	public void setStockHolderName(String[] stockHolderName) {

		for (int i = 0; i < stockHolderName.length; i++) {
			Logger.getLogger().d(
					"Trade.Login",
					"股东姓名："
							+ String.format("%s-%s", i,
									(stockHolderName[i])));
		}

		this.stockHolderName = stockHolderName;

	}

	/**
	 * Writes the same stockHolderName field as setStockHolderName, only under a different log
	 * label; setTradeUserInfo calls it right after setStockHolderName, so the array passed here is
	 * the one kept.
	 */
	public void setStockHolderLongName(String[] stockHolderName) {

		for (int i = 0; i < stockHolderName.length; i++) {
			Logger.getLogger().d(
					"Trade.Login",
					"股东姓名2："
							+ String.format("%s-%s", i,
									(stockHolderName[i])));
		}

		this.stockHolderName = stockHolderName;

	}

	public String[] getStockHolderType() {
		return this.stockHolderType;
	}

	public void setStockHolderType(String[] stockHolderType) {

		for (int i = 0; i < stockHolderType.length; i++) {
			Logger.getLogger().d(
					"Trade.Login",
					"股东账号类型："
							+ String.format("%s-%s", i, stockHolderType[i]));
		}

		this.stockHolderType = stockHolderType;

	}

	public String[] getFundsAccount() {
		return this.fundsAccount;
	}

	public void setFundsAccount(String[] fundsAccount) {

		this.fundsAccount = fundsAccount;

	}

	public String[] getFundsAccountType() {
		return this.fundsAccountType;
	}

	public void setFundsAccountType(String[] fundsAccountType) {

		this.fundsAccountType = fundsAccountType;

	}

	public String[] getCustomerNo() {
		return this.customeNo;
	}

	public void setCustomerNo(String[] customeNo) {

		this.customeNo = customeNo;

	}

	public String[] getUserName() {
		return this.userName;
	}

	public void setUserName(String[] userName) {

		this.userName = userName;

	}

	public String[] getDeptCode() {
		return this.deptCode;
	}

	public void setDeptCode(String[] deptCode) {

		this.deptCode = deptCode;

	}

	public String[] getUserKind() {
		return this.userKind;
	}

	public void setUserKind(String[] userKind) {
		this.userKind = userKind;
	}

	public String getRiskMsg() {
		return this.riskMsg;
	}

	public void setRiskMsg(String msg) {
		this.riskMsg = msg;
	}

	public String getWapUrl() {
		return this.wapUrl;
	}

	public void setWapUrl(String msg) {
		this.wapUrl = msg;
	}

	public String getLoginMsg() {
		return this.loginMsg;
	}

	public void setLoginMsg(String msg) {
		this.loginMsg = msg;
	}

	/**
	 * 功能限制（1-普通交易，2-融资融券交易，3-两者都有）
	 * @return
	 */
	public int getFunctionLimit() {
		return this.functionLimit;
	}

	/**
	 * Maps the raw code onto TradeAccountFunction: 1, 2 and 3 are stored as they are, and anything
	 * else, e.g. 0 or 7, becomes COMMON_TRADE (1). After this call getFunctionLimit returns only
	 * 1, 2 or 3.
	 */
	public void setFunctionLimit(final int functionLimit) {// 功能限制
		if ( TradeAccountFunction.COMMON_TRADE == functionLimit ){// 普通交易
			this.functionLimit = TradeAccountFunction.COMMON_TRADE;
		} else if ( TradeAccountFunction.RZRQ_TRADE == functionLimit ){// 融资融券
			this.functionLimit = TradeAccountFunction.RZRQ_TRADE;
		} else if ( TradeAccountFunction.ALL_TRADE == functionLimit ){// 两者皆有
			this.functionLimit = TradeAccountFunction.ALL_TRADE;
		} else{// 默认为普通交易
			this.functionLimit = TradeAccountFunction.COMMON_TRADE;
		}
	}

	public String[] getStockExchangeCode() {
		return this.stockExchangeCode;
	}

	public String[] getStockExchangeName() {
		return this.stockExchangeName;
	}

	public String[] getMonkeyKind() {
		return this.monkeyKind;
	}

	public void setMonkeyKind(String[] monkeyKind) {
		this.monkeyKind = monkeyKind;
	}

	public String getUserSets() {
		return this.userSets;
	}

	/***
	 * 设置客户指令;
	 * @param userSets
	 */
	public void setUserSets(String userSets) {// 客户指令
		this.userSets = userSets;
	}

	/***
	 * 销毁所有变量;
	 */
	public void destroy() {
		// Only userType has its elements cleared. The other arrays are just dropped from this
		// object, so any other holder of them keeps their contents. accountNums, functionLimit,
		// deptCode and tradePwd are reset as well.
		if ( null != userType && userType.length > 0 ) {
			for ( int i = 0; i < userType.length; i++ ) {
				userType[i] = null;
			}
			userType = null;
		}
		
		stockExchangeCode = null;
		stockExchangeName = null;
		stockHolderCode = null;
		stockHolderName = null;
		stockHolderType = null;
		fundsAccount = null;
		fundsAccountType = null;
		monkeyKind = null;
		customeNo = null;
		userName = null;
		userKind = null;
		riskMsg = null;
		wapUrl = null;
		loginMsg = null;
		userSets = null;
		deptCode = null;
		tradePwd = null;
		accountNums = 0;
		// 0 is not a TradeAccountFunction code, so getFunctionLimit reads 0 only before
		// setFunctionLimit is first called or after destroy.
		functionLimit = 0;
	}

}
