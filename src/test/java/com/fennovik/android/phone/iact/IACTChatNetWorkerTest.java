package com.fennovik.android.phone.iact;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.fennovik.android.phone.iact.service.IACTChatService;
import com.fennovik.android.phone.iact.service.IACTUnreadService;
import com.fennovik.common.android.base.OriginalContext;
import com.fennovik.common.protocol.iact.IACTSendProtocol;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Messages fetched from the chat server are kept and counted as unread per agent, except those of
 * the agent on the chat screen; reading clears the count; a rejected session ends the chat login.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class IACTChatNetWorkerTest {

	private static IACTSendProtocol reply(short status, String... agents) {
		IACTSendProtocol p = new IACTSendProtocol("iact_send", 1);
		p.resp_wSendStatus = status;
		p.resp_wRecoundNum = (short) agents.length;
		p.resp_sAgentID_s_sRecord = agents;
		p.resp_sAgentName_s = new String[agents.length];
		p.resp_sTimer_s = new String[agents.length];
		p.resp_sText_s = new String[agents.length];
		for (int i = 0; i < agents.length; i++) {
			p.resp_sAgentName_s[i] = "坐席" + agents[i];
			p.resp_sTimer_s[i] = "2024-01-02 10:0" + i;
			p.resp_sText_s[i] = "消息" + i;
		}
		return p;
	}

	@Test
	public void countsUnreadPerAgentExceptTheOneBeingChattedWith() {
		Application app = RuntimeEnvironment.getApplication();
		OriginalContext.setContext(app);
		IACTChatService.initDB(app);
		IACTAccounts.sIactKHID = "K1";
		IACTUnreadService.add(app, new String[] { "A1", "A2" }, "K1");
		IACTChatNetWorker worker = IACTChatNetWorker.getInstance();
		worker.setChattingAgentId("A2");

		worker.parseReply(reply((short) 0, "A1", "A1", "A2"));
		assertEquals(2, IACTUnreadService.getCount(app, "A1", "K1"));
		assertEquals(0, IACTUnreadService.getCount(app, "A2", "K1"));
		assertEquals(2, IACTUnreadService.getAllCount(app, "K1"));
		assertEquals(2, IACTChatService.sel("K1", "A1").size());
		assertEquals("消息2", IACTChatService.sel("K1", "A2").get(0).text);

		IACTUnreadService.clear(app, "A1", "K1");
		assertEquals(0, IACTUnreadService.getAllCount(app, "K1"));

		final int[] got = { 0 };
		worker.geHandler(new Handler(Looper.getMainLooper(), msg -> {
			got[0] = msg.what;
			return true;
		}));
		worker.parseReply(reply((short) 1));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, got[0]);
	}
}
