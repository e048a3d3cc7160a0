/*
 * Shows a list-based home screen for bank wealth-management product distribution. The constructor
 * loads a title array and an ID array from resources, and onInitContentView binds them to a
 * ListView through an adapter; tapping row N passes the Nth ID to goTo to open that screen. Every
 * list click, popup click and scroll first calls Configs.updateLastTradeTime. The four popup
 * labels and icons set in setMoreItems map by position to the four branches in
 * setMorePopWindowItemListener, so the two must change together.
 */
package com.fennovik.android.phone.jy.bankdx.activity;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.jy.activity.JYBaseActivity;
import com.fennovik.android.phone.popupwindow.MoreNavigationPopupWindow;
import com.fennovik.android.phone.viewadapter.BJZRHomeAdapter;
import com.fennovik.android.phone.viewcontrol.MoreNavigationControl;
import com.fennovik.common.android.base.Res;

public class JY_BANKDX_HOMEActivity extends JYBaseActivity implements
		AbsListView.OnScrollListener {
	
	private BJZRHomeAdapter adapter;
	private ListView listView;
	private String[] titles;
	/**
	 * Read by row position in ListItemOnClick, so index i must match the row drawn from titles[i].
	 */
	private int[] titles_ids;
	private ListItemOnClick listListener = new ListItemOnClick();

	public JY_BANKDX_HOMEActivity() {
		super();
		modeID = KActivityMgr.JY_BANKPRO_HOME;
		// Loaded here in the constructor because onInitContentView reads both arrays when it
		// builds the adapter.
		titles = Res.getStringArray(R.array.jy_bankpro_title);
		titles_ids = Res.getIngegerArray(R.array.jy_bankpro_id);
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tb_title.setText("银行理财产品代销");
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fund_home_list;
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		listView = (ListView) findViewById(R.id.fund_home_list);
		adapter = new BJZRHomeAdapter(this, titles, titles_ids);

		listView.setAdapter(adapter);
		listView.setOnItemClickListener(listListener);
		listView.setOnScrollListener(this);

		
	}

	private class ListItemOnClick implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			NBSEventTraceEngine.onItemClickEnter(view, position, this);
			Configs.updateLastTradeTime();
			// A null array or a position past its end (for example, row 5 when only 5 IDs exist)
			// returns without navigating.
			if (titles_ids != null && position < titles_ids.length) {
				goTo(titles_ids[position], null, -1, false);
				// Both branches call onItemClickExit, so every onItemClickEnter gets a matching
				// exit whichever path runs.
				NBSEventTraceEngine.onItemClickExit(view, position);
			} else {
				NBSEventTraceEngine.onItemClickExit(view, position);
				return;
			}
		}

	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	protected void setMoreItems() {
		final String[] tvs = { "最近浏览","涨跌排行", "综合排名", "资讯中心" };
		final int[] ivs = { R.drawable.more_navi_item_zjll,R.drawable.more_navi_item_zdph, R.drawable.more_navi_item_zhpm, R.drawable.more_navi_item_zxzx };
		MoreNavigationControl.getInstance().setItems(tvs, ivs);
	}

	@Override
	protected void setMorePopWindowItemListener(
			final MoreNavigationPopupWindow popWindow) {
		popWindow
				.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						NBSEventTraceEngine.onItemClickEnter(view, position, this);
						Configs.updateLastTradeTime();
						// The popup is dismissed before any branch runs, so it is closed even for
						// a position with no branch.
						popWindow.dismiss();

						if (position == 0) { // 最近浏览
							goTo(KActivityMgr.HQ_NEW_BROWSE, null, -1, false);
						} else if (position == 1) { //涨跌排行
							// Position 1 opens a dialog on this activity, passing
							// currentSubTabView, instead of switching screens.
							DialogMgr.showShiChangDialog(JY_BANKDX_HOMEActivity.this, currentSubTabView);
						} else if (position == 2) { //综合排名
							goTo(KActivityMgr.HQ_PAIMING_SHANG_A, null, -1, false);
						} else if (position == 3) { //资讯中心
							goTo(KActivityMgr.ZIXUN_WEB, null, -1, false);
						}
						NBSEventTraceEngine.onItemClickExit(view, position);
					}
				});
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Scrolling counts as user activity, so the timestamp is refreshed on every scroll
		// callback as well as on clicks.
		Configs.updateLastTradeTime();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		Configs.updateLastTradeTime();
	}
}
