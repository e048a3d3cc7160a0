/*
 * Shows a scrollable table of query results that is reloaded from the server every time the screen
 * resumes. onResume clears the selection and the data arrays and then sends the request. The
 * network listener sizes the arrays to the record count, fills them through RZRQViewControl and
 * pushes them to the shared adapter. If there are no records, it resets and shows a message
 * instead. Tapping a row toggles its highlight, and three fields track this: selectItemPos,
 * oldSelectItemPos and lastSelectView. Pause and logout handling write the same "GO" bundle key as
 * the section's menu screen.
 */
package com.fennovik.android.phone.jy.zrt.jr.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;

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
import com.fennovik.common.protocol.jy.JYZRTJRTCZJCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.log.Logger;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

import java.util.HashMap;

public class JY_ZRTJR_ZXRZRQ_TCZJCHActivity extends JYQueryActivity
		implements AbsListView.OnScrollListener {

	private int position;
	private int times = 0;
	View lastSelectView;
	private JYZRTCJQXFLCXProtocol qxflcx;
	private View layout_2;
	private String[] titles;
	private boolean isSelect = false;
	private HashMap<String, Integer> mapPosition = new HashMap<String, Integer>();
	private int oldSelectItemPos;
	private int selectItemPos;
	/**
	 * Each row holds 16 columns. The arrays start with zero rows, so the adapter built in
	 * onInitContentView shows an empty table until a response arrives.
	 */
	public JY_ZRTJR_ZXRZRQ_TCZJCHActivity() {
		super();
		modeID = KActivityMgr.JYRZRQ_ZRTJR_ZYTCZJCX;
		dataLen = 16;
		showDataLen = 16;
		jyData = new String[0][dataLen];
		colors = new int[0][showDataLen];
		oldSelectItemPos = -1;
		selectItemPos = -1;
		setBottomNavBarVisible(false);
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tb_title.setText(Res.getStringArray(R.array.array_zrtjr_zxrzrq)[11]);
		if (null != btn_title_right)
			btn_title_right.setVisibility(View.GONE);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.jycjcxlist;
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		slv_jy = (ScrollListView) findViewById(R.id.slv_jycjcx);
		LayoutInflater inflater = getLayoutInflater();
		layout_2 = inflater.inflate(R.layout.jy_slv_item_ll,
				(ViewGroup) getWindow().getDecorView(), false);
		// The adapter takes the column titles, the current empty arrays and the row-click
		// listener. Later responses replace its data through setDatas.
		jySLVAdapter = new JYSLVAdapter(this,
				RZRQViewControl.get_jy_zrtjr_zxrzrq_tczjcx_titles(), jyData,
				colors, showDataLen, new UserStockOnItemClickListener(), null,
				this);
		slv_jy.setAdapter(jySLVAdapter);
	}

	@Override
	protected void onResume() {
		Logger.getLogger().i("", "----------onResume-----");
		SysInfo.closePopupWindow();
		// Selection state and data are cleared before super.onResume, and the request is sent
		// after it. As a result, every return to this screen refetches the data and drops any
		// earlier highlight.
		oldSelectItemPos = -1;
		selectItemPos = -1;
		lastSelectView = null;
		reSet();
		jyData = new String[0][dataLen];
		colors = new int[0][showDataLen];
		super.onResume();

		showOrHideAddStock(true, true);
		req();
	}

	private void req() {
		showNetReqDialog(this);
		// The request uses the trade account and password at index 2 together with the department
		// code and customer number held by TradeUserMgr. Replies arrive in the Listener below.
		JYReq.reqZRTJRTCZJCX("Z", TradeUserMgr.getTradeAccount(2),TradeUserMgr.getTradePwd(2),
				TradeUserMgr.getRZRQDeptCode(), TradeUserMgr.getRZRQCusomerNo(), (short) 0, "",
				new Listener(this), "zxrzrq_tccccx", 0);
	}

	@Override
	public void setDatas(String[][] datas, int[][] colors) {
		super.setDatas(datas, colors);
	}

	private class Listener extends UINetReceiveListener {
		public Listener(Activity atv) {
			super(atv);
		}

		@Override
		protected void onSuccess(final NetMsg netMsg, final AProtocol ptl) {
			JYZRTJRTCZJCXProtocol tczjcx = (JYZRTJRTCZJCXProtocol) ptl;
			Logger.getLogger().i("--JY_ZRTJR_YDWTCDActicity--",
					tczjcx.resp_wNum + "");
			// New arrays are sized to the record count by 16 columns. For example, 3 records give
			// two 3×16 arrays.
			jyData = new String[tczjcx.resp_wNum][showDataLen];
			colors = new int[tczjcx.resp_wNum][showDataLen];
			// When no records come back, the table is reset, the no-result message is shown and
			// the selection is cleared.
			if (tczjcx.resp_wNum == 0) {
				reSet();
				SysInfo.showMessage(JY_ZRTJR_ZXRZRQ_TCZJCHActivity.this,
						Res.getString(R.string.err_noresult));
				oldSelectItemPos = -1;
				selectItemPos = -1;
				hideNetReqDialog();
			} else {
				// Fills jyData and colors in place from the protocol's fields.
				RZRQViewControl.get_jy_zrtjr_zxrzrq_tczjcx_data(tczjcx, jyData,
						colors);
				// The old rows are being replaced, so the previous highlight is cleared and the
				// selection state is reset before the adapter gets the new data.
				if (lastSelectView != null)
					lastSelectView.setBackgroundColor(Color.WHITE);
				oldSelectItemPos = -1;
				selectItemPos = -1;
				lastSelectView = null;
				jySLVAdapter.setDatas(jyData, colors);
				jySLVAdapter.notifyDataSetInvalidated();
				hideNetReqDialog();
			}

		}

		@Override
		protected void onServerError(final NetMsg netMsg) {
			// Every failure path hides the progress dialog before handing off to the base
			// handling, so the dialog does not stay on screen after an error.
			hideNetReqDialog();
			super.onServerError(netMsg);
		}

		protected void onParseError(final NetMsg netMsg) {
			hideNetReqDialog();
			super.onParseError(netMsg);
		};

		protected void onConnError(final NetMsg netMsg) {
			hideNetReqDialog();
			super.onConnError(netMsg);
		};

		protected void onNetError(final NetMsg netMsg) {
			hideNetReqDialog();
			super.onNetError(netMsg);
		};

		protected void onSentTimeout(final NetMsg netMsg) {
			hideNetReqDialog();
			super.onSentTimeout(netMsg);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	private class UserStockOnItemClickListener implements AdapterView.OnItemClickListener {
		/*
		 * 点击切换行的选中状态
		 */

		@Override
		public void onItemClick(AdapterView<?> arg0, View view, int position,
				long id) {
			NBSEventTraceEngine.onItemClickEnter(view, position, this);
			Configs.updateRZRQLastTradeTime();
			// The selection is keyed by the adapter's row id, not by position.
			selectItemPos = (int) id;
			jySLVAdapter.setSelectedItem(selectItemPos);
			// This toggles the highlight. For example, tapping row 2 sets both positions to 2 and
			// highlights it, and tapping row 2 again turns it white and sets old to -1. A third
			// tap then highlights it again, and tapping a different row whitens the previous view.
			if (selectItemPos != oldSelectItemPos) {
				oldSelectItemPos = selectItemPos;
				if (lastSelectView != null)
					lastSelectView.setBackgroundColor(Color.WHITE);
				view.setBackgroundColor(Res.getColor(R.color.item_clicked_color));
				lastSelectView = view;
			} else {
				view.setBackgroundColor(Color.WHITE);
				oldSelectItemPos = -1;
			}
			NBSEventTraceEngine.onItemClickExit(view, position);
		}
	}

	@Override
	protected void checkLoginStatus() {
	}

	@Override
	protected void onPause() {
		super.onPause();
		SysInfo.closePopupWindow();
		// Writes the same "GO" value as the menu screen, choosing -1 once logout has been
		// confirmed.
		if (!isRZRQLogout) {
			ViewParams.bundle.putInt("GO", KActivityMgr.JYRZRQ_ZRTJR);
		} else {
			ViewParams.bundle.putInt("GO", -1);
		}
		hideNetReqDialog();
	}

	@Override
	protected void confirmLogout() {
		Configs.updateRZRQLastTradeTime();
		DialogMgr.showDialog(this, "交易提示", "确定要退出信用交易吗？", "确定", "取消",
				new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The flag is set before navigating to the home navigation, so the onPause
						// that follows writes -1 for "GO".
						TradeUserMgr.rzrq_logout();
						isRZRQLogout = true;
						KActivityMgr.instance().goTo(currentSubTabView, KActivityMgr.HOME_NAVIGATION,
								null, -1, true);
					}
				}, null);
	}
}
