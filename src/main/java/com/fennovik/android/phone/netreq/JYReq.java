/*
 * Builds trade-server request messages and hands them to a sender; nothing here reads or handles a
 * reply. Each public static method either delegates to another overload or asks a JYServices
 * factory method to build a message from its arguments, then sends it, and any response goes to
 * the INetReceiveListener passed in. The class holds no state of its own. Several methods read
 * shared values at call time instead of taking them as arguments: the device address from
 * SysConfigs, the nickname from TradeAccounts, and the department code and customer number from
 * TradeUserMgr, so those must be populated before such calls. The protocol version is passed by
 * the caller, fixed in the method, or read from JyQueryFieldsConfigs.
 */
package com.fennovik.android.phone.netreq;

import com.fennovik.android.phone.TradeAccounts;
import com.fennovik.android.phone.config.JyQueryFieldsConfigs;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.net.ANetMsg;
import com.fennovik.common.net.EMsgLevel;
import com.fennovik.common.net.receiver.INetReceiveListener;
import com.fennovik.common.net.sender.NetMsgSenderProxy;
import com.fennovik.common.protocol.jy.JYSJWTQRProtocol;
import com.fennovik.common.protocol.jy.JYWTCDNEWProtocol;
import com.fennovik.common.protocol.jy.JYWTQRProtocol;
import com.fennovik.common.protocol.service.JYServices;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.log.Logger;

/**
 * 交易网络请求类, 只管发请求, 不管返回包的处理.
 */
public class JYReq {
	/**
	 * 交易登录网络请求
	 * @param KHBSLX
	 * @param ACCOUNT
	 * @param PASSWORD
	 * @param deptID
	 * @param customerNo
	 * @param cmdVersion
	 * @param listener
	 */
	public final static void reqLogin(String KHBSLX, String ACCOUNT, String PASSWORD,
			String deptID, String customerNo, int cmdVersion, INetReceiveListener listener){
		// Fills in null for dtPwd and "0" for jyfs, then delegates. Both login overloads therefore
		// end in the same jy_khjy call, and only callers that need those two fields set use the
		// nine-argument form.
		reqLogin(KHBSLX, ACCOUNT, PASSWORD, deptID, customerNo, null, "0", cmdVersion, listener);
	}
	/**
	 * 交易登录网络请求
	 * @param KHBSLX
	 * @param ACCOUNT
	 * @param PASSWORD
	 * @param deptID
	 * @param customerNo
	 * @param dtPwd
	 * @param jyfs
	 * @param cmdVersion
	 * @param listener
	 */
	public final static void reqLogin(String KHBSLX, String ACCOUNT, String PASSWORD, 
			String deptID, String customerNo, String dtPwd, String jyfs, int cmdVersion, INetReceiveListener listener) {
		// Logs the account and identifier type under the tag "Trade.Login". The password slot in
		// the format receives the literal mask, not PASSWORD, so the log line never holds the
		// password given here.
		Logger.getLogger().d("Trade.Login", String.format("交易登陆请求,账号[%s],类型[%s],密码[%s]", ACCOUNT, KHBSLX, "******"));
		// The literal "2" goes between the password and the device address. The address is read
		// from SysConfigs on every call, not cached. The message flag is fixed as "jy_khjy" with
		// normal priority, and the trailing flag is false, as in most requests in this class.
		NetMsg msg = JYServices.jy_khjy(KHBSLX, ACCOUNT, PASSWORD, "2", SysConfigs.getDeviceAddress(), deptID, customerNo, dtPwd, jyfs, listener, EMsgLevel.normal, "jy_khjy", cmdVersion, false);
		// Login is sent through NetMsgSend.sendMsg, not through the NetMsgSenderProxy singleton
		// that most methods below use. Changing the sender here would change which path login
		// takes.
		NetMsgSend.sendMsg(msg);
	}
	
	/**
	 * 获取手机验证码
	 */
	public final static void reqMsgPwd(String KHBSLX,String KHBS,String JYMM,String YYBDM,String KLLX, String GTLX,
			int cmdVersion, INetReceiveListener listener) {
		// Forwards every caller field unchanged, adds the device address read from SysConfigs
		// after GTLX, and tags the message with the fixed flag "jy_hqdxkl" at normal priority.
		NetMsg msg = JYServices.jy_hqdxkl(KHBSLX, KHBS, JYMM, YYBDM, KLLX, GTLX, SysConfigs.getDeviceAddress(),
				listener,EMsgLevel.normal, "jy_hqdxkl", cmdVersion, false);
		// Like login, this request goes out through NetMsgSend rather than the proxy singleton.
		NetMsgSend.sendMsg(msg);
	}

	/**
	 * 可买可卖数量查询
	 */
	public final static void reqKMGS(String sMMLB, String sJYSDM, String sGDDM,String sZJZH,
			String sJYMM, String sZQDM, String sWTJG, String sYYBDM, String khh,
			int cmdVersion, INetReceiveListener listener) {
		// Debug log of every quantity-query argument under the tag "Trade". The sJYMM slot is
		// filled with the mask string, so the password is not written to the log.
		Logger.getLogger().d("Trade", String.format("取买买数量参数：String sMMLB:%s, String sJYSDM:%s, String sGDDM:%s," +
				"String sZJZH:%s, String sJYMM:%s, String sZQDM:%s, String sWTJG:%s," +
				"String sYYBDM:%s, String khh:%s, int cmdVersion:%s", 
				sMMLB, sJYSDM, sGDDM, sZJZH, "******", sZQDM, sWTJG, sYYBDM, khh, cmdVersion));
		// Uses the fixed flag "jy_mmgs", which the other quantity-query methods below share.
		// Unlike most requests in this class, the trailing flag passed to JYServices is true.
		ANetMsg msg = JYServices.jy_kmgscx(sMMLB, sJYSDM, sGDDM, sZJZH, sJYMM, sZQDM, sWTJG, sYYBDM,
				khh,  listener, EMsgLevel.normal, "jy_mmgs", cmdVersion, true);
		// Hands the message to the NetMsgSenderProxy singleton and returns. The quantity result is
		// delivered to listener, not returned here.
		NetMsgSenderProxy.getInstance().send(msg);		
	}
	
	/**
	 * 可买可卖数量查询(带产品代码)
	 */
	public final static void reqKMGS(String sMMLB, String sJYSDM, String sGDDM,String sZJZH,
			String sJYMM, String sZQDM, String sWTJG, String sYYBDM, String khh,String prodcode,
			int cmdVersion, INetReceiveListener listener) {
		// Logs the same fields as the overload without a product code, again with the password
		// replaced by the mask.
		Logger.getLogger().d("Trade", String.format("取买买数量参数：String sMMLB:%s, String sJYSDM:%s, String sGDDM:%s," +
				"String sZJZH:%s, String sJYMM:%s, String sZQDM:%s, String sWTJG:%s," +
				"String sYYBDM:%s, String khh:%s, int cmdVersion:%s", 
				sMMLB, sJYSDM, sGDDM, sZJZH, "******", sZQDM, sWTJG, sYYBDM, khh, prodcode,cmdVersion));
		// Identical to the overload above except that prodcode is inserted right after khh, which
		// selects the jy_kmgscx overload that carries a product code.
		ANetMsg msg = JYServices.jy_kmgscx(sMMLB, sJYSDM, sGDDM, sZJZH, sJYMM, sZQDM, sWTJG, sYYBDM,
				khh,prodcode,  listener, EMsgLevel.normal, "jy_mmgs", cmdVersion, true);
		NetMsgSenderProxy.getInstance().send(msg);		
	}
	
	/**
	 * Second-generation quantity query. It adds sWTLX and sSJBZ to the first overload's fields,
	 * uses jy_kmgscx2, and also sends the device address. All five reqKMGS2 overloads take only
	 * String fields before cmdVersion, so the compiler tells them apart only by how many there
	 * are: 11 here, then 12, 15, 13 and 14.
	 */
	public final static void reqKMGS2(String sMMLB, String sJYSDM, String sGDDM,String sZJZH,
			String sJYMM, String sZQDM, String sWTJG, String sYYBDM, String khh, String sWTLX,
			String sSJBZ,int cmdVersion, INetReceiveListener listener) {
		// This log leaves sJYMM out altogether instead of masking it.
		Logger.getLogger().d("Trade", String.format("取买买数量参数：String sMMLB:%s, String sJYSDM:%s, String sGDDM:%s," +
				"String sZJZH:%s, String sZQDM:%s, String sWTJG:%s," +
				"String sYYBDM:%s, String khh:%s, wtlx:%s,SJBZ:%S,int cmdVersion:%s", 
				sMMLB, sJYSDM, sGDDM, sZJZH,  sZQDM, sWTJG, sYYBDM, khh,sWTLX,sSJBZ, cmdVersion));
		// The device address read from SysConfigs is appended after sSJBZ. The flag stays
		// "jy_mmgs" and the trailing flag stays true, as in reqKMGS.
		ANetMsg msg = JYServices.jy_kmgscx2(sMMLB, sJYSDM, sGDDM, sZJZH, sJYMM,  sZQDM, sWTJG, sYYBDM,
				khh,sWTLX,sSJBZ,SysConfigs.getDeviceAddress(),  listener, EMsgLevel.normal, "jy_mmgs", cmdVersion, true);
		NetMsgSenderProxy.getInstance().send(msg);		
	}
	
	/**
	 * Same as the eleven-field overload plus sBJSSB, which jy_kmgscx2 receives between sSJBZ and
	 * the device address.
	 */
	public final static void reqKMGS2(String sMMLB, String sJYSDM, String sGDDM,String sZJZH,
			String sJYMM, String sZQDM, String sWTJG, String sYYBDM, String khh, String sWTLX,
			String sSJBZ,String sBJSSB, int cmdVersion, INetReceiveListener listener) {
		Logger.getLogger().d("Trade", String.format("取买买数量参数：String sMMLB:%s, String sJYSDM:%s, String sGDDM:%s," +
				"String sZJZH:%s, String sZQDM:%s, String sWTJG:%s," +
				"String sYYBDM:%s, String khh:%s, wtlx:%s,SJBZ:%S,int cmdVersion:%s", 
				sMMLB, sJYSDM, sGDDM, sZJZH,  sZQDM, sWTJG, sYYBDM, khh,sWTLX,sSJBZ, cmdVersion));
		// Argument order to jy_kmgscx2 matches the parameter order here, with sBJSSB slotted after
		// sSJBZ.
		ANetMsg msg = JYServices.jy_kmgscx2(sMMLB, sJYSDM, sGDDM, sZJZH, sJYMM,  sZQDM, sWTJG, sYYBDM,
				khh,sWTLX,sSJBZ,sBJSSB,SysConfigs.getDeviceAddress(),  listener, EMsgLevel.normal, "jy_mmgs", cmdVersion, true);
		NetMsgSenderProxy.getInstance().send(msg);		
	}
	
	/**
	 * 可买可卖数量查询
	 */
	public final static void reqKMGS2(String sJYSDM, String sGDDM,
			String sZJZH, String sZQDM, String sWTLX, String sYYBDM,
			String khh, String sJYMM, String sMMLB, String sSJBZ, String sWTJG,
			String sRQCS, String sKSRQ, String sYWLX, String sHYBH, int cmdVersion,
			INetReceiveListener listener) {
		// Logs a subset of the fields under "Trade". The password is not among them.
		Logger.getLogger().d("Trade", String.format("取买买数量参数：String sMMLB:%s, String sJYSDM:%s, String sGDDM:%s," +
				"String sZJZH:%s, String sZQDM:%s, String sWTJG:%s," +
				"String sYYBDM:%s, String khh:%s, wtlx:%s,SJBZ:%S,int cmdVersion:%s", 
				sMMLB, sJYSDM, sGDDM, sZJZH,  sZQDM, sWTLX, sYYBDM, khh,sMMLB,sSJBZ, cmdVersion));
		// This overload takes its fifteen strings in a different order: exchange code first, sJYMM
		// eighth, sMMLB ninth. It passes them on in that same order to the matching jy_kmgscx2
		// overload, followed by the device address. Since every field is a String, a caller who
		// swaps two of them still compiles but fills the wrong request fields.
		ANetMsg msg = JYServices.jy_kmgscx2(sJYSDM, sGDDM, sZJZH, sZQDM, sWTLX, sYYBDM,
				khh, sJYMM, sMMLB, sSJBZ, sWTJG,sRQCS, sKSRQ, sYWLX, sHYBH,SysConfigs.getDeviceAddress(),
				listener, EMsgLevel.normal, "jy_mmgs", cmdVersion, true);
		// Sent through the proxy singleton. The reply reaches listener and nothing is returned.
		NetMsgSenderProxy.getInstance().send(msg);
	}

	/**
	 * Adds prodcode after sBJSSB, giving thirteen strings before cmdVersion. The rest matches the
	 * twelve-field overload.
	 */
	public final static void reqKMGS2(String sMMLB, String sJYSDM, String sGDDM,String sZJZH,
			String sJYMM, String sZQDM, String sWTJG, String sYYBDM, String khh, String sWTLX,
			String sSJBZ,String sBJSSB, String prodcode, int cmdVersion, INetReceiveListener listener) {
		Logger.getLogger().d("Trade", String.format("取买买数量参数：String sMMLB:%s, String sJYSDM:%s, String sGDDM:%s," +
				"String sZJZH:%s, String sZQDM:%s, String sWTJG:%s," +
				"String sYYBDM:%s, String khh:%s, wtlx:%s,SJBZ:%S,int cmdVersion:%s", 
				sMMLB, sJYSDM, sGDDM, sZJZH,  sZQDM, sWTJG, sYYBDM, khh,sWTLX,sSJBZ,sBJSSB, prodcode, cmdVersion));
		// prodcode goes to jy_kmgscx2 right after sBJSSB and before the device address.
		ANetMsg msg = JYServices.jy_kmgscx2(sMMLB, sJYSDM, sGDDM, sZJZH, sJYMM,  sZQDM, sWTJG, sYYBDM,
				khh,sWTLX,sSJBZ,sBJSSB, prodcode, SysConfigs.getDeviceAddress(),  listener, EMsgLevel.normal, "jy_mmgs", cmdVersion, true);
		NetMsgSenderProxy.getInstance().send(msg);
	}

	/**
	 * The widest reqKMGS2 form so far in this order: it adds sZQJYLX after prodcode, giving
	 * fourteen strings before cmdVersion.
	 */
	public final static void reqKMGS2(String sMMLB, String sJYSDM, String sGDDM,String sZJZH,
			String sJYMM, String sZQDM, String sWTJG, String sYYBDM, String khh, String sWTLX,
			String sSJBZ,String sBJSSB, String prodcode,String sZQJYLX, int cmdVersion, INetReceiveListener listener) {
		Logger.getLogger().d("Trade", String.format("取买买数量参数：String sMMLB:%s, String sJYSDM:%s, String sGDDM:%s," +
				"String sZJZH:%s, String sZQDM:%s, String sWTJG:%s," +
				"String sYYBDM:%s, String khh:%s, wtlx:%s,SJBZ:%S,int cmdVersion:%s", 
				sMMLB, sJYSDM, sGDDM, sZJZH,  sZQDM, sWTJG, sYYBDM, khh,sWTLX,sSJBZ,sBJSSB, prodcode, cmdVersion));
		// sZQJYLX is the last caller field before the device address. Priority, flag and trailing
		// flag match the other quantity queries.
		ANetMsg msg = JYServices.jy_kmgscx2(sMMLB, sJYSDM, sGDDM, sZJZH, sJYMM,  sZQDM, sWTJG, sYYBDM,khh,
				sWTLX,sSJBZ,sBJSSB, prodcode,sZQJYLX, SysConfigs.getDeviceAddress(),  listener, EMsgLevel.normal, "jy_mmgs", cmdVersion, true);
		NetMsgSenderProxy.getInstance().send(msg);
	}	
	
	/**
	 * 委托确认独立包
	 */
	public final static void reqWTQR(String sJYSDM, String sGDDM, String sJYMM, String sMMLB,
			String sZQDM, String sWTGS, String sWTJG, String sWTFS, String sWLDZ, String sYYBDM, 
			String khh, String sDSJYXW, String sYDH, String msgFlag, int cmdVersion, 
			INetReceiveListener listener) {
		// Builds the order-confirmation message with the nickname from TradeAccounts in the slot
		// after sWTFS and the fixed flag "jy_wtqr". This JYServices call takes no EMsgLevel
		// argument.
		ANetMsg msg = JYServices.jy_wtqr(sJYSDM, sGDDM, sJYMM, sMMLB, sZQDM, sWTGS, sWTJG, sWTFS, TradeAccounts.getNickInfo(), 
				sYYBDM, khh, sDSJYXW, sYDH, listener, "jy_wtqr", cmdVersion);
		// Sends through the proxy singleton. The confirmation result arrives at listener.
		NetMsgSenderProxy.getInstance().send(msg);
	}
	
	/**
	 * 委托确认独立包
	 */
	public final static void reqWTQR(JYWTQRProtocol wtqrProtocol, INetReceiveListener listener) {
		// Takes an already populated JYWTQRProtocol instead of separate fields. No version, flag
		// or priority is chosen here, so whatever the protocol object and jy_wtqr decide applies.
		ANetMsg msg = JYServices.jy_wtqr(wtqrProtocol, listener);
		NetMsgSenderProxy.getInstance().send(msg);
	}
	
	/**
	 * 时间委托确认独立包
	 */
	public final static void reqSJWTQR(String sJYSDM, String sGDDM, String sJYMM, String sMMLB,
			String sZQDM, String sWTJG, String sWTGS, String sWTLX, String sBZXX, String sWLDZ, String sYYBDM, 
			String khh, String sZJZH, String msgFlag, int cmdVersion, INetReceiveListener listener) {
		// The nickname from TradeAccounts is passed twice, in the two slots after sWTLX. The flag
		// is fixed as "jy_sj_wtqr" and no priority argument is given.
		ANetMsg msg = JYServices.jy_sj_wtqr(sJYSDM, sGDDM, sJYMM, sMMLB, sZQDM, sWTJG, sWTGS, sWTLX, 
				TradeAccounts.getNickInfo(), TradeAccounts.getNickInfo(), sYYBDM, khh, sZJZH, listener, 
				"jy_sj_wtqr", cmdVersion);
		// Sent through the proxy singleton. The reply is left to listener.
		NetMsgSenderProxy.getInstance().send(msg);
	}
	
	/**
	 * 时间委托确认独立包
	 */
	public final static void reqSJWTQR(JYSJWTQRProtocol sjwtqrProtocol, INetReceiveListener listener) {
		// Protocol-object form of the timed confirmation. All fields come from sjwtqrProtocol, and
		// this method adds only the listener.
		ANetMsg msg = JYServices.jy_sj_wtqr(sjwtqrProtocol, listener);
		NetMsgSenderProxy.getInstance().send(msg);
	}
	
	/**
	 * 查询资产
	 */
	public final static void reqZccx(String sKHBS, String sJYMM, INetReceiveListener listener){
		// Version 5 is fixed for this overload. The overload that takes cmdVersion sends the same
		// message with the caller's value.
		int cmdVersion = 5; 
		// The identifier type is the literal "Z". The department code and customer number are read
		// from TradeUserMgr at call time, so they reflect whichever user is current when this
		// runs. The flag is "jy_zccx".
		ANetMsg msg = JYServices.jy_zjcx("Z", sKHBS, sJYMM, TradeUserMgr.getDeptCode(), TradeUserMgr.getCusomerNo(),
				listener, EMsgLevel.normal,"jy_zccx",cmdVersion,  false);
		// Hands the asset query to the proxy singleton.
		NetMsgSenderProxy.getInstance().send(msg);
	}
	
	/**
	 * 权证行权确认
	 */
	public final static void reqXQQR(String sJYSDM, String sGDDM, String sJYMM, String sMMLB, String sZQDM, String sWTGS,
			String sWTJG, String sWTFS, String sWLDZ, String sYYBDM, String khh, String sDSJYXW, String sYDH, String msgFlag,
			int cmdVersion, INetReceiveListener listener) {
		// Logs the exercise parameters with the password slot masked. Unlike the
		// order-confirmation method, this one logs before building.
		Logger.getLogger().d("Trade", String.format("权证行权确认参数：String sJYSDM:%s, String sGDDM:%s, String sJYMM:%s," +
				"String sMMLB:%s, String sZQDM:%s, String sWTGS:%s, String sWTJG:%s," +
				"String sWTFS:%s, String sYYBDM:%s, String khh:%s, int cmdVersion:%s", 
				sJYSDM, sGDDM, "******", sMMLB, sZQDM, sWTGS, sWTJG, sWTFS, sYYBDM, khh, cmdVersion));
		// Builds the same jy_wtqr message as reqWTQR, nickname included, but with the caller's
		// msgFlag instead of the fixed "jy_wtqr".
		ANetMsg msg = JYServices.jy_wtqr(sJYSDM, sGDDM, sJYMM, sMMLB, sZQDM, sWTGS, sWTJG, sWTFS, TradeAccounts.getNickInfo(), 
				sYYBDM, khh, sDSJYXW, sYDH, listener, msgFlag, cmdVersion);
		// Sends through the proxy singleton.
		NetMsgSenderProxy.getInstance().send(msg);
	}

	/**
	 * 委托撤单信息查询 
	 * 无批量
	 * @param sKHBS
	 * @param sJYMM
	 * @param listener
	 */
	public final static void reqWtcx(String sKHBS, String sJYMM, String sGDMS, String sQSRQ, String sZZRQ, int wCount, int wOffset, String sQueryType,
			INetReceiveListener listener) {
		// The version comes from JyQueryFieldsConfigs on each call, so a configuration change
		// takes effect on the next request without touching callers.
		int cmdVersion = JyQueryFieldsConfigs.get_jy_lswtcx_cmdversion();
		// The identifier type is "Z". The security-type, security, contract-number and day-count
		// slots get empty strings. wCount and wOffset are narrowed to short by a cast, so values
		// above 32767 wrap: for example, 40000 becomes −25536. The flag is fixed as "jy_wtcx".
		ANetMsg msg = JYServices.jy_lswtcx("Z", sKHBS, sJYMM, sGDMS, "", "", "", 
				sQSRQ, sZZRQ, "", TradeUserMgr.getDeptCode(), TradeUserMgr.getCusomerNo(),
				(short)wCount, (short)wOffset, sQueryType, listener, 
				EMsgLevel.normal, "jy_wtcx", cmdVersion, false);
		// Sends the history-order query through the proxy singleton.
		NetMsgSenderProxy.getInstance().send(msg);
	}
	
	/**
	 * 委托撤单信息查询(带批量)
	 * @param sKHBS
	 * @param sJYMM
	 * @param listener
	 */
	public final static void reqLswtcxs(String sKHBSLX, String sKHBS, String sJYMM,
			String sGDMS, String sZQBSLX, String sZQBS, String sHTXH, String sQSRQ,
			String sZZRQ, String sCXTS, String sYYBDM, String khh, short wCount,
			short wOffset, String sQueryType, String sPoststr, String sQryflag, String sProType,
			INetReceiveListener listener, int cmdVersion) {
		// Sends "Z" as the identifier type and forwards every filter, paging and position field as
		// given, with the fixed flag "jy_wtcx5". wCount and wOffset are already short here, so no
		// cast is needed.
		ANetMsg msg = JYServices.jy_lswtcx("Z", sKHBS, sJYMM, sGDMS, sZQBSLX, sZQBS, sHTXH, 
				sQSRQ, sZZRQ, sCXTS, sYYBDM, khh, wCount, wOffset, sQueryType, sPoststr, sQryflag, sProType,
				listener, EMsgLevel.normal, "jy_wtcx5", cmdVersion, false);
		// Sends through the proxy singleton. Paging through results means calling again with new
		// offset or position values.
		NetMsgSenderProxy.getInstance().send(msg);
	}

	/**
	 * Holdings query whose version is read from JyQueryFieldsConfigs.get_jy_cccx_cmdversion(). The
	 * two overloads below take the version from the caller instead.
	 */
	public final static void reqCCCX(String KHBSLX, String KHBS, String JYMM,
			String YYBDM, String KHH, String ZQLX, INetReceiveListener listener, String msgFlag) {
		int cmdVersion = JyQueryFieldsConfigs.get_jy_cccx_cmdversion();
		// Forwards every field in order with the caller's msgFlag at normal priority.
		ANetMsg msg= JYServices.jy_cccx(KHBSLX, KHBS, JYMM, YYBDM, KHH, ZQLX, listener, EMsgLevel.normal, msgFlag, cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}
	
	/**
	 * Same as the overload above, except that cmdVersion is supplied by the caller rather than
	 * read from configuration.
	 */
	public final static void reqCCCX(String KHBSLX, String KHBS, String JYMM,
			String YYBDM, String KHH, String ZQLX, INetReceiveListener listener, String msgFlag,int cmdVersion) {
		ANetMsg msg= JYServices.jy_cccx(KHBSLX, KHBS, JYMM, YYBDM, KHH, ZQLX, listener, EMsgLevel.normal, msgFlag, cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}
	
	/**
	 * Adds HGTBS after ZQLX, which selects the jy_cccx overload that carries it. The version is
	 * again caller-supplied.
	 */
	public final static void reqCCCX(String KHBSLX, String KHBS, String JYMM,
			String YYBDM, String KHH, String ZQLX,String HGTBS, INetReceiveListener listener, String msgFlag,int cmdVersion) {
		ANetMsg msg= JYServices.jy_cccx(KHBSLX, KHBS, JYMM, YYBDM, KHH, ZQLX,HGTBS, listener, EMsgLevel.normal, msgFlag, cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}
	
	/**
	 * 历史成交信息查询(远程、网上)
	 * @param sKHBS
	 * @param sJYMM
	 * @param listener
	 */
	public final static void reqLscjcx(String sKHBSLX, String sKHBS, String sJYMM,
			String sGDMS, String sQSRQ, String sZZRQ, String khh,
			String sQueryType, INetReceiveListener listener) {
		// Version 1 is fixed here, and the flag is fixed as "jy_lscjcx".
		int cmdVersion = 1; 
		// Sends empty strings for the security-type, security, contract and day-count slots. The
		// department code is read from TradeUserMgr at call time.
		ANetMsg msg = JYServices.jy_lscjcx(sKHBSLX, sKHBS, sJYMM, sGDMS, "", "", "", 
				sQSRQ, sZZRQ, "", TradeUserMgr.getDeptCode(), khh, sQueryType, listener, 
				EMsgLevel.normal, "jy_lscjcx", cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}
	
	/**
	 * 资金流水查询
	 */
	public final static void reqZJLS(String KHBSLX, String KHBS, String QSRQ,String ZZRQ,String CXTS,String JYMM, String YYBDM, String KHH, INetReceiveListener listener
			, String msgFlag,String cxlx){
		// Version 3 is fixed for the fund-flow query.
		int cmdVersion = 3;
		// cxlx is passed after msgFlag, not with the other query fields, to match the jy_zjlscx
		// parameter order.
		ANetMsg msg = JYServices.jy_zjlscx(KHBSLX, KHBS, QSRQ, ZZRQ, CXTS,JYMM, YYBDM, KHH, listener, EMsgLevel.normal,msgFlag,cxlx,cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}
	/**
	 * 委托撤单(查询当日委托, 不分页)
	 */
	public final static void reqWtcd(String sKHBSLX, String sKHBS, String sJYMM,
			String sZQBSLX, String sZQBS, String sHTXH, String sGDMS, String sCDMS,
			String sYYBDM, String khh, String sQueryType, int wCount, int wOffset,
			String sPoststr, String sQryflag, String sProType, int cmdVersion, INetReceiveListener listener, String msgFlag){
		// The paging fields are not forwarded: count and offset go as 0, and the position and
		// query-flag slots as empty strings, which matches the unpaged behaviour named in the doc
		// comment. Only sProType is passed through from the caller's paging-related arguments.
		ANetMsg msg = JYServices.jy_drwtcx(sKHBSLX, sKHBS, sJYMM, sZQBSLX, sZQBS, 
				sHTXH, sGDMS, sCDMS,sYYBDM, khh, sQueryType,0, 0, "", "", sProType,
				listener, EMsgLevel.normal, msgFlag, cmdVersion, false);
		// Sends the same-day order query through the proxy singleton.
		NetMsgSenderProxy.getInstance().send(msg);
	}
	
	/**
	 *  当日成交查询
	 */
	public final static void reqDRCJCX(String sKHBSLX, String sKHBS, String sJYMM,
			String sZQBSLX, String sZQBS, String sHTXH, String sGDMS,
			String sYYBDM, String khh, String sQueryType, INetReceiveListener listener, String msgFlag){
		// The version is read from get_jy_rzrqdrcjcx_cmdversion() in JyQueryFieldsConfigs.
		int cmdVersion = JyQueryFieldsConfigs.get_jy_rzrqdrcjcx_cmdversion();
		// The department code is read from TradeUserMgr at call time and placed after sGDMS. The
		// remaining fields are passed as given with the caller's msgFlag.
		ANetMsg msg = JYServices.jy_drcjcx(sKHBSLX, sKHBS, sJYMM, sZQBSLX, sZQBS, sHTXH, sGDMS, TradeUserMgr.getDeptCode() ,
				khh, sQueryType,listener,EMsgLevel.normal, msgFlag, cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}
	
	/**
	 * 历史成交信息查询(远程、网上)
	 */
	public final static void reqLSCJCX(String sKHBSLX, String sKHBS, String sJYMM,
			String sGDMS, String sZQBSLX, String sZQBS, String sHTXH, String sQSRQ,
			String sZZRQ, String sCXTS, String sYYBDM, String khh,
			String sQueryType, INetReceiveListener listener, String msgFlag) {
		// The version comes from get_jy_lscjcx_cmdversion(). The later overload with the same
		// leading fields takes the version from the caller instead.
		int cmdVersion = JyQueryFieldsConfigs.get_jy_lscjcx_cmdversion();
		// The department code is read from TradeUserMgr, and the remaining filters are passed as
		// given.
		ANetMsg msg = JYServices.jy_lscjcx(sKHBSLX, sKHBS, sJYMM, sGDMS, sZQBSLX, sZQBS, sHTXH, 
				sQSRQ, sZZRQ, sCXTS, TradeUserMgr.getDeptCode(), khh, sQueryType, listener, 
				EMsgLevel.normal, msgFlag, cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}
	
	/**
	 * 融资融券历史成交信息查询(远程、网上)
	 */
	public final static void reqRZRQLSCJCX(String sKHBSLX, String sKHBS, String sJYMM,
			String sGDMS, String sZQBSLX, String sZQBS, String sHTXH, String sQSRQ,
			String sZZRQ, String sCXTS, String sYYBDM, String khh,
			String sQueryType, INetReceiveListener listener, String msgFlag) {
		// The version comes from get_jy_rzrqlscjcx_cmdversion(), which is separate from the
		// setting used for ordinary history deals.
		int cmdVersion = JyQueryFieldsConfigs.get_jy_rzrqlscjcx_cmdversion();
		// Builds the same jy_lscjcx message as reqLSCJCX, but puts the caller's sYYBDM in the
		// department slot instead of the TradeUserMgr value.
		ANetMsg msg = JYServices.jy_lscjcx(sKHBSLX, sKHBS, sJYMM, sGDMS, sZQBSLX, sZQBS, sHTXH, 
				sQSRQ, sZZRQ, sCXTS, sYYBDM, khh, sQueryType, listener, 
				EMsgLevel.normal, msgFlag, cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}
	
	/**
	 * 银证转账查询
	 */
	public final static void reqYZZZCX(String khbslx,String khbs,String htxh,String cxms,String sYYBDM,String sKHH, String sJYMM, INetReceiveListener listener,String msgFlag){
		// Version 1 is fixed for the bank-transfer query.
		int cmdVersion = 1; 
		// The department code is read from TradeUserMgr and placed after cxms. The request goes at
		// normal priority with the trailing flag false.
		ANetMsg msg = JYServices.jy_yzzzcx(khbslx,khbs, htxh, cxms, TradeUserMgr.getDeptCode() , sKHH, sJYMM, listener, EMsgLevel.normal,msgFlag, cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}
	
	/**
	 * 委托撤单(委托撤单新版)
	 */
	public final static void reqWTCDNEW(String sGDMS, String sJYSDM, String sGDDM, String sJYMM, String sWLDZ, String sYYBDM, String khh,
			String CDBS, short num, String[] pData,
			INetReceiveListener listener, String msgFlag) {
		// Version 0 is fixed for this cancel request.
		int cmdVersion = 0;
		// The nickname from TradeAccounts and the department code from TradeUserMgr are inserted.
		// num and pData are forwarded as given; nothing here checks num against pData.length, so
		// the caller must keep them consistent.
		ANetMsg msg = JYServices.jy_wtcdnew(sGDMS, sJYSDM, sGDDM, sJYMM, TradeAccounts .getNickInfo(), TradeUserMgr .getDeptCode(),
				khh, CDBS, num, pData, listener, EMsgLevel.normal, msgFlag, cmdVersion);
		// Sends the cancel request through the proxy singleton.
		NetMsgSenderProxy.getInstance().send(msg);
	}

	/**
	 * 委托撤单新版(带交易所数据)
	 */
	public final static void reqBJHGWTCDNEW(String sGDMS, String sJYSDM, String sGDDM, String sJYMM, String sWLDZ, String sYYBDM, String khh,
			String CDBS, short num, String[] pData,short numJYS, String[] pDataJYS,String QueryType,INetReceiveListener listener
			, String msgFlag,int cmdVersion) {
		// Like the request above, but it also carries a second count and array, numJYS and
		// pDataJYS, plus QueryType, and the version is caller-supplied. Each count should describe
		// its own array.
		ANetMsg msg = JYServices.jy_wtcdnew(sGDMS, sJYSDM, sGDDM, sJYMM, TradeAccounts .getNickInfo(), TradeUserMgr .getDeptCode(),
				khh, CDBS, num, pData, numJYS, pDataJYS,QueryType,listener, EMsgLevel.normal, msgFlag, cmdVersion);
		NetMsgSenderProxy.getInstance().send(msg);
	}
	
	/**
	 * 委托撤单独立包(委托撤单新版)
	 */
	public final static void reqWTCD(JYWTCDNEWProtocol wtqrProtocol, INetReceiveListener listener) {
		// Protocol-object form of the cancel. Everything except the listener comes from
		// wtqrProtocol.
		ANetMsg msg = JYServices.jy_wtcd(wtqrProtocol, listener);
		NetMsgSenderProxy.getInstance().send(msg);
	}
	
	/**
	 * 修改交易密码
	 */
	public final static void reqXGMM(String khbslx,String khbs,String jymm,String xjymm,String wldz,String YYBDM,String KHH,String mmlx,INetReceiveListener listener,String msgFlag){
		// Version 1 is fixed for the password change.
		int cmdVersion = 1; 
		// Both the old and the new password are forwarded. The nickname from TradeAccounts goes
		// after xjymm, and the request goes at normal priority.
		ANetMsg msg = JYServices.jy_xgjymm(khbslx, khbs, jymm, xjymm, TradeAccounts .getNickInfo(), YYBDM, KHH, mmlx, listener,
				EMsgLevel.normal,msgFlag , cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}
	
	/**
	 * 客户信息资料查询
	 */
	public final static void reqKHXXZLCX(String sZJZH,String sYYBDM,String sKHH, String sJYMM, INetReceiveListener listener, String msgFlag){
		// Version 2 is fixed for the customer-profile query.
		int cmdVersion = 2; 
		// Passes the caller's four identity fields straight to jy_khxxzlcx with the caller's
		// msgFlag.
		ANetMsg msg = JYServices.jy_khxxzlcx(sZJZH, sYYBDM, sKHH, sJYMM, listener,
				EMsgLevel.normal,msgFlag , cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}
	
	/**
	 * 第三方银行查询
	 * @param zjzh
	 * @param jymm
	 * @param yybdm
	 * @param kkh
	 * @param listener
	 * @param msgFlag
	 */
	public final static void reqYHCX(String zjzh, String jymm, String yybdm,String kkh, INetReceiveListener listener,String msgFlag){
		// Version 0 is fixed for the third-party bank query.
		int cmdVersion = 0; 
		// The department code is read from TradeUserMgr, and the remaining fields are forwarded.
		ANetMsg msg = JYServices.jy_yzzzyhcx(zjzh, jymm, TradeUserMgr.getDeptCode(), kkh, listener, EMsgLevel.normal, msgFlag, cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}
	
	/**
	 * Single-account bank transfer at fixed version 1. The nickname from TradeAccounts fills two
	 * slots, and the department code comes from TradeUserMgr.
	 */
	public final static void reqYZZJHB(String zjzh,String hbdm,String zjmm,String yhdm,String yhmm,String hbfx,String zjfss,String bzxx,
			String sYYBDM,String wldz, String jymm, String dyzjzh,INetReceiveListener listener,String msgFlag){
		int cmdVersion = 1; 
		// The argument order mirrors the version-1 branch of req_DZH_YZZJHB, but this calls
		// jy_yzzjhb instead of jy_dzh_yzzjhb.
		ANetMsg msg = JYServices.jy_yzzjhb(zjzh, hbdm, zjmm, yhdm, yhmm, hbfx, zjfss,TradeAccounts .getNickInfo() , TradeUserMgr .getDeptCode(),
				TradeAccounts .getNickInfo(), jymm, dyzjzh ,  listener, EMsgLevel.normal, msgFlag,cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}
	
	/**
	 * 多账户银证资金划拨, 按 cmdVersion 选择请求版本
	 * @param zjzh
	 * @param hbdm
	 * @param zjmm
	 * @param yhdm
	 * @param yhmm
	 * @param hbfx
	 * @param zjfss
	 * @param bzxx
	 * @param sYYBDM
	 * @param wldz
	 * @param jymm
	 * @param dyzjzh
	 * @param dyzjzhzcbs
	 * @param hbzjzh
	 * @param hbzjzhzcbs
	 * @param zzjzh
	 * @param cmdVersion
	 * @param listener
	 * @param msgFlag
	 */
	public final static void req_DZH_YZZJHB(String zjzh,String hbdm,String zjmm,String yhdm,String yhmm,String hbfx,String zjfss,String bzxx,
			String sYYBDM,String wldz, String jymm, String dyzjzh,String dyzjzhzcbs,String hbzjzh,String hbzjzhzcbs,String zzjzh,
			int cmdVersion,INetReceiveListener listener,String msgFlag){
		// msg is chosen by cmdVersion below, and each version maps to a jy_dzh_yzzjhb overload
		// with a different number of fields.
		ANetMsg msg = null;
		// Version 0 sends only the base transfer fields plus the nickname and department code.
		if(cmdVersion == 0){
			msg = JYServices.jy_dzh_yzzjhb(zjzh, hbdm, zjmm, yhdm, yhmm, hbfx, zjfss,TradeAccounts .getNickInfo() , TradeUserMgr .getDeptCode(),
					listener, EMsgLevel.normal,msgFlag, cmdVersion, false);
		}else if(cmdVersion == 1){
			// Version 1 adds a second nickname, jymm and dyzjzh. For example, with cmdVersion 1
			// the four fields dyzjzhzcbs, hbzjzh, hbzjzhzcbs and zzjzh are never read.
			msg = JYServices.jy_dzh_yzzjhb(zjzh, hbdm, zjmm, yhdm, yhmm, hbfx, zjfss,TradeAccounts .getNickInfo() , TradeUserMgr .getDeptCode(),
					TradeAccounts .getNickInfo(), jymm, dyzjzh,  listener, EMsgLevel.normal, msgFlag,cmdVersion, false);
		}else if(cmdVersion == 2){
			// Version 2 sends all version-1 fields followed by dyzjzhzcbs, hbzjzh, hbzjzhzcbs and
			// zzjzh.
			msg = JYServices.jy_dzh_yzzjhb(zjzh, hbdm, zjmm, yhdm, yhmm, hbfx, zjfss, TradeAccounts .getNickInfo(), TradeUserMgr .getDeptCode(),
					TradeAccounts .getNickInfo(), jymm, dyzjzh, dyzjzhzcbs, hbzjzh, hbzjzhzcbs,zzjzh, listener, EMsgLevel.normal, msgFlag,
					cmdVersion, false);
		}
		// Sends whichever message the branch produced.
		NetMsgSenderProxy.getInstance().send(msg);
	}
	
	/**
	 * 配号查询
	 */
	public final static void reqPHCX(String sKHBSLX, String sKHBS, String sJYMM,String sGDMS, String sZQBSLX, String sZQBS, String sQSRQ, String sZZRQ,
			 String sCXTS, String sYYBDM, String sKHH, String sZQBZ, INetReceiveListener listener, String msgFlag) {
		// Version 1 is the default for callers that do not pick one.
		int cmdVersion = 1;
		// Delegates to the overload that takes cmdVersion, so both forms build the same jy_xgphcx
		// message.
		reqPHCX(sKHBSLX, sKHBS, sJYMM, sGDMS, sZQBSLX, sZQBS, sQSRQ, sZZRQ,sCXTS, sYYBDM,sKHH,sZQBZ,listener,msgFlag,cmdVersion);
	}
	
	/**
	 * 配号查询
	 */
	public final static void reqPHCX(String sKHBSLX, String sKHBS, String sJYMM,String sGDMS, String sZQBSLX, String sZQBS, String sQSRQ, String sZZRQ,
			 String sCXTS, String sYYBDM, String sKHH, String sZQBZ, INetReceiveListener listener, String msgFlag,int cmdVersion) {
		// The department code is read from TradeUserMgr and placed after sCXTS. The caller's
		// fields follow in order.
		ANetMsg msg = JYServices.jy_xgphcx(sKHBSLX, sKHBS, sJYMM, sGDMS, sZQBSLX, sZQBS, sQSRQ, sZZRQ, sCXTS, TradeUserMgr .getDeptCode(),
				sKHH, sZQBZ, listener, EMsgLevel.normal, msgFlag, cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}
	
    /**
     *  查询质押券借款与需借数量
     */
    public final static void  reqPSZQJKYXJSZ(String sKHBSLX,String sKHBS,String sJYMM,String sYYBDM,String sJYSDM,String sGDDM,String sZQDM,String sJSSX
    		,String sWLDZ,String sZQRQ, INetReceiveListener listener,String msgFlag,int cmdVersion) {
    	// Forwards every field, sWLDZ included, in signature order to jy_pszq_jkyxjsz at normal
    	// priority.
    	ANetMsg msg = JYServices.jy_pszq_jkyxjsz(sKHBSLX, sKHBS, sJYMM, sYYBDM, sJYSDM, sGDDM,sZQDM,sJSSX,sWLDZ, sZQRQ,listener, EMsgLevel.normal, msgFlag, cmdVersion, false);
    	NetMsgSenderProxy.getInstance().send(msg);
	}
    
    /**
     *  客户优先级设置
     */
    public final static void reqKKYXJSET(String sKHBSLX,String sKHBS,String sJYMM,String sYYBDM,String sJYSDM,String sJYRQ,String sWTXH
    		,String sYXJ,String sBK, INetReceiveListener listener,String msgFlag,int cmdVersion) {
    	// An empty string is inserted between sYXJ and sBK to fill a jy_kkyxjset slot that this
    	// method has no parameter for.
    	ANetMsg msg = JYServices.jy_kkyxjset(sKHBSLX, sKHBS, sJYMM, sYYBDM, sJYSDM, sJYRQ,sWTXH,sYXJ,"",sBK,listener, EMsgLevel.normal, msgFlag, cmdVersion, false);
    	NetMsgSenderProxy.getInstance().send(msg);
	}
    
    /**
     *  资金账户间转账
     */
    public final static void reqZJTZJZZ(String req_khbs, String req_zczjzh, String req_zczjmm, String req_zrzjzh, String req_hbdm,
    		String req_zjffs, String req_cashcheck, String req_yybdm, String req_wldz, String req_sKHBSLX, String req_sJYMM, 
    		INetReceiveListener listener,String msgFlag){
    	// Version 1 is fixed for the transfer between fund accounts.
    	int cmdVersion = 1; 
    	// The nickname from TradeAccounts goes after req_yybdm. This factory takes no priority
    	// argument.
    	ANetMsg msg = JYServices.jy_zjtzjzz(req_khbs, req_zczjzh, req_zczjmm, req_zrzjzh, req_hbdm, req_zjffs,req_cashcheck,
    			req_yybdm, TradeAccounts .getNickInfo(), req_sKHBSLX, req_sJYMM, listener,msgFlag , cmdVersion);
    	NetMsgSenderProxy.getInstance().send(msg);
    }

    /**
     *  一键归集
     */
    public final static void reqYJHJ(String req_khbs, String req_zjzh, String req_hbdm,
    		String req_yybdm, String req_wldz, String req_sZjmm, String req_sKHBSLX, String req_sJYMM, 
    		INetReceiveListener listener,String msgFlag){
    	// Version 1 is fixed for the one-key sweep.
    	int cmdVersion = 1; 
    	// The nickname from TradeAccounts is inserted after req_yybdm. The fund password,
    	// identifier type and trade password follow in that order.
    	ANetMsg msg = JYServices.jy_yjhj(req_khbs, req_zjzh, req_hbdm, req_yybdm, TradeAccounts .getNickInfo(),
    			req_sZjmm, req_sKHBSLX, req_sJYMM, listener,msgFlag , cmdVersion);
    	NetMsgSenderProxy.getInstance().send(msg);
    }
    
    /**
     *  多账户银行查询
     */
    public final static void reqDZHYHCX(String req_khbs, String req_zjzh, INetReceiveListener listener,String msgFlag){
    	// The version is read from JyQueryFieldsConfigs.get_jy_dkhdyh_yhcx_cmdversion() on each
    	// call.
    	int cmdVersion = JyQueryFieldsConfigs.get_jy_dkhdyh_yhcx_cmdversion(); 
    	// Only the identifier, fund account, listener, flag and version are sent.
    	ANetMsg msg = JYServices.jy_dzhyhcx(req_khbs, req_zjzh ,listener,msgFlag,cmdVersion);
    	NetMsgSenderProxy.getInstance().send(msg);
    }
    
    /**
     * 多账户资金查询
     * @param req_sKHBSLX
     * @param req_sKHBS
     * @param req_sJYMM
     * @param req_sYYBDM
     * @param req_khh
     * @param req_sHBDM
     * @param listener
     * @param msgFlag
     */
    public final static void reqDZHZJCX(String req_sKHBSLX, String req_sKHBS, String req_sJYMM, String req_sYYBDM, String req_khh, String req_sHBDM,
    		INetReceiveListener listener,String msgFlag){
    	// Version 2 is fixed for the multi-account fund query.
    	int cmdVersion = 2; 
    	// Forwards all six caller fields unchanged to jy_dzhzjcx.
    	ANetMsg msg = JYServices.jy_dzhzjcx(req_sKHBSLX, req_sKHBS, req_sJYMM, req_sYYBDM, req_khh, req_sHBDM, listener, msgFlag,cmdVersion);
    	NetMsgSenderProxy.getInstance().send(msg);
    }
    
    /**
     *  查询银行余额
     */
    public final static void reqCXYHYE(String req_zjzh, String req_hbdm, String req_zjmm, String req_yhdm, String req_yhmm,
    		 String req_sYYBDM, String req_wldz, String req_jymm, String req_dyzjzh, INetReceiveListener listener,String msgFlag){
    	// Version 2 is fixed for the bank balance query.
    	int cmdVersion = 2; 
    	// The nickname from TradeAccounts fills the slot after req_sYYBDM, and the trade password
    	// and account follow.
    	ANetMsg msg = JYServices.jy_cxyhye(req_zjzh, req_hbdm, req_zjmm, req_yhdm, req_yhmm, req_sYYBDM,TradeAccounts .getNickInfo(),req_jymm,req_dyzjzh, listener, msgFlag,cmdVersion);
    	NetMsgSenderProxy.getInstance().send(msg);
    }
    
    /**
     * 多账户资金调拨历史查询
     * @param req_khbs
     * @param req_zjzh
     * @param req_yybdm
     * @param req_qsrq
     * @param req_zzrq
     * @param listener
     * @param msgFlag
     */
    public final static void reqDZHZJDBLSCX(String req_khbs, String req_zjzh, String req_yybdm, String req_qsrq, String req_zzrq, 
    		INetReceiveListener listener,String msgFlag){
    	int cmdVersion = 1; 
    	ANetMsg msg = JYServices.jy_dzhzjdblscx(req_khbs, req_zjzh, req_yybdm, req_qsrq,req_zzrq ,listener, msgFlag,cmdVersion);
    	NetMsgSenderProxy.getInstance().send(msg);
    }
    
    /**
     * Fills the bjssb slot with an empty string. The overload below lets the caller supply it, and
     * reSend is passed straight through to JYServices.
     */
    public final static void reqYXHQCX(String sKHBSLX, String sKHBS, String ZQDM,String sJYMM, INetReceiveListener listener,String msgFlag, int cmdVersion,boolean reSend){
    	ANetMsg msg = JYServices.jy_yxhqcx(sKHBSLX, sKHBS, ZQDM, sJYMM,"",listener, msgFlag,cmdVersion,reSend);
    	NetMsgSenderProxy.getInstance().send(msg);
    }
    /**
     * Same as the overload above but with the caller's bjssb. Both build a jy_yxhqcx message.
     */
    public final static void reqYXHQCX(String sKHBSLX, String sKHBS, String ZQDM,String sJYMM,String bjssb, INetReceiveListener listener,String msgFlag, int cmdVersion,boolean reSend){
    	ANetMsg msg = JYServices.jy_yxhqcx(sKHBSLX, sKHBS, ZQDM, sJYMM,bjssb,listener, msgFlag,cmdVersion,reSend);
    	NetMsgSenderProxy.getInstance().send(msg);
    }
    
    /**
     * Forwards every field to jy_zcfzcx, including the reSend flag, with no priority argument.
     */
    public final static void reqZCFZCX(String sKHBSLX, String sKHBS, String sJYMM, String sYYBDM, String sKHH,String sBZ, INetReceiveListener listener,String msgFlag, int cmdVersion,boolean reSend){
    	ANetMsg msg = JYServices.jy_zcfzcx(sKHBSLX, sKHBS, sJYMM, sYYBDM, sKHH,sBZ,listener, msgFlag,cmdVersion,reSend);
    	NetMsgSenderProxy.getInstance().send(msg);
    }

    /**
     * 查询可进行增发和配股登记的证券信息
     * @param sKHBSLX
     * @param sKHBS
     * @param sJYMM
     * @param sYYBDM
     * @param sKHH
     * @param sJYSDM
     * @param sZQDM
     * @param sBDLX
     * @param wCount
     * @param wOffset
     * @param listener
     * @param msgFlag
     * @param cmdVersion
     */
    public final static void reqBDZQCX(String sKHBSLX, String sKHBS, String sJYMM, String sYYBDM, String sKHH,String sJYSDM, String sZQDM,String sBDLX,int wCount, int wOffset,  INetReceiveListener listener,String msgFlag, int cmdVersion){
    	// wCount and wOffset go through as int, with no narrowing.
    	ANetMsg msg = JYServices.jy_bdzqcx(sKHBSLX, sKHBS, sJYMM, sYYBDM, sKHH,sJYSDM,sZQDM,sBDLX,wCount,wOffset,listener, msgFlag,cmdVersion);
    	NetMsgSenderProxy.getInstance().send(msg);
    }
    
    /**
     * 融券转托管查询
     * @param sKHBSLX
     * @param sKHBS
     * @param sJYMM
     * @param sYYBDM
     * @param sKHH
     * @param sJYSDM
     * @param sZQDM
     * @param wCount
     * @param wOffset
     * @param listener
     * @param msgFlag
     * @param cmdVersion
     */
    public final static void reqRQZHTCCX(String sKHBSLX, String sKHBS, String sJYMM, String sYYBDM, String sKHH,String sJYSDM, String sZQDM,int wCount, int wOffset,  INetReceiveListener listener,String msgFlag, int cmdVersion){
    	// Forwards the caller's filters and int paging values unchanged to jy_rqzhtccx.
    	ANetMsg msg = JYServices.jy_rqzhtccx(sKHBSLX, sKHBS, sJYMM, sYYBDM, sKHH,sJYSDM,sZQDM,wCount,wOffset,listener, msgFlag,cmdVersion);
    	NetMsgSenderProxy.getInstance().send(msg);
    }
    
    /**
     * 担保品转托管查询
     * @param sKHBSLX
     * @param sKHBS
     * @param sJYMM
     * @param sYYBDM
     * @param sKHH
     * @param sJYSDM
     * @param sZQDM
     * @param wCount
     * @param wOffset
     * @param listener
     * @param msgFlag
     * @param cmdVersion
     */
    public final static void reqDBPZQCX(String sKHBSLX, String sKHBS, String sJYMM, String sYYBDM, String sKHH,String sJYSDM, String sZQDM,int wCount, int wOffset,  INetReceiveListener listener,String msgFlag, int cmdVersion){
    	// Builds the collateral transfer query with jy_dbpzqcx. The field order is identical to
    	// the query above.
    	ANetMsg msg = JYServices.jy_dbpzqcx(sKHBSLX, sKHBS, sJYMM, sYYBDM, sKHH,sJYSDM,sZQDM,wCount,wOffset,listener, msgFlag,cmdVersion);
    	NetMsgSenderProxy.getInstance().send(msg);
    }
    
    /**
     * 合约查询
     * @param sKHBSLX
     * @param sKHBS
     * @param sJYMM
     * @param sYYBDM
     * @param sKHH
     * @param sBZ
     * @param sRZRQFX
     * @param sRZRQZT
     * @param sJYSDM
     * @param sZQDM
     * @param sQSRQ
     * @param sZZRQ
     * @param wCount
     * @param wOffset
     * @param listener
     * @param msgFlag
     * @param cmdVersion
     */
    public final static void reqHYCX(String sKHBSLX, String sKHBS, String sJYMM, String sYYBDM, String sKHH,
			String sBZ, String sRZRQFX, String sRZRQZT, String sJYSDM, String sZQDM,String sQSRQ,String sZZRQ,
			int wCount, int wOffset, INetReceiveListener listener,String msgFlag, int cmdVersion){
    		// Forwards all twelve filter fields plus int paging to jy_hycx.
    		ANetMsg msg = JYServices.jy_hycx(sKHBSLX, sKHBS, sJYMM, sYYBDM, sKHH, sBZ,sRZRQFX,sRZRQZT, sJYSDM, sZQDM,sQSRQ,sZZRQ, 
    				wCount, wOffset, listener, msgFlag,cmdVersion);
      	NetMsgSenderProxy.getInstance().send(msg);	
    }
    
    /**
     * 融资融券合约查询(带业务类型、合约编号)
     */
    public final static void reqHYCX(String sKHBSLX, String sKHBS, String sJYMM, String sYYBDM, String sKHH,String sBZ, String sRZRQFX, 
    		String sRZRQZT, String sJYSDM, String sZQDM,String sQSRQ,String sZZRQ,int wCount, int wOffset, 
    		String sYWLX, String sHYBH, INetReceiveListener listener,String msgFlag, int cmdVersion){
		// The second jy_hycx form: sYWLX and sHYBH are placed after the paging values.
		ANetMsg msg = JYServices.jy_hycx(sKHBSLX, sKHBS, sJYMM, sYYBDM, sKHH, sBZ, sRZRQFX, 
				sRZRQZT, sJYSDM, sZQDM,sQSRQ,sZZRQ, wCount, wOffset,sYWLX,sHYBH, listener, msgFlag,cmdVersion);
		NetMsgSenderProxy.getInstance().send(msg);
    }

    /**
     * 直接还款
     * @param sKHBSLX
     * @param sKHBS
     * @param sJYMM
     * @param sYYBDM
     * @param sKHH
     * @param sHTXH
     * @param sBZ
     * @param sHKJE
     * @param sBZXX
     * @param sWLDZ
     * @param listener
     * @param msgFlag
     * @param cmdVersion
     */
    public final static void reqZJHK(String sKHBSLX, String sKHBS, String sJYMM, String sYYBDM, String sKHH,String sHTXH, String sBZ,
    		String sHKJE, String sBZXX, String sWLDZ,INetReceiveListener listener, String msgFlag, int cmdVersion){
		// Repayment is sent at high priority. The nickname from TradeAccounts fills the two slots
		// after sHKJE.
		ANetMsg msg = JYServices.jy_zjhk(sKHBSLX, sKHBS, sJYMM, sYYBDM, sKHH, sHTXH, sBZ,
				sHKJE, TradeAccounts.getNickInfo(), TradeAccounts.getNickInfo(), listener, EMsgLevel.high, msgFlag,cmdVersion, false);
		// Sends through the proxy singleton.
		NetMsgSenderProxy.getInstance().send(msg);
    }
    
    /**
     * 直接还款(带业务类型、合约编号)
     */
    public final static void reqZJHK(String sKHBSLX, String sKHBS, String sJYMM, String sYYBDM, String sKHH,String sHTXH, String sBZ,
    		String sHKJE, String sBZXX, String sWLDZ,String sYWLX, String sHYBH,INetReceiveListener listener, String msgFlag, int cmdVersion){
    	// Same as the repayment above, with sYWLX and sHYBH inserted after the two nickname slots.
    	ANetMsg msg = JYServices.jy_zjhk(sKHBSLX, sKHBS, sJYMM, sYYBDM, sKHH, sHTXH, sBZ,
    			sHKJE, TradeAccounts.getNickInfo(), TradeAccounts.getNickInfo(),sYWLX,sHYBH, listener, EMsgLevel.high, msgFlag,cmdVersion, false);
    	NetMsgSenderProxy.getInstance().send(msg);
    }
    
    /**
     * 保证金划转
     */
    public final static void reqBJHGZZ(String sKHBSLX, String sKHBS, String sJYMM, String sYYBDM, String sKHH,String sFundid, String sAction,
    		short num, String[] sMatchdate, String[] sMatchcode, String sWLDZ,
			INetReceiveListener listener, String msgFlag, int cmdVersion) {
		// High priority, with the nickname from TradeAccounts after the two match arrays. num
		// should match the length of sMatchdate and sMatchcode, since it is forwarded unchecked.
		ANetMsg msg = JYServices.jy_bjhgzz(sKHBSLX, sKHBS, sJYMM, sYYBDM, sKHH, sFundid, sAction,
				num, sMatchdate, sMatchcode, TradeAccounts.getNickInfo(),listener, EMsgLevel.high, msgFlag,
				cmdVersion, false);
		// Sends through the proxy singleton.
		NetMsgSenderProxy.getInstance().send(msg);
	}
    
    /**
     * 保证金划转带表格
     */
    public final static void reqBJHGZZ(String sKHBSLX, String sKHBS, String sJYMM, String sYYBDM, String sKHH,String sFundid, String sAction,
    		short num, String[] sMatchdate, String[] sMatchcode, String sWLDZ,short req_wNum2, String[]  req_sJYSDM,
    		String[]  req_sGDDM,String[]  req_sZQDM,String[]  req_sJYXW,String[] req_sJG,String[] req_sSL,String[]  req_sYYZXRQ,
    		String[]  req_sYYJZRQ,String[] req_sYYBZ,INetReceiveListener listener,String msgFlag, int cmdVersion){
    	// Carries a second table: req_wNum2 and nine parallel arrays from req_sJYSDM to req_sYYBZ.
    	// Each array is expected to hold req_wNum2 entries, though nothing here checks that.
    	ANetMsg msg = JYServices.jy_bjhgzz(sKHBSLX, sKHBS, sJYMM, sYYBDM, sKHH, sFundid, sAction,
    			num, sMatchdate, sMatchcode, TradeAccounts.getNickInfo(),req_wNum2, req_sJYSDM,
    			req_sGDDM, req_sZQDM, req_sJYXW, req_sJG, req_sSL, req_sYYZXRQ, req_sYYJZRQ,
    			req_sYYBZ,listener, EMsgLevel.high, msgFlag,cmdVersion, false);
    	NetMsgSenderProxy.getInstance().send(msg);
    }
    
    /**
     * 保证金划转带表格
     */
    public final static void reqBJHGZZ(String sKHBSLX, String sKHBS, String sJYMM, String sYYBDM, String sKHH,String sFundid, String sAction,
    		short num, String[] sMatchdate, String[] sMatchcode, String sWLDZ,short req_wNum2, String[]  req_sJYSDM,
    		String[]  req_sGDDM,String[]  req_sZQDM,String[]  req_sJYXW,String[] req_sJG,String[] req_sSL,String[]  req_sYYZXRQ,
    		String[]  req_sYYJZRQ,String[] req_sYYBZ,String type,INetReceiveListener listener,String msgFlag, int cmdVersion){
    	// The same two-table transfer with type inserted after req_sYYBZ.
    	ANetMsg msg = JYServices.jy_bjhgzz(sKHBSLX, sKHBS, sJYMM, sYYBDM, sKHH, sFundid, sAction,
    			num, sMatchdate, sMatchcode, TradeAccounts.getNickInfo(),req_wNum2, req_sJYSDM,
    			req_sGDDM, req_sZQDM, req_sJYXW, req_sJG, req_sSL, req_sYYZXRQ, req_sYYJZRQ,
    			req_sYYBZ,type,listener, EMsgLevel.high, msgFlag,cmdVersion, false);
    	NetMsgSenderProxy.getInstance().send(msg);
    }
    
    /**
     * 保证金划转(带类型)
     */
    public final static void reqBJHGZZ(String sKHBSLX, String sKHBS, String sJYMM, String sYYBDM, String sKHH,String sFundid, String sAction,
    		short num, String[] sMatchdate, String[] sMatchcode, String sWLDZ,
    		String type,INetReceiveListener listener,String msgFlag, int cmdVersion){
    	// The single-table transfer with type after the nickname. The four jy_bjhgzz overloads are
    	// told apart by these extra fields.
    	ANetMsg msg = JYServices.jy_bjhgzz(sKHBSLX, sKHBS, sJYMM, sYYBDM, sKHH, sFundid, sAction,
    			num, sMatchdate, sMatchcode, TradeAccounts.getNickInfo(),
    			type,listener, EMsgLevel.high, msgFlag,cmdVersion, false);
    	NetMsgSenderProxy.getInstance().send(msg);
    }
    
    /**
     * Information query at high priority without a type field. The overload below adds type after
     * sMarket.
     */
    public final static void reqBJHGXXCX(String sKHBSLX, String sKHBS, String sJYMM, String sYYBDM, String sKHH,String sStkcode, String sMarket,
			INetReceiveListener listener, String msgFlag, int cmdVersion) {
		ANetMsg msg = JYServices.jy_bjhgxxcx(sKHBSLX, sKHBS, sJYMM, sYYBDM, sKHH,sStkcode,sMarket,listener, EMsgLevel.high, msgFlag,cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}  
    
    /**
     * Places type between sMarket and the listener in the jy_bjhgxxcx call.
     */
    public final static void reqBJHGXXCX(String sKHBSLX, String sKHBS, String sJYMM, String sYYBDM, String sKHH,String sStkcode, String sMarket,
    		String type, INetReceiveListener listener, String msgFlag,int cmdVersion) {
    	ANetMsg msg = JYServices.jy_bjhgxxcx(sKHBSLX, sKHBS, sJYMM, sYYBDM, sKHH,sStkcode,sMarket,type, listener, EMsgLevel.high, msgFlag,cmdVersion, false);
    	NetMsgSenderProxy.getInstance().send(msg);
    }  
    
    /**
     * Query for unexpired items, with date range and query type, at high priority.
     */
    public final static void reqBJHGWDQCX(String sKHBSLX, String sKHBS, String sJYMM, String sYYBDM, String sKHH,String sStkcode, String sMarket,String sSecuid,
    		String sDateType,String sBeginDate,String sEndDate,String sQryType,INetReceiveListener listener, String msgFlag,int cmdVersion){
    	ANetMsg msg = JYServices.jy_bjhgwdqcx(sKHBSLX, sKHBS, sJYMM, sYYBDM, sKHH,sStkcode,sMarket,sSecuid,
    			sDateType,sBeginDate,sEndDate,sQryType,listener, EMsgLevel.high, msgFlag,cmdVersion, false);
    	NetMsgSenderProxy.getInstance().send(msg);
    }
    
    /**
     * Extends the query above with type, prodcode and matchcode after sQryType.
     */
    public final static void reqBJHGWDQCX(String sKHBSLX, String sKHBS, String sJYMM, String sYYBDM, String sKHH,String sStkcode, String sMarket,String sSecuid,
    		String sDateType,String sBeginDate,String sEndDate,String sQryType,String type,String prodcode,String matchcode,INetReceiveListener listener, String msgFlag,int cmdVersion){
    	ANetMsg msg = JYServices.jy_bjhgwdqcx(sKHBSLX, sKHBS, sJYMM, sYYBDM, sKHH,sStkcode,sMarket,sSecuid,
    			sDateType,sBeginDate,sEndDate,sQryType,type,prodcode,matchcode,listener, EMsgLevel.high, msgFlag,cmdVersion, false);
    	NetMsgSenderProxy.getInstance().send(msg);
    }
    
    /**
     * Forwards all fields, including sYYBZ, to jy_bjhgtqzzcx at high priority.
     */
    public final static void reqBJHGYYTQZZCX(String sKHBSLX, String sKHBS, String sJYMM, String sYYBDM, String sKHH,String sStkcode, String sMarket,String sSecuid,
    		String sBeginDate,String sEndDate,String sYYBZ,INetReceiveListener listener, String msgFlag,int cmdVersion){
    	ANetMsg msg = JYServices.jy_bjhgtqzzcx(sKHBSLX, sKHBS, sJYMM, sYYBDM, sKHH,sStkcode,sMarket,sSecuid,
    			sBeginDate,sEndDate,sYYBZ,listener, EMsgLevel.high, msgFlag,cmdVersion, false);
    	NetMsgSenderProxy.getInstance().send(msg);
    }
    
    /**
     * 保证金委托撤单, 转发给 reqBJHGWtcx
     */
    public final static void reqBJHGWtcd(String sKHBSLX, String sKHBS, String sJYMM, String sZQBSLX, String sZQBS, String sHTXH, String sGDMS, String sCDMS,
			String sYYBDM, String khh, String sQueryType, int wCount, int wOffset, String sPoststr, String sQryflag, String sProType,
			INetReceiveListener listener, String msgFlag, int cmdVersion) {
    	// Forwards every argument unchanged. This method and reqBJHGWtcx therefore send the same
    	// jy_drwtcx message.
    	reqBJHGWtcx(sKHBSLX, sKHBS, sJYMM, sZQBSLX, sZQBS,
    			sHTXH, sGDMS, sCDMS, sYYBDM, khh, sQueryType, wCount, wOffset, sPoststr, sQryflag, sProType, listener,msgFlag,cmdVersion);
		
    }
    
    /**
     * 保证金委托撤单(委托撤单新版)
     */
    public final static void reqBJHGWtcx(String sKHBSLX, String sKHBS, String sJYMM, String sZQBSLX, String sZQBS, String sHTXH, String sGDMS, String sCDMS,
			String sYYBDM, String khh, String sQueryType, int wCount, int wOffset, String sPoststr, String sQryflag, String sProType,
			INetReceiveListener listener, String msgFlag, int cmdVersion) {
    	// Unlike reqWtcd, which uses the same factory, this method passes the caller's wCount,
    	// wOffset, sPoststr and sQryflag, so the query can be paged.
    	ANetMsg msg = JYServices.jy_drwtcx(sKHBSLX, sKHBS, sJYMM, sZQBSLX, sZQBS, 
				sHTXH, sGDMS, sCDMS,sYYBDM, khh, sQueryType,wCount,wOffset,sPoststr,sQryflag,sProType,
				listener, EMsgLevel.normal, msgFlag, cmdVersion, false);
    	NetMsgSenderProxy.getInstance().send(msg);
    }
    
    /**
     * 保证金抵押质押物查询
     */
    public final static void reqBJHGDYZYWcx(String sKHBSLX, String sKHBS, String sJYMM, String sYYBDM, String sKHH, String sFundid,
    		String sMarket,String sSecuid,String sStkcode,String sMatchdate,String sMatchcode,int rcount,INetReceiveListener listener,String msgFlag, int cmdVersion){
    	// rcount goes as int after sMatchcode, at normal priority.
    	ANetMsg msg = JYServices.jy_dyzywcx( sKHBSLX, sKHBS, sJYMM, sYYBDM, sKHH, sFundid,
    			sMarket, sSecuid,sStkcode,sMatchdate,sMatchcode,rcount,listener, EMsgLevel.normal, msgFlag,cmdVersion, false);
    	NetMsgSenderProxy.getInstance().send(msg);
    }
    
    /**
     * 保证金带分页历史委托查询
     */
    public final static void reqBJHGLSWtcx(String sKHBSLX, String sKHBS, String sJYMM, String sGDMS, String sZQBSLX, String sZQBS, String sHTXH, String sQSRQ,
    		String sZZRQ, String sCXTS, String sYYBDM, String khh,short wCount,short wOffset,String sQueryType,String sPoststr,String sQryflag,
    		String sProType,INetReceiveListener listener, String msgFlag, int cmdVersion){
    	// The caller's identifier type and paging fields are all forwarded, with wCount and
    	// wOffset already short.
    	ANetMsg msg = JYServices.jy_lswtcx(sKHBSLX, sKHBS, sJYMM, sGDMS, sZQBSLX, sZQBS, sHTXH, 
				sQSRQ, sZZRQ, sCXTS, sYYBDM, khh,wCount,wOffset,sQueryType, sPoststr,sQryflag,sProType,
				listener, EMsgLevel.normal, msgFlag, cmdVersion, false);
    	NetMsgSenderProxy.getInstance().send(msg);
    }
    
    /**
     * 保证金当日成交查询新版
     * */
    public final static void reqBJHGDRCJCX(String sKHBSLX, String sKHBS, String sJYMM, String sZQBSLX, String sZQBS, String sHTXH, String sGDMS,
    		String sYYBDM, String khh, String sQueryType,int count,int offset,String poststr,String qryFlag,String proType,INetReceiveListener listener
    		, String msgFlag,int cmdVersion){
    	// The department code is read from TradeUserMgr and placed after sGDMS. The int paging
    	// values and position string are forwarded.
    	ANetMsg msg = JYServices.jy_drcjcx(sKHBSLX, sKHBS, sJYMM, sZQBSLX, sZQBS, sHTXH, sGDMS, TradeUserMgr.getDeptCode() , 
				khh, sQueryType,count,offset,poststr,qryFlag,proType,listener, EMsgLevel.normal, msgFlag, cmdVersion, false);
    	NetMsgSenderProxy.getInstance().send(msg);
    }
    
	/**
	 * 带分页保证金历史查询
	 */
	public final static void reqBJHGLSCJCX(String sKHBSLX, String sKHBS,
			String sJYMM, String sGDMS, String sZQBSLX,
			String sZQBS, String sHTXH, String sQSRQ,
			String sZZRQ, String sCXTS, String sYYBDM,
			String khh, int wCount, int Offset, String QueryType,
			String Poststr, String Qryflag, String ProType,
			INetReceiveListener listener, String msgFlag, int cmdVersion) {
		// The paged jy_lscjcx overload: the department code comes from TradeUserMgr, and wCount
		// and Offset are placed before the query type.
		ANetMsg msg = JYServices.jy_lscjcx(sKHBSLX, sKHBS, sJYMM, sGDMS, sZQBSLX, sZQBS, sHTXH, 
				sQSRQ, sZZRQ, sCXTS, TradeUserMgr.getDeptCode(), khh, wCount, Offset, QueryType,Poststr,Qryflag,ProType, listener, 
				EMsgLevel.normal, msgFlag, cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}
	
	 /**
	  * 约定购回合约查询
	  */
	public final static void reqYDGHHYCX(String sKHBSLX, String sKHBS, String sJYMM, String sYYBDM, String sGDMS,
			String sCPBM, String sKSRQ, String sJSRQ, String sLJZT, String sHYZT,
			INetReceiveListener listener, String msgFlag, int cmdVersion) {
		// Forwards the caller's filters and date range to jy_ydghhycx at normal priority.
		ANetMsg msg = JYServices.jy_ydghhycx(sKHBSLX, sKHBS, sJYMM, sYYBDM, sGDMS, sCPBM, sKSRQ, sJSRQ,
				sLJZT, sHYZT, listener, EMsgLevel.normal, msgFlag, cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}
	/**
	 * 约定购回品种信息查询
	 */
	public final static void reqYDGHPZXXCX(String sKHBSLX, String sKHBS, String sJYMM, String sYYBDM, String sKSRQ, String sJSRQ,
			String sCPBM, INetReceiveListener listener, String msgFlag, int cmdVersion){
		// Forwards the date range and sCPBM to jy_ydghpzxxcx.
		ANetMsg msg= JYServices.jy_ydghpzxxcx(sKHBSLX, sKHBS, sJYMM, sYYBDM, sKSRQ, sJSRQ,
				sCPBM, listener, EMsgLevel.normal, msgFlag, cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}
 
	/**
	 * 保证金买入确认
	 */
	public final static void reqBJHGMRQR(String sJYSDM, String sGDDM, String sJYMM, String sMMLB,
			String sZQDM, String sWTGS, String sWTJG, String sBZXX, String sWLDZ, String sYYBDM, 
			String khh, String sDSJYXW, String sYDH, String sEndDate, String sGPSCDM,
			INetReceiveListener listener, String msgFlag, int cmdVersion) {
		// The nickname from TradeAccounts fills the two slots after sWTJG. sEndDate and sGPSCDM
		// follow sYDH.
		ANetMsg msg = JYServices.jy_bjhg_wtqr(sJYSDM, sGDDM, sJYMM, sMMLB, sZQDM, sWTGS, sWTJG, TradeAccounts.getNickInfo(),
				TradeAccounts.getNickInfo(), sYYBDM, khh, sDSJYXW, sYDH, sEndDate, sGPSCDM, listener,  msgFlag, cmdVersion);
		NetMsgSenderProxy.getInstance().send(msg);
	}
	
	
	/**
	 * Same as the buy confirmation above, with prodCode added after sGPSCDM.
	 */
	public final static void reqBJHGMRQR(String sJYSDM, String sGDDM, String sJYMM, String sMMLB,
			String sZQDM, String sWTGS, String sWTJG, String sBZXX, String sWLDZ, String sYYBDM, 
			String khh, String sDSJYXW, String sYDH, String sEndDate, String sGPSCDM,String prodCode,INetReceiveListener listener, String msgFlag, int cmdVersion) {
		// prodCode goes to jy_bjhg_wtqr right before the listener, which selects the overload that
		// carries it.
		ANetMsg msg = JYServices.jy_bjhg_wtqr(sJYSDM, sGDDM, sJYMM, sMMLB, sZQDM, sWTGS, sWTJG, TradeAccounts.getNickInfo(),
				TradeAccounts.getNickInfo(), sYYBDM, khh, sDSJYXW, sYDH, sEndDate, sGPSCDM,prodCode, listener,  msgFlag, cmdVersion);
		NetMsgSenderProxy.getInstance().send(msg);
	}
	
	
	/**
	 * 归还融券续费
	 */
	public final static void reqGHRQXF(String sKHBSLX, String sKHBS, String sJYMM, String sYYBDM, String sHTXH,
			String sBZ, String sHKJE, String sWLDZ, String sHKSZ,INetReceiveListener listener, String msgFlag, int cmdVersion) {
		// High priority. Every field, sWLDZ included, is forwarded in signature order.
		ANetMsg msg = JYServices.jy_ghrqxf(sKHBSLX, sKHBS, sJYMM, sYYBDM, sHTXH, sBZ, sHKJE, sWLDZ, sHKSZ, listener, EMsgLevel.high, msgFlag,cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}
	
	/**
	 * 客户投资风险与投资品种风险等级不匹配时，获取订阅信息字列列表
	 */
	public final static void reqtslbcx(String sKHBSLX, String sKHBS, String sYYBDM,String sJYMM, INetReceiveListener listener, String msgFlag,int cmdVersion){
		// Forwards the identity fields to jy_tsfxxyzclbcx without a priority argument.
		ANetMsg msg= JYServices.jy_tsfxxyzclbcx(sKHBSLX, sKHBS, sYYBDM,sJYMM, listener, msgFlag, cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}
	/**
	 * 根据用户客户类型TstkType、客户的风险等级KhFxdj、投顾订阅编号SubscribeNo来获取销售品种的风险
	 */
	public final static void reqtsqkcx(String sKHBSLX, String sKHBS, String sYYBDM,String sJYMM, String xylx, int dwIndex, int dwCount,
			INetReceiveListener listener, String msgFlag,int cmdVersion){
		// dwIndex precedes dwCount in both the signature and the call.
		ANetMsg msg= JYServices.jy_tsqkcx(sKHBSLX, sKHBS, sYYBDM,sJYMM,xylx, dwIndex, dwCount, listener, msgFlag, cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}
	
	/**
	 * Builds exactly the same jy_tsqkcx message as reqtsqkcx from the same arguments. Only the
	 * msgFlag and cmdVersion the caller supplies tell the two requests apart.
	 */
	public final static void reqrzrqtpxd(String sKHBSLX, String sKHBS, String sYYBDM,String sJYMM, String xylx,
			int dwIndex, int dwCount, INetReceiveListener listener, String msgFlag,int cmdVersion){
		ANetMsg msg= JYServices.jy_tsqkcx(sKHBSLX, sKHBS, sYYBDM,sJYMM,xylx, dwIndex, dwCount, listener, msgFlag, cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}
	/**
	 * 融资融券统配价格查询
	 */
	public final static void reqtpjgcx(String sKHBSLX, String sKHBS, String sYYBDM,String sJYMM, String xylx,
			int dwIndex, int dwCount, INetReceiveListener listener,
			String msgFlag,int cmdVersion){
		// Also builds the jy_tsqkcx message, so this method, reqtsqkcx and reqrzrqtpxd differ only
		// in the caller's flag and version.
		ANetMsg msg= JYServices.jy_tsqkcx(sKHBSLX, sKHBS, sYYBDM,sJYMM,xylx, dwIndex, dwCount, listener, msgFlag, cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}
	/**
	 * 可统配协议查询,（信用账户使用BS,股票账号使用SHH）
	 */
	public final static void  reqktpya(String sKHBSLX,String sKHBS,String sJYMM,String sYYBDM,String SHH,String sJYSDM,String sTPDM,
			int dwIndex, int dwCount, INetReceiveListener listener,String msgFlag,int cmdVersion){
		// Both SHH and sKHBS are forwarded, with dwIndex before dwCount.
		ANetMsg msg= JYServices.jy_ktpya(sKHBSLX,sKHBS,sJYMM,sYYBDM,SHH,sJYSDM,sTPDM, dwIndex, dwCount, listener, msgFlag, cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}
	/**
	 * 融资融券统配/取消
	 */
	public final static void  reqtptj(String sKHBSLX,String sKHBS,String sJYMM,String sYYBDM,String SHH,String sJYSDM,
			String sTPDM,String sYADM,String sQSSJ,String sZZSJ,
			String sCZGX,int dwCount, int dwIndex, 
			INetReceiveListener listener,String msgFlag,int cmdVersion){
		// In this method the signature and the call both put dwCount before dwIndex, the reverse
		// of the surrounding methods.
		ANetMsg msg= JYServices.jy_tptj(sKHBSLX,sKHBS,sJYMM,sYYBDM,SHH,sJYSDM,sTPDM,sYADM,sQSSJ,sZZSJ,
				sCZGX, dwCount, dwIndex, listener, msgFlag, cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}
	/**
	 * 统配结果查询
	 */
	public final static void reqtpjgcx(String sKHBSLX,String sKHBS,String sJYMM,String sYYBDM,String SHH,String sJYSDM,String sTPDM,String sYADM, 
			 short dwCount, short  dwIndex,
			INetReceiveListener listener,String msgFlag,int cmdVersion){
		// This reqtpjgcx overload takes short paging values, count first, and calls jy_tpjgcx
		// instead of jy_tsqkcx. It is distinguished from the int form by its eight leading
		// strings.
		ANetMsg msg= JYServices.jy_tpjgcx(sKHBSLX,sKHBS,sJYMM,sYYBDM,SHH,sJYSDM,
				sTPDM,sYADM,  dwCount,  dwIndex, listener, msgFlag, cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}

	/**
	 * 统配协议下单
	 */
	public final static void reqtpxd(String sKHBSLX,String sKHBS,String sJYMM,String sYYBDM,String SHH,String sJYSDM,
			String sGDDM,String sDLRDM,String sTPDM,String sYADM,
			String sYALX,String sTPJG,String sCZGX,String sWLDZ,
			INetReceiveListener listener,String msgFlag,int cmdVersion){
		// The nickname from TradeAccounts fills the slot after sCZGX. sWLDZ is not among the
		// arguments sent.
		ANetMsg msg= JYServices.jy_tpxd(sKHBSLX,sKHBS,sJYMM,sYYBDM,SHH,sJYSDM,
				sGDDM,sDLRDM,sTPDM,sYADM,sYALX,sTPJG,sCZGX, 
				TradeAccounts.getNickInfo(),
				listener, msgFlag, cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}
    
	 /**
     *  合约偿还顺序查询
     * @param sKHBS
     * @param sJYMM
     * @param sYYBDM
     * @param sJYSDM
     * @param sZQDM
     * @param wCount
     * @param sPostStr
     * @param listener
     * @param msgFlag
     * @param cmdVersion
     */
    public final static void reqHYCHSXCX(String sKHBS,String sJYMM, String sYYBDM,String sJYSDM, String sZQDM, 
    		short wCount,String sPostStr, INetReceiveListener listener,String msgFlag,int cmdVersion ){
    	// The identifier type is fixed as "Z" in the rzrq_hychsxcx call.
    	ANetMsg msg=JYServices.rzrq_hychsxcx("Z", sKHBS, sJYMM, sYYBDM, sJYSDM, sZQDM, wCount, sPostStr, listener, msgFlag, cmdVersion, false);
    	NetMsgSenderProxy.getInstance().send(msg);
    }
    
    /**
     *  合约偿还顺序设置
     * @param sKHBS
     * @param sJYMM
     * @param sYYBDM
     * @param sFZRQ
     * @param sFZHYBH
     * @param sSZYXJ
     * @param listener
     * @param msgFlag
     * @param cmdVersion
     */
    public final static void reqHYCHSXSZ(String sKHBSLX,String sKHBS, String sJYMM,String sYYBDM, String sFZRQ, 
    		String sFZHYBH,String sSZYXJ,INetReceiveListener listener,String msgFlag,int cmdVersion ){
    	// The identifier type is "Z", and the device address from SysConfigs is added after
    	// sSZYXJ.
    	ANetMsg msg=JYServices.rzrq_hychsxsz("Z", sKHBS, sJYMM, sYYBDM, sFZRQ, sFZHYBH, sSZYXJ,SysConfigs.getDeviceAddress(), listener, msgFlag, cmdVersion, false);
    	NetMsgSenderProxy.getInstance().send(msg);	
    }

    /**
     * Builds the jy_zrt_cjhytyzq request with the device address appended after sTYZQSL.
     */
    public final static void reqCJHYTYZQ(String sJYSDM,String sGDDM,String sJYMM,String sYYBDM, String sZQDM, 
    		String sHYBH,String sHYRQ,String sDFZJBH,String sTYZQSL,INetReceiveListener listener,String msgFlag,int cmdVersion ){
    	ANetMsg msg=JYServices.jy_zrt_cjhytyzq(sJYSDM,sGDDM,sJYMM,sYYBDM,  sZQDM, sHYBH, sHYRQ, sDFZJBH,
    			sTYZQSL, SysConfigs.getDeviceAddress(),listener, msgFlag, cmdVersion, false);
    	NetMsgSenderProxy.getInstance().send(msg);	
    }  
    
   /**
    * Adds YWLX, KCRQ and TQSHYY between sTYZQSL and the device address, which selects the longer
    * jy_zrt_cjhytyzq overload.
    */
   public final static void reqCJHYTYZQ(String sJYSDM,String sGDDM,String sJYMM,String sYYBDM, String sZQDM, 
   		String sHYBH,String sHYRQ,String sDFZJBH,String sTYZQSL,
   		String  YWLX,String KCRQ,String TQSHYY,INetReceiveListener listener,String msgFlag,int cmdVersion ){
   	ANetMsg msg=JYServices.jy_zrt_cjhytyzq(sJYSDM,sGDDM,sJYMM,sYYBDM, sZQDM, sHYBH, sHYRQ, sDFZJBH,
   			sTYZQSL, YWLX, KCRQ, TQSHYY, SysConfigs.getDeviceAddress(),listener, msgFlag, cmdVersion, false);
   	NetMsgSenderProxy.getInstance().send(msg);	
   }  
   
     /**
      * 未完成委托合约查询
      * @param sKHBS			客户号（资金帐号）
      * @param sJYMM			交易密码
      * @param sYYBDM			营业部代码
      * @param sZQDM			证券代码
      * @param sHYBH			合约编号
      * @param Count			请求数量
      * @param poststr		定位串
      * @param listener		回调函数
      * @param msgFlag
      * @param cmdVersion
      */
    public final static void reqCJWLJHYCX(String sKHBS,String sJYMM, String sYYBDM,
    		String sZQDM,String sHYBH,short Count, String poststr,
    		INetReceiveListener listener,String msgFlag,int cmdVersion){
    	// The identifier type is fixed as "Z". Count stays a short, and poststr is forwarded for
    	// positioning.
    	ANetMsg msg= JYServices.jy_zrt_cjwljhycx("Z", sKHBS, sJYMM, sYYBDM, sZQDM, sHYBH, Count, poststr, listener,
    			 msgFlag, cmdVersion, false);
    	NetMsgSenderProxy.getInstance().send(msg);	
    }
    
    /**
     * 历史已了结合约查询
     * @param sKHBS			客户号（资金帐号）
     * @param sJYMM			交易密码
     * @param sYYBDM			营业部代码
     * @param sZQDM			证券代码
     * @param sHYBH			合约编号
     * @param sKSRQ			开始日期
     * @param sJSRQ			结束日期
     * @param Count			请求数量
     * @param poststr		定位串
     * @param listener		回调函数
     * @param msgFlag
     * @param cmdVersion
     */
   public final static void reqCJLSYLJHYCX(String sKHBS,String sJYMM, String sYYBDM,
   		String sZQDM,String sHYBH,String sKSRQ,String sJSRQ ,short Count, String poststr,
   		INetReceiveListener listener,String msgFlag,int cmdVersion){
   	// "Z" identifier. The date range comes before Count and poststr.
   	ANetMsg msg= JYServices.jy_zrt_cjlsyljhycx("Z", sKHBS, sJYMM, sYYBDM, sZQDM, sHYBH, sKSRQ, sJSRQ,Count, poststr
   			, listener,
   			 msgFlag, cmdVersion, false);
   	NetMsgSenderProxy.getInstance().send(msg);	
   }
    /**
     * 当日委托查询
     * @param sKHBS			客户号（资金帐号）
     * @param sJYMM			交易密码
     * @param sYYBDM			营业部代码
     * @param sZQDM			证券代码
     * @param sWTBH			委托编号
     * @param sCXMS			撤销模式
     * @param Count			请求数量
     * @param poststr		定位串
     * @param listener		回调函数
     * @param msgFlag
     * @param cmdVersion
     */
    public final static void reqCJDRWTCX(String sKHBS,String sJYMM, String sYYBDM,
    		String sZQDM,String sWTBH,String sCXMS,short Count, String poststr,
    		INetReceiveListener listener,String msgFlag,int cmdVersion){
    	// "Z" identifier, with sWTBH and sCXMS forwarded ahead of the paging fields.
    	ANetMsg msg= JYServices.jy_zrt_cjdrwtcx("Z", sKHBS, sJYMM, sYYBDM, sZQDM, sWTBH, sCXMS, Count, poststr, listener,
    			 msgFlag, cmdVersion, false);
    	NetMsgSenderProxy.getInstance().send(msg);	
    }
     /**
      * 历史委托查询
      * @param sKHBS			客户号（资金帐号）
      * @param sJYMM			交易密码
      * @param sYYBDM			营业部代码
      * @param sZQDM			证券代码
      * @param sWTBH			委托编号
      * @param sKSRQ			开始日期
      * @param sJSRQ			结束日期
      * @param Count			请求数量
      * @param poststr		定位串
      * @param listener		回调函数
      * @param msgFlag
      * @param cmdVersion
      */
     public final static void reqCJLSWTCX(String sKHBS,String sJYMM, String sYYBDM,
    		 String sZQDM,String sWTBH,String sKSRQ, String sJSRQ,short Count, String poststr,
    		 INetReceiveListener listener,String msgFlag,int cmdVersion){
    	 // "Z" identifier. The date range and paging fields are forwarded in signature order.
    	 ANetMsg msg= JYServices.jy_zrt_cjlswtcx("Z", sKHBS,sJYMM, sYYBDM, sZQDM, sWTBH,sKSRQ,sJSRQ ,Count, poststr, listener,
    			 msgFlag, cmdVersion, false);
    	 NetMsgSenderProxy.getInstance().send(msg);	
     }
     /**
      * 数据刷新信息查询
      * @param sKHBS			客户号（资金帐号）
      * @param sJYMM			交易密码
      * @param sYYBDM			营业部代码
      * @param Count			请求数量
      * @param poststr		定位串
      * @param listener		回调函数
      * @param msgFlag
      * @param cmdVersion
      */
     public final static void reqCJQXFLCX(String sKHBS,String sJYMM,String sYYBDM,short Count, String poststr,
    		 INetReceiveListener listener,String msgFlag,int cmdVersion){
    	 // The narrowest of these queries: "Z", the three identity fields, Count and poststr.
    	 ANetMsg msg= JYServices.jy_zrt_cjqxflcx("Z", sKHBS, sJYMM, sYYBDM,Count, poststr, listener,
    			 msgFlag, cmdVersion, false);
    	 NetMsgSenderProxy.getInstance().send(msg);	
     }
     
    /**
     * 保证金证券查询
     * @param sKHBSLX		客户标识类型(请求固定使用Z)
     * @param sKHBS			客户标识
     * @param sJYMM			交易密码
     * @param sYYBDM    		营业部代码
     * @param listener		通讯回包处理
     * @param msgFlag		请求标志	
     * @param cmdVersion	通讯号  
     */
	public final static void reqBJHGZQCX(String sKHBSLX, String sKHBS, String sJYMM, String sYYBDM,
			INetReceiveListener listener, String msgFlag, int cmdVersion) {
		// The identifier type is fixed as "Z", as the parameter doc notes.
		ANetMsg msg= JYServices.jy_bjhg_zqcx("Z", sKHBS, sJYMM, sYYBDM, listener, msgFlag, cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}
	
	/**
	 * 客户股份信息查询
	 */
	public final static void reqCJGFCX(String sKHBSLX, String sKHBS, String sJYMM,
			String sZQBSLX, String sZQBS, String sGDMS, String sCXLX,
			String sYYBDM, String khh, short wCount, short wOffset,
			INetReceiveListener listener, EMsgLevel level, String msgFlag, int cmdVersion) {
		// One of the few methods whose priority is the caller's level, not a fixed value. The
		// identifier type is fixed as "Z".
		ANetMsg msg= JYServices.jy_gfcx("Z", sKHBS, sJYMM, sZQBSLX, sZQBS, sGDMS, sCXLX, sYYBDM , khh, wCount, wOffset,
			  listener, level, msgFlag, cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}
	
	/**
	 *  合约查询
	 */
	public final static void reqZRTJRHYCX(String sKHBSLX, String sKHBS, String sJYMM, String sYYBDM, String sHYZT,String sHYFX
			, String sKSRQ, String sJSRQ, String sZQDM, short Count, String poststr,INetReceiveListener listener,EMsgLevel level ,
			String msgFlag,int cmdVersion ){
		// "Z" identifier, with the status, direction, date-range and code filters ahead of Count
		// and poststr.
		ANetMsg msg=JYServices.jy_zrtjr_hycx("Z", sKHBS, sJYMM, sYYBDM, sHYZT, sHYFX, sKSRQ, sJSRQ, 
				sZQDM, Count, poststr, listener, msgFlag, cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}
	/**
     * 当日委托查询
     * @param sKHBS			客户号（资金帐号）
     * @param sJYMM			交易密码
     * @param sYYBDM			营业部代码
     * @param sZQDM			证券代码
     * @param sWTBH			委托编号
     * @param sCXMS			撤销模式
     * @param Count			请求数量
     * @param poststr		定位串
     * @param listener		回调函数
     * @param msgFlag
     * @param cmdVersion
     */
    public final static void reqZRTJRDRWTCX(String sKHBSLX, String sKHBS,String sJYMM, String sYYBDM, 
    		String sZQDM,String sWTBH,String sCXMS,short Count, String poststr,
    		INetReceiveListener listener,String msgFlag,int cmdVersion){
    	// "Z" identifier, with the same field order as reqCJDRWTCX but through jy_zrtjr_drwtcx.
    	ANetMsg msg= JYServices.jy_zrtjr_drwtcx("Z", sKHBS,sJYMM, sYYBDM, sZQDM, sWTBH, sCXMS, Count, poststr, listener,
    			 msgFlag, cmdVersion, false);
    	NetMsgSenderProxy.getInstance().send(msg);	
    }
    /**
     * 头寸资金查询
     * @param sKHBS			客户号（资金帐号）
     * @param sJYMM			交易密码
     * @param sYYBDM			营业部代码
     * @param sKHH			客户号
     * @param Count			请求数量
     * @param poststr		定位串
     * @param listener		回调函数
     * @param msgFlag
     * @param cmdVersion
     */
    public final static void reqZRTJRTCZJCX(String sKHBSLX, String sKHBS,String sJYMM, String sYYBDM, 
    		String sKHH,short Count, String poststr,
    		INetReceiveListener listener,String msgFlag,int cmdVersion){
    	// "Z" identifier, with sKHH before the paging fields.
    	ANetMsg msg= JYServices.jy_zrtjr_tczjcx("Z", sKHBS,sJYMM, sYYBDM, sKHH,  Count, poststr, listener,
    			 msgFlag, cmdVersion, false);
    	NetMsgSenderProxy.getInstance().send(msg);	
    }  
    /**
     * 头寸持仓查询
     * @param sKHBSLX   客户标识类型(请求固定使用Z)
     * @param sKHBS     客户标识
     * @param sJYMM     交易密码
     * @param sYYBDM  营业部代码
     * @param sJYSDM   市场代码
     * @param sZQDM    证券代码
     * @param wCount   请求数量
     * @param sPoststr  定位串
     * @param listener  通讯回包处理
     * @param msgFlag    请求标志
     * @param cmdVersion  通讯号   
     */
    public final static void reqZRTJRTCCCCX(String sKHBSLX, String sKHBS,String sJYMM, String sYYBDM, 
    		 String sJYSDM,  String sZQDM,short wCount, String sPoststr,
    		INetReceiveListener listener,String msgFlag,int cmdVersion){
    	// "Z" identifier, with market and code filters ahead of wCount and sPoststr.
    	ANetMsg msg= JYServices.jy_zrtjr_tccccx("Z", sKHBS,sJYMM, sYYBDM, sJYSDM, sZQDM,  wCount, sPoststr, listener,
    			 msgFlag, cmdVersion, false);
    	NetMsgSenderProxy.getInstance().send(msg);	
    } 
     /** 融资融券合约明细查询
      * @param sKHBSLX    客户标识类型(请求固定使用Z)
      * @param sKHBS    客户标识
      * @param sJYMM    交易密码
      * @param sYYBDM   营业部代码
      * @param sJYSDM   市场代码
      * @param sZQDM    证券代码
      * @param sRZRQFX  融资融券方向
      * @param sKSRQ    开始日期
      * @param sJSRQ    结束日期
      * @param sHYBH    合约编号
      * @param wCount   请求数量
      * @param sPoststr 定位串
      * @param listener   通讯回包处理
      * @param msgFlag     请求标志
      * @param cmdVersion  通讯号 
      */
     public final static void reqZRTJRHYCHMXCX(String sKHBSLX, String sKHBS,
    		 String sJYMM, String sYYBDM, String sJYSDM,
    		 String sZQDM, String sRZRQFX, String sKSRQ,
    		 String sJSRQ, String sHYBH, short wCount,
    		 String sPoststr,INetReceiveListener listener,
    		 String msgFlag,int cmdVersion){
    	 // "Z" identifier. The direction, date range and contract number are forwarded before the
    	 // paging fields.
    	 ANetMsg msg= JYServices.jy_zrtjr_hymxcx("Z", sKHBS,sJYMM, sYYBDM, sJYSDM, 
    			 sZQDM, sRZRQFX, sKSRQ,
    		 sJSRQ, sHYBH, wCount, sPoststr, listener,
    			 msgFlag, cmdVersion, false);
    	 NetMsgSenderProxy.getInstance().send(msg);	
     }
     
     /**
	 * 批量查询标准券折合比例
	 * */
    public final static void  reqBZQHZCX(String sKHBSLX,String sKHBS,String sJYMM,String orgid,String market,String secuid,String stkcode
			, String qryflag, short count,String poststr,INetReceiveListener listener,String msgFlag,int cmdVersion ){
		// The caller's identifier type is sent here, not the fixed "Z", along with the short
		// count.
		ANetMsg msg= JYServices.jy_bzqhzcx(sKHBSLX, sKHBS, sJYMM, orgid, market, secuid, stkcode, qryflag, count, poststr, listener, msgFlag, cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);		
	}
    
    /**
	 * 未到期回购查询
	 * */
    public final static void reqWDQHGCX(String sKHBSLX,String sKHBS,String sJYMM,String orgid,String fundid,String market,String secuid
			, String stkcode, String datetype,String begindate, String enddate,
    		short count,
			String poststr,INetReceiveListener listener,String msgFlag,int cmdVersion ){
		// Forwards the full field list, including the date type and range, with the short count.
		ANetMsg msg= JYServices.jy_wdqhgcx(sKHBSLX, sKHBS, sJYMM, orgid, fundid, market, secuid, stkcode, datetype, begindate, enddate, count, poststr, listener, msgFlag, cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);		
	}
    
    /**
     * 数据字典查询
     */
    public final static void reqDICTNO(String sDICTNO,INetReceiveListener listener,
			String msgFlag,int cmdVersion ){
    	// The only field sent besides routing values is sDICTNO.
    	ANetMsg msg= JYServices.jy_DICTNO(sDICTNO,  listener,msgFlag, cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);		
    }
    
    /**
     * 银行理财产品查询
     */
    public final static void reqBANKLCCPCX(String sKHBSLX,String sKHBS,String sJYMM,
    		String sYYBDM,String sCPDM,String sCXBZ,INetReceiveListener listener,
    		String msgFlag,int cmdVersion ){
    	 // Forwards the product code and sCXBZ to jy_banklccpcx.
    	 ANetMsg msg= JYServices.jy_banklccpcx(sKHBSLX, sKHBS, sJYMM, 
    			 sYYBDM, sCPDM, sCXBZ, listener, msgFlag, cmdVersion, false);
    	 NetMsgSenderProxy.getInstance().send(msg);
    }
    /**
     * 银行理财份额查询
     */
    public final static void reqBANKFECX(String sKHBSLX,String sKHBS,String sJJDM,
    		String sJYMM,String sYYBDM,
    		INetReceiveListener listener, String msgFlag,int cmdVersion ){
    	// In this call sJJDM comes before sJYMM, following the factory's order.
    	ANetMsg msg= JYServices.jy_banklcfecx(sKHBSLX, sKHBS, sJJDM, 
    			sJYMM, sYYBDM,listener, msgFlag, cmdVersion, false);
    	 NetMsgSenderProxy.getInstance().send(msg);
    }
    
    /**
     * 银行理财委托查询
     */
    public final static void reqBANKWTCX(String sKHBSLX,String sKHBS,String sJYMM,
    		String sYYBDM,String sCPDM,String sCXBZ,
    		INetReceiveListener listener, String msgFlag,int cmdVersion ){
    	 // Same field set as the product query, but built with jy_bankwtcx.
    	 ANetMsg msg= JYServices.jy_bankwtcx(sKHBSLX, sKHBS, sJYMM, sYYBDM,
    			 sCPDM, sCXBZ, listener, msgFlag, cmdVersion, false);
    	 NetMsgSenderProxy.getInstance().send(msg);
    }
    
    /**
     * 银行理财成交查询
     */
    public final static void reqBANKLCCJCX(String sKHBSLX,String sKHBS,String sJYMM,
    		String sYYBDM,String sWTBH,
    		INetReceiveListener listener, String msgFlag,int cmdVersion ){
    	// Filters only on sWTBH besides the identity fields.
    	ANetMsg msg= JYServices.jy_bankcjcx(sKHBSLX, sKHBS, sJYMM, sYYBDM,sWTBH, listener, msgFlag, cmdVersion, false);
    	NetMsgSenderProxy.getInstance().send(msg);
    }
    /**
	 * 当日新股查询 
	 *@param sKHBSLX     客户标识类型
	 *@param sKHBS     客户标识
	 *@param sJYMM    交易密码
	 *@param sYYBDM    营业部代码
	 *@param sJYSDM   市场代码 
	 *@param sZQDM   证券代码
	 *@param sSGRQ   申购日期
	  */
	public final static void reqDRXGCX(String sKHBSLX, String sKHBS, String sJYMM, String sYYBDM,
			String sJYSDM, String sZQDM, String sSGRQ, INetReceiveListener listener,
			String msgFlag,int cmdVersion) {
		// Forwards the market, code and subscription date at normal priority.
		ANetMsg msg= JYServices.jy_drxgcx(sKHBSLX, sKHBS, sJYMM, sYYBDM, sJYSDM,sZQDM,sSGRQ,listener , EMsgLevel.normal,msgFlag,  cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}
	
	/**
	 * 新股额度查询
	  */
	public final static void reqEDCX(String sKHBSLX, String sKHBS, String sJYMM, String YYBDM, String JYSDM, String GDDM, String ZQDM,String QQHS,String DWC,
			INetReceiveListener listener,String msgFlag) {
		// Version 1 is fixed for the quota query.
		int cmdVersion = 1; 
		// QQHS and DWC are forwarded in the order DWC's signature position suggests. The order
		// here is QQHS then DWC.
		ANetMsg msg= JYServices.jy_xgedcx(sKHBSLX, sKHBS, sJYMM, YYBDM, JYSDM, GDDM, ZQDM, QQHS, DWC, listener ,EMsgLevel.normal,  msgFlag, cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}
	
	
	/**
     * 新股一键申购
     */
   public final static void reqXGYJSG(String sKHH,String sJYMM,String sYYBDM,
   		String sWLDZ,short count,java.lang.String[] sJYSDM_s,
   		java.lang.String[] sGDDM_s,java.lang.String[] sZQDM_s,
   		java.lang.String[] sWTGS_s,java.lang.String[] sWTJG_s,
   		java.lang.String[] sZQMC_s,INetReceiveListener listener, String msgFlag,int cmdVersion ){
	   	 // One message carries count entries across six parallel arrays. Each array is expected to
	   	 // hold count items, though nothing here checks that.
	   	 ANetMsg msg= JYServices.jy_xgyjsg(sKHH,sJYMM,sYYBDM,sWLDZ,count,
	   			sJYSDM_s,sGDDM_s,sZQDM_s,sWTGS_s,sWTJG_s,sZQMC_s, listener , EMsgLevel.normal,
	   			msgFlag, cmdVersion, false);
	   	 NetMsgSenderProxy.getInstance().send(msg);
   }
   
   /**
    * Forwards the order number, trade date, position, count and date range to jy_rgkscx.
    */
   public final static void reqRGKSCX(String sKHBSLX, String sKHBS, String sJYMM, String YYBDM, String JYSDM,
		   String GDDM,String ZQDM,String WTXH,String JYRQ,String DWC,String QQHS,String KSRQ,
		   String JSRQ,INetReceiveListener listener, String msgFlag,int cmdVersion ){
	   // DWC precedes QQHS here, unlike reqEDCX.
	   ANetMsg msg= JYServices.jy_rgkscx(sKHBSLX, sKHBS, sJYMM, YYBDM,
			   JYSDM, GDDM, ZQDM, WTXH, JYRQ, DWC, QQHS, KSRQ, JSRQ, listener, EMsgLevel.normal, msgFlag, cmdVersion, false);
	   NetMsgSenderProxy.getInstance().send(msg);
   }
   
	/**
	 * 当日成交查询(带分页)
	 */
	public final static void reqDRCJCX(String sKHBSLX, String sKHBS, String sJYMM,
			String sZQBSLX, String sZQBS, String sHTXH, String sGDMS,
			String sYYBDM, String khh, String sQueryType,int wCount,int wOffset,String sPoststr,String sQryflag,INetReceiveListener listener, String msgFlag,int cmdVersion ){
		// The department code comes from TradeUserMgr. The product-type slot is an empty string,
		// while the int paging values and position are forwarded.
		ANetMsg msg = JYServices.jy_drcjcx(sKHBSLX, sKHBS, sJYMM, sZQBSLX, sZQBS, sHTXH, sGDMS, TradeUserMgr.getDeptCode() ,
				khh, sQueryType,wCount,wOffset,sPoststr,sQryflag,"",listener,EMsgLevel.normal, msgFlag, cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}

	/**
	 * 历史成交信息查询(远程、网上)
	 */
	public final static void reqLSCJCX(String sKHBSLX, String sKHBS, String sJYMM,
			String sGDMS, String sZQBSLX, String sZQBS, String sHTXH, String sQSRQ,
			String sZZRQ, String sCXTS, String sYYBDM, String khh,
			String sQueryType, INetReceiveListener listener, String msgFlag,int cmdVersion) {
		// Same message as the first reqLSCJCX except that cmdVersion is caller-supplied instead of
		// read from configuration.
		ANetMsg msg = JYServices.jy_lscjcx(sKHBSLX, sKHBS, sJYMM, sGDMS, sZQBSLX, sZQBS, sHTXH, 
				sQSRQ, sZZRQ, sCXTS, TradeUserMgr.getDeptCode(), khh, sQueryType, listener, 
				EMsgLevel.normal, msgFlag, cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}
	
	
	/**
	 * Paged history-deal query with int paging, position string and query flag.
	 */
	public final static void reqLSCJCX(String sKHBSLX, String sKHBS, String sJYMM,
			String sGDMS, String sZQBSLX, String sZQBS, String sHTXH, String sQSRQ,
			String sZZRQ, String sCXTS, String sYYBDM, String khh,int wCount,int wOffset,
			String sQueryType,String sPoststr,String sQryflag, INetReceiveListener listener, String msgFlag,int cmdVersion) {
		// The department code comes from TradeUserMgr. The trailing product-type slot is an empty
		// string.
		ANetMsg msg = JYServices.jy_lscjcx(sKHBSLX, sKHBS, sJYMM, sGDMS, sZQBSLX, sZQBS, sHTXH, 
				sQSRQ, sZZRQ, sCXTS, TradeUserMgr.getDeptCode(), khh, wCount,wOffset,sQueryType,sPoststr,sQryflag,"", listener, 
				EMsgLevel.normal, msgFlag, cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}
	
	/**	
	 * 当日委托查询新版
	 * @param sKHBS				客户标识
	 * @param sCDMS            查单模式
	 * @param sYYBDM             营业部代码
	 */
	public final static void  reqDRWTCX(String sKHBS, String sJYMM, String sCDMS,String sYYBDM,
			String khh,String sQueryType,int cmdVersion,INetReceiveListener listener, String msgFlag){
		// "Z" identifier. Empty strings fill the security and shareholder slots, paging is 0 and
		// 0, and the query flag is "1".
		ANetMsg msg=JYServices.jy_drwtcx("Z", sKHBS, sJYMM, "", "", "", "", sCDMS, 
				  sYYBDM, khh,  sQueryType,0,0,"","1", "", listener, EMsgLevel.normal, msgFlag, cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}	
	
	/**	
	 * 当日委托查询新版
	 * @param sKHBS				客户标识
	 * @param sJYMM				交易密码
	 * @param sZQBSLX			证券标识类型
	 * @param sZQBS				证券标识
	 * @param sGDMS				股东代码
	 * @param sCDMS             查单模式
	 * @param sYYBDM             营业部代码
	 * @param khh				客户号
	 * @param sQueryType		查询分类
	 * @param cmdVersion        通讯号  
	 * @param listener			通讯回包处理
	 * @param msgFlag			请求标志
	 */
	public final static void  reqDRWTCX(String sKHBS, String sJYMM, String sZQBSLX,String sZQBS, String sGDMS,
			String sCDMS,String sYYBDM,
			String khh,String sQueryType,int cmdVersion,INetReceiveListener listener, String msgFlag){
			// Unlike the shorter reqDRWTCX, this one passes null, not "", for the contract and
			// position slots, and "0" for the product type. What JYServices does with null here is
			// decided there.
			ANetMsg msg=JYServices.jy_drwtcx("Z", sKHBS, sJYMM, sZQBSLX, sZQBS, null, 
					sGDMS, sCDMS,  sYYBDM, khh, sQueryType,0,0,null,"1", "0", listener, EMsgLevel.normal, msgFlag, cmdVersion, false);
			NetMsgSenderProxy.getInstance().send(msg);
	}	
	
	/**
	 * 历史委托查询
	 * @param sKHBS             客户标识
	 * @param sJYMM             交易密码
	 * @param sGDMS             股东代码
	 * @param sQSRQ             起始日期
	 * @param sZZRQ             终止日期
	 * @param wCount            请求数量
	 * @param wOffset           偏移
	 * @param sQueryType        查询分类
	 * @param sPoststr              定位串
	 * @param sQryflag          查询方式
	 * @param listener          通讯回包处理
	 * @param cmdVersion    通讯号  
	 */
	public final static void  reqLSWTCX(String sKHBS, String sJYMM, String sGDMS,String sQSRQ,String sZZRQ,int wCount,int wOffset,String sQueryType,
			String sPoststr,String sQryflag,INetReceiveListener listener,int cmdVersion){
		// The department code and customer number come from TradeUserMgr. wCount and wOffset are
		// cast to short, so 40000 would arrive as −25536. The flag "jy_wtcx" is shared with
		// reqWtcx.
		ANetMsg msg=JYServices.jy_lswtcx("Z", sKHBS, sJYMM, sGDMS, "", "",  "", 
				sQSRQ, sZZRQ, "", TradeUserMgr.getDeptCode(), TradeUserMgr.getCusomerNo(),
				(short)wCount, (short)wOffset, sQueryType,sPoststr,sQryflag,"", listener, 
				EMsgLevel.normal, "jy_wtcx", cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);	
	}	
	
	/**
	 * 委托撤单
	 * @param sGDMS
	 * @param sJYSDM
	 * @param sGDDM
	 * @param sYYBDM
	 * @param sJYMM
	 * @param sHTXH
	 * @param sBZXX
	 * @param khh
	 * @param sQueryType
	 * @param listener
	 * @param cmdVersion
	 */
	public final static void reqWTCD(String sGDMS, String sJYSDM, String sGDDM, String sYYBDM, String sJYMM, String sHTXH, String sBZXX, String khh,
			String sQueryType, INetReceiveListener listener, String msgFlag,int cmdVersion ) {
		// Writes the cancel parameters to standard output, not to Logger, with the password masked
		// and the current nickname from TradeAccounts shown in the sWLDZ slot.
		System.out.println(String.format("---reqWTCD---- sGDMS,%s, sJYSDM,%s, sGDDM,%s, sJYMM,%s, sHTXH,%s, sBZXX,%s," +
					"sWLDZ,%s, sYYBDM,%s, khh,%s, sQueryType,%s,",
					sGDMS, sJYSDM, sGDDM ,  "******", sHTXH,  sBZXX, TradeAccounts .getNickInfo() ,  sYYBDM, khh, sQueryType));
		// The nickname from TradeAccounts is placed after sBZXX, and the caller's sYYBDM follows.
		ANetMsg msg = JYServices.jy_wtcd(sGDMS, sJYSDM, sGDDM, sJYMM, sHTXH, sBZXX, 
				 TradeAccounts .getNickInfo(), sYYBDM, khh, sQueryType, listener, EMsgLevel.normal, msgFlag, cmdVersion,false);
		NetMsgSenderProxy.getInstance().send(msg);
	}
	
	/**
	 * 查询资产
	 * @param sKHBS
	 * @param sJYMM
	 * @param listener
	 * @param cmdVersion
	 */
	public final static void reqZccx(String sKHBS, String sJYMM, INetReceiveListener listener,int cmdVersion){
		// Same asset query as the two-argument reqZccx, but with the caller's cmdVersion instead
		// of the fixed 5.
		ANetMsg msg = JYServices.jy_zjcx("Z", sKHBS, sJYMM, TradeUserMgr.getDeptCode(), TradeUserMgr.getCusomerNo(),
				listener, EMsgLevel.normal,"jy_zccx",cmdVersion,  false);
		NetMsgSenderProxy.getInstance().send(msg);
	}
	
	/**
	 * 沪港通汇率查询（信用账户不支持）
	 * @param sKHBS
	 * @param sJYMM
	 * @param sYYBDM
	 * @param sJYSDM
	 * @param sHBDM
	 * @param listener
	 * @param msgFlag
	 * @param cmdVersion
	 */
	public final static void reqHGTHLCX(String sKHBS,String sJYMM,String sYYBDM,
			String sJYSDM,
			String sHBDM, INetReceiveListener listener,
			String msgFlag,int cmdVersion ){
		// "Z" identifier, sent at high priority, unlike the other connect-market queries that
		// follow, which use normal.
		ANetMsg msg= JYServices.jy_hgt_hlcx("Z", sKHBS, sJYMM, sYYBDM, sJYSDM,
				sHBDM,   listener, EMsgLevel.high, msgFlag, cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}
	
	/**
	 * 沪港通资金资产查询（信用账户不支持）
	 * @param sKHBS
	 * @param sJYMM
	 * @param sYYBDM
	 * @param sZJKM
	 * @param sHBDM
	 * @param listener
	 * @param msgFlag
	 * @param cmdVersion
	 */
	public final static void reqHGTZJZCCX(String sKHBS,String sJYMM,String sYYBDM,
			String sZJKM,
			String sHBDM, INetReceiveListener listener,
			String msgFlag,int cmdVersion ){
		// "Z" identifier at normal priority, with the account category and currency forwarded.
		ANetMsg msg= JYServices.jy_hgt_zjzccx("Z", sKHBS, sJYMM, sYYBDM, sZJKM,
				sHBDM,   listener,EMsgLevel.normal, msgFlag, cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}
	
	
	/**
	 * 沪港通证券账户费结算查询（信用账户不支持）
	 * @param sKHBS
	 * @param sJYMM
	 * @param sYYBDM
	 * @param sJYSDM
	 * @param listener
	 * @param msgFlag
	 * @param cmdVersion
	 */
	public final static void reqHGTZQZHFJSCX(String sKHBS, String sJYMM, String sYYBDM,
			String sJYSDM,
			String sHBDM,String sKSSJ,String sJSSJ,String sCount, String sPoststr,
			INetReceiveListener listener, String msgFlag,int cmdVersion ) {
		// sCount is a String here, not a short, and goes to the factory as given.
		ANetMsg msg= JYServices.jy_hgt_zqzhfjscx("Z", sKHBS, sJYMM, sYYBDM, sJYSDM
				,sHBDM, sKSSJ, sJSSJ,  sCount,  sPoststr, listener, EMsgLevel.normal, msgFlag, cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}
	
	
	/**
	 * 沪港通费用查询（信用账户不支持）
	 * @param sKHBS
	 * @param sJYMM
	 * @param sYYBDM
	 * @param sHBDM
	 * @param sFZLX
	 * @param listener
	 * @param msgFlag
	 * @param cmdVersion
	 */
	public final static void reqHGTFZCX(String sKHBS, String sJYMM, String sYYBDM,String sHBDM,
			 String sFZLX,INetReceiveListener listener, String msgFlag,	int cmdVersion ) {
		// "Z" identifier, with currency and fee type forwarded.
		ANetMsg msg= JYServices.jy_hgt_fzcx("Z", sKHBS, sJYMM, sYYBDM,sHBDM, sFZLX, listener, EMsgLevel.normal, msgFlag, cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}
	
	/**
	 * 委托查询（在途停牌）（信用账户不支持）
	 * @param sKHBS
	 * @param sJYMM
	 * @param sYYBDM
	 * @param sJYSDM
	 * @param sZQLB
	 * @param sWTJG
	 * @param listener
	 * @param msgFlag
	 * @param cmdVersion
	 */
	public final static void reqHGTJCCX(String sKHBS, String sJYMM, String sYYBDM,
			 String sJYSDM, 
			String sZQLB,String sWTJG,INetReceiveListener listener, String msgFlag,	int cmdVersion  ) {
		// "Z" identifier. The market, category and price are forwarded.
		ANetMsg msg= JYServices.jy_hgt_jccx("Z", sKHBS, sJYMM, sYYBDM, sJYSDM, 
				sZQLB, sWTJG, listener, EMsgLevel.normal, msgFlag, cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}
	
	/**
	 * 交易状态（信用账户不支持）
	 * @param sKHBS
	 * @param sJYMM
	 * @param sYYBDM
	 * @param sJYSDM
	 * @param listener
	 * @param msgFlag
	 * @param cmdVersion
	 */
	public final static void reqHGTJYZT(String sKHBS, String sJYMM, String sYYBDM,
			 String sJYSDM, 
			INetReceiveListener listener, String msgFlag,	int cmdVersion  ) {
		// Only the market code is sent beyond the identity fields.
		ANetMsg msg= JYServices.jy_hgt_jyztcx("Z", sKHBS, sJYMM, sYYBDM, sJYSDM,
				 listener, EMsgLevel.normal, msgFlag, cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}
	
	
	/**
	 * 查询标的证券（信用账户不支持）
	 * @param sKHBS
	 * @param sJYMM
	 * @param sYYBDM
	 * @param sJYSDM
	 * @param sZQDM
	 * @param listener
	 * @param msgFlag
	 * @param cmdVersion
	 */
	public final static void reqHGTBDZQ(String sKHBS, String sJYMM, String sYYBDM,
			 String sJYSDM, String sZQDM,
			INetReceiveListener listener, String msgFlag,	int cmdVersion  ) {
		// "Z" identifier, with market and security code.
		ANetMsg msg= JYServices.jy_hgt_bdzqcx("Z", sKHBS, sJYMM, sYYBDM, sJYSDM, 
				sZQDM, listener, EMsgLevel.normal, msgFlag, cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}
	
	
	/**
	 * 交割单查询（信用账户没有）
	 * @param sKHBS
	 * @param sJYMM
	 * @param sYYBDM
	 * @param sQSRQ
	 * @param sZZRQ
	 * @param sCDBZ
	 * @param sCount
	 * @param sPoststr
	 * @param sQryflag
	 * @param listener
	 * @param msgFlag
	 * @param cmdVersion
	 */
	public final static void reqHGTJGD(String sKHBS, String sJYMM, String sYYBDM,
			String sQSRQ,
			String sZZRQ, String sCDBZ, String sCount,	
			String sPoststr,String sQryflag,  INetReceiveListener listener, String msgFlag,	int cmdVersion  ) {
		// The date range, sCDBZ, string count, position and query flag are forwarded in order.
		ANetMsg msg= JYServices.jy_hgt_jgdcx("Z", sKHBS, sJYMM, sYYBDM, sQSRQ,
				sZZRQ, sCDBZ, sCount,sPoststr,  sQryflag, listener, EMsgLevel.normal, msgFlag, cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}
	
	/**
	 * 沪港通 对账单查询(信用帐号不支持)
	 * @param sKHBS
	 * @param sJYMM
	 * @param sYYBDM
	 * @param sQSRQ
	 * @param sZZRQ
	 * @param sCDBZ
	 * @param sCount
	 * @param sPoststr
	 * @param sQryflag
	 * @param listener
	 * @param msgFlag
	 * @param cmdVersion
	 */
	public final static void reqHGTDZD(String sKHBS, String sJYMM, String sYYBDM,
			String sQSRQ,
			String sZZRQ, String sCDBZ, String sCount,	
			String sPoststr,String sQryflag,  INetReceiveListener listener, String msgFlag,	int cmdVersion  ) {
		// Same field list as the delivery-note query, but built with jy_hgt_dzdcx.
		ANetMsg msg= JYServices.jy_hgt_dzdcx("Z", sKHBS, sJYMM, sYYBDM, sQSRQ,
				sZZRQ, sCDBZ, sCount,sPoststr,  sQryflag, listener, EMsgLevel.normal, msgFlag, cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}
	
	/**
	 * 未交收明细查询（信用账户不支持）
	 * @param sKHBS
	 * @param sJYMM
	 * @param sYYBDM
	 * @param sJYSDM
	 * @param sGDDM
	 * @param sZQDM
	 * @param sCount
	 * @param sPoststr
	 * @param sQryflag
	 * @param listener
	 * @param msgFlag
	 * @param cmdVersion
	 */
	public final static void reqHGTWJSMX(String sKHBS, String sJYMM, String sYYBDM,
			 String sJYSDM,String sGDDM,String sZQDM,
			String sCount,	String sPoststr,String sQryflag, INetReceiveListener listener, 
			String msgFlag,	int cmdVersion ) {
		// String count and position fields, as in the other connect-market paged queries.
		ANetMsg msg= JYServices.jy_hgt_wjsmxcx("Z", sKHBS, sJYMM, sYYBDM, sJYSDM,
				 sGDDM,sZQDM,sCount,sPoststr,  sQryflag, listener, EMsgLevel.normal, msgFlag, cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}
	
	/**
	 * 投资者信息查询（信用账户不支持）
	 * @param sKHBS
	 * @param sJYMM
	 * @param sYYBDM
	 * @param sQSRQ
	 * @param sZZRQ
	 * @param sZQDM
	 * @param sSCDM
	 * @param listener
	 * @param msgFlag
	 * @param cmdVersion
	 */
	public final static void reqHGTTZXX(String sKHBS, String sJYMM, String sYYBDM,
			String sQSRQ,
			String sZZRQ, String sZQDM, String sSCDM, INetReceiveListener listener, String msgFlag,	int cmdVersion  ) {
		// The date range, code and sSCDM are forwarded.
		ANetMsg msg= JYServices.jy_hgt_tzxxcx("Z", sKHBS, sJYMM, sYYBDM, sQSRQ,
				sZZRQ, sZQDM, sSCDM, listener, EMsgLevel.normal, msgFlag, cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}
	
	/**
	 * 证券等级业务信息查询（信用账户不支持）
	 */
	public final static void reqHGTZQDJYWXX(String sKHBS, String sJYMM, String sYYBDM,
			String sQSRQ,
			String sZZRQ, String sLSXH, String sFWLX, String sQSBH,String sJYZH,String sJGDM,String sFWM,
			INetReceiveListener listener, String msgFlag,	int cmdVersion  ) {
		// Forwards the seven filter strings after the date range in signature order.
		ANetMsg msg= JYServices.jy_hgt_zqdjywxx("Z", sKHBS, sJYMM, sYYBDM, sQSRQ,
				sZZRQ, sLSXH,sFWLX, sQSBH, sJYZH,sJGDM,sFWM,listener, EMsgLevel.normal, msgFlag, cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);		
	}
	
	/**
	 * 投票申报（信用账户不支持）
	 * @param sKHBS
	 * @param sJYMM
	 * @param sYYBDM
	 * @param sZQDM
	 * @param sGGBH
	 * @param sYABH
	 * @param sJYZH
	 * @param sISIN
	 * @param sZCPS
	 * @param sFDPS
	 * @param sQQPS
	 * @param sJGDM
	 * @param sCCZS
	 * @param listener
	 * @param msgFlag
	 * @param cmdVersion
	 */
	public final static void reqHGTTPSB(String sKHBS, String sJYMM, String sYYBDM,
			String sZQDM,
			String sGGBH, String sYABH, String sJYZH, String sISIN, String sZCPS, String sFDPS, String sQQPS, 
			String sJGDM, String sCCZS, INetReceiveListener listener, String msgFlag,	int cmdVersion  ) {
		// The device address from SysConfigs is appended after sCCZS.
		ANetMsg msg= JYServices.jy_hgt_tpsb("Z", sKHBS, sJYMM, sYYBDM, sZQDM,
				sGGBH, sYABH, sJYZH, sISIN,  sZCPS, sFDPS, sQQPS, sJGDM, sCCZS,SysConfigs.getDeviceAddress(),
				listener, EMsgLevel.normal, msgFlag, cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}
	
	/**
	 * 申报（信用账户只支持查询）
	 * @param sKHBS
	 * @param sJYMM
	 * @param sYYBDM
	 * @param sGGYWLX
	 * @param sGGSBLX
	 * @param sZQDM
	 * @param sGSXWDM
	 * @param sJYZH
	 * @param sSBSL
	 * @param sJGDM
	 * @param sWTBH
	 * @param listener
	 * @param msgFlag
	 * @param cmdVersion
	 */
	public final static void reqHGTXWSB(String sKHBS, String sJYMM, String sYYBDM,
			String sGGYWLX, String sGGSBLX,String sZQDM,String sGSXWDM,String sJYZH,String sSBSL,String sJGDM,String sWTBH,
			INetReceiveListener listener, String msgFlag,	int cmdVersion  ) {
		// "Z" identifier, and the device address from SysConfigs follows sWTBH.
		ANetMsg msg= JYServices.jy_hgt_xwcx("Z", sKHBS, sJYMM, sYYBDM, sGGYWLX,
				sGGSBLX, sZQDM, sGSXWDM, sJYZH, sSBSL, sJGDM, sWTBH,SysConfigs.getDeviceAddress(),listener, 
				EMsgLevel.normal, msgFlag, cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}
	
	/**
	 * 交易日历
	 * @param sKHBS
	 * @param sJYMM
	 * @param sYYBDM
	 * @param sWLRQ
	 * @param sCount
	 * @param sPoststr
	 * @param listener
	 * @param msgFlag
	 * @param cmdVersion
	 */
	public final static void reqHGTJYRL(String sKHBS, String sJYMM, String sYYBDM,
			String sWLRQ,String sCount,String sPoststr,
			INetReceiveListener listener, String msgFlag,	int cmdVersion) {
		// sWLRQ, sCount and sPoststr are forwarded as strings.
		ANetMsg msg= JYServices.jy_hgt_jyrlcx("Z", sKHBS, sJYMM, sYYBDM, sWLRQ,
				sCount, sPoststr, listener, EMsgLevel.normal, msgFlag, cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}
	
	
	/**
	 * 用户签约信息（信用账户不支持）
	 * @param sKHBS
	 * @param sJYMM
	 * @param sYYBDM
	 * @param sKHDM
	 * @param sXYLX
	 * @param sDJYCXT
	 * @param sZJZH
	 * @param sSCBK
	 * @param sJYZH
	 * @param sIMEI
	 * @param listener
	 * @param msgFlag
	 * @param cmdVersion
	 */
	public final static void reqHGTKTXY(String sKHBS, String sJYMM, String sYYBDM,
			 String sKHDM, String sXYLX,String sDJYCXT,String sZJZH,String sSCBK,
			String sJYZH,String sIMEI,
			INetReceiveListener listener, String msgFlag,	int cmdVersion) {
		// Forwards all seven profile fields, sIMEI included, to jy_hgt_ktxycx.
		ANetMsg msg= JYServices.jy_hgt_ktxycx("Z", sKHBS, sJYMM, sYYBDM, sKHDM,
				sXYLX, sDJYCXT, sZJZH, sSCBK, sJYZH, sIMEI, listener, EMsgLevel.normal, msgFlag, cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}
	
	
	/**
	 * 用户登入日志（信用账户不支持）
	 * @param sKHBS
	 * @param sJYMM
	 * @param sYYBDM
	 * @param sKHDM
	 * @param sZJZH
	 * @param sIMEI
	 * @param listener
	 * @param msgFlag
	 * @param cmdVersion
	 */
	public final static void reqHGTYHDLRZ(String sKHBS, String sJYMM, String sYYBDM,
			 	String sKHDM, String sZJZH,String sIMEI,
			INetReceiveListener listener, String msgFlag,	int cmdVersion) {
		// The overload below adds sDZLB after sIMEI, which selects the other jy_hgt_yhdlrz form.
		ANetMsg msg= JYServices.jy_hgt_yhdlrz("Z", sKHBS, sJYMM, sYYBDM, sKHDM,
				sZJZH,  sIMEI, listener, EMsgLevel.normal, msgFlag, cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}
	
	/**
	 * 用户登入日志(信用账户登录类型：17)
	 * @param sKHBS
	 * @param sJYMM
	 * @param sYYBDM
	 * @param sKHDM
	 * @param sZJZH
	 * @param sIMEI
	 * @param sDZLB 信用账户登录类型：17  普通账户:0
	 * @param listener
	 * @param msgFlag
	 * @param cmdVersion
	 */
	public final static void reqHGTYHDLRZ(String sKHBS, String sJYMM, String sYYBDM,
			 	String sKHDM, String sZJZH,String sIMEI,String sDZLB,
			INetReceiveListener listener, String msgFlag,	int cmdVersion) {
		// sDZLB goes after sIMEI, and otherwise the fields match the shorter overload.
		ANetMsg msg= JYServices.jy_hgt_yhdlrz("Z", sKHBS, sJYMM, sYYBDM, sKHDM,
				sZJZH,  sIMEI,sDZLB, listener, EMsgLevel.normal, msgFlag, cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	} 
	
	/**
	 * 协议维护(信用账户不支持)
	 */
	public final static void reqHGTXYWH(String sKHBS, String sJYMM, String sYYBDM,
			 String czlx,String sKHDM, String jyzh,String czbz,String ktlx,String sfxysh,
			INetReceiveListener listener, String msgFlag,	int cmdVersion) {
		// czlx is forwarded before sKHDM, and the remaining maintenance fields follow in signature
		// order.
		ANetMsg msg= JYServices.jy_hgt_xywh("Z", sKHBS, sJYMM, sYYBDM,czlx, sKHDM, jyzh,
				czbz,ktlx, sfxysh, listener, EMsgLevel.normal, msgFlag, cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}
	
	
	/**
	 * 风险测评结果查询
	 */
	public final static void reqJYFXCPJG(String sKHBS, String sJYMM,
			String sYYBDM, String sZDLX,String sSTBH, String sKHH, String sYYLSH, boolean isLogin,
			INetReceiveListener listener, String msgFlag,	int cmdVersion  ) {
		// isLogin is forwarded as a boolean alongside the string fields.
		ANetMsg msg= JYServices.jy_fxcp_jgcx("Z", sKHBS, sJYMM, sYYBDM, sZDLX,sSTBH, 
				sKHH, sYYLSH,isLogin, listener, EMsgLevel.normal, msgFlag,cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}
	
	/**
	 * 风险测评中获取试题记录
	 */
	public final static void reqJYFXCPHQST(String sKHBS, String sJYMM,
			String sYYBDM, String sTMLB,String sSTBH,String sYHLX,
			INetReceiveListener listener, String msgFlag,	int cmdVersion  ) {
		// Forwards the question category, number and user type.
		ANetMsg msg= JYServices.jy_fxcp_hqst("Z", sKHBS, sJYMM, sYYBDM, sTMLB,
				sSTBH, sYHLX, listener, EMsgLevel.normal, msgFlag, cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}	
	
	/**
	 * 风险测评结果提交
	 */
	public final static void reqJYFXCPDT(String sKHBS, String sJYMM,
			String sYYBDM, String sZDLX,String sKHH, String sYYLSH, 
			short count, String[] sSTBM, String[] sSMLZ, String[] sTH,String[] sXXBM,
			INetReceiveListener listener, String msgFlag,	int cmdVersion  ) {
		// count should match each of the four answer arrays. The device address is appended after
		// sXXBM.
		ANetMsg msg= JYServices.jy_fxcp_dt("Z", sKHBS, sJYMM, sYYBDM, sZDLX,
				sKHH, sYYLSH, count, sSTBM, sSMLZ,sTH,sXXBM ,SysConfigs.getDeviceAddress(),
				listener, EMsgLevel.normal, msgFlag, cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}
	/**
	 * 客户证券账户取消信息查询  CXLX = 1
	 * @param sKHBS
	 * @param sJYMM
	 * @param sYYBDM
	 * @param sJYSDM
	 * @param sGDDM
	 * @param listener
	 * @param msgFlag
	 * @param cmdVersion
	 */
	public final static void reqKHZQZHQXCX(String sKHBS, String sJYMM, String sYYBDM,
			String sJYSDM, String sGDDM, INetReceiveListener listener, String msgFlag,	int cmdVersion  ) {
		// The literal "1" fills the query-type slot after sGDDM, so the caller cannot choose it.
		ANetMsg msg= JYServices.jy_khzqzh_qxcx("Z", sKHBS, sJYMM, sYYBDM, sJYSDM,
				sGDDM, "1", listener, EMsgLevel.normal, msgFlag,cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}
	/**
	 * 客户证券账户取消信息设置  CZLX = 1 设置     2为取消
	 */
	public final static void reqKHZQZHQXSZ(String sKHBS, String sJYMM,
			String sYYBDM, String sJYSDM, String sGDDM, String sCZLX,
			INetReceiveListener listener, String msgFlag, int cmdVersion) {
		// "1" fills the slot after sGDDM, sCZLX follows, and an empty string fills the next slot.
		ANetMsg msg = JYServices.jy_khzqzh_qxsz("Z", sKHBS, sJYMM, sYYBDM,
				sJYSDM, sGDDM, "1", sCZLX,"", listener, EMsgLevel.normal, msgFlag,
				cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}
	
	
	/**
	 * 统一账号调整资产前提条件查询
	 */
	public final static void reqJYTYZHTZZWQSTCX(String sKHBS, String sJYMM,
			String sYYBDM, String ywbz,String dcbbh, String zkgsx, 
			String yhlx,
			INetReceiveListener listener, String msgFlag,	int cmdVersion  ) {
		// Forwards ywbz, dcbbh, zkgsx and yhlx.
		ANetMsg msg= JYServices.jy_tyzh_tzzwqstcx("Z", sKHBS, sJYMM, sYYBDM, ywbz,
				dcbbh, zkgsx, yhlx, listener, EMsgLevel.normal, msgFlag, cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}	
	
	/**
	 * 统一账号调整资产提交答题
	 */
	public final static void reqJYTYZHTZZWQDATJ(String sKHBS, String sJYMM,
			String sYYBDM, String dcbbh,short count, String[] stbh,String[] stxx,
			INetReceiveListener listener, String msgFlag,	int cmdVersion  ) {
		// count should match the lengths of stbh and stxx, which are forwarded unchecked.
		ANetMsg msg= JYServices.jy_tyzh_tzzwqdatj("Z", sKHBS, sJYMM, sYYBDM, dcbbh,
				count, stbh, stxx,listener, EMsgLevel.normal, msgFlag, cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}
	
	/**
	 * 新股可用额度查询
	 * @param sKHBS
	 * @param sJYSDM
	 * @param sZQDM
	 * @param sKSRQ
	 * @param sJSRQ
	 * @param listener
	 * @param msgFlag
	 * @param cmdVersion
	 */
	public final static void reqXGKSXXCX(String sKHBSLX, String sKHBS, String sJYMM,
			String sYYBDM, String sJYSDM, String sZQDM, String sKSRQ, String sJSRQ,
			INetReceiveListener listener, String msgFlag,	int cmdVersion  ) {
		// The caller's identifier type is sent rather than "Z", along with the date range.
		ANetMsg msg= JYServices.jy_xgksxxcx(sKHBSLX, sKHBS, sJYMM, sYYBDM, sJYSDM,
				sZQDM,sKSRQ,sJSRQ,listener, EMsgLevel.normal, msgFlag, cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}
	
	/**
	 *  股东大会查询
	 * @param sKHBS
	 * @param sJYMM
	 * @param sYYBDM
	 * @param sJYSDM
	 * @param listener
	 * @param msgFlag
	 * @param cmdVersion
	 */
	public final static void reqWLTPGDDHCX(String sKHBS, String sJYMM, String sYYBDM,
			String sJYSDM,  INetReceiveListener listener, String msgFlag,	int cmdVersion  ) {
		// Only the market code is sent beyond the identity fields.
		ANetMsg msg= JYServices.jy_wltp_gddhcx("Z", sKHBS, sJYMM, sYYBDM, sJYSDM,
				listener, EMsgLevel.normal, msgFlag, cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}
	
	/**
	 *  议案信息查询
	 * @param sKHBS
	 * @param sJYMM
	 * @param sYYBDM
	 * @param sSC
	 * @param sZQDM
	 * @param sGDDHBM
	 * @param sYABM
	 * @param sYALX
	 * @param sJYSDM
	 * @param sGDDM
	 * @param listener
	 * @param msgFlag
	 * @param cmdVersion
	 */
	public final static void reqWLTPYACX(String sKHBS, String sJYMM, String sYYBDM,
			String sSC,String sZQDM,String sGDDHBM,String sYABM,
			String sYALX,String sJYSDM, String sGDDM,
			INetReceiveListener listener, String msgFlag,	int cmdVersion  ) {
		// The seven filter fields are forwarded in signature order.
		ANetMsg msg= JYServices.jy_wltp_yacx("Z", sKHBS, sJYMM, sYYBDM,
				sSC,sZQDM,sGDDHBM,sYABM,sYALX, sJYSDM, sGDDM, listener, EMsgLevel.normal, msgFlag, cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}	
	
	/**
	 *  网络投票结果查询
	 * @param sKHBS
	 * @param sJYMM
	 * @param sYYBDM
	 * @param sJYSDM
	 * @param sZQDM
	 * @param sKSRQ
	 * @param sJSRQ
	 * @param sGDDM
	 * @param sSC
	 * @param listener
	 * @param msgFlag
	 * @param cmdVersion
	 */
	public final static void reqWLTPJGCX(String sKHBS, String sJYMM, String sYYBDM,
			String sJYSDM, String sZQDM,String sKSRQ,String sJSRQ,String sGDDM,
			String sSC,INetReceiveListener listener, String msgFlag,	int cmdVersion  ) {
		// The date range, shareholder code and sSC are forwarded.
		ANetMsg msg= JYServices.jy_wltp_jgcx("Z", sKHBS, sJYMM, sYYBDM,
				sJYSDM,sZQDM,sKSRQ,sJSRQ,sGDDM,sSC, listener, EMsgLevel.normal, msgFlag, cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}	
	
	/**
	 *  网络投票提交
	 * @param sJYSDM
	 * @param sGDDM
	 * @param sJYMM
	 * @param sMMLB
	 * @param sBZXX
	 * @param sWLDZ
	 * @param sYYBDM
	 * @param sKHH
	 * @param num
	 * @param sZQDM
	 * @param sTPS
	 * @param sYABM
	 * @param sGDDHBM
	 * @param listener
	 * @param msgFlag
	 * @param cmdVersion
	 */
	public final static void reqWLTPJGTJ(String sJYSDM, String sGDDM,
			String 	sJYMM, String sMMLB,String 	sBZXX, String sWLDZ, 
			String 	sYYBDM, String sKHH,short num,
			String []	sZQDM,String []	sTPS,String []	sYABM,String []	sGDDHBM, 
			INetReceiveListener listener, String msgFlag,	int cmdVersion ) {
		// num should equal the length of each of the four vote arrays. sWLDZ is forwarded as
		// given, with no device address lookup.
		ANetMsg msg= JYServices.jy_wltp_jgtj(sJYSDM, sGDDM, sJYMM, sMMLB, sBZXX,
				  sWLDZ, sYYBDM,  sKHH, num, sZQDM, sTPS, sYABM, sGDDHBM,
				listener, EMsgLevel.normal, msgFlag, cmdVersion, false);
		// Sends the vote through the proxy singleton.
		NetMsgSenderProxy.getInstance().send(msg);
	}

}
