/*
 * Product-id request and nested province-to-city reply for command 2019. The reply is held as
 * parallel arrays indexed by province, and resp_CITY_ID_s[i] and resp_CITY_NAME_s[i] list province
 * i's cities.
 */
package com.fennovik.common.protocol.xx;

import com.fennovik.common.protocol.AProtocol;

/**
 * 信息：指标版全市商发布
 */
public class XXQSSSFBProtocol extends AProtocol {

	public static final short XX_QSSSFB = 2019;
	// 请求字段
	public String req_sCPID; // 信息ID 产品的id

	// 响应字段
	public short resp_wCount; // 记录的条数
	public String[] resp_PROV_ID_s; // 省份ID
	public String[] resp_PROV_NAME_s; // 省份名称
	public short[] resp_wCityCount; // 市个数
	public String[][] resp_CITY_ID_s;
	public String[][] resp_CITY_NAME_s;

	public XXQSSSFBProtocol(String flag, int cmdVersion) {
		super(flag, (short) 4, XX_QSSSFB, cmdVersion, true, false);
	}
}
