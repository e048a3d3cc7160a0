/*
 * Runs the margin-account fund-flow query screen: the user picks a start and end date, the search
 * button checks the range and sends a request, and the rows that come back fill a scrolling list.
 * The String field flag tracks which view is showing and decides what both title buttons do:
 * "first" and "reSearch" show the date form, while "click" and "notfirst" show the result list.
 * Picked dates are kept as yyyyMMdd ints for ordering, yyyyMMdd strings for the request and
 * yyyy-MM-dd strings for the interval check and the button labels. Most user actions first refresh
 * the margin last-trade time through Configs.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.RzrqQueryFieldsConfigs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.viewadapter.RZRQSLVAdapter;
import com.fennovik.android.phone.viewcontrol.RZRQViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYZJLSCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.DateUtils;
import com.fennovik.commons.log.Logger;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

import java.util.Calendar;
import java.util.Vector;

/**
 * 资金流水
 */

public class JY_RZRQ_ZJLSActivity extends RZRQQueryActivity implements AbsListView.OnScrollListener {

	/**
	 * 回调，业务处理
	 */
	private class Listener extends UINetReceiveListener {
		/**
		 * Receives the reply to req(); each failure callback hides the progress dialog before
		 * handing off to the base handling, so the spinner never outlives the request.
		 */
		public Listener(Activity activity) {
			super(activity);
		}

		/* (non-Javadoc)
		 * 发送超时
		 */
		@Override
		protected void onSentTimeout(NetMsg netMsg) {
			hideNetReqDialog();
			super.onSentTimeout(netMsg);
		}

		/* (non-Javadoc)
		 * 网络错误
		 */
		@Override
		protected void onNetError(NetMsg netMsg) {
			hideNetReqDialog();
			super.onNetError(netMsg);
		}

		/* (non-Javadoc)
		 * 服务器连接错误处理
		 */
		@Override
		protected void onConnError(NetMsg netMsg) {
			hideNetReqDialog();
			super.onConnError(netMsg);
		}

		@Override
		protected void onParseError(NetMsg netMsg) {
			hideNetReqDialog();
			super.onParseError(netMsg);
		}

		/* (non-Javadoc)
		 * 服务器返回错误
		 */
		@Override
		protected void onServerError(NetMsg netMsg) {
			hideNetReqDialog();
			super.onServerError(netMsg);
		}

		/* (non-Javadoc)
		 * 请求成功
		 */
		@Override
		protected void onSuccess(NetMsg netMsg, AProtocol aProtocol) {
			// A zero count only shows a no-result message and leaves the list as it was; otherwise
			// one row per record (resp_wNum) is built, dataLen cells wide, and RZRQViewControl
			// fills text and colours before the adapter gets them.
			zjls = (JYZJLSCXProtocol) aProtocol;
			Logger.getLogger().i("--ZJLS--", "zjls:" + zjls.resp_wNum);
			int count=zjls.getCount();
			if (count == 0) {
				hideNetReqDialog();
				SysInfo.showMessage(JY_RZRQ_ZJLSActivity.this,Res.getString(R.string.err_noresult));
			} else {
				jyData = new String[zjls.resp_wNum][dataLen];
				colors = new int[zjls.resp_wNum][dataLen];
				RZRQViewControl.jy_zjls_data(zjls, jyData, colors);
				setDatas(jyData, colors);
				hideNetReqDialog();
			}
		}
	}

	/**
	 * 
	 * @ClassName: ButtonClickListener
	 * @Description:时间点击事件调用
	 */
	class ButtonClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// Stores which button opened the picker so that onDateSet knows which date to update,
			// and moves the picker to that date; Calendar.MONTH is zero-based, as DatePickerDialog
			// expects.
			NBSEventTraceEngine.onClickEventEnter(v, this);
			Configs.updateRZRQLastTradeTime();
			int vid = v.getId();
			Calendar c = Calendar.getInstance();
			if (vid == R.id.zjls_btn_start_date) {
				isStartBtn = true;
				// sdate is zero until a start date is set, so the picker then falls back to today.
				if (sdate > 0) {
					c.setTime(DateUtils.parse_YYYYMMDD(sdate + ""));
				}
			} else if (vid == R.id.zjls_btn_end_date) {
				isEndBtn = true;
				isStartBtn = false;
				c.setTime(DateUtils.parse_YYYYMMDD(edate + ""));
			}
			// On the first click the picker does not exist yet and this does nothing; showDialog
			// then calls onCreateDialog only that first time for this id, so later clicks rely on
			// this update.
			updateDatePickerDate(c.get(Calendar.YEAR),
					c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
			showDialog(DATE_DIALOG_ID);
			NBSEventTraceEngine.onClickEventExit();
		}
	}

	/**
	 * 
	 * @ClassName: SearchListener
	 * @Description: 查询按钮监听
	 */
	class SearchListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// Checks the range, then switches to the list. sdate and edate are yyyyMMdd numbers,
			// so numeric order is date order, e.g. 20240105 > 20231231.
			NBSEventTraceEngine.onClickEventEnter(v, this);
			Configs.updateRZRQLastTradeTime();
			if (sdate > edate) {
				showDialog("温馨提示", "开始日期不能大于结束日期！", "确定", null, null, null);
				NBSEventTraceEngine.onClickEventExit();
			} else {
				// Only the configured values "60天" and "30天" set a limit; any other value sends
				// the query with no interval check.
				String jy_maximum_interval_of_time = RzrqQueryFieldsConfigs
						.get_jy_mtie();
				if (jy_maximum_interval_of_time.equals("60天")) {
					int days = getDaysByTwoDates(appendStartDdate,
							appendEndDdate);
					if (days > 60) {
						showDialog("温馨提示", "起始时间与结束时间最大间隔为"
								+ jy_maximum_interval_of_time, "确定", null, null,
								null);
						NBSEventTraceEngine.onClickEventExit();
						return;
					}
				} else if (jy_maximum_interval_of_time.equals("30天")) {
					int days = getDaysByTwoDates(appendStartDdate,
							appendEndDdate);
					if (days > 30) {
						showDialog("温馨提示", "起始时间与结束时间最大间隔为"
								+ jy_maximum_interval_of_time, "确定", null, null,
								null);
						NBSEventTraceEngine.onClickEventExit();
						return;
					}
				}
				// flag must become "click" before onInitTitle so the right title button is
				// relabelled as re-search.
				flag = "click";
				onInitTitle();
				rlayout = (RelativeLayout) findViewById(R.id.zjls_list);
				layout_2 = (LinearLayout) findViewById(R.id.zjls_layout);
				req();
				layout_2.setVisibility(View.GONE);
				rlayout.setVisibility(View.VISIBLE);
				NBSEventTraceEngine.onClickEventExit();
			}
		}
	}

	/**
	 * 
	 * @ClassName: UserStockOnItemClickListener
	 */
	private class UserStockOnItemClickListener implements
			AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			NBSEventTraceEngine.onItemClickEnter(view, position, this);
			Configs.updateRZRQLastTradeTime();
			NBSEventTraceEngine.onItemClickExit(view, position);
		}
	}

	static final int DATE_DIALOG_ID = 0;
	/**
	 * Days per month for a common year; Days_of_month_2 below is the leap-year table, indexed by
	 * month minus one.
	 */
	private static short[] Days_of_month_1 = { 31, 28, 31, 30, 31, 30, 31, 31,
			30, 31, 30, 31 };
	private static short[] Days_of_month_2 = { 31, 29, 31, 30, 31, 30, 31, 31,
			30, 31, 30, 31 };

	private LinearLayout layout_2;
	private RelativeLayout rlayout;
	private Button startDate;
	private Button endDate;
	private Button btn_search;
	JYZJLSCXProtocol zjls;
	private int sdate;
	private String startD;
	private int edate;
	private String endD;
	private String appendStartDdate;
	private String appendEndDdate;
	private boolean isStartBtn = false;
	private boolean isEndBtn = false;
	String flag = "first";

	public JY_RZRQ_ZJLSActivity() {
		super();
		// Each row holds dataLen cells, of which showDataLen are shown in the list.
		dataLen = 15;
		showDataLen = 14;
		jyData = new String[0][dataLen];
		colors = new int[0][showDataLen];
		modeID = KActivityMgr.JY_RZRQ_ZHCX_ZJLS;
	}

	/**
	 * 日期控件
	 */
	DatePickerDialog datePickerDlg;
	// 设置日期 产生一个DatePickerDialog对话框
	// DatePickerDialog中的事件监听器
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		// monthOfYear is zero-based, so one is added to keep mMonth one-based like the rest of the
		// class. The start flag is tested first, so if both flags are set the start date wins; the
		// flag used is then cleared.
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			Configs.updateRZRQLastTradeTime();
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
	/**
	 * initDate overwrites these with today before any dialog is built.
	 */
	private int mYear = 2012;
	private int mMonth = 02;
	private int mDay = 13;

	/**
	 * 初始化title
	 */
	protected void onInitTitle() {
		super.onInitTitle();
		// 标题
		tb_title.setText("资金流水");
		// 左按钮
		btn_title_left.setText(R.string.btn_fh);
		// Only the "first" branch checks btn_title_right for null; "notfirst" leaves the right
		// button as it is.
		if (flag.equals("first") && btn_title_right != null) {
			btn_title_right.setVisibility(View.VISIBLE);
			btn_title_right.setText(R.string.btn_trade_exit);
		} else if (flag.equals("click")) {
			btn_title_right.setVisibility(View.VISIBLE);
			btn_title_right.setText(R.string.btn_trade_research);
		} else if (flag.equals("reSearch")) {
			btn_title_right.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * 资金流水
	 */
	protected int getLayoutId() {
		return R.layout.jyzjls;
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		ButtonClickListener listener = new ButtonClickListener();
		SearchListener sListener = new SearchListener();
		startDate = (Button) findViewById(R.id.zjls_btn_start_date); // 开始日期
		startDate.setOnClickListener(listener);
		endDate = (Button) findViewById(R.id.zjls_btn_end_date);
		endDate.setOnClickListener(listener);
		btn_search = (Button) findViewById(R.id.zjls_btn_search);
		btn_search.setOnClickListener(sListener);

		// The adapter is given the same jyData and colors arrays as the list, and this activity as
		// scroll listener, so scrolling counts as activity too.
		slv_jy = (ScrollListView) findViewById(R.id.slv_jyzjls);
		jySLVAdapter = new RZRQSLVAdapter(JY_RZRQ_ZJLSActivity.this,
				RZRQViewControl.jy_zjls_titles(), jyData, colors, showDataLen,
				new UserStockOnItemClickListener(), null, this);
		slv_jy.setAdapter(jySLVAdapter);
		initDate();

	}

	/**
	 * 初始化时间
	 */
	private void initDate() {
		// 获取当前时间
		Calendar c = Calendar.getInstance();
		// The end date is set first and the start date last, so mYear, mMonth and mDay end up
		// holding the start date; both are today.
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH) + 1;
		mDay = c.get(Calendar.DAY_OF_MONTH);
		updateEndDisplay(mYear, mMonth, mDay);

		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH) + 1;
		mDay = c.get(Calendar.DAY_OF_MONTH);
		updateStartDisplay(mYear, mMonth, mDay);
	}

	/**
	 * Parameters shadow the fields; the month here must be zero-based.
	 */
	private void updateDatePickerDate(int mYear, int mMonth, int mDay) {
		if(datePickerDlg!= null){
			datePickerDlg.updateDate(mYear, mMonth, mDay);
		}
	}

	@Override
	protected void onResume() {
		Logger.getLogger().i("", "----------onResume-----");
		SysInfo.closePopupWindow();
		// Every resume goes back to the date form with both dates reset to today, dropping any
		// shown results and earlier picks.
		rlayout = (RelativeLayout) findViewById(R.id.zjls_list);
		layout_2 = (LinearLayout) findViewById(R.id.zjls_layout);
		layout_2.setVisibility(View.VISIBLE);
		rlayout.setVisibility(View.GONE);
		flag = "first";
		super.onResume();
		modeID = KActivityMgr.JY_RZRQ_ZHCX_ZJLS;
		initDate();
	}

	@Override
	protected void onPause() {
		Logger.getLogger().i("", "----------onPause-----");
		SysInfo.closePopupWindow();
		super.onPause();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dlg = null;
		switch (id) {
		case DATE_DIALOG_ID:
			// Built once from the one-based fields, hence mMonth-1; later date changes reach it
			// through updateDatePickerDate.
			datePickerDlg = new DatePickerDialog(this, mDateSetListener, 
					mYear, mMonth-1, mDay);
			dlg = datePickerDlg;
			break;
		}
		return dlg;
	}

	/**
	 * Pads to two digits for the date strings: 3 gives "03", 12 gives "12".
	 */
	public String initDate(int mDay) {
		if (mDay < 10) {
			return "0" + mDay;
		} else {
			return mDay + "";
		}
	}

	// 更新开始日期显示
	private void updateStartDisplay(int mYear, int mMonth, int mDay) {
		// For 2024, 3, 5 this gives startD "20240305", sdate 20240305 and the label "2024-03-05".
		startD = mYear + "" + initDate(mMonth) + initDate(mDay);
		sdate = Integer.valueOf(startD);
		appendStartDdate = String.valueOf(mYear) + String.valueOf("-")
				+ String.valueOf(initDate(mMonth)) + String.valueOf("-")
				+ String.valueOf(initDate(mDay));
		startDate.setText(appendStartDdate);

	}

	// 更新结束日期显示
	private void updateEndDisplay(int mYear, int mMonth, int mDay) {
		appendEndDdate = String.valueOf(mYear) + String.valueOf("-")
				+ String.valueOf(initDate(mMonth)) + String.valueOf("-")
				+ String.valueOf(initDate(mDay));
		endDate.setText(appendEndDdate);
		endD = mYear + "" + initDate(mMonth) + initDate(mDay);
		edate = Integer.valueOf(endD);
	}

	/**
	 * 请求
	 */
	private void req() {
		Logger.getLogger().i("---tiem---", "-----" + startD + "end:" + endD);
		showNetReqDialog(this);
		// Sends the yyyyMMdd strings startD and endD together with the margin account, password,
		// branch and customer number from TradeUserMgr; the reply goes to a new Listener.
		JYReq.reqZJLS("Z", TradeUserMgr.getTradeAccount(2),
				startD, endD,
				"0",
				TradeUserMgr.getTradePwd(2),
				TradeUserMgr.getRZRQDeptCode(), TradeUserMgr.getRZRQCusomerNo(),
				new Listener(this), "rzrq_zjls", "0");
	}

	// 计算两个日期(yyyy-MM-dd)之间包含首尾的天数
	private int getDaysByTwoDates(String appendSdate, String appendEdate) {
		// Takes yyyy-MM-dd strings; each part is parsed as a short, so a different format throws
		// NumberFormatException.
		final String rex = "-";
		String dates[] = splitString(appendSdate, rex);
		String datee[] = splitString(appendEdate, rex);
		short smarr[] = { Short.parseShort(dates[0]),
				Short.parseShort(dates[1]), Short.parseShort(dates[2]) };
		short emarr[] = { Short.parseShort(datee[0]),
				Short.parseShort(datee[1]), Short.parseShort(datee[2]) };
		int isame = 0;

		if (smarr[0] == emarr[0]) {
			if (smarr[1] == emarr[1]) {
				// Same month: 2024-03-05 to 2024-03-07 gives 7 - 5 + 1 = 3. An end before the
				// start gives zero or a negative number.
				isame = emarr[2] - smarr[2] + 1;
				return isame;
			} else {
				// Same year, different month: counts the rest of the start month, the whole months
				// between, and the end day. For 2024-01-30 to 2024-03-01: 31 - 30 + 1 + 1 + 29 =
				// 32.
				boolean isCurrentRun = isRunYear(emarr[0]);
				int days = 0;
				int counDy = 0;
				if (isCurrentRun) {
					days = Days_of_month_2[smarr[1] - 1];
				} else {
					days = Days_of_month_1[smarr[1] - 1];
				}
				for (int i = 0; i < emarr[1] - smarr[1] - 1; i++) {
					if (isCurrentRun) {
						counDy += Days_of_month_2[smarr[1] + i];
					} else {
						counDy += Days_of_month_1[smarr[1] + i];
					}
				}
				days = days - smarr[2] + 1 + emarr[2] + counDy;
				return days;
			}
		} else {
			int days2 = 0;
			int counDy = 0;
			boolean isCurrentRun;
			// Across years: adds every full year between the two, then the months after the start
			// month, then the months before the end month, then the rest of the start month plus
			// the end day. For 2023-12-31 to 2024-01-01 all loops are empty and 31 - 31 + 1 + 1 =
			// 2.
			for (int i = 0; i < emarr[0] - smarr[0] - 1; i++) {
				isCurrentRun = isRunYear(smarr[0] + i + 1);
				if (isCurrentRun) {
					counDy += 366;
				} else {
					counDy += 365;
				}
			}
			for (int i = 0; i < 12 - smarr[1]; i++) {
				isCurrentRun = isRunYear(smarr[0]);
				if (isCurrentRun) {
					days2 += Days_of_month_2[smarr[1] + i];
				} else {
					days2 += Days_of_month_1[smarr[1] + i];
				}
			}
			counDy += days2;
			for (int i = 0; i < emarr[1] - 1; i++) {
				isCurrentRun = isRunYear(emarr[0]);
				if (isCurrentRun) {
					counDy += Days_of_month_2[i];
				} else {
					counDy += Days_of_month_1[i];
				}

			}
			if (isRunYear(smarr[0])) {
				counDy += Days_of_month_2[smarr[1] - 1] - smarr[2]
						+ emarr[2] + 1;
			} else {
				counDy += Days_of_month_1[smarr[1] - 1] - smarr[2] + emarr[2]
						+ 1;
			}
			System.out.println(counDy);
			return counDy;
		}
	}

	private static boolean isRunYear(int year) {
		// Gregorian rule: 2000 and 2024 are leap years, 1900 is not.
		if ((year % 400 == 0) || (year % 4 == 0) && (year % 100 != 0))
			return true;
		else
			return false;
	}

	/**
	 * Splits on each occurrence of target; a trailing empty piece is dropped but a leading one
	 * stays, and an empty string gives an empty array. "2024-03-05" split on "-" gives {"2024",
	 * "03", "05"}.
	 */
	public static String[] splitString(String string, String target) {
		Vector<String> v = new Vector<String>();
		int pos = string.indexOf(target);
		int piv = 0;
		while (pos <= string.length() - 1 && pos != -1) {
			String s = string.substring(piv, pos);
			v.addElement(s);
			piv = pos + target.length();
			pos = string.indexOf(target, piv);
		}
		if (piv < string.length()) {
			v.addElement(string.substring(piv));
		}
		String temp[] = new String[v.size()];

		for (int i = 0; i < temp.length; i++) {
			temp[i] = v.elementAt(i);
		}
		return temp;
	}

	@Override
	protected void checkLoginStatus() {
	}
	
	@Override
	protected void onTitleLeftButtonClick(View v) {
		Configs.updateRZRQLastTradeTime();
		// From the re-search form, back returns to the results instead of leaving. onInitTitle
		// runs while flag is still "reSearch", so it shows the right button again that
		// onTitleRightButtonClick hid.
		if (flag.equals("reSearch")) {
			layout_2.setVisibility(View.GONE);
			rlayout.setVisibility(View.VISIBLE);
			onInitTitle();
			flag = "notfirst";
			SysInfo.closePopupWindow();
		} else if (flag.equals("click") || flag.equals("notfirst")
				|| flag.equals("first")) {
			SysInfo.closePopupWindow();
			goBack();
		}
	}
	
	@Override
	protected void onTitleRightButtonClick(View v) {
		// On the first form the right button asks to confirm, then logs out of margin trading and
		// moves this tab to the home navigation.
		if (flag.equals("first")) {
			Configs.updateLastTradeTime();
			DialogMgr.showDialog(this, "交易提示", "确定要退出信用交易吗？", "确定", "取消", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					TradeUserMgr.rzrq_logout();
					KActivityMgr.instance().goTo(currentSubTabView, KActivityMgr.HOME_NAVIGATION, null, -1, true);
				}
			}, null);
		} else {
			// From the results it reopens the date form, hides the right button and clears the
			// list; flag "reSearch" then sends the back button to the results.
			Configs.updateRZRQLastTradeTime();
			layout_2.setVisibility(View.VISIBLE);
			rlayout.setVisibility(View.GONE);
			flag = "reSearch";
			v.setVisibility(View.GONE);
			SysInfo.closePopupWindow();
			setDatas(null, null);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Each scroll event refreshes the margin last-trade time, so reading the list counts as
		// activity.
		Configs.updateRZRQLastTradeTime();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		Configs.updateRZRQLastTradeTime();
	}
}
