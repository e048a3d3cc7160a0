/*
 * Lists the trading account's holdings for this module and lets the user open a follow-up screen
 * for one holding. Each onResume clears the list, shows a progress dialog and sends the holdings
 * query; HQNetListener receives the reply, fills jyData and colors through JYViewControl and hands
 * them to setDatas, while every error callback first hides the dialog. A row click reads the same
 * stored response, so it relies on a reply having arrived. onScroll keeps the highlight of
 * lastSelectView in step with the visible rows.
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

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.jy.activity.JYQueryActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.android.phone.viewcontrol.JYViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYGFCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.log.Logger;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

import java.util.HashMap;

/**
 * 持仓查询
 */
public class JY_ZRTCJ_CCCXActivity extends JYQueryActivity implements
		AbsListView.OnScrollListener {

	private String[] titles;

	private View layout_2;

	private Button btn_mc;

	private Button btn_mr;

	private JYGFCXProtocol zrtcccx;

	private int times = 0;

	private int position;

	View lastSelectView;

	private boolean isSelect = false;

	Thread requThread;

	private HashMap<String, Integer> mapPosition = new HashMap<String, Integer>();

	@Override
	protected int getLayoutId() {
		return R.layout.jycjcxlist;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tb_title.setText("\u6301\u4ed3\u67e5\u8be2");
		if(btn_title_right != null){
			btn_title_right.setVisibility(View.GONE);
		}
	}

	/**
	 * Sets 16 columns for both stored and shown data and starts with zero-row arrays, so the
	 * adapter built later opens empty.
	 */
	public JY_ZRTCJ_CCCXActivity() {
		modeID = KActivityMgr.JY_ZRTCJ_PTCCCX;
		dataLen = 16;
		showDataLen = 16;
		jyData = new String[0][dataLen];
		colors = new int[0][showDataLen];
	}

	@Override
	protected void onInitContentView() { 
		super.onInitContentView();
		slv_jy = (ScrollListView) findViewById(R.id.slv_jycjcx);
		LayoutInflater lif = getLayoutInflater();
		// Passing the decor view as parent with attachToRoot false gives the inflated row layout
		// parameters without adding it to the window.
		layout_2 = lif.inflate(R.layout.jy_slv_item_ll,
				(ViewGroup) getWindow().getDecorView(), false);
		// The adapter takes the column titles, the current empty data and the click listener that
		// opens a holding's detail.
		jySLVAdapter = new JYSLVAdapter(this,
				JYViewControl.get_jy_zrtcccx_titles(), jyData, colors,
				showDataLen, new UserStockOnItemClickListener(), null, this);
		slv_jy.setAdapter(jySLVAdapter);
	}

	private int oldSelectItemPos = -1;

	private int selectItemPos = -1;

	@Override
	protected void onResume() {
		// The dialog is shown before the request so that the listener's success or error callback
		// has a dialog to hide.
		showNetReqDialog(this);
		SysInfo.closePopupWindow();
		modeID = KActivityMgr.JY_ZRTCJ_PTCCCX;
		req();
		// Selection state is cleared so onScroll cannot recolour a row view kept from an earlier
		// visit.
		oldSelectItemPos = -1;
		selectItemPos = -1;
		lastSelectView = null;

		slv_jy.srcoll(0);
		int preLength = jyData.length;
		// 清空列表中原有的数据
		slv_jy.reSet();
		// A fresh zero-row array replaces the old rows so stale holdings are not shown while the
		// new query runs.
		jySLVAdapter.setDatas(new String[0][dataLen], colors);
		jySLVAdapter.notifyDataSetInvalidated();
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		reSet();

		SysInfo.closePopupWindow();
		// Stores JY_ZRTCJ under the key "GO" in the shared ViewParams bundle, where other screens
		// can read it.
		ViewParams.bundle.putInt("GO", KActivityMgr.JY_ZRTCJ);

		hideNetReqDialog();
	}
	/**
	 *  交易请求
	 */

	private void req() {
		// Account, password, department code and customer number come from TradeUserMgr, and the
		// reply is delivered to listener.
		JYReq.reqCJGFCX("Z",
				TradeUserMgr.getTradeAccount(1), TradeUserMgr.getTradePwd(1),
				"", "", "2", "CJ", TradeUserMgr.getDeptCode(),
				TradeUserMgr.getCusomerNo(), (short) 0, (short) 0, listener,
				null, "zrtgfcx", 3);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Row views are recycled while scrolling, so the highlight is reapplied only while the
		// selected position is in the visible range and cleared otherwise.
		if (totalItemCount > visibleItemCount) {
			if (lastSelectView != null) {
				// For example, with firstVisibleItem 10 and visibleItemCount 5, positions 10 to 14
				// are highlighted and position 15 turns white.
				if (selectItemPos >= firstVisibleItem &&
						selectItemPos < firstVisibleItem + visibleItemCount) {
					lastSelectView.setBackgroundColor(Res
							.getColor(R.color.item_clicked_color));
				} else {
					lastSelectView.setBackgroundColor(Color.WHITE);
				}
			}
		}
	}

	private class HQNetListener extends UINetReceiveListener {

		public HQNetListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {

			zrtcccx = (JYGFCXProtocol) ptl;
			// A zero row count only shows the no-result message, leaving the list as emptied in
			// onResume.
			if (zrtcccx.resp_wNum == 0) {
				SysInfo.showMessage(activity, Res.getString(R.string.err_noresult));
				hideNetReqDialog();
			} else {
				Logger.getLogger().i("jycccxactivity", zrtcccx.resp_wNum + "");
				// The arrays are sized rows by columns, so 3 rows give 3 by 16 arrays, which
				// JYViewControl then fills.
				jyData = new String[zrtcccx.resp_wNum][showDataLen];
				colors = new int[zrtcccx.resp_wNum][showDataLen];
				JYViewControl.jy_zrt_cccx_data(zrtcccx, jyData, colors);
				setDatas(jyData, colors);
				hideNetReqDialog();
			}
		}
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
	 * Built as a field initializer, so the listener is bound to this activity before the
	 * constructor body runs.
	 */
	private HQNetListener listener = new HQNetListener(this);

	Runnable requRunnable = new Runnable() {
		@Override
		public void run() {
			req();
		}
	};

	private class UserStockOnItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View itemView, int itemPosition,
				long itemId) {
			NBSEventTraceEngine.onItemClickEnter(itemView, itemPosition, this);
			// itemPosition indexes the response arrays directly, so list rows must keep the
			// response's order, and the values are written to the bundle before goTo so the next
			// screen can read them.
			ViewParams.bundle.putString("JY_ZRTCJ_CODE",
					zrtcccx.resp_sZQDM_s[itemPosition]);//证券代码
			ViewParams.bundle.putString("JY_ZRTCJ_MAXNUM",
					zrtcccx.resp_sYGS_s[itemPosition]);//可用
			goTo(KActivityMgr.JY_ZRTCJ_FYDCJ, null, -1, true);
			NBSEventTraceEngine.onItemClickExit(itemView, itemPosition);
		}
	}

}
