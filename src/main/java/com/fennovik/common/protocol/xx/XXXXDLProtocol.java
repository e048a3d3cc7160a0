/*
 * Information-mine request and reply fields, sent under command 2002 or 2004 according to the
 * constructor's isUseNewVer argument.
 */
package com.fennovik.common.protocol.xx;

import com.fennovik.common.protocol.AProtocol;

/**
 * 信息地雷协议
 */

public class XXXXDLProtocol extends AProtocol{

	/**
	 * This static flag, not the constructor argument, decides which layout XXXXDLProtocolCoder
	 * encodes and decodes. It is shared by every instance, so the two must be set alike.
	 */
	public static boolean isUseNewVer = false;	//使用新版的资讯地雷协议
	private static final short XX_XXDL = 2002;	//信息地雷
	private static final short XX_XXDL_OLD =  2004;	//老的信息地雷协议

	public String req_sStockCode;	//股票代码
	public String req_sMarketId;	//市场ID
	public String req_sBeginTime;	//起始时间
	public String req_sEndTime;	//结束时间
	public String req_start; 	//起始索引
	public String req_offset; // 取得条数
	
	/**
	 * Sent only by the older layout.
	 */
	public int req_sCustomerLevel = 0; // 用户等级

	public short resp_count;
	public String[] resp_sTitle;
	public String[] resp_sTime;
	public String[] resp_sIndex;

	/**
	 * resp_sXXDL and resp_sJSBB are filled only by the older layout.
	 */
	public String resp_sXXDL; // 信息地雷是否存在
	public String resp_sJSBB;// 经设研报

	public XXXXDLProtocol(String flag, int cmdVersion, boolean isUseNewVer) {
		super(flag, (short) 4, isUseNewVer ? XX_XXDL : XX_XXDL_OLD, cmdVersion, false, false);
	}
	

}
