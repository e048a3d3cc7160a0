/*
 * Shows the user's cloud-stored stock list and merges it into the local list. Each resume sends a
 * query request (type "3"), which SyncStockListener answers. If the cloud has codes, it requests
 * quotes for them, and UserStockListener stores the result in UserStockViewControl and builds the
 * list adapter from it. The merge button reads that same shared cloud data, adds each entry to
 * UserStockMgr, then sends an update request (type "2"). On success that request re-runs the
 * query, so the list is rebuilt.
 */
package com.fennovik.android.phone.activity.hq;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.UserAccount;
import com.fennovik.android.phone.activity.HomeBaseActivity;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.UserStockReq;
import com.fennovik.android.phone.userstock.UserStockMgr;
import com.fennovik.android.phone.userstock.UserStockUtil;
import com.fennovik.android.phone.viewadapter.UserStockCloudEditAdapter;
import com.fennovik.android.phone.viewcontrol.UserStockViewControl;
import com.fennovik.android.phone.widget.TouchInterceptor;
import com.fennovik.common.android.base.OriginalContext;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.dl.DLZXGTBProtocol;
import com.fennovik.common.protocol.hq.HQZXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.log.Logger;

import custom.android.utils.SysInfo;

/**
 * 说明：云端自选股管理界面
 */
public class UserStockCloudManagerActivity extends HomeBaseActivity{
	private Button btn_back,btn_bind;
	private UserStockCloudEditAdapter cloudAdapter = null;

	public UserStockCloudManagerActivity() {
		super();
		modeID = KActivityMgr.HQ_MYSTOCK_CLOUD;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.userstock_edit;
	}

	@Override
	protected void onInitTitle() {
		((TextView) findViewById(R.id.tv_title)).setText("云端管理");
		btn_back = (Button) findViewById(R.id.btn_cancel);
		btn_back.setText("返回");
		btn_back.setOnClickListener(onClick);
		Button btn_merger = (Button) findViewById(R.id.btn_submit);
		btn_merger.setText("合并");
		btn_merger.setOnClickListener(onClick);
		btn_merger.getPaint().setFakeBoldText(true);
	}

	@Override
	protected void initTitleView() {
	}
	@Override
	protected void onInitContentView() {
		Logger.getLogger().d("gg", "init当前没有自选股，请添加");
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// 云端管理自选股
		reqZXG_synchronism("3");
		Logger.getLogger().d("gg", "ww当前没有自选股，请添加");
	}
	
	
	/**
	 * Back closes the screen. Merge adds the cloud entries locally and then uploads the combined
	 * local list.
	 */
	private View.OnClickListener onClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			int id = v.getId();
			if (id == R.id.btn_cancel) {
				finish();
			}else if (id == R.id.btn_submit) {
				int len=0;
				// Row 0's length gives the entry count. If the cloud data was never loaded, the
				// exception is swallowed and len stays 0, so nothing is added.
				try {
					len = UserStockViewControl.getCloudUserStockData()[0].length;
				} catch (Exception e) {
				}
				final String[][] sDatas = UserStockViewControl.getCloudUserStockData();
				// For each column i, the values at rows 1, 0 and 2 go to addCode in that order.
				for(int i=0;i<len;i++){
					UserStockMgr.getInstance().addCode(sDatas[1][i], sDatas[0][i], sDatas[2][i], null);
				}
				String ReqType = "2";
				String local_date_version = UserStockUtil.getLocalDateVersion();
				String[] dateVersion = new String[1];
				dateVersion[0] = local_date_version;
				// selCodes() returns the joined local codes at index 0 and the market ids at index
				// 1. Both arrays come from the same call, so index 0 of one and index 1 of the
				// other supply the code list and the market list.
				String[] CodeList = UserStockMgr.getInstance().selCodes();
				String[] MarketList = UserStockMgr.getInstance().selCodes();
				// The local date version saved by the edit screen's back button goes with the list
				// as its version.
				reqZXG_synchronism(ReqType, new String[]{CodeList[0]}, new String[]{MarketList[1]},
						dateVersion);
			}
			NBSEventTraceEngine.onClickEventExit();
		}
	};

	// 同步自选股（不传code，marketid等信息以便查询）
	public void reqZXG_synchronism(String ReqType) {
		showNetReqDialog(UserStockCloudManagerActivity.this);
		String[] GroupCode = new String[1];
		GroupCode[0] = "1";
		String[] GroupName = new String[1];
		GroupName[0] = "我的自选";
		String[] GroupType = new String[1];
		GroupType[0] = "S";
		String[] incFlag = new String[1];
		incFlag[0] = "0"; // "1":增量；"0"：全量;//incFlag
		String serverDateVersion = UserStockUtil.getServerDateVersion();
		UserStockReq.hq_zx_tb(
				UserAccount.getAccount_Bind(),
				"C",
				ReqType, // ReqTeyp 0删除 1添加 2更新 3查询 4 插入
				SysConfigs.CPID, new SyncStockListener(
						UserStockCloudManagerActivity.this), 0);
	}

	// 同步自选股
	public void reqZXG_synchronism(String ReqType, String[] CodeList,String[] MarketList, String[] dateVersion) {
		showNetReqDialog(UserStockCloudManagerActivity.this);
		String[] GroupCode = new String[1];
		GroupCode[0] = "1";
		String[] GroupName = new String[1];
		GroupName[0] = "我的自选";
		String[] GroupType = new String[1];
		GroupType[0] = "S";
		String[] incFlag = new String[1];
		incFlag[0] = "0"; // "1":增量；"0"：全量;//incFlag
		String serverDateVersion = UserStockUtil.getServerDateVersion();
		UserStockReq.hq_zx_tb_Cloud(
				UserAccount.getAccount_Bind(),
				"C",
				ReqType, // ReqTeyp 0删除 1添加 2更新 3查询 4 插入
				SysConfigs.CPID, (short) 1, CodeList, MarketList,
					dateVersion, GroupCode, GroupName, GroupType, incFlag, 
				new SyncStockListener(UserStockCloudManagerActivity.this), 0);
	}

	private class SyncStockListener extends UINetReceiveListener {

		public SyncStockListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol aptl) {
			// The request type the reply carries selects the branch. Every branch except "3" hides
			// the progress dialog here; "3" hides it only when the cloud has no codes.
			DLZXGTBProtocol ptl = (DLZXGTBProtocol) aptl;
			if (ptl.req_ReqTeyp == "1") {// 上传
				System.out.println("上传同步 000");
				hideNetReqDialog();
				if (ptl.req_nDateTimeVersion_s != null
						&& ptl.req_nDateTimeVersion_s.length >= 1)
					UserStockUtil
							.saveServerDateVersion(ptl.req_nDateTimeVersion_s[0]);
			} else if (ptl.req_ReqTeyp == "0") {// 删除
				hideNetReqDialog();
			} else if (ptl.req_ReqTeyp == "2") {// 更新（合并）
				hideNetReqDialog();
				Toast.makeText(OriginalContext.getContext(), ptl.resp_sInfo,
						Toast.LENGTH_LONG).show();
				// Re-querying after a merge triggers a new quote request, so the list shows the
				// merged cloud contents.
				reqZXG_synchronism("3");// 合并后刷新列表数据
			} else if (ptl.req_ReqTeyp == "4") {
				hideNetReqDialog();
			} else if (ptl.req_ReqTeyp == "3") {// 查询
				if (ptl.resp_sCodeList == null){
					hideNetReqDialog();
					SysInfo.showMessage(UserStockCloudManagerActivity.this,"云端当前没有自选股，请添加合并");
					return;
				}
				// The returned code string, its character length and the market list feed a quote
				// request. That request's listener hides the dialog left open by this branch.
				UserStockReq.req(ptl.resp_sCodeList, ptl.resp_sCodeList.length(),
						(byte) 8, 1, ptl.resp_sMarketList,
						new UserStockListener(UserStockCloudManagerActivity.this));
			}
		}

		@Override
		protected void onShowStatus(int status, NetMsg msg) {
			// Any non-success status hides the dialog that the sync request opened.
			if (status != UINetReceiveListener.SUCCESS) {
				hideNetReqDialog();
				return;
			}
		}
	}

	private class UserStockListener extends UINetReceiveListener {

		public UserStockListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			HQZXProtocol hqzx = (HQZXProtocol) ptl;
			// The parsed quotes are stored in UserStockViewControl before the adapter reads them
			// back. The merge button later reads the same data.
			UserStockViewControl.cloudStockData(hqzx);
			cloudAdapter = new UserStockCloudEditAdapter(UserStockCloudManagerActivity.this,
					UserStockViewControl.getCloudUserStockData());
			TouchInterceptor ti = (TouchInterceptor) findViewById(R.id.ti_userstock);
			ti.setAdapter(cloudAdapter);
			hideNetReqDialog();
			setCanAutoRefresh(true);
		}

		@Override
		protected void onShowStatus(int status, NetMsg msg) {
			if (status != UINetReceiveListener.SUCCESS) {
				hideNetReqDialog();
				// Shows the server's message if it sent one, otherwise a fixed "no user stocks"
				// text.
				Toast.makeText(
						OriginalContext.getContext(),msg.getServerMsg() == null ? "当前没有自选股，请添加。" : msg.getServerMsg(),
						Toast.LENGTH_LONG).show();
				return;
			}
		}
	}

}
