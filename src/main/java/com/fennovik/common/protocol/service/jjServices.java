package com.fennovik.common.protocol.service;

import com.fennovik.common.net.ANetMsg;
import com.fennovik.common.net.EMsgLevel;
import com.fennovik.common.net.conn.ConnInfo;
import com.fennovik.common.net.receiver.INetReceiveListener;
import com.fennovik.common.protocol.jj.FXCPSTCXProtocol;
import com.fennovik.common.protocol.jj.JJCJCXProtocol;
import com.fennovik.common.protocol.jj.JJCXYWProtocol;
import com.fennovik.common.protocol.jj.JJDQLCMXCXProtocol;
import com.fennovik.common.protocol.jj.JJDSCDProtocol;
import com.fennovik.common.protocol.jj.JJDSCXProtocol;
import com.fennovik.common.protocol.jj.JJDSSQProtocol;
import com.fennovik.common.protocol.jj.JJDTCDProtocol;
import com.fennovik.common.protocol.jj.JJDTCXProtocol;
import com.fennovik.common.protocol.jj.JJDTSQProtocol;
import com.fennovik.common.protocol.jj.JJETFRGCDProtocol;
import com.fennovik.common.protocol.jj.JJETFRGCXProtocol;
import com.fennovik.common.protocol.jj.JJETFXDProtocol;
import com.fennovik.common.protocol.jj.JJFECXProtocol;
import com.fennovik.common.protocol.jj.JJFHSZProtocol;
import com.fennovik.common.protocol.jj.JJFXCPSTTJProtocol;
import com.fennovik.common.protocol.jj.JJFXCXProtocol;
import com.fennovik.common.protocol.jj.JJGSXXProtocol;
import com.fennovik.common.protocol.jj.JJHQCXProtocol;
import com.fennovik.common.protocol.jj.JJJYZHCXProtocol;
import com.fennovik.common.protocol.jj.JJKSZTGProtocol;
import com.fennovik.common.protocol.jj.JJLOFProtocol;
import com.fennovik.common.protocol.jj.JJLSCJCXProtocol;
import com.fennovik.common.protocol.jj.JJLSWTCXProtocol;
import com.fennovik.common.protocol.jj.JJMMXXCXProtocol;
import com.fennovik.common.protocol.jj.JJSGProtocol;
import com.fennovik.common.protocol.jj.JJSHProtocol;
import com.fennovik.common.protocol.jj.JJWTCXProtocol;
import com.fennovik.common.protocol.jj.JJXJBCPCXProtocol;
import com.fennovik.common.protocol.jj.JJXJBCPPZXXProtocol;
import com.fennovik.common.protocol.jj.JJXJBCPSQProtocol;
import com.fennovik.common.protocol.jj.JJXJBQYHTProtocol;
import com.fennovik.common.protocol.jj.JJXJBXYCXProtocol;
import com.fennovik.common.protocol.jj.JJXJBXYQYProtocol;
import com.fennovik.common.protocol.jj.JJXYCXProtocol;
import com.fennovik.common.protocol.jj.JJXYWHProtocol;
import com.fennovik.common.protocol.jj.JJYQSYCXProtocol;
import com.fennovik.common.protocol.jj.JJYYQKCXProtocol;
import com.fennovik.common.protocol.jj.JJYYQKSZProtocol;
import com.fennovik.common.protocol.jj.JJZHKHProtocol;
import com.fennovik.common.protocol.jj.JJZHYWProtocol;

/**
 * Static builders, one per request type. Each creates the matching protocol with msgFlag and
 * cmdVersion, copies the arguments into its req_ fields, attaches connection info from
 * newConnectionInfoSockePost(8) and returns a NetMsg; nothing is sent here. Arguments are not
 * validated: null, empty or malformed values go into the protocol unchanged. Fields gated on
 * cmdVersion keep the protocol's starting value when the version is too low. jj_chexiao,
 * jj_qcdtcd, jj_qcdscd and jj_rgcd return the protocol instead, and a matching reqJJ_* method
 * builds the message from it.
 */
public class jjServices {

	
	/**
	 * Fills a JJSGProtocol and wraps it in a NetMsg, returned as ANetMsg. Every argument is stored
	 * as given, with no null or format check. Nothing is sent until the caller submits the
	 * message.
	 */
	public static ANetMsg fund_rg_sg(String sKHBSLX, String sKHBS,
										String sJJDM, String sJYMM,
										String sHBDM, String sWTSL,
										String sWTJE, String sJYLX,
										String sYYRQ, String sWLDZ,
										String sOPCODE, String sSFMS,
										INetReceiveListener listener,
										EMsgLevel level, String msgFlag,
										int cmdVersion, boolean reSend) {
		
		JJSGProtocol ptl = new JJSGProtocol(msgFlag, cmdVersion);
		
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS;
		ptl.req_sJJDM = sJJDM;
		ptl.req_sJYMM = sJYMM;
		ptl.req_sHBDM = sHBDM;
		
		ptl.req_sWTSL = sWTSL;
		ptl.req_sWTJE = sWTJE;
		ptl.req_sJYLX = sJYLX;
		ptl.req_sYYRQ = sYYRQ;
		ptl.req_sWLDZ = sWLDZ;
		ptl.req_sOPCODE = sOPCODE;
		ptl.req_sSFMS = sSFMS;

		// Every builder in this class, including the reqJJ_* wrappers, passes the same argument 8
		// here, so all of them attach the same kind of connection info.
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend,	listener);
		
		return msg;
		
	}
	
	
	/**
	 * Same shape as fund_rg_sg but with JJSHProtocol. It adds sSHFS and sSYTS and has no sOPCODE.
	 * The arguments are stored unchanged and nothing is sent here.
	 */
	public static ANetMsg fund_sh(String sKHBSLX, String sKHBS,
										String sJJDM, String sJYMM,
										String sHBDM, String sWTSL,
										String sWTJE, String sJYLX,
										String sSHFS, String  sSYTS,
										String sYYRQ, String sWLDZ,
										String sSFMS,
										INetReceiveListener listener,
										EMsgLevel level, String msgFlag,
										int cmdVersion, boolean reSend) {
		
		JJSHProtocol ptl = new JJSHProtocol(msgFlag, cmdVersion);
		
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS;
		ptl.req_sJJDM = sJJDM;
		ptl.req_sJYMM = sJYMM;
		ptl.req_sHBDM = sHBDM;
		
		ptl.req_sWTSL = sWTSL;
		ptl.req_sWTJE = sWTJE;
		ptl.req_sJYLX = sJYLX;
		ptl.req_sSHFS = sSHFS;
		ptl.req_sSYTS = sSYTS;
		ptl.req_sYYRQ = sYYRQ;
		ptl.req_sWLDZ = sWLDZ;
		ptl.req_sSFMS = sSFMS;

		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend,	listener);
		
		return msg;
		
	}
	
	/**
	 *  基金成交查询请求
	 * @param req_khbslx
	 * @param req_khbs
	 * @param req_jjdm
	 * @param req_lsh
	 * @param req_jymm
	 */
	public static NetMsg jj_cjcx(String req_khbslx, 
								String req_khbs, 
								String req_jjdm, 
								String req_lsh,
								String req_jymm, 
								INetReceiveListener listener,
								EMsgLevel level, String msgFlag,
								int cmdVersion, boolean reSend){
		
		JJCJCXProtocol ptl = new JJCJCXProtocol(msgFlag, cmdVersion);
		
		ptl.req_khbslx = req_khbslx;
		ptl.req_khbs = req_khbs;
		ptl.req_jjdm = req_jjdm;
		ptl.req_lsh = req_lsh;
		ptl.req_jymm = req_jymm;
		
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
		NetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend,	listener);
		
		return msg;			
	}
	
	/**
	 *  基金历史成交查询请求
	 * @param req_khbslx
	 * @param req_khbs
	 * @param req_jymm
	 * @param req_ksrq
	 * @param req_jsrq
	 * @param req_jjdm
	 */
	public static NetMsg jj_lscjcx(String req_khbslx, 
								String req_khbs, 
								String req_jymm, 
								String req_ksrq,
								String req_jsrq, 
								String req_jjdm,
								INetReceiveListener listener,
								EMsgLevel level, String msgFlag,
								int cmdVersion, boolean reSend){
		
		// The start and end dates are passed through as strings. Nothing here checks their format
		// or that the start is not after the end.
		JJLSCJCXProtocol ptl = new JJLSCJCXProtocol(msgFlag, cmdVersion);
		
		ptl.req_khbslx = req_khbslx;
		ptl.req_khbs = req_khbs;
		ptl.req_jymm = req_jymm;
		ptl.req_ksrq = req_ksrq;
		ptl.req_jsrq = req_jsrq;
		ptl.req_jjdm = req_jjdm;
		
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
		NetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend,	listener);
		
		return msg;			
	}
	
	/**
	 * 基金撤销预委托查询
	 * @param req_khbslx
	 * @param req_khbs
	 * @param req_jymm
	 * @param req_wldz
	 * @param req_num
	 * @param req_jjdm_s 
	 * @param req_lsh_s
	 * @param req_wtrq_s
	 * @param req_ywlb
	 */
	public static NetMsg jj_cxyw(String req_khbslx, 
									String req_khbs, 
									String req_jymm, 
									String req_wldz, 
									Short req_num,
									String[] req_jjdm_s, 
									String[] req_lsh_s,
									String[] req_wtrq_s,
									String req_ywlb,
									INetReceiveListener listener,
									EMsgLevel level, String msgFlag,
									int cmdVersion, boolean reSend){
		
		JJCXYWProtocol ptl = new JJCXYWProtocol(msgFlag, cmdVersion);
		ptl.req_khbslx = req_khbslx;
		ptl.req_khbs = req_khbs;
		ptl.req_jymm = req_jymm;
		ptl.req_wldz = req_wldz;
		// req_num is boxed Short and is passed on without a null or range check. It is not
		// compared with the lengths of req_jjdm_s or req_lsh_s.
		ptl.req_num = req_num;
		ptl.req_jjdm_s = req_jjdm_s;
		ptl.req_lsh_s = req_lsh_s;
		
		// req_wtrq_s and req_ywlb are only filled from cmdVersion 1 upward. At version 0 both
		// arguments are ignored, and the fields keep whatever value the protocol object starts
		// with.
		if (cmdVersion >= 1) {
			ptl.req_wtrq_s = req_wtrq_s;
			ptl.req_ywlb = req_ywlb;
		}

		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
		NetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);

		return msg;		
	}
	
	/**
	 * @category 基金撤销预委托查询
	 * @param req_khbslx
	 * @param req_khbs
	 * @param req_jymm
	 * @param req_wldz
	 * @param req_num
	 * @param req_jjdm_s 
	 * @param req_lsh_s
	 * @return
	 */
	public static JJCXYWProtocol jj_chexiao(String req_khbslx, 
			String req_khbs, 
			String req_jymm, 
			String req_wldz, 
			Short req_num,
			String[] req_jjdm_s, 
			String[] req_lsh_s,
			INetReceiveListener listener,
			EMsgLevel level, String msgFlag,
			int cmdVersion, boolean reSend){
	
		// 生成协议对象
		JJCXYWProtocol ptl = new JJCXYWProtocol(msgFlag, cmdVersion);

		// 设置发送参数
		ptl.req_khbslx = req_khbslx;
		ptl.req_khbs = req_khbs;
		ptl.req_jymm = req_jymm;
		ptl.req_wldz = req_wldz;
		ptl.req_num = req_num;
		ptl.req_jjdm_s = req_jjdm_s;
		ptl.req_lsh_s = req_lsh_s;

		// 生成连接信息对象
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
		// Unlike jj_cxyw, nothing here is gated on cmdVersion. req_wtrq_s and req_ywlb are never
		// filled, even at version 1 or higher.
		NetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
		
		// The caller receives the filled protocol, not a message. reqJJ_CX turns it into one,
		// always with level high and resend false, so the level and reSend given here do not reach
		// the message that is sent.
		return ptl;
}
	
	/**
	 * Wraps a JJCXYWProtocol produced by jj_chexiao. The flag comes from the protocol through
	 * getFlag(), so message and protocol always share the flag chosen when the protocol was
	 * created. Level is fixed at high and resend at false; the caller cannot change either here.
	 */
	public final static ANetMsg reqJJ_CX(JJCXYWProtocol cxywProtocol, INetReceiveListener listener) {
		
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
		ANetMsg msg = new NetMsg(cxywProtocol.getFlag(), EMsgLevel.high, cxywProtocol, connInfo,
				false, listener);
		return msg;
		
	}
	
	/**
	 * @category 基金份额查询
	 * @param req_khbslx
	 * @param req_khbs
	 * @param req_jjdm
	 * @param req_hbdm
	 * @param req_jymm
	 * @return
	 */
	public static NetMsg jj_fecx(String req_khbslx, String req_khbs, String req_jjdm, String req_hbdm, 
			String req_jymm, String req_hqjjzcxx , String req_cxzl, INetReceiveListener listener,
			EMsgLevel level, String msgFlag, int cmdVersion, boolean reSend){
		
		// 生成协议对象
		JJFECXProtocol ptl = new JJFECXProtocol(msgFlag, cmdVersion);
		
		// 设置发送参数
		ptl.req_khbslx = req_khbslx;
		ptl.req_khbs = req_khbs;
		ptl.req_jjdm = req_jjdm;
		ptl.req_hbdm = req_hbdm;
		ptl.req_jymm = req_jymm;
		ptl.req_hqjjzcxx = req_hqjjzcxx;
		ptl.req_cxzl = req_cxzl;
		
		// 生成连接信息对象
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
		// req_Jjgsdm is never set here, whatever cmdVersion is. jj_queryKSZTG fills it from
		// version 4.
		NetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
		
		return msg;			
	}
	
	/**
	 * @category 基金分红设置
	 * @param req_khbslx
	 * @param req_khbs
	 * @param req_jjdm
	 * @param req_fhbz
	 * @param req_fhbl
	 * @param req_Jymm
	 * @param req_Wldz
	 * @param req_sfms
	 * @param listener
	 * @param level
	 * @param msgFlag
	 * @param cmdVersion
	 * @param reSend
	 * @return
	 */
	public static NetMsg jj_fhsz(String req_khbslx, String req_khbs, String req_jjdm, String req_fhbz, 
			String req_fhbl, String req_Jymm, String req_Wldz, String req_sfms, INetReceiveListener listener,
			EMsgLevel level, String msgFlag, int cmdVersion, boolean reSend){
		
		// 生成协议对象
		JJFHSZProtocol ptl = new JJFHSZProtocol(msgFlag, cmdVersion);
		
		// 设置发送参数
		ptl.req_khbslx = req_khbslx;  //客户帐好类型
		ptl.req_khbs = req_khbs;  // 资金表示
		ptl.req_jjdm = req_jjdm;  // 基金代码
		ptl.req_fhbz = req_fhbz;  // 分红标志 0:分现金，1:分红再投
		ptl.req_fhbl = req_fhbl;  // 分红比例
		ptl.req_Jymm = req_Jymm;  // 交易密码
		ptl.req_Wldz = req_Wldz;  // 网络地址
		ptl.req_sfms = req_sfms;  // 是否后台发送
		
		// 生成连接信息对象
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
		NetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
		
		return msg;			
	}
	
	/**
	 * Fills three fields only. req_SURVEY_SN, req_JYMM and req_YYBDM keep the protocol's starting
	 * values; use the longer overload to send them.
	 */
	public static NetMsg jj_fxcx(String req_khbslx, 
			String req_skhh, 
			String req_jjdm, 
			INetReceiveListener listener, 
			EMsgLevel level, String msgFlag,
			int cmdVersion, boolean reSend
			){
		
		// 生成协议对象
		JJFXCXProtocol ptl = new JJFXCXProtocol(msgFlag, cmdVersion);
				
		// 设置发送参数
		ptl.req_khbslx = req_khbslx;
		ptl.req_skhh = req_skhh;
		ptl.req_jjdm = req_jjdm;

		// 生成连接信息对象
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
		NetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
		
		return msg;			
	}
	
	/**
	 * Same protocol as the three-field overload, plus req_SURVEY_SN, req_JYMM and req_YYBDM. None
	 * of them is gated on cmdVersion.
	 */
	public static NetMsg jj_fxcx(String req_khbslx, 
			String req_skhh, 
			String req_jjdm, 
			String req_SURVEY_SN,
			String req_JYMM,
			String req_YYBDM,
			INetReceiveListener listener, 
			EMsgLevel level, String msgFlag,
			int cmdVersion, boolean reSend
			){
		
		// 生成协议对象
		JJFXCXProtocol ptl = new JJFXCXProtocol(msgFlag, cmdVersion);
				
		// 设置发送参数
		ptl.req_khbslx = req_khbslx;
		ptl.req_skhh = req_skhh;
		ptl.req_jjdm = req_jjdm;
		ptl.req_SURVEY_SN = req_SURVEY_SN;
		ptl.req_JYMM = req_JYMM;
		ptl.req_YYBDM = req_YYBDM;

		// 生成连接信息对象
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
		NetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
		
		return msg;			
	}
	
	/**
	 * 基金公司信息查询
	 * @param req_khbslx
	 * @param req_khbs
	 * @param req_jjdm
	 * @param req_jymm
	 */
	public static NetMsg jj_gsxx(String req_khbslx, 
								String req_khbs, 
								String req_jjdm, 
								String req_jymm,
								INetReceiveListener listener,
								EMsgLevel level, String msgFlag,
								int cmdVersion, boolean reSend){
		
		JJGSXXProtocol ptl = new JJGSXXProtocol(msgFlag, cmdVersion);
		
		ptl.req_khbslx = req_khbslx;
		ptl.req_khbs = req_khbs;
		ptl.req_jjdm = req_jjdm;
		ptl.req_jymm = req_jymm;
		
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
		NetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend,	listener);
		
		return msg;			
	}
	
	
	
	/**
	 * @category 基金行情查询
	 * @param req_khbslx
	 * @param req_khbs
	 * @param req_jjdm
	 * @param req_jymm
	 * @param req_dwOffset
	 * @param req_dwCount
	 * @param req_sJjgsdm
	 * @param req_sZtdm
	 * @param req_sPoststr
	 * @param req_sQryflag
	 * @param req_sYYCXBZ
	 * @param listener
	 * @param level
	 * @param msgFlag
	 * @param cmdVersion
	 * @param reSend
	 * @return 
	 * NetMsg
	 */
	public static NetMsg jj_hqcx(String req_khbslx, 
								String req_khbs, 
								String req_jjdm, 
								String req_jymm,
								int req_dwOffset, 
								int req_dwCount, 
								String req_sJjgsdm, 
								String req_sZtdm, 
								String req_sPoststr, 
								String req_sQryflag, 
								String req_sYYCXBZ,
								INetReceiveListener listener,
								EMsgLevel level, String msgFlag,
								int cmdVersion, boolean reSend){
		
		JJHQCXProtocol ptl = new JJHQCXProtocol(msgFlag, cmdVersion);
		
		ptl.req_khbslx = req_khbslx;
		ptl.req_khbs = req_khbs;
		ptl.req_jjdm = req_jjdm;
		ptl.req_jymm = req_jymm;
		// req_dwOffset and req_dwCount are copied without any range check. Zero or negative values
		// reach the protocol as given.
		ptl.req_dwOffset = req_dwOffset;
		ptl.req_dwCount = req_dwCount;
		ptl.req_sJjgsdm = req_sJjgsdm;
		ptl.req_sZtdm = req_sZtdm;
		ptl.req_sPoststr = req_sPoststr;
		ptl.req_sQryflag = req_sQryflag;
		ptl.req_sYYCXBZ = req_sYYCXBZ;
		
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
		NetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend,	listener);
		
		return msg;			
	}
	
	
	
	
	/**
	 * 基金委托查询
	 * @param req_khbslx
	 * @param req_khbs
	 * @param req_jjdm
	 * @param req_lsh
	 * @param req_jymm
	 * @param req_wtType
	 * @param req_ywlx
	 * @param listener
	 * @param level
	 * @param msgFlag
	 * @param cmdVersion
	 * @param reSend
	 * @return
	 */
	public static NetMsg jj_wtcx(String req_khbslx, 
									String req_khbs, 
									String req_jjdm, 
									String req_lsh,
									String req_jymm, 
									String req_wtType, 
									String req_ywlx,
									INetReceiveListener listener,
									EMsgLevel level, String msgFlag,
									int cmdVersion, boolean reSend){

		JJWTCXProtocol ptl = new JJWTCXProtocol(msgFlag, cmdVersion);
		ptl.req_khbslx = req_khbslx;
		ptl.req_khbs = req_khbs;
		ptl.req_jjdm = req_jjdm;
		ptl.req_lsh = req_lsh;
		ptl.req_jymm = req_jymm;
		ptl.req_wtType = req_wtType;
		
		// req_ywlx is only filled from cmdVersion 2. At versions 0 and 1 the argument is ignored
		// and the field keeps the protocol's starting value.
		if( cmdVersion >= 2 ){
			ptl.req_ywlx = req_ywlx;
		}
		
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
		NetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend,	listener);
		
		return msg;			
	}
	
	/**
	 * 基金历史委托查询
	 * @param req_khbslx
	 * @param req_khbs
	 * @param req_jymm
	 * @param req_ksrq
	 * @param req_jsrq
	 * @param req_jjdm
	 * @param listener
	 * @param level
	 * @param msgFlag
	 * @param cmdVersion
	 * @param reSend
	 * @return
	 */
	public static NetMsg jj_lswtcx(String req_khbslx, 
			String req_khbs, 
			String req_jymm, 
			String req_ksrq,
			String req_jsrq, 
			String req_jjdm,
			INetReceiveListener listener,
			EMsgLevel level, String msgFlag,
			int cmdVersion, boolean reSend){
		
		// As with jj_lscjcx, the date range is passed through unchecked.
		JJLSWTCXProtocol ptl = new JJLSWTCXProtocol(msgFlag, cmdVersion);
		
		ptl.req_khbslx = req_khbslx;
		ptl.req_khbs = req_khbs;
		ptl.req_jymm = req_jymm;
		ptl.req_ksrq = req_ksrq;
		ptl.req_jsrq = req_jsrq;
		ptl.req_jjdm = req_jjdm;
		
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
		NetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend,	listener);
		
		return msg;			
	}
		
	/**
	 * @category 基金转换业务
	 * @param req_khbslx
	 * @param req_khbs
	 * @param req_jjdm
	 * @param req_gffss
	 * @param req_dfjjdm
	 * @param req_jymm
	 * @param req_wldz
	 * @param req_sfms
	 * @param req_Opercode
	 * @param listener
	 * @param level
	 * @param msgFlag
	 * @param cmdVersion
	 * @param reSend
	 * @return
	 */
	public static NetMsg jj_zhyw(String req_khbslx, String req_khbs, String req_jjdm, 
			String req_gffss, String req_dfjjdm, String req_jymm, 
			String req_wldz, String req_sfms, String req_Opercode,
			INetReceiveListener listener, EMsgLevel level, String msgFlag,
			int cmdVersion, boolean reSend){
	
		// All nine fields are set for every cmdVersion. req_jjdm and req_dfjjdm are separate
		// fields and are filled independently.
		JJZHYWProtocol ptl = new JJZHYWProtocol(msgFlag, cmdVersion);
		
		ptl.req_khbslx = req_khbslx;
		ptl.req_khbs = req_khbs;
		ptl.req_jjdm = req_jjdm;
		ptl.req_gffss = req_gffss;
		ptl.req_dfjjdm = req_dfjjdm;
		ptl.req_jymm = req_jymm;
		ptl.req_wldz = req_wldz;
		ptl.req_sfms = req_sfms;
		ptl.req_Opercode = req_Opercode;
		
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
		NetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend,	listener);

		return msg;			
	}
	
	
	/**
	 * @category 基金密码修改
	 * @param req_khbslx
	 * @param req_khbs
	 * @param req_jjdm
	 * @param req_hbdm
	 * @param req_jymm
	 * @param req_ywFunNo
	 * @return
	 */
	public static NetMsg jj_mmxxcx(String req_khbslx, 
									String req_khbs, 
									String req_jjdm,
									String req_hbdm, 
									String req_jymm, 
									String req_ywFunNo,
									INetReceiveListener listener, 
									EMsgLevel level, String msgFlag,
									int cmdVersion, boolean reSend){
		
		// The six fields that jj_mmxxcxThree fills are left at the protocol's starting values
		// here.
		JJMMXXCXProtocol ptl = new JJMMXXCXProtocol(msgFlag, cmdVersion);
		ptl.req_khbslx = req_khbslx;
		ptl.req_khbs = req_khbs;
		ptl.req_jjdm = req_jjdm;
		ptl.req_hbdm = req_hbdm;
		ptl.req_jymm = req_jymm;
		ptl.req_ywFunNo = req_ywFunNo;
		
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
		NetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend,	listener);
		
		return msg;					
		
	}
	
	
	/**
	 * 开始账户更新查询
	 * @param khbslx
	 * @param khbs
	 * @param jjdm
	 * @param hbdm
	 * @param jymm
	 * @param hqjjzcxx
	 * @param cxzl
	 * @param Jjgsdm
	 * @param listener
	 * @param normal
	 * @param msgFlag
	 * @param cmdVersion
	 * @param reSend
	 * @return
	 */
	public static ANetMsg jj_queryKSZTG(String khbslx, String khbs, String jjdm,String hbdm,String jymm,
			String hqjjzcxx, String cxzl,String Jjgsdm,
			INetReceiveListener listener,
			EMsgLevel normal, String msgFlag, int cmdVersion, boolean reSend) {		
		// Builds the same JJFECXProtocol as jj_fecx. The only extra is Jjgsdm, sent from
		// cmdVersion 4. The level parameter is named normal, but any EMsgLevel is passed through.
		JJFECXProtocol ptl=new JJFECXProtocol(msgFlag, cmdVersion);
		ptl.req_khbslx = khbslx;
		ptl.req_khbs = khbs;
		ptl.req_jjdm = jjdm;
		ptl.req_hbdm = hbdm;
		ptl.req_jymm = jymm;
		ptl.req_hqjjzcxx = hqjjzcxx;
		ptl.req_cxzl = cxzl;
		// req_Jjgsdm is only filled from cmdVersion 4. With cmdVersion 3 the Jjgsdm argument is
		// dropped, and the request matches what jj_fecx would build from the same values.
		if(cmdVersion >= 4){
			ptl.req_Jjgsdm = Jjgsdm;
		}
		
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
		return new NetMsg(msgFlag, normal, ptl, connInfo, reSend, listener);
	}	
	
	/**
	 * 开始账户更新审查
	 * @param khbslx
	 * @param khbs
	 * @param Yybdm
	 * @param jymm
	 * @param Jjzh
	 * @param Jyzh
	 * @param jjdm
	 * @param Sffs
	 * @param Wtsl
	 * @param wldz
	 * @param listener
	 * @param level
	 * @param msgFlag
	 * @param cmdVersion
	 * @param reSend
	 * @return
	 */
	public static ANetMsg jj_confirmKSZTG(String khbslx,String khbs,String Yybdm,String jymm,
			String Jjzh,String Jyzh,String jjdm, String Sffs, String Wtsl,
			String wldz,INetReceiveListener listener,
			EMsgLevel level, String msgFlag, int cmdVersion, boolean reSend) {		
			// No field here is gated on cmdVersion. All ten arguments are set for every version.
			JJKSZTGProtocol ptl = new JJKSZTGProtocol(msgFlag, cmdVersion);
		ptl.req_khbslx = khbslx;
		ptl.req_khbs = khbs;
		ptl.req_Yybdm = Yybdm;
		ptl.req_jymm = jymm;
		ptl.req_Jjzh = Jjzh;
		ptl.req_Jyzh = Jyzh;
		ptl.req_jjdm = jjdm;
		ptl.req_Sffs = Sffs;
		ptl.req_Wtsl = Wtsl;
		ptl.req_wldz = wldz;
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
		return new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
	}
	
	/**
	 * 买基金密码修改查询接口（三个市场）
	 * @category 基金密码修改
	 * @param req_khbslx
	 * @param req_khbs
	 * @param req_jjdm
	 * @param req_hbdm
	 * @param req_jymm
	 * @param req_ywFunNo
	 * @return
	 */
	public static NetMsg jj_mmxxcxThree(String req_khbslx, 
									String req_khbs, 
									String req_jjdm,
									String req_hbdm, 
									String req_jymm, 
									String req_ywFunNo,
									String req_yybdm,
									String req_jysdm,
									String req_gddm,
									String req_czlx,
									String req_gljysdm,
									String req_glgddm,
									INetReceiveListener listener, 
									EMsgLevel level, String msgFlag,
									int cmdVersion, boolean reSend){
		
		// Reuses the protocol from jj_mmxxcx and also fills req_yybdm, req_jysdm, req_gddm,
		// req_czlx, req_gljysdm and req_glgddm. These six are set for every cmdVersion.
		JJMMXXCXProtocol ptl = new JJMMXXCXProtocol(msgFlag, cmdVersion);
		ptl.req_khbslx = req_khbslx;
		ptl.req_khbs = req_khbs;
		ptl.req_jjdm = req_jjdm;
		ptl.req_hbdm = req_hbdm;
		ptl.req_jymm = req_jymm;
		ptl.req_ywFunNo = req_ywFunNo;
		ptl.req_yybdm = req_yybdm;
		ptl.req_jysdm = req_jysdm;
		ptl.req_gddm = req_gddm;
		ptl.req_czlx = req_czlx;
		ptl.req_gljysdm = req_gljysdm;
		ptl.req_glgddm = req_glgddm;
		
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
		NetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend,	listener);
		
		return msg;					
		
	}
	
	
	
	/**
	 * 定投申请
	 * @param req_khbslx
	 * @param req_khbs
	 * @param req_yybdm
	 * @param req_jymm
	 * @param req_wldz
	 * @param req_jjdm
	 * @param req_mqtzje
	 * @param req_qmlx
	 * @param req_qmcs
	 * @param req_ksrq
	 * @param req_jsrq
	 * @param req_kkzq
	 * @param req_zqfsr
	 * @param req_tzms
	 * @param req_sffsls
	 * @param req_opCode
	 * @param listener
	 * @param level
	 * @param msgFlag
	 * @param cmdVersion
	 * @param reSend
	 * @return
	 */
	public static NetMsg jj_dtxd(String req_khbslx,
									String req_khbs,
									String req_yybdm,
									String req_jymm,
									String req_wldz,
									String req_jjdm,
									String req_mqtzje,
									String req_qmlx,
									String req_qmcs,
									String req_ksrq,
									String req_jsrq,
									String req_kkzq,
									String req_zqfsr,
									String req_tzms,
									String req_sffsls,
									String req_opCode,
									INetReceiveListener listener, 
									EMsgLevel level, String msgFlag,
									int cmdVersion, boolean reSend){
		
		// The only overload of jj_dtxd that fills req_opCode. All other fields are set the same
		// way in both overloads.
		JJDTSQProtocol ptl = new JJDTSQProtocol(msgFlag, cmdVersion);
		
		ptl.req_khbslx = req_khbslx;
		ptl.req_khbs = req_khbs;
		ptl.req_yybdm = req_yybdm;
		ptl.req_jymm = req_jymm;
		ptl.req_wldz = req_wldz;
		ptl.req_jjdm = req_jjdm;
		ptl.req_mqtzje = req_mqtzje;
		ptl.req_qmlx = req_qmlx;
		ptl.req_qmcs = req_qmcs;
		ptl.req_ksrq = req_ksrq;
		ptl.req_jsrq = req_jsrq;
		ptl.req_kkzq = req_kkzq;
		ptl.req_zqfsr = req_zqfsr;
		ptl.req_tzms = req_tzms;
		ptl.req_sffsls = req_sffsls;
		ptl.req_opCode = req_opCode;
		
		
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
		NetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend,	listener);
		
		return msg;							
	}
	
	/**
	 * 定投申请
	 * @param req_khbslx
	 * @param req_khbs
	 * @param req_yybdm
	 * @param req_jymm
	 * @param req_wldz
	 * @param req_jjdm
	 * @param req_mqtzje
	 * @param req_qmlx
	 * @param req_qmcs
	 * @param req_ksrq
	 * @param req_jsrq
	 * @param req_kkzq
	 * @param req_zqfsr
	 * @param req_tzms
	 * @param req_sffsls
	 * @param listener
	 * @param level
	 * @param msgFlag
	 * @param cmdVersion
	 * @param reSend
	 * @return
	 */
	public static NetMsg jj_dtxd(String req_khbslx,
			String req_khbs,
			String req_yybdm,
			String req_jymm,
			String req_wldz,
			String req_jjdm,
			String req_mqtzje,
			String req_qmlx,
			String req_qmcs,
			String req_ksrq,
			String req_jsrq,
			String req_kkzq,
			String req_zqfsr,
			String req_tzms,
			String req_sffsls,
			INetReceiveListener listener, 
			EMsgLevel level, String msgFlag,
			int cmdVersion, boolean reSend){

		
		// Identical to the overload above, except that req_opCode is never set and keeps the
		// protocol's starting value.
		JJDTSQProtocol ptl = new JJDTSQProtocol(msgFlag, cmdVersion);
		
		ptl.req_khbslx = req_khbslx;
		ptl.req_khbs = req_khbs;
		ptl.req_yybdm = req_yybdm;
		ptl.req_jymm = req_jymm;
		ptl.req_wldz = req_wldz;
		ptl.req_jjdm = req_jjdm;
		ptl.req_mqtzje = req_mqtzje;
		ptl.req_qmlx = req_qmlx;
		ptl.req_qmcs = req_qmcs;
		ptl.req_ksrq = req_ksrq;
		ptl.req_jsrq = req_jsrq;
		ptl.req_kkzq = req_kkzq;
		ptl.req_zqfsr = req_zqfsr;
		ptl.req_tzms = req_tzms;
		ptl.req_sffsls = req_sffsls;
		
		
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
		NetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend,	listener);
		
		return msg;							
	}
	
	/**
	 * 定投申请处理查询
	 * @param req_khbslx
	 * @param req_khbs
	 * @param req_yybdm
	 * @param req_jymm
	 * @param req_jjdm
	 * @param listener
	 * @param level
	 * @param msgFlag
	 * @param cmdVersion
	 * @param reSend
	 * @return
	 */
	
	public static NetMsg jj_dtcx(String req_khbslx,
									String req_khbs,
									String req_yybdm,
									String req_jymm,
									String req_jjdm,
									INetReceiveListener listener, 
									EMsgLevel level, String msgFlag,
									int cmdVersion, boolean reSend){
		
		JJDTCXProtocol ptl = new JJDTCXProtocol(msgFlag, cmdVersion);
		
		ptl.req_khbslx = req_khbslx;
		ptl.req_khbs = req_khbs;
		ptl.req_yybdm = req_yybdm;
		ptl.req_jymm = req_jymm;
		ptl.req_jjdm = req_jjdm;
		
		
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
		NetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend,	listener);
		
		return msg;		
	}
	
	/**
	 * 定投撤单
	 * @param req_khbslx
	 * @param req_khbs
	 * @param req_yybdm
	 * @param req_jymm
	 * @param req_wldz
	 * @param req_num
	 * @param req_wtrq_s
	 * @param req_wtbh_s
	 * @param req_lsh_s
	 * @param req_jjdm_s
	 * @param listener
	 * @param level
	 * @param msgFlag
	 * @param cmdVersion
	 * @param reSend
	 * @return
	 */
	public static NetMsg jj_dtcd(String req_khbslx, 
								String req_khbs, 
								String req_yybdm,
								String req_jymm,
								String req_wldz,
								short req_num, 
								String[] req_wtrq_s,
								String[] req_wtbh_s,
								String[] req_lsh_s,
								String[] req_jjdm_s,
								INetReceiveListener listener, 
								EMsgLevel level, String msgFlag,
								int cmdVersion, boolean reSend){
		
		// Builds a new request for every call. jj_qcdtcd fills the same fields but hands back the
		// protocol instead of a message.
		JJDTCDProtocol ptl = new JJDTCDProtocol(msgFlag, cmdVersion);
		
		ptl.req_khbslx = req_khbslx;
		ptl.req_khbs = req_khbs;
		ptl.req_yybdm = req_yybdm;
		ptl.req_jymm = req_jymm;
		ptl.req_wldz = req_wldz;
		// req_num is stored separately from the four arrays. Nothing here checks that it equals
		// their lengths or that the arrays are the same length, so keep the count and the parallel
		// arrays in step. The arrays are stored by reference, so the caller's later changes to
		// them show through ptl.
		ptl.req_num = req_num;
		ptl.req_wtrq_s = req_wtrq_s;
		ptl.req_wtbh_s = req_wtbh_s;
		ptl.req_lsh_s = req_lsh_s;
		ptl.req_jjdm_s = req_jjdm_s;
		
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
		NetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend,	listener);
		
		return msg;										
	}
	
	/**
	 * Fills the same JJDTCDProtocol as jj_dtcd, but returns the protocol so the caller can hold it
	 * and submit it later through reqJJ_DTRGCD.
	 */
	public static JJDTCDProtocol jj_qcdtcd(String req_khbslx, 
			String req_khbs, 
			String req_yybdm,
			String req_jymm,
			String req_wldz,
			short req_num, 
			String[] req_wtrq_s,
			String[] req_wtbh_s,
			String[] req_lsh_s,
			String[] req_jjdm_s,
			INetReceiveListener listener, 
			EMsgLevel level, String msgFlag,
			int cmdVersion, boolean reSend){
		
		// 生成协议对象
		JJDTCDProtocol ptl = new JJDTCDProtocol(msgFlag, cmdVersion);

		// 设置发送参数
		ptl.req_khbslx = req_khbslx;
		ptl.req_khbs = req_khbs;
		ptl.req_yybdm = req_yybdm;
		ptl.req_jymm = req_jymm;
		ptl.req_wldz = req_wldz;
		ptl.req_num = req_num;
		ptl.req_wtrq_s = req_wtrq_s;
		ptl.req_wtbh_s = req_wtbh_s;
		ptl.req_lsh_s = req_lsh_s;
		ptl.req_jjdm_s = req_jjdm_s;
		
		// 生成连接信息对象
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
		NetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend,	listener);
		
		// The caller receives the filled protocol, not a message. reqJJ_DTRGCD wraps it later,
		// always with level high and no resend, whatever level and reSend were passed here.
		return ptl;
	}
	
	/**
	 * Wraps a JJDTCDProtocol produced by jj_qcdtcd. The flag is taken from the protocol itself,
	 * and the level is always high with resend false. The parameter name is shared with reqJJ_CX,
	 * but the type here is JJDTCDProtocol.
	 */
	public final static ANetMsg reqJJ_DTRGCD(JJDTCDProtocol cxywProtocol, INetReceiveListener listener) {
		
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
		ANetMsg msg = new NetMsg(cxywProtocol.getFlag(), EMsgLevel.high, cxywProtocol, connInfo,
				false, listener);
		return msg;
		
	}
	
	/**
	 * 定赎申请
	 * @param req_khbslx
	 * @param req_khbs
	 * @param req_yybdm
	 * @param req_jymm
	 * @param req_wldz
	 * @param req_jjdm
	 * @param req_sffs
	 * @param req_shzq
	 * @param req_shr
	 * @param req_mqshsl
	 * @param req_jebz
	 * @param req_ksrq
	 * @param req_jsrq
	 * @param listener
	 * @param level
	 * @param msgFlag
	 * @param cmdVersion
	 * @param reSend
	 * @return
	 */
	public static NetMsg jj_dsxd(String req_khbslx, 
								String req_khbs, 
								String req_yybdm,
								String req_jymm,
								String req_wldz, 
								String req_jjdm,
								String req_sffs,
								String req_shzq,
								String req_shr,
								String req_mqshsl,
								String req_jebz,
								String req_ksrq,
								String req_jsrq,
								INetReceiveListener listener, 
								EMsgLevel level, String msgFlag,
								int cmdVersion, boolean reSend){
		
		// Nothing here is gated on cmdVersion, and the start and end dates are not compared. They
		// reach the protocol in whatever order the caller passes them.
		JJDSSQProtocol ptl = new JJDSSQProtocol(msgFlag, cmdVersion);
		
		ptl.req_khbslx = req_khbslx;
		ptl.req_khbs = req_khbs;
		ptl.req_yybdm = req_yybdm;
		ptl.req_jymm = req_jymm;
		ptl.req_wldz = req_wldz;
		ptl.req_jjdm = req_jjdm;
		ptl.req_sffs = req_sffs;
		ptl.req_shzq = req_shzq;
		ptl.req_shr = req_shr;
		ptl.req_mqshsl = req_mqshsl;
		ptl.req_jebz = req_jebz;
		ptl.req_ksrq = req_ksrq;
		ptl.req_jsrq = req_jsrq;
		
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
		NetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend,	listener);
		
		return msg;										
	}
	
	/**
	 * 定赎查询
	 * @param req_khbslx
	 * @param req_khbs
	 * @param req_yybdm
	 * @param req_jymm
	 * @param req_jjdm
	 * @param sWLDZ
	 * @param listener
	 * @param level
	 * @param msgFlag
	 * @param cmdVersion
	 * @param reSend
	 * @return
	 */
	public static NetMsg jj_dscx(String req_khbslx,
									String req_khbs,
									String req_yybdm,
									String req_jymm,
									String req_jjdm,
									String sWLDZ, 
									INetReceiveListener listener, 
									EMsgLevel level, String msgFlag,
									int cmdVersion, boolean reSend ){
		
		JJDSCXProtocol ptl = new JJDSCXProtocol(msgFlag, cmdVersion);
		ptl.req_khbslx = req_khbslx;
		ptl.req_khbs = req_khbs;
		ptl.req_yybdm = req_yybdm;
		ptl.req_jymm = req_jymm;
		ptl.req_jjdm =req_jjdm;
		// The parameter sWLDZ fills req_sWLDZ. It is the only argument of this method without the
		// req_ prefix.
		ptl.req_sWLDZ = sWLDZ;
		

		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
		NetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend,	listener);
		
		return msg;												
	}
	
	/**
	 *  定赎撤单
	 * @param req_khbslx
	 * @param req_khbs
	 * @param req_yybdm
	 * @param req_jymm
	 * @param req_wldz
	 * @param req_num
	 * @param req_wtrq_s
	 * @param req_wtbh_s
	 * @param req_lsh_s
	 * @param req_jjdm_s
	 * @param listener
	 * @param level
	 * @param msgFlag
	 * @param cmdVersion
	 * @param reSend
	 * @return
	 */
	public static NetMsg jj_dscd(String req_khbslx, 
								String req_khbs, 
								String req_yybdm,
								String req_jymm,
								String req_wldz,
								short req_num, 
								String[] req_wtrq_s,
								String[] req_wtbh_s,
								String[] req_lsh_s,
								String[] req_jjdm_s,
								INetReceiveListener listener, 
								EMsgLevel level, String msgFlag,
								int cmdVersion, boolean reSend){
		
		// Builds a new request for every call. Use jj_qcdscd with reqJJ_DSRGCD when the protocol
		// must be kept before it is sent.
		JJDSCDProtocol ptl = new JJDSCDProtocol(msgFlag, cmdVersion);
		
		ptl.req_khbslx = req_khbslx;
		ptl.req_khbs = req_khbs;
		ptl.req_yybdm = req_yybdm;
		ptl.req_jymm = req_jymm;
		ptl.req_wldz = req_wldz;
		// The count and the four parallel arrays are stored as given and not compared, so the
		// caller keeps req_num equal to the array lengths. The arrays are stored by reference, not
		// copied.
		ptl.req_num = req_num;
		ptl.req_wtrq_s = req_wtrq_s;
		ptl.req_wtbh_s = req_wtbh_s;
		ptl.req_lsh_s = req_lsh_s;
		ptl.req_jjdm_s = req_jjdm_s;
		
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
		NetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend,	listener);
		
		return msg;											
	}
	
	
	/**
	 * Fills the same JJDSCDProtocol as jj_dscd, but returns the protocol so the caller can submit
	 * it later through reqJJ_DSRGCD.
	 */
	public static JJDSCDProtocol jj_qcdscd(String req_khbslx, 
			String req_khbs, 
			String req_yybdm,
			String req_jymm,
			String req_wldz,
			short req_num, 
			String[] req_wtrq_s,
			String[] req_wtbh_s,
			String[] req_lsh_s,
			String[] req_jjdm_s,
			INetReceiveListener listener, 
			EMsgLevel level, String msgFlag,
			int cmdVersion, boolean reSend){
		
		// 生成协议对象
		JJDSCDProtocol ptl = new JJDSCDProtocol(msgFlag, cmdVersion);

		// 设置发送参数
		ptl.req_khbslx = req_khbslx;
		ptl.req_khbs = req_khbs;
		ptl.req_yybdm = req_yybdm;
		ptl.req_jymm = req_jymm;
		ptl.req_wldz = req_wldz;
		ptl.req_num = req_num;
		ptl.req_wtrq_s = req_wtrq_s;
		ptl.req_wtbh_s = req_wtbh_s;
		ptl.req_lsh_s = req_lsh_s;
		ptl.req_jjdm_s = req_jjdm_s;
		
		// 生成连接信息对象
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
		NetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend,	listener);
		
		// The caller receives the filled protocol, not a message. reqJJ_DSRGCD wraps it later,
		// always with level high and no resend, whatever level and reSend were passed here.
		return ptl;
	}
	
	/**
	 * Wraps a JJDSCDProtocol produced by jj_qcdscd. The flag comes from getFlag() on the protocol,
	 * the level is always high and resend is always false.
	 */
	public final static ANetMsg reqJJ_DSRGCD(JJDSCDProtocol cxywProtocol, INetReceiveListener listener) {
		
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
		ANetMsg msg = new NetMsg(cxywProtocol.getFlag(), EMsgLevel.high, cxywProtocol, connInfo,
				false, listener);
		return msg;
		
	}
	

	/**
	 * 合同填写（开户、转托管、撤销转托管、登记、基金密码修改、ATM电子签名、基金短信开户等）
	 * @param req_khbslx		"0":批量开户(后台)
	 * @param req_khbs			空
	 * @param req_gsdm			TA公司代码
	 * @param req_jylx			交易类型 0-开户，1-撤销,2-修改密码,6-基金短信开户
	 * @param req_jymm			交易密码
	 * @param req_wldz
	 * @param req_yjjzh			一级交易帐号
	 * @param req_khlx			客户类型 0个人或机构 1专户
	 * @param req_jsfs
	 * @param req_jszq
	 * @param req_jbrxm			经办人姓名
	 * @param req_zjlx
	 * @param req_zjhm
	 * @param req_xb			性别 ,分别为： 0-男，1-女
	 * @param req_txdz			通讯地址
	 * @param req_yzbm			邮政编码
	 * @param req_dhhm			电话号码
	 * @param req_sjhm			手机号码
	 * @param req_email			E-MAIL
	 * @param listener
	 * @param level
	 * @param msgFlag
	 * @param cmdVersion
	 * @param reqARTI
	 * @return
	 */
	public static NetMsg jj_zhkh(String req_khbslx, String req_khbs, String req_gsdm,
			String req_jylx, String req_jymm, String req_wldz, String req_yjjzh, 
			String req_khlx, String req_jsfs, String req_jszq, String req_jbrxm,
			String req_zjlx, String req_zjhm, String req_xb, String req_txdz, 
			String req_yzbm, String req_dhhm, String req_sjhm, String req_email,
			INetReceiveListener listener, EMsgLevel level, String msgFlag, int cmdVersion,
			boolean reqARTI) {
		
		// The nineteen fields are copied as given. Nothing here checks or trims the name, ID
		// number, address or phone values.
		JJZHKHProtocol ptl = new JJZHKHProtocol(msgFlag, cmdVersion);
		ptl.req_khbslx = req_khbslx;
		ptl.req_khbs = req_khbs;
		ptl.req_gsdm = req_gsdm;
		ptl.req_jylx = req_jylx;
		ptl.req_jymm = req_jymm;
		ptl.req_wldz = req_wldz;
		ptl.req_yjjzh = req_yjjzh;
		ptl.req_khlx = req_khlx;
		ptl.req_jsfs = req_jsfs;
		ptl.req_jszq = req_jszq;
		ptl.req_jbrxm = req_jbrxm;
		ptl.req_zjlx = req_zjlx;
		ptl.req_zjhm = req_zjhm;
		ptl.req_xb = req_xb;
		ptl.req_txdz = req_txdz;
		ptl.req_yzbm = req_yzbm;
		ptl.req_dhhm = req_dhhm;
		ptl.req_sjhm = req_sjhm;
		ptl.req_email = req_email;

		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
		// reqARTI takes the constructor position that reSend fills in the other builders. From
		// here to the end of the class that boolean is named reqARTI.
		NetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reqARTI, listener);
		
		return msg;
		
	}
	
	/**
	 * 风险测评(风险评估)
	 * @param req_khbslx
	 * @param req_khbs
	 * @param req_yybdm
	 * @param req_jymm
	 * @param listener
	 * @param level
	 * @param msgFlag
	 * @param cmdVersion
	 * @param reqARTI
	 * @return
	 */
	public static NetMsg jj_fxcpst(String req_khbslx, 
			String req_khbs, 
			String req_yybdm, 
			String req_jymm, 
			INetReceiveListener listener, 
			EMsgLevel level, String msgFlag,
			int cmdVersion, boolean reqARTI){
		
		// Fills four fields only. req_SURVEY_CLS, req_SURVEY_SN and req_zkgsx are left for the
		// longer overload.
		FXCPSTCXProtocol ptl = new FXCPSTCXProtocol(msgFlag, cmdVersion);
		ptl.req_khbslx = req_khbslx;
		ptl.req_khbs = req_khbs;
		ptl.req_yybdm = req_yybdm;
		ptl.req_jymm = req_jymm;
		
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
		NetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reqARTI, listener);
		
		return msg;
		
	}
	
	/**
	 * Same protocol as the four-field overload, plus req_SURVEY_CLS, req_SURVEY_SN and req_zkgsx.
	 * All are set for every cmdVersion.
	 */
	public static NetMsg jj_fxcpst(String req_khbslx,
						String req_khbs, 
						String req_yybdm, 
						String req_jymm, 
						String req_SURVEY_CLS,
						String req_SURVEY_SN,
						String req_zkgsx,
						INetReceiveListener listener, 
						EMsgLevel level, String msgFlag,
						int cmdVersion, boolean reqARTI){
		
		FXCPSTCXProtocol ptl = new FXCPSTCXProtocol(msgFlag, cmdVersion);
		ptl.req_khbslx = req_khbslx;
		ptl.req_khbs = req_khbs;
		ptl.req_yybdm = req_yybdm;
		ptl.req_jymm = req_jymm;
		ptl.req_SURVEY_CLS = req_SURVEY_CLS;
		ptl.req_SURVEY_SN = req_SURVEY_SN;
		ptl.req_zkgsx = req_zkgsx;
		

		
		
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
		NetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reqARTI, listener);
		
		return msg;
		
	}
	
	/**
	 * 风险测评提交(风险评估提交)
	 * @param req_khbslx
	 * @param req_khbs
	 * @param req_yybdm
	 * @param req_jymm
	 * @param req_num
	 * @param req_stbh_s
	 * @param req_stxx_s
	 * @param req_xxdf_s
	 * @param listener
	 * @param level
	 * @param msgFlag
	 * @param cmdVersion
	 * @param reqARTI
	 * @return
	 */
	public static NetMsg jj_fxcpsttj(String req_khbslx, String req_khbs, String req_yybdm, 
			String req_jymm, short req_num, String[] req_stbh_s, String[] req_stxx_s, 
			String[] req_xxdf_s, INetReceiveListener listener, EMsgLevel level, 
			String msgFlag, int cmdVersion, boolean reqARTI){
		
		// Nothing here is gated on cmdVersion. The overload below adds req_SURVEY_SN.
		JJFXCPSTTJProtocol ptl = new JJFXCPSTTJProtocol(msgFlag, cmdVersion);
		ptl.req_khbslx = req_khbslx;
		ptl.req_khbs = req_khbs;
		ptl.req_yybdm = req_yybdm;
		ptl.req_jymm = req_jymm;
		// req_num is not compared with the lengths of req_stbh_s, req_stxx_s and req_xxdf_s. The
		// three arrays are stored by reference and are meant to line up entry by entry.
		ptl.req_num = req_num;
		ptl.req_stbh_s = req_stbh_s;
		ptl.req_stxx_s = req_stxx_s;
		ptl.req_xxdf_s = req_xxdf_s;
		
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
		NetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reqARTI, listener);
		
		return msg;
		
	}
	
	/**
	 * Identical to the overload above, plus req_SURVEY_SN, which is set for every cmdVersion.
	 */
	public static NetMsg jj_fxcpsttj(String req_khbslx, 
			String req_khbs, String req_yybdm, String req_jymm, 
			short req_num, String[] req_stbh_s, 
			String[] req_stxx_s, String[] req_xxdf_s, 
			String req_SURVEY_SN,
			INetReceiveListener listener, EMsgLevel level, 
			String msgFlag, int cmdVersion, boolean reqARTI){
		
		JJFXCPSTTJProtocol ptl = new JJFXCPSTTJProtocol(msgFlag, cmdVersion);
		ptl.req_khbslx = req_khbslx;
		ptl.req_khbs = req_khbs;
		ptl.req_yybdm = req_yybdm;
		ptl.req_jymm = req_jymm;
		ptl.req_num = req_num;
		ptl.req_stbh_s = req_stbh_s;
		ptl.req_stxx_s = req_stxx_s;
		ptl.req_xxdf_s = req_xxdf_s;
		ptl.req_SURVEY_SN = req_SURVEY_SN;
		
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
		NetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reqARTI, listener);
		
		return msg;
		
	}
	
	/**
	 * 基金交易账号查询
	 * @param req_khbslx
	 * @param req_khbs
	 * @param req_yybdm
	 * @param req_sJYMM
	 * @param listener
	 * @param level
	 * @param msgFlag
	 * @param cmdVersion
	 * @param reqARTI
	 * @return
	 */
	public static NetMsg jj_jyzhcx(String req_khbslx, String req_khbs, String req_yybdm, 
			String req_sJYMM, INetReceiveListener listener, EMsgLevel level, 
			String msgFlag, int cmdVersion, boolean reqARTI){
		
		JJJYZHCXProtocol ptl = new JJJYZHCXProtocol(msgFlag, cmdVersion);
		ptl.req_khbslx = req_khbslx;
		ptl.req_khbs = req_khbs;
		ptl.req_yybdm = req_yybdm;
		// The password argument only reaches req_sJYMM from cmdVersion 1. At version 0 the field
		// keeps the protocol's starting value, whatever is passed.
		if(cmdVersion >= 1){
			ptl.req_sJYMM = req_sJYMM;
		}
		
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
		NetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reqARTI, listener);
		
		return msg;
		
	}
	
	/**
	 * LOF基金交易报单(AT-LOF基金交易申报)
	 * @param req_khbslx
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
	 * @param level
	 * @param msgFlag
	 * @param cmdVersion
	 * @param reqARTI
	 * @return
	 */
	public static NetMsg jj_lof(String req_khbslx, String req_khbs, String req_yybdm,
			String req_jymm, String req_wldz, String req_jysdm, String req_gddm, 
			String req_czlx, String req_jjdm, String req_wtsl, 
			INetReceiveListener listener, EMsgLevel level, String msgFlag, 
			int cmdVersion, boolean reqARTI){
		
		JJLOFProtocol ptl = new JJLOFProtocol(msgFlag, cmdVersion);
		// Lowercase arguments map one to one onto the protocol's req_s-prefixed uppercase fields,
		// in the same order as the parameters.
		ptl.req_sKHBSLX = req_khbslx;
		ptl.req_sKHBS = req_khbs;
		ptl.req_sYYBDM = req_yybdm;
		ptl.req_sJYMM = req_jymm;
		ptl.req_sWLDZ = req_wldz;
		ptl.req_sJYSDM = req_jysdm;
		ptl.req_sGDDM = req_gddm;
		ptl.req_sCZLX = req_czlx;
		ptl.req_sJJDM = req_jjdm;
		ptl.req_sWTSL = req_wtsl;
		
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
		NetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reqARTI, listener);
		
		return msg;
		
	}
	
	/**
	 * ETF基金交易申报
	 * @param req_khbslx
	 * @param req_khbs
	 * @param req_yybdm
	 * @param req_jymm
	 * @param req_jysdm
	 * @param req_gddm
	 * @param req_czlx
	 * @param req_jjdm
	 * @param req_wtsl
	 * @param req_cfgjysdm
	 * @param req_cfgdm
	 * @param req_gljysdm
	 * @param req_glgddm
	 * @param req_wldz
	 * @param listener
	 * @param level
	 * @param msgFlag
	 * @param cmdVersion
	 * @param reqARTI
	 * @return
	 */
	public static NetMsg jj_etfxd(String req_khbslx, String req_khbs, String req_yybdm,
			String req_jymm, String req_jysdm, String req_gddm,
			String req_czlx, String req_jjdm, String req_wtsl, String req_cfgjysdm,
			String req_cfgdm, String req_gljysdm, String req_glgddm, String req_wldz,
			INetReceiveListener listener, EMsgLevel level, String msgFlag, int cmdVersion,
			boolean reqARTI) {
		
		JJETFXDProtocol ptl = new JJETFXDProtocol(msgFlag, cmdVersion);
		// Arguments map one to one onto req_s-prefixed fields. req_wldz comes last in the
		// parameter list and is assigned last.
		ptl.req_sKHBSLX = req_khbslx;
		ptl.req_sKHBS = req_khbs;
		ptl.req_sYYBDM = req_yybdm;
		ptl.req_sJYMM = req_jymm;
		ptl.req_sJYSDM = req_jysdm;
		ptl.req_sGDDM = req_gddm;
		ptl.req_sCZLX = req_czlx;
		ptl.req_sJJDM = req_jjdm;
		ptl.req_sWTSL = req_wtsl;
		ptl.req_sCFGJYSDM = req_cfgjysdm;
		ptl.req_sCFGDM = req_cfgdm;
		ptl.req_sGLJYSDM = req_gljysdm;
		ptl.req_sGLGDDM = req_glgddm;
		ptl.req_sWLDZ = req_wldz;
		
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
		NetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reqARTI, listener);
		
		return msg;
		
	}
	
	/**
	 * ETF基金份额查询
	 * @param req_khbslx
	 * @param req_khbs
	 * @param req_yybdm
	 * @param req_jymm
	 * @param req_jjdm
	 * @param listener
	 * @param level
	 * @param msgFlag
	 * @param cmdVersion
	 * @param reqARTI
	 * @return
	 */
	public static NetMsg jj_etfrgcx(String req_khbslx, String req_khbs, String req_yybdm, 
			String req_jymm, String req_jjdm, 
			INetReceiveListener listener, EMsgLevel level, String msgFlag, int cmdVersion,
			boolean reqARTI) {
		
		JJETFRGCXProtocol ptl = new JJETFRGCXProtocol(msgFlag, cmdVersion);
		ptl.req_sKHBSLX = req_khbslx;
		ptl.req_sKHBS = req_khbs;
		ptl.req_sYYBDM = req_yybdm;
		ptl.req_sJYMM = req_jymm;
		ptl.req_sJJDM = req_jjdm;
		
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
		NetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reqARTI, listener);
		
		return msg;
		
	}
	
	/**
	 * ETF基金份额撤单
	 * @param req_khbslx
	 * @param req_khbs
	 * @param req_yybdm
	 * @param req_jymm
	 * @param req_wldz
	 * @param num
	 * @param req_wtrq
	 * @param req_wtbh
	 * @param req_jjdm
	 * @param listener
	 * @param level
	 * @param msgFlag
	 * @param cmdVersion
	 * @param reqARTI
	 * @return
	 */
	public static NetMsg jj_etfrgcd(String req_khbslx, String req_khbs, String req_yybdm, 
			String req_jymm, String req_wldz, short num, String[] req_wtrq, String[] req_wtbh, 
			String[] req_jjdm, INetReceiveListener listener, 
			EMsgLevel level, String msgFlag, int cmdVersion, boolean reqARTI){
		
		// The count is already a short here. jj_rgcd, which fills the same protocol, takes an int
		// and narrows it.
		JJETFRGCDProtocol ptl = new JJETFRGCDProtocol(msgFlag, cmdVersion);
		ptl.req_sKHBSLX = req_khbslx;
		ptl.req_sKHBS = req_khbs;
		ptl.req_sYYBDM = req_yybdm;
		ptl.req_sJYMM = req_jymm;
		ptl.req_sWLDZ = req_wldz;
		// The count is not compared with the lengths of req_wtrq, req_wtbh and req_jjdm. The
		// arrays are stored by reference.
		ptl.req_num = num;
		ptl.req_wtrq = req_wtrq;
		ptl.req_wtbh = req_wtbh;
		ptl.req_jjdm = req_jjdm;
		
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
		NetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reqARTI, listener);
		
		return msg;
		
	}
	
	/**
	 * Fills the same JJETFRGCDProtocol as jj_etfrgcd, but accepts the count as int and returns the
	 * protocol for later use with reqJJ_ETFRGCD.
	 */
	public static JJETFRGCDProtocol jj_rgcd(String req_khbslx, String req_khbs, String req_yybdm,
			String req_jymm, String req_wldz, int num, String[] req_wtrq, String[] req_wtbh,
			String[] req_jjdm, INetReceiveListener listener,
			EMsgLevel level, String msgFlag, int cmdVersion, boolean reqARTI){

		JJETFRGCDProtocol ptl = new JJETFRGCDProtocol(msgFlag, cmdVersion);
		ptl.req_sKHBSLX = req_khbslx;
		ptl.req_sKHBS = req_khbs;
		ptl.req_sYYBDM = req_yybdm;
		ptl.req_sJYMM = req_jymm;
		ptl.req_sWLDZ = req_wldz;
		// The int count is narrowed to short without a range check. Values above 32767 wrap to
		// negatives: 40000 is stored as 40000 - 65536 = -25536. jj_etfrgcd takes a short, so
		// callers there must narrow before the call.
		ptl.req_num = (short)num;
		ptl.req_wtrq = req_wtrq;
		ptl.req_wtbh = req_wtbh;
		ptl.req_jjdm = req_jjdm;

		// 生成连接信息对象
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
		NetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reqARTI, listener);

		// The caller receives the filled protocol, not a message. Pass it to reqJJ_ETFRGCD to get
		// one. That method always uses level high and no resend, whatever level and reqARTI were
		// given here.
		return ptl;
	}
	/**
	 * Wraps a JJETFRGCDProtocol produced by jj_rgcd. The message flag is read back with getFlag(),
	 * so it always matches the flag the protocol was built with. Level is always high and resend
	 * always false.
	 */
	public final static ANetMsg reqJJ_ETFRGCD(JJETFRGCDProtocol cxywProtocol, INetReceiveListener listener) {
		
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
		ANetMsg msg = new NetMsg(cxywProtocol.getFlag(), EMsgLevel.high, cxywProtocol, connInfo,
				false, listener);
		return msg;
		
	}
	/**
	 * 私募基产品查询
	 * @param req_khbslx
	 * @param req_khbs
	 * @param req_yybdm
	 * @param req_jymm
	 * @param listener
	 * @param level
	 * @param msgFlag
	 * @param cmdVersion
	 * @param reqARTI
	 * @return
	 */
	public static NetMsg jj_xjbcppzxx(String req_khbslx, String req_khbs,
			String req_yybdm, String req_jymm, 
			INetReceiveListener listener, EMsgLevel level, String msgFlag,
			int cmdVersion, boolean reqARTI) {
		JJXJBCPPZXXProtocol ptl = new JJXJBCPPZXXProtocol(msgFlag, cmdVersion);
		ptl.req_sKHBSLX = req_khbslx;
		ptl.req_sKHBS = req_khbs;
		ptl.req_sYYBDM = req_yybdm;
		ptl.req_sJYMM = req_jymm;
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
		NetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reqARTI, listener);
		
		return msg;
	}
	
	/**
	 * 查询该基金账号下某产品（或全部产品）的份额
	 * @param req_khbslx
	 * @param req_khbs
	 * @param req_yybdm
	 * @param req_jymm
	 * @param req_cpdm
	 * @param listener
	 * @param level
	 * @param msgFlag
	 * @param cmdVersion
	 * @param reqARTI
	 * @return
	 */
	public static NetMsg jj_xjbcpcx(String req_khbslx, String req_khbs,
			String req_yybdm, String req_jymm, String req_cpdm, 
			INetReceiveListener listener, EMsgLevel level, String msgFlag, 
			int cmdVersion, boolean reqARTI) {
		
		// No field is gated on cmdVersion here. The overload below adds req_sCPLX from version 1.
		JJXJBCPCXProtocol ptl = new JJXJBCPCXProtocol(msgFlag, cmdVersion);
		ptl.req_sKHBSLX = req_khbslx;
		ptl.req_sKHBS = req_khbs;
		ptl.req_sYYBDM = req_yybdm;
		ptl.req_sJYMM = req_jymm;
		ptl.req_sCPDM = req_cpdm;
		
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
		NetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reqARTI, listener);
		
		return msg;
	}
	
	/**
	 * 查询该基金账号下某产品（或全部产品）的份额
	 * @param req_khbslx
	 * @param req_khbs
	 * @param req_yybdm
	 * @param req_jymm
	 * @param req_cpdm
	 * @param req_sCPLX
	 * @param listener
	 * @param level
	 * @param msgFlag
	 * @param cmdVersion
	 * @param reqARTI
	 * @return
	 */
	public static NetMsg jj_xjbcpcx(String req_khbslx, String req_khbs,
			String req_yybdm, String req_jymm, String req_cpdm,
			String req_sCPLX, 
			INetReceiveListener listener, EMsgLevel level, String msgFlag, 
			int cmdVersion, boolean reqARTI) {
		
		JJXJBCPCXProtocol ptl = new JJXJBCPCXProtocol(msgFlag, cmdVersion);
		ptl.req_sKHBSLX = req_khbslx;
		ptl.req_sKHBS = req_khbs;
		ptl.req_sYYBDM = req_yybdm;
		ptl.req_sJYMM = req_jymm;
		ptl.req_sCPDM = req_cpdm;
		// req_sCPLX needs cmdVersion 1. At version 0 this overload builds the same request as the
		// one without req_sCPLX.
		if(cmdVersion >= 1){
			ptl.req_sCPLX = req_sCPLX;
		}
		
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
		NetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reqARTI, listener);
		
		return msg;
	}
	/**
	 * 私募基产品申请
	 * @param req_khbslx
	 * @param req_khbs
	 * @param req_yybdm
	 * @param req_jymm
	 * @param req_cpdm
	 * @param req_bled
	 * @param req_cpztbz
	 * @param req_yxqx
	 * @param req_ztqx
	 * @param req_wldz
	 * @param listener
	 * @param level
	 * @param msgFlag
	 * @param cmdVersion
	 * @param reqARTI
	 * @return
	 */
	public static NetMsg jj_xjbcpsq(String req_khbslx, String req_khbs,
			String req_yybdm, String req_jymm, String req_cpdm, String req_bled,
			String req_cpztbz, String req_yxqx, String req_ztqx, String req_wldz,
			INetReceiveListener listener, EMsgLevel level, String msgFlag,
			int cmdVersion, boolean reqARTI) {
		// All ten fields are set for every cmdVersion. The product code goes into req_cpdm, while
		// the other product builders use req_sCPDM.
		JJXJBCPSQProtocol ptl = new JJXJBCPSQProtocol(msgFlag, cmdVersion);
		ptl.req_sKHBSLX = req_khbslx;
		ptl.req_sKHBS = req_khbs;
		ptl.req_sYYBDM = req_yybdm;
		ptl.req_sJYMM = req_jymm;
		ptl.req_cpdm = req_cpdm;
		ptl.req_bled = req_bled;
		ptl.req_cpztbz = req_cpztbz;
		ptl.req_yxqx = req_yxqx;
		ptl.req_ztqx = req_ztqx;
		ptl.req_wldz = req_wldz;
		
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
		NetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reqARTI, listener);
		
		return msg;
		
	}
	
	/**
	 * 私募基券商限额--预约查询
	 * @param req_khbslx
	 * @param req_khbs
	 * @param req_yybdm
	 * @param req_jymm
	 * @param req_cpdm
	 * @param listener
	 * @param level
	 * @param msgFlag
	 * @param cmdVersion
	 * @param reqARTI
	 * @return
	 */
	public static NetMsg jj_yyqkcx(String req_khbslx, String req_khbs, String req_yybdm, 
			String req_jymm, String req_cpdm, 
			INetReceiveListener listener, EMsgLevel level,
			String msgFlag, int cmdVersion, boolean reqARTI) {
		
		JJYYQKCXProtocol ptl = new JJYYQKCXProtocol(msgFlag, cmdVersion);
		ptl.req_sKHBSLX = req_khbslx;
		ptl.req_sKHBS = req_khbs;
		ptl.req_sYYBDM = req_yybdm;
		ptl.req_sJYMM = req_jymm;
		ptl.req_sCPDM = req_cpdm;
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
		NetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reqARTI, listener);
		
		return msg;
		
	}
	
	/**
	 * 私募基券商限额--秒杀设置
	 * @param req_khbslx
	 * @param req_khbs
	 * @param req_yybdm
	 * @param req_jymm
	 * @param req_cpdm
	 * @param req_yyqkrq
	 * @param req_yyqkje
	 * @param req_action
	 * @param req_wldz
	 * @param listener
	 * @param level
	 * @param msgFlag
	 * @param cmdVersion
	 * @param reqARTI
	 * @return
	 */
	public static NetMsg jj_yyqksz(String req_khbslx, String req_khbs, String req_yybdm,
			String req_jymm, String req_cpdm, String req_yyqkrq, String req_yyqkje,
			String req_action, String req_wldz, INetReceiveListener listener, EMsgLevel level,
			String msgFlag, int cmdVersion, boolean reqARTI) {
		
		// All nine fields are set for every cmdVersion. The product code goes into req_sCPDM, and
		// the other fields keep their lowercase names.
		JJYYQKSZProtocol ptl = new JJYYQKSZProtocol(msgFlag, cmdVersion);
		ptl.req_sKHBSLX = req_khbslx;
		ptl.req_sKHBS = req_khbs;
		ptl.req_sYYBDM = req_yybdm;
		ptl.req_sJYMM = req_jymm;
		ptl.req_sCPDM = req_cpdm;
		ptl.req_yyqkrq = req_yyqkrq;
		ptl.req_yyqkje = req_yyqkje;
		ptl.req_action = req_action;
		ptl.req_wldz = req_wldz;
		
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
		NetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reqARTI, listener);
		
		return msg;
	}
	
	/**
	 * 私募基券商限额--查询预约上次
	 * @param req_khbslx
	 * @param req_khbs
	 * @param req_yybdm
	 * @param req_jymm
	 * @param listener
	 * @param level
	 * @param msgFlag
	 * @param cmdVersion
	 * @param reqARTI
	 * @return
	 */
	public static NetMsg jj_yysycx(String req_khbslx, String req_khbs, String req_yybdm,
			String req_jymm, INetReceiveListener listener, EMsgLevel level,
			String msgFlag, int cmdVersion, boolean reqARTI) {
		
		JJYQSYCXProtocol ptl = new JJYQSYCXProtocol(msgFlag, cmdVersion);
		ptl.req_sKHBSLX = req_khbslx;
		ptl.req_sKHBS = req_khbs;
		ptl.req_sYYBDM = req_yybdm;
		ptl.req_sJYMM = req_jymm;
		
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
		NetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reqARTI, listener);
		
		return msg;
		
	}
	
	/**
	 * 私募基产品协议期限
	 * @param req_khbslx
	 * @param req_khbs
	 * @param req_yybdm
	 * @param req_jymm
	 * @param req_cpdm
	 * @param listener
	 * @param level
	 * @param msgFlag
	 * @param cmdVersion
	 * @param reqARTI
	 * @return
	 */
	public static NetMsg jj_xjbxuqy( String req_khbslx, String req_khbs, String req_yybdm, 
			String req_jymm, String req_cpdm, INetReceiveListener listener,
			EMsgLevel level, String msgFlag, int cmdVersion, boolean reqARTI) {
		
		// Fills five fields for every cmdVersion. The overload below adds req_sCPLX from version
		// 1.
		JJXJBXYQYProtocol ptl = new JJXJBXYQYProtocol(msgFlag, cmdVersion);
		ptl.req_sKHBSLX = req_khbslx;
		ptl.req_sKHBS = req_khbs;
		ptl.req_sYYBDM = req_yybdm;
		ptl.req_sJYMM = req_jymm;
		ptl.req_sCPDM = req_cpdm;
		
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
		NetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reqARTI, listener);
		
		return msg;
	}
	
	/**
	 * 私募基产品协议期限
	 * @param req_khbslx
	 * @param req_khbs
	 * @param req_yybdm
	 * @param req_jymm
	 * @param req_cpdm
	 * @param req_sCPLX
	 * @param listener
	 * @param level
	 * @param msgFlag
	 * @param cmdVersion
	 * @param reqARTI
	 * @return
	 */
	public static NetMsg jj_xjbxuqy( String req_khbslx, String req_khbs, String req_yybdm, 
			String req_jymm, String req_cpdm, String req_sCPLX, INetReceiveListener listener,
			EMsgLevel level, String msgFlag, int cmdVersion, boolean reqARTI) {
		
		JJXJBXYQYProtocol ptl = new JJXJBXYQYProtocol(msgFlag, cmdVersion);
		ptl.req_sKHBSLX = req_khbslx;
		ptl.req_sKHBS = req_khbs;
		ptl.req_sYYBDM = req_yybdm;
		ptl.req_sJYMM = req_jymm;
		ptl.req_sCPDM = req_cpdm;
		// req_sCPLX needs cmdVersion 1. At version 0 this overload builds the same request as the
		// shorter jj_xjbxuqy.
		if(cmdVersion >= 1){
			ptl.req_sCPLX = req_sCPLX;
		}
		
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
		NetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reqARTI, listener);
		
		return msg;
	}
	
	/**
	 * 私募基产品风险揭示书
	 * @param req_khbslx
	 * @param req_khbs
	 * @param req_yybdm
	 * @param req_jymm
	 * @param req_cpdm
	 * @param req_dwIndex
	 * @param req_dwCount
	 * @param listener
	 * @param level
	 * @param msgFlag
	 * @param cmdVersion
	 * @param reqARTI
	 * @return
	 */
	public static NetMsg jj_xjbqyht(String req_khbslx, String req_khbs, String req_yybdm, 
			String req_jymm, String req_cpdm, short req_dwIndex, short req_dwCount,
			INetReceiveListener listener, EMsgLevel level, String msgFlag, int cmdVersion, boolean reqARTI) {
		
		JJXJBQYHTProtocol ptl = new JJXJBQYHTProtocol(msgFlag, cmdVersion);
		ptl.req_sKHBSLX = req_khbslx;
		ptl.req_sKHBS = req_khbs;
		ptl.req_sYYBDM = req_yybdm;
		ptl.req_sJYMM = req_jymm;
		ptl.req_sCPDM = req_cpdm;
		// req_dwIndex and req_dwCount are shorts, so callers holding ints must narrow them first,
		// and anything above 32767 wraps negative. Neither value is range-checked here.
		ptl.req_dwIndex = req_dwIndex;
		ptl.req_dwCount = req_dwCount;
		
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
		NetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reqARTI, listener);
		
		return msg;
	}
	
	/**
	 * 	私募基产品日常信息
	 * @param req_khbslx
	 * @param req_khbs
	 * @param req_yybdm
	 * @param req_jymm
	 * @param req_cpdm
	 * @param req_czlx
	 * @param req_wldz
	 * @param listener
	 * @param level
	 * @param msgFlag
	 * @param cmdVersion
	 * @param reqARTI
	 * @return
	 */
	public static NetMsg jj_xjbxycx(String req_khbslx, String req_khbs, String req_yybdm, 
			String req_jymm, String req_cpdm, String req_czlx, String req_wldz,String req_xllx,
			INetReceiveListener listener, EMsgLevel level, String msgFlag, int cmdVersion, boolean reqARTI) {
		// Delegates with empty strings for req_khqx and req_zcfw. Both overloads therefore build
		// JJXJBXYCXProtocol the same way, and changes to how the protocol is filled only need to
		// be made in the longer overload.
		return jj_xjbxycx(req_khbslx, req_khbs, req_yybdm, req_jymm, req_cpdm, req_czlx, req_wldz, req_xllx, "", "", listener, level, msgFlag, cmdVersion, reqARTI);
	}
	
	/**
	 * 	私募基产品日常信息
	 * @param req_khbslx
	 * @param req_khbs
	 * @param req_yybdm
	 * @param req_jymm
	 * @param req_cpdm
	 * @param req_czlx
	 * @param req_wldz
	 * @param listener
	 * @param level
	 * @param msgFlag
	 * @param cmdVersion
	 * @param reqARTI
	 * @return
	 */
	public static NetMsg jj_xjbxycx(String req_khbslx, String req_khbs, String req_yybdm, 
			String req_jymm, String req_cpdm, String req_czlx, String req_wldz,String req_xllx,String req_khqx,String req_zcfw,
			INetReceiveListener listener, EMsgLevel level, String msgFlag, int cmdVersion, boolean reqARTI) {
		
		// All ten fields are set for every cmdVersion. When called through the shorter overload,
		// req_khqx and req_zcfw hold empty strings.
		JJXJBXYCXProtocol ptl = new JJXJBXYCXProtocol(msgFlag, cmdVersion);
		ptl.req_sKHBSLX = req_khbslx;
		ptl.req_sKHBS = req_khbs;
		ptl.req_sYYBDM = req_yybdm;
		ptl.req_sJYMM = req_jymm;
		ptl.req_sCPDM = req_cpdm;
		ptl.req_sCZLX = req_czlx;
		ptl.req_sWLDZ = req_wldz;
		// The argument req_xllx fills req_sXYLX; the names differ but the value is passed through
		// unchanged.
		ptl.req_sXYLX = req_xllx;
		ptl.req_khqx = req_khqx;
		ptl.req_zcfw = req_zcfw; //前台使用该参数，表示查询协议内容，服务器使用，表示查询产品类别
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
		NetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reqARTI, listener);
		
		return msg;
	}
	
	/**
	 * 定期理财明细查询（定期理财业务——AT-贵金属协议）
	 * @param req_khbslx
	 * @param req_khbs
	 * @param req_jymm
	 * @param req_yybdm
	 * @param req_jjzh
	 * @param req_jjjyzh
	 * @param req_jjdm
	 * @param listener
	 * @param normal
	 * @param msgFlag
	 * @param cmdVersion
	 * @param reSend
	 * @return
	 */
	public static ANetMsg jj_dqlcmxcx(String req_khbslx, String req_khbs, 
			String req_jymm, String req_yybdm, String req_jjzh, String req_jjjyzh, 
			String req_jjdm, INetReceiveListener listener,
			EMsgLevel normal, String msgFlag, int cmdVersion, boolean reSend) {
		
		// The level parameter is named normal but is any EMsgLevel. It goes into NetMsg unchanged.
		JJDQLCMXCXProtocol ptl = new JJDQLCMXCXProtocol(msgFlag, cmdVersion);
		ptl.req_khbslx = req_khbslx;
		ptl.req_khbs = req_khbs;
		ptl.req_jymm = req_jymm;
		ptl.req_yybdm = req_yybdm;
		ptl.req_jjzh = req_jjzh;
		ptl.req_jjjyzh = req_jjjyzh;
		ptl.req_jjdm = req_jjdm;
		
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
		return new NetMsg(msgFlag, normal, ptl, connInfo, reSend, listener);
	}

	/**
	 * JJ存取消息
	 * @param req_khbslx
	 * @param req_khbs
	 * @param req_jyxw
	 * @param req_jjdm
	 * @param req_jjgs
	 * @param req_sJYMM
	 * @param listener
	 * @param level
	 * @param msgFlag
	 * @param cmdVersion
	 * @param reqARTI
	 * @return
	 */
	public static NetMsg jj_xycx(String req_khbslx, String req_khbs, String req_jyxw,
			String req_jjdm, String req_jjgs, String req_sJYMM, 
			INetReceiveListener listener, EMsgLevel level, String msgFlag, int cmdVersion, boolean reqARTI) {
		
		JJXYCXProtocol ptl = new JJXYCXProtocol(msgFlag, cmdVersion);
		ptl.req_khbslx = req_khbslx;
		ptl.req_khbs = req_khbs;
		ptl.req_jyxw = req_jyxw;
		ptl.req_jjdm = req_jjdm;
		ptl.req_jjgs = req_jjgs;
		// req_sJYMM is only set from cmdVersion 1. At version 0 the argument is ignored.
		if(cmdVersion >= 1){
			ptl.req_sJYMM = req_sJYMM;
		}
		
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
		NetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reqARTI, listener);
		
		return msg;
		
	}

	/**
	 * JJ协议维护
	 * @param req_khbslx
	 * @param req_khbs
	 * @param req_czlx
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
	 * @param req_xyqx
	 * @param req_czbz
	 * @param req_yxsbcs
	 * @param req_wldz
	 * @param req_Opercode
	 * @param req_sJJMM
	 * @param req_sFKR
	 * @param listener
	 * @param level
	 * @param msgFlag
	 * @param cmdVersion
	 * @param reqARTI
	 * @return
	 */
	public static NetMsg jj_xywh(String req_khbslx, String req_khbs, String req_czlx,
			String req_jyxw, String req_xydm, String req_jjdm, String req_jjgs,
			String req_sfsh, String req_je, String req_dqdezl, String req_zqlx,
			String req_zqsl, String req_xqkkr, String req_xyqx, String req_czbz,
			String req_yxsbcs, String req_wldz, String req_Opercode,
			String req_sJJMM, String req_sFKR, 
			INetReceiveListener listener, EMsgLevel level, String msgFlag, int cmdVersion, boolean reqARTI) {
		
		// The first eighteen fields are set for every cmdVersion. Only the last two depend on the
		// version.
		JJXYWHProtocol ptl = new JJXYWHProtocol(msgFlag, cmdVersion);
		ptl.req_khbslx = req_khbslx;
		ptl.req_khbs = req_khbs;
		ptl.req_czlx = req_czlx;
		ptl.req_jyxw = req_jyxw;
		ptl.req_xydm = req_xydm;
		ptl.req_jjdm = req_jjdm;
		ptl.req_jjgs = req_jjgs;
		ptl.req_sfsh = req_sfsh;
		ptl.req_je = req_je;
		ptl.req_dqdezl = req_dqdezl;
		ptl.req_zqlx = req_zqlx;
		ptl.req_zqsl = req_zqsl;
		ptl.req_xqkkr = req_xqkkr;
		ptl.req_xyqx = req_xyqx;
		ptl.req_czbz = req_czbz;
		ptl.req_yxsbcs = req_yxsbcs;
		ptl.req_wldz = req_wldz;
		ptl.req_Opercode = req_Opercode;
		// Version gates stack. cmdVersion 0 sends neither req_sJJMM nor req_sFKR. Version 1 sends
		// req_sJJMM only. Version 2 or higher sends both. A gated argument passed at a lower
		// version is dropped without notice.
		if(cmdVersion >= 1){
			ptl.req_sJJMM = req_sJJMM;
		}
		// req_sFKR needs cmdVersion 2. At version 1 it keeps whatever value the protocol object
		// starts with, even though req_sJJMM is already set.
		if(cmdVersion >= 2){
			ptl.req_sFKR = req_sFKR;
		}
		
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
		NetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reqARTI, listener);
		
		return msg;
		
	}
	

	
	
}
