/*
 * Both methods open a private preferences file by name through OriginalContext, so that context
 * must be set first. A read picks its typed getter from the class of the default value, and a
 * write picks its putter from the class of the value. Writes are committed synchronously.
 */
package com.fennovik.common.android.base.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.fennovik.common.android.base.OriginalContext;

/**
 * SharedPreferences读写：第一个参数为文件名，第二个为键。
 * 值的类型由所给的默认值或所存的值决定（String、Boolean、Integer、Long、Float）。
 */
public class SharedPreferenceUtils {

	private static SharedPreferences getPreferences(String fileName) {
		return OriginalContext.getContext().getSharedPreferences(fileName, Context.MODE_PRIVATE);
	}

	/**
	 * 读取，键不存在时返回defValue；返回值与defValue同类型
	 */
	@SuppressWarnings("unchecked")
	public static <T> T getPreference(String fileName, String key, T defValue) {
		SharedPreferences sp = getPreferences(fileName);
		// Checking contains first means a missing key returns defValue itself, even when it is
		// null.
		if (!sp.contains(key)) {
			return defValue;
		}
		Object value;
		if (defValue instanceof Boolean) {
			value = sp.getBoolean(key, (Boolean) defValue);
		} else if (defValue instanceof Integer) {
			value = sp.getInt(key, (Integer) defValue);
		} else if (defValue instanceof Long) {
			value = sp.getLong(key, (Long) defValue);
		} else if (defValue instanceof Float) {
			value = sp.getFloat(key, (Float) defValue);
		} else {
			// Any other default, including null, reads as a String; a key stored with another type
			// then throws ClassCastException.
			value = sp.getString(key, (String) defValue);
		}
		return (T) value;
	}

	/**
	 * 保存；value为null时删除该键
	 */
	public static <T> void setPreference(String fileName, String key, T value) {
		SharedPreferences.Editor editor = getPreferences(fileName).edit();
		if (value == null) {
			editor.remove(key);
		} else if (value instanceof Boolean) {
			editor.putBoolean(key, (Boolean) value);
		} else if (value instanceof Integer) {
			editor.putInt(key, (Integer) value);
		} else if (value instanceof Long) {
			editor.putLong(key, (Long) value);
		} else if (value instanceof Float) {
			editor.putFloat(key, (Float) value);
		} else {
			// Other types are stored as their toString text, and commit writes to disk before it
			// returns.
			editor.putString(key, value.toString());
		}
		editor.commit();
	}
}
