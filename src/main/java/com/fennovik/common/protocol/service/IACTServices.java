/*
 * Static builders for the IACT requests. Each one creates a protocol object from msgflag and
 * version, copies the req_ arguments into it, and wraps it in a NetMsg with a socket-post ConnInfo
 * made from the value 18. Unlike the other service classes, msgflag and version come first in each
 * signature. Every method after login also takes the req_sIactKHID and req_sIactSessionId strings,
 * while login sends a numeric session id instead.
 */
package com.fennovik.common.protocol.service;

import com.fennovik.common.net.EMsgLevel;
import com.fennovik.common.net.conn.ConnInfo;
import com.fennovik.common.net.receiver.INetReceiveListener;
import com.fennovik.common.protocol.iact.IACTAgentDataProtocol;
import com.fennovik.common.protocol.iact.IACTLoginOutProtocol;
import com.fennovik.common.protocol.iact.IACTLoginProtocol;
import com.fennovik.common.protocol.iact.IACTSendProtocol;
import com.fennovik.common.protocol.iact.IACTShortcutDataProtocol;

/**
 * IACT相关服务包
 */
public class IACTServices {
	/**
	 * req_qwUserId is a long and req_dwSessionId an int, both sent as given; the password is
	 * copied without change, and req_wLoginFlag is passed through as a short.
	 */
	public static NetMsg login(
			String msgflag, int version, short req_wLoginFlag,
			String req_sType,
			String req_sKHDBB,
			String req_sPassword,
			long req_qwUserId,
			int req_dwSessionId,
			INetReceiveListener listener, EMsgLevel level, boolean reSend) {
		IACTLoginProtocol ptl = new IACTLoginProtocol(msgflag, version);
		ptl.req_wLoginFlag = req_wLoginFlag;
		ptl.req_sType = req_sType;
		ptl.req_sKHDBB = req_sKHDBB;
		ptl.req_sPassword = req_sPassword;
		ptl.req_qwUserId = req_qwUserId;
		ptl.req_dwSessionId = req_dwSessionId;
		
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(18);

		NetMsg msg = new NetMsg(msgflag, level, ptl, connInfo, reSend, listener);
		return msg;
	}
	
	public static NetMsg login_out(
			String msgflag, int version,
			INetReceiveListener listener, EMsgLevel level, boolean reSend, String req_sIactKHID, String req_sIactSessionId) {
		IACTLoginOutProtocol ptl = new IACTLoginOutProtocol(msgflag, version);
		ptl.req_sIactKHID = req_sIactKHID;
		ptl.req_sIactSessionId = req_sIactSessionId;
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(18);

		NetMsg msg = new NetMsg(msgflag, level, ptl, connInfo, reSend, listener);
		return msg;
	}
	
	/**
	 * The text and its int colour value are passed through unchanged; the text is neither split
	 * nor length-checked here.
	 */
	public static NetMsg send(String msgflag, int version,
							INetReceiveListener listener, 
							EMsgLevel level, 
							boolean reSend,
							String req_sIactKHID,
							String req_sIactSessionId,
							short req_wDataType,
							String req_sServiceID,
							String req_sAgentID,
							int req_rTextColor,
							String req_sText) {
		IACTSendProtocol ptl = new IACTSendProtocol(msgflag, version);
		ptl.req_sIactKHID = req_sIactKHID;
		ptl.req_sIactSessionId = req_sIactSessionId;
		ptl.req_wDataType = req_wDataType;
		ptl.req_sServiceID = req_sServiceID;
		ptl.req_sAgentID = req_sAgentID;
		ptl.req_rTextColor = req_rTextColor;
		ptl.req_sText = req_sText;
		
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(18);

		NetMsg msg = new NetMsg(msgflag, level, ptl, connInfo, reSend, listener);
		return msg;
	}
	
	/**
	 * req_wNum is sent as given, not computed from req_sID.length, so callers must keep the count
	 * and the array in step; the array is stored by reference.
	 */
	public static NetMsg agent_data(
			String msgflag, int version,
						INetReceiveListener listener, 
						EMsgLevel level, 
						boolean reSend,
						String req_sIactKHID,
						String req_sIactSessionId,
						short req_wType,
						short req_wNum,
						String[] req_sID) {
		IACTAgentDataProtocol ptl = new IACTAgentDataProtocol(msgflag, version);
		ptl.req_sIactKHID = req_sIactKHID;
		ptl.req_sIactSessionId = req_sIactSessionId;
		ptl.req_wType = req_wType;
		ptl.req_wNum = req_wNum;
		ptl.req_sID = req_sID;

		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(18);

		NetMsg msg = new NetMsg(msgflag, level, ptl, connInfo, reSend, listener);
		return msg;
	}
	
	
	/**
	 * req_sVersion is sent as a string together with the short req_wType, with no parsing or
	 * comparison done here.
	 */
	public static NetMsg short_cut_data(String msgflag, int version,
			INetReceiveListener listener, 
			EMsgLevel level, 
			boolean reSend,
			String req_sIactKHID,
			String req_sIactSessionId,
			short req_wType,
			String req_sVersion) {
		IACTShortcutDataProtocol ptl = new IACTShortcutDataProtocol(msgflag, version);
		ptl.req_sIactKHID = req_sIactKHID;
		ptl.req_sIactSessionId = req_sIactSessionId;
		ptl.req_wType = req_wType;
		ptl.req_sVersion = req_sVersion;

		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(18);

		NetMsg msg = new NetMsg(msgflag, level, ptl, connInfo, reSend, listener);
		return msg;
	}

}
