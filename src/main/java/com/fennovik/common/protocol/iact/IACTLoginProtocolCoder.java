/*
 * Encodes the login request and decodes the reply: scalar fields first, then a count-prefixed list
 * of service types split into three parallel arrays.
 */
package com.fennovik.common.protocol.iact;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class IACTLoginProtocolCoder extends AProtocolCoder<IACTLoginProtocol> {

	@Override
	protected byte[] encode(IACTLoginProtocol ptl) {
	
		//封包：
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addShort(ptl.req_wLoginFlag);
		reqCoder.addString(ptl.req_sType, false);
		reqCoder.addString(ptl.req_sKHDBB, false);
		// The password goes on the wire before the user ID, unlike the field order in the protocol
		// class, so the order here is what the server sees.
		reqCoder.addString(ptl.req_sPassword, false);
		// The user ID is written as 64 bits and the session ID as 32 bits, matching the long and
		// int field types.
		reqCoder.addLong64(ptl.req_qwUserId);
		reqCoder.addInt32(ptl.req_dwSessionId);
		
		return  reqCoder.getData();
	}
	
	@Override
	public void decode(IACTLoginProtocol ptl) {
		
		// 解包：
		ResponseDecoder r = new ResponseDecoder(ptl.getReceiveData());
		String str_KHID = r.getString();
		short s_IDType = r.getShort();
		String str_SessionId = r.getString();
		short i_PingTime = r.getShort();
		short s_ServiceNum = r.getShort();
		
		ptl.resp_sIactKHID = str_KHID;
		ptl.resp_wIDType = s_IDType;
		ptl.resp_sIactSessionId = str_SessionId;
		ptl.resp_wPingTime = i_PingTime;
		ptl.resp_dwServiceNum = s_ServiceNum;
		
		// Service arrays are created only for a positive count, so callers must check for null.
		if(s_ServiceNum > 0)
		{
			ptl.resp_wsServiceNAME_s = new String[s_ServiceNum];
			ptl.resp_sServiceID_s = new String[s_ServiceNum];
			ptl.resp_wsServicePrompt_s = new String[s_ServiceNum];
			
			for(int i = 0; i < s_ServiceNum; i++) {
				ptl.resp_wsServiceNAME_s[i] = r.getUnicodeString();
				ptl.resp_sServiceID_s[i] = r.getString();
				ptl.resp_wsServicePrompt_s[i] = r.getUnicodeString();
			}
		}
	}

}
