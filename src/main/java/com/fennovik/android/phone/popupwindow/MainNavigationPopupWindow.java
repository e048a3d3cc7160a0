/*
 * Builds a full-width popup of five main navigation buttons for an activity. Three buttons switch
 * the MainTabHostGuide tab: the ranking tab (after putting 5 under HQ_HQZS in the shared bundle),
 * the news tab or the website tab. The home and more buttons only dismiss. show has an empty body,
 * so this class never puts the popup on screen itself.
 */
package com.fennovik.android.phone.popupwindow;

import android.app.Activity;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.activity.tabhost.MainTabHostGuide;
import com.fennovik.common.android.base.Res;

public class MainNavigationPopupWindow {
	private Activity activity;
	private PopupWindow popupWindow;
	private View contentView;


	public MainNavigationPopupWindow(Activity act) {
		activity = act;
		init();
	}

	private void init() {
		Rect rect = new Rect();
		contentView = activity.getWindow().findViewById(android.R.id.content);
		contentView.getWindowVisibleDisplayFrame(rect);

		LayoutInflater inflater = activity.getLayoutInflater();
		View view = inflater.inflate(R.layout.main_frame_navigation, null);
		popupWindow = new PopupWindow(view, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, true);
		popupWindow.setBackgroundDrawable(Res.getDrawable(R.drawable.bgnull));
		popupWindow.setAnimationStyle(R.style.AnimationPopup);

		view.findViewById(R.id.btn_home).setOnClickListener(onClickListener);
		view.findViewById(R.id.btn_zhpm).setOnClickListener(onClickListener);
		view.findViewById(R.id.btn_gszx).setOnClickListener(onClickListener);
		view.findViewById(R.id.btn_gswz).setOnClickListener(onClickListener);
		view.findViewById(R.id.btn_more).setOnClickListener(onClickListener);
	}

	private View.OnClickListener onClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			int id = v.getId();
			if (id == R.id.btn_home) {

			} else if (id == R.id.btn_zhpm) {
				// 切换到综合排名
				ViewParams.bundle.putInt("HQ_HQZS", 5);
				MainTabHostGuide.getInstance().setCurrentTabByTag(MainTabHostGuide.TAB_ZHPM);
			} else if (id == R.id.btn_gszx) {
				MainTabHostGuide.getInstance().setCurrentTabByTag(MainTabHostGuide.TAB_ZIXUN_WEB);
			} else if (id == R.id.btn_gswz) {
				MainTabHostGuide.getInstance().setCurrentTabByTag(MainTabHostGuide.TAB_WEBSITE);
			} else if (id == R.id.btn_more) {

			}
			// Every button closes the popup, including home and more, which do nothing else.
			popupWindow.dismiss();
			NBSEventTraceEngine.onClickEventExit();
		}
	};

	public void show() {

	}

	/**
	 * popupWindow is created in the constructor, so this can be called any time after it.
	 */
	public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
		popupWindow.setOnDismissListener(onDismissListener);
	}
}
