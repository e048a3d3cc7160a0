package com.fennovik.android.phone.iact.service;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.fennovik.android.phone.iact.dao.IACTDBHelper;

/**
 * 客户的客服类型及各类型的坐席（第 i 项为第 i 个客服类型）
 */
public class IACTAgentService {

	/**
	 * 存下客服类型及坐席。坐席数组可为 null（尚未查询坐席），此时只存客服类型。
	 */
	public static void add(Context context, String khid, String[] agentIds, String[] agentNames,
			String[] serviceIds, String[] serviceNames, String[] phones) {
		if (serviceIds == null) {
			return;
		}
		IACTDBHelper helper = new IACTDBHelper(context);
		SQLiteDatabase db = helper.getWritableDatabase();
		db.beginTransaction();
		try {
			db.delete(IACTDBHelper.TABLE_AGENT, "khid = ?", new String[] { khid });
			for (int i = 0; i < serviceIds.length; i++) {
				ContentValues cv = new ContentValues();
				cv.put("khid", khid);
				cv.put("idx", i);
				cv.put("serviceid", serviceIds[i]);
				cv.put("servicename", get(serviceNames, i));
				cv.put("agentid", get(agentIds, i));
				cv.put("agentname", get(agentNames, i));
				cv.put("phone", get(phones, i));
				db.insert(IACTDBHelper.TABLE_AGENT, null, cv);
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
			helper.close();
		}
	}

	private static String get(String[] a, int i) {
		return a != null && i < a.length ? a[i] : null;
	}
}
