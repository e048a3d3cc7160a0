/*
 * Global, mutable static state for the chat module. It holds the service ID constants that
 * IACTChatMgr maps to portraits, broadcast action names, shortcut-question types and send or
 * receive flags. It also holds the per-session values: customer and session ids, service and agent
 * arrays, online agent ids, the ping interval and service phone numbers. Every member is static,
 * so any code can read or overwrite the session data. toMyString renders the arrays and count as
 * bracketed text.
 */
package com.fennovik.android.phone.iact;

public class IACTAccounts {

	public static final String ServiceID_YYB = "0";		//营业部ServiceID
	/**
	 * The ServiceID values are compared with equals in IACTChatMgr.getServicePortrait.
	 */
	public static final String ServiceID_KFDL = "1";
	public static final String ServiceID_KHJL = "2";	//客户经理 ServiceID
	public static final String ServiceID_SYSTEM = "10000";
	public static final String ServiceID_TAGW = "3";	//投资顾问ServiceID
	/**
	 * IACTChatMgr.registReceiver subscribes to the chat-message and online-change actions, but not
	 * to the logout action.
	 */
	public static final String ACTION_IACT_CHAT_MSG = "ACTION_IACT_CHAT_MSG";
	public static final String ACTION_IACT_ONLINE_CHANGE = "ACTION_IACT_ONLINE_CHANGE";
	public static final String ACTION_IACT_LOGOUT = "ACTION_IACT_LOGOUT";

	public static final int TYPE_SHORTCUT_SALUTATION = 1;// 见面问候类问题
	public static final int TYPE_SHORTCUT_GENERAL = 2;//综合类问题

	public static final int FLAG_RECEIVE = 0;// 收到的信息
	public static final int FLAG_SEND = 1;// 发送的信息

	/**
	 * Included at the end of toMyString's output.
	 */
	public static int count = 0; // 当前选择
	public static String sIactKHID;
	public static String sIactSessionId; // 服务器返回sessionId
	
	public static short dwServiceNum; // 客服类型个数
	public static String[] sServiceID_s; // 客服类型s
	public static String[] sServiceName_s; // 客户类型名称s
	public static String[] sAgentID_s; // 坐席ID
	public static String[] sAgentName_s; // 坐席名称
	public static String[] sOffWorkMsg_s; // 离线坐席提示内容
	public static String[] sAgentID_online_s; // 在线坐席id们
	public static short wPingTime; // 网络心跳时间间隔
	public static String[] sPhone_s;//服务电话

	/**
	 * Each array is written as a bracketed list joined by ", ", and a null or empty array gives
	 * "[]". For example, sServiceID_s = {"0","2"} produces "[0, 2]" on the first line. The ids,
	 * session id, dwServiceNum and wPingTime are not included.
	 */
	public static String toMyString() {
		StringBuilder str = new StringBuilder();
		str.append("客服类型:[");
		if(sServiceID_s != null && sServiceID_s.length>0) {
			for(int i=0;i<sServiceID_s.length;i++) {
				if(i>0) {
					str.append(", ");
				}
				str.append(sServiceID_s[i]);
			}
		}
		str.append("]\n客服类型名称:[");
		if(sServiceName_s != null && sServiceName_s.length>0) {
			for(int i=0;i<sServiceName_s.length;i++) {
				if(i>0) {
					str.append(", ");
				}
				str.append(sServiceName_s[i]);
			}
		}
		str.append("]\n座席ID:[");
		if(sAgentID_s != null && sAgentID_s.length>0) {
			for(int i=0;i<sAgentID_s.length;i++) {
				if(i>0) {
					str.append(", ");
				}
				str.append(sAgentID_s[i]);
			}
		}
		str.append("]\n座席姓名:[");
		if(sAgentName_s != null && sAgentName_s.length>0) {
			for(int i=0;i<sAgentName_s.length;i++) {
				if(i>0) {
					str.append(", ");
				}
				str.append(sAgentName_s[i]);
			}
		}
		str.append("]\n离线座席提示内容:[");
		if(sOffWorkMsg_s != null && sOffWorkMsg_s.length>0) {
			for(int i=0;i<sOffWorkMsg_s.length;i++) {
				if(i>0) {
					str.append(", ");
				}
				str.append(sOffWorkMsg_s[i]);
			}
		}
		str.append("]\n在线座席id:[");
		if(sAgentID_online_s != null && sAgentID_online_s.length>0) {
			for(int i=0;i<sAgentID_online_s.length;i++) {
				if(i>0) {
					str.append(", ");
				}
				str.append(sAgentID_online_s[i]);
			}
		}
		str.append("]\n服务电话:[");
		if(sPhone_s != null && sPhone_s.length>0) {
			for(int i=0;i<sPhone_s.length;i++) {
				if(i>0) {
					str.append(", ");
				}
				str.append(sPhone_s[i]);
			}
		}
		str.append("]\n当前选择count:").append(count);
		return str.toString();
	}
}
