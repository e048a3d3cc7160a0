/*
 * Encodes the fund-transfer history query request and decodes its response into parallel
 * per-record arrays on the JYDZHZJDBLSCXProtocol object. encode writes the request strings in a
 * fixed order and appends the start and end dates only when the command server version is at least
 * 1. decode reads a short record count, then each record's fields in wire order, using the same
 * version test to read one extra trailing field per record. Both methods take the version from the
 * protocol object, so it must be set before either runs.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;
import com.fennovik.commons.lang.StringUtils;

/**<pre>
 * 查询资金调拨历史数据
 *	
 *	输入：柜台标识 char(8)
 * 	资金账号 char(20)
 * 	营业部代码 char（8）
 *  期初日期  char(8)<--服务版本>=1 支持历史数据查询
 *  期末日期  char(8)<--服务版本>=1 支持历史数据查询
 *	输出：记录数 short
 *	记录数*{
 *	资金账号 char(20)
 * 	资金账号类别 char(2)
 * 	资金账户类别说明 char(20)UCS2
 * 	货币代码 char(2)
 * 	资金余额 char(20)
 * 	可用金额 char(16)
 * 	银行代码 char(5)
 * 	银行名称 char(20)UCS2
 * 	调拨时间 char(8)时分秒
 * 	流水号 char(10)
 * 	业务名称 char(20)UCS2
 * 	转出资金帐号 char(20)
 * 	转入资金帐号 char(20)
 * 	调拨金额 char(16)
 * 	处理状态 char(2)
 * 	转出银行 char(8)
 * 	转入银行 char(8)
 * 	调拨日期 <--服务版本>=1
 *	}
 * <pre>
 */
public class JYDZHZJDBLSCXProtocolCoder extends AProtocolCoder<JYDZHZJDBLSCXProtocol> {
	/**
	 * RequestCoder appends fields in call order, so reordering these lines changes the request
	 * layout.
	 */
	@Override protected byte[] encode(final JYDZHZJDBLSCXProtocol jy_dzhzjdblscx) {
		final RequestCoder reqCoder = new RequestCoder();
		//---------------------------------reqFields
		reqCoder.addString(jy_dzhzjdblscx.req_khbs  	,false);
		reqCoder.addString(jy_dzhzjdblscx.req_zjzh 		,false);
		reqCoder.addString(jy_dzhzjdblscx.req_yybdm		,false);
		// For version 0 the request carries only three fields; for version 1 or higher it carries
		// five, with the two dates last.
		if( jy_dzhzjdblscx.getCmdServerVersion() >= 1 ) {
			reqCoder.addString(jy_dzhzjdblscx.req_qsrq	,false);
			reqCoder.addString(jy_dzhzjdblscx.req_zzrq	,false);
		}
		return reqCoder.getData();
	}
	@Override protected void decode(final JYDZHZJDBLSCXProtocol jy_dzhzjdblscx) throws ProtocolParserException {
		final ResponseDecoder r = new ResponseDecoder(jy_dzhzjdblscx.getReceiveData());
		//----------------------------respFields
		jy_dzhzjdblscx.resp_wNum    	= r.getShort();
		// The version is read once and reused for both allocating the extra array and reading the
		// extra field, so the two decisions cannot disagree.
		final int cmdVersion = jy_dzhzjdblscx.getCmdServerVersion();
		// A count of zero still allocates arrays, so callers see length-0 arrays rather than
		// unassigned fields; a negative count leaves the arrays unassigned.
		if (jy_dzhzjdblscx.resp_wNum >= 0) {
			jy_dzhzjdblscx.resp_zjzh_s   	= new String[jy_dzhzjdblscx.resp_wNum];
			jy_dzhzjdblscx.resp_zhlb_s   	= new String[jy_dzhzjdblscx.resp_wNum];
			jy_dzhzjdblscx.resp_zhlbsm_s 	= new String[jy_dzhzjdblscx.resp_wNum];
			jy_dzhzjdblscx.resp_hbdm_s   	= new String[jy_dzhzjdblscx.resp_wNum];
			jy_dzhzjdblscx.resp_zjye_s   	= new String[jy_dzhzjdblscx.resp_wNum];
			jy_dzhzjdblscx.resp_kys_s    	= new String[jy_dzhzjdblscx.resp_wNum];
			jy_dzhzjdblscx.resp_yhdm_s   	= new String[jy_dzhzjdblscx.resp_wNum];
			jy_dzhzjdblscx.resp_yhmc_s   	= new String[jy_dzhzjdblscx.resp_wNum];
			jy_dzhzjdblscx.resp_dbsj_s   	= new String[jy_dzhzjdblscx.resp_wNum];
			jy_dzhzjdblscx.resp_lsh_s   	= new String[jy_dzhzjdblscx.resp_wNum];
			jy_dzhzjdblscx.resp_ywmc_s   	= new String[jy_dzhzjdblscx.resp_wNum];
			jy_dzhzjdblscx.resp_zczjzh_s 	= new String[jy_dzhzjdblscx.resp_wNum];
			jy_dzhzjdblscx.resp_zrzjzh_s 	= new String[jy_dzhzjdblscx.resp_wNum];
			jy_dzhzjdblscx.resp_dbje_s 	 	= new String[jy_dzhzjdblscx.resp_wNum];
			jy_dzhzjdblscx.resp_clzt_s 	 	= new String[jy_dzhzjdblscx.resp_wNum];
			jy_dzhzjdblscx.resp_zcyh_s 	 	= new String[jy_dzhzjdblscx.resp_wNum];
			jy_dzhzjdblscx.resp_zryh_s	 	= new String[jy_dzhzjdblscx.resp_wNum];
			// The date array is created only for version 1 or higher; below that this method does
			// not assign it.
			if (cmdVersion >= 1) {
				jy_dzhzjdblscx.resp_dbrq_s	= new String[jy_dzhzjdblscx.resp_wNum];
			}
			// Each pass consumes one record, and the reads follow wire order, so a swapped line
			// would shift every later field.
			for (int i = 0; i < jy_dzhzjdblscx.resp_wNum; i++) {
				jy_dzhzjdblscx.resp_zjzh_s[i]   	=	r.getString();
				jy_dzhzjdblscx.resp_zhlb_s[i]   	= 	r.getString();
				jy_dzhzjdblscx.resp_zhlbsm_s[i] 	= 	r.getUnicodeString();
				jy_dzhzjdblscx.resp_hbdm_s[i]    	= 	r.getString();
				jy_dzhzjdblscx.resp_zjye_s[i]   	= 	r.getString();
				// An empty balance, available amount or transfer amount is replaced with "0", so
				// after decoding those three fields never hold an empty string.
				if(StringUtils.isEmpty(jy_dzhzjdblscx.resp_zjye_s[i]))
					jy_dzhzjdblscx.resp_zjye_s[i]="0";
				jy_dzhzjdblscx.resp_kys_s[i]    	=	r.getString(); 
				if(StringUtils.isEmpty(jy_dzhzjdblscx.resp_kys_s[i]))
					jy_dzhzjdblscx.resp_kys_s[i]="0";
				jy_dzhzjdblscx.resp_yhdm_s[i]    	=	r.getString();		
				jy_dzhzjdblscx.resp_yhmc_s[i]    	=	r.getUnicodeString();
				jy_dzhzjdblscx.resp_dbsj_s[i]    	=	r.getString();		
				jy_dzhzjdblscx.resp_lsh_s[i]    	=	r.getString();
				jy_dzhzjdblscx.resp_ywmc_s[i]    	=	r.getUnicodeString();
				jy_dzhzjdblscx.resp_zczjzh_s[i]    	=	r.getString();	
				jy_dzhzjdblscx.resp_zrzjzh_s[i]    	=	r.getString();
				jy_dzhzjdblscx.resp_dbje_s[i]    	=	r.getString();
				if(StringUtils.isEmpty(jy_dzhzjdblscx.resp_dbje_s[i]))
					jy_dzhzjdblscx.resp_dbje_s[i]="0";
				jy_dzhzjdblscx.resp_clzt_s[i]    	=	r.getString();
				jy_dzhzjdblscx.resp_zcyh_s[i]    	=	r.getString();
				jy_dzhzjdblscx.resp_zryh_s[i]    	=	r.getString();
				// This field is read last in each record, so for version 1 or higher every record
				// is one field longer.
				if (cmdVersion >= 1) {
					jy_dzhzjdblscx.resp_dbrq_s[i]   	=	r.getString();
				}
			}
		}
	}

}
