/*
 * Shows a personal news web page under a title bar: the close button returns to home navigation,
 * and the open button moves on to the linked-news screen. onInitTitle builds the title bar.
 * onInitContentView fills the placeholders of ServerConfig.MyNewsURL according to login state and
 * loads the result in a WebView. That WebView's client keeps every link inside the view and
 * replaces a failed load with a local retry page. The int under "ZS_ZXZS" in the shared
 * ViewParams.bundle carries the mode to the next screen, and goBack steps through web history
 * before leaving.
 */
package com.fennovik.android.phone.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.utils.Base64;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.dl.ServerConfig;

import custom.android.utils.SysInfo;

public class ZIXUN_DIALOG_Activity extends KdsBaseActivity {

	private TextView tv_content;
	private WebView wv;
	private int info_flag = 0;

	public ZIXUN_DIALOG_Activity(){
		this.setPanzhiMarqeeVisible(false);
		this.setBottomNavBarVisible(false);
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
		// The title view is inflated only when none exists yet. In either case it is installed by
		// setTitleView below, so a repeated call reuses the same view and its listeners.
		if(titleView==null){
			final LayoutInflater inflater = getLayoutInflater();
			// Passing the decor view as parent with attachToRoot false lets the layout params
			// resolve without attaching the view here.
			titleView = inflater.inflate(R.layout.title_zixun_dialog, (ViewGroup) getWindow().getDecorView(), false);
			titleView.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					goTo(KActivityMgr.HOME_NAVIGATION, null, -1, true);
				}
			});

			titleView.findViewById(R.id.btn_open).setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v) {
					// 4010 must be in the bundle before goTo runs, because the target screen reads
					// "ZS_ZXZS" in its constructor. Only 4010 makes it load the personal news URL
					// under the "我的资讯" title.
					ViewParams.bundle.putInt("ZS_ZXZS", 4010);
					goTo(KActivityMgr.ZIXUN_GUANLIAN, null, -1, true);
				}
			});

			TextView tv = (TextView) titleView.findViewById(R.id.tv_title);
			tv.setText("我的资讯");
		}

		setTitleView(titleView);
	}

	@Override
	protected void onInitContentView() {
		tv_content = (TextView) findViewById(R.id.tv_fxts_content);
		tv_content.setText(Res.getString(R.string.firstTimeChosefxts));

		wv = (WebView) findViewById(R.id.wv_zixun);

		String url = ServerConfig.MyNewsURL;

		// When the URL is null, all WebView setup is skipped and the screen shows only the text
		// view.
		if(url!=null){
			// When logged in, [LX] gets the encoded "3" and [ZBZ] the encoded trade account;
			// otherwise they get the encoded "1" and the phone number. String.replace swaps every
			// occurrence, and a URL that lacks a placeholder passes through unchanged.
			if (TradeUserMgr.isLogined()){
				url = url.replace("[LX]", Base64.base64encoders("3"));
				url = url.replace("[ZBZ]", Base64.base64encoders(TradeUserMgr.tradeAccount));
			}else{
				url = url.replace("[LX]", Base64.base64encoders("1"));
				url = url.replace("[ZBZ]", Base64.base64encoders(SysConfigs.getTelphone()));
			}
			wv.getSettings().setJavaScriptEnabled(true);
			wv.requestFocus();
			wv.setWebViewClient(new WebViewClient(){
				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					// Returning true on every path means the WebView never follows a link by
					// itself. A click loads only when web news is supported, and the request
					// dialog then stays up until onPageFinished or onReceivedError hides it.
					if(SysConfigs.isSupportWebZixun()){
						view.loadUrl(url);
						showNetReqDialog(ZIXUN_DIALOG_Activity.this);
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
					// htmlEncode keeps quotes and ampersands from breaking the href, so
					// "a?x=1&y=2" is written as "a?x=1&amp;y=2". A null failingUrl gives an empty
					// link.
					final String errHtml="<html http-equiv='Content-Type' content='text/html; charset=UTF-8'>" +
							"<title></title><body><br><br>  {0}.....<br><br><a href='{1}'>刷新重试</a></body></html>";
					// {0}: 错误提示, {1}: 重试链接（转义后写入href）
					String msg = errHtml.replace("{0}", String.valueOf(Res.getString(R.string.err_net_timeout)))
							.replace("{1}", failingUrl == null ? "" : TextUtils.htmlEncode(failingUrl));
					// The error page is loaded as data with no base URL, so its retry link also
					// goes through shouldOverrideUrlLoading and retries only when web news is
					// supported.
					view.loadDataWithBaseURL(null, msg, "text/html", "utf-8", null);
					hideNetReqDialog();
					SysInfo.showMessage(ZIXUN_DIALOG_Activity.this, Res.getString(R.string.err_net_timeout));
				}

			});
			wv.loadUrl(url);
		}
	}

	@Override
	public void goBack() {
		// Back first unwinds the pages opened inside the WebView and leaves the screen only when
		// no history is left.
		if(wv.canGoBack()){
			wv.goBack();
		}else{
			super.goBack();
		}
	}

}
