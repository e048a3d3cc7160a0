/*
 * Shows the transfer-trading menu as a list built from two parallel resource arrays: display
 * titles and target screen ids at matching indexes. Tapping a row logs a click event with the
 * row's trimmed title, refreshes the last-trade time, blanks four date-range keys in the shared
 * ViewParams bundle and opens the screen whose id sits at the same index.
 */
package com.fennovik.android.phone.jy.zrt.cj.activity;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.KdsAgentMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.jy.activity.JYBaseActivity;
import com.fennovik.android.phone.viewadapter.FundHomeAdapter;
import com.fennovik.common.android.base.Res;
import com.fennovik.commons.lang.StringUtils;

import custom.android.utils.SysInfo;

public class JY_ZRTCJ_HomeActivity extends JYBaseActivity implements AbsListView.OnScrollListener
{
	
	private ListView listView;
	private String[] titles;
	/**
	 * Target screen ids, read by the same position as titles, so both arrays must stay in the same
	 * order.
	 */
	private int[]		titles_ids;
	private ListItemOnClick listListener = new ListItemOnClick();
	private FundHomeAdapter adapter;
	
	public JY_ZRTCJ_HomeActivity()
	{
		super();
		modeID = KActivityMgr.JY_ZRTCJ;
		titles = Res.getStringArray(R.array.array_zrtcj_title);
		titles_ids = Res.getIngegerArray(R.array.array_zrtcj_id);
		setBottomNavBarVisible(false);
	}
	
	@Override
	protected void onInitTitle()
	{
		super.onInitTitle();
		this.titleName = Res.getString(R.string.zrtcj_title);
		tb_title.setText(titleName);
		tb_title.setSelected(true);
	}
	
	@Override
	protected void onInitContentView()
	{
		super.onInitContentView();
		listView = (ListView)findViewById(R.id.fund_home_list);
		// The adapter receives both arrays and fills the rows from them.
		adapter = new FundHomeAdapter(JY_ZRTCJ_HomeActivity.this, titles, titles_ids);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(listListener);
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{

	}
	
	/*
	 * *******************************************************************监听器*****************************************************************************************************
	 */
	private class ListItemOnClick implements AdapterView.OnItemClickListener
	{
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id)
		{
		    /**统计其他交易的点击事件*/
		    KdsAgentMgr.onEvent(getCurrentAct(),Res.getString(R.string.home_otherTrade_zrtcj), StringUtils.trim(titles[position]));
			Configs.updateLastTradeTime();
			// Skips navigation when the id array is missing or has no entry for the tapped row,
			// e.g. position 5 with only 5 ids.
			if (titles_ids != null && position < titles_ids.length)
			{
				// Clears the start and end dates for both queries so the next screen does not
				// reuse a range left from an earlier visit.
				ViewParams.bundle.putString("JY_HYCX_START_DATE", "");
				ViewParams.bundle.putString("JY_HYCX_END_DATE", "");
				ViewParams.bundle.putString("JY_WTCX_START_DATE", "");
				ViewParams.bundle.putString("JY_WTCX_END_DATE", "");
				goTo(titles_ids[position], null, -1, false);
			}
		}
	}
	
	@Override
	protected int getLayoutId()
	{
		return R.layout.fund_home_list;
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
		reSet();
		SysInfo.closePopupWindow();
		// Stores this menu's mode id under "GO" in the shared bundle whenever the screen leaves
		// the foreground.
		ViewParams.bundle.putInt("GO", KActivityMgr.JY_ZRTCJ);
		hideNetReqDialog();
	}
	
}
