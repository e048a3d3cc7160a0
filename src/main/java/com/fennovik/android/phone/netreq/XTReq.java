/*
 * Builds requests with the XTServices builders, each under a fixed message flag and priority, and
 * sends them. Most go through NetMsgSend.sendMsg, which adds progress-bar tracking for progress
 * listeners. req_xxcx instead uses NetMsgSenderProxy directly. Every method except reqBbcx skips
 * sending when the builder returns null.
 */
package com.fennovik.android.phone.netreq;

import com.fennovik.common.net.ANetMsg;
import com.fennovik.common.net.EMsgLevel;
import com.fennovik.common.net.receiver.INetReceiveListener;
import com.fennovik.common.net.sender.NetMsgSenderProxy;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.service.XTServices;

public class XTReq {
	
	public static void reqBbcx(String sKHDBB,String sCSPP,String sZDLX,String sRJID,String sRJLX,final INetReceiveListener nrl) {
		// This is fixed at service version 0, whereas req_xxcx and req_tsxxcx fix theirs at 1 and
		// the remaining methods take it from the caller.
		final int servicePrivacy = 0;
		NetMsg netMsg = XTServices.xt_bbcx(sKHDBB,sCSPP,sZDLX,sRJID,sRJLX,nrl,EMsgLevel.normal,"bbcx",servicePrivacy);
	  	NetMsgSend.sendMsg(netMsg);
	}
	
	public static void req_xxcx(String resourcekey, int offset, int count,String cpid,final INetReceiveListener nrl) {
		ANetMsg netMsg = null;
		// Sent at EMsgLevel.high with version 1. It bypasses NetMsgSend, so no progress tracking
		// is added.
		netMsg = XTServices.xt_xxcx(resourcekey,offset,count,cpid,nrl, EMsgLevel.high, "reg_getmzsm",1);
		if(netMsg != null){
			NetMsgSenderProxy.getInstance().send(netMsg);
		}
	}
	
	/**
	 * 消息查询
	 */
	public static void req_tsxxcx(String CPID,String sIdentifierType,String sIdentifier,int dwServiceId,int bSort,int wFrom,int wCount,final INetReceiveListener nrl) {
		final int servicePrivacy = 1;
		// xt_tsxxcx takes the flag and version first and the listener last, an argument order that
		// differs from the other builders here.
		NetMsg netMsg = XTServices.xt_tsxxcx("tsxxcx", servicePrivacy, CPID, sIdentifierType, sIdentifier, dwServiceId, bSort, wFrom, wCount, EMsgLevel.normal, nrl);
    	if(netMsg != null){
    		NetMsgSend.sendMsg(netMsg);
    	}
	}

	public static void req_yjdzcx(String CPID, String sClientIdType,String sClientId,int nOrderId,int nServiceId,String sParam1,String sParam2,String sParam3,String sParam4,String sParam5,final INetReceiveListener nrl,int servicePrivacy) {
		NetMsg netMsg = XTServices.xt_yjdzcx(CPID,sClientIdType,sClientId,nOrderId, nServiceId, sParam1, sParam2, sParam3, sParam4, sParam5, nrl, EMsgLevel.normal,"yjdzcx",servicePrivacy);
    	if(netMsg != null){
    		NetMsgSend.sendMsg(netMsg);
    	}
	}

	public static void req_yjdz(String CPID, String sClientIdType,String sClientId,short wNum,int[] nOrderId_s, short[] wOrderType_s, int[] nServiceId_s, String[] sParam1_s, String[] sParam2_s, String[] sParam3_s, String[] sParam4_s, String[] sParam5_s, short[] wChannel_s, short[] marketid_s,final INetReceiveListener nrl,int servicePrivacy) {
		// The per-order arrays are passed through exactly as given, and nothing here checks their
		// lengths against wNum.
		NetMsg netMsg = XTServices.xt_yjdz(CPID,sClientIdType,sClientId,wNum, nOrderId_s, wOrderType_s, nServiceId_s, sParam1_s, sParam2_s, sParam3_s, sParam4_s, sParam5_s, wChannel_s,marketid_s, nrl, EMsgLevel.normal,"yjdz",servicePrivacy);
    	if(netMsg != null){
    		NetMsgSend.sendMsg(netMsg);
    	}
	}
	
	/**
	 * 预警信息查询
	 */
	public static void req_yjxxcx(String CPID, String sClientIdType,String sClientId,int nServiceId,final INetReceiveListener nrl,int servicePrivacy) {
		NetMsg netMsg = XTServices.xt_yjxxcx(CPID,sClientIdType,sClientId,nServiceId, nrl, EMsgLevel.normal,"yjccxc",servicePrivacy);
    	if(netMsg != null){
    		NetMsgSend.sendMsg(netMsg);
    	}
	}

	/**
	 * @param phoneNum 手机号
	 * @param nrl 接收对象
	 */
	public static void req_qslb(String phoneNum, String CPID, final INetReceiveListener nrl,int servicePrivacy) {
		NetMsg netMsg = XTServices.xt_qslb(phoneNum,CPID, nrl, EMsgLevel.normal,"xt_qslb",servicePrivacy);
		if(netMsg != null){
			NetMsgSend.sendMsg(netMsg);
		}
	}

}
