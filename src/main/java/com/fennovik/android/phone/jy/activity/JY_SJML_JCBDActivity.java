/*
 * Mirrors the binding screen for unbinding. It shows a text resource in the shared jy_sjml layout
 * and a button that opens ServerConfig.ExtAuthDivURL, or shows a notice when that URL is empty.
 * The constructor captures the text and the URL, and the title and content hooks then set the
 * labels and the listener.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.dl.ServerConfig;
import com.fennovik.commons.lang.StringUtils;

public class JY_SJML_JCBDActivity extends JYBaseActivity {
	private String url;//解绑URL
	private String nrxx;//内容信息	
	private TextView tv_nrxx;
	private Button btn_ok;
	public JY_SJML_JCBDActivity() {
		modeID = KActivityMgr.JY_SJML_JCBD;	
		nrxx = Res.getString(R.string.jy_sjml_jcbd);
		// Captured once at construction; the click handler reads this field, not ServerConfig.
		url = ServerConfig.ExtAuthDivURL;
		//默认关闭底部栏
		setBottomNavBarVisible(false);
	}
	@Override
	protected void onInitTitle() {
		super.onInitTitle();		
		((TextView)tb_title).setText("手机密令解绑");
		if (btn_title_right!= null) {
			btn_title_right.setText("退出");//退出按钮配置
		}
		tb_title.setEnabled(false);//设置没有下拉列表	
	}	
	@Override
	protected int getLayoutId() {
		return R.layout.jy_sjml;
	}	
	@Override
	protected void onInitContentView() {
		super.onInitContentView();		
		tv_nrxx =  (TextView) findViewById(R.id.txt_nrxx);
		tv_nrxx.setText(nrxx);		
		btn_ok = (Button) findViewById(R.id.btn_ok);
		btn_ok.setText("手机密令解绑");
		btn_ok.setOnClickListener(new BtnOnclickListener());
	}
	public class BtnOnclickListener implements View.OnClickListener {
		public BtnOnclickListener() {
		}
		@Override
		public void onClick(View view) {
			NBSEventTraceEngine.onClickEventEnter(view, this);
			// Refreshed on every click, before the view ID is checked.
			Configs.updateLastTradeTime();
			switch (view.getId()) {

			case R.id.btn_ok:{
				// With a null or empty URL, a notice with one dismissing button is shown and break
				// skips Uri.parse.
				if(StringUtils.isEmpty(url)) {
					showDialog(
						"温馨提示", "服务器暂不支持此功能", "取消", null, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}, null);
					break;
				}	
				Uri uri = Uri.parse(url);
				// The system chooses which app opens the URI, and nothing is returned to this
				// screen.
				Intent it = new Intent(Intent.ACTION_VIEW,uri);
				startActivity(it);
				break;
			}
			}
			NBSEventTraceEngine.onClickEventExit();
		}
	}
}
