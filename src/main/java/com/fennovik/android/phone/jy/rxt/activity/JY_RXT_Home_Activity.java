package com.fennovik.android.phone.jy.rxt.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.jy.activity.JYBaseActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYHGTYHDLRZProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.log.Logger;

public class JY_RXT_Home_Activity extends JYBaseActivity{
	
public  JY_RXT_Home_Activity(){
		
		this.modeID		= KActivityMgr.JY_RXT;
	}

	/**
	 * Created in initWebView, loaded by Listener and set to null by goBack when the screen is
	 * left, which is why the client callbacks check it for null.
	 */
	private WebView mWebView;

	@Override
	protected int getLayoutId() {
		return R.layout.jy_rxt_home_layout;
	}

	//onInitTitle,初始化标题
	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tb_title.setText("融信通");
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		initWebView();
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void initWebView() {
		mWebView = (WebView) findViewById(R.id.wv_rxt);
		WebSettings websettings = mWebView.getSettings();
		
		websettings.setJavaScriptEnabled(true);
		websettings.setJavaScriptCanOpenWindowsAutomatically(true);
		// /设置可以支持缩放
		websettings.setSupportZoom(true);
		websettings.setBuiltInZoomControls(true);
		websettings.setPluginsEnabled(true);
		websettings.setLoadsImagesAutomatically(true); // /
														// 设置加载页面中的图片数据
		String dir = getApplicationContext().getCacheDir()
				.getAbsolutePath() + "/webcache";
		websettings.setDatabaseEnabled(true);
		websettings.setDatabasePath(dir);
		websettings.setDomStorageEnabled(true);
		// Caps the application cache at 1024 * 1024 * 8 = 8,388,608 bytes (8 MiB).
		websettings.setAppCacheMaxSize(1024 * 1024 * 8);
		websettings.setAppCacheEnabled(true);
		// 设置缓存模式，不使用缓存
		websettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

		// 滚动条覆盖在内容区域之内
		mWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		// On press or release, records the time of the last trading activity and takes focus so
		// page inputs can receive keys; returning false leaves scrolling and clicks to the
		// WebView.
		mWebView.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
				case MotionEvent.ACTION_UP:
					Configs.updateLastTradeTime();
					if (!v.hasFocus()) {
						v.requestFocus();
					}
					break;
				}
				return false;
			}
		});

		WebViewClient seWebViewClient = new WebViewClient() {
			// 链接在当前webview中打开
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Loading the URL here and returning true keeps navigation in this view instead of
				// handing the link to another app.
				view.loadUrl(url);
				return true;
			}

			public void onLoadResource(WebView view, String url) {
				if (mWebView != null) {
					mWebView.refreshDrawableState();
				}
				super.onLoadResource(view, url);
			}

			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				if (mWebView != null) {
					mWebView.refreshDrawableState();
				}
				// The dialog shown in req stays up through both the network request and the page
				// load, so it is closed here or in onReceivedError.
				hideNetReqDialog();
			}

			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				// Builds a local error page holding the timeout text and a link to failingUrl;
				// tapping the link goes through shouldOverrideUrlLoading and retries the load in
				// this view.
				String html = String
						.format("<html http-equiv='Content-Type' content='text/html; charset=UTF-8'><title></title><body><br><br>  %1$s.....<br><br><a href='%2$s'>\u02e2\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd</a></body></html>",
								 Res.getString(R.string.err_net_timeout), failingUrl);
				view.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
				hideNetReqDialog();
			}
		};
		mWebView.setWebViewClient(seWebViewClient);
	
		
	}

	@Override
	protected void onResume() {
	    super.onResume();
	    // Runs on every resume, so returning to this screen requests the address again and reloads
	    // the page.
	    req();
	}
	
	private void req(){
		showNetReqDialog(this);
		// The trade account is passed in two argument positions; the response is handled by a new
		// Listener.
		JYReq.reqHGTYHDLRZ(
				TradeUserMgr.getTradeAccount(1),
				TradeUserMgr.getTradePwd(1), 
				TradeUserMgr.getDeptCode(),
				TradeUserMgr.getCusomerNo(), 
				TradeUserMgr.getTradeAccount(1),
				SysConfigs.IMEI,
				"rxt",
				new Listener(this),
				"hgt_yhdlrz",
				2
		);
	}
	
	
	@Override
	public void goBack() {
		// Back first pops WebView history; only when none is left does it clear the view and
		// cache, drop the reference and let the base class leave.
		if (mWebView.canGoBack()) {
			mWebView.goBack();
		} else {
			mWebView.clearView();
			mWebView.clearCache(true);
			mWebView = null;
			super.goBack();
		}

	}

	private class Listener extends UINetReceiveListener {
	
		public Listener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			super.onSuccess(msg, ptl);
			JYHGTYHDLRZProtocol yhdlrz = (JYHGTYHDLRZProtocol)ptl;
			String url = yhdlrz.resp_ljdz;
			Logger.getLogger().d("JY_RXT_Home_Activity", "webUrl:" +url);
			if(!StringUtils.isEmpty(url)){
				if(!url.startsWith("http")){
					url = "https://"+url;
				}
				try {
					// Exceptions from loadUrl are printed and not rethrown.
					mWebView.loadUrl(url);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}else{
				// With no address no page will load, so the dialog is hidden here instead of in
				// onPageFinished.
				hideNetReqDialog();
			}
		
		}

	}
}
