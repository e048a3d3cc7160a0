/*
 * Shows one web page, whose address comes from ServerConfig.InvestorProtectURL, in a WebView under
 * a custom title bar. onInitContentView configures the WebView in initWeb and then starts the load
 * in initBSWeb; this order is needed because initBSWeb uses wv. The WebViewClient controls the
 * loading dialog: it is shown when a load starts and hidden when a page finishes or fails. After
 * each resume, the first finished page keeps the dialog up for five more seconds. isFirstTime and
 * run are shared by onPageFinished, onResume (which resets the flag) and onPause (which cancels
 * the pending hide).
 */
package com.fennovik.android.phone.activity;

import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.popupwindow.MoreNavigationPopupWindow;
import com.fennovik.android.phone.utils.ClearCache;
import com.fennovik.android.phone.viewcontrol.MoreNavigationControl;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.dl.ServerConfig;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.log.Logger;

import custom.android.utils.SysInfo;

public class InsureServiceViewActivity extends KdsBaseActivity {
	
	WebView wv ;
	private String url ;
	/**
	 * True until the delayed hide after the first finished page has run; onResume sets it back to
	 * true.
	 */
	private boolean isFirstTime = true;
	/**
	 * Pending task that hides the loading dialog. It is kept so that a later page finish or
	 * onPause can cancel it.
	 */
	private Runnable run;

	public InsureServiceViewActivity() {
		modeID = KActivityMgr.ZIXUN_TOUBAOFUWU;
		// Records this screen's mode ID under "GO" in the shared ViewParams bundle.
		ViewParams.bundle.putInt("GO", modeID);
		setPanzhiMarqeeVisible(false);
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.zixun_webview;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		// The title bar is inflated and wired only on the first call; later calls reuse titleView
		// and only attach it again.
		if (this.titleView == null) {
			LayoutInflater inflater = this.getLayoutInflater();
			View view  = inflater.inflate(R.layout.title_zixun,
					(ViewGroup) getWindow().getDecorView(), false);
			((TextView)view.findViewById(R.id.tv_title)).setText("投保服务");
			this.titleView = view;
			view.findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					NBSEventTraceEngine.onClickEventEnter(v, this);
					goBack();
					NBSEventTraceEngine.onClickEventExit();
				}
			});
			view.findViewById(R.id.btn_right).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					NBSEventTraceEngine.onClickEventEnter(v, this);
					showSearchDiolog();
					NBSEventTraceEngine.onClickEventExit();
				}
			});
		}
		this.setTitleView(this.titleView);
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		//初始化Web界面
		initWeb();
		//请求网络数据
		initBSWeb();
	}
	
	protected void initWeb(){
		wv = (WebView) findViewById(R.id.wv_zixun);
		WebSettings wSet = wv.getSettings();
		wSet.setJavaScriptEnabled(true);
		//支持放大缩小比例
		wSet.setSupportZoom(true);
		//显示放大缩小按钮
		wSet.setBuiltInZoomControls(true);
		wSet.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		//不启用缓存
		wSet.setCacheMode(WebSettings.LOAD_NO_CACHE);
		wv.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
	    wv.setWebViewClient(new WebViewClient(){
	    	@Override
	    	public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Links tapped in the page load in this same WebView. Returning true keeps the
				// system from handling the URL itself, and the loading dialog is shown for each
				// such load.
				showNetReqDialog(InsureServiceViewActivity.this);
				view.loadUrl(url);
				return true;
	    	}
	    	@Override
	    	public void onPageFinished(WebView view, String url) {
	    		// On the first finished page the dialog stays up for 5 * 1000 ms more, and any
	    		// earlier pending hide is cancelled so only the latest finish schedules one. Later
	    		// pages hide the dialog at once.
	    		if (isFirstTime) {
					wv.removeCallbacks(run);
					run = new Runnable() {
						@Override
						public void run() {
							hideNetReqDialog();
							isFirstTime = false;
						}
					};
	    			wv.postDelayed(run, 5 * 1000);
				} else {
					hideNetReqDialog();
				}
	    		super.onPageFinished(view, url);
	    	}
	    	@Override
	    	public void onPageStarted(WebView view, String url, Bitmap favicon) {
	    		super.onPageStarted(view, url, favicon);
	    	}
	    	@Override
	    	public void onReceivedError(WebView view, int errorCode,
	    			String description, String failingUrl) {
	    		hideNetReqDialog();
	    		super.onReceivedError(view, errorCode, description, failingUrl);
	    		// Replaces the failed page with a short HTML message and a link to failingUrl.
	    		// Tapping that link goes through shouldOverrideUrlLoading and retries the load.
	    		String html = String.format(
						"<html http-equiv='Content-Type' content='text/html; charset=UTF-8'><title></title>" +
						"<body><br><br>  %s.....<br><br>" +
						"<a href='%s'>刷新重试</a>" +
								"</body></html>",
						Res.getString(R.string.err_net_timeout),failingUrl);
	    		view.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
	    	}
	    });
	}

	protected void initBSWeb(){
		//判断配置文件中的url地址开头，添加http://
		url = ServerConfig.InvestorProtectURL
				.indexOf("http")!=-1?
				ServerConfig.InvestorProtectURL:
				String.format("http://%s",ServerConfig.InvestorProtectURL);
		Logger.getLogger().i("url", url);
		showNetReqDialog(this);
		if(StringUtils.isEmpty(ServerConfig.InvestorProtectURL)){
			hideNetReqDialog();
			SysInfo.showMessage(this, "没有相关信息");
		}else{
			wv.loadUrl(url);
		}
	}

	@Override
	protected void onResume() {
		isFirstTime = true;
		super.onResume();		
	}

	@Override
	public void goBack() {
		super.goBack();
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only the key-down of Back is consumed and sent to goBack, so Back leaves this screen
		// instead of stepping through the WebView history. All other keys go to the default
		// dispatch.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (event.getKeyCode()) {
			case KeyEvent.KEYCODE_BACK:
				goBack();
				return true;
			}
		}
		return super.dispatchKeyEvent(event);
	}

	protected void onPause() {
		super.onPause();
		// Each pause removes session and persistent cookies and clears the cache, so the next
		// visit starts without them.
		CookieManager.getInstance().removeSessionCookie();
		CookieManager.getInstance().removeAllCookie();
		ClearCache.clearCache(this);	
		// Cancels a delayed hide that has not run yet and hides the dialog now, so nothing fires
		// after the screen has been left.
		wv.removeCallbacks(run);
		hideNetReqDialog();
	}

		@Override
		public boolean isEnableFastTrade() {
			return false;
		}
		
	//设置更多浮层界面元素
	@Override
	protected void setMoreItems() {
		String[] tvs = new String[] { "最近浏览", "涨跌排行", "综合排名", "设置" };
		int[] ivs = new int[] {
				R.drawable.more_navi_item_zjll,
				R.drawable.more_navi_item_zdph,
				R.drawable.more_navi_item_zhpm,
				R.drawable.more_navi_item_shezhi
				};
		
		// The order of tvs and ivs sets the positions 0 to 3 handled in
		// setMorePopWindowItemListener.
		MoreNavigationControl.getInstance().setItems(tvs, ivs);
	}
	
	//设置更多浮层界面元素点击事件
	@Override
	protected void setMorePopWindowItemListener(final MoreNavigationPopupWindow popWindow) {
	    popWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View itemView,
					int position, long id) {
				NBSEventTraceEngine.onItemClickEnter(itemView, position, this);
				// Stores this screen's ID under "GO" again before leaving, as the constructor
				// does.
				ViewParams.bundle.putInt("GO", KActivityMgr.ZIXUN_TOUBAOFUWU);
				popWindow.dismiss();
				if (position == 0) {
					goTo(KActivityMgr.HQ_NEW_BROWSE, null, -1, false);
				}else if(position == 1){
					DialogMgr.showShiChangDialog(InsureServiceViewActivity.this, InsureServiceViewActivity.this.currentSubTabView);
				}else if(position == 2){
					goTo(KActivityMgr.HQ_PAIMING_SHANG_A, null, -1, false);
				}else if(position == 3){
					goTo(KActivityMgr.HOME_SETTING, null, -1, false);
				}
				NBSEventTraceEngine.onItemClickExit(itemView, position);
			}
	    });
	}
}
