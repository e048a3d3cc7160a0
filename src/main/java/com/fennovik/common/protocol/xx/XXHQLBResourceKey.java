/*
 * Builds the resource-key strings that XXHQWBProtocol carries in req_sResourceKey. Each public
 * static method fills a fixed "RESOURCE?KEY=value&KEY=value" template through the private format
 * helper, which passes the work straight to String.format. No state is kept, so the methods can be
 * called in any order.
 */
package com.fennovik.common.protocol.xx;

public class XXHQLBResourceKey {
	// 新闻
	public static String hqlb_news(String menu_id,String customer_level) {
		// For example, hqlb_news("12", "3") yields "NEWS?MENU_ID=12&CUSTOMER_LEVEL=3". Arguments
		// go in verbatim, so a null argument appears as the text null.
		return format("NEWS?MENU_ID=%s&CUSTOMER_LEVEL=%s",menu_id,customer_level);
	}	
	// 全市商电 
	public static String hqlb_qssd(String menu_id,String customer_level) {
		return format("QSSD?MENU_ID=%s&CUSTOMER_LEVEL=%s",menu_id,customer_level);
	}
	// 投资教育
	public static String hqlb_tzjy(String menu_id,String customer_level) {
		return format("TZJY?MENU_ID=%s&CUSTOMER_LEVEL=%s",menu_id,customer_level);
	}
	// 内部服务
	public static String hqlb_services(String menu_id,String customer_level) {
		return format("SERVICES?MENU_ID=%s&CUSTOMER_LEVEL=%s",menu_id,customer_level);
	}
	// 期货新闻
	public static String hqlb_qhnews(String menu_id,String customer_level) {
		return format("QHNEWS?MENU_ID=%s&CUSTOMER_LEVEL=%s",menu_id,customer_level);
	}
	// 风险提示
	public static String hqlb_fxts(String cpid) {
		return format("FXTS?CPID=%s",cpid);
	}
	// 客户热线
	public static String hqlb_khrx(String cpid) {
		return format("HOTLINE?CPID=%s",cpid);
	}
	// F10信息
	public static String hqlb_f10(String stockCode ,String menu_id) {
		return format("F10?StockCode=%s&MENU_ID=%s", stockCode, menu_id);
	}
	// 信息地雷
	public static String hqlb_xxdl(String stockCode,String menu_id,String max_count) {
		return format("XXDL?StockCode=%s&MENU_ID=%s&max_count=%s", stockCode, menu_id, max_count);
	}
	// 历史地雷
	public static String hqlb_lsdl(String stockCode, String sBeginTime, String sEndTime,String max_count,String menu_id) {
		// The argument order differs from the output order: menu_id is the last parameter but the
		// first pair. For example, ("A","B","C","5","M") gives
		// "LSDL?MENU_ID=M&StockCode=A&sBeginTime=B&sEndTime=C&max_count=5".
		return format("LSDL?MENU_ID=%s&StockCode=%s&sBeginTime=%s&sEndTime=%s&max_count=%s",menu_id, stockCode,sBeginTime,sEndTime,max_count);
	}
	// 经设研报
	public static String hqlb_jsbb(String menu_id, String customer_level, String latest_count) {
		return format("JSBB?MENU_ID=%s&CUSTOMER_LEVEL=%s&latest_count=%s",menu_id,customer_level,latest_count);
	}
	private static String format(String format, Object... objs) {
		return String.format(format, objs);
	}
	
	public static String hqlb_ggnews(String menu_id, String stocks) {
		// The stocks string fills the single StockCode value exactly as given.
		return format("GGGLZX?MENU_ID=%s&StockCode=%s",menu_id,stocks);
	}

}
