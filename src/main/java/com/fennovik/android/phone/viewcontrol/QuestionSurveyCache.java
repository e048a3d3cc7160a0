/*
 * Plain holder for a survey list reply: one array entry per record, plus count, reqType and
 * resourceKey, with no logic.
 */
package com.fennovik.android.phone.viewcontrol;

public class QuestionSurveyCache {
	/** 请求类型 */
	public int reqType;

	/** 记录总数 */
	public int count = 0;
	/** 静态数据主资源Key */
	public String resourceKey;
	
	public String[] titles;
	public String[] times;
	public String[] noticeInfos;
	public String[] keys;
	public String[] from;
	/** 问题调查类型 */
	public byte[] types;
	/** 问题调查优先级 */
	public short[] levels;
	public String[] accessLevels;
}
