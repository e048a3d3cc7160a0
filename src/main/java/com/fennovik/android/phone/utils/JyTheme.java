/*
 * Holds one dimension read from resources by initJyTheme; it stays 0 until that call.
 */
package com.fennovik.android.phone.utils;

import com.fennovik.android.phone.R;
import com.fennovik.common.android.base.Res;

public class JyTheme {
	/** 交易市场类别尺寸 */
	public static int jy_marketType_size;
	
	public static final void initJyTheme(){
		jy_marketType_size = Res.getDimen(R.dimen.jy_markettype_size);
	}
}
