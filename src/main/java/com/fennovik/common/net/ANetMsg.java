/*
 * Application-level base for network messages; it only forwards every constructor argument to the
 * framework ANetMsg, tying messages to this package's INetMsgOwner and EMsgLevel types.
 */
package com.fennovik.common.net;

import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 应用层网络消息的基类，消息的收发、状态与计时都在 commons.netformwork.ANetMsg 中
 */
public abstract class ANetMsg extends com.fennovik.commons.netformwork.ANetMsg {

	/**
	 * 是否切换站点；测速（PING）请求发出前清除
	 */
	public static boolean changeSite = false;

	public ANetMsg(INetMsgOwner owner, NetTimer timer, ConnectionInfo connectionInfo, EMsgLevel msgLevel,
			String msgFlag, short nMFuncNo, short nSFuncNo, int cmdVersion, boolean isCompress, boolean isEncrypt) {
		super(owner, timer, connectionInfo, msgLevel, msgFlag, nMFuncNo, nSFuncNo, cmdVersion, isCompress, isEncrypt);
	}
}
