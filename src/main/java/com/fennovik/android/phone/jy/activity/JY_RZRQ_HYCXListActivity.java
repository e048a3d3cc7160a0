/*
 * Shows the records returned by a contract query ("合约查询") in a ScrollListView and lets the user
 * act on one selected record through four bottom buttons. Each onResume re-reads the query
 * parameters from ViewParams.bundle, clears the selection and list, and calls req().
 * HYCXNetListener then stores the reply in hycx, fills jyData and colors through RZRQViewControl,
 * and pushes them to the adapter. The value of hylb picks the column set and whether the buttons
 * appear. Row taps set selectItemPos, which the button listener and setButtonState read. When go
 * is one of three codes, a tap instead sends the record back to the screen named by go.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.JyQueryFieldsConfigs;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.viewadapter.RZRQSLVAdapter;
import com.fennovik.android.phone.viewcontrol.RZRQViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYHYCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.StringUtils;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

/**
 * Implements OnScrollListener so that onScroll can recolor lastSelectView as the selected row
 * moves into or out of view.
 */
public class JY_RZRQ_HYCXListActivity extends RZRQQueryActivity implements AbsListView.OnScrollListener{
	private Button btn_four;
	private Button btn_three;
	private Button btn_two;
	private Button btn_one;
	private LinearLayout btn_layout;
	
	// jyData的dataLen
	private int dataLen = 20;
	/**
	 * Column count of each colors row; colors starts with zero rows and is replaced with one row
	 * per record on each successful reply.
	 */
	private int showDataLen = 20;
	private int[][] colors = new int[0][showDataLen];
	
	/**
	 * Writes hycx, jyData, colors and isSuccess when a reply or error arrives for the request sent
	 * by req().
	 */
	private HYCXNetListener hycxListener = new HYCXNetListener(this); 
	private JYHYCXProtocol hycx;
	private boolean isYPC = false;
	private boolean isWPC = false;
	
	private String qsrq;
	private String zzrq;
	private String hylb;
	private String hyfx;
	/**
	 * Row picked by the previous tap, or -1 for none; onItemClick compares it with the new tap to
	 * detect a second tap on the same row.
	 */
	private int oldSelectItemPos;
	/**
	 * Index into hycx's parallel response arrays; -1 means nothing is selected and the bottom
	 * buttons do nothing.
	 */
	private int selectItemPos;
	private View lastSelectView;
	
	private BtnOnclickListener btn_listener = new BtnOnclickListener();
	
	/**记录查询合约信息是否成功*/
	private boolean isSuccess = true;
	
	/**
	 * Sets modeID and hides the bottom navigation bar before any lifecycle callback runs.
	 */
	public JY_RZRQ_HYCXListActivity() {
		modeID = KActivityMgr.JY_RZRQ_ZHCX_HYLIST;
		setBottomNavBarVisible(false);
	}

	/**
	 * 底部按钮点击监听器
	 */
	public class BtnOnclickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			Configs.updateRZRQLastTradeTime();
			int btnID = v.getId();
			// With no selection, the prompt appears only if the last query succeeded with at least
			// one record, so after an error or an empty result the click is silently ignored.
			if(selectItemPos < 0){
				if(isSuccess && hycx != null && hycx.resp_wNum > 0) {
					SysInfo.showMessage(JY_RZRQ_HYCXListActivity.this, "请选择相应的条目！");
				}
				NBSEventTraceEngine.onClickEventExit();
				return;
			}
			// Each branch copies the selected record's fields from the parallel arrays into
			// ViewParams.bundle before goTo; btn_one also sets JY_MM to 20.
			if (btnID == btn_one.getId()) {
				ViewParams.bundle.putString("HQ_STOCKCODE", hycx.resp_sZQDM_s[selectItemPos]);
				ViewParams.bundle.putString("HQ_STOCKNAME", hycx.resp_wsZQMC_s[selectItemPos]);
				ViewParams.bundle.putString("JY_HYBH", hycx.resp_sHYBH_s[selectItemPos]);
				ViewParams.bundle.putString("RZRQ_YHSL", hycx.resp_sCJSL_s[selectItemPos]);
				ViewParams.bundle.putInt("JY_MM", 20);
				goTo(KActivityMgr.JY_RZRQ_TRADE_MQHQ, ViewParams.bundle, -1, false);
			} else if (btnID == btn_two.getId()) {
				ViewParams.bundle.putString("HQ_STOCKCODE", hycx.resp_sZQDM_s[selectItemPos]);
				ViewParams.bundle.putString("JY_HYBH", hycx.resp_sHYBH_s[selectItemPos]);
				ViewParams.bundle.putInt("JY_MM", 21);
				ViewParams.bundle.putString("RZRQ_YHJE", hycx.resp_sCJJE_s[selectItemPos]);
				goTo(KActivityMgr.JY_RZRQ_HQHK_TRADE_BUY_SALE, ViewParams.bundle, -1, false);
			} else if (btnID == btn_three.getId()) {
				ViewParams.bundle.putString("JY_HYBH", hycx.resp_sHYBH_s[selectItemPos]);
				ViewParams.bundle.putString("RZRQ_YHJE", hycx.resp_sCJJE_s[selectItemPos]);
				// Passes null as the bundle argument, even though it has just written the contract
				// number and amount into ViewParams.bundle.
				goTo(KActivityMgr.JY_RZRQ_HQHK_ZJHK, null, -1, false);
			} else if (btnID == btn_four.getId()) {
				ViewParams.bundle.putString("HQ_STOCKCODE", hycx.resp_sZQDM_s[selectItemPos]);
				ViewParams.bundle.putString("JY_HYBH", hycx.resp_sHYBH_s[selectItemPos]);
				ViewParams.bundle.putString("RZRQ_YHSL", hycx.resp_sCJSL_s[selectItemPos]);
				goTo(KActivityMgr.JY_RZRQ_HQHK_ZJHQ, ViewParams.bundle, -1, false);
			}
			NBSEventTraceEngine.onClickEventExit();
		}
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.jy_rzrq_hycxlist;
	}
	
	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tb_title.setText("合约查询");
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		
		// hylb must not be null, because equals is called on it here and in later methods.
		qsrq = ViewParams.bundle.getString("JY_WTCX_START_DATE");
		zzrq = ViewParams.bundle.getString("JY_WTCX_END_DATE");
		hylb = ViewParams.bundle.getString("JY_RZRQ_HYLB");
		hyfx = ViewParams.bundle.getString("JY_RZRQ_HYFX");
		
		btn_layout = (LinearLayout) findViewById(R.id.btn_layout);
		btn_four = (Button) findViewById(R.id.btn_four);
		btn_three = (Button) findViewById(R.id.btn_three);
		btn_two = (Button) findViewById(R.id.btn_two);
		btn_one = (Button) findViewById(R.id.btn_one);

		btn_two.setOnClickListener(btn_listener);
		btn_four.setOnClickListener(btn_listener);
		btn_one.setOnClickListener(btn_listener);
		btn_three.setOnClickListener(btn_listener);
		
		slv_jy = (ScrollListView) this.findViewById(R.id.slv_fund_cd);
		
		if (slv_jy != null) {
			// An adapter is created only when hylb is "02" or "1".
			if (hylb.equals("02")) { // 未偿
				jySLVAdapter = new RZRQSLVAdapter(this, RZRQViewControl.rzrq_hycx_titles(), jyData, colors, showDataLen, new UserStockOnItemClickListener(), null, this);
				slv_jy.setAdapter(jySLVAdapter);
			} else if (hylb.equals("1")) { // 已偿
				jySLVAdapter = new RZRQSLVAdapter(this, RZRQViewControl.rzrq_hycx_ypc_titles(), jyData, colors, showDataLen, new UserStockOnItemClickListener(), null, this);
				slv_jy.setAdapter(jySLVAdapter);
			}
		}
	}
	
	private void req() {
		showNetReqDialog(this);

		int cmdVersion = JyQueryFieldsConfigs.get_jy_hycx_cmdversion();
		// For "02" the date fields are blanked, so the request carries no date range; onResume
		// reloads them from the bundle each time.
		if (hylb.equals("02")) {
			qsrq = "";
			zzrq = "";
		}
		
		// The reply arrives later on hycxListener, and each of its callbacks hides the dialog
		// shown above.
		JYReq.reqHYCX("Z", TradeUserMgr.getTradeAccount(2),
							TradeUserMgr.getTradePwd(2),
							TradeUserMgr.getRZRQDeptCode(),
							TradeUserMgr.getRZRQCusomerNo(),
							"", hyfx, hylb, "", "",
							qsrq, zzrq, 0, 0,
							"5", "", hycxListener, "rzrq_hycx",cmdVersion);
	}
	
	/**
	 * Runs every time the screen is shown, including on return from the screens the buttons open,
	 * so the query is re-sent each time.
	 */
	@Override
	protected void onResume() {
		go = ViewParams.bundle.getInt("GO");
		qsrq = ViewParams.bundle.getString("JY_WTCX_START_DATE");
		zzrq = ViewParams.bundle.getString("JY_WTCX_END_DATE");
		hylb = ViewParams.bundle.getString("JY_RZRQ_HYLB");
		hyfx = ViewParams.bundle.getString("JY_RZRQ_HYFX");
		
		// The button bar shows only when the screen was not opened to pick a record and hylb is
		// not "1".
		if(!isFromInputForm()) {
			if(hylb.equals("1"))
				btn_layout.setVisibility(View.GONE);
			else
				btn_layout.setVisibility(View.VISIBLE);
		} else {
			btn_layout.setVisibility(View.GONE);
		}
		
		if (btn_title_right != null) {
			if (isFromInputForm()) {
				btn_title_right.setVisibility(View.GONE);
			} else {
				btn_title_right.setVisibility(View.VISIBLE);
				btn_title_right.setText("重查");
			}
		}
		// The selection is cleared before reloading so a stale index is not applied to the new
		// reply.
		oldSelectItemPos = -1;
		selectItemPos = -1;
		lastSelectView = null;

		slv_jy.srcoll(0);
		slv_jy.reSet();
		
		if (hylb.equals("02")) { // 未偿
			jySLVAdapter.setTitles(RZRQViewControl.rzrq_hycx_titles());
		} else if (hylb.equals("1")) { // 已偿
			jySLVAdapter.setTitles(RZRQViewControl.rzrq_hycx_ypc_titles());
		}
		// Shows an empty list with zero rows until the reply arrives.
		jySLVAdapter.setDatas(new String[0][dataLen],colors);
		jySLVAdapter.notifyDataSetChanged();
		
		req();
		super.onResume();
	}
	
	private void changeSelectItemColor(View currView) {
		
	}
	
	private class HYCXNetListener extends UINetReceiveListener {

		public HYCXNetListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg netMsg, AProtocol protocol) {
			hycx = (JYHYCXProtocol) protocol;
			isSuccess = true;
			// Sized by the record count; for example, 3 records give jyData and colors 3 rows of
			// 20 entries each.
			jyData = new String[hycx.resp_wNum][dataLen];
			colors = new int[hycx.resp_wNum][showDataLen];
			// This local dataLen hides the field and holds the record count.
			int dataLen = hycx.resp_wNum;
			if (dataLen == 0) {
				hideNetReqDialog();
				SysInfo.showMessage(JY_RZRQ_HYCXListActivity.this, Res.getString(R.string.err_noresult));
				// On an empty reply the zero-row arrays are not passed to the adapter; the adapter
				// is only marked invalidated.
				jySLVAdapter.notifyDataSetInvalidated();
				oldSelectItemPos = -1;
				selectItemPos = -1;
				btn_layout.setVisibility(View.GONE);
			} else {
				btn_layout.setVisibility(isFromInputForm() == true ? View.GONE : View.VISIBLE);
				
				if (hylb.equals("02")) { // 未偿
					RZRQViewControl.rzrq_hycx_data(hycx, jyData, colors);
				} else if (hylb.equals("1")) { // 已偿
					btn_layout.setVisibility(View.GONE);
					
					RZRQViewControl.rzrq_hycx_ypc_data(hycx, jyData, colors);
				}
	
				// The buttons start from the first record's status and direction, which matches
				// row 0 being preselected below.
				setButtonState(((JYHYCXProtocol) protocol).resp_sRZRQZT_s[0],
						((JYHYCXProtocol) protocol).resp_sRZRQFX_s[0]);
				
				// This decides the final bar visibility and overrides the settings made earlier in
				// this branch.
				if (hylb.equals("02") && !isFromInputForm()) {
					btn_layout.setVisibility(View.VISIBLE);
				} else {
					btn_layout.setVisibility(View.GONE);
				}
				
				// The old highlighted view is reset to white because the rows are rebuilt.
				if(lastSelectView != null) {
					lastSelectView.setBackgroundColor(Color.WHITE);
				}
				oldSelectItemPos = -1;
				selectItemPos = -1;
				// Row 0 is selected automatically, so the buttons act on the first record without
				// a tap. oldSelectItemPos stays -1, so a first tap on row 0 counts as a new
				// selection, not a deselect.
				selectItemPos = 0;
				jySLVAdapter.setSelectedItem(selectItemPos);
				selectItemPos = 0;
				setDatas(jyData, colors);
				hideNetReqDialog();
			}
		}
		
		@Override
		protected void onServerError(NetMsg netMsg) {
			super.onServerError(netMsg);
			// Every error callback sets isSuccess to false, which silences the selection prompt;
			// hycx keeps the previous reply.
			isSuccess = false;
			hideNetReqDialog();
		}
		
		@Override
		protected void onParseError(NetMsg netMsg) {
			super.onParseError(netMsg);
			isSuccess = false;
			hideNetReqDialog();
		}
		
		@Override
		protected void onConnError(NetMsg netmsg) {
			super.onConnError(netmsg);
			isSuccess = false;
			hideNetReqDialog();
		}
		
		@Override
		protected void onNetError(NetMsg netmsg) {
			super.onNetError(netmsg);
			isSuccess = false;
			hideNetReqDialog();
		}
		
		@Override
		protected void onSentTimeout(NetMsg netmsg) {
			super.onSentTimeout(netmsg);
			isSuccess = false;
			hideNetReqDialog();
		}
	}
	
	/**
	 * 根据合约状态和合约方向显示底部按钮
	 * @param hyzt 合约状态
	 * @param hyfxState 合约方向
	 */
	protected void setButtonState(String hyzt, String hyfxState) {
		// Example: hyzt "0" with direction "0" shows two and three; with direction "1" it shows
		// one and four. hyzt "1", a null hyzt, or an empty direction hides all four. Any other
		// non-empty direction leaves visibility unchanged.
		if (hyzt != null && !hyzt.equals("1") && !StringUtils.isEmpty(hyfxState)){
			if(hyfxState.equals("0")) {
				btn_two.setVisibility(View.VISIBLE);
				btn_three.setVisibility(View.VISIBLE);
				btn_one.setVisibility(View.GONE);
				btn_four.setVisibility(View.GONE);
			} else if(hyfxState.equals("1")){
				btn_two.setVisibility(View.GONE);
				btn_three.setVisibility(View.GONE);
				btn_one.setVisibility(View.VISIBLE);
				btn_four.setVisibility(View.VISIBLE);
			}
		} else {
			btn_one.setVisibility(View.GONE);
			btn_three.setVisibility(View.GONE);
			btn_two.setVisibility(View.GONE);
			btn_four.setVisibility(View.GONE);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		Configs.updateRZRQLastTradeTime();
		// Acts only when the list has more rows than are visible. For example, with
		// firstVisibleItem 5 and visibleItemCount 10, a selection of 12 is highlighted and 16
		// turns white.
		if(totalItemCount > visibleItemCount && lastSelectView != null) {
			if(selectItemPos >= firstVisibleItem && selectItemPos < (visibleItemCount + firstVisibleItem)) {
				lastSelectView.setBackgroundColor(Res.getColor(R.color.item_clicked_color));
			}else {
				lastSelectView.setBackgroundColor(Color.WHITE);
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		
	}
	
	private class UserStockOnItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			NBSEventTraceEngine.onItemClickEnter(view, position, this);
			Configs.updateRZRQLastTradeTime();
			// The row id, not the position, is used as the index into the response arrays.
			selectItemPos = (int) id;
			jySLVAdapter.setSelectedItem(selectItemPos);
			// Tapping the selected row again clears the highlight, oldSelectItemPos and
			// selectItemPos, so the buttons no longer act on it.
			if (selectItemPos != oldSelectItemPos) {
				oldSelectItemPos = selectItemPos;
				if(lastSelectView != null) {
					lastSelectView.setBackgroundColor(Color.WHITE);
				}
				view.setBackgroundColor(Res.getColor(R.color.item_clicked_color));
				lastSelectView = view;
			}else {
				view.setBackgroundColor(Color.WHITE);
				oldSelectItemPos = -1;
				selectItemPos = -1;
			}
			// Only "02" lists do more on a tap; for "1" only the highlight changes.
			if (hylb.equals("02") && selectItemPos >= 0) {
				if (isFromInputForm()) {
					// Code 1254 also sends back the stock code and name; then goTo leaves with the
					// record's contract number, amount and quantity.
					if (go == 1254) {
						ViewParams.bundle.putString("HQ_STOCKCODE", hycx.resp_sZQDM_s[selectItemPos]);
						ViewParams.bundle.putString("HQ_STOCKNAME", hycx.resp_wsZQMC_s[selectItemPos]);
					}
					ViewParams.bundle.putString("JY_HYBH", hycx.resp_sHYBH_s[selectItemPos]);
					ViewParams.bundle.putString("RZRQ_YHJE", hycx.resp_sCJJE_s[selectItemPos]);
					ViewParams.bundle.putString("RZRQ_YHSL", hycx.resp_sCJSL_s[selectItemPos]);
					goTo(go, ViewParams.bundle , -1, true);
					NBSEventTraceEngine.onItemClickExit(view, position);
					return;
				} else {
					// Setting GO to -1 makes the next onResume load go as -1, so isFromInputForm
					// returns false.
					ViewParams.bundle.putInt("GO", -1);
				}

				// The buttons are refreshed from the tapped record's own status and direction.
				setButtonState(hycx.resp_sRZRQZT_s[selectItemPos],
						hycx.resp_sRZRQFX_s[selectItemPos]);
			}
			NBSEventTraceEngine.onItemClickExit(view, position);
		}
	}
	
	@Override
	protected void onTitleRightButtonClick(View v) {
		Configs.updateRZRQLastTradeTime();
		// Opens JY_RZRQ_ZHCX_HYCX with the current bundle, which still holds the query parameters
		// read above.
		goTo(KActivityMgr.JY_RZRQ_ZHCX_HYCX, ViewParams.bundle, -1, true);
	}
	
	/**
	 * True for the three go codes under which a tap returns the record to the caller instead of
	 * enabling the buttons.
	 */
	private boolean isFromInputForm() {
		return go == 1254 || 
				go == 1245 || 
				go == 1246 ;
	}
	
	@Override
	protected void checkLoginStatus() {
	}
}
