/*
 * Money-fund home screen. It lists entries from resource arrays and opens the buy or redeem screen
 * for a tapped row. On each resume it asks the server for the user's risk level unless
 * TradeUserMgr.FXBS is "0", and it stores the reply back into TradeUserMgr. A separate path starts
 * when a dialog button fires DoTestListener: it fetches risk-test questions, hands them to
 * FXCPSTInfo.ptl and moves to the answer screen. Scrolling, list taps, menu taps and back
 * navigation all refresh Configs' last trade time.
 */
package com.fennovik.android.phone.jj.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.jy.activity.JYListHomeActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JJReq;
import com.fennovik.android.phone.popupwindow.MoreNavigationPopupWindow;
import com.fennovik.android.phone.utils.FXCPSTInfo;
import com.fennovik.android.phone.viewadapter.FundHomeAdapter;
import com.fennovik.android.phone.viewcontrol.MoreNavigationControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.dl.ServerConfig;
import com.fennovik.common.protocol.jj.FXCPSTCXProtocol;
import com.fennovik.common.protocol.jj.JJFXCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.log.Logger;

import custom.android.utils.SysInfo;

public class FundHBHomeActivity extends FundBaseActivity implements  AbsListView.OnScrollListener{

	private ListItemOnClick listListener = new ListItemOnClick();//listview的监听器
	private ListView listView;
	private FundHomeAdapter adapter;
	private String[] titles;
	private int[] titles_ids;
	 private FundFXCPNetListener fxcp_Listener = new FundFXCPNetListener(this);
	/**
	 * Loaded from an integer dimension resource in onInitContentView.
	 */
	protected int isFundCompanyAccount = 0;
	
	public FundHBHomeActivity() {
		modeID = KActivityMgr.FUNDS_HB_DEFAULT;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		this.tv_title.setText("货币基金");
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fund_home_list;
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();

		listView = (ListView) findViewById(R.id.fund_home_list);
		titles = Res.getStringArray(R.array.listHBFundTitle);
		titles_ids = Res.getIngegerArray(R.array.listHBFund_modeid);
		// Titles and their mode ids go to the adapter as two index-matched arrays.
		adapter = new FundHomeAdapter(this, titles, titles_ids);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(listListener);
		listView.setOnScrollListener(this);

		isFundCompanyAccount = Res.getInteger(R.dimen.isFundCompanyAccount);
	}

	protected void onPause() {
		super.onPause();
	};

	protected void onResume() {
		super.onResume();
		int isFundNotice = Res.getInteger(R.dimen.isFundNotice);//基金公告设置
		// The first-time flag is cleared only when it is set and the isFundNotice resource equals
		// 1.
		if(TradeUserMgr.isFirsTime() && isFundNotice == 1){
			TradeUserMgr.setTheFirstimeFlag();
		}
		// The risk query repeats on every resume until the server returns level type "0".
		// FundFXCPNetListener writes that value into FXBS, and after that later resumes skip the
		// query.
		if(!TradeUserMgr.FXBS.equals("0")){
			req();
		}
		
	}
	@Override
	protected void setMoreItems() {
		// The four labels and four icons are index-matched; their order is the position order
		// handled in setMorePopWindowItemListener.
		String[] tvs = new String[] { "最近浏览", "涨跌排行", "综合排名", "资讯中心" };
		int[] ivs = new int[] { R.drawable.more_navi_item_zjll,
				R.drawable.more_navi_item_zdph, R.drawable.more_navi_item_zhpm,
				R.drawable.more_navi_item_zxzx };
		MoreNavigationControl.getInstance().setItems(tvs, ivs);
	}

	protected void setMorePopWindowItemListener(final MoreNavigationPopupWindow popWindow) {
		popWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Configs.updateLastTradeTime();// 更新最后交易时间
				popWindow.dismiss();
				// Positions follow the tvs order from setMoreItems; any other position does
				// nothing beyond refreshing the time and closing the popup.
				if (position == 0) {//最近浏览
					goTo(KActivityMgr.HQ_NEW_BROWSE,null,-1,false);
				} else if (position == 1) {//涨跌排行
					DialogMgr.showShiChangDialog(FundHBHomeActivity.this, currentSubTabView);
				}  else if (position == 2) {//综合排名
					goTo(KActivityMgr.HQ_PAIMING_SHANG_A,null,-1,false);
				}else if (position == 3) {//资讯中心
					goTo(KActivityMgr.ZIXUN_WEB,null,-1,false);
				}
			}
		});
	}
	
	/**
	 * 展示风险提示信息 fxts_notice
	 */
	private void showFXInfo(){
		// The notice shows only when it is non-null and non-empty. It is then nulled, so the same
		// notice is shown once.
		if(null != ServerConfig.fxts_notice && !ServerConfig.fxts_notice.equals("")){
			DialogMgr.showDialog(FundHBHomeActivity.this, Boolean.valueOf(false),
					"风险提示",ServerConfig.fxts_notice,"确定", null, null,null);
			ServerConfig.fxts_notice = null;
		}
	}
	
	/**
	 * 基金风险测评请求
	 */
	private void req() {
		// No progress dialog is opened for this request, and the reply goes to the shared
		// fxcp_Listener.
		JJReq.fund_fxcx(TradeUserMgr.getTradeAccount(1), "", fxcp_Listener,"fund_rg");
	}
	
	protected class DoTestListener implements
		android.content.DialogInterface.OnClickListener {

	/**
	 * Which button was pressed is ignored; any click starts the question request.
	 */
	public void onClick(DialogInterface dialog, int which) {
		reqFXCPST();
	}
}
	
	/**
	 * 开始测评请求基金的测评试题
	 */
	private void reqFXCPST(){
		this.showNetReqDialog(this);
		// Each call creates a new Listener, and the reply is matched under the tag "jj_fxcsst".
		JJReq.fund_fxcpst("Z", TradeUserMgr.getTradeAccount(1), TradeUserMgr
				.getDeptCode(), TradeUserMgr.getTradePwd(1),
				new Listener(this), "jj_fxcsst");
	}
	
	private class Listener extends UINetReceiveListener {

		public Listener(final Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(final NetMsg msg, final AProtocol ptl) {
			hideNetReqDialog();
			FXCPSTCXProtocol stcx = (FXCPSTCXProtocol) ptl;

			// A question count of zero or less shows a message and stays on this screen.
			if (stcx.resp_num <= 0) {
				SysInfo.showMessage(FundHBHomeActivity.this, "没有相应的测评试题！");
				return;
			}

				// The protocol is placed in the static FXCPSTInfo.ptl before navigating, so the
				// answer screen can read it.
				FXCPSTInfo.ptl = stcx;
				goTo(KActivityMgr.FUNDS_FXCP_DT, null, -1, false);
		  }

		

		@Override
		protected void onServerError(final NetMsg msg) {
			// Here the dialog is closed before the base error handling, which is the reverse of
			// the confirm screen's order.
			hideNetReqDialog();
			super.onServerError(msg);
		}

		@Override
		protected void onParseError(final NetMsg msg) {
			hideNetReqDialog();
			super.onParseError(msg);
		}

		@Override
		protected void onConnError(final NetMsg msg) {
			hideNetReqDialog();
			super.onConnError(msg);
		}

		@Override
		protected void onNetError(final NetMsg msg) {
			hideNetReqDialog();
			super.onNetError(msg);
		}
		@Override
		protected void onSentTimeout(final NetMsg msg) {
			hideNetReqDialog();
			super.onSentTimeout(msg);
		}
	}
	
	/**
	 * 风险查询的监听事件 
	 */
	private class FundFXCPNetListener extends UINetReceiveListener {

		public FundFXCPNetListener (final Activity activity) {
			super(activity);
		}
		@Override
		protected void onSuccess(final NetMsg msg, final AProtocol ptl) {
			JJFXCXProtocol fxcx = (JJFXCXProtocol) ptl;
			// Overwrites the shared risk level and message; onResume's next check reads this FXBS
			// value.
			TradeUserMgr.FXBS =fxcx.resp_leveltype;
			TradeUserMgr.FXSM =fxcx.resp_levelmsg;
			Logger.getLogger().i("FXBS", fxcx.resp_leveltype);	
		}

		@Override
		protected void onServerError(final NetMsg msg) {
			// On errors FXBS and FXSM keep their previous values, so the query is sent again on
			// the next resume.
			super.onServerError(msg);
		}

		@Override
		protected void onParseError(final NetMsg msg) {
			super.onParseError(msg);
		}

		@Override
		protected void onConnError(final NetMsg msg) {
			super.onConnError(msg);
		}

		@Override
		protected void onNetError(final NetMsg msg) {
			super.onNetError(msg);
		}
		
		@Override
		protected void onSentTimeout(final NetMsg msg) {
			super.onSentTimeout(msg);
			hideNetReqDialog();
		}	
}
	
	/**
	 * listview的监听事件
	 */
	private class ListItemOnClick implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {

			Configs.updateLastTradeTime();
			// The row position indexes listFundId, not titles_ids. A value of 0 opens the buy
			// screen, 1 opens the redeem screen, and any other value does nothing. For example, if
			// listFundId is {0,1}, tapping the second row opens FUNDS_HB_SHUHUI. The array must
			// have an entry for every row shown.
			int[]  ids =	Res.getIngegerArray(R.array.listFundId);
			switch (ids[position]) {
			/*--------------------------------货币基金----------------------------------*/
			case 0:
				goTo(KActivityMgr.FUNDS_HB_SENGOU, null,-1,false);
				break;
			case 1:
				goTo(KActivityMgr.FUNDS_HB_SHUHUI, null,-1,false);
				break;
			default:
				break;
			}
		}

	}

	@Override
	public void onScroll(AbsListView view, int arg1, int arg2,
			int arg3) {
		// Every scroll callback counts as user activity.
		Configs.updateLastTradeTime();
	}

	@Override
	public void onScrollStateChanged(AbsListView arg0, int arg1) {
		Configs.updateLastTradeTime();
	}
	
	@Override
	public void goBack() {
		Configs.updateLastTradeTime();
		// Back does not call super; it switches the current sub-tab to JYListHomeActivity.
		KActivityMgr.switchWindow(getCurrentSubTabView(),JYListHomeActivity.class, true);
	}
}
