/*
 * Queries the trading account's regular fund-investment plans, shows them in a scrolling
 * multi-select list, and sends cancellation requests for the rows the user ticks. onResume calls
 * req, and DTCXListener.onSuccess fills fundData, colors and the static DialogData arrays from the
 * same response before handing the tables to the adapter. Row taps move a single highlight and
 * flip the adapter's static checkbox map. The cancel button reads that map, confirms with a
 * summary, and calls JJReq.fund_dtcd with FundDTCXListener, whose result dialog clears the list
 * and queries again. Row positions index fundData, DialogData and the checkbox map alike, so all
 * three must come from one response.
 */
package com.fennovik.android.phone.jj.activity;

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
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JJReq;
import com.fennovik.android.phone.utils.FXCPSTInfo;
import com.fennovik.android.phone.viewadapter.JYSLV_Many_Cancellations_Adapter;
import com.fennovik.android.phone.viewcontrol.FundViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.net.EMsgLevel;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jj.FXCPSTCXProtocol;
import com.fennovik.common.protocol.jj.JJDTCDProtocol;
import com.fennovik.common.protocol.jj.JJDTCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.service.jjServices;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.log.Logger;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 基金定投查询 */
public class FundDTCXActivity extends FundManyCanncelQueryActivity 
	implements AbsListView.OnScrollListener {
	/**返回列的个数*/
	private int dataLen = 31;
	/** 实际显示列的个数*/
	private int showDataLen = dataLen;
	/**
	 * One row per returned plan with dataLen cells each. It starts with zero rows so the adapter
	 * can be built before any response arrives.
	 */
	private String fundData[][] = new String[0][dataLen];
	/**
	 * Per-cell display colours, allocated with the same row count as fundData and filled alongside
	 * it by FundViewControl.fundDTCXData.
	 */
	private int colors[][] = new int[0][showDataLen];
	private Button btn_one,btn_two,btn_three; 
	/**
	 * Last successful query response, or null before the first success; the cancel buttons read
	 * resp_num and the parallel resp_* arrays from it.
	 */
	private JJDTCXProtocol dtcx;
	/**
	 * Cancel request handed to reqDTCD; the cancel-all path builds it, and
	 * FundDTCXListener.onSuccess overwrites it with the reply to read resp_cwxx.
	 */
	private JJDTCDProtocol jjdtcx = null;
	private List<Integer> selectedItems;
	private HashMap<Integer,Boolean> items; 
	private String confirmMsg;
	/**选择的item位置*/
	private int selectItemPos;
	/**
	 * Position of the highlighted row, or -1 when none is highlighted; comparing it with
	 * selectItemPos tells a second tap on the same row from a tap on a new one.
	 */
	private int oldSelectItemPos;
	/**
	 * The row view that was last painted with the clicked colour, so it can be repainted white
	 * when the highlight moves or the data is replaced.
	 */
	private View lastSelectView;
	private DTCXListener dtcxListener = new DTCXListener(this);
	private FundDTCXListener listener = new FundDTCXListener(this);
	private BtnOnclickListener btn_listener = new BtnOnclickListener();
	/**
	 * True after the last query succeeded and false after any of its error callbacks.
	 */
	private boolean isSuccess = false;
	protected int isFundCompanyAccount = 0;
	
	/**
	 * Registers this screen under FUNDS_DT_CX and hides the bottom navigation bar before any view
	 * exists.
	 */
	public FundDTCXActivity() {
		super();
		this.modeID = KActivityMgr.FUNDS_DT_CX;
		setBottomNavBarVisible(false);
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.fund_cd_list;
	}
	
	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		this.tv_title.setText("基金定投");
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		btn_three = (Button) findViewById(R.id.btn_three);
		btn_two = (Button)findViewById(R.id.btn_two);
		btn_one = (Button) findViewById(R.id.btn_one);
		btn_one.setText("申请");
		btn_two.setText("撤单");
		btn_one.setOnClickListener(btn_listener);
		btn_two.setOnClickListener(btn_listener);
		btn_three.setOnClickListener(btn_listener);

		// The adapter gets the current empty fundData and colors plus the row-click listener; real
		// rows arrive later through setDatas in DTCXListener.
		slv_fund = (ScrollListView) findViewById(R.id.slv_fund_cd);
		if (slv_fund != null) {
			if(btn_three!=null){
				btn_three.setVisibility(View.GONE);
			}
			
			fundSLVAdapter = new JYSLV_Many_Cancellations_Adapter(this,FundViewControl.funddtcxDataTitle(),fundData,colors,showDataLen,new UserStockOnItemClickListener(),null,this);
			slv_fund.setAdapter(fundSLVAdapter);
			
			//该账户是否是基金公司收费的账户
			isFundCompanyAccount = Res.getInteger(R.dimen.isFundCompanyAccount);
		}
		
	}

	/** 查询基金定投 */
	private void req() {
		// Shows the progress dialog first; DTCXListener hides it on success and in every error
		// callback.
		this.showNetReqDialog(this);
		JJReq.fund_dtcx(TradeUserMgr.getTradeAccount(1),
				TradeUserMgr.getDeptCode(),
				TradeUserMgr.getTradePwd(1), "", dtcxListener,
				"fund_dtcx");
	}

	@Override
	protected void onResume() {
		// The query is sent before the selection and list are cleared, so the old rows are dropped
		// immediately while the new ones arrive later through DTCXListener.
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

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		Configs.updateLastTradeTime();
		// Row views are recycled. The remembered view is only highlighted while the selected row
		// is inside the visible range (the bound excludes first+visibleCount) and is painted white
		// otherwise. This is only checked when the list is longer than the screen.
		if (totalItemCount > visibleItemCount) {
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

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		Configs.updateLastTradeTime();
	}

	
	/**
	 * Handles the plan query reply: rebuilds the tables and the shared DialogData, clears any
	 * selection and scrolls the list to the top.
	 */
	private class DTCXListener extends UINetReceiveListener {

		public DTCXListener(Activity activity) {
			super(activity);
		}

		protected void onSuccess(NetMsg msg, AProtocol ptl) {
				dtcx = (JJDTCXProtocol) ptl;
				isSuccess = true;
				// Fresh arrays sized to resp_num rows replace the old ones, so a row index from a
				// previous response never reaches the new tables.
				fundData = new String[dtcx.resp_num][dataLen];
				colors = new int[dtcx.resp_num][showDataLen];
				int num = dtcx.resp_num;
				// 如果返回数据的条数为0则显示无结果
				if (num == 0) {
					hideNetReqDialog();
					SysInfo.showMessage(FundDTCXActivity.this,
							Res
							.getString(R.string.err_noresult));
					fundSLVAdapter.notifyDataSetInvalidated();
					oldSelectItemPos = -1;
					selectItemPos = -1;
				}
				
				// Stored before the table is filled so the confirm dialog and the cancel helpers
				// read the same arrays as the list rows.
				DialogData.setData(dtcx);
				
				 FundViewControl.fundDTCXData(dtcx,fundData,colors);
	            
				 // The previous highlight is repainted and forgotten because position indexes from
				 // the old list have no meaning in the new one.
				 if(lastSelectView!=null){
					 lastSelectView.setBackgroundColor(Color.WHITE);
				 }
				 oldSelectItemPos = -1;
				 selectItemPos = -1;
				 lastSelectView = null;
					
				 // The adapter is given the new arrays first, then the list is reset and scrolled
				 // to row 0, and finally the superclass is given the same arrays.
				 fundSLVAdapter.setDatas( fundData,colors);
				 fundSLVAdapter.notifyDataSetInvalidated();
				 slv_fund.reSet();
				 slv_fund.srcoll(0);
				 setDatas(fundData, colors);
				hideNetReqDialog();
		};
		
		/**
		 * Each failure callback hides the progress dialog and clears isSuccess before the base
		 * listener handles the message; dtcx keeps the last successful response.
		 */
		protected void onServerError(NetMsg msg) {
			hideNetReqDialog();
			isSuccess = false;
			super.onServerError(msg);
		};
		
		protected void onParseError(NetMsg msg) {
			hideNetReqDialog();
			isSuccess = false;
			super.onParseError(msg);
		};
		
		protected void onConnError(NetMsg msg) {
			hideNetReqDialog();
			isSuccess = false;
			super.onConnError(msg);
		};
		
		protected void onNetError(NetMsg msg) {
			hideNetReqDialog();
			isSuccess = false;
			super.onNetError(msg);
		};
		
		protected void onSentTimeout(NetMsg msg) {
			hideNetReqDialog();
			isSuccess = false;
			super.onSentTimeout(msg);
		};
	}
	
	/**
	 * Tapping a row moves the single highlight and independently flips that row's entry in the
	 * adapter's checkbox map.
	 */
	private class UserStockOnItemClickListener implements AdapterView.OnItemClickListener {

		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			NBSEventTraceEngine.onItemClickEnter(view, position, this);
			Configs.updateLastTradeTime();
				// The row id is used as the row position into the data arrays and the checkbox
				// map.
				selectItemPos = (int) id;

				fundSLVAdapter.setSelectedItem(selectItemPos);
				// Example: with no highlight (old = -1), tapping row 3 highlights it and sets old
				// to 3; tapping row 3 again paints it white and sets old back to -1, while
				// selectItemPos stays 3.
				if (selectItemPos != oldSelectItemPos) {
					oldSelectItemPos = selectItemPos;
					if (lastSelectView != null)
						lastSelectView.setBackgroundColor(Color.WHITE);
					view.setBackgroundColor(Res
							.getColor(R.color.item_clicked_color));
					ycNum += 1;
					lastSelectView = view;
				} else {
					view.setBackgroundColor(Color.WHITE);
					ycNum -= 1;
					oldSelectItemPos = -1;
					lastSelectView = null;
				}
				// The checkbox map entry and the visible box are flipped together, so the map, not
				// the highlight, decides which rows will be cancelled.
				CheckBox cbs = (CheckBox) view.findViewById(R.id.cb_jy_wtcd);
				if(JYSLV_Many_Cancellations_Adapter.getIsSelected().get((int)id)==true){
					JYSLV_Many_Cancellations_Adapter.getIsSelected().put((int)id,false);
					cbs.toggle();	
					view.findViewById(R.id.cb_jy_wtcd).invalidate();
				}else{
					JYSLV_Many_Cancellations_Adapter.getIsSelected().put((int)id, true);
					cbs.toggle();	
					view.findViewById(R.id.cb_jy_wtcd).invalidate();
				}
			NBSEventTraceEngine.onItemClickExit(view, position);
		}
	}

	/**
	 * Static copies of the query's per-row arrays, indexed by row position, used to build the
	 * confirm text and the multi-row cancel request.
	 */
	static class DialogData{
		static String[] hth;
		static String[] jjdm;
		static String[] jjmc;
		static String[] jjzh;
		static String[] kkzq;
		static String[] zqfsr;
		static String[] mqtzje;
		static String[] qmtj;
		static String[] ksrq;
		static String[] jsrq;
		static String[] zjzh;
		static String[] qmcs_s;
		static String[] qmtjid;
		static String[] lsh;
		static String[] wtrq;
		public static void setData(JJDTCXProtocol ptl) {
			hth = ptl.resp_wtbh_s;//合同号
			jjdm = ptl.resp_jjdm_s;//基金代码
			jjmc = ptl.resp_jjmc_s;//基金名称
			jjzh = ptl.resp_jjzh_s;//基金账号
			kkzq = ptl.resp_kkzq_s;//扣款周期
			zqfsr = ptl.resp_kkrq_s;//扣款日
			mqtzje = ptl.resp_jyje_s;//每期投资金额
			qmtj = ptl.resp_qmzlsm_s;//期满条件
			qmtjid = ptl.resp_qmzl_s;//期满条件ID
			ksrq = ptl.resp_ksrq_s;//委托开始日期
			jsrq = ptl.resp_zzrq_s;//委托结束日期
			// Reads the same response array as jjzh.
			zjzh = ptl.resp_jjzh_s;//基金账号
			qmcs_s = ptl.resp_qmcs_s;//期满次数
			lsh = ptl.resp_lsh_s;
			wtrq = ptl.resp_wtrq_s;
		}
		
	}
	
	/**
	 * Handles the risk-assessment question reply: with no questions it shows a message, otherwise
	 * it stores the reply statically and opens the assessment screen.
	 */
	private class Listener extends UINetReceiveListener{
		public Listener(Activity activity) {
			super(activity);
		}
		
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			hideNetReqDialog();
			
			FXCPSTCXProtocol stcx = (FXCPSTCXProtocol) ptl;
			// Zero or a negative count both count as no questions.
			if(stcx.resp_num<=0) {
				SysInfo.showMessage(FundDTCXActivity.this, "没有相应的测评试题！");
			} else {
				FXCPSTInfo.ptl = stcx;
				FundDTCXActivity.this.goTo(KActivityMgr.FUNDS_FXCP_DT, null, -1, false);
			}
		};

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
	 * Dialog button handler that starts the risk-assessment question request.
	 */
	protected class DoTestListener implements DialogInterface.OnClickListener {

		public void onClick(DialogInterface dialog, int which) {
			reqFXCPST();
		}
		
	}
	
	/**请求风险测评试题列表*/
	private void reqFXCPST() {
		this.showNetReqDialog(this);
		// The reply goes to a new Listener, which hides the progress dialog in every outcome.
		JJReq.fund_fxcpst("Z", TradeUserMgr.getTradeAccount(1),
				TradeUserMgr.getDeptCode(), TradeUserMgr.getTradePwd(1),
				new Listener(this),"jj_fxcsst");
	}
	
	/** 基金撤单的监听 */
	private class FundDTCXListener extends UINetReceiveListener {
		public FundDTCXListener(Activity activity) {
			super(activity);
		}
		/**
		 * Uses the server's resp_cwxx text when present, otherwise a fixed submitted message, and
		 * re-queries only after the user closes the dialog.
		 */
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			jjdtcx = (JJDTCDProtocol) ptl;
			String respTxt = jjdtcx.resp_cwxx;//错误信息
			if(StringUtils.isEmpty(respTxt)){
				respTxt = "委托撤单请求已提交！";
			}
			FundDTCXActivity.this.hideNetReqDialog();
			// The checkbox map is passed back to the adapter before the dialog appears, in success
			// and in every error case alike.
			fundSLVAdapter.reSetDate(JYSLV_Many_Cancellations_Adapter.getIsSelected());
			
			// Pressing OK clears the tables and the stored cancel request, then queries again so
			// the list shows the plans left after cancelling.
			DialogMgr.showDialog(FundDTCXActivity.this, "温馨提示", respTxt, "确定", null,
					new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog, int which) {
							reSet();
							req();
							
						}
					}, null);
		}

		/**
		 * Every failure follows the onSuccess pattern: hide progress, reset the adapter's checkbox
		 * state, show a message and on OK clear and query again.
		 */
		protected void onServerError(NetMsg msg) {
			FundDTCXActivity.this.hideNetReqDialog();
			fundSLVAdapter.reSetDate(JYSLV_Many_Cancellations_Adapter.getIsSelected());
			
			DialogMgr.showDialog(activity, "温馨提示", msg.getServerMsg(), "确定", null,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							reSet();
							req();
						}
					}, null);

		}

		protected void onParseError(NetMsg msg) {
			FundDTCXActivity.this.hideNetReqDialog();
			fundSLVAdapter.reSetDate(JYSLV_Many_Cancellations_Adapter.getIsSelected());
			
			DialogMgr.showDialog(activity, "温馨提示", Res
					.getString(R.string.err_net_parse), "确定", null,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							reSet();
							req();
						}
					}, null);
		}

		protected void onConnError(NetMsg msg) {
			FundDTCXActivity.this.hideNetReqDialog();
			fundSLVAdapter.reSetDate(JYSLV_Many_Cancellations_Adapter.getIsSelected());
			
			DialogMgr.showDialog(activity, "温馨提示", Res
					.getString(R.string.err_net_conn), "确定", null,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							reSet();
							req();
						}
					}, null);
		}

		protected void onNetError(NetMsg msg) {
			FundDTCXActivity.this.hideNetReqDialog();
			fundSLVAdapter.reSetDate(JYSLV_Many_Cancellations_Adapter.getIsSelected());
			
			DialogMgr.showDialog(activity, "温馨提示", Res
					.getString(R.string.err_net_unknown), "确定", null,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							reSet();
							req();
						}
					}, null);
		}

		protected void onSentTimeout(NetMsg msg) {
			FundDTCXActivity.this.hideNetReqDialog();
			fundSLVAdapter.reSetDate(JYSLV_Many_Cancellations_Adapter.getIsSelected());
			
			DialogMgr.showDialog(activity, "温馨提示", Res
					.getString(R.string.err_net_timeout), "确定", null,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							reSet();
							req();
						}
					}, null);
		}
	}

	/** 发送基金定投撤单请求 */
	private void reqDTCD() {
		// Sends the jjdtcx request built by the cancel-all button, with FundDTCXListener handling
		// the reply.
		this.showNetReqDialog("正在基金撤单中...",this);
		JJReq.reqJJDTRGCD(jjdtcx, listener);
	}

	@Override
	public void reSet() {
		// Clears the tables and the stored cancel request; the adapter gets a zero-row array so it
		// has nothing to draw until the next response.
		fundData = null;
		colors = null;
		jjdtcx = null;
		if (fundSLVAdapter != null) {
			fundSLVAdapter.setDatas(
					new String[0][dataLen],colors);
			fundSLVAdapter.notifyDataSetInvalidated();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * Handles the three action buttons: apply opens the request screen, cancel cancels ticked
	 * rows, and the third cancels every plan but is hidden in onInitContentView.
	 */
	public class BtnOnclickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			Configs.updateLastTradeTime();
			int clickedId = v.getId();
			// Opens the plan request screen without extra data.
			if (clickedId == R.id.btn_one) {
				goTo(KActivityMgr.FUNDS_DT_SQ, null, -1, false);
				
			} else if (clickedId == R.id.btn_two) {
				// With no query response, or one with zero rows, a no-result message is shown and
				// the click ends.
				final int num = dtcx == null ? 0 : dtcx.resp_num;
				if (num == 0) {

					SysInfo.showMessage(FundDTCXActivity.this,
							Res.getString(R.string.err_noresult));
					NBSEventTraceEngine.onClickEventExit();
					return;
				}
				
				if (getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).size()>=0) {
					StringBuilder info = new StringBuilder();
					Logger.getLogger().d("喵喵selectItemPos",selectItemPos+"");
					// Zero ticked rows show the no-selection message; two or more produce a count
					// prompt, e.g. "3 笔"; exactly one produces a detailed summary of that plan.
					if(getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).size()!=1){
						if (getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).size()<=1) {
							SysInfo.showMessage(FundDTCXActivity.this,
									Res.getString(R.string.err_noselect));
							NBSEventTraceEngine.onClickEventExit();
							return;
						}else{
						info.append("您确定撤销所选的"+getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).size()+"笔委托吗？");
						}
					}else{
						// 只选中一条时以勾选的那一条为准，而不是最后点击的那一条
						selectItemPos = getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).get(0);
						// The summary reads DialogData at the ticked row, so it describes the same
						// plan the request will cancel.
						info.append("操作类别：")
					 .append("定投撤销").append(" \n合同号：")
						.append(DialogData.hth[selectItemPos])
						.append("\n基金代码：")
						.append(DialogData.jjdm[selectItemPos])
						.append("\n基金名称：")
						.append(DialogData.jjmc[selectItemPos])
						.append("\n基金账号：")
						.append(DialogData.zjzh[selectItemPos])
						.append("\n扣款周期：")
						.append(DialogData.kkzq[selectItemPos])
						.append("\n扣款日：")
						.append(DialogData.zqfsr[selectItemPos])
						.append("\n每期投资金额：")
						.append(DialogData.mqtzje[selectItemPos])
						.append("(元)").append("\n期满条件：")
						.append(DialogData.qmtj[selectItemPos]);
						// The term-condition id chooses the extra lines: "0" adds start and end
						// dates, "1" adds qmcs_s as a count, "2" shows qmcs_s as an amount, and
						// any other value adds nothing.
						String value = DialogData.qmtjid[selectItemPos];
						if (value.equals("0")) {
						info.append("\n开始日期：")
							.append(DialogData.ksrq[selectItemPos])
							.append("\n结束日期：")
							.append(DialogData.jsrq[selectItemPos]);
						}
						if (value.equals("1")) {
						info.append("\n期满次数:").append(
								DialogData.qmcs_s[selectItemPos]);
						}
						if (value.equals("2")) {
						info.append("\n期满金额:").append(
								DialogData.qmcs_s[selectItemPos]);
						}
					}
					// The ticked rows are read again when OK is pressed, and the request is built
					// from that set.
					DialogInterface.OnClickListener submitClickstener = new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							FundDTCXActivity.this.showNetReqDialog("正在基金定投撤单中...", FundDTCXActivity.this);
							// One ticked row sends one-element arrays taken straight from dtcx at
							// selectItemPos, which was set to that ticked row above.
							if(getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).size()==1){
								JJReq.fund_dtcd(TradeUserMgr.getTradeAccount(1),
										TradeUserMgr
										.getDeptCode(),
										TradeUserMgr
										.getTradePwd(1),
										"",(short) 1,new String[] { dtcx.resp_wtrq_s[selectItemPos] },
										new String[] { dtcx.resp_wtbh_s[selectItemPos] },
										new String[] { dtcx.resp_lsh_s[selectItemPos] },
										new String[] { dtcx.resp_jjdm_s[selectItemPos] },listener, "jj_cx_one");

							}else{
								// Several rows send a count cast to short and four parallel arrays
								// built from DialogData in ascending row order; element i of each
								// array belongs to the same plan.
								JJReq.fund_dtcd(TradeUserMgr.getTradeAccount(1),
										TradeUserMgr
										.getDeptCode(),
										TradeUserMgr
										.getTradePwd(1),
										"",(short)getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).size(),
								getWTRQList(getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected())), getWTBHList(getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected())), 
								 getLSHList(getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected())), 
								getJJDMList(getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected())), listener, "jj_cx_one");
							}
							// Clears the position so a later single-row summary does not reuse it.
							selectItemPos=-1;
						}
					};

					DialogInterface.OnClickListener cancelClickstener = new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {}
					};
					showDialog("基金定投撤单确认", info.toString(),
							"确定", "取消",submitClickstener,cancelClickstener);
				} else {
					if(isSuccess&&dtcx.resp_num>0){
						SysInfo.showMessage(FundDTCXActivity.this,
								Res.getString(R.string.err_noselect));
					}else{
					SysInfo.showMessage(FundDTCXActivity.this,
							Res.getString(R.string.err_noresult));
					}
				}
			} else if (clickedId == R.id.btn_three) {
				// Without a query response there is nothing to cancel, so the click ends quietly.
				if(dtcx==null){
					NBSEventTraceEngine.onClickEventExit();
					return;
				}
				if (dtcx.resp_num > 0) {
					confirmMsg = String.format("您确定撤销全部吗？");
					// Builds a request covering every row of the last response, using the length
					// of resp_wtrq_s as the count; it is sent only if the user confirms.
					jjdtcx = jjServices.jj_qcdtcd("Z", TradeUserMgr.getTradeAccount(1),
							TradeUserMgr.getDeptCode(), TradeUserMgr
									.getTradePwd(1), "",(short) dtcx
									.resp_wtrq_s.length, dtcx.resp_wtrq_s, dtcx.resp_wtbh_s, dtcx.resp_lsh_s,
									dtcx.resp_jjdm_s, listener,
									EMsgLevel.normal, "jj_cx_one",
									0, false);
					DialogInterface.OnClickListener submitClickstener = new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// The stored request is cleared right after sending, so a later
							// confirm cannot send it again.
							reqDTCD();
							jjdtcx = null;
						}
					};

					DialogInterface.OnClickListener cancelClickstener = new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
						}
					};
					showDialog("基金定投撤单", confirmMsg, "确定", "取消",submitClickstener,cancelClickstener);
				} else {
					SysInfo.showMessage(FundDTCXActivity.this,"无满足条件数据.....");
				}
			}
			NBSEventTraceEngine.onClickEventExit();
		}

		
	}


	/**
	 * Walks keys 0 to size-1 and collects the true ones, so the list is in ascending order; e.g.
	 * {0:false, 1:true, 2:true} gives [1, 2]. The field is replaced on every call.
	 */
	private  List<Integer> getSelectedItems(Map<Integer, Boolean> itemMap){  
		selectedItems = new ArrayList<Integer>();
		for(int i = 0 ; i < itemMap.size(); i++){   
              if(itemMap.get(i)){   
            	  selectedItems.add(i);
              }   
         }   
		return selectedItems;
	}
	
	
	 /**
	  * Maps each selected row position to its entry in a DialogData array; getWTBHList, getLSHList
	  * and getJJDMList do the same for the other fields, keeping the order of the input list.
	  */
	 private String[] getWTRQList(List<Integer> list){
		 String[] htList = new String[list.size()];
		 for (int i = 0; i < htList.length; i++) {
			 htList[i] = DialogData.wtrq[list.get(i)];
		}
		 return htList;
	 }
	  private String[] getWTBHList(List<Integer> list){
		  String[] ycdmList = new String[list.size()];
		  for (int i = 0; i < ycdmList.length; i++) {
			  ycdmList[i] = DialogData.hth[list.get(i)];
		  }
		 return ycdmList;
	 }
	  
	  private String[] getLSHList(List<Integer> list){
		 String[] htList = new String[list.size()];
		 for (int i = 0; i < htList.length; i++) {
			 htList[i] = DialogData.lsh[list.get(i)];
		 }
		 return htList;
	 }
	  private String[] getJJDMList(List<Integer> list){
		  String[] ycdmList = new String[list.size()];
		  for (int i = 0; i < ycdmList.length; i++) {
			  ycdmList[i] = DialogData.jjdm[list.get(i)];
		  }
		 return ycdmList;
	 }
	  /**
	   * Goes up by one when a new row is highlighted and down by one when the highlighted row is
	   * tapped again.
	   */
	  private int ycNum;
}
