/*
 * Shows the rows returned by a product query protocol in a scrollable table and lets the user pick
 * one row to pass on to a settings screen. Each onResume clears the selection and empties the
 * table, then req sends the query. The listener's onSuccess rebuilds fundData and colors, keeps
 * the per-row code, name and other columns in parallel arrays, and hands the table data to
 * setDatas. Row clicks store selectItemPos and highlight the tapped view, and a selectItemPos of
 * -1 means no row is selected. The apply button copies the parallel arrays at that index into the
 * shared ViewParams.bundle before navigating.
 */
package com.fennovik.android.phone.jj.lcjj.activity;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.jj.activity.FundQueryActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JJReq;
import com.fennovik.android.phone.viewadapter.FundSLVAdapter;
import com.fennovik.android.phone.viewcontrol.FundViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jj.JJXJBCPCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

import java.util.HashMap;

public class FundXJBCXActivity extends FundQueryActivity implements
		AbsListView.OnScrollListener {
	private Button btn_three;
	private Button btn_two;
	private Button btn_one;
	private View lastSelectView;
	private int selectItemPos;
	private int oldSelectItemPos;
	private String[][] fundData;
	/**
	 * Only a starting value; the constructor replaces it with the number of column titles.
	 */
	private int dataLen = 17;
	private int showDataLen = 17;
	private JJXJBCPCXProtocol xjbcpcx;
	private int[][] colors;
	private String titlecut;
	private BtnOnclickListener btn_listener = new BtnOnclickListener();
	private boolean isSuccess = false;
	private int ycNum = 0;
	private String[] proCode;
	private String[] proName;
	private String[] proBled;
	private String[] proBlqx;
	private String[] proXyzt;
	private String[] proZtqx;
	private HashMap<Integer, Boolean> items;
	private View[] selectViews;

	public FundXJBCXActivity() {
		super();
		modeID = KActivityMgr.FUNDS_XJB_CX;
		setBottomNavBarVisible(false);
		dataLen = FundViewControl.get_jj_xjb_cpcx_titles().length;
		showDataLen = dataLen;
		// Zero-row arrays give the adapter built in onInitContentView non-null data before any
		// response arrives.
		fundData = new String[0][dataLen];
		colors = new int[0][showDataLen];
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fund_cd_list;
	}

	protected void onInitTitle() {
		super.onInitTitle();
		titlecut = Res.getString(R.string.jj_lcjj_titlecut);
		tv_title.setText(titlecut + "协议查询/设置");
		if (btn_title_right != null) {
			btn_title_right.setText(Res.getString(R.string.btn_trade_exit));
		}
	}

	protected void onInitContentView() {
		super.onInitContentView();
		btn_three = (Button) findViewById(R.id.btn_three);
		btn_two = (Button) findViewById(R.id.btn_two);
		btn_one = (Button) findViewById(R.id.btn_one);
		btn_one.setText("申请");
		btn_one.setOnClickListener(btn_listener);
		if (btn_two != null) {
			btn_two.setVisibility(View.GONE);
		}
		if (btn_three != null) {
			btn_three.setVisibility(View.GONE);
		}
		slv_fund = (ScrollListView) findViewById(R.id.slv_fund_cd);
		if (slv_fund != null) {
			fundSLVAdapter = new FundSLVAdapter(this, FundViewControl
					.get_jj_xjb_cpcx_titles(), fundData, colors, showDataLen,
					new UserStockOnItemClickListener(), null, this);
			slv_fund.setAdapter(fundSLVAdapter);
		}
	}

	/**
	 * The boolean resource xjb picks the request form: when true it sends "0" and a final flag of
	 * 1, otherwise null and 0. Either way the reply goes to xjbxycxListener under the tag
	 * "fund_xjbxycx".
	 */
	private void req() {
		showNetReqDialog(this);
		if (Res.getBoolean(R.bool.xjb)) {
			JJReq.fund_xjbcpcx(TradeUserMgr.getTradeAccount(1),
					TradeUserMgr.getDeptCode(), TradeUserMgr.getTradePwd(1),
					null, "0", xjbxycxListener, "fund_xjbxycx",
					1);
		} else {
			JJReq.fund_xjbcpcx(TradeUserMgr.getTradeAccount(1),
					TradeUserMgr.getDeptCode(), TradeUserMgr.getTradePwd(1),
					null, null, xjbxycxListener, "fund_xjbxycx",
					0);
		}
	}

	@Override
	protected void onResume() {
		// The request goes out first; the table is then emptied and scrolled to the top so stale
		// rows are not shown while the reply is pending.
		req();
		oldSelectItemPos = -1;
		selectItemPos = -1;
		lastSelectView = null;
		slv_fund.srcoll(0);
		slv_fund.reSet();
		fundSLVAdapter.setDatas(new String[0][dataLen], colors);
		fundSLVAdapter.notifyDataSetChanged();
		super.onResume();
	}

	public class BtnOnclickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			Configs.updateLastTradeTime();
			switch (v.getId()) {
			case R.id.btn_one:// 申请
				// The index points into the arrays set by the latest onSuccess, which resets the
				// selection to -1 each time new data arrives.
				if (selectItemPos >= 0) {
					ViewParams.bundle.putString("JJ_XJB_PZXXSZ_PROCODE",
							proCode[selectItemPos]);
					ViewParams.bundle.putString("JJ_XJB_PZXXSZ_PRONAME",
							proName[selectItemPos]);
					ViewParams.bundle.putString("JJ_XJB_PZXXSZ_BLJE",
							proBled[selectItemPos]);
					ViewParams.bundle.putString("JJ_XJB_PZXXSZ_BLQX",
							proBlqx[selectItemPos]);
					ViewParams.bundle.putString("JJ_XJB_PZXXSZ_ZTQX",
							proZtqx[selectItemPos]);
					ViewParams.bundle.putString("JJ_XJB_PZXXSZ_XYZT",
							proXyzt[selectItemPos]);
					// The target screen reads the JJ_XJB_PZXXSZ_* values from the shared bundle,
					// so they must be put in before this call.
					goTo(KActivityMgr.FUNDS_XJB_CPCXSZ, null, selectItemPos,
							false);
				} else {
					SysInfo.showMessage(FundXJBCXActivity.this, Res
							.getString(R.string.err_xjbnoselect));
				}
				break;
			default:
				break;
			}
			NBSEventTraceEngine.onClickEventExit();
		}

	}

	private class UserStockOnItemClickListener implements AdapterView.OnItemClickListener {
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			NBSEventTraceEngine.onItemClickEnter(view, position, this);
			Configs.updateLastTradeTime();
			// The adapter's row id is used as the index into the parallel arrays, not the click
			// position.
			selectItemPos = (int) id;
			fundSLVAdapter.setSelectedItem(selectItemPos);
			// Clicks toggle the selection. Tapping row 2 highlights it; tapping row 2 again
			// whitens it and sets both positions to -1; tapping row 3 instead whitens row 2's view
			// and highlights row 3.
			if (selectItemPos != oldSelectItemPos) {
				oldSelectItemPos = selectItemPos;
				// 删掉上一行的选中颜色
				if (lastSelectView != null) {
					lastSelectView.setBackgroundColor(Color.WHITE);
				}
				// 设置当前行的颜色
				view.setBackgroundColor(Res.getColor(R.color.item_clicked_color));
				lastSelectView = view;
			} else {
				// Clicking the selected row again clears its highlight
				view.setBackgroundColor(Color.WHITE);
				oldSelectItemPos = -1;
				selectItemPos = -1;
			}
			NBSEventTraceEngine.onItemClickExit(view, position);
		}
	}

	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		Configs.updateLastTradeTime();
		// Only when the list is longer than the screen. The remembered view may now display
		// another row, so it is highlighted only while the selected row is on screen: with
		// firstVisibleItem 5 and visibleItemCount 8, rows 5 to 12 qualify.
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

	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			// Flags in items are created false for each row in onSuccess; only rows flagged true
			// are repainted, highlighted when scrolling stops and white during a touch scroll.
			for (int i = 0; i < items.size(); i++) {
				if (items.get(i)) {
					if (selectViews[i] != null) {
						selectViews[i].setBackgroundColor(Res
								.getColor(R.color.item_clicked_color));
					}
				}
			}
		}
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
			for (int i = 0; i < items.size(); i++) {
				if (items.get(i)) {
					if (selectViews[i] != null) {
						selectViews[i].setBackgroundColor(Color.WHITE);
					}
				}
			}
		}
	}

	protected void onPause() {
		SysInfo.closePopupWindow();// 处理点击状态下的功能按钮切后台时关闭
		// The GO value stored in the shared bundle is KActivityMgr.FUNDS_LICAI normally and -1
		// after a logout.
		if (!isLogout)
			ViewParams.bundle.putInt("GO", KActivityMgr.FUNDS_LICAI);
		else
			ViewParams.bundle.putInt("GO", -1);
		hideNetReqDialog();
		super.onPause();
	}

	private XJHXYCXListener xjbxycxListener = new XJHXYCXListener(this);
	private class XJHXYCXListener extends UINetReceiveListener {

		public XJHXYCXListener(Activity activity) {
			super(activity);
		}

		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			xjbcpcx = (JJXJBCPCXProtocol) ptl;
			isSuccess = true;
			// Table arrays get one row per returned record and keep the column count set in the
			// constructor.
			fundData = new String[xjbcpcx.resp_count][dataLen];
			colors = new int[xjbcpcx.resp_count][showDataLen];
			proCode = xjbcpcx.resp_cpdm;
			proName = xjbcpcx.resp_cpmc;
			proBled = xjbcpcx.resp_bled;
			proBlqx = xjbcpcx.resp_blqx;
			proXyzt = xjbcpcx.resp_ztsm;
			proZtqx = xjbcpcx.resp_ztqx;
			int num =  xjbcpcx.resp_count;
			// With no records a message is shown, but the code below still runs and installs the
			// empty arrays.
			if (num == 0) {
				hideNetReqDialog();
				SysInfo.showMessage(FundXJBCXActivity.this, Res.getString(R.string.err_yzlnoresult));
				fundSLVAdapter.notifyDataSetInvalidated();
				oldSelectItemPos = -1;
				selectItemPos = -1;
			}
			// Fills fundData with display text and colors with per-cell colours for every returned
			// row.
			FundViewControl.get_jj_xjb_cpcx_data(xjbcpcx, fundData, colors);
			if (lastSelectView != null) {
				lastSelectView.setBackgroundColor(Color.WHITE);
			}
			// New data invalidates any earlier selection, so the highlight and both positions are
			// cleared before the table is replaced.
			oldSelectItemPos = -1;
			selectItemPos = -1;
			lastSelectView = null;
			slv_fund.reSet();
			slv_fund.srcoll(0);
			setDatas(fundData, colors);
			// One false flag per row, and selectViews is sized to match, for use by
			// onScrollStateChanged.
			items = new HashMap<Integer, Boolean>();
			for (int i = 0; i < num; i++) {
				items.put(i, false);
			}
			selectViews = new View[items.size()];
			System.out.println("\nXXX>>>>>>>"+items.size());
			hideNetReqDialog();
		}

		@Override
		protected void onServerError(NetMsg msg) {
			// Each failure callback hides the progress dialog and marks the query as failed before
			// the base class handles the error.
			hideNetReqDialog();
			isSuccess = false;
			super.onServerError(msg);
		}

		@Override
		protected void onParseError(NetMsg msg) {
			hideNetReqDialog();
			isSuccess = false;
			super.onParseError(msg);
		}

		@Override
		protected void onConnError(NetMsg msg) {
			hideNetReqDialog();
			isSuccess = false;
			super.onConnError(msg);
		}

		@Override
		protected void onNetError(NetMsg msg) {
			hideNetReqDialog();
			isSuccess = false;
			super.onNetError(msg);
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			hideNetReqDialog();
			isSuccess = false;
			super.onSentTimeout(msg);
		}
	}
}
