/*
 * Shows a bottom popup with three actions for one fund in the user's list: redeem, move up and
 * move down. setData must be called before a tap so the listener has the fund code and list
 * position. Redeem puts the code into ViewParams.bundle under "JJ_FECX" and navigates to the
 * FUNDS_SHUHUI screen through KActivityMgr. Up and down reorder the list through
 * UserFundCodesMgr.moveCodeList. Every tap dismisses the window.
 */
package com.fennovik.android.phone.popupwindow;

import android.app.Activity;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.base.userstockcode.UserFundCodesMgr;
import com.fennovik.common.android.phone.ISubTabView;

public class UserFundsPopWindow {

	private ISubTabView subView;
	/*
	 * 上下文
	 */
	private Activity context;

	/*
	 * 背景布局
	 */
	private View contentView;

	/*
	 * 窗体
	 */
	private PopupWindow p;

	/*
	 * 赎回基金代码
	 */
	private String fundCode;

	/*
	 * 处理事件
	 */
	private View.OnClickListener onClickListener = new View.OnClickListener() {

		// The manager instance is fetched once, when the listener object is created during
		// construction.
		UserFundCodesMgr codesMgr = UserFundCodesMgr.getInstance();

		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			System.out.println("\nindex:::" + index);
			int btnid = v.getId();
			if (btnid == R.id.btn_userfunds_ransom) {
				// ViewParams.bundle is a shared static bundle, so the target screen reads the fund
				// code from it.
				ViewParams.bundle.putString("JJ_FECX", fundCode);
				KActivityMgr.instance().goTo(subView,
						KActivityMgr.FUNDS_SHUHUI, ViewParams.bundle, -1, true);
			} else if (btnid == R.id.btn_userfunds_up) {
				// The boolean gives the direction: true moves the entry at index up and false
				// moves it down.
				codesMgr.moveCodeList(index, true);
			} else if (btnid == R.id.btn_userfunds_down) {
				System.out.println("\nindex:::" + index);
				codesMgr.moveCodeList(index, false);

			}
			// Dismisses after every tap, including after navigating away.
			p.dismiss();
			NBSEventTraceEngine.onClickEventExit();
		}

	};
	/*
	 * 移动或赎回的标示符
	 */
	private int index;

	/*
	 * 构造函数（初始化变量和页面）
	 */
	public UserFundsPopWindow(Activity activity, ISubTabView subView) {
		this.context = activity;
		this.subView = subView;
		init();
	}

	/*
	 * 设置基金代码和标示
	 */
	public void setData(String code, int index) {
		// Both values stay until the next call, so a window that is reused acts on the last fund
		// set.
		this.fundCode = code;
		this.index = index;
	}

	/*
	 * 初始化
	 */
	@SuppressWarnings("deprecation")
	private void init() {
		Rect rect = new Rect();
		contentView = context.getWindow().findViewById(android.R.id.content);
		contentView.getWindowVisibleDisplayFrame(rect);
		LayoutInflater inflater = context.getLayoutInflater();
		View view = inflater.inflate(R.layout.fund_popwindow_data, null);
		// Full width (-1), content height (-2), focusable.
		p = new PopupWindow(view, -1, -2, true);
		p.setBackgroundDrawable(Res.getDrawable(R.drawable.bgnull));

		p.setAnimationStyle(R.style.AnimationPopup);

		view.findViewById(R.id.btn_userfunds_ransom).setOnClickListener(
				onClickListener);
		view.findViewById(R.id.btn_userfunds_up).setOnClickListener(
				onClickListener);
		view.findViewById(R.id.btn_userfunds_down).setOnClickListener(
				onClickListener);
	}

	/*
	 * 显示窗体
	 */
	public void show() {
		// Anchored to the bottom edge of the content root with no offset; nothing checks whether
		// it is already showing.
		p.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
	}

	/*
	 * 关闭监听事件
	 */
	public void setOnDismissListener(PopupWindow.OnDismissListener dismissListener) {
		p.setOnDismissListener(dismissListener);
	}

}
