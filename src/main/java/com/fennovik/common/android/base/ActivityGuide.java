/*
 * Starts the given activity class with an explicit Intent built from the calling activity.
 */
package com.fennovik.common.android.base;

import android.app.Activity;
import android.content.Intent;

/**
 * 打开指定的Activity
 */
public class ActivityGuide {

	public static void to(Activity activity, Class<? extends Activity> target) {
		activity.startActivity(new Intent(activity, target));
	}
}
