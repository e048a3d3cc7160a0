/*
 * Shows a fund trade query list that runs as either a same-day or a historical query, chosen from
 * two date strings passed in ViewParams.bundle. onInitContentView reads the dates, sets islsCJCX
 * through isLSWTCX, sends the query through req, and attaches a FundSLVAdapter whose column titles
 * match the mode. FundCJCXNetListener rebuilds fundData and colors from the reply and hands them
 * to setDatas; in same-day mode it also keeps the code, name and number arrays that the cancel
 * buttons read. BtnOnclickListener sends a single or bulk cancel after a confirmation dialog, and
 * FundCXListener shows the reply text and calls req again to reload the list.
 */
package com.fennovik.android.phone.jj.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JJReq;
import com.fennovik.android.phone.viewadapter.FundSLVAdapter;
import com.fennovik.android.phone.viewcontrol.FundViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.net.EMsgLevel;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jj.JJCJCXProtocol;
import com.fennovik.common.protocol.jj.JJCXYWProtocol;
import com.fennovik.common.protocol.jj.JJLSCJCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.service.jjServices;
import com.fennovik.commons.lang.StringUtils;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

import java.util.Calendar;

/**
 * 基金成交查询列表（当日或历史）
 */
public class FundNewCJCXListActivity extends FundQueryActivity implements AbsListView.OnScrollListener {
	private String qsrq, zzrq;
	/**
	 * Width of each row in fundData; showDataLen is the width of each row in colors and is also
	 * passed to the adapter as its column count.
	 */
	private int dataLen = 17;
	private int showDataLen = 17;
	/**
	 * Both arrays start with zero rows so the adapter can be built before any reply arrives; each
	 * successful reply replaces them with arrays sized to resp_Num.
	 */
	private String[][] fundData = new String[0][dataLen];
	private int[][] colors = new int[0][showDataLen];
	private String confirmMsg;
	private Button btn_three;
	/**
	 * Row count of the last same-day reply; together with isSuccess it decides whether the cancel
	 * buttons act or report an empty result.
	 */
	private int tempNum;
	private Button btn_two;
	private Button btn_one;
	/**
	 * htbh, ycjjdm and ycjjmc are parallel arrays taken from the same-day reply; selectItemPos
	 * indexes all three for a single cancel, and the bulk cancel passes ycjjdm and htbh whole.
	 */
	private String[] htbh;
	private String[] ycjjdm;
	private String[] ycjjmc;
	private int oldSelectItemPos;
	/**
	 * A value of -1 means no row is selected; each same-day reply and each single cancel sets it
	 * back to -1.
	 */
	private int selectItemPos;
	private View lastSelectView;
	private FundCJCXNetListener cjcxListener = new FundCJCXNetListener(this);//成交查询结果监听
	private boolean islsCJCX = true;
	/**
	 * Holds the bulk cancel protocol built when the bulk button is pressed, so the confirm handler
	 * can send it; FundCXListener later overwrites it with the reply object.
	 */
	private JJCXYWProtocol jjcx = null;
	private BtnOnclickListener btn_listener = new BtnOnclickListener();
	private FundCXListener listener = new FundCXListener(this);
	/**
	 * Set true by any successful list reply, even one with no rows, and false by every list error
	 * callback.
	 */
	private boolean isSuccess = false;

	public FundNewCJCXListActivity() {
		super();
		modeID = KActivityMgr.FUNDS_CHAXUN_CJLIST;
		setBottomNavBarVisible(false);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fund_cd_list;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		if (islsCJCX) {
			tv_title.setText("基金历史成交查询");
		} else {
			tv_title.setText("基金成交查询");
		}
		
		if (btn_title_right != null) {
			btn_title_right.setText("重查");
		}
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		qsrq = ViewParams.bundle.getString("JY_WTCX_START_DATE");
		zzrq = ViewParams.bundle.getString("JY_WTCX_END_DATE");
		// The return value is not used; the call matters because req and the adapter choice below
		// both read islsCJCX, which it sets.
		isLSWTCX(qsrq, zzrq);
		btn_three = (Button) findViewById(R.id.btn_three);
		btn_two = (Button) findViewById(R.id.btn_two);
		btn_one = (Button) findViewById(R.id.btn_one);
		((LinearLayout) findViewById(R.id.btn_layout)).setVisibility(View.GONE);
		btn_one.setText("撤单");
		btn_three.setText("全撤");
		btn_one.setOnClickListener(btn_listener);
		btn_three.setOnClickListener(btn_listener);

		if (btn_two != null) {
			btn_two.setVisibility(View.GONE);
		}
		
		if (btn_one != null) {
			btn_one.setVisibility(View.GONE);
		}
		
		if (btn_three != null) {
			btn_three.setVisibility(View.GONE);
		}

		if (islsCJCX) {
			btn_one.setVisibility(View.GONE);
			btn_three.setVisibility(View.GONE);
		}
	
		// The query is sent before the adapter is created; both modes report through cjcxListener.
		req();
		
		slv_fund = (ScrollListView) findViewById(R.id.slv_fund_cd);
		if (slv_fund != null) {
			if (islsCJCX) {
				// In historical mode no item click listener is attached, while same-day mode
				// attaches UserStockOnItemClickListener.
				fundSLVAdapter = new FundSLVAdapter(this,FundViewControl.fundlscjcxDataTitle(),
						fundData,colors,showDataLen,null,null,this);
				slv_fund.setAdapter(fundSLVAdapter);
			} else {
				fundSLVAdapter = new FundSLVAdapter(this,FundViewControl.fundcjcxDataTitle(),
						fundData,colors,showDataLen, new UserStockOnItemClickListener(),null,this);
				slv_fund.setAdapter(fundSLVAdapter);
			}
		}
	}

	private void req() {
		showNetReqDialog(this);
		System.out.println("\n qsrq:zzrq:account:"+qsrq+":"+zzrq+":"+TradeUserMgr.getTradeAccount(1));
		if (islsCJCX) {
			// Both modes send the trade account and password stored at index 1 of TradeUserMgr;
			// the string tag is what tells the two requests apart.
			JJReq.fund_lscjcx("Z",TradeUserMgr.getTradeAccount(1),
					TradeUserMgr.getTradePwd(1),qsrq,zzrq,"",cjcxListener,"fund_lscjcx");
		} else {
			JJReq.fund_cjcx(TradeUserMgr.getTradeAccount(1),
					"","",TradeUserMgr.getTradePwd(1),cjcxListener,"fund_cjcx");
		}
	}
	
	// 起止日期都是今天时查当日成交，否则查历史成交
	private boolean isLSWTCX(String qsrq, String zzrq) {
		// Builds today's date as the year followed by a two-digit month and a two-digit day, so
		// month 3 and day 7 become 03 and 07; same-day mode is chosen only when both input strings
		// equal it, and any other pair, including one where just one date is today, picks
		// historical mode.
		Calendar c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR);
		int month = (c.get(Calendar.MONTH) + 1);
		int day = c.get(Calendar.DATE);
		String nowTime = "" + String.valueOf(year) + String.valueOf(month >= 10 ? month : ("0" + month))
				+ String.valueOf(day >= 10 ? day : ("0" + day));
		if (qsrq.equals(zzrq) && qsrq.equals(nowTime)) {
			islsCJCX = false;
		} else {
			islsCJCX = true;
		}

		return islsCJCX;
	}
	public class BtnOnclickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			Configs.updateLastTradeTime();
			int id = v.getId();
			if (id == R.id.btn_one) {
				// The code, number and name at selectItemPos are copied into final locals, so the
				// confirm handler sends the values shown in the dialog even if a new reply
				// replaces the arrays first.
				if (selectItemPos >= 0) {
					StringBuilder info = new StringBuilder();
					info.append("操作类型：基金撤单").append("\n基金代码：").append(ycjjdm[selectItemPos])
							.append("\n基金名称：").append(ycjjmc[selectItemPos])
							.append("\n合同编号：").append(htbh[selectItemPos])
							.append("\n基金账号：").append(TradeUserMgr.getTradeAccount(1));
					final String jjdm = ycjjdm[selectItemPos];
					final String hth = htbh[selectItemPos];
					DialogInterface.OnClickListener submitClickstener = new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							showNetReqDialog("正在基金撤单中...", FundNewCJCXListActivity.this);
							// Sends a cancel with a count of 1 and single-element arrays; the
							// reply goes to listener, a FundCXListener, and the selection is
							// cleared straight after sending.
							JJReq.fund_cxyw(TradeUserMgr.getTradeAccount(1), 
									TradeUserMgr.getTradePwd(1), 
									"", (short) 1, new String[] { jjdm },
									new String[] { hth },
									listener, "jj_cx_one");
							selectItemPos = -1;
							onResume();
						}
					};
					DialogInterface.OnClickListener cancelClickstener = new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {

						}
					};
					showDialog("基金撤单", info.toString(), "确定", "取消", submitClickstener,cancelClickstener);
				} else {
					// With no row selected, the message is no-selection when the last reply
					// succeeded with rows, and no-result otherwise.
					if (isSuccess && tempNum > 0) {
						SysInfo.showMessage(FundNewCJCXListActivity.this, Res.getString(R.string.err_noselect));
					} else {
						SysInfo.showMessage(FundNewCJCXListActivity.this, Res.getString(R.string.err_noresult));
					}
				}
			} else if (id == R.id.btn_three) {
				if (isSuccess && tempNum > 0) {
					confirmMsg = String.format("您确定撤销全部吗？");
					// The bulk request, with a count of htbh.length and every code and number, is
					// built before the dialog is shown, but it is sent only when the user
					// confirms, through reqJJCD.
					jjcx = jjServices.jj_chexiao("Z",
							TradeUserMgr.getTradeAccount(1), 
							TradeUserMgr.getTradePwd(1), "",
							(short) htbh.length, ycjjdm, htbh, 
							listener, EMsgLevel.normal, "jj_cx_all",0,false);
					DialogInterface.OnClickListener submitClickstener = new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							reqJJCD();
							jjcx = null;
						}
					};
					DialogInterface.OnClickListener cancelClickstener = new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {

						}
					};
					showDialog("基金撤单", confirmMsg, "确定", "取消",
							submitClickstener, cancelClickstener);
				} else {
					SysInfo.showMessage(FundNewCJCXListActivity.this, Res.getString(R.string.err_noresult));
				}
			}
			NBSEventTraceEngine.onClickEventExit();
		}
	}
	
	/**
	 * Sends the prebuilt jjcx with a new FundCXListener, so it must run only after the bulk button
	 * has filled jjcx.
	 */
	private void reqJJCD() {
		showNetReqDialog("正在基金撤单中...", FundNewCJCXListActivity.this);
		JJReq.reqJJCX(jjcx, new FundCXListener(this));
	}

	/**
	 * Handles cancel replies; each error override hides the progress dialog before calling the
	 * base handler, so the spinner is always closed on failure.
	 */
	private class FundCXListener extends UINetReceiveListener {
		public FundCXListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			/** 解析数据 */
			jjcx = (JJCXYWProtocol) ptl;
			String respTxt = jjcx.resp_sXX;
			// An empty server text is replaced by a fixed submitted message, so the dialog always
			// shows some text.
			if (StringUtils.isEmpty(respTxt))
				respTxt = "委托撤单请求已提交！";
			hideNetReqDialog();
			
			DialogMgr.showDialog(FundNewCJCXListActivity.this, "温馨提示",respTxt, "确定",null,null,null);
			// Reloads the list so cancelled entries show their new state.
			req();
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
	
	/**
	 * Handles list replies and fills fundData and colors according to islsCJCX, which the reply
	 * types must match.
	 */
	private class FundCJCXNetListener extends UINetReceiveListener {
		public FundCJCXNetListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			isSuccess = true;
			if (islsCJCX) {
				JJLSCJCXProtocol lscj = (JJLSCJCXProtocol) ptl;
				fundData = new String[lscj.resp_Num][dataLen];
				colors = new int[lscj.resp_Num][showDataLen];
				int num = lscj.resp_Num;
				// For an empty historical reply the method returns before setDatas, so the adapter
				// is not given the new empty arrays.
				if (num == 0) {
					hideNetReqDialog();
					SysInfo.showMessage(FundNewCJCXListActivity.this, Res
							.getString(R.string.err_noresult));
					return;
				}
				FundViewControl.fundLSCJCXData(lscj, fundData, colors);
			} else {
				JJCJCXProtocol cjcx = (JJCJCXProtocol) ptl;
				ycjjdm = cjcx.resp_jjdm_s;
				htbh = cjcx.resp_lsh_s;
				ycjjmc = cjcx.resp_jjmc_s;

				fundData = new String[cjcx.resp_Num][dataLen];
				colors = new int[cjcx.resp_Num][showDataLen];

				int num = cjcx.resp_Num;
				tempNum = num;
				// Unlike the historical branch, an empty same-day reply does not return; it still
				// goes through fundCJCXData and setDatas with zero-row arrays.
				if (num == 0) {
					hideNetReqDialog();
					SysInfo.showMessage(FundNewCJCXListActivity.this, Res
							.getString(R.string.err_noresult));

					fundSLVAdapter.notifyDataSetInvalidated();
					oldSelectItemPos = selectItemPos = -1;
				}

				FundViewControl.fundCJCXData(cjcx, fundData,colors);
				// Every same-day reply clears the selection and the highlighted view and scrolls
				// back to the first row, since row positions from the old data no longer apply.
				oldSelectItemPos = selectItemPos = -1;
				lastSelectView = null;
				slv_fund.reSet();
				slv_fund.srcoll(0);
			}
			setDatas(fundData, colors);
			hideNetReqDialog();
		}

		@Override
		protected void onServerError(NetMsg msg) {
			super.onServerError(msg);
			// Marks the query as failed so both cancel buttons show the no-result message instead
			// of acting on old arrays.
			isSuccess = false;
			hideNetReqDialog();
		}

		@Override
		protected void onParseError(NetMsg msg) {
			super.onParseError(msg);
			isSuccess = false;
			hideNetReqDialog();
		}

		@Override
		protected void onConnError(NetMsg msg) {
			super.onConnError(msg);
			isSuccess = false;
			hideNetReqDialog();
		}

		@Override
		protected void onNetError(NetMsg msg) {
			super.onNetError(msg);
			isSuccess = false;
			hideNetReqDialog();
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			super.onSentTimeout(msg);
			isSuccess = false;
			hideNetReqDialog();
		}
	}

	/**
	 * Only records activity time; it does not change selectItemPos.
	 */
	private class UserStockOnItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent,View view,int position,long id) {
			NBSEventTraceEngine.onItemClickEnter(view, position, this);
			Configs.updateLastTradeTime();
			NBSEventTraceEngine.onItemClickExit(view, position);
		}
	}
	
	@Override
	protected void onTitleRightButtonClick(View v) {
		// The title button, labelled for a new query, opens the FUNDS_CHAXUN_CJCX screen.
		goTo(KActivityMgr.FUNDS_CHAXUN_CJCX,null,-1,true);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		Configs.updateLastTradeTime();
		// The highlight is updated only when the list has more items than fit on screen; otherwise
		// the selected view stays as it is.
		if (totalItemCount > visibleItemCount) {
			if (lastSelectView != null) {
				// The upper bound is exclusive. With firstVisibleItem 5 and visibleItemCount 10,
				// positions 5 to 14 keep the highlight and any other position turns white.
				if (selectItemPos >= firstVisibleItem	&& selectItemPos < (visibleItemCount + firstVisibleItem)) {
					lastSelectView.setBackgroundColor(Res.getColor(R.color.item_clicked_color));
				} else {
					lastSelectView.setBackgroundColor(Color.WHITE);
				}
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Any change in scroll state counts as user activity for the trade timeout.
		Configs.updateLastTradeTime();
	}
}
