/*
 * A tab-hosted base activity that registers itself as the current sub-tab view as soon as it is
 * constructed. On title setup it hides the home top bar and marquee and shows the title view. Fast
 * trade and watchlist add and delete are turned off by returning false, and navigation goes
 * through KActivityMgr.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;
import android.os.Bundle;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.activity.tabhost.MainTabControl;
import com.fennovik.common.android.phone.ABaseTabActivity;
import com.fennovik.common.android.phone.ISubTabView;

/**
 * 
 * 类说明：基类Activity
 *         添加TabView且不含FastTrade功能
 * 
 */
public class KdsBaseTabActivity extends ABaseTabActivity implements
		ISubTabView {
	public KdsBaseTabActivity(){
		super();
		// This must run in the constructor so that currentSubTabView is set before goTo reads it
		// through getCurrentSubTabView.
		this.setCurrentSubView();
	}
	protected void onInitTitle() {
		MainTabControl.getInstance().hideHomeTopBar();
		MainTabControl.getInstance().hideMarquee();
		MainTabControl.getInstance().showTitleView();
	}
	

	@Override
	public void refresh() {}
	
	@Override
	public boolean AddZixuan() {
		return false;
	}
	
	@Override
	public boolean delZiXuan() {
		return false;
	}
	
	/**
	 * 
	 * 设置当前激活的子Tab View
	 * */
	@Override
	public void setCurrentSubView(){
		this.currentSubTabView = this;
	}

	@Override
	public void fastTrade() {
		
	}

	@Override
	public int getFromID() {
		return 0;
	}


	@Override
	public int getModeID() {
		return super.getModeID();
	}


	@Override
	public boolean isEnableFastTrade() {
		return false;
	}
	
	@Override
	public Activity getCurrentAct() {
		return this;
	}

	
	/**
	 * 功    能：跳转
	 * 参    数：WinID,跳转到activity
	 * 返 回 值：void
	 */
	public void goTo(int targetWinID, Bundle data, int reQuestCode,
			boolean closeCurrentActivity){
		// The source passed to KActivityMgr is the registered sub-tab view, not this activity
		// directly.
		KActivityMgr.instance().goTo(this.getCurrentSubTabView(),targetWinID,data,reQuestCode,closeCurrentActivity);
	}
	
	/**
	 * 后退
	 *  */
	@Override
	public void goBack() {
		KActivityMgr.goBack(this);
	}

}
