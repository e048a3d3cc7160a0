/*
 * Builds login, registration, account-binding and lookup requests with the DLServices builders and
 * hands each one to a sender. login first stores the username and password in UserAccount. It then
 * sends through NetMsgSend.send, which checks connectivity first. The other methods go straight to
 * NetMsgSenderProxy with no connectivity check. Every method here skips sending when the builder
 * returns null.
 */
package com.fennovik.android.phone.netreq;

import android.app.Activity;

import com.fennovik.android.phone.UserAccount;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.common.net.ANetMsg;
import com.fennovik.common.net.EMsgLevel;
import com.fennovik.common.net.receiver.INetReceiveListener;
import com.fennovik.common.net.sender.NetMsgSenderProxy;
import com.fennovik.common.protocol.service.DLServices;
import com.fennovik.common.protocol.service.NetMsg;

public class LoginReq {
	
	public static void login(final Activity activity, final INetReceiveListener nrl, final long userid, final String username, final String pwd, final int cmdVersion) {
		String clientType = SysConfigs.CPID;
		String versionno = SysConfigs.getClientVersion();//版本号
		String devicetypeno = SysConfigs.getClientSoftType();
		final NetMsg netMsg;
		
		// UserAccount is updated before the message is built, so the stored credentials change
		// even when the builder returns null or the device is offline and nothing is sent.
		UserAccount.setUsername(username);//保存当前用户名
		UserAccount.setUserpasswd(pwd);
		// 版本 10 及以上附带设备地址
		if(cmdVersion >= 10){
			netMsg = DLServices.rz_dl(userid,username, username, "0", pwd,versionno, "g1", "android",  clientType,devicetypeno, "", "", "", "","0","",SysConfigs.getDeviceAddress(),nrl, EMsgLevel.normal, "rz_dl", cmdVersion, true);
		}else{
			// Every argument matches the branch above except the device-address slot. For example,
			// cmdVersion 9 sends an empty string there, while cmdVersion 10 sends
			// SysConfigs.getDeviceAddress().
			netMsg = DLServices.rz_dl(userid,username, username, "0", pwd,versionno, "g1", "android",  clientType,devicetypeno, "", "", "", "","0","","",nrl, EMsgLevel.normal, "rz_dl", cmdVersion, true);
		}
		if(netMsg != null){
		// Only login in this class goes through NetMsgSend.send. When offline, that call opens
		// wireless settings instead of sending.
		NetMsgSend.send(activity, netMsg);
		}
	}
	
	public static void reg_jcyhm(final INetReceiveListener nrl,String yybdm) {
		ANetMsg netMsg = null;
		// reg_jcyhm and reg_yhzc both fix the version at 1 and reSend at false, so callers cannot
		// change either one.
		netMsg = DLServices.rz_dljcyhm(yybdm,nrl, EMsgLevel.normal, "rz_dljcyhm",1, false);
		if(netMsg != null){
			NetMsgSenderProxy.getInstance().send(netMsg);
		}
	}
	
	public static void reg_yhzc(final INetReceiveListener nrl,String yybdm,String val,String verify,String noticeway) {
		ANetMsg netMsg = null;
		netMsg = DLServices.rz_dlyhzc(yybdm,val,verify,noticeway,nrl, EMsgLevel.normal, "rz_dlyhzc",1, false);
		if(netMsg != null){
			NetMsgSenderProxy.getInstance().send(netMsg);
		}
	}
	
	public static void req_telphone(final INetReceiveListener nrl,long userID,String sIdentifierType,String sIdentifier) {
		ANetMsg netMsg = null;
		// This is sent at EMsgLevel.high, while the two registration helpers above use normal
		// priority.
		netMsg = DLServices.reg_getUserID(userID,sIdentifierType,sIdentifier,nrl, EMsgLevel.high, "reg_getuserid",1, false);
		if(netMsg != null){
			NetMsgSenderProxy.getInstance().send(netMsg);
		}
	}
	
	/**
	 * 用户申请绑定第三方账户
	 */
	public static void req_regAuth(String yybdm, String sIdentifierType, String sIdentifier, final String pwd, String verify, String identitytype, long userID, final INetReceiveListener nrl,int version, boolean reSend) {
		// The client soft type is read from SysConfigs here rather than passed in by the caller.
		final ANetMsg netMsg = DLServices.rz_regAuth(yybdm,sIdentifierType,sIdentifier,pwd,verify,identitytype,userID,SysConfigs.getClientSoftType(),nrl, EMsgLevel.high, "rz_regauth", version, reSend);
		if(netMsg != null){
			NetMsgSenderProxy.getInstance().send(netMsg);
		}
	}
	/**
	 * 代理注册申请
	 */
	public static void req_regAgent(String sYyb, String sSfzh, String sRealName, final INetReceiveListener nrl, int version, boolean reSend) {
		final ANetMsg netMsg = DLServices.rz_regAgent(sYyb, sSfzh, sRealName, nrl, EMsgLevel.high, "rz_regagent", version, reSend);
		if(netMsg != null){
			NetMsgSenderProxy.getInstance().send(netMsg);
		}
	}
	
	/**
	 * 短信注册
	 */
	public static void req_smsRegist(String sPhone, final INetReceiveListener nrl,int version, boolean reSend) {
		// This carries the message flag "rz_regauth", the same flag req_regAuth uses.
		final ANetMsg netMsg = DLServices.rz_smsRegist(sPhone, nrl, EMsgLevel.high, "rz_regauth", version, reSend);
		if(netMsg != null){
			NetMsgSenderProxy.getInstance().send(netMsg);
		}
	}
	
	/**
	 * 用户申请绑定易阶宝账户
	 */
	public static void req_rzbdyjb(short sFlag,String sKdsId, String sFundAccount, final INetReceiveListener nrl,int version, boolean reSend) {
		final ANetMsg netMsg = DLServices.rz_bdyjb(sFlag,sKdsId,sFundAccount, nrl, EMsgLevel.high, "rz_bdyjb", version, reSend);
		if(netMsg != null){
			NetMsgSenderProxy.getInstance().send(netMsg);
		}
	}

}
