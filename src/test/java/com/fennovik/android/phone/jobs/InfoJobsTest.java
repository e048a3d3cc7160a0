package com.fennovik.android.phone.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.fennovik.android.phone.AppHost;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.activity.AboutUsActivity;
import com.fennovik.android.phone.activity.CallCenterHomeActivity;
import com.fennovik.android.phone.activity.ChanPinZhanShiActivity;
import com.fennovik.android.phone.activity.CustomerServiceHotlineActivity;
import com.fennovik.android.phone.activity.FWHDHomeActivity;
import com.fennovik.android.phone.activity.FinancialProductsActivity;
import com.fennovik.android.phone.activity.HomeActivity;
import com.fennovik.android.phone.activity.HomeZiXunActivity;
import com.fennovik.android.phone.activity.InsureServiceViewActivity;
import com.fennovik.android.phone.activity.JinCaiRenShengActivity;
import com.fennovik.android.phone.activity.JinCaiRenShengXXActivity;
import com.fennovik.android.phone.activity.MyCustomActivity;
import com.fennovik.android.phone.activity.NvestmentAdviserActivity;
import com.fennovik.android.phone.activity.QuanshangViewPointActivity;
import com.fennovik.android.phone.activity.QuestionSurveyActivity;
import com.fennovik.android.phone.activity.RiskDisclaimersActivity;
import com.fennovik.android.phone.activity.SHEZHIActivity;
import com.fennovik.android.phone.activity.SalesDepartmentInfoActivity;
import com.fennovik.android.phone.activity.SubscribeOpenAccountActivity;
import com.fennovik.android.phone.activity.WebSiteViewActivity;
import com.fennovik.android.phone.activity.ZIXUN_DIALOG_Activity;
import com.fennovik.android.phone.activity.ZIXUN_GUANLIAN_Activity;
import com.fennovik.android.phone.activity.ZixunWebViewActivity;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.iact.activity.IACTChatActivity;
import com.fennovik.android.phone.iact.activity.IACTHomeActivity;
import com.fennovik.android.phone.jy.activity.JYLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Information and service jobs, each from the real start against the stand-in
 * server: news, broker pages, the 金彩人生 subscription, the account-opening appointment, the account
 * manager, the adviser chat and the questionnaire.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoJobsTest {
	private static final String PAGES = "http://127.0.0.1:" + AppHost.PORT + "/page/";

	/**
	 * In the list mode of the settings, the news tab lists the stand-in's news and opens one; 券商动态; the news
	 * centre's list, an article there and 下一篇 to the next one; my news
	 * and its full page; then, in the web news mode, the news tab shows the stand-in's news page and opens an
	 * article there.
	 */
	@Test
	public void news() throws IOException {
		AppHost host = AppHost.home();
		newsMode(host, "列表模式");
		home(host);
		host.click(R.id.btn_home_tab2);
		host.waitFor(HomeZiXunActivity.class);
		host.waitFor(h -> page(h).contains("浦发银行发布年度经营数据") && page(h).contains("两市收盘综述"), "the news list");
		host.tapLink("http://0");
		host.waitFor(ZixunWebViewActivity.class);
		host.waitForText("浦发银行发布年度经营数据");
		assertTrue(host.text().contains("模拟资讯 20241231 0915"));
		assertTrue(page(host).contains("资产规模稳步增长"));

		host.backKey().waitFor(HomeZiXunActivity.class);
		host.click(R.id.btn_home_tab0).waitFor(HomeActivity.class);
		host.scrollTo("券商动态").click("券商动态");
		host.waitFor(ZixunWebViewActivity.class);
		host.waitFor(h -> page(h).contains("营业部开展投资者教育活动"), "the broker news list");
		host.backKey();
		ViewParams.bundle.remove("XX_RESOURCE_KEY"); // the news centre's own list, as its menu opens it
		host.goTo(KActivityMgr.ZIXUN_WEB, null).waitFor(ZixunWebViewActivity.class);
		host.waitFor(h -> page(h).contains("白酒板块早盘走强"), "the news centre's list");
		host.tapLink("http://0");
		host.waitFor(h -> page(h).contains("资产规模稳步增长"), "the first article");
		host.click(R.id.btn_next); // 下一篇
		host.waitFor(h -> page(h).contains("贵州茅台、五粮液等个股涨幅居前"), "the next article");

		host.goTo(KActivityMgr.ZIXUN_GUANLIAN_DIALOG, null).waitFor(ZIXUN_DIALOG_Activity.class);
		assertEquals(PAGES + "news", url(host));
		assertTrue(fetch(url(host)).contains("新能源产业链景气延续"));
		host.click("打开");
		host.waitFor(ZIXUN_GUANLIAN_Activity.class);
		assertTrue(host.text().contains("我的资讯"));
		assertEquals(PAGES + "news", url(host));

		newsMode(host, "网页模式");
		home(host);
		host.click(R.id.btn_home_tab2).waitFor(HomeZiXunActivity.class);
		String list = url(host);
		assertTrue(list, list.startsWith("http://127.0.0.1:" + AppHost.PORT + "/title_list2?stock_code="));
		String html = fetch(list);
		String article = html.replaceFirst("(?s).*?<a href=\"([^\"]*)\".*", "$1");
		host.tapLink("http://127.0.0.1:" + AppHost.PORT + article);
		assertEquals("http://127.0.0.1:" + AppHost.PORT + article, url(host));
		assertTrue(fetch(url(host)).contains("模拟资讯"));
	}

	/**
	 * The broker's pages in the build's news mode: about (its service list and an item), disclaimer, hotline,
	 * branches, viewpoint, investor protection, financial products and the web site's address.
	 */
	@Test
	public void brokerPages() throws IOException {
		AppHost host = AppHost.home();
		// 关于我们 takes a resource key left in the app's shared bundle; a fresh start has none (other tests of this run may leave one)
		ViewParams.bundle.remove("XX_RESOURCE_KEY");
		ViewParams.bundle.remove("XX_RESCOURCE_TYPE");
		host.goTo(KActivityMgr.HOME_SETTING, null).waitFor(SHEZHIActivity.class);
		host.click(R.id.ll_shezhi_gywm).waitFor(AboutUsActivity.class);
		host.waitFor(h -> page(h).contains("服务指南"), "the about list");
		host.tapLink("0");
		host.waitFor(h -> page(h).contains("交易时间为交易日9:30至11:30"), "the service guide");
		host.backKey().backKey().waitFor(SHEZHIActivity.class);
		host.click(R.id.ll_shezhi_mzsm).waitFor(RiskDisclaimersActivity.class);
		assertEquals(PAGES + "fxts", url(host));
		assertTrue(fetch(url(host)).contains("投资有风险，入市需谨慎。"));

		host.goTo(KActivityMgr.CALL_CENTER_LIST, null).waitFor(CallCenterHomeActivity.class);
		host.click("客服热线").waitFor(CustomerServiceHotlineActivity.class);
		assertTrue(host.text().contains("95500"));
		host.backKey().click("营业网点").waitFor(SalesDepartmentInfoActivity.class);
		assertEquals(PAGES + "branches", url(host));
		assertTrue(fetch(url(host)).contains("上海市浦东新区模拟路1号"));
		host.goTo(KActivityMgr.GUOYUAN_VIEWPOINT, null).waitFor(QuanshangViewPointActivity.class);
		assertEquals(PAGES + "viewpoint", url(host));
		assertTrue(fetch(url(host)).contains("建议均衡配置"));

		home(host);
		host.scrollTo("投资者保护").click("投资者保护").waitFor(InsureServiceViewActivity.class);
		assertEquals(PAGES + "protect", url(host));
		assertTrue(fetch(url(host)).contains("请妥善保管交易密码"));
		host.backKey().waitFor(HomeActivity.class);
		host.scrollTo("金融产品").click("金融产品").waitFor(FinancialProductsActivity.class);
		assertEquals(PAGES + "products", url(host));
		assertTrue(fetch(url(host)).contains("货币基金"));
		host.backKey().waitFor(HomeActivity.class);
		host.scrollTo("公司网站").click("公司网站");
		assertTrue(host.text().contains("是否继续访问以下网站？\n" + PAGES + "about"));
		assertTrue(fetch(PAGES + "about").contains("关于我们"));
		host.click("取消");
	}

	/** 金彩人生: browse a service, subscribe to it in 产品展示, find it in 我已定制 and unsubscribe. */
	@Test
	public void informationServiceSubscription() {
		AppHost host = AppHost.home();
		host.tradeLogin("310000001", "123456").settle();
		host.goTo(KActivityMgr.ZIXUN_JCRS, null).waitFor(JinCaiRenShengActivity.class);
		host.waitForText("收盘点评").click("收盘点评");
		host.waitFor(JinCaiRenShengXXActivity.class);
		host.waitForText("每个交易日收盘后推送市场点评。");

		host.goTo(KActivityMgr.ZIXUN_JCRS, null).waitFor(JinCaiRenShengActivity.class);
		host.waitForText("产品展示").click("产品展示").waitFor(ChanPinZhanShiActivity.class);
		host.waitForText("早盘提示");
		tick(host, "早盘提示");
		host.click("定制");
		host.waitFor(h -> ShadowToast.showedToast("订阅成功"), "订阅成功");

		host.goTo(KActivityMgr.ZIXUN_JCRS_WDDZ, null).waitFor(MyCustomActivity.class);
		host.waitForText("早盘提示");
		assertFalse(host.text().contains("收盘点评"));
		tick(host, "早盘提示");
		host.click("退订");
		host.waitFor(h -> ShadowToast.showedToast("退订成功"), "退订成功");
		host.waitFor(h -> !h.text().contains("早盘提示"), "the service gone from 我已定制");
	}

	/** An account-opening appointment with the stand-in's province, city and branch. */
	@Test
	public void accountOpeningAppointment() {
		AppHost host = AppHost.home();
		host.scrollTo("预约开户").click("预约开户").waitFor(SubscribeOpenAccountActivity.class);
		fillAppointment(host);
		host.type(R.id.edt_subscribe_accountname, "张三");
		host.click("提交");
		host.waitForText("确定提交信息？").click("确定");
		host.waitForText("预约成功，营业部将与您联系");
	}

	/** A branch chosen, then another province picked: the appointment asks for the city instead of going out with the old branch. */
	@Test
	public void appointmentAfterProvinceChangeAsksForCity() {
		AppHost host = AppHost.home();
		host.goTo(KActivityMgr.ZIXUN_SUBSCRIBEOPENACCOUNT, null).waitFor(SubscribeOpenAccountActivity.class);
		fillAppointment(host);
		host.select(R.id.spinner_subscribe_accountprovince, "广东");
		host.type(R.id.edt_subscribe_accountname, "张三");
		host.click("提交");
		assertEquals("请选择开户城市", ShadowToast.getTextOfLatestToast());
		assertFalse(host.text().contains("确定提交信息？"));
	}

	/** 客服中心 → 投资顾问 asks for the trade login, then shows the account's manager. */
	@Test
	public void myAccountManager() {
		AppHost host = AppHost.home();
		host.goTo(KActivityMgr.CALL_CENTER_LIST, null).waitFor(CallCenterHomeActivity.class);
		host.click("投资顾问");
		signInIfAsked(host);
		host.waitFor(NvestmentAdviserActivity.class);
		host.waitForText("您的客户经理：王经理");
		assertTrue(host.text().contains("13600000001"));
	}

	/** 在线客服 → 服务互动 → 互动交流 (IACT login with the trade account) → the chat: a message and the answer. */
	@Test
	public void chatWithAdviser() {
		AppHost host = AppHost.home();
		host.scrollTo("在线客服").click("在线客服").waitFor(FWHDHomeActivity.class);
		host.click("客服中心").waitFor(CallCenterHomeActivity.class);
		assertTrue(host.text().contains("营业网点"));
		host.backKey().waitFor(FWHDHomeActivity.class);
		host.click("互动交流");
		signInIfAsked(host);
		host.waitFor(IACTHomeActivity.class);
		host.waitForText("客服小王（在线）").click("客服中心");
		host.waitFor(IACTChatActivity.class);
		assertTrue(host.text().contains("客服中心-客服小王"));
		host.type(R.id.et_iact_chat, "如何修改交易密码？").click(R.id.btn_iact_send);
		host.waitForText("您好，客服人员稍后为您服务。");
		assertTrue(host.text().contains("如何修改交易密码？"));
	}

	/** 问卷调查 lists the stand-in's questionnaire and opens its page; from there (更多 → 设置), 关于我们 shows its own list. */
	@Test
	public void questionnaireSurvey() throws IOException {
		AppHost host = AppHost.home();
		host.scrollTo("问卷调查").click("问卷调查").waitFor(QuestionSurveyActivity.class);
		host.waitForText("客户满意度调查").click("客户满意度调查");
		host.waitFor(WebSiteViewActivity.class);
		assertTrue(url(host), url(host).startsWith(PAGES + "survey?khh="));
		assertTrue(fetch(url(host)).contains("您对我们的服务是否满意"));
		host.click("更多").click("设置").waitFor(SHEZHIActivity.class);
		host.click(R.id.ll_shezhi_gywm).waitFor(AboutUsActivity.class);
		host.waitFor(h -> page(h).contains("服务指南"), "the about list");
	}

	/** The area's harmless mistake: an appointment without the name is stopped by the form's own check. */
	@Test
	public void appointmentWithoutNameIsRefused() {
		AppHost host = AppHost.home();
		host.goTo(KActivityMgr.ZIXUN_SUBSCRIBEOPENACCOUNT, null).waitFor(SubscribeOpenAccountActivity.class);
		fillAppointment(host);
		host.click("提交");
		assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
		assertFalse(host.text().contains("确定提交信息？"));
	}

	// ------------------------------------------------------------------ steps

	/** In the settings (router 21), 资讯模式 → the mode. */
	private static void newsMode(AppHost host, String mode) {
		host.goTo(KActivityMgr.HOME_SETTING, null).waitFor(SHEZHIActivity.class);
		host.click(R.id.ll_shezhi_zixun).click(mode).click("确定");
		assertEquals(mode.equals("网页模式"), SysConfigs.isSupportWebZixun());
	}

	/** Back to the home screen's function grid (the app's home router id, then its 导航 tab). */
	private static void home(AppHost host) {
		host.goTo(KActivityMgr.HOME_NAVIGATION, null).click(R.id.btn_home_tab0);
		host.waitFor(HomeActivity.class);
	}

	private static void fillAppointment(AppHost host) {
		host.waitFor(h -> h.screen().findViewById(R.id.spinner_subscribe_accountprovince).isEnabled(), "the provinces");
		host.select(R.id.spinner_subscribe_accountprovince, "上海");
		host.select(R.id.spinner_subscribe_accountcity, "上海");
		host.waitFor(h -> ((android.widget.Spinner) h.screen().findViewById(R.id.spinner_subscribe_accountsalesdepartment))
				.getCount() > 1, "the branches");
		host.select(R.id.spinner_subscribe_accountsalesdepartment, "上海浦东营业部");
		host.type(R.id.edt_subscribe_accountphonenum, "13800000001");
		host.type(R.id.edt_subscribe_accountmaster, "王经理");
	}

	/** Where the app asks for the trade login first (the login screen opened by the job), the user logs in. */
	private static void signInIfAsked(AppHost host) {
		host.settle();
		if (host.top() instanceof JYLoginActivity) {
			host.type(R.id.edt_account, "310000001");
			host.type(R.id.edt_pwd, "123456");
			View code = host.screen().findViewById(R.id.txt_valicode);
			if (code != null && code.isShown()) {
				host.type(R.id.edt_valicode, ((TextView) code).getText().toString());
			}
			host.click(R.id.btn_title_right);
		}
	}

	/** Ticks the check box of the list row that shows the text. */
	private static void tick(AppHost host, String text) {
		View row = host.find(text);
		while (row.findViewById(R.id.jcrs_cb) == null) {
			row = (View) row.getParent();
		}
		row.findViewById(R.id.jcrs_cb).performClick();
		host.settle();
	}

	private static String url(AppHost host) {
		return shadowOf(host.webView()).getLastLoadedUrl();
	}

	/** The page that the screen's web view was given as data (lists and articles built by the app). */
	private static String page(AppHost host) {
		ShadowWebView.LoadDataWithBaseURL data = host.webView() == null ? null
				: shadowOf(host.webView()).getLastLoadDataWithBaseURL();
		return data == null || data.data == null ? "" : data.data;
	}

	/** The page at the URL, as the stand-in serves it. */
	private static String fetch(String url) throws IOException {
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		try {
			assertEquals(url, 200, c.getResponseCode());
			try (InputStream in = c.getInputStream()) {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				in.transferTo(out);
				return new String(out.toByteArray(), StandardCharsets.UTF_8);
			}
		} finally {
			c.disconnect();
		}
	}
}
