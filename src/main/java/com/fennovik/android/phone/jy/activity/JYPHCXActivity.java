/*
 * Lets a trading user pick a start and end date, checks the range, sends a query through
 * JYReq.reqPHCX, and shows the returned rows in a scrollable table. The screen switches between a
 * date form (xgph_layout) and a result list (xgph_list). The flag string tracks which one is shown
 * and what the title's right button does. One date picker dialog is shared by both date buttons:
 * mYear, mMonth and mDay carry the seed and the picked date, and isStartBtn or isEndBtn decides
 * which field receives it. Top tabs leave for sibling query screens through goTo.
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

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.CPIDConstants;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.RzrqQueryFieldsConfigs;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.sgb.SGBTradeUserMgr;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.android.phone.viewcontrol.JYViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYXGPHCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.log.Logger;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

public class JYPHCXActivity extends JYQueryActivity {

	private Button btn_zqcx;
	private Button btn_phcx;
	private Button btn_edcx;
	private RelativeLayout rlayout;

	private JYXGPHCXProtocol phcx;

	/**
	 * dataLen is the number of fields per row filled from the response, and showDataLen is the
	 * number of columns shown. The zero-row arrays give the adapter an empty table before any
	 * query runs.
	 */
	public JYPHCXActivity() {
		super();
		modeID = KActivityMgr.TRADE_XGPH;
		dataLen = 15;
		showDataLen = 13;
		jyData = new String[0][dataLen];
		colors = new int[0][showDataLen];
	}

	@Override
	protected int getLayoutId() {
		return R.layout.jyxgph;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		// The "2014" build uses a fixed title. Other builds add a down-arrow to the title, unless
		// has_three is "0".
		if (Res.getString(R.string.app_version_type).equals("2014")) {
			titleName = "配号查询";
			tb_title.setText(titleName);
		} else {
			titleName = JYViewControl.getTitleName(8);
			tb_title.setText(titleName + " \u25bc");
			if (Res.getString(R.string.has_three).equals("0")) {
				tb_title.setText(titleName);
			}
		}
		setJyMoreItems();
		setTitleView(titleView);

		// 标题left button
		btn_title_left.setText(R.string.btn_fh);

		// 标题right button
		if (flag.equals("first")) {
			btn_title_right.setVisibility(View.VISIBLE);
			btn_title_right.setText(R.string.btn_trade_exit);
		} else if (flag.equals("click")) {
			btn_title_right.setVisibility(View.VISIBLE);
			btn_title_right.setText(R.string.btn_trade_research);
		} else if (flag.equals("reSearch")) {
			initDate();
			updateDatePickerDate(mYear, mMonth - 1, mDay);
			btn_title_right.setVisibility(View.VISIBLE);
			btn_title_right.setText(R.string.btn_trade_exit);
		} else {
			btn_title_right.setVisibility(View.GONE);
		}

	}

	/**
	 * Marks the tab matching modeID as selected. Since the constructor sets TRADE_XGPH, the
	 * allotment tab starts selected, and each tab shares onTopNavBarClick.
	 */
	private void onInitNaviation() {
		btn_phcx = (Button) this.findViewById(R.id.btn_phcx);
		if (modeID == KActivityMgr.TRADE_XGPH) {
			btn_phcx.setSelected(true);
		}
		btn_phcx.setOnClickListener(onTopNavBarClick);

		btn_zqcx = (Button) this.findViewById(R.id.btn_zqcx);
		if (modeID == KActivityMgr.TRADE_ZQCX) {
			btn_zqcx.setSelected(true);
		}
		btn_zqcx.setOnClickListener(onTopNavBarClick);

		btn_edcx = (Button) this.findViewById(R.id.btn_edcx);
		if (modeID == KActivityMgr.TRADE_EDCX) {
			btn_edcx.setSelected(true);
		}
		btn_edcx.setOnClickListener(onTopNavBarClick);
	}

	// 按钮点击监听器
	private View.OnClickListener onTopNavBarClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Configs.updateLastTradeTime();

			// Tapping the tab for the mode already active returns early, so no duplicate
			// navigation happens.
			switch (v.getId()) {
			case R.id.btn_phcx:
				if (modeID == KActivityMgr.TRADE_XGPH) {
					return;
				}
				goTo(KActivityMgr.TRADE_XGPH, ViewParams.bundle, -1, true);
				modeID = KActivityMgr.TRADE_XGPH;
				btn_phcx.setSelected(true);
				btn_zqcx.setSelected(false);
				break;
			case R.id.btn_zqcx:
				// For the GYDJ product ID this tab instead opens TRADE_RGKS with a request-type
				// flag and empty start and end dates in the shared bundle. This branch has no
				// modeID check and leaves modeID unchanged.
				if (CPIDConstants.GYDJ_CPID.equalsIgnoreCase(SysConfigs.CPID)) {
					ViewParams.bundle.putString("SGB_ZIXUN_TITLE",
							"新股配号及中签");
					ViewParams.bundle.putInt(JY_RGKS_ZQCXActivity.JY_REQUEST_TYPE, JY_RGKS_ZQCXActivity.GY_ZQCX_REQUEST);
					ViewParams.bundle.putString("JY_WTCX_START_DATE",
							"");
					ViewParams.bundle.putString("JY_WTCX_END_DATE", "");
					goTo(KActivityMgr.TRADE_RGKS, ViewParams.bundle, -1, true);// 新股配号及中签
				} else {
					if (modeID == KActivityMgr.TRADE_ZQCX) {
						return;
					}
					goTo(KActivityMgr.TRADE_ZQCX, ViewParams.bundle, -1, true);
					modeID = KActivityMgr.TRADE_ZQCX;
				}
				btn_phcx.setSelected(false);
				btn_zqcx.setSelected(true);
				break;
			case R.id.btn_edcx:
				if (modeID == KActivityMgr.TRADE_EDCX) {
					return;
				}
				goTo(KActivityMgr.TRADE_EDCX, ViewParams.bundle, -1, true);
				modeID = KActivityMgr.TRADE_EDCX;
				btn_phcx.setSelected(false);
				btn_zqcx.setSelected(false);
				btn_edcx.setSelected(true);
				break;
			}
		}
	};

	private Button btnStartDate;
	private Button btnEndDate;
	private Button btn_search;
	DatePickerDialog datePickerDlg;
	static final int DATE_DIALOG_ID = 0;
	/**
	 * Holds a 1-based month (March is 3). The Android date picker uses 0-based months, so every
	 * hand-off to or from the picker adds or subtracts 1.
	 */
	private int mYear = 2012;
	private int mMonth = 2;
	private int mDay = 15;

	/**
	 * At most one of these is true while the picker is open, and onDateSet clears it after use.
	 */
	private boolean isStartBtn = false;
	private boolean isEndBtn = false;
	/**
	 * startD and endD are yyyyMMdd strings sent in the request, for example "20120309". sdate and
	 * edate hold the same digits as ints, so comparing them as numbers gives the calendar order.
	 */
	private String startD;
	private String endD;
	private String appendStartDdate;
	private String appendEndDdate;
	private Date beginDate;// 保存开始时间
	private Date endDate; // 保存结束时间
	private int sdate;// 开始日期
	private int edate;// 结束日期
	private LinearLayout layout_2;
	/**
	 * Screen state: "first" (initial form), "click" (results shown) or "reSearch" (form reopened
	 * from results).
	 */
	String flag = "first";

	@Override
	protected void onInitContentView() {
		// Views must be looked up before initDate runs, because initDate writes text into
		// btnStartDate and btnEndDate.
		super.onInitContentView();

		onInitNaviation();
		ButtonClickListener listener = new ButtonClickListener();
		SearchListener sListener = new SearchListener();
		btnStartDate = (Button) findViewById(R.id.xgph_btn_start_date);
		btnStartDate.setOnClickListener(listener);
		btnEndDate = (Button) findViewById(R.id.xgph_btn_end_date);
		btnEndDate.setOnClickListener(listener);

		btn_search = (Button) findViewById(R.id.xgph_btn_search);
		btn_search.setOnClickListener(sListener);
		slv_jy = (ScrollListView) findViewById(R.id.slv_jyphcx);
		jySLVAdapter = new JYSLVAdapter(this,
				JYViewControl.get_jy_phcx_titles(), jyData, colors,
				showDataLen, new UserStockOnItemClickListener());
		slv_jy.setAdapter(jySLVAdapter);

		initDate();// 取得系统日期
	}

	/**
	 * Parameters take a 0-based month. This only acts once onCreateDialog has built the dialog;
	 * Android reuses that dialog on later showDialog calls, so it has to be moved to the new date
	 * by hand.
	 */
	private void updateDatePickerDate(int mYear, int mMonth, int mDay) {
		if (datePickerDlg != null) {
			System.out
					.println(String.format(
							"updateDatePickerDate(int year:%s,int month:%s,int d:%s)",
							mYear, mMonth, mDay));
			datePickerDlg.updateDate(mYear, mMonth, mDay);
		}
	}

	/**
	 * Sets the default range: the end is today, and the start is today minus jycx_dayInterval
	 * days, or minus 6 days when jycx_isSeven is "1". For example, with today 2012-03-15 and
	 * isSeven, the start is 2012-03-09, which covers seven days inclusive. The end display is
	 * written first because mYear, mMonth and mDay are then overwritten with the start date, and
	 * they stay on the start date afterwards.
	 */
	private void initDate() {
		Calendar calendar = Calendar.getInstance();
		endDate = calendar.getTime();
		mYear = calendar.get(Calendar.YEAR);
		mMonth = calendar.get(Calendar.MONTH) + 1;
		mDay = calendar.get(Calendar.DAY_OF_MONTH);
		updateEndDisplay(mYear, mMonth, mDay);
		if (!Res.getString(R.string.jycx_isSeven).equals("1")) {
			// calendar.getTime() returns a new Date. Shifting it does not move the calendar until
			// setTime is called, so endDate, read earlier, keeps today.
			Date beginDate = calendar.getTime();
			beginDate.setTime(beginDate.getTime()
					- Res.getInteger(R.integer.jycx_dayInterval) * 24 * 3600
					* 1000l);
			calendar.setTime(beginDate);
			this.beginDate = calendar.getTime();
			mYear = calendar.get(Calendar.YEAR);
			mMonth = calendar.get(Calendar.MONTH) + 1;
			mDay = calendar.get(Calendar.DAY_OF_MONTH);

		} else {
			Date beginDate = calendar.getTime();
			// 518400000 ms is 6 × 86400000, six whole days.
			beginDate.setTime(beginDate.getTime() - 518400000L);// 减去6天，默认时间间隔为7天
			calendar.setTime(beginDate);
			this.beginDate = calendar.getTime();
			mYear = calendar.get(Calendar.YEAR);
			mMonth = calendar.get(Calendar.MONTH) + 1;
			mDay = calendar.get(Calendar.DAY_OF_MONTH);
		}
		updateStartDisplay(mYear, mMonth, mDay);

	}

	@Override
	protected void onResume() {
		// Each resume shows the date form again, resets flag to "first" and restores the default
		// range, so results from before the pause are hidden.
		rlayout = (RelativeLayout) findViewById(R.id.xgph_list);
		layout_2 = (LinearLayout) findViewById(R.id.xgph_layout);
		layout_2.setVisibility(View.VISIBLE);
		rlayout.setVisibility(View.GONE);
		flag = "first";
		super.onResume();
		initDate();
		SysInfo.closePopupWindow();
	}

	// 是对DatePickerDialog的监听器进行相应
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {

		// monthOfYear is 0-based, so 2 becomes mMonth 3. If neither flag is set, only the shared
		// fields change and neither button is updated.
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

	// 建立DatePickerDialog的对象
	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case DATE_DIALOG_ID:

			// Called once by showDialog for this ID. The picker opens on the current mYear, mMonth
			// and mDay, with the month converted back to 0-based.
			datePickerDlg = new DatePickerDialog(this, mDateSetListener, mYear,
					mMonth - 1, mDay); // 最后一项：显示内容日期
			return datePickerDlg;

		}
		return null;
	}

	/**
	 * Pads to two digits, so 3 gives "03" and 12 gives "12". This overload builds yyyyMMdd and
	 * yyyy-MM-dd strings, unlike the no-argument initDate.
	 */
	public String initDate(int num) {
		if (num < 10)
			return "0" + num;
		return num + "";
	}

	private void updateStartDisplay(int year, int month, int day) {

		// For 2012, 3, 9 this gives startD "20120309", sdate 20120309 and the button text
		// "2012-03-09". An eight-digit value fits in an int.
		startD = String.valueOf(year) + String.valueOf(initDate(month))
				+ String.valueOf(initDate(day));
		sdate = Integer.valueOf(startD);

		appendStartDdate = String.valueOf(year) + String.valueOf("-")
				+ String.valueOf(initDate(month)) + String.valueOf("-")
				+ String.valueOf(initDate(day));
		btnStartDate.setText(appendStartDdate);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		// If parsing fails, the exception is swallowed and beginDate keeps its previous value.
		try {
			this.beginDate = sdf.parse(startD);// 保存开始时间

		} catch (Exception e) {
		}

	}

	/**
	 * Mirrors updateStartDisplay for the end date: it sets endD, edate, endDate and the end button
	 * text.
	 */
	private void updateEndDisplay(int year, int month, int day) {
		appendEndDdate = String.valueOf(year) + String.valueOf("-")
				+ String.valueOf(initDate(month)) + String.valueOf("-")
				+ String.valueOf(initDate(day));
		btnEndDate.setText(appendEndDdate);
		endD = String.valueOf(year) + String.valueOf(initDate(month))
				+ String.valueOf(initDate(day));
		edate = Integer.valueOf(endD);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		try {
			this.endDate = sdf.parse(endD);// 保存结束时间

		} catch (Exception e) {
		}
		System.out.println("updateEndDisplay()" + endD);

	}

	private static short[] Days_of_month_1 = { 31, 28, 31, 30, 31, 30, 31, 31,
			30, 31, 30, 31 }; // 非闰年的时候
	private static short[] Days_of_month_2 = { 31, 29, 31, 30, 31, 30, 31, 31,
			30, 31, 30, 31 }; // 闰年的时候

	private int getDaysByTwoDates(String sdate, String edate) {

		String[] temp = splitString(sdate, "-");
		String[] temp2 = splitString(edate, "-");
		short[] s_date = { Short.parseShort(temp[0]),
				Short.parseShort(temp[1]), Short.parseShort(temp[2]) };
		short[] e_date = { Short.parseShort(temp2[0]),
				Short.parseShort(temp2[1]), Short.parseShort(temp2[2]) };
		// 计算
		if (s_date[0] == e_date[0] && s_date[1] == e_date[1]) { // 如果在同年同月
			return e_date[2] - s_date[2] + 1;
		} else if (s_date[0] == e_date[0]) { // 同年不同月
			// 先判断是否是闰年，再算起始月到终止月的总天数
			boolean isRunY = isRunYear(e_date[0]);
			int s = isRunY ? Days_of_month_2[s_date[1] - 1]
					: Days_of_month_1[s_date[1] - 1];
			int m = 0;
			for (int i = 0; i < e_date[1] - s_date[1] - 1; i++) { // 月
				m += isRunY ? Days_of_month_2[s_date[1] + i]
						: Days_of_month_1[s_date[1] + i];
			}
			return s - s_date[2] + 1 + e_date[2] + m;

		} else { // 从起始月到终止月不在同一年内，要考虑多种情况
			int y = 0;// 由于年产生的天数
			for (int i = 0; i < e_date[0] - s_date[0] - 1; i++) { // 算经过的年份
				y += isRunYear(s_date[0] + i + 1) ? 366 : 365;
			}
			int m = 0;// 由于月产生的天数
			for (int i = 0; i < 12 - s_date[1]; i++) { // 算起始年的月份
				m += isRunYear(s_date[0]) ? Days_of_month_2[s_date[1] + i - 1]
						: Days_of_month_1[s_date[1] + i - 1];
			}
			for (int i = 0; i < e_date[1] - 1; i++) { // 算终止年已过的月份
				m += isRunYear(e_date[0]) ? Days_of_month_2[i]
						: Days_of_month_1[i];
			}
			short temp1 = isRunYear(s_date[0]) ? Days_of_month_2[s_date[1] - 1]
					: Days_of_month_1[s_date[1] - 1];
			System.out.println(temp1 - s_date[2] + e_date[2] + 1 + y + m);
			return temp1 - s_date[2] + e_date[2] + 1 + y + m;

		}
	}

	// 判断是否为闰年
	private static boolean isRunYear(int year) {
		// 整百年能被400整除的是闰年
		if ((year % 400) == 0)
			return true;
		// 非整百年能被4整除的为闰年
		else if (((year % 4) == 0) && ((year % 100) != 0))
			return true;
		else
			return false;
	}

	// 按分割标志拆分字符串
	public static String[] splitString(String Str, String reg) {
		// Splits Str on every occurrence of reg. Empty pieces between adjacent separators are
		// kept, a trailing separator adds no empty last piece, and a string with no separator
		// returns a single element. For example, "2012-03-09" gives ["2012", "03", "09"].
		String[] s;

		Vector<String> v = new Vector<String>();
		int len = 0;
		int i = Str.indexOf(reg); // 找第一个分割标志

		while (i <= Str.length() - 1 && i != -1) // 当分割标志不等于-1时
		{
			String part = Str.substring(len, i); // 得到分割标志之前的部分

			v.addElement(part); // 将是段存入Vector中

			len = i + reg.length(); // len置为分割标志后第一个字符位

			i = Str.indexOf(reg, len); // 查一下后面是否还有分割标志

		}

		if (len < Str.length()){ // 添加最后一段

			String last = Str.substring(len); // 取最后一段

			v.addElement(last);

		}

		s = new String[v.size()];

		for (int j = 0; j < s.length; j++)
			s[j] = v.elementAt(j);

		return s;

	}

	// 按钮监听器
	class ButtonClickListener implements Button.OnClickListener {

		@Override
		public void onClick(View v) {
			Configs.updateLastTradeTime();
			// The picker is seeded from the stored beginDate or endDate rather than from the
			// shared fields, because those may still hold the other button's date.
			Calendar calendar = Calendar.getInstance();
			switch (v.getId()) {
			case R.id.xgph_btn_start_date: // 开始时间
				isStartBtn = true;
				isEndBtn = false;
				calendar.setTime(beginDate);
				mYear = calendar.get(Calendar.YEAR);
				mMonth = calendar.get(Calendar.MONTH) + 1;
				mDay = calendar.get(Calendar.DAY_OF_MONTH);
				updateDatePickerDate(mYear, mMonth - 1, mDay);
				showDialog(DATE_DIALOG_ID);
				break;
			case R.id.xgph_btn_end_date: // 结束时间。
				isEndBtn = true;
				isStartBtn = false;
				calendar.setTime(endDate);
				mYear = calendar.get(Calendar.YEAR);
				mMonth = calendar.get(Calendar.MONTH) + 1;
				mDay = calendar.get(Calendar.DAY_OF_MONTH);
				updateDatePickerDate(mYear, mMonth - 1, mDay);
				showDialog(DATE_DIALOG_ID);
				break;
			}
		}
	}

	// 按钮监听器
	class SearchListener implements Button.OnClickListener {

		@Override
		public void onClick(View v) {
			Configs.updateLastTradeTime();
			// kk is the whole-day gap between endD and beginD. For example, 2012-03-01 to
			// 2012-03-31 gives kk = 30. If parsing fails, kk stays 0 and no interval limit can
			// trigger.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
			long kk = 0;
			try {
				beginDate = sdf.parse(new StringBuilder(String
						.valueOf(startD)).toString());
				endDate = sdf.parse(new StringBuilder(String.valueOf(endD))
						.toString());
				kk = (endDate.getTime() - beginDate.getTime()) / 86400000;
			} catch (Exception e) {

			}
			// A start date after the end date only shows an alert; no request is sent and the form
			// stays visible.
			if (sdate > edate) {
				AlertDialog.Builder builder = new AlertDialog.Builder(
						JYPHCXActivity.this)
						.setTitle("温馨提示")
						.setMessage("开始日期不能大于结束日期！")
						.setPositiveButton("确定",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int whichButton) {
										dialog.dismiss();

									}
								});
				builder.create().show();
			} else {
				String jy_maximum_interval_of_time = RzrqQueryFieldsConfigs
						.get_jy_mtie();
				// "60天" allows up to 60 days apart and "30天" up to 30, so 2012-03-01 to
				// 2012-03-31 (kk = 30) passes both. Any other value sets no limit.
				if (jy_maximum_interval_of_time
						.equals("60天")) {
					if (kk > 60) {
						showDialog("温馨提示", "起始时间与结束时间最大间隔为"
								+ jy_maximum_interval_of_time, "确定", null, null,
								null);
						return;
					}
				} else if (jy_maximum_interval_of_time
						.equals("30天")) {
					if (kk > 30) {
						showDialog("温馨提示", "起始时间与结束时间最大间隔为"
								+ jy_maximum_interval_of_time, "确定", null, null,
								null);
						return;
					}
				}
				// Order matters here: flag becomes "click" before onInitTitle so the right button
				// reads re-search. The layouts are looked up again before the request, and the
				// form is swapped for the list afterwards.
				flag = "click";
				onInitTitle();
				rlayout = (RelativeLayout) findViewById(R.id.xgph_list);
				layout_2 = (LinearLayout) findViewById(R.id.xgph_layout);
				req();

				layout_2.setVisibility(View.GONE);
				rlayout.setVisibility(View.VISIBLE);

			}
		}
	}

	private void req() {
		showNetReqDialog(this);
		String temp = TradeUserMgr.getUserType();
		Logger.getLogger().i("YYY---", temp + "");

		// Sends the chosen startD and endD with the account, password, department code and
		// customer number from SGBTradeUserMgr. The reply is delivered to Listener under the
		// "jy_phcx" tag.
		JYReq.reqPHCX("Z",
				SGBTradeUserMgr.getTradeAccount(), SGBTradeUserMgr
						.getTradePwd(),
				"",
				"0",
				"",
				startD,
				endD,
				null,
				SGBTradeUserMgr.getDeptCode(),
				SGBTradeUserMgr.getCusomerNo(),
				"0", new Listener(this), "jy_phcx");
	}

	private class Listener extends UINetReceiveListener {
		public Listener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg netMsg, AProtocol protocolReceive) {
			phcx = (JYXGPHCXProtocol) protocolReceive;
			int rowCount = phcx.resp_xgph_count;
			if (rowCount<=0) {
				SysInfo.showMessage(JYPHCXActivity.this, Res.getString(R.string.err_noresult));
			}
			jyData = new String[rowCount][dataLen];
			colors = new int[rowCount][showDataLen];
			JYViewControl.jy_phcx_data(phcx, jyData, colors);
			setDatas(jyData, colors);
			hideNetReqDialog();
		}

		@Override
		protected void onServerError(NetMsg netMsg) {
			// Each failure callback hides the progress dialog from req before the base class
			// handles the error, so no failure path leaves it showing.
			hideNetReqDialog();
			super.onServerError(netMsg);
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

	@Override
	protected void onTitleRightButtonClick(View v) {
		// In the form states the button reads exit, and the base class handles it. From the
		// results state it returns to the form and marks "reSearch". initDate is not called here,
		// so the dates chosen last time stay in place.
		if (flag.equals("first") || flag.equals("reSearch")) {
			super.onTitleRightButtonClick(v);
		} else {
			Configs.updateLastTradeTime();
			layout_2.setVisibility(View.VISIBLE);
			rlayout.setVisibility(View.GONE);
			flag = "reSearch";
			btn_title_right.setText(R.string.btn_trade_exit);
			SysInfo.closePopupWindow();
		}
	}

	private class UserStockOnItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {

			// Tapping a result row does nothing except refresh the last-trade-activity time.
			Configs.updateLastTradeTime();
		}

	}
}
