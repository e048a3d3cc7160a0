package com.fennovik.common.adnroid.userdata;

import com.fennovik.common.protocol.jy.JYKHJYProtocol;
import com.fennovik.commons.log.Logger;

/**
 * 功能：登录用户信息处理
 * 
 */
// 所有数据数组的顺序应该都是和股东的顺序相同
public class TradeUserInfo {
	private String tradePwd; // 交易密码
	/**
	 * Setters keep the array they are given rather than a copy, so later edits to that array show
	 * through the getters, and destroy() can null elements the caller still holds.
	 */
	private String[] userType; // 用户类型
	private String[] stockExchangeCode; // 交易所代码
	private String[] stockExchangeName; // 交易所名称
	private String[] stockHolderCode; // 股东代码
	private String[] stockHolderName; // 股东名称
	private String[] stockHolderType;					// 账号类型
	private String[] fundsAccount; // 资金账号
	private String[] fundsAccountType; // 资金账号类型
	private String[] customeNo; // 客户号
	private String[] userName; // 姓名
	private String[] deptCode; // 分支号
	private String[] userKind; // 用户种类
	private String[] monkeyKind; // 交易卡种

	private String riskMsg; // 登录后风险警示信息
	private String wapUrl; // 资讯网址
	private String loginMsg; // 退市提示信息
	private String userSets; // 其他信息

	/**
	 * Set on its own and never derived from or checked against the array lengths.
	 */
	private int accountNums;

	/**
	 * Stays 0 until setFunctionLimit is called. After that it is only ever 1, 2 or 3.
	 */
	private int functionLimit;// 交易功能限制  1:普通交易  2:融资融券  3:普通和融资融券双功能交易

	public TradeUserInfo() {

	}

	/**
	 * 功能:创建用户信息，传入的登录协议不会被读取
	 */
	public TradeUserInfo(JYKHJYProtocol khjy) {

	}

	/**
	 * 功能:返回股东个数
	 * 
	 * @return 股东个数:int
	 */
	public int getAccountNums() {
		return this.accountNums;
	}

	/**
	 * 功能:设置股东帐号个数 输入:int
	 * 
	 * @param count
	 *            :股东个数.
	 */
	public void setAccountNums(int count) {
		this.accountNums = count;
	}

	/**
	 * 功能:返回所有交易所代码
	 */
	public String[] getStockExchangecode() {
		return stockExchangeCode;
	}

	/**
	 * 功能:设置交易所代码列表；如果有多个账户，可能是{"SH", "SZ"} 输入:有多个账户下的交易所代码，例如{"SH", "SZ"}
	 */
	public void setStockExchangeCode(String[] code) {
		// code.length is read first, so a null array throws NullPointerException and the field
		// keeps its old value.
		for (int i = 0; i < code.length; i++) {
			Logger.getLogger().d("Trade.Login", String.format("交易所代码：%s-%s", i, code[i]));
		}
		stockExchangeCode = code;
	}

	/**
	 * 功能:返回所有交易所名称
	 */
	public String[] getStockExhangeName() {
		return this.stockExchangeName;
	}

	/**
	 * 功能:设置交易所名称 输入:股东的所有交易所名称
	 */
	public void setStockExchangeName(String[] name) {
		for (int i = 0; i < name.length; i++) {
			Logger.getLogger().d("Trade.Login", String.format("交易所简称：%s-%s", i, name[i]));
		}
		this.stockExchangeName = name;
	}

	/**
	 * 功能:返回所有股东代码 输入:
	 * 
	 * @param 股东代码列表
	 */
	public String[] getStockHolderCode() {
		return this.stockHolderCode;
	}

	/**
	 * 功能:根据交易所代码获得股东代码 输入:交易所代码 ,如"SH"
	 * 
	 * @param 返回某个交易所下的股东代码
	 */
	public String getStockHolderCode(String jysdm) {
		// This is a linear search and the first matching exchange wins. Its index is then used in
		// stockHolderCode, so that array must be at least as long. Throws NullPointerException if
		// no exchange codes are set, including after destroy(). A null jysdm never matches.
		for (int i = 0; i < stockExchangeCode.length; i++) {
			if (stockExchangeCode[i].equals(jysdm))
				return stockHolderCode[i];
		}
		// No exchange matched, e.g. "SZ" when the codes are {"SH"}. Callers get "" rather than
		// null.
		return "";
	}

	/**
	 * 功能:根据交易所代码获得股东姓名 输入:交易所代码 ,如"SH"
	 * 
	 * @param 返回某个交易所下的股东姓名
	 */
	public String getStockHolderName(String jysdm) {
		// Same search as getStockHolderCode(String), but it reads stockHolderName at the matched
		// index. That array must line up with stockExchangeCode and be at least as long.
		for (int i = 0; i < stockExchangeCode.length; i++) {
			if (stockExchangeCode[i].equals(jysdm))
				return stockHolderName[i];
		}
		// No match returns "", never null.
		return "";
	}

	/**
	 * 功能:设置保存股东代码列表 输入:股东代码列表
	 * 
	 * @param 股东代码列表
	 */
	public void setStockHolderCode(String[] code) {
		for (int i = 0; i < code.length; i++) {
			Logger.getLogger().d("Trade.Login", String.format("股东代码：%s-%s", i, code[i]));
		}
		this.stockHolderCode = code;
	}

	/**
	 * 功能:获取保存的交易密码 输入:
	 * 
	 * @param 交易密码
	 */
	public String getTradePwd() {
		return this.tradePwd;
	}

	/**
	 * 功能:设置交易密码 输入:交易密码
	 * 
	 * @param 交易密码
	 */
	public void setTradePwd(String tradePwd) {
		this.tradePwd = tradePwd;
	}

	/**
	 * 功能:获取保存的股东类型列表 输入:
	 * 
	 * @param 股东类型列表：例如{类型1，类型2}
	 */
	public String[] getUserType() {
		return this.userType;
	}

	/**
	 * 功能:设置股东类型列表 输入:股东类型列表:例如{类型1，类型2}
	 * 
	 * @param 某个股东的股东类型
	 */
	public void setUserType(String[] userType) {
		this.userType = userType;
	}

	/**
	 * 功能:获取股东简称 输入:
	 * 
	 * @param 股东姓名
	 */
	public String[] getStockHolderName() {
		return this.stockHolderName;
	}

	/**
	 * 功能:设置股东简称 输入:股东简称
	 * 
	 * @param 保存股东简称
	 */
	public void setStockHolderName(String[] stockHolderName) {
		for (int i = 0; i < stockHolderName.length; i++) {
			Logger.getLogger().d("Trade.Login", String.format("股东姓名：%s-%s", i, stockHolderName[i]));
		}
		this.stockHolderName = stockHolderName;
	}

	/**
	 * Writes the same field as setStockHolderName and only the log label differs, so whichever of
	 * the two runs last decides the names.
	 */
	public void setStockHolderLongName(String[] stockHolderName) {
		for (int i = 0; i < stockHolderName.length; i++) {
			Logger.getLogger().d("Trade.Login", String.format("股东姓名2：%s-%s", i, stockHolderName[i]));
		}
		this.stockHolderName = stockHolderName;
	}

	/**
	 * 功能:返回股东账号类型 输入:
	 * 
	 * @param 股东类型
	 */
	public String[] getStockHolderType() {
		return this.stockHolderType;
	}

	/**
	 * 功能:设置股东账号类型 输入:股东账号类型
	 * 
	 * @param 保存股东类型
	 */
	public void setStockHolderType(String[] stockHolderType) {
		for (int i = 0; i < stockHolderType.length; i++) {
			Logger.getLogger().d("Trade.Login", String.format("股东账号类型：%s-%s", i, stockHolderType[i]));
		}
		this.stockHolderType = stockHolderType;
	}

	/**
	 * 功能:返回资金账号列表 输入:
	 * 
	 * @param 资金账号列表
	 */
	public String[] getFundsAccount() {
		return this.fundsAccount;
	}

	/**
	 * 功能:设置资金账号列表 输入:资金账号列表,如{"xxxxx","xxxxx"}
	 * 
	 * @param ：保存资金账号
	 */
	public void setFundsAccount(String[] fundsAccount) {
		this.fundsAccount = fundsAccount;
	}

	/**
	 * 功能:返回资金账号类型列表 输入:
	 * 
	 * @param 资金账号类型列表
	 */
	public String[] getFundsAccountType() {
		return this.fundsAccountType;
	}

	/**
	 * 功能:设置资金账号类型列表 输入:资金账号类型列表,如{"类型1"，"类型2"}
	 * 
	 * @param 保存资金账号类型
	 */
	public void setFundsAccountType(String[] fundsAccountType) {
		this.fundsAccountType = fundsAccountType;
	}

	/**
	 * 功能:返回客户号列表 输入:
	 * 
	 * @param 客户号
	 */
	public String[] getCustomerNo() {
		return this.customeNo;
	}

	/**
	 * 功能:设置客户号列表 输入:客户号列表,如{"1001","1002"}
	 * 
	 * @param ：保存客户号
	 */
	public void setCustomerNo(String[] customeNo) {
		this.customeNo = customeNo;
	}

	/**
	 * 功能:返回用户姓名 输入:
	 * 
	 * @param 用户姓名
	 */
	public String[] getUserName() {
		return this.userName;
	}

	/**
	 * 功能:设置用户姓名 输入:用户姓名
	 * 
	 * @param 保存用户姓名
	 */
	public void setUserName(String[] userName) {
		this.userName = userName;
	}

	/**
	 * 功能:返回分支机构号 输入:
	 * 
	 * @param 分支机构号
	 */
	public String[] getDeptCode() {
		return this.deptCode;
	}

	/**
	 * 功能:设置分支机构号 输入:分支机构号,如{"code1","code2"}
	 * 
	 * @param ：分支机构号
	 */
	public void setDeptCode(String[] deptCode) {
		this.deptCode = deptCode;
	}

	/**
	 * 功能:返回用户种类 输入:
	 * 
	 * @param 用户种类
	 */
	public String[] getUserKind() {
		return this.userKind;
	}

	/**
	 * 功能:设置用户种类 输入:用户种类数据
	 * 
	 * @param :用户种类
	 */
	public void setUserKind(String userKind[]) {
		this.userKind = userKind;
	}

	/**
	 * 功能:返回风险提示信息
	 */
	public String getRiskMsg() {
		return this.riskMsg;
	}

	/**
	 * 功能:设置风险提示 输入:风险提示信息
	 * 
	 * @param ：风险提示信息
	 */
	public void setRiskMsg(String msg) {
		this.riskMsg = msg;
	}

	/**
	 * 功能:返回资讯网址
	 */
	public String getWapUrl() {
		return this.wapUrl;
	}

	/**
	 * 功能:设置资讯网址 输入:资讯网址
	 * 
	 * @param :设置资讯网址
	 */
	public void setWapUrl(String url) {
		this.wapUrl = url;
	}

	/**
	 * 功能:某个股东被转入退市码表或强制篡改成退市的，在登录后返回的提示信息\n 输入:
	 * 
	 * @param 登录信息
	 */
	public String getLoginMsg() {
		return this.loginMsg;
	}

	/**
	 * 功能:设置登录之后返回的信息 输入:某个股东被转入退市码表或强制篡改成退市的，在登录后返回的提示信息
	 * 
	 * @param ：提示信息
	 */
	public void setLoginMsg(String msg) {
		this.loginMsg = msg;
	}

	/**
	 * 功能:返回交易账户交易限制
	 * 
	 */
	public int getFunctionLimit() {
		return this.functionLimit;
	}

	/**
	 * 功能:设置交易账户的交易功能所属，未知值按普通交易处理
	 * 
	 * @param type交易账户交易功能
	 */
	public void setFunctionLimit(int type) {
		if (type == TradeAccountFunction.COMMON_TRADE) {// 普通交易
			this.functionLimit = TradeAccountFunction.COMMON_TRADE;
		} else if (type == TradeAccountFunction.RZRQ_TRADE) {// 融资融券交易
			this.functionLimit = TradeAccountFunction.RZRQ_TRADE;
		} else if (type == TradeAccountFunction.ALL_TRADE) {// 两个都支持
			this.functionLimit = TradeAccountFunction.ALL_TRADE;
		} else {
			// For example, 2 stores 2, while 0 or 5 both store 1.
			this.functionLimit = TradeAccountFunction.COMMON_TRADE;
		}
	}

	/**
	 * These codes match the values listed beside functionLimit, and setFunctionLimit stores
	 * nothing outside them.
	 */
	public interface TradeAccountFunction {
		/**普通交易*/
		public static final int COMMON_TRADE = 1;
		/**融资融券交易*/
		public static final int RZRQ_TRADE = 2;
		/**所有交易*/
		public static final int ALL_TRADE = 3;
	}

	/**
	 * Same field as getStockExchangecode(). Both spellings return one array.
	 */
	public String[] getStockExchangeCode() {
		return stockExchangeCode;
	}

	/**
	 * Same field as getStockExhangeName().
	 */
	public String[] getStockExchangeName() {
		return stockExchangeName;
	}

	public String[] getMonkeyKind() {
		return monkeyKind;
	}

	public void setMonkeyKind(String[] monkeyKind) {
		this.monkeyKind = monkeyKind;
	}

	/**
	 * 其他信息
	 * 
	 * @return
	 */
	public String getUserSets() {
		return userSets;
	}

	public void setUserSets(String userSets) {
		this.userSets = userSets;
	}

	/** 其他回收处理 */
	public void destroy() {
		// userType is cleared element by element first. Since the setter kept the passed array,
		// whoever passed it sees these nulls too. A null or empty userType is skipped.
		if (this.userType != null && this.userType.length > 0) {
			for (int i = 0; i < userType.length; i++) {
				this.userType[i] = null;
			}
			this.userType = null;
		}

		// These arrays are only dropped. Their contents stay intact for any other holder.
		stockExchangeCode = null;
		stockExchangeName = null;
		stockHolderCode = null;
		stockHolderName = null;
		stockHolderType=null;

		fundsAccount = null;
		fundsAccountType = null;

		monkeyKind = null;

		customeNo = null;
		userName = null;
		userKind = null;
		deptCode = null;

		riskMsg = null;
		wapUrl = null;
		loginMsg = null;

		userSets = null;
		tradePwd = null;
	}
}
