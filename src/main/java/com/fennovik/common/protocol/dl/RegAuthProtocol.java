package com.fennovik.common.protocol.dl;

import com.fennovik.common.protocol.AProtocol;

/**
 * 用户注册和认证
 */
public class RegAuthProtocol extends AProtocol
{
	/**
	 * Command code for registration and authentication; the base constructor receives it together
	 * with the fixed value 5.
	 */
	public static final short REG_AUTH = 4;
	
	// 请求字段
	public String req_cpid; // 8 串 产品ID
	public String req_sIdentifierType; // 8 串 证件类型／用户名类型
	public String req_identifier; // 20 串 证件号／用户名
	public String req_password; // 40 串 用户密码
	public String req_bindType; // 8 串 绑定类型
	public String req_bindTypeIdentifier; // 20 串 绑定类型对应的标识
	public long req_userid; // 8 有符号整型 0: 普通注册
	                        // 0x0A03:证书认证
	                        // 用户id: 认证
	public String req_rjlx;  //软件类型，仅在请求协议版本大于等于1的时候
	
	
	// 应答字段
	public long resp_userid; // 8 有符号整型 用户号
	public String resp_userconfig; // 512 串 用户配置
	public String resp_sjcgInfo; // 64 串 上传成功信息，如：资产评估成功，稍后可查看结果
	/**
	 * Stays null when the server reports version 0, because the decoder then never reads it.
	 */
	public String resp_sKdsId; //kdsId, 只有在应答版本大于等于1的时候才有
	
	
	/**
	 * @param identify
	 * @param cmdVersion 请求命令的版本， 这样请求的协议版本有新旧之分
	 */
	public RegAuthProtocol(String identify, int cmdVersion)
	{
		super(identify, (short) 5, REG_AUTH, cmdVersion, false, false);
	}
	
	/**
	 * Returns the id from the reply, so it is 0 until a response has been decoded.
	 */
	public long getUserID()
	{
		return resp_userid;
	}
}
