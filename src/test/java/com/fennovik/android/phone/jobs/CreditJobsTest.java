package com.fennovik.android.phone.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.fennovik.android.phone.AppHost;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.jy.activity.Collateral_Transfer_Checkout;
import com.fennovik.android.phone.jy.activity.JYLoginActivity;
import com.fennovik.android.phone.jy.activity.JY_RZRQ_DBHZActivity;
import com.fennovik.android.phone.jy.activity.JY_RZRQ_HomeActivity;
import com.fennovik.android.phone.jy.activity.JY_RZRQ_LoginActivity;
import com.fennovik.android.phone.jy.activity.JY_RZRQ_ZZCXActivity;
import com.fennovik.android.phone.jy.zrt.cj.activity.JY_ZRTCJ_HYCXActivity;
import com.fennovik.android.phone.jy.zrt.cj.activity.JY_ZRTCJ_HYCXLISTActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Margin and HK connect jobs, each from the app's start through its router, screens and net layer
 * against the stand-in server: margin orders and queries, margin bank transfer, securities lending out,
 * refinancing, HK Stock Connect, 融信通 and bank wealth products.
 */
@RunWith(RobolectricTestRunner.class)
public class CreditJobsTest {
	/**
	 * Credit login (router 1229) as a user: account, password, the check code shown. The app then goes to the
	 * margin home, or to refinancing when that asked for the login (GO); the margin menu (router 1230) is the way back.
	 */
	static AppHost creditLogin() {
		AppHost host = login(AppHost.home().goTo(KActivityMgr.JY_RZRQ_LOGIN, null));
		host.waitFor(h -> !(h.top() instanceof JY_RZRQ_LoginActivity), "the credit login");
		if (!(host.top() instanceof JY_RZRQ_HomeActivity)) {
			host.goTo(KActivityMgr.JY_RZRQ_HOME, null);
		}
		return host;
	}

	/** Fills a login screen (account, password, the check code that it shows) and taps its title's login button. */
	private static AppHost login(AppHost host) {
		host.type(R.id.edt_account, "310000001").type(R.id.edt_pwd, "123456");
		host.type(R.id.edt_valicode, ((TextView) host.screen().findViewById(R.id.txt_valicode)).getText().toString());
		return host.click(R.id.btn_title_right);
	}

	/** Cash-account login; the app then goes where it was asked to go (GO), past the day's risk notice. */
	private static AppHost cashLogin() {
		AppHost host = AppHost.home().tradeLogin("310000001", "123456");
		host.waitFor(h -> !(h.top() instanceof JYLoginActivity), "the trade login");
		if (host.text().contains("入市需谨慎")) {
			host.click("确定");
		}
		return host;
	}

	/** Picks a security in a trade screen's code search dialog. */
	private static void pick(AppHost host, String code, String name) {
		host.touch(R.id.edt_stockcode).type(R.id.et_search, code).click(name);
	}

	/** A page as the web view shows it. */
	private static String fetch(String url) throws Exception {
		try (InputStream page = new URL(url).openStream()) {
			return new String(page.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/** The number that the server's answer names after the text, e.g. "合同号：1001". */
	private static String number(AppHost host, String after) {
		String text = host.text();
		return text.substring(text.indexOf(after) + after.length()).replaceAll("(?s)\\D.*", "");
	}

	@Test
	public void marginBuyThenCancel() {
		AppHost host = creditLogin();
		host.click("融资买入");
		pick(host, "600000", "浦发银行");
		host.type(R.id.bought_jine, "10.00").type(R.id.edt_mrsl, "100"); // below the last price: the order waits
		host.click("确定买入").click("确定").waitForText("委托已提交");
		String no = number(host, "合同号：");
		host.click("确定").back().click("撤单");
		host.waitForText(no).click(no).click(R.id.btn_one).click("确定").waitForText("撤单已提交");
		host.click("确定").settle();
		assertFalse(host.text().contains(no));
		// a short sale at or below the last price fills; its interest is paid, then the shares are returned directly
		host.goTo(KActivityMgr.JY_RZRQ_HOME, null).click("融券卖出");
		pick(host, "600000", "浦发银行");
		host.type(R.id.bought_jine, "10.00").type(R.id.edt_mrsl, "100");
		host.click("确定卖出").click("确定").waitForText("委托已提交");
		host.click("确定").goTo(KActivityMgr.JY_RZRQ_HQHK_GHRQFY, null).waitFor(h -> h.text().contains("应还利息\t\t") && !h.text().contains("应还利息\t\t0.00"),
				"the interest due");
		host.type(R.id.jy_rzrq_hkje, "100").click(R.id.btn_ok).click("确定");
		host.waitFor(h -> h.toast().startsWith("归还融券费用") && h.text().contains("应还利息\t\t0.00"), "the interest paid");
		host.goTo(KActivityMgr.JY_RZRQ_HQHK_ZJHQ, null).type(R.id.jy_rzrq_zjhk_zqdm, "600000").waitForText("浦发银行");
		host.type(R.id.jy_rzrq_zjhk_hqsl, "100").click(R.id.btn_ok).click("确定").waitForText("直接还券100股");
	}

	/**
	 * A margin buy at the market price (最优五档) goes out on the credit account that is logged in, also while
	 * another customer's account is logged in to ordinary trading.
	 */
	@Test
	public void marginMarketBuyBesideAnotherCashAccount() {
		AppHost host = AppHost.home().tradeLogin("310000002", "654321");
		host.waitFor(h -> !(h.top() instanceof JYLoginActivity), "the trade login");
		login(host.goTo(KActivityMgr.JY_RZRQ_LOGIN, null));
		host.waitFor(h -> !(h.top() instanceof JY_RZRQ_LoginActivity), "the credit login");
		if (!(host.top() instanceof JY_RZRQ_HomeActivity)) {
			host.goTo(KActivityMgr.JY_RZRQ_HOME, null);
		}
		host.click("融资买入");
		pick(host, "600000", "浦发银行");
		host.select(R.id.snr_trade_type, "最优五档即时成交剩余撤销").type(R.id.edt_mrsl, "100");
		host.click("确定买入").click("确定").waitForText("委托已提交");
	}

	@Test
	public void marginQueries() {
		AppHost host = creditLogin();
		host.click("综合查询").click("资产负债查询");
		host.waitForText("310000001").waitForText("正常");
		host.back().click("标的证券查询").waitForText("浦发银行");
		assertTrue(host.text().contains("融资融券标的"));
		host.back().click("新股额度查询").waitForText("0100000001");
		assertTrue(host.text().contains("新股申购额度"));
		// a short contract: listed with its amounts among the open contracts only, its repayment order set
		host.goTo(KActivityMgr.JY_RZRQ_HOME, null).click("融券卖出");
		pick(host, "600000", "浦发银行");
		host.type(R.id.bought_jine, "10.00").type(R.id.edt_mrsl, "200");
		host.click("确定卖出").click("确定").waitForText("委托已提交");
		String no = number(host, "合同号：");
		host.click("确定").goTo(KActivityMgr.JY_RZRQ_HOME, null).click("综合查询").click("合约查询").click(R.id.btn_search).waitForText(no);
		assertTrue(host.text().contains("2082.00")); // 200 × 10.41
		host.click("重查").click(R.id.JY_RZRQ_HYLB).click("已平仓合约").click("确定").click(R.id.btn_search).settle();
		assertFalse(host.text().contains(no));
		host.goTo(KActivityMgr.JY_RZRQ_HOME, null).click("合约偿还顺序").waitForText(no).click(no).click("合约偿还顺序设置");
		host.type(R.id.edt_diolg_type, "1").click("确定").click("确定").waitForText("负债合约" + no + "的偿还优先级已设为1");
	}

	@Test
	public void marginBankTransferAndCollateralOut() {
		AppHost host = creditLogin();
		host.scrollTo("银证转账").click("银证转账").click("银行转证券");
		host.type(R.id.jy_yzzz_yzz_bankMM, "111111").type(R.id.jy_yzzz_yzz_zjMM, "123456").type(R.id.jy_yzzz_yzz_zzje, "1000");
		host.click(R.id.btn_ok).click("确定").waitForText("流水号为:");
		String no = number(host, "流水号为:");
		host.click("完成").click("转账查询").waitFor(JY_RZRQ_ZZCXActivity.class); // the transfer screens' tabs
		host.waitForText(no);
		assertTrue(host.text().contains("1000.00"));
		host.click(R.id.btn_yhye).type(R.id.jy_yzzz_yzz_bankMM, "111111").click(R.id.btn_ok).click("查看结果").waitForText("查询银行余额");
		assertTrue(host.text(), host.text().matches("(?s).*查询银行余额(\n[^\n]*){3}\n[1-9]\\d*\\.\\d\\d\n.*")); // the bank's balance
		host.goTo(KActivityMgr.JY_RZRQ_HOME, null).scrollTo("担保品划转").click("担保品划转");
		if (host.top() instanceof Collateral_Transfer_Checkout) { // first the ordinary account's login
			login(host);
		}
		host.waitFor(JY_RZRQ_DBHZActivity.class);
		host.type(R.id.jy_rzrq_dbhz_zqdm, "600000").waitForText("浦发银行"); // credit -> ordinary, the first direction
		host.type(R.id.jy_rzrq_dbhz_zcsl, "100").click(R.id.btn_ok).click("确定").waitForText("担保品划出已提交");
	}

	/** A bank-to-securities amount that is no number, as a lone "." is, gets the amount message. */
	@Test
	public void marginBankTransferAmountNoNumber() {
		AppHost host = creditLogin();
		host.scrollTo("银证转账").click("银证转账").click("银行转证券");
		host.type(R.id.jy_yzzz_yzz_bankMM, "111111").type(R.id.jy_yzzz_yzz_zjMM, "123456").type(R.id.jy_yzzz_yzz_zzje, ".");
		host.click(R.id.btn_ok);
		assertEquals(host.screen().getString(R.string.err_yzzz_amount), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void lendSecuritiesOut() {
		AppHost host = cashLogin().goTo(KActivityMgr.JY_ZRTCJ, null).click("出借申报");
		host.type(R.id.edit_zrtcj_code, "600000").waitForText("浦发银行");
		host.type(R.id.edit_zrtcj_num, "1000").click(R.id.btn_ok).click("确定").waitForText("出借委托已提交");
		String no = number(host, "委托编号：");
		host.click("确定").back().click("申报撤单").waitForText(no);
		assertTrue(host.text().contains("转融通出借"));
		// 000001 is in demand: the lend fills as a contract at the 7-day rate, which is extended and recalled in part
		host.goTo(KActivityMgr.JY_ZRTCJ, null).click("出借申报").type(R.id.edit_zrtcj_code, "000001").waitForText("平安银行");
		host.select(R.id.spinner_zrgcj_day, "7").type(R.id.edit_zrtcj_num, "1000").click(R.id.btn_ok).click("确定");
		host.waitForText("已成交");
		String lent = number(host, "委托编号："), contract = number(host, "合约编号：");
		host.click("确定").back().click("申报撤单").waitForText(no);
		assertFalse(host.text().contains(lent));
		host.back().click("未了结合约查询").waitForText(contract);
		assertTrue(host.text().contains("1.50"));
		host.click(contract).waitForText("平安银行"); // 同意展期, filled in from the contract
		host.type(R.id.edit_zrtcj_dfzjbh, "ZJ001").type(R.id.edit_zrtcj_tyzqsl, "600").click(R.id.btn_ok).click("确定");
		host.waitForText("已同意展期600股").click("确定").goTo(KActivityMgr.JY_ZRTCJ, null).click("提前收回");
		host.type(R.id.edit_zrtcj_hybh, contract).waitForText("000001");
		host.type(R.id.edit_zrtcj_tqshyy, "自用").type(R.id.edit_zrtcj_tqshsl, "400").click(R.id.btn_ok).click("确定");
		host.waitForText("提前收回400股").click("确定").goTo(KActivityMgr.JY_ZRTCJ, null).click("合约查询");
		host.select(R.id.JY_HYCX_STYLE, "已终止合约").click(R.id.btn_search).waitForText(contract);
		assertTrue(host.text().contains("提前收回"));
	}

	@Test
	public void refinancingApply() {
		AppHost host = creditLogin().click("融资买入"); // an ordinary margin contract, which the agreement's repayment leaves
		pick(host, "600000", "浦发银行");
		host.type(R.id.bought_jine, "10.50").type(R.id.edt_mrsl, "100").click("确定买入").click("确定").waitForText("委托已提交");
		host.click("确定").goTo(KActivityMgr.JY_RZRQ_HOME, null).click("融券卖出"); // and an ordinary short contract, which the agreement's return leaves
		pick(host, "600000", "浦发银行");
		host.type(R.id.bought_jine, "10.00").type(R.id.edt_mrsl, "100").click("确定卖出").click("确定").waitForText("委托已提交");
		host.click("确定").goTo(KActivityMgr.JYRZRQ_ZRTJR, null).click("约定借入业务").click("约定融资申请");
		host.waitForText("3.20"); // the reference rate of a 7-day term
		host.type(R.id.edt_zrtjr_jrje, "20000").click(R.id.btn_ok).click("确定").waitForText("申请已提交");
		String no = number(host, "委托编号：");
		host.click("确定").back().click("当日委托查询").waitForText(no);
		assertTrue(host.text().contains("20000.00"));
		// one starting tomorrow waits and can be cancelled; today's is an agreed contract, drawn on by a special margin buy
		host.goTo(KActivityMgr.JYRZRQ_ZRTJR_YDJRYW, null).click("约定融资申请").waitForText("3.20").select(R.id.spinner_zrtjr_startdate, "T+1");
		host.type(R.id.edt_zrtjr_jrje, "5000").click(R.id.btn_ok).click("确定").waitForText("申请已提交");
		String later = number(host, "委托编号：");
		host.click("确定").back().click("委托撤单").waitForText(later);
		assertFalse(host.text().contains(no));
		host.click(later).click(R.id.btn_move).click("确定").waitForText("撤单已提交");
		host.click("确定").goTo(KActivityMgr.JYRZRQ_ZRTJR, null).click("专项融资融券").click("约定融资买入").click("约定合约").waitForText(no).click(no);
		host.touch(R.id.edt_stockcode);
		if (!host.text().contains("取消")) { // the first tap focuses the field
			host.touch(R.id.edt_stockcode);
		}
		host.type(R.id.et_search, "600000").click("浦发银行").type(R.id.bought_jine, "10.50").type(R.id.edt_mrsl, "1000");
		host.click("确定买入").click("确定").waitForText("委托已提交");
		String bought = number(host, "合同号：");
		host.click("确定").goTo(KActivityMgr.JYRZRQ_ZRTJR_YDJRYW, null).click("未终止约定合约查询").waitForText(no);
		assertTrue(host.text().contains("9590.00")); // 20000 less 1000 × 10.41
		host.goTo(KActivityMgr.JYRZRQ_ZRTJR_ZXRZRQ, null).click("约定直接还款").click("约定合约").waitForText(no).click(no);
		host.type(R.id.edit_zrtjr_hkje, "20000").click(R.id.btn_ok).click("确定").waitForText("还款10410.00元成功");
		host.click("确定").goTo(KActivityMgr.JYRZRQ_ZRTJR_ZXRZRQ, null).click("已终止合约查询").waitForText(bought).click(bought).click(R.id.btn_one);
		host.waitForText("直接还款");
		assertTrue(host.text().contains("10410.00"));
		// a 约定融券 agreement drawn on by a special short sale of 300; its direct return of 120 repays that contract
		host.goTo(KActivityMgr.JYRZRQ_ZRTJR_YDJRYW, null).click("约定融券申请").type(R.id.edt_zrtjr_zqdm, "600000").waitForText("浦发银行");
		host.type(R.id.edt_zrtjr_jrsl, "500").click(R.id.btn_ok).click("确定").waitForText("申请已提交");
		String lent = number(host, "委托编号：");
		host.click("确定").goTo(KActivityMgr.JYRZRQ_ZRTJR_ZXRZRQ, null).click("约定融券卖出").click("约定合约").waitForText(lent).click(lent);
		host.type(R.id.bought_jine, "10.00").type(R.id.edt_mrsl, "300").click("确定卖出").click("确定").waitForText("委托已提交");
		String sold = number(host, "合同号：");
		host.click("确定").goTo(KActivityMgr.JYRZRQ_ZRTJR_ZXRZRQ, null).click("约定直接还券").click("约定合约").waitForText(lent).click(lent);
		host.waitFor(h -> ((TextView) h.screen().findViewById(R.id.edit_zrtjr_kysl)).length() > 0, "可用数量");
		host.type(R.id.edit_zrtjr_hksl, "120").click(R.id.btn_ok).click("确定").waitForText("直接还券120股");
		host.click("确定").goTo(KActivityMgr.JYRZRQ_ZRTJR_ZXRZRQ, null).click("未终止合约查询").waitForText(sold).click(sold).click(R.id.btn_one);
		host.waitForText("直接还券");
		assertTrue(host.text().contains("\n120\n"));
	}

	/**
	 * An account not yet signed signs on the broker's page, then buys (its HK holder on the confirmation) and
	 * cancels; 标的证券 and 持仓 list HK securities only; a corporate action declared on a holding is listed; a filled
	 * buy takes its HKD amount and fees at the settlement rate from the funds that 资金查询 shows, and adds its value at
	 * that rate to the 市值 there.
	 */
	@Test
	public void hkConnectBuyThenCancel() throws Exception {
		AppHost host = AppHost.home().tradeLogin("310000002", "654321");
		host.waitFor(h -> !(h.top() instanceof JYLoginActivity), "the trade login");
		if (host.text().contains("入市需谨慎")) {
			host.click("确定");
		}
		host.goTo(KActivityMgr.JY_GGT_HOME, null).click("买入").click("确定"); // not signed: the prompt leads to signing
		host.waitFor(h -> h.webView() != null && Shadows.shadowOf(h.webView()).getLastLoadedUrl() != null, "the page");
		String page = fetch(Shadows.shadowOf(host.webView()).getLastLoadedUrl());
		host.tapLink("http://127.0.0.1:" + AppHost.PORT + page.replaceFirst("(?s).*<a href=\"([^\"]*)\".*", "$1"));
		assertTrue(fetch(Shadows.shadowOf(host.webView()).getLastLoadedUrl()).contains("已签约港股通"));

		host.goTo(KActivityMgr.JY_GGT_HOME, null).click("买入");
		pick(host, "00700", "腾讯控股");
		host.waitForText("384.80").type(R.id.bought_jine, "380.20").type(R.id.edt_mrsl, "100"); // the field offers ask 1; below the last the order waits
		host.click("确定买入").waitForText("股东代码：A100000002").click("确定").waitForText("委托已提交");
		String no = number(host, "合同号：");
		host.click("确定").back().click("撤单").waitForText(no);
		host.click(no).click(R.id.btn_move).click("确定").waitForText("撤单已提交").click("确定").settle();
		assertFalse(host.text().contains(no));

		host.back().click("综合查询").click("标的证券查询").waitForText("中国移动");
		assertFalse(host.text().contains("浦发银行"));
		host.goTo(KActivityMgr.JY_GGT_GSXW, null);
		pick(host, "00941", "中国移动");
		host.type(R.id.edt_actioncode, "CA0941").type(R.id.edt_report_amount, "300").click(R.id.btn_ok).click("确定");
		host.waitForText("可申报数量不足，可申报200股").click("确定"); // 200 held
		host.type(R.id.edt_actioncode, "CA0941").type(R.id.edt_report_amount, "200").click(R.id.btn_ok).click("确定");
		host.waitForText("业务流水号：");
		String declared = number(host, "业务流水号：");
		host.click("确定").click(R.id.btn_title_right).waitForText(declared);
		assertTrue(host.text().contains("CA0941"));
		host.goTo(KActivityMgr.JY_GGT_CCCX, null).waitForText("中国移动"); // 持仓 of HK securities only
		assertFalse(host.text().contains("贵州茅台"));

		host.goTo(KActivityMgr.JY_GGT_ZJCX, null).waitForText("310000002"); // 资金查询
		BigDecimal cash = new BigDecimal(((TextView) host.screen().findViewById(R.id.tv_ggt_zjye)).getText().toString());
		BigDecimal value = new BigDecimal(((TextView) host.screen().findViewById(R.id.tv_ggt_zxsz)).getText().toString());
		host.goTo(KActivityMgr.JY_GGT_HOME, null).click("买入");
		pick(host, "00941", "中国移动");
		host.waitForText("72.30").type(R.id.bought_jine, "73.00").type(R.id.edt_mrsl, "100"); // above the last: it fills
		host.click("确定买入").click("确定").waitForText("委托已提交");
		host.click("确定").goTo(KActivityMgr.JY_GGT_ZJCX, null); // filled at the last 72.85: (7285.00 + 10.74 fees) × 0.9246
		host.waitForText(cash.subtract(new BigDecimal("6745.64")).toPlainString());
		BigDecimal bought = new BigDecimal("72.85").multiply(new BigDecimal(100)).multiply(new BigDecimal("0.9246"));
		assertEquals(value.add(bought).setScale(2, RoundingMode.HALF_UP).toPlainString(), // in RMB at the settlement rate
				((TextView) host.screen().findViewById(R.id.tv_ggt_zxsz)).getText().toString());
	}

	/** A corporate action is declared on the holder account chosen in the screen's account list. */
	@Test
	public void hkCorporateActionOnChosenHolder() {
		AppHost host = AppHost.home().tradeLogin("310000002", "654321");
		host.waitFor(h -> !(h.top() instanceof JYLoginActivity), "the trade login");
		if (host.text().contains("入市需谨慎")) {
			host.click("确定");
		}
		host.goTo(KActivityMgr.JY_GGT_GSXW, null);
		pick(host, "00941", "中国移动");
		host.select(R.id.snr_account_type, "深圳A股 0100000002");
		host.type(R.id.edt_actioncode, "CA0941").type(R.id.edt_report_amount, "100").click(R.id.btn_ok).click("确定");
		host.waitForText("业务流水号：");
		String declared = number(host, "业务流水号：");
		host.click("确定").click(R.id.btn_title_right).waitForText(declared);
		assertTrue(host.text(), host.text().contains("0100000002"));
	}

	@Test
	public void rxtWebService() throws Exception {
		AppHost host = cashLogin().goTo(KActivityMgr.JY_RXT, null);
		host.waitFor(h -> h.webView() != null && Shadows.shadowOf(h.webView()).getLastLoadedUrl() != null, "the page");
		String url = Shadows.shadowOf(host.webView()).getLastLoadedUrl();
		assertTrue(url, url.endsWith("/page/rxt"));
		try (InputStream page = new URL(url).openStream()) { // what the web view shows
			assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("融信通"));
		}
	}

	@Test
	public void bankProductSubscribe() {
		AppHost host = cashLogin().goTo(KActivityMgr.JY_BANKPRO_HOME, null).click("产品查询").waitForText("工银理财稳健30天");
		host.click("工银理财稳健30天").click("认购").waitForText("BP0001");
		host.type(R.id.edt_bank_lccp_rg_rgje, "20000").click(R.id.btn_ok).click("确定").waitForText("认购委托已提交");
		String no = number(host, "委托编号：");
		host.click("确定").back().back().click("委托查询").waitForText(no);
		assertTrue(host.text().contains("20000.00"));
		host.back().click("份额查询").click("建信理财季季盈").waitForText("BP0002"); // a holding opens its redemption
		host.type(R.id.edt_bank_lccp_sh_shfe, "5000").click(R.id.btn_ok).click("确定").waitForText("赎回委托已提交");
		String redeemed = number(host, "委托编号：");
		host.click("确定").back().back().click("成交查询").waitForText(redeemed);
		assertTrue(host.text().contains("5117.50")); // 5000 shares at the net value 1.0235
	}

	@Test
	public void creditLoginWithEmptyPassword() {
		AppHost host = AppHost.home().goTo(KActivityMgr.JY_RZRQ_LOGIN, null);
		host.type(R.id.edt_account, "310000001").click(R.id.btn_title_right);
		assertEquals(host.screen().getString(R.string.err_pwd_blank), ShadowToast.getTextOfLatestToast());
	}

	/** The cancel sends the order that is checked, not a row tapped twice (checked, then unchecked) after it. */
	@Test
	public void bankProductCancelChecked() {
		AppHost host = cashLogin().goTo(KActivityMgr.JY_BANKPRO_HOME, null);
		String[] no = new String[2];
		for (int i = 0; i < 2; i++) {
			host.click("产品查询").waitForText("工银理财稳健30天").click("工银理财稳健30天").click("认购").waitForText("BP0001");
			host.type(R.id.edt_bank_lccp_rg_rgje, "10000").click(R.id.btn_ok).click("确定").waitForText("认购委托已提交");
			no[i] = number(host, "委托编号：");
			host.click("确定").back().back();
		}
		host.click("撤单").waitForText(no[1]);
		host.click(no[0]).click(no[1]).click(no[1]).click(R.id.btn_move).waitForText("撤销此笔委托");
		assertTrue(host.text(), host.text().contains("委托编号：" + no[0]));
		host.click("确定").waitForText("撤单已提交").click("确定").waitFor(h -> !h.text().contains(no[0]), "the cancelled order gone");
		assertTrue(host.text(), host.text().contains(no[1]));
	}

	/** A corporate action's report type 撤销 and its agency number stay when the code is picked again. */
	@Test
	public void hkCorporateActionKeepsReportType() {
		AppHost host = cashLogin().goTo(KActivityMgr.JY_GGT_GSXW, null);
		pick(host, "00941", "中国移动");
		host.select(R.id.snr_report_type, "撤销").type(R.id.edt_agencycode, "1001");
		pick(host, "00941", "中国移动");
		assertEquals("撤销", String.valueOf(((android.widget.Spinner) host.screen().findViewById(R.id.snr_report_type)).getSelectedItem()));
		assertEquals("1001", ((TextView) host.screen().findViewById(R.id.edt_agencycode)).getText().toString());
	}

	/** The terminated contracts' own query conditions open on terminated contracts, with their dates. */
	@Test
	public void lendContractQueryConditionsKeepTerminated() {
		AppHost host = cashLogin().goTo(KActivityMgr.JY_ZRTCJ, null).click("合约查询");
		host.select(R.id.JY_HYCX_STYLE, "已终止合约").click(R.id.btn_search).waitFor(JY_ZRTCJ_HYCXLISTActivity.class);
		host.click(R.id.btn_title_right).waitFor(JY_ZRTCJ_HYCXActivity.class);
		Spinner style = (Spinner) host.screen().findViewById(R.id.JY_HYCX_STYLE);
		assertEquals("已终止合约", style.getSelectedItem());
		assertEquals(View.VISIBLE, host.screen().findViewById(R.id.JY_HYCX_START_DATE).getVisibility());
	}

	/**
	 * Two orders ticked in 专项融资融券's 委托撤单 are cancelled on the credit account that is logged in, also while
	 * another customer's account is logged in to ordinary trading.
	 */
	@Test
	public void specialMarginBatchCancelBesideAnotherCashAccount() {
		AppHost host = AppHost.home().tradeLogin("310000002", "654321");
		host.waitFor(h -> !(h.top() instanceof JYLoginActivity), "the trade login");
		login(host.goTo(KActivityMgr.JY_RZRQ_LOGIN, null));
		host.waitFor(h -> !(h.top() instanceof JY_RZRQ_LoginActivity), "the credit login");
		String[] no = new String[2];
		for (int i = 0; i < 2; i++) {
			host.goTo(KActivityMgr.JY_RZRQ_HOME, null).click("融资买入");
			pick(host, "600000", "浦发银行");
			host.type(R.id.bought_jine, "10.00").type(R.id.edt_mrsl, "100"); // below the last price: the order waits
			host.click("确定买入").click("确定").waitForText("委托已提交");
			no[i] = number(host, "合同号：");
			host.click("确定");
		}
		host.goTo(KActivityMgr.JYRZRQ_ZRTJR_WTCDCX, null).waitForText(no[0]).waitForText(no[1]);
		host.click(no[0]).click(no[1]).click(R.id.btn_one).click("确定").waitForText("撤单已提交");
		host.click("确定").settle();
		assertFalse(host.text().contains(no[0]));
		assertFalse(host.text().contains(no[1]));
	}

	/** 撤单 in 专项融资融券's 委托撤单 with orders listed and none ticked asks for a pick. */
	@Test
	public void specialMarginCancelWithNoneTicked() {
		AppHost host = creditLogin().click("融资买入");
		pick(host, "600000", "浦发银行");
		host.type(R.id.bought_jine, "10.00").type(R.id.edt_mrsl, "100"); // below the last price: the order waits
		host.click("确定买入").click("确定").waitForText("委托已提交");
		String no = number(host, "合同号：");
		host.click("确定").goTo(KActivityMgr.JYRZRQ_ZRTJR_WTCDCX, null).waitForText(no).click(R.id.btn_one);
		assertEquals(host.screen().getString(R.string.err_noselect), ShadowToast.getTextOfLatestToast());
	}
}
