/*
 * Holds chart colours and text sizes as static ints, which the void static method ChartViewTheme()
 * fills from app resources. Every field stays 0 until that method runs.
 */
package com.fennovik.android.phone.view;

import com.fennovik.android.phone.R;
import com.fennovik.common.android.base.Res;

public class ChartViewTheme {

	public static int hgje;

	public static int ccbl;

	public static int ye;

	public static int ky;

	public static int kq;

	public static int sz;

	public static int zc;

	public static int bg;

	public static int yk;

	public static int k;

	public static int cv_name;

	public static int cv_price;

	/**
	 * Must run before ChartView or ChartViewNew first initializes, because those classes copy
	 * these fields into their own statics at that time.
	 */
	public static final void ChartViewTheme() {
		ye = Res.getColor(R.color.cv_ye);
		ky = Res.getColor(R.color.cv_ky);
		kq = Res.getColor(R.color.cv_kq);
		sz = Res.getColor(R.color.cv_sz);
		hgje = Res.getColor(R.color.cv_hgje);
		zc = Res.getColor(R.color.cv_zc);
		yk = Res.getColor(R.color.cv_yk);
		k = Res.getColor(R.color.cv_k);
		ccbl = Res.getColor(R.color.cv_ccbl);
		bg = Res.getColor(R.color.cv_bg);
		cv_price = Res.getDimen(R.dimen.cv_price_textsize);
		cv_name = Res.getDimen(R.dimen.cv_name_textsize);
	}
}
