/*
 * Shows the credit account's asset query as a scrolling table whose selected row stays
 * highlighted. Each onResume reapplies the title and calls req, which opens the loading dialog and
 * sends the query with the account and password TradeUserMgr returns for index 2. HQNetListener
 * receives the reply, sizes jyData and colors, lets RZRQViewControl fill them and passes them to
 * setDatas. The item-click listener and onScroll share selectItemPos, oldSelectItemPos and
 * lastSelectView, so the highlight follows the chosen row during scrolling. Taps, scrolls and the
 * logout prompt each call Configs.updateRZRQLastTradeTime.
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

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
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

public class JY_RZRQ_ZCCXActivity extends JYQueryActivity implements AbsListView.OnScrollListener{
	private Button btn_one;
	private Button btn_two;
	View lastSelectView;
	private View layout_2;
	private int position;
	Thread requThread;
	//资产查询
	private JYCCCXProtocol jyzccx;
	private boolean isSelect=false;
	private HashMap<String, Integer> mapPosition = new HashMap<String, Integer>();
	private int times=0;
	Runnable requRunnable = new Runnable() {
		@Override
		public void run() {
			req();
		}
	};
	private int oldSelectItemPos;
	private int selectItemPos;
	
	/**
	 * Starts with empty tables that are 15 cells wide for data and 12 for display. Both selection
	 * positions start at -1, so the first tap on any row counts as a change.
	 */
	public JY_RZRQ_ZCCXActivity(){
		super();
		modeID = KActivityMgr.JY_RZRQ_ZCCX;
		dataLen = 15;
		showDataLen = 12;
		jyData = new String[0][dataLen];
		colors = new int[0][showDataLen];
		oldSelectItemPos = -1;
		selectItemPos = -1; 
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.jycccx;
	}
	
	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		btn_title_left.setText(R.string.btn_fh);
		tb_title.setText("资产查询");
		tb_title.setEnabled(false);
		if (btn_title_right != null) {
			btn_title_right.setText(Res.getString(R.string.btn_trade_exit));
		}
	}
	
	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		slv_jy = (ScrollListView) this.findViewById(R.id.slv_jycccx);
		LayoutInflater inflater = getLayoutInflater();
		final ViewGroup root = (ViewGroup) getWindow().getDecorView();
		// Inflating against the decor view with attachToRoot false gives the row that parent's
		// layout params without adding it to the window.
		layout_2 = inflater.inflate(R.layout.jy_slv_item_ll, root,false);
		// The adapter starts with the empty arrays. Each later reply passes newly built arrays to
		// setDatas instead of creating a new adapter.
		jySLVAdapter = new JYSLVAdapter(this, RZRQViewControl.rzrq_zccx_titles(), jyData, colors, showDataLen, new UserStockOnItemClickListener(), null, this);
		slv_jy.setAdapter(jySLVAdapter);
		
		btn_one = (Button)findViewById(R.id.btn_jy_cccx_mr);
		// Both buttons of the shared layout are hidden on this screen.
		btn_one.setVisibility(View.GONE);
		
		btn_two = (Button)findViewById(R.id.btn_jy_cccx_mc);
		btn_two.setVisibility(View.GONE);
	}

	@Override
	protected void onResume() {
		super.onResume();
		onInitTitle();
		// Requesting on every resume refreshes the figures each time the screen returns, not only
		// when it is first created.
		req();
	}
	@Override
	protected void onPause() {
		SysInfo.closePopupWindow();
		super.onPause();
	}
	//请求数据
	private void req() {
		// Every listener callback closes this dialog again, on success and on each error path.
		this.showNetReqDialog(this);
		JYReq.reqZccx(TradeUserMgr.getTradeAccount(2),TradeUserMgr.getTradePwd(2),
				listener);
	}
	
	private HQNetListener listener=new HQNetListener(this);
	private class HQNetListener extends UINetReceiveListener {

		public HQNetListener(Activity activity) {
			super(activity);
		}
		protected void onSuccess(NetMsg msg, AProtocol ptl){
			jyzccx= (JYCCCXProtocol) ptl;
			// A zero count is treated as an empty result: a message is shown and the table keeps
			// its previous data.
			if(jyzccx.resp_wZJCount != 0){
				Logger.getLogger().i("jycccxactivity", jyzccx.resp_wZJCount+"");
				String[] hbdm =jyzccx.resp_sHBDM_s;
				// Only entries of resp_sHBDM_s equal to "0", "1" or "2" are counted, and that
				// count sets the row count of both arrays. For example, codes {"0","1","5"} give 2
				// rows.
				int size = 0;
				for (int i = 0; i < hbdm.length; i++) {
					if (hbdm[i].equals("0")||hbdm[i].equals("1")||hbdm[i].equals("2")) {
						size++;
					}
				}
				jyData = new String[size][showDataLen];
				colors =new int[size][showDataLen];
				RZRQViewControl.rzrq_zccx_data(jyzccx, jyData, colors);
				setDatas(jyData,colors);
				hideNetReqDialog();
			}else{
				SysInfo.showMessage(activity, Res.getString(R.string.err_noresult));
				hideNetReqDialog();
			}
		}
		/**
		 * Each error path closes the dialog first and then leaves the message to the base
		 * listener.
		 */
		protected void onServerError(NetMsg msg){
			hideNetReqDialog();
			super.onServerError(msg);
			
		}
		
		protected void onParseError(NetMsg msg){
			hideNetReqDialog();
			super.onParseError(msg);
			
		}
		protected void onConnError(NetMsg msg){
			hideNetReqDialog();
			super.onConnError(msg);
			
		}
		
		protected void onNetError(NetMsg msg){
			hideNetReqDialog();
			super.onNetError(msg);
			
		}
		
		protected void onSentTimeout(NetMsg msg){
			hideNetReqDialog();
			super.onSentTimeout(msg);
			
		}
	}
		
	//列表项点击，高亮选中行
	private class UserStockOnItemClickListener implements AdapterView.OnItemClickListener {
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			NBSEventTraceEngine.onItemClickEnter(view, position, this);
			Configs.updateRZRQLastTradeTime();
			// The row id, not the adapter position, is stored as the selection. onScroll compares
			// it with the visible range.
			JY_RZRQ_ZCCXActivity.this.position=(int) id;
			selectItemPos=(int) id;
			jySLVAdapter.setSelectedItem(selectItemPos);
			// Tapping the same row again changes no colours. Tapping a new row turns the previous
			// view white and the tapped one the clicked colour: tapping row 3 and then row 5
			// whitens row 3 and highlights row 5.
			if (selectItemPos != oldSelectItemPos) {
				oldSelectItemPos = selectItemPos;
				if (lastSelectView != null) {
					lastSelectView.setBackgroundColor(Color.WHITE);
				}
				view.setBackgroundColor(Res.getColor(R.color.item_clicked_color));
				lastSelectView = view;
			}
			NBSEventTraceEngine.onItemClickExit(view, position);
		}
	}

	//滚动时更新选中行的高亮
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		Configs.updateRZRQLastTradeTime();
		// This applies only when the list holds more items than are visible. The tapped view is
		// recoloured by whether the selected position is on screen. With first 4 and 6 visible,
		// selection 9 stays highlighted (9 < 10), while selection 10 turns white.
		if (totalItemCount > visibleItemCount && lastSelectView != null) {
			if (selectItemPos >= firstVisibleItem && selectItemPos < firstVisibleItem + visibleItemCount) {
				lastSelectView.setBackgroundColor(Res.getColor(R.color.item_clicked_color));
			} else {
				lastSelectView.setBackgroundColor(Color.WHITE);
			}
		}
	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
	/**
	 * Left empty, so this screen runs no login check of its own.
	 */
	@Override
	protected void checkLoginStatus() {
	}
	@Override
	protected void confirmLogout() {
		Configs.updateRZRQLastTradeTime();
		// On confirm the credit account is logged out and navigation goes to the home screen. The
		// null cancel listener means cancelling only closes the dialog.
		DialogMgr.showDialog(this, "交易提示",
				"确定要退出信用交易吗？", "确定", "取消",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface,
							int i) {
						//注销信用账号
						TradeUserMgr.rzrq_logout();
						KActivityMgr.instance().goTo(currentSubTabView, KActivityMgr.HOME_NAVIGATION,
								null, -1, true);
					}
				}, null);
	}
}
