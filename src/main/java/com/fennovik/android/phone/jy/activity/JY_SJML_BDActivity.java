/*
 * Shows a fixed text and one button that opens the phone-token binding page. The constructor reads
 * the text resource and ServerConfig.ExtAuthBindURL and hides the bottom bar. onInitTitle and
 * onInitContentView then fill the title and the jy_sjml layout. The button listener either
 * launches the URL or warns that the server does not support the feature.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.dl.ServerConfig;
import com.fennovik.commons.lang.StringUtils;

public class JY_SJML_BDActivity extends JYBaseActivity implements AbsListView.OnScrollListener {
	private String url;//绑定URL
	private String nrxx;//内容信息	
	private TextView tv_nrxx;
	private Button btn_ok;
	public JY_SJML_BDActivity() {
		modeID = KActivityMgr.JY_SJML_BD;
		nrxx = Res.getString(R.string.jy_sjml_bd);
		// Read once at construction, so a later change to ServerConfig.ExtAuthBindURL is not seen
		// by a screen that already exists.
		url = ServerConfig.ExtAuthBindURL;
		//默认关闭底部栏
		setBottomNavBarVisible(false);
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		((TextView)tb_title).setText("手机密令绑定");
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
		btn_ok.setText("手机密令绑定");
		btn_ok.setOnClickListener(new BtnOnclickListener());
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}
	public class BtnOnclickListener implements View.OnClickListener {
		public BtnOnclickListener() {
		}
		@Override
		public void onClick(View view) {
			NBSEventTraceEngine.onClickEventEnter(view, this);
			// Every click refreshes the last trade time before the view ID is checked.
			Configs.updateLastTradeTime();
			switch (view.getId()) {

			case R.id.btn_ok: {
				// A null or empty URL shows a one-button notice whose handler only dismisses it,
				// and break then skips the launch.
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
				// ACTION_VIEW leaves the choice of handler to the system, which picks an app that
				// can open this URI.
				Intent it = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(it);

				break;
			}
			}
			NBSEventTraceEngine.onClickEventExit();
		}

	}
}
