/*
 * Shows a news list and its articles inside a WebView, building every page as HTML from protocol
 * responses. The key and type read from ViewParams.bundle pick the first request: a list or a
 * single article. A list response fills currentZixuns, and each rendered link's href is the item's
 * index. shouldOverrideUrlLoading reads that index back, pushes the current list onto
 * historyZixunList, and requests either a sub-list or an article. While an article is shown, the
 * previous/next buttons move currentZixunIdx through the same list, and goBack pops stored lists
 * before it leaves the activity.
 */
package com.fennovik.android.phone.sgb;

import android.app.Activity;
import android.content.DialogInterface;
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
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.jj.activity.FundBaseActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.XXReq;
import com.fennovik.android.phone.popupwindow.MoreNavigationPopupWindow;
import com.fennovik.android.phone.utils.ClearCache;
import com.fennovik.android.phone.viewcontrol.MoreNavigationControl;
import com.fennovik.android.phone.viewcontrol.ZixunCache;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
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
 * 资讯，内容以webview展示
 * 
 */
public class SGBZixunWebViewActivity extends FundBaseActivity implements
		View.OnClickListener {

	/**
	 * Previous/next buttons step through the items of currentZixuns while an article is shown;
	 * they are hidden on list pages.
	 */
	private Button btn_Last;
	private Button btn_Next;
	/**
	 * Stack of earlier lists with the newest first: addZixunCache pushes with addFirst and goBack
	 * takes from the front with poll.
	 */
	private LinkedList<ZixunCache> historyZixunList = new LinkedList<ZixunCache>();
	/**
	 * Position in the currentZixuns arrays of the article being shown; set to -1 when a link opens
	 * a sub-list.
	 */
	private int currentZixunIdx;
	/**
	 * Last list response; titles, keys, types, levels and times are parallel arrays with count
	 * entries, all read by the same index.
	 */
	private ZixunCache currentZixuns;
	private TextView tv_zixunTitle;
	private TextView tv_zixunSubTitle;
	private LinearLayout ll_zixunTitileBar;
	/**
	 * Key that decides what opens first; onPause clears it, and so does the final goBack.
	 */
	String resourcekey;
	WebView wv;
	/**
	 * True when the bundle type is 1, or when the type is absent, since the default is 1.
	 */
	boolean isList = false;

	public SGBZixunWebViewActivity() {
		modeID = KActivityMgr.ZIXUN_SHENGOUBAO_ZHIXUN;
		setPanzhiMarqeeVisible(false);
	}

	// 标题
	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		// This bundle title is also compared in initBSWeb to choose the default list.
		String titleNameString = ViewParams.bundle.getString("SGB_ZIXUN_TITLE");
		// The title layout is inflated once; later calls, such as the one from every onResume,
		// only reset its text.
		if (titleView == null) {
			LayoutInflater inflater = getLayoutInflater();
			View ll = inflater.inflate(
					R.layout.title_zixun,
					(ViewGroup) getWindow().getDecorView(), false);
			titleView = ll;
			View btn_back = ll.findViewById(R.id.btn_back);
			btn_back.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					NBSEventTraceEngine.onClickEventEnter(v, this);
					goBack();
					NBSEventTraceEngine.onClickEventExit();
				}
			});
			View btn_right = ll.findViewById(R.id.btn_right);
			btn_right.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					NBSEventTraceEngine.onClickEventEnter(v, this);
					onTitleRightButtonClick(v);
					NBSEventTraceEngine.onClickEventExit();
				}
			});
			TextView tv_title = (TextView) ll.findViewById(R.id.tv_title);
			tv_title.setText(titleNameString);
		}
		// The local tv_title above is scoped to the if block, so this line sets the tv_title
		// member inherited from the base class.
		tv_title.setText(titleNameString);
		setTitleView(titleView);
	}

	// 布局
	@Override
	protected int getLayoutId() {
		return R.layout.zixun_webview;
	}

	// 点击事件
	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// Without a loaded list the key and type arrays are absent, so the click is ignored.
		if (currentZixuns == null || currentZixuns.count == 0) {
			NBSEventTraceEngine.onClickEventExit();
			return;
		}

		if (btn_Last != null && v.getId() == btn_Last.getId()) {

			// Type 1 marks a list entry; any other type is an article. For example, at index 3
			// this moves to 2: if types[2] is 1, list keys[2] is requested and the buttons hide,
			// otherwise the article loads. The button is disabled at index 0, so the index does
			// not go negative.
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

	/**
	 * When count is 5: at index 0 Last is disabled, at index 4 Next is disabled, and at index 2
	 * both are enabled.
	 */
	private void showOrHideLastNextButton(boolean isListView) {
		if (btn_Next == null || btn_Last == null)
			return;

		if (isListView || currentZixuns == null) {

			btn_Next.setVisibility(View.GONE);
			btn_Last.setVisibility(View.GONE);

		} else {

			btn_Last.setVisibility(View.VISIBLE);
			btn_Next.setVisibility(View.VISIBLE);

			if (currentZixunIdx <= 0) {
				btn_Last.setBackgroundDrawable(Res
						.getDrawable(R.drawable.can_left_n));
				btn_Last.setEnabled(false);
			} else {
				btn_Last.setBackgroundDrawable(Res
						.getDrawable(R.drawable.can_left_y));
				btn_Last.setEnabled(true);
			}

			if (currentZixunIdx >= currentZixuns.count - 1) {
				btn_Next.setBackgroundDrawable(Res
						.getDrawable(R.drawable.can_right_n));
				btn_Next.setEnabled(false);
			} else {
				btn_Next.setBackgroundDrawable(Res
						.getDrawable(R.drawable.can_right_y));
				btn_Next.setEnabled(true);
			}
		}

	}

	@Override
	protected void onResume() {

		// Read again on each resume because onPause clears resourcekey; the title is then rebuilt.
		resourcekey = ViewParams.bundle.getString("XX_RESOURCE_KEY");
		isList = ViewParams.bundle.getInt("XX_RESCOURCE_TYPE", 1) == 1;
		super.onResume();
		onInitTitle();
	}

	@Override
	protected void onInitContentView() {
		// These must be set before initBSWeb below, which picks the first request from them.
		resourcekey = ViewParams.bundle.getString("XX_RESOURCE_KEY");
		isList = ViewParams.bundle.getInt("XX_RESCOURCE_TYPE", 1) == 1;
		super.onInitContentView();

		ll_zixunTitileBar = (LinearLayout) findViewById(R.id.ll_zixuntitilebar);
		tv_zixunTitle = (TextView) findViewById(R.id.tv_zixunTitile);
		tv_zixunSubTitle = (TextView) findViewById(R.id.tv_zixunSubTitle);
		btn_Last = (Button) findViewById(R.id.btn_last);
		btn_Next = (Button) findViewById(R.id.btn_next);
		// Both buttons share onClick, which tells them apart by view id.
		btn_Last.setOnClickListener(this);
		btn_Next.setOnClickListener(this);

		// initWeb must run first because initBSWeb uses the wv it looks up.
		initWeb();
		initBSWeb();
	}

	protected void initWeb() {
		wv = (WebView) findViewById(R.id.wv_zixun);
		wv.getSettings().setJavaScriptEnabled(true);
		wv.getSettings().setSupportZoom(true);
		wv.getSettings().setBuiltInZoomControls(true);
		wv.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		// This second call replaces the mode set on the line above, so LOAD_NO_CACHE is the mode
		// in effect.
		wv.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		wv.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
	}

	protected void initBSWeb() {
		wv.setWebViewClient(new WebViewClient() {
			// Generated list links use the bare index as href. NumberUtils.toInt gives -1 for
			// other URLs, so those return false and load normally. For example, href "3" gives
			// index 3.
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				int idx = NumberUtils.toInt(url, -1);
				if (currentZixuns == null || idx < 0 || idx >= currentZixuns.count) {
					return false;
				}
				// The current list must be stored before the response replaces currentZixuns;
				// otherwise goBack could not return to it.
				addZixunCache();

				if (currentZixuns.types[idx] == 1) {

					// -1 means no article in the new list is selected yet.
					currentZixunIdx = -1;
					System.out.println("\n <<<<<<index>>>>>"
							+ currentZixuns.keys[idx]);
					reqZixunList(currentZixuns.keys[idx]);
					showOrHideLastNextButton(true);

				} else {
					currentZixunIdx = idx;
					reqZixunContent(currentZixuns.keys[idx]);
				}

				return true;
			}

			// The progress dialog closes when any page finishes loading, including the generated
			// HTML.
			public void onPageFinished(WebView view, String url) {
				hideNetReqDialog();
				super.onPageFinished(view, url);
			}

			// Replaces the failed page with a message and a retry link to failingUrl. That URL is
			// not numeric, so tapping it passes through shouldOverrideUrlLoading to a normal load.
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				String msg = String
						.format("<html http-equiv='Content-Type' content='text/html; charset=UTF-8'><title></title><body><br><br>  %s.....<br><br><a href='%s'>刷新重试</a></body></html>",
								Res.getString(R.string.err_net_timeout),
								failingUrl);
				view.loadDataWithBaseURL(null, msg, "text/html", "utf-8", null);
				hideNetReqDialog();
				SysInfo.showMessage(SGBZixunWebViewActivity.this,
						Res.getString(R.string.err_net_timeout));
			}
		});
		// The URL is only logged here; the requests below go through XXReq.
		String url = ServerConfig.news_url;
		Logger.getLogger().d("Zixun", String.format("股市资讯，url:%s", url));

		// A blocking dialog is shown before the first request so repeated taps are not sent.
		showNetReqDialog(this);// 界面防重复

		// With no key, the title picks the default list: "新股资讯" requests NEWSTOCK?, and any other
		// title requests TOBESTOCK?. The bundle title must not be null here.
		if (StringUtils.isEmpty(resourcekey)) {
			reqZixunList(ViewParams.bundle.getString("SGB_ZIXUN_TITLE")
					.equals("新股资讯") ? "NEWSTOCK?" : "TOBESTOCK?");
		} else {

			if (isList) {

				reqZixunList(resourcekey);// 展示列表

			} else {

				reqZixunContent(resourcekey);// 直达内容
			}

		}

	}

	@Override
	public void goBack() {
		// Back closes the activity only when no list is stored. Otherwise it pops the latest list,
		// redraws it from memory without a request, and hides the arrows.
		if (historyZixunList.isEmpty()) {
			// Clearing the key here and in the bundle makes the next open start from the default
			// list unless a new key is set.
			ViewParams.bundle.remove("XX_RESOURCE_KEY");
			resourcekey = null;
			super.goBack();
		} else {
			currentZixuns = historyZixunList.poll();
			showZixunList(wv);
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

	@Override
	protected void onPause() {
		// Every pause clears the home title, all cookies and the app cache, and closes the dialog.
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
	 * 发送资讯列表请求
	 * 
	 * @param resourceKey
	 */
	protected void reqZixunList(String resourceKey) {
		// Each request shows the blocking dialog first. onPageFinished closes it after rendering;
		// the listeners close it on an empty result.
		showNetReqDialog(this);
		XXReq.reqHqlb(resourceKey, SysConfigs.CPID, 1000,
				new ZixunListlistener(this), NumberUtils.toInt(Res
						.getString(R.string.zixun_list_cmd_3001)));
	}

	/**
	 * 发送资讯内容请求
	 * 
	 * @param resourceKey
	 */
	protected void reqZixunContent(String resourceKey) {
		showNetReqDialog(this);
		XXReq.reqHqwb(resourceKey, SysConfigs.CPID, 10000,
				new ZixunContentListener(this), 1);
	}

	/**
	 * 资讯列表返回处理类
	 * 
	 */
	private class ZixunListlistener extends UINetReceiveListener {

		public ZixunListlistener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			// The response arrays are assigned to the new cache directly, not copied.
			XXHQLBProtocol hqlb = (XXHQLBProtocol) ptl;
			int count = hqlb.resp_dwTotalCount;
			// A zero or negative count keeps the previous currentZixuns and only shows a message.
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

				// The dialog stays up until onPageFinished fires for the rendered list.
				showZixunList(wv);
			} else {
				hideNetReqDialog();
				SysInfo.showMessage(SGBZixunWebViewActivity.this, "没有相关信息");
			}

		}
	}

	/**
	 * 资讯内容返回处理类
	 * 
	 */
	private class ZixunContentListener extends UINetReceiveListener {

		public ZixunContentListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol protocol) {
			XXHQWBProtocol ptl = (XXHQWBProtocol) protocol;
			// A total of 0 or empty content counts as no data, and the page already shown is left
			// unchanged.
			if (ptl.resp_dwTotalCount == 0
					|| StringUtils.isEmpty(ptl.resp_sPartialContent)) {
				hideNetReqDialog();
				SysInfo.showMessage(SGBZixunWebViewActivity.this, "没有相关信息");
			} else {
				showZixunContents(wv, ptl.resp_sPartialContent, ptl.resp_from,
						ptl.resp_times);
			}
		}
	}

	/**
	 * Skips the push when the front entry has the same resourceKey. For example, on list A,
	 * tapping one article pushes A; tapping another article while A is still current finds A on
	 * top and pushes nothing.
	 */
	private void addZixunCache() {
		if (currentZixuns == null)
			return;
		if (historyZixunList == null) {
			historyZixunList = new LinkedList<ZixunCache>();
		} else if (!historyZixunList.isEmpty()) {
			ZixunCache tmp = historyZixunList.getFirst();
			if (tmp != null
					&& tmp.resourceKey.equals(currentZixuns.resourceKey))
				return;
		}

		historyZixunList.addFirst(currentZixuns);
	}

	/**
	 * 显示资讯列表
	 */
	protected void showZixunList(WebView webview) {
		// getZixunList returns null when no list is loaded, after showing a message.
		webview.loadDataWithBaseURL("", getZixunList(), "text/html", "utf-8",
				null);
	}

	/**
	 * 显示资讯内容
	 * 
	 * @param webview
	 * @param content
	 */
	protected void showZixunContents(WebView webview, String content,
			String from, String times) {

		// The home title is set first, but the block below replaces it whenever list titles exist.
		String fromHomeTitle = ViewParams.bundle.getString("FROM_HOME_ZIXUN_TITLE");
		if (!StringUtils.isEmpty(fromHomeTitle) && tv_zixunTitle != null) {
			tv_zixunTitle.setText(fromHomeTitle);
		}

		if (tv_zixunTitle != null && currentZixuns != null
				&& currentZixuns.titles != null) {
			// currentZixunIdx must be a valid position in titles here.
			tv_zixunTitle.setText(currentZixuns.titles[currentZixunIdx]);
		}
		if (tv_zixunSubTitle != null) {
			tv_zixunSubTitle.setText(String.format("%s %s", from, times));
		}
		webview.loadDataWithBaseURL("", getZixunContents(content, from, times),
				"text/html", "utf-8", null);
	}

	/**
	 * Level-0 items become headed title blocks and all other levels become list entries; each
	 * link's href is the item index. For levels [0,1,1], the output is a title block for item 0,
	 * then <ul>, entries 1 and 2, then </ul>.
	 */
	protected String getZixunList() {
		if (currentZixuns == null || currentZixuns.count == 0) {
			SysInfo.showMessage(SGBZixunWebViewActivity.this, "暂无数据");
			return null;
		} 
		if (ll_zixunTitileBar != null)
			ll_zixunTitileBar.setVisibility(View.GONE);
		StringBuffer currContent = new StringBuffer();// 当前内容
		currContent
				.append("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\" \"http://www.w3.org/TR/html4/loose.dtd\">");
		currContent
				.append("<html http-equiv='Content-Type' content='text/html; charset=UTF-8'><head>");
		currContent
				.append("<link rel=\"stylesheet\" href=\"file:///android_asset/css/main.css\">");
		currContent.append("</head>");
		currContent.append("<body>");

		boolean hasUlBengin = false;
		boolean hasUlEnd = false;
		// The first item's level picks the outer wrapper classes.
		short level = currentZixuns.levels[0];
		// 第一级
		if (level == 0) {
			currContent.append("<div class=\"information\">");
			currContent.append("<div class=\"infor_content\">");

		} else {
			currContent.append("<div class=\"information-list\">");
			currContent.append("<div class=\"content\">");
		}

		for (int i = 0; i < currentZixuns.count; i++) {

			if (currentZixuns.levels[i] == 0) {
				currContent.append(String.format("<a href=\"%s\">", i));
				currContent.append(String.format("<div class=\"title\">"
						+ "<div class=\"divH2\">%s</div>", escapeHtml(currentZixuns.titles[i])));
				currContent
						.append("<div class=\"divImg\"><img src=\"file:///android_asset/images/arrows.png\"/>"
								+ "</div>");
				currContent.append("</div>");
				currContent.append("</a>");
			}
			// The single ul opens right after the first item, so in the example above the title
			// block of item 0 comes before it.
			if (!hasUlBengin) {
				currContent.append("<ul>");
				hasUlBengin = true;
			}
			if (currentZixuns.levels[i] != 0) {
				currContent.append(String.format("<li><a href=\"%s\">", i));
				currContent.append(String.format(
						"<div class=\"ctitle\">%s</div>", escapeHtml(currentZixuns.titles[i])));
				currContent.append("</a>");
				currContent.append("</li>");
			}
		}

		// hasUlBengin is true whenever count is positive, so the ul is closed once.
		if (!hasUlEnd && hasUlBengin) {// 一级缩进结束
			currContent.append("</ul>");
		}
				
		currContent.append("</div>");
		currContent.append("</div>");
		currContent.append("</body>");
		currContent.append("</html>");

		System.out.println(currContent.toString());
		return currContent.toString();
	}

	/**
	 * Escapes five characters and passes null through. For example, A&B<1> becomes
	 * A&amp;B&lt;1&gt;.
	 */
	private static String escapeHtml(String text) {
		if (text == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
			case '&':
				sb.append("&amp;");
				break;
			case '<':
				sb.append("&lt;");
				break;
			case '>':
				sb.append("&gt;");
				break;
			case '"':
				sb.append("&quot;");
				break;
			case '\'':
				sb.append("&#39;");
				break;
			default:
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Wraps article text in the detail layout and shows the arrows and the title bar.
	 */
	protected String getZixunContents(String content, String from, String times) {
		showOrHideLastNextButton(false);
		if (StringUtils.isEmpty(content)) {
			SysInfo.showMessage(SGBZixunWebViewActivity.this, "暂无数据");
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

		StringBuffer currContent = new StringBuffer();// 当前内容
		currContent
				.append("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\" \"http://www.w3.org/TR/html4/loose.dtd\">");
		currContent
				.append("<html http-equiv='Content-Type' content='text/html; charset=UTF-8'><head>");
		currContent
				.append("<link rel=\"stylesheet\" href=\"file:///android_asset/css/main.css\">");
		currContent.append("</head>");

		currContent.append("<body>");
		currContent.append("<div class=\"information-detail\">");
		currContent.append("<div class=\"info-con\">");
		currContent.append("<p>");
		// CRLF is replaced before LF so each CRLF gives one break. For example, "a\r\nb" becomes
		// "a<br />b". The rest of the content is inserted as markup, unchanged.
		content = content.replace("\r\n", "<br />");
		content = content.replace("\n", "<br />");
		currContent.append(content);
		currContent.append("</p>");
		currContent.append("</div>");

		currContent.append("</div>");
		currContent.append("</body>");
		currContent.append("</html>");

		System.out.println(currContent.toString());
		return currContent.toString();
	}

	@Override
	protected void setMoreItems() {
		// Labels and icons are paired by position; the item listener below uses the same order,
		// from 0 to 3.
		String tvs[] = { "最近浏览", "涨跌排行", "综合排名", "设置" };
		int ivs[] = { R.drawable.more_navi_item_zjll,
				R.drawable.more_navi_item_zdph, R.drawable.more_navi_item_zhpm,
				R.drawable.more_navi_item_shezhi };
		MoreNavigationControl.getInstance().setItems(tvs, ivs);
	}

	@Override
	protected void setMorePopWindowItemListener(
			final MoreNavigationPopupWindow popWindow) {
		popWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				NBSEventTraceEngine.onItemClickEnter(view, position, this);
				popWindow.dismiss();
				if (position == 0) {
					goTo(KActivityMgr.HQ_NEW_BROWSE, null, -1, false); //最近浏览
				} else if (position == 1) {
					// Position 1 opens the market dialog for the current sub tab instead of going
					// to a screen.
					DialogMgr.showShiChangDialog(SGBZixunWebViewActivity.this, currentSubTabView);
				} else if (position == 2) {
					goTo(KActivityMgr.HQ_PAIMING_SHANG_A, null, -1, false); // 综合排名
				} else if (position == 3) {
					goTo(KActivityMgr.HOME_SETTING, null, -1, false); // 设置
				}
				NBSEventTraceEngine.onItemClickExit(view, position);
			}
		});
	}
	
	@Override
	protected void confirmLogout() {
		Configs.updateLastTradeTime();
		// The prompt and the action use the same test: with a credit account, credit login active
		// and normal trade not logged in, the dialog asks about credit logout and calls
		// logout_rzrq; otherwise it asks about normal logout and calls logout.
		DialogMgr.showDialog(this, "温馨提示", SysConfigs.hasCreditAccount()
				&& TradeUserMgr.rzrq_loginStatus
				&& !TradeUserMgr.loginStatus ? "确定要退出信用交易吗？"
				: "确定要退出交易吗？", "确定", "取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (SysConfigs.hasCreditAccount()
						&& TradeUserMgr.rzrq_loginStatus
						&& !TradeUserMgr.loginStatus) {
					logout_rzrq();
				} else {
					logout();
				}
			}
		}, null);
	}
}
