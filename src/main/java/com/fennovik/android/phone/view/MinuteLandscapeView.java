/*
 * Draws the landscape intraday chart by reusing MinuteView through its three hooks. getChartTop
 * moves the chart below a title bar, drawExtra paints that bar, and onExtraTap catches taps on the
 * K-line button. setData and setQHData copy the latest price, change and change rate before
 * passing the protocol on, so the bar matches the chart. The button rectangle is recomputed on
 * every draw and read by the tap hook, so a tap is tested against where the button was last drawn.
 */
package com.fennovik.android.phone.view;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Rect;
import android.graphics.RectF;

import com.fennovik.common.protocol.hq.HQFSZHProtocol;
import com.fennovik.common.protocol.util.KFloat;

/**
 * 横屏分时图：顶部标题条显示名称、代码和最新价，右端"K线"按钮切换到K线图；其下与竖屏分时图相同。
 */
public class MinuteLandscapeView extends MinuteView {

	/** 点击"K线"按钮 */
	public interface OnToKlineView {
		void onToKlineView();
	}

	/**
	 * Called only when the K-line button is tapped; if it is null, the tap is still consumed but
	 * nothing happens.
	 */
	private OnToKlineView onToKlineView;
	private String stockCode = "";
	private String stockName = "";
	private int lastPrice;
	private int lastZd;
	private int lastZdf;

	private final Rect titleRect = new Rect();
	private final Rect klineBtnRect = new Rect();

	public MinuteLandscapeView(Activity activity) {
		super(activity);
	}

	public void setOnToKlineView(OnToKlineView listener) {
		this.onToKlineView = listener;
	}

	/** 标题条的代码和名称 */
	public void setName(String stockCode, String stockName) {
		this.stockCode = stockCode == null ? "" : stockCode;
		this.stockName = stockName == null ? "" : stockName;
		invalidate();
	}

	/**
	 * A null protocol keeps the previous title values, while the parent still receives the null.
	 */
	@Override
	public void setData(HQFSZHProtocol ptl, int mainType) {
		if (ptl != null) {
			lastPrice = ptl.resp_nZjcj;
			lastZd = ptl.resp_nZd;
			lastZdf = ptl.resp_nZdf;
		}
		super.setData(ptl, mainType);
	}

	@Override
	public void setQHData(com.fennovik.common.protocol.hq.HQQHFSZHProtocol ptl, int mainType) {
		if (ptl != null) {
			lastPrice = ptl.resp_nZjcj;
			lastZd = ptl.resp_nZd;
			lastZdf = ptl.resp_nZdf;
		}
		super.setQHData(ptl, mainType);
	}

	public void clearScreen() {
		lastPrice = lastZd = lastZdf = 0;
		clearView();
	}

	public void bitmapRecycle() {
		BitmapRecycle();
	}

	/**
	 * Returns two thirds of the theme title height, so 90 px gives a 60 px bar; a non-positive
	 * theme value falls back to MinuteBaseDrawer.dp(32).
	 */
	private int titleHeight() {
		int h = MinuteViewTheme.theme_fs_title_height;
		return h > 0 ? h * 2 / 3 : (int) MinuteBaseDrawer.dp(32);
	}

	@Override
	protected int getChartTop() {
		return titleHeight();
	}

	@Override
	protected void drawExtra(Canvas canvas, float textSize) {
		int h = titleHeight();
		titleRect.set(0, 0, getWidth(), h);
		// The button is twice as wide as the bar is high and is inset 4 px; with a 60 px bar it is
		// 120 px wide and spans 4 to 56 px down.
		int btnW = h * 2;
		klineBtnRect.set(getWidth() - btnW - 4, 4, getWidth() - 4, h - 4);

		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setColor(MinuteViewTheme.clr_fs_title_leftrect_bgn);
		canvas.drawRect(titleRect, p);
		float ts = h * 0.5f;
		p.setTextSize(ts);
		p.setTextAlign(Align.LEFT);
		p.setColor(MinuteViewTheme.clr_fs_yellow);
		// Lowering the baseline by a third of the text size roughly centres the glyphs; 30 px text
		// in a 60 px bar puts the baseline at 40.
		float y = titleRect.centerY() + ts / 3;
		String head = stockName + " " + stockCode;
		canvas.drawText(head, 6, y, p);
		KFloat price = new KFloat().init(lastPrice);
		KFloat zd = new KFloat().init(lastZd);
		// The sign of the change picks one colour for price, change and rate together: red above
		// zero, green below, the flat colour at zero.
		p.setColor(zd.nValue > 0 ? MinuteViewTheme.clr_fs_red : zd.nValue < 0 ? MinuteViewTheme.clr_fs_green
				: MinuteViewTheme.clr_fs_title_leftrect_ping);
		canvas.drawText(price + "  " + zd + "  " + new KFloat().init(lastZdf).toString("%"), 6 + p.measureText(head) + h,
				y, p);

		p.setColor(MinuteViewTheme.clr_fs_line);
		canvas.drawRoundRect(new RectF(klineBtnRect), 4, 4, p);
		p.setColor(MinuteViewTheme.clr_fs_yellow);
		p.setTextAlign(Align.CENTER);
		canvas.drawText("K线", klineBtnRect.centerX(), klineBtnRect.centerY() + ts / 3, p);
	}

	@Override
	protected boolean onExtraTap(int x, int y) {
		if (klineBtnRect.contains(x, y)) {
			if (onToKlineView != null) {
				onToKlineView.onToKlineView();
			}
			return true;
		}
		return false;
	}
}
