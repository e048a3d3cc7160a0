/*
 * Drives a screen for acting on one unexpired repurchase deal: an early repurchase by default, or
 * setting a continuation quantity when the extras' MODE_ID_KEY is 1152. onResume calls req, which
 * queries unexpired deals. HQNetListener fills the deal-number spinner from the first reply that
 * has rows and shows the deal's details; choosing a deal number calls req again, filtered to that
 * deal. The button handler confirms the entered quantity and calls reqBJHGZZ, which builds the
 * order from row 0 of the latest reply plus cjNum[selectedPos]. HGZZListener reports the result
 * and re-queries when its dialog is confirmed, while the shared firstReq and selectedPos decide
 * which query is sent and which row is read.
 */
package com.fennovik.android.phone.jy.szbjhg.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.jy.activity.JYBaseActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.viewcontrol.JYViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYBJHGWDQCXProtocol;
import com.fennovik.common.protocol.jy.JYBJHGZZProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.StringUtils;

import custom.android.utils.SysInfo;

public class JY_SZBJHG_HGZZActivity extends JYBaseActivity {
	private LinearLayout ll_remind;
	private Spinner sp_cpdm; // 产品代码下拉框
	private Spinner sp_cjbh; // 成交编号下拉框
	private EditText edt_cpmc;
	private EditText edt_dqhyll;
	private EditText edt_tqghll;
	private EditText edt_dqrq;
	private EditText edt_zdkgh;
	private EditText edt_ghsl;
	private TextView txt_limit;
	private TextView txt_sl;
	private Button btn_mr,btn_qc;
	private Bundle mBundle;
	/**
	 * On each reply with rows, jyData and colors are reallocated with one row per result and
	 * showDataLen columns; dataLen only sizes the initial empty jyData.
	 */
	private int dataLen = 16;
	private int showDataLen = 35;
	/**
	 * Starts with zero rows, so it is never null before a reply arrives.
	 */
	private String jyData[][] = new String[0][dataLen];
	private int colors[][] = new int[0][showDataLen];
	private boolean isSuccess = false;
	private JYBJHGWDQCXProtocol jybzxzcx; // 未到期查询成功后的返回值
	private JYBJHGZZProtocol  jyhgzz;
	private HQNetListener listener;
	private HGZZListener HGZZlistener;
	/**
	 * cjNum holds the full deal-number list from the first reply with rows. The other four arrays
	 * are replaced by every reply, so after a filtered query they hold only the selected deal's
	 * row.
	 */
	private String[] cjNum;
	private String[] cjDate;
	private String[] cjAmount;
	private String[] proCode;
	private String[] proName;
	/**
	 * Stays true until a reply with at least one row has been processed; while it is true, req
	 * sends the unfiltered query.
	 */
	private boolean firstReq;
	/**
	 * Indexes both cjNum and the deal-number spinner; -1 means no deal has been chosen yet.
	 */
	private int selectedPos;
	private String stockCode;
	private String title;// 标题名称
	private String action;// 操作名称（购回/续做）

	{
		// Created once per instance and reused for every request, so all query replies and all
		// submit replies reach the same two handlers.
		listener = new HQNetListener(this);
		HGZZlistener = new HGZZListener(this);
		firstReq = true;
		selectedPos = -1;
	}

	public JY_SZBJHG_HGZZActivity() {
		super();
		// modeID identifies this screen to KActivityMgr, and the bottom navigation bar is hidden
		// for it.
		modeID = KActivityMgr.JY_SZBJHG_HGZZ;
		setBottomNavBarVisible(false);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.jy_bjhg_hgcx_confirm;
	}

	/**
	 * Picks title and action, which are later inserted into the progress text, the confirmation
	 * dialog and the empty-quantity prompt. The early-repurchase wording is the default, and
	 * MODE_ID_KEY 1152 switches to the continuation wording. The launching intent must carry
	 * extras, because getExtras is dereferenced directly.
	 */
	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		title = "提前购回";
		action = "购回";
		tb_title.setText("提前购回");
		mBundle = getIntent().getExtras();
		if (mBundle.getInt("MODE_ID_KEY") == 1152) {
			tb_title.setText("续做数量设置");
			title = "续做数量设置";
			action = "续做";
		}
		tb_title.setEnabled(false);
		// The right title button may be absent from the layout, hence the null check.
		if (btn_title_right != null) {
			btn_title_right.setText(Res.getString(R.string.btn_trade_exit));
		}
		setTitleView(titleView);
	}

	/**
	 * Binds the form views, applies the continuation labels for mode 1152, and prepares an empty
	 * deal-number adapter that HQNetListener fills later.
	 */
	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		btn_mr = (Button) findViewById(R.id.btn_jy_bjhg_handle);
		if (btn_mr != null) {
			btn_mr.setText("提前购回");
		}
		btn_mr.setOnClickListener(new BtnOnclickListener());
		
		btn_qc = (Button) findViewById(R.id.btn_jy_bjhg_qc);
		if(btn_qc != null){
			btn_qc.setVisibility(View.GONE);
		}
		
		sp_cpdm = (Spinner) findViewById(R.id.jy_szbjhg_cpdm);
		sp_cjbh = (Spinner) findViewById(R.id.jy_szbjhg_cjbh);
		edt_cpmc = (EditText) findViewById(R.id.edt_szbjhg_cpmc);
		edt_dqhyll = (EditText) findViewById(R.id.edt_szbjhg_dqhyll);
		edt_tqghll = (EditText) findViewById(R.id.edt_szbjhg_tqghll);
		edt_dqrq = (EditText) findViewById(R.id.edt_szbjhg_dqrq);
		edt_zdkgh = (EditText) findViewById(R.id.edt_szbjhg_zdkgh);
		edt_ghsl = (EditText) findViewById(R.id.edt_szbjhg_ghsl);
		txt_limit = (TextView) findViewById(R.id.txt_szbjhg_xz);
		txt_sl = (TextView) findViewById(R.id.txt_szbjhg_sl);
		ll_remind = (LinearLayout)findViewById(R.id.ll_jy_szbjhg_remind);
		// The extras supply MODE_ID_KEY, stockCode and the deal number to preselect.
		mBundle = getIntent().getExtras();
		if(mBundle.getInt("MODE_ID_KEY") == 1152){
			btn_mr.setText("续做设置");
			txt_limit.setText("当前可续做数量:");
			txt_sl.setText("续做数量:");
			ll_remind.setVisibility(View.VISIBLE);
		}
		// stockCode narrows the queries outside mode 1152; cjbh is compared against the returned
		// deal numbers to choose the initial selection.
		stockCode = mBundle.getString("stockCode");
		cjbh = mBundle.getString("cjNum");
		cjbhAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item);
		cjbhAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp_cjbh.setAdapter(cjbhAdapter);
		sp_cjbh.setSelection(selectedPos);
		// A selection stores its position and re-queries. Once firstReq is false, the query is
		// filtered to cjNum[selectedPos], so the detail fields follow the chosen deal.
		sp_cjbh.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				selectedPos = arg2;
				req();
			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
	}

	/**
	 * Starts empty; items are added only by HQNetListener on the first reply with rows.
	 */
	private ArrayAdapter<String> cjbhAdapter;
	private String cjbh;

	/**
	 * Re-queries on every resume, so coming back to the screen refreshes the details; which query
	 * is sent depends on firstReq.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		req();
	}

	/**
	 * 提交购回或续做请求
	 */
	private void reqBJHGZZ(String sl) {
		// Requires jybzxzcx to hold a reply with rows and selectedPos to be a valid index into
		// cjNum; BtnOnclickListener checks the reply before it offers the confirmation. Row 0
		// supplies the date, market, account, code and flag, and after a filtered query that row
		// is the selected deal.
		showNetReqDialog("正在" + title + "操作中...", this);
		Configs.updateLastTradeTime();
		// The submit uses command version 3, while the queries in req use 4.
		int cmdVersion = 3;
		// The two branches differ only in the seventh argument: "1" for mode 1152 and "0"
		// otherwise.
		if(mBundle.getInt("MODE_ID_KEY") == 1152){//续做请求
			JYReq.reqBJHGZZ("Z",
					TradeUserMgr.getTradeAccount(1),// 资金
					TradeUserMgr.getTradePwd(1),// 资金 密码
					TradeUserMgr.getDeptCode(),// 营业部 代码
					TradeUserMgr.getCusomerNo(),// 客户 号
					TradeUserMgr.getTradeAccount(1),// 股东\资金
																// 账号
					"1", (short) 1, new String[] { jybzxzcx.resp_sOrderdate[0] },
					new String[] { cjNum[selectedPos] }, "",
					(short) 1, new String[] { jybzxzcx.resp_sMarket[0] },
					new String[] { jybzxzcx.resp_sSecuId[0] },
					new String[] { jybzxzcx.resp_sStkCode[0] },
					new String[] { jybzxzcx.resp_sHYJYXWBZ[0] },
					new String[] { "" },
					new String[] { sl }, // 委托数量
					new String[] { "" },
					new String[] { "" },
					new String[] { "" }, 
					"0",
					HGZZlistener, "jy_bjhg_zz", cmdVersion);
		}
		else{
			JYReq.reqBJHGZZ("Z",
					TradeUserMgr.getTradeAccount(1),// 资金
					TradeUserMgr.getTradePwd(1),// 资金 密码
					TradeUserMgr.getDeptCode(),// 营业部 代码
					TradeUserMgr.getCusomerNo(),// 客户 号
					TradeUserMgr.getTradeAccount(1),// 股东\资金
																// 账号
					"0", (short) 1, new String[] { jybzxzcx.resp_sOrderdate[0] },
					new String[] { cjNum[selectedPos] }, "",
					(short) 1, new String[] { jybzxzcx.resp_sMarket[0] },
					new String[] { jybzxzcx.resp_sSecuId[0] },
					new String[] { jybzxzcx.resp_sStkCode[0] },
					new String[] { jybzxzcx.resp_sHYJYXWBZ[0] },
					new String[] { "" },
					new String[] { sl }, // 委托数量
					new String[] { "" },
					new String[] { "" },
					new String[] { "" }, 
					"0",
					HGZZlistener, "jy_bjhg_zz", cmdVersion);
		}
		
	}

	/**
	 * 发送未到期查询数据请求
	 */
	private void req() {
		// Shows the progress dialog; HQNetListener hides it on success and on each error callback.
		showNetReqDialog(this);
		int cmdVersion = 4;
		// Before the deal list is known, the query carries no deal number. Afterwards the argument
		// just before the listener carries cjNum[selectedPos], so the reply describes only that
		// deal.
		if (firstReq) {
			// Mode 1152 passes null instead of stockCode and "2" instead of "1"; the rest of the
			// query is the same.
			if(mBundle.getInt("MODE_ID_KEY") == 1152){//续做请求
				JYReq.reqBJHGWDQCX("Z",
						TradeUserMgr.getTradeAccount(1),// 资金
						TradeUserMgr.getTradePwd(1),// 资金 密码
						TradeUserMgr.getDeptCode(),// 营业部 代码
						TradeUserMgr.getCusomerNo(),// 客户 号
						null,
						null, null, null, null, null, "2", "0", null, null,
						listener, "jy_szbjhgwdqcx", cmdVersion);
			}
			else{
				JYReq.reqBJHGWDQCX("Z",
						TradeUserMgr.getTradeAccount(1),// 资金
						TradeUserMgr.getTradePwd(1),// 资金 密码
						TradeUserMgr.getDeptCode(),// 营业部 代码
						TradeUserMgr.getCusomerNo(),// 客户 号
						stockCode,
						null, null, null, null, null, "1", "0", null, null,
						listener, "jy_szbjhgwdqcx", cmdVersion);
			}
		} 
		else {
			// cjNum is set by this point, because firstReq is cleared only after a reply with
			// rows, and that same reply (the first one with rows) fills cjNum.
			if(mBundle.getInt("MODE_ID_KEY") == 1152){//续做请求
				JYReq.reqBJHGWDQCX("Z",
						TradeUserMgr.getTradeAccount(1),// 资金
						TradeUserMgr.getTradePwd(1),// 资金 密码
						TradeUserMgr.getDeptCode(),// 营业部 代码
						TradeUserMgr.getCusomerNo(),// 客户 号
						null,
						null, null, null, null, null, "2", "0", null, cjNum[selectedPos],
						listener, "jy_szbjhgwdqcx", cmdVersion);
			}
			else{
				JYReq.reqBJHGWDQCX("Z",
						TradeUserMgr.getTradeAccount(1),// 资金
						TradeUserMgr.getTradePwd(1),// 资金 密码
						TradeUserMgr.getDeptCode(),// 营业部 代码
						TradeUserMgr.getCusomerNo(),// 客户 号
						stockCode,
						null, null, null, null, null, "1", "0", null, cjNum[selectedPos],
						listener, "jy_szbjhgwdqcx", cmdVersion);
			}
		}
	}

	@Override
	protected void onPause() {
		// Any popup opened through SysInfo is closed before the activity pauses.
		SysInfo.closePopupWindow();
		super.onPause();
	}

	@Override
	public void goBack() {
		Configs.updateLastTradeTime();
		goTo(KActivityMgr.JY_SZBJHG_WDQCX, ViewParams.bundle, -1,
				true);
	}

	@Override
	protected void onTitleLeftButtonClick(View v) {
		Configs.updateLastTradeTime();
		goTo(KActivityMgr.JY_SZBJHG_WDQCX, ViewParams.bundle, -1,
				true);
	}

	/**
	 * 未到期查询成功后的响应类
	 */
	private class HQNetListener extends UINetReceiveListener {
		public HQNetListener(Activity activity) {
			super(activity);
		}

		/**
		 * Runs for every query reply, the first one and the filtered ones alike. It caches the
		 * reply and its columns for BtnOnclickListener and reqBJHGZZ.
		 */
		@Override
		protected void onSuccess(NetMsg msg, AProtocol protocol) {
			hideNetReqDialog();
			jybzxzcx = (JYBJHGWDQCXProtocol) protocol;
			isSuccess = true;
			proCode = jybzxzcx.resp_sStkCode;
			proName = jybzxzcx.resp_wsStkName;
			cjAmount = jybzxzcx.resp_sMatchqty;
			cjDate = jybzxzcx.resp_sOrderdate;
			// Only the first successful reply with rows fills the deal-number list. Later replies
			// are filtered by one deal number, so cjNum keeps the full list while the other arrays
			// describe just the filtered row.
			if(firstReq && jybzxzcx.resp_wNum > 0){
				cjNum = jybzxzcx.resp_sMatchcode;
				for(int i = 0;i<cjNum.length;i++){
					cjbhAdapter.add(cjNum[i]);
					// When no entry equals the deal number passed in the extras, the first entry
					// is chosen. reqBJHGZZ and the later queries index cjNum with it, so it must
					// point at a real entry before they run.
					if(cjNum[i].equals(cjbh)){//默认选择跳转过来的成交编号
						selectedPos = i;
					}
				}
				if (selectedPos == -1) {
					selectedPos = 0;
				}
				sp_cjbh.setSelection(selectedPos);
			}
			// An empty reply returns before firstReq is cleared, so the next req is again
			// unfiltered, and the fields keep their previous text.
			if (jybzxzcx.resp_wNum == 0) {
				hideNetReqDialog();
				SysInfo.showMessage(activity, Res
						.getString(R.string.err_noresult));
				return;
			}
			// For example, a reply with 3 rows gives two 3×35 arrays, which
			// JYViewControl.jy_wdqcx_data then fills.
			jyData = new String[jybzxzcx.resp_wNum][showDataLen];
			colors = new int[jybzxzcx.resp_wNum][showDataLen];
			JYViewControl.jy_wdqcx_data(jybzxzcx, jyData, colors);
			// The product spinner shows only row 0's product code and is disabled, so the product
			// follows the deal selection instead of being chosen by the user.
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					JY_SZBJHG_HGZZActivity.this,
					android.R.layout.simple_spinner_item,
					new String[] { jybzxzcx.resp_prodcode[0] });
			adapter
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			sp_cpdm.setAdapter(adapter);
			sp_cpdm.setEnabled(false);
			edt_cpmc.setText(proName[0]);
			edt_cpmc.setText(jybzxzcx.resp_wsStkName[0]);
			edt_dqhyll.setText(jybzxzcx.resp_sLastrate[0]);
			edt_tqghll.setText(jybzxzcx.resp_sCallrate[0]);
			edt_dqrq.setText(jybzxzcx.resp_sMatchdate[0]);
			// On the first reply, rows line up with cjNum, so selectedPos picks the matching row;
			// later replies hold the filtered deal at row 0. Mode 1151 shows resp_remainqty, and
			// any other mode shows resp_contqty.
			if(firstReq){
				if(mBundle.getInt("MODE_ID_KEY") == 1151){
					edt_zdkgh.setText(jybzxzcx.resp_remainqty[selectedPos]);
				}
				else{
					edt_zdkgh.setText(jybzxzcx.resp_contqty[selectedPos]);
				}
			}
			else{
				if(mBundle.getInt("MODE_ID_KEY") == 1151){
					edt_zdkgh.setText(jybzxzcx.resp_remainqty[0]);
				}
				else{
					edt_zdkgh.setText(jybzxzcx.resp_contqty[0]);
				}
			}
			// Cleared only here, after a reply with rows has been shown.
			firstReq = false;
		}

		/**
		 * Each failure hides the progress dialog and marks the query as failed before the base
		 * listener handles the message.
		 */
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
	 * 购回页面点击购回按钮的动作
	 */
	public class BtnOnclickListener implements View.OnClickListener{
		/**
		 * Does nothing until a query reply with rows exists. With a non-empty quantity, it shows a
		 * confirmation listing row 0's product, name, deal quantity and date, plus the selected
		 * deal number; only the OK button submits.
		 */
		@Override
		public void onClick(View v) {
			StringBuilder sb = new StringBuilder();
			if (jybzxzcx == null || jybzxzcx.resp_wNum == 0) {
				return;
			}
			if(!StringUtils.isEmpty(edt_ghsl.getText().toString())){
				DialogInterface.OnClickListener submitClickstener = new DialogInterface.OnClickListener() {
					@Override
					public void onClick(
							android.content.DialogInterface dialog,
							int which) {
						reqBJHGZZ(edt_ghsl.getText().toString());
						// The quantity field is cleared right after submitting, so another submit
						// needs new input.
						edt_ghsl.setText("");
					}
				};
				DialogInterface.OnClickListener cancelClickstener = new DialogInterface.OnClickListener() {
					@Override
					public void onClick(android.content.DialogInterface dialog, int which) {
						// Cancel only closes the dialog; nothing is sent.
						return;
					}
				};
				sb.append("产品代码：").append(jybzxzcx.resp_prodcode[0]).append(
						"\n产品名称：").append(proName[0]).append("\n成交数量：").append(
						cjAmount[0]).append("\n成交日期：").append(
						cjDate[0]).append("\n成交编号：").append(
						cjNum[selectedPos]).append("\n"+action+"数量：" + edt_ghsl.getText().toString() + "张")
						.append("\n您确认此委托吗？");

				showDialog(title+"操作", sb.toString(), "确定", "取消",
						submitClickstener, cancelClickstener);
			}
			else{
				// The prompt uses action, so its wording follows the mode chosen in onInitTitle.
				SysInfo.showMessage(JY_SZBJHG_HGZZActivity.this, "请输入"+action+"数量！");
			}
		}
	}
	
	
	/**
	 * Handles submit replies. The success callback and each of the five error callbacks show a
	 * dialog whose OK button calls req, so the details and the available quantity are queried
	 * again after every attempt.
	 */
	private class HGZZListener extends UINetReceiveListener {

		public HGZZListener(Activity activity) {
			super(activity);
		}
		@Override
		protected void onSuccess(NetMsg msg, AProtocol protocol) {
			// resp_sXX is shown as the result message, and an empty value is replaced by a default
			// success text.
			jyhgzz = (JYBJHGZZProtocol) protocol;
			String respTxt = jyhgzz.resp_sXX;
			if(StringUtils.isEmpty(respTxt)){
				respTxt = "委托提交成功！";
			}
			hideNetReqDialog();
			DialogMgr.showDialog(JY_SZBJHG_HGZZActivity.this, "温馨提示",
					respTxt, "确定", null,
					new DialogInterface.OnClickListener() {
			    @Override
			    public void onClick(
					DialogInterface dialog,
					int which) {
				req();
			    }
				}, null);
		}
		
		/**
		 * A server error shows the server's own message, while the other failures below show fixed
		 * resource strings.
		 */
		@Override
		protected void onServerError(NetMsg msg) {
		    hideNetReqDialog();
		    DialogMgr.showDialog(activity, "温馨提示", msg
			    .getServerMsg(), "确定", null,
			    new DialogInterface.OnClickListener() {
				@Override
				public void onClick(
					DialogInterface dialog,
					int which) {
				    req();
				}
			    }, null);
		}
		@Override
		protected void onParseError(NetMsg msg) {
			    hideNetReqDialog();
			    DialogMgr.showDialog(activity, "温馨提示", Res
				    .getString(R.string.err_net_parse), "确定", null,
				    new DialogInterface.OnClickListener() {
					@Override
					public void onClick(
						DialogInterface dialog,
						int which) {
					    req();
					}
				    }, null);
		}
		@Override
		protected void onConnError(NetMsg msg) {
			    hideNetReqDialog();
			    DialogMgr.showDialog(activity, "温馨提示", Res
				    .getString(R.string.err_net_conn), "确定", null,
				    new DialogInterface.OnClickListener() {
					@Override
					public void onClick(
						DialogInterface dialog,
						int which) {
					    req();
					}
				    }, null);
		}
		@Override
		protected void onNetError(NetMsg msg) {
			    hideNetReqDialog();
			    DialogMgr
				    .showDialog(activity, "温馨提示", Res
					    .getString(R.string.err_net_unknown), "确定",
					    null, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(
							DialogInterface dialog,
							int which) {
						    req();
						}
					    }, null);
		}
		@Override
		protected void onSentTimeout(NetMsg msg) {
		    hideNetReqDialog();
		    DialogMgr.showDialog(activity, "温馨提示", Res
			    .getString(R.string.err_net_timeout), "确定", null,
			    new DialogInterface.OnClickListener() {
				@Override
				public void onClick(
					DialogInterface dialog,
					int which) {
				    req();
				}
			    }, null);
		}
	}
}
