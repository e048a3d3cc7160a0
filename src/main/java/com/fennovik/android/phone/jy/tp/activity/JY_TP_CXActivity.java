/*
 * Shows a query screen for vote results, filtered by a stockholder account chosen in a spinner and
 * by a start and end date. The two date buttons share one DatePickerDialog. The isStartBtn and
 * isEndBtn flags tell the date-set listener which end to update. updateStartDisplay and
 * updateEndDisplay keep the yyyyMMdd strings, their integer forms and the Date objects in step.
 * The search button checks the order and the gap of the dates before req() sends the request, and
 * Listener fills the list adapter or clears it. isFromRZRQ picks the RZRQ account lists and the
 * RZRQ last-trade-time update throughout.
 */
package com.fennovik.android.phone.jy.tp.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.RzrqQueryFieldsConfigs;
import com.fennovik.android.phone.jy.activity.JYQueryActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.viewadapter.JYSLVAutoTextAdapter;
import com.fennovik.android.phone.viewcontrol.JYViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.tp.JYWLTPJGCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.DateUtils;
import com.fennovik.commons.lang.StringUtils;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

public class JY_TP_CXActivity extends JYQueryActivity implements AbsListView.OnScrollListener {
	/**
	 * These flags record which button opened the date dialog; each click sets one and clears the
	 * other, and onDateSet clears the one it used, so at most one is true.
	 */
	private boolean isStartBtn = false;
	public boolean isEndBtn = false;
	private Button btnStartDate;
	private Button btnEndDate;
	/**
	 * This id is passed to showDialog(int) and matched in onCreateDialog.
	 */
	static final int DATE_DIALOG_ID = 0;
	DatePickerDialog datePickerDlg;
	/**
	 * sDate and eDate are the yyyyMMdd strings sent in the request; int_sdate and int_edate are
	 * their integer forms, so 2012-3-5 becomes "20120305" and then 20120305, and numeric order
	 * matches date order.
	 */
	private String sDate;
	private String eDate;
	private int int_sdate;
	private int int_edate;
	private Button btn_search;
	private JYSLVAutoTextAdapter mAdapter;
	private Date beginDate;
	private Date endDate;
	private Spinner snr_accounttype;
	/**
	 * These hold the last date shown or picked, with a 1-based month, which is turned back into a
	 * 0-based month for the picker.
	 */
	private int mYear = 2012;
	private int mMonth = 2;
	private int mDay = 14;
	private String jysdm;// 交易所代码

	/**
	 * Starts with zero-row arrays of 16 columns, so the adapter begins empty.
	 */
	public JY_TP_CXActivity() {
		super();
		modeID = KActivityMgr.JY_WLTP_TPCX;
		super.setBottomNavBarVisible(false);
		dataLen = 16;
		showDataLen = 16;
		jyData = null;
		jyData = new String[0][dataLen];
		colors = new int[0][showDataLen];
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tb_title.setText("投票查询");
		btn_title_right.setVisibility(View.GONE);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.jy_tp_tpcx;
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		// isFromRZRQ must be read before initView, because initView picks the spinner's list by
		// it.
		isFromRZRQ = ViewParams.bundle.getBoolean("FROM_RZRQ_TO_WLTP", false);
		initView();
	}

	/* 用于记录是否从融资融券跳转过来进行网络投票 */
	private boolean isFromRZRQ;

	public void initView() {
		ButtonClickListener listener = new ButtonClickListener();
		slv_jy = (ScrollListView) this.findViewById(R.id.slv_jy_tp_tpcx);
		btnStartDate = (Button) this.findViewById(R.id.jy_tp_btn_start_date);
		btnEndDate = (Button) this.findViewById(R.id.jy_tp_btn_end_date);
		btn_search = (Button) this.findViewById(R.id.jy_tpcx_btn_search);
		btnStartDate.setOnClickListener(listener);
		btnEndDate.setOnClickListener(listener);
		/**
		 * 查询点事件
		 */
		btn_search.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (isFromRZRQ) {
					Configs.updateRZRQLastTradeTime();
				} else {
					Configs.updateLastTradeTime();
				}

				// day stays 0 if parsing fails. Example: 20120101 to 20120301 gives 60 days (2012
				// is a leap year), which passes the "60天" limit; integer division drops any part
				// day.
				long day = 0;
				// 查询日期 处理
				SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
				try {
					beginDate = sdf.parse(int_sdate + "");
					endDate = sdf.parse(int_edate + "");
					day = (endDate.getTime() - beginDate.getTime())
							/ (1000 * 3600 * 24);
				} catch (Exception e1) {
				}
				// Compares the integer forms, so 20120305 > 20120228 shows the error and no
				// request is made.
				if (int_sdate > int_edate) {
					showDialog("温馨提示", "开始日期不能大于结束日期！", "确定", null, null,
							null);
				} else {
					String jy_maximum_interval_of_time = RzrqQueryFieldsConfigs
							.get_jy_mtie();
					// "60天" allows a gap of exactly 60 days and "30天" one of exactly 30. Any other
					// setting applies no limit.
					if (jy_maximum_interval_of_time.equals("60天")) {
						if (day > 60) {
							showDialog("温馨提示", "起始时间与结束时间最大间隔为"
									+ jy_maximum_interval_of_time, "确定", null,
									null, null);
							return;
						}
					} else if (jy_maximum_interval_of_time.equals("30天")) {
						if (day > 30) {
							showDialog("温馨提示", "起始时间与结束时间最大间隔为"
									+ jy_maximum_interval_of_time, "确定", null,
									null, null);
							return;
						}
					}
					// Runs only when both checks pass; the returns above skip it.
					req();
				}
			}
		});

		/* Spinner控件数据源及默认选中处理以及Adapter绑定 */
		snr_accounttype = (Spinner) findViewById(R.id.snr_account_type);
		// A null list becomes an empty array. With no items the spinner's selected position is -1,
		// and req() then returns without sending.
		if (snr_accounttype != null) {
			String[] stockholderList = TradeUserMgr.getStockHolderList();
			if (isFromRZRQ) {
				stockholderList = TradeUserMgr.getRZRQStockHolderList();
			}
			if (stockholderList == null) {
				stockholderList = new String[] {};
			}

			// 绑定adapter
			ArrayAdapter<String> adp_tradetype = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, stockholderList);
			adp_tradetype
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			snr_accounttype.setAdapter(adp_tradetype);

			snr_accounttype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parent, View view,
						int position, long id) {
					// Refreshes the last-trade time and restyles the selected item's text to black
					// at size 15.
					Configs.updateLastTradeTime();
					TextView mTV = ((TextView) view);
					mTV.setTextColor(Color.BLACK);
					mTV.setTextSize(15.0f);
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
				}
			});
		}

		initDate();
		setVoteCul();

	}

	private void setVoteCul() {
		// Builds the adapter with the column titles from JYViewControl and a row-click listener,
		// then sets it to a zero-row table.
		mAdapter = new JYSLVAutoTextAdapter(this,
				JYViewControl.jytpcxDataTitle(), jyData, colors, showDataLen,
				new mOnItemClickListener(), null, this);
		slv_jy.setAdapter(mAdapter);
		mAdapter.setDatas(new String[0][dataLen], colors);
	}

	/**
	 * endDate comes from eDate, or from now if eDate is empty. beginDate comes from sDate, or from
	 * the same calendar as endDate, so the first display shows the same start and end date.
	 * Because the display updates rewrite sDate and eDate, later calls from onResume keep the
	 * dates already picked.
	 */
	private void initDate() {
		final Calendar c = Calendar.getInstance();
		if (StringUtils.isEmpty(eDate)) {
			endDate = c.getTime();
		} else {
			endDate = DateUtils.parse_YYYYMMDD(eDate);
			c.setTime(endDate);
		}
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH) + 1;
		mDay = c.get(Calendar.DAY_OF_MONTH);

		// The end date is shown first because the branch below may move c to the start date.
		updateEndDisplay(mYear, mMonth, mDay);

		if (StringUtils.isEmpty(sDate)) {
			beginDate = c.getTime();
		} else {
			beginDate = DateUtils.parse_YYYYMMDD(sDate);
			c.setTime(beginDate);
			mYear = c.get(Calendar.YEAR);
			mMonth = c.get(Calendar.MONTH) + 1;
			mDay = c.get(Calendar.DAY_OF_MONTH);
		}
		updateStartDisplay(mYear, mMonth, mDay);
	}

	/**
	 * 按钮事件监听类
	 */
	class ButtonClickListener implements android.view.View.OnClickListener {

		@Override
		public void onClick(View v) {

			// Loads the clicked button's date into the mYear fields and pushes it into the
			// existing dialog with a 0-based month. showDialog builds the dialog on the first call
			// only, through onCreateDialog, so later openings rely on updateDatePickerDate.
			Configs.updateLastTradeTime();
			int id = v.getId();
			final Calendar c = Calendar.getInstance();
			switch (id) {
			case R.id.jy_tp_btn_start_date:
				isStartBtn = true;
				isEndBtn = false;
				c.setTime(beginDate);
				break;
			case R.id.jy_tp_btn_end_date:
				c.setTime(endDate);
				isEndBtn = true;
				isStartBtn = false;
				break;
			default:
				return;
			}
			mYear = c.get(Calendar.YEAR);
			mMonth = c.get(Calendar.MONTH) + 1;
			mDay = c.get(Calendar.DAY_OF_MONTH);
			updateDatePickerDate(mYear, mMonth - 1, mDay);
			showDialog(DATE_DIALOG_ID);
		}

	}

	/**
	 * 覆盖父类OnResume函数。初始化查询日期，查询数据
	 */
	@Override
	protected void onResume() {
		// Runs every time the screen resumes, including the first time it shows: it resets the
		// title, reloads the dates and requests again.
		super.onResume();
		onInitTitle();
		initDate();
		req();
	}

	/**
	 * 请求查询网络数据
	 */
	private void req() {
		// With nothing selected, no progress dialog appears and no request is sent.
		if (snr_accounttype.getSelectedItemPosition() < 0) {
			return;
		}
		// The progress dialog shown here is hidden in Listener.onSuccess.
		showNetReqDialog(JY_TP_CXActivity.this);
		if (isFromRZRQ) {
			// The spinner position indexes the exchange-code and stockholder-code arrays, so those
			// arrays must line up with the list chosen for the spinner in initView.
			jysdm = TradeUserMgr.getRZRQStockExchangeCode()[snr_accounttype
					.getSelectedItemPosition()];
			// sDate and eDate go out in yyyyMMdd form, as last written by the update methods. The
			// reply comes back through Listener under the tag "jy_wltp_jgcx".
			JYReq.reqWLTPJGCX(TradeUserMgr.getTradeAccount(2),
					TradeUserMgr.getTradePwd(2), TradeUserMgr.getRZRQDeptCode(),
					jysdm, "", sDate, eDate,
					TradeUserMgr.getRZRQStockHolderCodeList()[snr_accounttype
							.getSelectedItemPosition()], "", new Listener(
							JY_TP_CXActivity.this), "jy_wltp_jgcx", 0);
		} else {
			jysdm = TradeUserMgr.getStockExchangeCode()[snr_accounttype
					.getSelectedItemPosition()];
			JYReq.reqWLTPJGCX(TradeUserMgr.getTradeAccount(1),
					TradeUserMgr.getTradePwd(1), TradeUserMgr.getDeptCode(),
					jysdm, "", sDate, eDate,
					TradeUserMgr.getStockHolderCodeList()[snr_accounttype
							.getSelectedItemPosition()], "", new Listener(
							JY_TP_CXActivity.this), "jy_wltp_jgcx", 0);
		}

	}
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		// The picker gives a 0-based month, which is stored as 1-based. If neither flag is set,
		// the fields change but neither button is updated.
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			Configs.updateLastTradeTime();
			mYear = year;
			mMonth = monthOfYear + 1;
			mDay = dayOfMonth;
			if (isStartBtn) {
				updateStartDisplay(mYear, mMonth, mDay);
				isStartBtn = false;
			} else if (isEndBtn) {
				updateEndDisplay(mYear, mMonth, mDay);
				isEndBtn = false;
			}
		}
	};

	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case DATE_DIALOG_ID:
			// Built once from the current mYear fields; later openings get their date through
			// updateDatePickerDate.
			datePickerDlg = new DatePickerDialog(this, mDateSetListener, mYear,
					mMonth - 1, mDay);
			return datePickerDlg;
		}
		return null;
	}

	private void updateDatePickerDate(int year, int month, int d) {
		// Does nothing until the dialog exists; the first opening gets its date from
		// onCreateDialog.
		if (datePickerDlg != null) {
			datePickerDlg.updateDate(year, month, d);
		}
	}

	/**
	 * Pads a number to two digits: 5 gives "05" and 12 gives "12". Distinct from the no-argument
	 * initDate overload.
	 */
	public String initDate(int m) {
		if (m < 10) {
			return "0" + m;
		}
		return m + "";
	}

	private void updateStartDisplay(int y, int m, int d) {
		// The button shows an unpadded date such as "2012-3-5", while sDate gets the padded
		// "20120305".
		btnStartDate.setText(new StringBuilder().append(y).append("-")
				.append(m).append("-").append(d).append(""));
		String syear = y + "";
		String smonth = this.initDate(m);
		String sday = this.initDate(d);
		sDate = syear + smonth + sday;
		int_sdate = Integer.valueOf(sDate);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		try {
			// If parsing fails, beginDate keeps its previous value.
			beginDate = sdf.parse(sDate);
		} catch (Exception ex) {
		}
		// Shares the start date through the static ViewParams.bundle under this key.
		ViewParams.bundle.putString("JY_GGT_TZXX_START_DATE", sDate);
	}

	private void updateEndDisplay(int y, int m, int d) {
		// Mirrors updateStartDisplay for the end date, eDate, int_edate, endDate and its bundle
		// key.
		btnEndDate.setText(new StringBuilder().append(y).append("-").append(m)
				.append("-").append(d).append(""));
		String syear = y + "";
		String smonth = this.initDate(m);
		String sday = this.initDate(d);
		eDate = syear + smonth + sday;
		int_edate = Integer.valueOf(eDate);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		try {
			endDate = sdf.parse(eDate);
		} catch (Exception ex) {
		}
		ViewParams.bundle.putString("JY_GGT_TZXX_END_DATE", eDate);
	}

	@Override
	public void showDialog(String sTitle, String sMsg, String sLeftBtn,
			String sRightBtn, DialogInterface.OnClickListener lisLeft,
			DialogInterface.OnClickListener lisRight) {
		// A button is added only when its label is non-empty, and a null listener gets a plain
		// dismiss. The search checks pass only a left label, so they show a single OK button.
		AlertDialog.Builder b = new AlertDialog.Builder(JY_TP_CXActivity.this);

		b.setTitle(sTitle);
		b.setMessage(sMsg);

		if (!StringUtils.isEmpty(sLeftBtn)) {
			if (lisLeft == null) {
				b.setPositiveButton(sLeftBtn, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
			} else {
				b.setPositiveButton(sLeftBtn, lisLeft);
			}
		}

		if (!StringUtils.isEmpty(sRightBtn)) {
			if (lisRight == null) {
				b.setNegativeButton(sRightBtn, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
			} else {
				b.setNegativeButton(sRightBtn, lisRight);
			}
		}

		b.show();
	}

	/**
	 * 分割字符串
	 * 
	 * @param original
	 *            要分割的原字符串
	 * @param separator
	 *            分割标志符
	 * @return 分割后的字符串数组，如果原字符串为空，返回空数组
	 */
	public static String[] splitString(String original, String separator) {
		// 保存分割后的字符串的Vector
		Vector<String> elements = new Vector<String>();
		// 分割符位置索引
		int startIndex = original.indexOf(separator);
		// 记录被分割的字符串的起始位置
		int index = 0;
		// 连续循环，保存分隔后的字符串
		while (startIndex <= original.length() - 1 && startIndex != -1) {
			// 将分割后的字符串保存到Vector中
			String temp = original.substring(index, startIndex);
			// Keeps empty pieces between two separators next to each other.
			elements.addElement(temp);
			// 跳过分隔符位置，记录开始分割的字符串的起始位置
			index = startIndex + separator.length();
			// 查找下一个分割符的位置
			startIndex = original.indexOf(separator, index);

		}
		// 将分割后的字符串添加到Vector中
		if (index < original.length()) {
			// Adds the tail only when it is non-empty, so a trailing separator gives no empty last
			// element: "a,,b," with "," gives ["a","","b"], while a leading separator still gives
			// a leading "".
			elements.addElement(original.substring(index));
		}
		// 将保存分割后的字符串的Vector转换成数组
		String[] result = new String[elements.size()];
		for (int i = 0; i < result.length; i++)
			result[i] = elements.elementAt(i);
		return result;
	}

	/**
	 * Row taps only refresh the last-trade time.
	 */
	private class mOnItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			Configs.updateLastTradeTime();
		}
	}

	/**
	 * 添加滚动事件
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Both scroll callbacks refresh the last-trade time that matches isFromRZRQ, as the search
		// button does.
		if (isFromRZRQ) {
			Configs.updateRZRQLastTradeTime();
		} else {
			Configs.updateLastTradeTime();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (isFromRZRQ) {
			Configs.updateRZRQLastTradeTime();
		} else {
			Configs.updateLastTradeTime();
		}
	}


	@Override
	public void reSet() {
		// Drops the data and gives the adapter a zero-row table with null colors, then invalidates
		// the list.
		super.reSet();
		jyData=null;
		colors=null;
		if (mAdapter!=null) {
			mAdapter.setDatas(new String[0][dataLen], colors);
			mAdapter.notifyDataSetInvalidated();
		}
	}
	/**
	 * 投票查询结果回调
	 */
	private class Listener extends UINetReceiveListener {

		public Listener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			super.onSuccess(msg, ptl);
			// 转菊花
			JY_TP_CXActivity.this.hideNetReqDialog();
			// resp_wNum is the number of result rows, for example 3 gives 3×16 arrays.
			JYWLTPJGCXProtocol jg = (JYWLTPJGCXProtocol) ptl;

			// An empty result shows the no-result message and clears the table through reSet.
			if (jg.resp_wNum<=0) {
				SysInfo.showMessage(JY_TP_CXActivity.this,
						Res.getString(R.string.err_noresult));
				reSet();
			}else {
				jyData = new String[jg.resp_wNum][showDataLen];
				colors = new int[jg.resp_wNum][showDataLen];
				// JYViewControl fills the sized arrays in place before they go to the adapter.
				JYViewControl.jy_wltp_jgcx_data(jg, jyData, colors);
				mAdapter.setDatas(jyData, colors);
				mAdapter.notifyDataSetChanged();
			}
		}
	}
}
