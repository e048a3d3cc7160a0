/*
 * Asks the quote server for one market's code list and hands the answer to the local code table.
 * req reads the date already stored for the market from KeyboardElfDBUtil and sends it as the
 * start of the download, so only changes after that date come back. parseProtocol is called with
 * the response and writes it through a new KeyboardElfDBUtil.
 */
package com.fennovik.android.phone.keyboardelf;

import android.app.Activity;

import com.fennovik.android.phone.netreq.NetMsgSend;
import com.fennovik.common.android.base.OriginalContext;
import com.fennovik.common.net.EMsgLevel;
import com.fennovik.common.net.conn.ConnInfo;
import com.fennovik.common.net.receiver.INetReceiveListener;
import com.fennovik.common.protocol.hq.HQNewCodeListProtocol;
import com.fennovik.common.protocol.service.NetMsg;

/**
 * 键盘精灵控制：请求某市场的代码表（从本地已有的日期起增量下载），并把应答存入本地代码表。
 */
public class KeyboardElfContorl {

	/** 代码表协议版本，2 起删除的代码带市场号 */
	private static final int CMD_VERSION = 2;

	/**
	 * 请求代码表
	 * 
	 * @param marketId 市场（3 深沪、31 期货、32 港股、33 港股通）
	 * @param listener 应答侦听
	 * @param msgFlag  消息标识
	 */
	public static void req(int marketId, INetReceiveListener listener, String msgFlag) {
		KeyboardElfDBUtil dbUtil = new KeyboardElfDBUtil(OriginalContext.getContext());
		HQNewCodeListProtocol ptl = new HQNewCodeListProtocol(msgFlag, CMD_VERSION);
		// With no stored date this is 0, which asks for the whole list; save later records the
		// response date as the next start.
		ptl.req_nDate = dbUtil.getDate(marketId);
		ptl.req_wMarketID = (short) marketId;
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(4);
		NetMsg msg = new NetMsg(msgFlag, EMsgLevel.normal, ptl, connInfo, false, listener);
		NetMsgSend.sendMsg(msg);
	}

	/**
	 * 把代码表应答存入本地代码表
	 */
	public static void parseProtocol(Activity activity, HQNewCodeListProtocol ptl) {
		// The helper closes the database after saving, so nothing is held open between responses.
		new KeyboardElfDBUtil(activity).save(ptl);
	}
}
