/*
 * Shows either a list of entries or one entry's text in a WebView, loaded through two network
 * requests that share the current list (`currentZixuns`), the selected row (`currentZixunIdx`) and
 * a back-history stack. At start-up, `initBSWeb` requests a list or a content page, chosen from
 * the key and type held in `ViewParams.bundle`. A list response replaces `currentZixuns` and is
 * rendered as HTML whose links carry row indexes. A tapped link comes back through
 * `shouldOverrideUrlLoading`, which pushes the current list onto the history, then requests a
 * sub-list or the entry's content. `goBack` pops that history before leaving, the Last/Next
 * buttons step through the rows of the current list, and `onPause` clears cookies, the cache and
 * the stored key.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;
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

/**
 * 资讯Web页面
 */
public class AboutUsActivity extends KdsBaseActivity implements View.OnClickListener {
	private Button btn_Last;
	private Button btn_Next;
	private LinearLayout ll_zixunTitileBar;
	private TextView tv_zixunTitle,tv_zixunSubTitle;
	/**
	 * Index into the parallel arrays of `currentZixuns` for the entry on screen; set to -1 while a
	 * sub-list is being requested.
	 */
	private int currentZixunIdx;
	private ZixunCache currentZixuns;
	/**
	 * Newest-first stack of earlier lists, filled by `addZixunCache` and popped by `goBack` so
	 * going back re-renders without a network request.
	 */
	private LinkedList<ZixunCache> historyZixunList = new LinkedList<ZixunCache>();
	String[][] hqlistData;
	WebView wv;
	String resourcekey;
	/**
	 * True when the bundle's type is 1 (also the default), meaning the start key names a list
	 * rather than a content page.
	 */
	boolean isList=false;
	public AboutUsActivity() {
		modeID = KActivityMgr.ZIXUN_GYWM;
		setPanzhiMarqeeVisible(false);
	}
	@Override
	protected int getLayoutId() {
		return R.layout.zixun_webview;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		// The title view is inflated only once and reused on later calls, such as the one from
		// `onResume`.
		if (titleView == null) {
			LayoutInflater inflater = getLayoutInflater();
			titleView = inflater.inflate(R.layout.title_zixun, (ViewGroup) getWindow().getDecorView(), false);
			titleView.findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					NBSEventTraceEngine.onClickEventEnter(view, this);
					goBack();
					NBSEventTraceEngine.onClickEventExit();
				}
			});
			// The right button is hidden, so its search listener only fires if something else
			// makes it visible.
			titleView.findViewById(R.id.btn_right).setVisibility(View.GONE);
			titleView.findViewById(R.id.btn_right).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					NBSEventTraceEngine.onClickEventEnter(view, this);
					showSearchDiolog();
					NBSEventTraceEngine.onClickEventExit();
				}
			});
			TextView tv = (TextView) titleView.findViewById(R.id.tv_title);
			tv.setText("关于我们");
		}
		setTitleView(titleView);
		setBottomNavBarVisible(false);
	}

	@Override
	public void onClick(View view) {
		NBSEventTraceEngine.onClickEventEnter(view, this);
		// Nothing to step through without a loaded list, so clicks are ignored.
		if (currentZixuns == null || currentZixuns.count == 0) {
			NBSEventTraceEngine.onClickEventExit();
			return;
		}
		if (null != btn_Last && view.getId() == btn_Last.getId()) {
			// This stays in range because `showOrHideLastNextButton` disables Last at index 0 and
			// Next at `count - 1`; with `count` 3 and the index at 2, Next is already disabled.
			currentZixunIdx -= 1;
			// Type 1 marks a row that is itself a list, which hides both buttons; any other type
			// is fetched as content.
			if (currentZixuns.types[currentZixunIdx] == 1) {
				reqZixunList(currentZixuns.keys[currentZixunIdx]);
				showOrHideLastNextButton(true);
			} else {
				reqZixunContent(currentZixuns.keys[currentZixunIdx]);
				showOrHideLastNextButton(false);
			}
		} else if (null != btn_Next && view.getId() == btn_Next.getId()) {
			currentZixunIdx += 1;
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

	/**
	 * 是否显示上一条，下一条按钮
	 * 
	 * @param isListView
	 *            当前是否为资讯列表
	 */
	private void showOrHideLastNextButton(boolean isListView) {
		if (btn_Next != null && btn_Last != null) {
			// A list page or a missing list hides both buttons. Otherwise, each button is enabled
			// and skinned according to the index: index 0 of 5 disables Last and enables Next, and
			// index 4 of 5 does the reverse.
			if (isListView || currentZixuns == null) {
				btn_Next.setVisibility(View.GONE);
				btn_Last.setVisibility(View.GONE);
			} else {
				btn_Last.setVisibility(View.VISIBLE);
				btn_Next.setVisibility(View.VISIBLE);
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
	}

	@Override
	protected void onResume() {
		// Re-read on every resume because `onPause` sets `resourcekey` to null.
		resourcekey = ViewParams.bundle.getString("XX_RESOURCE_KEY");
		isList=ViewParams.bundle.getInt("XX_RESCOURCE_TYPE",1)==1?true:false;
		super.onResume();
		this.onInitTitle();
	}

	@Override
	protected void onInitContentView() {
		// The key and type are read before the views are set up because `initBSWeb`, at the end of
		// this method, uses them to choose the first request.
		resourcekey = ViewParams.bundle.getString("XX_RESOURCE_KEY");		
		isList=ViewParams.bundle.getInt("XX_RESCOURCE_TYPE",1)==1?true:false;
		super.onInitContentView();

		ll_zixunTitileBar = (LinearLayout) this.findViewById(R.id.ll_zixuntitilebar);
		tv_zixunTitle = (TextView) this.findViewById(R.id.tv_zixunTitile);
		tv_zixunSubTitle = (TextView) this.findViewById(R.id.tv_zixunSubTitle);
		btn_Last = (Button) this.findViewById(R.id.btn_last);
		btn_Next = (Button) this.findViewById(R.id.btn_next);
		btn_Last.setOnClickListener(this);
		btn_Next.setOnClickListener(this);

		this.initWeb();
		this.initBSWeb();

	}

	protected void initWeb() {
		wv = (WebView) this.findViewById(R.id.wv_zixun);
		wv.getSettings().setJavaScriptEnabled(true);
		wv.getSettings().setSupportZoom(true);
		wv.getSettings().setBuiltInZoomControls(true);
		// The second `setCacheMode` call replaces the first, so pages load with `LOAD_NO_CACHE`.
		wv.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		wv.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		wv.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
	}

	protected void initBSWeb() {
		wv.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String str) {				
				// Links built by getZixunList carry only the row index as href, so the URL parses
				// straight to an index. Any other URL is left to the WebView to load.
				int idx = NumberUtils.toInt(str, -1);
				// Links written by `getZixunList` have only a row index as their href, so any URL
				// that does not parse to a valid index is left to the WebView to load.
				if (currentZixuns == null || idx < 0 || idx >= currentZixuns.count) {
					return false;
				}
				// The current list is pushed before the request, because a list response
				// overwrites `currentZixuns`.
				addZixunCache();
				if (currentZixuns.types[idx] == 1) {
					// No row of the coming sub-list is selected yet.
					currentZixunIdx = -1;
					System.out.println("\n <<<<<<index>>>>>" + currentZixuns.keys[idx]);
					reqZixunList(currentZixuns.keys[idx]);
					showOrHideLastNextButton(true);
				} else {
					// The tapped row is kept as the index, so the content title and the Last/Next
					// buttons refer to it.
					currentZixunIdx = idx;
					reqZixunContent(currentZixuns.keys[idx]);
				}
				// Returning true stops the WebView from loading the index string as a URL.
				return true;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				// Each rendered page ends the progress dialog that a request opened.
				hideNetReqDialog();
				super.onPageFinished(view, url);
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				// The retry link points at the failing URL. That URL does not parse to an index,
				// so `shouldOverrideUrlLoading` returns false and the WebView reloads it.
				final String errorMsg = "<html http-equiv='Content-Type' content='text/html; charset=UTF-8'><title></title><body><br><br>  %s.....<br><br><a href='%s'>刷新重试</a></body></html>";
				String msg = String.format(errorMsg, Res.getString(R.string.err_net_timeout), escapeHtml(failingUrl));
				view.loadDataWithBaseURL(null, msg, "text/html", "utf-8", null);
				hideNetReqDialog();
				SysInfo.showMessage(AboutUsActivity.this, Res.getString(R.string.err_net_timeout));
			}
		});// End wv.setWebViewClient
		// The URL is only logged here; requests go through `reqZixunList` and `reqZixunContent`.
		String url = ServerConfig.news_url;
		Logger.getLogger().d("Zixun", String.format("股市资讯，url:%s", url));

		showNetReqDialog(AboutUsActivity.this);
		// With no start key, a list is requested under a fixed key.
		if (StringUtils.isEmpty(resourcekey)) {
			reqZixunList("SERVICES?");
		} else {
			if(isList)
				reqZixunList(resourcekey);
			else
				reqZixunContent(resourcekey);
		}
	}

	@Override
	public void goBack() {		
		// With an empty history, the start key is dropped from the shared bundle and the screen
		// closes. Otherwise, the newest saved list becomes current and is rendered from memory.
		if (historyZixunList.isEmpty()) {		

			ViewParams.bundle.remove("XX_RESOURCE_KEY");
			resourcekey = null;
			super.goBack();
		} else {
			currentZixuns = historyZixunList.poll();
			showZixunList(wv);// 展示本地缓存
			showOrHideLastNextButton(true);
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

	/*
	 * Web在后台，清除登录状态
	 * 
	 * @see android.app.Activity#onPause()
	 */
	@Override
	protected void onPause() {
		// Leaving the screen clears the title that `showZixunContents` reads from the bundle,
		// along with session and persistent cookies and the cache.
		ViewParams.bundle.putString("FROM_HOME_ZIXUN_TITLE", null);
		super.onPause();
		resourcekey = null;
		CookieManager cm = CookieManager.getInstance();
		cm.removeSessionCookie();
		cm.removeAllCookie();		
		ClearCache.clearCache(this);
		hideNetReqDialog();
	}

	/**
	 * 查询资讯列表
	 */
	protected void reqZixunList(String resourceKey) {
		// 请求HQLB
		showNetReqDialog(AboutUsActivity.this);
		// The reply arrives in `ZixunListlistener`, which replaces `currentZixuns` and renders the
		// list.
		XXReq.reqHqlb(resourceKey, SysConfigs.CPID, 1000, new ZixunListlistener(AboutUsActivity.this), NumberUtils.toInt(Res.getString(R.string.zixun_list_cmd_3001)));
	}

	/**
	 * 获取资讯内容
	 * 
	 * @param resourceKey
	 *            资讯ID
	 */
	protected void reqZixunContent(String resourceKey) {
		// 请求HQWB
		showNetReqDialog(AboutUsActivity.this);
		// The reply arrives in `ZixunContentListener`, which renders the text through
		// `showZixunContents`.
		XXReq.reqHqwb(resourceKey, SysConfigs.CPID, 10000, new ZixunContentListener(AboutUsActivity.this), 1);
	}

	/**
	 * 添加至历史列表
	 */
	private void addZixunCache() {
		if (currentZixuns != null) {
			// The field is set when it is declared, so this branch creates a list only if it was
			// nulled. The new list is then filled without the duplicate check.
			if (historyZixunList == null) {
				historyZixunList = new LinkedList<ZixunCache>();
			} else {
				// If the newest history entry has the same `resourceKey` as the current list,
				// nothing is pushed, so tapping repeatedly within one list stores it once.
				if (!historyZixunList.isEmpty()) {
					ZixunCache tmp = historyZixunList.getFirst();
					if (tmp != null && tmp.resourceKey.equals(currentZixuns.resourceKey)) {
						return;// 不添加重复数据
					}
				}
			}
			historyZixunList.addFirst(currentZixuns);
		}
	}

	/**
	 * 显示资讯列表
	 * @param webview
	 */
	protected void showZixunList(WebView webview) {
		webview.loadDataWithBaseURL("", this.getZixunList(), "text/html", "utf-8", null);
	}

	/*
	 * 显示资讯内容
	 */
	protected void showZixunContents(WebView webview, String content, String from, String times) {
		// A title from the bundle is shown first, then replaced by the selected row's title
		// whenever a list with titles is loaded.
		if(!StringUtils.isEmpty(ViewParams.bundle.getString("FROM_HOME_ZIXUN_TITLE")) && tv_zixunTitle != null){
			tv_zixunTitle.setText(ViewParams.bundle.getString("FROM_HOME_ZIXUN_TITLE"));
		}
		if(tv_zixunTitle != null && currentZixuns != null && currentZixuns.titles != null){
			tv_zixunTitle.setText(currentZixuns.titles[currentZixunIdx]);
		}
		if(tv_zixunSubTitle != null){
			tv_zixunSubTitle.setText(String.format("%s %s", from, times));
		}
		webview.loadDataWithBaseURL("", this.getZixunContents(content, from, times), "text/html", "utf-8", null);
	}

	/**
	 * 资讯列表的html 页面内容
	 * @return
	 */
	protected String getZixunList() {
		// An empty list shows a message and returns null, which is then passed on to the WebView.
		if (currentZixuns == null || currentZixuns.count == 0) {
			SysInfo.showMessage(this, "暂无数据");
			return null;
		}

		if (ll_zixunTitileBar != null) {
			ll_zixunTitileBar.setVisibility(View.GONE);
		}

		StringBuffer str = new StringBuffer();
		str.append("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\" \"http://www.w3.org/TR/html4/loose.dtd\">" +
				"<html http-equiv='Content-Type' content='text/html; charset=UTF-8'><head>");
		str.append("<link rel=\"stylesheet\" href=\"file:///android_asset/css/main.css\"></head>");
		str.append("<body>");
		boolean hasUlBengin = false;
		boolean hasUlEnd = false;
		// The level of the first row alone chooses the outer wrapper classes.
		short level = currentZixuns.levels[0];
		if (level == 0) {
			str.append("<div class=\"information\"><div class=\"infor_content\">");
		} else {
			str.append("<div class=\"information-list\"><div class=\"content\">");
		}
		for (int i = 0; i < currentZixuns.count; i++) {
			// Level-0 rows become heading links, and other rows become items of a single `<ul>`
			// opened on the first pass. For levels [0,1,1], row 0 is a heading followed by `<ul>`,
			// and rows 1 and 2 become `<li>` links.
			if (currentZixuns.levels[i] == 0) {
				// The href is the bare row index, which `shouldOverrideUrlLoading` parses back.
				str.append(String.format("<a href=\"%s\">", i));
				str.append(String.format("<div class=\"title\"><div class=\"divH2\">%s</div>", escapeHtml(currentZixuns.titles[i])));
				str.append("<div class=\"divImg\"><img src=\"file:///android_asset/images/arrows.png\"/></div>");
				str.append("</div></a>");
			}
			if (!hasUlBengin) {
				str.append("<ul>");
				hasUlBengin = true;
			}
			if (currentZixuns.levels[i] != 0) {
				str.append(String.format("<li><a href=\"%s\">", i));
				str.append(String.format("<div class=\"ctitle\">%s</div>", escapeHtml(currentZixuns.titles[i])));
				str.append("</a></li>");
			}

		}
		if (!hasUlEnd) {
			if (hasUlBengin) {
				str.append("</ul>");
			}
		}

		str.append("</div></div></body></html>");

		System.out.println(str.toString());
		return str.toString();
	}

	/**
	 * Null passes through unchanged; other text has its HTML special characters encoded.
	 */
	private static String escapeHtml(String text) {
		return text == null ? null : TextUtils.htmlEncode(text);
	}

	/**
	 * 资讯内容的html 页面内容
	 * @param content
	 * @param from
	 * @param times
	 * @return
	 */
	protected String getZixunContents(String content, String from, String times) {
		// A content page shows the Last/Next buttons, set according to `currentZixunIdx`.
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

		StringBuffer str = new StringBuffer();
		str.append("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\" \"http://www.w3.org/TR/html4/loose.dtd\">" +
				"<html http-equiv='Content-Type' content='text/html; charset=UTF-8'><head>");
		str.append("<link rel=\"stylesheet\" href=\"file:///android_asset/css/main.css\"></head>");
		str.append("<body><div class=\"information-detail\">");
		str.append("<div class=\"info-con\"><p>");
		// `\r\n` is replaced first so a CRLF pair becomes one break with no stray carriage return
		// left behind.
		str.append(content.replace("\r\n", "<br />").replace("\n", "<br />"));
		str.append("</p></div>");
		str.append("</div></body></html>");

		System.out.println(str.toString());
		return str.toString();
	}

	@Override
	protected void setMoreItems() {
		// The labels and icons are parallel arrays; their order matches the positions handled in
		// `setMorePopWindowItemListener`.
		String[] tvs = new String[] { "最近浏览", "涨跌排行", "综合排名", "设置" };
		int[] ivs = new int[] { R.drawable.more_navi_item_zjll, R.drawable.more_navi_item_zdph, R.drawable.more_navi_item_zhpm, R.drawable.more_navi_item_shezhi };

		MoreNavigationControl.getInstance().setItems(tvs, ivs);
	}

	@Override
	protected void setMorePopWindowItemListener(final MoreNavigationPopupWindow popWindow) {
		popWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				NBSEventTraceEngine.onItemClickEnter(view, position, this);
				popWindow.dismiss();
				// Each position matches the index of its label in `setMoreItems`.
				if (position == 0) { //最近浏览
					goTo(KActivityMgr.HQ_NEW_BROWSE, null, -1, false);
				} else if (position == 1) {//涨跌排行
					DialogMgr.showShiChangDialog(AboutUsActivity.this, currentSubTabView);
				} else if (position == 2) { //综合排名
					goTo(KActivityMgr.HQ_PAIMING_SHANG_A, null, -1, false);
				} else if (position == 3) { //设置
					goTo(KActivityMgr.HOME_SETTING, null, -1, false);	//跳转至设置界面
				}
				NBSEventTraceEngine.onItemClickExit(view, position);
			}
		});
	}
	
	/**
	 * 资讯内容接口回调
	 */
	private class ZixunContentListener extends UINetReceiveListener {
		public ZixunContentListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol protocol) {
			XXHQWBProtocol ptl = (XXHQWBProtocol) protocol;
			// A zero count or empty text ends the dialog here, since no page load will follow to
			// hide it.
			if (ptl.resp_dwTotalCount == 0 || StringUtils.isEmpty(ptl.resp_sPartialContent)) {
				hideNetReqDialog();
				SysInfo.showMessage(AboutUsActivity.this, "没有相关信息");
			} else {
				showZixunContents(wv, ptl.resp_sPartialContent, ptl.resp_from, ptl.resp_times);
			}
		}
	}
	private class ZixunListlistener extends UINetReceiveListener {
		public ZixunListlistener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			XXHQLBProtocol hqlb = (XXHQLBProtocol) ptl;
			int count = hqlb.resp_dwTotalCount;
			// Only a non-empty response replaces the current list; otherwise, the previous list
			// and index stay in place.
			if (count > 0) {
				currentZixuns = null;
				currentZixuns = new ZixunCache();
				// The request key becomes the list's identity, which `addZixunCache` compares to
				// skip duplicate history entries.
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
				SysInfo.showMessage(AboutUsActivity.this, "没有相关信息");
			}
		}
	}

	

}
