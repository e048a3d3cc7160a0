/*
 * Lets the user query margin-account allotment records for a date range, list them, and set a
 * payment priority on a chosen row. The date buttons feed a shared picker whose result is written
 * into startD/endD and the yyyyMMdd integers sdate/edate. SearchListener checks those values and
 * calls req, and the reply in Listener rebuilds jyData/colors and stores the response in phcx. A
 * row click sets selectItemPos, which the priority dialog and reqFQSLSZ use to index phcx; a
 * priority reply re-runs req. The string flag decides whether the date form or the list is visible
 * and what the title's right button does.
 */
package com.fennovik.android.phone.jy.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.RzrqQueryFieldsConfigs;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.android.phone.viewcontrol.JYViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYPSZQJKYXJSZProtocol;
import com.fennovik.common.protocol.jy.JYXGPHCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.DateUtils;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.lang.ValidateUtil;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

/**
 * Screen for mode 1264. Each row gets dataLen fields from the response, of which showDataLen
 * columns are shown, and colors is sized to the shown columns.
 */
public class JY_RZRQ_ZQCXActivity extends JYQueryActivity {
	private Button btnStartDate, btnEndDate, btn_search, btn_abandon;
	private Button btn_phcx, btn_zqcx, btn_edcx;
	/**
	 * Id passed to showDialog and matched in onCreateDialog to build the date picker.
	 */
	static final int DATE_DIALOG_ID = 0;

	/**
	 * Set by ButtonClickListener so onDateSet knows which date to update; each is cleared after
	 * one use, so a date set without a prior button click changes neither display.
	 */
	private boolean isStartBtn = false;
	private boolean isEndBtn = false;
	/**
	 * Screen state: "first" shows the date form with an exit button, "click" shows the list with a
	 * re-search button, "reSearch" returns to the form; onInitTitle and onTitleRightButtonClick
	 * branch on it.
	 */
	String flag = "first";
	private LinearLayout layout_2;
	private RelativeLayout rlayout;
	/**
	 * Chosen row index, or -1 for none; it indexes the per-row arrays of phcx, so it is reset
	 * whenever a new list arrives.
	 */
	private int selectItemPos = -1;
	private int oldSelectItemPos; // 记录上一次选中行的位置
	private View lastSelectView; // 上一次被选中的View

	/**
	 * Last list response. Its arrays are indexed by selectItemPos both in the dialog and in the
	 * request, so they must match the rows currently shown.
	 */
	private JYXGPHCXProtocol phcx;// 配号查询

	/**
	 * Starts with empty data and color tables so the adapter has arrays before the first reply
	 * arrives.
	 */
	public JY_RZRQ_ZQCXActivity() {
		super();
		modeID = 1264;
		dataLen = 15;
		showDataLen = 13;
		jyData = new String[0][dataLen];
		colors = new int[0][showDataLen];

	}

	@Override
	protected int getLayoutId() {
		return R.layout.jyxgph;
	}

	/**
	 * The "click" branch swaps the form for the list, so layout_2 and rlayout must already be
	 * looked up, as onResume and SearchListener do before calling this.
	 */
	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		if (Res.getString(R.string.app_version_type).equals("2014")) {
			titleName = "中签查询";
		} else {
			titleName = JYViewControl.getTitleName(8);
		}
		tb_title.setText(titleName);
		btn_title_left.setText(R.string.btn_fh);
		if (flag.equals("first")) {
			btn_title_right.setVisibility(View.VISIBLE);
			btn_title_right.setText(R.string.btn_trade_exit);
		} else if (flag.equals("click")) {
			btn_title_right.setVisibility(View.VISIBLE);
			btn_title_right.setText(R.string.btn_trade_research);
			layout_2.setVisibility(View.GONE);
			rlayout.setVisibility(View.VISIBLE);
		} else if (flag.equals("reSearch")) {
			// Resets both dates to today and moves an already created picker there; mMonth is
			// 1-based, so it is lowered by one for the picker.
			initDate();
			updateDatePickerDate(mYear, mMonth - 1, mDay);
			btn_title_right.setVisibility(View.VISIBLE);
			btn_title_right.setText(R.string.btn_trade_exit);
		} else {
			btn_title_right.setVisibility(View.GONE);
		}
	}

	/**
	 * initDate runs last because it writes into the date buttons found above.
	 */
	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		// 初始化导航栏
		onInitNaviation();

		ButtonClickListener listener = new ButtonClickListener();
		SearchListener sListener = new SearchListener();
		// 找到两个按钮
		btnStartDate = (Button) findViewById(R.id.xgph_btn_start_date);
		btnStartDate.setOnClickListener(listener);
		btnEndDate = (Button) findViewById(R.id.xgph_btn_end_date);
		btnEndDate.setOnClickListener(listener);

		btn_search = (Button) findViewById(R.id.xgph_btn_search);
		btn_search.setOnClickListener(sListener);

		btn_abandon = (Button) findViewById(R.id.xgzq_btn_abandon);
		btn_abandon.setOnClickListener(new BtnOnclickListener());
		// With mode 1264 from the constructor, the priority button gets its label and is made
		// visible.
		if (modeID == 1264) {
			btn_abandon.setText(Res.getString(R.string.btn_xgcx_reqsz));
			btn_abandon.setVisibility(View.VISIBLE);
		}

		slv_jy = (ScrollListView) findViewById(R.id.slv_jyphcx); // 容纳简洁查询界面的滚动列表界面
		jySLVAdapter = new JYSLVAdapter(this, JYViewControl.get_jy_zqcx_titles(), // 取得标题
				jyData, // 取得本界面的相应的数据源
				colors, // 取得本界面的相应的显示数据的颜色
				showDataLen,// (用于获取)显示的列的数量
				new UserStockOnItemClickListener());// 滚动列表中每一项的点击事件
		// 把适配器装入滚动列表中
		slv_jy.setAdapter(jySLVAdapter);
		initDate();
	}

	// 导航栏按钮响应函数
	private View.OnClickListener onTopNavBarClick = new View.OnClickListener() {
		// btn_zqcx maps to mode 1264, btn_edcx to 1262 and any other id to 1263. Clicking the
		// current mode's tab returns early; otherwise goTo switches screens and only the clicked
		// tab is marked selected. The local modeID shadows the field, so the field is reached
		// through JY_RZRQ_ZQCXActivity.this.
		public void onClick(View v) {
			Configs.updateRZRQLastTradeTime();
			int modeID = 0;
			int id = v.getId();
			if (id == R.id.btn_zqcx) {
				if (JY_RZRQ_ZQCXActivity.this.modeID == 1264)// 中签查询
					return;
				modeID = 1264;
				// 切换tabHost
				goTo(modeID, ViewParams.bundle, -1, true);

				JY_RZRQ_ZQCXActivity.this.modeID = modeID;
				// 更改导航条按钮显示选中状态
				btn_phcx.setSelected(false);
				btn_edcx.setSelected(false);
				btn_zqcx.setSelected(true);

			} else if (id == R.id.btn_edcx) {
				if (JY_RZRQ_ZQCXActivity.this.modeID == 1262)
					return;
				modeID = 1262;
				// 切换tabHost
				goTo(modeID, ViewParams.bundle, -1, true);

				JY_RZRQ_ZQCXActivity.this.modeID = modeID;
				// 更改导航条按钮显示选中状态
				btn_phcx.setSelected(false);
				btn_edcx.setSelected(true);
				btn_zqcx.setSelected(false);
			}else {
				if (JY_RZRQ_ZQCXActivity.this.modeID == 1263)
					return;// 配号查询
				modeID = 1263;
				// 切换tabHost
				goTo(modeID, ViewParams.bundle, -1, true);

				JY_RZRQ_ZQCXActivity.this.modeID = modeID;
				// 更改导航条按钮显示选中状态
				btn_phcx.setSelected(true);
				btn_edcx.setSelected(false);
				btn_zqcx.setSelected(false);
			}

		}
	};

	/**
	 * 初始化导航栏<br/>
	 * 模拟tabhost，用按钮选中状态显示选中状态
	 */
	private void onInitNaviation() {
		// 新股配号
		btn_phcx = (Button) findViewById(R.id.btn_phcx);
		// Only the tab that matches the current modeID starts selected; all three tabs share
		// onTopNavBarClick.
		if (modeID == 1263)// 新股配号查询
			btn_phcx.setSelected(true);

		btn_phcx.setOnClickListener(onTopNavBarClick);

		// 中签查询
		btn_zqcx = (Button) findViewById(R.id.btn_zqcx);
		if (modeID == 1264)
			btn_zqcx.setSelected(true);

		btn_zqcx.setOnClickListener(onTopNavBarClick);

		btn_edcx = (Button) findViewById(R.id.btn_edcx);
		if (modeID == 1262)
			btn_edcx.setSelected(true);

		btn_edcx.setOnClickListener(onTopNavBarClick);

	}

	/**
	 * Working date for the picker, with a 1-based month (1 is January). initDate overwrites these
	 * values with today's date, and the month is lowered by one whenever it is passed to
	 * DatePickerDialog.
	 */
	private int mYear = 2012;
	private int mMonth = 2;
	private int mDay = 15;
	/** 实际存储格式如下 20100115 */
	private int sdate;
	/** 实际存储格式如下 20100115 */
	private int edate;
	/** 实际存储格式 yyyyMMdd */
	private String startD;
	private String endD;
	/**
	 * Dashed forms shown on the date buttons, built from the same year, month and day as
	 * startD/endD.
	 */
	private String appendStartDdate;
	private String appendEndDdate;
	/**
	 * Parsed from startD/endD; SearchListener parses them again before measuring the span.
	 */
	private Date beginDate;
	private Date endDate;

	/**
	 * 初始化日期为当前日期
	 */
	private void initDate() {
		// Calendar.MONTH is 0-based, hence the +1. The end date is written first, then the start
		// date, and both get today.
		Calendar c = Calendar.getInstance();
		beginDate = endDate = c.getTime();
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
	 * The month here is 0-based, as DatePickerDialog expects. Before the dialog is first created
	 * this does nothing, and onCreateDialog then starts from mYear/mMonth/mDay.
	 */
	private void updateDatePickerDate(int year, int month, int d) {
		if (null != datePickerDlg) {
			System.out.println(String.format(
					"updateDatePickerDate(int year:%s,int month:%s,int d:%s)",
					year, month, d));
			datePickerDlg.updateDate(year, month, d);
		}
	}

	/**
	 * 缴款优先级设置请求
	 * 
	 * @param selectItemIndex
	 * @param sJSSX
	 */
	private void reqFQSLSZ(int selectItemIndex,String sJSSX) {
		// Takes the exchange code, stock code and date from row selectItemIndex of phcx, plus the
		// holder code looked up for that exchange. The reply reaches Listener under "jy_kkyxjset".
		showNetReqDialog(getCurrentAct());
		
		String jysdm = phcx.resp_sJYSDM_s[selectItemIndex];		
		JYReq.reqPSZQJKYXJSZ("Z", TradeUserMgr.getTradeAccount(2),
				TradeUserMgr.getTradePwd(2),
				TradeUserMgr.getRZRQDeptCode(), jysdm,
				TradeUserMgr.getRZRQStockHolderCode(jysdm), phcx.resp_sZQDM_s[selectItemIndex],
				sJSSX, SysConfigs.getDeviceAddress(),phcx.resp_sZQRQ_s[selectItemIndex], new Listener(getCurrentAct()),
				"jy_kkyxjset",0);
	}

	/**
	 * Each resume shows the form and hides the list. If the zqcxHasDateSeclect resource is false,
	 * the list is requested at once with empty start and end dates and the state becomes "click".
	 */
	@Override
	protected void onResume() {
		rlayout = (RelativeLayout) findViewById(R.id.xgph_list);
		layout_2 = (LinearLayout) findViewById(R.id.xgph_layout);
		layout_2.setVisibility(View.VISIBLE);
		rlayout.setVisibility(View.GONE);
		if (Res.getBoolean(R.bool.zqcxHasDateSeclect)) {
			flag = "first";
		} else {
			flag = "click";
			endD = "";
			startD = "";
			req();
		}
		onInitTitle();
		super.onResume();

		// Runs after the title is set, so the form always starts from today's date on return.
		initDate();
		SysInfo.closePopupWindow();
	}

	/**
	 * The dialog is kept in datePickerDlg so later button clicks can move it through
	 * updateDatePickerDate. Any other id yields null.
	 */
	@Override
	@SuppressLint("NewApi")
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case DATE_DIALOG_ID:
			// 日期选择仍然用原有的控件
			datePickerDlg = new DatePickerDialog(this, mDateSetListener,
					mYear, mMonth - 1, mDay);
			return datePickerDlg;
		}
		return null;
	}

	DatePickerDialog datePickerDlg;

	/**
	 * 显示用
	 */
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		// Stores the picked date with a 1-based month, then writes it into whichever display the
		// last date button asked for.
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			Configs.updateRZRQLastTradeTime();
			mYear = year;
			mMonth = monthOfYear + 1;
			mDay = dayOfMonth;
			// 更新日期显示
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
	 * Pads a month or day to two digits: 3 becomes "03", while 12 stays "12".
	 */
	public String initDate(int num) {
		return num < 10 ? "0" + num : new StringBuilder().append(num)
				.toString();
	}

	// 更新开始日期显示
	private void updateStartDisplay(int y, int m, int d) {

		// 给开始日期赋值
		startD = new StringBuilder().append(y).append(initDate(m))
				.append(initDate(d)).toString();
		// Because the year is followed by a two-digit month and day, a later day always gives a
		// larger sdate, which SearchListener relies on when comparing sdate and edate.
		sdate = Integer.valueOf(startD);

		appendStartDdate = new StringBuilder().append(y).append("-")
				.append(initDate(m)).append("-").append(initDate(d))
				.toString();
		// If parsing fails, beginDate keeps its previous value.
		btnStartDate.setText(appendStartDdate);
		SimpleDateFormat fd = new SimpleDateFormat("yyyyMMdd");
		try {
			beginDate = fd.parse(startD);
		} catch (Exception e) {

		}
	}

	// 更新结束日期显示
	private void updateEndDisplay(int y, int m, int d) {
		// 给结束日期显示赋值
		appendEndDdate = new StringBuilder().append(y).append("-")
				.append(initDate(m)).append("-").append(initDate(d))
				.toString();
		// Same layout as the start date; edate is compared numerically against sdate.
		btnEndDate.setText(appendEndDdate);
		// 给结束日期数据赋值
		endD = new StringBuilder().append(y).append(initDate(m))
				.append(initDate(d)).toString();
		edate = Integer.valueOf(endD);

		SimpleDateFormat fd = new SimpleDateFormat("yyyyMMdd");
		try {
			endDate = fd.parse(endD);
		} catch (Exception e) {

		}

		System.out.println("updateEndDisplay()" + endD);
	}

	/**
	 * 检索表格类的查询选择起始和终止日期后，计算相差天数<br/>
	 * 
	 * @param appendStartDdate
	 *            YYYY-MM-DD
	 * @param appendEndDdate
	 *            YYYY-MM-DD
	 * @return 起始、终止相差天数
	 */
	private int getDaysByTwoDates(String appendStartDdate, String appendEndDdate) {
		String[] d1 = splitString(appendStartDdate, "-");
		String[] d2 = splitString(appendEndDdate, "-");

		short[] da1 = new short[] { Short.parseShort(d1[0]),
				Short.parseShort(d1[1]), Short.parseShort(d1[2]) };
		short[] da2 = new short[] { Short.parseShort(d2[0]),
				Short.parseShort(d2[1]), Short.parseShort(d2[2]) };

		if (da1[0] == da2[0] && da1[1] == da2[1]) {
			return da2[2] - da1[2] + 1;
		}

		if (da1[0] == da2[0]) {// 年一样，月不一样
			boolean run_y = isRunYear(da2[0]);

			// 起始月份的天数
			int endMonth_days;
			if (run_y) {
				endMonth_days = Days_of_month_2[da1[1] - 1];
			} else {
				endMonth_days = Days_of_month_1[da1[1] - 1];
			}

			// 算中间整月的天数
			int middleMonths = 0;
			for (int i = 0; i < da2[1] - da1[1] - 1; i++) {
				middleMonths += (run_y ? Days_of_month_2[da1[1] + i]
						: Days_of_month_1[da1[1] + i]);
			}

			return endMonth_days - da1[2] + 1 + da2[2] + middleMonths;
		} else {// 年不一样
			// 算中间整年的天数（以年为单位）
			int middleYears = 0;
			for (int i = 0; i < da2[0] - da1[0] - 1; i++) {
				middleYears += (isRunYear(da1[0] + i + 1) ? 366 : 365);
			}

			int middleMonths = 0;
			for (int i = 0; i < (12 - da1[1]); i++) {// 算头共多少月份（全是以月份为单位）
				middleMonths += (isRunYear(da1[0]) ? Days_of_month_2[da1[1] + i
						- 1] : Days_of_month_1[da1[1] + i - 1]);
			}
			for (int i = 0; i < da2[1] - 1; i++) {// 中整年后多余的月份
				middleMonths += (isRunYear(da2[0]) ? Days_of_month_2[i]
						: Days_of_month_1[i]);
			}

			short l = isRunYear(da1[0]) ? Days_of_month_2[da1[1] - 1]
					: Days_of_month_1[da1[1] - 1];

			System.out.println(l - da1[2] + da2[2] + 1 + middleMonths
					+ middleYears);

			return l - da1[2] + da2[2] + 1 + middleMonths + middleYears;
		}
	}

	// 用来计算每个月份有多少天，Days_of_month_2是闰年
	private static short[] Days_of_month_1 = { 31, 28, 31, 30, 31, 30, 31, 31,
			30, 31, 30, 31 };
	private static short[] Days_of_month_2 = { 31, 29, 31, 30, 31, 30, 31, 31,
			30, 31, 30, 31 };

	/**
	 * 判断是否为闰年
	 * 
	 * @param year
	 *            可以是任意4位数
	 * @return
	 */
	private static boolean isRunYear(int year) {
		// Gregorian rule: 2000 is a leap year, 1900 is not, and any other year divisible by 4 is.
		return (year % 400 == 0) || (year % 4 == 0 && year % 100 != 0);
	}

	/**
	 * 字符串分割函数
	 * 
	 * @param str
	 *            字符串
	 * @param splitsign
	 *            分割符
	 * @return String[] , 存放有被分割字符串的数组
	 */
	public static String[] splitString(String str, String splitsign) {
		// Collects the text between separators. A trailing piece is added only if it is non-empty,
		// so "a-b-" gives two parts, while "-b" gives an empty first part and "a--b" an empty
		// middle one. An empty str gives an empty array.
		int index;
		String[] newStrArray = null;
		Vector<String> vector = new Vector<String>();
		index = str.indexOf(splitsign);
		int startIndex = 0;
		while (index <= (str.length() - 1) && index != -1) {
			String temp = str.substring(startIndex, index);
			vector.addElement(temp);
			startIndex = index + splitsign.length();
			index = str.indexOf(splitsign, startIndex);
		}
		if (startIndex < str.length()) {
			vector.addElement(str.substring(startIndex));
		}
		newStrArray = new String[vector.size()];
		for (int i = 0; i < newStrArray.length; i++) {
			newStrArray[i] = vector.elementAt(i);
		}
		return newStrArray;
	}

	/**
	 * 配号查询<br/>
	 * 按起始、终止日期查询中签数据
	 */
	private void req() {
		// startD and endD bound the query; both are empty when onResume requests without a date
		// choice. The reply reaches Listener under "jy_phcx".
		showNetReqDialog(this);
		String t = TradeUserMgr.getUserType();
		Log.i("YYY---", "" + t);
		JYReq.reqPHCX("Z",
				TradeUserMgr.getTradeAccount(2),
				TradeUserMgr.getTradePwd(2),
				"",
				"0",
				"",
				startD,
				endD, null,TradeUserMgr.getRZRQDeptCode(),
				TradeUserMgr.getRZRQCusomerNo(), "1",
				new Listener(this), "jy_phcx",2);

	}

	/**
	 * In "first" and "reSearch" the right button exits through the parent handler. In "click" it
	 * returns to the form without touching the dates, and onInitTitle is not called here.
	 */
	@Override
	protected void onTitleRightButtonClick(View v) {
		if (flag.equals("first") || flag.equals("reSearch")) {
			super.onTitleRightButtonClick(v);
		} else {
			Configs.updateRZRQLastTradeTime();
			layout_2.setVisibility(View.VISIBLE);
			rlayout.setVisibility(View.GONE);
			flag = "reSearch";
			btn_title_right.setText(R.string.btn_trade_exit);
			SysInfo.closePopupWindow();
		}
	}

	/**
	 * 设置空即可不验证是否登录
	 */
	@Override
	protected void checkLoginStatus() {
	}

	/**
	 * 重写
	 * @see com.fennovik.android.phone.jy.activity.JYQueryActivity#confirmLogout()
	 */
	@Override
	protected void confirmLogout() {
		// Confirming logs out of the margin session and navigates home; the cancel button has no
		// listener.
		Configs.updateLastTradeTime();
		DialogMgr.showDialog(this, "交易提示", "确定要退出融资融券吗？", "确定","取消", new DialogInterface.OnClickListener(){
			public void onClick(DialogInterface dialog, int which) {
				TradeUserMgr.rzrq_logout();
				KActivityMgr.instance().goTo(currentSubTabView, KActivityMgr.HOME_NAVIGATION, null,-1, true);
			}
		} , null);
	}

	// 按钮的监听器
	class ButtonClickListener implements View.OnClickListener {
		/**
		 * For the start button, an sdate of 0 or less leaves the picker on today; the end button
		 * always parses edate. Calendar.MONTH is 0-based, which matches what the picker takes.
		 */
		public void onClick(View v) {
			Configs.updateRZRQLastTradeTime();
			// 得到按钮的id
			int id = v.getId();
			Calendar c = Calendar.getInstance();
			if (id == R.id.xgph_btn_start_date) {
				isStartBtn = true;
				isEndBtn = false;
				if (sdate > 0) {
					c.setTime(DateUtils.parse_YYYYMMDD(new StringBuilder()
							.append(sdate).toString()));
				}
			} else if (id == R.id.xgph_btn_end_date) {
				isEndBtn = true;
				isStartBtn = false;
				c.setTime(DateUtils.parse_YYYYMMDD(new StringBuilder()
						.append(edate).toString()));
			} else {
				return;
			}

			updateDatePickerDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH),
					c.get(Calendar.DATE));
			showDialog(DATE_DIALOG_ID);
		}
	}

	class SearchListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			Configs.updateRZRQLastTradeTime();
			long days = 0;
			SimpleDateFormat fd = new SimpleDateFormat("yyyyMMdd");
			try {
				beginDate = fd.parse(new StringBuilder().append(startD)
						.toString());
				endDate = fd.parse(new StringBuilder().append(endD).toString());
				// 86400000 ms is one day, so dates a week apart give 7. If either parse fails,
				// days stays at 0 and no span limit rejects the search.
				days = (endDate.getTime() - beginDate.getTime()) / 86400000;
			} catch (Exception e) {

			}
			// 先比较开始日期和结束日期的大小，如果开始日期大于结束日期，提示用户，让用户重新选择日期
			if (sdate > edate) {
				AlertDialog.Builder builder = new AlertDialog.Builder(
						JY_RZRQ_ZQCXActivity.this).setTitle("温馨提示")
						.setMessage("开始日期不能大于结束日期！")
						.setPositiveButton("确定",
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(
											DialogInterface arg0, int arg1) {
										arg0.dismiss();
									}
								});
				builder.create().show();
			} else {
				// Only the values "60天" and "30天" impose a limit; with any other value any span is
				// accepted.
				String jy_maximum_interval_of_time = RzrqQueryFieldsConfigs.get_jy_mtie();
				if (jy_maximum_interval_of_time.equals("60天")) {
					// 判断查询时间进行相关处理
					if (days > 60) {
						showDialog("温馨提示", "起始时间与结束时间最大间隔为" + jy_maximum_interval_of_time,
								"确定", null, null, null);
						return;
					}
				} else if (jy_maximum_interval_of_time.equals("30天")) {
					// The "30天" setting still accepts a gap of exactly 30 days.
					if (days > 30) {
						showDialog("温馨提示", "起始时间与结束时间最大间隔为" + jy_maximum_interval_of_time,
								"确定", null, null, null);
						return;
					}

				}

				// 切换回成交列表的视图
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

	private class Listener extends UINetReceiveListener {

		public Listener(Activity context) {
			super(context);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			// Both replies arrive here and are told apart by the flag given when each request was
			// sent.
			String msgFlag = msg.getMsgFlag();
			if ("jy_phcx".equals(msgFlag)) {
				phcx = (JYXGPHCXProtocol) ptl;
				int count = phcx.resp_xgph_count;
				if (count <= 0) {
					SysInfo.showMessage(activity,
							Res.getString(R.string.err_noresult));
					
					// 数据为空后再选中时要保证selectItemPos＝－1
					oldSelectItemPos = selectItemPos = -1;
				}
				// The selection is reset for every reply, so no old row index is applied to the
				// new phcx. A count of 0 leaves empty tables after the message.
				oldSelectItemPos = selectItemPos = -1;

				jyData = new String[count][dataLen];
				colors = new int[count][showDataLen];

				JYViewControl.jy_zqcx_data(phcx, jyData, colors);

				setDatas(jyData, colors); // 数据与色彩，排序一一对应
			} else if ("jy_kkyxjset".equals(msgFlag)) {// 缴款优先级设置
				JYPSZQJKYXJSZProtocol phSb = (JYPSZQJKYXJSZProtocol) ptl;
				// Shows the server's message, then refreshes the list with the same date range.
				SysInfo.showMessage(activity, phSb.resp_wXX);
				req();
			}
		}

		@Override
		protected void onShowStatus(int w, NetMsg msg) {
			super.onShowStatus(w, msg);

			// Closes the progress dialog opened by showNetReqDialog before each request.
			hideNetReqDialog();
		}
	}

	private class UserStockOnItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View v, // v就是当前选中的一行
				int position, long id) {

			Configs.updateLastTradeTime();
			// The adapter id is used as the row index into the phcx arrays. A new row is
			// highlighted and the previous view reset to white; clicking the selected row again
			// clears it to -1.
			selectItemPos = (int) id;
			jySLVAdapter.setSelectedItem(selectItemPos);

			if (selectItemPos != oldSelectItemPos) { // 判断选中的是不是上一次选择的。
				oldSelectItemPos = selectItemPos;
				if (lastSelectView != null) {
					lastSelectView.setBackgroundColor(Color.WHITE);
				}
				v.setBackgroundColor(Res.getColor(R.color.item_clicked_color)); // 选中的行变色

				lastSelectView = v;
			} else {
				v.setBackgroundColor(Color.WHITE);
				oldSelectItemPos = selectItemPos = -1; // 再次点击同一行时取消选中

			}

		}

	}

	/**
	 * 点击按钮要弹出对话框，提示用户输入
	 */
	private class BtnOnclickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			Configs.updateLastTradeTime();
			switch (v.getId()) {
			// A priority can be set only with a selected row in a non-empty list; otherwise the
			// message says either that there is no data or that a row must be chosen.
			case R.id.xgzq_btn_abandon:
				// 先判断点击项是否ok
				if (selectItemPos >= 0 && jyData.length > 0) {
					String left[] = { "证券代码", "证券名称" };
					String right[] = { phcx.resp_sZQDM_s[selectItemPos],
							phcx.resp_sZQMC_s[selectItemPos] };
					String title = "缴款优先级设置";
					String fieldTxt = "缴款优先级: ";
					String remindTxt = "提示: 请输入大于等于1的整数, 数字越小, 优先级越高.";
					showEditDialog(title, left, right, fieldTxt, remindTxt);

				} else {
					if (jyData.length == 0) {
						SysInfo.showMessage(getCurrentAct(),
								Res.getString(R.string.err_noresult));
					} else {
						SysInfo.showMessage(getCurrentAct(), "请选择一条数据......");
					}
				}
				break;

			}

		}

		/**
		 * Input field of the dialog last shown; the confirm listener reads it.
		 */
		private EditText edt_dialog;

		/**
		 * @param title
		 * @param left
		 * @param right
		 * @param fieldTxt
		 * @param remindTxt
		 */
		private void showEditDialog(String title, String left[],
				String right[], String fieldTxt, String remindTxt) {
			// Lines pair left[i] with right[i], and only the last has no trailing newline, so
			// right needs at least as many entries as left.
			View view = View.inflate(getCurrentAct(),
					R.layout.dialog_input_view, null);
			StringBuilder msg = new StringBuilder();
			if (left != null && right != null) {
				// 拼接
				for (int i = 0; i < left.length; i++) {
					if (i == left.length - 1) {
						msg.append(String.format("%s:\t %s", left[i], right[i]));
					} else {
						msg.append(String.format("%s:\t %s\n", left[i], right[i]));
					}
				}

			}
			TextView tv_dialog_msg = (TextView) view
					.findViewById(R.id.tv_dialog_msg);
			tv_dialog_msg.setText(msg.toString());
			TextView tv_dialog_field = (TextView) view
					.findViewById(R.id.tv_dialog_field);
			tv_dialog_field.setText(fieldTxt);

			TextView tv_remind_msg = (TextView) view
					.findViewById(R.id.tv_remind_msg);
			tv_remind_msg.setText(remindTxt);

			edt_dialog = (EditText) view.findViewById(R.id.edt_diolg_type);
			edt_dialog.addTextChangedListener(new NumberListener());

			DialogInterface.OnClickListener confirmListener = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					String sWTSL = edt_dialog.getText().toString().trim();// 得到用户输入的缴款优先级

					// NumberListener removes non-digits and a lone 0 only, so a leading 0 left in
					// front of other digits is caught here as well as empty input.
					if (sWTSL.matches("[1-9][0-9]*")) {
						reqFQSLSZ(selectItemPos,sWTSL);
					} else if (!StringUtils.isEmpty(sWTSL)) {
						Toast.makeText(getApplicationContext(), "请输入大于等于1的整数",
								Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(getApplicationContext(), "输入值不能为空",
								Toast.LENGTH_SHORT).show();
					}
				}
			};
			// The null listener goes with "取消", so cancelling just closes the dialog; "确定" runs
			// the check above.
			DialogMgr.showCustomDialog(getCurrentAct(), title, view, "取消",
					"确定", null, confirmListener);
		}
	}

	private class NumberListener implements TextWatcher {

		/**
		 * Runs after every edit of the priority field.
		 */
		public void afterTextChanged(Editable s) {
			Configs.updateLastTradeTime();
			// A lone "0" is cleared; "10" is kept because the check applies only at length 1. A 0
			// typed in front of other digits is refused on confirm.
			if (s.length() == 1 && s.toString().equalsIgnoreCase("0")) {
				s.clear();
			}
			if (s.length() > 0) {
				// Every character is inspected on each change, so a typed or pasted non-digit is
				// dropped wherever it stands.
				StringBuilder sb = new StringBuilder();
				for (int i = 0; i < s.length(); i++) {
					char c = s.charAt(i);
					boolean isDigit = ValidateUtil.isNumber(c);
					if (isDigit) {
						sb.append(c);
					}
				}
				// Replacing only when something was dropped matters because replace makes
				// afterTextChanged run again; that second pass finds nothing to remove and stops.
				if (sb.length() != s.length()) {
					s.replace(0, s.length(), sb);
				}
			}

		}

		/**
		 * Required by TextWatcher; all filtering happens in afterTextChanged.
		 */
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

		}

	}

}
