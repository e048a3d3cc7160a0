/*
 * Shows a list of cash-product entries whose titles and target screen ids come from two parallel
 * resource arrays, and opens the screen for the tapped row through goTo. onInitContentView binds
 * the arrays to a FundHomeAdapter and makes this activity the scroll listener. Row taps and every
 * scroll event call Configs.updateLastTradeTime. onPause writes the wealth-home mode id, not this
 * screen's own id, into ViewParams.bundle under "GO".
 */
package com.fennovik.android.phone.jj.lcjj.activity;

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
import com.fennovik.android.phone.jj.activity.FundBaseActivity;
import com.fennovik.android.phone.viewadapter.FundHomeAdapter;
import com.fennovik.common.android.base.Res;
import com.fennovik.commons.lang.StringUtils;

import custom.android.utils.SysInfo;

public class FundXJBActivity extends FundBaseActivity implements
		AbsListView.OnScrollListener {

	/**
	 * titles and titlesID are indexed by the same row position, so the listxjb and listxjb_id
	 * arrays must stay the same length and in the same order.
	 */
	private String[] titles;
	private int[] titlesID;
	private FundHomeAdapter adapter;
	private ListView listView;

	public FundXJBActivity() {
		// Set in the constructor so the id is already in place when the base class runs its init
		// callbacks.
		modeID = KActivityMgr.FUNDS_XJB;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		String titleString = Res.getString(R.string.jj_lcjj_title);
		tv_title.setText(titleString);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fund_home_list;
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		listView = (ListView) this.findViewById(R.id.fund_home_list);
		titles = Res.getStringArray(R.array.listxjb);
		titlesID = Res.getIngegerArray(R.array.listxjb_id);
		adapter = new FundHomeAdapter(this, titles, titlesID);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(listListener);
		// Registering this activity as the scroll listener makes scrolling count as user activity.
		listView.setOnScrollListener(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		SysInfo.closePopupWindow();
		// While logged in, "GO" is set to FUNDS_LICAI rather than this screen's FUNDS_XJB; after
		// logout it is reset to -1.
		if (!isLogout) {
			ViewParams.bundle.putInt("GO", KActivityMgr.FUNDS_LICAI);
		} else {
			ViewParams.bundle.putInt("GO", -1);
		}
		// Closes any wait dialog so it does not stay up over the next screen.
		hideNetReqDialog();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// onScroll fires many times during a single fling, and each call refreshes the trade time.
		Configs.updateLastTradeTime();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		Configs.updateLastTradeTime();
	}

	/**
	 * Field initializers run before onInitContentView, so the listener exists when it is attached
	 * to the list.
	 */
	private ListItemOnClick listListener = new ListItemOnClick();

	private class ListItemOnClick implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			NBSEventTraceEngine.onItemClickEnter(view, position, this);
			
			// 接入统计事件
			KdsAgentMgr
					.onEvent(
							FundXJBActivity.this.getCurrentAct(),
							Res.getString(R.string.home_fundLCTrade_xjb),
							StringUtils.trim(titles[position]));
			
			Configs.updateLastTradeTime();
			// Unlike the wealth-home list, a tap here writes no "GO" value before navigating; the
			// target is the id at the same index in titlesID.
			goTo(titlesID[position], null, -1, false);
			NBSEventTraceEngine.onItemClickExit(view, position);
		}
	}

}
