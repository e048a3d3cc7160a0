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
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JJReq;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jj.JJZHKHProtocol;
import com.fennovik.common.protocol.jy.JYKHXXZLCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.StringUtils;

import custom.android.utils.SysInfo;

import java.util.regex.Pattern;

/**
 * 基金开户（完整资料，modeID 2012）：选择基金公司、开户类型、证件类型、对账单寄送方式与周期，
 * 开户资料由客户资料查询预填，提交开户（JJZHKH）。
 */
public class FundOpenAccountActivity extends FundBaseActivity implements View.OnTouchListener {
	private Spinner spinner_fund_com; // 基金公司
	private Spinner spinner_fund_khlx; // 开户类型
	private Spinner spinner_fund_zjlx; // 证件类型
	private Spinner spinner_fund_jsfs; // 寄送方式
	private Spinner spinner_fund_jszq; // 寄送周期
	private EditText edit_fund_account; // 原有基金账号
	private EditText edit_fund_accName; // 姓名
	private EditText edit_fund_zjhm; // 证件号码
	private EditText edit_fund_dhhm; // 电话号码
	private EditText edit_fund_sjhm; // 手机号码
	private EditText edit_fund_dzyx; // 电子邮箱
	private EditText edit_fund_yzbm; // 邮政编码
	private EditText edit_fund_lxdz; // 联系地址

	/** 基金公司代码、名称（同序，风险提示页放入） */
	private String[] fundCompanycode = ViewParams.bundle.getStringArray("CODE");
	private String[] fundCompanys = ViewParams.bundle.getStringArray("NAME");
	/** 寄送方式代码（与 listFundPostType 同序） */
	private String[] postTypeCodes;

	private JYKHXXZLCXProtocol khxxzl;
	private NetListener listener = new NetListener(this);

	public FundOpenAccountActivity() {
		modeID = KActivityMgr.FUNDS_OPENACCOUNT;
		setBottomNavBarVisible(false);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fund_openaccount_new;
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
			setSpinner(spinner_fund_com, fundCompanys);
		}
		spinner_fund_khlx = (Spinner) findViewById(R.id.spinner_fund_khlx);
		setSpinner(spinner_fund_khlx, Res.getStringArray(R.array.listFundOpenAccountType));
		spinner_fund_zjlx = (Spinner) findViewById(R.id.spinner_fund_zjlx);
		setSpinner(spinner_fund_zjlx, Res.getStringArray(R.array.listFundCertificateType));
		spinner_fund_jsfs = (Spinner) findViewById(R.id.spinner_fund_jsfs);
		setSpinner(spinner_fund_jsfs, Res.getStringArray(R.array.listFundPostType));
		postTypeCodes = Res.getStringArray(R.array.listFundPostTypeCode);
		spinner_fund_jszq = (Spinner) findViewById(R.id.spinner_fund_jszq);
		setSpinner(spinner_fund_jszq, Res.getStringArray(R.array.listFundPostCircle));

		edit_fund_account = (EditText) findViewById(R.id.edit_fund_account);
		edit_fund_accName = (EditText) findViewById(R.id.edit_fund_accName);
		edit_fund_zjhm = (EditText) findViewById(R.id.edit_fund_zjhm);
		edit_fund_dhhm = (EditText) findViewById(R.id.edit_fund_dhhm);
		edit_fund_sjhm = (EditText) findViewById(R.id.edit_fund_sjhm);
		edit_fund_dzyx = (EditText) findViewById(R.id.edit_fund_dzyx);
		edit_fund_yzbm = (EditText) findViewById(R.id.edit_fund_yzbm);
		edit_fund_lxdz = (EditText) findViewById(R.id.edit_fund_lxdz);

		Button btn_tj = (Button) findViewById(R.id.btn_tj);
		btn_tj.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				if (fundCompanycode == null || fundCompanycode.length == 0) {
					SysInfo.showMessage(FundOpenAccountActivity.this, Res.getString(R.string.err_noresult));
				} else if (verifyInput()) {
					reqOpenAccount();
				}
				NBSEventTraceEngine.onClickEventExit();
			}
		});
		findViewById(R.id.fund_op_main).setOnTouchListener(this);
	}

	private void setSpinner(Spinner spinner, String[] items) {
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, items);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 每次回到本页都重新查询开户资料预填
		showNetReqDialog(this);
		JYReq.reqKHXXZLCX(TradeUserMgr.getTradeAccount(1), TradeUserMgr.getDeptCode(), TradeUserMgr.getCusomerNo(),
				TradeUserMgr.getTradePwd(1), listener, "reqKHXXZLCX");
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

	/**
	 * 只提示第一个不合格的项
	 */
	private boolean verifyInput() {
		String name = edit_fund_accName.getText().toString();
		if (StringUtils.isEmpty(name)) {
			SysInfo.showMessage(this, "请输入开户姓名");
		} else if (khxxzl != null && !StringUtils.isEmpty(khxxzl.resp_zjxm) && !name.equals(khxxzl.resp_zjxm)) {
			SysInfo.showMessage(this, "与开户姓名不一致");
		} else if (StringUtils.isEmpty(edit_fund_zjhm.getText().toString())) {
			SysInfo.showMessage(this, "请输入证件号码");
		} else if (StringUtils.isEmpty(edit_fund_sjhm.getText().toString())) {
			SysInfo.showMessage(this, "请输入手机号码");
		} else if (edit_fund_sjhm.getText().length() < 11) {
			SysInfo.showMessage(this, "手机号码格式不正确");
		} else if (!StringUtils.isEmpty(edit_fund_dzyx.getText().toString())
				&& !Pattern.matches("^[A-Za-z0-9]([\\w\\._]*[a-zA-Z0-9])?@[A-Za-z0-9-_]+(\\.[A-Za-z0-9-_]+)*\\.([A-Za-z]{2,4})",
						edit_fund_dzyx.getText().toString())) {
			SysInfo.showMessage(this, "电子邮箱格式不正确");
		} else if (StringUtils.isEmpty(edit_fund_yzbm.getText().toString())) {
			SysInfo.showMessage(this, "请输入邮政编码");
		} else if (edit_fund_yzbm.getText().length() < 6) {
			SysInfo.showMessage(this, "邮政编码格式不正确");
		} else if (StringUtils.isEmpty(edit_fund_lxdz.getText().toString())) {
			SysInfo.showMessage(this, "请输入联系地址");
		} else {
			return true;
		}
		return false;
	}

	private void reqOpenAccount() {
		showNetReqDialog("正在基金开户请求中...", this);
		String oldAccount = edit_fund_account.getText().toString();
		String jylx = "".equals(oldAccount) ? "0" : "1";
		int postType = spinner_fund_jsfs.getSelectedItemPosition();
		String jsfs = postTypeCodes != null && postType >= 0 && postType < postTypeCodes.length
				? postTypeCodes[postType] : "";
		String xb = khxxzl == null ? "" : khxxzl.resp_xb;
		JJReq.fund_zhkh(TradeUserMgr.getTradeAccount(1),
				fundCompanycode[Math.max(spinner_fund_com.getSelectedItemPosition(), 0)], jylx,
				TradeUserMgr.getTradePwd(1), null, oldAccount,
				String.valueOf(Math.max(spinner_fund_khlx.getSelectedItemPosition(), 0)), jsfs,
				String.valueOf(Math.max(spinner_fund_jszq.getSelectedItemPosition(), 0)),
				edit_fund_accName.getText().toString(),
				String.valueOf(Math.max(spinner_fund_zjlx.getSelectedItemPosition(), 0)),
				edit_fund_zjhm.getText().toString(), xb, edit_fund_lxdz.getText().toString(),
				edit_fund_yzbm.getText().toString(), edit_fund_dhhm.getText().toString(),
				edit_fund_sjhm.getText().toString(), edit_fund_dzyx.getText().toString(), listener, "fund_jjkh", 3);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		Configs.updateLastTradeTime();
		return false;
	}

	private class NetListener extends UINetReceiveListener {
		public NetListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg netMsg, AProtocol aProtocol) {
			hideNetReqDialog();
			if ("reqKHXXZLCX".equals(netMsg.getMsgFlag())) {
				khxxzl = (JYKHXXZLCXProtocol) aProtocol;
				edit_fund_accName.setText(khxxzl.resp_zjxm);
				edit_fund_zjhm.setText(khxxzl.resp_zjhm);
				edit_fund_dhhm.setText(khxxzl.resp_dhhm);
				edit_fund_sjhm.setText(khxxzl.resp_sjhm);
				edit_fund_dzyx.setText(khxxzl.resp_email);
				edit_fund_yzbm.setText(khxxzl.resp_yzbm);
				edit_fund_lxdz.setText(khxxzl.resp_txdz);
			} else if ("fund_jjkh".equals(netMsg.getMsgFlag())) {
				JJZHKHProtocol ptl = (JJZHKHProtocol) aProtocol;
				DialogMgr.showDialog(activity, "温馨提示", ptl.resp_wsXX, "确定", null, null, null);
				edit_fund_account.setText("");
			}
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
