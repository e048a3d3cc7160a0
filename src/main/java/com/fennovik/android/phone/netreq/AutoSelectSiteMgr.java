/*
 * Picks default servers by timing a ping to every server of type 4: pingServer records a start
 * time per server under an ID of type*100+index and sends one tagged ping each. Each reply or
 * error is routed by PingListener back to its entry, which gets an elapsed time and is inserted
 * into rankingList, ordered fastest first. Once the finished count reaches size*2/3+1,
 * selectServerSite walks the ranking and makes the fastest matching host the default in groups 4,
 * 8 and 1, then calls the finish listener. The map, ranking, counter and start time are shared
 * state that each pingServer call resets, so a new round drops the previous results.
 */
package com.fennovik.android.phone.netreq;

import android.app.Activity;

import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.common.android.base.data.SharedPreferenceUtils;
import com.fennovik.common.net.serverinfo.ServerInfo;
import com.fennovik.common.net.serverinfo.ServerInfoMgr;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.NumberUtils;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.log.Logger;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

/**
 * 登入地址选择类
 */
public class AutoSelectSiteMgr {
	/**
	 * 测速结束接口
	 */
	public interface FinishSelectSiteListener {
		/**
		 * 测速完成回调
		 */
		public void onFinishCallBack();
	}

	private static final String TAG = "AutoSelectSiteMgr";
	/**
	 * The server type that initServers tests; only this group is ever pinged, although
	 * selectServerSite updates three groups.
	 */
	private static final int currentServerType = 4;
	private static AutoSelectSiteMgr serverMgr = new AutoSelectSiteMgr();
	/* 存放页面服务器列表数据对象 */
	private HashMap<Integer, SpeedFeedbackData> mapSpeedFeedbackData = new HashMap<Integer, SpeedFeedbackData>();
	/* 按测速时长排列URL排行榜 */
	private TreeSet<SpeedFeedbackData> rankingList = new TreeSet<SpeedFeedbackData>(new SpeedFeedbackComparator());
	/* 超过2/3服务器返回建立时长后选中最快站点  完成标志 */
	private static int finishNum = 0;
	/* 开始测速时间 */
	private static long timeField = 0;
	 /* 测速结束接口 */
	private FinishSelectSiteListener mFinishSelectSiteListener;
	
	/**
	 * 服务器地址
	 */
	public class SpeedFeedbackData{
		/* 服务器信息 */ 
		private ServerInfo serverInfo;
		/* 建立连接开始时间 */
		private long startTime;
		/* 连接速度 */
		private long elapsedTime;
		/* 是否可用 */
		private boolean isUsable;
		
		public ServerInfo getServerInfo() {
			return serverInfo;
		}
		public void setServerInfo(ServerInfo serverInfo) {
			this.serverInfo = serverInfo;
		}
		public long getStartTime() {
			return startTime;
		}
		public void setStartTime(long startTime) {
			this.startTime = startTime;
		}
		public long getElapsedTime() {
			return elapsedTime;
		}
		public void setElapsedTime(long elapsedTime) {
			this.elapsedTime = elapsedTime;
		}
		public boolean isUsable() {
			return isUsable;
		}
		public void setUsable(boolean isUsable) {
			this.isUsable = isUsable;
		}
		
		@Override
		public String toString() {
			return "[elapsedTime=" + elapsedTime + ", serverAddress=" + this.serverInfo.getServerName() + this.serverInfo.getUrl() + "]\n";
		}
	}
	
	/**
	 * 专用比较器
	 */
	class SpeedFeedbackComparator implements Comparator<SpeedFeedbackData>{

		@Override
		public int compare(SpeedFeedbackData s1, SpeedFeedbackData s2) {
			// Sorts by elapsed time ascending, so rankingList.first() is the fastest server.
			if (s1.getElapsedTime() != s2.getElapsedTime()) {
				return s1.getElapsedTime() < s2.getElapsedTime() ? -1 : 1;
			}
			// TreeSet treats compare()==0 as a duplicate and drops the new element, so two servers
			// with the same elapsed time are told apart by identity hash instead of returning 0.
			if (s1 == s2) {
				return 0;
			}
			return System.identityHashCode(s1) < System.identityHashCode(s2) ? -1 : 1;
		}
		
	}
	
	private AutoSelectSiteMgr() {
		
	}

	/**
	 * 返回当前类唯一实例
	 * 
	 * @return
	 */
	public static final AutoSelectSiteMgr getInstance() {
		return serverMgr;
	}
	
	/**
	 * 设置测速结束回调
	 * 
	 * @param finishSelectSiteListener
	 */
	public void setFinishSiteSelectListener(FinishSelectSiteListener finishSelectSiteListener) {
		this.mFinishSelectSiteListener = finishSelectSiteListener;
	}
 
	/**
	 * 根据serverID,返回相应的测速数据对象
	 * 
	 * @param serverID
	 * @return
	 */
	private SpeedFeedbackData getSpeedFeedbackData(int serverID) {
		SpeedFeedbackData sfData = null;
		sfData = mapSpeedFeedbackData.get(serverID);
		// Creates and stores an entry lazily, so the same ID always maps to a single object.
		if (sfData == null) {
			sfData = new SpeedFeedbackData();
			mapSpeedFeedbackData.put(serverID, sfData);
		}
		return sfData;
	}
	
	/**
	 * 新下载的服务器列表
	 * 
	 * @param activity
	 */
	public void initServers(final Activity activity) {
		mapSpeedFeedbackData.clear();
		pingServer(activity, currentServerType);
	}
	
	/**
	 * 不同类型模块PING
	 * 
	 * @param activity
	 * @param type
	 */
	public void pingServer(final Activity activity, int type) {
		// 取server列表
		final List<ServerInfo> server_infos = ServerInfoMgr.getInstance().getServerInfos(type);
		
		// With no servers of this type the method returns before resetting anything, so the
		// previous results and counter stay in place.
		if (server_infos == null || server_infos.size() == 0) {
			return;
		}
 
		// 清除已有测速数据
		finishNum = 0;
		// Reset before any ping is sent so that results from the previous round can't count
		// towards the new threshold.
		cleanCacheData();
		timeField = System.currentTimeMillis();
		for (int i = 0; i < server_infos.size(); i++) {
			int radioID = getServerSiteID(type, i);

			SpeedFeedbackData sfbData = getSpeedFeedbackData(radioID);
			sfbData.setServerInfo(server_infos.get(i));
			// Start time and server info must be set before pingSite, because the reply handler
			// reads them and ignores entries that have no server info.
			sfbData.setStartTime(System.currentTimeMillis());
			pingSite(activity, radioID, server_infos.get(i));
		}
	}
	
	/**
	 * 原子性质, 同步线程完成期数
	 */
	private synchronized void plusFinishNum() {
		finishNum ++;
	}

	
	/**
	 * 获得ServerSite下标
	 * 
	 * @param type
	 * @param index
	 * @return
	 */
	private int getServerSiteID(int type, int index) {
		// Example: type 4, index 2 gives 402; the ID appears in the ping tag "ping_402", which
		// displayPingResult parses back.
		return type*100 + index;
	}
	
	/**
	 * 开始ping某个站点
	 * 
	 * @param activity
	 * @param index
	 * @param serverInfo
	 */
	private void pingSite(Activity activity, int index, ServerInfo serverInfo) {
		PINGReq.reqPing(new PingListener(activity), serverInfo, String.format(
				"ping_%s", index));
	}

	/**
	 * 按测速排名重新调整系统默认服务器
	 */
	public void selectServerSite() {
		Logger.getLogger().w(TAG, rankingList.toString());
		// 调整登录服务器顺序
		int[] serverTypes = new int[] { 4, 8, 1 };
		boolean[] haveSets = new boolean[serverTypes.length];
		// 循环替换默认服务器
		if (rankingList != null && rankingList.size() > 0) {
			Iterator<SpeedFeedbackData> iter = rankingList.iterator();
			while (iter.hasNext()) {
				SpeedFeedbackData speedData = iter.next();
				// 得到排名最前的主机
				String tempHost = StringUtils.getHost(speedData.getServerInfo()
						.getUrl());
				// 用顺序对比替换
				for (int i = 0; i < serverTypes.length; i++) {
					if (!haveSets[i]) {
						// 分组对比
						List<ServerInfo> tempServers = ServerInfoMgr
								.getInstance().getServerInfos(serverTypes[i]);
						if (tempServers != null) {
							for (int j = 0; j < tempServers.size(); j++) {
								// Hosts are compared case-insensitively with the URL's scheme and
								// path stripped, so the same machine is matched across groups with
								// different URLs.
								if (tempHost.equalsIgnoreCase(StringUtils
										.getHost(tempServers.get(j).getUrl()))) {
									String type = " ";
									switch (serverTypes[i]) {
										case 1:
											type = "认证";
											/* 保持设置认证服务器一致 */
											Configs.getInstance().setFirstTimeSetServer(j);
											break;
										case 4:
											type = "行情";
											break;
										case 8:
											type = "交易";
											break;
										default:
											break;
									}
									Logger.getLogger()
											.w(TAG,
													String.format(
															"设置默认%s服务器为: %s,%s", type,
															tempServers.get(j)
																	.getServerName(),
															tempServers.get(j)
																	.getUrl()));
									// 设置为默认服务器
									ServerInfoMgr.getInstance()
											.setDefaultServerInfo(
													tempServers.get(j));
									haveSets[i] = true;
									break;
								}
							}
						}
					}
				}// end for
			} // end while
		} // end if
		/* 测速完成回调 */
		if (mFinishSelectSiteListener != null) {
			mFinishSelectSiteListener.onFinishCallBack();
		}
	}
	

	/**
	 * ping返回处理函数
	 */
	private class PingListener extends UINetReceiveListener {
		
		public PingListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onServerError(NetMsg msg) {
			displayPingResult(msg, true);
		}

		@Override
		protected void onParseError(NetMsg msg) {
			displayPingResult(msg, true);
		}

		@Override
		protected void onConnError(NetMsg msg) {
			displayPingResult(msg, true);
		}

		@Override
		protected void onNetError(NetMsg msg) {
			displayPingResult(msg, true);
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			displayPingResult(msg, true);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			displayPingResult(msg, false);
		}

		private void displayPingResult(NetMsg msg, boolean isTimeout) {
			long endTime = System.currentTimeMillis();
			// substring(5) strips the five-character "ping_" prefix from the tag, leaving the
			// numeric ID, for example 402.
			int flagID = NumberUtils.toInt(msg.getMsgFlag().substring(5));
			SpeedFeedbackData sfbData = mapSpeedFeedbackData.get(flagID);

			// A reply whose ID has no entry, such as one arriving after cleanCacheData, is dropped
			// without counting.
			if (sfbData == null || sfbData.getServerInfo() == null) {
				return;
			}
			if (isTimeout && sfbData != null) {
				// Failures get a 100000 ms penalty, so they rank behind any server that answered
				// within 100 seconds but still have a place in the ranking.
				sfbData.setElapsedTime(endTime - sfbData.getStartTime() + 100000);
			} else {
				sfbData.setElapsedTime(endTime - sfbData.getStartTime());
			}

			// 显示相关结果
			Logger.getLogger().w(
					TAG,
					String.format("%s 测速耗时: %s", sfbData.getServerInfo()
							.getServerName(), sfbData.getElapsedTime()));
			
			/* 保存服务器排名数据 */
			rankingList.add(sfbData);
			/* 完成期数+ 1 */
			plusFinishNum();
			/* 超过2/3服务器测完后 选择最优站点*/
			if (mapSpeedFeedbackData.size() * 2 / 3 + 1 == finishNum) {
				Logger.getLogger().d(TAG, "总耗时: " + (System.currentTimeMillis() - timeField));
				selectServerSite();
			}
			
		}
	}
	
	/**
	 * 清除已保存的测速信息
	 */
	public void cleanCacheData() {
		if (mapSpeedFeedbackData != null) {
			mapSpeedFeedbackData.clear();
		}
		
		if (rankingList != null) {
			rankingList.clear();
		}
	}

	/**
	 * 把以前存的备用服务器IP信息添加到程序中
	 */
	public void addPreviousServerInfo() {
		int index = Configs.getInstance().getSetServer();
		String serverNames =  SharedPreferenceUtils.getPreference(SysConfigs.DB_CONFIG_NAME, SysConfigs.KEY_LOGINSERVER_NAME, "");
		String serverAddrs = SharedPreferenceUtils.getPreference(SysConfigs.DB_CONFIG_NAME, SysConfigs.KEY_LOGINSERVER_ADDRESS, "");
		
		// The -1 limit keeps trailing empty fields, so names and addresses stay aligned by
		// position.
		String[] serverNams = serverNames.split(",", -1);
		String[] serverUrls = serverAddrs.split(",", -1);
		if (serverUrls != null && serverUrls.length > 0) {
			// An index past the end of either array throws and is only logged, leaving the server
			// list unchanged.
			try {
				ServerInfo serverInfo = new ServerInfo(1, 1, 
						serverNams[index], serverNams[index], serverUrls[index], false);
				ServerInfoMgr.getInstance().addServerInfo(serverInfo);
			} catch (Exception e) {
				Logger.getLogger().e(TAG, e.getMessage());
			}
		}
	}
	
	/**
	 * 多个认证地址修改方式,
	 * 根据修改地址的注册，设置将新的地址添加至登录地址的第一位
	 * @param autoUrl
	 * 		修改后的登录地址
	 */
	public void addAutoServerInfo(String autoUrl) {
		ServerInfo serverInfo = new ServerInfo(1, 1, "", "", "http://"+autoUrl, false);
		ServerInfoMgr.getInstance().setIP(1, serverInfo);
		
		String serverNames =  SharedPreferenceUtils.getPreference(SysConfigs.DB_CONFIG_NAME, SysConfigs.KEY_LOGINSERVER_NAME, "");
		String serverAddrs = SharedPreferenceUtils.getPreference(SysConfigs.DB_CONFIG_NAME, SysConfigs.KEY_LOGINSERVER_ADDRESS, "");
		// The new address is put first only when both stored lists are non-empty; otherwise both
		// are written back unchanged and the new address isn't saved.
		if (serverNames.length() > 0 && serverAddrs.length() > 0) {
			serverNames = "认证站点," + serverNames;
			serverAddrs = serverInfo.getUrl() + "," + serverAddrs;
		}
		SharedPreferenceUtils.setPreference(SysConfigs.DB_CONFIG_NAME, SysConfigs.KEY_LOGINSERVER_NAME, serverNames.toString());
		SharedPreferenceUtils.setPreference(SysConfigs.DB_CONFIG_NAME, SysConfigs.KEY_LOGINSERVER_ADDRESS, serverAddrs.toString());
		
		// Index 0 is the address just prepended to the stored lists.
		Configs.getInstance().setFirstTimeSetServer(0);
	}
}
