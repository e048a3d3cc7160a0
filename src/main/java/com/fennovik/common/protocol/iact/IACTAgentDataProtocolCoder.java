/*
 * Encodes the agent-data request and decodes its reply into IACTAgentDataProtocol. The reply has
 * two lists, each preceded by a short count: online agent IDs, then per-agent records spread
 * across five parallel arrays.
 */
package com.fennovik.common.protocol.iact;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class IACTAgentDataProtocolCoder extends AProtocolCoder<IACTAgentDataProtocol> {

	@Override
	protected byte[] encode(IACTAgentDataProtocol ptl) {
	
		//封包：
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(ptl.req_sIactKHID, false);
		reqCoder.addString(ptl.req_sIactSessionId, false);
		reqCoder.addShort(ptl.req_wType);
		reqCoder.addShort(ptl.req_wNum);
		// A null or empty req_sID still writes req_wNum first, so the count sent can differ from
		// the number of strings that follow.
		if(ptl.req_sID != null && ptl.req_sID.length != 0) 
			for(int i = 0; i < ptl.req_sID.length; i++)
				reqCoder.addString(ptl.req_sID[i], false);
		
		return  reqCoder.getData();
	}
	
	@Override
	public void decode(IACTAgentDataProtocol ptl) {
		
		// 解包：
		ResponseDecoder r = new ResponseDecoder(ptl.getReceiveData());

		// 在线坐席数量
		short s_OnlineNum = r.getShort();
		ptl.resp_wOnlineNum = s_OnlineNum;
		// 在线坐席id
		if(s_OnlineNum > 0)
		{
			ptl.resp_sAgentID_online_s = new String[s_OnlineNum];
			
			for(int i = 0; i < s_OnlineNum; i++){
				ptl.resp_sAgentID_online_s[i] = r.getString();
			}
		}
		
		short s_Num = r.getShort();//坐席数量
		ptl.resp_nNum = s_Num;
		if(s_Num > 0)
		{
			ptl.resp_sServiceID_s = new String[s_Num];
			ptl.resp_sAgentID_s = new String[s_Num];
			ptl.resp_sAgentName_s = new String[s_Num];
			ptl.resp_sPhone_s = new String[s_Num];
			ptl.resp_wsExpand_s = new String[s_Num];
			// 每个元素为座席属性
			for(int i = 0; i < s_Num; i++) {
				ptl.resp_sServiceID_s[i] = r.getString();
				ptl.resp_sAgentID_s[i] = r.getString();
				// Names and extension content use Unicode reads, while IDs and phone use plain
				// reads. This per-field mix must match the server's layout.
				ptl.resp_sAgentName_s[i] = r.getUnicodeString();
				ptl.resp_sPhone_s[i] = r.getString();
				ptl.resp_wsExpand_s[i] = r.getUnicodeString();
			}
		}
	}

}
