/*
 * Holds one process-wide controller that reaches into the main tab activity's title container,
 * marquee strip and top bar. It also forwards stock actions to whichever ISubTabView was last
 * registered. init must run with the activity before any show or hide call, because those methods
 * read the view fields that init sets. setCurrentSubView picks the target for addZixuanStock,
 * delZixuanStock, refresh, fastTrade and getModeID.
 */
package com.fennovik.android.phone.activity.tabhost;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fennovik.android.phone.activity.MainTabActivity;
import com.fennovik.common.android.phone.ISubTabView;

public class MainTabControl {
	private static final MainTabControl instance = new MainTabControl();
	private MainTabActivity activity;
	private RelativeLayout rlyt_title;
	private HorizontalScrollView ll_marquee;
	private LinearLayout ll_main_frame_top_bar;
	/**
	 * Target of the forwarding methods. While it is null they do nothing, and getModeID returns
	 * 10.
	 */
	private ISubTabView currentSubTabView;
	/**
	 * Stored and returned exactly as given; nothing in this class reads it.
	 */
	private int stockType;

	private RelativeLayout tab_btn_search;
	
	
	//单例模式，私有化构造函数
	private MainTabControl(){
		
	}
	
	public static final MainTabControl getInstance(){
		return instance;
	}
	
	/**
	 * Rebinds the singleton to the given activity and caches three of its views. Later calls
	 * dereference these caches directly, and only showTitleView checks for null.
	 */
	public void init(MainTabActivity activity){
		this.activity = activity;
		this.rlyt_title 	= activity.getMainTitle();
		this.ll_marquee 	= activity.getMarquee();
		this.ll_main_frame_top_bar 	= activity.getMainTopBar();
	}
	
	/**判断当前的Marquee是否可见**/
	public boolean isMarqueeShow(){
		return ll_marquee.getVisibility() == View.VISIBLE ? true : false;
	}
	
	/**
	 * 显示Marquee
	 */
	public void showMarquee(){
		ll_marquee.setVisibility(View.VISIBLE);
		// Showing the marquee also calls the activity's marquee callbacks, and hideMarquee removes
		// them, so visibility and callbacks change together.
		activity.callMarqueeCallbacks();
	}
	
	/**
	 * 隐藏Marquee
	 */
	public void hideMarquee() {
		ll_marquee.setVisibility(View.GONE);
		activity.removeMarqueeCallbacks();
	}
	
	public void setTitleView(View view){
		// Clearing first leaves the title container holding only the new view.
		rlyt_title.removeAllViews();
		rlyt_title.addView(view);
	}
	
	public void hideTitleView(){
		rlyt_title.setVisibility(View.GONE);
	}
	
	public void showTitleView(){
		if (rlyt_title != null && rlyt_title.getVisibility() != View.VISIBLE) {
			rlyt_title.setVisibility(View.VISIBLE);
		}
	}
	
	public void showView(){
		showMarquee();
		// Unlike showTitleView, this sets the title visible without a null check.
		rlyt_title.setVisibility(View.VISIBLE);
	}
	
	public void hideView(){
		hideMarquee();
		hideTitleView();
	}
	
	/**
	 * 隐藏顶部栏和搜索按钮
	 */
	public void hideHomeTopBar(){
		ll_main_frame_top_bar.setVisibility(View.GONE);
		// 搜索按钮从未赋值，避免空指针
		if (tab_btn_search != null) {
			tab_btn_search.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 显示顶部栏
	 */
	public void showHomeTopBar(){
			ll_main_frame_top_bar.setVisibility(View.VISIBLE);
	}
	
	
	public MainTabActivity getMainTabActivity(){
		return activity;
	}
	
	/** 设置当前SubTabView **/
	public void setCurrentSubView(ISubTabView v) {
		currentSubTabView = v;
	}
	
	public void setStockType(int type) {
		stockType = type;
	}
	
	public int getStockType() {
		return stockType;
	}
	
	/** 获取当前SubTabView **/
	public ISubTabView getCurrentSubTabView() {
		return currentSubTabView;
	}
	/** 获取当前SubTabView的modeID**/
	public int getModeID(){
		// Falls back to 10 when no sub view is registered.
		return (currentSubTabView != null) ? currentSubTabView.getModeID() : 10;
	}
	
	public void addZixuanStock() {
		if(currentSubTabView != null ){
			currentSubTabView.AddZixuan();
		}
	}
	
	
	public void delZixuanStock(){
		if (currentSubTabView != null ) {
			currentSubTabView.delZiXuan();
		}
	}
	
	public void refresh() {
		if(currentSubTabView != null ){
			currentSubTabView.refresh();
		}
	}
	
	/**
	 * 快捷交易
	 */
	public void fastTrade() {
		if(currentSubTabView != null ){
			currentSubTabView.fastTrade();
			// The sub view is cleared after a fast trade, so later forwarding calls do nothing
			// until setCurrentSubView runs again, and getModeID returns 10 meanwhile.
			setCurrentSubView(null);
		}
	}
}
