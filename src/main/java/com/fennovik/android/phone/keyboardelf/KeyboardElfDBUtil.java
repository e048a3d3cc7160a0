/*
 * Keeps the local SQLite code table that the search box reads and the code-list download writes.
 * search, getDate and save each open the database through one DBHelper and close it again before
 * returning. save records each market's response date in a second table, and getDate reads it back
 * as the next download start. checkDbExist and copyDbFile work on the database file itself, so a
 * copy bundled in assets can be put in place before the helper first opens it.
 */
package com.fennovik.android.phone.keyboardelf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.fennovik.common.android.base.OriginalContext;
import com.fennovik.common.protocol.hq.HQNewCodeListProtocol;
import com.fennovik.commons.log.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 键盘精灵数据库：本地证券代码表。
 * 搜索框按代码或拼音简称前缀查询它，代码表下载（HQNewCodeList）按市场增量写入它。
 * 查询结果每行为 {代码, 名称, 拼音, 类型, 市场}。
 */
public class KeyboardElfDBUtil {

	/** 数据库文件名（InitActivity 以此名检查、拷贝） */
	public static final String DB_NAME = "KeyBoardElf";

	private static final String TABLE_CODE = "stockcode";
	private static final String TABLE_DATE = "codedate";

	/** 一次搜索最多返回的行数 */
	private static final int MAX_ROWS = 50;

	private DBHelper helper;

	public KeyboardElfDBUtil(Context context) {
		// Falls back to the given context only when there is no application context.
		helper = new DBHelper(context.getApplicationContext() != null ? context.getApplicationContext() : context);
	}

	/**
	 * 按代码或拼音前缀查询全部市场
	 */
	public String[][] search(String py) {
		return search(py, 0);
	}

	/**
	 * 按代码或拼音前缀查询。marketId 为 0 时不限市场；否则只查该市场，
	 * 小于 31 的市场号按位合并（与代码表请求一致，如 3 = 深(1)+沪(2)）。
	 */
	public String[][] search(String py, int marketId) {
		if (py == null || py.length() == 0) {
			// Empty or null input returns no rows and skips the query.
			return new String[0][5];
		}
		// Escaping makes %, _ and backslash in the user's text match literally, so only the
		// trailing % acts as a wildcard.
		String prefix = escapeLike(py) + "%";
		String sql = "SELECT code,name,pinyin,type,market FROM " + TABLE_CODE
				+ " WHERE (code LIKE ? ESCAPE '\\' OR pinyin LIKE ? ESCAPE '\\')";
		String[] args;
		if (marketId > 0) {
			// Markets below 31 are bit flags: marketId 3 matches rows with market 1 or 2 (3 & 1
			// and 3 & 2 are non-zero), while marketId 32 matches only market 32.
			sql += marketId < 31 ? " AND market < 31 AND (market & ?) <> 0" : " AND market = ?";
			args = new String[] { prefix, prefix, String.valueOf(marketId) };
		} else {
			args = new String[] { prefix, prefix };
		}
		// Rows whose code matches the prefix come first, then rows that match only by pinyin, each
		// group sorted by code and market, and at most MAX_ROWS rows come back.
		sql += " ORDER BY (code LIKE ? ESCAPE '\\') DESC, code, market LIMIT " + MAX_ROWS;
		// The ORDER BY placeholder needs the prefix once more, so it is appended after the WHERE
		// arguments, whose count is 2 or 3.
		String[] allArgs = new String[args.length + 1];
		System.arraycopy(args, 0, allArgs, 0, args.length);
		allArgs[args.length] = prefix;

		SQLiteDatabase db = helper.getReadableDatabase();
		Cursor c = db.rawQuery(sql, allArgs);
		try {
			String[][] datas = new String[c.getCount()][5];
			int i = 0;
			while (c.moveToNext()) {
				datas[i][0] = c.getString(0);
				datas[i][1] = c.getString(1);
				datas[i][2] = c.getString(2);
				datas[i][3] = String.valueOf(c.getInt(3));
				datas[i][4] = String.valueOf(c.getInt(4));
				i++;
			}
			return datas;
		} finally {
			c.close();
			// The cursor is already read into the array, so the helper can be closed here.
			helper.close();
		}
	}

	private static String escapeLike(String s) {
		// Backslash is escaped first; done later, it would double the backslashes just added
		// before % and _.
		return s.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_");
	}

	/**
	 * 某市场代码表的日期（增量下载的起点），没有时为 0
	 */
	public int getDate(int marketId) {
		SQLiteDatabase db = helper.getReadableDatabase();
		Cursor c = db.rawQuery("SELECT date FROM " + TABLE_DATE + " WHERE market = ?",
				new String[] { String.valueOf(marketId) });
		try {
			// A market never saved has no row and gives 0.
			return c.moveToFirst() ? c.getInt(0) : 0;
		} finally {
			c.close();
			helper.close();
		}
	}

	/**
	 * 把代码表应答存入本地：新增（或更新）的代码写入，删除的代码移除，记下该市场的日期。
	 */
	public void save(HQNewCodeListProtocol ptl) {
		SQLiteDatabase db = helper.getWritableDatabase();
		// Adds, deletes and the date are written in one transaction, so a failure part-way leaves
		// neither the codes nor the date changed.
		db.beginTransaction();
		try {
			for (int i = 0; i < ptl.resp_nAddCodeNum; i++) {
				ContentValues cv = new ContentValues();
				cv.put("code", ptl.resp_pszAddCode_s[i]);
				cv.put("name", ptl.resp_pszName_s[i]);
				// Pinyin is stored in upper case, and a missing one becomes an empty string.
				cv.put("pinyin", ptl.resp_pszPYCode_s[i] == null ? "" : ptl.resp_pszPYCode_s[i].toUpperCase());
				cv.put("type", ptl.resp_wCodeType_s[i]);
				cv.put("market", ptl.resp_wMarketID_s[i]);
				// The key is (code, market), so a code sent again for the same market replaces the
				// old row instead of adding a duplicate.
				db.insertWithOnConflict(TABLE_CODE, null, cv, SQLiteDatabase.CONFLICT_REPLACE);
			}
			for (int i = 0; i < ptl.resp_nDelCodeNum; i++) {
				// 版本 2 之前的应答不带删除代码的市场，此时按代码删除
				if (ptl.resp_del_wMarketID != null) {
					db.delete(TABLE_CODE, "code = ? AND market = ?", new String[] {
							ptl.resp_pszDelCode_s[i], String.valueOf(ptl.resp_del_wMarketID[i]) });
				} else {
					db.delete(TABLE_CODE, "code = ?", new String[] { ptl.resp_pszDelCode_s[i] });
				}
			}
			ContentValues date = new ContentValues();
			date.put("market", ptl.req_wMarketID);
			date.put("date", ptl.resp_nDate);
			// One row per market, replaced on each save; getDate reads it back as the next start
			// date.
			db.insertWithOnConflict(TABLE_DATE, null, date, SQLiteDatabase.CONFLICT_REPLACE);
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
			helper.close();
		}
		Logger.getLogger().d("KeyboardElf", String.format("市场%s代码表: 新增%s, 删除%s, 日期%s",
				ptl.req_wMarketID, ptl.resp_nAddCodeNum, ptl.resp_nDelCodeNum, ptl.resp_nDate));
	}

	/**
	 * 应用数据库目录下是否已有该数据库文件
	 */
	public static boolean checkDbExist(String dbName, String packageName) {
		return getDbFile(dbName, packageName).exists();
	}

	/**
	 * 把随安装包带来的数据库（assets/dbName）拷到应用数据库目录。没有或拷贝失败时返回 false，
	 * 调用方改为下载代码表。
	 */
	public static boolean copyDbFile(Activity activity, String dbName, String packageName) {
		File dbFile = getDbFile(dbName, packageName);
		InputStream in = null;
		OutputStream out = null;
		try {
			in = activity.getAssets().open(dbName);
			// Creates the databases directory when missing, so the FileOutputStream can create the
			// file.
			dbFile.getParentFile().mkdirs();
			out = new FileOutputStream(dbFile);
			byte[] buf = new byte[8192];
			int len;
			while ((len = in.read(buf)) > 0) {
				out.write(buf, 0, len);
			}
			return true;
		} catch (IOException e) {
			Logger.getLogger().d("KeyboardElf", "copyDbFile:" + e.getMessage());
			// A half-written file is removed, so checkDbExist does not report a broken copy as
			// present.
			dbFile.delete();
			return false;
		} finally {
			try {
				if (in != null) in.close();
				if (out != null) out.close();
			} catch (IOException e) {
			}
		}
	}

	/**
	 * 应用（packageName 即本应用）数据库目录下的文件
	 */
	private static File getDbFile(String dbName, String packageName) {
		Context context = OriginalContext.getContext();
		if (context != null) {
			// Uses the system database path when a context is available.
			return context.getDatabasePath(dbName);
		}
		// Without a context, builds the path under the package's data directory from packageName.
		return new File("/data/data/" + packageName + "/databases/" + dbName);
	}

	private static class DBHelper extends SQLiteOpenHelper {

		DBHelper(Context context) {
			super(context, DB_NAME, null, 1);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// IF NOT EXISTS lets onOpen run this again on an existing database without error.
			db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_CODE
					+ " (code VARCHAR, name VARCHAR, pinyin VARCHAR, type INTEGER, market INTEGER,"
					+ " PRIMARY KEY (code, market))");
			db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_DATE
					+ " (market INTEGER PRIMARY KEY, date INTEGER)");
		}

		@Override
		public void onOpen(SQLiteDatabase db) {
			super.onOpen(db);
			// 从安装包拷来的库同样要有这两张表
			if (!db.isReadOnly()) {
				// A database copied from assets may lack these tables; creating them on every
				// writable open adds them, and a read-only open cannot.
				onCreate(db);
			}
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}
}
