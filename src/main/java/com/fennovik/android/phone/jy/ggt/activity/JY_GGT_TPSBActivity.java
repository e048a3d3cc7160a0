/*
 * Provides a screen for entering a vote declaration on a stock. The user picks a shareholder
 * account and a stock code, fills in the notice and bill numbers and the approve, oppose and
 * abstain quantities, confirms in a dialog, and the values go out through JYReq.reqHGTTPSB. Typed
 * values are copied into member fields on submit, and onResume writes any non-empty member back
 * into its field, so input is restored after the pause around the stock code dialog. The stock
 * code comes either from the shared ViewParams bundle or through setStockCode, and reSet clears
 * the bundle keys, the fields and the members together.
 */
package com.fennovik.android.phone.jy.ggt.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.dialog.InputSCodeDialogNew;
import com.fennovik.android.phone.jy.activity.JYBaseActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYHGTTPSBProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.StringUtils;

import custom.android.utils.SysInfo;

/**
 * 投票申报
 */
public class JY_GGT_TPSBActivity extends JYBaseActivity implements View.OnClickListener{
	/**
	 * Shareholder account picker, filled from TradeUserMgr and disabled when only one holder is
	 * supported.
	 */
	private Spinner snr_account_type;
	private EditText edt_stockcode;
	/**
	 * Starts as "" so the first onResume loads the code from the bundle; reSet sets it back to "".
	 */
	private String stockCode = "";
	private String stockName;
	private EditText edt_isin_code, edt_notice_code, edt_bill_code, edt_approve_amount, edt_oppose_amount,
			edt_waiver_amount;
	private Button btn_reset, btn_ok;
	/**
	 * Form values saved when OK is pressed, so onResume can put them back into the fields; reSet
	 * empties them.
	 */
	private String isinCode, ggbh, yabh, zcps, fdps, qqps;

	/**
	 * Sets the screen id before any lifecycle call; onResume sets the same value again each time
	 * the screen returns.
	 */
	public JY_GGT_TPSBActivity() {
		modeID = KActivityMgr.JY_GGT_TPSB;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();

		titleName = "投票申报";
		// Adds a down arrow after the title, unless the has_three string is "0", in which case the
		// plain title replaces it.
		tb_title.setText(titleName + " ▼");
		if (Res.getString(R.string.has_three).equals("0")) {
			tb_title.setText(titleName);
		}
		setJyMoreItems();
		// Only labelled when present; the override onTitleRightButtonClick below opens the query
		// screen.
		if(btn_title_right!=null){
			btn_title_right.setText("查询");
		}
		setTitleView(titleView);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.jy_ggt_tpsb;
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		snr_account_type = (Spinner) findViewById(R.id.snr_account_type);
		if (snr_account_type != null) {
			String[] stockHolderList;
			if (Res.getBoolean(R.bool.kconfigs_isSupportMoreHolder)) {
				stockHolderList = TradeUserMgr.getStockHolderList();
			} else {
				stockHolderList = new String[] { TradeUserMgr.getStockHolderName("6")};
			}
			// A null holder list becomes an empty array so the adapter is never built on null.
			if (stockHolderList == null) {
				stockHolderList = new String[] {};
			}
			ArrayAdapter<String> adp_tradetype = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, stockHolderList);
			adp_tradetype
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			snr_account_type.setAdapter(adp_tradetype);
		}
		edt_stockcode = (EditText) findViewById(R.id.edt_stockcode);
		edt_stockcode.setOnTouchListener(new View.OnTouchListener() {
			int touch_flag = 0;

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Counts the down and the up of a touch on the field, ignoring moves, so the code
				// dialog opens once when a tap's up event follows its down event.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					touch_flag = 1;
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					touch_flag++;
				}
				// On the second count the flag goes back to 0, pending requests are paused and the
				// code picker opens with market id 33. Dismissing it calls onResume, so the fields
				// are refilled from stockCode and the saved values.
				if (touch_flag == 2) {
					touch_flag = 0; 
					onPauseReq();
					InputSCodeDialogNew input = InputSCodeDialogNew
							.getInstance(JY_GGT_TPSBActivity.this);
					input.setMarketId(33);
					input.show();
					input.setOnDismissListener(new DialogInterface.OnDismissListener() {

						@Override
						public void onDismiss(DialogInterface dialog) {
							onResume();
						}
					});
				}
				// Returning false leaves the event unconsumed, so the EditText still handles the
				// touch itself.
				return false;
			}
		});
		
		edt_stockcode.addTextChangedListener(new EditTextListener());   
		edt_isin_code = (EditText) findViewById(R.id.edt_isin_code);
		edt_notice_code = (EditText) findViewById(R.id.edt_notice_code);
		edt_bill_code = (EditText) findViewById(R.id.edt_bill_code);
		edt_approve_amount = (EditText) findViewById(R.id.edt_approve_amount);
		edt_oppose_amount = (EditText) findViewById(R.id.edt_oppose_amount);
		edt_waiver_amount = (EditText) findViewById(R.id.edt_waiver_amount);

		btn_reset = (Button) findViewById(R.id.btn_reset);
		btn_reset.setOnClickListener(this);
		btn_ok = (Button) findViewById(R.id.btn_ok);
		btn_ok.setOnClickListener(this);
		if (!Res.getBoolean(R.bool.kconfigs_isSupportMoreHolder)) {
			snr_account_type.setEnabled(false);
		}
	}
	
	/**
	 * Any change to the stock code field, including setText from onResume or reSet, refreshes the
	 * last trade time.
	 */
	private class EditTextListener implements TextWatcher {

		public EditTextListener() {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			Configs.updateLastTradeTime();
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		modeID = KActivityMgr.JY_GGT_TPSB;
		// from is read on each resume, but stockCode and stockName are loaded only while no code
		// is held, so a code set through setStockCode is not overwritten.
		from = ViewParams.bundle.getInt("HQ_FROM");
		if (StringUtils.isEmpty(stockCode)) {
			stockCode = ViewParams.bundle.getString("HQ_STOCKCODE");
			stockName = ViewParams.bundle.getString("HQ_STOCKNAME");
		}
		// Shows code, a tab, then name, with only the code coloured red; for code "00700" the span
		// covers characters 0 to 5.
		if (edt_stockcode != null && !StringUtils.isEmpty(stockCode)) {
			SpannableString ss = new SpannableString(stockCode + "\t"
					+ stockName);
			ss.setSpan(new ForegroundColorSpan(Color.RED), 0, stockCode
					.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			edt_stockcode.setText(ss);// 设置编辑框内容
		}
		// Each field is refilled only from a non-empty saved value, so a blank member never wipes
		// what the user typed.
		if (edt_isin_code != null && !StringUtils.isEmpty(isinCode)) {
			edt_isin_code.setText(isinCode);
		}
		if (edt_notice_code != null && !StringUtils.isEmpty(ggbh)) {
			edt_notice_code.setText(ggbh);
		}
		if (edt_bill_code != null && !StringUtils.isEmpty(yabh)) {
			edt_bill_code.setText(yabh);
		}
		if(edt_approve_amount!=null && !StringUtils.isEmpty(zcps)){
			edt_approve_amount.setText(zcps);
		} 
		if(edt_oppose_amount!=null && !StringUtils.isEmpty(fdps)){
			edt_oppose_amount.setText(fdps);
		}
		if(edt_waiver_amount!=null && !StringUtils.isEmpty(qqps)){
			edt_waiver_amount.setText(qqps);
		}
	}
	
	@Override
	protected void onTitleRightButtonClick(View v) {
		// Clears the form and the bundle keys before opening the query screen JY_GGT_TPCX.
		Configs.updateLastTradeTime();
		reSet();
		goTo(KActivityMgr.JY_GGT_TPCX, null, -1, false);
	}
	
	@Override
	public void onClick(View view) {
		// Every path out of this method reaches onClickEventExit to pair with this enter call,
		// which is why each early return below calls it too.
		NBSEventTraceEngine.onClickEventEnter(view, this);
		Configs.updateLastTradeTime();
		int viewId = view.getId();
		if (viewId == R.id.edt_stockcode) { 
			onPauseReq();
			InputSCodeDialogNew input = InputSCodeDialogNew.getInstance(JY_GGT_TPSBActivity.this);
			input.setMarketId(33);
			input.show();
			input.setOnDismissListener(new DialogInterface.OnDismissListener() {

				@Override
				public void onDismiss(DialogInterface dialog) {
					onResume();
				}
			});
		}
		if (viewId == R.id.btn_ok) {
			// All six values are stored before validation, so even a rejected submit keeps them
			// for onResume to restore.
			isinCode = edt_isin_code.getText().toString();
			ggbh = edt_notice_code.getText().toString();
			yabh = edt_bill_code.getText().toString();
			zcps = edt_approve_amount.getText().toString();
			fdps = edt_oppose_amount.getText().toString();
			qqps = edt_waiver_amount.getText().toString();

			// The stock code is always required; the notice and bill numbers are required only
			// when TPSBisAllowNull is false, and the three quantities are not checked here.
			if (StringUtils.isEmpty(stockCode)) {
				SysInfo.showMessage(this, Res.getString(R.string.err_stock_blank));
				NBSEventTraceEngine.onClickEventExit();
				return;
			}
			
			if(!Res.getBoolean(R.bool.kconfigs_TPSBisAllowNull)){
				if(StringUtils.isEmpty(ggbh)){
					SysInfo.showMessage(this, "请输入公告编号!");
					NBSEventTraceEngine.onClickEventExit();
					return;
				}
				if(StringUtils.isEmpty(yabh)){
					SysInfo.showMessage(this, "请输入议案编号!");
					NBSEventTraceEngine.onClickEventExit();
					return;
				}
			}
			
			// Lists code, notice number, bill number and the three quantities in that order; an
			// empty value leaves a blank after its label.
			String message = String.format(
					 "证券代码： %s" + "\n" + "公告编号： %s"
			    	+"\n" + "议案编号： %s" + "\n" + "赞成数量： %s"
			    	+"\n" + "反对数量： %s" + "\n" + "弃权数量： %s"
			    	+"\n" + "您确定申报吗？",
			        stockCode, ggbh, yabh, zcps, fdps, qqps);
			// Confirm sends the request and cancel does nothing else; both branches set btn_ok
			// enabled.
			DialogInterface.OnClickListener submitClickstener = new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface arg0, int arg1) {
					req();
					btn_ok.setEnabled(true);
				}
			};

			DialogInterface.OnClickListener cancelClickstener = new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface arg0, int arg1) {
					btn_ok.setEnabled(true);
				}
			};
			showDialog("投票申报", message, "确定", "取消", submitClickstener, cancelClickstener);
		}
		if (viewId == R.id.btn_reset) {
			reSet();
		}
		NBSEventTraceEngine.onClickEventExit();
	}

	/**
	 * Holds the most recent successful reply, assigned in Listener.onSuccess.
	 */
	JYHGTTPSBProtocol tpsb;

	/**
	 * Shows the progress dialog, then sends the account, password and department from TradeUserMgr
	 * with the holder code and form values; the reply arrives in Listener.
	 */
	private void req() {
		showNetReqDialog(JY_GGT_TPSBActivity.this);
		// The holder code "6" matches the single holder shown in the spinner when multiple holders
		// are not supported; otherwise the holder chosen in the spinner is sent.
		String gddm = TradeUserMgr.getStockHolderCode("6");
		if (Res.getBoolean(R.bool.kconfigs_isSupportMoreHolder)) {
			// The spinner position indexes the code list, so getStockHolderCodeList must keep the
			// same order as getStockHolderList, which filled the spinner.
			gddm = TradeUserMgr.getStockHolderCodeList()[snr_account_type.getSelectedItemPosition()];
		}
		JYReq.reqHGTTPSB(TradeUserMgr.getTradeAccount(1), TradeUserMgr.getTradePwd(1),
				TradeUserMgr.getDeptCode(), stockCode, ggbh, yabh, gddm,
				isinCode, zcps, fdps, qqps,"","", new Listener(this), "HGT_TPSB", 1);
	}

	/**
	 * Routes the reply to this screen; every callback hides the progress dialog first, and the
	 * error callbacks then pass on to the base handling.
	 */
	private class Listener extends UINetReceiveListener {
		public Listener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			JY_GGT_TPSBActivity.this.hideNetReqDialog();
			tpsb = (JYHGTTPSBProtocol) ptl;
			// A null or empty server message is shown as an empty dialog body; pressing 确定 clears
			// the form for the next declaration.
			String xx = tpsb.resp_wsXX;
			if(StringUtils.isEmpty(xx)) xx = "";
			DialogMgr.showConfirmDialogYes(JY_GGT_TPSBActivity.this,
					"温馨提示",
					xx,
					"确定",
					new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							reSet();
						}
					});
		}
		@Override
		protected void onServerError(NetMsg msg) {
			JY_GGT_TPSBActivity.this.hideNetReqDialog();
			super.onServerError(msg);
		}

		@Override
		protected void onParseError(NetMsg msg) {
			JY_GGT_TPSBActivity.this.hideNetReqDialog();
			super.onParseError(msg);
		}

		@Override
		protected void onConnError(NetMsg msg) {
			JY_GGT_TPSBActivity.this.hideNetReqDialog();
			super.onConnError(msg);
		}

		@Override
		protected void onNetError(NetMsg msg) {
			JY_GGT_TPSBActivity.this.hideNetReqDialog();
			super.onNetError(msg);
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			JY_GGT_TPSBActivity.this.hideNetReqDialog();
			super.onSentTimeout(msg);
		}
	}
	
	@Override
	public void setStockCode(short marketId, String code, String name, short stockType) {
		// Comparing before the assignment means a different code clears the form, including the
		// vote values, while picking the same code again keeps them. reSet blanks stockCode and
		// the next line sets the new one; code and name must be non-null.
		if (!code.equals(stockCode)) {
			reSet();
		}

		stockCode = code.trim().replaceAll("　", ""); // 去掉全角空格
		stockName = name.trim().replaceAll("　", "");
	}

	@Override
	public void reSet() {
		// Blanks the bundle keys first so the next onResume does not reload the old stock code
		// from HQ_STOCKCODE.
		Configs.updateLastTradeTime();

		ViewParams.bundle.putString("HQ_STOCKCODE", "");
		ViewParams.bundle.putString("GGT_TPSB_ISIN", "");
		ViewParams.bundle.putString("GGT_TPSB_GGBH", "");
		ViewParams.bundle.putString("GGT_TPSB_YABH", "");
		ViewParams.bundle.putString("GGT_TPSB_ZCPS", "");
		ViewParams.bundle.putString("GGT_TPSB_FDPS", "");
		ViewParams.bundle.putString("GGT_TPSB_QQPS", "");

		// Fields and members are cleared together, since onResume copies any non-empty member back
		// and clearing only the fields would let the old values return.
		stockCode = "";
		edt_stockcode.setText("");
		edt_isin_code.setText("");
		edt_notice_code.setText("");
		edt_bill_code.setText("");
		edt_approve_amount.setText("");
		edt_oppose_amount.setText("");
		edt_waiver_amount.setText("");

		isinCode = "";
		ggbh = "";
		yabh = "";
		zcps = "";
		fdps = "";
		qqps = "";
	}
}
