/*
 * Requests an auto-refreshing quote list for four fixed index codes by delegating to
 * UserStockReq.req under the flag "main_frame_zs". The codes are comma-separated, with a trailing
 * comma.
 */
package com.fennovik.android.phone.netreq;

import com.fennovik.common.net.receiver.INetReceiveListener;

public class MarqueeReq {
	
	public static final void reqShangShen(final INetReceiveListener netReceiveListener) {
		String sstockCodes = "999999,"/*上证指数*/+"399001,"/*深圳指数*/+"399005,"/*中小板指*/+"399006,"/*创业板指*/;
		// count is kept equal to the number of codes in sstockCodes, so adding a code means
		// raising count too.
		int count = 4;
		final byte pxField = 0;
		final int pxType = 0;
		final String marketids = "";
		final String msgFlag = "main_frame_zs";
		final boolean isAutoRefresh= true;
		final boolean reSend = false;
		UserStockReq.req(sstockCodes, count, pxField, pxType, marketids, netReceiveListener, msgFlag, reSend, isAutoRefresh);
	}

	
}
