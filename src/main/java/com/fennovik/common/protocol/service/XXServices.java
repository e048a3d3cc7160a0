/*
 * Builds ready-to-send NetMsg requests for information-service calls. Each method creates one
 * protocol object with a command id and version, copies its arguments into that object's request
 * fields, opens a socket-post ConnInfo with the value 2, and wraps these with the listener in a
 * new NetMsg that it returns without sending. The methods differ in priority (normal, or high for
 * two hqlb overloads) and in the boolean given to NetMsg. That boolean is true for the first hqlb
 * overload, dzdCX, fwcx, fwdz, areaCX, openAccountDepartmentCX, yyopenAcct and nvestmentAdviser,
 * and false for the rest. Only xxdllb touches shared state, by writing a static flag on
 * XXXXDLProtocol.
 */
package com.fennovik.common.protocol.service;

import com.fennovik.common.net.EMsgLevel;
import com.fennovik.common.net.conn.ConnInfo;
import com.fennovik.common.net.receiver.INetReceiveListener;
import com.fennovik.common.protocol.xx.XXDLNRProtocol;
import com.fennovik.common.protocol.xx.XXDZDProtocol;
import com.fennovik.common.protocol.xx.XXFWCXProtocol;
import com.fennovik.common.protocol.xx.XXFWDZProtocol;
import com.fennovik.common.protocol.xx.XXHQCD2Protocol;
import com.fennovik.common.protocol.xx.XXHQLBProtocol;
import com.fennovik.common.protocol.xx.XXHQWBProtocol;
import com.fennovik.common.protocol.xx.XXQSSSFBProtocol;
import com.fennovik.common.protocol.xx.XXQSSSYYBProtocol;
import com.fennovik.common.protocol.xx.XXTESTProtocol;
import com.fennovik.common.protocol.xx.XXTZGWProtocol;
import com.fennovik.common.protocol.xx.XXXXDLProtocol;
import com.fennovik.common.protocol.xx.XXYYKHProtocol;

/**
 * 咨讯服务
 * 
 */
public class XXServices {

	/**
	 * Requests count entries starting from offset 0 at normal priority; each hqlb overload fixes
	 * req_wListCount at 3.
	 */
	public static final NetMsg hqlb(String sResourceKey, String sCPID,
			int count, INetReceiveListener listener, String msgFlag,
			int cmdVersion) {
		XXHQLBProtocol hqlb = new XXHQLBProtocol(msgFlag, cmdVersion);
		hqlb.req_sResourceKey = sResourceKey;
		hqlb.req_dwOffset = 0;
		hqlb.req_dwCount = count;
		hqlb.req_sCPID = sCPID;
		hqlb.req_wListCount = 3;
		ConnInfo connInfo = ConnInfo
				.newConnectionInfoSockePost(2);
		NetMsg msg = new NetMsg(msgFlag, EMsgLevel.normal, hqlb, connInfo,
				true, listener);
		return msg;
	}

	/**
	 * Same request as the first overload, but the offset comes from the caller, priority is high,
	 * and the NetMsg boolean is false.
	 */
	public static final NetMsg hqlb(String sResourceKey, String sCPID,
			int offset, int count, INetReceiveListener listener, String msgFlag,
			int cmdVersion) {
		XXHQLBProtocol hqlb = new XXHQLBProtocol(msgFlag, cmdVersion);
		hqlb.req_sResourceKey = sResourceKey;
		hqlb.req_dwOffset = offset;
		hqlb.req_dwCount = count;
		hqlb.req_sCPID = sCPID;
		hqlb.req_wListCount = 3;
		ConnInfo connInfo = ConnInfo
				.newConnectionInfoSockePost(2);
		NetMsg msg = new NetMsg(msgFlag, EMsgLevel.high, hqlb, connInfo, false,
				listener);
		return msg;
	}
	
	/**
	 * Adds the load-content, mobile and account fields at high priority; the offset is not
	 * assigned here, so it keeps whatever value XXHQLBProtocol starts with.
	 */
	public static final NetMsg hqlb(String sResourceKey, String sCPID,
			int count, short wListCount, String sLoadDoc, String sMobile, 
			String bAccount, String sAccount, INetReceiveListener listener, String msgFlag,
			int cmdVersion) {
		XXHQLBProtocol hqlb = new XXHQLBProtocol(msgFlag, cmdVersion);
		hqlb.req_sResourceKey = sResourceKey;
		hqlb.req_dwCount = count;
		hqlb.req_sCPID = sCPID;
		hqlb.req_wListCount = 3;
		hqlb.req_sLoadContDec = sLoadDoc;
		hqlb.req_sMobile = sMobile;
		hqlb.req_bAccountType = bAccount;
		hqlb.req_sAccount = sAccount;
		ConnInfo connInfo = ConnInfo
				.newConnectionInfoSockePost(2);
		NetMsg msg = new NetMsg(msgFlag, EMsgLevel.high, hqlb, connInfo, false,
				listener);
		return msg;
	}

	
	/**
	 * Same shape as the first hqlb overload with offset 0 and normal priority, but it sets no list
	 * count and passes false to NetMsg.
	 */
	public static final NetMsg hqwb(String sResourceKey, String sCPID,
			int count, INetReceiveListener listener, String msgFlag,
			int cmdVersion) {
		XXHQWBProtocol hqwb = new XXHQWBProtocol(msgFlag, cmdVersion);
		hqwb.req_sResourceKey = sResourceKey;
		hqwb.req_dwOffset = 0;
		hqwb.req_dwCount = count;
		hqwb.req_sCPID = sCPID;
		ConnInfo connInfo = ConnInfo
				.newConnectionInfoSockePost(2);
		NetMsg msg = new NetMsg(msgFlag, EMsgLevel.normal, hqwb, connInfo, false,
				listener);
		return msg;
	}

	/**
	 * The date range and paging values are passed through as strings, with no parsing or range
	 * checks.
	 */
	public static final NetMsg xxdllb(String msgFlag, String req_sStockCode, 
			String req_sBeginTime, String req_sEndTime, String req_start, String req_offset, String marketId, int cmdVersion, boolean isUseNewVer, INetReceiveListener listener) {
			XXXXDLProtocol xxdl = new XXXXDLProtocol(msgFlag, cmdVersion, isUseNewVer);
			// The flag goes both to the constructor and into a static field shared by every
			// XXXXDLProtocol, so when calls use different flags, the static value is the one from
			// whichever call ran last.
			XXXXDLProtocol.isUseNewVer = isUseNewVer;
			xxdl.req_sStockCode = req_sStockCode;
			xxdl.req_sBeginTime = req_sBeginTime;
			xxdl.req_sEndTime = req_sEndTime;
			xxdl.req_start = req_start;
			xxdl.req_offset = req_offset;
			xxdl.req_sMarketId = marketId;
			ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(2);
			NetMsg msg = new NetMsg(msgFlag, EMsgLevel.normal, xxdl, connInfo, false, listener);
			return msg;
	}

	/**
	 * The listener comes third here and the stock code and index come last, unlike the other
	 * methods, so callers must match this order.
	 */
	public static final NetMsg xxdlnr(String flag, int cmdVersion, INetReceiveListener listener, String stockCode, String index) {
		XXDLNRProtocol dlnr = new XXDLNRProtocol(flag, cmdVersion);
		dlnr.req_sStockCode = stockCode;
		dlnr.req_sIndex = index;
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(2);
		NetMsg msg = new NetMsg(flag, EMsgLevel.normal, dlnr, connInfo, false, listener);
		return msg;
	}

	/**
	 * Menu id, customer level, stock code and CPID fill the request, and version goes straight to
	 * the protocol as its version.
	 */
	public static final NetMsg xx_hqcd2(String flag, int version, String menuId, String level, String stockCode, String cpid,
			INetReceiveListener listener) {
		XXHQCD2Protocol hqcd2 = new XXHQCD2Protocol(flag, version);
		hqcd2.req_sMenuId = menuId;
		hqcd2.req_sCustomerLevel = level;
		hqcd2.req_sStockCode = stockCode;
		hqcd2.req_sCPID = cpid;
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(2);
		NetMsg msg = new NetMsg(flag, EMsgLevel.normal, hqcd2, connInfo, false, listener);
		return msg;
	}

	public static final NetMsg xx_test(String key, String cpid, INetReceiveListener listener) {
		// Uses a fixed command id and version 1 instead of caller-supplied values, and fills
		// fields that lack the req_ prefix used elsewhere.
		XXTESTProtocol test = new XXTESTProtocol("", 1);
		test.sResourceKey = key;
		test.sCPID = cpid;
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(2);
		// The NetMsg is built with the same fixed command id that was given to the protocol.
		NetMsg msg = new NetMsg("", EMsgLevel.normal, test, connInfo, false, listener);
		return msg;
	}
	
	/**
	 * 对账单查询
	 * @param a_sKHH			客户号
	 * @param a_sDate			对账日期
	 * @param listener			解包回调侦听
	 * @param cmdId				功能号
	 * @param cmdVersion		协议版本
	 * @return
	 */
	public static final NetMsg dzdCX(String a_sKHH, String a_sDate,INetReceiveListener listener, String cmdId, int cmdVersion) {
		XXDZDProtocol dzdptl = new XXDZDProtocol(cmdId, cmdVersion);
		dzdptl.req_sKHH = a_sKHH;
		dzdptl.req_dzrq = a_sDate;
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(2);
		NetMsg msg = new NetMsg(cmdId, EMsgLevel.normal, dzdptl, connInfo,true, listener);
		return msg;
	}
	
	/**
	 * 服务类型查询
	 * @param khh			客户号
	 * @param fwlx			服务类型
	 * @param listener		解包回调侦听
	 * @param cmdId			功能号
	 * @param cmdVersion	协议版本
	 * @return
	 */
	public static final NetMsg fwcx(String khh, String fwlx, INetReceiveListener listener,
			String cmdId, int cmdVersion) {
		XXFWCXProtocol fwxx = new XXFWCXProtocol(cmdId, cmdVersion);
		fwxx.req_khh = khh;
		fwxx.req_fwlj = fwlx;
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(2);
		NetMsg msg = new NetMsg(cmdId, EMsgLevel.normal, fwxx, connInfo,true, listener);
		return msg;
	}
	
	/**
	 * 服务类型定制
	 * @param Khh		客户号
	 * @param ksrq		開始時間
	 * @param jsrq		結束時間
	 * @param op		操作
	 * @param num	長度
	 * @param fwid_s	服务id
	 * @param fwlx_s	服务类型
	 * @param fwqd_s	是否签定
	 * @param listener	解包回调侦听
	 * @param cmdId		功能号
	 * @param cmdVersion 协议版本
	 * @return
	 */
	public static final NetMsg fwdz(String Khh, String ksrq, String jsrq,
			String op, short num, String[] fwid_s, String[] fwlx_s, String[] fwqd_s, 
			INetReceiveListener listener, String cmdId, int cmdVersion) {
		XXFWDZProtocol fwdz = new XXFWDZProtocol(cmdId, cmdVersion);
		fwdz.req_Khh = Khh;
		fwdz.req_ksrq = ksrq;
		fwdz.req_jsrq = jsrq;
		fwdz.req_op = op;
		// num is sent as the entry count for the parallel arrays fwid_s, fwlx_s and fwqd_s, so
		// callers must keep it equal to their lengths because nothing here checks it; for example,
		// num 2 goes with two ids, two types and two flags.
		fwdz.req_num = num;
		fwdz.req_fwid_s = fwid_s;
		fwdz.req_fwlx_s = fwlx_s;
		fwdz.req_fwqd_s = fwqd_s;
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(2);
		NetMsg msg = new NetMsg(cmdId, EMsgLevel.normal, fwdz, connInfo,true, listener);
		return msg;
	}

	/**
	 * 券商分部三级联动
	 * @param cpid			CPID
	 * @param listener		解包回调侦听
	 * @param cmdId			功能号
	 * @param cmdVersion	协议版本
	 * @return
	 */
	public static final NetMsg areaCX(String cpid,INetReceiveListener listener, String cmdId,
			int cmdVersion) {
		// Only the CPID is set on this request.
		XXQSSSFBProtocol fwxx = new XXQSSSFBProtocol(cmdId, cmdVersion);
		fwxx.req_sCPID = cpid;
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(2);
		NetMsg msg = new NetMsg(cmdId, EMsgLevel.normal, fwxx, connInfo,true, listener);
		return msg;
	}
	
	/**
	 * 开户营业部查询
	 * 
	 * @param cpid			CPID
	 * @param pid			省id
	 * @param cid			城市
	 * @param listener		解包回调侦听
	 * @param cmdId			功能号
	 * @param cmdVersion	协议版本
	 * @return
	 */
	public static final NetMsg openAccountDepartmentCX(String cpid, String pid, String cid, INetReceiveListener listener, String cmdId,
			int cmdVersion) {
		XXQSSSYYBProtocol yybxx = new XXQSSSYYBProtocol(cmdId, cmdVersion);
		yybxx.req_sCPID = cpid;
		// The pid argument fills the province-id field and cid fills the city-name field.
		yybxx.req_PROV_ID = pid;
		yybxx.req_CITY_NAME = cid;
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(2);
		NetMsg msg = new NetMsg(cmdId, EMsgLevel.normal, yybxx, connInfo,true, listener);
		return msg;
	}

	public static final NetMsg yyopenAcct(String cpid, String did, String cnum,
			String pnum, byte ctype, String yydate, byte sex, String name,
			String address, String master, String email, String sldate,
			INetReceiveListener listener, String cmdId, int cmdVersion) {
		// The string arguments map to fields by position (did to DEPT_ID, cnum to ID_CARD_NUMBER,
		// pnum to CLIENT_PHONE, and so on), so swapping two of them still compiles and sends wrong
		// data; ctype and sex are the only byte fields.
		XXYYKHProtocol yykh = new XXYYKHProtocol(cmdId, cmdVersion);
		yykh.req_sCPID = cpid;
		yykh.req_DEPT_ID = did;
		yykh.req_ID_CARD_NUMBER = cnum;
		yykh.req_CLIENT_PHONE = pnum;
		yykh.req_ID_CARD_TYPE = ctype;
		yykh.req_OPEN_ACCOUNT_DAY = yydate;
		yykh.req_CLIENT_SEX = sex;
		yykh.req_CLIENT_NAME = name;
		yykh.req_CLIENT_ADDRESS = address;
		yykh.req_CLIENT_MANAGER = master;
		yykh.req_CLIENT_MAIL = email;
		yykh.req_SLRQ = sldate;
		
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(2);
		NetMsg msg = new NetMsg(cmdId, EMsgLevel.normal, yykh, connInfo,true, listener);
		return msg;
	}
	
	/**
	 *投资顾问
	 * @param req_sKhh		客户号
	 * @param listener		解包回调侦听
	 * @param cmdId			功能号
	 * @param cmdVersion	协议版本
	 * @return
	 */
	public static final NetMsg nvestmentAdviser(String req_sKhh,
			INetReceiveListener listener, String cmdId, int cmdVersion) {
		// Only the client number is sent, and like the other account queries this one passes true
		// to NetMsg at normal priority.
		XXTZGWProtocol tzgw = new XXTZGWProtocol(cmdId, cmdVersion);
		tzgw.req_sKhh = req_sKhh;
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(2);
		NetMsg msg = new NetMsg(cmdId, EMsgLevel.normal, tzgw, connInfo,true, listener);
		return msg;
	}
}
