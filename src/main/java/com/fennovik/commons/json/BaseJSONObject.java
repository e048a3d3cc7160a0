/*
 * JSONObject subclass whose string put swallows JSONException and returns itself, so calls chain
 * without try blocks.
 */
package com.fennovik.commons.json;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSONObject，put字符串时不抛出受检异常
 */
public class BaseJSONObject extends JSONObject {

	public BaseJSONObject() {
		super();
	}

	/**
	 * 放入键值；name为null时不放入。value为null时移除该键。
	 */
	public BaseJSONObject put(String name, String value) {
		try {
			super.put(name, value);
		} catch (JSONException e) {
			// 只有name为null时才会抛出
		}
		return this;
	}
}
