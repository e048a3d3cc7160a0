package com.fennovik.android.phone;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import com.fennovik.android.phone.activity.MainTabActivity;
import com.fennovik.android.phone.activity.tabhost.MainTabHostGuide;
import com.fennovik.android.phone.viewcontrol.StockListCache;
import com.fennovik.common.android.base.destroy.FormworkDestroyProxy;
import com.fennovik.common.android.phone.ISubTabView;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.hq.HQPXProtocol;
import com.fennovik.common.protocol.hq.HQQHPXProtocol;
import com.fennovik.common.protocol.hq.HQZXProtocol;
import com.fennovik.commons.lang.StringUtils;

import java.util.Calendar;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

/**
 * A static registry of open windows keyed by mode ID, plus the last stock list shared between
 * screens.
 */
public class KActivityMgr{
	// 最近一次的股票列表（每行：名称、代码、类型、市场）
	public static String[][] StockData;

	// 股票列表中当前选中的位置
	public static int index;

	public static StockListCache stockListCache;

	public static KActivityMgr instance = null;

	// 存放所有要记录历史访问痕迹的窗口
	private static Hashtable<Integer, ISubTabView> historyWindows = new Hashtable<Integer, ISubTabView>();

	// 登陆状态(true:已登陆,false:未登陆)
	private static boolean loginStatus = false;

	/**
	 * 系统退出
	 */
	public static void exit() {
		int people;
		ISubTabView old;
		// Removal goes through the iterator, because removing from the Hashtable directly while
		// walking its key view throws ConcurrentModificationException.
		Iterator<Integer> e = historyWindows.keySet().iterator();
		while (e != null && e.hasNext()) {
			people = (Integer) e.next();
			old = historyWindows.get(people);
			// Every recorded window is finished before the process exits.
			old.getCurrentAct().finish();
			e.remove();
		}
		// 退出程序
		System.exit(0);
		FormworkDestroyProxy.getInstance().destroy();
		instance = null;
	}

	public static void goBack(ISubTabView current){
		current.getCurrentAct().finish();
		historyWindows.remove(Integer.valueOf(current.getModeID()));
	}

	// 当交易登陆超时需要执行的操作
	public static void onTradeLoginTimeOut() {
		int people;
		ISubTabView old;
		Iterator<Integer> e = historyWindows.keySet().iterator();
		while (e != null && e.hasNext()) {
			people = (Integer) e.next();
			old = historyWindows.get(people);
			// Passing false leaves the trade login window (1001) open and recorded while every
			// other trade window is finished.
			if (KActivityMgr.isTrade(old.getModeID(), false)) {
				old.getCurrentAct().finish();
				e.remove();
			}
		}
	}

	// 当融资融券交易登陆超时需要执行的操作
	public static void onRzrqTradeTimeOut() {
		int people;
		ISubTabView old;
		Iterator<Integer> e = historyWindows.keySet().iterator();
		while (e != null && e.hasNext()) {
			people = (Integer) e.next();
			old = historyWindows.get(people);
			// 1229 matches whatever the flag is, so it is always closed here along with the other
			// margin trading windows.
			if (KActivityMgr.isRZRQTrade(old.getModeID(), false)) {
				old.getCurrentAct().finish();
				e.remove();
			}
		}
	}

	/**
	 * 返回登录状态
	 */
	public static boolean isLogined() {
		return loginStatus;
	}

	/**
	 * 返回首页窗口
	 */
	public static void goHome(ISubTabView current) {
		loginStatus = true;
		int people;
		ISubTabView old;
		Iterator<Integer> e = historyWindows.keySet().iterator();
		while (e != null && e.hasNext()) {
			people = (Integer) e.next();
			old = historyWindows.get(people);
			// Home windows (mode IDs 10 to 13) survive. Every other recorded window is finished
			// and dropped before the main tab is shown.
			if (!isHome(old.getModeID())) {
				old.getCurrentAct().finish();
				e.remove();
			}
		}

		// The current window is not closed, so it gets recorded in history.
		switchWindow(current, MainTabActivity.class, true);
		
		// HOME_VIEW_NOW is a one-shot request. It is applied only if it names one of the three
		// tabs, and any non-empty value is then cleared so the next return home does not reapply
		// it.
		final String s = ViewParams.bundle.getString("HOME_VIEW_NOW");
		if(!StringUtils.isEmpty(s)){
			if(s.toString().equals("TAB_HOME_DAOHANG")){
				MainTabHostGuide.getInstance().setCurrentTabByTag("TAB_HOME_DAOHANG");
			}
			else if(s.toString().equals("TAB_HOME_ZIXUAN")){
				MainTabHostGuide.getInstance().setCurrentTabByTag("TAB_HOME_ZIXUAN");
			}
			else if(s.toString().equals("TAB_HOME_ZIXUN")){
				MainTabHostGuide.getInstance().setCurrentTabByTag("TAB_HOME_ZIXUN");
			}
			ViewParams.bundle.putString("HOME_VIEW_NOW", null);
		}
	}

	/**
	 * 移除历史记录中已存在的当前窗口值
	 */
	@SuppressWarnings("unused")
	private void removeTheSame(ISubTabView current) {
		int people;
		ISubTabView old;
		// Windows with a matching mode ID are finished here, but their entries are left in the
		// table.
		Enumeration<Integer> e = historyWindows.keys();
		while (e != null && e.hasMoreElements()) {
			people = e.nextElement();
			old = historyWindows.get(people);
			if (old.getModeID() == current.getModeID()) {
				old.getCurrentAct().finish();
			}
		}
	}

	public final static boolean isHome(int modeID) {
		return (modeID == 10 || modeID == 12
				|| modeID == 11 || modeID == 13);
	}
	
	/**
	 * zixuan
	 */
	public final static boolean isZixuan(int modeID){
		return (modeID == 100 || modeID == 203);
	}

	public final static boolean isHangqing(int modeID) {
		return (modeID == 201 || modeID == 106
				|| modeID == 107 || modeID == 108
				|| modeID == 301 || modeID == 401
				|| modeID == 601 || modeID == 501
				|| modeID == 502 || modeID == 109
				|| isStockInfo(modeID)
				|| modeID == 202);
	}

	public final static boolean isHQPaiming(int modeID) {
		return (modeID == 700 || modeID == 705
				|| modeID == 703 || modeID == 701
				|| modeID == 702 || modeID == 704);
	}

	public final static boolean isStockInfo(int modeID) {
		return (modeID == 110 
				|| modeID == 111
				|| modeID == 113 
				|| modeID == 112
				|| modeID == 114
				|| modeID == 115);
	}

	/**
	 * This includes the bank transfer IDs from isBankTransfer. The login window 1001 counts only
	 * when includeTradeLogin is true.
	 */
	public final static boolean isTrade(int modeID, boolean includeTradeLogin) {
		return (modeID == 1002 || modeID == 1020 || modeID == 1080 || modeID == 1090 || modeID == 1050
				|| modeID == 1082 || modeID == 1083 || modeID == 1051 || modeID == 1052 || modeID == 1000
				|| modeID == 1002 || modeID == 1002 || (includeTradeLogin && modeID == 1001)
				|| modeID == 1081 || modeID == 1030 || modeID == 1040 || modeID == 1041 || modeID == 1070
				|| modeID == 1010 || modeID == 1005 || modeID == 1060 || modeID == 1061 || modeID == 1076
				|| modeID == 1072 || isBankTransfer(modeID)
				|| modeID == 2000 || modeID == 2001 || modeID == 2005 || modeID == 2003 || modeID == 2007
				|| modeID == 2009 || modeID == 2011 || modeID == 2012 || modeID == 2018 || modeID == 2019
				|| modeID == 2020 || modeID == 2021 || modeID == 2022 || modeID == 2023 || modeID == 2016
				|| modeID == 2017 || modeID == 2063 || modeID == 1260 || modeID == 2024 || modeID == 2026
				|| modeID == 2027 || modeID == 2011 || modeID == 2012 || modeID == 2043 || modeID == 2044
				|| modeID == 2045 || modeID == 2046 || modeID == 2047 || modeID == 2048 || modeID == 2031
				|| modeID == 2033 || modeID == 2032 || modeID == 2034 || modeID == 2035 || modeID == 2036
				|| modeID == 2037 || modeID == 2039 || modeID == 2042 || modeID == 2040 || modeID == 2041
				|| modeID == 2038 || modeID == 1401 || modeID == 1212 || modeID == 1213 || modeID == 1216
				|| modeID == 1217 || modeID == 1215 || modeID == 1214 || modeID == 1218 || modeID == 1091
				|| modeID == 1219 || modeID == 1220 || modeID == 2029 || modeID == 2030 || modeID == 1100
				|| modeID == 5302 || modeID == 2080 || modeID == 5303 || modeID == 1101 || modeID == 1102
				|| modeID == 1103 || modeID == 1104 || modeID == 1105 || modeID == 1106 || modeID == 1107
				|| modeID == 1108 || modeID == 1109 || modeID == 1111 || modeID == 1110 || modeID == 1112
				|| modeID == 1113 || modeID == 1114 || modeID == 1115 || modeID == 1116 || modeID == 1140
				|| modeID == 1141 || modeID == 1142 || modeID == 1143 || modeID == 1144 || modeID == 1145
				|| modeID == 1146 || modeID == 1147 || modeID == 1148 || modeID == 1149 || modeID == 1121
				|| modeID == 1199 || modeID == 1122 || modeID == 1123 || modeID == 1124 || modeID == 1125
				|| modeID == 1126 || modeID == 1127 || modeID == 1128 || modeID == 1129 || modeID == 1130
				|| modeID == 1131 || modeID == 1132 || modeID == 1150 || modeID == 1400 || modeID == 1450
				|| modeID == 1199 || modeID == 1005 || modeID == 1199 || modeID == 2061 || modeID == 2062
				|| modeID == 1270 || modeID == 1269 || modeID == 1271 || modeID == 1277 || modeID == 1279
				|| modeID == 1280 || modeID == 1272 || modeID == 1278 || modeID == 1274 || modeID == 1273
				|| modeID == 1275 || modeID == 1276 || modeID == 1073 || modeID == 1074 || modeID == 2052
				|| modeID == 1600 || modeID == 4100 || modeID == 4101 || modeID == 4102 || modeID == 4103
				|| modeID == 4104 || modeID == 4108 || modeID == 4105 || modeID == 4106 || modeID == 4107
				|| modeID == 4200 || modeID == 4204 || modeID == 4207 || modeID == 4205 || modeID == 4201
				|| modeID == 4202 || modeID == 4203 || modeID == 4206 || modeID == 4300 || modeID == 4301
				|| modeID == 4299 || modeID == 4304 || modeID == 4305 || modeID == 4306 || modeID == 4302
				|| modeID == 4299 || modeID == 4019 || modeID == 1700 || modeID == 1701 || modeID == 1708
				|| modeID == 4400 || modeID == 4401 || modeID == 4402 || modeID == 4403 || modeID == 4404
				|| modeID == 4405 || modeID == 4407 || modeID == 4408 || modeID == 4409 || modeID == 4411
				|| modeID == 4412 || modeID == 4413 || modeID == 4414 || modeID == 4415 || modeID == 4416
				|| modeID == 4418 || modeID == 4419 || modeID == 4422 || modeID == 4439 || modeID == 4431
				|| modeID == 4420 || modeID == 4421 || modeID == 4430 || modeID == 4417 || modeID == 4434
				|| modeID == 4433 || modeID == 4432 || modeID == 4426 || modeID == 4427 || modeID == 4425
				|| modeID == 4428 || modeID == 4435 || modeID == 1095 || modeID == 2015 || modeID == 1800
				|| modeID == 1801 || modeID == 1802 || modeID == 4436
		);
	}
	
	public static final boolean isRZRQTrade(int modeID, boolean includeTradeLogin){
		return (modeID == 1229
				|| modeID == 1230
				|| ((includeTradeLogin && modeID == 1229))
				|| modeID == 1231 || modeID == 1232 || modeID == 1233 || modeID == 1236 || modeID == 1237
				|| modeID == 1238 || modeID == 1239 || modeID == 1240 || modeID == 1241 || modeID == 1242
				|| modeID == 1234 || modeID == 1235 || modeID == 1246 || modeID == 1243 || modeID == 2243
				|| modeID == 1244 || modeID == 1245 || modeID == 1247 || modeID == 1248 || modeID == 1249
				|| modeID == 1402 || modeID == 1250 || modeID == 1251 || modeID == 1252 || modeID == 1253
				|| modeID == 1254 || modeID == 1255 || modeID == 1256 || modeID == 1257 || modeID == 1259
				|| modeID == 1260 || modeID == 1281 || modeID == 1311 || modeID == 1312 || modeID == 1289
				|| modeID == 1306 || modeID == 1307 || modeID == 1288 || modeID == 1308 || modeID == 1309
				|| modeID == 1310 || modeID == 1287 || modeID == 1304 || modeID == 1316 || modeID == 1300
				|| modeID == 1291 || modeID == 1293 || modeID == 1301 || modeID == 1303 || modeID == 1305
				|| modeID == 1282 || modeID == 1290 || modeID == 1302 || modeID == 1313 || modeID == 1317
				|| modeID == 1318 || modeID == 1320 || modeID == 1321 || modeID == 1258 || modeID == 4300
				|| modeID == 4301 || modeID == 4302 || modeID == 4303 || modeID == 4304 || modeID == 4305
				|| modeID == 4306
		);
	}
		
	/**
	 * 银行转账
	 */
	public final static boolean isBankTransfer(int modeID){
		return (modeID == 1200
				|| modeID == 1201
				|| modeID == 1211
				|| modeID == 1202
				|| modeID == 1210
				|| modeID == 1199);
	}
	
	public final static boolean isBJZRTrade(int modeID, boolean includeTradeLogin){
		// && binds tighter than ||, so the JY_MM range applies only to 1002. With JY_MM 12, mode
		// 1002 matches; with 16 it does not. Bundle.getInt returns 0 for a missing key, so 1002
		// never matches while JY_MM is unset.
		int BjzrId = ViewParams.bundle.getInt("JY_MM");
		return ( modeID == 1091 
				|| modeID == 1219
				|| modeID == 1002 && BjzrId >= 10 && BjzrId <= 15
				);
	}
	
	public final static boolean isETF(int modeID) {
		return (modeID == 2037
				|| modeID == 2039
				|| modeID == 2042
				|| modeID == 2040
				|| modeID == 2041
				|| modeID == 2038);
	}
	
	public final static boolean isLOF(int modeID) {
		return (modeID == 2031
				|| modeID == 2033
				|| modeID == 2032
				|| modeID == 2034
				|| modeID == 2035
				|| modeID == 2036);
	}

	public static void switchWindow(final ISubTabView current,final Class<? extends Activity> targetActivity
			,final Bundle bundle,final int requestCode,final boolean closeCurrentActivity
			) {
		if(null!=current){
			// current must be an Activity, or the cast throws. A null current does nothing.
			Activity currentAct = (Activity) current;
			Intent i = new Intent();
			i.setClass(currentAct, targetActivity);
			if (bundle != null) {
				i.putExtras(bundle);
			}
			// A requestCode of 0 or less (the overloads pass -1) starts the target without
			// expecting a result.
			if(requestCode>0 ){
				currentAct.startActivityForResult(i, requestCode);
			}else{
				currentAct.startActivity(i);
			}

			if (closeCurrentActivity) {
				currentAct.finish();
			} else {
				// History is keyed by mode ID, so recording a second window with the same mode ID
				// replaces the earlier entry. Only windows left open are recorded; a finished
				// window is never added.
				historyWindows.put(current.getModeID(), current);
			}
		}
	}
	
	public static void switchWindow(ISubTabView current,
			Class<? extends Activity> targetActivity) {
		switchWindow(current, targetActivity, null, -1, false);
	}
	public static void switchWindow(ISubTabView current,
			Class<? extends Activity> targetActivity, boolean closeCurrentActivity) {
		switchWindow(current, targetActivity, null, -1, closeCurrentActivity);
	}
	
	public static void switchWindow(ISubTabView current,
			Class<? extends Activity> targetActivity, Bundle bundle, boolean closeCurrentActivity) {
		switchWindow(current, targetActivity, bundle, -1, closeCurrentActivity);
	}
	
	public static boolean isExistFromInBundle() {
		// This checks for the key only; the value stored under it may be null.
		return ViewParams.bundle.containsKey("FROM");
	}
	
	/**
	 * 按类名跳转窗口
	 * @param current
	 * 			当前模板
	 * @param startActivityPCName
	 * 			目标Activity的包+类名
	 * @param bundle
	 * 			目标Activity参数
	 * @param closeCurrentActivity
	 * 			关闭当前window
	 */
	public static void switchWindow(ISubTabView current, String startActivityPCName, Bundle bundle, boolean closeCurrentActivity) {
		switchWindowForResult(current, startActivityPCName, bundle, -1, closeCurrentActivity);
	}
	
	/**
	 * 按类名跳转窗口
	 * @param current
	 * 			当前模板
	 * @param startActivityPCName
	 * 			目标Activity的包+类名
	 * @param bundle
	 * 			目标Activity参数
	 * @param requestCode
	 * 			目标Activity启动requestCode
	 * @param closeCurrentActivity
	 * 			关闭当前window
	 */
	public static void switchWindowForResult(final ISubTabView current,final String startActivityPCName
			,final Bundle bundle,final int requestCode,final boolean closeCurrentActivity
			) {
		if(null!=current){
			Activity currentAct = (Activity) current;
			Intent i = new Intent();
			// The class name is resolved inside the caller's own package, so it must be the full
			// package plus class name.
			ComponentName componentName = new ComponentName(
					currentAct.getPackageName(), startActivityPCName);
			i.setComponent(componentName);
			if (bundle != null) {
				i.putExtras(bundle);
			}
			if(requestCode>0){
				currentAct.startActivityForResult(i, requestCode);
			}else{
				currentAct.startActivity(i);
			}

			if (closeCurrentActivity) {
				currentAct.finish();
			} else {
				// Same rule as in the class-based overload: one entry per mode ID, and only when
				// the current window stays open.
				historyWindows.put(current.getModeID(), current);
			}
		}
	}

	public static String[][] getLastStockList() {
		return StockData;
	}

	public static int getLastStockIndex() {
		return index;
	}

	public static void setStockData(String stockName, String stockCode, String wType, String marketID, int count) {
		StockData = null;
		// A count of 0 or less leaves StockData null and index unchanged. Otherwise index resets
		// to 0 and count rows of four nulls are allocated.
		if (count > 0) {
			index = 0;
			StockData = new String[count][4];
		}
	}

	public static void setIndex(int inde) {
		index = inde;
	}

	/**
	 * 按列表来源从协议中取出股票名称、代码、类型和市场
	 */
	public static void setStockData(AProtocol ptl, int temp, String flag, int index) {
		StockData = null;
		// temp must not be negative and must not exceed the response array lengths, or the array
		// code throws. Each row is name, code, type, market.
		StockData = new String[temp][4];
		// flag must not be null. An unknown flag leaves temp rows filled with nulls.
		if (flag.equals("ZIXUAN")) {
			for (int i = 0; i < temp; i++) {
				// The cast has to match the flag. ZIXUAN and DH_ZIXUAN need HQZXProtocol, QIHUO
				// needs HQQHPXProtocol, and the rest need HQPXProtocol. A mismatch throws
				// ClassCastException, but only when temp > 0, because the cast sits inside the
				// loop.
				HQZXProtocol hqzx = (HQZXProtocol) ptl;
				StockData[i][0] = hqzx.resp_pszName_s[i];
				StockData[i][1] = hqzx.resp_pszCode_s[i];
				StockData[i][2] = String.valueOf(hqzx.resp_wType_s[i]);
				StockData[i][3] = String.valueOf(hqzx.resp_wMarketID_s[i]);
			}
			return;
		}
		if (flag.equals("DAPAN")) {
			for (int i = 0; i < temp; i++) {
				HQPXProtocol hqpx = (HQPXProtocol) ptl;
				// An empty name array ends the copy early, leaving every row as nulls.
				if (hqpx.resp_pszName_s.length == 0) {
					return;
				}
				StockData[i][0] = hqpx.resp_pszName_s[i];
				StockData[i][1] = hqpx.resp_pszCode_s[i];
				StockData[i][2] = String.valueOf(hqpx.resp_wType_s[i]);
				StockData[i][3] = String.valueOf(hqpx.resp_wMarketID_s[i]);
			}
			return;
		}
		if (flag.equals("DH_ZIXUAN")) {
			for (int i = 0; i < temp; i++) {
				HQZXProtocol hqzx = (HQZXProtocol) ptl;
				StockData[i][0] = hqzx.resp_pszName_s[i];
				StockData[i][1] = hqzx.resp_pszCode_s[i];
				StockData[i][2] = String.valueOf(hqzx.resp_wType_s[i]);
				StockData[i][3] = String.valueOf(hqzx.resp_wMarketID_s[i]);
			}
		} else if (flag.equals("SHICHANG")) {
			for (int i = 0; i < temp; i++) {
				HQPXProtocol hqpx = (HQPXProtocol) ptl;
				StockData[i][0] = hqpx.resp_pszName_s[i];
				StockData[i][1] = hqpx.resp_pszCode_s[i];
				StockData[i][2] = String.valueOf(hqpx.resp_wType_s[i]);
				StockData[i][3] = String.valueOf(hqpx.resp_wMarketID_s[i]);
			}
		} else if (flag.equals("BANKUAI")) {
			for (int i = 0; i < temp; i++) {
				HQPXProtocol hqpx = (HQPXProtocol) ptl;
				StockData[i][0] = hqpx.resp_pszName_s[i];
				StockData[i][1] = hqpx.resp_pszCode_s[i];
				StockData[i][2] = String.valueOf(hqpx.resp_wType_s[i]);
				StockData[i][3] = String.valueOf(hqpx.resp_wMarketID_s[i]);
			}
		} else if (flag.equals("GangGu")) {
			for (int i = 0; i < temp; i++) {
				HQPXProtocol hqpx = (HQPXProtocol) ptl;
				StockData[i][0] = hqpx.resp_pszName_s[i];
				StockData[i][1] = hqpx.resp_pszCode_s[i];
				StockData[i][2] = String.valueOf(hqpx.resp_wType_s[i]);
				StockData[i][3] = String.valueOf(hqpx.resp_wMarketID_s[i]);
			}
		} else if (flag.equals("QIHUO")) {
			for (int i = 0; i < temp; i++) {
				HQQHPXProtocol hqqh = (HQQHPXProtocol) ptl;
				StockData[i][0] = hqqh.resp_pszName_s[i];
				StockData[i][1] = hqqh.resp_pszCode_s[i];
				StockData[i][2] = String.valueOf(hqqh.resp_wType_s[i]);
				StockData[i][3] = String.valueOf(hqqh.resp_wMarketID_s[i]);
			}
		} else if (flag.equals("ZHPM")) {
			for (int i = 0; i < temp; i++) {
				HQPXProtocol hqqh = (HQPXProtocol) ptl;
				StockData[i][0] = hqqh.resp_pszName_s[i];
				StockData[i][1] = hqqh.resp_pszCode_s[i];
				StockData[i][2] = String.valueOf(hqqh.resp_wType_s[i]);
				StockData[i][3] = String.valueOf(hqqh.resp_wMarketID_s[i]);
			}
		} else if (flag.equals("GUZHUAN")) {
			for (int i = 0; i < temp; i++) {
				HQPXProtocol hqpx = (HQPXProtocol) ptl;
				StockData[i][0] = hqpx.resp_pszName_s[i];
				StockData[i][1] = hqpx.resp_pszCode_s[i];
				StockData[i][2] = String.valueOf(hqpx.resp_wType_s[i]);
				StockData[i][3] = String.valueOf(hqpx.resp_wMarketID_s[i]);
			}
		}
	}

	/**
	 * 缓存当前股票数据内容
	 */
	public static void addStockListCache(String[] stockCode,
			String[] stockName, String[] marketType) {
		// The old cache contents are destroyed before the new arrays are assigned. The same cache
		// object is reused, and the arrays are stored by reference.
		clearStockListCache();
		if (stockListCache == null) {
			stockListCache = new StockListCache();
		}
		stockListCache.stockCodes = stockCode;
		stockListCache.stockNames = stockName;
		stockListCache.marketTypes = marketType;
	}
	
	/**
	 * 清空缓存的股票数据
	 */
	public static void clearStockListCache() {
		if (stockListCache != null) {
			stockListCache.destroy();
		}
	}

	public static void clearStockData() {
		StockData = null;
	}
	
	/**
	 * 起止日期相同且都是今天时返回false，否则返回true
	 */
	public static boolean isLSCX(String qsrq, String zzrq) {
		Calendar c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based, hence the +1.
		int month = c.get(Calendar.MONTH) + 1;
		int day = c.get(Calendar.DAY_OF_MONTH);

		// Month and day are zero-padded so nowTime is an 8-digit yyyyMMdd string: month 3 becomes
		// "03" and day 9 becomes "09".
		String m = String.valueOf(month >= 10 ? month : "0" + month);
		String d = String.valueOf(day >= 10 ? day : "0" + day);
		String nowTime = String.valueOf(year) + m + d;

		// qsrq must not be null. This returns false only when both dates equal today's yyyyMMdd
		// string; any other pair returns true.
		if (qsrq.equals(zzrq)) {
			if (qsrq.equals(nowTime)) {
				return false;
			} else {
				return true;
			}
		} else {
			return true;
		}
	}
	
	public final static boolean isSonfun(int modeID) {
		return (modeID == 1282
				|| modeID == 1300
				|| modeID == 1231
				|| modeID == 1402
				|| modeID == 2025
				|| modeID == 2031
				|| modeID == 2037
				|| modeID == 1101
				|| modeID == 1140
				|| modeID == 2043
				|| modeID == 2018
				|| modeID == 2000
				|| modeID == 1121
				|| modeID == 4020
				|| modeID == 1400
				|| modeID == 1450
				|| modeID == 5104
				|| modeID == 1199
				|| modeID == 4100
				|| modeID == 1270
				|| modeID == 1091
				|| modeID == 4200
				|| modeID == 4300
				|| modeID == 1401
				|| modeID == 4300
				|| modeID == 2000
				|| modeID == 1403
				|| modeID == 4417
		);
	}
}
