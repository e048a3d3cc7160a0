/*
 * Splits the view into a price pane, a time strip and a volume pane, and hands each of them to one
 * MinuteBaseDrawer. setData stores the data in that drawer and asks for a redraw, so onDraw always
 * paints whatever was loaded last.
 */
package com.fennovik.android.phone.view;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.fennovik.common.protocol.hq.HQFSZHProtocol;

/**
 * 交易下单界面里的小分时图：价格线、均价线、刻度和成交量，不带盘口与十字线。
 */
public class JYMinuteView extends android.view.View {

	private final MinuteBaseDrawer drawer = new MinuteBaseDrawer();
	private final Rect priceRect = new Rect();
	private final Rect timeRect = new Rect();
	private final Rect volRect = new Rect();

	public JYMinuteView(Activity activity) {
		super(activity);
	}

	public void setData(HQFSZHProtocol ptl, int mainType) {
		drawer.setData(ptl, mainType);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawColor(MinuteViewTheme.clr_fs_bgn);
		int w = getWidth(), h = getHeight();
		float ts = MinuteBaseDrawer.size(MinuteViewTheme.theme_fs_floatRect_textsize, 10);
		// The time strip is 1.6 text heights tall, and the price pane takes three quarters of the
		// rest. For example, h=400 and timeH=16 give priceBottom 288, a time strip from 288 to
		// 304, and a volume pane from 304 to 399.
		int timeH = (int) (ts * 1.6f);
		int priceBottom = (h - timeH) * 3 / 4;
		priceRect.set(1, 1, w - 1, priceBottom);
		timeRect.set(1, priceBottom, w - 1, priceBottom + timeH);
		volRect.set(1, priceBottom + timeH, w - 1, h - 1);
		// The frame and grid go first so that the bars, lines and scale texts are painted over
		// them. The scale texts go last so that the price line cannot cover them.
		drawer.drawFrame(canvas, priceRect, volRect, timeRect, ts);
		drawer.drawVolumes(canvas, volRect);
		drawer.drawLines(canvas, priceRect);
		drawer.drawAxisTexts(canvas, priceRect, ts);
	}
}
