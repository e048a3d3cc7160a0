package com.fennovik.android.phone.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.fennovik.android.phone.AppHost;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.HomeActivity;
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
import com.fennovik.android.phone.jy.activity.JY_DZD_ListActivity;
import com.fennovik.android.phone.jy.activity.JY_SJML_BDActivity;
import com.fennovik.android.phone.jy.activity.JY_SJML_HomeActivity;
import com.fennovik.android.phone.jy.activity.JY_SJML_JCBDActivity;
import com.fennovik.android.phone.jy.activity.MyJY_DKHDYH_YZZActivity;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Cash-account trading jobs, each from the app's start through its own router, screens, net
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
		host.goTo(KActivityMgr.TRADE_HOME, null);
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
		host.goTo(KActivityMgr.TRADE_HOME, null);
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
		assertFalse(host.text(), host.text().contains("---")); // the 五档 (the quote's prices and amounts), not "---"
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

	/**
	 * A wrong password is refused with the server's message, the right one lands on the trade home;
	 * then 更换账号, after which 银证转账 and 银行余额 offer the new account's own bank, not the earlier one's.
	 */
	@Test
	public void tradeLoginAndAccountSwitch() {
		AppHost host = AppHost.home();
		host.tradeLogin("310000001", "000000");
		host.waitForText("交易密码错误");
		assertTrue(host.top() instanceof JYLoginActivity);
		host.click("确定");

		host.tradeLogin("310000001", "123456");
		tradeHome(host);
		host.scrollTo("银证转账").click("银证转账");
		host.waitFor(JYYZZActivity.class);
		bankBalance(host.waitForText("工商银行")); // both bank lists loaded, for 310000001
		host.goTo(KActivityMgr.TRADE_HOME, null);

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
		host.goTo(KActivityMgr.TRADE_HOME, null);
		host.scrollTo("银证转账").click("银证转账");
		host.waitFor(JYYZZActivity.class);
		bankBalance(host.waitForText("建设银行"), null, "222222");
	}

	/** The trade home lists its menu; its rows and 更多 open their screens. */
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

	/** A limit buy below the market waits in today's orders; a market-price sell is done at once. */
	@Test
	public void buyAndSellOrders() {
		AppHost host = login();
		String buy = order(host, "买入", "600000", "浦发银行", null, "10.00", "100");
		String sell = order(host, "卖出", "600000", "浦发银行", "最优五档即时成交剩余撤销", null, "100");
		host.goTo(KActivityMgr.TRADE_HOME, null);
		host.click("当日委托");
		host.click("查询");
		host.waitFor(JYWTCXListActivity.class);
		row(host, buy);
		row(host, sell);
		host.goTo(KActivityMgr.TRADE_HOME, null);
		host.click("当日成交");
		host.click("查询");
		row(host, sell);
		assertTrue(noRow(host, buy));
	}

	/** An order shows in the cancel list; a cancel takes it away. */
	@Test
	public void cancelOrder() {
		AppHost host = login();
		String no = order(host, "买入", "000001", "平安银行", null, "11.00", "200");
		host.goTo(KActivityMgr.TRADE_HOME, null);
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

	/** Positions list the holdings; the assets are the cash plus the holdings' market value. */
	@Test
	public void positionsAndAssets() {
		AppHost host = login();
		host.click("持仓查询");
		host.waitFor(JYCCCXActivity.class);
		host.waitForText("浦发银行");
		assertTrue(host.text(), host.text().contains("平安银行") && host.text().contains("A100000001"));
		host.goTo(KActivityMgr.TRADE_HOME, null);
		host.click("资产查询");
		host.waitFor(JYZCCXActivity.class);
		host.waitFor(h -> !h.text().contains("总资产：\n0\n"), "the assets");
		String text = host.text();
		assertEquals(text, amount(text, "资金余额：").add(amount(text, "证券市值：")), amount(text, "总资产："));
	}

	/**
	 * A market-price buy shows in today's orders, today's trades and the history of trades; a range
	 * that leaves out today lists the earlier orders and trades only.
	 */
	@Test
	public void ordersAndTradesQueries() {
		AppHost host = login();
		String no = order(host, "买入", "600000", "浦发银行", "最优五档即时成交剩余撤销", null, "100");
		host.goTo(KActivityMgr.TRADE_HOME, null);
		host.click("当日委托");
		host.click("查询");
		row(host, no);
		assertTrue(host.text(), host.text().contains("委托查询"));
		host.goTo(KActivityMgr.TRADE_HOME, null);
		host.click("当日成交");
		host.click("查询");
		row(host, no);
		host.goTo(KActivityMgr.TRADE_LSCJCX_LIST, null);
		row(host, no);
		assertTrue(host.text(), host.text().contains("浦发银行") && host.text().contains("成交编号"));
		// a range that leaves out today: the history of orders and of trades lists the seeded buy of
		// 2024-12-27 (its 摘要名称 买入), not today's; then today alone again (the app keeps the range)
		LocalDate today = LocalDate.now();
		range(host, KActivityMgr.TRADE_WTCX, R.id.JY_WTCX_START_DATE, R.id.JY_WTCX_END_DATE, LocalDate.of(2024, 12, 23), LocalDate.of(2024, 12, 31));
		row(host, "900001");
		assertTrue(host.text(), noRow(host, no));
		range(host, KActivityMgr.TRADE_CJCX, R.id.jy_cjcx_btn_start_date, R.id.jy_cjcx_btn_end_date, LocalDate.of(2024, 12, 23), LocalDate.of(2024, 12, 31));
		row(host, "900001");
		assertTrue(host.text(), host.text().contains("600000\n浦发银行\n买入\n") && noRow(host, no));
		range(host, KActivityMgr.TRADE_WTCX, R.id.JY_WTCX_START_DATE, R.id.JY_WTCX_END_DATE, today, today);
		range(host, KActivityMgr.TRADE_CJCX, R.id.jy_cjcx_btn_start_date, R.id.jy_cjcx_btn_end_date, today, today);
		row(host, no);
	}

	/** Opens the query form (router id), picks its start and end dates in their date pickers and runs the query. */
	private static void range(AppHost host, int form, int start, int end, LocalDate from, LocalDate to) {
		host.goTo(form, null);
		for (int button : new int[] { start, end }) {
			LocalDate date = button == start ? from : to;
			host.click(button);
			((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
			host.click(android.R.id.button1);
		}
		host.click("查询");
	}

	/**
	 * A trade shows in the fund flow and the delivery notes (those of an earlier range don't show it);
	 * the statement has a row a weekday from its start date to today's, which shows the account's cash.
	 */
	@Test
	public void fundFlowDeliveryNotesAndStatement() {
		AppHost host = login();
		String no = order(host, "卖出", "000001", "平安银行", "对手方最优价格", null, "100");
		host.goTo(KActivityMgr.TRADE_HOME, null);
		host.click("资金流水");
		host.click("查询");
		row(host, no);
		assertTrue(host.text(), host.text().contains("平安银行"));
		host.goTo(KActivityMgr.TRADE_HOME, null);
		host.click("交割单查询");
		host.click("查询");
		row(host, no);
		// the delivery notes of a range that leaves out today: the seeded sell of 2024-12-30 with its 摘要
		// and the holding after it, not today's
		range(host, KActivityMgr.TRADE_JGDCX, R.id.zjls_btn_start_date, R.id.zjls_btn_end_date, LocalDate.of(2024, 12, 23), LocalDate.of(2024, 12, 31));
		row(host, "900002");
		assertTrue(host.text(), host.text().contains("平安银行\n卖出\n20241230\n") && host.text().contains("5790.00\n2000\n")
				&& noRow(host, no));
		BigDecimal cash = cash(host);
		host.goTo(KActivityMgr.TRADE_HOME, null);
		host.scrollTo("更多").click("更多");
		host.click("对账单");
		host.click("查询");
		host.waitForText("总资产");
		// a row a weekday from the start date (six days back) to today, today's with the account's cash
		LocalDate first = LocalDate.now().minusDays(6);
		while (first.getDayOfWeek().getValue() > 5) {
			first = first.plusDays(1);
		}
		String today = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
		row(host, first.format(DateTimeFormatter.BASIC_ISO_DATE));
		row(host, today);
		assertTrue(host.text(), host.text().matches("(?s).*\n" + cash.toPlainString().replace(".", "\\.") + "\n[\\d.]+\n" + today + "\n.*"));
	}

	/**
	 * The delivery-note form's end-date picker opens on the end date (today), and an end date picked
	 * after the start-date picker was closed without a pick is the end date, the start date staying.
	 */
	@Test
	public void deliveryNotesEndDate() {
		AppHost host = login();
		host.goTo(KActivityMgr.TRADE_JGDCX, null);
		String start = ((TextView) host.screen().findViewById(R.id.zjls_btn_start_date)).getText().toString();
		host.click(R.id.zjls_btn_end_date);
		DatePicker picker = ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker();
		assertEquals(LocalDate.now(), LocalDate.of(picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth()));
		host.click(android.R.id.button2);
		host.click(R.id.zjls_btn_start_date);
		host.click(android.R.id.button2);
		host.click(R.id.zjls_btn_end_date);
		LocalDate end = LocalDate.now().minusDays(1);
		((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(end.getYear(), end.getMonthValue() - 1, end.getDayOfMonth());
		host.click(android.R.id.button1);
		assertEquals(end.toString(), ((TextView) host.screen().findViewById(R.id.zjls_btn_end_date)).getText().toString());
		assertEquals(start, ((TextView) host.screen().findViewById(R.id.zjls_btn_start_date)).getText().toString());
	}

	/** The statement still lists its rows when the user comes back to it from another screen. */
	@Test
	public void statementKeptOnReturn() {
		AppHost host = login();
		host.scrollTo("更多").click("更多");
		host.click("对账单");
		host.click("查询");
		host.waitForText("总资产");
		String today = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
		row(host, today);
		host.goTo(KActivityMgr.TRADE_ZCCX, null).waitFor(JYZCCXActivity.class);
		host.back();
		host.waitFor(JY_DZD_ListActivity.class);
		row(host, today);
	}

	/** A changed trade password is the one that logs in afterwards (then it is changed back). */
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
	 * Bank to securities and back; the transfer query lists both, the cash changes by their difference
	 * and the bank balance (its tab, in the build's single-bank mode) by the opposite; the balance before, from
	 * the transfer menu (1199, jy_yzzz_mode 1's) of a start that has not loaded the bank list.
	 */
	@Test
	public void bankSecuritiesTransfer() throws Exception {
		java.lang.reflect.Field banks = Class.forName("com.fennovik.common.adnroid.userdata.BankInfo").getDeclaredField("dkhdyh_hbdm");
		banks.setAccessible(true);
		banks.set(null, null); // as a fresh start has it (another test of this run may have loaded the list)
		AppHost host = login();
		BigDecimal before = cash(host);
		host.goTo(KActivityMgr.TRADE_HOME, null);
		host.scrollTo("银证转账").click("银证转账");
		host.waitFor(JYYZZActivity.class);
		BigDecimal bank = bankBalance(host.goTo(KActivityMgr.TRADE_YZZZ_homelist, null));
		host.goTo(KActivityMgr.BANK_YH2ZQ, null).waitFor(JYYZZActivity.class);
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

	/** The home screen's 银证转账, with the bank list not loaded yet (transfer mode 0), loads it and opens 银行转证券. */
	@Test
	public void bankTransferFromHomeScreen() throws Exception {
		java.lang.reflect.Field banks = Class.forName("com.fennovik.common.adnroid.userdata.BankInfo").getDeclaredField("bankName");
		banks.setAccessible(true);
		AppHost host = login();
		banks.set(null, null); // as after a login from the 交易 tab (another test of this run may have loaded the list)
		host.goTo(KActivityMgr.HOME_NAVIGATION, null).click(R.id.btn_home_tab0);
		host.waitFor(HomeActivity.class);
		host.scrollTo("银证转账").click("银证转账");
		host.waitFor(JYYZZActivity.class);
		host.waitForText("工商银行");
	}

	/**
	 * The bank picked again in 证券转银行's bank list keeps the outgoing rule (the fund password, no bank
	 * password), so the transfer goes on to its confirmation.
	 */
	@Test
	public void securitiesToBankAfterPickingTheBank() throws Exception {
		java.lang.reflect.Field banks = Class.forName("com.fennovik.common.adnroid.userdata.BankInfo").getDeclaredField("dkhdyh_hbdm");
		banks.setAccessible(true);
		banks.set(null, null); // as a fresh start has it (another test of this run may have loaded the list)
		AppHost host = login();
		host.scrollTo("银证转账").click("银证转账");
		host.waitFor(JYYZZActivity.class);
		host.click("证券转银行");
		host.waitFor(JYZZYActivity.class);
		host.click(R.id.btn_select).click("工商银行").click("确定");
		host.type(R.id.jy_yzzz_yzz_zjMM, "123456");
		host.type(R.id.jy_yzzz_yzz_zzje, "300");
		host.click(R.id.btn_ok);
		host.waitForText("转账方式：证券转银行");
		host.click("取消");
	}

	/**
	 * With the broker's multi-bank depository (R.string.yzzz_mode 1, R.integer.dkhdyh_mode 1), the
	 * trade home's 银证转账 loads the bank accounts and opens the multi-bank home; a bank-to-securities
	 * transfer, at the main fund account's bank and at the second one's, lowers that bank's balance that the
	 * balance query then reports; money moved between the two fund accounts (资金调拨, 资金归集) shows in
	 * 调拨流水.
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
			// the main fund account's bank (listed first), then 中国银行 with its own password, which keeps the second fund account
			for (String[] bank : new String[][] { { null, "111111" }, { "中国银行", "333333" } }) {
				host.goTo(KActivityMgr.BANK_DKHDYH, null);
				BigDecimal before = bankBalance(host, bank[0], bank[1]);
				host.goTo(KActivityMgr.BANK_DKHDYH, null);
				host.click("银行转证券");
				host.waitFor(MyJY_DKHDYH_YZZActivity.class);
				if (bank[0] != null) {
					host.click(R.id.btn_select).click(bank[0]).click("确定");
					host.click(R.id.jy_yzzz_yzz_zjzh).click("辅助资金账号").click("确定");
				}
				host.type(R.id.jy_yzzz_yzz_bankMM, bank[1]);
				host.type(R.id.jy_yzzz_yzz_zzje, "500");
				host.click(R.id.btn_ok);
				host.waitForText("银行转证券确认");
				host.click("确定");
				host.waitForText("流水号");
				host.click("确定");
				host.goTo(KActivityMgr.BANK_DKHDYH, null);
				assertEquals(before.subtract(new BigDecimal("500.00")), bankBalance(host, bank[0], bank[1]));
			}
			// 资金调拨 moves 1000 from the main fund account to the second one (at its own bank), 资金归集 sweeps
			// all of the second one back, and 调拨流水 lists both allocations
			host.goTo(KActivityMgr.BANK_DKHDYH, null);
			host.click("资金调拨");
			host.waitForText("310000011(辅)");
			host.type(R.id.jy_yzzz_zjdb_zcje, "1000");
			host.click(R.id.btn_ok);
			host.waitForText("转入账户：310000011(辅)");
			assertTrue(host.text(), host.text().contains("\n资金划转确认\n")); // the dialog's title, 确认 once
			host.click("确定");
			host.waitForText("资金调拨成功");
			host.click("确定");
			host.goTo(KActivityMgr.BANK_DKHDYH, null);
			host.click("资金归集");
			host.waitForText("主资金账号");
			Matcher sub = Pattern.compile("([\\d.]+)\t元").matcher(host.waitForText("\t元").text());
			assertTrue(host.text(), sub.find() && new BigDecimal(sub.group(1)).compareTo(new BigDecimal("1000")) >= 0);
			host.click(R.id.btn_ok);
			host.waitForText("资金归集确认");
			host.click("确定");
			host.waitForText("资金归集成功，归集金额" + sub.group(1) + "元，共1笔");
			host.click("确定");
			host.goTo(KActivityMgr.BANK_DKHDYH, null);
			host.click("调拨流水");
			row(host, "资金调拨");
			row(host, "资金归集");
			assertTrue(host.text(), host.text().contains(sub.group(1)) && host.text().contains("1000.00"));
		} finally {
			SysConfigs.YZZZ_MODE = mode;
			SysConfigs.DKHDYH_MODE = banks;
			single.set(null, singleBank);
		}
	}

	/** The 银行余额 tab (of the multi-bank home or the transfer screens): the bank's answer, read where the app sends the user (the transfer query). */
	private static BigDecimal bankBalance(AppHost host) {
		return bankBalance(host, null, "111111");
	}

	/** The balance of the bank picked on the 银行余额 tab (null: the first listed), with the bank's password. */
	private static BigDecimal bankBalance(AppHost host, String bank, String password) {
		host.click("银行余额");
		host.waitFor(JY_DKHDYH_YHYEActivity.class);
		if (bank != null) {
			host.click(R.id.btn_select).click(bank).click("确定");
		}
		host.type(R.id.jy_yzzz_yzz_bankMM, password);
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

	/** 手机密令 opens the server's bind and unbind pages (in the browser). */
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
		host.goTo(KActivityMgr.TRADE_ZCCX, null);
		host.waitFor(h -> h.screen() instanceof JYZCCXActivity && !h.text().contains("资金余额：\n0\n"), "the assets");
		return amount(host.text(), "资金余额：");
	}

	private static String serial(AppHost host) {
		Matcher m = Pattern.compile("流水号是：(\\d+)").matcher(host.text());
		assertTrue(host.text(), m.find());
		return m.group(1);
	}
}
