/*
 * Removes the current user's fund-account binding after confirmation. The OK button sends a type-2
 * request with the user's id and the stored bound account. When the result flag is zero,
 * BDListener clears the account in UserAccount, writes "0" to the bind preference, and swaps the
 * confirmation panel for a result panel. Cancel returns to the previous screen.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.UserAccount;
import com.fennovik.android.phone.net.ProgressUINetReceiveListener;
import com.fennovik.android.phone.netreq.LoginReq;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.base.data.SharedPreferenceUtils;
import com.fennovik.common.net.ANetMsg;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.dl.RZBDYJBProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import custom.android.utils.SysInfo;

public class AccountUnBindActivity extends KdsBaseActivity implements
		View.OnClickListener {
	LinearLayout ll_all;
	LinearLayout ll_result;
	Button btn_ok;
	Button btn_cancel;

	{
		// Runs at construction, so these settings are in place before the title and content are
		// initialised.
		modeID = KActivityMgr.SETTING_ACCOUNT_UNBIND;
		setPanzhiMarqeeVisible(false);
		setBottomNavBarVisible(false);
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		// Built only on the first call; later calls attach the existing title again.
		if (titleView == null) {
			LayoutInflater inflater = this.getLayoutInflater();
			titleView = (RelativeLayout) inflater.inflate(
					R.layout.title_userstock, null);
			TextView tv_stock = ((TextView) titleView
					.findViewById(R.id.tv_title));
			tv_stock.setText("资金账号解绑");
			titleView.findViewById(R.id.fl_title_btn_refresh).setVisibility(
					View.GONE);
			btn_title_right = (Button) titleView.findViewById(R.id.btn_right);
			btn_title_right.setVisibility(View.GONE);
			btn_title_left = (Button) titleView.findViewById(R.id.btn_back);
			btn_title_left.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					goBack();
				}
			});
		}
		setTitleView(titleView);
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		ll_all = (LinearLayout) this.findViewById(R.id.ll_all);
		ll_result = (LinearLayout) this.findViewById(R.id.ll_result);
		btn_cancel = (Button) this.findViewById(R.id.btn_cancel);
		btn_ok = (Button) this.findViewById(R.id.btn_ok);
		btn_ok.setOnClickListener(this);
		btn_cancel.setOnClickListener(this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.account_unbind;
	}

	/**
	 * Both buttons share this handler and are told apart by view ID; other IDs do nothing.
	 */
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btn_cancel) {
			this.goBack();
		} else if (id == R.id.btn_ok) {
			// Uses type 2 on the same request that AccountBindActivity sends with type 1. The
			// account comes from UserAccount.getAccount_Bind, not from user input.
			LoginReq.req_rzbdyjb((short) 2, UserAccount.getKdsId(),
					UserAccount.getAccount_Bind(), new BDListener(this), 0,
					false);
		}

	}

	protected class BDListener extends ProgressUINetReceiveListener {

		public BDListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol _ptl) {
			// Assumes every success reply is an RZBDYJBProtocol, since only the request in onClick
			// uses this listener.
			RZBDYJBProtocol bdyjb = (RZBDYJBProtocol) _ptl;
			// A non-zero flag leaves both panels unchanged and shows no message.
			if (bdyjb.resp_wRetFlag == 0) {
				// Clearing to an empty string and writing "0" undoes what AccountBindActivity
				// stores on a successful bind.
				UserAccount.setAccount_Bind("");
				SharedPreferenceUtils.setPreference(
						"IS_BIND_VEL",
						"IS_BIND_KEY", "0");
				ll_all.setVisibility(View.GONE);
				ll_result.setVisibility(View.VISIBLE);
			}
		}

		@Override
		protected void onReceive_sub(ANetMsg netMsg) {
			// Hides the progress dialog for every received message before the base handling.
			hideNetReqDialog();
			super.onReceive_sub(netMsg);
		}

		@Override
		protected void onServerError(NetMsg netMsg) {
			hideNetReqDialog();
			super.onServerError(netMsg);
		}

		@Override
		protected void onParseError(NetMsg netMsg) {
			hideNetReqDialog();
			super.onParseError(netMsg);
		}

		@Override
		protected void onConnError(NetMsg netMsg) {
			hideNetReqDialog();
			super.onConnError(netMsg);
		}

		@Override
		protected void onNetError(NetMsg netMsg) {
			hideNetReqDialog();
			// Only network errors also show a timeout message; the other error callbacks just hide
			// the dialog.
			SysInfo.showMessage(AccountUnBindActivity.this,
					Res.getString(R.string.err_net_timeout));
			super.onNetError(netMsg);
		}

		@Override
		protected void onSentTimeout(NetMsg netMsg) {
			hideNetReqDialog();
			super.onSentTimeout(netMsg);
		}

	}
}
