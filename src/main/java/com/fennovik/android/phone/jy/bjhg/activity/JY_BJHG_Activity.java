/*
 * Shows a menu of repurchase trading functions and sends each tapped row to another screen through
 * goTo, often after writing blank dates or query types into ViewParams.bundle. Two kinds of row
 * need a network round trip first. Id 0 fetches repurchase info when BjhgMgr has no name cached,
 * stores the reply, then opens the buy screen. Ids 13 and 14 query an agreement's signing status;
 * a dialog then offers signing or revoking, which sends a second request whose reply text is
 * shown. The fields type and titleString are set on click and read later by those dialogs.
 */
package com.fennovik.android.phone.jy.bjhg.activity;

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
import com.fennovik.android.phone.TradeAccounts;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.jy.activity.JYBaseActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JJReq;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.viewadapter.BJZRHomeAdapter;
import com.fennovik.common.adnroid.userdata.BjhgMgr;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jj.JJXJBXYCXProtocol;
import com.fennovik.common.protocol.jy.JYBJHGXXCXProtocol;
import com.fennovik.common.protocol.jy.JYTSFXXYQYQKCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.StringUtils;

import custom.android.utils.SysInfo;

/**
 * 报价回购Activity
 */
public class JY_BJHG_Activity extends JYBaseActivity implements AbsListView.OnScrollListener {
	/**
	 * Shared callback for the repurchase info query; as an inner-class instance it can write
	 * jyhgxxcx and close this activity's progress dialog.
	 */
	JYBJHHXXListener listener = new JYBJHHXXListener(this);

	/**
	 * Last repurchase info reply, set in JYBJHHXXListener.onSuccess even when it holds zero rows.
	 */
	private JYBJHGXXCXProtocol jyhgxxcx;

	/**
	 * Row labels in adapter order; the click handler indexes them by position for the analytics
	 * event.
	 */
	private String[] titles;
	private int[] titlesID;

	private ListView listView;
	private BJZRHomeAdapter adapter;
	private ListItemOnClick listListener = new ListItemOnClick();
	/**
	 * Agreement type code of the last tapped agreement row ("4" or "3"); the sign and revoke
	 * dialogs send this value after the status reply arrives.
	 */
	private String type = "";
	/**
	 * Title for the agreement dialogs, set together with type.
	 */
	private String titleString = "";

	public JY_BJHG_Activity() {
		super();
		// Set in the constructor so the screen id is in place before any lifecycle callback runs.
		modeID = KActivityMgr.JY_BJHG_HOME;
		setBottomNavBarVisible(false);
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		titleName = Res.getString(R.string.jy_bjhg_title);
		// A down triangle is appended by default; when has_three is "0" the plain, unselected
		// title replaces it.
		tb_title.setText(new StringBuilder(String.valueOf(titleName)).append(" \u25BC") // 添加下拉三角
						.toString());
		tb_title.setSelected(true);
		if (Res.getString(R.string.has_three).equals("0")) {
			tb_title.setText(titleName);
			tb_title.setSelected(false);
		}
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();

		listView = (ListView) findViewById(R.id.bjhg_home_list);
		// The click handler maps positions through a separate array, list_bjhg_id, so that array
		// must stay aligned row for row with these labels.
		titles = Res.getStringArray(R.array.listBjhg);
		titlesID = Res.getIngegerArray(R.array.listBjhg_id);

		adapter = new BJZRHomeAdapter(this, titles);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(listListener);
		// The activity listens to scrolling only to refresh the last trade time.
		listView.setOnScrollListener(this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.jy_bjhg_home;
	}

	/** 报价回购信息 */
	private void reqBjhgInfo() {
		// Every JYBJHHXXListener callback closes this progress dialog.
		showNetReqDialog(JY_BJHG_Activity.this);
		// Uses the trade account and password at index 1 plus branch code and customer number; the
		// reply goes to the shared listener.
		JYReq.reqBJHGXXCX("Z", TradeUserMgr.getTradeAccount(1), TradeUserMgr
				.getTradePwd(1), TradeUserMgr.getDeptCode(), TradeUserMgr
				.getCusomerNo(), null, null, listener, "jy_bjhgxx", 0);
	}

	/** 报价回购信息 回调 */
	private class JYBJHHXXListener extends UINetReceiveListener {

		public JYBJHHXXListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg netMsg, AProtocol aProtocol) {
			jyhgxxcx = (JYBJHGXXCXProtocol) aProtocol;
			// A row count of zero or less is treated as failure: jyhgxxcx is kept, but nothing is
			// cached and no navigation happens.
			if (jyhgxxcx.resp_wNum <= 0) {
				hideNetReqDialog();
				SysInfo.showMessage(JY_BJHG_Activity.this, Res
						.getString(R.string.err_bjhgInfo));
			} else {
				// Caches the reply in BjhgMgr before navigating, so it is stored before the buy
				// screen opens.
				BjhgMgr.setBJHGInfoData(jyhgxxcx);
				hideNetReqDialog();
				goTo(KActivityMgr.JY_BJHG_MR, null, -1, false);
			}
		}

		@Override
		protected void onServerError(NetMsg msg) {
			hideNetReqDialog();
			// Shows the literal text "onServerError", then lets the base listener handle the
			// message too.
			SysInfo.showMessage(JY_BJHG_Activity.this, "onServerError");
			super.onServerError(msg);
		}

		@Override
		protected void onParseError(NetMsg netMsg) {
			hideNetReqDialog();
			SysInfo.showMessage(JY_BJHG_Activity.this, Res
					.getString(R.string.err_bjhgInfo));
		}

		@Override
		protected void onNetError(NetMsg netMsg) {
			hideNetReqDialog();
			SysInfo.showMessage(JY_BJHG_Activity.this, Res
					.getString(R.string.err_bjhgInfo));
		}

		@Override
		protected void onConnError(NetMsg netMsg) {
			hideNetReqDialog();
			super.onConnError(netMsg);
		}

		@Override
		protected void onSentTimeout(NetMsg netMsg) {
			hideNetReqDialog();
			super.onSentTimeout(netMsg);
		}
	}

	// 列表监听器
	private class ListItemOnClick implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			// Paired with onItemClickExit at the end; no branch returns early, so the pair always
			// completes.
			NBSEventTraceEngine.onItemClickEnter(view, position, this);
			KdsAgentMgr.onEvent(getCurrentAct(),
					Res.getString(R.string.home_fundLCTrade_bjhg),
					StringUtils.trim(titles[position]));
			Configs.updateLastTradeTime();
			// Ids are reread on each click; an id outside 0 to 14 falls through without
			// navigating.
			int[] ids = Res.getIngegerArray(R.array.list_bjhg_id);

			if (ids[position] == 0) {
				// With no cached name the info is fetched and navigation happens in the callback;
				// otherwise the buy screen opens directly with an empty date.
				if (BjhgMgr.getBjhgName() == null) {
					// 报价回购信息
					reqBjhgInfo();
				} else {
					ViewParams.bundle
							.putString("JY_BJHG_ZZRQ_DATE", "");
					goTo(KActivityMgr.JY_BJHG_MR, null, -1, false);
				}

			} else if (ids[position] == 1) {
				goTo(KActivityMgr.JY_BJHG_HGCD, null, -1, false);
			} else if (ids[position] == 2) {
				goTo(KActivityMgr.JY_BJHG_TQGH, null, -1, false);
			} else if (ids[position] == 3) {
				goTo(KActivityMgr.JY_BJHG_XZBG, null, -1, false);
			} else if (ids[position] == 4) { // 报价回购委托查询
				// Writing empty strings overwrites any dates an earlier visit left in the shared
				// bundle.
				ViewParams.bundle.putString("JY_BJHG_WTCX_START_DATE", "");
				ViewParams.bundle.putString("JY_BJHG_WTCX_END_DATE", "");
				goTo(KActivityMgr.JY_BJHG_WTCX, null, -1, false);
			} else if (ids[position] == 5) { // 报价回购成交查询
				ViewParams.bundle.putString("JY_BJHG_CJCX_START_DATE", "");
				ViewParams.bundle.putString("JY_BJHG_CJCX_END_DATE", "");
				goTo(KActivityMgr.JY_BJHG_CJCX, null, -1, false);
			}

			else if (ids[position] == 6) {
				// Stores -1 as the info id before opening the info query screen.
				ViewParams.bundle.putInt("JY_BJHG_Info_ID", -1);

				goTo(KActivityMgr.JY_BJHG_HGXXCX, null, -1, false);

			} else if (ids[position] == 7) { // 未到期报价回购查询
				// Ids 7 and 11 open the same query screen, told apart only by the title and the
				// type value ("" here, "0" for id 11).
				ViewParams.bundle.putString("BJHG_CX_WDQCX",
						"未到期报价回购查询");
				ViewParams.bundle.putString("BJHG_CX_WDQCX_TYPE", "");
				goTo(KActivityMgr.JY_BJHG_WDQHGCX, null, -1, false);
			} else if (ids[position] == 8) {
				goTo(KActivityMgr.JY_BJHG_DYZYWCX, null, -1, false);
			} else if (ids[position] == 9) {
				goTo(KActivityMgr.JY_BJHG_YYTQGH, null, -1, false);
			} else if (ids[position] == 10) {
				goTo(KActivityMgr.JY_BJHG_YYBZXZ, null, -1, false);
			} else if (ids[position] == 11) {// 自动展期合约查询
				ViewParams.bundle.putString("BJHG_CX_WDQCX",
						"自动展期合约查询");
				ViewParams.bundle.putString("BJHG_CX_WDQCX_TYPE", "0");
				goTo(KActivityMgr.JY_BJHG_WDQHGCX, null, -1, false);
			} else if (ids[position] == 12) {
				goTo(KActivityMgr.JY_BJHG_YYTQZZCX, null, -1, false);
			}else if (ids[position] == 13) {// 电子签名约定书签署
				// Set before the request because the dialogs shown from TSNRListener read
				// titleString and type after the reply arrives.
				titleString="电子签名约定书签署";
				type="4";
				reqTSContent(type);
			}else if (ids[position] == 14) {// 元添利协议签署
				titleString="元添利协议签署";
				type="3";
				reqTSContent(type);
			}
			NBSEventTraceEngine.onItemClickExit(view, position);
		}
	}
	//请求协议签约情况
	private void reqTSContent(String type) {
		showNetReqDialog(this);
		// Argument order here is branch code before password, unlike reqBJHGXXCX.
		JYReq.reqtsqkcx("Z", TradeUserMgr.getTradeAccount(1), 
				TradeUserMgr.getDeptCode(),
				TradeUserMgr.getTradePwd(1), 
				type, 0, 0,
				tsnrListener,
				"ts_nrxx", 0);
	}

	/**
	 * Declared after reqTSContent but set at construction, like the other field initializers, so
	 * it exists before any click.
	 */
	private TSNRListener tsnrListener = new TSNRListener(this);

	/** 协议签约情况 回调 */
	protected class TSNRListener extends UINetReceiveListener {

		public TSNRListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg netMsg, AProtocol aProtocol) {
			JYTSFXXYQYQKCXProtocol tsnr = (JYTSFXXYQYQKCXProtocol) aProtocol;
			String mesg=tsnr.resp_xx;
			String qyzt=tsnr.resp_qyzt;
			// "0" offers signing; "1" shows either the revoke dialog or a notice, chosen by the
			// jy_tszl_cxqs resource (1 means revocable); "10" and any other value show nothing.
			if (qyzt.equals("0")) {
				//未签约协议
				showTSZLXYDialog(mesg);
			} else if (qyzt.equals("1")) {
				// qyzt 为"已签约"
				if (Res.getInteger(R.dimen.jy_tszl_cxqs) == 1) {// 0,只能签署，1可撤销
					showCSQSDialog(mesg);
				} else {
					showYJQSDialog(mesg);
				}
			} else if (qyzt.equals("10")) {
			}
			// Closed only after the dialog for the status has been chosen.
			hideNetReqDialog();
		}

		@Override
		protected void onServerError(NetMsg msg) {
			hideNetReqDialog();
			super.onServerError(msg);
		}

		@Override
		protected void onParseError(NetMsg netMsg) {
			hideNetReqDialog();
			super.onParseError(netMsg);
		}

		@Override
		protected void onConnError(NetMsg netMsg) {
			hideNetReqDialog();
			super.onConnError(netMsg);
		}

		@Override
		protected void onNetError(NetMsg netMsg) {
			hideNetReqDialog();
			super.onNetError(netMsg);
		}

		@Override
		protected void onSentTimeout(NetMsg netMsg) {
			hideNetReqDialog();
			super.onSentTimeout(netMsg);
		}
	}
	/**
	 * Called often while scrolling; each call just refreshes the last trade time.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// 只要滑动有效，就更新最后操作交易时间
		Configs.updateLastTradeTime();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// 只要有滑动或者点击，就更新最后操作交易时间
		Configs.updateLastTradeTime();
	}
	//未签约协议 - 弹框
	protected void showTSZLXYDialog(String mesg) {
		/* 提示用户，是否签署该协议 */
		showDialog(titleString, mesg,
				"不接受", "接受", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Accepting sends operation code "A" with the agreement type stored when
						// the row was tapped.
						reqTSXYQS(type,"A");
						dialog.dismiss();
					}
				});
	}

	/**
	 * 可撤销协议 - 弹框
	 */
	protected void showCSQSDialog(String righttext) {
		// Adds a revoke question to the server text; confirming sends operation code "D".
		showDialog(titleString, righttext
				+ "\n是否要撤销此协议？", "不撤销", "撤销",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						reqTSXYQS(type,"D"); // 撤销协议
						dialog.dismiss();
					}
				});
	}

	/**
	 * 已经签署 - 提示
	 */
	protected void showYJQSDialog(String righttext) {
		// An empty server message falls back to a fixed "already signed" notice.
		if (StringUtils.isEmpty(righttext)) {
			SysInfo.showMessage(JY_BJHG_Activity.this, "您已经签署过协议!");
		} else {
			SysInfo.showMessage(JY_BJHG_Activity.this, righttext);
		}
	}
	private void reqTSXYQS(String type,String czlx) {
		showNetReqDialog("正在签署中...", this);
		// A new QSNetListener is made for each request, unlike the shared query listeners; the
		// nickname info and the stored type go with the operation code.
		JJReq.fund_xjbxycx("Z", TradeUserMgr.getTradeAccount(1), 
				TradeUserMgr.getDeptCode(), 
				TradeUserMgr.getTradePwd(1),
				"", 
				czlx,
				TradeAccounts.getNickInfo(),
				type,
				new QSNetListener(this), "ts_xyqs", 1);
	}
	protected class QSNetListener extends UINetReceiveListener {
		public QSNetListener(Activity activity) {
			super(activity);
		}
		@Override
		protected void onSuccess(NetMsg netMsg, AProtocol aProtocol) {
			hideNetReqDialog();
			JJXJBXYCXProtocol jjxjbxycx = (JJXJBXYCXProtocol) aProtocol;
			// The server's reply message is shown in a one-button dialog with no further action.
			String righttext = jjxjbxycx.getRespMsg();
			DialogMgr.showDialog(JY_BJHG_Activity.this, "温馨提示",
					righttext, "确定", null, null, null);
		}
		@Override
		protected void onServerError(NetMsg msg) {
			hideNetReqDialog();
			super.onServerError(msg);
		}
		@Override
		protected void onParseError(NetMsg netMsg) {
			hideNetReqDialog();
			super.onParseError(netMsg);
		}
		@Override
		protected void onConnError(NetMsg netMsg) {
			hideNetReqDialog();
			super.onConnError(netMsg);
		}
		@Override
		protected void onNetError(NetMsg netMsg) {
			hideNetReqDialog();
			super.onNetError(netMsg);
		}
		@Override
		protected void onSentTimeout(NetMsg netMsg) {
			hideNetReqDialog();
			super.onSentTimeout(netMsg);
		}
	}
}
