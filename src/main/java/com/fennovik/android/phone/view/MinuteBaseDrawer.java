/*
 * Holds one snapshot of intraday data (minute prices, averages and volumes, the five-level book,
 * and trades) and draws chart parts into rectangles chosen by the calling view. setData or
 * setQHData loads a response, and then computeRange sets the symmetric price bounds and the
 * largest volume that xOf, yOf and drawVolumes depend on. A load should therefore come before any
 * draw call. None of the draw methods stores a rectangle; each call maps indexes and prices into
 * the rectangle it is given.
 */
package com.fennovik.android.phone.view;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Rect;

import com.fennovik.android.phone.utils.DrawUtils;
import com.fennovik.common.android.phone.ISubTabView;
import com.fennovik.common.protocol.hq.HQFSZHProtocol;
import com.fennovik.common.protocol.hq.HQQHFSZHProtocol;
import com.fennovik.common.protocol.util.KFloat;

/**
 * 分时图的数据与绘制，供 MinuteView、MinuteLandscapeView、JYMinuteView 共用。
 * <p>
 * 价格区以昨收为中轴，上下取离昨收最远的价格（含均价、最高、最低）为边界；横轴按分钟序号排列：
 * A股 241 点（09:30-11:30, 13:00-15:00），港股 331 点（09:30-12:00, 13:00-16:00），期货按数据点数。
 * 下方为成交量柱，比前一分钟涨为红、跌为绿。
 * <p>
 * 所在界面（setSubView）用于在五档盘口上点击时打开快捷下单。
 */
public class MinuteBaseDrawer {

	/**
	 * A static field, so it is shared by every instance, and the last setSubView call wins.
	 */
	private static ISubTabView subView;

	/** 设置分时图所在的界面 */
	public static void setSubView(ISubTabView view) {
		subView = view;
	}

	/** 分时图所在的界面，未设置时为 null */
	static ISubTabView getSubView() {
		return subView;
	}

	/** 0 个股 1 指数 2 港股 3 港股指数 4 期货 */
	int mainType;
	/**
	 * True only after setQHData; setData resets it to false.
	 */
	boolean isFutures;
	/**
	 * Number of minute points, clamped to the lengths of times and prices.
	 */
	int count;
	int[] times;
	int[] prices;
	int[] avgs;
	int[] vols;
	/**
	 * zrsp is the base price at the chart's middle line. zgcj and zdcj widen the price range just
	 * like any minute price does.
	 */
	KFloat zrsp = new KFloat();
	KFloat zgcj = new KFloat();
	KFloat zdcj = new KFloat();

	/** 五档：买1-5、卖1-5 的价与量 */
	int[] buyPrices, buyVols, sellPrices, sellVols;

	/** 分笔：时间、价、量、类别(0买 1卖) */
	int tickCount;
	int[] tickTimes, tickPrices, tickVols;
	byte[] tickTypes;

	/** 价格区上下边界（相对昨收对称） */
	private double top, bottom;
	/**
	 * The largest minute volume, truncated to long. A value of 0 makes drawVolumes draw nothing.
	 */
	private long maxVol;

	/**
	 * Converts dp to pixels with the system display density; for example, density 2 turns 10dp
	 * into 20px.
	 */
	static float dp(float v) {
		return v * Resources.getSystem().getDisplayMetrics().density;
	}

	/**
	 * A positive themed pixel value wins, and 0 (unset) falls back to the dp default.
	 */
	static float size(int themed, float dpDefault) {
		return themed > 0 ? themed : dp(dpDefault);
	}

	/**
	 * mainType and isFutures change even when p is null, and the previously loaded arrays are then
	 * kept. computeRange must stay last because it reads the fields set above it.
	 */
	public void setData(HQFSZHProtocol p, int mainType) {
		this.mainType = mainType;
		this.isFutures = false;
		if (p == null) {
			return;
		}
		count = Math.max(0, p.resp_wFSDataCount);
		times = p.resp_dwTime_s;
		prices = p.resp_nZjcj_s;
		avgs = p.resp_nCjjj_s;
		vols = p.resp_nCjss_s;
		// The arrays have to be assigned before this clamp, which reads their lengths.
		count = limit(count, times, prices);
		zrsp.init(p.resp_nZrsp);
		zgcj.init(p.resp_nZgcj);
		zdcj.init(p.resp_nZdcj);
		buyPrices = new int[] { p.resp_nBjg1, p.resp_nBjg2, p.resp_nBjg3, p.resp_nBjg4, p.resp_nBjg5 };
		buyVols = new int[] { p.resp_nBss1, p.resp_nBss2, p.resp_nBss3, p.resp_nBss4, p.resp_nBss5 };
		sellPrices = new int[] { p.resp_nSjg1, p.resp_nSjg2, p.resp_nSjg3, p.resp_nSjg4, p.resp_nSjg5 };
		sellVols = new int[] { p.resp_nSss1, p.resp_nSss2, p.resp_nSss3, p.resp_nSss4, p.resp_nSss5 };
		// Tick count is clamped against the response arrays directly, because the tick fields are
		// only assigned on the next lines.
		tickCount = limit(Math.max(0, p.resp_wFBDataCount), p.resp_dwFBTime_s, p.resp_nFBZjcj_s);
		tickTimes = p.resp_dwFBTime_s;
		tickPrices = p.resp_nFBZjcj_s;
		tickVols = p.resp_nFBCjss_s;
		tickTypes = p.resp_bFBCjlb_s;
		computeRange();
	}

	public void setQHData(HQQHFSZHProtocol p) {
		this.mainType = 4;
		this.isFutures = true;
		if (p == null) {
			return;
		}
		count = Math.max(0, p.resp_wFSDataCount);
		times = p.resp_dwTime_s;
		prices = p.resp_nZjcj_s;
		avgs = p.resp_nCjjj_s;
		vols = p.resp_nCjss_s;
		count = limit(count, times, prices);
		zrsp.init(p.resp_nZrsp);
		zgcj.init(p.resp_nZgcj);
		zdcj.init(p.resp_nZdcj);
		// The futures response carries no five-level book here, so drawBS5 shows zero prices and
		// blank volumes.
		buyPrices = buyVols = sellPrices = sellVols = null;
		tickCount = limit(Math.max(0, p.resp_wFBDataCount), p.resp_dwFBTime_s, p.resp_nFBZjcj_s);
		tickTimes = p.resp_dwFBTime_s;
		tickPrices = p.resp_nFBZjcj_s;
		tickVols = p.resp_nFBCjss_s;
		tickTypes = p.resp_bFBCjlb_s;
		computeRange();
	}

	/**
	 * A null array gives 0. A negative n is not clamped, so callers pass Math.max(0, n). For
	 * example, n=241 with lengths 120 and 121 gives 120.
	 */
	private static int limit(int n, int[] a, int[] b) {
		if (a == null || b == null) {
			return 0;
		}
		return Math.min(n, Math.min(a.length, b.length));
	}

	/**
	 * Replaces the KFloats with new ones instead of resetting them. mainType, isFutures, top,
	 * bottom and maxVol keep their last values.
	 */
	public void clear() {
		count = 0;
		tickCount = 0;
		times = prices = avgs = vols = null;
		buyPrices = buyVols = sellPrices = sellVols = null;
		tickTimes = tickPrices = tickVols = null;
		tickTypes = null;
		zrsp = new KFloat();
		zgcj = new KFloat();
		zdcj = new KFloat();
	}

	boolean hasData() {
		return count > 0;
	}

	/** 横轴总点数 */
	int totalPoints() {
		// Futures use the data count, with at least 2 so that xOf never divides by zero. Other
		// markets use the fixed session length, which grows if count exceeds it. For example, type
		// 0 with 120 points still spans 241, so the line fills half the width.
		if (isFutures) {
			return Math.max(count, 2);
		}
		int total = (mainType == 2 || mainType == 3) ? 331 : 241;
		return Math.max(total, count);
	}

	/**
	 * Unpacks one packed value through a fresh KFloat on each call.
	 */
	private static double value(int packed) {
		return new KFloat().init(packed).toDouble();
	}

	/**
	 * The half-range is the largest distance from the base price among non-empty prices, non-zero
	 * averages, high and low. For example, base 10.00, high 10.50 and low 9.70 give diff 0.5, so
	 * the range is 9.5..10.5. Flat data with base 10 falls back to 1%, giving 9.9..10.1.
	 */
	private void computeRange() {
		double base = zrsp.toDouble();
		double diff = 0;
		KFloat tmp = new KFloat();
		for (int i = 0; i < count; i++) {
			tmp.init(prices[i]);
			if (!tmp.isEmpty()) {
				diff = Math.max(diff, Math.abs(tmp.toDouble() - base));
			}
			if (avgs != null && i < avgs.length && avgs[i] != 0) {
				diff = Math.max(diff, Math.abs(value(avgs[i]) - base));
			}
		}
		if (!zgcj.isEmpty()) {
			diff = Math.max(diff, Math.abs(zgcj.toDouble() - base));
		}
		if (!zdcj.isEmpty()) {
			diff = Math.max(diff, Math.abs(zdcj.toDouble() - base));
		}
		if (diff == 0) {
			diff = base != 0 ? Math.abs(base) * 0.01 : 1;
		}
		top = base + diff;
		bottom = base - diff;
		maxVol = 0;
		if (vols != null) {
			for (int i = 0; i < count && i < vols.length; i++) {
				maxVol = Math.max(maxVol, (long) value(vols[i]));
			}
		}
	}

	float xOf(int index, Rect r) {
		int total = totalPoints();
		// Spreads indexes over total-1 gaps, so index 0 sits on the left edge and the last point
		// on the right edge. For example, width 240 with 241 points gives 1px per minute.
		return r.left + (float) index * r.width() / (total - 1);
	}

	float yOf(double v, Rect r) {
		// Linear mapping: top lands on r.top, bottom on r.bottom, and the base price in the
		// middle. For example, r.bottom 200, height 200 and a range of 9.5..10.5 put 10.0 at
		// y=100.
		return (float) (r.bottom - (v - bottom) * r.height() / (top - bottom));
	}

	/** x 处对应的分时点序号（限定在已有数据内），无数据时为 -1 */
	int indexAt(float x, Rect r) {
		if (count <= 0) {
			return -1;
		}
		// The inverse of xOf, rounded and then clamped to the loaded data, so a touch right of the
		// last point snaps to count-1.
		int idx = Math.round((x - r.left) * (totalPoints() - 1) / r.width());
		return Math.max(0, Math.min(count - 1, idx));
	}

	int colorOf(double v) {
		double base = zrsp.toDouble();
		if (v > base) {
			return MinuteViewTheme.clr_fs_red;
		} else if (v < base) {
			return MinuteViewTheme.clr_fs_green;
		}
		return MinuteViewTheme.clr_fs_title_leftrect_ping;
	}

	/** 边框、网格（价格区4等分，中线为昨收）、时间条 */
	void drawFrame(Canvas canvas, Rect priceRect, Rect volRect, Rect timeRect, float textSize) {
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setColor(MinuteViewTheme.clr_fs_line);
		p.setStyle(Style.STROKE);
		p.setStrokeWidth(1);
		canvas.drawRect(priceRect, p);
		if (volRect != null) {
			canvas.drawRect(volRect, p);
		}
		for (int i = 1; i < 4; i++) {
			int y = priceRect.top + priceRect.height() * i / 4;
			canvas.drawLines(DrawUtils.getDottedLine(priceRect.left, y, priceRect, true), p);
		}
		// For Hong Kong types, index 150 is 150 minutes after 09:30, which is the 12:00 break.
		// Other types take the centre index; for A shares that is 120, the 11:30 break. For
		// futures it is simply the middle of the data.
		int mid = Math.round(xOf((mainType == 2 || mainType == 3) ? 150 : (totalPoints() - 1) / 2, priceRect));
		canvas.drawLines(DrawUtils.getDottedLine(mid, priceRect.top, priceRect, false), p);
		if (volRect != null) {
			canvas.drawLines(DrawUtils.getDottedLine(mid, volRect.top, volRect, false), p);
		}
		if (timeRect == null) {
			return;
		}
		Paint t = new Paint(Paint.ANTI_ALIAS_FLAG);
		t.setColor(MinuteViewTheme.clr_fs_title_leftrect_ping);
		t.setTextSize(textSize);
		float y = timeRect.centerY() + textSize / 3;
		String[] labels = timeLabels();
		t.setTextAlign(Align.LEFT);
		canvas.drawText(labels[0], timeRect.left, y, t);
		t.setTextAlign(Align.CENTER);
		canvas.drawText(labels[1], mid, y, t);
		t.setTextAlign(Align.RIGHT);
		canvas.drawText(labels[2], timeRect.right, y, t);
	}

	private String[] timeLabels() {
		if (isFutures) {
			// Futures label the first and last loaded times and leave the middle label empty. With
			// no data, all three labels are empty.
			String first = count > 0 ? DrawUtils.formatNTime(times[0]) : "";
			String last = count > 0 ? DrawUtils.formatNTime(times[count - 1]) : "";
			return new String[] { first, "", last };
		}
		if (mainType == 2 || mainType == 3) {
			return new String[] { "09:30", "12:00/13:00", "16:00" };
		}
		return new String[] { "09:30", "11:30/13:00", "15:00" };
	}

	/** 价格区左侧的价格、右侧的涨跌幅刻度（上、中、下） */
	void drawAxisTexts(Canvas canvas, Rect r, float textSize) {
		if (zrsp.isEmpty()) {
			return;
		}
		double base = zrsp.toDouble();
		double[] values = { top, base, bottom };
		// Baselines: the top label sits one text height below the edge so it stays inside the
		// pane, the middle label is roughly centred with textSize/3, and the bottom label sits 3px
		// above the edge.
		float[] ys = { r.top + textSize, r.centerY() + textSize / 3, r.bottom - 3 };
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setTextSize(textSize);
		// The decimal places follow the base price; for example, 2 digits give the pattern %.2f.
		int digits = Math.max(0, zrsp.nDigit);
		for (int i = 0; i < 3; i++) {
			p.setColor(colorOf(values[i]));
			p.setTextAlign(Align.LEFT);
			canvas.drawText(String.format("%." + digits + "f", values[i]), r.left + 2, ys[i], p);
			p.setTextAlign(Align.RIGHT);
			// With a zero base price the percentage is shown as 0 instead of dividing by zero.
			double pct = base == 0 ? 0 : (values[i] - base) * 100 / base;
			canvas.drawText(String.format("%.2f%%", pct), r.right - 2, ys[i], p);
		}
	}

	/** 价格线与均价线 */
	void drawLines(Canvas canvas, Rect r) {
		if (count <= 0) {
			return;
		}
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setStyle(Style.STROKE);
		p.setStrokeWidth(Math.max(1, dp(1)));
		Path pricePath = new Path();
		Path avgPath = new Path();
		boolean priceStarted = false, avgStarted = false;
		for (int i = 0; i < count; i++) {
			float x = xOf(i, r);
			// Minutes with a zero value are skipped, and the path joins straight across them to
			// the next non-zero point.
			if (prices[i] != 0) {
				float y = yOf(value(prices[i]), r);
				if (priceStarted) {
					pricePath.lineTo(x, y);
				} else {
					pricePath.moveTo(x, y);
					priceStarted = true;
				}
			}
			if (avgs != null && i < avgs.length && avgs[i] != 0) {
				float y = yOf(value(avgs[i]), r);
				if (avgStarted) {
					avgPath.lineTo(x, y);
				} else {
					avgPath.moveTo(x, y);
					avgStarted = true;
				}
			}
		}
		p.setColor(MinuteViewTheme.clr_fs_blue);
		canvas.drawPath(pricePath, p);
		p.setColor(MinuteViewTheme.clr_fs_yellow);
		canvas.drawPath(avgPath, p);
	}

	/** 成交量柱 */
	void drawVolumes(Canvas canvas, Rect r) {
		if (count <= 0 || vols == null || maxVol <= 0) {
			return;
		}
		Paint p = new Paint();
		// Bar width is the per-point spacing minus 1, but at least 1px. For example, width 240
		// over 241 points gives 1px.
		p.setStrokeWidth(Math.max(1, r.width() / (float) totalPoints() - 1));
		for (int i = 0; i < count && i < vols.length; i++) {
			double v = value(vols[i]);
			float x = xOf(i, r);
			// Bars scale to maxVol, so the largest bar reaches r.top.
			float y = (float) (r.bottom - v * r.height() / maxVol);
			double cur = value(prices[i]);
			// The first bar is compared with the base price, and an unchanged price counts as red.
			double prev = i > 0 ? value(prices[i - 1]) : zrsp.toDouble();
			p.setColor(cur >= prev ? MinuteViewTheme.clr_fs_red : MinuteViewTheme.clr_fs_green);
			canvas.drawLine(x, r.bottom, x, y, p);
		}
	}

	/** 十字线：竖线穿过价格区和量区，横线在该分钟价格处 */
	void drawCross(Canvas canvas, int index, Rect priceRect, Rect volRect) {
		if (index < 0 || index >= count) {
			return;
		}
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setColor(MinuteViewTheme.clr_fs_crossline);
		p.setStrokeWidth(1);
		float x = xOf(index, priceRect);
		// The vertical line runs down through the volume pane when one is given.
		int bottom = volRect != null ? volRect.bottom : priceRect.bottom;
		canvas.drawLine(x, priceRect.top, x, bottom, p);
		float y = yOf(value(prices[index]), priceRect);
		canvas.drawLine(priceRect.left, y, priceRect.right, y, p);
	}

	/** 十字线所指分钟的浮动框：时间、价格、均价、涨跌幅、成交量 */
	void drawFloatBox(Canvas canvas, int index, Rect chart, float textSize) {
		if (index < 0 || index >= count) {
			return;
		}
		double price = value(prices[index]);
		double base = zrsp.toDouble();
		String[] lines = { DrawUtils.formatNTime(times[index]), "价 " + new KFloat().init(prices[index]),
				"均 " + (avgs != null && index < avgs.length ? new KFloat().init(avgs[index]).toString() : "---"),
				"幅 " + (base == 0 ? "---" : String.format("%.2f%%", (price - base) * 100 / base)),
				"量 " + (vols != null && index < vols.length ? new KFloat().init(vols[index]).toString() : "---") };
		float lineH = textSize * 1.3f;
		float w = textSize * 6;
		// The box is one lineH per text line plus 0.4 text heights of padding, and 6 text heights
		// wide.
		float h = lineH * lines.length + textSize * 0.4f;
		// 光标在右半边时浮动框放左边，反之放右边
		float left = xOf(index, chart) > chart.centerX() ? chart.left + 2 : chart.right - w - 2;
		Paint bg = new Paint();
		bg.setColor(MinuteViewTheme.clr_fs_floatRect_bgn);
		canvas.drawRect(left, chart.top + 2, left + w, chart.top + 2 + h, bg);
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setTextSize(textSize);
		for (int i = 0; i < lines.length; i++) {
			// Only the price line and the change line take the up/down colour.
			p.setColor(i == 1 || i == 3 ? colorOf(price) : MinuteViewTheme.clr_fs_title_leftrect_ping);
			canvas.drawText(lines[i], left + 4, chart.top + 2 + lineH * (i + 1), p);
		}
	}

	/** 五档盘口：卖5到卖1在上，买1到买5在下 */
	void drawBS5(Canvas canvas, Rect r, float textSize) {
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setTextSize(textSize);
		// Ten equal rows, with a divider after the fifth, between the sell and buy sides.
		float rowH = r.height() / 10f;
		p.setColor(MinuteViewTheme.clr_fs_line);
		canvas.drawLine(r.left, r.top + rowH * 5, r.right, r.top + rowH * 5, p);
		String[] names = { "卖5", "卖4", "卖3", "卖2", "卖1", "买1", "买2", "买3", "买4", "买5" };
		for (int i = 0; i < 10; i++) {
			int price, vol;
			if (i < 5) {
				// The sell arrays run from level 1 to level 5, so 4-i flips them; i=0 reads level
				// 5.
				price = sellPrices == null ? 0 : sellPrices[4 - i];
				vol = sellVols == null ? 0 : sellVols[4 - i];
			} else {
				price = buyPrices == null ? 0 : buyPrices[i - 5];
				vol = buyVols == null ? 0 : buyVols[i - 5];
			}
			float y = r.top + rowH * i + (rowH + textSize) / 2 - 2;
			p.setTextAlign(Align.LEFT);
			p.setColor(MinuteViewTheme.clr_fs_title_leftrect_ping);
			canvas.drawText(names[i], r.left + 3, y, p);
			p.setTextAlign(Align.CENTER);
			// A zero price is drawn in the neutral colour, and a zero volume is left blank.
			p.setColor(price == 0 ? MinuteViewTheme.clr_fs_title_leftrect_ping : colorOf(value(price)));
			canvas.drawText(new KFloat().init(price).toString(), r.left + r.width() * 0.55f, y, p);
			p.setTextAlign(Align.RIGHT);
			p.setColor(MinuteViewTheme.clr_fs_yellow);
			canvas.drawText(vol == 0 ? "" : new KFloat().init(vol).toString(), r.right - 3, y, p);
		}
	}

	/** 分笔明细：最近的 rows 笔，时间先后自上而下 */
	void drawTicks(Canvas canvas, Rect r, float textSize, int rows) {
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setTextSize(textSize);
		// rows is expected to be positive, since it divides the height.
		float rowH = r.height() / (float) rows;
		// Shows only the last rows trades; for example, 30 trades with 10 rows draw trades 20..29.
		int start = Math.max(0, tickCount - rows);
		for (int i = start; i < tickCount; i++) {
			float y = r.top + rowH * (i - start) + (rowH + textSize) / 2 - 2;
			p.setTextAlign(Align.LEFT);
			p.setColor(MinuteViewTheme.clr_fs_title_leftrect_ping);
			canvas.drawText(DrawUtils.formatNTime(tickTimes[i]), r.left + 2, y, p);
			p.setTextAlign(Align.CENTER);
			p.setColor(colorOf(value(tickPrices[i])));
			canvas.drawText(new KFloat().init(tickPrices[i]).toString(), r.left + r.width() * 0.55f, y, p);
			p.setTextAlign(Align.RIGHT);
			// Type 1 is drawn as a green sell, and any other or missing type as a red buy.
			boolean sell = tickTypes != null && i < tickTypes.length && tickTypes[i] == 1;
			p.setColor(sell ? MinuteViewTheme.clr_fs_green : MinuteViewTheme.clr_fs_red);
			String vol = "";
			if (tickVols != null && i < tickVols.length) {
				// 期货分笔量是整数手数，个股为 KFloat
				vol = isFutures ? String.valueOf(tickVols[i]) : new KFloat().init(tickVols[i]).toString();
			}
			canvas.drawText(vol, r.right - 2, y, p);
		}
	}
}
