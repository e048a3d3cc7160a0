/*
 * Serializes an HQHBJJProtocol request as JSON text and parses the reply into a table. encode
 * writes sSort, sDirect, sFrom and sCount into one JSON object and sends its text as a single
 * RequestCoder string. decode reads one string from getReceiveData and takes the sFundArray array
 * from it. It then fills resp_wNum and a resp_wNum-by-4 resp_ArrayData.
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

import java.lang.reflect.Array;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HQHBJJProtocolCoder extends AProtocolCoder<HQHBJJProtocol> {

	@Override
    protected byte[] encode(HQHBJJProtocol pt) {
		BaseJSONObject json = new BaseJSONObject();
		json.put("sSort", pt.req_sSort);
		json.put("sDirect", pt.req_sDirect);
		json.put("sFrom", pt.req_sFrom);
		json.put("sCount", pt.req_sCount);
		Logger.getLogger().d("NetMsgEncodeDecode","encode >>> json.toString() = " + json.toString());
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(json.toString(), false);
		return reqCoder.getData();
	}
	
	@Override
    protected void decode(HQHBJJProtocol pt) throws ProtocolParserException {
		byte[] receiveData = pt.getReceiveData();
        ResponseDecoder decoder = new ResponseDecoder(receiveData);
        String strResult = decoder.getString();
        Logger.getLogger().d("NetMsgEncodeDecode","decode >>> strResult = " + strResult);
        
        // An empty reply skips parsing and leaves resp_wNum and resp_ArrayData unchanged.
        if (!StringUtils.isEmpty(strResult)) {
            JSONArray jsonObjs;
			try {
				// If sFundArray is absent or is not an array, getJSONArray throws JSONException,
				// and the catch turns it into ProtocolParserException.
				jsonObjs = (NBSJSONObjectInstrumentation.init(strResult)).getJSONArray("sFundArray");
				
				// A missing key partway ends in ProtocolParserException below.
				pt.resp_wNum = jsonObjs.length();
		        int dimensions[] = {pt.resp_wNum, 4};
		        // The loop fixes the column order: 0 is sName, 1 is sFundCode, 2 is sQrnh and 3 is
		        // sWfsy; for example, five funds give a 5-by-4 table.
		        pt.resp_ArrayData = (String[][])Array.newInstance(String.class, dimensions); 
		        for (int i = 0; i < jsonObjs.length(); i++) {
		        	JSONObject jsonObj = jsonObjs.getJSONObject(i);
		        	pt.resp_ArrayData[i][0] = jsonObj.getString("sName");
		        	pt.resp_ArrayData[i][1] = jsonObj.getString("sFundCode");
		        	pt.resp_ArrayData[i][2] = jsonObj.getString("sQrnh");
		        	pt.resp_ArrayData[i][3] = jsonObj.getString("sWfsy");
		        }
			} catch (JSONException e) {
				// A console line and the stack trace are printed before the rethrow, but the new
				// exception does not chain the cause, so callers see only the message.
				System.out.println("Jsons parse error !");
				e.printStackTrace();
				throw new ProtocolParserException("Jsons parse error !");
			}
        }
	}
}
