package com.fennovik.android.phone.timer;

/**
 * 计时器监听：TimerRunner 每个周期回调一次 onTime（在后台线程）
 */
public interface INetTimerListener {
	void onTime();
}
