package com.fennovik.common.net;

/**
 * 网络消息的所属者（发起请求的界面或模块）
 */
public interface INetMsgOwner {
}
