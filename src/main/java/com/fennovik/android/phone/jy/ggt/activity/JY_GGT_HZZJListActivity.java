/*
 * Shows a scrolling table of query rows for the trade account. Each time the screen resumes or the
 * title's right button is pressed, the table is emptied and req() sends the query.
 * Listener.onSuccess then sizes jyData and colors from the reply's row count, lets JYViewControl
 * fill them, and hands them to setDatas. Every failure callback closes the progress dialog before
 * passing the error on to the base listener.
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
import com.fennovik.common.protocol.jy.JYHGTZJZCCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

public class JY_GGT_HZZJListActivity extends JYQueryActivity {
	JYHGTZJZCCXProtocol hzzj;
	public JY_GGT_HZZJListActivity(){
		modeID=KActivityMgr.JY_GGT_HZZJ_LIST;
	}
	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		titleName = JYViewControl.getGGTQueryTitleName(2);
		// The down-triangle suffix is added by default and dropped again when the has_three string
		// resource is "0".
		tb_title.setText(titleName+" \u25bc");
		if (Res.getString(R.string.has_three).equals("0")) {
			tb_title.setText(titleName);
		}
		setJyMoreItems();
		setTitleView(titleView);
	}
	@Override
	protected int getLayoutId() {
		return R.layout.jy_ggt_slv;
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		slv_jy = (ScrollListView) findViewById(R.id.slv_jy_ggt_list);
		jySLVAdapter = new JYSLVAdapter(this, JYViewControl.get_jy_ggt_hzzj_titles(), jyData, colors, showDataLen, null);
		slv_jy.setAdapter(jySLVAdapter);
	}
	@Override
	protected void onTitleRightButtonClick(View view) {
		// Clearing to a zero-row array before req() keeps stale rows from showing while the new
		// reply is awaited; onResume does the same.
		slv_jy.reSet();
		jySLVAdapter.setDatas(new String[0][dataLen], colors);
		jySLVAdapter.notifyDataSetInvalidated();
		req();
	}
	@Override
	protected void onResume() {
		SysInfo.closePopupWindow();
		super.onResume();
		slv_jy.reSet();
		jySLVAdapter.setDatas(new String[0][dataLen], colors);
		jySLVAdapter.notifyDataSetInvalidated();
		req();
	}
	private void req(){
		showNetReqDialog(this);
		// The interface version comes from an integer resource and is sent with the request, so it
		// can differ per build without code changes.
		int version = Res.getInteger(R.integer.jy_ggt_hzzj_version);
		JYReq.reqHGTZJZCCX(TradeUserMgr.getTradeAccount(1),TradeUserMgr.getTradePwd(1),TradeUserMgr.getDeptCode(),null, null,new Listener(this),"jy_hgt_hzzjcx",version);
	}

	private class Listener extends UINetReceiveListener {
		public Listener(Activity act) {
			super(act);
		}

		@Override
		protected void onSuccess(NetMsg netMsg, AProtocol response) {
			hzzj = (JYHGTZJZCCXProtocol)response;
			// Both arrays are sized from resp_wNum before the count is checked; for 3 rows this
			// makes a 3×dataLen string table and a 3×showDataLen color table.
			jyData = new String[hzzj.resp_wNum][dataLen];
			colors = new int[hzzj.resp_wNum][showDataLen];
			int len = hzzj.resp_wNum;
			// With zero rows the table keeps the empty data set from onResume, and only a
			// no-result message appears.
			if(len == 0) {
				hideNetReqDialog();
				SysInfo.showMessage(JY_GGT_HZZJListActivity.this, Res.getString(R.string.err_noresult));
			} else {
				JYViewControl.jy_ggt_hzzj_data(hzzj, jyData, colors);
				setDatas(jyData, colors);
				hideNetReqDialog();
			}
		}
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
