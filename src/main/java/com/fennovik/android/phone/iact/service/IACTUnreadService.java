package com.fennovik.android.phone.iact.service;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fennovik.android.phone.iact.dao.IACTDBHelper;

/**
 * 各坐席的未读消息条数
 */
public class IACTUnreadService {

	/**
	 * 为每个坐席建好未读计数（已有的保持不变）
	 */
	public static void add(Context context, String[] agentIds, String khid) {
		if (agentIds == null) {
			return;
		}
		IACTDBHelper helper = new IACTDBHelper(context);
		try {
			SQLiteDatabase db = helper.getWritableDatabase();
			for (String agentId : agentIds) {
				if (agentId == null) {
					continue;
				}
				ContentValues cv = new ContentValues();
				cv.put("khid", khid);
				cv.put("agentid", agentId);
				cv.put("count", 0);
				db.insertWithOnConflict(IACTDBHelper.TABLE_UNREAD, null, cv, SQLiteDatabase.CONFLICT_IGNORE);
			}
		} finally {
			helper.close();
		}
	}

	/**
	 * 某坐席的未读条数加一
	 */
	public static void addcount(Context context, String agentId, String khid) {
		IACTDBHelper helper = new IACTDBHelper(context);
		try {
			SQLiteDatabase db = helper.getWritableDatabase();
			db.execSQL("INSERT OR IGNORE INTO " + IACTDBHelper.TABLE_UNREAD
					+ " (khid, agentid, count) VALUES (?, ?, 0)", new Object[] { khid, agentId });
			db.execSQL("UPDATE " + IACTDBHelper.TABLE_UNREAD + " SET count = count + 1 WHERE khid = ? AND agentid = ?",
					new Object[] { khid, agentId });
		} finally {
			helper.close();
		}
	}

	/**
	 * 看过与某坐席的消息后清零
	 */
	public static void clear(Context context, String agentId, String khid) {
		IACTDBHelper helper = new IACTDBHelper(context);
		try {
			ContentValues cv = new ContentValues();
			cv.put("count", 0);
			helper.getWritableDatabase().update(IACTDBHelper.TABLE_UNREAD, cv, "khid = ? AND agentid = ?",
					new String[] { khid, agentId });
		} finally {
			helper.close();
		}
	}

	/**
	 * 某坐席的未读条数
	 */
	public static int getCount(Context context, String agentId, String khid) {
		if (agentId == null || khid == null) {
			return 0;
		}
		return queryInt(context, "SELECT count FROM " + IACTDBHelper.TABLE_UNREAD + " WHERE khid = ? AND agentid = ?",
				khid, agentId);
	}

	/**
	 * 全部坐席的未读条数之和
	 */
	public static int getAllCount(Context context, String khid) {
		if (khid == null) {
			return 0;
		}
		return queryInt(context, "SELECT SUM(count) FROM " + IACTDBHelper.TABLE_UNREAD + " WHERE khid = ?", khid);
	}

	/**
	 * 有未读消息的坐席个数
	 */
	public static int getUnreadAgentCount(Context context, String khid) {
		if (khid == null) {
			return 0;
		}
		return queryInt(context,
				"SELECT COUNT(*) FROM " + IACTDBHelper.TABLE_UNREAD + " WHERE khid = ? AND count > 0", khid);
	}

	private static int queryInt(Context context, String sql, String... args) {
		IACTDBHelper helper = new IACTDBHelper(context);
		Cursor c = helper.getReadableDatabase().rawQuery(sql, args);
		try {
			return c.moveToFirst() ? c.getInt(0) : 0;
		} finally {
			c.close();
			helper.close();
		}
	}
}
