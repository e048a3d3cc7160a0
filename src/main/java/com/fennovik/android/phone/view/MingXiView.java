/*
 * Draws a scrollable table of single trades from a quote response: a header row, then one row per
 * trade with time, price, volume, and either a B/S letter or, for futures, the position change.
 * setData and setQHData keep references to the response arrays and clamp the row count. onDraw
 * picks the window of rows from rowOffset, and onTouchEvent turns vertical drags into whole-row
 * changes of rowOffset. Inside the window the older trades are above the newer ones.
 */
package com.fennovik.android.phone.view;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.view.MotionEvent;
import android.view.View;

import com.fennovik.android.phone.utils.DrawUtils;
import com.fennovik.common.protocol.hq.HQFSZHProtocol;
import com.fennovik.common.protocol.hq.HQQHFSZHProtocol;
import com.fennovik.common.protocol.util.KFloat;

/**
 * 成交明细（分笔）列表：时间、成交价、成交量、买卖方向（期货为仓差）。默认显示最新的一屏，
 * 上下拖动可翻看更早的成交。成交价按与昨收比较着色，主动买入红色、卖出绿色。
 */
public class MingXiView extends View {

	/**
	 * Number of drawable trades, never more than the shorter of times and prices.
	 */
	private int count;
	/**
	 * ccs is set only by setQHData and is null for stocks.
	 */
	private int[] times, prices, vols, ccs;
	private byte[] types;
	private final KFloat zrsp = new KFloat();
	private boolean isFutures;

	/** 距最新一笔向上翻过的行数 */
	private int rowOffset = 0;
	private float lastY;
	/**
	 * Keeps the part of a drag smaller than one row, so that slow moves still add up to a row
	 * shift.
	 */
	private float dragRemainder;

	public MingXiView(Activity activity) {
		super(activity);
	}

	public void setData(HQFSZHProtocol ptl) {
		if (ptl == null) {
			return;
		}
		isFutures = false;
		zrsp.init(ptl.resp_nZrsp);
		times = ptl.resp_dwFBTime_s;
		prices = ptl.resp_nFBZjcj_s;
		vols = ptl.resp_nFBCjss_s;
		types = ptl.resp_bFBCjlb_s;
		ccs = null;
		// limit reads times and prices, so it must run after both fields are assigned.
		count = limit(ptl.resp_wFBDataCount);
		invalidate();
	}

	public void setQHData(HQQHFSZHProtocol ptl) {
		if (ptl == null) {
			return;
		}
		isFutures = true;
		zrsp.init(ptl.resp_nZrsp);
		times = ptl.resp_dwFBTime_s;
		prices = ptl.resp_nFBZjcj_s;
		vols = ptl.resp_nFBCjss_s;
		types = ptl.resp_bFBCjlb_s;
		ccs = ptl.resp_nFBCc_s;
		count = limit(ptl.resp_wFBDataCount);
		invalidate();
	}

	/**
	 * Clamps n to the range 0 to the shorter array length, and gives 0 when either array is
	 * missing. For example, n=50 with 40 times and 45 prices gives 40.
	 */
	private int limit(int n) {
		if (times == null || prices == null) {
			return 0;
		}
		return Math.max(0, Math.min(n, Math.min(times.length, prices.length)));
	}

	private float textSize() {
		return MinuteBaseDrawer.size(MinuteViewTheme.theme_fs_mx_textsize, 14);
	}

	private float rowHeight() {
		return textSize() * 1.8f;
	}

	private int visibleRows() {
		float header = MinuteViewTheme.theme_fs_mx_title_height > 0 ? MinuteViewTheme.theme_fs_mx_title_height
				: rowHeight();
		// At least one row is always reported. For example, a height of 300 with a 25px header and
		// a 25.2px row gives 10 rows.
		return Math.max(1, (int) ((getHeight() - header) / rowHeight()));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawColor(MinuteViewTheme.clr_fs_bgn);
		float ts = textSize();
		float rowH = rowHeight();
		float header = MinuteViewTheme.theme_fs_mx_title_height > 0 ? MinuteViewTheme.theme_fs_mx_title_height : rowH;
		int w = getWidth();
		// Column positions are fractions of the width. Time is left-aligned at 4%, and the other
		// three columns are right-aligned at their x.
		float[] cols = { w * 0.04f, w * 0.52f, w * 0.78f, w * 0.96f };

		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setTextSize(ts);
		p.setColor(MinuteViewTheme.clr_fs_title_leftrect_bgn);
		canvas.drawRect(0, 0, w, header, p);
		p.setColor(MinuteViewTheme.clr_fs_title_leftrect_ping);
		float hy = header / 2 + ts / 3;
		p.setTextAlign(Align.LEFT);
		canvas.drawText("时间", cols[0], hy, p);
		p.setTextAlign(Align.RIGHT);
		canvas.drawText("价格", cols[1], hy, p);
		canvas.drawText("现手", cols[2], hy, p);
		canvas.drawText(isFutures ? "仓差" : "方向", cols[3], hy, p);

		int rows = visibleRows();
		// Clamps rowOffset to the range 0..count-rows and stores the result, so a drag past either
		// end does not pile up. For example, count 100 and rows 10 allow an offset of 0..90:
		// offset 0 shows trades 90..99, and offset 90 shows 0..9.
		rowOffset = Math.max(0, Math.min(rowOffset, Math.max(0, count - rows)));
		int end = count - rowOffset;
		int start = Math.max(0, end - rows);
		double base = zrsp.toDouble();
		KFloat tmp = new KFloat();
		for (int i = start; i < end; i++) {
			float y = header + rowH * (i - start) + rowH / 2 + ts / 3;
			p.setTextAlign(Align.LEFT);
			p.setColor(MinuteViewTheme.clr_fs_title_leftrect_ping);
			canvas.drawText(DrawUtils.formatNTime(times[i]), cols[0], y, p);

			// One KFloat is reused for the price and then the volume. The price is coloured red
			// above the base price, green below it, and neutral when equal.
			double price = tmp.init(prices[i]).toDouble();
			p.setTextAlign(Align.RIGHT);
			p.setColor(price > base ? MinuteViewTheme.clr_fs_red
					: price < base ? MinuteViewTheme.clr_fs_green : MinuteViewTheme.clr_fs_title_leftrect_ping);
			canvas.drawText(tmp.toString(), cols[1], y, p);

			// Only type 1 counts as a sell. Any other value, or a missing entry, is drawn as a red
			// buy.
			boolean sell = types != null && i < types.length && types[i] == 1;
			p.setColor(sell ? MinuteViewTheme.clr_fs_green : MinuteViewTheme.clr_fs_red);
			String vol = "";
			if (vols != null && i < vols.length) {
				// 期货分笔量是整数手数，个股为 KFloat
				vol = isFutures ? String.valueOf(vols[i]) : tmp.init(vols[i]).toString();
			}
			canvas.drawText(vol, cols[2], y, p);
			if (isFutures) {
				p.setColor(MinuteViewTheme.clr_fs_yellow);
				canvas.drawText(ccs != null && i < ccs.length ? String.valueOf(ccs[i]) : "", cols[3], y, p);
			} else {
				canvas.drawText(sell ? "S" : "B", cols[3], y, p);
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = event.getY();
			dragRemainder = 0;
			return true;
		case MotionEvent.ACTION_MOVE:
			// 向下拖动看更早的成交
			dragRemainder += event.getY() - lastY;
			lastY = event.getY();
			// The cast truncates toward zero, so a downward drag gives positive rows (older
			// trades) and an upward drag gives negative rows. For example, a 25px row and a
			// remainder of 60 shift 2 rows and keep 10.
			int rows = (int) (dragRemainder / rowHeight());
			if (rows != 0) {
				dragRemainder -= rows * rowHeight();
				rowOffset += rows;
				invalidate();
			}
			return true;
		// Up, cancel and other actions go to the base class.
		default:
			return super.onTouchEvent(event);
		}
	}
}
