/*
 * encode sends req_sFundCode as the only key of a JSON object, written as a single RequestCoder
 * string. decode reads one string from the received bytes and parses it as a flat JSON object. It
 * then copies sFundCode, sName, sWfsy and sQrnh into the matching resp_ fields.
 */
package com.fennovik.common.protocol.licai;

import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;
import com.fennovik.commons.json.BaseJSONObject;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class HQHBJJ_SINGLEProtocolCoder extends AProtocolCoder<HQHBJJ_SINGLEProtocol> {
	
	@Override
    protected byte[] encode(HQHBJJ_SINGLEProtocol pt) {
		BaseJSONObject json = new BaseJSONObject();
		json.put("sFundCode", pt.req_sFundCode);
		Logger.getLogger().d("NetMsgEncodeDecode","encode >>> json.toString() = " + json.toString());
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(json.toString(), false);
		return reqCoder.getData();
	}
	
	@Override
    protected void decode(HQHBJJ_SINGLEProtocol pt) throws ProtocolParserException {
		byte[] receiveData = pt.getReceiveData();
        ResponseDecoder decoder = new ResponseDecoder(receiveData);
        String strResult = decoder.getString();
        Logger.getLogger().d("NetMsgEncodeDecode","decode >>> strResult = " + strResult);
        
        // An empty reply leaves all four resp_ fields at their previous values.
        if (!StringUtils.isEmpty(strResult)) {
            JSONObject jsonObjs;
			try {
				// The reply is a single top-level object, not an array of rows as in the fund list
				// coder.
				jsonObjs = (NBSJSONObjectInstrumentation.init(strResult));
				// A missing key ends in ProtocolParserException below.
				pt.resp_sFundCode = jsonObjs.getString("sFundCode");
				pt.resp_sName = jsonObjs.getString("sName");
				pt.resp_sWfsy = jsonObjs.getString("sWfsy");
				pt.resp_sQrnh = jsonObjs.getString("sQrnh");
		        	
			} catch (JSONException e) {
				// Fields assigned before the failing key keep their new values; for example, a
				// missing sWfsy leaves resp_sFundCode and resp_sName already filled.
				System.out.println("Jsons parse error !");
				e.printStackTrace();
				throw new ProtocolParserException("Jsons parse error !");
			}
        }
	}
}
