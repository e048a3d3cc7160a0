/*
 * Holds the request type codes for watchlist sync and tracks two data versions. The local version
 * is stored in SharedPreferences, and the server version is kept only in a static field for the
 * life of the process. The upload check compares these two timestamps.
 */
package com.fennovik.android.phone.userstock;

import com.fennovik.common.android.base.data.SharedPreferenceUtils;
import com.fennovik.commons.lang.StringUtils;

/**
 * 港股通自选股同步接口调用字典
 */
public class GGTUserStockUtil {
	
	/**
	 * 0:取得服务器数据
	 */
	public static final String ReqTYPE_DOWNLOAD = "0";
	
	/**
	 * 1:提交服务器数据
	 */
	public static final String ReqTYPE_UPLOAD = "1";
	
	/**
	 * 2:合并最新本地自选股代码和服务器端自选股代码
	 */
	public static final String ReqType_MERGER = "2";
	
	/**
	 * 3:检查服务器端自选股是否更新，若有更新，则对本地自选股进行覆盖操作
	 */
	public static final String ReqType_check = "3";
	
	/**
	 * 4:清空服务器端自选股
	 */
	public static final String ReqType_delete = "4";
	
	/**
	 * 服务器端自选股数据版本
	 */
	public static String SERVER_DATEVERSION = "";
	/**
	 * 本地自选股数据版本的sp文件名
	 */
	private static final String pName = "PNAME_GGT_USERSTOCK_DATE_VERSION";
	/**
	 * 本地自选股数据版本的值key
	 */
	private static final String KEY_GGT_MYSTOCK_LOCALVERSION = "KEY_GGT_MYSTOCK_LOCALVERSION";

	/**
	 *  服务器返回数据时解析DataVersion值.
	 * @param data_version
	 * @return
	 */
	public static String praseVersion(String data_version) {
		// Empty or "0" input gives "0". Otherwise the value after "=" in the first comma-separated
		// item is returned, so "x=20120320141220,y=20120101000000" gives "20120320141220".
		if(isFirstTimeSync(data_version)) {
			if(StringUtils.isEmpty(data_version))
				data_version = "0";
		}else if(data_version.contains(",")){//只取第一条数据的版本号
			String[] ss = data_version.split(",");
			String[] item = ss[0].split("=");
			data_version = item[1];
		}else
		{
			String[] item = data_version.split("=");
			data_version = item[1];
		}
		return data_version;
	}
	
	/**
	 * 本地自选股数据版本
	 * @param dateVersion :20120320141220
	 */
	public static void saveLocalDateVersion(String dateVersion){
		// Persisted, so the local version survives restarts, unlike the server version.
		SharedPreferenceUtils.setPreference(pName, KEY_GGT_MYSTOCK_LOCALVERSION, dateVersion);
	}
	
	/**
	 * 服务器端自选股数据版本
	 * @param dateVersiion : 20120320141220
	 */
	public static void saveServerDateVersion(String dateVersiion){
		// In memory only, so the value is empty again after the process restarts until the next
		// server reply.
		SERVER_DATEVERSION = dateVersiion;
	}
	
	/**
	 * 得到服务器端自选股数据版本
	 * @return 20120320141220
	 */
	public static String getServerDateVersion(){
		String version = SERVER_DATEVERSION;
		return version;
	}
	
	/**
	 * 得到本地自选股数据版本
	 * @return 20120320141220
	 */
	public static String getLocalDateVersion(){
		// Defaults to "0", which isFirstTimeToLog treats as never synced.
		String version = SharedPreferenceUtils.getPreference(pName, KEY_GGT_MYSTOCK_LOCALVERSION, "0");
		return version;
	}

	/**
	 *  是否第一次同步.<br>
	 * 返回是否是第一次同步，当且角当版本是null或0时，才是第一次同步.
	 * @param data_version 版本号
	 * @return 是否第一次，true=是，false=否
	 */
	public static boolean isFirstTimeSync(String data_version){
		// Empty or "0" counts as the first sync.
		return StringUtils.isEmpty(data_version) || data_version.equals("0");
	}
	
	/**
	 * 是否第一次登陆
	 * @return
	 */
	public static boolean isFirstTimeToLog()
	{
		String tmpVersion = getLocalDateVersion();
		return StringUtils.isEmpty(tmpVersion) || tmpVersion.equals("0");
	}

	/**
	 * 当本版本大于服务器版本时，提交本地自选股到服务器.<br>
	 * 该方法为上传同步档位判定.
	 * @return true要上传，false不上传
	 */
	public static boolean isRequiredSyncUploadStock(){
		String localVersion = getLocalDateVersion();
		String serverVersion = getServerDateVersion();
		return isRequiredSyncUploadStock(localVersion,serverVersion);
		
	}

	/**
	 * 当本版本大于服务器版本时，提交本地自选股到服务器.<br>
	 * 该方法实现上传同步档位判定逻辑，参数版本时间已格式化.
	 * @param version 上一个版本 如20120320141220
	 * @param server_version 服务器版本 如20120320141414
	 * @return true要上传，false不上传
	 */
	public static boolean isRequiredSyncUploadStock(String version,String server_version){
		// Upload is only considered when a local version exists and a server version is known.
		if(!isFirstTimeSync(version) && !StringUtils.isEmpty(server_version)){//本地独立版本
			// Compares the strings character by character, which matches time order only for
			// equal-length timestamps. Local 20120320141414 against server 20120320141220 gives
			// true.
			if(version.compareTo(server_version) > 0)
				return true;
		}
		return false;
	}
	
}
