/*
 * Shows a price difference query as a scrolling table. Each onResume clears the table and calls
 * req(). Listener.onSuccess sizes jyData and colors from the reply's row count, has JYViewControl
 * fill them, and passes them to setDatas. Every failure callback hides the progress dialog and
 * delegates to the base listener, and popup windows are closed on both pause and resume.
 */
package com.fennovik.android.phone.jy.ggt.activity;

import android.app.Activity;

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
import com.fennovik.common.protocol.jy.JYHGTJCCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

public class JY_GGT_JCCXActivity extends JYQueryActivity {
	JYHGTJCCXProtocol jccx;
	public JY_GGT_JCCXActivity(){
		modeID=KActivityMgr.JY_GGT_JCCX;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.jycjcxlist;
	}
	protected boolean islsCJCX = true;
	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		titleName = "价差查询";
		// A down-triangle follows the title unless the has_three resource is "0".
		tb_title.setText(titleName + " \u25bc");
		if (Res.getString(R.string.has_three).equals("0")) {
			tb_title.setText(titleName);
		}
		// The right title button is relabelled only when the layout supplies one.
		if(btn_title_right != null)
			btn_title_right.setText(Res.getString(R.string.btn_trade_exit));
		setJyMoreItems();
		setTitleView(titleView);
	}
	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		slv_jy = (ScrollListView) findViewById(R.id.slv_jycjcx);
		jySLVAdapter = new JYSLVAdapter(this, JYViewControl.get_jy_ggt_jccx_titles(), jyData, colors,
				showDataLen, null);
		slv_jy.setAdapter(jySLVAdapter);
	}
	protected void req() {
		showNetReqDialog(this);
		// The three optional query fields are sent as empty strings, and the "hgt_jccx" tag
		// identifies the reply.
		JYReq.reqHGTJCCX(TradeUserMgr.getTradeAccount(1),TradeUserMgr.getTradePwd(1),TradeUserMgr.getDeptCode(), 
				"", "", "", new Listener(this), "hgt_jccx",0);
	}
	@Override
	protected void onResume() {
		SysInfo.closePopupWindow();
		super.onResume();
		// The table is reset to zero rows before req() so the old result isn't shown while the new
		// one loads.
		slv_jy.reSet();
		jySLVAdapter.setDatas(new String[0][dataLen], colors);
		jySLVAdapter.notifyDataSetInvalidated();
		req();
	}
	@Override
	protected void onPause(){
		SysInfo.closePopupWindow();
		super.onPause();
	}
	private class Listener extends UINetReceiveListener {
		public Listener(Activity act) {
			super(act);
		}

		@Override
		protected void onSuccess(NetMsg netMsg, AProtocol response) {
			jccx = (JYHGTJCCXProtocol)response;
			// The arrays are built before the count is checked. With resp_wNum 0 they are empty
			// and only a no-result message is shown; otherwise, say for 5 rows, a 5×dataLen table
			// is filled and displayed.
			jyData = new String[jccx.resp_wNum][dataLen];
			colors = new int[jccx.resp_wNum][showDataLen];
			int len = jccx.resp_wNum;
			if(len == 0) {
				hideNetReqDialog();
				SysInfo.showMessage(JY_GGT_JCCXActivity.this, Res.getString(R.string.err_noresult));
			} else {
				JYViewControl.jy_ggt_jccx_data(jccx, jyData, colors);
				setDatas(jyData, colors);
				hideNetReqDialog();
			}
		}
		// 服务器错误
		@Override
		protected void onServerError(NetMsg netMsg) {
			hideNetReqDialog();
			super.onServerError(netMsg);
		}
		@Override
		protected void onParseError(NetMsg netMsg) {
			hideNetReqDialog();
			super.onParseError(netMsg);
		}
		@Override
		protected void onConnError(NetMsg netMsg) {
			hideNetReqDialog();
			super.onConnError(netMsg);
		}
		@Override
		protected void onNetError(NetMsg netMsg) {
			hideNetReqDialog();
			super.onNetError(netMsg);
		}
		@Override
		protected void onSentTimeout(NetMsg netMsg) {
			hideNetReqDialog();
			super.onSentTimeout(netMsg);
		}
	}

}
