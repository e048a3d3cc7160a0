/*
 * Holds the quote module's feature switches as public static booleans that other code reads
 * directly. Each starts false, including the two declared without an initializer, until init()
 * overwrites it from a bool resource, so init must run before any flag is read.
 */
package com.fennovik.android.phone.config;

import com.fennovik.android.phone.R;
import com.fennovik.common.android.base.Res;

/**
 * @ClassName: KConfigs
 * @Description: 行情模块功能开关
 * */
public class KConfigs {

	public static boolean hasHQCache = false;
	public static boolean hasHK = false;
	public static boolean hasFuture = false;
	public static boolean hasQQGZ = false;
	public static boolean hasWaihui = false;
	public static boolean hasF10 = false;
	public static boolean hasGGZX = false;
	public static boolean hasUserCenter = false;
	public static boolean hasIACT = false;
	public static boolean hasPushService = false;
	public static boolean hasAccountBind = false;
	public static boolean hasFXTS = false;
	public static boolean hasCustomKlineMA = false;//判断是否支持自定义K线均线
	/**
	 * 是否支持资讯
	 */
	public static boolean hasXXZX = false;
	/**
	 * 是否支持资讯-->大笔预警
	 */
	public static boolean hasXXDL = false;
	/**
	 * 是否支持股票预警
	 */
	public static boolean hasGPYJ = false;

	/**
	 * 自选股自动同步模式
	 */
	public static boolean hasAutoSyncUserStock;
	/**
	 * 是否支持自选股列表关闭上传服务器，只能本地调用
	 */
	public static boolean isShutUpdateUserStock = false;
	/**
	 * 定时上传自选股数据
	 */
	public static boolean isTimingUploadUserStock = false;
	/**
	 * 是否支持选址
	 */
	public static boolean hasSelectSite = false;
	/**
	 * 是否问卷调查
	 */
	public static boolean hasQuestionSurvey;

	public static void init() {
		// Every flag declared above is assigned here from resources; a flag added without a line
		// here stays false.
		hasHQCache = Res.getBoolean(R.bool.kconfigs_hasHQCache);
		hasHK = Res.getBoolean(R.bool.kconfigs_hasHK);
		hasFuture = Res.getBoolean(R.bool.kconfigs_hasFuture);
		hasQQGZ = Res.getBoolean(R.bool.kconfigs_hasQQGZ);
		hasWaihui = Res.getBoolean(R.bool.kconfigs_hasWaihui);
		hasF10 = Res.getBoolean(R.bool.kconfigs_hasF10);
		hasGGZX = Res.getBoolean(R.bool.kconfigs_hasGGZX);
		hasUserCenter = Res.getBoolean(R.bool.kconfigs_hasUserCenter);
		hasIACT = Res.getBoolean(R.bool.kconfigs_hasIACT);
		hasPushService = Res.getBoolean(R.bool.kconfigs_hasPushService);
		// hasAccountBind reads the resource named supportAccountBind.
		hasAccountBind = Res.getBoolean(R.bool.kconfigs_supportAccountBind);
		hasXXZX = Res.getBoolean(R.bool.kconfigs_hasXXZX);
		hasXXDL = Res.getBoolean(R.bool.kconfigs_hasXXDL);
		// Prints the loaded hasXXZX value to standard output on each init call.
		System.out.println("hasXXZX:嘎嘎" + hasXXZX);
		hasGPYJ = Res.getBoolean(R.bool.kconfigs_hasGPYJ);
		hasAutoSyncUserStock = Res
				.getBoolean(R.bool.kconfigs_hasAutoSyncUserStock);
		isTimingUploadUserStock = Res
				.getBoolean(R.bool.kconfigs_isTimingUploadUserStock);
		isShutUpdateUserStock = Res
				.getBoolean(R.bool.kconfigs_isShutUpdateUserStock);
		hasSelectSite = Res.getBoolean(R.bool.kconfigs_hasSelectSite);
		hasFXTS = Res.getBoolean(R.bool.kconfigs_hasFXTS);
		// The resource name spells KLine with a capital L, unlike the field.
		hasCustomKlineMA = Res.getBoolean(R.bool.kconfigs_hasCustomKLineMA);
		// The resource name for this flag is isSupportQuestionSurvey.
		hasQuestionSurvey = Res.getBoolean(R.bool.kconfigs_isSupportQuestionSurvey);
	}
}
