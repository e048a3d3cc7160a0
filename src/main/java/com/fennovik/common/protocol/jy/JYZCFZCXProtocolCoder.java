/*
 * Encodes the asset-liability query as six request strings and decodes the reply into per-currency
 * arrays whose filled contents grow with the command version. decode reads a count and allocates
 * every response array for that count. It then reads each currency record sequentially, with
 * blocks of extra fields appended for versions 1 through 6. Fields above the object's version are
 * never read and stay null in their arrays.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JYZCFZCXProtocolCoder extends AProtocolCoder<JYZCFZCXProtocol> {
	@Override
	protected byte[] encode(JYZCFZCXProtocol pt) {
		// Six strings go out in a fixed order with no version-dependent additions, unlike the
		// response side.
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(pt.req_sKHBSLX, false);
		reqCoder.addString(pt.req_sKHBS, false);
		reqCoder.addString(pt.req_sJYMM, false);
		reqCoder.addString(pt.req_sYYBDM, false);
		reqCoder.addString(pt.req_sKHH, false);
		reqCoder.addString(pt.req_sBZ, false);
		return reqCoder.getData();
	}

	@Override
	protected void decode(JYZCFZCXProtocol pt) throws ProtocolParserException {
		ResponseDecoder r = new ResponseDecoder(pt.getReceiveData());
		short wNum = r.getShort();
		pt.resp_wNum = wNum;
		// A count of zero or less skips both allocation and reading, so this call assigns none of
		// the response arrays.
		if (wNum > 0) {
			// Every array is created up front regardless of version, so a version-0 reply still
			// has all arrays sized to the count, with the later ones holding only nulls.
			pt.resp_sBZ_s = new String[wNum];// 币种代码
			pt.resp_sZJZH_s = new String[wNum];// 资金帐号
			pt.resp_sXYZT_s = new String[wNum];// 信用状态
			pt.resp_sWCDBBL_s = new String[wNum];// 维持担保比例
			pt.resp_sZZC_s = new String[wNum];// 总资产
			pt.resp_sZFZ_s = new String[wNum];// 总负债
			pt.resp_sBZJKYS_s = new String[wNum];// 保证金可用数
			pt.resp_sZJYE_s = new String[wNum];// 资金余额
			pt.resp_sZJKYS_s = new String[wNum];// 资金可用数
			pt.resp_sRZBJ_s = new String[wNum];// 融资保证金
			pt.resp_sRZXF_s = new String[wNum];// 融资息费
			pt.resp_sRZFZHJ_s = new String[wNum];// 融资负债合计
			pt.resp_sRQXF_s = new String[wNum];// 融券息费
			pt.resp_sRQFZHJ_s = new String[wNum];// 融券负债合计
			pt.resp_sRZSXED_s = new String[wNum];// 融资授信额度
			pt.resp_sRZKYED_s = new String[wNum];// 融资可用额度
			pt.resp_sRZEDDJ_s = new String[wNum];// 融资额度冻结
			pt.resp_sRQSXED_s = new String[wNum];// 融券授信额度
			pt.resp_sRQKYED_s = new String[wNum];// 融券可用额度
			pt.resp_sRQERDJ_s = new String[wNum];// 融券额度冻结
			pt.resp_sZFZJEHJ_s = new String[wNum];// 总负债市值
			pt.resp_sDBPSZ_s = new String[wNum];// 担保品市值
			pt.resp_sFXL_s = new String[wNum];// 风险率
			pt.resp_sKZCDBZC_s = new String[wNum];// 可转出担保资产
			pt.resp_sRZLL_s = new String[wNum];// 融资利率
			pt.resp_sRQLL_s = new String[wNum];// 融券利率
			pt.resp_sYFRQSZ_s = new String[wNum];// 应付融券市值
			pt.resp_sYHRQHYLX_s = new String[wNum];// 银行融券合约利息
			pt.resp_sYHRQHYFY_s = new String[wNum];// 银行融券合约费用
			pt.resp_sRQMCSDZJ_s = new String[wNum];// 融券买券所得资金
			pt.resp_sKYXYED_s = new String[wNum];// 可用信用额度
			pt.resp_sYYXYED_s = new String[wNum];// 已用信用额度
			pt.resp_sYYBZJ_s = new String[wNum];// 已用保证金
			pt.resp_sZBJ_s = new String[wNum];// 折保金
			pt.resp_sYYRZED_s = new String[wNum];// 已用融资额度
			pt.resp_sYYRQED_s = new String[wNum];// 已用融券额度
			pt.resp_sZYK_s = new String[wNum];// 浮盈浮亏
			pt.resp_wsBZMC_s = new String[wNum];// 币种名称
			pt.resp_sRZJE_s = new String[wNum]; // 融资金额
			pt.resp_sRZFY_s = new String[wNum]; // 融资费用
			pt.resp_sRZLX_s = new String[wNum]; // 融资利息
			pt.resp_sRQJE_s = new String[wNum]; // 融券金额
			pt.resp_sLXFZ_s = new String[wNum]; // 利息费用
			pt.resp_sJYFYFZ_s = new String[wNum]; // 交易费用
			pt.resp_sQTFZ_s = new String[wNum]; // 其它费用
			pt.resp_wsXYZTSM = new String[wNum]; // 信用状态说明
			// The version comes from the protocol object, not from the reply; because decode reads
			// positionally, this value alone decides how many strings each record consumes.
			final int cmdVersion = pt.getCmdServerVersion();
			for (int i = 0; i < wNum; i++) {
				// Reads follow the wire order, not the field declaration order in the protocol
				// class; these 21 values, down to the total-liability market value, are read at
				// every version.
				pt.resp_sBZ_s[i] = r.getString(); // 币种代码
				pt.resp_sZJZH_s[i] = r.getString(); // 资金帐号
				pt.resp_sXYZT_s[i] = r.getString(); // 信用状态
				pt.resp_sWCDBBL_s[i] = r.getString(); // 维持担保比例
				pt.resp_sZZC_s[i] = r.getString(); // 总资产
				pt.resp_sZFZ_s[i] = r.getString(); // 总负债
				pt.resp_sBZJKYS_s[i] = r.getString(); // 保证金可用数
				pt.resp_sZJYE_s[i] = r.getString();// 资金余额
				pt.resp_sZJKYS_s[i] = r.getString();// 资金可用数
				pt.resp_sRZBJ_s[i] = r.getString();// 融资保证金
				pt.resp_sRZXF_s[i] = r.getString();// 融资息费
				pt.resp_sRZFZHJ_s[i] = r.getString();// 融资负债合计
				pt.resp_sRQXF_s[i] = r.getString();// 融券息费
				pt.resp_sRQFZHJ_s[i] = r.getString();// 融券负债合计
				pt.resp_sRZSXED_s[i] = r.getString(); // 融资授信额度
				pt.resp_sRZKYED_s[i] = r.getString(); // 融资可用额度
				pt.resp_sRZEDDJ_s[i] = r.getString(); // 融资额度冻结
				pt.resp_sRQSXED_s[i] = r.getString(); // 融券授信额度
				pt.resp_sRQKYED_s[i] = r.getString(); // 融券可用额度
				pt.resp_sRQERDJ_s[i] = r.getString(); // 融券额度冻结
				pt.resp_sZFZJEHJ_s[i] = r.getString(); // 总负债市值
				// 以下字段按服务端协议版本逐级追加
				if (cmdVersion >= 1) {
					pt.resp_sDBPSZ_s[i] = r.getString(); // 担保品市值
					pt.resp_sFXL_s[i] = r.getString(); // 风险率
				}
				if (cmdVersion >= 2) {
					pt.resp_sKZCDBZC_s[i] = r.getString();// 可转出担保资产
					pt.resp_sRZLL_s[i] = r.getString();// 融资利率
					pt.resp_sRQLL_s[i] = r.getString();// 融券利率
					pt.resp_sYFRQSZ_s[i] = r.getString();// 应付融券市值
					pt.resp_sYHRQHYLX_s[i] = r.getString();// 银行融券合约利息
					pt.resp_sYHRQHYFY_s[i] = r.getString();// 银行融券合约费用
				}
				if (cmdVersion >= 3) {
					pt.resp_sRQMCSDZJ_s[i] = r.getString();// 融券买券所得资金
				}
				if (cmdVersion >= 4) {
					pt.resp_sKYXYED_s[i] = r.getString();// 可用信用额度
					pt.resp_sYYXYED_s[i] = r.getString();// 已用信用额度
					pt.resp_sYYBZJ_s[i] = r.getString();// 已用保证金
					pt.resp_sZBJ_s[i] = r.getString();// 折保金
					pt.resp_sYYRZED_s[i] = r.getString();// 已用融资额度
					pt.resp_sYYRQED_s[i] = r.getString();// 已用融券额度
					pt.resp_sZYK_s[i] = r.getString();// 浮盈浮亏
					// The currency name sits between the floating-profit field and the financing
					// amount, and it is the one value in this block read with getUnicodeString.
					pt.resp_wsBZMC_s[i] = r.getUnicodeString();// 币种名称
					pt.resp_sRZJE_s[i] = r.getString(); // 融资金额
					pt.resp_sRZFY_s[i] = r.getString(); // 融资费用
					pt.resp_sRZLX_s[i] = r.getString(); // 融资利息
					pt.resp_sRQJE_s[i] = r.getString(); // 融券金额
				}
				if (cmdVersion >= 5)
				{
					pt.resp_sLXFZ_s[i] = r.getString(); // 利息费用
					pt.resp_sJYFYFZ_s[i] = r.getString(); // 交易费用
					pt.resp_sQTFZ_s[i] = r.getString(); // 其它费用
				}
				if (cmdVersion >= 6)
				{
					// The credit-status description is the last field of a record and is read only
					// at version 6 or higher; below that, its array is allocated but left all
					// null.
					pt.resp_wsXYZTSM[i] = r.getUnicodeString();
				}
			}
		}
	}
}
