/*
 * Screen for early repurchase ("提前购回") of repo deals: on each resume it queries the open deals
 * with JYReq.reqBJHGWDQCX, and HQNetListener copies the response into parallel per-row arrays and
 * the list adapter. Row clicks move a single highlight and flip the tick map that
 * JYSLV_Many_Cancellations_Adapter.getIsSelected() exposes statically. The button reads that map,
 * asks for confirmation and sends JYReq.reqBJHGZZ with the order dates and match numbers of the
 * ticked rows. HGZZListener then clears the ticks and shows a dialog whose OK button resets the
 * screen and queries again.
 */
package com.fennovik.android.phone.jy.bjhg.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.JyQueryFieldsConfigs;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.jy.activity.JYManyCancellQueryActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.viewadapter.JYSLV_Many_Cancellations_Adapter;
import com.fennovik.android.phone.viewcontrol.JYViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYBJHGWDQCXProtocol;
import com.fennovik.common.protocol.jy.JYBJHGZZProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.StringUtils;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class JY_BJHG_TQGHActivity extends JYManyCancellQueryActivity implements
		AbsListView.OnScrollListener {

	/**
	 * Parallel columns copied from the query response; one index means the same deal in all five
	 * arrays, and row positions in the list index them directly.
	 */
	private String[] proCode, proName, cjAmount, cjDate, cjNum;
	private Button btn_mr, btn_qc;
	private View lastSelectView;
	private JYBJHGWDQCXProtocol jybzxzcx;
	private JYBJHGZZProtocol jyhgzz;
	private List<Integer> selectedItems;
	/**
	 * Used only for the zero-row placeholder arrays; rows built from a response use showDataLen
	 * columns instead.
	 */
	private int dataLen = 16;// 数据源长度
	private int showDataLen = 20;// 展示数据长度
	/**
	 * These start with zero rows so the adapter can be built in onInitContentView before any
	 * response arrives.
	 */
	private String[][] jyData = new String[0][dataLen];
	private int[][] colors = new int[0][showDataLen];
	/**
	 * -1 means no row highlighted; selectItemPos also gates the button, and it stays at the last
	 * clicked id even after that row is clicked off.
	 */
	private int oldSelectItemPos = -1, selectItemPos = -1;
	/**
	 * Set true by a query success and false by any query failure; used only to choose the message
	 * when the button is pressed with no row clicked.
	 */
	private boolean isSuccess = false;
	private HQNetListener listener = new HQNetListener(this);
	private HGZZListener HGZZlistener = new HGZZListener(this);
	private int ycNum = 0;

	/**
	 * modeID is compared in goBack and onTitleLeftButtonClick to choose the navigation target.
	 */
	public JY_BJHG_TQGHActivity() {
		modeID = KActivityMgr.JY_BJHG_TQGH;
		setBottomNavBarVisible(false);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.jy_bjhg_hgcx;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tb_title.setText("提前购回");
		tb_title.setEnabled(false);
		if (btn_title_right != null) {
			btn_title_right
					.setText(Res.getString(R.string.btn_trade_exit));
		}
		
		setTitleView(titleView);
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		btn_mr = (Button) findViewById(R.id.btn_jy_bjhg_handle);
		if (btn_mr != null)
			btn_mr.setText("提前购回");
		btn_mr.setOnClickListener(new BtnOnclickListener());
		btn_qc = (Button) findViewById(R.id.btn_jy_bjhg_qc);
		if (btn_qc != null)
			 btn_qc.setVisibility(View.GONE);
		slv_jy = (ScrollListView) findViewById(R.id.slv_jy_bjhg_handle);
		if (slv_jy != null) {
			// The adapter receives jyData and colors as they are at this point; later responses
			// replace them through setDatas.
			jySLVAdapter = new JYSLV_Many_Cancellations_Adapter(this,
					JYViewControl.jy_wdqcx_titles(), jyData, colors,
					showDataLen, new UserStockOnItemClickListener(), null,
					this);
			slv_jy.setAdapter(jySLVAdapter);
		}
	}

	/**
	 * Each resume queries again and clears the highlight and the list before the response arrives,
	 * so rows from an earlier visit are not shown.
	 */
	@Override
	protected void onResume() {
		showNetReqDialog(this);
		req();
		oldSelectItemPos = -1;
		selectItemPos = -1;
		lastSelectView = null;
		slv_jy.srcoll(0);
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
 

	/**
	 * HQNetListener receives the result and rebuilds the list; the "Z" and "1" arguments and the
	 * null fields are passed as they stand.
	 */
	private void req() {
		showNetReqDialog(this);
		int versionNo = JyQueryFieldsConfigs.get_jy_wdqcs_cmdversion();
		JYReq.reqBJHGWDQCX("Z", TradeUserMgr.getTradeAccount(1), TradeUserMgr.getTradePwd(1),
				TradeUserMgr.getDeptCode(),TradeUserMgr.getCusomerNo(), null, null, null, null, null, null, "1",
				listener, "jy_bjhgbzxz", versionNo);
	}

	/**
	 * Runs only when the list is longer than the screen; the remembered view is white whenever the
	 * selected position is outside the visible range, and it gets the clicked color again once
	 * that position scrolls back in.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if (totalItemCount > visibleItemCount && lastSelectView != null) {
			if (selectItemPos >= firstVisibleItem
					&& selectItemPos < firstVisibleItem + visibleItemCount) {
				lastSelectView.setBackgroundColor(Res.getColor(R.color.item_clicked_color));
			} else {
				lastSelectView.setBackgroundColor(Color.WHITE);
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	/**
	 * Updates the last trade time first; unless modeID equals TRADE_CCCX it goes to JY_BJHG_HOME
	 * with the shared ViewParams.bundle.
	 */
	@Override
	public void goBack() {
		Configs.updateLastTradeTime();
		if(modeID == KActivityMgr.TRADE_CCCX){
			super.goBack();
		}else{
			goTo(KActivityMgr.JY_BJHG_HOME, ViewParams.bundle, -1, true);
		}
		
	}

	@Override
	protected void onTitleLeftButtonClick(View view) {
		Configs.updateLastTradeTime();
		if(modeID == KActivityMgr.TRADE_CCCX){
			super.onTitleLeftButtonClick(view);
		}else{
			goTo(KActivityMgr.JY_BJHG_HOME, ViewParams.bundle, -1, true);
		}
	}

	/**
	 * The selection rule and request come from the tick map, not from the highlight.
	 */
	public class BtnOnclickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			Configs.updateLastTradeTime();
			switch (v.getId()) {
			case R.id.btn_jy_bjhg_handle:
				if (selectItemPos >= 0) {
					if (getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected())
							.size() >= 0) {
						StringBuilder messegaMsg = new StringBuilder();
						// With exactly one ticked row, selectItemPos is taken from the map.
						// Example: tick row 3, tick row 5, untick 5; selectItemPos was left at 5
						// by the last click, but the map gives 3, so the message and request use
						// deal 3.
						if (getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected())
								.size() == 1) {
							selectItemPos = getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).get(0);
							messegaMsg.append("产品代码：")
									.append(proCode[selectItemPos])
									.append("\n产品名称：")
									.append(proName[selectItemPos])
									.append("\n成交数量：")
									.append(cjAmount[selectItemPos])
									.append("\n成交日期：")
									.append(cjDate[selectItemPos])
									.append("\n成交编号：")
									.append(cjNum[selectItemPos])
									.append("\n您确定提前购回此笔委托吗？");
						} else if (getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected())
								.size() > 1) {
							messegaMsg.append("\n共有"
									+ getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected())
											.size() + "笔委托需要提前购回");
						} else {
							// No row ticked: show an error and return, calling the trace exit
							// first so the enter/exit pair stays balanced.
							SysInfo.showMessage(JY_BJHG_TQGHActivity.this,
									Res.getString(R.string.err_noselect));
							NBSEventTraceEngine.onClickEventExit();
							return;
						}
						// Runs on confirm; the single-row request uses one-element arrays, and the
						// multi-row request sends the count as a short with dates and numbers in
						// ascending row order.
						DialogInterface.OnClickListener submitClickstener = new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface arg0, int arg1) {
								showNetReqDialog("正在提前购回操作中...",
										JY_BJHG_TQGHActivity.this);
								if (getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected())
										.size() == 1) {
									int versionNo = JyQueryFieldsConfigs.get_jy_bjhgzz_cmdversion();
									JYReq.reqBJHGZZ("Z", TradeUserMgr.getTradeAccount(1), TradeUserMgr
											.getTradePwd(1), TradeUserMgr.getDeptCode(),TradeUserMgr.getCusomerNo(),TradeUserMgr.getTradeAccount(1), "0", (short)1,new String []{cjDate[selectItemPos]}, new String []{cjNum[selectItemPos]}, SysConfigs.getDeviceAddress(),HGZZlistener, "jy_bjhg_zz", versionNo);
								} else {
									int versionNo = JyQueryFieldsConfigs.get_jy_bjhgzz_cmdversion();
									JYReq.reqBJHGZZ("Z", TradeUserMgr.getTradeAccount(1), TradeUserMgr
											.getTradePwd(1), TradeUserMgr.getDeptCode(),TradeUserMgr.getCusomerNo(),TradeUserMgr.getTradeAccount(1), "0", (short)getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected())
									.size(),getCJRQList(getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected())), getCJBHList(getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected())), SysConfigs.getDeviceAddress(),HGZZlistener, "jy_bjhg_zz", versionNo);
								}
								// Cleared so the next press needs a new row click.
								selectItemPos = -1;
							}
						};

						DialogInterface.OnClickListener cancelClickstener = new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface arg0, int arg1) {
							}
						};
						showDialog("提前购回操作",
								messegaMsg.toString(), "确定", "取消",
								submitClickstener, cancelClickstener);
					}
				} else {
					// 未选中记录
					if (isSuccess && jybzxzcx.resp_wNum > 0) {
						// Reached when no row has been clicked; the message depends on whether the
						// last query succeeded with at least one row.
						SysInfo.showMessage(JY_BJHG_TQGHActivity.this, "请选择正确记录进行提前购回");
					} else {
						SysInfo.showMessage(JY_BJHG_TQGHActivity.this, "无满足条件数据.....");
					}
				}
			}
			NBSEventTraceEngine.onClickEventExit();
		}
	}

	/**
	 * Handles the deal query; errors only hide the progress dialog and clear isSuccess before the
	 * base handling.
	 */
	private class HQNetListener extends UINetReceiveListener {
		public HQNetListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			// Keeps the protocol so resp_wNum can be checked later in the button handler.
			jybzxzcx = (JYBJHGWDQCXProtocol) ptl;
			isSuccess = true;
			proCode = jybzxzcx.resp_sStkCode;
			proName = jybzxzcx.resp_wsStkName;
			cjAmount = jybzxzcx.resp_sMatchqty;
			cjDate = jybzxzcx.resp_sOrderdate;
			cjNum = jybzxzcx.resp_sMatchcode;

			// With zero rows it shows the no-result message but does not return, so the code below
			// still rebuilds the list with zero-length arrays.
			if (jybzxzcx.resp_wNum == 0) {
				hideNetReqDialog();
				SysInfo.showMessage(activity,
						Res.getString(R.string.err_noresult));
				jySLVAdapter.notifyDataSetInvalidated();
				selectItemPos = oldSelectItemPos = -1;
			}
			// One row per returned deal, each showDataLen wide; JYViewControl.jy_wdqcx_data fills
			// both text and colors.
			jyData = new String[jybzxzcx.resp_wNum][showDataLen];
			colors = new int[jybzxzcx.resp_wNum][showDataLen];
			JYViewControl.jy_wdqcx_data(jybzxzcx, jyData, colors);
			// The old highlighted view may now show another row, so it is painted white and
			// forgotten.
			if (lastSelectView != null) {
				lastSelectView.setBackgroundColor(Color.WHITE);
			}
			selectItemPos = oldSelectItemPos = -1;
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

	/**
	 * Uses the row id as the index into the parallel arrays and the tick map.
	 */
	private class UserStockOnItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			NBSEventTraceEngine.onItemClickEnter(view, position, this);
			Configs.updateLastTradeTime();
			selectItemPos = (int) id;// 当前点击的位置
			jySLVAdapter.setSelectedItem(selectItemPos);
			// A different row moves the highlight there; the same row again clears it. Example:
			// click 2 highlights it and sets old to 2; clicking 2 again paints it white and sets
			// old to -1.
			if (selectItemPos != oldSelectItemPos) {
				oldSelectItemPos = selectItemPos;
				if (lastSelectView != null) {
					lastSelectView.setBackgroundColor(Color.WHITE);
				}
				view.setBackgroundColor(Res.getColor(R.color.item_clicked_color));
				// 记录选择数目
				ycNum++;
				lastSelectView = view;
			} else {
				view.setBackgroundColor(Color.WHITE);
				// 记录选择数目
				ycNum--;
				oldSelectItemPos = -1;
				lastSelectView = null;
			}
			// In both branches the map entry is flipped and the checkbox toggled, so the map
			// records every ticked row while the highlight follows only the last click.
			CheckBox cbs = (CheckBox) view.findViewById(R.id.cb_jy_wtcd);
			if (JYSLV_Many_Cancellations_Adapter.getIsSelected().get((int) id)) {
				JYSLV_Many_Cancellations_Adapter.getIsSelected().put((int) id,
						false);
				cbs.toggle();
				view.findViewById(R.id.cb_jy_wtcd).invalidate();
			} else {
				JYSLV_Many_Cancellations_Adapter.getIsSelected().put((int) id,
						true);
				cbs.toggle();
				view.findViewById(R.id.cb_jy_wtcd).invalidate();
			}
			NBSEventTraceEngine.onItemClickExit(view, position);
		}

	}

	/**
	 * Walks keys 0 to size-1, so the map needs contiguous integer keys from 0 with non-null
	 * values; {0:false, 1:true, 2:true} gives [1, 2]. Each call replaces the selectedItems field.
	 */
	private List<Integer> getSelectedItems(Map<Integer, Boolean> isSelected) {
		selectedItems = new ArrayList<Integer>();
		for (int i = 0; i < isSelected.size(); i++) {
			if (isSelected.get(i))
				selectedItems.add(i);
		}
		return selectedItems;
	}
	
    /**
     * Keeps the order of selectedItems so date i pairs with match number i from getCJBHList.
     */
    private String[] getCJRQList(List<Integer> selectedItems) {
		String[] htList = new String[selectedItems.size()];
		for (int i = 0; i < htList.length; i++) {
			htList[i] = cjDate[selectedItems.get(i)];
		}
		return htList;
	}

	/**
	 * Same order as getCJRQList, giving the number list the request pairs with the dates.
	 */
	private String[] getCJBHList(List<Integer> selectedItems) {
		String[] htList = new String[selectedItems.size()];
		for (int i = 0; i < htList.length; i++) {
			htList[i] = cjNum[selectedItems.get(i)];
		}
		return htList;
	}

	/**
	 * Drops the data and the query protocol; the adapter gets an empty row set and null colors.
	 */
	@Override
	public void reSet() {
		jyData = null;
		colors = null;
		jybzxzcx = null;
		if (jySLVAdapter != null) {
			jySLVAdapter.setDatas(new String[0][dataLen], colors);
			jySLVAdapter.notifyDataSetInvalidated();
		}
	}

	/**
	 * Every outcome of the repurchase request hides the progress dialog, clears the adapter's
	 * ticks with reSetDate and shows a dialog whose OK runs reSet and then req, so the list is
	 * always queried again.
	 */
	private class HGZZListener extends UINetReceiveListener {

		public HGZZListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			jyhgzz = (JYBJHGZZProtocol) ptl;
			// An empty server text falls back to a fixed success message.
			String resp = jyhgzz.resp_sXX;
			if (StringUtils.isEmpty(resp)) {
				resp = "提前购回操作成功！";
			}
			hideNetReqDialog();
			jySLVAdapter.reSetDate(JYSLV_Many_Cancellations_Adapter.getIsSelected());
			DialogMgr.showDialog(JY_BJHG_TQGHActivity.this, "温馨提示", resp,
					"确定", null, new DialogInterface.OnClickListener(){
						@Override
						public void onClick(DialogInterface dialog, int which) {
							reSet();
							req();
						}
					}, null);
		}

		@Override
		protected void onServerError(NetMsg msg) {
			hideNetReqDialog();
			jySLVAdapter.reSetDate(JYSLV_Many_Cancellations_Adapter.getIsSelected());
			// On server error the server's own message is shown; the other failures use fixed
			// resource strings.
			DialogMgr.showDialog(activity, "温馨提示", msg.getServerMsg(),
					"确定", null, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							reSet();
							req();
						}
					}, null);
		}
		
		@Override
		protected void onParseError(NetMsg msg) {
			hideNetReqDialog();
			jySLVAdapter.reSetDate(JYSLV_Many_Cancellations_Adapter.getIsSelected());
			DialogMgr.showDialog(activity, "温馨提示",
					Res.getString(R.string.err_net_parse), "确定", null,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							reSet();
							req();
						}
					}, null);
		}

		@Override
		protected void onConnError(NetMsg msg) {
			hideNetReqDialog();
			jySLVAdapter.reSetDate(JYSLV_Many_Cancellations_Adapter.getIsSelected());
			DialogMgr.showDialog(activity, "温馨提示",
					Res.getString(R.string.err_net_conn), "确定", null,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							reSet();
							req();
						}
					}, null);
		}

		@Override
		protected void onNetError(NetMsg msg) {
			hideNetReqDialog();
			jySLVAdapter.reSetDate(JYSLV_Many_Cancellations_Adapter.getIsSelected());
			DialogMgr.showDialog(activity, "温馨提示",
					Res.getString(R.string.err_net_unknown), "确定", null,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							reSet();
							req();
						}
					}, null);
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			hideNetReqDialog();
			jySLVAdapter.reSetDate(JYSLV_Many_Cancellations_Adapter.getIsSelected());
			DialogMgr.showDialog(activity, "温馨提示",
					Res.getString(R.string.err_net_timeout), "确定", null,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							reSet();
							req();
						}
					}, null);
		}

	}

}
