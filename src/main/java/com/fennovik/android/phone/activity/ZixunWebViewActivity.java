package com.fennovik.android.phone.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.XXReq;
import com.fennovik.android.phone.popupwindow.MoreNavigationPopupWindow;
import com.fennovik.android.phone.utils.ClearCache;
import com.fennovik.android.phone.viewcontrol.MoreNavigationControl;
import com.fennovik.android.phone.viewcontrol.ZixunCache;
import com.fennovik.common.android.base.Res;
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

public class ZixunWebViewActivity extends KdsBaseActivity implements View.OnClickListener {
	/**
	 * List most recently received; replaced by a new ZixunCache on every non-empty list response
	 * and restored from history by goBack.
	 */
	private ZixunCache currentZixuns;
	/**
	 * Index into currentZixuns arrays of the article being shown; set to -1 while a child list is
	 * requested from a link.
	 */
	private int currentZixunIdx;
	/**
	 * Stack of parent lists, newest at the head: addZixunCache uses addFirst and goBack uses poll.
	 */
	private LinkedList<ZixunCache> historyZixunList = new LinkedList<ZixunCache>();
	private LinearLayout ll_zixunTitileBar;
	private Button btn_Last;
	private Button btn_Next;

	private TextView tv_zixunTitle;
	private TextView tv_zixunSubTitle;
	String resourcekey;
	/**
	 * Defaults to true because a missing XX_RESCOURCE_TYPE reads as 1, which means list.
	 */
	boolean isList = false;

	public ZixunWebViewActivity() {
		modeID = KActivityMgr.ZIXUN_WEB;
		setPanzhiMarqeeVisible(false);
	}

	@Override

	protected int getLayoutId() {
		return R.layout.zixun_webview;
	}
	
	/********************************************** 系统回调方法 ***********************************************/
	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		// The title bar is inflated only on the first call; onResume calls this again, and later
		// calls just reattach the existing view.
		if (titleView == null) {
			
			LayoutInflater inflater = getLayoutInflater();
			// attachToRoot is false so the decor view only supplies layout params and the view is
			// not added to it here.
			View titleLayout = inflater.inflate(R.layout.title_zixun,(ViewGroup)getWindow().getDecorView(),false);
			this.titleView = titleLayout;
			
			titleLayout.findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					NBSEventTraceEngine.onClickEventEnter(v, this);
					goBack();
					NBSEventTraceEngine.onClickEventExit();
				}
			});
			titleLayout.findViewById(R.id.btn_right).setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					NBSEventTraceEngine.onClickEventEnter(v, this);
					showSearchDiolog();
					NBSEventTraceEngine.onClickEventExit();
				}
			});
			TextView titleText = (TextView) titleLayout.findViewById(R.id.tv_title);
			String tempTitle = Res.getString(R.string.title_zxzx);
			titleText.setText(tempTitle);
		} 
		this.setTitleView(titleView);
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// 当未查询资讯列表时，不进行操纵
		if (currentZixuns == null || currentZixuns.count == 0) {
			NBSEventTraceEngine.onClickEventExit();
			return;
		}

		// 上一个是列表
		if (btn_Last != null && v.getId() == btn_Last.getId()) {
			// Steps back one entry, for example from index 3 to 2; a type-1 entry is requested as
			// a list and hides the buttons, any other type as an article.
			currentZixunIdx--;
			if (currentZixuns.types[currentZixunIdx] == 1) {
				reqZixunList(currentZixuns.keys[currentZixunIdx]);
				showOrHideLastNextButton(true);
			} else {
				reqZixunContent(currentZixuns.keys[currentZixunIdx]);
				showOrHideLastNextButton(false);
			}
		} else if (btn_Next != null && v.getId() == btn_Next.getId()) {
			currentZixunIdx++;
			if (currentZixuns.types[currentZixunIdx] == 1) {
				reqZixunList(currentZixuns.keys[currentZixunIdx]);
				showOrHideLastNextButton(true);
			} else {
				reqZixunContent(currentZixuns.keys[currentZixunIdx]);
				showOrHideLastNextButton(false);
			}
		}
	 NBSEventTraceEngine.onClickEventExit();
	}

	// 显示隐藏前后按钮
	// isListView true 表示当前列表内容页面
	private void showOrHideLastNextButton(boolean isListView) {
		// The buttons are null until onInitContentView has found them.
		if (btn_Next == null || btn_Last == null) {
			return;
		}
		if (isListView || currentZixuns == null) {
			btn_Next.setVisibility(View.GONE);
			btn_Last.setVisibility(View.GONE);
		} else {
			btn_Last.setVisibility(View.VISIBLE);
			btn_Next.setVisibility(View.VISIBLE);
			// With count 5, index 0 disables Last, index 4 disables Next, and index 2 enables
			// both.
			if (currentZixunIdx <= 0) {
				btn_Last.setBackgroundDrawable(Res.getDrawable(R.drawable.can_left_n));
				btn_Last.setEnabled(false);
			} else {
				btn_Last.setBackgroundDrawable(Res.getDrawable(R.drawable.can_left_y));
				btn_Last.setEnabled(true);
			}

			if (currentZixunIdx >= currentZixuns.count - 1) {
				btn_Next.setBackgroundDrawable(Res.getDrawable(R.drawable.can_right_n));
				btn_Next.setEnabled(false);
			} else {
				btn_Next.setBackgroundDrawable(Res.getDrawable(R.drawable.can_right_y));
				btn_Next.setEnabled(true);
			}
		}
	}

	@Override
	protected void onResume() {
		// Re-read before super.onResume so the fields match the bundle the next screen was opened
		// with.
		resourcekey = ViewParams.bundle.getString("XX_RESOURCE_KEY");
		isList = (ViewParams.bundle.getInt("XX_RESCOURCE_TYPE", 1) == 1) ? true : false;
		super.onResume();
		onInitTitle();
	}

	@Override
	protected void onInitContentView() {
		// initBSWeb below uses these two values to choose the first request.
		resourcekey = ViewParams.bundle.getString("XX_RESOURCE_KEY");
		isList = (ViewParams.bundle.getInt("XX_RESCOURCE_TYPE", 1) == 1) ? true : false;
		// 继承父类的contentview
		super.onInitContentView();

		ll_zixunTitileBar = (LinearLayout) super.findViewById(R.id.ll_zixuntitilebar);
		tv_zixunTitle = (TextView) super.findViewById(R.id.tv_zixunTitile);
		tv_zixunSubTitle = (TextView) super.findViewById(R.id.tv_zixunSubTitle);
		btn_Last = (Button) super.findViewById(R.id.btn_last);
		btn_Next = (Button) super.findViewById(R.id.btn_next);
		btn_Last.setOnClickListener(this);
		btn_Next.setOnClickListener(this);
		initWeb();
		initBSWeb();
	}

	/********************************************** 本地方法 ***********************************************/
	protected void initWeb() {
		wv = (WebView) findViewById(R.id.wv_zixun);
		// 支持JavaScript
		wv.getSettings().setJavaScriptEnabled(true);
		wv.getSettings().setSupportZoom(true);
		wv.getSettings().setBuiltInZoomControls(true);
		wv.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		// This second call replaces the mode set on the line before, so pages load without the
		// cache.
		wv.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		wv.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
	}

	String[][] hqlistData;
	WebView wv;
	protected void initBSWeb() {
		wv.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {

				// true 表示公网 ，反之采用短连接
				if (SysConfigs.isSupportWebZixun() && Res.getBoolean(R.bool.supprot_zixun_bs)) {
					view.loadUrl(url);
					showNetReqDialog(ZixunWebViewActivity.this);
				} else {
					// 链接形如 http://<序号>，取出列表中的序号
					url = url.replaceAll("http://", "");
					url = url.replaceAll("/", "");
					int pos = url.lastIndexOf(".") + 1;
					String hqindex = pos > 0 ? url.substring(pos) : url;
					int idx = NumberUtils.toInt(hqindex, -1);
					// Any other URL is left to the WebView to load.
					if (currentZixuns == null || idx < 0 || idx >= currentZixuns.count) {
						return false;
					}
					// The current list is saved before a response replaces it, so goBack can
					// return to it.
					addZixunCache();

					// 列表
					if (currentZixuns.types[idx] == 1) {
						// Index -1 marks that no article is selected while the child list loads.
						currentZixunIdx = -1;

						System.out.println("\n <<<<<<index>>>>>" + currentZixuns.keys[idx]);
						reqZixunList(currentZixuns.keys[idx]);
						showOrHideLastNextButton(true);
					}
					// 正文
					else {
						// Keeping the index lets the title and the previous/next buttons follow
						// this article.
						currentZixunIdx = idx;
						reqZixunContent(currentZixuns.keys[currentZixunIdx]);
					}
				}
				// Returning true stops the WebView from navigating itself; the request above is
				// what changes the page.
				return true;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				// Closes the progress dialog opened by a request or by loadUrl once a page has
				// rendered.
				hideNetReqDialog();
				super.onPageFinished(view, url);
			};

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				// The error page links back to failingUrl, so tapping "refresh" goes through
				// shouldOverrideUrlLoading again.
				String msg = "<html http-equiv='Content-Type' content='text/html; charset=UTF-8'><title></title>"
						+ "<body><br><br>  %s.....<br><br><a href='%s'>刷新重试</a></body></html>";
				msg = String.format(msg, Res.getString(R.string.err_net_timeout), failingUrl);
				view.loadDataWithBaseURL(null, msg, "text/html", "utf-8", null);
				hideNetReqDialog();
				SysInfo.showMessage(ZixunWebViewActivity.this, Res.getString(R.string.err_net_timeout));
			}

		});
		String url = ServerConfig.news_url;
		Logger.getLogger().d("Zixun", String.format("资讯中心url=%s", url));
		// In web mode an empty server URL cannot be shown, so a dialog offers only a return that
		// leaves the screen.
		if (SysConfigs.isSupportWebZixun() && StringUtils.isEmpty(url)) {
			showDialog("温馨提示", "服务器暂不支持此功能", "返回", null, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					goBack();
				}
			}, null);
		} else {
			Logger.getLogger().d("Zixun", String.format("股市资讯，url:%s", url));
			showNetReqDialog(this);

			// In protocol mode, no resource key starts from the root list "NEWS?", otherwise
			// isList decides between a list and an article request.
			if (SysConfigs.isSupportWebZixun() && Res.getBoolean(R.bool.supprot_zixun_bs)) {
				wv.loadUrl(url);
			} else {
				if (StringUtils.isEmpty(resourcekey)) {
					reqZixunList("NEWS?");
				} else {
					if (isList) {
						reqZixunList(resourcekey);
					} else {
						reqZixunContent(resourcekey);
					}
				}
			}
		}
	}

	private class ZixunListlistener extends UINetReceiveListener {

		public ZixunListlistener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			// Responses that arrive after the screen started finishing are dropped.
			if (activity.isFinishing())
				return;
			XXHQLBProtocol hqlb = (XXHQLBProtocol) ptl;
			int count = hqlb.resp_dwTotalCount;
			// A count of 0 keeps the previous list and only shows "no related information".
			if (count > 0) {
				currentZixuns = null;
				currentZixuns = new ZixunCache();
				currentZixuns.resourceKey = hqlb.req_sResourceKey;
				
				currentZixuns.count = count;
				currentZixuns.titles = hqlb.resp_sResourceTitle_s;
				currentZixuns.keys = hqlb.resp_sResourceKey_s;
				currentZixuns.types = hqlb.resp_bResourceType_s;
				currentZixuns.levels = hqlb.resp_wListLevel_s;
				currentZixuns.times = hqlb.resp_sTime_s;
				// The dialog stays up until onPageFinished fires for the loaded HTML.
				showZixunList(wv);
			} else {
				hideNetReqDialog();
				SysInfo.showMessage(ZixunWebViewActivity.this, "没有相关信息");
			}
		}

		@Override
		protected void onShowStatus(int status, NetMsg msg) {
			super.onShowStatus(status, msg);
			// Any status report from the network layer also ends the wait dialog.
			hideNetReqDialog();
		}
	}

	protected void reqZixunList(String resourceKey) {
		showNetReqDialog(this);
		// The command number comes from a string resource parsed as an integer.
		XXReq.reqHqlb(resourceKey, SysConfigs.CPID, 1000, new ZixunListlistener(ZixunWebViewActivity.this),
				NumberUtils.toInt(Res.getString(R.string.zixun_list_cmd_3001)));
	}

	protected void reqZixunContent(String resourceKey) {
		showNetReqDialog(this);
		XXReq.reqHqwb(resourceKey, SysConfigs.CPID, 10000, new ZixunContentListener(this), 1);
	}

	private class ZixunContentListener extends UINetReceiveListener {

		public ZixunContentListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol aptl) {
			XXHQWBProtocol ptl = (XXHQWBProtocol) aptl;
			// Either a zero total or empty content is treated as no data, and nothing is rendered.
			if (ptl.resp_dwTotalCount == 0 || StringUtils.isEmpty(ptl.resp_sPartialContent)) {
				hideNetReqDialog();
				SysInfo.showMessage(ZixunWebViewActivity.this, "没有相关信息");
				return;
			} else {
				Logger.getLogger().d("Zixun", String.format("下发资讯>>\n>>from:%s\n>>time:%s>>内容:%s", ptl.resp_from, ptl.resp_times, ptl.resp_sPartialContent));
				showZixunContents(wv, ptl.resp_sPartialContent, ptl.resp_from, ptl.resp_times);
			}
		}

		@Override
		protected void onShowStatus(int status, NetMsg msg) {
			super.onShowStatus(status, msg);
			hideNetReqDialog();
		}

	}

	protected void showZixunList(WebView webview) {
		webview.loadDataWithBaseURL("", getZixunList(), "text/html", "utf-8", null);
	}

	protected void showZixunContents(WebView webview, String content, String from, String times) {
		// The title passed from the home screen is shown first, and is overwritten below when a
		// list title exists for currentZixunIdx.
		if (!StringUtils.isEmpty(ViewParams.bundle.getString("FROM_HOME_ZIXUN_TITLE")) && tv_zixunTitle != null) {
			Logger.getLogger().d("Zixun", String.format("资讯标题2:%s|end", ViewParams.bundle.getString("FROM_HOME_ZIXUN_TITLE")));
			tv_zixunTitle.setText(ViewParams.bundle.getString("FROM_HOME_ZIXUN_TITLE"));
		}
		if (tv_zixunTitle != null && currentZixuns != null && currentZixuns.titles != null) {
			Logger.getLogger().d("Zixun", String.format("资讯标题2:%s|end", currentZixuns.titles[currentZixunIdx]));
			tv_zixunTitle.setText(currentZixuns.titles[currentZixunIdx]);
		}
		if (tv_zixunSubTitle != null) {
			Logger.getLogger().d("Zixun", String.format("资讯子标题:%s %s", from, times));
			tv_zixunSubTitle.setText(String.format("%s %s", from, times));
		}
		// The title and subtitle are set again inside getZixunContents, which also shows the title
		// bar and updates the buttons.
		webview.loadDataWithBaseURL("", getZixunContents(content, from, times), "text/html", "utf-8", null);
	}

	protected String getZixunList() {
		if (currentZixuns == null || currentZixuns.count == 0) {
			SysInfo.showMessage(this, "暂无数据");
			return null;
		}
		// Lists hide the article title bar; getZixunContents shows it again.
		if (ll_zixunTitileBar != null) {
			ll_zixunTitileBar.setVisibility(View.GONE);
		}
		StringBuffer html = new StringBuffer();

		html.append("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\" \"http://www.w3.org/TR/html4/loose.dtd\">"
				+ "<html http-equiv='Content-Type' content='text/html; charset=UTF-8'><head>");
		html.append("<link rel=\"stylesheet\" href=\"file:///android_asset/css/main.css\"></head>");
		html.append("<body>");
		boolean hasUlBengin = false, hasUlEnd = false;
		// The first entry's level alone picks the wrapper class: level 0 gives the sectioned
		// layout, others the plain list layout.
		short level = currentZixuns.levels[0];
		if (level == 0) {
			html.append("<div class=\"information\"><div class=\"infor_content\">");
		} else {
			html.append("<div class=\"information-list\"><div class=\"content\">");
		}
		for (int i = 0; i < currentZixuns.count; i++) {
			if (currentZixuns.levels[i] == 0) {
				html.append(String.format("<a href=\"http://%s\">", i));
				// Titles are HTML-escaped so markup inside a title shows as text.
				html.append(String.format("<div class=\"title\"><div class=\"divH2\">%s</div>", htmlText(currentZixuns.titles[i])));
				html.append("<div class=\"divImg\"><img src=\"file:///android_asset/images/arrows.png\"/></div>");
				html.append("</div></a>");
			}

			// The <ul> is opened once, right after the first entry's header, if it has one, and
			// closed once after the loop.
			if (!hasUlBengin) {
				html.append("<ul>");
				hasUlBengin = true;
			}

			if (currentZixuns.levels[i] != 0) {
				html.append(String.format("<li><a href=\"http://%s\">", i));
				html.append(String.format("<div class=\"ctitle\">%s</div>", htmlText(currentZixuns.titles[i])));
				html.append("</a></li>");
			}
		}

		if (!hasUlEnd && hasUlBengin) {
			html.append("</ul>");
		}

		html.append("</div></div></body></html>");

		System.out.println(html.toString());

		return html.toString();
	}

	protected String getZixunContents(String content, String from, String times) {
		// Shows and sets the previous/next buttons for currentZixunIdx before the content is
		// checked.
		showOrHideLastNextButton(false);
		if (StringUtils.isEmpty(content)) {
			SysInfo.showMessage(this, "暂无数据");
			return null;
		}
		if (ll_zixunTitileBar != null) {
			ll_zixunTitileBar.setVisibility(View.VISIBLE);
			if (tv_zixunTitle != null && currentZixuns != null) {
				tv_zixunTitle.setText(currentZixuns.titles[currentZixunIdx]);
			}
			if (tv_zixunSubTitle != null) {
				tv_zixunSubTitle.setText(String.format("%s %s", from, times));
			}
		}
		StringBuffer html = new StringBuffer();
		html.append("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\" \"http://www.w3.org/TR/html4/loose.dtd\">"
				+ "<html http-equiv='Content-Type' content='text/html; charset=UTF-8'><head>");
		html.append("<link rel=\"stylesheet\" href=\"file:///android_asset/css/main.css\"></head>");
		html.append("<body><div class=\"information-detail\">");
		html.append("<div class=\"info-con\"><p>");
		// Escaping runs before the <br /> tags are inserted so they are not escaped; "\r\n" is
		// replaced first so "a\r\nb" gives one break, "a<br />b".
		html.append(htmlText(content).replace("\r\n", "<br />").replace("\n", "<br />"));
		html.append("</p></div>");
		html.append("</div></body></html>");
		return html.toString();
	}

	private static String htmlText(String text) {
		return text == null ? null : TextUtils.htmlEncode(text);
	}

	/**
	 * more navigation popup window items
	 */
	@Override
	protected void setMoreItems() {
		// The order of these items matches the positions 0 to 3 handled in the item listener.
		String[] tvs = { "最近浏览", "涨跌排行", "综合排名", "设置" };
		int[] ivs = { R.drawable.more_navi_item_zjll, R.drawable.more_navi_item_zdph, R.drawable.more_navi_item_zhpm, R.drawable.more_navi_item_shezhi };
		MoreNavigationControl.getInstance().setItems(tvs, ivs);
	}

	@Override
	protected void setMorePopWindowItemListener(final MoreNavigationPopupWindow popWindow) {
		popWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> view, View itemView, int i, long l) {
				NBSEventTraceEngine.onItemClickEnter(itemView, i, this);
				popWindow.dismiss();
				if (i == 0) {
					goTo(KActivityMgr.HQ_NEW_BROWSE, null, -1, false);
				} else if (i == 1) {
					// Opens the market picker dialog for the current sub-tab view.
					DialogMgr.showShiChangDialog(ZixunWebViewActivity.this, currentSubTabView);
				} else if (i == 2) {
					goTo(KActivityMgr.HQ_PAIMING_SHANG_A, null, -1, false);
				} else if (i == 3) {
					goTo(KActivityMgr.HOME_SETTING, null, -1, false);
				}
				
				NBSEventTraceEngine.onItemClickExit(itemView, i);
			}
		});
	}

	@Override
	public void goBack() {
		// Web mode steps back through the WebView's own history; protocol mode uses
		// historyZixunList.
		if (SysConfigs.isSupportWebZixun() && Res.getBoolean(R.bool.supprot_zixun_bs)) {
			if (wv.canGoBack()) {
				wv.goBack();
			} else {
				super.goBack();
			}
		} else {
			if (historyZixunList.isEmpty()) {
				// Removing the key means the next visit starts from the root list instead of the
				// last resource.
				ViewParams.bundle.remove("XX_RESOURCE_KEY");
				resourcekey = null;
				super.goBack();
			} else {
				// poll takes the head, which is the most recently saved parent list.
				currentZixuns = historyZixunList.poll();
				showZixunList(wv);
				showOrHideLastNextButton(true);
			}
			
		}
	}

	@Override
	public String toString() {
		return "ZixunWebViewActivity";
	}

	@Override
	public boolean isEnableFastTrade() {
		return false;
	}

	/*************************************
	 * 添加缓存 一般在切换资讯列表的时候激活该方法，将上一级的资讯列表展示内容缓存在ZixunCache对象里
	 ****************************************************/
	private void addZixunCache() {

		// A null current list saves nothing; otherwise it is pushed unless its resourceKey equals
		// the key at the head.
		if (currentZixuns != null) {
			if (historyZixunList == null) {
				historyZixunList = new LinkedList<ZixunCache>();
			} else if (!historyZixunList.isEmpty()) {
				// 防止重复加历史
				ZixunCache tmp = historyZixunList.getFirst();
				if (tmp != null && tmp.resourceKey.equals(currentZixuns.resourceKey)) {
					return;
				}
			}
			historyZixunList.addFirst(currentZixuns);
		}
	}

	@Override
	protected void onPause() {
		// Clearing the home title keeps a later article from showing it.
		ViewParams.bundle.putString("FROM_HOME_ZIXUN_TITLE", null);
		super.onPause();
		resourcekey = null;
		// Session and persistent cookies, then the app cache, are cleared on every pause, so a
		// resumed page loads fresh.
		CookieManager cm = CookieManager.getInstance();
		cm.removeSessionCookie();
		cm.removeAllCookie();
		ClearCache.clearCache(this);
		hideNetReqDialog();
	}
}
