/*
 * Shows quote-repurchase trade results for the date range that the query form left in
 * ViewParams.bundle. onInitContentView reads the range, chooses history or same-day mode, and
 * binds an adapter with the matching column titles. onResume then clears the table and sends the
 * request. CJCXNetListener receives the reply, rebuilds jyData and colors from the protocol, and
 * pushes them to the list. It hides the progress dialog on success and in each error callback.
 */
package com.fennovik.android.phone.jy.bjhg.activity;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.JyQueryFieldsConfigs;
import com.fennovik.android.phone.jy.activity.JYQueryActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.android.phone.viewcontrol.JYViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYLSCJCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.log.Logger;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

import java.util.Calendar;

/**
 * 报价回购成交查询
 */
public class JY_BJHG_CJCXListActivity extends JYQueryActivity {
	private LinearLayout layout_jy_bjhg_handle;
	/**
	 * Columns per row. jyData and colors start with zero rows and are replaced by arrays sized to
	 * the reply's row count.
	 */
	private int dataLen = 15;// 真实数据个数
	private int showDataLen = 15;// 显示数据个数
	private String[][] jyData = new String[0][dataLen];// 数据
	private int[][] colors = new int[0][showDataLen];// 显示或隐藏字段
	private CJCXNetListener listener = new CJCXNetListener(this);/* 网络请求listener */
	private String qsrq, zzrq;// 起始、结束日期
	/**
	 * Set only by isLSWTCX. It chooses the adapter's title set and the branch taken in req and
	 * onSuccess.
	 */
	private boolean islsCJCX = true;// 是否历史成交查询

	public JY_BJHG_CJCXListActivity() {
		modeID = KActivityMgr.JY_BJHG_CJCX_LIST;
		setBottomNavBarVisible(false);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.jy_bjhg_hgcx;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tb_title.setText("报价回购成交查询");
		tb_title.setEnabled(false);
		setTitleView(titleView);
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		qsrq = ViewParams.bundle.getString("JY_BJHG_CJCX_START_DATE");
		zzrq = ViewParams.bundle.getString("JY_BJHG_CJCX_END_DATE");
		// Must run before the adapter is built, because islsCJCX picks which title array the
		// adapter gets.
		isLSWTCX(qsrq, zzrq);
		layout_jy_bjhg_handle = (LinearLayout) findViewById(R.id.layout_jy_bjhg_handle);
		// The handle bar from the shared layout is hidden, so this screen only lists results.
		layout_jy_bjhg_handle.setVisibility(View.GONE);
		slv_jy = (ScrollListView) findViewById(R.id.slv_jy_bjhg_handle);
		if (slv_jy != null) {
			jySLVAdapter = new JYSLVAdapter(this,
					(islsCJCX ? JYViewControl.get_jy_bjhg_lscjcx_titles()
							: JYViewControl.get_jy_bjhg_drcjcx_titles()),
					jyData, colors, showDataLen, null);
			slv_jy.setAdapter(jySLVAdapter);
		}
	}

	private void req() {
		showNetReqDialog(this);
		// Both branches send identical arguments: the trade account and password for index 1, the
		// department and customer number, the stored date range, and listener, which receives the
		// reply.
		if (islsCJCX) {
			int _cmdVersion = JyQueryFieldsConfigs
					.get_jy_bjhglscjcx_cmdversion();
			JYReq.reqBJHGLSCJCX(
					"Z", 
					TradeUserMgr.getTradeAccount(1), 
					TradeUserMgr.getTradePwd(1), 
					null, 
					"1",
					null,
					null,
					qsrq, 
					zzrq, 
					null,
					TradeUserMgr.getDeptCode(), 
					TradeUserMgr.getCusomerNo(), 
					999, 
					1, 
					"",
					"", 
					"", 
					"1", 
					listener, 
					"jy_lscjcx", 
					_cmdVersion);
		} else {
			int _cmdVersion = JyQueryFieldsConfigs
					.get_jy_bjhglscjcx_cmdversion();
			JYReq.reqBJHGLSCJCX(
					"Z", 
					TradeUserMgr.getTradeAccount(1), 
					TradeUserMgr.getTradePwd(1), 
					null, 
					"1",
					null,
					null,
					qsrq, 
					zzrq, 
					null,
					TradeUserMgr.getDeptCode(),
					TradeUserMgr.getCusomerNo(), 
					999, 
					1, 
					"",
					"", 
					"", 
					"1", 
					listener,
					"jy_lscjcx", 
					_cmdVersion);
		}
	}

	@Override
	protected void onResume() {
		// The request goes out first and its reply arrives later through listener. Meanwhile the
		// list is scrolled to the top and given empty rows, so results from a previous visit do
		// not show.
		req();
		slv_jy.srcoll(0);
		slv_jy.reSet();
		jySLVAdapter.setDatas(new String[0][dataLen], colors);
		jySLVAdapter.notifyDataSetInvalidated();
		super.onResume();
	}

	@Override
	protected void onPause() {
		// Closes any open popup before the screen goes to the background.
		SysInfo.closePopupWindow();
		super.onPause();
	}

	/**
	 * 返回true说明请求历史成交查询，否则当日成交查询
	 * 
	 * @param qsrq_str
	 *            起始日期
	 * @param zzrq_str
	 *            终止日期
	 */
	private boolean isLSWTCX(String qsrq_str, String zzrq_str) {
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH) + 1;
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		// Builds today as yyyyMMdd with zero-padded month and day (month 3 becomes "03"), matching
		// the strings the form stores.
		String today = String.valueOf(year)
				+ String.valueOf(month >= 10 ? month : "0" + month)
				+ String.valueOf(day >= 10 ? day : "0" + day);
		// Same-day mode applies only when start and end are both today. Any other range, including
		// a single past day, uses history mode.
		if (qsrq_str.equals(zzrq_str) && qsrq_str.equals(today)) {
			islsCJCX = false;
		} else {
			islsCJCX = true;
		}
		return islsCJCX;
	}

	// 查询条件
	@Override
	protected void onTitleRightButtonClick(View v) {
		Configs.updateLastTradeTime();
		// Goes back to the form. Since the bundle still holds the dates, the form reopens with the
		// same range.
		goTo(KActivityMgr.JY_BJHG_CJCX, ViewParams.bundle, -1, true);
	}

	@Override
	public void goBack() {
		Configs.updateLastTradeTime();
		// Returns through the superclass only for TRADE_CCCX; otherwise it goes to the repurchase
		// home screen with the bundle.
		if (modeID == KActivityMgr.TRADE_CCCX)
			super.goBack();
		else
			goTo(KActivityMgr.JY_BJHG_HOME, ViewParams.bundle, -1, true);
	}

	@Override
	protected void onTitleLeftButtonClick(View v) {
		Configs.updateLastTradeTime();
		if (modeID == KActivityMgr.TRADE_CCCX)
			super.onTitleLeftButtonClick(v);
		else
			goTo(KActivityMgr.JY_BJHG_HOME, ViewParams.bundle, -1, true);
	}

	private class CJCXNetListener extends UINetReceiveListener {
		public CJCXNetListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			Logger.getLogger().i("jy_bjhg_cjcx", "xxxxxxxxx");
			if (islsCJCX) {
				// 历史成交
				JYLSCJCXProtocol lscjcx = (JYLSCJCXProtocol) ptl;
				// The arrays are sized by resp_wNum, so a zero-row reply still yields a valid
				// empty table after the fill below.
				jyData = new String[lscjcx.resp_wNum][dataLen];
				colors = new int[lscjcx.resp_wNum][showDataLen];
				// With no rows, the dialog is hidden and a notice is shown, but the method
				// continues so the list is reset to empty.
				if (lscjcx.resp_wNum == 0) {// 没有成交数据
					hideNetReqDialog();
					SysInfo.showMessage(JY_BJHG_CJCXListActivity.this,
							Res.getString(R.string.err_noresult));
				}
				JYViewControl.get_jy_bjhg_lscjcx_data(lscjcx, jyData, colors);
			} else {
				// 当日成交
				JYLSCJCXProtocol lscjcx = (JYLSCJCXProtocol) ptl;
				jyData = new String[lscjcx.resp_wNum][dataLen];
				colors = new int[lscjcx.resp_wNum][showDataLen];
				if (lscjcx.resp_wNum == 0) {// 没有成交数据
					hideNetReqDialog();
					SysInfo.showMessage(JY_BJHG_CJCXListActivity.this,
							Res.getString(R.string.err_noresult));
				}
				JYViewControl.get_jy_bjhg_lscjcx_data(lscjcx, jyData, colors);
			}
			// On every success the list is reset to its top before the new rows replace the old
			// ones.
			slv_jy.reSet();
			slv_jy.srcoll(0);
			setDatas(jyData, colors);
			hideNetReqDialog();
		}

		@Override
		protected void onServerError(NetMsg msg) {
			// Each error callback hides the progress dialog before leaving the error handling to
			// the base listener, so the spinner does not stay up after a failed request.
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
