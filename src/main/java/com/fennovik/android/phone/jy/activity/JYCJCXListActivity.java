/*
 * Shows the result rows of a query as a scrolling list, requesting them again on every resume.
 * onResume empties the list, then req reads the dates from ViewParams.bundle, shows a progress
 * dialog and sends reqDRCJCX with account data from TradeUserMgr. Listener's onSuccess builds
 * jyData and colors from the JYDRCJCXProtocol response and passes them to setDatas, and every
 * error callback hides the progress dialog before deferring to its base handler. The title's right
 * button returns to TRADE_CJCX, and onDestroy releases the response and the adapter.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.view.View;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.android.phone.viewcontrol.JYViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYDRCJCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

import java.util.Calendar;

public class JYCJCXListActivity extends JYQueryActivity {
	
	public JYCJCXListActivity() {
		modeID = KActivityMgr.TRADE_CJCX_LIST; }
	
	/**
	 * Set on every req from the two bundle dates, by the same rule as in JYCJCXActivity.
	 */
	protected boolean islsCJCX = true;
	
	@Override
	protected int getLayoutId() {
		return R.layout.jycjcxlist;
	}
	
	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		titleName = JYViewControl.getTitleName(6);
		tb_title.setText(titleName + " \u25bc");
		if (Res.getString(R.string.has_three).equals("0")) {
			tb_title.setText(titleName);
		}
		setJyMoreItems();
		setTitleView(titleView);
	}
	
	 @Override
	protected void onInitContentView() {
		 super.onInitContentView();
		 slv_jy = (ScrollListView) findViewById(R.id.slv_jycjcx);
		 // The adapter is built around the inherited jyData and colors, which Listener replaces
		 // later through setDatas.
		 jySLVAdapter = new JYSLVAdapter(this, JYViewControl.jycjcxDataTitle(), jyData, colors, showDataLen, null);
		 slv_jy.setAdapter(jySLVAdapter);
	 }
	 
	protected void req() {
		// These keys are written by JYCJCXActivity's updateStartDisplay and updateEndDisplay; the
		// dates only decide islsCJCX and are not among the reqDRCJCX arguments.
		String qsrq = ViewParams.bundle.getString("JY_CJCX_START_DATE");
		String zzrq = ViewParams.bundle.getString("JY_CJCX_END_DATE");
		isLSCJCX(qsrq, zzrq);
		// Each Listener callback hides this dialog, so it cannot stay open after a response or an
		// error.
		showNetReqDialog(this);
		JYReq.reqDRCJCX("Z",
    			TradeUserMgr.getTradeAccount(1),
    			TradeUserMgr.getTradePwd(1),
    			null,
    			null,
    			null,
    			"2",
    			TradeUserMgr.getDeptCode(),
    			TradeUserMgr.getCusomerNo(),
    			"",
    			new Listener(this), "jy_drcjcx");
    }
	 
	  private boolean isLSCJCX(String qsrq, String zzrq) {
			Calendar c = Calendar.getInstance(); 
			int year = c.get(Calendar.YEAR);
			int month = c.get(Calendar.MONTH) + 1;
			int day = c.get(Calendar.DAY_OF_MONTH);
			
			String nowTime = String.valueOf(year) + 
					String.valueOf(month >= 10 ? month : ("0" + month)) +
					String.valueOf(day >= 10 ? day : ("0" + day));
			
			if (qsrq.equals(zzrq) && qsrq.equals(nowTime)) {
				islsCJCX = false;
			} else {
				islsCJCX = true;
			}
			return islsCJCX;
		}
	 
	 @Override
	protected void onResume() {
		SysInfo.closePopupWindow();
		
		super.onResume();
		// The list is reset to zero rows before the request, so rows from an earlier query are not
		// shown while waiting.
		slv_jy.reSet();
		jySLVAdapter.setDatas(new String[0][dataLen],colors);
		jySLVAdapter.notifyDataSetInvalidated();
		req();
	 }
	 
	 @Override
	protected void onPause() {
		SysInfo.closePopupWindow();
		
		super.onPause();
	 }
	 
	 @Override
	protected void onTitleRightButtonClick(View view) {
		Configs.updateLastTradeTime();
		
		// Marks the bundle before returning to the date screen, and that screen reads its stored
		// dates back from the same bundle.
		ViewParams.bundle.putString("FROM_CJCXLIST_TO_CJCX", "FROM_CJCXLIST_TO_CJCX");
    	goTo(KActivityMgr.TRADE_CJCX, ViewParams.bundle, -1, true);
	}
	 
	@Override
	protected void onDestroy() {
		super.onDestroy();
		destory();
	}
	
	/**
	 * Drops the last response and the adapter, so they are no longer referenced once the activity
	 * is destroyed.
	 */
	protected void destory() {
		if (lscjcx != null) {
			lscjcx.destory();
			lscjcx = null;
		}
		jySLVAdapter = null;
		System.gc();
	}
	
	JYDRCJCXProtocol lscjcx;
	private class Listener extends UINetReceiveListener {
		public Listener(Activity context) {
			super(context);
		}
		@Override
		protected void onSuccess(NetMsg netMsg, AProtocol ptl) {
			lscjcx =(JYDRCJCXProtocol) ptl;
			// Both arrays get one row per returned record, so zero records still passes empty
			// arrays to setDatas after the no-result message.
			jyData = new String[lscjcx.resp_wNum][dataLen];
			colors = new int[lscjcx.resp_wNum][showDataLen];
			int len = lscjcx.resp_wNum;
			if (len == 0) {
				SysInfo.showMessage(JYCJCXListActivity.this, Res.getString(R.string.err_noresult));
			}
			JYViewControl.jyDRcjcxData(lscjcx, jyData, colors);
			JYCJCXListActivity.this.setDatas(jyData, colors);
			hideNetReqDialog();
		}
		@Override
		protected void onServerError(NetMsg netMsg) {
			// The progress dialog is hidden first, then the base class handles the error.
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
