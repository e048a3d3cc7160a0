package com.fennovik.android.phone.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlarmManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.fennovik.android.phone.AppHost;
import com.fennovik.android.phone.BundleKeyValue;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.AccountBindActivity;
import com.fennovik.android.phone.activity.AccountUnBindActivity;
import com.fennovik.android.phone.activity.HomeActivity;
import com.fennovik.android.phone.activity.HomeItemListActivity;
import com.fennovik.android.phone.activity.HomeUserStockActivity;
import com.fennovik.android.phone.activity.KMyImageGuideActivity;
import com.fennovik.android.phone.activity.MainTabActivity;
import com.fennovik.android.phone.kdspush.PushAlarmUtil;
import com.fennovik.android.phone.kdspush.PushControlerActivity;
import com.fennovik.android.phone.kdspush.PushService;
import com.fennovik.android.phone.activity.SHEZHIActivity;
import com.fennovik.android.phone.activity.ServerSelectActivity;
import com.fennovik.android.phone.activity.SuperUserAdminActivity;
import com.fennovik.android.phone.activity.UserLoginActivity;
import com.fennovik.android.phone.activity.UserRegistActivity;
import com.fennovik.android.phone.activity.login.AgentRecommendActivity;
import com.fennovik.android.phone.activity.login.KMyRegSmsIndexActivity;
import com.fennovik.android.phone.activity.login.MobileLoginActivity;
import com.fennovik.android.phone.activity.login.RegSelectSmsProviderActivity;
import com.fennovik.android.phone.activity.login.RegSmsHandworkActivity;
import com.fennovik.android.phone.activity.login.RegSmsWaitTimeActivity;
import com.fennovik.android.phone.news.activity.WDZXNewsActivity;
import com.fennovik.android.phone.news.activity.XXTZNewsActivity;
import com.fennovik.android.phone.news.activity.YJXXNewsActivity;
import com.fennovik.android.phone.stockwarning.activity.GPYJActivity;
import com.fennovik.android.phone.stockwarning.activity.TJYJActivity;
import com.fennovik.android.phone.utils.GuideGallery;
import com.fennovik.common.net.serverinfo.ServerInfoMgr;
import com.fennovik.standin.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.ZoneOffset;
import java.util.TimeZone;

/**
 * Start and shell jobs, each from the real start against the stand-in
 * server: the start itself, the help guide, server select, the super-user screen, app user registration
 * and login, the broker-agent recommendation, the home screen, the push message centre, stock price
 * warnings and the settings.
 */
@RunWith(RobolectricTestRunner.class)
public class ShellJobsTest {
	/** The time zone of the run, back after a test that set the time of day (hourOfDay). */
	private final TimeZone zone = TimeZone.getDefault();

	@After
	public void timeZone() {
		TimeZone.setDefault(zone);
	}

	/** The start logs in to the auth stand-in, takes its server list and code table and shows the home screen. */
	@Test
	public void appStart() {
		AppHost host = AppHost.home();
		assertTrue(host.top() instanceof MainTabActivity);
		// the server list of the auth reply: every server is the stand-in
		assertTrue(ServerInfoMgr.getInstance().getDefaultServerInfo(8).getUrl().contains(":" + AppHost.PORT));
		// the index marquee shows the stand-in's index quotes
		host.waitFor(h -> h.text().contains("上证指数") && h.text().contains("3366.27"), "the index marquee");
		assertTrue(host.text().contains("深证成指\n10680.45"));
		host.waitFor(h -> h.text().contains("中小板指\n6741.62") && h.text().contains("创业板\n2195.64"), "four index blocks");
		// the code table: the search finds a stock of the stand-in's list by its pinyin
		host.click(R.id.btn_title_search);
		host.type(R.id.et_search, "PFYH");
		host.waitForText("浦发银行");

		// the latest release is 1.2 and 1.1 the lowest that may run: the start offers the forced update, 取消 closes the app
		AppHost again = AppHost.launch(true, AppHost.server("latestVersion", "1.2", "lowestVersion", "1.1")).passFirstRun();
		again.waitForText("最新版本：1.2,只有升级到新版本才能正常使用");
		again.click("取消");
		again.waitFor(h -> h.top() == null, "the app closed");
	}

	/** A forced update whose download the user starts and then cancels closes the app, as 取消 of the offer does. */
	@Test
	public void forcedUpdateDownloadCancelled() {
		AppHost again = AppHost.launch(true, AppHost.server("latestVersion", "1.2", "lowestVersion", "1.1",
				"downloadUrl", "http://127.0.0.1:{port}/page/update.apk")).passFirstRun();
		again.waitForText("最新版本：1.2,只有升级到新版本才能正常使用");
		again.click("确定");
		again.waitForText("正在下载新版本");
		again.click("取消");
		again.waitFor(h -> h.top() == null, "the app closed");
	}

	/** The help guide (软件介绍 in the settings) pages through its four images and then closes. */
	@Test
	public void helpGuide() {
		AppHost host = AppHost.home();
		host.goTo(KActivityMgr.HOME_SETTING, null).waitFor(SHEZHIActivity.class);
		host.click("软件介绍");
		KMyImageGuideActivity guide = host.waitFor(KMyImageGuideActivity.class);
		GuideGallery gallery = (GuideGallery) guide.findViewById(R.id.image_wall_gallery);
		assertEquals(4, gallery.getCount());
		for (int i = 1; i < 4; i++) {
			gallery.setSelection(i); // a swipe to the next image
			host.settle();
		}
		host.waitFor(SHEZHIActivity.class); // the last image closes the guide
	}

	/**
	 * The site select screen lists the stand-in's two quote sites; the one not in use, when chosen, is checked with
	 * the stand-in (SiteAvailable) and stays chosen; the speed test times both; the site chosen becomes the one in use.
	 */
	@Test
	public void serverSelect() {
		AppHost host = AppHost.home();
		host.goTo(KActivityMgr.HOME_SETTING, null).waitFor(SHEZHIActivity.class);
		host.click("站点选择");
		host.waitFor(ServerSelectActivity.class);
		host.waitForText("模拟备用服务器");
		boolean second = ServerInfoMgr.getInstance().getDefaultServerInfo(4).getUrl().contains("127.0.0.2");
		String site = second ? "模拟服务器" : "模拟备用服务器";
		host.click(site);
		assertTrue(host.text(), ((RadioButton) host.find(site)).isChecked() && !host.text().contains("不可用"));
		host.click(R.id.btn_server_select_ping);
		host.waitFor(h -> h.text().matches("(?s).*模拟服务器\\(\\d+ms\\).*模拟备用服务器\\(\\d+ms\\).*"),
				"the sites' speed");
		host.click(R.id.btn_server_select_ok);
		host.waitFor(SHEZHIActivity.class);
		assertEquals("http://127.0.0." + (second ? 1 : 2) + ":" + AppHost.PORT,
				ServerInfoMgr.getInstance().getDefaultServerInfo(4).getUrl());
	}

	/** Typing kds888 in the stock search opens the super-user screen; a CPID set there shows when it opens again. */
	@Test
	public void superUser() {
		AppHost host = AppHost.home();
		host.click(R.id.btn_title_search);
		host.type(R.id.et_search, "kds888");
		SuperUserAdminActivity admin = host.waitFor(SuperUserAdminActivity.class);
		// the trade site in use: one of the stand-in's two, as the start's speed test chose
		String trade = ((TextView) admin.findViewById(R.id.edt_jydz)).getText().toString();
		assertTrue(trade, trade.matches("127\\.0\\.0\\.[12]:" + AppHost.PORT));
		host.type(R.id.edt_cpid, "100008");
		host.click(R.id.btn_ok);
		host.waitFor(HomeActivity.class);
		host.goTo(KActivityMgr.SUPER_ANDIM, null);
		admin = host.waitFor(SuperUserAdminActivity.class);
		assertEquals("100008", ((TextView) admin.findViewById(R.id.edt_cpid)).getText().toString());
		host.click(R.id.btn_cancel);
		host.waitFor(HomeActivity.class);
	}

	/**
	 * Where the stand-in asks for SMS registration (authType 4), the start leads a new user to it: the hand
	 * registration logs the device's number in once its text has come, not before. A new app user registers, then logs
	 * in with the chosen check code; the home title shows the user. Where the stand-in asks for mobile login (1), the
	 * start opens it: a number registered there logs in with the initial password that the registration gave (its last
	 * six digits).
	 */
	@Test
	public void userRegisterAndLogin() {
		StandInServer standIn = AppHost.server("authType", "4");
		AppHost host = AppHost.launch(true, standIn).passFirstRun();
		host.waitFor(RegSelectSmsProviderActivity.class);
		host.click(R.id.btn_ok).waitFor(KMyRegSmsIndexActivity.class);
		host.click(R.id.btn_reg_handwork).waitFor(RegSmsHandworkActivity.class);
		host.type(R.id.edt_tel, AppHost.PHONE).click(R.id.btn_login);
		host.waitForText("未收到" + AppHost.PHONE + "的注册短信").click("确定");
		host.click(R.id.btn_sendSMS).click("中国联通-10655000"); // the text ZC from this device
		host.click(R.id.btn_login);
		host.waitFor(AgentRecommendActivity.class);
		host.click(R.id.btn_gohome).waitFor(HomeActivity.class);
		host.waitForText(AppHost.PHONE);

		String name = "u" + (System.currentTimeMillis() % 100000000);
		host.goTo(KActivityMgr.REG_NORMAL, null).waitFor(UserRegistActivity.class);
		host.type(R.id.ed_user_name, name).type(R.id.ed_user_psw, "333333").click(R.id.btn_login);
		host.waitFor(UserLoginActivity.class);
		assertEquals("注册成功，请登陆", ShadowToast.getTextOfLatestToast());
		login(host, name, "333333");
		host.waitFor(HomeActivity.class);
		host.waitForText(name); // the title's user login shows the user's name

		standIn.set("authType", "1");
		AppHost mobile = AppHost.launch(true, standIn).passFirstRun();
		mobile.waitFor(MobileLoginActivity.class);
		mobile.type(R.id.edt_tel, "13700000005").click(R.id.btn_register);
		mobile.waitFor(h -> "注册成功".equals(ShadowToast.getTextOfLatestToast()), "the registration");
		mobile.type(R.id.edt_pwd, "000005").click(R.id.btn_login);
		mobile.waitFor(HomeActivity.class);
		mobile.waitForText("13700000005");
		// the next start sends the remembered number without its password (自动登录 off): the mobile login again,
		// where the number, registered, is not registered twice
		AppHost again = AppHost.launch(true, standIn).passFirstRun();
		again.waitFor(MobileLoginActivity.class);
		again.type(R.id.edt_tel, "13700000005").click(R.id.btn_register);
		again.waitForText("手机号13700000005已注册，请以原密码登录");
	}

	/**
	 * Where the stand-in asks for SMS registration (authType 4), the start goes through the carrier choice and the
	 * registration screen (its disclaimer) to the one-key registration, which texts the stand-in and, after the wait,
	 * asks for the number; then the user enters a broker agent's number and goes on to the home screen. The number is
	 * registered: the next start logs it in.
	 */
	@Test
	public void agentRecommend() {
		StandInServer standIn = AppHost.server("authType", "4");
		AppHost host = AppHost.launch(true, standIn).passFirstRun();
		host.waitFor(RegSelectSmsProviderActivity.class);
		host.click("中国联通[10655000]").click(R.id.btn_ok);
		host.waitFor(KMyRegSmsIndexActivity.class);
		host.click(R.id.btn_reg_disclaimer).waitForText("短信注册产生的短信费用由运营商收取").click("确定");
		host.click(R.id.btn_reg_auto).waitFor(RegSmsWaitTimeActivity.class);
		host.waitFor(AgentRecommendActivity.class);
		host.type(R.id.et_agent_id, "123");
		host.click(R.id.btn_hand);
		assertEquals("", ((TextView) host.screen().findViewById(R.id.et_agent_id)).getText().toString()); // 5 or 8 digits only
		host.type(R.id.et_agent_id, "12345678");
		host.click(R.id.btn_hand);
		host.waitFor(HomeActivity.class);
		host.waitForText(AppHost.PHONE);
		AppHost.launch(true, standIn).passFirstRun().waitFor(HomeActivity.class);
	}

	/** The home tabs switch to the user stocks; a grid item is removed by a long press and added back. */
	@Test
	public void homeScreen() {
		AppHost host = AppHost.home();
		host.click(R.id.btn_home_tab1);
		host.waitFor(HomeUserStockActivity.class);
		host.waitForText("深证成指");
		host.click(R.id.btn_home_tab0);
		host.waitFor(HomeActivity.class);

		longClick(host, "港股");
		host.click("删除");
		assertFalse(host.text().contains("港股"));
		host.scrollTo("添加").click("添加");
		host.waitFor(HomeItemListActivity.class);
		host.click("港股");
		host.waitFor(HomeActivity.class);
		host.waitForText("港股");
	}

	/**
	 * The home screen starts the push service, which holds the long connection to the stand-in; switching push
	 * off stops it, on starts it again. A warning whose price the market reaches comes over that connection: outside
	 * the app's push hours it shows no notification; within them it does, and its tap opens the message centre. Push
	 * hours (通知时段) set to begin later stop the service, and the app's alarm starts it again when they begin.
	 */
	@Test
	public void pushMessages() throws Exception {
		AppHost host = AppHost.home();
		assertTrue(host.running(PushService.class));
		host.goTo(KActivityMgr.SETTING_PUSH, null).waitFor(PushControlerActivity.class);
		host.click("推送服务 开");
		host.waitForText("推送服务 关");
		assertFalse(host.running(PushService.class));
		host.click("确定"); // the notice about push being off
		assertFalse(host.text().contains("股票预警 开")); // the kinds of push hide while push is off
		host.click("推送服务 关");
		host.waitForText("股票预警 开");
		assertTrue(host.running(PushService.class));
		host.click("确定");
		host.back();

		hourOfDay(3);
		addWarning(host, "300750", "宁德时代", R.id.cb_sw_tjyj_gjsz, R.id.edt_sw_tjyj_gjsz, "200"); // last 204.30
		host.waitFor(h -> pushed("宁德时代(300750)价格已达到200元，当前204.30"), "the warning over the long connection");
		host.settle();
		assertNull(host.notification("宁德时代"));

		hourOfDay(12);
		addWarning(host, "000858", "五粮液", R.id.cb_sw_tjyj_gjxd, R.id.edt_sw_tjyj_gjxd, "149.00"); // last 148.10
		host.waitFor(h -> h.notification("五粮液(000858)价格已低于149.00元，当前148.10") != null, "the warning's notification");
		host.tapNotification("五粮液(000858)价格已低于149.00元").waitFor(YJXXNewsActivity.class);
		host.waitForText("五粮液(000858)价格已低于149.00元，当前148.10");

		// 我的资讯 and 信息通知 list their own messages
		host.goTo(KActivityMgr.NEWS_WDZX, null).waitFor(WDZXNewsActivity.class);
		host.waitForText("浦发银行发布年度经营数据，资产规模稳步增长。");
		assertFalse(host.text(), host.text().contains("五粮液(000858)") || host.text().contains("休市安排"));
		host.goTo(KActivityMgr.NEWS_XXTZ, null).waitFor(XXTZNewsActivity.class);
		host.waitForText("元旦假期休市安排：1月1日休市，1月2日起照常开市。");
		assertFalse(host.text(), host.text().contains("五粮液(000858)") || host.text().contains("浦发银行发布"));

		// 通知时段 下午 set at 12:00 stops push; at 13:00 the app's alarm (PushAlarmReceiver) starts it again
		host.goTo(KActivityMgr.SETTING_PUSH, null).waitFor(PushControlerActivity.class);
		host.click(R.id.rl_set_push_alarmtime).click("下午 13:00-16:00");
		assertFalse(host.running(PushService.class));
		hourOfDay(13);
		// the alarm goes off on the AlarmManager that the app set it on (PushAlarmUtil's, of the first app in this JVM)
		Field manager = PushAlarmUtil.class.getDeclaredField("alarm");
		manager.setAccessible(true);
		ShadowAlarmManager alarms = Shadows.shadowOf((AlarmManager) manager.get(PushAlarmUtil.getInstance()));
		assertNotNull("the app's push alarm", alarms.peekNextScheduledAlarm());
		alarms.fireAlarm(alarms.peekNextScheduledAlarm());
		assertTrue(host.settle().running(PushService.class));
	}

	/**
	 * A price warning set for a stock shows in the warning list; tapped there, it is edited, then deleted. A
	 * day's rise of 5% that the stock has not made brings no warning message.
	 */
	@Test
	public void stockWarning() {
		AppHost host = AppHost.home();
		addWarning(host, "600519", "贵州茅台", R.id.cb_sw_tjyj_gjsz, R.id.edt_sw_tjyj_gjsz, "1800");
		host.waitForText("贵州茅台 600519").waitForText("股价上涨到1800");
		host.click("股价上涨到1800");
		host.type(R.id.edt_sw_dycx_item_edit_param2, "1900").click(R.id.btn_sw_dycx_item_edit_ok);
		host.waitForText("股价上涨到1900");
		host.click("股价上涨到1900").click(R.id.btn_sw_dycx_item_edit_delete).click("确定");
		host.waitFor(h -> !h.text().contains("贵州茅台"), "the warning gone from the list");
		addWarning(host, "600000", "浦发银行", R.id.cb_sw_tjyj_rzf, R.id.edt_sw_tjyj_rzf, "5"); // up 2.06% today
		host.goTo(KActivityMgr.NEWS_GPYJ, null).waitFor(YJXXNewsActivity.class);
		host.waitFor(h -> h.text().contains("暂无相关消息") || h.text().contains("单击预警信息"), "the warning messages");
		assertFalse(host.text(), host.text().contains("浦发银行(600000)"));
	}

	/** Settings: the version check (up to date; a newer release offered), binding a fund account and unbinding it. */
	@Test
	public void settings() {
		AppHost host = AppHost.home();
		host.goTo(KActivityMgr.HOME_SETTING, null).waitFor(SHEZHIActivity.class);
		host.click("版本检测");
		host.waitForText("您目前的版本是最新的版本");
		host.click("确定");

		host.click("资金账号绑定");
		host.waitFor(AccountBindActivity.class);
		host.type(R.id.edt_account, "310000001").type(R.id.edt_pwd, "123456");
		host.type(R.id.edt_valicode, ((TextView) host.screen().findViewById(R.id.txt_valicode)).getText().toString());
		host.click(R.id.btn_bind);
		host.waitForText("资金账号绑定成功");
		host.back();
		host.waitFor(SHEZHIActivity.class);
		host.waitForText("已绑定资金账号");

		host.click(R.id.ll_shezhi_bind);
		host.waitFor(AccountUnBindActivity.class);
		host.click(R.id.btn_ok);
		host.waitForText("资金账号已解除绑定");
		host.back();
		host.waitFor(SHEZHIActivity.class);
		host.waitForText("资金账号绑定");
		assertFalse(host.text().contains("已绑定资金账号"));

		// a newer release (1.2) that this one (1.0) need not take: the start offers it, and so does the version check
		AppHost newer = AppHost.launch(true, AppHost.server("latestVersion", "1.2")).passFirstRun();
		newer.waitForText("您目前的版本号是：1.0,最新版本：1.2,确定升级吗?").click("取消");
		newer.waitFor(HomeActivity.class);
		newer.goTo(KActivityMgr.HOME_SETTING, null).waitFor(SHEZHIActivity.class);
		newer.click("版本检测");
		newer.waitForText("您目前的版本号是：1.0,最新版本：1.2,确定升级吗?");
	}

	/** The harmless mistake: logging in as an app user without a password is refused by the screen. */
	@Test
	public void userLoginWithoutPassword() {
		AppHost host = AppHost.home();
		host.goTo(KActivityMgr.LOGIN_NORMAL, null).waitFor(UserLoginActivity.class);
		login(host, "13800000001", "");
		host.waitForText("请输入密码");
		assertTrue(host.screen() instanceof UserLoginActivity);
	}

	/** On the app user login screen: name, the check code picked from the list, password, login. */
	private static void login(AppHost host, String name, String password) {
		host.type(R.id.ed_user_name, name);
		String code = ((TextView) host.screen().findViewById(R.id.btn_security_code)).getText().toString();
		host.click(R.id.btn_sel_security_code);
		android.widget.ListView codes = ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
		for (int i = 0; i < codes.getCount(); i++) {
			if (code.equals(codes.getItemAtPosition(i))) {
				codes.performItemClick(null, i, i); // the code that the screen shows, picked from the list
			}
		}
		host.settle();
		host.type(R.id.ed_user_psw, password);
		host.click(R.id.btn_login);
	}

	/** From the warning list: 添加预警, the stock by its code, the condition and its value, 完成; back on the list. */
	private static void addWarning(AppHost host, String code, String name, int check, int edit, String value) {
		host.goTo(KActivityMgr.SW_GPYJ, null).waitFor(GPYJActivity.class);
		host.click(R.id.btn_sw_dycx_add_stock);
		host.type(R.id.et_search, code);
		host.waitForText(name);
		host.click(name);
		host.waitFor(TJYJActivity.class);
		host.waitForText(name); // the stock's quote
		host.click(check);
		host.type(edit, value);
		host.click(R.id.btn_right);
		host.waitFor(GPYJActivity.class);
	}

	/** The time of day as the app reads it (Calendar.getInstance(): the clock in the default time zone) at the hour. */
	private static void hourOfDay(int hour) {
		int offset = Math.floorMod(hour - (int) (System.currentTimeMillis() / 3600000 % 24), 24);
		TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(offset > 12 ? offset - 24 : offset)));
	}

	/** Whether the app was sent the warning with the text as a broadcast (by the push service's long connection). */
	private static boolean pushed(String text) {
		for (android.content.Intent intent : org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
			if (BundleKeyValue.GPYJ_ACTION.equals(intent.getAction()) && text.equals(intent.getStringExtra("NEWS_GPYJ"))) {
				return true;
			}
		}
		return false;
	}

	/** A long press on the grid item that shows the text. */
	private static void longClick(AppHost host, String text) {
		View view = host.find(text);
		while (!(view.getParent() instanceof AdapterView)) {
			view = (View) view.getParent();
		}
		AdapterView<?> grid = (AdapterView<?>) view.getParent();
		int position = grid.getPositionForView(view);
		grid.getOnItemLongClickListener().onItemLongClick(grid, view, position, grid.getItemIdAtPosition(position));
		host.settle();
	}
}
