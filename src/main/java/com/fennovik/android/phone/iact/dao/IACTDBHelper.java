package com.fennovik.android.phone.iact.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 互动交流本地库：聊天记录、未读条数、坐席、快捷短语。
 */
public class IACTDBHelper extends SQLiteOpenHelper {

	private static final String NAME = "iact_data";

	public static final String TABLE_CHAT = "iact_chat";
	public static final String TABLE_UNREAD = "iact_unread";
	public static final String TABLE_AGENT = "iact_agent";
	public static final String TABLE_SHORTCUT = "iact_shortcut";
	public static final String TABLE_SHORTCUT_VER = "iact_shortcut_ver";

	public IACTDBHelper(Context context) {
		super(context.getApplicationContext() != null ? context.getApplicationContext() : context, NAME, null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_CHAT
				+ " (id INTEGER PRIMARY KEY AUTOINCREMENT, khid VARCHAR, agentid VARCHAR, agentname VARCHAR,"
				+ " time VARCHAR, text VARCHAR, flag INTEGER, msgtype INTEGER, extra VARCHAR)");
		db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_UNREAD
				+ " (khid VARCHAR, agentid VARCHAR, count INTEGER, PRIMARY KEY (khid, agentid))");
		db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_AGENT
				+ " (khid VARCHAR, idx INTEGER, serviceid VARCHAR, servicename VARCHAR, agentid VARCHAR,"
				+ " agentname VARCHAR, phone VARCHAR, PRIMARY KEY (khid, idx))");
		db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_SHORTCUT
				+ " (type INTEGER, idx INTEGER, text VARCHAR)");
		db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_SHORTCUT_VER
				+ " (type INTEGER PRIMARY KEY, version VARCHAR)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
