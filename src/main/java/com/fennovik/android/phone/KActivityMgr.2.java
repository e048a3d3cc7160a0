package com.fennovik.android.phone;

import com.fennovik.android.phone.viewcontrol.StockListCache;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.phone.ISubTabView;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.log.Logger;

import custom.android.utils.SysInfo;
import java.util.Hashtable;

/**
 * Holds the page ids as int constants and a shared instance whose class can be swapped through a
 * string resource.
 */
public class KActivityMgr {
	public static KActivityMgr instance = null;
	/**
	 * Hashtable rejects null keys and values, so only non-null views can be stored here.
	 */
	private static Hashtable<Integer, ISubTabView> historyWindows = new Hashtable<Integer, ISubTabView>();
	private static boolean loginStatus = false;
	public static StockListCache stockListCache = null;
	public static String[][] StockData=null;
	public static final int SITE_SELECT = 40;
	public static final int ZIXUN_WEB = 4000; // !!!webID!!!
	public static final int ZIXUN_WEBSITE = 4001;// !!! 官网 !!!
	/**
	 * Has the same value 4010 as ZIXUN_WDZX, so a switch over ids cannot list both.
	 */
	public static final int ZIXUN_WEB_WANHE = ZIXUN_WEB + 10; // !!!webID!!
	public static final int ZIXUN_GUANLIAN = ZIXUN_WEB + 2;// !!!资讯管理 !!!
	public static final int ZIXUN_GUANLIAN_DIALOG = ZIXUN_WEB + 34;// !!!资讯管理子菜单响应 !!!
	public static final int ZIXUN_JCRS = ZIXUN_WEB + 3;// !!! 基础认识 !!!
	public static final int ZIXUN_JCRS_CPZS = ZIXUN_WEB + 4;// !!! 产品展示 !!!
	public static final int ZIXUN_JCRS_WDDZ = ZIXUN_WEB + 5;// !!! 我的账户 !!!
	public static final int ZIXUN_JCRS_ZZFW = ZIXUN_WEB + 6;// !!! 证监会投资者教育提示动画 !!!
	public static final int ZIXUN_JCRS_XX = ZIXUN_WEB + 7;// !!! 基础认识页面风险自我测评上面的一部分 !!!
	public static final int ZIXUN_GYWM = 4027;// !!! 关于我们菜单 !!!
	public static final int ZIXUN_SUBSCRIBEOPENACCOUNT = ZIXUN_WEB + 8;// !!! 在线开户 !!!
	public static final int ZIXUN_TOUBAOFUWU = ZIXUN_WEB + 9;// !!! 投服 !!!
	public static final int ZIXUN_WDZX = ZIXUN_WEB + 10;// !!! 我的资讯 !!!

	public static final int ZIXUN_SHENGOUBAO_HOME = ZIXUN_WEB + 20;// !!! 申购宝首页 !!!
	public static final int ZIXUN_SHENGOUXINGU_CHAXUN = ZIXUN_WEB + 21;//!!! 新股申购首页 !!!
	public static final int ZIXUN_SHENGOUXINGU_SHENGOU = ZIXUN_WEB + 22;//!!! 新股申购首页 !!!
	public static final int ZIXUN_SHENGOUBAO_WTCX = ZIXUN_WEB + 23;// !!! 申购查询：委托查询Tab !!!
	public static final int ZIXUN_SHENGOUBAO_WTCX_LIST = ZIXUN_WEB + 24;// !!! 申购查询：委托查询Tab !!!
	public static final int ZIXUN_SHENGOUBAO_PHCX = ZIXUN_WEB + 25;// !!! 申购查询：配号查询Tab!!!
	/**
	 * This is 4026, right below the literal ZIXUN_GYWM of 4027; a larger offset would collide with
	 * it.
	 */
	public static final int ZIXUN_SHENGOUBAO_ZHIXUN = ZIXUN_WEB + 26;// !!! 资讯子页面！！！
	
	public static final int TZGW_DEFAULT = 5100;
	public static final int SW_TJYJ = TZGW_DEFAULT + 200;
	public static final int SW_GPYJ = SW_TJYJ+1;
	
	public static final int RISK_DISCLAIMERS = 4028; // 风险免责声明

	public static final int SALES_INFORMATION = 4031; // 菜单－交易资料填写
	/***用户中心****/
	public static final int USER_CENTER = 5012;
	/**
	 * 菜单－特殊版本
	 */
	public static final int SUPER_ANDIM = 888;

	// ===============================
	public static final int TRADE_HOME = 1000;
	public static final int TRADE_LOGIN = TRADE_HOME + 1;
	public static final int TRADE_BUY_SALE_ENTRANCE = TRADE_HOME + 2;
	/**
	 * Shares 1002 with TRADE_BUY_SALE_ENTRANCE, so both names open the same page.
	 */
	public static final int TRADE_BUY_SALE = TRADE_HOME + 2; // 快速交易 买入/卖出窗口
	public static final int TRADE_YZZZ_homelist  = TRADE_HOME+199; //银证转账home_list;
	public static final int TRADE_YZZZ  = TRADE_HOME+200;//银证转账;
	// -----------------------------------
	/** 资产查询 */
	public static final int TRADE_ZCCX = TRADE_HOME + 10;
	/** 持仓查询 */
	public static final int TRADE_CCCX = TRADE_HOME + 20;
	/** 委托查询 */
	public static final int TRADE_WTCX = TRADE_HOME + 40;
	public static final int TRADE_WTCX_LIST = TRADE_WTCX + 1;
	/** 委托撤单 */
	public static final int TRADE_WTCD = TRADE_HOME + 30;
	/** 成交查询 */
	public static final int TRADE_CJCX = TRADE_HOME + 50;
	public static final int TRADE_CJCX_LIST = TRADE_CJCX + 1;
	public static final int TRADE_LSCJCX_LIST = TRADE_CJCX + 2;
	/** 资金流水 */
	public static final int TRADE_ZJLS = TRADE_HOME + 60;
	/** 交割单查询 */
	public static final int TRADE_JGDCX = TRADE_HOME + 61;
	/** 更改账号 */
	public static final int TRADE_CHANGE_ACCOUNT = TRADE_HOME + 80;
	
	/**新股申购**/
	public static final int TRADE_XGPH = TRADE_HOME + 70;
	/**中签查询**/
	public static final int TRADE_ZQCX = TRADE_HOME + 72;
	/**非现金速赎**/
	public static final int TRADE_FXJSS = TRADE_HOME + 73;
	/** 电子合同-签署 */
	public static final int TRADE_DZHT = TRADE_HOME + 74;
	/** 电子合同查询 */
	public static final int TRADE_EDCX = TRADE_HOME + 75;
	/** 入股快手 */
	public static final int TRADE_RGKS = TRADE_HOME + 76;
	/**
	 * 更改账号
	 */
	public static final int TRADE_SET_ACCOUNT = TRADE_CHANGE_ACCOUNT + 1;
	/**
	 * 更改登录密码
	 */
	public static final int TRADE_CHANGE_PWD = TRADE_HOME + 90;
	/**
	 * This is 1082, so the slot between it and TRADE_CHANGE_ACCOUNT (1080) is taken by
	 * TRADE_SET_ACCOUNT (1081).
	 */
	public static final int TRADE_DZD = TRADE_HOME + 82;
	public static final int TRADE_DZD_LIST = TRADE_DZD + 1;
	// ===============================
	public static final int TRADE_TUTN_BACK_TO_SALE = TRADE_HOME + 5;
	public static final int TRADE_YAOYUE_BACK_TO_SALE = TRADE_HOME + 6;
	// ===============================

	/**
	 * K线图默认值
	 */
	public static final int SETTING_KLINE_DEFINE = 5230;
	/**
	 *账号绑定	 */
	public static final int SETTING_ACCOUNT_BIND = 5231;
	/**
	 * 账号解绑	 */
	public static final int SETTING_ACCOUNT_UNBIND = 5232;
	/***
	 * 推送
	 */
	public static final int SETTING_PUSH=5299;

	public static final int ZQHG_DEFAULT = 1600;

	/** 入库 **/
	public static final int ZQHG_ZYRK = ZQHG_DEFAULT + 1;

	/** 出库 **/
	public static final int ZQHG_ZYCK = ZQHG_DEFAULT + 2;

	/** 标准券合约查询 **/
	public static final int ZQHG_BZQHZCX = ZQHG_DEFAULT + 3;

	/** 未到期合约查询 **/
	public static final int ZQHG_WDQHGCX = ZQHG_DEFAULT + 4;
	/**
	 * 融资融券功能
	 */
	public static final int RZRQ_DEFAULT = 3000;

	/** 修改密码菜单 **/
	public static final int RZRQ_CHANGE_PWD = RZRQ_DEFAULT + 228;

	/** 额度查询 **/
	public static final int RZRQ_EDCX = RZRQ_DEFAULT + 262;

	/**
	 * These resolve to 3263 and 3264, right after RZRQ_EDCX (3262).
	 */
	public static final int RZRQ_XGPH = RZRQ_DEFAULT + 263;

	public static final int RZRQ_ZQCX = RZRQ_DEFAULT + 264;


	public static int index = 0;


	/**
	 * Returns the shared activity manager, creating it from the configured class
	 * name on first use and falling back to the default implementation.
	 */
	public static KActivityMgr instance() {
		if (instance == null) {
			String classname = Res.getString(R.string.class_activitymgr);

			Logger.getLogger().d("Login.First", String.format("ActivityMgr配置：%s", classname));
			// An empty resource falls back to the base class, and that instance is kept.
			if (StringUtils.isEmpty(classname)) {
				instance = new KActivityMgr();
				return instance;
			}
			try {
				// The configured class needs a public no-argument constructor and must extend
				// KActivityMgr; otherwise the cast or the lookup throws into the catch below.
				instance = (KActivityMgr) Class.forName(classname).getConstructor().newInstance();
				Logger.getLogger().d("Login.First", String.format("根据ActivityMgr配置：%s，初始化成功", classname));
				return instance;
			} catch (Exception e) {
				StringBuffer sb = new StringBuffer();
				sb.append("Loading Fail!  \n");
				sb.append("Class name:[" + classname);
				sb.append("]\n").append(e.getClass().toString()).append("\n")
						.append(e.getMessage());
				SysInfo.showMessage(null, sb.toString());
				Logger.getLogger().e("Login.First", sb.toString());
				e.printStackTrace();
				// This fallback is not stored in instance, so each later call tries the configured
				// class again and shows the message again.
				return new KActivityMgr();
			}
		} else
			return instance;
	}

}
