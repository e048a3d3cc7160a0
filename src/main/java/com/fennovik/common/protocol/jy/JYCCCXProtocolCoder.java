/*
 * Encodes a holdings query and decodes its reply into JYCCCXProtocol, with both directions gated
 * by version numbers. encode picks the optional trailing request fields from the object's command
 * version. decode picks the optional fields in each record from the server version returned by
 * getCmdServerVersion. The reply holds two length-prefixed sections read back to back from one
 * decoder: fund-account records first, then share-position records. Because reading is purely
 * positional, every version check must match the server's layout or all later values are misread.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

/**
 * 交易持仓查询
 */
public class JYCCCXProtocolCoder extends AProtocolCoder<JYCCCXProtocol> {

	@Override
	protected byte[] encode(JYCCCXProtocol pt) {
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(pt.req_sKHBSLX, false);
		reqCoder.addString(pt.req_sKHBS, false);
		reqCoder.addString(pt.req_sJYMM, false);
		reqCoder.addString(pt.req_sYYBDM, false);
		reqCoder.addString(pt.req_sKHH, false);
		// Trailing fields are appended by version. Below 4 five strings are sent; from 4 through 6
		// six are sent; from 7 seven are sent.
		if (pt.getCmdVersion() >= 4)
			reqCoder.addString(pt.req_sZQLX, false);
		if (pt.getCmdVersion() >= 7) {
			reqCoder.addString(pt.req_sHGTBS, false);
		}
		return reqCoder.getData();
	}

	@Override
	protected void decode(JYCCCXProtocol pt) throws ProtocolParserException {
		ResponseDecoder r = new ResponseDecoder(pt.getReceiveData());

		int i, count; //数量

		//资金数据变长
		count = r.getShort(); //资金账户数量 
		// Read once and reused for every version gate in both sections.
		int serverVer = pt.getCmdServerVersion();
		pt.resp_wZJCount = (short) count;
		// A zero count skips allocation and reading, so the next getShort, the share count,
		// follows directly.
		if (count > 0) {
			pt.resp_sZJZH_s = new String[count];
			pt.resp_sHBDM_s = new String[count];
			pt.resp_sZJYE_s = new String[count];
			pt.resp_sZJKYS_s = new String[count];
			pt.resp_sZQSZ_s = new String[count];
			pt.resp_zzc_s = new String[count];
			pt.resp_sCKYK_s = new String[count];
			pt.resp_sGHJE_s = new String[count];
			pt.resp_sKQJE_s = new String[count];
			pt.resp_sCCBL_s = new String[count];
			pt.resp_sEJZJKYJE = new String[count];
			// Each account record has seven strings at any version, ten from server version 5 and
			// eleven from version 6.
			for (i = 0; i < count; i++) {
				pt.resp_sZJZH_s[i] = r.getString(); //资金帐号
				pt.resp_sHBDM_s[i] = r.getString(); //币种
				pt.resp_sZJYE_s[i] = r.getString(); //资金余额
				pt.resp_sZJKYS_s[i] = r.getString(); //可用资金
				pt.resp_sZQSZ_s[i] = r.getString(); //证券市值
				pt.resp_zzc_s[i] = r.getString(); //总资产 
				pt.resp_sCKYK_s[i] = r.getString(); //参考盈亏   
				if (serverVer >= 5) {
					pt.resp_sGHJE_s[i] = r.getString(); //股息税   
					pt.resp_sKQJE_s[i] = r.getString(); //可取金额   
					pt.resp_sCCBL_s[i] = r.getString(); //仓位比例   
				}
				if (serverVer >= 6) {
					pt.resp_sEJZJKYJE[i] = r.getString();
				}
			}
		}

		//股份变长
		count = r.getShort(); //股份数量 
		pt.resp_WGFcount = count;
		if (count > 0) {
			// Every optional array is allocated whatever the server version. Callers therefore see
			// non-null arrays whose unsent entries are null, or 0 in resp_wBuyFlag_s.
			pt.resp_sJYSDM_s = new String[count];

			pt.resp_sJYSJC_s = new String[count];
			pt.resp_sGDDM_s = new String[count];
			pt.resp_sGDXM_s = new String[count];
			pt.resp_sZQDM_s = new String[count];
			pt.resp_sZQMC_s = new String[count];
			pt.resp_sGFYE_s = new String[count];
			pt.resp_sGFKYS_s = new String[count];
			pt.resp_sMRDJS_s = new String[count];
			pt.resp_sMCDJS_s = new String[count];
			pt.resp_sYCDJS_s = new String[count];
			pt.resp_sDJS_s = new String[count];
			pt.resp_sCKCB_s = new String[count];
			pt.resp_sCKCBJG_s = new String[count];
			pt.resp_sCKSZ_s = new String[count];
			pt.resp_sCKSZJG_s = new String[count];
			pt.resp_sGFCKYK_s = new String[count];
			pt.resp_sYGS_s = new String[count];
			pt.resp_sYKBL_s = new String[count];
			pt.resp_sDBPZSL_s = new String[count];
			pt.resp_sSFWDBP_s = new String[count];
			pt.resp_sZQLX_s = new String[count]; //证券类型 V4
			pt.resp_wsZQLXSM_s = new String[count]; //证券类型说明 V4
			pt.resp_wBuyFlag_s = new short[count]; //是否可买 
			pt.resp_KHDM_s = new String[count]; //客户代码 V5
			pt.resp_sZTMR = new String[count]; //涨停买入数量 V6   
			pt.resp_sZTMC = new String[count]; //跌停卖出数量 V6   
			pt.resp_sCKYKCBJ = new String[count]; //盈亏成本价 V6  
			pt.resp_sGGZTSL = new String[count]; // V8   
			pt.resp_sZJZH = new String[count]; // V8 
			pt.resp_sDQCB = new String[count]; //V9 
			pt.resp_sCBJG = new String[count]; //V9 
			pt.resp_sMRJJ = new String[count]; //竞价冻结
			// Each position record has 18 base values, and the gates below add to them
			// cumulatively. For example, server version 3 reads 21 values, 5 reads 25, 6 and 7
			// read 28, 8 reads 30, 9 reads 32 and 10 reads 33.
			for (i = 0; i < count; i++) {
				pt.resp_sJYSDM_s[i] = r.getString(); //交易市场
				// Name fields such as market name, holder name and security name use
				// getUnicodeString, while codes and amounts use getString.
				pt.resp_sJYSJC_s[i] = r.getUnicodeString(); //交易市场名称
				pt.resp_sGDDM_s[i] = r.getString(); //股东代码
				pt.resp_sGDXM_s[i] = r.getUnicodeString(); //股东姓名
				pt.resp_sZQDM_s[i] = r.getString(); //证券代码
				pt.resp_sZQMC_s[i] = r.getUnicodeString(); //证券名称
				pt.resp_sGFYE_s[i] = r.getString(); //股份余额
				pt.resp_sGFKYS_s[i] = r.getString(); //本段可卖数
				pt.resp_sMRDJS_s[i] = r.getString(); //买入冻结数量
				pt.resp_sMCDJS_s[i] = r.getString(); //卖出冻结数量    
				pt.resp_sYCDJS_s[i] = r.getString(); //预冻结数  
				pt.resp_sDJS_s[i] = r.getString(); //冻结数  
				pt.resp_sCKCB_s[i] = r.getString(); //参考成本     
				pt.resp_sCKCBJG_s[i] = r.getString(); //参考成本价格     
				pt.resp_sCKSZ_s[i] = r.getString(); //参考市值   
				pt.resp_sCKSZJG_s[i] = r.getString(); //市值价格    
				pt.resp_sGFCKYK_s[i] = r.getString(); //参考盈亏     
				pt.resp_sYGS_s[i] = r.getString(); //印花税    
				if (serverVer >= 3) {
					pt.resp_sYKBL_s[i] = r.getString(); //盈亏比例     
					pt.resp_sDBPZSL_s[i] = r.getString(); //抵保品种数量  
					pt.resp_sSFWDBP_s[i] = r.getString(); //是否完全抵保品    
				}
				if (serverVer >= 4) {
					pt.resp_sZQLX_s[i] = r.getString(); //证券类型 
					pt.resp_wsZQLXSM_s[i] = r.getUnicodeString(); //证券类型说明 
					// The buy flag is the only non-string value in a position record and goes into
					// a short array.
					pt.resp_wBuyFlag_s[i] = r.getShort(); //是否可买 
				}
				if (serverVer >= 5) {
					pt.resp_KHDM_s[i] = r.getString(); //客户代码 
				}
				if (serverVer >= 6) {
					pt.resp_sZTMR[i] = r.getString(); //涨停买入数量 	   
					pt.resp_sZTMC[i] = r.getString(); //跌停卖出数量 	   
					pt.resp_sCKYKCBJ[i] = r.getString(); //盈亏成本价 	   
				}
				if (serverVer >= 8) {
					pt.resp_sGGZTSL[i] = r.getString();
					pt.resp_sZJZH[i] = r.getString();
				}
				if (serverVer >= 9) {
					pt.resp_sDQCB[i] = r.getString();
					pt.resp_sCBJG[i] = r.getString();
				}
				if (serverVer >= 10) {
					pt.resp_sMRJJ[i] = r.getString();
				}
			}
		}
	}
}
