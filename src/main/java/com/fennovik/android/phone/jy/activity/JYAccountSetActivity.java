/*
 * Trade account-settings screen: it records its module number on resume and leaves all other setup
 * to JYBaseActivity.
 */
package com.fennovik.android.phone.jy.activity;

import com.fennovik.android.phone.KActivityMgr;

/**
 * 交易-帐号设置界面视图
 */
public class JYAccountSetActivity extends JYBaseActivity {
	
	public JYAccountSetActivity() {
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
	}
	
	@Override
	protected void onInitContentView() {
		super.onInitContentView() ;
	}
	
	@Override
	protected void onResume() {		
		// Set before super.onResume() so the number is already in place when the base class resume
		// runs.
		this.modeID = KActivityMgr.TRADE_SET_ACCOUNT;  // 将当前Activity的模块号保存到基类的modeID变量中
		super.onResume();
	}
	
}
