/*
 * Shows the user's saved funds as a quote table, lets one row be selected, and starts deletion,
 * the FUNDS_SHUHUI screen, the MENU_FUND_RENGOU or MENU_FUND_SENGOU flows, or a popup for the
 * selected fund. req() sends a quote query for the codes held by UserFundCodesMgr.
 * FundHQCXNetListener keeps the reply in hqcx, fills fundData and colors through FundViewControl,
 * and clears the selection. selectItemPos indexes hqcx.resp_jjdm_s, and -1 means nothing is
 * selected. Deleting codes, resuming the activity and closing the popup all call req() again.
 */
package com.fennovik.android.phone.jj.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.PopupWindow;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JJReq;
import com.fennovik.android.phone.popupwindow.UserFundsPopWindow;
import com.fennovik.android.phone.utils.FXCPSTInfo;
import com.fennovik.android.phone.viewadapter.FundSLVAdapter;
import com.fennovik.android.phone.viewcontrol.FundViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.base.userstockcode.UserFundCodesMgr;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jj.FXCPSTCXProtocol;
import com.fennovik.common.protocol.jj.JJHQCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

public class FundUserFundsActivity extends FundQueryActivity implements
		AbsListView.OnScrollListener {

	/**
	 * Shows the wait dialog and asks for the risk-assessment questions for trade account 1 with
	 * its department code and password; Listener handles the reply.
	 */
	private void reqFXCPST() {
		showNetReqDialog(this);
		JJReq.fund_fxcpst("Z", TradeUserMgr.getTradeAccount(1),
				TradeUserMgr.getDeptCode(),
				TradeUserMgr.getTradePwd(1), new Listener(
						FundUserFundsActivity.this), "jj_fxcsst");
	}

	/**
	 * Writes the selected fund code into the shared ViewParams.bundle under "JJ_FECX" before
	 * opening FUNDS_SHUHUI. With no selection it writes an empty string instead, so a code left by
	 * an earlier screen is not passed on.
	 */
	public class BtnOnclickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			Configs.updateLastTradeTime();
			if (selectItemPos >= 0) {
				String jjdm = hqcx.resp_jjdm_s[selectItemPos];
				ViewParams.bundle.putString("JJ_FECX", jjdm);
				goTo(KActivityMgr.FUNDS_SHUHUI, null, -1,
						false);
			} else {
				ViewParams.bundle.putString("JJ_FECX", "");
				goTo(KActivityMgr.FUNDS_SHUHUI, null, -1,
						false);
			}
			NBSEventTraceEngine.onClickEventExit();
		}
	}

	/**
	 * onMenuItemSelected switches on these ids; any other id goes to the default branch.
	 */
	private static final int MENU_FUND_DEL = Menu.FIRST + 1;
	private static final int MENU_FUND_DELALL = Menu.FIRST + 2;
	private static final int MENU_FUND_RENGOU = Menu.FIRST + 3;
	private static final int MENU_FUND_SENGOU = Menu.FIRST + 4;
	private static final int MENU_FUND_MORE = Menu.FIRST + 5;

	private Button btn_jj_sh;
	/**
	 * fundData rows have dataLen columns and colors rows have showDataLen entries. Both start with
	 * zero rows so the adapter has non-null arrays before the first reply.
	 */
	private int dataLen = 10;
	private int showDataLen = 10;
	private String[][] fundData = new String[0][dataLen];
	private int[][] colors = new int[0][showDataLen];

	UserFundCodesMgr codesMgr = UserFundCodesMgr.getInstance();
	private FundHQCXNetListener listener = new FundHQCXNetListener(this);
	/**
	 * The row view that is highlighted now; onScroll and the click listener recolor it.
	 */
	private View lastSelectView;
	/**
	 * The last clicked id, used to tell a second click on the same row from a new selection.
	 */
	private int oldSelectItemPos;
	private int selectItemPos;
	private int ycNum = 0;
	private UserFundsPopWindow popupWindow;
	private JJHQCXProtocol hqcx;

	/**
	 * Sets the mode id and hides the bottom bar before any lifecycle callback runs.
	 */
	public FundUserFundsActivity() {
		super();
		modeID = KActivityMgr.FUNDS_USERFUNDS;
		setBottomNavBarVisible(false);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fund_userfound_list;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tv_title.setText("我的基金");
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();

		slv_fund = (ScrollListView) findViewById(R.id.slv_fund_fe);
		btn_jj_sh = (Button) findViewById(R.id.btn_jj_sh);
		btn_jj_sh.setOnClickListener(new BtnOnclickListener());

		// The adapter and the first request are set up only when the layout has the list view.
		if (slv_fund != null) {
			fundSLVAdapter = new FundSLVAdapter(this,
					FundViewControl.fundUserFundsTitle(), fundData, colors,
					showDataLen, new UserStockOnItemClickListener(), null, this);

			slv_fund.setAdapter(fundSLVAdapter);
			req();
		}
	}

	private void req() {
		showNetReqDialog(this);
		UserFundCodesMgr usc = UserFundCodesMgr.getInstance();
		int count = usc.getUserCodeCount();
		String code = usc.getUserCodes();
		// With no saved codes a fixed code string is sent, so the query never goes out with an
		// empty code list.
		if (count == 0) {
			code = "000000";
		}
		JJReq.fund_hqcx(TradeUserMgr.getTradeAccount(1),
				code, TradeUserMgr
						.getTradePwd(1), 0, 0, "",
				"", "", "", listener, "fund_userFunds");
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		Configs.updateLastTradeTime();
		// Only a list longer than the screen can scroll, so only then can the remembered view be
		// reused for another row.
		if (totalItemCount > visibleItemCount) {// 判断listview中的item是否可以滚动
			if (lastSelectView != null) {// 判断滚动的下一条记录后用户是否在停留当点击的一行
				// The highlight stays only while the selected position is on screen. For example,
				// with firstVisibleItem 3 and 5 visible rows, positions 3 to 7 keep yellow and any
				// other position turns white.
				if (selectItemPos >= firstVisibleItem
						&& selectItemPos < firstVisibleItem + visibleItemCount) {
					lastSelectView.setBackgroundColor(Color.YELLOW);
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

	private class UserStockOnItemClickListener implements
			AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			NBSEventTraceEngine.onItemClickEnter(view, position, this);
			Configs.updateLastTradeTime();
			// The row id, not the position, is the index later used with hqcx.resp_jjdm_s.
			selectItemPos = (int) id;
			fundSLVAdapter.setSelectedItem(selectItemPos);// 设置选中行号
			// A second click on the same row removes the highlight and resets both oldSelectItemPos
			// and selectItemPos to -1.
			if (selectItemPos != oldSelectItemPos) {
				oldSelectItemPos = selectItemPos;
				if (lastSelectView != null) {
					lastSelectView.setBackgroundColor(Color.WHITE);
				}
				view.setBackgroundColor(Color.YELLOW);
				ycNum++;
				lastSelectView = view;
			} else {
				view.setBackgroundColor(Color.WHITE);
				ycNum--;
				oldSelectItemPos = -1;
				selectItemPos = -1;
			}
			NBSEventTraceEngine.onItemClickExit(view, position);
		}

	}

	/**
	 * Handles quote replies. Every error callback runs the base handling first and then closes the
	 * wait dialog.
	 */
	private class FundHQCXNetListener extends UINetReceiveListener {

		public FundHQCXNetListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(final NetMsg msg, AProtocol ptl) {
			hqcx = (JJHQCXProtocol) ptl;
			// The arrays are rebuilt for every reply with one row per result, so old rows never
			// mix with new ones.
			fundData = new String[hqcx.resp_Num][dataLen];
			colors = new int[hqcx.resp_Num][showDataLen];

			// After this message the code continues: the empty arrays still go through
			// FundViewControl and setDatas.
			if (hqcx.resp_Num == 0) {
				hideNetReqDialog();
				SysInfo.showMessage(activity,
						Res.getString(R.string.err_noresult));
				fundSLVAdapter.notifyDataSetInvalidated();
				oldSelectItemPos = selectItemPos = -1;
			}

			FundViewControl.fundUserFundsData(hqcx, fundData, colors);
			if (lastSelectView != null) {
				lastSelectView.setBackgroundColor(Color.WHITE);
			}

			// Row indices from the old list no longer hold, so the selection and the highlighted
			// view are cleared on every reply.
			oldSelectItemPos = selectItemPos = -1;
			lastSelectView = null;
			slv_fund.reSet();
			slv_fund.srcoll(0);

			setDatas(fundData, colors);
			hideNetReqDialog();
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

		@Override
		protected void onConnError(NetMsg msg) {
			super.onConnError(msg);
			hideNetReqDialog();
		}

		@Override
		protected void onNetError(NetMsg msg) {
			super.onNetError(msg);
			hideNetReqDialog();
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			super.onSentTimeout(msg);
			hideNetReqDialog();
		}

	}

	/**
	 * Clears the selection and shows an empty table before reloading, so no row from before the
	 * pause can be picked while the new data loads.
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

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(0, MENU_FUND_DEL, 0, "删除");
		menu.add(0, MENU_FUND_DELALL, 0, "删除全部");
		menu.add(0, MENU_FUND_RENGOU, 0, "认购");
		menu.add(0, MENU_FUND_SENGOU, 0, "申购");
		menu.add(0, MENU_FUND_MORE, 0, "更多");
		return true;
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		// Runs the base options handling first, then acts on the item.
		super.onOptionsItemSelected(item);
		String fundCode;
		switch (item.getItemId()) {
		case MENU_FUND_DEL:
			// Deletes only the selected code, shows a message if deletion succeeds, clears the
			// selection and reloads the list.
			if (selectItemPos >= 0) {
				fundCode = hqcx.resp_jjdm_s[selectItemPos];
				boolean result = codesMgr.delCode(fundCode, true, false);
				if (result) {
					SysInfo.showMessage(this, "删除成功");
				}
				selectItemPos = -1;
				req();
			}
			break;
		case MENU_FUND_DELALL:
			// Clears every saved code; the reload then uses the fixed code from req().
			codesMgr.delAllCode();
			req();
			break;
		case MENU_FUND_RENGOU:
			if (selectItemPos >= 0) {
				String code = hqcx.resp_jjdm_s[selectItemPos];
				fundCode = hqcx.resp_jjdm_s[selectItemPos];
				ViewParams.bundle.putString("JJ_FECX", fundCode);
				// In both cases the code is already in the bundle. When TradeUserMgr.FXBS equals
				// "100", a confirmation dialog comes first, showing FXSM or a default text when
				// FXSM is empty. Confirming calls reqFXCPST(); otherwise FUNDS_RENGOU opens at
				// once.
				if (TradeUserMgr.FXBS.equals("100")) {
					DialogMgr.showDialog(
							this,
							false,
							"风险测评确认",
							TradeUserMgr.FXSM.equals("") ? "尊敬的客户，在开户之前您需要进行风险测评。您确定要进行风险测评吗？" : TradeUserMgr.FXSM,
							"确定", "取消", new FXCPListener(),
							null);
				} else {
					goTo(KActivityMgr.FUNDS_RENGOU, null,
							-1, true);
				}
			}
			break;
		case MENU_FUND_SENGOU:
			if (selectItemPos >= 0) {
				String code = hqcx.resp_jjdm_s[selectItemPos];
				fundCode = hqcx.resp_jjdm_s[selectItemPos];
				ViewParams.bundle.putString("JJ_FECX", fundCode);
				// Same rule as MENU_FUND_RENGOU, but the direct path opens FUNDS_SENGOU.
				if (TradeUserMgr.FXBS.equals("100")) {
					DialogMgr.showDialog(
							this,
							false,
							"风险测评确认",
							TradeUserMgr.FXSM.equals("") ? "尊敬的客户，在开户之前您需要进行风险测评。您确定要进行风险测评吗？" : TradeUserMgr.FXSM,
							"确定", "取消", new FXCPListener(),
							null);
				} else {
					goTo(KActivityMgr.FUNDS_SENGOU, null,
							-1, true);
				}
			}
			break;
		case MENU_FUND_MORE:
			if (selectItemPos >= 0) {
				fundCode = hqcx.resp_jjdm_s[selectItemPos];
				initUserFundsPopupWindow(fundCode, selectItemPos);
			} else {
				SysInfo.showMessage(this, "请选择相关条目！");
			}
			// Unlike the other handled items, this one returns false.
			return false;
		default:
			// Unhandled items clear "JJ_FECX" and fall back to the base handling.
			ViewParams.bundle.putString("JJ_FECX", "");
			return super.onMenuItemSelected(featureId, item);
		}
		return true;
	}

	/**
	 * The popup is tied to the current sub-tab view. Closing it reloads the list, so changes made
	 * in the popup appear.
	 */
	private void initUserFundsPopupWindow(String fundCode, int pos) {
		popupWindow = new UserFundsPopWindow(this, getCurrentSubTabView());
		popupWindow.show();
		popupWindow.setData(fundCode, pos);
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				req();
			}
		});
	}

	private class FXCPListener implements
			android.content.DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			reqFXCPST();
		}
	}

	/**
	 * Handles the question reply. On every outcome it closes the wait dialog before any other
	 * handling.
	 */
	private class Listener extends UINetReceiveListener {

		public Listener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			hideNetReqDialog();
			FXCPSTCXProtocol stcx = (FXCPSTCXProtocol) ptl;
			// A zero or negative count shows a message and stays on this screen.
			if (stcx.resp_num <= 0) {
				SysInfo.showMessage(FundUserFundsActivity.this, "没有相应的测评试题！");
			} else {
				// The questions go into the static FXCPSTInfo.ptl, so they must be set before
				// FUNDS_FXCP_DT opens.
				FXCPSTInfo.ptl = stcx;
				goTo(KActivityMgr.FUNDS_FXCP_DT, null, -1,
						false);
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
}
