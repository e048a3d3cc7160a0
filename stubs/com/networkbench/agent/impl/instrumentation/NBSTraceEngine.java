/*
 * Stand-in for the NetworkBench (Tingyun) APM SDK's trace engine
 * (com.networkbench.agent.impl.instrumentation.NBSTraceEngine), an outside library that cannot
 * be had. It has only the members this project calls, and traces nothing.
 */
package com.networkbench.agent.impl.instrumentation;

public class NBSTraceEngine {

	public static void startTracing(String name) {
	}
}
