/*
 * Ping for module 101, function 1, which passes the caller's flag through as the identifier.
 */
package com.fennovik.common.protocol.ping;

import com.fennovik.common.protocol.AProtocol;

public class PINGProtocol extends AProtocol {
	public static final short ping = 1;

	public PINGProtocol(String flag, int cmdVersion) {
		super(flag, (short) 101, ping, cmdVersion, true, false);
	}
}
