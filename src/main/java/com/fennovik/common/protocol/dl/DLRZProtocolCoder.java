/*
 * Builds the login request and parses the login reply into a DLRZProtocol, then passes the filled
 * object to ServerConfig. Both directions work by position: encode appends fields according to the
 * client command version, and decode reads them according to the server command version, so reads
 * must stay in wire order. Both methods write the shared static AProtocol.sendUserID, first with
 * the requested id and then with the id the server returns.
 */
package com.fennovik.common.protocol.dl;

import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;
import com.fennovik.commons.log.Logger;

public class DLRZProtocolCoder extends AProtocolCoder<DLRZProtocol> {

	@Override
	protected byte[] encode(DLRZProtocol dlrz) {
		/* user id 赋值 */
		AProtocol.sendUserID = dlrz.req_qwUserId;

		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addBuffer(dlrz.req_sJMMS);
		// 请求区
		reqCoder.addLong64(dlrz.req_qwUserId);
		reqCoder.addString(dlrz.req_sMobilePhone, false);
		reqCoder.addString(dlrz.req_sDLMC, false);
		reqCoder.addString(dlrz.req_sDLFS, false);
		reqCoder.addString(dlrz.req_sDLMM, false);
		reqCoder.addString(dlrz.req_sKHDBB, false);
		reqCoder.addString(dlrz.req_sCSPP, true);//china utf-8
		reqCoder.addString(dlrz.req_sZDLX, false);
		reqCoder.addString(dlrz.req_sRJID, false);
		reqCoder.addString(dlrz.req_sRJLX, false);
		reqCoder.addString(dlrz.req_sCSDM, false);
		reqCoder.addString(dlrz.req_sIMEI, false);
		
		// Later versions only append: version 4 ends at IMEI, 7 adds IMSI, ZJZH and the two flow
		// fields, and 10 adds equipment info after them.
		int cmdVersion = dlrz.getCmdVersion();
		if (cmdVersion >= 5) {// 5.0增加参数 IMSI和证件账号
			reqCoder.addString(dlrz.req_sIMSI, false);
			reqCoder.addString(dlrz.req_sZJZH, false);// 证件账号
		}
		if (cmdVersion >= 6) {// 6.0增加参数 流量信息
		    reqCoder.addString(dlrz.req_sAddedFlows, false);
		    reqCoder.addString(dlrz.req_sFlowsDateTime, false);
		}
		
		if (cmdVersion >= 10) {// 10.0增加设备信息
		    reqCoder.addString(dlrz.req_sEquipInfo, false);
		}
		
		return reqCoder.getData();
	}

	/**
	 * Reads eleven fixed fields, then version-gated blocks. The server list, gated at version 1,
	 * sits after the version 2 to 5 fields, so moving it would shift every later read.
	 */
	@Override
	protected void decode(DLRZProtocol dlrz) throws ProtocolParserException {
		ResponseDecoder r = new ResponseDecoder(dlrz.getReceiveData());
		dlrz.resp_qwUserID = r.getLong();
		AProtocol.sendUserID = dlrz.resp_qwUserID;
		dlrz.resp_dwSessionId = r.getInt();
		dlrz.resp_nDate = r.getInt();
		dlrz.resp_nTime = r.getInt();
		dlrz.resp_bHoliday = r.getByte();
		dlrz.resp_bJR = r.getByte();
		dlrz.resp_sZXKHDBB = r.getString();
		dlrz.resp_sXZDZ = r.getString();
		dlrz.resp_sGXSM = r.getUnicodeString();
		dlrz.resp_sRJMC = r.getUnicodeString();
		dlrz.resp_sPZXX = r.getString();

		// Taken from getCmdServerVersion, unlike encode. Example: server version 3 reads userLevel
		// and the notice, skips the version 4 and 5 blocks, then reads the server list and stops.
		int cmdVersion = dlrz.getCmdServerVersion();

		//[2协议]新增系统用户登录类型
		if (cmdVersion >= 2) {
			dlrz.resp_userLevel = r.getString();
		}

		//[3协议]新增公告
		if (cmdVersion >= 3) {
			dlrz.resp_sGG  = r.getUnicodeString();
			Logger.getLogger().d("Login.First", String.format("公告:%s",dlrz.resp_sGG));
		}

		//[4协议]新增
		if (cmdVersion >= 4){
			dlrz.resp_sUserInfo = r.getString();// 用户数据版本
			dlrz.resp_sSJCGInfo = r.getUnicodeString();// 上架成功提醒语
		}

		//[5协议]新增
		if (cmdVersion >= 5){
			dlrz.resp_sAuthType = r.getString();//登录类型：0—无认证操作，1—手机app匿名注册，2—图片验证码登陆
			Logger.getLogger().d("Login.First", String.format("\n\n登录类型------------:%s",dlrz.resp_sAuthType));
			dlrz.resp_sAuthTime = r.getString();// 认证短信发送时间：单位秒(s)
			dlrz.resp_wapurl = r.getString();// 寰宇万象登录页面地址
			dlrz.resp_smsOrder = r.getString();//短信指令
			dlrz.resp_smsPort = r.getString();//短信端口
			Logger.getLogger().d("Login.First", String.format("短信端口:%s",dlrz.resp_smsPort));
			dlrz.resp_smsOperators = r.getUnicodeString();
			Logger.getLogger().d("Login.First", String.format("短信运营商:%s",dlrz.resp_smsOperators));
			dlrz.resp_sAuthPageHint = r.getUnicodeString();//授权页面提示语
			Logger.getLogger().d("Login.First", String.format("验证提示语:%s",dlrz.resp_sAuthPageHint));
            dlrz.resp_sysConfig = r.getUnicodeString();//券商配置项
            Logger.getLogger().d("Login.First", String.format("券商配置项:%s",dlrz.resp_sysConfig));
            dlrz.resp_sIMEI = r.getString();//云端唯一编号

		}

		// 服务信息列表
		if (cmdVersion >= 1) {
			// The count is kept in both the field and a local; each entry is five consecutive
			// strings, spread across the five arrays by index.
			short wCount = dlrz.resp_wCount = r.getShort();

			dlrz.resp_sFWLX_s = new String[wCount];
			dlrz.resp_sFWDZ_s = new String[wCount];
			dlrz.resp_sFWDK_s = new String[wCount];
			dlrz.resp_sCSDM_s = new String[wCount];
			dlrz.resp_sCSMC_s = new String[wCount];

			for (int i = 0; i < wCount; i ++) {
				dlrz.resp_sFWLX_s[i] = r.getString();
				dlrz.resp_sFWDZ_s[i] = r.getString();
				dlrz.resp_sFWDK_s[i] = r.getString();
				dlrz.resp_sCSDM_s[i] = r.getString();
				dlrz.resp_sCSMC_s[i] = r.getUnicodeString();
			}
		}

		//[4协议]新增
		if (cmdVersion >= 4){
			// Account-operation codes and names are read in pairs after the server list, and both
			// arrays are sized by one count.
			dlrz.resp_wZHCZCount = r.getShort();
			dlrz.resp_ZHCZDM_s = new String[dlrz.resp_wZHCZCount];
			dlrz.resp_ZHCZMC_s = new String[dlrz.resp_wZHCZCount];
			for ( int i = 0; i < dlrz.resp_wZHCZCount ; i ++){
				dlrz.resp_ZHCZDM_s[i] = r.getString();
				dlrz.resp_ZHCZMC_s[i] = r.getUnicodeString();
			}
		}

		//[6协议]新增
		if (cmdVersion >= 6){
            dlrz.resp_sOverFlowHint = r.getUnicodeString();//流量提示语
		}
		
        //[7协议]新增
        if (cmdVersion >= 7){
            dlrz.resp_nGroupCount = r.getString();
            dlrz.resp_nDateTimeVersion = r.getString();
        }

       //[8协议新增]
        if (cmdVersion >= 8){
            dlrz.resp_KdsId = r.getString();
        }

        // resp_sYJZZLX is filled only here, from version 9 on, after resp_KdsId.
        if (cmdVersion >= 9){
            dlrz.resp_sYJZZLX = r.getString();
        }
        if (cmdVersion >= 10){
            dlrz.resp_sZjZH = r.getString();
        }

		Logger.getLogger().i("Login.First","服务器信息(认证:65,129,资讯:66,130,资讯bs:576-640,行情:68,132.交易:72,136,系统:80,144,互动:82,146,期货行情:96-160,港股行情:128-192,支付:320-384,华龙理财行情:4160");
		// On a new object with a server version below 1, resp_wCount is still 0, so the loop below
		// touches no array.
		Logger.getLogger().i("Login", String.format("解析初始化响应后的数据.服务器个数:[%s]", dlrz.resp_wCount));
		for(int i = 0; i < dlrz.resp_wCount; i++){
			Logger.getLogger().i("Login.First", String.format("初始化响应解析，服务器[%s]:%s,%s:%s,%s", i, dlrz.resp_sCSMC_s[i],dlrz.resp_sFWDZ_s[i],dlrz.resp_sFWDK_s[i],dlrz.resp_sFWLX_s[i]));
		}
		// Called last, after every field for the server version has been read.
		ServerConfig.initServerConfig(dlrz);
	}

}
