/*
 * Offers two ways to hand a built message to the shared NetMsgSenderProxy. send checks
 * connectivity first and, when offline, opens the wireless settings screen instead of sending.
 * sendMsg skips that check but registers the message with the progress-bar shower whenever its
 * listener is a ProgressUINetReceiveListener.
 */
package com.fennovik.android.phone.netreq;

import android.app.Activity;

import com.fennovik.android.phone.net.ProgressUINetReceiveListener;
import com.fennovik.common.android.base.WirelessSettingActivityGuide;
import com.fennovik.common.android.base.pgsbar.NetProgressBarShowerProxy;
import com.fennovik.common.android.netstatus.NetStatus;
import com.fennovik.common.net.sender.NetMsgSenderProxy;
import com.fennovik.common.protocol.service.NetMsg;

public class NetMsgSend {
	
	public static void send(Activity activity, NetMsg netMsg) {
		NetStatus nt=NetStatus.getInstance();
	    if( nt.isConn(activity)){//在有网络的时候才发送消息请求
	    	NetMsgSenderProxy.getInstance().send(netMsg);
	    }else {//没有网络连接状态：需要设置网络连接
	    	// With a null activity there is nothing to launch from, so an offline send drops the
	    	// message without any prompt.
	    	if (activity != null) {
	    		WirelessSettingActivityGuide.toActivity(activity);
			}
	    }
	}
	
	public static final void sendMsg(NetMsg msg) {
		// msg must be non-null, because getReceiveListener is called on it directly.
		if(msg.getReceiveListener() instanceof ProgressUINetReceiveListener) {
			NetProgressBarShowerProxy.getInstance().getShower().addNetMsg(msg);
		}
		
		NetMsgSenderProxy.getInstance().send(msg);
	}

}
