/*
 * Lists the phone-token menu and routes each choice to the bind or unbind screen.
 * onInitContentView loads titles and IDs from two parallel array resources into BJZRHomeAdapter.
 * ListItemOnClick reads the ID at the clicked position, so both arrays must stay the same length
 * and in the same order. The More popup gets four fixed entries from setMoreItems, and
 * setMorePopWindowItemListener maps their positions to screens. Scrolling and clicks refresh the
 * last trade time.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.popupwindow.MoreNavigationPopupWindow;
import com.fennovik.android.phone.viewadapter.BJZRHomeAdapter;
import com.fennovik.android.phone.viewcontrol.MoreNavigationControl;
import com.fennovik.common.android.base.Res;

public class JY_SJML_HomeActivity extends JYBaseActivity implements AbsListView.OnScrollListener {
	/**
	 * Created with the instance, so it exists before onInitContentView attaches it to the list.
	 */
	private ListItemOnClick listListener = new ListItemOnClick();
	private ListView listView;
	private String[] titles;
	private int[] titlesID;
	private BJZRHomeAdapter adapter;

	public JY_SJML_HomeActivity() {
		modeID = KActivityMgr.JY_SJML_HOME;
		setBottomNavBarVisible(true);
		
		// "GO" is set to this screen's mode ID in the shared bundle only when BJZR_MODE is 1.
		if(SysConfigs.BJZR_MODE==1){
			ViewParams.bundle.putInt("GO", modeID);
		}
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		titleName = "手机密令";
		((TextView) tb_title).setText(titleName);

	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();

		listView = (ListView) findViewById(R.id.bjzr_home_list);
		titles = Res.getStringArray(R.array.jySjmlTitles);
		// Parallel to titles: entry i of jySjmlIDs decides what row i opens.
		titlesID = Res.getIngegerArray(R.array.jySjmlIDs);
		adapter = new BJZRHomeAdapter(
				this, titles, titlesID);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(listListener);
		listView.setOnScrollListener(this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.jy_bjzr_home;
	}

	@Override
	protected void setMoreItems() {
		// The order of tvs and ivs must match the position checks in setMorePopWindowItemListener,
		// so adding an entry here needs a matching branch there.
		final String[] tvs = new String[] { "最近浏览", "涨跌排行", "综合排名", "资讯中心" };
		final int[] ivs = { 
				R.drawable.more_navi_item_zjll, 
				R.drawable.more_navi_item_zdph,
				R.drawable.more_navi_item_zhpm, 
				R.drawable.more_navi_item_zxzx };
		MoreNavigationControl.getInstance().setItems(tvs, ivs);
	}

	@Override
	protected void setMorePopWindowItemListener(
			final MoreNavigationPopupWindow popWindow) {
		popWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
										int position, long id) {
				NBSEventTraceEngine.onItemClickEnter(view, position, this);
				Configs.updateLastTradeTime();
				// The popup is dismissed before navigating, so it does not stay open over the next
				// screen.
				popWindow.dismiss();
				// Positions 0, 2 and 3 open screens through goTo, while position 1 calls
				// DialogMgr.showShiChangDialog for currentSubTabView instead of navigating.
				if (position == 0) {
					goTo(KActivityMgr.HQ_NEW_BROWSE, null, -1,false);
				} else if (position == 1) {
					DialogMgr.showShiChangDialog(JY_SJML_HomeActivity.this, currentSubTabView);
				} else if (position == 2) {
					goTo(KActivityMgr.HQ_PAIMING_SHANG_A, null, -1,false);
				} else if (position == 3) {
					goTo(KActivityMgr.ZIXUN_WEB, null, -1,false);
				}
				NBSEventTraceEngine.onItemClickExit(view, position);
			}
		});
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Each scroll event also refreshes the last trade time, as clicks do.
		Configs.updateLastTradeTime();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		Configs.updateLastTradeTime();
	}
	
	@Override
	protected void onResume() {
		// Set again before super.onResume(), so base-class code running there reads this screen's
		// ID.
		modeID = KActivityMgr.JY_SJML_HOME;
		super.onResume();

	}
	

	/**
	 * 监听列表项点击效果和跳转,用于对列表中的某项选择时的跳转
	 * 
	 */
	private class ListItemOnClick implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			NBSEventTraceEngine.onItemClickEnter(view, position, this);
			Configs.updateLastTradeTime();
			// An ID of 0 opens JY_SJML_BD and an ID of 1 opens JY_SJML_JCBD, and any other ID
			// leaves the click without navigation. Example: with titlesID {0, 1}, tapping position
			// 1 opens the unbind screen.
			if (titlesID[position] == 0) {
				goTo(KActivityMgr.JY_SJML_BD, null, -1,false);
			} else if (titlesID[position] == 1) {
				goTo(KActivityMgr.JY_SJML_JCBD, null, -1,false);
			}
			NBSEventTraceEngine.onItemClickExit(view, position);
		}

	}
}
