/*
 * Stand-in for the NetworkBench (Tingyun) APM SDK's SQLite wrapper
 * (com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation), an outside library
 * that cannot be had. It measures nothing and hands on to SQLiteDatabase, so the query result
 * is real.
 */
package com.networkbench.agent.impl.instrumentation;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class NBSSQLiteInstrumentation {

	public static Cursor rawQuery(SQLiteDatabase db, String sql, String[] selectionArgs) {
		return db.rawQuery(sql, selectionArgs);
	}

	public static void execSQL(SQLiteDatabase db, String sql) {
		db.execSQL(sql);
	}
}
