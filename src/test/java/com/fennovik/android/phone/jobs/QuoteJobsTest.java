package com.fennovik.android.phone.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.fennovik.android.phone.AppHost;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.SHEZHIActivity;
import com.fennovik.android.phone.activity.hq.GGTUserStockActivity;
import com.fennovik.android.phone.activity.hq.HQBanKuaiContentActivity;
import com.fennovik.android.phone.activity.hq.HQBanKuaiLevel2Activity;
import com.fennovik.android.phone.activity.hq.HQDaPanActivity;
import com.fennovik.android.phone.activity.hq.HQNewBrowseActivity;
import com.fennovik.android.phone.activity.hq.HQShiChangActivity;
import com.fennovik.android.phone.activity.hq.HQStockDataInfoActivityNew;
import com.fennovik.android.phone.activity.hq.KlineSettingActivity;
import com.fennovik.android.phone.activity.hq.UserStockActivity;
import com.fennovik.android.phone.activity.hq.UserStockCloudManagerActivity;
import com.fennovik.android.phone.activity.hq.UserStockEditActivity;
import com.fennovik.android.phone.userstock.UserStockMgr;
import com.fennovik.android.phone.view.HQTitle;
import com.fennovik.android.phone.zhpm.activity.HAGActivity;
import com.fennovik.common.protocol.hq.HQKXZHProtocol;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.lang.reflect.Field;

/**
 * Market-data jobs, each from the real start against the stand-in server: the stock
 * search, the quote lists and their sorting, sectors, rankings, the stock detail with its minute chart,
 * K-line and F10, the K-line settings, user stocks (local, cloud and HK-connect) and the recently browsed
 * stocks; then a K-line setting out of range, which the settings screen refuses.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuoteJobsTest {

	/**
	 * The search dialog finds a stock by pinyin initials and by code, and opens the one tapped; on that
	 * stock's detail, its OK opens the first result.
	 */
	@Test
	public void stockSearchByPinyinAndCode() {
		AppHost host = AppHost.home();
		host.goTo(KActivityMgr.HQ_HQZS, null).waitFor(HQDaPanActivity.class);
		host.click("搜索");
		host.type(R.id.et_search, "PAYH").waitForText("平安银行");
		assertTrue(host.text(), host.text().contains("000001"));
		host.type(R.id.et_search, "600519").waitForText("贵州茅台");
		host.click("贵州茅台");
		host.waitFor(HQStockDataInfoActivityNew.class);
		host.waitForText("贵州茅台 600519");
		host.click("搜索").type(R.id.et_search, "ZSYH").waitForText("招商银行");
		host.click(R.id.btn_n_key_ok); // OK on the detail: the first result's stock, with its quote
		host.waitForText("招商银行 600036");
		host.waitFor(h -> "38.15".equals(String.valueOf(field(field(h.top(), "hqTitle"), "kfZjcj"))), "招商银行's last price");
	}

	/**
	 * The market lists show the stand-in's securities; the SH/SZ list comes sorted by change, and a tap
	 * on that column's header turns the order round.
	 */
	@Test
	public void marketListsShowTheStocksSortedAsAsked() throws Exception {
		AppHost host = AppHost.home();
		host.goTo(KActivityMgr.HQ_HQZS, null).waitFor(HQDaPanActivity.class);
		host.waitForText("上证指数").waitForText("创业板指");
		host.click("市场").waitFor(HQShiChangActivity.class);
		host.waitForText("东方财富");
		assertInOrder(host.text(), "东方财富", "宁德时代", "浦发银行", "贵州茅台", "平安银行");
		host.click("涨幅");
		host.waitFor(h -> h.text().indexOf("五粮液") >= 0 && h.text().indexOf("五粮液") < h.text().indexOf("平安银行"),
				"the list by change, lowest first");
		assertInOrder(host.text(), "爱尔眼科", "立讯精密", "牧原股份", "五粮液", "中国平安", "比亚迪", "平安银行");
		host.click("港股").waitForText("汇丰控股");
		host.click("港股通").waitForText("腾讯控股");
		host.click("期货").waitForText("沪深300指数期货");
		host.click("全球股指").waitForText("道琼斯工业指数");
		host.click("外汇").waitForText("美元兑人民币");
	}

	/** The sectors list with their change, sortable; a sector shows its member stocks. */
	@Test
	public void sectorsAndTheirStocks() {
		AppHost host = AppHost.home();
		host.goTo(KActivityMgr.HQ_HQZS, null).waitFor(HQDaPanActivity.class);
		host.click("板块").waitFor(HQBanKuaiLevel2Activity.class);
		host.waitForText("银行");
		assertInOrder(host.text(), "银行", "1.90%", "酿酒", "保险", "-0.72%");
		host.click("涨幅");
		host.waitFor(h -> h.text().indexOf("保险") < h.text().indexOf("银行"), "the sectors by change, lowest first");
		host.click("银行").waitFor(HQBanKuaiContentActivity.class);
		host.waitForText("浦发银行").waitForText("平安银行");
		assertFalse(host.text(), host.text().contains("贵州茅台"));
	}

	/**
	 * 综合排名 from a quote list's "more" menu ranks the stocks of the exchange or board chosen: 沪A
	 * (chosen first) the Shanghai ones by rise, and in the falls group by fall; 深A the Shenzhen ones, 创业板
	 * the 300 ones, each list's five rows all from the reply.
	 */
	@Test
	public void rankings() {
		AppHost host = AppHost.home();
		host.goTo(KActivityMgr.HQ_HQZS, null).waitFor(HQDaPanActivity.class);
		host.click("更多").click("综合排名");
		host.waitFor(HAGActivity.class);
		host.waitForText("今日涨幅排名").waitFor(h -> !rows(h, "今日涨幅排名", "今日跌幅排名").contains("--"), "the rises");
		assertEquals("浦发银行 10.41 2.06% 贵州茅台 1680.00 1.82% 招商银行 38.15 0.93% 工商银行 6.82 -0.44% 中国平安 47.95 -0.72%",
				rows(host, "今日涨幅排名", "今日跌幅排名"));
		host.click("今日跌幅排名");
		host.waitFor(h -> rows(h, "今日跌幅排名", "今日振幅排名").startsWith("中国平安"), "the falls ranking");
		assertEquals("中国平安 47.95 -0.72% 工商银行 6.82 -0.44% 招商银行 38.15 0.93% 贵州茅台 1680.00 1.82% 浦发银行 10.41 2.06%",
				rows(host, "今日跌幅排名", "今日振幅排名"));
		host.click("深A"); // opens the rises again
		host.waitFor(h -> rows(h, "今日涨幅排名", "今日跌幅排名").startsWith("东方财富"), "the Shenzhen rises");
		assertEquals("东方财富 26.63 3.22% 宁德时代 204.30 2.92% 平安银行 11.70 1.74% 比亚迪 274.20 1.52% 汇川技术 59.02 1.41%",
				rows(host, "今日涨幅排名", "今日跌幅排名"));
		host.click("创业板");
		host.waitFor(h -> rows(h, "今日涨幅排名", "今日跌幅排名").contains("迈瑞医疗"), "the ChiNext rises");
		assertEquals("东方财富 26.63 3.22% 宁德时代 204.30 2.92% 汇川技术 59.02 1.41% 迈瑞医疗 251.22 -1.09% 爱尔眼科 12.80 -2.29%",
				rows(host, "今日涨幅排名", "今日跌幅排名"));
	}

	/**
	 * A stock's detail draws the minute chart and the K-line from the stand-in's series, and shows
	 * its F10 and its news (个股资讯) from the news server; an index of the home marquee opens its detail with its
	 * minute chart; a stock without seeded series has them too (from its quote), and an F10.
	 */
	@Test
	public void stockDetailMinuteChartKLineAndF10() throws Exception {
		AppHost host = AppHost.home();
		host.click(R.id.ll_marquee_cyb);
		Object indexMinute = field(host.waitFor(HQStockDataInfoActivityNew.class), "minuteView");
		host.waitFor(h -> ((Integer) field(field(indexMinute, "drawer"), "count")) > 0, "the ChiNext index's minute chart");
		assertTrue(host.text(), host.text().contains("399006"));
		host.back();
		host.goTo(KActivityMgr.HQ_HQZS, null).waitFor(HQDaPanActivity.class);
		host.click("市场").waitFor(HQShiChangActivity.class);
		host.waitForText("贵州茅台").click("贵州茅台");
		HQStockDataInfoActivityNew detail = host.waitFor(HQStockDataInfoActivityNew.class);
		host.waitForText("贵州茅台 600519");
		Object minute = field(detail, "minuteView");
		host.waitFor(h -> ((Integer) field(field(minute, "drawer"), "count")) > 0, "the minute chart's data");
		assertEquals(241, field(field(minute, "drawer"), "count")); // 9:30-11:30 and 13:01-15:00, a point a minute
		assertTrue(((View) minute).isShown());

		host.click("更多").click("K线");
		Object kline = field(detail, "kLineView");
		host.waitFor(h -> field(kline, "kxProtocol") != null, "the K-line's data");
		HQKXZHProtocol bars = (HQKXZHProtocol) field(kline, "kxProtocol");
		assertEquals(6, bars.resp_wKXDataCount); // the stand-in's day bars of 600519
		assertEquals(20241231, bars.resp_dwTime_s[5]);
		assertTrue(((View) kline).isShown());

		host.click("更多").click("F10"); // the web pages of the build's news mode
		host.waitFor(h -> String.valueOf(url(detail, "webViewF10")).endsWith("/page/f10?stock_code=600519"), "the F10 page");
		assertTrue(new String(new java.net.URL(url(detail, "webViewF10")).openStream().readAllBytes(), "UTF-8").contains("公司概况"));
		host.click("更多").click("个股资讯");
		host.waitFor(h -> String.valueOf(url(detail, "webViewGG")).contains("/title_list2?stock_code=600519"), "the stock's news");
		assertTrue(new String(new java.net.URL(url(detail, "webViewGG")).openStream().readAllBytes(), "UTF-8").contains("白酒板块早盘走强"));

		// a stock with no seeded series or F10 entries: its chart and K-line from its own quote, its F10 from its seed row
		host.goTo(KActivityMgr.HQ_HQZS, null).waitFor(HQDaPanActivity.class);
		host.click("搜索").type(R.id.et_search, "002415").waitForText("海康威视").click("海康威视");
		HQStockDataInfoActivityNew other = host.waitFor(HQStockDataInfoActivityNew.class);
		host.waitForText("海康威视 002415").waitFor(h -> ((Integer) field(field(field(other, "minuteView"), "drawer"), "count")) == 241, "002415's minute chart");
		host.click("更多").click("K线");
		host.waitFor(h -> field(field(other, "kLineView"), "kxProtocol") != null, "002415's K-line");
		assertEquals(1, ((HQKXZHProtocol) field(field(other, "kLineView"), "kxProtocol")).resp_wKXDataCount); // today's bar
		host.click("更多").click("F10");
		host.waitFor(h -> String.valueOf(url(other, "webViewF10")).endsWith("=002415"), "002415's F10");
		assertTrue(new String(new java.net.URL(url(other, "webViewF10")).openStream().readAllBytes(), "UTF-8").contains("海康威视（002415）"));
	}

	/** A K-line moving-average setting is kept when the user leaves the screen and comes back. */
	@Test
	public void klineSettingsAreKept() {
		AppHost host = AppHost.home();
		host.goTo(KActivityMgr.HOME_SETTING, null).waitFor(SHEZHIActivity.class);
		host.click("K线设置").waitFor(KlineSettingActivity.class);
		host.type(R.id.et_1, "20");
		host.click(R.id.btn_back).waitFor(SHEZHIActivity.class);
		host.click("K线设置").waitFor(KlineSettingActivity.class);
		assertEquals("20", ((EditText) host.screen().findViewById(R.id.et_1)).getText().toString());
		host.click("恢复默认值").click(R.id.btn_back).waitFor(SHEZHIActivity.class);
	}

	/**
	 * Stocks added from the search dialog show in the user-stock list (HK-connect ones in their own
	 * list), the cloud keeps them after a merge, and the edit screen removes one.
	 */
	@Test
	public void userStocksAddMergeToCloudAndRemove() {
		AppHost host = AppHost.home();
		host.goTo(KActivityMgr.HQ_HQZS, null).waitFor(HQDaPanActivity.class);
		host.click("搜索");
		host.type(R.id.et_search, "600519").waitForText("贵州茅台");
		if (!host.text().contains("已添加")) {
			host.click(R.id.iv_add_flag).waitForText("已添加");
		}
		host.type(R.id.et_search, "00700").waitForText("腾讯控股");
		if (!host.text().contains("已添加")) {
			host.click(R.id.iv_add_flag).waitForText("已添加");
		}
		host.click("取消");
		host.click("自选").waitFor(UserStockActivity.class);
		host.waitForText("贵州茅台").waitForText("1680.00");
		host.click("港股通自选").waitFor(GGTUserStockActivity.class);
		host.waitForText("腾讯控股").waitForText("384.60");

		host.goTo(KActivityMgr.HQ_MYSTOCK_CLOUD, null).waitFor(UserStockCloudManagerActivity.class);
		host.click("合并");
		host.waitFor(h -> h.toast().contains("同步成功"), "the stand-in's answer to the merge");
		host.waitForText("贵州茅台");
		host.click("返回");

		host.goTo(KActivityMgr.HQ_MYSTOCK, null).waitFor(UserStockActivity.class);
		host.waitForText("贵州茅台");
		host.click("编辑").waitFor(UserStockEditActivity.class);
		host.waitForText("贵州茅台");
		host.click("删除");
		host.click("返回").waitFor(UserStockActivity.class);
		host.settle();
		assertFalse(host.text(), host.text().contains("贵州茅台"));
	}

	/**
	 * The user stocks hold 600519 under market 1 (as a cloud download may bring it): the search dialog
	 * still offers 贵州茅台 (market 2) for adding, and its delete on the stock's detail keeps the other one.
	 */
	@Test
	public void userStockOfTheSameCodeUnderAnotherMarketIsKept() {
		AppHost host = AppHost.home();
		UserStockMgr.getInstance().addAll("600519", "1", "20250101093000"); // as the cloud download stores its list
		host.goTo(KActivityMgr.HQ_HQZS, null).waitFor(HQDaPanActivity.class);
		host.click("搜索");
		host.type(R.id.et_search, "600519").waitForText("贵州茅台");
		assertFalse(host.text(), host.text().contains("已添加"));
		host.click(R.id.iv_add_flag).waitForText("已添加");
		host.click("贵州茅台");
		HQStockDataInfoActivityNew detail = host.waitFor(HQStockDataInfoActivityNew.class);
		host.waitForText("贵州茅台 600519");
		HQTitle title = (HQTitle) field(detail, "hqTitle");
		host.waitFor(h -> "600519".equals(field(title, "stockCode")), "the title's quote");
		title.onDraw(new Canvas(Bitmap.createBitmap(title.getWidth(), title.getHeight(), Bitmap.Config.ARGB_8888)));
		Rect button = (Rect) field(title, "rectAddStockBtnDst");
		MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, button.centerX(), button.centerY(), 0);
		title.dispatchTouchEvent(down);
		host.settle();
		assertEquals("成功删除自选股", host.toast());
		assertEquals("600519|1", String.join("|", UserStockMgr.getInstance().selCodes()));
	}

	/**
	 * The HK-connect user stocks sorted by change; a long press on a row then opens its menu, which offers
	 * buying and selling.
	 */
	@Test
	public void ggtUserStockLongPressOffersTrade() {
		AppHost host = AppHost.home();
		host.goTo(KActivityMgr.HQ_HQZS, null).waitFor(HQDaPanActivity.class);
		host.click("搜索");
		host.type(R.id.et_search, "00700").waitForText("腾讯控股");
		if (!host.text().contains("已添加")) {
			host.click(R.id.iv_add_flag).waitForText("已添加");
		}
		host.click("取消");
		host.click("自选").waitFor(UserStockActivity.class);
		host.click("港股通自选").waitFor(GGTUserStockActivity.class);
		host.waitForText("腾讯控股");
		host.click("涨幅").settle();
		View row = host.find("腾讯控股");
		while (!(row.getParent() instanceof AdapterView)) {
			row = (View) row.getParent();
		}
		row.performLongClick();
		host.settle();
		host.waitForText("卖出");
	}

	/** A stock looked at shows in the recently browsed list, with its quote. */
	@Test
	public void recentlyBrowsedStocks() {
		AppHost host = AppHost.home();
		host.goTo(KActivityMgr.HQ_HQZS, null).waitFor(HQDaPanActivity.class);
		host.click("市场").waitFor(HQShiChangActivity.class);
		host.waitForText("宁德时代").click("宁德时代");
		host.waitFor(HQStockDataInfoActivityNew.class);
		host.waitForText("宁德时代 300750");
		host.click("返回").waitFor(HQShiChangActivity.class);
		host.click("更多").click("最近浏览");
		host.waitFor(HQNewBrowseActivity.class);
		host.waitForText("宁德时代").waitForText("204.30");
	}

	/** The harmless mistake: a moving-average period out of range is refused with the screen's own message. */
	@Test
	public void klineSettingOutOfRangeIsRefused() {
		AppHost host = AppHost.home();
		host.goTo(KActivityMgr.HOME_SETTING, null).waitFor(SHEZHIActivity.class);
		host.click("K线设置").waitFor(KlineSettingActivity.class);
		host.type(R.id.et_2, "400");
		host.waitForText("K线均线参数最大为365，最小为1，请输入此范围内的数值。");
		assertEquals("", ((EditText) host.screen().findViewById(R.id.et_2)).getText().toString());
		host.click("确定");
	}

	// ------------------------------------------------------------------------------------------------

	/** The texts appear on the screen in this order. */
	private static void assertInOrder(String screen, String... texts) {
		int at = -1;
		for (String text : texts) {
			int next = screen.indexOf(text, at + 1);
			assertTrue("\"" + text + "\" after position " + at + " in:\n" + screen, next > at);
			at = next;
		}
	}

	/** The rows shown under a ranking group, up to the next group: each row's name, price and change. */
	private static String rows(AppHost host, String group, String next) {
		String screen = host.text();
		int from = screen.indexOf("涨跌幅", screen.indexOf(group)) + "涨跌幅".length(); // after the group's column titles
		return screen.substring(from, Math.max(from, screen.indexOf(next, from))).trim().replaceAll("\\s+", " ");
	}

	/** A view's or screen's own field (the chart views' data), as the charts hold it. */
	private static Object field(Object owner, String name) {
		for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(owner);
			} catch (NoSuchFieldException e) {
				// the superclass's
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		throw new IllegalArgumentException("no field " + name + " in " + owner.getClass());
	}

	/** The address that the screen's web view (its field) was given to load. */
	private static String url(Object screen, String webView) {
		return shadowOf((android.webkit.WebView) field(screen, webView)).getLastLoadedUrl();
	}

	/** An HK stock (a five-digit code) looked at first stays in the recently browsed list after the next one. */
	@Test
	public void recentlyBrowsedKeepsAnHkStock() {
		AppHost host = AppHost.home();
		host.goTo(KActivityMgr.HQ_NEW_BROWSE, null).waitFor(HQNewBrowseActivity.class);
		host.click("更多").click("清除记录");
		host.goTo(KActivityMgr.HQ_HQZS, null).waitFor(HQDaPanActivity.class);
		host.click("搜索").type(R.id.et_search, "00700").waitForText("腾讯控股").click("腾讯控股");
		host.waitFor(HQStockDataInfoActivityNew.class);
		host.waitForText("腾讯控股 00700");
		host.goTo(KActivityMgr.HQ_HQZS, null).waitFor(HQDaPanActivity.class);
		host.click("搜索").type(R.id.et_search, "002415").waitForText("海康威视").click("海康威视");
		host.waitForText("海康威视 002415");
		host.goTo(KActivityMgr.HQ_NEW_BROWSE, null).waitFor(HQNewBrowseActivity.class);
		host.waitForText("海康威视").waitForText("腾讯控股");
	}

	/**
	 * With the fourth moving average switched on, an A share's K-line draws it; a HK stock searched from
	 * there then draws only its own three server averages, none of the A share's.
	 */
	@Test
	public void hkKLineAfterAShareDrawsNoAverageOfIt() throws Exception {
		AppHost host = AppHost.home();
		host.goTo(KActivityMgr.HOME_SETTING, null).waitFor(SHEZHIActivity.class);
		host.click("K线设置").waitFor(KlineSettingActivity.class);
		host.click(R.id.btn_set_4).click(R.id.btn_back).waitFor(SHEZHIActivity.class);
		host.goTo(KActivityMgr.HQ_HQZS, null).waitFor(HQDaPanActivity.class);
		host.click("搜索").type(R.id.et_search, "600519").waitForText("贵州茅台").click("贵州茅台");
		HQStockDataInfoActivityNew detail = host.waitFor(HQStockDataInfoActivityNew.class);
		host.click("更多").click("K线");
		Object kline = field(detail, "kLineView");
		host.waitFor(h -> field(kline, "kxProtocol") != null, "the A share's K-line");
		host.savePng(new File("target/kline-a.png")); // the screen drawn as the user sees it
		assertTrue(field(kline, "maLines_four") != null);
		host.click("搜索").type(R.id.et_search, "00700").waitForText("腾讯控股").click(R.id.btn_n_key_ok);
		host.waitForText("腾讯控股 00700").click("更多").click("K线");
		host.waitFor(h -> field(kline, "kxProtocol") != null
				&& "00700".equals(((HQKXZHProtocol) field(kline, "kxProtocol")).resp_sPszCode), "the HK stock's K-line");
		host.savePng(new File("target/kline-hk.png"));
		assertEquals(null, field(kline, "maLines_four"));
		host.goTo(KActivityMgr.HOME_SETTING, null).waitFor(SHEZHIActivity.class);
		host.click("K线设置").waitFor(KlineSettingActivity.class);
		host.click("恢复默认值").click(R.id.btn_back).waitFor(SHEZHIActivity.class);
	}
}
