/*
 * Shows the 对应质押物查询 result as a scrolling table. onInitContentView binds an empty adapter, and
 * each onResume sends the query through req() and then clears the table. WTCXNetListener receives
 * the reply, converts it with JYViewControl into string and color rows, and hands them to
 * setDatas. Every reply callback, success or error, closes the progress dialog that req() opened.
 * Both back paths open JY_BJHG_HOME unless modeID equals TRADE_CCCX.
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
import com.fennovik.common.protocol.jy.JYBJHGDYZYWCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

/**
 * 
 * 对应质押物查询
 * 
 */
public class JY_BJHG_DYZYWCXActivity extends JYQueryActivity {

	// ListView中所显示的列数
	private int dataLen = 15;
	/**
	 * Rows built from a reply have showDataLen columns, and so do the color rows; dataLen is used
	 * only for the empty placeholder arrays.
	 */
	private int showDataLen = 11;
	private JYBJHGDYZYWCXProtocol jydyzywcx;
	private String[][] jyData = new String[0][dataLen];
	private int[][] colors = new int[0][showDataLen];
	private WTCXNetListener listener = new WTCXNetListener(this);
	private LinearLayout layout_jy_bjhg_handle;

	public JY_BJHG_DYZYWCXActivity() {
		// 模块ID
		modeID = KActivityMgr.JY_BJHG_DYZYWCX;
		
		// 是否显示底部标签页面
		setBottomNavBarVisible(false);
	}
	@Override
	protected int getLayoutId() {
		return R.layout.jy_bjhg_hgcx;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tb_title.setText("对应质押物查询");
		tb_title.setEnabled(false);
		if (null != btn_title_right) {
			btn_title_right.setText(Res.getString(R.string.btn_trade_exit));
		}
		this.setTitleView(titleView);
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		
		layout_jy_bjhg_handle = (LinearLayout) findViewById(R.id.layout_jy_bjhg_handle);
		// This screen uses the shared layout only for its list, so the handle container is hidden.
		layout_jy_bjhg_handle.setVisibility(View.GONE);
		slv_jy = (ScrollListView) findViewById(R.id.slv_jy_bjhg_handle);
		if (null != slv_jy) {
			// “滚动视图适配器”初始化，并为其绑定数据
			jySLVAdapter = new JYSLVAdapter(JY_BJHG_DYZYWCXActivity.this, JYViewControl.jy_dyzyw_titles(), jyData,
					colors, showDataLen, null);
			// 将数据绑定到滚动视图
			slv_jy.setAdapter(jySLVAdapter);
		}

	}

	// "网络请求"方法
	private void req() {
		// 显示通讯对话框
		showNetReqDialog(this);

		int cmdVersion = JyQueryFieldsConfigs.get_jy_dyzywcx_cmdversion();

		// Sends the query for trade account slot 1 with the stored password, department code and
		// customer number, plus the configured cmdVersion as the last argument. The answer arrives
		// through listener callbacks, not as a return value.
		JYReq.reqBJHGDYZYWcx("Z", TradeUserMgr.getTradeAccount(1), TradeUserMgr
				.getTradePwd(1), TradeUserMgr.getDeptCode(), TradeUserMgr
				.getCusomerNo(), null, null, null, null,
				null, null, 500,
				listener, "jy_dyywzcx", cmdVersion);
	}

	@Override
	protected void onResume() {
		// The request goes out first, and the table is then emptied and scrolled to the top, so a
		// revisit does not show rows from an earlier reply while it waits.
		this.req();
		slv_jy.srcoll(0);
		slv_jy.reSet();
		jySLVAdapter.setDatas(new String[0][dataLen],colors);
		jySLVAdapter.notifyDataSetInvalidated();

		super.onResume();
	}

	@Override
	protected void onPause() {
		SysInfo.closePopupWindow();
		super.onPause();
	}

	private class WTCXNetListener extends UINetReceiveListener {
		public WTCXNetListener(Activity activity) {
			super(activity);
		}

		protected void onSuccess(NetMsg netMsg, AProtocol aProtocol) {
			
			jydyzywcx = (JYBJHGDYZYWCXProtocol) aProtocol;
			// An empty reply shows the no-result message but does not return, so the code below
			// still runs with zero rows and leaves the table empty.
			if (jydyzywcx.resp_wNum == 0) {
				// 隐藏通讯对话框
				hideNetReqDialog();
				// 显示信息
				SysInfo.showMessage(activity, Res.getString(R.string.err_noresult));
				jySLVAdapter.notifyDataSetInvalidated();
			}
			// Grids are sized from resp_wNum and filled in place by jy_dyzywcx_data; for example,
			// 3 records give a 3 x 11 string grid and a matching color grid.
			jyData = new String[jydyzywcx.resp_wNum][showDataLen];
			colors = new int[jydyzywcx.resp_wNum][showDataLen];
			JYViewControl.jy_dyzywcx_data(jydyzywcx, jyData, colors);
			slv_jy.reSet();
			slv_jy.srcoll(0);
			// 刷新网格数据
			setDatas(jyData, colors);
			// 隐藏通讯对话框
			hideNetReqDialog();
		}

		/**
		 * Each failure callback closes the progress dialog before the base listener handles the
		 * error.
		 */
		protected void onServerError(NetMsg netMsg) {
			hideNetReqDialog();
			super.onServerError(netMsg);
		}

		protected void onParseError(NetMsg netMsg) {
			hideNetReqDialog();
			super.onParseError(netMsg);
		}

		protected void onConnError(NetMsg netMsg) {
			hideNetReqDialog();
			super.onConnError(netMsg);
		}

		protected void onNetError(NetMsg netMsg) {
			hideNetReqDialog();
			super.onNetError(netMsg);
		}

		protected void onSentTimeout(NetMsg netMsg) {
			hideNetReqDialog();
			super.onSentTimeout(netMsg);
		}
	}
	/*
	 * 返回主页面
	 */
	public void goBack() {
		Configs.updateLastTradeTime();
		// The base back behavior runs only when modeID is TRADE_CCCX; otherwise JY_BJHG_HOME opens
		// with the shared ViewParams bundle.
		if(modeID == KActivityMgr.TRADE_CCCX){
			super.goBack();
		}else{
			goTo(KActivityMgr.JY_BJHG_HOME, ViewParams.bundle, -1, true);
		}
	}

	/*
	 * 返回主页面
	 */
	protected void onTitleLeftButtonClick(View v) {
		// Same rule as goBack, applied to the title's left button.
		Configs.updateLastTradeTime();
		if(modeID == KActivityMgr.TRADE_CCCX){
			super.onTitleLeftButtonClick(v);
		}else{
			goTo(KActivityMgr.JY_BJHG_HOME, ViewParams.bundle, -1, true);
		}
		
	}
}
