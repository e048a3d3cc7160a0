/*
 * Builds request messages through XXServices and passes each one straight to NetMsgSend.sendMsg,
 * so every method here only sends; the reply arrives later through the INetReceiveListener it
 * hands along. Each method forwards its arguments unchanged and adds a fixed string tag, such as
 * "zixun_list", "hqwb", "fwdz" or "yykh", that XXServices receives with the listener. reqTEST is
 * the one method that adds no tag. No state is kept between calls, so the methods can be called in
 * any order and any number of times.
 */
package com.fennovik.android.phone.netreq;

import com.fennovik.common.net.receiver.INetReceiveListener;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.service.XXServices;

public class XXReq {
	/**
	 * The three reqHqlb overloads share the "zixun_list" tag and differ only in how many fields
	 * they forward to XXServices.hqlb; their parameter counts differ, so a call always picks
	 * exactly one.
	 */
	public static void reqHqlb(String sResourceKey, String sCPID, int count,
			INetReceiveListener listener, int cmdVersion) {
		NetMsg msg = XXServices.hqlb(sResourceKey, sCPID, count, listener, "zixun_list", cmdVersion);
		NetMsgSend.sendMsg(msg);
	}

	/**
	 * Same as the first overload, but it also forwards listCount as an int.
	 */
	public static void reqHqlb(String sResourceKey, String sCPID,
			int count, int listCount, INetReceiveListener listener, int cmdVersion) {
		NetMsg msg = XXServices.hqlb(sResourceKey, sCPID, count, listCount,
				listener, "zixun_list",cmdVersion);
		NetMsgSend.sendMsg(msg);
	}
	
	/**
	 * The widest overload: it also forwards sLoadContDec, sMobile, bAccountType and sAccount, and
	 * here listCount is a short rather than an int.
	 */
	public static void reqHqlb(String sResourceKey, String sCPID, int count,
			short listCount, String sLoadContDec, String sMobile,
			String bAccountType, String sAccount, INetReceiveListener listener, int cmdVersion) {
		NetMsg msg = XXServices.hqlb(sResourceKey, sCPID, count, listCount,
				sLoadContDec, sMobile, bAccountType, sAccount, listener,
				"zixun_list", cmdVersion);
		NetMsgSend.sendMsg(msg);
	}

	public static void reqHqwb(String sResourceKey, String sCPID,
			int dwInfoID, INetReceiveListener listener, int cmdVersion) {
		NetMsg msg = XXServices.hqwb(sResourceKey, sCPID, dwInfoID, listener,
				"hqwb", cmdVersion);
		NetMsgSend.sendMsg(msg);
	}
	
	/**
	 * Argument order differs from most methods here: the tag "xxdl" goes first and the listener
	 * last, with isUseNewVer passed through to XXServices.xxdllb.
	 */
	public static void reqXxdllb(String stockCode, String beginTime, String endTime,
			String start, String offset, String marketId, int cmdVersion, boolean isUseNewVer,
			INetReceiveListener listener) {
		NetMsg msg = XXServices.xxdllb("xxdl", stockCode, beginTime, endTime,
				start, offset, marketId, cmdVersion, isUseNewVer, listener);
		NetMsgSend.sendMsg(msg);
	}

	/**
	 * The version comes before the listener, and the tag "dlnr" is the first argument to
	 * XXServices.xxdlnr.
	 */
	public static void reqXxdlnr(int mdVersion, INetReceiveListener listener, String stockCode,
			String index) {
		NetMsg msg = XXServices.xxdlnr("dlnr", mdVersion, listener, stockCode, index);
		NetMsgSend.sendMsg(msg);
	}

	public static void reqHqcd2(int version,String menuId,String level,String stockCode,String cpid, INetReceiveListener listener) {
		NetMsg msg = XXServices.xx_hqcd2("hqcd2",version, menuId, level, stockCode,cpid, listener);
		NetMsgSend.sendMsg(msg);
	}
	
	/**
	 * No fixed tag is added; the caller's key is forwarded as given.
	 */
	public static void reqTEST(String key,String cpid, INetReceiveListener listener) {
		NetMsg msg = XXServices.xx_test(key,cpid, listener);
		NetMsgSend.sendMsg(msg);
	}

	public static void reqFwxx(String khh,String fwlx,INetReceiveListener listener,int version){
		NetMsg msg = XXServices.fwcx(khh, fwlx, listener, "fwxx", version);
		NetMsgSend.sendMsg(msg);
	}
	/**
	 * num is forwarded separately from fwid_s, fwlx_s and fwqd_s, so any agreement between num and
	 * the array lengths rests with the caller or XXServices.fwdz.
	 */
	public static void reqFWDZ(String Khh, String ksrq, String jsrq, String op, short num,String[] fwid_s,String[] fwlx_s,String[] fwqd_s,  INetReceiveListener listener, int version) {
		NetMsg msg = XXServices.fwdz(Khh, ksrq, jsrq, op, num, fwid_s, fwlx_s, fwqd_s, listener, "fwdz", version);
		NetMsgSend.sendMsg(msg);	
	}
	
	public static void reqArea(String cpid,INetReceiveListener listener,int version){
		NetMsg msg = XXServices.areaCX(cpid, listener, "sfcx", version);
		NetMsgSend.sendMsg(msg);
	}
	public static void reqDepartment(String cpid,String pid,String cid,INetReceiveListener listener,int version){
		NetMsg msg = XXServices.openAccountDepartmentCX(cpid,pid, cid, listener, "yybcx", version);
		NetMsgSend.sendMsg(msg);
	}

	/**
	 * Forwards all twelve fields in the same order, with ctype and sex as bytes, under the tag
	 * "yykh".
	 */
	public static void reqYYKH(String cpid, String did, String cnum, String pnum, byte ctype, String yydate
			, byte sex, String name, String address, String master, String email, String sldate, INetReceiveListener listener, int version) {
		NetMsg msg = XXServices.yyopenAcct(cpid, did, cnum, pnum, ctype, yydate, sex, name, address, master, email, sldate, listener, "yykh", version);
		NetMsgSend.sendMsg(msg);
	}
	
	public static void reqDZD(String khh,String dzrq,INetReceiveListener listener,int version){
		NetMsg msg = XXServices.dzdCX(khh, dzrq, listener, "dzdcx", version);
		NetMsgSend.sendMsg(msg);
	}
	
	public static void reqNvestmentAdviser(String khh,INetReceiveListener listener,int version){
		NetMsg msg = XXServices.nvestmentAdviser(khh, listener, "tzgw_cx", version);
		NetMsgSend.sendMsg(msg);
	}
	
	
}
