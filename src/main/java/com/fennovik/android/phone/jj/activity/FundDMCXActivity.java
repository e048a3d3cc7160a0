/*
 * Lists fund codes returned by a fund query and lets the user pick one before moving on to a
 * subscription, purchase or redemption screen, or adding the fund to the user's fund list. Each
 * onResume reads "CODE" from the shared ViewParams.bundle as a company filter, clears the list and
 * sends the query. FundDMCXNetListener keeps the response in dmcx, turns it into the fundData and
 * colors rows and hands them to the adapter. Row taps set selectItemPos, and the buttons use it as
 * an index into dmcx.resp_jjdm_s, so no fund code can be read before a successful response.
 */
package com.fennovik.android.phone.jj.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JJReq;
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

/***
 * 基金代码查询
 * 
 */
public class FundDMCXActivity extends FundQueryActivity implements
		OnScrollListener {

	private Button btn_one;
	private Button btn_three;
	private Button btn_four;
	private Button btn_two;

	/**
	 * Passed to DialogMgr.showDialog with the "不接受" label only when isFundCompanyAccount is 2; its
	 * click requests the risk-assessment questions through reqFXCPST.
	 */
	protected class DoTestListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			reqFXCPST();
		}
	}

	/**
	 * dataLen is the column count of each fundData row and showDataLen that of each colors row;
	 * both arrays are reallocated with these widths on every non-empty response.
	 */
	private int dataLen = 17;
	private int showDataLen = 17;
	/**
	 * Starts with zero rows so the adapter gets empty, non-null arrays before the first response
	 * arrives.
	 */
	private String fundData[][] = new String[0][dataLen];
	private int colors[][] = new int[0][showDataLen];
	private FundDMCXNetListener listener = new FundDMCXNetListener(this);
	private String fundCompanyCode = "";
	private String code = "";
	/**
	 * Both positions are -1 when no row is selected; selectItemPos holds the adapter id of the
	 * tapped row and is used directly as an index into dmcx.resp_jjdm_s.
	 */
	private int oldSelectItemPos;
	private int selectItemPos;
	/**
	 * Null until the first successful response and replaced by each later one.
	 */
	private JJHQCXProtocol dmcx;
	private BtnOnclickListener btn_listener = new BtnOnclickListener();
	private View lastSelectView;
	/**
	 * Stays 0 unless the list view is found in onInitContentView; a value of 2 adds the "不接受"
	 * choice to the notice dialog.
	 */
	protected int isFundCompanyAccount = 0;

	public FundDMCXActivity() {
		super();
		modeID = KActivityMgr.FUNDS_CHAXUN_DMCX;
		setBottomNavBarVisible(false);
	}

	/**
	 * 获取布局文件ID
	 */
	protected int getLayoutId() {
		return R.layout.fund_cd_list;
	}

	/**
	 * 初始化标题栏
	 */
	protected void onInitTitle() {
		super.onInitTitle();
		tv_title.setText("基金代码查询");
	}

	protected void onInitContentView() {
		super.onInitContentView();
		btn_three = (Button) findViewById(R.id.btn_three);
		btn_two = (Button) findViewById(R.id.btn_two);
		btn_one = (Button) findViewById(R.id.btn_one);
		btn_four = (Button) findViewById(R.id.btn_four);
		btn_one.setText("认购");
		btn_two.setText("申购");
		btn_three.setText("赎回");
		btn_four.setText("添加自选");
		btn_one.setOnClickListener(btn_listener);
		btn_three.setOnClickListener(btn_listener);
		btn_four.setOnClickListener(btn_listener);
		btn_two.setOnClickListener(btn_listener);
		// The adapter is built, and isFundCompanyAccount read, only when the layout contains the
		// list view.
		slv_fund = (ScrollListView) findViewById(R.id.slv_fund_cd);
		if (slv_fund != null) {
			fundSLVAdapter = new FundSLVAdapter(this, FundViewControl
					.funddmcxDataTitle(), fundData, colors, showDataLen,
					new UserStockOnItemClickListener(), null, this);
			slv_fund.setAdapter(fundSLVAdapter);
			isFundCompanyAccount = Res.getInteger(R.dimen.isFundCompanyAccount);
		}
	}

	private void req() {
		// The progress dialog is shown before sending, and every FundDMCXNetListener callback
		// hides it again.
		showNetReqDialog(this);
		// fundCompanyCode is the only non-empty filter; the call ends with the "fund_rg" tag and
		// this activity's listener.
		JJReq.fund_hqcx(TradeUserMgr.getTradeAccount(1), "", TradeUserMgr
				.getTradePwd(1), 0, 1000, fundCompanyCode, "", "", "", listener,
				"fund_rg");
	}

	/**
	 * onResume执行操作，操作逻辑
	 */
	protected void onResume() {
		super.onResume();
		// The list is reloaded below, so an old selection index or row view would point at data
		// that is about to be replaced.
		oldSelectItemPos = -1;
		selectItemPos = -1;
		lastSelectView = null;
		code = ViewParams.bundle.getString("CODE");
		// A null or empty "CODE" clears the filter so the query is sent without a company code.
		if (code != null && !code.equals("")) {
			fundCompanyCode = code;
		}else{
			fundCompanyCode = "";
		}
		
		// Shows an empty list while the request is in flight; the colors array passed is whatever
		// the last response left.
		slv_fund.reSet();
		fundSLVAdapter.setDatas(new String[0][dataLen], colors);
		fundSLVAdapter.notifyDataSetInvalidated();
		req();
	}

	protected void onPause() {
		super.onPause();
	}

	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		Configs.updateLastTradeTime();
		// Row views are reused while scrolling, so the highlight stays on lastSelectView only
		// while the selected row is on screen. Example: firstVisibleItem 5 and visibleItemCount 10
		// keep a selection at 12 highlighted, while a selection at 20 turns the view white.
		if (totalItemCount > visibleItemCount && lastSelectView != null) {
			if (selectItemPos >= firstVisibleItem
					&& selectItemPos < firstVisibleItem + visibleItemCount) {
				lastSelectView
						.setBackgroundColor(Res.getColor(R.color.item_clicked_color));
			} else {
				lastSelectView.setBackgroundColor(Color.WHITE);
			}
		}
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
		Configs.updateLastTradeTime();
	}

	private class UserStockOnItemClickListener implements OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			NBSEventTraceEngine.onItemClickEnter(view, position, this);
			Configs.updateLastTradeTime();
			// Uses the adapter id rather than the on-screen position.
			selectItemPos = (int) id;
			fundSLVAdapter.setSelectedItem(selectItemPos);
			// Tapping the selected row a second time clears the selection and sets selectItemPos
			// back to -1. oldSelectItemPos is reset to -1 as well, so the next tap on that row
			// selects it again.
			if (selectItemPos != oldSelectItemPos) {
				oldSelectItemPos = selectItemPos;
				if (lastSelectView != null) {
					lastSelectView.setBackgroundColor(Color.WHITE);
				}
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

	/**
	 * 添加控件监听
	 * 
	 */
	public class BtnOnclickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			Configs.updateLastTradeTime();
			switch (v.getId()) {
			case R.id.btn_one://基金认购
				//认购对应基金账号风险测评
				if (TradeUserMgr.FXBS.equals("100") && Res.getInteger(R.dimen.neverNeedNotice) == 0){
					ViewParams.bundle.putInt("GO", KActivityMgr.FUNDS_RENGOU);
					String jjfecx;
					if (selectItemPos >= 0 && selectItemPos < dmcx.resp_jjdm_s.length) {
						jjfecx = dmcx.resp_jjdm_s[selectItemPos];
					} else if (dmcx != null && dmcx.resp_jjdm_s.length > 0) {
						jjfecx = dmcx.resp_jjdm_s[0];
					} else {
						jjfecx = "";
					}
					ViewParams.bundle.putString("JJ_FECX", jjfecx);
					DialogMgr.showDialog(FundDMCXActivity.this, "温馨提示", TradeUserMgr.FXSM + "\n" + Res.getString(R.string.notice),"接受", isFundCompanyAccount == 2? "不接受": null, isFundCompanyAccount == 2? new DoTestListener(): null, null);
				} else if (selectItemPos >= 0) {
					String jjfecx = dmcx.resp_jjdm_s[selectItemPos];
					ViewParams.bundle.putString("JJ_FECX", jjfecx);
					goTo(KActivityMgr.FUNDS_RENGOU, null, -1, false);
				} else {
					ViewParams.bundle.putString("JJ_FECX", "");
					goTo(KActivityMgr.FUNDS_RENGOU, null, -1, false);
				}
				break;
			case R.id.btn_two://基金申购
				// Same rule as the subscription button, storing FUNDS_SENGOU under "GO".
				if (TradeUserMgr.FXBS.equals("100") && Res.getInteger(R.dimen.neverNeedNotice) == 0){
					ViewParams.bundle.putInt("GO", KActivityMgr.FUNDS_SENGOU);
					String jjfecx;
					if (selectItemPos >= 0 && selectItemPos < dmcx.resp_jjdm_s.length) {
						jjfecx = dmcx.resp_jjdm_s[selectItemPos];
					} else if (dmcx != null && dmcx.resp_jjdm_s.length > 0) {
						jjfecx = dmcx.resp_jjdm_s[0];
					} else {
						jjfecx = "";
					}
					ViewParams.bundle.putString("JJ_FECX", jjfecx);
					DialogMgr.showDialog(FundDMCXActivity.this, "温馨提示", TradeUserMgr.FXSM + "\n" + Res.getString(R.string.notice),"接受", isFundCompanyAccount == 2? "不接受": null, isFundCompanyAccount == 2? new DoTestListener(): null, null);
				} else if (selectItemPos >= 0) {
					String jjfecx = dmcx.resp_jjdm_s[selectItemPos];
					ViewParams.bundle.putString("JJ_FECX", jjfecx);
					goTo(KActivityMgr.FUNDS_SENGOU, null, -1, false);
				} else {
					ViewParams.bundle.putString("JJ_FECX", "");
					goTo(KActivityMgr.FUNDS_SENGOU, null, -1, false);
				}
				break;
			case R.id.btn_three://基金赎回
				// Redemption never shows the notice; an empty code is passed when nothing is
				// selected.
				if (selectItemPos >= 0) {
					String jjfecx = dmcx.resp_jjdm_s[selectItemPos];
					ViewParams.bundle.putString("JJ_FECX", jjfecx);
					goTo(KActivityMgr.FUNDS_SHUHUI, null, -1, false);
				} else {
					ViewParams.bundle.putString("JJ_FECX", "");
					goTo(KActivityMgr.FUNDS_SHUHUI, null, -1, false);
				}
				break;
			case R.id.btn_four://添加自选
				if (selectItemPos >= 0) {
					String code = dmcx.resp_jjdm_s[selectItemPos];
					UserFundCodesMgr instance = UserFundCodesMgr.getInstance();
					// A false result is reported as the fund already being in the user's list.
					boolean addCode = instance.addCode(code, false);
					if(addCode){
						SysInfo.showMessage(FundDMCXActivity.this, "添加基金成功！");
					}else{
						SysInfo.showMessage(FundDMCXActivity.this, "该基金已经是自选基金！");
					}
				} else {
					SysInfo.showMessage(FundDMCXActivity.this, "请选择相应的数据！");
				}
				break;
			}
			NBSEventTraceEngine.onClickEventExit();
		}
	}

	private class FundDMCXNetListener extends UINetReceiveListener {

		public FundDMCXNetListener(Activity host) {
			super(host);
		}

		protected void onSuccess(NetMsg netMsg, AProtocol ptl) {
			dmcx = (JJHQCXProtocol) ptl;
			// An empty result only shows a message, so the rows from the previous response stay on
			// screen. Otherwise resp_Num 3 gives a 3 by 17 fundData and a 3 by 17 colors array,
			// filled by FundViewControl and then shown.
			if (dmcx.resp_Num == 0) {
				SysInfo.showMessage(activity, Res.getString(R.string.err_noresult));
				FundDMCXActivity.this.hideNetReqDialog();
			} else {
				fundData = new String[dmcx.resp_Num][dataLen];
				colors = new int[dmcx.resp_Num][showDataLen];
				FundViewControl.fundDMCXData(dmcx, fundData, colors);
				FundDMCXActivity.this.setDatas(fundData, colors);
				FundDMCXActivity.this.hideNetReqDialog();
			}
		}

		/**
		 * Each failure callback lets the base class handle it first and then hides the progress
		 * dialog opened by req.
		 */
		protected void onServerError(NetMsg netMsg) {
			super.onServerError(netMsg);
			FundDMCXActivity.this.hideNetReqDialog();
		}

		protected void onParseError(NetMsg netMsg) {
			super.onParseError(netMsg);
			FundDMCXActivity.this.hideNetReqDialog();
		}

		protected void onConnError(NetMsg netMsg) {
			super.onConnError(netMsg);
			FundDMCXActivity.this.hideNetReqDialog();
		}

		protected void onNetError(NetMsg netMsg) {
			super.onNetError(netMsg);
			FundDMCXActivity.this.hideNetReqDialog();
		}

		protected void onSentTimeout(NetMsg netMsg) {
			super.onSentTimeout(netMsg);
			FundDMCXActivity.this.hideNetReqDialog();
		}
	}

	private void reqFXCPST() {
		showNetReqDialog(this);
		// Sends the literal "Z" with account, department code and password from TradeUserMgr,
		// tagged "jj_fxcsst".
		JJReq.fund_fxcpst("Z", TradeUserMgr
				.getTradeAccount(1), TradeUserMgr.getDeptCode(), TradeUserMgr
				.getTradePwd(1), new Listener(this), "jj_fxcsst");
	}

	private class Listener extends UINetReceiveListener {

		public Listener(Activity host) {
			super(host);
		}

		protected void onSuccess(NetMsg netMsg, AProtocol ptl) {
			// The dialog is hidden before the result is checked, so it closes on empty results
			// too.
			FundDMCXActivity.this.hideNetReqDialog();
			FXCPSTCXProtocol stcx = (FXCPSTCXProtocol) ptl;
			if (stcx.resp_num <= 0) {
				SysInfo.showMessage(FundDMCXActivity.this, "没有相应的测评试题！");
			} else {
				// The questions are kept in the static FXCPSTInfo.ptl for the answer screen before
				// navigating there.
				FXCPSTInfo.ptl = stcx;
				goTo(KActivityMgr.FUNDS_FXCP_DT, null, -1, false);
			}
		}

		/**
		 * Unlike FundDMCXNetListener, these failure callbacks hide the dialog before the base
		 * class handling runs.
		 */
		protected void onServerError(NetMsg netMsg) {
			FundDMCXActivity.this.hideNetReqDialog();
			super.onServerError(netMsg);
		}

		protected void onParseError(NetMsg netMsg) {
			FundDMCXActivity.this.hideNetReqDialog();
			super.onParseError(netMsg);
		}

		protected void onConnError(NetMsg netMsg) {
			FundDMCXActivity.this.hideNetReqDialog();
			super.onConnError(netMsg);
		}

		protected void onNetError(NetMsg netMsg) {
			FundDMCXActivity.this.hideNetReqDialog();
			super.onNetError(netMsg);
		}

		protected void onSentTimeout(NetMsg netMsg) {
			FundDMCXActivity.this.hideNetReqDialog();
			super.onSentTimeout(netMsg);
		}
	}
	
	@Override
	public void goBack() {
		Configs.updateLastTradeTime();
		// Back always leads to the FUNDS_CHAXUN_JJGS screen, not to whichever screen opened this
		// one.
		KActivityMgr.instance().goTo(currentSubTabView, KActivityMgr.FUNDS_CHAXUN_JJGS, null, -1, true);
	}

}
