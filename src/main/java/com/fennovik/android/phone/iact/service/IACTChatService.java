package com.fennovik.android.phone.iact.service;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.fennovik.android.phone.iact.dao.IACTDBHelper;
import com.fennovik.android.phone.iact.model.IACTMsgBean;
import com.fennovik.common.android.base.OriginalContext;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天记录：收到、发出的消息按客户和坐席存入本地库
 */
public class IACTChatService {

	private static Context context;

	/**
	 * 登录互动交流后打开聊天记录库
	 */
	public static void initDB(Context ctx) {
		context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
		IACTDBHelper helper = new IACTDBHelper(context);
		helper.getWritableDatabase();
		helper.close();
	}

	private static IACTDBHelper helper() {
		return new IACTDBHelper(context != null ? context : OriginalContext.getContext());
	}

	/**
	 * 存一条消息
	 * 
	 * @param khid      互动客户ID
	 * @param agentId   坐席ID
	 * @param agentName 坐席姓名
	 * @param time      时间
	 * @param text      内容
	 * @param flag      IACTAccounts.FLAG_RECEIVE / FLAG_SEND
	 * @param msgType   消息类型（1 文字）
	 * @param extra     附加内容，可为 null
	 */
	public static void add(String khid, String agentId, String agentName, String time, String text, int flag,
			int msgType, String extra) {
		ContentValues cv = new ContentValues();
		cv.put("khid", khid);
		cv.put("agentid", agentId);
		cv.put("agentname", agentName);
		cv.put("time", time);
		cv.put("text", text);
		cv.put("flag", flag);
		cv.put("msgtype", msgType);
		cv.put("extra", extra);
		IACTDBHelper helper = helper();
		try {
			helper.getWritableDatabase().insert(IACTDBHelper.TABLE_CHAT, null, cv);
		} finally {
			helper.close();
		}
	}

	/**
	 * 与某坐席的全部消息，按先后
	 */
	public static List<IACTMsgBean> sel(String khid, String agentId) {
		List<IACTMsgBean> list = new ArrayList<IACTMsgBean>();
		IACTDBHelper helper = helper();
		Cursor c = helper.getReadableDatabase().rawQuery("SELECT agentid, agentname, time, text, flag FROM " + IACTDBHelper.TABLE_CHAT
				+ " WHERE khid = ? AND agentid = ? ORDER BY id", new String[] { khid, agentId });
		try {
			while (c.moveToNext()) {
				list.add(new IACTMsgBean(c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getInt(4)));
			}
		} finally {
			c.close();
			helper.close();
		}
		return list;
	}
}
