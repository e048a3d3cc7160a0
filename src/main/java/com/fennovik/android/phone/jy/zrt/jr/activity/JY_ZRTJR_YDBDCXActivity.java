/*
 * Queries the securities eligible for credit trading and lists them. Each onResume sends a new
 * query and clears the list and selection. BDZQCXListener receives the response, fills jyData and
 * colors through RZRQViewControl, resets the selection and passes the rows to setDatas. Tapping a
 * row stores that row's code, name and exchange code in ViewParams.bundle and opens another
 * module. The tap also tracks one highlighted row view, which onScroll recolours as the row moves
 * in and out of view.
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
import android.widget.Button;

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
import com.fennovik.common.protocol.jy.JYBDZQCXProtocol;
import com.fennovik.commons.log.Logger;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

/** 标的证券查询* */
public class JY_ZRTJR_YDBDCXActivity extends JYQueryActivity
		implements
			AbsListView.OnScrollListener {
	// 查出后的数据
	private int dataLen = 17;
	/**
	 * dataLen is the column count of each jyData row and showDataLen that of each colors row.
	 * showDataLen is also given to the adapter as the number of shown columns.
	 */
	private int showDataLen = 17;
	private JYBDZQCXProtocol bdQuery;
	private BDZQCXListener bdzqcxListener = new BDZQCXListener(this);
	private String confirmMsg;
	/**
	 * A value of -1 in either position field means no row is selected.
	 */
	private int oldSelectItemPos;// 点击前列表中的item选项
	private int selectItemPos;// 选择的列表中的item选项
	/**
	 * This is the currently highlighted row view. onResume and each successful response set it to
	 * null.
	 */
	private View lastSelectView = null;
	private boolean isSuccess = false;
	private int ycNum = 0;

	// 交易
	private Button btn_one, btn_two, btn_three;

	public JY_ZRTJR_YDBDCXActivity() {
		super();
		modeID = KActivityMgr.JYRZRQ_ZTRJR_BDCX;
		this.setBottomNavBarVisible(false);
		// Zero-row arrays let the adapter start with an empty list rather than null.
		this.jyData = new String[0][dataLen];
		this.colors = new int[0][showDataLen];
	}

	@Override
	protected int getLayoutId() {
		return R.layout.jycjcxlist;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		this.tb_title.setText("标的证券查询");
		if (null != this.btn_title_right) {
			this.btn_title_right.setText(Res.getString(R.string.btn_trade_exit));
		}
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		this.slv_jy = (ScrollListView) this.findViewById(R.id.slv_jycjcx);
		LayoutInflater inflater = this.getLayoutInflater();
		// The decor view only supplies layout parameters, because attachToRoot is false.
		lastSelectView = inflater.inflate(R.layout.jy_slv_item_ll,
				(ViewGroup) this.getWindow().getDecorView(), false);
		this.jySLVAdapter = new JYSLVAdapter(this,
				RZRQViewControl.get_jy_zrtjr_zxrzrq_bdcx_titles(), jyData,
				colors, showDataLen, new UserStockOnItemClickListener(), null,
				this);
		slv_jy.setAdapter(jySLVAdapter);
	}

	/** 网络请求查询* */
	private void req() {
		showNetReqDialog(JY_ZRTJR_YDBDCXActivity.this);

		String sTZZDM_s = TradeUserMgr.getTradeAccount(2);
		String JYMM = TradeUserMgr.getTradePwd(2);
		// The request carries the credit department code and customer number. The remaining fields
		// are sent empty or as zero.
		String bbzjzhs = TradeUserMgr.getRZRQDeptCode();
		String rzrqzjzh = TradeUserMgr.getRZRQCusomerNo();
		String sDQBH = "";
		String sBRXM = "";
		String sBRLXFS = "";
		int wKHLB = 0;

		// The result arrives later in bdzqcxListener, which hides the dialog shown above on
		// success and on every error callback.
		JYReq.reqBDZQCX("Z", sTZZDM_s, JYMM, bbzjzhs, rzrqzjzh, sDQBH, sBRXM,
				sBRLXFS, wKHLB, 0, bdzqcxListener, "rzrq_bdzqcx", 0);
	}

	@Override
	protected void onResume() {
		// The request goes out first, then the old rows and selection are cleared. This stops data
		// from an earlier visit being shown or tapped while the query runs.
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
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		Logger.getLogger().i("FundFECX", firstVisibleItem + ":"
				+ visibleItemCount + ":" + totalItemCount);
		// Only acts when the list has more items than fit on screen and a row was tapped. The
		// upper bound is exclusive: first=10, visible=8 highlights positions 10 to 17.
		if (totalItemCount > visibleItemCount && lastSelectView != null) {
			if (selectItemPos >= firstVisibleItem
					&& selectItemPos < (firstVisibleItem + visibleItemCount)) {
				// 表示在当前可视区域中,设置背景颜色
				lastSelectView.setBackgroundColor(Res
						.getColor(R.color.item_clicked_color));
			} else {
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
		SysInfo.closePopupWindow();
		if (!isRZRQLogout) {
			// The return target is the credit-lending menu id, not this screen's modeID.
			ViewParams.bundle.putInt("GO", KActivityMgr.JYRZRQ_ZRTJR);
		} else {
			ViewParams.bundle.putInt("GO", -1);
		}
		hideNetReqDialog();
	}

	@Override
	protected void checkLoginStatus() {
		// 取消用父类的方法
	}

	@Override
	protected void confirmLogout() {
		Configs.updateRZRQLastTradeTime();
		DialogMgr.showDialog(this, "交易提示", "确定要退出信用交易吗？", "确定", "取消",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
							int which) {
						TradeUserMgr.rzrq_logout();
						// The flag is set before navigating, so the following onPause stores -1.
						isRZRQLogout = true;
						KActivityMgr.instance().goTo(currentSubTabView,
								KActivityMgr.HOME_NAVIGATION, null, -1, true);
					}
				}, null);
	}

	/** 网络请求成功失败更新界面* */
	private class BDZQCXListener extends UINetReceiveListener {

		public BDZQCXListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(final com.fennovik.common.protocol.service.NetMsg msg,
				AProtocol ptl_rsp) {
			bdQuery = (JYBDZQCXProtocol) ptl_rsp;
			isSuccess = true;
			// The arrays are sized from the response row count. For example, resp_wNum = 3 gives a
			// 3x17 jyData and a 3x17 colors.
			jyData = new String[bdQuery.resp_wNum][dataLen];
			colors = new int[bdQuery.resp_wNum][showDataLen];
			// An empty result shows a message but does not return. setDatas below still receives
			// the zero-row arrays, so the list ends up empty.
			if (bdQuery.resp_wNum == 0) {
				hideNetReqDialog();
				SysInfo.showMessage(JY_ZRTJR_YDBDCXActivity.this,
						Res.getString(R.string.err_noresult));
				jySLVAdapter.notifyDataSetInvalidated();
				oldSelectItemPos = -1;
				selectItemPos = -1;
			}
			RZRQViewControl.get_jy_zrtjr_zxrzrq_bdcx_data(bdQuery, jyData,
					colors);

			// The highlight is cleared because row positions now refer to the new data.
			if (lastSelectView != null) {
				lastSelectView.setBackgroundColor(Color.WHITE);
			}
			oldSelectItemPos = -1;
			selectItemPos = -1;
			lastSelectView = null;

			setDatas(jyData, colors);
			hideNetReqDialog();
		}

		/**
		 * Each error handler hides the dialog and marks the query as failed, then leaves the
		 * default handling to the base class.
		 */
		protected void onServerError(final com.fennovik.common.protocol.service.NetMsg msg) {
			hideNetReqDialog();
			isSuccess = false;
			super.onServerError(msg);
		}

		protected void onParseError(final com.fennovik.common.protocol.service.NetMsg msg) {
			hideNetReqDialog();
			isSuccess = false;
			super.onParseError(msg);
		}

		protected void onConnError(final com.fennovik.common.protocol.service.NetMsg msg) {
			hideNetReqDialog();
			isSuccess = false;
			super.onConnError(msg);
		}

		protected void onNetError(final com.fennovik.common.protocol.service.NetMsg msg) {
			hideNetReqDialog();
			isSuccess = false;
			super.onNetError(msg);
		}

		protected void onSentTimeout(final com.fennovik.common.protocol.service.NetMsg msg) {
			hideNetReqDialog();
			isSuccess = false;
			super.onSentTimeout(msg);
		}
	}

	/** item点击事件* */
	private class UserStockOnItemClickListener
			implements
				AdapterView.OnItemClickListener {

		public UserStockOnItemClickListener() {
			super();
		}

		@Override
		public void onItemClick(AdapterView<?> parent, final View view,
				int position, final long id) {
			NBSEventTraceEngine.onItemClickEnter(view, position, this);
			Configs.updateRZRQLastTradeTime();
			// The adapter receives the row id as the selected item, so it can mark that row.
			selectItemPos = (int) id;
			jySLVAdapter.setSelectedItem(selectItemPos);
			// bdQuery is assigned only in onSuccess, which is also where rows are supplied to the
			// list.
			ViewParams.bundle.putString("CODE", bdQuery.resp_sZQDM_s[position]);
			ViewParams.bundle.putString("NAME",
					bdQuery.resp_wsZQMC_s[position]);
			ViewParams.bundle.putString("JYSDM",
					bdQuery.resp_sJYSDM_s[position]);
			// Navigation is requested first; the highlight bookkeeping below still runs
			// afterwards.
			goTo(KActivityMgr.JYRZRQ_YDRQ_JRSQ, null, -1, true);
			// A new row takes the highlight from the previous one, and tapping the same row again
			// clears it. For example, tapping row 2 twice leaves oldSelectItemPos at -1 and no
			// highlighted view.
			if (selectItemPos != oldSelectItemPos) {
				oldSelectItemPos = selectItemPos;
				if (lastSelectView != null) {
					lastSelectView.setBackgroundColor(Color.WHITE);
				}
				view.setBackgroundColor(Res
						.getColor(R.color.item_clicked_color));
				ycNum++;
				lastSelectView = view;
			} else {
				// 重复点击
				view.setBackgroundColor(Color.WHITE);
				ycNum--;
				oldSelectItemPos = -1;
				lastSelectView = null;
			}
			NBSEventTraceEngine.onItemClickExit(view, position);
		}

	}
}
