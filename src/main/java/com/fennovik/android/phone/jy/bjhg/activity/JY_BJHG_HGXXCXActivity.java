/*
 * Lists 报价回购 information in a scrolling table, where the user picks one row and presses the buy
 * button to open JY_BJHG_MR. onResume sends the query and clears the table and the selection.
 * HQNetListener stores the full reply in BjhgMgr, rebuilds the string and color grids, and resets
 * the selection. The row click listener and onScroll share selectItemPos, oldSelectItemPos and
 * lastSelectView to keep a single highlighted row. BtnOnclickListener passes only the selected
 * index through ViewParams.bundle, and isSuccess decides which hint it shows when nothing is
 * selected.
 */
package com.fennovik.android.phone.jy.bjhg.activity;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.jy.activity.JYQueryActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.android.phone.viewcontrol.JYViewControl;
import com.fennovik.common.adnroid.userdata.BjhgMgr;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYBJHGXXCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

/**
 * 报价回购信息查询
 * 
 * 
 */
public class JY_BJHG_HGXXCXActivity extends JYQueryActivity implements AbsListView.OnScrollListener{
	private JYBJHGXXCXProtocol jyhgxxcx;
	private Button btn_mr, btn_mc;
	// ListView中所显示的列数
	private int dataLen = 15;
	private int showDataLen = 11;
	private String[][] jyData = new String[0][dataLen];
	private int[][] colors = new int[0][showDataLen];
	private HQNetListener listener = new HQNetListener(this);
	/**
	 * Both positions are -1 when no row is selected, and they are equal while a row is
	 * highlighted.
	 */
	private int oldSelectItemPos = -1;
	private int selectItemPos = -1;
	private View lastSelectView;
	/**
	 * Stays false until a reply succeeds; the button reads jyhgxxcx only when this is true, so it
	 * never touches a null protocol before the first reply.
	 */
	private boolean isSuccess = false;
	
	public JY_BJHG_HGXXCXActivity() {
		// 模块ID
		modeID = KActivityMgr.JY_BJHG_HGXXCX;
		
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
		tb_title.setText("报价回购信息查询");
		tb_title.setEnabled(false);
		if (null != btn_title_right) {
			btn_title_right.setText(Res.getString(R.string.btn_trade_exit));
		}
		this.setTitleView(titleView);
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		btn_mr = (Button) findViewById(R.id.btn_jy_bjhg_handle);
		if (null != btn_mr) {
			btn_mr.setText("报价回购买入");
		}
		btn_mr.setOnClickListener(new BtnOnclickListener());
		btn_mc = (Button) findViewById(R.id.btn_jy_bjhg_qc);
		btn_mc.setVisibility(View.GONE);
		slv_jy = (ScrollListView) findViewById(R.id.slv_jy_bjhg_handle);
		// The adapter receives the row click listener and also this activity, which implements
		// OnScrollListener.
		if (null != slv_jy) {
			// “滚动视图适配器”初始化，并为其绑定数据
			jySLVAdapter = new JYSLVAdapter(JY_BJHG_HGXXCXActivity.this, JYViewControl.jy_bjhgxx_titles(), jyData,
					colors, showDataLen, new UserStockOnItemClickListener(),null,this);
			// 将数据绑定到滚动视图
			slv_jy.setAdapter(jySLVAdapter);
		}
	}

	@Override
	protected void onResume() {
		this.req();
		
		// Selection is cleared on every resume, so a row index from an earlier visit cannot reach
		// the buy screen while the new reply is pending.
		oldSelectItemPos = -1;
		selectItemPos = -1;
		lastSelectView = null;
		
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

	// "网络请求"方法
	private void req() {
		// 显示通讯对话框
		showNetReqDialog(this);

		// Passes a fixed 0 as the last argument; the reply arrives through listener.
		JYReq.reqBJHGXXCX("Z", TradeUserMgr.getTradeAccount(1), TradeUserMgr
				.getTradePwd(1), TradeUserMgr.getDeptCode(), TradeUserMgr
				.getCusomerNo(), null, null,
				listener, "jy_bjhgxx", 0);
	}

	private class HQNetListener extends UINetReceiveListener {
		public HQNetListener(Activity activity) {
			super(activity);
		}

		protected void onSuccess(NetMsg netMsg, AProtocol aProtocol) {
			jyhgxxcx = (JYBJHGXXCXProtocol) aProtocol;
			isSuccess = true;
			// An empty reply shows the no-result message but still falls through, producing
			// zero-row grids and an empty table.
			if (jyhgxxcx.resp_wNum == 0) {
				// 隐藏通讯对话框
				hideNetReqDialog();
				// 显示信息
				SysInfo.showMessage(activity, Res.getString(R.string.err_noresult));
				jySLVAdapter.notifyDataSetInvalidated();
				oldSelectItemPos = selectItemPos = -1;
			}
			
			// Saves the whole reply in BjhgMgr before the grids are rebuilt; the buy screen later
			// receives only a row index into it.
			initBjhg(jyhgxxcx);
			jyData = new String[jyhgxxcx.resp_wNum][showDataLen];
			colors = new int[jyhgxxcx.resp_wNum][showDataLen];
			JYViewControl.jy_bjhgxx_data(jyhgxxcx, jyData, colors);
			// The old highlight is repainted white and the selection reset, because the new rows
			// replace the old ones and an old index could point at a different record.
			if(lastSelectView != null){
				lastSelectView.setBackgroundColor(Color.WHITE);
			}
			
			oldSelectItemPos = selectItemPos = -1;
			lastSelectView = null;
			slv_jy.reSet();
			slv_jy.srcoll(0);
			// 刷新网格数据
			setDatas(jyData, colors);
			// 隐藏通讯对话框
			hideNetReqDialog();
		}

		@Override
		protected void onServerError(NetMsg netMsg) {
			hideNetReqDialog();
			// Every failure callback clears isSuccess, so the button then reports no data even if
			// an earlier reply had rows. It also shows the callback's name as a message before the
			// base handling runs.
			isSuccess = false;
			SysInfo.showMessage(JY_BJHG_HGXXCXActivity.this, "onServerError");
			super.onServerError(netMsg);
		}

		@Override
		protected void onParseError(NetMsg netMsg) {
			hideNetReqDialog();
			isSuccess = false;
			SysInfo.showMessage(JY_BJHG_HGXXCXActivity.this, "onParseError");
			super.onParseError(netMsg);
		}

		@Override
		protected void onConnError(NetMsg netMsg) {
			hideNetReqDialog();
			isSuccess = false;
			SysInfo.showMessage(JY_BJHG_HGXXCXActivity.this, "onConnError");
			super.onConnError(netMsg);
		}

		@Override
		protected void onNetError(NetMsg netMsg) {
			hideNetReqDialog();
			isSuccess = false;
			SysInfo.showMessage(JY_BJHG_HGXXCXActivity.this, "onNetError");
			super.onNetError(netMsg);
		}

		@Override
		protected void onSentTimeout(NetMsg netMsg) {
			hideNetReqDialog();
			isSuccess = false;
			SysInfo.showMessage(JY_BJHG_HGXXCXActivity.this, "onSentTimeout");
			super.onSentTimeout(netMsg);
		}
	}
	
	private class UserStockOnItemClickListener implements AdapterView.OnItemClickListener {
		public void onItemClick(AdapterView<?> adapterView, View view, int p, long id) {
			Configs.updateLastTradeTime();
			// The row id is used as the selection index. For example, tapping row 2 with nothing
			// selected sets both positions to 2 and highlights it. Tapping row 2 again matches
			// oldSelectItemPos, so it turns white and both positions return to -1. Tapping row 4
			// instead unpaints the row 2 view and highlights row 4.
			selectItemPos = (int) id;
			jySLVAdapter.setSelectedItem(selectItemPos);
			if(selectItemPos != oldSelectItemPos){
				oldSelectItemPos = selectItemPos;
				if(lastSelectView != null){
					lastSelectView.setBackgroundColor(Color.WHITE);
				}
				view.setBackgroundColor(Res.getColor(R.color.item_clicked_color));
				lastSelectView = view;
			}else {
				// On deselect, lastSelectView still holds this view, but onScroll keeps it white
				// because -1 is below any visible position.
				view.setBackgroundColor(Color.WHITE);
				oldSelectItemPos = -1;
				selectItemPos = -1;
			}
		}
	}
	
	public class BtnOnclickListener implements View.OnClickListener {
		public void onClick(View v) {
			Configs.updateLastTradeTime();
			switch (v.getId()) {
			case R.id.btn_jy_bjhg_handle:
				// A selected row wins. Otherwise isSuccess is checked first, so jyhgxxcx is read
				// only after a successful reply, and the two messages tell "choose a record" apart
				// from "no matching data".
				if (selectItemPos >= 0) {
					ViewParams.bundle.putInt("JY_BJHG_Info_ID", selectItemPos);
					goTo(KActivityMgr.JY_BJHG_MR, null, -1, false);
				}else if(isSuccess && jyhgxxcx.resp_wNum > 0){
					SysInfo.showMessage(JY_BJHG_HGXXCXActivity.this, "请选择正确记录进行操作");
				}else{
					SysInfo.showMessage(JY_BJHG_HGXXCXActivity.this, "无满足条件数据.....");
				}
				break;
			}
		}
	}
	private void initBjhg(JYBJHGXXCXProtocol jy_jyhgxxcx) {
		if(null != jy_jyhgxxcx)
		{
			BjhgMgr.setBJHGInfoData(jy_jyhgxxcx);
		}
	}
	

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Acts only when the list is longer than the screen. The held view is highlighted while
		// selectItemPos lies in [firstVisibleItem, firstVisibleItem + visibleItemCount) and white
		// otherwise; for example, first 5 with 8 visible covers rows 5 to 12, so selection 13
		// leaves it white.
		if(totalItemCount>visibleItemCount){	//总记录数超出一屏时效果才明显
			if(lastSelectView != null){
				if(selectItemPos>=firstVisibleItem && selectItemPos<(firstVisibleItem+visibleItemCount)){
					lastSelectView.setBackgroundColor(Res.getColor(R.color.item_clicked_color));
				}else{
					lastSelectView.setBackgroundColor(Color.WHITE);
				}
			}
		}
		
		
	}
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		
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
