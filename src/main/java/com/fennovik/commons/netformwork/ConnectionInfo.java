/*
 * Describes how one message reaches a server: transport type, method, proxy, timeout, network type
 * and the target server, plus a list of servers that answered. The factories pick HTTP when a
 * proxy host is configured and socket otherwise, and the owning connection links itself back
 * through setNetConnection.
 */
package com.fennovik.commons.netformwork;

import com.fennovik.common.net.serverinfo.ServerInfo;
import com.fennovik.common.net.serverinfo.ServerInfoMgr;
import com.fennovik.commons.lang.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 网络连接信息（网络连接类型、域名或IP端口号、代理服务器等）<br>
 * 注：可根据实际需要转换为数据实体进行扩展
 * 
 */
public class ConnectionInfo {
	public static final int CONN_TYPE_HTTP = 1;
	public static final int CONN_TYPE_SOCKET = 2;
	/**
	 * Network-type codes go into connNetType, not connType, so CONN_NET_CTWAP sharing 2 with
	 * CONN_TYPE_SOCKET does not mix them.
	 */
	public static final int CONN_NET_CTWAP = 2;
	public static final int CONN_NET_GPRS = 1;
	public static final int CONN_NET_WIFI =3;
	public static final int CONN_METHOD_GET = 1;
	public static final int CONN_METHOD_POST = 2;
	
	private ANetConnection netConnection;
	private ServerInfo serverInfo;
	
	private boolean reSend;
	private int connType;
	private int connMethod;
	private String proxyHost;
	private int proxyPort;
	
	private int timeOut;
	private int connNetType;
	
	/**
	 * Grows by one entry per markSentServer call; duplicates are kept and getSentServers returns
	 * the live list.
	 */
	private List<ServerInfo> sentServers = new ArrayList<ServerInfo>();
	
	/**
	 * Leaves every field at its default: no server, type 0 and timeout 0.
	 */
	public ConnectionInfo() {
	}
	protected ConnectionInfo(ServerInfo serverInfo, boolean reSend, int connType, String proxyHost, int proxyPort, int timeOut, int connMethod){
		this.serverInfo = serverInfo;
		this.reSend = reSend;
		this.proxyHost = proxyHost;
		this.proxyPort = proxyPort;
		this.connType = connType;
		this.timeOut = timeOut;
		this.connMethod = connMethod;
		// Network type always starts as GPRS through this constructor and has no setter.
		this.connNetType = CONN_NET_GPRS;
	}
	private static ConnectionInfo newConnectionInfo(ServerInfo serverInfo, boolean reSend, int timeOut, int connMethod){
		NetProxyInfo proxyInfo = NetProxyInfoProxy.getInstance().getNetProxyInfo();
		// An empty proxy host selects CONN_TYPE_SOCKET (2); any other host gives CONN_TYPE_HTTP
		// (1). The proxy fields are copied in both cases.
		boolean isProxy = !StringUtils.isEmpty(proxyInfo.getHost());
		int connType = isProxy ? CONN_TYPE_HTTP : CONN_TYPE_SOCKET;
		ConnectionInfo connInfo = new ConnectionInfo(
			serverInfo, 
			reSend,
			connType,
			proxyInfo.getHost(),
			proxyInfo.getPort(),
			timeOut,
		    connMethod
	   );
		return connInfo;
	}
	public static ConnectionInfo newConnectionInfoSockePost(int serviceType, boolean reSend){
		// Both factories use timeout 50000 and POST; this one resolves the default server for the
		// given service type.
		int timeOut = 50000;
		int connMethod = CONN_METHOD_POST;
		ServerInfo serverInfo = ServerInfoMgr.getInstance().getDefaultServerInfo(serviceType);
		return newConnectionInfo(serverInfo, reSend, timeOut, connMethod);
	}
	public static ConnectionInfo newConnectionInfoSockePost(ServerInfo serverInfo, boolean reSend){
		int timeOut = 50000;
		int connMethod = CONN_METHOD_POST;
		return newConnectionInfo(
			serverInfo,
			reSend, 
			timeOut,
		    connMethod
		);
	}
	
	public List<ServerInfo> getSentServers(){
		return sentServers;
	}
	public void markSentServer(){
		// Appends whichever server is set at the time of the call.
		this.sentServers.add(serverInfo);
	}
	public void setServerInfo(ServerInfo serverInfo) {
		this.serverInfo = serverInfo;
	}
	public ServerInfo getServerInfo() {
		return serverInfo;
	}
	public boolean isReSend() {
		return reSend;
	}
	public int getConnType() {
		return connType;
	}
	public String getProxyHost() {
		return proxyHost;
	}
	public int getProxyPort() {
		return proxyPort;
	}
	public int getTimeOut() {
		return timeOut;
	}
	public void setTimeOut(int timeOut) {
		this.timeOut = timeOut;
	}
	public int getConnMethod() {
		return connMethod;
	}
	public int getConnNetType() {
		return connNetType;
	}
	public ANetConnection getNetConnection() {
		return netConnection;
	}
	public void setNetConnection(ANetConnection netConnection) {
		this.netConnection = netConnection;
	}
}
