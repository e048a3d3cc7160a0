/*
 * Lets the user reorder the home tabs by dragging rows in a TouchInterceptor list, with cancel and
 * submit buttons in a custom title bar. onInitContentView binds the adapter to HomeTabControl's
 * edit data and keeps a snapshot of that data in initData. Each drop moves a tab inside
 * HomeTabControl and reloads the data into the adapter. Submit returns to the home screen and
 * keeps the moves, while cancel and goBack first hand the snapshot back to
 * HomeTabControl.initEditTab.
 */
package com.fennovik.android.phone.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.viewadapter.HomeTabEditAdapter;
import com.fennovik.android.phone.viewcontrol.HomeTabControl;
import com.fennovik.android.phone.widget.TouchInterceptor;

public class HomeEditTabActivity extends KdsBaseActivity
{
	public HomeEditTabActivity()
	{
		modeID = KActivityMgr.HOME_EDITTAB;
	}
	
	protected int getLayoutId()
	{
		return R.layout.home_edit_tab;
	}

	protected void onInitTitle()
	{
		super.onInitTitle();
		if (ll_title_bar != null)
		{
			// The title bar is inflated once and cached in titleView, so later calls only reattach
			// the same view.
			if (titleView == null)
			{
				LayoutInflater inflater = getLayoutInflater();
				LinearLayout ll = (LinearLayout) inflater.inflate(R.layout.title_home_edit_tab, null);
				Button btn_title_left = (Button) ll.findViewById(R.id.btn_cancel);
				btn_title_left.setOnClickListener(onClick);
				Button btn_title_right = (Button) ll.findViewById(R.id.btn_submit);
				btn_title_right.setOnClickListener(onClick);
				titleView = ll;
			}
			setTitleView(titleView);
		}
	}
	
	// Snapshot of the tab data, restored when editing is cancelled
	private String[][] initData;
	
	protected void onInitContentView()
	{
		super.onInitContentView();
		showOrHideBottomMarquee(false);
		showOrHideBottomNavBar(false);
		adapter = new HomeTabEditAdapter(this, HomeTabControl.gethomeTabDataForEdit());
		final TouchInterceptor ti = (TouchInterceptor) findViewById(R.id.ti_home_edit);
		ti.setAdapter(adapter);
		// This is read after the adapter is bound but before any drop can happen, so it holds the
		// tab order as it was on entry.
		initData = HomeTabControl.gethomeTabDataForEdit();
		ti.setDropListener(new TouchInterceptor.DropListener()
		{
			@Override
			public void drop(int from, int to)
			{
				// The edit data is reordered first and then reloaded into the adapter, so the list
				// shows the order HomeTabControl now holds.
				HomeTabControl.moveHomeTabForEdit(from, to);
				adapter.setDatas(HomeTabControl.gethomeTabDataForEdit());
				adapter.notifyDataSetChanged();
			}
		});
	}
	
	private HomeTabEditAdapter adapter = null;

	private View.OnClickListener onClick = new View.OnClickListener()
	{
		public void onClick(View v)
		{
			NBSEventTraceEngine.onClickEventEnter(v, this);
			int id = v.getId();
			if (id == R.id.btn_cancel)
				goBack();
			else if (id == R.id.btn_submit)
				goTo(KActivityMgr.HOME_DEFAULT, null, -1, true);
			NBSEventTraceEngine.onClickEventExit();
		}
	};
	
	@Override
	public void goBack()
	{
		// Handing back the entry snapshot before leaving undoes every drop made on this screen;
		// the submit button skips this step.
		HomeTabControl.initEditTab(initData);
		goTo(KActivityMgr.HOME_DEFAULT, null, -1, true);
	}
}
