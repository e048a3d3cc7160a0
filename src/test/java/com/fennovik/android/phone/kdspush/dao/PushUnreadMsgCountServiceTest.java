package com.fennovik.android.phone.kdspush.dao;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The push unread count (the home badge) rises per message for its user only, survives a restart of
 * the push service, and is cleared when the messages are read.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PushUnreadMsgCountServiceTest {
	private static final String ALL = "Push_UnreadMsg_Count_All";

	@Test
	public void countsPerUserAndClearsOnRead() {
		Application app = RuntimeEnvironment.getApplication();
		PushUnreadMsgCountService.add(app, "U1", ALL);
		PushUnreadMsgCountService.update_count_add(app, "U1", ALL);
		PushUnreadMsgCountService.update_count_add(app, "U1", ALL);
		PushUnreadMsgCountService.update_count_add(app, "U2", ALL);
		// starting the push service again registers the user again without resetting the count
		PushUnreadMsgCountService.add(app, "U1", ALL);
		assertEquals(2, PushUnreadMsgCountService.getCount(app, "U1", ALL));
		assertEquals(1, PushUnreadMsgCountService.getCount(app, "U2", ALL));

		PushUnreadMsgCountService.update_count_clear(app, "U1", ALL);
		assertEquals(0, PushUnreadMsgCountService.getCount(app, "U1", ALL));
		assertEquals(1, PushUnreadMsgCountService.getCount(app, "U2", ALL));
	}
}
