package custom.android.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import custom.android.widget.R;

/**
 * 提示信息：以 toast_view 样式的浮动提示显示一条消息。同一时刻只显示最新一条，
 * 界面切换时由 closePopupWindow() 关掉还在显示的提示。
 */
public class SysInfo {

	private static Toast current;

	/**
	 * 显示提示。可在任意线程调用，显示在主线程进行。
	 */
	public static void showMessage(final Context context, final Object msg) {
		if (context == null || msg == null) {
			return;
		}
		if (Looper.myLooper() != Looper.getMainLooper()) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					showMessage(context, msg);
				}
			});
			return;
		}
		String text = String.valueOf(msg);
		closePopupWindow();
		Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		Toast toast = Toast.makeText(app, text, Toast.LENGTH_SHORT);
		View view = LayoutInflater.from(context).inflate(R.layout.toast_view, null);
		TextView tv = (TextView) view.findViewById(R.id.txt_toast_view_text);
		if (tv != null) {
			tv.setText(text);
			toast.setView(view);
		}
		current = toast;
		toast.show();
	}

	/**
	 * 关闭正在显示的提示
	 */
	public static void closePopupWindow() {
		if (Looper.myLooper() != Looper.getMainLooper()) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					closePopupWindow();
				}
			});
			return;
		}
		if (current != null) {
			current.cancel();
			current = null;
		}
	}
}
