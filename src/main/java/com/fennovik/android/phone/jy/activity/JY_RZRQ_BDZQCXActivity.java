/*
 * Shows a scrollable list of records fetched by one network query, lets the user pick a single
 * row, and opens a trade screen carrying that row's stock code and name. Each resume clears the
 * list and sends the query; BDZQCXListener turns a successful response into row and color arrays
 * and pushes them to the adapter, while every error path clears isSuccess. Selection lives in
 * selectItemPos, oldSelectItemPos and lastSelectView, which the row click handler, the scroll
 * callback, the response handler and the button handler all read or reset. The buttons rely on
 * bdzqcx being set whenever a row is selected.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.viewadapter.RZRQSLVAdapter;
import com.fennovik.android.phone.viewcontrol.RZRQViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYBDZQCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.log.Logger;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

public class JY_RZRQ_BDZQCXActivity extends RZRQQueryActivity implements AbsListView.OnScrollListener {

		/**
		 * Number of string cells allocated per row in jyData.
		 */
		private int dataLen = 17;
	 
		/**
		 * Number of columns passed to the adapter and the width of each colors row.
		 */
		private int showDataLen = 17;
		private JYBDZQCXProtocol bdzqcx;
		private Button btn_one, btn_two, btn_three;
		private int selectItemPos;
		private int oldSelectItemPos;
		private String[] zqdm;
		 
		private String[] htbh;
		private String confirmMsg;
		private BtnOnclickListener btn_listener = new BtnOnclickListener();
		/**
		 * True after the latest response succeeded and false after any error callback; the button
		 * handler uses it to pick between a "select a row" message and a "no result" message.
		 */
		private boolean isSuccess = false;
		 
		private View lastSelectView;
		private int ycNum = 0;
		private BDZQCXListener bdzqcxListener = new BDZQCXListener(this);

		public JY_RZRQ_BDZQCXActivity() {
			super();
			modeID = KActivityMgr.JY_RZRQ_ZHCX_BDZQCX;
			setBottomNavBarVisible(false);
			// Zero-row arrays give the adapter built in onInitContentView non-null data before the
			// first response arrives.
			jyData = new String[0][dataLen];
			colors = new int[0][showDataLen];
		}

		@Override
		protected int getLayoutId() {
			return R.layout.kds_rzrq_cx_list;
		}
		@Override
		protected void onInitTitle() {
			super.onInitTitle();
			tb_title.setText(Res.getString(R.string.jy_rzrq_bdcx_title));
			if(btn_title_right != null) {
				btn_title_right.setText(Res.getString(R.string.btn_trade_exit));
			}
		}
		@Override
		protected void onInitContentView() {
			super.onInitContentView();
			btn_three = (Button) findViewById(R.id.btn_three);
			btn_two = (Button) findViewById(R.id.btn_two);
			btn_one = (Button) findViewById(R.id.btn_one);
			btn_one.setText("融资买入");
			btn_three.setText("融券卖出");
			btn_one.setOnClickListener(btn_listener);
			 
			btn_three.setOnClickListener(btn_listener);
			if (btn_two != null) {
				btn_two.setVisibility(View.GONE);
			}
			slv_jy = (ScrollListView) findViewById(R.id.slv_fund_cd);
			if (slv_jy != null) {
				// The adapter receives the activity as a scroll listener, so onScroll below is
				// driven by this list.
				jySLVAdapter = new RZRQSLVAdapter(this, RZRQViewControl.jy_bdzacx_titles(), jyData, colors, showDataLen, new UserStockOnItemClickListener() , null, this);
				slv_jy.setAdapter(jySLVAdapter);
			}
		}
		private void req() {
			// The progress dialog is shown before sending; each callback in BDZQCXListener,
			// success or error, hides it again.
			showNetReqDialog(this);
			JYReq.reqBDZQCX("Z", TradeUserMgr.getTradeAccount(2), TradeUserMgr.getTradePwd(2),
					TradeUserMgr.getRZRQDeptCode(), TradeUserMgr.getRZRQCusomerNo(), "", "", "", 2000, 0, bdzqcxListener, "rzrq_bdzqcx",0);
		}

		@Override
		protected void onResume() {
			// The request is sent and the selection and list are cleared on every resume, so
			// returning from the trade screen always reloads fresh data with nothing selected.
			req();
			Configs.updateRZRQLastTradeTime();
			oldSelectItemPos = -1;
			selectItemPos = -1;
			lastSelectView = null;
			jySLVAdapter.setDatas(new String[0][dataLen], colors);
			jySLVAdapter.notifyDataSetChanged();
			super.onResume();
		}
		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			Logger.getLogger().i("FundFECX", firstVisibleItem+":"+visibleItemCount+":"+totalItemCount);
			
			// Row views can be reused while scrolling, so the highlight on lastSelectView is
			// repainted only when the list is longer than the screen. For example, with
			// firstVisibleItem 5 and visibleItemCount 10, a selection at positions 5 to 14 keeps
			// the clicked color and any other selection turns white.
			if(totalItemCount > visibleItemCount && lastSelectView != null) {
				if(selectItemPos >= firstVisibleItem && selectItemPos < (visibleItemCount + firstVisibleItem)) {
					lastSelectView.setBackgroundColor(Res.getColor(R.color.item_clicked_color));
				}
				else {
					lastSelectView.setBackgroundColor(Color.WHITE);
				}
			}
		}
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
		}
		 
		@Override
		protected void onPause() {
			super.onPause();
			 
		}

		@Override
		protected void checkLoginStatus() {
			// Replaces the inherited login check with a no-op, so this screen never runs it.
			return;
		}
		
		@Override
		protected void confirmLogout() {
			Configs.updateLastTradeTime();
			// Only the confirm button has a listener; it ends the credit trading session and
			// navigates home, while cancel does nothing.
			DialogMgr.showDialog(this, "交易提示", "确定要退出信用交易吗？", "确定", "取消",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							TradeUserMgr.rzrq_logout();
							KActivityMgr.instance().goTo(currentSubTabView, KActivityMgr.HOME_NAVIGATION, null, -1, true);
						}
					}, // 确定
					null); // 取消
	}
	/**
	 * Handles the query response on behalf of the enclosing activity, writing its fields directly.
	 */
	private class BDZQCXListener  extends UINetReceiveListener{

		public BDZQCXListener(Activity activity){
			super(activity);
		}

		@Override
		protected void onSuccess(com.fennovik.common.protocol.service.NetMsg msg,
				AProtocol protocol) {
			JY_RZRQ_BDZQCXActivity.this.bdzqcx = (JYBDZQCXProtocol) protocol;
				isSuccess = true;
				// Both arrays are sized to the response's row count, so a response with five rows
				// gives jyData 5×17 and colors 5×17.
				jyData = new String[JY_RZRQ_BDZQCXActivity.this.bdzqcx.resp_wNum][dataLen];
				colors = new int[JY_RZRQ_BDZQCXActivity.this.bdzqcx.resp_wNum][showDataLen];
				// With zero rows the user is told there is no result, but execution continues, so
				// the adapter still receives the empty arrays below.
				if (JY_RZRQ_BDZQCXActivity.this.bdzqcx.resp_wNum == 0) {
					hideNetReqDialog();
					SysInfo.showMessage(
							JY_RZRQ_BDZQCXActivity.this,
							Res.getString(R.string.err_noresult));
					jySLVAdapter.notifyDataSetInvalidated();
					oldSelectItemPos = -1;
					selectItemPos = -1;
				}
				
				// Fills jyData and colors in place from the protocol; the arrays must already be
				// sized to resp_wNum.
				RZRQViewControl.jy_bdzqcx_data(bdzqcx, jyData, colors);
				// Old row positions mean nothing against new data, so the highlight and both
				// selection indices are cleared before the adapter gets the new rows.
				if(lastSelectView != null) {
					lastSelectView.setBackgroundColor(Color.WHITE);
				}
				oldSelectItemPos = -1;
				selectItemPos = -1;
				lastSelectView = null;
				setDatas(jyData, colors);
				hideNetReqDialog();
		}

		@Override
		protected void onServerError(com.fennovik.common.protocol.service.NetMsg msg) {
			hideNetReqDialog();
			isSuccess = false;
			super.onServerError(msg);
		}

		@Override
		protected void onParseError(com.fennovik.common.protocol.service.NetMsg msg) {
			hideNetReqDialog();
			isSuccess = false;
			super.onParseError(msg);
		}

		@Override
		protected void onConnError(com.fennovik.common.protocol.service.NetMsg msg) {
			hideNetReqDialog();
			isSuccess = false;
			super.onConnError(msg);
		}

		@Override
		protected void onNetError(com.fennovik.common.protocol.service.NetMsg msg) {
			hideNetReqDialog();
			isSuccess = false;
			super.onNetError(msg);
		}

		@Override
		protected void onSentTimeout(com.fennovik.common.protocol.service.NetMsg msg) {
			hideNetReqDialog();
			isSuccess = false;
			super.onSentTimeout(msg);
		}
	}
		public class BtnOnclickListener implements View.OnClickListener {

			@Override
			public void onClick(View v) {
				Configs.updateRZRQLastTradeTime();
				switch (v.getId()) {
				case R.id.btn_one:
					// A non-negative selection indexes the response arrays directly, so
					// selectItemPos must stay within resp_wNum rows of the current bdzqcx.
					if(selectItemPos >= 0) {
						String stockCode = bdzqcx.resp_sZQDM_s[JY_RZRQ_BDZQCXActivity.this.selectItemPos];
						String stockName = bdzqcx.resp_wsZQMC_s[JY_RZRQ_BDZQCXActivity.this.selectItemPos];
						ViewParams.bundle.putString("HQ_STOCKCODE", stockCode);
						ViewParams.bundle.putString("HQ_STOCKNAME", stockName);
						// Both buttons pass the same code, name and target screen and differ only
						// in this JY_MM value.
						ViewParams.bundle.putInt("JY_MM", 0x12);
						JY_RZRQ_BDZQCXActivity.this.goTo(KActivityMgr.JY_RZRQ_TRADE_BUY_SALE, null, -1, false);
					}
					else if(isSuccess && bdzqcx.resp_wNum>0){
						SysInfo.showMessage(JY_RZRQ_BDZQCXActivity.this,Res.getString(R.string.err_noselect_cx));
					}
					else{
						SysInfo.showMessage(JY_RZRQ_BDZQCXActivity.this, Res.getString(R.string.err_noresult));
					}
					break;
				 
				case R.id.btn_three:
					if(selectItemPos >= 0) {
						String stockCode = bdzqcx.resp_sZQDM_s[JY_RZRQ_BDZQCXActivity.this.selectItemPos];
						String stockName = bdzqcx.resp_wsZQMC_s[JY_RZRQ_BDZQCXActivity.this.selectItemPos];
						ViewParams.bundle.putString("HQ_STOCKCODE", stockCode);
						ViewParams.bundle.putString("HQ_STOCKNAME", stockName);
						ViewParams.bundle.putInt("JY_MM", 0x13);
						JY_RZRQ_BDZQCXActivity.this.goTo(KActivityMgr.JY_RZRQ_TRADE_BUY_SALE, null, -1, false);
					}
					else if(isSuccess && bdzqcx.resp_wNum>0){
						SysInfo.showMessage(JY_RZRQ_BDZQCXActivity.this,"请选择相关的条目！");
					}
					else{
						SysInfo.showMessage(JY_RZRQ_BDZQCXActivity.this, "无满足条件数据.....");
					}
					break;
				default:
					// Any other view id shows the no-data message.
					SysInfo.showMessage(JY_RZRQ_BDZQCXActivity.this, "无满足条件数据.....");
					break;
				}
			}
		}

		private class UserStockOnItemClickListener implements AdapterView.OnItemClickListener {
			@Override
			public void onItemClick(AdapterView<?> parent, final View view,
					final int position, final long id) {
				Configs.updateRZRQLastTradeTime();
				 
				// The selection is taken from the row id, not the position argument, and later
				// used as an index into the response arrays.
				selectItemPos = (int) id;
				jySLVAdapter.setSelectedItem(selectItemPos);
				 
				// a second click on the selected row clears the selection
				if (selectItemPos != oldSelectItemPos) {
					oldSelectItemPos = selectItemPos;
					if(lastSelectView != null) {
						lastSelectView.setBackgroundColor(Color.WHITE);
					}
					view.setBackgroundColor(Res.getColor(R.color.item_clicked_color));
					ycNum++;
					lastSelectView = view;
				} else {
					view.setBackgroundColor(Color.WHITE);
					ycNum--;
					oldSelectItemPos = -1;
					selectItemPos = -1;
					lastSelectView = null;
				}
			}
		}
	}
