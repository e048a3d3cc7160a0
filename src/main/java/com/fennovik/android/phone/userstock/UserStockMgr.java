/*
 * Keeps one user's watch list of stock codes in group "1" of a local SQLite table and mirrors it
 * in memory as a pair of comma-joined strings, codes at index 0 and market ids at index 1. Each
 * write method opens its own UserstockDao, changes rows, closes the database and then reloads that
 * pair through selCodes, so the cached pair follows the table after each change. The row owner
 * comes from initUseName, which each public database method calls before touching rows. Single-row
 * changes and full deletes also store a new local date version through UserStockUtil, which the
 * upload check compares with the server version.
 */
package com.fennovik.android.phone.userstock;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.KConfigs;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.common.android.base.OriginalContext;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.base.data.SharedPreferenceUtils;
import com.fennovik.commons.lang.DateUtils;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.log.Logger;

import java.util.Date;

/**
 * 功能：自选股管理（提供自选股的增、删、改、查等操作）
 */
public class UserStockMgr {
	private Context context;
	private static UserStockMgr instance;
	public static String[] myCodes = new String[] {};// [自选股,市场ID]
	private String groupcode;
	private String groupname;
	private String grouptype;
	public static String ServerDateVer;
	public static String LocalDateVer;

	/**
	 * Cached pair with the codes at index 0 and the market ids, paired by position, at index 1; it
	 * is null only until initMyCodes loads it.
	 */
	private String[] my_codes = null;
	/**
	 * Owner of every row read or written; it stays empty until initUseName fills it, and once
	 * filled it is not looked up again.
	 */
	private String user_name = "";

	/**
	 * 获取单例
	 */
	public final static UserStockMgr getInstance() {
		// Created on first call, and the constructor already reads the table, so that first call
		// does database work.
		if (instance == null) {
			instance = new UserStockMgr();
		}
		return instance;
	}

	/**
	 * 添加默认股票
	 */
	public void addDefaultCodes() {
		String codes = Res.getString(R.string.hq_mystockes);
		String ids = Res.getString(R.string.hq_mystockes_marketid);
		Logger.getLogger().d("Hangqing",String.format("添加默认自选股,%s", codes));
		// Both resource lists must be present, because the codes and ids are paired by position
		// when written.
		if (StringUtils.isEmpty(codes)||StringUtils.isEmpty(ids)) {
			return;
		}
		setCodes(codes.split(","), ids.split(","));
	}

	/**
	 * Sets the fixed group before the first selCodes, since every query filters on groupcode, and
	 * loads the cache only once.
	 */
	private void initMyCodes() {
		if (my_codes == null) {
			context = OriginalContext.getContext();
			groupcode = "1";
			groupname = "我的自选";
			grouptype = "S";
			my_codes = selCodes();
		}
	}

	/**
	 * 初始化用户名
	 */
	private void initUseName() {
		// Takes the first non-empty value of phone number, then IMEI, then CPID.
		if (StringUtils.isEmpty(user_name)) {
			user_name = SysConfigs.getTelphone();
			if (StringUtils.isEmpty(user_name)) {
				user_name = SysConfigs.IMEI;
			}
			if (StringUtils.isEmpty(user_name)) {
				user_name = SysConfigs.CPID;
			}
		}
	}

	public UserStockMgr() {
		initMyCodes();
	}

	/**
	 * 覆盖保存自选股
	 */
	public void setCodes(String[] codes, String[] marketIds) {
		UserstockDao dao = new UserstockDao(context);
		SQLiteDatabase db = dao.getWdb();
		// Every row written here gets this same current timestamp as its date_version.
		String date_version = DateUtils.format_YYYYMMDDHHMMSS(new Date());
		initUseName();
		try {
			// Delete and insert share one transaction, so if an insert throws, endTransaction
			// without setTransactionSuccessful rolls back and the old rows stay.
			db.beginTransaction();
			dao.delUserAll(db, user_name, groupcode);
			dao.add(db, user_name, codes, marketIds, date_version, groupcode,
					groupname, grouptype);
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
			db.close();
		}
		my_codes = selCodes();
	}

	/**
	 * 增加全部
	 */
	public void addAll(String stockcodes, String market_ids, String date_version) {
		UserstockDao dao = new UserstockDao(context);
		SQLiteDatabase db = dao.getWdb();
		initUseName();

		String[] codes = stockcodes.split(",");
		String[] ids = market_ids.split(",");

		try {
			// A blank first code, for example stockcodes "" which splits to [""], clears the group
			// and sets the cache to two empty strings without re-reading the table.
			if (codes == null || codes.length == 0 || codes[0].length() == 0) {
				db.beginTransaction();
				dao.delUserAll(db, user_name, groupcode);
				db.setTransactionSuccessful();
				// The finally block still ends the transaction and closes the database after this
				// return.
				my_codes = new String[] { "", "" };
				return;
			}
			if (ids == null || ids.length == 0) {
				ids = new String[stockcodes.length()];
				for (int i = 0; i < ids.length; i++) {
					ids[i] = "";
				}
			}
			db.beginTransaction();
			dao.delUserAll(db, user_name, groupcode);
			// Unlike setCodes, the rows get the caller's date_version, not the current time.
			dao.add(db, user_name, codes, ids, date_version, groupcode,
					groupname, grouptype);
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
			db.close();
		}
		my_codes = selCodes();
	}

	/**
	 * 增加一只
	 * 
	 * @param stockcode
	 * @param date_version
	 */
	public boolean addCode(String stockcode,String stockName ,String market_id,
			String date_version) {
		initUseName();

		boolean isAddCodeOK = true;
		// The limit is checked against the split of the cached code string, not the table; at 146
		// entries the add is refused and false returned.
		String[] myCodes = my_codes[0].split(",");
		// 自选股数量上限
		if (myCodes.length >= 146) {
			isAddCodeOK = false;
			return isAddCodeOK;
		} else if (isExistCode(stockcode, market_id)) {
			// A code already stored under that market id counts as success without any write.
			isAddCodeOK = true;
		} else {
			UserstockDao dao = new UserstockDao(context);
			SQLiteDatabase db = dao.getWdb();
			try {
				// Single insert without a transaction; the cache and the local date version change
				// only if the insert returns normally.
				dao.add(db, user_name, stockcode, market_id, date_version,
						groupcode, groupname, grouptype);
				my_codes = selCodes();
				isAddCodeOK = true;
				UserStockUtil
						.saveLocalDateVersion(DateUtils
								.format_YYYYMMDDHHMMSS(SysConfigs
										.getFixedDate()));
			} finally {
				db.close();
			}
		}
		return isAddCodeOK;
	}

	/**
	 * 全部删除
	 */
	public void delAll() {
		initUseName();
		UserstockDao dao = new UserstockDao(context);
		SQLiteDatabase db = dao.getWdb();
		try {
			dao.delUserAll(db, user_name, groupcode);
		} finally {
			db.close();
		}
		// Stamps the local version after the delete so isRequiredSyncUploadStock can see the local
		// list as newer than the server's.
		UserStockUtil.saveLocalDateVersion(DateUtils
				.format_YYYYMMDDHHMMSS(SysConfigs.getFixedDate()));
		my_codes = selCodes();
	}

	/**
	 * 删除一个
	 */
	public boolean delCode(String code,String marketId) {
		initUseName();
		boolean isAddCodeOK = false;
		// Returns false without touching the table when the code is empty or not held in this
		// user's group under that market id.
		if (!StringUtils.isEmpty(code) && isExistCode(code,marketId)) {
			UserstockDao dao = new UserstockDao(context);
			SQLiteDatabase db = dao.getWdb();
			try {
				dao.delCode(db, code, user_name, groupcode,marketId);
			} finally {
				db.close();
			}
			my_codes = selCodes();
			isAddCodeOK = true;
			UserStockUtil.saveLocalDateVersion(DateUtils
					.format_YYYYMMDDHHMMSS(SysConfigs.getFixedDate()));
		}
		return isAddCodeOK;
	}

	/**
	 * 获取所有的
	 */
	public String[] selCodes() {
		initUseName();
		UserstockDao dao = new UserstockDao(context);
		SQLiteDatabase db = dao.getWdb();
		boolean isFirstCreateDb = false;
		String[] codes = null;
		String[] oldCodes = null;
		try {
			// sel returns null for zero rows, which is how an empty group is told apart from a
			// filled one.
			String[][] codes_s = dao.sel(db, user_name, groupcode);

			if (codes_s != null) {
				codes = new String[] { "", "" };
				// Joins column 0 (stockcode) and column 2 (market_id) of each row; rows (A,1) and
				// (B,2) give {"A,B","1,2"}.
				for (int i = 0; i < codes_s.length; i++) {
					if (codes[0].length() == 0) {
						codes[0] = codes_s[i][0];
						codes[1] = codes_s[i][2];
					} else {
						codes[0] += "," + codes_s[i][0];
						codes[1] += "," + codes_s[i][2];
					}
				}
				Logger.getLogger().d("UserStock",
						String.format("从数据库得到自选股，%s,%s", codes[0], codes[1]));
			} else {
				// 没有数据也可能是新建数据库
				isFirstCreateDb = dao.isFirstCreateDb();
				// The flag comes from this DAO's helper, so it means the table was created by this
				// very open.
				if (isFirstCreateDb) {
					// 旧版本的数据导入到新版本中
					codes = oldCodes = getOldStockV1();
					// With no old list stored, the resource defaults are returned, and the same
					// resources are written below.
					if (codes == null)
						codes = new String[] { Res.getString(R.string.hq_mystockes), Res.getString(R.string.hq_mystockes_marketid)};
					UserStockUtil.saveLocalDateVersion(DateUtils
							.format_YYYYMMDDHHMMSS(SysConfigs.getFixedDate()));
				} else {
					codes = new String[] { "", "" };
				}
				Logger.getLogger().d("UserStock", "未查到自选股票");
			}
		} finally {
			db.close();
		}

		// setCodes writes the imported codes, or addDefaultCodes the resource defaults, into the
		// table. Its nested selCodes then finds rows and does not come back here. This call still
		// returns the imported or default pair computed above.
		if (isFirstCreateDb) {
			// 在关闭数据库后调用，再次打开时不会执行onCreate
			if (oldCodes != null) {
				// The -1 limit keeps trailing empty ids, so three old codes with ids ",," give
				// three empty ids instead of an empty array.
				setCodes(oldCodes[0].split(","), oldCodes[1].split(",", -1));
			} else {
				addDefaultCodes();
			}
		}

		return codes;
	}

	/**
	 * 获取旧逻辑存放在手机上的数据
	 * 
	 * @return
	 */
	public String[] getOldStockV1() {
		String oldCodes = SharedPreferenceUtils.getPreference("DATA_USER",
				"USER_STOCKET_CODES", "");
		if (!StringUtils.isEmpty(oldCodes)) {
			// Builds one empty market id per old code, joined by commas; "A,B,C" gives ",,".
			int count = oldCodes.split(",").length;
			StringBuilder markets = new StringBuilder();
			for (int i = 0; i < count; i++) {
				markets.append("");
				if (i != count - 1) {
					markets.append(",");
				}
			}
			String marketIds = markets.toString();
			return new String[] { oldCodes, marketIds };
		} else {
			return null;
		}
	}

	/**
	 * 返回自选股个数
	 */
	public int getCount() {
		// An empty or missing cache counts as zero, since splitting "" would give one element.
		return my_codes != null && !StringUtils.isEmpty(my_codes[0]) ? my_codes[0].split(",").length : 0;
	}

	/**
	 * 判断一个stockCode是否为自选股
	 */
	public boolean isExistCode(String code,String marketId) {
		initUseName();
		UserstockDao dao = new UserstockDao(context);
		// Uses a readable connection and closes it even when the check throws.
		SQLiteDatabase db = dao.getRdb();
		try {
			return dao.isMyUserStock(db, user_name, groupcode, code,marketId);
		} finally {
			db.close();
		}
	}

	/**
	 * name使用来实现同步的帐号（可根据业务情况更改）
	 */
	public static String getUserName() {
		// An empty account type is handled like "2" (IMEI); types 1 and 4 give an empty name, and
		// with auto-sync off the name is empty whatever the type.
		String AccountType = Res.getString(R.string.mystock_sync_accounttype);
		String tmpname = "";
		// 账号类型：0=电话号码；1=登陆名；2=IMEI；3=IMSI；4=无账号同步
		if (StringUtils.isEmpty(AccountType) || AccountType.equals("2")) {
			tmpname = SysConfigs.IMEI;
		} else if (AccountType.equals("0")) {
			tmpname = SysConfigs.TELNUMBER;
		} else if (AccountType.equals("1")) {
			tmpname = "";
		} else if (AccountType.equals("3")) {
			tmpname = SysConfigs.IMSI;
		} else if (AccountType.equals("4")) {
			tmpname = "";
		}
		if (StringUtils.isEmpty(AccountType)) {

		}

		if (!KConfigs.hasAutoSyncUserStock) {
			tmpname = "";
		}
		if (StringUtils.isEmpty(tmpname)) {
			tmpname = "";
		}
		return tmpname;
	}

}
