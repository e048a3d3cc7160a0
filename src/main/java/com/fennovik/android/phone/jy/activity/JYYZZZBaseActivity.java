/*
 * Shared base for the four bank-transfer screens: it builds the title and wires the four
 * navigation buttons. Each button calls goTo with its own KActivityMgr mode. Subclasses must call
 * super.onInitContentView before they use the btn_* fields, because that call is what assigns
 * them.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;
import android.widget.Button;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.viewcontrol.JYViewControl;
import com.fennovik.common.android.base.Res;

/**
 * 银证转证基类,用于银证转账，转证转银，转证查询，银行余额查询<br>
 * ****************************************
 */
public class JYYZZZBaseActivity extends JYBaseActivity{
	
	protected Button btn_yzz;
	protected Button btn_zzy;
	protected Button btn_zzcx;
	protected Button btn_yhye;
	
	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		
		// The title comes from JYViewControl using index 9 and is then adjusted by two resource
		// flags.
		titleName = JYViewControl.getTitleName(9);
		
		// When is_touch is "0", the title does not respond to taps.
		if (Res.getString(R.string.is_touch).equals("0"))
			tb_title.setEnabled(false);

		// When has_three is "1", a "▼" is appended to the title.
		if (Res.getString(R.string.has_three).equals("1"))
			tb_title.setText(titleName + " " + "▼");
		else
			tb_title.setText(titleName);	
		
		// The more-items are set up before the title view is installed.
		this.setJyMoreItems();
		this.setTitleView(titleView);
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		onInitNaviation();
	}
	
	/**
	 * 初始化底部导航
	 */
	private void onInitNaviation() {
		btn_yzz = (Button) findViewById(R.id.btn_yzz);
		btn_yzz.setOnClickListener(onTopNavClick);

		btn_zzy = (Button) findViewById(R.id.btn_zzy);
		btn_zzy.setOnClickListener(onTopNavClick);

		btn_zzcx = (Button) findViewById(R.id.btn_zzcx);
		btn_zzcx.setOnClickListener(onTopNavClick);

		btn_yhye = (Button) findViewById(R.id.btn_yhye);
		btn_yhye.setOnClickListener(onTopNavClick);
	}
	
	protected View.OnClickListener onTopNavClick = new View.OnClickListener() {
		public void onClick(View view) {
			NBSEventTraceEngine.onClickEventEnter(view, this);
			Configs.updateLastTradeTime();
			int id = view.getId();
			if (id == R.id.btn_yzz) {
				// Every navigation button passes true as the last goTo argument, whereas the
				// success dialogs in the transfer screen pass false.
				goTo(KActivityMgr.BANK_YH2ZQ, null, -1, true);
			} else if (id == R.id.btn_zzy) {
				goTo(KActivityMgr.BANK_ZQ2YH, null, -1, true);
			} else if (id == R.id.btn_zzcx) {
				goTo(KActivityMgr.BANK_ZZCX, null, -1, true);
			} else if (id == R.id.btn_yhye) {
				goTo(KActivityMgr.BANK_YHYE, null, -1, true);
			}
			NBSEventTraceEngine.onClickEventExit();
		}
	};
}
