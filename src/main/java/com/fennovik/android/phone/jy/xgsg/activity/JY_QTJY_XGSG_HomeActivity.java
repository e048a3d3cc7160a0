/*
 * Shows a list whose titles and target screen IDs come from two index-aligned resource arrays;
 * tapping row n logs an analytics event labelled with its trimmed title and opens the screen
 * titles_ids[n]. The int stored under "SGB_JUMP_ACCOUNT" in ViewParams.bundle picks, on scroll,
 * tap and back, whether the RZRQ or the normal last-trade time is refreshed and which event label
 * is used. goBack resets that value to -1. A More popup offers four fixed entries, and
 * checkLoginStatus redirects to the trade login as in the other query screens.
 */
package com.fennovik.android.phone.jy.xgsg.activity;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.KdsAgentMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.jy.activity.JYBaseActivity;
import com.fennovik.android.phone.popupwindow.MoreNavigationPopupWindow;
import com.fennovik.android.phone.viewadapter.BJZRHomeAdapter;
import com.fennovik.android.phone.viewcontrol.MoreNavigationControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.commons.lang.StringUtils;

public class JY_QTJY_XGSG_HomeActivity extends JYBaseActivity implements AbsListView.OnScrollListener{
	private ListView listView;
	private String[] titles;
	private int[] titles_ids;
	private BJZRHomeAdapter adapter;
	private ListItemOnClick listListener = new ListItemOnClick();

	public JY_QTJY_XGSG_HomeActivity(){
		this.modeID = KActivityMgr.JY_QTJY_XGSG_HOME;
		// titles and titles_ids are read from separate resources but used by the same position, so
		// their order must match.
		titles = Res.getStringArray(R.array.jy_xgsg_title);
		titles_ids = Res.getIngegerArray(R.array.jy_xgsg_id);
	}

	/**
	 * 设置标题栏
	 */
	@Override
	protected void onInitTitle()
	{
		super.onInitTitle();
		tb_title.setText("新股申购");
	}
	@Override
	protected int getLayoutId(){
		return R.layout.fund_home_list;
	}

	@Override
	protected void onInitContentView(){
		super.onInitContentView();
		listView = (ListView) findViewById(R.id.fund_home_list);
		adapter = new BJZRHomeAdapter(this,titles,titles_ids);//为ListView添加适配器
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(listListener);
		listView.setOnScrollListener(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void setMoreItems() {
		// Text and icon arrays are index-aligned, and the popup listener below maps positions 0 to
		// 3 in this same order.
		String[] tvs=new String[]{"最近浏览","涨跌排行","综合排名","资讯中心"};
		int[] ivs =new int[]{R.drawable.more_navi_item_zjll
				,R.drawable.more_navi_item_zdph
				,R.drawable.more_navi_item_zhpm
				,R.drawable.more_navi_item_zxzx};
		MoreNavigationControl.getInstance().setItems(tvs,ivs);
	}

	@Override
	protected void setMorePopWindowItemListener(final MoreNavigationPopupWindow popWindow) {
		popWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				NBSEventTraceEngine.onItemClickEnter(view, position, this);
				Configs.updateLastTradeTime();
				popWindow.dismiss();
				// Position 1 opens the market dialog for the current sub-tab instead of
				// navigating; positions outside 0 to 3 do nothing.
				if(position==0){
					goTo(KActivityMgr.HQ_NEW_BROWSE,null,-1,false);
				}else if(position==1){
					DialogMgr.showShiChangDialog(JY_QTJY_XGSG_HomeActivity.this, currentSubTabView);
				}else if(position==2){
					goTo(KActivityMgr.HQ_PAIMING_SHANG_A,null,-1,false);
				}else if(position==3){
					goTo(KActivityMgr.ZIXUN_WEB,null,-1,false);
				}
				NBSEventTraceEngine.onItemClickExit(view, position);
			}
		});
	}
	@Override
	public void onScroll(AbsListView view, int first, int visible, int total) {
		// A value of 1 refreshes the RZRQ trade time; any other value, including the -1 default
		// when the key is missing, refreshes the normal one. Both scroll callbacks do this, so any
		// scrolling counts as activity.
		int fromTradeAccount = ViewParams.bundle.getInt(
				"SGB_JUMP_ACCOUNT", -1);
		if(fromTradeAccount==1){
			Configs.updateRZRQLastTradeTime();
		}else{
			Configs.updateLastTradeTime();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int state) {
		int fromTradeAccount = ViewParams.bundle.getInt(
				"SGB_JUMP_ACCOUNT", -1);
		if(fromTradeAccount==1){
			Configs.updateRZRQLastTradeTime();
		}else{
			Configs.updateLastTradeTime();
		}
	}

	@Override
	protected void checkLoginStatus(){
		boolean finance = SysConfigs.hasCreditAccount();
		if(finance || Res.getBoolean(R.bool.supportCreditAccount)){
			if(!TradeUserMgr.isLogined()&&!TradeUserMgr.rzrq_isLogined()){
				goTo(KActivityMgr.TRADE_LOGIN, null, -1, true);
			}
		}else{
			if(!TradeUserMgr.isLogined()){
				goTo(KActivityMgr.TRADE_LOGIN, null, -1, true);
			}
		}
	}
	@Override
	public void goBack(){
		int fromTradeAccount = ViewParams.bundle.getInt(
				"SGB_JUMP_ACCOUNT", -1);
		if(fromTradeAccount==1){
			Configs.updateRZRQLastTradeTime();
		}else{
			Configs.updateLastTradeTime();
		}
		// Resetting the key stops a later visit from inheriting the RZRQ mode.
		ViewParams.bundle.putInt(
				"SGB_JUMP_ACCOUNT", -1);
		super.goBack();
	}
	//ListView监听器
	private class ListItemOnClick implements AdapterView.OnItemClickListener{
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id)
		{
			NBSEventTraceEngine.onItemClickEnter(view, position, this);
			int rzrqType = ViewParams.bundle.getInt(
					"SGB_JUMP_ACCOUNT", -1);
			// The trimmed title becomes the event label, and rzrqType picks which event name it is
			// logged under.
			String itemName=StringUtils.trim(titles[position]);
			if(rzrqType==1){
				KdsAgentMgr.onEvent(getCurrentAct(),
						Res.getString(R.string.home_rzrqStockTrade_xgsg), itemName);
			}else{
				KdsAgentMgr.onEvent(getCurrentAct(),
						Res.getString(R.string.home_otherTrade_xgsg), itemName);
			}
			if(rzrqType==1){
				Configs.updateRZRQLastTradeTime();
			}else{
				Configs.updateLastTradeTime();
			}
			// Navigation needs an id at that position. For example, with five titles but four ids,
			// tapping the fifth row logs the event but opens nothing.
			if(titles_ids != null && position<titles_ids.length){
				goTo(titles_ids[position], null, -1, false);
			}
			NBSEventTraceEngine.onItemClickExit(view, position);
		}
	}
}
