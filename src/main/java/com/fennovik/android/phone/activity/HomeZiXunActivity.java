package com.fennovik.android.phone.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovik.android.phone.ExitConfirm;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.activity.tabhost.MainTabControl;
import com.fennovik.android.phone.activity.tabhost.MainTabHostGuide;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.XXReq;
import com.fennovik.android.phone.userstock.UserStockMgr;
import com.fennovik.android.phone.utils.ClearCache;
import com.fennovik.android.phone.viewcontrol.ZixunCache;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.net.serverinfo.ServerInfo;
import com.fennovik.common.net.serverinfo.ServerInfoMgr;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.dl.ServerConfig;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.xx.XXHQLBProtocol;
import com.fennovik.common.protocol.xx.XXHQWBProtocol;
import com.fennovik.commons.lang.NumberUtils;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.log.Logger;

import custom.android.utils.SysInfo;

import java.util.LinkedList;

public class HomeZiXunActivity extends HomeBaseActivity {
	
	/**资讯WEB控件*/
	WebView wv;
	
	/**资讯标题栏布局*/
	private LinearLayout ll_zixunTitileBar;
	/**资讯标题控件*/
	private TextView tv_zixunTitle;
	/**资讯副标题控件*/
	private TextView tv_zixunSubTitle;

	/**资讯目录列表(返回列表)*/
	private LinkedList<ZixunCache> historyZixunList = new LinkedList<ZixunCache>();
	/**当前资讯目录列表*/
	private ZixunCache currentZixuns;
	/**当前资讯条目ID*/
	private int currentZixunIdx;
	
	/**
	 * 构造函数
	 */
	public HomeZiXunActivity() {
		// The mode ID and the tab control's current sub-view are set at construction, before any
		// lifecycle callback runs.
		modeID = KActivityMgr.HOME_ZIXUN;
		MainTabControl.getInstance().setCurrentSubView(this);
	}
	
	@Override
	protected int getLayoutId() {
		// Android only accepts window feature requests before content is added, which is why the
		// request sits where the layout id is fetched.
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		return R.layout.home_zixun_webview;
	}
	
	@Override
	protected void onResume() {
		SysInfo.closePopupWindow();
		
		super.onResume();

		// initView runs on every resume, so the client is replaced and the page or list is
		// requested again each time the tab comes back.
		initView();
		onInitTitle();
		
		String viewNow = MainTabHostGuide.TAB_HOME_ZIXUN;
		// Records in the shared bundle which home tab is now showing.
		ViewParams.bundle.putString("HOME_VIEW_NOW", viewNow);
	}
	
	@Override
	protected void onPause() {
		SysInfo.closePopupWindow();
		
		super.onPause();

		// 清除cookie
		CookieManager cm = CookieManager.getInstance();
		// Session and persistent cookies are both dropped on each pause, so the next load starts
		// without any login or session state.
		cm.removeSessionCookie();
		cm.removeAllCookie();

		ClearCache.clearCache(this);
		
		// Hides a progress indicator that a load still running would otherwise leave on screen.
		hideNetReqDialog();
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onInitContentView() {
		ll_zixunTitileBar = (LinearLayout)findViewById(R.id.ll_zixuntitilebar);
		tv_zixunTitle = (TextView)findViewById(R.id.tv_zixunTitile);
		tv_zixunSubTitle = (TextView)findViewById(R.id.tv_zixunSubTitle);
		wv = (WebView) findViewById(R.id.wv_zixun);
		wv.getSettings().setJavaScriptEnabled(true);
		wv.getSettings().setSupportZoom(true);
		wv.getSettings().setBuiltInZoomControls(true);
		wv.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		// This later call overrides the one above, so the effective mode is LOAD_NO_CACHE.
		wv.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		wv.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
	}
	
	private void initView() {
		wv.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Web mode needs both the config switch and the supprot_zixun_bs resource to be
				// true; otherwise links are treated as list indexes.
				if(SysConfigs.isSupportWebZixun() && Res.getBoolean(R.bool.supprot_zixun_bs)) {
					view.loadUrl(url);
					showNetReqDialog(HomeZiXunActivity.this);
				} else {
					String path = url.replaceAll("http://", "").replaceAll("/", "");
					int pos = path.lastIndexOf(".") + 1;
					int idx = NumberUtils.toInt( pos > 0 ? path.substring(pos) : path, -1);
					// Any other URL is left to the WebView to load.
					if (currentZixuns == null || idx < 0 || idx >= currentZixuns.count) {
						return false;
					}
					// Type 1 is a folder, so no content index is kept (-1); any other type is a
					// file and its index is kept for the content title.
					if(currentZixuns.types[idx] == 1) {
						// 1代表有下级目录
						currentZixunIdx = -1;
						// 处理文件夹类型
						ViewParams.bundle.putInt("XX_RESCOURCE_TYPE", 1);
						ViewParams.bundle.putString("XX_RESOURCE_KEY", currentZixuns.keys[idx]);
					} else {
						// 0代表无下级目录
						currentZixunIdx = idx;
						// 处理文件类型
						ViewParams.bundle.putInt("XX_RESCOURCE_TYPE", 0);
						ViewParams.bundle.putString("XX_RESOURCE_KEY", currentZixuns.keys[idx]);
					}
					// 将资讯标题传递到资讯详情页
					ViewParams.bundle.putString("FROM_HOME_ZIXUN_TITLE", currentZixuns.titles[idx]);
					// The target screen reads the key, type and title from the shared bundle
					// filled above.
					goTo(KActivityMgr.ZIXUN_WEB, ViewParams.bundle, -1, false);
				}
				// Returning true tells the WebView that this activity handled the URL and it must
				// not load it itself.
				return true;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// Pairs with showNetReqDialog before each load, so the indicator goes away once
				// the page finishes.
				hideNetReqDialog();
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				hideNetReqDialog();
				SysInfo.showMessage(HomeZiXunActivity.this, Res.getString(R.string.err_net_timeout));
				super.onReceivedError(view, errorCode, description, failingUrl);
				// The failed page is replaced by a short error page; the failing URL is
				// HTML-encoded before going into the href, and tapping "刷新重试" comes back through
				// shouldOverrideUrlLoading.
				String msg = String.format("<html http-equiv='Content-Type' content='text/html; charset=UTF-8'>" +
						"<title></title>" +
						"<body><br><br>  %s.....<br><br><a href='%s'>刷新重试</a></body></html>", Res.getString(R.string.err_net_timeout),
						failingUrl == null ? "" : TextUtils.htmlEncode(failingUrl));
				view.loadDataWithBaseURL(null, msg, "text/html", "utf-8", null);
			}
		});
		
		if(SysConfigs.isSupportWebZixun() && Res.getBoolean(R.bool.supprot_zixun_bs)) {
			String url;
			if (SysConfigs.isSuppertGGZX()) {
				// With no default server entry for this lookup, a not-supported message is shown
				// and nothing is loaded.
				ServerInfo sinfo = ServerInfoMgr.getInstance().getDefaultServerInfo(512);
				if (sinfo == null) {
					SysInfo.showMessage(this, Res.getString(R.string.dlg_notsupport));
					return;
				}
				// Needs selCodes() to return at least one code; the first one is sent as
				// stock_code with the first page of 10 titles.
				url = String.format("%s/title_list2?stock_code=%s&cp_id=%s&page_index=1&page_size=10",
						sinfo.getUrl(), UserStockMgr.getInstance().selCodes()[0], SysConfigs.CPID);
			} else {
				// An empty news_url means the server gives no news page, so a dialog is shown and
				// no load starts.
				url = ServerConfig.news_url;
				if (StringUtils.isEmpty(url)) {
					showDialog("温馨提示", "服务器暂不支持此功能", "返回", null,
							new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							}
							}, null);
					return;
				}
			}
			
			Logger.getLogger().d("Zixun", String.format("首页资讯，url:%s", url));
			
			// The indicator shown here is hidden by onPageFinished or onReceivedError.
			showNetReqDialog(HomeZiXunActivity.this);
			wv.loadUrl(url);
		} else {
			// 资讯内容
			showNetReqDialog(HomeZiXunActivity.this);

			// URL拼装
			if(SysConfigs.isSuppertGGZX()) {
				// 个股资讯
				reqZixunList(String.format("GGGLZX?MENU_ID=0&StockCode=%s", UserStockMgr.getInstance().selCodes()[0]));
			} else {
				// 上证默认资讯
				reqZixunList("NEWS?");
			}			
		}
	}
	
	@Override
	public String toString() {
		// Returns a fixed name, not the class name.
		return "ZixunWebViewActivity";
	}
	
	@Override
	public void goBack() {
		// WEB方式
		if(SysConfigs.isSupportWebZixun()) {
			// 返回上级目录
			if (wv.canGoBack()) {
				// Web mode goes back one page in the WebView history before it ever asks to exit.
				wv.goBack();
			} else {
				// 如果已经是返回到首页,则询问是否退出
				ExitConfirm.confirmExit(this);
			}
		} else {
			// 非WEB方式
			if(historyZixunList.isEmpty() == false) {
				// poll removes the head, which addFirst put there, so historyZixunList acts as a
				// stack of earlier lists.
				currentZixuns = historyZixunList.poll();
				showZixunList(wv);
			}
			else {
				// 如果已经是返回到首页,则询问是否退出
				ExitConfirm.confirmExit(this);
			}			
		}	
	}
	
	/**
	 * 请求资讯列表
	 * @param resourceKey
	 */
	protected void reqZixunList(String resourceKey) {
		// ZixunListlistener replaces currentZixuns from the response and renders it; the command
		// number is read from a string resource.
		XXReq.reqHqlb(resourceKey, SysConfigs.CPID, 
				1000, 
				new ZixunListlistener(this), 
				NumberUtils.toInt(Res.getString(R.string.zixun_list_cmd_3001)));
	}
	
	/**
	 * 请求资讯内容
	 * @param resourceKey
	 */
	protected void reqZixunContent(String resourceKey) {
		// ZixunContentListener renders the returned text as the detail page.
		XXReq.reqHqwb(resourceKey, SysConfigs.CPID, 
				10000, 
				new ZixunContentListener(this), 
				1);
	}
	
	/**
	 * 增加缓存
	 */
	private void addZixunCache() {
		
		if(currentZixuns != null) {
			if(historyZixunList == null) {
				historyZixunList = new LinkedList<ZixunCache>();
			} else if(historyZixunList.isEmpty() == false) {
				ZixunCache tmp = historyZixunList.getFirst();
				// The current list is pushed only if the head of the stack does not already hold
				// the same resourceKey, so the same list is never stacked twice in a row.
				if(tmp != null && tmp.resourceKey.equals(currentZixuns.resourceKey)) {
					return;
				}
			}
			// 添加到缓存中
			historyZixunList.addFirst(currentZixuns);		
		}
	}

	/**
	 * 显示资讯列表条目 
	 * @param webview
	 */
	protected void showZixunList(WebView webview) {
		// 显示列表内容
		webview.loadDataWithBaseURL("", getZixunList(), "text/html", "utf-8", null);
	}
	
	/**
	 * 显示资讯列表内容
	 * @param webview
	 */
	protected void showZixunContents(WebView webview, String content, String from, String times) {
		if(tv_zixunTitle != null) {
			// currentZixunIdx must be a valid index into titles here; a folder choice leaves it at
			// -1.
			Logger.getLogger().d("Zixun", String.format("资讯标题:%s|end", currentZixuns.titles[currentZixunIdx]));
			tv_zixunTitle.setText(currentZixuns.titles[currentZixunIdx]);
		}
		if(tv_zixunSubTitle != null) {
			Logger.getLogger().d("Zixun", String.format("资讯子标题:%s %s", from, times));
			tv_zixunSubTitle.setText(String.format("%s %s", from, times));
		}
		webview.loadDataWithBaseURL("", getZixunContents(content, from, times), "text/html", "utf-8", null);
	}
	
	/**
	 * 资讯列表
	 * @return
	 */
	protected String getZixunList() {
		
		// With no entries a message is shown and null is returned instead of HTML.
		if(currentZixuns == null || currentZixuns.count == 0) {
			SysInfo.showMessage(this, "暂无数据");
			return null;
		}
		
		// The title bar is hidden on the list and shown again on the content page.
		if(ll_zixunTitileBar != null) ll_zixunTitileBar.setVisibility(View.GONE);
		
		final StringBuffer html = new StringBuffer();
		
		html.append("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\" \"http://www.w3.org/TR/html4/loose.dtd\">" +
				"<html http-equiv='Content-Type' content='text/html; charset=UTF-8'>" +
				"<head>"
		);
		html.append("<link rel=\"stylesheet\" href=\"file:///android_asset/css/main.css\">" +
				"</head>");
		html.append("<body>");
		
		boolean hasUlBengin = false;
		boolean hasUlEnd = false;
		// The level of the first entry picks the outer wrapper class: level 0 gives "information",
		// any other level gives "information-list".
		short level  = currentZixuns.levels[0];

		if (level == 0) {
			// 第一级
			html.append("<div class=\"information\"><div class=\"infor_content\">");
		} else {
			// 第二级
			html.append("<div class=\"information-list\"><div class=\"content\">");
		}
		
		// 输出条目
		for (int i = 0; i < currentZixuns.count; i++) {
			if(currentZixuns.levels[i] == 0) {
				// ==================第一级标题====================/
				html.append(String.format("<a href=\"http://%s\">", i));
				html.append(String.format("<div class=\"title\"><div class=\"divH2\">%s</div>", htmlText(currentZixuns.titles[i])));
				html.append("<div class=\"divImg\"><img src=\"file:///android_asset/images/arrows.png\"/></div>");
				html.append("</div></a>");
			}
			// All entries with a non-zero level go into one <ul> opened at the first such entry;
			// for levels [0,1,1] this gives one title row followed by <ul> with two <li> items.
			if(currentZixuns.levels[i] != 0) {
				// 子目录非0级，则有二次列表
				if(hasUlBengin==false) {
					// 起始NL列表标识
					html.append("<ul>");
					hasUlBengin = true;
				}
				// 输出每个条标项
				html.append(String.format("<li><a href=\"http://%s\">", i));
				html.append(String.format("<div class=\"ctitle\">%s</div>", htmlText(currentZixuns.titles[i])));
				html.append("</a></li>");
			}
		}
		
		// The list is closed only if it was opened.
		if(hasUlEnd==false && hasUlBengin){
			html.append("</ul>");
		}
			
		// Closes the two divs opened by the level choice above.
		html.append("</div></div></body></html>");

		return html.toString();
	}
	
	/**
	 * 资讯内容
	 * @return
	 */
	protected String getZixunContents(String content, String from, String times) {
		
		// Empty content shows a message and returns null.
		if(StringUtils.isEmpty(content)) {
			SysInfo.showMessage(this, "暂无数据");
			return null;
		}
		
		if(ll_zixunTitileBar != null) {
			ll_zixunTitileBar.setVisibility(View.VISIBLE);
			if(tv_zixunTitle != null) tv_zixunTitle.setText(currentZixuns.titles[currentZixunIdx]);
			if(tv_zixunSubTitle != null) tv_zixunSubTitle.setText(String.format("%s %s", from, times));
		}
		
		
		final StringBuffer html = new StringBuffer();
		
		html.append("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\" \"http://www.w3.org/TR/html4/loose.dtd\">" +
				"<html http-equiv='Content-Type' content='text/html; charset=UTF-8'>" +
				"<head>"
		);
		html.append("<link rel=\"stylesheet\" href=\"file:///android_asset/css/main.css\">" +
				"</head>");
		html.append("<body><div class=\"information-detail\">");
		
		// The content is HTML-encoded first, then CRLF and then LF become <br />; because CRLF is
		// replaced first, its \r does not stay in the page.
		html.append("<div class=\"info-con\"><p>");
		
		// 资讯内容
		html.append(TextUtils.htmlEncode(content).replace("\r\n", "<br />").replace("\n", "<br />"));
		
		html.append("</p></div>");

		html.append("</div></body></html>");

		return html.toString();
	}
	
	private static String htmlText(String text) {
		// A null title shows up as the text "null", not as an empty row.
		return text == null ? "null" : TextUtils.htmlEncode(text);
	}
	
	/**
	 * 资讯列表
	 *
	 */
	private class ZixunListlistener extends UINetReceiveListener {
		
		public ZixunListlistener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			
			// A positive total replaces currentZixuns with the response arrays as they are; the
			// progress indicator is then hidden by onPageFinished after the list renders.
			XXHQLBProtocol hqlb = (XXHQLBProtocol)ptl;
			
			int count = hqlb.resp_dwTotalCount;
			if(count > 0) {
				
				// 缓存当前数据
				currentZixuns = null;
				currentZixuns = new ZixunCache();
				// The key comes from the request fields, so the cache records which list was asked
				// for.
				currentZixuns.resourceKey = hqlb.req_sResourceKey;
				currentZixuns.count = count;
				currentZixuns.titles = hqlb.resp_sResourceTitle_s;
				currentZixuns.keys = hqlb.resp_sResourceKey_s;
				currentZixuns.types = hqlb.resp_bResourceType_s;
				currentZixuns.levels = hqlb.resp_wListLevel_s;
				currentZixuns.times = hqlb.resp_sTime_s;
				
				showZixunList(wv);
			
			} else {
				hideNetReqDialog();
				SysInfo.showMessage(HomeZiXunActivity.this, "没有相关信息");
			}
		}

		/**
		 * 显示状态时取消网络等待条
		 */
		@Override
		protected void onShowStatus(int status, NetMsg msg) {
			// Any status report ends the wait, so the indicator does not stay up after a failed
			// request.
			super.onShowStatus(status, msg);
			hideNetReqDialog();
		}
	}
	
	private class ZixunContentListener extends UINetReceiveListener {
		
		public ZixunContentListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol aptl) {
			XXHQWBProtocol ptl = (XXHQWBProtocol)aptl;
			
			// Content is shown only when the total is non-zero and the text is not empty.
			if(ptl.resp_dwTotalCount != 0 && StringUtils.isEmpty(ptl.resp_sPartialContent) == false) {
				hideNetReqDialog();
				showZixunContents(wv, ptl.resp_sPartialContent, ptl.resp_from, ptl.resp_times);
			} else {
				SysInfo.showMessage(HomeZiXunActivity.this, "没有相关信息");
			}
		}
		
		/**
		 * 显示状态时取消网络等待条
		 */
		@Override
		protected void onShowStatus(int status, NetMsg msg) {
			super.onShowStatus(status, msg);
			hideNetReqDialog();
		}
	}
}
