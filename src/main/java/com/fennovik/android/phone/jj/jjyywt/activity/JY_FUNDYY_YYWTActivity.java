/*
 * Shows fund order query results in a scrolling table and keeps track of one highlighted row. Each
 * onResume clears the table and the selection, then req sends the query through JJReq with the
 * slot 1 trade account and password. WTCXListener.onSuccess sizes fundData and colors to the
 * response count, fills them through FundViewControl.fundyywtData, clears the selection and
 * rebuilds items and selectViews. The click listener toggles the highlight from row to row, and
 * the scroll callbacks repaint the held row or the flagged views. Selection state is shared
 * through selectItemPos, oldSelectItemPos and lastSelectView, where -1 and null mean nothing is
 * selected.
 */
package com.fennovik.android.phone.jj.jjyywt.activity;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.jj.activity.FundQueryActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JJReq;
import com.fennovik.android.phone.viewadapter.FundSLVAdapter;
import com.fennovik.android.phone.viewcontrol.FundViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jj.JJCXYWProtocol;
import com.fennovik.common.protocol.jj.JJWTCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

import java.util.HashMap;

/**
 * [业务功能]: 基金预约委托查询
 */
public class JY_FUNDYY_YYWTActivity extends FundQueryActivity implements
		AbsListView.OnScrollListener {

	private Button btn_one;

	private JJWTCXProtocol wtcx;

	/**
	 * Number of columns in each row; showDataLen copies it, and together they size the per-row
	 * data and color arrays.
	 */
	private int dataLen = 17;
	private int showDataLen = dataLen;
	/**
	 * Starts with zero rows so the adapter can be built before any reply arrives; onSuccess
	 * replaces both arrays.
	 */
	private String[][] fundData = new String[0][dataLen];
	private int[][] colors = new int[0][showDataLen];
	private JJCXYWProtocol jjcx = null;
	private boolean isSuccess = false;
	/**
	 * Flag per row index, read by onScrollStateChanged; onSuccess fills it with false for every
	 * response row, and its indices line up with selectViews.
	 */
	private HashMap<Integer, Boolean> items;
	private int ycNum = 0;
	private String confirmMsg;
	private View lastSelectView;
	private View[] selectViews;
	private WTCXListener wtcxListener = new WTCXListener(this);
	private boolean isDoubleBooking = false;
	/**
	 * Row id of the last click; oldSelectItemPos holds the row currently highlighted by a click,
	 * and both use -1 for none.
	 */
	private int selectItemPos;
	private int oldSelectItemPos;

	/**
	 * Sets the module id and hides the bottom navigation bar before any layout is built.
	 */
	public JY_FUNDYY_YYWTActivity() {
		super();
		modeID = KActivityMgr.FUND_YY_WTCX;
		setBottomNavBarVisible(false);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.kds_fund_cd_listview;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tv_title.setText("基金预约委托查询");
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();

		btn_one = (Button) findViewById(R.id.btn_one);
		btn_one.setVisibility(View.GONE);

		slv_fund = (ScrollListView) this.findViewById(R.id.slv_fund_cd);
		if (slv_fund != null) {
			// Built around the empty starting arrays and the row click listener; onSuccess later
			// swaps in the real data.
			fundSLVAdapter = new FundSLVAdapter(this,
					FundViewControl.fundyywtDataTitle(), fundData, colors,
					showDataLen, new UserStockOnItemClickListener(), null, this);
			slv_fund.setAdapter(fundSLVAdapter);
		}
	}

	/**
	 * 请求网络数据
	 */
	private void req() {
		// The dialog stays up until one of the WTCXListener callbacks hides it.
		showNetReqDialog(this);
		JJReq.fund_wtcx2(TradeUserMgr.getTradeAccount(1), "", "",
				TradeUserMgr.getTradePwd(1), "0", "1", wtcxListener,
				"fund_wtcx", 2);
	}

	@Override
	protected void onResume() {
		// The query goes out before the table is cleared; its reply is handled by wtcxListener,
		// which refills the table.
		req();
		// Drops any selection from an earlier visit so no stale highlight carries over to the
		// reloaded rows.
		oldSelectItemPos = -1;
		selectItemPos = -1;
		lastSelectView = null;
		slv_fund.srcoll(0);
		slv_fund.reSet();
		// Shows an empty table in place of the old rows while the query is pending.
		fundSLVAdapter.setDatas(new String[0][dataLen], colors);
		fundSLVAdapter.notifyDataSetChanged();
		super.onResume();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Any scroll counts as trade activity and refreshes the last trade time.
		Configs.updateLastTradeTime();
		// When every row already fits on screen there is nothing off screen, so nothing is
		// repainted.
		if (totalItemCount <= visibleItemCount) {
			return;
		}
		if (lastSelectView != null) {
			// The selected row stays highlighted only while its position lies in the visible
			// range. The upper bound is exclusive: first=3 and count=5 accept positions 3 through
			// 7. Otherwise the held view is painted white, so it does not carry the highlight
			// while off screen.
			if (selectItemPos >= firstVisibleItem
					&& selectItemPos < firstVisibleItem + visibleItemCount) {
				lastSelectView.setBackgroundColor(Res
						.getColor(R.color.item_clicked_color));
			} else {
				lastSelectView.setBackgroundColor(Color.WHITE);
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

		// 停止滚动
		if (scrollState == 0) {
			for (int i = 0; i < items.size(); i++) {

				if (items.get(i)) {

					if (selectViews[i] != null) {
						selectViews[i].setBackgroundColor(Res
								.getColor(R.color.item_clicked_color));
					}
				}
			}
		}

		// 正在滚动
		if (scrollState == 1) {
			for (int i = 0; i < items.size(); i++) {

				if (items.get(i)) {

					if (selectViews[i] != null) {
						selectViews[i].setBackgroundColor(Color.WHITE);
					}
				}
			}

			return;
		}

	}

	/**
	 * 委托查询响应监听
	 */

	private class WTCXListener extends UINetReceiveListener {

		public WTCXListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg netMsg, AProtocol _ptl) {
			wtcx = (JJWTCXProtocol) _ptl;

			// Sized to the response count, for example 3 records give a 3 by 17 array for both
			// data and colors.
			fundData = new String[wtcx.resp_Num][dataLen];
			colors = new int[wtcx.resp_Num][showDataLen];
			// 当返回数据条数为0，给出提示
			if (wtcx.resp_Num == 0) {
				hideNetReqDialog();
				SysInfo.showMessage(JY_FUNDYY_YYWTActivity.this,
						Res.getString(R.string.err_noresult));
				fundSLVAdapter.notifyDataSetInvalidated();

				oldSelectItemPos = -1;
				selectItemPos = -1;
			}
			FundViewControl.fundyywtData(wtcx, fundData, colors);

			// The old row view is unpainted because after the reload its position may hold
			// different data.
			if (lastSelectView != null) {
				lastSelectView.setBackgroundColor(Color.WHITE);
			}

			oldSelectItemPos = -1;
			selectItemPos = -1;
			lastSelectView = null;

			// Returns the list to the top so the new rows are shown from the start.
			slv_fund.reSet();
			slv_fund.srcoll(0);
			setDatas(fundData, colors);

			// For example 3 records give keys 0, 1 and 2, all false, and a selectViews array of
			// length 3.
			items = new HashMap<Integer, Boolean>();
			for (int i = 0; i < wtcx.resp_Num; i++) {
				items.put(i, false);
			}
			selectViews = new View[items.size()];

			System.out.println("\nXXX>>>>>>>" + items.size());

			hideNetReqDialog();

		}

		/**
		 * Each failure callback hides the dialog, clears isSuccess and then defers to the base
		 * listener's handling.
		 */
		@Override
		protected void onServerError(NetMsg netMsg) {
			hideNetReqDialog();
			isSuccess = false;
			super.onServerError(netMsg);
		}

		@Override
		protected void onParseError(NetMsg netMsg) {
			hideNetReqDialog();
			isSuccess = false;
			super.onParseError(netMsg);

		}

		@Override
		protected void onConnError(NetMsg netMsg) {
			hideNetReqDialog();
			isSuccess = false;
			super.onConnError(netMsg);
		}

		@Override
		protected void onNetError(NetMsg netMsg) {
			hideNetReqDialog();
			isSuccess = false;
			super.onNetError(netMsg);
		}

		@Override
		protected void onSentTimeout(NetMsg netMsg) {
			hideNetReqDialog();
			isSuccess = false;
			super.onSentTimeout(netMsg);
		}

	};

	/**
	 * 列表单击事件
	 */
	private class UserStockOnItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> adapterView, View view,
				int position, long id) {

			Configs.updateLastTradeTime();
			// The adapter row id, not the view position, is used as the selection key.
			selectItemPos = (int) id;
			fundSLVAdapter.setSelectedItem(selectItemPos);
			// 判断是否选择了同一个条目
			if (selectItemPos != oldSelectItemPos) {
				oldSelectItemPos = selectItemPos;
				// 改变选中同一行之前的view颜色
				if (lastSelectView != null) {
					lastSelectView.setBackgroundColor(Color.WHITE);
				}
				view.setBackgroundColor(Res
						.getColor(R.color.item_clicked_color));
				// ycNum goes up on each selection and down on each deselection.
				ycNum += 1;
				lastSelectView = view;
			} else {
				view.setBackgroundColor(Color.WHITE);
				ycNum -= 1;
				// Resetting to -1 lets a third click on the same row select it again.
				oldSelectItemPos = -1;
				lastSelectView = null;
			}

		}

	}

	@Override
	protected void onPause() {
		super.onPause();
	}

}
