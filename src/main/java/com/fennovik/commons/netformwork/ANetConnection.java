/*
 * Base for one transport that carries a single message: setNetMsg binds the message, its
 * connection settings, server and protocol coder, and must be called before sendMsg. sendMsg
 * encodes the request, lets the subclass send it, records the outcome on the message, unpacks and
 * decodes a successful reply, then hands the message to the receiver proxy. Subclasses supply
 * open, send, the raw reply bytes and close.
 */
package com.fennovik.commons.netformwork;

import com.fennovik.common.net.serverinfo.ServerInfo;
import com.fennovik.commons.log.Logger;
import com.fennovik.commons.netformwork.coder.KCodeEngineMgr;

import java.io.IOException;

/**
 * 网络连接抽象类，连接可为：http、socket等<br>
 * 
 */
public abstract class ANetConnection {
	/** 网络消息发送协议编码器 */
	private ANetMsgCoder coder;
	protected ANetMsg netMsg;
	/** 连接相关属性 */
	protected ConnectionInfo connectionInfo;
	protected ServerInfo serverInfo;
	
	public final void setNetMsg(ANetMsg netMsg){
		this.netMsg = netMsg;
		connectionInfo = netMsg.getConnectionInfo();
		// Links the settings back to this connection so holders of the ConnectionInfo can reach
		// the live transport.
		connectionInfo.setNetConnection(this);
		serverInfo = connectionInfo.getServerInfo();
		coder = NetMsgCoderMgr.getInstance().getNetMsgCoder(netMsg.getClass());
	}
	
	/**
	 * 取消网络发送消息<br>
	 */
	public final void drop(){
		netMsg.setSendStatus(EMsgSendStatus.sendDrop);
		netMsg.setReceiveStatus(EMsgReceiveStatus.receiveDrop);
		this.close();
	}
	public final void onlyDrop(){
		this.close();
	}
	/**
	 * 发送消息
	 */
	public final void sendMsg() {
		// A message already dropped is neither sent nor handed to the receiver proxy.
		if(netMsg.getSendStatus()==EMsgSendStatus.sendDrop){
			return;
		}
		netMsg.setSendStatus(EMsgSendStatus.sending);
		netMsg.setSendTime();
		try {
			coder.encode(netMsg);
			send();
		} catch (IOException e) {
			String errInfo = e.getMessage();
			e.printStackTrace();
			// Timeout text in the IO message maps to netErrorTimeout; refused and every other IO
			// failure map to netError.
			if(errInfo != null && errInfo.indexOf("Connection timed out") > -1){
				netMsg.setMsgStatus(EMsgStatus.netErrorTimeout);
			}else if(errInfo != null && errInfo.indexOf("Connection refused") > -1){
				netMsg.setMsgStatus(EMsgStatus.netError);
			}else{
				netMsg.setMsgStatus(EMsgStatus.netError);
			}
		}catch (Exception e){
			e.printStackTrace();
			netMsg.setMsgStatus(EMsgStatus.otherError);
			netMsg.setServerMsg(EMsgStatus.otherError+":"+e.getMessage());
		}
		// A sentTimeout send status overrides the message status; otherwise the send is marked
		// sent, even after a failure.
		if(netMsg.getSendStatus()==EMsgSendStatus.sentTimeout){
			netMsg.setMsgStatus(EMsgStatus.sentTimeout);
		}else{
			netMsg.setSendStatus(EMsgSendStatus.sent);
		}
		netMsg.setReceiveServerData(this.getReceiveServerData());
		if(netMsg.getMsgStatus() == EMsgStatus.success){
			if(netMsg.isDecodeOnReceive()){
				try {
					// Uses the engine stored for this message at encode time; the first byte of
					// part 0 is the server command version and part 1 is the body.
					byte[][] bsArr = KCodeEngineMgr.getInstance().get(netMsg).decode(netMsg.getReceiveServerData());
					if(bsArr == null){
						netMsg.setMsgStatus(EMsgStatus.serverErrorData);
					}else{
						netMsg.setCmdServerVersion(bsArr[0][0]);
						netMsg.setReceiveData(bsArr[1]);
					}
				}catch (Exception e){
					Logger.getLogger().d("ANetMsgReceiverTag", e.getMessage(), e);
					netMsg.setMsgStatus(EMsgStatus.serverError);
					netMsg.setServerMsg(e.getMessage());
				}
			}else{
				netMsg.setReceiveData(netMsg.getReceiveServerData());
			}
			if(netMsg.getMsgStatus()==EMsgStatus.success){
				try {
					Logger.getLogger().d("ANetMsgReceiverTag", String.format("recvOK:%s", netMsg.getMsgFlag()));
					coder.decode(netMsg);
				}catch (Exception e) {
					Logger.getLogger().d("ANetMsgReceiverTag", e.getMessage(), e);
					netMsg.setMsgStatus(EMsgStatus.serverErrorData);
				}
			}
		}
		// Reached on success and failure alike, so receivers must check the message status.
		NetMsgReceiverProxy.getInstance().receiverMsg(netMsg);
	}
	/**
	 * 打开连接
	 * @throws IOException
	 */
	protected abstract void open() throws IOException;
	/**
	 * 发送
	 * @throws IOException
	 */
	protected abstract void send() throws IOException;
	/**
	 * 获取服务器返回的原始数据
	 */
	protected abstract byte[] getReceiveServerData();
	/**
	 * 关闭连接
	 */
	protected abstract void close();
	
}
