/*
 * Shows a full-width popup of six indicator buttons for the K-line chart, highlights the current
 * choice, and records a new choice in KlineUtils when a button is tapped. The constructor reads
 * the screen size, inflates the layout, gives every button one shared click listener and
 * highlights the button matching the number passed in. show() then places the window below the
 * title and cycle bands. A tap turns the button into a type number (0, 1, 2, 3, 5 or 6; no button
 * maps to 4), stores it through setNum and dismisses the window, so a dismiss listener can read
 * the result with getNum.
 */
package com.fennovik.android.phone.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.utils.KlineUtils;
import com.fennovik.android.phone.view.KLineTheme;
import com.fennovik.common.android.base.Res;

/***
 * K线技术指标窗体
 * 
 */
public class TechniqueDataPopupWindow {

	/**
	 * These offsets are copied from KLineTheme once, when the class loads, so later changes to the
	 * KLineTheme fields do not reach show(). The sum of the title and cycle heights plus 30 px
	 * gives the popup's vertical offset.
	 */
	private static int SCAPE_HEIGHT_TITLE = KLineTheme.kline_scape_height_Title;
	private static int SCAPE_HEIGHT_CYCLE = KLineTheme.kline_scape_height_Cycle;
	/**
	 * show() subtracts this from the screen width to get the horizontal offset.
	 */
	private static int kline_menu_width = KLineTheme.kline_menu_width;

	/***
	 * 行情窗体容器
	 */
	private View cview;
	/***
	 * 窗体
	 */
	private PopupWindow popupWindow;
	/***
	 * 屏幕高度和宽度
	 */
	private int len, wid;

	/***
	 * 组件记录选中状态
	 */
	private int num;

	/**
	 * The constructor casts its Context argument to Activity, so passing a Context that is not an
	 * Activity throws ClassCastException.
	 */
	private Activity context;

	/***
	 * 获得屏幕高度和宽度
	 */
	public void getWandL() {
		// init() calls this before anything else, because show() needs wid; len gets the display
		// height and wid the display width, both in pixels.
		WindowManager wm = (WindowManager) this.context
				.getSystemService(Context.WINDOW_SERVICE);
		len = wm.getDefaultDisplay().getHeight();
		wid = wm.getDefaultDisplay().getWidth();
		System.out.println("len:" + len);
		System.out.println("wid:" + wid);
	}

	/***
	 * 获取选中状态
	 * 
	 * @return
	 */
	public int getNum() {
		// Returns the value stored in KlineUtils, not the num field, so the result is whatever
		// setKlineTechType last stored.
		return KlineUtils.getKlineTechType();
	}

	/***
	 * 设置选中状态
	 * 
	 * @param num
	 */
	public void setNum(int num) {
		// Stores the number in both places but does not repaint the buttons; highlights are only
		// set during init, and the window is dismissed straight after a tap anyway.
		this.num = num;
		KlineUtils.setKlineTechType(num);
	}

	/***
	 * 构造函数
	 * 
	 * @param context
	 */
	public TechniqueDataPopupWindow(Context context, int num) {
		this.context = ((Activity) context);
		this.init(num);
	}

	/***
	 * 初始化技术指标数据
	 */
	private void init(int num) {
		Rect rect = new Rect();
		getWandL();

		// The activity's content root is kept as the parent view that showAtLocation needs.
		this.cview = this.context.getWindow().findViewById(android.R.id.content);
		this.cview.getWindowVisibleDisplayFrame(rect);
		LayoutInflater inflater = this.context
				.getLayoutInflater();
		View view = inflater.inflate(
				R.layout.kline_techniquedata, null, false);
		// -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; true makes the window
		// focusable so it takes touches and key events.
		this.popupWindow = new PopupWindow(view, -1, -2, true);
		// Giving the window a background drawable lets a touch outside it or the back key dismiss
		// it.
		this.popupWindow.setBackgroundDrawable(Res
				.getDrawable(R.drawable.bgnull));

		// All six buttons share onClickListener, which branches on the view id.
		view.findViewById(R.id.btn_kdj)
				.setOnClickListener(onClickListener);
		view.findViewById(R.id.btn_vol)
				.setOnClickListener(onClickListener);
		view.findViewById(R.id.btn_macd).setOnClickListener(
				onClickListener);
		view.findViewById(R.id.btn_dma)
				.setOnClickListener(onClickListener);
		view.findViewById(R.id.btn_vr)
				.setOnClickListener(onClickListener);
		view.findViewById(R.id.btn_obv).setOnClickListener(
				onClickListener);
		// Marks the button for the number given to the constructor; any number outside 0–3, 5 and
		// 6 leaves every background as the layout defines it.
		setButtonBackground(view, num);

	}

	/***
	 * 显示窗体
	 */
	public void show() {
		// x is the screen width minus the menu width, for example 1080 − 200 = 880; y is measured
		// from the top. There is no isShowing check here, unlike in dismiss().
		this.popupWindow.showAtLocation(this.cview, Gravity.TOP, wid - kline_menu_width,
				SCAPE_HEIGHT_TITLE + SCAPE_HEIGHT_CYCLE + 30);

	}

	/***
	 * 创建监听事件
	 */
	private View.OnClickListener onClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			// This enter call and the exit call at the end bracket the click for the tracing
			// library, so the exit must stay last.
			NBSEventTraceEngine.onClickEventEnter(v, this);
			int buttonid = v.getId();
			// VOL is 0, KDJ 1, MACD 2, DMA 3, VR 5 and OBV 6; these numbers must match the
			// branches in setButtonBackground, or the highlight will not follow the choice.
			if (buttonid == R.id.btn_vol) {
				setNum(0);
			} else if (buttonid == R.id.btn_kdj) {
				setNum(1);

			} else if (buttonid == R.id.btn_macd) {

				setNum(2);
			} else if (buttonid == R.id.btn_dma) {

				setNum(3);

			} else if (buttonid == R.id.btn_vr) {
				setNum(5);
			} else if (buttonid == R.id.btn_obv) {

				setNum(6);
			}
			// Every click dismisses the window, even one from an id with no matching branch, and
			// this fires any listener set through setOnDismissListener.
			popupWindow.dismiss();
			NBSEventTraceEngine.onClickEventExit();
		}

	};

	/***
	 * 监听事件
	 * 
	 * @param onDismissListener
	 */
	public void setOnDismissListener(
			PopupWindow.OnDismissListener onDismissListener) {
		// popupWindow is created in the constructor, so this can be called any time after
		// construction.
		this.popupWindow.setOnDismissListener(onDismissListener);
	}

	/***
	 * 关闭窗体
	 */
	public void dismiss() {
		// The isShowing guard makes a second call, or a call after a tap already closed the
		// window, do nothing.
		if (this.popupWindow != null && popupWindow.isShowing())
			this.popupWindow.dismiss();
	}

	/***
	 * 设置背景
	 * 
	 * @param view
	 * @param num
	 */
	public void setButtonBackground(View view, int num) {

		// Exactly one button gets the selected drawable and the other five get the unselected one.
		// For example, num 2 selects MACD only; numbers with no branch change no background.
		if (num == 0) {
			
			view
			.findViewById(R.id.btn_kdj)
			.setBackgroundResource(R.drawable.kline_menu_select_n);
			
			view
			.findViewById(R.id.btn_vol)
			.setBackgroundResource(R.drawable.kline_menu_select_y);
			
			view
			.findViewById(R.id.btn_macd)
			.setBackgroundResource(R.drawable.kline_menu_select_n);
			
			view
			.findViewById(R.id.btn_dma)
			.setBackgroundResource(R.drawable.kline_menu_select_n);
			
			view
			.findViewById(R.id.btn_vr)
			.setBackgroundResource(R.drawable.kline_menu_select_n);
			
			view
			.findViewById(R.id.btn_obv)
			.setBackgroundResource(R.drawable.kline_menu_select_n);
		} 
		else if (num == 1) {
			
			view
			.findViewById(R.id.btn_kdj)
			.setBackgroundResource(R.drawable.kline_menu_select_y);
			
			view
			.findViewById(R.id.btn_vol)
			.setBackgroundResource(R.drawable.kline_menu_select_n);
			
			view
			.findViewById(R.id.btn_macd)
			.setBackgroundResource(R.drawable.kline_menu_select_n);
			
			view
			.findViewById(R.id.btn_dma)
			.setBackgroundResource(R.drawable.kline_menu_select_n);
			
			view
			.findViewById(R.id.btn_vr)
			.setBackgroundResource(R.drawable.kline_menu_select_n);
			
			view
			.findViewById(R.id.btn_obv)
			.setBackgroundResource(R.drawable.kline_menu_select_n);
		} 
		else if (num == 2) {
			
			view
			.findViewById(R.id.btn_kdj)
			.setBackgroundResource(R.drawable.kline_menu_select_n);
			
			view
			.findViewById(R.id.btn_vol)
			.setBackgroundResource(R.drawable.kline_menu_select_n);
			
			view
			.findViewById(R.id.btn_macd)
			.setBackgroundResource(R.drawable.kline_menu_select_y);
			
			view
			.findViewById(R.id.btn_dma)
			.setBackgroundResource(R.drawable.kline_menu_select_n);
			
			view
			.findViewById(R.id.btn_vr)
			.setBackgroundResource(R.drawable.kline_menu_select_n);
			
			view
			.findViewById(R.id.btn_obv)
			.setBackgroundResource(R.drawable.kline_menu_select_n);
		} 
		else if (num == 3) {
			
			view
			.findViewById(R.id.btn_kdj)
			.setBackgroundResource(R.drawable.kline_menu_select_n);
			
			view
			.findViewById(R.id.btn_vol)
			.setBackgroundResource(R.drawable.kline_menu_select_n);
			
			view
			.findViewById(R.id.btn_macd)
			.setBackgroundResource(R.drawable.kline_menu_select_n);
			
			view
			.findViewById(R.id.btn_dma)
			.setBackgroundResource(R.drawable.kline_menu_select_y);
			
			view
			.findViewById(R.id.btn_vr)
			.setBackgroundResource(R.drawable.kline_menu_select_n);
			
			view
			.findViewById(R.id.btn_obv)
			.setBackgroundResource(R.drawable.kline_menu_select_n);
		} 
		else if (num == 5) {
			
			view
			.findViewById(R.id.btn_kdj)
			.setBackgroundResource(R.drawable.kline_menu_select_n);
			
			view
			.findViewById(R.id.btn_vol)
			.setBackgroundResource(R.drawable.kline_menu_select_n);
			
			view
			.findViewById(R.id.btn_macd)
			.setBackgroundResource(R.drawable.kline_menu_select_n);
			
			view
			.findViewById(R.id.btn_dma)
			.setBackgroundResource(R.drawable.kline_menu_select_n);
			
			view
			.findViewById(R.id.btn_vr)
			.setBackgroundResource(R.drawable.kline_menu_select_y);
			
			view
			.findViewById(R.id.btn_obv)
			.setBackgroundResource(R.drawable.kline_menu_select_n);
		} 
		else if (num == 6) {
			
			view
			.findViewById(R.id.btn_kdj)
			.setBackgroundResource(R.drawable.kline_menu_select_n);
			
			view
			.findViewById(R.id.btn_vol)
			.setBackgroundResource(R.drawable.kline_menu_select_n);
			
			view
			.findViewById(R.id.btn_macd)
			.setBackgroundResource(R.drawable.kline_menu_select_n);
			
			view
			.findViewById(R.id.btn_dma)
			.setBackgroundResource(R.drawable.kline_menu_select_n);
			
			view
			.findViewById(R.id.btn_vr)
			.setBackgroundResource(R.drawable.kline_menu_select_n);
			
			view
			.findViewById(R.id.btn_obv)
			.setBackgroundResource(R.drawable.kline_menu_select_y);
		}

	}
}
