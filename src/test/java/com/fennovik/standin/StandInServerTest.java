package com.fennovik.standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fennovik.common.android.base.net.ANetReceiveUIListener;
import com.fennovik.common.android.net.impl.BaseNetMsgReceiver;
import com.fennovik.common.android.net.impl.BaseNetMsgSender;
import com.fennovik.common.android.net.impl.BaseNetProxyInfoFactory;
import com.fennovik.common.net.ANetMsg;
import com.fennovik.common.net.EMsgLevel;
import com.fennovik.common.net.conn.httpclient.HttpClientConnectionMgr;
import com.fennovik.common.net.sender.NetMsgSenderProxy;
import com.fennovik.common.net.serverinfo.ServerInfo;
import com.fennovik.common.net.serverinfo.ServerInfoMgr;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.dl.DLRZProtocol;
import com.fennovik.common.protocol.jy.JYDRWTCXProtocol;
import com.fennovik.common.protocol.jy.JYKHJYProtocol;
import com.fennovik.common.protocol.jy.JYWTQRProtocol;
import com.fennovik.common.protocol.service.DLServices;
import com.fennovik.common.protocol.service.JYServices;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.service.ProtocolServiceInit;
import com.fennovik.common.protocol.service.ServerInfoUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/**
 * The trade jobs' rules, sent by the app's own builders through its net layer to the stand-in
 * server (seed account 310000001, trade password 123456, cash 200000.00).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StandInServerTest {
	private static final String ZJZH = "310000001";
	private static final String PWD = "123456";
	private StandInServer server;

	@Before
	public void setUp() throws Exception {
		ProtocolServiceInit.init(new BaseNetMsgSender(), new BaseNetMsgReceiver(), new HttpClientConnectionMgr(),
				new BaseNetProxyInfoFactory());
		server = StandInServer.start(0);
		ServerInfoMgr.getInstance().setIP(1,
				new ServerInfo(65, 1, "auth", "auth", "http://127.0.0.1:" + server.getPort(), false));
	}

	@After
	public void tearDown() throws Exception {
		server.close();
	}

	/** Auth login as the app's start does; the server list in its reply points every server here. */
	private void login() throws InterruptedException {
		Recorder rec = new Recorder();
		NetMsgSenderProxy.getInstance().send(DLServices.rz_dl(0, "13800000001", "13800000001", "0", "111111", "1.0",
				"g1", "android", "", "", "", "", "", "", "0", "", "", rec, EMsgLevel.normal, "rz_dl", 10, false));
		assertEquals("success", rec.await());
		ServerInfoUtil.addServerInfoFromProtocol((DLRZProtocol) rec.msg.getProtocol());
		assertTrue(ServerInfoMgr.getInstance().getDefaultServerInfo(8).getUrl().endsWith(":" + server.getPort()));
	}

	private static Recorder send(ANetMsg msg, Recorder rec) throws InterruptedException {
		NetMsgSenderProxy.getInstance().send(msg);
		rec.await();
		return rec;
	}

	private static Recorder khjy(String pwd) throws InterruptedException {
		Recorder rec = new Recorder();
		return send(JYServices.jy_khjy("Z", ZJZH, pwd, "", "", "", ZJZH, "", "0", rec, EMsgLevel.normal, "khjy", 5, false), rec);
	}

	private static Recorder buy(String code, String amount, String price) throws InterruptedException {
		Recorder rec = new Recorder();
		return send(JYServices.jy_wtqr(code.startsWith("6") ? "SH" : "SZ", "", PWD, "B", code, amount, price, "", "", "",
				ZJZH, "", "", rec, "jy_wtqr", 2), rec);
	}

	/** 当日委托；cancellable 时只查可撤的（撤单页的查单模式 1） */
	private static JYDRWTCXProtocol orders(boolean cancellable) throws InterruptedException {
		Recorder rec = new Recorder();
		send(JYServices.jy_drwtcx("Z", ZJZH, PWD, "", "", "", "2", cancellable ? "1" : "0", "", ZJZH, "", 0, 0, "", "", "",
				rec, EMsgLevel.normal, "jydrwtcx", 5, false), rec);
		assertEquals("success", rec.outcome);
		return (JYDRWTCXProtocol) rec.msg.getProtocol();
	}

	private static Recorder cancel(String gddm, String no) throws InterruptedException {
		Recorder rec = new Recorder();
		return send(JYServices.jy_wtcdnew("Z", "SH", gddm, PWD, "", "", ZJZH, "1", (short) 1, new String[] { no }, rec,
				EMsgLevel.normal, "jy_wtcd", 0), rec);
	}

	@Test
	public void tradeLoginRefusesAWrongPasswordWithTheServersMessage() throws Exception {
		login();
		Recorder wrong = khjy("000000");
		assertEquals("serverError", wrong.outcome);
		assertEquals("交易密码错误", wrong.msg.getServerMsg());

		Recorder right = khjy(PWD);
		assertEquals("success", right.outcome);
		JYKHJYProtocol khjy = (JYKHJYProtocol) right.msg.getProtocol();
		assertEquals(Arrays.asList("1", "0", "6"), Arrays.asList(khjy.resp_sJYSDM_s)); // 上海、深圳与港股通
		assertEquals(ZJZH, khjy.resp_sZJZH_s[0]);
	}

	@Test
	public void anOrderBeyondCashIsRefusedAndAnOrderShowsUntilCancelled() throws Exception {
		login();
		Recorder tooBig = buy("600519", "200", "1680.00");
		assertEquals("serverError", tooBig.outcome);
		assertEquals("可用资金不足", tooBig.msg.getServerMsg());
		assertEquals(0, orders(false).resp_wNum);

		// Below the last price (10.41) the buy stays open.
		Recorder ok = buy("600000", "1000", "10.00");
		assertEquals("success", ok.outcome);
		String no = ((JYWTQRProtocol) ok.msg.getProtocol()).resp_sHTXH;
		JYDRWTCXProtocol open = orders(true);
		assertEquals(1, open.resp_wNum);
		assertEquals(no, open.resp_sHTXH_s[0]);
		assertEquals("600000", open.resp_sZQDM_s[0]);
		assertEquals("1000", open.resp_sWTSL_s[0]);

		assertEquals("success", cancel(open.resp_sGDDM_s[0], no).outcome);
		assertEquals(0, orders(true).resp_wNum);
		JYDRWTCXProtocol all = orders(false);
		assertEquals(1, all.resp_wNum);
		assertEquals("cancelled amount", "1000", all.resp_sCDSL_s[0]);
		assertEquals("serverError", cancel(open.resp_sGDDM_s[0], no).outcome);
	}

	/** Outcome of one request, reached on the main looper. */
	private static class Recorder extends ANetReceiveUIListener {
		String outcome;
		NetMsg msg;

		Recorder() {
			super(null);
		}

		String await() throws InterruptedException {
			for (int i = 0; i < 1000 && outcome == null; i++) {
				shadowOf(Looper.getMainLooper()).idle();
				Thread.sleep(10);
			}
			assertNotNull("no reply within 10 s", outcome);
			return outcome;
		}

		private void done(String what, NetMsg m) {
			outcome = what;
			msg = m;
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			done("success", msg);
		}

		@Override
		protected void onServerError(NetMsg msg) {
			done("serverError", msg);
		}

		@Override
		protected void onParseError(NetMsg msg) {
			done("parseError", msg);
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			done("sentTimeout", msg);
		}

		@Override
		protected void onConnError(NetMsg msg) {
			done("connError", msg);
		}

		@Override
		protected void onNetError(NetMsg msg) {
			done("netError", msg);
		}
	}
}
