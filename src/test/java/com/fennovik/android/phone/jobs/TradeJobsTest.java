package com.fennovik.android.phone.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fennovik.android.phone.AppHost;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.jy.activity.JYCCCXActivity;
import com.fennovik.android.phone.jy.activity.JYListHomeActivity;
import com.fennovik.android.phone.jy.activity.JYListHome_MoreActivity;
import com.fennovik.android.phone.jy.activity.JYLoginActivity;
import com.fennovik.android.phone.jy.activity.JYTradeActivity;
import com.fennovik.android.phone.jy.activity.JYWTCDActivity;
import com.fennovik.android.phone.jy.activity.JYWTCXListActivity;
import com.fennovik.android.phone.jy.activity.JYXGMMActivity;
import com.fennovik.android.phone.jy.activity.JYYZZActivity;
import com.fennovik.android.phone.jy.activity.JYZCCXActivity;
import com.fennovik.android.phone.jy.activity.JYZZCXActivity;
import com.fennovik.android.phone.jy.activity.JYZZYActivity;
import com.fennovik.android.phone.jy.activity.JY_DKHDYH_HomeActivity;
import com.fennovik.android.phone.jy.activity.JY_DKHDYH_YHYEActivity;
import com.fennovik.android.phone.jy.activity.JY_DKHDYH_ZZCXActivity;
import com.fennovik.android.phone.jy.activity.JY_SJML_BDActivity;
import com.fennovik.android.phone.jy.activity.JY_SJML_HomeActivity;
import com.fennovik.android.phone.jy.activity.JY_SJML_JCBDActivity;
import com.fennovik.android.phone.jy.activity.MyJY_DKHDYH_YZZActivity;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Jobs 16-26 (cash-account trading), each from the app's start through its own router, screens, net
 * layer and the stand-in server: trade login and account switch, the trade home and its menus, orders,
 * cancels, queries, password change, bank transfers, the multi-bank depository and the security token.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeJobsTest {

	/** Logs in to trade as the seeded account 310000001 and opens the trade home. */
	private static AppHost login() {
		AppHost host = AppHost.home();
		host.tradeLogin("310000001", "123456");
		return tradeHome(host);
	}

	/**
	 * After an accepted login: closes the day's risk notice and opens the trade home as the 交易 tab does
	 * (the login itself returns to the screen named by the shared bundle's GO, which other screens set).
	 */
	private static AppHost tradeHome(AppHost host) {
		host.waitFor(h -> TradeUserMgr.isLogined() && !(h.top() instanceof JYLoginActivity), "the login accepted");
		closeNotice(host);
		host.goTo(1000, null);
		host.waitFor(JYListHomeActivity.class);
		closeNotice(host);
		return host;
	}

	private static void closeNotice(AppHost host) {
		if (host.text().contains("风险提示")) {
			host.click("确定");
		}
	}

	/**
	 * Places an order from the trade home's 买入/卖出 row: the code through the code search dialog, the
	 * order type, price (limit orders) and amount, then confirms; returns the contract number shown.
	 */
	private static String order(AppHost host, String side, String code, String name, String type, String price, String amount) {
		host.goTo(1000, null);
		host.click(side);
		host.waitFor(JYTradeActivity.class);
		host.touch(R.id.edt_stockcode); // the code search dialog, with its own keypad
		host.click(code.substring(0, 3));
		for (int i = 3; i < code.length() && !host.text().contains(code + "\n" + name); i++) {
			host.click(code.substring(i, i + 1));
		}
		host.click(name);
		host.waitForText(code + "\t" + name);
		// the server's answer fills the buyable (sellable) amount
		host.await(h -> h.text().matches("(?s).*可" + side.charAt(0) + "数量：\n\\d+\n.*"), 5000);
		if (type != null) {
			host.select(R.id.snr_trade_type, type);
		}
		if (price != null) {
			host.type(R.id.bought_jine, price);
		}
		host.type(R.id.edt_mrsl, amount);
		host.click(R.id.btn_ok);
		host.waitForText(side + "委托确认");
		host.click("确定");
		host.waitForText("合同号：");
		Matcher m = Pattern.compile("合同号：(\\d+)").matcher(host.text());
		assertTrue(host.text(), m.find());
		host.click("确定");
		return m.group(1);
	}

	/** Job 16: a wrong password is refused with the server's message, the right one lands on the trade home; then 更换账号. */
	@Test
	public void tradeLoginAndAccountSwitch() {
		AppHost host = AppHost.home();
		host.tradeLogin("310000001", "000000");
		host.waitForText("交易密码错误");
		assertTrue(host.top() instanceof JYLoginActivity);
		host.click("确定");

		host.tradeLogin("310000001", "123456");
		tradeHome(host);

		host.scrollTo("更多").click("更多");
		host.waitFor(JYListHome_MoreActivity.class);
		host.click("更换账号");
		host.waitFor(JYLoginActivity.class);
		host.tradeLogin("310000002", "654321");
		tradeHome(host);
		host.click("持仓查询");
		host.waitFor(JYCCCXActivity.class);
		host.waitForText("贵州茅台");
		assertFalse(host.text().contains("浦发银行"));
	}

	/** Job 17: the trade home lists its menu; its rows and 更多 open their screens. */
	@Test
	public void tradeHomeAndMenus() {
		AppHost host = login();
		String home = host.text();
		for (String row : new String[] { "买入", "卖出", "撤单", "持仓查询", "资产查询", "当日委托" }) {
			assertTrue(row, home.contains(row));
		}
		host.click("资产查询");
		host.waitFor(JYZCCXActivity.class);
		host.waitFor(h -> !h.text().contains("总资产：\n0\n"), "the assets");
		assertTrue(host.text(), host.text().contains("总资产：\n") && host.text().contains("可用资金：\n"));
		host.back();
		host.waitFor(JYListHomeActivity.class);
		host.scrollTo("更多").click("更多");
		host.waitFor(JYListHome_MoreActivity.class);
		assertTrue(host.text(), host.text().contains("修改密码") && host.text().contains("对账单"));
	}

	/** Job 18: a limit buy below the market waits in today's orders; a market-price sell is done at once. */
	@Test
	public void buyAndSellOrders() {
		AppHost host = login();
		String buy = order(host, "买入", "600000", "浦发银行", null, "10.00", "100");
		String sell = order(host, "卖出", "600000", "浦发银行", "最优五档即时成交剩余撤销", null, "100");
		host.goTo(1000, null);
		host.click("当日委托");
		host.click("查询");
		host.waitFor(JYWTCXListActivity.class);
		row(host, buy);
		row(host, sell);
		host.goTo(1000, null);
		host.click("当日成交");
		host.click("查询");
		row(host, sell);
		assertTrue(noRow(host, buy));
	}

	/** Job 19: an order shows in the cancel list; a cancel takes it away. */
	@Test
	public void cancelOrder() {
		AppHost host = login();
		String no = order(host, "买入", "000001", "平安银行", null, "11.00", "200");
		host.goTo(1000, null);
		host.click("撤单");
		host.waitFor(JYWTCDActivity.class);
		row(host, no).click(no);
		host.click("撤单");
		host.waitForText("撤单确认");
		host.click("确定");
		host.waitForText("撤单已提交");
		host.click("确定");
		host.settle();
		assertTrue(host.text(), noRow(host, no));
	}

	/** Job 20: positions list the holdings; the assets are the cash plus the holdings' market value. */
	@Test
	public void positionsAndAssets() {
		AppHost host = login();
		host.click("持仓查询");
		host.waitFor(JYCCCXActivity.class);
		host.waitForText("浦发银行");
		assertTrue(host.text(), host.text().contains("平安银行") && host.text().contains("A100000001"));
		host.goTo(1000, null);
		host.click("资产查询");
		host.waitFor(JYZCCXActivity.class);
		host.waitFor(h -> !h.text().contains("总资产：\n0\n"), "the assets");
		String text = host.text();
		assertEquals(text, amount(text, "资金余额：").add(amount(text, "证券市值：")), amount(text, "总资产："));
	}

	/** Job 21: a market-price buy shows in today's orders, today's trades and the history of trades. */
	@Test
	public void ordersAndTradesQueries() {
		AppHost host = login();
		String no = order(host, "买入", "600000", "浦发银行", "最优五档即时成交剩余撤销", null, "100");
		host.goTo(1000, null);
		host.click("当日委托");
		host.click("查询");
		row(host, no);
		assertTrue(host.text(), host.text().contains("委托查询"));
		host.goTo(1000, null);
		host.click("当日成交");
		host.click("查询");
		row(host, no);
		host.goTo(1052, null);
		row(host, no);
		assertTrue(host.text(), host.text().contains("浦发银行") && host.text().contains("成交编号"));
	}

	/** Job 22: a trade shows in the fund flow and the delivery notes; the statement shows the account's totals. */
	@Test
	public void fundFlowDeliveryNotesAndStatement() {
		AppHost host = login();
		String no = order(host, "卖出", "000001", "平安银行", "对手方最优价格", null, "100");
		host.goTo(1000, null);
		host.click("资金流水");
		host.click("查询");
		row(host, no);
		assertTrue(host.text(), host.text().contains("平安银行"));
		host.goTo(1000, null);
		host.click("交割单查询");
		host.click("查询");
		row(host, no);
		host.goTo(1000, null);
		host.scrollTo("更多").click("更多");
		host.click("对账单");
		host.click("查询");
		host.waitForText("总资产");
		assertTrue(host.text(), host.text().matches("(?s).*总资产.*\\d+\\.\\d\\d.*"));
	}

	/** Job 23: a changed trade password is the one that logs in afterwards (then it is changed back). */
	@Test
	public void changeTradePassword() {
		AppHost host = AppHost.home();
		host.tradeLogin("310000002", "654321");
		tradeHome(host);
		changePassword(host, "654321", "246810");
		host.tradeLogin("310000002", "654321");
		host.waitForText("交易密码错误");
		host.click("确定");
		host.tradeLogin("310000002", "246810");
		tradeHome(host);
		changePassword(host, "246810", "654321");
	}

	private static void changePassword(AppHost host, String old, String now) {
		host.scrollTo("更多").click("更多");
		host.click("修改密码");
		host.waitFor(JYXGMMActivity.class);
		host.type(R.id.edit_old_password, old);
		host.type(R.id.edit_new_password, now);
		host.type(R.id.edit_news_password, now);
		host.click(R.id.btn_ok);
		host.waitForText("交易密码已更改");
		host.click("确定");
		host.waitFor(JYLoginActivity.class);
	}

	/**
	 * Job 24: bank to securities and back; the transfer query lists both, the cash changes by their difference
	 * and the bank balance (its tab, in the build's single-bank mode) by the opposite.
	 */
	@Test
	public void bankSecuritiesTransfer() {
		AppHost host = login();
		BigDecimal before = cash(host);
		host.goTo(1000, null);
		host.scrollTo("银证转账").click("银证转账");
		host.waitFor(JYYZZActivity.class);
		BigDecimal bank = bankBalance(host);
		host.goTo(1201, null).waitFor(JYYZZActivity.class);
		host.type(R.id.jy_yzzz_yzz_bankMM, "111111");
		host.type(R.id.jy_yzzz_yzz_zzje, "1000");
		host.click(R.id.btn_ok);
		host.waitForText("转账方式：银行转证券");
		host.click("确定");
		String in = serial(host.waitForText("流水号是："));
		host.click("完成");
		host.click("证券转银行");
		host.waitFor(JYZZYActivity.class);
		host.type(R.id.jy_yzzz_yzz_zjMM, "123456");
		host.type(R.id.jy_yzzz_yzz_zzje, "300");
		host.click(R.id.btn_ok);
		host.waitForText("转账方式：证券转银行");
		host.click("确定");
		String out = serial(host.waitForText("流水号是："));
		host.click("转账查询");
		host.waitFor(JYZZCXActivity.class);
		row(host, in);
		row(host, out);
		assertEquals(bank.subtract(new BigDecimal("700.00")), bankBalance(host));
		assertEquals(before.add(new BigDecimal("700.00")), cash(host));
	}

	/**
	 * Job 25: with the broker's multi-bank depository (R.string.yzzz_mode 1, R.integer.dkhdyh_mode 1), the
	 * trade home's 银证转账 loads the bank accounts and opens the multi-bank home; a bank-to-securities
	 * transfer lowers the bank balance that the balance query then reports.
	 */
	@Test
	public void multiBankDepository() throws Exception {
		int mode = SysConfigs.YZZZ_MODE, banks = SysConfigs.DKHDYH_MODE;
		java.lang.reflect.Field single = Class.forName("com.fennovik.common.adnroid.userdata.BankInfo").getDeclaredField("bankName");
		single.setAccessible(true);
		Object singleBank = single.get(null);
		SysConfigs.YZZZ_MODE = 1;
		SysConfigs.DKHDYH_MODE = 1;
		single.set(null, null); // a multi-bank broker's app has no single-bank list (another test of this run may have loaded one)
		try {
			AppHost host = login();
			host.scrollTo("银证转账").click("银证转账");
			host.waitFor(JY_DKHDYH_HomeActivity.class);
			BigDecimal before = bankBalance(host);
			host.goTo(1401, null);
			host.click("银行转证券");
			host.waitFor(MyJY_DKHDYH_YZZActivity.class);
			host.type(R.id.jy_yzzz_yzz_bankMM, "111111");
			host.type(R.id.jy_yzzz_yzz_zzje, "500");
			host.click(R.id.btn_ok);
			host.waitForText("银行转证券确认");
			host.click("确定");
			host.waitForText("流水号");
			host.click("确定");
			host.goTo(1401, null);
			assertEquals(before.subtract(new BigDecimal("500.00")), bankBalance(host));
		} finally {
			SysConfigs.YZZZ_MODE = mode;
			SysConfigs.DKHDYH_MODE = banks;
			single.set(null, singleBank);
		}
	}

	/** The 银行余额 tab (of the multi-bank home or the transfer screens): the bank's answer, read where the app sends the user (the transfer query). */
	private static BigDecimal bankBalance(AppHost host) {
		host.click("银行余额");
		host.waitFor(JY_DKHDYH_YHYEActivity.class);
		host.type(R.id.jy_yzzz_yzz_bankMM, "111111");
		host.click(R.id.btn_ok);
		host.waitForText("余额查询请求已发送");
		host.click("查看结果");
		host.waitFor(JY_DKHDYH_ZZCXActivity.class);
		row(host, "查询银行余额");
		String[] lines = host.text().split("\n");
		BigDecimal last = null;
		for (int i = 0; i < lines.length; i++) {
			if (lines[i].equals("查询银行余额")) {
				for (int j = i + 1; j < lines.length && !lines[j].startsWith("银行") && !lines[j].startsWith("证券") && !lines[j].startsWith("查询"); j++) {
					if (lines[j].matches("\\d+\\.\\d\\d") && !lines[j].equals("0.00")) {
						last = new BigDecimal(lines[j]);
					}
				}
			}
		}
		assertTrue(host.text(), last != null);
		return last;
	}

	/** Job 26: 手机密令 opens the server's bind and unbind pages (in the browser). */
	@Test
	public void mobileSecurityToken() {
		AppHost host = login();
		host.scrollTo("手机密令").click("手机密令");
		host.waitFor(JY_SJML_HomeActivity.class);
		host.click("绑定手机密令");
		host.waitFor(JY_SJML_BDActivity.class);
		host.click(R.id.btn_ok);
		assertTrue(String.valueOf(host.outside()), host.outside() != null && host.outside().getDataString().endsWith("/page/sjmlbd"));
		host.back();
		host.click("解除绑定");
		host.waitFor(JY_SJML_JCBDActivity.class);
		host.click(R.id.btn_ok);
		assertTrue(String.valueOf(host.outside()), host.outside().getDataString().endsWith("/page/sjmljcbd"));
	}

	/** The harmless mistake: a trade login with an empty password stays on the login screen with its message. */
	@Test
	public void tradeLoginWithEmptyPassword() {
		AppHost host = AppHost.home();
		host.tradeLogin("310000001", "");
		assertEquals("密码不能为空", host.toast());
		assertTrue(host.top() instanceof JYLoginActivity);
	}

	/** Waits until a row of the screen's list shows the text, and scrolls to the last such row (the list may be long). */
	private static AppHost row(AppHost host, String text) {
		host.waitFor(h -> {
			try {
				h.scrollToLast(text);
				return true;
			} catch (AssertionError e) {
				return false;
			}
		}, "a row showing " + text);
		return host.waitForText(text);
	}

	/** No row of the screen's list shows the text. */
	private static boolean noRow(AppHost host, String text) {
		try {
			host.scrollToLast(text);
			return false;
		} catch (AssertionError e) {
			return true;
		}
	}

	/** The amount that the line after the label shows. */
	private static BigDecimal amount(String text, String label) {
		Matcher m = Pattern.compile(Pattern.quote(label) + "\n(-?[\\d.]+)").matcher(text);
		assertTrue(label + " in:\n" + text, m.find());
		return new BigDecimal(m.group(1));
	}

	/** The cash balance that the asset query shows. */
	private static BigDecimal cash(AppHost host) {
		host.goTo(1010, null);
		host.waitFor(h -> h.screen() instanceof JYZCCXActivity && !h.text().contains("资金余额：\n0\n"), "the assets");
		return amount(host.text(), "资金余额：");
	}

	private static String serial(AppHost host) {
		Matcher m = Pattern.compile("流水号是：(\\d+)").matcher(host.text());
		assertTrue(host.text(), m.find());
		return m.group(1);
	}
}
