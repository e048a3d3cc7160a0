package com.fennovik.android.phone.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.fennovik.android.phone.AppHost;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.jj.activity.FundHomeActivity;
import com.fennovik.android.phone.jy.activity.JYListHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Jobs of the special trade area: new shares, repo, quoted repo, agreed repurchase,
 * share transfer, warrants, put-back and tender offers, agreements and contracts, risk assessment and
 * network voting; each from the app's start, through its router and screens, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class SpecialTradeJobsTest {

	private static final DateTimeFormatter HHMMSS = DateTimeFormatter.ofPattern("HHmmss");

	/** The app on its trade home, logged in to account 310000001, the risk notice closed. */
	private static AppHost trade() {
		return trade("310000001", "123456");
	}

	private static AppHost trade(String account, String password) {
		AppHost host = AppHost.home().tradeLogin(account, password);
		if (host.text().contains("今日不再提示")) {
			host.click("确定");
		}
		return host;
	}

	/** The page that the screen's web view shows. */
	private static String page(AppHost host) {
		ShadowWebView.LoadDataWithBaseURL data = host.webView() == null ? null
				: Shadows.shadowOf(host.webView()).getLastLoadDataWithBaseURL();
		return data == null || data.data == null ? "" : data.data;
	}

	/** Runs the app until it shows a toast (SysInfo.showMessage) that begins with the message. */
	private static void waitForToast(AppHost host, String message) {
		host.waitFor(h -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(message), "toast \"" + message + "\"");
	}

	/**
	 * Today's new shares (account 310000002): the batch subscription offers each share within the account's quota
	 * (Shanghai 16000 capped by the share's limit 10000, Shenzhen 4000) under its market's holder; the Shenzhen share
	 * subscribed again alone goes under the Shenzhen holder and is refused past the quota that the batch used up; all
	 * their allotment numbers show in the allotment query; a payment priority set on a won share orders the winning lots.
	 */
	@Test
	public void ipoSubscribe() {
		AppHost host = trade("310000002", "654321");
		host.goTo(KActivityMgr.JY_QTJY_XGSG_HOME, null).click("今日新股");
		host.waitForText("深模拟新股  301688");
		host.click(R.id.btn_all_buy).waitForText("一键申购");
		assertTrue(host.text(), host.text().replaceAll("\\s+", " ").contains("股东代码: A100000002 证券名称: 沪模拟新股 证券代码: "
				+ "732688 委托数量: 10000 股东代码: 0100000002 证券名称: 深模拟新股 证券代码: 301688 委托数量: 4000"));
		host.click("确定").waitForText("申购委托已提交：沪模拟新股(732688) 10000股").click("确定");
		((View) host.find("深模拟新股  301688").getParent()).findViewById(R.id.btn_buy).performClick();
		host.waitForText("18.60");
		host.type(R.id.edt_mrsl, "500").click(R.id.btn_ok);
		host.waitForText("股东代码：深圳A股 0100000002").click("确定");
		host.waitForText("超过申购额度4000股（已申购4000股）").click("确定");
		host.back();
		host.goTo(KActivityMgr.JY_QTJY_XGSG_HOME, null).click("配号查询");
		host.click("查询").waitForText("沪模拟新股");
		assertTrue(host.text(), host.text().contains("732688") && host.text().contains("301688"));
		// a payment priority of 1 set on the second of the account's won shares lists it first
		host.back();
		host.goTo(KActivityMgr.JY_QTJY_XGSG_HOME, null).click("中签查询");
		payFirst(host, "缴款优先级设置");
	}

	/** On a list of the account's won shares: priority 1 set on the second (in the dialog with the title) lists it first. */
	private static void payFirst(AppHost host, String dialog) {
		host.click("查询").waitForText("深模拟中签");
		assertTrue(host.text(), host.text().indexOf("沪模拟中签") < host.text().indexOf("深模拟中签"));
		host.click("深模拟中签").click("放弃认购");
		host.waitForText(dialog).type(R.id.edt_diolg_type, "1").click("确定");
		waitForToast(host, "深模拟中签的缴款优先级已设为1");
		host.waitFor(h -> h.text().contains("沪模拟中签") && h.text().indexOf("深模拟中签") < h.text().indexOf("沪模拟中签"),
				"the won shares in the new order");
	}

	/**
	 * 申购宝 lists the day's new shares from its news feed; one subscribed (up to the Shenzhen quota, 2000) shows in
	 * today's orders; its news of the new shares and of the upcoming ones, the quota query and the subscription payments
	 * show theirs; a payment priority orders the won shares.
	 */
	@Test
	public void shenGouBaoSubscribe() {
		AppHost host = trade();
		host.goTo(KActivityMgr.FUND_SGB_HOME, null).click("普通账户");
		host.waitForText("申购新股").click("新股资讯");
		host.waitFor(h -> page(h).contains("深模拟新股（301688）今日申购"), "the new-share news");
		host.tapLink("1").waitFor(h -> page(h).contains("发行价18.60元，发行数量25000000股"), "the news of 301688");
		host.back();
		host.waitForText("待发新股").click("待发新股");
		host.waitFor(h -> page(h).contains("沪待发新股（732699）") && page(h).contains("深待发新股（301699）"), "the upcoming shares");
		host.back();
		host.waitForText("权益额度查询").click("权益额度查询");
		host.waitForText("新股申购额度");
		assertTrue(host.text(), host.text().contains("0100000001"));
		host.back();
		host.waitForText("认购扣收信息查询").click("认购扣收信息查询");
		host.click("查询").waitForText("沪模拟中签");
		host.back();
		// a payment priority of 1 set on the second won share (the 中签 tab of 新股配号及中签, as a build with CPID
		// 600259 opens it) lists it first
		host.waitForText("新股配号及中签").click("新股配号及中签");
		String cpid = SysConfigs.CPID;
		SysConfigs.CPID = "600259";
		try {
			host.click(R.id.btn_zqcx);
		} finally {
			SysConfigs.CPID = cpid;
		}
		payFirst(host, "扣款优先级设置");
		host.back();
		host.waitForText("申购新股").click("申购新股");
		host.waitForText("深模拟新股").click("深模拟新股");
		host.click(R.id.btn_jy_cccx_mr);
		host.waitForText("18.60");
		host.type(R.id.edt_sggs, "500").click(R.id.btn_sg);
		host.waitForText("最大可申购：2000(股)").click("确定");
		host.waitForText("申购委托已提交").click("确定");
		host.back();
		host.back();
		host.waitForText("委托查询").click("委托查询");
		host.waitForText("查询").click("查询");
		host.waitForText("301688");
		assertTrue(host.text(), host.text().contains("深模拟新股"));
	}

	/** Bond repo: a held treasury bond pledged into the repo pool shows in the standard-bond summary. */
	@Test
	public void bondRepoPledge() {
		AppHost host = trade();
		host.goTo(KActivityMgr.ZQHG_DEFAULT, null).click("质押入库");
		host.waitForText("可委托数量：").click(R.id.edt_stockcode);
		host.type(R.id.et_search, "019547").click("16国债19");
		host.waitForText("019547\t16国债19");
		host.type(R.id.bought_jine, "100.20").type(R.id.edt_mrsl, "100").click(R.id.btn_ok);
		host.waitForText("取消").click("确定");
		host.waitForText("质押入库已提交").click("确定");
		host.back();
		host.click("标准券汇总查询");
		host.waitForText("019547");
		assertTrue(host.text(), host.text().contains("98"));
	}

	/** Quoted repo (Shanghai): buy a product; the contract shows in the not-yet-due repo query. */
	@Test
	public void quotedRepoBuy() {
		AppHost host = trade();
		host.goTo(KActivityMgr.JY_BJHG_HOME, null).click("报价回购买入");
		host.waitForText("沪报价7天");
		host.type(R.id.edt_bjhg_wtsl, "10000").click(R.id.btn_bjhg_ensure);
		host.waitForText("股东代码：A100000001").click("确定");
		host.waitForText("报价回购买入成功").click("确定");
		host.back();
		host.click("未到期回购查询");
		host.waitForText("205001");
		assertTrue(host.text(), host.text().contains("10000"));
	}

	/**
	 * Quoted repo (Shenzhen): the screen offers the Shenzhen products; one bought under the Shenzhen holder shows
	 * in the not-yet-due query and, beside a Shanghai one, alone in the Shenzhen contract list.
	 */
	@Test
	public void szQuotedRepoBuy() {
		AppHost host = trade();
		host.goTo(KActivityMgr.JY_SZBJHG_HOME, null).click("报价回购买入");
		host.waitForText("深报价7天");
		host.select(R.id.jy_bjhg_cpdh, "131981").waitForText("深报价28天");
		host.type(R.id.edt_bjhg_wtsl, "5000").click(R.id.btn_bjhg_ensure);
		host.waitForText("股东代码：0100000001").click("确定");
		host.waitForText("报价回购买入成功").click("确定");
		host.back();
		host.click("未到期回购查询");
		host.waitForText("131981");
		assertTrue(host.text(), host.text().contains("深报价28天"));
		// with a Shanghai contract too, the Shenzhen screens' own contract list (提前购回) shows the Shenzhen one only
		host.goTo(KActivityMgr.JY_BJHG_HOME, null).click("报价回购买入");
		host.waitForText("沪报价7天").type(R.id.edt_bjhg_wtsl, "1000").click(R.id.btn_bjhg_ensure);
		host.waitForText("股东代码：A100000001").click("确定");
		host.waitForText("报价回购买入成功").click("确定");
		host.goTo(KActivityMgr.JY_SZBJHG_HOME, null).click("提前购回");
		host.waitForText("131981");
		assertTrue(host.text(), !host.text().contains("205001"));
	}

	/** Agreed repurchase: the contracts awaiting repurchase list the account's open contract; its own underlyings. */
	@Test
	public void agreedRepurchaseQuery() {
		AppHost host = trade();
		host.goTo(KActivityMgr.JY_YDGH_HOME, null).click("待购回合约查询");
		host.waitForText("查询").click("查询");
		host.waitForText("880001");
		assertTrue(host.text(), host.text().contains("浦发银行") && !host.text().contains("880002"));
		// the underlying query lists agreed repurchase's underlyings, not the margin targets
		host.back();
		host.goTo(KActivityMgr.JY_YDGH_HOME, null).click("标的证券信息查询");
		host.waitForText("约定购回标的");
		assertTrue(host.text(), host.text().contains("工商银行") && !host.text().contains("融资融券标的")
				&& !host.text().contains("贵州茅台"));
	}

	/** Quoted share transfer: an intention to buy a transfer-system share shows in the intention-order query. */
	@Test
	public void quotedTransferIntention() {
		AppHost host = trade();
		host.goTo(KActivityMgr.JY_BJZR_HOME, null).click("意向买入");
		host.waitFor(com.fennovik.android.phone.jy.activity.JYTradeActivity.class);
		host.touch(R.id.edt_stockcode).type(R.id.et_search, "430719").click("模拟三板B");
		host.type(R.id.bought_jine, "3.05").type(R.id.edt_mrsl, "1000").click(R.id.btn_ok);
		host.waitForText("意向买入确认").click("确定");
		host.waitForText("意向买入已申报").click("确定");
		host.back();
		host.click("意向单查询");
		host.waitForText("3.05");
		assertTrue(host.text(), host.text().contains("模拟三板B"));
	}

	/** Share transfer: a buy of a transfer-system share shows in the transfer order query. */
	@Test
	public void shareTransferBuy() {
		AppHost host = trade();
		host.goTo(KActivityMgr.GFZR_HOME, null).click("买入");
		host.waitFor(com.fennovik.android.phone.jy.gfzr.activity.GFZR_TradeActivity.class);
		host.touch(R.id.edt_stockcode).type(R.id.et_search, "430718").click("模拟三板A");
		host.type(R.id.bought_jine, "5.20").type(R.id.edt_mrsl, "300").click(R.id.btn_ok);
		host.waitForText("您确定委托此单吗").click("确定");
		host.waitForText("委托已提交").click("确定");
		host.back();
		host.scrollTo("委托查询").click("委托查询");
		host.waitForText("查询").click("查询");
		host.waitForText("430718");
		assertTrue(host.text(), host.text().contains("模拟三板A"));
	}

	/** Share transfer opened in a 三板 mode (定价买入): the order is confirmed and placed as a buy. */
	@Test
	public void shareTransferPricedBuy() {
		AppHost host = trade();
		ViewParams.bundle.putInt("JY_MM", 14);
		host.goTo(KActivityMgr.GFZR_TRADE, ViewParams.bundle);
		host.waitFor(com.fennovik.android.phone.jy.gfzr.activity.GFZR_TradeActivity.class);
		host.touch(R.id.edt_stockcode).type(R.id.et_search, "430718").click("模拟三板A");
		host.type(R.id.bought_jine, "5.20").type(R.id.edt_mrsl, "300").click(R.id.btn_ok);
		host.waitForText("定价买入确认").click("确定");
		host.waitForText("委托已提交");
	}

	/** Warrant exercise: exercising part of a held call warrant leaves the rest in the positions. */
	@Test
	public void warrantExercise() {
		AppHost host = trade();
		host.goTo(KActivityMgr.JY_QZXQ, null);
		host.type(R.id.edt_qzxq_xqdm, "580026").waitForText("浦发认购");
		host.type(R.id.edt_qzxq_xqjg, "9.60").type(R.id.edt_qzxq_xqsl, "1000").click(R.id.btn_qzxq_xq);
		host.waitForText("行权信息").click("确定");
		waitForToast(host, "行权成功，得到浦发银行1000股，合同号：");
		host.goTo(KActivityMgr.TRADE_CCCX, null).waitForText("浦发认购");
		assertTrue(host.text(), host.text().contains("4000"));
	}

	/** Convertible put-back: bonds put back to the issuer pay their put price into the account's fund flow. */
	@Test
	public void convertiblePutBack() {
		AppHost host = trade();
		host.goTo(KActivityMgr.TRADE_TUTN_BACK_TO_SALE, null).select(R.id.snr_trade_type, "可转债回售");
		host.click(R.id.edt_stockcode).type(R.id.et_search, "110059").click("浦发转债");
		host.type(R.id.bought_jine, "100.30").type(R.id.edt_mrsl, "10").click(R.id.btn_ok);
		host.waitForText("您确认委托此单吗").click("确定");
		waitForToast(host, "回售成功，得到资金1003.00元，合同号：");
		host.goTo(KActivityMgr.TRADE_ZJLS, null).click("查询").waitForText("浦发转债");
		assertTrue(host.text(), host.text().contains("1003.00"));
	}

	/** Special agreements: a risk disclosure accepted from the agreement list then shows as signed. */
	@Test
	public void specialAgreementSign() {
		AppHost host = trade();
		host.goTo(KActivityMgr.JY_DZQY, null).waitForText("创业板投资风险揭示书").click("创业板投资风险揭示书");
		host.waitForText("创业板股票价格波动较大").click("接受");
		host.waitForText("协议已签署").click("确定");
		host.click("创业板投资风险揭示书");
		host.waitForText("您已签署创业板投资风险揭示书");
		assertTrue(host.text(), host.text().contains("是否要撤销此协议"));
	}

	/** Electronic contracts: a contract signed on the signing screen shows as signed on the cancel screen. */
	@Test
	public void electronicContractSign() {
		AppHost host = trade();
		host.goTo(KActivityMgr.TRADE_DZHT, null).click("电子合同签署");
		host.waitForText("成长集合资产管理计划").click("成长集合资产管理计划");
		host.click(R.id.btn_jy_cccx_mr);
		host.waitForText("电子合同签署确认").click("确定");
		host.waitForText("成长集合资产管理计划电子合同签署成功").click("确定");
		host.back();
		host.click("电子合同撤销");
		host.waitForText("已签署");
		assertTrue(host.text(), host.text().contains("成长集合资产管理计划"));
	}

	/**
	 * Signing the last unsigned contract empties the signing list, and 合同签署 then says that there is
	 * nothing to sign (account 310000002, whose contracts no other test signs; both are cancelled again).
	 */
	@Test
	public void electronicContractSignLast() {
		String[] names = { "稳健集合资产管理计划", "成长集合资产管理计划" };
		AppHost host = trade("310000002", "654321");
		host.goTo(KActivityMgr.TRADE_DZHT, null).click("电子合同签署");
		for (String name : names) {
			host.waitForText(name).click(name);
			host.click(R.id.btn_jy_cccx_mr);
			host.waitForText("电子合同签署确认").click("确定");
			host.waitForText(name + "电子合同签署成功").click("确定");
		}
		waitForToast(host, "没有查询结果");
		assertFalse(host.text(), host.text().contains("集合资产管理计划"));
		int shown = ShadowToast.shownToastCount();
		host.click(R.id.btn_jy_cccx_mr);
		host.waitFor(h -> ShadowToast.shownToastCount() > shown && "没有查询结果".equals(ShadowToast.getTextOfLatestToast()),
				"toast \"没有查询结果\"");
		host.back();
		host.click("电子合同撤销");
		for (String name : names) {
			host.waitForText(name).click(name);
			host.click(R.id.btn_jy_cccx_mr);
			host.waitForText("电子合同撤销确认").click("确定");
			host.waitForText(name + "电子合同已撤销").click("确定");
		}
	}

	/**
	 * Risk assessment: answering the questionnaire gives the level that the answers score; the trade menu's
	 * 风险测评 does so too and, confirmed, goes back to the trade menu (not to a screen visited before, 现金宝); the fund
	 * home's, after it, back to the fund home (not to the trade menu).
	 */
	@Test
	public void riskAssessment() {
		AppHost host = trade();
		host.goTo(KActivityMgr.JY_FXCP, null).waitForText("您的风险承受能力等级是：").click(R.id.btn_fxcp_start);
		answer(host);
		host.waitForText("您的风险承受能力等级是：平衡型");
		host.goTo(KActivityMgr.FUNDS_XJB, null).waitForText("现金宝签约");
		host.goTo(KActivityMgr.TRADE_HOME, null).scrollTo("风险测评").click("风险测评");
		answer(host);
		host.waitForText("平衡型").click("确定");
		host.waitFor(JYListHomeActivity.class);
		host.goTo(KActivityMgr.FUNDS_DEFAULT, null).scrollTo("风险测评").click("风险测评");
		answer(host);
		host.waitForText("平衡型").click("确定");
		host.waitFor(FundHomeActivity.class);
	}

	/** The stand-in's three questions, answered for 10 + 30 + 15 points. */
	private static void answer(AppHost host) {
		host.waitForText("第1/3题").click("B.1至5年").click(R.id.btn_next);
		host.waitForText("第2/3题").click("C.30%以内").click(R.id.btn_next);
		host.waitForText("第3/3题").click("B.稳健增值").click(R.id.fxcpst_btn_ok);
	}

	/**
	 * Network voting: a vote on a shareholder meeting's motion shows in the vote query; one without the company's shares
	 * is refused; the credit account's vote lists the motions of the company whose code is typed.
	 */
	@Test
	public void networkVote() {
		AppHost host = trade();
		host.goTo(KActivityMgr.JY_WLTP_HOME, null).waitForText("浦发银行2024年第一次临时股东大会").click("浦发银行2024年第一次临时股东大会");
		host.waitForText("关于续聘会计师事务所的议案").click("关于续聘会计师事务所的议案");
		host.click("同意").click(R.id.kds_jy_tj);
		String before = LocalTime.now().format(HHMMSS);
		host.waitForText("提交投票意见").click("确定");
		host.waitForText("投票成功，共表决1项议案").click("确定");
		String after = LocalTime.now().format(HHMMSS);
		host.back();
		host.click("投票查询");
		host.waitForText("关于续聘会计师事务所的议案");
		assertTrue(host.text(), host.text().contains("同意"));
		// the meeting of a company whose shares the account doesn't hold refuses its vote
		host.goTo(KActivityMgr.JY_WLTP_HOME, null).waitForText("贵州茅台2024年年度股东大会").click("贵州茅台2024年年度股东大会");
		host.waitForText("关于2024年度董事会工作报告的议案").click("关于2024年度董事会工作报告的议案");
		host.click("同意").click(R.id.kds_jy_tj);
		host.waitForText("提交投票意见").click("确定");
		host.waitForText("您未持有贵州茅台的股份");
		// the credit account's vote (router 1256) lists the motions of the typed company's meeting only
		host = CreditJobsTest.creditLogin().goTo(KActivityMgr.JY_RZRQ_TPSR, null);
		host.type(R.id.edt_rzrq_code, "600519").click(R.id.btn_tpqr).waitForText("非累积投票");
		assertTrue(host.text(), host.text().contains("1.00") && !host.text().contains("2.00"));
		// the vote result query (router 1257) answers the vote's own time, not a later query's
		host.waitFor(h -> !LocalTime.now().format(HHMMSS).equals(after), "a later second");
		host.goTo(KActivityMgr.JY_RZRQ_TPCXJG, null).waitForText("关于续聘会计师事务所的议案");
		assertTrue(host.text(), host.text().lines().anyMatch(l -> l.length() == 6 && l.compareTo(before) >= 0 && l.compareTo(after) <= 0));
		// the margin menu's network vote query lists the vote of the credit account's holder
		host.goTo(KActivityMgr.JY_RZRQ_HOME, null).scrollTo("网络投票").click("网络投票").click(R.id.btn_title_right);
		host.waitForText("关于续聘会计师事务所的议案");
	}

	/** The area's harmless mistake: a subscription with no amount is stopped by the screen's own message. */
	@Test
	public void ipoEmptyAmount() {
		AppHost host = trade();
		host.goTo(KActivityMgr.JY_QTJY_XGSG_HOME, null).click("今日新股");
		host.waitForText("沪模拟新股  732688");
		host.click("申购");
		host.waitForText("12.50");
		host.click(R.id.btn_ok);
		waitForToast(host, "买入数量不能为空");
	}

	/** A tap on a quote level of the put-back screen puts that level's price into the price box. */
	@Test
	public void convertiblePutBackQuoteLevel() {
		AppHost host = trade();
		host.goTo(KActivityMgr.TRADE_TUTN_BACK_TO_SALE, null).select(R.id.snr_trade_type, "可转债回售");
		host.click(R.id.edt_stockcode).type(R.id.et_search, "110059").click("浦发转债");
		TextView level = (TextView) host.screen().findViewById(R.id.buy_price2);
		host.waitFor(h -> level.getText().toString().matches("[0-9.]+"), "the quote levels");
		host.click(R.id.layout_buy2);
		assertEquals(level.getText().toString(), ((TextView) host.screen().findViewById(R.id.bought_jine)).getText().toString());
	}

	/**
	 * Early repurchase of quoted repo contracts: of two contracts ticked, the one ticked and unticked again stays;
	 * the confirmation names the one still ticked, and that one is repurchased.
	 */
	@Test
	public void quotedRepoEarlyRepurchaseTicked() {
		AppHost host = trade();
		String[] no = { quotedRepoContract(host), quotedRepoContract(host) };
		host.goTo(KActivityMgr.JY_BJHG_HOME, null).click("提前购回");
		tap(host, no[0], no[1], no[1]).click(R.id.btn_jy_bjhg_handle).waitForText("提前购回操作");
		assertTrue(host.text(), host.text().contains("成交编号：" + no[0]));
		host.click("确定").waitForText("提前购回已提交，共1笔").click("确定");
		host.waitFor(h -> row(h, no[1]), "the row of " + no[1]);
		assertFalse(host.text(), row(host, no[0]));
	}

	/** Whether a row of the screen's list shows the text (scrolled into view if so). */
	private static boolean row(AppHost host, String text) {
		try {
			host.scrollToLast(text);
			return true;
		} catch (AssertionError e) {
			return false;
		}
	}

	/** Taps the rows of the screen's list that show the texts, in turn, each scrolled into view first. */
	private static AppHost tap(AppHost host, String... rows) {
		for (String text : rows) {
			host.waitFor(h -> row(h, text), "a row showing " + text).click(text);
		}
		return host;
	}

	/** Buys a Shanghai quoted repo product (1101) and returns its contract number. */
	private static String quotedRepoContract(AppHost host) {
		host.goTo(KActivityMgr.JY_BJHG_HOME, null).click("报价回购买入");
		host.waitForText("沪报价7天").type(R.id.edt_bjhg_wtsl, "2000").click(R.id.btn_bjhg_ensure);
		host.waitForText("股东代码：A100000001").click("确定");
		host.waitForText("报价回购买入成功");
		Matcher m = Pattern.compile("合同号：(\\w+)").matcher(host.text());
		assertTrue(host.text(), m.find());
		host.click("确定");
		return m.group(1);
	}

	/**
	 * The early-termination reservation (预约提前购回 of the Shenzhen screens) of two contracts ticked, the second
	 * unticked again, names and reserves the one still ticked.
	 */
	@Test
	public void quotedRepoReserveTicked() {
		AppHost host = trade();
		String[] no = { quotedRepoContract(host), quotedRepoContract(host) };
		host.goTo(KActivityMgr.JY_SZBJHG_HOME, null).click("预约提前购回");
		tap(host, no[0], no[1], no[1]).click(R.id.btn_jy_bjhg_handle);
		((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		host.settle().waitForText("您确定预约提前终止此笔委托吗？");
		assertTrue(host.text(), host.text().contains("成交编号：" + no[0]));
		host.click("确定").waitForText("预约提前终止已提交，共1笔");
	}

	/**
	 * Share transfer cancel with no order to cancel (account 310000002, which places none): the screen says so
	 * once, and 撤单 says so again.
	 */
	@Test
	public void shareTransferCancelNone() {
		AppHost host = trade("310000002", "654321");
		int before = ShadowToast.shownToastCount();
		host.goTo(KActivityMgr.GFZR_HOME, null).click("撤单");
		waitForToast(host, "没有查询结果");
		assertTrue(String.valueOf(ShadowToast.shownToastCount() - before), ShadowToast.shownToastCount() == before + 1);
		host.click(R.id.btn_move);
		host.waitFor(h -> ShadowToast.shownToastCount() == before + 2 && "没有查询结果".equals(ShadowToast.getTextOfLatestToast()),
				"toast \"没有查询结果\"");
	}

	/** An early repurchase of a Shenzhen quoted repo's only contract ends it; the screen then says it finds none. */
	@Test
	public void szQuotedRepoEarlyRepurchase() {
		AppHost host = trade("310000002", "654321");
		host.goTo(KActivityMgr.JY_SZBJHG_HOME, null).click("报价回购买入");
		host.waitForText("深报价7天").type(R.id.edt_bjhg_wtsl, "1000").click(R.id.btn_bjhg_ensure);
		host.waitForText("股东代码：0100000002").click("确定");
		host.waitForText("报价回购买入成功").click("确定");
		host.goTo(KActivityMgr.JY_SZBJHG_HOME, null).click("提前购回").waitForText("131980").click("131980").click(R.id.btn_jy_bjhg_handle);
		host.waitFor(com.fennovik.android.phone.jy.szbjhg.activity.JY_SZBJHG_HGZZActivity.class);
		host.waitForText("深报价7天").type(R.id.edt_szbjhg_ghsl, "1000").click(R.id.btn_jy_bjhg_handle);
		host.waitForText("提前购回操作").click("确定");
		host.waitForText("提前购回已提交").click("确定");
		waitForToast(host, host.screen().getString(R.string.err_noresult));
	}

	/** A row of today's new shares opens that share's details. */
	@Test
	public void ipoNewShareDetails() {
		AppHost host = trade();
		host.goTo(KActivityMgr.JY_QTJY_XGSG_HOME, null).click("今日新股");
		host.waitForText("沪模拟新股  732688").click("沪模拟新股  732688");
		host.waitForText("新股详情");
		assertTrue(host.text(), host.text().contains("证券代码  732688"));
	}
}
