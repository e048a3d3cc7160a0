/*
 * Static helpers for trade screens. They sort a password category code into one of two groups,
 * turn a numeric flag into a buy or sell mark, and find an exchange code's index in TradeUserMgr's
 * list. They also pick one of three colours from Theme.jyZDPColor, choose an order price from
 * fallbacks, do decimal string arithmetic, name currencies and check a fund code prefix. The
 * methods share no state, so they can be called in any order.
 */
package com.fennovik.android.phone.utils;

import com.fennovik.android.phone.view.Theme;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.commons.lang.StringUtils;

import java.math.BigDecimal;

public class JYTradeUtils {
	
	/**
	 * 获取交易密码类型
	 * @param mmlb 密码类别
	 * @return 1：属于第一组类别; -1：属于资金类别; 0：其它
	 */
	public static int getTradeMMLB(String mmlb){
		// Matching is exact and case-sensitive ("b" is group 1, "S" is group -1), and null returns
		// 0 because each literal's equals(null) is false.
		int status=0;
			
		if ("B".equals(mmlb ) || 
			  "a".equals(mmlb ) ||
			  "b".equals(mmlb ) ||
			  "c".equals(mmlb ) ||
			  "d".equals(mmlb ) ||			
			  "e".equals(mmlb ) ||			
			  "q".equals(mmlb ) ||			
			  "5".equals(mmlb ) ||			
			  "p".equals(mmlb ) ||
			  "F".equals(mmlb ) ||
			  "p".equals(mmlb ) ||
			  "D".equals(mmlb ) ||
			  "HB".equals(mmlb) ||	 // 恒生上海B或者HA B股
			  "1B".equals(mmlb) ||	 // 上海OTC B
			  "OB".equals(mmlb) ||	 // 场外股转B
			  "BR".equals(mmlb) ||	 // 北京 B
			  "BQ".equals(mmlb) ||	 // 北京OTC B
			  "BZ".equals(mmlb) ||	 // 场外合资B
			  "BD".equals(mmlb) ||	 // 碟壳股 B
			  "BH".equals(mmlb) ||	 // 恒生深圳B
			  "82".equals(mmlb) ||	 // 股转B
			  "90".equals(mmlb) ||	 // 设质密码
			  "1" .equals(mmlb) ||
			  "3" .equals(mmlb) ||
			  "CR".equals(mmlb) ||	 // 上海存管B
			  "1e".equals(mmlb) ||	 // 上海国债质押密码
			  "1g".equals(mmlb) ||	 // 上海国债解押密码
			  "1j".equals(mmlb) ||	 //上海质押融资密码
			  "1b".equals(mmlb)	||
			  "2B".equals(mmlb) ||	//港股通个股
			  "3B".equals(mmlb)		//港股通ETF
		){		  
			
			status=1;	
			
		}else if(
				 "f".equals(mmlb ) ||
				 "g".equals(mmlb ) ||
				 "h".equals(mmlb ) ||
				 "i".equals(mmlb ) ||
				 "j".equals(mmlb ) ||
				 "S".equals(mmlb ) ||
				 "Z".equals(mmlb ) ||
				 "I".equals(mmlb ) ||
				 "R".equals(mmlb ) ||
				 "7".equals(mmlb ) ||
				 "HS".equals(mmlb) || // 上海恒生资金密码
				 "1M".equals(mmlb) ||	 // 1M上海中签密码
				 "1S".equals(mmlb) ||	 // 上海OTC资金
				 "OS".equals(mmlb) ||	 // 场外股转资金
				 "SR".equals(mmlb) ||	 // 北京A资金密码				 
				 "SQ".equals(mmlb) ||	 // 北京OTC A资金
				 "SZ".equals(mmlb) ||	 // 场外合资A
				 "SD".equals(mmlb) ||	 // 碟壳股A 
				 "84".equals(mmlb) ||	 //股转A股资金
				 "91".equals(mmlb) ||	 // 设质密码
				 "2".equals(mmlb) ||   // 上海资金
				 "4".equals(mmlb ) ||  // 深圳资金
				 "QC".equals(mmlb) ||	 // 上海第三方存管资金
				 "1f".equals(mmlb) ||    // 上海国债质押资金
				 "1h".equals(mmlb) ||    // 上海国债解押资金
				 "1k".equals(mmlb) ||     // 上海质押融资资金
				 "1s".equals(mmlb) ||	//上海OTC资金
				 "2S".equals(mmlb) ||	//港股通港币资金
				 "3S".equals(mmlb) || 	//港股通美元资金
				 "4S".equals(mmlb)	    //港股通人民币资金
				){		  
				
				status=-1;	
			
		}	
		return status;
	} 
	
	
	
	/**
	 * 买卖转化
	 */

	public static final String getBuyOrSellMark(int flag) {
		// Flags 0, 10, 12 and 14 give "B", "HB", "1B" and "OB", which getTradeMMLB puts in group
		// 1. Flags 1, 13 and 15 give "S", "1S" and "OS", which it puts in group -1. Any other
		// flag, such as 11, gives "".
		String buysellFlag = "";
		if(flag == 0) {
			buysellFlag = "B";
		} else if(flag == 1) {
			buysellFlag = "S";
		} else if(flag == 10) {
			buysellFlag = "HB";
		} else if(flag == 12) {
			buysellFlag = "1B";
		} else if(flag == 13) {
			buysellFlag = "1S";
		} else if(flag == 14) {
			buysellFlag = "OB";
		} else if(flag == 15) {
			buysellFlag = "OS";
		}
	    return buysellFlag;
	}
	
	
	public static int getStockExchangeCode(String exchangecode) {
		String[] szStockExchangeCode = TradeUserMgr.getStockExchangeCode();
		// A result of 0 means a match at index 0, a list that is null or empty, or a code that is
		// absent. exchangecode must be non-null when the list has entries, because equals is
		// called on it.
		if(szStockExchangeCode == null || szStockExchangeCode.length == 0) return 0;
			for(int i=0;i<szStockExchangeCode.length;i++) {
			if(exchangecode.equals(szStockExchangeCode[i])) {
				return i;
			}
		}
		return 0;
	}
	
	
	public static int getZdpColor(int zdp){
		// 1 selects entry 2, -1 selects entry 0 and any other value selects entry 1, so the array
		// needs at least three entries.
		if(zdp == 1){
			return Theme.jyZDPColor[2];
		}else if(zdp == -1){
			return Theme.jyZDPColor[0];
		}else{
			return Theme.jyZDPColor[1];
		}
	}
	
	public static String getWTPrice(String bj, String sp, String bjZero, String defaultValue) {
		String zPrice = "";
		// Returns the first usable value of bj, sp and bjZero, treating null, empty and "---" as
		// missing, and otherwise returns defaultValue unchecked. Example: bj "---", sp "" and
		// bjZero "9.80" give "9.80".
		if(StringUtils.isEmpty(bj) || bj.equals("---")) {
			if(!StringUtils.isEmpty(sp) && !sp.equals("---")) {
				zPrice = sp;
			} else if(!StringUtils.isEmpty(bjZero) && !bjZero.equals("---")) {
				zPrice = bjZero;
			} else {
				zPrice = defaultValue;
			}
		} else {//有报价
			zPrice = bj;
		}
		return zPrice;
	}
	
	public static String add(String price1,double price2){
		// price1 must be a decimal string, or BigDecimal throws NumberFormatException. valueOf
		// goes through Double.toString, so "10.00" plus 0.1 gives "10.10" and keeps the larger
		// scale.
		BigDecimal value1 = new BigDecimal(price1);
		BigDecimal value2 = BigDecimal.valueOf(price2);
		return value1.add(value2).toString();
	}
	public static String subtract(String price1,double price2){
		BigDecimal value1 = new BigDecimal(price1);
		BigDecimal value2 = BigDecimal.valueOf(price2);
		return value1.subtract(value2).toString();
	}
	
	public static String getHuobiName(String huobi){
		// "0", "1" and "2" become the renminbi, Hong Kong dollar and US dollar names. Other codes
		// come back unchanged, and null throws NullPointerException.
		if(huobi.equals("0")){
			huobi = "人民币";
		}else if(huobi.equals("1")){
			huobi = "港币";
		}else if(huobi.equals("2")){
			huobi = "美元";
		}
		return huobi;
	}
	
	/**
	 * 
	 * @param jjdm
	 * @return 判断深圳LOF基金
	 */
	public static boolean checkSZLof(String jjdm) {
		boolean flag = false;
		// Null or empty gives false; otherwise the result is true only for the prefixes 501, 502
		// and 503.
		if(StringUtils.isEmpty(jjdm)) {
			flag = false;
		} else if(jjdm.startsWith("501") || jjdm.startsWith("502") || jjdm.startsWith("503")) {
			flag =  true;
		}
		return flag;
	}
	
}
