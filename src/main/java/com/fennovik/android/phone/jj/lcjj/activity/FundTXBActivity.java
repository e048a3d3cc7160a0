package com.fennovik.android.phone.jj.lcjj.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.jy.activity.JYBaseActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.utils.ClearCache;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYHGTYHDLRZProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.log.Logger;

import custom.android.utils.SysInfo;

public class FundTXBActivity extends JYBaseActivity {

	private WebView webView;
	/**
	 * Set only in Listener.onSuccess; if the reply protocol is null, the value from an earlier
	 * reply is kept and reloaded.
	 */
	private String webUrl; // 获取到的跳转路径 
	public JYHGTYHDLRZProtocol yhdlrz;

	public FundTXBActivity() {
		modeID = KActivityMgr.FUNDS_TXB_WEB;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		titleName = "添鑫宝";
		tb_title.setText(titleName + " \u25BC");

		// When the has_three resource is "0", the down-arrow mark is dropped from the title.
		if (Res.getString(R.string.has_three).equals("0")) {
			tb_title.setText(titleName);
		}

		setJyMoreItems(); // 设置更多下拉菜单

		if (null != btn_title_right) {
			btn_title_right.setVisibility(View.GONE);
		}

		setTitleView(titleView);

	}

	@Override
	protected int getLayoutId() {
		return R.layout.jy_ggt_sign;
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		initWebView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// goBack and onDestroy set webView to null, so a later resume finds the view again and
		// reapplies its settings before the request runs.
		if (null == webView) {
			initWebView();
		}
		// The request runs on every resume, so returning to this screen fetches a fresh address
		// and reloads the page.
		reqYHDLRZ();
	}

	@Override
	protected void onPause() {
		// Popups and the wait dialog are closed before super.onPause runs.
		SysInfo.closePopupWindow();
		hideNetReqDialog(); // 隐藏等待框
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// CookieManager is process-wide, so this removes the session and stored cookies for every
		// WebView in the app, not just this page.
		CookieManager cm = CookieManager.getInstance();
		cm.removeSessionCookie();
		cm.removeAllCookie();
		ClearCache.clearCache(this);

		if (null != webView) {
			webView.clearView();
			webView = null;
		}
	}

	private void initWebView() {
		// Looks up the same layout view each time, so calling this again only reapplies the
		// settings and callbacks to that view.
		webView = (WebView) this.findViewById(R.id.wv_ggt_sign);
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setPluginsEnabled(true);
		webSettings.setLoadsImagesAutomatically(true);
		// LOAD_NO_CACHE makes each load go to the network instead of using cached pages.
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// 按下或抬起时让 WebView 获取焦点
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
				case MotionEvent.ACTION_UP:
					if (!v.hasFocus()) {
						v.requestFocus();
					}
					break;
				}
				// Returning false lets the WebView go on handling the touch after focus is
				// requested.
				return false;
			}
		});

		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onConsoleMessage(String message, int lineNumber,
					String sourceID) {
				super.onConsoleMessage(message, lineNumber, sourceID);
			}
		});

		webView.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Loading every link in this same WebView and returning true keeps navigation
				// inside the screen instead of passing it to another app.
				view.loadUrl(url);
				return true;
			}

			@Override
			public void onLoadResource(WebView view, String url) {
				// The field is checked because goBack or onDestroy may already have set it to null
				// while a load is still running.
				if (null != webView) {
					webView.refreshDrawableState();
				}
				super.onLoadResource(view, url);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);

				if (null != webView) {
					webView.refreshDrawableState();
				}

				// Page loads end the wait dialog that reqYHDLRZ opened.
				hideNetReqDialog();
			}

			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);

				// Builds a small error page holding the timeout message and a link to the failing
				// address; the address is HTML-encoded so quotes in it cannot break the href
				// attribute. A null failingUrl is passed as null, and String.format writes it as
				// the text "null".
				String s = String
						.format("<html http-equiv='Content-Type' content='text/html; charset=UTF-8'><title></title><body><br><br>  %s.....<br><br><a href='%s'>\u02e2\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd</a></body></html>",
								Res.getString(R.string.err_net_timeout),
								failingUrl == null ? null : TextUtils.htmlEncode(failingUrl));
				// With a null base URL the error page is shown in place of the failed page.
				view.loadDataWithBaseURL(null, s, "text/html", "utf-8", null);

				hideNetReqDialog();
			}

		});
	}

	private void reqYHDLRZ() {
		// The dialog is opened before sending; the success path closes it through onPageFinished
		// or onReceivedError, and each error callback in Listener closes it directly.
		showNetReqDialog(this);

		// The account at index 1 is sent in two argument slots; the "hgt_yhdlrz" flag set here is
		// the one Listener.onSuccess checks to recognise this reply.
		JYReq.reqHGTYHDLRZ(TradeUserMgr.getTradeAccount(1),
				TradeUserMgr.getTradePwd(1), TradeUserMgr.getDeptCode(),
				TradeUserMgr.getCusomerNo(), TradeUserMgr.getTradeAccount(1),
				SysConfigs.IMEI, new Listener(this), "hgt_yhdlrz", 1);
	}

	private void loadUrl(String url) {
		webView.loadUrl(url);
	}

	@Override
	public void goBack() {
		// The WebView is cleared and the field nulled before leaving, and onResume rebuilds it if
		// the screen comes back.
		webView.clearView();
		webView.clearCache(true);
		webView = null;
		super.goBack();
	}

	/**
	 * Receives the reply to reqYHDLRZ; the activity passed in is handed to UINetReceiveListener.
	 */
	public class Listener extends UINetReceiveListener {
		public Listener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			String msgFlag = msg.getMsgFlag();

			if ("hgt_yhdlrz".equals(msgFlag)) {
				if (null != ptl) {
					JYHGTYHDLRZProtocol yhdlrz = (JYHGTYHDLRZProtocol) ptl;
					// Reads the reply into a local variable and keeps only resp_txb_ljdz in
					// webUrl.
					webUrl = yhdlrz.resp_txb_ljdz;
				}
				Logger.getLogger().d("FUNDS_TXB_WEBActivity", "webUrl:" + webUrl);

				if (!StringUtils.isEmpty(webUrl) && !webUrl.startsWith("http")) {
					webUrl = "https://" + webUrl;
				}

				// A throw here, for example from a null webView, closes the dialog and shows the
				// timeout message instead of ending the callback with an exception.
				try {
					loadUrl(webUrl);
				} catch (Exception e) {
					Logger.getLogger().e("FundTXBActivity", "WebView loadUrl异常: " + e.getMessage());
					hideNetReqDialog();
					SysInfo.showMessage(FundTXBActivity.this, Res.getString(R.string.err_net_timeout));
				}
			}

		}

		@Override
		protected void onServerError(NetMsg msg) {
			hideNetReqDialog();
			// Shows the reply message's text after closing the wait dialog.
			SysInfo.showMessage(FundTXBActivity.this, msg.toString());
		}

		@Override
		protected void onParseError(NetMsg msg) {
			// These error callbacks close the dialog first, then leave the rest of the handling to
			// the base listener.
			hideNetReqDialog();
			super.onParseError(msg);
		}

		@Override
		protected void onConnError(NetMsg msg) {
			hideNetReqDialog();
			super.onConnError(msg);
		}

		@Override
		protected void onNetError(NetMsg msg) {
			hideNetReqDialog();
			super.onNetError(msg);
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			hideNetReqDialog();
			super.onSentTimeout(msg);
		}

	}

}
