/*
 * Shows a holdings table for the 持仓查询 screen and lets the user pick a row before opening a trade
 * screen. Each onResume and each refresh tap sends one JYReq.reqCCCX request, and HQNetListener
 * turns the reply into the adapter's row and colour arrays. The latest reply in jycccx, the
 * selection indices and lastSelectView are shared by the item-click, scroll and button handlers.
 * The buttons read the selected row from jycccx, copy its code and name into ViewParams.bundle,
 * and then navigate.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.android.phone.viewcontrol.RZRQViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYCCCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.log.Logger;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

import java.util.HashMap;

public class JY_RZRQ_CCCXActivity extends JYQueryActivity implements
								AbsListView.OnScrollListener{
	
	/**
	 * Gets the reply to every req() call, whether req() runs from the refresh button or from the
	 * thread that onResume starts.
	 */
	private HQNetListener listener = new HQNetListener(this);
	
	private View layout_2;

	private FrameLayout title_btn_refresh;
	private Button btn_title_refresh;

	/**
	 * Holds the last successful reply and is assigned only in onSuccess. Item clicks and the
	 * buttons use it to turn a selected index into a security code and name.
	 */
	private JYCCCXProtocol jycccx;

	Thread requThread;
	/**
	 * Lets onResume run req() off the UI thread; a new Thread wraps this runnable on every resume.
	 */
	Runnable requRunnable = new Runnable() {
		@Override
		public void run() {
			req();
		}
	};
	private Button btn_mr;
	private Button btn_mc;
	private Button btn_mqhk;
	/**
	 * Holds the one row view currently painted with the highlight colour; it is reset to white
	 * before it is replaced or forgotten.
	 */
	View lastSelectView;
	
	private int times=0;
	
	private boolean isSelect=false;
	
	private HashMap<String, Integer> mapPosition = new HashMap<String, Integer>();

	/**
	 * 初始化,做一些数据上的准备
	 * 
	 */
	public JY_RZRQ_CCCXActivity() {
		super();
		modeID = KActivityMgr.JY_RZRQ_ZHCX_CCCX;
		// The table has 15 columns, and the arrays start with zero rows, so the adapter shows an
		// empty table until a reply arrives.
		dataLen = 15;// 交易得到的数据长度
		showDataLen = 15;
		jyData = new String[0][dataLen];
		colors = new int[0][showDataLen];
	}
	@Override
	protected int getLayoutId() {
		return R.layout.rzrq_cccx;
	}
	@Override
	protected void onInitTitle() {	

		super.onInitTitle();
		btn_title_left.setText(R.string.btn_fh); 
		tb_title.setText("持仓查询");
		if (btn_title_right != null) {
			btn_title_right.setVisibility(View.GONE);
		}

		title_btn_refresh = (FrameLayout) findViewById(R.id.ll_btn_refresh);
		btn_title_refresh = (Button) findViewById(R.id.btn_title_refresh);
		//设置刷新按钮可见
		title_btn_refresh.setVisibility(View.VISIBLE);
		//控制自定义刷新按钮的监听事件
		btn_title_refresh.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				// Refresh clears the selection before it requests again, so the next tap on any
				// row counts as a new selection. Unlike onResume, it calls req() directly on the
				// click thread.
				showNetReqDialog(JY_RZRQ_CCCXActivity.this);
				oldSelectItemPos=-1;
				selectItemPos=-1;
				if (lastSelectView != null) {
					lastSelectView.setBackgroundColor(Color.WHITE);
				}
				lastSelectView = null;
				req();			
				NBSEventTraceEngine.onClickEventExit();
			}
		});
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();

		slv_jy = (ScrollListView) findViewById(R.id.slv_jycccx);
		LayoutInflater layoutInflater = this.getLayoutInflater();
		layout_2 = layoutInflater.inflate(R.layout.jy_slv_item_ll,
				(ViewGroup) this.getWindow().getDecorView(), false);
		// The adapter takes the fixed column titles, the current data and colour arrays, and the
		// row-click listener that keeps the selection state.
		jySLVAdapter = new JYSLVAdapter(
				JY_RZRQ_CCCXActivity.this,
				RZRQViewControl.rzrq_cccx_titles(), jyData, colors,
				showDataLen, new UserStockOnItemClickListener(), null,this);
		slv_jy.setAdapter(jySLVAdapter);
		
		btn_mr = (Button) findViewById(R.id.btn_jy_cccx_mr);
		btn_mc = (Button) findViewById(R.id.btn_jy_cccx_mc);
		btn_mqhk = (Button) findViewById(R.id.btn_jy_cccx_mqhk);
		// Each button gets its own listener instance, and the shared handler branches on the view
		// id.
		btn_mr.setOnClickListener(new BtnOnclickListener());
		btn_mc.setOnClickListener(new BtnOnclickListener());
		btn_mqhk.setOnClickListener(new BtnOnclickListener());
		
	}
	/**
	 * A value of -1 means no row is selected. A tap whose index equals oldSelectItemPos counts as
	 * a repeat tap on the highlighted row.
	 */
	private int oldSelectItemPos=-1;
	private int selectItemPos=-1;
	@Override
	protected void onResume() {
		// The progress dialog opens and the request starts before the table is cleared, scrolled
		// to the top and unselected. Old rows are therefore gone while the reply is pending, and
		// onSuccess fills the table in again later.
		showNetReqDialog(this);
		SysInfo.closePopupWindow();
		modeID = KActivityMgr.JY_RZRQ_ZHCX_CCCX;
		requThread = new Thread(requRunnable);
		requThread.start();
		
		oldSelectItemPos=-1;
		selectItemPos=-1;
		lastSelectView = null;
		slv_jy.srcoll(0);
		int length = jyData.length;
		slv_jy.reSet();
		// Only the row data is replaced with an empty array; the existing colours array is passed
		// through unchanged.
		jySLVAdapter.setDatas(new String[0][dataLen], colors);
		jySLVAdapter.notifyDataSetInvalidated();
		
		super.onResume();
	}

	/**
	 * The body is empty and does not call super, so this screen does no login-status check of its
	 * own.
	 */
	@Override
	protected void checkLoginStatus() {

	}

	@Override
	protected void confirmLogout() {
		// The trade time is refreshed first. Only "确定" clears the login data and returns to home
		// navigation; the cancel button has a null listener.
		Configs.updateLastTradeTime();
		DialogMgr.showDialog(this, "交易提示", "确定要退出信用交易吗？", "确定", "取消", 
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,int id) {
						// 清除登录数据
						TradeUserMgr.rzrq_logout();
						KActivityMgr.instance().goTo(currentSubTabView,
								KActivityMgr.HOME_NAVIGATION, null, -1, true);
					}
				}, null);
	}
	
	@Override
	protected void onPause() {
		SysInfo.closePopupWindow();
		super.onPause();
	}
	
	/**
	 * 网络请求
	 * 
	 */
	private void req() {
		// Sends the query with the credentials at account index 2 and the department and customer
		// codes. The reply is delivered asynchronously to listener under the tag "jy_rzrq_cccx".
		JYReq.reqCCCX("Z",
				TradeUserMgr.getTradeAccount(2),
				TradeUserMgr.getTradePwd(2),
				TradeUserMgr.getRZRQDeptCode(), TradeUserMgr.getRZRQCusomerNo(),
				"", listener, "jy_rzrq_cccx");
	}

	/**
	 * 网络请求的回调类
	 * 
	 */
	private class HQNetListener extends UINetReceiveListener {

		public HQNetListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			jycccx = (JYCCCXProtocol) ptl;
			JYCCCXProtocol jy = (JYCCCXProtocol) ptl;
			int i = jy.resp_WGFcount;
			System.out.println("i="+i);
			// With zero records, the table is emptied and a message is shown.
			if (jycccx.resp_WGFcount == 0) {
				setDatas(new String[0][dataLen], colors);
				SysInfo.showMessage(activity, Res.getString(R.string.err_noresult));
				hideNetReqDialog();
				return;
			} else {
				Logger.getLogger().i("jycccxactivity", ""+jycccx.resp_WGFcount);
				// The arrays are sized from the reply's count; for example, a count of 3 gives
				// 3×15 arrays, which RZRQViewControl fills before they are handed to the adapter.
				jyData = new String[jycccx.resp_WGFcount][showDataLen];
				colors = new int[jycccx.resp_WGFcount][showDataLen];
				RZRQViewControl.rzrq_cccx_data(jycccx, jyData, colors);
				setDatas(jyData, colors);
				hideNetReqDialog();
			}
		}

		@Override
		protected void onServerError(NetMsg msg) {
			// Each failure callback hides the progress dialog before it defers to the base
			// handling, so the dialog does not stay up after an error.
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
	private int position;
	private class UserStockOnItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int pos,
				long id) {
			NBSEventTraceEngine.onItemClickEnter(view, pos, this);
			
			Configs.updateRZRQLastTradeTime();
				
			// The adapter's row id, not pos, is used as the index into the reply arrays.
			position = (int)id;
			selectItemPos = (int)id;
					
			jySLVAdapter.setSelectedItem(selectItemPos);
			
			// For a new selection, the previously highlighted view goes back to white and the
			// tapped view is highlighted. A repeat tap leaves the highlight as it is.
			if (selectItemPos != oldSelectItemPos) {
				oldSelectItemPos = selectItemPos;
				if (lastSelectView != null) {
					lastSelectView.setBackgroundColor(Color.WHITE);
				}
				view.setBackgroundColor(Res.getColor(R.color.item_clicked_color));
				lastSelectView = view;
			}else if(selectItemPos < jycccx.resp_WGFcount){
				String zqdm = jycccx.resp_sZQDM_s[selectItemPos];
				String zqmc = jycccx.resp_sZQMC_s[selectItemPos];
			}
			NBSEventTraceEngine.onItemClickExit(view, pos);
		}
		

	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		Configs.updateRZRQLastTradeTime();
		// When every row fits on screen, for example 5 total and 5 visible, the early return
		// leaves the highlight as it is.
		boolean flag = totalItemCount>visibleItemCount;
		if (!flag) {
			
			return;
		}
		
		if(lastSelectView != null) {
			// Only the single stored row view is recoloured: highlighted while the selected index
			// is in [first, first + visibleCount), otherwise white. The upper bound is exclusive,
			// so with first = 4 and 5 visible rows, index 8 is the last visible one.
			if (selectItemPos >= firstVisibleItem
					&& selectItemPos < (firstVisibleItem + visibleItemCount)) {
				// 要选中的item在可见范围内
				lastSelectView.setBackgroundColor(Res
						.getColor(R.color.item_clicked_color));
			} else {
				// 要选中的item不在可见范围内
				lastSelectView.setBackgroundColor(Color.WHITE);
			}
		}

	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		
	}
	
	/**
	 * Each button writes to the shared ViewParams.bundle before goTo. JY_MM is set to 16, 17 or 21
	 * depending on the button, and the code and name are added only when a row is selected.
	 */
	public class BtnOnclickListener implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			
			Configs.updateRZRQLastTradeTime();
			
			int id = v.getId();
			if(id == R.id.btn_jy_cccx_mr){
				// The bounds check keeps selectItemPos inside the reply arrays. With -1 or a stale
				// index past the current count, only JY_MM is passed on.
				if(selectItemPos >=0 && selectItemPos < jycccx.resp_WGFcount){
					String zqdm = jycccx.resp_sZQDM_s[selectItemPos];
					String zqmc = jycccx.resp_sZQMC_s[selectItemPos];
					ViewParams.bundle.putString("HQ_STOCKCODE", zqdm);
					ViewParams.bundle.putString("HQ_STOCKNAME", zqmc);
					ViewParams.bundle.putInt("JY_MM", 16);
					JY_RZRQ_CCCXActivity.this.goTo(KActivityMgr.JY_RZRQ_TRADE_BUY_SALE, null, -1, false);
				}else{
					ViewParams.bundle.putInt("JY_MM", 16);
					JY_RZRQ_CCCXActivity.this.goTo(KActivityMgr.JY_RZRQ_TRADE_BUY_SALE, null, -1, false);
				}
			}else if(id == R.id.btn_jy_cccx_mc){
				if(selectItemPos >=0 && selectItemPos < jycccx.resp_WGFcount){
					String zqdm = jycccx.resp_sZQDM_s[selectItemPos];
					String zqmc = jycccx.resp_sZQMC_s[selectItemPos];
					ViewParams.bundle.putString("HQ_STOCKCODE", zqdm);
					ViewParams.bundle.putString("HQ_STOCKNAME", zqmc);
					ViewParams.bundle.putInt("JY_MM", 17);
					JY_RZRQ_CCCXActivity.this.goTo(KActivityMgr.JY_RZRQ_TRADE_BUY_SALE, null, -1, false);
				}else{
					ViewParams.bundle.putInt("JY_MM", 17);
					JY_RZRQ_CCCXActivity.this.goTo(KActivityMgr.JY_RZRQ_TRADE_BUY_SALE, null, -1, false);
				}
			}else if(id == R.id.btn_jy_cccx_mqhk){
				if(selectItemPos >=0 && selectItemPos < jycccx.resp_WGFcount){
					String zqdm = jycccx.resp_sZQDM_s[selectItemPos];
					String zqmc = jycccx.resp_sZQMC_s[selectItemPos];
					ViewParams.bundle.putString("HQ_STOCKCODE", zqdm);
					ViewParams.bundle.putString("HQ_STOCKNAME", zqmc);
					ViewParams.bundle.putInt("JY_MM", 21);
					// Only this branch also passes this screen's mode id under "GO", and it opens
					// a different target screen from the other two.
					ViewParams.bundle.putInt("GO", KActivityMgr.JY_RZRQ_ZHCX_CCCX);
					JY_RZRQ_CCCXActivity.this.goTo(KActivityMgr.JY_RZRQ_HQHK_TRADE_BUY_SALE, null, -1, false);
				}else{
					ViewParams.bundle.putInt("JY_MM", 21);
					JY_RZRQ_CCCXActivity.this.goTo(KActivityMgr.JY_RZRQ_HQHK_TRADE_BUY_SALE, null, -1, false);
				}
			}
			// Every branch reaches this exit call, so each enter call made at the top of the
			// handler is matched.
			NBSEventTraceEngine.onClickEventExit();
		}
		
	}
	
}
