/*
 * Shows the bank transfer history as a nine-column table and offers four top tabs that open the
 * other bank transfer screens, with this tab marked as selected. The table starts empty. Once the
 * list view is set up, runHQ is handed to postFlag, and it calls req to query the transfers.
 * Listener's onSuccess resizes jyData and colors to the returned row count, fills them through
 * JYViewControl and pushes them to the table with setDatas.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.android.phone.viewcontrol.JYViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYYZZZCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

/**
 * 转账查询
 */
public class JYZZCXActivity extends JYQueryActivity{
	protected Button btn_yzz, btn_zzy, btn_zzcx, btn_yhye;
	protected View.OnClickListener onTopNavClick = new View.OnClickListener() {
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			// 当前交易时刻
			Configs.updateLastTradeTime();

			switch(v.getId()) {
			case R.id.btn_yzz:
				goTo(KActivityMgr.BANK_YH2ZQ, null, -1, false);
				break;
			case R.id.btn_zzy:
				goTo(KActivityMgr.BANK_ZQ2YH, null, -1, false);
				break;
			case R.id.btn_zzcx:
				goTo(KActivityMgr.BANK_ZZCX, null, -1, false);
				break;
			case R.id.btn_yhye:
				goTo(KActivityMgr.BANK_YHYE, null, -1, false);
				break;
			}
			NBSEventTraceEngine.onClickEventExit();
		}
	};

	public JYZZCXActivity() {
		// Because showDataLen equals dataLen, all nine columns are displayed. The zero-row arrays
		// give the adapter valid, empty data before the first reply.
		dataLen = 9;//列项数
		showDataLen = dataLen;//显示列数
		jyData = new String[0][dataLen];
		colors = new int[0][showDataLen];
		modeID = (1210);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.jyzzcx;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();

		titleName = JYViewControl.getTitleName(9);
		tb_title.setText(titleName + " ▼");
		// When jy_yzzz_mode is "1", the title becomes a fixed label and is disabled. Otherwise it
		// keeps the title from JYViewControl with a " ▼" marker.
		if(Res.getString(R.string.jy_yzzz_mode).equals("1"))
		{
			titleName = "转账查询";
			tb_title.setText(titleName);
			tb_title.setEnabled(false);
		}
		if (null != btn_title_right)
			btn_title_right.setText(Res.getString(R.string.btn_trade_exit));
		setJyMoreItems();
		setTitleView(titleView);
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();

		slv_jy = (ScrollListView) findViewById(R.id.slv_jyzzcx);
		jySLVAdapter = new JYSLVAdapter(this, JYViewControl.jyyzzzcxDataTitle()
						, jyData, colors, showDataLen, null);
		slv_jy.setAdapter(jySLVAdapter);
		// The query does not start until postFlag runs runHQ for slv_jy, so req is called only
		// after the adapter is attached.
		postFlag.addFlag(slv_jy, runHQ);
		postFlag.allPost();

		onInitNaviation();
	}

	private void onInitNaviation() {
		btn_yzz = (Button) this.findViewById(R.id.btn_yzz);
		btn_yzz.setOnClickListener(onTopNavClick);
		btn_zzy = (Button) this.findViewById(R.id.btn_zzy);
		btn_zzy.setOnClickListener(onTopNavClick);
		//当前激活的标签
		btn_zzcx = (Button) this.findViewById(R.id.btn_zzcx);
		// Marks the transfer query tab as the active one among the four tabs.
		btn_zzcx.setSelected(true);
		btn_zzcx.setOnClickListener(onTopNavClick);
		btn_yhye = (Button) this.findViewById(R.id.btn_yhye);
		btn_yhye.setOnClickListener(onTopNavClick);
	}

	private Runnable runHQ = new Runnable() {
		@Override
		public void run() {
			req();
		}
	};
	
	/**
	 * 请求转账查询数据
	 */
	private void req() {
		showNetReqDialog(this);
		
		JYReq.reqYZZZCX("Z", TradeUserMgr.getTradeAccount(1), null, "0", null,
				TradeUserMgr.getRZRQCusomerNo(), TradeUserMgr.getTradePwd(1), 
				new Listener(this), "jy_yzzzcx");
	}

	private class Listener extends UINetReceiveListener {
		public Listener(Activity context) {
			super(context);
		}

		@Override
		protected void onSuccess(com.fennovik.common.protocol.service.NetMsg msg, AProtocol ptl) {
			JYYZZZCXProtocol ptlCX = (JYYZZZCXProtocol) ptl;
			// The arrays are rebuilt for each reply. For example, resp_wNum 3 gives a 3×9 data
			// array and a 3×9 color array.
			jyData = new String[ptlCX.resp_wNum][dataLen];
			colors = new int[ptlCX.resp_wNum][showDataLen];
			// With zero rows the message appears, but the code still goes on. setDatas then
			// receives empty arrays and clears any earlier rows, and the dialog is hidden a second
			// time, which is harmless.
			if (ptlCX.resp_wNum == 0) {
				hideNetReqDialog();
				SysInfo.showMessage(JYZZCXActivity.this, Res
						.getString(R.string.err_noresult));
			}
			JYViewControl.jyyzzzcxData(ptlCX, jyData, colors);
			setDatas(jyData, colors);
			hideNetReqDialog();
		}

		@Override
		protected void onServerError(
				com.fennovik.common.protocol.service.NetMsg msg) {
			hideNetReqDialog();
			super.onServerError(msg);
		}

		@Override
		protected void onParseError(com.fennovik.common.protocol.service.NetMsg msg) {
			hideNetReqDialog();
			super.onParseError(msg);
		}

		@Override
		protected void onConnError(com.fennovik.common.protocol.service.NetMsg msg) {
			hideNetReqDialog();
			super.onConnError(msg);
		}

		@Override
		protected void onNetError(com.fennovik.common.protocol.service.NetMsg msg) {
			hideNetReqDialog();
			super.onNetError(msg);
		}

		@Override
		protected void onSentTimeout(com.fennovik.common.protocol.service.NetMsg msg) {
			hideNetReqDialog();
			super.onSentTimeout(msg);
		}
	}
	
	@Override
	protected void onResume() {
		//强制关闭弹出菜单
		SysInfo.closePopupWindow();
		super.onResume();
	}

	@Override
	protected void onPause() {
		//强制关闭弹出菜单
		SysInfo.closePopupWindow();
		super.onPause();
	}
}
