package com.fennovik.common.protocol.dl;

import com.fennovik.common.protocol.AProtocol;

/**
 * 登陆认证 > 登陆协议
 * wUse=5
 * wType=1
 *
 */
public class DLRZProtocol extends AProtocol {
	
	//wType
	public static final short	RZ_DL			= 1;

	/**
	 * Written as a raw buffer ahead of the user id and every other request field.
	 */
	public byte[]				req_sJMMS;

	/*Request:数据请求区*/
	public long					req_qwUserId;
	public String				req_sMobilePhone;//手机号码
	public String				req_sDLMC;//登录名称(用户名/邮箱)
	public String				req_sDLFS;//登录方式0注册,2快速
	public String				req_sDLMM;//登录密码
	public String				req_sKHDBB;//客户端版本号
	public String				req_sCSPP;//品牌
	public String				req_sZDLX;//终端类型 android,iphone
	public String				req_sRJID;//	软件ID，AppleID、androidID
	public String				req_sRJLX;//软件类型	Region
	public String				req_sCSDM;//	厂商代码	投诉平台数据传入代码
	public String				req_sIMEI;//手机唯一编码
	public String				req_sIMSI;//IMSI
	public String				req_sZJZH;//	证件账号
	public String				req_sAddedFlows;//新增流量
	public String				req_sFlowsDateTime;//流量日期
	public String				req_sEquipInfo;          //设备信息

	/*Response:数据响应区*/
	public long					resp_qwUserID;
	public int					resp_dwSessionId;//会话id
	public int					resp_nDate;//服务器日期
	public int					resp_nTime;//服务器时间
	public byte					resp_bHoliday;//假日标志，0-否 1-是
	public byte					resp_bJR;          //协商节日，1-五一，2-十一，3-春节
	public String				resp_sZXKHDBB;//最新版本
	public String				resp_sYJZZLX;//	协商宗旨
	public String				resp_sXZDZ;//	下载地址
	public String				resp_sGXSM;//	更新说明
	public String				resp_sRJMC;//	软件名称（版本）
	public String				resp_sPZXX;//未定义
	
	//[2协议](新增)
	public String 				resp_userLevel; //系统用户登录类型
	//[3协议](新增)
	public String 				resp_sGG; //公告内容
	
	//[4协议](新增)
	public String 				resp_sUserInfo; //用户数据版本:年月日_时间戳

	//[4协议](新增)
	public String 				resp_sSJCGInfo ;//上架成功提示语信息:XXXX

	//[5协议](新增)
	public String 				resp_sAuthType ;//登录类型：0—无认证操作，1—手机app匿名注册，2—图片验证码登陆
	/**
	 * Kept as the raw string from the reply. Nothing here converts it to a number of seconds.
	 */
	public String 				resp_sAuthTime ;//认证短信发送时间：单位秒(s)
	public String 				resp_wapurl ;//	寰宇万象登录页面地址
	public String 				resp_smsOrder ;//短信指令
	public String 				resp_smsPort ;//短信端口
	public String 				resp_smsOperators ;//短信运营商
	public String 				resp_sAuthPageHint ;//授权页面提示语
    public String               resp_sysConfig ;//券商配置项
    public String               resp_sIMEI ;// 系统唯一编码
	
	//[1协议]
	public short				resp_wCount;
	/**
	 * The five arrays each hold resp_wCount entries and are index-aligned per server. They stay
	 * null when the server version is below 1.
	 */
	public String[]				resp_sFWLX_s;
	public String[]				resp_sFWDZ_s;
	public String[]				resp_sFWDK_s;
	public String[]				resp_sCSDM_s;
	public String[]				resp_sCSMC_s;

	//个股期权[4协议]
	public short 				resp_wZHCZCount;//账户操作代码数量
	/**
	 * Both arrays hold resp_wZHCZCount entries, aligned by index. They stay null when the server
	 * version is below 4.
	 */
	public String[] 			resp_ZHCZDM_s;//账户操作代码
	public String[]				resp_ZHCZMC_s;//名称

    //流量显示[6协议]
    public String        resp_sOverFlowHint;

    //指数分组[7协议]
    public String        resp_nGroupCount;
    /**
     * Read as a string like resp_nGroupCount. No numeric conversion happens here.
     */
    public String        resp_nDateTimeVersion;
    //增加KDSID
    public String resp_KdsId;

    //[10协议]
    public String resp_sZjZH;

    /**
     * Passes wUse 5 and wType 1 to match the header.
     */
    public DLRZProtocol(String clientToken, int cmdVersion) {
    	super(clientToken, (short) 5, RZ_DL, cmdVersion, false, true);
	}

    public String getAuthTime() {
        return resp_sAuthTime;
    }

    public String getAuthType() {
        return resp_sAuthType;
    }

    public String getSmsCommand() {
        return resp_smsOrder;
    }

    /**
     * Splits on commas, so "p1,p2" gives {"p1","p2"}. Null stays null, an empty string gives one
     * empty element, and trailing empty entries are dropped.
     */
    public String [] getSmsPort() {
        return resp_smsPort == null ? null : resp_smsPort.split(",");
    }

    /**
     * Uses the same comma splitting and null handling as getSmsPort, applied to the operator list.
     */
    public String[] getSmsProvider() {
        return resp_smsOperators == null ? null : resp_smsOperators.split(",");
    }

    public String getSmsAuthPageHint() {
        return resp_sAuthPageHint;
    }
    public String getServerConfig(){
        return resp_sysConfig;
    }
}
