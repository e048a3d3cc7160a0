/*
 * Shows a list of entries for the screen titled "债券回购" and opens a follow-up screen when one is
 * tapped. The rows come from the `list_zqhg_title` string array. A tap looks up the parallel
 * `list_zqhg_id` integer array at the tapped position and switches on that value to pick one of
 * four target screens. For the first two targets, a "ZQHG" value is first put into the shared
 * static `ViewParams.bundle`. Bottom navigation visibility is fixed in the constructor from a
 * resource value.
 */
package com.fennovik.android.phone.activity;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.jy.activity.JYBaseActivity;
import com.fennovik.android.phone.viewadapter.BJZRHomeAdapter;
import com.fennovik.common.android.base.Res;

/**
 * 债券回购主页面
 *
 */
public class ZqhgDefaultActivity extends JYBaseActivity implements AbsListView.OnScrollListener {
    
	private ListView listView;
	private String[] titles;
	private int[] titles_ids;
	private ListItemOnClick listListener = new ListItemOnClick();
	private BJZRHomeAdapter adapter;
	
	public ZqhgDefaultActivity() {
		this.modeID = KActivityMgr.ZQHG_DEFAULT;
		// The bottom bar is shown only when the `isOutCCJJ` integer resource is 0; any other value
		// hides it. This is decided once, at construction, before any lifecycle callback runs.
		if(Res.getInteger(R.dimen.isOutCCJJ)==0){
		    setBottomNavBarVisible(true);
		}
		else{
			setBottomNavBarVisible(false);
		}
	}
	@Override
    protected int getLayoutId() {
    	return R.layout.home_zqhg;
    }
	
	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tb_title.setText("债券回购");
		// The title stays tappable unless the `is_touch` string resource is exactly "0".
		if (Res.getString(R.string.is_touch).equals("0")) {
			tb_title.setEnabled(false);
		}
		
		showOrHideAddStock(false, false);
	}
	
    @Override
	protected void onInitContentView() {
    	super.onInitContentView();
    	listView = (ListView) findViewById(R.id.zqhg_home_list);
    	titles = Res.getStringArray(R.array.list_zqhg_title);
    	adapter = new BJZRHomeAdapter(this, titles, titles_ids);
    	listView.setAdapter(adapter);
    	listView.setOnItemClickListener(listListener);
    }
    
	@Override
	public void goBack() {
    	super.goBack();
	}
    
    @Override
    protected void onResume() {
		super.onResume();
	}
    
    @Override
    protected void onPause() {
    	super.onPause();
	}
    
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
	
	private class ListItemOnClick implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			// The enter and exit trace calls bracket the whole handler, so the exit call also runs
			// for ids that match no case.
			NBSEventTraceEngine.onItemClickEnter(view, position, this);
			// Every tap updates the last trade time through `Configs`, even a tap whose id falls
			// through to default.
			Configs.updateLastTradeTime();
            // The switch uses the id found at the tapped position, not the position itself, so the
            // order of `list_zqhg_id` decides where each row leads. That array needs at least as
            // many entries as `list_zqhg_title`, or a tap on a later row throws
            // `ArrayIndexOutOfBoundsException`.
            int[] ids = Res.getIngegerArray(R.array.list_zqhg_id);
            switch(ids[position]) {
                case 0:
                	// `goTo` gets a null bundle here, so the 303 (or 304 below) reaches the next
                	// screen only through the shared static `ViewParams.bundle`.
                	ViewParams.bundle.putInt("ZQHG", 303);
                	goTo(KActivityMgr.ZQHG_ZYRK, null, -1, false);
                    break;
                case 1:
                	ViewParams.bundle.putInt("ZQHG", 304);
                	goTo(KActivityMgr.ZQHG_ZYCK, null, -1, false);
                    break;
                case 2:
                	goTo(KActivityMgr.ZQHG_BZQHZCX, null, -1, false);
                    break;
                case 3:
                	goTo(KActivityMgr.ZQHG_WDQHGCX, null, -1, false);
                    break;
                default:
                	break;
            }
            NBSEventTraceEngine.onItemClickExit(view, position);
		}
	}
}
