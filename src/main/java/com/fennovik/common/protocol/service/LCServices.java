/*
 * Static builders for three quote protocols in the licai package. Each creates its protocol, sets
 * the auto-refresh flag before the request fields, and wraps it in a NetMsg with a socket-post
 * ConnInfo made from the value 4096. Only the values passed in are used; no shared state is read
 * or written.
 */
package com.fennovik.common.protocol.service;

import com.fennovik.common.net.EMsgLevel;
import com.fennovik.common.net.conn.ConnInfo;
import com.fennovik.common.net.receiver.INetReceiveListener;
import com.fennovik.common.protocol.licai.HQGZNHGProtocol;
import com.fennovik.common.protocol.licai.HQHBJJProtocol;
import com.fennovik.common.protocol.licai.HQHBJJ_SINGLEProtocol;

/**
 * 理财相关服务包
 */
public class LCServices {

	/**
	 * The sort, direction, start and count values are all strings sent without parsing, so a
	 * non-numeric sFrom or sCount is not caught in this method.
	 */
	public static NetMsg hq_hbjj(String sSort,
			String sDirect,
			String sFrom,
			String sCount,
			INetReceiveListener listener, 
			EMsgLevel level, 
			String msgFlag,
			int cmdVersion, 
			boolean reSend,boolean isAutoRefresh) 
	{
		HQHBJJProtocol ptl = new HQHBJJProtocol(msgFlag, cmdVersion);
		ptl.setAutoRefresh(isAutoRefresh);
		ptl.req_sSort = sSort;
		ptl.req_sDirect = sDirect;
		ptl.req_sFrom = sFrom;
		ptl.req_sCount = sCount;
		
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(4096);
		
		NetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
		return msg;
	}

	/**
	 * The only request field is the fund code, set after the auto-refresh flag.
	 */
	public static NetMsg hq_hbjj_single(String sFundCode,
			INetReceiveListener listener, 
			EMsgLevel level, 
			String msgFlag,
			int cmdVersion, 
			boolean reSend,boolean isAutoRefresh) 
	
	{
		HQHBJJ_SINGLEProtocol ptl = new HQHBJJ_SINGLEProtocol(msgFlag, cmdVersion);
		ptl.setAutoRefresh(isAutoRefresh);
		ptl.req_sFundCode = sFundCode;
		
		
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(4096);
		
		NetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
		return msg;
	}
	
	
	public static NetMsg hq_gznhg(String sMarketType,
			INetReceiveListener listener, 
			EMsgLevel level, 
			String msgFlag,
			int cmdVersion, 
			boolean reSend,boolean isAutoRefresh) 
	{
		HQGZNHGProtocol ptl = new HQGZNHGProtocol(msgFlag, cmdVersion);
		ptl.setAutoRefresh(isAutoRefresh);
		ptl.req_sMarketType = sMarketType;
		
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(4096);
		
		NetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
		return msg;
	}
	
	
}
