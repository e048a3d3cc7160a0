/*
 * A plain data holder with public request fields and response arrays. It has no logic beyond the
 * constructor, which passes fixed settings to AProtocol.
 */
package com.fennovik.common.protocol.hq;

import com.fennovik.common.protocol.AProtocol;

/**
 *         个股排行
 */

public class HQPXProtocol extends AProtocol {
	/**
	 * Passed to the base constructor as its third argument, right after the fixed short value 1.
	 */
	public static final short HQ_PX = 2;
	// request fields
	public short req_wMarketID; // 市场代码
	public short req_wFrom; // 起始位置
	public short req_wCount; // 请求数量

	public short req_wType; // 类型
	public byte req_bSort; // 排序方式
	public String req_pszBKCode; // 板块简码
	public byte req_bDirect;

	// response fields
	public short resp_wCount; // 有效的项条目
	/**
	 * The response arrays are only declared here, so each stays null until something assigns it.
	 */
	public short resp_wMarketID_s[];
	public short resp_wType_s[];
	public String resp_pszCode_s[];
	public String resp_pszName_s[];
	public int resp_nSP_s[];
	public int resp_nZdcj_s[];
	public int resp_nZdf_s[];

	public byte resp_bSuspended_s[];

	public int resp_n5Min_s[];

	public int resp_nLb_s[];

	public int resp_nHsl_s[];
	public int resp_nSyl_s[];
	public int resp_nZf_s[];

	public int resp_nJrkp_s[];
	public int resp_nZgcj_s[];

	public int resp_nCcl_s[];
	public int resp_nWb_s[];

	public int resp_nCjje_s[];
	public int resp_nCjss_s[];

	public int resp_nBjg1_s[]; // 买价格1
	public int resp_nSjg1_s[]; // 卖价格1
	public int[] resp_nZjcj_s;
	public int resp_nBP_s[];
	public int resp_nZrsp_s[];
	public int resp_nReserved_s[];

	public int[] resp_nmarketValue_s;
	public int[] resp_nsampleAvgPrice_s;
	public int[] resp_navgStock_s;

	public int resp_nZd_s[];
	public int resp_nZl_s[];
	public int resp_nZhsj_s[];
	public int[] resp_nzb_s;
	public int[] resp_nHsj_s;

	public String[] resp_sLinkFlag_s;
	public String[] resp_slevelFlag_s;

	/**
	 * The explicit 0 matches Java's default for int fields, so this reads as 0 before any response
	 * is parsed.
	 */
	public int resp_totalCount = 0;
	public int[] resp_dwsampleNum_s;

	/**
	 * Only cmdKey and cmdVersion vary per instance, and the other four base-constructor arguments
	 * are fixed.
	 */
	public HQPXProtocol(String cmdKey, int cmdVersion) {
		super(cmdKey, (short) 1, HQ_PX, cmdVersion, true, false);
	}
}
