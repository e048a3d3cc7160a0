/*
 * Presents the simplified trading "more" menu plus a four-entry navigation pop-up, turning taps in
 * either into screen changes. Row titles and their action codes come from two parallel resource
 * arrays loaded while the object is constructed. A tap looks up the code at the tapped index, and
 * each code from 0 to 5 opens one trade screen. onInitTitle sets the title bar and fills the
 * more-items. setMorePopWindowItemListener maps pop-up positions in the same order that
 * setMoreItems lists them.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.popupwindow.MoreNavigationPopupWindow;
import com.fennovik.android.phone.viewadapter.BJZRHomeAdapter;
import com.fennovik.android.phone.viewcontrol.MoreNavigationControl;
import com.fennovik.common.android.base.Res;

public class JYMoreActivity extends JYBaseActivity {
	private ListView lv;
	private BJZRHomeAdapter adapter;

	/**
	 * Loaded in field initialisers, so resources must already be reachable at construction; both
	 * arrays need equal length for the index lookups on tap.
	 */
	private String titles[] = Res.getStringArray(R.array.listTradeMoreTitle);
	private ListItemOnClick listListener = new ListItemOnClick();
	private int[] titileID=Res.getIngegerArray(R.array.listTradeMoreId);

	public JYMoreActivity() {
		modeID = KActivityMgr.JY_SIMPLE_MORE;
		setBottomNavBarVisible(false);
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		super.titleName = Res.getString(R.string.jy_home_more_title);
		if (Res.getString(R.string.has_three).equals("1")) {
			tb_title.setText(titleName + " ▼");
		} else {
			tb_title.setText(titleName);
		}
		if (Res.getString(R.string.is_touch).equals("0"))// 一些界面是否可以点击
			tb_title.setEnabled(false);
		// Runs only after the title text and its enabled state are settled.
		setJyMoreItems();
		setTitleView(titleView);
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		lv = (ListView) findViewById(R.id.bjzr_home_list);
		adapter = new BJZRHomeAdapter(this, titles, titileID);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(listListener);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.jy_bjzr_home;
	}

	private final class ListItemOnClick implements android.widget.AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
			NBSEventTraceEngine.onItemClickEnter(view, index, this);
			Configs.updateLastTradeTime();
			// A code outside 0–5 leaves the tap with no navigation; code 0 also stores a flag in
			// the shared bundle but passes no bundle to goTo.
			if(titileID[index]==0){
				ViewParams.bundle.putInt("JY_GGZH", 22);
				goTo(KActivityMgr.TRADE_LOGIN, null, -1, false);
			}else if(titileID[index]==1){
				goTo(KActivityMgr.TRADE_CHANGE_PWD, null, -1, false);
			}else if(titileID[index]==2){
				goTo(KActivityMgr.JY_QZXQ, null, -1, false);
			}else if(titileID[index]==3){
				goTo(KActivityMgr.TRADE_TUTN_BACK_TO_SALE, null, -1, false);
			}else if(titileID[index]==4){
				goTo(KActivityMgr.TRADE_DZD, null, -1, false);
			}else if(titileID[index]==5){
				goTo(KActivityMgr.JY_SJML_HOME, null, -1, false);
			}
			NBSEventTraceEngine.onItemClickExit(view, index);
		}
	}

	@Override
	protected void setMoreItems() {
		// Labels and icons are paired by index, and the pop-up listener's positions 0 to 3 depend
		// on this order.
		String[] tvs = { "最近浏览", "涨跌排行", "综合排名", "资讯中心" };
		int[] ivs = { R.drawable.more_navi_item_zjll, R.drawable.more_navi_item_zdph, R.drawable.more_navi_item_zhpm,
				R.drawable.more_navi_item_zxzx };
		MoreNavigationControl.getInstance().setItems(tvs, ivs);
	}

	@Override
	protected void setMorePopWindowItemListener(final MoreNavigationPopupWindow popWindow) {
		popWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				NBSEventTraceEngine.onItemClickEnter(view, position, this);
				Configs.updateLastTradeTime();
				// The pop-up closes before any navigation or dialog.
				popWindow.dismiss();
				// Position 1 opens a dialog through DialogMgr, anchored on the current sub-tab
				// view, instead of calling goTo; positions beyond 3 do nothing.
				if (position == 0) {
					//最近浏览
					goTo(KActivityMgr.HQ_NEW_BROWSE, null, -1, false);
				} else if (position == 1) {
					//涨跌排行
					DialogMgr.showShiChangDialog(JYMoreActivity.this, currentSubTabView);
				} else if (position == 2) {
					//综合排名
					goTo(KActivityMgr.HQ_PAIMING_SHANG_A, null, -1, false);
				} else if (position == 3) {
					//资讯中心
					goTo(KActivityMgr.ZIXUN_WEB, null, -1, false);
				}
				NBSEventTraceEngine.onItemClickExit(view, position);
			}
		});
	}
}
