/*
 * Lists the trade user's scheduled withdrawal records, lets the user pick one row, and either
 * opens the scheduling screen with that row index or deletes the chosen record after a
 * confirmation dialog. Each query goes through req(), whose listener copies the returned code,
 * date and amount arrays into fields and rebuilds the table rows and colors. Row selection is
 * shared state: selectItemPos, oldSelectItemPos and lastSelectView are set by the item click
 * listener, read by the buttons and scroll callbacks, and cleared on resume and on each successful
 * query. After any delete reply, the dialog's listener resets the data and queries again.
 */
package com.fennovik.android.phone.jj.lcjj.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.jj.activity.FundQueryActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JJReq;
import com.fennovik.android.phone.viewadapter.FundSLVAdapter;
import com.fennovik.android.phone.viewcontrol.FundViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jj.JJYYQKCXProtocol;
import com.fennovik.common.protocol.jj.JJYYQKSZProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.StringUtils;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

import java.util.HashMap;

/**
 * 现金宝预约设置
 */

public class FundXJBYYQSZKActivity extends FundQueryActivity implements AbsListView.OnScrollListener {

	/**
	 * Column count per row; the constructor replaces it with the number of titles from
	 * FundViewControl, and showDataLen is kept equal to it.
	 */
	private int dataLen = 17;
	private int showDataLen = dataLen;
	private int oldSelectItemPos;// 上一次点击选中的Item
	/**
	 * Index of the selected record, or -1 when none; the delete branch uses it to index proCode,
	 * qkDate and qkMoney.
	 */
	private int selectItemPos;
	/**
	 * Row view currently highlighted, kept so it can be turned back to white when another row is
	 * picked or new data arrives.
	 */
	private View lastSelectView; 
	private Button btn_two;
	private Button btn_one;
	private Button btn_three;

	/**
	 * Field initializers run before this body, so fundData and colors were sized with the initial
	 * dataLen of 17; both have zero rows until the first reply replaces them.
	 */
	public FundXJBYYQSZKActivity() {
		super();
		modeID = KActivityMgr.FUNDS_XJB_YYQKCX;
		setBottomNavBarVisible(false);
		dataLen = FundViewControl.get_jj_xjb_yyqk_titles().length;
		showDataLen = dataLen;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fund_cd_list;
	}
	
	@Override
	protected void onInitTitle() { 
		super.onInitTitle();
		tv_title.setText("预约取款设置");
		if (btn_title_right != null) {
			btn_title_right.setText(Res.getString(R.string.btn_trade_exit));
		}
	}
	
	@Override
	protected void onInitContentView() { 
		super.onInitContentView();
		btn_three = (Button) findViewById(R.id.btn_three);
		btn_two = (Button) findViewById(R.id.btn_two);
		btn_one = (Button) findViewById(R.id.btn_one);

		btn_one.setText("预约取款");
		btn_three.setText("取消预约");

		btn_three.setOnClickListener(btn_listener);
		btn_one.setOnClickListener(btn_listener);
		// btn_two may be absent from the layout, hence the null check before hiding it.
		if (btn_two != null) {
			btn_two.setVisibility(View.GONE);
		}
		
		slv_fund = (ScrollListView) findViewById(R.id.slv_fund_cd);
		if (slv_fund != null) {
			fundSLVAdapter = new FundSLVAdapter(this, FundViewControl.get_jj_xjb_yyqk_titles(), fundData, colors,
					showDataLen, new UserStockOnItemClickListener(), null, this);
			slv_fund.setAdapter(fundSLVAdapter);
		}
	}

	// 预约取款
	private XJHYYKQListener xjbyyqkListener = new XJHYYKQListener(this);
	private XJBQXYYListener xjbqxyyListener = new XJBQXYYListener(this);
	private String[][] fundData = new String[0][dataLen];
	private int[][] colors = new int[0][showDataLen];
	private JJYYQKCXProtocol xjbyyqk;
	private BtnOnclickListener btn_listener = new BtnOnclickListener();
	private HashMap<Integer, Boolean> items;
	private View[] selectViews;
	private String[] proCode;
	private String[] qkDate;
	private String[] qkMoney;
	/**
	 * True after the last query succeeded; the delete button combines it with resp_num to choose
	 * between the no-selection and no-result messages.
	 */
	private boolean isSuccess = false;
	private int ycNum = 0;

	/**
	 * Receives the record query reply: on success it rebuilds the table from the protocol arrays,
	 * on any failure it hides the progress dialog, clears isSuccess and lets the base class report
	 * the error.
	 */
	private class XJHYYKQListener extends UINetReceiveListener {

		public XJHYYKQListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			xjbyyqk = (JJYYQKCXProtocol) ptl;
			isSuccess = true;
			proCode = xjbyyqk.resp_cpdm;
			qkDate = xjbyyqk.resp_yyqkr;
			qkMoney = xjbyyqk.resp_yyqkje;
			// Rows are sized from resp_num, and FundViewControl fills both arrays from the
			// protocol below.
			fundData = new String[xjbyyqk.resp_num][dataLen];
			colors = new int[xjbyyqk.resp_num][showDataLen];
			
			int size = xjbyyqk.resp_num;
			// With zero records the message is shown, but control falls through, so the list below
			// is still rebuilt from empty arrays.
			if (size == 0) {
				hideNetReqDialog();
				SysInfo.showMessage(FundXJBYYQSZKActivity.this, Res.getString(R.string.err_noresult) );
				fundSLVAdapter.notifyDataSetInvalidated();
				oldSelectItemPos = -1;
				selectItemPos = -1;
			}

			FundViewControl.get_jj_xjb_yyqk_data(xjbyyqk, fundData, colors);
			
			// Without this the old highlighted view would stay colored over a row that now holds
			// different data.
			if (lastSelectView != null) {
				lastSelectView.setBackgroundColor(Color.WHITE);
			}

			oldSelectItemPos = -1;
			selectItemPos = -1;
			lastSelectView = null;
			slv_fund.reSet();
			slv_fund.srcoll(0);

			setDatas(fundData, colors);

			// One false flag per record, for example resp_num 3 gives keys 0 to 2; selectViews
			// gets the same length.
			items = new HashMap<Integer, Boolean>();
			for (int i = 0; i < size; i++) {
				items.put(i, false);
			}
			selectViews = new View[items.size()];
			System.out.println("\nXXX>>>>>>>" + items.size());
			hideNetReqDialog();
		}

		@Override
		protected void onServerError(NetMsg msg) {
			hideNetReqDialog();
			isSuccess = false;
			super.onServerError(msg);
		}

		@Override
		protected void onParseError(NetMsg msg) {
			hideNetReqDialog();
			isSuccess = false;
			super.onParseError(msg);
		}

		@Override
		protected void onConnError(NetMsg msg) {
			hideNetReqDialog();
			isSuccess = false;
			super.onConnError(msg);
		}

		@Override
		protected void onNetError(NetMsg msg) {
			hideNetReqDialog();
			isSuccess = false;
			super.onNetError(msg);
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			hideNetReqDialog();
			isSuccess = false;
			super.onSentTimeout(msg);
		}
	}

	/**
	 * Receives the reply to a delete request; every outcome shows a one-button dialog whose
	 * listener runs reSet() then req(), so the list is reloaded from the server.
	 */
	private class XJBQXYYListener extends UINetReceiveListener {

		public XJBQXYYListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			JJYYQKSZProtocol yyqk = (JJYYQKSZProtocol) ptl;
			// A blank server message is replaced by a default text so the dialog does not show an
			// empty body.
			if (StringUtils.isEmpty(yyqk.resp_cwxx)) {
				yyqk.resp_cwxx = "委托撤单请求已提交！";
			}
			hideNetReqDialog();
			DialogMgr.showDialog(FundXJBYYQSZKActivity.this, "温馨提示", yyqk.resp_cwxx, "确定", null, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					reSet();
					req();
				}
			}, null);
		}

		@Override
		protected void onServerError(NetMsg msg) {
			hideNetReqDialog();
			// Here the server's own message is shown; the other failure handlers show fixed
			// resource strings.
			DialogMgr.showDialog(activity, "温馨提示", msg.getServerMsg(), "确定", null, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					reSet();
					req();
				}
			}, null);
		}

		@Override
		protected void onParseError(NetMsg msg) {
			hideNetReqDialog();
			DialogMgr.showDialog(activity, "温馨提示", Res.getString(R.string.err_net_parse), "确定", null, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					reSet();
					req();
				}
			}, null);
		}

		@Override
		protected void onConnError(NetMsg msg) {
			hideNetReqDialog();
			DialogMgr.showDialog(activity, "温馨提示", Res.getString(R.string.err_net_conn), "确定", null, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					reSet();
					req();
				}
			}, null);
		}

		@Override
		protected void onNetError(NetMsg msg) {
			hideNetReqDialog();
			DialogMgr.showDialog(activity, "温馨提示", Res.getString(R.string.err_net_unknown), "确定", null, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					reSet();
					req();
				}
			}, null);
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			hideNetReqDialog();
			DialogMgr.showDialog(activity, "温馨提示", Res.getString(R.string.err_net_timeout), "确定", null, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					reSet();
					req();
				}
			}, null);
		}
	}

	public class BtnOnclickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			Configs.updateLastTradeTime();
			switch (v.getId()) {
			case R.id.btn_one:
				// Unlike the delete branch, this runs whether or not a row is selected and passes
				// selectItemPos as it stands, -1 included.
				goTo(KActivityMgr.FUNDS_XJB_YYQKSZ, null, selectItemPos, false);
				break;
			case R.id.btn_three:
				if (selectItemPos >= 0) {
					StringBuilder message = new StringBuilder().append("您确定删除该预约取款记录?");
					// Captured as final locals so the anonymous confirm listener below can read
					// them after this method returns.
					final String code = proCode[selectItemPos];
					final String date = qkDate[selectItemPos];
					final String money = qkMoney[selectItemPos];

					// 对话框提交OnClickListener
					DialogInterface.OnClickListener submitClickstener = new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							showNetReqDialog("取消预约中...", FundXJBYYQSZKActivity.this);
							// The "D" action sends the code, date and amount of the row selected
							// when the dialog opened.
							JJReq.fund_yyqksz(TradeUserMgr.getTradeAccount(1),
									TradeUserMgr.getDeptCode(), TradeUserMgr.getTradePwd(1), code,
									date, money, "D", "", xjbqxyyListener, "fund_xjb_qxyy", 0);
							// After sending, the buttons treat the list as unselected until a row
							// is tapped again.
							selectItemPos = -1;
						}
					};

					// 对话框 取消OnClickListener
					DialogInterface.OnClickListener cancelClickstener = new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
						}
					};

					showDialog("取消预约", message.toString(), "确定", "取消", submitClickstener,
							cancelClickstener);
				} else {
					// No row picked: if the last query succeeded with records the user is asked to
					// select one; after a failed query, zero records, or data cleared by reSet,
					// the no-result message is shown.
					if (isSuccess && xjbyyqk != null && xjbyyqk.resp_num > 0)
						SysInfo.showMessage(FundXJBYYQSZKActivity.this, Res.getString(R.string.err_xjbnoselect) );
					else
						SysInfo.showMessage(FundXJBYYQSZKActivity.this, Res.getString(R.string.err_noresult) );
				}
				break;
			}
			NBSEventTraceEngine.onClickEventExit();
		}
	}

	/**
	 * Shows the progress dialog, then sends the record query with the current trade account,
	 * branch code and password; the reply reaches xjbyyqkListener, which fills the list.
	 */
	private void req() {
		showNetReqDialog(this);
		JJReq.fund_yyqkcx(TradeUserMgr.getTradeAccount(1),
				TradeUserMgr.getDeptCode(), TradeUserMgr.getTradePwd(1), null, xjbyyqkListener, "fund_xjbyyqk", 0);
	}

	@Override
	protected void onPause() {
		SysInfo.closePopupWindow();
		// Leaves a navigation target in the shared bundle: the finance menu mode normally, or -1
		// once the user has logged out.
		if (!isLogout) {
			ViewParams.bundle.putInt("GO", KActivityMgr.FUNDS_LICAI);
		} else {
			ViewParams.bundle.putInt("GO", -1);
		}
		hideNetReqDialog();
		super.onPause();
	}

	@Override
	protected void onResume() {
		// The query is sent first; the lines after it clear the selection and show zero rows until
		// the listener fills the table.
		req();

		oldSelectItemPos = -1;
		selectItemPos = -1;
		lastSelectView = null;
		slv_fund.srcoll(0);
		slv_fund.reSet();
		// colors is passed as it stands, which may be the previous arrays or null after reSet.
		fundSLVAdapter.setDatas(new String[0][dataLen], colors);
		fundSLVAdapter.notifyDataSetChanged();
		super.onResume();
	}

	private class UserStockOnItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			NBSEventTraceEngine.onItemClickEnter(view, position, this);
			Configs.updateLastTradeTime();
			
			// 以 id 作为选中记录的下标
			selectItemPos = (int) id;
			fundSLVAdapter.setSelectedItem(selectItemPos);
			if (selectItemPos != oldSelectItemPos) {
				oldSelectItemPos = selectItemPos;

				if (lastSelectView != null) {
					lastSelectView.setBackgroundColor(Color.WHITE);
				}
				view.setBackgroundColor(Res.getColor(R.color.item_clicked_color));
				lastSelectView = view;
			} else {
				view.setBackgroundColor(Color.WHITE);
				oldSelectItemPos = -1;
				selectItemPos = -1;
			}
			NBSEventTraceEngine.onItemClickExit(view, position);
		}

	}

	@Override
	public void onScroll(AbsListView view, int first, int visibleItem, int totalItem) {
		
		// Scrolling refreshes the last trade time just as the clicks do.
		Configs.updateLastTradeTime();
		
		// Row views are reused while scrolling, so the remembered view is highlighted only while
		// the selected index lies in first..first+visibleItem-1. For example, with first=3 and
		// visibleItem=5, indexes 3 to 7 keep the highlight.
		if (totalItem > visibleItem) {
			if (lastSelectView != null) {
				if (selectItemPos >= first && selectItemPos < (first + visibleItem)) {
					lastSelectView.setBackgroundColor(Res.getColor(R.color.item_clicked_color));
				} else {
					lastSelectView.setBackgroundColor(Color.WHITE);
				}
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		switch (scrollState) {
		case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
			for (int i = 0; i < items.size(); i++) {
				if (items.get(i)) {
					if (selectViews[i] != null)
						selectViews[i].setBackgroundColor(Res.getColor(R.color.item_clicked_color));
				}
			}
			break;
		case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
			for (int i = 0; i < items.size(); i++) {
				if (items.get(i)) {
					if (selectViews[i] != null)
						selectViews[i].setBackgroundColor(Color.WHITE);
				}
			}
			break;
		case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
			break;
		}
	}

	@Override
	public void reSet() {
		fundData = null;
		colors = null;
		xjbyyqk = null;
		if (fundSLVAdapter != null) {
			fundSLVAdapter.setDatas(new String[0][dataLen], colors);
			fundSLVAdapter.notifyDataSetInvalidated();
		}
	}

}
