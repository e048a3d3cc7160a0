/*
 * Shared state and drawing helpers for the portrait and landscape K-line views. The cycle button,
 * K-line type and indicator number live in static fields, so a switch between the two screens
 * keeps them. getMax, getMin, getMAValues and calculateStepData turn KFloat-packed integer arrays
 * into the extremes, averages and price levels that the drawing methods then place on the canvas.
 * Each drawing method builds its own Paint from KLineTheme colors and sizes. drawMoveButton keeps
 * the last bitmap array it drew until a different array arrives or bitmapRecycle is called.
 */
package com.fennovik.android.phone.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import com.fennovik.android.phone.view.KLineTheme;
import com.fennovik.common.protocol.util.KFloat;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * K线图（竖屏 KLine 与横屏 KLineLandscape）共用的状态与绘制方法。
 * <p>
 * 状态：当前周期按钮（0日 1周 2月 3为5分 4为15分 5为30分 6为60分）、K线类型（请求用，高字节为周期类别
 * 1分钟 2日 3周 4月，低字节为倍数：257=5分, 259=15分, 262=30分, 268=60分, 513=日, 769=周, 1025=月）
 * 和技术指标（0 VOL, 1 KDJ, 2 MACD, 3 DMA, 4 WR, 5 VR, 6 OBV, 7 CR, 8 BOLL）。
 * 三者为静态，竖屏横屏共用，切换屏幕后保持。
 * <p>
 * 价格数组是 KFloat 的压缩整数，比较与换算都经 KFloat。
 */
public class KlineUtils {

	/** 技术指标名称，按指标号排列 */
	private static final String[] TECH_NAMES = { "VOL(5,10,30)", "KDJ(9,3,3)", "MACD(12,26,9)",
			"DMA(10,50,10)", "WR(10,6)", "VR(26,6)", "OBV(30)", "CR(26,10,20,40,62)", "BOLL(10)" };

	/** 竖屏指标按钮的左边距，与 KLine.drawTechButton 一致 */
	private static final int TECH_BUTTON_LEFT = 55;

	/** 横屏K线区底部留给时间的高度，与 KLineLandscape 一致 */
	private static final int LANDSCAPE_BOTTOM_GAP = 15;

	/**
	 * Default 0 is the day button.
	 */
	private static int cycleType = 0;
	/**
	 * 513 has high byte 2 and low byte 1, the day type.
	 */
	private static short klineType = 513;
	/**
	 * Default 0 is VOL.
	 */
	private static int klineTechType = 0;

	/** 最近一次绘制用的左右平移按钮图，由 bitmapRecycle 回收 */
	private static Bitmap[] moveBitmaps;

	// ---------------------------------------------------------------- 状态

	public static void setCycleType(int type) {
		cycleType = type;
	}

	public static int getCycleType() {
		return cycleType;
	}

	public static void setKlineType(short type) {
		klineType = type;
	}

	/** K线类型，默认日线 513 */
	public static short getKlineType() {
		return klineType;
	}

	public static void setKlineTechType(int type) {
		klineTechType = type;
	}

	public static int getKlineTechType() {
		return klineTechType;
	}

	/** 读配置，按默认值的类型取值 */
	public static Object getPreference(String name, String key, Object defValue, Context context) {
		// The value type is picked from defValue: an Integer default reads with getInt, and null
		// or any unlisted type reads a String, so a key should be read with the same kind of value
		// setPreference wrote.
		SharedPreferences sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
		if (defValue instanceof Integer) {
			return sp.getInt(key, (Integer) defValue);
		} else if (defValue instanceof Boolean) {
			return sp.getBoolean(key, (Boolean) defValue);
		} else if (defValue instanceof Long) {
			return sp.getLong(key, (Long) defValue);
		} else if (defValue instanceof Float) {
			return sp.getFloat(key, (Float) defValue);
		}
		return sp.getString(key, defValue == null ? null : String.valueOf(defValue));
	}

	/** 写配置，按值的类型保存 */
	public static void setPreference(String name, String key, Object value, Context context) {
		// Uses the same type order as getPreference; apply writes in the background and does not
		// report failure.
		SharedPreferences.Editor editor = context.getSharedPreferences(name, Context.MODE_PRIVATE).edit();
		if (value instanceof Integer) {
			editor.putInt(key, (Integer) value);
		} else if (value instanceof Boolean) {
			editor.putBoolean(key, (Boolean) value);
		} else if (value instanceof Long) {
			editor.putLong(key, (Long) value);
		} else if (value instanceof Float) {
			editor.putFloat(key, (Float) value);
		} else {
			editor.putString(key, value == null ? null : String.valueOf(value));
		}
		editor.apply();
	}

	// ---------------------------------------------------------------- 计算

	/**
	 * 从 start 到数组末尾的最大值；数组为空或 start 越界时返回 null。
	 */
	public static KFloat getMax(int start, int[] data) {
		return extreme(start, data, 1);
	}

	/**
	 * 从 start 到数组末尾的最小值；数组为空或 start 越界时返回 null。
	 */
	public static KFloat getMin(int start, int[] data) {
		return extreme(start, data, -1);
	}

	/**
	 * sign is 1 for the maximum and -1 for the minimum; a negative start counts as 0. Values go
	 * through KFloat.compare, not raw int comparison. For 10.00, 12.50, 11.00 from start 1, the
	 * maximum is 12.50 and the minimum 11.00.
	 */
	private static KFloat extreme(int start, int[] data, int sign) {
		if (start < 0) {
			start = 0;
		}
		if (data == null || start >= data.length) {
			return null;
		}
		KFloat result = new KFloat().init(data[start]);
		// One scratch KFloat is reused for every element instead of allocating one per value.
		KFloat tmp = new KFloat();
		for (int i = start + 1; i < data.length; i++) {
			tmp.init(data[i]);
			// The comparison is strict, so on equal values the first one found is kept.
			if (KFloat.compare(tmp, result) * sign > 0) {
				result.init(data[i]);
			}
		}
		return result;
	}

	/**
	 * 各均线的值。maDays[i] 大于0时，第 i 条为收盘价的 maDays[i] 日简单平均，前 maDays[i]-1 根不足天数为0；
	 * maDays[i] 为0时该条为 null。没有收盘价时退回服务器给的前三条均线。
	 * 例：收盘 10.00, 11.00, 12.00, 13.00 的3日均线为 0, 0, 11.00, 12.00。
	 */
	public static int[][] getMAValues(int[] maDays, int[] nClose_s, int[] nMA1_s, int[] nMA2_s, int[] nMA3_s) {
		if (maDays == null) {
			return null;
		}
		int[][] result = new int[maDays.length][];
		// Without closes only the first three entries can map to server lines (nMA1_s to nMA3_s);
		// any further entries stay null.
		if (nClose_s == null) {
			int[][] server = { nMA1_s, nMA2_s, nMA3_s };
			for (int i = 0; i < maDays.length && i < server.length; i++) {
				result[i] = maDays[i] > 0 ? server[i] : null;
			}
			return result;
		}
		// Closes become BigDecimals so the sums are exact; digit and unit come from the last
		// non-empty close and set the precision of every average.
		int len = nClose_s.length;
		BigDecimal[] values = new BigDecimal[len];
		int digit = 0, unit = 0;
		KFloat tmp = new KFloat();
		for (int i = 0; i < len; i++) {
			tmp.init(nClose_s[i]);
			values[i] = tmp.toBigDecimal();
			if (!tmp.isEmpty()) {
				digit = tmp.nDigit;
				unit = tmp.nUnit;
			}
		}
		for (int m = 0; m < maDays.length; m++) {
			int days = maDays[m];
			if (days <= 0) {
				continue;
			}
			int[] line = new int[len];
			// The window sum is updated as it slides instead of being added up again for each bar.
			BigDecimal sum = BigDecimal.ZERO;
			for (int i = 0; i < len; i++) {
				sum = sum.add(values[i]);
				// Once more than days closes are in, the oldest one leaves the window.
				if (i >= days) {
					sum = sum.subtract(values[i - days]);
				}
				// Bars before days-1 stay 0, the array default. Scaling by 10^(digit - 4*unit)
				// before the division turns avg into an integer at the close's precision: with
				// digit 2 and unit 0, a window sum of 33.00 becomes 3300, divided by 3 gives 1100.
				if (i >= days - 1) {
					// 以最近一根收盘价的小数位数和单位表示
					int avg = sum.scaleByPowerOfTen(digit - 4 * unit)
							.divide(BigDecimal.valueOf(days), 0, RoundingMode.HALF_UP).intValue();
					// The average is packed back into the same int form as the source prices.
					line[i] = new KFloat(avg, digit, unit).float2int();
				}
			}
			result[m] = line;
		}
		return result;
	}

	/**
	 * 最高价与最低价之间的三个等分价（两位小数），例：10.00 到 12.00 得 10.50, 11.00, 11.50。
	 */
	public static String[] calculateStepData(KFloat bigData, KFloat smallData) {
		// Both values go through toString and Float.valueOf; a null argument or a parse failure
		// returns null and no levels are drawn.
		if (bigData == null || smallData == null) {
			return null;
		}
		try {
			float max = Float.valueOf(bigData.toString());
			float min = Float.valueOf(smallData.toString());
			String[] stepData = new String[3];
			DecimalFormat decimalFormat = new DecimalFormat("0.00");
			// Four equal gaps between min and max give three inner levels, listed from the low end
			// up.
			float step = (max - min) / 4;
			for (int i = 0; i < 3; i++) {
				stepData[i] = decimalFormat.format(min + step * (i + 1));
			}
			return stepData;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * 第 cursorIndex 根K线中心的x坐标，与画K线时的排列一致：left + 1 + (i - start) * width / screenCount + 半根宽度。
	 */
	public static int getPointX(int startIndex, int cursorIndex, Rect rect, int screenCount, int kLineWidth) {
		// Returns the left edge when screenCount is 0 or less, which would otherwise divide by
		// zero.
		if (screenCount <= 0) {
			return rect.left;
		}
		// The multiplication is done before the integer division to keep precision: left 0, width
		// 300, 60 bars, start 10, cursor 20, bar width 4 gives 1 + 3000/60 + 2 = 53.
		return rect.left + 1 + (cursorIndex - startIndex) * rect.width() / screenCount + kLineWidth / 2;
	}

	// ---------------------------------------------------------------- 绘制

	private static Paint textPaint(int color, float size, Align align) {
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setStyle(Style.FILL);
		p.setColor(color);
		p.setTextSize(size);
		p.setTextAlign(align);
		return p;
	}

	/** 让文字在 rect 中垂直居中的基线 */
	private static float centerBaseline(Paint p, Rect rect) {
		Paint.FontMetrics fm = p.getFontMetrics();
		// ascent is negative and descent positive, so this shifts the baseline down by half the
		// text height: centerY 50, ascent -20, descent 5 gives 57.5.
		return rect.centerY() - (fm.ascent + fm.descent) / 2;
	}

	private static String techName(int type) {
		// An indicator number outside the name table shows nothing.
		return type >= 0 && type < TECH_NAMES.length ? TECH_NAMES[type] : "";
	}

	/** 竖屏：指标名写在指标标题条里，"指标"按钮右边 */
	public static void drawTechTypeText_sp(Canvas canvas, Rect rect, int type) {
		Paint p = textPaint(KLineTheme.A0, KLineTheme.kline_wide_techDataText, Align.LEFT);
		// The name starts 10 pixels past the right end of the indicator button.
		float x = rect.left + TECH_BUTTON_LEFT + KLineTheme.theme_kline_wide_techItem_w + 10;
		canvas.drawText(techName(type), x, centerBaseline(p, rect), p);
	}

	/** 横屏：指标名写在K线区下方、指标区的左上角 */
	public static void drawTechTypeText(Canvas canvas, Rect rect, int type) {
		Paint p = textPaint(KLineTheme.A0, KLineTheme.kline_scape_ma, Align.LEFT);
		// The baseline sits below rect, one text size plus 2 pixels under its bottom edge.
		canvas.drawText(techName(type), rect.left + 5, rect.bottom + p.getTextSize() + 2, p);
	}

	/** 竖屏指标坐标：最大值在上、最小值在下，右对齐在坐标框内 */
	public static void drawText_Two(Canvas canvas, Paint paint, Rect rect, KFloat max, KFloat min, int startIndex) {
		drawAxisTexts(canvas, rect, rect.right - 2, max, min, null, KLineTheme.kline_wide_techDataText);
	}

	/** 竖屏指标坐标：只写最大值 */
	public static void drawText_One(Canvas canvas, Paint paint, Rect rect, KFloat max, int startIndex) {
		drawAxisTexts(canvas, rect, rect.right - 2, max, null, null, KLineTheme.kline_wide_techDataText);
	}

	/** 竖屏MACD坐标：最大值、零轴、最小值 */
	public static void drawMACDText(Canvas canvas, Paint paint, Rect rect, KFloat max, KFloat min, int startIndex) {
		drawAxisTexts(canvas, rect, rect.right - 2, max, min, "0.00", KLineTheme.kline_wide_techDataText);
	}

	/** 横屏指标坐标：写在指标区左边 */
	public static void drawText_Two_LS(Canvas canvas, Paint paint, Rect rect, KFloat max, KFloat min, int startIndex) {
		drawAxisTexts(canvas, rect, rect.left - 2, max, min, null, KLineTheme.kline_scape_ma);
	}

	public static void drawText_One_LS(Canvas canvas, Paint paint, Rect rect, KFloat max, int startIndex) {
		drawAxisTexts(canvas, rect, rect.left - 2, max, null, null, KLineTheme.kline_scape_ma);
	}

	public static void drawMACDText_LS(Canvas canvas, Paint paint, Rect rect, KFloat max, KFloat min, int startIndex) {
		drawAxisTexts(canvas, rect, rect.left - 2, max, min, "0.00", KLineTheme.kline_scape_ma);
	}

	/**
	 * 坐标文字：max 在顶部，min 在底部；zeroText 不为空时写在零值所在的高度（在范围内时）。
	 */
	private static void drawAxisTexts(Canvas canvas, Rect rect, int x, KFloat max, KFloat min, String zeroText,
			float textSize) {
		// Right alignment makes x the right end of the text: rect.right - 2 keeps portrait labels
		// inside the box, and rect.left - 2 puts landscape labels in the margin to its left.
		Paint p = textPaint(KLineTheme.A0, textSize, Align.RIGHT);
		if (max != null) {
			canvas.drawText(max.toString(), x, rect.top + textSize, p);
		}
		if (min != null) {
			canvas.drawText(min.toString(), x, rect.bottom - 2, p);
		}
		if (zeroText != null && max != null && min != null) {
			double top = max.toDouble(), low = min.toDouble();
			// The zero label is drawn only when the range crosses zero.
			if (top > 0 && low < 0) {
				// Zero maps linearly between min at the bottom and max at the top: max 2, min -1,
				// height 90, bottom 100 gives y = 100 - 1*90/3 = 70.
				float y = (float) (rect.bottom - (0 - low) * rect.height() / (top - low));
				// Skipped when it would overlap the max label at the top or the min label at the
				// bottom.
				if (y - textSize > rect.top + textSize && y < rect.bottom - textSize) {
					canvas.drawText(zeroText, x, y + textSize / 2, p);
				}
			}
		}
	}

	/** 竖屏成交量坐标：量柱的最高刻度（从 startIndex 起的最大量）与0 */
	public static void drawVOLText(Canvas canvas, Rect rect, int[] nCjss_s, int startIndex, int screenCount) {
		// The top label is the largest volume from startIndex to the end of nCjss_s.
		drawAxisTexts(canvas, rect, rect.right - 2, getMax(startIndex, nCjss_s), null, null,
				KLineTheme.kline_wide_techDataText);
	}

	/** 横屏成交量坐标 */
	public static void drawVOLText_LS(Canvas canvas, Paint paint, Rect rect, int[] nCjss_s, int startIndex,
			int screenCount) {
		drawAxisTexts(canvas, rect, rect.left - 2, getMax(startIndex, nCjss_s), null, null, KLineTheme.kline_scape_ma);
	}

	/**
	 * 竖屏：K线体左下、右下角的平移按钮区域，返回 {左, 右}，并画出按钮底色。
	 */
	public static Rect[] drawLandRRects(Canvas canvas, Paint paint, Rect rect) {
		// The button side is one eighth of the body's shorter side, at least 20: a 400x200 body
		// gives 25.
		int side = Math.max(20, Math.min(rect.width(), rect.height()) / 8);
		int top = rect.bottom - side - 4;
		Rect left = new Rect(rect.left + 4, top, rect.left + 4 + side, top + side);
		Rect right = new Rect(rect.right - 4 - side, top, rect.right - 4, top + side);
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setStyle(Style.FILL);
		// Alpha 0x40 makes the button background mostly see-through white.
		p.setColor(0x40FFFFFF);
		canvas.drawRoundRect(new RectF(left), 4, 4, p);
		canvas.drawRoundRect(new RectF(right), 4, 4, p);
		return new Rect[] { left, right };
	}

	/**
	 * 在两个按钮区域画左、右平移图标（bitmaps[0] 左，bitmaps[1] 右；缺图时画三角形）。
	 * 上一次的图在换新图时回收。
	 */
	public static void drawMoveButton(Canvas canvas, Paint paint, Rect left, Rect right, Bitmap[] bitmaps) {
		// Old bitmaps are recycled only when a different array is passed; drawing the same array
		// again each frame leaves it alone.
		if (moveBitmaps != null && moveBitmaps != bitmaps) {
			bitmapRecycle();
		}
		moveBitmaps = bitmaps;
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setFilterBitmap(true);
		Rect[] dst = { left, right };
		for (int i = 0; i < 2; i++) {
			if (dst[i] == null) {
				continue;
			}
			// A missing, short or already recycled bitmap array falls back to a drawn triangle.
			Bitmap b = bitmaps != null && bitmaps.length > i ? bitmaps[i] : null;
			if (b != null && !b.isRecycled()) {
				canvas.drawBitmap(b, new Rect(0, 0, b.getWidth(), b.getHeight()), dst[i], p);
			} else {
				Rect r = dst[i];
				Path path = new Path();
				// The triangle is inset a quarter of the box width; the left one points left and
				// the right one points right.
				int inset = r.width() / 4;
				if (i == 0) {
					path.moveTo(r.right - inset, r.top + inset);
					path.lineTo(r.left + inset, r.centerY());
					path.lineTo(r.right - inset, r.bottom - inset);
				} else {
					path.moveTo(r.left + inset, r.top + inset);
					path.lineTo(r.right - inset, r.centerY());
					path.lineTo(r.left + inset, r.bottom - inset);
				}
				path.close();
				p.setColor(KLineTheme.A0);
				p.setStyle(Style.FILL);
				canvas.drawPath(path, p);
			}
		}
	}

	/** 回收最近一次的平移按钮图 */
	public static void bitmapRecycle() {
		// Clearing the reference after recycling stops a later drawMoveButton from recycling the
		// same bitmaps again.
		if (moveBitmaps != null) {
			for (Bitmap b : moveBitmaps) {
				if (b != null && !b.isRecycled()) {
					b.recycle();
				}
			}
			moveBitmaps = null;
		}
	}

	/**
	 * 竖屏十字线：竖线穿过K线体和指标体，横线在该根收盘价的高度（与画K线的比例一致：底部留1/15）。
	 */
	public static void drawCrossLine(int x, int cursorIndex, int[] nClose_s, int dataLength, KFloat maxPrice,
			KFloat minPrice, Rect klineRect, Rect techRect, Canvas canvas, Paint paint, boolean needPaint) {
		// Keeps 1/15 of the body height free at the bottom: a 300-pixel body gives div 20, so
		// prices map over 280 pixels ending 20 above the bottom.
		int div = klineRect.height() / 15;
		drawCross(x, cursorIndex, nClose_s, dataLength, maxPrice, minPrice, klineRect, techRect, canvas, needPaint,
				klineRect.bottom - div, klineRect.height() - div);
	}

	/**
	 * 横屏十字线：横线在该根收盘价的高度（K线区底部留15像素给时间）。
	 */
	public static void drawCrossLineLandscape(int x, int cursorIndex, int[] nClose_s, int dataLength,
			KFloat maxPrice, KFloat minPrice, Rect klineRect, Rect techRect, Canvas canvas, Paint paint,
			boolean needPaint) {
		drawCross(x, cursorIndex, nClose_s, dataLength, maxPrice, minPrice, klineRect, techRect, canvas, needPaint,
				klineRect.bottom - LANDSCAPE_BOTTOM_GAP, klineRect.height() - LANDSCAPE_BOTTOM_GAP);
	}

	private static void drawCross(int x, int cursorIndex, int[] nClose_s, int dataLength, KFloat maxPrice,
			KFloat minPrice, Rect klineRect, Rect techRect, Canvas canvas, boolean needPaint, int baseY, int height) {
		// Nothing is drawn when painting is off or the cursor is outside both the close array and
		// dataLength.
		if (!needPaint || nClose_s == null || cursorIndex < 0 || cursorIndex >= nClose_s.length
				|| cursorIndex >= dataLength) {
			return;
		}
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setColor(KLineTheme.A0);
		p.setStrokeWidth(Math.max(1, KLineTheme.theme_kline_wide_crossline));
		if (x >= klineRect.left && x <= klineRect.right) {
			// The vertical line goes down to whichever bottom is lower, the body's or the
			// indicator's, so it crosses both panels.
			int bottom = techRect != null ? Math.max(techRect.bottom, klineRect.bottom) : klineRect.bottom;
			canvas.drawLine(x, klineRect.top, x, bottom, p);
		}
		if (maxPrice != null && minPrice != null) {
			double low = minPrice.toDouble();
			double range = maxPrice.toDouble() - low;
			// A flat range (max equal to min) would divide by zero, so only the vertical line is
			// drawn.
			if (range != 0) {
				double value = new KFloat().init(nClose_s[cursorIndex]).toDouble();
				// Linear price mapping: low 10, range 2, close 11, baseY 280 and height 280 give y
				// = 280 - 1*280/2 = 140.
				float y = (float) (baseY - (value - low) * height / range);
				canvas.drawLine(klineRect.left, y, klineRect.right, y, p);
			}
		}
	}

	/** 十字线浮动框的底色与边框 */
	public static void drawFloatRect(Canvas canvas, Paint paint, Rect rect, boolean needPaint) {
		if (!needPaint || rect == null) {
			return;
		}
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setStyle(Style.FILL);
		// A dark, nearly opaque fill is drawn first, and the same rect is then stroked as a
		// border.
		p.setColor(0xE0101010);
		canvas.drawRect(rect, p);
		p.setStyle(Style.STROKE);
		p.setStrokeWidth(1);
		p.setColor(KLineTheme.clr_kline_lineColor);
		canvas.drawRect(rect, p);
	}

	private static String kfText(int[] data, int index) {
		if (data == null || index < 0 || index >= data.length) {
			// A missing array or index shows "--" instead of throwing.
			return "--";
		}
		return new KFloat().init(data[index]).toString();
	}

	/**
	 * 十字线所指K线的明细：时间、开高低收、量、额、涨幅、换手，一行一项。
	 * 开高低收按与昨收比较着色（涨 A1、跌 A5、平 A0）。
	 */
	public static void drawFlaotText(Canvas canvas, Rect rect, int index, int[] nTime_s, int[] nOpen_s,
			int[] nZgcj_s, int[] nZdcj_s, int[] nClose_s, int[] nCjss_s, int[] nCjje_s, int[] nZdf_s, int[] nHsl_s,
			boolean needPaint, KFloat kfZrsp, int[] nYClose_s, short klineType) {
		// The time array sets which bars exist; other arrays may be shorter and then show "--".
		if (!needPaint || rect == null || nTime_s == null || index < 0 || index >= nTime_s.length) {
			return;
		}
		String[] labels = { "", "开:", "高:", "低:", "收:", "量:", "额:", "幅:", "换:" };
		String[] values = { formatTime(nTime_s[index], klineType), kfText(nOpen_s, index), kfText(nZgcj_s, index),
				kfText(nZdcj_s, index), kfText(nClose_s, index), kfText(nCjss_s, index), kfText(nCjje_s, index),
				kfText(nZdf_s, index), kfText(nHsl_s, index) };
		// The per-bar previous close is preferred; kfZrsp is used only when that array is missing
		// or too short, and with neither no price is colored.
		KFloat base = null;
		if (nYClose_s != null && index < nYClose_s.length) {
			base = new KFloat().init(nYClose_s[index]);
		} else if (kfZrsp != null) {
			base = kfZrsp;
		}
		// Kept in step with labels, so entries 1 to 4 are open, high, low and close; entry 0 is
		// the time and has no price.
		int[][] priced = { null, nOpen_s, nZgcj_s, nZdcj_s, nClose_s };
		// Indexed by signum of the comparison plus one: -1 gives A5 (down), 0 gives A0, and 1
		// gives A1 (up).
		int[] colors = { KLineTheme.A5, KLineTheme.A0, KLineTheme.A1 };

		// Nine rows share the box height equally.
		float lineH = rect.height() / (float) labels.length;
		// Text size is limited by both row height and box width, so a narrow box still fits a
		// label and a value on one row.
		float size = Math.min(lineH * 0.8f, rect.width() / 7f);
		Paint left = textPaint(KLineTheme.A0, size, Align.LEFT);
		Paint right = textPaint(KLineTheme.A0, size, Align.RIGHT);
		for (int i = 0; i < labels.length; i++) {
			float y = rect.top + lineH * i + (lineH + size) / 2 - 2;
			canvas.drawText(labels[i], rect.left + 3, y, left);
			right.setColor(KLineTheme.A0);
			if (i >= 1 && i <= 4 && base != null && priced[i] != null && index < priced[i].length) {
				int c = KFloat.compare(new KFloat().init(priced[i][index]), base);
				right.setColor(colors[Integer.signum(c) + 1]);
			}
			// The time row has an empty label, so its value is drawn from the left edge.
			if (i == 0) {
				canvas.drawText(values[i], rect.left + 3, y, left);
			} else {
				canvas.drawText(values[i], rect.right - 3, y, right);
			}
		}
	}

	/**
	 * Maps each average line's slot to its palette entry; callers pass at most five slots because
	 * their line arrays have five entries.
	 */
	private static final int[] MA_COLORS_INDEX = { 0, 3, 9, 2, 5 };

	private static int maColor(int i) {
		int[] palette = { KLineTheme.A0, KLineTheme.A1, KLineTheme.A2, KLineTheme.A3, KLineTheme.A4, KLineTheme.A5,
				KLineTheme.A6, KLineTheme.A7, KLineTheme.A8, KLineTheme.A9 };
		return palette[MA_COLORS_INDEX[i]];
	}

	private static String maText(int days, int[] line, int index) {
		if (line == null || index < 0 || index >= line.length) {
			return String.format("MA%s:--", days);
		}
		// %s prints the KFloat with its own toString.
		return String.format("MA%s:%s", days, new KFloat().init(line[index]));
	}

	/**
	 * 竖屏：十字线所指那根的均线值，覆盖均线标题条原来的最新值。最多三项，各占三分之一宽。
	 */
	public static void drawAMTexts(Canvas canvas, Rect rect, int index, int[] ma1, int[] ma2, int[] ma3, int[] ma4,
			int[] ma5, int[] maDays, boolean needPaint) {
		if (!needPaint || maDays == null) {
			return;
		}
		Paint bg = new Paint();
		bg.setColor(KLineTheme.clr_kline_background);
		// The title bar is cleared first, so the cursor values cover the latest values already
		// drawn there.
		canvas.drawRect(rect.left, rect.top + 1, rect.right, rect.bottom - 1, bg);
		int[][] lines = { ma1, ma2, ma3, ma4, ma5 };
		Paint p = textPaint(KLineTheme.A0, KLineTheme.kline_wide_avLineDataText, Align.LEFT);
		// Slots count only enabled lines, so a disabled average leaves no gap; after the third one
		// the loop stops, since each takes a third of the width.
		int slot = -1;
		int width = rect.width() / 3;
		int y = rect.bottom - rect.height() / 5 - 2;
		for (int i = 0; i < maDays.length && i < lines.length; i++) {
			if (maDays[i] <= 0) {
				continue;
			}
			slot++;
			p.setColor(maColor(i));
			canvas.drawText(maText(maDays[i], lines[i], index), rect.left + slot * width, y, p);
			if (slot >= 2) {
				break;
			}
		}
	}

	/**
	 * 横屏：十字线所指那根的均线值，写在K线区顶部，每项占五分之一宽。
	 */
	public static void drawAMTextsLandscape(Canvas canvas, Paint paint, Rect rect, int index, int[] ma1, int[] ma2,
			int[] ma3, int[] ma4, int[] ma5, int[] maDays, boolean needPaint) {
		// Unlike the portrait bar, nothing is cleared here and all five enabled lines are drawn, a
		// fifth of the width each.
		if (!needPaint || maDays == null) {
			return;
		}
		int[][] lines = { ma1, ma2, ma3, ma4, ma5 };
		Paint p = textPaint(KLineTheme.A0, KLineTheme.kline_scape_ma, Align.LEFT);
		int slot = -1;
		int step = rect.width() / 5;
		for (int i = 0; i < maDays.length && i < lines.length; i++) {
			if (maDays[i] <= 0) {
				continue;
			}
			slot++;
			p.setColor(maColor(i));
			canvas.drawText(maText(maDays[i], lines[i], index), rect.left + 5 + slot * step, rect.top + 15, p);
		}
	}

	/**
	 * 屏上第一根和最后一根K线的日期，分别写在日期条的左端和右端。
	 */
	public static void drawStartEndDate(Canvas canvas, Rect titleRect, Rect dateRect, int[] nTime_s, int startIndex,
			int kNums, short klineType) {
		// Nothing is drawn for an empty range or a start outside the time array.
		if (nTime_s == null || kNums <= 0 || startIndex < 0 || startIndex >= nTime_s.length) {
			return;
		}
		// The last bar is limited to the end of the array: start 100 and 60 bars on a 130-entry
		// array end at index 129.
		int end = Math.min(startIndex + kNums, nTime_s.length) - 1;
		Paint p = textPaint(KLineTheme.A0, KLineTheme.kline_wide_techDataText, Align.LEFT);
		float y = dateRect.bottom - 3;
		canvas.drawText(formatTime(nTime_s[startIndex], klineType), dateRect.left + 2, y, p);
		p.setTextAlign(Align.RIGHT);
		canvas.drawText(formatTime(nTime_s[end], klineType), dateRect.right - 2, y, p);
	}

	/**
	 * K线时间：日、周、月线为 YYYYMMDD，显示 "YYYY-MM-DD"；分钟线为 MMDDHHMM，显示 "MM-DD HH:MM"。
	 */
	static String formatTime(int time, short klineType) {
		// The high byte of the type is the cycle category: 257 >> 8 gives 1, minutes; 513 >> 8
		// gives 2, days.
		int category = (klineType >> 8) & 0xFF;
		if (category == 1) {
			// Minute values below 10000 hold only HHMM: 930 becomes "09:30".
			if (time >= 10000) {
				return String.format("%02d-%02d %02d:%02d", time / 1000000, time / 10000 % 100, time / 100 % 100,
						time % 100);
			}
			return String.format("%02d:%02d", time / 100, time % 100);
		}
		// A day value with fewer than eight digits is shown as a plain number.
		if (time >= 10000000) {
			return String.format("%04d-%02d-%02d", time / 10000, time / 100 % 100, time % 100);
		}
		return String.valueOf(time);
	}

	/**
	 * 横屏K线区左侧的价格：最高在顶、最低在底（时间条之上），中间三个等分价。
	 */
	public static void drawPriceData(Canvas canvas, Paint paint, Rect rect, KFloat maxPrice, KFloat minPrice,
			String[] stepData, boolean netSuccess) {
		if (!netSuccess || maxPrice == null || minPrice == null) {
			return;
		}
		// Uses the same 15-pixel bottom gap as the landscape cross line, so labels line up with
		// the price scale.
		float size = KLineTheme.kline_scape_ma;
		Paint p = textPaint(KLineTheme.A1, size, Align.RIGHT);
		int x = rect.left - 3;
		int bottom = rect.bottom - LANDSCAPE_BOTTOM_GAP;
		int height = rect.height() - LANDSCAPE_BOTTOM_GAP;
		canvas.drawText(maxPrice.toString(), x, rect.top + size, p);
		if (stepData != null) {
			// Levels sit at one, two and three quarters of the height from the bottom;
			// calculateStepData lists them from low to high, so entry 0 is lowest: bottom 300 and
			// height 280 put it at 230, then half the text size lower so it is centred.
			for (int i = 0; i < stepData.length && i < 3; i++) {
				if (stepData[i] != null) {
					canvas.drawText(stepData[i], x, bottom - height * (i + 1) / 4 + size / 2, p);
				}
			}
		}
		canvas.drawText(minPrice.toString(), x, bottom, p);
	}

	/**
	 * 横屏标题条：名称、代码，及现价、涨跌、涨跌幅（按 upOrDownOrTie 着色：0涨 1跌 2平）。
	 */
	public static void drawTitleText(Canvas canvas, int cursorIndex, String name, String code, int nClose, int nZd,
			int nZdf, int upOrDownOrTie) {
		int height = KLineTheme.kline_scape_height_Title;
		// With no title height in the theme the title bar is not drawn.
		if (height <= 0) {
			return;
		}
		Rect title = new Rect(0, 0, canvas.getWidth(), height);
		Paint bg = new Paint();
		bg.setColor(KLineTheme.clr_kline_background);
		canvas.drawRect(title, bg);
		Paint p = textPaint(KLineTheme.A0, height * 0.6f, Align.LEFT);
		float y = centerBaseline(p, title);
		float x = 5;
		String head = (name == null ? "" : name) + " " + (code == null ? "" : code);
		canvas.drawText(head, x, y, p);
		// The quote starts one title height past the end of the name and code.
		x += p.measureText(head) + height;
		int[] colors = { KLineTheme.A1, KLineTheme.A5, KLineTheme.A0 };
		// Values outside 0 to 2 fall back to A0.
		p.setColor(upOrDownOrTie >= 0 && upOrDownOrTie < 3 ? colors[upOrDownOrTie] : KLineTheme.A0);
		// Each KFloat is turned to text by its own toString when the string is built.
		String quote = new KFloat().init(nClose) + "  " + new KFloat().init(nZd) + "  " + new KFloat().init(nZdf);
		canvas.drawText(quote, x, y, p);
	}
}
