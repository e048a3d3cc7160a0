/*
 * Hosts the bank-transfer screens in a TabHost, with four buttons acting as navigation. onCreate
 * sets the layout and title, then looks up the buttons, then lets JYYZZZTabHostGuide configure the
 * TabHost. The buttons must exist before then, because a tab change highlights the button that
 * matches the tab's tag. Three buttons switch the window to a transfer activity class, and the
 * balance button only shows a message.
 */
package com.fennovik.android.phone.jy.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TabHost;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.KdsBaseTabActivity;
import com.fennovik.android.phone.activity.tabhost.JYYZZZTabHostGuide;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.common.android.base.Res;

import custom.android.utils.SysInfo;

public class JYYZZZTabActivity extends KdsBaseTabActivity {
	private Button btn_yzz;
	private Button btn_zzy;
	private Button btn_zzcx;
	private Button btn_yhye;
	
	private TabHost th;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jyyzzz);
		onInitTitle();
		this.initNaviation();
		initTabHost();
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
	}

	private void initTabHost() {
		th = getTabHost();
		th.setOnTabChangedListener(onTabChangeListener);
		JYYZZZTabHostGuide.getInstance().init(this, th);
	}
	

	/**
	 * 初始化底部导航
	 */
	private void  initNaviation() {
		btn_yzz = (Button) findViewById(R.id.btn_yzz_tab);
		btn_yzz.setOnClickListener(onClick);

		btn_zzy = (Button) findViewById(R.id.btn_zzy_tab);
		btn_zzy.setOnClickListener(onClick);

		btn_zzcx = (Button) findViewById(R.id.btn_zzcx_tab);
		btn_zzcx.setOnClickListener(onClick);

		btn_yhye = (Button) findViewById(R.id.btn_yhye_tab);
		btn_yhye.setOnClickListener(onClick);
	}

	/**
	 * Deselects all four buttons, so that exactly one can then be selected.
	 */
	private void setNavigationStateFalst() {
		btn_yzz.setSelected(false);
		btn_zzy.setSelected(false);
		btn_zzcx.setSelected(false);
		btn_yhye.setSelected(false);
	}

	/**
	 * A tag that matches none of the four constants leaves the current selection unchanged.
	 */
	private void setNavigationState(String tabTag) {
		if (tabTag.equals(JYYZZZTabHostGuide.TAB_YZZ)) {
			setNavigationStateFalst();
			btn_yzz.setSelected(true);
		} else if (tabTag.equals(JYYZZZTabHostGuide.TAB_ZZY)) {
			setNavigationStateFalst();
			btn_zzy.setSelected(true);
		} else if (tabTag.equals(JYYZZZTabHostGuide.TAB_ZZCX)) {
			setNavigationStateFalst();
			btn_zzcx.setSelected(true);
		} else if (tabTag.equals(JYYZZZTabHostGuide.TAB_YHYE)) {
			setNavigationStateFalst();
			btn_yhye.setSelected(true);
		}
	}


	private TabHost.OnTabChangeListener onTabChangeListener = new TabHost.OnTabChangeListener() {
		@Override
		public void onTabChanged(String tabId) {
			setNavigationState(tabId);
		}
	};

	private View.OnClickListener onClick = new View.OnClickListener() {
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			Configs.updateLastTradeTime();
			int id = v.getId();
			if (id == R.id.btn_yzz_tab) {
				// Navigation goes through KActivityMgr.switchWindow with the target activity
				// class, not through a direct tab switch.
				KActivityMgr.switchWindow(JYYZZZTabActivity.this, JYYZZActivity.class);
			} else if (id == R.id.btn_zzy_tab) {
				KActivityMgr.switchWindow(JYYZZZTabActivity.this, JYZZYActivity.class);
			} else if (id == R.id.btn_zzcx_tab) {
				KActivityMgr.switchWindow(JYYZZZTabActivity.this, JYZZCXActivity.class);
			} else if (id == R.id.btn_yhye_tab) {
				// The balance button does not navigate; it only shows the future-module message.
				SysInfo.showMessage(JYYZZZTabActivity.this, Res.getString(R.string.future_module_msg));
			} 
			NBSEventTraceEngine.onClickEventExit();
		}
	};

}
