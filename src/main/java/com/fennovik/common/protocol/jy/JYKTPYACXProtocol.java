/*
 * Carries the JY_KTPYACX request of seven strings plus req_wCount and req_wOffset. It also carries
 * a response of wNum records stored column-wise in parallel arrays, which JYKTPYACXProtocolCoder
 * fills.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

public class JYKTPYACXProtocol extends AProtocol {

	public static final short JY_KTPYACX = 3908;

	// REQUEST
	public String req_sKHBSLX;
	public String req_sKHBS;
	public String req_sJYMM;
	public String req_sYYBDM;
	public String req_sKKH;
	public String req_sJYSDM;
	public String req_sTPDM;
	public short req_wCount;
	public short req_wOffset;


	// RESPONSE
	public short wNum; // 记录数

	/**
	 * Index i in every array below belongs to record i. The arrays stay null when wNum is 0 or
	 * negative.
	 */
	public String[] resp_sJYSDM; // 交易所代码
	public String[] resp_wsJYSMC; // 交易所名称 (unicode)
	public String[] resp_sGDDM; // 股东代码
	public String[] resp_sZQDM; // 证券代码
	public String[] resp_sTPDM; // 托盘代码
	public String[] resp_wsZQMC; // 证券名称 (unicode)
	public String[] resp_sYADM; // 押品代码
	public String[] resp_sYALX; // 押品类型
	public String[] resp_wsYALXSM; // 押品类型说明 (unicode)
	public String[] resp_sGFKYS; // 可用股份数
	public String[] resp_sGFYE; // 股份余额
	public String[] resp_sYTPSL; // 已托盘数量
	public String[] resp_sKTPSL; // 可托盘数量

	public JYKTPYACXProtocol(String sCmdVersion, int channelNo) {
		super(sCmdVersion, (short) 2, JY_KTPYACX, channelNo, true,
				false);
	}
}
