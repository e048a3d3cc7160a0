package com.fennovik.common.protocol.dl;

import com.fennovik.common.protocol.AProtocol;

/**
 * 站点可用性检测
 */
public class SiteAvailableProtocol extends AProtocol
{
	public static final short RZ_SA = 18;
	
    // 请求字段
    public String req_sFWLX; //服务类型
    public String req_sFWDZ; //服务地址
    public String req_sFWDK; //端口
    public String req_sMobilePhone; //终端
    public String req_sRJLX; //软件类型
    public String req_sKHDBB; //软件版本

    // 应答字段
    public String resp_state;
    /**
     * Filled by the Unicode string reader, unlike resp_state.
     */
    public String resp_msg;


	/**
	 * @param identify
	 * @param cmdVersion 请求命令的版本， 这样请求的协议版本有新旧之分
	 */
	public SiteAvailableProtocol(String identify, int cmdVersion)
	{
		// Unlike the other commands here, the last base-constructor flag is true.
		super(identify, (short) 5, RZ_SA, cmdVersion, false, true);
	}
	
}
