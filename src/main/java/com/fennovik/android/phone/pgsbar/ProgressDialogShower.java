/*
 * Keeps the activity passed to setActivity. showProgressBar has an empty body, so calls to it
 * change nothing on screen.
 */
package com.fennovik.android.phone.pgsbar;

import android.app.Activity;
import android.app.ProgressDialog;

import com.fennovik.common.android.base.pgsbar.ABaseNetProgressBarShower;

public class ProgressDialogShower extends ABaseNetProgressBarShower {
	private Activity activity;
	private ProgressDialog dialog;

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void showProgressBar(boolean isVisibly) {
	}

}
