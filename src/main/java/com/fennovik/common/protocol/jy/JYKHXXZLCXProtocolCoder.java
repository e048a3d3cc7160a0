/*
 * Decodes a single flat record into JYKHXXZLCXProtocol's resp_ fields and encodes its lookup
 * request. decode reads every field in a fixed sequence, choosing getString or getUnicodeString
 * per field, and reads two more fields when the server version is 2 or above. encode writes three
 * strings and adds req_sJYMM from client version 1.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JYKHXXZLCXProtocolCoder extends AProtocolCoder<JYKHXXZLCXProtocol> {

	@Override
	protected void decode(JYKHXXZLCXProtocol jk_khxxzlcx) throws ProtocolParserException {
		ResponseDecoder r = new ResponseDecoder(jk_khxxzlcx.getReceiveData());
		// The server version is read once and decides only whether the final two fields are
		// present.
		int cmdvs         = jk_khxxzlcx.getCmdServerVersion();

		
		/**** 以下为业务回应信息***/

		jk_khxxzlcx.resp_khh = r.getString();  //客户号 
		
		jk_khxxzlcx.resp_khxm = r.getUnicodeString(); //客户姓名
		
		jk_khxxzlcx.resp_zjzh= r.getString(); //资金账号
		
		jk_khxxzlcx.resp_zjxm = r.getUnicodeString();  //资金帐号姓名
		
		jk_khxxzlcx.resp_khrq = r.getString();
		
		jk_khxxzlcx.resp_pybm = r.getString();
		
		jk_khxxzlcx.resp_xmqc= r.getUnicodeString();
		
		jk_khxxzlcx.resp_zjhm = r.getString();
		
		jk_khxxzlcx.resp_dhhm= r.getString();
		
		jk_khxxzlcx.resp_sjhm = r.getString();
		
		jk_khxxzlcx.resp_yzbm= r.getString();
		
		jk_khxxzlcx.resp_txdz = r.getUnicodeString();
		
		jk_khxxzlcx.resp_email = r.getString();
		
		jk_khxxzlcx.resp_bp= r.getString();
		
		jk_khxxzlcx.resp_khlb= r.getString();
		
		jk_khxxzlcx.resp_yybdm= r.getString();
		
		jk_khxxzlcx.resp_jjrdm = r.getString();
		
		jk_khxxzlcx.resp_lxfs = r.getString();
		
		jk_khxxzlcx.resp_lxpl = r.getString();
		
		jk_khxxzlcx.resp_bzxx = r.getString();
		
		jk_khxxzlcx.resp_gddm0 = r.getString();
		
		jk_khxxzlcx.resp_gddm1 = r.getString();
		
		jk_khxxzlcx.resp_gddm2 = r.getString();
		
		jk_khxxzlcx.resp_gddm3= r.getString();
		
		jk_khxxzlcx.resp_gddm4= r.getString();
		
		jk_khxxzlcx.resp_gddm5= r.getString();	
		
		
		// resp_zjlx and resp_xb are read only at version 2 and above; at lower versions they keep
		// their prior values.
		if( cmdvs >= 2 ) {
		     jk_khxxzlcx.resp_zjlx= r.getString();

		     jk_khxxzlcx.resp_xb  = r.getUnicodeString();
		}
	}

	@Override
	protected byte[] encode(JYKHXXZLCXProtocol jk_khxxzlcx) {
		
		RequestCoder reqCoder = new RequestCoder();		
		reqCoder.addString(jk_khxxzlcx.req_sZJZH,false);//资金账号		
		reqCoder.addString(jk_khxxzlcx.req_sYYBDM,false);
		reqCoder.addString(jk_khxxzlcx.req_sKHH,false);
		
		// Client version 0 sends only the three lookup strings; from version 1 req_sJYMM follows
		// them.
		if( jk_khxxzlcx.getCmdVersion() >= 1 ) {
			reqCoder.addString(jk_khxxzlcx.req_sJYMM,false);
		}
		return reqCoder.getData();
	}
}
