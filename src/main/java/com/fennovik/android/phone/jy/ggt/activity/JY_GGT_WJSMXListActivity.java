/*
 * Shows the unsettled-details results as a scrolling table. Each resume and each
 * title-right-button click clears the table and sends one request. The request is built from the
 * trade account, password and department code plus fixed literal arguments. The Listener either
 * fills jyData and colors through JYViewControl or shows a no-result message. Each of its error
 * callbacks closes the progress dialog before passing on to the base handling.
 */
package com.fennovik.android.phone.jy.ggt.activity;

import android.app.Activity;
import android.view.View;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.jy.activity.JYQueryActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.android.phone.viewcontrol.JYViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYHGTWJSMXCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

/**
 * 未交收明细查询（交易）
 *
 */
public class JY_GGT_WJSMXListActivity extends JYQueryActivity{

	
	JYHGTWJSMXCXProtocol wjsmxcx;
	
	public JY_GGT_WJSMXListActivity() {
		modeID = KActivityMgr.JY_GGT_WJSMXCX_LIST;
		// Each row carries 17 columns, and all of them are displayed.
		dataLen = 17;
		showDataLen = 17;
	}
	
	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		titleName = "未交收明细查询";
		tb_title.setText(titleName + " ▼");
		if(Res.getString(R.string.has_three).equals("0")){
			tb_title.setText(titleName);
		}
		
		setJyMoreItems();
		setTitleView(titleView);
	}

	@Override
	protected int getLayoutId() 
	{
		return R.layout.jy_ggt_slv;
	}
	
	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		slv_jy = (ScrollListView) findViewById(R.id.slv_jy_ggt_list);
		// The adapter starts with the jyData and colors arrays held by the base class; setDatas
		// later replaces them.
		jySLVAdapter = new JYSLVAdapter(JY_GGT_WJSMXListActivity.this, JYViewControl.get_jy_ggt_wjsmx_titles(), jyData, colors, showDataLen, null);
		slv_jy.setAdapter(jySLVAdapter);
	}

	@Override
	protected void onResume() {
		SysInfo.closePopupWindow();
		super.onResume();
		slv_jy.reSet();
		// A zero-row array empties the table while the request is pending.
		jySLVAdapter.setDatas(new String[0][dataLen], colors);
		jySLVAdapter.notifyDataSetInvalidated();
		req();
	}

	// 交易标题右边按钮的事件
	@Override
	protected void onTitleRightButtonClick(View v) {
		slv_jy.reSet();
		jySLVAdapter.setDatas(new String[0][dataLen], colors);
		jySLVAdapter.notifyDataSetInvalidated();
		req();
	}
	// 发送请求
	private void req() {
		showNetReqDialog(this);
		// Credentials come from trade-account slot 1, and the listener is bound to this activity
		// so its callbacks can update this screen.
		JYReq.reqHGTWJSMX(
				TradeUserMgr.getTradeAccount(1), 
				TradeUserMgr.getTradePwd(1),
				TradeUserMgr.getDeptCode(), 
				"", "", "", "1000", "", "1", 
				new Listener(this), 
				"hgt_jgdcx", 0);                         
	}
	private class Listener extends UINetReceiveListener
	{
		public Listener(Activity activity) {
			super(activity);
		}
		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			wjsmxcx = (JYHGTWJSMXCXProtocol)ptl;
			// The arrays are sized from resp_wNum before the count is checked. On zero rows
			// setDatas is never called, so the table stays empty from the reset.
			jyData = new String[wjsmxcx.resp_wNum][dataLen];
			colors = new int[wjsmxcx.resp_wNum][showDataLen];
			int dataNum = wjsmxcx.resp_wNum;
			if(dataNum==0){
				hideNetReqDialog();
				SysInfo.showMessage(JY_GGT_WJSMXListActivity.this, Res.getString(R.string.err_noresult));
			}else{
				JYViewControl.jy_ggt_wjsmxcx_data(wjsmxcx, jyData, colors);
				setDatas(jyData, colors);
				hideNetReqDialog();
			}
		}

		@Override
		protected void onServerError(NetMsg msg) {
			// The progress dialog is hidden first so it does not stay open behind the base class's
			// error handling.
			hideNetReqDialog();
			super.onServerError(msg);
		}

		@Override
		protected void onParseError(NetMsg msg) {
			hideNetReqDialog();
			super.onParseError(msg);
		}

		@Override
		protected void onConnError(NetMsg msg) {
			hideNetReqDialog();
			super.onConnError(msg);
		}

		@Override
		protected void onNetError(NetMsg msg) {
			hideNetReqDialog();
			super.onNetError(msg);
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			hideNetReqDialog();
			super.onSentTimeout(msg);
		}
		
	};
}
