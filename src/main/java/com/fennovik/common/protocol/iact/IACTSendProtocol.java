/*
 * Holds a chat send request and its reply. The reply includes the send status, the currently
 * online agent IDs, a chat record list in six parallel arrays, and, from server version 1, a time
 * string.
 */
package com.fennovik.common.protocol.iact;

import com.fennovik.common.protocol.AProtocol;

/**
 * 聊天
 */

public class IACTSendProtocol extends AProtocol {

	/** 命令ID，请求:发送消息;回执:发送状态*/
	public static final short IACT_Send = 0x0003;

	/* ----------------------------- 请求 -----------------------------*/
	
	public String req_sIactKHID;
	public String req_sIactSessionId;
	public short req_wDataType;
	public String req_sServiceID;
	public String req_sAgentID;
	public int req_rTextColor;
	public String req_sText;

	/* ----------------------------- 应答 -----------------------------*/
	
	public short resp_wDataType;		//同req_wDataType
	public short resp_wSendStatus;		//发送状态
	public short resp_wOnlineNum;		//在线坐席Id数组大小
	public String[] resp_sAgentID_s;	//在线坐席Id数组
	//聊天记录  
	public short resp_wRecoundNum;		//客服类型Id及座席ID及时间及内容数组大小
	public String[] resp_sServiceID_s;	//客服类型Id
	/**
	 * These are per-record agent IDs, kept separate from resp_sAgentID_s, which holds the online
	 * list.
	 */
	public String[] resp_sAgentID_s_sRecord;		//坐席id
	public String[] resp_sAgentName_s;  //坐席姓名数组
	public String[] resp_sTimer_s;		//聊天记录的时间
	public int[] resp_rTextColor;		//文字颜色
	public String[] resp_sText_s;
		
	//版本1起返回
	public String resp_sTimer;  

	public IACTSendProtocol(String serverName, int protocolVer) {
		super(serverName, (short) 9, IACT_Send, protocolVer, true, false);
	}
}
