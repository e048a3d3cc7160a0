package com.fennovik.android.phone;

/**
 * 请求码
 */
public interface RequestCodes {
	/** 设置首页功能 */
	int SETHOMEFUNS = 90001;

}
