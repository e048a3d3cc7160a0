/*
 * Writes a shortcut-data request (req_sIactKHID, session id, type, version) and reads back the
 * type, the version and a counted list of texts. Both sides write and read fields strictly in
 * sequence, so their order must match the server's.
 */
package com.fennovik.common.protocol.iact;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class IACTShortcutDataProtocolCoder extends
		AProtocolCoder<IACTShortcutDataProtocol> {
	
	@Override
	protected byte[] encode(IACTShortcutDataProtocol ptl) {
		RequestCoder reqCoder = new RequestCoder();

		reqCoder.addString(ptl.req_sIactKHID, false);
		reqCoder.addString(ptl.req_sIactSessionId, false);
		reqCoder.addShort(ptl.req_wType);
		reqCoder.addString(ptl.req_sVersion, false);

		return reqCoder.getData();
	}

	@Override
	public void decode(IACTShortcutDataProtocol ptl) {
		ResponseDecoder r = new ResponseDecoder(ptl.getReceiveData());

		ptl.resp_wType = r.getShort();
		ptl.resp_sVersion_s = r.getString();
		ptl.resp_wNum = r.getShort();
		// A count of zero or below returns early without allocating, and resp_sText_s keeps
		// whatever it held before.
		if (ptl.resp_wNum > 0) {
			ptl.resp_sText_s = new String[ptl.resp_wNum];
			for (int i = 0; i < ptl.resp_wNum; i++) {
				ptl.resp_sText_s[i] = r.getUnicodeString();
			}

		} else {
			return;
		}
	}
}
