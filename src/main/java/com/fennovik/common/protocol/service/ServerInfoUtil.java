/*
 * Replaces the cached server list with the entries in a DLRZProtocol response. It clears the cache
 * and fires the optional static callback. It then builds one ServerInfo per entry from a numeric
 * flag, its mapped server type, an http address and a name. Finally it clears and re-inserts the
 * stored servers through ServerInfoMgr.
 */
package com.fennovik.common.protocol.service;

import com.fennovik.common.net.serverinfo.ServerInfo;
import com.fennovik.common.net.serverinfo.ServerInfoMgr;
import com.fennovik.common.protocol.dl.DLRZProtocol;
import com.fennovik.commons.lang.NumberUtils;

/**
 * 服务器信息工具类
 */
public class ServerInfoUtil {
	/**
	 * A single static slot shared by all callers; setting it replaces any earlier callback, and
	 * null skips the call.
	 */
	private static OnExecuteFunctionCallBack onExecuteFunctionCallBack;

	public static void setOnExecuteFunctionCallBack(
			OnExecuteFunctionCallBack _onExecuteFunctionCallBack) {
		onExecuteFunctionCallBack = _onExecuteFunctionCallBack;
	}

	/**
	 * 取得服务器信息，并缓存到本地
	 * 
	 * @param ptl
	 *            包含服务器信息的协议
	 */
	public static void addServerInfoFromProtocol(DLRZProtocol ptl) {
		// A response with no entries returns here, so the existing cache and stored servers are
		// left untouched.
		if (ptl.resp_wCount == 0) {
			return;
		}

		/***** 清除原来缓存的地址信息 *****/
		if (ptl.resp_wCount >= 1) {
			ServerInfoMgr.getInstance().clearServerCache();
		}

		// The callback runs after the cache is cleared and before any new entry is added.
		if (onExecuteFunctionCallBack != null) {
			onExecuteFunctionCallBack.onExecuteFunction();
		}

		// The four response arrays are read in parallel by index, so each needs at least
		// resp_wCount elements.
		for (int i = 0; i < ptl.resp_wCount; i++) {
			int flag = NumberUtils.toInt(ptl.resp_sFWLX_s[i]);
			int serverType = getServerType(flag);
			String address = String.format("http://%s:%s", ptl.resp_sFWDZ_s[i],
					ptl.resp_sFWDK_s[i]);
			ServerInfo server = new ServerInfo(flag, serverType, address,
					ptl.resp_sCSMC_s[i], address, false);

			ServerInfoMgr.getInstance().addServerInfo(server);
		}

		// 清除数据后重新插入数据
		ServerInfoMgr.getInstance().clearAllServers();
		ServerInfoMgr.getInstance().insertServerInfo();
	}

	/**
	 * 根据flag获取服务器类型
	 * 
	 * @param a_flag
	 * @return
	 */
	private static int getServerType(int a_flag) {
		// Unlisted flags become 0, while the four flags in the empty case keep 1024; for example,
		// 129 gives 1, 73 gives 8, 2176 gives 1024 and 5 gives 0.
		int serverType = 1024;
		switch (a_flag) {
		case 65:
		case 129:
			serverType = 1;
			break;
		case 66:
		case 130:
			serverType = 2;
			break;
		case 68:
		case 132:
			serverType = 4;
			break;
		case 72:
		case 73:
		case 136:
			serverType = 8;
			break;
		case 80:
		case 144:
			serverType = 16;
			break;
		case 82:
		case 146:
			serverType = 18;
			break;
		case 96:
		case 160:
			serverType = 32;
			break;
		case 128:
		case 192:
			serverType = 64;
			break;
		case 1024:
		case 896:
			serverType = 9;
			break;
		case 384:
		case 320:
			serverType = 256;
			break;
		case 640:
		case 576:
			serverType = 512;
			break;
		case 1088:
		case 1152:
		case 2112:
		case 2176:
			// 保持初始值 1024
			break;
		case 4160:
			serverType = 4096;
			break;
		case 6128:
		case 6064:
			serverType = 6000;
			break;
		default:
			serverType = 0;
			break;
		}
		return serverType;
	}

	/**
	 * 地址解析后回调
	 */
	public interface OnExecuteFunctionCallBack {
		public void onExecuteFunction();
	}
}
