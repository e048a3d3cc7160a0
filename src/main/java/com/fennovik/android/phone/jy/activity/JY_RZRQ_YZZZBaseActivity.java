/*
 * Gives the margin bank-transfer screens their shared behaviour. A four-button top bar sends each
 * button to its JY_RZRQ_YZZZ_* screen through goTo. The bar is wired only when RZRQ_DKHDYH_MODE is
 * 0; otherwise the buttons stay null. It also sets the title, skips the login check, and asks
 * before logging out of credit trading.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;

public class JY_RZRQ_YZZZBaseActivity extends JYBaseActivity {

	protected Button btn_yzz, btn_zzy, btn_zzcx, btn_yhye;
	/**
	 * A selected button marks the current screen, so clicking it does nothing; any other button
	 * opens its screen.
	 */
	protected View.OnClickListener onTopNavClick = new View.OnClickListener() {
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			Configs.updateLastTradeTime();
			switch (v.getId()) {
			case R.id.btn_yzz:
				if (btn_yzz.isSelected()) {// 标识着当前页面
				} else {
					goTo(KActivityMgr.JY_RZRQ_YZZZ_YZZ, null, -1, true);
				}
				break;
			case R.id.btn_zzy:
				if (btn_zzy.isSelected()) {// 标识着当前页面
				} else {
					goTo(KActivityMgr.JY_RZRQ_YZZZ_ZZY, null, -1, true);
				}
				break;
			case R.id.btn_zzcx:
				if (btn_zzcx.isSelected()) {// 标识着当前页面
				} else {
					goTo(KActivityMgr.JY_RZRQ_YZZZ_ZZCX, null, -1, true);
				}
				break;
			case R.id.btn_yhye:
				if (btn_yhye.isSelected()) {// 标识着当前页面
				} else {
					goTo(KActivityMgr.JY_RZRQ_YZZZ_YHYE, null, -1, true);
				}
				break;
			}
			NBSEventTraceEngine.onClickEventExit();
		}
	};

	/** 
	 * 初始化标题栏
	 * 
	 */

	protected void onInitTitle() {
		super.onInitTitle();
		tb_title.setText("银行转账");
		tb_title.setEnabled(false);
		if (btn_title_right != null) {
			btn_title_right.setText(Res.getString(R.string.btn_trade_exit));
		}
	}

	protected void onInitContentView() {
		super.onInitContentView();

		// In other modes btn_yzz and the rest stay null, so subclasses must apply the same guard
		// before using them.
		if (SysConfigs.RZRQ_DKHDYH_MODE == 0) {
			onInitNaviation();
		}
	}

	private void onInitNaviation() {
		btn_yzz = (Button) findViewById(R.id.btn_yzz);
		btn_yzz.setOnClickListener(onTopNavClick);
		btn_zzy = (Button) findViewById(R.id.btn_zzy);
		btn_zzy.setOnClickListener(onTopNavClick);
		btn_zzcx = (Button) findViewById(R.id.btn_zzcx);
		btn_zzcx.setOnClickListener(onTopNavClick);
		btn_yhye = (Button) findViewById(R.id.btn_yhye);
		btn_yhye.setOnClickListener(onTopNavClick);
		// btn_yhye is made visible only when isYYYE is 1; otherwise it keeps the visibility the
		// layout gives it.
		if (Res.getInteger(R.dimen.isYYYE) == 1)// 为1时显示银行余额按钮
		{
			btn_yhye.setVisibility(View.VISIBLE);
		}
	}

	/** 校验是否登录 */
	protected void checkLoginStatus() {
		// 什么都不作
	}
	
	/**
	 * 退出提示对话框点击事件
	 */
	@Override
	protected void confirmLogout() {
		Configs.updateLastTradeTime();
		// Only 确定 acts: it ends the credit-trade login and then goes to HOME_NAVIGATION. 取消 has no
		// listener.
		DialogMgr.showDialog(this, "交易提示", "确定要退出信用交易吗？", "确定", "取消", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// 退出登录
				TradeUserMgr.rzrq_logout();
				// 返回前置登录界面
				KActivityMgr.instance().goTo(currentSubTabView, KActivityMgr.HOME_NAVIGATION, null, -1, true);
			}
		}, null);
	}
}
