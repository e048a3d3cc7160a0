/*
 * Shows financial product news in a single WebView, either as a remote page or as HTML built here
 * from list and article protocol responses. When SysConfigs.isSupportWebZixun() is true, the URL
 * from ServerConfig is loaded and links navigate inside the WebView. Otherwise reqZixunList and
 * reqZixunContent send requests whose listeners fill currentZixuns or render article text. Clicks
 * on generated links map back to an index into currentZixuns, and the list being left is pushed
 * onto historyZixunList so goBack can restore it. The starting key and type come from
 * ViewParams.bundle and are read before the base-class init calls.
 */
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
 * Plugs into base-class hooks: getLayoutId supplies the content layout, onInitContentView wires
 * the views and starts loading, and goBack replaces the default back step.
 */
public class FinancialProductsActivity extends KdsBaseActivity implements View.OnClickListener
{
	/**
	 * 资讯历史
	 */
	private LinkedList<ZixunCache> historyZixunList = new LinkedList<ZixunCache>();
	/**
	 * 资讯隐藏按钮
	 */
	private Button btn_Next, btn_Last;

	/**
	 * 资讯表头
	 */
	private LinearLayout ll_zixunTitileBar;
	/**
	 * Header title and subtitle of the open article; the bar holding them is hidden by
	 * getZixunList and shown by getZixunContents.
	 */
	private TextView tv_zixunTitle;
	private TextView tv_zixunSubTitle;
	/**
	 * The one WebView used both for remote pages in web mode and for generated HTML otherwise.
	 */
	WebView wv;
	/**
	 * Start key from the bundle; when empty, initBSWeb requests the "NEWS?" list instead, and
	 * onPause and goBack set it to null.
	 */
	String resourcekey;
	String[][] hqlistData;
	/**
	 * True when the bundle type is 1 or absent, since the default passed to getInt is 1.
	 */
	boolean isList = false;
	/**
	 * List on screen; its titles, keys, types and levels arrays are indexed in parallel by entry
	 * position.
	 */
	private ZixunCache  currentZixuns; 	// 当前资讯
	/**
	 * Position of the open article within currentZixuns; set to -1 when a sub-list is opened.
	 */
	private int         currentZixunIdx; 	// 当前资讯对象索引

	public FinancialProductsActivity()
	{
		modeID = KActivityMgr.FINANCIAL_PRODUCTS;
		this.setBottomNavBarVisible(false);
		this.setPanzhiMarqeeVisible(false);
	}

	/**
	 * 填充内容区域
	 */
	@Override
	protected int getLayoutId()
	{
		return R.layout.zixun_webview;
	}

	/**
	 * 标题默认显示 如需更改显示自定义TitleView，重置此方法即可
	 */
	@Override
	protected void onInitTitle()
	{
		super.onInitTitle();
		// onResume calls this again on every resume, so the view is inflated and its listeners
		// wired only the first time and reused afterwards.
		if (titleView == null)
		{
			// 显示自定义TitleView
			LayoutInflater inflater = getLayoutInflater();
			ViewGroup vg = (ViewGroup) getWindow().getDecorView();
			// Passing the decor view with attachToRoot false gives the title layout params without
			// adding it; setTitleView places it.
			View ll = inflater.inflate(R.layout.title_zixun, vg, false);
			titleView = ll;
			// 设置自定义TitleView的事件监听
			ll.findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					goBack();
				}
			});
			ll.findViewById(R.id.btn_right).setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					showSearchDiolog();
				}
			});
			TextView tv_title = (TextView) ll.findViewById(R.id.tv_title);
			tv_title.setText("金融产品");
		}
		// 设置自定义TitleView
		setTitleView(titleView);
	}	
	
	/**
	 * Steps currentZixunIdx by one in either direction and opens that entry: type 1 requests a
	 * sub-list and hides the arrows, any other type requests article text. The arrows are disabled
	 * at the ends by showOrHideLastNextButton, which keeps the index within 0..count-1.
	 */
	@Override
	public void onClick(View v)
	{
		if (currentZixuns == null || currentZixuns.count == 0)
		{
			return;
		}

		if (btn_Last != null && v.getId() == btn_Last.getId()) // 上一篇
		{
			currentZixunIdx--;
			if (currentZixuns.types[currentZixunIdx] == 1) // 列表
			{
				reqZixunList(currentZixuns.keys[currentZixunIdx]);
				this.showOrHideLastNextButton(true);
			}
			else
			{
				reqZixunContent(currentZixuns.keys[currentZixunIdx]);
				this.showOrHideLastNextButton(false);
			}
		}
		else if (btn_Next != null && v.getId() == btn_Next.getId()) // 下一篇
		{
			currentZixunIdx ++;
			if (currentZixuns.types[currentZixunIdx] == 1) // 列表
			{
				reqZixunList(currentZixuns.keys[currentZixunIdx]);
				this.showOrHideLastNextButton(true);
			}
			else
			{
				reqZixunContent(currentZixuns.keys[currentZixunIdx]);
				this.showOrHideLastNextButton(false);
			}
		}
	}
	
	/**
	 * Hides both arrows for list views or when no list exists; otherwise shows them, disabling
	 * Last at index 0 and Next at count-1. Example: count 3, index 2 gives Last enabled with
	 * can_left_y and Next disabled with can_right_n.
	 */
	private void showOrHideLastNextButton(boolean isListView)
	{
		if (btn_Next == null || btn_Last == null ) 
		{ 
			return; 
		}
		if (isListView == true || currentZixuns == null)
		{
			btn_Next.setVisibility(View.GONE);
			btn_Last.setVisibility(View.GONE);
		}
		else
		{
			btn_Last.setVisibility(View.VISIBLE);
			btn_Next.setVisibility(View.VISIBLE);
			if (currentZixunIdx <= 0) // 到头了
			{
				btn_Last.setBackgroundDrawable(Res.getDrawable(R.drawable.can_left_n));
				btn_Last.setEnabled(false);
			}
			else // 没有到头
			{
				btn_Last.setBackgroundDrawable(Res.getDrawable(R.drawable.can_left_y));
				btn_Last.setEnabled(true);
			}
			if (currentZixunIdx >= currentZixuns.count-1) // 到尾了
			{
				btn_Next.setBackgroundDrawable(Res.getDrawable(R.drawable.can_right_n));
				btn_Next.setEnabled(false);
			}
			else // 没有到尾
			{
				btn_Next.setBackgroundDrawable(Res.getDrawable(R.drawable.can_right_y));
				btn_Next.setEnabled(true);
			}
		}
	}
	/**
	 * Rereads key and type on each resume, since onPause sets resourcekey to null; onInitTitle
	 * then reuses the existing titleView.
	 */
	@Override
	protected void onResume()
	{
		this.resourcekey = ViewParams.bundle.getString("XX_RESOURCE_KEY");
		this.isList = (ViewParams.bundle.getInt("XX_RESCOURCE_TYPE", 1) == 1)?true:false;
		super.onResume();
		onInitTitle();
	}	
	@Override
	protected void onInitContentView()
	{
		// Read before super.onInitContentView because initBSWeb, called below, chooses what to
		// request from resourcekey and isList.
		this.resourcekey = ViewParams.bundle.getString("XX_RESOURCE_KEY");
		this.isList = (ViewParams.bundle.getInt("XX_RESCOURCE_TYPE", 1) == 1)?true:false;
		super.onInitContentView();

		ll_zixunTitileBar = (LinearLayout) findViewById(R.id.ll_zixuntitilebar);
		tv_zixunTitle = (TextView) findViewById(R.id.tv_zixunTitile);
		tv_zixunSubTitle = (TextView) findViewById(R.id.tv_zixunSubTitle);
		// Both header arrows route to this activity's onClick, which tells them apart by view id.
		btn_Last = (Button) findViewById(R.id.btn_last);
		btn_Next = (Button) findViewById(R.id.btn_next);
		btn_Last.setOnClickListener(this);
		btn_Next.setOnClickListener(this);

		// initWeb must run first, since initBSWeb sets the client on wv and starts loading.
		initWeb();
		initBSWeb();
	}

	/**
	 * 设置webview属性
	 * */
	protected void initWeb()
	{
		wv = (WebView) findViewById(R.id.wv_zixun);
		wv.getSettings().setJavaScriptEnabled(true);
		wv.getSettings().setSupportZoom(true);
		wv.getSettings().setBuiltInZoomControls(true);
		wv.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		// This second call replaces the mode set on the line above, so the WebView runs with
		// LOAD_NO_CACHE.
		wv.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		wv.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
	}

	/**
	 * 初始化并加载网络协议
	 */
	protected void initBSWeb()
	{
		wv.setWebViewClient(new WebViewClient()
		{
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url)
			{
				// In web mode the link loads in the same WebView, and the progress dialog shown
				// here is hidden by onPageFinished.
				if (SysConfigs.isSupportWebZixun())
				{
					view.loadUrl(url);
					showNetReqDialog(FinancialProductsActivity.this);
				}
				else
				{
					// Non-web list pages use each item's index as its href, so the clicked URL
					// parses back to an index; any other URL is left to the WebView to load.
					int idx = NumberUtils.toInt(url, -1);
					if (FinancialProductsActivity.this.currentZixuns == null || idx < 0
							|| idx >= FinancialProductsActivity.this.currentZixuns.count)
					{
						return false;
					}
					
					// Saves the list being left before a listener replaces currentZixuns, so
					// goBack can redraw it.
					addZixunCache();
					if (FinancialProductsActivity.this.currentZixuns.types[idx] == 1)
					{
						// Type 1 entries are sub-lists, so no article is open and the index is
						// reset.
						FinancialProductsActivity.this.currentZixunIdx = -1; // 重置
						System.out.println("\n <<<<<<index>>>>>"+FinancialProductsActivity.this.currentZixuns.keys[idx]);
						reqZixunList(FinancialProductsActivity.this.currentZixuns.keys[idx]);
						FinancialProductsActivity.this.showOrHideLastNextButton(true);
					}
					else 
					{
						// Other types open an article; the index is kept for the header title and
						// the arrows.
						FinancialProductsActivity.this.currentZixunIdx = idx;
						reqZixunContent(FinancialProductsActivity.this.currentZixuns.keys[idx]);
					}
				}
				// Returning true keeps the WebView from loading the URL itself; both branches
				// handle it here, except a URL that is no list link.
				return true;
			}

			@Override
			public void onPageFinished(WebView view, String url)
			{
				hideNetReqDialog();
				super.onPageFinished(view, url);
			}
			
			// Replaces the failed page with a local message whose retry link is the HTML-escaped
			// failing URL; clicking it passes through shouldOverrideUrlLoading again.
			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
			{
				super.onReceivedError(view, errorCode, description, failingUrl);
				String msg = String.format("<html http-equiv='Content-Type' content='text/html; charset=UTF-8'>" +
						"<title></title><body><br><br>  %s.....<br><br><a href='%s'>刷新重试</a></body></html>"
						, Res.getString(R.string.err_net_timeout), htmlText(failingUrl));
				view.loadDataWithBaseURL(null, msg, "text/html", "utf-8", null);
				hideNetReqDialog();
				SysInfo.showMessage(FinancialProductsActivity.this, Res.getString(R.string.err_net_timeout));
			}
		});
		
		String url = ServerConfig.financial_products_url;
		// An empty URL matters only in web mode, where the dialog's button leaves through goBack;
		// in text mode the URL is only logged.
		if(SysConfigs.isSupportWebZixun() && StringUtils.isEmpty(url))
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
		else{
			Logger.getLogger().d("Zixun", String.format("股市资讯，url:%s", url));
			showNetReqDialog(FinancialProductsActivity.this);
			if(SysConfigs.isSupportWebZixun())
			{
				wv.loadUrl(url);
			}
			else
			{
				if(StringUtils.isEmpty(resourcekey)){
					// With no start key the root list "NEWS?" is requested.
					reqZixunList("NEWS?");
				}
				else{
					if (isList){
						reqZixunList(resourcekey);
					}
					else{
						reqZixunContent(resourcekey);
					}
				}
			}
		}
	}

	/**
	 * ZixunListlistener's onSuccess replaces currentZixuns and renders it; the command number is
	 * parsed from a string resource.
	 */
	protected void reqZixunList(String resourceKey)
	{
		showNetReqDialog(FinancialProductsActivity.this);
		XXReq.reqHqlb(resourceKey, 
					SysConfigs.CPID,
					1000, 
					new ZixunListlistener(this),
					NumberUtils.toInt(Res.getString(R.string.zixun_list_cmd_3001)));
	}

	/**
	 * ZixunContentListener renders the text through showZixunContents, which reads currentZixunIdx
	 * for the title, so callers set the index before calling this.
	 */
	protected void reqZixunContent(String resourceKey)
	{
		showNetReqDialog(FinancialProductsActivity.this);
		XXReq.reqHqwb(resourceKey, 
					SysConfigs.CPID,
					10000,
					new ZixunContentListener(this),
					1);
	}
	/**
	 * 回退
	 */
	@Override
	public void goBack()
	{
		// Web mode steps back through WebView history before leaving the activity. Text mode pops
		// the newest saved list and redraws it; only with empty history does it leave, first
		// removing the key from the bundle so a later visit starts at the root.
		if (SysConfigs.isSupportWebZixun()) // 用ＷＥＢ方式
		{		
			if(wv.canGoBack())
			{
				wv.goBack();
			}
			else
			{
				super.goBack();
			}
		} // end of 用ＷＥＢ方式
		else // 直接显示文字
		{
			if(historyZixunList.isEmpty())
			{
				ViewParams.bundle.remove("XX_RESOURCE_KEY");
				//添加清除ViewParams资源key
				resourcekey = null;
				super.goBack();
			}
			else
			{
				this.currentZixuns = historyZixunList.poll();
				this.showZixunList(wv);
				this.showOrHideLastNextButton(true);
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
		// Clears the title passed from home, the start key, all cookies and the cache, and hides
		// any progress dialog left from a pending request.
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
	 * Only a positive total count replaces currentZixuns; with zero the old list stays on screen
	 * and a message is shown.
	 */
	private class ZixunListlistener extends UINetReceiveListener
	{
		public ZixunListlistener(Activity activity)
		{
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl)
		{
			XXHQLBProtocol hqlb = (XXHQLBProtocol) ptl;

			int count = hqlb.resp_dwTotalCount;
			if (count > 0)
			{
				currentZixuns = null;
				currentZixuns = new ZixunCache();
				// The request key is stored so addZixunCache can tell whether this list is already
				// at the head of history.
				currentZixuns.resourceKey = hqlb.req_sResourceKey;
				currentZixuns.count = count;

				currentZixuns.titles = hqlb.resp_sResourceTitle_s;
				currentZixuns.keys = hqlb.resp_sResourceKey_s;
				currentZixuns.types = hqlb.resp_bResourceType_s;
				currentZixuns.levels = hqlb.resp_wListLevel_s;
				currentZixuns.times = hqlb.resp_sTime_s;

				showZixunList(wv);
			}
			else
			{
				hideNetReqDialog();
				SysInfo.showMessage(FinancialProductsActivity.this, "没有相关信息");
			}
		}
	}

	/**
	 * Treats a zero total count or empty text as no data and leaves the page unchanged.
	 */
	private class ZixunContentListener extends UINetReceiveListener
	{
		public ZixunContentListener(Activity activity)
		{
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol baseProtocol)
		{
			XXHQWBProtocol ptl = (XXHQWBProtocol) baseProtocol;

			if (ptl.resp_dwTotalCount == 0 || StringUtils.isEmpty(ptl.resp_sPartialContent))
			{
				hideNetReqDialog();
				SysInfo.showMessage(FinancialProductsActivity.this, "没有相关信息");
			}
			else
			{
				showZixunContents(wv, ptl.resp_sPartialContent, ptl.resp_from, ptl.resp_times);
			}
		}
	}
	
	/**
	 * Pushes the current list onto the front of history unless the front already has the same
	 * resourceKey. Example: history [A] with current A stays [A]; with current B it becomes [B,
	 * A]. A null current list adds nothing.
	 */
	private void addZixunCache()
	{
		if (currentZixuns != null)
		{
			if(historyZixunList == null )
			{
				historyZixunList = new LinkedList<ZixunCache>();
			}
			else if(!historyZixunList.isEmpty())
			{
				ZixunCache tmp = historyZixunList.getFirst();
				if(tmp != null && tmp.resourceKey.equals(currentZixuns.resourceKey))
				{
					return;
				}
			}
			
			historyZixunList.addFirst(currentZixuns);
		}
	}
	
	protected void showZixunList(WebView webview)
	{
		// The generated links use bare entry indices as hrefs, which shouldOverrideUrlLoading
		// parses back to positions in currentZixuns.
		webview.loadDataWithBaseURL("", getZixunList(), "text/html", "utf-8", null);
	}

	protected void showZixunContents(WebView webview, String content, String from, String times)
	{
		// A title passed from home is shown first but is overwritten by the list entry's title
		// whenever a list with titles exists.
		if(!StringUtils.isEmpty(ViewParams.bundle.getString("FROM_HOME_ZIXUN_TITLE")))
		{
			if(tv_zixunTitle != null)
				tv_zixunTitle.setText(ViewParams.bundle.getString("FROM_HOME_ZIXUN_TITLE"));
		}
		if (tv_zixunTitle != null && currentZixuns != null && currentZixuns.titles != null)
		{
			tv_zixunTitle.setText(currentZixuns.titles[currentZixunIdx]);
		}
		if (tv_zixunSubTitle != null)
		{
			tv_zixunSubTitle.setText(String.format("%s %s", from, times));
		}
		webview.loadDataWithBaseURL("", getZixunContents(content, from, times), "text/html", "utf-8", null);
	}

	/**
	 * Returns null after a message when there is no list. The first entry's level picks the
	 * wrapper class; level 0 entries become header links with an arrow image, others become items
	 * inside a single ul opened on the first pass. Example: levels [0,1,1] give a header with href
	 * 0, then ul, items 1 and 2, then /ul.
	 */
	protected  String getZixunList()
	{
		if(currentZixuns == null || currentZixuns.count == 0)
		{
			SysInfo.showMessage(this, "暂无数据");
			return null;
		}
		if (ll_zixunTitileBar != null)
			ll_zixunTitileBar.setVisibility(View.GONE);
		StringBuffer str = new StringBuffer();
		str.append("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\" \"http://www.w3.org/TR/html4/loose.dtd\">");
		str.append("<html http-equiv='Content-Type' content='text/html; charset=UTF-8'><head>");
		str.append("<link rel=\"stylesheet\" href=\"file:///android_asset/css/main.css\"></head>");
		str.append("<body>");
		boolean hasUlBengin = false;
		boolean hasUlEnd = false;

		int i = 0;
		short level = currentZixuns.levels[i];
		if(level == 0)
		{
			str.append("<div class=\"information\"><div class=\"infor_content\">");
		}
		else
		{
			str.append("<div class=\"information-list\"><div class=\"content\">");
		}
		for (i = 0; i < currentZixuns.count; i++)
		{
			if(currentZixuns.levels[i] == 0)
			{
				str.append(String.format("<a href=\"%s\">", i));
				// Titles pass through htmlText so markup in server data shows as text.
				str.append(String.format("<div class=\"title\"><div class=\"divH2\">%s</div>", htmlText(currentZixuns.titles[i])));
				str.append("<div class=\"divImg\"><img src=\"file:///android_asset/images/arrows.png\"/></div>");
				str.append("</div></a>");
			}
			if (!hasUlBengin)
			{
				str.append("<ul>");
				hasUlBengin = true;
			}
			if (currentZixuns.levels[i] != 0)
			{
				str.append(String.format("<li><a href=\"%s\">", i));
				str.append(String.format("<div class=\"ctitle\">%s</div>", htmlText(currentZixuns.titles[i])));
				str.append("</a></li>");
			}
		}
		if (!hasUlEnd && hasUlBengin)
		{
			str.append("</ul>");
		}

		str.append("</div></div></body></html>");
		System.out.println(str.toString());
		return str.toString();
	}

	protected  String getZixunContents(String content, String from, String times)
	{
		// Passing false shows the arrows whenever a list exists, since articles are paged through
		// the list entries.
		showOrHideLastNextButton(false);
		if(StringUtils.isEmpty(content))
		{
			SysInfo.showMessage(this, "暂无数据");
			return null;
		}
		if (ll_zixunTitileBar != null)
		{
			ll_zixunTitileBar.setVisibility(View.VISIBLE);
			if (tv_zixunTitle != null && currentZixuns != null)
			{
				tv_zixunTitle.setText(currentZixuns.titles[currentZixunIdx]);
			}
			if (tv_zixunSubTitle != null)
			{
				tv_zixunSubTitle.setText(String.format("%s %s", from, times));
			}
		}
		
		StringBuffer str = new StringBuffer();
		str.append("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\" \"http://www.w3.org/TR/html4/loose.dtd\">");
		str.append("<html http-equiv='Content-Type' content='text/html; charset=UTF-8'><head>");
		str.append("<link rel=\"stylesheet\" href=\"file:///android_asset/css/main.css\"></head>");
		str.append("<body><div class=\"information-detail\">");
		str.append("<div class=\"info-con\"><p>");
		// "\r\n" is replaced before "\n", so a Windows line end becomes one break rather than two.
		str.append(htmlText(content).replace("\r\n", "<br />").replace("\n", "<br />"));
		str.append("</p></div>");
		str.append("</div></body></html>");
		System.out.println(str.toString());
		return str.toString();
	}

	/**
	 * Null becomes an empty string; otherwise TextUtils.htmlEncode escapes characters such as <, >
	 * and &.
	 */
	private static String htmlText(String s)
	{
		return s == null ? "" : TextUtils.htmlEncode(s);
	}
	
	//重写此方法 返回更多自定义项内容   如果不需要更多导航 可不重写此方法
	@Override
	protected void setMoreItems() {
		// Labels and icons are parallel arrays in the same order as the position checks in
		// setMorePopWindowItemListener.
		String[] tvs = new String[]{
				"最近浏览",
				"涨跌排行",
				"综合排名",
				"设置"};
		int[] ivs = {
				R.drawable.more_navi_item_zjll,
				R.drawable.more_navi_item_zdph,
				R.drawable.more_navi_item_zhpm,
				R.drawable.more_navi_item_shezhi};
		MoreNavigationControl.getInstance().setItems(tvs, ivs);
	}
	
	//重写此方法控制 点击更多事件 很多项点击 不需要更多导航 可不重写此方法
	@Override
	protected void setMorePopWindowItemListener(final MoreNavigationPopupWindow popWindow) {
		// Positions 0 to 3 match the item order from setMoreItems; any other position only
		// dismisses the popup.
		popWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	        @Override
	        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	            popWindow.dismiss();
	            if (position == 0){
	                goTo(KActivityMgr.HQ_NEW_BROWSE,null,-1,false);
	            } else if (position == 1){
	            	DialogMgr.showShiChangDialog(FinancialProductsActivity.this, currentSubTabView);
	            } else if (position == 2){
	            	goTo(KActivityMgr.HQ_PAIMING_SHANG_A,null,-1,false);
	            } else if (position == 3){
	            	goTo(KActivityMgr.HOME_SETTING,null,-1,false);
	            }
	        }
	    });
	}
}
