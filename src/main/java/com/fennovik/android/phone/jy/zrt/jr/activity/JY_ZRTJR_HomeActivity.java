/*
 * Shows a menu list of credit-trading entries and opens the module that matches the tapped row.
 * The list is built from two parallel resource arrays: one holds the row titles and the other the
 * target module ids. When the screen pauses, it writes a return target under "GO" in
 * ViewParams.bundle; after a confirmed logout it writes -1 there instead. The base class login
 * check is switched off.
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

public class JY_ZRTJR_HomeActivity extends JYBaseActivity
		implements
			AbsListView.OnScrollListener {
	private ListView listView;
	private FundHomeAdapter adapter;

	/**
	 * titles and titles_ids are parallel arrays, so row i shows titles[i] and opens titles_ids[i].
	 * They load when the field is initialised, so both exist before onInitContentView builds the
	 * adapter.
	 */
	private String[] titles = Res.getStringArray(R.array.array_zrtjr_title);
	private int[] titles_ids = Res.getIngegerArray(R.array.array_zrtjr_id);

	private ListItemOnClick listListener = new ListItemOnClick();

	public JY_ZRTJR_HomeActivity() {
		super();
		// The same constant is written under "GO" in onPause, so this menu is the recorded return
		// target.
		modeID = KActivityMgr.JYRZRQ_ZRTJR;
		this.setBottomNavBarVisible(false);
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		titleName = Res.getString(R.string.zrtjr_title);
		tb_title.setText(titleName);
	}

	@Override
	protected int getLayoutId() { // 返回该Activity对应的xml 布局文件的id
		return R.layout.fund_home_list;
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		// 指定list 也就是ListView
		listView = (ListView) findViewById(R.id.fund_home_list);
		// 创建adapter
		adapter = new FundHomeAdapter(this, titles, titles_ids);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(listListener);
	}

	@Override
	protected void checkLoginStatus() {
		// 取消用父类的方法
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	protected void onPause() {
		super.onPause();
		SysInfo.closePopupWindow();
		// isRZRQLogout is set only by the logout confirm listener below. Until then, pausing
		// records this screen; afterwards it records -1.
		if (!isRZRQLogout) {
			ViewParams.bundle.putInt("GO", KActivityMgr.JYRZRQ_ZRTJR);
		} else {
			ViewParams.bundle.putInt("GO", -1);
		}
		hideNetReqDialog();
	}

	/** 重写注销交易方法* */
	@Override
	protected void confirmLogout() {
		Configs.updateRZRQLastTradeTime();
		DialogMgr.showDialog(this, "交易提示", "确定要退出信用交易吗？", "确定", "取消",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
							int which) {
						TradeUserMgr.rzrq_logout();
						// The flag is set before goTo, so the onPause caused by leaving stores -1.
						isRZRQLogout = true;
						KActivityMgr.instance().goTo(currentSubTabView,
								KActivityMgr.HOME_NAVIGATION, null, -1, true);
					}
				}, null);
	}

	/** 定义切换交易模块方法* */
	private class ListItemOnClick implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			NBSEventTraceEngine.onItemClickEnter(view, position, this);
			Configs.updateRZRQLastTradeTime();
			// Taps on rows with no matching id do nothing. For example, with 5 titles and 4 ids,
			// position 4 is ignored.
			if (titles_ids != null && position < titles_ids.length) {
				goTo(titles_ids[position], null, -1, false);
			}
			NBSEventTraceEngine.onItemClickExit(view, position);
		}
	}
}
