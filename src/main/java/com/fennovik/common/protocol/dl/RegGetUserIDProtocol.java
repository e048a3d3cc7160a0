package com.fennovik.common.protocol.dl;

import com.fennovik.common.protocol.AProtocol;

/**
 * 根据证件查询用户ID
 */
public class RegGetUserIDProtocol extends AProtocol
{
	public static final short RZ_GETUSERID = 5;
	
    // 请求字段
    public long   req_sUserID; // 用户ID, 对应数据类型是 Long64(long)（登录帐号， 如果已经登录了，则使用id）。为空时，表示无此字段值。
    public String req_sCPID; // 对应数据类型是 String, 支持空值。
    public String req_sIdentifierType; // 对应数据类型是 String, 支持空值。

    // 应答字段
    public String resp_sIdentifierType; // 用户名类型/证件类型 , 对应数据类型是 String，支持空值
    public String resp_sIdentifier; // 用户名/证件号 , 对应数据类型是 String，支持空值
    public String resp_KdsId;

	/**
	 * @param identify
	 * @param cmdVersion 请求命令的版本， 这样请求的协议版本有新旧之分
	 */
	public RegGetUserIDProtocol(String identify, int cmdVersion)
	{
		super(identify, (short) 5, RZ_GETUSERID, cmdVersion, false, false);
	}
	
	/**
	 * Read from the reply, so this is null until a response is decoded.
	 */
	public String getIdentifierType()
	{
		return this.resp_sIdentifierType;
	}
	
	/**
	 * Read from the reply, so this is null until a response is decoded.
	 */
	public String getIdentifier()
	{
		return this.resp_sIdentifier;
	}
}
