/*
 * Shows the on-exchange fund home menu as a list built from two parallel resource arrays, the row
 * titles and the target module ids, which the constructor loads and onInitContentView hands to
 * FundHomeAdapter. Tapping a row logs an analytics event with the trimmed title, calls
 * Configs.updateLastTradeTime and opens the id at the same index through goTo. Scroll callbacks
 * and the portrait "more" popup also call Configs.updateLastTradeTime. The popup's four entries
 * set in setMoreItems are matched by position to the branches in setMorePopWindowItemListener, so
 * both must change together.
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
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.jj.activity.FundBaseActivity;
import com.fennovik.android.phone.popupwindow.MoreNavigationPopupWindow;
import com.fennovik.android.phone.viewadapter.FundHomeAdapter;
import com.fennovik.android.phone.viewcontrol.MoreNavigationControl;
import com.fennovik.common.android.base.Res;
import com.fennovik.commons.lang.StringUtils;

/**
 * 首页场内基金
 */
public class FundCNHomeActivity extends FundBaseActivity implements AbsListView.OnScrollListener {
	private FundHomeAdapter adapter;
	private ListView listView;

	/**
	 * titles and titles_ids are parallel arrays: index i of each describes the same row, so
	 * tapping row 2 opens titles_ids[2].
	 */
	private String[] titles;
	private int[] titles_ids;
	private ListItemOnClick listListener = new ListItemOnClick();

	public FundCNHomeActivity() {
		modeID = KActivityMgr.FUNDS_CHANGNEI;
		// Loaded in the constructor so that both arrays exist before onInitContentView builds the
		// adapter from them.
		titles = Res.getStringArray(R.array.array_cnjj_home);
		titles_ids = Res.getIngegerArray(R.array.array_cnjj_home_id);
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		this.tv_title.setText(Res.getString(R.string.title_cnjj_home));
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

		// The row listener and this activity's scroll callbacks are attached only after the
		// adapter is set.
		listView.setOnItemClickListener(listListener);
		listView.setOnScrollListener(this);

	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	
	/* 适配竖屏：为更多弹出选项赋值 */
	protected void setMoreItems(){
		// The order of tvs must match ivs and the position checks in setMorePopWindowItemListener;
		// for example, entry 2 "综合排名" opens HQ_PAIMING_SHANG_A.
		String[] tvs = {
				"最近浏览","涨跌排行","综合排名","资讯中心",
		};
		int[] ivs = {
				R.drawable.more_navi_item_zjll, R.drawable.more_navi_item_zdph,
				R.drawable.more_navi_item_zhpm,R.drawable.more_navi_item_zxzx
				};
		MoreNavigationControl.getInstance().setItems(tvs, ivs);
	}
	
	/* 适配竖屏：为更多弹出选项设置监听 */
	protected void setMorePopWindowItemListener(final MoreNavigationPopupWindow popWindow){
		popWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Each onItemClickEnter is paired with the onItemClickExit at the end of the
				// handler, which runs after whichever branch is taken.
				NBSEventTraceEngine.onItemClickEnter(view, position, this);
				Configs.updateLastTradeTime();
				// The popup is dismissed before any navigation or dialog starts.
				popWindow.dismiss();
				if(position == 0){
					goTo(KActivityMgr.HQ_NEW_BROWSE, null, -1, false);
				} else if(position == 1){
					// Position 1 opens a market selection dialog for the current sub-tab instead
					// of navigating.
					DialogMgr.showShiChangDialog(FundCNHomeActivity.this, currentSubTabView);
				} else if(position == 2){
					goTo(KActivityMgr.HQ_PAIMING_SHANG_A, null, -1, false);
				} else if(position == 3){
					goTo(KActivityMgr.ZIXUN_WEB, null, -1, false);
				}
				NBSEventTraceEngine.onItemClickExit(view, position);	
			}
		});
	}

	@Override
	public void onScroll(AbsListView view, final int arg1, final int visibleItemCount, final int totalItemCount) {
		// Runs on every scroll callback as well as on scroll-state changes.
		Configs.updateLastTradeTime();
	}

	@Override
	public void onScrollStateChanged(final AbsListView view, final int scrollState) {
		Configs.updateLastTradeTime();
	}

	private class ListItemOnClick implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
			NBSEventTraceEngine.onItemClickEnter(view, position, this);
			
			// 统计点击事件
			KdsAgentMgr.onEvent(getCurrentAct(), Res.getString(R.string.home_fieldFund),
					StringUtils.trim(titles[position]));
			
			Configs.updateLastTradeTime();
			// If titles_ids is null or shorter than the list, the click only records the trace
			// exit. Both branches call onItemClickExit, so every enter is matched.
			if (titles_ids != null && position < titles_ids.length) {
				goTo(titles_ids[position], null, -1, false);
				NBSEventTraceEngine.onItemClickExit(view, position);
			}
			else{
				NBSEventTraceEngine.onItemClickExit(view, position);
			}
		}
	}
}
