/*
 * Runs the inactivity timeout for trade sessions of ordinary accounts, using the shared
 * TimerRunner. initJYTimer sets the runner's delay from Configs and registers a listener. When the
 * timer fires while a trade user is logged in and trade monitoring is on, the listener logs the
 * user out and sends a visible trade page back to trade login. It then shows a message and stops
 * the timer. The page switch happens only if callers have kept currentSubTabView up to date.
 */
package com.fennovik.android.phone;

import android.view.View;
import android.widget.Toast;

import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.timer.INetTimerListener;
import com.fennovik.android.phone.timer.TimerRunner;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.phone.ISubTabView;

import custom.android.utils.SysInfo;

/**
 * 普通账户交易超时控制（信用账户见 RZRQ_JYTimer）
 */
public class JYTimer {
	private int outTime;

	private static JYTimer instance = new JYTimer();

	public static JYTimer getInstance() {
		return instance;
	}

	/**
	 * 交易登录后开始计时，超时时间取自 Configs
	 */
	public void initJYTimer(final View view) {
		// The timeout is read again on each initJYTimer call, so a changed setting takes effect at
		// the next login.
		outTime = Configs.getInstance().getJyOutTime();
		final TimerRunner timerRunner = TimerRunner.getInstance();
		timerRunner.setDelayTime(outTime);
		timerRunner.initTimerRunner(view, new JYTimerNetListener());
	}

	/**
	 * 交易停止计时
	 */
	private void timerStop(final String str) {
		try {
			Toast.makeText(Application.getContext(), str, Toast.LENGTH_LONG).show();
			timerStop();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 交易停止计时
	 */
	public void timerStop() {
		TimerRunner.getInstance().stop();
	}

	private class JYTimerNetListener implements INetTimerListener {
		public void onTime() {
			// 已登录交易且超过交易超时时间未操作
			if (TradeUserMgr.isLogined() && Configs.getInstance().tradeMonitor()) {
				jy_Quit();
				timerStop("交易超时，请重新登录");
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
	 * 执行交易退出的一些操作
	 */
	private void jy_Quit() {
		// 先关闭可能存在的弹出窗口
		SysInfo.closePopupWindow();

		// 退出登录
		TradeUserMgr.logout();

		// 如果当前是交易页面，则回到交易登录页并关闭其他交易页面
		try {
			// This runs only when the visible page is a trade page; otherwise the logout alone
			// takes effect and the page stays as it is.
			if (currentSubTabView != null && KActivityMgr.isTrade(currentSubTabView.getModeID(), false)) {
				KActivityMgr.instance().goTo(currentSubTabView, KActivityMgr.TRADE_LOGIN, null, -1, true);
				KActivityMgr.onTradeLoginTimeOut();
			}
		} catch (final Exception e) {
		}
	}
}
