/*
 * Holds app-wide colour arrays and popup heights in static fields. init fills them from resources
 * and from the system display density, and callers read the fields directly once init has run.
 */
package com.fennovik.android.phone.view;

import android.content.res.Resources;

import com.fennovik.android.phone.R;
import com.fennovik.common.android.base.Res;

/**
 * 全局颜色与尺寸。颜色数组都按 [跌, 平, 涨] 排列，用 KFloatUtils.compare(a, b) + 1 取下标。
 * 在 init() 之前全为空/0。
 */
public class Theme {
	/** 交易列表的跌、平、涨颜色 */
	public static int[] jyZDPColor;
	/** 首页自选股的跌、平、涨颜色 */
	public static int[] homeUserStockDPZColors;
	/** 行情列表的跌、平、涨颜色 */
	public static int[] hqDPZColors;
	/** 底部跑马灯的跌、平、涨颜色 */
	public static int[] marqueeDPZColors;

	/** "更多"弹出窗：距底部的偏移，以及一行、两行、三行时的高度（像素） */
	public static int moreNaviPopWindowLocateHeight;
	public static int moreNaviPopWindowOneHeight;
	public static int moreNaviPopWindowTwoHeight;
	public static int moreNaviPopWindowThreeHeight;

	/** Res 须已设置 Context */
	public static void init() {
		// Each array is built anew, so a reference taken before a second init keeps the old
		// colours.
		jyZDPColor = new int[] { Res.getColor(R.color.jy_d), Res.getColor(R.color.jy_p), Res.getColor(R.color.jy_z) };
		homeUserStockDPZColors = new int[] { Res.getColor(R.color.home_userstock_d),
				Res.getColor(R.color.home_userstock_p), Res.getColor(R.color.home_userstock_z) };
		hqDPZColors = new int[] { Res.getColor(R.color.hq_d), Res.getColor(R.color.hq_p), Res.getColor(R.color.hq_z) };
		marqueeDPZColors = new int[] { Res.getColor(R.color.main_frame_marquee_d),
				Res.getColor(R.color.main_frame_marquee_p), Res.getColor(R.color.main_frame_marquee_z) };

		// 弹出窗每行约 80dp，贴在 50dp 高的底部导航栏之上
		float density = Resources.getSystem().getDisplayMetrics().density;
		moreNaviPopWindowLocateHeight = (int) (50 * density);
		moreNaviPopWindowOneHeight = (int) (90 * density);
		moreNaviPopWindowTwoHeight = (int) (170 * density);
		moreNaviPopWindowThreeHeight = (int) (250 * density);
	}
}
