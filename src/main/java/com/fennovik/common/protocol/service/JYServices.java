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
import com.fennovik.common.protocol.jy.JYDRCJCXProtocol;
import com.fennovik.common.protocol.jy.JYDRCJMXProtocol;
import com.fennovik.common.protocol.jy.JYDRWTCXProtocol;
import com.fennovik.common.protocol.jy.JYLSWTCXProtocol;
import com.fennovik.common.protocol.jy.JYWTCDNEWProtocol;
import com.fennovik.common.protocol.jy.JYWTCDProtocol;
import com.fennovik.common.protocol.jy.JYCCCXProtocol;
import com.fennovik.common.protocol.jy.JYGFCXProtocol;
import com.fennovik.common.protocol.jy.JYKHXXZLCXProtocol;
import com.fennovik.common.protocol.jy.JYKMGSCX2Protocol;
import com.fennovik.common.protocol.jy.JYKMGSCXProtocol;
import com.fennovik.common.protocol.jy.JYLSCJCXProtocol;
import com.fennovik.common.protocol.jy.JYXGJYMMProtocol;
import com.fennovik.common.protocol.jy.JYXGPHCXProtocol;
import com.fennovik.common.protocol.jy.JYYZZJHBProtocol;
import com.fennovik.common.protocol.jy.JYYZZZCXProtocol;
import com.fennovik.common.protocol.jy.JYYZZZLSMXCXProtocol;
import com.fennovik.common.protocol.jy.JYYZZZYHCXProtocol;
import com.fennovik.common.protocol.jy.JYZJLSCXProtocol;
import com.fennovik.common.protocol.jj.JJSGProtocol;
import com.fennovik.common.protocol.jy.JYBDZQCXProtocol;
import com.fennovik.common.protocol.jy.JYCXYHYEProtocol;
import com.fennovik.common.protocol.jy.JYDBPZQCXProtocol;
import com.fennovik.common.protocol.jy.JYDZHYHCXProtocol;
import com.fennovik.common.protocol.jy.JYDZHZJCXProtocol;
import com.fennovik.common.protocol.jy.JYDZHZJDBLSCXProtocol;
import com.fennovik.common.protocol.jy.JYRQZHTCCXProtocol;
import com.fennovik.common.protocol.jy.JYYJHJProtocol;
import com.fennovik.common.protocol.jy.JYYXHQCXProtocol;
import com.fennovik.common.protocol.jy.JYZCFZCXProtocol;
import com.fennovik.common.protocol.jy.JYZJTZJZZProtocol;
import com.fennovik.common.protocol.jy.JYBJHGDYZYWCXProtocol;
import com.fennovik.common.protocol.jy.JYGHRQXFProtocol;
import com.fennovik.common.protocol.jy.JYKTPYACXProtocol;
import com.fennovik.common.protocol.jy.JYRZRQDBPHZCXProtocol;
import com.fennovik.common.protocol.jy.JYRZRQHYCHSXCXProtocol;
import com.fennovik.common.protocol.jy.JYRZRQHYCHSXSZProtocol;
import com.fennovik.common.protocol.jy.JYTPJGCXProtocol;
import com.fennovik.common.protocol.jy.JYTPJGTJProtocol;
import com.fennovik.common.protocol.jy.JYTPQRProtocol;
import com.fennovik.common.protocol.jy.JYTSFXXYQYQKCXProtocol;
import com.fennovik.common.protocol.jy.JYTSFXXYZCLBCXProtocol;
import com.fennovik.common.protocol.jy.JYYDGHHYCXProtocol;
import com.fennovik.common.protocol.jy.JYYDGHPZXXCXProtocol;
import com.fennovik.common.protocol.jy.JYZRTCJHYTYZQProtocol;
import com.fennovik.common.protocol.jy.JYZRTCJLSYLJHYCXProtocol;
import com.fennovik.common.protocol.jy.JYZRTCJWLJHYCXProtocol;
import com.fennovik.common.protocol.jy.JYBANKDXLCCJCXProtocol;
import com.fennovik.common.protocol.jy.JYBANKDXLCCPCXProtocol;
import com.fennovik.common.protocol.jy.JYBANKDXLCFECXProtocol;
import com.fennovik.common.protocol.jy.JYBANKDXLCWTCXProtocol;
import com.fennovik.common.protocol.jy.JYBJHGZQCXProtocol;
import com.fennovik.common.protocol.jy.JYBZQHZCXProtocol;
import com.fennovik.common.protocol.jy.JYDICTNOMsgProtocol;
import com.fennovik.common.protocol.jy.JYDRXGCXProtocol;
import com.fennovik.common.protocol.jy.JYWDQHGCXProtocol;
import com.fennovik.common.protocol.jy.JYXGSGEDCXProtocol;
import com.fennovik.common.protocol.jy.JYZRTCJDRWTCXProtocol;
import com.fennovik.common.protocol.jy.JYZRTCJLSWTCXProtocol;
import com.fennovik.common.protocol.jy.JYZRTCJQXFLCXProtocol;
import com.fennovik.common.protocol.jy.JYZRTJRDRWTCXProtocol;
import com.fennovik.common.protocol.jy.JYZRTJRHYCHMXCXProtocol;
import com.fennovik.common.protocol.jy.JYZRTJRTCCCCXProtocol;
import com.fennovik.common.protocol.jy.JYZRTJRTCZJCXProtocol;
import com.fennovik.common.protocol.jy.JYZRTJRYDJRHYCXProtocol;
import com.fennovik.common.protocol.jy.JYBJHGWDQCXProtocol;
import com.fennovik.common.protocol.jy.JYBJHGXXCXProtocol;
import com.fennovik.common.protocol.jy.JYBJHGZZProtocol;
import com.fennovik.common.protocol.jy.JYFXCPDTProtocol;
import com.fennovik.common.protocol.jy.JYFXCPHQSTProtocol;
import com.fennovik.common.protocol.jy.JYFXCPJGCXProtocol;
import com.fennovik.common.protocol.jy.JYHGTBDZQCXProtocol;
import com.fennovik.common.protocol.jy.JYHGTDZDCXProtocol;
import com.fennovik.common.protocol.jy.JYHGTFZCXProtocol;
import com.fennovik.common.protocol.jy.JYHGTHVCXProtocol;
import com.fennovik.common.protocol.jy.JYHGTJCCXProtocol;
import com.fennovik.common.protocol.jy.JYHGTJGDCXProtocol;
import com.fennovik.common.protocol.jy.JYHGTJYRLCXProtocol;
import com.fennovik.common.protocol.jy.JYHGTJYZTCXProtocol;
import com.fennovik.common.protocol.jy.JYHGTKTXYCXProtocol;
import com.fennovik.common.protocol.jy.JYHGTTPSBProtocol;
import com.fennovik.common.protocol.jy.JYHGTTZXXWJCXProtocol;
import com.fennovik.common.protocol.jy.JYHGTWJSMXCXProtocol;
import com.fennovik.common.protocol.jy.JYHGTXWSBProtocol;
import com.fennovik.common.protocol.jy.JYHGTXYWHProtocol;
import com.fennovik.common.protocol.jy.JYHGTYHDLRZProtocol;
import com.fennovik.common.protocol.jy.JYHGTZJZCCXProtocol;
import com.fennovik.common.protocol.jy.JYHGTZQDJYWXXProtocol;
import com.fennovik.common.protocol.jy.JYHGTZQZHFJSCXProtocol;
import com.fennovik.common.protocol.jy.JYHYCXProtocol;
import com.fennovik.common.protocol.jy.JYKHZQZHQXCXProtocol;
import com.fennovik.common.protocol.jy.JYKHZQZHQXSZProtocol;
import com.fennovik.common.protocol.jy.JYKKYXJSETProtocol;
import com.fennovik.common.protocol.jy.JYPSZQJKYXJSZProtocol;
import com.fennovik.common.protocol.jy.JYRGKSCXProtocol;
import com.fennovik.common.protocol.jy.JYTYZHTZZWQDATJProtocol;
import com.fennovik.common.protocol.jy.JYTYZHTZZWQSTCXProtocol;
import com.fennovik.common.protocol.jy.JYXGKSXXCXProtocol;
import com.fennovik.common.protocol.jy.JYXGYJSGProtocol;
import com.fennovik.common.protocol.jy.JYYYTQZZCXProtocol;
import com.fennovik.common.protocol.jy.JYZJHKProtocol;
import com.fennovik.common.protocol.jy.tp.JYWLTPGDDHCXProtocol;
import com.fennovik.common.protocol.jy.tp.JYWLTPJGCXProtocol;
import com.fennovik.common.protocol.jy.tp.JYWLTPJGTJProtocol;
import com.fennovik.common.protocol.jy.tp.JYWLTPYACXProtocol;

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
	
 

	/**
	 * 封装所有的交易网络交易
	 */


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

	/**
	 * Static factory methods that fill a trading protocol object from their arguments
	 * and wrap it in a network message ready for sending.
	 */


	/**
	 * 交易-流水成交查询
	 * 
	 * @param sKHBSLX
	 * @param sKHBS
	 * @param sJYMM
	 * @param sGDMS
	 * @param sZQBSLX
	 * @param sZQBS
	 * @param sHTXH
	 * @param sQSRQ
	 * @param sZZRQ
	 * @param sCXTS
	 * @param sYYBDM
	 * @param khh
	 * @param sQueryType
	 * @param netListener
	 * @param level
	 * @param msgFlag
	 * @param cmdVersion
	 * @param isReSend
	 * @return
	 */
	public static ANetMsg jy_lscjcx(final String sKHBSLX, final String sKHBS, final String sJYMM, final String sGDMS, final String sZQBSLX, final String sZQBS, final String sHTXH, final String sQSRQ, final String sZZRQ, final String sCXTS,
	        final String sYYBDM, final String khh, final String sQueryType, INetReceiveListener netListener, EMsgLevel level, final String msgFlag, final int cmdVersion, final boolean isReSend) {
		// As in every factory in this class, only the listed fields are filled, and none of the
		// arguments is checked. A null or empty string is stored in the request exactly as passed,
		// and all fields are set before the protocol is handed to NetMsg.
		JYLSCJCXProtocol protocol = new JYLSCJCXProtocol( msgFlag, cmdVersion );
		protocol.req_sKHBSLX = sKHBSLX;
		protocol.req_sKHBS = sKHBS;
		protocol.req_sJYMM = sJYMM;
		protocol.req_sGDMS = sGDMS;
		protocol.req_sZQBSLX = sZQBSLX;
		protocol.req_sZQBS = sZQBS;
		protocol.req_sHTXH = sHTXH;
		protocol.req_sQSRQ = sQSRQ;
		protocol.req_sZZRQ = sZZRQ;
		protocol.req_sCXTS = sCXTS;
		protocol.req_sYYBDM = sYYBDM;
		protocol.req_sKHH = khh;
		protocol.req_sQueryType = sQueryType;

		// Every factory in this class builds its connection with the same argument 8. Changing it
		// in one method moves only that request onto a different connection setting.
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost( 8 );
		// NetMsg takes its arguments in a different order from the factory parameters: flag,
		// level, protocol, connection, resend flag, listener. The msgFlag given to the protocol
		// constructor is passed again here, so the message and its protocol carry the same flag.
		ANetMsg netMsg = new NetMsg( msgFlag, level, protocol, connInfo, isReSend, netListener );

		return netMsg;
	}

	/**
	 * Paged form of the trade flow query. It also sets count, offset, Poststr, Qryflag and
	 * ProType. The shorter overload above sets none of these, so they keep whatever
	 * JYLSCJCXProtocol starts them with.
	 */
	public static ANetMsg jy_lscjcx(final String sKHBSLX, final String sKHBS, final String sJYMM, final String sGDMS, final String sZQBSLX, final String sZQBS, final String sHTXH, final String sQSRQ, final String sZZRQ, final String sCXTS,
	        final String sYYBDM, final String khh, int wCount, int Offset, final String QueryType, final String Poststr, final String Qryflag, final String ProType, INetReceiveListener netListener, EMsgLevel level,
	        final String msgFlag, final int cmdVersion, final boolean isReSend) {
		JYLSCJCXProtocol protocol = new JYLSCJCXProtocol( msgFlag, cmdVersion );
		protocol.req_sKHBSLX = sKHBSLX;
		protocol.req_sKHBS = sKHBS;
		protocol.req_sJYMM = sJYMM;
		protocol.req_sGDMS = sGDMS;
		protocol.req_sZQBSLX = sZQBSLX;
		protocol.req_sZQBS = sZQBS;
		protocol.req_sHTXH = sHTXH;
		protocol.req_sQSRQ = sQSRQ;
		protocol.req_sZZRQ = sZZRQ;
		protocol.req_sCXTS = sCXTS;
		protocol.req_sYYBDM = sYYBDM;
		protocol.req_sKHH = khh;
		// The int arguments are narrowed to short by plain casts, so only values from -32768 to
		// 32767 arrive unchanged. A count of 40000 is sent as -25536, and a value of 65536 becomes
		// 0, with no error raised. jy_gfcx avoids this by taking short parameters directly.
		protocol.req_wCount = ( short ) wCount;
		protocol.req_wOffset = ( short ) Offset;
		protocol.req_sQueryType = QueryType;
		protocol.req_sPoststr = Poststr;
		protocol.req_sQryflag = Qryflag;
		protocol.req_sProType = ProType;
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost( 8 );
		ANetMsg netMsg = new NetMsg( msgFlag, level, protocol, connInfo, isReSend, netListener );

		return netMsg;
	}

	/**
	 * 新股配号查询
	 * 
	 * @param sKHBSLX
	 * @param sKHBS
	 * @param sJYMM
	 * @param sGDMS
	 * @param sZQBSLX
	 * @param sZQBS
	 * @param sQSRQ
	 * @param sZZRQ
	 * @param sCXTS
	 * @param sYYBDM
	 * @param khh
	 * @param sZQBZ
	 * @param netListener
	 * @param level
	 * @param msgFlag
	 * @param cmdVersion
	 * @param isReSend
	 * @return
	 */
	public static ANetMsg jy_xgphcx(final String sKHBSLX, final String sKHBS, final String sJYMM, final String sGDMS, final String sZQBSLX, final String sZQBS, final String sQSRQ, final String sZZRQ, final String sCXTS, final String sYYBDM,
	        final String khh, final String sZQBZ, INetReceiveListener netListener, EMsgLevel level, final String msgFlag, final int cmdVersion, final boolean isReSend) {
		JYXGPHCXProtocol protocol = new JYXGPHCXProtocol( msgFlag, cmdVersion );
		protocol.req_sKHBSLX = sKHBSLX;
		protocol.req_sKHBS = sKHBS;
		protocol.req_sJYMM = sJYMM;
		protocol.req_sGDMS = sGDMS;
		protocol.req_sZQBSLX = sZQBSLX;
		protocol.req_sZQBS = sZQBS;
		protocol.req_sQSRQ = sQSRQ;
		protocol.req_sZZRQ = sZZRQ;
		protocol.req_sCXTS = sCXTS;
		protocol.req_sYYBDM = sYYBDM;
		// This protocol names its customer number field req_khh, whereas JYLSCJCXProtocol uses
		// req_sKHH. A line copied between factories has to be matched to the field name of the
		// target class.
		protocol.req_khh = khh;
		protocol.req_sZQBZ = sZQBZ;
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost( 8 );
		ANetMsg netMsg = new NetMsg( msgFlag, level, protocol, connInfo, isReSend, netListener );

		return netMsg;
	}

	/**
	 * 股份查询
	 * 
	 * @param sKHBSLX
	 * @param sKHBS
	 * @param sJYMM
	 * @param sZQBSLX
	 * @param sZQBS
	 * @param sGDMS
	 * @param sCXLX
	 * @param sYYBDM
	 * @param khh
	 * @param wCount
	 * @param wOffset
	 * @param netListener
	 * @param level
	 * @param msgFlag
	 * @param cmdVersion
	 * @param isReSend
	 * @return
	 */
	public static ANetMsg jy_gfcx(final String sKHBSLX, final String sKHBS, final String sJYMM, final String sZQBSLX, final String sZQBS, final String sGDMS, final String sCXLX, final String sYYBDM, final String khh,
	        final short wCount, final short wOffset, INetReceiveListener netListener, EMsgLevel level, final String msgFlag, final int cmdVersion, final boolean isReSend) {
		JYGFCXProtocol protocol = new JYGFCXProtocol( msgFlag, cmdVersion );
		protocol.req_sKHBSLX = sKHBSLX;
		protocol.req_sKHBS = sKHBS;
		protocol.req_sJYMM = sJYMM;
		protocol.req_sZQBSLX = sZQBSLX;
		protocol.req_sZQBS = sZQBS;
		protocol.req_sGDMS = sGDMS;
		protocol.req_sCXLX = sCXLX;
		protocol.req_sYYBDM = sYYBDM;
		protocol.req_sKHH = khh;
		// wCount and wOffset are already shorts here, so no narrowing takes place, unlike in the
		// paged jy_lscjcx.
		protocol.req_wCount = wCount;
		protocol.req_wOffset = wOffset;
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost( 8 );
		ANetMsg netMsg = new NetMsg( msgFlag, level, protocol, connInfo, isReSend, netListener );

		return netMsg;
	}

	/**
	 * 银行银证转账-银行查询
	 * 
	 * @param zjzh
	 * @param jymm
	 * @param yybdm
	 * @param kkh
	 * @param netListener
	 * @param level
	 * @param msgFlag
	 * @param cmdVersion
	 * @param isReSend
	 * @return
	 */
	public static ANetMsg jy_yzzzyhcx(final String zjzh, final String jymm, final String yybdm, final String kkh, INetReceiveListener netListener, EMsgLevel level, final String msgFlag, final int cmdVersion,
	        final boolean isReSend) {
		JYYZZZYHCXProtocol protocol = new JYYZZZYHCXProtocol( msgFlag, cmdVersion );
		protocol.req_zjzh = zjzh;
		protocol.req_jymm = jymm;
		protocol.req_yybdm = yybdm;
		protocol.req_kkh = kkh;
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost( 8 );
		ANetMsg netMsg = new NetMsg( msgFlag, level, protocol, connInfo, isReSend, netListener );

		return netMsg;
	}

	/**
	 * 银行银证转账-流水明细查询
	 * 
	 * @param qsrq
	 * @param zzrq
	 * @param zjzh
	 * @param hbdm
	 * @param yhdm
	 * @param yhzh
	 * @param cqklsh
	 * @param cqlb
	 * @param cljg
	 * @param khlb
	 * @param yybdm
	 * @param yybtjbz
	 * @param rec_st
	 * @param offset
	 * @param sJJMM
	 * @param netListener
	 * @param level
	 * @param msgFlag
	 * @param cmdVersion
	 * @param isReSend
	 * @return
	 */
	public static ANetMsg jy_yzzzlsmxcx(final String qsrq, final String zzrq, final String zjzh, final String hbdm, final String yhdm, final String yhzh, final String cqklsh, final String cqlb, final String cljg,
	        final String khlb, final String yybdm, final String yybtjbz, final String rec_st, final String offset, final String sJJMM, INetReceiveListener netListener, EMsgLevel level, final String msgFlag,
	        final int cmdVersion, final boolean isReSend) {

		JYYZZZLSMXCXProtocol protocol = new JYYZZZLSMXCXProtocol( msgFlag, cmdVersion );

		protocol.req_qsrq = qsrq;
		protocol.req_zzrq = zzrq;
		protocol.req_zjzh = zjzh;
		protocol.req_hbdm = hbdm;
		protocol.req_yhdm = yhdm;
		protocol.req_yhzh = yhzh;
		protocol.req_cqklsh = cqklsh;
		protocol.req_cqlb = cqlb;
		protocol.req_cljg = cljg;
		protocol.req_khlb = khlb;
		protocol.req_yybdm = yybdm;
		protocol.req_yybtjbz = yybtjbz;
		protocol.req_rec_st = rec_st;
		// In this request the offset is passed as a String and stored as given. It is not the
		// short count used by jy_gfcx and the paged jy_lscjcx.
		protocol.req_offset = offset;
		protocol.req_sJJMM = sJJMM;

		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost( 8 );
		ANetMsg netMsg = new NetMsg( msgFlag, level, protocol, connInfo, isReSend, netListener );

		return netMsg;
	}

	/**
	 * 银证转账-查询
	 * 
	 * @param khbslx
	 * @param khbs
	 * @param htxh
	 * @param cxms
	 * @param sYYBDM
	 * @param sKHH
	 * @param sJYMM
	 * @param netListener
	 * @param level
	 * @param msgFlag
	 * @param cmdVersion
	 * @param isReSend
	 * @return
	 */
	public static ANetMsg jy_yzzzcx(final String khbslx, final String khbs, final String htxh, final String cxms, final String sYYBDM, final String sKHH, final String sJYMM, INetReceiveListener netListener, EMsgLevel level,
	        final String msgFlag, final int cmdVersion, final boolean isReSend) {
		JYYZZZCXProtocol protocol = new JYYZZZCXProtocol( msgFlag, cmdVersion );
		protocol.req_khbslx = khbslx;
		protocol.req_khbs = khbs;
		protocol.req_htxh = htxh;
		protocol.req_cxms = cxms;
		protocol.req_sYYBDM = sYYBDM;
		protocol.req_sKHH = sKHH;
		protocol.req_sJYMM = sJYMM;

		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost( 8 );
		ANetMsg netMsg = new NetMsg( msgFlag, level, protocol, connInfo, isReSend, netListener );

		return netMsg;
	}

	/**
	 * 交易-银证转账-银证互报
	 * 
	 * @param zjzh
	 * @param hbdm
	 * @param zjmm
	 * @param yhdm
	 * @param yhmm
	 * @param hbfx
	 * @param zjfss
	 * @param bzxx
	 * @param sYYBDM
	 * @param wldz
	 * @param jymm
	 * @param dyzjzh
	 * @param netListener
	 * @param level
	 * @param msgFlag
	 * @param cmdVersion
	 * @param isReSend
	 * @return
	 */
	public static ANetMsg jy_yzzjhb(final String zjzh, final String hbdm, final String zjmm, final String yhdm, final String yhmm, final String hbfx, final String zjfss, final String bzxx, final String sYYBDM,
	        final String wldz, final String jymm, final String dyzjzh, INetReceiveListener netListener, EMsgLevel level, final String msgFlag, final int cmdVersion, final boolean isReSend) {
		// Fills the same twelve fields as the twelve-field jy_dzh_yzzjhb overload. Any field added
		// here has to be added there as well if the two are to keep sending identical requests.
		JYYZZJHBProtocol protocol = new JYYZZJHBProtocol( msgFlag, cmdVersion );
		protocol.req_zjzh = zjzh;
		protocol.req_hbdm = hbdm;
		protocol.req_zjmm = zjmm;
		protocol.req_yhdm = yhdm;
		protocol.req_yhmm = yhmm;
		protocol.req_hbfx = hbfx;
		protocol.req_zjfss = zjfss;
		protocol.req_bzxx = bzxx;
		protocol.req_sYYBDM = sYYBDM;
		protocol.req_wldz = wldz;
		protocol.req_jymm = jymm;
		protocol.req_dyzjzh = dyzjzh;
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost( 8 );
		ANetMsg netMsg = new NetMsg( msgFlag, level, protocol, connInfo, isReSend, netListener );

		return netMsg;
	}

	/**
	 * 交易-银证转账-银证互报
	 * 
	 * @param zjzh
	 * @param hbdm
	 * @param zjmm
	 * @param yhdm
	 * @param yhmm
	 * @param hbfx
	 * @param zjfss
	 * @param bzxx
	 * @param sYYBDM
	 * @param wldz
	 * @param jymm
	 * @param dyzjzh
	 * @param dyzjzhzcbs
	 * @param hbzjzh
	 * @param hbzjzhzcbs
	 * @param zzjzh
	 * @param netListener
	 * @param level
	 * @param msgFlag
	 * @param cmdVersion
	 * @param isReSend
	 * @return
	 */
	public static ANetMsg jy_dzh_yzzjhb(final String zjzh, final String hbdm, final String zjmm, final String yhdm, final String yhmm, final String hbfx, final String zjfss, final String bzxx, final String sYYBDM,
	        final String wldz, final String jymm, final String dyzjzh, final String dyzjzhzcbs, final String hbzjzh, final String hbzjzhzcbs, final String zzjzh, INetReceiveListener netListener, EMsgLevel level,
	        final String msgFlag, final int cmdVersion, final boolean isReSend) {
		// This overload is the only one that also sets dyzjzhzcbs, hbzjzh, hbzjzhzcbs and zzjzh.
		// The two shorter jy_dzh_yzzjhb overloads and jy_yzzjhb leave them at the protocol
		// defaults.
		JYYZZJHBProtocol protocol = new JYYZZJHBProtocol( msgFlag, cmdVersion );
		protocol.req_zjzh = zjzh;
		protocol.req_hbdm = hbdm;
		protocol.req_zjmm = zjmm;
		protocol.req_yhdm = yhdm;
		protocol.req_yhmm = yhmm;
		protocol.req_hbfx = hbfx;
		protocol.req_zjfss = zjfss;
		protocol.req_bzxx = bzxx;
		protocol.req_sYYBDM = sYYBDM;
		protocol.req_wldz = wldz;
		protocol.req_jymm = jymm;
		protocol.req_dyzjzh = dyzjzh;
		protocol.req_dyzjzhzcbs = dyzjzhzcbs;
		protocol.req_hbzjzh = hbzjzh;
		protocol.req_hbzjzhzcbs = hbzjzhzcbs;
		protocol.req_zzjzh = zzjzh;

		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost( 8 );
		ANetMsg netMsg = new NetMsg( msgFlag, level, protocol, connInfo, isReSend, netListener );

		return netMsg;
	}

	/**
	 * Same parameters and body as jy_yzzjhb, and it fills the same twelve fields. It differs from
	 * that method only in its name.
	 */
	public static ANetMsg jy_dzh_yzzjhb(final String zjzh, final String hbdm, final String zjmm, final String yhdm, final String yhmm, final String hbfx, final String zjfss, final String bzxx, final String sYYBDM,
	        final String wldz, final String jymm, final String dyzjzh, INetReceiveListener netListener, EMsgLevel level, final String msgFlag, final int cmdVersion, final boolean isReSend) {
		JYYZZJHBProtocol protocol = new JYYZZJHBProtocol( msgFlag, cmdVersion );
		protocol.req_zjzh = zjzh;
		protocol.req_hbdm = hbdm;
		protocol.req_zjmm = zjmm;
		protocol.req_yhdm = yhdm;
		protocol.req_yhmm = yhmm;
		protocol.req_hbfx = hbfx;
		protocol.req_zjfss = zjfss;
		protocol.req_bzxx = bzxx;
		protocol.req_sYYBDM = sYYBDM;
		protocol.req_wldz = wldz;
		protocol.req_jymm = jymm;
		protocol.req_dyzjzh = dyzjzh;
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost( 8 );
		ANetMsg netMsg = new NetMsg( msgFlag, level, protocol, connInfo, isReSend, netListener );

		return netMsg;
	}

	/**
	 * Shortest overload. wldz, jymm and dyzjzh are not set either, so only the nine leading
	 * request fields carry caller values and the rest keep the defaults of JYYZZJHBProtocol.
	 */
	public static ANetMsg jy_dzh_yzzjhb(final String zjzh, final String hbdm, final String zjmm, final String yhdm, final String yhmm, final String hbfx, final String zjfss, final String bzxx, final String sYYBDM,
	        INetReceiveListener netListener, EMsgLevel level, final String msgFlag, final int cmdVersion, final boolean isReSend) {
		JYYZZJHBProtocol protocol = new JYYZZJHBProtocol( msgFlag, cmdVersion );
		protocol.req_zjzh = zjzh;
		protocol.req_hbdm = hbdm;
		protocol.req_zjmm = zjmm;
		protocol.req_yhdm = yhdm;
		protocol.req_yhmm = yhmm;
		protocol.req_hbfx = hbfx;
		protocol.req_zjfss = zjfss;
		protocol.req_bzxx = bzxx;
		protocol.req_sYYBDM = sYYBDM;
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost( 8 );
		ANetMsg netMsg = new NetMsg( msgFlag, level, protocol, connInfo, isReSend, netListener );

		return netMsg;
	}

	/**
	 * 交易-资金流水查询
	 * 
	 * @param khbslx
	 * @param khbs
	 * @param qsrq
	 * @param zzrq
	 * @param cxts
	 * @param jymm
	 * @param yybdm
	 * @param khh
	 * @param netListener
	 * @param level
	 * @param msgFlag
	 * @param cxlx
	 * @param cmdVersion
	 * @param isReSend
	 * @return
	 */
	public static ANetMsg jy_zjlscx(final String khbslx, final String khbs, final String qsrq, final String zzrq, final String cxts, final String jymm, final String yybdm, final String khh, INetReceiveListener netListener,
	        EMsgLevel level, final String msgFlag, String cxlx, final int cmdVersion, final boolean isReSend) {
		// cxlx comes after msgFlag in the parameter list, apart from the other query fields. Both
		// are Strings, so swapping them at a call site still compiles and puts the query type into
		// the message flag and the other way round.
		JYZJLSCXProtocol protocol = new JYZJLSCXProtocol( msgFlag, cmdVersion );
		protocol.req_khbslx = khbslx;
		protocol.req_khbs = khbs;
		protocol.req_qsrq = qsrq;
		protocol.req_zzrq = zzrq;
		protocol.req_cxts = cxts;
		protocol.req_sJYMM = jymm;
		protocol.req_sYYBDM = yybdm;
		protocol.req_sKHH = khh;
		protocol.req_cxlx = cxlx;

		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost( 8 );
		ANetMsg netMsg = new NetMsg( msgFlag, level, protocol, connInfo, isReSend, netListener );

		return netMsg;
	}

	/**
	 * 交易-客户信息资料查询
	 * 
	 * @param sZJZH
	 * @param sYYBDM
	 * @param sKHH
	 * @param sJYMM
	 * @param netListener
	 * @param level
	 * @param msgFlag
	 * @param cmdVersion
	 * @param isReSend
	 * @return
	 */
	public static ANetMsg jy_khxxzlcx(final String sZJZH, final String sYYBDM, final String sKHH, final String sJYMM, INetReceiveListener netListener, EMsgLevel level, final String msgFlag, final int cmdVersion,
	        final boolean isReSend) {
		JYKHXXZLCXProtocol protocol = new JYKHXXZLCXProtocol( msgFlag, cmdVersion );
		protocol.req_sZJZH = sZJZH;
		protocol.req_sYYBDM = sYYBDM;
		protocol.req_sKHH = sKHH;
		protocol.req_sJYMM = sJYMM;

		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost( 8 );
		ANetMsg netMsg = new NetMsg( msgFlag, level, protocol, connInfo, isReSend, netListener );

		return netMsg;
	}

	/**
	 * 交易-其它-修改交易密码
	 * 
	 * @param khbslx
	 * @param khbs
	 * @param jymm
	 * @param xjymm
	 * @param wldz
	 * @param YYBDM
	 * @param KHH
	 * @param mmlx
	 * @param netListener
	 * @param level
	 * @param msgFlag
	 * @param cmdVersion
	 * @param isReSend
	 * @return
	 */
	public static ANetMsg jy_xgjymm(final String khbslx, final String khbs, final String jymm, final String xjymm, final String wldz, final String YYBDM, final String KHH, final String mmlx, INetReceiveListener netListener,
	        EMsgLevel level, final String msgFlag, final int cmdVersion, final boolean isReSend) {
		JYXGJYMMProtocol protocol = new JYXGJYMMProtocol( msgFlag, cmdVersion );
		protocol.req_khbslx = khbslx;
		protocol.req_khbs = khbs;
		protocol.req_jymm = jymm;
		protocol.req_xjymm = xjymm;
		protocol.req_wldz = wldz;
        protocol.req_jymm = jymm;
        protocol.req_YYBDM = YYBDM;
		protocol.req_KHH = KHH;
		protocol.req_mmlx = mmlx;

		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost( 8 );
		ANetMsg netMsg = new NetMsg( msgFlag, level, protocol, connInfo, isReSend, netListener );

		return netMsg;
	}

	/**
	 * 交易-资金查询
	 * 
	 * @param sKHBSLX
	 * @param sKHBS
	 * @param sJYMM
	 * @param sYYBDM
	 * @param sKHH
	 * @param netListener
	 * @param level
	 * @param msgFlag
	 * @param cmdVersion
	 * @param isReSend
	 * @return
	 */
	public static ANetMsg jy_zjcx(final String sKHBSLX, final String sKHBS, final String sJYMM, final String sYYBDM, final String sKHH, INetReceiveListener netListener, EMsgLevel level, final String msgFlag, final int cmdVersion,
	        final boolean isReSend) {
		JYCCCXProtocol protocol = new JYCCCXProtocol( msgFlag, cmdVersion );
		protocol.req_sKHBSLX = sKHBSLX;
		protocol.req_sKHBS = sKHBS;
		protocol.req_sJYMM = sJYMM;
		protocol.req_sYYBDM = sYYBDM;
		protocol.req_sKHH = sKHH;

		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost( 8 );
		ANetMsg netMsg = new NetMsg( msgFlag, level, protocol, connInfo, isReSend, netListener );

		return netMsg;
	}

	/**
	 * @param sMMLB
	 * @param sJYSDM
	 * @param sGDDM
	 * @param sZJZH
	 * @param sJYMM
	 * @param sZQDM
	 * @param sWTJG
	 * @param sYYBDM
	 * @param khh
	 * @param net
	 * @param level
	 * @param msgFlag
	 * @param cmdVersion
	 * @param isReSend
	 * @return
	 */
	public static ANetMsg jy_kmgscx(final String sMMLB, final String sJYSDM, final String sGDDM, final String sZJZH, final String sJYMM, final String sZQDM, final String sWTJG, final String sYYBDM, final String khh,
	        INetReceiveListener net, EMsgLevel level, final String msgFlag, final int cmdVersion, final boolean isReSend) {
		// Overload without prodcode, so req_prodcode keeps the protocol default. Ten leading
		// String arguments pick the prodcode overload below instead, so the argument count alone
		// decides whether that field is sent.
		JYKMGSCXProtocol protocol = new JYKMGSCXProtocol( msgFlag, cmdVersion );
		protocol.req_sMMLB = sMMLB;
		protocol.req_sJYSDM = sJYSDM;
		protocol.req_sGDDM = sGDDM;
		protocol.req_sZJZH = sZJZH;
		protocol.req_sJYMM = sJYMM;
		protocol.req_sZQDM = sZQDM;
		protocol.req_sWTJG = sWTJG;
		protocol.req_sYYBDM = sYYBDM;
		protocol.req_khh = khh;

		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost( 8 );
		ANetMsg netMsg = new NetMsg( msgFlag, level, protocol, connInfo, isReSend, net );

		return netMsg;
	}

	/**
	 * @param sMMLB
	 * @param sJYSDM
	 * @param sGDDM
	 * @param sZJZH
	 * @param sJYMM
	 * @param sZQDM
	 * @param sWTJG
	 * @param sYYBDM
	 * @param khh
	 * @param prodcode
	 * @param net
	 * @param level
	 * @param msgFlag
	 * @param cmdVersion
	 * @param isReSend
	 * @return
	 */
	public static ANetMsg jy_kmgscx(final String sMMLB, final String sJYSDM, final String sGDDM, final String sZJZH, final String sJYMM, final String sZQDM, final String sWTJG, final String sYYBDM, final String khh,final String prodcode,
	        INetReceiveListener net, EMsgLevel level, final String msgFlag, final int cmdVersion, final boolean isReSend) {
		JYKMGSCXProtocol protocol = new JYKMGSCXProtocol( msgFlag, cmdVersion );
		protocol.req_sMMLB = sMMLB;
		protocol.req_sJYSDM = sJYSDM;
		protocol.req_sGDDM = sGDDM;
		protocol.req_sZJZH = sZJZH;
		protocol.req_sJYMM = sJYMM;
		protocol.req_sZQDM = sZQDM;
		protocol.req_sWTJG = sWTJG;
		protocol.req_sYYBDM = sYYBDM;
		protocol.req_khh = khh;
		protocol.req_prodcode = prodcode;

		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost( 8 );
		ANetMsg netMsg = new NetMsg( msgFlag, level, protocol, connInfo, isReSend, net );

		return netMsg;
	}

	/**
	 * @param sMMLB
	 * @param sJYSDM
	 * @param sGDDM
	 * @param sZJZH
	 * @param sJYMM
	 * @param sZQDM
	 * @param sWTJG
	 * @param sYYBDM
	 * @param khh
	 * @param sWTLX
	 * @param sSJBZ
	 * @param sWLDZ
	 * @param net
	 * @param level
	 * @param msgFlag
	 * @param cmdVersion
	 * @param isReSend
	 * @return
	 */
	public static ANetMsg jy_kmgscx2(final String sMMLB, final String sJYSDM, final String sGDDM, final String sZJZH, final String sJYMM, final String sZQDM, final String sWTJG, final String sYYBDM, final String khh,final String sWTLX,final String sSJBZ,
			final String sWLDZ,
	        INetReceiveListener net, EMsgLevel level, final String msgFlag, final int cmdVersion, final boolean isReSend) {
		// Fills JYKMGSCX2Protocol rather than JYKMGSCXProtocol. It has the nine fields shared with
		// jy_kmgscx, plus sWTLX, sSJBZ and sWLDZ, but no prodcode.
		JYKMGSCX2Protocol protocol = new JYKMGSCX2Protocol( msgFlag, cmdVersion );
		protocol.req_sMMLB = sMMLB;
		protocol.req_sJYSDM = sJYSDM;
		protocol.req_sGDDM = sGDDM;
		protocol.req_sZJZH = sZJZH;
		protocol.req_sJYMM = sJYMM;
		protocol.req_sZQDM = sZQDM;
		protocol.req_sWTJG = sWTJG;
		protocol.req_sYYBDM = sYYBDM;
		protocol.req_khh = khh;
		protocol.req_sWTLX = sWTLX;
		protocol.req_sSJBZ = sSJBZ;
		protocol.req_sWLDZ = sWLDZ;

		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost( 8 );
		ANetMsg netMsg = new NetMsg( msgFlag, level, protocol, connInfo, isReSend, net );

		return netMsg;
	}


	/**
	 * 交易服务<br>
	 * 该类提供交易相关协议封装和调用方法<br>
	 */

    
    /**可买股数查询 */
    public static ANetMsg jy_kmgscx2(
         String sMMLB, String sJYSDM, String sGDDM, String sZJZH, String sJYMM, String sZQDM, 
         String sWTJG, String sYYBDM, String khh, String sWTLX, String sSJBZ, String sBJSSB, 
         String sWLDZ,          
         INetReceiveListener listener, EMsgLevel level, String msgFlag, int cmdVersion, boolean reSend
     ) {
        // The four jy_kmgscx2 overloads differ only in how many String parameters they take: 13,
        // 16, 14 and 15. Adding or removing one argument therefore selects a different overload
        // without any compile error.
        JYKMGSCX2Protocol ptl = new JYKMGSCX2Protocol(msgFlag, cmdVersion); 
        ptl.req_sMMLB    = sMMLB  ;  
        ptl.req_sJYSDM   = sJYSDM ;  //交易市场代码  
        ptl.req_sGDDM    = sGDDM  ;  
        ptl.req_sZJZH    = sZJZH  ;  
        ptl.req_sJYMM    = sJYMM  ;  
        ptl.req_sZQDM    = sZQDM  ;  
        ptl.req_sWTJG    = sWTJG  ;  
        ptl.req_sYYBDM   = sYYBDM ;  
        ptl.req_khh      = khh    ;  
        ptl.req_sWTLX    = sWTLX  ;  
        ptl.req_sSJBZ    = sSJBZ  ;  
        ptl.req_sBJSSB   = sBJSSB ;  
        ptl.req_sWLDZ    = sWLDZ  ;  

        // Every request in this class uses the same connection factory argument, 8. A change here
        // should be kept consistent across all the methods.
        ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
        // The message is only built and returned. The level, reSend flag and listener are taken
        // from the caller unchanged.
        ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
        return msg;
    } 
    /**可买股数查询 */
    public static ANetMsg jy_kmgscx2(
            String sJYSDM, String sGDDM, String sZJZH, String sZQDM, String sWTLX, String sYYBDM, 
            String khh, String sJYMM, String sMMLB, String sSJBZ, String sWTJG,
            String sRQCS,          //认证次数
            String sKSRQ,          //开始日期
            String sYWLX,            //扩展业务类型
            String sHYBH,
            String sWLDZ,          
            INetReceiveListener listener, 
            EMsgLevel level, String msgFlag, int cmdVersion, boolean reSend
        ) {
           // This overload takes sJYSDM first and sMMLB ninth, unlike the other three, which start
           // with sMMLB. Every parameter is a String, so swapped arguments still compile and reach
           // the wrong request field.
           JYKMGSCX2Protocol ptl = new JYKMGSCX2Protocol(msgFlag, cmdVersion); 
           ptl.req_sJYSDM   = sJYSDM ;  //交易市场代码  
           ptl.req_sGDDM    = sGDDM  ;  
           ptl.req_sZJZH    = sZJZH  ;  
           ptl.req_sZQDM    = sZQDM  ;
           ptl.req_sWTLX    = sWTLX  ;
           ptl.req_sYYBDM   = sYYBDM ;
           ptl.req_khh      = khh    ;
           ptl.req_sJYMM    = sJYMM  ;
           ptl.req_sMMLB    = sMMLB; //密码类别
           ptl.req_sSJBZ    = sSJBZ; // 市价标志 
           ptl.req_sWTJG    = sWTJG; // 委托价格 
           // Below command version 3 the four extension fields stay as the protocol object left
           // them. Only version 3 and later carry the authentication count, start date, extended
           // business type and contract number, so a caller passing them with a lower version has
           // them silently dropped.
           if (cmdVersion>=3) {
           ptl.req_sRQCS    = sRQCS; //认证次数
           ptl.req_sKSRQ    = sKSRQ; //开始日期
           ptl.req_sYWLX    = sYWLX; //扩展业务类型
           ptl.req_sHYBH    = sHYBH; //合约编号
           }
           ptl.req_sWLDZ    = sWLDZ  ;
           com.fennovik.common.net.conn.ConnInfo connInfo =com.fennovik.common.net.conn.ConnInfo.newConnectionInfoSockePost(8);
           ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
           return msg;
       }
    /**可买股数查询 */
    public static ANetMsg jy_kmgscx2(
            String sMMLB, String sJYSDM, String sGDDM, String sZJZH, String sJYMM, String sZQDM, 
            String sWTJG, String sYYBDM, String khh, String sWTLX, String sSJBZ, String sBJSSB, 
            String prodcode,
            String sWLDZ,          
            INetReceiveListener listener, 
            EMsgLevel level, String msgFlag, int cmdVersion, boolean reSend
        ) {
           // This is the same as the 13-argument form, plus prodcode placed just before sWLDZ.
           JYKMGSCX2Protocol ptl = new JYKMGSCX2Protocol(msgFlag, cmdVersion); 
           ptl.req_sMMLB     = sMMLB  ;  
           ptl.req_sJYSDM    = sJYSDM ;  //交易市场代码  
           ptl.req_sGDDM     = sGDDM  ;  
           ptl.req_sZJZH     = sZJZH  ;  
           ptl.req_sJYMM     = sJYMM  ;  
           ptl.req_sZQDM     = sZQDM  ;  
           ptl.req_sWTJG     = sWTJG  ;  
           ptl.req_sYYBDM    = sYYBDM ;  
           ptl.req_khh       = khh    ;  
           ptl.req_sWTLX     = sWTLX  ;  
           ptl.req_sSJBZ     = sSJBZ  ;  
           ptl.req_sBJSSB    = sBJSSB ;  
           ptl.req_prodcode  = prodcode;
           ptl.req_sWLDZ     = sWLDZ  ; 

           com.fennovik.common.net.conn.ConnInfo connInfo =com.fennovik.common.net.conn.ConnInfo.newConnectionInfoSockePost(8);
           ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
           return msg;
       } 
    /**可买股数查询 */
    public static ANetMsg jy_kmgscx2(
            String sMMLB, String sJYSDM, String sGDDM, String sZJZH, String sJYMM, String sZQDM, 
            String sWTJG, String sYYBDM, String khh, String sWTLX, String sSJBZ, String sBJSSB, 
            String prodcode, String sZQJYLX,
            String sWLDZ,          
            INetReceiveListener listener, 
            EMsgLevel level, String msgFlag, int cmdVersion, boolean reSend
        ) {
           // This is the same as the prodcode form, plus sZQJYLX placed just before sWLDZ.
           JYKMGSCX2Protocol ptl = new JYKMGSCX2Protocol(msgFlag, cmdVersion); 
           ptl.req_sMMLB     = sMMLB  ;  
           ptl.req_sJYSDM    = sJYSDM ;  //交易市场代码  
           ptl.req_sGDDM     = sGDDM  ;  
           ptl.req_sZJZH     = sZJZH  ;  
           ptl.req_sJYMM     = sJYMM  ;  
           ptl.req_sZQDM     = sZQDM  ;
           ptl.req_sWTJG     = sWTJG  ;  
           ptl.req_sYYBDM    = sYYBDM ;  
           ptl.req_khh       = khh    ;  
           ptl.req_sWTLX     = sWTLX  ;  
           ptl.req_sSJBZ     = sSJBZ  ;  
           ptl.req_sBJSSB    = sBJSSB ;  
           ptl.req_prodcode  = prodcode;
           ptl.req_sZQJYLX   = sZQJYLX;
           ptl.req_sWLDZ     = sWLDZ  ;  

           com.fennovik.common.net.conn.ConnInfo connInfo = com.fennovik.common.net.conn.ConnInfo.newConnectionInfoSockePost(8);
           ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
           return msg;
       } 
	/**持仓查询*/
    public static ANetMsg jy_cccx(String sKHBSLX, String sKHBS, String sJYMM, String sYYBDM, 
    		String sKHH, String sZQLX, INetReceiveListener listener, EMsgLevel level, String msgFlag, int cmdVersion, boolean reSend) {
        // A new protocol object is created on every call, so no request state is shared between
        // calls or threads.
        JYCCCXProtocol ptl = new JYCCCXProtocol(msgFlag, cmdVersion);    
        ptl.req_sKHBSLX = sKHBSLX; // 客户标识类型
        ptl.req_sKHBS = sKHBS; 
        ptl.req_sJYMM = sJYMM; 
        ptl.req_sYYBDM = sYYBDM; //营业部代码
        ptl.req_sKHH = sKHH; 
        ptl.req_sZQLX = sZQLX; 

        com.fennovik.common.net.conn.ConnInfo connInfo =com.fennovik.common.net.conn.ConnInfo.newConnectionInfoSockePost(8);
        ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
        return msg;
    } 
    /**持仓查询，带 HGTBS 标识*/
    public static ANetMsg jy_cccx(String sKHBSLX, String sKHBS, String sJYMM, String sYYBDM, 
    		String sKHH, String sZQLX, String HGTBS, 
    		INetReceiveListener listener, 
    		EMsgLevel level, String msgFlag, int cmdVersion, boolean reSend) {
    	// This is identical to the six-field holding query except for the extra req_sHGTBS. The
    	// plain overload leaves that field as the protocol object initialised it.
    	JYCCCXProtocol ptl = new JYCCCXProtocol(msgFlag, cmdVersion);    
    	ptl.req_sKHBSLX = sKHBSLX; // 客户标识类型
    	ptl.req_sKHBS = sKHBS; 
    	ptl.req_sJYMM = sJYMM; 
    	ptl.req_sYYBDM = sYYBDM; //营业部代码
    	ptl.req_sKHH = sKHH; 
    	ptl.req_sZQLX = sZQLX; 
    	ptl.req_sHGTBS = HGTBS; 
    	
    	com.fennovik.common.net.conn.ConnInfo connInfo = com.fennovik.common.net.conn.ConnInfo.newConnectionInfoSockePost(8);
    	ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
    	return msg;
    } 
    /***基金认购/申购*/
    public static ANetMsg fund_rg_sg(
    		String sKHBSLX, String sKHBS, String sJJDM, String sJYMM, String sHBDM,
    		String sWTSL, String sWTJE, String sJYLX, String sYYRQ,	
    		String sWLDZ, String sOPCODE, String sSFMS,
            INetReceiveListener listener,  EMsgLevel level, 
    		String msgFlag, int cmdVersion, boolean reSend) {
        // Every subscription field is copied as given. Both sWTSL and sWTJE are forwarded, and
        // this method does not choose between them or check that either is present.
        JJSGProtocol ptl = new JJSGProtocol(msgFlag, cmdVersion);    
        ptl.req_sKHBSLX 	= sKHBSLX ;
        ptl.req_sKHBS 		= sKHBS ;  
        ptl.req_sJJDM 		= sJJDM ;  
        ptl.req_sJYMM 		= sJYMM ;  
        ptl.req_sHBDM 		= sHBDM ;  
        ptl.req_sWTSL 		= sWTSL ;  
        ptl.req_sWTJE 		= sWTJE ;  
        ptl.req_sJYLX		= sJYLX ;  
        ptl.req_sYYRQ 		= sYYRQ ;  
        ptl.req_sWLDZ 		= sWLDZ ;  
        ptl.req_sOPCODE		= sOPCODE ;  
        ptl.req_sSFMS 		= sSFMS ;  

        com.fennovik.common.net.conn.ConnInfo connInfo =com.fennovik.common.net.conn.ConnInfo.newConnectionInfoSockePost(8);
        ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
        return msg;
    }  	

    /**银行余额查询*/
    public static ANetMsg jy_cxyhye(
    		String req_zjzh, String req_hbdm, String req_zjmm, String req_yhdm
    		, String req_yhmm, String req_sYYBDM, String req_wldz, String req_jymm
    		, String req_dyzjzh, INetReceiveListener listener
    		, String msgFlag, int cmdVersion){
    	JYCXYHYEProtocol ptl = new JYCXYHYEProtocol(msgFlag, cmdVersion);
    	ptl.req_zjzh = req_zjzh;
    	ptl.req_hbdm = req_hbdm;
    	ptl.req_zjmm = req_zjmm;
    	ptl.req_yhdm = req_yhdm;
    	ptl.req_yhmm = req_yhmm;
    	ptl.req_sYYBDM = req_sYYBDM;
    	ptl.req_wldz = req_wldz;
    	ptl.req_jymm = req_jymm;
    	ptl.req_dyzjzh = req_dyzjzh;
    	
    	com.fennovik.common.net.conn.ConnInfo connInfo =com.fennovik.common.net.conn.ConnInfo.newConnectionInfoSockePost(8);
    	// The priority is fixed at EMsgLevel.high and reSend at false, so callers cannot raise
    	// retries or lower priority for this request.
    	ANetMsg msg = new NetMsg(msgFlag, EMsgLevel.high, ptl, connInfo, false,listener);
    	return msg;
    }
    
    /**多账户资金查询*/
    public static ANetMsg jy_dzhzjcx(
    		String req_sKHBSLX, String req_sKHBS, String req_sJYMM, String req_sYYBDM
    		 , String req_khh , String req_sHBDM
        , INetReceiveListener listener
        , String msgFlag, int cmdVersion){
    	JYDZHZJCXProtocol ptl = new JYDZHZJCXProtocol(msgFlag, cmdVersion);    	
    	
    	ptl.req_sKHBSLX = req_sKHBSLX;
    	ptl.req_sKHBS = req_sKHBS;
    	ptl.req_sJYMM = req_sJYMM;
    	ptl.req_sYYBDM = req_sYYBDM;
    	ptl.req_khh = req_khh;
    	ptl.req_sHBDM = req_sHBDM;
    	
    	com.fennovik.common.net.conn.ConnInfo connInfo =com.fennovik.common.net.conn.ConnInfo.newConnectionInfoSockePost(8);
    	ANetMsg msg = new NetMsg(msgFlag, EMsgLevel.high, ptl, connInfo, false,listener);
    	return msg;
    }

    /**多账户银行查询*/
    public static ANetMsg jy_dzhyhcx(
    		String req_sZJZH, String req_sJYMM, 
    		INetReceiveListener listener, String msgFlag, int cmdVersion){
    	// Only the fund account and trading password are sent, with no branch code or customer id
    	// type, unlike the other account queries here.
    	JYDZHYHCXProtocol ptl = new JYDZHYHCXProtocol(msgFlag, cmdVersion);   
    	ptl.req_sZJZH = req_sZJZH;
    	ptl.req_sJYMM = req_sJYMM;
    	
    	com.fennovik.common.net.conn.ConnInfo connInfo =com.fennovik.common.net.conn.ConnInfo.newConnectionInfoSockePost(8);
    	ANetMsg msg = new NetMsg(msgFlag, EMsgLevel.high, ptl, connInfo, false,listener);
    	return msg;
    }
    
    /**资金归集*/
    public static ANetMsg jy_yjhj(
    		String req_khbs, String req_zjzh, String req_hbdm, String req_yybdm
    		, String req_wldz, String req_sZjmm, String req_sKHBSLX, String req_sJYMM
    		, INetReceiveListener listener, String msgFlag, int cmdVersion){
    	JYYJHJProtocol ptl = new JYYJHJProtocol(msgFlag, cmdVersion);   
    	ptl.req_khbs	= req_khbs;
    	ptl.req_zjzh	= req_zjzh;
    	ptl.req_hbdm	= req_hbdm;
    	ptl.req_yybdm	= req_yybdm;
    	ptl.req_wldz	= req_wldz;
    	ptl.req_sZjmm	= req_sZjmm;
    	ptl.req_sKHBSLX	= req_sKHBSLX;
    	ptl.req_sJYMM	= req_sJYMM;
    	
    	com.fennovik.common.net.conn.ConnInfo connInfo =com.fennovik.common.net.conn.ConnInfo.newConnectionInfoSockePost(8);
    	ANetMsg msg = new NetMsg(msgFlag, EMsgLevel.high, ptl, connInfo, false,listener);
    	return msg;
    }
    
    /**资金调转*/
    public static ANetMsg jy_zjtzjzz(
    		String req_khbs, String req_zczjzh, String req_zczjmm, String req_zrzjzh
    		, String req_hbdm, String req_zjffs, String req_cashcheck, String req_yybdm
    		, String req_wldz, String req_sKHBSLX, String req_sJYMM, INetReceiveListener listener
    		, String msgFlag, int cmdVersion){
    	// The transfer-out account and its password, plus the transfer-in account, are copied as
    	// given. This method does not check whether the two accounts differ.
    	JYZJTZJZZProtocol ptl = new JYZJTZJZZProtocol(msgFlag, cmdVersion);
    	ptl.req_khbs = req_khbs;
    	ptl.req_zczjzh = req_zczjzh;
    	ptl.req_zczjmm = req_zczjmm;
    	ptl.req_zrzjzh = req_zrzjzh;
    	ptl.req_hbdm = req_hbdm;
    	ptl.req_zjffs = req_zjffs;
    	ptl.req_cashcheck = req_cashcheck;
    	ptl.req_yybdm = req_yybdm;
    	ptl.req_wldz = req_wldz;
    	ptl.req_sKHBSLX = req_sKHBSLX;
    	ptl.req_sJYMM = req_sJYMM;
    	
    	com.fennovik.common.net.conn.ConnInfo connInfo =com.fennovik.common.net.conn.ConnInfo.newConnectionInfoSockePost(8);
    	ANetMsg msg = new NetMsg(msgFlag, EMsgLevel.high, ptl, connInfo, false,listener);
    	return msg;
    }
    
    /**多账户资金调拨流水查询*/
    public static ANetMsg jy_dzhzjdblscx(
    		String req_khbs, String req_zjzh, String req_yybdm
    		, String req_qsrq, String req_zzrq, INetReceiveListener listener
    		, String msgFlag, int cmdVersion){
    	// The start and end dates are forwarded as plain strings. This method does not check their
    	// format or their order.
    	JYDZHZJDBLSCXProtocol ptl = new JYDZHZJDBLSCXProtocol(msgFlag, cmdVersion);
    	
    	ptl.req_khbs = req_khbs;
    	ptl.req_zjzh = req_zjzh;
    	ptl.req_yybdm = req_yybdm;
    	ptl.req_qsrq = req_qsrq;
    	ptl.req_zzrq = req_zzrq;
    	
    	com.fennovik.common.net.conn.ConnInfo connInfo =com.fennovik.common.net.conn.ConnInfo.newConnectionInfoSockePost(8);
    	ANetMsg msg = new NetMsg(msgFlag, EMsgLevel.high, ptl, connInfo, false,listener);
    	return msg;
    }
    
    /**按命令版本填入交易密码和报价标识*/
    public static ANetMsg jy_yxhqcx(
    		String sKHBSLX, String sKHBS, 	String ZQDM,
    		String sJYMM, 
    		String bjssb,
            INetReceiveListener listener,
            String msgFlag, int cmdVersion, boolean reSend) {
        JYYXHQCXProtocol ptl = new JYYXHQCXProtocol(msgFlag, cmdVersion);    
        ptl.req_khbslx 		= sKHBSLX ;
        ptl.req_khbs 		= sKHBS ;  
        ptl.req_zqdm 		= ZQDM ;  
        // The fields sent grow with cmdVersion. Version 0 sends only the customer id type,
        // customer id and security code. Version 1 adds sJYMM, and version 2 or higher adds bjssb
        // as well. Keep these thresholds matching the version the server expects.
        if(cmdVersion>=1){
            ptl.req_sJYMM = sJYMM;
        }
        if(cmdVersion>=2){
            ptl.req_bjssb = bjssb;
        }
        com.fennovik.common.net.conn.ConnInfo connInfo = com.fennovik.common.net.conn.ConnInfo.newConnectionInfoSockePost(8);
        // The priority is fixed at high here, but unlike the neighbouring queries the caller's
        // reSend flag is passed through.
        ANetMsg msg = new NetMsg(msgFlag, EMsgLevel.high, ptl, connInfo, reSend,listener);
        return msg;
    }    
    
    /**资产负债查询*/
    public static ANetMsg jy_zcfzcx(
    		String sKHBSLX, String sKHBS, String sJYMM, String sYYBDM, 
    		String sKHH, String sBZ
    		, INetReceiveListener listener
    		, String msgFlag, int cmdVersion, boolean reSend) {
    	JYZCFZCXProtocol ptl = new JYZCFZCXProtocol(msgFlag, cmdVersion);    
    	ptl.req_sKHBSLX = sKHBSLX; // 客户标识类型
    	ptl.req_sKHBS = sKHBS; 
    	ptl.req_sJYMM = sJYMM; 
    	ptl.req_sYYBDM = sYYBDM; //营业部代码
    	ptl.req_sKHH = sKHH; 
    	ptl.req_sBZ = sBZ; 
    	
    	com.fennovik.common.net.conn.ConnInfo connInfo =com.fennovik.common.net.conn.ConnInfo.newConnectionInfoSockePost(8);
    	ANetMsg msg = new NetMsg(msgFlag, EMsgLevel.high, ptl, connInfo, false,listener);
    	return msg;
    }
    
    /**标的证券查询*/
    public static ANetMsg jy_bdzqcx(
    		String sKHBSLX, String sKHBS, 
    		String sJYMM, String sYYBDM, String sKHH, 
    		String sJYSDM, String sZQDM, String sBDLX,
    		int wCount, int wOffset, INetReceiveListener listener,
    		String msgFlag, int cmdVersion)
    {
    	JYBDZQCXProtocol ptl = new JYBDZQCXProtocol(msgFlag, cmdVersion);
    	ptl.req_sKHBSLX = sKHBSLX;
    	ptl.req_sKHBS = sKHBS;
    	ptl.req_sJYMM = sJYMM;
    	ptl.req_sYYBDM = sYYBDM;
    	ptl.req_sKHH = sKHH;
    	ptl.req_sJYSDM = sJYSDM;
    	ptl.req_sZQDM = sZQDM;
    	ptl.req_sBDLX = sBDLX;
    	// wCount and wOffset are narrowed to 16 bits, so values above 32767 wrap around. For
    	// example, 40000 becomes 40000 - 65536 = -25536. Callers paging past that range must keep
    	// the offset within a short.
    	ptl.req_wCount = (short)wCount;
    	ptl.req_wOffset = (short)wOffset;
    	
    	com.fennovik.common.net.conn.ConnInfo connInfo =com.fennovik.common.net.conn.ConnInfo.newConnectionInfoSockePost(8);
    	ANetMsg msg = new NetMsg(msgFlag, EMsgLevel.high, ptl, connInfo, false,listener);
    	return msg;
    }
    
    /**融券账户头寸查询*/
    public static ANetMsg jy_rqzhtccx(
    		String sKHBSLX, String sKHBS, 
    		String sJYMM, String sYYBDM, String sKHH, 
    		String sJYSDM, String sZQDM,
    		int wCount, int wOffset, INetReceiveListener listener,
    		String msgFlag, int cmdVersion)
    {
    	JYRQZHTCCXProtocol ptl = new JYRQZHTCCXProtocol(msgFlag, cmdVersion);
    	ptl.req_sKHBSLX = sKHBSLX;
    	ptl.req_sKHBS = sKHBS;
    	ptl.req_sJYMM = sJYMM;
    	ptl.req_sYYBDM = sYYBDM;
    	ptl.req_sKHH = sKHH;
    	ptl.req_sJYSDM = sJYSDM;
    	ptl.req_sZQDM = sZQDM;
    	// The same 16-bit narrowing applies here: counts or offsets above 32767 arrive negative.
    	ptl.req_wCount = (short)wCount;
    	ptl.req_wOffset = (short)wOffset;
    	
    	com.fennovik.common.net.conn.ConnInfo connInfo =com.fennovik.common.net.conn.ConnInfo.newConnectionInfoSockePost(8);
    	ANetMsg msg = new NetMsg(msgFlag, EMsgLevel.high, ptl, connInfo, false,listener);
    	return msg;
    }
    
    /**担保品证券查询*/
    public static ANetMsg jy_dbpzqcx(
    		String sKHBSLX, String sKHBS, 
    		String sJYMM, String sYYBDM, String sKHH,
    		String sJYSDM, String sZQDM,
    		int wCount, int wOffset, INetReceiveListener listener,
    		String msgFlag, int cmdVersion) 
    {
    	JYDBPZQCXProtocol ptl = new JYDBPZQCXProtocol(msgFlag, cmdVersion);
    	ptl.req_sKHBSLX = sKHBSLX;
    	ptl.req_sKHBS = sKHBS;
    	ptl.req_sJYMM = sJYMM;
    	ptl.req_sYYBDM = sYYBDM;
    	ptl.req_sKHH = sKHH;
    	ptl.req_sJYSDM = sJYSDM;
    	ptl.req_sZQDM = sZQDM;
    	// The same 16-bit narrowing applies here: counts or offsets above 32767 arrive negative.
    	ptl.req_wCount = (short)wCount;
    	ptl.req_wOffset = (short)wOffset;
    	
    	com.fennovik.common.net.conn.ConnInfo connInfo =com.fennovik.common.net.conn.ConnInfo.newConnectionInfoSockePost(8);
    	ANetMsg msg = new NetMsg(msgFlag, EMsgLevel.high, ptl, connInfo, false,listener);
    	return msg;
    }

	/**
	 * Static factories that each fill one trading protocol request and wrap it in a NetMsg. Nothing
	 * here sends anything, so the caller must dispatch the returned message. Arguments are stored as
	 * given, with no checks, so null or empty strings reach the protocol unchanged.
	 */


	/**
	 * Builds a JYBJHGDYZYWCXProtocol query. The caller's msgLevel and reSend are passed through to
	 * the message.
	 */
	public static NetMsg jy_dyzywcx
	(String sKHBSLX,String sKHBS,String sJYMM,
			String sYYBDM,String sKHH,String sFundid,
			String sMarket,String sSecuid,String sStkcode, String sMatchdate,
			String sMatchcode, int wCount,INetReceiveListener listener,
			EMsgLevel msgLevel, String msgFlag, int cmdVersion, boolean reSend
			)
	{
		JYBJHGDYZYWCXProtocol ptl = new JYBJHGDYZYWCXProtocol(msgFlag, cmdVersion);
    
		byte sEncryptKey[] = new byte[16];
		System.arraycopy(KCodeEngine.getEncryptKey(), 0, sEncryptKey, 0, 16);
    
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS;
		ptl.req_sJYMM = sJYMM;
		ptl.req_sYYBDM = sYYBDM;
		ptl.req_sKHH = sKHH;
		ptl.req_sFundid = sFundid;
		ptl.req_sMarket = sMarket;
		ptl.req_sSecuid = sSecuid;
		ptl.req_sStkcode = sStkcode;
		ptl.req_sMatchdate = sMatchdate;
		ptl.req_sMatchcode = sMatchcode;
		ptl.req_wCount = wCount;
		
		// Every factory in this class uses connection info 8, so all these requests take the same
		// connection route.
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
		// NetMsg takes its arguments in the order flag, level, protocol, connection, resend,
		// listener. The ANetMsg factories below use the same order.
		NetMsg msg = new NetMsg(
				msgFlag, 
				msgLevel,
				ptl, 
				connInfo,
				reSend,
				listener);
		
		return msg;
	}

	/**
	 * Builds a JYYDGHHYCXProtocol query. msgLevel and reSend are passed through.
	 */
	public static NetMsg jy_ydghhycx
	(
			String sKHBSLX, String sKHBS, String sJYMM,
			String sYYBDM, String sGDMS, String sCPBM,
			String sKSRQ, String sJSRQ, String sLJZT, String sHYZT,
			INetReceiveListener listener, EMsgLevel msgLevel,
			String msgFlag,
			int cmdVersion, boolean reSend
	)
	{
		JYYDGHHYCXProtocol ptl = new JYYDGHHYCXProtocol(msgFlag, cmdVersion);
		byte sEncryptKey[] = new byte[16];
		System.arraycopy(KCodeEngine.getEncryptKey(), 0, sEncryptKey, 0, 16);
		
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS;
		ptl.req_sJYMM = sJYMM;
		ptl.req_sYYBDM = sYYBDM;
		// The parameter is named sGDMS but fills req_sGDDM, so renaming one side does not rename
		// the other.
		ptl.req_sGDDM = sGDMS;
		ptl.req_sCPBM = sCPBM;
		ptl.req_sKSRQ = sKSRQ;
		ptl.req_sJSRQ = sJSRQ;
		ptl.req_sLJZT = sLJZT;
		ptl.req_sHYZT = sHYZT;
		
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
		NetMsg msg = new NetMsg(
				msgFlag,
				msgLevel,
				ptl,
				connInfo,
				reSend,
				listener);
		
		return msg;
	}

	/**
	 * Builds a JYYDGHPZXXCXProtocol query over the sKSRQ to sJSRQ range for one sCPBM. msgLevel
	 * and reSend are passed through.
	 */
	public static NetMsg jy_ydghpzxxcx
	(
			String sKHBSLX, String sKHBS, String sJYMM, 
			String sYYBDM, String sKSRQ, String sJSRQ, 
			String sCPBM, INetReceiveListener listener, 
			EMsgLevel msgLevel, String msgFlag,
			int cmdVersion, boolean reSend
	)
	{
		JYYDGHPZXXCXProtocol ptl = new JYYDGHPZXXCXProtocol(msgFlag, cmdVersion);	
		byte sEncryptKey[] = new byte[16];
		System.arraycopy(KCodeEngine.getEncryptKey(), 0, sEncryptKey, 0, 16);
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS;
		ptl.req_sJYMM = sJYMM;
		ptl.req_sYYBDM = sYYBDM;
		ptl.req_sKSRQ = sKSRQ;
		ptl.req_sJSRQ = sJSRQ;
		ptl.req_sCPBM = sCPBM;
		
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
		NetMsg msg = new NetMsg(
				msgFlag, 
				msgLevel,
				ptl, 
				connInfo,
				reSend,
				listener);
		
		return msg;
		
	}

	/**
	 * Builds a JYGHRQXFProtocol request. msgLevel and reSend are passed through.
	 */
	public static NetMsg jy_ghrqxf
	(
			String sKHBSLX, String sKHBS, String sJYMM,
			String sYYBDM, String sHTXH, String sBZ,
			String sHKJE,  String sWLDZ, String sHKSZ,
			INetReceiveListener listener, EMsgLevel msgLevel,
			String msgFlag,
			int cmdVersion, boolean reSend
	)
	{
		JYGHRQXFProtocol ptl = new JYGHRQXFProtocol(msgFlag, cmdVersion);
		
		byte sEncryptKey[] = new byte[16];
		System.arraycopy(KCodeEngine.getEncryptKey(), 0, sEncryptKey, 0, 16);
		
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS;
		ptl.req_sJYMM = sJYMM;
		ptl.req_sYYBDM = sYYBDM;
		ptl.req_sHTXH = sHTXH;
		ptl.req_sBZ = sBZ;
		ptl.req_sHKJE = sHKJE;
		ptl.req_sWLDZ = sWLDZ;
		ptl.req_sHKSZ = sHKSZ;
		
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
		NetMsg msg = new NetMsg(
				msgFlag, 
				msgLevel,
				ptl, 
				connInfo,
				reSend,
				listener);
		
		return msg;
	}

	/**
	 * From here on, most factories fix the level at EMsgLevel.normal and the resend flag at false,
	 * whatever reSend holds. jy_dbphzjlcx is the only one that passes both through.
	 */
	public static ANetMsg jy_tsfxxyzclbcx(
	        String sKHBSLX, String sKHBS, String sYYBDM,
            String sJYMM, INetReceiveListener listener,
			String msgFlag,
			int cmdVersion, boolean reSend
	        )
	{
	    JYTSFXXYZCLBCXProtocol ptl = new JYTSFXXYZCLBCXProtocol(msgFlag, cmdVersion);
	    ptl.req_khbslx = sKHBSLX;
	    ptl.req_khbs = sKHBS;
	    ptl.req_yybdm = sYYBDM;
	    ptl.req_jymm = sJYMM;
	    ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
	    ANetMsg msg = new NetMsg(msgFlag, EMsgLevel.normal, ptl, connInfo, false, listener);
	    return msg;
	}
	
	/**
	 * Builds a JYTSFXXYQYQKCXProtocol query for one xylx. dwIndex and dwCount are stored as int
	 * without narrowing, unlike the paged queries below.
	 */
	public static ANetMsg jy_tsqkcx(String sKHBSLX, 
	        String sKHBS, 
	        String sYYBDM,
	        String sJYMM, 
	        String xylx, 
	        int dwIndex, 
	        int dwCount,
	        INetReceiveListener listener, 
			String msgFlag,
			int cmdVersion, 
			boolean reSend
	        )
	{
	    JYTSFXXYQYQKCXProtocol ptl = new JYTSFXXYQYQKCXProtocol(msgFlag, cmdVersion);
	    ptl.req_khbslx = sKHBSLX;
	    ptl.req_khbs = sKHBS;
	    ptl.req_yybdm = sYYBDM;
	    ptl.req_jymm = sJYMM;
	    ptl.req_xylx = xylx;
	    ptl.req_dwIndex = dwIndex;
	    ptl.req_dwCount = dwCount;
	    ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
	    ANetMsg msg = new NetMsg(msgFlag, EMsgLevel.normal, ptl, connInfo, false, listener);
	    return msg;
	}
	
	
	/**
	 * Builds a JYKTPYACXProtocol query. The SHH argument fills req_sKKH.
	 */
	public static ANetMsg jy_ktpya(String sKHBSLX, 
	        String sKHBS, 
	        String sJYMM,
	        String sYYBDM, 
	        String SHH, 
	        String sJYSDM, 
	        String sTPDM, 
	        int dwCount, 
	        int wOffset,
	        INetReceiveListener listener, 
			String msgFlag,
			int cmdVersion, 
			boolean reSend
	        )
	{
	    JYKTPYACXProtocol ptl = new JYKTPYACXProtocol(msgFlag, cmdVersion);
        ptl.req_sKHBSLX = sKHBSLX;
        ptl.req_sKHBS = sKHBS;
        ptl.req_sJYMM = sJYMM;
        ptl.req_sYYBDM = sYYBDM;
        ptl.req_sKKH = SHH;
        ptl.req_sJYSDM = sJYSDM;
        ptl.req_sTPDM = sTPDM;
        // The casts keep only the low 16 bits. For example, 40000 becomes -25536 and 65536 becomes
        // 0, so callers must keep counts and offsets within -32768..32767.
        ptl.req_wCount = (short)dwCount;
        ptl.req_wOffset = (short)wOffset;
        ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
        ANetMsg msg = new NetMsg(msgFlag, EMsgLevel.normal, ptl, connInfo, false, listener);
        return msg;
	}
	
	/**
	 * Builds a JYTPJGTJProtocol request. dwIndex fills req_wOffset, and both paging values are
	 * narrowed to short the same way as in jy_ktpya.
	 */
	public static ANetMsg jy_tptj
	(
			String sKHBSLX, 
	        String sKHBS, 
	        String sJYMM,
	        String sYYBDM, 
			String SHH, 
			String sJYSDM, 
			String sTPDM,  			
			String sYADM, 
			String sQSSJ, 
			String sZZSJ, 
			String sCZGX,
	        int dwCount, 
	        int dwIndex,
	        INetReceiveListener listener, 
			String msgFlag,
			int cmdVersion, 
			boolean reSend      
	)
	{
	    JYTPJGTJProtocol ptl = new JYTPJGTJProtocol(msgFlag, cmdVersion);
	    ptl.req_sKHBSLX = sKHBSLX;
        ptl.req_sKHBS = sKHBS;
        ptl.req_sJYMM = sJYMM;
        ptl.req_sYYBDM = sYYBDM;
        ptl.req_sKKH = SHH;
        ptl.req_sJYSDM = sJYSDM;
        ptl.req_sTPDM = sTPDM;
        ptl.req_sYADM = sYADM;
        ptl.req_sQSSJ = sQSSJ;
        ptl.req_sZZSJ = sZZSJ;
        ptl.req_sCZGX = sCZGX;
        ptl.req_wCount = (short)dwCount;
        ptl.req_wOffset = (short)dwIndex;
        ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
        ANetMsg msg = new NetMsg(msgFlag, EMsgLevel.normal, ptl, connInfo, false, listener);
        return msg;
	}
	
	/**
	 * Builds a JYTPJGCXProtocol query. It has the same field mapping as jy_tptj without the time
	 * range and sCZGX, and dwCount and dwIndex are narrowed to short.
	 */
	public static ANetMsg jy_tpjgcx
	(        
	        String sKHBSLX, 
	        String sKHBS, 
	        String sJYMM,
	        String sYYBDM, 
			String SHH, 
			String sJYSDM, 
			String sTPDM,
			String sYADM, 	
	        int dwCount, 
	        int dwIndex,
	        INetReceiveListener listener, 
			String msgFlag,
			int cmdVersion, 
			boolean reSend	       
	)
	{
	    JYTPJGCXProtocol ptl = new JYTPJGCXProtocol(msgFlag, cmdVersion);
	    ptl.req_sKHBSLX = sKHBSLX;
        ptl.req_sKHBS = sKHBS;
        ptl.req_sJYMM = sJYMM;
        ptl.req_sYYBDM = sYYBDM;
        ptl.req_sKKH = SHH;
        ptl.req_sJYSDM = sJYSDM;
        ptl.req_sTPDM = sTPDM;
        ptl.req_sYADM = sYADM;
        ptl.req_wCount = (short)dwCount;
        ptl.req_wOffset = (short)dwIndex;
        ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
        ANetMsg msg = new NetMsg(msgFlag, EMsgLevel.normal, ptl, connInfo, false, listener);
        return msg;
	}
	
	/**
	 * Builds a JYTPQRProtocol request from a full set of fields. There are no paging values here.
	 */
	public static ANetMsg jy_tpxd(
			String sKHBSLX, 
	        String sKHBS, 
	        String sJYMM,
	        String sYYBDM, 
			String SHH, 
			String sJYSDM, 
			String sGDDM,
			String sDLRDM,
			String sTPDM,
			String sYADM,
			String sYALX,
			String sTPJG,
			String sCZGX,
			String sWLDZ,
	        INetReceiveListener listener, 
			String msgFlag,
			int cmdVersion, 
			boolean reSend	       
	)
	{
		JYTPQRProtocol ptl = new JYTPQRProtocol(msgFlag, cmdVersion);
	    ptl.req_sKHBSLX = sKHBSLX;
        ptl.req_sKHBS = sKHBS;
        ptl.req_sJYMM = sJYMM;
        ptl.req_sYYBDM = sYYBDM;
        ptl.req_sKKH = SHH;
        ptl.req_sJYSDM = sJYSDM;
        ptl.req_sGDDM = sGDDM;
        ptl.req_sDLRDM = sDLRDM;
        ptl.req_sTPDM = sTPDM;
        ptl.req_sYADM = sYADM;
        ptl.req_sYALX = sYALX;
        ptl.req_sTPJG = sTPJG;
        ptl.req_sCZGX = sCZGX;
        ptl.req_sWLDZ = sWLDZ;
        ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
        ANetMsg msg = new NetMsg(msgFlag, EMsgLevel.normal, ptl, connInfo, false, listener);
        return msg;
	}
	
	/**
	 * Builds a JYRZRQDBPHZCXProtocol query. The count already arrives as short, and paging
	 * continues from req_sPostStr rather than a numeric offset. This is the only ANetMsg factory
	 * that forwards the caller's msgLevel and reSend.
	 */
	public static ANetMsg jy_dbphzjlcx
	(
			String req_sKHBSLX, 
	        String req_sKHBS, 
	        String req_sJYMM,
	        String req_sYYBDM, 
			String req_sJYSDM, 
			String req_sZQDM, 
			String req_sQSRQ,
			String req_sZZRQ,
			String req_sPostStr,
			short req_nCount,  
	        INetReceiveListener listener,
            EMsgLevel msgLevel, 
			String msgFlag,
			int cmdVersion, 
			boolean reSend	       
	)
	{
		JYRZRQDBPHZCXProtocol ptl = new JYRZRQDBPHZCXProtocol(msgFlag, cmdVersion);
		ptl.req_sKHBSLX = req_sKHBSLX;
		ptl.req_sKHBS = req_sKHBS;
		ptl.req_sJYMM = req_sJYMM;
		ptl.req_sYYBDM = req_sYYBDM;
		ptl.req_sJYSDM = req_sJYSDM;
		ptl.req_sZQDM = req_sZQDM;
		ptl.req_sQSRQ = req_sQSRQ;
		ptl.req_sZZRQ = req_sZZRQ;
		ptl.req_sPostStr = req_sPostStr;
		ptl.req_nCount = req_nCount;
		
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
		ANetMsg msg = new NetMsg(msgFlag,msgLevel, ptl, connInfo, reSend, listener);
		return msg;
	}
	
	/**
	 * Builds a JYRZRQHYCHSXCXProtocol query. sPostStr fills req_sPoststr, whose name differs in
	 * case, and wCount arrives as short.
	 */
	public static ANetMsg rzrq_hychsxcx
	(
			String sKHBSLX, 
	        String sKHBS, 
	        String sJYMM,
	        String sYYBDM, 
			String sJYSDM, 
			String sZQDM, 
			short wCount,
			String sPostStr, 
	        INetReceiveListener listener,
			String msgFlag,
			int cmdVersion, 
			boolean reSend	 
	)
	{
		JYRZRQHYCHSXCXProtocol ptl = new JYRZRQHYCHSXCXProtocol(msgFlag, cmdVersion);
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS;
		ptl.req_sJYMM = sJYMM;
		ptl.req_sYYBDM = sYYBDM;
		ptl.req_sJYSDM = sJYSDM;
		ptl.req_sZQDM = sZQDM;
		ptl.req_wCount = wCount;
		ptl.req_sPoststr = sPostStr;
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
		ANetMsg msg = new NetMsg(msgFlag, EMsgLevel.normal, ptl, connInfo, false, listener);
		return msg;
	}
	
	/**
	 * Builds a JYRZRQHYCHSXSZProtocol request.
	 */
	public static ANetMsg rzrq_hychsxsz
	(
			String sKHBSLX, 
	        String sKHBS, 
	        String sJYMM,
	        String sYYBDM, 
			String sFZRQ, 
			String sFZHYBH, 
			String sSZYXJ, 
			String sWLDZ, 
	        INetReceiveListener listener,
			String msgFlag,
			int cmdVersion, 
			boolean reSend	 
	)
	{
		JYRZRQHYCHSXSZProtocol ptl =new JYRZRQHYCHSXSZProtocol(msgFlag, cmdVersion);
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS;
		ptl.req_sJYMM = sJYMM;
		ptl.req_sYYBDM = sYYBDM;
		ptl.req_sFZRQ = sFZRQ;
		ptl.req_sFZHYBH = sFZHYBH;
		ptl.req_sSZYXJ = sSZYXJ;
		ptl.req_sWLDZ = sWLDZ;
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
		ANetMsg msg = new NetMsg(msgFlag, EMsgLevel.normal, ptl, connInfo, false, listener);
		return msg;
	}
	
	/**
	 * Both jy_zrt_cjhytyzq overloads build a JYZRTCJHYTYZQProtocol. This one leaves req_sYWLX,
	 * req_sKCRQ and req_wsTQSHYY untouched, so they keep whatever the protocol constructor gives
	 * them.
	 */
	public static ANetMsg jy_zrt_cjhytyzq
	(
			String sJYSDM,
			String sGDDM,
	        String sJYMM,
	        String sYYBDM, 
			String sZQDM, 
			String sHYBH, 
			String sHYRQ, 
			String sDFZJBH, 
			String sTYZQSL, 
			String sWLDZ, 
	        INetReceiveListener listener,
			String msgFlag,
			int cmdVersion, 
			boolean reSend	 	
	)
	{
		JYZRTCJHYTYZQProtocol ptl = new JYZRTCJHYTYZQProtocol(msgFlag, cmdVersion);
		ptl.req_sJYSDM = sJYSDM;
		ptl.req_sGDDM = sGDDM;
		ptl.req_sYYBDM = sYYBDM;
		ptl.req_sZQDM = sZQDM;
		ptl.req_sHYBH = sHYBH;
		ptl.req_sHYRQ = sHYRQ;
		ptl.req_sDFZJBH = sDFZJBH;
		ptl.req_sTYZQSL = sTYZQSL;
		ptl.req_sWLDZ = sWLDZ;
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
		ANetMsg msg = new NetMsg(msgFlag, EMsgLevel.normal, ptl, connInfo, false, listener);
		return msg;
	}
	
	/**
	 * This overload also fills req_sYWLX, req_sKCRQ and req_wsTQSHYY from YWLX, KCRQ and TQSHYY.
	 * Apart from these three fields, the message is built the same way as in the shorter overload.
	 */
	public static ANetMsg jy_zrt_cjhytyzq
	(
			String sJYSDM,
			String sGDDM,
	        String sJYMM,
	        String sYYBDM, 
			String sZQDM, 
			String sHYBH, 
			String sHYRQ, 
			String sDFZJBH, 
			String sTYZQSL, 
			String YWLX,
			String KCRQ,
			String TQSHYY,
			String sWLDZ, 
	        INetReceiveListener listener,
			String msgFlag,
			int cmdVersion, 
			boolean reSend	 	
	)
	{
		JYZRTCJHYTYZQProtocol ptl = new JYZRTCJHYTYZQProtocol(msgFlag, cmdVersion);
		ptl.req_sJYSDM = sJYSDM;
		ptl.req_sGDDM = sGDDM;
		ptl.req_sYYBDM = sYYBDM;
		ptl.req_sZQDM = sZQDM;
		ptl.req_sHYBH = sHYBH;
		ptl.req_sHYRQ = sHYRQ;
		ptl.req_sDFZJBH = sDFZJBH;
		ptl.req_sTYZQSL = sTYZQSL;
		ptl.req_sYWLX = YWLX;
		ptl.req_sKCRQ = KCRQ;
		ptl.req_wsTQSHYY = TQSHYY;
		ptl.req_sWLDZ = sWLDZ;
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
		ANetMsg msg = new NetMsg(msgFlag, EMsgLevel.normal, ptl, connInfo, false, listener);
		return msg;
	}

	/**
	 * Builds a JYZRTCJWLJHYCXProtocol query. It pages by Count and poststr, and Count arrives as
	 * short.
	 */
	public static ANetMsg jy_zrt_cjwljhycx
	(
			String sKHBSLX, 
	        String sKHBS, 
	        String sJYMM,
	        String sYYBDM, 
			String sZQDM, 		
			String sHYBH, 	
			short Count,
			String poststr,
	        INetReceiveListener listener,
			String msgFlag,
			int cmdVersion, 
			boolean reSend	 	
	)
	{
		JYZRTCJWLJHYCXProtocol ptl = new JYZRTCJWLJHYCXProtocol(msgFlag, cmdVersion);
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS;
		ptl.req_sYYBDM = sYYBDM;
		ptl.req_sZQDM = sZQDM;
		ptl.req_sHYBH = sHYBH;
		ptl.req_Count = Count;
		ptl.req_poststr = poststr;
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
		ANetMsg msg = new NetMsg(msgFlag, EMsgLevel.normal, ptl, connInfo, false, listener);
		return msg;
	}

	/**
	 * Builds a JYZRTCJLSYLJHYCXProtocol query. It is the jy_zrt_cjwljhycx request with a sKSRQ to
	 * sJSRQ range added, and it pages the same way.
	 */
	public static ANetMsg jy_zrt_cjlsyljhycx
	(
			String sKHBSLX, 
	        String sKHBS, 
	        String sJYMM,
	        String sYYBDM, 
			String sZQDM, 		
			String sHYBH, 	
			String sKSRQ, 	
			String sJSRQ, 	
			short Count,
			String poststr,
	        INetReceiveListener listener,
			String msgFlag,
			int cmdVersion, 
			boolean reSend	 	
	)
	{
		JYZRTCJLSYLJHYCXProtocol ptl = new JYZRTCJLSYLJHYCXProtocol(msgFlag, cmdVersion);
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS;
		ptl.req_sYYBDM = sYYBDM;
		ptl.req_sZQDM = sZQDM;
		ptl.req_sHYBH = sHYBH;
		ptl.req_sKSRQ = sKSRQ;
		ptl.req_sJSRQ = sJSRQ;
		ptl.req_Count = Count;
		ptl.req_poststr = poststr;
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
		ANetMsg msg = new NetMsg(msgFlag, EMsgLevel.normal, ptl, connInfo, false, listener);
		return msg;
	}

	/**
	 * Static builders, one per trading query, with no fields of their own. Each call makes a fresh
	 * protocol object and a fresh ANetMsg and returns the message to the caller. Every builder passes
	 * msgFlag both to the protocol constructor and to NetMsg, and builds its connection info with the
	 * same argument 8.
	 */

	/**
	 * 二、融资融券=>2. 融资融券=>2.3当日融资融券委托查询 sKHBSLX: 客户标识类型（0：资金帐号1：客户号、3：股东号） sKHBS:
	 * (资金帐户 or 客户号 or 股东号等，受标识类型影响)
	 * 
	 * sJYMM: 交易密码 sYYBDM: 营业部代码 sZQDM: 证券代码 sWTBH: 委托编号 sCXMS:
	 * 暂不使用,默认为0(0：查询所有；1：撤买；2：撤卖；3：可撤的；4：不可撤的) wCount: 单次请求请求返回记录数 sPostStr:
	 * 定位字符串，如果要查询下一页，则需要填写上一次请求中返回数据帧中所对应字段中的信息
	 */
	public static ANetMsg jy_zrt_cjdrwtcx(String sKHBSLX, String sKHBS,
			String sJYMM, String sYYBDM, String sZQDM, String sWTBH,
			String sCXMS, short Count, String poststr,
			INetReceiveListener listener, String msgFlag, int cmdVersion,
			boolean reSend)
	{
		// The same msgFlag goes to this constructor and to NetMsg below; when editing, keep both
		// using the caller's value.
		JYZRTCJDRWTCXProtocol ptl = new JYZRTCJDRWTCXProtocol(msgFlag,
				cmdVersion);
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS;

		ptl.req_sYYBDM = sYYBDM;
		ptl.req_sZQDM = sZQDM;
		ptl.req_sWTBH = sWTBH;
		ptl.req_sCXMS = sCXMS;
		// The count and paging field names vary between protocol classes (req_count, req_Count,
		// req_wCount; req_poststr, req_spoststr, req_sPoststr, req_sPostStr). When copying
		// assignments from another builder, match them to the target class's field names. The
		// count is a short, so one page can ask for at most 32767 records.
		ptl.req_count = Count;
		ptl.req_poststr = poststr;

		// 枚举
		EMsgLevel level = EMsgLevel.normal;

		// 链接请求
		final ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		// 创建消息对象
		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, false, listener);
		return msg;
	}

	/**
	 * 二、融资融券功能=>融资融券历史委托查询 sKHBSLX: 客户标识类型（0：资金帐号1：客户号、3：股东号） sKHBS:
	 * (资金帐户 or 客户号 or 股东号等，受标识类型影响)
	 * 
	 * sYYBDM: 营业部代码 sZQDM: 证券代码 sWTBH: 委托编号 sKSRQ: 开始日期 sJSRQ: 结束日期 wCount: 单次请求请求返回记录数
	 * sPostStr: 定位字符串，如果要查询下一页，则需要填写上一次请求中返回数据帧中所对应字段中的信息
	 */
	public static ANetMsg jy_zrt_cjlswtcx(String sKHBSLX, String sKHBS,
			String sJYMM, String sYYBDM, String sZQDM, String sWTBH,
			String sKSRQ, String sJSRQ, short Count, String poststr,
			INetReceiveListener listener, String msgFlag, int cmdVersion,
			boolean reSend)
	{
		JYZRTCJLSWTCXProtocol ptl = new JYZRTCJLSWTCXProtocol(msgFlag,
				cmdVersion);
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS;
		ptl.req_sYYBDM = sYYBDM;
		ptl.req_sZQDM = sZQDM;
		ptl.req_sWTBH = sWTBH;
		ptl.req_sKSRQ = sKSRQ;
		ptl.req_sJSRQ = sJSRQ;
		ptl.req_count = Count;
		ptl.req_poststr = poststr;

		// 枚举
		EMsgLevel level = EMsgLevel.normal;

		// 链接请求
		final ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		// 创建消息对象
		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, false, listener);
		return msg;
	}

	/**
	 * 二、融资融券=>2. 融资融券功能 sKHBSLX: 客户标识类型（0：资金帐号1：客户号、3：股东号） sKHBS:
	 * (资金帐户 or 客户号 or 股东号等，受标识类型影响)
	 * 
	 * sJYMM: 交易密码 sYYBDM: 营业部代码 wCount: 单次请求请求返回记录数 sPostStr:
	 * 定位字符串，如果要查询下一页，则需要填写上一次请求中返回数据帧中所对应字段中的信息
	 */
	public static ANetMsg jy_zrt_cjqxflcx(String sKHBSLX, String sKHBS,
			String sJYMM, String sYYBDM, short Count, String poststr,
			INetReceiveListener listener, String msgFlag, int cmdVersion,
			boolean reSend)
	{
		JYZRTCJQXFLCXProtocol ptl = new JYZRTCJQXFLCXProtocol(msgFlag,
				cmdVersion);
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS;
		ptl.req_sJYMM = sJYMM;
		ptl.req_sYYBDM = sYYBDM;
		ptl.req_Count = Count;
		ptl.req_poststr = poststr;

		// 枚举
		EMsgLevel level = EMsgLevel.normal;

		// 链接请求
		final ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		// 创建消息对象
		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, false, listener);
		return msg;
	}

	/**
	 * 融资融券（帐号归集）=>4. 交易查询类=>4.1市场待融券合约查询
	 * 
	 * @param sKHBSLX
	 *            客户标识类型（0：资金帐号 1：客户号 2：股东号）
	 * @param sKHBS
	 *            (资金帐户 or 客户号 or 股东号等，受标识类型影响)
	 * @param sJYMM
	 *            交易密码
	 * @param sYYBDM
	 *            营业部代码 sHYZT 合约状态(B-买券还金，S-卖券还币，空-未到期)
	 * @param sHYFX
	 *            暂不实现,设置成空就行了 合约方向(0：买券；1：卖券；空:买券和卖券)
	 * @param sKSRQ
	 *            开始日期
	 * @param sJSRQ
	 *            结束日期
	 * @param sZQDM
	 *            证券代码
	 * @param Count
	 *            单次请求请求返回记录数
	 * @param poststr
	 *            定位字符串，如果要查询下一页，则需要填写上一次请求中返回数据帧中所对应字段中的信息
	 *
	 * @param listener
	 * @param msgFlag
	 * @param cmdVersion
	 * @param reSend
	 * @return
	 */
	public static ANetMsg jy_zrtjr_hycx(String sKHBSLX, String sKHBS,
			String sJYMM, String sYYBDM, String sHYZT, String sHYFX,
			String sKSRQ, String sJSRQ, String sZQDM, short Count,
			String poststr, INetReceiveListener listener, String msgFlag,
			int cmdVersion, boolean reSend)
	{
		// sHYFX is copied as given; the parameter notes allow it to be empty.
		JYZRTJRYDJRHYCXProtocol ptl = new JYZRTJRYDJRHYCXProtocol(msgFlag,
				cmdVersion);
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS;
		ptl.req_sJYMM = sJYMM;
		ptl.req_sYYBDM = sYYBDM;
		ptl.req_sHYZT = sHYZT;
		ptl.req_sHYFX = sHYFX;
		ptl.req_sKSRQ = sKSRQ;
		ptl.req_sJSRQ = sJSRQ;
		ptl.req_sZQDM = sZQDM;
		ptl.req_wCount = Count;
		ptl.req_sPostStr = poststr;

		// 枚举
		EMsgLevel level = EMsgLevel.normal;

		// 链接请求
		final ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		// 创建消息对象
		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, false, listener);
		return msg;
	}

	/**
	 * 融资融券（账号统一）=>3. 查询市场当日融资融券委托情况
	 * 
	 * @param sKHBSLX
	 *            客户标识类型（0：资金帐号 1：客户号 2：股东号）
	 * @param sKHBS
	 *            (资金帐户 or 客户号 or 股东号等，受标识类型影响)
	 * @param sJYMM
	 *            交易密码
	 * @param sYYBDM
	 *            营业部代码 sZQDM 证券代码
	 * @param sWTBH
	 *            委托编号
	 * @param sCXMS
	 *            查询模式
	 * @param Count
	 *            单次请求请求返回记录数
	 * @param poststr
	 *            定位字符串，如果要查询下一页，则需要填写上一次请求中返回数据帧中所对应字段中的信息
	 *
	 * @param listener
	 * @param msgFlag
	 * @param cmdVersion
	 * @param reSend
	 * @return
	 */
	public static ANetMsg jy_zrtjr_drwtcx(String sKHBSLX, String sKHBS,
			String sJYMM, String sYYBDM, String sZQDM, String sWTBH,
			String sCXMS, short Count, String poststr,
			INetReceiveListener listener, String msgFlag, int cmdVersion,
			boolean reSend)
	{
		// Same parameter list as jy_zrt_cjdrwtcx, but this builds JYZRTJRDRWTCXProtocol, so the
		// two produce different requests. Choose between them by protocol, because the signature
		// alone does not tell them apart.
		JYZRTJRDRWTCXProtocol ptl = new JYZRTJRDRWTCXProtocol(msgFlag,
				cmdVersion);
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS;
		ptl.req_sJYMM = sJYMM;
		ptl.req_sYYBDM = sYYBDM;
		ptl.req_sZQDM = sZQDM;
		ptl.req_sWTBH = sWTBH;
		ptl.req_sCXMS = sCXMS;
		ptl.req_Count = Count;
		ptl.req_poststr = poststr;

		// 枚举
		EMsgLevel level = EMsgLevel.normal;

		// 链接请求
		final ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		// 创建消息对象
		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, false, listener);
		return msg;
	}

	/**
	 * 融资融券（帐号归集）=>4. 交易查询类=>4.2两融客户帐户头寸查询（帐户资金信息)
	 * 
	 * @param sKHBSLX
	 *            客户标识类型（0：资金帐号 1：客户号 2：股东号）
	 * @param sKHBS
	 *            (资金帐户 or 客户号 or 股东号等，受标识类型影响)
	 * @param sJYMM
	 *            交易密码
	 * @param sYYBDM
	 *            营业部代码 sKHH 客户号
	 * @param Count
	 *            单次请求请求返回记录数
	 * @param poststr
	 *            定位字符串，如果要查询下一页，则需要填写上一次请求中返回数据帧中所对应字段中的信息
	 * @param listener
	 * @param msgFlag
	 * @param cmdVersion
	 * @param reSend
	 * @return
	 */
	public static ANetMsg jy_zrtjr_tczjcx(String sKHBSLX, String sKHBS,
			String sJYMM, String sYYBDM, String sKHH, short Count,
			String poststr, INetReceiveListener listener, String msgFlag,
			int cmdVersion, boolean reSend)
	{
		// sKHH is set alongside sKHBS, so a request can carry both a customer identifier and a
		// customer number at once.
		JYZRTJRTCZJCXProtocol ptl = new JYZRTJRTCZJCXProtocol(msgFlag,
				cmdVersion);
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS;
		ptl.req_sJYMM = sJYMM;
		ptl.req_sYYBDM = sYYBDM;
		ptl.req_sKHH = sKHH;
		ptl.req_wCount = Count;
		ptl.req_spoststr = poststr;

		// 枚举
		EMsgLevel level = EMsgLevel.normal;

		// 链接请求
		final ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		// 创建消息对象
		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, false, listener);
		return msg;
	}

	/**
	 * 融资融券（帐号归集）=>4. 交易查询类=>4.4两融合约持仓明细查询（帐户持仓信息)
	 * 
	 * @param sKHBSLX
	 *            客户标识类型（0：资金帐号 1：客户号 2：股东号）
	 * @param sKHBS
	 *            (资金帐户 or 客户号 or 股东号等，受标识类型影响)
	 * @param sJYMM
	 *            交易密码
	 * @param sYYBDM
	 *            营业部代码 sJYSDM 交易市场 sZQDM 证券代码
	 * @param wCount
	 *            单次请求请求返回记录数
	 * @param sPoststr
	 *            定位字符串，如果要查询下一页，则需要填写上一次请求中返回数据帧中所对应字段中的信息
	 * @param listener
	 * @param msgFlag
	 * @param cmdVersion
	 * @param reSend
	 * @return
	 */
	public static ANetMsg jy_zrtjr_tccccx(String sKHBSLX, String sKHBS,
			String sJYMM, String sYYBDM, String sJYSDM, String sZQDM,
			short wCount, String sPoststr, INetReceiveListener listener,
			String msgFlag, int cmdVersion, boolean reSend)
	{
		// sJYSDM and sZQDM are copied as given; this builder does no filtering of its own.
		JYZRTJRTCCCCXProtocol ptl = new JYZRTJRTCCCCXProtocol(msgFlag,
				cmdVersion);
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS;
		ptl.req_sJYMM = sJYMM;
		ptl.req_sYYBDM = sYYBDM;
		ptl.req_sJYSDM = sJYSDM;
		ptl.req_sZQDM = sZQDM;
		ptl.req_wCount = wCount;
		ptl.req_sPoststr = sPoststr;

		// 枚举
		EMsgLevel level = EMsgLevel.normal;

		// 链接请求
		final ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		// 创建消息对象
		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, false, listener);
		return msg;
	}

	/**
	 * 融资融券（帐号归集）=>4. 交易查询类=>4.5两融合约对应⾏情
	 * 
	 * @param sKHBSLX
	 *            客户标识类型（0：资金帐号 1：客户号 2：股东号）
	 * @param sKHBS
	 *            (资金帐户 or 客户号 or 股东号等，受标识类型影响)
	 * @param sJYMM
	 *            交易密码 sYYBDM
	 *            营业部代码 sJYSDM 交易市场 sZQDM 证券代码 sRZRQFX 融资融券方向（0：融资，1：融券，
	 *            空：融资和融券都查询）
	 *            sKSRQ 开始日期可空 sJSRQ 结束日期可空 sHYBH 合约编号可空
	 * @param wCount
	 *            单次请求请求返回记录数
	 * @param sPoststr
	 *            定位字符串，如果要查询下一页，则需要填写上一次请求中返回数据帧中所对应字段中的信息
	 * @param listener
	 * @param msgFlag
	 * @param cmdVersion
	 * @param reSend
	 * @return
	 */
	public static ANetMsg jy_zrtjr_hymxcx(String sKHBSLX, String sKHBS,
			String sJYMM, String sYYBDM, String sJYSDM, String sZQDM,
			String sRZRQFX, String sKSRQ, String sJSRQ, String sHYBH,
			short wCount, String sPoststr, INetReceiveListener listener,
			String msgFlag, int cmdVersion, boolean reSend)
	{
		// The three fields the notes mark as nullable (sKSRQ, sJSRQ, sHYBH) are copied as given,
		// with no defaulting here.
		JYZRTJRHYCHMXCXProtocol ptl = new JYZRTJRHYCHMXCXProtocol(msgFlag,
				cmdVersion);
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS;
		ptl.req_sJYMM = sJYMM;
		ptl.req_sYYBDM = sYYBDM;
		ptl.req_sJYSDM = sJYSDM;
		ptl.req_sZQDM = sZQDM;
		ptl.req_sRZRQFX = sRZRQFX;
		ptl.req_sKSRQ = sKSRQ;
		ptl.req_sJSRQ = sJSRQ;
		ptl.req_sHYBH = sHYBH;
		ptl.req_wCount = wCount;
		ptl.req_sPoststr = sPoststr;

		// 枚举
		EMsgLevel level = EMsgLevel.normal;

		// 链接请求
		final ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		// 创建消息对象
		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, false, listener);
		return msg;
	}

	/**
	 * 对⽅营业部营业部保证⾦⽐例查询
	 * 
	 * @param sKHBSLX
	 *            客户标识类型（0：资金帐号 1：客户号 2：股东号）
	 * @param sKHBS
	 *            (资金帐户 or 客户号 or 股东号等，受标识类型影响)
	 * @param sJYMM
	 *            密码(某些功能需要输入交易密码)
	 * @param orgid
	 *            不能为空。
	 * @param market
	 *            交易市场
	 * @param secuid
	 *            可空。不填则默认全查
	 * @param stkcode
	 *            可空。不填则默认全查
	 * @param qryflag
	 *            空、"0"-默认为查询被调单元，非0为调出单元
	 * @param count
	 *            单次请求返回记录数
	 * @param poststr
	 *            分⻚⽤
	 * @param listener
	 * @param msgFlag
	 * @param cmdVersion
	 * @param reSend
	 * @return
	 */
	public static ANetMsg jy_bzqhzcx(String sKHBSLX, String sKHBS,
			String sJYMM, String orgid, String market, String secuid,
			String stkcode, String qryflag, short count, String poststr,
			INetReceiveListener listener, String msgFlag, int cmdVersion,
			boolean reSend)
	{
		JYBZQHZCXProtocol ptl = new JYBZQHZCXProtocol(msgFlag, cmdVersion);
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS;
		ptl.req_sJYMM = sJYMM;

		// orgid is passed through without a check. The parameter notes say it must not be empty,
		// so the caller has to supply it.
		ptl.req_orgid = orgid;
		ptl.req_market = market;
		ptl.req_secuid = secuid;
		ptl.req_stkcode = stkcode;
		ptl.req_qryflag = qryflag;
		ptl.req_count = count;
		ptl.req_poststr = poststr;

		// 枚举
		EMsgLevel level = EMsgLevel.normal;

		// 链接请求
		final ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		// 创建消息对象
		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, false, listener);
		return msg;
	}

	/**
	 * 按字典编号查询
	 * 
	 * @param sDICTNO
	 *            字典编号
	 * @param listener
	 * @param msgFlag
	 * @param cmdVersion
	 * @param reSend
	 * @return
	 */
	public static ANetMsg jy_DICTNO(String sDICTNO,
			INetReceiveListener listener, String msgFlag, int cmdVersion,
			boolean reSend)
	{
		// Only the dictionary number is set. No account, password or paging fields go into this
		// request.
		JYDICTNOMsgProtocol ptl = new JYDICTNOMsgProtocol(msgFlag, cmdVersion);
		ptl.req_DICTNO = sDICTNO;
		// 链接请求
		final ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		EMsgLevel level = EMsgLevel.normal;
		// 创建消息对象
		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, false, listener);
		return msg;
	}

	/**
	 * 担保券划⼊划出查询
	 * 
	 * @param sKHBSLX
	 *            客户标识类型（0：资金帐号 1：客户号 2：股东号）
	 * @param sKHBS
	 *            客户标⽰
	 * @param sJYMM
	 *            交易密码
	 * @param orgid
	 *            机构号
	 * @param market
	 *            市场
	 * @param secuid
	 *            证券帐号 可空
	 * @param stkcode
	 *            股票/担保品代码 可空
	 * @param begindate
	 *            查询的起始⽇期
	 * @param enddate
	 *            查询的结束⽇期
	 * @param count
	 *            查询记录条数
	 * @param poststr
	 *            翻⻚的定位串 可空
	 * @param listener
	 * @param msgFlag
	 * @param cmdVersion
	 * @param reSend
	 * @return
	 */
	public static ANetMsg jy_wdqhgcx(String sKHBSLX, String sKHBS,
			String sJYMM, String orgid, String fundid, String market,
			String secuid, String stkcode, String datetype, String begindate,
			String enddate, short count, String poststr,
			INetReceiveListener listener, String msgFlag, int cmdVersion,
			boolean reSend)
	{

		// This overload never touches req_sQueryType, so that field stays as the protocol object
		// was constructed, whatever cmdVersion is.
		JYWDQHGCXProtocol ptl = new JYWDQHGCXProtocol(msgFlag, cmdVersion);
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS;
		ptl.req_sJYMM = sJYMM;

		ptl.req_orgid = orgid;
		ptl.req_fundid = fundid;
		ptl.req_market = market;
		ptl.req_secuid = secuid;
		ptl.req_stkcode = stkcode;
		ptl.req_datetype = datetype;
		ptl.req_begindate = begindate;
		ptl.req_enddate = enddate;
		ptl.req_count = count;
		ptl.req_poststr = poststr;

		EMsgLevel level = EMsgLevel.normal;
		// 链接请求
		final ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		// 创建消息对象
		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, false, listener);
		return msg;

	}

	/**
	 * 担保券划⼊划出查询
	 * 
	 * @param sKHBSLX
	 *            客户标识类型（0：资金帐号 1：客户号 2：股东号）
	 * @param sKHBS
	 *            客户标⽰
	 * @param sJYMM
	 *            交易密码
	 * @param orgid
	 *            机构号
	 * @param market
	 *            市场
	 * @param secuid
	 *            证券帐号 可空
	 * @param stkcode
	 *            股票/担保品代码 可空
	 * @param begindate
	 *            查询的起始⽇期
	 * @param enddate
	 *            查询的结束⽇期
	 * @param count
	 *            查询记录条数
	 * @param sQueryType
	 *            OS/SDW：与⼿机系统中下单接⼝必填的字段保持⼀致，查询委托对应⾏
	 *            情时使⽤，其余情况为空。(cmdVersion 不小于 2 时才使⽤此字段) poststr 翻⻚的定位串 可空
	 * @param listener
	 * @param msgFlag
	 * @param cmdVersion
	 * @param reSend
	 * @return
	 */
	public static ANetMsg jy_wdqhgcx(String sKHBSLX, String sKHBS,
			String sJYMM, String orgid, String fundid, String market,
			String secuid, String stkcode, String datetype, String begindate,
			String enddate, short count, String poststr, String sQueryType,
			INetReceiveListener listener, String msgFlag, int cmdVersion,
			boolean reSend)
	{

		// This overload differs from the one above only by sQueryType, placed right after poststr.
		// Both are Strings, so swapping those two arguments still compiles and silently sends the
		// query type as the paging string.
		JYWDQHGCXProtocol ptl = new JYWDQHGCXProtocol(msgFlag, cmdVersion);
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS;
		ptl.req_sJYMM = sJYMM;

		ptl.req_orgid = orgid;
		ptl.req_fundid = fundid;
		ptl.req_market = market;
		ptl.req_secuid = secuid;
		ptl.req_stkcode = stkcode;
		ptl.req_datetype = datetype;
		ptl.req_begindate = begindate;
		ptl.req_enddate = enddate;
		ptl.req_count = count;
		ptl.req_poststr = poststr;
		// sQueryType is copied only when cmdVersion is 2 or higher. Below that the argument is
		// dropped and the field keeps whatever the protocol object was constructed with, so
		// version 1 callers may pass any value here, including null.
		if (cmdVersion >= 2)
		{
			ptl.req_sQueryType = sQueryType;
		}

		EMsgLevel level = EMsgLevel.normal;

		// 链接请求
		final ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		// 创建消息对象
		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, false, listener);
		return msg;

	}

	/**
	 * 协议回购标准券可⽤量查询
	 * 
	 * @param sKHBSLX
	 *            客户标识类型（0：资金帐号 1：客户号 2：股东号）
	 * @param sKHBS
	 *            客户标⽰
	 * @param sJYMM
	 *            交易密码
	 * @param sYYBDM
	 *            营业部代码
	 * @param listener
	 * @param msgFlag
	 * @param cmdVersion
	 * @param reSend
	 * @return
	 */
	public static ANetMsg jy_bjhg_zqcx(String sKHBSLX, String sKHBS,
			String sJYMM,
			String sYYBDM,
			INetReceiveListener listener, String msgFlag, int cmdVersion,
			boolean reSend)
	{

		// This request carries only the customer identity, password and branch code; it has no
		// count or paging string, so each call returns a single response with no next-page
		// request.
		JYBJHGZQCXProtocol ptl = new JYBJHGZQCXProtocol(msgFlag, cmdVersion);
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS;
		ptl.req_sJYMM = sJYMM;
		ptl.req_sYYBDM = sYYBDM;

		EMsgLevel level = EMsgLevel.normal;

		// 链接请求
		final ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		// 创建消息对象
		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, false, listener);
		return msg;

	}

	/**
	 * 银证转账类=>2. 理财产品信息查询
	 * 
	 * @param sKHBSLX
	 *            客户标识类型（0：资金帐号1:客户号）
	 * @param sKHBS
	 *            客户标⽰
	 * @param sJYMM
	 *            交易密码
	 * @param sYYBDM
	 *            营业部代码
	 * @param sCPDM
	 *            理财产品代码
	 * @param sCXBZ
	 * @param listener
	 * @param msgFlag
	 * @param cmdVersion
	 * @param reSend
	 * @return
	 */
	public static ANetMsg jy_banklccpcx(String sKHBSLX, String sKHBS,
			String sJYMM, String sYYBDM, String sCPDM, String sCXBZ,
			INetReceiveListener listener, String msgFlag, int cmdVersion,
			boolean reSend)
	{

		// sCXBZ has no description in the parameter notes and is copied into req_sCXBZ unchanged.
		JYBANKDXLCCPCXProtocol ptl = new JYBANKDXLCCPCXProtocol(msgFlag,
				cmdVersion);
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS;
		ptl.req_sJYMM = sJYMM;
		ptl.req_sYYBDM = sYYBDM;
		ptl.req_sCPDM = sCPDM;
		ptl.req_sCXBZ = sCXBZ;

		EMsgLevel level = EMsgLevel.normal;

		// 链接请求
		final ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		// 创建消息对象
		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, false, listener);
		return msg;

	}

	/**
	 * 银证转账类=>1. 银证理财份额查询
	 * 
	 * @param sKHBSLX
	 *            客户标识类型（0：资金帐号1：客户号)
	 * @param sKHBS
	 *            客户标⽰
	 * @param sJJDM
	 *            基金代码
	 * @param sJYMM
	 *            交易密码
	 * @param sYYBDM
	 *            营业部代码
	 * @param listener
	 * @param msgFlag
	 * @param cmdVersion
	 * @param reSend
	 * @return
	 */
	public static ANetMsg jy_banklcfecx(String sKHBSLX, String sKHBS,
			String sJJDM, String sJYMM, String sYYBDM,
			INetReceiveListener listener, String msgFlag, int cmdVersion,
			boolean reSend)
	{

		// The parameter order here is identity, fund code, then password. It differs from most
		// builders, which put the password third, so positional calls must follow this order.
		JYBANKDXLCFECXProtocol ptl = new JYBANKDXLCFECXProtocol(msgFlag,
				cmdVersion);
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS;
		ptl.req_sJJDM = sJJDM;
		ptl.req_sJYMM = sJYMM;
		ptl.req_sYYBDM = sYYBDM;

		EMsgLevel level = EMsgLevel.normal;

		// 链接请求
		final ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		// 创建消息对象
		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, false, listener);
		return msg;

	}

	/**
	 * 银证转账类=>7. 客户委托查询
	 * 
	 * @param sKHBSLX
	 *            客户标识类型（0：资金帐号1：客户号)
	 * @param sKHBS
	 *            客户标⽰
	 * @param sJYMM
	 *            交易密码
	 * @param sYYBDM
	 *            营业部代码
	 * @param sWTBH
	 *            委托编号
	 * @param sCXLB
	 *            查询类别（0：所有可撤单 1：只查询银转证的 2：只查询证转银的）
	 * @param listener
	 * @param msgFlag
	 * @param cmdVersion
	 * @param reSend
	 * @return
	 */
	public static ANetMsg jy_bankwtcx(String sKHBSLX, String sKHBS,
			String sJYMM, String sYYBDM, String sWTBH, String sCXLB,
			INetReceiveListener listener, String msgFlag, int cmdVersion,
			boolean reSend)
	{
		JYBANKDXLCWTCXProtocol ptl = new JYBANKDXLCWTCXProtocol(msgFlag,
				cmdVersion);
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS;
		ptl.req_sJYMM = sJYMM;
		ptl.req_sYYBDM = sYYBDM;
		ptl.req_sWTBH = sWTBH;
		ptl.req_sCXLB = sCXLB;

		EMsgLevel level = EMsgLevel.normal;

		// 链接请求
		final ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		// 创建消息对象
		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, false, listener);
		return msg;

	}

	/**
	 * 银证转账类=>6. 客户成交查询
	 * 
	 * @param sKHBSLX
	 *            客户标识类型（0：资金帐号1：客户号)
	 * @param sKHBS
	 *            客户标⽰
	 * @param sJYMM
	 *            交易密码
	 * @param sYYBDM
	 *            营业部代码
	 * @param sWTBH
	 *            委托编号
	 * @param listener
	 * @param msgFlag
	 * @param cmdVersion
	 * @param reSend
	 * @return
	 */
	public static ANetMsg jy_bankcjcx(String sKHBSLX, String sKHBS,
			String sJYMM, String sYYBDM, String sWTBH,
			INetReceiveListener listener, String msgFlag, int cmdVersion,
			boolean reSend)
	{

		JYBANKDXLCCJCXProtocol ptl = new JYBANKDXLCCJCXProtocol(msgFlag,
				cmdVersion);
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS;
		ptl.req_sJYMM = sJYMM;
		ptl.req_sYYBDM = sYYBDM;
		ptl.req_sWTBH = sWTBH;

		EMsgLevel level = EMsgLevel.normal;

		// 链接请求
		final ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		// 创建消息对象
		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, false, listener);
		return msg;

	}

	/**
	 * 当日新股申购查询
	 * 
	 * @param sKHBSLX
	 *            客户标识类型（0：资金帐号1：客户号 2: 股东号)
	 * @param sKHBS
	 *            客户标⽰
	 * @param sJYMM
	 *            交易密码
	 * @param sYYBDM
	 *            营业部代码
	 * @param sJYSDM
	 *            交易所代码
	 * @param sZQDM
	 *            证券代码
	 * @param sSGRQ
	 *            申购日期
	 * @param listener
	 * @param level
	 * @param msgFlag
	 * @param cmdVersion
	 * @param reSend
	 * @return
	 */
	public static ANetMsg jy_drxgcx(String sKHBSLX, String sKHBS, String sJYMM,
			String sYYBDM, String sJYSDM, String sZQDM, String sSGRQ,
			INetReceiveListener listener, EMsgLevel level, String msgFlag,
			int cmdVersion, boolean reSend)
	{
		// Here the caller's level and reSend go straight into NetMsg. Most other builders in this
		// class pass EMsgLevel.normal and false instead, so changing the level for this query has
		// to happen at the call site.
		JYDRXGCXProtocol ptl = new JYDRXGCXProtocol(msgFlag, cmdVersion);
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS;
		ptl.req_sJYMM = sJYMM;
		ptl.req_sYYBDM = sYYBDM;
		ptl.req_sJYSDM = sJYSDM;
		ptl.req_sZQDM = sZQDM;
		ptl.req_sSGRQ = sSGRQ;

		// 链接请求
		final ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		// 创建消息对象
		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
		return msg;
	}

	/**
	 * Builds a JYXGSGEDCXProtocol request. The unprefixed parameters land in the s-prefixed
	 * fields: YYBDM in req_sYYBDM, JYSDM in req_sJYSDM, GDDM in req_sGDDM, ZQDM in req_sZQDM, QQHS
	 * in req_sQQHS and DWC in req_sDWC. The caller's level and reSend go to NetMsg as given.
	 */
	public static ANetMsg jy_xgedcx(String sKHBSLX, String sKHBS, String sJYMM,
			String YYBDM, String JYSDM, String GDDM, String ZQDM, String QQHS,
			String DWC, INetReceiveListener listener, EMsgLevel level,
			String msgFlag, int cmdVersion, boolean reSend)
	{
		JYXGSGEDCXProtocol ptl = new JYXGSGEDCXProtocol(msgFlag, cmdVersion);
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS;
		ptl.req_sJYMM = sJYMM;
		ptl.req_sYYBDM = YYBDM;
		ptl.req_sJYSDM = JYSDM;
		ptl.req_sGDDM = GDDM;
		ptl.req_sZQDM = ZQDM;
		ptl.req_sQQHS = QQHS;
		ptl.req_sDWC = DWC;

		// 链接请求
		final ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		// 创建消息对象
		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
		return msg;
	}

	/**
	 * 查询质押券借款与需借数量
	 */
	public static ANetMsg jy_pszq_jkyxjsz(String sKHBSLX, String sKHBS, String sJYMM,
			String sYYBDM, String sJYSDM, String sGDDM, String sZQDM, String sJSSX, String sWLDZ,
			String sZQRQ, INetReceiveListener listener, EMsgLevel level, String msgFlag,
			int cmdVersion, boolean reSend)
	{
		JYPSZQJKYXJSZProtocol ptl = new JYPSZQJKYXJSZProtocol(msgFlag, cmdVersion);
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS;
		ptl.req_sJYMM = sJYMM;
		ptl.req_sYYBDM = sYYBDM;
		ptl.req_sJYSDM = sJYSDM;
		ptl.req_sGDDM = sGDDM;
		ptl.req_sZQDM = sZQDM;
		ptl.req_sJSSX = sJSSX;
		ptl.req_sWLDZ = sWLDZ;
		ptl.req_sZQRQ = sZQRQ;

		// 链接请求
		final ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		// 创建消息对象
		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
		return msg;
	}

	/**
	 * 客户优先级设置
	 */
	public static ANetMsg jy_kkyxjset(String sKHBSLX, String sKHBS, String sJYMM,
			String sYYBDM, String sJYSDM, String sJYRQ, String sWTXH, String sYXJ, String sWLDZ,
			String sBK, INetReceiveListener listener, EMsgLevel level, String msgFlag,
			int cmdVersion, boolean reSend)
	{
		JYKKYXJSETProtocol ptl = new JYKKYXJSETProtocol(msgFlag, cmdVersion);
		ptl.req_KHBSLX = sKHBSLX;
		ptl.req_KHBS = sKHBS;
		ptl.req_JYMM = sJYMM;
		ptl.req_YYBDM = sYYBDM;
		ptl.rep_JYSDM = sJYSDM;
		ptl.rep_JYRQ = sJYRQ;
		ptl.rep_WTXH = sWTXH;
		ptl.rep_YXJ = sYXJ;
		ptl.req_WLDZ = sWLDZ;
		ptl.req_BK = sBK;

		// 链接请求
		final ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		// 创建消息对象
		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
		return msg;
	}

	/**
	 * 合约查询
	 * No level or resend flag is passed: the message goes at high priority without resend, like
	 * jy_dzhzjcx.
	 */
	public static ANetMsg jy_hycx(String sKHBSLX, String sKHBS, String sJYMM,
			String sYYBDM, String sKHH, String sBZ, String sRZRQFX, String sRZRQZT, String sJYSDM,
			String sZQDM, String sQSRQ, String sZZRQ, int wCount, int wOffset,
			INetReceiveListener listener, String msgFlag, int cmdVersion)
	{
		JYHYCXProtocol ptl = new JYHYCXProtocol(msgFlag, cmdVersion);
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS;
		ptl.req_sJYMM = sJYMM;
		ptl.req_sYYBDM = sYYBDM;
		ptl.req_sKHH = sKHH;
		ptl.req_sBZ = sBZ;
		ptl.req_sRZRQFX = sRZRQFX;
		ptl.req_sRZRQZT = sRZRQZT;
		ptl.req_sJYSDM = sJYSDM;
		ptl.req_sZQDM = sZQDM;
		ptl.req_sQSRQ = sQSRQ;
		ptl.req_sZZRQ = sZZRQ;
		ptl.req_wCount = (short) wCount;
		ptl.req_wOffset = (short) wOffset;

		// 链接请求
		final ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		// 创建消息对象
		ANetMsg msg = new NetMsg(msgFlag, EMsgLevel.high, ptl, connInfo, false, listener);
		return msg;
	}

	/**
	 * 融资融券合约查询(带业务类型、合约编号)
	 * No level or resend flag is passed: the message goes at high priority without resend, like
	 * jy_dzhzjcx.
	 */
	public static ANetMsg jy_hycx(String sKHBSLX, String sKHBS, String sJYMM,
			String sYYBDM, String sKHH, String sBZ, String sRZRQFX, String sRZRQZT, String sJYSDM,
			String sZQDM, String sQSRQ, String sZZRQ, int wCount, int wOffset, String sYWLX,
			String sHYBH, INetReceiveListener listener, String msgFlag, int cmdVersion)
	{
		JYHYCXProtocol ptl = new JYHYCXProtocol(msgFlag, cmdVersion);
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS;
		ptl.req_sJYMM = sJYMM;
		ptl.req_sYYBDM = sYYBDM;
		ptl.req_sKHH = sKHH;
		ptl.req_sBZ = sBZ;
		ptl.req_sRZRQFX = sRZRQFX;
		ptl.req_sRZRQZT = sRZRQZT;
		ptl.req_sJYSDM = sJYSDM;
		ptl.req_sZQDM = sZQDM;
		ptl.req_sQSRQ = sQSRQ;
		ptl.req_sZZRQ = sZZRQ;
		ptl.req_wCount = (short) wCount;
		ptl.req_wOffset = (short) wOffset;
		ptl.req_sYWLX = sYWLX;
		ptl.req_sHYBH = sHYBH;

		// 链接请求
		final ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		// 创建消息对象
		ANetMsg msg = new NetMsg(msgFlag, EMsgLevel.high, ptl, connInfo, false, listener);
		return msg;
	}

	/**
	 * 直接还款
	 */
	public static ANetMsg jy_zjhk(String sKHBSLX, String sKHBS, String sJYMM,
			String sYYBDM, String sKHH, String sHTXH, String sBZ, String sHKJE, String sBZXX,
			String sWLDZ, INetReceiveListener listener, EMsgLevel level, String msgFlag,
			int cmdVersion, boolean reSend)
	{
		JYZJHKProtocol ptl = new JYZJHKProtocol(msgFlag, cmdVersion);
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS;
		ptl.req_sJYMM = sJYMM;
		ptl.req_sYYBDM = sYYBDM;
		ptl.req_sKHH = sKHH;
		ptl.req_sHTXH = sHTXH;
		ptl.req_sBZ = sBZ;
		ptl.req_sHKJE = sHKJE;
		ptl.req_sBZXX = sBZXX;
		ptl.req_sWLDZ = sWLDZ;

		// 链接请求
		final ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		// 创建消息对象
		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
		return msg;
	}

	/**
	 * 直接还款(带业务类型、合约编号)
	 */
	public static ANetMsg jy_zjhk(String sKHBSLX, String sKHBS, String sJYMM,
			String sYYBDM, String sKHH, String sHTXH, String sBZ, String sHKJE, String sBZXX,
			String sWLDZ, String sYWLX, String sHYBH, INetReceiveListener listener, EMsgLevel level,
			String msgFlag, int cmdVersion, boolean reSend)
	{
		JYZJHKProtocol ptl = new JYZJHKProtocol(msgFlag, cmdVersion);
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS;
		ptl.req_sJYMM = sJYMM;
		ptl.req_sYYBDM = sYYBDM;
		ptl.req_sKHH = sKHH;
		ptl.req_sHTXH = sHTXH;
		ptl.req_sBZ = sBZ;
		ptl.req_sHKJE = sHKJE;
		ptl.req_sBZXX = sBZXX;
		ptl.req_sWLDZ = sWLDZ;
		ptl.req_sYWLX = sYWLX;
		ptl.req_sHYBH = sHYBH;

		// 链接请求
		final ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		// 创建消息对象
		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
		return msg;
	}

	/**
	 * 保证金划转
	 */
	public static ANetMsg jy_bjhgzz(String sKHBSLX, String sKHBS, String sJYMM,
			String sYYBDM, String sKHH, String sFundid, String sAction, short num,
			String[] sMatchdate, String[] sMatchcode, String sWLDZ, INetReceiveListener listener,
			EMsgLevel level, String msgFlag, int cmdVersion, boolean reSend)
	{
		JYBJHGZZProtocol ptl = new JYBJHGZZProtocol(msgFlag, cmdVersion);
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS;
		ptl.req_sJYMM = sJYMM;
		ptl.req_sYYBDM = sYYBDM;
		ptl.req_sKHH = sKHH;
		ptl.req_sFundid = sFundid;
		ptl.req_sAction = sAction;
		ptl.req_wNum = num;
		ptl.req_sMatchdate = sMatchdate;
		ptl.req_sMatchcode = sMatchcode;
		ptl.req_sWLDZ = sWLDZ;

		// 链接请求
		final ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		// 创建消息对象
		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
		return msg;
	}

	/**
	 * 保证金划转带表格
	 */
	public static ANetMsg jy_bjhgzz(String sKHBSLX, String sKHBS, String sJYMM,
			String sYYBDM, String sKHH, String sFundid, String sAction, short num,
			String[] sMatchdate, String[] sMatchcode, String sWLDZ, short req_wNum2,
			String[] req_sJYSDM, String[] req_sGDDM, String[] req_sZQDM, String[] req_sJYXW,
			String[] req_sJG, String[] req_sSL, String[] req_sYYZXRQ, String[] req_sYYJZRQ,
			String[] req_sYYBZ, INetReceiveListener listener, EMsgLevel level, String msgFlag,
			int cmdVersion, boolean reSend)
	{
		JYBJHGZZProtocol ptl = new JYBJHGZZProtocol(msgFlag, cmdVersion);
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS;
		ptl.req_sJYMM = sJYMM;
		ptl.req_sYYBDM = sYYBDM;
		ptl.req_sKHH = sKHH;
		ptl.req_sFundid = sFundid;
		ptl.req_sAction = sAction;
		ptl.req_wNum = num;
		ptl.req_sMatchdate = sMatchdate;
		ptl.req_sMatchcode = sMatchcode;
		ptl.req_sWLDZ = sWLDZ;
		ptl.req_wNum2 = req_wNum2;
		ptl.req_sJYSDM = req_sJYSDM;
		ptl.req_sGDDM = req_sGDDM;
		ptl.req_sZQDM = req_sZQDM;
		ptl.req_sJYXW = req_sJYXW;
		ptl.req_sJG = req_sJG;
		ptl.req_sSL = req_sSL;
		ptl.req_sYYZXRQ = req_sYYZXRQ;
		ptl.req_sYYJZRQ = req_sYYJZRQ;
		ptl.req_sYYBZ = req_sYYBZ;

		// 链接请求
		final ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		// 创建消息对象
		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
		return msg;
	}

	/**
	 * 保证金划转带表格
	 */
	public static ANetMsg jy_bjhgzz(String sKHBSLX, String sKHBS, String sJYMM,
			String sYYBDM, String sKHH, String sFundid, String sAction, short num,
			String[] sMatchdate, String[] sMatchcode, String sWLDZ, short req_wNum2,
			String[] req_sJYSDM, String[] req_sGDDM, String[] req_sZQDM, String[] req_sJYXW,
			String[] req_sJG, String[] req_sSL, String[] req_sYYZXRQ, String[] req_sYYJZRQ,
			String[] req_sYYBZ, String type, INetReceiveListener listener, EMsgLevel level,
			String msgFlag, int cmdVersion, boolean reSend)
	{
		JYBJHGZZProtocol ptl = new JYBJHGZZProtocol(msgFlag, cmdVersion);
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS;
		ptl.req_sJYMM = sJYMM;
		ptl.req_sYYBDM = sYYBDM;
		ptl.req_sKHH = sKHH;
		ptl.req_sFundid = sFundid;
		ptl.req_sAction = sAction;
		ptl.req_wNum = num;
		ptl.req_sMatchdate = sMatchdate;
		ptl.req_sMatchcode = sMatchcode;
		ptl.req_sWLDZ = sWLDZ;
		ptl.req_wNum2 = req_wNum2;
		ptl.req_sJYSDM = req_sJYSDM;
		ptl.req_sGDDM = req_sGDDM;
		ptl.req_sZQDM = req_sZQDM;
		ptl.req_sJYXW = req_sJYXW;
		ptl.req_sJG = req_sJG;
		ptl.req_sSL = req_sSL;
		ptl.req_sYYZXRQ = req_sYYZXRQ;
		ptl.req_sYYJZRQ = req_sYYJZRQ;
		ptl.req_sYYBZ = req_sYYBZ;
		ptl.req_type = type;

		// 链接请求
		final ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		// 创建消息对象
		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
		return msg;
	}

	/**
	 * 保证金划转(带类型)
	 */
	public static ANetMsg jy_bjhgzz(String sKHBSLX, String sKHBS, String sJYMM,
			String sYYBDM, String sKHH, String sFundid, String sAction, short num,
			String[] sMatchdate, String[] sMatchcode, String sWLDZ, String type,
			INetReceiveListener listener, EMsgLevel level, String msgFlag, int cmdVersion,
			boolean reSend)
	{
		JYBJHGZZProtocol ptl = new JYBJHGZZProtocol(msgFlag, cmdVersion);
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS;
		ptl.req_sJYMM = sJYMM;
		ptl.req_sYYBDM = sYYBDM;
		ptl.req_sKHH = sKHH;
		ptl.req_sFundid = sFundid;
		ptl.req_sAction = sAction;
		ptl.req_wNum = num;
		ptl.req_sMatchdate = sMatchdate;
		ptl.req_sMatchcode = sMatchcode;
		ptl.req_sWLDZ = sWLDZ;
		ptl.req_type = type;

		// 链接请求
		final ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		// 创建消息对象
		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
		return msg;
	}

	/**
	 * 报价回购信息查询
	 */
	public static ANetMsg jy_bjhgxxcx(String sKHBSLX, String sKHBS, String sJYMM,
			String sYYBDM, String sKHH, String sStkcode, String sMarket,
			INetReceiveListener listener, EMsgLevel level, String msgFlag, int cmdVersion,
			boolean reSend)
	{
		JYBJHGXXCXProtocol ptl = new JYBJHGXXCXProtocol(msgFlag, cmdVersion);
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS;
		ptl.req_sJYMM = sJYMM;
		ptl.req_sYYBDM = sYYBDM;
		ptl.req_sKHH = sKHH;
		ptl.req_sStkcode = sStkcode;
		ptl.req_sMarket = sMarket;

		// 链接请求
		final ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		// 创建消息对象
		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
		return msg;
	}

	/**
	 * 报价回购信息查询
	 */
	public static ANetMsg jy_bjhgxxcx(String sKHBSLX, String sKHBS, String sJYMM,
			String sYYBDM, String sKHH, String sStkcode, String sMarket, String type,
			INetReceiveListener listener, EMsgLevel level, String msgFlag, int cmdVersion,
			boolean reSend)
	{
		JYBJHGXXCXProtocol ptl = new JYBJHGXXCXProtocol(msgFlag, cmdVersion);
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS;
		ptl.req_sJYMM = sJYMM;
		ptl.req_sYYBDM = sYYBDM;
		ptl.req_sKHH = sKHH;
		ptl.req_sStkcode = sStkcode;
		ptl.req_sMarket = sMarket;
		ptl.req_type = type;

		// 链接请求
		final ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		// 创建消息对象
		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
		return msg;
	}

	/**
	 * 未到期报价回购查询
	 */
	public static ANetMsg jy_bjhgwdqcx(String sKHBSLX, String sKHBS, String sJYMM,
			String sYYBDM, String sKHH, String sStkcode, String sMarket, String sSecuid,
			String sDateType, String sBeginDate, String sEndDate, String sQryType,
			INetReceiveListener listener, EMsgLevel level, String msgFlag, int cmdVersion,
			boolean reSend)
	{
		JYBJHGWDQCXProtocol ptl = new JYBJHGWDQCXProtocol(msgFlag, cmdVersion);
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS;
		ptl.req_sJYMM = sJYMM;
		ptl.req_sYYBDM = sYYBDM;
		ptl.req_sKHH = sKHH;
		ptl.req_sStkcode = sStkcode;
		ptl.req_sMarket = sMarket;
		ptl.req_sSecuid = sSecuid;
		ptl.req_sDateType = sDateType;
		ptl.req_sBeginDate = sBeginDate;
		ptl.req_sEndDate = sEndDate;
		ptl.req_sQryType = sQryType;

		// 链接请求
		final ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		// 创建消息对象
		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
		return msg;
	}

	/**
	 * 未到期报价回购查询
	 */
	public static ANetMsg jy_bjhgwdqcx(String sKHBSLX, String sKHBS, String sJYMM,
			String sYYBDM, String sKHH, String sStkcode, String sMarket, String sSecuid,
			String sDateType, String sBeginDate, String sEndDate, String sQryType, String type,
			String prodcode, String matchcode, INetReceiveListener listener, EMsgLevel level,
			String msgFlag, int cmdVersion, boolean reSend)
	{
		JYBJHGWDQCXProtocol ptl = new JYBJHGWDQCXProtocol(msgFlag, cmdVersion);
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS;
		ptl.req_sJYMM = sJYMM;
		ptl.req_sYYBDM = sYYBDM;
		ptl.req_sKHH = sKHH;
		ptl.req_sStkcode = sStkcode;
		ptl.req_sMarket = sMarket;
		ptl.req_sSecuid = sSecuid;
		ptl.req_sDateType = sDateType;
		ptl.req_sBeginDate = sBeginDate;
		ptl.req_sEndDate = sEndDate;
		ptl.req_sQryType = sQryType;
		ptl.req_type = type;
		ptl.req_prodcode = prodcode;
		ptl.req_matchcode = matchcode;

		// 链接请求
		final ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		// 创建消息对象
		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
		return msg;
	}

	/**
	 * 报价回购预约提前终止查询
	 */
	public static ANetMsg jy_bjhgtqzzcx(String sKHBSLX, String sKHBS, String sJYMM,
			String sYYBDM, String sKHH, String sStkcode, String sMarket, String sSecuid,
			String sBeginDate, String sEndDate, String sYYBZ, INetReceiveListener listener,
			EMsgLevel level, String msgFlag, int cmdVersion, boolean reSend)
	{
		JYYYTQZZCXProtocol ptl = new JYYYTQZZCXProtocol(msgFlag, cmdVersion);
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS;
		ptl.req_sJYMM = sJYMM;
		ptl.req_sYYBDM = sYYBDM;
		ptl.req_sKHH = sKHH;
		ptl.req_sStkcode = sStkcode;
		ptl.req_sMarket = sMarket;
		ptl.req_sSecuid = sSecuid;
		ptl.req_sBeginDate = sBeginDate;
		ptl.req_sEndDate = sEndDate;
		ptl.req_sYYBZ = sYYBZ;

		// 链接请求
		final ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		// 创建消息对象
		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
		return msg;
	}

	/**
	 * 新股一键申购
	 */
	public static ANetMsg jy_xgyjsg(String sKHH, String sJYMM, String sYYBDM,
			String sWLDZ, short count, String[] sJYSDM_s, String[] sGDDM_s, String[] sZQDM_s,
			String[] sWTGS_s, String[] sWTJG_s, String[] sZQMC_s, INetReceiveListener listener,
			EMsgLevel level, String msgFlag, int cmdVersion, boolean reSend)
	{
		JYXGYJSGProtocol ptl = new JYXGYJSGProtocol(msgFlag, cmdVersion);
		ptl.req_sKHH = sKHH;
		ptl.req_sJYMM = sJYMM;
		ptl.req_sYYBDM = sYYBDM;
		ptl.req_sWLDZ = sWLDZ;
		ptl.req_xgsg_count = count;
		ptl.req_sJYSDM_s = sJYSDM_s;
		ptl.req_sGDDM_s = sGDDM_s;
		ptl.req_sZQDM_s = sZQDM_s;
		ptl.req_sWTGS_s = sWTGS_s;
		ptl.req_sWTJG_s = sWTJG_s;
		ptl.req_sZQMC_s = sZQMC_s;

		// 链接请求
		final ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		// 创建消息对象
		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
		return msg;
	}

	/**
	 * 认购可申查询
	 */
	public static ANetMsg jy_rgkscx(String sKHBSLX, String sKHBS, String sJYMM,
			String YYBDM, String JYSDM, String GDDM, String ZQDM, String WTXH, String JYRQ,
			String DWC, String QQHS, String KSRQ, String JSRQ, INetReceiveListener listener,
			EMsgLevel level, String msgFlag, int cmdVersion, boolean reSend)
	{
		JYRGKSCXProtocol ptl = new JYRGKSCXProtocol(msgFlag, cmdVersion);
		ptl.req_KHBSLX = sKHBSLX;
		ptl.req_KHBS = sKHBS;
		ptl.req_JYMM = sJYMM;
		ptl.req_YYBDM = YYBDM;
		ptl.req_JYSDM = JYSDM;
		ptl.req_GDDM = GDDM;
		ptl.req_ZQDM = ZQDM;
		ptl.req_WTXH = WTXH;
		ptl.req_JYRQ = JYRQ;
		ptl.req_DWC = DWC;
		ptl.req_QQHS = QQHS;
		ptl.req_KSRQ = KSRQ;
		ptl.req_JSRQ = JSRQ;

		// 链接请求
		final ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		// 创建消息对象
		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
		return msg;
	}

	/**
	 * 沪港通汇率查询（信用账户不支持）
	 */
	public static ANetMsg jy_hgt_hlcx(String sKHBSLX, String sKHBS, String sJYMM,
			String sYYBDM, String sJYSDM, String sHBDM, INetReceiveListener listener,
			EMsgLevel level, String msgFlag, int cmdVersion, boolean reSend)
	{
		JYHGTHVCXProtocol ptl = new JYHGTHVCXProtocol(msgFlag, cmdVersion);
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS;
		ptl.req_sJYMM = sJYMM;
		ptl.req_sYYBDM = sYYBDM;
		ptl.req_sJYSDM = sJYSDM;
		ptl.req_sHBDM = sHBDM;

		// 链接请求
		final ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		// 创建消息对象
		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
		return msg;
	}

	/**
	 * 沪港通资金资产查询（信用账户不支持）
	 */
	public static ANetMsg jy_hgt_zjzccx(String sKHBSLX, String sKHBS, String sJYMM,
			String sYYBDM, String sZJKM, String sHBDM, INetReceiveListener listener, EMsgLevel level,
			String msgFlag, int cmdVersion, boolean reSend)
	{
		JYHGTZJZCCXProtocol ptl = new JYHGTZJZCCXProtocol(msgFlag, cmdVersion);
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS;
		ptl.req_sJYMM = sJYMM;
		ptl.req_sYYBDM = sYYBDM;
		ptl.req_sZJKM = sZJKM;
		ptl.req_sHBDM = sHBDM;

		// 链接请求
		final ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		// 创建消息对象
		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
		return msg;
	}

	/**
	 * 沪港通证券账户费结算查询（信用账户不支持）
	 */
	public static ANetMsg jy_hgt_zqzhfjscx(String sKHBSLX, String sKHBS, String sJYMM,
			String sYYBDM, String sJYSDM, String sHBDM, String sKSSJ, String sJSSJ, String sCount,
			String sPoststr, INetReceiveListener listener, EMsgLevel level, String msgFlag,
			int cmdVersion, boolean reSend)
	{
		JYHGTZQZHFJSCXProtocol ptl = new JYHGTZQZHFJSCXProtocol(msgFlag, cmdVersion);
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS;
		ptl.req_sJYMM = sJYMM;
		ptl.req_sYYBDM = sYYBDM;
		ptl.req_sJYSDM = sJYSDM;
		ptl.req_sHBDM = sHBDM;
		ptl.req_sKSSJ = sKSSJ;
		ptl.req_sJSSJ = sJSSJ;
		ptl.req_sCount = sCount;
		ptl.req_sPoststr = sPoststr;

		// 链接请求
		final ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		// 创建消息对象
		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
		return msg;
	}

	/**
	 * 沪港通费用查询（信用账户不支持）
	 */
	public static ANetMsg jy_hgt_fzcx(String sKHBSLX, String sKHBS, String sJYMM,
			String sYYBDM, String sHBDM, String sFZLX, INetReceiveListener listener, EMsgLevel level,
			String msgFlag, int cmdVersion, boolean reSend)
	{
		JYHGTFZCXProtocol ptl = new JYHGTFZCXProtocol(msgFlag, cmdVersion);
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS;
		ptl.req_sJYMM = sJYMM;
		ptl.req_sYYBDM = sYYBDM;
		ptl.req_sHBDM = sHBDM;
		ptl.req_sFZLX = sFZLX;

		// 链接请求
		final ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		// 创建消息对象
		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
		return msg;
	}

	/**
	 * 委托查询（在途停牌）（信用账户不支持）
	 */
	public static ANetMsg jy_hgt_jccx(String sKHBSLX, String sKHBS, String sJYMM,
			String sYYBDM, String sJYSDM, String sZQLB, String sWTJG, INetReceiveListener listener,
			EMsgLevel level, String msgFlag, int cmdVersion, boolean reSend)
	{
		JYHGTJCCXProtocol ptl = new JYHGTJCCXProtocol(msgFlag, cmdVersion);
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS;
		ptl.req_sJYMM = sJYMM;
		ptl.req_sYYBDM = sYYBDM;
		ptl.req_sJYSDM = sJYSDM;
		ptl.req_sZQLB = sZQLB;
		ptl.req_sWTJG = sWTJG;

		// 链接请求
		final ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		// 创建消息对象
		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
		return msg;
	}

	/**
	 * 交易状态（信用账户不支持）
	 */
	public static ANetMsg jy_hgt_jyztcx(String sKHBSLX, String sKHBS, String sJYMM,
			String sYYBDM, String sJYSDM, INetReceiveListener listener, EMsgLevel level,
			String msgFlag, int cmdVersion, boolean reSend)
	{
		JYHGTJYZTCXProtocol ptl = new JYHGTJYZTCXProtocol(msgFlag, cmdVersion);
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS;
		ptl.req_sJYMM = sJYMM;
		ptl.req_sYYBDM = sYYBDM;
		ptl.req_sJYSDM = sJYSDM;

		// 链接请求
		final ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		// 创建消息对象
		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
		return msg;
	}

	/**
	 * 查询标的证券（信用账户不支持）
	 */
	public static ANetMsg jy_hgt_bdzqcx(String sKHBSLX, String sKHBS, String sJYMM,
			String sYYBDM, String sJYSDM, String sZQDM, INetReceiveListener listener,
			EMsgLevel level, String msgFlag, int cmdVersion, boolean reSend)
	{
		JYHGTBDZQCXProtocol ptl = new JYHGTBDZQCXProtocol(msgFlag, cmdVersion);
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS;
		ptl.req_sJYMM = sJYMM;
		ptl.req_sYYBDM = sYYBDM;
		ptl.req_sJYSDM = sJYSDM;
		ptl.req_sZQDM = sZQDM;

		// 链接请求
		final ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		// 创建消息对象
		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
		return msg;
	}

	/**
	 * 交割单查询（信用账户没有）
	 */
	public static ANetMsg jy_hgt_jgdcx(String sKHBSLX, String sKHBS, String sJYMM,
			String sYYBDM, String sQSRQ, String sZZRQ, String sCDBZ, String sCount, String sPoststr,
			String sQryflag, INetReceiveListener listener, EMsgLevel level, String msgFlag,
			int cmdVersion, boolean reSend)
	{
		JYHGTJGDCXProtocol ptl = new JYHGTJGDCXProtocol(msgFlag, cmdVersion);
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS;
		ptl.req_sJYMM = sJYMM;
		ptl.req_sYYBDM = sYYBDM;
		ptl.req_sQSRQ = sQSRQ;
		ptl.req_sZZRQ = sZZRQ;
		ptl.req_sCDBZ = sCDBZ;
		ptl.req_sCount = sCount;
		ptl.req_sPoststr = sPoststr;
		ptl.req_sQryFlag = sQryflag;

		// 链接请求
		final ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		// 创建消息对象
		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
		return msg;
	}

	/**
	 * 沪港通 对账单查询(信用帐号不支持)
	 */
	public static ANetMsg jy_hgt_dzdcx(String sKHBSLX, String sKHBS, String sJYMM,
			String sYYBDM, String sQSRQ, String sZZRQ, String sCDBZ, String sCount, String sPoststr,
			String sQryflag, INetReceiveListener listener, EMsgLevel level, String msgFlag,
			int cmdVersion, boolean reSend)
	{
		JYHGTDZDCXProtocol ptl = new JYHGTDZDCXProtocol(msgFlag, cmdVersion);
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS;
		ptl.req_sJYMM = sJYMM;
		ptl.req_sYYBDM = sYYBDM;
		ptl.req_sQSRQ = sQSRQ;
		ptl.req_sZZRQ = sZZRQ;
		ptl.req_sCDBZ = sCDBZ;
		ptl.req_sCount = sCount;
		ptl.req_sPoststr = sPoststr;
		ptl.req_sQryFlag = sQryflag;

		// 链接请求
		final ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		// 创建消息对象
		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
		return msg;
	}

	/**
	 * 未交收明细查询（信用账户不支持）
	 */
	public static ANetMsg jy_hgt_wjsmxcx(String sKHBSLX, String sKHBS, String sJYMM,
			String sYYBDM, String sJYSDM, String sGDDM, String sZQDM, String sCount, String sPoststr,
			String sQryflag, INetReceiveListener listener, EMsgLevel level, String msgFlag,
			int cmdVersion, boolean reSend)
	{
		JYHGTWJSMXCXProtocol ptl = new JYHGTWJSMXCXProtocol(msgFlag, cmdVersion);
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS;
		ptl.req_sJYMM = sJYMM;
		ptl.req_sYYBDM = sYYBDM;
		ptl.req_sJYSDM = sJYSDM;
		ptl.req_sGDDM = sGDDM;
		ptl.req_sZQDM = sZQDM;
		ptl.req_sCount = sCount;
		ptl.req_sPoststr = sPoststr;
		ptl.req_sQryFlag = sQryflag;

		// 链接请求
		final ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		// 创建消息对象
		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
		return msg;
	}

	/**
	 * 投资者信息查询（信用账户不支持）
	 */
	public static ANetMsg jy_hgt_tzxxcx(String sKHBSLX, String sKHBS, String sJYMM,
			String sYYBDM, String sQSRQ, String sZZRQ, String sZQDM, String sSCDM,
			INetReceiveListener listener, EMsgLevel level, String msgFlag, int cmdVersion,
			boolean reSend)
	{
		JYHGTTZXXWJCXProtocol ptl = new JYHGTTZXXWJCXProtocol(msgFlag, cmdVersion);
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS;
		ptl.req_sJYMM = sJYMM;
		ptl.req_sYYBDM = sYYBDM;
		ptl.req_sQSRQ = sQSRQ;
		ptl.req_sJSRQ = sZZRQ;
		ptl.req_sZQDM = sZQDM;
		ptl.req_sCSDM = sSCDM;

		// 链接请求
		final ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		// 创建消息对象
		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
		return msg;
	}

	/**
	 * 证券等级业务信息查询（信用账户不支持）
	 */
	public static ANetMsg jy_hgt_zqdjywxx(String sKHBSLX, String sKHBS, String sJYMM,
			String sYYBDM, String sQSRQ, String sZZRQ, String sLSXH, String sFWLX, String sQSBH,
			String sJYZH, String sJGDM, String sFWM, INetReceiveListener listener, EMsgLevel level,
			String msgFlag, int cmdVersion, boolean reSend)
	{
		JYHGTZQDJYWXXProtocol ptl = new JYHGTZQDJYWXXProtocol(msgFlag, cmdVersion);
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS;
		ptl.req_sJYMM = sJYMM;
		ptl.req_sYYBDM = sYYBDM;
		ptl.req_sQSRQ = sQSRQ;
		ptl.req_sZZRQ = sZZRQ;
		ptl.req_sLSXH = sLSXH;
		ptl.req_sFWLX = sFWLX;
		ptl.req_sQSBH = sQSBH;
		ptl.req_sJYZH = sJYZH;
		ptl.req_sJGDM = sJGDM;
		ptl.req_sFWM = sFWM;

		// 链接请求
		final ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		// 创建消息对象
		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
		return msg;
	}

	/**
	 * 投票申报（信用账户不支持）
	 */
	public static ANetMsg jy_hgt_tpsb(String sKHBSLX, String sKHBS, String sJYMM,
			String sYYBDM, String sZQDM, String sGGBH, String sYABH, String sJYZH, String sISIN,
			String sZCPS, String sFDPS, String sQQPS, String sJGDM, String sCCZS, String sWLDZ,
			INetReceiveListener listener, EMsgLevel level, String msgFlag, int cmdVersion,
			boolean reSend)
	{
		JYHGTTPSBProtocol ptl = new JYHGTTPSBProtocol(msgFlag, cmdVersion);
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS;
		ptl.req_sJYMM = sJYMM;
		ptl.req_sYYBDM = sYYBDM;
		ptl.req_sZQDM = sZQDM;
		ptl.req_sGGBH = sGGBH;
		ptl.req_sYABH = sYABH;
		ptl.req_sJYZH = sJYZH;
		ptl.req_sISIN = sISIN;
		ptl.req_sZCPS = sZCPS;
		ptl.req_sFDPS = sFDPS;
		ptl.req_sQQPS = sQQPS;
		ptl.req_sJGDM = sJGDM;
		ptl.req_sCCZS = sCCZS;
		ptl.req_sWLDZ = sWLDZ;

		// 链接请求
		final ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		// 创建消息对象
		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
		return msg;
	}

	/**
	 * 申报（信用账户只支持查询）
	 */
	public static ANetMsg jy_hgt_xwcx(String sKHBSLX, String sKHBS, String sJYMM,
			String sYYBDM, String sGGYWLX, String sGGSBLX, String sZQDM, String sGSXWDM,
			String sJYZH, String sSBSL, String sJGDM, String sWTBH, String sWLDZ,
			INetReceiveListener listener, EMsgLevel level, String msgFlag, int cmdVersion,
			boolean reSend)
	{
		JYHGTXWSBProtocol ptl = new JYHGTXWSBProtocol(msgFlag, cmdVersion);
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS;
		ptl.req_sJYMM = sJYMM;
		ptl.req_sYYBDM = sYYBDM;
		ptl.req_sGGYWLX = sGGYWLX;
		ptl.req_sGGSBLX = sGGSBLX;
		ptl.req_sZQDM = sZQDM;
		ptl.req_sGSXWDM = sGSXWDM;
		ptl.req_sJYZH = sJYZH;
		ptl.req_sSBSL = sSBSL;
		ptl.req_sJGDM = sJGDM;
		ptl.req_sWTBH = sWTBH;
		ptl.req_sWLDZ = sWLDZ;

		// 链接请求
		final ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		// 创建消息对象
		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
		return msg;
	}

	/**
	 * 交易日历
	 */
	public static ANetMsg jy_hgt_jyrlcx(String sKHBSLX, String sKHBS, String sJYMM,
			String sYYBDM, String sWLRQ, String sCount, String sPoststr,
			INetReceiveListener listener, EMsgLevel level, String msgFlag, int cmdVersion,
			boolean reSend)
	{
		JYHGTJYRLCXProtocol ptl = new JYHGTJYRLCXProtocol(msgFlag, cmdVersion);
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS;
		ptl.req_sJYMM = sJYMM;
		ptl.req_sYYBDM = sYYBDM;
		ptl.req_sJYRQ = sWLRQ;
		ptl.req_sCOUNT = sCount;
		ptl.req_sPOSTSTR = sPoststr;

		// 链接请求
		final ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		// 创建消息对象
		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
		return msg;
	}

	/**
	 * 用户签约信息（信用账户不支持）
	 */
	public static ANetMsg jy_hgt_ktxycx(String sKHBSLX, String sKHBS, String sJYMM,
			String sYYBDM, String sKHDM, String sXYLX, String sDJYCXT, String sZJZH, String sSCBK,
			String sJYZH, String sIMEI, INetReceiveListener listener, EMsgLevel level,
			String msgFlag, int cmdVersion, boolean reSend)
	{
		JYHGTKTXYCXProtocol ptl = new JYHGTKTXYCXProtocol(msgFlag, cmdVersion);
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS;
		ptl.req_sJYMM = sJYMM;
		ptl.req_sYYBDM = sYYBDM;
		ptl.req_sKHDM = sKHDM;
		ptl.req_sXYLX = sXYLX;
		ptl.req_sDJYCXT = sDJYCXT;
		ptl.req_sZJZH = sZJZH;
		ptl.req_sSCBK = sSCBK;
		ptl.req_sJYZH = sJYZH;
		ptl.req_sIMEI = sIMEI;

		// 链接请求
		final ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		// 创建消息对象
		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
		return msg;
	}

	/**
	 * 用户登入日志（信用账户不支持）
	 */
	public static ANetMsg jy_hgt_yhdlrz(String sKHBSLX, String sKHBS, String sJYMM,
			String sYYBDM, String sKHDM, String sZJZH, String sIMEI, INetReceiveListener listener,
			EMsgLevel level, String msgFlag, int cmdVersion, boolean reSend)
	{
		JYHGTYHDLRZProtocol ptl = new JYHGTYHDLRZProtocol(msgFlag, cmdVersion);
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS;
		ptl.req_sJYMM = sJYMM;
		ptl.req_sYYBDM = sYYBDM;
		ptl.req_sKHDM = sKHDM;
		ptl.req_sZJZH = sZJZH;
		ptl.req_sIMEI = sIMEI;

		// 链接请求
		final ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		// 创建消息对象
		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
		return msg;
	}

	/**
	 * 用户登入日志(信用账户登录类型：17)
	 */
	public static ANetMsg jy_hgt_yhdlrz(String sKHBSLX, String sKHBS, String sJYMM,
			String sYYBDM, String sKHDM, String sZJZH, String sIMEI, String sDZLB,
			INetReceiveListener listener, EMsgLevel level, String msgFlag, int cmdVersion,
			boolean reSend)
	{
		JYHGTYHDLRZProtocol ptl = new JYHGTYHDLRZProtocol(msgFlag, cmdVersion);
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS;
		ptl.req_sJYMM = sJYMM;
		ptl.req_sYYBDM = sYYBDM;
		ptl.req_sKHDM = sKHDM;
		ptl.req_sZJZH = sZJZH;
		ptl.req_sIMEI = sIMEI;
		ptl.req_sDZLB = sDZLB;

		// 链接请求
		final ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		// 创建消息对象
		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
		return msg;
	}

	/**
	 * 协议维护(信用账户不支持)
	 */
	public static ANetMsg jy_hgt_xywh(String khbslx, String sKHBS, String sJYMM,
			String sYYBDM, String czlx, String sKHDM, String jyzh, String czbz, String ktlx,
			String sfxysh, INetReceiveListener listener, EMsgLevel level, String msgFlag,
			int cmdVersion, boolean reSend)
	{
		JYHGTXYWHProtocol ptl = new JYHGTXYWHProtocol(msgFlag, cmdVersion);
		ptl.req_khbslx = khbslx;
		ptl.req_khbs = sKHBS;
		ptl.req_jymm = sJYMM;
		ptl.req_yybdm = sYYBDM;
		ptl.req_czlx = czlx;
		ptl.req_khdm = sKHDM;
		ptl.req_jyzh = jyzh;
		ptl.req_czbz = czbz;
		ptl.req_ktlx = ktlx;
		ptl.req_sfxysh = sfxysh;

		// 链接请求
		final ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		// 创建消息对象
		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
		return msg;
	}

	/**
	 * 风险测评结果查询
	 * isLogin says whether the query runs inside the trade login. The request has no field
	 * for it, so it does not change what is sent.
	 */
	public static ANetMsg jy_fxcp_jgcx(String sKHBSLX, String sKHBS, String sJYMM,
			String sYYBDM, String sZDLX, String sSTBH, String sKHH, String sYYLSH, boolean isLogin,
			INetReceiveListener listener, EMsgLevel level, String msgFlag, int cmdVersion,
			boolean reSend)
	{
		JYFXCPJGCXProtocol ptl = new JYFXCPJGCXProtocol(msgFlag, cmdVersion);
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS;
		ptl.req_sJYMM = sJYMM;
		ptl.req_sYYBDM = sYYBDM;
		ptl.req_sZDLX = sZDLX;
		ptl.req_sSTBH = sSTBH;
		ptl.req_sKHH = sKHH;
		ptl.req_sYYLSH = sYYLSH;

		// 链接请求
		final ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		// 创建消息对象
		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
		return msg;
	}

	/**
	 * 风险测评中获取试题记录
	 */
	public static ANetMsg jy_fxcp_hqst(String sKHBSLX, String sKHBS, String sJYMM,
			String sYYBDM, String sTMLB, String sSTBH, String sYHLX, INetReceiveListener listener,
			EMsgLevel level, String msgFlag, int cmdVersion, boolean reSend)
	{
		JYFXCPHQSTProtocol ptl = new JYFXCPHQSTProtocol(msgFlag, cmdVersion);
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS;
		ptl.req_sJYMM = sJYMM;
		ptl.req_sYYBDM = sYYBDM;
		ptl.req_sTMLB = sTMLB;
		ptl.req_sSTBH = sSTBH;
		ptl.req_sYHLX = sYHLX;

		// 链接请求
		final ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		// 创建消息对象
		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
		return msg;
	}

	/**
	 * 风险测评结果提交
	 */
	public static ANetMsg jy_fxcp_dt(String sKHBSLX, String sKHBS, String sJYMM,
			String sYYBDM, String sZDLX, String sKHH, String sYYLSH, short count, String[] sSTBM,
			String[] sSMLZ, String[] sTH, String[] sXXBM, String sWLDZ, INetReceiveListener listener,
			EMsgLevel level, String msgFlag, int cmdVersion, boolean reSend)
	{
		JYFXCPDTProtocol ptl = new JYFXCPDTProtocol(msgFlag, cmdVersion);
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS;
		ptl.req_sJYMM = sJYMM;
		ptl.req_sYYBDM = sYYBDM;
		ptl.req_sZDLX = sZDLX;
		ptl.req_sKHH = sKHH;
		ptl.req_sYYLSH = sYYLSH;
		ptl.req_wNum = count;
		ptl.req_sSTBM = sSTBM;
		ptl.req_sSTLZ = sSMLZ;
		ptl.req_sTH = sTH;
		ptl.req_sXXBM = sXXBM;
		ptl.req_sWLDZ = sWLDZ;

		// 链接请求
		final ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		// 创建消息对象
		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
		return msg;
	}

	/**
	 * 客户证券账户取消信息查询  CXLX = 1
	 */
	public static ANetMsg jy_khzqzh_qxcx(String sKHBSLX, String sKHBS, String sJYMM,
			String sYYBDM, String sJYSDM, String sGDDM, String sQXZL, INetReceiveListener listener,
			EMsgLevel level, String msgFlag, int cmdVersion, boolean reSend)
	{
		JYKHZQZHQXCXProtocol ptl = new JYKHZQZHQXCXProtocol(msgFlag, cmdVersion);
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS;
		ptl.req_sJYMM = sJYMM;
		ptl.req_sYYBDM = sYYBDM;
		ptl.req_sJYSDM = sJYSDM;
		ptl.req_sGDDM = sGDDM;
		ptl.req_sQXZL = sQXZL;

		// 链接请求
		final ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		// 创建消息对象
		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
		return msg;
	}

	/**
	 * 客户证券账户取消信息设置  CZLX = 1 设置     2为取消
	 * The argument after sCZLX fills req_sZJZH.
	 */
	public static ANetMsg jy_khzqzh_qxsz(String sKHBSLX, String sKHBS, String sJYMM,
			String sYYBDM, String sJYSDM, String sGDDM, String sQXZL, String sCZLX, String sZJZH,
			INetReceiveListener listener, EMsgLevel level, String msgFlag, int cmdVersion,
			boolean reSend)
	{
		JYKHZQZHQXSZProtocol ptl = new JYKHZQZHQXSZProtocol(msgFlag, cmdVersion);
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS;
		ptl.req_sJYMM = sJYMM;
		ptl.req_sYYBDM = sYYBDM;
		ptl.req_sJYSDM = sJYSDM;
		ptl.req_sGDDM = sGDDM;
		ptl.req_sQXZL = sQXZL;
		ptl.req_sCZLX = sCZLX;
		ptl.req_sZJZH = sZJZH;

		// 链接请求
		final ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		// 创建消息对象
		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
		return msg;
	}

	/**
	 * 统一账号调整资产前提条件查询
	 */
	public static ANetMsg jy_tyzh_tzzwqstcx(String khbslx, String sKHBS, String sJYMM,
			String sYYBDM, String ywbz, String dcbbh, String zkgsx, String yhlx,
			INetReceiveListener listener, EMsgLevel level, String msgFlag, int cmdVersion,
			boolean reSend)
	{
		JYTYZHTZZWQSTCXProtocol ptl = new JYTYZHTZZWQSTCXProtocol(msgFlag, cmdVersion);
		ptl.req_khbslx = khbslx;
		ptl.req_khbs = sKHBS;
		ptl.req_jymm = sJYMM;
		ptl.req_yybdm = sYYBDM;
		ptl.req_ywbz = ywbz;
		ptl.req_dcbbh = dcbbh;
		ptl.req_zkgsx = zkgsx;
		ptl.req_yhlx = yhlx;

		// 链接请求
		final ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		// 创建消息对象
		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
		return msg;
	}

	/**
	 * 统一账号调整资产提交答题
	 */
	public static ANetMsg jy_tyzh_tzzwqdatj(String khbslx, String sKHBS, String sJYMM,
			String sYYBDM, String dcbbh, short count, String[] stbh, String[] stxx,
			INetReceiveListener listener, EMsgLevel level, String msgFlag, int cmdVersion,
			boolean reSend)
	{
		JYTYZHTZZWQDATJProtocol ptl = new JYTYZHTZZWQDATJProtocol(msgFlag, cmdVersion);
		ptl.req_khbslx = khbslx;
		ptl.req_khbs = sKHBS;
		ptl.req_jymm = sJYMM;
		ptl.req_yybdm = sYYBDM;
		ptl.req_dcbbh = dcbbh;
		ptl.req_num = count;
		ptl.req_stbh = stbh;
		ptl.req_stxx = stxx;

		// 链接请求
		final ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		// 创建消息对象
		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
		return msg;
	}

	/**
	 * 新股可用额度查询
	 */
	public static ANetMsg jy_xgksxxcx(String sKHBSLX, String sKHBS, String sJYMM,
			String sYYBDM, String sJYSDM, String sZQDM, String sKSRQ, String sJSRQ,
			INetReceiveListener listener, EMsgLevel level, String msgFlag, int cmdVersion,
			boolean reSend)
	{
		JYXGKSXXCXProtocol ptl = new JYXGKSXXCXProtocol(msgFlag, cmdVersion);
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS;
		ptl.req_sJYMM = sJYMM;
		ptl.req_sYYBDM = sYYBDM;
		ptl.req_sJYSDM = sJYSDM;
		ptl.req_sZQDM = sZQDM;
		ptl.req_sKSRQ = sKSRQ;
		ptl.req_sJSRQ = sJSRQ;

		// 链接请求
		final ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		// 创建消息对象
		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
		return msg;
	}

	/**
	 * 股东大会查询
	 */
	public static ANetMsg jy_wltp_gddhcx(String sKHBSLX, String sKHBS, String sJYMM,
			String sYYBDM, String sJYSDM, INetReceiveListener listener, EMsgLevel level,
			String msgFlag, int cmdVersion, boolean reSend)
	{
		JYWLTPGDDHCXProtocol ptl = new JYWLTPGDDHCXProtocol(msgFlag, cmdVersion);
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS;
		ptl.req_sJYMM = sJYMM;
		ptl.req_sYYBDM = sYYBDM;
		ptl.req_sSC = sJYSDM;

		// 链接请求
		final ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		// 创建消息对象
		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
		return msg;
	}

	/**
	 * 议案信息查询
	 */
	public static ANetMsg jy_wltp_yacx(String sKHBSLX, String sKHBS, String sJYMM,
			String sYYBDM, String sSC, String sZQDM, String sGDDHBM, String sYABM, String sYALX,
			String sJYSDM, String sGDDM, INetReceiveListener listener, EMsgLevel level,
			String msgFlag, int cmdVersion, boolean reSend)
	{
		JYWLTPYACXProtocol ptl = new JYWLTPYACXProtocol(msgFlag, cmdVersion);
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS;
		ptl.req_sJYMM = sJYMM;
		ptl.req_sYYBDM = sYYBDM;
		ptl.req_sSC = sSC;
		ptl.req_sZQDM = sZQDM;
		ptl.req_sGDDHBM = sGDDHBM;
		ptl.req_sYABM = sYABM;
		ptl.req_sYALX = sYALX;
		ptl.req_sJYSDM = sJYSDM;
		ptl.req_sGDDM = sGDDM;

		// 链接请求
		final ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		// 创建消息对象
		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
		return msg;
	}

	/**
	 * 网络投票结果查询
	 * sSC is taken in the callers' form; the request carries the market in req_sJYSDM alone.
	 */
	public static ANetMsg jy_wltp_jgcx(String sKHBSLX, String sKHBS, String sJYMM,
			String sYYBDM, String sJYSDM, String sZQDM, String sKSRQ, String sJSRQ, String sGDDM,
			String sSC, INetReceiveListener listener, EMsgLevel level, String msgFlag,
			int cmdVersion, boolean reSend)
	{
		JYWLTPJGCXProtocol ptl = new JYWLTPJGCXProtocol(msgFlag, cmdVersion);
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS;
		ptl.req_sJYMM = sJYMM;
		ptl.req_sYYBDM = sYYBDM;
		ptl.req_sJYSDM = sJYSDM;
		ptl.req_sZQDM = sZQDM;
		ptl.req_sKSRQ = sKSRQ;
		ptl.req_sJSRQ = sJSRQ;
		ptl.req_sGDDM = sGDDM;

		// 链接请求
		final ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		// 创建消息对象
		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
		return msg;
	}

	/**
	 * 网络投票提交
	 */
	public static ANetMsg jy_wltp_jgtj(String sJYSDM, String sGDDM, String sJYMM,
			String sMMLB, String sBZXX, String sWLDZ, String sYYBDM, String sKHH, short num,
			String[] sZQDM, String[] sTPS, String[] sYABM, String[] sGDDHBM,
			INetReceiveListener listener, EMsgLevel level, String msgFlag, int cmdVersion,
			boolean reSend)
	{
		JYWLTPJGTJProtocol ptl = new JYWLTPJGTJProtocol(msgFlag, cmdVersion);
		ptl.req_sJYSDM = sJYSDM;
		ptl.req_sGDDM = sGDDM;
		ptl.req_sJYMM = sJYMM;
		ptl.req_sMMLB = sMMLB;
		ptl.req_sBZXX = sBZXX;
		ptl.req_sWLDZ = sWLDZ;
		ptl.req_sYYBDM = sYYBDM;
		ptl.req_sKHH = sKHH;
		ptl.req_num = num;
		ptl.req_sZQDM = sZQDM;
		ptl.req_sTPS = sTPS;
		ptl.req_sYABM = sYABM;
		ptl.req_sGDDHBM = sGDDHBM;

		// 链接请求
		final ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		// 创建消息对象
		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
		return msg;
	}
}
