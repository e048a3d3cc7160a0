/*
 * Shows the LOF fund home as a list of menu entries. Labels and target ids come from two resource
 * arrays that are matched by position. A tap logs an analytics event with the trimmed label and
 * opens the screen for the id at the same position. Taps and scrolling also refresh the
 * last-trade-time stamp through Configs.updateLastTradeTime.
 */
package com.fennovik.android.phone.jj.cnjj.activity;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.KdsAgentMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.jy.activity.JYBaseActivity;
import com.fennovik.android.phone.viewadapter.FundHomeAdapter;
import com.fennovik.common.android.base.Res;
import com.fennovik.commons.lang.StringUtils;

/**
 * LOF基金首页
 */
public class FundLOFActivity extends JYBaseActivity implements AbsListView.OnScrollListener {
	private ListView listView;
	private String[] titles;
	private int[] titles_ids;
	private FundHomeAdapter adapter;
	private ListItemOnClick listListener;

	public FundLOFActivity() {
		this.listListener = new ListItemOnClick();
		modeID = KActivityMgr.FUNDS_LOF;
		// The bottom navigation bar shows only when isOutCCJJ is 0; the title's ▼ marker uses the
		// same check.
		if (Res.getInteger(R.dimen.isOutCCJJ) == 0) {
			setBottomNavBarVisible(true);
		} else {
			setBottomNavBarVisible(false);
		}
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		titleName = Res.getString(R.string.title_lof_home);
		if (Res.getInteger(R.dimen.isOutCCJJ) == 0) {
			tb_title.setText(titleName + "▼");
			// When has_three is "0", the ▼ marker is dropped and the title is left unselected.
			if(Res.getString(R.string.has_three).equals("0")){
				tb_title.setText(titleName);
				tb_title.setSelected(false);
			}
		} else {
			tb_title.setText(titleName);
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fund_home_list;
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		listView = (ListView) this.findViewById(R.id.fund_home_list);
		titles = Res.getStringArray(R.array.array_lof_title);
		// titles and titles_ids must have the same length and order, because a tap uses one
		// position to index both.
		titles_ids = Res.getIngegerArray(R.array.array_lof_id);
		adapter = new FundHomeAdapter(this, titles, titles_ids);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(listListener);
		listView.setOnScrollListener(this);
	}

	private class ListItemOnClick implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			NBSEventTraceEngine.onItemClickEnter(view, position, this);
			KdsAgentMgr.onEvent(getCurrentAct(), Res.getString(R.string.home_fieldFund_LOF), StringUtils.trim(titles[position]));
			Configs.updateLastTradeTime();
			// Navigation depends only on the id, so reordering the id array changes where each
			// label leads.
			goTo(titles_ids[position], null, -1, false);//根据不同的请求码，调用不同的跳转方法
			NBSEventTraceEngine.onItemClickExit(view, position);
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onScroll(AbsListView arg0, int arg1, int arg2, int arg3) {
		// Scrolling counts as user activity for the trade timer, just like a tap.
		Configs.updateLastTradeTime();
	}

	@Override
	public void onScrollStateChanged(AbsListView arg0, int arg1) {
		Configs.updateLastTradeTime();
	}
}
