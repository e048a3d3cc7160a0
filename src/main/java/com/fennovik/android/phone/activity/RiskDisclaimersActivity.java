/*
 * Shows risk-disclaimer information in a WebView, either by loading a server-configured URL when
 * web mode is on, or by requesting lists and article bodies over the app protocol and rendering
 * them as local HTML. onInitContentView reads the resource key and type from ViewParams.bundle,
 * wires the views, then initBSWeb picks the first request. The two listener classes store
 * responses in currentZixuns and render them; each link in the generated list carries its row
 * index, which shouldOverrideUrlLoading turns into the next list or content request.
 * currentZixuns, currentZixunIdx and historyZixunList hold the navigation state that onClick,
 * goBack and the render methods share.
 */
package com.fennovik.android.phone.activity;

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
 * Acts as its own click listener for the previous and next buttons, which onInitContentView
 * registers.
 */
public class RiskDisclaimersActivity extends KdsBaseActivity implements View.OnClickListener
{
	/** 中间WebView控件 */
	WebView wv;
	/** 资讯缓存历史列表 */
	private LinkedList<ZixunCache> historyZixunList = new LinkedList<ZixunCache>();
	/** 当前查询资讯列表 */
	private ZixunCache currentZixuns;
	/** 当前资讯索引 */
	private int currentZixunIdx;

	/** 上一篇和下一篇按钮 */
	private Button btn_Last, btn_Next;
	/** 资讯标题布局及标题控件 */
	private LinearLayout ll_zixunTitileBar;
	private TextView tv_zixunTitle, tv_zixunSubTitle;
	/** 释义：1-资讯列表， 其他-资讯内容 */
	boolean isList = false;
	/** 资源代码 */
	String resourcekey;
	String[][] hqlistData;

	private class ZixunListlistener extends UINetReceiveListener
	{
		public ZixunListlistener(Activity context)
		{
			super(context);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol protocol)
		{
			XXHQLBProtocol hqlb = (XXHQLBProtocol) protocol;
			// A count of zero or less keeps the previous list and only reports that nothing was
			// found.
			int count = hqlb.resp_dwTotalCount;
			if (count > 0)
			{
				currentZixuns = null;
				currentZixuns = new ZixunCache();
				// The key comes from the request, so addZixunCache can compare it with the history
				// head to avoid duplicate entries.
				currentZixuns.resourceKey = hqlb.req_sResourceKey;
				currentZixuns.count = count;
				currentZixuns.titles = hqlb.resp_sResourceTitle_s;
				currentZixuns.keys = hqlb.resp_sResourceKey_s;
				currentZixuns.types = hqlb.resp_bResourceType_s;
				currentZixuns.levels = hqlb.resp_wListLevel_s;
				currentZixuns.times = hqlb.resp_sTime_s;
				// The loading dialog is not hidden here; onPageFinished hides it once the
				// generated HTML has loaded.
				showZixunList(wv);
			}
			else
			{
				// No page load follows on this path, so onPageFinished will not run and the dialog
				// is closed directly.
				hideNetReqDialog();
				SysInfo.showMessage(RiskDisclaimersActivity.this, "没有相关信息");
			}
		}

	}

	private class ZixunContentListener extends UINetReceiveListener
	{
		public ZixunContentListener(Activity context)
		{
			super(context);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol protocol)
		{
			XXHQWBProtocol ptl = (XXHQWBProtocol) protocol;
			// Content counts as absent when the total is zero or the partial text is empty.
			if (ptl.resp_dwTotalCount == 0 || StringUtils.isEmpty(ptl.resp_sPartialContent))
			{
				hideNetReqDialog();
				SysInfo.showMessage(RiskDisclaimersActivity.this, "没有相关信息");
			}
			else
			{
				// The source and time values are also shown in the subtitle bar.
				showZixunContents(wv, ptl.resp_sPartialContent, ptl.resp_from, ptl.resp_times);
			}
		}

	}

	public RiskDisclaimersActivity() {
		super();
		modeID = KActivityMgr.RISK_DISCLAIMERS;
		setBottomNavBarVisible(false);
		setPanzhiMarqeeVisible(false);
	}

	@Override
	protected int getLayoutId()
	{
		return R.layout.zixun_webview;
	}

	@Override
	protected void onInitTitle()
	{
		super.onInitTitle();

		// The title layout is inflated only once; onResume calls onInitTitle again and then reuses
		// the saved titleView.
		if (titleView == null)
		{
			LayoutInflater inflater = getLayoutInflater();
			// The decor view is passed only to resolve layout params; attachToRoot is false, so
			// setTitleView places the view.
			View titleLayout = inflater.inflate(R.layout.title_zixun, (ViewGroup) getWindow().getDecorView(), false);
			titleView = titleLayout;
			titleLayout.findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(View v)
				{
					NBSEventTraceEngine.onClickEventEnter(v, this);
					// Routing through goBack means the back button first steps back through web or
					// list history before leaving.
					goBack();
					NBSEventTraceEngine.onClickEventExit();
				}
			});

			View rightbtn = titleLayout.findViewById(R.id.btn_right);
			rightbtn.setVisibility(View.GONE);
			TextView tv_title = (TextView) titleLayout.findViewById(R.id.tv_title);
			tv_title.setText("风险提示");
		}
		setTitleView(titleView);
	}

	@Override
	public void onClick(View v)
	{
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// Prev/next has nothing to navigate until a list has been loaded.
		if (currentZixuns == null || currentZixuns.count == 0)
		{
			NBSEventTraceEngine.onClickEventExit();
			return;
		}
		if (btn_Last != null && v.getId() == btn_Last.getId())
		{ // 上一篇
			// 切换前一资讯
			currentZixunIdx--;
			// Type 1 marks a nested list: it is requested and the buttons are hidden; any other
			// type is an article, so the buttons are shown.
			if (currentZixuns.types[currentZixunIdx] == 1)
			{
				reqZixunList(currentZixuns.keys[currentZixunIdx]);
				showOrHideLastNextButton(true);
			}
			else
			{
				reqZixunContent(currentZixuns.keys[currentZixunIdx]);
				showOrHideLastNextButton(false);
			}

		}
		else if (btn_Next != null && v.getId() == btn_Next.getId())
		{ // 下一篇
			// 切换下一资讯
			currentZixunIdx++;
			if (currentZixuns.types[currentZixunIdx] == 1)
			{
				reqZixunList(currentZixuns.keys[currentZixunIdx]);
				showOrHideLastNextButton(true);
			}
			else
			{
				reqZixunContent(currentZixuns.keys[currentZixunIdx]);
				showOrHideLastNextButton(false);
			}

		}
		NBSEventTraceEngine.onClickEventExit();
	}

	/**
	 * A true argument hides both buttons, as on list pages. A false argument shows them and
	 * enables each one by bounds; for example, with count 5, index 0 disables previous and index 4
	 * disables next.
	 */
	private void showOrHideLastNextButton(boolean next)
	{
		if (btn_Next == null || btn_Last == null)
			return;

		if (next || currentZixuns == null)
		{
			btn_Next.setVisibility(View.GONE);
			btn_Last.setVisibility(View.GONE);
		}
		else
		{
			btn_Last.setVisibility(View.VISIBLE);
			btn_Next.setVisibility(View.VISIBLE);

			if (currentZixunIdx <= 0)
			{
				btn_Last.setBackgroundDrawable(Res.getDrawable(R.drawable.can_left_n));
				btn_Last.setEnabled(false);
			}
			else
			{
				btn_Last.setBackgroundDrawable(Res.getDrawable(R.drawable.can_left_y));
				btn_Last.setEnabled(true);
			}

			// count - 1 is the last valid row, so next is disabled on the final item.
			if (currentZixunIdx >= currentZixuns.count - 1)
			{
				btn_Next.setBackgroundDrawable(Res.getDrawable(R.drawable.can_right_n));
				btn_Next.setEnabled(false);
			}
			else
			{
				btn_Next.setBackgroundDrawable(Res.getDrawable(R.drawable.can_right_y));
				btn_Next.setEnabled(true);
			}
		}
	}

	@Override
	protected void onResume()
	{
		// 从首页资讯列表进入的资源代码
		{

			// onPause sets resourcekey to null, so it is read again from the bundle here before
			// the base resume runs.
			resourcekey = ViewParams.bundle.getString("XX_RESOURCE_KEY");
			isList = ViewParams.bundle.getInt("XX_RESCOURCE_TYPE", 1) == 1;
		}
		super.onResume();
		// This re-applies the title; the view itself is only built on the first call.
		this.onInitTitle();
	}

	@Override
	protected void onInitContentView()
	{
		// 从首页资讯列表进入的资源代码
		{

			// initBSWeb, called at the end of this method, uses resourcekey and isList, so they
			// are read before it.
			resourcekey = ViewParams.bundle.getString("XX_RESOURCE_KEY");
			isList = ViewParams.bundle.getInt("XX_RESCOURCE_TYPE", 1) == 1;
		}
		super.onInitContentView();

		ll_zixunTitileBar = (LinearLayout) findViewById(R.id.ll_zixuntitilebar);
		tv_zixunTitle = (TextView) findViewById(R.id.tv_zixunTitile);
		tv_zixunSubTitle = (TextView) findViewById(R.id.tv_zixunSubTitle);
		btn_Last = (Button) findViewById(R.id.btn_last);
		btn_Next = (Button) findViewById(R.id.btn_next);
		btn_Last.setOnClickListener(this);
		btn_Next.setOnClickListener(this);
		// 初始化WebView控件
		initWeb();
		// 设置WebView控件
		initBSWeb();
	}

	/**
	 * 初始化WebView控件
	 */
	protected void initWeb()
	{
		wv = (WebView) findViewById(R.id.wv_zixun);
		wv.getSettings().setJavaScriptEnabled(true);
		wv.getSettings().setSupportZoom(true); /* 缩放 */
		wv.getSettings().setBuiltInZoomControls(true); // 内置缩放控件

		// The second setCacheMode call replaces this one, so pages load with LOAD_NO_CACHE.
		wv.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		wv.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

		wv.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);// 滚动条风格，为0就是不给滚动条留空间，滚动条覆盖在网页上
	}

	/**
	 * 设置WebView控件
	 */
	protected void initBSWeb()
	{
		wv.setWebViewClient(new WebViewClient()
		{

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url)
			{
				// In web mode every link is loaded in this WebView behind the loading dialog, and
				// true is returned because the load has been started here.
				if (SysConfigs.isSupportWebZixun())
				{
					view.loadUrl(url);
					showNetReqDialog(RiskDisclaimersActivity.this);
				}
				else
				{
					// Generated list links carry row indices as hrefs, so "3" becomes 3; a
					// non-numeric URL gives -1 and is handed back to the WebView.
					int idx = NumberUtils.toInt(url, -1);
					if (currentZixuns == null || idx < 0 || idx >= currentZixuns.count)
					{// 非列表链接交给WebView加载
						return false;
					}
					// The current list is pushed before it is replaced, so goBack can restore it.
					addZixunCache();
					if (currentZixuns.types[idx] == 1)
					{// 资讯列表
						currentZixunIdx = -1;
						System.out.println("\n <<<<<<index>>>>>" + currentZixuns.keys[idx]);
						reqZixunList(currentZixuns.keys[idx]);
						showOrHideLastNextButton(true);
					}
					else
					{// 资讯内容
						// The chosen row is stored so the title and the prev/next bounds refer to
						// it.
						currentZixunIdx = idx;
						reqZixunContent(currentZixuns.keys[idx]);
					}
				}
				return true;
			}

			@Override
			public void onPageFinished(WebView view, String url)
			{
				// This closes the dialog opened by the request methods, both for URL loads and for
				// loadDataWithBaseURL renders.
				hideNetReqDialog();
				super.onPageFinished(view, url);
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
			{
				super.onReceivedError(view, errorCode, description, failingUrl);
				// Error page with a retry link to the failing URL; the URL is escaped so quotes in
				// it cannot break the href attribute.
				String msg =
						String.format("<html http-equiv='Content-Type' content='text/html; charset=UTF-8'>"
								+ "<title></title><body><br><br>  %s.....<br><br><a href='%s'>刷新重试</a></body></html>",
								Res.getString(R.string.err_net_timeout), escapeHtml(failingUrl));
				view.loadDataWithBaseURL(null, msg, "text/html", "utf-8", null);
				hideNetReqDialog();
				SysInfo.showMessage(RiskDisclaimersActivity.this, Res.getString(R.string.err_net_timeout));
			}

		});

		String url = ServerConfig.fxts_url;
        // In web mode an empty fxts_url means nothing can be shown, so a dialog offers only a way
        // back.
        if (SysConfigs.isSupportWebZixun() && StringUtils.isEmpty(url))
        {
            showDialog("温馨提示", "服务器暂不支持此功能", "返回", null, new DialogInterface.OnClickListener()
                {

                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        dialog.dismiss();
                        goBack();
                    }
                }, null);
        }
        else
        {
            Logger.getLogger().d("Zixun", String.format("股市资讯，url:%s", url));
            showNetReqDialog(this);
            if (SysConfigs.isSupportWebZixun())
            {
                wv.loadUrl(url);
            }
            else
            {
                // With no key, the root list "NEWS?" is requested; otherwise isList decides
                // between a list request and a content request.
                if (StringUtils.isEmpty(resourcekey))
                {
                    reqZixunList("NEWS?");
                }
                else if (isList)
                {
                    reqZixunList(resourcekey);
                }
                else
                {
                    reqZixunContent(resourcekey);
                }

            }

        }
	}

	@Override
	public void goBack()
	{
		// In web mode, WebView history is used before leaving the activity.
		if (SysConfigs.isSupportWebZixun())
		{
			if (wv.canGoBack())
			{
				wv.goBack();
			}
			else
			{
				super.goBack();
			}
		}
		else
		{
			if (historyZixunList.isEmpty())
			{
				// The bundle key is removed so a later entry does not reopen the same resource.
				ViewParams.bundle.remove("XX_RESOURCE_KEY");
				resourcekey = null;
				super.goBack();
			}
			else
			{
				// Restores the most recently pushed list from the cache and re-renders it without
				// a network request.
				currentZixuns = historyZixunList.poll();
				showZixunList(wv);
				showOrHideLastNextButton(true);
			}
		}
	}

	@Override
	public String toString()
	{
		return "ZixunWebViewActivity";
	}


	@Override
	public boolean isEnableFastTrade()
	{
		return false;
	}

	@Override
	protected void onPause()
	{
		// The home title is cleared so that showZixunContents does not reuse it on a later visit.
		ViewParams.bundle.putString("FROM_HOME_ZIXUN_TITLE", null);
		super.onPause();
		resourcekey = null;
		// 清除Cookie
		CookieManager cm = CookieManager.getInstance();
		// Session and persistent cookies, plus the cache below, are cleared on each pause.
		cm.removeSessionCookie();
		cm.removeAllCookie();
		// 清除缓存
		ClearCache.clearCache(RiskDisclaimersActivity.this);

		hideNetReqDialog();
	}

	protected void reqZixunList(String resourceKey)
	{
		showNetReqDialog(this);
		// The last argument is an int parsed from a string resource.
		XXReq.reqHqlb(resourceKey, SysConfigs.CPID, 1000, new ZixunListlistener(this),
				NumberUtils.toInt(Res.getString(R.string.zixun_list_cmd_3001)));
	}

	/**
	 * 根据资源代码请求资讯内容
	 */
	protected void reqZixunContent(String resourceKey)
	{
		showNetReqDialog(this);
		XXReq.reqHqwb(resourceKey, SysConfigs.CPID, 1 * 10 * 1000, new ZixunContentListener(this), 1);
	}

	/**
	 * Pushes currentZixuns unless the history head has the same resourceKey. For example, opening
	 * two articles from one list adds that list only once.
	 */
	private void addZixunCache()
	{
		if (currentZixuns != null)
		{
			if (historyZixunList == null)
				historyZixunList = new LinkedList<ZixunCache>();
			else if (!historyZixunList.isEmpty())
			{
				ZixunCache tmp = historyZixunList.getFirst();
				if (tmp != null && tmp.resourceKey.equals(currentZixuns.resourceKey))
				{
					return;
				}
			}
			historyZixunList.addFirst(currentZixuns);
		}
	}

	protected void showZixunList(WebView webview)
	{
		// getZixunList returns null when there is no data, after showing a message.
		webview.loadDataWithBaseURL("", getZixunList(), "text/html", "utf-8", null);
	}

	protected void showZixunContents(WebView webview, String content, String from, String times)
	{
		// 从首页资讯列表进入的资源代码
		{

			// The title passed from the home screen is applied first; the list row title below
			// overwrites it when a list is loaded.
			if (!StringUtils.isEmpty(ViewParams.bundle.getString("FROM_HOME_ZIXUN_TITLE")) && tv_zixunTitle != null)
				tv_zixunTitle.setText(ViewParams.bundle.getString("FROM_HOME_ZIXUN_TITLE"));
		}
		if (tv_zixunTitle != null && currentZixuns != null && currentZixuns.titles != null)
			tv_zixunTitle.setText(currentZixuns.titles[currentZixunIdx]);
		if (tv_zixunSubTitle != null)
			tv_zixunSubTitle.setText(String.format("%s %s", from, times));

		webview.loadDataWithBaseURL("", getZixunContents(content, from, times), "text/html", "utf-8", null);
	}

	// 资讯标题列表
	protected String getZixunList()
	{

		if (currentZixuns == null || currentZixuns.count == 0)
		{
			SysInfo.showMessage(this, "暂无数据");
			return null;
		}
		// The title bar is hidden on list pages; getZixunContents shows it again for articles.
		if (ll_zixunTitileBar != null)
			ll_zixunTitileBar.setVisibility(View.GONE);
		StringBuffer str = new StringBuffer();
		
		str.append("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\" \"http://www.w3.org/TR/html4/loose.dtd\"><html http-equiv='Content-Type' content='text/html; charset=UTF-8'><head>");
		
		str.append("<link rel=\"stylesheet\" href=\"file:///android_asset/css/main.css\">");
		str.append("</head>");
		str.append("<body>");
		boolean hasUlBengin = false;
		boolean hasUlEnd = false;
		// The first row's level selects the container style: level 0 uses the "information"
		// classes and any other level uses "information-list".
		short level = currentZixuns.levels[0];

		if (level == 0)
		{
			str.append("<div class=\"information\">");
			str.append("<div class=\"infor_content\">");
		}
		else
		{
			str.append("<div class=\"information-list\">");
			str.append("<div class=\"content\">");
		}

		for (int i = 0; i < currentZixuns.count; i++)
		{
			// Level-0 rows become heading links. Other levels become li items in a single ul that
			// opens after the first row's heading. For example, levels [0,1,1] give one heading,
			// then <ul>, then two li items.
			if (currentZixuns.levels[i] == 0)
			{
				// The href is the row index, which shouldOverrideUrlLoading parses back into an
				// index.
				str.append(String.format("<a href=\"%s\">", i));
				str.append(String.format("<div class=\"title\"><div class=\"divH2\">%s</div>", escapeHtml(currentZixuns.titles[i])));
				str.append("<div class=\"divImg\"><img src=\"file:///android_asset/images/arrows.png\"/></div>");
				str.append("</div></a>");
			}

			if (hasUlBengin == false) 
			{
				str.append("<ul>");
				hasUlBengin = true;
			}

			if (currentZixuns.levels[i] != 0)
			{
				str.append(String.format("<li><a href=\"%s\">", i));
				str.append(String.format("<div class=\"ctitle\">%s</div>", escapeHtml(currentZixuns.titles[i])));
				str.append("</a></li>");
			}

		}

		// hasUlEnd is never set, so the closing tag depends only on hasUlBengin, which is true
		// once the loop has run at least once.
		if (hasUlEnd == false)
		{
			if (hasUlBengin == true)
			{
				str.append("</ul>");
			}
		}

		str.append("</div>");
		str.append("</div>");
		str.append("</body>");
		str.append("</html>");
		System.out.println(str.toString());
		return str.toString();
	}

	/**
	 * Replaces the five HTML-special characters with entities and returns null for null, so "a<b"
	 * becomes "a&lt;b".
	 */
	private static String escapeHtml(String s)
	{
		if (s == null)
			return null;
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++)
		{
			char c = s.charAt(i);
			switch (c)
			{
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '&': sb.append("&amp;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&#39;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * 获取资讯内容，生成资讯内容页面
	 */
	protected String getZixunContents(String content, String from, String times)
	{
		// Article pages show the prev/next buttons, enabled according to currentZixunIdx.
		showOrHideLastNextButton(false);
		if (StringUtils.isEmpty(content))
		{
			SysInfo.showMessage(this, "暂无数据");
			return null;
		}
		else
		{
			if (ll_zixunTitileBar != null)
			{
				ll_zixunTitileBar.setVisibility(View.VISIBLE);
				if (tv_zixunTitle != null && currentZixuns != null)
					tv_zixunTitle.setText(currentZixuns.titles[currentZixunIdx]);
				if (tv_zixunSubTitle != null)
					tv_zixunSubTitle.setText(String.format("%s %s", from, times));
			}

			StringBuffer str = new StringBuffer();
			
			str.append("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\" \"http://www.w3.org/TR/html4/loose.dtd\"><html http-equiv='Content-Type' content='text/html; charset=UTF-8'><head>");
			
			str.append("<link rel=\"stylesheet\" href=\"file:///android_asset/css/main.css\">");
			str.append("</head>");
			str.append("<body>");
			str.append("<div class=\"information-detail\">");
			str.append("<div class=\"info-con\">");
			str.append("<p>");
			// CRLF is replaced before a lone LF, so "a\r\nb" gives "a<br />b" instead of two
			// breaks or a stray \r.
			content = content.replace("\r\n", "<br />");
			content = content.replace("\n", "<br />");
			str.append(content);
			str.append("</p>");
			str.append("</div>");
			str.append("</div>");
			str.append("</body>");
			str.append("</html>");
			System.out.println(str.toString());
			return str.toString();
		}
	}

	@Override
	protected void setMoreItems()
	{
		// Labels and icons are parallel arrays; their positions 0 to 3 match the cases handled in
		// setMorePopWindowItemListener.
		String[] tvs = new String[]
		{ "最近浏览", "涨跌排行", "综合排名", "设置" };
		int[] ivs = new int[]
		{ R.drawable.more_navi_item_zjll, R.drawable.more_navi_item_zdph, R.drawable.more_navi_item_zhpm, R.drawable.more_navi_item_shezhi };
		MoreNavigationControl.getInstance().setItems(tvs, ivs);
	}

	@Override
	protected void setMorePopWindowItemListener(final MoreNavigationPopupWindow popWindow)
	{
		popWindow.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id)
			{
				NBSEventTraceEngine.onItemClickEnter(v, position, this);
				popWindow.dismiss();
				// Position 0 opens recent browsing, 1 the market dialog, 2 the ranking screen and
				// 3 settings, following the order set in setMoreItems.
				if (position == 0)
				{
					goTo(KActivityMgr.HQ_NEW_BROWSE, null, -1, false);
				}
				else if (position == 1)
				{
					DialogMgr.showShiChangDialog(RiskDisclaimersActivity.this, currentSubTabView);
				}
				else if (position == 2)
				{
					goTo(KActivityMgr.HQ_PAIMING_SHANG_A, null, -1, false);
				}
				else if (position == 3)
				{
					goTo(KActivityMgr.HOME_SETTING, null, -1, false);
				}
				NBSEventTraceEngine.onItemClickExit(v, position);
			}
		});
	}
}
