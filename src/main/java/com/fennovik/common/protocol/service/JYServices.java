package com.fennovik.common.protocol.service;

import com.fennovik.common.net.ANetMsg;
import com.fennovik.common.net.EMsgLevel;
import com.fennovik.common.net.conn.ConnInfo;
import com.fennovik.common.net.receiver.INetReceiveListener;
import com.fennovik.common.protocol.coder.KCodeEngine;
import com.fennovik.common.protocol.jy.JYHQDXKLProtocol;
import com.fennovik.common.protocol.jy.JYKHJYProtocol;
import com.fennovik.common.protocol.jy.JYSJWTQRProtocol;
import com.fennovik.common.protocol.jy.JYWTQRProtocol;
import com.fennovik.commons.log.Logger;

/**
 * These are static builders for trade requests. Methods returning ANetMsg wrap the filled protocol
 * in a NetMsg ready to send. Methods returning a protocol only fill the request fields and leave
 * sending to jy_wtqr(protocol, listener) or jy_sj_wtqr(ptl, listener). Fields a caller does not
 * pass keep the protocol's defaults.
 */
public class JYServices {

	/**
	 * 交易绑定客户号，服务初始化
	 * @return
	 */
	public static NetMsg jy_khjy(
			String sKHBSLX, //客户标识类型 16int (客户标识类型（1====身份证件号码，操作员代码，2====客户号或第三方流水号）)
			String sKHBS, //客户标识 50string  -客户标识类型为1的情况，此处填身份证号码
			String sJYMM, //交易密码 12string 用户登录密码
			String sDLMS, //登录模式 20string 登录模式，通过"money"区分
			String sWLDZ, //网络地址 50string  本地IP
			String sYYBDM, //营业部代码 **已提取**
			String khh, //客户号 22string
			String dtlp,
			String jyfs,//交易方式
			INetReceiveListener listener , EMsgLevel level , String msgFlag, int cmdVersion, boolean reSend){
		
		
		// The protocol and the NetMsg below are built with the same msgFlag, so a reply can be
		// matched to this request.
		JYKHJYProtocol ptl = new JYKHJYProtocol(msgFlag, cmdVersion);
		
		// Only the first 16 bytes of the engine key go into the request. getEncryptKey() must
		// return a non-null array of at least 16 bytes, or System.arraycopy throws
		// NullPointerException or ArrayIndexOutOfBoundsException. Because the request holds a
		// fresh array, writes to it never reach the array that getEncryptKey() returned.
		byte[] sEncryptKey = new byte[16];
		System.arraycopy(KCodeEngine.getEncryptKey(), 0, sEncryptKey, 0, 16);
		
		ptl.req_sEncryptKey = sEncryptKey; //**已提取**
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS =sKHBS;
		ptl.req_sJYMM =sJYMM;
		ptl.req_sDLMS = sDLMS;
		ptl.req_sWLDZ = sWLDZ;
		ptl.req_sYYBDM = sYYBDM; 
		ptl.req_sKHH =khh;
		ptl.req_sDTLP = dtlp;
		ptl.req_sJYFS = jyfs;// 交易方式
		// Every builder in this class passes the same argument, 8, to newConnectionInfoSockePost.
		// Keep them in step if one changes.
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
		
		// Priority and resending come from the caller here. The order-confirm senders fix them to
		// high priority and reSend false instead.
		NetMsg msg = new NetMsg(msgFlag,level, ptl,connInfo, reSend,listener);
		return msg;
	}
	 
	/**
	 * Unlike jy_khjy, this request carries no encryption key and no client number.
	 */
	public static NetMsg jy_hqdxkl(
			String sKHBSLX,//客户标识类型 16int (客户标识类型（1====身份证件号码，操作员代码，2====客户号或第三方流水号）)
			String sKHBS,//客户标识 50string  -客户标识类型为1的情况，此处填身份证号码
			String sJYMM,//交易密码 12string 用户登录密码
			String sYYBDM,//营业部代码 **已提取**
			String sKLLX,//口令类型 2string(1====是服务器或柜台口令，2====是本地加密口令)
			String sGTLX,//柜台类型
			String sWLDZ,//本地IP
			INetReceiveListener listener , EMsgLevel level , String msgFlag, int cmdVersion, boolean reSend){
		
		
		JYHQDXKLProtocol ptl = new JYHQDXKLProtocol(msgFlag, cmdVersion);
		
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS =sKHBS;
		ptl.req_sJYMM =sJYMM;
		ptl.req_sYYBDM =sYYBDM;
		ptl.req_sKLLX = sKLLX;
		ptl.req_sYYBDM = sYYBDM;
		ptl.req_sGTLX = sGTLX;
		ptl.req_sWLDZ = sWLDZ;
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
		
		NetMsg msg = new NetMsg(msgFlag,level, ptl,connInfo, reSend,listener);
		return msg;
	}
	
	/**
	 * 交易委托确认
	 * @return
	 */
	public static ANetMsg jy_wtqr(
			String sJYSDM,//交易所代码  int 8
			String sGDDM, //股东代码 50string  股东代码
			String sJYMM, //交易密码 12string 交易密码
			String sMMLB, //买卖类别 8string   买卖类别
			String sZQDM,//证券代码 6string   股票代码
			String sWTGS,//委托股数 12string 委托股数
			String sWTJG,//委托价格 12string 委托价格
			String sBZXX,//备注信息 20string 备注信息
			String sWLDZ,//网络地址 50string  本地IP
			String sYYBDM, //营业部代码 **已提取**
			String khh, //客户号 22string
			String sDSJYXW, //定时交易序号 16string   定时交易序号
			String sYDH, //校验文件名 64string 校验文件名
			INetReceiveListener listener , String msgFlag, int cmdVersion){
		// This sending overload has no counterpart shareholder code and no sBJSSB, so those fields
		// keep the protocol defaults.
		JYWTQRProtocol ptl = new JYWTQRProtocol(msgFlag, cmdVersion);

		ptl.req_sJYSDM = sJYSDM;//交易所代码  int 8
		ptl.req_sGDDM = sGDDM; //股东代码
		ptl.req_sJYMM = sJYMM; // 交易密码
		ptl.req_sMMLB= sMMLB; // 买卖类别
		ptl.req_sZQDM= sZQDM;// 证券代码
		ptl.req_sWTGS= sWTGS;// 委托股数
		ptl.req_sWTJG= sWTJG;// 委托价格
		ptl.req_sBZXX= sBZXX;// 备注信息 --20
		ptl.req_sWLDZ= sWLDZ;// 网络地址
		ptl.req_sYYBDM= sYYBDM;// 营业部代码 
		ptl.req_sKHH = khh;// 客户号 22
		ptl.req_sDSJYXW = sDSJYXW;//定时交易序号 16string
		ptl.req_sYDH = sYDH ; //校验文件名 64string
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
		
	    // Order confirmation is always sent at high priority and with reSend false, whatever the
	    // caller wants.
	    ANetMsg msg = new NetMsg(msgFlag,EMsgLevel.high,ptl,connInfo, false,listener);
		return msg;
	}
	
	/**
	 *  委托确认
	 * @param sJYSDM 交易所代码
	 * @param sGDDM 股东代码
	 * @param sJYMM 交易密码
	 * @param sMMLB 买卖类别
	 * @param sZQDM 证券代码
	 * @param sWTGS 委托股数
	 * @param sWTJG 委托价格
	 * @param sBZXX 备注信息
	 * @param sWLDZ 网络地址
	 * @param sYYBDM 营业部代码
	 * @param khh 客户号
	 * @param sDFGDDM 对方股东代码
	 * @param sDSJYXW 定时交易序号
	 * @param sYDH 校验文件名
	 * @param sBJSSB
	 * @param msgFlag 消息唯一标识符
	 * @param cmdVersion 版本号
	 * @return
	 */
	public static JYWTQRProtocol jy_wtqr(
			String sJYSDM,//交易所代码  int 8
			String sGDDM, //股东代码 50string  股东代码
			String sJYMM, //交易密码 12string 交易密码
			String sMMLB, //买卖类别 8string   买卖类别
			String sZQDM,//证券代码 6string   股票代码
			String sWTGS,//委托股数 12string 委托股数
			String sWTJG,//委托价格 12string 委托价格
			String sBZXX,//备注信息 20string 备注信息
			String sWLDZ,//网络地址 50string  本地IP
			String sYYBDM, //营业部代码 
			String khh, //客户号 22string
			String sDFGDDM,//对方股东代码 50 string
			String sDSJYXW, //定时交易序号 16string   定时交易序号
			String sYDH, //校验文件名 64string 校验文件名
			String sBJSSB,
			String msgFlag, int cmdVersion){
		// This method only builds the protocol and does not send it. Pass the result to
		// jy_wtqr(protocol, listener) to send it.
		JYWTQRProtocol ptl = new JYWTQRProtocol(msgFlag, cmdVersion);

		ptl.req_sJYSDM = sJYSDM;//交易所代码  int 8
		ptl.req_sGDDM = sGDDM; //股东代码
		ptl.req_sJYMM = sJYMM; // 交易密码
		ptl.req_sMMLB= sMMLB; // 买卖类别
		ptl.req_sZQDM= sZQDM;// 证券代码
		ptl.req_sWTGS= sWTGS;// 委托股数
		ptl.req_sWTJG= sWTJG;// 委托价格
		ptl.req_sBZXX= sBZXX;// 备注信息 --20
		ptl.req_sWLDZ= sWLDZ;// 网络地址
		ptl.req_sYYBDM= sYYBDM;// 营业部代码 
		ptl.req_sKHH = khh;// 客户号 22
		ptl.req_sDFGDDM=sDFGDDM;//对方股东代码 50 
		ptl.req_sDSJYXW = sDSJYXW;//定时交易序号 16string
		ptl.req_sYDH = sYDH ; //校验文件名 64string
		// req_sBJSSB is written only for cmdVersion 6 and above. For older versions, sBJSSB is
		// dropped.
		if(cmdVersion>=6)
		ptl.req_sBJSSB=sBJSSB;
		
		return ptl;
	}
	
	
	public static JYWTQRProtocol jy_wtqr(
			String sJYSDM,//交易所代码  int 8
			String sGDDM, //股东代码 50string  股东代码
			String sJYMM, //交易密码 12string 交易密码
			String sMMLB, //买卖类别 8string   买卖类别
			String sZQDM,//证券代码 6string   股票代码
			String sWTGS,//委托股数 12string 委托股数
			String sWTJG,//委托价格 12string 委托价格
			String sBZXX,//备注信息 20string 备注信息
			String sWLDZ,//网络地址 50string  本地IP
			String sYYBDM, //营业部代码 
			String khh, //客户号 22string
			String sDFGDDM,//对方股东代码 50 string
			String sDSJYXW, //定时交易序号 16string   定时交易序号
			String sYDH, //校验文件名 64string 校验文件名
			String sBJSSB,
			String prodCode,
			String msgFlag, int cmdVersion){
		JYWTQRProtocol ptl = new JYWTQRProtocol(msgFlag, cmdVersion);

		ptl.req_sJYSDM = sJYSDM;//交易所代码  int 8
		ptl.req_sGDDM = sGDDM; //股东代码
		ptl.req_sJYMM = sJYMM; // 交易密码
		ptl.req_sMMLB= sMMLB; // 买卖类别
		ptl.req_sZQDM= sZQDM;// 证券代码
		ptl.req_sWTGS= sWTGS;// 委托股数
		ptl.req_sWTJG= sWTJG;// 委托价格
		ptl.req_sBZXX= sBZXX;// 备注信息 --20
		ptl.req_sWLDZ= sWLDZ;// 网络地址
		ptl.req_sYYBDM= sYYBDM;// 营业部代码 
		ptl.req_sKHH = khh;// 客户号 22
		ptl.req_sDFGDDM=sDFGDDM;//对方股东代码 50 
		ptl.req_sDSJYXW = sDSJYXW;//定时交易序号 16string
		ptl.req_sYDH = sYDH ; //校验文件名 64string
		// The version checks build on each other. Version 6 adds sBJSSB, and version 7 and above
		// send both sBJSSB and prodCode.
		if (cmdVersion >= 6)
		{
			ptl.req_sBJSSB=sBJSSB;
		}
		if (cmdVersion >= 7)
		{
			ptl.req_prodCode = prodCode;
		}
		
		return ptl;
	}
	
	/**
	 * 交易委托确认(背靠背专用)
	 * @param sJYSDM
	 * @param sGDDM
	 * @param sJYMM
	 * @param sMMLB
	 * @param sZQDM
	 * @param sWTGS
	 * @param sWTJG
	 * @param sBZXX
	 * @param sWLDZ
	 * @param sYYBDM
	 * @param khh
	 * @param sDSJYXW
	 * @param sYDH
	 * @param sEndDate
	 * @param sGPSCDM
	 * @param listener
	 * @param msgFlag
	 * @return
	 */
	public static ANetMsg jy_bjhg_wtqr(
			String sJYSDM,//交易所代码  int 8
			String sGDDM, //股东代码 50string  股东代码
			String sJYMM, //交易密码 12string 交易密码
			String sMMLB, //买卖类别 8string   买卖类别
			String sZQDM,//证券代码 6string   股票代码
			String sWTGS,//委托股数 12string 委托股数
			String sWTJG,//委托价格 12string 委托价格
			String sBZXX,//备注信息 20string 备注信息
			String sWLDZ,//网络地址 50string  本地IP
			String sYYBDM, //营业部代码 
			String khh, //客户号 22string
			String sDSJYXW, //定时交易序号 16string   定时交易序号
			String sYDH, //校验文件名 64string 校验文件名
			String sEndDate,// 截止日期 C4
			String sGPSCDM,//GPSC代码 C40
			INetReceiveListener listener , String msgFlag, int cmdVersion){
		// The back-to-back variant adds the end date and sGPSCDM, and it is always sent at high
		// priority with reSend false.
		JYWTQRProtocol ptl = new JYWTQRProtocol(msgFlag, cmdVersion);

		ptl.req_sJYSDM = sJYSDM;//交易所代码  int 8
		ptl.req_sGDDM = sGDDM; //股东代码
		ptl.req_sJYMM = sJYMM; // 交易密码
		ptl.req_sMMLB= sMMLB; // 买卖类别
		ptl.req_sZQDM= sZQDM;// 证券代码
		ptl.req_sWTGS= sWTGS;// 委托股数
		ptl.req_sWTJG= sWTJG;// 委托价格
		ptl.req_sBZXX= sBZXX;// 备注信息 --20
		ptl.req_sWLDZ= sWLDZ;// 网络地址
		ptl.req_sYYBDM= sYYBDM;// 营业部代码 
		ptl.req_sKHH = khh;// 客户号 22
		ptl.req_sDSJYXW = sDSJYXW;//定时交易序号 16string
		ptl.req_sYDH = sYDH ; //校验文件名 64string
		ptl.req_sEndDate = sEndDate; //截止日期 C4
		ptl.req_sGPSCDM = sGPSCDM; //GPSC代码 C40

		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
		
	    ANetMsg msg = new NetMsg(msgFlag,EMsgLevel.high,ptl,connInfo, false,listener);
		return msg;
	}
	
	public static ANetMsg jy_bjhg_wtqr(
			String sJYSDM,//交易所代码  int 8
			String sGDDM, //股东代码 50string  股东代码
			String sJYMM, //交易密码 12string 交易密码
			String sMMLB, //买卖类别 8string   买卖类别
			String sZQDM,//证券代码 6string   股票代码
			String sWTGS,//委托股数 12string 委托股数
			String sWTJG,//委托价格 12string 委托价格
			String sBZXX,//备注信息 20string 备注信息
			String sWLDZ,//网络地址 50string  本地IP
			String sYYBDM, //营业部代码 
			String khh, //客户号 22string
			String sDSJYXW, //定时交易序号 16string   定时交易序号
			String sYDH, //校验文件名 64string 校验文件名
			String sEndDate,// 截止日期 C4
			String sGPSCDM,//GPSC代码 C40
			String prodCode,
			INetReceiveListener listener , String msgFlag, int cmdVersion){
		JYWTQRProtocol ptl = new JYWTQRProtocol(msgFlag, cmdVersion);

		ptl.req_sJYSDM = sJYSDM;//交易所代码  int 8
		ptl.req_sGDDM = sGDDM; //股东代码
		ptl.req_sJYMM = sJYMM; // 交易密码
		ptl.req_sMMLB= sMMLB; // 买卖类别
		ptl.req_sZQDM= sZQDM;// 证券代码
		ptl.req_sWTGS= sWTGS;// 委托股数
		ptl.req_sWTJG= sWTJG;// 委托价格
		ptl.req_sBZXX= sBZXX;// 备注信息 --20
		ptl.req_sWLDZ= sWLDZ;// 网络地址
		ptl.req_sYYBDM= sYYBDM;// 营业部代码 
		ptl.req_sKHH = khh;// 客户号 22
		ptl.req_sDSJYXW = sDSJYXW;//定时交易序号 16string
		ptl.req_sYDH = sYDH ; //校验文件名 64string
		ptl.req_sEndDate = sEndDate; //截止日期 C4
		ptl.req_sGPSCDM = sGPSCDM; //GPSC代码 C40
		// prodCode is set here at every cmdVersion. The protocol-only jy_wtqr requires version 7
		// for the same field.
		ptl.req_prodCode = prodCode;

		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
		
	    ANetMsg msg = new NetMsg(msgFlag,EMsgLevel.high,ptl,connInfo, false,listener);
		return msg;
	}
	
	/**
	 * The message flag comes from protocol.getFlag(). The sent message therefore always carries
	 * the flag the protocol was built with, and no second flag can disagree with it. Use this with
	 * the jy_wtqr overloads that return a JYWTQRProtocol.
	 */
	public static ANetMsg jy_wtqr(JYWTQRProtocol protocol, INetReceiveListener listener){
		
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
		
	    ANetMsg msg = new NetMsg(protocol.getFlag(),EMsgLevel.high,protocol,connInfo, false,listener);
		return msg;
	}
	
	/**
	 * 委托型确认
	 * @return
	 */
	public static JYWTQRProtocol jy_wtqr(
			String sJYSDM,//交易所代码  int 8
			String sGDDM, //股东代码 50string  股东代码
			String sJYMM, //交易密码 12string 交易密码
			String sMMLB, //买卖类别 8string   买卖类别
			String sZQDM,//证券代码 6string   股票代码
			String sWTGS,//委托股数 12string 委托股数
			String sWTJG,//委托价格 12string 委托价格
			String sBZXX,//备注信息 20string 备注信息
			String sWLDZ,//网络地址 50string  本地IP
			String sYYBDM, //营业部代码 
			String khh, //客户号 22string
			String sDSJYXW, //定时交易序号 16string   定时交易序号
			String sYDH, //校验文件名 64string 校验文件名
			String msgFlag, int cmdVersion){
		// This is the minimal protocol-only form. No version-dependent field is set.
		JYWTQRProtocol ptl = new JYWTQRProtocol(msgFlag, cmdVersion);

		ptl.req_sJYSDM = sJYSDM;//交易所代码  int 8
		ptl.req_sGDDM = sGDDM; //股东代码
		ptl.req_sJYMM = sJYMM; // 交易密码
		ptl.req_sMMLB= sMMLB; // 买卖类别
		ptl.req_sZQDM= sZQDM;// 证券代码
		ptl.req_sWTGS= sWTGS;// 委托股数
		ptl.req_sWTJG= sWTJG;// 委托价格
		ptl.req_sBZXX= sBZXX;// 备注信息 --20
		ptl.req_sWLDZ= sWLDZ;// 网络地址
		ptl.req_sYYBDM= sYYBDM;// 营业部代码 
		ptl.req_sKHH = khh;// 客户号 22
		ptl.req_sDSJYXW = sDSJYXW;//定时交易序号 16string
		ptl.req_sYDH = sYDH ; //校验文件名 64string
		
		return ptl;
	}
	
	/**
	 * 委托跨市场确认
	 * @param sJYSDM
	 * @param sGDDM
	 * @param sJYMM
	 * @param sMMLB
	 * @param sZQDM
	 * @param sWTGS
	 * @param sWTJG
	 * @param sBZXX
	 * @param sWLDZ
	 * @param sYYBDM
	 * @param khh
	 * @param sDSJYXW
	 * @param sYDH
	 * @param sEndDate
	 * *******************
	 * @param sGPSCDM
	 *String DFZJZH   对方资金帐号    C20 
		String DFJYMM   对方交易密码    C12 
		String DFGDDM   对方股东代码        C50 
		String DFKHH    对方客户号         22				                   
		String DFYYBDM  对方营业部代码    15 
	   ********************
	 * @param msgFlag
	 * @return
	 */
	public static JYWTQRProtocol jy_wtqr(
			String sJYSDM,//交易所代码  int 8
			String sGDDM, //股东代码 50string  股东代码
			String sJYMM, //交易密码 12string 交易密码
			String sMMLB, //买卖类别 8string   买卖类别
			String sZQDM,//证券代码 6string   股票代码
			String sWTGS,//委托股数 12string 委托股数
			String sWTJG,//委托价格 12string 委托价格
			String sBZXX,//备注信息 20string 备注信息
			String sWLDZ,//网络地址 50string  本地IP
			String sYYBDM, //营业部代码 
			String khh, //客户号 22string
			String sDSJYXW, //定时交易序号 16string   定时交易序号
			String sYDH, //校验文件名 64string 校验文件名
			String sEndDate,// 截止日期 C4
			String sGPSCDM,//GPSC代码 C40
			String sDFZJZH,   //	对方资金帐号    C20 
			String sDFJYMM,   //	对方交易密码    C12 
			String sDFGDDM,   //	对方股东代码        C50 
			String sDFKHH,    //	对方客户号         22				                   
			String sDFYYBDM,  //	对方营业部代码    15 
			String msgFlag, int cmdVersion){
		// The counterpart fields (sDF*), the end date and sGPSCDM are all set without a version
		// check.
		JYWTQRProtocol ptl = new JYWTQRProtocol(msgFlag, cmdVersion);
		
		ptl.req_sJYSDM = sJYSDM;//交易所代码  int 8
		ptl.req_sGDDM = sGDDM; //股东代码
		ptl.req_sJYMM = sJYMM; // 交易密码
		ptl.req_sMMLB= sMMLB; // 买卖类别
		ptl.req_sZQDM= sZQDM;// 证券代码
		ptl.req_sWTGS= sWTGS;// 委托股数
		ptl.req_sWTJG= sWTJG;// 委托价格
		ptl.req_sBZXX= sBZXX;// 备注信息 --20
		ptl.req_sWLDZ= sWLDZ;// 网络地址
		ptl.req_sYYBDM= sYYBDM;// 营业部代码 
		ptl.req_sKHH = khh;// 客户号 22
		ptl.req_sDSJYXW = sDSJYXW;//定时交易序号 16string
		ptl.req_sYDH = sYDH ; //校验文件名 64string
		ptl.req_sEndDate = sEndDate; //截止日期 C4
		ptl.req_sGPSCDM = sGPSCDM; //GPSC代码 C40
		ptl.req_sDFZJZH = sDFZJZH;
		ptl.req_sDFJYMM = sDFJYMM;
		ptl.req_sDFGDDM = sDFGDDM;
		ptl.req_sDFKHH = sDFKHH;
		ptl.req_sDFYYBDM = sDFYYBDM;
		
		return ptl;
		
	}
	
	
	public static JYWTQRProtocol jy_wtqr(
			String sJYSDM,//交易所代码  int 8
			String sGDDM, //股东代码 50string  股东代码
			String sJYMM, //交易密码 12string 交易密码
			String sMMLB, //买卖类别 8string   买卖类别
			String sZQDM,//证券代码 6string   股票代码
			String sWTGS,//委托股数 12string 委托股数
			String sWTJG,//委托价格 12string 委托价格
			String sBZXX,//备注信息 20string 备注信息
			String sWLDZ,//网络地址 50string  本地IP
			String sYYBDM, //营业部代码 
			String khh, //客户号 22string
			String sDSJYXW, //定时交易序号 16string   定时交易序号
			String sYDH, //校验文件名 64string 校验文件名
			String sEndDate,// 截止日期 C4
			String sGPSCDM,//GPSC代码 C40
			String sDFZJZH,   //	对方资金帐号    C20 
			String sDFJYMM,   //	对方交易密码    C12 
			String sDFGDDM,   //	对方股东代码        C50 
			String sDFKHH,    //	对方客户号         22				                   
			String sDFYYBDM,  //	对方营业部代码    15 
			String sKSRQ,//一卡通v3借款合同起始日期 C8 
			String sYWLX,// 业务类型C2 值:01 10 11 12  
			String sHYBH, //合约编号 C72	
			String msgFlag, int cmdVersion){
		JYWTQRProtocol ptl = new JYWTQRProtocol(msgFlag, cmdVersion);
		
		ptl.req_sJYSDM = sJYSDM;//交易所代码  int 8
		ptl.req_sGDDM = sGDDM; //股东代码
		ptl.req_sJYMM = sJYMM; // 交易密码
		ptl.req_sMMLB= sMMLB; // 买卖类别
		ptl.req_sZQDM= sZQDM;// 证券代码
		ptl.req_sWTGS= sWTGS;// 委托股数
		ptl.req_sWTJG= sWTJG;// 委托价格
		ptl.req_sBZXX= sBZXX;// 备注信息 --20
		ptl.req_sWLDZ= sWLDZ;// 网络地址
		ptl.req_sYYBDM= sYYBDM;// 营业部代码 
		ptl.req_sKHH = khh;// 客户号 22
		ptl.req_sDSJYXW = sDSJYXW;//定时交易序号 16string
		ptl.req_sYDH = sYDH ; //校验文件名 64string
		ptl.req_sEndDate = sEndDate; //截止日期 C4
		ptl.req_sGPSCDM = sGPSCDM; //GPSC代码 C40
		ptl.req_sDFZJZH = sDFZJZH;
		ptl.req_sDFJYMM = sDFJYMM;
		ptl.req_sDFGDDM = sDFGDDM;
		ptl.req_sDFKHH = sDFKHH;
		ptl.req_sDFYYBDM = sDFYYBDM;
		// The three loan-contract fields are written only when cmdVersion is 5 or more. Older
		// versions ignore sKSRQ, sYWLX and sHYBH.
		if (cmdVersion >= 5) {
			ptl.req_sKSRQ = sKSRQ;
			ptl.req_sYWLX=sYWLX;
			ptl.req_sHYBH = sHYBH;
		}
		
		return ptl;
		
	}
	
	/**
	 * 交易委托确认
	 * @return
	 */
	public static JYWTQRProtocol jy_wtqr(
			String sJYSDM,//交易所代码  int 8
			String sGDDM, //股东代码 50string  股东代码
			String sJYMM, //交易密码 12string 交易密码
			String sMMLB, //买卖类别 8string   买卖类别
			String sZQDM,//证券代码 6string   股票代码
			String sWTGS,//委托股数 12string 委托股数
			String sWTJG,//委托价格 12string 委托价格
			String sBZXX,//备注信息 20string 备注信息
			String sWLDZ,//网络地址 50string  本地IP
			String sYYBDM, //营业部代码 
			String khh, //客户号 22string
			String sDSJYXW, //定时交易序号 16string   定时交易序号
			String sYDH, //校验文件名 64string 校验文件名
			String sBJSSB,
			String msgFlag, int cmdVersion){
		JYWTQRProtocol ptl = new JYWTQRProtocol(msgFlag, cmdVersion);
		// 交易密码不写入日志
		String tmp=String.format("交易委托确认参数："+"String sMMLB:%s, String sJYSDM:%s, String sGDDM:%s, String sJYMM:%s, String sZQDM:%s, "+
	"String sWTGS:%s, String sWTJG:%s, String sYYBDM:%s, String khh:%s, String sDSJYXW:%s, "+
	"String sYDH:%s, String sBJSSB:%s, int cmdVersion:%s",sMMLB,sJYSDM,sGDDM,"******",sZQDM,sWTGS,sWTJG,sYYBDM, khh, sDSJYXW, sYDH,sBJSSB,cmdVersion);
		Logger.getLogger().d("Trade", tmp);
		ptl.req_sJYSDM = sJYSDM;//交易所代码  int 8
		ptl.req_sGDDM = sGDDM; //股东代码
		ptl.req_sJYMM = sJYMM; // 交易密码
		ptl.req_sMMLB= sMMLB; // 买卖类别
		ptl.req_sZQDM= sZQDM;// 证券代码
		ptl.req_sWTGS= sWTGS;// 委托股数
		ptl.req_sWTJG= sWTJG;// 委托价格
		ptl.req_sBZXX= sBZXX;// 备注信息 --20
		ptl.req_sWLDZ= sWLDZ;// 网络地址
		ptl.req_sYYBDM= sYYBDM;// 营业部代码 
		ptl.req_sKHH = khh;// 客户号 22
		ptl.req_sDSJYXW = sDSJYXW;//定时交易序号 16string
		ptl.req_sYDH = sYDH ; //校验文件名 64string
		if(cmdVersion>=6)
			ptl.req_sBJSSB=sBJSSB;
		
		return ptl;
	}
	/**
	 * 质押委托确认
	 * @return
	 */
	public static JYWTQRProtocol jy_wtqr2(
			String sJYSDM,//交易所代码  int 8
			String sGDDM, //股东代码 50string  股东代码
			String sJYMM, //交易密码 12string 交易密码
			String sMMLB, //买卖类别 8string   买卖类别
			String sZQDM,//证券代码 6string   股票代码
			String sWTJG,//委托价格 12string 委托价格
			String sWTGS,//委托股数 12string 委托股数
			String sBZXX,//备注信息 20string 备注信息
			String sWLDZ,//网络地址 50string  本地IP
			String sYYBDM, //营业部代码 15string
			String khh, //客户号 22string
			String sDYYXSJLX,
			String msgFlag, int cmdVersion){
		JYWTQRProtocol ptl = new JYWTQRProtocol(msgFlag, cmdVersion);

		ptl.req_sJYSDM = sJYSDM;//交易所代码  int 8
		ptl.req_sGDDM = sGDDM; //股东代码
		ptl.req_sJYMM = sJYMM; // 交易密码
		ptl.req_sMMLB= sMMLB; // 买卖类别
		ptl.req_sZQDM= sZQDM;// 证券代码
		ptl.req_sWTJG= sWTJG;// 委托价格
		ptl.req_sWTGS= sWTGS;// 委托股数
		ptl.req_sBZXX= sBZXX;// 备注信息 --20
		ptl.req_sWLDZ= sWLDZ;// 网络地址
		ptl.req_sYYBDM= sYYBDM;// 营业部代码 
		ptl.req_sKHH = khh;// 客户号 22
		// req_DDYXSJLX is filled only for cmdVersion 8 and above. Below that, sDYYXSJLX is ignored
		// and the field keeps whatever JYWTQRProtocol gives it.
		if(cmdVersion>=8)
		ptl.req_DDYXSJLX=sDYYXSJLX;
		
		return ptl;
	}
	
	/**
	 * This works the same way as the jy_wtqr sender. The flag is taken from the protocol itself,
	 * at high priority, with reSend false.
	 */
	public static ANetMsg jy_sj_wtqr(JYSJWTQRProtocol ptl, INetReceiveListener listener){
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
		
	    ANetMsg msg = new NetMsg(ptl.getFlag(),EMsgLevel.high,ptl,connInfo, false,listener);
		return msg;
	}
	
	/**
	 * 登录安全组件：四位流水号获取及提交
	 * @param sJYSDM
	 * @param sGDDM
	 * @param sJYMM
	 * @param sMMLB
	 * @param sZQDM
	 * @param sWTJG
	 * @param sWTGS
	 * @param sWTLX
	 * @param sBZXX
	 * @param sWLDZ
	 * @param sYYBDM
	 * @param listener
	 * @param msgFlag
	 * @return
	 */
	public static ANetMsg jy_sj_wtqr(
			String sJYSDM,//交易所代码  int 8
			String sGDDM, //股东代码 50string  股东代码
			String sJYMM, //交易密码 12string 交易密码
			String sMMLB, //买卖类别 8string   买卖类别
			String sZQDM,//证券代码 6string   股票代码
			String sWTJG,//委托价格 12string 委托价格
			String sWTGS,//委托股数 12string 委托股数
			String sWTLX,//委托类型 sWTLX string 
			String sBZXX,//备注信息 20string 备注信息
			String sWLDZ,//网络地址 50string  本地IP
			String sYYBDM, //营业部代码 
			String khh, //客户号 22string
			String sZJZH,
			INetReceiveListener listener , String msgFlag, int cmdVersion){
		// Only the protocol type differs from the order-confirm sender. The connection, priority
		// and reSend handling are the same.
		JYSJWTQRProtocol ptl = new JYSJWTQRProtocol(msgFlag, cmdVersion);

		ptl.req_sJYSDM = sJYSDM;//交易所代码  int 8
		ptl.req_sGDDM = sGDDM; //股东代码
		ptl.req_sJYMM = sJYMM; // 交易密码
		ptl.req_sMMLB= sMMLB; // 买卖类别
		ptl.req_sZQDM= sZQDM;// 证券代码
		ptl.req_sWTJG= sWTJG;// 委托价格
		ptl.req_sWTGS= sWTGS;// 委托股数
		ptl.req_sWTLX= sWTLX;// 委托类型
		ptl.req_sBZXX= sBZXX;// 备注信息 --20
		ptl.req_sWLDZ= sWLDZ;// 网络地址
		ptl.req_sYYBDM= sYYBDM;// 营业部代码 
		ptl.req_sKHH = khh;// 客户号 22
		// The fund account is set here at every cmdVersion, with no version check, unlike the
		// protocol-only overload below.
		ptl.req_sZJZH = sZJZH; //资金账号
		
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
		
	    ANetMsg msg = new NetMsg(msgFlag,EMsgLevel.high,ptl,connInfo, false,listener);
		return msg;
	}
	
	/**
	 * 登录安全组件：四位流水号确认接口封装
	 * @param sJYSDM
	 * @param sGDDM
	 * @param sJYMM
	 * @param sMMLB
	 * @param sZQDM
	 * @param sWTJG
	 * @param sWTGS
	 * @param sWTLX
	 * @param sBZXX
	 * @param sWLDZ
	 * @param sYYBDM
	 * @param msgFlag
	 * @return
	 */
	public static JYSJWTQRProtocol jy_sj_wtqr(
			String sJYSDM,//交易所代码  int 8
			String sGDDM, //股东代码 50string  股东代码
			String sJYMM, //交易密码 12string 交易密码
			String sMMLB, //买卖类别 8string   买卖类别
			String sZQDM,//证券代码 6string   股票代码
			String sWTJG,//委托价格 12string 委托价格
			String sWTGS,//委托股数 12string 委托股数
			String sWTLX,//委托类型 sWTLX string 
			String sBZXX,//备注信息 20string 备注信息
			String sWLDZ,//网络地址 50string  本地IP
			String sYYBDM, //营业部代码 
			String khh, //客户号 22string
			String sZJZH,
			String msgFlag, int cmdVersion){
		// This method builds the protocol without sending it. Send it through jy_sj_wtqr(ptl,
		// listener).
		JYSJWTQRProtocol ptl = new JYSJWTQRProtocol(msgFlag, cmdVersion);

		ptl.req_sJYSDM = sJYSDM;//交易所代码  int 8
		ptl.req_sGDDM = sGDDM; //股东代码
		ptl.req_sJYMM = sJYMM; // 交易密码
		ptl.req_sMMLB= sMMLB; // 买卖类别
		ptl.req_sZQDM= sZQDM;// 证券代码
		ptl.req_sWTJG= sWTJG;// 委托价格
		ptl.req_sWTGS= sWTGS;// 委托股数
		ptl.req_sWTLX= sWTLX;// 委托类型
		ptl.req_sBZXX= sBZXX;// 备注信息 --20
		ptl.req_sWLDZ= sWLDZ;// 网络地址
		ptl.req_sYYBDM= sYYBDM;// 营业部代码 
		ptl.req_sKHH = khh;// 客户号 22
		// sZJZH is filled only when cmdVersion is 1 or more. The sending overload above sets it at
		// every version.
		if(cmdVersion>=1)
		ptl.req_sZJZH = sZJZH; //资金账号
		
		return ptl;
	}
	
 
}
