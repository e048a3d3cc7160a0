/*
 * Shows a list of underlying securities that is re-queried each time the screen resumes. req()
 * shows a progress dialog and sends the query through JYReq with the first trade account's
 * credentials, and the reply goes to the inner listener. On success, the listener rebuilds the row
 * and colour arrays to match the reply, fills them through JYViewControl and passes them to the
 * list. Every error callback hides the progress dialog before handing off to the base listener.
 * Back navigation goes to the YDGH home screen unless modeID equals TRADE_CCCX.
 */
package com.fennovik.android.phone.jy.ydgh.activity;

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
import com.fennovik.common.protocol.jy.JYBDZQCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

/**
 * 场景：【标的证券信息查询】
 */
public class JY_YDGH_BDZQXXCXActivity extends JYQueryActivity {

	private JYBDZQCXProtocol bdzqcx;
	private LinearLayout layout_jy_ydgh_handle;
	/**
	 * The initial empty data array uses dataLen columns, but the success path sizes both the data
	 * and colour arrays with showDataLen columns.
	 */
	private int dataLen = 15;
	private int showDataLen = 20;
	// 数据
	private String[][]jyData = new String[0][dataLen];
	private int[][] colors = new int[0][showDataLen];
	/**
	 * Created when the field is initialised, so one listener instance serves every request this
	 * screen sends.
	 */
	private WTCXNetListener listener = new WTCXNetListener(this);

	public JY_YDGH_BDZQXXCXActivity() {
		super();
		modeID = KActivityMgr.JY_YDGH_BDZQXXCX;
		this.setBottomNavBarVisible(false);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.jy_ydgh_list;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tb_title.setText("标的证券查询");
		tb_title.setEnabled(false);
		if(btn_title_right!=null){
			btn_title_right.setVisibility(View.GONE);
		}
		setTitleView(titleView);
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		
		layout_jy_ydgh_handle = (LinearLayout) this.findViewById(R.id.layout_jy_ydgh_handle);
		// The action area of the shared layout is hidden, so the screen only lists results.
		layout_jy_ydgh_handle.setVisibility(View.GONE);

		slv_jy = (ScrollListView) findViewById(R.id.slv_jy_ydgh_handle);
		if (slv_jy != null) {
			// The adapter starts with zero-row arrays, and onResume and the listener later replace
			// its data.
			jySLVAdapter = new JYSLVAdapter(this,
					JYViewControl.get_jy_ydgh_bdcx_titles(), jyData, colors,
					showDataLen, null);
			slv_jy.setAdapter(jySLVAdapter);
		}
	}

	private void req() {
		showNetReqDialog(this);
		int cmdVersion = JyQueryFieldsConfigs.get_jy_ydghbdcx_cmdversion();
		// The reply is delivered to listener, whose callbacks are responsible for closing the
		// dialog opened above.
		JYReq.reqBDZQCX("Z", TradeUserMgr.getTradeAccount(1), TradeUserMgr.getTradePwd(1), TradeUserMgr.getDeptCode(), TradeUserMgr.getCusomerNo(), null, null, "4", 1000, 0, listener,
				"jy_ydghbdcx", cmdVersion);
	}

	@Override
	protected void onResume() {
		// Re-querying on every resume refreshes the list whenever the user returns to the screen.
		req();
		// 清了上次查询结果
		slv_jy.srcoll(0);
		slv_jy.reSet();
		// Only the row data is replaced with an empty array; the adapter keeps the colour array
		// from the last reply.
		jySLVAdapter.setDatas(new String[0][dataLen], colors);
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

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			// The cast assumes the reply for this request is a JYBDZQCXProtocol.
			bdzqcx = (JYBDZQCXProtocol) ptl;
			// With zero rows, a no-result message is shown and execution then falls through,
			// installing zero-length arrays so the list ends up empty.
			if (bdzqcx.resp_wNum == 0) {
				hideNetReqDialog();
				// 查询无结果
				SysInfo.showMessage(this.activity,
						Res.getString(R.string.err_noresult));
				jySLVAdapter.notifyDataSetInvalidated();
			}
			// Both arrays are sized rows × showDataLen; for example, 3 returned rows give two 3×20
			// arrays.
			jyData = new String[bdzqcx.resp_wNum][showDataLen];
			colors = new int[bdzqcx.resp_wNum][showDataLen];
			JYViewControl.jy_ydghbdcx_data(bdzqcx, jyData, colors);
			// The list is reset and scrolled to the top before the new rows are attached, so they
			// display from the first row.
			slv_jy.reSet();
			slv_jy.srcoll(0);
			setDatas(jyData, colors);
			hideNetReqDialog();
		}

		@Override
		protected void onServerError(NetMsg msg) {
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
			SysInfo.showMessage(JY_YDGH_BDZQXXCXActivity.this, "onConnError");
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

	@Override
	public void goBack() {
		Configs.updateLastTradeTime();
		if (modeID == KActivityMgr.TRADE_CCCX) {
			super.goBack();
		} else {
			goTo(KActivityMgr.JY_YDGH_HOME, ViewParams.bundle, -1, true);
		}
	}

	@Override
	protected void onTitleLeftButtonClick(View v) {
		Configs.updateLastTradeTime();
		if (modeID == KActivityMgr.TRADE_CCCX) {
			super.onTitleLeftButtonClick(v);
		} else {
			goTo(KActivityMgr.JY_YDGH_HOME, ViewParams.bundle, -1, true);
		}
	}
}
