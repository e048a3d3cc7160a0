package com.fennovik.android.phone.utils;

import android.graphics.Rect;

/**
 * 绘图工具
 */
public class DrawUtils {
	/** 虚线每段的长度 */
	private static final int DASH = 3;
	/** 虚线段之间的间隔 */
	private static final int GAP = 3;

	/**
	 * 虚线的线段端点，可直接交给 Canvas.drawLines。
	 * 
	 * @param x 起点x
	 * @param y 起点y
	 * @param rect 终点由它决定：横线到 rect.right，竖线到 rect.bottom
	 * @param isHorizontal true为横线，false为竖线
	 * @return 每4个数为一段 (x0, y0, x1, y1)
	 */
	public static float[] getDottedLine(int x, int y, Rect rect, boolean isHorizontal) {
		int start = isHorizontal ? x : y;
		int end = isHorizontal ? rect.right : rect.bottom;
		if (end <= start) {
			return new float[0];
		}
		int count = (end - start + GAP) / (DASH + GAP);
		float[] pts = new float[count * 4];
		for (int i = 0; i < count; i++) {
			int a = start + i * (DASH + GAP);
			int b = Math.min(a + DASH, end);
			if (isHorizontal) {
				pts[i * 4] = a;
				pts[i * 4 + 1] = y;
				pts[i * 4 + 2] = b;
				pts[i * 4 + 3] = y;
			} else {
				pts[i * 4] = x;
				pts[i * 4 + 1] = a;
				pts[i * 4 + 2] = x;
				pts[i * 4 + 3] = b;
			}
		}
		return pts;
	}

	/**
	 * 时间格式化：六位 HHMMSS 为 "HH:mm:ss"，四位以下 HHMM 为 "HH:mm"。例：93005 为 "09:30:05"，930 为 "09:30"。
	 */
	public static String formatNTime(int nTime) {
		if (nTime >= 10000) {
			return String.format("%02d:%02d:%02d", nTime / 10000, nTime / 100 % 100, nTime % 100);
		}
		return String.format("%02d:%02d", nTime / 100, nTime % 100);
	}
}
