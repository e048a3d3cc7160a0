/*
 * Keeps one shared set of user settings backed by SharedPreferenceUtils: the quote refresh
 * interval, the trade timeout in minutes, the fast-buy switch, the saved trading environment and
 * the personal-info flag. The single instance is built when the class initializes. Its constructor
 * loads each setting, most of them under preference names and keys read from string resources. The
 * set methods for stored values update the in-memory field and write the preference. The two
 * timeout monitors compare the current time with static last-activity timestamps, which trading
 * code must refresh through the update methods.
 */
package com.fennovik.android.phone.config;

import com.fennovik.android.phone.R;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.base.data.SharedPreferenceUtils;
import com.fennovik.commons.log.Logger;

/**
 * @ClassName: Configs
 * @Description: 配置参数
 * */
public class Configs {

	/** 没有登录 */
	public static final int LOGIN_NOLOGIN = 0;
	/** 普通登录 */
	public static final int LOGIN_NORMAL = 1;
	/** 短信登录 */
	public static final int LOGIN_SMS = 2;
	/** 一键开户登录 */
	public static final int LOGIN_ONEKEY_REG = 3;
	/**
	 * Built at class initialization, so getInstance never returns null and every caller shares the
	 * values loaded in the constructor.
	 */
	private static final Configs instance = new Configs();
	/**
	 * These are the preference file name and the two keys for the refresh and timeout settings;
	 * they are static but only filled in by init() during construction.
	 */
	private static String pName;
	private static String hq_refresh_key;
	private static String jy_outtime_key;
	/**
	 * 最后交易活动时间
	 * 
	 */
	public static long lastTradeTime = 0;

	/**
	 * 融资融券最后交易活动时间
	 * 
	 */
	public static long rzrq_lastTradeTime = 0;

	/**
	 * 交易环境切换的保存值
	 */
	private static int setSer = -1;

	public static final Configs getInstance() {
		return instance;
	}

	/**
	 * 快速买入开关
	 * 
	 */
	private String pName_ksmm;
	private String key_ksmm;
	private String isFastTradeBuy;
	/**
	 * 交易超时时间，单位：分钟；行情刷新时间
	 */
	private int jyOutTime = 0;
	private int hqRefreshTimes = 0;
	/**
	 * Set in initFTSS when no environment value is stored, and cleared only through setHasSetSer.
	 */
	private boolean isFirstTimeSetSer = false;// 首次登录，需要设置TCP对应的环境
	/**
	 * This is the sentinel default -1 for reading the environment preference; a read that returns
	 * it is treated as nothing saved.
	 */
	private int dateType = -1;
	private String pName_setSer;
	private String key_setSer;
	/**
	 * 个人资料完善标识
	 */
	private String pName_mine = "PNAME_MINE"; // 个人资料key
	private String key_mine = "KEY_MINE"; // 个人资料value
	private boolean mineInfoState = false; // 个人资料状态

	private Configs() {
		init();
		initFTSS();
		initKsmm();
		initMineInfo();
	}

	private void init() {
		pName = Res.getString(R.string.pName_refresh_time);
		hq_refresh_key = Res.getString(R.string.key_hq_refresh_time);
		jy_outtime_key = Res.getString(R.string.key_jy_outtime);
		// 未保存或仍为旧默认值（行情1、交易2）时，改用资源中的默认值并保存
		hqRefreshTimes = SharedPreferenceUtils.getPreference(pName,
				hq_refresh_key, 1);
		jyOutTime = SharedPreferenceUtils
				.getPreference(pName, jy_outtime_key, 2);
		// A saved 0 or 1 is replaced by the resource default on every start, so neither value can
		// be kept through a restart.
		if (hqRefreshTimes == 0 || hqRefreshTimes == 1) {
			hqRefreshTimes = Res.getInteger(R.integer.hqDefaultRefreshTimes);
			SharedPreferenceUtils.setPreference(pName, hq_refresh_key,
					hqRefreshTimes);
		}
		if (jyOutTime == 0 || jyOutTime == 2) {
			jyOutTime = Res.getInteger(R.integer.jyDefaultRefreshTimes);
			SharedPreferenceUtils.setPreference(pName, jy_outtime_key,
					jyOutTime);
		}
	}

	/**
	 * 获取刷新时间
	 * 
	 * @return
	 */
	public int getHqRefreshTimes() {
		return hqRefreshTimes;
	}

	/**
	 * 获取刷新时间
	 * 
	 * @param isMq
	 *            期货的请求，传true 股票传false 储存的是股票的刷新频率
	 * @return
	 */
	public int getHqRefreshTimes(boolean isMq) {
		if (isMq) {
			// Only futures requests remap: a stored 100000000 becomes 10000, and any other value
			// passes through unchanged.
			if (getHqRefreshTimes() == 100000000)
				return 10000;
			else
				return getHqRefreshTimes();
		} else {
			return getHqRefreshTimes();
		}
	}

	/**
	 * 获取交易超时时间，单位：毫秒
	 * 
	 * @return
	 */
	public int getJyOutTime() {
		// Stored minutes are converted to milliseconds, for example 5 minutes gives 5 * 60 * 1000
		// = 300000.
		return (jyOutTime * 60 * 1000);
	}

	/**
	 * 设置行情刷新时间
	 * 
	 * @param hqRefreshTimes
	 */
	public void setHqRefreshTimes(int hqRefreshTimes) {
		this.hqRefreshTimes = hqRefreshTimes;
		// 重新设置前，先置空偏好值
		SharedPreferenceUtils.setPreference(pName, hq_refresh_key,
				(Integer) null);
		SharedPreferenceUtils.setPreference(pName, hq_refresh_key,
				hqRefreshTimes);
	}

	/**
	 * 设置交易超时时间
	 * 
	 * @param jyOutTime
	 *            时间单位：分钟
	 */
	public void setJyOutTimes(int jyOutTime) {
		this.jyOutTime = jyOutTime;
		// 重新设置前，先置空偏好值
		SharedPreferenceUtils.setPreference(pName, jy_outtime_key,
				(Integer) null);
		SharedPreferenceUtils.setPreference(pName, jy_outtime_key, jyOutTime);
	}

	public static void updateLastTradeTime() {
		// Static, so one timestamp is shared by every caller; tradeMonitor measures idle time from
		// it.
		lastTradeTime = System.currentTimeMillis();
	}

	/**
	 * 监控是否已超时
	 * 
	 * @return 距最后交易时间超过交易超时时间时返回true
	 */
	public boolean tradeMonitor() {
		boolean isTimeOut = false;
		// No timeout is reported when the stored minutes are zero or negative, or when no trade
		// user is logged in.
		if (jyOutTime > 0 && TradeUserMgr.isLogined()) {
			if (jyOutTime == 14) // 此值为交易超时开关值，当为14时，不处理超时
			{
				isTimeOut = false;
				return isTimeOut;
			}
			// For example, with jyOutTime 5 the limit is 300000 ms, so 300001 ms since the last
			// update returns true; a timestamp never updated stays 0 and also gives true.
			isTimeOut = ((System.currentTimeMillis() - lastTradeTime) > (jyOutTime * 60 * 1000));
			Logger.getLogger().d(
					"Trade",
					String.format("超时监控,最后活动时间:%s,超时比较结果:%s",
							lastTradeTime, isTimeOut)
							+ " 交易超时时间：" + jyOutTime);

		}
		return isTimeOut;
	}

	public static void updateRZRQLastTradeTime() {
		rzrq_lastTradeTime = System.currentTimeMillis();
	}

	/**
	 * 监控融资融券是否已超时
	 * 
	 * @return 距最后交易时间超过交易超时时间时返回true
	 */
	public boolean rzrq_tradeMonitor() {
		boolean isTimeOut = false;
		// Same rules as tradeMonitor, but driven by the margin-trading login state and
		// rzrq_lastTradeTime; the log line here omits the timeout minutes.
		if (jyOutTime > 0 && TradeUserMgr.rzrq_isLogined()) {
			if (jyOutTime == 14) // 此值为交易超时开关值，当为14时，不处理超时
			{
				isTimeOut = false;
				return isTimeOut;
			}
			isTimeOut = ((System.currentTimeMillis() - rzrq_lastTradeTime) > (jyOutTime * 60 * 1000));
			Logger.getLogger().d(
					"Trade",
					String.format("超时监控,最后活动时间:%s,超时比较结果:%s",
							rzrq_lastTradeTime, isTimeOut));

		}
		return isTimeOut;
	}

	/**
	 * 初始化快速买卖开关
	 */
	private void initKsmm() {
		pName_ksmm = Res.getString(R.string.pName_ksmm);
		key_ksmm = Res.getString(R.string.key_ksmm);
		// The empty-string default lets a missing key fall into the branch below.
		isFastTradeBuy = SharedPreferenceUtils.getPreference(pName_ksmm,
				key_ksmm, "");
		// 未设置过时默认关闭
		if (isFastTradeBuy == null || isFastTradeBuy.equals("")) {
			// The switch is stored as this display text, and getFastTradeBuy returns it unchanged.
			isFastTradeBuy = "关闭";
			SharedPreferenceUtils.setPreference(pName_ksmm, key_ksmm,
					isFastTradeBuy);
		}
	}

	public void setFastTradeBuy(String fastTradeBuy) {
		isFastTradeBuy = fastTradeBuy;
		// 重新设置前，先置空偏好值
		SharedPreferenceUtils.setPreference(pName_ksmm, key_ksmm, (String) null);
		SharedPreferenceUtils.setPreference(pName_ksmm, key_ksmm, isFastTradeBuy);
	}

	public String getFastTradeBuy() {
		return isFastTradeBuy;
	}
	
	/**
	 * 通过setSer来管理交易界面环境切换按钮的隐藏状态和点击状态
	 */
	private void initFTSS() {
		pName_setSer = Res.getString(R.string.pName_SetServer);
		key_setSer = Res.getString(R.string.key_SetServer);
		setSer = SharedPreferenceUtils.getPreference(pName_setSer,
				key_setSer, dateType);
		// 未保存过环境值，表示首次设置
		if (setSer == dateType) {
			isFirstTimeSetSer = true;
		}
	}

	/**
	 * 标记已设置过环境
	 */
	public void setHasSetSer() {
		isFirstTimeSetSer = false;
	}

	/**
	 * 是否是第一次设置更改环境
	 * 
	 * @return true表示第一次设置
	 */
	public boolean isFirstTimeSetSer() {
		return isFirstTimeSetSer;
	}

	/**
	 * 第一次设置的环境保存值
	 * 
	 * @param which
	 */
	public void setFirstTimeSetServer(int which) {
		// Does not clear isFirstTimeSetSer; callers use setHasSetSer for that.
		this.setSer = which;
		// 重新设置前，先置空偏好值
		SharedPreferenceUtils.setPreference(pName_setSer, key_setSer,
				(Integer) null);
		SharedPreferenceUtils.setPreference(pName_setSer, key_setSer, setSer);
	}

	/**
	 * 返回保存的环境值，未设置时返回0
	 * 
	 * @return
	 */
	public int getSetServer() {
		// Re-reads the preference on every call instead of relying on the field, and maps the
		// unset sentinel to 0.
		setSer = SharedPreferenceUtils.getPreference(pName_setSer,
				key_setSer, dateType);
		if (setSer == dateType) {
			setSer = 0;
		}
		return setSer;
	}

	private void initMineInfo() {
		mineInfoState = SharedPreferenceUtils.getPreference(pName_mine, key_mine, false);
	}

	/**
	 * 获取个人资料状态
	 */
	public boolean getMineInfoState() {
		return mineInfoState;
	}
	
	/**
	 * 保存个人资料状态
	 */
	public void setMineInfoState(boolean state) {
		// Written to preferences before the in-memory field is updated.
		SharedPreferenceUtils.setPreference(pName_mine, key_mine, state);
		this.mineInfoState = state;
	}
}
