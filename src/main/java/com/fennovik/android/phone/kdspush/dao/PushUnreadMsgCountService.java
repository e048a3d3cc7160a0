package com.fennovik.android.phone.kdspush.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 推送消息未读条数（红点计数），按用户（KdsId）和消息类别（如 Push_UnreadMsg_Count_All）计
 */
public class PushUnreadMsgCountService {

	private static final String NAME = "push_unread";
	private static final String TABLE = "push_unread_count";

	/**
	 * 建立某用户某类别的计数（已有时不变）
	 */
	public static void add(Context context, String kdsId, String msgType) {
		ContentValues cv = new ContentValues();
		cv.put("kdsid", key(kdsId));
		cv.put("msgtype", msgType);
		cv.put("count", 0);
		Helper helper = helper(context);
		try {
			helper.getWritableDatabase().insertWithOnConflict(TABLE, null, cv, SQLiteDatabase.CONFLICT_IGNORE);
		} finally {
			helper.close();
		}
	}

	/**
	 * 未读条数加一
	 */
	public static void update_count_add(Context context, String kdsId, String msgType) {
		Helper helper = helper(context);
		try {
			SQLiteDatabase db = helper.getWritableDatabase();
			db.execSQL("INSERT OR IGNORE INTO " + TABLE + " (kdsid, msgtype, count) VALUES (?, ?, 0)",
					new Object[] { key(kdsId), msgType });
			db.execSQL("UPDATE " + TABLE + " SET count = count + 1 WHERE kdsid = ? AND msgtype = ?",
					new Object[] { key(kdsId), msgType });
		} finally {
			helper.close();
		}
	}

	/**
	 * 看过消息后未读条数清零
	 */
	public static void update_count_clear(Context context, String kdsId, String msgType) {
		ContentValues cv = new ContentValues();
		cv.put("count", 0);
		Helper helper = helper(context);
		try {
			helper.getWritableDatabase().update(TABLE, cv, "kdsid = ? AND msgtype = ?",
					new String[] { key(kdsId), msgType });
		} finally {
			helper.close();
		}
	}

	/**
	 * 未读条数
	 */
	public static int getCount(Context context, String kdsId, String msgType) {
		Helper helper = helper(context);
		Cursor c = helper.getReadableDatabase().rawQuery("SELECT count FROM " + TABLE + " WHERE kdsid = ? AND msgtype = ?",
				new String[] { key(kdsId), msgType });
		try {
			return c.moveToFirst() ? c.getInt(0) : 0;
		} finally {
			c.close();
			helper.close();
		}
	}

	/** 未登记用户时按空串计 */
	private static String key(String kdsId) {
		return kdsId == null ? "" : kdsId;
	}

	private static Helper helper(Context context) {
		return new Helper(context.getApplicationContext() != null ? context.getApplicationContext() : context);
	}

	private static class Helper extends SQLiteOpenHelper {
		Helper(Context context) {
			super(context, NAME, null, 1);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE
					+ " (kdsid VARCHAR, msgtype VARCHAR, count INTEGER, PRIMARY KEY (kdsid, msgtype))");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}
}
