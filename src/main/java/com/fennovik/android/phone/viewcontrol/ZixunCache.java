/*
 * Holds a fetched list of headlines as parallel arrays indexed 0 to count-1, plus the request key
 * and type.
 */
package com.fennovik.android.phone.viewcontrol;

public class ZixunCache {
	public int 			count			= 0;   //大标题的个数
	public String[]		titles			;      //大标题内容
	public String[]		from			;      //大标题来源
	public String[]		times			;	   //大标题时间
	public String[]		keys			;	   //大标题的key
	public short[]		levels			;      //大标题级别
	public byte[]		types			;	   //类型
	public String		resourceKey		;
	public int 			reqType			;
}
