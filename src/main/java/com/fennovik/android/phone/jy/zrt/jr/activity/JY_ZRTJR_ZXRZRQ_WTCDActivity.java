/*
 * Lists the margin account's cancellable orders and cancels the rows the user checks. On each
 * resume, req() queries the order list; WTCXListener copies the reply's per-row columns into
 * parallel arrays and refills the adapter. Row taps flip the adapter's static check map and move a
 * single highlight. The cancel button turns the checked indices into a confirmation dialog;
 * confirming builds a cancel protocol, sends it through reqWTCDQR, and WTQRListener reports the
 * outcome and re-runs req() to reload the list.
 */
package com.fennovik.android.phone.jy.zrt.jr.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.TradeAccounts;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.jy.activity.JYManyCancellQueryActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.viewadapter.JYSLV_Many_Cancellations_Adapter;
import com.fennovik.android.phone.viewcontrol.RZRQViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.net.EMsgLevel;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYDRWTCXProtocol;
import com.fennovik.common.protocol.jy.JYWTCDNEWProtocol;
import com.fennovik.common.protocol.service.JYServices;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.StringUtils;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 交易----1.委托撤单
 *
 *
 */
public class JY_ZRTJR_ZXRZRQ_WTCDActivity extends JYManyCancellQueryActivity implements AbsListView.OnScrollListener {
	// 点击【撤单】按钮
	private Button btn_one, btn_two, btn_three;
	/**
	 * Column count per row of the table data; showDataLen starts at the same value and sizes the
	 * colour rows.
	 */
	private int dataLen = 17;
	private int showDataLen = dataLen;
	/**
	 * Starts with zero rows so the adapter can be built before any reply arrives; WTCXListener
	 * replaces both this array and colors on every successful query.
	 */
	private String[][] jyData = new String[0][dataLen];
	private int[][] colors = new int[0][showDataLen];
	private JYDRWTCXProtocol wtcx = null;
	/**
	 * selectItemPos and oldSelectItemPos use -1 for no highlighted row; oldSelectItemPos lets a
	 * second tap on the same row clear its highlight.
	 */
	private int selectItemPos;
	private int oldSelectItemPos;
	/**
	 * Only one row view is highlighted at a time, even when several rows are checked.
	 */
	private View lastSelectView;
	private BtnOnclickListener btn_listener = new BtnOnclickListener();
	private String[] ycgpdm;
	private String confirmMsg;
	/**
	 * Parallel arrays copied from the latest query reply, indexed by row position, so index n in
	 * each refers to the same order.
	 */
	private String[] ycgpmc, wtjg, wtsl, cdbh, jylb, cdbz, GDDM, JYSDM;
	/**
	 * Set only by WTCXListener; the cancel button reads it to choose between the no-selection and
	 * no-result messages.
	 */
	private boolean isSuccess = false;
	private List<Integer> selectedItems;
	private int ycNum = 0;
	/**
	 * Separate listeners for the list query and the cancel request, each bound to this activity.
	 */
	private WTCXListener wtcxListener = new WTCXListener(this);
	private JYWTCDNEWProtocol jydrwtcx = null;
	private WTQRListener wtqrListener = new WTQRListener(this);

	public JY_ZRTJR_ZXRZRQ_WTCDActivity() {
		super();
		// modeID is set in the constructor, so it is in place before any lifecycle callback runs.
		modeID = KActivityMgr.JYRZRQ_ZRTJR_WTCX;
		setBottomNavBarVisible(false);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fund_cd_list;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tb_title.setText("委托撤单");
		if (btn_title_right != null) {
			btn_title_right.setText(Res.getString(R.string.btn_trade_exit));
		}
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		btn_three = (Button) findViewById(R.id.btn_three);
		btn_two = (Button) findViewById(R.id.btn_two);
		btn_one = (Button) findViewById(R.id.btn_one);
		btn_one.setText("撤单");
		btn_one.setOnClickListener(btn_listener);
		btn_three.setOnClickListener(btn_listener);
		if (btn_two != null) {
			btn_two.setVisibility(View.GONE);
		}
		if (btn_three != null) {
			btn_three.setVisibility(View.GONE);
		}

		slv_jy = (ScrollListView) findViewById(R.id.slv_fund_cd);
		if (slv_jy != null) {
			// The adapter holds the current jyData and colors arrays; later replies are passed in
			// through setDatas rather than by building a new adapter.
			jySLVAdapter = new JYSLV_Many_Cancellations_Adapter(this,
					RZRQViewControl.rzrq_wtcd_titles(), jyData, colors, showDataLen,
					new UserStockOnItemClickListener(), null, this);
			slv_jy.setAdapter(jySLVAdapter);
		}
	}
	
	private void req() {
		showNetReqDialog(this);
		// Queries the margin account (trade account and password index 2) and routes the reply to
		// wtcxListener under the tag "jydrwtcx".
		JYReq.reqWtcd("Z", TradeUserMgr.getTradeAccount(2), TradeUserMgr.getTradePwd(2), null, null, null, "", "1", TradeUserMgr.getRZRQDeptCode(), TradeUserMgr.getRZRQCusomerNo(), "", 0, 0, "", "", "5", 4, wtcxListener, "jydrwtcx");
	}

	@Override
	protected void onResume() {
		// The query is asynchronous, so the list is emptied and scrolled to the top right away,
		// and it stays empty until WTCXListener delivers rows.
		req();
		oldSelectItemPos = -1;
		selectItemPos = -1;
		lastSelectView = null;
		slv_jy.srcoll(0);
		slv_jy.reSet();
		jySLVAdapter.setDatas(new String[0][dataLen], colors);
		jySLVAdapter.notifyDataSetChanged();
		super.onResume();
	}

	/**
	 * Keeps two kinds of selection: a single background highlight and a per-row check flag in the
	 * adapter's static map, which is what the cancel button reads.
	 */
	private class UserStockOnItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> arg0,
				final View view, int arg2, long i) {

			Configs.updateRZRQLastTradeTime();
			// The row id, not the position argument, is used both as the highlight index and as
			// the key into the check map.
			selectItemPos = (int) i;
			jySLVAdapter.setSelectedItem(selectItemPos);
			// Tapping a new row moves the highlight to it; tapping the highlighted row again
			// clears it and resets oldSelectItemPos, so a third tap highlights it again.
			if (selectItemPos != oldSelectItemPos) {
				oldSelectItemPos = selectItemPos;
				if (lastSelectView != null) {
					lastSelectView.setBackgroundColor(Color.WHITE);
				}
				view.setBackgroundColor(Res.getColor(R.color.item_clicked_color));
				ycNum++;
				lastSelectView = view;
			} else {
				view.setBackgroundColor(Color.WHITE);
				ycNum--;
				oldSelectItemPos = -1;
				lastSelectView = null;

			}
			CheckBox cbs = (CheckBox) view.findViewById(R.id.cb_jy_wtcd);
			// The map entry and the checkbox are flipped together so the stored state and the
			// visible box stay matched.
			if (JYSLV_Many_Cancellations_Adapter.getIsSelected().get((int)i)) {
				JYSLV_Many_Cancellations_Adapter.getIsSelected().put((int)i, Boolean.valueOf(false));
				cbs.toggle();
				view.findViewById(R.id.cb_jy_wtcd).invalidate();
			} else {
				JYSLV_Many_Cancellations_Adapter.getIsSelected().put((int)i, Boolean.valueOf(true));
				cbs.toggle();
				view.findViewById(R.id.cb_jy_wtcd).invalidate();
			}
		}
	}
    /** ***********************************************************************************************
     * 定义监听类
     * ********************************************************************************************* */
	private class WTCXListener extends UINetReceiveListener {

		public WTCXListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			// Keeps the reply in wtcx so that the cancel button can later check resp_wNum.
			wtcx = (JYDRWTCXProtocol) ptl;

			isSuccess = true;
			jyData = new String[wtcx.resp_wNum][dataLen];
			colors = new int[wtcx.resp_wNum][showDataLen];
			// These fields point at the reply's arrays; a later query replaces them, and that
			// changes which order an index refers to.
			ycgpdm = wtcx.resp_sZQDM_s; // 证券代码
			cdbh = wtcx.resp_sHTXH_s; // 委托合同号
			ycgpmc = wtcx.resp_sZQMC_s; // 证券名称
			wtsl = wtcx.resp_sWTSL_s; // 委托数量
			wtjg = wtcx.resp_sWTJG_s; // 委托价格
			GDDM = wtcx.resp_sGDDM_s; // 股东代码
			JYSDM = wtcx.resp_sJYSDM_s; // 交易所代码
			jylb = wtcx.resp_mmlbsm_s; // 买卖类型
			// With zero rows, the user is told there is no result, but the steps below still run
			// and install the empty arrays.
			if ((wtcx.resp_wNum) == 0) {
				hideNetReqDialog();
				SysInfo.showMessage(JY_ZRTJR_ZXRZRQ_WTCDActivity.this, Res.getString(R.string.err_noresult));
				jySLVAdapter.notifyDataSetInvalidated();
				oldSelectItemPos = -1;
				selectItemPos = -1;
			}
			// Fills jyData and colors from the reply before the adapter receives them.
			RZRQViewControl.rzrq_wtcd_data(wtcx, jyData, colors);

			if (lastSelectView != null) {
				lastSelectView.setBackgroundColor(Color.WHITE);
			}
			// Any earlier highlight is cleared, because row indices from the old list no longer
			// match the new one.
			oldSelectItemPos = -1;
			selectItemPos = -1;
			lastSelectView = null;
			slv_jy.reSet();
			slv_jy.srcoll(0);
			setDatas(jyData, colors);
			hideNetReqDialog();
		}

		@Override
		protected void onServerError(NetMsg msg) {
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

	public class BtnOnclickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {

			Configs.updateRZRQLastTradeTime();
			StringBuilder info;
			int id = v.getId();
			switch (id) {
			case R.id.btn_one: {
				// Each call rebuilds the list from the adapter's check map, so the count always
				// matches the current checkboxes.
				if (getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).size() > 0) {
					info = new StringBuilder();
					// The confirmation text depends on how many rows are checked. One row shows
					// its code, name, price, quantity and contract number. Several rows show only
					// the count. None is handled by the outer branch, and no dialog opens.
					if (getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).size() == 1) {
						int cdpos = getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).get(0);
						info.append("证券代码：")
								.append(ycgpdm[cdpos])
								.append("\n证券名称：")
								.append(ycgpmc[cdpos])
								.append("\n委托价格：").append(wtjg[cdpos])
								.append("\n委托数量：").append(wtsl[cdpos])
								.append("\n委托编号：").append(cdbh[cdpos])
								.append("\n您确定撤销此笔委托吗?");
					}else if (getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).size() > 1) {
						info.append("\n"+"共有"+ getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).size()+"笔委托需要撤单");
					}else {
						SysInfo.showMessage(JY_ZRTJR_ZXRZRQ_WTCDActivity.this, Res.getString(R.string.err_noselect));
						return;
					}
					// Runs only when the user confirms the dialog; it builds the cancel protocol
					// and then sends it.
					DialogInterface.OnClickListener submitClickstener = new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							Configs.updateRZRQLastTradeTime();
							showNetReqDialog("正在委托撤单中...",JY_ZRTJR_ZXRZRQ_WTCDActivity.this);
							if (getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).size() == 1) {
								// A single cancel passes the count 1 and one-element arrays
								// holding that row's contract number and exchange code.
								jydrwtcx = JYServices.jy_wtcdnew("Z",
										JYSDM[getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).get(0)],
										GDDM[getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).get(0)],
										TradeUserMgr.getTradePwd(2),
										TradeAccounts.getNickInfo(),
										TradeUserMgr.getRZRQDeptCode(),
										TradeUserMgr.getTradeAccount(2),
										"0", (short) 1, new String[] { cdbh[getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).get(0)] },
										(short) 1, new String[] { JYSDM[getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).get(0)] }, "5",wtqrListener, EMsgLevel.normal, "jy_wtqr_one", 2, false);

							} else {
								// Several cancels pass the count plus matching contract and
								// exchange lists, built in check-map order; the leading exchange
								// and holder codes are taken from the first checked row.
								jydrwtcx = JYServices.jy_wtcdnew("Z",
										JYSDM[getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).get(0)],
										GDDM[getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).get(0)],
										TradeUserMgr.getTradePwd(2),
										TradeAccounts.getNickInfo(),
										TradeUserMgr.getRZRQDeptCode(),
										TradeUserMgr.getTradeAccount(2),
										"0", (short) getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).size(),
										getHTHList(getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected())),
										(short) getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).size(),
										getJYSDM(getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected())),"5", wtqrListener, EMsgLevel.normal, "jy_wtqr_one", 2, false);
							}
							selectItemPos = -1;
							// reqWTCDQR sends whatever jydrwtcx holds, so it has to run before the
							// field is cleared on the next line.
							reqWTCDQR();
							jydrwtcx = null;
						}
					};
					DialogInterface.OnClickListener cancelClickstener = new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							Configs.updateRZRQLastTradeTime();
						}
					};
					showDialog("撤单确认", info.toString(), "确定", "取消", submitClickstener,cancelClickstener);

				} else {
					// Nothing is checked: if the last query returned rows, the user is asked to
					// select one; otherwise the message says there are no results.
					if (isSuccess && wtcx != null && wtcx.resp_wNum > 0) {
						SysInfo.showMessage(JY_ZRTJR_ZXRZRQ_WTCDActivity.this, Res.getString(R.string.err_noselect));
						return;
					} else {
						SysInfo.showMessage(JY_ZRTJR_ZXRZRQ_WTCDActivity.this,Res.getString(R.string.err_noresult));
						return;
					}
				}
			}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Walks keys 0 to size-1 and collects those marked true, for example {0:false, 1:true, 2:true}
	 * gives [1, 2]. Every key in that range must be present, because a missing entry cannot unbox.
	 * The result is also stored in selectedItems.
	 */
	private List<Integer> getSelectedItems(
			Map<Integer, Boolean> mCheckStates) {
		selectedItems = new ArrayList<Integer>();
		for (int i = 0; i < mCheckStates.size(); i++) {
			if (mCheckStates.get(i)) {
				selectedItems.add(i);
			}
		}
		return selectedItems;
	}

	/**
	 * Maps checked row indices to contract numbers in the same order, so [1, 2] becomes {cdbh[1],
	 * cdbh[2]}.
	 */
	private String[] getHTHList(List<Integer> selectedItems) {
		String[] htList = new String[selectedItems.size()];
		for (int i = 0; i < htList.length; i++) {
			htList[i] = cdbh[selectedItems.get(i)];
		}
		return htList;
	}

	/**
	 * Same mapping as getHTHList, but to exchange codes, so both lists line up entry for entry in
	 * the request.
	 */
	private String[] getJYSDM(List<Integer> selectedItems) {
		String[] jysdmList = new String[selectedItems.size()];
		for (int i = 0; i < jysdmList.length; i++) {
			jysdmList[i] = JYSDM[selectedItems.get(i)];
		}
		return jysdmList;
	}

	@Override
	protected void onPause() {
		super.onPause();
		SysInfo.closePopupWindow();
		// Stores KActivityMgr.JYRZRQ_ZRTJR under "GO" in the shared bundle, or -1 once the credit
		// session has been logged out.
		if (!isRZRQLogout) {
			ViewParams.bundle.putInt("GO", KActivityMgr.JYRZRQ_ZRTJR);
		} else {
			ViewParams.bundle.putInt("GO", -1);
		}
		hideNetReqDialog();
	}

	@Override
	protected void confirmLogout() {
		Configs.updateRZRQLastTradeTime();
		DialogMgr
				.showDialog(
						JY_ZRTJR_ZXRZRQ_WTCDActivity.this,
						"交易提示",
						"确定要退出信用交易吗？",
						"确定",
						"取消",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// The flag is set before leaving, so the onPause that follows
								// writes -1 under "GO".
								TradeUserMgr.rzrq_logout();
								isRZRQLogout = true;
								KActivityMgr.instance().goTo(currentSubTabView,
										KActivityMgr.HOME_NAVIGATION, null,
										-1, true);
							}
						}, null);
	}

	@Override
	public void onScroll(AbsListView arg0, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		Configs.updateRZRQLastTradeTime();
		// When every row fits on screen there is no scrolling and so no view reuse to correct.
		// With selectItemPos 5, first 3 and visible 4, the range 3–6 contains 5 and the highlight
		// is kept; with first 6 it is cleared.
		if (totalItemCount <= visibleItemCount)
			return;
		if (lastSelectView != null) {
			// Item views are reused while scrolling, so the highlight on lastSelectView is
			// restored only while the selected position is within the visible range. The upper
			// bound is exclusive.
			if ((selectItemPos >= firstVisibleItem)
					&& selectItemPos < (visibleItemCount + firstVisibleItem)) {
				lastSelectView.setBackgroundColor(Res.getColor(R.color.item_clicked_color));
			} else {
				lastSelectView.setBackgroundColor(Color.WHITE);
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView arg0, int arg1) {
	}

	private String getCDLX(String mmlb) {
		return "";
	}

	private void reqWTCDQR() {
		showNetReqDialog("正在委托撤单中...",this);
		// A fresh WTQRListener is attached to each send.
		JYReq.reqWTCD(jydrwtcx,new WTQRListener(this));
	}

	/** ***********************************************************************************************
	 * 定义监听类
	 * ********************************************************************************************* */
	private class WTQRListener extends UINetReceiveListener {
		/**
		 * Each outcome, success or failure, clears the adapter's check map, shows a message, and
		 * on confirmation resets the screen and queries again, so stale rows are not cancelled
		 * twice.
		 */
		public WTQRListener(Activity activity) {
			super(activity);
		}
		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			jydrwtcx = (JYWTCDNEWProtocol) ptl;
			String respTxt = jydrwtcx.resp_sXX;
			// Uses the server's reply text when present; otherwise it falls back to a default
			// success message.
			if (StringUtils.isEmpty(respTxt)) {
				respTxt = "委托撤单成功！";
			}
			hideNetReqDialog();
			jySLVAdapter.reSetDate(JYSLV_Many_Cancellations_Adapter.getIsSelected());
			DialogMgr.showDialog(JY_ZRTJR_ZXRZRQ_WTCDActivity.this, "温馨提示", respTxt, "确定", null,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// reSet() runs before req(), so the new query starts from a reset
							// screen.
							reSet();
							req();
						}
					},null);
		}

		@Override
		protected void onServerError(NetMsg msg) {
			hideNetReqDialog();
			jySLVAdapter.reSetDate(JYSLV_Many_Cancellations_Adapter.getIsSelected());
			DialogMgr.showDialog(activity, "温馨提示", msg.getServerMsg(), "确定", null,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							reSet();
							req();
						}
					},null);
		}

		@Override
		protected void onParseError(NetMsg msg) {
			hideNetReqDialog();
			jySLVAdapter.reSetDate(JYSLV_Many_Cancellations_Adapter.getIsSelected());
			DialogMgr.showDialog(activity, "温馨提示", Res.getString(R.string.err_net_parse), "确定", null,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							reSet();
							req();
						}
					},null);
		}

		@Override
		protected void onConnError(NetMsg msg) {
			hideNetReqDialog();
			jySLVAdapter.reSetDate(JYSLV_Many_Cancellations_Adapter.getIsSelected());
			DialogMgr.showDialog(activity, "温馨提示", Res.getString(R.string.err_net_conn), "确定", null,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							reSet();
							req();
						}
					},null);
		}

		@Override
		protected void onNetError(NetMsg msg) {
			hideNetReqDialog();
			jySLVAdapter.reSetDate(JYSLV_Many_Cancellations_Adapter.getIsSelected());
			DialogMgr.showDialog(activity, "温馨提示", Res.getString(R.string.err_net_unknown), "确定", null,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							reSet();
							req();
						}
					},null);
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			hideNetReqDialog();
			jySLVAdapter.reSetDate(JYSLV_Many_Cancellations_Adapter.getIsSelected());
			DialogMgr.showDialog(activity, "温馨提示", Res.getString(R.string.err_net_timeout), "确定", null,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							reSet();
							req();
						}
					},null);
		}
	}

}
