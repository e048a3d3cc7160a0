/*
 * Request and reply fields for command 3002, whose reply content depends on the resource key sent.
 * XXHQWBProtocolCoder writes the req_ fields and fills the resp_ fields.
 */
package com.fennovik.common.protocol.xx;

import com.fennovik.common.protocol.AProtocol;

/**
 * 根据不同的 req_sResourceKey,请求的资源也就不同,返回的内容也不相同
 */
public class XXHQWBProtocol extends AProtocol {

	// 功能号
	public static final short XX_HQWB = 3002;

	// 请求参数
	public String req_sResourceKey; // 资源KEY， 以键值对(key=value&key=value...)方式携带信息详见XXHQLBResourceKey类中说明
	public int req_dwOffset; // 信息（已读的条数位移），代表从第几条开始读取
	public int req_dwCount; // 请求读取内容的条数
	public String req_sCPID; // 产品id

	// 返回字段
	public int resp_dwTotalCount; // 共取得多少条（对于一般信息类，指截止条件）
	public String resp_sPartialContent; // 具体内容，以json格式传送
	/**
	 * These three fields are filled only for higher server command versions and stay null
	 * otherwise.
	 */
	public String resp_from;
	public String resp_times;
	public String resp_wsSource;

	public XXHQWBProtocol(String flag, int cmdVersion) {
		super(flag, (short) 4, XX_HQWB, cmdVersion, true, false);
	}
}
