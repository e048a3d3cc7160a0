/*
 * Sets up a ranking screen with a custom title bar and a row of five tab buttons whose selection
 * follows the inherited modeID. The constructor turns off the add-to-my-stock option.
 * onInitContentView runs the base content setup first and then onInitNaviation, which reads modeID
 * to preselect a tab and attaches one shared click listener. That listener leaves only the clicked
 * tab selected and writes its KActivityMgr constant back into modeID. The more-navigation menu
 * gets four labelled icons, and each of its item clicks closes the popup before routing by
 * position.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.KdsBaseActivity;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.popupwindow.MoreNavigationPopupWindow;
import com.fennovik.android.phone.viewcontrol.MoreNavigationControl;
import com.fennovik.common.android.base.Res;

public class ZHPMBaseActivity extends KdsBaseActivity {
	/**
	 * The tab buttons stay null until onInitNaviation runs, and the shared click listener
	 * dereferences them, so that method must run before any tab click.
	 */
	private Button btn_sag;
	private Button btn_hag;
	private Button btn_hsag;
	private Button btn_zxb;
	private Button btn_cyb;
	protected boolean firstTime = true;

	public ZHPMBaseActivity() {
		// Runs once per instance, before any lifecycle callback, so the option is already off when
		// the base class sets up the screen.
		setEnableAddMyStock(false);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.hq_zhpm;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();

		// With no title bar container there is nowhere to put the custom title, so the whole setup
		// is skipped.
		if (ll_title_bar != null) {
			// The title layout is built only on the first call and reused afterwards, so its click
			// listeners are attached once.
			if (titleView == null) {
				LayoutInflater inflater = getLayoutInflater();
				// Passing the decor view with attachToRoot false gives the inflated views layout
				// params for that parent without adding them to it.
				View titleLayout = inflater.inflate(R.layout.title_text_back, (ViewGroup) getWindow().getDecorView(), false);
				TextView tv_title = (TextView) titleLayout.findViewById(R.id.tv_title);
				titleLayout.findViewById(R.id.fl_title_refresh).setVisibility(View.GONE);
				final String titleString = Res.getString(R.string.hq_zhpm_title);
				tv_title.setText(titleString);

				// The refresh area and both stock arrows are hidden, leaving only the title text
				// and the back and right buttons.
				titleLayout.findViewById(R.id.btn_leftstock).setVisibility(View.GONE);
				titleLayout.findViewById(R.id.btn_rightstock).setVisibility(View.GONE);


				titleLayout.findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The enter and exit calls wrap each click so the NetworkBench tracing
						// records it; the action runs between them.
						NBSEventTraceEngine.onClickEventEnter(v, this);
						goBack();
						NBSEventTraceEngine.onClickEventExit();
					}
				});


				titleLayout.findViewById(R.id.btn_right).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						NBSEventTraceEngine.onClickEventEnter(v, this);
						showSearchDiolog();
						NBSEventTraceEngine.onClickEventExit();
					}
				});
				titleView = titleLayout;
			}

			// Runs on every call, including when titleView was built earlier.
			setTitleView(titleView);
		}

	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		onInitNaviation();
	}

	protected void onInitNaviation() {
		btn_sag = (Button) findViewById(R.id.btn_sag);
		// btn_sag is the only tab checked for null here, and the listener guards it too, so a
		// layout without it still wires the other four tabs.
		if (btn_sag != null) {
			// Preselection compares modeID with each tab's constant. For example, if modeID equals
			// HQ_PAIMING_CYB, only btn_cyb starts selected.
			if (modeID == KActivityMgr.HQ_PAIMING_SHEN_A) {
				btn_sag.setSelected(true);
			}
			btn_sag.setOnClickListener(onTopNavBarClick);
		}

		btn_hag = (Button) findViewById(R.id.btn_hag);
		if (modeID == KActivityMgr.HQ_PAIMING_SHANG_A) {
			btn_hag.setSelected(true);
		}
		btn_hag.setOnClickListener(onTopNavBarClick);

		btn_hsag = (Button) findViewById(R.id.btn_hsag);
		if (modeID == KActivityMgr.HQ_PAIMING_HS_A) {
			btn_hsag.setSelected(true);
		}
		btn_hsag.setOnClickListener(onTopNavBarClick);

		btn_zxb = (Button) findViewById(R.id.btn_zxb);
		if (modeID == KActivityMgr.HQ_PAIMING_ZXB) {
			btn_zxb.setSelected(true);
		}
		btn_zxb.setOnClickListener(onTopNavBarClick);

		btn_cyb = (Button) findViewById(R.id.btn_cyb);
		if (modeID == KActivityMgr.HQ_PAIMING_CYB) {
			btn_cyb.setSelected(true);
		}
		btn_cyb.setOnClickListener(onTopNavBarClick);
	}

	/**
	 * One listener serves all five tabs and branches on the clicked view id. It only changes
	 * selection state and modeID. Nothing here requests new data.
	 */
	private android.view.View.OnClickListener onTopNavBarClick = new android.view.View.OnClickListener() {
		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			if (v.getId() == R.id.btn_sag) {
				btn_sag.setSelected(true);
				btn_hag.setSelected(false);
				btn_hsag.setSelected(false);
				btn_zxb.setSelected(false);
				btn_cyb.setSelected(false);
				if (modeID != KActivityMgr.HQ_PAIMING_SHEN_A) {
					modeID = KActivityMgr.HQ_PAIMING_SHEN_A;
				}
			} else if (v.getId() == R.id.btn_hag) {
				if (btn_sag != null) btn_sag.setSelected(false);
				btn_hag.setSelected(true);
				btn_hsag.setSelected(false);
				btn_zxb.setSelected(false);
				btn_cyb.setSelected(false);
				if (modeID != KActivityMgr.HQ_PAIMING_SHANG_A) {
					modeID = KActivityMgr.HQ_PAIMING_SHANG_A;
				}
			} else if (v.getId() == R.id.btn_hsag) {
				if (btn_sag != null) btn_sag.setSelected(false);
				btn_hag.setSelected(false);
				btn_hsag.setSelected(true);
				btn_zxb.setSelected(false);
				btn_cyb.setSelected(false);
				if (modeID != KActivityMgr.HQ_PAIMING_HS_A) {
					modeID = KActivityMgr.HQ_PAIMING_HS_A;
				}
			} else if (v.getId() == R.id.btn_zxb) {
				if (btn_sag != null) btn_sag.setSelected(false);
				btn_hag.setSelected(false);
				btn_hsag.setSelected(false);
				btn_zxb.setSelected(true);
				btn_cyb.setSelected(false);
				if (modeID != KActivityMgr.HQ_PAIMING_ZXB) {
					modeID = KActivityMgr.HQ_PAIMING_ZXB;
				}
			} else if (v.getId() == R.id.btn_cyb) {
				if (btn_sag != null) btn_sag.setSelected(false);
				btn_hag.setSelected(false);
				btn_hsag.setSelected(false);
				btn_zxb.setSelected(false);
				btn_cyb.setSelected(true);
				if (modeID != KActivityMgr.HQ_PAIMING_CYB) {
					modeID = KActivityMgr.HQ_PAIMING_CYB;
				}
			}
			NBSEventTraceEngine.onClickEventExit();
		}
	};

	@Override
	protected void setMoreItems() {
		// Labels and icons are paired by array index, so both arrays must keep the same length and
		// order.
		String[] tvs = new String[] { "最近浏览", "涨跌排行", "资讯中心", "设置" };
		int[] ivs = new int[] { R.drawable.more_navi_item_zjll, R.drawable.more_navi_item_zdph, R.drawable.more_navi_item_zxzx, R.drawable.more_navi_item_shezhi, };
		MoreNavigationControl.getInstance().setItems(tvs, ivs);
	}

	@Override
	protected void setMorePopWindowItemListener(final MoreNavigationPopupWindow popWindow) {
		popWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				NBSEventTraceEngine.onItemClickEnter(view, position, this);
				// The popup is closed before any navigation or dialog, so it is not left open over
				// the next screen.
				popWindow.dismiss();
				// Positions 0 to 3 each lead to one destination. Any other position only closes
				// the popup.
				if (position == 0) {
					goTo(KActivityMgr.HQ_NEW_BROWSE, null, -1, false);
				} else if (position == 1) {
					// Unlike the other entries, this one stays on this activity and shows a
					// dialog, passing the current sub-tab view.
					DialogMgr.showShiChangDialog(ZHPMBaseActivity.this, currentSubTabView);
				} else if (position == 2) {
					goTo(KActivityMgr.ZIXUN_WEB, null, -1, false);
				} else if (position == 3) {
					goTo(KActivityMgr.HOME_SETTING, null, -1, false);
				}
				NBSEventTraceEngine.onItemClickExit(view, position);
			}
		});
	}
}
