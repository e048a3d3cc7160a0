/*
 * Stand-in for the NetworkBench (Tingyun) APM SDK's foreground/background monitor
 * (com.networkbench.agent.impl.background.NBSApplicationStateMonitor), an outside library that
 * cannot be had. It has only the members this project calls, and records nothing.
 */
package com.networkbench.agent.impl.background;

public class NBSApplicationStateMonitor {

	private static final NBSApplicationStateMonitor instance = new NBSApplicationStateMonitor();

	public static NBSApplicationStateMonitor getInstance() {
		return instance;
	}

	public void activityStarted(String name) {
	}

	public void activityStopped(String name) {
	}
}
