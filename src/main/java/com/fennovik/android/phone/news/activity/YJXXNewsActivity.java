/*
 * Shows the list of stock-alert push messages. On each resume it clears notifications, shows a
 * loading dialog and queries the account's messages, then fills the inherited list adapter with
 * the returned texts, times and stock codes. The title's right button opens alert settings only
 * when the feature is enabled in config and alert push is on; otherwise a dialog points to the
 * push-settings screen or says the feature is unavailable. Tapping a row asks the adapter to show
 * that row's edit view. XXCXListener closes the loading dialog on success and on any non-success
 * status.
 */
package com.fennovik.android.phone.news.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.UserAccount;
import com.fennovik.android.phone.config.KConfigs;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.kdspush.PushStateMgr;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.XTReq;
import com.fennovik.android.phone.viewadapter.BaseNewsAdapter;
import com.fennovik.common.android.notification.NotificationMgr;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.xt.XTTSXXCXProtocol;

// 通知消息页面
public class YJXXNewsActivity extends BaseNewsActivity {

	public YJXXNewsActivity() {
		// Marks this screen as the stock-alert news mode; the base constructor has already run, so
		// the value is in place before any lifecycle callback reads it.
		modeID = KActivityMgr.NEWS_GPYJ;
	}

	/**
	 * Inner class bound to this activity, so its callbacks can update tv_warning and baseAdapter
	 * directly.
	 */
	private XXCXListener listener = new XXCXListener(this);

	// 设置监听
	protected AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			NBSEventTraceEngine.onItemClickEnter(view, position, this);
			// The list's adapter must be a BaseNewsAdapter; any other adapter makes this cast
			// throw.
			BaseNewsAdapter adp = (BaseNewsAdapter) parent.getAdapter();
			adp.showItemEditView(position);
			NBSEventTraceEngine.onItemClickExit(view, position);
		}
	};

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		Button btn_right = (Button) titleView.findViewById(R.id.btn_right);
		btn_right.setVisibility(View.VISIBLE);
		btn_right.setText("股票预警");
		btn_right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				// 股票预警
				if (KConfigs.hasGPYJ) {
					// 查询股票预警推送是否开通 关闭了就不能设置
					if (!PushStateMgr.getInstance().getGPYJState()) {
						// Alert push is off: 设置 opens the push settings screen through
						// ConfirmListener, and 取消 runs the empty DismissListener.
						showDialog("温馨提示", "您已关闭股票预警通知，请重新设置", "设置", "取消",
								new ConfirmListener(), new DismissListener());
					} else {
						goTo(KActivityMgr.SW_GPYJ, null, -1, false);
					}
				} else {
					// 此功能暂未开通，敬请期待
					showDialog("温馨提示", "此功能尚未开通，敬请期待", "确定", null, null, null);
				}
				NBSEventTraceEngine.onClickEventExit();
			}
		});
		setTitleView(titleView);
	}

	class ConfirmListener implements android.content.DialogInterface.OnClickListener {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			goTo(KActivityMgr.SETTING_PUSH, null, -1, false);
		}
	}

	/**
	 * Does nothing; choosing 取消 triggers no action of its own.
	 */
	class DismissListener implements android.content.DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {

		}
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		// Routes row taps to onItemClickListener, so a tap opens that row's edit view.
		lv.setOnItemClickListener(onItemClickListener);
	}

	private TextView tv_warning;

	@Override
	protected void onResume() {
		super.onResume();
		// Looked up and made visible before the request, so the reply can set its text.
		tv_warning = (TextView) findViewById(R.id.tv_gpyj_news_warning);
		tv_warning.setVisibility(View.VISIBLE);
		// Runs on every resume, so notifications are cleared whenever this screen comes back to
		// the front.
		NotificationMgr.getInstance(this).cancelAll();// 取消通知
		// Also runs on every resume, so returning to this screen reloads the list.
		req();
	}

	protected void req() {
		this.showNetReqDialog(this);
		String kdsId = UserAccount.getKdsId();
		int dwServiceId = 1;
		String cpid = SysConfigs.CPID;
		// Uses service id 1, the current account id and the literal arguments "0", 0, 1 and 100;
		// the reply goes to listener.
		XTReq.req_tsxxcx(cpid, "0", kdsId, dwServiceId, 0, 1, 100, listener);
	}

	private class XXCXListener extends UINetReceiveListener {

		public XXCXListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			XTTSXXCXProtocol tscx = (XTTSXXCXProtocol) ptl;
			hideNetReqDialog();
			int count = tscx.resp_wNum;
			System.out.println("预警信息count:" + count);
			// With a count of zero or less the adapter is left as it was, so rows from an earlier
			// load stay visible and only the hint text changes.
			if (count <= 0) {
				tv_warning.setText("暂无相关消息，请点击右上角的股票预警进行设置");
			} else {
				tv_warning.setText("单击预警信息，下单、查看分时更快捷");
				tv_warning.setVisibility(View.VISIBLE);
				String[] data = tscx.resp_wsMsg_s;
				String[] times = tscx.resp_sTime_s;
				String[] resp_wsStockName_s = tscx.resp_wsStockName_s;
				String[] stockCode = tscx.resp_sStockCode_s;
				// Passes count with parallel arrays: message text, time, null in the fourth slot,
				// then stock code. notifyDataSetChanged then redraws the list.
				baseAdapter.setData(count, data, times, null, stockCode);
				baseAdapter.notifyDataSetChanged();
			}
		}

		@Override
		protected void onShowStatus(int status, NetMsg msg) {
			super.onShowStatus(status, msg);
			// A non-success status also closes the loading dialog, so a failed request does not
			// leave it on screen. On success, onSuccess closes it.
			if (status != SUCCESS) {
				hideNetReqDialog();
			}
		}
	}
}
