/*
 * Shows the results of one account query in a scrolling table. On every resume the screen clears
 * its rows and row selection, takes a direction and a start and end date from the shared
 * ViewParams.bundle, blanks those keys, and sends the request through JYReq. Listener sizes jyData
 * and colors from the response row count, fills them through RZRQViewControl and passes them to
 * jySLVAdapter. If the count is zero it shows a no-result message instead. Row taps toggle a
 * single highlight. onPause records a "GO" target in the bundle, and confirmLogout asks before
 * logging out.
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
import com.fennovik.common.protocol.jy.JYZRTJRYDJRHYCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.log.Logger;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

import java.util.HashMap;

/**
 * 已终止约定合约查询
 *
 */
public class JY_ZRTJR_YDYZZHYCXActivity extends JYQueryActivity  implements
		AbsListView.OnScrollListener {
	private String[] titles;
	private int times = 0;

	private boolean isSelect = false;

	View lastSelectView;

	private View layout_2;

	private int position;

	private JYZRTCJQXFLCXProtocol qxflcx;

	public String hyfx;//合约方向
	public String end_date;
	public String start_date;

	private HashMap<String, Integer> mapPosition = new HashMap<String, Integer>();

	/**
	 * Starts with zero rows of 30 columns, so the adapter built in onInitContentView has an empty
	 * table until a response arrives.
	 */
	public JY_ZRTJR_YDYZZHYCXActivity() {
		super();
		modeID = KActivityMgr.JYRZRQ_ZRTJR_YZZHYCX;
		dataLen = 30;
		showDataLen = dataLen;
		jyData = new String[0][dataLen];
		colors = new int[0][showDataLen];
		setBottomNavBarVisible(false);
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tb_title.setText("已终止约定合约查询");
		if(btn_title_right != null)btn_title_right.setVisibility(View.GONE);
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
		// Passing the decor view with attachToRoot false only supplies layout parameters, so
		// layout_2 is not added to the window.
		layout_2 = inflater.inflate(R.layout.jy_slv_item_ll, (ViewGroup) getWindow().getDecorView(),
				false);

		// The adapter gets this activity as its last argument along with the current empty arrays,
		// which onSuccess later replaces through setDatas.
		jySLVAdapter = new JYSLVAdapter(this, RZRQViewControl.get_jy_zrtjr_yzzhycx_titles(), jyData,
				colors, showDataLen,new UserStockOnItemClickListener(), null, this);
		slv_jy.setAdapter(jySLVAdapter);

	}

	@Override
	protected void onResume() {
		Logger.getLogger().i("", "----------onResume-----");
		SysInfo.closePopupWindow();
		oldSelectItemPos = -1;
		selectItemPos = -1;
		lastSelectView = null;
		// Selection and table arrays are reset before super.onResume, so rows from an earlier
		// visit are gone before the new request is sent.
		reSet();
		jyData = new String[0][dataLen];
		colors = new int[0][showDataLen];
		super.onResume();
		showOrHideAddStock(true, true);
		hyfx = ViewParams.bundle.getString("JY_RZRQ_HYFX");
		// Each key is read and then overwritten with an empty string, so a later resume without
		// fresh values does not reuse the old direction or dates.
		ViewParams.bundle.putString("JY_RZRQ_HYFX", "");

		end_date = ViewParams.bundle.getString("JY_WTCX_END_DATE");
		ViewParams.bundle.putString("JY_WTCX_END_DATE", "");

		start_date = ViewParams.bundle.getString("JY_WTCX_START_DATE");
		ViewParams.bundle.putString("JY_WTCX_START_DATE", "");

		req();

	}

	/**
	 * The progress dialog is shown before sending. Every Listener outcome and onPause hide it
	 * again. The literal arguments are passed as they stand, with account, password and department
	 * code read from TradeUserMgr.
	 */
	private void req(){
		showNetReqDialog(this);
		JYReq.reqZRTJRHYCX("Z", TradeUserMgr.getTradeAccount(2), TradeUserMgr.getTradePwd(2), TradeUserMgr.getRZRQDeptCode(), "1",hyfx, start_date, end_date, "", (short) 0, "", new Listener(this), null, "hycx", 0);
	}

	/**
	 * Both hold -1 when no row is selected. oldSelectItemPos remembers the last highlighted row so
	 * that a second tap on it can clear the highlight.
	 */
	private int oldSelectItemPos = -1;
	private int selectItemPos = -1;

	private class UserStockOnItemClickListener implements
			AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			Configs.updateRZRQLastTradeTime();
			// The row id rather than the position is used and narrowed to int. This same value
			// goes to the adapter and into the toggle test.
			selectItemPos = (int) id;
			jySLVAdapter.setSelectedItem(selectItemPos);
			// Example: tapping row 3 highlights it and sets old to 3. Tapping row 3 again paints
			// it white and sets old to -1. A third tap highlights it again.
			if (selectItemPos != oldSelectItemPos) {
				oldSelectItemPos = selectItemPos;

				if (lastSelectView != null) {
					lastSelectView.setBackgroundColor(Color.WHITE);
				}

				view.setBackgroundColor(Res.getColor(R.color.item_clicked_color));

				lastSelectView = view;
			} else {
				view.setBackgroundColor(Color.WHITE);
				oldSelectItemPos = -1;
			}
		}
	}

	// 统一请求处理的响应
	private class Listener extends UINetReceiveListener{
		public Listener(Activity ownerActivity) {
			super(ownerActivity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			JYZRTJRYDJRHYCXProtocol jyjrhycx = (JYZRTJRYDJRHYCXProtocol) ptl;
			Logger.getLogger().i("--JY_ZRTJR_YDWTCDActicity--", "" + jyjrhycx.resp_wNum);
			// Both arrays are allocated from resp_wNum before branching. For example, 4 rows gives
			// 4x30 arrays, and 0 rows leaves empty arrays in the fields.
			jyData = new String[jyjrhycx.resp_wNum][showDataLen];
			colors = new int[jyjrhycx.resp_wNum][showDataLen];
			if (jyjrhycx.resp_wNum == 0) {
				hideNetReqDialog();
				reSet();
				SysInfo.showMessage(JY_ZRTJR_YDYZZHYCXActivity.this, Res.getString(R.string.err_noresult));
				oldSelectItemPos = selectItemPos = -1;
			} else {
				RZRQViewControl.get_jy_zrtjr_yzzhycx_data(jyjrhycx, jyData, colors);
				// The previous highlight is cleared and the selection is reset because the rows
				// now hold different data.
				if(lastSelectView != null)lastSelectView.setBackgroundColor(Color.WHITE);
				oldSelectItemPos = selectItemPos = -1;
				lastSelectView = null;
				jySLVAdapter.setDatas(jyData, colors);
				jySLVAdapter.notifyDataSetInvalidated();
				hideNetReqDialog();
			}
		}

		/**
		 * Each error callback hides the dialog first and then lets the base listener handle the
		 * error.
		 */
		@Override
		protected void onServerError(NetMsg msg) {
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


	/**
	 * The body is empty and does not call super, so the inherited login check does not run for
	 * this screen.
	 */
	@Override
	protected void checkLoginStatus() {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	/**
	 * "GO" is set to the trading module id unless confirmLogout set isRZRQLogout, in which case it
	 * is set to -1.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		SysInfo.closePopupWindow();
		if(!isRZRQLogout){
			ViewParams.bundle.putInt("GO", KActivityMgr.JYRZRQ_ZRTJR);
		}else{
			ViewParams.bundle.putInt("GO", -1);
		}
		hideNetReqDialog();
	}

	/**
	 * Only the confirm button logs out, sets isRZRQLogout and navigates to home navigation. The
	 * cancel button has no listener.
	 */
	@Override
	protected void confirmLogout() {
		Configs.updateRZRQLastTradeTime();
		DialogMgr.showDialog(this, "交易提示",
				"确定要退出信用交易吗？", "确定", "取消",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						TradeUserMgr.rzrq_logout();
						isRZRQLogout = true;
						KActivityMgr.instance().goTo(currentSubTabView, KActivityMgr.HOME_NAVIGATION, null, -1, true);
					}
				}, null);
	}

}
