/*
 * Offers buy, sell and trading-home buttons in a bottom popup for a stock chosen through setData.
 * A click copies the stock code and name into the shared ViewParams.bundle and sets JY_MM to 0 for
 * buy or 1 for sell. It then navigates through KActivityMgr from the ISubTabView and dismisses the
 * popup. Call setData before show so the bundle carries the right stock.
 */
package com.fennovik.android.phone.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.view.KLineTheme;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.phone.ISubTabView;

public class JYPopupWindow {
	private Activity context;
	private View cview;
	/**
	 * stockCode and stockName are static, so the latest setData call on any instance decides what
	 * every instance's buttons send.
	 */
	private static String stockCode;
	private int screenHeight;
	private static String stockName;
	private int len;
	private int from;
	private int modeID;
	private PopupWindow popupWindow;
	private ISubTabView subView;

	public JYPopupWindow(ISubTabView subView) {
		this.subView = subView;
		context = subView.getCurrentAct();
		this.from = -1;
		this.modeID = -1;
		init();
	}

	public void getWandL() {
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		screenHeight = wm.getDefaultDisplay().getHeight();
		len = wm.getDefaultDisplay().getWidth();
	}

	public void setData(String code, String name, int from, int modeId) {
		stockCode = code;
		stockName = name;
		this.from = from;
		this.modeID = modeId;
	}

	private void init() {
		Rect rect = new Rect();
		cview = context.getWindow().findViewById(android.R.id.content);
		cview.getWindowVisibleDisplayFrame(rect);

		LayoutInflater inflater = context.getLayoutInflater();
		View view = inflater.inflate(R.layout.jy_popwindow_data, null);
		getWandL();
		// Full width with height wrapping the layout; focusable, so it takes touches and keys
		// while shown.
		popupWindow = new PopupWindow(view, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, true);
		popupWindow.setBackgroundDrawable(Res.getDrawable(R.drawable.bgnull));
		popupWindow.setAnimationStyle(R.style.AnimationPopup);

		view.findViewById(R.id.btn_jy_mr).setOnClickListener(onClickListener);
		view.findViewById(R.id.btn_jy_mc).setOnClickListener(onClickListener);
		view.findViewById(R.id.btn_jy_jyzx).setOnClickListener(onClickListener);
	}



	private View.OnClickListener onClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			int id = v.getId();
			// The bundle is shared and these keys stay for later readers. The trading-home button
			// does not reset JY_MM, so a value left by an earlier buy or sell stays in the bundle.
			ViewParams.bundle.putString("HQ_STOCKCODE", stockCode);
			ViewParams.bundle.putString("HQ_STOCKNAME", stockName);
			if (id == R.id.btn_jy_mr) {
				ViewParams.bundle.putInt("JY_MM", 0);
			} else if (id == R.id.btn_jy_mc) {
				ViewParams.bundle.putInt("JY_MM", 1);
			}
			if (id == R.id.btn_jy_mr || id == R.id.btn_jy_mc) {
				KActivityMgr.instance().goTo(subView, KActivityMgr.TRADE_BUY_SALE, ViewParams.bundle, -1, false);
			} else if (id == R.id.btn_jy_jyzx) {
				KActivityMgr.instance().goTo(subView, KActivityMgr.TRADE_HOME, ViewParams.bundle, -1, false);
			}

			popupWindow.dismiss();
			NBSEventTraceEngine.onClickEventExit();
		}
	};

	public void show() {
		// Placed at the bottom of the content view, raised by jy_popwindow_begin_height. The x
		// offset is the screen width from getWandL plus one.
		popupWindow.showAtLocation(cview, Gravity.BOTTOM, len + 1, KLineTheme.jy_popwindow_begin_height);
	}

	public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
		popupWindow.setOnDismissListener(onDismissListener);
	}

}
