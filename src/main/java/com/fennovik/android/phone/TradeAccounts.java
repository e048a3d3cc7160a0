/*
 * Holds the logged-in trade session as mutable static fields shared across the process, plus
 * device identifiers filled by initNickedInfo. loginIn and loginOut switch isLogined and clear the
 * cached bank info; they leave the other account fields as they are. getExchangerCode maps a
 * numeric stock code to an exchange code by checking ranges in order.
 */
package com.fennovik.android.phone;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.commons.lang.NumberUtils;

/**
 * 登录后，交易账号存放类
 */
public class TradeAccounts {

	public static String       FXBS = "100";          // 风险揭示
	public static String       sFXTS;                 // 风险提示
	public static String       sJYTS;                 // 交易提示
	public static String        sKHZL;                 // 客户资料
	public static String       deptID;                // 机构号
	public static String       wapURL;                // 联接URL
	public static String       khbslx = "";           // 开户识别类型
	public static String       zjzh   = "";           // 资金账号
	public static String       jymm   = "";           // 交易密码
	public static String       zjmm   = "";           // 资金密码
	public static String[]     sJYSDM;             // 交易市场代码
	public static String[]     sJYSJC;             // 交易市场简称
	public static String[]     sKHH;               // 客户号
	public static String[]     sGDXM;              // 股东姓名
	public static String[]     sKHXM;              // 客户姓名
	public static String[]     khfl;               // 客户分类
	public static String[]     sHBDM;              // 币别代码
	public static String[]     sFZDM;              // 分支代码
	public static String[]     sGDDM;              // 股东代码
	public static String[]     hflmc;              // 理财名称
	public static String[][]  detpList;            // 部门列表
	public static String[][] bankInfo;        // 可查银行信息
	public static String[][] cpList;
	public static String[][] fundChargeMode;        //基金收费模式
	public static String       customerId = null; // 交易人唯一标识
	public static boolean      isLogined;
	public static String	    khh;
	/**
	 * Starts at 0, which matches none of the V1–V4 values (1–4); all of these are public non-final
	 * statics, so any code can change them.
	 */
	public static int 			mTradeLoginTag = 0; //交易重要参数列表标志
	public static int 			mTradeLoginTag_V1 = 1;
	public static int 			mTradeLoginTag_V2 = 2;
	public static int 			mTradeLoginTag_V3 = 3;
	public static int 			mTradeLoginTag_V4 = 4;
	public static String		MAC;           // 网卡MAC地址
	public static String		IMEI;           // 手机唯一标识
	public static String		IMSI;
	public static String		TELNUMBER;
	public static String		ANDROID_ID;           // 手机唯一标识
	public static String		tradeMark = "13800000000,000,3.0.9,66061";           // 手机唯一标识
	public static String		phoneID = "0";
	public static String		phonePSW = "0";
	public static String		client_ver = "3.0.8";
	public static String		client_type = "01000";
	
	
	
	public static void initNickedInfo(final Context c){
		// Only the MAC lookup is inside try, so a failure there leaves MAC as it was and the rest
		// still runs; exceptions from the telephony calls or Settings propagate to the caller.
		try {
			//获得MAC
			final WifiManager wifi = (WifiManager) c.getSystemService(Context.WIFI_SERVICE);
			final WifiInfo info = wifi.getConnectionInfo();
			if (info != null){
				MAC = info.getMacAddress();
			}else{
				MAC = "";
			}
		} catch (final Exception e) {
		}
		
		//获得IMEI
		final TelephonyManager tm = ((TelephonyManager) c.getSystemService(Context.TELEPHONY_SERVICE));
		// Without a TelephonyManager, the three fields are set to empty strings rather than left
		// null.
		if (tm != null){
			final String device_id = tm.getDeviceId();
			IMEI = device_id;
			
			IMSI = tm.getSubscriberId();
			
			TELNUMBER = tm.getLine1Number();
		}else{
			IMEI = "";
			IMSI = "";
			TELNUMBER = "";
		}
		// Read whether or not telephony is available.
		ANDROID_ID = Settings.Secure.getString(c.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
		
    public static String getNickInfo(){
    	// Uses none of the identifiers gathered above; the value comes entirely from SysConfigs.
    	return SysConfigs.getDeviceAddress();
    }
    
    /** 退出登录时重置 */
    public static void loginOut() {
	    // Clearing bankInfo keeps the previous session's bank list from being reused; the account
	    // and password fields are not reset here.
	    bankInfo = null;
	    isLogined = false;
    }

    /** 登录成功时重置可查银行信息 */
    public static void loginIn() {
        bankInfo = null;
        isLogined = true;
    }

	/** 通过股票代码获取所属交易所代码，非数字代码返回null */
	public static String getExchangerCode( final String stkCode ) {
		String exchangerCode = null;
		// Any input that isDigits rejects returns null; a digit string beyond int range would make
		// parseInt throw a NumberFormatException.
		if ( NumberUtils.isDigits(stkCode) ) {
			final int code = Integer.parseInt(stkCode);
			// Branches are tested in order, so overlapping ranges go to the first match: 360500 is
			// in both this branch and the "2" branch and returns "0". Leading zeros are dropped by
			// parseInt, so "000001" becomes 1 and also gives "0".
			if ( (code >= 1       && code <= 9999        ) ||   // 深A
				 (code >= 70000   && code <= 129999      ) ||   // 深债券
				 (code >= 131800  && code <= 131999      ) ||
				 (code >= 150000  && code <= 189999      ) ||   // 深基金
				 (code >= 300000  && code <= 309999      ) ||
				 (code >= 360000  && code <= 389999      ) ||
				 (code >= 30000   && code <= 32999       ) ||
				 (code >= 38000   && code <= 39999       ) ) {
            	exchangerCode = "0";
			}
            else if ( (code >= 200000 && code <= 200999  ) ||   // 深B
            		  (code >= 205000 && code <= 209999  ) ||
            		  (code >= 270000 && code <= 289999  ) ||
            		  (code >= 360000 && code <= 369999  ) ) {
            	exchangerCode = "2";
            }
            else if ( (code >= 900000 && code <= 900999  ) ||   // 沪B
            		  (code >= 938000 && code <= 938999  ) ||
            		  (code == 939988                    ) ) {
            	exchangerCode = "3";
            }
            else if ( (code >= 400000 && code <= 499999  ) ) {
            	exchangerCode = "4";
            }
            else {
            	// Every other digit code ends here, for example 600000, and also 0, since the
            	// first range starts at 1.
            	exchangerCode = "1";
            }
        }
        return exchangerCode;
	}
}
