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
import com.fennovik.android.phone.kdspush.dao.PushUnreadMsgCountService;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.XTReq;
import com.fennovik.android.phone.viewcontrol.UserLoginControler;
import com.fennovik.common.android.base.data.SharedPreferenceUtils;
import com.fennovik.common.android.notification.NotificationMgr;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.xt.XTTSXXCXProtocol;

import custom.android.utils.SysInfo;

/**
 * 我的资讯
 * 
 */
public class WDZXNewsActivity extends BaseNewsActivity {

	/**
	 * The listener is created with the activity at construction and reused for every req() call.
	 */
	private TSCXListener listener = new TSCXListener(this);

	public WDZXNewsActivity() {
		this.modeID = KActivityMgr.NEWS_WDZX;
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		// Binding prompts appear only when account binding is enabled. Otherwise the bind bar
		// keeps its layout default.
		if (KConfigs.hasAccountBind) {
			String flag = SharedPreferenceUtils.getPreference(
					"IS_BIND_VEL", "IS_BIND_KEY", "0");
			String first_notice = SharedPreferenceUtils.getPreference(
					"FIRST_ZX_BIND_NOTICE_VEL", "FIRST_ZX_BIND_NOTICE_KEY", "0");
			// The notice key is set to "1" as soon as the dialog shows, whatever the user picks.
			// So the prompt appears at most once for this screen.
			if (flag.equals("0") && first_notice.equals("0")) {
				showDialog(
						"温馨提示", "绑定资金账号后可免费使用，是否确定绑定？", "确定", "取消",
						new ConfirmListener(), new DismissListener());
				SharedPreferenceUtils
						.setPreference(
								"FIRST_ZX_BIND_NOTICE_VEL",
								"FIRST_ZX_BIND_NOTICE_KEY", "1");
			}
			// The bar is shown while unbound. onResume hides it once IS_BIND_KEY reads "1", and
			// nothing here shows it again.
			if (flag.equals("0")) {
				layout_bind.setVisibility(View.VISIBLE);
				btn_bind.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						NBSEventTraceEngine.onClickEventEnter(v, this);
						ViewParams.bundle.putInt("GO", KActivityMgr.NEWS_XXTZ);
						goTo(KActivityMgr.SETTING_ACCOUNT_BIND, ViewParams.bundle, -1, false);
						NBSEventTraceEngine.onClickEventExit();
					}
				});
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		NotificationMgr.getInstance(this).cancelAll();
		// 清除所有未读消息计数
		PushUnreadMsgCountService.update_count_clear(WDZXNewsActivity.this,
				UserLoginControler.getInstance().getKdsId(),
				"Push_UnreadMsg_Count_All");

		// A request is sent on every resume, so returning to the screen reloads the list.
		req();
		// 已绑定时隐藏绑定提示
		String flag = SharedPreferenceUtils.getPreference(
				"IS_BIND_VEL", "IS_BIND_KEY", "0");
		if (flag.equals("1")) {
			layout_bind.setVisibility(View.GONE);
		}
	}

	class ConfirmListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int whichButton) {
			// Before going to 5231, "GO" is set in the shared ViewParams.bundle.
			ViewParams.bundle.putInt("GO", KActivityMgr.NEWS_WDZX);
			goTo(KActivityMgr.SETTING_ACCOUNT_BIND, ViewParams.bundle, -1, false);
		}
	}

	class DismissListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int whichButton) {
		}
	}
 
	protected void req() {
		showNetReqDialog(this);
		String kdsId = UserAccount.getKdsId();
		// This service id is the only argument that differs from the request in XXTZNewsActivity,
		// which uses 3.
		int dwServiceId = 2;
		String cpid = SysConfigs.CPID;
		XTReq.req_tsxxcx(cpid, "0", kdsId, dwServiceId, 0, 1,100, listener);
	}

	private class TSCXListener extends UINetReceiveListener {
		public TSCXListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			XTTSXXCXProtocol tscx = (XTTSXXCXProtocol) ptl;
			// The dialog opened in req() is closed here on success. onShowStatus closes it for any
			// other status.
			hideNetReqDialog();
			int count = tscx.resp_wNum;
			// With no messages, the adapter keeps whatever it showed before.
			if (count <= 0) {
				SysInfo.showMessage(WDZXNewsActivity.this, "暂无相关消息");
			} else {
				String[] data = tscx.resp_wsMsg_s;
				String[] times = tscx.resp_sTime_s;
				// The adapter takes its row count from resp_wNum, not from the array lengths.
				baseAdapter.setData(count, data, times, null, null);
				baseAdapter.notifyDataSetChanged();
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
