/*
 * Holds the request strings and one flat record of reply strings for command JY_YZZZLSMXCX.
 * JYYZZZLSMXCXProtocolCoder fills the reply without a count, so each resp field is a single value.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

public class JYYZZZLSMXCXProtocol extends AProtocol {

	public JYYZZZLSMXCXProtocol(String functionID, int cmdVersion) {
		super(functionID, (short) 2, JY_YZZZLSMXCX, cmdVersion, true, false);
	}

	public String req_qsrq;
	public String req_zzrq;
	public String req_zjzh;
	public String req_hbdm;
	public String req_yhdm;
	public String req_yhzh;
	public String req_cqklsh;
	public String req_cqlb;
	public String req_cljg;
	public String req_khlb;
	public String req_yybdm;
	public String req_yybtjbz;
	/**
	 * Declared before req_rec_st but sent after it. The coder's call order, not this declaration
	 * order, defines the wire layout.
	 */
	public String req_offset;
	public String req_rec_st;
	/**
	 * Sent only when the command version is 1 or higher.
	 */
	public String req_sJJMM;
	
	public String resp_cxjlsh;
	public String resp_cjsj;
	public String resp_htxh;
	public String resp_zjzh;
	public String resp_zjxm;
	public String resp_hbdm;
	public String resp_hbmc;
	public String resp_yhdm;
	public String resp_yhmc;
	public String resp_cqlb;
	public String resp_cqlbsm;
	public String resp_jffs;
	public String resp_dffs;
	public String resp_fsbz;
	public String resp_fsbzsm;
	public String resp_cljg;
	public String resp_cljgsm;
	public String resp_fssj;
	public String resp_gydm;
	/**
	 * Shares its name with the request field req_cqklsh but is filled separately, from the reply.
	 */
	public String resp_cqklsh;
	public String resp_yhlsh;
	public String resp_device;
	public String resp_czfs;
	public String resp_czfssm;
	public String resp_bzxx;

	public static final short JY_YZZZLSMXCX = 7939; //银证转账流水明细查询
}
