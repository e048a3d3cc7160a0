package com.fennovik.commons.netformwork;

/**
 * 网络消息的处理结果<br>
 * wait 未有结果；success 成功；其余为各类失败
 */
public enum EMsgStatus {
	/** 等待结果 */
	wait,
	/** 成功，应答已由协议解码 */
	success,
	/** 网络错误（连接失败、连接被拒、连接中断等） */
	netError,
	/** 连接超时（I/O 错误信息为 "Connection timed out"） */
	netErrorTimeout,
	/** 发送后等待应答超时 */
	sentTimeout,
	/** 服务器返回错误，错误信息见 getServerMsg() */
	serverError,
	/** 服务器返回的数据无法使用或解析失败 */
	serverErrorData,
	/** 其他错误（如编码请求时出错） */
	otherError
}
