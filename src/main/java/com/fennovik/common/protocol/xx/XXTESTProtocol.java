package com.fennovik.common.protocol.xx;

import com.fennovik.common.protocol.AProtocol;

/**
 * 测试协议
 */
public class XXTESTProtocol extends AProtocol {

	
	//请求字段
	public String sResourceKey;    //资源KEY， 以键值对(key=value&key=value...)方式携带信息
	public String sCPID;           //产品id
	
	//应答字段
	public int dwTotalSize;        //返回文件大小
	public String imageData;       //文件数据流
	public String imageType;       //文件后缀名
	public String wsSource;        //文件来源
	public String sTime;           //资源的发布时间
	public String wsAuthor;        //作者
	

	public XXTESTProtocol(String flag, int cmdVersion) {
		// Unlike the other protocols here, it passes 30 and a literal function number 3004 instead
		// of a named constant.
		super(flag, (short) 30, (short)3004, cmdVersion, false, false);
	}
	
	
	
}
