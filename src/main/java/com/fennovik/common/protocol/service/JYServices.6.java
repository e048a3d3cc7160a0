package com.fennovik.common.protocol.service;

import com.fennovik.common.net.ANetMsg;
import com.fennovik.common.net.EMsgLevel;
import com.fennovik.common.net.conn.ConnInfo;
import com.fennovik.common.net.receiver.INetReceiveListener;
import com.fennovik.common.protocol.jy.JYBANKDXLCCJCXProtocol;
import com.fennovik.common.protocol.jy.JYBANKDXLCCPCXProtocol;
import com.fennovik.common.protocol.jy.JYBANKDXLCFECXProtocol;
import com.fennovik.common.protocol.jy.JYBANKDXLCWTCXProtocol;
import com.fennovik.common.protocol.jy.JYBJHGZQCXProtocol;
import com.fennovik.common.protocol.jy.JYBZQHZCXProtocol;
import com.fennovik.common.protocol.jy.JYDICTNOMsgProtocol;
import com.fennovik.common.protocol.jy.JYDRXGCXProtocol;
import com.fennovik.common.protocol.jy.JYWDQHGCXProtocol;
import com.fennovik.common.protocol.jy.JYXGSGEDCXProtocol;
import com.fennovik.common.protocol.jy.JYZRTCJDRWTCXProtocol;
import com.fennovik.common.protocol.jy.JYZRTCJLSWTCXProtocol;
import com.fennovik.common.protocol.jy.JYZRTCJQXFLCXProtocol;
import com.fennovik.common.protocol.jy.JYZRTJRDRWTCXProtocol;
import com.fennovik.common.protocol.jy.JYZRTJRHYCHMXCXProtocol;
import com.fennovik.common.protocol.jy.JYZRTJRTCCCCXProtocol;
import com.fennovik.common.protocol.jy.JYZRTJRTCZJCXProtocol;
import com.fennovik.common.protocol.jy.JYZRTJRYDJRHYCXProtocol;

/**
 * Static builders, one per trading query, with no fields of their own. Each call makes a fresh
 * protocol object and a fresh ANetMsg and returns the message to the caller. Every builder passes
 * msgFlag both to the protocol constructor and to NetMsg, and builds its connection info with the
 * same argument 8.
 */
public class JYServices
{
	/**
	 * 二、融资融券=>2. 融资融券=>2.3当日融资融券委托查询 sKHBSLX: 客户标识类型（0：资金帐号1：客户号、3：股东号） sKHBS:
	 * (资金帐户 or 客户号 or 股东号等，受标识类型影响)
	 * 
	 * sJYMM: 交易密码 sYYBDM: 营业部代码 sZQDM: 证券代码 sWTBH: 委托编号 sCXMS:
	 * 暂不使用,默认为0(0：查询所有；1：撤买；2：撤卖；3：可撤的；4：不可撤的) wCount: 单次请求请求返回记录数 sPostStr:
	 * 定位字符串，如果要查询下一页，则需要填写上一次请求中返回数据帧中所对应字段中的信息
	 */
	public static ANetMsg jy_zrt_cjdrwtcx(String sKHBSLX, String sKHBS,
			String sJYMM, String sYYBDM, String sZQDM, String sWTBH,
			String sCXMS, short Count, String poststr,
			INetReceiveListener listener, String msgFlag, int cmdVersion,
			boolean reSend)
	{
		// The same msgFlag goes to this constructor and to NetMsg below; when editing, keep both
		// using the caller's value.
		JYZRTCJDRWTCXProtocol ptl = new JYZRTCJDRWTCXProtocol(msgFlag,
				cmdVersion);
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS;

		ptl.req_sYYBDM = sYYBDM;
		ptl.req_sZQDM = sZQDM;
		ptl.req_sWTBH = sWTBH;
		ptl.req_sCXMS = sCXMS;
		// The count and paging field names vary between protocol classes (req_count, req_Count,
		// req_wCount; req_poststr, req_spoststr, req_sPoststr, req_sPostStr). When copying
		// assignments from another builder, match them to the target class's field names. The
		// count is a short, so one page can ask for at most 32767 records.
		ptl.req_count = Count;
		ptl.req_poststr = poststr;

		// 枚举
		EMsgLevel level = EMsgLevel.normal;

		// 链接请求
		final ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		// 创建消息对象
		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, false, listener);
		return msg;
	}

	/**
	 * 二、融资融券功能=>融资融券历史委托查询 sKHBSLX: 客户标识类型（0：资金帐号1：客户号、3：股东号） sKHBS:
	 * (资金帐户 or 客户号 or 股东号等，受标识类型影响)
	 * 
	 * sYYBDM: 营业部代码 sZQDM: 证券代码 sWTBH: 委托编号 sKSRQ: 开始日期 sJSRQ: 结束日期 wCount: 单次请求请求返回记录数
	 * sPostStr: 定位字符串，如果要查询下一页，则需要填写上一次请求中返回数据帧中所对应字段中的信息
	 */
	public static ANetMsg jy_zrt_cjlswtcx(String sKHBSLX, String sKHBS,
			String sJYMM, String sYYBDM, String sZQDM, String sWTBH,
			String sKSRQ, String sJSRQ, short Count, String poststr,
			INetReceiveListener listener, String msgFlag, int cmdVersion,
			boolean reSend)
	{
		JYZRTCJLSWTCXProtocol ptl = new JYZRTCJLSWTCXProtocol(msgFlag,
				cmdVersion);
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS;
		ptl.req_sYYBDM = sYYBDM;
		ptl.req_sZQDM = sZQDM;
		ptl.req_sWTBH = sWTBH;
		ptl.req_sKSRQ = sKSRQ;
		ptl.req_sJSRQ = sJSRQ;
		ptl.req_count = Count;
		ptl.req_poststr = poststr;

		// 枚举
		EMsgLevel level = EMsgLevel.normal;

		// 链接请求
		final ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		// 创建消息对象
		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, false, listener);
		return msg;
	}

	/**
	 * 二、融资融券=>2. 融资融券功能 sKHBSLX: 客户标识类型（0：资金帐号1：客户号、3：股东号） sKHBS:
	 * (资金帐户 or 客户号 or 股东号等，受标识类型影响)
	 * 
	 * sJYMM: 交易密码 sYYBDM: 营业部代码 wCount: 单次请求请求返回记录数 sPostStr:
	 * 定位字符串，如果要查询下一页，则需要填写上一次请求中返回数据帧中所对应字段中的信息
	 */
	public static ANetMsg jy_zrt_cjqxflcx(String sKHBSLX, String sKHBS,
			String sJYMM, String sYYBDM, short Count, String poststr,
			INetReceiveListener listener, String msgFlag, int cmdVersion,
			boolean reSend)
	{
		JYZRTCJQXFLCXProtocol ptl = new JYZRTCJQXFLCXProtocol(msgFlag,
				cmdVersion);
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS;
		ptl.req_sJYMM = sJYMM;
		ptl.req_sYYBDM = sYYBDM;
		ptl.req_Count = Count;
		ptl.req_poststr = poststr;

		// 枚举
		EMsgLevel level = EMsgLevel.normal;

		// 链接请求
		final ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		// 创建消息对象
		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, false, listener);
		return msg;
	}

	/**
	 * 融资融券（帐号归集）=>4. 交易查询类=>4.1市场待融券合约查询
	 * 
	 * @param sKHBSLX
	 *            客户标识类型（0：资金帐号 1：客户号 2：股东号）
	 * @param sKHBS
	 *            (资金帐户 or 客户号 or 股东号等，受标识类型影响)
	 * @param sJYMM
	 *            交易密码
	 * @param sYYBDM
	 *            营业部代码 sHYZT 合约状态(B-买券还金，S-卖券还币，空-未到期)
	 * @param sHYFX
	 *            暂不实现,设置成空就行了 合约方向(0：买券；1：卖券；空:买券和卖券)
	 * @param sKSRQ
	 *            开始日期
	 * @param sJSRQ
	 *            结束日期
	 * @param sZQDM
	 *            证券代码
	 * @param Count
	 *            单次请求请求返回记录数
	 * @param poststr
	 *            定位字符串，如果要查询下一页，则需要填写上一次请求中返回数据帧中所对应字段中的信息
	 *
	 * @param listener
	 * @param msgFlag
	 * @param cmdVersion
	 * @param reSend
	 * @return
	 */
	public static ANetMsg jy_zrtjr_hycx(String sKHBSLX, String sKHBS,
			String sJYMM, String sYYBDM, String sHYZT, String sHYFX,
			String sKSRQ, String sJSRQ, String sZQDM, short Count,
			String poststr, INetReceiveListener listener, String msgFlag,
			int cmdVersion, boolean reSend)
	{
		// sHYFX is copied as given; the parameter notes allow it to be empty.
		JYZRTJRYDJRHYCXProtocol ptl = new JYZRTJRYDJRHYCXProtocol(msgFlag,
				cmdVersion);
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS;
		ptl.req_sJYMM = sJYMM;
		ptl.req_sYYBDM = sYYBDM;
		ptl.req_sHYZT = sHYZT;
		ptl.req_sHYFX = sHYFX;
		ptl.req_sKSRQ = sKSRQ;
		ptl.req_sJSRQ = sJSRQ;
		ptl.req_sZQDM = sZQDM;
		ptl.req_wCount = Count;
		ptl.req_sPostStr = poststr;

		// 枚举
		EMsgLevel level = EMsgLevel.normal;

		// 链接请求
		final ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		// 创建消息对象
		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, false, listener);
		return msg;
	}

	/**
	 * 融资融券（账号统一）=>3. 查询市场当日融资融券委托情况
	 * 
	 * @param sKHBSLX
	 *            客户标识类型（0：资金帐号 1：客户号 2：股东号）
	 * @param sKHBS
	 *            (资金帐户 or 客户号 or 股东号等，受标识类型影响)
	 * @param sJYMM
	 *            交易密码
	 * @param sYYBDM
	 *            营业部代码 sZQDM 证券代码
	 * @param sWTBH
	 *            委托编号
	 * @param sCXMS
	 *            查询模式
	 * @param Count
	 *            单次请求请求返回记录数
	 * @param poststr
	 *            定位字符串，如果要查询下一页，则需要填写上一次请求中返回数据帧中所对应字段中的信息
	 *
	 * @param listener
	 * @param msgFlag
	 * @param cmdVersion
	 * @param reSend
	 * @return
	 */
	public static ANetMsg jy_zrtjr_drwtcx(String sKHBSLX, String sKHBS,
			String sJYMM, String sYYBDM, String sZQDM, String sWTBH,
			String sCXMS, short Count, String poststr,
			INetReceiveListener listener, String msgFlag, int cmdVersion,
			boolean reSend)
	{
		// Same parameter list as jy_zrt_cjdrwtcx, but this builds JYZRTJRDRWTCXProtocol, so the
		// two produce different requests. Choose between them by protocol, because the signature
		// alone does not tell them apart.
		JYZRTJRDRWTCXProtocol ptl = new JYZRTJRDRWTCXProtocol(msgFlag,
				cmdVersion);
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS;
		ptl.req_sJYMM = sJYMM;
		ptl.req_sYYBDM = sYYBDM;
		ptl.req_sZQDM = sZQDM;
		ptl.req_sWTBH = sWTBH;
		ptl.req_sCXMS = sCXMS;
		ptl.req_Count = Count;
		ptl.req_poststr = poststr;

		// 枚举
		EMsgLevel level = EMsgLevel.normal;

		// 链接请求
		final ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		// 创建消息对象
		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, false, listener);
		return msg;
	}

	/**
	 * 融资融券（帐号归集）=>4. 交易查询类=>4.2两融客户帐户头寸查询（帐户资金信息)
	 * 
	 * @param sKHBSLX
	 *            客户标识类型（0：资金帐号 1：客户号 2：股东号）
	 * @param sKHBS
	 *            (资金帐户 or 客户号 or 股东号等，受标识类型影响)
	 * @param sJYMM
	 *            交易密码
	 * @param sYYBDM
	 *            营业部代码 sKHH 客户号
	 * @param Count
	 *            单次请求请求返回记录数
	 * @param poststr
	 *            定位字符串，如果要查询下一页，则需要填写上一次请求中返回数据帧中所对应字段中的信息
	 * @param listener
	 * @param msgFlag
	 * @param cmdVersion
	 * @param reSend
	 * @return
	 */
	public static ANetMsg jy_zrtjr_tczjcx(String sKHBSLX, String sKHBS,
			String sJYMM, String sYYBDM, String sKHH, short Count,
			String poststr, INetReceiveListener listener, String msgFlag,
			int cmdVersion, boolean reSend)
	{
		// sKHH is set alongside sKHBS, so a request can carry both a customer identifier and a
		// customer number at once.
		JYZRTJRTCZJCXProtocol ptl = new JYZRTJRTCZJCXProtocol(msgFlag,
				cmdVersion);
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS;
		ptl.req_sJYMM = sJYMM;
		ptl.req_sYYBDM = sYYBDM;
		ptl.req_sKHH = sKHH;
		ptl.req_wCount = Count;
		ptl.req_spoststr = poststr;

		// 枚举
		EMsgLevel level = EMsgLevel.normal;

		// 链接请求
		final ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		// 创建消息对象
		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, false, listener);
		return msg;
	}

	/**
	 * 融资融券（帐号归集）=>4. 交易查询类=>4.4两融合约持仓明细查询（帐户持仓信息)
	 * 
	 * @param sKHBSLX
	 *            客户标识类型（0：资金帐号 1：客户号 2：股东号）
	 * @param sKHBS
	 *            (资金帐户 or 客户号 or 股东号等，受标识类型影响)
	 * @param sJYMM
	 *            交易密码
	 * @param sYYBDM
	 *            营业部代码 sJYSDM 交易市场 sZQDM 证券代码
	 * @param wCount
	 *            单次请求请求返回记录数
	 * @param sPoststr
	 *            定位字符串，如果要查询下一页，则需要填写上一次请求中返回数据帧中所对应字段中的信息
	 * @param listener
	 * @param msgFlag
	 * @param cmdVersion
	 * @param reSend
	 * @return
	 */
	public static ANetMsg jy_zrtjr_tccccx(String sKHBSLX, String sKHBS,
			String sJYMM, String sYYBDM, String sJYSDM, String sZQDM,
			short wCount, String sPoststr, INetReceiveListener listener,
			String msgFlag, int cmdVersion, boolean reSend)
	{
		// sJYSDM and sZQDM are copied as given; this builder does no filtering of its own.
		JYZRTJRTCCCCXProtocol ptl = new JYZRTJRTCCCCXProtocol(msgFlag,
				cmdVersion);
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS;
		ptl.req_sJYMM = sJYMM;
		ptl.req_sYYBDM = sYYBDM;
		ptl.req_sJYSDM = sJYSDM;
		ptl.req_sZQDM = sZQDM;
		ptl.req_wCount = wCount;
		ptl.req_sPoststr = sPoststr;

		// 枚举
		EMsgLevel level = EMsgLevel.normal;

		// 链接请求
		final ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		// 创建消息对象
		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, false, listener);
		return msg;
	}

	/**
	 * 融资融券（帐号归集）=>4. 交易查询类=>4.5两融合约对应⾏情
	 * 
	 * @param sKHBSLX
	 *            客户标识类型（0：资金帐号 1：客户号 2：股东号）
	 * @param sKHBS
	 *            (资金帐户 or 客户号 or 股东号等，受标识类型影响)
	 * @param sJYMM
	 *            交易密码 sYYBDM
	 *            营业部代码 sJYSDM 交易市场 sZQDM 证券代码 sRZRQFX 融资融券方向（0：融资，1：融券，
	 *            空：融资和融券都查询）
	 *            sKSRQ 开始日期可空 sJSRQ 结束日期可空 sHYBH 合约编号可空
	 * @param wCount
	 *            单次请求请求返回记录数
	 * @param sPoststr
	 *            定位字符串，如果要查询下一页，则需要填写上一次请求中返回数据帧中所对应字段中的信息
	 * @param listener
	 * @param msgFlag
	 * @param cmdVersion
	 * @param reSend
	 * @return
	 */
	public static ANetMsg jy_zrtjr_hymxcx(String sKHBSLX, String sKHBS,
			String sJYMM, String sYYBDM, String sJYSDM, String sZQDM,
			String sRZRQFX, String sKSRQ, String sJSRQ, String sHYBH,
			short wCount, String sPoststr, INetReceiveListener listener,
			String msgFlag, int cmdVersion, boolean reSend)
	{
		// The three fields the notes mark as nullable (sKSRQ, sJSRQ, sHYBH) are copied as given,
		// with no defaulting here.
		JYZRTJRHYCHMXCXProtocol ptl = new JYZRTJRHYCHMXCXProtocol(msgFlag,
				cmdVersion);
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS;
		ptl.req_sJYMM = sJYMM;
		ptl.req_sYYBDM = sYYBDM;
		ptl.req_sJYSDM = sJYSDM;
		ptl.req_sZQDM = sZQDM;
		ptl.req_sRZRQFX = sRZRQFX;
		ptl.req_sKSRQ = sKSRQ;
		ptl.req_sJSRQ = sJSRQ;
		ptl.req_sHYBH = sHYBH;
		ptl.req_wCount = wCount;
		ptl.req_sPoststr = sPoststr;

		// 枚举
		EMsgLevel level = EMsgLevel.normal;

		// 链接请求
		final ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		// 创建消息对象
		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, false, listener);
		return msg;
	}

	/**
	 * 对⽅营业部营业部保证⾦⽐例查询
	 * 
	 * @param sKHBSLX
	 *            客户标识类型（0：资金帐号 1：客户号 2：股东号）
	 * @param sKHBS
	 *            (资金帐户 or 客户号 or 股东号等，受标识类型影响)
	 * @param sJYMM
	 *            密码(某些功能需要输入交易密码)
	 * @param orgid
	 *            不能为空。
	 * @param market
	 *            交易市场
	 * @param secuid
	 *            可空。不填则默认全查
	 * @param stkcode
	 *            可空。不填则默认全查
	 * @param qryflag
	 *            空、"0"-默认为查询被调单元，非0为调出单元
	 * @param count
	 *            单次请求返回记录数
	 * @param poststr
	 *            分⻚⽤
	 * @param listener
	 * @param msgFlag
	 * @param cmdVersion
	 * @param reSend
	 * @return
	 */
	public static ANetMsg jy_bzqhzcx(String sKHBSLX, String sKHBS,
			String sJYMM, String orgid, String market, String secuid,
			String stkcode, String qryflag, short count, String poststr,
			INetReceiveListener listener, String msgFlag, int cmdVersion,
			boolean reSend)
	{
		JYBZQHZCXProtocol ptl = new JYBZQHZCXProtocol(msgFlag, cmdVersion);
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS;
		ptl.req_sJYMM = sJYMM;

		// orgid is passed through without a check. The parameter notes say it must not be empty,
		// so the caller has to supply it.
		ptl.req_orgid = orgid;
		ptl.req_market = market;
		ptl.req_secuid = secuid;
		ptl.req_stkcode = stkcode;
		ptl.req_qryflag = qryflag;
		ptl.req_count = count;
		ptl.req_poststr = poststr;

		// 枚举
		EMsgLevel level = EMsgLevel.normal;

		// 链接请求
		final ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		// 创建消息对象
		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, false, listener);
		return msg;
	}

	/**
	 * 按字典编号查询
	 * 
	 * @param sDICTNO
	 *            字典编号
	 * @param listener
	 * @param msgFlag
	 * @param cmdVersion
	 * @param reSend
	 * @return
	 */
	public static ANetMsg jy_DICTNO(String sDICTNO,
			INetReceiveListener listener, String msgFlag, int cmdVersion,
			boolean reSend)
	{
		// Only the dictionary number is set. No account, password or paging fields go into this
		// request.
		JYDICTNOMsgProtocol ptl = new JYDICTNOMsgProtocol(msgFlag, cmdVersion);
		ptl.req_DICTNO = sDICTNO;
		// 链接请求
		final ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		EMsgLevel level = EMsgLevel.normal;
		// 创建消息对象
		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, false, listener);
		return msg;
	}

	/**
	 * 担保券划⼊划出查询
	 * 
	 * @param sKHBSLX
	 *            客户标识类型（0：资金帐号 1：客户号 2：股东号）
	 * @param sKHBS
	 *            客户标⽰
	 * @param sJYMM
	 *            交易密码
	 * @param orgid
	 *            机构号
	 * @param market
	 *            市场
	 * @param secuid
	 *            证券帐号 可空
	 * @param stkcode
	 *            股票/担保品代码 可空
	 * @param begindate
	 *            查询的起始⽇期
	 * @param enddate
	 *            查询的结束⽇期
	 * @param count
	 *            查询记录条数
	 * @param poststr
	 *            翻⻚的定位串 可空
	 * @param listener
	 * @param msgFlag
	 * @param cmdVersion
	 * @param reSend
	 * @return
	 */
	public static ANetMsg jy_wdqhgcx(String sKHBSLX, String sKHBS,
			String sJYMM, String orgid, String fundid, String market,
			String secuid, String stkcode, String datetype, String begindate,
			String enddate, short count, String poststr,
			INetReceiveListener listener, String msgFlag, int cmdVersion,
			boolean reSend)
	{

		// This overload never touches req_sQueryType, so that field stays as the protocol object
		// was constructed, whatever cmdVersion is.
		JYWDQHGCXProtocol ptl = new JYWDQHGCXProtocol(msgFlag, cmdVersion);
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS;
		ptl.req_sJYMM = sJYMM;

		ptl.req_orgid = orgid;
		ptl.req_fundid = fundid;
		ptl.req_market = market;
		ptl.req_secuid = secuid;
		ptl.req_stkcode = stkcode;
		ptl.req_datetype = datetype;
		ptl.req_begindate = begindate;
		ptl.req_enddate = enddate;
		ptl.req_count = count;
		ptl.req_poststr = poststr;

		EMsgLevel level = EMsgLevel.normal;
		// 链接请求
		final ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		// 创建消息对象
		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, false, listener);
		return msg;

	}

	/**
	 * 担保券划⼊划出查询
	 * 
	 * @param sKHBSLX
	 *            客户标识类型（0：资金帐号 1：客户号 2：股东号）
	 * @param sKHBS
	 *            客户标⽰
	 * @param sJYMM
	 *            交易密码
	 * @param orgid
	 *            机构号
	 * @param market
	 *            市场
	 * @param secuid
	 *            证券帐号 可空
	 * @param stkcode
	 *            股票/担保品代码 可空
	 * @param begindate
	 *            查询的起始⽇期
	 * @param enddate
	 *            查询的结束⽇期
	 * @param count
	 *            查询记录条数
	 * @param sQueryType
	 *            OS/SDW：与⼿机系统中下单接⼝必填的字段保持⼀致，查询委托对应⾏
	 *            情时使⽤，其余情况为空。(cmdVersion 不小于 2 时才使⽤此字段) poststr 翻⻚的定位串 可空
	 * @param listener
	 * @param msgFlag
	 * @param cmdVersion
	 * @param reSend
	 * @return
	 */
	public static ANetMsg jy_wdqhgcx(String sKHBSLX, String sKHBS,
			String sJYMM, String orgid, String fundid, String market,
			String secuid, String stkcode, String datetype, String begindate,
			String enddate, short count, String poststr, String sQueryType,
			INetReceiveListener listener, String msgFlag, int cmdVersion,
			boolean reSend)
	{

		// This overload differs from the one above only by sQueryType, placed right after poststr.
		// Both are Strings, so swapping those two arguments still compiles and silently sends the
		// query type as the paging string.
		JYWDQHGCXProtocol ptl = new JYWDQHGCXProtocol(msgFlag, cmdVersion);
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS;
		ptl.req_sJYMM = sJYMM;

		ptl.req_orgid = orgid;
		ptl.req_fundid = fundid;
		ptl.req_market = market;
		ptl.req_secuid = secuid;
		ptl.req_stkcode = stkcode;
		ptl.req_datetype = datetype;
		ptl.req_begindate = begindate;
		ptl.req_enddate = enddate;
		ptl.req_count = count;
		ptl.req_poststr = poststr;
		// sQueryType is copied only when cmdVersion is 2 or higher. Below that the argument is
		// dropped and the field keeps whatever the protocol object was constructed with, so
		// version 1 callers may pass any value here, including null.
		if (cmdVersion >= 2)
		{
			ptl.req_sQueryType = sQueryType;
		}

		EMsgLevel level = EMsgLevel.normal;

		// 链接请求
		final ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		// 创建消息对象
		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, false, listener);
		return msg;

	}

	/**
	 * 协议回购标准券可⽤量查询
	 * 
	 * @param sKHBSLX
	 *            客户标识类型（0：资金帐号 1：客户号 2：股东号）
	 * @param sKHBS
	 *            客户标⽰
	 * @param sJYMM
	 *            交易密码
	 * @param sYYBDM
	 *            营业部代码
	 * @param listener
	 * @param msgFlag
	 * @param cmdVersion
	 * @param reSend
	 * @return
	 */
	public static ANetMsg jy_bjhg_zqcx(String sKHBSLX, String sKHBS,
			String sJYMM,
			String sYYBDM,
			INetReceiveListener listener, String msgFlag, int cmdVersion,
			boolean reSend)
	{

		// This request carries only the customer identity, password and branch code; it has no
		// count or paging string, so each call returns a single response with no next-page
		// request.
		JYBJHGZQCXProtocol ptl = new JYBJHGZQCXProtocol(msgFlag, cmdVersion);
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS;
		ptl.req_sJYMM = sJYMM;
		ptl.req_sYYBDM = sYYBDM;

		EMsgLevel level = EMsgLevel.normal;

		// 链接请求
		final ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		// 创建消息对象
		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, false, listener);
		return msg;

	}

	/**
	 * 银证转账类=>2. 理财产品信息查询
	 * 
	 * @param sKHBSLX
	 *            客户标识类型（0：资金帐号1:客户号）
	 * @param sKHBS
	 *            客户标⽰
	 * @param sJYMM
	 *            交易密码
	 * @param sYYBDM
	 *            营业部代码
	 * @param sCPDM
	 *            理财产品代码
	 * @param sCXBZ
	 * @param listener
	 * @param msgFlag
	 * @param cmdVersion
	 * @param reSend
	 * @return
	 */
	public static ANetMsg jy_banklccpcx(String sKHBSLX, String sKHBS,
			String sJYMM, String sYYBDM, String sCPDM, String sCXBZ,
			INetReceiveListener listener, String msgFlag, int cmdVersion,
			boolean reSend)
	{

		// sCXBZ has no description in the parameter notes and is copied into req_sCXBZ unchanged.
		JYBANKDXLCCPCXProtocol ptl = new JYBANKDXLCCPCXProtocol(msgFlag,
				cmdVersion);
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS;
		ptl.req_sJYMM = sJYMM;
		ptl.req_sYYBDM = sYYBDM;
		ptl.req_sCPDM = sCPDM;
		ptl.req_sCXBZ = sCXBZ;

		EMsgLevel level = EMsgLevel.normal;

		// 链接请求
		final ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		// 创建消息对象
		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, false, listener);
		return msg;

	}

	/**
	 * 银证转账类=>1. 银证理财份额查询
	 * 
	 * @param sKHBSLX
	 *            客户标识类型（0：资金帐号1：客户号)
	 * @param sKHBS
	 *            客户标⽰
	 * @param sJJDM
	 *            基金代码
	 * @param sJYMM
	 *            交易密码
	 * @param sYYBDM
	 *            营业部代码
	 * @param listener
	 * @param msgFlag
	 * @param cmdVersion
	 * @param reSend
	 * @return
	 */
	public static ANetMsg jy_banklcfecx(String sKHBSLX, String sKHBS,
			String sJJDM, String sJYMM, String sYYBDM,
			INetReceiveListener listener, String msgFlag, int cmdVersion,
			boolean reSend)
	{

		// The parameter order here is identity, fund code, then password. It differs from most
		// builders, which put the password third, so positional calls must follow this order.
		JYBANKDXLCFECXProtocol ptl = new JYBANKDXLCFECXProtocol(msgFlag,
				cmdVersion);
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS;
		ptl.req_sJJDM = sJJDM;
		ptl.req_sJYMM = sJYMM;
		ptl.req_sYYBDM = sYYBDM;

		EMsgLevel level = EMsgLevel.normal;

		// 链接请求
		final ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		// 创建消息对象
		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, false, listener);
		return msg;

	}

	/**
	 * 银证转账类=>7. 客户委托查询
	 * 
	 * @param sKHBSLX
	 *            客户标识类型（0：资金帐号1：客户号)
	 * @param sKHBS
	 *            客户标⽰
	 * @param sJYMM
	 *            交易密码
	 * @param sYYBDM
	 *            营业部代码
	 * @param sWTBH
	 *            委托编号
	 * @param sCXLB
	 *            查询类别（0：所有可撤单 1：只查询银转证的 2：只查询证转银的）
	 * @param listener
	 * @param msgFlag
	 * @param cmdVersion
	 * @param reSend
	 * @return
	 */
	public static ANetMsg jy_bankwtcx(String sKHBSLX, String sKHBS,
			String sJYMM, String sYYBDM, String sWTBH, String sCXLB,
			INetReceiveListener listener, String msgFlag, int cmdVersion,
			boolean reSend)
	{
		JYBANKDXLCWTCXProtocol ptl = new JYBANKDXLCWTCXProtocol(msgFlag,
				cmdVersion);
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS;
		ptl.req_sJYMM = sJYMM;
		ptl.req_sYYBDM = sYYBDM;
		ptl.req_sWTBH = sWTBH;
		ptl.req_sCXLB = sCXLB;

		EMsgLevel level = EMsgLevel.normal;

		// 链接请求
		final ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		// 创建消息对象
		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, false, listener);
		return msg;

	}

	/**
	 * 银证转账类=>6. 客户成交查询
	 * 
	 * @param sKHBSLX
	 *            客户标识类型（0：资金帐号1：客户号)
	 * @param sKHBS
	 *            客户标⽰
	 * @param sJYMM
	 *            交易密码
	 * @param sYYBDM
	 *            营业部代码
	 * @param sWTBH
	 *            委托编号
	 * @param listener
	 * @param msgFlag
	 * @param cmdVersion
	 * @param reSend
	 * @return
	 */
	public static ANetMsg jy_bankcjcx(String sKHBSLX, String sKHBS,
			String sJYMM, String sYYBDM, String sWTBH,
			INetReceiveListener listener, String msgFlag, int cmdVersion,
			boolean reSend)
	{

		JYBANKDXLCCJCXProtocol ptl = new JYBANKDXLCCJCXProtocol(msgFlag,
				cmdVersion);
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS;
		ptl.req_sJYMM = sJYMM;
		ptl.req_sYYBDM = sYYBDM;
		ptl.req_sWTBH = sWTBH;

		EMsgLevel level = EMsgLevel.normal;

		// 链接请求
		final ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		// 创建消息对象
		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, false, listener);
		return msg;

	}

	/**
	 * 当日新股申购查询
	 * 
	 * @param sKHBSLX
	 *            客户标识类型（0：资金帐号1：客户号 2: 股东号)
	 * @param sKHBS
	 *            客户标⽰
	 * @param sJYMM
	 *            交易密码
	 * @param sYYBDM
	 *            营业部代码
	 * @param sJYSDM
	 *            交易所代码
	 * @param sZQDM
	 *            证券代码
	 * @param sSGRQ
	 *            申购日期
	 * @param listener
	 * @param level
	 * @param msgFlag
	 * @param cmdVersion
	 * @param reSend
	 * @return
	 */
	public static ANetMsg jy_drxgcx(String sKHBSLX, String sKHBS, String sJYMM,
			String sYYBDM, String sJYSDM, String sZQDM, String sSGRQ,
			INetReceiveListener listener, EMsgLevel level, String msgFlag,
			int cmdVersion, boolean reSend)
	{
		// Here the caller's level and reSend go straight into NetMsg. Most other builders in this
		// class pass EMsgLevel.normal and false instead, so changing the level for this query has
		// to happen at the call site.
		JYDRXGCXProtocol ptl = new JYDRXGCXProtocol(msgFlag, cmdVersion);
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS;
		ptl.req_sJYMM = sJYMM;
		ptl.req_sYYBDM = sYYBDM;
		ptl.req_sJYSDM = sJYSDM;
		ptl.req_sZQDM = sZQDM;
		ptl.req_sSGRQ = sSGRQ;

		// 链接请求
		final ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		// 创建消息对象
		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
		return msg;
	}

	/**
	 * Builds a JYXGSGEDCXProtocol request. The unprefixed parameters land in the s-prefixed
	 * fields: YYBDM in req_sYYBDM, JYSDM in req_sJYSDM, GDDM in req_sGDDM, ZQDM in req_sZQDM, QQHS
	 * in req_sQQHS and DWC in req_sDWC. The caller's level and reSend go to NetMsg as given.
	 */
	public static ANetMsg jy_xgedcx(String sKHBSLX, String sKHBS, String sJYMM,
			String YYBDM, String JYSDM, String GDDM, String ZQDM, String QQHS,
			String DWC, INetReceiveListener listener, EMsgLevel level,
			String msgFlag, int cmdVersion, boolean reSend)
	{
		JYXGSGEDCXProtocol ptl = new JYXGSGEDCXProtocol(msgFlag, cmdVersion);
		ptl.req_sKHBSLX = sKHBSLX;
		ptl.req_sKHBS = sKHBS;
		ptl.req_sJYMM = sJYMM;
		ptl.req_sYYBDM = YYBDM;
		ptl.req_sJYSDM = JYSDM;
		ptl.req_sGDDM = GDDM;
		ptl.req_sZQDM = ZQDM;
		ptl.req_sQQHS = QQHS;
		ptl.req_sDWC = DWC;

		// 链接请求
		final ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(8);

		// 创建消息对象
		ANetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
		return msg;
	}
}
