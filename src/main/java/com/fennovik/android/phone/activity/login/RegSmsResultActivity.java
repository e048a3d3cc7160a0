/*
 * Reuses the entry screen's layout and setup as a registration result screen: after the parent's
 * setup it replaces the hint text, shows the extra result views, and hides the server error text
 * and the disclaimer button. The result button asks the server for the user's phone identifier.
 * QueryTelListener stores that identifier as the username and telephone, saves the account and KDS
 * id, and moves on to the agent-recommend or home screen. A network failure or an empty identifier
 * clears the username and password and shows an error message. The auto button always reopens
 * provider selection.
 */
package com.fennovik.android.phone.activity.login;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.UserAccount;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.LoginReq;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.dl.RegGetUserIDProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.log.Logger;

import custom.android.utils.SysInfo;

/**
 * 短信注册结果界面
 */
public class RegSmsResultActivity extends RegSmsIndexActivity implements View.OnClickListener {

	protected TextView txt_reg_or;
	protected TextView txt_reg_reauto;
	protected Button btn_regResult;
	/**
	 * Read from a string resource when the object is built; only the exact text "true" selects the
	 * agent-recommend screen.
	 */
	protected String agentRecommend = Res.getString(R.string.hasAgentRecommend);

	public RegSmsResultActivity() {
		modeID = KActivityMgr.REG_SMS_RESULT;
		// Runs after the parent constructor, so this id replaces REG_SMS_INDEX; isFirstWindow
		// makes goBack offer to exit.
		isFirstWindow = true;
	}

	@Override
	protected void onInitContentView() {
		// The parent must run first because it assigns txt_smsauto_hint, txt_sms_server_error and
		// btn_reg_disclaimer, which are used below.
		super.onInitContentView();

		if (txt_smsauto_hint != null) {
			txt_smsauto_hint.setText(Res.getString(R.string.string_reg_result_hint));
		}

		TextView txt_reg_or = (TextView) this.findViewById(R.id.txt_reg_or);

		if (txt_reg_or != null) {
			txt_reg_or.setVisibility(View.VISIBLE);
		}

		txt_reg_reauto = (TextView) this.findViewById(R.id.txt_reg_reauto);

		if (txt_reg_reauto != null) {
			txt_reg_reauto.setVisibility(View.VISIBLE);
		}

		btn_regResult = (Button) this.findViewById(R.id.btn_regResult);

		if (btn_regResult != null) {
			btn_regResult.setVisibility(View.VISIBLE);
			btn_regResult.setOnClickListener(this);
		}
		
		if (txt_sms_server_error != null) {
			txt_sms_server_error.setVisibility(View.GONE);
		}
		
		if (btn_reg_disclaimer != null) {
			btn_reg_disclaimer.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View view) {
		NBSEventTraceEngine.onClickEventEnter(view, this);
		int vid = view.getId();
		if (btn_regResult != null && vid == btn_regResult.getId()) {
			reqUserTelphone();
		} else if (btn_reg_auto != null && vid == btn_reg_auto.getId()) {
			// Unlike the parent, this always clears the earlier provider choice, whatever
			// isFirstShowSmsProvider returns.
			selectSmsPortIndex = -1;
			selectAutoReg = true;
			goTo(KActivityMgr.REG_SELECT_SMSPROVIDER, null, -1, false);
		} else
			super.onClick(view);
		NBSEventTraceEngine.onClickEventExit();
	}

	// 提交注册之后重新请求用户标识符(电话号码)
	protected void reqUserTelphone() {
		showNetReqDialog(this);
		// Sends the stored qwUserID and CPID; the reply, or any failure, goes to QueryTelListener,
		// which closes the dialog opened above.
		LoginReq.req_telphone(new QueryTelListener(this), UserAccount.qwUserID, SysConfigs.CPID, "1");
		Logger.getLogger().i("Login.First",
				String.format("一键注册之请求用户标识符(电话号码)。,quserid:[%s],cpid:[%s],1", UserAccount.qwUserID, SysConfigs.CPID));
	}

	/**
	 * 查询电话号码失败后，清空账户信息并提示。
	 */
	protected void getUserIdFail() {
		// Each failure path in QueryTelListener, and an empty reply, ends here, so the progress
		// dialog is closed before the message is shown.
		hideNetReqDialog();
		UserAccount.setUsername("");
		UserAccount.setUserpasswd("");
		SysInfo.showMessage(this, Res.getString(R.string.err_gettel));
	}

	protected class QueryTelListener extends UINetReceiveListener {
		public QueryTelListener(Activity cntx) {
			super(cntx);
		}

		protected void onSentTimeout(NetMsg msg) {
			getUserIdFail();
		}

		protected void onServerError(NetMsg msg) {
			getUserIdFail();
		}

		protected void onParseError(NetMsg msg) {
			getUserIdFail();
		}

		protected void onConnError(NetMsg msg) {
			getUserIdFail();
		}

		protected void onNetError(NetMsg msg) {
			getUserIdFail();
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			hideNetReqDialog();

			RegGetUserIDProtocol regProtocol = (RegGetUserIDProtocol) ptl;
			String sIdentifierType = regProtocol.getIdentifierType();
			String sIdentifier = regProtocol.getIdentifier();

			// Type "1" with identifier "13800000000" counts as success; type "0" counts as failure
			// even if an identifier is present.
			if (sIdentifierType.equalsIgnoreCase("0") || StringUtils.isEmpty(sIdentifierType)
					|| StringUtils.isEmpty(sIdentifier)) {// 若返回的用户标识符（电话号码）为空，则显示获取失败
				getUserIdFail();
			} else {
				UserAccount.setUsername(sIdentifier);
				SysConfigs.setTelphone(sIdentifier);
				Logger.getLogger().i("Login.First", String.format("一键注册之查询注册结果。,quserid:[%s]", UserAccount.qwUserID));
			}

			// Runs on both branches, so after a failure the cleared account is still saved and the
			// screen still moves on.
			UserAccount.saveData();
			saveKdsId(regProtocol.resp_KdsId, false);
			if (agentRecommend.equals("true")) {
				goTo(KActivityMgr.REG_RZ_JJRTJ, null, -1, true);
			} else {
				goTo(KActivityMgr.HOME_DEFAULT, null, -1, true);
			}
		}
	}
}
