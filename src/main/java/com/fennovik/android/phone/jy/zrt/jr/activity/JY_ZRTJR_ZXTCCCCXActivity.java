/*
 * Shows a credit-trading query result as a scrollable table and lets the user highlight one row.
 * Each onResume clears the selection and the tables. req() then sends the query using the account,
 * password and department code held by TradeUserMgr. The inner Listener fills the tables and
 * adapter when the reply arrives, or hides the progress dialog on a failure. The selection lives
 * in three shared fields, selectItemPos, oldSelectItemPos and lastSelectView, which both the click
 * listener and the reply handler reset. onPause writes a "GO" target into the shared ViewParams
 * bundle, and confirmLogout sets the logout flag that onPause checks.
 */
package com.fennovik.android.phone.jy.zrt.jr.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.jy.activity.JYQueryActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.android.phone.viewcontrol.RZRQViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYZRTCJQXFLCXProtocol;
import com.fennovik.common.protocol.jy.JYZRTJRTCCCCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.log.Logger;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

public class JY_ZRTJR_ZXTCCCCXActivity extends JYQueryActivity implements
		OnScrollListener {

	private JYZRTCJQXFLCXProtocol qxflcx;
	private int position;
	private View layout_2;

	/**
	 * The tables start with zero rows and 16 columns, so the adapter built in onInitContentView
	 * has arrays to hold before the first reply arrives.
	 */
	public JY_ZRTJR_ZXTCCCCXActivity() {
		super();
		modeID = KActivityMgr.JYRZRQ_ZXTJR_TCCCCX;
		dataLen = 16;
		showDataLen = 16;
		jyData = new String[0][dataLen];
		colors = new int[0][showDataLen];
		setBottomNavBarVisible(false);
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tb_title.setText(Res.getStringArray(R.array.array_zrtjr_zxrzrq)[12]);
		if (null != btn_title_right){
			btn_title_right.setVisibility(View.GONE);
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.jycjcxlist;
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		slv_jy = (ScrollListView) findViewById(R.id.slv_jycjcx);
		LayoutInflater factory = getLayoutInflater();
		layout_2 = factory.inflate(R.layout.jy_slv_item_ll, (ViewGroup)this.getWindow().getDecorView(), false);
		// The adapter is bound to the jyData and colors arrays that exist at this moment. Each
		// reply allocates new arrays, so they reach the list through jySLVAdapter.setDatas rather
		// than only through the reassigned fields.
		jySLVAdapter = new JYSLVAdapter(this,
				RZRQViewControl.get_jy_zrtjr_tccccx_titles(), jyData, colors,
				showDataLen, new UserStockOnItemClickListener(), null, this);
		slv_jy.setAdapter(jySLVAdapter);
	}

	@Override
	protected void onResume() {
		Logger.getLogger().i("", "----------onResume-----");
		SysInfo.closePopupWindow();
		// Every resume clears the highlight and empties the tables, then re-sends the query, so
		// the list is refreshed whenever the screen comes back.
		oldSelectItemPos=-1;
		selectItemPos=-1;
		lastSelectView = null;
		reSet();
		jyData = new String[0][dataLen];
		colors = new int[0][showDataLen];
		super.onResume();
		showOrHideAddStock(true, true);
		req();
	}

	private void req() {
		// The progress dialog shown here is hidden by the Listener in each of its callbacks,
		// success or error. The request passes account and password slot 2 of TradeUserMgr, blank
		// strings and a zero count for the other arguments.
		showNetReqDialog(this);
		JYReq.reqZRTJRTCCCCX("Z", TradeUserMgr.getTradeAccount(2),
				TradeUserMgr.getTradePwd(2),
				TradeUserMgr.getRZRQDeptCode(), "", "", (short) 0, "",
				new Listener(this), "zxrzrq_tccccx", 0);
	}
	
	
	@Override
	public void setDatas(String[][] data, int[][] color) {
		super.setDatas(data, color);
	}
	
	private boolean isSelect = false;
	private int times = 0;
	View lastSelectView;
	private class UserStockOnItemClickListener implements
			OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			NBSEventTraceEngine.onItemClickEnter(view, position, this);
			Configs.updateRZRQLastTradeTime();
			// The adapter id is used as the row index. Clicking a row other than oldSelectItemPos
			// paints it with the clicked colour and whitens the previous row. Clicking the same
			// row again whitens it and sets oldSelectItemPos to -1, so a further click highlights
			// it once more. Example: three clicks on row 2 give highlighted, plain, highlighted.
			selectItemPos = (int) id;
			jySLVAdapter.setSelectedItem(selectItemPos);
			if (selectItemPos != oldSelectItemPos) {
				oldSelectItemPos = selectItemPos;
				//1.选中状态恢复默认
				if (lastSelectView != null) {
					lastSelectView.setBackgroundColor(Color.WHITE);
				}
				view.setBackgroundColor(Res.getColor(R.color.item_clicked_color));
				lastSelectView = view;
			} else {
				view.setBackgroundColor(Color.WHITE);
				oldSelectItemPos = -1;
			}
			NBSEventTraceEngine.onItemClickExit(view, position);
		}

	}

	private int oldSelectItemPos = -1;
	private int selectItemPos = -1;
	
	
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	private class Listener extends UINetReceiveListener {
		public Listener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			JYZRTJRTCCCCXProtocol tccccx = (JYZRTJRTCCCCXProtocol) ptl;
			// Both arrays are sized as resp_wNum rows by showDataLen columns; a reply with 3
			// records gives 3 by 16 arrays.
			jyData = new String[tccccx.resp_wNum][showDataLen];
			colors = new int[tccccx.resp_wNum][showDataLen];
			switch (tccccx.resp_wNum) {
			// With no records, the new empty arrays are not handed to the adapter. reSet and a
			// no-result message are used instead, and the selection indexes are cleared.
			case 0:
				hideNetReqDialog();
				reSet();
				SysInfo.showMessage(JY_ZRTJR_ZXTCCCCXActivity.this, Res.getString(R.string.err_noresult));
				oldSelectItemPos = -1;
				selectItemPos = -1;
				break;
			default: {
				RZRQViewControl.get_jy_zrtjr_tccccx_data(tccccx, jyData, colors);
				//2.选中状态恢复默认
				if (lastSelectView != null) {
					lastSelectView.setBackgroundColor(Color.WHITE);
				}
				oldSelectItemPos = -1;
				selectItemPos = -1;
				lastSelectView = null;
				jySLVAdapter.setDatas(jyData, colors);
				// Invalidating makes the list rebuild every row from the arrays just passed to
				// setDatas.
				jySLVAdapter.notifyDataSetInvalidated();
				hideNetReqDialog();
			}
				break;
			}
		}

		@Override
		protected void onServerError(NetMsg msg) {
			// Each failure callback hides the progress dialog first, then lets the base listener
			// handle the error.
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
	
	@Override
	protected void checkLoginStatus() {

	}

	@Override
	protected void onPause() {
		super.onPause();
		SysInfo.closePopupWindow();
		// Tells the next screen where to go: the credit-trading entry screen while still logged
		// in, or -1 after a logout confirmed in confirmLogout.
		if (!isRZRQLogout)
			ViewParams.bundle.putInt("GO", KActivityMgr.JYRZRQ_ZRTJR);
		else {
			ViewParams.bundle.putInt("GO", -1);
		}
		// 隐藏对话框
		hideNetReqDialog();
	}

	@Override
	protected void confirmLogout() {
		// Refreshes the credit-trading last trade time, then asks for confirmation. Only the
		// positive button logs out, sets isRZRQLogout for onPause and moves to home navigation;
		// the negative button has no listener.
		Configs.updateRZRQLastTradeTime();
		DialogMgr.showDialog(this, "\u4ea4\u6613\u63d0\u793a",
				"\u786e\u5b9a\u8981\u9000\u51fa\u4fe1\u7528\u4ea4\u6613\u5417\uff1f",
				"\u786e\u5b9a", "\u53d6\u6d88",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						TradeUserMgr.rzrq_logout();
						isRZRQLogout = true;
						KActivityMgr.instance().goTo(currentSubTabView,
								KActivityMgr.HOME_NAVIGATION, null, -1, true);
					}
				}, null);
	}
}
