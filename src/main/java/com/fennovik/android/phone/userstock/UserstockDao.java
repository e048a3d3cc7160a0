/*
 * Runs the SQL of UserstockSQLHelper against a database the caller opens with getWdb or getRdb and
 * must close; no method here closes the database or begins a transaction, so callers wrap batches
 * themselves. Each DAO builds its own helper, and isFirstCreateDb reports whether that helper's
 * onCreate ran. sel turns rows into [stockcode, grouptype, market_id] triples, which inGroup and
 * the manager read by index.
 */
package com.fennovik.android.phone.userstock;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;
import com.fennovik.commons.lang.ArrayUtils;
import com.fennovik.commons.log.Logger;

import java.lang.reflect.Array;

public class UserstockDao {
	private static final String TAG = "UserstockDao";
	private UserstockSQLHelper helper;

	public UserstockDao(Context context) {
		// Version 1 is passed every time and onUpgrade does nothing, so the schema comes only from
		// onCreate.
		helper = new UserstockSQLHelper(context, 1);
	}

	public SQLiteDatabase getWdb() {
		return helper.getWritableDatabase();
	}

	public SQLiteDatabase getRdb() {
		return helper.getReadableDatabase();
	}

	/**
	 * 添加所有自选股
	 */
	public void add(SQLiteDatabase db, String user_name, String[] stockcode_s,
			String[] market_id_s, String date_version, String groupcode,
			String groupname, String grouptype) {
		// Codes and ids are paired by index, with each id read through ArrayUtils.getValue using
		// "" as the fallback value.
		for (int i = 0; i < stockcode_s.length; i++) {
			Logger.getLogger()
					.d(TAG,
							"------UserstockDao  addlist-----------"
									+ "user_name:" + user_name
									+ " stockcode_s:" + stockcode_s[i]
									+ " market_id_s:"
									+ ArrayUtils.getValue(market_id_s, i, "")
									+ " date_version:" + date_version
									+ " groupcode:" + groupcode + " groupname:"
									+ groupname + " grouptype:" + grouptype);
			db.execSQL(
					UserstockSQLHelper.INSERT_DATA,
					new Object[] { user_name, stockcode_s[i],
							ArrayUtils.getValue(market_id_s, i, ""),
							date_version, groupcode, groupname, grouptype });
		}
	}

	/**
	 * 添加一个自选股
	 */
	public void add(SQLiteDatabase db, String user_name, String stockcode,
			String market_id, String date_version, String groupcode,
			String groupname, String grouptype) {
		Logger.getLogger()
				.d(TAG,
						"------UserstockDao  add-----------"
								+ "user_name:" + user_name + " stockcode_s:"
								+ stockcode + " market_id_s:" + market_id
								+ " date_version:" + date_version + " groupcode:"
								+ groupcode + " groupname:" + groupname
								+ " grouptype:" + grouptype);
		db.execSQL(UserstockSQLHelper.INSERT_DATA, new Object[] { user_name,
				stockcode, market_id, date_version, groupcode, groupname,
				grouptype });
	}

	/**
	 * 删除所有自选股
	 */
	public void delUserAll(SQLiteDatabase db, String user_name, String groupcode) {
		Logger.getLogger().d(TAG,"------UserstockDao  delUserAll-----------" + "groupcode:" + groupcode);
		// Removes every row of the user in that group, whatever its market id.
		db.execSQL(UserstockSQLHelper.DELETE_DATA, new Object[] { user_name,
				groupcode });
	}

	/**
	 * 删除一个自选股
	 */
	public void delCode(SQLiteDatabase db, String code, String user_name,String groupcode,String marketId) {
		Logger.getLogger().d(TAG,"------UserstockDao  delCode-----------" + "code:"+ code + " groupcode:" + groupcode+" marketId:"+marketId);
		// The delete matches stockcode and market_id, so the same code under another market id stays.
		db.execSQL(UserstockSQLHelper.DELETE_CODE, new Object[] {user_name,groupcode, code, marketId});
	}

	/**
	 * 从数据库得到自选股信息
	 */
	public String[][] sel(SQLiteDatabase db, String user_name, String groupcode) {
		Logger.getLogger().d(TAG,"------UserstockDao  sel-----------" + "user_name:" + user_name + " groupcode:" + groupcode);
		String[][] s = null;
		// Bind order must match the placeholders of SELECT_DATA: user_name, then groupcode.
		String[] ss = new String[] { user_name, groupcode };

		Cursor cursor = null;
		
		if (!(db instanceof SQLiteDatabase)) {  
			cursor = db.rawQuery(UserstockSQLHelper.SELECT_DATA, ss);
		} else {
			cursor = NBSSQLiteInstrumentation.rawQuery(db, UserstockSQLHelper.SELECT_DATA, ss);
		}
		
		try {
			// Zero rows leave s null rather than an empty array, and selCodes relies on null to
			// detect an empty group.
			if (cursor.getCount() > 0) {
				// Each row becomes [stockcode, grouptype, market_id], taken from columns 0, 5 and
				// 1 of SELECT_DATA.
				int[] is = new int[] {cursor.getCount(), 3 };
				s = (String[][]) Array.newInstance(String.class, is);
				int i = 0;
				while (cursor.moveToNext()) {
					s[i][0] = cursor.getString(0);
					s[i][1] = cursor.getString(5);
					s[i][2] = cursor.getString(1);
					i++;
				}
			}
		} finally {
			cursor.close();
		}
		return s;
	}

	/**
	 * 判断自选股中是否含有该股票
	 */
	public boolean isMyUserStock(SQLiteDatabase db, String user_name, String groupcode, String code,String marketId) {
		boolean b = false;
		// SELECT_STOCK filters on stockcode alone. The result is then narrowed to the given
		// user, group and marketId through sel, as in delCode.
		String[] ss = new String[] { code };
		Cursor cursor = null;
		
		if (!(db instanceof SQLiteDatabase)) {  
			cursor = db.rawQuery(UserstockSQLHelper.SELECT_STOCK, ss);
		} else {
			cursor = NBSSQLiteInstrumentation.rawQuery(db, UserstockSQLHelper.SELECT_STOCK, ss);
		}
		
		try {
			int c = cursor.getCount();
			System.out.println("c = " + c);
			if (cursor == null) {
				b = true;
			} else if (cursor.getCount() != 0) {
				b = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			cursor.close();
		}
		// True only when some row holds the code and this user's group also holds it under the
		// same marketId.
		return b && inGroup(sel(db, user_name, groupcode), code, marketId);
	}

	/**
	 * TextUtils.equals lets a null marketId match only a row whose market_id is null.
	 */
	private static boolean inGroup(String[][] rows, String code, String marketId) {
		if (rows == null) {
			return false;
		}
		for (String[] row : rows) {
			if (TextUtils.equals(row[0], code) && TextUtils.equals(row[2], marketId)) {
				return true;
			}
		}
		return false;
	}
	
	public boolean isFirstCreateDb() {
		return helper.firstCreateDB;
	}

}
