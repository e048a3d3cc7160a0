/*
 * Carries the request and response fields for command 0x0004. The coder writes the req_ fields and
 * fills the resp_ fields from the reply. toString formats the reply for logging.
 */
package com.fennovik.common.protocol.iact;

import com.fennovik.common.protocol.AProtocol;

/**
 * 单笔查询座席信息</br>
 * 在线坐席ID、坐席ID、座席姓名、客服类型ID、电话号
 */

public class IACTAgentDataProtocol extends AProtocol {

	/** 命令ID，请求：在线坐席ID、坐席数量、客服类型id、坐席id及信息*/
	public static final short IACT_AgentData = 0x0004;

	/* ----------------------------- 请求 -----------------------------*/
	public String req_sIactKHID;
	public String req_sIactSessionId;
	public short req_wType;
	public short req_wNum;	//客服类型Id数组的大小
	/**
	 * The coder writes every element of this array, but the count it sends is req_wNum, so the two
	 * should agree.
	 */
	public String req_sID[];//客服类型Id数组

	/* ----------------------------- 应答 -----------------------------*/
	
	public short resp_wOnlineNum;			//在线坐席Id数组大小
	public String resp_sAgentID_online_s[];	//在线坐席Id数组
	/**
	 * When this count is zero or less, the coder leaves all five arrays below null.
	 */
	public short resp_nNum;				//坐席数量，客服类型id、坐席id及信息数组大小
	//以下为长度与坐席数量相同的数组（每个元素对同一个座席的所有信息进行索引）
	public String resp_sServiceID_s[];		//客服类型id数组
	public String resp_sAgentID_s[];		//坐席id数组
	public String resp_sAgentName_s[];    	//坐席姓名数组
	public String resp_sPhone_s[];			//电话数组
	public String resp_wsExpand_s[];		//扩展内容
	 
	public IACTAgentDataProtocol(String serverName, int protocolVer) {
		// The header arguments (short)9, true and false are the same in every IACT protocol shown
		// here. Only the command ID differs.
		super(serverName, (short) 9, IACT_AgentData, protocolVer, true, false);
	}

	@Override
	public String toString() {

		StringBuilder sb = new StringBuilder();
		// Each array section is null-safe: a null or empty array prints nothing between its
		// labels, and elements are joined with ", ".
		sb.append("响应数据>>>\n,在线坐席数量:").append(resp_wOnlineNum);
		sb.append("\n,坐席数量:").append(resp_nNum);
		sb.append("\n,在线坐席id:");
		if(resp_sAgentID_online_s != null && resp_sAgentID_online_s.length > 0) {
			for(int i = 0; i < resp_sAgentID_online_s.length; i++) {
				if(i > 0)
					sb.append(", ");
				sb.append(resp_sAgentID_online_s[i]);
			}
		}	
		sb.append("]");
		sb.append("\n客服类型id:[");
		if(resp_sServiceID_s != null && resp_sServiceID_s.length > 0) {
			for(int i = 0; i < resp_sServiceID_s.length; i++) {
				if(i > 0)
					sb.append(", ");
				sb.append(resp_sServiceID_s[i]);
			}
		}	
		sb.append("]");
		sb.append("\n座席ID:[");
		if(resp_sAgentID_s != null && resp_sAgentID_s.length > 0) {
			for(int i = 0; i < resp_sAgentID_s.length; i++) {
				if(i > 0)
					sb.append(", ");
				sb.append(resp_sAgentID_s[i]);
			}
		}	
		sb.append("]");
		sb.append("\n座席姓名:[");
		if(resp_sAgentName_s != null && resp_sAgentName_s.length > 0) {
			for(int i = 0; i < resp_sAgentName_s.length; i++) {
				if(i > 0)
					sb.append(", ");
				sb.append(resp_sAgentName_s[i]);
			}
		}	
		sb.append("]");
		sb.append("\n服务电话:[");
		if(resp_sPhone_s != null && resp_sPhone_s.length > 0) {
			for(int i = 0; i < resp_sPhone_s.length; i++) {
				if(i > 0)
					sb.append(", ");
				sb.append(resp_sPhone_s[i]);
			}
		}	
		sb.append("]");
		sb.append("\n扩展内容:[");
		if(resp_wsExpand_s != null && resp_wsExpand_s.length > 0) {
			for(int i = 0; i < resp_wsExpand_s.length; i++) {
				if(i > 0)
					sb.append(", ");
				sb.append(resp_wsExpand_s[i]);
			}
		}	
		sb.append("]");
		
		return sb.toString();
	}
}
