/*
 * Shows a trading account's holdings in a scrollable table and lets the user pick a row to open a
 * buy or sell screen for that security. req sends the holdings query, and HQNetListener.onSuccess
 * turns the reply into the jyData and colors arrays through JYViewControl, then hands them to the
 * adapter. Each network error callback hides the progress dialog before passing the message on.
 * Row selection is held in selectItemPos, oldSelectItemPos and lastSelectView, which the item
 * click listener, the two buttons and onScroll all read. onResume sends a fresh query and clears
 * the list and selection, and the refresh title button sends the same query again.
 */
package com.fennovik.android.phone.jy.ggt.activity;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;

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
import com.fennovik.common.protocol.jy.JYCCCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.log.Logger;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

import java.util.HashMap;

public class JY_GGT_CCCXActivity extends JYQueryActivity implements AbsListView.OnScrollListener {

	/**
	 * Last successful reply, read by the button and row handlers at index selectItemPos. It is
	 * null until the first onSuccess and again after destory.
	 */
	private JYCCCXProtocol jycccx;
	private int times = 0;
	private boolean isSelect = false;
	private Button btn_mr, btn_mc;
	private HashMap<String, Integer> mapPosition = new HashMap<String, Integer>();
	private HQNetListener listener = new HQNetListener(this);
	private FrameLayout title_btn_refresh;
	private Button btn_title_refresh;
	private int position;
	private View layout_2;

	/**
	 * Row view currently painted with the highlight colour; onScroll repaints it, and onResume
	 * drops it.
	 */
	View lastSelectView;
	/**
	 * A value of -1 means no row is selected. Keeping the previous index lets a second tap on the
	 * same row act as "open" instead of "select".
	 */
	private int oldSelectItemPos;
	private int selectItemPos;

	public JY_GGT_CCCXActivity() {
		super();
		// Starts with zero rows of 18 columns, so the adapter shows an empty table until a reply
		// fills it.
		dataLen = 18;

		jyData = null;
		jyData = new String[ 0 ][ dataLen ];
		showDataLen = 18;
		colors = new int[ 0 ][ showDataLen ];

		modeID = KActivityMgr.JY_GGT_CCCX;
		oldSelectItemPos = -1;
		selectItemPos = -1;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.jy_ggt_cccx;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();

		// 设置标题名称
		titleName = "持仓查询";
		setTitleText(titleName);
		// 设置标题按钮

		if (btn_title_right != null) {
			btn_title_right.setVisibility(View.GONE);
		}

		title_btn_refresh = ( FrameLayout ) findViewById(R.id.ll_btn_refresh);
		btn_title_refresh = ( Button ) findViewById(R.id.btn_title_refresh);
		title_btn_refresh.setVisibility(View.VISIBLE);
		// Refresh shows the progress dialog first; the listener's callbacks hide it again when the
		// reply or an error arrives.
		btn_title_refresh.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showNetReqDialog(JY_GGT_CCCXActivity.this);
				req();
			}
		});
		setJyMoreItems();
		setTitleView(titleView);
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		slv_jy = ( ScrollListView ) findViewById(R.id.slv_jycccx);
		LayoutInflater inflater = getLayoutInflater();
		// Passing false inflates the row layout with the decor view's layout params without
		// attaching it.
		layout_2 = inflater.inflate(R.layout.jy_slv_item_ll, ( ViewGroup ) getWindow()
				.getDecorView(), false);
		// Built from the initial empty arrays; row taps go to UserStockOnItemClickListener.
		jySLVAdapter = new JYSLVAdapter(this, JYViewControl.get_jy_ggt_cccx_titles(), jyData,
				colors, showDataLen, new UserStockOnItemClickListener(), null, this);
		slv_jy.setAdapter(jySLVAdapter);

		btn_mr = ( Button ) findViewById(R.id.btn_jy_cccx_mr);
		btn_mc = ( Button ) findViewById(R.id.btn_jy_cccx_mc);
		btn_mr.setOnClickListener(new BtnOnclickListener());
		btn_mc.setOnClickListener(new BtnOnclickListener());
	}

	@Override
	protected void onResume() {
		// The query is sent, then the selection, scroll position and rows from the previous visit
		// are cleared, so stale holdings do not stay highlighted or clickable.
		showNetReqDialog(this);
		SysInfo.closePopupWindow();
		modeID = KActivityMgr.JY_GGT_CCCX;
		req();
		oldSelectItemPos = -1;
		selectItemPos = -1;
		lastSelectView = null;
		slv_jy.srcoll(0);
		int dataItemCount = jyData.length;
		slv_jy.reSet();
		jySLVAdapter.setDatas(new String[ 0 ][ dataLen ], colors);

		jySLVAdapter.notifyDataSetInvalidated();
		super.onResume();
	}

	@Override
	protected void onPause() {
		SysInfo.closePopupWindow();
		super.onPause();
	}

	// req

	private void req() {
		// The request version comes from resources. sJYSDM becomes "1" only when the A-share flag
		// is false and stays empty otherwise.
		int version = Res.getInteger(R.integer.jy_ggt_cccx_version);
		String sJYSDM = "";
		if ( !Res.getBoolean(R.bool.kconfigs_isShowAStock) ) {
			sJYSDM = "1";
		}
		// Account and password are both read for account index 1.
		JYReq.reqCCCX("Z", TradeUserMgr.getTradeAccount(1), TradeUserMgr.getTradePwd(1),// tradePwd
				TradeUserMgr.getDeptCode(), TradeUserMgr.getCusomerNo(), "", sJYSDM, listener,
				"jy_cccx", version);
	}

	// ui-net

	private class HQNetListener extends UINetReceiveListener {

		public HQNetListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg netMsg, AProtocol protocol) {

			jycccx = ( JYCCCXProtocol ) protocol;

			// With zero rows, the list is emptied and a message is shown.
			if ( jycccx.resp_WGFcount == 0 ) {
				setDatas(new String[ 0 ][ dataLen ], colors);
				SysInfo.showMessage(activity, Res.getString(R.string.err_noresult));
				hideNetReqDialog();
			} else {
				Logger.getLogger().i("jycccxactivity", jycccx.resp_WGFcount + "");

				// Arrays are sized rows by columns from the reply, e.g. 3 holdings give 3×18
				// arrays, which JYViewControl then fills in place.
				jyData = new String[ jycccx.resp_WGFcount ][ showDataLen ];
				colors = new int[ jycccx.resp_WGFcount ][ showDataLen ];

				JYViewControl.jy_ggt_cccx_data(jycccx, jyData, colors);
				setDatas(jyData, colors);

				hideNetReqDialog();
			}
		}

		@Override
		protected void onServerError(NetMsg netMsg) {
			// Each error path hides the dialog before delegating, so the spinner does not remain
			// after a failed request.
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

	// view listener

	public class BtnOnclickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// Every tap refreshes the last-trade timestamp.
			Configs.updateLastTradeTime();
			switch (v.getId()) {
			case R.id.btn_jy_cccx_mr:
				// The index must fall within the reply's row count; e.g. with 3 rows,
				// selectItemPos 3 or -1 shows the "select a row" message instead.
				if ( selectItemPos >= 0 && selectItemPos < jycccx.resp_WGFcount ) {
					// JY_MM is 0 for this button and 1 for the other. Values go into the shared
					// ViewParams.bundle handed to goTo.
					ViewParams.bundle.putInt("JY_MM", 0);
					if ( (jycccx.resp_WGFcount > 0) && (selectItemPos < jycccx.resp_WGFcount) ) {
						String stockcode = jycccx.resp_sZQDM_s[ selectItemPos ];
						String stockname = jycccx.resp_sZQMC_s[ selectItemPos ];
						ViewParams.bundle.putString("HQ_STOCKCODE", stockcode);
						ViewParams.bundle.putString("HQ_STOCKNAME", stockname);
					}
					// Tag: 港股通跳转
					String marketId =jycccx.resp_sJYSDM_s[ selectItemPos ];
					// A market id of "6" opens JY_GGT_TRADE. Any other or empty id opens
					// TRADE_BUY_SALE.
					if(!StringUtils.isEmpty(marketId) && marketId.equals("6")){
						goTo(KActivityMgr.JY_GGT_TRADE, ViewParams.bundle, -1, false);
					}else{
						goTo(KActivityMgr.TRADE_BUY_SALE, ViewParams.bundle, -1, false);
					}
				} else {
					SysInfo.showMessage(JY_GGT_CCCXActivity.this, "请选择数据进行操作！");
				}

				break;
			case R.id.btn_jy_cccx_mc:
				// Same checks and routing as the first button, differing only in the JY_MM value.
				if ( selectItemPos >= 0 && selectItemPos < jycccx.resp_WGFcount ) {
					ViewParams.bundle.putInt("JY_MM", 1);
					if ( (jycccx.resp_WGFcount > 0) && (selectItemPos < jycccx.resp_WGFcount) ) {
						String stockcode = jycccx.resp_sZQDM_s[ selectItemPos ];
						String stockname = jycccx.resp_sZQMC_s[ selectItemPos ];
						ViewParams.bundle.putString("HQ_STOCKCODE", stockcode);
						ViewParams.bundle.putString("HQ_STOCKNAME", stockname);
					}

					// Tag: 港股通跳转
					String marketId = jycccx.resp_sJYSDM_s[ selectItemPos ];
					if(!StringUtils.isEmpty(marketId) && marketId.equals("6")){
						goTo(KActivityMgr.JY_GGT_TRADE, ViewParams.bundle, -1, false);
					}else{
						goTo(KActivityMgr.TRADE_BUY_SALE, ViewParams.bundle, -1, false);
					}
				} else {
					SysInfo.showMessage(JY_GGT_CCCXActivity.this, "请选择数据进行操作！");
				}
				break;
			}

		}
	}

	// adapter listener

	private class UserStockOnItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> arg0, View view, int arg2, long id) {
			Configs.updateLastTradeTime();
			// The adapter row id is used directly as the index into the reply arrays.
			position = ( int ) id;

			selectItemPos = ( int ) id;

			jySLVAdapter.setSelectedItem(selectItemPos);
			// A first tap on a row highlights it and whitens the previous one. A repeated tap on
			// the same row opens JY_GGT_TRADE with JY_MM 1, without checking the market id.
			if ( selectItemPos != oldSelectItemPos ) {
				oldSelectItemPos = selectItemPos;
				if ( lastSelectView != null )
					lastSelectView.setBackgroundColor(Color.WHITE);
				view.setBackgroundColor(Res.getColor(R.color.item_clicked_color));
				lastSelectView = view;
			}

			else if ( selectItemPos < jycccx.resp_WGFcount ) {
				String stockcode = jycccx.resp_sZQDM_s[ selectItemPos ];
				String stockname = jycccx.resp_sZQMC_s[ selectItemPos ];
				ViewParams.bundle.putString("HQ_STOCKCODE", stockcode);
				ViewParams.bundle.putString("HQ_STOCKNAME", stockname);
				ViewParams.bundle.putInt("JY_MM", 1);
				goTo(KActivityMgr.JY_GGT_TRADE, ViewParams.bundle, -1, false);
			}

		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		// Only when the list is longer than the visible area. The highlight is kept only while the
		// selected index is on screen; e.g. first 5 and count 8 cover rows 5 to 12.
		if ( totalItemCount > visibleItemCount && lastSelectView != null )// 如果有滚动条
		{
			if ( selectItemPos >= firstVisibleItem && selectItemPos < firstVisibleItem + visibleItemCount ) {
				lastSelectView.setBackgroundColor(Res.getColor(R.color.item_clicked_color));
			} else {
				lastSelectView.setBackgroundColor(Color.WHITE);
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView arg0, int arg1) {

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Runs after the base class teardown.
		destory();
	}

	protected void destory() {
		// Releases the protocol's data, drops the listener and adapter references, and then asks
		// for a garbage collection.
		if ( jycccx != null ) {
			jycccx.destory();
			jycccx = null;
		}
		listener = null;
		jySLVAdapter = null;
		System.gc();
	}
}
