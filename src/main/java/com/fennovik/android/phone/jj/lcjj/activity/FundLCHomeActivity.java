/*
 * Shows a list of wealth-product entries whose titles and target screen ids come from two parallel
 * resource arrays, and opens the screen for the tapped row through goTo. The constructor sets
 * modeID before the base class lifecycle runs, and onInitContentView later binds the arrays to a
 * FundHomeAdapter. Row taps, more-menu taps and every scroll event call
 * Configs.updateLastTradeTime. onPause and row taps write a "GO" entry into the shared
 * ViewParams.bundle.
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
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.jj.activity.FundBaseActivity;
import com.fennovik.android.phone.popupwindow.MoreNavigationPopupWindow;
import com.fennovik.android.phone.viewadapter.FundHomeAdapter;
import com.fennovik.common.android.base.Res;
import com.fennovik.commons.lang.StringUtils;

import custom.android.utils.SysInfo;

public class FundLCHomeActivity extends FundBaseActivity implements
		AbsListView.OnScrollListener {

	/**
	 * titles and titles_ids are indexed by the same row position, so the listlccp and listlccp_id
	 * arrays must stay the same length and in the same order; row n opens the screen id at index
	 * n.
	 */
	private String[] titles;
	private int[] titles_ids;
	private FundHomeAdapter adapter;

	private ListView listView;

	public FundLCHomeActivity() {
		// Set in the constructor so the id is already in place when the base class runs its init
		// callbacks.
		modeID = KActivityMgr.FUNDS_LICAI;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tv_title.setText(Res.getString(R.string.title_lczx));
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fund_home_list;
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		listView = (ListView) this.findViewById(R.id.fund_home_list);
		titles = Res.getStringArray(R.array.listlccp);
		titles_ids = Res.getIngegerArray(R.array.listlccp_id);
		adapter = new FundHomeAdapter(this, titles, titles_ids);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(listListener);
		// Registering this activity as the scroll listener makes any scrolling count as user
		// activity for Configs.updateLastTradeTime.
		listView.setOnScrollListener(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		SysInfo.closePopupWindow();
		// While the user is still logged in, "GO" holds this screen's mode id; after logout it is
		// reset to -1.
		if (!isLogout) {
			ViewParams.bundle.putInt("GO", KActivityMgr.FUNDS_LICAI);
		} else {
			ViewParams.bundle.putInt("GO", -1);
		}
		// Hides the wait dialog so it does not stay up over the next screen.
		hideNetReqDialog();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void setMorePopWindowItemListener(
			final MoreNavigationPopupWindow popWindow) {
		popWindow
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						NBSEventTraceEngine.onItemClickEnter(view, position, this);
						Configs.updateLastTradeTime();
						popWindow.dismiss();
						// Popup rows map by position: 0, 2 and 3 open fixed screens, 1 shows the
						// market dialog for currentSubTabView, and any other position only
						// refreshes the trade time and closes the popup.
						if (position == 0) {
							goTo(KActivityMgr.HQ_NEW_BROWSE, null, -1, false);
						} else if (position == 1) {
							DialogMgr.showShiChangDialog(
									FundLCHomeActivity.this,
									currentSubTabView);
						} else if (position == 2) {
							goTo(KActivityMgr.HQ_PAIMING_SHANG_A, null, -1, false);
						} else if (position == 3) {
							goTo(KActivityMgr.ZIXUN_WEB, null, -1, false);
						}
						NBSEventTraceEngine.onItemClickExit(view, position);
					}
				});

	}

	/**
	 * Field initializers run before the constructor body and well before onInitContentView, so
	 * this listener exists by the time it is attached to the list.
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
							FundLCHomeActivity.this.getCurrentAct(),
							Res.getString(R.string.home_fundLCTrade),
							StringUtils.trim(titles[position]));

			Configs.updateLastTradeTime();
			// Written before goTo, so the bundle already holds this mode id when navigation
			// starts.
			ViewParams.bundle.putInt("GO", KActivityMgr.FUNDS_LICAI);
			// The target screen is whatever id sits at the same index in titles_ids; no bundle is
			// passed directly.
			goTo(titles_ids[position], null, -1, false);
			NBSEventTraceEngine.onItemClickExit(view, position);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// onScroll fires many times during a single fling, and each call refreshes the trade time.
		Configs.updateLastTradeTime();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// A change of scroll state, such as a touch starting or ending a scroll, also counts as
		// activity.
		Configs.updateLastTradeTime();
	}

}
