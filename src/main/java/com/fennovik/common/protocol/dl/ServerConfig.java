/*
 * Holds the client's server-supplied settings in static fields, so every reader sees the values
 * from the last login reply. initServerConfig copies the login authentication reply into the
 * fields. It takes plain values from getters and fields first, then parses the optional JSON text
 * from getServerConfig() into the broker settings. setTradeServerInfo is called separately with a
 * trade login reply and touches only the risk warning. Almost every update keeps the current value
 * when the reply lacks an item, so the settings build up across logins rather than being reset.
 */
package com.fennovik.common.protocol.dl;

import com.fennovik.common.protocol.jy.JYKHJYProtocol;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务器下发的配置<br>
 * 登录认证应答（DLRZ）给出认证方式、短信注册参数、公告、服务器日期等；其中的券商配置项（resp_sysConfig）
 * 为 JSON 对象，键名即本类的字段名（hotLine、webSite、news_url……）。交易登录应答给出风险提示。
 */
public class ServerConfig {
	/** 认证方式：0 无认证，1 手机匿名注册，2 图片验证码登录，4 短信注册 */
	public static int authType = 0;
	/** 认证短信发送方式（2 时授权失败回首页） */
	public static int authTime = 0;
	/** 服务器日期 yyyyMMdd */
	public static int serverDate = 0;
	/** 短信注册指令 */
	public static String smsCommand = "";
	/** 短信注册端口（号码） */
	public static String[] smsPorts = new String[0];
	/** 短信运营商，与 smsPorts 一一对应 */
	public static String[] smsProviders = new String[0];
	/** 授权页面提示语 */
	public static String smsAuthPageHint = "";
	/** 登录公告，显示后清空 */
	public static String noticeInfo = "";
	/** 自选股同步时间版本 */
	public static String MYSTOCK_SYNCTIME_VERSION = "";

	/* 券商配置项 */
	public static String hotLine = "";
	/**
	 * Like hotLine above, each of these starts as "" and changes only when initServerConfig parses
	 * valid JSON that contains the matching key.
	 */
	public static String webSite = "";
	public static String fxts_url = "";
	public static String news_url = "";
	public static String MyNewsURL = "";
	public static String InvestorProtectURL = "";
	public static String the_sales_information_url = "";
	public static String guoyuan_viewpoint_url = "";
	public static String financial_products_url = "";
	public static String f10_url = "";
	public static String GlzxURLForPHONE = "";
	public static String ExtAuthBindURL = "";
	public static String ExtAuthDivURL = "";
	public static String RecommendAgentMsg = "";
	/** 自选股上传间隔，秒 */
	public static String UserStockInterval = "";
	/** 一键注册提示语 */
	public static String autoKeyRegHint = "";
	/** 手动注册提示语，以 | 分行 */
	public static String manulKeyRegHint = "";
	/** 短信等待时间，秒 */
	public static int smsWaitTime = 0;
	/** 取手机号方式：1 倒计时结束后查询号码，2 不等待 */
	public static int getPhoneTime = 0;
	/** 是否显示免责声明按钮 */
	public static boolean enableShowMZSMButton = false;
	/** 交易登录后是否校验用户手机号（校验或已验证后关闭） */
	public static boolean enableCheckUserOnTradeLogin = false;

	/** 交易登录应答的风险提示，显示后清空 */
	public static String fxts_notice = "";

	/**
	 * 以登录认证应答填写配置；应答中没有的项保持原值
	 */
	public static void initServerConfig(DLRZProtocol dlrz) {
		// toInt falls back to the current value, so a missing or non-numeric reply leaves the
		// setting as it was: "4" gives 4, while null or "x" keeps the previous authType.
		authType = toInt(dlrz.getAuthType(), authType);
		authTime = toInt(dlrz.getAuthTime(), authTime);
		// Unlike the fields around it, this has no guard, so every call replaces the server date,
		// even with 0.
		serverDate = dlrz.resp_nDate;
		// Only null keeps the old value; an empty string or an empty array from the reply does
		// replace it.
		if (dlrz.getSmsCommand() != null) {
			smsCommand = dlrz.getSmsCommand();
		}
		if (dlrz.getSmsPort() != null) {
			// The two arrays are assigned separately, so their lengths match only if the reply
			// carries both with the same count.
			smsPorts = dlrz.getSmsPort();
		}
		if (dlrz.getSmsProvider() != null) {
			smsProviders = dlrz.getSmsProvider();
		}
		if (dlrz.getSmsAuthPageHint() != null) {
			smsAuthPageHint = dlrz.getSmsAuthPageHint();
		}
		if (dlrz.resp_sGG != null) {
			noticeInfo = dlrz.resp_sGG;
		}
		if (dlrz.resp_nDateTimeVersion != null) {
			MYSTOCK_SYNCTIME_VERSION = dlrz.resp_nDateTimeVersion;
		}

		// When there is no JSON text, the method returns after the plain fields above are already
		// updated, and every JSON-backed setting keeps its previous value.
		String sysConfig = dlrz.getServerConfig();
		if (sysConfig == null || sysConfig.trim().length() == 0) {
			return;
		}
		JSONObject json;
		try {
			json = new JSONObject(sysConfig);
		} catch (JSONException e) {
			// Malformed JSON is dropped without a report and has the same effect as blank text.
			return;
		}
		// optString uses the current value as its fallback, so absent keys change nothing; a
		// numeric value is stored as its text, for example 30 becomes "30".
		hotLine = json.optString("hotLine", hotLine);
		webSite = json.optString("webSite", webSite);
		fxts_url = json.optString("fxts_url", fxts_url);
		news_url = json.optString("news_url", news_url);
		MyNewsURL = json.optString("MyNewsURL", MyNewsURL);
		InvestorProtectURL = json.optString("InvestorProtectURL", InvestorProtectURL);
		the_sales_information_url = json.optString("the_sales_information_url", the_sales_information_url);
		guoyuan_viewpoint_url = json.optString("guoyuan_viewpoint_url", guoyuan_viewpoint_url);
		financial_products_url = json.optString("financial_products_url", financial_products_url);
		f10_url = json.optString("f10_url", f10_url);
		GlzxURLForPHONE = json.optString("GlzxURLForPHONE", GlzxURLForPHONE);
		ExtAuthBindURL = json.optString("ExtAuthBindURL", ExtAuthBindURL);
		ExtAuthDivURL = json.optString("ExtAuthDivURL", ExtAuthDivURL);
		RecommendAgentMsg = json.optString("RecommendAgentMsg", RecommendAgentMsg);
		// This is kept as text; any conversion to seconds is left to the reader.
		UserStockInterval = json.optString("UserStockInterval", UserStockInterval);
		autoKeyRegHint = json.optString("autoKeyRegHint", autoKeyRegHint);
		manulKeyRegHint = json.optString("manulKeyRegHint", manulKeyRegHint);
		// optInt accepts a JSON number or numeric text such as "60" and keeps the current value
		// otherwise.
		smsWaitTime = json.optInt("smsWaitTime", smsWaitTime);
		getPhoneTime = json.optInt("getPhoneTime", getPhoneTime);
		// optBoolean accepts true/false or the strings "true"/"false" in any case; anything else
		// keeps the current flag.
		enableShowMZSMButton = json.optBoolean("enableShowMZSMButton", enableShowMZSMButton);
		enableCheckUserOnTradeLogin = json.optBoolean("enableCheckUserOnTradeLogin", enableCheckUserOnTradeLogin);
	}

	/**
	 * 以交易登录应答填写交易相关配置（风险提示）
	 */
	public static void setTradeServerInfo(JYKHJYProtocol khjy) {
		// Unlike initServerConfig, a missing warning resets the field to "", so a warning from an
		// earlier trade login never carries over.
		fxts_notice = khjy.resp_wsFXTS == null ? "" : khjy.resp_wsFXTS;
	}

	/**
	 * 关闭交易登录时的用户校验（已校验或已通过短信验证后）
	 */
	public static void disableCheckUserOnTradeLogin() {
		// Besides a login reply that sends the key as false, this is the only shown way to turn
		// the check off.
		enableCheckUserOnTradeLogin = false;
	}

	/**
	 * 有多个短信端口时先让用户选择运营商
	 */
	public static boolean isFirstShowSmsProvider() {
		// Returns true only for two or more ports: a single port or an empty array gives false.
		return smsPorts != null && smsPorts.length > 1;
	}

	/**
	 * Trims before parsing, so " 2 " gives 2, while "" or "2a" throws NumberFormatException and
	 * returns def.
	 */
	private static int toInt(String s, int def) {
		if (s == null) {
			return def;
		}
		try {
			return Integer.parseInt(s.trim());
		} catch (NumberFormatException e) {
			return def;
		}
	}
}
