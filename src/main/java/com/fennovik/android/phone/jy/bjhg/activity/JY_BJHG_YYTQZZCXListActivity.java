/*
 * Shows the early-termination reservation query results ("预约提前终止查询") for a date range taken from
 * the shared ViewParams.bundle. Each onResume sends the query with YYTQZZCXNetListener and clears
 * the table. The listener's onSuccess rebuilds jyData and colors to fit the returned row count and
 * passes them to setDatas. Every network error callback hides the progress dialog before handing
 * off to the inherited handling. The title buttons and back lead to the inherited behaviour, the
 * condition screen or the quote repurchase home screen.
 */
package com.fennovik.android.phone.jy.bjhg.activity;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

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
import com.fennovik.common.protocol.jy.JYYYTQZZCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.log.Logger;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

public class JY_BJHG_YYTQZZCXListActivity extends JYQueryActivity {
	/**
	 * Start and end dates sent unchanged with every query. Bundle.getString gives null when a key
	 * is absent.
	 */
	private String qsrq,zzrq;
	 private LinearLayout layout_jy_bjhg_handle;

	public JY_BJHG_YYTQZZCXListActivity() {
		super();
		// goBack and onTitleLeftButtonClick compare modeID with TRADE_CCCX to decide whether to
		// use the inherited navigation.
		modeID = KActivityMgr.JY_BJHG_YYTQZZCX_LIST;
		setBottomNavBarVisible(false);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.jy_bjhg_hgcx;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tb_title.setText("预约提前终止查询"); 
		tb_title.setEnabled(false);
		this.setTitleView(this.titleView);
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		// The dates use the JY_BJHG_CJCX_* keys, which the home screen's position 5 resets to
		// empty strings. They are read here, not on each resume.
		qsrq = ViewParams.bundle.getString("JY_BJHG_CJCX_START_DATE");
		zzrq = ViewParams.bundle.getString("JY_BJHG_CJCX_END_DATE");
		layout_jy_bjhg_handle = (LinearLayout) this.findViewById(R.id.layout_jy_bjhg_handle);
		layout_jy_bjhg_handle.setVisibility(View.GONE);
		slv_jy = (ScrollListView) this.findViewById(R.id.slv_jy_bjhg_handle);
		if (slv_jy != null) {
			// The adapter starts on the zero-row arrays created by the field initializers.
			jySLVAdapter = new JYSLVAdapter(this, JYViewControl.get_jy_bjhg_yytqzzcx_titles(), jyData, colors, showDataLen, null);
			slv_jy.setAdapter(jySLVAdapter);
		}
	}

	@Override
	protected void onResume() {
		// The request goes out first and the table is cleared after it. The reply is handled in
		// listener's onSuccess, which replaces the cleared rows.
		this.req();
		slv_jy.srcoll(0);
		slv_jy.reSet();
		// A zero-row array with dataLen columns leaves the list empty until data arrives.
		jySLVAdapter.setDatas(new String[0][dataLen], colors);
		jySLVAdapter.notifyDataSetInvalidated();
		super.onResume();
	}

	@Override
	protected void onPause() {
		SysInfo.closePopupWindow();
		super.onPause();
	}

	private void req() {
		this.showNetReqDialog(this);
		String func = "Z";
		// Account and password are both taken at index 1, and the query condition stays empty.
		String accNo = TradeUserMgr.getTradeAccount(1);
		String pwd = TradeUserMgr.getTradePwd(1);
		String depid = TradeUserMgr.getDeptCode();
		String cusNum = TradeUserMgr.getCusomerNo();
		String condition = "";
		JYReq.reqBJHGYYTQZZCX(func, accNo, pwd, depid, cusNum,null, null, null,qsrq,zzrq,
				condition, listener,"bjhg_yyzzcx", 0);
	}
	
	@Override
	protected void onTitleRightButtonClick(View v) { 
		Configs.updateLastTradeTime();
		// Reopens the condition screen with the current bundle so the date range can be changed.
		this.goTo(KActivityMgr.JY_BJHG_YYTQZZCX, ViewParams.bundle, -1, true);
	}

	@Override
	public void goBack() {
		Configs.updateLastTradeTime();
		// modeID is fixed to JY_BJHG_YYTQZZCX_LIST in the constructor, so base goBack runs only if
		// something reassigns it to TRADE_CCCX.
		if (modeID == KActivityMgr.TRADE_CCCX) {
			super.goBack();
		} else {
			this.goTo(KActivityMgr.JY_BJHG_YYTQZZCX, ViewParams.bundle, -1, true);
		}
	}

	@Override
	protected void onTitleLeftButtonClick(View v) {
		Configs.updateLastTradeTime();
		if (modeID == KActivityMgr.TRADE_CCCX) {
			super.onTitleLeftButtonClick(v); 
		} else {
			this.goTo(KActivityMgr.JY_BJHG_HOME, ViewParams.bundle, -1, true);
		}
	}

	private class YYTQZZCXNetListener extends UINetReceiveListener {
		public YYTQZZCXNetListener(Activity act) {
			super(act);
		}
		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			Logger.getLogger().i("jy_bjhg_cjcx", "xxxxxxxxx");
			JYYYTQZZCXProtocol cjcx = (JYYYTQZZCXProtocol) ptl;
			// The arrays are reallocated to the reply size. For example, 3 rows become
			// String[3][15] and int[3][15].
			JY_BJHG_YYTQZZCXListActivity.this.jyData    = new String[cjcx.resp_wNum][dataLen];
			JY_BJHG_YYTQZZCXListActivity.this.colors    = new int[cjcx.resp_wNum][showDataLen];
			// With zero rows a message appears but the method does not return. The empty arrays
			// still reach setDatas, and hideNetReqDialog is called a second time.
			if (cjcx.resp_wNum == 0) {
				JY_BJHG_YYTQZZCXListActivity.this.hideNetReqDialog();
				SysInfo.showMessage(JY_BJHG_YYTQZZCXListActivity.this, Res.getString(R.string.err_noresult));
			}
			// Fills the freshly allocated jyData and colors in place.
			JYViewControl.get_jy_bjhg_yytqzzcx_data(cjcx, jyData, colors);
			slv_jy.reSet();
			slv_jy.srcoll(0);
			setDatas(jyData, colors);
			JY_BJHG_YYTQZZCXListActivity.this.hideNetReqDialog();
		}

		@Override
		protected void onServerError(NetMsg msg) {
			JY_BJHG_YYTQZZCXListActivity.this.hideNetReqDialog();
			super.onServerError(msg);
		}

		/**
		 * 解析错误
		 */
		@Override
		protected void onParseError(NetMsg msg) {
			JY_BJHG_YYTQZZCXListActivity.this.hideNetReqDialog();
			super.onParseError(msg);
		}

		/**
		 * 连接错误
		 */
		@Override
		protected void onConnError(NetMsg msg) {
			JY_BJHG_YYTQZZCXListActivity.this.hideNetReqDialog();
			super.onConnError(msg);
		}

		/**
		 * 网络错误
		 */
		@Override
		protected void onNetError(NetMsg msg) {
			JY_BJHG_YYTQZZCXListActivity.this.hideNetReqDialog();
			super.onNetError(msg);
		}

		/**
		 * 发送请求超时错误
		 */
		@Override
		protected void onSentTimeout(NetMsg msg) {
			JY_BJHG_YYTQZZCXListActivity.this.hideNetReqDialog();
			super.onSentTimeout(msg);
		}
	}
	/**
	 * Each row has 15 columns, and colors has one entry per shown column.
	 */
	private int   dataLen 			  = 15; 
	private int   showDataLen 		  = dataLen;
	private String[][] jyData 		  = new String[0][dataLen];
    private int   [][] colors 		  = new int   [0][showDataLen];
	/**
	 * The listener is created with the activity, so req can use it on the first resume.
	 */
	private YYTQZZCXNetListener listener = new YYTQZZCXNetListener(this);

}
