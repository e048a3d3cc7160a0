/*
 * Home menu for this trading section: a list built from string and integer array resources, plus a
 * more-menu of four shortcuts. On resume it decides whether the user is signed up. That answer
 * comes from configuration, from a stockholder code, or from an asynchronous agreement query whose
 * reply Listener reads. The resulting isSigned flag gates every list entry except the sign entry,
 * and unsigned users get a prompt leading to the sign screen. Both network requests share one
 * Listener, which tells replies apart by the message tag passed with each request.
 */
package com.fennovik.android.phone.jy.ggt.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.KdsAgentMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.CPIDConstants;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.jy.activity.JYBaseActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.popupwindow.MoreNavigationPopupWindow;
import com.fennovik.android.phone.viewadapter.BJZRHomeAdapter;
import com.fennovik.android.phone.viewcontrol.MoreNavigationControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYHGTKTXYCXProtocol;
import com.fennovik.common.protocol.jy.JYHGTYHDLRZProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.StringUtils;

public class JY_GGT_Home_Activity extends JYBaseActivity {
	/** 港股通首页列表的标题和模块号 */
	private String[] titles;
	private int[] titles_ids;
	/** 港股通首页listview */
	private ListView listView;
	private BJZRHomeAdapter adapter;
	private ListItemOnClick listListener = new ListItemOnClick();

	/** 判断用户是否签约协议 */
	private boolean isSigned = false;
	/** 港股通协议列表查询回复字段 */
	JYHGTKTXYCXProtocol ktxy;
	/** 用户登录认证回复字段 */
	JYHGTYHDLRZProtocol yhdlrz;
	/** 港股通签约链接 */
	private String signUrl;
	/** 港股通签约提示文字 */
	private String signMsg;

	public JY_GGT_Home_Activity() {
		modeID = KActivityMgr.JY_GGT_HOME;
		// Writes into the shared static ViewParams bundle at construction time, so "GO" is already
		// set for whatever screen reads it next.
		ViewParams.bundle.putInt("GO", KActivityMgr.JY_GGT_HOME);
		setBottomNavBarVisible(true);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.kds_jy_ggt_home_list;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tb_title.setText("港股通");
		// When the is_touch resource is "0" the title is disabled so it can't be tapped.
		if (Res.getString(R.string.is_touch).equals("0")) {
			tb_title.setEnabled(false);
		}
		showOrHideAddStock(false, false);
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		listView = (ListView) findViewById(R.id.jy_ggt_home_list);
		titles = Res.getStringArray(R.array.list_ggt_title);
		titles_ids = Res.getIngegerArray(R.array.list_ggt_modeid);
		adapter = new BJZRHomeAdapter(this, titles, titles_ids);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(listListener);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// There are three ways to settle isSigned. With the sign check turned off in
		// configuration, everyone counts as signed. For the ZXJT_CPID build, a non-empty
		// stockholder code for "6" counts as signed. Otherwise the answer arrives later in
		// Listener.onSuccess, and isSigned keeps its previous value until then.
		if (!Res.getBoolean(R.bool.kconfigs_isGGTSign)) {
			isSigned = true;
		} else {
			if (SysConfigs.CPID.equals(CPIDConstants.ZXJT_CPID)) {
				isSigned = StringUtils.isEmpty(TradeUserMgr.getStockHolderCode("6")) ? false : true;
			} else {
				req();
			}
		}
	}

	private void req() {
		showNetReqDialog(this);
		// The two builds send the same query with different optional fields. GYDJ_CPID passes
		// empty strings; the other build passes null and puts the trade account in the seventh
		// argument. The tag "hgt_ktxycx" must match the branch in Listener.onSuccess.
		if (SysConfigs.CPID.equals(CPIDConstants.GYDJ_CPID)) {
			JYReq.reqHGTKTXY(TradeUserMgr.getTradeAccount(1),
					TradeUserMgr.getTradePwd(1), TradeUserMgr.getDeptCode(),
					TradeUserMgr.getCusomerNo(), "L", "", "", null, "", SysConfigs.IMEI, new Listener(this),
					"hgt_ktxycx", 0);
		} else {
			JYReq.reqHGTKTXY(TradeUserMgr.getTradeAccount(1),
					TradeUserMgr.getTradePwd(1), TradeUserMgr.getDeptCode(),
					TradeUserMgr.getCusomerNo(), "L", null, TradeUserMgr.getTradeAccount(1),
					null, null, SysConfigs.IMEI, new Listener(this), "hgt_ktxycx",
					0);
		}
	}

	private void reqYHDLRZ() {
		showNetReqDialog(this);
		// Its reply is tagged "hgt_yhdlrz", which makes Listener.onSuccess open the sign screen
		// with the returned link.
		JYReq.reqHGTYHDLRZ(TradeUserMgr.getTradeAccount(1),
				TradeUserMgr.getTradePwd(1), TradeUserMgr.getDeptCode(),
				TradeUserMgr.getCusomerNo(), TradeUserMgr.getTradeAccount(1), SysConfigs.IMEI, new Listener(
						this), "hgt_yhdlrz", 0);
	}

	@Override
	protected void setMoreItems() {
		// Labels and icons are paired by index, and the position checks in
		// setMorePopWindowItemListener follow the same order: recent browsing, rise and fall
		// ranking, overall ranking, news centre.
		String[] tvs = { "最近浏览", "涨跌排行", "综合排名",
				"资讯中心" };
		int[] ivs = {R.drawable.more_navi_item_zjll, R.drawable.more_navi_item_zdph, R.drawable.more_navi_item_zhpm, R.drawable.more_navi_item_zxzx };
		MoreNavigationControl.getInstance().setItems(tvs, ivs);
	}

	@Override
	protected void setMorePopWindowItemListener(final MoreNavigationPopupWindow popWindow) {
		popWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				NBSEventTraceEngine.onItemClickEnter(view, position, this);
				popWindow.dismiss();
				// Position 1 opens a market-choice dialog instead of navigating directly.
				if( position == 0 ) {// 最近浏览
					goTo(KActivityMgr.HQ_NEW_BROWSE, null , -1 ,false);
				} else if(position == 1) {// 涨跌排行
					DialogMgr.showShiChangDialog(JY_GGT_Home_Activity.this, currentSubTabView);
				} else if(position == 2) {// 综合排名
					goTo(KActivityMgr.HQ_PAIMING_SHANG_A, null , -1 ,false);
				} else if(position == 3) {// 资讯中心
					goTo(KActivityMgr.ZIXUN_WEB, null , -1 ,false);
				}
				NBSEventTraceEngine.onItemClickExit(view, position);
			}
		});
	}

	/**
	 * Handles taps on the home list. Before routing, it records each tap as an analytics event
	 * with the trimmed title and refreshes the last trade time.
	 */
	private class ListItemOnClick implements android.widget.AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			NBSEventTraceEngine.onItemClickEnter(view, position, this);
			KdsAgentMgr.onEvent(getCurrentAct(), Res.getString(R.string.home_ggtStockTrade),
					StringUtils.trim(titles[position]));
			Configs.updateLastTradeTime();

			// Routing uses the list_ggt_title_id array, not titles_ids, so it must line up with
			// titles position by position. For example, a tap on an entry whose id here is 1 opens
			// the trade screen in sell mode.
			int id_position[] = Res.getIngegerArray(R.array.list_ggt_title_id);
			// The sign entry is checked before isSigned so unsigned users can always reach it; the
			// exit trace call is repeated because of the early return.
			if(id_position[position]==6) {// 去港股通签约
				goTOHKTSign();
				NBSEventTraceEngine.onItemClickExit(view, position);
				return;
			}
			if (isSigned) {
				switch (id_position[position]) {
				case 0:// 买入
					// Buy and sell share one trade screen, told apart by JY_MM (0 buy, 1 sell).
					// The code and name are blanked so a stock picked earlier isn't carried over.
					ViewParams.bundle.putInt("JY_MM", 0);
					ViewParams.bundle.putString("HQ_STOCKCODE", "");
					ViewParams.bundle.putString("HQ_STOCKNAME", "");
					goTo(KActivityMgr.JY_GGT_TRADE, ViewParams.bundle, -1, false);
					break;
				case 1:// 卖出
					ViewParams.bundle.putInt("JY_MM", 1);
					ViewParams.bundle.putString("HQ_STOCKCODE", "");
					ViewParams.bundle.putString("HQ_STOCKNAME", "");
					goTo(KActivityMgr.JY_GGT_TRADE, ViewParams.bundle, -1, false);
					break;
				case 2:
					goTo(KActivityMgr.JY_GGT_GSXW, null, -1, false);
					break;
				case 3:
					goTo(KActivityMgr.JY_GGT_TPSB, null, -1, false);
					break;
				case 4:
					goTo(KActivityMgr.JY_GGT_WTCD, null, -1, false);
					break;
				case 5:
					goTo(KActivityMgr.JY_GGT_QUERY, null, -1, false);
					break;
				case 7:
					goTo(KActivityMgr.TRADE_CHANGE_PWD, null, -1, false);
					// An id not listed here, such as 8, does nothing.
					break;
				}
			} else {
				// Confirming opens the sign screen; cancelling just closes the dialog.
				DialogMgr.showDialog(JY_GGT_Home_Activity.this, "温馨提示", "您未进行港股通签约，不能进行港股通相关交易操作，是否现在进行签约？", "确定",
						"取消", new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								goTOHKTSign();
							}
						}, new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {

							}
						});
			}
			NBSEventTraceEngine.onItemClickExit(view, position);
		}
	}
	
	/** 去港股通签约 */
	private void goTOHKTSign() {
		// The current signed state is put in the shared bundle before the sign screen opens.
		ViewParams.bundle.putBoolean("GGT_IS_SIGNED", isSigned);
		goTo(KActivityMgr.JY_GGT_SIGN, null, -1, false);
	}

	public class Listener extends UINetReceiveListener {
		public Listener(Activity act) {
			super(act);
		}

		@Override
		protected void onSuccess(NetMsg netMsg, AProtocol response) {
			// The tag set when the request was sent chooses which reply type to cast to.
			String msgFlag = netMsg.getMsgFlag();
			if ("hgt_ktxycx".equals(msgFlag)) {
				ktxy = (JYHGTKTXYCXProtocol) response;
				int num = ktxy.resp_wNum;
				// A negative count clears isSigned; a count of zero or more only ever sets it, so
				// an earlier true survives a reply with no matching rows.
				if (num < 0) {
					isSigned = false;
				}
				for (int i = 0; i < num; i++) {

					// 港股通协议且已生效
					if ((ktxy.resp_sXYLX[i].equals("0L") || ktxy.resp_sXYLX[i].equals("L"))
							&& ktxy.resp_sYXBZ[i].equals("1")) {
						isSigned = true;
						signMsg = ktxy.resp_wsXX[i];
						signUrl = ktxy.resp_sLJDZ[i];
					} else {
						signMsg = ktxy.resp_wsXX[i];
						signUrl = ktxy.resp_sLJDZ[i];
					}
				}
			} else if ("hgt_yhdlrz".equals(msgFlag)) {// 用户登录认证
				// A null reply leaves signUrl as the agreement query last set it, and the sign
				// screen still opens.
				if (response != null) {
					yhdlrz = (JYHGTYHDLRZProtocol) response;
					signUrl = yhdlrz.resp_ljdz;
				}
				ViewParams.bundle.putString("GGT_SIGN_URL", signUrl);
				goTo(KActivityMgr.JY_GGT_SIGN, ViewParams.bundle, -1, false);
			}
			hideNetReqDialog();
		}

		@Override
		protected void onServerError(NetMsg netMsg) {
			// Unlike the other failure callbacks, this one only hides the dialog and does not pass
			// the error on to the base listener.
			hideNetReqDialog();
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
