/*
 * Holds K-line colours and pixel sizes as public static fields that stay 0 until initKLTheme fills
 * them from app resources. The class does no drawing itself. The groups are a palette, four chart
 * colours, two popup/menu sizes, landscape row heights and widths, portrait text sizes, portrait
 * area heights, and portrait widths and line widths. A field read before initialisation is 0,
 * which is a fully transparent colour or a zero-pixel size.
 */
package com.fennovik.android.phone.view;

import com.fennovik.android.phone.R;
import com.fennovik.common.android.base.Res;

/**
 * K线图的颜色与尺寸（像素）。KLine、KLineLandscape 在类加载时复制这些值，
 * 所以 initKLTheme() 须在它们加载前运行（FormworkInit 里）。
 * <p>
 * A0..A9 是K线调色板：A1 涨、A5 跌、A0 平，均线依次用 A0、A3、A9、A2、A5，A4 为横屏边框。
 */
public class KLineTheme {
	/**
	 * Each palette entry is assigned only in initKLTheme, from the KL_A colour resource that
	 * carries the same digit.
	 */
	public static int A0, A1, A2, A3, A4, A5, A6, A7, A8, A9;

	/**
	 * Colour ints come straight from Res.getColor, and they stay 0 until initKLTheme has run.
	 */
	public static int clr_kline_background;
	public static int clr_kline_cycleTextOff;
	public static int clr_kline_cycleTextOn;
	public static int clr_kline_lineColor;

	/** 交易弹出窗距底部的偏移 */
	public static int jy_popwindow_begin_height;
	/** 横屏指标菜单宽度 */
	public static int kline_menu_width;

	// 横屏
	public static int kline_scape_height_Title;
	/**
	 * The remaining landscape fields are pixel sizes from Res.getDimen, one dimension resource of
	 * the same name per field.
	 */
	public static int kline_scape_height_Cycle;
	public static int kline_scape_height_klineData;
	public static int kline_scape_height_kline;
	public static int kline_scape_height_linescape;
	public static int kline_scape_height_date;
	public static int kline_scape_height_tech;
	public static int kline_scape_height_step;
	public static int kline_scape_height_jumpH;
	public static int kline_scape_height_jumpW;
	public static int kline_scape_ma;
	public static int kline_scape_wide_klineData;
	public static int kline_scape_wide_timeCycleText;

	// 竖屏文字大小
	public static int kline_wide_avLineDataText;
	public static int kline_wide_priceDataText;
	public static int kline_wide_techDataText;
	public static int kline_wide_timeCycleText;

	// 竖屏各区域高度
	public static int theme_kline_height_timeCycle;
	public static int theme_kline_height_avLineTitle;
	public static int theme_kline_height_kLineBody;
	public static int theme_kline_height_techTitle;
	public static int theme_kline_height_techBody;
	public static int theme_kline_height_floatRect;
	public static int theme_kline_height_techItem_h;

	// 竖屏各区域宽度与线宽
	public static int theme_kline_wide_floatRect;
	public static int theme_kline_wide_techItem_w;
	public static int theme_kline_wide_priceBox;
	public static int theme_kline_wide_techData;
	public static int theme_kline_wide_techDataText;
	public static int theme_kline_wide_realline;
	public static int theme_kline_wide_dottedline;
	public static int theme_kline_wide_crossline;

	/** Res 须已设置 Context */
	public static void initKLTheme() {
		A0 = Res.getColor(R.color.KL_A0);
		A1 = Res.getColor(R.color.KL_A1);
		A2 = Res.getColor(R.color.KL_A2);
		A3 = Res.getColor(R.color.KL_A3);
		A4 = Res.getColor(R.color.KL_A4);
		A5 = Res.getColor(R.color.KL_A5);
		A6 = Res.getColor(R.color.KL_A6);
		A7 = Res.getColor(R.color.KL_A7);
		A8 = Res.getColor(R.color.KL_A8);
		A9 = Res.getColor(R.color.KL_A9);

		// Chart colours are read from colour resources that have the same names as the fields.
		clr_kline_background = Res.getColor(R.color.clr_kline_background);
		clr_kline_cycleTextOff = Res.getColor(R.color.clr_kline_cycleTextOff);
		clr_kline_cycleTextOn = Res.getColor(R.color.clr_kline_cycleTextOn);
		clr_kline_lineColor = Res.getColor(R.color.clr_kline_lineColor);

		jy_popwindow_begin_height = Res.getDimen(R.dimen.jy_popwindow_begin_height);
		kline_menu_width = Res.getDimen(R.dimen.kline_menu_width);

		// Landscape sizes are read from kline_scape_* dimension resources of the same names.
		kline_scape_height_Title = Res.getDimen(R.dimen.kline_scape_height_Title);
		kline_scape_height_Cycle = Res.getDimen(R.dimen.kline_scape_height_Cycle);
		kline_scape_height_klineData = Res.getDimen(R.dimen.kline_scape_height_klineData);
		kline_scape_height_kline = Res.getDimen(R.dimen.kline_scape_height_kline);
		kline_scape_height_linescape = Res.getDimen(R.dimen.kline_scape_height_linescape);
		kline_scape_height_date = Res.getDimen(R.dimen.kline_scape_height_date);
		kline_scape_height_tech = Res.getDimen(R.dimen.kline_scape_height_tech);
		kline_scape_height_step = Res.getDimen(R.dimen.kline_scape_height_step);
		kline_scape_height_jumpH = Res.getDimen(R.dimen.kline_scape_height_jumpH);
		kline_scape_height_jumpW = Res.getDimen(R.dimen.kline_scape_height_jumpW);
		kline_scape_ma = Res.getDimen(R.dimen.kline_scape_ma);
		kline_scape_wide_klineData = Res.getDimen(R.dimen.kline_scape_wide_klineData);
		kline_scape_wide_timeCycleText = Res.getDimen(R.dimen.kline_scape_wide_timeCycleText);

		// The portrait text-size fields are filled from the theme_kline_wide_* dimension
		// resources, not from resources named like the fields.
		kline_wide_avLineDataText = Res.getDimen(R.dimen.theme_kline_wide_avLineDataText);
		kline_wide_priceDataText = Res.getDimen(R.dimen.theme_kline_wide_priceDataText);
		kline_wide_techDataText = Res.getDimen(R.dimen.theme_kline_wide_techDataText);
		kline_wide_timeCycleText = Res.getDimen(R.dimen.theme_kline_wide_timeCycleText);

		// Portrait area heights are read from theme_kline_height_* resources of the same names.
		theme_kline_height_timeCycle = Res.getDimen(R.dimen.theme_kline_height_timeCycle);
		theme_kline_height_avLineTitle = Res.getDimen(R.dimen.theme_kline_height_avLineTitle);
		theme_kline_height_kLineBody = Res.getDimen(R.dimen.theme_kline_height_kLineBody);
		theme_kline_height_techTitle = Res.getDimen(R.dimen.theme_kline_height_techTitle);
		theme_kline_height_techBody = Res.getDimen(R.dimen.theme_kline_height_techBody);
		theme_kline_height_floatRect = Res.getDimen(R.dimen.theme_kline_height_floatRect);
		theme_kline_height_techItem_h = Res.getDimen(R.dimen.theme_kline_height_techItem_h);

		// Portrait widths and line widths are read from theme_kline_wide_* resources of the same
		// names.
		theme_kline_wide_floatRect = Res.getDimen(R.dimen.theme_kline_wide_floatRect);
		theme_kline_wide_techItem_w = Res.getDimen(R.dimen.theme_kline_wide_techItem_w);
		theme_kline_wide_priceBox = Res.getDimen(R.dimen.theme_kline_wide_priceBox);
		theme_kline_wide_techData = Res.getDimen(R.dimen.theme_kline_wide_techData);
		theme_kline_wide_techDataText = Res.getDimen(R.dimen.theme_kline_wide_techDataText);
		theme_kline_wide_realline = Res.getDimen(R.dimen.theme_kline_wide_realline);
		theme_kline_wide_dottedline = Res.getDimen(R.dimen.theme_kline_wide_dottedline);
		theme_kline_wide_crossline = Res.getDimen(R.dimen.theme_kline_wide_crossline);
	}
}
