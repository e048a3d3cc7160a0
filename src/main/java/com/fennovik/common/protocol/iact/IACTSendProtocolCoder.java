/*
 * Encodes a chat message and decodes the reply in three steps: status and online agents, then chat
 * records, then a version-gated time field.
 */
package com.fennovik.common.protocol.iact;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class IACTSendProtocolCoder extends AProtocolCoder<IACTSendProtocol> {

	@Override
	protected byte[] encode(IACTSendProtocol ptl) {
	
		//封包：
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(ptl.req_sIactKHID, false);
		reqCoder.addString(ptl.req_sIactSessionId, false);
		reqCoder.addShort(ptl.req_wDataType);
		reqCoder.addString(ptl.req_sServiceID, false);
		reqCoder.addString(ptl.req_sAgentID, false);
		reqCoder.addInt32(ptl.req_rTextColor);
		// The text is the only string written with the true flag. Every other request string here
		// uses false.
		reqCoder.addString(ptl.req_sText, true);
		
		return  reqCoder.getData();
	}
	
	@Override
	public void decode(IACTSendProtocol ptl) {
		
		//解包：
		ResponseDecoder r = new ResponseDecoder(ptl.getReceiveData());
		// The version is read before decoding because the final field depends on it.
		int version = ptl.getCmdServerVersion();
		//1.
		ptl.resp_wDataType = r.getShort();
		ptl.resp_wSendStatus = r.getShort();
		
		short s_OnlineNum = r.getShort();//在线坐席数量
		ptl.resp_wOnlineNum = s_OnlineNum;
		//每个元素为在线坐席id
		if(s_OnlineNum > 0)
		{
			ptl.resp_sAgentID_s = new String[s_OnlineNum];
			for(int i = 0; i < s_OnlineNum; i++){
				ptl.resp_sAgentID_s[i] = r.getString();
			}
		}
		
		//2.
		short s_RecoundNum = r.getShort();
		ptl.resp_wRecoundNum = s_RecoundNum;
		
		// With zero records the six record arrays stay null, and decoding moves straight to the
		// version check.
		if(s_RecoundNum > 0)
		{
			ptl.resp_sServiceID_s = new String[s_RecoundNum];
			ptl.resp_sAgentID_s_sRecord = new String[s_RecoundNum];
			ptl.resp_sAgentName_s = new String[s_RecoundNum];
			ptl.resp_sTimer_s = new String[s_RecoundNum];
			ptl.resp_rTextColor = new int[s_RecoundNum];
			ptl.resp_sText_s = new String[s_RecoundNum];
			// 每个元素为 客服类型ID、座席ID、座席名称、聊天内容时间、颜色、聊天内容
			for(int i = 0; i < s_RecoundNum; i++) {
				ptl.resp_sServiceID_s[i] = r.getString();
				ptl.resp_sAgentID_s_sRecord[i] = r.getString();
				ptl.resp_sAgentName_s[i] = r.getUnicodeString();
				ptl.resp_sTimer_s[i] = r.getString();
				ptl.resp_rTextColor[i] = r.getInt();
				ptl.resp_sText_s[i] = r.getUnicodeString();
			}
		}
		// 3.版本1起解析时间
		if(version >= 1)
		{
			ptl.resp_sTimer = r.getString();
		}
	}
}
