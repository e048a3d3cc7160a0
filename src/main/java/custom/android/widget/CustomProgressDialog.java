/*
 * Builds a modal wait dialog from a style and a layout, centred on screen, and runs the frame
 * animation behind its loading image only while the dialog's window has focus, stopping it when
 * focus leaves.
 */
package custom.android.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.ImageView;

/**
 * 网络请求时的等待框：居中显示转动的圆圈（progress_round 帧动画）和一行提示文字。
 */
public class CustomProgressDialog extends Dialog {

	public CustomProgressDialog(Context context, int theme) {
		super(context, theme);
	}

	/** 用 CustomProgressDialog 样式和 customprogressdialog 布局创建等待框 */
	public static CustomProgressDialog createDialog(Context context) {
		CustomProgressDialog dialog = new CustomProgressDialog(context, R.style.CustomProgressDialog);
		dialog.setContentView(R.layout.customprogressdialog);
		// The gravity is written into the window's live attributes only when a window exists;
		// otherwise the dialog keeps the theme's placement.
		if (dialog.getWindow() != null) {
			dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
		}
		// A tap outside the dialog does not dismiss it, so it stays up for the whole request.
		dialog.setCanceledOnTouchOutside(false);
		return dialog;
	}

	/** 窗口获得焦点时开始转动（帧动画在窗口显示之前启动无效） */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		ImageView imageView = (ImageView) findViewById(R.id.loadingImageView);
		// If the layout has no loadingImageView, the method returns here rather than calling
		// getBackground on null.
		if (imageView == null) {
			return;
		}
		Drawable d = imageView.getBackground();
		// Only an AnimationDrawable background is started or stopped; any other background is left
		// alone.
		if (d instanceof AnimationDrawable) {
			if (hasFocus) {
				((AnimationDrawable) d).start();
			} else {
				((AnimationDrawable) d).stop();
			}
		}
	}
}
