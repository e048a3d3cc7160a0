/*
 * Reads keys in four preference files before and after writing String, int, Long and Boolean
 * values, then writes null to one key and reads its default again.
 */
package com.fennovik.common.android.base.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.fennovik.common.android.base.OriginalContext;

/**
 * A read returns the type of its default until a value is saved; saving null removes the key.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SharedPreferenceUtilsTest {

	@Test
	public void typedDefaultsSavedValuesAndRemoval() {
		// The helpers reach storage through OriginalContext, so it has to be set before the first
		// read or write.
		OriginalContext.setContext(RuntimeEnvironment.getApplication());

		assertEquals("1", SharedPreferenceUtils.getPreference("user_data", "key_name", "1"));
		// Both primitive and boxed defaults are accepted; the result is unboxed here by assignment
		// and in other asserts by intValue, longValue or booleanValue.
		int refresh = SharedPreferenceUtils.getPreference("refresh", "hq", 1);
		assertEquals(1, refresh);
		assertEquals(0L, SharedPreferenceUtils.getPreference("user_data", "key_uid", Long.valueOf(0)).longValue());
		assertFalse(SharedPreferenceUtils.getPreference("guide", "shown", Boolean.valueOf(false)).booleanValue());

		SharedPreferenceUtils.setPreference("user_data", "key_name", "13800138000");
		SharedPreferenceUtils.setPreference("refresh", "hq", 5);
		// This value is beyond the int range, so reading it back unchanged shows a Long is stored
		// without narrowing.
		SharedPreferenceUtils.setPreference("user_data", "key_uid", Long.valueOf(20240105093000L));
		SharedPreferenceUtils.setPreference("guide", "shown", true);
		assertEquals("13800138000", SharedPreferenceUtils.getPreference("user_data", "key_name", ""));
		assertEquals(5, SharedPreferenceUtils.getPreference("refresh", "hq", Integer.valueOf(1)).intValue());
		assertEquals(20240105093000L, SharedPreferenceUtils.getPreference("user_data", "key_uid", 0L).longValue());
		assertTrue(SharedPreferenceUtils.getPreference("guide", "shown", false));

		// setting null first, as Configs does before saving, removes the key
		SharedPreferenceUtils.setPreference("refresh", "hq", (Integer) null);
		// The read falls back to the default -1 and not to the 5 saved earlier, which shows the
		// key was removed.
		assertEquals(-1, SharedPreferenceUtils.getPreference("refresh", "hq", -1).intValue());
	}
}
