package com.fennovik.common.android.base.net;

import com.fennovik.common.protocol.service.ANetReceiveListener;

/**
 * 后台监听器：在发送线程中直接回调，不可操作界面
 */
public abstract class ANetReceiveBackgroundListener extends ANetReceiveListener {
}
