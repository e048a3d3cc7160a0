/*
 * Carries the request strings and the single reply string for code 614's neighbour, code 100,
 * passed to AProtocol; JJZHKHProtocolCoder always sends the first six request fields and sends the
 * later ones only for higher command versions, so a field set here may never reach the wire.
 */
package com.fennovik.common.protocol.jj;

import com.fennovik.common.protocol.AProtocol;

public class JJZHKHProtocol extends AProtocol{

	public static final short JJ_ZHKH = 100;
	public JJZHKHProtocol(String versionTag, int cmdVersion) {
		super(versionTag, (short) 2, JJ_ZHKH, cmdVersion, true, false);
	}
	public String req_khbslx;
	public String req_khbs;
	public String req_gsdm;
	public String req_jylx;
	public String req_jymm;
	public String req_wldz;
	public String req_yjjzh;
	public String req_khlx;
	public String req_jsfs;
	public String req_jszq;
	public String req_jbrxm;
	public String req_zjlx;
	public String req_zjhm;
	public String req_xb;//性别
	public String req_txdz;//通讯地址
	public String req_yzbm;//邮政编码
	public String req_dhhm;//电话号码
	public String req_sjhm;//手机号码
	public String req_email;
	public String resp_wsXX;
}
