/*
 * Shows an agent-code entry screen with its own title bar and no marquee or bottom navigation bar.
 * The message above the input comes from the static ServerConfig.RecommendAgentMsg. The confirm
 * button trims the typed code, accepts it only at 5 or 8 characters, and sends it with the stored
 * phone number through LoginReq.req_regAgent. A successful reply, or any other click, goes to
 * HOME_DEFAULT. The back key opens exit confirmation instead of leaving the screen.
 */
package com.fennovik.android.phone.activity.login;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.ExitConfirm;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.KdsBaseActivity;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.LoginReq;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.dl.RZJJRTJProtocol;
import com.fennovik.common.protocol.dl.ServerConfig;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.log.Logger;

import custom.android.utils.SysInfo;

/**
 * 经纪人推荐
 *
 */
public class AgentRecommendActivity extends KdsBaseActivity implements
		android.view.View.OnClickListener {

	/**确定*/
	Button btn_hand;
	/**以后再说*/
	Button btn_gohome;
	/**经纪人编号*/
	EditText et_agent_id;
	/**经纪人编号*/
	String agentCode;
	/**提示信息*/
	TextView tv_RecommendAgentMsg;

	protected boolean isFirstWindow = false;


	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		if (ll_title_bar != null) {
			// The inflated title is cached in titleView, so later calls reuse it instead of
			// inflating it again.
			if (titleView == null) {
				LayoutInflater inflater = getLayoutInflater();

				LinearLayout ll = (LinearLayout) inflater.inflate(
						R.layout.title_smsreg, null);

				TextView tv = (TextView) ll.findViewById(R.id.tv_title);
				tv.setText(Res.getString(R.string.string_rz_agentrecommend));

				Button btn_title_left = (Button) ll
						.findViewById(R.id.btn_title_left);
				// Both title buttons are hidden, which leaves the two content buttons and the back
				// key as the only ways out.
				btn_title_left.setVisibility(View.GONE);
				Button btn_title_right = (Button) ll
						.findViewById(R.id.btn_title_right);
				btn_title_right.setVisibility(View.GONE);

				titleView = ll;
			}

			this.setTitleView(titleView);
		}
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		showOrHideBottomMarquee(false);
		showOrHideBottomNavBar(false);
		btn_hand = (Button) findViewById(R.id.btn_hand);
		btn_gohome = (Button) findViewById(R.id.btn_gohome);
		et_agent_id = (EditText) findViewById(R.id.et_agent_id);
		btn_hand.setOnClickListener(this);
		btn_gohome.setOnClickListener(this);

		tv_RecommendAgentMsg = (TextView) findViewById(R.id.tv_RecommendAgentMsg);
		tv_RecommendAgentMsg.setText(ServerConfig.RecommendAgentMsg);

	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		int id = v.getId();
		// Any click whose id is not btn_hand, including btn_gohome, falls to the else branch and
		// goes home.
		if (btn_hand != null && id == btn_hand.getId()) {

			// Emptiness is checked on the untrimmed text. For example, "   " passes this check,
			// trims to length 0, fails the length rule and shows err_smgCode1.
			if (!StringUtils.isEmpty(et_agent_id.getText().toString())) {

				agentCode = et_agent_id.getText().toString().trim();
				int idLength = agentCode.length();

				// 编号须为5位或8位
				if (idLength != 8 && idLength != 5) {
					// A rejected code is cleared so the user retypes it. For example, "1234567" (7
					// characters) is cleared, while "12345 " trims to 5 and is sent.
					et_agent_id.setText("");
					SysInfo.showMessage(this, Res.getString(R.string.err_smgCode1));
				} else {
					req_regAgent();
				}

			} else {
				SysInfo.showMessage(this,
						Res.getString(R.string.err_smgCode));
			}
		} else{
			goTo(KActivityMgr.HOME_DEFAULT, null, -1, true);
		}
		NBSEventTraceEngine.onClickEventExit();
	}

	protected void req_regAgent() {

		// Passes the phone number stored in SysConfigs and the trimmed agentCode. The reply comes
		// back through DLListener.
		LoginReq.req_regAgent(/* phoneNum;    */SysConfigs.getTelphone(),/* class_sType;  */"0",
				/* class_sAgent; */agentCode,
				new DLListener(AgentRecommendActivity.this),
				0, true);

	}




	protected class DLListener extends UINetReceiveListener {

		public DLListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onParseError(NetMsg msg) {
			// A reply that cannot be parsed only shows fail_hand, so the user stays on this screen
			// and can retry.
			SysInfo.showMessage(AgentRecommendActivity.this, Res.getString(R.string.fail_hand));
		}

		@Override
		protected void onShowStatus(int statu, NetMsg msg) {
			hideNetReqDialog();
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol prot) {
			// The cast assumes the reply to req_regAgent is always an RZJJRTJProtocol. The
			// returned message is only logged, and the user goes home whatever it says.
			RZJJRTJProtocol rzPtl = (RZJJRTJProtocol) prot;
			Logger.getLogger().d("Agent", rzPtl.resp_retMsg);
			goTo(KActivityMgr.HOME_DEFAULT, null, -1, true);
		}
	}




	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only the back key's down event is consumed. Returning true keeps super from handling it,
		// while key-up and all other keys pass to super.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (event.getKeyCode()) {
			case KeyEvent.KEYCODE_BACK: {
				ExitConfirm.confirmExit(this);
				return true;
			}
			}
		}
		return super.dispatchKeyEvent(event);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.rz_agentrecommend;
	}
}
