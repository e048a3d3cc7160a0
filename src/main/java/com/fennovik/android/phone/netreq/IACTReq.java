package com.fennovik.android.phone.netreq;

import com.fennovik.common.net.EMsgLevel;
import com.fennovik.common.net.receiver.INetReceiveListener;
import com.fennovik.common.protocol.service.IACTServices;
import com.fennovik.common.protocol.service.NetMsg;

/**
 * 登录查询类
 */
public class IACTReq {
	/**
	 * 登录
	 * 
	 * @param version
	 * @param req_wLoginFlag
	 * @param req_sType
	 * @param req_sKHDBB
	 * @param req_sPassword
	 * @param req_qwUserId
	 * @param req_dwSessionId
	 * @param listener
	 */
	public final static void login(final int version,
			final short req_wLoginFlag, final String req_sType,
			final String req_sKHDBB, final String req_sPassword,
			final long req_qwUserId, final int req_dwSessionId,
			final INetReceiveListener listener) {
		// Each method builds a message through IACTServices with a fixed tag string and normal
		// priority, then sends it. The listener gets the outcome.
		NetMsg netMsg = IACTServices.login("iact_login", version,
				req_wLoginFlag, req_sType, req_sKHDBB, req_sPassword,
				req_qwUserId, req_dwSessionId, listener, EMsgLevel.normal,
				false);
		NetMsgSend.sendMsg(netMsg);
	}

	/**
	 * 发送文本消息
	 * 
	 * @param version
	 * @param listener
	 * @param req_sIactKHID
	 * @param req_sIactSessionId
	 * @param req_wDataType
	 * @param req_sServiceID
	 * @param req_sAgentID
	 * @param req_rTextColor
	 * @param req_sText
	 */
	public final static void send(final int version,
			final INetReceiveListener listener,
			final String req_sIactKHID, 
			final String req_sIactSessionId, 
			final short req_wDataType,
			final String req_sServiceID, 
			final String req_sAgentID,
			final int req_rTextColor, 
			final String req_sText) {
		NetMsg netMsg = IACTServices.send("iact_send", 
				version,
				listener, 
				EMsgLevel.normal, 
				false,
				req_sIactKHID, 
				req_sIactSessionId, 
				req_wDataType, 
				req_sServiceID,
				req_sAgentID,
				req_rTextColor, 
				req_sText);
		NetMsgSend.sendMsg(netMsg);
	}
	
	/**
	 * 查询服务代理商
	 * 
	 * @param version
	 * @param listener
	 * @param req_sIactKHID
	 * @param req_sIactSessionId
	 * @param req_wType
	 * @param req_wNum
	 * @param req_sID
	 */
	public final static void agent_data(final int version,
			final INetReceiveListener listener,
			final String req_sIactKHID, 
			final String req_sIactSessionId,
			final short req_wType, 			
			final short req_wNum, 
			final String[] req_sID) {
		// The tag string is passed exactly as written here. Keep it unchanged so the message is
		// labelled the same way.
		NetMsg netMsg = IACTServices.agent_data("iact_angent_data", 
				version,
				listener, 
				EMsgLevel.normal, 
				false,
				req_sIactKHID, 
				req_sIactSessionId, 
				req_wType,				
				req_wNum, 
				req_sID);
		NetMsgSend.sendMsg(netMsg);
	}
	
	/**
	 * 报文常规链接
	 * @param version
	 * @param listener
	 * @param req_sIactKHID
	 * @param req_sIactSessionId
	 * @param req_wType
	 * @param req_sVersion
	 */
	public final static void shortcut_data(final int version,
											final INetReceiveListener listener,
											final String req_sIactKHID,
											final String req_sIactSessionId,
											final short req_wType, 
											final String req_sVersion){
		NetMsg netMsg = IACTServices.short_cut_data("iact_shortcut_data", 
				version,
				listener, 
				EMsgLevel.normal, 
				false,
				req_sIactKHID, 
				req_sIactSessionId, 
				req_wType,				
				req_sVersion);
		NetMsgSend.sendMsg(netMsg);
	}
	
	/**
     * 注销
     * 
     * @param version
     * @param listener
     * @param req_sIactKHID
     * @param req_sIactSessionId
     */
	public final static void log_out(final int version,
			final INetReceiveListener listener, final String req_sIactKHID,
			final String req_sIactSessionId) {
		// Logout sends only the account ID and session ID, without the login credentials.
		NetMsg netMsg = IACTServices.login_out("iact_log_out", version,
				listener, EMsgLevel.normal, false, req_sIactKHID,
				req_sIactSessionId);
		NetMsgSend.sendMsg(netMsg);
	}
}
