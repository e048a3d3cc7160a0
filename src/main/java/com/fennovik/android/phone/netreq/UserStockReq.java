/*
 * Builds quote-list requests through HQServices.hq_zx or hq_zx_hgt, and watch-list sync requests
 * through DLServices.hq_zx_tb. The short req overloads fill in flag "hq_zx" and reSend false, then
 * forward to a longer req. The eight-argument req reads its service version from the
 * zixuan_version resource, while the nine-argument req and reqHGT fix it at 1. req_new_browse
 * reads recently browsed codes from UserNewBrowseMgrNew and falls back to a default code list
 * resource. Apart from the first hq_zx_tb, every send goes through NetMsgSend.sendMsg.
 */
package com.fennovik.android.phone.netreq;

import com.fennovik.android.phone.R;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.base.userstockcode.UserNewBrowseMgrNew;
import com.fennovik.common.net.ANetMsg;
import com.fennovik.common.net.EMsgLevel;
import com.fennovik.common.net.receiver.INetReceiveListener;
import com.fennovik.common.net.sender.NetMsgSenderProxy;
import com.fennovik.common.protocol.service.DLServices;
import com.fennovik.common.protocol.service.HQServices;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.StringUtils;

public class UserStockReq {
/** 自选 hq_zx */
    public static final void req( String sstockCodes,int count
                                , byte                  pxField
                                , int                   pxType
                                , String                marketids
                                , INetReceiveListener   netReceiveListener
                                , String                msgFlag
                                , boolean               reSend
                                , boolean               isAutoRefresh)  {
    	// count and pxType are narrowed by casts, so out-of-range values wrap silently. For
    	// example, a count of 40000 is sent as -25536.
    	NetMsg msg = HQServices.hq_zx((short) count, sstockCodes, pxField, (byte)pxType, (short)0,
    			marketids, 
    			netReceiveListener, 
    			EMsgLevel.normal, 
    			msgFlag,
    			1, 
    			reSend,
    			isAutoRefresh
    			);
        NetMsgSend.sendMsg(msg);
    }

    /** 自选 hq_zx_hgt */
    public static final void reqHGT( String sstockCodes,int count
    		, byte                  pxField
    		, int                   pxType
    		, String                marketids
    		, INetReceiveListener   netReceiveListener
    		, String                msgFlag
    		, boolean               reSend
    		, boolean               isAutoRefresh)  {
    	// This matches req argument for argument, including the casts; only the builder differs,
    	// hq_zx_hgt instead of hq_zx.
    	NetMsg msg = HQServices.hq_zx_hgt((short) count, sstockCodes, pxField, (byte)pxType, (short)0,
    			marketids, 
    			netReceiveListener, 
    			EMsgLevel.normal, 
    			msgFlag,
    			1, 
    			reSend,
    			isAutoRefresh
    			);
    	NetMsgSend.sendMsg(msg);
    }
    
    /**
     * 自选同步请求
     */
    public static void hq_zx_tb(String Identifier
    		,String IdentifierType
    		,String ReqType
    		,String CPID
    		,INetReceiveListener nrl
                       ,int clientVer)
    {
    	final ANetMsg netMsg = DLServices.hq_zx_tb(Identifier,IdentifierType,ReqType,CPID,nrl, EMsgLevel.normal, "hq_zx_tb", clientVer, false);
    	// Unlike the other senders here, this passes the message on without a null check and
    	// without progress-bar registration.
    	NetMsgSenderProxy.getInstance().send(netMsg);
}
    
    /**
     * 最近浏览 req_new_browse
     */
    public static final void req_new_browse(
			byte                    pxField
			, int                   pxType	            
			,INetReceiveListener   netReceiveListener
			,String                 for_msg_flag
			,boolean               isAutoRefresh) 
    {
		// 获取到从APP开始启动到当前时刻，累计用户浏览过的码表信息
		UserNewBrowseMgrNew usc = UserNewBrowseMgrNew.getInstance();
		final int count = usc.getUserCodeCount();
		String stockCodes = usc.getUserCodes();
		final String marketids = usc.getMarketIds();
		// 申请码表
		if (StringUtils.isEmpty(stockCodes)) {
			// With no browsed codes, the default list from resources is sent with count 0, while
			// marketids is still the manager's value. Both branches pass reSend true, unlike the
			// fixed false of the short req overloads.
			stockCodes = Res.getString(R.string.hq_RecentlyViewed_stockes);
			req_new_browse(
					stockCodes, 
					0, 
					pxField, 
					pxType, 
					marketids, 
					netReceiveListener, 
					for_msg_flag, 
					true,
					isAutoRefresh);
		} else {
			req_new_browse(
					stockCodes, 
					count, 
					pxField, 
					pxType, 
					marketids, 
					netReceiveListener, 
					for_msg_flag, 
					true,
					isAutoRefresh);
		}
	}
    
    public static final void req_new_browse(
                                String sstockCodes,int count
			                    , byte                  pxField
			                    , int                   pxType
			                    , String                marketids
			                    , INetReceiveListener   netReceiveListener
			                    , String                msgFlag
			                    , boolean               reSend
			                    , boolean               isAutoRefresh)  {
		// The service version comes from the zixuan_version integer resource, whereas the
		// nine-argument req above fixes it at 1.
		final int servicePrivacy = Res.getInteger(R.dimen.zixuan_version);

		NetMsg msg = HQServices.hq_zx((short) count, sstockCodes, pxField, (byte)pxType, (short)0,
				marketids, 
				netReceiveListener, 
				EMsgLevel.normal, 
				msgFlag,
				servicePrivacy, 
				reSend,
				isAutoRefresh
				);
		NetMsgSend.sendMsg(msg);
	}

	public static final void req(String sstockcodes, int count, byte pxField,int pxType,String marketid_s,INetReceiveListener netReceiveListener){
    		  final String msgFlag = "hq_zx";
	          final boolean reSend = false;
              // This fills in flag "hq_zx" and reSend false, then forwards to the eight-argument
              // req, which takes its version from the zixuan_version resource.
              req(sstockcodes, count, pxField, pxType, marketid_s, netReceiveListener, msgFlag, reSend);
    	
	}

    public static final void req(String sstockcodes, int count, byte pxField,int pxType,String marketid_s,INetReceiveListener netReceiveListener,boolean isAutoRefersh){
  		  final String msgFlag = "hq_zx";
	          final boolean reSend = false;
              // The defaults are the same as above, but passing isAutoRefersh selects the
              // nine-argument req and therefore service version 1.
              req(sstockcodes, count, pxField, pxType, marketid_s, netReceiveListener, msgFlag, reSend,isAutoRefersh);
	}

    /**
     * 自选同步请求
     */
    public static void hq_zx_tb(String Identifier
    		,String IdentifierType
    		,String ReqType
    		,String CPID
    		,short GroupCount
    		,String[] zxCodeList
    		,String[] zxMarketList
    		,String[] dateVersion 
    		,String[] GroupCode
    		,String[] GroupName
    		,String[] GroupType
    		,String[] incFlag
    		,INetReceiveListener nrl
                       ,int clientVer)
    {
    	// Any IdentifierType other than "C" is replaced: clientVer 0 maps to "0" and every other
    	// version to "4". For example, "M" with clientVer 2 is sent as "4". IdentifierType must be
    	// non-null, because equals is called on it.
    	if(!IdentifierType.equals("C"))
    	{
    		IdentifierType = "4";
    		if(clientVer == 0) 
    		{
    			IdentifierType = "0";
    		}
    	}
    	// The arrays are formatted with their default toString, so the log shows array identities
    	// rather than their contents.
    	System.out.println(String.format("同步请求,user:%s, IdentityCodeType:%s, ReqType:%s, GroupCount:%s, zxCodeList:%s, zxMarketList:%s, dateVersion:%s", Identifier,IdentifierType,ReqType,GroupCount,zxCodeList,zxMarketList,dateVersion));
    	// The first code, and the first market when clientVer is not 0, are sent separately as
    	// well as in the full lists. So zxCodeList needs at least one element, and zxMarketList
    	// does too unless clientVer is 0, where the market slot is left empty.
    	final NetMsg netMsg = DLServices.hq_zx_tb(Identifier,IdentifierType,ReqType,CPID,zxCodeList[0],(clientVer==0?"":zxMarketList[0]),GroupCount,zxCodeList,zxMarketList,dateVersion,GroupCode,GroupName,GroupType,incFlag,nrl, EMsgLevel.normal, "hq_zx_tb", clientVer, false);
    	
    	NetMsgSend.sendMsg(netMsg);
}
    /**
     * 自选同步请求
     */
    public static void hq_zx_tb(String Identifier
    		,String IdentifierType
    		,String ReqType
    		,String CPID
    		,short GroupCount
    		,String[] zxCodeList
    		,String[] zxMarketList
    		,String[] dateVersion 
    		,String[] GroupCode
    		,String[] GroupName
    		,String[] GroupType
    		,String[] incFlag
    		,INetReceiveListener nrl
                       ,int clientVer, boolean isAutoRefresh)
    {
    	// This uses the same type mapping as the overload above; the only difference is that
    	// isAutoRefresh is passed to the builder.
    	if(!IdentifierType.equals("C"))
    	{
    		IdentifierType = "4";
    		if(clientVer == 0) 
    		{
    			IdentifierType = "0";
    		}
    	}
    	System.out.println(String.format("同步请求,user:%s, IdentityCodeType:%s, ReqType:%s, GroupCount:%s, zxCodeList:%s, zxMarketList:%s, dateVersion:%s", Identifier,IdentifierType,ReqType,GroupCount,zxCodeList,zxMarketList,dateVersion));
    	final NetMsg netMsg = DLServices.hq_zx_tb(Identifier,IdentifierType,ReqType,CPID,zxCodeList[0],(clientVer==0?"":zxMarketList[0]),GroupCount,zxCodeList,zxMarketList,dateVersion,GroupCode,GroupName,GroupType,incFlag,nrl, EMsgLevel.normal, "hq_zx_tb", clientVer, false, isAutoRefresh);
    	
    	NetMsgSend.sendMsg(netMsg);
}
    
            public static void hq_zx_tb_Cloud(String Identifier,String IdentifierType,String ReqType,String CPID,short GroupCount,String[] zxCodeList,String[] zxMarketList,String[] dateVersion ,String[] GroupCode,String[] GroupName,String[] GroupType,String[] incFlag,INetReceiveListener nrl,int clientVer)
            {
                    System.out.println(String.format("同步请求,user:%s, IdentityCodeType:%s, ReqType:%s, GroupCount:%s, zxCodeList:%s, zxMarketList:%s, dateVersion:%s", Identifier,IdentifierType,ReqType,GroupCount,zxCodeList,zxMarketList,dateVersion));
                    // Unlike the two overloads above, IdentifierType is passed through unchanged,
                    // and zxMarketList[0] is read for every clientVer, so both arrays must be
                    // non-empty.
                    final NetMsg netMsg = DLServices.hq_zx_tb(Identifier,IdentifierType,ReqType,CPID,zxCodeList[0],zxMarketList[0],GroupCount,zxCodeList,zxMarketList,dateVersion,GroupCode,GroupName,GroupType,incFlag,nrl, EMsgLevel.normal, "hq_zx_tb", clientVer, false);

                    NetMsgSend.sendMsg(netMsg);
            }

    public static final void req(String sstockcodes, int count, byte pxField,int pxType,String marketid_s,INetReceiveListener netReceiveListener,String msgFlag,boolean reSend){
  		  final int servicePrivacy =  Res.getInteger(R.dimen.zixuan_version);
              // This builds the same message as the nine-argument req minus isAutoRefresh, with
              // the service version read from the zixuan_version resource instead of being fixed
              // at 1.
              NetMsg msg = HQServices.hq_zx((short)count, sstockcodes, pxField, (byte)pxType, (short)0, marketid_s, netReceiveListener, EMsgLevel.normal, msgFlag, servicePrivacy,reSend);
        NetMsgSend.sendMsg(msg);
    }

}
