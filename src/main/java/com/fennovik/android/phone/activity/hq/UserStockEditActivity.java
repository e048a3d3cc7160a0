/*
 * Lets the user edit the local stock list. The list is built from UserStockViewControl's edit data
 * and can be reordered by drag and drop. Each drop moves rows in that shared data and reloads the
 * adapter. The back button writes the edited order into UserStockMgr and stamps the local date
 * version, which the cloud merge later uploads. The submit button opens the add dialog. When it
 * closes, quotes are requested for all local codes and the list is refreshed.
 */
package com.fennovik.android.phone.activity.hq;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.HomeBaseActivity;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.dialog.AddUserStockDialog;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.UserStockReq;
import com.fennovik.android.phone.userstock.UserStockMgr;
import com.fennovik.android.phone.userstock.UserStockUtil;
import com.fennovik.android.phone.viewadapter.UserStockEditAdapter;
import com.fennovik.android.phone.viewcontrol.UserStockViewControl;
import com.fennovik.android.phone.widget.TouchInterceptor;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.hq.HQZXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.DateUtils;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.log.Logger;

import custom.android.utils.SysInfo;

/**
 * 说明：编辑自选股的界面
 */
public class UserStockEditActivity extends HomeBaseActivity {

	private Button btn_cancel;
	private UserStockEditAdapter adapter = null;

	public UserStockEditActivity() {
		super();
		modeID = KActivityMgr.HQ_MYSTOCK_EDIT;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.userstock_edit;
	}

	@Override
	protected void onInitTitle() {
		((TextView) findViewById(R.id.tv_title)).setText("编辑自选股");
		btn_cancel = (Button) findViewById(R.id.btn_cancel);
		Button btn_submit = (Button) findViewById(R.id.btn_submit);
		btn_cancel.setOnClickListener(onClick);
		btn_submit.setOnClickListener(onClick);
		btn_submit.getPaint().setFakeBoldText(true);
	}

	@Override
	protected void initTitleView() {
	}
	@Override
	protected void onInitContentView() {
		String selCodes = UserStockMgr.getInstance().selCodes()[0];
		Logger.getLogger().d("Zixuan", "onInitContentView,自选："+selCodes);
		
		// With no local codes, the shared edit data is cleared, so the adapter starts empty
		// instead of showing rows still held in UserStockViewControl.
		if(StringUtils.isEmpty(selCodes)){
			UserStockViewControl.setUserStockDataForEdit(null);
		}
		adapter = new UserStockEditAdapter(UserStockEditActivity.this,
				UserStockViewControl.getUserStockDataForEdit());
		TouchInterceptor ti = (TouchInterceptor) findViewById(R.id.ti_userstock);
		ti.setAdapter(adapter);
		ti.setDropListener(new TouchInterceptor.DropListener() {

			@Override
			public void drop(int from, int to) {
				UserStockViewControl.moveUserStockDataForEdit(from, to);
				adapter.setDatas(UserStockViewControl.getUserStockDataForEdit());
				adapter.notifyDataSetChanged();
			}
		});
		Logger.getLogger().d("gg", "init当前没有自选股，请添加");
	}

	@Override
	protected void onResume() {

		super.onResume();
		String selCodes = UserStockMgr.getInstance().selCodes()[0];
		// Only shows a notice on an empty list; nothing is fetched here.
		if (StringUtils.isEmpty(selCodes)) {
			SysInfo.showMessage(this, "当前没有自选股，请添加");
			Logger.getLogger().d("gg", "gg当前没有自选股，请添加");
		}
		Logger.getLogger().d("gg", "ww当前没有自选股，请添加");
	}




	private View.OnClickListener onClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			int id = v.getId();
			if (id == R.id.btn_cancel) {// 返回，取消
				// Skipped when there is no edit data, so an empty screen leaves UserStockMgr and
				// the date version as they were.
				if (UserStockViewControl.getUserStockDataForEdit() != null) {
					UserStockMgr.getInstance()
							.setCodes(
									UserStockViewControl
											.getUserStockDataForEdit()[1],
									UserStockViewControl
											.getUserStockDataForEdit()[2]);
					// 存储最后更改时间
					UserStockUtil.saveLocalDateVersion(DateUtils
							.format_YYYYMMDDHHMMSS(SysConfigs.getFixedDate()));
				}
				finish();

			} else if (id == R.id.btn_submit) {// 添加自选股
				showAddUserStockDialog();
			}
			NBSEventTraceEngine.onClickEventExit();
		}
	};
	
	private void showAddUserStockDialog(){
		AddUserStockDialog addDialog = new AddUserStockDialog(this);
		addDialog.show();
		// Runs on every dismissal, whether or not a stock was added, so the list is always
		// reloaded after the dialog closes.
		addDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			
			@Override
			public void onDismiss(DialogInterface dialog) {
				req();
			}
		});
	}
	
	/**
	 * Requests quotes for every local code with sort flag 0 and column index -1. An empty code
	 * string hides the dialog and returns without a request.
	 */
	protected void req() {
		showNetReqDialog(UserStockEditActivity.this);
		
		final int sortTypeFlag = 0;

		int mTitleCurrentClickIndexStatus = -1;
		final String codes = UserStockMgr.getInstance().selCodes()[0];
		final String marketIds = UserStockMgr.getInstance().selCodes()[1];
		Logger.getLogger().d("gg", "rrr当前没有自选股，请添加");
		if (StringUtils.isEmpty(codes)) {
			hideNetReqDialog();
			return;
		}

		Logger.getLogger().d("UserStock", String.format("管理之选之查询自选，codes:%s,marketIds:%s", codes,marketIds));
		UserStockReq.req(codes, codes.length(),
				(byte) sortTypeFlag, mTitleCurrentClickIndexStatus, marketIds,
				new UserStockEditActivity.UserStockListener(
						UserStockEditActivity.this));
	}

	private class UserStockListener extends UINetReceiveListener {

		public UserStockListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			HQZXProtocol hqzx = (HQZXProtocol) ptl;
			// Buffers sized from the reply's count hold 17 text and 15 colour columns per stock.
			// They are filled by userStockData, after which the adapter reloads from the edit
			// data.
			final String[][] dataSource = new String[hqzx.resp_wCount][17];
			final int[][] dataColor = new int[hqzx.resp_wCount][15];
			UserStockViewControl.userStockData(hqzx, dataSource, dataColor);
			
			adapter.setDatas(UserStockViewControl.getUserStockDataForEdit());
			adapter.notifyDataSetChanged();
			
			hideNetReqDialog();
			Logger.getLogger().d("lll", "nnn当前没有自选股，请添加");
		}

		@Override
		protected void onShowStatus(int status, NetMsg msg) {
			if (status != UINetReceiveListener.SUCCESS) {
				// On ERROR_UNKNOW the progress dialog is left showing. Every other failure hides
				// it.
				if(status != UINetReceiveListener.ERROR_UNKNOW){
					hideNetReqDialog();
				}
				return;
			}
		}
	}

}
