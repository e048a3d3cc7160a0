/*
 * Shows a full-width popup just below an anchor view; its edit button opens UserStockEditActivity.
 * show() works out the position from the anchor's current window location and height. Any tap the
 * listener handles dismisses the window.
 */
package com.fennovik.android.phone.popupwindow;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.hq.UserStockEditActivity;
import com.fennovik.common.android.base.ActivityGuide;
import com.fennovik.common.android.base.Res;

/***
 * 编辑选项.
 */
public class UserStockPopupWindow {

	/** 显示编辑窗体 . */
	private PopupWindow p;

	/** 关联顶级容器 . */
	private Activity activity;

	/** 坐标参考View . */
	private View anchor;

	/** 点击事件 . */
	private View.OnClickListener onClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			int btnid = v.getId();
			if (btnid == R.id.btn_edit) {
				ActivityGuide.to(activity, UserStockEditActivity.class);
			} else if (btnid == R.id.btn_sync) {

			}
			// Dismisses after the click whatever the button id.
			p.dismiss();
			NBSEventTraceEngine.onClickEventExit();
		}

	};

	/**
	 * The anchor must already be laid out before show() is called, since its position and height
	 * are read at that point.
	 */
	public UserStockPopupWindow(Activity activity, View anchor) {
		this.activity = activity;
		this.anchor = anchor;
		init();
	}

	/***
	 * 初始化
	 */
	private void init() {
		LayoutInflater inflater = activity.getLayoutInflater();
		View view = inflater.inflate(R.layout.userstock_popupwindow, null);
		p = new PopupWindow(view, -1,
				LayoutParams.WRAP_CONTENT, true);
		p.setBackgroundDrawable(Res.getDrawable(R.drawable.bgnull));
		// Only the edit button gets the listener here.
		view.findViewById(R.id.btn_edit).setOnClickListener(onClick);
	}

	/***
	 * 显示编辑窗体
	 */
	public void show() {
		int[] location = new int[2];
		anchor.getLocationInWindow(location); // 得到anchor的左上角坐标

		// y is the anchor's top in window coordinates plus its height plus 10 px; for example, top
		// 120 and height 96 give 226.
		p.showAtLocation(anchor, Gravity.TOP, 0, location[1] + anchor.getHeight() + 10); // 显示在anchor下方，间距10px
	}

	public void setOnDismissListener(PopupWindow.OnDismissListener dismissListener) {
		p.setOnDismissListener(dismissListener);
	}
}
