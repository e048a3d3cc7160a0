package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

/**
 * 银证转账银行查询
 * 
 */
public class JYYZZZYHCXProtocol extends AProtocol {
	/**
	 * 协议号:7909
	 */
	public static final short JY_YZZZYHCX = 0x1EE5;

	public JYYZZZYHCXProtocol(String hsServerForSocket, int cmdServerVersion) {
		super(hsServerForSocket, (short) 0x0002, JY_YZZZYHCX, cmdServerVersion, true, false);
	}

	/*
	 * 3.1. request
	 */
	public String req_zjzh;
	public String req_jymm;
	public String req_yybdm;
	public String req_kkh;

	/*
	 * 3.2. response
	 */
	public short resp_wCount; // 银行数
	public String resp_hbdm[];// hbdm 币种代码
	public String resp_yhdm[];// yhdm 银行代码
	public String resp_yhmc[];// yhmc 银行名称
	public String resp_fqfx[];// fqfx 分期方向
	public String resp_yhbs[];// yhbs 银行标识
	public String resp_yhmmcd[];// yhmmcd 银行密码长度
	public String resp_zr_zjmm[];// zr_zjmm 转入_资金密码
	public String resp_zr_czmm[];// zr_czmm 转入_操作密码
	public String resp_zc_zjmm[];// zc_zjmm 转出_资金密码
	public String resp_zc_czmm[];// zc_czmm 转出_操作密码
	public String resp_yhgm[];// yhgm 银行柜面
	public String resp_yhgm_zjmm[];// yhgm_zjmm 银行柜面_资金密码
	public String resp_yhgm_czmm[];// yhgm_czmm 银行柜面_操作密码
	public String resp_yhye[];// yhye 银行余额查询
	public String resp_yhye_zjmm[];// yhye_zjmm 银行余额查询_资金密码
	public String resp_yhye_czmm[];// yhye_czmm 银行余额查询_操作密码
	public String resp_jw[];// jw 境外
	public String resp_timeout[];// timeout 超时时间
}
