/*
 * Builds two service checks. reqPing sends a test message for a given ServerInfo through sendMsg,
 * with no connectivity check. reqSiteAvailable asks about a service type, address and port. It
 * sends through NetMsgSend.send, so an offline device is taken to wireless settings instead.
 */
package com.fennovik.android.phone.netreq;

import android.app.Activity;

import com.fennovik.android.phone.UserAccount;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.common.net.EMsgLevel;
import com.fennovik.common.net.receiver.INetReceiveListener;
import com.fennovik.common.net.serverinfo.ServerInfo;
import com.fennovik.common.protocol.service.DLServices;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.service.PINGServices;

public class PINGReq {

	public static final void reqPing(final INetReceiveListener netReceiveListener, ServerInfo si, String msgflag) {
		final int servicePrivacy = 1;
		NetMsg msg0308= PINGServices.mf_test(
				msgflag, 
				si,
				netReceiveListener,
				servicePrivacy,
				EMsgLevel.normal, 
				false);
		NetMsgSend.sendMsg(msg0308);
	}
	
	/**
	 * 查询后台是否可以提供相应的服务
	 * 
	 */
	public static void reqSiteAvailable(Activity act,String sFWLX,String sFWDZ, String sFWDK, INetReceiveListener nrl){
		final int servicePrivacy = 1;
	    String sVersiona = SysConfigs.getClientDisplayVersion();//当前版本
	    // This drops the last dot-separated part of the display version, so "3.2.1" becomes "3.2".
	    // The version must contain a dot; otherwise substring(0, -1) throws
	    // StringIndexOutOfBoundsException.
	    sVersiona = sVersiona.substring(0,sVersiona.lastIndexOf("."));
		String sDeviceType = SysConfigs.getClientSoftType(); //设备类型
		// The identifier is whatever username UserAccount holds at this moment, for example the
		// one stored by LoginReq.login.
		String sIdentifier = UserAccount.getUsername();
		NetMsg msg = DLServices.rz_querySite(sFWLX, sFWDZ, sFWDK, sIdentifier, sDeviceType, sVersiona, nrl, EMsgLevel.normal, "rz_sa", servicePrivacy, false);
		NetMsgSend.send(act, msg);
	}
}
