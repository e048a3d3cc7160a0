package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

/**    * 查询股份

	* <pre>
	* 查询股份。交易代码：2907
	* 
	* 参数：
	* 		-----------------客户信息----------------
	* 1	客户标识类型	Char	1	必填
	* 		0：客户号   1：资金账号   2：股东代码  3：交易卡号 4：身份证号 5:shseID
	* 2	客户标识号	Char	20	必填
	* 3	交易密码		Char	20	
	* 				-----------------股东信息----------------
	* 4	证券标识类型	Char	1	选填
	* 		标识类型: 0：证券代码  1:集中交易码  2：沪商通代码  3：深港通代码
	* 5	证券标识号	Char	25	选填
	* 6 股东代码		char	10	选填
	* 		-----------------其他信息----------------
	* 7	持仓查询类型	Char	1	必填
	* 		0: 所有持仓 5：有余额持仓  6：有可用持仓  8：查询非交易销户持仓 9：港股通代码
	* 8	营业部代码	Char	4	选填
	* 9	客户号		Char	10	必填
	* 10	记录个数		Short			分页功能，记录个数（版本>=2）
	* 11	开始位置		Short			分页功能，开始位置，-1代表最后一笔（版本>=2）
	* 12	沪股通标识	Char	1	1：沪股通（版本>=5）
	* 
	* 返回：
	* 1	记录个数		short
	* 		记录个数*(
	* 2	交易市场代码	char	2
	* 3	交易市场简称	char	20	--UCS2
	* 4	股东代码		char	10
	* 5	股东姓名		Char	20	--UCS2
	* 6	证券代码		Char	25
	* 7	证券名称		Char	30	--UCS2
	* 8	股份余额		Char	18	含撤单
	* 9	股份可用数	Char	18
	* 10	买入冻结数	Char	18
	* 11	卖出冻结数	char	18
	* 12	预冻结数		Char	18
	* 13	冻结数		Char	18
	* 14	参考成本		Char	18
	* 15	参考成本价格	Char	18
	* 16	参考市值		char	16
	* 17	参考市值价格
	* 18	参考盈亏		Char	18
	* 19	预股数		服务版本>=1
	* 20	盈亏比例		Char	18	服务版本>=2
	* 21	担保品折算率		服务版本>=2
	* 22	是否为担保品	char	1	1-有担保品标识 2-无	服务版本>=2
	* 23	科创板持仓交易标志	Char	1	服务版本>=3
	* 24	科创板交易标志说明	Char	30	--UCS2	服务版本>=3
	* 25	清盘持仓数	Char	18	服务版本>=3
	* 26	参考成本盈亏    char  18	服务版本>=3
	* 
	* </pre>
	*/

public class JYGFCXProtocolCoder extends AProtocolCoder<JYGFCXProtocol> {
	/**
	 * Nine customer and query fields always come first. Optional groups are appended by command
	 * version: paging at 2 and the Shanghai-Connect flag at 5, so a version-5 request carries
	 * both.
	 */
	@Override protected byte[] encode(final JYGFCXProtocol jy_gfcx) {
		final RequestCoder reqCoder = new RequestCoder();
		//---------------------------------reqFields
		reqCoder.addString(jy_gfcx.req_sKHBSLX  ,false);
		reqCoder.addString(jy_gfcx.req_sKHBS    ,false);
		reqCoder.addString(jy_gfcx.req_sJYMM    ,false);
		reqCoder.addString(jy_gfcx.req_sZQBSLX  ,false);
		reqCoder.addString(jy_gfcx.req_sZQBS    ,false);
		reqCoder.addString(jy_gfcx.req_sGDMS    ,false);
		reqCoder.addString(jy_gfcx.req_sCXLX    ,false);
		reqCoder.addString(jy_gfcx.req_sYYBDM   ,false);
		reqCoder.addString(jy_gfcx.req_sKHH    ,false);
		// Count and offset are always written together as two shorts.
		if(jy_gfcx.getCmdVersion()>=2){
			reqCoder.addShort (jy_gfcx.req_wCount    );
			reqCoder.addShort (jy_gfcx.req_wOffset    );
		}
		if(jy_gfcx.getCmdVersion()>=5){
			reqCoder.addString(jy_gfcx.req_sHGTBS    ,false);
		}
		return reqCoder.getData();
	}

	
	/**
	 * Every per-record array, including the version-dependent ones, is allocated up front so the
	 * loop can index any of them for any version.
	 */
	@Override protected void decode(final JYGFCXProtocol jy_gfcx) throws ProtocolParserException {
		final ResponseDecoder r = new ResponseDecoder(jy_gfcx.getReceiveData());
		//----------------------------respFields
		jy_gfcx.resp_wNum    	= r.getShort();
		// With zero records nothing is allocated, and the arrays keep whatever they held before.
		if (jy_gfcx.resp_wNum > 0) {
			jy_gfcx.resp_sJYSDM_s    	= new String[jy_gfcx.resp_wNum];
			jy_gfcx.resp_wsJYSJC_s    	= new String[jy_gfcx.resp_wNum];
			jy_gfcx.resp_sGDDM_s    	= new String[jy_gfcx.resp_wNum];
			jy_gfcx.resp_wsGDXM_s    	= new String[jy_gfcx.resp_wNum];
			jy_gfcx.resp_sZQDM_s    	= new String[jy_gfcx.resp_wNum];
			jy_gfcx.resp_wsZJMC_s    	= new String[jy_gfcx.resp_wNum];
			jy_gfcx.resp_sGFYE_s    	= new String[jy_gfcx.resp_wNum];
			jy_gfcx.resp_sGFKYS_s    	= new String[jy_gfcx.resp_wNum];
			jy_gfcx.resp_sMRDJS_s    	= new String[jy_gfcx.resp_wNum];
			jy_gfcx.resp_sMCDJS_s    	= new String[jy_gfcx.resp_wNum];
			jy_gfcx.resp_sYCDJS_s    	= new String[jy_gfcx.resp_wNum];
			jy_gfcx.resp_sDJS_s    	 	= new String[jy_gfcx.resp_wNum];
			jy_gfcx.resp_sCKCB_s    	= new String[jy_gfcx.resp_wNum];
			jy_gfcx.resp_sCKCBJG_s    	= new String[jy_gfcx.resp_wNum];
			jy_gfcx.resp_sCKSZ_s    	= new String[jy_gfcx.resp_wNum];
			jy_gfcx.resp_sCKSZJG_s    	= new String[jy_gfcx.resp_wNum];
			jy_gfcx.resp_sCKYK_s    	= new String[jy_gfcx.resp_wNum];
			jy_gfcx.resp_sYGS_s    		= new String[jy_gfcx.resp_wNum];
			jy_gfcx.resp_sYKBL_s    	= new String[jy_gfcx.resp_wNum];
			jy_gfcx.resp_sDBPZSL_s    	= new String[jy_gfcx.resp_wNum];
			jy_gfcx.resp_sSFWDBP_s    	= new String[jy_gfcx.resp_wNum];
			jy_gfcx.resp_sKCJZTBZ_s    	= new String[jy_gfcx.resp_wNum];
			jy_gfcx.resp_wsKCJZTBZSM_s 	= new String[jy_gfcx.resp_wNum];
			jy_gfcx.resp_sQMCS_s	 	= new String[jy_gfcx.resp_wNum];
			jy_gfcx.sCKYKCBJG_s		 	= new String[jy_gfcx.resp_wNum];
			jy_gfcx.resp_sZTMR = new String[jy_gfcx.resp_wNum];		
			jy_gfcx.resp_sZTMC = new String[jy_gfcx.resp_wNum];	
			// Each record holds seventeen base fields in header order, with market name, holder
			// name and security name in UCS2, followed by the version-gated extras.
			for (int i = 0; i < jy_gfcx.resp_wNum; i++) {
				jy_gfcx.resp_sJYSDM_s[i]    	=	r.getString();	
				jy_gfcx.resp_wsJYSJC_s[i]    	=	r.getUnicodeString();
				jy_gfcx.resp_sGDDM_s[i]    		=	r.getString();
				jy_gfcx.resp_wsGDXM_s[i]    	=	r.getUnicodeString();
				jy_gfcx.resp_sZQDM_s[i]    		=	r.getString();				
				jy_gfcx.resp_wsZJMC_s[i]    	=	r.getUnicodeString();
				jy_gfcx.resp_sGFYE_s[i]    		=	r.getString();				
				jy_gfcx.resp_sGFKYS_s[i]    	=	r.getString();				
				jy_gfcx.resp_sMRDJS_s[i]    	=	r.getString();				
				jy_gfcx.resp_sMCDJS_s[i]    	=	r.getString();				
				jy_gfcx.resp_sYCDJS_s[i]    	=	r.getString();				
				jy_gfcx.resp_sDJS_s[i]    	 	=	r.getString();				
				jy_gfcx.resp_sCKCB_s[i]    		=	r.getString();				
				jy_gfcx.resp_sCKCBJG_s[i]    	=	r.getString();				
				jy_gfcx.resp_sCKSZ_s[i]    		=	r.getString();				
				jy_gfcx.resp_sCKSZJG_s[i]    	=	r.getString();				
				jy_gfcx.resp_sCKYK_s[i]    		=	r.getString();
				// Each gate appends fields after the previous ones. The server version checked
				// here must match what the server actually sent, or all following fields and
				// records are misread.
				if (jy_gfcx.getCmdServerVersion() >= 1) {
					jy_gfcx.resp_sYGS_s[i]    	=	r.getString();				
				}
				if (jy_gfcx.getCmdServerVersion() >= 2) {
					jy_gfcx.resp_sYKBL_s[i]    	=	r.getString();				
					jy_gfcx.resp_sDBPZSL_s[i]    =	r.getString();				
					jy_gfcx.resp_sSFWDBP_s[i]    =	r.getString();				
				}
				// Version 3 adds four fields, the second of them UCS2.
				if (jy_gfcx.getCmdServerVersion() >= 3) {
					jy_gfcx.resp_sKCJZTBZ_s[i]    =	r.getString();				
					jy_gfcx.resp_wsKCJZTBZSM_s[i] =	r.getUnicodeString();				
					jy_gfcx.resp_sQMCS_s[i]    	  =	r.getString();				
					jy_gfcx.sCKYKCBJG_s[i]    	  =	r.getString();				
				}
				// Server version 4 adds two more strings per record.
				if (jy_gfcx.getCmdServerVersion() >= 4) {
					jy_gfcx.resp_sZTMR[i]    	=	r.getString();				
					jy_gfcx.resp_sZTMC[i]    	=	r.getString();				
				}
				if(jy_gfcx.getCmdServerVersion()>=4){
					jy_gfcx.resp_sZFDYK    	  =	r.getString();				
				}
			}
		}
	}
	
}
