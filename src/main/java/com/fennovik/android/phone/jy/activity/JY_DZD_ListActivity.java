/*
 * Shows the statement rows for the start date chosen on the previous screen. On content init it
 * reads JY_WTCX_START_DATE from ViewParams.bundle, sends a request with the customer number and
 * that date under a progress dialog, and binds a JYSLVAdapter to the list. DZDCXNetListener
 * handles the reply. It sizes jyData and colors to the reported row count and fills them through
 * JYViewControl. It hides the progress dialog on success and on each error path. onResume hands
 * the current arrays to the adapter again.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Toast;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.XXReq;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.android.phone.viewcontrol.JYViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.OriginalContext;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.xx.XXDZDProtocol;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

public class JY_DZD_ListActivity extends JYQueryActivity implements AbsListView.OnScrollListener, View.OnClickListener {

	/**
	 * This is the number of columns per row in jyData. showDataLen sets the column count of colors
	 * and is also passed to the adapter.
	 */
	private int dataLen = 17;
	private int showDataLen = 17;

	public JY_DZD_ListActivity() {
		super();
		modeID = KActivityMgr.TRADE_DZD_LIST;
		setBottomNavBarVisible(false);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.kds_jy_dzd_list;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tb_title.setText("\u5bf9\u8d26\u5355");
		tb_title.setEnabled(false);
		if (btn_title_right != null) {
			btn_title_right.setVisibility(View.GONE);
		}
	}

	/**
	 * Starts with zero rows, so the adapter built before any reply gets an empty color table until
	 * onSuccess swaps in a new array.
	 */
	private int[][] colors = new int[0][showDataLen];

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		qsrq = ViewParams.bundle.getString("JY_WTCX_START_DATE");
		req();
		slv_jy = (ScrollListView) findViewById(R.id.slv_jydzd);
		if (slv_jy != null) {
			jySLVAdapter = new JYSLVAdapter(this, JYViewControl.get_jy_dzd_titles(), jyData, colors,showDataLen,null);
			slv_jy.setAdapter(jySLVAdapter);
		}
	}

	private String zzrq;
	private String qsrq;

	private void req() {
		showNetReqDialog(this);
		XXReq.reqDZD(TradeUserMgr.getCusomerNo(),// 客户号:
				qsrq,// 期初日期:
				dzdcxListener, 0);
	}

	private class DZDCXNetListener extends UINetReceiveListener {

		public DZDCXNetListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			// Both arrays are replaced, not filled in place, so each reply discards earlier rows.
			// With a count of 0 they stay empty and only the no-result message is shown.
			XXDZDProtocol dzd = (XXDZDProtocol) ptl;
			jyData = new String[dzd.resp_wTotalCount][dataLen];
			colors = new int[dzd.resp_wTotalCount][showDataLen];
			int num = dzd.resp_wTotalCount;
			if (num == 0) {
				hideNetReqDialog();
				SysInfo.showMessage(JY_DZD_ListActivity.this, Res.getString(R.string.err_noresult));

			} else {
				JYViewControl.jy_dzd_data(dzd, jyData, colors);
				setDatas(jyData, colors);
				hideNetReqDialog();
			}
		}

		@Override
		protected void onParseError(NetMsg netMsg) {
			// Each error callback lets the base listener react first and then hides the progress
			// dialog opened by req.
			super.onParseError(netMsg);
			hideNetReqDialog();
		}

		@Override
		protected void onConnError(NetMsg netMsg) {
			super.onConnError(netMsg);
			hideNetReqDialog();
		}

		@Override
		protected void onNetError(NetMsg netMsg) {
			super.onNetError(netMsg);
			hideNetReqDialog();
		}

		@Override
		protected void onSentTimeout(NetMsg netMsg) {
			super.onSentTimeout(netMsg);
			hideNetReqDialog();
		}

		@Override
		protected void onServerError(NetMsg netMsg) {
			// Here the dialog is hidden first. With no activity, the server text goes to a toast
			// on the application context. One fixed message gets a confirm dialog whose button
			// calls SysConfigs.setRiskOnFirst(false, true). Any other message is left to the base
			// listener.
			hideNetReqDialog();
			if (activity == null) {
				Toast.makeText(OriginalContext.getContext(), netMsg.getServerMsg(), Toast.LENGTH_SHORT).show();
			} else {
				if (netMsg.getServerMsg().equals("E数据格式有误:暂无数据")) {
					DialogMgr.showDialog(activity, "温馨提醒", netMsg.getServerMsg(), "确认", null, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							SysConfigs.setRiskOnFirst(false, true);
						}
					}, null);
				} else {
					super.onServerError(netMsg);
				}
			}
		}
	}

	/**
	 * Built during field initialisation with this activity, so it exists before onInitContentView
	 * calls req.
	 */
	private DZDCXNetListener dzdcxListener = new DZDCXNetListener(JY_DZD_ListActivity.this);

	@Override
	protected void onTitleRightButtonClick(View view) {
		Configs.updateRZRQLastTradeTime();
	}

	@Override
	protected void onResume() {
		super.onResume();
		slv_jy.reSet();
		// Each resume resets the list and gives the adapter the rows already loaded, with the
		// current colors.
		this.jySLVAdapter.setDatas(jyData, colors);
		this.jySLVAdapter.notifyDataSetInvalidated();
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Scrolling only refreshes the last trade time.
		Configs.updateRZRQLastTradeTime();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	protected void checkLoginStatus() {
		// 对账单列表不检查登录状态
	}

}
