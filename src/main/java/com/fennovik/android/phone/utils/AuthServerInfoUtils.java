/*
 * Builds and persists the authentication server list held by ServerInfoMgr.
 * getServerInfoFromConfig fills it from a test URL resource, from names and addresses saved in
 * preferences, or from resource defaults. SaveAuthServers writes the current list back as
 * comma-joined strings. Both use the KEY_LOGINSERVER_NAME and KEY_LOGINSERVER_ADDRESS entries, so
 * what one writes is what the other parses.
 */
package com.fennovik.android.phone.utils;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.base.data.SharedPreferenceUtils;
import com.fennovik.common.net.serverinfo.ServerInfo;
import com.fennovik.common.net.serverinfo.ServerInfoMgr;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.log.Logger;

import java.util.List;

/**
 * <p><b>鉴权地址工具</b></p>
 * <p> <b>√√说明</b>:提供鉴权地址更新，保存，默认服务器设置等操作；
 *     <li>{@link #getServerInfoFromConfig()}</li>
 *     <li>{@link #SaveAuthServers()}</li>
 *     <li>{@link #clear()}</li>
 */
public class AuthServerInfoUtils {
	/**
	 * 从配置中获取服务器节点
	 */
	public static final void getServerInfoFromConfig() {
		String tmpUrl = Res.getString(R.string.renzheng_test_serverurl);
		// A non-empty test URL overrides everything and registers a single test server; stored and
		// default lists are left untouched.
		if (!StringUtils.isEmpty(tmpUrl)) {
			String ip = tmpUrl;
			ServerInfoMgr.getInstance().setIP(1,
					new ServerInfo(1, 1, "renzheng_test", "测试认证", ip, false));
		} else {
			int i = Configs.getInstance().getSetServer();

			String serverNames = SharedPreferenceUtils.getPreference(SysConfigs.DB_CONFIG_NAME, SysConfigs.KEY_LOGINSERVER_NAME, "");
			String serverAddrs = SharedPreferenceUtils.getPreference(SysConfigs.DB_CONFIG_NAME, SysConfigs.KEY_LOGINSERVER_ADDRESS, "");
			clear();

			// Only the address string decides the fallback. Splitting with limit -1 keeps trailing
			// empty fields, so names and addresses stay aligned by position, which requires that
			// neither contains a comma.
			if (StringUtils.isEmpty(serverAddrs)) {
				//如果未找到指定的键值
				addToServerInfos(Res.getStringArray(R.array.defaulservernames),
						Res.getStringArray(R.array.defaultserveraddress), i);
			} else {
				addToServerInfos(serverNames.split(",", -1), serverAddrs.split(",", -1), i);
			}
		}
	}

	/**
	 * 保存鉴权地址
	 */
	public static final void SaveAuthServers() {
		String tmpUrl = Res.getString(R.string.renzheng_test_serverurl);
		// With a test URL set nothing is saved, matching the override in getServerInfoFromConfig.
		if (StringUtils.isEmpty(tmpUrl)) {
			List<ServerInfo> loginServers = ServerInfoMgr.getInstance().getServerInfos(1);
			StringBuilder loginNames = new StringBuilder();
			StringBuilder loginAddress = new StringBuilder();
			int i = 0;
			int iMax = loginServers.size() - 1;
			Logger.getLogger().d("Login.First", String.format("保存下发的认证地址,数量：%s", iMax));
			for (ServerInfo info : loginServers) {
				loginNames.append(info.getServerName());
				loginAddress.append(info.getUrl());
				// Commas go only between entries: servers A and B build "A", then "A,", then
				// "A,B". An empty list saves two empty strings, which makes the next load fall
				// back to the resource defaults.
				if (i < iMax) {
					loginNames.append(",");
					loginAddress.append(",");
				}
				i++;
			}
			Logger.getLogger().d("Login.First", String.format("保存下发的认证地址,名字：%s,地址：%s", loginNames.toString(), loginAddress.toString()));
			SharedPreferenceUtils.setPreference(SysConfigs.DB_CONFIG_NAME, SysConfigs.KEY_LOGINSERVER_NAME, loginNames.toString());
			SharedPreferenceUtils.setPreference(SysConfigs.DB_CONFIG_NAME, SysConfigs.KEY_LOGINSERVER_ADDRESS, loginAddress.toString());

			// After saving, passes 0 to setFirstTimeSetServer and sets currentLoginServerIdx to 0.
			Configs.getInstance().setFirstTimeSetServer(0);
			SysConfigs.currentLoginServerIdx = 0;
		}
	}

	/**
	 * 清空所有默认的认证地址
	 */
	public static final void clear() {
		ServerInfoMgr.getInstance().clearDefaultServerInfo(1);
	}

	/**
	 * 将服务器节点数据加入到认证地址中
	 * @param serverNams 服务器地址名
	 * @param urls 服务器地址
	 * @param selectedIdx 服务器默认节点
	 */
	private static final void addToServerInfos(String[] serverNams, String[] urls, int selectedIdx) {
		// Loops over urls, so serverNams needs at least as many entries or an
		// ArrayIndexOutOfBoundsException follows. The entry whose index equals selectedIdx becomes
		// the default; an index outside the range sets no default here.
		for (int i = 0; i < urls.length; i++) {
			ServerInfo serverInfo = new ServerInfo(
					1,
					1,
					serverNams[i], //服务器名
					serverNams[i], //服务器描述
					urls[i], //地址
					false);

			ServerInfoMgr.getInstance().addServerInfo(serverInfo);

			if (i == selectedIdx) {
				ServerInfoMgr.getInstance().setDefaultServerInfo(serverInfo);
			}
		}
	}

}
