/*
 * Queries the trading account's holdings of bank-distributed products, shows them in a scrolling
 * list, and passes a chosen row to the screen KActivityMgr.JY_BANK_PROSH. On each resume, onResume
 * shows a progress dialog, sends the query and empties the list. HQNetListener then fills jyData
 * and colors from the response and hides the dialog on success and on every error path. A row
 * click or the button copies that row's product code, name and available share into the shared
 * ViewParams.bundle before navigating. The response is kept in jybankfe, and selectItemPos indexes
 * into its parallel arrays.
 */
package com.fennovik.android.phone.jy.bankdx.activity;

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
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.jy.activity.JYQueryActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.android.phone.viewcontrol.JYViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYBANKDXLCFECXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.log.Logger;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

import java.util.HashMap;

public class JY_BANKDX_PROFECXActivity extends JYQueryActivity implements AbsListView.OnScrollListener {
	private int times = 0;
	private JYBANKDXLCFECXProtocol jybankfe;
	private boolean isSelect = false;
	private HashMap<String, Integer> mapPosition = new HashMap<String, Integer>();
	private int position;
	
	private View layout_2;
	private HQNetListener listener = new HQNetListener(this);
	Thread requThread;
	Runnable requRunnable = new Runnable() {

		public void run() {
			req();
		}
	};
	public String ZTDM;
	private Button btn_sh;

	/**
	 * Each row has 16 columns. The arrays start with zero rows so the adapter has valid, empty
	 * data before any response arrives.
	 */
	public JY_BANKDX_PROFECXActivity() {
		super();
		modeID = KActivityMgr.JY_BANK_FECX;
		dataLen = 16;
		showDataLen = 16;
		jyData = new String[0][dataLen];
		colors = new int[0][showDataLen];
	}

	@Override
	protected int getLayoutId() {
		return R.layout.jy_bank_lccp_fecx;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tb_title.setText("代销产品份额查询");
		if (btn_title_right != null) {
			btn_title_right.setText(Res.getString(R.string.btn_trade_exit));
		}
		setJyMoreItems();
		setTitleView(titleView);
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		slv_jy = (ScrollListView) this.findViewById(R.id.slv_jybank_lcfecx);
		LayoutInflater inflater = getLayoutInflater();
		// Inflated against the decor view only to get layout parameters; attachToRoot is false, so
		// it is not added to the window.
		layout_2 = inflater.inflate(R.layout.jy_slv_item_ll, (ViewGroup) getWindow().getDecorView(), false);
		// The adapter is built with the column titles and the empty starting arrays; setDatas
		// later swaps in response rows.
		jySLVAdapter = new JYSLVAdapter(this, JYViewControl.get_jy_bank_fecx_titles(), jyData, colors, showDataLen, new UserStockOnItemClickListener(), null ,this);
		slv_jy.setAdapter(jySLVAdapter);
		btn_sh = (Button) this.findViewById(R.id.btn_jy_banklccp_sh);
		btn_sh.setOnClickListener(new BtnOnclickListener());
	}

	@Override
	protected void onResume() {
		showNetReqDialog(JY_BANKDX_PROFECXActivity.this);
		SysInfo.closePopupWindow();
		modeID = KActivityMgr.JY_BANK_FECX;
		// ZTDM arrives through the shared bundle. When it is non-empty it is cleared at once, so
		// it applies to this resume only, and the button is hidden for this visit.
		ZTDM = ViewParams.bundle.getString("ZTDM");
		if (ZTDM != null && !ZTDM.equals("")) {
			ViewParams.bundle.putString("ZTDM", "");
			btn_sh.setVisibility(View.GONE);
		} else {
			btn_sh.setVisibility(View.VISIBLE);
		}
		// The reply comes back through listener. The selection reset and list clearing that follow
		// stop an old highlight or old rows from carrying over into the new result.
		req();
		oldSelectItemPos = -1;
		selectItemPos = -1;
		lastSelectView = null;
		slv_jy.srcoll(0);
		int len = jyData.length;
		slv_jy.reSet();
		jySLVAdapter.setDatas(new String[0][dataLen], colors);
		jySLVAdapter.notifyDataSetInvalidated();
		super.onResume();
	}

	@Override
	protected void onPause() {
		SysInfo.closePopupWindow();
		super.onPause();
	}

	private void req() {
		// Sends the holdings query using the trade account, password and department code, tagged
		// "jy_bankfecx", with listener receiving the outcome.
		JYReq.reqBANKFECX("Z", TradeUserMgr.getTradeAccount(1), "", TradeUserMgr.getTradePwd(1), TradeUserMgr.getDeptCode(), listener, "jy_bankfecx", 0);
	}

	private class HQNetListener extends UINetReceiveListener {
		public HQNetListener(Activity a) {
			super(a);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			// Stored in a field because both click handlers read the product arrays from it by row
			// index.
			jybankfe = (JYBANKDXLCFECXProtocol) ptl;
			// With zero rows, only a message is shown, and the list keeps the empty state set in
			// onResume.
			if (jybankfe.resp_wNum == 0) {
				SysInfo.showMessage(activity, Res.getString(R.string.err_noresult));
				JY_BANKDX_PROFECXActivity.this.hideNetReqDialog();
			} else {

				Logger.getLogger().i("jycccxactivity", jybankfe.resp_wNum + "");
				// Sized rows by displayed columns; JYViewControl fills both arrays in place before
				// they are handed to the adapter.
				jyData = new String[jybankfe.resp_wNum][showDataLen];
				colors = new int[jybankfe.resp_wNum][showDataLen];
				JYViewControl.get_jy_bank_fecx_data(jybankfe, jyData, colors);
				JY_BANKDX_PROFECXActivity.this.setDatas(jyData, colors);
				JY_BANKDX_PROFECXActivity.this.hideNetReqDialog();
			}
		}

		@Override
		protected void onServerError(NetMsg msg) {
			// Each failure callback hides the dialog first so it never stays on screen, then
			// defers to the base handling.
			JY_BANKDX_PROFECXActivity.this.hideNetReqDialog();
			super.onServerError(msg);
		}

		@Override
		protected void onParseError(NetMsg msg) {
			JY_BANKDX_PROFECXActivity.this.hideNetReqDialog();
			super.onParseError(msg);
		}

		@Override
		protected void onConnError(NetMsg msg) {
			JY_BANKDX_PROFECXActivity.this.hideNetReqDialog();
			super.onConnError(msg);
		}

		@Override
		protected void onNetError(NetMsg msg) {
			JY_BANKDX_PROFECXActivity.this.hideNetReqDialog();
			super.onNetError(msg);
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			JY_BANKDX_PROFECXActivity.this.hideNetReqDialog();
			super.onSentTimeout(msg);
		}
	}

	View lastSelectView;
	private int oldSelectItemPos = -1;
	private int selectItemPos = -1;

	private class UserStockOnItemClickListener
			implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(final AdapterView<?> parent, final View view, final int position_,
				final long id) {
			NBSEventTraceEngine.onItemClickEnter(view, position_, this);
			Configs.updateLastTradeTime();
			// The adapter's row id, not the view position, is used as the index into the response
			// arrays.
			position = (int) id;
			selectItemPos = position;
			jySLVAdapter.setSelectedItem(selectItemPos);
			// Navigation happens only when the row differs from the last one chosen.
			// oldSelectItemPos is reset to -1 in onResume, so the first click after a resume
			// always goes through.
			if (!(selectItemPos == oldSelectItemPos)) {
				oldSelectItemPos = selectItemPos;
				if (null != lastSelectView) {
					lastSelectView.setBackgroundColor(Color.WHITE);
				}

				view.setBackgroundColor(
						Res.getColor(R.color.item_clicked_color));
				lastSelectView = view;

				ViewParams.bundle.putInt("JY_MM", 0);
				// The code, name and share arrays are parallel, so one index picks the same
				// product from each.
				String cpdm = jybankfe.resp_sCpdm[selectItemPos];
				String cpmc = jybankfe.resp_wsCpmc[selectItemPos];
				String kyfe = jybankfe.resp_sKyfe[selectItemPos];
				ViewParams.bundle.putString("HQ_STOCKCODE", cpdm);
				ViewParams.bundle.putString("BANK_SH_KYFE", kyfe);
				ViewParams.bundle.putString("HQ_STOCKNAME", cpmc);
				goTo(KActivityMgr.JY_BANK_PROSH, null, -1, false);
			}
			NBSEventTraceEngine.onItemClickExit(view, position_);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Runs only when the list is longer than the screen and a row has been highlighted. For
		// example, with firstVisibleItem 5 and visibleItemCount 8, a selected row from 5 to 12
		// stays highlighted, while row 13 turns white.
		if (totalItemCount > visibleItemCount && null != lastSelectView) {

			// keep the highlight only while the selected row is visible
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

	public class BtnOnclickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			Configs.updateLastTradeTime();
			switch (v.getId()) {
			case R.id.btn_jy_banklccp_sh:
				// A row must have been selected since the last resume, because onResume sets
				// selectItemPos back to -1.
				if (selectItemPos >= 0) {
					ViewParams.bundle.putInt("JY_MM", 0);
					// If the index is outside the current response, the bundle is not updated, and
					// navigation still uses whatever product values were stored before.
					if (jybankfe.resp_wNum > 0 && selectItemPos < jybankfe.resp_wNum) {
						String cpdm = jybankfe.resp_sCpdm[selectItemPos];
						String cpmc = jybankfe.resp_wsCpmc[selectItemPos];
						String kyfe = jybankfe.resp_sKyfe[selectItemPos];
						ViewParams.bundle.putString("HQ_STOCKCODE", cpdm);
						ViewParams.bundle.putString("BANK_SH_KYFE", kyfe);
						ViewParams.bundle.putString("HQ_STOCKNAME", cpmc);
					}
					goTo(KActivityMgr.JY_BANK_PROSH, null, -1, false);
				} else {
					// Without a selection, the user is only prompted to pick a row and no
					// navigation happens.
					SysInfo.showMessage(JY_BANKDX_PROFECXActivity.this, "请选择一条数据......");
				}
				break;

			default:
				break;
			}
			NBSEventTraceEngine.onClickEventExit();
		}
	}
}
