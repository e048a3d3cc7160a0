package com.fennovik.android.phone;

/**
 * Integer identifiers of the app's screens and functions, grouped by feature area.
 */
public class KActivityMgr {
//	---------------------------------------------------------------------------------------------

	public static final int LOGIN_NORMAL = 5008;
	/**
	 * Every value here is a compile-time constant, so other classes copy the number in when they
	 * are compiled. Changing a value takes effect elsewhere only after those classes are
	 * recompiled. Values must stay distinct to be used together as switch case labels. Blocks are
	 * not numbered in source order, so check the whole class for a clash before adding a value.
	 * LOGIN_FLASH (5000) and LOGIN_NORMAL (5008) fall inside the 5001–5013 run used by REG_*.
	 */
	public static final int LOGIN_FLASH = 5000;

//  ---------------------------------------------------------------------------------------------
	public static final int IACT_LOGIN = 5100;
	public static final int IACT_HOME = 5101;
	public static final int IACT_CHAT = 5102;
	public static final int IACT_HOME_LIST = 5103;

//  ---------------------------------------------------------------------------------------------
	/*\
	 * 首页
	\*/
	public static final int HOME_DEFAULT = 10;
	public static final int HOME_NAVIGATION = 11;
	public static final int HOME_MYSTOCK = 12;
	public static final int HOME_ZIXUN = 13;
	/**
	 * The numbers jump from 13 to 21 here, so 14–20 are unused in the home block.
	 */
	public static final int HOME_SETTING = 21;
	public static final int HOME_EDITTAB = 22;
	public static final int HOME_ITEMLIST = 23;

	/*\
	 * 行情
	\*/
	// --我的自选--
	public static final int HQ_MYSTOCK = 100;
	public static final int HQ_MYSTOCK_EDIT = 101;
	public static final int HQ_NEW_BROWSE = 102;
	// 云自选
	public static final int HQ_MYSTOCK_CLOUD = 103;

	// --行情列表--
	public static final int HQ_HQZS = 106;
	/**
	 * The market-index group takes 106–109 and leaves 104 and 105 unused.
	 */
	public static final int HQ_HQZS_SHICHANG = 107;
	public static final int HQ_HQZS_SHICHANG_ZZZQ = 108;
	public static final int HQ_HQZS_GUZHUAN = 109;

	// --经典排行--
	public static final int HQ_PAIMING = 700;
	public static final int HQ_PAIMING_SHANG_A = 701;
	public static final int HQ_PAIMING_SHEN_A = 702;
	public static final int HQ_PAIMING_HS_A = 703;
	public static final int HQ_PAIMING_ZXB = 704;
	public static final int HQ_PAIMING_CYB = 705;
	public static final int HQ_LIST2014 = 706;

	// --个股行情--
	public static final int HQ_STOCKINFO = 110;
	/**
	 * The stock-detail values resume at 110 after the 700–706 ranking block listed above, which is
	 * not part of this run.
	 */
	public static final int HQ_FENSHI = 111;
	public static final int HQ_KLINE = 112;
	public static final int HQ_F10 = 113;
	public static final int HQ_FENBI = 114;
	public static final int HQ_BAOJIA = 115;

	// --版块/港股/期货/外汇--
	public static final int HQ_BANKUAI 					= 501;	// 版块
	public static final int HQ_BANKUAI_LIST 			= 502;	// 板块列表
	/**
	 * HQ_HK is 201 although it is listed after 202–204. Each hundred from 200 to 600 holds a
	 * separate entry of this block.
	 */
	public static final int HQ_GGT 						= 202;	// 港股通
	public static final int HQ_GGT_MYSTOCK				= 203;	// 港股通自选股
	public static final int HQ_GGT_MYSTOCK_EDIT			= 204;	// 港股通自选股编辑
	public static final int HQ_HK 						= 201;	// 港股首页
	public static final int HQ_QIHUO 					= 301;	// 期货
	public static final int HQ_WAIHUI 					= 601;	// 外汇
	public static final int HQ_QQGZ 					= 401;

//  ---------------------------------------------------------------------------------------------
	/*\
	 * 交易
	\*/
	public static final int JY_SIMPLE_MORE = 1100;	// 简版交易首页
	public static final int JY_MORE = 1220;
	public static final int JY_FXCP = 1095;

	// --银证转账--
	public static final int BANK_YH2ZQ = 1201;
	public static final int BANK_ZQ2YH = 1202;
	public static final int BANK_ZZCX = 1210;
	public static final int BANK_YHYE = 1211;
	/**
	 * The parent of this group is 1401 while its entries use 1212–1218. The 14xx hundred is shared
	 * with JY_DZQY (1400), JY_RZRQ_YZZZ (1402) and JHZCGLJHHT (1403), so a 14xx range does not
	 * pick out one feature area.
	 */
	public static final int BANK_DKHDYH = 1401;
	public static final int BANK_DKHDYH_YZZ = 1212;
	public static final int BANK_DKHDYH_ZZY = 1213;
	public static final int BANK_DKHDYH_ZZCX = 1214;
	public static final int BANK_DKHDYH_ZJYE = 1215;
	public static final int BANK_DKHDYH_ZJGJ = 1216;
	public static final int BANK_DKHDYH_ZJHZ = 1217;
	public static final int BANK_DKHDYH_HZCX = 1218;

	public static final int JY_YDGH_HOME = 1121;
	public static final int JY_YDGH_CWJSHYCX = 1131;
	public static final int JY_YDGH_DGHHYCX = 1122;
	public static final int JY_YDGH_GHHYCX = 1127;
	public static final int JY_YDGH_PZXXCX = 1125;
	public static final int JY_YDGH_YQHYCX = 1129;
	public static final int JY_YDGH_DGHHYCX_LIST = 1123;
	public static final int JY_YDGH_GHHYCX_LIST = 1128;
	public static final int JY_YDGH_YQHYCX_LIST = 1130;
	public static final int JY_YDGH_PZXXCX_LIST = 1126;
	public static final int JY_YDGH_CWJSHYCX_LIST = 1132;
	public static final int JY_YDGH_BDZQXXCX = 1124;

	public static final int JY_SJML_HOME = 1092;
	public static final int JY_SJML_BD = 1093;
	public static final int JY_SJML_JCBD = 1094;

	public static final int JY_BJZR_HOME = 1091;
	/**
	 * 1219 sits between BANK_DKHDYH_HZCX (1218) and JY_MORE (1220), not near JY_BJZR_HOME (1091).
	 */
	public static final int JY_BJZR_YXD = 1219;

	// --报价回购(沪市)--
	public static final int JY_BJHG_HOME = 1101;
	public static final int JY_BJHG_HGXXCX = 1102;
	public static final int JY_BJHG_HGCD = 1103;
	public static final int JY_BJHG_TQGH = 1104;
	public static final int JY_BJHG_XZBG = 1105;
	public static final int JY_BJHG_WTCX = 1106;
	public static final int JY_BJHG_CJCX = 1107;
	public static final int JY_BJHG_WTCX_LIST = 1108;
	public static final int JY_BJHG_CJCX_LIST = 1109;
	public static final int JY_BJHG_WDQHGCX = 1110;
	public static final int JY_BJHG_DYZYWCX = 1111;
	public static final int JY_BJHG_MR = 1112;			// 买入交易
	public static final int JY_BJHG_YYTQGH = 1113;
	public static final int JY_BJHG_YYBZXZ = 1114;
	public static final int JY_BJHG_YYTQZZCX = 1115;
	public static final int JY_BJHG_YYTQZZCX_LIST = 1116;

	// --报价回购(深市)--
	public static final int JY_SZBJHG_HOME = 1140;
	public static final int JY_SZBJHG_MR = 1141;
	public static final int JY_SZBJHG_WDQCX = 1142;
	public static final int JY_SZBJHG_HGZZ = 1143;
	public static final int JY_SZBJHG_WTCX = 1144;
	public static final int JY_SZBJHG_WTCX_LIST = 1145;
	public static final int JY_SZBJHG_CJCX = 1146;
	public static final int JY_SZBJHG_CJCX_LIST = 1147;
	public static final int JY_SZBJHG_ZYWCX = 1148;
	public static final int JY_SZBJHG_CPCX = 1149;		// 产品查询
	public static final int JY_SZBJHG_TQGH = 1151;		// 提前购回
	public static final int JY_SZBJHG_XZSLSZ = 1152;

	public static final int JY_ZQHG = 1500;
	public static final int JY_ZQHG_ZHG = 1501;
	public static final int JY_ZQHG_NHG = 1502;

	/**
	 * 1150 lies inside the 1140–1152 run of JY_SZBJHG_* values, between JY_SZBJHG_CPCX (1149) and
	 * JY_SZBJHG_TQGH (1151), so a range test over that run also matches this value.
	 */
	public static final int JY_QZXQ = 1150;

	public static final int JY_DZHTCD = 2062;
	public static final int JY_DZHTQS = 2061;

	public static final int JY_ZRTCJ = 1270;
	/**
	 * 1269 is one below JY_ZRTCJ (1270), so this group spans 1269–1280 rather than starting at its
	 * home value.
	 */
	public static final int JY_ZRTCJ_TQSH = 1269;
	public static final int JY_ZRTCJ_FYDCJ = 1271;
	public static final int JY_ZRTCJ_TYZQ = 1273;
	public static final int JY_ZRTCJ_PTCCCX = 1272;
	public static final int JY_ZRTCJ_SQCD = 1274;
	public static final int JY_ZRTCJ_WTCX = 1275;
	public static final int JY_ZRTCJ_WTCX_LIST = 1276;
	public static final int JY_ZRTCJ_HYCX = 1277;
	public static final int JY_ZRTCJ_QXFLCX = 1278;
	public static final int JY_ZRTCJ_HYCX_LIST = 1279;
	public static final int JY_ZRTCJ_WLJCX = 1280;

	// --融资融券--
	public static final int JY_RZRQ_HOME = 1230;
	public static final int JY_RZRQ_LOGIN = 1229;
		
	public static final int JY_RZRQ_ZHCX = 1231;
	public static final int JY_RZRQ_ZHCX_WTCX = 1232;
	public static final int JY_RZRQ_ZHCX_WTLIST = 1233;
	public static final int JY_RZRQ_ZHCX_CJCX = 1234;
	public static final int JY_RZRQ_ZHCX_CJLIST = 1235;
	public static final int JY_RZRQ_ZHCX_FZCX = 1236;
	public static final int JY_RZRQ_ZHCX_BDZQCX = 1238;
	public static final int JY_RZRQ_ZHCX_DBCX = 1239;
	public static final int JY_RZRQ_ZHCX_ZJLS = 1240;
	public static final int JY_RZRQ_ZHCX_HYCX = 1241;
	public static final int JY_RZRQ_ZHCX_HYLIST = 1242;	// 合约查询列表
	public static final int JY_RZRQ_ZHCX_CCCX = 1243;
	/**
	 * This is listed last but numbered 1237, between JY_RZRQ_ZHCX_FZCX (1236) and
	 * JY_RZRQ_ZHCX_BDZQCX (1238).
	 */
	public static final int JY_RZRQ_ZHCX_RQQYCX = 1237;

	/**
	 * 2243 is far from the 1229–1261 run of the other JY_RZRQ_* values, so a range test on that
	 * run misses it.
	 */
	public static final int JY_RZRQ_XYZHGFCX = 2243;

	public static final int JY_RZRQ_TRADE_BUY_SALE = 1244;	// 交易买卖(包括买入和卖出)

	public static final int JY_RZRQ_HQHK_TRADE_BUY_SALE = 1245;	// 交易买卖(包括买入和卖出)	
	public static final int JY_RZRQ_HQHK_ZJHK = 1246;
	public static final int JY_RZRQ_HQHK_ZJHQ = 1247;
	
	public static final int JY_RZRQ_WTCD = 1248;
	
	public static final int JY_RZRQ_DBHZ = 1249;
	/**
	 * This follows the same pattern as BANK_DKHDYH: the parent is 1402 and its entries are
	 * 1250–1253.
	 */
	public static final int JY_RZRQ_YZZZ = 1402;
	public static final int JY_RZRQ_YZZZ_ZZY = 1250;
	public static final int JY_RZRQ_YZZZ_YZZ = 1251;
	public static final int JY_RZRQ_YZZZ_ZZCX = 1252;
	public static final int JY_RZRQ_YZZZ_YHYE = 1253;
	
	public static final int JY_RZRQ_TRADE_MQHQ = 1254;
	
	public static final int JY_RZRQ_TPCX = 1255;
	public static final int JY_RZRQ_TPSR = 1256;
	public static final int JY_RZRQ_TPCXJG = 1257;

	public static final int JY_RZRQ_ZCCX = 1258;	//资产查询
	public static final int JY_RZRQ_HYSX = 1260;	//合约筛选
	
	public static final int JY_RZRQ_HQHK_GHRQFY = 1261;	//归还融券费用
	
	/**
	 * 1259 falls inside the JY_RZRQ_* run of 1229–1261, between JY_RZRQ_ZCCX (1258) and
	 * JY_RZRQ_HYSX (1260).
	 */
	public static final int COLLATERAL_TRANSFER_CHECKOUT = 1259;	//担保资产转出
	
	//---------警示业务----------
	public static final int CAN_NOT_TRADE_BUY_SALE = 1003;	// 不能交易买卖(包括买入和卖出)
	
//	---------------------------------------------------------------------------------------------
	/*\
	 * 港股通
	\*/
	public static final int JY_GGT_HOME = 4400;
	public static final int JY_GGT_CCCX = 4401;
	public static final int JY_GGT_TRADE = 4402;
	public static final int JY_GGT_WTCD = 4403;
	public static final int JY_GGT_WTCX = 4404;
	public static final int JY_GGT_WTCX_LIST = 4405;
	public static final int JY_GGT_LSWTCX_LIST = 4406;
	public static final int JY_GGT_CJCX = 4407;
	public static final int JY_GGT_CJCX_LIST = 4408;
	public static final int JY_GGT_ZCCX = 4409;
	public static final int JY_GGT_HZZJ_LIST = 4411;
	public static final int JY_GGT_FZCX = 4412;
	public static final int JY_GGT_JCCX = 4413;
	public static final int JY_GGT_ZQZHF = 4414;
	public static final int JY_GGT_ZQZHF_LIST = 4415;
	public static final int JY_GGT_HVCX = 4416;
	public static final int JY_GGT_QUERY = 4417;
	public static final int JY_GGT_DZDCX = 4418;
	public static final int JY_GGT_DZDCX_LIST = 4419;
	public static final int JY_GGT_JGDCX = 4420;
	public static final int JY_GGT_JGDCX_LIST = 4421;
	public static final int JY_GGT_EDCX = 4422;
	public static final int JY_GGT_BDZQCX = 4423;
	public static final int JY_GGT_WJSMXCX = 4424;
	public static final int JY_GGT_WJSMXCX_LIST = 4425;
	public static final int JY_GGT_TZXXCX = 4426;
	public static final int JY_GGT_TZXXCX_LIST = 4427;
	public static final int JY_GGT_XXWJTZ = 4428;
	public static final int JY_GGT_JYRLCX_LIST = 4430;
	public static final int JY_GGT_GSXWCX = 4431;
	public static final int JY_GGT_TPSB = 4432;
	public static final int JY_GGT_TPCX = 4433;
	public static final int JY_GGT_SIGN = 4434;
	public static final int JY_GGT_ZJCX = 4435;
	public static final int JY_GGT_GSXW = 4439;
	/**
	 * 4436 lies inside the JY_GGT_* run of 4400–4439, between JY_GGT_ZJCX (4435) and JY_GGT_GSXW
	 * (4439), so a range test on that run also matches this value.
	 */
	public static final int JY_RXT = 4436;
	
//	---------------------------------------------------------------------------------------------
	/*\
	 * 信息
	\*/
	public static final int NEWS_GPYJ = 5200;
	public static final int NEWS_WDZX = 5201;
	public static final int NEWS_XXTZ = 5202;	// 信息-消息通知
	public static final int QUESTION_SURVEY = 5400;	// 问卷调查

//  ---------------------------------------------------------------------------------------------
	public static final int REG_SELECT_SMSPROVIDER = 5001;
	public static final int REG_SMS_INDEX = 5002;
	public static final int REG_SMS_WAITTIME = 5003;
	public static final int REG_SMS_RESULT = 5004;
	public static final int REG_SMS_HANDWORK = 5005;
	public static final int REG_SMS_REGFAIL = 5006;

	public static final int REG_NORMAL = 5009;
	public static final int REG_MOBILE_LOGIN = 5010;
	public static final int REG_RJJS = 5011;
	public static final int REG_RZ_JJRTJ = 5013;
//  ---------------------------------------------------------------------------------------------
	/*\
	 * 资金业务
	\*/
	public static final int FUNDS_DEFAULT = 2000;
	public static final int FUNDS_RENGOU = 2001;
	public static final int FUNDS_RENGOUCONFIRM = 2002;
	public static final int FUNDS_SENGOU = 2003;
	public static final int FUNDS_SENGOUCONFIRM = 2004;
	public static final int FUNDS_SHUHUI = 2005;
	public static final int FUNDS_SHUHUICONFIRM = 2006;
	public static final int FUNDS_CHEDAN = 2007;	//撤单
	public static final int FUNDS_CHEDANCONFIRM = 2008;
	public static final int FUNDS_ZHUANHUAN = 2009;
	public static final int FUNDS_ZHUANHUANCONFIRM = 2010;
	public static final int FUNDS_FXCP_DT = 2011;
	public static final int FUNDS_OPENACCOUNT = 2012;	// 基金开户
	
	public static final int FUNDS_USERFUNDS = 2013;	// 用户基本资料
	public static final int FUNDS_RISK = 2014;	// 风险测评
	public static final int FUNDS_KAIHU = 2015;	// 开户

	public static final int FUNDS_FHSZ = 2016;	// 分红设置
	public static final int FUNDS_FHSZCONFIRM = 2017;	// 分红确认

	public static final int FUNDS_CHAXUN = 2018;
	public static final int FUNDS_CHAXUN_FE = 2019;
	public static final int FUNDS_CHAXUN_WT = 2020;
	public static final int FUNDS_CHAXUN_WTLIST = 2021;
	public static final int FUNDS_CHAXUN_CJ = 2022;
	public static final int FUNDS_CHAXUN_DMCX = 2023;
	public static final int FUNDS_CHAXUN_JJGS = 2024;
	public static final int FUNDS_CHAXUN_CJLIST = 2030;
	/**
	 * CJLIST (2030) and CJCX (2029) are listed in reverse numeric order.
	 */
	public static final int FUNDS_CHAXUN_CJCX = 2029;
	public static final int FUNDS_CHAXUN_JZCX = 2150;
	public static final int FUNDS_CHAXUN_ZC = 2151;
	public static final int FUNDS_CHAXUN_ZHCX = 2152;
	/**
	 * 4019 is outside the 2000–2152 range used by the other fund values above, so a range test on
	 * that range misses it.
	 */
	public static final int FUND_SGB_HOME = 4019;
	
	// --LOF基金--
	public static final int FUNDS_LOF = 2031;
	public static final int FUNDS_LOF_HB = 2032;
	public static final int FUNDS_LOF_FC = 2033;
	public static final int FUNDS_LOF_RG = 2034;
	public static final int FUNDS_LOF_SG = 2035;
	public static final int FUNDS_LOF_SH = 2036;
	
	// --ETF基金--
	public static final int FUNDS_ETF = 2037;
	public static final int FUNDS_ETF_XJRG = 2038;	// 现金认购
	public static final int FUNDS_ETF_GPRG = 2039;	// 股票认购
	public static final int FUNDS_ETF_SG = 2040;	// 申购
	public static final int FUNDS_ETF_SH = 2041;	// 赎回
	public static final int FUNDS_ETF_RGCX = 2042;	// 认购查询
	
    // --现金宝--
	public static final int FUNDS_XJB = 2043;
	public static final int FUNDS_XJB_QS = 2044;
	public static final int FUNDS_XJB_CX = 2045;
	public static final int FUNDS_XJB_YYQKCX = 2046;
	public static final int FUNDS_XJB_CPCXSZ = 2047;
	public static final int FUNDS_XJB_YYQKSZ = 2048;
	

	public static final int FUNDS_DS_CX = 2049;
	public static final int FUNDS_DS_SQ = 2050;
	public static final int FUNDS_DSDE = 2051;
	public static final int FUNDS_CHAXUN_FXXX = 2052;
	public static final int FUNDS_ZCCX_NEW = 2053;	// 资产查询(新版)
	/**
	 * 2054 continues the fund sequence, while JHZCGLJHHT on the next line is 1403, in the shared
	 * 14xx hundred.
	 */
	public static final int JHZCGL_XYNR_QS = 2054;
	public static final int JHZCGLJHHT = 1403;

	// 基金定投
	public static final int FUNDS_DT_DS = 2025;
	/**
	 * The 2025–2028 values fill the gap between FUNDS_CHAXUN_JJGS (2024) and FUNDS_CHAXUN_CJCX
	 * (2029).
	 */
	public static final int FUNDS_DT_CX = 2026;	// 定投查询
	public static final int FUNDS_DT_SQ = 2027;	// 定投申请

	public static final int FUNDS_TRADE_LOGING = 2028;	// 基金登录
	
    public static final int FUNDS_CHAXUN_DQLCMXCX = 2060;		// 定期理财明细查询

	public static final int FUNDS_TXB_WEB = 2080;

	/**
	 * 5302 and 5303 lie in the 53xx hundred, apart from the 20xx fund values.
	 */
	public static final int FUNDS_LICAI = 5302;	// 理财
	public static final int FUNDS_CHANGNEI = 5303;
	public static final int FUND_TRANSFER_HOSTING = 2063;
	/**
	 * This has the same value, 2053, as FUNDS_ZCCX_NEW, so code cannot tell the two names apart. A
	 * switch can use only one of them as a case label, because the second would be a
	 * duplicate-case compile error.
	 */
	public static final int FUND_ZCCX_NEW = 2053;
//	---------------------------------------------------------------------------------------------

	public static final int FUNDS_HB_DEFAULT = 2100;
	public static final int FUNDS_HB_SENGOU = 2101;
	public static final int FUNDS_HB_SENGOUCONFIRM = 2102;
	public static final int FUNDS_HB_SHUHUI = 2103;
	public static final int FUNDS_HB_SHUHUICONFIRM = 2104;

//	---------------------------------------------------------------------------------------------
	public static final int FUND_YYWT_HOME = 4200;
	public static final int FUND_YY_RG = 4201;
	public static final int FUND_YY_SG = 4202;
	public static final int FUND_YY_SH = 4203;
	public static final int FUND_YY_CD = 4204;
	public static final int FUND_YY_JJXX = 4205;
	public static final int FUND_YY_WTCX = 4206;
	public static final int FUND_YY_FECX = 4207;

	// --银行产品--
	public static final int JY_BANKPRO_HOME = 4100;
	public static final int JY_BANK_PRORG = 4101;
	public static final int JY_BANK_PROSG = 4102;
	public static final int JY_BANK_PROSH = 4103;
	public static final int JY_BANK_CDCX = 4104;
	public static final int JY_BANK_FECX = 4105;
	public static final int JY_BANK_PROCX = 4106;
	public static final int JY_BANK_WTCX = 4107;
	public static final int JY_BANK_CJCX = 4108;

	public static final int JY_QTJY_HOME = 4299;
	public static final int JY_QTJY_XGSG_HOME = 4300;
	public static final int JY_QTJY_XGSG = 4301;
	public static final int JY_QTJY_SQQYCX = 4302;
	public static final int JY_QTJY_PHCX = 4303;
	public static final int JY_QTJY_ZQCX = 4304;
	public static final int JY_QTJY_XGCX = 4305;
	public static final int JY_QTJY_DRXGSG = 4306;
//	---------------------------------------------------------------------------------------------

	public static final int JY_WLTP_HOME = 1800;
	public static final int JY_WLTP_TPCX = 1801;
	public static final int JY_WLTP_TPSELECT = 1802;

	// -------------------------------------------------------------------------------
	// 客服热线
	public static final int CUSTOMER_SERVICE_HOTLINE = 4032;
	
	// 理财产品
	public static final int FINANCIAL_PRODUCTS = 4029;
	
	////////////////////////////////////////////////////////////////////////////////////////////////////
	// 观点
	public static final int GUOYUAN_VIEWPOINT = 4030;
	
	// 投资顾问
	public static final int MY_NVESTMENT_ADVISER = 4033;
	
	// 呼叫中心列表
	public static final int CALL_CENTER_LIST = 5104;
	
	/**
	 * The JYRZRQ_* values use 1281–1321 and continue directly after JY_ZRTCJ_WLJCX (1280). The
	 * numbers 1294–1299, 1314, 1315 and 1319 are unused.
	 */
	public static final int JYRZRQ_RQXX					= 1320;
	public static final int JYRZRQ_RZXX					= 1321;
	public static final int JYRZRQ_YDZQ_SQ 				= 1285;
	public static final int JYRZRQ_YDTQ_GH 				= 1286;
	public static final int JYRZRQ_YDRQ_JRSQ 			= 1284;
	public static final int JYRZRQ_YDRZ_JRSQ 			= 1283;
	public static final int JYRZRQ_ZRTJR 				= 1281;
	public static final int JYRZRQ_ZRTJR_YZZHYCX 		= 1291;
	public static final int JYRZRQ_ZTRJR_BDCX			= 1293;
	public static final int JYRZRQ_ZRTJR_WZZYDHYCX 		= 1302;
	public static final int JYRZRQ_ZRTJR_ZXRZRQ 		= 1300;
	public static final int JYRZRQ_ZRTJR_BUY_SALE 		= 1301;
	public static final int JYRZRQ_ZRTJR_YDJRYW 		= 1282;
	public static final int JYRZRQ_ZRTJR_WZZCX 			= 1287;
	public static final int JYRZRQ_ZRTJR_YDHYCX 		= 1290;
	public static final int JYRZRQ_ZRTJR_DRWTCX	   		= 1289;
	public static final int JYRZRQ_ZRTJR_HYCX 			= 1304;
	public static final int JYRZRQ_ZRTJR_ZJHQ 			= 1307;
	public static final int JYRZRQ_ZRTJR_ZJHK 			= 1306;
	public static final int JYRZRQ_ZRTJR_YDMQHQHK 		= 1305;
	static final int JYRZRQ_ZRTJR_YDMQHQ 				= 1303;
	public static final int JYRZRQ_ZRTJR_WTCDCX		 	= 1308;
	public static final int JYRZRQ_ZRTJR_WTCX 			= 1309;
	public static final int JYRZRQ_ZRTJR_WTCX_LIST 		= 1310;
	public static final int JYRZRQ_ZRTJR_WTCD 			= 1288;
	public static final int JYRZRQ_ZRTJR_CJCX 			= 1311;
	public static final int JYRZRQ_ZRTJR_CJCX_LIST 		= 1312;
	public static final int JYRZRQ_ZRTJR_YZZYDHYCX 		= 1313;
	public static final int JYRZRQ_ZRTJR_CHMXCX			= 1317;
	public static final int JYRZRQ_ZRTJR_FZHYCX			= 1318;
	public static final int JYRZRQ_ZRTJR_ZYTCZJCX		= 1316;
	public static final int JYRZRQ_ZXTJR_TCCCCX		= 1292;
	
	public static final int JY_BJHGDZXY				= 1450;
	public static final int JY_DZQY					= 1400;

	public static final int GFZR_HOME				= 1700;
	public static final int GFZR_TRADE				= 1701;
	/**
	 * The GZ_* values 1702–1707 share the 17xx hundred with GFZR_HOME (1700), GFZR_TRADE (1701)
	 * and GFZR_YXDCX (1708), and are listed out of numeric order.
	 */
	public static final int GZ_CJCX					= 1705;//成交查询
	public static final int GZ_CJCX_LIST			= 1706;//成交查询列表
	public static final int GZ_WTCD					= 1702;//委托撤单
	public static final int GZ_WTCX					= 1703;//委托查询
	public static final int GZ_WTCX_LIST			= 1704;//委托查询列表
	public static final int GZ_LSCJCX_LIST			= 1707;//历史成交查询
	public static final int GFZR_YXDCX				= 1708;
    
}
