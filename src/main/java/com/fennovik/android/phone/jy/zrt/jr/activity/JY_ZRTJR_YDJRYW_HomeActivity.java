/*
 * Shows a list menu built from two parallel resource arrays, one of row titles and one of
 * destination IDs. Tapping a row clears the stored trade and order query date ranges in the shared
 * ViewParams bundle, then navigates to that row's ID. The constructor must fill both arrays before
 * onInitContentView hands them to the adapter. onPause writes a "GO" value to the same bundle:
 * this module's ID normally, or -1 once the user has confirmed logout through confirmLogout's
 * dialog.
 */
package com.fennovik.android.phone.jy.zrt.jr.activity;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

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

public class JY_ZRTJR_YDJRYW_HomeActivity extends JYBaseActivity implements AbsListView.OnScrollListener {

	/**
	 * Arrays are loaded here because onInitContentView builds the adapter from them; titlesID[i]
	 * is the destination for row i.
	 */
	public JY_ZRTJR_YDJRYW_HomeActivity() {
		modeID = KActivityMgr.JYRZRQ_ZRTJR_YDJRYW;
		titles = Res.getStringArray(R.array.array_zrtjr_ydjryw);
		titlesID = Res.getIngegerArray(R.array.array_zrtjr_ydjryw_id);
		setBottomNavBarVisible(false);
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		titleName = Res.getStringArray(R.array.array_zrtjr_title)[0];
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
		fundAdapter= new FundHomeAdapter(this, titles, titlesID);
		listview.setAdapter(fundAdapter);
		listview.setOnItemClickListener(listListener);
	}

	public String[] titles;

	public int[] titlesID;

	public ListView listview;

	public FundHomeAdapter fundAdapter;

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	private ListItemOnClick listListener = new ListItemOnClick();

	private class ListItemOnClick implements android.widget.AdapterView.OnItemClickListener {
        @Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			Configs.updateRZRQLastTradeTime();
			// A row with no matching ID does nothing; with three titles but two IDs, tapping
			// position 2 is ignored.
			if (titlesID != null
					&& position < titlesID.length) {
                // 清除以前的查询日期
                ViewParams.bundle.putString("JY_CJCX_START_DATE","");
                ViewParams.bundle.putString("JY_CJCX_END_DATE","");

                ViewParams.bundle.putString("JY_WTCX_START_DATE","");
                ViewParams.bundle.putString("JY_WTCX_END_DATE","");

                goTo(titlesID[position], null, -1, false);
			}
		}
	}

	@Override
	protected void checkLoginStatus() {
		//如果没有登录则不去登录
	}

	@Override
	protected void onPause() {
		super.onPause();
		SysInfo.closePopupWindow();
		// isRZRQLogout becomes true only in confirmLogout's confirm handler, so only after a
		// confirmed logout does GO become -1.
		if(!isRZRQLogout){
			ViewParams.bundle.putInt("GO", KActivityMgr.JYRZRQ_ZRTJR);
		}else{
			ViewParams.bundle.putInt("GO", -1);
		}
		hideNetReqDialog();
	}

	@Override
	protected void confirmLogout() {
		Configs.updateRZRQLastTradeTime();
		DialogMgr.showDialog(this, "交易提示", "确定要退出信用交易吗？", "确定", "取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				TradeUserMgr.rzrq_logout();
				// The flag is set before navigating away, so the onPause that follows writes -1 to
				// GO.
				isRZRQLogout = true;
				KActivityMgr.instance().goTo(currentSubTabView, KActivityMgr.HOME_NAVIGATION, null, -1, true);
			}
		}, null);
	}

}
