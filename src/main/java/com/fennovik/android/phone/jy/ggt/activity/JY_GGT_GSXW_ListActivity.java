/*
 * Requests the rows for the 公司行为委托查询 screen and shows them in a scroll list view. Each onResume
 * empties the adapter and the data arrays, then req shows a progress dialog and sends the query
 * with the trade account, password, department code and stock holder code. The inner Listener
 * sizes jyData and colors from the response, fills them through JYViewControl and hands them to
 * the adapter, and every callback closes the dialog.
 */
package com.fennovik.android.phone.jy.ggt.activity;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.jy.activity.JYQueryActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.android.phone.viewcontrol.JYViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYHGTZQDJYWXXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

import java.util.Calendar;

/**
 * 公司行为查询
 */
public class JY_GGT_GSXW_ListActivity extends JYQueryActivity {
	JYHGTZQDJYWXXProtocol gsxwcx;
	/**
	 * Column count of every jyData row; rows get this width even in the zero-row arrays used while
	 * the list is empty.
	 */
	protected int dataLen = 14;
	/**
	 * Number of columns the adapter shows, and the width of each colors row.
	 */
	protected int showDataLen = 14;
	protected String[][] jyData = new String[0][dataLen];
	protected int[][] colors = new int[0][showDataLen];

	public JY_GGT_GSXW_ListActivity() {
		super();
		modeID = KActivityMgr.JY_GGT_GSXWCX;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.jy_ggt_slv;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		// 标题文字
		titleName = "公司行为委托查询";

		// 显示标题名字
		tb_title.setText(titleName + " ▼");
		// When the has_three string resource is "0", the title drops the ▼ marker set just above.
		if (Res.getString(R.string.has_three).equals("0")) {
			tb_title.setText(titleName);
		}
		setJyMoreItems();
		// 隐藏右按钮
		if (btn_title_right != null) {
			btn_title_right.setVisibility(View.GONE);
		}
		setTitleView(titleView);
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		slv_jy = (ScrollListView) this.findViewById(R.id.slv_jy_ggt_list);
		jySLVAdapter = new JYSLVAdapter(this, JYViewControl.get_jy_ggt_gsxwcx_titles(), jyData,
				colors, showDataLen, new GSXWOnItemClickListener());
		slv_jy.setAdapter(jySLVAdapter);// 给listview设置适配器
	}

	@Override
	protected void onResume() {
		super.onResume();
		// reSet empties the adapter before the request, so rows from an earlier visit are not
		// shown while waiting; the fields it nulled are then restored to empty arrays.
		reSet();
		jyData = new String[0][dataLen];
		colors = new int[0][showDataLen];
		req();
	}

	/**
	 * 公司行为委托查询请求
	 */
	private void req() {
		this.showNetReqDialog(this);
		int cmdVersion = Res.getInteger(R.integer.jy_ggt_jyztxxcx_version);
		Calendar c = Calendar.getInstance();
		// 今天
		String mYear = c.get(Calendar.YEAR) + "";
		// Calendar months are zero-based, hence the +1: month index 2 becomes 3, which initDate
		// pads to "03".
		String mMonth = initDate(c.get(Calendar.MONTH) + 1);
		String mDay = initDate(c.get(Calendar.DATE));
		String date = mYear + mMonth + mDay;
		// With kconfigs_isNeedDate set, today's yyyyMMdd date is sent as both ends of the range;
		// otherwise both ends are sent empty.
		if (Res.getBoolean(R.bool.kconfigs_isNeedDate)) {
			JYReq.reqHGTZQDJYWXX(TradeUserMgr.getTradeAccount(1), TradeUserMgr
					.getTradePwd(1), TradeUserMgr.getDeptCode(), date, date, "",
					"G", "", TradeUserMgr.getStockHolderCode("6"), "", "", new Listener(this),
					"HGT_GSXWCX", cmdVersion);
		} else {
			JYReq.reqHGTZQDJYWXX(TradeUserMgr.getTradeAccount(1), TradeUserMgr
					.getTradePwd(1), TradeUserMgr.getDeptCode(), "", "", "", "G",
					"", TradeUserMgr.getStockHolderCode("6"), "", "", new Listener(this),
					"HGT_GSXWCX", cmdVersion);
		}

	}

	@Override
	public void reSet() {
		jyData = null;
		colors = null;
		if (jySLVAdapter != null) {
			// colors is already null here, so the adapter gets a zero-row data array with null
			// colors.
			jySLVAdapter.setDatas(new String[0][dataLen], colors);
			jySLVAdapter.notifyDataSetInvalidated();
		}
	}

	/*
	 * 处理月或日<10的数据前添补零 @param num 整型 @return String 类型
	 */
	public String initDate(int num) {
		// Pads single-digit values with a leading zero: 7 gives "07", while 12 gives "12".
		return (num < 10) ? "0" + num : num + "";
	}

	/**
	 * listview 的点击事件
	 */
	private class GSXWOnItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			NBSEventTraceEngine.onItemClickEnter(view, position, this);
			// Tapping a row only refreshes the last trade time, bracketed by the trace engine's
			// enter and exit calls.
			Configs.updateLastTradeTime();
			NBSEventTraceEngine.onItemClickExit(view, position);
		}

	}

	@SuppressWarnings("unused")
	private class Listener extends UINetReceiveListener {
		public Listener(Activity cxt) {
			super(cxt);
		}

		@Override
		protected void onSuccess(NetMsg netMsg, AProtocol protocol) {
			gsxwcx = (JYHGTZQDJYWXXProtocol) protocol;
			// Both arrays are sized from resp_wNum, so a response with 3 records gives a 3 by 14
			// jyData and a 3 by 14 colors grid.
			JY_GGT_GSXW_ListActivity.this.jyData = new String[gsxwcx.resp_wNum][dataLen];
			JY_GGT_GSXW_ListActivity.this.colors = new int[gsxwcx.resp_wNum][showDataLen];
			// With no records, the adapter keeps the empty list set by reSet and the user sees the
			// no-result message.
			if (gsxwcx.resp_wNum == 0) {
				JY_GGT_GSXW_ListActivity.this.hideNetReqDialog();
				SysInfo.showMessage(JY_GGT_GSXW_ListActivity.this, Res
						.getString(R.string.err_noresult));
			} else {
				JYViewControl.jy_ggt_gsxwcx_data(gsxwcx, jyData, colors);
				JY_GGT_GSXW_ListActivity.this.setDatas(jyData, colors);
				JY_GGT_GSXW_ListActivity.this.hideNetReqDialog();
			}
		}

		@Override
		protected void onServerError(NetMsg netMsg) {
			// Each error callback closes the progress dialog first, then leaves the rest to the
			// base listener.
			JY_GGT_GSXW_ListActivity.this.hideNetReqDialog();
			super.onServerError(netMsg);
		}

		@Override
		protected void onParseError(NetMsg netMsg) {
			JY_GGT_GSXW_ListActivity.this.hideNetReqDialog();
			super.onParseError(netMsg);
		}

		@Override
		protected void onConnError(NetMsg netMsg) {
			JY_GGT_GSXW_ListActivity.this.hideNetReqDialog();
			super.onConnError(netMsg);
		}

		@Override
		protected void onNetError(NetMsg netMsg) {
			JY_GGT_GSXW_ListActivity.this.hideNetReqDialog();
			super.onNetError(netMsg);
		}

		@Override
		protected void onSentTimeout(NetMsg netMsg) {
			JY_GGT_GSXW_ListActivity.this.hideNetReqDialog();
			super.onSentTimeout(netMsg);
		}
	}
}
