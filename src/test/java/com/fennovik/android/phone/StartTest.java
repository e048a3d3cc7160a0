package com.fennovik.android.phone;

import android.os.Bundle;

import com.fennovik.android.phone.activity.InitActivity;
import com.fennovik.android.phone.activity.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start: the stand-in server, then the app from its manifest (MyApplication, the launcher InitActivity),
 * which logs in, takes the server list, loads the code table and reaches MainTabActivity, where the user closes
 * the day's notice and the news page that follow (or, where the stand-in's setting authType asks for it, the
 * SMS registration or mobile login). It prints the visible text of that screen and saves a PNG of it. With
 * -Dgoto=ID (a KActivityMgr.goTo router id) or
 * -Dactivity=CLASS, and -Dextras=key=value,..., it goes on from there as the app's own menus do, and prints
 * and saves that screen too. -Dpng=FILE names the picture (target/screen.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
	@Test
	public void start() throws Exception {
		AppHost host = AppHost.launch().passFirstRun();
		host.waitFor(h -> h.top() != null && !(h.top() instanceof InitActivity), "the screen that the start leads to");
		if (host.top() instanceof MainTabActivity) {
			host.passNotice();
		}
		host.settle();
		String target = System.getProperty("goto"), activity = System.getProperty("activity");
		Bundle extras = new Bundle();
		for (String pair : System.getProperty("extras", "").split(",")) {
			if (pair.contains("=")) {
				extras.putString(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
			}
		}
		if (target != null && target.length() > 0) {
			show(host, "start");
			host.goTo(Integer.parseInt(target), extras);
		} else if (activity != null && activity.length() > 0) {
			show(host, "start");
			host.open(activity, extras);
		}
		show(host, System.getProperty("png", "target/screen.png"));
	}

	private static void show(AppHost host, String png) throws Exception {
		System.out.println("==== " + host.screen().getClass().getName());
		System.out.print(host.text());
		if (!png.equals("start")) {
			host.savePng(new File(png));
			System.out.println("==== saved " + png);
		}
	}
}
