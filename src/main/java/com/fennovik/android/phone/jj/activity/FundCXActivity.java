/*
 * Shows a list of fund query entries built from two parallel resource arrays, one of titles and
 * one of integer IDs. When an item is tapped, it records an analytics event and opens the query
 * screen matched to that item's ID. The click handler indexes both arrays by the same list
 * position, so they must stay the same length and order. Every click and every scroll refreshes
 * the last trade time through Configs.
 */
package com.fennovik.android.phone.jj.activity;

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
import com.fennovik.android.phone.viewadapter.FundQueryAdapter;
import com.fennovik.common.android.base.Res;
import com.fennovik.commons.lang.StringUtils;

/**
 * 查询列表界面
 */
@SuppressWarnings("deprecation")
public class FundCXActivity extends FundBaseActivity implements 
AbsListView.OnScrollListener
{
	private ListView listView;
	private String[] titles;
	private int[] titileID;
	private FundQueryAdapter adapter;
	
	/**
	 * Created with the activity and attached to the list in onInitContentView; it reads titles, so
	 * it only works once that method has filled them.
	 */
	private ListItemOnClick listListener = new ListItemOnClick();

	public FundCXActivity() 
	{
		// Set in the constructor so the mode is known before any lifecycle callback runs.
		modeID = KActivityMgr.FUNDS_CHAXUN;
		setBottomNavBarVisible(false);
	}
	
	@Override
	protected void onInitTitle() 
	{
		super.onInitTitle();
		tv_title.setText("基金查询");
	}

	@Override
	protected int getLayoutId() 
	{
		return R.layout.fund_query;
	}

	@Override
	protected void onInitContentView() 
	{
		super.onInitContentView();
		
		listView = (ListView) findViewById(R.id.fund_query_list);
		titles = Res.getStringArray(R.array.listFundCXTitle);
		// Parallel to titles: row i shows titles[i] and routes by titileID[i].
		titileID = Res.getIngegerArray(R.array.listFundCXID);
		
		adapter = new FundQueryAdapter(this, titles, titileID);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(listListener);
		listView.setOnScrollListener(this);
	}

	@Override
	public void goBack() 
	{
		super.goBack();
	}

	/** 点击 */
	private class ListItemOnClick implements AdapterView.OnItemClickListener
	{

		@Override
		public void onItemClick(AdapterView<?> adapter, View view, int position,
				long id) 
		{
			NBSEventTraceEngine.onItemClickEnter(view, position, this);
			// The event parameter is the tapped row's trimmed title, so titles must hold at least
			// position + 1 entries.
			KdsAgentMgr.onEvent(
					getCurrentAct(),//上下文context， 以及页面activity
					Res.getString(R.string.home_fundTrade_query),//事件描述标题
					StringUtils.trim(titles[position]));//事件参数
			Configs.updateLastTradeTime();
			// The ID array is reloaded on every click, and the switch routes by the ID value
			// rather than the position. For example, if the array were {3, 0}, tapping the first
			// row would open FUNDS_CHAXUN_JJGS. There is no default branch, so an ID outside 0 to
			// 9 only logs the event.
			titileID = Res.getIngegerArray(R.array.listFundCXID);
			// 按列表项的ID跳转到对应的查询界面
			switch (titileID[position]) 
			{
				case 0:
					goTo(KActivityMgr.FUNDS_CHAXUN_FE, null, -1, false);
					break;
				case 1:
					// Blanks both dates in the shared ViewParams.bundle before the jump,
					// overwriting any dates an earlier screen left there.
					ViewParams.bundle.putString("JY_WTCX_START_DATE", "");
					ViewParams.bundle.putString("JY_WTCX_END_DATE", "");
					goTo(KActivityMgr.FUNDS_CHAXUN_WT, null, -1, false);
					break;
				case 2:
					ViewParams.bundle.putString("JY_WTCX_START_DATE", "");
					ViewParams.bundle.putString("JY_WTCX_END_DATE", "");
					goTo(KActivityMgr.FUNDS_CHAXUN_CJCX, null, -1, false);
					break;
				case 3:
					// Cases 3 and 7 both blank CODE and lead to the same target screen.
					ViewParams.bundle.putString("CODE", "");
					goTo(KActivityMgr.FUNDS_CHAXUN_JJGS, null, -1, false);
					break;
				case 4:
					ViewParams.bundle.putString("CODE", "");
					goTo(KActivityMgr.FUNDS_CHAXUN_JZCX, null, -1, false);
					break;
				case 5:
					goTo(KActivityMgr.FUNDS_CHAXUN_ZC, null, -1, false);
					break;
				case 6:
					goTo(KActivityMgr.FUNDS_CHAXUN_ZHCX, null, -1, false);
					break;
				case 7:
					ViewParams.bundle.putString("CODE", "");
					goTo(KActivityMgr.FUNDS_CHAXUN_JJGS, null, -1, false);
					break;
				case 8:
					goTo(KActivityMgr.FUNDS_CHAXUN_DQLCMXCX, null, -1, false);
					break;
				case 9:
					goTo(KActivityMgr.FUNDS_ZCCX_NEW, null, -1, false);
					break;
			}
			NBSEventTraceEngine.onItemClickExit(view, position);
		}
		
	}


	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) 
	{
		// onScroll fires repeatedly while the list moves, so scrolling keeps refreshing the last
		// trade time.
		Configs.updateLastTradeTime();
	}


	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) 
	{
		Configs.updateLastTradeTime();
	}
}
