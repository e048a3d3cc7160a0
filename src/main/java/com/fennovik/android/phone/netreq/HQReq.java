package com.fennovik.android.phone.netreq;

import com.fennovik.common.net.EMsgLevel;
import com.fennovik.common.net.receiver.INetReceiveListener;
import com.fennovik.common.protocol.service.HQServices;
import com.fennovik.common.protocol.service.NetMsg;

/**
 * Builds HQServices requests for the quote screens and sends them through NetMsgSend.sendMsg.
 * The sort field and the sort direction come from the list header; the direction is the header
 * state (0 or 1) as the screens keep it.
 */
public class HQReq {

	/** 市场：港股 */
	private static final int MARKET_HK = 32;
	/** 市场：港股通 */
	private static final int MARKET_HGT = 33;
	/** 市场：全球股指 */
	private static final int MARKET_QQGZ = 34;
	/** 市场：外汇 */
	private static final int MARKET_WAIHUI = 35;
	/** 证券类型：全部 */
	private static final int TYPE_ALL = 0xFFFF;
	/** 行情大类：期货 (see ProtocolUtils.getTypeAsMarketIdWType) */
	private static final int MAINTYPE_QH = 4;

	/** 排行列表的协议版本 */
	private static final int PX_VERSION = 0;
	/** 分时的协议版本: 2 asks for the turnover as a number */
	private static final int FS_VERSION = 2;
	/** K线的协议版本 */
	private static final int KX_VERSION = 0;

	/**
	 * Sends one ranking-list request. Every list below goes through here; only the market, type,
	 * sector code and flags differ.
	 */
	private static void reqPX(int wMarketID, int wType, int pxField, int pxDirect, int beginIndex, int count,
			String pszBKCode, INetReceiveListener listener, String msgFlag, boolean isAutoRefresh) {
		// The narrowing casts keep the low bits, so a type of 0xFFFF goes out as -1 (all types).
		NetMsg msg = HQServices.hq_px((short) wMarketID, (short) wType, (byte) pxField, (byte) pxDirect,
				(short) beginIndex, (short) count, pszBKCode, listener, EMsgLevel.normal, msgFlag, PX_VERSION,
				false, isAutoRefresh);
		NetMsgSend.sendMsg(msg);
	}

	/**
	 * 综合排名 (沪A、深A、创业板等的排行榜)
	 */
	public static void reqHAG(int wMarketID, int wType, int pxField, int pxDirect, int beginIndex, int count,
			INetReceiveListener listener, String msgFlag, boolean isAutoRefresh) {
		reqPX(wMarketID, wType, pxField, pxDirect, beginIndex, count, null, listener, msgFlag, isAutoRefresh);
	}

	/**
	 * 大盘指数: the index list, asked as market 16 of every type.
	 */
	public static void reqDaPan(int wMarketID, int pxField, int pxDirect, int beginIndex, int count,
			INetReceiveListener listener, String msgFlag, boolean isAutoRefresh) {
		reqPX(wMarketID, TYPE_ALL, pxField, pxDirect, beginIndex, count, null, listener, msgFlag, isAutoRefresh);
	}

	/**
	 * 市场行情 (沪深各类证券、股转)
	 */
	public static void reqShiChang(int wMarketID, int wType, int pxField, int pxDirect, int beginIndex, int count,
			INetReceiveListener listener, String msgFlag, boolean isAutoRefresh) {
		reqPX(wMarketID, wType, pxField, pxDirect, beginIndex, count, null, listener, msgFlag, isAutoRefresh);
	}

	/**
	 * 板块成分股
	 */
	public static void reqBanKuai(int wMarketID, int wType, int pxField, int pxDirect, int beginIndex, int count,
			String pszBKCode, INetReceiveListener listener, String msgFlag, boolean isAutoRefresh) {
		reqPX(wMarketID, wType, pxField, pxDirect, beginIndex, count, pszBKCode, listener, msgFlag,
				isAutoRefresh);
	}

	/**
	 * 港股 (market 32)
	 */
	public static void reqGanggu(int wType, int pxField, int pxDirect, int beginIndex, int count,
			INetReceiveListener listener, String msgFlag, boolean isAutoRefresh) {
		reqPX(MARKET_HK, wType, pxField, pxDirect, beginIndex, count, null, listener, msgFlag, isAutoRefresh);
	}

	/**
	 * 港股通 (market 33)
	 */
	public static void reqHGT(int wType, int pxField, int pxDirect, int beginIndex, int count,
			INetReceiveListener listener, String msgFlag, boolean isAutoRefresh) {
		reqPX(MARKET_HGT, wType, pxField, pxDirect, beginIndex, count, null, listener, msgFlag, isAutoRefresh);
	}

	/**
	 * 全球股指 (market 34). The screen never refreshes it by itself.
	 */
	public static void reqQuanQiuGuZhi(int pxField, int pxDirect, int beginIndex, int count,
			INetReceiveListener listener, String msgFlag) {
		reqPX(MARKET_QQGZ, TYPE_ALL, pxField, pxDirect, beginIndex, count, null, listener, msgFlag, false);
	}

	/**
	 * 外汇 (market 35)
	 */
	public static void reqWaihui(int pxField, int pxDirect, int beginIndex, int count,
			INetReceiveListener listener, String msgFlag, boolean isAutoRefresh) {
		reqPX(MARKET_WAIHUI, TYPE_ALL, pxField, pxDirect, beginIndex, count, null, listener, msgFlag,
				isAutoRefresh);
	}

	/**
	 * 期货
	 */
	public static void reqQiHuo(int wMarketID, int wType, int pxField, int pxDirect, int beginIndex, int count,
			INetReceiveListener listener, String msgFlag, boolean isAutoRefresh) {
		NetMsg msg = HQServices.hq_qhpx((short) wMarketID, (short) wType, (byte) pxField, (byte) pxDirect,
				(short) beginIndex, (short) count, listener, EMsgLevel.normal, msgFlag, PX_VERSION, false,
				isAutoRefresh);
		NetMsgSend.sendMsg(msg);
	}

	/**
	 * 可转债
	 * 
	 * @param bFilter 筛选方式, 0 = 全部
	 */
	public static void reqZZZQ(int wMarketID, int wType, int pxField, int pxDirect, int beginIndex, int count,
			int bFilter, INetReceiveListener listener, String msgFlag, boolean isAutoRefresh) {
		NetMsg msg = HQServices.hq_zzzq((short) wMarketID, (short) wType, (byte) pxField, (byte) pxDirect,
				(short) beginIndex, (short) count, (byte) bFilter, listener, EMsgLevel.normal, msgFlag, PX_VERSION,
				false, isAutoRefresh);
		NetMsgSend.sendMsg(msg);
	}

	/**
	 * 分时 of a code whose market is not known here: the whole series from the quote server.
	 */
	public static void reqFs(INetReceiveListener listener, String stockCode, int mainType) {
		reqFs(listener, stockCode, mainType, 0, 0);
	}

	/**
	 * 分时走势: futures (mainType 4) ask HQQHFSZH, every other kind HQFSZH.
	 * 
	 * @param dwTime 增量起点时间, 0 = 全部分时
	 */
	public static void reqFs(INetReceiveListener listener, String stockCode, int mainType, int marketId,
			int dwTime) {
		NetMsg msg;
		if (mainType == MAINTYPE_QH) {
			msg = HQServices.hq_qhfszh((short) marketId, stockCode, dwTime, listener, EMsgLevel.normal, "hq_qhfszh",
					FS_VERSION, false);
		} else {
			msg = HQServices.hq_fszh((short) marketId, stockCode, dwTime, listener, EMsgLevel.normal, "hq_fszh",
					FS_VERSION, false);
		}
		NetMsgSend.sendMsg(msg);
	}

	/**
	 * K线: futures (mainType 4) ask HQQHKXZH, every other kind HQKXZH.
	 * 
	 * @param kltype K线周期
	 * @param dwDate 增量起点日期, 0 = 全部
	 * @param dwTime 增量起点时间, 0 = 全部
	 */
	public static void reqKLine(INetReceiveListener listener, short marketId, String stockCode, int mainType,
			short kltype, int dwDate, int dwTime) {
		NetMsg msg;
		if (mainType == MAINTYPE_QH) {
			msg = HQServices.hq_qhkxzh(marketId, stockCode, kltype, dwDate, dwTime, listener, EMsgLevel.normal,
					"hq_qhkxzh", KX_VERSION, false);
		} else {
			msg = HQServices.hq_kxzh(marketId, stockCode, kltype, dwDate, dwTime, listener, EMsgLevel.normal,
					"hq_kxzh", KX_VERSION, false);
		}
		NetMsgSend.sendMsg(msg);
	}
}
