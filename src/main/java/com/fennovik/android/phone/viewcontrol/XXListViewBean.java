/*
 * Holds one row of the information list, built from a six-column String row.
 */
package com.fennovik.android.phone.viewcontrol;

public class XXListViewBean {
	public  int     length;
	public  String  mKey;
	public   String mTitle;
	public   byte   mType;
	public   int 	txtColor;
	public   String mExpand;  //点击后返回的信息(icl/txl/khfw)
	
}
