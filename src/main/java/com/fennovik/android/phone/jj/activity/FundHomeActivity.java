/*
 * Shows the fund trading home list and sends each tapped entry to its screen; some entries first
 * pass a risk check. The list titles and module IDs come from resource arrays, and listFundId maps
 * each row position to an action code. Each resume may show the server's one-time risk notice.
 * Unless TradeUserMgr.FXBS is "0", it also re-queries the user's risk level, and
 * FundFXCPNetListener stores the result in TradeUserMgr.FXBS/FXSM. checkRiskAndTesting reads those
 * values and isQueringFxcpLevel to decide whether to block, warn, confirm or navigate. Screens
 * pass their target between each other through the shared ViewParams.bundle "GO" key, which
 * reqFXCPST's flow and goBack also use.
 */
package com.fennovik.android.phone.jj.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.KdsAgentMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.UserAccount;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.dialog.DialogMgr;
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
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.log.Logger;

import custom.android.utils.SysInfo;

/**
 * 基金的首页面
 */
public class FundHomeActivity extends FundBaseActivity implements AbsListView.OnScrollListener {
	/**
	 * Created once in the constructor and attached to the list in onInitContentView.
	 */
	private ListItemOnClick listListener;
	/**
	 * 适配器
	 */
	private FundHomeAdapter adapter;
	/**
	 * 列表视图
	 */
	private ListView listView;
	/**
	 * 各项显示标题内容
	 */
	private String[] titles;
	/**
	 * 各项模块ID
	 */
	private int[] titles_ids;
	/**
	 * 基金风险查询监听器
	 */
	private FundFXCPNetListener fxcp_Listener;
	/**
	 * 是否正在执行风险测评查询
	 */
	private boolean isQueringFxcpLevel;

	public FundHomeActivity() {
		super();
		this.listListener = new ListItemOnClick();
		// The risk-level listener is reused for every req() call, while reqFXCPST builds a new
		// Listener for each request.
		this.fxcp_Listener = new FundFXCPNetListener(this);
		this.isQueringFxcpLevel = false;
		modeID = KActivityMgr.FUNDS_DEFAULT;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tv_title.setText(Res.getString(R.string.fund_home_title));
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fund_home_list;
	}

	/**
	 * 初始化控件
	 */
	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		this.listView = (ListView) findViewById(R.id.fund_home_list);
		// Row position indexes titles here and, in ListItemOnClick, both titles and listFundId, so
		// those arrays must have the same length and order.
		this.titles = Res.getStringArray(R.array.listFundTitle);
		this.titles_ids = Res.getIngegerArray(R.array.listFund_modeid);
		this.adapter = new FundHomeAdapter(this, this.titles, this.titles_ids);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this.listListener);
		listView.setOnScrollListener(this);
		// A value of 2 makes checkRiskAndTesting show the second dialog button and pass
		// DoTestListener; any other value shows a single button.
		this.isFundCompanyAccount = Res
				.getInteger(R.dimen.isFundCompanyAccount);
	}

	/**
	 * 检查是否是基金公司账号
	 */
	protected int isFundCompanyAccount;

	/**
	 * 不接受风险提示时，发起风险测评试题请求
	 */
	protected class DoTestListener implements DialogInterface.OnClickListener {
		/**
		 * Starts the risk test question request; the response is handled by Listener.
		 */
		public void onClick(DialogInterface dialog, int which) {
			reqFXCPST();
		}
	}

	/**
	 * 风险测试
	 * 
	 * @param targetModeID
	 */
	private void checkRiskAndTesting(int targetModeID) {
		// The branches are checked in order, so a pending level query or a FXBS of "100" takes
		// priority over the FUNDS_DT_DS confirmation. Both of the first two branches are skipped
		// when the neverNeedNotice resource is not 0.
		if (isQueringFxcpLevel
				&& Res.getInteger(R.dimen.neverNeedNotice) == 0) {
			SysInfo.showMessage(this, "正在查询风险测评信息中，请稍后重试...");
		} else if (TradeUserMgr.FXBS.equals("100")
				&& Res.getInteger(R.dimen.neverNeedNotice) == 0) {
			// This branch never calls goTo itself; it only leaves the target in "GO" for later
			// screens. For example, target 2001 with FXBS "100" stores 2001 under "GO", then shows
			// FXSM followed by the notice text.
			ViewParams.bundle.putInt("GO", targetModeID);
			DialogMgr.showDialog(
					FundHomeActivity.this,
					"温馨提示",
					TradeUserMgr.FXSM
							+ "\n"
							+ Res.getString(R.string.notice),
					"接受",
					isFundCompanyAccount == 2 ? "不接受" : null,
					isFundCompanyAccount == 2 ? new DoTestListener() : null,
					null);
		} else if (targetModeID == KActivityMgr.FUNDS_DT_DS) {
			// The regular investment screen needs an explicit confirmation first, and only the
			// confirm button navigates.
			DialogMgr.showDialog(this, "提示", Res.getString(R.string.txt_dsde),
					"确定", "取消", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							FundHomeActivity.this.goTo(
									KActivityMgr.FUNDS_DT_DS, null, -1,
									false);
						}
					}, null);
		} else {
			FundHomeActivity.this.goTo(targetModeID, null, -1, false);
		}
	}
	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// The risk notice requires both the account-level permission and the isFundNotice resource
		// flag set to 1.
		int isFundNotice = Res.getInteger(R.dimen.isFundNotice);
		if (UserAccount.allowDisplayNotice() && isFundNotice == 1) {
			showFXInfo();
		}

		// Because this runs on every resume, FXBS and FXSM are refreshed each time the screen
		// comes back, unless the level is already "0".
		if (!TradeUserMgr.FXBS.equals("0")) {
			req();
		}
	}

	protected void setMoreItems() {
		// Labels pair with drawables by index, and the index is the position handled in
		// setMorePopWindowItemListener.
		String[] tvs = { "最近浏览", "涨跌排行", "综合排名", "资讯中心" };
		int[] ivs = { R.drawable.more_navi_item_zjll,
				R.drawable.more_navi_item_zdph, R.drawable.more_navi_item_zhpm,
				R.drawable.more_navi_item_zxzx };
		MoreNavigationControl.getInstance().setItems(tvs, ivs);
	}

	protected void setMorePopWindowItemListener(
			final MoreNavigationPopupWindow popWindow) {
		popWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				NBSEventTraceEngine.onItemClickEnter(view, position, this);
				Configs.updateLastTradeTime();
				popWindow.dismiss();
				// Position 0 opens recent browsing, 1 shows the market chooser dialog, 2 opens the
				// ranking, and 3 opens the news web page; other positions only dismiss the popup.
				if (position == 0) {
					FundHomeActivity.this.goTo(KActivityMgr.HQ_NEW_BROWSE, null, -1, false);
				} else if (position == 1) {
					DialogMgr.showShiChangDialog(FundHomeActivity.this,
							currentSubTabView);
				} else if (position == 2) {
					FundHomeActivity.this.goTo(KActivityMgr.HQ_PAIMING_SHANG_A, null, -1, false);
				} else if (position == 3) {
					FundHomeActivity.this.goTo(KActivityMgr.ZIXUN_WEB,
							null, -1, false);
				}
				NBSEventTraceEngine.onItemClickExit(view, position);
			}
		});
	}

	private void showFXInfo() {
		// Clearing fxts_notice after it is shown makes it appear once, until ServerConfig receives
		// a new non-empty notice; the server date is then saved through UserAccount.setSellDate.
		if (ServerConfig.fxts_notice != null
				&& !ServerConfig.fxts_notice.equals("")) {
			DialogMgr.showDialog(this, false, "风险提示",
					ServerConfig.fxts_notice, "确定", null, null, null);

			ServerConfig.fxts_notice = null;
			UserAccount.setSellDate(ServerConfig.serverDate);
		}
	}

	/**
	 * 向服务器发送（查询基金公司账号风险等级的请求）的请求
	 */
	private void req() {
		showNetReqDialog(this);
		// Set before sending; every FundFXCPNetListener callback clears it. While it is set,
		// checkRiskAndTesting only shows a "please retry" message.
		this.isQueringFxcpLevel = true;
		JJReq.fund_fxcx(TradeUserMgr.getTradeAccount(1), "",
				this.fxcp_Listener, "fund_rg");
	}

	/**
	 * 向服务器发送（基金公司风险测评试题）的请求
	 */
	private void reqFXCPST() {
		showNetReqDialog(this);
		// Sends the fixed query arguments, the account's credentials and the question-set version
		// from the jj_fxcp_stcx_version resource.
		JJReq.fund_fxcpst("Z", 
								  TradeUserMgr.getTradeAccount(1), 
								  TradeUserMgr.getDeptCode(), 
								  TradeUserMgr.getTradePwd(1), 
								  "1", 
								  "3", 
								  "0", 
								  Res.getInteger(R.dimen.jj_fxcp_stcx_version), 
								  new Listener(this),
								  "jj_fxcsst");
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Scrolling does nothing except record activity through Configs.updateLastTradeTime.
		Configs.updateLastTradeTime();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		Configs.updateLastTradeTime();
	}

	private class FundFXCPNetListener extends UINetReceiveListener {
		public FundFXCPNetListener(final Activity activity) {
			super(activity);
		}

		/**
		 * 处理数据
		 * 
		 * @param msg
		 *            从服务端获取的数据信息
		 */
		protected void onSuccess(final NetMsg msg, final AProtocol ptl) {
			FundHomeActivity.this.hideNetReqDialog();

			final JJFXCXProtocol fxcx = (JJFXCXProtocol) ptl;
			// FXBS and FXSM are replaced with the server's values, which checkRiskAndTesting reads
			// on the next risk-checked tap.
			TradeUserMgr.FXBS = fxcx.resp_leveltype;
			FundHomeActivity.this.isQueringFxcpLevel = false;
			TradeUserMgr.FXSM = fxcx.resp_levelmsg;

			Logger.getLogger().i("Fund",
					String.format("风险查询结果，等级:%s,提示:%s", fxcx.resp_leveltype,
							fxcx.resp_levelmsg));
		}

		/**
		 * 处理（服务器的错误信息）
		 * 
		 * @param msg
		 *            从服务端获取的错误信息
		 */
		protected void onServerError(final NetMsg msg) {
			super.onServerError(msg);
			FundHomeActivity.this.hideNetReqDialog();
			// Each failure path must clear the flag; otherwise every later risk-checked tap would
			// be stuck on the "querying" message.
			FundHomeActivity.this.isQueringFxcpLevel = false;
		}

		/**
		 * 处理（数据解析的错误信息）
		 * 
		 * @param msg
		 *            从服务端获取的错误信息
		 */
		protected void onParseError(final NetMsg msg) {
			super.onParseError(msg);
			FundHomeActivity.this.hideNetReqDialog();
			FundHomeActivity.this.isQueringFxcpLevel = false;
		}

		/**
		 * 处理（连接的错误信息）
		 * 
		 * @param msg
		 *            从服务端获取的错误信息
		 */
		protected void onConnError(final NetMsg msg) {
			super.onConnError(msg);
			FundHomeActivity.this.hideNetReqDialog();
			FundHomeActivity.this.isQueringFxcpLevel = false;
		}

		/**
		 * 处理（网络连接失败的错误信息）
		 * 
		 * @param msg
		 *            从服务器获取的处理
		 */
		protected void onNetError(final NetMsg msg) {
			super.onNetError(msg);
			FundHomeActivity.this.hideNetReqDialog();
			FundHomeActivity.this.isQueringFxcpLevel = false;
		}

		/**
		 * 处理（网络超时的错误信息）
		 * 
		 * @param msg
		 *            从服务器获得的错误信息
		 */
		protected void onSentTimeout(final NetMsg msg) {
			super.onSentTimeout(msg);
			FundHomeActivity.this.hideNetReqDialog();
			FundHomeActivity.this.isQueringFxcpLevel = false;
		}
	}

	private class ListItemOnClick implements AdapterView.OnItemClickListener {
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			NBSEventTraceEngine.onItemClickEnter(view, position, this);
			// Logs a usage event labelled with the trimmed title of the tapped row.
			KdsAgentMgr.onEvent(FundHomeActivity.this.getCurrentAct(),
					Res.getString(R.string.home_fundTrade),
					StringUtils.trim(titles[position]));
			Configs.updateLastTradeTime();
			// Maps row position to an action code; codes outside 0 to 14 fall into default and do
			// nothing.
			int[] id_right = Res.getIngegerArray(R.array.listFundId);
			Logger.getLogger().d("Fund",
					String.format("风险等级：%s", TradeUserMgr.FXBS));

			// Codes 0, 1, 6, 9 and 10 go through checkRiskAndTesting; the others navigate directly
			// or open a dialog.
			switch (id_right[position]) {
			case 0:
				checkRiskAndTesting(2001);
				break;
			case 1:
				checkRiskAndTesting(2003);
				break;
			case 2:
				FundHomeActivity.this.goTo(KActivityMgr.FUNDS_SHUHUI, null,
						-1, false);
				break;
			case 3:
				FundHomeActivity.this.goTo(KActivityMgr.FUNDS_CHEDAN, null,
						-1, false);
				break;
			case 4:
				FundHomeActivity.this.goTo(KActivityMgr.FUNDS_ZHUANHUAN, null,
						-1, false);
				break;
			case 5:
				FundHomeActivity.this.goTo(KActivityMgr.FUNDS_FHSZ, null,
						-1, false);
				break;
			case 6:
				checkRiskAndTesting(2026);
				break;
			case 7:
				FundHomeActivity.this.goTo(KActivityMgr.FUNDS_CHAXUN, null,
						-1, false);
				break;
			case 8:
				/*
				 * 安全退出
				 */
				DialogMgr.showDialog(FundHomeActivity.this, "温馨提示",
						"确定要退出交易吗？", "确定", "取消",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								FundHomeActivity.this.logout();
							}
						}, null);
				break;
			case 9:
				checkRiskAndTesting(2014);
				break;
			case 10:
				/*
				 * 定时定额
				 */
				checkRiskAndTesting(2025);
				break;
			case 11:
				/*
				 * 风险测试
				 */
				if (TradeUserMgr.isLogined()) {
					ViewParams.bundle.putInt("GO", KActivityMgr.FUNDS_DEFAULT); // the test's 确定 (FundDaTiActivity) comes back to this screen
					reqFXCPST();
				} else {
					ViewParams.bundle.putInt("GO",
							KActivityMgr.FUNDS_FXCP_DT);
					FundHomeActivity.this.goTo(
							KActivityMgr.TRADE_LOGIN, null, -1, false);
				}
				break;
			case 12:
				// The key is the literal text "KActivityMgr.FUNDS_CHAXUN_FXXX", not the constant's
				// value, so the receiving screen must read that exact string.
				ViewParams.bundle.putInt(
						"KActivityMgr.FUNDS_CHAXUN_FXXX",
						2000);
				FundHomeActivity.this.goTo(
						KActivityMgr.FUNDS_CHAXUN_FXXX, null, -1, false);
				break;
			case 13:
				FundHomeActivity.this.goTo(KActivityMgr.FUNDS_USERFUNDS, null,
						-1, false);
				break;
			case 14:
				FundHomeActivity.this.goTo(KActivityMgr.FUND_TRANSFER_HOSTING, null,
						-1, false);
				break;
			default:
				break;
			}
			NBSEventTraceEngine.onItemClickExit(view, position);
		}
	}

	private class Listener extends UINetReceiveListener {
		public Listener(final Activity activity) {
			super(activity);
		}

		/**
		 * 处理数据
		 * 
		 * @param msg
		 *            从服务器获得的信息
		 */
		protected void onSuccess(final NetMsg msg, final AProtocol ptl) {
			FundHomeActivity.this.hideNetReqDialog();

			final FXCPSTCXProtocol stcx = (FXCPSTCXProtocol) ptl;
			// A count of zero or less leaves the screen unchanged apart from the message.
			if (stcx.resp_num <= 0) {
				SysInfo.showMessage(FundHomeActivity.this, "没有相应的测评试题！");
			} else {
				// The test screen reads the questions from this static field, so it must be set
				// before goTo.
				FXCPSTInfo.ptl = stcx;
				FundHomeActivity.this.goTo(KActivityMgr.FUNDS_FXCP_DT, null, -1, false);
			}
		}

		/**
		 * 处理（服务器错误信息）
		 * 
		 * @param msg
		 *            从服务器获取的信息
		 */
		protected void onServerError(final NetMsg msg) {
			// No isQueringFxcpLevel reset is needed here, because reqFXCPST never sets it.
			FundHomeActivity.this.hideNetReqDialog();
			super.onServerError(msg);
		}

		/**
		 * 处理（数据解析错误信息）
		 * 
		 * @param msg
		 *            从服务器获得的信息
		 */
		protected void onParseError(final NetMsg msg) {
			FundHomeActivity.this.hideNetReqDialog();
			super.onParseError(msg);
		}

		/**
		 * 处理（数据连接错误信息）
		 * 
		 * @param msg
		 *            从服务器获得的错误信息
		 */
		protected void onConnError(final NetMsg msg) {
			FundHomeActivity.this.hideNetReqDialog();
			super.onConnError(msg);
		}

		/**
		 * 处理（网络信息错误）
		 * 
		 * @param msg
		 *            从服务器获取的信息
		 */
		protected void onNetError(final NetMsg msg) {
			FundHomeActivity.this.hideNetReqDialog();
			super.onNetError(msg);
		}

		/**
		 * 处理（网络超时的错误信息）
		 * 
		 * @param msg
		 *            从服务器获取的错误信息
		 */
		protected void onSentTimeout(final NetMsg msg) {
			FundHomeActivity.this.hideNetReqDialog();
			super.onSentTimeout(msg);
		}
	}

	public void goBack() {
		Configs.updateLastTradeTime();
		// Routes back by the "GO" value left by earlier screens. FUNDS_LICAI returns to wealth
		// management; TRADE_HOME, FUNDS_RENGOU and FUNDS_SENGOU return to TRADE_HOME; anything
		// else, such as FUNDS_DEFAULT stored by the risk test entry, goes to HOME_NAVIGATION.
		if (ViewParams.bundle.getInt("GO") == KActivityMgr.FUNDS_LICAI) {
			KActivityMgr.instance().goTo(currentSubTabView,
					KActivityMgr.FUNDS_LICAI, null, -1, true);
		} else if (ViewParams.bundle.getInt("GO") == KActivityMgr.TRADE_HOME
				|| ViewParams.bundle.getInt("GO") == KActivityMgr.FUNDS_RENGOU
				|| ViewParams.bundle.getInt("GO") == KActivityMgr.FUNDS_SENGOU) {
			KActivityMgr.instance().goTo(currentSubTabView, KActivityMgr.TRADE_HOME, null, -1,true);
		} else {
			KActivityMgr.instance().goTo(currentSubTabView, KActivityMgr.HOME_NAVIGATION, null, -1, true);
		}
	}
}
