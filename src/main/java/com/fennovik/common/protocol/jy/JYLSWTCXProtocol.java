package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

// 交易-历史委托查询
public class JYLSWTCXProtocol extends AProtocol {

	/**
	 * Command number passed to the base class for this query.
	 */
	public static final short JY_LSWTCX = (short) 2921;
	/**
	 * The trailing numbers 0 to 11 give each field's position in the request; the coder writes
	 * them in that order.
	 */
	public String req_sKHBSLX; // 客户标识类型 0
	public String req_sKHBS; // 客户标识 1
	public String req_sJYMM; // 交易密码 2
	public String req_sGDMS; // 股东账号 3
	public String req_sZQBSLX; // 证券标识类型 4
	public String req_sZQBS; // 证券代码 5
	public String req_sHTXH; // 合同序号 6
	public String req_sQSRQ; // 起始日期 7
	public String req_sZZRQ; // 终止日期 8
	public String req_sCXTS; // 查询天数 9
	public String req_sYYBDM; // 营业部代码 10
	public String req_KHH; // 客户号 11
	// 版本>=1
	// 请求记录数
	public short req_wCount;
	// 起始位置
	public short req_wOffset;
	// 版本>=2
	// 查询类别
	public String req_sQueryType;
	// 版本>=4
	// 跳转位置串
	public String req_sPoststr;
	// 起始页标志位0:第一页 1:后面页
	public String req_sQryflag;
	// 版本>=5
	public String req_sProType;
	// 版本>=9
	// 是否区分非沪港通条件单（1:区分，0:不区分）
	public String req_sHGTBS;
	
	// 应答内容
	// 记录个数
	public short resp_wNum;
	// 1、委托日期
	public String[] resp_sWTRQ_s;
	// 2、委托时间
	public String[] resp_sWTSJ_s;
	// 3、交易所代码
	public String[] resp_sJYSDM_s;
	// 4、交易所简称
	public String[] resp_wsJYSJC_s;
	// 5、股东代码
	public String[] resp_sGDDM_s;
	// 6、股东姓名
	public String[] resp_wsGDXM_s;
	// 7、资金账户
	public String[] resp_sZJZH_s;
	// 8、币种
	public String[] resp_sBZ_s;
	// 9、货币名称
	public String[] resp_wsHBMC_s;
	// 10、合同序号
	public String[] resp_sHTXH_s;
	// 11、证券代码
	public String[] resp_sZQDM_s;
	// 12、证券名称
	public String[] resp_wsZQMC_s;
	// 13、买卖类别
	public String[] resp_sMMLB_s;
	// 14、买卖类别名称
	public String[] resp_wsMMLBSM_s;
	// 15、委托数量
	public String[] resp_sWTSL_s;
	// 16、委托价格
	public String[] resp_sWTJG_s;
	// 17、撤单标志
	public String[] resp_sCDBZ_s;
	// 18、撤单标志说明
	public String[] resp_wsCDBZSM_s;
	// 19、成交数量
	public String[] resp_sCJSL_s;
	// 20、成交价格
	public String[] resp_sCJJG_s;
	// 21、撤单数量
	public String[] resp_sCDSL_s;
	// 22、报价方式
	public String[] resp_sBJFS_s;
	// 23、报价说明
	public String[] resp_wBJSM_s;

	// 版本>=3
	// 24、成交金额
	public String[] resp_sCJJE_s;

	// 版本>=4
	// 25、跳转位置串
	public String[] resp_sPoststr_s;

	// 版本>=5
	// 26、上海债券应收利息
	public String[] resp_sBondintr_s;

	/* 版本>=6
	** 27、成交时间 
	*/
	public String[] resp_sCzrq_s;

	/* 版本>=7
	** 28、质权行权标志 
	*/
	public String[] resp_ZDZQZT_s;
	
	// 29、质权交易日
	public String[] resp_ZQZZRQ_s;

	/* 版本>=8 */
	public String[] resp_sCKHL; //存管回流证券数量

	/* 委托状态 */
	public String[] resp_sWTZT;
	/*委托状态说明*/
	public String[] resp_sWTZTSM;
	
	/* 版本>=9
	** resp_sWTJE	委托金额
	*/
	public String[] resp_sWTJE;
	/*客户代码*/
	public String[] resp_sKHDM;
	/*回访标识*/
	public String[] resp_sHFBZ;
	/*回访标识说明*/
	public String[] resp_sHFBZSM;

	/**
	 * The arguments before cmdVer are the same in every protocol class here; only the command
	 * number and version differ.
	 */
	public JYLSWTCXProtocol(String uuid, int cmdVer) {
		super(uuid, (short) 2, JY_LSWTCX, cmdVer, true, false);
	}
	


	/**
	 * Sets the listed request and response fields to null; resp_wNum and the fields not listed
	 * keep their values.
	 */
	public void destory()
	{
		req_sKHBSLX =	null;		// 客户标识类型 0
		req_sKHBS 	=	null;		// 客户标识 1
		req_sJYMM 	=	null;		// 交易密码 2
		req_sGDMS 	=	null;		// 股东账号 3
		req_sZQBSLX =	null;		// 证券标识类型 4
		req_sZQBS 	=	null;		// 证券代码 5
		req_sHTXH 	=	null;		// 合同序号 6
		req_sQSRQ 	=	null;		// 起始日期 7
		req_sZZRQ 	=	null;		// 终止日期 8
		req_sCXTS 	=	null;		// 查询天数 9
		req_sYYBDM 	=	null;		// 营业部代码 10
		req_KHH 	=	null;		// 客户号 11
		req_sQueryType 	=	null;
		req_sPoststr 	=	null;
		req_sQryflag 	=	null;
		req_sProType 	=	null;
		
		resp_sWTRQ_s 	=	null;
		resp_sWTSJ_s 	=	null;
		resp_sJYSDM_s 	=	null;
		resp_wsJYSJC_s 	=	null;
		resp_sGDDM_s 	=	null;
		resp_wsGDXM_s 	=	null;
		resp_sZJZH_s 	=	null;
		resp_sBZ_s 	=	null;
		resp_wsHBMC_s 	=	null;
		resp_sHTXH_s 	=	null;
		resp_sZQDM_s 	=	null;
		resp_wsZQMC_s 	=	null;
		resp_sMMLB_s 	=	null;
		resp_wsMMLBSM_s 	=	null;
		resp_sWTSL_s 	=	null;
		resp_sWTJG_s 	=	null;
		resp_sCDBZ_s 	=	null;
		resp_wsCDBZSM_s 	=	null;
		resp_sCJSL_s 	=	null;
		resp_sCJJG_s 	=	null;
		resp_sCDSL_s 	=	null;
		resp_sBJFS_s 	=	null;
		resp_wBJSM_s 	=	null;
		resp_sCJJE_s 	=	null;
		resp_sPoststr_s 	=	null;
		resp_sBondintr_s 	=	null;
		resp_sCzrq_s 	=	null;
		resp_ZDZQZT_s 	=	null;
		resp_ZQZZRQ_s 	=	null;
		resp_sCKHL =	null;
	
	
	}

}
