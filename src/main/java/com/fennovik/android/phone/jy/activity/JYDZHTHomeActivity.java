/*
 * Shows a menu of entries from two parallel resource arrays, with titles for the labels and IDs
 * for navigation. The constructor loads both arrays. onInitContentView then binds them to a
 * FundHomeAdapter on the list. A tap on row i calls goTo with titles_ids[i]. The title gets a ▼
 * suffix unless the has_three string is "0", and the scroll callbacks do nothing.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.viewadapter.FundHomeAdapter;
import com.fennovik.common.android.base.Res;

public class JYDZHTHomeActivity extends JYBaseActivity implements
		AbsListView.OnScrollListener {
	private ListView listView;
	private FundHomeAdapter adapter;
	private String[] titles;
	private int[] titles_ids;
	private ListItemOnClick listListener = new ListItemOnClick();

	public JYDZHTHomeActivity() {
		super();
		modeID = KActivityMgr.TRADE_DZHT;
		// Both arrays are read in the constructor, before onInitContentView passes them to the
		// adapter; index i of titles labels the row whose target is titles_ids[i].
		titles = Res.getStringArray(R.array.arry_dzht_titls);
		titles_ids = Res.getIngegerArray(R.array.arry_dzht_id);
		this.setBottomNavBarVisible(true);

	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		titleName = "电子合同";
		tb_title.setText(titleName + "▼");
		// The ▼ suffix is set first and replaced with the plain title only when has_three equals
		// "0"; any other value keeps the marker.
		if (Res.getString(R.string.has_three).equals("0"))
			tb_title.setText(titleName);
		tb_title.setSelected(true);
		if (btn_title_right != null) {
			btn_title_right.setText(Res.getString(R.string.btn_trade_exit));
		}
		this.setJyMoreItems();
	}

	@Override
	protected int getLayoutId() {

		return R.layout.fund_home_list;
	}

	private class ListItemOnClick implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			NBSEventTraceEngine.onItemClickEnter(view, position, this);
			// Every tap records trade activity, even when the bounds check below sends it nowhere.
			Configs.updateLastTradeTime();
			// A position past the end of the ID array does nothing rather than throwing; for
			// example, position 5 with five IDs is ignored.
			if (titles_ids != null && position < titles_ids.length) {
				JYDZHTHomeActivity.this.goTo(titles_ids[position], null, -1,
						false);
			}
			NBSEventTraceEngine.onItemClickExit(view, position);
		}
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		listView = (ListView) findViewById(R.id.fund_home_list);
		adapter = new FundHomeAdapter(this, titles, titles_ids);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(listListener);

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}
}
