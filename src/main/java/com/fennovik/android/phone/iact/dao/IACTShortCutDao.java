package com.fennovik.android.phone.iact.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * 快捷短语（按类型：1 见面问候类，2 综合类）及其版本
 */
public class IACTShortCutDao {

	private IACTDBHelper helper;

	public IACTShortCutDao(Context context) {
		helper = new IACTDBHelper(context);
	}

	/**
	 * 某类型的全部短语，按下发顺序
	 */
	public String[] sel(int type) {
		SQLiteDatabase db = helper.getReadableDatabase();
		Cursor c = db.rawQuery("SELECT text FROM " + IACTDBHelper.TABLE_SHORTCUT + " WHERE type = ? ORDER BY idx",
				new String[] { String.valueOf(type) });
		try {
			String[] texts = new String[c.getCount()];
			int i = 0;
			while (c.moveToNext()) {
				texts[i++] = c.getString(0);
			}
			return texts;
		} finally {
			c.close();
			helper.close();
		}
	}

	/**
	 * 用新下发的短语替换某类型的短语，并记下版本
	 */
	public void replace(int type, String version, String[] texts) {
		SQLiteDatabase db = helper.getWritableDatabase();
		db.beginTransaction();
		try {
			db.delete(IACTDBHelper.TABLE_SHORTCUT, "type = ?", new String[] { String.valueOf(type) });
			for (int i = 0; texts != null && i < texts.length; i++) {
				ContentValues cv = new ContentValues();
				cv.put("type", type);
				cv.put("idx", i);
				cv.put("text", texts[i]);
				db.insert(IACTDBHelper.TABLE_SHORTCUT, null, cv);
			}
			ContentValues ver = new ContentValues();
			ver.put("type", type);
			ver.put("version", version);
			db.insertWithOnConflict(IACTDBHelper.TABLE_SHORTCUT_VER, null, ver, SQLiteDatabase.CONFLICT_REPLACE);
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
			helper.close();
		}
	}

	/**
	 * 某类型短语的版本，没有时为 null
	 */
	public String selVersion(int type) {
		SQLiteDatabase db = helper.getReadableDatabase();
		Cursor c = db.rawQuery("SELECT version FROM " + IACTDBHelper.TABLE_SHORTCUT_VER + " WHERE type = ?",
				new String[] { String.valueOf(type) });
		try {
			return c.moveToFirst() ? c.getString(0) : null;
		} finally {
			c.close();
			helper.close();
		}
	}
}
