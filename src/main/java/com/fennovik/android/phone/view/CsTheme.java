/*
 * Holds a ladder of text sizes as static ints, which initCsTheme loads from dimension resources.
 * The fields stay 0 until that call runs.
 */
package com.fennovik.android.phone.view;

import com.fennovik.android.phone.R;
import com.fennovik.common.android.base.Res;

public class CsTheme {
	public static int textSize_zuixiao;
	public static int textSize_chaoxiao;
	public static int textSize_texiao;
	public static int textSize_xiao;
	public static int textSize_zhengchang;
	public static int textSize_da;
	public static int textSize_teda;
	public static int textSize_chaoda;
	public static int textSize_zuida;
	public static int buttonSize_height;

	/**
	 * Call this once resources are available and before any code reads the sizes; each field takes
	 * the value Res.getDimen returns for its own theme_cs dimension.
	 */
	public static final void initCsTheme() {
		textSize_zuixiao = Res.getDimen(R.dimen.theme_cs_textSize_zuixiao);
		textSize_chaoxiao = Res.getDimen(R.dimen.theme_cs_textSize_chaoxiao);
		textSize_texiao = Res.getDimen(R.dimen.theme_cs_textSize_texiao);
		textSize_xiao = Res.getDimen(R.dimen.theme_cs_textSize_xiao);
		textSize_zhengchang = Res.getDimen(R.dimen.theme_cs_textSize_zhengchang);
		textSize_da = Res.getDimen(R.dimen.theme_cs_textSize_da);
		textSize_teda = Res.getDimen(R.dimen.theme_cs_textSize_teda);
		textSize_chaoda = Res.getDimen(R.dimen.theme_cs_textSize_chaoda);
		textSize_zuida = Res.getDimen(R.dimen.theme_cs_textSize_zuida);
	}
}
