/*
 * Stand-in for the NetworkBench (Tingyun) APM SDK's JSONObject wrapper
 * (com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation), an outside library
 * that cannot be had. It measures nothing and hands on to org.json, so the object is real.
 */
package com.networkbench.agent.impl.instrumentation;

import org.json.JSONException;
import org.json.JSONObject;

public class NBSJSONObjectInstrumentation {

	public static JSONObject init(String json) throws JSONException {
		return new JSONObject(json);
	}
}
