package com.fennovik.android.phone;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The resource table that aapt builds is the one the app reads, with the ids of the given R. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResourcesTest {
	@Test
	public void authServerListPointsAtTheStandInServer() {
		String[] addresses = RuntimeEnvironment.getApplication().getResources()
				.getStringArray(R.array.defaultserveraddress);
		assertEquals("127.0.0.1:18700", addresses[0]);
		assertEquals(ellelio.fennovik.android.phone.R.array.defaultserveraddress, R.array.defaultserveraddress);
	}
}
