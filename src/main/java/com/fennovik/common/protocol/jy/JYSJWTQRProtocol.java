package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;
import com.fennovik.commons.lang.StringUtils;

/**
 * Request and reply fields for command 7971. The reply is a single record, not a list.
 */
public class JYSJWTQRProtocol extends AProtocol {
	public static final short JY_SJ_WTQR = 7971;

	// 请求数据
	public String req_sJYSDM;				//	市场代码	定长4
	public String req_sGDDM;				//	股东代码	定长16
	public String req_sJYMM;                        //	交易密码	定长30
	public String req_sMMLB;                        //	密码类别	定长2
	public String req_sZQDM;                        //	证券代码	定长16
	public String req_sWTJG;                        //	委托价格	定长18
	public String req_sWTGS;                        //	委托股数	定长18
	public String req_sWTLX;                        //	委托类型	定长2
	public String req_sBZXX;                        //	备注信息	定长100
	public String req_sWLDZ;                        //	网络地址	定长16
	public String req_sYYBDM;                       //	营业部代码	定长6
	public String req_sKHH;                         //	客户号	定长18
	public String req_sZJZH;                        //	资金账号	定长16
	public String req_sYWLX;                        //	业务类型	定长2
	public String req_sHYBH;                        //	还约编号	定长16

	// 响应数据
	public String resp_sHTXH;                       //	合同序号	定长12
	public String resp_wsFHXX;                      //	返回信息	定长200
	public String resp_sKYZJ;                       //	可用资金	定长15
	public String resp_sKYGF;                       //	可用股份	定长15

	public JYSJWTQRProtocol(String fromServerName, int dwCmdVersion) {
		super(fromServerName, (short) 2, JY_SJ_WTQR, dwCmdVersion, true, false);
	}

	/**
	 * Falls back to a fixed default message when the reply text is empty, so callers have text to
	 * show even if the server sent none.
	 */
	public String getRespMsg() {
		return StringUtils.isEmpty(resp_wsFHXX) ? "\u59d4\u6258\u5df2\u63d0\u4ea4" : resp_wsFHXX;
	}

	/**
	 * Clears every request and response field, including the trading password, so the object no
	 * longer holds them after use.
	 */
	public void destroy() {
		req_sJYSDM = null;
		req_sGDDM = null;
		req_sJYMM = null;
		req_sMMLB = null;
		req_sZQDM = null;
		req_sWTJG = null;
		req_sWTGS = null;
		req_sWTLX = null;
		req_sBZXX = null;
		req_sWLDZ = null;
		req_sYYBDM = null;
		req_sKHH = null;
		req_sZJZH = null;
		req_sYWLX = null;
		req_sHYBH = null;
		resp_sHTXH = null;
		resp_sKYZJ = null;
		resp_sKYGF = null;
		resp_wsFHXX = null;
	}

}
