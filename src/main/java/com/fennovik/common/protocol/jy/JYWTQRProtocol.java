/*
 * Holds the request fields and reply of command JY_WTQR. It adds a reply message getter that falls
 * back to a default text, and a destroy method that clears most fields.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;
import com.fennovik.commons.lang.StringUtils;

public class JYWTQRProtocol
extends AProtocol 
{
	public static final short JY_WTQR = (short) 3900;
	
	// request
	public String req_sBJSSB;
	public String req_sJYSDM;   //交易所代码
	public String req_sGDDM;    //股东代码
	public String req_sJYMM;    //交易密码
	public String req_sMMLB;    //密码类别(老密码)
	public String req_sZQDM;    //证券代码
	public String req_prodCode; //产品代码
	public String req_sWTGS;    //委托股数
	public String req_sWTJG;    //委托价格
	public String req_sBZXX;    //备注信息
	public String req_sWLDZ;    //网络地址
	public String req_sYYBDM;   //营业部代码
	public String req_sKHH;     //券商客户号
	public String req_sDSJYXW;  //代收结算银行
	public String req_sYDH;     //移动电话
	public String req_sEndDate; //截至日期
	public String req_sGPSCDM;  //股票市场代码
	public String req_sDFZJZH;  //对方资金账号
	public String req_sDFJYMM;   //对方交易密码
	public String req_sDFGDDM;  //对方股东代码
	public String req_sDFKHH;   //对方客户号
	public String req_sDFYYBDM; //对方营业部代码
	public String req_sKSRQ;    //开始日期
	public String req_sYWLX;    //业务类型
	public String req_sHYBH;    //合约编号
	public String req_DDYXSJLX; //限价委托有效类型

	
	// response 数组的名称必须以resp_前缀
	public String resp_sHTXH;   //合同序号
	public String resp_sKYZJ;   //可用资金
	public String resp_sKYGF;   //可用股份
	public String resp_wsFHXX;  //返回说明
	
	public JYWTQRProtocol( String serverCode, int cmdVersion )
	{
		super( serverCode, (short) 2, JY_WTQR, cmdVersion, true/* supportZip */, false/* supportEncrypt */ );
	}
	
	/**
	 * Returns the fixed text 委托已提交 when StringUtils.isEmpty reports resp_wsFHXX empty, otherwise
	 * the server message unchanged.
	 */
	public String getRespMsg() {
		return StringUtils.isEmpty( resp_wsFHXX )? "委托已提交":resp_wsFHXX;
	}
	
	/**
	 * Sets the listed request and reply fields to null so the object no longer references their
	 * values; req_sBJSSB, req_prodCode and req_DDYXSJLX are left as they are.
	 */
	public void destroy(){
		req_sJYSDM = null;    
		req_sGDDM = null;     
		req_sJYMM = null;     
		req_sMMLB = null;     
		req_sZQDM = null;     
		req_sWTGS = null;     
		req_sWTJG = null;     
		req_sBZXX = null;     
		req_sWLDZ = null;     
		req_sYYBDM = null;    
		req_sKHH   = null;    
		req_sDSJYXW = null;   
		req_sYDH      = null; 
		req_sEndDate = null;  
		req_sGPSCDM = null;   
		req_sDFZJZH = null;   
		req_sDFJYMM  = null;   
		req_sDFGDDM = null;   
		req_sDFKHH = null;    
		req_sDFYYBDM = null;  
		req_sKSRQ = null;     
		req_sYWLX = null;     
		req_sHYBH = null;     
		resp_sHTXH = null;    
		resp_sKYZJ = null;    
		resp_sKYGF = null;    
		resp_wsFHXX = null;   
	}
}
