/*
 * Builds the wire request for a message: a fresh code engine, registered under the message so the
 * reply can be unpacked later, wraps the subclass body with the message's header fields, and the
 * result becomes the send data.
 */
package com.fennovik.commons.netformwork;

import com.fennovik.commons.netformwork.coder.KCodeEngine;
import com.fennovik.commons.netformwork.coder.KCodeEngineMgr;

/**
 * 网络消息编码器
 * 
 */
public abstract class ANetMsgCoder {
	/**
	 * 编码
	 * @param aNetMsg
	 */
	public final void encode(ANetMsg aNetMsg) {
        KCodeEngine codeEngine = KCodeEngine.create();
        KCodeEngineMgr.getInstance().put(aNetMsg, codeEngine);
        byte[] bodyData = codeEngine.encode(
			aNetMsg.getnMFuncNo(),
	        aNetMsg.getnSFuncNo(),
			codeEngine.getSessionID(),
			aNetMsg.getCmdVersion(),
			aNetMsg.getbCompress(),
			aNetMsg.getbEncrypt(),
			aNetMsg.getUserId(),
			getRequestBody(aNetMsg)
        );
        aNetMsg.setSendData(bodyData);
	}
	/**
	 * 解码
	 * @param netMsg
	 */
	public abstract void decode(ANetMsg netMsg);

	protected abstract byte[] getRequestBody(ANetMsg netMsg);
}
