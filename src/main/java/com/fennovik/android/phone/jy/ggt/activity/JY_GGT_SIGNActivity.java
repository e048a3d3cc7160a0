/*
 * Loads a server-supplied signing page into a WebView each time the screen resumes. The flow
 * starts in reqYHDLRZ, which shows a progress dialog and sends the account details from
 * TradeUserMgr. Listener.onSuccess then either loads the returned address in the WebView or shows
 * a notice dialog. The WebView client keeps every link inside the same view, and it dismisses the
 * progress dialog when a page finishes or fails. Back steps through the WebView history first,
 * then clears and releases the WebView before leaving.
 */
package com.fennovik.android.phone.jy.ggt.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.jy.activity.JYBaseActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.viewcontrol.JYViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYHGTYHDLRZProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.log.Logger;

import custom.android.utils.SysInfo;

/**
 * 功能描述 <br>
 * ：沪港通签约
 */
public class JY_GGT_SIGNActivity extends JYBaseActivity {
	/**
	 * Created in initWebView and set to null in goBack once there is no history left, which is why
	 * loadUrl and the client callbacks check it for null.
	 */
	private WebView webView;
	
	/**
	 * Last reply to the "hgt_yhdlrz" request; its resp_ljdz field supplies signUrl.
	 */
	public JYHGTYHDLRZProtocol yhdlrz;
	
	private String signMsg;
	
	private String signUrl;
	
	private boolean isSigned;
	
	public JY_GGT_SIGNActivity() {
		super();
		modeID = KActivityMgr.JY_GGT_SIGN;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		// The title gets a ▼ suffix unless the has_three string resource equals "0", in which case
		// the plain name is shown.
		titleName = JYViewControl.getGGTTitleName(6);
		tb_title.setText(titleName + " ▼");
		if(Res.getString(R.string.has_three).equals("0")){
			this.tb_title.setText(titleName);
		}
		setJyMoreItems();
		
		if (btn_title_right != null) {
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
		Logger.getLogger().d("JY_GGT_SIGNActivity", "signUrl:" + signUrl);
		// The address is requested again on every resume, so the page is reloaded each time the
		// screen returns to the foreground.
		reqYHDLRZ();
	}
	
	@Override
	protected void onPause() {
		// Closes any popup window opened through SysInfo before the activity leaves the
		// foreground.
		SysInfo.closePopupWindow();
		super.onPause();
	}

	@SuppressLint({ "SetJavaScriptEnabled", "ClickableViewAccessibility" })
	private void initWebView() {
		webView = (WebView) findViewById(R.id.wv_ggt_sign);

		WebSettings webSettings = webView.getSettings();
		// 支持JavaScript
		webSettings.setJavaScriptEnabled(true);
		// Lets page scripts open windows without a user gesture.
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		// 支持缩放
		webSettings.setSupportZoom(true);
		//显示放大缩小
		webSettings.setBuiltInZoomControls(true);
		// 支持插件
		webSettings.setPluginsEnabled(true);
		// 设置自动加载图片
		webSettings.setLoadsImagesAutomatically(true);
		// 设置缓存。
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		// On press and release the WebView takes focus if it lacks it, so fields in the page can
		// receive input; returning false lets the WebView still handle the touch itself.
		webView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_DOWN:
					if (!view.hasFocus()) {
						view.requestFocus();
					}
					break;
				default:
					break;
				}
				return false;
			}
		});
		
		webView.setWebChromeClient(new WebChromeClient(){
			@Override
			public void onConsoleMessage(String message, int lineNumber,
					String sourceID) {
				super.onConsoleMessage(message, lineNumber, sourceID);
			}
		});

		webView.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Every link is loaded into this same WebView and true is returned, so navigation
				// stays inside the screen rather than going to an external browser.
				view.loadUrl(url);
				return true;
			}

			@Override
			public void onLoadResource(WebView view, String url) {
				if (webView != null) {
					webView.refreshDrawableState();
				}
				super.onLoadResource(view, url);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				// Finishing any page dismisses the progress dialog shown by reqYHDLRZ.
				JY_GGT_SIGNActivity.this.hideNetReqDialog();
				if (webView != null) {
					webView.refreshDrawableState();
				}
				super.onPageFinished(view, url);
			}

			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				// Replaces the failed page with inline HTML that shows the timeout message and a
				// link to failingUrl, so tapping it retries that address through
				// shouldOverrideUrlLoading.
				String msg = String
						.format("<html http-equiv='Content-Type' content='text/html; charset=UTF-8'><title></title>"
								+ "<body><br><br>  "
								+ "%s"
								+ ".....<br><br><a href='%s'>ˢ\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd</a></body></html>",
								Res.getString(R.string.err_net_timeout), failingUrl);
				view.loadDataWithBaseURL(null, msg, "text/html", "utf-8", null);
				hideNetReqDialog();
			}
		});
	}

	/**
	 * Sends the request tagged "hgt_yhdlrz", passing the trade account a second time and the
	 * device IMEI; Listener.onSuccess matches its reply by the same tag.
	 */
	private void reqYHDLRZ() {
		showNetReqDialog(this);
		JYReq.reqHGTYHDLRZ(
				TradeUserMgr.getTradeAccount(1),
				TradeUserMgr.getTradePwd(1),
				TradeUserMgr.getDeptCode(),
				TradeUserMgr.getCusomerNo(),
				TradeUserMgr.getTradeAccount(1),
				SysConfigs.IMEI, 
				new Listener(this), "hgt_yhdlrz", 0);
	}

	/**
	 * The null check covers a reply that arrives after goBack has released the WebView.
	 */
	private void loadUrl(String url) {
		if (webView != null) {
			webView.loadUrl(url);
		}
	}
	
	@Override
	public void goBack() {
		// Only when there is no history left are the view and cache cleared and the reference
		// dropped before the base goBack runs.
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			//清空WebView
			webView.clearView();
			webView.clearCache(true);
			webView = null;
			super.goBack();
		}
	}

	public class Listener extends UINetReceiveListener {

		public Listener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			String msgFlag = msg.getMsgFlag();
			// Replies with any other tag are ignored.
			if ("hgt_yhdlrz".equals(msgFlag)) {
				// A null ptl leaves signUrl at the value from an earlier reply, if there was one.
				if (ptl != null) {
					yhdlrz = (JYHGTYHDLRZProtocol) ptl;
					signUrl = yhdlrz.resp_ljdz;
				}
				//有登录地址就加载登录地址
				if(!StringUtils.isEmpty(signUrl)) {
					if (!signUrl.contains("http")) {
						signUrl = "https://" + signUrl;
					}
					// The progress dialog stays up here; onPageFinished or onReceivedError hides
					// it.
					loadUrl(signUrl);
				}else if(!StringUtils.isEmpty(signMsg)){
					// With no address, a non-empty signMsg is shown instead, and confirming it
					// navigates to KActivityMgr.HOME_DEFAULT.
					hideNetReqDialog();
					//提示信息不为空弹出提示框
					DialogMgr.showConfirmDialogYes(JY_GGT_SIGNActivity.this,
							"温馨提示", signMsg, "确定", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									goTo(KActivityMgr.HOME_DEFAULT,
											null,
											-1, true);
								}
							});
				}else{
					// With neither an address nor a message, a fixed notice is shown; confirming
					// only closes the dialog, and the user stays on this screen.
					hideNetReqDialog();
					//没有登录地址也没有提示信息时，提示功能暂未开放
					DialogMgr.showConfirmDialogYes(JY_GGT_SIGNActivity.this,
							"温馨提示", "功能暂未开放，请前往柜台签约！", "确定", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									
								}
							});
				}
			}
		}

		@Override
		protected void onServerError(NetMsg msg) {
			hideNetReqDialog();
			// Unlike the other failure callbacks, this one shows the message text itself instead
			// of delegating to the base handling.
			SysInfo.showMessage(JY_GGT_SIGNActivity.this, msg.toString());
		}
		
		@Override
		protected void onParseError(NetMsg msg) {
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
