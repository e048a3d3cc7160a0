package com.fennovik.common.protocol.service;

import com.fennovik.common.net.ANetMsg;
import com.fennovik.common.net.EMsgLevel;
import com.fennovik.common.net.conn.ConnInfo;
import com.fennovik.common.net.receiver.INetReceiveListener;
import com.fennovik.common.protocol.jy.JYCCCXProtocol;
import com.fennovik.common.protocol.jy.JYGFCXProtocol;
import com.fennovik.common.protocol.jy.JYKHXXZLCXProtocol;
import com.fennovik.common.protocol.jy.JYKMGSCX2Protocol;
import com.fennovik.common.protocol.jy.JYKMGSCXProtocol;
import com.fennovik.common.protocol.jy.JYLSCJCXProtocol;
import com.fennovik.common.protocol.jy.JYXGJYMMProtocol;
import com.fennovik.common.protocol.jy.JYXGPHCXProtocol;
import com.fennovik.common.protocol.jy.JYYZZJHBProtocol;
import com.fennovik.common.protocol.jy.JYYZZZCXProtocol;
import com.fennovik.common.protocol.jy.JYYZZZLSMXCXProtocol;
import com.fennovik.common.protocol.jy.JYYZZZYHCXProtocol;
import com.fennovik.common.protocol.jy.JYZJLSCXProtocol;

/**
 * Static factory methods that fill a trading protocol object from their arguments
 * and wrap it in a network message ready for sending.
 */
public class JYServices {

	/**
	 * 交易-流水成交查询
	 * 
	 * @param sKHBSLX
	 * @param sKHBS
	 * @param sJYMM
	 * @param sGDMS
	 * @param sZQBSLX
	 * @param sZQBS
	 * @param sHTXH
	 * @param sQSRQ
	 * @param sZZRQ
	 * @param sCXTS
	 * @param sYYBDM
	 * @param khh
	 * @param sQueryType
	 * @param netListener
	 * @param level
	 * @param msgFlag
	 * @param cmdVersion
	 * @param isReSend
	 * @return
	 */
	public static ANetMsg jy_lscjcx(final String sKHBSLX, final String sKHBS, final String sJYMM, final String sGDMS, final String sZQBSLX, final String sZQBS, final String sHTXH, final String sQSRQ, final String sZZRQ, final String sCXTS,
	        final String sYYBDM, final String khh, final String sQueryType, INetReceiveListener netListener, EMsgLevel level, final String msgFlag, final int cmdVersion, final boolean isReSend) {
		// As in every factory in this class, only the listed fields are filled, and none of the
		// arguments is checked. A null or empty string is stored in the request exactly as passed,
		// and all fields are set before the protocol is handed to NetMsg.
		JYLSCJCXProtocol protocol = new JYLSCJCXProtocol( msgFlag, cmdVersion );
		protocol.req_sKHBSLX = sKHBSLX;
		protocol.req_sKHBS = sKHBS;
		protocol.req_sJYMM = sJYMM;
		protocol.req_sGDMS = sGDMS;
		protocol.req_sZQBSLX = sZQBSLX;
		protocol.req_sZQBS = sZQBS;
		protocol.req_sHTXH = sHTXH;
		protocol.req_sQSRQ = sQSRQ;
		protocol.req_sZZRQ = sZZRQ;
		protocol.req_sCXTS = sCXTS;
		protocol.req_sYYBDM = sYYBDM;
		protocol.req_sKHH = khh;
		protocol.req_sQueryType = sQueryType;

		// Every factory in this class builds its connection with the same argument 8. Changing it
		// in one method moves only that request onto a different connection setting.
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost( 8 );
		// NetMsg takes its arguments in a different order from the factory parameters: flag,
		// level, protocol, connection, resend flag, listener. The msgFlag given to the protocol
		// constructor is passed again here, so the message and its protocol carry the same flag.
		ANetMsg netMsg = new NetMsg( msgFlag, level, protocol, connInfo, isReSend, netListener );

		return netMsg;
	}

	/**
	 * Paged form of the trade flow query. It also sets count, offset, Poststr, Qryflag and
	 * ProType. The shorter overload above sets none of these, so they keep whatever
	 * JYLSCJCXProtocol starts them with.
	 */
	public static ANetMsg jy_lscjcx(final String sKHBSLX, final String sKHBS, final String sJYMM, final String sGDMS, final String sZQBSLX, final String sZQBS, final String sHTXH, final String sQSRQ, final String sZZRQ, final String sCXTS,
	        final String sYYBDM, final String khh, int wCount, int Offset, final String QueryType, final String Poststr, final String Qryflag, final String ProType, INetReceiveListener netListener, EMsgLevel level,
	        final String msgFlag, final int cmdVersion, final boolean isReSend) {
		JYLSCJCXProtocol protocol = new JYLSCJCXProtocol( msgFlag, cmdVersion );
		protocol.req_sKHBSLX = sKHBSLX;
		protocol.req_sKHBS = sKHBS;
		protocol.req_sJYMM = sJYMM;
		protocol.req_sGDMS = sGDMS;
		protocol.req_sZQBSLX = sZQBSLX;
		protocol.req_sZQBS = sZQBS;
		protocol.req_sHTXH = sHTXH;
		protocol.req_sQSRQ = sQSRQ;
		protocol.req_sZZRQ = sZZRQ;
		protocol.req_sCXTS = sCXTS;
		protocol.req_sYYBDM = sYYBDM;
		protocol.req_sKHH = khh;
		// The int arguments are narrowed to short by plain casts, so only values from -32768 to
		// 32767 arrive unchanged. A count of 40000 is sent as -25536, and a value of 65536 becomes
		// 0, with no error raised. jy_gfcx avoids this by taking short parameters directly.
		protocol.req_wCount = ( short ) wCount;
		protocol.req_wOffset = ( short ) Offset;
		protocol.req_sQueryType = QueryType;
		protocol.req_sPoststr = Poststr;
		protocol.req_sQryflag = Qryflag;
		protocol.req_sProType = ProType;
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost( 8 );
		ANetMsg netMsg = new NetMsg( msgFlag, level, protocol, connInfo, isReSend, netListener );

		return netMsg;
	}

	/**
	 * 新股配号查询
	 * 
	 * @param sKHBSLX
	 * @param sKHBS
	 * @param sJYMM
	 * @param sGDMS
	 * @param sZQBSLX
	 * @param sZQBS
	 * @param sQSRQ
	 * @param sZZRQ
	 * @param sCXTS
	 * @param sYYBDM
	 * @param khh
	 * @param sZQBZ
	 * @param netListener
	 * @param level
	 * @param msgFlag
	 * @param cmdVersion
	 * @param isReSend
	 * @return
	 */
	public static ANetMsg jy_xgphcx(final String sKHBSLX, final String sKHBS, final String sJYMM, final String sGDMS, final String sZQBSLX, final String sZQBS, final String sQSRQ, final String sZZRQ, final String sCXTS, final String sYYBDM,
	        final String khh, final String sZQBZ, INetReceiveListener netListener, EMsgLevel level, final String msgFlag, final int cmdVersion, final boolean isReSend) {
		JYXGPHCXProtocol protocol = new JYXGPHCXProtocol( msgFlag, cmdVersion );
		protocol.req_sKHBSLX = sKHBSLX;
		protocol.req_sKHBS = sKHBS;
		protocol.req_sJYMM = sJYMM;
		protocol.req_sGDMS = sGDMS;
		protocol.req_sZQBSLX = sZQBSLX;
		protocol.req_sZQBS = sZQBS;
		protocol.req_sQSRQ = sQSRQ;
		protocol.req_sZZRQ = sZZRQ;
		protocol.req_sCXTS = sCXTS;
		protocol.req_sYYBDM = sYYBDM;
		// This protocol names its customer number field req_khh, whereas JYLSCJCXProtocol uses
		// req_sKHH. A line copied between factories has to be matched to the field name of the
		// target class.
		protocol.req_khh = khh;
		protocol.req_sZQBZ = sZQBZ;
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost( 8 );
		ANetMsg netMsg = new NetMsg( msgFlag, level, protocol, connInfo, isReSend, netListener );

		return netMsg;
	}

	/**
	 * 股份查询
	 * 
	 * @param sKHBSLX
	 * @param sKHBS
	 * @param sJYMM
	 * @param sZQBSLX
	 * @param sZQBS
	 * @param sGDMS
	 * @param sCXLX
	 * @param sYYBDM
	 * @param khh
	 * @param wCount
	 * @param wOffset
	 * @param netListener
	 * @param level
	 * @param msgFlag
	 * @param cmdVersion
	 * @param isReSend
	 * @return
	 */
	public static ANetMsg jy_gfcx(final String sKHBSLX, final String sKHBS, final String sJYMM, final String sZQBSLX, final String sZQBS, final String sGDMS, final String sCXLX, final String sYYBDM, final String khh,
	        final short wCount, final short wOffset, INetReceiveListener netListener, EMsgLevel level, final String msgFlag, final int cmdVersion, final boolean isReSend) {
		JYGFCXProtocol protocol = new JYGFCXProtocol( msgFlag, cmdVersion );
		protocol.req_sKHBSLX = sKHBSLX;
		protocol.req_sKHBS = sKHBS;
		protocol.req_sJYMM = sJYMM;
		protocol.req_sZQBSLX = sZQBSLX;
		protocol.req_sZQBS = sZQBS;
		protocol.req_sGDMS = sGDMS;
		protocol.req_sCXLX = sCXLX;
		protocol.req_sYYBDM = sYYBDM;
		protocol.req_sKHH = khh;
		// wCount and wOffset are already shorts here, so no narrowing takes place, unlike in the
		// paged jy_lscjcx.
		protocol.req_wCount = wCount;
		protocol.req_wOffset = wOffset;
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost( 8 );
		ANetMsg netMsg = new NetMsg( msgFlag, level, protocol, connInfo, isReSend, netListener );

		return netMsg;
	}

	/**
	 * 银行银证转账-银行查询
	 * 
	 * @param zjzh
	 * @param jymm
	 * @param yybdm
	 * @param kkh
	 * @param netListener
	 * @param level
	 * @param msgFlag
	 * @param cmdVersion
	 * @param isReSend
	 * @return
	 */
	public static ANetMsg jy_yzzzyhcx(final String zjzh, final String jymm, final String yybdm, final String kkh, INetReceiveListener netListener, EMsgLevel level, final String msgFlag, final int cmdVersion,
	        final boolean isReSend) {
		JYYZZZYHCXProtocol protocol = new JYYZZZYHCXProtocol( msgFlag, cmdVersion );
		protocol.req_zjzh = zjzh;
		protocol.req_jymm = jymm;
		protocol.req_yybdm = yybdm;
		protocol.req_kkh = kkh;
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost( 8 );
		ANetMsg netMsg = new NetMsg( msgFlag, level, protocol, connInfo, isReSend, netListener );

		return netMsg;
	}

	/**
	 * 银行银证转账-流水明细查询
	 * 
	 * @param qsrq
	 * @param zzrq
	 * @param zjzh
	 * @param hbdm
	 * @param yhdm
	 * @param yhzh
	 * @param cqklsh
	 * @param cqlb
	 * @param cljg
	 * @param khlb
	 * @param yybdm
	 * @param yybtjbz
	 * @param rec_st
	 * @param offset
	 * @param sJJMM
	 * @param netListener
	 * @param level
	 * @param msgFlag
	 * @param cmdVersion
	 * @param isReSend
	 * @return
	 */
	public static ANetMsg jy_yzzzlsmxcx(final String qsrq, final String zzrq, final String zjzh, final String hbdm, final String yhdm, final String yhzh, final String cqklsh, final String cqlb, final String cljg,
	        final String khlb, final String yybdm, final String yybtjbz, final String rec_st, final String offset, final String sJJMM, INetReceiveListener netListener, EMsgLevel level, final String msgFlag,
	        final int cmdVersion, final boolean isReSend) {

		JYYZZZLSMXCXProtocol protocol = new JYYZZZLSMXCXProtocol( msgFlag, cmdVersion );

		protocol.req_qsrq = qsrq;
		protocol.req_zzrq = zzrq;
		protocol.req_zjzh = zjzh;
		protocol.req_hbdm = hbdm;
		protocol.req_yhdm = yhdm;
		protocol.req_yhzh = yhzh;
		protocol.req_cqklsh = cqklsh;
		protocol.req_cqlb = cqlb;
		protocol.req_cljg = cljg;
		protocol.req_khlb = khlb;
		protocol.req_yybdm = yybdm;
		protocol.req_yybtjbz = yybtjbz;
		protocol.req_rec_st = rec_st;
		// In this request the offset is passed as a String and stored as given. It is not the
		// short count used by jy_gfcx and the paged jy_lscjcx.
		protocol.req_offset = offset;
		protocol.req_sJJMM = sJJMM;

		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost( 8 );
		ANetMsg netMsg = new NetMsg( msgFlag, level, protocol, connInfo, isReSend, netListener );

		return netMsg;
	}

	/**
	 * 银证转账-查询
	 * 
	 * @param khbslx
	 * @param khbs
	 * @param htxh
	 * @param cxms
	 * @param sYYBDM
	 * @param sKHH
	 * @param sJYMM
	 * @param netListener
	 * @param level
	 * @param msgFlag
	 * @param cmdVersion
	 * @param isReSend
	 * @return
	 */
	public static ANetMsg jy_yzzzcx(final String khbslx, final String khbs, final String htxh, final String cxms, final String sYYBDM, final String sKHH, final String sJYMM, INetReceiveListener netListener, EMsgLevel level,
	        final String msgFlag, final int cmdVersion, final boolean isReSend) {
		JYYZZZCXProtocol protocol = new JYYZZZCXProtocol( msgFlag, cmdVersion );
		protocol.req_khbslx = khbslx;
		protocol.req_khbs = khbs;
		protocol.req_htxh = htxh;
		protocol.req_cxms = cxms;
		protocol.req_sYYBDM = sYYBDM;
		protocol.req_sKHH = sKHH;
		protocol.req_sJYMM = sJYMM;

		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost( 8 );
		ANetMsg netMsg = new NetMsg( msgFlag, level, protocol, connInfo, isReSend, netListener );

		return netMsg;
	}

	/**
	 * 交易-银证转账-银证互报
	 * 
	 * @param zjzh
	 * @param hbdm
	 * @param zjmm
	 * @param yhdm
	 * @param yhmm
	 * @param hbfx
	 * @param zjfss
	 * @param bzxx
	 * @param sYYBDM
	 * @param wldz
	 * @param jymm
	 * @param dyzjzh
	 * @param netListener
	 * @param level
	 * @param msgFlag
	 * @param cmdVersion
	 * @param isReSend
	 * @return
	 */
	public static ANetMsg jy_yzzjhb(final String zjzh, final String hbdm, final String zjmm, final String yhdm, final String yhmm, final String hbfx, final String zjfss, final String bzxx, final String sYYBDM,
	        final String wldz, final String jymm, final String dyzjzh, INetReceiveListener netListener, EMsgLevel level, final String msgFlag, final int cmdVersion, final boolean isReSend) {
		// Fills the same twelve fields as the twelve-field jy_dzh_yzzjhb overload. Any field added
		// here has to be added there as well if the two are to keep sending identical requests.
		JYYZZJHBProtocol protocol = new JYYZZJHBProtocol( msgFlag, cmdVersion );
		protocol.req_zjzh = zjzh;
		protocol.req_hbdm = hbdm;
		protocol.req_zjmm = zjmm;
		protocol.req_yhdm = yhdm;
		protocol.req_yhmm = yhmm;
		protocol.req_hbfx = hbfx;
		protocol.req_zjfss = zjfss;
		protocol.req_bzxx = bzxx;
		protocol.req_sYYBDM = sYYBDM;
		protocol.req_wldz = wldz;
		protocol.req_jymm = jymm;
		protocol.req_dyzjzh = dyzjzh;
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost( 8 );
		ANetMsg netMsg = new NetMsg( msgFlag, level, protocol, connInfo, isReSend, netListener );

		return netMsg;
	}

	/**
	 * 交易-银证转账-银证互报
	 * 
	 * @param zjzh
	 * @param hbdm
	 * @param zjmm
	 * @param yhdm
	 * @param yhmm
	 * @param hbfx
	 * @param zjfss
	 * @param bzxx
	 * @param sYYBDM
	 * @param wldz
	 * @param jymm
	 * @param dyzjzh
	 * @param dyzjzhzcbs
	 * @param hbzjzh
	 * @param hbzjzhzcbs
	 * @param zzjzh
	 * @param netListener
	 * @param level
	 * @param msgFlag
	 * @param cmdVersion
	 * @param isReSend
	 * @return
	 */
	public static ANetMsg jy_dzh_yzzjhb(final String zjzh, final String hbdm, final String zjmm, final String yhdm, final String yhmm, final String hbfx, final String zjfss, final String bzxx, final String sYYBDM,
	        final String wldz, final String jymm, final String dyzjzh, final String dyzjzhzcbs, final String hbzjzh, final String hbzjzhzcbs, final String zzjzh, INetReceiveListener netListener, EMsgLevel level,
	        final String msgFlag, final int cmdVersion, final boolean isReSend) {
		// This overload is the only one that also sets dyzjzhzcbs, hbzjzh, hbzjzhzcbs and zzjzh.
		// The two shorter jy_dzh_yzzjhb overloads and jy_yzzjhb leave them at the protocol
		// defaults.
		JYYZZJHBProtocol protocol = new JYYZZJHBProtocol( msgFlag, cmdVersion );
		protocol.req_zjzh = zjzh;
		protocol.req_hbdm = hbdm;
		protocol.req_zjmm = zjmm;
		protocol.req_yhdm = yhdm;
		protocol.req_yhmm = yhmm;
		protocol.req_hbfx = hbfx;
		protocol.req_zjfss = zjfss;
		protocol.req_bzxx = bzxx;
		protocol.req_sYYBDM = sYYBDM;
		protocol.req_wldz = wldz;
		protocol.req_jymm = jymm;
		protocol.req_dyzjzh = dyzjzh;
		protocol.req_dyzjzhzcbs = dyzjzhzcbs;
		protocol.req_hbzjzh = hbzjzh;
		protocol.req_hbzjzhzcbs = hbzjzhzcbs;
		protocol.req_zzjzh = zzjzh;

		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost( 8 );
		ANetMsg netMsg = new NetMsg( msgFlag, level, protocol, connInfo, isReSend, netListener );

		return netMsg;
	}

	/**
	 * Same parameters and body as jy_yzzjhb, and it fills the same twelve fields. It differs from
	 * that method only in its name.
	 */
	public static ANetMsg jy_dzh_yzzjhb(final String zjzh, final String hbdm, final String zjmm, final String yhdm, final String yhmm, final String hbfx, final String zjfss, final String bzxx, final String sYYBDM,
	        final String wldz, final String jymm, final String dyzjzh, INetReceiveListener netListener, EMsgLevel level, final String msgFlag, final int cmdVersion, final boolean isReSend) {
		JYYZZJHBProtocol protocol = new JYYZZJHBProtocol( msgFlag, cmdVersion );
		protocol.req_zjzh = zjzh;
		protocol.req_hbdm = hbdm;
		protocol.req_zjmm = zjmm;
		protocol.req_yhdm = yhdm;
		protocol.req_yhmm = yhmm;
		protocol.req_hbfx = hbfx;
		protocol.req_zjfss = zjfss;
		protocol.req_bzxx = bzxx;
		protocol.req_sYYBDM = sYYBDM;
		protocol.req_wldz = wldz;
		protocol.req_jymm = jymm;
		protocol.req_dyzjzh = dyzjzh;
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost( 8 );
		ANetMsg netMsg = new NetMsg( msgFlag, level, protocol, connInfo, isReSend, netListener );

		return netMsg;
	}

	/**
	 * Shortest overload. wldz, jymm and dyzjzh are not set either, so only the nine leading
	 * request fields carry caller values and the rest keep the defaults of JYYZZJHBProtocol.
	 */
	public static ANetMsg jy_dzh_yzzjhb(final String zjzh, final String hbdm, final String zjmm, final String yhdm, final String yhmm, final String hbfx, final String zjfss, final String bzxx, final String sYYBDM,
	        INetReceiveListener netListener, EMsgLevel level, final String msgFlag, final int cmdVersion, final boolean isReSend) {
		JYYZZJHBProtocol protocol = new JYYZZJHBProtocol( msgFlag, cmdVersion );
		protocol.req_zjzh = zjzh;
		protocol.req_hbdm = hbdm;
		protocol.req_zjmm = zjmm;
		protocol.req_yhdm = yhdm;
		protocol.req_yhmm = yhmm;
		protocol.req_hbfx = hbfx;
		protocol.req_zjfss = zjfss;
		protocol.req_bzxx = bzxx;
		protocol.req_sYYBDM = sYYBDM;
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost( 8 );
		ANetMsg netMsg = new NetMsg( msgFlag, level, protocol, connInfo, isReSend, netListener );

		return netMsg;
	}

	/**
	 * 交易-资金流水查询
	 * 
	 * @param khbslx
	 * @param khbs
	 * @param qsrq
	 * @param zzrq
	 * @param cxts
	 * @param jymm
	 * @param yybdm
	 * @param khh
	 * @param netListener
	 * @param level
	 * @param msgFlag
	 * @param cxlx
	 * @param cmdVersion
	 * @param isReSend
	 * @return
	 */
	public static ANetMsg jy_zjlscx(final String khbslx, final String khbs, final String qsrq, final String zzrq, final String cxts, final String jymm, final String yybdm, final String khh, INetReceiveListener netListener,
	        EMsgLevel level, final String msgFlag, String cxlx, final int cmdVersion, final boolean isReSend) {
		// cxlx comes after msgFlag in the parameter list, apart from the other query fields. Both
		// are Strings, so swapping them at a call site still compiles and puts the query type into
		// the message flag and the other way round.
		JYZJLSCXProtocol protocol = new JYZJLSCXProtocol( msgFlag, cmdVersion );
		protocol.req_khbslx = khbslx;
		protocol.req_khbs = khbs;
		protocol.req_qsrq = qsrq;
		protocol.req_zzrq = zzrq;
		protocol.req_cxts = cxts;
		protocol.req_sJYMM = jymm;
		protocol.req_sYYBDM = yybdm;
		protocol.req_sKHH = khh;
		protocol.req_cxlx = cxlx;

		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost( 8 );
		ANetMsg netMsg = new NetMsg( msgFlag, level, protocol, connInfo, isReSend, netListener );

		return netMsg;
	}

	/**
	 * 交易-客户信息资料查询
	 * 
	 * @param sZJZH
	 * @param sYYBDM
	 * @param sKHH
	 * @param sJYMM
	 * @param netListener
	 * @param level
	 * @param msgFlag
	 * @param cmdVersion
	 * @param isReSend
	 * @return
	 */
	public static ANetMsg jy_khxxzlcx(final String sZJZH, final String sYYBDM, final String sKHH, final String sJYMM, INetReceiveListener netListener, EMsgLevel level, final String msgFlag, final int cmdVersion,
	        final boolean isReSend) {
		JYKHXXZLCXProtocol protocol = new JYKHXXZLCXProtocol( msgFlag, cmdVersion );
		protocol.req_sZJZH = sZJZH;
		protocol.req_sYYBDM = sYYBDM;
		protocol.req_sKHH = sKHH;
		protocol.req_sJYMM = sJYMM;

		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost( 8 );
		ANetMsg netMsg = new NetMsg( msgFlag, level, protocol, connInfo, isReSend, netListener );

		return netMsg;
	}

	/**
	 * 交易-其它-修改交易密码
	 * 
	 * @param khbslx
	 * @param khbs
	 * @param jymm
	 * @param xjymm
	 * @param wldz
	 * @param YYBDM
	 * @param KHH
	 * @param mmlx
	 * @param netListener
	 * @param level
	 * @param msgFlag
	 * @param cmdVersion
	 * @param isReSend
	 * @return
	 */
	public static ANetMsg jy_xgjymm(final String khbslx, final String khbs, final String jymm, final String xjymm, final String wldz, final String YYBDM, final String KHH, final String mmlx, INetReceiveListener netListener,
	        EMsgLevel level, final String msgFlag, final int cmdVersion, final boolean isReSend) {
		JYXGJYMMProtocol protocol = new JYXGJYMMProtocol( msgFlag, cmdVersion );
		protocol.req_khbslx = khbslx;
		protocol.req_khbs = khbs;
		protocol.req_jymm = jymm;
		protocol.req_xjymm = xjymm;
		protocol.req_wldz = wldz;
        protocol.req_jymm = jymm;
        protocol.req_YYBDM = YYBDM;
		protocol.req_KHH = KHH;
		protocol.req_mmlx = mmlx;

		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost( 8 );
		ANetMsg netMsg = new NetMsg( msgFlag, level, protocol, connInfo, isReSend, netListener );

		return netMsg;
	}

	/**
	 * 交易-资金查询
	 * 
	 * @param sKHBSLX
	 * @param sKHBS
	 * @param sJYMM
	 * @param sYYBDM
	 * @param sKHH
	 * @param netListener
	 * @param level
	 * @param msgFlag
	 * @param cmdVersion
	 * @param isReSend
	 * @return
	 */
	public static ANetMsg jy_zjcx(final String sKHBSLX, final String sKHBS, final String sJYMM, final String sYYBDM, final String sKHH, INetReceiveListener netListener, EMsgLevel level, final String msgFlag, final int cmdVersion,
	        final boolean isReSend) {
		JYCCCXProtocol protocol = new JYCCCXProtocol( msgFlag, cmdVersion );
		protocol.req_sKHBSLX = sKHBSLX;
		protocol.req_sKHBS = sKHBS;
		protocol.req_sJYMM = sJYMM;
		protocol.req_sYYBDM = sYYBDM;
		protocol.req_sKHH = sKHH;

		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost( 8 );
		ANetMsg netMsg = new NetMsg( msgFlag, level, protocol, connInfo, isReSend, netListener );

		return netMsg;
	}

	/**
	 * @param sMMLB
	 * @param sJYSDM
	 * @param sGDDM
	 * @param sZJZH
	 * @param sJYMM
	 * @param sZQDM
	 * @param sWTJG
	 * @param sYYBDM
	 * @param khh
	 * @param net
	 * @param level
	 * @param msgFlag
	 * @param cmdVersion
	 * @param isReSend
	 * @return
	 */
	public static ANetMsg jy_kmgscx(final String sMMLB, final String sJYSDM, final String sGDDM, final String sZJZH, final String sJYMM, final String sZQDM, final String sWTJG, final String sYYBDM, final String khh,
	        INetReceiveListener net, EMsgLevel level, final String msgFlag, final int cmdVersion, final boolean isReSend) {
		// Overload without prodcode, so req_prodcode keeps the protocol default. Ten leading
		// String arguments pick the prodcode overload below instead, so the argument count alone
		// decides whether that field is sent.
		JYKMGSCXProtocol protocol = new JYKMGSCXProtocol( msgFlag, cmdVersion );
		protocol.req_sMMLB = sMMLB;
		protocol.req_sJYSDM = sJYSDM;
		protocol.req_sGDDM = sGDDM;
		protocol.req_sZJZH = sZJZH;
		protocol.req_sJYMM = sJYMM;
		protocol.req_sZQDM = sZQDM;
		protocol.req_sWTJG = sWTJG;
		protocol.req_sYYBDM = sYYBDM;
		protocol.req_khh = khh;

		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost( 8 );
		ANetMsg netMsg = new NetMsg( msgFlag, level, protocol, connInfo, isReSend, net );

		return netMsg;
	}

	/**
	 * @param sMMLB
	 * @param sJYSDM
	 * @param sGDDM
	 * @param sZJZH
	 * @param sJYMM
	 * @param sZQDM
	 * @param sWTJG
	 * @param sYYBDM
	 * @param khh
	 * @param prodcode
	 * @param net
	 * @param level
	 * @param msgFlag
	 * @param cmdVersion
	 * @param isReSend
	 * @return
	 */
	public static ANetMsg jy_kmgscx(final String sMMLB, final String sJYSDM, final String sGDDM, final String sZJZH, final String sJYMM, final String sZQDM, final String sWTJG, final String sYYBDM, final String khh,final String prodcode,
	        INetReceiveListener net, EMsgLevel level, final String msgFlag, final int cmdVersion, final boolean isReSend) {
		JYKMGSCXProtocol protocol = new JYKMGSCXProtocol( msgFlag, cmdVersion );
		protocol.req_sMMLB = sMMLB;
		protocol.req_sJYSDM = sJYSDM;
		protocol.req_sGDDM = sGDDM;
		protocol.req_sZJZH = sZJZH;
		protocol.req_sJYMM = sJYMM;
		protocol.req_sZQDM = sZQDM;
		protocol.req_sWTJG = sWTJG;
		protocol.req_sYYBDM = sYYBDM;
		protocol.req_khh = khh;
		protocol.req_prodcode = prodcode;

		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost( 8 );
		ANetMsg netMsg = new NetMsg( msgFlag, level, protocol, connInfo, isReSend, net );

		return netMsg;
	}

	/**
	 * @param sMMLB
	 * @param sJYSDM
	 * @param sGDDM
	 * @param sZJZH
	 * @param sJYMM
	 * @param sZQDM
	 * @param sWTJG
	 * @param sYYBDM
	 * @param khh
	 * @param sWTLX
	 * @param sSJBZ
	 * @param sWLDZ
	 * @param net
	 * @param level
	 * @param msgFlag
	 * @param cmdVersion
	 * @param isReSend
	 * @return
	 */
	public static ANetMsg jy_kmgscx2(final String sMMLB, final String sJYSDM, final String sGDDM, final String sZJZH, final String sJYMM, final String sZQDM, final String sWTJG, final String sYYBDM, final String khh,final String sWTLX,final String sSJBZ,
			final String sWLDZ,
	        INetReceiveListener net, EMsgLevel level, final String msgFlag, final int cmdVersion, final boolean isReSend) {
		// Fills JYKMGSCX2Protocol rather than JYKMGSCXProtocol. It has the nine fields shared with
		// jy_kmgscx, plus sWTLX, sSJBZ and sWLDZ, but no prodcode.
		JYKMGSCX2Protocol protocol = new JYKMGSCX2Protocol( msgFlag, cmdVersion );
		protocol.req_sMMLB = sMMLB;
		protocol.req_sJYSDM = sJYSDM;
		protocol.req_sGDDM = sGDDM;
		protocol.req_sZJZH = sZJZH;
		protocol.req_sJYMM = sJYMM;
		protocol.req_sZQDM = sZQDM;
		protocol.req_sWTJG = sWTJG;
		protocol.req_sYYBDM = sYYBDM;
		protocol.req_khh = khh;
		protocol.req_sWTLX = sWTLX;
		protocol.req_sSJBZ = sSJBZ;
		protocol.req_sWLDZ = sWLDZ;

		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost( 8 );
		ANetMsg netMsg = new NetMsg( msgFlag, level, protocol, connInfo, isReSend, net );

		return netMsg;
	}

}
