/*
 * Enforces a session timeout for the credit (margin) trading account. initJYTimer reads the
 * configured timeout, passes it to the shared RZRQ_TimerRunner and registers a listener. When the
 * runner calls onTime while the credit account is logged in and monitoring is enabled, the
 * listener logs out, may send the current sub-tab to the credit login page, then shows a toast and
 * stops the runner. The single shared instance keeps the current sub-tab, so setCurrentSubTabView
 * must be called for that redirect to happen.
 */
package com.fennovik.android.phone;

import android.view.View;
import android.widget.Toast;

import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.timer.INetTimerListener;
import com.fennovik.android.phone.timer.RZRQ_TimerRunner;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.phone.ISubTabView;

import custom.android.utils.SysInfo;

/**
 * 信用账户交易超时控制
 */
public class RZRQ_JYTimer{
	private int outTime;

	private static RZRQ_JYTimer instance = new RZRQ_JYTimer();

	public static RZRQ_JYTimer getInstance() {
		return instance;
	}

	/**
	 * The timeout is re-read from Configs on each call, so a changed setting applies from the next
	 * init.
	 */
	public void initJYTimer(final View view) {
		outTime = Configs.getInstance().getJyOutTime();
		final RZRQ_TimerRunner timerRunner = RZRQ_TimerRunner.getInstance();
		timerRunner.setDelayTime(outTime);
		timerRunner.initTimerRunner(view, new JYTimerNetListener());
	}

	/**
	 * 交易停止计时
	 */
	private void timerStop(final String str) {
		try {
			Toast.makeText(Application.getContext(), str, Toast.LENGTH_LONG).show();
			// The runner is stopped only after the toast is shown; an exception from either is
			// printed and then ignored.
			timerStop();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 交易停止计时
	 */
	public void timerStop() {
		RZRQ_TimerRunner.getInstance().stop();
	}

	private class JYTimerNetListener implements INetTimerListener {
		public void onTime() {
			// 如果融资融券已登录并且需要交易监控
			if (TradeUserMgr.rzrq_isLogined() && Configs.getInstance().rzrq_tradeMonitor()) {
				// Logout runs before the toast and the stop, so the session has already ended when
				// the message appears.
				rzrq_Quit();
				timerStop("信用账户交易超时，请重新登录");
			}
		}
	}

	/**
	 * 当前子页面
	 */
	protected ISubTabView currentSubTabView;

	public void setCurrentSubTabView(final ISubTabView currentSubTabView) {
		this.currentSubTabView = currentSubTabView;
	}

	/**
	 * 执行登录退出的一些操作
	 */
	private void rzrq_Quit() {
		// 先关闭可能存在的弹出窗口
		SysInfo.closePopupWindow();

		// 退出登录
		TradeUserMgr.rzrq_logout();

		// 如果当前是融资融券交易页面，则跳转并通知超时
		try {
			// If no sub-tab was set, getModeID throws a NullPointerException, which the empty
			// catch ignores: logout still happens, but there is no redirect.
			if (KActivityMgr.isRZRQTrade(currentSubTabView.getModeID(), false)) {
				KActivityMgr.instance().goTo(currentSubTabView, KActivityMgr.JY_RZRQ_LOGIN, null, -1, true);
				KActivityMgr.onRzrqTradeTimeOut();
			}
		} catch (final Exception e) {
		}
	}
}
