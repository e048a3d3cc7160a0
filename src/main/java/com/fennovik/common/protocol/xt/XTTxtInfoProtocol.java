package com.fennovik.common.protocol.xt;

import com.fennovik.common.protocol.AProtocol;

/**
 * 资讯信息查询: fetches one text resource (for example the disclaimer) by its resource key. The
 * callers fill the request through the setters and read the text back with getContent().
 */
public class XTTxtInfoProtocol extends AProtocol {
	/**
	 * This is the command id that the constructor passes to AProtocol.
	 */
	public static final short XT_TXTINFO = 2;
	// request fields
	public String req_sResourceKey; // 资源号
	public int req_nOffset; // 起始位置
	public int req_nCount; // 读取长度
	public String req_sCPID; // CPID

	// response fields
	public String resp_wsContent; // 文本内容

	/**
	 * Every instance uses XT_TXTINFO of main command 3 with the fixed values true and false.
	 * Only cmdId and cmdVersion vary.
	 */
	public XTTxtInfoProtocol(String cmdId, int cmdVersion) {
		super(cmdId, (short) 3, XT_TXTINFO, cmdVersion, true, false);
	}

	public void setResourceKey(String resourceKey) {
		this.req_sResourceKey = resourceKey;
	}

	public void setOffset(int offset) {
		this.req_nOffset = offset;
	}

	public void setCount(int count) {
		this.req_nCount = count;
	}

	public void setCPID(String cpid) {
		this.req_sCPID = cpid;
	}

	/**
	 * The text from the reply, or null before a reply was decoded.
	 */
	public String getContent() {
		return resp_wsContent;
	}
}
