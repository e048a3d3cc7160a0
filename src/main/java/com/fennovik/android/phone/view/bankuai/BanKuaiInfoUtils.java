package com.fennovik.android.phone.view.bankuai;

import com.fennovik.android.phone.netreq.NetMsgSend;
import com.fennovik.common.net.EMsgLevel;
import com.fennovik.common.net.INetMsgOwner;
import com.fennovik.common.net.receiver.INetReceiveListener;
import com.fennovik.common.protocol.hq.HQBKProtocol;
import com.fennovik.common.protocol.hq.HQDATAProtocol;
import com.fennovik.common.protocol.service.HQServices;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.NumberUtils;

import java.util.List;

/**
 * 板块信息管理者
 */
public class BanKuaiInfoUtils {
	/**
	 * 添加一级板块信息从协议
	 * 
	 * @功能描述 void
	 * @param ptl
	 *            一级板块协议
	 */
	public static final void addLevel1BanKuaiInfoFromProtocol(HQDATAProtocol ptl) {
		BanKuaiInfo rootInfo = BanKuaiInfoMgr.getInstance().getRootInfo();

		// Rows are appended to what is already stored. A repeated response adds them again.
		for (int row_i = 0; row_i < ptl.resp_wCount; row_i++) {
			BanKuaiInfo bkinfo = new BanKuaiInfo();
			bkinfo.pszCode = ptl.resp_pszCode_s[row_i];
			bkinfo.pszName = ptl.resp_pszName_s[row_i];
			bkinfo.wMarketID = ptl.resp_wMarketID_s[row_i];
			bkinfo.wType = ptl.resp_wType_s[row_i];

			rootInfo.addChild(bkinfo);
		}
	}

	/**
	 * 添加二级板块信息从协议
	 * 
	 * @功能描述 void
	 * @param ptl
	 *            二级板块协议
	 */
	public static final void addLevel2BanKuaiInfoFromProtocol(HQBKProtocol ptl) {
		BanKuaiInfo rootInfo = BanKuaiInfoMgr.getInstance().getRootInfo();
		// 父板块信息
		final BanKuaiInfo bkinfo_p = rootInfo.getChild(ptl.req_pszBKCode);
		if (bkinfo_p != null) {
			for (int row_i = 0; row_i < ptl.resp_wCount; row_i++) {
				BanKuaiInfo bkinfo_c = new BanKuaiInfo();
				bkinfo_c.pszCode = ptl.resp_pszBKCode_s[row_i];
				bkinfo_c.pszName = ptl.resp_pszBKName_s[row_i];
				bkinfo_c.wMarketID = ptl.resp_wMarketID_s[row_i];
				bkinfo_c.wType = ptl.resp_wType_s[row_i];

				// Children go into the parent's own collections, apart from the level-1 entries.
				bkinfo_p.addChild(bkinfo_c);
			}
		}
	}

	/**
	 * 转换 板块 对象
	 * 
	 * @param bkinfo
	 * @return String[][]
	 */
	public static final String[][] toStringArray(BanKuaiInfo bkinfo) {
		List<BanKuaiInfo> lst = bkinfo.getChilds();
		// Row 0 holds codes and row 1 holds names at the same index. No children gives two
		// zero-length rows.
		String[][] tmp = new String[2][lst.size()];

		for (int i = 0; i < tmp[0].length; i++) {
			BanKuaiInfo bkinfo_c = lst.get(i);
			tmp[0][i] = bkinfo_c.pszCode;
			tmp[1][i] = bkinfo_c.pszName;
		}
		return tmp;
	}

	/**
	 * 请求 一级板块信息 从网络
	 * 
	 * @param recvListener
	 * @param msgLevel
	 * @return NetMsg
	 */
	public static final NetMsg reqBanKuaiInfoLevel1(
			INetReceiveListener recvListener, EMsgLevel msgLevel) {

		final NetMsg msg = HQServices.hq_data((short) 3,
				(short) 2, (byte) 1, recvListener,
				msgLevel, "q_data_bk", 0, true);
		// The message is sent before being returned, so the caller gets a handle to an already
		// queued request.
		NetMsgSend.sendMsg(msg);
		return msg;
	}

	/**
	 * 请求 二级板块信息 从网络
	 * 
	 * @param bkCode
	 * @param msgFlag
	 * @param refObject
	 * @param msgBelong
	 * @param msgLevel
	 * @param isAutoRefresh
	 * @return NetMsg
	 */
	public static final NetMsg reqBanKuaiInfoLevel2(String bkCode,
			String msgFlag, INetReceiveListener refObject,
			INetMsgOwner msgBelong, EMsgLevel msgLevel, boolean isAutoRefresh) {

		// The block code is converted to int and then cast to short, so values outside short range
		// wrap. The flag "msgFlag:bkCode" keeps requests for different blocks apart.
		final NetMsg msg = HQServices.hq_bk((short) 3, (short) NumberUtils
				.toInt(bkCode),
				(byte) 8,
				(byte) 1,
				(short) 0, (short) 1000, bkCode,
				refObject, msgLevel, String.format("%s:%s", msgFlag, bkCode), 0,
				true, isAutoRefresh);
		NetMsgSend.sendMsg(msg);
		return msg;
	}

	/**
	 * 请求 二级板块信息 从网络
	 * 
	 * @param bkCode
	 * @param sortKey
	 * @param sortDirect
	 * @param msgFlag
	 * @param refObject
	 * @param msgBelong
	 * @param msgLevel
	 * @param isAutoRefresh
	 * @return NetMsg
	 */
	public static final NetMsg reqBanKuaiInfoLevel2(String bkCode,
			byte sortKey, byte sortDirect, String msgFlag,
			INetReceiveListener refObject, INetMsgOwner msgBelong,
			EMsgLevel msgLevel, boolean isAutoRefresh) {
		// Same request as the other overload, except the caller chooses the sort key and
		// direction.
		final NetMsg msg = HQServices.hq_bk((short) 3, (short) NumberUtils
				.toInt(bkCode),
				sortKey,
				sortDirect,
				(short) 0, (short) 1000, bkCode,
				refObject, msgLevel, String.format("%s:%s", msgFlag, bkCode), 0,
				true, isAutoRefresh);
		NetMsgSend.sendMsg(msg);
		return msg;
	}
}
