package com.fennovik.android.phone.iact.model;

/**
 * 一条聊天消息
 */
public class IACTMsgBean {
	/** 坐席ID */
	public String agentId;
	/** 坐席姓名 */
	public String agentName;
	/** 时间 */
	public String time;
	/** 内容 */
	public String text;
	/** IACTAccounts.FLAG_RECEIVE 收到 / FLAG_SEND 发出 */
	public int flag;

	public IACTMsgBean(String agentId, String agentName, String time, String text, int flag) {
		this.agentId = agentId;
		this.agentName = agentName;
		this.time = time;
		this.text = text;
		this.flag = flag;
	}
}
