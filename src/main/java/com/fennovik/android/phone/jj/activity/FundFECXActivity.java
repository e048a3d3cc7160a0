/*
 * Shows the fund share rows returned by a network query in a scrolling list and lets the user pick
 * one row before moving on to another screen. onInitContentView builds the adapter over empty
 * arrays, reads the intent extras and sends the query. The "className" extra decides both the
 * title and which of two requests req() sends. FundFECXNetListener turns the reply into fundData
 * and colors and hands them to the adapter. Row clicks keep a single selected index, and the
 * button passes the fund code at that index on through ViewParams.bundle.
 */
package com.fennovik.android.phone.jj.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JJReq;
import com.fennovik.android.phone.viewadapter.FundSLVAdapter;
import com.fennovik.android.phone.viewcontrol.FundViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jj.JJFECXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

/**
 * 基金份额查询
 */
public class FundFECXActivity extends FundQueryActivity implements
		AbsListView.OnScrollListener {

	/** 每一行显示数据的长度 **/
	private int dataLen = 20;
	/** 行号+数据的个数 **/
	private int showDataLen = dataLen;
	/** 基金数据 **/
	private String[][] fundData = new String[0][dataLen];

	/** 基金颜色数据 **/
	private int[][] colors = new int[0][showDataLen];
	/** 基金份额查询返回协议 **/
	private JJFECXProtocol fecx;

	public Button btn_jj_sh;

	/** 接收数据对象 **/
	private FundFECXNetListener listener = new FundFECXNetListener(this);
	private Bundle bundle;

	public FundFECXActivity() {
		modeID = KActivityMgr.FUNDS_CHAXUN_FE;
		setBottomNavBarVisible(false);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fund_fe_list;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		if (getBundleClassName().equals(FundKSZTGActivity.class.getSimpleName())) {
			tv_title.setText("场外基金持仓查询");
			findViewById(R.id.ll_bottom_btns).setVisibility(View.GONE);
		} else {
			tv_title.setText("基金份额查询");
		}

	}

	/**
	 * Returns "" when there are no extras or no "className" key, so callers can call equals() on
	 * the result without a null check.
	 */
	private String getBundleClassName() {
		if (bundle == null) {
			return "";
		}
		String className = bundle.getString("className");
		return className == null ? "" : className;
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();

		slv_fund = (ScrollListView) findViewById(R.id.slv_fund_fe);
		btn_jj_sh = (Button) findViewById(R.id.btn_jj_sh);
		btn_jj_sh.setOnClickListener(new BtnOnclickListener());

		if (slv_fund != null) {
			// fundData and colors start with zero rows, so the list is empty until a reply
			// arrives. Each row has showDataLen (20) columns.
			fundSLVAdapter = new FundSLVAdapter(this,
					FundViewControl.get_fund_fecx_titles(), fundData, colors,
					showDataLen, new UserStockOnItemClickListener(), null, this);
			slv_fund.setAdapter(fundSLVAdapter);

			// Must be read before req() on the next line, because req() picks its request from the
			// "className" extra in this bundle.
			bundle = getIntent().getExtras();

			req();
		}
	}

	public void req() {
		showNetReqDialog(this);
		// Both requests report to the same listener, which casts every reply to JJFECXProtocol.
		if (getBundleClassName().equals(FundKSZTGActivity.class.getSimpleName())) {
			JJReq.jj_queryKSZTG(TradeUserMgr.getTradeAccount(1), "", "0",
					TradeUserMgr.getTradePwd(1), "1", "2", "", listener,
					"fund_ksztg_query");
		} else {
			JJReq.fund_fecx(TradeUserMgr.getTradeAccount(1), "", "0",
					TradeUserMgr.getTradePwd(1), "", listener, "fund_fe",
					1);
		}
	}

	/**
	 * With a row selected, takes the fund code at the same index in fecx.resp_jjdm_s. With no row
	 * selected (-1), stores "" instead, which overwrites any code left in the shared bundle by an
	 * earlier click. Either way it then opens the FUNDS_SHUHUI screen.
	 */
	public class BtnOnclickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			Configs.updateLastTradeTime();
			if (selectItemPos >= 0) {
				String fundCode = "";
				fundCode = fecx.resp_jjdm_s[selectItemPos];

				ViewParams.bundle.putString("JJ_FECX", fundCode);
				goTo(KActivityMgr.FUNDS_SHUHUI, null, -1, false);
			} else {
				ViewParams.bundle.putString("JJ_FECX", "");
				goTo(KActivityMgr.FUNDS_SHUHUI, null, -1, false);
			}
			NBSEventTraceEngine.onClickEventExit();
		}

	}

	/**
	 * -1 means no row is selected. Otherwise this holds the adapter row id, which is used directly
	 * as an index into fecx.resp_jjdm_s.
	 */
	private int selectItemPos; // 选中的项
	private int oldSelectItemPos; // 上次选择的项
	private View lastSelectView; // 上一个选择的View

	/**
	 * 点击行事件监听对象
	 */
	private class UserStockOnItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			NBSEventTraceEngine.onItemClickEnter(view, position, this);
			Configs.updateLastTradeTime();

			// Clicks toggle the selection. With nothing selected, clicking row 3 sets both
			// positions to 3 and highlights it. Clicking row 5 next whitens the row 3 view and
			// highlights row 5. Clicking row 5 again whitens it and resets both positions to -1.
			selectItemPos = (int) id;
			fundSLVAdapter.setSelectedItem(selectItemPos);

			if (selectItemPos != oldSelectItemPos) {
				// 选择不同的Item
				oldSelectItemPos = selectItemPos;
				if (lastSelectView != null)
					lastSelectView.setBackgroundColor(Color.WHITE);
				view.setBackgroundColor(Res.getColor(R.color.item_clicked_color));

				lastSelectView = view;
			} else {
				view.setBackgroundColor(Color.WHITE);
				selectItemPos = -1;
				oldSelectItemPos = -1;
			}
			NBSEventTraceEngine.onItemClickExit(view, position);
		}

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

		// Every scroll event counts as activity and refreshes the last trade time.
		Configs.updateLastTradeTime();

		// Only when the list can scroll: the remembered row view keeps the highlight while the
		// selected position lies in the visible range, first to last visible row. E.g. first 5 with 8
		// visible keeps it for positions 5 to 12.
		if (totalItemCount > visibleItemCount) {
			if (lastSelectView != null) {
				if (selectItemPos >= firstVisibleItem
						&& selectItemPos < visibleItemCount + firstVisibleItem) {
					lastSelectView.setBackgroundColor(Res
							.getColor(R.color.item_clicked_color));
				} else {
					lastSelectView.setBackgroundColor(Color.WHITE);
				}
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		Configs.updateLastTradeTime();
	}

	/**
	 * On any error callback, it runs the base handling first and then hides the progress dialog
	 * shown by req().
	 */
	private class FundFECXNetListener extends UINetReceiveListener {

		public FundFECXNetListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			fecx = (JJFECXProtocol) ptl;

			// With zero rows, it only shows the no-result message. setDatas is not called, so the
			// adapter keeps whatever rows it already had.
			if (fecx.resp_Num == 0) {
				SysInfo.showMessage(activity,
						Res.getString(R.string.err_noresult));
				hideNetReqDialog();
			} else {

				// The arrays are rebuilt to the reply's row count. For example, resp_Num 3 gives
				// 3×20 strings and 3×20 colours, which FundViewControl fills before they go to the
				// adapter.
				fundData = new String[fecx.resp_Num][dataLen];
				colors = new int[fecx.resp_Num][showDataLen];

				FundViewControl.fund_fecx_data(fecx, fundData, colors);
				setDatas(fundData, colors);

				hideNetReqDialog();
			}

		}

		@Override
		protected void onServerError(NetMsg msg) {
			super.onServerError(msg);
			hideNetReqDialog();
		}

		@Override
		protected void onParseError(NetMsg msg) {
			super.onParseError(msg);
			hideNetReqDialog();
		}

		protected void onConnError(NetMsg msg) {
			super.onConnError(msg);
			hideNetReqDialog();
		}

		protected void onNetError(NetMsg msg) {
			super.onNetError(msg);
			hideNetReqDialog();
		}

		protected void onSentTimeout(NetMsg msg) {
			super.onSentTimeout(msg);
			hideNetReqDialog();
		}
	}

	/**
	 * Clears the selection and its remembered view, scrolls to the top and empties the list before
	 * re-querying. This keeps old rows and a stale highlight from showing while the new request
	 * runs.
	 */
	@Override
	protected void onResume() {
		oldSelectItemPos = -1;
		selectItemPos = -1;
		lastSelectView = null;

		slv_fund.srcoll(0);
		slv_fund.reSet();

		fundSLVAdapter.setDatas(new String[0][dataLen], colors);
		fundSLVAdapter.notifyDataSetInvalidated();

		req();
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

}
