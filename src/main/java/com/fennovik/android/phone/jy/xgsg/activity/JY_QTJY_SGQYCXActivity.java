/*
 * Runs a query screen that, on each resume, clears the list and sends a JYReq.reqEDCX request
 * built from the trade account, password and department code held by SGBTradeUserMgr.
 * HQNetListener receives the reply, sizes jyData and colors from resp_xged_count, fills them
 * through JYViewControl.jy_edcx_data and hands both to the list adapter, or hides the progress
 * dialog and shows the callback name on any failure. Taps toggle a single highlighted row, tracked
 * together by selectItemPos, oldSelectItemPos and lastSelectView, and onScroll repaints that view
 * from the same state. The two action buttons of the shared layout are hidden.
 */
package com.fennovik.android.phone.jy.xgsg.activity;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.jy.activity.JYQueryActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.sgb.SGBTradeUserMgr;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.android.phone.viewcontrol.JYViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYBJHGXXCXProtocol;
import com.fennovik.common.protocol.jy.JYXGSGEDCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

public class JY_QTJY_SGQYCXActivity extends JYQueryActivity implements AbsListView.OnScrollListener{
	/**
	 * dataLen is the number of columns per row in jyData; showDataLen is the number of colour
	 * entries per row and is also passed to JYSLVAdapter.
	 */
	private int dataLen=15;
	private int showDataLen=11;
	/**
	 * Both arrays start with zero rows so the adapter has valid, empty data before the first reply
	 * arrives.
	 */
	private String[][] jyData=new String[0][dataLen];
	private int[][] colors=new int[0][showDataLen];

	private JYBJHGXXCXProtocol jyhgxxcx;
	private JYXGSGEDCXProtocol edcx;

	private Button btn_mr;
	private Button btn_mc;

	/**
	 * A value of -1 in either position field means no row is selected.
	 */
	private int oldSelectItemPos=-1;
	private int selectItemPos=-1;
	private View lastSelectView;
	private boolean isSuccess=false;

	public JY_QTJY_SGQYCXActivity(){
		this.modeID = KActivityMgr.JY_QTJY_SQQYCX;
		this.setBottomNavBarVisible(false);
	}

	@Override
	protected void onInitTitle(){
		super.onInitTitle();
		tb_title.setText("申购权益查询");
		tb_title.setEnabled(false);
		// The right title button may be absent from the layout, hence the null check.
		if(btn_title_right!=null)
			btn_title_right.setText(Res.getString(R.string.btn_trade_exit));
		setTitleView(titleView);
	}

	@Override
	protected int getLayoutId(){
		return R.layout.jy_bjhg_hgcx;
	}

	@Override
	protected void onInitContentView(){
		super.onInitContentView();

		btn_mr=(Button)findViewById(R.id.btn_jy_bjhg_handle);
		if(btn_mr!=null){
			btn_mr.setVisibility(View.GONE);
		}

		btn_mc=(Button)findViewById(R.id.btn_jy_bjhg_qc);
		// The layout must contain btn_jy_bjhg_qc, because this button is used without a null
		// check.
		btn_mc.setVisibility(View.GONE);

		slv_jy=(ScrollListView)findViewById(R.id.slv_jy_bjhg_handle);
		if(slv_jy!=null){
			// The adapter receives the initial empty arrays and the row click listener that drives
			// the selection toggle.
			jySLVAdapter =new JYSLVAdapter(this, JYViewControl.get_jy_edcx_titles(), jyData, colors, showDataLen, new UserStockOnItemClickListener());
			slv_jy.setAdapter(jySLVAdapter);
		}
	}

	@Override
	protected void onResume(){
		req();
		// Clears the selection and gives the adapter a fresh zero-row array, so rows and
		// highlights from an earlier visit are not shown while the new query runs.
		oldSelectItemPos = -1;
		selectItemPos = -1;
		lastSelectView = null;
		slv_jy.srcoll(0);
		slv_jy.reSet();
		jySLVAdapter.setDatas(new String[0][dataLen], colors);
		jySLVAdapter.notifyDataSetInvalidated();
		super.onResume();
	}

	@Override
	protected void onPause(){
		SysInfo.closePopupWindow();
		super.onPause();
	}

	private void req(){
		// The progress dialog shown here is hidden by HQNetListener, in onSuccess and in each
		// error callback.
		showNetReqDialog(this);
		TradeUserMgr.getUserType();
		// Only the account, password and department code vary; every other argument is a fixed
		// literal, and "jy_phcx" is the last argument.
		JYReq.reqEDCX("Z",
				SGBTradeUserMgr.getTradeAccount(),
				SGBTradeUserMgr.getTradePwd(),
				SGBTradeUserMgr.getDeptCode(),
				"",
				"",
				"",
				"",
				"",
				new HQNetListener(this),"jy_phcx");
	}

	private class HQNetListener extends UINetReceiveListener{
		public HQNetListener(Activity context) {
			super(context);
		}
		@Override
		protected void onSuccess(NetMsg msg, AProtocol p) {
			// The cast requires the reply to be a JYXGSGEDCXProtocol.
			edcx=(JYXGSGEDCXProtocol)p;
			int len=edcx.resp_xged_count;
			// A count of zero shows a no-result message but still continues, so zero-row arrays
			// replace the old data and the list empties. For example, a count of 3 gives a 3x15
			// jyData and a 3x11 colors array.
			if(len<=0){
				SysInfo.showMessage(JY_QTJY_SGQYCXActivity.this, Res.getString(R.string.err_noresult));
			}
			jyData = new String[len][dataLen];
			colors = new int[len][showDataLen];
			JYViewControl.jy_edcx_data(edcx, jyData, colors);
			setDatas(jyData, colors);
			hideNetReqDialog();
		}

		@Override
		protected void onServerError(NetMsg msg) {
			hideNetReqDialog();
			isSuccess=false;
			SysInfo.showMessage(JY_QTJY_SGQYCXActivity.this, "onServerError");
			super.onServerError(msg);
		}
		@Override
		protected void onParseError(NetMsg msg) {
			hideNetReqDialog();
			isSuccess=false;
			SysInfo.showMessage(JY_QTJY_SGQYCXActivity.this, "onParseError");
			super.onParseError(msg);
		}
		@Override
		protected void onConnError(NetMsg msg) {
			hideNetReqDialog();
			isSuccess=false;
			SysInfo.showMessage(JY_QTJY_SGQYCXActivity.this, "onConnError");
			super.onConnError(msg);
		}
		@Override
		protected void onNetError(NetMsg msg) {
			hideNetReqDialog();
			isSuccess=false;
			SysInfo.showMessage(JY_QTJY_SGQYCXActivity.this, "onNetError");
			super.onNetError(msg);
		}
		@Override
		protected void onSentTimeout(NetMsg msg) {
			hideNetReqDialog();
			isSuccess=false;
			SysInfo.showMessage(JY_QTJY_SGQYCXActivity.this, "onSentTimeout");
			super.onSentTimeout(msg);
		}
	}

	/**
	 * Toggles the highlight. With nothing selected, tapping the row with id 2 sets both positions
	 * to 2 and colours it. Tapping it again finds 2 equal to oldSelectItemPos, so it turns white
	 * and both positions return to -1. Tapping id 4 while 2 is selected whitens lastSelectView and
	 * highlights the new row.
	 */
	private class UserStockOnItemClickListener implements AdapterView.OnItemClickListener {
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			NBSEventTraceEngine.onItemClickEnter(view, position, this);
			Configs.updateLastTradeTime();
			// The row id, not the adapter position, is stored as the selection and passed to the
			// adapter.
			selectItemPos=(int)id;
			jySLVAdapter.setSelectedItem(selectItemPos);
			if(selectItemPos!=oldSelectItemPos){
				oldSelectItemPos=selectItemPos;
				if(lastSelectView!=null){
					lastSelectView.setBackgroundColor(Color.WHITE);
				}
				view.setBackgroundColor(Res.getColor(R.color.item_clicked_color));
				lastSelectView=view;
			}else{
				view.setBackgroundColor(Color.WHITE);
				oldSelectItemPos=-1;
				selectItemPos=-1;
			}
			NBSEventTraceEngine.onItemClickExit(view, position);
		}
	}
	@Override
	public void onScroll(AbsListView view, int first, int visible, int total) {
		// This only applies when the list is longer than the screen. The upper bound is exclusive:
		// with first=5 and visible=6, rows 5 through 10 keep the highlight.
		if(total>visible&&lastSelectView!=null){
			if(selectItemPos>=first&&
					selectItemPos<(first+visible)){
				lastSelectView.setBackgroundColor(Res.getColor(R.color.item_clicked_color));
			}else{
				lastSelectView.setBackgroundColor(Color.WHITE);
			}
		}
	}

	/**
	 * Scroll state changes need no handling here.
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int state) {
	}

	@Override
	protected void checkLoginStatus(){
		// When a credit account exists or the resource flag enables credit support, either a
		// normal or a margin login is enough; otherwise only the normal login counts.
		boolean finance = SysConfigs.hasCreditAccount();
		if(finance || Res.getBoolean(R.bool.supportCreditAccount)){
			if(!TradeUserMgr.isLogined()&&!TradeUserMgr.rzrq_isLogined()){
				goTo(KActivityMgr.TRADE_LOGIN, null, -1, true);
			}
		}else{
			if(!TradeUserMgr.isLogined()){
				goTo(KActivityMgr.TRADE_LOGIN, null, -1, true);
			}
		}
	}
}
