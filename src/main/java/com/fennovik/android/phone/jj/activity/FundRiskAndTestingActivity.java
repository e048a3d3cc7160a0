/*
 * Opens the fund account by first showing a fund risk disclosure. On every resume where a prompt
 * is due, it shows a loading indicator, requests fund company information, and then shows a dialog
 * with the returned risk text. Choosing accept puts the returned company codes and names into the
 * shared ViewParams.bundle and goes to one of two account-opening screens, picked by a string
 * resource. Rejecting, cancelling or any request failure goes to the default fund screen. The
 * riskDialog field links showDialog and onResume, so a dialog that is still on screen is not
 * requested and shown a second time.
 */
package com.fennovik.android.phone.jj.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JJReq;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jj.JJGSXXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.log.Logger;

/**
 * 基金开户------风险评测提示
 */
public class FundRiskAndTestingActivity extends FundBaseActivity {

	public FundRiskAndTestingActivity() {
		super();

		// Java runs field initializers before the constructor body, even when they appear later in
		// the source, so this resource value replaces the 0 given in the field declaration.
		this.isFundCompanyAccount = Res.getInteger(R.dimen.isFundCompanyAccount);
	}

	//基金公司账户开户
	protected int isFundCompanyAccount = 0;
	//0:需要风险测评
	private int fundTesting = 0;

	@Override
	protected void onResume() {
		Logger.getLogger().i("flag", "key event" + flag);
		// Non-zero means a company account, which always gets the prompt. For 0, the prompt
		// appears only when the fundTesting resource is also 0. This runs on every resume, so each
		// return here re-sends the request and shows the dialog again, unless it is still showing.
		if (riskDialog != null && riskDialog.isShowing()) {
			// This early return still calls super.onResume(), because Android requires the
			// superclass call on every onResume path.
			super.onResume();
			return;
		}
		if (isFundCompanyAccount == 0) {
			// This resource is read again on each resume, and only in the non-company branch.
			fundTesting = Res.getInteger(R.dimen.fundTesting);

			if (fundTesting == 0) {
				riskPromptMethod();
			}
		} else {
			riskPromptMethod();
		}

		super.onResume();
	}

	/**
	 * Set to true when the company-info reply arrives; the lifecycle log lines print it.
	 */
	private boolean flag = false;

	@Override
	protected void onRestart() {
		Logger.getLogger().i("onRestart", "onRestart" + flag);
		super.onRestart();
	}

	@Override
	protected void onStart() {
		Logger.getLogger().i("onStart", "onStart" + flag);
		super.onStart();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tv_title.setText("基金开户");
		if (btn_title_right != null)
			btn_title_right.setVisibility(View.GONE);
	}

	@Override
	protected int getLayoutId() {
		// This is the screen's own layout; the risk prompt itself is a separate AlertDialog built
		// in showDialog.
		return R.layout.diolog_notice;
	}

	/**
	 * 风险提示
	 */
	public void riskPromptMethod() {
		// The loading indicator is shown first, and every outcome of TradeJJGSXXListener hides it
		// again. The request sends the account and password of trade user index 1.
		showNetReqDialog(this);
		// 请求公司信息
		JJReq.fund_gsxx(TradeUserMgr.getTradeAccount(1), null, TradeUserMgr.getTradePwd(1), new TradeJJGSXXListener(this),
				"");
	}

	/**
	 * 公司信息
	 */
	private class TradeJJGSXXListener extends UINetReceiveListener {
		public TradeJJGSXXListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol _prot) {
			// The name and code arrays are kept in fields because the accept click runs later and
			// reads them from there.
			final JJGSXXProtocol gsxx = (JJGSXXProtocol) _prot;
			fundCompanys = gsxx.resp_djgsmc_s;
			fundCompanycode = gsxx.resp_djgsdm_s;

			String ventureInfo = gsxx.resp_fxts;
			flag = true;
			// An empty risk text is replaced by a fixed fallback message, so the dialog is never
			// blank.
			showDialog("基金投资风险提示", ventureInfo.equals("") ? "暂无风险提示!" : ventureInfo, "接受", "不接受",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// The next screen receives the codes and names through the shared
							// static bundle, under the keys "CODE" and "NAME".
							ViewParams.bundle.putStringArray("CODE", fundCompanycode);
							ViewParams.bundle.putStringArray("NAME", fundCompanys);
							// A resource value of "1" picks FUNDS_OPENACCOUNT; any other value
							// picks FUNDS_KAIHU.
							if(Res.getString(R.string.jj_openaccount_mode).equals("1"))
								goTo(KActivityMgr.FUNDS_OPENACCOUNT, null, -1, false);
							else
								goTo(KActivityMgr.FUNDS_KAIHU, null, -1, false);
						}
					}, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							// Reject passes false as the last goTo argument, while the back-key
							// cancel below passes true.
							goTo(KActivityMgr.FUNDS_DEFAULT, null, -1, false);
						}
					}, new DialogInterface.OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
							goTo(KActivityMgr.FUNDS_DEFAULT, null, -1, true);
						}
					});
			// The loading indicator is hidden only after the risk dialog has been built and shown.
			hideNetReqDialog();
		}

		@Override
		protected void onServerError(NetMsg msg) {
			// Every failure handler hides the loading indicator, leaves for FUNDS_DEFAULT and then
			// lets the base class report the error; none of them retries.
			hideNetReqDialog();
			goTo(KActivityMgr.FUNDS_DEFAULT, null, -1, true);
			super.onServerError(msg);
		}

		@Override
		protected void onParseError(NetMsg msg) {
			hideNetReqDialog();
			goTo(KActivityMgr.FUNDS_DEFAULT, null, -1, true);
			super.onParseError(msg);
		}

		@Override
		protected void onConnError(NetMsg msg) {
			hideNetReqDialog();
			goTo(KActivityMgr.FUNDS_DEFAULT, null, -1, true);
			super.onConnError(msg);
		}

		@Override
		protected void onNetError(NetMsg msg) {
			hideNetReqDialog();
			goTo(KActivityMgr.FUNDS_DEFAULT, null, -1, true);
			super.onNetError(msg);
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			hideNetReqDialog();
			goTo(KActivityMgr.FUNDS_DEFAULT, null, -1, true);
			super.onSentTimeout(msg);
		}
	}

	private String[] fundCompanys;
	private String[] fundCompanycode;
	private AlertDialog riskDialog;

	/**
	 * show dialog
	 * 
	 * @param title
	 * @param message
	 * @param okButton
	 * @param cancelButton
	 * @param okOnClickListener
	 * @param cancelOnClickListener
	 * @param onCancelListener
	 */
	public void showDialog(String title, String message, String okButton, String cancelButton,
			DialogInterface.OnClickListener okOnClickListener, DialogInterface.OnClickListener cancelOnClickListener,
			DialogInterface.OnCancelListener onCancelListener) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(title);
		builder.setMessage(message);
		// An empty button label leaves that button out. A null listener is replaced by one that
		// only dismisses the dialog.
		if (!StringUtils.isEmpty(okButton)) {
			if (okOnClickListener == null) {
				builder.setPositiveButton(okButton, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
			} else {
				builder.setPositiveButton(okButton, okOnClickListener);
			}
		}
		if (!StringUtils.isEmpty(cancelButton)) {
			if (cancelOnClickListener == null) {
				builder.setNegativeButton(cancelButton, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
			} else {
				builder.setNegativeButton(cancelButton, cancelOnClickListener);
			}
		}
		builder.setOnCancelListener(onCancelListener);
		// The dialog returned by show() is kept so that onResume can see it is still showing and
		// skip a repeat request.
		riskDialog = builder.show();
	}
}
