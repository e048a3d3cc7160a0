/*
 * Holds the request and response data for the protocol 5103 motion query. The caller sets eleven
 * request strings before encoding. After decoding, the object holds a record count and twelve
 * parallel response arrays, where one index across all arrays is one motion record, plus one
 * maximum-vote value that is a single string rather than a column. The count is kept as an int
 * even though it travels as a short.
 */
package com.fennovik.common.protocol.jy.tp;

import com.fennovik.common.protocol.AProtocol;

/**
 * 网络投票-议案查询<br>协议号5103<br>
 */
public class JYWLTPYACXProtocol extends AProtocol {
    /**
     * JY_WLTP_YACX
     */
    private static final short JY_WLTP_YACX = 5103;
    
    /**
     * 构造协议
     * @param cmdFlag
     * @param cmdVersion
     */
    public JYWLTPYACXProtocol(String cmdFlag, int cmdVersion) {
        // The protocol number goes to the base class here. The constant is private, unlike the
        // public protocol numbers of the other vote protocols, so callers cannot read it from this
        // class.
        super(cmdFlag,(short) 2, JY_WLTP_YACX, cmdVersion,true,false);
    }
    
    //--------------请求参数定义
    /**
     * 客户识别类型
     */
    public String req_sKHBSLX;
    /**
     * 客户识别
     */
    public String req_sKHBS;
    /**
     * 交易密码
     */
    public String req_sJYMM;
    /**
     * 营业部代码
     */
    public String req_sYYBDM;
    /**
     * 索引
     */
    public String req_sSC;
    /**
     * 证券代码
     */
    public String req_sZQDM;
    /**
     * 股东大会编码
     */
    public String req_sGDDHBM;
    /**
     * 议案编码
     */
    public String req_sYABM;
    /**
     * 议案类型
     */
    public String req_sYALX;
    /**
     * 交易所代码
     */
    public String req_sJYSDM;
    /**
     * 股东代码
     */
    public String req_sGDDM;
    
    //--------------响应数据定义
    /**
     * 记录数
     */
    public int resp_wNum;
    /**
     * 交易所代码
     */
    public String[] resp_sJYSDM;
    /**
     * 公司代码
     */
    public String[] resp_sGSDM;
    /**
     * 公司简称
     */
    public String[] resp_wsGSJC;
    /**
     * 产品代码
     */
    public String[] resp_sCPDM;
    /**
     * 股东大会编码
     */
    public String[] resp_sGDDHBM;
    /**
     * 议案编号
     */
    public String[] resp_sYABH;
    /**
     * 议案名称
     */
    public String[] resp_wsYAMC;
    /**
     * 议案类型
     */
    public String[] resp_sYALX;
    /**
     * 累计投票意向数
     */
    public String[] resp_sLJTPYXS;
    /**
     * 已投票数量
     */
    public String[] resp_sYTPSL;
    /**
     * 索引
     */
    public String[] resp_sSC;
    /**
     * 母议案编码
     */
    public String[] resp_sMYABM;
    /**
     * 最大可投票数
     */
    public String resp_sZDKTPS;
}
