/*
 * Turns an HQGZNHGProtocol into a request body and turns its reply back into fields. encode puts
 * req_sMarketType into a JSON object and writes that text as one string through RequestCoder.
 * decode reads one string from the received bytes and parses it as JSON. It then copies each
 * element of sStockArray into a row of resp_ArrayData, with sMarket in column 0 and sStockCode in
 * column 1.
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

public class HQGZNHGProtocolCoder extends AProtocolCoder<HQGZNHGProtocol> {

	@Override
    protected byte[] encode(HQGZNHGProtocol pt) {
		BaseJSONObject json = new BaseJSONObject();
		json.put("sMarketType", pt.req_sMarketType);
		Logger.getLogger().d("NetMsgEncodeDecode","encode >>> json.toString() = " + json.toString());
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(json.toString(), false);
		return reqCoder.getData();
	}
	
	@Override
    protected void decode(HQGZNHGProtocol pt) throws ProtocolParserException {
		byte[] receiveData = pt.getReceiveData();
        ResponseDecoder decoder = new ResponseDecoder(receiveData);
        String strResult = decoder.getString();
        Logger.getLogger().d("NetMsgEncodeDecode","decode >>> strResult = " + strResult);
        
        // An empty reply skips all parsing, so resp_wNum and resp_ArrayData keep whatever they
        // held before, which is 0 and null on a new object.
        if (!StringUtils.isEmpty(strResult)) {
            JSONArray jsonObjs;
			try {
				// getJSONArray throws JSONException when sStockArray is absent or is not an array,
				// and the catch turns that into ProtocolParserException.
				jsonObjs = (NBSJSONObjectInstrumentation.init(strResult)).getJSONArray("sStockArray");
				
				// A missing key inside the loop ends in ProtocolParserException below.
				pt.resp_wNum = jsonObjs.length();
		        int dimensions[] = {pt.resp_wNum, 2};
		        // Array.newInstance with {n, 2} creates an n-by-2 String array; for example, three
		        // stocks give resp_ArrayData[3][2], whose entries stay null until the loop fills
		        // them.
		        pt.resp_ArrayData = (String[][])Array.newInstance(String.class, dimensions); 
		        for (int i = 0; i < jsonObjs.length(); i++) {
		        	JSONObject jsonObj = jsonObjs.getJSONObject(i);
		        	pt.resp_ArrayData[i][0] = jsonObj.getString("sMarket");
		        	pt.resp_ArrayData[i][1] = jsonObj.getString("sStockCode");
		        }
			} catch (JSONException e) {
				System.out.println("Jsons parse error !");
				e.printStackTrace();
				throw new ProtocolParserException("Jsons parse error !");
			}
        }
	}
}
