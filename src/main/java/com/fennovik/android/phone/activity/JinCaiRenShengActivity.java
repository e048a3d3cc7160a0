/*
 * Shows a list whose first three rows are fixed entries and whose other rows are service names
 * fetched from the server. onInitContentView sends the list request. Listener.onSuccess appends
 * the returned names to titles and only then installs the adapter and the row click handler. The
 * fixed rows need a trade login: when the user is logged out, the target and title are stored in
 * ViewParams.bundle and a dialog offers the way to the login screen. The second fixed row also
 * sends a check request, and ZZFWCheckListener opens the detail screen only when that check
 * succeeds.
 */
package com.fennovik.android.phone.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.XXReq;
import com.fennovik.android.phone.popupwindow.MoreNavigationPopupWindow;
import com.fennovik.android.phone.viewadapter.JinCaiRenShengListAdapter;
import com.fennovik.android.phone.viewcontrol.MoreNavigationControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.OriginalContext;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.dl.ServerConfig;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.xx.XXFWCXProtocol;

import custom.android.utils.SysInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 金彩人生模块
 */
public class JinCaiRenShengActivity extends KdsBaseActivity implements View.OnClickListener{
	/**
	 * These three title-bar views are looked up only when onInitTitle first inflates the title
	 * bar.
	 */
	private LinearLayout ll_zixunTitileBar;
	private TextView tv_zixunTitle;
	private TextView tv_zixunSubTitle;
	private ListView listView;
	/**
	 * Every row click is handled by this single instance. Likewise, every list response goes to
	 * listener and every check response goes to zzfwListener.
	 */
	private ListItemOnClick listListener = new ListItemOnClick();
	private Listener listener = new Listener(this);
	private ZZFWCheckListener zzfwListener = new ZZFWCheckListener(this);
	/**
	 * Row labels: the three entries of beforTitleStrings first, then the service names that
	 * Listener.onSuccess appends.
	 */
	private List<String> titles = new ArrayList<String>();
	private JinCaiRenShengListAdapter adapter;
	/**
	 * The last list response. Rows from index 3 onward read their name and link from its arrays.
	 */
	private XXFWCXProtocol xxfw;
	private XXFWCXProtocol zzfw;

	private String[] beforTitleStrings = { "产品展示", "增值服务", "我已定制"};
	
	/**
	 * The confirm button of the login prompt opens the trade login screen; the target stored
	 * earlier under "GO" is left in ViewParams.bundle.
	 */
	class ConfirmListener implements DialogInterface.OnClickListener {

		@Override
		public void onClick(DialogInterface dialog2, int which) {
			 goTo(KActivityMgr.TRADE_LOGIN, null, -1, false);
		}
	}

	/**
	 * The cancel button of the login prompt does nothing in this class.
	 */
	class DismissListener implements DialogInterface.OnClickListener {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			
		}
	}

	public JinCaiRenShengActivity(){
		modeID = KActivityMgr.ZIXUN_JCRS;
		setPanzhiMarqeeVisible(false);
	}
	@Override
	protected int getLayoutId() {
		return R.layout.kds_jincairensheng_home;
	}

	@SuppressLint("InflateParams")
	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		// The title bar and its view lookups are built only on the first call; later calls
		// reattach the same titleView.
		if (titleView == null) {
			LayoutInflater inflater = this.getLayoutInflater();
			View titleLayout = inflater.inflate(R.layout.title_zixun, (ViewGroup) getWindow().getDecorView(), false);
			titleView = titleLayout;
			titleLayout.findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					NBSEventTraceEngine.onClickEventEnter(v, this);
					goBack();
					NBSEventTraceEngine.onClickEventExit();
				}
			});
			titleLayout.findViewById(R.id.btn_right).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					NBSEventTraceEngine.onClickEventEnter(v, this);
					showSearchDiolog();
					NBSEventTraceEngine.onClickEventExit();
				}
			});

			((TextView) titleLayout.findViewById(R.id.tv_title)).setText("金彩人生");
			ll_zixunTitileBar = (LinearLayout) titleView.findViewById(R.id.ll_zixuntitilebar);
			tv_zixunTitle = (TextView) titleView.findViewById(R.id.tv_zixunTitile);
			tv_zixunSubTitle = (TextView) titleView.findViewById(R.id.tv_zixunSubTitle);
		}
		setTitleView(titleView);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	
	private class ListItemOnClick implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> adapterView, View view, int i,
				long l) {
			NBSEventTraceEngine.onItemClickEnter(view, i, this);
			// When logged in, rows 0 and 2 open their screens directly. When logged out, only the
			// bundle entries are written and the login prompt is shown.
			if(i == 0){
				if (TradeUserMgr.isLogined()) {
					ViewParams.bundle.putString("JCRS_TEMPE_TITLE", "产品展示");
					goTo(KActivityMgr.ZIXUN_JCRS_CPZS, null, -1, false);

				} else {
					ViewParams.bundle.putInt("GO", KActivityMgr.ZIXUN_JCRS_CPZS);
					ViewParams.bundle.putString("JCRS_TEMPE_TITLE", "产品展示");
					showError("温馨提示", "对不起,您需要登录后才能查看该项资讯!");
				}
			}else if(i == 2){
				if (TradeUserMgr.isLogined()) {
					ViewParams.bundle.putString("JCRS_TEMPE_TITLE", "我已定制");
					goTo(KActivityMgr.ZIXUN_JCRS_WDDZ, null, -1, false);

				} else {
					ViewParams.bundle.putInt("GO", KActivityMgr.ZIXUN_JCRS_WDDZ);
					ViewParams.bundle.putString("JCRS_TEMPE_TITLE", "我已定制");
					showError("温馨提示", "对不起,您需要登录后才能查看该项资讯!");
				}
			}else if(i == 1){
				// Row 1 does not navigate here. When logged in, it sends the check request, and
				// ZZFWCheckListener decides whether to open the detail screen.
				if (TradeUserMgr.isLogined()) {
					ViewParams.bundle.putString("JCRS_TEMPE_TITLE", "增值服务");
					reqZZFWCheck();
				} else {
					ViewParams.bundle.putInt("GO", KActivityMgr.ZIXUN_JCRS_ZZFW);
					ViewParams.bundle.putString("JCRS_TEMPE_TITLE", "增值服务");
					showError("温馨提示", "如果您是金彩领航（体验）客户，请登录后查看相关资讯服务！");
				}
			}else{
				// 列表前3项为固定项，其后为服务项目
				ViewParams.bundle.putString("JCRS_TEMPE_TITLE", xxfw.resp_fwmc_s[i - 3]);
				ViewParams.bundle.putString("JCRS_CPZS_FWLJ", xxfw.resp_fwlj_s[i - 3]);
				goTo(KActivityMgr.ZIXUN_JCRS_XX, null, -1, false);
			}
			NBSEventTraceEngine.onItemClickExit(view, i);
		}
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		// The request is sent before listView and titles are prepared below. Listener.onSuccess
		// uses both, so they must be ready before the response is handled.
		req();
		listView = (ListView) this.findViewById(R.id.jincairensheng_list);
		for(int i = 0; i < 3; i++){
			titles.add(beforTitleStrings[i]);
		}
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		NBSEventTraceEngine.onClickEventExit();
	}

	/**
	 * Shows the loading dialog and asks for the service list with type "kjlb". It passes an empty
	 * first argument where reqZZFWCheck passes the customer number.
	 */
	private void req() {
		showNetReqDialog(this);
		XXReq.reqFwxx("", "kjlb", listener, 0);
	}

	private class Listener extends UINetReceiveListener {

		public Listener(Activity activity){
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			xxfw=(XXFWCXProtocol) ptl;
			// Appends exactly resp_wTotalCount names; with zero, the list shows only the three
			// fixed rows.
			int num = xxfw.resp_wTotalCount;
			if (num !=0) {
				for (int i = 0; i < num; i++) {
					titles.add(xxfw.resp_fwmc_s[i]);
				}
			}
			// The adapter and click listener are installed only here, so the list stays empty and
			// cannot be tapped until a response succeeds.
			adapter = new JinCaiRenShengListAdapter(JinCaiRenShengActivity.this, titles);
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(listListener);
			hideNetReqDialog();
		}

		/**
		 * Each failure callback hides the loading dialog and then leaves the message handling to
		 * the base class.
		 */
		@Override
		protected void onServerError(NetMsg msg) {
			hideNetReqDialog();
			super.onServerError(msg);
		}

		@Override
		protected void onParseError(NetMsg msg) {
			hideNetReqDialog();
			super.onParseError(msg);
		}

		@Override
		protected void onConnError(NetMsg msg) {
			hideNetReqDialog();
			super.onConnError(msg);
		}

		@Override
		protected void onNetError(NetMsg msg) {
			hideNetReqDialog();
			super.onNetError(msg);
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			hideNetReqDialog();
			super.onSentTimeout(msg);
		}

	}
	private void showError(String title, String content) {
		DialogMgr.showDialog(this, false, title, content, "确定", "取消", new ConfirmListener(), new DismissListener());
		// Both dialog helpers also clear ServerConfig.fxts_notice after showing the dialog.
		ServerConfig.fxts_notice = null;
	}
	private void showZZFWError(final String title, final String content) {
		// Passes no listeners, so no button triggers any action of this class.
		DialogMgr.showDialog(this, false, title, content, "确定", "", null, null);
		ServerConfig.fxts_notice = null;
	}
	private void reqZZFWCheck() {
		showNetReqDialog(this);
		// Sends the same service query as req, but with the logged-in customer number and type
		// "zzfw"; the reply goes to ZZFWCheckListener.
		XXReq.reqFwxx(TradeUserMgr.getCusomerNo(), "zzfw", zzfwListener, 0);
	}

	private class ZZFWCheckListener extends UINetReceiveListener {

		public ZZFWCheckListener(Activity activity){
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			// A successful check opens the detail screen with the link "zzfw"; the response
			// content is not read.
			hideNetReqDialog();
			ViewParams.bundle.putString("JCRS_TEMPE_TITLE", "增值服务");
			ViewParams.bundle.putString("JCRS_CPZS_FWLJ", "zzfw");
			goTo(KActivityMgr.ZIXUN_JCRS_XX, null, -1, false);
		}

		@Override
		protected void onServerError(NetMsg msg) {
			hideNetReqDialog();
			// Without an activity, the server message is shown as a toast on the app context.
			// Otherwise it appears as a dialog when the stored title is the second fixed row's
			// (onItemClick sets it before sending this check), and as a plain message in any other
			// case.
			if(activity == null){
				Toast.makeText(OriginalContext.getContext(), msg.getServerMsg(), Toast.LENGTH_SHORT).show();
			}else{
				if(ViewParams.bundle.getString("JCRS_TEMPE_TITLE").equals("增值服务")){
					showZZFWError("温馨提醒",msg.getServerMsg());
				}else{
					SysInfo.showMessage(activity, msg.getServerMsg());
				}
			}
		}

		@Override
		protected void onParseError(NetMsg msg) {
			hideNetReqDialog();
			super.onParseError(msg);
		}

		@Override
		protected void onConnError(NetMsg msg) {
			hideNetReqDialog();
			super.onConnError(msg);
		}

		@Override
		protected void onNetError(NetMsg msg) {
			hideNetReqDialog();
			super.onNetError(msg);
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			hideNetReqDialog();
			super.onSentTimeout(msg);
		}

	}

	//设置更多浮层界面元素
	@Override
	protected void setMoreItems() {
		String[] tvs = new String[] {"最近浏览", "涨跌排行", "综合排名", "设置"};
		int[] ivs = new int[] {
				R.drawable.more_navi_item_zjll,
				R.drawable.more_navi_item_zdph,
				R.drawable.more_navi_item_zhpm,
				R.drawable.more_navi_item_shezhi
				};
		MoreNavigationControl.getInstance().setItems(tvs, ivs);
	}
	
	//设置更多浮层界面元素点击事件
	@Override
	protected void setMorePopWindowItemListener(final MoreNavigationPopupWindow popWindow) {
	    popWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View itemView,
					int position, long id) {
				NBSEventTraceEngine.onItemClickEnter(itemView, position, this);
				// Positions follow the order of tvs in setMoreItems. Position 1 opens a dialog
				// instead of a new screen, and this listener writes nothing to the bundle before
				// navigating.
				popWindow.dismiss();
				if (position == 0) {
					goTo(KActivityMgr.HQ_NEW_BROWSE, null, -1, false);
				}else if(position == 1){
					DialogMgr.showShiChangDialog(JinCaiRenShengActivity.this, JinCaiRenShengActivity.this.currentSubTabView);
				}else if(position == 2){
					goTo(KActivityMgr.HQ_PAIMING_SHANG_A, null, -1, false);
				}else if(position == 3){
					goTo(KActivityMgr.HOME_SETTING, null, -1, false);
				}
				NBSEventTraceEngine.onItemClickExit(itemView, position);
			}
	    });
	}
}
