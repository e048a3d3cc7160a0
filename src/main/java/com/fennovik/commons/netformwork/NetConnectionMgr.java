/*
 * Singleton factory that turns a connection type code into a transport: HTTP and socket each get a
 * new instance per call, and any other code returns null.
 */
package com.fennovik.commons.netformwork;

import com.fennovik.commons.netformwork.impl.HttpNetConnectionImpl;
import com.fennovik.commons.netformwork.impl.StockNetConnectionImpl;

/**
 * 网络连接管理器<br>
 * 说明：根据网络消息创建相应的连接实例<br>
 * 
 */
class NetConnectionMgr {
	private static final NetConnectionMgr instance = new NetConnectionMgr();
	private NetConnectionMgr(){}
	public static final NetConnectionMgr getInstance(){return instance;}
	public final ANetConnection getNetConnection(int connType){
		ANetConnection aNetConnection = null;
		if(connType==ConnectionInfo.CONN_TYPE_HTTP){
			aNetConnection = new HttpNetConnectionImpl();
		}else if(connType==ConnectionInfo.CONN_TYPE_SOCKET){
			aNetConnection = new StockNetConnectionImpl();
		}
		return aNetConnection;
	}
}
