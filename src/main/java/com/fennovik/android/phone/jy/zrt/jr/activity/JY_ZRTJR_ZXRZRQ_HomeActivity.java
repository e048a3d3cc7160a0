/*
 * Shows a fixed menu list of sub-functions for this trading section and opens the chosen one when
 * a row is tapped. The row titles and target screen ids load at construction into two parallel
 * arrays, which the adapter and the click handler both read by index. Before navigating, the click
 * handler writes a mode value and cleared date keys into the shared ViewParams.bundle. On pause it
 * records in the same bundle where to return, and that choice depends on whether the logout dialog
 * has set isRZRQLogout.
 */
package com.fennovik.android.phone.jy.zrt.jr.activity;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.jy.activity.JYBaseActivity;
import com.fennovik.android.phone.viewadapter.FundHomeAdapter;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;

import custom.android.utils.SysInfo;

public class JY_ZRTJR_ZXRZRQ_HomeActivity extends JYBaseActivity
		implements AbsListView.OnScrollListener {
	public ListView listview;
	public FundHomeAdapter fundAdapter;
	public String[] titles;
	public int[] titlesID;
	private ListItemOnClick listListener = new ListItemOnClick();
	{
		// Runs during construction, so titles and titlesID are filled before onInitContentView
		// hands them to FundHomeAdapter; row i shows titles[i] and opens titlesID[i].
		modeID = KActivityMgr.JYRZRQ_ZRTJR_ZXRZRQ;
		titles = Res.getStringArray(R.array.array_zrtjr_zxrzrq);
		titlesID = Res.getIngegerArray(R.array.array_zrtjr_zxrzrq_id);
		setBottomNavBarVisible(false);
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		// The screen title is element 1 of array_zrtjr_title.
		titleName = Res.getStringArray(R.array.array_zrtjr_title)[1];
		tb_title.setText(titleName);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fund_home_list;
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		listview = (ListView) findViewById(R.id.fund_home_list);
		fundAdapter = new FundHomeAdapter(this, titles, titlesID);
		listview.setAdapter(fundAdapter);
		listview.setOnItemClickListener(listListener);
	}

	private class ListItemOnClick implements AdapterView.OnItemClickListener {
		/*
		 * 点击事件
		 */
		@Override
		public void onItemClick(AdapterView<?> arg0, View view, int position,
				long id) {
			// The body of the click handler sits between the enter and exit trace hooks.
			NBSEventTraceEngine.onItemClickEnter(view, position, this);
			Configs.updateRZRQLastTradeTime();
			// Rows at or past the end of titlesID do nothing, which avoids an index error if the
			// two arrays differ in length.
			if (titlesID != null && position < titlesID.length) {
				// Positions 0 to 3 write JY_MM values 0, 1, 20 and 21. For position 4 or above, no
				// JY_MM is written, so any earlier value stays in the shared bundle.
				if (position == 0) {
					ViewParams.bundle.putInt("JY_MM", 0);
				} else if (position == 1) {
					ViewParams.bundle.putInt("JY_MM", 1);
				} else if (position == 2) {
					ViewParams.bundle.putInt("JY_MM", 20);
				} else if (position == 3) {
					ViewParams.bundle.putInt("JY_MM", 21);
				}
				// Resets four date keys in the shared bundle before the next screen reads it.
				ViewParams.bundle.putString("JY_CJCX_START_DATE", "");
				ViewParams.bundle.putString("JY_CJCX_END_DATE", "");
				ViewParams.bundle.putString("JY_WTCX_START_DATE", "");
				ViewParams.bundle.putString("JY_WTCX_END_DATE", "");
				// Opens the screen whose id is at the same index as the tapped row.
				goTo(titlesID[position], null, -1, false);
			}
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

	/**
	 * Replaces the inherited login check with an empty body.
	 */
	@Override
	protected void checkLoginStatus() {
	}

	@Override
	protected void onPause() {
		super.onPause();
		SysInfo.closePopupWindow();
		// Tells the next screen through the bundle where "GO" should lead. It is JYRZRQ_ZRTJR
		// normally and -1 once logout has been confirmed.
		if (!isRZRQLogout) {
			ViewParams.bundle.putInt("GO", KActivityMgr.JYRZRQ_ZRTJR);
		} else {
			ViewParams.bundle.putInt("GO", -1);
		}
		hideNetReqDialog();
	}

	@Override
	protected void confirmLogout() {
		Configs.updateRZRQLastTradeTime();
		DialogMgr.showDialog(this, "交易提示", "确定要退出信用交易吗？", "确定", "取消",
				new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The flag is set before navigating, so the onPause that follows writes -1
						// for "GO". The cancel button has no listener and only closes the dialog.
						TradeUserMgr.rzrq_logout();
						isRZRQLogout = true;
						KActivityMgr.instance().goTo(currentSubTabView, KActivityMgr.HOME_NAVIGATION,
								null, -1, true);
					}
				}, null);
	}
}
