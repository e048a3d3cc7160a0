/*
 * Returns true when scode appears anywhere within allcode, including an empty scode.
 */
package com.fennovik.android.phone.utils;

public class CodeCompare {
	public static boolean compare (String allcode,String scode){
		boolean isCompare = false;
		if(allcode.indexOf(scode)>=0){
				isCompare = true;
		}
		return isCompare;
	}
}
