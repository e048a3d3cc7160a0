/*
 * Shows the bond repurchase menu as a list whose titles and mode ids come from resource arrays,
 * and opens the matching trade screen when an item is tapped. Each time the screen resumes, it may
 * show a one-time risk notice and ask the server for the user's risk level, and the reply is
 * stored in TradeUserMgr.FXBS and FXSM. Confirming through DoTestListener fetches the risk test
 * questions and hands them to the test screen through FXCPSTInfo.ptl. Taps, scrolls and back
 * navigation all refresh Configs.updateLastTradeTime.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.jj.activity.FundBaseActivity;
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

/**
 * 债券回购
 */
public class JYZQHGHomeActivity extends FundBaseActivity implements
		AbsListView.OnScrollListener {
	private String[] titles;// 债券回购
	private int[] titles_ids;
	private FundHomeAdapter adapter;
	private ListView listView;
	/**
	 * Both listeners are created with the activity, so each request of a kind reuses one listener
	 * instance.
	 */
	private ListItemOnClick listListener = new ListItemOnClick();
	private FundFXCPNetListener fxcp_Listener = new FundFXCPNetListener(this);
	
	/**
	 * Read from an integer resource in onInitContentView; 0 until then.
	 */
	protected int isFundCompanyAccount = 0;

	public JYZQHGHomeActivity() {
		modeID = (2100);
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();

		tv_title.setText("债券回购");
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fund_home_list;
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();

		listView = (ListView) findViewById(R.id.fund_home_list);
		titles = Res.getStringArray(R.array.listZQHGTitle);// 债券回购
		titles_ids = Res.getIngegerArray(R.array.listZQHG_modeid);
		adapter = new FundHomeAdapter(this, titles, titles_ids);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(listListener);
		listView.setOnScrollListener(this);

		isFundCompanyAccount =Res.getInteger(R.dimen.isFundCompanyAccount);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Only the value 1 turns the notice on; any other value skips it.
		int isFundNotice=Res.getInteger(R.dimen.isFundNotice);
		// 为1时在初次进入时弹出风险提示
		if (TradeUserMgr.isFirsTime() && 1==isFundNotice) {
			showFXInfo();
			// The flag is set right after the check, so the notice appears on the first resume and
			// not on later ones.
			TradeUserMgr.setTheFirstimeFlag();
		}
		// The risk level is requested on every resume unless FXBS is "0". Because onSuccess below
		// writes the server's level type into FXBS, a reply of "0" stops later requests.
		if (!TradeUserMgr.FXBS.equals("0")) {
			req();
		}
	}

	@Override
	protected void setMoreItems() {
		String[] tvs = { "最近浏览",
				"涨跌排行",
				"综合排名",
				"资讯中心", };
		int[] ivs = { R.drawable.more_navi_item_zjll,
				R.drawable.more_navi_item_zdph, R.drawable.more_navi_item_zhpm,
				R.drawable.more_navi_item_zxzx, };
		MoreNavigationControl.getInstance().setItems(tvs, ivs);
	}

	@Override
	protected void setMorePopWindowItemListener(
			final MoreNavigationPopupWindow popWindow) {

		popWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				NBSEventTraceEngine.onItemClickEnter(view, position, this);
				// 当前交易时刻
				Configs.updateLastTradeTime();
				popWindow.dismiss();
				// The position-to-screen mapping must follow the order of the labels and icons in
				// setMoreItems: 0 is recent browsing, 1 the market dialog, 2 the ranking and 3 the
				// news page.
				if (0 == position) {
					goTo(KActivityMgr.HQ_NEW_BROWSE, null, -1, false);
				} else if (1 == position) {
					DialogMgr.showShiChangDialog(JYZQHGHomeActivity.this,
							currentSubTabView);
				} else if (2 == position) {
					goTo(KActivityMgr.HQ_PAIMING_SHANG_A, null, -1, false);
				} else if (3 == position) {
					goTo(KActivityMgr.ZIXUN_WEB, null, -1, false);
				}
				NBSEventTraceEngine.onItemClickExit(view, position);
			}
		});
	}

	private void showFXInfo() {
		// The notice shows only when the server text is non-empty. It is then cleared to null, so
		// the same text never shows twice even if showFXInfo runs again.
		if (ServerConfig.fxts_notice != null
				&& !ServerConfig.fxts_notice.equals("")) {
			DialogMgr.showDialog(JYZQHGHomeActivity.this, false, "风险提示",
					ServerConfig.fxts_notice, "确定", null, null, null);
			ServerConfig.fxts_notice = null;
		}
	}

	/**
	 * 请求风险级别
	 */
	private void req() {
		JJReq.fund_fxcx(TradeUserMgr.getTradeAccount(1), "",
				fxcp_Listener, "fund_rg");
	}

	/**
	 * 请求风险测评试题
	 */
	private void reqFXCPST() {
		// The progress dialog opened here is closed by each callback of Listener, whether the
		// request succeeds or fails.
		showNetReqDialog(this);
		JJReq.fund_fxcpst("Z", TradeUserMgr
				.getTradeAccount(1), TradeUserMgr
				.getDeptCode(), TradeUserMgr.getTradePwd(1),
				new Listener(this), "jj_fxcsst");
	}

	/**
	 * 请求风险测评试题网络返回
	 */
	private class Listener extends UINetReceiveListener {
		public Listener(Activity context) {
			super(context);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			hideNetReqDialog();
			FXCPSTCXProtocol ptlCX = (FXCPSTCXProtocol) ptl;
			// With zero or fewer questions the user gets a message and stays on this screen.
			// Otherwise the protocol object is stored in the static FXCPSTInfo.ptl so the test
			// screen can read it after goTo.
			if (ptlCX.resp_num <= 0) {
				SysInfo.showMessage(JYZQHGHomeActivity.this, "没有相应的测评试题！");
			} else {
				FXCPSTInfo.ptl = ptlCX;
				goTo(KActivityMgr.FUNDS_FXCP_DT, null, -1, false);
			}
		}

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

	private class ListItemOnClick implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			NBSEventTraceEngine.onItemClickEnter(view, position, this);
			// 当前交易时刻
			Configs.updateLastTradeTime();
			// 根据列表项编号打开相应界面
			int[] ids = Res.getIngegerArray(R.array.listFundId);
			switch (ids[position]) {
			case 0:
				// The code goes into the shared ViewParams.bundle before goTo, so the target
				// screen can read which type was chosen: 301 for case 0 and 302 for case 1.
				ViewParams.bundle.putInt("JY_ZQHG", 301);
				goTo(KActivityMgr.JY_ZQHG_ZHG, null, -1, false);
				break;
			case 1:
				ViewParams.bundle.putInt("JY_ZQHG", 302);
				goTo(KActivityMgr.JY_ZQHG_NHG, null, -1, false);
				break;
			default:
				break;
			}
			NBSEventTraceEngine.onItemClickExit(view, position);
		}
	}

	/**
	 * 风险测评网络返回
	 */
	private class FundFXCPNetListener extends UINetReceiveListener {
		public FundFXCPNetListener(Activity context) {
			super(context);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			JJFXCXProtocol ptlUI = (JJFXCXProtocol) ptl;
			// The stored level type decides whether onResume sends this request again, as
			// explained at the FXBS check.
			TradeUserMgr.FXBS = ptlUI.resp_leveltype;
			TradeUserMgr.FXSM = ptlUI.resp_levelmsg;

			Logger.getLogger().i("FXBS", ptlUI.resp_leveltype);

		}

		@Override
		protected void onServerError(NetMsg msg) {
			super.onServerError(msg);
		}

		@Override
		protected void onParseError(NetMsg msg) {
			super.onParseError(msg);
		}

		@Override
		protected void onConnError(NetMsg msg) {
			super.onConnError(msg);
		}

		@Override
		protected void onNetError(NetMsg msg) {
			super.onNetError(msg);
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			super.onSentTimeout(msg);
			hideNetReqDialog();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// 当前交易时刻
		Configs.updateLastTradeTime();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// 当前交易时刻
		Configs.updateLastTradeTime();
	}

	@Override
	public void goBack() {
		// 当前交易时刻
		Configs.updateLastTradeTime();

		// Back always switches the current sub-tab to JYListHomeActivity instead of using the
		// default back stack.
		KActivityMgr.switchWindow(getCurrentSubTabView(), JYListHomeActivity.class, true);
		return;
	}
	
	/**
	 * 确认后请求风险测评试题的监听事件
	 */
	protected class DoTestListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			// The test questions are requested only after the user confirms a dialog that uses
			// this listener, whichever button it is attached to.
			reqFXCPST();
		}
	}
}
