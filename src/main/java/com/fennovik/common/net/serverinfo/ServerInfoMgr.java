/*
 * Holds, per server type, an ordered list of servers plus an optional chosen default, and mirrors
 * the lists to SharedPreferences. The first getInstance loads the saved lists, and
 * insertServerInfo writes them back as tab-separated lines. clearAllServers drops the saved copy
 * without touching memory. Chosen defaults live only in memory, so after a reload each type's
 * default is the first server in its list.
 */
package com.fennovik.common.net.serverinfo;

import android.content.Context;
import android.content.SharedPreferences;

import com.fennovik.common.android.base.ApplicationInit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 服务器信息管理：按服务器类型（1 认证、2 资讯、4 行情、8 交易、16 系统……）保存服务器列表与默认服务器<br>
 * 列表可存入本地（insertServerInfo），下次启动时读回
 */
public class ServerInfoMgr {
	private static final String PREF_NAME = "server_infos";
	private static final String PREF_KEY = "servers";

	private static ServerInfoMgr instance;

	/** 服务器类型 -> 服务器列表（按加入顺序） */
	private final Map<Integer, List<ServerInfo>> servers = new HashMap<Integer, List<ServerInfo>>();
	/** 服务器类型 -> 选定的默认服务器 */
	private final Map<Integer, ServerInfo> defaults = new HashMap<Integer, ServerInfo>();

	private ServerInfoMgr() {
		// Loads once, at construction. If ApplicationInit has no Context yet, nothing is loaded
		// and no later call tries again.
		loadServerInfo();
	}

	public static synchronized ServerInfoMgr getInstance() {
		if (instance == null) {
			instance = new ServerInfoMgr();
		}
		return instance;
	}

	/**
	 * 加入一个服务器（按其服务器类型归类；同类型同地址的不重复加入）
	 */
	public synchronized void addServerInfo(ServerInfo serverInfo) {
		List<ServerInfo> list = servers.get(serverInfo.getServerType());
		if (list == null) {
			list = new ArrayList<ServerInfo>();
			servers.put(serverInfo.getServerType(), list);
		}
		// Duplicates are judged by ServerInfo.equals; a duplicate is dropped and the earlier entry
		// keeps its position.
		if (!list.contains(serverInfo)) {
			list.add(serverInfo);
		}
	}

	/**
	 * 某类服务器的列表（副本）；没有时为空表
	 */
	public synchronized List<ServerInfo> getServerInfos(int serverType) {
		List<ServerInfo> list = servers.get(serverType);
		// Returns a copy, so callers can change it without affecting the stored list.
		return list == null ? new ArrayList<ServerInfo>() : new ArrayList<ServerInfo>(list);
	}

	/**
	 * 某类服务器的默认服务器：选定过的，否则列表中的第一个；都没有时为 null
	 */
	public synchronized ServerInfo getDefaultServerInfo(int serverType) {
		ServerInfo info = defaults.get(serverType);
		if (info != null) {
			return info;
		}
		List<ServerInfo> list = servers.get(serverType);
		// Falls back to the first server added. For example, after adding A and then B with no
		// choice made, A is returned.
		return list == null || list.isEmpty() ? null : list.get(0);
	}

	/**
	 * 选定服务器为其类型的默认服务器
	 */
	public synchronized void setDefaultServerInfo(ServerInfo serverInfo) {
		defaults.put(serverInfo.getServerType(), serverInfo);
	}

	/**
	 * 用一个服务器替换某类服务器（列表只留它，并作默认）
	 */
	public synchronized void setIP(int serverType, ServerInfo serverInfo) {
		List<ServerInfo> list = new ArrayList<ServerInfo>();
		list.add(serverInfo);
		servers.put(serverType, list);
		defaults.put(serverType, serverInfo);
	}

	/**
	 * 清除某类服务器（列表与默认）
	 */
	public synchronized void clearDefaultServerInfo(int serverType) {
		servers.remove(serverType);
		defaults.remove(serverType);
	}

	/**
	 * 清除内存中所有服务器
	 */
	public synchronized void clearServerCache() {
		servers.clear();
		defaults.clear();
	}

	/**
	 * 清除本地保存的服务器
	 */
	public void clearAllServers() {
		SharedPreferences sp = getPreferences();
		if (sp != null) {
			// commit writes synchronously. The in-memory lists stay until clearServerCache.
			sp.edit().remove(PREF_KEY).commit();
		}
	}

	/**
	 * 把内存中的服务器存入本地，每行一个：类型标志、类型、标识、名称、地址，以制表符分隔
	 */
	public synchronized void insertServerInfo() {
		SharedPreferences sp = getPreferences();
		if (sp == null) {
			return;
		}
		StringBuilder sb = new StringBuilder();
		// Types come out in HashMap order, but each type's servers keep their list order, so the
		// first server of a type is still first after a reload.
		for (List<ServerInfo> list : servers.values()) {
			for (ServerInfo s : list) {
				sb.append(s.getServerTypeFlag()).append('\t')
						.append(s.getServerType()).append('\t')
						.append(clean(s.getServerFlag())).append('\t')
						.append(clean(s.getServerName())).append('\t')
						.append(clean(s.getUrl())).append('\n');
			}
		}
		sp.edit().putString(PREF_KEY, sb.toString()).commit();
	}

	private synchronized void loadServerInfo() {
		SharedPreferences sp = getPreferences();
		if (sp == null) {
			return;
		}
		for (String line : sp.getString(PREF_KEY, "").split("\n")) {
			// The -1 limit keeps trailing empty fields, so a server with an empty URL still splits
			// into 5 parts. With nothing saved, the only line is empty, splits into one part and
			// is skipped.
			String[] f = line.split("\t", -1);
			if (f.length == 5) {
				try {
					addServerInfo(new ServerInfo(Integer.parseInt(f[0]), Integer.parseInt(f[1]), f[2], f[3], f[4], false));
				} catch (NumberFormatException e) {
					// 跳过无法识别的行
				}
			}
		}
	}

	private static String clean(String s) {
		return s == null ? "" : s.replace('\t', ' ').replace('\n', ' ');
	}

	private static SharedPreferences getPreferences() {
		Context context = ApplicationInit.getContext();
		return context == null ? null : context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
	}
}
