package com.fennovik.android.phone.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.fennovik.android.phone.AppHost;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.jj.activity.FundCompanyQryActivity;
import com.fennovik.android.phone.jj.activity.FundDQLCMXCXActivity;
import com.fennovik.android.phone.jj.activity.FundDSCXActivity;
import com.fennovik.android.phone.jj.activity.FundDSSQActivity;
import com.fennovik.android.phone.jj.activity.FundDTCXActivity;
import com.fennovik.android.phone.jj.activity.FundDTSQActivity;
import com.fennovik.android.phone.jj.activity.FundFECXActivity;
import com.fennovik.android.phone.jj.activity.FundHomeActivity;
import com.fennovik.android.phone.jj.activity.FundJYZHCXActivity;
import com.fennovik.android.phone.jj.activity.FundJZCXActivity;
import com.fennovik.android.phone.jj.activity.FundLoginActivity;
import com.fennovik.android.phone.jj.activity.FundNewCJCXActivity;
import com.fennovik.android.phone.jj.activity.FundNewCJCXListActivity;
import com.fennovik.android.phone.jj.activity.FundRevokeActivity;
import com.fennovik.android.phone.jj.activity.FundSGActivity;
import com.fennovik.android.phone.jj.activity.FundSHActivity;
import com.fennovik.android.phone.jj.activity.FundWTCXActivity;
import com.fennovik.android.phone.jj.activity.FundWTCXListActivity;
import com.fennovik.android.phone.jj.activity.FundZCCXActivity;
import com.fennovik.android.phone.jj.activity.FundZCCXNewActivity;
import com.fennovik.android.phone.jj.activity.HBFundSGActivity;
import com.fennovik.android.phone.jj.activity.HBFundSHActivity;
import com.fennovik.android.phone.jj.activity.MyFundOpenActivity;
import com.fennovik.android.phone.jj.cnjj.activity.FundETFGPRGActivity;
import com.fennovik.android.phone.jj.cnjj.activity.FundETFRGCXActivity;
import com.fennovik.android.phone.jj.cnjj.activity.FundETFXJRGActivity;
import com.fennovik.android.phone.jj.cnjj.activity.FundLOFRGActivity;
import com.fennovik.android.phone.jj.jjyywt.activity.JY_FUNDYY_KYYJJXXActivity;
import com.fennovik.android.phone.jj.jjyywt.activity.JY_FUNDYY_YYCDActivity;
import com.fennovik.android.phone.jj.jjyywt.activity.JY_FUNDYY_YYSGActivity;
import com.fennovik.android.phone.jj.jjyywt.activity.JY_FUNDYY_YYWTActivity;
import com.fennovik.android.phone.jj.lcjj.activity.FundTXBActivity;
import com.fennovik.android.phone.jj.lcjj.activity.FundXJBCPXXSZActivity;
import com.fennovik.android.phone.jj.lcjj.activity.FundXJBCXActivity;
import com.fennovik.android.phone.jj.lcjj.activity.FundXJBQSActivity;
import com.fennovik.android.phone.jj.lcjj.activity.FundXJBYYQKActivity;
import com.fennovik.android.phone.jj.lcjj.activity.FundXJBYYQSZKActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Jobs of the fund area: fund login and accounts, OTC fund trading and queries, SIP and
 * scheduled redemption, money-market funds, exchange funds, cash management and fund appointments; each
 * from the app's start, through its router and screens, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class FundJobsTest {

	/** The app on its trade home, logged in to account 310000001, the risk notice closed. */
	private static AppHost trade() {
		AppHost host = AppHost.home().tradeLogin("310000001", "123456");
		if (host.text().contains("今日不再提示")) {
			host.click("确定");
		}
		return host;
	}

	/** Runs the app until it shows the message in a toast (SysInfo.showMessage). */
	private static void waitForToast(AppHost host, String message) {
		host.waitFor(h -> message.equals(ShadowToast.getTextOfLatestToast()), "toast \"" + message + "\"");
	}

	/** The number that the screen's message gives after the label (e.g. 流水号：1001). */
	private static String number(AppHost host, String label) {
		Matcher m = Pattern.compile(label + "[：:]?\\s*(\\d+)").matcher(host.text());
		assertTrue(host.text(), m.find());
		return m.group(1);
	}

	/**
	 * Fund login (router 2028, on to the fund home), open a fund account at a company (the risk notice for the
	 * account's risk rating, then the opening form, filled from the account's records), which then shows in the fund
	 * account query, opened today; the company list shows the companies.
	 */
	@Test
	public void fundLoginAndAccountOpening() {
		AppHost host = AppHost.home();
		ViewParams.bundle.putInt("GO", KActivityMgr.FUNDS_DEFAULT); // where the login goes on to, as the fund screens leave it
		host.goTo(KActivityMgr.FUNDS_TRADE_LOGING, null).waitFor(FundLoginActivity.class);
		host.type(R.id.edt_account, "310000001").type(R.id.edt_pwd, "123456");
		host.type(R.id.edt_valicode, ((TextView) host.screen().findViewById(R.id.txt_valicode)).getText().toString());
		host.click(R.id.btn_title_right);
		host.waitFor(FundHomeActivity.class);
		host.goTo(KActivityMgr.FUNDS_RISK, null).waitForText("请根据自身的风险承受能力审慎选择。您的风险承受能力为").click("接受");
		host.waitFor(MyFundOpenActivity.class);
		host.waitForText("310101198001011234");
		assertEquals("张三 200120 上海市浦东新区模拟路1号",
				text(host, R.id.edit_fund_accName) + " " + text(host, R.id.edit_fund_yzbm) + " " + text(host, R.id.edit_fund_lxdz));
		host.select(R.id.spinner_fund_com, "易方达基金");
		host.click(R.id.btn_tj).waitForText("基金账户开户申请已提交").click("确定");
		host.goTo(KActivityMgr.FUNDS_CHAXUN_ZHCX, null).waitFor(FundJYZHCXActivity.class);
		waitForRow(host, "易方达基金");
		assertTrue(host.text(), listShows(host, LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE)));
		host.goTo(KActivityMgr.FUNDS_CHAXUN_JJGS, null).waitFor(FundCompanyQryActivity.class);
		waitForRow(host, "华夏基金");
		assertTrue(host.text(), listShows(host, "易方达基金"));
	}

	/** An e-mail address on a subdomain (name@mail.example.com) is taken by the fund account opening form. */
	@Test
	public void fundAccountOpeningWithSubdomainEmail() {
		AppHost host = AppHost.home();
		ViewParams.bundle.putInt("GO", KActivityMgr.FUNDS_DEFAULT);
		host.goTo(KActivityMgr.FUNDS_TRADE_LOGING, null).waitFor(FundLoginActivity.class);
		host.type(R.id.edt_account, "310000001").type(R.id.edt_pwd, "123456");
		host.type(R.id.edt_valicode, ((TextView) host.screen().findViewById(R.id.txt_valicode)).getText().toString());
		host.click(R.id.btn_title_right);
		host.waitFor(FundHomeActivity.class);
		host.goTo(KActivityMgr.FUNDS_RISK, null).waitForText("请根据自身的风险承受能力审慎选择。您的风险承受能力为").click("接受");
		host.waitFor(MyFundOpenActivity.class);
		host.waitForText("310101198001011234");
		host.type(R.id.edit_fund_dzyx, "zhangsan@mail.example.com");
		host.select(R.id.spinner_fund_com, "华夏基金");
		host.click(R.id.btn_tj).waitForText("基金账户开户申请已提交").click("确定");
	}

	/** Purchase a fund; the order shows in the fund order query; a cancel takes it away. */
	@Test
	public void otcFundTrading() {
		AppHost host = trade();
		host.goTo(KActivityMgr.FUNDS_DEFAULT, null).click("基金申购");
		host.waitFor(FundSGActivity.class);
		host.type(R.id.edt_sgdm, "000011").waitForText("华夏大盘精选");
		host.type(R.id.edt_sgje, "2000").click(R.id.btn_sg);
		host.waitForText("申购金额：2000").click("确定");
		host.waitForText("申购委托已提交");
		String no = number(host, "流水号");
		host.click("确定");
		host.goTo(KActivityMgr.FUNDS_CHAXUN_WT, null).click(R.id.btn_search);
		host.waitFor(FundWTCXListActivity.class);
		waitForRow(host, no);
		host.goTo(KActivityMgr.FUNDS_CHEDAN, null).waitFor(FundRevokeActivity.class);
		waitForRow(host, no).click(no);
		host.click(R.id.btn_one).waitForText("合同编号：" + no).click("确定");
		host.waitForText("撤单成功").click("确定");
		host.waitFor(h -> !listShows(h, no), "the order gone from the cancel list");
	}

	/**
	 * The fund query menu's holdings; after a redemption, the fund asset query's columns (当前数量, 冻结数量,
	 * 可用份额); the NAV query lists every company's funds after 基金公司查询 showed one company's; the fund assets
	 * and the regular-wealth details show their rows; the trades from 20 days ago to yesterday are the orders filled
	 * in that time (not the one cancelled, none from before or from today), the orders of that time include the
	 * cancelled one.
	 */
	@Test
	public void fundQueries() {
		AppHost host = trade();
		host.goTo(KActivityMgr.FUNDS_SHUHUI, null).waitFor(FundSHActivity.class);
		host.type(R.id.edt_jjdm, "161022").waitForText("富国创业板指数分级");
		host.type(R.id.edt_shfe, "1000").click(R.id.btn_sh);
		host.waitForText("赎回份额：1000").click("确定");
		host.waitForText("流水号").click("确定");
		host.goTo(KActivityMgr.FUNDS_CHAXUN, null).click("基金资产查询");
		host.waitFor(FundZCCXActivity.class);
		waitForRow(host, "161022");
		assertTrue(host.text(), host.text().contains("161022\n富国创业板指数分级\n5000\n1000\n4000\n"));
		host.goTo(KActivityMgr.FUNDS_CHAXUN, null).click("基金公司查询");
		waitForRow(host, "华夏基金").click("华夏基金");
		waitForRow(host, "华夏大盘精选");
		assertFalse(host.text(), listShows(host, "易方达消费行业"));
		host.goTo(KActivityMgr.FUNDS_CHAXUN, null).click("基金净值查询");
		host.waitFor(FundJZCXActivity.class);
		waitForRow(host, "华夏大盘精选");
		assertTrue(host.text(), listShows(host, "易方达消费行业"));
		host.goTo(KActivityMgr.FUNDS_CHAXUN, null).click("基金份额查询");
		host.waitFor(FundFECXActivity.class);
		waitForRow(host, "华夏大盘精选");
		host.goTo(KActivityMgr.FUNDS_ZCCX_NEW, null).waitFor(FundZCCXNewActivity.class);
		host.waitFor(h -> !"0".equals(text(h, R.id.jyzccx_zc)), "the fund assets");
		assertTrue(host.text(), text(host, R.id.jyzccx_ye).matches("[\\d.]+") && !text(host, R.id.jyzccx_sz).equals("0"));
		host.goTo(KActivityMgr.FUNDS_CHAXUN_DQLCMXCX, null).waitFor(FundDQLCMXCXActivity.class);
		waitForRow(host, "519777");
		assertTrue(host.text(), listShows(host, "20250131"));

		host.goTo(KActivityMgr.FUNDS_CHAXUN, null).click("成交查询").waitFor(FundNewCJCXActivity.class);
		pickDate(host, R.id.JY_WTCX_START_DATE, LocalDate.now().minusDays(20));
		pickDate(host, R.id.JY_WTCX_END_DATE, LocalDate.now().minusDays(1));
		host.click(R.id.btn_search).waitFor(FundNewCJCXListActivity.class);
		waitForRow(host, "003003");
		assertFalse(host.text(), listShows(host, "110022") || listShows(host, "000011") || listShows(host, "519777"));
		host.goTo(KActivityMgr.FUNDS_CHAXUN, null).click("委托查询").waitFor(FundWTCXActivity.class);
		pickDate(host, R.id.JY_WTCX_START_DATE, LocalDate.now().minusDays(20));
		pickDate(host, R.id.JY_WTCX_END_DATE, LocalDate.now().minusDays(1));
		host.click(R.id.btn_search).waitFor(FundWTCXListActivity.class);
		waitForRow(host, "110022");
		assertFalse(host.text(), listShows(host, "000011") || listShows(host, "519777"));
		// the picked dates stay in the app's shared bundle, which a new start of the app has empty
		ViewParams.bundle.remove("JY_WTCX_START_DATE");
		ViewParams.bundle.remove("JY_WTCX_END_DATE");
	}

	/** Picks the date in the date button's picker, as a user turns its wheels and confirms. */
	private static void pickDate(AppHost host, int button, LocalDate date) {
		host.click(button);
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		host.settle();
	}

	/** A SIP plan and a scheduled redemption are set up, show in their queries, and a cancel removes the plan. */
	@Test
	public void fundSipAndScheduledRedemption() {
		AppHost host = trade();
		host.goTo(KActivityMgr.FUNDS_DT_CX, null).waitFor(FundDTCXActivity.class);
		host.click("申请").waitFor(FundDTSQActivity.class);
		host.type(R.id.edt_jjdm, "000011").waitForText("华夏大盘精选");
		host.type(R.id.edt_mqtzje, "500").click(R.id.btn_sqqr);
		host.waitForText("每期投资金额：500").click("确定");
		host.waitForText("计划已设立");
		String plan = number(host, "编号");
		host.click("确定");
		host.goTo(KActivityMgr.FUNDS_DT_CX, null).waitFor(FundDTCXActivity.class);
		waitForRow(host, plan).click(plan);
		host.click("撤单").waitForText("基金定投撤单确认").click("确定");
		host.waitForText("计划已撤销").click("确定");
		host.waitFor(h -> !listShows(h, plan), "the plan gone");
		host.goTo(KActivityMgr.FUNDS_DS_SQ, null).waitFor(FundDSSQActivity.class);
		host.type(R.id.edt_jjdm, "000011").waitForText("华夏大盘精选");
		host.type(R.id.edt_mqshfe, "100").click(R.id.btn_sqqr);
		host.waitForText("000011").click("确定");
		host.waitForText("计划已设立");
		String redemption = number(host, "编号");
		host.click("确定");
		host.goTo(KActivityMgr.FUNDS_DS_CX, null).waitFor(FundDSCXActivity.class);
		waitForRow(host, redemption);
	}

	/**
	 * A start-date pick that the user cancels leaves the start date as it was; the end date picked next goes into
	 * the scheduled redemption as its end date.
	 */
	@Test
	public void scheduledRedemptionEndDateAfterCancelledStartPick() {
		AppHost host = trade();
		host.goTo(KActivityMgr.FUNDS_DS_SQ, null).waitFor(FundDSSQActivity.class);
		host.type(R.id.edt_jjdm, "000011").waitForText("华夏大盘精选");
		host.type(R.id.edt_mqshfe, "100").click(R.id.JY_WTCX_START_DATE);
		((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		host.settle();
		LocalDate today = LocalDate.now(), end = today.plusYears(1);
		pickDate(host, R.id.JY_WTCX_END_DATE, end);
		host.click(R.id.btn_sqqr);
		host.waitForText("结束日期：" + end.getYear() + "-" + end.getMonthValue() + "-" + end.getDayOfMonth());
		assertTrue(host.text(), host.text().contains(
				"开始日期：" + today.getYear() + "-" + today.getMonthValue() + "-" + today.getDayOfMonth()));
	}

	/**
	 * In a SIP plan likewise, a cancelled start-date pick leaves the start date as it was; the end date picked next
	 * becomes the plan's end date.
	 */
	@Test
	public void sipEndDateAfterCancelledStartPick() {
		AppHost host = trade();
		host.goTo(KActivityMgr.FUNDS_DT_CX, null).waitFor(FundDTCXActivity.class);
		host.click("申请").waitFor(FundDTSQActivity.class);
		host.type(R.id.edt_jjdm, "000011").waitForText("华夏大盘精选");
		host.type(R.id.edt_mqtzje, "500").click(R.id.JY_WTCX_START_DATE);
		((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		host.settle();
		LocalDate today = LocalDate.now(), end = today.plusYears(1);
		pickDate(host, R.id.JY_WTCX_END_DATE, end);
		host.click(R.id.btn_sqqr);
		host.waitForText("结束日期：" + end.getYear() + "-" + end.getMonthValue() + "-" + end.getDayOfMonth());
		assertTrue(host.text(), host.text().contains(
				"开始日期：" + today.getYear() + "-" + today.getMonthValue() + "-" + today.getDayOfMonth()));
	}

	/** A money-market fund purchase shows in the fund order query; a redemption is taken. */
	@Test
	public void moneyMarketFund() {
		AppHost host = trade();
		host.goTo(KActivityMgr.FUNDS_HB_DEFAULT, null).click("货币基金申购");
		host.waitFor(HBFundSGActivity.class);
		host.type(R.id.edit_lof_code, "511880").waitForText("银华日利");
		host.type(R.id.edit_lof_sg_fene, "1000").click(R.id.btn_rg);
		host.waitForText("申购金额：1000").click("确定");
		host.waitForText("货币基金申购委托已提交");
		String no = number(host, "流水号");
		host.click("确定");
		host.goTo(KActivityMgr.FUNDS_HB_DEFAULT, null).click("货币基金赎回");
		host.waitFor(HBFundSHActivity.class);
		host.type(R.id.edit_lof_code, "511880").waitForText("银华日利");
		host.type(R.id.edit_lof_sh_fene, "50").click(R.id.btn_rg);
		host.waitForText("511880").click("确定");
		host.waitForText("货币基金赎回委托已提交");
		String redemption = number(host, "流水号");
		host.click("确定");
		host.goTo(KActivityMgr.FUNDS_CHAXUN_WT, null).click(R.id.btn_search);
		host.waitFor(FundWTCXListActivity.class);
		waitForRow(host, no);
		assertTrue(host.text(), listShows(host, redemption));
	}

	/**
	 * From the exchange-fund home, a LOF subscription (in shares, at the nav) shows in the fund cancel list and a
	 * cancel removes it; an ETF cash subscription shows in the ETF subscription query and is cancelled there.
	 */
	@Test
	public void exchangeFunds() {
		AppHost host = trade();
		host.goTo(KActivityMgr.FUNDS_CHANGNEI, null).click("LOF基金");
		host.click("LOF认购").waitFor(FundLOFRGActivity.class);
		host.type(R.id.edit_lof_code, "160105").waitForText("南方积极配置");
		host.type(R.id.edit_lof_fene, "1300").click(R.id.btn_rg);
		host.waitForText("160105").click("确定");
		host.waitForText("LOF认购委托已提交");
		String no = number(host, "流水号");
		host.click("确定");
		host.goTo(KActivityMgr.FUNDS_CHEDAN, null).waitFor(FundRevokeActivity.class);
		waitForRow(host, no).click(no);
		assertTrue(host.text(), listShows(host, "1976.00")); // 1300 份 at the nav 1.520
		host.click(R.id.btn_one).waitForText("合同编号：" + no).click("确定");
		host.waitForText("撤单成功").click("确定");
		host.waitFor(h -> !listShows(h, no), "the order gone from the cancel list");
		host.goTo(KActivityMgr.FUNDS_CHANGNEI, null).click("ETF基金");
		host.click("ETF现金认购").waitFor(FundETFXJRGActivity.class);
		host.type(R.id.edit_etf_moneyrg_etfcode, "510300").waitForText("沪深300ETF");
		host.type(R.id.edit_etf_moneyrg_fene, "1000").click(R.id.btn_rg);
		host.waitForText("510300").click("确定");
		host.waitForText("ETF现金认购委托已提交");
		String etf = number(host, "流水号");
		host.click("确定");
		host.goTo(KActivityMgr.FUNDS_ETF_RGCX, null).waitFor(FundETFRGCXActivity.class);
		waitForRow(host, etf).click(etf);
		host.click("撤单").click("确定");
		host.waitForText("撤单成功");
	}

	/**
	 * An ETF stock subscription whose ETF code the server does not know is stopped by the screen's own message,
	 * even after the holding code's lookup has come back.
	 */
	@Test
	public void etfStockSubscriptionWithUnknownEtf() {
		AppHost host = trade();
		host.goTo(KActivityMgr.FUNDS_ETF_GPRG, null).waitFor(FundETFGPRGActivity.class);
		host.type(R.id.edit_etf_code, "510399").waitForText("基金代码不存在");
		host.type(R.id.edit_etf_cfgcode, "600000");
		host.waitFor(h -> !text(h, R.id.edit_etf_cfgky).isEmpty(), "the holding's available quantity");
		host.type(R.id.edit_etf_rgfe, "1000").click(R.id.btn_rg);
		waitForToast(host, "获得基金信息错误！");
	}

	/**
	 * Sign a 现金宝 product from the wealth home, it then shows in the 现金宝 query, whose 申请 opens its product
	 * settings; the 现金宝 menu's appointment entries open their screens; the 添鑫宝 page opens.
	 */
	@Test
	public void cashManagement() {
		AppHost host = trade();
		host.goTo(KActivityMgr.FUNDS_LICAI, null).click("现金宝");
		host.click("现金宝签约").waitFor(FundXJBQSActivity.class);
		waitForRow(host, "现金宝2号").click("现金宝2号");
		host.click("签署").waitForText("现金宝2号服务协议").click("我同意签署");
		host.waitForText("现金宝2号协议签署成功").click("确定");
		host.goTo(KActivityMgr.FUNDS_XJB_CX, null).waitFor(FundXJBCXActivity.class);
		waitForRow(host, "现金宝2号");
		assertTrue(host.text(), listShows(host, "5000.00"));
		host.click("现金宝2号").click("申请").waitFor(FundXJBCPXXSZActivity.class);
		host.waitFor(h -> ((android.widget.Spinner) h.screen().findViewById(R.id.spinner_xjb_status)).getCount() == 2, "the states");
		assertTrue(host.text(), host.text().contains("现金宝2号"));
		host.goTo(KActivityMgr.FUNDS_XJB, null).click("预约取款设置").waitFor(FundXJBYYQKActivity.class);
		host.goTo(KActivityMgr.FUNDS_XJB, null).click("预约取款查询").waitFor(FundXJBYYQSZKActivity.class);
		host.goTo(KActivityMgr.FUNDS_TXB_WEB, null).waitFor(FundTXBActivity.class);
		host.waitFor(h -> h.webView() != null && String.valueOf(shadowOf(h.webView()).getLastLoadedUrl()).contains("/page/"),
				"the 添鑫宝 page");
	}

	/**
	 * From the "other trades" home, an appointment purchase shows in the appointment order query; the
	 * appointment cancel takes it away.
	 */
	@Test
	public void fundAppointments() {
		AppHost host = trade();
		host.goTo(KActivityMgr.JY_QTJY_HOME, null).click("基金预约委托");
		host.click("预约申购").waitFor(JY_FUNDYY_YYSGActivity.class);
		host.type(R.id.edt_fundyy_jjdm, "000011").waitForText("华夏大盘精选");
		host.type(R.id.edt_fundyy_sgje, "3000").click(R.id.btn_ok);
		host.waitForText("3000").click("确定");
		host.waitForText("预约申购委托已提交");
		String no = number(host, "流水号");
		host.click("确定");
		host.goTo(KActivityMgr.FUND_YY_WTCX, null).waitFor(JY_FUNDYY_YYWTActivity.class);
		waitForRow(host, no);
		host.goTo(KActivityMgr.FUND_YY_CD, null).waitFor(JY_FUNDYY_YYCDActivity.class);
		waitForRow(host, no).click(no);
		host.click(R.id.btn_move).click("确定");
		host.waitForText("撤单成功").click("确定");
		host.waitFor(h -> !listShows(h, no), "the appointment gone from the cancel list");
	}

	/**
	 * In the funds open for appointment, a fund tapped a second time is no longer chosen: 认购 then asks for a
	 * row instead of opening the order for that fund.
	 */
	@Test
	public void fundAppointmentFundTappedTwiceIsNotChosen() {
		AppHost host = trade();
		host.goTo(KActivityMgr.FUND_YY_JJXX, null).waitFor(JY_FUNDYY_KYYJJXXActivity.class);
		waitForRow(host, "华夏大盘精选").click("华夏大盘精选");
		host.click("华夏大盘精选");
		host.click(R.id.btn_jy_banklccp_rg);
		waitForToast(host, "请选择一条数据......");
		assertTrue(String.valueOf(host.top()), host.top() instanceof JY_FUNDYY_KYYJJXXActivity);
	}

	/** Runs the app until a row of the screen's list shows the text, and scrolls the list to it. */
	private static AppHost waitForRow(AppHost host, String text) {
		host.waitFor(h -> listShows(h, text), "a row showing \"" + text + "\"");
		return host.scrollTo(text);
	}

	/** Whether any row of the screen's lists (on screen or scrolled off) shows the text. */
	private static boolean listShows(AppHost host, String text) {
		return listShows(host.screen().getWindow().getDecorView(), text);
	}

	private static boolean listShows(View view, String text) {
		if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
			AdapterView<?> list = (AdapterView<?>) view;
			for (int i = 0; i < list.getAdapter().getCount(); i++) {
				if (shows(list.getAdapter().getView(i, null, list), text)) {
					return true;
				}
			}
			return false;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				if (listShows(((ViewGroup) view).getChildAt(i), text)) {
					return true;
				}
			}
		}
		return false;
	}

	private static boolean shows(View view, String text) {
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
			return true;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				if (shows(((ViewGroup) view).getChildAt(i), text)) {
					return true;
				}
			}
		}
		return false;
	}

	private static String text(AppHost host, int id) {
		return ((TextView) host.screen().findViewById(id)).getText().toString();
	}

	/** The area's harmless mistake: a fund purchase with no amount is stopped by the screen's own message. */
	@Test
	public void purchaseWithoutAmount() {
		AppHost host = trade();
		host.goTo(KActivityMgr.FUNDS_SENGOU, null).waitFor(FundSGActivity.class);
		host.type(R.id.edt_sgdm, "000011").waitForText("华夏大盘精选");
		host.click(R.id.btn_sg);
		waitForToast(host, "请输入申购金额！");
	}
}
