package com.fennovik.commons.netformwork;

import com.fennovik.commons.log.Logger;

/**
 * 网络消息日志
 */
public class NetLogs {
	/**
	 * 输出一条带消息标识与状态的调试日志
	 * @param msg 消息
	 * @param tag 日志标签
	 * @param action 动作简称
	 * @param info 附加信息
	 */
	public static void d_msginfo(ANetMsg msg, String tag, String action, String info) {
		Logger.getLogger().d(tag, String.format("%s:flag=%s,func=%s-%s,ms:%s,ss:%s,rs:%s,%s",
				action, msg.getMsgFlag(), msg.getnMFuncNo(), msg.getnSFuncNo(),
				msg.getMsgStatus(), msg.getSendStatus(), msg.getReceiveStatus(), info));
	}
}
