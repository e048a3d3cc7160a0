package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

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
	public class JYGFCXProtocol extends AProtocol {
	public final static short JY_GFCX = (short)(2907);
	
	public JYGFCXProtocol(final String flag, final int cmdVersion) {
		// Command code 2907. Unlike the analysis-product requests, the last two constructor flags
		// are true then false.
		super(flag,(short)2,JY_GFCX,cmdVersion,true,false);
	}
	
	//请求内容
	public String req_sKHBSLX;
	public String req_sKHBS;
	public String req_sJYMM;
	public String req_sZQBSLX;
	public String req_sZQBS;
	public String req_sGDMS;
	public String req_sCXLX;
	public String req_sYYBDM; 
	public String req_sKHH;
	/**
	 * Page size, sent only when the command version is at least 2.
	 */
	public short  req_wCount;
	/**
	 * Start offset for paging. Per the header, -1 selects the last record. It is sent only with
	 * version 2 or more.
	 */
	public short  req_wOffset;
	/**
	 * Sent only when the command version is at least 5.
	 */
	public String req_sHGTBS;
	//返回内容
	public int resp_wNum;
	
	public String[] resp_sJYSDM_s;
	public String[] resp_wsJYSJC_s;
	
	public String[] resp_sGDDM_s;
	public String[] resp_wsGDXM_s;
	
	public String[] resp_sZQDM_s;
	
	public String[] resp_wsZJMC_s;
	public String[] resp_sGFYE_s;
	public String[] resp_sGFKYS_s;
	public String[] resp_sMRDJS_s;
	public String[] resp_sMCDJS_s;
	public String[] resp_sYCDJS_s;
	public String[] resp_sDJS_s;
	public String[] resp_sCKCB_s;
	public String[] resp_sCKCBJG_s;
	public String[] resp_sCKSZ_s;
	public String[] resp_sCKSZJG_s;
	public String[] resp_sCKYK_s;
	//增加字段
	public String[] resp_sYGS_s;						// 预股数
	public String[] resp_sYKBL_s;					// 盈亏比例
	public String[] resp_sDBPZSL_s;					// 担保品折算率
	public String[] resp_sSFWDBP_s;					// 是否为担保品
	public String[] resp_sKCJZTBZ_s;					// 科创板持仓交易标志
	public String[] resp_wsKCJZTBZSM_s;				// 科创板交易标志说明
	public String[] resp_sQMCS_s;					// 清盘持仓数
	public String[] sCKYKCBJG_s;						// 参考成本盈亏
	public String[] resp_sZTMR;
	public String[] resp_sZTMC;
	/**
	 * A single value, not an array.
	 */
	public String resp_sZFDYK;

}
