/*
 * Tears down the phone app when the base destroy flow calls destroy_sub. It releases five tab-host
 * guide singletons, stops the JYTimer and then ends the process.
 */
package com.fennovik.android.phone.destroy;

import com.fennovik.android.phone.JYTimer;
import com.fennovik.android.phone.activity.tabhost.HQTabHostGuide;
import com.fennovik.android.phone.activity.tabhost.JYYZZZTabHostGuide;
import com.fennovik.android.phone.activity.tabhost.MainTabHostGuide;
import com.fennovik.android.phone.activity.tabhost.XGPHTabHostGuide;
import com.fennovik.android.phone.activity.tabhost.ZHPMTabHostGuide;
import com.fennovik.common.android.base.destroy.AFormworkDestroy;

public class FormworkDestroy extends AFormworkDestroy {

	@Override
	protected void destroy_sub() {
		HQTabHostGuide.getInstance().destroy();
		MainTabHostGuide.getInstance().destroy();
		JYYZZZTabHostGuide.getInstance().destroy();
		XGPHTabHostGuide.getInstance().destroy();
		ZHPMTabHostGuide.getInstance().destroy();
		JYTimer.getInstance().timerStop();
		System.gc();
		// System.exit(0) terminates the JVM, so nothing placed after it in this method would ever
		// run.
		System.exit(0);
	}

}
