/*
 * Edits the stock list held by `GGTUserStockMgr`, whose `selCodes()` returns codes at index 0 and
 * market ids at index 1. The content view shows the shared edit array kept by
 * `UserStockViewControl` in a drag-to-reorder `TouchInterceptor`; each drop rewrites that shared
 * array and refreshes the adapter. The cancel button writes entries 1 and 2 of the edit array back
 * into the manager, saves a date version and closes. The submit button opens `AddUserStockDialog`,
 * and dismissing it refetches quotes for the current codes. The response handler then reloads the
 * adapter from the edit array.
 */
package com.fennovik.android.phone.activity.hq;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextPaint;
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
import com.fennovik.android.phone.userstock.GGTUserStockMgr;
import com.fennovik.android.phone.userstock.GGTUserStockUtil;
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
 * 编辑自选 .
 *
 */
public class GGTUserStockEditActivity extends HomeBaseActivity{
	private Button btn_cancel;
	private UserStockEditAdapter adapter = null;
	
	public GGTUserStockEditActivity(){
		this.modeID = KActivityMgr.HQ_MYSTOCK_EDIT;
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.userstock_edit;
	}
	
	/**
	 * This override does not call super and binds the title and both buttons itself, from ids in
	 * `userstock_edit`.
	 */
	@Override
	protected void onInitTitle() {
		TextView tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setText("编辑自选股");
		
		btn_cancel = (Button) findViewById(R.id.btn_cancel);
		Button btn_submit = (Button) findViewById(R.id.btn_submit);
		
		
		btn_cancel.setOnClickListener(onClick);
		btn_submit.setOnClickListener(onClick);
		TextPaint paint = btn_submit.getPaint();
		paint.setFakeBoldText(true);
	}
	
	/**
	 * This is left empty, so the base class's title view setup does nothing on this screen.
	 */
	@Override
	protected void initTitleView() {
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// This runs on every resume, so the empty-list message reappears each time the screen
		// returns while no codes are stored.
		String codes = GGTUserStockMgr.getInstance().selCodes()[0];
		if(StringUtils.isEmpty(codes)) {
			SysInfo.showMessage(this, "当前没有港股通自选股，请添加");
				Logger.getLogger().d("gg", "gg当前没有港股通自选股，请添加");
		}
		Logger.getLogger().d("gg", "ww当前没有港股通自选股，请添加");
	}
	
	private View.OnClickListener onClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			switch(v.getId()) {
			case R.id.btn_cancel:
				// The cancel path saves rather than discards. When edit data exists, its elements
				// 1 and 2 go to `setCodes`, and the fixed date from `SysConfigs` is saved as the
				// local date version, formatted by `format_YYYYMMDDHHMMSS`. When the edit data is
				// null, nothing is written, but `finish()` still closes the screen.
				if(UserStockViewControl.getUserStockDataForEdit() != null) {
					GGTUserStockMgr.getInstance().setCodes(UserStockViewControl.getUserStockDataForEdit()[1], UserStockViewControl.getUserStockDataForEdit()[2]);				
					GGTUserStockUtil.saveLocalDateVersion(DateUtils.format_YYYYMMDDHHMMSS(SysConfigs.getFixedDate()));
				}
				finish();
				break;
			case R.id.btn_submit:
				showAddUserStockDialog();
				break;
			}
			NBSEventTraceEngine.onClickEventExit();
		}
	};
	
	private void showAddUserStockDialog() {
		AddUserStockDialog dialog = new AddUserStockDialog(this);
		dialog.show();
		
		// The listener is attached after `show()` and fires on any dismissal, so closing the
		// dialog without adding a stock still triggers a refetch.
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				req();
			}
		});
	}
	/**
	 * The progress dialog is shown first and must be hidden on every path. With empty codes, it is
	 * hidden at once and no request is sent; otherwise it is hidden by `UserStockListener`.
	 */
	protected void req(){
		showNetReqDialog(this);
		byte pxField = 0;
		int mTitleCurrentClickIndexStatus = -1;
		String codes = GGTUserStockMgr.getInstance().selCodes()[0];
		String marketids = GGTUserStockMgr.getInstance().selCodes()[1];
		Logger.getLogger().d("gg", "rrr当前没有港股通自选股，请添加");
		if (StringUtils.isEmpty(codes)) {
			hideNetReqDialog();
		} else {
			Logger.getLogger().d("UserStock", String.format("管理之选之查询港股通自选，codes:%s,marketIds:%s", codes, marketids));
			// The second argument is the character length of the codes string, and "hq_ggt_px" is
			// passed as the request key.
			UserStockReq.reqHGT( codes, codes.length(),pxField, mTitleCurrentClickIndexStatus, marketids,
					new UserStockListener(this), "hq_ggt_px", false, false);
		}
	}
	
	@Override
	protected void onInitContentView() {
		//当前自选股数据
		String codes = GGTUserStockMgr.getInstance().selCodes()[0];
		Logger.getLogger().d("Zixuan", "onInitContentView,自选：" + codes);
		// With no stored codes, the shared edit array is cleared to null, so the adapter below
		// receives null instead of rows from an earlier edit.
		if(StringUtils.isEmpty(codes)) {
			UserStockViewControl.setUserStockDataForEdit(null);
		}
		adapter = new UserStockEditAdapter(this, UserStockViewControl.getUserStockDataForEdit());
		TouchInterceptor ti = (TouchInterceptor) findViewById(R.id.ti_userstock);
		ti.setAdapter(adapter);
		// A drop moves the entry inside the shared edit array, then hands that array to the
		// adapter again and notifies it, so the list redraws in the new order.
		ti.setDropListener(new TouchInterceptor.DropListener() {
			@Override
			public void drop(int from, int to) {
				UserStockViewControl.moveUserStockDataForEdit(from, to);
				adapter.setDatas(UserStockViewControl.getUserStockDataForEdit());
				adapter.notifyDataSetChanged();
			}
		});
		Logger.getLogger().d("gg", "init当前没有港股通自选股，请添加");
	}
	
	
	private class UserStockListener extends UINetReceiveListener {
		public UserStockListener(Activity activity) {
			super(activity);
		}
		
		@Override
		protected void onSuccess(NetMsg recvMsg, AProtocol protocol) {
			// The rows are sized from `resp_wCount`: 17 text columns and 15 colour columns each.
			// The adapter is then reloaded from `getUserStockDataForEdit()`, not from `hqData`.
			HQZXProtocol hqzx = (HQZXProtocol) protocol;
			String[][] hqData = new String[hqzx.resp_wCount][17];
			int[][] colors = new int[hqzx.resp_wCount][15];
			UserStockViewControl.userStockData(hqzx, hqData, colors);
			adapter.setDatas(UserStockViewControl.getUserStockDataForEdit());
			adapter.notifyDataSetChanged();
			hideNetReqDialog();
			Logger.getLogger().d("lll", "nnn当前没有港股通自选股，请添加");
		}
		
		@Override
		protected void onShowStatus(int type, NetMsg recvMsg) {
			// `SUCCESS` is excluded because `onSuccess` hides the dialog itself; `ERROR_UNKNOW` is
			// also left without hiding it here.
			if(type != SUCCESS && type != ERROR_UNKNOW) {
				hideNetReqDialog();
			}
		}
	}
}
