/*
 * News screen for notifications. On each resume it cancels all system notifications, shows a
 * progress dialog and sends a push-message query through XTReq.req_tsxxcx; NetListener then fills
 * the shared adapter with the message texts and times when the reply arrives. When
 * KConfigs.hasAccountBind is set, the "IS_BIND_VEL" preference decides whether a bind banner is
 * shown and whether a one-time bind dialog appears. Both the banner and the dialog lead to
 * SETTING_ACCOUNT_BIND with "GO" set to NEWS_XXTZ.
 */
package com.fennovik.android.phone.news.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.UserAccount;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.KConfigs;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.XTReq;
import com.fennovik.common.android.base.data.SharedPreferenceUtils;
import com.fennovik.common.android.notification.NotificationMgr;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.xt.XTTSXXCXProtocol;

import custom.android.utils.SysInfo;

/**
 * 信息通知
 */
public class XXTZNewsActivity extends BaseNewsActivity {
	/**
	 * A single listener instance, built with this activity when the field is initialised, is
	 * reused for every req call.
	 */
	private NetListener listener = new NetListener(this);

	public XXTZNewsActivity() {
		// Setting modeID here lets initTopBtnStatus check rb_xxtz.
		this.modeID = KActivityMgr.NEWS_XXTZ;
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		if (KConfigs.hasAccountBind) {
			String flag = SharedPreferenceUtils.getPreference(
					"IS_BIND_VEL", "IS_BIND_KEY", "0");
			String first_notice = SharedPreferenceUtils.getPreference(
					"FIRST_XX_BIND_NOTICE_VEL", "FIRST_XX_BIND_NOTICE_KEY", "0");
			// The dialog needs both flags at "0", and first_notice is set to "1" right after it is
			// shown, whatever the user picks. Trace: flag "0" and first "0" gives the dialog and
			// first becomes "1"; on the next visit, flag "0" and first "1" gives only the banner.
			if (flag.equals("0") && first_notice.equals("0")) {
				showDialog("温馨提示", "绑定资金账号后可免费使用，是否确定绑定？", "确定", "取消", new ConfirmListener(),
						new DismissListener());
				SharedPreferenceUtils.setPreference(
						"FIRST_XX_BIND_NOTICE_VEL", "FIRST_XX_BIND_NOTICE_KEY",
						"1");
			}

			// The banner is shown whenever the account is unbound. onResume hides it once the flag
			// reads "1", and nothing here shows it again after that.
			if (flag.equals("0")) {
				layout_bind.setVisibility(View.VISIBLE);
				btn_bind.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						NBSEventTraceEngine.onClickEventEnter(v, this);
						// NEWS_XXTZ is put under "GO" in the shared ViewParams.bundle before goTo
						// passes that bundle on; ConfirmListener does the same.
						ViewParams.bundle.putInt("GO", KActivityMgr.NEWS_XXTZ);
						goTo(KActivityMgr.SETTING_ACCOUNT_BIND, ViewParams.bundle, -1,
								false);
						NBSEventTraceEngine.onClickEventExit();
					}
				});
			}
		}
	}

	class ConfirmListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			ViewParams.bundle.putInt("GO", KActivityMgr.NEWS_XXTZ);
			goTo(KActivityMgr.SETTING_ACCOUNT_BIND, ViewParams.bundle, -1, false);
		}
	}

	/**
	 * Does nothing on click.
	 */
	class DismissListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		NotificationMgr.getInstance(this).cancelAll();
		
		// req runs on every resume, so coming back from the bind screen or elsewhere reloads the
		// list.
		req();
		// 已绑定时隐藏绑定提示
		String flag = SharedPreferenceUtils.getPreference(
				"IS_BIND_VEL", "IS_BIND_KEY", "0");
		if (flag.equals("1")) {
			layout_bind.setVisibility(View.GONE);
		}
	}
 
	protected void req() {
		showNetReqDialog(this);
		String kdsId = UserAccount.getKdsId();
		// dwServiceId and the trailing numeric arguments are the same on every call; only cpid and
		// kdsId can vary.
		int dwServiceId = 3;
		String cpid = SysConfigs.CPID; 
		XTReq.req_tsxxcx(cpid, "0", kdsId, dwServiceId, 0, 1, 100, listener);
	}

	private class NetListener extends UINetReceiveListener {
		public NetListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			// The dialog is hidden before the reply is read. When count is zero or less, a message
			// is shown and the adapter keeps whatever data it had. Otherwise the count, texts and
			// times go to setData, with the last two slots null.
			XTTSXXCXProtocol tscx = (XTTSXXCXProtocol) ptl;
			hideNetReqDialog();
			int count = tscx.resp_wNum;
			if (count <= 0) {
				SysInfo.showMessage(XXTZNewsActivity.this, "暂无相关消息");
			} else {
				String[] data = tscx.resp_wsMsg_s;
				String[] times = tscx.resp_sTime_s; 
				baseAdapter.setData(count, data, times, null, null);
				baseAdapter.notifyDataSetChanged();
			}
		}

		@Override
		protected void onShowStatus(int status, NetMsg msg) {
			super.onShowStatus(status, msg);
			// Any non-success status also hides the progress dialog, so it does not stay up after
			// a failed request; on success, onSuccess hides it instead.
			if (status != SUCCESS) {
				hideNetReqDialog();
			}
		}
	}
}
