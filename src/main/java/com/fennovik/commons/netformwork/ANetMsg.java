/*
 * Holds one request and its reply as it moves through the network layer: routing settings, owner
 * and listener, queue and timer, status for the message as a whole and for its send and receive
 * sides, timing, protocol header fields and the request, raw reply and decoded body bytes.
 * Statuses start at wait and are advanced by the connection and receiver code. Equality rests only
 * on msgFlag, and clone gives each copy its own request bytes.
 */
package com.fennovik.commons.netformwork;

import com.fennovik.common.net.EMsgLevel;
import com.fennovik.common.net.INetMsgOwner;
import com.fennovik.commons.netformwork.quque.ANetMsgQueue;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 网络消息体<br>
 */
public abstract class ANetMsg implements Cloneable {
	
	private NetTimer timer;
	private INetMsgOwner owner;
	private ANetReceiveListener listener;
	private ConnectionInfo connectionInfo;
	private ANetMsgQueue queue;
	
	private EMsgStatus msgStatus = EMsgStatus.wait;
	private EMsgSendStatus sendStatus = EMsgSendStatus.wait;
	private EMsgReceiveStatus receiveStatus = EMsgReceiveStatus.wait;
	private EMsgLevel msgLevel = EMsgLevel.normal;
	
	private long sendTime;
	private long timeout; 
	
	private String msgFlag;
	/**
	 * When true the raw reply is unpacked by the message's code engine before the coder decodes
	 * it; when false the raw bytes are used as the body. No setter here changes it.
	 */
	private boolean isDecodeOnReceive = true;
	private String serverMsg;
	
	private byte[] sendData;
	private byte[] receiveServerData;
	/**
	 * Starts empty, so readers before a reply see zero bytes rather than null.
	 */
	private byte[] receiveData = new byte[0];
	
	private short nMFuncNo;
	private short nSFuncNo;
	private int cmdVersion = 0;
	/**
	 * Stays -1 until an unpacked reply supplies the server's command version byte.
	 */
	private int cmdServerVersion = -1;
	private byte bCompress;
	private byte bEncrypt;
	/**
	 * Fixed 8-byte field that the coder passes into the request header.
	 */
	private byte[] userId = new byte[8];
	
	public ANetMsg(
	    INetMsgOwner owner,
		NetTimer timer, 
		ConnectionInfo connectionInfo,
		EMsgLevel msgLevel,
		String msgFlag,
		short nMFuncNo,
		short nSFuncNo,
		int cmdVersion,
		boolean isCompress,
		boolean isEncrypt){
		this.owner = owner;
		this.timer = timer;
		this.connectionInfo = connectionInfo;
		this.msgFlag = msgFlag;
		this.nMFuncNo = nMFuncNo;
		this.nSFuncNo = nSFuncNo;
		this.cmdVersion = cmdVersion;
		this.msgLevel = msgLevel;
		// Booleans become the 1/0 flag bytes that the coder writes into the header.
		if(isCompress){
			this.bCompress = 1;
		}else{
			this.bCompress = 0;
		}
		if(isEncrypt){
			this.bEncrypt = 1;
		}else{
			this.bEncrypt = 0;
		}
	}
	public void setSendData(byte[] sendData) {
		this.sendData = sendData;
	}
	public byte[] getSendData(){
		return this.sendData;
	}
	public byte[] getReceiveServerData() {
		return receiveServerData;
	}
	public void setReceiveServerData(byte[] receiveServerData) {
		this.receiveServerData = receiveServerData;
	}
	public ConnectionInfo getConnectionInfo() {
		return connectionInfo;
	}
	
	public void setMsgFlag(String msgFlag) {
		this.msgFlag = msgFlag;
	}
	public String getMsgFlag() {
		return msgFlag;
	}
	public EMsgLevel getMsgLevel() {
		return msgLevel;
	}
	public ANetReceiveListener getListener() {
		return listener;
	}
	public void setListener(ANetReceiveListener listener) {
		this.listener = listener;
	}
	public EMsgStatus getMsgStatus() {
		return msgStatus;
	}
	public void setMsgStatus(EMsgStatus msgStatus) {
		this.msgStatus = msgStatus;
	}
	public short getnMFuncNo() {
		return nMFuncNo;
	}
	public short getnSFuncNo() {
		return nSFuncNo;
	}
	
	public int getCmdVersion() {
		return cmdVersion;
	}
	public byte getbCompress() {
		return bCompress;
	}
	public byte getbEncrypt() {
		return bEncrypt;
	}
	public byte[] getUserId() {
		return userId;
	}
	public boolean isDecodeOnReceive() {
		return isDecodeOnReceive;
	}
	public byte[] getReceiveData() {
		return receiveData;
	}
	public void setReceiveData(byte[] receiveData) {
		this.receiveData = receiveData;
	}
	public String getServerMsg() {
		return serverMsg;
	}
	public void setServerMsg(String serverMsg) {
		this.serverMsg = serverMsg;
	}
	public int getCmdServerVersion() {
		return cmdServerVersion;
	}
	public void setCmdServerVersion(int cmdServerVersion) {
		this.cmdServerVersion = cmdServerVersion;
	}
	public NetTimer getTimer() {
		return timer;
	}
	public Object getOwner() {
		return owner;
	}
	public EMsgSendStatus getSendStatus() {
		return sendStatus;
	}
	public void setSendStatus(EMsgSendStatus sendStatus) {
		this.sendStatus = sendStatus;
	}
	public long getSendTime() {
		return sendTime;
	}
	public void setSendTime() {
		this.sendTime = System.currentTimeMillis();
	}
	public long getTimeout() {
		return timeout;
	}
	public void setTimeout(long timeout) {
		this.timeout = timeout;
	}
	
	public EMsgReceiveStatus getReceiveStatus() {
		return receiveStatus;
	}
	public void setReceiveStatus(EMsgReceiveStatus receiveStatus) {
		this.receiveStatus = receiveStatus;
	}
	
	public ANetMsgQueue getQueue() {
		return queue;
	}
	public void setQueue(ANetMsgQueue queue) {
		this.queue = queue;
	}
	@Override
	public boolean equals(Object o) {
		if(o instanceof ANetMsg){
			ANetMsg other = ((ANetMsg)o);
			// Two messages are equal when their flags match, whatever their other fields; a null
			// flag on the other message throws NullPointerException.
			if(other.getMsgFlag().equals(this.msgFlag)){
				return true;
			}else{
				return false;
			}
		}else{
			return false;
		}
	}

	@Override
	protected Object clone() {
		ANetMsg clone = null;
		try {
			clone = (ANetMsg)super.clone();
		    // Object.clone shares every array, so only non-empty sendData is copied; reply
		    // buffers, userId, listener and timer stay shared with the original.
		    if(clone.sendData != null && clone.sendData.length>0){
				clone.sendData = new byte[clone.sendData.length];
				System.arraycopy(this.sendData, 0, clone.sendData, 0, this.sendData.length);
		    }
		}catch(CloneNotSupportedException e){
			// The class implements Cloneable, so this path returns null only if the superclass
			// refuses.
			clone = null;
		}
	    return clone;  
	}
}
