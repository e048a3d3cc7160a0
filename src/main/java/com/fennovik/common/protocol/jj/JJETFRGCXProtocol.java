package com.fennovik.common.protocol.jj;

import com.fennovik.common.protocol.AProtocol;

/**
 * ETF认购查询
 */
public class JJETFRGCXProtocol extends AProtocol {
	
	public static final short JJ_ETF_CX = (short)0x260;
	
	public String req_sKHBSLX;    //客户标识类型
	public String req_sKHBS;      //客户标识
	public String req_sYYBDM;     //营业部代码
	public String req_sJYMM;      //交易密码
	public String req_sJJDM;      //ETF母基代码
	
	/**
	 * Reply row count. Each resp_* array below is indexed by row, and all of them stay null until
	 * a reply is decoded into them.
	 */
	public short    resp_num;     //返回条数
	public String[] resp_df;      //多返
	public String[] resp_wtrq;    //委托日期
	public String[] resp_wtsj;    //委托时间
	public String[] resp_wtbh;    //委托编号
	public String[] resp_etfdm;   //ETF代码
	public String[] resp_etfmc;   //ETF名称
	public String[] resp_etfrgdm; //ETF认购代码
	public String[] resp_etfrgmc; //ETF认购名称
	public String[] resp_wtsl;    //委托数量
	public String[] resp_gddm;    //股东代码
	public String[] resp_gfrgdjdm;//股份认购冻结代码
	public String[] resp_cdbz;    //撤单标志
	public String[] resp_cdbzsm;  //撤单标志说明
	public String[] resp_mmbz;    //买卖标志
	public String[] resp_mmbzsm;  //买卖标志说明
	public String[] resp_bz;      //备注
	public String[] resp_bzsm;    //备注说明
	public String[] resp_wybl;    //外钥比例
	public String[] resp_ztsm;    //状态说明
	public String[] resp_wtdjje;  //委托冻结资金
	public String[] resp_qszqbz;  //清算证券标志
	public String[] resp_qszqsm;  //清算证券说明
	public String[] resp_wtje;    //委托金额
	public String[] resp_sCzrq;   //创设日期
	public String[] resp_sgwtrq;  //申购委托日期
	public String[] resp_sgwtxh;  //申购委托序号
    
    /**
     * Same base constructor arguments as the other fund requests in this package, differing only
     * in the command code.
     */
    public JJETFRGCXProtocol(String flag,int cmdVersion) {
		super(flag, (short) 2, JJ_ETF_CX, cmdVersion, true,false);
	}
}
