/*
 * Stand-in for the NetworkBench (Tingyun) APM SDK's event tracing
 * (com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine), an outside library that
 * cannot be had. It has only the members this project calls, and traces nothing.
 */
package com.networkbench.agent.impl.instrumentation;

import android.view.View;

public class NBSEventTraceEngine {

	public static void onClickEventEnter(View view, Object listener) {
	}

	public static void onClickEventExit() {
	}

	public static void onItemClickEnter(View view, int position, Object listener) {
	}

	public static void onItemClickExit(View view, int position) {
	}

	public static void onItemSelectedEnter(View view, int position, Object listener) {
	}

	public static void onItemSelectedExit(View view, int position) {
	}

	public static void onPostCreateEvent(String name) {
	}

	public static void onPostResumeEvent(String name) {
	}
}
