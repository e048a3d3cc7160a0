/*
 * Holds the request type codes of the watch-list sync and the two date versions it compares: the
 * local one in preferences and the server one in a static field that lasts only for the process.
 * isRequiredSyncUploadStock asks for an upload only when both versions are known and the local one
 * sorts after the server's.
 */
package com.fennovik.android.phone.userstock;

import com.fennovik.common.android.base.data.SharedPreferenceUtils;
import com.fennovik.commons.lang.StringUtils;

public class UserStockUtil {
	public static final String ReqTYPE_DOWNLOAD = "0";//滚动提取,获取自选股内容
	public static final String ReqTYPE_UPLOAD = "1";//上传自选股
	public static final String ReqType_MERGER = "2";//指定版本，并将本地自选股与服务器同步。
	public static final String ReqType_check = "3";//仅返回版本号，不返回数据。
	public static final String ReqType_delete = "4";//服务器删除该帐号对应的自选股存储记录。
	public static String SERVER_DATEVERSION = "";
	private static final String pName = "PNAME_USERSTOCK_DATE_VERSION";
	private static final String KEY_MYSTOCK_LOCALVERSION = "KEY_MYSTOCK_LOCALVERSION";

	/**
	 * Reads the value after the first "=" of the first comma-separated item, so "v=5,n=2" gives
	 * "5", and an empty or "0" response gives "0".
	 */
	public static String praseVersion(String respResult) {
		String version = "";
		if (isFirstTimeSync(respResult)) {
			version = StringUtils.isEmpty(respResult) ? "0" : "0";
		} else if (respResult.contains(",")) {
			String[] item = respResult.split(",")[0].split("=");
			version = item[1];
		} else {
			String[] item = respResult.split("=");
			version = item[1];
		}

		return version;
	}

	public static void saveLocalDateVersion(String dateVersion) {
		SharedPreferenceUtils.setPreference(pName, KEY_MYSTOCK_LOCALVERSION,
				dateVersion);
	}

	public static void saveServerDateVersion(String dateVersiion) {
		SERVER_DATEVERSION = dateVersiion;
	}

	public static String getServerDateVersion() {
		return SERVER_DATEVERSION;
	}

	public static String getLocalDateVersion() {
		// Defaults to "0", which isFirstTimeToLog and isFirstTimeSync both treat as never synced.
		return SharedPreferenceUtils.getPreference(pName,
				KEY_MYSTOCK_LOCALVERSION, "0");
	}


	public static boolean isFirstTimeSync(String respResult) {
		return StringUtils.isEmpty(respResult) || respResult.equals("0");
	}
	
	public static boolean isFirstTimeToLog(){
		String tmpVersion = getLocalDateVersion();
		return StringUtils.isEmpty(tmpVersion) || tmpVersion.equals("0");
	}

	public static boolean isRequiredSyncUploadStock() {
		String localVersion = getLocalDateVersion();
		String serverVersion = getServerDateVersion();
		return isRequiredSyncUploadStock(localVersion, serverVersion);
	}

	public static boolean isRequiredSyncUploadStock(String localVersion,
			String serverVersion) {
		// Versions are compared as strings, which follows time order only for equal-length
		// fixed-format stamps such as those from format_YYYYMMDDHHMMSS.
		return !isFirstTimeSync(localVersion) && !isFirstTimeSync(serverVersion) && localVersion.compareTo(serverVersion) > 0;
	}
}
