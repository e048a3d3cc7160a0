package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

/**
 * The response is a single flat record with no count field. Every resp_* field is one string.
 */
public class JYKHXXZLCXProtocol extends AProtocol {

	/**
	 * 0x1F00 is 7936, the command code passed to the superclass.
	 */
	public static final short JY_KHXXZLCX = (short)0x1F00;
	
	public String req_sZJZH;  	/*资金账号*/
	public String req_sYYBDM; 	/*营业部代码*/
	public String req_sKHH;   	/*客户号*/
	/**
	 * Only sent when the command version is 1 or higher.
	 */
	public String req_sJYMM;
	
	public String resp_khh;  	/*客户号*/
	public String resp_khxm; 	/*客户姓名*/
	public String resp_zjzh; 	/*资金账户号*/
	public String resp_zjxm; 	/*资金账户姓名*/
	public String resp_khrq; 	/*开户日期*/
	public String resp_pybm; 	/*拼音标码*/
	public String resp_xmqc; 	/*姓名全称*/
	public String resp_zjhm; 	/*证件编码*/
	public String resp_dhhm; 	/*电话号码*/
	public String resp_sjhm; 	/*手机号码*/
	public String resp_yzbm; 	/*邮政编码*/
	public String resp_txdz; 	/*通信地址*/
	public String resp_email;	/*电子邮件*/
	public String resp_bp;   	/*传真*/
	public String resp_khlb; 	/*客户类别*/
	public String resp_yybdm;	/*营业部代码*/
	public String resp_jjrdm;	/*经纪人代码*/
	public String resp_lxfs; 	/*联系方式*/
	public String resp_lxpl; 	/*联系频率*/
	public String resp_bzxx; 	/*客户备注信息*/
	public String resp_gddm0;	/*股东代码0*/
	public String resp_gddm1;	/*股东代码1*/
	public String resp_gddm2;	/*股东代码2*/
	public String resp_gddm3;	/*股东代码3*/
	public String resp_gddm4;	/*股东代码4*/
	public String resp_gddm5;	/*股东代码5*/
	
	/**
	 * Only set when the server version is 2 or higher. Otherwise both stay null.
	 */
	public String resp_zjlx; /*证件类型 第二步协议增加 */
	public String resp_xb;   /*性别     第二步协议增加 */
	
	
	public JYKHXXZLCXProtocol(String flag, int cmdVersion) {
		// Passes true, false as the last two arguments, the reverse of the other protocols here.
		super(flag, (short) 2, JY_KHXXZLCX, cmdVersion, true, false);
	}
}
