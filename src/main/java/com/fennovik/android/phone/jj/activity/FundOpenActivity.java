package com.fennovik.android.phone.jj.activity;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.TradeAccounts;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JJReq;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jj.JJZHKHProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.StringUtils;

import custom.android.utils.SysInfo;

/**
 * 基金开户（modeID 2015）：选择基金公司（风险提示页放在 CODE/NAME 中），
 * 填写原有基金账号（没有则新开）、姓名和身份证号后提交开户（JJZHKH）。
 */
public class FundOpenActivity extends FundBaseActivity implements View.OnTouchListener {
	private Spinner spinner_fund_com;
	private EditText edit_fund_account; // 原有基金账号
	private EditText edit_fund_accName; // 姓名
	private EditText edit_fund_zjhm; // 证件号码

	/** 基金公司代码、名称（同序） */
	private String[] fundCompanycode = ViewParams.bundle.getStringArray("CODE");
	private String[] fundCompanys = ViewParams.bundle.getStringArray("NAME");

	private FundOpenNetListener listener = new FundOpenNetListener(this);

	public FundOpenActivity() {
		modeID = KActivityMgr.FUNDS_KAIHU;
		setBottomNavBarVisible(false);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fund_openaccount;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tv_title.setText("基金开户");
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		spinner_fund_com = (Spinner) findViewById(R.id.spinner_fund_com);
		if (fundCompanys != null) {
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
					fundCompanys);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spinner_fund_com.setAdapter(adapter);
		}
		edit_fund_account = (EditText) findViewById(R.id.edit_fund_account);
		edit_fund_accName = (EditText) findViewById(R.id.edit_fund_accName);
		edit_fund_zjhm = (EditText) findViewById(R.id.edit_fund_zjhm);
		Button btn_tj = (Button) findViewById(R.id.btn_tj);
		btn_tj.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				if (fundCompanycode == null || fundCompanycode.length == 0) {
					SysInfo.showMessage(FundOpenActivity.this, Res.getString(R.string.err_noresult));
				} else if (verifyInput()) {
					reqOpenAccount();
				}
				NBSEventTraceEngine.onClickEventExit();
			}
		});
		findViewById(R.id.fund_op_main).setOnTouchListener(this);
	}

	private boolean verifyInput() {
		if (StringUtils.isEmpty(edit_fund_accName.getText().toString())) {
			SysInfo.showMessage(this, "请输入开户姓名");
			return false;
		}
		if (StringUtils.isEmpty(edit_fund_zjhm.getText().toString())) {
			SysInfo.showMessage(this, "请输入证件号码");
			return false;
		}
		return true;
	}

	/**
	 * 发送基金开户请求：填了原有基金账号时交易类型为 "1"（登记已有账号），否则 "0"（新开）
	 */
	private void reqOpenAccount() {
		showNetReqDialog("正在基金开户请求中...", this);
		int comIndex = spinner_fund_com.getSelectedItemPosition();
		String oldAccount = edit_fund_account.getText().toString();
		String jylx = "".equals(oldAccount) ? "0" : "1";
		JJReq.fund_zhkh(TradeUserMgr.getTradeAccount(1), fundCompanycode[Math.max(comIndex, 0)], jylx,
				TradeUserMgr.getTradePwd(1), TradeAccounts.getNickInfo(), oldAccount, "0", "", "3",
				edit_fund_accName.getText().toString(), "0", edit_fund_zjhm.getText().toString(), listener,
				"fund_jjkh", 3);
	}

	@Override
	protected void onPause() {
		super.onPause();
		ViewParams.bundle.putInt("GO", isLogout ? -1 : 2000);
	}

	@Override
	protected void onTitleLeftButtonClick(View v) {
		goTo(KActivityMgr.FUNDS_DEFAULT, null, -1, false);
	}

	@Override
	public void goBack() {
		Configs.updateLastTradeTime();
		goTo(KActivityMgr.FUNDS_DEFAULT, null, -1, false);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		Configs.updateLastTradeTime();
		return false;
	}

	private class FundOpenNetListener extends UINetReceiveListener {
		public FundOpenNetListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg netMsg, AProtocol aProtocol) {
			hideNetReqDialog();
			JJZHKHProtocol ptl = (JJZHKHProtocol) aProtocol;
			DialogMgr.showDialog(activity, "温馨提示", ptl.resp_wsXX, "确定", null, null, null);
			edit_fund_account.setText("");
		}

		@Override
		protected void onShowStatus(int status, NetMsg msg) {
			super.onShowStatus(status, msg);
			if (status != SUCCESS) {
				hideNetReqDialog();
			}
		}
	}
}
