/*
 * Runs a listener periodically on its own HandlerThread. initTimerRunner must be called first,
 * since it builds the handler and then starts the timer. start and stop only enqueue messages, and
 * TimerHandler applies them on the timer thread by posting or removing the self-rescheduling
 * runnable.
 */
package com.fennovik.android.phone.timer;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.View;

public class TimerRunner {

	private static TimerRunner instance = new TimerRunner();
	protected static int toStop = 1;
	protected static int toRun = 0;	
	private Handler handler;
	private INetTimerListener listener;
	private static long delay = 3000L;

	public static TimerRunner getInstance() {
		return instance;
	}

	private class TimerHandler extends Handler {

		public TimerHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			int type = msg.what;
			// Removing pending callbacks before posting means a restart fires once at once, with
			// one chain left running.
			if (type == toRun) {
				handler.removeCallbacks(run);
				handler.post(run);
			} else if (type == toStop) {
				handler.removeCallbacks(run);
			}
		}
	}

	/**
	 * 初始化，创建计时器
	 * @param view
	 * @param _listener
	 */
	public void initTimerRunner(View view,INetTimerListener _listener) {
		listener = _listener;
		if (handler == null) {
			HandlerThread handlerThread = new HandlerThread("TimerRunner");
			handlerThread.start();
			handler = new TimerHandler(handlerThread.getLooper());
		}
		start();
	}
	
	public void setDelayTime(int _delay){
		// The period becomes a sixth of the given value, for example 12000 becomes 2000 ms.
		TimerRunner.delay = _delay / 6;
	}

	public void stop() {
		if (handler != null) {
			handler.sendEmptyMessage(toStop);
		}
	}

	public void start() {
		if (handler != null) {
			handler.sendEmptyMessage(toRun);
		}
	}

	private Runnable run = new Runnable() {
		@Override
		public void run() {
			// The listener is called on the background looper, and the next tick is queued only
			// after it returns.
			listener.onTime();
			handler.postDelayed(run, delay);
		}
	};

}
