/*
 * Sets up a holdings-style list screen for this group: a ScrollListView with the holdings column
 * titles, a row click that opens JY_ZRTCJ_TYZQ with blank contract fields, and a scroll listener
 * that keeps a highlighted row's colour in step with its visibility. The methods share the
 * selection state (selectItemPos, oldSelectItemPos, lastSelectView), which onResume resets to
 * none, and the jycccx reply that the buy and sell handler reads at selectItemPos. The buy and
 * sell buttons are hidden when the content view is built, and onPause records JY_ZRTCJ under "GO"
 * in the shared bundle.
 */
package com.fennovik.android.phone.jy.zrt.cj.activity;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.jy.activity.JYQueryActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.android.phone.viewcontrol.JYViewControl;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYCCCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

import java.util.HashMap;

public class JY_ZRTCJ_YZQCXActicity extends JYQueryActivity implements
		AbsListView.OnScrollListener {

	private int times = 0;
	private boolean isSelect = false;
	private HashMap<String, Integer> mapPosition = new HashMap<String, Integer>();
	private Button btn_mr, btn_mc;

	public JY_ZRTCJ_YZQCXActicity() {
		super();
		// Rows have 16 columns; dataLen and showDataLen both take that value.
		jyData = new String[0][dataLen = showDataLen = 16];
		colors = new int[0][showDataLen];
		modeID = KActivityMgr.TRADE_CCCX;
		titles = Res.getStringArray(R.array.array_zrtcj_title);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.jycccx;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		// Uses index 0 of the shared title array, where the order list screen in this package uses
		// index 3; the right title button is hidden on this screen.
		tb_title.setText(titles[0]);
		if (btn_title_right != null) {
			btn_title_right.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		slv_jy = (ScrollListView) findViewById(R.id.slv_jycccx);

		LayoutInflater inflater = getLayoutInflater();
		// Inflated against the decor view with attachToRoot false, so it gets layout parameters
		// without being added to the window.
		layout_2 = inflater.inflate(R.layout.jy_slv_item_ll,
				(ViewGroup) getWindow().getDecorView(), false);
		// The activity, which implements AbsListView.OnScrollListener, is passed as the last
		// argument next to the row click listener.
		jySLVAdapter = new JYSLVAdapter(JY_ZRTCJ_YZQCXActicity.this,
				JYViewControl.jycccxDataTitle(), jyData, colors, showDataLen,
				new UserStockOnItemClickListener(), null,
				JY_ZRTCJ_YZQCXActicity.this);
		slv_jy.setAdapter(jySLVAdapter);

		btn_mr = (Button) findViewById(R.id.btn_jy_cccx_mr);
		btn_mc = (Button) findViewById(R.id.btn_jy_cccx_mc);
		// Both trade buttons are hidden on this screen.
		btn_mr.setVisibility(View.GONE);
		btn_mc.setVisibility(View.GONE);

	}

	/**
	 * Network listener for this screen; each error callback hides the progress dialog, then passes
	 * the message to the base class.
	 */
	private class HQNetListener extends UINetReceiveListener {
		public HQNetListener(Activity act) {
			super(act);
		}

		@Override
		protected void onSuccess(NetMsg netMsg, AProtocol aPtl) {
		}

		@Override
		protected void onServerError(NetMsg netMsg) {// 回调基类方法
			hideNetReqDialog();
			super.onServerError(netMsg);
		}

		@Override
		protected void onParseError(NetMsg netMsg) {// 回调基类方法
			hideNetReqDialog();
			super.onParseError(netMsg);
		}

		@Override
		protected void onConnError(NetMsg netMsg) {// 回调基类方法
			hideNetReqDialog();
			super.onConnError(netMsg);
		}

		@Override
		protected void onNetError(NetMsg netMsg) {// 回调基类方法
			hideNetReqDialog();
			super.onNetError(netMsg);
		}

		@Override
		protected void onSentTimeout(NetMsg sentMsg) {// 回调基类方法
			hideNetReqDialog();
			super.onSentTimeout(sentMsg);
		}
	}

	private HQNetListener listener = new HQNetListener(
			JY_ZRTCJ_YZQCXActicity.this);

	@Override
	protected void onResume() {
		showNetReqDialog(this);
		SysInfo.closePopupWindow();
		modeID = KActivityMgr.TRADE_CCCX;
		req();
		// -1 in both positions means no row is selected, and lastSelectView is dropped so onScroll
		// has no view to recolour.
		oldSelectItemPos = -1;
		selectItemPos = -1;
		lastSelectView = null;
		// The list returns to the top and its adapter gets zero rows, so old rows do not show when
		// the screen comes back.
		slv_jy.srcoll(0);
		int length = jyData.length;
		slv_jy.reSet();
		jySLVAdapter.setDatas(new String[0][dataLen], colors);
		jySLVAdapter.notifyDataSetInvalidated();
		super.onResume();
	}

	Thread requThread;
	/**
	 * Wraps req() so it can be handed to a thread such as requThread.
	 */
	Runnable requRunnable = new Runnable() {
		public void run() {
			req();
		}
	};

	private void req() {
	}

	/**
	 * Holdings reply whose code, name and shareholder arrays BtnOnclickListener reads at
	 * selectItemPos.
	 */
	private JYCCCXProtocol jycccx;
	private int oldSelectItemPos = -1;
	private int selectItemPos = -1;

	private class UserStockOnItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				final int position, long id) {
			// The four contract keys are set to empty strings so the bundle carries no values from
			// an earlier selection; the tapped position is not used.
			ViewParams.bundle.putString("JY_ZRTCJ_CODE", "");
			ViewParams.bundle.putString("JY_ZRTCJ_HYBH", "");
			ViewParams.bundle.putString("JY_ZRTCJ_JYDATE", "");
			ViewParams.bundle.putString("JY_ZRTCJ_HYNUM", "");
			goTo(KActivityMgr.JY_ZRTCJ_TYZQ, null, -1, true);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	/**
	 * View of the highlighted row; onScroll recolours it as that row enters or leaves the visible
	 * range.
	 */
	View lastSelectView;

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// This only applies when the list is longer than the screen. With firstVisibleItem 10 and
		// visibleItemCount 5, positions 10 to 14 get the highlight and the rest turn white.
		if (totalItemCount > visibleItemCount) {
			if (lastSelectView != null) {
				if (selectItemPos >= firstVisibleItem
						&& selectItemPos < firstVisibleItem + visibleItemCount) {
					lastSelectView.setBackgroundColor(Res
							.getColor(R.color.item_clicked_color));
				} else {
					lastSelectView.setBackgroundColor(Color.WHITE);
				}
			}
		}
	}

	private String[] titles; // 标题

	@Override
	protected void onPause() {
		super.onPause();
		reSet();
		SysInfo.closePopupWindow();
		// As on the order list screen, leaving records JY_ZRTCJ as the "GO" target in the shared
		// bundle.
		ViewParams.bundle.putInt("GO", KActivityMgr.JY_ZRTCJ);

		hideNetReqDialog();
	}
	private View layout_2;

	/**
	 * Buy (btn_jy_cccx_mr) sets JY_MM to 0 and sell (btn_jy_cccx_mc) sets it to 1; both open
	 * TRADE_BUY_SALE, with or without a selected stock.
	 */
	public class BtnOnclickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			Configs.updateLastTradeTime();
			int id = v.getId();
			if (id == R.id.btn_jy_cccx_mr) {
				if (selectItemPos >= 0) {
					ViewParams.bundle.putInt("JY_MM", 0);
					// Stock fields are copied only for a selection inside the reply: with
					// resp_WGFcount 5, position 2 copies row 2, while position 5 copies nothing
					// and still opens the trade screen.
					if (jycccx.resp_WGFcount > 0
							&& selectItemPos < jycccx.resp_WGFcount) {
						String zqdm = jycccx.resp_sZQDM_s[selectItemPos];
						String mc = jycccx.resp_sZQMC_s[selectItemPos];
						ViewParams.bundle.putString("HQ_STOCKCODE",
								zqdm);
						ViewParams.bundle.putString("HQ_STOCKNAME",
								mc);
					}
					goTo(KActivityMgr.TRADE_BUY_SALE, null, -1, false);
				} else {
					ViewParams.bundle.putInt("JY_MM", 0);
					goTo(KActivityMgr.TRADE_BUY_SALE, null, -1, false);
				}
			} else if (id == R.id.btn_jy_cccx_mc) {
				if (selectItemPos >= 0) {
					ViewParams.bundle.putInt("JY_MM", 1);
					if (jycccx.resp_WGFcount > 0
							&& selectItemPos < jycccx.resp_WGFcount) {
						String zqdm = jycccx.resp_sZQDM_s[selectItemPos];
						String mc = jycccx.resp_sZQMC_s[selectItemPos];
						ViewParams.bundle.putString("HQ_STOCKCODE",
								zqdm);
						ViewParams.bundle.putString("HQ_STOCKNAME",
								mc);
						// Only the sell path also passes the shareholder code.
						ViewParams.bundle
								.putString("stock_holder",
										jycccx.resp_sGDDM_s[selectItemPos]);
					}
					goTo(KActivityMgr.TRADE_BUY_SALE, null, -1, false);
				} else {
					ViewParams.bundle.putInt("JY_MM", 1);
					goTo(KActivityMgr.TRADE_BUY_SALE, null, -1, false);
				}
			}
		}
	}

}
