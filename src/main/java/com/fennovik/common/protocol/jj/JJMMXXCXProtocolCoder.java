/*
 * Turns a JJMMXXCXProtocol into request bytes and fills its resp_ fields back from the received
 * bytes. encode appends the req_ strings in a fixed order and adds a second group of six only for
 * a command server version of 3 or more. decode reads values one after another from
 * getReceiveData(), so each read takes the next value and the read order must match the reply
 * layout. Which blocks are read depends on getCmdVersion().
 */
package com.fennovik.common.protocol.jj;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JJMMXXCXProtocolCoder extends AProtocolCoder<JJMMXXCXProtocol> {

	@Override
	protected byte[] encode(JJMMXXCXProtocol p) {
		RequestCoder req = new RequestCoder();
		req.addString(p.req_khbslx,	false);
		req.addString(p.req_khbs,	false);
		req.addString(p.req_jjdm,	false);
		req.addString(p.req_hbdm,	false);
		req.addString(p.req_jymm,	false);
		req.addString(p.req_ywFunNo,false);
		// Example: with cmdServerVersion 2 six strings are sent; with 3 or higher, twelve are
		// sent.
		if (p.getCmdServerVersion() >= 3) {
			req.addString(p.req_yybdm,  false);
			req.addString(p.req_jysdm,  false);
			req.addString(p.req_gddm,   false);
			req.addString(p.req_czlx,   false);
			req.addString(p.req_gljysdm,false);
			req.addString(p.req_glgddm,	false);
		}
		return req.getData();
	}

	@Override
	protected void decode(JJMMXXCXProtocol p) throws ProtocolParserException {
		ResponseDecoder rsp = new ResponseDecoder(p.getReceiveData());
		p.resp_jjdm = rsp.getString();
		p.resp_jjmc = rsp.getUnicodeString();
		p.resp_jjjz = rsp.getString();
		p.resp_tadm = rsp.getString();
		p.resp_sZJKYS   = rsp.getString();
		p.resp_sGFKYS   = rsp.getString();
		p.resp_wcount = rsp.getShort();
		
		int cmdVersion = p.getCmdVersion();

		// With a count of zero or less, this first pair of arrays is not allocated and no pairs
		// are read.
		if ( p.resp_wcount  > 0) {
			p.resp_sfms_s  = new String[p.resp_wcount];
			p.resp_sfmssm_s= new String[p.resp_wcount];
			// Pairs are read only from cmdVersion 1; below that, the arrays are created but their
			// entries stay null.
			if (cmdVersion >= 1) {
				for (int i = 0; i < p.resp_wcount; i++) {
					p.resp_sfms_s[i]  = rsp.getString();
					p.resp_sfmssm_s[i]= rsp.getUnicodeString();
				}
			}
		}
		// This count is not checked the way the first one is. Zero gives empty arrays, and a
		// negative value makes the allocation throw NegativeArraySizeException.
		if (cmdVersion >= 2) {
			p.resp_wZQTypecount = rsp.getShort();
			p.resp_Zqtype_s = new String[p.resp_wZQTypecount];
			p.resp_zqsm_s = new String[p.resp_wZQTypecount];

			for (int i = 0; i < p.resp_wZQTypecount; i++) {
				p.resp_Zqtype_s[i] = rsp.getString();
				p.resp_zqsm_s[i] = rsp.getUnicodeString();
			}

		}
		// Version 3 adds three more lists, each read as a short count followed by that many plain
		// and Unicode string pairs, and then three single values. Example: with cmdVersion 3, all
		// of this is read but decoding stops before the version 4 strings.
		if (cmdVersion >= 3) {
			p.resp_wQMTJCount = rsp.getShort();
			p.resp_qmtjtype_s = new String[p.resp_wQMTJCount];
			p.resp_qmtjsm_s   = new String[p.resp_wQMTJCount];
			for (int i = 0; i < p.resp_wQMTJCount; i++) {
				p.resp_qmtjtype_s[i] = rsp.getString();
				p.resp_qmtjsm_s[i] = rsp.getUnicodeString();
			}
			p.resp_wTZMSCount = rsp.getShort();
			p.resp_tzmstype_s = new String[p.resp_wTZMSCount];
			p.resp_tzmssm_s   = new String[p.resp_wTZMSCount];
			for (int i = 0; i < p.resp_wTZMSCount; i++) {
				p.resp_tzmstype_s[i] = rsp.getString();
				p.resp_tzmssm_s[i] = rsp.getUnicodeString();
			}
			p.resp_wJEBZcount = rsp.getShort();
			p.resp_jebztype_s = new String[p.resp_wJEBZcount];
			p.resp_jebzsm_s   = new String[p.resp_wJEBZcount];
			for (int i = 0; i < p.resp_wJEBZcount; i++) {
				p.resp_jebztype_s[i] = rsp.getString();
				p.resp_jebzsm_s[i] = rsp.getUnicodeString();
			}
			p.resp_ztsm = rsp.getUnicodeString();
			p.resp_jysdm   = rsp.getString();
			p.resp_gljysdm = rsp.getString();
		}
		
		// These three strings are read last because they follow everything above in the reply.
		if (cmdVersion >= 4) {
			p.resp_sZXRGJE	= rsp.getString();
			p.resp_sZXSGJE	= rsp.getString();
			p.resp_sZXSHJE	= rsp.getString();
		}
	}

 
}
