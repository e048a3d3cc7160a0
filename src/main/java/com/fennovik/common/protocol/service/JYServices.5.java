package com.fennovik.common.protocol.service;

import com.fennovik.common.net.ANetMsg;
import com.fennovik.common.net.EMsgLevel;
import com.fennovik.common.net.conn.ConnInfo;
import com.fennovik.common.net.receiver.INetReceiveListener;
import com.fennovik.common.protocol.coder.KCodeEngine;
import com.fennovik.common.protocol.jy.JYBJHGDYZYWCXProtocol;
import com.fennovik.common.protocol.jy.JYGHRQXFProtocol;
import com.fennovik.common.protocol.jy.JYKTPYACXProtocol;
import com.fennovik.common.protocol.jy.JYRZRQDBPHZCXProtocol;
import com.fennovik.common.protocol.jy.JYRZRQHYCHSXCXProtocol;
import com.fennovik.common.protocol.jy.JYRZRQHYCHSXSZProtocol;
import com.fennovik.common.protocol.jy.JYTPJGCXProtocol;
import com.fennovik.common.protocol.jy.JYTPJGTJProtocol;
import com.fennovik.common.protocol.jy.JYTPQRProtocol;
import com.fennovik.common.protocol.jy.JYTSFXXYQYQKCXProtocol;
import com.fennovik.common.protocol.jy.JYTSFXXYZCLBCXProtocol;
import com.fennovik.common.protocol.jy.JYYDGHHYCXProtocol;
import com.fennovik.common.protocol.jy.JYYDGHPZXXCXProtocol;
import com.fennovik.common.protocol.jy.JYZRTCJHYTYZQProtocol;
import com.fennovik.common.protocol.jy.JYZRTCJLSYLJHYCXProtocol;
import com.fennovik.common.protocol.jy.JYZRTCJWLJHYCXProtocol;

/**
 * Static factories that each fill one trading protocol request and wrap it in a NetMsg. Nothing
 * here sends anything, so the caller must dispatch the returned message. Arguments are stored as
 * given, with no checks, so null or empty strings reach the protocol unchanged.
 */
public class JYServices {

	/**
	 * Builds a JYBJHGDYZYWCXProtocol query. The caller's msgLevel and reSend are passed through to
	 * the message.
	 */
	public static NetMsg jy_dyzywcx
	(String sKHBSLX,String sKHBS,String sJYMM,
			String sYYBDM,String sKHH,String sFundid,
			String sMarket,String sSecuid,String sStkcode, String sMatchdate,
			String sMatchcode, int wCount,INetReceiveListener listener,
			EMsgLevel msgLevel, String msgFlag, int cmdVersion, boolean reSend
			)
	{
		JYBJHGDYZYWCXProtocol ptl = new JYBJHGDYZYWCXProtocol(msgFlag, cmdVersion);
    
		byte sEncryptKey[] = new byte[16];
		System.arraycopy(KCodeEngine.getEncryptKey(), 0, sEncryptKey, 0, 16);
    
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS;
		ptl.req_sJYMM = sJYMM;
		ptl.req_sYYBDM = sYYBDM;
		ptl.req_sKHH = sKHH;
		ptl.req_sStkcode = sStkcode;
		ptl.req_sMarket = sMarket;
		ptl.req_sSecuid = sSecuid;
		ptl.req_sStkcode = sStkcode;
		ptl.req_sMatchdate = sMatchdate;
		ptl.req_sMatchcode = sMatchcode;
		ptl.req_wCount = wCount;
		
		// Every factory in this class uses connection info 8, so all these requests take the same
		// connection route.
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
		// NetMsg takes its arguments in the order flag, level, protocol, connection, resend,
		// listener. The ANetMsg factories below use the same order.
		NetMsg msg = new NetMsg(
				msgFlag, 
				msgLevel,
				ptl, 
				connInfo,
				reSend,
				listener);
		
		return msg;
	}

	/**
	 * Builds a JYYDGHHYCXProtocol query. msgLevel and reSend are passed through.
	 */
	public static NetMsg jy_ydghhycx
	(
			String sKHBSLX, String sKHBS, String sJYMM,
			String sYYBDM, String sGDMS, String sCPBM,
			String sKSRQ, String sJSRQ, String sLJZT, String sHYZT,
			INetReceiveListener listener, EMsgLevel msgLevel,
			String msgFlag,
			int cmdVersion, boolean reSend
	)
	{
		JYYDGHHYCXProtocol ptl = new JYYDGHHYCXProtocol(msgFlag, cmdVersion);
		byte sEncryptKey[] = new byte[16];
		System.arraycopy(KCodeEngine.getEncryptKey(), 0, sEncryptKey, 0, 16);
		
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS;
		ptl.req_sJYMM = sJYMM;
		ptl.req_sYYBDM = sYYBDM;
		// The parameter is named sGDMS but fills req_sGDDM, so renaming one side does not rename
		// the other.
		ptl.req_sGDDM = sGDMS;
		ptl.req_sCPBM = sCPBM;
		ptl.req_sKSRQ = sKSRQ;
		ptl.req_sJSRQ = sJSRQ;
		ptl.req_sLJZT = sLJZT;
		ptl.req_sHYZT = sHYZT;
		
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
		NetMsg msg = new NetMsg(
				msgFlag,
				msgLevel,
				ptl,
				connInfo,
				reSend,
				listener);
		
		return msg;
	}

	/**
	 * Builds a JYYDGHPZXXCXProtocol query over the sKSRQ to sJSRQ range for one sCPBM. msgLevel
	 * and reSend are passed through.
	 */
	public static NetMsg jy_ydghpzxxcx
	(
			String sKHBSLX, String sKHBS, String sJYMM, 
			String sYYBDM, String sKSRQ, String sJSRQ, 
			String sCPBM, INetReceiveListener listener, 
			EMsgLevel msgLevel, String msgFlag,
			int cmdVersion, boolean reSend
	)
	{
		JYYDGHPZXXCXProtocol ptl = new JYYDGHPZXXCXProtocol(msgFlag, cmdVersion);	
		byte sEncryptKey[] = new byte[16];
		System.arraycopy(KCodeEngine.getEncryptKey(), 0, sEncryptKey, 0, 16);
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS;
		ptl.req_sJYMM = sJYMM;
		ptl.req_sYYBDM = sYYBDM;
		ptl.req_sKSRQ = sKSRQ;
		ptl.req_sJSRQ = sJSRQ;
		ptl.req_sCPBM = sCPBM;
		
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
		NetMsg msg = new NetMsg(
				msgFlag, 
				msgLevel,
				ptl, 
				connInfo,
				reSend,
				listener);
		
		return msg;
		
	}

	/**
	 * Builds a JYGHRQXFProtocol request. msgLevel and reSend are passed through.
	 */
	public static NetMsg jy_ghrqxf
	(
			String sKHBSLX, String sKHBS, String sJYMM,
			String sYYBDM, String sHTXH, String sBZ,
			String sHKJE,  String sWLDZ, String sHKSZ,
			INetReceiveListener listener, EMsgLevel msgLevel,
			String msgFlag,
			int cmdVersion, boolean reSend
	)
	{
		JYGHRQXFProtocol ptl = new JYGHRQXFProtocol(msgFlag, cmdVersion);
		
		byte sEncryptKey[] = new byte[16];
		System.arraycopy(KCodeEngine.getEncryptKey(), 0, sEncryptKey, 0, 16);
		
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS;
		ptl.req_sJYMM = sJYMM;
		ptl.req_sYYBDM = sYYBDM;
		ptl.req_sHTXH = sHTXH;
		ptl.req_sBZ = sBZ;
		ptl.req_sHKJE = sHKJE;
		ptl.req_sWLDZ = sWLDZ;
		ptl.req_sHKSZ = sHKSZ;
		
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
		NetMsg msg = new NetMsg(
				msgFlag, 
				msgLevel,
				ptl, 
				connInfo,
				reSend,
				listener);
		
		return msg;
	}

	/**
	 * From here on, most factories fix the level at EMsgLevel.normal and the resend flag at false,
	 * whatever reSend holds. jy_dbphzjlcx is the only one that passes both through.
	 */
	public static ANetMsg jy_tsfxxyzclbcx(
	        String sKHBSLX, String sKHBS, String sYYBDM,
            String sJYMM, INetReceiveListener listener,
			String msgFlag,
			int cmdVersion, boolean reSend
	        )
	{
	    JYTSFXXYZCLBCXProtocol ptl = new JYTSFXXYZCLBCXProtocol(msgFlag, cmdVersion);
	    ptl.req_khbslx = sKHBSLX;
	    ptl.req_khbs = sKHBS;
	    ptl.req_yybdm = sYYBDM;
	    ptl.req_jymm = sJYMM;
	    ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
	    ANetMsg msg = new NetMsg(msgFlag, EMsgLevel.normal, ptl, connInfo, false, listener);
	    return msg;
	}
	
	/**
	 * Builds a JYTSFXXYQYQKCXProtocol query for one xylx. dwIndex and dwCount are stored as int
	 * without narrowing, unlike the paged queries below.
	 */
	public static ANetMsg jy_tsqkcx(String sKHBSLX, 
	        String sKHBS, 
	        String sYYBDM,
	        String sJYMM, 
	        String xylx, 
	        int dwIndex, 
	        int dwCount,
	        INetReceiveListener listener, 
			String msgFlag,
			int cmdVersion, 
			boolean reSend
	        )
	{
	    JYTSFXXYQYQKCXProtocol ptl = new JYTSFXXYQYQKCXProtocol(msgFlag, cmdVersion);
	    ptl.req_khbslx = sKHBSLX;
	    ptl.req_khbs = sKHBS;
	    ptl.req_yybdm = sYYBDM;
	    ptl.req_jymm = sJYMM;
	    ptl.req_xylx = xylx;
	    ptl.req_dwIndex = dwIndex;
	    ptl.req_dwCount = dwCount;
	    ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
	    ANetMsg msg = new NetMsg(msgFlag, EMsgLevel.normal, ptl, connInfo, false, listener);
	    return msg;
	}
	
	
	/**
	 * Builds a JYKTPYACXProtocol query. The SHH argument fills req_sKKH.
	 */
	public static ANetMsg jy_ktpya(String sKHBSLX, 
	        String sKHBS, 
	        String sJYMM,
	        String sYYBDM, 
	        String SHH, 
	        String sJYSDM, 
	        String sTPDM, 
	        int dwCount, 
	        int wOffset,
	        INetReceiveListener listener, 
			String msgFlag,
			int cmdVersion, 
			boolean reSend
	        )
	{
	    JYKTPYACXProtocol ptl = new JYKTPYACXProtocol(msgFlag, cmdVersion);
        ptl.req_sKHBSLX = sKHBSLX;
        ptl.req_sKHBS = sKHBS;
        ptl.req_sJYMM = sJYMM;
        ptl.req_sYYBDM = sYYBDM;
        ptl.req_sKKH = SHH;
        ptl.req_sJYSDM = sJYSDM;
        ptl.req_sTPDM = sTPDM;
        // The casts keep only the low 16 bits. For example, 40000 becomes -25536 and 65536 becomes
        // 0, so callers must keep counts and offsets within -32768..32767.
        ptl.req_wCount = (short)dwCount;
        ptl.req_wOffset = (short)wOffset;
        ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
        ANetMsg msg = new NetMsg(msgFlag, EMsgLevel.normal, ptl, connInfo, false, listener);
        return msg;
	}
	
	/**
	 * Builds a JYTPJGTJProtocol request. dwIndex fills req_wOffset, and both paging values are
	 * narrowed to short the same way as in jy_ktpya.
	 */
	public static ANetMsg jy_tptj
	(
			String sKHBSLX, 
	        String sKHBS, 
	        String sJYMM,
	        String sYYBDM, 
			String SHH, 
			String sJYSDM, 
			String sTPDM,  			
			String sYADM, 
			String sQSSJ, 
			String sZZSJ, 
			String sCZGX,
	        int dwCount, 
	        int dwIndex,
	        INetReceiveListener listener, 
			String msgFlag,
			int cmdVersion, 
			boolean reSend      
	)
	{
	    JYTPJGTJProtocol ptl = new JYTPJGTJProtocol(msgFlag, cmdVersion);
	    ptl.req_sKHBSLX = sKHBSLX;
        ptl.req_sKHBS = sKHBS;
        ptl.req_sJYMM = sJYMM;
        ptl.req_sYYBDM = sYYBDM;
        ptl.req_sKKH = SHH;
        ptl.req_sJYSDM = sJYSDM;
        ptl.req_sTPDM = sTPDM;
        ptl.req_sYADM = sYADM;
        ptl.req_sQSSJ = sQSSJ;
        ptl.req_sZZSJ = sZZSJ;
        ptl.req_sCZGX = sCZGX;
        ptl.req_wCount = (short)dwCount;
        ptl.req_wOffset = (short)dwIndex;
        ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
        ANetMsg msg = new NetMsg(msgFlag, EMsgLevel.normal, ptl, connInfo, false, listener);
        return msg;
	}
	
	/**
	 * Builds a JYTPJGCXProtocol query. It has the same field mapping as jy_tptj without the time
	 * range and sCZGX, and dwCount and dwIndex are narrowed to short.
	 */
	public static ANetMsg jy_tpjgcx
	(        
	        String sKHBSLX, 
	        String sKHBS, 
	        String sJYMM,
	        String sYYBDM, 
			String SHH, 
			String sJYSDM, 
			String sTPDM,
			String sYADM, 	
	        int dwCount, 
	        int dwIndex,
	        INetReceiveListener listener, 
			String msgFlag,
			int cmdVersion, 
			boolean reSend	       
	)
	{
	    JYTPJGCXProtocol ptl = new JYTPJGCXProtocol(msgFlag, cmdVersion);
	    ptl.req_sKHBSLX = sKHBSLX;
        ptl.req_sKHBS = sKHBS;
        ptl.req_sJYMM = sJYMM;
        ptl.req_sYYBDM = sYYBDM;
        ptl.req_sKKH = SHH;
        ptl.req_sJYSDM = sJYSDM;
        ptl.req_sTPDM = sTPDM;
        ptl.req_sYADM = sYADM;
        ptl.req_wCount = (short)dwCount;
        ptl.req_wOffset = (short)dwIndex;
        ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
        ANetMsg msg = new NetMsg(msgFlag, EMsgLevel.normal, ptl, connInfo, false, listener);
        return msg;
	}
	
	/**
	 * Builds a JYTPQRProtocol request from a full set of fields. There are no paging values here.
	 */
	public static ANetMsg jy_tpxd(
			String sKHBSLX, 
	        String sKHBS, 
	        String sJYMM,
	        String sYYBDM, 
			String SHH, 
			String sJYSDM, 
			String sGDDM,
			String sDLRDM,
			String sTPDM,
			String sYADM,
			String sYALX,
			String sTPJG,
			String sCZGX,
			String sWLDZ,
	        INetReceiveListener listener, 
			String msgFlag,
			int cmdVersion, 
			boolean reSend	       
	)
	{
		JYTPQRProtocol ptl = new JYTPQRProtocol(msgFlag, cmdVersion);
	    ptl.req_sKHBSLX = sKHBSLX;
        ptl.req_sKHBS = sKHBS;
        ptl.req_sJYMM = sJYMM;
        ptl.req_sYYBDM = sYYBDM;
        ptl.req_sKKH = SHH;
        ptl.req_sJYSDM = sJYSDM;
        ptl.req_sGDDM = sGDDM;
        ptl.req_sDLRDM = sDLRDM;
        ptl.req_sTPDM = sTPDM;
        ptl.req_sYADM = sYADM;
        ptl.req_sYALX = sYALX;
        ptl.req_sTPJG = sTPJG;
        ptl.req_sCZGX = sCZGX;
        ptl.req_sWLDZ = sWLDZ;
        ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
        ANetMsg msg = new NetMsg(msgFlag, EMsgLevel.normal, ptl, connInfo, false, listener);
        return msg;
	}
	
	/**
	 * Builds a JYRZRQDBPHZCXProtocol query. The count already arrives as short, and paging
	 * continues from req_sPostStr rather than a numeric offset. This is the only ANetMsg factory
	 * that forwards the caller's msgLevel and reSend.
	 */
	public static ANetMsg jy_dbphzjlcx
	(
			String req_sKHBSLX, 
	        String req_sKHBS, 
	        String req_sJYMM,
	        String req_sYYBDM, 
			String req_sJYSDM, 
			String req_sZQDM, 
			String req_sQSRQ,
			String req_sZZRQ,
			String req_sPostStr,
			short req_nCount,  
	        INetReceiveListener listener,
            EMsgLevel msgLevel, 
			String msgFlag,
			int cmdVersion, 
			boolean reSend	       
	)
	{
		JYRZRQDBPHZCXProtocol ptl = new JYRZRQDBPHZCXProtocol(msgFlag, cmdVersion);
		ptl.req_sKHBSLX = req_sKHBSLX;
		ptl.req_sKHBS = req_sKHBS;
		ptl.req_sJYMM = req_sJYMM;
		ptl.req_sYYBDM = req_sYYBDM;
		ptl.req_sJYSDM = req_sJYSDM;
		ptl.req_sZQDM = req_sZQDM;
		ptl.req_sQSRQ = req_sQSRQ;
		ptl.req_sZZRQ = req_sZZRQ;
		ptl.req_sPostStr = req_sPostStr;
		ptl.req_nCount = req_nCount;
		
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
		ANetMsg msg = new NetMsg(msgFlag,msgLevel, ptl, connInfo, reSend, listener);
		return msg;
	}
	
	/**
	 * Builds a JYRZRQHYCHSXCXProtocol query. sPostStr fills req_sPoststr, whose name differs in
	 * case, and wCount arrives as short.
	 */
	public static ANetMsg rzrq_hychsxcx
	(
			String sKHBSLX, 
	        String sKHBS, 
	        String sJYMM,
	        String sYYBDM, 
			String sJYSDM, 
			String sZQDM, 
			short wCount,
			String sPostStr, 
	        INetReceiveListener listener,
			String msgFlag,
			int cmdVersion, 
			boolean reSend	 
	)
	{
		JYRZRQHYCHSXCXProtocol ptl = new JYRZRQHYCHSXCXProtocol(msgFlag, cmdVersion);
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS;
		ptl.req_sJYMM = sJYMM;
		ptl.req_sYYBDM = sYYBDM;
		ptl.req_sJYSDM = sJYSDM;
		ptl.req_sZQDM = sZQDM;
		ptl.req_wCount = wCount;
		ptl.req_sPoststr = sPostStr;
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
		ANetMsg msg = new NetMsg(msgFlag, EMsgLevel.normal, ptl, connInfo, false, listener);
		return msg;
	}
	
	/**
	 * Builds a JYRZRQHYCHSXSZProtocol request.
	 */
	public static ANetMsg rzrq_hychsxsz
	(
			String sKHBSLX, 
	        String sKHBS, 
	        String sJYMM,
	        String sYYBDM, 
			String sFZRQ, 
			String sFZHYBH, 
			String sSZYXJ, 
			String sWLDZ, 
	        INetReceiveListener listener,
			String msgFlag,
			int cmdVersion, 
			boolean reSend	 
	)
	{
		JYRZRQHYCHSXSZProtocol ptl =new JYRZRQHYCHSXSZProtocol(msgFlag, cmdVersion);
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS;
		ptl.req_sJYMM = sJYMM;
		ptl.req_sYYBDM = sYYBDM;
		ptl.req_sFZRQ = sFZRQ;
		ptl.req_sFZHYBH = sFZHYBH;
		ptl.req_sSZYXJ = sSZYXJ;
		ptl.req_sWLDZ = sWLDZ;
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
		ANetMsg msg = new NetMsg(msgFlag, EMsgLevel.normal, ptl, connInfo, false, listener);
		return msg;
	}
	
	/**
	 * Both jy_zrt_cjhytyzq overloads build a JYZRTCJHYTYZQProtocol. This one leaves req_sYWLX,
	 * req_sKCRQ and req_wsTQSHYY untouched, so they keep whatever the protocol constructor gives
	 * them.
	 */
	public static ANetMsg jy_zrt_cjhytyzq
	(
			String sJYSDM,
			String sGDDM,
	        String sJYMM,
	        String sYYBDM, 
			String sZQDM, 
			String sHYBH, 
			String sHYRQ, 
			String sDFZJBH, 
			String sTYZQSL, 
			String sWLDZ, 
	        INetReceiveListener listener,
			String msgFlag,
			int cmdVersion, 
			boolean reSend	 	
	)
	{
		JYZRTCJHYTYZQProtocol ptl = new JYZRTCJHYTYZQProtocol(msgFlag, cmdVersion);
		ptl.req_sJYSDM = sJYSDM;
		ptl.req_sGDDM = sGDDM;
		ptl.req_sYYBDM = sYYBDM;
		ptl.req_sZQDM = sZQDM;
		ptl.req_sHYBH = sHYBH;
		ptl.req_sHYRQ = sHYRQ;
		ptl.req_sDFZJBH = sDFZJBH;
		ptl.req_sTYZQSL = sTYZQSL;
		ptl.req_sWLDZ = sWLDZ;
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
		ANetMsg msg = new NetMsg(msgFlag, EMsgLevel.normal, ptl, connInfo, false, listener);
		return msg;
	}
	
	/**
	 * This overload also fills req_sYWLX, req_sKCRQ and req_wsTQSHYY from YWLX, KCRQ and TQSHYY.
	 * Apart from these three fields, the message is built the same way as in the shorter overload.
	 */
	public static ANetMsg jy_zrt_cjhytyzq
	(
			String sJYSDM,
			String sGDDM,
	        String sJYMM,
	        String sYYBDM, 
			String sZQDM, 
			String sHYBH, 
			String sHYRQ, 
			String sDFZJBH, 
			String sTYZQSL, 
			String YWLX,
			String KCRQ,
			String TQSHYY,
			String sWLDZ, 
	        INetReceiveListener listener,
			String msgFlag,
			int cmdVersion, 
			boolean reSend	 	
	)
	{
		JYZRTCJHYTYZQProtocol ptl = new JYZRTCJHYTYZQProtocol(msgFlag, cmdVersion);
		ptl.req_sJYSDM = sJYSDM;
		ptl.req_sGDDM = sGDDM;
		ptl.req_sYYBDM = sYYBDM;
		ptl.req_sZQDM = sZQDM;
		ptl.req_sHYBH = sHYBH;
		ptl.req_sHYRQ = sHYRQ;
		ptl.req_sDFZJBH = sDFZJBH;
		ptl.req_sTYZQSL = sTYZQSL;
		ptl.req_sYWLX = YWLX;
		ptl.req_sKCRQ = KCRQ;
		ptl.req_wsTQSHYY = TQSHYY;
		ptl.req_sWLDZ = sWLDZ;
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
		ANetMsg msg = new NetMsg(msgFlag, EMsgLevel.normal, ptl, connInfo, false, listener);
		return msg;
	}

	/**
	 * Builds a JYZRTCJWLJHYCXProtocol query. It pages by Count and poststr, and Count arrives as
	 * short.
	 */
	public static ANetMsg jy_zrt_cjwljhycx
	(
			String sKHBSLX, 
	        String sKHBS, 
	        String sJYMM,
	        String sYYBDM, 
			String sZQDM, 		
			String sHYBH, 	
			short Count,
			String poststr,
	        INetReceiveListener listener,
			String msgFlag,
			int cmdVersion, 
			boolean reSend	 	
	)
	{
		JYZRTCJWLJHYCXProtocol ptl = new JYZRTCJWLJHYCXProtocol(msgFlag, cmdVersion);
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS;
		ptl.req_sYYBDM = sYYBDM;
		ptl.req_sZQDM = sZQDM;
		ptl.req_sHYBH = sHYBH;
		ptl.req_Count = Count;
		ptl.req_poststr = poststr;
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
		ANetMsg msg = new NetMsg(msgFlag, EMsgLevel.normal, ptl, connInfo, false, listener);
		return msg;
	}

	/**
	 * Builds a JYZRTCJLSYLJHYCXProtocol query. It is the jy_zrt_cjwljhycx request with a sKSRQ to
	 * sJSRQ range added, and it pages the same way.
	 */
	public static ANetMsg jy_zrt_cjlsyljhycx
	(
			String sKHBSLX, 
	        String sKHBS, 
	        String sJYMM,
	        String sYYBDM, 
			String sZQDM, 		
			String sHYBH, 	
			String sKSRQ, 	
			String sJSRQ, 	
			short Count,
			String poststr,
	        INetReceiveListener listener,
			String msgFlag,
			int cmdVersion, 
			boolean reSend	 	
	)
	{
		JYZRTCJLSYLJHYCXProtocol ptl = new JYZRTCJLSYLJHYCXProtocol(msgFlag, cmdVersion);
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS;
		ptl.req_sYYBDM = sYYBDM;
		ptl.req_sZQDM = sZQDM;
		ptl.req_sHYBH = sHYBH;
		ptl.req_sKSRQ = sKSRQ;
		ptl.req_sJSRQ = sJSRQ;
		ptl.req_Count = Count;
		ptl.req_poststr = poststr;
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
		ANetMsg msg = new NetMsg(msgFlag, EMsgLevel.normal, ptl, connInfo, false, listener);
		return msg;
	}
}
