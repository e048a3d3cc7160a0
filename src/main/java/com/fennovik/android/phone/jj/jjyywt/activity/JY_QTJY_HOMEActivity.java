/*
 * Shows an "other trade" menu built from the jy_qtjy_title and jy_qtjy_id resource arrays, which
 * are loaded in the constructor and paired by index. Tapping a row logs an event with the trimmed
 * title, then opens the module whose id sits at the same index. The more-menu popup offers four
 * fixed shortcuts whose positions match the entries given in setMoreItems. Scrolling only
 * refreshes the last trade time.
 */
package com.fennovik.android.phone.jj.jjyywt.activity;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.KdsAgentMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.jy.activity.JYBaseActivity;
import com.fennovik.android.phone.popupwindow.MoreNavigationPopupWindow;
import com.fennovik.android.phone.viewadapter.BJZRHomeAdapter;
import com.fennovik.android.phone.viewcontrol.MoreNavigationControl;
import com.fennovik.common.android.base.Res;
import com.fennovik.commons.lang.StringUtils;

/**
 * [业务功能]：其他交易
 */

public class JY_QTJY_HOMEActivity
	extends JYBaseActivity
	implements AbsListView.OnScrollListener{

	private ListView listView;
	private BJZRHomeAdapter adapter;
	private ListItemOnClick listListener = new ListItemOnClick();
	
	private String [] titles;
	private int [] titles_ids;

	public JY_QTJY_HOMEActivity() {
		super();
		modeID = KActivityMgr.FUND_YYWT_HOME;
		
		// Loaded at construction so the adapter and the click listener read the same arrays.
		titles = Res.getStringArray(R.array.jy_qtjy_title);
		titles_ids = Res.getIngegerArray(R.array.jy_qtjy_id);
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tb_title.setText("其他交易");
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fund_home_list;
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		listView = (ListView) findViewById(R.id.fund_home_list);
		
		
		adapter = new BJZRHomeAdapter(this,titles,titles_ids);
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
		
		// Label order must match the position checks in setMorePopWindowItemListener, and tvs and
		// ivs must be the same length.
		String[] tvs =  { "最近浏览", "涨跌排行", "综合排名", "资讯中心" }; 
		int[] ivs = new int[] { 
		R.drawable.more_navi_item_zjll, 
		R.drawable.more_navi_item_zdph, 
		R.drawable.more_navi_item_zhpm, 
		R.drawable.more_navi_item_zxzx };
		MoreNavigationControl.getInstance().setItems(tvs, ivs);
	}
	
	@Override 
    protected void setMorePopWindowItemListener(final MoreNavigationPopupWindow popWindow) {
		popWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Configs.updateLastTradeTime();
				// The popup is closed first; position 1 opens a market dialog anchored to
				// currentSubTabView, and the other positions navigate to a module.
				popWindow.dismiss();
				if(position == 0){
					//最近浏览
					goTo(KActivityMgr.HQ_NEW_BROWSE,null,-1,false);
				}else if(position == 1){
					//涨跌排行
					DialogMgr.showShiChangDialog(JY_QTJY_HOMEActivity.this,currentSubTabView);
				}else if(position == 2){
					//综合排名
					goTo(KActivityMgr.HQ_PAIMING_SHANG_A,null,-1,false);
				}else if(position == 3){
					//资讯中心
					goTo(KActivityMgr.ZIXUN_WEB,null,-1,false);
				}
				
			}
		});
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Scroll events serve only to refresh the trade activity timer.
		Configs.updateLastTradeTime();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		Configs.updateLastTradeTime();
	}
	
	
	
	/**
	 * [方法介绍]:item的点击事件监听
	 */
	private class ListItemOnClick implements AdapterView.OnItemClickListener{
	
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// The event is logged before the bounds check, so titles must have an entry at the
			// tapped position.
			KdsAgentMgr.onEvent(getCurrentAct(), Res.getString(R.string.home_otherTrade), StringUtils.trim(titles[position]));
			Configs.updateLastTradeTime();
			// A position beyond titles_ids only logs the event and stays on this screen.
			if(titles_ids != null && position < titles_ids.length){
				goTo(titles_ids[position],null,-1,false);
			}
		}
		
	}
}
