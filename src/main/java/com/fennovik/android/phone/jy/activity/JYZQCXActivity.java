/*
 * Shows a screen for querying new-share allotment numbers over a date range. The user picks start
 * and end dates in a shared DatePickerDialog, and the search button checks the span and sends a
 * request through JYReq.reqPHCX. The Listener fills the row arrays from the response and hands
 * them to the scroll-list adapter. The string field flag switches between "first", "click",
 * "reSearch" and "notfirst"; it decides which of the two layouts (date form or result list) is
 * visible and what the title buttons do. The mYear/mMonth/mDay fields are shared scratch values
 * holding a 1-based month.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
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
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.android.phone.viewcontrol.JYViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYXGPHCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.DateUtils;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

/**
 * 
 * 功能说明: 
 * 交易中心-新股申购-新股配号查询
 */
public class JYZQCXActivity extends JYQueryActivity {

	/**
	 * Dates as yyyyMMdd integers, e.g. 2012-02-15 is 20120215; sdate stays 0 until
	 * updateStartDisplay runs.
	 */
	private int sdate, edate; // 接收控件的xx年xx月xx日

	private Button btn_search;

	private String startD;

	private String endD;

	private JYXGPHCXProtocol phcx;

	private RelativeLayout rlayout;

	private LinearLayout layout_2;

	private Button startDate;
	private Button endDate;

	private Date begin_Date;

	private Date end_Date;

	/**
	 * Records which date button opened the picker, so onDateSet knows which date to update; each
	 * is cleared after use.
	 */
	private boolean isStartBtn = false, isEndBtn = false;

	String flag = "first";

	private String appendStartDdate;

	private String appendEndDdate;

	/**
	 * Each row holds dataLen (15) values, of which showDataLen (13) are displayed. The arrays
	 * start with zero rows, so the list is empty until a response arrives.
	 */
	public JYZQCXActivity() {
		dataLen = 15;
		showDataLen = 13;
		jyData = new String[0][dataLen];
		colors = new int[0][showDataLen];
		modeID = KActivityMgr.TRADE_ZQCX;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.jyxgph;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tb_title.setText("新股配号");
		btn_title_left.setText(R.string.btn_fh);

		// The right button reads "exit" on the date form ("first", "reSearch") and "re-search" on
		// the result list ("click"); any other flag hides it.
		if (flag.equals("first") || (flag.equals("reSearch"))) {
			btn_title_right.setVisibility(View.VISIBLE);
			btn_title_right.setText(R.string.btn_trade_exit);
		} else if (flag.equals("click")) {
			btn_title_right.setVisibility(View.VISIBLE);
			btn_title_right.setText(R.string.btn_trade_research);
		} else {
			btn_title_right.setVisibility(View.GONE);
		}

	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();

		ButtonClickListener listener = new ButtonClickListener();
		SearchListener sListener = new SearchListener();

		// 设置开始日期选择Dialog
		startDate = (Button) findViewById(R.id.xgph_btn_start_date);
		startDate.setOnClickListener(listener);
		// 结束日期选择Dialog
		endDate = (Button) findViewById(R.id.xgph_btn_end_date);
		endDate.setOnClickListener(listener);
		// 搜索事件
		btn_search = (Button) findViewById(R.id.xgph_btn_search);
		btn_search.setOnClickListener(sListener);

		slv_jy = (ScrollListView) findViewById(R.id.slv_jyphcx);
		jySLVAdapter = new JYSLVAdapter(this, JYViewControl.get_jy_zqcx_titles(), jyData, colors, showDataLen, new UserStockOnItemClickListener());
		slv_jy.setAdapter(jySLVAdapter);

		// Must run after the date buttons are found, because the update*Display methods call
		// setText on them.
		initDate();
	}

	private void initDate() {
		Calendar c = Calendar.getInstance();
		// Both Date fields default to now, so a parse failure later keeps a usable value.
		begin_Date = end_Date = c.getTime();

		mYear = c.get(Calendar.YEAR); // 获取当前年份
		mMonth = c.get(Calendar.MONTH) + 1;// 获取当前月份
		mDay = c.get(Calendar.DAY_OF_MONTH);// 获取当前月份的日期号码

		// The end date is set first so that mYear, mMonth and mDay are left holding the start
		// date.
		updateEndDisplay(mYear, mMonth, mDay);

		mYear = c.get(Calendar.YEAR); // 获取当前年份
		mMonth = c.get(Calendar.MONTH) + 1;// 获取当前月份
		mDay = c.get(Calendar.DAY_OF_MONTH);// 获取当前月份的日期号码

		// When the setting is "1", start goes back 518400000 ms (6 × 86400000, i.e. six days),
		// giving seven calendar days including today; e.g. today 2012-02-15 gives a start of
		// 2012-02-09. With any other value the start date is today.
		String isSeven = Res.getString(R.string.jycx_isSeven);
		if (isSeven.equals("1")) {// 默认一週
			Date now = c.getTime();
			now.setTime((now.getTime() - 518400000L));
			c.setTime(now);

			mYear = c.get(Calendar.YEAR); // 获取当前年份
			mMonth = c.get(Calendar.MONTH) + 1;// 获取当前月份
			mDay = c.get(Calendar.DAY_OF_MONTH);// 获取当前月份的日期号码
		}

		updateStartDisplay(mYear, mMonth, mDay);
	}

	/**
	 * 更新DatePickerDialog的选择日期
	 * @param year
	 * @param month
	 * @param d
	 */
	private void updateDatePickerDate(int year, int month, int d) {
		// The dialog does not exist until the first showDialog call, so the first click relies on
		// onCreateDialog reading mYear/mMonth/mDay instead. updateDate expects a 0-based month,
		// which Calendar.MONTH already is.
		if (datePickerDlg != null) {
			System.out.println(String.format("updateDatePickerDate(int year:%s,int month:%s,int d:%s)", year, month, d));
			datePickerDlg.updateDate(year, month, d);
		}
	}

	@Override
	protected void onResume() {
		rlayout = (RelativeLayout) this.findViewById(R.id.xgph_list);
		layout_2 = (LinearLayout) this.findViewById(R.id.xgph_layout);

		// Every resume returns to the date form with flag "first" and today's default dates,
		// discarding earlier picks and results.
		layout_2.setVisibility(View.VISIBLE);
		rlayout.setVisibility(View.GONE);
		flag = "first";
		super.onResume();
		modeID = KActivityMgr.TRADE_XGPH;
		onInitTitle();
		initDate();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case DATE_DIALOG_ID:
			// Activity caches the dialog created here, so it is built only once; later openings
			// reposition it through updateDatePickerDate. The picker takes a 0-based month, hence
			// mMonth - 1.
			datePickerDlg = new DatePickerDialog(this, mDateSetListener, mYear, mMonth - 1, mDay);
			return datePickerDlg;
		}
		return null;
	}

	class ButtonClickListener implements Button.OnClickListener {
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			// 点击后显示DatePickerDialog.setText在设置时间的时候需要调整时间是否是10号前的
			int btnID = v.getId();

			Calendar c = Calendar.getInstance();
			if (btnID == R.id.xgph_btn_start_date) {
				isStartBtn = true;
				isEndBtn = false;
				// Before any start date is set, sdate is 0, and the picker opens on today.
				if (sdate > 0) {
					c.setTime(DateUtils.parse_YYYYMMDD(new StringBuilder(String.valueOf(sdate)).toString()));
				}
			} else if (btnID == R.id.xgph_btn_end_date) {
				isEndBtn = true;
				isStartBtn = false;
				c.setTime(DateUtils.parse_YYYYMMDD(new StringBuilder(String.valueOf(edate)).toString()));
			}

			// The order matters. The existing dialog is moved to the chosen date, and
			// mYear/mMonth/mDay are set for the case where showDialog has to create the dialog.
			updateDatePickerDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
			mYear = c.get(Calendar.YEAR);
			mMonth = c.get(Calendar.MONTH) + 1;
			mDay = c.get(Calendar.DAY_OF_MONTH);

			showDialog(DATE_DIALOG_ID);
			NBSEventTraceEngine.onClickEventExit();
		}
	}

	/**
	 * Pads a number to two digits for yyyyMMdd strings: 3 gives "03", 12 gives "12".
	 */
	public String initDate(int num) {
		return num < 10 ? "0" + num : new StringBuilder(String.valueOf(num)).toString();
	}

	DatePickerDialog datePickerDlg;

	/**
	 * Placeholders only; initDate overwrites them with today's date before any dialog is shown.
	 */
	private int mYear = 2012;
	private int mMonth = 2;
	private int mDay = 15;

	/** 日期选择后的监听事件 */
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			mYear = year;
			// DatePicker reports a 0-based month, converted here to the 1-based month the display
			// methods expect.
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

	/** 更新开始-日期控件的显示 */
	private void updateStartDisplay(int y, int m, int d) {
		// Keeps the start date in three forms. For (2012, 2, 15): startD "20120215" for the
		// request, sdate 20120215 for the picker, and "2012-02-15" on the button. If parsing
		// fails, begin_Date keeps its previous value.
		startD = (new StringBuilder().append(String.valueOf(y)).append(String.valueOf(initDate(m))).append(String.valueOf(initDate(d)))).toString();
		sdate = Integer.valueOf(startD); //开始日期

		appendStartDdate = (new StringBuilder().append(String.valueOf(y)).append(String.valueOf("-")).append(String.valueOf(initDate(m))).append(String.valueOf("-")).append(String.valueOf(initDate(d))))
				.toString();

		startDate.setText(appendStartDdate);
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
		try {
			begin_Date = df.parse(startD);
		} catch (Exception err) {
		}

		startDate.setText(appendStartDdate);
	}

	/**更新结束-日期控件的显示*/
	private void updateEndDisplay(int y, int m, int d) {
		appendEndDdate = (new StringBuilder().append(String.valueOf(y)).append(String.valueOf("-")).append(String.valueOf(initDate(m))).append(String.valueOf("-")).append(String.valueOf(initDate(d))))
				.toString();
		endDate.setText(appendEndDdate);
		endD = (new StringBuilder().append(String.valueOf(y)).append(String.valueOf(initDate(m))).append(String.valueOf(initDate(d)))).toString();
		edate = Integer.valueOf(endD); // 结束日期

		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		try {
			end_Date = sdf.parse(endD);
		} catch (Exception err) {
		}
	}

	/**
	 * Counts the days from d1 to d2 inclusive, both given as "yyyy-MM-dd". Same month: 2012-02-03
	 * to 2012-02-10 gives 10 - 3 + 1 = 8. Same year: 2012-01-30 to 2012-03-02 gives (31 - 30 + 1 +
	 * 2) + 29 for February = 33. A part with fewer than three fields or a non-numeric field
	 * throws.
	 */
	private int getDaysByTwoDates(String d1, String d2) {
		String[] da1s = splitString(d1, "-");
		String[] da2s = splitString(d2, "-");

		short[] da1 = new short[3];
		short[] da2 = new short[3];

		da1[0] = Short.parseShort(da1s[0]);
		da1[1] = Short.parseShort(da1s[1]);
		da1[2] = Short.parseShort(da1s[2]);

		da2[0] = Short.parseShort(da2s[0]);
		da2[1] = Short.parseShort(da2s[1]);
		da2[2] = Short.parseShort(da2s[2]);

		int days = 0;
		if (da1[0] == da2[0] && da1[1] == da2[1]) {// 同年同月
			return da2[2] - da1[2] + 1;
		}
		if (da1[0] == da2[0]) {// 同年不同月
			boolean isRunY = isRunYear(da2[0]);
			days = isRunY ? Days_of_month_2[da1[1] - 1] - da1[2] + 1 + da2[2] : Days_of_month_1[da1[1] - 1] - da1[2] + 1 + da2[2];

			int otherDays = 0;
			// 中间月
			for (int i = 0; i < da2[1] - da1[1] - 1; i++) {
				otherDays += isRunY ? Days_of_month_2[da1[1] + i] : Days_of_month_1[da1[1] + i];
			}
			return days + otherDays;
		}

		// Across years, the result adds the full years in between, the months after d1's month,
		// the months before d2's month, and the partial days in d1's and d2's months.
		int dayss = 0;
		// 中间年
		for (int i = 0; i < da2[0] - da1[0] - 1; i++) {
			dayss += isRunYear(da1[0] + i + 1) ? 366 : 365;
		}
		// da1剩余月
		for (int i = 0; i < 12 - da1[1]; i++) {
			dayss += isRunYear(da1[0]) ? Days_of_month_2[da1[1] + i - 1] : Days_of_month_1[da1[1] + i - 1];
		}
		// da2
		for (int i = 0; i < da2[1] - 1; i++) {
			dayss += isRunYear(da2[0]) ? Days_of_month_2[i] : Days_of_month_1[i];
		}
		int dd = isRunYear(da1[0]) ? Days_of_month_2[da1[1] - 1] - da1[2] + da2[2] + 1 : Days_of_month_1[da1[1] - 1] - da1[2] + da2[2] + 1;
		System.out.println(dd + dayss);
		return dd + dayss;
	}

	/**
	 * Gregorian leap-year rule: 2012 and 2000 are leap years, 1900 is not.
	 */
	private static boolean isRunYear(int y) {
		if (y % 400 == 0 || (y % 4 == 0 && (y % 100 != 0))) {
			return true;
		}
		return false;
	}

	/** 按分隔符拆分字符串 */
	public static String[] splitString(String original, String separator) {
		Vector<String> v = new Vector<String>();
		int index = 0;
		int startIndex = original.indexOf(separator);
		while (startIndex <= original.length() - 1 && startIndex != -1) {
			v.addElement(original.substring(index, startIndex));
			index = startIndex + separator.length();
			startIndex = original.indexOf(separator, index);
		}
		if (index < original.length()) {
			v.addElement(original.substring(index));
		}
		String[] str = new String[v.size()];
		for (int i = 0; i < str.length; i++) {
			str[i] = v.elementAt(i);
		}
		return str;
	}

	/**
	 * Days per month indexed by month - 1; _1 is for common years and _2 for leap years.
	 */
	private static short[] Days_of_month_1 = new short[] { 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };
	private static short[] Days_of_month_2 = new short[] { 31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };

	class SearchListener implements Button.OnClickListener {
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
			long now = 0;
			try {

				begin_Date = sdf.parse(new StringBuilder(String.valueOf(startD)).toString());
				end_Date = sdf.parse(new StringBuilder(String.valueOf(endD)).toString());
				// Whole days between the dates, e.g. 20120209 to 20120215 gives 6. If parsing
				// throws, now stays 0 and the range passes every limit below.
				now = (end_Date.getTime() - begin_Date.getTime()) / 86400000;
			} catch (Exception e) {
			}
			// 验证日期局限在1年内
			if (now > 365L || now < 0) {
				// Spans over 365 days or reversed ranges stop here and send no request.
				AlertDialog.Builder builder = new AlertDialog.Builder(JYZQCXActivity.this.getParent()).setTitle("温馨提示").setMessage("开始日期不能大于结束日期！")
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						});
				builder.create().show();
			} else {
				// The setting is matched as literal text. "60天" still allows exactly 60 days,
				// "30天" allows exactly 30 days, and any other value keeps only the 365-day limit.
				String jy_maximum_interval_of_time = RzrqQueryFieldsConfigs.get_jy_mtie();
				if (jy_maximum_interval_of_time.equals("60天")) {
					if (now > 60) {
						showDialog("温馨提示", "起始时间与结束时间最大间隔为" + jy_maximum_interval_of_time, "确定", null, null, null);
						NBSEventTraceEngine.onClickEventExit();
						return;
					}
				} else if (jy_maximum_interval_of_time.equals("30天")) {
					if (now > 30) {
						showDialog("温馨提示", "起始时间与结束时间最大间隔为" + jy_maximum_interval_of_time, "确定", null, null, null);
						NBSEventTraceEngine.onClickEventExit();
						return;
					}
				}

				// 查询新股信息
				flag = "click";
				onInitTitle();
				rlayout = (RelativeLayout) JYZQCXActivity.this.findViewById(R.id.xgph_list);
				layout_2 = (LinearLayout) JYZQCXActivity.this.findViewById(R.id.xgph_layout);
				req();
				layout_2.setVisibility(View.GONE);
				rlayout.setVisibility(View.VISIBLE);
			}
			NBSEventTraceEngine.onClickEventExit();
		}
	}

	private void req() {
		// The progress dialog shown here is hidden by every Listener callback, on success and on
		// each error path. The dates go out as yyyyMMdd strings.
		showNetReqDialog(JYZQCXActivity.this);
		// 开始日期：startD，结束日期：endD
		JYReq.reqPHCX("Z", TradeUserMgr.getTradeAccount(1), TradeUserMgr.getTradePwd(1), "", "0", "", startD, endD, "0",
				TradeUserMgr.getDeptCode(), TradeUserMgr.getCusomerNo(), "1", new Listener(JYZQCXActivity.this), "jy_phcx", 2);

	}

	/**
	 * 接收服务器返回结果
	 * 
	 */
	private class Listener extends UINetReceiveListener {

		public Listener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg netMsg, AProtocol protocol) {
			// The response is kept in phcx. The row count sizes both arrays, and
			// JYViewControl.jy_zqcx_data fills them.
			JYXGPHCXProtocol p = (JYXGPHCXProtocol) protocol;
			phcx = p;
			int i = p.resp_xgph_count;

			// With zero rows a no-result message is shown, but processing goes on: the zero-length
			// arrays are passed to setDatas, which empties the list left from an earlier search.
			if (i <= 0) {
				hideNetReqDialog();
				SysInfo.showMessage(JYZQCXActivity.this, Res.getString(R.string.err_noresult));
			}
			jyData = new String[i][JYZQCXActivity.this.dataLen];
			colors = new int[i][JYZQCXActivity.this.showDataLen];
			JYViewControl.jy_zqcx_data(phcx, jyData, colors);

			setDatas(jyData, colors);

			hideNetReqDialog();
		}

		@Override
		protected void onServerError(NetMsg netMsg) {
			// Each failure callback hides the progress dialog first, then leaves the error
			// reporting to UINetReceiveListener.
			hideNetReqDialog();
			super.onServerError(netMsg);

		};

		@Override
		protected void onParseError(NetMsg netMsg) {
			hideNetReqDialog();
			super.onParseError(netMsg);
		};

		@Override
		protected void onConnError(NetMsg netMsg) {
			hideNetReqDialog();
			super.onConnError(netMsg);
		};

		@Override
		protected void onNetError(NetMsg netMsg) {
			hideNetReqDialog();
			super.onNetError(netMsg);
		};

		@Override
		protected void onSentTimeout(NetMsg netMsg) {
			hideNetReqDialog();
			super.onSentTimeout(netMsg);
		};
	}

	@Override
	protected void onTitleLeftButtonClick(View v) {
		Configs.updateLastTradeTime();
		// In "reSearch" the date form was opened from a result list, so back returns to that list
		// instead of leaving. In the other listed states back leaves the screen.
		if (flag.equals("reSearch")) {

			layout_2.setVisibility(View.GONE);
			rlayout.setVisibility(View.VISIBLE);
			// onInitTitle runs after flag becomes "notfirst", so the right button is hidden in
			// this pass.
			flag = "notfirst";
			onInitTitle();
		} else if (flag.equals("click") || flag.equals("notfirst") || flag.equals("first")) {
			goBack();
		}
	}

	@Override
	protected void onTitleRightButtonClick(View v) {
		// In "first" and "reSearch" the right button is exit and goes to the base class. From the
		// result list it reopens the date form and sets "reSearch", so that back can return to the
		// results.
		if (flag.equals("first") || (flag.equals("reSearch"))) {
			super.onTitleRightButtonClick(v);
		} else {
			Configs.updateLastTradeTime();
			layout_2.setVisibility(View.VISIBLE);
			rlayout.setVisibility(View.GONE);
			flag = "reSearch";
			btn_title_right.setText(R.string.btn_trade_exit);
		}

	}

	/**
	 * Selecting a row only refreshes the last-trade timestamp.
	 */
	private class UserStockOnItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			NBSEventTraceEngine.onItemClickEnter(view, position, this);
			Configs.updateLastTradeTime();
			NBSEventTraceEngine.onItemClickExit(view, position);
		}
	}

	/**
	 * Passed to showDialog and matched in onCreateDialog to pick the date dialog.
	 */
	static final int DATE_DIALOG_ID = 0;
}
