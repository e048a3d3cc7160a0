/*
 * Request and reply fields for command 2020. The product id, province id and city name select a
 * list returned as four parallel arrays indexed by record, each resp_wCount long when the count is
 * positive.
 */
package com.fennovik.common.protocol.xx;

import com.fennovik.common.protocol.AProtocol;

/**
 * 信息：指标版全市商营业部
 */
public class XXQSSSYYBProtocol extends AProtocol {

	public static final short XX_QSSSYYB = 2020;
	// 请求字段
	public String req_sCPID; // 信息ID 产品的id
	public String req_PROV_ID; // 省份ID
	public String req_CITY_NAME; // 全市商名称

	// 响应字段
	public short resp_wCount; // 记录的条数
	public String[] resp_DEPT_ID_s; // 营业部ID
	public String[] resp_DEPT_NAME_s; // 营业部名称
	public String[] resp_DEPT_CODE_s; // 营业部代码
	public String[] resp_DEPT_DESC_s; // 营业部地址信息，格式联系人|营业部地址|交易编码

	public XXQSSSYYBProtocol(String flag, int cmdVersion) {
		super(flag, (short) 4, XX_QSSSYYB, cmdVersion, true, false);
	}
}
