/*
 * Draws the portrait intraday chart and routes touches on it. Each onDraw first lays out the
 * price, time, volume, tab and panel rectangles from the current size, then has MinuteBaseDrawer
 * paint into them. The tap and long-press handlers test against those same rectangles, so they
 * follow the last drawn layout. Data, panel tab and mine flag set from outside only take effect
 * through invalidate and the next draw. Subclasses move the chart and add content through
 * getChartTop, drawExtra and onExtraTap.
 */
package com.fennovik.android.phone.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.fennovik.android.phone.R;
import com.fennovik.common.android.phone.ISubTabView;
import com.fennovik.common.protocol.hq.HQFSZHProtocol;
import com.fennovik.common.protocol.hq.HQQHFSZHProtocol;

/**
 * 竖屏分时图。左边为价格线、均价线和成交量，右边为盘口面板，按钮 0 显示五档、1 显示分笔明细（期货只有明细）。
 * 长按图表显示十字线和浮动框，松手消失；有信息地雷时左上角显示地雷图标，点击回调 MineListener。
 */
public class MinuteView extends View {

	/** 十字线显示状态的监听（K线图也用它） */
	public interface CursorListener {
		void isShown(boolean shown);
	}

	/** 信息地雷图标的点击 */
	public interface MineListener {
		void onClick();
	}

	private final MinuteBaseDrawer drawer = new MinuteBaseDrawer();
	private final GestureDetector gestureDetector;

	private int btnIndex = 0;
	private boolean hasMine = false;
	private MineListener mineListener;
	private Bitmap mineBitmap;

	/**
	 * A long press sets the cursor, ACTION_MOVE moves it, and a release or clearView hides it; -1
	 * means no column is chosen.
	 */
	private boolean cursorShown = false;
	private int cursorIndex = -1;

	private final Rect priceRect = new Rect();
	private final Rect volRect = new Rect();
	private final Rect timeRect = new Rect();
	private final Rect panelRect = new Rect();
	private final Rect tabRect = new Rect();
	private final Rect mineRect = new Rect();

	public MinuteView(Activity activity) {
		super(activity);
		gestureDetector = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				// Returning true on the down event lets the detector see the rest of the gesture;
				// without it, no tap or long press would be reported.
				return true;
			}

			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				return onTap(e.getX(), e.getY());
			}

			@Override
			public void onLongPress(MotionEvent e) {
				if (priceRect.contains((int) e.getX(), (int) e.getY()) && drawer.hasData()) {
					cursorShown = true;
					cursorIndex = drawer.indexAt(e.getX(), priceRect);
					// Keeps a scrolling parent from taking the drag while the cross-hair follows
					// the finger; onTouchEvent releases this on up or cancel.
					if (getParent() != null) {
						getParent().requestDisallowInterceptTouchEvent(true);
					}
					invalidate();
				}
			}
		});
	}

	public void setData(HQFSZHProtocol ptl, int mainType) {
		drawer.setData(ptl, mainType);
		invalidate();
	}

	public void setQHData(HQQHFSZHProtocol ptl, int mainType) {
		drawer.setQHData(ptl);
		invalidate();
	}

	/** 是否有信息地雷 */
	public void setMineData(boolean hasMine) {
		this.hasMine = hasMine;
		invalidate();
	}

	public void setOnMineListener(MineListener listener) {
		this.mineListener = listener;
	}

	/** 盘口面板：0 五档，1 分笔明细 */
	public void setBtnIndex(int index) {
		this.btnIndex = index;
		invalidate();
	}

	/** 清空数据和十字线 */
	public void clearView() {
		drawer.clear();
		hasMine = false;
		cursorShown = false;
		cursorIndex = -1;
		invalidate();
	}

	/** 回收地雷图标 */
	public void BitmapRecycle() {
		// The field is cleared after recycling, so the next drawMine decodes the icon again if a
		// mine is still shown.
		if (mineBitmap != null && !mineBitmap.isRecycled()) {
			mineBitmap.recycle();
		}
		mineBitmap = null;
	}

	/** 图表区上边界，横屏留出标题条 */
	protected int getChartTop() {
		return 1;
	}

	/** 画图表以外的内容（横屏标题条） */
	protected void drawExtra(Canvas canvas, float textSize) {
	}

	/** 单击图表以外的内容，处理了返回 true */
	protected boolean onExtraTap(int x, int y) {
		return false;
	}

	private void layoutRects() {
		int w = getWidth(), h = getHeight();
		int top = getChartTop();
		float ts = MinuteBaseDrawer.size(MinuteViewTheme.theme_fs_floatRect_textsize, 11);
		int timeH = MinuteViewTheme.theme_fs_time_height > 0 ? MinuteViewTheme.theme_fs_time_height : (int) (ts * 1.6f);
		// The panel takes 36% of the width, and the price chart takes 70% of the height left after
		// the title and the time strip. Example with 1000x600, top 1, ts 30 and no theme time
		// height: timeH is 48, chartRight 638, and priceBottom is 1 + 551*7/10 = 386. Time then
		// runs from 386 to 434 and volume from 434 to 599. Tabs span x 640 to 999 and y 1 to 61,
		// with the panel below them.
		int panelW = w * 36 / 100;
		int chartRight = w - panelW - 2;
		int priceBottom = top + (h - top - timeH) * 7 / 10;
		priceRect.set(1, top, chartRight, priceBottom);
		timeRect.set(1, priceBottom, chartRight, priceBottom + timeH);
		volRect.set(1, priceBottom + timeH, chartRight, h - 1);
		int tabH = (int) (ts * 2);
		tabRect.set(chartRight + 2, top, w - 1, top + tabH);
		panelRect.set(chartRight + 2, tabRect.bottom, w - 1, h - 1);
		int m = (int) (ts * 1.8f);
		// The mine icon is a square 1.8 text sizes wide, placed just below the first text line at
		// the price chart's top left; with ts 30 it is 54 px at (5, 37).
		mineRect.set(priceRect.left + 4, priceRect.top + (int) ts + 6, priceRect.left + 4 + m, priceRect.top + (int) ts + 6 + m);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawColor(MinuteViewTheme.clr_fs_bgn);
		// Rebuilt on every draw, so size changes and getChartTop are picked up without a layout
		// callback.
		layoutRects();
		float ts = MinuteBaseDrawer.size(MinuteViewTheme.theme_fs_floatRect_textsize, 11);
		drawer.drawFrame(canvas, priceRect, volRect, timeRect, ts);
		drawer.drawVolumes(canvas, volRect);
		drawer.drawLines(canvas, priceRect);
		drawer.drawAxisTexts(canvas, priceRect, ts);
		drawExtra(canvas, ts);
		drawTabs(canvas, ts);
		if (btnIndex == 0 && !drawer.isFutures) {
			drawer.drawBS5(canvas, panelRect, ts);
		} else {
			drawer.drawTicks(canvas, panelRect, ts, 10);
		}
		if (hasMine) {
			drawMine(canvas);
		}
		// Drawn last so the cross-hair and the float box lie over everything else.
		if (cursorShown) {
			drawer.drawCross(canvas, cursorIndex, priceRect, volRect);
			drawer.drawFloatBox(canvas, cursorIndex, priceRect, ts);
		}
	}

	private void drawTabs(Canvas canvas, float ts) {
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setTextSize(ts);
		p.setTextAlign(Align.CENTER);
		String[] tabs = drawer.isFutures ? new String[] { "明细" } : new String[] { "五档", "明细" };
		int tabW = tabRect.width() / tabs.length;
		for (int i = 0; i < tabs.length; i++) {
			// A futures chart has a single tab that is always highlighted; otherwise the tab equal
			// to btnIndex is highlighted. A 359 px strip gives two tabs of 179 px each.
			boolean selected = drawer.isFutures || i == btnIndex;
			p.setColor(selected ? MinuteViewTheme.clr_fs_title_leftrect_bgn : MinuteViewTheme.clr_fs_bgn);
			canvas.drawRect(tabRect.left + i * tabW, tabRect.top, tabRect.left + (i + 1) * tabW, tabRect.bottom, p);
			p.setColor(selected ? MinuteViewTheme.clr_fs_yellow : MinuteViewTheme.clr_fs_title_leftrect_ping);
			canvas.drawText(tabs[i], tabRect.left + i * tabW + tabW / 2f, tabRect.centerY() + ts / 3, p);
		}
	}

	private void drawMine(Canvas canvas) {
		if (mineBitmap == null || mineBitmap.isRecycled()) {
			mineBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.fs_mine_info_btn);
		}
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		// If the resource cannot be decoded, a yellow circle is drawn where the icon goes.
		if (mineBitmap != null) {
			canvas.drawBitmap(mineBitmap, null, mineRect, p);
		} else {
			p.setColor(MinuteViewTheme.clr_fs_yellow);
			canvas.drawCircle(mineRect.centerX(), mineRect.centerY(), mineRect.width() / 2f, p);
		}
	}

	/** 单击：地雷图标、面板标签、五档（打开快捷下单） */
	private boolean onTap(float x, float y) {
		// The first hit wins, in this order: subclass area, mine icon, tabs, then the order-book
		// panel. Each of these consumes the tap even when its listener or sub view is null.
		int ix = (int) x, iy = (int) y;
		if (onExtraTap(ix, iy)) {
			return true;
		}
		if (hasMine && mineRect.contains(ix, iy)) {
			if (mineListener != null) {
				mineListener.onClick();
			}
			return true;
		}
		if (tabRect.contains(ix, iy) && !drawer.isFutures) {
			// The left half of the strip selects the order book (0) and the right half the ticks
			// (1).
			setBtnIndex(x < tabRect.centerX() ? 0 : 1);
			return true;
		}
		if (panelRect.contains(ix, iy) && btnIndex == 0 && !drawer.isFutures) {
			ISubTabView subView = MinuteBaseDrawer.getSubView();
			if (subView != null) {
				subView.fastTrade();
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (cursorShown) {
			// While the cross-hair is up, move and release are handled here and never reach the
			// detector, so lifting the finger after a drag does not count as a tap.
			switch (event.getAction()) {
			case MotionEvent.ACTION_MOVE:
				cursorIndex = drawer.indexAt(event.getX(), priceRect);
				invalidate();
				return true;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				cursorShown = false;
				if (getParent() != null) {
					getParent().requestDisallowInterceptTouchEvent(false);
				}
				invalidate();
				return true;
			default:
				break;
			}
		}
		return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
	}
}
