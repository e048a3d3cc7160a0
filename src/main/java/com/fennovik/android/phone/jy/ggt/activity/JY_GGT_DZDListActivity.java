/*
 * Shows the statement rows for the dates chosen on the date screen. Each resume clears the table
 * and calls req. req reads the two yyyyMMdd strings from ViewParams.bundle, reformats them to
 * yyyy-MM-dd when isChangeDate is set, and sends the request. Listener fills jyData and colors
 * from the response and hides the progress dialog on success and on each error callback. The right
 * title button goes back to the date screen.
 */
package com.fennovik.android.phone.jy.ggt.activity;

import android.app.Activity;
import android.view.View;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.jy.activity.JYQueryActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.android.phone.viewcontrol.JYViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYHGTDZDCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

public class JY_GGT_DZDListActivity extends JYQueryActivity {

	public JY_GGT_DZDListActivity() {
		super();
		modeID = KActivityMgr.JY_GGT_DZDCX_LIST;
	}
	
	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		titleName = "对账单查询";
		tb_title.setText(titleName + " ▼");
		String has_three = Res.getString(R.string.has_three);
		if (has_three.equals("0")) {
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
		jySLVAdapter = new JYSLVAdapter(this, JYViewControl.get_jy_ggt_dzdcx_titles(), jyData,
				colors, showDataLen, null);
		slv_jy.setAdapter(jySLVAdapter);
	}
	
	@Override
	protected void onResume() {
		SysInfo.closePopupWindow();
		super.onResume();
		slv_jy.reSet();
		// A zero-row table removes rows left from the previous query before the new request
		// completes.
		jySLVAdapter.setDatas(new String[0][dataLen], colors);
		jySLVAdapter.notifyDataSetInvalidated();
		req();
	}

	/**
	 * 网络请求
	 */
	private void req() {
		showNetReqDialog(this);
		String qsrq = ViewParams.bundle.getString("JY_GGT_DZDCX_START_DATE");
		String zzrq = ViewParams.bundle.getString("JY_GGT_DZDCX_END_DATE");
		// changeDate needs at least eight characters; the date screen writes both keys before it
		// navigates here.
		if(Res.getBoolean(R.bool.isChangeDate)){
			qsrq = changeDate(qsrq);
			zzrq = changeDate(zzrq);
		}
		// Results and errors come back through a Listener bound to this activity.
		JYReq.reqHGTDZD(
				TradeUserMgr.getTradeAccount(1),
				TradeUserMgr.getTradePwd(1),
				TradeUserMgr.getDeptCode(), 
				qsrq,
				zzrq,
				"0",
				"1000",
				"", 
				"1",
				new Listener(this), "hgt_jgdcx", 0);
	}

	JYHGTDZDCXProtocol dzdcx;
	@Override
	protected void onTitleRightButtonClick(View v) {
		Configs.updateLastTradeTime();
		
		ViewParams.bundle.putString("GGT_FROM_DZDLIST_TO_DZDCX", "GGT_FROM_DZDLIST_TO_DZDCX");
		goTo(KActivityMgr.JY_GGT_DZDCX, ViewParams.bundle, -1, true);
	}
	
	private class Listener extends UINetReceiveListener {

		public Listener(Activity act) {
			super(act);
		}

		@Override
		protected void onSuccess(NetMsg netMsg, AProtocol ptl) {
			// Rows are sized by resp_wNum; dataLen columns hold all values and showDataLen the
			// visible ones. With zero rows, only a no-result message appears and the cleared table
			// stays.
			dzdcx = (JYHGTDZDCXProtocol) ptl;

			jyData = new String[dzdcx.resp_wNum][dataLen];
			colors = new int[dzdcx.resp_wNum][showDataLen];
			
			int wNum = dzdcx.resp_wNum;
			if(wNum == 0){
				hideNetReqDialog();
				SysInfo.showMessage(JY_GGT_DZDListActivity.this, Res.getString(R.string.err_noresult));
			}else{
				JYViewControl.jy_ggt_dzdcx_data(dzdcx, jyData, colors);
				setDatas(jyData, colors);
				hideNetReqDialog();
			}
			
		}

		@Override
		protected void onServerError(NetMsg netMsg) {
			// Each error callback hides the progress dialog before the base handling, so it does
			// not stay on screen after a failure.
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

	
	/**
	 * 把date格式转化为yyyy-mm-dd
	 */
	private String changeDate(String date) {
		String year = date.substring(0, 4);
		String month = date.substring(4, 6);
		String day = date.substring(6, 8);
		return year + "-" + month + "-" + day;
	}
	
}
