/*
 * Shows vote declaration query results in a scrolling table. On every resume, the table is cleared
 * and a query tagged "HGT_TPCX" is sent with the trade account details and the stockholder code
 * for "6". When the kconfigs_isNeedDate flag is set, the query also carries today's date as both
 * start and end. A successful reply sizes jyData and colors to the returned record count, fills
 * them through JYViewControl, and hands them to the list. An empty reply shows a no-result message
 * instead. Tapping a row only updates the last trade time.
 */
package com.fennovik.android.phone.jy.ggt.activity;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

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
 * 投票申报查询
 */
public class JY_GGT_TPCXActivity extends JYQueryActivity {
	
	/**
	 * Latest successful reply, replaced on each response.
	 */
	JYHGTZQDJYWXXProtocol tpcx;
	
	/**
	 * Columns per row of jyData; showDataLen sizes each colors row and is passed to the adapter as
	 * the displayed column count.
	 */
	protected int			dataLen		 = 14;
	protected int			showDataLen	 = 14;// 标题固定数据长度
	/**
	 * Both arrays start with zero rows, so the adapter built in onInitContentView has an empty but
	 * valid table.
	 */
	protected String[][]	jyData		 = new String[0][dataLen];
 
	protected int[][]		colors		 = new int[0][showDataLen];
	public JY_GGT_TPCXActivity() {
		super();
		modeID = KActivityMgr.JY_GGT_TPCX;
	}
	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		titleName = "投票申报查询";
		tb_title.setText(titleName + " ▼");
		if(Res.getString(R.string.has_three).equals("0")){
			this.tb_title.setText(titleName);
		}
		setJyMoreItems();
		if (btn_title_right != null) {
			btn_title_right.setVisibility(View.GONE);
		}
		setTitleView(titleView);
	}
	@Override
	protected int getLayoutId() {
		return R.layout.jy_ggt_slv;
	}
	
	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		slv_jy = (ScrollListView) findViewById(R.id.slv_jy_ggt_list);
 
		// The adapter is created once with the initial empty arrays; later rows reach it through
		// setDatas.
		jySLVAdapter = new JYSLVAdapter(this, JYViewControl.get_jy_ggt_tpcx_titles(), jyData, colors,
				showDataLen, new TPCXOnItemClickListener());
		jySLVAdapter.setFieldWidth(R.array.jy_ggt_tpcx_titles_width);
		slv_jy.setAdapter(jySLVAdapter);
	}
	@Override
	protected void onResume() {
		super.onResume();
		// reSet empties the list before the new request, and the fields are rebuilt afterwards
		// because reSet leaves them null.
		reSet();
		
		jyData = new String[0][dataLen];
		colors = new int[0][showDataLen];
		req();
	}
	/**
	 * 请求投票申报查询数据
	 */
	private void req() {
		showNetReqDialog(this);
		int cmdVersion = Res.getInteger(R.integer.jy_ggt_jyztxxcx_version);
		String mDate = "";
		Calendar calendar =Calendar.getInstance();
		String mYear =	(calendar.get(Calendar.YEAR))+"";
		// Calendar.MONTH is zero-based, hence the +1. For example, month index 2 becomes "03" and
		// day 5 becomes "05", so mDate is the four-digit year followed by "0305".
		String mMonth =	initDate(calendar.get(Calendar.MONTH)+1)+"";
		String mDay =	initDate(calendar.get(Calendar.DATE))+"";
		mDate = mYear+mMonth+mDay;
		// With the flag set, both start and end dates are today's mDate; otherwise both are empty
		// strings, and all other arguments stay the same.
		if (Res.getBoolean(R.bool.kconfigs_isNeedDate)) {
			JYReq.reqHGTZQDJYWXX(
				TradeUserMgr.getTradeAccount(1), 
				TradeUserMgr.getTradePwd(1),
				TradeUserMgr.getDeptCode(), 
				mDate,//开始日期
				mDate,//结束日期
				"",//委托编号
				"T",
				"",
				TradeUserMgr.getStockHolderCode("6"),
				"",
				"",
				new Listener(this), "HGT_TPCX", cmdVersion);
		}else {
			JYReq.reqHGTZQDJYWXX(
					TradeUserMgr.getTradeAccount(1), 
					TradeUserMgr.getTradePwd(1),
					TradeUserMgr.getDeptCode(), 
					"",//开始日期
					"",//结束日期
					"",//委托编号
					"T",
					"",
					TradeUserMgr.getStockHolderCode("6"),
					"",
					"",
					new Listener(this), "HGT_TPCX", cmdVersion);
		}
	}
	
	@Override
	public void reSet() {
		jyData = null;
		colors = null;
		if (jySLVAdapter != null) {
			// The adapter gets a fresh zero-row data array with null colors, and
			// notifyDataSetInvalidated redraws the empty list.
			jySLVAdapter.setDatas(new String[0][dataLen], colors);
			jySLVAdapter.notifyDataSetInvalidated();
		}
	}
	
	private class Listener extends UINetReceiveListener {
		
		public Listener(Activity activity) {
			super(activity);
		}
		
		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			// The cast is made without checking the tag, since this listener is created only in
			// req().
			tpcx = (JYHGTZQDJYWXXProtocol) ptl;
			// Rows are sized by resp_wNum; for example, 3 records give a 3×14 data table and a
			// 3×14 color table.
			jyData = new String[tpcx.resp_wNum][dataLen];
			colors = new int[tpcx.resp_wNum][showDataLen];
			 
			int len = tpcx.resp_wNum;// 返回的记录条数
			// With no records, the list stays as reSet left it and only the no-result message
			// appears.
			if (len == 0) {
				hideNetReqDialog();// 隐藏对话框
				SysInfo.showMessage(JY_GGT_TPCXActivity.this, Res.getString(R.string.err_noresult));
			} else {
				// 获得到数据后对界面进行处理
				JYViewControl.jy_ggt_tpcx_data(tpcx, jyData, colors);
				setDatas(jyData, colors);
				hideNetReqDialog();// 隐藏对话框
			}
		}
		
		/**
		 * Each failure callback hides the progress dialog before the base class handles the error.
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
	
	/**
	 * 列表项点击：只刷新最后交易时间
	 */
	private class TPCXOnItemClickListener implements AdapterView.OnItemClickListener { 
	 
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			Configs.updateLastTradeTime();
			 
		}
		
	}
	/**
	 * Pads numbers below 10 with one leading zero, so 7 gives "07" and 12 stays "12".
	 */
	public String initDate(int num) {
		return num < 10 ? ("0" + num) : (num + "");
	}
}
