/*
 * Shows one of two news web pages, chosen by the int under "ZS_ZXZS" in ViewParams.bundle, which
 * is read once in the constructor. 4010 selects the personal news URL and title. Any other value,
 * including the 0 that Bundle.getInt returns for a missing key, selects the linked-news URL and
 * title. onInitContentView fills the chosen URL's placeholders and loads it in a WebView whose
 * client keeps links inside the view and swaps failed loads for a local retry page. The back
 * button and the back action both go through goBack.
 */
package com.fennovik.android.phone.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.UserAccount;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.utils.Base64;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.dl.ServerConfig;

import custom.android.utils.SysInfo;

public class ZIXUN_GUANLIAN_Activity extends KdsBaseActivity {
	private int info_flag = 0;
	private TextView tv_content;
	private WebView wv;

	public ZIXUN_GUANLIAN_Activity(){
		this.setPanzhiMarqeeVisible(false);
		this.setBottomNavBarVisible(false);
		// The mode is fixed by whatever was in the bundle when this screen was built, for example
		// the 4010 written by the personal news screen's open button.
		info_flag = ViewParams.bundle.getInt("ZS_ZXZS");
	}

	/** 获取内容区域的layout的id,*.xml文件 ***/
	@Override
	protected int getLayoutId() {
		return R.layout.shezhi_fxts;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		if(titleView==null){
			final LayoutInflater inflater = getLayoutInflater();
			titleView = inflater.inflate(R.layout.title_zixun, (ViewGroup) getWindow().getDecorView(), false);
			titleView.findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// This calls the goBack override below, so the button steps back through web
					// pages before it leaves the screen.
					goBack();
				}
			});
			// The right button is hidden, so back is the only title action.
			titleView.findViewById(R.id.btn_right).setVisibility(View.GONE);

			TextView tv = (TextView) titleView.findViewById(R.id.tv_title);
			if(info_flag ==4010) tv.setText("我的资讯");
			else tv.setText("关联资讯");
		}

		setTitleView(titleView);
	}

	@Override
	protected void onInitContentView() {
		tv_content = (TextView) findViewById(R.id.tv_fxts_content);
		tv_content.setText(Res.getString(R.string.firstTimeChosefxts));

		wv = (WebView) findViewById(R.id.wv_zixun);

		String url = ServerConfig.GlzxURLForPHONE;
		// Mode 4010 fills the URL as the personal news screen does: [LX] gets the encoded "3" with
		// the trade account when logged in, and the encoded "1" with the phone number otherwise.
		if(info_flag ==4010){
			url = ServerConfig.MyNewsURL;
			// Each branch returns before touching the WebView when its URL is null, so no client
			// is set and nothing loads.
			if(url==null)
				return;
			if (TradeUserMgr.isLogined()){
				url = url.replace("[LX]", Base64.base64encoders("3"));
				url = url.replace("[ZBZ]", Base64.base64encoders(TradeUserMgr.tradeAccount));
			}else{
				url = url.replace("[LX]", Base64.base64encoders("1"));
				url = url.replace("[ZBZ]", Base64.base64encoders(SysConfigs.getTelphone()));
			}
		}else{
			if(url==null)
				return;
			// The linked-news URL takes plain, unencoded values: the bound account for [C], the
			// phone number for [M] and the CPID for [Q].
			url = url.replace("[C]", UserAccount.getAccount_Bind());
			url = url.replace("[M]", SysConfigs.TELNUMBER);
			url = url.replace("[Q]", SysConfigs.CPID);
		}

		wv.getSettings().setJavaScriptEnabled(true);
		wv.requestFocus();
		wv.setWebViewClient(new WebViewClient(){
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// No link is ever followed by the WebView itself, since true is returned on every
				// path. A click loads only when web news is supported, and the request dialog then
				// shows until a finish or error callback hides it.
				if(SysConfigs.isSupportWebZixun()){
					view.loadUrl(url);
					showNetReqDialog(ZIXUN_GUANLIAN_Activity.this);
				}

				return true;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				hideNetReqDialog();
				super.onPageFinished(view, url);
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				// On the retry page, the failing URL is HTML-encoded into href, so "a?x=1&y=2"
				// becomes "a?x=1&amp;y=2". A null URL gives an empty link.
				final String errHtml="<html http-equiv='Content-Type' content='text/html; charset=UTF-8'>" +
						"<title></title><body><br><br>  {0}.....<br><br>" +
						"<a href='{1}'>刷新重试</a></body></html>";
				// {0}: 错误提示, {1}: 重试链接（转义后写入href）
				String msg = errHtml.replace("{0}", String.valueOf(Res.getString(R.string.err_net_timeout)))
						.replace("{1}", failingUrl == null ? "" : TextUtils.htmlEncode(failingUrl));
				// The retry page has no base URL, so its link goes back through
				// shouldOverrideUrlLoading and works only when web news is supported.
				view.loadDataWithBaseURL(null, msg, "text/html", "utf-8", null);
				hideNetReqDialog();
				SysInfo.showMessage(ZIXUN_GUANLIAN_Activity.this, Res.getString(R.string.err_net_timeout));
			}

		});
		wv.loadUrl(url);
	}

	@Override
	public void goBack() {
		// Pages opened inside the WebView are unwound first, and the screen is left only when no
		// history remains.
		if(wv.canGoBack()){
			wv.goBack();
		}else{
			super.goBack();
		}
	}

}
