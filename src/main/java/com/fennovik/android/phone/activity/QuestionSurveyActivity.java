/*
 * Shows a list of survey entries fetched from the server and opens the tapped entry in the web
 * page screen, subject to that entry's access level. When the content view is built, reqZixunList
 * sends a list request, and ZixunListlistener stores the parallel response arrays in fields and
 * binds the titles and keys to the ListView. ListItemOnClick reads those same arrays by tap
 * position and fills the shared ViewParams.bundle. For an entry that needs login while no user is
 * logged in, it shows a prompt instead, and that prompt's confirm button leads to trade login.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.XXReq;
import com.fennovik.android.phone.popupwindow.MoreNavigationPopupWindow;
import com.fennovik.android.phone.viewadapter.QuestionSurveyHomeAdapter;
import com.fennovik.android.phone.viewcontrol.MoreNavigationControl;
import com.fennovik.android.phone.viewcontrol.QuestionSurveyCache;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.xx.XXHQLBProtocol;
import com.fennovik.commons.log.Logger;

import custom.android.utils.SysInfo;

import java.util.LinkedList;

public class QuestionSurveyActivity extends KdsBaseActivity {
	// 获取资讯列表的返回数据
	private String[] times;
	private String[] accessLevels;
	private String[] noticeInfos;
	private int currentZixunIdx;
	// 当前页面的resourceKey
	private String resourcekey;
	private int reqType;
	private String[] titles;
	private String[] keys;
	private short[] levels;
	private QuestionSurveyHomeAdapter adapter;
	private byte[] types;
	private ListItemOnClick listListener;
	// 布局文件中的组件
	private TextView tv_zixunTitle;
	private TextView tv_zixunSubTitle;
	private LinearLayout ll_zixunTitileBar;
	private ListView lv_home_title;
	private String[] from;

	String[][] hqlistData;
	WebView wv;
	private LinkedList<QuestionSurveyCache> historyZixunList = new LinkedList<QuestionSurveyCache>();

	public QuestionSurveyActivity() {
		super();
		// The same QUESTION_SURVEY id is what ConfirmListener stores under "GO" before it opens
		// trade login.
		modeID = KActivityMgr.QUESTION_SURVEY;
		listListener = new ListItemOnClick();
		setPanzhiMarqeeVisible(false);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.question_survey;
	}

	protected void onInitTitle() {
		super.onInitTitle();
		// The title bar is inflated only on the first call; onResume calls this again after
		// super.onResume, and later calls just reattach the cached titleView through setTitleView.
		if (titleView == null) {
			LayoutInflater inflater = getLayoutInflater();
			// Inflating against the decor view with attachToRoot false takes layout params from
			// that parent without adding the view to it.
			View ll = inflater.inflate(R.layout.title_question_survey, (ViewGroup) getWindow().getDecorView(), false);
			titleView = ll;

			View view_back = ll.findViewById(R.id.btn_back);
			view_back.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					goBack();
				}
			});

			// 右侧菜单
			View btn_right = ll.findViewById(R.id.btn_right);
			btn_right.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showSearchDiolog();
				}
			});
			// 标题
			TextView title = (TextView) ll.findViewById(R.id.tv_title);
			String tempTitle = "问卷调查";
			title.setText(tempTitle);

		}
		this.setTitleView(titleView);
	}

	@Override
	protected void onResume() {
		// Only the key and list flag are reset here; the list request itself is sent from
		// onInitContentView, not on every resume.
		resourcekey = "DCWJLB?";
		isList = true;
		super.onResume();
		onInitTitle();
	}

	boolean isList = false;

	@Override
	protected void onInitContentView() {
		resourcekey = "DCWJLB?";
		isList = true;
		super.onInitContentView();
		ll_zixunTitileBar = (LinearLayout) findViewById(R.id.ll_zixuntitilebar);
		tv_zixunTitle = (TextView) findViewById(R.id.tv_zixunTitile);
		tv_zixunSubTitle = (TextView) findViewById(R.id.tv_zixunSubTitle);

		lv_home_title = (ListView) findViewById(R.id.lv_questionSurvey_home_list);
		lv_home_title.setOnItemClickListener(listListener);

		reqZixunList(resourcekey);
	}

	/**
	 * findViewById must find R.id.wv_question in the current layout, otherwise wv is null and the
	 * first getSettings call throws.
	 */
	protected void initWeb() {
		wv = (WebView) findViewById(R.id.wv_question);
		wv.getSettings().setJavaScriptEnabled(true);// 设置使用够执行JS脚本
		wv.getSettings().setSupportZoom(true);// 设置可以支持缩放
		wv.getSettings().setBuiltInZoomControls(true);// 设置出现放大缩小的图标
		wv.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		wv.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		wv.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
	}

	@Override
	public void goBack() {
		super.goBack();
	}

	@Override
	public String toString() {
		return "QuestionSurveyActivity";
	}

	@Override
	public boolean isEnableFastTrade() {
		return false;
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * 请求资讯列表
	 * 
	 * @param resourceKey
	 *            资源标识
	 */
	protected void reqZixunList(String resourceKey) {
		// The progress dialog opened here is closed in ZixunListlistener.onSuccess on both the
		// data and the empty branch.
		showNetReqDialog(this);
		int cmdVersion = 5;
		XXReq.reqHqlb(resourceKey, SysConfigs.CPID, 1000, (short) 3, "1", SysConfigs.getTelphone(), "1",
				TradeUserMgr.getTradeAccount(1), new ZixunListlistener(this),
				cmdVersion);
	}

	private class ZixunListlistener extends UINetReceiveListener {
		public ZixunListlistener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg netMsg, AProtocol protocol) {
			XXHQLBProtocol req = (XXHQLBProtocol) protocol;
			// With total 0 the message is shown and the fields and adapter keep whatever an
			// earlier response left in them.
			int total = req.resp_dwTotalCount;
			// 有数据时显示列表，否则提示没有相关信息
			if (total > 0) {

				// The key is taken from the request part of the protocol object, so it is the key
				// that was sent.
				resourcekey = req.req_sResourceKey;

				// 返回标题
				titles = req.resp_sResourceTitle_s;
				// 返回标识
				keys = req.resp_sResourceKey_s;
				// 返回的from
				String[] from = req.resp_sResourceKey_s;
				// 返回类型s
				types = req.resp_bResourceType_s;
				// 返回等级
				levels = req.resp_wListLevel_s;
				// 返回时间
				times = req.resp_sTime_s;
				// 返回权级
				accessLevels = req.resp_sAcessLevel_s;
				// 返回提示信息
				noticeInfos = req.resp_sNoticeInfo_s;

				// Only titles and keys go to the adapter; types, access levels and notices stay in
				// fields so ListItemOnClick can index them with the same row position, which
				// assumes all arrays from one response line up.
				adapter = new QuestionSurveyHomeAdapter(QuestionSurveyActivity.this, titles, keys);
				lv_home_title.setAdapter(adapter);
				hideNetReqDialog();
			} else {
				hideNetReqDialog();
				SysInfo.showMessage(QuestionSurveyActivity.this, "没有相关信息");
			}

		}
	}

	@Override
	protected void setMoreItems() {

		// Labels and icons are parallel arrays, and their order must match the position branches
		// in setMorePopWindowItemListener: 0 recent browse, 1 rise/fall ranking, 2 overall
		// ranking, 3 settings.
		String[] tvs = new String[] { "最近浏览", "涨跌排行", "综合排名", "设置" };

		int[] ivs = new int[] { R.drawable.more_navi_item_zjll, R.drawable.more_navi_item_zdph,
				R.drawable.more_navi_item_zhpm, R.drawable.more_navi_item_shezhi, };
		MoreNavigationControl.getInstance().setItems(tvs, ivs);
	}

	@Override
	protected void setMorePopWindowItemListener(final MoreNavigationPopupWindow popWindow) {
		// item listener
		popWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// 关闭窗体
				popWindow.dismiss();

				if (position == 0) {// 最近浏览
					goTo(KActivityMgr.HQ_NEW_BROWSE, null, -1, false);
				} else if (position == 1) {// 涨跌排行
					// Unlike the other items this opens a market dialog on currentSubTabView
					// instead of switching screens.
					DialogMgr.showShiChangDialog(QuestionSurveyActivity.this, currentSubTabView);
				} else if (position == 2) {// 综合排名
					goTo(KActivityMgr.HQ_PAIMING_SHANG_A, null, -1, false);
				} else if (position == 3) {// 设置
					goTo(KActivityMgr.HOME_SETTING, null, -1, false);
				}
			}
		});
	}

	// 多种权限首页弹出提示框确认按钮监听器
	class ConfirmListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface arg0, int arg1) {
			// goTo receives null, so the "GO" value reaches the login screen only through the
			// static ViewParams.bundle.
			ViewParams.bundle.putInt("GO", KActivityMgr.QUESTION_SURVEY);
			goTo(KActivityMgr.TRADE_LOGIN, null, -1, false);
		}
	}

	/**
	 * 首页各个权限下的列表项监听器
	 */
	private class ListItemOnClick implements AdapterView.OnItemClickListener {
		// 首页listview的item监听器
		@Override
		public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
			// The position indexes the arrays from the last successful response, and the tapped
			// key also replaces the resourcekey field.
			resourcekey = keys[position];
			Logger.getLogger().d("key", resourcekey);
			ViewParams.bundle.putString("XX_RESOURCE_KEY", resourcekey);
			ViewParams.bundle.putInt("XX_RESCOURCE_TYPE", types[position]);
			ViewParams.bundle.putInt("FROM", 5400);
			/** AccessLevel为0时直接进入 **/
			if (accessLevels[position].equals("0")) {
				goTo(KActivityMgr.ZIXUN_WEBSITE, ViewParams.bundle, -1, false);
			} else if (accessLevels[position].equals("1")) {
				// 需登录，未登录时显示提示框
				if (TradeUserMgr.isLogined()) {
					goTo(KActivityMgr.ZIXUN_WEBSITE, ViewParams.bundle, -1, false);
				} else {
					showDialog("温馨提示", noticeInfos[position], "确定", "取消", new ConfirmListener(), null);
				}
			} else if (accessLevels[position].equals("2")) {
				goTo(KActivityMgr.ZIXUN_WEBSITE, ViewParams.bundle, -1, false);
			}
		}
	}
}
