/*
 * Keeps a user's watch lists in step with the server on a repeating timer. startSync posts a
 * Runnable to a Handler. Each time it runs, it uploads the group "1" list and then the group "999"
 * list through UserStockReq.hq_zx_tb, then reposts itself every delayTime milliseconds until
 * stopSync removes it. Upload responses reach SyncStockListener, which stores the returned server
 * date version for the group that was sent. req() and setData() form a separate choose-then-apply
 * path: req() picks download or upload by comparing date versions, and setData() merges a
 * downloaded list and updates the local version. The single shared instance holds listener, count
 * and dateVersion across all these calls.
 */
package com.fennovik.android.phone.userstock;

import android.os.Handler;
import android.os.SystemClock;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.KConfigs;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.netreq.UserStockReq;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.base.net.ANetReceiveBackgroundListener;
import com.fennovik.common.net.receiver.INetReceiveListener;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.dl.DLZXGTBProtocol;
import com.fennovik.common.protocol.dl.ServerConfig;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.DateUtils;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.log.Logger;

public class UserstockSyncMgr
{
	private String username;
	private String accountType;
	private String count;
	private INetReceiveListener listener;

	
	/**
	 * Created eagerly when the class loads, and getInstance always returns this one object, so all
	 * sync state is shared.
	 */
	private static UserstockSyncMgr syncMgr = new UserstockSyncMgr();
	protected String[] dateVersion;
	protected short GroupCount;
	private static boolean synDownload;
	// 上传间隔（毫秒），配置值以秒为单位
	private int delayTime = this.getTimeInterval() * 1000;
	private String server_date_version;
	
	/**
	 * Any parse failure, including a null or non-numeric setting, falls back to 60 seconds. The
	 * delayTime initialiser reads this only once, while the static singleton is built, and
	 * delayTime is never reassigned, so a later change to ServerConfig.UserStockInterval does not
	 * change the period.
	 */
	private int getTimeInterval(){
		int interval;
		try {
			Logger.getLogger().d("UserstockSyncMgr", "UserStockInterval上传间隔时间:  "+ServerConfig.UserStockInterval);
			interval = Integer.parseInt(ServerConfig.UserStockInterval);
		} catch (Exception e) {
			Logger.getLogger().e("UserstockSyncMgr", "自选股上传间隔时间解析异常： " + e.getMessage());
			interval = 60;
		}
		return interval;
	}

	public static final UserstockSyncMgr getInstance()
	{
		return syncMgr;
	}

	private Handler handler;
	/**
	 * Runs on the Handler's thread. The 500 ms sleep blocks that thread between the two uploads.
	 * Reposting itself at the end keeps the cycle going until stopSync removes it.
	 */
	private Runnable run = new Runnable()
	{
		@Override
		public void run()
		{
			Logger.getLogger().d("UserstockSyncMgr", "--------------------定时上传执行-------------------");
			reqSyncUploadStock();
			SystemClock.sleep(500);
			reqSyncUploadGGTStock();
			handler.postDelayed(this, delayTime);
		}
	};

	/**
	 * 启动自选股同步任务
	 */
	public void startSync()
	{
			if (KConfigs.hasAutoSyncUserStock)
			{
				// A missing count defaults to one group; req() later parses it into GroupCount.
				count = StringUtils.isEmpty(count)?"1":count;
				// A fresh listener is made on each start, and every upload request passes it, so
				// responses reach SyncStockListener.
				listener = new SyncStockListener();
				// 进入定时任务
				startRun();
			}
	}
	/**
	 * 重启自选股同步任务
	 */
	public void restartSync()
	{
		if(KConfigs.hasAutoSyncUserStock){
			// Stopping first removes the pending Runnable and drops the Handler, so the restart
			// does not leave two copies of the cycle posted.
			stopSync();
			startSync();
		}
	}

	/**
	 * 开始运行同步任务
	 */
	private void startRun()
	{
		// new Handler() binds to the calling thread's Looper, so startSync must run on a thread
		// that has one. post() runs the first upload immediately rather than after delayTime.
		if (null == handler)
			handler = new Handler();

		handler.post(run);
	}

	/**
	 * 停止上传
	 */
	public void stopSync()
	{
		if (handler != null)
		{
			handler.removeCallbacks(run);
		}
		// Nulling the handler makes the next startRun create a new one bound to whichever thread
		// calls it.
		handler = null;

	}
	
	private void reqSyncUploadStock(){
		/**
		 * 满足上传条件时，进行同步上传操作
		 */
		Logger.getLogger().d("UserstockSyncMgr", "定时UserStockUtil.isRequiredSyncUploadStock(): " + UserStockUtil.isRequiredSyncUploadStock() );
		// Uploads only when UserStockUtil reports a sync is required and a user name is present.
		// Otherwise this tick sends nothing, but the cycle still reposts.
		if (UserStockUtil.isRequiredSyncUploadStock()) {
			
			String usrName = UserStockMgr.getUserName();
	  
			if(!StringUtils.isEmpty(usrName)){
				
				String server_date_version=UserStockUtil.getServerDateVersion();
				String local_date_version=UserStockUtil.getLocalDateVersion();
				System.out.println("沪深自选股  server_date_version:"+server_date_version);
				System.out.println("沪深自选股  local_date_version:"+local_date_version);
				
		 		String ReqType = "1";
		 		
		 		//终端组代码
		 		String[] GroupCode ={"1"};
		 		//组名
		 		String[] GroupName ={""};
		 		//组类型
		 		String[] GroupType = {"S"};
		 		//增量标记
		 		String[] incFlag = { "0" };
					
				// selCodes() supplies codes at index 0 and markets at index 1, each sent as the
				// single entry for group 1.
				String[] CodeList = {UserStockMgr.getInstance().selCodes()[0]};
				String[] MarketList = {UserStockMgr.getInstance().selCodes()[1]};
				// The request carries the local date version; the server version is only logged
				// here.
				String[] dateVersion = new String[] {  local_date_version};

				UserStockReq.hq_zx_tb(
						usrName,  
						"4",
						ReqType, 
						SysConfigs.CPID, 
						(short) 1, 
						CodeList, 
						MarketList, 
						dateVersion, 
						GroupCode, 
						GroupName, 
						GroupType, 
						incFlag, 
						listener,
						Res.getInteger(R.dimen.hangqing_zxgtb_version));

			}
		}
	}

	private void reqSyncUploadGGTStock(){
		/**
		 * 满足上传条件时，进行港股通自选股同步上传操作
		 */
		Logger.getLogger().d("UserstockSyncMgr", "定时GGTUserStockUtil.isRequiredSyncUploadStock(): " + GGTUserStockUtil.isRequiredSyncUploadStock() );
		// Same flow as reqSyncUploadStock but through GGTUserStockUtil and GGTUserStockMgr with
		// group code 999. SyncStockListener uses that code to store the returned version in
		// GGTUserStockUtil.
		if (GGTUserStockUtil.isRequiredSyncUploadStock()) {
			
			String usrName = UserStockMgr.getUserName();
	  
			if(!StringUtils.isEmpty(usrName)){
				
				String server_date_version=GGTUserStockUtil.getServerDateVersion();
				String local_date_version=GGTUserStockUtil.getLocalDateVersion();
				System.out.println("港股通自选股  server_date_version:"+server_date_version);
				System.out.println("港股通自选股  local_date_version:"+local_date_version);
				
		 		String ReqType = "1";
		 		
		 		//终端组代码
		 		String[] GroupCode ={"999"};
		 		
		 		//组名
		 		String[] GroupName ={""};
		 		//组类型
		 		String[] GroupType = {"S"};
		 		//增量标记
		 		String[] incFlag = { "0" };
					
			
				String[] CodeList = {GGTUserStockMgr.getInstance().selCodes()[0]};
				String[] MarketList = {GGTUserStockMgr.getInstance().selCodes()[1]};
				String[] dateVersion = new String[] {  local_date_version};

				
				UserStockReq.hq_zx_tb(
						usrName,  
						"4",
						ReqType, 
						SysConfigs.CPID, 
						(short) 1, 
						CodeList, 
						MarketList, 
						dateVersion, 
						GroupCode, 
						GroupName, 
						GroupType, 
						incFlag, 
						listener,
						Res.getInteger(R.dimen.hangqing_zxgtb_version));
			}
		}
	}
	
	private void req()
	{
		// Throws NumberFormatException if count is not a number; startSync guarantees at least
		// "1".
		this.GroupCount = (short) Integer.parseInt(count);
		String[] GroupCode = { "1" };
		String[] GroupName = { "我的自选" };
		String[] GroupType = { "S" };
		String[] incFlag = { "0" };
		// Both checks must hold for this path, which sends a download request (type 0) with empty
		// code and market lists and version "0".
		if (UserStockUtil.isFirstTimeSync(server_date_version) && UserStockUtil.isFirstTimeToLog())
		{
			System.out.println("1 同步下载请求");

			String ReqType = "0";

			UserStockReq.hq_zx_tb(username, accountType, ReqType, SysConfigs.CPID, GroupCount, new String[] { "" },
					new String[] { "" }, new String[] { "0" }, GroupCode, GroupName, GroupType, incFlag, listener,1);

		} else
		{
			/**
			 * 服务器版本较新则下载，否则上传
			 */
			String local_date_version = UserStockUtil.getLocalDateVersion();

			System.out.println("server_date_version:" + server_date_version);
			System.out.println("local_date_version:" + local_date_version);
			// compareTo orders the strings character by character, so it matches time order only
			// when both versions share the same fixed-width format. A positive result means the
			// server copy is newer and is downloaded; otherwise the local list is uploaded,
			// stamped with the current fixed date.
			int result = server_date_version.compareTo(local_date_version);
			String ReqType;
			String[] CodeList;
			String[] MarketList;

			if (result > 0)
			{
				System.out.println("同步下载请求");

				ReqType = "0";
				CodeList = new String[] { "" };
				MarketList = new String[] { "" };
				// Kept in the field so that Listener can pass it to setData when the response
				// arrives.
				this.dateVersion = new String[] { server_date_version };

			} else
			{
				System.out.println("同步上传请求");
				ReqType = "1";
				CodeList = new String[] {UserStockMgr.getInstance().selCodes()[0]};
				MarketList = new String[] { UserStockMgr.getInstance().selCodes()[1] };
				this.dateVersion = new String[] { DateUtils.format_YYYYMMDDHHMMSS(SysConfigs.getFixedDate()) };

			}
			UserStockReq.hq_zx_tb(username, accountType, ReqType, SysConfigs.CPID, GroupCount, CodeList, MarketList,
					dateVersion, GroupCode, GroupName, GroupType, incFlag, listener , 1);
		}
		
		
	}
	
	/**
	 * 自选股同步通信回调接口
	 */
	private class SyncStockListener extends ANetReceiveBackgroundListener
	{

		@Override
		protected void onSuccess(NetMsg msg, AProtocol aptl)
		{
			DLZXGTBProtocol ptl = (DLZXGTBProtocol) aptl;
			// Only upload responses are handled. The group code echoed in the request picks the
			// store: 1 for UserStockUtil, 999 for GGTUserStockUtil. Any exception, such as an
			// empty array, is logged and dropped.
			if(ptl.req_ReqTeyp == "1"||ptl.req_ReqTeyp == "1"){
				try{
					System.out.println("上传同步响应:  "+ptl.req_wGroupCode_s[0]);
					if(ptl.req_wGroupCode_s[0] == "1"){	
					UserStockUtil.saveServerDateVersion(ptl.req_nDateTimeVersion_s[0]);
					}else if(ptl.req_wGroupCode_s[0] == "999"){
						GGTUserStockUtil.saveServerDateVersion(ptl.req_nDateTimeVersion_s[0]);
					}
				}catch(Exception e){
					Logger.getLogger().e("SyncStockListener", "自选股上传返回数据结果异常: "+ e);
				}
			}
		}
	}
	
	/**
	 * Hands each response to setData together with the dateVersion that req() last stored.
	 */
	private class Listener extends ANetReceiveBackgroundListener
	{

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl)
		{
			// 设置参数
			DLZXGTBProtocol tb = (DLZXGTBProtocol) ptl;
			setData(tb, dateVersion);
		}
		
	}

	private void setData(DLZXGTBProtocol ptl, String[] dateVersion)
	{
		// A response with no groups has nothing to merge, so the version sent in the request
		// becomes the local version.
		if (ptl.resp_wGroupCount == 0)
		{
			System.out.println("同步 000");
			// 更新同步时间
			UserStockUtil.saveLocalDateVersion(ptl.req_nDateTimeVersion_s[0]);
		} else if (UserStockUtil.isFirstTimeSync(ptl.resp_nDateTimeVersion_s[0])  && UserStockUtil.isFirstTimeToLog())
		{
			// 同步自选股数据 :
			System.out.println("同步 111");
			// On a first sync, the server's first group is merged in via addAll. Its version is
			// then saved so that later comparisons start from it.
			UserStockMgr.getInstance().addAll(ptl.resp_ZXCodeList_s[0], ptl.resp_ZXMarketList_s[0], ptl.resp_nDateTimeVersion_s[0]);

			// 更新同步时间
			UserStockUtil.saveLocalDateVersion(ptl.resp_nDateTimeVersion_s[0]);
		} else
		{
			System.out.println("同步 222");
			// 网络返回时间大于本地时间，则更新
			String server_date_version = ptl.resp_nDateTimeVersion_s[0];
			String local_date_version = UserStockUtil.getLocalDateVersion();
			int result = server_date_version.compareTo(local_date_version);

			// Otherwise only a strictly newer server version is applied. An equal or older one
			// leaves the local list and version unchanged.
			if (result > 0)
			{
				// 更新同步时间
				UserStockUtil.saveLocalDateVersion(ptl.resp_nDateTimeVersion_s[0]);
				UserStockMgr.getInstance().addAll(ptl.resp_ZXCodeList_s[0], ptl.resp_ZXMarketList_s[0], ptl.resp_nDateTimeVersion_s[0]);

			}
		}
	}

}
