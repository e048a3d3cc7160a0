package com.fennovik.android.phone.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.view.Theme;
import com.fennovik.android.phone.viewadapter.MoreNavigationAdapter;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.phone.ISubTabView;

/**
 * 选项弹出窗口.
 * 
 */
public class MoreNavigationPopupWindow {

	/** The context. */
	private Activity context;

	/** The len. */
	private int len;

	/** The cview. */
	private View cview;

	/** The ll. */
	private LinearLayout ll;

	/** The pop window. */
	private PopupWindow popWindow;

	/** The gv. */
	private GridView gv;

	/** The tvs. */
	private String[] tvs;

	/** The ivs. */
	private int[] ivs;

	/** The sub view. */
	private ISubTabView subView;

	/**
	 * Stores the screen width in len.
	 */
	public void getWandL() {
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		// Holds the screen width in pixels; show() uses it as the x offset.
		len = wm.getDefaultDisplay().getWidth();
	}

	/**
	 * Instantiates a new more navigation popup window.
	 * 
	 * @param subView
	 *            the sub view
	 * @param tvs
	 *            the tvs
	 * @param ivs
	 *            the ivs
	 */
	public MoreNavigationPopupWindow(ISubTabView subView, String[] tvs,
			int[] ivs) {
		this.subView = subView;
		// The window is built on the sub view's current activity, so subView must already have one
		// when this runs.
		this.context = subView.getCurrentAct();
		this.tvs = tvs;
		this.ivs = ivs;
		init();
	}

	/**
	 * Inits the.
	 */
	@SuppressWarnings("deprecation")
	private void init() {
		Rect rect = new Rect();
		cview = context.getWindow().findViewById(android.R.id.content);
		cview.getWindowVisibleDisplayFrame(rect);
		LayoutInflater inflater = context.getLayoutInflater();
		View view = inflater.inflate(R.layout.more_navig_popwindow, null);

		ll = (LinearLayout) view.findViewById(R.id.ll_nav_more);

		getWandL();
		popWindow = null;
		// 设置该背景默认的哪一种，把以前的背景图片设置为空
		if (ll.getBackground() != null) {
			// Detaches the old background drawable's callback before the background is replaced
			// below.
			ll.getBackground().setCallback(null);
		}

		// Up to four items (an empty array included) take the one-row height and background, and
		// five to eight take the two-row ones. Over eight only the height changes and the layout's
		// own background stays.
		if (tvs.length <= 4) {
			ll.setBackgroundResource(R.drawable.mainframe_bottom_bar_more_popwindow_one);
			// -1 gives full parent width; true makes the window focusable.
			popWindow = new PopupWindow(view, -1,
					Theme.moreNaviPopWindowOneHeight, true);

		} else if (tvs.length > 4 && tvs.length <= 8) {
			ll.setBackgroundResource(R.drawable.mainframe_bottom_bar_more_popwindow);
			popWindow = new PopupWindow(view, -1,
					Theme.moreNaviPopWindowTwoHeight, true);

		} else if (tvs.length > 8) {
			popWindow = new PopupWindow(view, -1,
					Theme.moreNaviPopWindowThreeHeight, true);

		}

		// A non-null background lets the focusable window close on back press or a touch outside
		// it.
		popWindow.setBackgroundDrawable(Res.getDrawable(R.drawable.bgnull));

		// 设置显示和消失动画效果
		popWindow.setAnimationStyle(R.style.Anim_more_popwindow);

		gv = (GridView) view.findViewById(R.id.gv_nav_more);
		MoreNavigationAdapter itemAdapter = new MoreNavigationAdapter(context,
				tvs, ivs);
		gv.setAdapter(itemAdapter);

	}

	/**
	 * Show.
	 */
	public void show() {

		// Skipping an already showing window lets show() be called repeatedly.
		if (popWindow != null && !popWindow.isShowing()) {
			// The x offset is the screen width plus one, e.g. 721 on a 720-pixel-wide screen.
			popWindow.showAtLocation(cview, Gravity.BOTTOM, len + 1,
					Theme.moreNaviPopWindowLocateHeight);
		}
	}

	/**
	 * Dismiss.
	 */
	public void dismiss() {
		if (popWindow != null && popWindow.isShowing()) {
			popWindow.dismiss();

		}
	}

	/**
	 * Sets the on item click listener.
	 * 
	 * @param onItemClickLit
	 *            the on item click lit
	 */
	public void setOnItemClickListener(
			AdapterView.OnItemClickListener onItemClickLit) {
		// gv and popWindow are set by init() in the constructor, so these setters work right after
		// construction.
		gv.setOnItemClickListener(onItemClickLit);
	}

	/**
	 * Sets the on dissmiss listener.
	 * 
	 * @param onDissmissLit
	 *            the on dissmiss lit
	 */
	public void setOnDissmissListener(PopupWindow.OnDismissListener onDissmissLit) {
		popWindow.setOnDismissListener(onDissmissLit);

	}

}
