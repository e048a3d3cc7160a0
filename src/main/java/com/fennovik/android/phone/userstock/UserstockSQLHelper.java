/*
 * Opens the userstock_data SQLite database and defines its single table plus the SQL strings
 * UserstockDao binds with positional arguments. onCreate creates the table and raises
 * firstCreateDB, telling the manager that no earlier table existed and a first fill is due.
 */
package com.fennovik.android.phone.userstock;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

public class UserstockSQLHelper extends SQLiteOpenHelper {
	/**
	 * Set only inside onCreate, which SQLiteOpenHelper runs at the first open of a new database
	 * file.
	 */
	public boolean firstCreateDB = false;

	private static final String name = "userstock_data";
	public static final String CTREATE_TABLE = "CREATE TABLE IF NOT EXISTS "
			+ name
			+ " (id INTEGER PRIMARY KEY,"
			+ "user_name VARCHAR,"
			+ "stockcode VARCHAR,"
			+ "market_id VARCHAR,"
			+ "date_version VARCHAR,"
			+ "groupcode VARCHAR,"
			+ "groupname VARCHAR,"
			+ "grouptype VARCHAR,"
			+ "reser1 VARCHAR,"
			+ "reser2 VARCHAR)";

	/**
	 * Placeholder order is user_name, stockcode, market_id, date_version, groupcode, groupname,
	 * grouptype; SQLite fills id as the integer primary key.
	 */
	public static final String INSERT_DATA = "insert into "
			+ name + " (user_name,stockcode,market_id,date_version,groupcode,groupname,grouptype) values(?, ?,?,?,?,?,?)";
	
	public static final String DELETE_DATA = "delete from "+ name+ " where user_name=? and groupcode=?";
	
	public static final String DELETE_CODE = "delete from "+ name+ " where user_name=? and groupcode=? and stockcode=? and market_id=?";
	
	/**
	 * Column order here fixes the indices UserstockDao.sel reads: 0 stockcode, 1 market_id, 5
	 * grouptype.
	 */
	public static final String SELECT_DATA = "select stockcode,market_id,date_version,groupcode,groupname,grouptype from "
			+ name + " where user_name=? and groupcode=?";
	
	/**
	 * Matches rows of any user and group, so callers narrow the result themselves.
	 */
	public static final String SELECT_STOCK = "select * from " + name+ " where stockcode=?";

	public UserstockSQLHelper(Context context, int version) {
		super(context, name, null, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		if (!(db instanceof SQLiteDatabase)) {
			db.execSQL(CTREATE_TABLE);
		} else {
			NBSSQLiteInstrumentation.execSQL(db, CTREATE_TABLE);
		}
		firstCreateDB = true;
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}
}
