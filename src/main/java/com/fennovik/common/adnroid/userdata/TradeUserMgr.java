/*
 * Holds the logged-in user's trading session as static state in two parallel sets: one for
 * ordinary trading (type 1) and one for margin trading (type 2, the RZRQ fields). Credentials
 * arrive through SetUserAccountPwd or SetUserCreditAccountPwd. A login response is copied by
 * setTradeUserInfo or setRZRQUserInfo into a record appended to the matching list, and the status
 * flag is set on its own through setLoginStatus or set_rzrq_LoginStatus. The list-reading getters
 * look only at the first record, and logout or rzrq_logout clears the matching set.
 */
package com.fennovik.common.adnroid.userdata;

import com.fennovik.common.protocol.jy.JYKHJYProtocol;
import com.fennovik.commons.lang.StringUtils;

import java.util.ArrayList;

public class TradeUserMgr {
	//登录的用户交易账号
	public static String tradeAccount;

	//登录的用户客户号
	private static String customerNo;

	//登录的用户密码
	private static String tradePwd;

	//登录的用户分支代码
	private static String deptCode;

	//登录的用户等级
	private static String  userGrade;

	//登录的用户名
	private static String username;

	//用户类型
	private static String userType;

	/**
	 * Changes only through setKhbslx; neither logout nor rzrq_logout clears it.
	 */
	private static String khbslx;

	//风险揭示语
	public static String FXSM;

	//标识是否是第一次进
	private static boolean isTheFirstime = true;
	//标识请求股东数量成功
	private static boolean isRequestTheNum = false;

	//登录状态
		public static boolean loginStatus = false;

	/**
	 * Margin-account counterparts of the ordinary fields above. They are filled by
	 * SetUserCreditAccountPwd and setRZRQUserInfo and all set to null by rzrq_logout.
	 */
	private static String RZRQ_CUSTOMERNO;
	private static String RZRQ_TRADEACCOUNT;
	private static String RZRQ_TRADEPWD;
	private static String RZRQ_DEPTCODE;
	//登录状态
		public static boolean rzrq_loginStatus = false;

	//保存登录的用户信息，可能有多个股东代码
	public static ArrayList<TradeUserInfo> tradeUsers;
	/**
	 * Both lists stay null until the first record is added and go back to null on logout, so every
	 * reader checks for null and for emptiness.
	 */
	public static ArrayList<RZRQUserInfo> RZRQUsers;



	//FXBS
	public static String FXBS = "100";

	/**
	 * @Description: 获取客户号 
	 */
	public static String getCusomerNo() {
		return customerNo;
	}
	/**
	 * @Description: 获取两融客户号 
	 */
	public static String getRZRQCusomerNo() {
		// Falls back to the margin account when no margin customer number is stored. For example,
		// after SetUserCreditAccountPwd("123", pwd) but before setRZRQUserInfo, this returns
		// "123".
		return StringUtils.isEmpty(RZRQ_CUSTOMERNO)?RZRQ_TRADEACCOUNT:RZRQ_CUSTOMERNO;
	}

	/**
	 * @Description: 根据type获得对应交易帐号
	 * @param type 普通类型或两融类型
	*/
	public static String getTradeAccount(int type){
		// This local shadows the static field of the same name, which is why the class-qualified
		// name is needed when reading the ordinary account. Any type other than 1 or 2 yields "".
		String tradeAccount = "";
		switch (type) {
		case 1:
			tradeAccount = TradeUserMgr.tradeAccount;
			break;
		case 2:
			tradeAccount = RZRQ_TRADEACCOUNT;
			break;
		default:
			break;
		}
		return tradeAccount;
	}
	/**
	 * @Description: 根据type获得对应交易密码
	 * @param type 普通类型或两融类型
	*/
	public static String getTradePwd(int type) {
		// Same type mapping as getTradeAccount; for example, getTradePwd(3) returns "".
		return type==1 ? tradePwd : type==2 ? RZRQ_TRADEPWD : "";
	}

	/**
	 * @Description: 普通类型返回true
	 * @param tradeType 普通类型或两融类型
	*/
	public static boolean isLogined(int tradeType) {
		boolean rst = false;
		switch (tradeType) {
		case 1:
			rst = true;
			break;
		default:
			break;
		}
		return rst;
	}
	
	/**
	 * @Description: 两融类型返回true
	 * @param tradeType 普通类型或两融类型
	*/
	public static boolean is_rzrq_Logined(int tradeType) {
		boolean rst = false;
		switch (tradeType) {
		case 2:
			rst = true;
			break;
		default:
			break;
		}
		return rst;
	}
	/**
	 * @Description: 设置信息
	 */
	public static void setTradeUserInfo(JYKHJYProtocol khjy) {
		// A response with zero accounts leaves all state unchanged, including FXBS. The index-0
		// reads below need each array in the response to hold at least one element.
		if(khjy.resp_wNum!=0) {
			TradeUserInfo u = new TradeUserInfo();
			u.setAccountNums(khjy.resp_wNum);               //证券帐户数目
			u.setStockExchangeCode(khjy.resp_sJYSDM_s);   //交易所代码
			u.setStockExchangeName(khjy.resp_sJYSJC_s);       //交易所简称
			u.setStockHolderCode(khjy.resp_sGDDM_s);    //股东代码
			u.setStockHolderName(khjy.resp_sGDXM_s);     //股东名称
			u.setStockHolderLongName(khjy.resp_sGDXM2_s); //股东全称
			u.setFundsAccount(khjy.resp_sZJZH_s);         //资金帐号
			u.setMonkeyKind(khjy.resp_sBZ_s);          //币种
			u.setCustomerNo(khjy.resp_sKHH_s);    //客户号
			u.setUserName(khjy.resp_sKHXM_s);        //客户姓名
			u.setDeptCode(khjy.resp_sFZDM_s);           //分支代码
			u.setUserType(khjy.resp_sKHFL_s);   //客户分类
			u.setUserKind(khjy.resp_wsKHFLMC_s);     //客户分类名称
			u.setStockHolderType(khjy.resp_sGDZHLX_s);//股东类型
			u.setFundsAccountType(khjy.resp_sZJZHLX_s);//资金账号类型
			u.setRiskMsg(khjy.resp_wsFXTS);           //风险提示
			u.setWapUrl(khjy.resp_sWapURL);           //WAP地址
			u.setLoginMsg(khjy.resp_sJYTS);           //交易提示
			u.setUserSets(khjy.resp_sKHZL);           //客户资料
			u.setFunctionLimit(khjy.resp_wGNTXZ);           //功能停限状态
			//用户信息
			tradeAccount = khjy.resp_sZJZH_s[0];
			customerNo = u.getCustomerNo()[0];
			deptCode = u.getDeptCode()[0];
			username = khjy.resp_sKHXM_s[0];
			// userGrade and userType both come from the same client-category array, one read
			// directly and one through the record.
			userGrade = khjy.resp_sKHFL_s[0];
			userType = u.getUserType()[0];
			AddTradeUser(u);
			// Each successful ordinary login puts FXBS back to its starting value "100"; the
			// margin path does not.
			resetFundFxbs();
		}

	}

	/**
	 * 增加记录
	 *
	 * @param u
	 */
	public static void AddTradeUser(TradeUserInfo u){
		// The list is created lazily, so the first add after startup or after logout starts a new
		// list.
		if(tradeUsers == null){
			tradeUsers = new ArrayList<TradeUserInfo>();
		}
		tradeUsers.add(u);
	}
	/**
	 * @Description: 设置两融信息
	 */
	public static void setRZRQUserInfo(JYKHJYProtocol khjy) {
		if(khjy.resp_wNum!=0) {
			RZRQUserInfo rzrq = new RZRQUserInfo();
			rzrq.setAccountNums(khjy.resp_wNum);               //证券帐户数目
			rzrq.setStockExchangeCode(khjy.resp_sJYSDM_s);   //交易所代码
			rzrq.setStockExchangeName(khjy.resp_sJYSJC_s);       //交易所简称
			rzrq.setStockHolderCode(khjy.resp_sGDDM_s);    //股东代码
			rzrq.setStockHolderName(khjy.resp_sGDXM_s);     //股东名称
			rzrq.setStockHolderLongName(khjy.resp_sGDXM2_s); //股东全称
			rzrq.setFundsAccount(khjy.resp_sZJZH_s);         //资金帐号
			rzrq.setMonkeyKind(khjy.resp_sBZ_s);          //币种
			rzrq.setCustomerNo(khjy.resp_sKHH_s);    //客户号
			rzrq.setUserName(khjy.resp_sKHXM_s);        //客户姓名
			rzrq.setDeptCode(khjy.resp_sFZDM_s);           //分支代码
			rzrq.setUserType(khjy.resp_sKHFL_s);   //客户分类
			rzrq.setUserKind(khjy.resp_wsKHFLMC_s);     //客户分类名称
			rzrq.setStockHolderType(khjy.resp_sGDZHLX_s);//股东类型
			rzrq.setFundsAccountType(khjy.resp_sZJZHLX_s);//资金账号类型
			rzrq.setRiskMsg(khjy.resp_wsFXTS);           //风险提示
			rzrq.setWapUrl(khjy.resp_sWapURL);           //WAP地址
			rzrq.setLoginMsg(khjy.resp_sJYTS);           //交易提示
			rzrq.setUserSets(khjy.resp_sKHZL);           //客户资料
			rzrq.setFunctionLimit(khjy.resp_wGNTXZ);           //功能停限状态
			//用户信息
			RZRQ_TRADEACCOUNT = khjy.resp_sZJZH_s[0];
			RZRQ_CUSTOMERNO = rzrq.getCustomerNo()[0];
			RZRQ_DEPTCODE = rzrq.getDeptCode()[0];
			AddRZRQUser(rzrq);
		}

	}

	/**
	 * 增加两融记录
	 *
	 * @param rzrq
	 */
	public static void AddRZRQUser(RZRQUserInfo rzrq){
		if(RZRQUsers == null){
			RZRQUsers = new ArrayList<RZRQUserInfo>();
		}
		RZRQUsers.add(rzrq);
	}

	/**
	 * @Description: 设置普通交易帐号 密码
	 * @param account
	 * @param pwd
	 */
	public static void SetUserAccountPwd(String account, String pwd) {
		tradeAccount = account;
		tradePwd = pwd;
	}

	/**
	 * @Description: 设置两融帐号信息
	 * @param account
	 * @param pwd
	 */
	public static void SetUserCreditAccountPwd(String account, String pwd) {
		RZRQ_TRADEACCOUNT = account;
		RZRQ_TRADEPWD     = pwd;
	}

	/**
	 * @Description: 获取用户股东名列表
	 */
	public static String[] getStockHolderList() {
		// Returns the whole per-account array of the first record, or null when there is none. The
		// per-exchange lookups below return "" in that case instead.
		return tradeUsers != null && tradeUsers.size()>0 ? tradeUsers.get(0).getStockHolderName() : null;
	}

	/**
	 * @Description: 获取两融股东名称列表
	 */
	public static String[] getRZRQStockHolderList() {
		return RZRQUsers != null && RZRQUsers.size()>0 ? RZRQUsers.get(0).getStockHolderName() : null;
	}

	/**
	 * @Description: 获取普通交易所代码列表
	 */
	public static String[] getStockExchangeCode() {
		return tradeUsers != null && tradeUsers.size()>0 ? tradeUsers.get(0).getStockExchangecode() : null;
	}

	/**
	 * @Description: 获取两融交易所代码列表
	 */
	public static String[] getRZRQStockExchangeCode() {
		return RZRQUsers != null && RZRQUsers.size()>0 ? RZRQUsers.get(0).getStockExchangecode() : null;
	}

	/**
	 * @Description: 获取股东代码列表
	 */
	public static String[] getStockHolderCodeList() {
		return tradeUsers != null && tradeUsers.size()>0 ? tradeUsers.get(0).getStockHolderCode() : null;
	}
	/**
	 * @Description: 获取对应交易所的股东代码
	 * @param jysdm 交易所代码
	*/
	public static String getStockHolderCode(String jysdm) {
		return tradeUsers != null && tradeUsers.size()>0 ? tradeUsers.get(0).getStockHolderCode(jysdm) : "";
	}

	/**
	 * @Description: 获取对应交易所的股东名称
	 * @param jysdm 交易所代码
	*/
	public static String getStockHolderName(String jysdm) {
		return tradeUsers != null && tradeUsers.size()>0 ? tradeUsers.get(0).getStockHolderName(jysdm) : "";
	}

	/**
	 * @Description: 获取两融股东代码列表
	 */
	public static String[] getRZRQStockHolderCodeList() {
		return RZRQUsers != null && RZRQUsers.size()>0 ? RZRQUsers.get(0).getStockHolderCode() : null;
	}
	/**
	 * @Description: 获取对应交易所的两融股东代码
	 * @param jysdm 交易所代码
	*/
	public static String getRZRQStockHolderCode(String jysdm) {
		return RZRQUsers != null && RZRQUsers.size()>0 ? RZRQUsers.get(0).getStockHolderCode(jysdm) : "";
	}
	/**
	 * @Description: 获取普通客户分支代码
	 */
	public static String getDeptCode() {
		// Reads from the first record rather than the deptCode field. Both come from resp_sFZDM_s,
		// so they agree after a single login.
		return tradeUsers != null && tradeUsers.size()>0 ? tradeUsers.get(0).getDeptCode()[0] : null;
	}

	/**
	 * @Description: 获取两融客户分支代码
	 */
	public static String getRZRQDeptCode() {
		return RZRQUsers != null && RZRQUsers.size()>0 ? RZRQUsers.get(0).getDeptCode()[0] : null;
	}

	/**
	 * @Description: 设置登陆状态
	 */
	public static void setLoginStatus(boolean status){
		loginStatus = status;
	}

	public static void setHadReqNum(boolean status){
		isRequestTheNum = status;
	}

	/**
	 * @Description: 设置两融登陆状态
	 */
	public static void set_rzrq_LoginStatus(boolean status){
		rzrq_loginStatus = status;
	}

	/**
	 * @Description: 判断是否是第一次进
	 */
	public static boolean isFirsTime(){
		return isTheFirstime;
	}
	/**
	 * @Description: 判断登录状态
	 */
	public static boolean isLogined() {
		// All three conditions are needed. For example, with setLoginStatus(true) called but no
		// password stored, this returns false.
		return ((loginStatus)&&(!StringUtils.isEmpty(tradeAccount))&&(!StringUtils.isEmpty(tradePwd)));
	}
	public static void setTheFirstimeFlag(){
		// The change is one-way: nothing here sets the flag back to true, not even logout.
		isTheFirstime = false;
	}


	/**
	 * @Description: 判断两融登录状态
	 */
	public static boolean rzrq_isLogined() {
		return ((rzrq_loginStatus)&&(!StringUtils.isEmpty(RZRQ_TRADEACCOUNT))&&(!StringUtils.isEmpty(RZRQ_TRADEPWD)));
	}

	/**
	 * @Description: 获取普通用户名
	*/
	public static String getUsername() {
		return username;
	}

	/**
	 * @Description: 获得普通用户等级
	*/
	public static String getUserGrade() {
		return userGrade;
	}
	/**
	 * @Description: 退出 普通交易
	*/
	public static void logout() {
		tradeAccount=null;
		customerNo=null;
		tradePwd=null;
		deptCode=null;
		userType=null;
		userGrade=null;
		username = null;
		loginStatus = false;
		// the screens reload the bank lists (BankMgr) while these are null
		BankInfo.bankName = null;
		BankInfo.dkhdyh_hbdm = null;
		// Each record is removed from the front with destroy called on it first. The field is then
		// set to null so the next AddTradeUser builds a fresh list. FXBS, khbslx and the
		// first-time flag are not reset.
		if(tradeUsers!=null && tradeUsers.size()>0){
			while(tradeUsers.size()>0) {
				tradeUsers.get(0).destroy();
				tradeUsers.remove(0);
			}
			tradeUsers = null;
		}
	}

	/**
	 * @Description: 退出 两融交易
	*/
	public static void rzrq_logout() {
		RZRQ_CUSTOMERNO = null;
		RZRQ_DEPTCODE=null;
		RZRQ_TRADEACCOUNT=null;
		RZRQ_TRADEPWD = null;
		rzrq_loginStatus = false;
		// Clears the margin records the same way as logout; the ordinary session is left intact.
		if(RZRQUsers!=null && RZRQUsers.size()>0){
			while(RZRQUsers.size()>0) {
				RZRQUsers.get(0).destroy();
				RZRQUsers.remove(0);
			}
			RZRQUsers = null;
		}
	}

	/**
	 * @Description: 获取用户类型
	*/
	public static String getUserType() {
		return userType;
	}
	/**
	 * @Description: 获取用户开户类型
	*/
	public static String getKhbslx() {
		return khbslx;
	}

	public static void setKhbslx(String khbslx) {
		TradeUserMgr.khbslx = khbslx;
	}

	public static void resetFundFxbs() {
		FXBS = "100";
	}
}
