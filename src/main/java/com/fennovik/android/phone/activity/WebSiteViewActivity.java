/*
 * Shows a web page inside a WebView. The address comes either from a resource key passed in the
 * shared bundle, with placeholders filled from trade account data, or from the configured web
 * site, with a string resource as fallback. Page navigation stays inside the view, a progress
 * dialog covers each load, load errors are replaced by a small page with a retry link, and
 * JavaScript alerts become native dialogs. Back first walks the WebView history, and pausing
 * clears cookies and the cache.
 */
package com.fennovik.android.phone.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.popupwindow.MoreNavigationPopupWindow;
import com.fennovik.android.phone.utils.ClearCache;
import com.fennovik.android.phone.viewcontrol.MoreNavigationControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.dl.ServerConfig;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.log.Logger;

import custom.android.utils.SysInfo;

public class WebSiteViewActivity extends KdsBaseActivity {
	WebView wv;
	/**
	 * Read from the bundle during content setup and again on each resume; initBSWeb uses it when
	 * the resource type is 2.
	 */
	String resourcekey;
	private String url;

	public WebSiteViewActivity() {
		modeID = KActivityMgr.ZIXUN_WEBSITE;
		setPanzhiMarqeeVisible(false);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.zixun_webview;

	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		// The custom title is built only when no title view exists yet, so repeated calls reuse
		// the first one; a FROM value of 5400 in the bundle replaces the default title text.
		if (titleView == null) {
			LayoutInflater inflater = getLayoutInflater();
			final View view = inflater.inflate(R.layout.title_zixun, (ViewGroup) getWindow().getDecorView(), false);
			TextView textView = (TextView) view.findViewById(R.id.tv_title);
			String tempTitle = Res.getString(R.string.title_gswz);
			if (ViewParams.bundle.getInt("FROM") == 5400) {
				tempTitle = "问卷调查";
			}
			textView.setText(tempTitle);
			titleView = view;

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
		setTitleView(titleView);
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		resourcekey = ViewParams.bundle.getString("XX_RESOURCE_KEY");
    	// initWeb must run first because initBSWeb calls loadUrl on the WebView it sets up.
    	initWeb();
		initBSWeb();
    }

	protected void initWeb() {
		wv = (WebView) findViewById(R.id.wv_zixun);
		wv.getSettings().setJavaScriptEnabled(true);// 可用JS
		wv.getSettings().setSupportZoom(true);//支持变焦
		wv.getSettings().setBuiltInZoomControls(true);//显示放大缩小 controler
		wv.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		wv.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);// 关闭webview中缓存
		wv.setScrollBarStyle(0);// 滚动条风格，为0就是不给滚动条留空间，滚动条覆盖在网页上
		wv.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Loading the URL in this view and returning true keeps every link inside the
				// activity; each navigation shows the progress dialog that onPageFinished or
				// onReceivedError hides.
				showNetReqDialog(WebSiteViewActivity.this);
				view.loadUrl(url);
				return true;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				hideNetReqDialog();
				super.onPageFinished(view, url);
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				hideNetReqDialog();
				super.onReceivedError(view, errorCode, description, failingUrl);
				// The failing URL is HTML-encoded before it goes into the retry link, so quotes or
				// angle brackets cannot break the generated markup; a null URL gives an empty
				// link.
				String msg = String
						.format("<html http-equiv='Content-Type' content='text/html; charset=UTF-8'><title></title><body><br><br>  %s.....<br><br><a href='%s'>刷新重试</a></body></html>",
								Res.getString(R.string.err_net_timeout),
								failingUrl == null ? "" : TextUtils.htmlEncode(failingUrl));
				view.loadDataWithBaseURL(null, msg, "text/html", "utf-8", null);
			}

		});// 不调用第三方浏览器打开

		wv.setWebChromeClient(new WebChromeClient() {
			@Override
			public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
				new AlertDialog.Builder(WebSiteViewActivity.this).setTitle("温馨提示").setMessage(message)
						.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
							public void onClick(android.content.DialogInterface dialog, int which) {
								result.confirm();
							}
						}).create().show();
				return true;
			}
		});// WebChromeClient处理JavaScript的对话框
	}

	protected void initBSWeb() {

		// The type defaults to 1 when absent, so only an explicit 2 uses the resource key.
		if (ViewParams.bundle.getInt("XX_RESCOURCE_TYPE", 1) == 2) {// 网址类型=2,
													// 加工接口中的资源关键字
			url = (resourcekey.indexOf("http://") == -1 && resourcekey.indexOf("https://") == -1) ? ("http://" + resourcekey) : resourcekey;
			Logger.getLogger().d("url", url);
			// The placeholders [Z], [Y], [M] and [C] are replaced by the account, department code,
			// phone and customer number, each with an empty string when missing, and [J] is always
			// removed.
			url = url.replace("[Z]", TradeUserMgr.getTradeAccount(1) == null ? "" : TradeUserMgr.getTradeAccount(1))
					.replace("[Y]", TradeUserMgr.getDeptCode() == null ? "" : TradeUserMgr.getDeptCode())
					.replace("[J]", "")
					.replace("[M]", SysConfigs.getTelphone() == null ? "" : SysConfigs.getTelphone())
					.replace("[C]", StringUtils.isEmpty(TradeUserMgr.getCusomerNo()) ? "" : TradeUserMgr.getCusomerNo());

			Logger.getLogger().d("url", url);
		} else {
			if (StringUtils.isEmpty(ServerConfig.webSite)) {
				url = Res.getString(R.string.wapsite);
			} else {
				url = (ServerConfig.webSite.indexOf("http") != -1) ? ServerConfig.webSite : String.format(
						"http://%s", ServerConfig.webSite);
			}
		}

		// The dialog is shown before the empty check and hidden again at once if there is no URL,
		// so it is not left showing without a load.
		showNetReqDialog(this);

		if (StringUtils.isEmpty(url)) {
			hideNetReqDialog();
			SysInfo.showMessage(this,"没有相关信息");
		} else {
			wv.loadUrl(url);
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		resourcekey = ViewParams.bundle.getString("XX_RESOURCE_KEY");
	}

	@Override
	public void goBack() {
		// The activity is left when FROM is 5400 or there is no web history; FROM is reset to -1
		// so the next page opened with this bundle does not skip its history.
		if (ViewParams.bundle.getInt("FROM") == 5400 || !wv.canGoBack()) {
			// 从其他跳转过来的，在web view中只有一次返回，返回上一页
			ViewParams.bundle.putInt("FROM", -1);
			super.goBack();
		}else {
			wv.goBack(); // goBack()表示返回webView的上一页面
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// 清除session与cookie
		CookieManager cm = CookieManager.getInstance();
		cm.removeSessionCookie();
		cm.removeAllCookie();
		// 清除缓存
		ClearCache.clearCache(this);
		hideNetReqDialog();
	}

	@Override
	public boolean isEnableFastTrade() {
		return false;
	}

	@Override
	protected void setMoreItems() {
		String[] tvs = { "最近浏览", "涨跌排行", "综合排名", "设置" };
		int[] ivs = { R.drawable.more_navi_item_zjll, R.drawable.more_navi_item_zdph,
				R.drawable.more_navi_item_zhpm, R.drawable.more_navi_item_shezhi };
		MoreNavigationControl.getInstance().setItems(tvs, ivs);
	}

	@Override
	protected void setMorePopWindowItemListener(final MoreNavigationPopupWindow popWindow) {
		popWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				NBSEventTraceEngine.onItemClickEnter(view, position, this);
				popWindow.dismiss();
				// Positions match the order of the four items set in setMoreItems; moving an item
				// there requires changing this mapping too.
				if (position == 0) {
					goTo(KActivityMgr.HQ_NEW_BROWSE, null, -1, false);
				} else if (position == 1) {
					DialogMgr.showShiChangDialog(WebSiteViewActivity.this, currentSubTabView);
				} else if (position == 2) {
					goTo(KActivityMgr.HQ_PAIMING_SHANG_A, null, -1, false);
				} else if (position == 3) {
					goTo(KActivityMgr.HOME_SETTING, null, -1, false);
				}
				NBSEventTraceEngine.onItemClickExit(view, position);
			}
		});
	}

	
}
