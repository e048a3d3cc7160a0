/*
 * Shows a two-row list whose titles and target ids are fixed in this class and opens the tapped
 * row's target through goTo. Both rows point to the same screen id, so the row position, stored in
 * ViewParams.bundle under "SGB_JUMP_ACCOUNT", is the only thing that tells the target which row
 * was chosen.
 */
package com.fennovik.android.phone.jj.lcjj.activity;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.jj.activity.FundBaseActivity;
import com.fennovik.android.phone.viewadapter.FundHomeAdapter;

public class FundSGBHomeActivity extends FundBaseActivity implements
		AbsListView.OnScrollListener {

	/**
	 * Row order matters: index 0 is the first title and index 1 the second, and that index is what
	 * gets stored for the target screen.
	 */
	private String[] titles = { "普通账户", "信用账户" };
	/**
	 * Both entries are the same, so either tap opens the same screen and only the stored position
	 * differs.
	 */
	private int[] titles_ids = { 4020, 4020 };
	private FundHomeAdapter adapter;

	private ListView listView;

	public FundSGBHomeActivity() {
		// Set in the constructor so the id is already in place when the base class runs its init
		// callbacks.
		modeID = KActivityMgr.FUND_SGB_HOME;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tv_title.setText("申购宝");
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fund_home_list;
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		listView = (ListView) this.findViewById(R.id.fund_home_list);
		adapter = new FundHomeAdapter(this, titles, titles_ids);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(listListener);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	private ListItemOnClick listListener = new ListItemOnClick();

	class ListItemOnClick implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			NBSEventTraceEngine.onItemClickEnter(view, position, this);
			// Stores 0 or 1 for the tapped row before navigating, so the value is in the bundle
			// when goTo reads it.
			ViewParams.bundle.putInt("SGB_JUMP_ACCOUNT",
					position);
			// Unlike the other list screens, this passes ViewParams.bundle itself to goTo,
			// carrying the position just stored.
			goTo(titles_ids[position], ViewParams.bundle, -1, false);
			NBSEventTraceEngine.onItemClickExit(view, position);
		}
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

}
