/*
 * Static factory methods that each build one request for the login and registration protocols. A
 * method creates a protocol object from msgFlag and cmdVersion, copies its arguments into the req_
 * fields, and wraps it in a NetMsg. That NetMsg also carries the priority level, the resend flag,
 * the listener and a socket-post ConnInfo made from the value 1. Nothing is sent here; the caller
 * gets the message back. rz_dl is the only method that reads shared state, taking the default
 * server's URL from the ServerInfoMgr singleton, and the class keeps no state of its own, so calls
 * can come in any order.
 */
package com.fennovik.common.protocol.service;

import com.fennovik.common.net.ANetMsg;
import com.fennovik.common.net.EMsgLevel;
import com.fennovik.common.net.conn.ConnInfo;
import com.fennovik.common.net.receiver.INetReceiveListener;
import com.fennovik.common.net.serverinfo.ServerInfoMgr;
import com.fennovik.common.protocol.dl.DLRZJCYHMProtocol;
import com.fennovik.common.protocol.dl.DLRZProtocol;
import com.fennovik.common.protocol.dl.DLRZSMSORDERProtocol;
import com.fennovik.common.protocol.dl.DLRZYHZCProtocol;
import com.fennovik.common.protocol.dl.DLZXGTBProtocol;
import com.fennovik.common.protocol.dl.RZBDYJBProtocol;
import com.fennovik.common.protocol.dl.RZJJRTJProtocol;
import com.fennovik.common.protocol.dl.RegAuthProtocol;
import com.fennovik.common.protocol.dl.RegGetUserIDProtocol;
import com.fennovik.common.protocol.dl.SiteAvailableProtocol;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.log.Logger;

/**
 * 登陆相关服务包
 */
public class DLServices {

	/**
	 * Builds the main login request. Every argument except sCSDM goes unchanged into the field
	 * with the same suffix. The returned type is NetMsg, not ANetMsg, so callers keep the concrete
	 * type.
	 */
	public static NetMsg rz_dl(long userid, String sMobilePhone, String sDLMC,/* 登录名称 */
			String sDLFS, String sDLMM,/* 登录密码 */
			String sKHDBB, String sCSPP, String sZDLX, String sRJID, String sRJLX, String sCSDM,
			String sIMEI, String sIMSI, String sZJZH, String sAddedFlows, String sFlowsDateTime,String sEquipInfo,
			INetReceiveListener listener, EMsgLevel level, String msgFlag, int cmdVersion, boolean reSend) {
		
		// host of the default server, sent as sCSDM instead of the passed-in value
		String url = ServerInfoMgr.getInstance().getDefaultServerInfo(1).getUrl();
		
		// When StringUtils.isEmpty reports the URL as empty, the trimming is skipped and the value
		// is logged and sent as it is.
		if(!StringUtils.isEmpty(url))
		{
			if(url.startsWith("http://"))
			{
				url = url.substring(7);
			}
			
			int lastIdx = url.lastIndexOf(":");
			Logger.getLogger().d("Login.First",String.format("sCSDM:%s,%s", url,lastIdx));
			
			// The test is lastIdx > 0, so a URL with no colon (index -1) or one starting with a
			// colon (index 0) stays as it is, and this step never cuts the host down to an empty
			// string.
			if(lastIdx > 0)
			{
				url = url.substring(0,lastIdx); 
			}
		}
		
		// The log shows the trimmed url in place of the csdm argument and prints a fixed mask
		// instead of the password.
		Logger.getLogger()
		.d("Login.First",
				String.format(
						"初始化登录，userid:%s,phone:%s, dlmc:%s, sdlfs:%s, dlmm:%s,khdbb:%s, cspp:%s, zdlx:%s, rjid:%s, rjlx:%s, csdm:%s, imei:%s, imsi:%s,zjzh:%s, level:%s, msgFlag:%s, cmdVer:%d",
						userid,sMobilePhone, sDLMC, sDLFS, "******", sKHDBB, sCSPP, sZDLX, sRJID,
						sRJLX, url, sIMEI, sIMSI, sZJZH,
						level, msgFlag, cmdVersion));
		
		DLRZProtocol ptl = new DLRZProtocol(msgFlag, cmdVersion);
		// No argument feeds req_sJMMS; each call assigns a fresh 16-byte array.
		ptl.req_sJMMS = new byte[16];
		ptl.req_qwUserId = userid;
		ptl.req_sMobilePhone = sMobilePhone;
		ptl.req_sDLMC = sDLMC;
		ptl.req_sDLFS = sDLFS;
		ptl.req_sDLMM = sDLMM;
		ptl.req_sKHDBB = sKHDBB;
		ptl.req_sCSPP = sCSPP;
		ptl.req_sZDLX = sZDLX;
		ptl.req_sRJID = sRJID;
		ptl.req_sRJLX = sRJLX;
		ptl.req_sCSDM = url;
		ptl.req_sIMEI = sIMEI;
		ptl.req_sIMSI = sIMSI;
		ptl.req_sZJZH = sZJZH;
		
		ptl.req_sAddedFlows = sAddedFlows;
		ptl.req_sFlowsDateTime = sFlowsDateTime;

		ptl.req_sEquipInfo = sEquipInfo;
		// This is the same value 1 that getDefaultServerInfo received above, so the host in
		// req_sCSDM and the connection are both looked up with that value.
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(1);

		NetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
		return msg;

	}
	
	

	/**
	 * Builds a request that carries only a user name; a NetMsg is created but the declared return
	 * type is ANetMsg.
	 */
	public static ANetMsg rz_dljcyhm(
								String userName, 
								INetReceiveListener listener,
								EMsgLevel level, 
								String msgFlag,
								int cmdVersion, 
								boolean reSend) {
		DLRZJCYHMProtocol ptl = new DLRZJCYHMProtocol(msgFlag, cmdVersion);
		ptl.req_sUserName = userName;
		
		ConnInfo connInfo = ConnInfo
				.newConnectionInfoSockePost(1);

		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
		return msg;

	}
	
	/**
	 * The user name, password, phone number and email go straight into the request with no checks
	 * or trimming; this method dereferences none of them.
	 */
	public static ANetMsg rz_dlyhzc(
			String userName,
			String psw,
			String phone_NO,
			String email,
			INetReceiveListener listener, 
			EMsgLevel level, 
			String msgFlag,
			int cmdVersion, 
			boolean reSend) {
		DLRZYHZCProtocol ptl = new DLRZYHZCProtocol(msgFlag, cmdVersion);
		ptl.req_sUserName = userName;
		ptl.req_sPassword = psw;
		ptl.req_sMobilePhone = phone_NO;
		ptl.req_sEmail = email;
		
		ConnInfo connInfo = ConnInfo
		.newConnectionInfoSockePost(1);
		
		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
		return msg;
		
	}


	/**
	 * userID is a long assigned directly to req_sUserID, so that field holds a number despite its
	 * s prefix.
	 */
	public static ANetMsg reg_getUserID(
			long userID,
			String cpid,
			String identifierType,
			INetReceiveListener listener,
			EMsgLevel level, 
			String msgFlag,
			int cmdVersion, 
			boolean reSend) {
			RegGetUserIDProtocol ptl = new RegGetUserIDProtocol(msgFlag, cmdVersion);
					ptl.req_sUserID = userID;
					ptl.req_sCPID = cpid;
					ptl.req_sIdentifierType = identifierType;					
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(1);
					
	ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
		return msg;
	}
	
	/**
	 * All eight request values, the password included, are copied one to one into RegAuthProtocol;
	 * no field is derived or checked.
	 */
	public static ANetMsg rz_regAuth(String cpid,
			String identifierType,
			String identifier,
			String password,
			String bindType,
			String bindTypeIdentifier,
			long userid,
			String rjlx,
			INetReceiveListener listener, 
			EMsgLevel level, 
			String msgFlag,
			int cmdVersion, 
			boolean reSend) {		
		RegAuthProtocol ptl = new RegAuthProtocol(msgFlag, cmdVersion);
			ptl.req_cpid=cpid;
			ptl.req_sIdentifierType=identifierType;
			ptl.req_identifier=identifier;
			ptl.req_password=password;
			ptl.req_bindType=bindType;
			ptl.req_bindTypeIdentifier=bindTypeIdentifier;
			ptl.req_userid=userid;
			ptl.req_rjlx=rjlx;
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(1);
					
	ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
		return msg;
	}
	
	
	public static ANetMsg rz_regAgent(String identityCode,
			String identityCodeType,
			String agentCode,			
			INetReceiveListener listener, 
			EMsgLevel level, 
			String msgFlag,
			int cmdVersion, 
			boolean reSend) {		
		RZJJRTJProtocol ptl = new RZJJRTJProtocol(msgFlag, cmdVersion);
		ptl.req_identityCode = identityCode;
		ptl.req_identityCodeType = identityCodeType;
		ptl.req_agentCode = agentCode;
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(1);	
		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
		return msg;
		}
	
		
	   /**
	    * Short overload: only the four identity fields are set, so the list and group fields keep
	    * whatever the protocol's constructor gives them, and auto-refresh is never touched. It is
	    * declared to return ANetMsg, while the other two overloads return NetMsg.
	    */
	   public static ANetMsg hq_zx_tb(String IdentityCode,String IdentityCodeType,String ReqTeyp,String CPID,
				  INetReceiveListener listener, 
				  EMsgLevel level, 
				  String msgFlag,
				  int cmdVersion, 
				  boolean reSend) 
		{		
			DLZXGTBProtocol ptl = new DLZXGTBProtocol(msgFlag, cmdVersion);
			ptl.req_IdentityCode = IdentityCode;
			ptl.req_IdentityCodeType =IdentityCodeType;
			ptl.req_ReqTeyp = ReqTeyp;
			ptl.req_CPID = CPID;
			
			
			ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(1);			
			NetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
			return msg;
		}


	/**
	 * Full overload: besides the four identity fields it passes ten list and group values.
	 * GroupCount is sent as given and never compared with the array lengths, so callers must pass
	 * a count that matches the group arrays. The arrays are stored by reference, not copied.
	 */
	public static NetMsg hq_zx_tb(
			String IdentityCode,
			String IdentityCodeType,
			String ReqTeyp,
			String CPID,
			
			  String CodeList,
			    String MarketList,
			    short GroupCount,
			    String[] zxCodeList,
			    String[] zxMarketList,
			    String[] dateVersion,
			    String[] GroupCode,
			    String[] GroupName,
			    String[] GroupType,
			    String[] incFlag,
			INetReceiveListener listener, 
			EMsgLevel level, 
			String msgFlag,
			int cmdVersion, 
			boolean reSend) {

		DLZXGTBProtocol ptl = new DLZXGTBProtocol(msgFlag, cmdVersion);		
		ptl.req_IdentityCode = IdentityCode;
		ptl.req_IdentityCodeType = IdentityCodeType;
		ptl.req_ReqTeyp = ReqTeyp;
		ptl.req_CPID = CPID;
		
		ptl.req_CodeList = CodeList;
		ptl.req_MarketList = MarketList;
		ptl.req_wGroupCount = GroupCount;
		ptl.req_ZXCodeList_s = zxCodeList;
		ptl.req_ZXMarketList_s = zxMarketList;
		ptl.req_nDateTimeVersion_s = dateVersion;
		ptl.req_wGroupCode_s = GroupCode;
		ptl.req_wGroupName_s = GroupName;
		ptl.req_wGroupType_s = GroupType;
		ptl.req_bIncFlag_s = incFlag;
		
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(1);			
		NetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
		return msg;
	}
	
	/**
	 * Same as the overload above plus isAutoRefresh, which is set on the protocol before any
	 * request field is filled; the other two overloads never call setAutoRefresh.
	 */
	public static NetMsg hq_zx_tb(
			String IdentityCode,
			String IdentityCodeType,
			String ReqTeyp,
			String CPID,
			
			  String CodeList,
			    String MarketList,
			    short GroupCount,
			    String[] zxCodeList,
			    String[] zxMarketList,
			    String[] dateVersion,
			    String[] GroupCode,
			    String[] GroupName,
			    String[] GroupType,
			    String[] incFlag,
			INetReceiveListener listener, 
			EMsgLevel level, 
			String msgFlag,
			int cmdVersion, 
			boolean reSend,boolean isAutoRefresh) 
	{
		
		DLZXGTBProtocol ptl = new DLZXGTBProtocol(msgFlag, cmdVersion);		
		ptl.setAutoRefresh(isAutoRefresh);
		ptl.req_IdentityCode = IdentityCode;
		ptl.req_IdentityCodeType = IdentityCodeType;
		ptl.req_ReqTeyp = ReqTeyp;
		ptl.req_CPID = CPID;
		
		ptl.req_CodeList = CodeList;
		ptl.req_MarketList = MarketList;
		ptl.req_wGroupCount = GroupCount;
		ptl.req_ZXCodeList_s = zxCodeList;
		ptl.req_ZXMarketList_s = zxMarketList;
		ptl.req_nDateTimeVersion_s = dateVersion;
		ptl.req_wGroupCode_s = GroupCode;
		ptl.req_wGroupName_s = GroupName;
		ptl.req_wGroupType_s = GroupType;
		ptl.req_bIncFlag_s = incFlag;
		
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(1);			
		NetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
		return msg;
	}
	
	
	/**
	 * The phone number is the only value this request carries.
	 */
	public static ANetMsg rz_smsRegist(String tel,INetReceiveListener listener, 
			  EMsgLevel level, 
			  String msgFlag,
			  int cmdVersion, 
			  boolean reSend) {
		
		DLRZSMSORDERProtocol ptl = new DLRZSMSORDERProtocol(msgFlag, cmdVersion);
		ptl.req_sUserMblPhone = tel;
		
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(1);
		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
		return msg;
	}
	
	/**
	 * 绑定银行卡请求
	 */
	public static ANetMsg rz_bdyjb(short wFlag,
			String sKdsId,
			String sFundAccount,
			INetReceiveListener listener, 
			EMsgLevel level, 
			String msgFlag,
			int cmdVersion,
			boolean reSend) {
		RZBDYJBProtocol ptl =new RZBDYJBProtocol(msgFlag, cmdVersion);
		ptl.req_wFlag=wFlag;
		ptl.req_sKdsId=sKdsId;
		ptl.req_sFundAccount=sFundAccount;
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(1);
		ANetMsg msg=new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
		return msg;
	}

	/**
	 * Copies six string values into SiteAvailableProtocol as given; unlike rz_dl, it reads no
	 * server info from ServerInfoMgr.
	 */
	public static NetMsg rz_querySite(String sFWLX, String sFWDZ, String sFWDK, String sMobilePhone, String sRJLX, String sKHDBB,
			INetReceiveListener listener, 
			EMsgLevel level, 
			String msgFlag,
			int cmdVersion, 
			boolean reSend) {
		SiteAvailableProtocol ptl = new SiteAvailableProtocol(msgFlag, cmdVersion);
		ptl.req_sFWLX = sFWLX;
		ptl.req_sFWDZ = sFWDZ;
		ptl.req_sFWDK = sFWDK;
		ptl.req_sMobilePhone = sMobilePhone;
		ptl.req_sRJLX = sRJLX;
		ptl.req_sKHDBB = sKHDBB;
		
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(1);
		
		NetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
		return msg;
	}
}
