/*
 * Reads and writes the program's account data in SharedPreferences through SharedPreferenceUtils.
 * This covers the program user's name, password, ID and related values, the guest state, and the
 * remembered trade accounts. Ordinary and credit trade accounts use one scheme, with a file name
 * and key prefix for each kind, handled by addAccount, saveLists and getList. Each kind stores the
 * latest account and dept as single values, plus three comma-joined lists whose items match by
 * index. Only username, userpasswd and qwUserID are held in memory; saveData and saveUID must be
 * called to persist them.
 */
package com.fennovik.android.phone;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.fennovik.android.phone.viewcontrol.UserLoginControler;
import com.fennovik.common.android.base.data.SharedPreferenceUtils;
import com.fennovik.common.protocol.dl.ServerConfig;
import com.fennovik.commons.lang.NumberUtils;
import com.fennovik.commons.lang.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户账号信息，保存在SharedPreferences中：
 * <ul>
 * <li>程序用户（认证登录）：文件 user_data，键 key_name、key_pwd、key_uid 等（见UserLoginControler）</li>
 * <li>游客：GuestPName/GuestkeyName 为游客名，IsGuestPName/IsGuestkeyName 为 "0" 游客、"1" 非游客</li>
 * <li>普通交易账号：文件 JY_LOGIN_ACCOUNT_PNAME，最近一次的账号在 JY_LOGIN_ACCOUNT_KEY，
 * 记住的账号、账号类型、营业部序号以逗号分隔，三者一一对应</li>
 * <li>信用交易账号：文件 RZRQ_LOGIN_ACCOUNT_PNAME，键名同上（前缀RZRQ_）</li>
 * </ul>
 */
public class UserAccount {

	/** 用户特征码 */
	public static long qwUserID = 0;

	/**
	 * Held in memory only; saveData writes them to the program user's file.
	 */
	private static String username = "";
	private static String userpasswd = "";

	/**
	 * The program user's preferences file. The kdsid, bind, interaction, notice-date and sell-date
	 * keys below are stored in it too.
	 */
	private static final String PNAME = UserLoginControler.pName;
	private static final String KEY_KDSID = "key_kdsid";
	private static final String KEY_ACCOUNT_BIND = "key_account_bind";
	private static final String KEY_IACT_TRADE_ACCOUNT = "key_iact_trade_account";
	private static final String KEY_VIEW_NOTICE_DATE = "key_view_notice_date";
	private static final String KEY_SELL_DATE = "key_sell_date";
	private static final String DEFAULT_GUEST_NAME = "游客";

	private static final String JY_PNAME = "JY_LOGIN_ACCOUNT_PNAME";
	/**
	 * The prefixes let both account kinds use the same key names in separate files, for example
	 * JY_LOGIN_ACCOUNTS_KEY versus RZRQ_LOGIN_ACCOUNTS_KEY.
	 */
	private static final String JY_PREFIX = "JY_LOGIN_";
	private static final String RZRQ_PNAME = "RZRQ_LOGIN_ACCOUNT_PNAME";
	private static final String RZRQ_PREFIX = "RZRQ_LOGIN_";
	private static final String KEY_ACCOUNT = "ACCOUNT_KEY";
	private static final String KEY_DEPT = "DEPT_KEY";
	private static final String KEY_ACCOUNTS = "ACCOUNTS_KEY";
	private static final String KEY_ACCOUNTTYPES = "ACCOUNTTYPES_KEY";
	private static final String KEY_DEPTS = "DEPTS_KEY";

	/* ------------------------------ 程序用户 ------------------------------ */

	public static void setUsername(String name) {
		username = name;
	}

	public static String getUsername() {
		return username;
	}

	public static void setUserpasswd(String passwd) {
		userpasswd = passwd;
	}

	/**
	 * 保存当前的用户名和密码，下次启动时用于登录
	 */
	public static void saveData() {
		SharedPreferenceUtils.setPreference(PNAME, UserLoginControler.keyName, username);
		SharedPreferenceUtils.setPreference(PNAME, UserLoginControler.keyPwd, userpasswd);
	}

	/**
	 * 保存用户特征码qwUserID
	 */
	public static void saveUID() {
		// Boxed as a Long so the full 64-bit value is stored.
		SharedPreferenceUtils.setPreference(PNAME, UserLoginControler.keyUserid, Long.valueOf(qwUserID));
	}

	/**
	 * qwUserID的8字节（低位在前）
	 */
	public static byte[] longToByte() {
		byte[] b = new byte[8];
		for (int i = 0; i < 8; i++) {
			// Byte i takes bits 8i to 8i+7 of the ID. For example, qwUserID 0x0102 gives
			// b[0]=0x02, b[1]=0x01 and zeros in the other six bytes.
			b[i] = (byte) (qwUserID >> (8 * i));
		}
		return b;
	}

	/**
	 * Writes the same two keys as saveData, but from the arguments, leaving the in-memory username
	 * and userpasswd unchanged.
	 */
	public static void saveKdsUserData(String name, String psw) {
		SharedPreferenceUtils.setPreference(PNAME, UserLoginControler.keyName, name);
		SharedPreferenceUtils.setPreference(PNAME, UserLoginControler.keyPwd, psw);
	}

	public static String getKdsUserName() {
		return SharedPreferenceUtils.getPreference(PNAME, UserLoginControler.keyName, "");
	}

	public static String getKdsUserPsw() {
		return SharedPreferenceUtils.getPreference(PNAME, UserLoginControler.keyPwd, "");
	}

	public static void setKdsId(String kdsId) {
		SharedPreferenceUtils.setPreference(PNAME, KEY_KDSID, kdsId);
	}

	public static String getKdsId() {
		return SharedPreferenceUtils.getPreference(PNAME, KEY_KDSID, "");
	}

	/**
	 * 设置是否为游客
	 */
	public static void setIsGuest(boolean isGuest) {
		SharedPreferenceUtils.setPreference(UserLoginControler.IsGuestPName, UserLoginControler.IsGuestkeyName,
				isGuest ? UserLoginControler.IsGuestkeyName_True : UserLoginControler.IsGuestkeyName_Flase);
	}

	/**
	 * 是否为游客；未登录过时为游客
	 */
	public static boolean isGuest() {
		// When the key is missing, the guest value is passed as the default. A fresh install
		// therefore reports guest until setIsGuest(false) has been saved.
		return UserLoginControler.IsGuestkeyName_True.equals(SharedPreferenceUtils.getPreference(
				UserLoginControler.IsGuestPName, UserLoginControler.IsGuestkeyName,
				UserLoginControler.IsGuestkeyName_True));
	}

	public static void saveGuestName(String name) {
		SharedPreferenceUtils.setPreference(UserLoginControler.GuestPName, UserLoginControler.GuestkeyName, name);
	}

	public static String getGuestName() {
		return SharedPreferenceUtils.getPreference(UserLoginControler.GuestPName, UserLoginControler.GuestkeyName,
				DEFAULT_GUEST_NAME);
	}

	/**
	 * 本机的电话号码、IMEI、IMSI，键为 "tel"、"imei"、"imsi"；读不到时为空串
	 */
	public static Map<String, String> getTelImeiImsi(Context context) {
		Map<String, String> map = new HashMap<String, String>();
		String tel = "";
		String imei = "";
		String imsi = "";
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		if (tm != null) {
			// A null TelephonyManager or a SecurityException leaves the empty defaults. The
			// getters can also return null, which the puts below turn into empty strings.
			try {
				tel = tm.getLine1Number();
				imei = tm.getDeviceId();
				imsi = tm.getSubscriberId();
			} catch (SecurityException e) {
				// 没有读取电话状态的权限
			}
		}
		map.put("tel", tel == null ? "" : tel);
		map.put("imei", imei == null ? "" : imei);
		map.put("imsi", imsi == null ? "" : imsi);
		return map;
	}

	/* ------------------------------ 绑定、互动 ------------------------------ */

	/** 绑定的资金账号 */
	public static void setAccount_Bind(String account) {
		SharedPreferenceUtils.setPreference(PNAME, KEY_ACCOUNT_BIND, account);
	}

	public static String getAccount_Bind() {
		return SharedPreferenceUtils.getPreference(PNAME, KEY_ACCOUNT_BIND, "");
	}

	/** 互动交流登录用的交易账号 */
	public static void setIactTradeAccount(String account) {
		SharedPreferenceUtils.setPreference(PNAME, KEY_IACT_TRADE_ACCOUNT, account);
	}

	public static String getIactTradeAccount() {
		return SharedPreferenceUtils.getPreference(PNAME, KEY_IACT_TRADE_ACCOUNT, "");
	}

	/* ------------------------------ 公告、风险提示 ------------------------------ */

	/**
	 * 记录公告的“今日不再提醒”日期；0为不记录
	 */
	public static void setViewNoticeDate(int date) {
		SharedPreferenceUtils.setPreference(PNAME, KEY_VIEW_NOTICE_DATE, Integer.valueOf(date));
	}

	/**
	 * 有公告且今天（服务器日期）未选择不再提醒时返回true
	 */
	public static boolean allowDisplayTodayNotice() {
		// Without notice text there is nothing to show, whatever date is stored.
		if (StringUtils.isEmpty(ServerConfig.noticeInfo)) {
			return false;
		}
		// The -1 default differs from any positive server date, so a notice that was never
		// dismissed is shown.
		int date = SharedPreferenceUtils.getPreference(PNAME, KEY_VIEW_NOTICE_DATE, Integer.valueOf(-1)).intValue();
		// This is an equality test, not an ordering. Storing today's server date hides the notice
		// until the server date changes, and storing 0 never matches a positive date.
		return date != ServerConfig.serverDate;
	}

	/**
	 * 记录风险提示显示的日期
	 */
	public static void setSellDate(int date) {
		SharedPreferenceUtils.setPreference(PNAME, KEY_SELL_DATE, Integer.valueOf(date));
	}

	/**
	 * 今天（服务器日期）还没有显示过风险提示时返回true
	 */
	public static boolean allowDisplayNotice() {
		// Same rule as allowDisplayTodayNotice, but it does not depend on notice text being
		// present.
		int date = SharedPreferenceUtils.getPreference(PNAME, KEY_SELL_DATE, Integer.valueOf(-1)).intValue();
		return date != ServerConfig.serverDate;
	}

	/* ------------------------------ 普通交易账号 ------------------------------ */

	/**
	 * 记住交易账号：记为最近一次的账号，并放到记住列表的最前面（已有则先移除）
	 * 
	 * @param account 账号
	 * @param accountType 账号类型
	 * @param deptIdx 营业部序号
	 * @param onlyLatest 为true时只记为最近一次的账号，不加入记住列表
	 */
	public static void add_user_login_accounts(String account, String accountType, String deptIdx, boolean onlyLatest) {
		addAccount(JY_PNAME, JY_PREFIX, account, accountType, deptIdx, onlyLatest);
	}

	public static String[] get_user_login_accounts() {
		return getList(JY_PNAME, JY_PREFIX + KEY_ACCOUNTS);
	}

	public static String[] get_user_login_accountTypes() {
		return getList(JY_PNAME, JY_PREFIX + KEY_ACCOUNTTYPES);
	}

	public static String[] get_user_login_depts() {
		return getList(JY_PNAME, JY_PREFIX + KEY_DEPTS);
	}

	public static boolean is_user_accounts_exsit(String account) {
		return getAccountIndex(account) != -1;
	}

	/** 账号在记住列表中的位置，没有时为-1 */
	public static int getAccountIndex(String account) {
		// Searches only the ordinary-account list. Credit accounts are searched by
		// getRZRQAccountIndex.
		return indexOf(get_user_login_accounts(), account);
	}

	/**
	 * 用三个对应的列表替换记住的账号
	 */
	public static void upDataAccounts(List<String> accounts, List<String> accountTypes, List<String> depts) {
		// The three lists must have equal length and matching order; saveLists joins them without
		// checking. An element containing a comma would read back as two items and misalign the
		// lists.
		saveLists(JY_PNAME, JY_PREFIX, accounts, accountTypes, depts);
	}

	/** 最近一次登录的账号，没有时为空串 */
	public static String getLatistAccount() {
		return SharedPreferenceUtils.getPreference(JY_PNAME, JY_PREFIX + KEY_ACCOUNT, "");
	}

	/** 最近一次登录的营业部序号，没有时为0 */
	public static int getLastDept() {
		// A stored value that is not a number also yields 0.
		return NumberUtils.toInt(SharedPreferenceUtils.getPreference(JY_PNAME, JY_PREFIX + KEY_DEPT, "0"), 0);
	}

	/* ------------------------------ 信用交易账号 ------------------------------ */

	/**
	 * 记住信用交易账号，规则同add_user_login_accounts
	 */
	public static void rzrq_add_user_login_accounts(String account, String accountType, String deptIdx, boolean onlyLatest) {
		addAccount(RZRQ_PNAME, RZRQ_PREFIX, account, accountType, deptIdx, onlyLatest);
	}

	public static String[] get_rzrq_user_login_accounts() {
		return getList(RZRQ_PNAME, RZRQ_PREFIX + KEY_ACCOUNTS);
	}

	public static String[] get_rzrq_user_login_accountTypes() {
		return getList(RZRQ_PNAME, RZRQ_PREFIX + KEY_ACCOUNTTYPES);
	}

	public static String[] get_rzrq_user_login_depts() {
		return getList(RZRQ_PNAME, RZRQ_PREFIX + KEY_DEPTS);
	}

	public static boolean isrzrq_user_accounts_exsit(String account) {
		return getRZRQAccountIndex(account) != -1;
	}

	public static int getRZRQAccountIndex(String account) {
		return indexOf(get_rzrq_user_login_accounts(), account);
	}

	public static void upDataRZRQAccounts(List<String> accounts, List<String> accountTypes, List<String> depts) {
		saveLists(RZRQ_PNAME, RZRQ_PREFIX, accounts, accountTypes, depts);
	}

	public static String getLatistRZRQAccount() {
		return SharedPreferenceUtils.getPreference(RZRQ_PNAME, RZRQ_PREFIX + KEY_ACCOUNT, "");
	}

	public static int getLastRZRQDept() {
		return NumberUtils.toInt(SharedPreferenceUtils.getPreference(RZRQ_PNAME, RZRQ_PREFIX + KEY_DEPT, "0"), 0);
	}

	/* ------------------------------ 列表存取 ------------------------------ */

	private static void addAccount(String pName, String prefix, String account, String accountType, String deptIdx,
			boolean onlyLatest) {
		// The latest account and dept are written even when onlyLatest is true; only the
		// remembered lists are skipped.
		SharedPreferenceUtils.setPreference(pName, prefix + KEY_ACCOUNT, account);
		SharedPreferenceUtils.setPreference(pName, prefix + KEY_DEPT, deptIdx);
		if (onlyLatest) {
			return;
		}
		List<String> accounts = toList(getList(pName, prefix + KEY_ACCOUNTS));
		List<String> types = toList(getList(pName, prefix + KEY_ACCOUNTTYPES));
		List<String> depts = toList(getList(pName, prefix + KEY_DEPTS));
		// Example: accounts [A,B,C] with account B. B and the type and dept at index 1 are
		// removed, then B is put first, giving [B,A,C] and types and depts reordered the same way.
		int idx = accounts.indexOf(account);
		if (idx != -1) {
			accounts.remove(idx);
			// These bounds checks stop a shorter types or depts list from throwing when the three
			// stored lists are out of step.
			if (idx < types.size()) {
				types.remove(idx);
			}
			if (idx < depts.size()) {
				depts.remove(idx);
			}
		}
		accounts.add(0, account);
		types.add(0, accountType);
		depts.add(0, deptIdx);
		saveLists(pName, prefix, accounts, types, depts);
	}

	private static void saveLists(String pName, String prefix, List<String> accounts, List<String> types,
			List<String> depts) {
		SharedPreferenceUtils.setPreference(pName, prefix + KEY_ACCOUNTS, join(accounts));
		SharedPreferenceUtils.setPreference(pName, prefix + KEY_ACCOUNTTYPES, join(types));
		SharedPreferenceUtils.setPreference(pName, prefix + KEY_DEPTS, join(depts));
	}

	private static String[] getList(String pName, String key) {
		String str = SharedPreferenceUtils.getPreference(pName, key, "");
		if (StringUtils.isEmpty(str)) {
			return new String[0];
		}
		// Limit -1 keeps trailing empty fields, so "a,,b," splits into four items and the lists
		// stay aligned when a type or dept was saved empty. An empty stored string gives an empty
		// array, not one empty item.
		return str.split(",", -1);
	}

	private static List<String> toList(String[] array) {
		List<String> list = new ArrayList<String>();
		for (String s : array) {
			list.add(s);
		}
		return list;
	}

	private static String join(List<String> list) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < list.size(); i++) {
			if (i > 0) {
				sb.append(',');
			}
			// Null elements are written as empty strings, which getList reads back as empty items.
			sb.append(list.get(i) == null ? "" : list.get(i));
		}
		return sb.toString();
	}

	private static int indexOf(String[] array, String value) {
		for (int i = 0; i < array.length; i++) {
			// Each stored element is compared with value, so a null value matches nothing and
			// gives -1.
			if (array[i].equals(value)) {
				return i;
			}
		}
		return -1;
	}
}
