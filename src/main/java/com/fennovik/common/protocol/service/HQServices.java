package com.fennovik.common.protocol.service;

import com.fennovik.common.net.EMsgLevel;
import com.fennovik.common.net.conn.ConnInfo;
import com.fennovik.common.net.receiver.INetReceiveListener;
import com.fennovik.common.protocol.hq.HQBKProtocol;
import com.fennovik.common.protocol.hq.HQDATAProtocol;
import com.fennovik.common.protocol.hq.HQFSZHProtocol;
import com.fennovik.common.protocol.hq.HQKXZHProtocol;
import com.fennovik.common.protocol.hq.HQPXProtocol;
import com.fennovik.common.protocol.hq.HQQHFSZHProtocol;
import com.fennovik.common.protocol.hq.HQQHKXZHProtocol;
import com.fennovik.common.protocol.hq.HQQHPXProtocol;
import com.fennovik.common.protocol.hq.HQZXProtocol;
import com.fennovik.common.protocol.hq.HQZZZQProtocol;

/**
 * 行情服务
 * 
 * The builders only fill the protocol and wrap it in a NetMsg; nothing here sends it. Quotes go to
 * the quote server (type 4); Hong Kong quotes (market 32) go to the HK quote server (type 64) and
 * Hong Kong connect quotes (market 33) to the HK connect server (type 6000).
 */
public class HQServices {

	/** 行情服务器 */
	private static final int SERVER_HQ = 4;
	/** 港股行情服务器 */
	private static final int SERVER_HK = 64;
	/** 港股通行情服务器 */
	private static final int SERVER_GGT = 6000;

	/**
	 * The server type that serves a market: 32 (港股) the HK server, 33 (港股通) the HK connect
	 * server, any other market the quote server.
	 */
	private static int getServerType(short wMarketID) {
		switch (wMarketID) {
		case 32:
			return SERVER_HK;
		case 33:
			return SERVER_GGT;
		default:
			return SERVER_HQ;
		}
	}

	/**
	 * 自选股行情
	 * 
	 * @param wCount		代码个数
	 * @param pszCodes		代码列表
	 * @param bSort			排序字段
	 * @param bDirect		排序方向
	 * @param wFrom			起始位置
	 * @param marketList	市场列表
	 * @param listener		回调侦听
	 * @param level			请求级别
	 * @param msgFlag		消息标识
	 * @param cmdVersion	协议版本
	 * @param reSend		是否重发
	 * @return				返回NetMsg
	 */
	public static NetMsg hq_zx(short wCount, String pszCodes, byte bSort, byte bDirect, short wFrom,
			String marketList, INetReceiveListener listener, EMsgLevel level, String msgFlag, int cmdVersion,
			boolean reSend) {
		HQZXProtocol ptl = new HQZXProtocol(msgFlag, cmdVersion);
		ptl.req_wCount = wCount;
		ptl.req_pszCodes = pszCodes;
		ptl.req_bSort = bSort;
		ptl.req_bDirect = bDirect;
		ptl.req_wFrom = wFrom;
		ptl.req_marketList = marketList;
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(SERVER_HQ);
		NetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
		return msg;
	}

	/**
	 * Same as the overload above, except the auto-refresh flag is set on the protocol first.
	 */
	public static NetMsg hq_zx(short wCount, String pszCodes, byte bSort, byte bDirect, short wFrom,
			String marketList, INetReceiveListener listener, EMsgLevel level, String msgFlag, int cmdVersion,
			boolean reSend, boolean isAutoRefresh) {
		HQZXProtocol ptl = new HQZXProtocol(msgFlag, cmdVersion);
		ptl.setAutoRefresh(isAutoRefresh);
		ptl.req_wCount = wCount;
		ptl.req_pszCodes = pszCodes;
		ptl.req_bSort = bSort;
		ptl.req_bDirect = bDirect;
		ptl.req_wFrom = wFrom;
		ptl.req_marketList = marketList;
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(SERVER_HQ);
		NetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
		return msg;
	}

	/**
	 * 港股通自选股行情: the same request as hq_zx, sent to the HK connect quote server.
	 */
	public static NetMsg hq_zx_hgt(short wCount, String pszCodes, byte bSort, byte bDirect, short wFrom,
			String marketList, INetReceiveListener listener, EMsgLevel level, String msgFlag, int cmdVersion,
			boolean reSend, boolean isAutoRefresh) {
		HQZXProtocol ptl = new HQZXProtocol(msgFlag, cmdVersion);
		ptl.setAutoRefresh(isAutoRefresh);
		ptl.req_wCount = wCount;
		ptl.req_pszCodes = pszCodes;
		ptl.req_bSort = bSort;
		ptl.req_bDirect = bDirect;
		ptl.req_wFrom = wFrom;
		ptl.req_marketList = marketList;
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(SERVER_GGT);
		NetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
		return msg;
	}

	/**
	 * 行情基础数据(一级板块列表)
	 * 
	 * @param wMarketID		市场代码
	 * @param wType			数据类型, 2 = 板块
	 * @param bLevel		板块级别, 1 = 一级
	 */
	public static NetMsg hq_data(short wMarketID, short wType, byte bLevel, INetReceiveListener listener,
			EMsgLevel level, String msgFlag, int cmdVersion, boolean reSend) {
		HQDATAProtocol ptl = new HQDATAProtocol(msgFlag, cmdVersion);
		ptl.req_wMarketID = wMarketID;
		ptl.req_wType = wType;
		ptl.req_bLevel = bLevel;
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(SERVER_HQ);
		NetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
		return msg;
	}

	/**
	 * 二级板块列表
	 * 
	 * @param pszBKCode		父板块代码
	 */
	public static NetMsg hq_bk(short wMarketID, short wType, byte bSort, byte bDirect, short wFrom, short wCount,
			String pszBKCode, INetReceiveListener listener, EMsgLevel level, String msgFlag, int cmdVersion,
			boolean reSend, boolean isAutoRefresh) {
		HQBKProtocol ptl = new HQBKProtocol(msgFlag, cmdVersion);
		ptl.setAutoRefresh(isAutoRefresh);
		ptl.req_wMarketID = wMarketID;
		ptl.req_wType = wType;
		ptl.req_bSort = bSort;
		ptl.req_bDirect = bDirect;
		ptl.req_wFrom = wFrom;
		ptl.req_wCount = wCount;
		ptl.req_pszBKCode = pszBKCode;
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(SERVER_HQ);
		NetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
		return msg;
	}

	/**
	 * 个股排行 (market, index, sector, HK and ranking lists)
	 * 
	 * @param wType			证券类型, -1 (0xFFFF) = 全部
	 * @param pszBKCode		板块代码, null when the list is not a sector's
	 */
	public static NetMsg hq_px(short wMarketID, short wType, byte bSort, byte bDirect, short wFrom, short wCount,
			String pszBKCode, INetReceiveListener listener, EMsgLevel level, String msgFlag, int cmdVersion,
			boolean reSend, boolean isAutoRefresh) {
		HQPXProtocol ptl = new HQPXProtocol(msgFlag, cmdVersion);
		ptl.setAutoRefresh(isAutoRefresh);
		ptl.req_wMarketID = wMarketID;
		ptl.req_wType = wType;
		ptl.req_bSort = bSort;
		ptl.req_bDirect = bDirect;
		ptl.req_wFrom = wFrom;
		ptl.req_wCount = wCount;
		ptl.req_pszBKCode = pszBKCode;
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(getServerType(wMarketID));
		NetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
		return msg;
	}

	/**
	 * 期货排行
	 */
	public static NetMsg hq_qhpx(short wMarketID, short wType, byte bSort, byte bDirect, short wFrom, short wCount,
			INetReceiveListener listener, EMsgLevel level, String msgFlag, int cmdVersion, boolean reSend,
			boolean isAutoRefresh) {
		HQQHPXProtocol ptl = new HQQHPXProtocol(msgFlag, cmdVersion);
		ptl.setAutoRefresh(isAutoRefresh);
		ptl.req_wMarketID = wMarketID;
		ptl.req_wType = wType;
		ptl.req_bSort = bSort;
		ptl.req_bDirect = bDirect;
		ptl.req_wFrom = wFrom;
		ptl.req_wCount = wCount;
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(SERVER_HQ);
		NetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
		return msg;
	}

	/**
	 * 可转债行情列表
	 * 
	 * @param bFilter		筛选方式, 0 = 全部
	 */
	public static NetMsg hq_zzzq(short wMarketID, short wType, byte bSort, byte bDirect, short wFrom, short wCount,
			byte bFilter, INetReceiveListener listener, EMsgLevel level, String msgFlag, int cmdVersion,
			boolean reSend, boolean isAutoRefresh) {
		HQZZZQProtocol ptl = new HQZZZQProtocol(msgFlag, cmdVersion);
		ptl.setAutoRefresh(isAutoRefresh);
		ptl.req_wMarketID = wMarketID;
		ptl.req_wType = wType;
		ptl.req_bSort = bSort;
		ptl.req_bDirect = bDirect;
		ptl.req_wFrom = wFrom;
		ptl.req_wCount = wCount;
		ptl.req_bFilter = bFilter;
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(SERVER_HQ);
		NetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
		return msg;
	}

	/**
	 * 分时走势综合
	 * 
	 * @param dwTime		增量起点时间, 0 = 全部分时
	 */
	public static NetMsg hq_fszh(short wMarketID, String sPszCode, int dwTime, INetReceiveListener listener,
			EMsgLevel level, String msgFlag, int cmdVersion, boolean reSend) {
		HQFSZHProtocol ptl = new HQFSZHProtocol(msgFlag, cmdVersion);
		ptl.req_wMarketID = wMarketID;
		ptl.req_sPszCode = sPszCode;
		ptl.req_dwTime = dwTime;
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(getServerType(wMarketID));
		NetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
		return msg;
	}

	/**
	 * 期货分时走势综合
	 */
	public static NetMsg hq_qhfszh(short wMarketID, String sPszCode, int dwTime, INetReceiveListener listener,
			EMsgLevel level, String msgFlag, int cmdVersion, boolean reSend) {
		HQQHFSZHProtocol ptl = new HQQHFSZHProtocol(msgFlag, cmdVersion);
		ptl.req_wMarketID = wMarketID;
		ptl.req_sPszCode = sPszCode;
		ptl.req_dwTime = dwTime;
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(SERVER_HQ);
		NetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
		return msg;
	}

	/**
	 * K线综合
	 * 
	 * @param wKXType		K线周期
	 * @param dwDate		增量起点日期, 0 = 全部
	 * @param dwTime		增量起点时间, 0 = 全部
	 */
	public static NetMsg hq_kxzh(short wMarketID, String sPszCode, short wKXType, int dwDate, int dwTime,
			INetReceiveListener listener, EMsgLevel level, String msgFlag, int cmdVersion, boolean reSend) {
		HQKXZHProtocol ptl = new HQKXZHProtocol(msgFlag, cmdVersion);
		ptl.req_wMarketID = wMarketID;
		ptl.req_sPszCode = sPszCode;
		ptl.req_wKXType = wKXType;
		ptl.req_dwDate = dwDate;
		ptl.req_dwTime = dwTime;
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(getServerType(wMarketID));
		NetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
		return msg;
	}

	/**
	 * 期货K线综合
	 */
	public static NetMsg hq_qhkxzh(short wMarketID, String sPszCode, short wKXType, int dwDate, int dwTime,
			INetReceiveListener listener, EMsgLevel level, String msgFlag, int cmdVersion, boolean reSend) {
		HQQHKXZHProtocol ptl = new HQQHKXZHProtocol(msgFlag, cmdVersion);
		ptl.req_wMarketID = wMarketID;
		ptl.req_sPszCode = sPszCode;
		ptl.req_wKXType = wKXType;
		ptl.req_dwDate = dwDate;
		ptl.req_dwTime = dwTime;
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(SERVER_HQ);
		NetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
		return msg;
	}
}
