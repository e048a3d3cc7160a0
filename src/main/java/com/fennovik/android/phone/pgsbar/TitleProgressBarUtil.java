/*
 * Swaps the title bar's refresh button for an animated progress bar and back, in whatever activity
 * is passed in. start and stop keep no per-activity state, so one lazily created shared instance
 * serves every screen.
 */
package com.fennovik.android.phone.pgsbar;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import com.fennovik.android.phone.R;

public class TitleProgressBarUtil {

	private static TitleProgressBarUtil instance;

	public static TitleProgressBarUtil getInstance() {
		if (instance == null) {
			instance = new TitleProgressBarUtil();
		}
		return instance;
	}

	public void start(final Activity context) {
		Button btn_refresh = (Button) context
				.findViewById(R.id.btn_title_refresh);
		final ProgressBar pgb = (ProgressBar) context
				.findViewById(R.id.pgb_title_refresh);
		// Both views must exist in the activity's layout; if either is missing, the call does
		// nothing.
		if (pgb != null && btn_refresh != null) {
			btn_refresh.setVisibility(View.GONE);
			pgb.setVisibility(View.VISIBLE);
			// The bar's background must be an AnimationDrawable or this cast throws. The animation
			// starts in a posted Runnable, so it begins after the view's queued work runs rather
			// than right away.
			final AnimationDrawable d = (AnimationDrawable) pgb.getBackground();
			pgb.post(new Runnable() {
				public void run() {
					d.start();
				}
			});
		}
	}

	public void stop(final Activity context) {
		Button btn_refresh = (Button) context
				.findViewById(R.id.btn_title_refresh);
		final ProgressBar pgb = (ProgressBar) context
				.findViewById(R.id.pgb_title_refresh);
		// Only swaps visibility back; stop is never called on the AnimationDrawable.
		if (pgb != null && btn_refresh != null) {
			btn_refresh.setVisibility(View.VISIBLE);
			pgb.setVisibility(View.GONE);
		}
	}
}
