/*
 * Drives the quote screen for one security: a swipeable flipper holds the minute chart, the
 * K-line, a detail page (trade details, or a futures add-volume list), F10 and per-stock news, and
 * landscape versions of the two charts are swapped into fl_content. onResume reads the target
 * security from ViewParams.bundle, rebuilds the flipper pages for its mainType, calls reqData and
 * starts netReqRun, a loop posted on the flipper that re-requests during trading hours. reqData
 * picks the request from the displayed page. NetListener and ZixunCslistener take the replies,
 * drop those whose code no longer matches stockCode, merge cached chart data and push the result
 * into the views. Title buttons, the more-menu popup and fling gestures change the page or the
 * security and then request again.
 */
package com.fennovik.android.phone.activity.hq;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.activity.KdsBaseActivity;
import com.fennovik.android.phone.cache.CacheUtils;
import com.fennovik.android.phone.cache.KlineCacheUtil;
import com.fennovik.android.phone.cache.MinuteCacheUtil;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.KConfigs;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.dialog.MineDialog;
import com.fennovik.android.phone.kdspush.PushStateMgr;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.HQReq;
import com.fennovik.android.phone.netreq.XXReq;
import com.fennovik.android.phone.pgsbar.TitleProgressBarUtil;
import com.fennovik.android.phone.popupwindow.IndicatePopwindow;
import com.fennovik.android.phone.popupwindow.MoreNavigationPopupWindow;
import com.fennovik.android.phone.popupwindow.TechniqueDataPopupWindow;
import com.fennovik.android.phone.userstock.GGTUserStockMgr;
import com.fennovik.android.phone.userstock.UserStockMgr;
import com.fennovik.android.phone.utils.ClearCache;
import com.fennovik.android.phone.utils.KlineUtils;
import com.fennovik.android.phone.view.HQTitle;
import com.fennovik.android.phone.view.KLine;
import com.fennovik.android.phone.view.KLineLandscape;
import com.fennovik.android.phone.view.MingXiView;
import com.fennovik.android.phone.view.MinuteBaseDrawer;
import com.fennovik.android.phone.view.MinuteLandscapeView;
import com.fennovik.android.phone.view.MinuteView;
import com.fennovik.android.phone.view.QHJiaLiangAdapter;
import com.fennovik.android.phone.viewcontrol.HQViewControl;
import com.fennovik.android.phone.viewcontrol.MoreNavigationControl;
import com.fennovik.android.phone.viewcontrol.ZixunCache;
import com.fennovik.android.phone.widget.FlingViewFlipper;
import com.fennovik.android.phone.widget.FlipperControlPointer;
import com.fennovik.common.adnroid.userdata.DepartmentMgr;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.base.data.SharedPreferenceUtils;
import com.fennovik.common.android.base.userstockcode.UserNewBrowseMgrNew;
import com.fennovik.common.net.serverinfo.ServerInfo;
import com.fennovik.common.net.serverinfo.ServerInfoMgr;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.ProtocolUtils;
import com.fennovik.common.protocol.dl.ServerConfig;
import com.fennovik.common.protocol.hq.HQFSZHProtocol;
import com.fennovik.common.protocol.hq.HQKXZHProtocol;
import com.fennovik.common.protocol.hq.HQQHFSZHProtocol;
import com.fennovik.common.protocol.hq.HQQHKXZHProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.util.KFloat;
import com.fennovik.common.protocol.xx.XXHQLBProtocol;
import com.fennovik.common.protocol.xx.XXHQWBProtocol;
import com.fennovik.common.protocol.xx.XXXXDLProtocol;
import com.fennovik.commons.lang.DateUtils;
import com.fennovik.commons.lang.NumberUtils;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.log.Logger;

import custom.android.utils.SysInfo;

import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;

/**
 * @description：行情主界面
 */
public class HQStockDataInfoActivityNew extends KdsBaseActivity{
	/**
	 * Flipper child positions. They only match real pages when setViewFlipperContent has added
	 * them, since the flipper is rebuilt for each security type and some types get fewer pages.
	 */
	private static final int INDEX_FS = 0;
	private static final int INDEX_KLINE = 1;
	private static final int INDEX_MINGXI = 2;
	/**
	 * Shares slot 2 with INDEX_MINGXI: for mainType 4, setViewFlipperContent puts the futures
	 * add-volume list there instead of MingXiView.
	 */
	private static final int INDEX_JIALIANG = 2;
	private static final int INDEX_F10 = 3;
	private static final int INDEX_GGZX = 4;

	//============================ HQ
	//===成员变量
	private byte[] lockObject = new byte[0];
	private boolean changeStock = false;
	/**
	 * Bar count of the last futures K-line reply, handed to kLineView.setData.
	 */
	private int klie_index = 0;
	/**
	 * Together with stockType, ProtocolUtils derives mainType from this, and mainType selects the
	 * pages, the menu items and how replies are handled.
	 */
	private int marketId;
	private int stockType;

	/**
	 * Code shown before the latest bundle read; initStockData compares against it to decide
	 * whether to clear history and views.
	 */
	private String lastStockCode;

	//=====控件
	private HQTitle hqTitle;

	//=====fvf_stockdatainfo下的控件
	private TextView tv_title;

	/**
	 * Previous and next security buttons. They are hidden when KActivityMgr has no recent list;
	 * otherwise they step index_change_stock through changeStockData.
	 */
	private Button btnLastStock;
	private Button btnNextStock;

	//判断快捷键，显示上一只与下一只股票的name合code
	private String [][]changeStockData;
	/**
	 * Row of changeStockData now shown; the columns read are 0 name, 1 code, 2 type, 3 market id.
	 * Seeded from KActivityMgr.index on each resume.
	 */
	private int index_change_stock = 0;

	/**
	 * One listener serves every quote and mine-info request, so all replies pass the same
	 * stale-code checks in onSuccess.
	 */
	private NetListener listener;
	//fl_content被横竖屏切换使用
	private FrameLayout fl_content;
	//竖屏父容器
	private LinearLayout ll_content_portrait;
	//竖屏时的ViewFlipper
	protected FlingViewFlipper fvf_stockdatainfo;
	/**
	 * Page dots. Rebound after every flipper rebuild so the dot count follows the pages actually
	 * added.
	 */
	private FlipperControlPointer pageControl;
	private FlingViewFlipper.OnFlingListener onFlingListener;

	//横屏的界面
	private MinuteLandscapeView minuteLandscapeView;
	/**
	 * Only placed into fl_content by setLandscapeContent, and only for the minute and K-line
	 * pages.
	 */
	private KLineLandscape kLineLandscapeView;

	protected MinuteView minuteView;
	protected KLine kLineView;
	protected MingXiView mxView;

	/**
	 * Built in onInitContentView. webViewGG is only built when KConfigs.hasGGZX is on and stays
	 * null otherwise.
	 */
	protected WebView webViewF10;
	private WebView webViewGG;

	/**
	 * Recreated by each showMorePopWindow and kept so that turning to landscape can dismiss it.
	 */
	private MoreNavigationPopupWindow morePopWindow;
	//更多菜单的标题
	protected String[] moreItems = null;
	//与moreItems对应的图标
	protected int[] moreItem_icons = null;

	/**
	 * Futures add-volume list placed at slot 2 for mainType 4; jialiang_title is its header and is
	 * shown only while that page is visible.
	 */
	private ListView lv_qhJiaLiang;
	private QHJiaLiangAdapter qhJLAdapter;
	private View jialiang_title;

	//F10目录的浏览历史
	protected LinkedList<ZixunCache> historyF10List = new LinkedList<ZixunCache>();

	/**
	 * Header over the F10 article. Shown with the title and source/time while an article is
	 * displayed; hidden for directory lists and for non-F10 pages.
	 */
	private LinearLayout ll_zixunTitileBar;
	private TextView tv_zixunTitle;
	private TextView tv_zixunSubTitle;

	/**
	 * Directory level now listed on the F10 page; the link indices in its generated HTML index its
	 * parallel arrays. Null until the first list reply and again after clearScreen.
	 */
	private ZixunCache currentF10s;
	//当前显示的F10内容下标
	private int currentF10Idx = -1;

	/**
	 * Recomputed by ProtocolUtils whenever marketId or stockType change. The shown branches treat
	 * 0, 5 and 6 alike for pages and menus, 4 as futures, and 2 only gains extra pages for market
	 * 33.
	 */
	protected int mainType;

	/**
	 * Current K-line period. Starts from KlineUtils.getKlineType, is replaced by either K-line
	 * view's type callback, and is the key for both the request and the bar cache.
	 */
	private short kltype;

	/**
	 * Sets modeID to the minute-chart mode and turns off the marquee before any lifecycle call
	 * runs.
	 */
	public HQStockDataInfoActivityNew(){
		super();
		modeID = KActivityMgr.HQ_FENSHI;
		setPanzhiMarqeeVisible(false);
	}

	@Override
	protected void onInitTitle() {
		// Inflates the title bar once; later calls reuse titleView and only set it again. All
		// title buttons share one OnBtnClickListener that dispatches by view id.
		super.onInitTitle();
		if (titleView == null) {
			LayoutInflater inflater = getLayoutInflater();
			titleView = inflater.inflate(R.layout.title_text_back,
					(ViewGroup) getWindow().getDecorView(), false);
			tv_title = (TextView) titleView.findViewById(R.id.tv_title);
			tv_title.setSelected(true);
			btnLastStock = (Button) titleView.findViewById(R.id.btn_leftstock);
			btnNextStock = (Button) titleView.findViewById(R.id.btn_rightstock);
			// Without a recent-security list there is nothing to step through, so both arrows are
			// hidden.
			if (KActivityMgr.getLastStockList() == null) {
				btnLastStock.setVisibility(View.GONE);
				btnNextStock.setVisibility(View.GONE);
			}
			OnBtnClickListener onClickListener = new OnBtnClickListener();
			btnLastStock.setOnClickListener(onClickListener);
			btnNextStock.setOnClickListener(onClickListener);
			titleView.findViewById(R.id.btn_back).setOnClickListener(onClickListener);
			titleView.findViewById(R.id.btn_right).setOnClickListener(onClickListener);
			//行情主界面刷新
			titleView.findViewById(R.id.btn_title_refresh).setOnClickListener(onClickListener);
		}
		setTitleView(titleView);
	}


	@Override
	protected void onInitContentView() {
		// Builds every page view once; onResume later decides which of them go into the flipper.
		// Must run before onResume, which uses these fields without null checks.
		super.onInitContentView();
		fl_content = (FrameLayout) findViewById(R.id.fl_content);
		ll_content_portrait = (LinearLayout) findViewById(R.id.ll_content_portrait);
		fvf_stockdatainfo = (FlingViewFlipper) findViewById(R.id.fvf_stockdatainfo);
		pageControl = (FlipperControlPointer) findViewById(R.id.pageControl);
		listener = new NetListener(HQStockDataInfoActivityNew.this);
		onFlingListener = new FvfOnFlingListener(this);
        fvf_stockdatainfo.setOnFlingListener(onFlingListener);
		hqTitle = (HQTitle) findViewById(R.id.hq_title);
		hqTitle.setStockCode(stockCode, marketId);
		hqTitle.setOnAddStockListener(new onTitleAddStockListener());

		minuteView = new MinuteView(this);
		MinuteBaseDrawer.setSubView(getCurrentSubTabView());
		kLineView = new KLine(this);
		mxView = new MingXiView(this);
		minuteLandscapeView = new MinuteLandscapeView(this);
		kLineLandscapeView = new KLineLandscape(this);

		kltype = KlineUtils.getKlineType();
		// Tapping through from the landscape minute view shows the K-line page, requests at once,
		// restarts the refresh loop and swaps the landscape content to the K-line view.
		minuteLandscapeView.setOnToKlineView(new MinuteLandscapeView.OnToKlineView() {
			@Override
			public void onToKlineView() {
				fvf_stockdatainfo.setDisplayedChild(INDEX_KLINE);
				//点击后先请求一次
				reqData();
				// Removing before posting leaves a single pending netReqRun; without it each tap
				// would start another refresh chain alongside the old one.
				fvf_stockdatainfo.removeCallbacks(netReqRun);
				fvf_stockdatainfo.post(netReqRun);

				setLandscapeContent();
			}
		});

		// Both K-line views write the shared kltype and then re-request, so the other view and the
		// cache key follow the new period.
		kLineLandscapeView.setOnKlineTypeChangeListener(new KLineLandscape.OnKlineTypeChangeListener() {
			@Override
			public void onKlineTypeChangeListener(short klinetype) {
				kltype = klinetype;
				reqData();
			}
		});
		kLineView.setOnKlineTypeChangeListener(new KLine.OnKlineTypeChangeListener() {
			@Override
			public void onKlineTypeChangeListener(short klinetype) {
				kltype = klinetype;
				reqData();
			}
		});
		// Mirror of the minute-to-K-line jump: back to the minute page, request, restart the loop,
		// then swap the landscape view.
		kLineLandscapeView.setOnJumpToFSListener(new KLineLandscape.OnJumpToFSListener() {
			@Override
			public void onjumptoFSListener() {
				fvf_stockdatainfo.setDisplayedChild(INDEX_FS);
				reqData();
				//点击后先请求一次
				fvf_stockdatainfo.removeCallbacks(netReqRun);
				fvf_stockdatainfo.post(netReqRun);
				setLandscapeContent();
			}
		});

		jialiang_title = findViewById(R.id.ll_content_title);
		lv_qhJiaLiang = new ListView(this);
		qhJLAdapter = new QHJiaLiangAdapter(getApplicationContext());
		lv_qhJiaLiang.setAdapter(qhJLAdapter);

		// webViewGG stays null when this flag is off.
		if (KConfigs.hasGGZX) {
			initGGWebView();
		}
		initF10WebView();
		ll_zixunTitileBar = (LinearLayout) findViewById(R.id.ll_zixuntitilebar);
		tv_zixunTitle = (TextView) findViewById(R.id.tv_zixunTitile);
		tv_zixunSubTitle = (TextView) findViewById(R.id.tv_zixunSubTitle);

		// Looks at whichever child the flipper shows at this point and may show a one-time hint
		// popup for it.
		toShowFirstIndicateView();
	}

	@Override
	public void goBack() {
		// Stopping the loop and setting isRemove first means a run already queued does nothing. On
		// the F10 page back moves within F10 history; on slot 4 it leaves the screen when news is
		// configured, and otherwise also goes back within F10.
		fvf_stockdatainfo.removeCallbacks(netReqRun);
		isRemove = true;
		int idx = fvf_stockdatainfo.getDisplayedChild();
		if (idx == INDEX_GGZX)  {
			if(KConfigs.hasGGZX)
				super.goBack();
			else
				F10ViewGoBack();
		}else if(idx == INDEX_F10){
			F10ViewGoBack();
		}else{
			super.goBack();
		}
	}

	private void F10ViewGoBack(){
		// In web mode the WebView's own history is used. Otherwise historyF10List, newest first as
		// filled by addZixunCache, is popped and re-rendered, and the screen is only left once
		// that stack is empty.
		if(SysConfigs.isSupportWebZixun()){
			if(webViewF10.canGoBack())
				webViewF10.goBack();
			else
				super.goBack();
		}else{
			if (historyF10List.isEmpty())	super.goBack();
			else{
				// poll takes the front, the level most recently pushed by addFirst.
				currentF10s = historyF10List.poll();
				showZixunList(webViewF10);
			}
		}
	}


	// =============================== Zixun

	protected void initGGWebView() {
		webViewGG = getInitWebView();
	}
	protected void initF10WebView() {
		webViewF10 = getInitWebView();
	}

	protected WebView getInitWebView() {
		// Shared setup for the F10 and news pages: JavaScript and zoom on, scrollbars drawn over
		// the content.
		WebView webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setSupportZoom(true);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		//按下或抬起时获取焦点
		webView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Takes focus on down or up when not focused; returning false still lets the
				// WebView handle the touch itself.
				switch (event.getAction()){
					case MotionEvent.ACTION_DOWN:
					case MotionEvent.ACTION_UP:
						if (!v.hasFocus()) {
							v.requestFocus();
						}
						break;
				}
				return false;
			}
		});
		return webView;
	}



	protected void webViewF10Load(final String stockCode) {
		// A new client is installed on every call. F10 is then loaded one of three ways: the
		// f10_url template in web mode, a fixed page template for market 33 when
		// kconfigs_isSupportGGT is set, or the native directory request rendered as HTML.
		webViewF10.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view,String url) {
				showNetReqDialog(HQStockDataInfoActivityNew.this);
				// In web mode and on the market-33 page every link just loads in place.
				if(SysConfigs.isSupportWebZixun()){
					view.loadUrl(url);
				}else if (Res.getBoolean(R.bool.kconfigs_isSupportGGT) && marketId == 33){
					view.loadUrl(url);
				} else {
					String s = url.replaceAll("http://", "").replaceAll("/", "");
					int pos = s.lastIndexOf(".") + 1;
					int idx = NumberUtils.toInt(pos > 0 ? s.substring(pos) : s,-1);
					// Any other URL is left to the WebView to load.
					if (currentF10s == null || idx < 0 || idx >= currentF10s.count) {
						return false;
					}
					// The current level is pushed to history before reqF10 replaces it, so back
					// can return here.
					addZixunCache();
					reqF10(idx);
				}
				return true;//H5处理后，必须返回true,否则继续向下传递被Native处理
			}
			@Override
            public void onLoadResource(WebView view, String url) {
				showNetReqDialog(HQStockDataInfoActivityNew.this);
                super.onLoadResource(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            	hideNetReqDialog();
                super.onPageFinished(view, url);
            }
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Replaces the failed page with a timeout message and a retry link to the
                // HTML-escaped failing URL, then stops the title spinner.
                String msg = String.format("<html http-equiv='Content-Type' content='text/html; charset=UTF-8'><title></title><body><br><br>  %s.....<br><br><a href='%s'>刷新重试</a></body></html>" ,Res.getString(R.string.err_net_timeout), TextUtils.htmlEncode(String.valueOf(failingUrl)));
                view.loadDataWithBaseURL(null, msg, "text/html", "utf-8", null);
                hideNetReqDialog();
            }
		});
		String url = ServerConfig.f10_url;
		// The template's %kds_code% placeholder is replaced with the code; an empty template is
		// loaded as it is.
		if (SysConfigs.isSupportWebZixun()) {
			if (!StringUtils.isEmpty(url))
				url = url.replace("%kds_code%", stockCode);
			webViewF10.loadUrl(url);
		} else if (Res.getBoolean(R.bool.kconfigs_isSupportGGT) && marketId == 33){
			String urlStr = "http://f10.chinabigdata.com/default.htm?c=%kds_code%.hk&fid=F10";
			if (!StringUtils.isEmpty(urlStr))
				urlStr = urlStr.replace("%kds_code%", stockCode);
			System.out.println("-----GGT, F10-------, URL:"+urlStr);
			webViewF10.loadUrl(urlStr);
		} else {
			// Root directory key for the native F10 menu; ZixunCslistener renders the reply.
			String key = String.format("F10?Menu_ID=0&StockCode=%s", stockCode);
			reqF10List(key);
		}
	}

	protected void webViewGGZXLoad(final String stockCode) {
		// Loads the news list only in web mode and only when a default server is found for 512;
		// otherwise it just stops the spinner it started.
		this.showNetReqDialog(this);

		ServerInfo sinfo = ServerInfoMgr.getInstance().getDefaultServerInfo(512);
		if ( sinfo != null && SysConfigs.isSupportWebZixun() ) {
			String url = String.format( "%s/title_list2?stock_code=%s&cp_id=%s&page_index=1&page_size=20" 
					,sinfo.getUrl() , stockCode, SysConfigs.CPID); 
			webViewGG.loadUrl(url);
			webViewGG.setWebViewClient(new WebViewClient() {
				@Override
				public boolean shouldOverrideUrlLoading(WebView view,String url) {
					// Every link loads in place and bumps layerNnum_GG.
					showNetReqDialog(HQStockDataInfoActivityNew.this);
					view.loadUrl(url);
					layerNnum_GG++;
					return true;//H5处理后，必须返回true,否则继续向下传递被Native处理
				}
				@Override
				public void onPageFinished(WebView view, String url) {
					hideNetReqDialog();
					super.onPageFinished(view, url);
				}
				@Override
	            public void onLoadResource(WebView view, String url) {
					HQStockDataInfoActivityNew.this.showNetReqDialog(HQStockDataInfoActivityNew.this);
	                super.onLoadResource(view, url);
	            }
				@Override
	            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
	                super.onReceivedError(view, errorCode, description, failingUrl);
	                String msg = String.format("<html http-equiv='Content-Type' content='text/html; charset=UTF-8'><title></title><body><br><br>  %s.....<br><br><a href='%s'>刷新重试</a></body></html>" ,Res.getString(R.string.err_net_timeout), TextUtils.htmlEncode(String.valueOf(failingUrl)));
	                view.loadDataWithBaseURL(null, msg, "text/html", "utf-8", null);
	                hideNetReqDialog();
	            }
			});
		} else {
			hideNetReqDialog();
		}
	}

	private int layerNnum_GG = 0;

	// ======================= //

	private void reqData() {		
		// Does nothing without a code. Otherwise the request depends on the page shown: minute and
		// detail pages fetch minute data after the cached time, the K-line page fetches bars after
		// the cached point, and F10 and news reload their web content. Auto refresh is paused
		// until a reply turns it back on.
		if (!StringUtils.isEmpty(stockCode)) {
			showNetReqDialog(HQStockDataInfoActivityNew.this);
			int viewIndex = this.fvf_stockdatainfo.getDisplayedChild();

			int dwtime = 0;
			int dwdate = 0;
			switch (viewIndex) {
				case INDEX_FS:
				case INDEX_MINGXI:
					showOrHideZixunSubTitle(false, viewIndex);
					// Incremental fetch: dwtime is the last minute already cached for this code
					// and market, so only newer points are asked for; NetListener merges them back
					// into the cache.
					dwtime = MinuteCacheUtil.getInstance().selLastDwtime(stockCode, marketId);
					Logger.getLogger().i("", "---------dwtime--------"+dwtime);
					HQReq.reqFs(listener, stockCode, mainType, marketId,dwtime);

					break;
				case INDEX_KLINE://K线
					showOrHideZixunSubTitle(false, viewIndex);
						// Both handled kinds take the cached last time, and a server date is sent
						// only when something is cached. An empty cache sends 0/0 and fetches the
						// whole series; other kinds also keep 0/0.
						switch (KlineCacheUtil.getInstance().getKlineType(kltype)) {
							case 0:
								dwtime = KlineCacheUtil.getInstance().selLastDwtime(stockCode,marketId, kltype);
								if(dwtime==0){
									dwdate = 0;
								}else{
									dwdate = CacheUtils.getServerDate();
								}

								break;
							case 1:
								dwtime = KlineCacheUtil.getInstance().selLastDwtime(stockCode,marketId, kltype);
								if(dwtime==0){
									dwdate = 0;
								}else{
									dwdate = CacheUtils.getServerDate();
								}
								break;
							default:
								break;
						}
						Logger.getLogger().i("", "------dwdate---"+dwdate+"--dwtime---"+dwtime);
						HQReq.reqKLine(listener, (short) marketId, stockCode, mainType, kltype, dwdate, dwtime);
					break;
				case INDEX_F10:
					webViewF10Load(stockCode);
					break;
				case INDEX_GGZX:
					webViewGGZXLoad(stockCode);
					break;
			}
			// netReqRun checks this flag, so no timed request is sent while this one is still
			// waiting for its reply.
			setCanAutoRefresh(false);
		}
	}



	private void initStockData() {
		// One-shot hand-off: a non-empty HQ_STOCKCODE in the shared bundle replaces the current
		// security, then the code and name are blanked so a later resume without a new request
		// keeps what is shown.
		String tmpStockCode = ViewParams.bundle.getString("HQ_STOCKCODE");
		if (!StringUtils.isEmpty(tmpStockCode)) {
			lastStockCode = stockCode;
			stockCode = tmpStockCode;
			stockType = ViewParams.bundle.getShort("HQ_STOCKTYPE");
			marketId = ViewParams.bundle.getShort("HQ_MARKETID");
			// Full-width spaces are stripped from the name here and in several other places before
			// it is displayed.
			stockName = ViewParams.bundle.getString("HQ_STOCKNAME").replaceAll("　", "").trim();
			mainType = ProtocolUtils.getTypeAsMarketIdWType(marketId,stockType);

			System.out.println("---bundle---stockCode:"+stockCode+" stockType:"+stockType+" marketId:"+marketId+" stockName:"+stockName +" mainType:"+ mainType);
			ViewParams.bundle.putString("HQ_STOCKCODE", "");
			ViewParams.bundle.putString("HQ_STOCKNAME", "");
			// Only a change from one real code to another clears the screen; the first load, which
			// has no previous code, or reopening the same code keeps history.
			if(!StringUtils.isEmpty(lastStockCode) && !stockCode.equals(lastStockCode)){
				//切换股票时清除历史，避免重复显示
				clearScreen();
			}
		}

	}
	/**
	 * Set on pause and back so a queued netReqRun stops posting itself again; cleared on resume.
	 */
	public boolean isRemove = false;
	@Override
	protected void onResume() {
		// Order matters: the bundle is read first so setMoreItems, the title and
		// setViewFlipperContent see the new security, and the flipper is rebuilt before reqData
		// reads its displayed child.
		super.onResume();
		isRemove = false;
		initStockData();
		setMoreItems();

		tv_title.setText(String.format("%s %s", stockName,stockCode));
		// Recomputed here because initStockData only sets mainType when a new code arrives in the
		// bundle.
		mainType = ProtocolUtils.getTypeAsMarketIdWType(marketId,stockType);
		changeStockData = KActivityMgr.getLastStockList();
		index_change_stock = KActivityMgr.index;
		setViewFlipperContent();
		setRequestedOrientation();
		pageControl.bindScrollViewGroup(fvf_stockdatainfo);
		// Each resume records the security in the browse history.
		UserNewBrowseMgrNew.getInstance().addCode(stockCode, String.valueOf(marketId));

		from = ViewParams.bundle.getInt("HQ_FROM");
		reqData();
		//设置成新的计时
		fvf_stockdatainfo.removeCallbacks(netReqRun);
		fvf_stockdatainfo.post(netReqRun);
		//信息地雷
        reqXxdl();
	}

	/**
	 * Rebuilds the pages for mainType, with minute and K-line always at 0 and 1. Types 0, 5 and 6
	 * add detail plus optional F10 and news; type 2 adds detail and optional F10 only for market
	 * 33; type 4 puts the add-volume list at slot 2; any other type gets detail only.
	 */
	private void setViewFlipperContent() {
		fvf_stockdatainfo.removeAllViews();
		fvf_stockdatainfo.addView(minuteView, INDEX_FS);
		fvf_stockdatainfo.addView(kLineView, INDEX_KLINE);
		switch (mainType) {
			case 0:
			case 5:
			case 6:
				fvf_stockdatainfo.addView(mxView, INDEX_MINGXI);
				if(KConfigs.hasF10)
					fvf_stockdatainfo.addView(webViewF10, INDEX_F10);
				if(KConfigs.hasGGZX)
					fvf_stockdatainfo.addView(webViewGG, INDEX_GGZX);
				break;
			case 2:
                if (marketId == 33) {
                    fvf_stockdatainfo.addView(mxView, INDEX_MINGXI);
                    if (KConfigs.hasF10 && Res.getBoolean(R.bool.kconfigs_hasGgtF10)) {
                        fvf_stockdatainfo.addView(webViewF10, INDEX_F10);
                    }
                }
				break;
			case 4:
				fvf_stockdatainfo.addView(lv_qhJiaLiang, INDEX_MINGXI);
				break;
			default:
				fvf_stockdatainfo.addView(mxView, INDEX_MINGXI);
				break;
		}
		pageControl.bindScrollViewGroup(fvf_stockdatainfo);
	}

	private void reqXxdl() {
		// Mine-info markers are requested only for types other than 2, 3 and 4, and only while the
		// minute page shows, since only the minute views call setMineData.
		if(mainType==3 || mainType==2 || mainType==4){
			return ;
		}else if(fvf_stockdatainfo.getDisplayedChild() != INDEX_FS ){
			System.out.println("非分时界面，退出信息地雷查询");
			return;
		}
		if (Res.getBoolean(R.bool.kconfigs_supportXXDL)){
			if (Res.getBoolean(R.bool.kconfigs_supportNewXXDL)) {
				Calendar calendar = Calendar.getInstance();
				Date date = calendar.getTime();
				// The newer request covers today from 0930 up to now: begin is the YYYYMMDD date
				// plus "0930", end is the current minute as YYYYMMDDHHMM. The older request sends
				// empty times.
				String beginTime = DateUtils.format_YYYYMMDD(date) + "0930";
				String endTime = DateUtils.format_YYYYMMDDHHMM(date);
				XXReq.reqXxdllb(stockCode, beginTime, endTime, "0", "0", String.valueOf(marketId), 1, true, listener);

			} else {
				XXReq.reqXxdllb(stockCode, "", "", "0", "0", String.valueOf(marketId), 1, false, listener);
			}
		}
	}

	private void setRequestedOrientation(){
		// Only the minute and K-line pages follow the sensor, because setLandscapeContent only has
		// landscape views for those two pages.
		int viewIndex = this.fvf_stockdatainfo.getDisplayedChild();
		//非分时、K线界面不随传感器旋转
		if(viewIndex != INDEX_FS && viewIndex !=INDEX_KLINE){
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		}
		else{//分时，k线随传感器旋转
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
		}

	}

	@Override
	protected void onPause() {
		// Locks orientation and puts the portrait container back so the next resume starts in the
		// portrait layout; then drops the step list, frees chart bitmaps and stops the refresh
		// loop.
		super.onPause();
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		fl_content.removeAllViews();
		fl_content.addView(ll_content_portrait);
		changeStockData = null;
		ViewParams.bundle.putString("STOCKTYPE", null);
		jialiang_title.setVisibility(View.GONE);
		minuteView.setBtnIndex(0);
		recycle();
		ClearCache.clearCache(this);
		hideNetReqDialog();
		fvf_stockdatainfo.removeCallbacks(netReqRun);
		isRemove = true;
	}

	protected void recycle() {
		// Releases the bitmaps held by the chart views; called on pause.
		if (minuteView != null)
			minuteView.BitmapRecycle();
		KlineUtils.bitmapRecycle();
		if (minuteLandscapeView != null)
			minuteLandscapeView.bitmapRecycle();
		if (kLineLandscapeView != null)
			kLineLandscapeView.bitmapRecycle();
	}

	/**
	 * Positive button of the alert-disabled dialog: opens the push settings.
	 */
	class ConfirmListener implements DialogInterface.OnClickListener{
		@Override
		public void onClick(android.content.DialogInterface dialog, int which) {
			goTo(KActivityMgr.SETTING_PUSH, null, -1, false);
		}
	}

	/**
	 * Negative button; closing the dialog is left to the dialog itself.
	 */
	class DismissListener implements DialogInterface.OnClickListener{
		@Override
		public void onClick(android.content.DialogInterface dialog, int which) {
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
        // Landscape swaps fl_content to the landscape view of the current page and hides the bars.
        // Portrait restores the portrait container, rebinds the dots and closes any technique
        // popup left open by the landscape K-line.
        super.onConfigurationChanged(newConfig);
        int type = getResources().getConfiguration().orientation;
        if (type == Configuration.ORIENTATION_LANDSCAPE) {
			setLandscapeContent();
			showOrHideBottomNavBar(false);
			showOrHideTitle(false);
			if (morePopWindow != null)
				morePopWindow.dismiss();
        } else if (type == Configuration.ORIENTATION_PORTRAIT) {
        	fl_content.removeAllViews();
    		fl_content.addView(ll_content_portrait);
			showOrHideBottomNavBar(true);
			showOrHideTitle(true);
			pageControl.bindScrollViewGroup(fvf_stockdatainfo);
			TechniqueDataPopupWindow popwd = null;
			// 不添加会报空指针异常
			if((popwd = kLineLandscapeView.getPopWindowState()) != null){
				popwd.dismiss();
			}
        }
	}

	private void setLandscapeContent(){
		// On pages other than minute and K-line, fl_content is left empty after this clear.
		fl_content.removeAllViews();
		int viewIndex = this.fvf_stockdatainfo.getDisplayedChild();
		if(viewIndex==INDEX_FS){
			minuteLandscapeView.setName(stockCode, stockName.replaceAll("　", "").trim());
			fl_content.addView(minuteLandscapeView);
		}else if(viewIndex==INDEX_KLINE){
			fl_content.addView(kLineLandscapeView);
		}
	}

	protected void reqF10(int idx) {
		// With no level or key, the root directory is asked for again. idx -1 re-requests the
		// current level; any other idx opens that entry.
		if (currentF10s == null || StringUtils.isEmpty( currentF10s.resourceKey)){
			//无上下文的时候重置默认值到第一级
			reqF10List(String.format( "F10?Menu_ID=0&StockCode=%s"  , stockCode ));
		}else if (idx == -1) {
			reqF10List(currentF10s.resourceKey);
		} else {
			// Type 1 marks a sub-directory, which is listed; any other type is article text, and
			// currentF10Idx is kept so the header can show that entry's title.
			if(currentF10s.types[idx] ==1){
				currentF10Idx = -1;
				reqF10List(currentF10s.keys[idx]);
			}else{
				currentF10Idx = idx;
				reqF10Content(currentF10s.keys[idx]);
			}
		}
	}

	@Override
	public void refresh() {
		int idx = fvf_stockdatainfo.getDisplayedChild();
		if (idx == INDEX_F10 || idx == INDEX_GGZX ) {
			if (SysConfigs.isSupportWebZixun() || currentF10s == null)
				webViewF10Load(stockCode);
			else
				reqF10(currentF10Idx);
			if (SysConfigs.isSuppertGGZX())
				webViewGGZXLoad(stockCode);
		} else {
			Logger.getLogger().d("Zixun", "refresh(),非个股资讯或F10界面时");
			reqData();
		}
	}

	protected void reqF10List(String resourceKey) {
		// Asks for up to 1000 entries of the given directory key, starting at offset 0.
		showNetReqDialog(this);
		XXReq.reqHqlb(resourceKey, SysConfigs.CPID
				, 0, 1000, new ZixunCslistener(this), 3);
	}

	protected void reqF10Content(String resourceKey) {
		// Fetches the article text for one entry key; the same listener type renders it.
		XXReq.reqHqwb(resourceKey, SysConfigs.CPID, 0, new ZixunCslistener(this), 1);
	}

	/**
	 * List replies replace currentF10s and render the directory; text replies render the article.
	 * Empty replies stop the spinner and show a no-data message.
	 */
	private class ZixunCslistener extends UINetReceiveListener {
		public ZixunCslistener(Activity activity) {
			super(activity);
		}
		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			if (ptl instanceof XXHQLBProtocol) {
				XXHQLBProtocol hqlb = (XXHQLBProtocol) ptl;
				int count = hqlb.resp_dwTotalCount;
				Logger.getLogger().d("Zixun",String.format("F10结果条数:%s", count));
				if (count > 0) {
					currentF10s = null;
					currentF10s = new ZixunCache();
					currentF10s.count = count;
					// The request's own key is kept so reqF10(-1) and the history duplicate check
					// can recognise this level.
					currentF10s.resourceKey = hqlb.req_sResourceKey;
					currentF10s.titles = hqlb.resp_sResourceTitle_s;
					currentF10s.keys = hqlb.resp_sResourceKey_s;
					currentF10s.types = hqlb.resp_bResourceType_s;
					currentF10s.levels = hqlb.resp_wListLevel_s;
					currentF10s.times = hqlb.resp_sTime_s;
					showZixunList(webViewF10);
				} else {
					HQStockDataInfoActivityNew.this.hideNetReqDialog();
					SysInfo.showMessage(HQStockDataInfoActivityNew.this, "暂无数据");
				}
			} else if (ptl instanceof XXHQWBProtocol) {
				XXHQWBProtocol ptl_wb = (XXHQWBProtocol) ptl;
				if (ptl_wb.resp_dwTotalCount != 0
					&& !StringUtils.isEmpty(ptl_wb.resp_sPartialContent)) {
					HQStockDataInfoActivityNew.this.hideNetReqDialog();
					showZixunContents(webViewF10, ptl_wb.resp_sPartialContent
						, ptl_wb.resp_from, ptl_wb.resp_times);
				} else {
					HQStockDataInfoActivityNew.this.hideNetReqDialog();
					SysInfo.showMessage( HQStockDataInfoActivityNew.this.getCurrentAct(),"没有相关信息");
				}
			}
		}
	}

	private void addZixunCache() {
		// Pushes the current level to the front of history unless the front already has the same
		// resource key, so repeated taps on one level do not stack duplicates.
		if (currentF10s != null) {
			if( historyF10List == null )
				historyF10List = new LinkedList<ZixunCache>();
			else if( !historyF10List.isEmpty() ){
				ZixunCache tmp = historyF10List.getFirst();
				if( tmp != null && tmp.resourceKey.equals(currentF10s.resourceKey))
					return;
			}
			historyF10List.addFirst(currentF10s);
		}
	}

    @SuppressWarnings("unused")
	private ZixunCache popZixunCache() {
		return (historyF10List == null ? null : historyF10List.poll());
	}

	/* 显示F10目录列表 */
	protected void showZixunList(final WebView webview) {
		// Renders the directory HTML locally; links in it come back through
		// shouldOverrideUrlLoading.
		webview.loadDataWithBaseURL("", getZixunList(),"text/html", "utf-8", null);
	}

	protected void showZixunContents(final WebView webview, String content,String from, String times) {
		// Needs currentF10Idx to point at a valid entry of currentF10s, as set by reqF10 before
		// the content request.
		if (tv_zixunTitle != null) tv_zixunTitle.setText(currentF10s.titles[currentF10Idx]);
		if (tv_zixunSubTitle != null) tv_zixunSubTitle.setText(String.format("%s %s", from, times));

		webview.loadDataWithBaseURL("" ,getZixunContents(content, from, times),"text/html", "utf-8", null);
	}

	protected String getZixunList() {
		if (currentF10s == null || currentF10s.count == 0) {
			SysInfo.showMessage(this, "暂无数据");
			return null;
		}

		if (ll_zixunTitileBar != null) ll_zixunTitileBar.setVisibility(View.GONE);

		final StringBuffer str = new StringBuffer();
		str.append("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\" \"http://www.w3.org/TR/html4/loose.dtd\"><html http-equiv='Content-Type' content='text/html; charset=UTF-8'><head>");
		str.append("<link rel=\"stylesheet\" href=\"file:///android_asset/css/main.css\"></head>");
		str.append("<body>");
		boolean hasUlBengin = false;
		// The first entry's level picks the outer layout class for the whole list.
		short level = currentF10s.levels[0];
		if (level == 0) {
			str.append("<div class=\"information\"><div class=\"infor_content\">");
		} else {
			str.append("<div class=\"information-list\"><div class=\"content\">");
		}
		for (int i = 0; i < currentF10s.count; i++) {
			if (currentF10s.levels[i] == 0) {
				str.append(String.format("<a href=\"http://%s\">", i));
				str.append(String.format("<div class=\"title\"><div class=\"divH2\">%s</div>",TextUtils.htmlEncode(String.valueOf(currentF10s.titles[i]))));
				str.append("<div class=\"divImg\"><img src=\"file:///android_asset/images/arrows.png\"/></div>");
				str.append("</div></a>");
			}
			// A single <ul> is opened after the first entry and closed once at the end.
			if (!hasUlBengin) {
				str.append("<ul>");
				hasUlBengin = true;
			}

			if (currentF10s.levels[i] != 0) {
				str.append(String.format("<li><a href=\"http://%s\">", i));
				str.append(String.format("<div class=\"ctitle\">%s</div>",TextUtils.htmlEncode(String.valueOf(currentF10s.titles[i]))));
				str.append(String.format("<div class=\"ctime\">%s</div>",StringUtils.isEmpty(currentF10s.times[i]) ? "" : TextUtils.htmlEncode(currentF10s.times[i])));
				str.append("</a></li>");
			}
		}
		str.append("</ul></div></div></body></html>");
		System.out.println(str.toString());
		return str.toString();
	}

	protected String getZixunContents(String content, String from, String times) {
		// Empty text shows a no-data message instead of a page.
		if (StringUtils.isEmpty(content)) {
			SysInfo.showMessage(this, "暂无数据");
			return null;
		}
		if (ll_zixunTitileBar != null) {
			ll_zixunTitileBar.setVisibility(View.VISIBLE);
			if (tv_zixunTitle != null)
				tv_zixunTitle.setText(currentF10s.titles[currentF10Idx]);
			if (tv_zixunSubTitle != null)
				tv_zixunSubTitle.setText(String.format("%s %s", from, times));
		}
		final StringBuffer str = new StringBuffer();
		str.append("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\" \"http://www.w3.org/TR/html4/loose.dtd\"><html http-equiv='Content-Type' content='text/html; charset=UTF-8'><head>");
		str.append("<link rel=\"stylesheet\" href=\"file:///android_asset/css/main.css\"></head>");
		str.append("<body><div class=\"information-detail\">");
		str.append("<div class=\"info-con\"><p>");
		// Escapes the text, then turns CRLF and after that LF into <br />. CRLF goes first so each
		// break gives one tag: "a\r\nb" becomes "a<br />b".
		str.append(TextUtils.htmlEncode(content).replace("\r\n", "<br />").replace("\n", "<br />"));
		str.append("</p></div>");
		str.append("</div></body></html>");
		System.out.println(str.toString());
		return str.toString();
	}

	private void showOrHideZixunSubTitle(boolean show, int idx) {
		// The idx argument does not affect the result; only show decides the visibility.
		if (ll_zixunTitileBar == null)
			return;
		if (show) {
			ll_zixunTitileBar.setVisibility(View.VISIBLE);
		} else {
			ll_zixunTitileBar.setVisibility(View.GONE);
		}
	}

	protected void clearScreen() {
		// Resets F10 history and state and blanks every view, so data of the previous security is
		// not shown while the new one loads.
		if (historyF10List != null) {
			if (!historyF10List.isEmpty())
				historyF10List.clear();
		}
		currentF10Idx = -1;
		currentF10s = null;
		if (ll_zixunTitileBar != null)
			ll_zixunTitileBar.setVisibility(View.GONE);
		if (webViewF10 != null) {
			webViewF10.clearView();
			webViewF10.loadDataWithBaseURL(null, "", "text/html", "utf-8",null);
		}
		if (webViewGG != null) {
			webViewGG.clearView();
			webViewGG.loadDataWithBaseURL(null, "", "text/html", "utf-8",null);
		}
		if (hqTitle != null) {
			hqTitle.clearScreen();
		}
		if (minuteView != null) {
			minuteView.clearView();
		}
		if (minuteLandscapeView != null) {
			minuteLandscapeView.clearScreen();
		}
		if (kLineView != null) {
			kLineView.clearScreen();
		}
		if (kLineLandscapeView != null) {
			kLineLandscapeView.clearScreen();
		}
	}

	private class onTitleAddStockListener implements HQTitle.OnAddStockListener{
		@Override
		public void onClick(boolean isUserStock) {
			// Toggles watch-list membership. Market 33 uses its own manager, markets 10 to 32 are
			// refused, and false from addCode is reported as the list being full.
			if (isUserStock) {
				if (marketId == 33) {
					GGTUserStockMgr.getInstance().delCode(stockCode,String.valueOf(marketId));
				} else {
					UserStockMgr.getInstance().delCode(stockCode,String.valueOf(marketId));
				}
				SysInfo.showMessage(HQStockDataInfoActivityNew.this, "成功删除自选股");
			}else{
				if(marketId>=10 && marketId<=32){
					SysInfo.showMessage(HQStockDataInfoActivityNew.this, "当前类型不能加入自选");
				}else if (marketId == 33) {
					if (GGTUserStockMgr.getInstance().addCode(stockCode,stockName,String.valueOf(marketId),"")){
						SysInfo.showMessage(HQStockDataInfoActivityNew.this, "成功添加自选股");
					} else {
						SysInfo.showMessage(HQStockDataInfoActivityNew.this, "您的沪港通自选股添加已超过146支， "
								+ "请删除部分自选股后再添加");
					}
				} else {
					if(UserStockMgr.getInstance().addCode(stockCode,stockName,String.valueOf(marketId),"")){
						SysInfo.showMessage(HQStockDataInfoActivityNew.this, "成功添加自选股");
					}else{
						SysInfo.showMessage(HQStockDataInfoActivityNew.this, "您的自选股添加已超过146支， 请删除部分自选股后再添加");
					}
				}
			}
		}
	}

	//自动刷新
	private Runnable netReqRun = new Runnable(){
		// A run requests only when the last reply allowed it and trading hours apply: the GGT
		// window for market 33, or the normal window for any market, market 33 included. It then
		// posts itself again after the configured interval, except on F10 and news pages, where
		// the chain ends.
		@Override
		public void run() {
			//在退出界面时，不做任何操作
			if (!isRemove) {
				if (isCanAutoRefresh) {
					if(SysConfigs.duringGGTTradeTime() && marketId == 33){
						setAutoRefreshStatus(true);
						reqData();
					}else if(isCanAutoRefresh && SysConfigs.duringTradeTime()){
						setAutoRefreshStatus(true);
						reqData();
					}
				}
				//F10与个股资讯不定时刷新
				if(fvf_stockdatainfo.getDisplayedChild() != INDEX_F10
						&& fvf_stockdatainfo.getDisplayedChild() != INDEX_GGZX )
					fvf_stockdatainfo.postDelayed(netReqRun, Configs.getInstance().getHqRefreshTimes(false));
			}
		}

	};
	
	@Override
	public void hideNetReqDialog() {
		TitleProgressBarUtil.getInstance().stop(this);
	}
	@Override
	public void showNetReqDialog(Context context) {
		TitleProgressBarUtil.getInstance().start(this);
	}

	/**
	 * Every branch first drops replies whose request code differs from the current stockCode, so a
	 * late reply for an earlier security cannot overwrite the screen. Matching replies turn auto
	 * refresh back on.
	 */
	private class NetListener extends UINetReceiveListener {

		public NetListener(Activity activity) {
			super(activity);
		}
		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			try {
				if (ptl instanceof HQFSZHProtocol) {

					HQFSZHProtocol hqfszh = (HQFSZHProtocol) ptl;
					if(!hqfszh.req_sPszCode.equals(stockCode)){
						//处理多次网络请求，显示最后一条数据
						HQStockDataInfoActivityNew.this.hideNetReqDialog();
						return;
					}
					stockName = hqfszh.resp_pszName.replaceAll("　", "").trim();// 	消除全角空格
					Logger.getLogger().d("Hangqing",String.format("代码:%s,名称:%s,开盘:%s，昨收:%s，最高:%s，最低:%s，现价:%s，涨停:%s，跌停:%s,证券类型:%s",hqfszh.resp_pszCode, stockName, hqfszh.resp_nJrkp, hqfszh.resp_nZrsp, hqfszh.resp_nZgcj, hqfszh.resp_nZdcj, hqfszh.resp_nZjcj, hqfszh.resp_nLimUp, hqfszh.resp_nLimDown, hqfszh.resp_wType));
					if(hqfszh.resp_wFSDataCount > 0){
						// Types 0 and 1 merge the new points into the cached series, display the
						// merged result and write it back; other types just display the reply.
						if (mainType ==0 || mainType ==1) {
							//与缓存的分时数据合并后再存入缓存
							hqfszh = MinuteCacheUtil.getInstance().splicingData(stockCode,marketId, hqfszh);
							minuteView.setData(hqfszh, HQStockDataInfoActivityNew.this.mainType);
							hqTitle.setData(hqfszh, HQStockDataInfoActivityNew.this.mainType);
							minuteLandscapeView.setData(hqfszh, HQStockDataInfoActivityNew.this.mainType);
							mxView.setData(hqfszh);

							// The old entry is deleted before the merged series is added, so the
							// cache keeps one copy per code and market.
							MinuteCacheUtil.getInstance().delStockData(stockCode,marketId);

							MinuteCacheUtil.getInstance().add(hqfszh, stockCode,stockName, marketId, stockType);
						}else{
							minuteView.setData(hqfszh, HQStockDataInfoActivityNew.this.mainType);
							hqTitle.setData(hqfszh, HQStockDataInfoActivityNew.this.mainType);

							minuteLandscapeView.setData(hqfszh, HQStockDataInfoActivityNew.this.mainType);
							mxView.setData(hqfszh);
						}


					}else{
						minuteView.setData(hqfszh, HQStockDataInfoActivityNew.this.mainType);
						hqTitle.setData(hqfszh, HQStockDataInfoActivityNew.this.mainType);
						minuteLandscapeView.setData(hqfszh, HQStockDataInfoActivityNew.this.mainType);
						mxView.setData(hqfszh);
					}
				}
				else if (ptl instanceof HQQHFSZHProtocol) {
					HQQHFSZHProtocol hqqhfszh = (HQQHFSZHProtocol) ptl;
					if(!hqqhfszh.req_sPszCode.equals(stockCode)){
						//处理多次网络请求，显示最后一条数据
						HQStockDataInfoActivityNew.this.hideNetReqDialog();
						return;
					}
					// Futures replies also update the title text with the returned name and feed
					// the add-volume list.
					stockName = hqqhfszh.resp_pszName;
					tv_title.setText(String.format("%s %s", stockName, stockCode));

					hqTitle.setQHData(hqqhfszh, HQStockDataInfoActivityNew.this.mainType);
					mxView.setQHData(hqqhfszh);
					minuteView.setQHData(hqqhfszh, HQStockDataInfoActivityNew.this.mainType);
					minuteLandscapeView.setQHData(hqqhfszh, HQStockDataInfoActivityNew.this.mainType);
					qhJLAdapter.setData(hqqhfszh);
					HQStockDataInfoActivityNew.this.hideNetReqDialog();
					qhJLAdapter.notifyDataSetChanged();
				}
				else if(ptl instanceof XXXXDLProtocol){
					// Declared final so the click listeners below can read it.
					final XXXXDLProtocol xxdl = (XXXXDLProtocol) ptl;
					if(!xxdl.req_sStockCode.equals(stockCode)){
						//处理多次网络请求，显示最后一条数据
						HQStockDataInfoActivityNew.this.hideNetReqDialog();
						return;
					}
					final int count = xxdl.resp_count;
					// A positive count arms both minute views' mine icon with a dialog listing
					// this reply's titles, times and indices; a count of 0 clears the icon.
					if(count>0){
						minuteView.setMineData(true);
						minuteLandscapeView.setMineData(true);
						minuteView.setOnMineListener(new MinuteView.MineListener() {

							@Override
							public void onClick() {
								
								MineDialog dialog = new MineDialog(HQStockDataInfoActivityNew.this , count , xxdl.resp_sTitle 
										,  xxdl.resp_sTime ,  xxdl.resp_sIndex,stockCode);
								dialog.show();
								
							}
						});
						
						minuteLandscapeView.setOnMineListener(new MinuteView.MineListener() {
							
							@Override
							public void onClick() {
								MineDialog dialog = new MineDialog(HQStockDataInfoActivityNew.this , count , xxdl.resp_sTitle 
										,  xxdl.resp_sTime ,  xxdl.resp_sIndex,stockCode);
								dialog.show();
							}
						});
					}else{
						minuteView.setMineData(false);
						minuteLandscapeView.setMineData(false);
					}
				} 
				else if (ptl instanceof HQKXZHProtocol) {
					HQKXZHProtocol kxzh = (HQKXZHProtocol) ptl;
					if(!kxzh.req_sPszCode.equals(stockCode)){
						//处理多次网络请求，显示最后一条数据
						HQStockDataInfoActivityNew.this.hideNetReqDialog();
						return;
					}
					if(kxzh.resp_wKXDataCount > 0){
						System.out.println("现价:"+new KFloat(kxzh.resp_nClose_s[kxzh.resp_wKXDataCount-1]));
						System.out.println("涨跌幅:"+new KFloat(kxzh.resp_nZdf_s[kxzh.resp_wKXDataCount-1]));
					}
					// Types 0, 1 and 2 keep a bar cache per code, market and kltype. Merging
					// depends on KConfigs.hasHQCache, but the reply is always stored back after
					// the old entry is deleted.
					if(mainType ==0 || mainType ==1 || mainType==2){
						if(KConfigs.hasHQCache){
							kxzh = KlineCacheUtil.getInstance().splicingData(stockCode,marketId, kltype, kxzh);
						}
						// Bar count after any merge is passed to the portrait view as its index.
						int klie_index = kxzh.resp_wKXDataCount;
						hqTitle.setData(kxzh, HQStockDataInfoActivityNew.this.mainType);
                        kLineView.getResData(kxzh, HQStockDataInfoActivityNew.this.mainType, klie_index);
                        kLineLandscapeView.getResData(kxzh, HQStockDataInfoActivityNew.this.mainType);
						KlineCacheUtil.getInstance().delStockData(stockCode,marketId,kltype);
						KlineCacheUtil.getInstance().add(kxzh, stockCode, stockName,marketId, stockType,kltype);
					}else{
						int klie_index = kxzh.resp_wKXDataCount;
                        kLineView.getResData(kxzh, HQStockDataInfoActivityNew.this.mainType, klie_index);
                        kLineLandscapeView.getResData(kxzh, HQStockDataInfoActivityNew.this.mainType);
					}
				}
				else if (ptl instanceof HQQHKXZHProtocol) {
					HQQHKXZHProtocol qhpt = (HQQHKXZHProtocol) ptl;
					if(!qhpt.req_sPszCode.equals(stockCode)){
						//处理多次网络请求，显示最后一条数据
						HQStockDataInfoActivityNew.this.hideNetReqDialog();
						return;
					}
					// Futures bars are not cached; the views are set and redrawn directly.
					klie_index = qhpt.resp_wKXDataCount;
					kLineView.setData(qhpt, HQStockDataInfoActivityNew.this.mainType, klie_index);
					kLineLandscapeView.setData(qhpt, HQStockDataInfoActivityNew.this.mainType);
					kLineView.invalidate();
					kLineLandscapeView.invalidate();
				}
				// Reached only for matching replies, so auto refresh resumes after a usable
				// answer.
				setCanAutoRefresh(true);
				//所有网络请求加载对话框结束的地方，都需要添加以下代码
				HQStockDataInfoActivityNew.this.hideNetReqDialog();
			} catch (Exception e) {
			}
		}

		@Override
		protected void onShowStatus(int status, NetMsg msg) {
			// Only types 0 and 1 are handled. A failed request falls back to the cache: the failed
			// request's protocol is merged with cached data and drawn, and the base status display
			// is shown only when the cache yields no points.
			try {
				if(mainType ==0 || mainType ==1){
					int view_index = HQStockDataInfoActivityNew.this.fvf_stockdatainfo.getDisplayedChild();
					AProtocol ptl = msg.getProtocol();
					if(status != SUCCESS){
						switch (view_index) {
							case INDEX_FS:
							case INDEX_MINGXI:
								if(ptl instanceof HQFSZHProtocol){
									HQFSZHProtocol hqfszh = (HQFSZHProtocol) ptl;
                                    hqfszh = MinuteCacheUtil.getInstance().splicingData(stockCode,marketId, hqfszh);
                                    if (hqfszh.resp_wFSDataCount <= 0)
							        	super.onShowStatus(status, msg);
                                    minuteView.setData(hqfszh ,mainType);
                                    hqTitle.setData(hqfszh ,mainType);

								} else {
									return ;
								}
							break;
							case INDEX_KLINE:
								if(ptl instanceof HQKXZHProtocol){
									HQKXZHProtocol kxzh = (HQKXZHProtocol) ptl;
									// Read before the cache merge, so it is the count held in the
									// failed request's protocol.
									int klie_index = kxzh.resp_wKXDataCount;
									kxzh = KlineCacheUtil.getInstance().splicingData(stockCode,marketId, kltype, kxzh);
									if (kxzh.resp_wKXDataCount <= 0)
										super.onShowStatus(status, msg);
                                    kLineView.getResData(kxzh ,mainType,klie_index);
								} else {
									return;
								}
								break;
							default:
								super.onShowStatus(status, msg);
								break;
						}

						// Auto refresh stays paused after a failure until a later success.
						setCanAutoRefresh(false);
					}else {
						super.onShowStatus(status, msg);
					}
					HQStockDataInfoActivityNew.this.hideNetReqDialog();
				}
			} catch (Exception e) {
			}
		}
	}
	
	//======== more

	@Override
	protected void showMorePopWindow() {
		// Items come from MoreNavigationControl, which setMoreItems fills; dismissing restores the
		// bottom navigation state.
		morePopWindow = null;
		morePopWindow = new MoreNavigationPopupWindow(this, MoreNavigationControl
				.getInstance().getTvs(), MoreNavigationControl.getInstance()
					.getIvs());
		morePopWindow.show();
		setMorePopWindowItemListener(morePopWindow);
		morePopWindow.setOnDissmissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				setBottomNavState();
			}
		});
	}

	@Override
	protected void setMoreItems() {
		// Picks the title and id arrays by mainType, and by market 33 for the index-like types.
		// Each id is then mapped to a drawable that later also serves as the action key, so titles
		// and icons must stay aligned by position. Unknown ids fall back to the minute icon.
		int[] ivs = null;
		// 根据不同的类型来获取对应的数据
		mainType = ProtocolUtils.getTypeAsMarketIdWType(marketId, stockType);
		if (mainType == 0 || mainType == 5 || mainType == 6) {
			moreItems = null;
			moreItems = Res.getStringArray(R.array.hq_stockinfo_stock_more_titles);
			ivs = Res.getIngegerArray(R.array.hq_stockinfo_stock_more_ids);
		} else if (mainType == 1 || mainType == 3 || mainType == 2 || mainType ==4) {
			if (marketId == 33) {
				moreItems = Res.getStringArray(R.array.ggt_hq_stockinfo_stock_more_titles);
				ivs = Res.getIngegerArray(R.array.ggt_hq_stockinfo_stock_more_ids);
			} else {
				moreItems = Res.getStringArray(R.array.hq_stockinfo_zhishu_more_titles);
				ivs = Res.getIngegerArray(R.array.hq_stockinfo_zhishu_more_ids);
			}
		}
		moreItem_icons = null;
		moreItem_icons = new int[ivs.length];
		for (int i = 0; i < ivs.length; i++) {
			if (ivs[i] == 1) {
				moreItem_icons[i] = R.drawable.more_navi_item_minute;
			} else if (ivs[i] == 2) {
				moreItem_icons[i] = R.drawable.more_navi_item_pkmx;
			} else if (ivs[i] == 4) {
				moreItem_icons[i] = R.drawable.more_navi_item_buy;
			} else if (ivs[i] == 10) {
				moreItem_icons[i] = R.drawable.more_navi_item_sale;
			} else if (ivs[i] == 5) {
				moreItem_icons[i] = R.drawable.more_navi_item_kline;
			} else if (ivs[i] == 6) {
				moreItem_icons[i] = R.drawable.more_navi_item_ggzx;
			} else if (ivs[i] == 7) {
				moreItem_icons[i] = R.drawable.more_navi_item_zxzx;
			} else if (ivs[i] == 3) {
				moreItem_icons[i] = R.drawable.more_navi_item_f10;
			} else if (ivs[i] == 8) {
				moreItem_icons[i] = R.drawable.more_navi_item_gpyj;
			} else if (ivs[i] == 9) {
				moreItem_icons[i] = R.drawable.more_navi_item_zhpm;
			} else if (ivs[i] == 11){
				moreItem_icons[i] = R.drawable.more_navi_item_shezhi;
			}else if(ivs[i] == 12){
			    moreItem_icons[i] = R.drawable.more_navi_item_zdph;
			}
			else {
				moreItem_icons[i] = R.drawable.more_navi_item_minute;
			}
		}
		MoreNavigationControl.getInstance().setItems(moreItems, moreItem_icons);
	}
	@Override
	protected void setMorePopWindowItemListener(final MoreNavigationPopupWindow popWindow) {
		// Position indexes moreItem_icons and the drawable there decides the action; positions
		// past the array are ignored.
		popWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> view, View itemView, int position, long id) {
				NBSEventTraceEngine.onItemClickEnter(itemView, position, this);
				popWindow.dismiss();
				if (moreItem_icons == null
					|| moreItem_icons.length < (position + 1)) {
					NBSEventTraceEngine.onItemClickExit(itemView, position);
					return;
				}
				pageControl.bindScrollViewGroup(fvf_stockdatainfo);
				int selectId = moreItem_icons[position];
				if (selectId == R.drawable.more_navi_item_minute) {
					fvf_stockdatainfo.setDisplayedChild(INDEX_FS);
					reqData();
				} else if (selectId == R.drawable.more_navi_item_pkmx) {
					fvf_stockdatainfo.setDisplayedChild(INDEX_MINGXI);
					reqData();

				} else if (selectId == R.drawable.more_navi_item_f10) {
					fvf_stockdatainfo.setDisplayedChild(INDEX_F10);
					if (mainType == 4)
						jialiang_title.setVisibility(View.VISIBLE);
					reqData();
				} else if (selectId == R.drawable.more_navi_item_buy) {

					// Market 4, or an entry whose HQ_FROM is 109, is refused with a message and no
					// trade screen opens.
					if (marketId == 4 || ViewParams.bundle.getInt("HQ_FROM")== 109) {
						SysInfo.showMessage(HQStockDataInfoActivityNew.this,"请到股份转让模块进行交易!");
						NBSEventTraceEngine.onItemClickExit(itemView, position);
						return;
					}
					// Code and name go into the shared bundle for the trade screens. Logged-in
					// users go straight to trading with JY_MM 0 here (1 in the sell branch);
					// others go to login, or first to a department request.
					ViewParams.bundle.putString("HQ_STOCKCODE", stockCode);
					ViewParams.bundle.putString("HQ_STOCKNAME", stockName);
					if (TradeUserMgr.isLogined()) {
						ViewParams.bundle.putInt("HQ_FROM",105);
						ViewParams.bundle.putInt("JY_MM",0);
						if (marketId == 33) {
                            HQStockDataInfoActivityNew.this.goTo(KActivityMgr.JY_GGT_TRADE, ViewParams.bundle, -1, false);
                        } else {
                            HQStockDataInfoActivityNew.this.goTo(KActivityMgr.TRADE_BUY_SALE, ViewParams.bundle, -1, false);
                        }
					} else {
						
						
						// When department login is supported and no departments are loaded yet,
						// departments are fetched first with GO set to the trade screen.
						if(SysConfigs.isSupportYYBLogin() == true && DepartmentMgr.getAllDeptNames()==null){
							
							ViewParams.bundle.putInt("GO", KActivityMgr.TRADE_BUY_SALE);
							reqDeptInfo(1001, HQStockDataInfoActivityNew.this);
						}else{
							//需要在交易判断中做区分，否则登录后，默认跳转到交易模块
                            if (marketId == 33) {
                                ViewParams.bundle.putInt("GO", 3);
                            } else {
                                ViewParams.bundle.putInt("HQ_FROM", 106);
                            }
							ViewParams.bundle.putInt("JY_MM",0);
							HQStockDataInfoActivityNew.this.goTo(KActivityMgr.TRADE_LOGIN, null, -1, false);
						}
					}
				} else if (selectId == R.drawable.more_navi_item_kline) {
					if (mainType == 4)
						jialiang_title.setVisibility(View.GONE);
					fvf_stockdatainfo.setDisplayedChild(INDEX_KLINE);
					reqData();
				} else if (selectId == R.drawable.more_navi_item_zhpm) {
					HQStockDataInfoActivityNew.this.goTo(KActivityMgr.HQ_PAIMING_SHANG_A, null, -1, false);
				} else if (selectId == R.drawable.more_navi_item_ggzx) {
					fvf_stockdatainfo.setDisplayedChild(INDEX_GGZX);
					reqData();
				} else if (selectId == R.drawable.more_navi_item_zxzx) {
					HQStockDataInfoActivityNew.this.goTo(KActivityMgr.ZIXUN_WEB, null, -1, false);
				} else if (selectId == R.drawable.more_navi_item_shezhi) {
					HQStockDataInfoActivityNew.this.goTo(KActivityMgr.HOME_SETTING, null, -1, false);
				} else if (selectId == R.drawable.more_navi_item_gpyj) {
					ViewParams.bundle.putString("HQ_STOCKCODE", stockCode);
						// With the alert push state off, a dialog offers the settings screen
						// instead of opening alerts.
						if(!PushStateMgr.getInstance().getGPYJState()){
							showDialog("温馨提示", "您已关闭股票预警通知，请重新设置", "设置", "取消", new ConfirmListener(),new DismissListener());
						}else{
							goTo(KActivityMgr.SW_TJYJ, null, -1, false);
						}
				}else if (selectId == R.drawable.more_navi_item_zdph){//涨跌排行zdph
				    ViewParams.bundle.putString("HQ_STOCKCODE", stockCode);
				    ViewParams.bundle.putString("HQ_STOCKNAME", stockName);
				    // The ranking screen opens on the first entry of HQViewControl's market table.
				    ViewParams.bundle.putInt("HQ_SHICHANG_MARKETID",HQViewControl.SHI_CHANG_DIALOG_DATAS[0][0]);
				    ViewParams.bundle.putInt("HQ_SHICHANG_TYPE", HQViewControl.SHI_CHANG_DIALOG_DATAS[1][0]);
				    ViewParams.bundle.putInt("HQ_ZS_LIST_SELECTED_INDEX",0);
				    if (marketId == 33) {
						ViewParams.bundle.putInt("HQ_FROM", 111);
						goTo(KActivityMgr.HQ_GGT, ViewParams.bundle, -1, false);
					} else {
						HQStockDataInfoActivityNew.this.goTo(KActivityMgr.HQ_HQZS_SHICHANG, ViewParams.bundle, -1, false);
					}
                }else if (selectId == R.drawable.more_navi_item_sale) {//卖
					if (marketId == 4 || ViewParams.bundle.getInt("HQ_FROM")== 109) {
						SysInfo.showMessage(HQStockDataInfoActivityNew.this,"请到股份转让模块进行交易!");
						NBSEventTraceEngine.onItemClickExit(itemView, position);
						return;
					}
					ViewParams.bundle.putString("HQ_STOCKCODE", stockCode);
					ViewParams.bundle.putString("HQ_STOCKNAME", stockName);
					if (TradeUserMgr.isLogined()) {
						ViewParams.bundle.putInt("HQ_FROM", 106);
						ViewParams.bundle.putInt("JY_MM",1);
						if (marketId == 33) {
                            HQStockDataInfoActivityNew.this.goTo(KActivityMgr.JY_GGT_TRADE, ViewParams.bundle, -1, false);
                        } else {
                            HQStockDataInfoActivityNew.this.goTo(KActivityMgr.TRADE_BUY_SALE, ViewParams.bundle, -1, false);
                        }
                    } else {
						if (SysConfigs.isSupportYYBLogin() == true && DepartmentMgr.getAllDeptNames()==null) {
							ViewParams.bundle.putInt("GO", KActivityMgr.TRADE_BUY_SALE);
							reqDeptInfo(1001, HQStockDataInfoActivityNew.this);
						} else {
							// 需要在交易判断中做区分，否则登录后，默认跳转到交易模块
                            if (marketId == 33) {
                                ViewParams.bundle.putInt("GO", 3);
                            } else {
                                ViewParams.bundle.putInt("HQ_FROM", 106);
                            }
                            ViewParams.bundle.putInt("JY_MM", 1);
                            HQStockDataInfoActivityNew.this.goTo(KActivityMgr.TRADE_LOGIN, null, -1, false);
                        }

					}
				}
                pageControl.bindScrollViewGroup(fvf_stockdatainfo);
                NBSEventTraceEngine.onItemClickExit(itemView, position);
			}
		});
	}

	//=== 实现 OnClickListener
	private class OnBtnClickListener implements
			android.view.View.OnClickListener {
		@Override
		public void onClick(View view) {
			// Dispatches title buttons by id. The step arrows move index_change_stock through
			// changeStockData with wrap-around, load that row's security and repeat the
			// resume-time setup without reading the bundle.
			NBSEventTraceEngine.onClickEventEnter(view, this);
			int viewId = view.getId();
			if (viewId == R.id.btn_right) {
				showSearchDiolog();
			} else if (viewId == R.id.btn_back) {
				goBack();
			} else if (viewId == R.id.btn_title_refresh) {
				refresh();
			} else if (viewId == R.id.btn_rightstock) {
				//临时变量初始为null为判断条件
				if (changeStockData == null) 	{
					NBSEventTraceEngine.onClickEventExit();
					return;
				}

				//下标超过个数时以最后一只为初始点
				if(index_change_stock > changeStockData.length){
					index_change_stock = changeStockData.length-1;
				}
				if (index_change_stock <= changeStockData.length - 1) {
					index_change_stock++;
					if(index_change_stock == changeStockData.length){
						//到达顶端，正序0开始
						index_change_stock = 0;
					}
					// Columns: 3 market id, 1 code, 2 type, 0 name (full-width spaces stripped on
					// this path).
					marketId = Integer.valueOf((changeStockData[index_change_stock][3]));
					stockCode = changeStockData[index_change_stock][1];
					stockType = Integer.valueOf(changeStockData[index_change_stock][2]);
					stockName = changeStockData[index_change_stock][0].replaceAll("　", "").trim();
					mainType = ProtocolUtils.getTypeAsMarketIdWType(marketId, stockType);
				}
				// Cleared before the flipper is rebuilt so no old data shows on the new pages.
				clearScreen();
				tv_title.setText(String.format("%s %s",stockName, stockCode));
				setViewFlipperContent();
				UserNewBrowseMgrNew.getInstance().addCode(stockCode, String.valueOf(marketId));
				hqTitle.setStockCode(stockCode, marketId);
				setMoreItems();
				reqData();
				reqXxdl();
			} else if (viewId == R.id.btn_leftstock) {
				if (changeStockData == null) {
					NBSEventTraceEngine.onClickEventExit();
					return;
				}
				if(index_change_stock > changeStockData.length){
						index_change_stock = changeStockData.length-1;
				}
				// Example with 3 rows: index 0 becomes -1 and wraps to 2.
				if (index_change_stock >= 0) {
					index_change_stock--;
					if(index_change_stock<0){
						index_change_stock =  changeStockData.length-1;
					}
					 marketId = Integer.valueOf((changeStockData[index_change_stock][3]));
					stockType = Integer.valueOf(changeStockData[index_change_stock][2]);
					stockCode = changeStockData[index_change_stock][1];
					stockName = changeStockData[index_change_stock][0];
					mainType = ProtocolUtils.getTypeAsMarketIdWType(marketId, stockType);
				}
				setViewFlipperContent();
				clearScreen();
				tv_title.setText(String.format("%s %s", stockName,stockCode));
				UserNewBrowseMgrNew.getInstance().addCode(stockCode, String.valueOf(marketId));
				hqTitle.setStockCode(stockCode, marketId);
				setMoreItems();
				reqData();
				reqXxdl();
			}
			NBSEventTraceEngine.onClickEventExit();
		}
	}

	/**
	 * Only mostly horizontal flings are handled. On the futures add-volume page a 30px drag
	 * changes page; elsewhere 160px is needed. Each such fling then updates the refresh loop, the
	 * add-volume header and the orientation for the page now shown, and is reported as consumed
	 * even when no page changed.
	 */
	private class FvfOnFlingListener implements FlingViewFlipper.OnFlingListener{
		private Animation anim_to_right_in;
		private Animation anim_to_right_out;
		private Animation anim_to_left_in;
		private Animation anim_to_left_out;
		private FvfOnFlingListener(Activity activity){
			anim_to_right_in = AnimationUtils.loadAnimation(activity, R.anim.to_right_in);
			anim_to_right_out = AnimationUtils.loadAnimation(activity, R.anim.to_right_out);
			anim_to_left_in = AnimationUtils.loadAnimation(activity, R.anim.to_left_in);
			anim_to_left_out = AnimationUtils.loadAnimation(activity, R.anim.to_left_out);
		}
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
			boolean consumed = false;
			if (Math.abs(velocityY) < Math.abs(velocityX)) {
				if( fvf_stockdatainfo.getDisplayedChild() == INDEX_MINGXI
					&& mainType == 4){
					// Two independent checks; for a single fling at most one can hold.
					if ((e2.getX() - e1.getX()) > 30) {
						fvf_stockdatainfo.setInAnimation(anim_to_left_in);
						fvf_stockdatainfo.setOutAnimation(anim_to_left_out);
						fvf_stockdatainfo.showPrevious();
						reqData();
					}
					if ((e2.getX() - e1.getX()) < -30) {
						fvf_stockdatainfo.setInAnimation(anim_to_right_in);
						fvf_stockdatainfo.setOutAnimation(anim_to_right_out);
						fvf_stockdatainfo.showNext();
						reqData();
					}
				} else {
					if( (e2.getX() - e1.getX()) > 160 ) {
						fvf_stockdatainfo.setInAnimation(anim_to_left_in);
						fvf_stockdatainfo.setOutAnimation(anim_to_left_out);
						fvf_stockdatainfo.showPrevious();
						reqData();
					} else if ((e2.getX() - e1.getX()) < -160) {
						fvf_stockdatainfo.setInAnimation(anim_to_right_in);
						fvf_stockdatainfo.setOutAnimation(anim_to_right_out);
						fvf_stockdatainfo.showNext();
						reqData();
					}
					// May show the one-time hint for the page just reached.
					toShowFirstIndicateView();
				}

				int viewIndex = HQStockDataInfoActivityNew.this.fvf_stockdatainfo.getDisplayedChild();
				// Inside the GGT trading window the loop is restarted, except on F10 or news;
				// outside it any pending run is cancelled.
				if(SysConfigs.duringGGTTradeTime()){
					if (viewIndex != INDEX_GGZX && viewIndex != INDEX_F10) {
						fvf_stockdatainfo.removeCallbacks(netReqRun);
						Logger.getLogger().i("", "----------post--");
						fvf_stockdatainfo.post(netReqRun);
					}
				}else{
					fvf_stockdatainfo.removeCallbacks(netReqRun);
				}

		        //若当前为期货加量界面,则显示标题,否则不显示
	            if(viewIndex == INDEX_MINGXI && mainType == 4){
	                jialiang_title.setVisibility(View.VISIBLE);
	            }else{
	                jialiang_title.setVisibility(View.GONE);
	            }

		        setRequestedOrientation();
		        consumed = true;
			}
			return consumed;
		}
	}

	@Override
	protected int getLayoutId() {
		// Layout must contain fl_content, ll_content_portrait, fvf_stockdatainfo, pageControl,
		// hq_title, the zixun title bar and ll_content_title, which onInitContentView looks up.
		return R.layout.hqstockdatainfo_new;
	}

	private void toShowFirstIndicateView(){
		// Shows a one-time gesture hint for the minute or K-line page and stores a flag in
		// preferences. The flag is written at once, while the popup itself is posted to run later
		// on the UI thread.
		final String pName = "PNAME_HQ_STOCK";
		final String key_fs = "KEY_FS_INDIC";
		final String key_kline = "KEY_KLINE_INDIC";
		int view_index = fvf_stockdatainfo.getDisplayedChild();
		switch (view_index) {
			case INDEX_FS:
				if(!SharedPreferenceUtils.getPreference(pName, key_fs, false)){
					//首次进入分时时显示操作提示
					titleView.post(new Runnable() {
						@Override
						public void run() {
							IndicatePopwindow popWindow = new IndicatePopwindow(HQStockDataInfoActivityNew.this,R.drawable.hq_fs_indicate_bg);
							popWindow.show();
						}
					});
					SharedPreferenceUtils.setPreference(pName, key_fs, true);
				}
				break;
			case INDEX_KLINE:
				if(!SharedPreferenceUtils.getPreference(pName, key_kline, false)){
					//首次进入K线时显示操作提示
					titleView.post(new Runnable() {
						@Override
						public void run() {
							IndicatePopwindow popWindow = new IndicatePopwindow(HQStockDataInfoActivityNew.this,R.drawable.hq_kline_indicate_bg);
							popWindow.show();
						}
					});
					SharedPreferenceUtils.setPreference(pName, key_kline, true);
				}
				break;
		}
	}
}
