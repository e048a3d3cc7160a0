/*
 * Holds two shared protocol objects in public static fields, null until a caller assigns them.
 */
package com.fennovik.android.phone.utils;

import com.fennovik.common.protocol.jj.FXCPSTCXProtocol;
import com.fennovik.common.protocol.jy.JYFXCPHQSTProtocol;

public class FXCPSTInfo {
	public static FXCPSTCXProtocol ptl;
	public static JYFXCPHQSTProtocol fxcpst;
}
