/*
 * Builds the SMS registration entry screen. It fills the hint, the server error text, the
 * disclaimer button and the hotline view from ServerConfig and the shared serverErrorHint, then
 * routes clicks from one listener. One-key registration goes straight to the wait-time screen or
 * to SMS provider selection, chosen by ServerConfig.isFirstShowSmsProvider() and isSelectSms().
 * Manual registration opens its own screen. The disclaimer button sends a text-info request, and
 * DLListener shows the returned text in a dialog.
 */
package com.fennovik.android.phone.activity.login;

import android.app.Activity;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.ExitConfirm;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.XTReq;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.dl.ServerConfig;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.xt.XTTxtInfoProtocol;
import com.fennovik.commons.lang.NumberUtils;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.log.Logger;

/**
 * 短信注册首页界面
 */
public class RegSmsIndexActivity extends RegAndLoginActivity implements View.OnClickListener {

	protected Button btn_reg_auto;
	protected Button btn_reg_handwork;
	protected Button btn_reg_disclaimer;
	TextView txt_reg_hotline;
	TextView txt_smsauto_hint;
	TextView txt_sms_server_error;
	public RegSmsIndexActivity() {
		// Sets the screen id; a subclass constructor runs after this one and can overwrite it, as
		// RegSmsResultActivity does.
		modeID = KActivityMgr.REG_SMS_INDEX;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.reg_sms_index;
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();

		txt_smsauto_hint = (TextView) this.findViewById(R.id.txt_smsauto_hint);

		// Each view lookup is null-checked, so a layout without that id just skips the step.
		if (txt_smsauto_hint != null) {
			txt_smsauto_hint.setText(ServerConfig.autoKeyRegHint);
		}
		txt_sms_server_error=(TextView) this.findViewById(R.id.txt_sms_server_error);
		Logger.getLogger().e("Login.First",String.format("错误提示:%s", RegAndLoginActivity.serverErrorHint));
		// The error view is changed only when serverErrorHint has text; otherwise it keeps the
		// visibility the layout gives it.
		if(txt_sms_server_error!=null && !StringUtils.isEmpty(serverErrorHint)){
			Logger.getLogger().e("Login.First",String.format("错误提示:%s", RegAndLoginActivity.serverErrorHint));
			txt_sms_server_error.setVisibility(View.VISIBLE);
			txt_sms_server_error.setText(RegAndLoginActivity.serverErrorHint);
		}

		btn_reg_auto = (Button) this.findViewById(R.id.btn_reg_auto);

		if (btn_reg_auto != null) {
			btn_reg_auto.setOnClickListener(this);
		}

		btn_reg_handwork = (Button) this.findViewById(R.id.btn_reg_handwork);

		if (btn_reg_handwork != null) {
			btn_reg_handwork.setOnClickListener(this);
		}

		btn_reg_disclaimer = (Button) this.findViewById(R.id.btn_reg_disclaimer);

		// The button gets its listener only when the server enables it, so without that flag its
		// click branch in onClick never fires.
		if (ServerConfig.enableShowMZSMButton && btn_reg_disclaimer != null) {
			btn_reg_disclaimer.setVisibility(View.VISIBLE);
			btn_reg_disclaimer.setOnClickListener(this);
		}

		txt_reg_hotline = (TextView) this.findViewById(R.id.txt_reg_hotline);
		if (txt_reg_hotline != null && !StringUtils.isEmpty(ServerConfig.hotLine)) {
			// A numeric hotline such as "4008001234" becomes a tel: link, and LinkMovementMethod
			// makes it tappable; any other value is shown as plain text after the label.
			if (NumberUtils.isNumber(ServerConfig.hotLine)) {
				txt_reg_hotline.setText(Html.fromHtml(String.format("客服：<a href=\"tel:%s\">%s</a>",
						ServerConfig.hotLine, ServerConfig.hotLine)));
				txt_reg_hotline.setMovementMethod(LinkMovementMethod.getInstance());
			} else {
				txt_reg_hotline.setText("客服：" + ServerConfig.hotLine);
			}
		}
	}
	@Override
	public void onClick(View view) {
		NBSEventTraceEngine.onClickEventEnter(view, this);
		int vid = view.getId();
		// One listener serves every button, so the branch is chosen by comparing the clicked
		// view's id with each button's id.
		if (btn_reg_auto != null && vid == btn_reg_auto.getId()) {
			Logger.getLogger().d("Login.First","单击一键注册按钮");
			if (ServerConfig.isFirstShowSmsProvider()) {
				// When the provider screen only has to appear the first time, an earlier selection
				// skips it and goes straight to sending the SMS.
				if (isSelectSms()) {// 选择过IMSI号，无需再选
					Logger.getLogger().i("RegSms","if");
					goTo(KActivityMgr.REG_SMS_WAITTIME, null, -1, false);
				} else {
					Logger.getLogger().i("RegSms","else");
					selectAutoReg = true;
					goTo(KActivityMgr.REG_SELECT_SMSPROVIDER, null, -1, false);
				}
			} else {
				// Resetting the index to -1 clears any earlier selection, so the provider screen
				// starts with nothing chosen.
				selectSmsPortIndex = -1;
				selectAutoReg = true;
				goTo(KActivityMgr.REG_SELECT_SMSPROVIDER, null, -1, false);
			}
		} else if (btn_reg_handwork != null && vid == btn_reg_handwork.getId()) {
			Logger.getLogger().d("Login.First","单击手动注册按钮");
			goTo(KActivityMgr.REG_SMS_HANDWORK, null, -1, false);
		} else if (btn_reg_disclaimer != null && vid == btn_reg_disclaimer.getId()) {
			reqMZSM();
		}
		NBSEventTraceEngine.onClickEventExit();
	}

	protected void showMZSM(String msg) {
		// The disclaimer button's label is the dialog title, so this needs btn_reg_disclaimer to
		// be non-null, which holds when reached from its click.
		showDialog(btn_reg_disclaimer.getText().toString(), msg, "确定", null, null, null);
	}

	public void reqMZSM() {// XTTxtInfoProtocol
		showNetReqDialog(this);
		// The progress dialog opened above is closed only in DLListener.onSuccess; other outcomes
		// fall to UINetReceiveListener's own handling.
		XTReq.req_xxcx("DISCLAIMER?", 0, 1000, SysConfigs.CPID, new DLListener(RegSmsIndexActivity.this));
	}

	protected class DLListener extends UINetReceiveListener {
		public DLListener(Activity cntx) {
			super(cntx);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			RegSmsIndexActivity.this.hideNetReqDialog();
			XTTxtInfoProtocol xtProtocol = (XTTxtInfoProtocol) ptl;
			String content = xtProtocol.getContent();
			if (!StringUtils.isEmpty(content)) {
				// Carriage returns are removed so CRLF breaks show as single line breaks; empty
				// content shows no dialog.
				showMZSM(content.replace("\r", ""));
			}
		}
	}

	@Override
	public void goBack() {
		// RegSmsResultActivity sets isFirstWindow in its constructor, so on that screen back goes
		// to the exit confirmation instead of the previous screen.
		if (isFirstWindow) {
			ExitConfirm.confirmExit(this);
		} else {
			super.goBack();
		}
	}
}
