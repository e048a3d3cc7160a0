/*
 * Carries a grouped code-and-market list submission: four identity strings, then either flat code
 * and market lists or per-group arrays, depending on the command version the coder checks. The
 * reply fields mirror this, and the coder fills their arrays.
 */
package com.fennovik.common.protocol.dl;

import com.fennovik.common.protocol.AProtocol;

/**
 * 登陆认证 > 分组提交
 * wUse=5
 * wType=3
 *
 */
public class DLZXGTBProtocol extends AProtocol {
	
	//wType
	public static final short	RZ_ZX_TB			= 3;
	
	/*Request:数据请求区*/
	public String			req_IdentityCode;
	public String			req_IdentityCodeType;
	public String			req_ReqTeyp;
	public String			req_CPID;
	public String			req_CodeList;
	public String			req_MarketList;
	/**
	 * Number of groups encoded; each req_*_s array below must hold at least this many entries,
	 * indexed alike.
	 */
	public short			req_wGroupCount;
	public String[]			req_ZXCodeList_s;
	public String[]			req_ZXMarketList_s;
	public String[]			req_nDateTimeVersion_s;
	public String[]			req_wGroupCode_s;
	public String[]			req_wGroupName_s;
	public String[]			req_wGroupType_s;
	public String[]			req_bIncFlag_s;

	/*Response:数据响应区*/
	public String			resp_sInfo;
	public String			resp_sCodeList;
	public String			resp_sMarketList;
	public short			resp_wGroupCount;
	public String[]			resp_ZXCodeList_s;
	public String[]			resp_ZXMarketList_s;
	public String[]			resp_wGroupCode_s;
	public String[]			resp_wGroupName_s;
	public String[]			resp_nDateTimeVersion_s;
	public String[]			resp_wGroupType_s;
	
	public DLZXGTBProtocol(String clientToken, int cmdVersion) {
		// Passes false as the final constructor flag, where the login requests pass true.
		super(clientToken, (short) 5, RZ_ZX_TB, cmdVersion, false, false);
	}
}
