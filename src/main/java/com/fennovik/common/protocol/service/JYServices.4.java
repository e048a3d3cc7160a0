package com.fennovik.common.protocol.service;

import com.fennovik.common.net.ANetMsg;
import com.fennovik.common.net.EMsgLevel;
import com.fennovik.common.net.conn.ConnInfo;
import com.fennovik.common.net.receiver.INetReceiveListener;
import com.fennovik.common.protocol.jj.JJSGProtocol;
import com.fennovik.common.protocol.jy.JYBDZQCXProtocol;
import com.fennovik.common.protocol.jy.JYCCCXProtocol;
import com.fennovik.common.protocol.jy.JYCXYHYEProtocol;
import com.fennovik.common.protocol.jy.JYDBPZQCXProtocol;
import com.fennovik.common.protocol.jy.JYDZHYHCXProtocol;
import com.fennovik.common.protocol.jy.JYDZHZJCXProtocol;
import com.fennovik.common.protocol.jy.JYDZHZJDBLSCXProtocol;
import com.fennovik.common.protocol.jy.JYKMGSCX2Protocol;
import com.fennovik.common.protocol.jy.JYRQZHTCCXProtocol;
import com.fennovik.common.protocol.jy.JYYJHJProtocol;
import com.fennovik.common.protocol.jy.JYYXHQCXProtocol;
import com.fennovik.common.protocol.jy.JYZCFZCXProtocol;
import com.fennovik.common.protocol.jy.JYZJTZJZZProtocol;

/**
 * 交易服务<br>
 * 该类提供交易相关协议封装和调用方法<br>
 */
public class JYServices {
    
    /**可买股数查询 */
    public static ANetMsg jy_kmgscx2(
         String sMMLB, String sJYSDM, String sGDDM, String sZJZH, String sJYMM, String sZQDM, 
         String sWTJG, String sYYBDM, String khh, String sWTLX, String sSJBZ, String sBJSSB, 
         String sWLDZ,          
         INetReceiveListener listener, EMsgLevel level, String msgFlag, int cmdVersion, boolean reSend
     ) {
        // The four jy_kmgscx2 overloads differ only in how many String parameters they take: 13,
        // 16, 14 and 15. Adding or removing one argument therefore selects a different overload
        // without any compile error.
        JYKMGSCX2Protocol ptl = new JYKMGSCX2Protocol(msgFlag, cmdVersion); 
        ptl.req_sMMLB    = sMMLB  ;  
        ptl.req_sJYSDM   = sJYSDM ;  //交易市场代码  
        ptl.req_sGDDM    = sGDDM  ;  
        ptl.req_sZJZH    = sZJZH  ;  
        ptl.req_sJYMM    = sJYMM  ;  
        ptl.req_sZQDM    = sZQDM  ;  
        ptl.req_sWTJG    = sWTJG  ;  
        ptl.req_sYYBDM   = sYYBDM ;  
        ptl.req_khh      = khh    ;  
        ptl.req_sWTLX    = sWTLX  ;  
        ptl.req_sSJBZ    = sSJBZ  ;  
        ptl.req_sBJSSB   = sBJSSB ;  
        ptl.req_sWLDZ    = sWLDZ  ;  

        // Every request in this class uses the same connection factory argument, 8. A change here
        // should be kept consistent across all the methods.
        ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);
        // The message is only built and returned. The level, reSend flag and listener are taken
        // from the caller unchanged.
        ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
        return msg;
    } 
    /**可买股数查询 */
    public static ANetMsg jy_kmgscx2(
            String sJYSDM, String sGDDM, String sZJZH, String sZQDM, String sWTLX, String sYYBDM, 
            String khh, String sJYMM, String sMMLB, String sSJBZ, String sWTJG,
            String sRQCS,          //认证次数
            String sKSRQ,          //开始日期
            String sYWLX,            //扩展业务类型
            String sHYBH,
            String sWLDZ,          
            INetReceiveListener listener, 
            EMsgLevel level, String msgFlag, int cmdVersion, boolean reSend
        ) {
           // This overload takes sJYSDM first and sMMLB ninth, unlike the other three, which start
           // with sMMLB. Every parameter is a String, so swapped arguments still compile and reach
           // the wrong request field.
           JYKMGSCX2Protocol ptl = new JYKMGSCX2Protocol(msgFlag, cmdVersion); 
           ptl.req_sJYSDM   = sJYSDM ;  //交易市场代码  
           ptl.req_sGDDM    = sGDDM  ;  
           ptl.req_sZJZH    = sZJZH  ;  
           ptl.req_sZQDM    = sZQDM  ;
           ptl.req_sWTLX    = sWTLX  ;
           ptl.req_sYYBDM   = sYYBDM ;
           ptl.req_khh      = khh    ;
           ptl.req_sJYMM    = sJYMM  ;
           ptl.req_sMMLB    = sMMLB; //密码类别
           ptl.req_sSJBZ    = sSJBZ; // 市价标志 
           ptl.req_sWTJG    = sWTJG; // 委托价格 
           // Below command version 3 the four extension fields stay as the protocol object left
           // them. Only version 3 and later carry the authentication count, start date, extended
           // business type and contract number, so a caller passing them with a lower version has
           // them silently dropped.
           if (cmdVersion>=3) {
           ptl.req_sRQCS    = sRQCS; //认证次数
           ptl.req_sKSRQ    = sKSRQ; //开始日期
           ptl.req_sYWLX    = sYWLX; //扩展业务类型
           ptl.req_sHYBH    = sHYBH; //合约编号
           }
           ptl.req_sWLDZ    = sWLDZ  ;
           com.fennovik.common.net.conn.ConnInfo connInfo =com.fennovik.common.net.conn.ConnInfo.newConnectionInfoSockePost(8);
           ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
           return msg;
       }
    /**可买股数查询 */
    public static ANetMsg jy_kmgscx2(
            String sMMLB, String sJYSDM, String sGDDM, String sZJZH, String sJYMM, String sZQDM, 
            String sWTJG, String sYYBDM, String khh, String sWTLX, String sSJBZ, String sBJSSB, 
            String prodcode,
            String sWLDZ,          
            INetReceiveListener listener, 
            EMsgLevel level, String msgFlag, int cmdVersion, boolean reSend
        ) {
           // This is the same as the 13-argument form, plus prodcode placed just before sWLDZ.
           JYKMGSCX2Protocol ptl = new JYKMGSCX2Protocol(msgFlag, cmdVersion); 
           ptl.req_sMMLB     = sMMLB  ;  
           ptl.req_sJYSDM    = sJYSDM ;  //交易市场代码  
           ptl.req_sGDDM     = sGDDM  ;  
           ptl.req_sZJZH     = sZJZH  ;  
           ptl.req_sJYMM     = sJYMM  ;  
           ptl.req_sZQDM     = sZQDM  ;  
           ptl.req_sWTJG     = sWTJG  ;  
           ptl.req_sYYBDM    = sYYBDM ;  
           ptl.req_khh       = khh    ;  
           ptl.req_sWTLX     = sWTLX  ;  
           ptl.req_sSJBZ     = sSJBZ  ;  
           ptl.req_sBJSSB    = sBJSSB ;  
           ptl.req_prodcode  = prodcode;
           ptl.req_sWLDZ     = sWLDZ  ; 

           com.fennovik.common.net.conn.ConnInfo connInfo =com.fennovik.common.net.conn.ConnInfo.newConnectionInfoSockePost(8);
           ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
           return msg;
       } 
    /**可买股数查询 */
    public static ANetMsg jy_kmgscx2(
            String sMMLB, String sJYSDM, String sGDDM, String sZJZH, String sJYMM, String sZQDM, 
            String sWTJG, String sYYBDM, String khh, String sWTLX, String sSJBZ, String sBJSSB, 
            String prodcode, String sZQJYLX,
            String sWLDZ,          
            INetReceiveListener listener, 
            EMsgLevel level, String msgFlag, int cmdVersion, boolean reSend
        ) {
           // This is the same as the prodcode form, plus sZQJYLX placed just before sWLDZ.
           JYKMGSCX2Protocol ptl = new JYKMGSCX2Protocol(msgFlag, cmdVersion); 
           ptl.req_sMMLB     = sMMLB  ;  
           ptl.req_sJYSDM    = sJYSDM ;  //交易市场代码  
           ptl.req_sGDDM     = sGDDM  ;  
           ptl.req_sZJZH     = sZJZH  ;  
           ptl.req_sJYMM     = sJYMM  ;  
           ptl.req_sZQDM     = sZQDM  ;
           ptl.req_sWTJG     = sWTJG  ;  
           ptl.req_sYYBDM    = sYYBDM ;  
           ptl.req_khh       = khh    ;  
           ptl.req_sWTLX     = sWTLX  ;  
           ptl.req_sSJBZ     = sSJBZ  ;  
           ptl.req_sBJSSB    = sBJSSB ;  
           ptl.req_prodcode  = prodcode;
           ptl.req_sZQJYLX   = sZQJYLX;
           ptl.req_sWLDZ     = sWLDZ  ;  

           com.fennovik.common.net.conn.ConnInfo connInfo = com.fennovik.common.net.conn.ConnInfo.newConnectionInfoSockePost(8);
           ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
           return msg;
       } 
	/**持仓查询*/
    public static ANetMsg jy_cccx(String sKHBSLX, String sKHBS, String sJYMM, String sYYBDM, 
    		String sKHH, String sZQLX, INetReceiveListener listener, EMsgLevel level, String msgFlag, int cmdVersion, boolean reSend) {
        // A new protocol object is created on every call, so no request state is shared between
        // calls or threads.
        JYCCCXProtocol ptl = new JYCCCXProtocol(msgFlag, cmdVersion);    
        ptl.req_sKHBSLX = sKHBSLX; // 客户标识类型
        ptl.req_sKHBS = sKHBS; 
        ptl.req_sJYMM = sJYMM; 
        ptl.req_sYYBDM = sYYBDM; //营业部代码
        ptl.req_sKHH = sKHH; 
        ptl.req_sZQLX = sZQLX; 

        com.fennovik.common.net.conn.ConnInfo connInfo =com.fennovik.common.net.conn.ConnInfo.newConnectionInfoSockePost(8);
        ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
        return msg;
    } 
    /**持仓查询，带 HGTBS 标识*/
    public static ANetMsg jy_cccx(String sKHBSLX, String sKHBS, String sJYMM, String sYYBDM, 
    		String sKHH, String sZQLX, String HGTBS, 
    		INetReceiveListener listener, 
    		EMsgLevel level, String msgFlag, int cmdVersion, boolean reSend) {
    	// This is identical to the six-field holding query except for the extra req_sHGTBS. The
    	// plain overload leaves that field as the protocol object initialised it.
    	JYCCCXProtocol ptl = new JYCCCXProtocol(msgFlag, cmdVersion);    
    	ptl.req_sKHBSLX = sKHBSLX; // 客户标识类型
    	ptl.req_sKHBS = sKHBS; 
    	ptl.req_sJYMM = sJYMM; 
    	ptl.req_sYYBDM = sYYBDM; //营业部代码
    	ptl.req_sKHH = sKHH; 
    	ptl.req_sZQLX = sZQLX; 
    	ptl.req_sHGTBS = HGTBS; 
    	
    	com.fennovik.common.net.conn.ConnInfo connInfo = com.fennovik.common.net.conn.ConnInfo.newConnectionInfoSockePost(8);
    	ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
    	return msg;
    } 
    /***基金认购/申购*/
    public static ANetMsg fund_rg_sg(
    		String sKHBSLX, String sKHBS, String sJJDM, String sJYMM, String sHBDM,
    		String sWTSL, String sWTJE, String sJYLX, String sYYRQ,	
    		String sWLDZ, String sOPCODE, String sSFMS,
            INetReceiveListener listener,  EMsgLevel level, 
    		String msgFlag, int cmdVersion, boolean reSend) {
        // Every subscription field is copied as given. Both sWTSL and sWTJE are forwarded, and
        // this method does not choose between them or check that either is present.
        JJSGProtocol ptl = new JJSGProtocol(msgFlag, cmdVersion);    
        ptl.req_sKHBSLX 	= sKHBSLX ;
        ptl.req_sKHBS 		= sKHBS ;  
        ptl.req_sJJDM 		= sJJDM ;  
        ptl.req_sJYMM 		= sJYMM ;  
        ptl.req_sHBDM 		= sHBDM ;  
        ptl.req_sWTSL 		= sWTSL ;  
        ptl.req_sWTJE 		= sWTJE ;  
        ptl.req_sJYLX		= sJYLX ;  
        ptl.req_sYYRQ 		= sYYRQ ;  
        ptl.req_sWLDZ 		= sWLDZ ;  
        ptl.req_sOPCODE		= sOPCODE ;  
        ptl.req_sSFMS 		= sSFMS ;  

        com.fennovik.common.net.conn.ConnInfo connInfo =com.fennovik.common.net.conn.ConnInfo.newConnectionInfoSockePost(8);
        ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
        return msg;
    }  	

    /**银行余额查询*/
    public static ANetMsg jy_cxyhye(
    		String req_zjzh, String req_hbdm, String req_zjmm, String req_yhdm
    		, String req_yhmm, String req_sYYBDM, String req_wldz, String req_jymm
    		, String req_dyzjzh, INetReceiveListener listener
    		, String msgFlag, int cmdVersion){
    	JYCXYHYEProtocol ptl = new JYCXYHYEProtocol(msgFlag, cmdVersion);
    	ptl.req_zjzh = req_zjzh;
    	ptl.req_hbdm = req_hbdm;
    	ptl.req_zjmm = req_zjmm;
    	ptl.req_yhdm = req_yhdm;
    	ptl.req_yhmm = req_yhmm;
    	ptl.req_sYYBDM = req_sYYBDM;
    	ptl.req_wldz = req_wldz;
    	ptl.req_jymm = req_jymm;
    	ptl.req_dyzjzh = req_dyzjzh;
    	
    	com.fennovik.common.net.conn.ConnInfo connInfo =com.fennovik.common.net.conn.ConnInfo.newConnectionInfoSockePost(8);
    	// The priority is fixed at EMsgLevel.high and reSend at false, so callers cannot raise
    	// retries or lower priority for this request.
    	ANetMsg msg = new NetMsg(msgFlag, EMsgLevel.high, ptl, connInfo, false,listener);
    	return msg;
    }
    
    /**多账户资金查询*/
    public static ANetMsg jy_dzhzjcx(
    		String req_sKHBSLX, String req_sKHBS, String req_sJYMM, String req_sYYBDM
    		 , String req_khh , String req_sHBDM
        , INetReceiveListener listener
        , String msgFlag, int cmdVersion){
    	JYDZHZJCXProtocol ptl = new JYDZHZJCXProtocol(msgFlag, cmdVersion);    	
    	
    	ptl.req_sKHBSLX = req_sKHBSLX;
    	ptl.req_sKHBS = req_sKHBS;
    	ptl.req_sJYMM = req_sJYMM;
    	ptl.req_sYYBDM = req_sYYBDM;
    	ptl.req_khh = req_khh;
    	ptl.req_khh = req_khh;
    	
    	com.fennovik.common.net.conn.ConnInfo connInfo =com.fennovik.common.net.conn.ConnInfo.newConnectionInfoSockePost(8);
    	ANetMsg msg = new NetMsg(msgFlag, EMsgLevel.high, ptl, connInfo, false,listener);
    	return msg;
    }

    /**多账户银行查询*/
    public static ANetMsg jy_dzhyhcx(
    		String req_sZJZH, String req_sJYMM, 
    		INetReceiveListener listener, String msgFlag, int cmdVersion){
    	// Only the fund account and trading password are sent, with no branch code or customer id
    	// type, unlike the other account queries here.
    	JYDZHYHCXProtocol ptl = new JYDZHYHCXProtocol(msgFlag, cmdVersion);   
    	ptl.req_sZJZH = req_sZJZH;
    	ptl.req_sJYMM = req_sJYMM;
    	
    	com.fennovik.common.net.conn.ConnInfo connInfo =com.fennovik.common.net.conn.ConnInfo.newConnectionInfoSockePost(8);
    	ANetMsg msg = new NetMsg(msgFlag, EMsgLevel.high, ptl, connInfo, false,listener);
    	return msg;
    }
    
    /**资金归集*/
    public static ANetMsg jy_yjhj(
    		String req_khbs, String req_zjzh, String req_hbdm, String req_yybdm
    		, String req_wldz, String req_sZjmm, String req_sKHBSLX, String req_sJYMM
    		, INetReceiveListener listener, String msgFlag, int cmdVersion){
    	JYYJHJProtocol ptl = new JYYJHJProtocol(msgFlag, cmdVersion);   
    	ptl.req_khbs	= req_khbs;
    	ptl.req_zjzh	= req_zjzh;
    	ptl.req_hbdm	= req_hbdm;
    	ptl.req_yybdm	= req_yybdm;
    	ptl.req_wldz	= req_wldz;
    	ptl.req_sZjmm	= req_sZjmm;
    	ptl.req_sKHBSLX	= req_sKHBSLX;
    	ptl.req_sJYMM	= req_sJYMM;
    	
    	com.fennovik.common.net.conn.ConnInfo connInfo =com.fennovik.common.net.conn.ConnInfo.newConnectionInfoSockePost(8);
    	ANetMsg msg = new NetMsg(msgFlag, EMsgLevel.high, ptl, connInfo, false,listener);
    	return msg;
    }
    
    /**资金调转*/
    public static ANetMsg jy_zjtzjzz(
    		String req_khbs, String req_zczjzh, String req_zczjmm, String req_zrzjzh
    		, String req_hbdm, String req_zjffs, String req_cashcheck, String req_yybdm
    		, String req_wldz, String req_sKHBSLX, String req_sJYMM, INetReceiveListener listener
    		, String msgFlag, int cmdVersion){
    	// The transfer-out account and its password, plus the transfer-in account, are copied as
    	// given. This method does not check whether the two accounts differ.
    	JYZJTZJZZProtocol ptl = new JYZJTZJZZProtocol(msgFlag, cmdVersion);
    	ptl.req_khbs = req_khbs;
    	ptl.req_zczjzh = req_zczjzh;
    	ptl.req_zczjmm = req_zczjmm;
    	ptl.req_zrzjzh = req_zrzjzh;
    	ptl.req_hbdm = req_hbdm;
    	ptl.req_zjffs = req_zjffs;
    	ptl.req_cashcheck = req_cashcheck;
    	ptl.req_yybdm = req_yybdm;
    	ptl.req_wldz = req_wldz;
    	ptl.req_sKHBSLX = req_sKHBSLX;
    	ptl.req_sJYMM = req_sJYMM;
    	
    	com.fennovik.common.net.conn.ConnInfo connInfo =com.fennovik.common.net.conn.ConnInfo.newConnectionInfoSockePost(8);
    	ANetMsg msg = new NetMsg(msgFlag, EMsgLevel.high, ptl, connInfo, false,listener);
    	return msg;
    }
    
    /**多账户资金调拨流水查询*/
    public static ANetMsg jy_dzhzjdblscx(
    		String req_khbs, String req_zjzh, String req_yybdm
    		, String req_qsrq, String req_zzrq, INetReceiveListener listener
    		, String msgFlag, int cmdVersion){
    	// The start and end dates are forwarded as plain strings. This method does not check their
    	// format or their order.
    	JYDZHZJDBLSCXProtocol ptl = new JYDZHZJDBLSCXProtocol(msgFlag, cmdVersion);
    	
    	ptl.req_khbs = req_khbs;
    	ptl.req_zjzh = req_zjzh;
    	ptl.req_yybdm = req_yybdm;
    	ptl.req_qsrq = req_qsrq;
    	ptl.req_zzrq = req_zzrq;
    	
    	com.fennovik.common.net.conn.ConnInfo connInfo =com.fennovik.common.net.conn.ConnInfo.newConnectionInfoSockePost(8);
    	ANetMsg msg = new NetMsg(msgFlag, EMsgLevel.high, ptl, connInfo, false,listener);
    	return msg;
    }
    
    /**按命令版本填入交易密码和报价标识*/
    public static ANetMsg jy_yxhqcx(
    		String sKHBSLX, String sKHBS, 	String ZQDM,
    		String sJYMM, 
    		String bjssb,
            INetReceiveListener listener,
            String msgFlag, int cmdVersion, boolean reSend) {
        JYYXHQCXProtocol ptl = new JYYXHQCXProtocol(msgFlag, cmdVersion);    
        ptl.req_khbslx 		= sKHBSLX ;
        ptl.req_khbs 		= sKHBS ;  
        ptl.req_zqdm 		= ZQDM ;  
        // The fields sent grow with cmdVersion. Version 0 sends only the customer id type,
        // customer id and security code. Version 1 adds sJYMM, and version 2 or higher adds bjssb
        // as well. Keep these thresholds matching the version the server expects.
        if(cmdVersion>=1){
            ptl.req_sJYMM = sJYMM;
        }
        if(cmdVersion>=2){
            ptl.req_bjssb = bjssb;
        }
        com.fennovik.common.net.conn.ConnInfo connInfo = com.fennovik.common.net.conn.ConnInfo.newConnectionInfoSockePost(8);
        // The priority is fixed at high here, but unlike the neighbouring queries the caller's
        // reSend flag is passed through.
        ANetMsg msg = new NetMsg(msgFlag, EMsgLevel.high, ptl, connInfo, reSend,listener);
        return msg;
    }    
    
    /**资产负债查询*/
    public static ANetMsg jy_zcfzcx(
    		String sKHBSLX, String sKHBS, String sJYMM, String sYYBDM, 
    		String sKHH, String sBZ
    		, INetReceiveListener listener
    		, String msgFlag, int cmdVersion, boolean reSend) {
    	JYZCFZCXProtocol ptl = new JYZCFZCXProtocol(msgFlag, cmdVersion);    
    	ptl.req_sKHBSLX = sKHBSLX; // 客户标识类型
    	ptl.req_sKHBS = sKHBS; 
    	ptl.req_sJYMM = sJYMM; 
    	ptl.req_sYYBDM = sYYBDM; //营业部代码
    	ptl.req_sKHH = sKHH; 
    	ptl.req_sBZ = sBZ; 
    	
    	com.fennovik.common.net.conn.ConnInfo connInfo =com.fennovik.common.net.conn.ConnInfo.newConnectionInfoSockePost(8);
    	ANetMsg msg = new NetMsg(msgFlag, EMsgLevel.high, ptl, connInfo, false,listener);
    	return msg;
    }
    
    /**标的证券查询*/
    public static ANetMsg jy_bdzqcx(
    		String sKHBSLX, String sKHBS, 
    		String sJYMM, String sYYBDM, String sKHH, 
    		String sJYSDM, String sZQDM, String sBDLX,
    		int wCount, int wOffset, INetReceiveListener listener,
    		String msgFlag, int cmdVersion)
    {
    	JYBDZQCXProtocol ptl = new JYBDZQCXProtocol(msgFlag, cmdVersion);
    	ptl.req_sKHBSLX = sKHBSLX;
    	ptl.req_sKHBS = sKHBS;
    	ptl.req_sJYMM = sJYMM;
    	ptl.req_sYYBDM = sYYBDM;
    	ptl.req_sKHH = sKHH;
    	ptl.req_sJYSDM = sJYSDM;
    	ptl.req_sZQDM = sZQDM;
    	ptl.req_sBDLX = sBDLX;
    	// wCount and wOffset are narrowed to 16 bits, so values above 32767 wrap around. For
    	// example, 40000 becomes 40000 - 65536 = -25536. Callers paging past that range must keep
    	// the offset within a short.
    	ptl.req_wCount = (short)wCount;
    	ptl.req_wOffset = (short)wOffset;
    	
    	com.fennovik.common.net.conn.ConnInfo connInfo =com.fennovik.common.net.conn.ConnInfo.newConnectionInfoSockePost(8);
    	ANetMsg msg = new NetMsg(msgFlag, EMsgLevel.high, ptl, connInfo, false,listener);
    	return msg;
    }
    
    /**融券账户头寸查询*/
    public static ANetMsg jy_rqzhtccx(
    		String sKHBSLX, String sKHBS, 
    		String sJYMM, String sYYBDM, String sKHH, 
    		String sJYSDM, String sZQDM,
    		int wCount, int wOffset, INetReceiveListener listener,
    		String msgFlag, int cmdVersion)
    {
    	JYRQZHTCCXProtocol ptl = new JYRQZHTCCXProtocol(msgFlag, cmdVersion);
    	ptl.req_sKHBSLX = sKHBSLX;
    	ptl.req_sKHBS = sKHBS;
    	ptl.req_sJYMM = sJYMM;
    	ptl.req_sYYBDM = sYYBDM;
    	ptl.req_sKHH = sKHH;
    	ptl.req_sJYSDM = sJYSDM;
    	ptl.req_sZQDM = sZQDM;
    	// The same 16-bit narrowing applies here: counts or offsets above 32767 arrive negative.
    	ptl.req_wCount = (short)wCount;
    	ptl.req_wOffset = (short)wOffset;
    	
    	com.fennovik.common.net.conn.ConnInfo connInfo =com.fennovik.common.net.conn.ConnInfo.newConnectionInfoSockePost(8);
    	ANetMsg msg = new NetMsg(msgFlag, EMsgLevel.high, ptl, connInfo, false,listener);
    	return msg;
    }
    
    /**担保品证券查询*/
    public static ANetMsg jy_dbpzqcx(
    		String sKHBSLX, String sKHBS, 
    		String sJYMM, String sYYBDM, String sKHH,
    		String sJYSDM, String sZQDM,
    		int wCount, int wOffset, INetReceiveListener listener,
    		String msgFlag, int cmdVersion) 
    {
    	JYDBPZQCXProtocol ptl = new JYDBPZQCXProtocol(msgFlag, cmdVersion);
    	ptl.req_sKHBSLX = sKHBSLX;
    	ptl.req_sKHBS = sKHBS;
    	ptl.req_sJYMM = sJYMM;
    	ptl.req_sYYBDM = sYYBDM;
    	ptl.req_sKHH = sKHH;
    	ptl.req_sJYSDM = sJYSDM;
    	ptl.req_sZQDM = sZQDM;
    	// The same 16-bit narrowing applies here: counts or offsets above 32767 arrive negative.
    	ptl.req_wCount = (short)wCount;
    	ptl.req_wOffset = (short)wOffset;
    	
    	com.fennovik.common.net.conn.ConnInfo connInfo =com.fennovik.common.net.conn.ConnInfo.newConnectionInfoSockePost(8);
    	ANetMsg msg = new NetMsg(msgFlag, EMsgLevel.high, ptl, connInfo, false,listener);
    	return msg;
    }
}
