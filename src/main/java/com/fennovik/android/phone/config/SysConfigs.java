/*
 * Holds process-wide configuration in static fields. These cover broker settings and feature flags
 * read from resources by init, device identifiers, user display settings in the sys_config
 * preferences file, and first-run flags. init must run once at startup before the getters are
 * used; until then, flags are false, modes 0 and strings empty. The trading-time checks combine
 * the resource period strings, the holiday flag set by callers, and a Beijing-time clock. Once
 * ServerConfig has a server date, that clock uses it in place of the device date.
 */
package com.fennovik.android.phone.config;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.fennovik.android.phone.R;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.base.data.SharedPreferenceUtils;
import com.fennovik.common.protocol.dl.ServerConfig;
import com.fennovik.commons.lang.StringUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * 系统配置：券商配置与功能开关（来自资源，init时读取）、本机信息、交易时间、用户的显示设置
 */
public class SysConfigs {

	/** 券商ID */
	public static String CPID = "";

	/** 银证转账模式 */
	public static int YZZZ_MODE = 0;
	/** 多卡银行模式：0 存管开户银行交易 */
	public static int DKHDYH_MODE = 0;
	/** 融资融券多卡银行模式 */
	public static int RZRQ_DKHDYH_MODE = 0;
	/** 报价转让模式 */
	public static int BJZR_MODE = 0;
	/** 基金模式 */
	public static int JJ_MODE = 0;
	/** 融资融券模式 */
	public static int RZRQ_MODE = 0;
	/** 是否显示风险提示：1 显示 */
	public static int HASFXTS = 0;
	/** 融资融券是否显示风险提示：1 显示 */
	public static int HASFXTS_RZRQ = 0;
	/** 基金历史成交查询 */
	public static boolean JJLSCJ = false;
	/** 基金历史委托查询 */
	public static boolean JJLSWT = false;

	/** 资讯模式：0 协议列表，1 网页 */
	public static final int ZIXUN_MODE_LIST = 0;
	public static final int ZIXUN_MODE_WEB = 1;
	/** 当前资讯模式 */
	public static int CURRENT_ZIXUN_MODE = ZIXUN_MODE_LIST;

	/** 本机信息 */
	public static String IMEI = "";
	public static String IMSI = "";
	public static String TELNUMBER = "";

	/** 注册后直接进入登录 */
	public static boolean JUMP_REG_LOGIN = false;

	/** 当前选择的各服务器序号 */
	public static int currentLoginServerIdx = 0;
	public static int currentHangqingServerIdx = 0;
	public static int currentTradeServerIdx = 0;

	/** 系统配置的SharedPreferences文件及认证服务器列表的键 */
	public static final String DB_CONFIG_NAME = "sys_config";
	public static final String KEY_LOGINSERVER_NAME = "key_loginserver_name";
	public static final String KEY_LOGINSERVER_ADDRESS = "key_loginserver_address";

	private static final String KEY_TELPHONE = "key_telphone";
	private static final String KEY_FONT_SIZE = "key_font_size";
	private static final String KEY_ZIXUN_MODE = "key_zixun_mode";
	private static final String KEY_AUTO_SELECT_SITE = "key_auto_select_site";

	/** 首次启动标志，保存在 user_data 中，1 为仍需显示 */
	private static final String PNAME_USER_DATA = "user_data";
	private static final String KEY_HELP_ON_FIRST = "key_help_on_first";
	private static final String KEY_SELECTSITE_ON_FIRST = "key_selectsite_on_first";
	private static final String KEY_RISK_ON_FIRST = "key_risk_on_first";

	/**
	 * A fixed UTC+8 offset with no daylight saving, so dates and trading hours are computed in
	 * Beijing time whatever zone the device uses.
	 */
	private static final TimeZone TIME_ZONE = TimeZone.getTimeZone("GMT+08:00");

	private static boolean hasCreditAccount;
	private static boolean supportYYBLogin;
	private static boolean hasAutoSelectSite;
	private static boolean supportCustomFont;
	private static boolean supportHNYSJY;
	private static boolean supportGGZX;
	private static boolean supportKlineDefine;
	private static boolean supportAllZixun;
	private static boolean supportMultyPWDMode;
	private static boolean rzrqSupportMultyPWDMode;
	private static boolean displayHelpOnFirst;
	private static boolean selectSiteOnFirst;
	private static boolean riskOnFirst;
	private static String clientVersion = "";
	private static String clientSoftType = "";
	/** 交易时间段，如 "0915-1130,1300-1500" */
	private static String tradeTime = "";
	private static String ggtTradeTime = "";
	private static String[] fontSizeValues = new String[0];

	/** 休市 */
	private static boolean isHoliday = false;

	/**
	 * 从资源读取配置，读取本机信息。须在Res.setContext之后调用。
	 */
	public static void init(Application app) {
		CPID = Res.getString(R.string.cpid);
		clientVersion = Res.getString(R.string.config_version);
		clientSoftType = Res.getString(R.string.config_apptype);

		// Unlike the other modes, this is a string resource parsed after trimming, so a
		// non-numeric value makes init throw NumberFormatException.
		YZZZ_MODE = Integer.parseInt(Res.getString(R.string.yzzz_mode).trim());
		DKHDYH_MODE = Res.getInteger(R.integer.dkhdyh_mode);
		RZRQ_DKHDYH_MODE = Res.getInteger(R.integer.rzrq_dkhdyh_mode);
		BJZR_MODE = Res.getInteger(R.integer.bjzr_mode);
		JJ_MODE = Res.getInteger(R.integer.jj_mode);
		RZRQ_MODE = Res.getInteger(R.integer.rzrq_mode);
		// Converted from a boolean resource to 1 or 0, while HASFXTS_RZRQ is read directly from an
		// integer resource.
		HASFXTS = Res.getBoolean(R.bool.kconfigs_hasFXTS) ? 1 : 0;
		HASFXTS_RZRQ = Res.getInteger(R.integer.hasfxts_rzrq);
		JJLSCJ = Res.getBoolean(R.bool.jj_lscj);
		JJLSWT = Res.getBoolean(R.bool.jj_lswt);

		hasCreditAccount = Res.getBoolean(R.bool.hasCreditAccount);
		supportYYBLogin = Res.getBoolean(R.bool.support_yyb_login);
		hasAutoSelectSite = Res.getBoolean(R.bool.kconfigs_hasAutoSelectSite);
		supportCustomFont = Res.getBoolean(R.bool.kconfigs_hasCustomFont);
		supportHNYSJY = Res.getBoolean(R.bool.kconfigs_hasHNYSJY);
		supportGGZX = Res.getBoolean(R.bool.kconfigs_hasGGZX);
		supportKlineDefine = Res.getBoolean(R.bool.kconfigs_hasCustomKLineMA);
		supportAllZixun = Res.getBoolean(R.bool.support_all_zixun);
		supportMultyPWDMode = Res.getBoolean(R.bool.support_multy_pwd_mode);
		rzrqSupportMultyPWDMode = Res.getBoolean(R.bool.rzrq_support_multy_pwd_mode);
		displayHelpOnFirst = Res.getBoolean(R.bool.display_help_on_first);
		selectSiteOnFirst = Res.getBoolean(R.bool.kconfigs_hasSelectSite);
		riskOnFirst = Res.getBoolean(R.bool.risk_on_first);

		tradeTime = Res.getString(R.string.trade_time);
		ggtTradeTime = Res.getString(R.string.ggt_trade_time);
		fontSizeValues = Res.getStringArray(R.array.fontSizeValues);
		// A saved mode takes priority; the resource value is only the default until setZixinMode
		// saves one.
		CURRENT_ZIXUN_MODE = SharedPreferenceUtils.getPreference(DB_CONFIG_NAME, KEY_ZIXUN_MODE,
				Res.getInteger(R.integer.zixun_mode));

		readDeviceInfo(app);
	}

	/** 读取电话号码、IMEI、IMSI；没有权限或读不到时为空串 */
	private static void readDeviceInfo(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String tel = null;
		String imei = null;
		String imsi = null;
		if (tm != null) {
			try {
				tel = tm.getLine1Number();
				imei = tm.getDeviceId();
				imsi = tm.getSubscriberId();
			} catch (SecurityException e) {
				// 没有读取电话状态的权限
			}
		}
		// Nulls become empty strings so that getDeviceAddress never formats the text "null" into
		// the address.
		TELNUMBER = (tel == null) ? "" : tel;
		IMEI = (imei == null) ? "" : imei;
		IMSI = (imsi == null) ? "" : imsi;
	}

	/**
	 * 本机标识，作为委托等请求中的网络地址：电话号码,IMEI,客户端版本,券商ID
	 */
	public static String getDeviceAddress() {
		// Example: empty TELNUMBER, IMEI abc, version 3.0.9 and CPID X give ",abc,3.0.9,X". Empty
		// fields keep their commas, so each value stays in the same position.
		return String.format("%s,%s,%s,%s", TELNUMBER, IMEI, clientVersion, CPID);
	}

	public static String getClientVersion() {
		return clientVersion;
	}

	/** 显示的版本号，如 "3.0.9" */
	public static String getClientDisplayVersion() {
		return clientVersion;
	}

	/** 客户端软件类型 */
	public static String getClientSoftType() {
		return clientSoftType;
	}

	/* ------------------------------ 功能开关 ------------------------------ */

	/** 是否有信用账户（融资融券） */
	public static boolean hasCreditAccount() {
		return hasCreditAccount;
	}

	/** 交易登录是否选择营业部 */
	public static boolean isSupportYYBLogin() {
		return supportYYBLogin;
	}

	/** 是否有自动选择站点（测速） */
	public static boolean hasAutoSelectSite() {
		return hasAutoSelectSite;
	}

	/** 是否支持自定义委托字体 */
	public static boolean isSupportCustomFont() {
		return supportCustomFont;
	}

	public static boolean isSuppertHNYSJY() {
		return supportHNYSJY;
	}

	/** 是否支持个股资讯 */
	public static boolean isSuppertGGZX() {
		return supportGGZX;
	}

	/** 是否支持自定义K线 */
	public static boolean isSuppertKlineDefine() {
		return supportKlineDefine;
	}

	/** 是否可在设置中选择资讯模式 */
	public static boolean isSupportAllZixun() {
		return supportAllZixun;
	}

	/** 交易登录是否支持多种密码方式（短信验证码） */
	public static boolean isSupportMultyPWDMode() {
		return supportMultyPWDMode;
	}

	public static boolean isRzrqSupportMultyPWDMode() {
		return rzrqSupportMultyPWDMode;
	}

	/** 交易登录后是否校验用户手机号，由服务器配置决定 */
	public static boolean isEnableCheckUserOnTradeLogin() {
		return ServerConfig.enableCheckUserOnTradeLogin;
	}

	/* ------------------------------ 资讯模式、字体 ------------------------------ */

	/** 当前是否为网页资讯 */
	public static boolean isSupportWebZixun() {
		return CURRENT_ZIXUN_MODE == ZIXUN_MODE_WEB;
	}

	/** 设置并保存资讯模式 */
	public static void setZixinMode(int mode) {
		CURRENT_ZIXUN_MODE = mode;
		SharedPreferenceUtils.setPreference(DB_CONFIG_NAME, KEY_ZIXUN_MODE, Integer.valueOf(mode));
	}

	/** 当前委托字体，为R.array.fontSizeValues中的一项，默认第一项（标准） */
	public static String getCurrentFontSize() {
		// With an empty resource array the default is the empty string, and isDisplayBigFont then
		// always returns false.
		String defValue = fontSizeValues.length > 0 ? fontSizeValues[0] : "";
		return SharedPreferenceUtils.getPreference(DB_CONFIG_NAME, KEY_FONT_SIZE, defValue);
	}

	public static void setFontSize(String fontSize) {
		SharedPreferenceUtils.setPreference(DB_CONFIG_NAME, KEY_FONT_SIZE, fontSize);
	}

	/** 支持自定义字体且所选不是第一项（标准）时为大字体 */
	public static boolean isDisplayBigFont() {
		// The stored value is compared with the first array entry, so a stored value that is not
		// in the array also counts as big font.
		return supportCustomFont && fontSizeValues.length > 0
				&& !fontSizeValues[0].equals(getCurrentFontSize());
	}

	/* ------------------------------ 站点 ------------------------------ */

	/** 是否开启自动选择站点，默认开启 */
	public static boolean isOpenAutoSelectSite() {
		// Defaults to true when the user has never saved a choice.
		return SharedPreferenceUtils.getPreference(DB_CONFIG_NAME, KEY_AUTO_SELECT_SITE, true);
	}

	public static void setOpenAutoSelectSite(boolean open) {
		SharedPreferenceUtils.setPreference(DB_CONFIG_NAME, KEY_AUTO_SELECT_SITE, open);
	}

	/* ------------------------------ 手机号 ------------------------------ */

	public static void setTelphone(String tel) {
		SharedPreferenceUtils.setPreference(DB_CONFIG_NAME, KEY_TELPHONE, tel);
	}

	/** 保存的手机号，没有时为空串 */
	public static String getTelphone() {
		return SharedPreferenceUtils.getPreference(DB_CONFIG_NAME, KEY_TELPHONE, "");
	}

	/* ------------------------------ 首次启动 ------------------------------ */

	public static boolean isDisplayHelpOnFirst() {
		return displayHelpOnFirst;
	}

	/**
	 * @param display 是否还需显示帮助
	 * @param save 是否保存，保存后下次启动不再显示
	 */
	public static void setDisplayHelpOnFirst(boolean display, boolean save) {
		// The flag changes in memory at once. Only when save is true is 1 or 0 written to
		// user_data under KEY_HELP_ON_FIRST; the other two setters follow the same rule.
		displayHelpOnFirst = display;
		if (save) {
			SharedPreferenceUtils.setPreference(PNAME_USER_DATA, KEY_HELP_ON_FIRST, Integer.valueOf(display ? 1 : 0));
		}
	}

	public static boolean isSelectSiteOnFirst() {
		return selectSiteOnFirst;
	}

	public static void setSelectSiteOnFirst(boolean select, boolean save) {
		selectSiteOnFirst = select;
		if (save) {
			SharedPreferenceUtils.setPreference(PNAME_USER_DATA, KEY_SELECTSITE_ON_FIRST, Integer.valueOf(select ? 1 : 0));
		}
	}

	public static boolean isRiskOnFirst() {
		return riskOnFirst;
	}

	public static void setRiskOnFirst(boolean risk, boolean save) {
		riskOnFirst = risk;
		if (save) {
			SharedPreferenceUtils.setPreference(PNAME_USER_DATA, KEY_RISK_ON_FIRST, Integer.valueOf(risk ? 1 : 0));
		}
	}

	/* ------------------------------ 日期与交易时间 ------------------------------ */

	/** 设置今天是否休市（来自登录应答） */
	public static void setHoliday(boolean holiday) {
		// While this is true, both trading-time checks return false whatever the clock says.
		isHoliday = holiday;
	}

	/**
	 * 当前时间（北京时间），日期以服务器日期为准：已取得服务器日期（ServerConfig.serverDate，yyyyMMdd）时，
	 * 用它替换本机日期，时分秒用本机的。
	 */
	public static Date getFixedDate() {
		Calendar c = Calendar.getInstance(TIME_ZONE);
		int serverDate = ServerConfig.serverDate;
		// A zero or negative serverDate means none has been received yet, so the device date is
		// kept.
		if (serverDate > 0) {
			// For yyyyMMdd, /10000 gives the year and %100 the day. /100%100 gives the month,
			// reduced by 1 because Calendar months start at 0. Hour, minute and second stay as the
			// device clock has them.
			c.set(serverDate / 10000, serverDate / 100 % 100 - 1, serverDate % 100);
		}
		return c.getTime();
	}

	/** 是否在A股交易时间内（非休市的周一至周五，R.string.trade_time的时间段内） */
	public static boolean duringTradeTime() {
		return duringPeriods(tradeTime);
	}

	/** 是否在港股通交易时间内（R.string.ggt_trade_time的时间段内） */
	public static boolean duringGGTTradeTime() {
		return duringPeriods(ggtTradeTime);
	}

	/**
	 * @param periods 以逗号分隔的 HHmm-HHmm 时间段，两端都包含
	 */
	private static boolean duringPeriods(String periods) {
		if (isHoliday || StringUtils.isEmpty(periods)) {
			return false;
		}
		Calendar c = Calendar.getInstance(TIME_ZONE);
		// Uses the server-corrected date so the weekend check follows the server's trading day,
		// not the device date.
		c.setTime(getFixedDate());
		int week = c.get(Calendar.DAY_OF_WEEK);
		if (week == Calendar.SATURDAY || week == Calendar.SUNDAY) {
			return false;
		}
		// Encodes the time as HHmm, so 13:05 becomes 1305 and compares directly with the period
		// ends.
		int now = c.get(Calendar.HOUR_OF_DAY) * 100 + c.get(Calendar.MINUTE);
		for (String period : periods.split(",")) {
			String[] ends = period.trim().split("-");
			// Example: for "0915-1130,1300-1500", 11:30 gives 1130 and matches the first period,
			// because both ends are inclusive; 12:00 gives 1200 and matches neither. A part
			// without exactly one dash is skipped.
			if (ends.length == 2 && now >= Integer.parseInt(ends[0].trim())
					&& now <= Integer.parseInt(ends[1].trim())) {
				return true;
			}
		}
		return false;
	}
}
