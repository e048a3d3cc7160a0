package ellelio.fennovik.android.phone;

public final class R {

	public static final class anim {
		public static final int activity_close_exit = 0x7f040000;
		public static final int activity_open_enter = 0x7f040001;
		public static final int activity_open_exit = 0x7f040002;

		public static final int anim_login_progressbar = 0x7f040003;
		public static final int anim_mine_dialog_in = 0x7f040004;
		public static final int anim_mine_dialog_out = 0x7f040005;

		public static final int anim_progressbar = 0x7f040006;
		public static final int decelerate_interpolator = 0x7f040007;
		public static final int jy_more_navi_popwindow_enter = 0x7f040008;
		public static final int jy_more_navi_popwindow_exit = 0x7f040009;
		public static final int more_navi_popwindow_enter = 0x7f04000a;
		public static final int more_navi_popwindow_exit = 0x7f04000b;
		public static final int progress_round = 0x7f04000c;
		public static final int search_dialog_enter = 0x7f04000d;
		public static final int search_dialog_exit = 0x7f04000e;
		public static final int sw_dycx_edit_left_out = 0x7f04000f;
		public static final int sw_dycx_edit_right_in = 0x7f040010;
		public static final int to_left_in = 0x7f040011;
		public static final int to_left_out = 0x7f040012;
		public static final int to_right_in = 0x7f040013;
		public static final int to_right_out = 0x7f040014;
		public static final int yao_popwindow_enter = 0x7f040015;
	}
	public static final class array {
		public static final int TradeBJHG_LSCJCX_layoutStyle = 0x7f0b007f;
		public static final int TradeBJHGintCJCX = 0x7f0b0073;
		public static final int TradeBJHGintLSCJCX = 0x7f0b007e;
		public static final int TradeBJHGintLSWTCX = 0x7f0b0081;
		public static final int TradeBJHGstrCJCX = 0x7f0b0072;
		public static final int TradeBJHGstrLSCJCX = 0x7f0b007d;
		public static final int TradeBJHGstrLSWTCX = 0x7f0b0080;

		public static final int TradeYDGHintBD = 0x7f0b0089;
		public static final int TradeYDGHintDGHHY = 0x7f0b0087;
		public static final int TradeYDGHintPZ = 0x7f0b008b;
		public static final int TradeYDGHstrBD = 0x7f0b0088;
		public static final int TradeYDGHstrGHHY = 0x7f0b0086;
		public static final int TradeYDGHstrPZ = 0x7f0b008a;
		public static final int array_account_type = 0x7f0b01a2;
		public static final int array_account_type_id = 0x7f0b01a3;
		public static final int array_bjhg_cdtitle = 0x7f0b0196;
		public static final int array_cnjj_home = 0x7f0b00ea;
		public static final int array_cnjj_home_id = 0x7f0b00eb;
		public static final int array_etf_id = 0x7f0b00ed;
		public static final int array_etf_title = 0x7f0b00ec;
		public static final int array_gfzr_subtitleTypes = 0x7f0b019b;
		public static final int array_gfzr_subtitles = 0x7f0b019a;
		public static final int array_ggt_tradesubtitleTypes = 0x7f0b0195;
		public static final int array_ggt_tradesubtitles = 0x7f0b0194;
		public static final int array_jy_drwt_id = 0x7f0b01cc;
		public static final int array_jy_drwt_titles = 0x7f0b01cb;
		public static final int array_jy_mmhqcolors = 0x7f0b0000;
		public static final int array_lof_id = 0x7f0b00ef;
		public static final int array_lof_title = 0x7f0b00ee;
		public static final int array_more_item_normal = 0x7f0b0197;
		public static final int array_more_item_pressed = 0x7f0b0198;
		public static final int array_present_modeids = 0x7f0b0199;
		public static final int array_rzrq_zhlx = 0x7f0b019d;
		public static final int array_rzrq_zhlx_id = 0x7f0b019e;
		public static final int array_trade_title_name = 0x7f0b0191;
		public static final int array_tradesubtitleTypes = 0x7f0b0193;
		public static final int array_tradesubtitles = 0x7f0b0192;
		public static final int array_yzlx = 0x7f0b01a0;
		public static final int array_yzlx_id = 0x7f0b01a1;
		public static final int array_zhlx = 0x7f0b019c;
		public static final int array_zhlx_id = 0x7f0b019f;
		public static final int array_zrtcj_id = 0x7f0b00a7;
		public static final int array_zrtcj_title = 0x7f0b00a6;
		public static final int array_zrtjr_id = 0x7f0b00b9;
		public static final int array_zrtjr_title = 0x7f0b00b8;
		public static final int array_zrtjr_ydjryw = 0x7f0b00ba;
		public static final int array_zrtjr_ydjryw_id = 0x7f0b00bb;
		public static final int array_zrtjr_zxrzrq = 0x7f0b00bc;
		public static final int array_zrtjr_zxrzrq_id = 0x7f0b00bd;
		public static final int arry_dzht_id = 0x7f0b01be;
		public static final int arry_dzht_titls = 0x7f0b01bd;
		public static final int autoSiteSelectItems = 0x7f0b0033;
		public static final int bank_jefs_id = 0x7f0b00df;
		public static final int bank_jefs_title = 0x7f0b00de;
		public static final int bank_yyrg_zdrq_id = 0x7f0b00f6;
		public static final int bank_yyrg_zdrq_title = 0x7f0b00f5;
		public static final int defaulservernames = 0x7f0b0002;
		public static final int defaultserveraddress = 0x7f0b0001;
		public static final int fontSizeItems = 0x7f0b0032;
		public static final int fontSizeValues = 0x7f0b0034;
		public static final int fund_dqlcmxcx = 0x7f0b0058;
		public static final int fund_dqlcmxcx_ID = 0x7f0b0059;
		public static final int fund_dscx_id = 0x7f0b0057;
		public static final int fund_dscx_titles = 0x7f0b0056;
		public static final int fund_fecx_id = 0x7f0b0053;
		public static final int fund_fecx_titles = 0x7f0b0052;
		public static final int fund_jjzc_id = 0x7f0b0055;
		public static final int fund_jjzc_titles = 0x7f0b0054;
		public static final int fund_jzcx_list_ids = 0x7f0b0014;
		public static final int fund_jzcx_list_titles = 0x7f0b0013;
		public static final int gfzr_cjcx_id = 0x7f0b015b;
		public static final int gfzr_cjcx_titles = 0x7f0b015a;
		public static final int gfzr_drwtcx_id = 0x7f0b0159;
		public static final int gfzr_drwtcx_titles = 0x7f0b0158;
		public static final int gfzr_lscjcx_id = 0x7f0b015d;
		public static final int gfzr_lscjcx_titles = 0x7f0b015c;
		public static final int gfzr_lswtcx_id = 0x7f0b0157;
		public static final int gfzr_lswtcx_titles = 0x7f0b0156;
		public static final int gfzr_wtcdcx_id = 0x7f0b015f;
		public static final int gfzr_wtcdcx_title = 0x7f0b015e;
		public static final int ggt_hq_stockinfo_stock_more_ids = 0x7f0b0018;
		public static final int ggt_hq_stockinfo_stock_more_titles = 0x7f0b0017;
		public static final int home_fwhd_titles = 0x7f0b0003;
		public static final int home_kfzx_ids = 0x7f0b0005;
		public static final int home_kfzx_titles = 0x7f0b0004;
		public static final int home_item_img = 0x7f0b0007;
		public static final int home_item_titles = 0x7f0b0006;
		public static final int hq_dapan_id = 0x7f0b0065;
		public static final int hq_dapan_titles = 0x7f0b0064;
		public static final int hq_ggt_zx_id = 0x7f0b0063;
		public static final int hq_gz_config_id = 0x7f0b0028;
		public static final int hq_gz_config_marketid = 0x7f0b0029;
		public static final int hq_gz_config_name = 0x7f0b0027;
		public static final int hq_gz_config_typeid = 0x7f0b002a;
		public static final int hq_hqgg_id = 0x7f0b006e;
		public static final int hq_hqgg_pxfields = 0x7f0b006f;
		public static final int hq_hqgg_titles = 0x7f0b006d;
		public static final int hq_hqqh_id = 0x7f0b006a;
		public static final int hq_hqqh_titles = 0x7f0b0069;
		public static final int hq_hqzs_id = 0x7f0b0067;
		public static final int hq_hqzs_pxfields = 0x7f0b0068;
		public static final int hq_hqzs_titles = 0x7f0b0066;
		public static final int hq_sc_config_id = 0x7f0b0024;
		public static final int hq_sc_config_marketid = 0x7f0b0025;
		public static final int hq_sc_config_name = 0x7f0b0023;
		public static final int hq_sc_config_typeid = 0x7f0b0026;
		public static final int hq_stockinfo_stock_more_ids = 0x7f0b0016;
		public static final int hq_stockinfo_stock_more_titles = 0x7f0b0015;
		public static final int hq_stockinfo_zhishu_more_ids = 0x7f0b001a;
		public static final int hq_stockinfo_zhishu_more_titles = 0x7f0b0019;
		public static final int hq_zx_id = 0x7f0b0062;
		public static final int hq_zx_titles = 0x7f0b0061;
		public static final int hq_zzzq_id = 0x7f0b006c;
		public static final int hq_zzzq_titles = 0x7f0b006b;
		public static final int hqsxItemName = 0x7f0b002c;
		public static final int hqsxItemTime = 0x7f0b002d;
		public static final int hqtitles = 0x7f0b01ca;
		public static final int iact_emoji_names = 0x7f0b0008;
		public static final int jj_cdcx_id = 0x7f0b0037;
		public static final int jj_cdcx_titles = 0x7f0b0036;
		public static final int jj_drcjcx_id = 0x7f0b003d;
		public static final int jj_drcjcx_titles = 0x7f0b003c;
		public static final int jj_drwtcx_id = 0x7f0b003b;
		public static final int jj_drwtcx_titles = 0x7f0b003a;
		public static final int jj_etf_rgcx_id = 0x7f0b0047;
		public static final int jj_etf_rgcx_titles = 0x7f0b0046;
		public static final int jj_etfsg_id = 0x7f0b004f;
		public static final int jj_etfsg_title = 0x7f0b004e;
		public static final int jj_etfsh_id = 0x7f0b004d;
		public static final int jj_etfsh_title = 0x7f0b004c;
		public static final int jj_etfxjsg_id = 0x7f0b0051;
		public static final int jj_etfxjsg_title = 0x7f0b0050;
		public static final int jj_kfsjj_fxcx_id = 0x7f0b0041;
		public static final int jj_kfsjj_fxcx_titles = 0x7f0b0040;
		public static final int jj_lscjcx_id = 0x7f0b003f;
		public static final int jj_lscjcx_titles = 0x7f0b003e;
		public static final int jj_lswtcx_id = 0x7f0b0039;
		public static final int jj_lswtcx_titles = 0x7f0b0038;
		public static final int jj_xjb_cpcx_id = 0x7f0b0049;
		public static final int jj_xjb_cpcx_titles = 0x7f0b0048;
		public static final int jj_xjb_jhzcgl_id = 0x7f0b0045;
		public static final int jj_xjb_jhzcgl_titles = 0x7f0b0044;
		public static final int jj_xjb_xycx_id = 0x7f0b0043;
		public static final int jj_xjb_xycx_titles = 0x7f0b0042;
		public static final int jj_xjb_yyqk_id = 0x7f0b004b;
		public static final int jj_xjb_yyqk_titles = 0x7f0b004a;
		public static final int jjdt_dtcx = 0x7f0b0123;
		public static final int jySjmlIDs = 0x7f0b01a9;
		public static final int jySjmlTitles = 0x7f0b01a8;
		public static final int jyUpdatePswIDs = 0x7f0b01a5;
		public static final int jyUpdatePswTitles = 0x7f0b01a4;
		public static final int jy_bankpro_cjcx_id = 0x7f0b00e9;
		public static final int jy_bankpro_cjcx_title = 0x7f0b00e8;
		public static final int jy_bankpro_id = 0x7f0b00dd;
		public static final int jy_bankpro_title = 0x7f0b00dc;
		public static final int jy_bjhg_yytqzzcx_id = 0x7f0b008f;
		public static final int jy_bjhg_yytqzzcx_titles = 0x7f0b008e;
		public static final int jy_bjhg_zqcx_id = 0x7f0b0091;
		public static final int jy_bjhg_zqcx_titles = 0x7f0b0090;
		public static final int jy_bjhgdrwtcx_id = 0x7f0b008d;
		public static final int jy_bjhgdrwtcx_titles = 0x7f0b008c;
		public static final int jy_bjhgwtcd_id = 0x7f0b0071;
		public static final int jy_bjhgwtcd_titles = 0x7f0b0070;
		public static final int jy_bjhgxx_id = 0x7f0b007a;
		public static final int jy_bjhgxx_titles = 0x7f0b0079;
		public static final int jy_cccx = 0x7f0b013e;
		public static final int jy_cccx_id = 0x7f0b013f;
		public static final int jy_cdcx_id = 0x7f0b00e5;
		public static final int jy_cdcx_title = 0x7f0b00e4;
		public static final int jy_cjcx_id = 0x7f0b0129;
		public static final int jy_cjcx_titles = 0x7f0b0128;
		public static final int jy_common_transactions_id = 0x7f0b0020;
		public static final int jy_common_transactions_title = 0x7f0b001f;
		public static final int jy_cpcx_id = 0x7f0b00e3;
		public static final int jy_cpcx_title = 0x7f0b00e2;
		public static final int jy_dkhdyh_hzcx_id = 0x7f0b0099;
		public static final int jy_dkhdyh_hzcx_titles = 0x7f0b0098;
		public static final int jy_dkhdyh_id = 0x7f0b0093;
		public static final int jy_dkhdyh_title = 0x7f0b0092;
		public static final int jy_dkhdyh_zjye_id = 0x7f0b009b;
		public static final int jy_dkhdyh_zjye_titles = 0x7f0b009a;
		public static final int jy_dkhdyh_zzcx_id = 0x7f0b0097;
		public static final int jy_dkhdyh_zzcx_titles = 0x7f0b0096;
		public static final int jy_drwtcx_id = 0x7f0b0125;
		public static final int jy_drwtcx_titles = 0x7f0b0124;
		public static final int jy_dxfecx_id = 0x7f0b00e1;
		public static final int jy_dxfecx_title = 0x7f0b00e0;
		public static final int jy_dzd_id = 0x7f0b0143;
		public static final int jy_dzd_titles = 0x7f0b0142;
		public static final int jy_dzhtcd_id = 0x7f0b014b;
		public static final int jy_dzhtcd_title = 0x7f0b014a;
		public static final int jy_dzhtqs_id = 0x7f0b0149;
		public static final int jy_dzhtqs_title = 0x7f0b0148;
		public static final int jy_dzywcx_id = 0x7f0b007c;
		public static final int jy_dzywcx_titles = 0x7f0b007b;
		public static final int jy_edcx_id = 0x7f0b0155;
		public static final int jy_edcx_titles = 0x7f0b0154;
		public static final int jy_fund_jjyycd_id = 0x7f0b00f8;
		public static final int jy_fund_jjyycd_title = 0x7f0b00f7;
		public static final int jy_fund_jjyyxx_id = 0x7f0b00fa;
		public static final int jy_fund_jjyyxx_title = 0x7f0b00f9;
		public static final int jy_fund_yyfecx_id = 0x7f0b00fe;
		public static final int jy_fund_yyfecx_title = 0x7f0b00fd;
		public static final int jy_fund_yyhome_id = 0x7f0b00f4;
		public static final int jy_fund_yyhome_title = 0x7f0b00f3;
		public static final int jy_fund_yywtcx_id = 0x7f0b00fc;
		public static final int jy_fund_yywtcx_title = 0x7f0b00fb;
		public static final int jy_ggt_bdzqcx_titles = 0x7f0b017e;
		public static final int jy_ggt_bdzqcx_titles_id = 0x7f0b017f;
		public static final int jy_ggt_cccx = 0x7f0b0160;
		public static final int jy_ggt_cccx_id = 0x7f0b0161;
		public static final int jy_ggt_cjcx_titles = 0x7f0b0167;
		public static final int jy_ggt_cjcx_titles_id = 0x7f0b0169;
		public static final int jy_ggt_dzdcx_titles = 0x7f0b0177;
		public static final int jy_ggt_dzdcx_titles_id = 0x7f0b0178;
		public static final int jy_ggt_edcx_titles = 0x7f0b017c;
		public static final int jy_ggt_edcx_titles_id = 0x7f0b017d;
		public static final int jy_ggt_fzcx_titles = 0x7f0b016c;
		public static final int jy_ggt_fzcx_titles_id = 0x7f0b016d;
		public static final int jy_ggt_gsxwcx_titles = 0x7f0b0172;
		public static final int jy_ggt_gsxwcx_titles_id = 0x7f0b0173;
		public static final int jy_ggt_hzzj_titles = 0x7f0b016a;
		public static final int jy_ggt_hzzj_titles_id = 0x7f0b016b;
		public static final int jy_ggt_jccx_titles = 0x7f0b016e;
		public static final int jy_ggt_jccx_titles_id = 0x7f0b016f;
		public static final int jy_ggt_jgdcx_titles = 0x7f0b0179;
		public static final int jy_ggt_jgdcx_titles_id = 0x7f0b017a;
		public static final int jy_ggt_jgdcx_titles_width = 0x7f0b017b;
		public static final int jy_ggt_jyrl_titles = 0x7f0b0184;
		public static final int jy_ggt_jyrl_titles_id = 0x7f0b0185;
		public static final int jy_ggt_lscjcx_titles = 0x7f0b0166;
		public static final int jy_ggt_lscjcx_titles_id = 0x7f0b0168;
		public static final int jy_ggt_tpcx_titles = 0x7f0b0174;
		public static final int jy_ggt_tpcx_titles_id = 0x7f0b0175;
		public static final int jy_ggt_tpcx_titles_width = 0x7f0b0176;
		public static final int jy_ggt_tzxxcx_titles = 0x7f0b0182;
		public static final int jy_ggt_tzxxcx_titles_id = 0x7f0b0183;
		public static final int jy_ggt_wjsmx_titles = 0x7f0b0180;
		public static final int jy_ggt_wjsmx_titles_id = 0x7f0b0181;
		public static final int jy_ggt_wtcd_titles = 0x7f0b0162;
		public static final int jy_ggt_wtcd_titles_id = 0x7f0b0163;
		public static final int jy_ggt_wtcx_titles = 0x7f0b0164;
		public static final int jy_ggt_wtcx_titles_id = 0x7f0b0165;
		public static final int jy_ggt_zqzhf_titles = 0x7f0b0170;
		public static final int jy_ggt_zqzhf_titles_id = 0x7f0b0171;
		public static final int jy_jgdcx_id = 0x7f0b0133;
		public static final int jy_jgdcx_titles = 0x7f0b0132;
		public static final int jy_lscjcx_id = 0x7f0b012f;
		public static final int jy_lscjcx_titles = 0x7f0b012e;
		public static final int jy_lswtcx_id = 0x7f0b012b;
		public static final int jy_lswtcx_titles = 0x7f0b012a;
		public static final int jy_phcx_id = 0x7f0b0135;
		public static final int jy_phcx_titles = 0x7f0b0134;
		public static final int jy_qtjy_id = 0x7f0b00f2;
		public static final int jy_qtjy_title = 0x7f0b00f1;
		public static final int jy_rgkscx_id = 0x7f0b0139;
		public static final int jy_rgkscx_titles = 0x7f0b0138;
		public static final int jy_rzrqhysx_id = 0x7f0b0147;
		public static final int jy_rzrqhysx_title = 0x7f0b0146;
		public static final int jy_rzrqtp_id = 0x7f0b0145;
		public static final int jy_rzrqtp_title = 0x7f0b0144;
		public static final int jy_sgb_xgsg_id = 0x7f0b014d;
		public static final int jy_sgb_xgsg_titles = 0x7f0b014c;
		public static final int jy_szbjhg_wdqcx_id = 0x7f0b0078;
		public static final int jy_szbjhg_zywcx_ids = 0x7f0b0083;
		public static final int jy_szbjhg_zywcx_titles = 0x7f0b0082;
		public static final int jy_szbjhgxx_id = 0x7f0b0085;
		public static final int jy_szbjhgxx_titles = 0x7f0b0084;
		public static final int jy_tpcx = 0x7f0b0186;
		public static final int jy_tpcx_id = 0x7f0b0187;
		public static final int jy_wdqcx_id = 0x7f0b0077;
		public static final int jy_wdqcx_titles = 0x7f0b0076;
		public static final int jy_wtcdcx_id = 0x7f0b0141;
		public static final int jy_wtcdcx_title = 0x7f0b0140;
		public static final int jy_wtcx_id = 0x7f0b00e7;
		public static final int jy_wtcx_title = 0x7f0b00e6;
		public static final int jy_xgcx_xq = 0x7f0b0188;
		public static final int jy_xgcx_xq_des = 0x7f0b018a;
		public static final int jy_xgcx_xq_key = 0x7f0b0189;
		public static final int jy_xgsg_id = 0x7f0b0153;
		public static final int jy_xgsg_title = 0x7f0b0152;
		public static final int jy_ydghbdcx_id = 0x7f0b00a1;
		public static final int jy_ydghbdcx_titles = 0x7f0b00a0;
		public static final int jy_ydghhomelist_ids = 0x7f0b00a5;
		public static final int jy_ydghhomelist_titles = 0x7f0b00a4;
		public static final int jy_ydghhycx_id = 0x7f0b009f;
		public static final int jy_ydghhycx_titles = 0x7f0b009e;
		public static final int jy_ydghpzxxcx_id = 0x7f0b00a3;
		public static final int jy_ydghpzxxcx_titles = 0x7f0b00a2;
		public static final int jy_yytq_id = 0x7f0b0075;
		public static final int jy_yytq_titles = 0x7f0b0074;
		public static final int jy_zjlscx_id = 0x7f0b0131;
		public static final int jy_zjlscx_titles = 0x7f0b0130;
		public static final int jy_zqcx_id = 0x7f0b0137;
		public static final int jy_zqcx_titles = 0x7f0b0136;
		public static final int jycsItemName = 0x7f0b002e;
		public static final int jycsItemTime = 0x7f0b002f;
		public static final int listBjhg = 0x7f0b01aa;
		public static final int listBjhg_id = 0x7f0b01ac;
		public static final int listBjzr = 0x7f0b01b4;
		public static final int listBjzr_id = 0x7f0b01b5;
		public static final int listFundCXID = 0x7f0b000d;
		public static final int listFundCXTitle = 0x7f0b000c;
		public static final int listFundCertificateType = 0x7f0b0012;
		public static final int listFundId = 0x7f0b000a;
		public static final int listFundOpenAccountType = 0x7f0b000e;
		public static final int listFundPostCircle = 0x7f0b0011;
		public static final int listFundPostType = 0x7f0b000f;
		public static final int listFundPostTypeCode = 0x7f0b0010;
		public static final int listFundTitle = 0x7f0b0009;
		public static final int listFund_modeid = 0x7f0b000b;
		public static final int listHBFundId = 0x7f0b005c;
		public static final int listHBFundTitle = 0x7f0b005b;
		public static final int listHBFund_modeid = 0x7f0b005d;
		public static final int listSZBjhg = 0x7f0b01ad;
		public static final int listSZBjhg_id = 0x7f0b01af;
		public static final int listTradeMoreId = 0x7f0b01bc;
		public static final int listTradeMoreTitle = 0x7f0b01bb;
		public static final int listZQHGId = 0x7f0b005f;
		public static final int listZQHGTitle = 0x7f0b005e;
		public static final int listZQHG_modeid = 0x7f0b0060;
		public static final int list_bjhg_id = 0x7f0b01ab;
		public static final int list_gfzr_id = 0x7f0b01c0;
		public static final int list_gfzr_modeid = 0x7f0b01c1;
		public static final int list_gfzr_title = 0x7f0b01bf;
		public static final int list_ggt_modeid = 0x7f0b01c4;
		public static final int list_ggt_query_modeid = 0x7f0b01c7;
		public static final int list_ggt_query_title = 0x7f0b01c5;
		public static final int list_ggt_query_title_id = 0x7f0b01c6;
		public static final int list_ggt_title = 0x7f0b01c2;
		public static final int list_ggt_title_id = 0x7f0b01c3;
		public static final int list_jy_id = 0x7f0b01b7;
		public static final int list_jy_modeid = 0x7f0b01b8;
		public static final int list_jy_title = 0x7f0b01b6;
		public static final int list_jyhome_more_id = 0x7f0b0022;
		public static final int list_jyhome_more_title = 0x7f0b0021;
		public static final int list_szbjhg_id = 0x7f0b01ae;
		public static final int list_zqhg_id = 0x7f0b01ba;
		public static final int list_zqhg_title = 0x7f0b01b9;
		public static final int listlccp = 0x7f0b01b0;
		public static final int listlccp_id = 0x7f0b01b1;
		public static final int listlccp_only_credit = 0x7f0b01b2;
		public static final int listlccp_only_credit_id = 0x7f0b01b3;
		public static final int listxjb = 0x7f0b01c8;
	
		public static final int listxjb_id = 0x7f0b01c9;
		public static final int navigation_images_config = 0x7f0b002b;
		public static final int push_alarm_time = 0x7f0b0035;
		public static final int qmtj_name = 0x7f0b00f0;
		public static final int rzrqUpdatePswIDs = 0x7f0b01a7;
		public static final int rzrqUpdatePswTitles = 0x7f0b01a6;
		public static final int rzrq_bdzqcx = 0x7f0b011a;
		public static final int rzrq_bdzqcx_id = 0x7f0b011b;
		public static final int rzrq_cccx = 0x7f0b0107;
		public static final int rzrq_cccx_id = 0x7f0b0108;
		public static final int rzrq_cjcx_id = 0x7f0b0112;
		public static final int rzrq_cjcx_titles = 0x7f0b0111;
		public static final int rzrq_dbpzqcx = 0x7f0b011c;
		public static final int rzrq_dbpzqcx_id = 0x7f0b011d;
		public static final int rzrq_dkhdyh_id = 0x7f0b0095;
		public static final int rzrq_dkhdyh_title = 0x7f0b0094;
		public static final int rzrq_dkhdyh_zzcx_id = 0x7f0b009d;
		public static final int rzrq_dkhdyh_zzcx_title = 0x7f0b009c;
		public static final int rzrq_hycx_id = 0x7f0b0117;
		public static final int rzrq_hycx_title = 0x7f0b0116;
		public static final int rzrq_hycx_ypc_id = 0x7f0b0119;
		public static final int rzrq_hycx_ypc_title = 0x7f0b0118;
		public static final int rzrq_hyfx_items = 0x7f0b001c;
		public static final int rzrq_hylx_names = 0x7f0b001b;
		public static final int rzrq_id = 0x7f0b0100;
		public static final int rzrq_lscjcx_id = 0x7f0b0114;
		public static final int rzrq_lscjcx_titles = 0x7f0b0113;
		public static final int rzrq_lswtcx_id = 0x7f0b010c;
		public static final int rzrq_lswtcx_titles = 0x7f0b010b;
		public static final int rzrq_modeid = 0x7f0b0101;
		public static final int rzrq_rqqycx_id = 0x7f0b001e;
		public static final int rzrq_rqqycx_titles = 0x7f0b001d;
		public static final int rzrq_title = 0x7f0b00ff;
		public static final int rzrq_wtcd = 0x7f0b0121;
		public static final int rzrq_wtcd_id = 0x7f0b0122;
		public static final int rzrq_wtcx_id = 0x7f0b010a;
		public static final int rzrq_wtcx_titles = 0x7f0b0109;
		public static final int rzrq_zccx = 0x7f0b0105;
		public static final int rzrq_zccx_id = 0x7f0b0106;
		public static final int rzrq_zcfzcx = 0x7f0b0115;
		public static final int rzrq_zhcx_id = 0x7f0b0103;
		public static final int rzrq_zhcx_modeid = 0x7f0b0104;
		public static final int rzrq_zhcx_title = 0x7f0b0102;
		public static final int rzrq_zjls = 0x7f0b011e;
		public static final int rzrq_zjls_id = 0x7f0b011f;
		public static final int rzrq_zzcx = 0x7f0b0120;
		public static final int sgb_drwtcx_id = 0x7f0b0151;
		public static final int sgb_drwtcx_titles = 0x7f0b0150;
		public static final int sgb_jy_drwtcx_id = 0x7f0b0127;
		public static final int sgb_jy_drwtcx_titles = 0x7f0b0126;
		public static final int sgb_jy_lswtcx_id = 0x7f0b012d;
		public static final int sgb_jy_lswtcx_titles = 0x7f0b012c;
		public static final int sgb_lswtcx_id = 0x7f0b014f;
		public static final int sgb_lswtcx_titles = 0x7f0b014e;
		public static final int sgb_rzrq_lswtcx_id = 0x7f0b0110;
		public static final int sgb_rzrq_lswtcx_titles = 0x7f0b010f;
		public static final int sgb_rzrq_wtcx_id = 0x7f0b010e;
		public static final int sgb_rzrq_wtcx_titles = 0x7f0b010d;
		public static final int tzms_date = 0x7f0b005a;
		public static final int wt_default = 0x7f0b018f;
		public static final int wt_shanghai = 0x7f0b018d;
		public static final int wt_shenzhen = 0x7f0b018b;
		public static final int wttypes_default = 0x7f0b0190;
		public static final int wttypes_shanghai = 0x7f0b018e;
		public static final int wttypes_shenzhen = 0x7f0b018c;
		public static final int zixunModeItems = 0x7f0b0030;
		public static final int zixunModeValues = 0x7f0b0031;
		public static final int zqhg_bzqhzcx = 0x7f0b013a;
		public static final int zqhg_bzqhzcx_id = 0x7f0b013b;
		public static final int zqhg_wdqhgcx = 0x7f0b013c;
		public static final int zqhg_wdqhgcx_id = 0x7f0b013d;
		public static final int zrtcj_lshycx_id = 0x7f0b00b5;
		public static final int zrtcj_lshycx_titles = 0x7f0b00b4;
		public static final int zrtcj_lswtcx_id = 0x7f0b00b1;
		public static final int zrtcj_lswtcx_titles = 0x7f0b00b0;
		public static final int zrtcj_ptcccx_id = 0x7f0b00a9;
		public static final int zrtcj_ptcccx_titles = 0x7f0b00a8;
		public static final int zrtcj_qxflcx_id = 0x7f0b00b7;
		public static final int zrtcj_qxflcx_title = 0x7f0b00b6;
		public static final int zrtcj_wljhy_id = 0x7f0b00ab;
		public static final int zrtcj_wljhy_titles = 0x7f0b00aa;
		public static final int zrtcj_wljhycx_id = 0x7f0b00b3;
		public static final int zrtcj_wljhycx_titles = 0x7f0b00b2;
		public static final int zrtcj_wtcd_id = 0x7f0b00ad;
		public static final int zrtcj_wtcd_titles = 0x7f0b00ac;
		public static final int zrtcj_wtcx_id = 0x7f0b00af;
		public static final int zrtcj_wtcx_titles = 0x7f0b00ae;
		public static final int zrtjr_drwtcdcx_id = 0x7f0b00c1;
		public static final int zrtjr_drwtcdcx_title = 0x7f0b00c0;
		public static final int zrtjr_drwtcx_id = 0x7f0b00c3;
		public static final int zrtjr_drwtcx_title = 0x7f0b00c2;
		public static final int zrtjr_tccccx_id = 0x7f0b00c9;
		public static final int zrtjr_tccccx_title = 0x7f0b00c8;
		public static final int zrtjr_wzzhycx_id = 0x7f0b00c5;
		public static final int zrtjr_wzzhycx_title = 0x7f0b00c4;
		public static final int zrtjr_yzzhycx_id = 0x7f0b00c7;
		public static final int zrtjr_yzzhycx_title = 0x7f0b00c6;
		public static final int zrtjr_zqsqcx_id = 0x7f0b00bf;
		public static final int zrtjr_zqsqcx_title = 0x7f0b00be;
		public static final int zrtjr_zxrzrq_bdcx_id = 0x7f0b00db;
		public static final int zrtjr_zxrzrq_bdcx_title = 0x7f0b00da;
		public static final int zrtjr_zxrzrq_cjcx_title = 0x7f0b00cf;
		public static final int zrtjr_zxrzrq_drcjcx_id = 0x7f0b00d0;
		public static final int zrtjr_zxrzrq_drwtcx_id = 0x7f0b00cd;
		public static final int zrtjr_zxrzrq_lscjcx_id = 0x7f0b00d1;
		public static final int zrtjr_zxrzrq_lswtcx_id = 0x7f0b00ce;
		public static final int zrtjr_zxrzrq_mxcx_id = 0x7f0b00d9;
		public static final int zrtjr_zxrzrq_mxcx_title = 0x7f0b00d8;
		public static final int zrtjr_zxrzrq_tczjcx_id = 0x7f0b00d7;
		public static final int zrtjr_zxrzrq_tczjcx_title = 0x7f0b00d6;
		public static final int zrtjr_zxrzrq_wtcdcx_id = 0x7f0b00cb;
		public static final int zrtjr_zxrzrq_wtcdcx_title = 0x7f0b00ca;
		public static final int zrtjr_zxrzrq_wtcx_title = 0x7f0b00cc;
		public static final int zrtjr_zxrzrq_wzzhycx_id = 0x7f0b00d3;
		public static final int zrtjr_zxrzrq_wzzhycx_title = 0x7f0b00d2;
		public static final int zrtjr_zxrzrq_yzzhycx_id = 0x7f0b00d5;
		public static final int zrtjr_zxrzrq_yzzhycx_title = 0x7f0b00d4;
	}

    public static final class attr {
        public static final int activeColor = 0x7f010001;
        public static final int activeType = 0x7f010007;
        public static final int centered=0x7f010004;
        public static final int clipPadding = 0x7f010009;
        public static final int customTypeface = 0x7f010012;
        public static final int fadeOut=0x7f010005;
        public static final int footerColor = 0x7f010010;
        public static final int footerLineHeight = 0x7f01000f;
        public static final int footerTriangleHeight = 0x7f010011;
        public static final int inactiveColor = 0x7f010002;
        public static final int inactiveType = 0x7f010006;
        public static final int minTextSize = 0x7f010013;
        public static final int moveSlop=0x7f010016;
        public static final int precision = 0x7f010014;
        public static final int radius = 0x7f010003;
        public static final int selectedBold = 0x7f01000b;
        public static final int selectedColor = 0x7f01000a;
        public static final int selectedSize = 0x7f01000c;
        public static final int sidebuffer=0x7f010000;
        public static final int sizeToFit = 0x7f010015;
        public static final int textColor = 0x7f01000d;
        public static final int textSize = 0x7f01000e;
        public static final int titlePadding=0x7f010008;

    }
    public static final class bool {
        public static final int enable_tenddata = 0x7f0c0004;
        public static final int enable_tradehome = 0x7f0c0002;
        public static final int enable_umeng = 0x7f0c0003;
        public static final int guoyuan_guanlianzixun = 0x7f0c0007;
        public static final int hasCreditAccount = 0x7f0c0005;
        public static final int home_item_pailie_canadd = 0x7f0c000d;
        public static final int isChangeDate = 0x7f0c000a;
        public static final int isUseFundRiskEvaluation = 0x7f0c000c;
        public static final int kconfigs_RightIsRefresh = 0x7f0c0028;
        public static final int kconfigs_TPSBisAllowNull = 0x7f0c002f;
        public static final int kconfigs_hasAutoSelectSite = 0x7f0c0035;
        public static final int kconfigs_hasAutoSyncUserStock = 0x7f0c001d;
        public static final int kconfigs_hasCustomFont = 0x7f0c0024;
        public static final int kconfigs_hasCustomKLineMA = 0x7f0c0022;
        public static final int kconfigs_hasF10 = 0x7f0c0015;
        public static final int kconfigs_hasFXTS = 0x7f0c0021;
        public static final int kconfigs_hasFuture = 0x7f0c0010;
        public static final int kconfigs_hasGFZR = 0x7f0c0027;
        public static final int kconfigs_hasGGZX = 0x7f0c0016;
        public static final int kconfigs_hasGPYJ = 0x7f0c001c;
        public static final int kconfigs_hasGgtF10 = 0x7f0c002b;
        public static final int kconfigs_hasHK = 0x7f0c000f;
        public static final int kconfigs_hasHNYSJY = 0x7f0c0023;
        public static final int kconfigs_hasHQCache = 0x7f0c000e;
        public static final int kconfigs_hasIACT = 0x7f0c0018;
        public static final int kconfigs_hasPushService = 0x7f0c0019;
        public static final int kconfigs_hasQQGZ = 0x7f0c0011;
        public static final int kconfigs_hasSelectSite = 0x7f0c0020;
        public static final int kconfigs_hasUserCenter = 0x7f0c0017;
        public static final int kconfigs_hasWaihui = 0x7f0c0012;
        public static final int kconfigs_hasXXDL = 0x7f0c001b;
        public static final int kconfigs_hasXXZX = 0x7f0c001a;
        public static final int kconfigs_isGGTSign = 0x7f0c002a;
        public static final int kconfigs_isLimitMaxDate = 0x7f0c0036;
        public static final int kconfigs_isNeedDate = 0x7f0c0031;
        public static final int kconfigs_isReqGGT = 0x7f0c002e;
        public static final int kconfigs_isShowAStock = 0x7f0c0033;
        public static final int kconfigs_isShowUnit = 0x7f0c0030;
        public static final int kconfigs_isShutUpdateUserStock = 0x7f0c001f;
        public static final int kconfigs_isSupportFXCP = 0x7f0c002c;
        public static final int kconfigs_isSupportGGT = 0x7f0c0029;
        public static final int kconfigs_isSupportModifyAuthSite = 0x7f0c0037;
        public static final int kconfigs_isSupportMoreHolder = 0x7f0c0032;
        public static final int kconfigs_isSupportQuestionSurvey = 0x7f0c0025;
        public static final int kconfigs_isSupportSZLOFFund = 0x7f0c0034;
        public static final int kconfigs_isSupportTY = 0x7f0c002d;
        public static final int kconfigs_isTimingUploadUserStock = 0x7f0c001e;
        public static final int kconfigs_supportAccountBind = 0x7f0c0026;
        public static final int kconfigs_supportNewXXDL = 0x7f0c0014;
        public static final int kconfigs_supportXXDL = 0x7f0c0013;
        public static final int noSupportChangeStock = 0x7f0c003c;
        public static final int rzrq_hasOtherAccount = 0x7f0c0039;
        public static final int rzrq_hkhq_hasGHRQFY = 0x7f0c0038;
        public static final int stock_dics_must_numbers = 0x7f0c003a;
        public static final int supportCreditAccount = 0x7f0c0006;
        public static final int support_yyb_login = 0x7f0c003b;
        public static final int supprot_zixun_bs = 0x7f0c0001;
        public static final int tele_zxgtb = 0x7f0c0000;
        public static final int wdzx = 0x7f0c0009;
        public static final int xjb = 0x7f0c0008;
        public static final int zqcxHasDateSeclect = 0x7f0c000b;
    }
    public static final class color {
    	public static final int JY_A0 = 0x7f07002a;
    	public static final int JY_A1 = 0x7f07002b;
    	public static final int JY_A10 = 0x7f070034;
    	public static final int JY_A11 = 0x7f070035;
    	public static final int JY_A12 = 0x7f070036;
    	public static final int JY_A13 = 0x7f070037;
    	public static final int JY_A14 = 0x7f070038;
    	public static final int JY_A15 = 0x7f070039;
    	public static final int JY_A16 = 0x7f07003a;
    	public static final int JY_A17 = 0x7f07003b;
    	public static final int JY_A2 = 0x7f07002c;
    	public static final int JY_A3 = 0x7f07002d;
    	public static final int JY_A4 = 0x7f07002e;
    	public static final int JY_A5 = 0x7f07002f;
    	public static final int JY_A6 = 0x7f070030;
    	public static final int JY_A7 = 0x7f070031;
    	public static final int JY_A8 = 0x7f070032;
    	public static final int JY_A9 = 0x7f070033;
        public static final int KL_A0 = 0x7f070053;
        public static final int KL_A1 = 0x7f070054;
        public static final int KL_A2 = 0x7f070055;
        public static final int KL_A3 = 0x7f070056;
        public static final int KL_A4 = 0x7f070057;
        public static final int KL_A5 = 0x7f070058;
        public static final int KL_A6 = 0x7f070059;
        public static final int KL_A7 = 0x7f07005a;
        public static final int KL_A8 = 0x7f07005b;
        public static final int KL_A9 = 0x7f07005c;
        public static final int clr_d = 0x7f070045;
        public static final int clr_fs_bgn = 0x7f07006c;
        public static final int clr_fs_blue = 0x7f07006a;
        public static final int clr_fs_crossline = 0x7f07006d;
        public static final int clr_fs_floatRect_bgn = 0x7f07006f;
        public static final int clr_fs_green = 0x7f070069;
        public static final int clr_fs_line = 0x7f07006e;
        public static final int clr_fs_red = 0x7f070067;
        public static final int clr_fs_title_leftrect_bgn = 0x7f070071;
        public static final int clr_fs_title_leftrect_ping = 0x7f070070;
        public static final int clr_fs_yellow = 0x7f070068;
        public static final int clr_iact_chat_bg = 0x7f070029;
        public static final int clr_jy_wisdom_minute_line = 0x7f07003e;
        public static final int clr_kline_background = 0x7f070049;
        public static final int clr_kline_code = 0x7f07004f;
        public static final int clr_kline_crosslineColor = 0x7f07004d;
        public static final int clr_kline_cycleTextOff = 0x7f07004b;
        public static final int clr_kline_cycleTextOn = 0x7f07004a;
        public static final int clr_kline_down = 0x7f070051;
        public static final int clr_kline_lineColor = 0x7f07004c;
        public static final int clr_kline_name = 0x7f07004e;
        public static final int clr_kline_tie = 0x7f070052;
        public static final int clr_kline_up = 0x7f070050;
        public static final int clr_list_stock_divider = 0x7f070047;
        public static final int clr_list_stock_head_gb = 0x7f070046;
        public static final int clr_p = 0x7f070044;
        public static final int clr_yd_blue = 0x7f07006b;
        public static final int clr_z = 0x7f070043;
        public static final int clr_zx_title = 0x7f070048;
        public static final int cv_bg = 0x7f07000b;
        public static final int cv_ccbl = 0x7f070009;
        public static final int cv_hgje = 0x7f070006;
        public static final int cv_k = 0x7f07000a;
        public static final int cv_kq = 0x7f070004;
        public static final int cv_ky = 0x7f070003;
        public static final int cv_sz = 0x7f070005;
        public static final int cv_ye = 0x7f070002;
        public static final int cv_yk = 0x7f070008;
        public static final int cv_zc = 0x7f070007;
        public static final int home_area_fun_show_textcolor = 0x7f070013;
        public static final int home_btn_fun_textcolor = 0x7f070012;
        public static final int home_lv_stock_divider = 0x7f07000d;
        public static final int home_lv_stock_head_gb = 0x7f07000c;
        public static final int home_userstock_d = 0x7f070010;
        public static final int home_userstock_p = 0x7f070011;
        public static final int home_userstock_z = 0x7f07000f;
        public static final int home_zx_title = 0x7f07000e;
        public static final int hq_d = 0x7f070024;
        public static final int hq_list_head_bg = 0x7f07001c;
        public static final int hq_list_head_color = 0x7f07001b;
        public static final int hq_list_item_bg_normal = 0x7f07001f;
        public static final int hq_list_item_bg_pressed = 0x7f070020;
        public static final int hq_list_item_row1_textcolor = 0x7f07001d;
        public static final int hq_list_item_row2_textcolor = 0x7f07001e;
        public static final int hq_lv_divider = 0x7f070021;
        public static final int hq_navigation_btn_textcolor = 0x7f070076;
        public static final int hq_navigation_btn_textcolor_normal = 0x7f070014;
        public static final int hq_navigation_btn_textcolor_selected = 0x7f070015;
        public static final int hq_p = 0x7f070023;
        public static final int hq_z = 0x7f070022;
        public static final int hqbkl2_listitem_bg = 0x7f070019;
        public static final int hqbkl2_listitem_textcolor = 0x7f07001a;
        public static final int hqbkl2_title_bg = 0x7f070017;
        public static final int hqbkl2_title_textcolor = 0x7f070018;
        public static final int hund_list_item_row1_textcolor = 0x7f070028;
        public static final int iact_chat_msg_send_tv_color = 0x7f070077;
        public static final int item_clicked_color = 0x7f07003c;
        public static final int jy_bgcolor = 0x7f07003d;
        public static final int jy_d = 0x7f070027;
        public static final int jy_list_item_row1_textcolor = 0x7f07003f;
        public static final int jy_lv_divider = 0x7f070040;
        public static final int jy_p = 0x7f070026;
        public static final int jy_z = 0x7f070025;
        public static final int login_bg = 0x7f07005d;
        public static final int login_security_hint_textcolor = 0x7f070061;
        public static final int login_security_textcolor = 0x7f070060;
        public static final int login_title_bg = 0x7f07005e;
        public static final int login_title_view_bg = 0x7f07005f;
        public static final int main_daohang_btn_textcolor = 0x7f070078;
        public static final int main_frame_marquee_d = 0x7f070065;
        public static final int main_frame_marquee_p = 0x7f070066;
        public static final int main_frame_marquee_z = 0x7f070064;
        public static final int main_frame_marquee_zs_normal = 0x7f070062;
        public static final int main_frame_marquee_zs_zje = 0x7f070063;
        public static final int rzrq_list_item_row1_textcolor = 0x7f070041;
        public static final int rzrq_lv_divider = 0x7f070042;
        public static final int search_list_item_textcolor = 0x7f070072;
        public static final int shadow_end = 0x7f070001;
        public static final int shadow_start = 0x7f070000;
        public static final int txt_forcolor = 0x7f070016;
        public static final int userstock_listitem_dragndrop_background = 0x7f070073;
        public static final int zhpm_btn_textcolor_normal = 0x7f070074;
        public static final int zhpm_btn_textcolor_selected = 0x7f070075;
    }

    public static final class dimen {
        public static final int btn_back_height=0x7f0800c2;
        public static final int btn_back_width=0x7f0800c1;
        public static final int btn_back_width_jy=0x7f0800c3;
        public static final int btn_back_width_kline=0x7f0800c4;
        public static final int cv_name_textsize=0x7f080007;
        public static final int cv_price_textsize=0x7f080006;
        public static final int shadow_size=0x7f080000;
        public static final int updatebar_height=0x7f080004;
        public static final int updatebar_padding=0x7f080005;
        public static final int updatebar_content_height=0x7f080003;
        public static final int hq_navigation_arrows_width=0x7f080002;
        public static final int hq_navigation_arrows_height=0x7f080001;
        public static final int loginProbar_margintop=0x7f080021;
        public static final int loginProbar_marginbottom=0x7f080022;
        public static final int fund_list_item_width_column1=0x7f080023;
        public static final int fund_list_item_width=0x7f080024;
        public static final int fund_list_item_height=0x7f080025;
        public static final int fund_list_head_height=0x7f080026;
        public static final int fund_list_item_textsize=0x7f080027;
        public static final int fund_list_head_textszie=0x7f080028;
        public static final int fund_list_item_row1_textsize=0x7f080029;
        public static final int home_top_pictrue_area_height=0x7f08002a;
        public static final int home_top_pictrue_area_padding=0x7f08002b;
        public static final int home_lv_dividerHeight=0x7f08002c;
        public static final int home_lv_head_height=0x7f08002d;
        public static final int home_lv_head_zxgp_text_size=0x7f08002e;
        public static final int home_lv_head_normal_text_size=0x7f08002f;
        public static final int home_lv_item_width_stock=0x7f080030;
        public static final int home_lv_item_height=0x7f080031;
        public static final int home_lv_item_stockname_text_size=0x7f080032;
        public static final int home_lv_item_normal_text_size=0x7f080033;
        public static final int home_lv_zx_height=0x7f080034;
        public static final int home_btn_fun_height=0x7f080035;
        public static final int home_btn_fun_textsize=0x7f080036;
        public static final int home_btn_fun_margin_lr=0x7f080037;
        public static final int home_area_fun_padding=0x7f080038;
        public static final int home_area_fun_show_area_item_height=0x7f080039;
        public static final int home_area_fun_show_textsize_normal=0x7f08003c;
        public static final int home_area_fun_show_textsize_big=0x7f08003b;
        public static final int home_area_fun_tv_padding=0x7f08003d;
        public static final int home_area_fun_show_area_padding_right=0x7f08003a;
        public static final int home_area_ad_height=0x7f08003e;
        public static final int home_area_ad_padding=0x7f08003f;
        public static final int home_area_ad_item_height=0x7f080040;
        public static final int home_area_ad_item_weight=0x7f080041;
        public static final int home_area_ad_item_margin_lr=0x7f080042;
        public static final int hq_navigation_height=0x7f080043;
        public static final int hq_navigation_btn_width=0x7f080045;
        public static final int hq_navigation_btn_width2=0x7f080046;
        public static final int hq_navigation_btn_width3=0x7f080047;
        public static final int hq_navigation_btn_width4=0x7f080048;
        public static final int hq_navigation_btn_height=0x7f080044;
        public static final int hq_navigation_btn_textsize=0x7f080049;
        public static final int hqbkl2_title_height=0x7f08004a;
        public static final int hqbkl2_title_textsize=0x7f08004b;
        public static final int hqbkl2_listitem_height=0x7f08004c;
        public static final int hqbkl2_listitem_padding_left=0x7f08004d;
        public static final int hqbkl2_listitem_textsize=0x7f08004e;
        public static final int hq_list_item_width_column1=0x7f08004f;
        public static final int hq_list_item_width=0x7f080050;
        public static final int hq_list_head_height=0x7f080051;
        public static final int hq_list_head_textszie=0x7f080052;
        public static final int hq_list_item_row1_textsize=0x7f080053;
        public static final int hq_list_item_row2_textsize=0x7f080054;
        public static final int hq_list_item_height=0x7f080055;
        public static final int hq_list_cutline_height=0x7f080056;
        public static final int hq_list_cutline_width=0x7f080057;
        public static final int hq_list_item_textsize=0x7f080058;
        public static final int hq_lv_divider_height=0x7f080059;
        public static final int hund_list_item_row1_textsize=0x7f08005a;
        public static final int iact_home_ads_height=0x7f08005b;
        public static final int iact_home_agent_item_height=0x7f08005c;
        public static final int iact_home_agent_item_width=0x7f08005d;
        public static final int iact_home_news_warning_width=0x7f08005e;
        public static final int iact_home_news_warning_height=0x7f08005f;
        public static final int jy_Login_btn_width=0x7f080061;
        public static final int jy_btn_height=0x7f080060;
        public static final int jy_edt_margin_right=0x7f080062;
        public static final int jy_popwindow_height=0x7f080063;
        public static final int jy_popwindow_width=0x7f080064;
        public static final int jy_popwindow_margin_lr=0x7f080065;
        public static final int jy_popwindow_padding_lr=0x7f080067;
        public static final int jy_popwindow_padding_tb=0x7f080066;
        public static final int jy_popwindow_btn_margin_lr=0x7f080068;
        public static final int jy_popwindow_btn_margin_tb=0x7f080069;
        public static final int jy_popwindow_triangle_height=0x7f08006a;
        public static final int jy_popwindow_triangle_width=0x7f08006b;
        public static final int jy_popwindow_begin_height=0x7f08006c;
        public static final int jy_markettype_size=0x7f08006d;
        public static final int jy_navigation_btn_width2=0x7f08006e;
        public static final int jy_navigation_btn_width1=0x7f08006f;
        public static final int jy_navigation_btn_width4=0x7f080070;
        public static final int jy_navigation_btn_height=0x7f080071;
        public static final int jy_navigation_height=0x7f080072;
        public static final int jy_navigation_btn_textsize=0x7f080073;
        public static final int jy_navigation_mark_height=0x7f080074;
        public static final int jy_wisdom_trade_left_edt=0x7f080075;
        public static final int jy_wisdom_trade_left_btn_plus_sub=0x7f080076;
        public static final int jy_list_head_height=0x7f080077;
        public static final int jy_list_head_textszie=0x7f080078;
        public static final int jy_list_item_row1_textsize=0x7f080079;
        public static final int jy_lv_divider_height=0x7f08007a;
        public static final int jy_list_item_width_column1=0x7f08007b;
        public static final int jy_list_item_width_column1_cb=0x7f08007c;
        public static final int jy_list_item_width=0x7f08007d;
        public static final int jy_list_item_height=0x7f08007e;
        public static final int jy_list_item_textsize=0x7f08007f;
        public static final int rzrq_list_head_height=0x7f080084;
        public static final int rzrq_list_head_textszie=0x7f080085;
        public static final int rzrq_list_item_row1_textsize=0x7f080086;
        public static final int rzrq_lv_divider_height=0x7f080087;
        public static final int rzrq_list_item_width_column1=0x7f080088;
        public static final int rzrq_list_item_width_column1_cb=0x7f080089;
        public static final int rzrq_list_item_width=0x7f08008a;
        public static final int rzrq_list_item_height=0x7f08008b;
        public static final int rzrq_list_item_textsize=0x7f08008c;
        public static final int theme_kline_height_dataBox=0x7f08008e;
        public static final int theme_kline_height_timeCycle=0x7f08008f;
        public static final int theme_kline_height_avLineTitle=0x7f080090;
        public static final int theme_kline_height_kLineBody=0x7f080091;
        public static final int theme_kline_height_techTitle=0x7f080092;
        public static final int theme_kline_height_techBody=0x7f080093;
        public static final int theme_kline_height_floatRect=0x7f080094;
        public static final int theme_kline_wide_floatRect=0x7f080095;
        public static final int theme_kline_wide_techItem_w=0x7f080096;
        public static final int theme_kline_height_techItem_h=0x7f080097;
        public static final int theme_kline_wide_priceBox=0x7f080098;
        public static final int theme_kline_wide_techData=0x7f080099;
        public static final int theme_kline_wide_timeCycleText=0x7f08009a;
        public static final int theme_kline_wide_avLineDataText=0x7f08009b;
        public static final int theme_kline_wide_priceDataText=0x7f08009c;
        public static final int theme_kline_wide_techDataText=0x7f08009d;
        public static final int theme_kline_floatText=0x7f08009e;
        public static final int theme_kline_wide_realline=0x7f08009f;
        public static final int theme_kline_wide_dottedline=0x7f0800a0;
        public static final int theme_kline_wide_crossline=0x7f0800a1;
        public static final int kline_scape_height_Title=0x7f0800a2;
        public static final int kline_scape_height_Cycle=0x7f0800a3;
        public static final int kline_scape_height_klineData=0x7f0800a4;
        public static final int kline_scape_wide_klineData=0x7f0800a5;
        public static final int kline_scape_height_kline=0x7f0800a6;
        public static final int kline_scape_height_linescape=0x7f0800a7;
        public static final int kline_scape_height_date=0x7f0800a8;
        public static final int kline_scape_height_tech=0x7f0800a9;
        public static final int kline_scape_wide_timeCycleText=0x7f0800aa;
        public static final int kline_scape_height_step=0x7f0800ab;
        public static final int kline_scape_height_jumpH=0x7f0800ac;
        public static final int kline_scape_height_jumpW=0x7f0800ad;
        public static final int kline_scape_ma=0x7f0800b0;
        public static final int kline_scape_code=0x7f0800af;
        public static final int kline_scape_name=0x7f0800ae;
        public static final int kline_menu_width=0x7f0800b2;
        public static final int kline_menu_height=0x7f0800b1;
        public static final int kline_menu_margin_lr=0x7f0800b3;
        public static final int kline_menu_padding_tb=0x7f0800b4;
        public static final int kline_menu_padding_lr=0x7f0800b5;
        public static final int kline_menu_btn_margin_lr=0x7f0800b6;
        public static final int kline_menu_btn_margin_tb=0x7f0800b7;
        public static final int kline_menu_triangle_height=0x7f0800b8;
        public static final int kline_menu_triangle_width=0x7f0800b9;
        public static final int login_title_height=0x7f0800bb;
        public static final int login_title_textsize=0x7f0800ba;
        public static final int login_btn_height=0x7f0800bd;
        public static final int login_textsize=0x7f0800be;
        public static final int try_to_use_textsize=0x7f0800bc;
        public static final int main_frame_top_bar_height=0x7f0800bf;
        public static final int main_frame_top_textsize=0x7f0800c0;
        public static final int main_frame_marquee_weight=0x7f0800c6;
        public static final int main_frame_zs_weight=0x7f0800c7;
        public static final int main_frame_marquee_btn_width=0x7f0800c8;
        public static final int main_frame_marquee_height=0x7f0800c9;
        public static final int main_frame_marquee_height_bottom=0x7f0800ca;
        public static final int main_frame_marquee_padding_lr=0x7f0800cb;
        public static final int main_frame_marquee_zs_textsize=0x7f0800cc;
        public static final int main_frame_marquee_zd_textsize=0x7f0800cd;
        public static final int main_frame_marquee_name_textsize=0x7f0800ce;
        public static final int main_frame_bottom_bar_height=0x7f0800c5;
        public static final int main_frame_navigation_triangle_height=0x7f0800cf;
        public static final int main_frame_navigation_triangle_width=0x7f0800d0;
        public static final int main_frame_navigation_margin_lr=0x7f0800d1;
        public static final int main_frame_navigation_height=0x7f0800d2;
        public static final int main_frame_navigation_padding_tb=0x7f0800d3;
        public static final int main_frame_navigation_padding_lr=0x7f0800d4;
        public static final int main_frame_navigation_btn_margin_lr=0x7f0800d5;
        public static final int main_frame_navigation_btn_margin_tb=0x7f0800d6;
        public static final int more_navigation_show_height=0x7f0800d7;
        public static final int more_navigation_window_height_one=0x7f0800d8;
        public static final int more_navigation_window_height_two=0x7f0800d9;
        public static final int more_navigation_window_height_three=0x7f0800da;
        public static final int isFundCompanyAccount=0x7f08000a;
        public static final int isFundNotice=0x7f08000b;
        public static final int isNeedNotice=0x7f08000c;
        public static final int neverNeedNotice=0x7f08000d;
        public static final int isTradeFXTX=0x7f08000e;
        public static final int isOutBJZR=0x7f08000f;
        public static final int isYYYE=0x7f080010;
        public static final int isOutCNJJ=0x7f080011;
        public static final int isOutCCJJ=0x7f080012;
        public static final int isManyRevoke=0x7f080013;
        public static final int useTelephone=0x7f080014;
        public static final int version_number_jy_dzqy=0x7f080016;
        public static final int stockdb_datever=0x7f080015;
        public static final int theme_cs_textSize_zuixiao=0x7f080017;
        public static final int theme_cs_textSize_chaoxiao=0x7f080018;
        public static final int theme_cs_textSize_texiao=0x7f080019;
        public static final int theme_cs_textSize_xiao=0x7f08001a;
        public static final int theme_cs_textSize_zhengchang=0x7f08001b;
        public static final int theme_cs_textSize_da=0x7f08001c;
        public static final int theme_cs_textSize_teda=0x7f08001d;
        public static final int theme_cs_textSize_chaoda=0x7f08001e;
        public static final int theme_cs_textSize_zuida=0x7f08001f;
        public static final int theme_cs_buttonSize_height=0x7f080020;
        public static final int title_search_height=0x7f0800db;
        public static final int title_search_width=0x7f0800dc;
        public static final int title_pgb_width=0x7f0800dd;
        public static final int theme_fs_line_width=0x7f0800de;
        public static final int theme_fs_height=0x7f0800df;
        public static final int theme_fs_time_height=0x7f0800e0;
        public static final int theme_fs_floatRect_textsize=0x7f0800e1;
        public static final int theme_fs_floatRect_height=0x7f0800e2;
        public static final int theme_fs_floatRect_width=0x7f0800e3;
        public static final int theme_fs_bs5_title_width=0x7f0800e4;
        public static final int theme_fs_bs5_title_height=0x7f0800e5;
        public static final int theme_fs_bs5_title_textsize=0x7f0800e6;
        public static final int theme_fs_bs5_body_width=0x7f0800e7;
        public static final int theme_fs_bs5_body_height=0x7f0800e8;
        public static final int theme_fs_bs5_body_textsize=0x7f0800e9;
        public static final int theme_fs_bs5_sjl_textsize=0x7f0800ea;
        public static final int theme_fs_bs5_btn_width=0x7f0800eb;
        public static final int theme_fs_bs5_btn_height=0x7f0800ec;
        public static final int theme_fs_mx_title_height=0x7f0800ed;
        public static final int theme_fs_mx_textsize=0x7f0800ee;
        public static final int theme_fs_landscape_title_height=0x7f0800ef;
        public static final int theme_fs_landscape_title_stocksize=0x7f0800f0;
        public static final int theme_fs_landscape_title_btn_height=0x7f0800f1;
        public static final int theme_fs_landscape_title_btn_width=0x7f0800f2;
        public static final int theme_fs_landscape_bs5_width=0x7f0800f3;
        public static final int theme_fs_title_height=0x7f0800f4;
        public static final int theme_fs_title_leftrect_width=0x7f0800f5;
        public static final int theme_fs_title_addstock_btn_width=0x7f0800f6;
        public static final int theme_fs_title_zjcj_textsize=0x7f0800f7;
        public static final int theme_fs_title_zdf_textsize=0x7f0800f8;
        public static final int theme_fs_title_right_textsize=0x7f0800f9;
        public static final int theme_fs_title_right_hkzs_textsize=0x7f0800fa;
        public static final int theme_fs_mine_left=0x7f0800fb;
        public static final int theme_fs_mine_top=0x7f0800fc;
        public static final int fundTesting=0x7f080009;
        public static final int tradeEcho=0x7f080008;
        public static final int jj_fxcp_stcx_version=0x7f080080;
        public static final int hangqing_fs_version=0x7f080081;
        public static final int hangqing_zxgtb_version=0x7f080082;
        public static final int hangqing_hkfs_version=0x7f080083;
        public static final int rzrq_jy_login_type=0x7f080129;
        public static final int wt_type=0x7f08012a;
        public static final int jy_login_type=0x7f080128;
        public static final int support_shijia_trade=0x7f080127;
        public static final int ver_init_login=0x7f080125;
        public static final int ver_auth_login=0x7f080126;
        public static final int jjdt_cmdversion=0x7f080124;
        public static final int jy_bjhgxx_cmdversion=0x7f080112;
        public static final int jy_wdqcx_cmdversion=0x7f080111;
        public static final int jy_bjhgwtcx_cmdversion=0x7f080113;
        public static final int jy_lswtcx_cmdversion=0x7f08010e;
        public static final int jy_riskinfo_cmdversion=0x7f080108;
        public static final int jy_dkhdyh_yhcx=0x7f08010a;
        public static final int ydgh_cx_intervalday=0x7f08010b;
        public static final int yjdz_cmdversion=0x7f08010c;
        public static final int jy_cccx_cmdversion=0x7f08010d;
        public static final int jy_drwtcx_cmdversion=0x7f08010f;
        public static final int jy_lscjcx_cmdversion=0x7f080110;
        public static final int jy_bjhgyybzxz_cmdversion=0x7f08011a;
        public static final int jy_bjhgyyzz_cmdversion=0x7f080119;
        public static final int jy_bjhgzz_cmdversion=0x7f080118;
        public static final int jy_dyzywcx_cmdversion=0x7f080114;
        public static final int jy_bjhgdrcjcx_cmdversion=0x7f080116;
        public static final int jy_bjhglscjcx_cmdversion=0x7f080117;
        public static final int jy_bjhglswtcx_cmdversion=0x7f080115;
        public static final int jy_szbjhgxx_cmdversion=0x7f08011b;
        public static final int jy_ydghbdcx_cmdversion=0x7f08011c;
        public static final int jy_ydghhycx_cmdversion=0x7f08011d;
        public static final int jy_hycx_cmdversion=0x7f08011e;
        public static final int jy_rzrq_dbpcx_cmdversion=0x7f08011f;
        public static final int jy_rzrq_dbpjlcx_cmdversion=0x7f080120;
        public static final int jy_rzrq_rqqycx_cmdversion=0x7f080121;
        public static final int jy_rzrq_drcjcx_cmdversion=0x7f080123;
        public static final int jy_rzrq_lscjcx_cmdversion=0x7f080122;
        public static final int jy_tszl_cxqs=0x7f08012b;
        public static final int zixuan_version=0x7f08008d;
        public static final int userstock_listitem_normal_height=0x7f08012d;
        public static final int userstock_listitem_expanded_height=0x7f08012e;
        public static final int zhpm_height=0x7f08012f;
        public static final int zhpm_btn_width=0x7f080131;
        public static final int zhpm_btn_width2=0x7f080132;
        public static final int zhpm_btn_width3=0x7f080133;
        public static final int zhpm_btn_height=0x7f080130;
        public static final int zhpm_btn_textsize=0x7f080134;
        public static final int zhpm_arrows_width=0x7f080136;
        public static final int zhpm_arrows_height=0x7f080135;
        public static final int search_top_bar_height=0x7f0800fd;
        public static final int search_btn_cancel_width=0x7f0800fe;
        public static final int search_btn_cancel_height=0x7f0800ff;
        public static final int search_list_item_height=0x7f080100;
        public static final int search_list_item_padding_left=0x7f080101;
        public static final int search_list_item_padding_right=0x7f080102;
        public static final int search_list_item_textsize=0x7f080103;
        public static final int search_iv_add_width=0x7f080104;
        public static final int search_iv_add_height=0x7f080105;
        public static final int shezhi_list_item_height=0x7f080106;
        public static final int shezhi_list_title_height=0x7f080107;
        public static final int fund_ksztg_cmdversion=0x7f080109;
        public static final int jydkhdyh_spinnerbank_size=0x7f08012c;
    }
    public static final class drawable {
        public static final int arrow_down=0x7f020000;
        public static final int arrow_up=0x7f020001;
        public static final int arrows_right=0x7f020002;
        public static final int bg_reg=0x7f020003;
        public static final int bgnull=0x7f020004;
        public static final int blank=0x7f020005;
        public static final int btn_button_gray_forbid=0x7f020006;
        public static final int btn_button_red_bg=0x7f020007;
        public static final int btn_button_red_normal=0x7f020008;
        public static final int btn_button_red_sel=0x7f020009;
        public static final int btn_down=0x7f02000a;
        public static final int btn_off=0x7f02000b;
        public static final int btn_on=0x7f02000c;
        public static final int btn_on_off_bg=0x7f02000d;
        public static final int btn_title_refresh_bg=0x7f02000e;
        public static final int btn_title_search_bg=0x7f02000f;
        public static final int btn_up=0x7f020010;
        public static final int button_shape_circlecorner=0x7f020011;
        public static final int can_left_n=0x7f020012;
        public static final int can_left_y=0x7f020013;
        public static final int can_right_n=0x7f020014;
        public static final int can_right_y=0x7f020015;
        public static final int cb_jy_wtcd_bg=0x7f020016;
        public static final int dash_line=0x7f020017;
        public static final int feature_point=0x7f020018;
        public static final int feature_point_cur=0x7f020019;
        public static final int fgx=0x7f02001a;
        public static final int fs_loker_in_btn=0x7f02001b;
        public static final int fs_loker_out_btn=0x7f02001c;
        public static final int fs_mine_info_btn=0x7f02001d;
        public static final int fs_mine_info_dialog_bg=0x7f02001e;
        public static final int gfwxewm=0x7f02001f;
        public static final int grayicon=0x7f020020;
        public static final int greenicon=0x7f020021;
        public static final int home_daohang_bg=0x7f020022;
        public static final int home_fun_show_bg=0x7f020023;
        public static final int home_item_daohang_bjzr=0x7f020024;
        public static final int home_item_daohang_bk=0x7f020025;
        public static final int home_item_daohang_cljj=0x7f020026;
        public static final int home_item_daohang_ganggu=0x7f020027;
        public static final int home_item_daohang_gfzr=0x7f020028;
        public static final int home_item_daohang_ggt=0x7f020029;
        public static final int home_item_daohang_ggyj=0x7f02002a;
        public static final int home_item_daohang_glzx=0x7f02002b;
        public static final int home_item_daohang_gswz=0x7f02002c;
        public static final int home_item_daohang_gxsz=0x7f02002d;
        public static final int home_item_daohang_hdjl=0x7f02002e;
        public static final int home_item_daohang_hqzs=0x7f02002f;
        public static final int home_item_daohang_jiaoyi=0x7f020030;
        public static final int home_item_daohang_jijing=0x7f020031;
        public static final int home_item_daohang_lccp=0x7f020032;
        public static final int home_item_daohang_lsll=0x7f020033;
        public static final int home_item_daohang_qihuo=0x7f020034;
        public static final int home_item_daohang_qqgz=0x7f020035;
    }


    public static final class layout {
        public static final int account_bind = 0x7f030000;
        public static final int account_unbind = 0x7f030001;
        public static final int cs_zixun_childlist = 0x7f030002;
        public static final int cs_zixun_parentlist = 0x7f030003;
        public static final int customprogressdialog = 0x7f030004;
        public static final int dcwj_home_listitem = 0x7f030005;
        public static final int dialog_activity = 0x7f030006;
        public static final int dialog_dateinput = 0x7f030007;
        public static final int dialog_input_view = 0x7f030008;
        public static final int dialog_mine = 0x7f030009;
        public static final int dialog_mine_lv_item = 0x7f03000a;
        public static final int dialog_mine_tv_item = 0x7f03000b;
        public static final int dialog_picture = 0x7f03000c;
        public static final int diolg_rzrq_hysxsz = 0x7f03000d;
        public static final int diolog_about = 0x7f03000e;
        public static final int diolog_fxts = 0x7f03000f;
        public static final int diolog_notice = 0x7f030010;
        public static final int dkhdyh_topnav = 0x7f030011;
        public static final int fund_cd_list = 0x7f030012;
        public static final int fund_change = 0x7f030013;
        public static final int fund_change_confirm = 0x7f030014;
        public static final int fund_company_listitem = 0x7f030015;
        public static final int fund_company_query = 0x7f030016;
        public static final int fund_dssq = 0x7f030017;
        public static final int fund_dt = 0x7f030018;
        public static final int fund_dtsq = 0x7f030019;
        public static final int fund_etf_gprg = 0x7f03001a;
        public static final int fund_etf_moneyrg = 0x7f03001b;
        public static final int fund_etf_sg = 0x7f03001c;
        public static final int fund_etf_sh = 0x7f03001d;
        public static final int fund_fe_list = 0x7f03001e;
        public static final int fund_fh = 0x7f03001f;
        public static final int fund_fh_confirm = 0x7f030020;
        public static final int fund_hb_sg = 0x7f030021;
        public static final int fund_hb_sh = 0x7f030022;
        public static final int fund_home = 0x7f030023;
        public static final int fund_home_hb_list = 0x7f030024;
        public static final int fund_home_list = 0x7f030025;
        public static final int fund_home_listitem = 0x7f030026;
        public static final int fund_jyzh_list = 0x7f030027;
        public static final int fund_ksztg = 0x7f030028;
        public static final int fund_lof_fc = 0x7f030029;
        public static final int fund_lof_hb = 0x7f03002a;
        public static final int fund_lof_rg = 0x7f03002b;
        public static final int fund_lof_sg = 0x7f03002c;
        public static final int fund_lof_sh = 0x7f03002d;
        public static final int fund_login = 0x7f03002e;
        public static final int fund_openaccount = 0x7f03002f;
        public static final int fund_openaccount_new = 0x7f030030;
        public static final int fund_popwindow_data = 0x7f030031;
        public static final int fund_query = 0x7f030032;
        public static final int fund_query_listitem = 0x7f030033;
        public static final int fund_rg = 0x7f030034;
        public static final int fund_rg_confirm = 0x7f030035;
        public static final int fund_sg = 0x7f030036;
        public static final int fund_sg_confirm = 0x7f030037;
        public static final int fund_sgcx_desitem = 0x7f030038;
        public static final int fund_sgcx_list = 0x7f030039;
        public static final int fund_sgcx_listitem = 0x7f03003a;
        public static final int fund_sh = 0x7f03003b;
        public static final int fund_sh_confirm = 0x7f03003c;
        public static final int fund_slv_head_ll = 0x7f03003d;
        public static final int fund_slv_head_tv_column1 = 0x7f03003e;
        public static final int fund_slv_head_tv_normal = 0x7f03003f;
        public static final int fund_slv_item_ll = 0x7f030040;
        public static final int fund_slv_item_ll_fix_rows = 0x7f030041;
        public static final int fund_slv_item_tv = 0x7f030042;
        public static final int fund_userfound_list = 0x7f030043;
        public static final int fund_xjb_cpxxsz = 0x7f030044;
        public static final int fund_xjb_yyqk = 0x7f030045;
        public static final int fund_yyrg = 0x7f030046;
        public static final int fund_yysg = 0x7f030047;
        public static final int fund_yysh = 0x7f030048;
        public static final int fund_zh = 0x7f030049;
        public static final int gfzr_buy_sale = 0x7f03004a;
        public static final int home_daohang = 0x7f03004b;
        public static final int home_edit_tab = 0x7f03004c;
        public static final int home_item = 0x7f03004d;
        public static final int home_item_list = 0x7f03004e;
        public static final int home_item_list_item = 0x7f03004f;
        public static final int home_tab_item_edit = 0x7f030050;
        public static final int home_userstock = 0x7f030051;
        public static final int home_zixun_webview = 0x7f030052;
        public static final int home_zqhg = 0x7f030053;
        public static final int hq_f10 = 0x7f030054;
        public static final int hq_f10_navigation_btn = 0x7f030055;
        public static final int hq_f10_webview = 0x7f030056;
        public static final int hq_new_browse_clean = 0x7f030057;
        public static final int hq_slv_head_cutline = 0x7f030058;
        public static final int hq_slv_head_ll = 0x7f030059;
        public static final int hq_slv_head_ll_fix = 0x7f03005a;
        public static final int hq_slv_head_tv_column1 = 0x7f03005b;
        public static final int hq_slv_head_tv_normal = 0x7f03005c;
        public static final int hq_slv_header_left_move_arrow = 0x7f03005d;
        public static final int hq_slv_header_right_move_arrow = 0x7f03005e;
        public static final int hq_slv_item_cutline = 0x7f03005f;
        public static final int hq_slv_item_ll = 0x7f030060;
        public static final int hq_slv_item_ll_1rows = 0x7f030061;
        public static final int hq_slv_item_ll_2rows = 0x7f030062;
        public static final int hq_slv_item_tv = 0x7f030063;
        public static final int hq_slv_listview = 0x7f030064;
        public static final int hq_topnav = 0x7f030065;
        public static final int hq_zhpm = 0x7f030066;
        public static final int hqbankuailevel2 = 0x7f030067;
        public static final int hqbankuailevel2_listitem = 0x7f030068;
        public static final int hqstockdatainfo = 0x7f030069;
        public static final int hqstockdatainfo_new = 0x7f03006a;
        public static final int hqview = 0x7f03006b;
        public static final int hund_slv_item_ll = 0x7f03006c;
        public static final int iact_chat = 0x7f03006d;
        public static final int iact_chat_footer_emoji = 0x7f03006e;
        public static final int iact_chat_footer_emoji_gv = 0x7f03006f;
        public static final int iact_chat_footer_emoji_gv_img = 0x7f030070;
        public static final int iact_chat_footer_more = 0x7f030071;
        public static final int iact_chat_footer_shortcut = 0x7f030072;
        public static final int iact_chat_msg_item = 0x7f030073;
        public static final int iact_home = 0x7f030074;
        public static final int iact_home_ads_item = 0x7f030075;
        public static final int iact_home_agent_item = 0x7f030076;
        public static final int iact_login = 0x7f030077;
        public static final int iact_news_warning = 0x7f030078;
        public static final int iact_shortcut_item = 0x7f030079;
        public static final int imageguide = 0x7f03007a;
        public static final int imageitem = 0x7f03007b;
        public static final int imageswitcherpage = 0x7f03007c;
        public static final int init = 0x7f03007d;
        public static final int jhzcgl_list = 0x7f03007e;
        public static final int jy_bank_lccp_cx = 0x7f03007f;
        public static final int jy_bank_lccp_dxrg = 0x7f030080;
        public static final int jy_bank_lccp_dxsg = 0x7f030081;
        public static final int jy_bank_lccp_dxsh = 0x7f030082;
        public static final int jy_bank_lccp_fecx = 0x7f030083;
        public static final int jy_bjhg_cjcx = 0x7f030084;
        public static final int jy_bjhg_hgcx = 0x7f030085;
        public static final int jy_bjhg_hgcx_confirm = 0x7f030086;
        public static final int jy_bjhg_home = 0x7f030087;
        public static final int jy_bjhg_mr = 0x7f030088;
        public static final int jy_bjhg_wtcx = 0x7f030089;
        public static final int jy_bjhg_yycx = 0x7f03008a;
        public static final int jy_bjhgdzxy_home = 0x7f03008b;
        public static final int jy_bjzr_home = 0x7f03008c;
        public static final int jy_buy_sale = 0x7f03008d;
        public static final int jy_buy_sale_big = 0x7f03008e;
        public static final int jy_buy_sale_wisdom = 0x7f03008f;
        public static final int jy_buy_sale_wisdom_cc_item = 0x7f030090;
        public static final int jy_buy_sale_wisdom_left = 0x7f030091;
        public static final int jy_buy_sale_wisdom_lv = 0x7f030092;
        public static final int jy_buy_sale_wisdom_right = 0x7f030093;
        public static final int jy_dialog = 0x7f030094;
        public static final int jy_dkhdyh_yhye = 0x7f030095;
        public static final int jy_dkhdyh_yzz = 0x7f030096;
        public static final int jy_dkhdyh_zjdb = 0x7f030097;
        public static final int jy_dkhdyh_zjgj = 0x7f030098;
        public static final int jy_dkhdyh_zzcx = 0x7f030099;
        public static final int jy_dkhdyh_zzy = 0x7f03009a;
        public static final int jy_fxcp = 0x7f03009b;
        public static final int jy_fxjss = 0x7f03009c;
        public static final int jy_ggt_bdzqcx = 0x7f03009d;
        public static final int jy_ggt_bdzqcx_new = 0x7f03009e;
        public static final int jy_ggt_buy_sale = 0x7f03009f;
        public static final int jy_ggt_cccx = 0x7f0300a0;
        public static final int jy_ggt_date_pick = 0x7f0300a1;
        public static final int jy_ggt_gsxw = 0x7f0300a2;
        public static final int jy_ggt_hvcx = 0x7f0300a3;
        public static final int jy_ggt_jyrl = 0x7f0300a4;
        public static final int jy_ggt_jyrl_new = 0x7f0300a5;
        public static final int jy_ggt_sign = 0x7f0300a6;
        public static final int jy_ggt_slv = 0x7f0300a7;
        public static final int jy_ggt_tpsb = 0x7f0300a8;
        public static final int jy_ggt_xxwjtz = 0x7f0300a9;
        public static final int jy_ggt_zccx = 0x7f0300aa;
        public static final int jy_ggt_zjcx = 0x7f0300ab;
        public static final int jy_home_morelist = 0x7f0300ac;
        public static final int jy_more_navi_popwindow_enter = 0x7f0300ad;
        public static final int jy_more_navi_popwindow_exit = 0x7f0300ae;
        public static final int jy_popwindow_data = 0x7f0300af;
        public static final int jy_qzxq = 0x7f0300b0;
        public static final int jy_rgks_list = 0x7f0300b1;
        public static final int jy_rxt_home_layout = 0x7f0300b2;
        public static final int jy_rzrq_dbhz = 0x7f0300b3;
        public static final int jy_rzrq_ghrqfy = 0x7f0300b4;
        public static final int jy_rzrq_hycx = 0x7f0300b5;
        public static final int jy_rzrq_hycxlist = 0x7f0300b6;
        public static final int jy_rzrq_login = 0x7f0300b7;
        public static final int jy_rzrq_yhye = 0x7f0300b8;
        public static final int jy_rzrq_yzz = 0x7f0300b9;
        public static final int jy_rzrq_zjhk = 0x7f0300ba;
        public static final int jy_rzrq_zjhq = 0x7f0300bb;
        public static final int jy_rzrq_zzcx = 0x7f0300bc;
        public static final int jy_sjml = 0x7f0300bd;
        public static final int jy_slv_head_ll = 0x7f0300be;
        public static final int jy_slv_head_ll_wtcd = 0x7f0300bf;
        public static final int jy_slv_head_tv_column1 = 0x7f0300c0;
        public static final int jy_slv_head_tv_column1_wtcd = 0x7f0300c1;
        public static final int jy_slv_head_tv_normal = 0x7f0300c2;
        public static final int jy_slv_head_tv_normal_wtcd = 0x7f0300c3;
        public static final int jy_slv_item_auto_tv = 0x7f0300c4;
        public static final int jy_slv_item_ll = 0x7f0300c5;
        public static final int jy_slv_item_ll_2rows = 0x7f0300c6;
        public static final int jy_slv_item_ll_2rows_new = 0x7f0300c7;
        public static final int jy_slv_item_ll_auto = 0x7f0300c8;
        public static final int jy_slv_item_ll_many_select = 0x7f0300c9;
        public static final int jy_slv_item_ll_wtcd = 0x7f0300ca;
        public static final int jy_slv_item_tv = 0x7f0300cb;
        public static final int jy_slv_listview = 0x7f0300cc;
        public static final int jy_szbjhg_mr = 0x7f0300cd;
        public static final int jy_tp_chose = 0x7f0300ce;
        public static final int jy_tp_flj_item = 0x7f0300cf;
        public static final int jy_tp_home_item = 0x7f0300d0;
        public static final int jy_tp_lj_item = 0x7f0300d1;
        public static final int jy_tp_lj_item_rmitem = 0x7f0300d2;
        public static final int jy_tp_moshi = 0x7f0300d3;
        public static final int jy_tp_select = 0x7f0300d4;
        public static final int jy_tp_title = 0x7f0300d5;
        public static final int jy_tp_title_item = 0x7f0300d6;
        public static final int jy_tp_tpcx = 0x7f0300d7;
        public static final int jy_tp_wltp = 0x7f0300d8;
        public static final int jy_wisdom_more_navg_item = 0x7f0300d9;
        public static final int jy_wisdom_more_navig_popwindow = 0x7f0300da;
        public static final int jy_xgsg = 0x7f0300db;
        public static final int jy_yaoyue_backtosale = 0x7f0300dc;
        public static final int jy_ydgh_cx = 0x7f0300dd;
        public static final int jy_ydgh_home = 0x7f0300de;
        public static final int jy_ydgh_list = 0x7f0300df;
        public static final int jy_zqhg_nhg = 0x7f0300e0;
        public static final int jy_zqhg_zhg = 0x7f0300e1;
        public static final int jy_zrtcj_fydcj = 0x7f0300e2;
        public static final int jy_zrtcj_hycx = 0x7f0300e3;
        public static final int jy_zrtcj_tqsh = 0x7f0300e4;
        public static final int jy_zrtcj_tyzq = 0x7f0300e5;
        public static final int jy_zrtjr_hycxlist = 0x7f0300e6;
        public static final int jy_zrtjr_ydhy = 0x7f0300e7;
        public static final int jy_zrtjr_ydrqsq = 0x7f0300e8;
        public static final int jy_zrtjr_ydrzsq = 0x7f0300e9;
        public static final int jy_zrtjr_yetqgh = 0x7f0300ea;
        public static final int jy_zrtjryd_buy_sale = 0x7f0300eb;
        public static final int jy_zrtjryd_mq_hqhk = 0x7f0300ec;
        public static final int jy_zrtjryd_xjhk = 0x7f0300ed;
        public static final int jy_zrtjryd_xqhq = 0x7f0300ee;
        public static final int jycccx = 0x7f0300ef;
        public static final int jycjcx = 0x7f0300f0;
        public static final int jycjcxlist = 0x7f0300f1;
        public static final int jyghzh = 0x7f0300f2;
        public static final int jyhome = 0x7f0300f3;
        public static final int jyhome_item = 0x7f0300f4;
        public static final int jylogin = 0x7f0300f5;
        public static final int jywtcd = 0x7f0300f6;
        public static final int jywtcx = 0x7f0300f7;
        public static final int jywtcxlist = 0x7f0300f8;
        public static final int jyxged = 0x7f0300f9;
        public static final int jyxgmm = 0x7f0300fa;
        public static final int jyxgph = 0x7f0300fb;
        public static final int jyyzz = 0x7f0300fc;
        public static final int jyyzzz = 0x7f0300fd;
        public static final int jyzccx = 0x7f0300fe;
        public static final int jyzjls = 0x7f0300ff;
        public static final int jyzzcx = 0x7f030100;
        public static final int kds_common_yzzz_topnav = 0x7f030101;
        public static final int kds_customer_servicehotline = 0x7f030102;
        public static final int kds_fund_cd_listview = 0x7f030103;
        public static final int kds_fund_openaccounts = 0x7f030104;
        public static final int kds_fund_slv_item_ll_rows = 0x7f030105;
        public static final int kds_jincairensheng_editablehome = 0x7f030106;
        public static final int kds_jincairensheng_editablelistitem = 0x7f030107;
        public static final int kds_jincairensheng_home = 0x7f030108;
        public static final int kds_jincairensheng_listitem = 0x7f030109;
        public static final int kds_jincairensheng_xx = 0x7f03010a;
        public static final int kds_jy_buy_sale_hq5 = 0x7f03010b;
        public static final int kds_jy_dzd = 0x7f03010c;
        public static final int kds_jy_dzd_list = 0x7f03010d;
        public static final int kds_jy_ggt_home_list = 0x7f03010e;
        public static final int kds_jy_home_list = 0x7f03010f;
        public static final int kds_jy_manycancell_slv_item_ll_2rows = 0x7f030110;
        public static final int kds_jy_turnbacktosale = 0x7f030111;
        public static final int kds_jy_yzzz_home = 0x7f030112;
        public static final int kds_listitem_moveable = 0x7f030113;
        public static final int kds_listtitleitem_moveable = 0x7f030114;
        public static final int kds_my_nvestment_adviser = 0x7f030115;
        public static final int kds_risk_info = 0x7f030116;
        public static final int kds_rzrq_cx_list = 0x7f030117;
        public static final int kds_rzrq_slv_head_tv_column1 = 0x7f030118;
        public static final int kds_rzrq_slv_head_tv_normal = 0x7f030119;
        public static final int kds_rzrq_slv_item_ll_2rows = 0x7f03011a;
        public static final int kds_rzrq_slv_item_tv = 0x7f03011b;
        public static final int kds_sg_newstock = 0x7f03011c;
        public static final int kds_sgb_jyxgph = 0x7f03011d;
        public static final int kds_shengoubao_home = 0x7f03011e;
        public static final int kds_subscribe_newstock = 0x7f03011f;
        public static final int kds_subscribe_openaccounts = 0x7f030120;
        public static final int kds_update_progress = 0x7f030121;
        public static final int kline_landscape = 0x7f030122;
        public static final int kline_main = 0x7f030123;
        public static final int kline_techniquedata = 0x7f030124;
        public static final int layout_time_select_view = 0x7f030125;
        public static final int ll_marquee = 0x7f030126;
        public static final int ll_marquee_bottom = 0x7f030127;
        public static final int ll_nav_bottom_bar = 0x7f030128;
        public static final int loading = 0x7f030129;
        public static final int login_option = 0x7f03012a;
        public static final int login_option_item = 0x7f03012b;
        public static final int main = 0x7f03012c;
        public static final int main_frame = 0x7f03012d;
        public static final int main_frame_navigation = 0x7f03012e;
        public static final int main_frames = 0x7f03012f;
        public static final int mainplatform_zhpm = 0x7f030130;
        public static final int maintabhost = 0x7f030131;
        public static final int minute_landscape = 0x7f030132;
        public static final int minute_layout = 0x7f030133;
        public static final int minute_main = 0x7f030134;
        public static final int more_navg_item = 0x7f030135;
        public static final int more_navig_popwindow = 0x7f030136;
        public static final int mx_layout = 0x7f030137;
        public static final int myfund_fe_list = 0x7f030138;
        public static final int myjy_dkhdyh_yzz = 0x7f030139;
        public static final int myjy_dkhdyh_zzy = 0x7f03013a;
        public static final int myjy_qzxq = 0x7f03013b;
        public static final int news_base = 0x7f03013c;
        public static final int news_item = 0x7f03013d;
        public static final int qihuo_jialiang = 0x7f03013e;
        public static final int qihuo_jialiang_main = 0x7f03013f;
        public static final int qrh__listview_container = 0x7f030140;
        public static final int question_survey = 0x7f030141;
        public static final int reg_login_normal = 0x7f030142;
        public static final int reg_sms_handwork = 0x7f030143;
        public static final int reg_sms_index = 0x7f030144;
        public static final int reg_sms_providers = 0x7f030145;
        public static final int reg_sms_waittime = 0x7f030146;
        public static final int rz_agentrecommend = 0x7f030147;
        public static final int rzrq_buy_sale = 0x7f030148;
        public static final int rzrq_cccx = 0x7f030149;
        public static final int rzrq_hqhk = 0x7f03014a;
        public static final int rzrq_hqhk_topnav = 0x7f03014b;
        public static final int rzrq_rqxx = 0x7f03014c;
        public static final int rzrq_rzxx = 0x7f03014d;
        public static final int rzrq_tpcx = 0x7f03014e;
        public static final int rzrq_tphome = 0x7f03014f;
        public static final int rzrq_tpjgcx = 0x7f030150;
        public static final int rzrq_tpxd = 0x7f030151;
        public static final int rzrq_xyzcxx = 0x7f030152;
        public static final int rzrq_zcfzcx_topnav = 0x7f030153;
        public static final int search = 0x7f030154;
        public static final int search_list_item = 0x7f030155;
        public static final int server_select = 0x7f030156;
        public static final int set_kline_define = 0x7f030157;
        public static final int set_push_service = 0x7f030158;
        public static final int set_push_service_btn = 0x7f030159;
        public static final int set_system = 0x7f03015a;
        public static final int shezhi_fxts = 0x7f03015b;
        public static final int super_user_admin = 0x7f03015c;
        public static final int sw_dycx = 0x7f03015d;
        public static final int sw_dycx_item = 0x7f03015e;
        public static final int sw_dycx_item_edit = 0x7f03015f;
        public static final int sw_tjyj = 0x7f030160;
        public static final int sw_tjyj_content = 0x7f030161;
        public static final int sw_tjyj_top = 0x7f030162;
        public static final int title_btn_refresh = 0x7f030163;
        public static final int title_fund = 0x7f030164;
        public static final int title_home = 0x7f030165;
        public static final int title_home_edit_tab = 0x7f030166;
        public static final int title_home_itemlist = 0x7f030167;
        public static final int title_hq = 0x7f030168;
        public static final int title_iact = 0x7f030169;
        public static final int title_jy = 0x7f03016a;
        public static final int title_jy_wisdom = 0x7f03016b;
        public static final int title_jy_wisdom_new = 0x7f03016c;
        public static final int title_kline_set = 0x7f03016d;
        public static final int title_new_browse = 0x7f03016e;
        public static final int title_news = 0x7f03016f;
        public static final int title_question_survey = 0x7f030170;
        public static final int title_shezhi = 0x7f030171;
        public static final int title_smsreg = 0x7f030172;
        public static final int title_text = 0x7f030173;
        public static final int title_text_back = 0x7f030174;
        public static final int title_user = 0x7f030175;
        public static final int title_userstock = 0x7f030176;
        public static final int title_userstock_edit = 0x7f030177;
        public static final int title_yzzz = 0x7f030178;
        public static final int title_zixun = 0x7f030179;
        public static final int title_zixun_dialog = 0x7f03017a;
        public static final int toast_view = 0x7f03017b;
        public static final int trade_weituo_selectstock = 0x7f03017c;
        public static final int user_center = 0x7f03017d;
        public static final int user_initialization_landing = 0x7f03017e;
        public static final int user_login = 0x7f03017f;
        public static final int user_regist = 0x7f030180;
        public static final int user_to_login = 0x7f030181;
        public static final int userstock = 0x7f030182;
        public static final int userstock_edit = 0x7f030183;
        public static final int userstock_listitem_delete = 0x7f030184;
        public static final int userstock_listitem_moveable = 0x7f030185;
        public static final int userstock_popupwindow = 0x7f030186;
        public static final int vw_update_bar = 0x7f030187;
        public static final int xgphtabhost = 0x7f030188;
        public static final int yzzz_topnav = 0x7f030189;
        public static final int zhpm_childlist = 0x7f03018a;
        public static final int zhpm_parentlist = 0x7f03018b;
        public static final int zhpm_tabhost = 0x7f03018c;
        public static final int zixun_content = 0x7f03018d;
        public static final int zixun_cs_list = 0x7f03018e;
        public static final int zixun_list = 0x7f03018f;
        public static final int zixun_list_item = 0x7f030190;
        public static final int zixun_listitem_level1 = 0x7f030191;
        public static final int zixun_listitem_level2 = 0x7f030192;
        public static final int zixun_listitem_level3 = 0x7f030193;
        public static final int zixun_listview = 0x7f030194;
        public static final int zixun_webview = 0x7f030195;
        public static final int zqhg_bzqhzcx = 0x7f030196;
        public static final int zqhg_wdqhgcx = 0x7f030197;
        public static final int zqhg_zyck = 0x7f030198;
        public static final int zqhg_zyrk = 0x7f030199;
    }



	public static final class string {
		public static final int txt_input_begin =2131361863;
		public static final int txt_input_end =2131361864;
		/********************开户信息变量************************/
		public static final int txt_fund_openaccinfo=2131361917;// 开户服务
		public static final int user_register=2131361898;
		public static final int txt_register_success=2131362167;
		public static final int txt_sendsms=2131362166;
		public static final int txt_send_phone_handwor=2131362175;
		public static final int txt_sending_handwor_sendSMS=2131362176;
		public static final int txt_succeed_handwor_sendSMS=2131362177;
		
		public static final int txt_yhzzq = 2131361903;
		public static final int txt_zqzyh = 2131361904;
		/** 资金归集*/
		public static final int txt_zjgj = 2131361905;
		/** 资金划拨*/
		public static final int txt_zjhz = 2131361906;
		/** 资金余额*/
		public static final int txt_zjye = 2131361907;
		public static final int txt_zzcx = 2131361908;
		/** 划转查询*/
		public static final int txt_hzcx = 2131361909;
		/** 银行余额*/
		public static final int txt_yhye = 2131361910;
		
		/** wap网址路径*/
		public static final int wapsite=2131361820;
		
		/** 证券资讯 子文件*/
		public static final int webzixun_subfolder=2131361821;
		/** 验证账号*/
		public static final int yzzh_mode=2131362247;
		public static final int yzzz_mode=2131361831;
		
		public static final int  userstock_arrows_down=2131362242;// 向下箭头
		public static final int userstock_arrows_up=2131362243;// 向上箭头
		
		public static final int zdf = 2131361880;
		
		/******************** 开放式基金 ****************************/
		// 开户信息

		public static final int txt_fund_posttype = 2131362109;// 邮寄方式

		public static final int txt_fund_postcircle = 2131362110;// 邮寄周期

		public static final int txt_fund_brokername = 2131362111;// 经纪人名字

		public static final int txt_fund_certificatetype = 2131362112;// 证件类型

		public static final int txt_fund_certificatenum = 2131362113;// 证件号码

		public static final int txt_fund_com = 2131362114;

		public static final int txt_fund_star = 2131362116;// 星号

		public static final int txt_fund_zjnumber = 2131362119;

		public static final int txt_fund_zjnumberTip = 2131362120;

		public static final int txt_fund_dhhm = 2131362121;// 电话

		public static final int txt_fund_sjhm = 2131362122;// 手机

		public static final int txt_fund_dzyx = 2131362123;// 电子邮箱

		public static final int txt_fund_yzbm = 2131362124;// 邮政编码

		public static final int txt_fund_lxdz = 2131362125;// 联系地址

		public static final int txt_fund_khsm = 2131362126;// 开户说明

		/********************资讯项目变量************************/
		public static final int zx_del= 2131361955;// 删除

		public static final int zx_delall= 2131361956;// 全部删除

		public static final int zx_moveup= 2131361957;// 上移

		public static final int zx_movedown= 2131361958;// 下移

		public static final int zixun_list_cmd_3001=2131361933;// 资讯中心栏目

		public static final int zrtjr_title=2131361932;

		public static final int zrtcj_title=2131361931;

		public static final int zixun_test_serverurl=2131361809;

		public static final int zxrzrq_hycq_ypc=2131362236;

	}
	public static final class style {
		public static final int SearchDialogTheme=2131296270;//新搜索样式
		public static final int shezhi_tv_left=2131296271;
		
		/**
		 * News: 新闻顶部横跑通知
		 */
		public static final int marquee_bg = 2131296272;
		
		public static final int tv_server_select_name=2131296273;
		public static final int tv_server_select_time=2131296274;
		public static final int pb_server_select=2131296275;
		public static final int btn_server_select=2131296276;
		public static final int radio_btn_style=2131296277;
		public static final int tv_news_item_btn_style=2131296278;
		public static final int ll_sw_tjyj_top_style=2131296279;
		
		
		public static final int   tv_sw_tjyj_top_style1=2131296280;
		public static final int   tv_sw_tjyj_top_style2=2131296281;
		public static final int   ll_sw_tjyj_content_style=2131296282;//最上面的线样式
		public static final int   cb_sw_tjyj_content_style=2131296283;//勾选单选按钮样式
		public static final int   tv_sw_tjyj_content_style1=2131296284;//新闻标题
		public static final int   ed_sw_tjyj_content_style=2131296285;//时间
		public static final int   tv_sw_tjyj_content_style2=2131296286;//内容
		public static final int   ActivityDialog=2131296287;//ActivityDialog样式
		
		public static final int MyDialog=2131296288;
		
		public static final int MineDialog=2131296289;
		
		public static final int MineDialogAnim=2131296290;
		
		public static final int AnimationActivity=2131296291;
		
		public static final int ThemeActivity=2131296292;
		
		public static final int cb_wtcd_style=2131296293;
		
		/**
		 * 重新连接按钮样式
		 */
		public static final int title_btn_refresh=2131296294;
		
		public static final int theme_form_normalFont=2131296295;
		
		public static final int theme_form_bigFont=2131296296;
		
		public static final int CustomDialog=2131296256;
		
		public static final int CustomProgressDialog=2131296257;
		
		public static final int style_iact_chat_msg_rl=2131296258;
		
		public static final int style_iact_chat_msg_iv=2131296259;
		
		public static final int style_iact_chat_msg_tv=2131296260;
		
		public static final int style_iact_chat_msg_ll=2131296261;
		
		public static final int style_jy_wisdom_trade_left=2131296262;
		
		public static final int style_jy_wisdom_trade_right_tv=2131296263;
		
		public static final int style_jy_wisdom_trade_cc_item_tv=2131296264;
		
		public static final int Anim_jy_more_popwindow=2131296265;
		
		public static final int jy_more_navi_popwindow_theme=2131296266;
		
		public static final int Anim_more_popwindow=2131296267;
		
		public static final int more_navi_popwindow_theme=2131296268;
		
		public static final int AnimationPopup=2131296269;
		
		public static final int Anim_yao_popwindow=2131296297;
		
		public static final int yao_popwindow_theme=2131296298;
		
		
	}
	public static final class xml {
		public static final int bottom_marquee_bg=2131034112;
	}
	public static final class styleable {
		
		public static final int[] AutofitTextView = {
		    0x7f010013, 0x7f010014, 0x7f010015
		};
		/**
		 * Indicates the minimum text size that this TextView can display. All text
		 * must be sized equal to or larger than this size.
		 *
		 * <p>This must be a dimension value, with unit of scaled-pixels, optionally
		 * followed by 's' character, for example '8s'.</p>
		 */
		public static final int AutofitTextView_minTextSize = 0;
		/**
		 * Indicates the decimal precision to which the TextView will consider
		 * different text sizes to be equivalent.
		 *
		 * <p>This must be a floating point value.</p>
		 */
		public static final int AutofitTextView_precision = 1;
		/**
		 * Indicates whether or not this TextView should automatically size the text
		 * in order to fill all available space.
		 *
		 * <p>This must be a boolean value, either "true" or "false".</p>
		 */
		public static final int AutofitTextView_sizeToFit = 2;
		
		
		/**
		 * CircleFlowIndicator，用于轮播的图片小圆点的实现，主要是改变其中的一张图片。
		 */
		public static final int[] CircleFlowIndicator = {
		    0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004,
		    0x7f010005, 0x7f010006, 0x7f010007
		};
		//Drawable used for the active state of an individual page in the indicator
		public static final int CircleFlowIndicator_activeColor = 0;
		//Drawable resource id of the animator drawable to use as the active state for an individual page 
		public static final int CircleFlowIndicator_activeType = 6;
		//true if the indicator should center align itself in the FlowView
		public static final int CircleFlowIndicator_centered = 3;
		//flag indicates if the indicator should fadeout when idle
		public static final int CircleFlowIndicator_fadeOut = 4;
		//Drawable used for the inactive state of an individual page in the indicator
		public static final int CircleFlowIndicator_inactiveColor = 1;
		//Drawable resource id of the animator drawable to use as the inactive state for an individual page
		public static final int CircleFlowIndicator_inactiveType = 5;
		//Size of the radius used for each page inidicator
		public static final int CircleFlowIndicator_radius = 2;
			
			
		public static final int[] ViewFlow = {
		    0x7f010000
		};
		//the size of the left and right side buffers around the width of the Layout defined in pixels
		public static final int ViewFlow_sidebuffer = 0;
			
				
		/**
		 * Defines the maximum amount of pixels the view must be moved for a motion event
		 * <p>
		 * This can be dimension, integer, or string value like: 0dp, 10, 50%.
		 * </p>
		 */
		public static final int[] ScrollListView = {
		    0x7f010016
		};
		public static final int ScrollListView_moveSlop = 0;
		
		
		
		/**
		 * TitleFlowIndicator，页面标题显示、以及和页面之间的颜色关联。
		 */
		public static final int[] TitleFlowIndicator = {
		    0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
		    0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f,
		    0x7f010010, 0x7f010011, 0x7f010012
		};
		//指标标题显示暗示的padding
		public static final int TitleFlowIndicator_clipPadding = 1;
		//当前显示文本颜色
		public static final int TitleFlowIndicator_selectedColor = 2;
		//字体是否加黑
		public static final int TitleFlowIndicator_selectedBold = 3;
		public static final int TitleFlowIndicator_selectedSize = 4;
		public static final int TitleFlowIndicator_textColor = 5;
		//大小字体
		public static final int TitleFlowIndicator_textSize = 6;
		//Line height in pixels of line indicator below titles
		public static final int TitleFlowIndicator_footerLineHeight = 7;
		//下方颜色的线圈
		public static final int TitleFlowIndicator_footerColor = 8;
		//Line height in pixels of the triangular indicator below active title
		public static final int TitleFlowIndicator_footerTriangleHeight = 9;
		//自定义字体
		public static final int TitleFlowIndicator_customTypeface = 10;
	}
	
}
