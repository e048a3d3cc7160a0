package com.fennovik.android.phone;

/**
 * 推送消息广播的action
 */
public class BundleKeyValue {

	/** 股票预警 */
	public static final String GPYJ_ACTION = "com.fennovik.android.phone.GPYJ_ACTION";
	/** 资讯 */
	public static final String ZX_ACTION = "com.fennovik.android.phone.ZX_ACTION";
	/** 公告 */
	public static final String GG_ACTION = "com.fennovik.android.phone.GG_ACTION";
}
