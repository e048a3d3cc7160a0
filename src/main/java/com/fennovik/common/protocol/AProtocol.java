/*
 * Base for protocol objects. It holds the command identity fixed at construction, plus the
 * response body and server command version that AProtocolCoder.decodeProtocol fills in through the
 * package-private setReceive. Its two static user-id fields are shared by every protocol in the
 * process.
 */
package com.fennovik.common.protocol;

/**
 * 协议基类<br>
 * 子类以公有字段给出请求（req_）与应答（resp_）数据，由同包中的 XxxProtocolCoder（或 XxxProtocolCode）编解码
 */
public abstract class AProtocol {
	/** 请求所带的用户号（登录请求编码时写入，登录应答解码后更新），尚无 userId 时放入帧头 */
	public static long sendUserID = 0;
	/** 登录后得到的 8 字节用户号，放入每个请求的帧头 */
	public static byte[] userId;

	private final String flag;
	private final short mainCmd;
	private final short subCmd;
	private final int cmdVersion;
	private final boolean isCompress;
	private final boolean isEncrypt;

	/**
	 * Starts false and changes only through setAutoRefresh.
	 */
	private boolean isAutoRefresh = false;
	/** 服务器命令版本；收到应答前为客户端命令版本（编码请求时按它决定发送哪些字段） */
	private int cmdServerVersion;
	/** 应答报文体，收到应答前为空 */
	private byte[] receiveData = new byte[0];

	/**
	 * @param flag 消息标识
	 * @param mainCmd 主功能号
	 * @param subCmd 子功能号
	 * @param cmdVersion 客户端命令版本
	 * @param isCompress 是否压缩报文体
	 * @param isEncrypt 加密标志
	 */
	public AProtocol(String flag, short mainCmd, short subCmd, int cmdVersion, boolean isCompress, boolean isEncrypt) {
		this.flag = flag;
		this.mainCmd = mainCmd;
		this.subCmd = subCmd;
		this.cmdVersion = cmdVersion;
		// Until a response arrives, the server version equals the client version, so encoding
		// before any reply uses the client's own version.
		this.cmdServerVersion = cmdVersion;
		this.isCompress = isCompress;
		this.isEncrypt = isEncrypt;
	}

	public String getFlag() {
		return flag;
	}

	public short getMainCmd() {
		return mainCmd;
	}

	public short getSubCmd() {
		return subCmd;
	}

	public int getCmdVersion() {
		return cmdVersion;
	}

	public boolean isCompress() {
		return isCompress;
	}

	public boolean isEncrypt() {
		return isEncrypt;
	}

	public boolean isAutoRefresh() {
		return isAutoRefresh;
	}

	/**
	 * 自动刷新的请求失败时不提示用户
	 */
	public void setAutoRefresh(boolean isAutoRefresh) {
		this.isAutoRefresh = isAutoRefresh;
	}

	public int getCmdServerVersion() {
		return cmdServerVersion;
	}

	public byte[] getReceiveData() {
		return receiveData;
	}

	void setReceive(byte[] receiveData, int cmdServerVersion) {
		// A null body becomes an empty array, so decoders never get null from getReceiveData.
		this.receiveData = receiveData == null ? new byte[0] : receiveData;
		this.cmdServerVersion = cmdServerVersion;
	}
}
