/*
 * Holds two CPID values as public string constants shared across the app.
 */
package com.fennovik.android.phone.config;

/**
 * CPID常量
 * */
public class CPIDConstants {
	public static final String ZXJT_CPID = "600213";
	
	public static final String GYDJ_CPID = "600259";
	
}
