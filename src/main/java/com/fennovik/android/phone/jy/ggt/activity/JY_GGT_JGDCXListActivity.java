/*
 * Shows delivery-slip rows for the date range the date screen stored in ViewParams.bundle. Each
 * onResume clears the table and calls req. req reads both yyyyMMdd dates, optionally reformats
 * them, and sends the query with the trade account. Listener sizes and fills jyData and colors on
 * success, and every error path hides the progress dialog before deferring to the superclass. The
 * right title button goes back to the date screen, which restores the dates from the same bundle
 * keys.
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
import com.fennovik.common.protocol.jy.JYHGTJGDCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

/**
 *
 * @Filename: JY_GGT_JGDCXListActivity.java
 * @Description: 港股通交割单查询 
 *
 *
 */
public class JY_GGT_JGDCXListActivity extends JYQueryActivity{
	JYHGTJGDCXProtocol jgdcx;
	public JY_GGT_JGDCXListActivity() {
		super();	
		//setModeID变化
		modeID = KActivityMgr.JY_GGT_JGDCX_LIST;
		// Each row array is allocated with 25 entries, and 25 are displayed.
		dataLen = 25;
		showDataLen = 25;
	} 

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		titleName = "交割单查询";
	 	tb_title.setText(titleName+" ▼");
		if(Res.getString(R.string.has_three).equals("0")){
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
        jySLVAdapter = new JYSLVAdapter(this, JYViewControl
	    .get_jy_ggt_jgdcx_titles(), jyData, colors, showDataLen, null);
      //设置表格宽
        jySLVAdapter.setFieldWidth(R.array.jy_ggt_jgdcx_titles_width);
		slv_jy.setAdapter(jySLVAdapter);
	}
	
	@Override
    protected void onResume() {
		SysInfo.closePopupWindow() ;
        super.onResume();
        slv_jy.reSet();
        // The table is emptied before the new request, so results for a previous range are not
        // left showing while it runs.
        jySLVAdapter.setDatas(new String[0][dataLen], colors);
        jySLVAdapter.notifyDataSetInvalidated();
        req();
    }
	private void req(){
    	showNetReqDialog(this);
    	String qsrq = ViewParams.bundle.getString("JY_GGT_JGDCX_START_DATE");
		String zzrq = ViewParams.bundle.getString("JY_GGT_JGDCX_END_DATE");
		//是否改变日期
		if(Res.getBoolean(R.bool.isChangeDate)){
			qsrq = changeDate(qsrq);
	    	zzrq = changeDate(zzrq);
		}
		JYReq.reqHGTJGD(
				TradeUserMgr.getTradeAccount(1),
				TradeUserMgr.getTradePwd(1),
				TradeUserMgr.getDeptCode(),
				qsrq,//起始日期
				zzrq,//终止日期
				"0", 
				"1000", 
				"",
				"1", 
				new Listener(this), "hgt_jgdcx", 2);
	}
    
    
    private class Listener extends UINetReceiveListener {
		public Listener(Activity activity) {
			super(activity);
		}
		
		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			jgdcx = (JYHGTJGDCXProtocol)ptl;
			// Both arrays are sized to the row count the response reports; with zero rows, only a
			// no-result message is shown and the table stays empty from onResume.
			jyData = new String[jgdcx.resp_wNum][dataLen];
			colors = new int[jgdcx.resp_wNum][showDataLen];
			if (jgdcx.resp_wNum==0) {
				JY_GGT_JGDCXListActivity.this.hideNetReqDialog();
				SysInfo.showMessage(JY_GGT_JGDCXListActivity.this, Res.getString(R.string.err_noresult));
			} else {
				// jy_ggt_jgdcx_data fills jyData and colors in place, and setDatas then hands them
				// to the table.
				JYViewControl.jy_ggt_jgdcx_data(jgdcx, jyData, colors);
				setDatas(jyData, colors);			
				JY_GGT_JGDCXListActivity.this.hideNetReqDialog();
			}
		}
		
		@Override
		protected void onServerError(NetMsg msg) {
			JY_GGT_JGDCXListActivity.this.hideNetReqDialog();
			super.onServerError(msg);
		}

		@Override
		protected void onParseError(NetMsg msg) {
			JY_GGT_JGDCXListActivity.this.hideNetReqDialog();
			super.onParseError(msg);
		}

		@Override
		protected void onConnError(NetMsg msg) {
			JY_GGT_JGDCXListActivity.this.hideNetReqDialog();
			super.onConnError(msg);
		}
	
		@Override
		protected void onNetError(NetMsg msg) {
			JY_GGT_JGDCXListActivity.this.hideNetReqDialog();
			super.onNetError(msg);
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			JY_GGT_JGDCXListActivity.this.hideNetReqDialog();
			super.onSentTimeout(msg);
		}
	}
    
    
	@Override
    protected void onTitleRightButtonClick(View v) {
		Configs.updateLastTradeTime();
    	// The marker is put into the same bundle that still holds the dates, so the date screen
    	// reopens with the range last used.
    	ViewParams.bundle.putString("GGT_FROM_JGDLIST_TO_JGDCX", "GGT_FROM_JGDLIST_TO_JGDCX");
    	JY_GGT_JGDCXListActivity.this.goTo(KActivityMgr.JY_GGT_JGDCX, ViewParams.bundle,-1, true);
    }
	
	// yyyyMMdd -> yyyy-MM-dd
	private String changeDate(String date){
		// changeDate expects at least eight characters, e.g. "20240305" becomes "2024-03-05".
		String year=date.substring(0,4);
		String month=date.substring(4,6);
		String day=date.substring(6,8);
		return year+"-"+month+"-"+day;
	}
	
}
