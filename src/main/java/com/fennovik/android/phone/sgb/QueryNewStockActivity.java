/*
 * Shows the new-share subscription list and passes the chosen row on to the subscribe screen. Each
 * onResume empties the list and calls req(), which sends one of two queries depending on whether
 * SysConfigs.CPID matches CPIDConstants.GYDJ_CPID. HQNetListener reads the reply by its message
 * flag, fills jyData and colors, and hands them to setDatas. A row click records selectItemPos and
 * highlights the row. The buy button then reads that index from phcx or content, using the same
 * CPID test that req() used.
 */
package com.fennovik.android.phone.sgb;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.CPIDConstants;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.jy.activity.JYQueryActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.netreq.XXReq;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.android.phone.viewcontrol.JYViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYXGKSXXCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.xx.XXHQWBProtocol;
import com.fennovik.commons.lang.DateUtils;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.log.Logger;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

import java.util.Date;
import java.util.HashMap;

/**
 * Also listens to list scrolling, so that the highlight follows whether the selected row is still
 * on screen.
 */
public class QueryNewStockActivity extends JYQueryActivity implements
		AbsListView.OnScrollListener {
	private int position;
	/**
	 * Reply to the account-based query. Its resp_ arrays are indexed by selectItemPos when the buy
	 * button is pressed.
	 */
	private JYXGKSXXCXProtocol phcx;
	private Button btn_mr;
	private XXHQWBProtocol wbcx;
	/**
	 * Parsed from the XXHQWB reply. getSGDM, getFxjg and getSgsx are lists read at the same row
	 * index.
	 */
	NewStockContent content;
	/**
	 * The view last painted with the clicked colour, so that it can be repainted white on the next
	 * selection or scroll; null means none.
	 */
	View lastSelectView;
	/**
	 * Both positions use -1 for no selection. oldSelectItemPos lets a repeated click on the same
	 * row skip recolouring.
	 */
	private int oldSelectItemPos = -1;
	private int selectItemPos = -1;
	public QueryNewStockActivity() {
		super();
		// Each row holds 16 columns. The list starts with zero rows until a reply arrives.
		dataLen = 16;
		showDataLen = 16;
		jyData = new String[0][dataLen];
		colors = new int[0][showDataLen];
		modeID = KActivityMgr.ZIXUN_SHENGOUXINGU_CHAXUN;
		// 申购页面隐藏底部导航栏
		setBottomNavBarVisible(false);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.kds_subscribe_newstock;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tb_title.setText("申购新股");
		if (btn_title_right != null) {
			btn_title_right.setText(Res.getString(R.string.btn_trade_exit));
		}
	}

	private View layout_2;

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		slv_jy = (ScrollListView) findViewById(R.id.slv_jycccx);
		LayoutInflater inflater = getLayoutInflater();
		layout_2 = inflater.inflate(R.layout.jy_slv_item_ll, (ViewGroup) getWindow().getDecorView(), false);
		jySLVAdapter = new JYSLVAdapter(this,
				JYViewControl.get_jy_sgb_xgsg_titles(), jyData, colors,
				showDataLen, new UserStockOnItemClickListener(),null, this);
		slv_jy.setAdapter(jySLVAdapter);
		btn_mr = (Button) findViewById(R.id.btn_jy_cccx_mr);
		btn_mr.setOnClickListener(new BtnOnclickListener());
	}

	@Override
	protected void onResume() {
		// The dialog opens before req() so that the listener's hideNetReqDialog closes it. The
		// selection is reset so that an index from the old data is never applied to new rows. The
		// adapter is emptied until the listener supplies fresh rows.
		showNetReqDialog(this);
		SysInfo.closePopupWindow();
		req();
		oldSelectItemPos = -1;
		selectItemPos = -1;
		lastSelectView = null;
		slv_jy.srcoll(0);
		int num = jyData.length;
		slv_jy.reSet();
		jySLVAdapter.setDatas(new String[0][dataLen], colors);
		jySLVAdapter.notifyDataSetInvalidated();
		super.onResume();
	}

	@Override
	protected void onPause() {
		SysInfo.closePopupWindow();
		super.onPause();
	}

	private class UserStockOnItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View itemView, int itemPosition,
				long itemId) {
			NBSEventTraceEngine.onItemClickEnter(itemView, itemPosition, this);
			Configs.updateLastTradeTime();
			// The item id serves as the row index into phcx arrays or content lists.
			position = (int) itemId;
			selectItemPos = (int) itemId;
			jySLVAdapter.setSelectedItem(selectItemPos);
			// Colours change only when the selection moves. A second click on the same row leaves
			// them as they are.
			if (selectItemPos != oldSelectItemPos) {
				oldSelectItemPos = selectItemPos;
				if (lastSelectView != null) {
					lastSelectView.setBackgroundColor(Color.WHITE);
				}
				itemView.setBackgroundColor(Res.getColor(R.color.item_clicked_color));
				lastSelectView = itemView;
			}
			NBSEventTraceEngine.onItemClickExit(itemView, itemPosition);
		}

	}

	public class BtnOnclickListener implements Button.OnClickListener {
		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			Configs.updateLastTradeTime();
			int id = v.getId();
			switch (id) {
			case R.id.btn_jy_cccx_mr: {// 买入
				// selectItemPos stays -1 until a row is clicked, so before that the button only
				// shows the message.
				if (selectItemPos >= 0) {
					// This matches the test in req(), so each branch reads whichever reply object
					// that request produced.
					if (CPIDConstants.GYDJ_CPID.equalsIgnoreCase(SysConfigs.CPID)) {
						ViewParams.bundle.putString("XINGUSHENGOU_SHENGOU",
								phcx.resp_sZQDM[selectItemPos]);
						ViewParams.bundle.putString("XINGUSHENGOU_FXJG",
								phcx.resp_sFXGJ[selectItemPos]);
						ViewParams.bundle.putString("XINGUSHENGOU_SGSX",
								phcx.resp_sSGSX[selectItemPos]);
						goTo(KActivityMgr.ZIXUN_SHENGOUXINGU_SHENGOU, null, -1, false);
					} else {
						ViewParams
								.bundle
								.putString("XINGUSHENGOU_SHENGOU", content
										.getSGDM().get(selectItemPos));
						ViewParams
								.bundle
								.putString("XINGUSHENGOU_FXJG", content
										.getFxjg().get(selectItemPos));
						ViewParams
								.bundle
								.putString("XINGUSHENGOU_SGSX", content
										.getSgsx().get(selectItemPos));
						goTo(KActivityMgr.ZIXUN_SHENGOUXINGU_SHENGOU, null, -1, false);
					}

				} else {
					SysInfo.showMessage(QueryNewStockActivity.this,
							"请选择正确记录进行操作");
				}
				break;
			}
			default:
				break;
			}
			NBSEventTraceEngine.onClickEventExit();
		}
	}

	Thread requThread;
	Runnable requRunnable = new Runnable() {
		@Override
		public void run() {
			req();
		}
	};

	private int times=0;
	
	private void req() {
		if(CPIDConstants.GYDJ_CPID.equalsIgnoreCase(SysConfigs.CPID)){
			// The range runs from today to 30 days ahead. Date.setDate rolls over into the next
			// month: day 15 of a 31-day month plus 30 gives day 45, which becomes the 14th of the
			// next month.
			Date date = new Date();
			String qsrq = DateUtils.format_YYYY_MM_DD(new Date());
			date.setDate(date.getDate()+30);
			String zzrq = DateUtils.format_YYYY_MM_DD(date);
			// The "jy_xgksxxcx" flag is what onSuccess checks to pick the parser for this reply.
			JYReq.reqXGKSXXCX("Z", SGBTradeUserMgr.getTradeAccount(), SGBTradeUserMgr.getTradePwd(),
					"", "", "", qsrq, zzrq, listener,
					"jy_xgksxxcx", 1);
		}else{
			// This reply carries a different flag, so onSuccess handles it in its else branch.
			XXReq.reqHqwb("NEWSORT?MarketID=3&Type=0&Sort=0&Direct=0&From=0&Count=18",
					Res.getString(R.string.cpid), 0, listener,1);
		}
	}

	private boolean isSelect = false;

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	private HashMap<String, Integer> mapPosition = new HashMap<String, Integer>();

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Applies only when the list is longer than the visible window and a row is selected. For
		// example, with firstVisibleItem 5 and visibleItemCount 10, a selection at 3 is painted
		// white, while one at 8 keeps the clicked colour.
		if(totalItemCount>visibleItemCount&&lastSelectView!=null){
			if(selectItemPos<firstVisibleItem||selectItemPos>=firstVisibleItem+visibleItemCount)
				lastSelectView.setBackgroundColor(Color.WHITE);
			else
				lastSelectView.setBackgroundColor(Res.getColor(R.color.item_clicked_color));
		}
	}

	private HQNetListener listener = new HQNetListener(this);

	private class HQNetListener extends UINetReceiveListener {
		public HQNetListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			String key =  msg.getMsgFlag();
			// Any other flag is treated as the XXHQWB reply.
			if ("jy_xgksxxcx".equalsIgnoreCase(key)) {
				phcx = (JYXGKSXXCXProtocol) ptl;
				// With no rows, only a message is shown. The list, already emptied in onResume,
				// stays empty.
				if (phcx.resp_wNum <= 0) {
					SysInfo.showMessage(activity,
							Res.getString(R.string.err_noresult));
					hideNetReqDialog();
					return;
				}
				// Arrays are sized by the reply's row count with 26 columns each. The fill method
				// writes the cell text and colours.
				jyData = new String[phcx.resp_wNum][26];
				colors = new int[phcx.resp_wNum][26];
				JYViewControl.jy_jy_sgb_xgsg_data(phcx, jyData, colors);
			} else {
				wbcx = (XXHQWBProtocol) ptl;
				if (StringUtils.isEmpty(wbcx.resp_sPartialContent)) {
					SysInfo.showMessage(activity,
							Res.getString(R.string.err_noresult));
					hideNetReqDialog();
					return;
				}
				Logger.getLogger().d("wbcx", wbcx.resp_sPartialContent);
				content = new NewStockContent(wbcx);
				// The row count comes from the size of the name list in content.
				jyData = new String[content.getName().size()][26];
				colors = new int[content.getName().size()][26];
				JYViewControl.jy_jy_sgb_xgsg_data(wbcx, content, jyData, colors);
			}
			// Rows are shown before the dialog closes.
			setDatas(jyData, colors);
			hideNetReqDialog();
		}

		/**
		 * Each error callback closes the request dialog before the base class handles the error.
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
	@Override
	protected void confirmLogout() {
			Configs.updateLastTradeTime();
			// The credit-exit prompt is shown only when a credit account exists, the credit login
			// is active and the normal login is not. The click handler tests the same condition
			// again to choose between logout_rzrq and logout.
			String content = SysConfigs.hasCreditAccount() && TradeUserMgr.rzrq_loginStatus && !TradeUserMgr.loginStatus ?
					"确定要退出信用交易吗？":"确定要退出交易吗？";
			DialogMgr.showDialog(QueryNewStockActivity.this, "温馨提示", content, "确定", "取消",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							if(SysConfigs.hasCreditAccount() && TradeUserMgr.rzrq_loginStatus && !TradeUserMgr.loginStatus){
								logout_rzrq();
							}else{
								logout();
							}
						}
					}, null);
		}
}
