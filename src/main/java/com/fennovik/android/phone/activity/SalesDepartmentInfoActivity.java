/*
 * Shows sales-department information in a WebView. It either loads a configured web page or builds
 * HTML pages from list and content responses fetched through XXReq. In list mode each row is
 * rendered as a link whose target is its row index. shouldOverrideUrlLoading parses that index and
 * requests either a nested list or the row's content. currentZixuns holds the list being browsed,
 * currentZixunIdx the selected row, and historyZixunList a stack of earlier lists that goBack pops
 * before leaving the page. Previous/next buttons step through rows of the current list and are
 * shown only while content is displayed.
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
 * 资讯信息的显示页面
 * */
public class SalesDepartmentInfoActivity  extends KdsBaseActivity implements
		View.OnClickListener {
	WebView wv;
	private Button btn_Last, btn_Next;
	private TextView tv_zixunTitle, tv_zixunSubTitle;
	private LinearLayout ll_zixunTitileBar;
	String[][] hqlistData;

	/**
	 * Earlier lists, newest first: addZixunCache pushes at the head and goBack polls from the
	 * head.
	 */
	private LinkedList<ZixunCache> historyZixunList = new LinkedList<>();
	/**
	 * Row of currentZixuns being shown; set to -1 when a row opens a nested list, and moved by the
	 * previous/next buttons.
	 */
	private int currentZixunIdx;
	/**
	 * The list most recently received; its arrays are all indexed by row, from 0 to count - 1.
	 */
	private ZixunCache currentZixuns;

	/**
	 * Registers the page under its module id and hides the bottom navigation bar and the marquee
	 * before the UI is built.
	 */
	public SalesDepartmentInfoActivity() {
		modeID = KActivityMgr.SALES_INFORMATION;
		setBottomNavBarVisible(false);
		setPanzhiMarqeeVisible(false);
	}

    @Override
	protected int getLayoutId() {
		return R.layout.zixun_webview;
	}

    @Override
	protected void onInitTitle() {
    	
    	super.onInitTitle();
		// The title bar is inflated once and kept in titleView, so later calls, such as the one
		// from onResume, reuse it.
		if (titleView == null) {
			LayoutInflater inflater = getLayoutInflater();
			View ll = inflater.inflate(R.layout.title_zixun, (ViewGroup) getWindow().getDecorView(),
					false);
			titleView = ll;
			ll.findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					NBSEventTraceEngine.onClickEventEnter(view, this);
					// Back goes through goBack, which steps back within web history or list
					// history before leaving the page.
					goBack();
					NBSEventTraceEngine.onClickEventExit();
				}
			});
			ll.findViewById(R.id.btn_right).setVisibility(View.GONE);
			((TextView)ll.findViewById(R.id.tv_title)).setText("营业部信息");
		}
		setTitleView(titleView);
	}

	@Override
	public void onClick(final View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// With no list loaded there is nothing to step through, so the click is ignored; the trace
		// exit is still reported before returning.
		if (currentZixuns == null || currentZixuns.count == 0) {
			NBSEventTraceEngine.onClickEventExit();
			return;
		}

		if (btn_Last != null && v.getId() == btn_Last.getId()) {
			// 上一条资讯
			currentZixunIdx--;
			// Type 1 marks a row that is itself a list: it gets a list request and the buttons are
			// hidden. Any other type gets a content request and the buttons are shown.
			if (currentZixuns.types[currentZixunIdx] == 1) {
				reqZixunList(currentZixuns.keys[currentZixunIdx]);
				showOrHideLastNextButton(true);
			} else {
				reqZixunContent(currentZixuns.keys[currentZixunIdx]);
				showOrHideLastNextButton(false);
			}
		} else if (btn_Next != null && v.getId() == btn_Next.getId()) {
			// 下一条资讯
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
	 * Buttons appear only for content views. Example with count 5: at index 0 the previous button
	 * is disabled and drawn with its "_n" image, at index 4 the next button is, and at index 2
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

			if (currentZixunIdx >= (currentZixuns.count - 1)) {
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

	/**
	 * Key and kind of the resource to open, read from the shared ViewParams bundle;
	 * XX_RESCOURCE_TYPE defaults to 1, which means a list.
	 */
	String resourcekey;
	boolean isList = false;
	
	@Override
	protected void onResume() {
		// Refreshed on each resume so a new key placed in the bundle is picked up; the title is
		// then re-applied.
		resourcekey = ViewParams.bundle.getString("XX_RESOURCE_KEY");
		int i = ViewParams.bundle.getInt("XX_RESCOURCE_TYPE", 1);
		isList = (i == 1);
		super.onResume();
		this.onInitTitle();
	}
	
	@Override
	protected void onInitContentView() {

		// The same bundle values are read here because initBSWeb, called below, issues the first
		// request from them.
		resourcekey = ViewParams.bundle.getString("XX_RESOURCE_KEY");
		int i = ViewParams.bundle.getInt("XX_RESCOURCE_TYPE", 1);
		isList = (i == 1);
		super.onInitContentView();

		ll_zixunTitileBar = (LinearLayout) findViewById(R.id.ll_zixuntitilebar);
		tv_zixunTitle = (TextView) findViewById(R.id.tv_zixunTitile);
		tv_zixunSubTitle = (TextView) findViewById(R.id.tv_zixunSubTitle);
		btn_Last = (Button) findViewById(R.id.btn_last);
		btn_Next = (Button) findViewById(R.id.btn_next);
		// Both buttons report to this activity's onClick, which tells them apart by view id.
		btn_Last.setOnClickListener(this);
		btn_Next.setOnClickListener(this);

		initWeb();
		initBSWeb();
	}

	protected void initWeb() {
		wv = (WebView) findViewById(R.id.wv_zixun);
		wv.getSettings().setJavaScriptEnabled(true); // 设置支持javascript
		wv.getSettings().setSupportZoom(true); // 设置可以支持缩放
		wv.getSettings().setBuiltInZoomControls(true);// 设置出现缩放工具
		// The later call replaces this one, so the effective cache mode is LOAD_NO_CACHE.
		wv.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		wv.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		wv.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY); // 滚动条覆盖在内容区域内

	}

	/**
	 * Installs link and error handling, then starts the first load, so it must run after initWeb
	 * has found wv.
	 */
	protected void initBSWeb() {
		wv.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {

				if (SysConfigs.isSupportWebZixun()) {
					view.loadUrl(url);
					showNetReqDialog(SalesDepartmentInfoActivity.this);
				} else {
					// In list mode a link target is a row index written by getZixunList, and text
					// that does not parse gives -1. Example: "3" with count 5 opens row 3.
					int idx = NumberUtils.toInt(url, -1);
					// Any other URL is left to the WebView to load.
					if (currentZixuns == null || idx < 0 || idx >= currentZixuns.count) {
						return false;
					}
					// The current list is saved before it is replaced, so goBack can return to it.
					addZixunCache();
					// search info by resourceKey
					if (currentZixuns.types[idx] == 1) {
						// 获取资讯列表
						currentZixunIdx = -1;
						System.out.println("\n <<<<<<index>>>>>" + currentZixuns.keys[idx]);
						reqZixunList(currentZixuns.keys[idx]);
						showOrHideLastNextButton(true);
					} else {
						currentZixunIdx = idx;
						// 获取资讯内容
						reqZixunContent(currentZixuns.keys[idx]);	
					}
				}

				// Returns true here, so the WebView does not follow a list link on its own; web mode
				// loads it explicitly above.
				return true;
			}
			// Hides the request dialog once any page has loaded, including generated list or
			// content HTML.
			public void onPageFinished(WebView view, String url) {
				hideNetReqDialog();
				super.onPageFinished(view, url);

			}
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				// Replaces the failed page with a short notice whose link points back at the
				// HTML-encoded failing URL, so tapping it retries the load.
				final String timeOut_spec = "<html http-equiv='Content-Type' content='text/html; charset=UTF-8'><title></title><body><br><br>  %s.....<br><br><a href='%s'>刷新重试</a></body></html>";
				String nds = String.format(timeOut_spec, Res.getString(R.string.err_net_timeout), htmlEncode(failingUrl));
				view.loadDataWithBaseURL(null, nds, "text/html", "utf-8", null);
				hideNetReqDialog();
				SysInfo.showMessage(SalesDepartmentInfoActivity.this, Res.getString(R.string.err_net_timeout));// 提示网络错误
			}
		});

		final String url = ServerConfig.the_sales_information_url; // 资讯地址
		// Proceeds in list mode, or in web mode when a URL is configured. Only web mode with an
		// empty URL shows the unsupported dialog, and its button also leaves the page.
		if (!SysConfigs.isSupportWebZixun() || !StringUtils.isEmpty(url)) {
			Logger.getLogger().d("Zixun", String.format("股市资讯，url:%s", url));
			showNetReqDialog(this);

			if (!SysConfigs.isSupportWebZixun()) {
				// With no key the default list key is requested; otherwise isList picks a list or
				// a content request.
				if (StringUtils.isEmpty(resourcekey))
					reqZixunList("NEWS?");
				else {
					if(isList)
						reqZixunList(resourcekey);
					else
						reqZixunContent(resourcekey);	
				}
			} else {
				wv.loadUrl(url);
			}
		} else {
			
			showDialog("温馨提示", "服务器暂不支持此功能", "返回", null, new DialogInterface.OnClickListener(){

				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					
					goBack();
				}
				
			}, null);
			
		}
	}

	@Override
	public void goBack(){
		
		// In web mode back walks the WebView history before leaving; in list mode it first
		// restores lists saved by addZixunCache.
		if(SysConfigs.isSupportWebZixun()){
			if(wv.canGoBack()){
				wv.goBack();
			}else{
				super.goBack();
			}			
			
		}else{
			if (historyZixunList.isEmpty()) {		
				// The key is dropped from the bundle so the next visit starts at the default list
				// rather than reopening this item.
				ViewParams.bundle.remove("XX_RESOURCE_KEY");
				resourcekey = null;
				super.goBack();
				return;
			}
			
			// poll takes the newest saved list, which is redrawn from its cached arrays without a
			// new request.
			currentZixuns = historyZixunList.poll();
			showZixunList(wv);
			showOrHideLastNextButton(true);
		}
	}
	
    @Override
    public String toString(){
    	return "ZixunWebViewActivity";
    }

	@Override
	public boolean isEnableFastTrade() {
		return false;
	}

	@Override
	protected void onPause() {
		// Clears the title passed in from the home page so a later visit does not show it; each
		// pause then also wipes the key, cookies and cache.
		ViewParams.bundle.putString("FROM_HOME_ZIXUN_TITLE", null);

		super.onPause();

		resourcekey = null;

		CookieManager cm = CookieManager.getInstance();
		cm.removeSessionCookie();
		cm.removeAllCookie();
		ClearCache.clearCache(this);
		hideNetReqDialog();
	}


	// ----------------------------------------------------------------------------------------
	// 获取列表
	// ----------------------------------------------------------------------------------------
	protected void reqZixunList(String resourceKey) {
		showNetReqDialog(SalesDepartmentInfoActivity.this);
		// Sends the list key, client id, 1000 and a command number parsed from a string resource;
		// the response arrives at ZixunListlistener.
		XXReq.reqHqlb(resourceKey, SysConfigs.CPID, 1000, new ZixunListlistener(this), NumberUtils.toInt(Res.getString(R.string.zixun_list_cmd_3001)));
		
		
	}

	private class ZixunListlistener extends UINetReceiveListener {
		public ZixunListlistener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			// A non-empty response replaces the whole list state with the response arrays and
			// renders it, leaving the dialog for onPageFinished to hide. An empty response keeps
			// the previous list and only shows a message.
			XXHQLBProtocol hqlb = (XXHQLBProtocol) ptl;
			int count = hqlb.resp_dwTotalCount;
			if (count > 0) {
				// 保存本次刷新的结果
				currentZixuns = null;
				currentZixuns = new ZixunCache();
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
				SysInfo.showMessage(SalesDepartmentInfoActivity.this, "没有相关信息");
			}

		}
	}

	// ----------------------------------------------------------------------------------------
	// 获取资讯内容
	// ----------------------------------------------------------------------------------------
	protected void reqZixunContent(String resourceKey) {
		showNetReqDialog(this);
		// Content responses arrive at ZixunContentListener.
		XXReq.reqHqwb(resourceKey, SysConfigs.CPID, 10000, new ZixunContentListener(this),
				1);
	}

	private class ZixunContentListener extends UINetReceiveListener {
		public ZixunContentListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol protocol) {
			XXHQWBProtocol ptl = (XXHQWBProtocol) protocol;
			// A zero total or empty text is treated as no data, and the current page stays as it
			// is.
			if (ptl.resp_dwTotalCount == 0
					|| StringUtils.isEmpty(ptl.resp_sPartialContent)) {
				hideNetReqDialog();
				SysInfo.showMessage(SalesDepartmentInfoActivity.this, "没有相关信息");
				return;
			}

			// 显示内容到页面上
			showZixunContents(wv, ptl.resp_sPartialContent, ptl.resp_from,
					ptl.resp_times);
		}
	}

	/**
	 * Pushes the current list unless the newest saved list has the same resource key, so opening
	 * several rows from one list stores it once.
	 */
	private void addZixunCache() {
		if (currentZixuns != null) {
			if (historyZixunList == null)
				historyZixunList = new LinkedList<ZixunCache>();
			else if (!historyZixunList.isEmpty()) {
				ZixunCache tmp = historyZixunList.getFirst();
				if (tmp != null
						&& tmp.resourceKey.equals(currentZixuns.resourceKey))
					return;
			}
			historyZixunList.addFirst(currentZixuns);
		}
	}

	protected void showZixunList(WebView webview) {
		webview.loadDataWithBaseURL("", getZixunList(), "text/html", "utf-8",
				null);
	}

	protected void showZixunContents(WebView webview, String content,
			String from, String times) {
		
		// A title handed over in the bundle is shown first, then replaced by the selected row's
		// title when the list has titles.
		if (!StringUtils.isEmpty(ViewParams.bundle.getString("FROM_HOME_ZIXUN_TITLE")) && tv_zixunTitle != null) {
			tv_zixunTitle.setText(ViewParams.bundle.getString("FROM_HOME_ZIXUN_TITLE"));
		}
		if (tv_zixunTitle != null && currentZixuns != null
				&& currentZixuns.titles != null)
			tv_zixunTitle.setText(currentZixuns.titles[currentZixunIdx]);

		if (tv_zixunSubTitle != null)
			tv_zixunSubTitle.setText(String.format("%s %s", from, times));
		webview.loadDataWithBaseURL("", getZixunContents(content, from, times),
				"text/html", "utf-8", null);
	}

	/**
	 * Rows of level 0 become title blocks, and the other rows become list items inside one ul
	 * opened on the first row. Example with levels [0,1,1]: a title link for row 0, then <ul>, two
	 * <li> links, </ul>. Only row 0's level picks the wrapper class.
	 */
	protected String getZixunList() {
		if (currentZixuns == null || currentZixuns.count == 0) {
			SysInfo.showMessage(this, "暂无数据");
			return null;
		}

		if (ll_zixunTitileBar != null)
			ll_zixunTitileBar.setVisibility(View.GONE);

		StringBuffer str = new StringBuffer();
		str.append("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\" \"http://www.w3.org/TR/html4/loose.dtd\"><html http-equiv='Content-Type' content='text/html; charset=UTF-8'><head>");
		str.append("<link rel=\"stylesheet\" href=\"file:///android_asset/css/main.css\"></head>");
		str.append("<body>");
		boolean hasUlBengin = false;
		boolean hasUlEnd = false;
		short level = currentZixuns.levels[0];
		if (level == 0) {
			str.append("<div class=\"information\"><div class=\"infor_content\">");
		} else {
			str.append("<div class=\"information-list\"><div class=\"content\">");
		}
		for (int i = 0; i < currentZixuns.count; i++) {
			if (currentZixuns.levels[i] == 0) {
				// The href is the bare row index that shouldOverrideUrlLoading parses back.
				str.append(String.format("<a href=\"%s\">", i));
				str.append(String.format("<div class=\"title\"><div class=\"divH2\">%s</div>", htmlEncode(currentZixuns.titles[i])));
				str.append("<div class=\"divImg\"><img src=\"file:///android_asset/images/arrows.png\"/></div>");
				str.append("</div></a>");
			}
			if (!hasUlBengin) {
				str.append("<ul>");
				hasUlBengin = true;
			}
			if (currentZixuns.levels[i] != 0) {
				str.append(String.format("<li><a href=\"%s\">", i));
				str.append(String.format("<div class=\"ctitle\">%s</div>", htmlEncode(currentZixuns.titles[i])));
				str.append("</a></li>");
			}

		}

		if (!hasUlEnd && hasUlBengin) {
			str.append("</ul>");
		}
		str.append("</div></div></body></html>");
		System.out.println(str.toString());
		return str.toString();
	}

	protected String getZixunContents(String content, String from, String times) {

		// For a content view the previous/next buttons are shown and updated before anything else.
		showOrHideLastNextButton(false);
		if (StringUtils.isEmpty(content)) {
			SysInfo.showMessage(this, "暂无数据");
			return null;
		}

		if (ll_zixunTitileBar != null) {
			ll_zixunTitileBar.setVisibility(View.VISIBLE);
			if (tv_zixunTitle != null && currentZixuns != null)
				tv_zixunTitle.setText(currentZixuns.titles[currentZixunIdx]);

			if (tv_zixunSubTitle != null)
				tv_zixunSubTitle.setText(String.format("%s %s", from, times));
		}

		StringBuffer str = new StringBuffer();
		str.append("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\" \"http://www.w3.org/TR/html4/loose.dtd\"><html http-equiv='Content-Type' content='text/html; charset=UTF-8'><head>");
		str.append("<link rel=\"stylesheet\" href=\"file:///android_asset/css/main.css\"></head>");
		str.append("<body><div class=\"information-detail\">");
		str.append("<div class=\"info-con\"><p>");
		// Text is HTML-encoded first, then line breaks become <br />. CRLF is replaced before LF,
		// so "a\r\nb" gives one break, "a<br />b", with no carriage return left over.
		str.append(htmlEncode(content).replace("\r\n", "<br />").replace("\n", "<br />"));
		str.append("</p></div>");

		str.append("</div></div></body></html>");
		System.out.println(str.toString());
		return str.toString();
	}

	/**
	 * Passes null through instead of handing it to TextUtils.htmlEncode.
	 */
	private static String htmlEncode(String s) {
		return s == null ? null : TextUtils.htmlEncode(s);
	}
	

	
	@Override
	protected void setMoreItems(){
		
		// Labels and icons are matched by position, and the click handler below relies on the same
		// order, 0 to 3.
		String[] tvs = {"最近浏览","涨跌排行","综合排名","设置"}; 
		int[] ivs={R.drawable.more_navi_item_zjll,R.drawable.more_navi_item_zdph,R.drawable.more_navi_item_zhpm,R.drawable.more_navi_item_shezhi};
		MoreNavigationControl.getInstance().setItems(tvs, ivs);		
	}
	
	@Override
	 protected void setMorePopWindowItemListener(final MoreNavigationPopupWindow popWindow) {
		 popWindow.setOnItemClickListener( new AdapterView.OnItemClickListener() {
			
			 @Override
			 public void onItemClick(AdapterView<?> parent, View view,
					 int position, long id) {
				 NBSEventTraceEngine.onItemClickEnter(view, position, this);
				 popWindow.dismiss();
				    // Positions follow setMoreItems: recent browsing, gain/loss ranking (shown as
				    // a market dialog), overall ranking, settings.
				    if(position == 0){
				    	goTo(KActivityMgr.HQ_NEW_BROWSE, null, -1, false);
				    }else if(position == 1){
				    	DialogMgr.showShiChangDialog(SalesDepartmentInfoActivity.this,
				    			SalesDepartmentInfoActivity.this.currentSubTabView);
				    
				    }else if(position == 2){
				    	goTo(KActivityMgr.HQ_PAIMING_SHANG_A, null, -1, false);
				    
				    }else if(position == 3){
				    	goTo(KActivityMgr.HOME_SETTING, null, -1, false);
				    }			
				 NBSEventTraceEngine.onItemClickExit(view, position);
			}
		});
	}

}
