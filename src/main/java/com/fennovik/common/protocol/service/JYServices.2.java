package com.fennovik.common.protocol.service;

import com.fennovik.common.net.ANetMsg;
import com.fennovik.common.net.EMsgLevel;
import com.fennovik.common.net.conn.ConnInfo;
import com.fennovik.common.net.receiver.INetReceiveListener;
import com.fennovik.common.protocol.jy.JYDRCJCXProtocol;
import com.fennovik.common.protocol.jy.JYDRCJMXProtocol;
import com.fennovik.common.protocol.jy.JYDRWTCXProtocol;
import com.fennovik.common.protocol.jy.JYLSWTCXProtocol;
import com.fennovik.common.protocol.jy.JYSJWTQRProtocol;
import com.fennovik.common.protocol.jy.JYWTCDNEWProtocol;
import com.fennovik.common.protocol.jy.JYWTCDProtocol;

/**
 * 封装所有的交易网络交易
 */
public class JYServices {

	/**
	 * 私募股权挂牌
	 * @param sJYSDM 交易所代码
	 * @param sGDDM 股东代码	
	 * @param sJYMM 交易密码
	 * @param sMMLB 密码类别
	 * @param sZQDM 证券代码
	 * @param sWTJG 委托价格
	 * @param sWTGS 委托股数
	 * @param sWTLX 委托类型
	 * @param sBZXX 备注信息
	 * @param sWLDZ 网络地址
	 * @param sYYBDM 营业部代码	
	 * @param sZJZH 资金账号        
	 * @param sYWLX 业务类型
	 * @param sHYBH 会员编号
	 * @param msgFlag
	 * @param cmdVersion
	 * @return
	 */
	public static JYSJWTQRProtocol jy_sj_wtqr(
		String sJYSDM,	//1. 交易所代码 C8sJYSDM
		String sGDDM,	//2. 股东代码 C10sGDDM
		String sJYMM,  	//3. 交易密码 C16WT_sJYMM	
		String sMMLB,  	//4. 密码类别 C4sMMLB
		String sZQDM,  	//5. 证券代码 C16sZQDM	
		String sWTJG,  	//6. 委托价格 C15sWTJG	
		String sWTGS,  	//7. 委托股数 C9sWTGS	
		String sWTLX,  	//8. 委托类型 C8sWTLX
		String sBZXX,  	//9. 备注信息 C20sBZXX
		String sWLDZ,  	//10. 网络地址 C40sWLDZ	
		String sYYBDM,	//11. 营业部代码 C8sYYBDM
		String khh,  	//12. 客户号 C30sKHH
		String sZJZH,  	//13. 资金账号 C20sZJZH
		String sYWLX,  	//14. 业务类型 C40sYWLX
		String sHYBH,  	//15. 会员编号 C30sHYBH
		String msgFlag,		//唯一消息标识
		int cmdVersion)		//协议命令版本号
	{
		// This returns the filled protocol alone. No NetMsg or ConnInfo is built here, so wrapping
		// and sending it is left to the caller.
		JYSJWTQRProtocol ptl = new JYSJWTQRProtocol(msgFlag,cmdVersion);

		ptl.req_sJYSDM = sJYSDM;	
		ptl.req_sGDDM = sGDDM;	
		ptl.req_sJYMM = sJYMM;	
		ptl.req_sMMLB = sMMLB;	
		ptl.req_sZQDM = sZQDM;	
		ptl.req_sWTJG = sWTJG;
		ptl.req_sWTGS = sWTGS;
		ptl.req_sWTLX = sWTLX;	
		ptl.req_sBZXX = sBZXX;	
		ptl.req_sWLDZ = sWLDZ;	
		ptl.req_sYYBDM = sYYBDM;
		ptl.req_sKHH = khh;

		// sZJZH is sent only from version 1, and sYWLX with sHYBH only from version 2. At version
		// 0 all three arguments are dropped.
		if (cmdVersion >= 1)
		{
		ptl.req_sZJZH = sZJZH;		
		}

		if (cmdVersion >= 2)
		{
		ptl.req_sYWLX = sYWLX;
		ptl.req_sHYBH = sHYBH;		
		}

		return ptl;
	}
	/**
	 * 场内委托传递 
	 * 支持多股东多市场
	 * 
	 * @param sGDMS 市场代码
	 * @param sJYSDM 交易所代码
	 * @param sGDDM 股东账号
	 * @param sJYMM 交易密码
	 * @param sHTXH 合同序号
	 * @param sBZXX 备注信息
	 * @param sWLDZ 网络地址
	 * @param sYYBDM 营业部代码
	 * @param khh 客户号
	 * @param listener
	 * @param level
	 * @param msgFlag
	 * @param cmdVersion
	 * @param reSend
	 * @return
	 */
	public static ANetMsg jy_wtcd(
			String sGDMS,	//1. 市场代码 C2sGDMS
			String sJYSDM,  //2. 交易所代码 C8sJYSDM
			String sGDDM,  	//3. 股东代码 C10sGDDM
			String sJYMM,  	//4. 交易密码 C16WT_sJYMM	
			String sHTXH,  	//5. 合同序号 C11sHTXH	
			String sBZXX,  	//6. 备注信息 sBZXX
			String sWLDZ,  	//7. 网络地址 C40sWLDZ	
			String sYYBDM,	//8. 营业部代码 C8sYYBDM
			String khh,  	//9. 客户号 C30sKHH
			INetReceiveListener listener,
			EMsgLevel level,                // 消息发送的优先级
			String msgFlag,					//唯一消息标识
			int cmdVersion,					//协议命令版本号
			boolean reSend)					//协议失败后是否需要重发
	{
		JYWTCDProtocol ptl = new JYWTCDProtocol(msgFlag,cmdVersion);

		ptl.req_sGDMS = sGDMS;
		ptl.req_sJYSDM = sJYSDM;
		ptl.req_sGDDM = sGDDM;	
		ptl.req_sJYMM = sJYMM;	
		ptl.req_sHTXH = sHTXH;	
		ptl.req_sBZXX = sBZXX;
		ptl.req_sWLDZ = sWLDZ;
		ptl.req_sYYBDM = sYYBDM;
		ptl.req_sKHH = khh;

		//构造连接信息
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo,reSend,listener);
		return msg;
	}	
	/**
	 * 场内委托传递
	 * 支持多股东多市场
	 * 
	 * @param sGDMS 市场代码
	 * @param sJYSDM 交易所代码
	 * @param sGDDM 股东账号
	 * @param sJYMM 交易密码
	 * @param sHTXH 合同序号
	 * @param sBZXX 备注信息
	 * @param sWLDZ 网络地址
	 * @param sYYBDM 营业部代码
	 * @param khh 客户号
	 * @param sQueryType 集中交易对应市场
	 * @param listener
	 * @param level
	 * @param msgFlag
	 * @param cmdVersion
	 * @param reSend
	 * @return
	 */
	 public static ANetMsg jy_wtcd(
			String sGDMS,	//1. 市场代码 C2sGDMS
			String sJYSDM,  //2. 交易所代码 C8sJYSDM
			String sGDDM,  	//3. 股东代码 C10sGDDM
			String sJYMM,  	//4. 交易密码 C16WT_sJYMM	
			String sHTXH,  	//5. 合同序号 C11sHTXH	
			String sBZXX,  	//6. 备注信息 sBZXX
			String sWLDZ,  	//7. 网络地址 C40sWLDZ	
			String sYYBDM,	//8. 营业部代码 C8sYYBDM
			String khh,  	//9. 客户号 C30sKHH
			String sQueryType,//10.查询类型
			INetReceiveListener listener,
			EMsgLevel level,                // 消息发送的优先级
			String msgFlag,					//唯一消息标识
			int cmdVersion,					//协议命令版本号
			boolean reSend)					//协议失败后是否需要重发
	{
		JYWTCDProtocol ptl = new JYWTCDProtocol(msgFlag,cmdVersion);

		ptl.req_sGDMS = sGDMS;
		ptl.req_sJYSDM = sJYSDM;
		ptl.req_sGDDM = sGDDM;	
		ptl.req_sJYMM = sJYMM;	
		ptl.req_sHTXH = sHTXH;	
		ptl.req_sBZXX = sBZXX;
		ptl.req_sWLDZ = sWLDZ;
		ptl.req_sYYBDM = sYYBDM;
		ptl.req_sKHH = khh;
		// This is the only difference from the overload without sQueryType: the query type is
		// sent, and without any cmdVersion check.
		ptl.req_sQueryType = sQueryType;

		//构造连接信息
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo,reSend,listener);
		return msg;
	}	
	/**
	 * 一般的使用接口
	 * 
	 * @param ptl
	 * @param listener
	 * @return
	 */
	public static ANetMsg jy_wtcd(JYWTCDNEWProtocol ptl,INetReceiveListener listener){

		//构造连接信息
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		// The message flag comes from the protocol itself, priority is fixed at high and resend is
		// off, so callers of this entry cannot ask for a retry or a lower priority.
		ANetMsg msg = new NetMsg(ptl.getFlag(), EMsgLevel.high, ptl, connInfo,false,listener);
		return msg;
	}	
	/**
	 * 委托多市场多股东传递
	 * 
	 * @param sGDMS 股东账户市场
	 * @param sJYSDM 交易所代码
	 * @param sGDDM 股东代码
	 * @param sJYMM 交易密码
	 * @param sWLDZ 网络地址
	 * @param sYYBDM 营业部代码
	 * @param khh 客户号
	 * @param CDBS   撤单标识
	 * 0：非撤单
	 * 1：撤单
	 * group :
	 * ACCOUNT_TYPE 账户类型（USER_ACCOUNT或EXTEND_ACCOUNT）
	 * CONTRACT_NO 合同编号
	 * SECURITY_CODE 证券代码
	 * ENTRUT_AMOUNT 委托数量
	 * ENTRUST_PRICE 委托价格
	 * ENTRUST_TYPE 委托类型
	 * EXTEND_NO 沪B股股东代码
	 * EXCHANGE_ID 市场编号
	 * BUYSEL_TYPE 买卖方向(主要用于指定买入功能进行区分)
	 * group个数 
	 * @param listener
	 * @param level
	 * @param msgFlag
	 * @param cmdVersion
	 * @return
	 */
	public static ANetMsg jy_wtcdnew(
			String sGDMS,	//1. 市场代码 C2sGDMS
			String sJYSDM,  //2. 交易所代码 C8sJYSDM
			String sGDDM,  	//3. 股东代码 C10sGDDM
			String sJYMM,  	//4. 交易密码 C16WT_sJYMM	
			String sWLDZ,  	//5. 网络地址 C40sWLDZ	
			String sYYBDM,	//6. 营业部代码 C8sYYBDM
			String khh,  	//7. 客户号 C30sKHH
			String CDBS,    //撤单标识  
			short num,
			String[] pData,
			INetReceiveListener listener,
			EMsgLevel level,                // 消息发送的优先级
			String msgFlag,					//唯一消息标识
			int cmdVersion){				//协议命令版本号
		JYWTCDNEWProtocol ptl = new JYWTCDNEWProtocol(msgFlag,cmdVersion);

		ptl.req_sGDMS = sGDMS;
		ptl.req_sJYSDM = sJYSDM;
		ptl.req_sGDDM = sGDDM;	
		ptl.req_sJYMM = sJYMM;	
		ptl.req_sWLDZ = sWLDZ;			
		ptl.req_sYYBDM = sYYBDM;
		ptl.req_khh = khh;
		ptl.req_sCDBS = CDBS;
		// num is stored as passed and is not compared with pData.length here, so callers must keep
		// the count and the array in step. The same holds for numJYS and pDataJYS in the overloads
		// that take them.
		ptl.req_num = num;
		ptl.req_pData_s = pData;

		//构造连接信息
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		// Resend is always false for the overloads that return ANetMsg. Only the overloads
		// returning the protocol take a reSend argument.
		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo,false,listener);
		return msg;
	}	
	/**
	 * 委托多市场多股东传递（未登录交易所)
	 * 
	 * @param sGDMS 股东账户市场
	 * @param sJYSDM 交易所代码
	 * @param sGDDM 股东代码
	 * @param sJYMM 交易密码
	 * @param sWLDZ 网络地址
	 * @param sYYBDM 营业部代码
	 * @param khh 客户号
	 * @param CDBS   撤单标识
	 * 0：非撤单
	 * 1：撤单
	 * group :
	 * ACCOUNT_TYPE 账户类型（USER_ACCOUNT或EXTEND_ACCOUNT）
	 * CONTRACT_NO 合同编号
	 * SECURITY_CODE 证券代码
	 * ENTRUT_AMOUNT 委托数量
	 * ENTRUST_PRICE 委托价格
	 * ENTRUST_TYPE 委托类型
	 * EXTEND_NO 沪B股股东代码
	 * EXCHANGE_ID 市场编号
	 * BUYSEL_TYPE 买卖买向(主要用于指定买入功能进行区分)
	 * group个数 
	 * @param numJYS   
	 * @param pDataJYS 交易所代码
	 * @param sQueryTyp 查询类型
	 * @return
	 */
	public static ANetMsg jy_wtcdnew(
			String sGDMS,	//1. 市场代码 C2sGDMS
			String sJYSDM,  //2. 交易所代码 C8sJYSDM
			String sGDDM,  	//3. 股东代码 C10sGDDM
			String sJYMM,  	//4. 交易密码 C16WT_sJYMM	
			String sWLDZ,  	//5. 网络地址 C40sWLDZ	
			String sYYBDM,	//6. 营业部代码 C8sYYBDM
			String khh,  	//7. 客户号 C30sKHH
			String CDBS,    //撤单标识
			short num,
			String[] pData,
			short numJYS,
			String[] pDataJYS,
			String sQueryTyp,
			INetReceiveListener listener,
			EMsgLevel level,                // 消息发送的优先级
			String msgFlag,					//唯一消息标识
			int cmdVersion){				//协议命令版本号
		JYWTCDNEWProtocol ptl = new JYWTCDNEWProtocol(msgFlag,cmdVersion);

		ptl.req_sGDMS = sGDMS;
		ptl.req_sJYSDM = sJYSDM;
		ptl.req_sGDDM = sGDDM;	
		ptl.req_sJYMM = sJYMM;	
		ptl.req_sWLDZ = sWLDZ;			
		ptl.req_sYYBDM = sYYBDM;
		ptl.req_khh = khh;
		ptl.req_sCDBS = CDBS;
		ptl.req_num = num;
		ptl.req_pData_s = pData;
		ptl.req_numJYS = numJYS;
		// This overload applies no version gating: numJYS, pDataJYS and sQueryType are written
		// whatever cmdVersion is. The overloads taking reSend gate the same fields from versions 1
		// and 2.
		ptl.req_pDataJYS_s = pDataJYS;
		ptl.req_sQueryType = sQueryTyp;

		//构造连接信息
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo,false,listener);

		return msg;
	}	
	/**
	 * 委托多市场多股东传递
	 * 
	 * @param sGDMS 股东账户市场
	 * @param sJYSDM 交易所代码
	 * @param sGDDM 股东代码
	 * @param sJYMM 交易密码
	 * @param sWLDZ 网络地址
	 * @param sYYBDM 营业部代码
	 * @param khh 客户号
	 * @param CDBS   撤单标识
	 * 0：非撤单
	 * 1：撤单
	 * group :
	 * ACCOUNT_TYPE 账户类型（USER_ACCOUNT或EXTEND_ACCOUNT）
	 * CONTRACT_NO 合同编号
	 * SECURITY_CODE 证券代码
	 * ENTRUT_AMOUNT 委托数量
	 * ENTRUST_PRICE 委托价格
	 * ENTRUST_TYPE 委托类型
	 * EXTEND_NO 沪B股股东代码
	 * EXCHANGE_ID 市场编号
	 * BUYSEL_TYPE 买卖买向(主要用于指定买入功能进行区分)
	 * group个数 
	 * @param listener
	 * @param level
	 * @param msgFlag
	 * @param cmdVersion
	 * @param reSend
	 * @return
	 */
	public static JYWTCDNEWProtocol jy_wtcdnew(
			String sGDMS,	//1. 市场代码 C2sGDMS
			String sJYSDM,  //2. 交易所代码 C8sJYSDM
			String sGDDM,  	//3. 股东代码 C10sGDDM
			String sJYMM,  	//4. 交易密码 C16WT_sJYMM	
			String sWLDZ,  	//5. 网络地址 C40sWLDZ	
			String sYYBDM,	//6. 营业部代码 C8sYYBDM
			String khh,  	//7. 客户号 C30sKHH
			String CDBS,    //撤单标识
			short num,
			String[] pData,       
			INetReceiveListener listener,
			EMsgLevel level,                // 消息发送的优先级
			String msgFlag,					//唯一消息标识
			int cmdVersion,					//协议命令版本号
			boolean reSend){				//协议失败后是否需要重发
		JYWTCDNEWProtocol ptl = new JYWTCDNEWProtocol(msgFlag, cmdVersion);

		ptl.req_sGDMS = sGDMS;
		ptl.req_sJYSDM = sJYSDM;
		ptl.req_sGDDM = sGDDM;	
		ptl.req_sJYMM = sJYMM;	
		ptl.req_sWLDZ = sWLDZ;			
		ptl.req_sYYBDM = sYYBDM;
		ptl.req_khh = khh;
		ptl.req_sCDBS = CDBS;
		ptl.req_num = num;
		ptl.req_pData_s = pData;

		//构造连接信息
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
		return ptl;
	}	

	/**
	 * 委托多市场多股东传递（未登录交易所)
	 * 
	 * @param sGDMS 股东账户市场
	 * @param sJYSDM 交易所代码
	 * @param sGDDM 股东代码
	 * @param sJYMM 交易密码
	 * @param sWLDZ 网络地址
	 * @param sYYBDM 营业部代码
	 * @param khh 客户号
	 * @param CDBS   撤单标识
	 * 0：非撤单
	 * 1：撤单
	 * group :
	 * ACCOUNT_TYPE 账户类型（USER_ACCOUNT或EXTEND_ACCOUNT）
	 * CONTRACT_NO 合同编号
	 * SECURITY_CODE 证券代码
	 * ENTRUT_AMOUNT 委托数量
	 * ENTRUST_PRICE 委托价格
	 * ENTRUST_TYPE 委托类型
	 * EXTEND_NO 沪B股股东代码
	 * EXCHANGE_ID 市场编号
	 * BUYSEL_TYPE 买卖买向(主要用于指定买入功能进行区分)
	 * group个数 
	 * @param numJYS   
	 * @param pDataJYS 交易所代码
	 * @param listener
	 * @param level
	 * @param msgFlag
	 * @param cmdVersion
	 * @param reSend
	 * @return
	 */
	public static JYWTCDNEWProtocol jy_wtcdnew(
			String sGDMS,	//1. 市场代码 C2sGDMS
			String sJYSDM,  //2. 交易所代码 C8sJYSDM
			String sGDDM,  	//3. 股东代码 C10sGDDM
			String sJYMM,  	//4. 交易密码 C16WT_sJYMM	
			String sWLDZ,  	//5. 网络地址 C40sWLDZ	
			String sYYBDM,	//6. 营业部代码 C8sYYBDM
			String khh,  	//7. 客户号 C30sKHH
			String CDBS,    //撤单标识
			short num,
			String[] pData,
			short numJYS,
			String[] pDataJYS,       
			INetReceiveListener listener,
			EMsgLevel level,                // 消息发送的优先级
			String msgFlag,					//唯一消息标识
			int cmdVersion,					//协议命令版本号
			boolean reSend){				//协议失败后是否需要重发
		JYWTCDNEWProtocol ptl = new JYWTCDNEWProtocol(msgFlag, cmdVersion);

		ptl.req_sGDMS = sGDMS;
		ptl.req_sJYSDM = sJYSDM;
		ptl.req_sGDDM = sGDDM;	
		ptl.req_sJYMM = sJYMM;	
		ptl.req_sWLDZ = sWLDZ;			
		ptl.req_sYYBDM = sYYBDM;
		ptl.req_khh = khh;
		ptl.req_sCDBS = CDBS;
		ptl.req_num = num;
		ptl.req_pData_s = pData;
		// Unlike the overload that also takes sQueryType and reSend, numJYS and pDataJYS are
		// written here at every cmdVersion.
		ptl.req_numJYS = numJYS;
		ptl.req_pDataJYS_s = pDataJYS;

		//构造连接信息
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
		return ptl;
	}	
	/**
	 * 委托多市场多股东传递（未登录交易所)
	 * 
	 * @param sGDMS 股东账户市场
	 * @param sJYSDM 交易所代码
	 * @param sGDDM 股东代码
	 * @param sJYMM 交易密码
	 * @param sWLDZ 网络地址
	 * @param sYYBDM 营业部代码
	 * @param khh 客户号
	 * @param CDBS   撤单标识
	 * 0：非撤单
	 * 1：撤单
	 * group :
	 * ACCOUNT_TYPE 账户类型（USER_ACCOUNT或EXTEND_ACCOUNT）
	 * CONTRACT_NO 合同编号
	 * SECURITY_CODE 证券代码
	 * ENTRUT_AMOUNT 委托数量
	 * ENTRUST_PRICE 委托价格
	 * ENTRUST_TYPE 委托类型
	 * EXTEND_NO 沪B股股东代码
	 * EXCHANGE_ID 市场编号
	 * BUYSEL_TYPE 买卖买向(主要用于指定买入功能进行区分)
	 * group个数 
	 * @param numJYS   
	 * @param pDataJYS 交易所代码
	 * @param sQueryType 对应查询类型
	 * @param listener
	 * @param level
	 * @param msgFlag
	 * @param cmdVersion
	 * @param reSend
	 * @return
	 */
	public static JYWTCDNEWProtocol jy_wtcdnew(
			String sGDMS,	//1. 市场代码 C2sGDMS
			String sJYSDM,  //2. 交易所代码 C8sJYSDM
			String sGDDM,  	//3. 股东代码 C10sGDDM
			String sJYMM,  	//4. 交易密码 C16WT_sJYMM	
			String sWLDZ,  	//5. 网络地址 C40sWLDZ	
			String sYYBDM,	//6. 营业部代码 C8sYYBDM
			String khh,  	//7. 客户号 C30sKHH
			String CDBS,    //撤单标识
			short num,
			String[] pData,
			short numJYS,
			String[] pDataJYS,
			String sQueryType,       
			INetReceiveListener listener,
			EMsgLevel level,                // 消息发送的优先级
			String msgFlag,					//唯一消息标识
			int cmdVersion,					//协议命令版本号
			boolean reSend){				//协议失败后是否需要重发
		JYWTCDNEWProtocol ptl = new JYWTCDNEWProtocol(msgFlag, cmdVersion);

		ptl.req_sGDMS = sGDMS;
		ptl.req_sJYSDM = sJYSDM;
		ptl.req_sGDDM = sGDDM;	
		ptl.req_sJYMM = sJYMM;	
		ptl.req_sWLDZ = sWLDZ;			
		ptl.req_sYYBDM = sYYBDM;
		ptl.req_khh = khh;
		ptl.req_sCDBS = CDBS;
		ptl.req_num = num;
		ptl.req_pData_s = pData;
		// The gating is the same as in the overload with cdnum, minus the version-3 block, so
		// req_numCD and req_sWTRQ are never set from here.
		if (cmdVersion >= 1)
		{
		ptl.req_numJYS = numJYS;
		ptl.req_pDataJYS_s = pDataJYS;
		}

		if (cmdVersion >= 2)
		{
		ptl.req_sQueryType = sQueryType;
		}
		//构造连接信息
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
		return ptl;
	}	
	/**
	 * 委托多市场多股东传递（未登录交易所)
	 * 
	 * @param sGDMS 股东账户市场
	 * @param sJYSDM 交易所代码
	 * @param sGDDM 股东代码
	 * @param sJYMM 交易密码
	 * @param sWLDZ 网络地址
	 * @param sYYBDM 营业部代码
	 * @param khh 客户号
	 * @param CDBS   撤单标识
	 * 0：非撤单
	 * 1：撤单
	 * group :
	 * ACCOUNT_TYPE 账户类型（USER_ACCOUNT或EXTEND_ACCOUNT）
	 * CONTRACT_NO 合同编号
	 * SECURITY_CODE 证券代码
	 * ENTRUT_AMOUNT 委托数量
	 * ENTRUST_PRICE 委托价格
	 * ENTRUST_TYPE 委托类型
	 * EXTEND_NO 沪B股股东代码
	 * EXCHANGE_ID 市场编号
	 * BUYSEL_TYPE 买卖买向(主要用于指定买入功能进行区分)
	 * group个数 
	 * @param numJYS   
	 * @param pDataJYS 交易所代码
	 * @param sQueryType 对应查询类型 
	 * @param cdnum
	 * @param sWTRQ 委托日期，JYWT_CXLX 为32，不为空。否则为空。
	 * @param listener
	 * @param level
	 * @param msgFlag
	 * @param cmdVersion
	 * @param reSend
	 * @return
	 */
	public static JYWTCDNEWProtocol jy_wtcdnew(
			String sGDMS,	//1. 市场代码 C2sGDMS
			String sJYSDM,  //2. 交易所代码 C8sJYSDM
			String sGDDM,  	//3. 股东代码 C10sGDDM
			String sJYMM,  	//4. 交易密码 C16WT_sJYMM	
			String sWLDZ,  	//5. 网络地址 C40sWLDZ	
			String sYYBDM,	//6. 营业部代码 C8sYYBDM
			String khh,  	//7. 客户号 C30sKHH
			String CDBS,    //撤单标识
			short num,
			String[] pData,
			short numJYS,
			String[] pDataJYS,
			String sQueryType,
			short cdnum,       //（把上一页查询的sJYS_JGSM_GD最小的合同编号一条记录即可）
			String[] sWTRQ,    
			INetReceiveListener listener,
			EMsgLevel level,                // 消息发送的优先级
			String msgFlag,					//唯一消息标识
			int cmdVersion,					//协议命令版本号
			boolean reSend){				//协议失败后是否需要重发
		JYWTCDNEWProtocol ptl = new JYWTCDNEWProtocol(msgFlag, cmdVersion);

		ptl.req_sGDMS = sGDMS;
		ptl.req_sJYSDM = sJYSDM;
		ptl.req_sGDDM = sGDDM;	
		ptl.req_sJYMM = sJYMM;	
		ptl.req_sWLDZ = sWLDZ;			
		ptl.req_sYYBDM = sYYBDM;
		ptl.req_khh = khh;
		ptl.req_sCDBS = CDBS;
		ptl.req_num = num;
		ptl.req_pData_s = pData;
		// Each block adds on top of the lower ones: version 1 adds the exchange count and list, 2
		// the query type, 3 cdnum and sWTRQ. A version-2 call drops cdnum and sWTRQ even when they
		// are given.
		if (cmdVersion >= 1)
		{
		ptl.req_numJYS = numJYS;
		ptl.req_pDataJYS_s = pDataJYS;
		}

		if (cmdVersion >= 2)
		{
		ptl.req_sQueryType = sQueryType;
		}

		if (cmdVersion >= 3)
		{
		ptl.req_numCD = cdnum;	
		ptl.req_sWTRQ = sWTRQ;
		}

		//构造连接信息
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
		return ptl;
	}	
	/**
	 * 当日委托查询
	 * 
	 * @param sKHBSLX 客户标识类型
	 * @param sKHBS 	客户标识
	 * @param sJYMM   交易密码
	 * @param sZQBSLX 证券标识类型
	 * @param sZQBS	 证券标识
	 * @param sHTXH   合同序号
	 * @param sGDMS   股东账户
	 * @param sCDMS   市场代码
	 * @param sYYBDM 
	 * @param khh
	 * @param sQueryType 查询类型
	 * @param listener
	 * @param level
	 * @param msgFlag
	 * @param cmdVersion
	 * @param reSend
	 * @return
	 */
	public static ANetMsg jy_drwtcx(
			String sKHBSLX,		//1. 客户标识类型 C2sKHBSLX
			String sKHBS,  		//2. 客户标识 C30sKHBS
			String sJYMM,  		//3. 交易密码 C30sJYMM
			String sZQBSLX,  	//4. 证券标识类型 C2sZQBSLX
			String sZQBS,  		//5. 证券标识 C30sZQBS	
			String sHTXH,  	//6. 合同序号 C11sHTXH	
			String sGDMS,  		//7. 股东账户 C2sGDMS	
			String sCDMS,		//8. 市场代码 C2sCDMS
			String sYYBDM,		//9.
			String khh,		//10.
			String sQueryType,      //11. 查询类型
			int wCount,//分页起始行号
			int wOffset, //获取行数
			String sPoststr,//主键
			String sQryflag,//查询类型
			String sProType,//协议类型
			INetReceiveListener listener,
			EMsgLevel level,                // 消息发送的优先级
			String msgFlag,					//唯一消息标识
			int cmdVersion,					//协议命令版本号
			boolean reSend)					//协议失败后是否需要重发
	{
		JYDRWTCXProtocol ptl = new JYDRWTCXProtocol(msgFlag, cmdVersion);

		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS	= sKHBS;
		ptl.req_sJYMM	= sJYMM;
		ptl.req_sZQBSLX = sZQBSLX;
		ptl.req_sZQBS	= sZQBS;
		ptl.req_sHTXH	= sHTXH;
		ptl.req_sGDMS = sGDMS ;
		ptl.req_sCDMS = sCDMS;
		ptl.req_sYYBDM = sYYBDM;
		ptl.req_khh	 = khh;
		// Fields inside the version gates below stay as the protocol object already holds them
		// when cmdVersion is too low. Arguments meant for a higher version are then dropped
		// without any signal, so the caller's cmdVersion decides which arguments take effect.
		if (cmdVersion >= 1)
		{
		ptl.req_sQueryType = sQueryType;
		}

		// Paging fields start at version 3. Version 2 adds nothing to this request, so a version-2
		// call sends the same fields as version 1.
		if (cmdVersion >= 3)
		{
		// Narrowing to short keeps only the low 16 bits, and the int arguments are not
		// range-checked first, so a value above 32767 wraps: 40000 becomes -25536.
		ptl.req_wCount = (short) wCount;
		ptl.req_wOffset = (short) wOffset;
		ptl.req_sPoststr = sPoststr;
		ptl.req_sQryflag = sQryflag;
		}

		// sProType needs version 4. At version 3 the paging fields are sent but the protocol type
		// is dropped.
		if (cmdVersion >= 4)
		{
			ptl.req_sProType = sProType;
		}

		//构造连接信息，超时时间设为30秒
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
		// The 30000 timeout is set on both the connection info and the message. Every other
		// request in this class keeps whatever newConnectionInfoSockePost(8) and NetMsg provide by
		// default.
		connInfo.setTimeOut(30000);
		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo,reSend,listener);
		msg.setTimeout(30000);
		return msg;
	}	
	/**
	 * 当日成交明细查询
	 * 
	 * @param khbslx 客户标识类型
	 * @param khbs 客户标识
	 * @param jymm        交易密码
	 * @param zqbslx      证券标识类型
	 * @param zqbs       证券标识
	 * @param htxh      合同序号
	 * @param gdms      股东账户
	 * @param sYYBDM     营业部代码
	 * @param khh
	 * @param listener
	 * @param level
	 * @param msgFlag
	 * @param cmdVersion
	 * @param reSend
	 */
	public static ANetMsg jy_drcjmx(
			String khbslx, //客户标识类型  C2khbslx
			String khbs, //客户标识  C30khbs
			String jymm,//交易密码  C30jymm
			String zqbslx, //证券标识类型  C2zqbslx
			String zqbs, //证券标识  C30zqbs	
			String htxh, //合同序号  C11htxh	
			String gdms,//股东账户  C2gdms
			String sYYBDM,//营业部代码
			String khh,
			INetReceiveListener listener,
			EMsgLevel level,                // 消息发送的优先级
			String msgFlag,					//唯一消息标识
			int cmdVersion,					//协议命令版本号
			boolean reSend)					//协议失败后是否需要重发
	{
		JYDRCJMXProtocol ptl = new JYDRCJMXProtocol(msgFlag,cmdVersion);

		ptl.req_khbslx = khbslx;	
		ptl.req_khbs = khbs;	
		ptl.req_jymm = jymm;	
		ptl.req_zqbslx = zqbslx;	
		ptl.req_zqbs = zqbs;	
		ptl.req_htxh = htxh;
		ptl.req_gdms = gdms;	
		ptl.req_sYYBDM = sYYBDM;
		ptl.req_khh = khh;
		//构造连接信息
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo,reSend,listener);
		return msg;
	}
	/**
	 * 历史委托查询
	 * 
	 * @param sKHBSLX 客户标识类型
	 * @param sKHBS 客户标识
	 * @param sJYMM 交易密码
	 * @param sGDMS 股东账户
	 * @param sZQBSLX 证券标识类型
	 * @param sZQBS 证券标识
	 * @param sHTXH 合同序号
	 * @param sQSRQ 起始日期
	 * @param sZZRQ 终止日期
	 * @param sCXTS 查询行数
	 * @param sYYBDM 营业部代码
	 * @param khh
	 * @param wCount 页面行数
	 * @param wOffset 当前页
	 * @param sQueryType 查询类型
	 * @param listener
	 * @param level
	 * @param msgFlag
	 * @param cmdVersion
	 * @param reSend
	 */
	public static ANetMsg jy_lswtcx(
			String sKHBSLX,
			String sKHBS,
			String sJYMM,
			String sGDMS,
			String sZQBSLX, 
			String sZQBS,	 
			String sHTXH,	
			String sQSRQ,   
			String sZZRQ,    
			String sCXTS,   //LSWT_CXLX 为 当前、更早、更多 的时候，指定一次查询最大的博数。该字段以字符方式保存，如“10”。 [CA11_查询行数]询行数，行适用于查询类型为分页返回有最大页数限制时传输表示一起返回历史记录数，页码个数，二者传输一个就可以，另外一个传空。
			String sYYBDM,
			String khh,
			short wCount,
			short wOffset,
			String sQueryType,     //查询类别
			INetReceiveListener listener,
			EMsgLevel level,                // 消息发送的优先级
			String msgFlag,					//唯一消息标识
			int cmdVersion,					//协议命令版本号
			boolean reSend)					//协议失败后是否需要重发
	{
		JYLSWTCXProtocol ptl = new JYLSWTCXProtocol(msgFlag,cmdVersion);

		ptl.req_sKHBSLX = sKHBSLX ;			
		ptl.req_sKHBS  = sKHBS;			
		ptl.req_sJYMM	 = sJYMM;		
		ptl.req_sGDMS	 = sGDMS;		
		ptl.req_sZQBSLX= sZQBSLX;		 
		ptl.req_sZQBS = sZQBS;			
		ptl.req_sHTXH = sHTXH;		
		ptl.req_sQSRQ = sQSRQ;		
		ptl.req_sZZRQ	 = sZZRQ;		
		ptl.req_sCXTS= sCXTS;			 
		ptl.req_sYYBDM = sYYBDM;			
		ptl.req_KHH	 = khh;		
		// This overload sets paging and query type at every cmdVersion. The overload taking
		// sPoststr gates the same fields by version, so the two behave differently for the same
		// low cmdVersion.
		ptl.req_wCount = wCount;
		ptl.req_wOffset = wOffset;		
		ptl.req_sQueryType = sQueryType; 

		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo,reSend,listener);
		return msg;
	}
	
	/**
	 * 历史委托查询
	 * 
	 * @param sKHBSLX 客户标识类型
	 * @param sKHBS 客户标识
	 * @param sJYMM 交易密码
	 * @param sGDMS 股东账户
	 * @param sZQBSLX 证券标识类型
	 * @param sZQBS 证券标识
	 * @param sHTXH 合同序号
	 * @param sQSRQ 起始日期
	 * @param sZZRQ 终止日期
	 * @param sCXTS 查询行数
	 * @param sYYBDM 营业部代码
	 * @param khh
	 * @param wCount 页面行数
	 * @param wOffset 当前页
	 * @param sQueryType 查询类型
	 * @param sPoststr
	 * @param sQryflag
	 * @param sProType
	 * @param listener
	 * @param level
	 * @param msgFlag
	 * @param cmdVersion
	 * @param reSend
	 */
	public static ANetMsg jy_lswtcx(
			String sKHBSLX,
			String sKHBS,
			String sJYMM,
			String sGDMS,
			String sZQBSLX, 
			String sZQBS,	 
			String sHTXH,	
			String sQSRQ,   
			String sZZRQ,    
			String sCXTS,   //LSWT_CXLX 为 当前、更早、更多 的时候，指定一次查询最大的博数。该字段以字符方式保存，如“10”。 [CA11_查询行数]询行数，行适用于查询类型为分页返回有最大页数限制时传输表示一起返回历史记录数，页码个数，二者传输一个就可以，另外一个传空。
			String sYYBDM,
			String khh,
			short wCount,
			short wOffset,
			String sQueryType,     //查询类别
			String sPoststr,
			String sQryflag,      
			String sProType,       
			INetReceiveListener listener,
			EMsgLevel level,                // 消息发送的优先级
			String msgFlag,					//唯一消息标识
			int cmdVersion,					//协议命令版本号
			boolean reSend)					//协议失败后是否需要重发
	{
		JYLSWTCXProtocol ptl = new JYLSWTCXProtocol(msgFlag,cmdVersion);

		ptl.req_sKHBSLX = sKHBSLX ;			
		ptl.req_sKHBS  = sKHBS;			
		ptl.req_sJYMM	 = sJYMM;		
		ptl.req_sGDMS	 = sGDMS;		
		ptl.req_sZQBSLX= sZQBSLX;		 
		ptl.req_sZQBS = sZQBS;			
		ptl.req_sHTXH = sHTXH;		
		ptl.req_sQSRQ = sQSRQ;		
		ptl.req_sZZRQ	 = sZZRQ;		
		ptl.req_sCXTS= sCXTS;			 
		ptl.req_sYYBDM = sYYBDM;			
		ptl.req_KHH	 = khh;		
                
		// The gates here are cumulative: paging from version 1, query type from 2, sPoststr and
		// sQryflag from 4, sProType from 5. Version 3 adds nothing.
		if (cmdVersion >= 1)
		{
                ptl.req_wCount = wCount;
                ptl.req_wOffset = wOffset;		
		}

		if (cmdVersion >= 2)
		{
                ptl.req_sQueryType = sQueryType; 
		}

		if (cmdVersion >= 4)
		{
                ptl.req_sPoststr=sPoststr;
                ptl.req_sQryflag=sQryflag;
		}

		if (cmdVersion >= 5)
		{
			ptl.req_sProType = sProType;
		}

		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo,reSend,listener);
		return msg;
	}
	
	/**
	 * 当日成交查询
	 * 
	 * @param sKHBSLX 客户标识类型
	 * @param sKHBS 客户标识
	 * @param sJYMM 交易密码
	 * @param sZQBSLX 证券标识类型
	 * @param sZQBS 证券标识
	 * @param sHTXH 合同序号
	 * @param sGDMS 股东账户
	 * @param sYYBDM
	 * @param khh
	 * @param sQueryType
	 * @param listener
	 * @param level
	 * @param msgFlag
	 * @param cmdVersion
	 * @param reSend
	 * @return
	 */
	public static ANetMsg jy_drcjcx(
			String sKHBSLX,
			String sKHBS, 
			String sJYMM,
			String sZQBSLX,
			String sZQBS,
			String sHTXH,
			String sGDMS,
			String sYYBDM,
			String khh,
			String sQueryType,  
			INetReceiveListener listener,
			EMsgLevel level,                // 消息发送的优先级
			String msgFlag,					//唯一消息标识
			int cmdVersion,					//协议命令版本号
			boolean reSend)					//协议失败后是否需要重发
	{
		JYDRCJCXProtocol ptl = new JYDRCJCXProtocol(msgFlag,cmdVersion);

		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS; 
		ptl.req_sJYMM = sJYMM;
		ptl.req_sZQBSLX = sZQBSLX;
		ptl.req_sZQBS = sZQBS;
		ptl.req_sHTXH = sHTXH;
		ptl.req_sGDMS = sGDMS;
		ptl.req_sYYBDM = sYYBDM;			
		ptl.req_sKHH = khh;      
		// In this overload the query type is sent at every version, and the paging fields are not
		// touched.
		ptl.req_sQueryType = sQueryType;

		//构造连接信息
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo,reSend,listener); 
		return msg;
	}
	
	/**
	 * 当日成交查询
	 * 
	 * @param sKHBSLX 客户标识类型
	 * @param sKHBS 客户标识
	 * @param sJYMM 交易密码
	 * @param sZQBSLX 证券标识类型
	 * @param sZQBS 证券标识
	 * @param sHTXH 合同序号
	 * @param sGDMS 股东账户
	 * @param sYYBDM
	 * @param khh
	 * @param sQueryType
	 * @param wcount
	 * @param woffset
	 * @param poststr
	 * @param qryflag
	 * @param proType
	 * @param listener
	 * @param level
	 * @param msgFlag
	 * @param cmdVersion
	 * @param reSend
	 * @return
	 */
	public static ANetMsg jy_drcjcx(
			String sKHBSLX,
			String sKHBS, 
			String sJYMM,
			String sZQBSLX,
			String sZQBS,
			String sHTXH,
			String sGDMS,
			String sYYBDM,
			String khh,
			String sQueryType,  
			int wcount,
			int woffset,
			String poststr,
			String qryflag,
			String proType,
			INetReceiveListener listener,
			EMsgLevel level,                // 消息发送的优先级
			String msgFlag,					//唯一消息标识
			int cmdVersion,					//协议命令版本号
			boolean reSend)					//协议失败后是否需要重发
	{
		JYDRCJCXProtocol ptl = new JYDRCJCXProtocol(msgFlag,cmdVersion);

		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS; 
		ptl.req_sJYMM = sJYMM;
		ptl.req_sZQBSLX = sZQBSLX;
		ptl.req_sZQBS = sZQBS;
		ptl.req_sHTXH = sHTXH;
		ptl.req_sGDMS = sGDMS;
		ptl.req_sYYBDM = sYYBDM;			
		ptl.req_sKHH = khh;      
		ptl.req_sQueryType = sQueryType;

		// This overload writes the paging and protocol-type fields at every cmdVersion, unlike
		// jy_drwtcx, which gates them. The same short cast applies here, so 40000 becomes -25536.
		ptl.req_wCount = (short)wcount; 	
		ptl.req_wOffset= (short)woffset;
		ptl.req_sPoststr = poststr; 	
		ptl.req_sQryflag = qryflag; 
		ptl.req_sProType = proType; 

		//构造连接信息
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo,reSend,listener); 
		return msg;
	}
}
