/*
 * Shows one news article. On every resume it clears the text view, reads the resource key stored
 * under XX_RESOURCE_KEY in the shared ViewParams.bundle and sends a text request for it. The
 * listener then writes the returned partial content into the view. The title bar is built once,
 * handed to the MainTabControl singleton with its marquee hidden, and re-installed on each resume;
 * navigation through goTo does nothing here.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.activity.tabhost.MainTabControl;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.NetMsgSend;
import com.fennovik.common.android.phone.ABaseActivity;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.service.XXServices;
import com.fennovik.common.protocol.xx.XXHQWBProtocol;
import com.fennovik.commons.log.Logger;

import custom.android.utils.SysInfo;

/**
 * 资讯内容
 */
public class ZixunContentActivity extends ABaseActivity {

	@Override
	protected int getLayoutId() {
		return R.layout.zixun_content;
	}

	@Override
	public void goTo(int targetID, Bundle bundle, int requestCode, boolean closeCurrentActivity) {
		// Navigation from this screen is ignored.
	}

	/**
	 * Inflated once in onInitTitle and reused on later resumes.
	 */
	private View titleView;

	@Override
	protected void onInitTitle() {
		if (titleView == null) {
			LayoutInflater inflater = getLayoutInflater();
			View rl = inflater.inflate(R.layout.title_text_back, (ViewGroup) this.getWindow().getDecorView(), false);

			TextView tv_title = (TextView) rl.findViewById(R.id.tv_title);
			tv_title.setText("资讯中心");

			View btnBack = rl.findViewById(R.id.btn_back);
			btnBack.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					NBSEventTraceEngine.onClickEventEnter(view, this);
					goBack();
					NBSEventTraceEngine.onClickEventExit();
				}
			});

			titleView = rl;
		}

		MainTabControl.getInstance().setTitleView(titleView);
		MainTabControl.getInstance().hideMarquee();
	}

	private TextView tv_content;

	@Override
	protected void onInitContentView() {
		tv_content = (TextView) findViewById(R.id.tv_content);
	}

	@Override
	protected void onResume() {
		SysInfo.closePopupWindow();
		super.onResume();
		// Cleared first so the previous article is not shown while the new one loads.
		tv_content.setText("");
		String resourceKey = ViewParams.bundle.getString("XX_RESOURCE_KEY");
		reqContent(resourceKey);
		onInitTitle();
	}

	@Override
	protected void onPause() {
		Logger.getLogger().i("","----------onPause-----");
		SysInfo.closePopupWindow();
		super.onPause();
	}

	/**
	 * One listener is created with the activity and reused by every request it sends.
	 */
	private NetListener netListener = new NetListener(this);

	private void reqContent(String resourceKey) {
		// The key is also embedded in the zixun_content_ string passed with the message, so each
		// article gets its own string; the message is only built here and is sent by NetMsgSend.
		NetMsg msg = XXServices.hqwb(resourceKey, SysConfigs.CPID, 0, netListener, String.format("zixun_content_%s", resourceKey), 1);
		NetMsgSend.sendMsg(msg);
	}

	private class NetListener extends UINetReceiveListener {
		public NetListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			XXHQWBProtocol hqlb = (XXHQWBProtocol) ptl;
			// Only the partial-content field of the response is shown, replacing the text cleared
			// in onResume.
			tv_content.setText(hqlb.resp_sPartialContent);
		}
	}
}
