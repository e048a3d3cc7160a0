/*
 * Shows the pending entrusted orders returned for trade account slot 2 and lets the user tick rows
 * and cancel them after a confirmation dialog. onResume clears all state and calls req().
 * Listener.onSuccess fills jyData and colors for the adapter and keeps the per-row arrays cdbh,
 * GDDM, JYSDM and wtrq, which are later indexed by ticked row position. The move button reads the
 * adapter's shared selection map to build a confirmation message, and its confirm handler builds a
 * jy_wtcdnew request and sends it through reqWTCDQR. WTQRListener clears the ticks on every
 * outcome and reloads the list once its dialog is dismissed.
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

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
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
import com.fennovik.android.phone.viewcontrol.JYViewControl;
import com.fennovik.android.phone.viewcontrol.RZRQViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.net.EMsgLevel;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYWTCDNEWProtocol;
import com.fennovik.common.protocol.jy.JYZRTJRDRWTCXProtocol;
import com.fennovik.common.protocol.service.JYServices;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.log.Logger;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implements OnScrollListener so that the single highlighted row view can be repainted as the
 * visible range changes.
 */
public class JY_ZRTJR_YDWTCDActivity extends JYManyCancellQueryActivity implements AbsListView.OnScrollListener{

	protected Button btn_move_buy;
	protected Button btn_move_sale;
	protected Button btn_allmove;
	/**
	 * Response of the last successful query, or null after reSet; the button and confirm handlers
	 * read its resp_ arrays by row position.
	 */
	protected JYZRTJRDRWTCXProtocol jyjrwtcx = null;
	/**
	 * Holds the cancel request built in the confirm handler until it is sent, then the response in
	 * WTQRListener.onSuccess.
	 */
	protected JYWTCDNEWProtocol jydrwtcx = null;
	private Button btn_move;
	/**
	 * Row count of the last query response; zero selects the empty-result path in
	 * Listener.onSuccess.
	 */
	private short num;
	/**
	 * Column width of the data and colour arrays; both widths are 20, so mixing dataLen and
	 * showDataLen gives the same shape.
	 */
	protected int dataLen = 20;
	protected int showDataLen = 20;
	/**
	 * cdbh, GDDM, JYSDM and wtrq are parallel to the rows of the last successful query, so a
	 * ticked position i must index the same response that the adapter is showing.
	 */
	private String[] cdbh;
	private String[] GDDM;
	private String[] JYSDM;
	private String[] cdbz;
	private String[] wtrq;
	protected String[][] jyData = new String[0][dataLen];
	protected int[][] colors = new int[0][showDataLen];
	/**
	 * Replaced with a new list on every getSelectedItems call.
	 */
	private List<Integer> selectedItems;
	private Listener listener = new Listener(this);
	private WTQRListener wtqrListener = new WTQRListener(this);
	/**
	 * Decides which message a press with nothing ticked shows: err_noselect after a query with
	 * rows, otherwise err_noresult.
	 */
	private boolean isSuccess = false;
	private int ycNum = 0;
	/**
	 * -1 in oldSelectItemPos and selectItemPos means no row is highlighted; lastSelectView is the
	 * view that was painted with the highlight colour.
	 */
	private int oldSelectItemPos;
	private int selectItemPos;
	private View lastSelectView;
	String confirmMsg;
	/**
	 * Set true after a cancel is submitted and false when a query returns no rows.
	 */
	private boolean cdFlag = false;

	/**
	 * Runs when the activity object is built, so the "JY_HOME" value is read from
	 * ViewParams.bundle before any lifecycle method.
	 */
	public JY_ZRTJR_YDWTCDActivity(){
		modeID = KActivityMgr.TRADE_WTCD;
		from = ViewParams.bundle.getInt("JY_HOME");
	
	}
	@Override
	protected int getLayoutId() {
		return R.layout.jywtcd;
	}

	@Override
	protected void onInitContentView() {
		// Only btn_move gets the click listener. The adapter starts with the zero-row jyData and
		// colors arrays, and row clicks go to UserStockOnItemClickListener.
		super.onInitContentView();
		ButtonClickListener listener = new ButtonClickListener();
		btn_move = (Button) findViewById(R.id.btn_move);
		btn_move.setOnClickListener(listener);

	
		slv_jy = (ScrollListView) findViewById(R.id.slv_jywtcd);
		jySLVAdapter = new JYSLV_Many_Cancellations_Adapter(this,RZRQViewControl.get_jy_zrtjr_wtcdcx_titles(), jyData, colors,
				showDataLen, new UserStockOnItemClickListener(), null,this);
		slv_jy.setAdapter(jySLVAdapter);
	}
	/**
	 * Sends whatever jydrwtcx holds at call time with a fresh WTQRListener; the confirm handler
	 * calls it right after building jydrwtcx.
	 */
	private void reqWTCDQR() {
		String msg = "正在委托撤单中...";
		showNetReqDialog(msg,this);
		JYReq.reqWTCD(jydrwtcx, new WTQRListener(JY_ZRTJR_YDWTCDActivity.this));
	}
	@Override
	protected void onResume() {
		Logger.getLogger().i("", "----------onResume-----");
		SysInfo.closePopupWindow();
		
		// Clears the highlight before the reload, because the old positions will not match the new
		// rows.
		oldSelectItemPos = -1;
		selectItemPos = -1;
		lastSelectView = null;
		reSet();

		// reSet leaves jyData and colors null, so they are replaced with zero-row arrays before
		// super.onResume runs.
		jyData = new String[0][dataLen];
		colors = new int[0][showDataLen];
		super.onResume();
		
		showOrHideAddStock(true, true);

		// Every resume queries again, so the list always reflects the server's current state.
		req();
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();

		// The title comes from JYViewControl.getTitleName(3), and the right title button is hidden
		// when the layout has one.
		titleName = JYViewControl.getTitleName(3);
		tb_title.setText(titleName);
		if (btn_title_right != null) {
			btn_title_right.setVisibility(View.GONE);
		}
	}

	/**
	 * Shows the progress dialog and queries with the slot 2 account, password and RZRQ dept code
	 * under tag "jywtcdcx"; Listener handles the reply.
	 */
	private void req() {
		showNetReqDialog(this);
		JYReq.reqZRTJRDRWTCX("Z",TradeUserMgr.getTradeAccount(2),
				 TradeUserMgr.getTradePwd(2),
				 TradeUserMgr.getRZRQDeptCode(), "", "", "1",
				 (short)0, "", listener, "jywtcdcx", 0); // 网络请求
	}
	
	@Override
	public void reSet() {
		// Drops the data and the stored response. The adapter gets a zero-row array, and it gets
		// colors after colors has been set to null.
		jyData = null;
		colors = null;
		jyjrwtcx = null;
			if (jySLVAdapter != null) {
				jySLVAdapter.setDatas(new String[0][dataLen], colors);
				jySLVAdapter.notifyDataSetInvalidated();
			}

	}
	
	/**
	 * Receives the query reply; every outcome hides the progress dialog.
	 */
	private class Listener extends UINetReceiveListener {

		public Listener(Activity activity) {
			super(activity);
		}

		/**
		 * For resp_wNum 3 the arrays become 3 by 20; for 0 they are allocated, then reSet nulls
		 * them again and err_noresult is shown.
		 */
		protected void onSuccess(NetMsg aNetMsg, AProtocol aPtl) {
			jyjrwtcx = (JYZRTJRDRWTCXProtocol)aPtl;
			Logger.getLogger().i("--JY_ZRTJR_YDWTCDActicity--", jyjrwtcx.resp_wNum+"");
			isSuccess = true;

			jyData = new String[jyjrwtcx.resp_wNum][showDataLen];
			colors = new int[jyjrwtcx.resp_wNum][showDataLen];
			num = jyjrwtcx.resp_wNum;
			if (num == 0) {
				cdFlag = false;
				hideNetReqDialog();
				reSet();
				SysInfo.showMessage(JY_ZRTJR_YDWTCDActivity.this, Res.getString(R.string.err_noresult));
				oldSelectItemPos = -1;
				selectItemPos = -1;
				
			} else {
				
				// cdbh is taken from resp_sWTBH and becomes the per-row cancel number used by the
				// confirm handler and getHTHList.
				cdbh = jyjrwtcx.resp_sWTBH;					
				RZRQViewControl.get_jy_zrtjr_wtcdcx_data(jyjrwtcx, jyData, colors);
				// Positions now refer to the new rows, so the previous highlight is cleared before
				// the adapter is refilled.
				if(lastSelectView!=null)
					lastSelectView.setBackgroundColor(Color.WHITE);
				oldSelectItemPos = -1;
				selectItemPos = -1;
				lastSelectView = null;
				 jySLVAdapter.setDatas(jyData,
				 colors);
				 jySLVAdapter.notifyDataSetInvalidated();
                // The per-row arrays are kept only on the non-empty path, so after an empty reply
                // they still hold the previous response.
                GDDM = jyjrwtcx.resp_sGDDM;
                JYSDM = jyjrwtcx.resp_sJYSDM;
                wtrq = jyjrwtcx.resp_sYDKSRQ;
				hideNetReqDialog();
				

			}
		
		}

		/**
		 * This handler and the four below hide the dialog and clear isSuccess so that a later
		 * press shows err_noresult, then defer to the base listener.
		 */
		protected void onServerError(NetMsg netMsg) {
			hideNetReqDialog();
			isSuccess = false;
			super.onServerError(netMsg);
		}

		protected void onParseError(NetMsg netMsg) {
			hideNetReqDialog();
			isSuccess = false;
			super.onParseError(netMsg);
		}

		protected void onConnError(NetMsg netMsg) {
			hideNetReqDialog();
			isSuccess = false;
			super.onConnError(netMsg);
		}

		protected void onNetError(NetMsg netMsg) {
			hideNetReqDialog();
			isSuccess = false;
			super.onNetError(netMsg);
		}

		protected void onSentTimeout(NetMsg netMsg) {
			hideNetReqDialog();
			isSuccess = false;
			super.onSentTimeout(netMsg);
		}

	}
		
		/**
		 * Handles btn_move only; any other id skips the switch and just closes the trace event.
		 */
		class ButtonClickListener implements View.OnClickListener {

			@Override
			public void onClick(View v) {
				// The break statements inside the switch leave only the switch, so
				// onClickEventExit still runs on every path.
				NBSEventTraceEngine.onClickEventEnter(v, this);
				// Records interaction time, as every user action in this class does.
				Configs.updateRZRQLastTradeTime();
				int id = v.getId();
				Boolean buy = false;
				Boolean sale = false;
				switch (id) {
				case R.id.btn_move:
				
					// getSelectedItems rebuilds the list from the adapter's map on every call, so
					// each call here scans it again.
					if (getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).size() > 0) {
						StringBuilder info =  new StringBuilder();
						if ( getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).size() == 1) {
							int positon = getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).get(0);
							
							// When resp_sYDLX of the row equals "JQ", the message lists security
							// code, name and quantity; otherwise it lists the amount. Both list
							// the term and rate.
							if(jyjrwtcx.resp_sYDLX[positon].equals("JQ")){
								info.append("合约类型：").append(jyjrwtcx.resp_wsYDLXSM[positon]).append(
										"\n证券代码: ").append(jyjrwtcx.resp_sZQDM[positon]).append(
										"\n证券名称: ").append(jyjrwtcx.resp_wsZQMC[positon]).append(
										"\n合约数量: ").append(jyjrwtcx.resp_sHYSL[positon]).append(
										"\n合约期限：").append(jyjrwtcx.resp_sHYQX[positon]).append(
										"\n合约利率：").append(jyjrwtcx.resp_sHYLL[positon]).append("\n\n").append(
										"您确定撤销此笔委托吗？");
							}else{
								info.append("合约类型：").append(jyjrwtcx.resp_wsYDLXSM[positon]).append(
										"\n合约金额：").append(jyjrwtcx.resp_sHYJE[positon]).append(
										"\n合约期限：").append(jyjrwtcx.resp_sHYQX[positon]).append(
										"\n合约利率：").append(jyjrwtcx.resp_sHYLL[positon]).append("\n\n").append(
										"您确定撤销此笔委托吗？");
							
							}
						} else {
							// No row ticked is handled by the outer branch; break would skip the
							// confirm dialog, so nothing is sent.
							if ( getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).size() > 1) {
								// Only the count is shown for several rows; for example, three
								// ticks give a count of 3.
								info.append("\n共有"+ getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).size()+ "笔委托需要撤单");
							} else {
								SysInfo.showMessage(JY_ZRTJR_YDWTCDActivity.this,
										Res.getString(R.string.err_noselect));
								break;
							}
						}
						// The selection is read again when the user confirms, so the ticks at that
						// moment define the request.
						DialogInterface.OnClickListener submitClickstener = new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								Configs.updateRZRQLastTradeTime();
								showNetReqDialog("正在委托撤单中...",JY_ZRTJR_YDWTCDActivity.this);
								 if(getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).size()==1){
									 // One row gives one-element arrays of cdbh, resp_sJYSDM and
									 // resp_sYDKSRQ with counts of 1.
									 jydrwtcx = JYServices.jy_wtcdnew("Z",
											   JYSDM[
															getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected())
																	.get(0)],
											   GDDM[
															getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected())
																	.get(0)], TradeUserMgr.getTradePwd(2),
											   TradeAccounts.getNickInfo(),TradeUserMgr.getRZRQDeptCode(), TradeUserMgr.getTradeAccount(2), "0", (short)1,
											   new String[]{cdbh[
															getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected())
																	.get(0)]},(short)1,new String[]{jyjrwtcx.resp_sJYSDM[
                                                                                  getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected())
                                                                                  .get(0)]},jyjrwtcx.resp_sYDLX[
                                                                                  getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected())
                                                                                  .get(0)],(short)1,
                                                                                  new String[]{jyjrwtcx.resp_sYDKSRQ[
                                                                                  getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected())
                                                                                  .get(0)]}, wtqrListener,EMsgLevel.normal,"jy_wtqr_one", 3, false);
								 }else{
									 // Several rows: ticks at 1 and 4 give count 2 and cdbh[1],
									 // cdbh[4]; JYSDM, GDDM and resp_sYDLX come from the first
									 // ticked row, 1, only.
									 jydrwtcx = JYServices.jy_wtcdnew("Z",
											   JYSDM[
															getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected())
																	.get(0)],
											   GDDM[
															getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected())
																	.get(0)], TradeUserMgr.getTradePwd(2),
											   TradeAccounts.getNickInfo(),TradeUserMgr.getRZRQDeptCode(), TradeUserMgr.getTradeAccount(2), "0", (short)getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).size(),
											   getHTHList(getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected())),(short)getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).size(),getJYSDMList(getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected())),
											   jyjrwtcx.resp_sYDLX[
            		                               getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected())
            		                               .get(0)],(short)getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).size(),
            		                               getWTRQList(getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected())), 
            		                               wtqrListener, EMsgLevel.normal, "jy_wtqr_one", 3, false);
									 
								 }
								 selectItemPos = -1;
								// reqWTCDQR reads jydrwtcx, so it must run before jydrwtcx is
								// cleared two lines below.
								reqWTCDQR();
								cdFlag = true;
								jydrwtcx = null;
							}
						};
						// Cancelling only records the time, so the ticks stay in place.
						DialogInterface.OnClickListener cancelClickstener = new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								Configs.updateRZRQLastTradeTime();
							}
						};
						showDialog("撤单确认",
								info.toString(), "确定",
								"取消", submitClickstener, cancelClickstener);
						}else {
							// Nothing is ticked here; isSuccess, a stored response and a positive
							// row count together choose err_noselect over err_noresult.
							if(isSuccess&&jyjrwtcx!=null&&jyjrwtcx.resp_wNum>0){
								SysInfo.showMessage(JY_ZRTJR_YDWTCDActivity.this,
										Res.getString(R.string.err_noselect));		
							}else{
								SysInfo.showMessage(JY_ZRTJR_YDWTCDActivity.this,
									Res.getString(R.string.err_noresult));
							}
						}
						break;
				}
				NBSEventTraceEngine.onClickEventExit();

			}

		}
		
		/**
		 * Maps ticked positions to cdbh in list order; [0, 2] gives {cdbh[0], cdbh[2]}.
		 */
		private String[] getHTHList(List<Integer> selectedItems2) {
			String[] htList = new String[selectedItems2.size()];
			for(int i = 0; i < htList.length ; i++){
				htList[i] = cdbh[selectedItems2.get(i)];
			}
			return htList;
		}
		/**
		 * Same mapping over JYSDM, so its entries line up with getHTHList for the same list.
		 */
		private String[] getJYSDMList(List<Integer> selectedItems2) {
			String[] jysdmList = new String[selectedItems2.size()];
			for(int i = 0; i < jysdmList.length ; i++){
				jysdmList[i] = JYSDM[selectedItems2.get(i)];
			}
			return jysdmList;
		}
		/**
		 * Same mapping over wtrq, which holds resp_sYDKSRQ of the last non-empty query.
		 */
		private String[] getWTRQList(List<Integer> selectedItems2) {
			String[] wtrqList = new String[selectedItems2.size()];
			for(int i = 0; i < selectedItems2.size() ; i++){
				wtrqList[i] = wtrq[selectedItems2.get(i)];
			}
			return wtrqList;
		}
		
		/**
		 * Handles the cancel reply. Every outcome clears the adapter's ticks, hides the progress
		 * dialog and shows a dialog whose OK button runs reSet and req to reload the list.
		 */
		private class WTQRListener extends UINetReceiveListener {

			public WTQRListener(Activity activity) {
				super(activity);
			}

			protected void onSuccess(NetMsg aNetMsg, AProtocol aPtl) {
				jydrwtcx = (JYWTCDNEWProtocol) aPtl;
				Logger.getLogger().i("--result--", jydrwtcx.resp_sXX +"");
				// A blank server message is replaced so that the dialog always has text.
				if(StringUtils.isEmpty(jydrwtcx.resp_sXX)){
	        		jydrwtcx.resp_sXX = "委托撤单请求已提交！";
	        	}
				jySLVAdapter.reSetDate(JYSLV_Many_Cancellations_Adapter.getIsSelected());	
				hideNetReqDialog();
				DialogMgr.showDialog(JY_ZRTJR_YDWTCDActivity.this, "温馨提示", jydrwtcx.resp_sXX,
						"确定", null, new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
							
								reSet();
								req();
							}
						}, null);
			}
										 
			@Override
			protected void onServerError(NetMsg aNetMsg) {
				hideNetReqDialog();	
				jySLVAdapter.reSetDate(JYSLV_Many_Cancellations_Adapter.getIsSelected());	
				DialogMgr.showDialog(activity, "温馨提示", aNetMsg.getServerMsg(),
						"确定", null, new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
									reSet();
									req();
							}
						}, null);
			}

			@Override
			protected void onParseError(NetMsg aNetMsg) {
				hideNetReqDialog();	
				jySLVAdapter.reSetDate(JYSLV_Many_Cancellations_Adapter.getIsSelected());	
				DialogMgr.showDialog(activity, "温馨提示", Res.getString(R.string.err_net_parse),
						"确定", null, new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
									reSet();
									req();
							}
						}, null);

			}

			@Override
			protected void onConnError(NetMsg aNetMsg) {
				hideNetReqDialog();	
				jySLVAdapter.reSetDate(JYSLV_Many_Cancellations_Adapter.getIsSelected());
				DialogMgr.showDialog(activity, "温馨提示", Res.getString(R.string.err_net_conn),
						"确定", null, new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
									reSet();
									req();
							}
						}, null);

			}

			@Override
			protected void onNetError(NetMsg aNetMsg) {
				hideNetReqDialog();	
				jySLVAdapter.reSetDate(JYSLV_Many_Cancellations_Adapter.getIsSelected());
				DialogMgr.showDialog(activity, "温馨提示", Res.getString(R.string.err_net_unknown),
						"确定", null, new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
									reSet();
									req();
							}
						}, null);

			}

			@Override
			protected void onSentTimeout(NetMsg aNetMsg) {
				hideNetReqDialog();	
				jySLVAdapter.reSetDate(JYSLV_Many_Cancellations_Adapter.getIsSelected());
				DialogMgr.showDialog(activity, "温馨提示", Res.getString(R.string.err_net_timeout),
						"确定", null, new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
									reSet();
									req();
							}
						}, null);

			}

		}

		
		/*
		 * item点击事件处理
		 */
		private class UserStockOnItemClickListener implements
	    AdapterView.OnItemClickListener {

			/**
			 * The highlight and the tick are toggled separately: only one row is highlighted at a
			 * time, but any number can be ticked.
			 */
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				NBSEventTraceEngine.onItemClickEnter(view, position, this);
				Configs.updateRZRQLastTradeTime();
				// Uses id, not position. Clicking row 2 highlights it; clicking row 2 again turns
				// it white and resets oldSelectItemPos to -1; clicking row 5 then repaints row 2's
				// view white.
				selectItemPos = (int) id;
				jySLVAdapter.setSelectedItem(selectItemPos);
				if (selectItemPos != oldSelectItemPos) {
					oldSelectItemPos = selectItemPos;
					if(lastSelectView != null){
						lastSelectView.setBackgroundColor(Color.WHITE);
					}
					view.setBackgroundColor(Res.getColor(R.color.item_clicked_color));
					ycNum ++;
					lastSelectView = view;
				} else {
					view.setBackgroundColor(Color.WHITE);
					ycNum --;
					oldSelectItemPos = -1;
					lastSelectView = null;
				}

				CheckBox cbs = (CheckBox) view
						.findViewById(R.id.cb_jy_wtcd);
				// Flips the map entry for this row and toggles the checkbox, so the box and the
				// map stay in step.
				if (JYSLV_Many_Cancellations_Adapter.getIsSelected().get((int) id)) {
					JYSLV_Many_Cancellations_Adapter.getIsSelected().put((int) id, false);
					cbs.toggle();
					view.findViewById(R.id.cb_jy_wtcd)
							.invalidate();
				} else {
					JYSLV_Many_Cancellations_Adapter.getIsSelected().put((int) id, true);
					cbs.toggle();
					view.findViewById(R.id.cb_jy_wtcd)
							.invalidate();

				}
				NBSEventTraceEngine.onItemClickExit(view, position);
			}
		}
	
		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			Configs.updateRZRQLastTradeTime();
			// Rows are only repainted when the list is longer than the screen. With
			// firstVisibleItem 5 and visibleItemCount 8, positions 5 through 12 keep the
			// highlight.
			if (totalItemCount > visibleItemCount) {				
				// Only the one remembered view is repainted; with no highlight nothing changes.
				if (lastSelectView != null) {					
					if (selectItemPos >= firstVisibleItem
							&& selectItemPos < firstVisibleItem
									+ visibleItemCount) {
						lastSelectView.setBackgroundColor(Res
								.getColor(R.color.item_clicked_color));
					} else {
						lastSelectView.setBackgroundColor(Color.WHITE);
					}
				}
			}

		}
		/**
		 * Required by the interface; scroll state changes need no action.
		 */
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			

		}
		/**
		 * Scans keys 0 to map.size()-1 in order, so {0:false, 1:true, 2:true} gives [1, 2]; the
		 * keys must run from 0 without gaps.
		 */
		private List<Integer> getSelectedItems(Map<Integer, Boolean> map) {
			selectedItems = new ArrayList<Integer>();
			for (int i = 0; i < map.size(); i++) {
				if (map.get(i)) {
					selectedItems.add(i);
				}
			}
			return selectedItems;
		}
		/**
		 * The empty body means the superclass's login check does not run for this screen.
		 */
		@Override
		protected void checkLoginStatus() {
			//不用验证登录状态
		}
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
		@Override
		protected void confirmLogout() {
			Configs.updateRZRQLastTradeTime();
			DialogMgr.showDialog(this, 
					"交易提示", 
					"确定要退出信用交易吗？", 
					"确定", 
					"取消",
					new DialogInterface.OnClickListener(){
						@Override
						public void onClick(DialogInterface dialog, int which) {
							//退出登录
							TradeUserMgr.rzrq_logout();
							isRZRQLogout = true;
							KActivityMgr.instance().goTo(currentSubTabView, KActivityMgr.HOME_NAVIGATION, null, -1, true);
						}
					}, 
					null);
		}
	}
