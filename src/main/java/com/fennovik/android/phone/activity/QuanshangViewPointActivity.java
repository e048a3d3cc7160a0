/*
 * Shows a list of news items and their full text inside one WebView, in one of two modes chosen by
 * SysConfigs.isSupportWebZixun(). In web mode it loads a server URL and lets the WebView handle
 * links and back navigation. In local mode it asks the server for a list or for an item's text
 * through XXReq and builds the HTML itself. Each link's href is the item's index, which
 * shouldOverrideUrlLoading reads back. The list being shown lives in currentZixuns, and earlier
 * lists are kept on historyZixunList so goBack can return to them, while the last and next buttons
 * step through items of the current list.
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
 * Local mode keeps its state in three fields: the current list, the selected index within it, and
 * a stack of earlier lists whose head is the most recent one.
 */
public class QuanshangViewPointActivity extends KdsBaseActivity implements View.OnClickListener {

	/**
	 * The list currently shown; its arrays are parallel and indexed by item position, from 0 to
	 * count - 1.
	 */
	private ZixunCache currentZixuns;
	/**
	 * Index of the item whose text is shown, or -1 after moving into a sub-list.
	 */
	private int  currentZixunIdx;
	/**
	 * Used as a stack: addZixunCache pushes with addFirst and goBack pops with poll, so the head
	 * is always the list to return to.
	 */
	private LinkedList<ZixunCache>  historyZixunList=new LinkedList<ZixunCache>();;
	private LinearLayout ll_zixunTitileBar;
	private TextView tv_zixunTitle;
	private TextView tv_zixunSubTitle;
	private Button btn_Last;
	private Button btn_Next;
    /**
     * Sets the mode id and hides the bottom navigation bar and the marquee for this screen.
     */
    public QuanshangViewPointActivity() {
		modeID = KActivityMgr.GUOYUAN_VIEWPOINT;
		setBottomNavBarVisible(false);
		setPanzhiMarqeeVisible(false);
	}

	protected int getLayoutId() {
		return R.layout.zixun_webview;
	}

	protected void onInitTitle() {
		super.onInitTitle();

		// onResume calls this method again, so the null check makes the title bar inflate and get
		// its listeners only once.
		if (titleView == null) {
			LayoutInflater li = getLayoutInflater();
			titleView = li.inflate(R.layout.title_zixun, (ViewGroup)getWindow().getDecorView(), false);
            titleView.findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    goBack();
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            ((TextView)titleView.findViewById(R.id.tv_title)).setText("券商视点");
	        titleView.findViewById(R.id.btn_right).setOnClickListener(new View.OnClickListener() {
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


	String[][]hqlistData ;
	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// With no list loaded there are no types or keys to index, so both buttons do nothing.
		if (currentZixuns == null || currentZixuns.count == 0){
			NBSEventTraceEngine.onClickEventExit();
			return;
		}
		if (btn_Last != null && v.getId() == btn_Last.getId()) {
			currentZixunIdx--;
			// Type 1 means the entry is itself a list, so a list is requested and the buttons are
			// hidden; any other type is text and keeps the buttons.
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
	 * List views hide both buttons. Text views enable each button only if a neighbour exists. For
	 * example, with count 5, index 0 disables last and index 4 disables next.
	 */
	private void showOrHideLastNextButton(boolean isListView) {
		if (btn_Next != null && btn_Last != null) {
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
	}

	String resourcekey ;
	@Override
	protected void onResume() {
		// The key and type are read again on each resume from the shared bundle. A missing type
		// defaults to 1, which means list mode.
		resourcekey = ViewParams.bundle.getString("XX_RESOURCE_KEY");
		isList = ViewParams.bundle.getInt("XX_RESCOURCE_TYPE",1) == 1 ? true : false;
		super.onResume();
        onInitTitle();
	}

	@Override
	protected void onInitContentView() {
		// These must be set before initBSWeb runs, because that method uses resourcekey and isList
		// to choose the first request.
		resourcekey = ViewParams.bundle.getString("XX_RESOURCE_KEY");
		isList =ViewParams.bundle.getInt("XX_RESCOURCE_TYPE",1) == 1 ? true : false;
		super.onInitContentView();

		ll_zixunTitileBar=(LinearLayout)findViewById(R.id.ll_zixuntitilebar);
		tv_zixunTitle=(TextView)findViewById(R.id.tv_zixunTitile);
		tv_zixunSubTitle=(TextView)findViewById(R.id.tv_zixunSubTitle);
		btn_Last = (Button) findViewById(R.id.btn_last);
		btn_Next = (Button) findViewById(R.id.btn_next);
		btn_Last.setOnClickListener(this);
		btn_Next.setOnClickListener(this);

		initWeb();
		initBSWeb();


	}

    WebView wv;
	/**
	 * JavaScript and zoom are turned on. The second setCacheMode call replaces the first, so pages
	 * load with LOAD_NO_CACHE.
	 */
	protected void initWeb() {
		wv = (WebView) findViewById(R.id.wv_zixun);

		wv.getSettings().setJavaScriptEnabled(true);
		wv.getSettings().setSupportZoom(true);
		wv.getSettings().setBuiltInZoomControls(true);
		wv.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        wv.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		wv.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
	}
	boolean isList=false;
	protected void initBSWeb() {
		wv.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// In web mode every link is loaded in place with the progress dialog shown, and
				// onPageFinished or onReceivedError hides the dialog again.
				if (SysConfigs.isSupportWebZixun()) {
					view.loadUrl(url);
					showNetReqDialog(QuanshangViewPointActivity.this);
				} else {
					// 本地列表页中的链接为条目下标
					int idx = NumberUtils.toInt(url, -1);
					if(currentZixuns == null || idx < 0 || idx >= currentZixuns.count){
						return false;// 其他链接交给WebView加载
					}
					// The current list is pushed before it is replaced, so goBack can return to
					// it. A list with the same resourceKey as the stack head is not pushed twice.
					addZixunCache();
					if(currentZixuns.types[idx]==1){
						// A sub-list has no selected item, so the index is reset. For text, the
						// index is kept so the title and the buttons can use it.
						currentZixunIdx =-1;
						System.out.println("\n <<<<<<index>>>>>"+currentZixuns.keys[idx]);
						reqZixunList(currentZixuns.keys[idx]);
						showOrHideLastNextButton(true);
					}else{
						currentZixunIdx =idx;

						reqZixunContent(currentZixuns.keys[idx]);
					}
				}
				return true;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				hideNetReqDialog();
				super.onPageFinished(view, url);
			}

			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				// The error page links back to the failing URL, which is HTML-escaped, so a tap on
				// "retry" goes through shouldOverrideUrlLoading again.
				String msg = String
						.format(
								"<html http-equiv='Content-Type' content='text/html; charset=UTF-8'><title></title><body><br><br>  %s.....<br><br><a href='%s'>刷新重试</a></body></html>",
								Res.getString(R.string.err_net_timeout),
								failingUrl == null ? "" : TextUtils.htmlEncode(failingUrl));
				view.loadDataWithBaseURL(null, msg, "text/html", "utf-8", null);
				hideNetReqDialog();
				SysInfo.showMessage(QuanshangViewPointActivity.this,
						Res.getString(R.string.err_net_timeout));
			}
		});
		String url = ServerConfig.guoyuan_viewpoint_url;
		// Web mode with no configured URL cannot show anything, so a dialog is shown that only
		// leads back.
		if (SysConfigs.isSupportWebZixun()
				&& StringUtils.isEmpty(url)) {
			showDialog("温馨提示", "服务器暂不支持此功能", "返回", null,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							goBack();
						}
					}, null);
		} else {
			Logger.getLogger().d("Zixun",
					String.format("股市资讯，url:%s", url));
			showNetReqDialog(this);

			if (SysConfigs.isSupportWebZixun()) {

					wv.loadUrl(url);
			}
			else {
                // With no key from the caller, the list starts from the fixed key "NEWS?".
                // Otherwise isList decides between a list request and a text request.
                if(StringUtils.isEmpty(resourcekey)){
                    reqZixunList("NEWS?");
                }else{
                    if(isList){
                        reqZixunList(resourcekey);
                    }else{
                        reqZixunContent(resourcekey);
                    }
                }
			}
		}
	}

	@Override
	public void goBack() {

		// In web mode, back first walks the WebView's own history and only leaves the screen when
		// that history is empty.
		if (SysConfigs.isSupportWebZixun()) {
			if (wv.canGoBack())
				wv.goBack();
			else
                    super.goBack();
		} else {
			// When the stack is empty the screen is left, and the passed-in key is cleared so that
			// the next opening does not reuse it.
			if(historyZixunList.isEmpty()){
				ViewParams.bundle.remove("XX_RESOURCE_KEY");
				resourcekey = null;
				super.goBack();
			}else{
				// poll takes the most recent earlier list, which is rendered again as a list with
				// the buttons hidden.
				currentZixuns=historyZixunList.poll();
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

	@Override
	protected void onPause() {
		// The home-title hint and the resource key are used for one visit only. Cookies and the
		// cache are also cleared each time the screen is left.
		ViewParams.bundle.putString("FROM_HOME_ZIXUN_TITLE",null);
		super.onPause();
		resourcekey = null;
		CookieManager cm = CookieManager.getInstance();
		cm.removeSessionCookie();
		cm.removeAllCookie();
		ClearCache.clearCache(this);
		hideNetReqDialog();
	}

	protected void reqZixunList(String resourceKey) {
		showNetReqDialog(this);
			// The list command number is parsed from a string resource.
			XXReq.reqHqlb(resourceKey, SysConfigs.CPID, 1000, new ZixunListlistener(this), NumberUtils.toInt(Res.getString(R.string.zixun_list_cmd_3001)));

	}

	protected void reqZixunContent(String resourceKey) {
		showNetReqDialog(this);

			XXReq.reqHqwb(resourceKey, SysConfigs.CPID, 10000, new ZixunContentListener(this), 1);

	}

	/**
	 * Does nothing when no list is loaded yet. If the stack head has the same resourceKey as the
	 * current list, the push is skipped, so re-entering the same list leaves one history entry.
	 */
	private void addZixunCache(){
		if(currentZixuns!=null){
			if(historyZixunList==null)
				historyZixunList=new LinkedList<ZixunCache>();
			else if(!historyZixunList.isEmpty()){
				ZixunCache tmp=historyZixunList.getFirst();
				if(tmp!=null && tmp.resourceKey.equals(currentZixuns.resourceKey))
					return;
			}
			historyZixunList.addFirst(currentZixuns);
		}
	}
	private class ZixunContentListener extends UINetReceiveListener {

		public ZixunContentListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol protocol) {
			XXHQWBProtocol hqwb = (XXHQWBProtocol) protocol;
			if (hqwb.resp_dwTotalCount == 0
					|| StringUtils.isEmpty(hqwb.resp_sPartialContent)) {
				hideNetReqDialog();
				SysInfo.showMessage(QuanshangViewPointActivity.this,
						"没有相关信息");
			} else {
				showZixunContents(wv, hqwb.resp_sPartialContent,
						hqwb.resp_from, hqwb.resp_times);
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

			// Only a non-empty answer replaces currentZixuns, so an empty answer leaves the
			// previous list and the history untouched.
			int count = hqlb.resp_dwTotalCount;
			if (count > 0) {
				currentZixuns=null;
				currentZixuns = new ZixunCache();
				// The request key is stored as resourceKey so that addZixunCache can recognise the
				// same list later.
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
				SysInfo.showMessage(QuanshangViewPointActivity.this,
						"没有相关信息");
			}

		}
	}

	protected void showZixunList(WebView webview) {
		webview.loadDataWithBaseURL("", getZixunList(), "text/html", "utf-8",
				null);

	}

	protected void showZixunContents(WebView webview, String content,
			String from, String times) {

		// A title handed over from the home screen is used first. It is replaced by the list's
		// title when a list is loaded, which needs currentZixunIdx to be a valid index.
		if(!StringUtils.isEmpty(ViewParams.bundle.getString("FROM_HOME_ZIXUN_TITLE"))&&tv_zixunTitle!=null)
		    tv_zixunTitle.setText(ViewParams.bundle.getString("FROM_HOME_ZIXUN_TITLE"));
		if(tv_zixunTitle!=null&&currentZixuns!=null&&currentZixuns.titles!=null)
			tv_zixunTitle.setText(currentZixuns.titles[currentZixunIdx]);
		if(tv_zixunSubTitle!=null)
		tv_zixunSubTitle.setText(String.format("%s %s",from,times));
        webview.loadDataWithBaseURL("", getZixunContents(content, from, times),
                "text/html", "utf-8", null);
	}

	protected String getZixunList() {
		// An empty or missing list shows a message and returns null instead of HTML.
		if(currentZixuns==null || currentZixuns.count==0){
			SysInfo.showMessage(this, "暂无数据");
			return null;
		}
		if(ll_zixunTitileBar!=null)
			ll_zixunTitileBar.setVisibility(View.GONE);
		StringBuffer html = new StringBuffer();
		html.append("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\" \"http://www.w3.org/TR/html4/loose.dtd\">");
		html.append("<html http-equiv='Content-Type' content='text/html; charset=UTF-8'><head>");
		html.append("<link rel=\"stylesheet\" href=\"file:///android_asset/css/main.css\">");
        html.append("</head>");
		html.append("<body>");
		boolean hasUlBengin = false;
		boolean hasUlEnd = false;
		// The first item's level picks the outer wrapper class for the whole page.
		short level = currentZixuns.levels[0];
		if (level == 0) {
			html.append("<div class=\"information\"><div class=\"infor_content\">");
		} else {
			html.append("<div class=\"information-list\"><div class=\"content\">");
		}
		// Level 0 items become heading blocks with an arrow image, and other levels become list
		// entries inside one ul. The ul is opened after the first item. For example, levels
		// [0,1,1] give a heading for item 0, then a ul holding items 1 and 2.
		for (int i = 0; i < currentZixuns.count; i++) {
			//资讯一级标题
//			level   0 一级  ；  1 sub
			if (currentZixuns.levels[i] == 0) {
				// The href is the bare index, which shouldOverrideUrlLoading parses back with
				// NumberUtils.toInt.
				html.append(String.format("<a href=\"%s\">", i));
				html.append(String.format("<div class=\"title\"><div class=\"divH2\">%s</div>", htmlText(currentZixuns.titles[i])));
				html.append("<div class=\"divImg\"><img src=\"file:///android_asset/images/arrows.png\"/></div>");
				html.append("</div></a>");
			}

			if (!hasUlBengin) {
				html.append("<ul>");
				hasUlBengin = true;
			}
			if(currentZixuns.levels[i] != 0){
				html.append(String.format("<li><a href=\"%s\">", i));
				html.append(String.format("<div class=\"ctitle\">%s</div>", htmlText(currentZixuns.titles[i])));
				html.append("</a></li>");
			}
		}

		// The ul is closed only if it was opened; since the loop opens it on its first pass, any
		// non-empty list closes it here.
		if (!hasUlEnd && hasUlBengin) {
			html.append("</ul>");
		}
		html.append("</div></div></body></html>");
		System.out.println(html.toString());
		return html.toString();
	}

	/**
	 * Titles are escaped before they go into the HTML, and a null title becomes an empty string.
	 */
	private static String htmlText(String text) {
		return text == null ? "" : TextUtils.htmlEncode(text);
	}

	protected String getZixunContents(String content, String from, String times) {
		// A text view always hides the list-only state first. With no currentZixuns, both buttons
		// are hidden.
		showOrHideLastNextButton(false);
		if (StringUtils.isEmpty(content)) {
			SysInfo.showMessage(this, "暂无数据");
			return null;
		}

		if (ll_zixunTitileBar!=null) {
				ll_zixunTitileBar.setVisibility(View.VISIBLE);
				if (tv_zixunTitle!=null&&currentZixuns!=null) {
					// This needs currentZixunIdx to point into the current list, and it is skipped
					// when the text was opened directly by key.
					tv_zixunTitle.setText(currentZixuns.titles[currentZixunIdx]);
				}
				if (tv_zixunSubTitle!=null)
					tv_zixunSubTitle.setText(String.format("%s %s", from, times));
		}
			StringBuffer html = new StringBuffer();
			html.append("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\" \"http://www.w3.org/TR/html4/loose.dtd\">");
			html.append("<html http-equiv='Content-Type' content='text/html; charset=UTF-8'><head>");
			html.append("<link rel=\"stylesheet\" href=\"file:///android_asset/css/main.css\">");

				html.append("</head>");
				html.append("<body><div class=\"information-detail\">");
				html.append("<div class=\"info-con\"><p>");
				// "\r\n" is replaced before "\n". In the opposite order, "a\r\nb" would become
				// "a\r<br />b" and leave a stray carriage return.
				content = content.replace("\r\n", "<br />");
				content=content.replace("\n", "<br />");
				html.append(content);
				html.append("</p></div>");

			html.append("</div></body></html>");
			System.out.println(html.toString());
			return html.toString();

	}
	
	
	@Override
	protected void setMoreItems(){
		// The labels and icons are parallel arrays, and their positions 0 to 3 must match the
		// branches in setMorePopWindowItemListener.
		String []tvs = new String[]{
				"最近浏览",
				"涨跌排行",
				"综合排名",
				"设置"
			};
		
		int []ivs = new int[]{
				R.drawable.more_navi_item_zjll,
				R.drawable.more_navi_item_zdph,
				R.drawable.more_navi_item_zhpm,
				R.drawable.more_navi_item_shezhi
			};
		MoreNavigationControl.getInstance().setItems(tvs, ivs);
	}
	
	@Override
	protected void setMorePopWindowItemListener(final MoreNavigationPopupWindow popWindow){
		popWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				NBSEventTraceEngine.onItemClickEnter(view, position, this);
				// The popup is closed before any navigation. Position 1 opens the market dialog
				// for the current sub-tab instead of moving to another screen.
				popWindow.dismiss();
				if(position==0){
					goTo(KActivityMgr.HQ_NEW_BROWSE, null, -1, false);
				}
				else if(position==1){
					DialogMgr.showShiChangDialog(QuanshangViewPointActivity.this, currentSubTabView);
				}
				else if(position==2){
					goTo(KActivityMgr.HQ_PAIMING_SHANG_A, null, -1, false);
				}
				else if(position==3){
					goTo(KActivityMgr.HOME_SETTING, null, -1, false);
				}
				NBSEventTraceEngine.onItemClickExit(view, position);
			}
		});
	}
	
	
}
