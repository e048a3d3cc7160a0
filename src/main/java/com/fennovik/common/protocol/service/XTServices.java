package com.fennovik.common.protocol.service;

import com.fennovik.common.net.EMsgLevel;
import com.fennovik.common.net.conn.ConnInfo;
import com.fennovik.common.net.receiver.INetReceiveListener;
import com.fennovik.common.protocol.xt.XTBBCXProtocol;
import com.fennovik.common.protocol.xt.XTQSLBProtocol;
import com.fennovik.common.protocol.xt.XTTSXXCXProtocol;
import com.fennovik.common.protocol.xt.XTTxtInfoProtocol;
import com.fennovik.common.protocol.xt.YJDZCXProtocol;
import com.fennovik.common.protocol.xt.YJDZProtocol;
import com.fennovik.common.protocol.xt.YJXXCXProtocol;

/**
 * 系统类交易
 */
public class XTServices {

	/**
	 * 系统升级
	 * @param sKHDBB			客户端版本
	 * @param sCSPP				手机品牌
	 * @param sZDLX				终端类型
	 * @param sRJID				系统识别码
	 * @param sRJLX				软件类型
	 * @param listener			回调侦听
	 * @param priority			请求级别
	 * @param cmdId				协议
	 * @param cmdVersion		协议版本
	 * @return					返回NetMsg
	 */
	public static NetMsg xt_bbcx(String sKHDBB, String sCSPP, String sZDLX, String sRJID, String sRJLX,
			INetReceiveListener listener, EMsgLevel priority, String cmdId, int cmdVersion) {
		// Only builds the message; nothing here sends it. Every builder in this class uses
		// connection argument 16 and passes the caller's priority through.
		NetMsg msg = null;
			XTBBCXProtocol ptl = new XTBBCXProtocol(cmdId, cmdVersion);
			ptl.req_sKHDBB = sKHDBB;
			ptl.req_sCSPP = sCSPP;
			ptl.req_sZDLX = sZDLX;
			ptl.req_sRJID = sRJID;
			ptl.req_sRJLX = sRJLX;
			ConnInfo connInfo = ConnInfo
					.newConnectionInfoSockePost(16);
			// The fifth NetMsg argument is false here, as in every builder of this class except
			// xt_xxcx.
			msg = new NetMsg(cmdId, priority, ptl, connInfo, false,
					listener);
		return msg;
	}

	/**
	 * 资讯信息查询
	 * @param resourceKey	资源号
	 * @param offset		
	 * @param count			
	 * @param cpid			财富号
	 * @param listener		回调侦听
	 * @param priority		请求级别
	 * @param cmdId			协议
	 * @param cmdVersion	协议版本
	 * @return				返回NetMsg
	 */
	public static NetMsg xt_xxcx(String resourceKey,int offset,int count,String cpid,INetReceiveListener listener,
			EMsgLevel priority, String cmdId, int cmdVersion){
		// Unlike the other builders here, the request is filled through setters rather than direct
		// field writes.
		NetMsg msg = null;
		XTTxtInfoProtocol ptl = new XTTxtInfoProtocol(cmdId, cmdVersion);
		ptl.setResourceKey(resourceKey);
		ptl.setOffset(offset);
		ptl.setCount(count);
		ptl.setCPID(cpid);
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(16);
		// This is the only builder in this class that passes true as the fifth NetMsg argument.
		msg = new NetMsg(cmdId, priority, ptl, connInfo, true, listener);
		return msg;
	}
	
	/**
	 * 推送信息查询
	 * @param cmdId				协议
	 * @param cmdVersion		协议版本
	 * @param CPID
	 * @param sIdentifierType	识别码类型
	 * @param sIdentifier		识别码
	 * @param dwServiceId		业务类型
	 * @param bSort				排序标识
	 * @param wFrom				起始位置
	 * @param wCount			请求条数
	 * @param priority			请求级别
	 * @param listener			回调侦听
	 * @return					返回NetMsg
	 */
	public static NetMsg xt_tsxxcx(String cmdId, int cmdVersion, String CPID,
			String sIdentifierType, String sIdentifier, int dwServiceId,
			int bSort, int wFrom, int wCount, EMsgLevel priority,
			INetReceiveListener listener) {
		XTTSXXCXProtocol ptl = new XTTSXXCXProtocol(cmdId, cmdVersion);
		NetMsg msg = null;
			ptl.req_sCPID = CPID;
			ptl.req_sIdentifierType = sIdentifierType;
			ptl.req_sIdentifier = sIdentifier;
			ptl.req_dwServiceId = dwServiceId;
			// The narrowing casts keep only the low bits. A bSort of 300 becomes 44. A wFrom or
			// wCount of 70000 becomes 4464, and 40000 becomes -25536 as a short.
			ptl.req_bSort = (byte) bSort;
			ptl.req_wFrom = (short) wFrom;
			ptl.req_wCount = (short) wCount;
			ConnInfo connInfo = ConnInfo
					.newConnectionInfoSockePost(16);
			msg = new NetMsg(cmdId, priority, ptl, connInfo, false,
					listener);
		return msg;
	}
	
	/**
	 * 预警定制查询
	 * 
	 * @param a_cpid				cpid
	 * @param a_sIdentifierType		识别码类型
	 * @param a_sIdentifier			识别码
	 * @param a_nOrderId			预警信息编号(订单号)
	 * @param a_nServiceId			业务类型
	 * @param a_sParam1				参数1
	 * @param a_sParam2				参数2
	 * @param a_sParam3				参数3
	 * @param a_sParam4				参数4
	 * @param a_sParam5				参数5
	 * @param listener				解包回调侦听
	 * @param priority				请求优先级
	 * @param cmdId					功能号
	 * @param cmdVersion			协议版本
	 * @return
	 */
	public static NetMsg xt_yjdzcx(String a_cpid,
			String a_sIdentifierType, String a_sIdentifier, int a_nOrderId,
			int a_nServiceId, String a_sParam1, String a_sParam2,
			String a_sParam3, String a_sParam4, String a_sParam5,
			INetReceiveListener listener, EMsgLevel priority, String cmdId,
			int cmdVersion) {

		// Every argument goes into the request as passed, including null strings; nothing here
		// checks them.
		YJDZCXProtocol ptl = new YJDZCXProtocol(cmdId, cmdVersion);
		ptl.req_sCPID = a_cpid;
		ptl.req_sIdentifierType = a_sIdentifierType;
		ptl.req_sIdentifier = a_sIdentifier;
		ptl.req_nOrderId = a_nOrderId;
		ptl.req_nServiceId = a_nServiceId;
		ptl.req_sParam1 = a_sParam1;
		ptl.req_sParam2 = a_sParam2;
		ptl.req_sParam3 = a_sParam3;
		ptl.req_sParam4 = a_sParam4;
		ptl.req_sParam5 = a_sParam5;

		ConnInfo connInfo = ConnInfo
				.newConnectionInfoSockePost(16);
		NetMsg msg = new NetMsg(cmdId, priority, ptl, connInfo,
				false, listener);
		return msg;
	}
	
	/**
	 * 预警定制变更
	 * 
	 * @param a_cpid				cpid
	 * @param a_sIdentifierType		识别码类型
	 * @param a_sIdentifier			识别码
	 * @param num					预警个数
	 * @param a_nOrderId_s			预警信息编号(订单号)
	 * @param a_wOrderType_s		订单状态（0-取消，1-预约）
	 * @param a_nServiceId_s		业务类型
	 * @param a_sParam1_s			参数1
	 * @param a_sParam2_s			参数2
	 * @param a_sParam3_s			参数3
	 * @param a_sParam4_s			参数4
	 * @param a_sParam5_s			参数5
	 * @param a_wChannel_s			推送渠道
	 * @param a_wMarketID_s			市场代码
	 * @param listener				解包回调侦听
	 * @param priority				请求优先级
	 * @param cmdId					功能号
	 * @param cmdVersion			协议版本
	 * @return
	 */
	public static NetMsg xt_yjdz(String a_cpid,
			String a_sIdentifierType, String a_sIdentifier, short num,
			int[] a_nOrderId_s, short[] a_wOrderType_s, int[] a_nServiceId_s,
			String[] a_sParam1_s, String[] a_sParam2_s, String[] a_sParam3_s,
			String[] a_sParam4_s, String[] a_sParam5_s, short[] a_wChannel_s, short[] a_wMarketID_s,
			INetReceiveListener listener, EMsgLevel priority, String cmdId,
			int cmdVersion) {
		// The arrays are stored by reference, not copied, so changing them after this call changes
		// the request. num is stored as given and is not compared with any array length here.
		YJDZProtocol ptl = new YJDZProtocol(cmdId, cmdVersion);
		ptl.req_sCPID = a_cpid;
		ptl.req_sIdentifierType = a_sIdentifierType;
		ptl.req_sIdentifier = a_sIdentifier;
		ptl.req_wNum = num;
		ptl.req_nOrderId_s = a_nOrderId_s;
		ptl.req_wOrderType_s = a_wOrderType_s;
		ptl.req_nServiceId_s = a_nServiceId_s;
		ptl.req_sParam1_s = a_sParam1_s;
		ptl.req_sParam2_s = a_sParam2_s;
		ptl.req_sParam3_s = a_sParam3_s;
		ptl.req_sParam4_s = a_sParam4_s;
		ptl.req_sParam5_s = a_sParam5_s;
		ptl.req_wChannel_s = a_wChannel_s;
		ptl.req_wMarketID_s = a_wMarketID_s;
		ConnInfo connInfo = ConnInfo
				.newConnectionInfoSockePost(16);
		NetMsg msg = new NetMsg(cmdId, priority, ptl, connInfo,
				false, listener);
		return msg;
	}
	
	/**
	 * 预警信息查询
	 * 
	 * @param a_cpid				cpid
	 * @param a_sIdentifierType		识别码类型
	 * @param a_sIdentifier			识别码
	 * @param nServiceId			服务ID
	 * @param listener				解包回调侦听
	 * @param priority				请求优先级
	 * @param cmdId					功能号
	 * @param cmdVersion			协议版本
	 * @return
	 */
	public static NetMsg xt_yjxxcx(String a_cpid,
			String a_sIdentifierType, String a_sIdentifier, int nServiceId,
			INetReceiveListener listener, EMsgLevel priority, String cmdId,
			int cmdVersion) {
		YJXXCXProtocol ptl = new YJXXCXProtocol(cmdId, cmdVersion);
		ptl.req_sCPID = a_cpid;
		ptl.req_sIdentifierType = a_sIdentifierType;
		ptl.req_sIdentifier = a_sIdentifier;
		ptl.req_nServiceId = nServiceId;
		ConnInfo connInfo = ConnInfo
				.newConnectionInfoSockePost(16);
		NetMsg msg = new NetMsg(cmdId, priority, ptl, connInfo,
				false, listener);
		return msg;
	}
	
	/**
	 * 券商列表查询
	 * @param PhoneNum		用户手机号
	 * @param CPID			
	 * @param listener		解包回调侦听
	 * @param priority		请求优先级
	 * @param cmdId			功能号
	 * @param cmdVersion	协议版本
	 * @return
	 */
	public static NetMsg xt_qslb(String PhoneNum, String CPID, 
			INetReceiveListener listener, EMsgLevel priority, String cmdId,
			int cmdVersion) {
		// Only the phone number and CPID are set; the rest of the request keeps what
		// XTQSLBProtocol gives it.
		XTQSLBProtocol ptl = new XTQSLBProtocol(cmdId, cmdVersion);
		ptl.req_sUserMblPhone = PhoneNum;
		ptl.req_sCPID = CPID;
		ConnInfo connInfo = ConnInfo
				.newConnectionInfoSockePost(16);
		NetMsg msg = new NetMsg(cmdId, priority, ptl, connInfo,
				false, listener);
		return msg;
	}
}
