/*
 * Holds the intraday chart's colours and sizes in static fields, which initTheme fills from app
 * resources through Res; until then every field is 0. Views in this package read the fields while
 * drawing: MinuteView uses them for layout and MinuteLandscapeView for its title bar. A later
 * initTheme call therefore changes what their next draw uses.
 */
package com.fennovik.android.phone.view;

import com.fennovik.android.phone.R;
import com.fennovik.common.android.base.Res;

/**
 * 分时图及行情抬头的颜色与尺寸（像素）。HQTitle 在类加载时复制颜色，所以 initTheme() 须先运行（FormworkInit 里）。
 */
public class MinuteViewTheme {
	/** 最高价（黄）、涨（红）、跌（绿）、最低价（蓝） */
	public static int clr_fs_yellow;
	public static int clr_fs_red;
	public static int clr_fs_green;
	public static int clr_fs_blue;
	/** 抬头左框背景及平盘文字颜色 */
	public static int clr_fs_title_leftrect_bgn;
	public static int clr_fs_title_leftrect_ping;
	/** 分时图背景、框线、十字线、浮动框背景 */
	public static int clr_fs_bgn;
	public static int clr_fs_line;
	public static int clr_fs_crossline;
	public static int clr_fs_floatRect_bgn;

	/**
	 * Title-bar sizes. MinuteLandscapeView uses two thirds of theme_fs_title_height and falls back
	 * to a dp value when it is not positive.
	 */
	public static int theme_fs_title_height;
	public static int theme_fs_title_leftrect_width;
	public static int theme_fs_title_addstock_btn_width;
	public static int theme_fs_title_zjcj_textsize;
	public static int theme_fs_title_zdf_textsize;
	public static int theme_fs_title_right_textsize;
	public static int theme_fs_title_right_hkzs_textsize;
	/** 分时图底部时间条高度、浮动框文字大小、明细文字大小和表头高度 */
	public static int theme_fs_time_height;
	public static int theme_fs_floatRect_textsize;
	public static int theme_fs_mx_textsize;
	public static int theme_fs_mx_title_height;

	/** Res 须已设置 Context */
	public static void initTheme() {
		// Each field is read from the resource of the same name, and running this again overwrites
		// all of them.
		clr_fs_yellow = Res.getColor(R.color.clr_fs_yellow);
		clr_fs_red = Res.getColor(R.color.clr_fs_red);
		clr_fs_green = Res.getColor(R.color.clr_fs_green);
		clr_fs_blue = Res.getColor(R.color.clr_fs_blue);
		clr_fs_title_leftrect_bgn = Res.getColor(R.color.clr_fs_title_leftrect_bgn);
		clr_fs_title_leftrect_ping = Res.getColor(R.color.clr_fs_title_leftrect_ping);
		clr_fs_bgn = Res.getColor(R.color.clr_fs_bgn);
		clr_fs_line = Res.getColor(R.color.clr_fs_line);
		clr_fs_crossline = Res.getColor(R.color.clr_fs_crossline);
		clr_fs_floatRect_bgn = Res.getColor(R.color.clr_fs_floatRect_bgn);

		theme_fs_title_height = Res.getDimen(R.dimen.theme_fs_title_height);
		theme_fs_title_leftrect_width = Res.getDimen(R.dimen.theme_fs_title_leftrect_width);
		theme_fs_title_addstock_btn_width = Res.getDimen(R.dimen.theme_fs_title_addstock_btn_width);
		theme_fs_title_zjcj_textsize = Res.getDimen(R.dimen.theme_fs_title_zjcj_textsize);
		theme_fs_title_zdf_textsize = Res.getDimen(R.dimen.theme_fs_title_zdf_textsize);
		theme_fs_title_right_textsize = Res.getDimen(R.dimen.theme_fs_title_right_textsize);
		theme_fs_title_right_hkzs_textsize = Res.getDimen(R.dimen.theme_fs_title_right_hkzs_textsize);
		theme_fs_time_height = Res.getDimen(R.dimen.theme_fs_time_height);
		theme_fs_floatRect_textsize = Res.getDimen(R.dimen.theme_fs_floatRect_textsize);
		theme_fs_mx_textsize = Res.getDimen(R.dimen.theme_fs_mx_textsize);
		theme_fs_mx_title_height = Res.getDimen(R.dimen.theme_fs_mx_title_height);
	}
}
