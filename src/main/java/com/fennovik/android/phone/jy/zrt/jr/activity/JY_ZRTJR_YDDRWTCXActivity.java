/*
 * An Android list screen, built on a shared query activity, that clears its table on every resume
 * and requests rows from the server using the account, password and branch stored under trade-user
 * index 2. A nested network listener resizes the row and colour arrays to the returned count,
 * fills them through RZRQViewControl and hands them to the list adapter. A click listener toggles
 * a single highlighted row by tracking the previous selection. When the screen pauses, it writes a
 * "GO" entry into the shared ViewParams bundle whose value depends on whether the user confirmed
 * logout in the dialog from confirmLogout.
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
import com.fennovik.common.protocol.jy.JYZRTJRDRWTCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.log.Logger;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

import java.util.HashMap;

/**
 * Query screen that shows one page of rows and lets the user highlight one of them; the scroll
 * callbacks it registers for are left empty.
 */
public class JY_ZRTJR_YDDRWTCXActivity extends JYQueryActivity implements
		AbsListView.OnScrollListener {
	private String[] titles;
	private int position;
	private int times = 0;
	private View layout_2;
	private boolean isSelect = false;
	View lastSelectView;
	private HashMap<String, Integer> mapPosition = new HashMap<String, Integer>();

	/**
	 * Fixes 16 columns for both stored and shown data and starts with zero-row arrays, so the
	 * adapter can be built before any response arrives.
	 */
	public JY_ZRTJR_YDDRWTCXActivity() {
		super();
		modeID = KActivityMgr.JYRZRQ_ZRTJR_DRWTCX;
		dataLen = 16;
		showDataLen = 16;
		jyData = new String[0][dataLen];// 预加载
		colors = new int[0][showDataLen];
		// 设置默认加载的bottomnavbar
		setBottomNavBarVisible(false);

		oldSelectItemPos = -1;
		selectItemPos = -1;
	}

	/**
	 * A value of -1 means no row is highlighted; onItemClick compares the new selection against
	 * oldSelectItemPos to decide whether to highlight or clear.
	 */
	private int oldSelectItemPos;// 上次选择项
	private int selectItemPos;// 当前选择项

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		// The title is the fourth entry (index 3) of the shared string array.
		tb_title.setText(Res.getStringArray(R.array.array_zrtjr_ydjryw)[3]);
		if (btn_title_right != null) {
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
		LayoutInflater layoutInflater = getLayoutInflater();
		layout_2 = layoutInflater.inflate(R.layout.jy_slv_item_ll,
				(ViewGroup) (getWindow().getDecorView()), false);
		// The adapter gets the current, still empty, arrays here; later results replace them
		// through setDatas rather than by building a new adapter.
		jySLVAdapter = new JYSLVAdapter(this,
				RZRQViewControl.get_jy_zrtjr_drwtcx_titles(), jyData,
				colors, showDataLen,
				new UserStockOnItemClickListener(), null, this);
		slv_jy.setAdapter(jySLVAdapter);
	}

	@Override
	protected void onResume() {
		Logger.getLogger().i("","----------onResume-----");
		// 下拉菜单持有PopupWindow和mWindow，强制关闭
		SysInfo.closePopupWindow();
		// Selection, the remembered row view and the data are all cleared before super.onResume,
		// so no highlight or rows from an earlier visit carry over into the new request.
		oldSelectItemPos = -1;
		selectItemPos = -1;
		lastSelectView = null;
		reSet();
		jyData = new String[0][dataLen];
		colors = new int[0][showDataLen];
		super.onResume();
		showOrHideAddStock(true, true);
		// A fresh request is sent on every resume, not only on the first creation.
		req();
	}

	private void req() {
		showNetReqDialog(this);
		// Asks for rows starting at row 0 with an empty code and type; the list shows only what
		// this single call returns.
		JYReq.reqZRTJRDRWTCX(
				"Z",
				TradeUserMgr.getTradeAccount(2),//股东账号
				TradeUserMgr.getTradePwd(2),//密码
				TradeUserMgr.getRZRQDeptCode(),//营业部
				"",//证券代码
				"",//证券类别
				"0",//副券信息
				(short)0,//请求起始行
				"",//扩展项
				new Listener(this), "jywtcdcx", 0);
	}

	@Override
	public void setDatas(String[][] datas, int[][] colors) {
		super.setDatas(datas, colors);
	}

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
		protected void onSuccess(NetMsg result, AProtocol ptl) {
			hideNetReqDialog();
			JYZRTJRDRWTCXProtocol jyjrwtcx = (JYZRTJRDRWTCXProtocol) ptl;
			Logger.getLogger().i("--JY_ZRTJR_YDWTCDActicity--",""+jyjrwtcx.resp_wNum);
			// Both arrays are sized from resp_wNum. For example, 5 returned rows give 5x16 strings
			// and 5x16 colours.
			jyData = new String[jyjrwtcx.resp_wNum][showDataLen];
			colors = new int[jyjrwtcx.resp_wNum][showDataLen];
			// With no rows, the base reSet runs and a "no result" message is shown.
			if (jyjrwtcx.resp_wNum == 0) {
				// 初始化成0
				reSet();
				SysInfo.showMessage(JY_ZRTJR_YDDRWTCXActivity.this,
						Res.getString(R.string.err_noresult));
				oldSelectItemPos = -1;
				selectItemPos = -1;
			} else {// num有值，data.content必有值
				RZRQViewControl.get_jy_zrtjr_drwtcx_data(jyjrwtcx, jyData, colors);
				// The earlier highlighted view may now hold a different row, so its background is
				// reset to white before the new data is bound.
				if(lastSelectView !=null){
					lastSelectView.setBackgroundColor(Color.WHITE);
				}
				oldSelectItemPos = -1;
				selectItemPos = -1;
				lastSelectView=null;
				jySLVAdapter.setDatas(jyData, colors);
				// notifyDataSetInvalidated makes the list rebuild its rows from the new arrays.
				jySLVAdapter.notifyDataSetInvalidated();
			}
		}

		@Override
		protected void onServerError(NetMsg result) {
			// Each error path closes the progress dialog first, then lets the base listener report
			// the error.
			hideNetReqDialog();
			super.onServerError(result);
		}

		@Override
		protected void onParseError(NetMsg result) {
			hideNetReqDialog();
			super.onParseError(result);
		}

		@Override
		protected void onConnError(NetMsg result) {
			hideNetReqDialog();
			super.onConnError(result);
		}

		@Override
		protected void onNetError(NetMsg result) {
			hideNetReqDialog();
			super.onNetError(result);
		}

		@Override
		protected void onSentTimeout(NetMsg result) {
			hideNetReqDialog();
			super.onSentTimeout(result);
		}
		
	}

	private class UserStockOnItemClickListener implements
			AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int itemPosition,
				long id) {
			NBSEventTraceEngine.onItemClickEnter(view,itemPosition,this);
			Configs.updateRZRQLastTradeTime();
			// The selection is taken from the row id. Clicking id 2 with nothing selected sets old
			// to 2 and highlights the row; clicking id 2 again turns it white and sets old back to
			// -1.
			selectItemPos = (int) id;

			jySLVAdapter.setSelectedItem(selectItemPos);
			if(selectItemPos !=oldSelectItemPos){
				oldSelectItemPos = selectItemPos;
				if(lastSelectView !=null){
					lastSelectView.setBackgroundColor(Color.WHITE);
				}
				view.setBackgroundColor(Res.getColor(R.color.item_clicked_color));
				lastSelectView = view;	
			}else {
				view.setBackgroundColor(Color.WHITE);
				oldSelectItemPos = -1;
			}
			NBSEventTraceEngine.onItemClickExit(view,itemPosition);
		}
	}

	@Override
	protected void checkLoginStatus() {
		
	}
	@Override
	protected void onPause() {
		super.onPause();
		SysInfo.closePopupWindow();
		// Unless logout was confirmed, the bundle points "GO" at the parent screen id; after
		// logout it stores -1.
		if(!isRZRQLogout){
			ViewParams.bundle.putInt("GO", KActivityMgr.JYRZRQ_ZRTJR);
		}else{
			ViewParams.bundle.putInt("GO",-1);
		}
		hideNetReqDialog();
	}
	
	@Override
	protected void confirmLogout() {
		
		Configs.updateRZRQLastTradeTime(); //更新活跃时间

		// Only the positive button acts. It clears the credit account, sets isRZRQLogout so
		// onPause stores -1, and navigates to home navigation.
		DialogMgr.showDialog(this, "交易提示", "确定要退出信用交易吗？", "确定", "取消", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				//清除信用账户信息
				TradeUserMgr.rzrq_logout();
				isRZRQLogout = true;
				KActivityMgr.instance().goTo(currentSubTabView, KActivityMgr.HOME_NAVIGATION, null, -1, true);

			}

		}, null);

	}

}
