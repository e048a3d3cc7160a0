/*
 * Loads F10 data in two stages for a fixed stock code. An hqlb request returns resource keys and
 * titles, which become a row of navigation buttons, and the content of the first entry is
 * requested at once. Clicking a button marks only it as selected and requests that entry's text
 * with hqwb. Both replies arrive at the same NetListener, which tells them apart by protocol type
 * and writes the text into tv_content. btn_navigation_s exists only after the list reply, so
 * setNavigationBtn relies on that reply having arrived.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.NetMsgSend;
import com.fennovik.common.android.phone.ABaseActivity;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.service.XXServices;
import com.fennovik.common.protocol.xx.XXHQLBProtocol;
import com.fennovik.common.protocol.xx.XXHQLBResourceKey;
import com.fennovik.common.protocol.xx.XXHQWBProtocol;

public class F10Activity extends ABaseActivity {

	private LinearLayout ll_f10;
	private TextView tv_content;
	/**
	 * Created by initF10Navigation with one button per list entry, in list order. setNavigationBtn
	 * uses it to clear the selection.
	 */
	private Button[] btn_navigation_s;

	private LayoutInflater inflater;

	/** 网络响应 */
	private NetListener netListener = new NetListener(this);
	private NavigationButtnOnClickListener onClickListener = new NavigationButtnOnClickListener();

	@Override
	protected int getLayoutId() {
		return R.layout.hq_f10;
	}
	
	/**
	 * Left empty, so no title view is set up.
	 */
	@Override
	protected void onInitTitle() {
	}
	
	@Override
	protected void onInitContentView() {

		inflater = getLayoutInflater();
		ll_f10 = (LinearLayout)findViewById(R.id.ll_f10);
		tv_content = (TextView)findViewById(R.id.tv_content);
		
		reqF10Navigation();
	}

	/** 索取F10导航栏 */
	private void reqF10Navigation() {
		// The stock code is fixed here. Both the resource key and the message tag are built from
		// it.
		String stockCode = "000001";
		String sResourceKey = XXHQLBResourceKey.hqlb_f10(stockCode, "0");
		NetMsg msg = XXServices.hqlb(sResourceKey, SysConfigs.CPID, 0, netListener, String.format("hq_f10_%s", stockCode),
				1);
		NetMsgSend.sendMsg(msg);
	}
	
	/** 索取F10内容 */
	private void reqF10Content(String resourceKey) {
		NetMsg msg = XXServices.hqwb(resourceKey, SysConfigs.CPID, 0, netListener,
				String.format("hq_f10_content_%s", resourceKey), 0);
		NetMsgSend.sendMsg(msg);
	}
	
	/** 显示F10导航 */
	private void initF10Navigation(String[][] datas) {
		
		Button btn_navigation;
		btn_navigation_s = new Button[datas.length];
		
		for(int index = 0;index < datas.length;index++) {
			btn_navigation = (Button)this.inflater.inflate(R.layout.hq_f10_navigation_btn, ll_f10, false);
			btn_navigation.setText(datas[index][1]);
			btn_navigation.setTag(datas[index]);
			btn_navigation.setOnClickListener(onClickListener);
			
			if (index == 0) {
				btn_navigation.setSelected(true);
			}
			
			btn_navigation_s[index] = btn_navigation;
			this.ll_f10.addView(btn_navigation);
		}
	}
	
	private void setNavigationBtn(Button btn) {
		
		// Clearing every button first ensures that only the clicked one ends up selected.
		for (int index = 0;index < btn_navigation_s.length;index++) {
			btn_navigation_s[index].setSelected(false);
		}
		
		btn.setSelected(true);
	}
	
	private class NetListener extends UINetReceiveListener {

		public NetListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			if (ptl instanceof XXHQLBProtocol) {
				XXHQLBProtocol lbPtl = (XXHQLBProtocol)ptl;
				
				// One row per entry, sized by resp_dwTotalCount; for example, a count of 4 gives
				// four {key, title} rows.
				String[][] lb_datas = new String[lbPtl.resp_dwTotalCount][2];
				
				for (int index = 0;index < lb_datas.length;index++) {
					lb_datas[index][0] = lbPtl.resp_sResourceKey_s[index];
					lb_datas[index][1] = lbPtl.resp_sResourceTitle_s[index];
				}
				
				initF10Navigation(lb_datas);
				
				// An empty list builds no buttons and sends no content request.
				if (lb_datas.length > 0) {
					reqF10Content(lb_datas[0][0]);
				}
				
			}
			else if (ptl instanceof XXHQWBProtocol) {
				XXHQWBProtocol hqwb = (XXHQWBProtocol)ptl;
				// Each content reply replaces the text shown for the previous entry.
				tv_content.setText(hqwb.resp_sPartialContent);
			}
		}

	}

	private class NavigationButtnOnClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			setNavigationBtn((Button)v);
			// The tag is the {key, title} row set in initF10Navigation, so index 0 is the resource
			// key to request.
			String[] data = (String[])v.getTag();
			reqF10Content(data[0]);
		}
		
	}
	
	/**
	 * The body is empty, so navigation requests routed through this method do nothing on this
	 * screen.
	 */
	@Override
	public void goTo(int targetID, Bundle bundle, int requestCode, boolean closeCurrentActivity) {

	}

}
