/*
 * Turns fund trading and query operations into network messages. Each method either delegates to a
 * fuller overload, or hands its arguments to a jjServices builder (JYServices for the collateral
 * transfer query) and passes the returned ANetMsg to the shared NetMsgSenderProxy instance.
 * Nothing is returned: replies can reach the caller only through the INetReceiveListener given to
 * the builder, along with the caller's msgFlag. Every message built from separate arguments uses
 * EMsgLevel.normal and a trailing false. The command version comes from a constant in the method,
 * an integer resource read through Res on each call, JyQueryFieldsConfigs, or the caller.
 */
package com.fennovik.android.phone.netreq;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.TradeAccounts;
import com.fennovik.android.phone.config.JyQueryFieldsConfigs;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.net.ANetMsg;
import com.fennovik.common.net.EMsgLevel;
import com.fennovik.common.net.receiver.INetReceiveListener;
import com.fennovik.common.net.sender.NetMsgSenderProxy;
import com.fennovik.common.protocol.jj.JJCXYWProtocol;
import com.fennovik.common.protocol.jj.JJDSCDProtocol;
import com.fennovik.common.protocol.jj.JJDTCDProtocol;
import com.fennovik.common.protocol.jj.JJETFRGCDProtocol;
import com.fennovik.common.protocol.service.JYServices;
import com.fennovik.common.protocol.service.jjServices;

/**
 * 基金相关请求对象
 */

public class JJReq {
	/**
	 * 【多交易委托】--基金认购申购
	 */
	public static final void fund_rg_sg(String sKHBS, String sJJDM,
			String sJYMM, String sHBDM, String sWTSL, String sWTJE,
			String sJYLX, String sJYRQ, String sWLDZ, String sOPCODE,
			String sSFMS, INetReceiveListener listener, String msgFlag) {
		// Version 1 is fixed here, while fund_sh sends version 0. The value from
		// TradeAccounts.getNickInfo() is read on every call and goes into the slot right after
		// sJYRQ, so the builder always gets the current value rather than one held by this class.
		int cmdVersion = 1;
		ANetMsg msg = jjServices.fund_rg_sg("Z", sKHBS, sJJDM, sJYMM, sHBDM,
				sWTSL, sWTJE, sJYLX, sJYRQ, TradeAccounts.getNickInfo(),
				sOPCODE, sSFMS, listener, EMsgLevel.normal, msgFlag,
				cmdVersion, false);
		// Building and sending are separate steps. The proxy singleton is fetched on each call and
		// not kept in a field, so this class holds no state between requests.
		NetMsgSenderProxy.getInstance().send(msg);
	}

	public static final void fund_sh(String sKHBS, String sJJDM, String sJYMM,
			String sHBDM, String sWTSL, String sWTJE, String sJYLX,
			String sSHFS, String sSYTS, String sYYRQ, String sWLDZ,
			String sSFMS, INetReceiveListener listener, String msgFlag) {
		// Redemption uses version 0. The nick info is placed after sYYRQ, which is later in the
		// argument order than in fund_rg_sg, because this builder takes sSHFS, sSYTS and sYYRQ
		// first.
		int cmdVersion = 0;
		ANetMsg msg = jjServices.fund_sh("Z", sKHBS, sJJDM, sJYMM, sHBDM,
				sWTSL, sWTJE, sJYLX, sSHFS, sSYTS, sYYRQ,
				TradeAccounts.getNickInfo(), sSFMS, listener,
				EMsgLevel.normal, msgFlag, cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}

	/**
	 * 即时成交查询
	 */
	public static final void fund_cjcx(String req_khbs, String req_jjdm,
			String req_lsh, String req_jymm, INetReceiveListener listener,
			String msgFlag) {
		int cmdVersion = 0;
		// Fixed version 0 with only the identity, fund code, serial and password fields. It has no
		// date range, unlike fund_lscjcx.
		ANetMsg msg = jjServices.jj_cjcx("Z", req_khbs, req_jjdm, req_lsh,
				req_jymm, listener, EMsgLevel.normal, msgFlag, cmdVersion,
				false);
		NetMsgSenderProxy.getInstance().send(msg);
	}

	/**
	 * 历史成交查询
	 */
	public static final void fund_lscjcx(String khbslx, String req_khbs,
			String req_jjmm, String req_ksrq, String req_jsrq, String req_jjdm,
			INetReceiveListener listener, String msgFlag) {
		int cmdVersion = 0;
		// This is one of the few builders whose first argument comes from the caller (khbslx) and
		// not from the fixed "Z" that most methods here pass.
		ANetMsg msg = jjServices.jj_lscjcx(khbslx, req_khbs, req_jjmm,
				req_ksrq, req_jsrq, req_jjdm, listener, EMsgLevel.normal,
				msgFlag, cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}

	/**
	 * 撤销业务
	 */
	public static final void fund_cxyw(String req_khbs, String req_jymm,
			String req_wldz, Short req_num, String[] req_jjdm_s,
			String[] req_lsh_s, INetReceiveListener listener, String msgFlag) {
		int cmdVersion = 0;
		// null is passed for the per-entry date array and "" for the business type. fund_cxyw2
		// fills both from the caller and also takes the version from the caller. req_num is a
		// boxed Short here, while fund_dtcd and fund_dscd take a primitive short.
		ANetMsg msg = jjServices.jj_cxyw("Z", req_khbs, req_jymm,
				TradeAccounts.getNickInfo(), req_num, req_jjdm_s, req_lsh_s,
				null, "", listener, EMsgLevel.normal, msgFlag, cmdVersion,
				false);
		NetMsgSenderProxy.getInstance().send(msg);
	}

	/**
	 * 撤销业务
	 */
	public static final void fund_cxyw2(String req_khbs, String req_jymm,
			String req_wldz, Short req_num, String[] req_jjdm_s,
			String[] req_lsh_s, String[] req_wtrq_s, String req_ywlb,
			INetReceiveListener listener, String msgFlag, int cmdVersion) {
		// Same builder as fund_cxyw, but req_wtrq_s, req_ywlb and cmdVersion come from the caller.
		// The count and arrays are forwarded as given, and nothing here checks req_num against the
		// array lengths.
		ANetMsg msg = jjServices.jj_cxyw("Z", req_khbs, req_jymm,
				TradeAccounts.getNickInfo(), req_num, req_jjdm_s, req_lsh_s,
				req_wtrq_s, req_ywlb, listener, EMsgLevel.normal, msgFlag,
				cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}

	/**
	 * 基金撤单交易
	 */
	public static final void reqJJCX(JJCXYWProtocol ptl,
			INetReceiveListener listener) {
		// The protocol object already holds the request fields, so only it and the listener reach
		// the builder. This method chooses no version, level or msgFlag.
		ANetMsg msg = jjServices.reqJJ_CX(ptl, listener);
		NetMsgSenderProxy.getInstance().send(msg);
	}

	/**
	 * ETF认购撤单
	 */
	public static final void reqJJETFRGCD(JJETFRGCDProtocol ptl,
			INetReceiveListener listener) {
		// Same pattern as reqJJCX, but with an ETF subscription cancel protocol and the
		// reqJJ_ETFRGCD builder.
		ANetMsg msg = jjServices.reqJJ_ETFRGCD(ptl, listener);
		NetMsgSenderProxy.getInstance().send(msg);
	}

	/**
	 * 基金定投撤单交易
	 */
	public static final void reqJJDTRGCD(JJDTCDProtocol ptl,
			INetReceiveListener listener) {
		// Same pattern as reqJJCX, using the JJDTCDProtocol type and the reqJJ_DTRGCD builder.
		ANetMsg msg = jjServices.reqJJ_DTRGCD(ptl, listener);
		NetMsgSenderProxy.getInstance().send(msg);
	}

	/**
	 * 基金定时撤单交易
	 */
	public static final void reqJJDSRGCD(JJDSCDProtocol ptl,
			INetReceiveListener listener) {
		// Same pattern as reqJJCX, using the JJDSCDProtocol type and the reqJJ_DSRGCD builder.
		ANetMsg msg = jjServices.reqJJ_DSRGCD(ptl, listener);
		NetMsgSenderProxy.getInstance().send(msg);
	}

	/**
	 * 份额查询
	 */
	public static final void fund_fecx(java.lang.String req_khbs,
			java.lang.String req_jjdm, java.lang.String req_hbdm,
			java.lang.String req_jymm, java.lang.String req_hqjjzcxx,
			INetReceiveListener listener, String msgFlag, int cmdVersion) {
		// Passes "" in the query-kind slot. fund_fecx3 calls the same jj_fecx with the caller's
		// req_cxzl instead, so a caller picks fund_fecx3 only when that field has to carry a
		// value.
		ANetMsg msg = jjServices.jj_fecx("Z", req_khbs, req_jjdm, req_hbdm,
				req_jymm, req_hqjjzcxx, "", listener, EMsgLevel.normal,
				msgFlag, cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}

	/**
	 * 份额查询
	 */
	public static final void fund_fecx3(java.lang.String req_khbs,
			java.lang.String req_jjdm, java.lang.String req_hbdm,
			java.lang.String req_jymm, java.lang.String req_hqjjzcxx,
			java.lang.String req_cxzl, INetReceiveListener listener,
			String msgFlag, int cmdVersion) {
		// Identical to fund_fecx except that req_cxzl is forwarded in place of the empty string.
		ANetMsg msg = jjServices.jj_fecx("Z", req_khbs, req_jjdm, req_hbdm,
				req_jymm, req_hqjjzcxx, req_cxzl, listener, EMsgLevel.normal,
				msgFlag, cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}

	/**
	 * 交易账户查询
	 */
	public static final void fund_jyzhcx(java.lang.String khbs,
			java.lang.String yybdm, java.lang.String jymm,
			INetReceiveListener listener, String msgFlag) {
		int cmdVersion = 0;
		// Fixed version 0. Only the identity, branch code and password reach the builder.
		ANetMsg msg = jjServices.jj_jyzhcx("Z", khbs, yybdm, jymm, listener,
				EMsgLevel.normal, msgFlag, cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}

	/**
	 * 分红设置
	 */
	public static final void fund_fhsz(java.lang.String req_khbs,
			java.lang.String req_jjdm, java.lang.String req_fhbz,
			java.lang.String req_fhbl, java.lang.String req_Jymm,
			java.lang.String req_Wldz, String req_sfms,
			INetReceiveListener listener, String msgFlag) {
		int cmdVersion = 0;
		// Version is fixed at 0. The nick info from TradeAccounts fills the slot between the
		// password and req_sfms.
		ANetMsg msg = jjServices.jj_fhsz("Z", req_khbs, req_jjdm, req_fhbz,
				req_fhbl, req_Jymm, TradeAccounts.getNickInfo(), req_sfms,
				listener, EMsgLevel.normal, msgFlag, cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}

	/**
	 * 客户风险查询
	 */
	public static final void fund_fxcx(java.lang.String req_skhh,
			java.lang.String req_jjdm, INetReceiveListener listener,
			String msgFlag) {
		int cmdVersion = 0;
		// The short overload sends version 0 with just the customer and fund code. The longer
		// overload below adds survey and branch fields and reads its version from a resource.
		ANetMsg msg = jjServices.jj_fxcx("Z", req_skhh, req_jjdm, listener,
				EMsgLevel.normal, msgFlag, cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}

	/**
	 * 客户风险查询
	 */
	public static final void fund_fxcx(java.lang.String req_skhh,
			java.lang.String req_jjdm, String req_survey_sn,
			java.lang.String req_jymm, String req_yybdm,
			INetReceiveListener listener, String msgFlag) {
		// The version is read from the jy_riskinfo_cmdversion integer resource on every call. A
		// build with a different resource value therefore sends a different version without any
		// code change here.
		int cmdVersion = Res
				.getInteger(R.dimen.jy_riskinfo_cmdversion);
		ANetMsg msg = jjServices.jj_fxcx("Z", req_skhh, req_jjdm,
				req_survey_sn, req_jymm, req_yybdm, listener,
				EMsgLevel.normal, msgFlag, cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}

	/**
	 * 公司信息
	 */
	public static final void fund_gsxx(java.lang.String req_khbs,
			java.lang.String req_jjdm, java.lang.String req_jymm,
			INetReceiveListener listener, String msgFlag) {
		int cmdVersion = 0;
		// Fixed version 0 with identity, fund code and password only.
		ANetMsg msg = jjServices.jj_gsxx("Z", req_khbs, req_jjdm, req_jymm,
				listener, EMsgLevel.normal, msgFlag, cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}

	/**
	 * 行情查询
	 */
	public static final void fund_hqcx(java.lang.String req_khbs,
			java.lang.String req_jjdm, java.lang.String req_jymm,
			int req_dwOffset, int req_dwCount, java.lang.String req_sJjgsdm,
			java.lang.String req_sZtdm, java.lang.String req_sPoststr,
			java.lang.String req_sQryflag, INetReceiveListener listener,
			String msgFlag) {
		int cmdVersion = 3;
		// Version 3 is fixed, and "" goes into the slot that fund_hqcx6 fills from req_sYYCXBZ.
		// req_dwOffset and req_dwCount are forwarded unchanged, with no range check in this
		// method.
		ANetMsg msg = jjServices.jj_hqcx("Z", req_khbs, req_jjdm, req_jymm,
				req_dwOffset, req_dwCount, req_sJjgsdm, req_sZtdm,
				req_sPoststr, req_sQryflag, "", listener, EMsgLevel.normal,
				msgFlag, cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}

	/**
	 * 行情查询6
	 */
	public static final void fund_hqcx6(java.lang.String req_khbs,
			java.lang.String req_jjdm, java.lang.String req_jymm,
			int req_dwOffset, int req_dwCount, java.lang.String req_sJjgsdm,
			java.lang.String req_sZtdm, java.lang.String req_sPoststr,
			java.lang.String req_sQryflag, String req_sYYCXBZ,
			INetReceiveListener listener, String msgFlag, int cmdVersion) {

		// Same jj_hqcx builder as fund_hqcx, but the caller supplies both req_sYYCXBZ and the
		// version, so the two overloads can send the same fields at different versions.
		ANetMsg msg = jjServices.jj_hqcx("Z", req_khbs, req_jjdm, req_jymm,
				req_dwOffset, req_dwCount, req_sJjgsdm, req_sZtdm,
				req_sPoststr, req_sQryflag, req_sYYCXBZ, listener,
				EMsgLevel.normal, msgFlag, cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}

	/**
	 * 委托查询
	 */
	public static final void fund_wtcx(java.lang.String req_khbs,
			java.lang.String req_jjdm, java.lang.String req_lsh,
			java.lang.String req_jymm, java.lang.String req_wtType,
			INetReceiveListener listener, String msgFlag) {
		int cmdVersion = 0;
		// Passes "" for the trailing business-type field and uses version 0. fund_wtcx2 sends the
		// caller's req_ywlx and version through the same builder.
		ANetMsg msg = jjServices.jj_wtcx("Z", req_khbs, req_jjdm, req_lsh,
				req_jymm, req_wtType, "", listener, EMsgLevel.normal, msgFlag,
				cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}

	/**
	 * 委托查询
	 */
	public static final void fund_wtcx2(java.lang.String req_khbs,
			java.lang.String req_jjdm, java.lang.String req_lsh,
			java.lang.String req_jymm, java.lang.String req_wtType,
			java.lang.String req_ywlx, INetReceiveListener listener,
			String msgFlag, int cmdVersion) {
		// Identical to fund_wtcx apart from the forwarded req_ywlx and the caller-chosen
		// cmdVersion.
		ANetMsg msg = jjServices.jj_wtcx("Z", req_khbs, req_jjdm, req_lsh,
				req_jymm, req_wtType, req_ywlx, listener, EMsgLevel.normal,
				msgFlag, cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}

	/**
	 * 历史委托查询
	 */
	public static final void fund_lswtcx(java.lang.String req_khbs,
			java.lang.String req_jymm, java.lang.String req_ksrq,
			java.lang.String req_jsrq, java.lang.String req_jjdm,
			INetReceiveListener listener, String msgFlag) {
		int cmdVersion = 0;
		// Fixed version 0. The start and end dates are forwarded as strings, and their format and
		// order are left to the builder and server.
		ANetMsg msg = jjServices.jj_lswtcx("Z", req_khbs, req_jymm, req_ksrq,
				req_jsrq, req_jjdm, listener, EMsgLevel.normal, msgFlag,
				cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}

	/**
	 * 转换业务
	 */
	public static final void fund_zhyw(java.lang.String req_khbs,
			java.lang.String req_jjdm, java.lang.String req_gffss,
			java.lang.String req_dfjjdm, java.lang.String req_jymm,
			java.lang.String req_wldz, String req_sfms, String req_Opercode,
			INetReceiveListener listener, String msgFlag) {
		int cmdVersion = 0;
		// Version 0, with the nick info placed after the password. req_Opercode is forwarded in
		// the slot after req_sfms.
		ANetMsg msg = jjServices.jj_zhyw("Z", req_khbs, req_jjdm, req_gffss,
				req_dfjjdm, req_jymm, TradeAccounts.getNickInfo(), req_sfms,
				req_Opercode, listener, EMsgLevel.normal, msgFlag, cmdVersion,
				false);
		NetMsgSenderProxy.getInstance().send(msg);
	}

	/**
	 * 买卖信息查询
	 */
	public static final void fund_mmxxcx(java.lang.String req_khbs,
			java.lang.String req_jjdm, java.lang.String req_hbdm,
			java.lang.String req_jymm, java.lang.String req_ywFunNo,
			INetReceiveListener listener, String msgFlag, int cmdVersion) {
		// The caller picks the version. req_ywFunNo is forwarded as given, so the same method
		// serves more than one kind of buy or sell query.
		ANetMsg msg = jjServices.jj_mmxxcx("Z", req_khbs, req_jjdm, req_hbdm,
				req_jymm, req_ywFunNo, listener, EMsgLevel.normal, msgFlag,
				cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}

	/**
	 * 可赎批量撤回交易前询价
	 * 
	 * @param khbs
	 * @param jjdm
	 * @param hbdm
	 * @param jymm
	 * @param hqjjzcxx
	 * @param cxzl
	 * @param Jjgsdm
	 */
	public static final void jj_queryKSZTG(String khbs, String jjdm,
			String hbdm, String jymm, String hqjjzcxx, String cxzl,
			String Jjgsdm, INetReceiveListener listener, String msgFlag) {
		int cmdVersion = Res
				.getInteger(R.dimen.fund_ksztg_cmdversion);
		// This reads the same fund_ksztg_cmdversion resource as jj_confirmKSZTG, so the query and
		// the confirm that follows it always go out at the same version.
		ANetMsg msg = jjServices.jj_queryKSZTG("Z", khbs, jjdm, hbdm, jymm,
				hqjjzcxx, cxzl, Jjgsdm, listener, EMsgLevel.normal, msgFlag,
				cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}

	/**
	 * 可赎批量撤回交易(basic单笔账户)
	 * 
	 * @param khbs
	 * @param Yybdm
	 * @param jymm
	 * @param Jjzh
	 * @param Jyzh
	 * @param jjdm
	 * @param Sffs
	 * @param Wtsl
	 * @param wldz
	 */
	public static final void jj_confirmKSZTG(String khbs, String Yybdm,
			String jymm, String Jjzh, String Jyzh, String jjdm, String Sffs,
			String Wtsl, String wldz, INetReceiveListener listener,
			String msgFlag) {
		int cmdVersion = Res
				.getInteger(R.dimen.fund_ksztg_cmdversion);
		// Shares the version resource with jj_queryKSZTG. wldz is forwarded as received and not
		// replaced with the nick info.
		ANetMsg msg = jjServices.jj_confirmKSZTG("Z", khbs, Yybdm, jymm, Jjzh,
				Jyzh, jjdm, Sffs, Wtsl, wldz, listener, EMsgLevel.normal,
				msgFlag, cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}

	/**
	 * 买卖信息查询
	 */
	public static final void fund_mmxxcxThree(java.lang.String req_khbs,
			java.lang.String req_jjdm, java.lang.String req_hbdm,
			java.lang.String req_jymm, java.lang.String req_ywFunNo,
			String req_yybdm, String req_jysdm, String req_gddm,
			String req_czlx, String req_gljysdm, String req_glgddm,
			INetReceiveListener listener, String msgFlag, int cmdVersion) {
		// Extends fund_mmxxcx with req_yybdm, req_jysdm, req_gddm, req_czlx, req_gljysdm and
		// req_glgddm, and routes them through the separate jj_mmxxcxThree builder at the caller's
		// version.
		ANetMsg msg = jjServices.jj_mmxxcxThree("Z", req_khbs, req_jjdm,
				req_hbdm, req_jymm, req_ywFunNo, req_yybdm, req_jysdm,
				req_gddm, req_czlx, req_gljysdm, req_glgddm, listener,
				EMsgLevel.normal, msgFlag, cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}

	/**
	 * 定投协议下达
	 */
	public static final void fund_dtxd(String req_khbs, String req_yybdm,
			String req_jymm, String req_wldz, String req_jjdm,
			String req_mqtzje, String req_qmlx, String req_qmcs,
			String req_ksrq, String req_jsrq, String req_kkzq,
			String req_zqfsr, String req_tzms, String req_sffsls,
			String req_opCode, INetReceiveListener listener, String msgFlag) {
		ANetMsg msg = null;
		// The version comes from the jjdt_cmdversion resource and chooses between two jj_dtxd
		// overloads. With 1, the longer overload is used and req_opCode is sent in the slot after
		// req_sffsls.
		int cmdVersion = Res.getInteger(R.dimen.jjdt_cmdversion);
		if (cmdVersion == 0) {// cmdVersion为0时不传req_opCode
			msg = jjServices.jj_dtxd("Z", req_khbs, req_yybdm, req_jymm,
					TradeAccounts.getNickInfo(), req_jjdm, req_mqtzje, req_qmlx,
					req_qmcs, req_ksrq, req_jsrq, req_kkzq, req_zqfsr,
					req_tzms, req_sffsls, listener, EMsgLevel.normal, msgFlag,
					cmdVersion, false);
		} else if (cmdVersion == 1) {
			msg = jjServices.jj_dtxd("Z", req_khbs, req_yybdm, req_jymm,
					TradeAccounts.getNickInfo(), req_jjdm, req_mqtzje, req_qmlx,
					req_qmcs, req_ksrq, req_jsrq, req_kkzq, req_zqfsr,
					req_tzms, req_sffsls, req_opCode, listener,
					EMsgLevel.normal, msgFlag, cmdVersion, false);

		}
		// The send happens after the branch, so it receives whichever message the selected
		// overload built.
		NetMsgSenderProxy.getInstance().send(msg);
	}

	/**
	 * 定投协议查询
	 */
	public static final void fund_dtcx(String req_khbs, String req_yybdm,
			String req_jymm, String req_jjdm, INetReceiveListener listener,
			String msgFlag) {
		int cmdVersion = 0;
		// Fixed version 0 with identity, branch, password and fund code.
		ANetMsg msg = jjServices.jj_dtcx("Z", req_khbs, req_yybdm, req_jymm,
				req_jjdm, listener, EMsgLevel.normal, msgFlag, cmdVersion,
				false);
		NetMsgSenderProxy.getInstance().send(msg);
	}

	/**
	 * 定投协议撤单
	 */
	public static final void fund_dtcd(String req_khbs, String req_yybdm,
			String req_jymm, String req_wldz, short req_num,
			String[] req_wtrq_s, String[] req_wtbh_s, String[] req_lsh_s,
			String[] req_jjdm_s, INetReceiveListener listener, String msgFlag) {
		int cmdVersion = 0;
		// req_num and the four arrays are passed through as given. The nick info fills the slot
		// before the count, and no length check happens here.
		ANetMsg msg = jjServices.jj_dtcd("Z", req_khbs, req_yybdm, req_jymm,
				TradeAccounts.getNickInfo(), req_num, req_wtrq_s, req_wtbh_s,
				req_lsh_s, req_jjdm_s, listener, EMsgLevel.normal, msgFlag,
				cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}

	/**
	 * 定时申请
	 */
	public static final void fund_dsxd(String req_khbs, String req_yybdm,
			String req_jymm, String req_wldz, String req_jjdm,
			String req_sffs, String req_shzq, String req_shr,
			String req_mqshsl, String req_jebz, String req_ksrq,
			String req_jsrq, INetReceiveListener listener, String msgFlag) {
		int cmdVersion = 0;
		// Version 0. The schedule fields (req_shzq, req_shr, req_mqshsl, req_jebz and the date
		// range) are forwarded unchanged after the nick info.
		ANetMsg msg = jjServices.jj_dsxd("Z", req_khbs, req_yybdm, req_jymm,
				TradeAccounts.getNickInfo(), req_jjdm, req_sffs, req_shzq,
				req_shr, req_mqshsl, req_jebz, req_ksrq, req_jsrq, listener,
				EMsgLevel.normal, msgFlag, cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}

	/**
	 * 定时申请查询
	 */
	public static final void fund_dscx(String req_khbs, String req_yybdm,
			String req_jymm, String req_jjdm, INetReceiveListener listener,
			String msgFlag) {
		int cmdVersion = 1;
		// Version 1 is fixed. The value in the slot after the fund code comes from
		// SysConfigs.getDeviceAddress() and not from TradeAccounts.
		ANetMsg msg = jjServices.jj_dscx("Z", req_khbs, req_yybdm, req_jymm,
				req_jjdm, SysConfigs.getDeviceAddress(), listener,
				EMsgLevel.normal, msgFlag, cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}

	/**
	 * 定时申请撤单
	 */
	public static final void fund_dscd(String req_khbs, String req_yybdm,
			String req_jymm, String req_wldz, short req_num,
			String[] req_wtrq_s, String[] req_wtbh_s, String[] req_lsh_s,
			String[] req_jjdm_s, INetReceiveListener listener, String msgFlag) {
		int cmdVersion = 0;
		// Mirrors fund_dtcd argument for argument but calls the jj_dscd builder, so the same batch
		// shape is used to cancel scheduled requests.
		ANetMsg msg = jjServices.jj_dscd("Z", req_khbs, req_yybdm, req_jymm,
				TradeAccounts.getNickInfo(), req_num, req_wtrq_s, req_wtbh_s,
				req_lsh_s, req_jjdm_s, listener, EMsgLevel.normal, msgFlag,
				cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}

	/**
	 * 账户开户
	 */
	public static final void fund_zhkh(java.lang.String req_khbs,
			java.lang.String req_gsdm, java.lang.String req_jylx,
			java.lang.String req_jymm, java.lang.String req_wldz,
			java.lang.String req_yjjzh, java.lang.String req_khlx,
			java.lang.String req_jsfs, java.lang.String req_jszq,
			java.lang.String req_jbrxm, java.lang.String req_zjlx,
			java.lang.String req_zjhm, INetReceiveListener listener,
			String msgFlag, int cmdVersion) {
		// Delegates to the full overload with null for req_xb, req_txdz, req_yzbm, req_dhhm,
		// req_sjhm and req_email, and keeps the caller's version. Both overloads therefore end in
		// the same builder call.
		fund_zhkh(req_khbs, req_gsdm, req_jylx, req_jymm, req_wldz, req_yjjzh,
				req_khlx, req_jsfs, req_jszq, req_jbrxm, req_zjlx, req_zjhm,
				null, null, null, null, null, null, listener, msgFlag,
				cmdVersion);
	}

	/**
	 * 账户开户
	 */
	public static final void fund_zhkh(java.lang.String req_khbs,
			java.lang.String req_gsdm, java.lang.String req_jylx,
			java.lang.String req_jymm, java.lang.String req_wldz,
			java.lang.String req_yjjzh, java.lang.String req_khlx,
			java.lang.String req_jsfs, java.lang.String req_jszq,
			java.lang.String req_jbrxm, java.lang.String req_zjlx,
			java.lang.String req_zjhm, java.lang.String req_xb,
			java.lang.String req_txdz, java.lang.String req_yzbm,
			java.lang.String req_dhhm, java.lang.String req_sjhm,
			java.lang.String req_email, INetReceiveListener listener,
			String msgFlag, int cmdVersion) {
		// The nick info goes in the slot after the password, and all optional contact fields, null
		// or not, are forwarded unchanged.
		ANetMsg msg = jjServices.jj_zhkh("Z", req_khbs, req_gsdm, req_jylx,
				req_jymm, TradeAccounts.getNickInfo(), req_yjjzh, req_khlx,
				req_jsfs, req_jszq, req_jbrxm, req_zjlx, req_zjhm, req_xb,
				req_txdz, req_yzbm, req_dhhm, req_sjhm, req_email, listener,
				EMsgLevel.normal, msgFlag, cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}

	/**
	 * 风险测评答题提交
	 */
	public static final void fund_dttj(String req_khbslx, String req_khbs,
			String req_yybdm, String req_jymm, short req_num,
			String[] req_stbh_s, String[] req_stxx_s, String[] req_xxdf_s,
			INetReceiveListener listener, String msgFlag) {
		int cmdVersion = 0;
		// The short overload sends version 0 without a survey serial. The longer one fixes version
		// 5 and adds req_SURVEY_SN, so which overload is chosen decides both the fields and the
		// version.
		ANetMsg msg = jjServices.jj_fxcpsttj("Z", req_khbs, req_yybdm,
				req_jymm, req_num, req_stbh_s, req_stxx_s, req_xxdf_s,
				listener, EMsgLevel.normal, msgFlag, cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}

	/**
	 * 风险测评答题提交
	 */
	public static final void fund_dttj(String req_khbslx, String req_khbs,
			String req_yybdm, String req_jymm, short req_num,
			String[] req_stbh_s, String[] req_stxx_s, String[] req_xxdf_s,
			String req_SURVEY_SN, INetReceiveListener listener, String msgFlag) {
		int cmdVersion = 5;
		// Version 5 is fixed with req_SURVEY_SN. The answer count and three arrays are forwarded
		// as given.
		ANetMsg msg = jjServices.jj_fxcpsttj("Z", req_khbs, req_yybdm,
				req_jymm, req_num, req_stbh_s, req_stxx_s, req_xxdf_s,
				req_SURVEY_SN, listener, EMsgLevel.normal, msgFlag, cmdVersion,
				false);
		NetMsgSenderProxy.getInstance().send(msg);
	}

	/**
	 * 风险测评答题查询
	 */
	public static final void fund_fxcpst(String req_khbslx, String req_khbs,
			String req_yybdm, String req_jymm, INetReceiveListener listener,
			String msgFlag) {
		int cmdVersion = 0;
		// Fixed version 0 with identity, branch and password. The longer overload also sends the
		// survey class, serial and req_zkgsx, at the caller's version.
		ANetMsg msg = jjServices.jj_fxcpst("Z", req_khbs, req_yybdm, req_jymm,
				listener, EMsgLevel.normal, msgFlag, cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}

	/**
	 * 风险测评答题查询
	 */
	public static final void fund_fxcpst(String req_khbslx, String req_khbs,
			String req_yybdm, String req_jymm, String req_SURVEY_CLS,
			String req_SURVEY_SN, String req_zkgsx, int cmdVersion,
			INetReceiveListener listener, String msgFlag) {
		// The caller supplies cmdVersion, which appears before the listener in this overload's
		// parameter list.
		ANetMsg msg = jjServices.jj_fxcpst("Z", req_khbs, req_yybdm, req_jymm,
				req_SURVEY_CLS, req_SURVEY_SN, req_zkgsx, listener,
				EMsgLevel.normal, msgFlag, cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}

	/**
	 * LOF业务：场内认申购赎回
	 * 
	 * @param req_khbs
	 * @param req_yybdm
	 * @param req_jymm
	 * @param req_wldz
	 * @param req_jysdm
	 * @param req_gddm
	 * @param req_czlx
	 * @param req_jjdm
	 * @param req_wtsl
	 * @param listener
	 * @param msgFlag
	 * @param cmdVersion
	 */
	public static final void fund_lofyw(java.lang.String req_khbs,
			java.lang.String req_yybdm, java.lang.String req_jymm,
			java.lang.String req_wldz, java.lang.String req_jysdm,
			java.lang.String req_gddm, java.lang.String req_czlx,
			java.lang.String req_jjdm, java.lang.String req_wtsl,
			INetReceiveListener listener, String msgFlag, int cmdVersion) {
		// The caller picks the version. The nick info fills the slot after the password, ahead of
		// req_jysdm and the rest of the order fields.
		ANetMsg msg = jjServices.jj_lof("Z", req_khbs, req_yybdm, req_jymm,
				TradeAccounts.getNickInfo(), req_jysdm, req_gddm, req_czlx,
				req_jjdm, req_wtsl, listener, EMsgLevel.normal, msgFlag,
				cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}

	/**
	 * ETF下单
	 */
	public static final void fund_etfxd(java.lang.String req_khbs,
			java.lang.String req_yybdm, java.lang.String req_jymm,
			java.lang.String req_jysdm, java.lang.String req_gddm,
			java.lang.String req_czlx, java.lang.String req_jjdm,
			java.lang.String req_wtsl, java.lang.String req_cfgjysdm,
			java.lang.String req_cfgdm, java.lang.String req_gljysdm,
			java.lang.String req_glgddm, java.lang.String req_wldz,
			INetReceiveListener listener, String msgFlag, int cmdVersion) {
		// Unlike most builders here, jj_etfxd takes the nick info near the end, after req_glgddm.
		// It is read from TradeAccounts at call time.
		ANetMsg msg = jjServices.jj_etfxd("Z", req_khbs, req_yybdm, req_jymm,
				req_jysdm, req_gddm, req_czlx, req_jjdm, req_wtsl, req_cfgjysdm,
				req_cfgdm, req_gljysdm, req_glgddm,
				TradeAccounts.getNickInfo(), listener, EMsgLevel.normal,
				msgFlag, cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}

	/**
	 * ETF认购查询
	 */
	public static final void fund_etfrgcx(java.lang.String req_khbs,
			java.lang.String req_yybdm, java.lang.String req_jymm,
			java.lang.String req_jjdm, INetReceiveListener listener,
			String msgFlag, int cmdVersion) {
		// The version is chosen by the caller. The fund code, together with identity, branch and
		// password, goes to the builder.
		ANetMsg msg = jjServices.jj_etfrgcx("Z", req_khbs, req_yybdm, req_jymm,
				req_jjdm, listener, EMsgLevel.normal, msgFlag, cmdVersion,
				false);
		NetMsgSenderProxy.getInstance().send(msg);
	}

	/**
	 * ETF认购撤单
	 */
	public static final void fund_etfrgcd(java.lang.String req_khbs,
			java.lang.String req_yybdm, java.lang.String req_jymm,
			java.lang.String req_wldz, int num, java.lang.String[] req_wtrq,
			java.lang.String[] req_wtbh, java.lang.String[] req_jjdm,
			INetReceiveListener listener, String msgFlag, int cmdVersion) {
		// num is narrowed to short with a plain cast, which keeps only the low 16 bits: for
		// example, 40000 becomes 40000 − 65536 = −25536. Values from 0 to 32767 pass unchanged.
		ANetMsg msg = jjServices.jj_etfrgcd("Z", req_khbs, req_yybdm, req_jymm,
				TradeAccounts.getNickInfo(), (short) num, req_wtrq, req_wtbh,
				req_jjdm, listener, EMsgLevel.normal, msgFlag, cmdVersion,
				false);
		NetMsgSenderProxy.getInstance().send(msg);
	}

	/**
	 * 产品总信息
	 */
	public static final void fund_xjbcppzxx(java.lang.String req_khbs,
			java.lang.String req_yybdm, java.lang.String req_jymm,
			INetReceiveListener listener, String msgFlag, int cmdVersion) {
		// Only identity, branch and password are sent, at the caller's version.
		ANetMsg msg = jjServices.jj_xjbcppzxx("Z", req_khbs, req_yybdm,
				req_jymm, listener, EMsgLevel.normal, msgFlag, cmdVersion,
				false);
		NetMsgSenderProxy.getInstance().send(msg);
	}

	/**
	 * 产品查询
	 * 
	 * @param req_khbs
	 * @param req_yybdm
	 * @param req_jymm
	 * @param listener
	 * @param msgFlag
	 * @param cmdVersion
	 */
	public static final void fund_xjbcpcx(java.lang.String req_khbs,
			java.lang.String req_yybdm, java.lang.String req_jymm,
			java.lang.String req_cpdm, INetReceiveListener listener,
			String msgFlag, int cmdVersion) {
		// This overload has no product-type field. The next overload sends req_sCPLX through a
		// longer jj_xjbcpcx signature.
		ANetMsg msg = jjServices.jj_xjbcpcx("Z", req_khbs, req_yybdm,
				req_jymm, req_cpdm, listener, EMsgLevel.normal, msgFlag,
				cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}

	/**
	 * 产品查询
	 */
	public static final void fund_xjbcpcx(java.lang.String req_khbs,
			java.lang.String req_yybdm, java.lang.String req_jymm,
			java.lang.String req_cpdm, java.lang.String req_sCPLX,
			INetReceiveListener listener, String msgFlag, int cmdVersion) {
		// Same as the previous overload plus req_sCPLX, which selects the longer jj_xjbcpcx
		// builder.
		ANetMsg msg = jjServices.jj_xjbcpcx("Z", req_khbs, req_yybdm,
				req_jymm, req_cpdm, req_sCPLX, listener, EMsgLevel.normal,
				msgFlag, cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}

	/**
	 * 产品申请
	 */
	public static final void fund_xjbcpsq(java.lang.String req_khbs,
			java.lang.String req_yybdm, java.lang.String req_jymm,
			java.lang.String req_cpdm, java.lang.String req_bled,
			java.lang.String req_cpztbz, java.lang.String req_yxqx,
			java.lang.String req_ztqx, java.lang.String req_wldz,
			INetReceiveListener listener, String msgFlag, int cmdVersion) {
		// Product fields are forwarded unchanged, and the nick info is inserted after req_ztqx.
		ANetMsg msg = jjServices.jj_xjbcpsq("Z", req_khbs, req_yybdm,
				req_jymm, req_cpdm, req_bled, req_cpztbz, req_yxqx, req_ztqx,
				TradeAccounts.getNickInfo(), listener, EMsgLevel.normal,
				msgFlag, cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}

	/**
	 * 预约取款查询
	 */
	public static final void fund_yyqkcx(java.lang.String req_khbs,
			java.lang.String req_yybdm, java.lang.String req_jymm,
			java.lang.String req_cpdm, INetReceiveListener listener,
			String msgFlag, int cmdVersion) {
		// Caller-chosen version, with identity, branch, password and product code.
		ANetMsg msg = jjServices.jj_yyqkcx("Z", req_khbs, req_yybdm, req_jymm,
				req_cpdm, listener, EMsgLevel.normal, msgFlag, cmdVersion,
				false);
		NetMsgSenderProxy.getInstance().send(msg);
	}

	/**
	 * 预约取款设置
	 */
	public static final void fund_yyqksz(java.lang.String req_khbs,
			java.lang.String req_yybdm, java.lang.String req_jymm,
			java.lang.String req_cpdm, java.lang.String req_yyqkrq,
			java.lang.String req_yyqkje, java.lang.String req_action,
			java.lang.String req_wldz, INetReceiveListener listener,
			String msgFlag, int cmdVersion) {
		// The nick info is placed after req_action. req_yyqkrq and req_yyqkje are forwarded as
		// strings with no parsing here.
		ANetMsg msg = jjServices.jj_yyqksz("Z", req_khbs, req_yybdm, req_jymm,
				req_cpdm, req_yyqkrq, req_yyqkje, req_action,
				TradeAccounts.getNickInfo(), listener, EMsgLevel.normal,
				msgFlag, cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}

	/**
	 * 收益查询
	 */
	public static final void fund_yysycx(java.lang.String req_khbs,
			java.lang.String req_yybdm, java.lang.String req_jymm,
			INetReceiveListener listener, String msgFlag, int cmdVersion) {
		// Only identity, branch and password are sent, at the caller's version.
		ANetMsg msg = jjServices.jj_yysycx("Z", req_khbs, req_yybdm, req_jymm,
				listener, EMsgLevel.normal, msgFlag, cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}

	/**
	 * 续约
	 */
	public static final void fund_xjbxyqy(java.lang.String req_khbs,
			java.lang.String req_yybdm, java.lang.String req_jymm,
			java.lang.String req_cpdm, INetReceiveListener listener,
			String msgFlag, int cmdVersion) {
		// Calls jj_xjbxuqy, whose name differs from this method's. The overload below adds
		// req_sCPLX.
		ANetMsg msg = jjServices.jj_xjbxuqy("Z", req_khbs, req_yybdm, req_jymm,
				req_cpdm, listener, EMsgLevel.normal, msgFlag, cmdVersion,
				false);
		NetMsgSenderProxy.getInstance().send(msg);
	}

	/**
	 * 续约
	 */
	public static final void fund_xjbxyqy(java.lang.String req_khbs,
			java.lang.String req_yybdm, java.lang.String req_jymm,
			java.lang.String req_cpdm, java.lang.String req_sCPLX,
			INetReceiveListener listener, String msgFlag, int cmdVersion) {
		// Same builder as the previous overload, with req_sCPLX added.
		ANetMsg msg = jjServices.jj_xjbxuqy("Z", req_khbs, req_yybdm, req_jymm,
				req_cpdm, req_sCPLX, listener, EMsgLevel.normal, msgFlag,
				cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}

	/**
	 * 签约合同
	 */
	public static final void fund_xjbqyht(java.lang.String req_khbs,
			java.lang.String req_yybdm, java.lang.String req_jymm,
			java.lang.String req_cpdm, short req_dwIndex, short req_dwCount,
			INetReceiveListener listener, String msgFlag, int cmdVersion) {
		// req_dwIndex and req_dwCount are shorts forwarded unchanged, with no bounds check in this
		// method.
		ANetMsg msg = jjServices.jj_xjbqyht("Z", req_khbs, req_yybdm, req_jymm,
				req_cpdm, req_dwIndex, req_dwCount, listener,
				EMsgLevel.normal, msgFlag, cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}

	/**
	 * 预约查询
	 * 
	 * @param req_khbsls
	 * @param req_khbs
	 * @param req_yybdm
	 * @param req_jymm
	 * @param listener
	 * @param msgFlag
	 * @param cmdVersion
	 */
	public static final void fund_xjbxycx(java.lang.String req_khbsls,
			java.lang.String req_khbs, java.lang.String req_yybdm,
			java.lang.String req_jymm, java.lang.String req_cpdm,
			java.lang.String req_czlx, java.lang.String req_wldz,
			java.lang.String req_xllx, INetReceiveListener listener,
			String msgFlag, int cmdVersion) {
		// Delegates with "" for req_khqx and req_zcfw, so callers of this overload always send
		// those two fields empty.
		fund_xjbxycx(req_khbsls, req_khbs, req_yybdm, req_jymm, req_cpdm,
				req_czlx, req_wldz, req_xllx, "", "", listener, msgFlag,
				cmdVersion);
	}

	/**
	 * 预约查询
	 * 
	 * @param req_khbsls
	 * @param req_khbs
	 * @param req_yybdm
	 * @param req_jymm
	 * @param listener
	 * @param msgFlag
	 * @param cmdVersion
	 */
	public static final void fund_xjbxycx(java.lang.String req_khbsls,
			java.lang.String req_khbs, java.lang.String req_yybdm,
			java.lang.String req_jymm, java.lang.String req_cpdm,
			java.lang.String req_czlx, java.lang.String req_wldz,
			java.lang.String req_xllx, java.lang.String req_khqx,
			java.lang.String req_zcfw, INetReceiveListener listener,
			String msgFlag, int cmdVersion) {
		// The first slot takes req_khbsls from the caller and not "Z". The nick info fills the
		// slot after req_czlx.
		ANetMsg msg = jjServices.jj_xjbxycx(req_khbsls, req_khbs, req_yybdm,
				req_jymm, req_cpdm, req_czlx, TradeAccounts.getNickInfo(),
				req_xllx, req_khqx, req_zcfw, listener, EMsgLevel.normal,
				msgFlag, cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}

	/**
	 * 理财明细查询
	 * 
	 * @param req_khbs
	 * @param req_jymm
	 * @param req_yybdm
	 * @param req_jjzh
	 * @param req_jjjyzh
	 * @param req_jjdm
	 * @param listener
	 * @param msgFlag
	 * @param cmdVersion
	 */
	public static final void fund_dqlcmxcx(java.lang.String req_khbs,
			java.lang.String req_jymm, java.lang.String req_yybdm,
			java.lang.String req_jjzh, java.lang.String req_jjjyzh,
			java.lang.String req_jjdm, INetReceiveListener listener,
			String msgFlag, int cmdVersion) {
		// Caller-chosen version. The fund account, trade account and fund code follow the password
		// and branch code.
		ANetMsg msg = jjServices.jj_dqlcmxcx("Z", req_khbs, req_jymm,
				req_yybdm, req_jjzh, req_jjjyzh, req_jjdm, listener,
				EMsgLevel.normal, msgFlag, cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}

	/**
	 * 担保品划转记录查询
	 * 
	 * @param sKHBSLX
	 * @param sKHBS
	 * @param sJYMM
	 * @param sYYBDM
	 * @param sJYSDM
	 * @param sZQDM
	 * @param sQSRQ
	 * @param sZZRQ
	 * @param sPostStr
	 * @param nCount
	 * @param listener
	 * @param msgFlag
	 */
	public static final void reqDbpjlCx(String sKHBSLX, String sKHBS,
			String sJYMM, String sYYBDM, String sJYSDM, String sZQDM,
			String sQSRQ, String sZZRQ, String sPostStr, short nCount,
			INetReceiveListener listener, String msgFlag) {
		// The only method here that takes its version from JyQueryFieldsConfigs and builds through
		// JYServices and not jjServices. nCount is a short and is forwarded unchanged.
		int cmdVersion = JyQueryFieldsConfigs.get_jy_dbpjlcx_cmdversion();
		ANetMsg msg = JYServices.jy_dbphzjlcx(sKHBSLX, sKHBS, sJYMM, sYYBDM,
				sJYSDM, sZQDM, sQSRQ, sZZRQ, sPostStr, nCount, listener,
				EMsgLevel.normal, msgFlag, cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}
	
	/**
	 * 协议查询
	 */
	public static final void fund_xycx(String khbs, String jyxw, String jjdm, String jjgs,
			String sJYMM, INetReceiveListener listener, String msgFlag) {
		int cmdVersion = 1;
		// Version 1 is fixed, and jyxw, jjdm and jjgs go to the builder as received.
		ANetMsg msg = jjServices.jj_xycx("Z", khbs, jyxw, jjdm, jjgs, sJYMM,
				listener, EMsgLevel.normal, msgFlag, cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}
	
	/**
	 * 协议签订/解除
	 * @param req_khbs
	 * @param req_czlx
		A增加,M变更,L解除
	 * @param req_jyxw
	 * @param req_xydm
	 * @param req_jjdm
	 * @param req_jjgs
	 * @param req_sfsh
	 * @param req_je
	 * @param req_dqdezl
	 * @param req_zqlx
	 * @param req_zqsl
	 * @param req_xqkkr
		协议期限依据收益标准币种的交易日为基准
	 * @param req_xyqx
		协议期限依据收益标准币种的日自然日为基准
	 * @param req_czbz
		创建或者生效,当创建时交易所可以创建多个协议,当生效时交易所只生效一个 协议
	 * @param req_yxsbcs
		(依据产品特性来,技术开放连接)
	 * @param req_wldz
	 * @param req_Opercode
	 * @param req_sJJMM
	 * @param req_sFKR
	 * @param cmdVersion
	 * @param listener
	 * @param msgFlag
	 */
	public static final void fund_xywh(String req_khbs, String req_czlx, 
			String req_jyxw, String req_xydm, String req_jjdm, String req_jjgs, 
			String req_sfsh, String req_je, String req_dqdezl, String req_zqlx, 
			String req_zqsl, String req_xqkkr, String req_xyqx, String req_czbz, 
			String req_yxsbcs, String req_wldz, String req_Opercode, String req_sJJMM, String req_sFKR, 
			int cmdVersion, INetReceiveListener listener, String msgFlag) {
		// The caller supplies cmdVersion, and req_wldz is forwarded directly and not replaced with
		// the nick info. All twenty fields pass through unchanged in declaration order.
		ANetMsg msg = jjServices.jj_xywh("Z", req_khbs, req_czlx, 
				req_jyxw, req_xydm, req_jjdm, req_jjgs, 
				req_sfsh, req_je, req_dqdezl, req_zqlx, 
				req_zqsl, req_xqkkr, req_xyqx, req_czbz, 
				req_yxsbcs, req_wldz, req_Opercode, req_sJJMM, req_sFKR, 
				listener, EMsgLevel.normal, msgFlag,cmdVersion, false);
		NetMsgSenderProxy.getInstance().send(msg);
	}

}
