package com.fennovik.common.protocol.jj;

import com.fennovik.common.protocol.AProtocol;

/**
 * Command 503 request. req_sJJMM is sent only from command version 1 and req_sFKR only from
 * version 2. The reply is always three strings.
 */
public class JJXYWHProtocol extends AProtocol {
	public static final short JJ_XYWH = (short) 503;

	public String req_khbslx;// 客户标识类型
	public String req_khbs;// 客户标识
	public String req_czlx;// 操作类型
	public String req_jyxw;// 交易席位
	public String req_xydm;// 协议代码
	public String req_jjdm;// 基金代码
	public String req_jjgs;// 基金公司
	public String req_sfsh;// 是否赎回
	public String req_je;// 金额
	public String req_dqdezl;// 当前的额赎回交易类
	public String req_zqlx;// 证券类型
	public String req_zqsl;// 证券数量
	public String req_xqkkr;// 下期扣款日
	public String req_xyqx;// 协议期限
	public String req_czbz;// 操作标志
	public String req_yxsbcs;// 允许失败次数
	public String req_wldz;// 网络地址
	public String req_Opercode;// 操作员

	/**v1 */
	public String req_sJJMM;
	/**v2 */
	public String req_sFKR;
	
	public String resp_hxtt;
	public String resp_xx;
	public String resp_Status;// 0表成功操作，其他不成功

	public JJXYWHProtocol(String flag, int cmdVersion) {
		super(flag, (short) 2, JJ_XYWH, cmdVersion, true, false);
	}
}
