/*
 * Shows the results of the Shenzhen quoted-repo trade query for the dates stored in
 * ViewParams.bundle. When the start and end dates are both today, it runs the same-day query; any
 * other range runs the history query. islsCJCX records that choice and decides the list column
 * titles, which request is sent and how the reply is cast. Each onResume sends the request and
 * clears the list. CJCXNetListener then sizes fresh row and colour arrays from the reply count,
 * fills them through JYViewControl and hands them to the list. Every error callback hides the
 * loading dialog before the default handling runs.
 */
package com.fennovik.android.phone.jy.szbjhg.activity;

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
import com.fennovik.common.protocol.jy.JYDRCJCXProtocol;
import com.fennovik.common.protocol.jy.JYLSCJCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.log.Logger;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

import java.util.Calendar;

/**
 * 深圳报价回购 成交查询结果
 * 
 */
public class JY_SZBJHG_CJCXListActivity extends JYQueryActivity {

	/**
	 * Both dates are yyyyMMdd strings written to the bundle by the date-selection screen.
	 */
	private String qsrq;// 起始日期
	private String zzrq;// 终止日期
	private boolean islsCJCX;//是否是历史成交查询
	/**
	 * dataLen is the number of text cells per row and showDataLen the number of colour cells per
	 * row.
	 */
	private int dataLen = 15;
	private int showDataLen = 15;
	private LinearLayout layout_jy_bjhg_handle;
	private CJCXNetListener listener;
	/**
	 * The arrays start with zero rows until the first reply replaces them.
	 */
	private String[][] jyData = new String[0][dataLen];
	private int[][] colors = new int[0][showDataLen];

	public JY_SZBJHG_CJCXListActivity() {
		super();
		this.listener = new CJCXNetListener(this);
		islsCJCX = true;
		modeID = KActivityMgr.JY_SZBJHG_CJCX_LIST;
		
		// 设置不显示底部菜单栏
		JY_SZBJHG_CJCXListActivity.this
				.setBottomNavBarVisible(false);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.jy_bjhg_hgcx;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();

		this.tb_title.setText("深圳报价回购成交查询");
		this.tb_title.setEnabled(false);
		this.setTitleView(titleView);
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		qsrq = ViewParams.bundle.getString("JY_BJHG_CJCX_START_DATE");
		zzrq = ViewParams.bundle.getString("JY_BJHG_CJCX_END_DATE");

		// This must run before the adapter is built, because islsCJCX chooses the title set.
		isLSWTCX(qsrq, zzrq);

		layout_jy_bjhg_handle = (LinearLayout) this
				.findViewById(R.id.layout_jy_bjhg_handle);
		// 处理 操作部分显示
		layout_jy_bjhg_handle.setVisibility(View.GONE);  
		slv_jy = (ScrollListView) this.findViewById(R.id.slv_jy_bjhg_handle);
		if (this.slv_jy != null) {
			// 初始化scrollListView
			jySLVAdapter = new JYSLVAdapter(this,
					islsCJCX ? JYViewControl.get_jy_bjhg_lscjcx_titles() : JYViewControl.get_jy_bjhg_drcjcx_titles(),
					jyData, colors, showDataLen, null);
			this.slv_jy.setAdapter(jySLVAdapter);
		}

	}

	// 显示加载数据的 Dialog 并发送查询请求
	private void req() {
		showNetReqDialog(JY_SZBJHG_CJCXListActivity.this);
		int cmdVersion = 5;
		// Only the history request carries qsrq and zzrq. The two requests also use different
		// tags.
		if (islsCJCX) { // 历史成交查询
			JYReq.reqBJHGLSCJCX("Z", TradeUserMgr.getTradeAccount(1), TradeUserMgr.getTradePwd(1), 
					null, "1", null, null, qsrq, zzrq, null, TradeUserMgr.getDeptCode(), TradeUserMgr.getCusomerNo(), 999, 1, "", "", "", "10", listener, "jy_szbjhg_lscjcx", cmdVersion);
		} else { // 当日成交查询
			JYReq.reqBJHGDRCJCX("Z", TradeUserMgr.getTradeAccount(1), TradeUserMgr.getTradePwd(1), 
					null, "1", null, null, TradeUserMgr.getDeptCode(), TradeUserMgr.getCusomerNo(), "", 999, 1, "", "", "10", listener, "jy_szbjhg_drcjcx", cmdVersion);
		}
	}

	@Override
	protected void onResume() {
		// The request is sent first, and then the list is reset to zero rows, so results from an
		// earlier visit are not left on screen.
		this.req();
		this.slv_jy.srcoll(0);
		this.slv_jy.reSet();
		this.jySLVAdapter.setDatas(new String[0][dataLen], colors);
		this.jySLVAdapter.notifyDataSetInvalidated();
		super.onResume();
	}

	@Override
	protected void onPause() {
		SysInfo.closePopupWindow(); // close popupwindow
		super.onPause();
	}

	/**
	 * Builds today as a zero-padded yyyyMMdd string (month 3 gives "03") so it can be compared as
	 * text with the stored dates.
	 */
	private boolean isLSWTCX(String qsrq,String zzrq){
		Calendar c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR);
		int month = c.get(Calendar.MONTH) + 1;
		int day = c.get(Calendar.DATE);
		String nowTime = String.valueOf(year) 
				+ String.valueOf(month >= 10 ? month + "" : "0" + month)  
				+ String.valueOf(day >= 10 ? day + "" : "0" + day);
		// A history query is chosen unless both dates equal today. A single-day range on any other
		// day is still a history query.
		if (qsrq.equals(zzrq)) {
			if (qsrq.equals(nowTime)) {
				//起止日期都为当天时为当日成交查询，否则为历史成交查询
				islsCJCX = false;
			}else{
				islsCJCX = true;
			}
		}else{
			islsCJCX = true;
		}
		return islsCJCX;
	}
	
	
	// 返回成交查询条件页面(右上角按钮)
	@Override
	protected void onTitleRightButtonClick(View v) {
		// Goes back to the date screen with the same bundle, so the chosen dates are still
		// selected there.
		Configs.updateLastTradeTime();
		goTo(KActivityMgr.JY_SZBJHG_CJCX, ViewParams.bundle, -1,
				true);
	}

	public void goBack() {
		Configs.updateLastTradeTime();
		// Uses the same rule as the date screen: the base behaviour only for TRADE_CCCX, otherwise
		// JY_SZBJHG_HOME.
		if (modeID == KActivityMgr.TRADE_CCCX) {
			super.goBack();
		} else {
			goTo(KActivityMgr.JY_SZBJHG_HOME, ViewParams.bundle,
					-1, true);
		}
	}

	protected void onTitleLeftButtonClick(View v) {
		Configs.updateLastTradeTime();
		if (modeID == KActivityMgr.TRADE_CCCX) {
			super.onTitleLeftButtonClick(v);
		} else {
			goTo(KActivityMgr.JY_SZBJHG_HOME, ViewParams.bundle,
					-1, true);
		}
	}

	// 成交查询返回数据
	private class CJCXNetListener extends UINetReceiveListener {

		public CJCXNetListener(Activity act) {
			super(act);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			int wNum = 0;
			Logger.getLogger().i("jy_bjhg_cjcx", "xxxxxxxxx");
			/*
			 * 历史成交查询
			 */
			if(islsCJCX){
				JYLSCJCXProtocol jyprotol = (JYLSCJCXProtocol) ptl;
				// The arrays are rebuilt with resp_wNum rows on every reply and then passed with
				// the protocol to JYViewControl.
				jyData = new String[jyprotol.resp_wNum][dataLen];
				colors = new int[jyprotol.resp_wNum][showDataLen];
				wNum = jyprotol.resp_wNum;
				// With zero rows, the no-result message is shown but processing goes on, so the
				// empty arrays still replace the old list.
				if (wNum == 0) {
					hideNetReqDialog();
					SysInfo.showMessage(JY_SZBJHG_CJCXListActivity.this, Res
							.getString(R.string.err_noresult));
				}
				JYViewControl.get_jy_bjhg_lscjcx_data(jyprotol, jyData, colors);
				/*
				 * 当日成交查询
				 */
			}else{
				JYDRCJCXProtocol jyprotol = (JYDRCJCXProtocol) ptl;
				jyData = new String[jyprotol.resp_wNum][dataLen];
				colors = new int[jyprotol.resp_wNum][showDataLen];
				wNum = jyprotol.resp_wNum;
				if (wNum == 0) {
					hideNetReqDialog();
					SysInfo.showMessage(JY_SZBJHG_CJCXListActivity.this, Res
							.getString(R.string.err_noresult));
				}
				// The same-day variant also receives qsrq, which here equals today.
				JYViewControl.get_jy_bjhg_drcjcx_data(jyprotol, jyData, colors,qsrq);
			}
			
			// The scroll position is reset before the new rows are set, so the list starts at the
			// top.
			slv_jy.reSet();
			slv_jy.srcoll(0);
			JY_SZBJHG_CJCXListActivity.this.setDatas(jyData, colors);
			// When there are zero rows, the dialog has already been hidden above; this second call
			// covers every other reply.
			hideNetReqDialog();
		}

		@Override
		protected void onServerError(NetMsg msg) {
			// The loading dialog is hidden before the superclass reports the error, and the same
			// pattern holds in each error callback below.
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
	}

}
