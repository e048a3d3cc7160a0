/*
 * Lets a trade user pick a start and end date, query records in that range, show the returned rows
 * in a scrolling list, and submit a payment-priority number for one selected row. The date buttons
 * share one DatePickerDialog; its callback writes the chosen day into startD/endD, the yyyyMMdd
 * integers sdate/edate and the button labels. SearchListener checks the range and calls req(), and
 * Listener fills jyData/colors from the reply and hands them to the list. A row click stores
 * selectItemPos, which the priority dialog and reqFQSLSZ use to index the stored reply. The string
 * flag ("first", "click", "reSearch") decides the title buttons and whether the date form or the
 * result list is visible.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.fennovik.commons.log.Logger;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

/**
 * 新股中签查询界面
 */
public class JYZQCXNewActivity extends JYQueryActivity {

	/**
	 * Each record keeps dataLen (15) fields, but only showDataLen (13) columns get colours and are
	 * shown. The zero-row arrays let the adapter start with an empty list before any reply
	 * arrives.
	 */
	public JYZQCXNewActivity() {
		modeID = KActivityMgr.TRADE_ZQCX;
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
		// Under the "2014" version type the title is fixed text. Otherwise it comes from
		// JYViewControl, and a "▼" marker is added unless has_three is "0".
		super.onInitTitle();
		if(Res.getString(R.string.app_version_type).equals("2014")){
			titleName = "中签查询";
			tb_title.setText(titleName);
		}else{
			titleName = JYViewControl.getTitleName(8);
			tb_title.setText(titleName + " ▼");
			if (Res.getString(R.string.has_three).equals("0")) {
				tb_title.setText(titleName);
			}
		}
		setJyMoreItems();
		setTitleView(titleView);

		btn_title_left.setText(R.string.btn_fh);
		// The flag picks the right-hand button: "first" and "reSearch" show exit, "click" shows
		// re-search and swaps the date form for the result list. Any other value hides the button.
		if(flag.equals("first")){
			btn_title_right.setVisibility(View.VISIBLE);
			btn_title_right.setText(R.string.btn_trade_exit);
		}else if(flag.equals("click")){
			btn_title_right.setVisibility(View.VISIBLE);
			btn_title_right.setText(R.string.btn_trade_research);
			layout_2.setVisibility(View.GONE);
			rlayout.setVisibility(View.VISIBLE);
		}else if(flag.equals("reSearch")){
			// initDate leaves mYear/mMonth/mDay on the start date. mMonth is 1-based, so one is
			// subtracted for the picker's 0-based month.
			initDate();
			updateDatePickerDate(mYear, mMonth - 1, mDay);
			btn_title_right.setVisibility(View.VISIBLE);
			btn_title_right.setText(R.string.btn_trade_exit);
		}else{
			btn_title_right.setVisibility(View.GONE);
		}
	}

	/**
	 * Top navigation buttons for the three query modes, plus the search button and the
	 * priority-setting button.
	 */
	Button btn_phcx, // 配号查询
	btn_zqcx, // 中签查询
	btn_edcx, // 额度查询
	btn_search, btn_abandon;
	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		onInitNaviation();
		ButtonClickListener listener = new ButtonClickListener();// 日期选择按钮
		SearchListener sListener = new SearchListener();// 查询按钮的监听
		btnStartDate = (Button) this.findViewById(R.id.xgph_btn_start_date);
		btnStartDate.setOnClickListener(listener);
		btnEndDate = (Button) this.findViewById(R.id.xgph_btn_end_date);
		btnEndDate.setOnClickListener(listener);
		btn_search = (Button) this.findViewById(R.id.xgph_btn_search);
		btn_search.setOnClickListener(sListener);
		
		//缴款优先级设置
		btn_abandon = (Button) this.findViewById(R.id.xgzq_btn_abandon);
		btn_abandon.setOnClickListener(new BtnOnclickListener());
		// modeID is set to TRADE_ZQCX in the constructor, so the priority button is relabelled and
		// shown on this screen.
		if(modeID == KActivityMgr.TRADE_ZQCX){
			btn_abandon.setText(Res.getString(R.string.btn_xgcx_reqsz));
			btn_abandon.setVisibility(View.VISIBLE);
		}

		slv_jy = (ScrollListView) findViewById(R.id.slv_jyphcx);
		// The adapter gets showDataLen, so only the first 13 fields of each row are drawn. Row
		// clicks go to UserStockOnItemClickListener.
		jySLVAdapter = new JYSLVAdapter(this,
				JYViewControl.get_jy_zqcx_titles(), jyData, colors,
				showDataLen, new UserStockOnItemClickListener());
		slv_jy.setAdapter(jySLVAdapter);

		initDate();
	}

	/**
	 * Marks the button that matches modeID as selected, so the current mode is highlighted on
	 * entry.
	 */
	private void onInitNaviation(){

		btn_phcx = (Button) findViewById(R.id.btn_phcx);
		if(modeID == KActivityMgr.TRADE_XGPH){
			btn_phcx.setSelected(true);
		}
		btn_phcx.setOnClickListener(onTopNavBarClick);

		btn_zqcx = (Button) findViewById(R.id.btn_zqcx);
		if(modeID == KActivityMgr.TRADE_ZQCX){
			btn_zqcx.setSelected(true);
		}
		btn_zqcx.setOnClickListener(onTopNavBarClick);

		btn_edcx = (Button) findViewById(R.id.btn_edcx);
		if(modeID == KActivityMgr.TRADE_EDCX){
			btn_edcx.setSelected(true);
		}
		btn_edcx.setOnClickListener(onTopNavBarClick);
	}
	private View.OnClickListener onTopNavBarClick = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			// Each mode button does nothing when its mode is already active. Otherwise it opens
			// that mode's screen through goTo, then records the new modeID and updates the button
			// highlight.
			Configs.updateLastTradeTime();
			switch (view.getId()) {
			case R.id.btn_zqcx:
				if(modeID == KActivityMgr.TRADE_ZQCX){
					return;
				}
				goTo(KActivityMgr.TRADE_ZQCX, ViewParams.bundle, -1, true);
				modeID = KActivityMgr.TRADE_ZQCX;
				btn_phcx.setSelected(false);
				btn_zqcx.setSelected(true);
				break;
			case R.id.btn_edcx:
				if(modeID == KActivityMgr.TRADE_EDCX){
					return;
				}
				goTo(KActivityMgr.TRADE_EDCX, ViewParams.bundle, -1, true);
				modeID = KActivityMgr.TRADE_EDCX;
				btn_phcx.setSelected(false);
				btn_zqcx.setSelected(false);
				btn_edcx.setSelected(true);
				break;
			default:
				if(modeID == KActivityMgr.TRADE_XGPH){
					return;
				}
				goTo(KActivityMgr.TRADE_XGPH, ViewParams.bundle, -1, true);
				modeID = KActivityMgr.TRADE_XGPH;
				btn_phcx.setSelected(true);
				btn_zqcx.setSelected(false);
				break;
			}
		}
		
	};
	LinearLayout layout_2;
	RelativeLayout rlayout;
	/**
	 * Starts as "first"; onResume resets it on every resume, and SearchListener and the title
	 * button move it on.
	 */
	String flag = "first";
	/**
	 * The end date is today and the start date is today, or six days earlier when jycx_isSeven is
	 * "1". Going back six days makes seven days counting today: 6 × 86,400,000 ms = 518,400,000 ms
	 * is subtracted. Both displays are written, so startD, endD, sdate, edate, beginDate and
	 * endDate are all set afterwards.
	 */
	private void initDate(){

		// 取得结束日期
		Calendar c = Calendar.getInstance();
		// The end display is written first, while c still holds today. The start fields are then
		// read again, because c may be moved back.
		beginDate =  endDate = c.getTime();
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH) + 1;
		mDay = c.get(Calendar.DAY_OF_MONTH);
		updateEndDisplay(mYear, mMonth, mDay);

		// 取得开始时间
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH) + 1;
		mDay = c.get(Calendar.DAY_OF_MONTH);

		if (Res.getString(R.string.jycx_isSeven).equals("1")){
			// 开始日期往前推6天，含当天共7天
			Date date = c.getTime();
			date.setTime(date.getTime() - 60L * 60 * 24 * 6 * 1000);
			c.setTime(date);
			beginDate =c.getTime();
			mYear = c.get(Calendar.YEAR);
			mMonth = c.get(Calendar.MONTH) + 1;
			mDay = c.get(Calendar.DAY_OF_MONTH);
		}
		updateStartDisplay(mYear, mMonth, mDay);		
	}

	/**
	 * The dialog exists only after it has been shown once. Until then nothing is updated, and
	 * onCreateDialog builds it from mYear/mMonth/mDay instead. month here is 0-based, as
	 * DatePickerDialog.updateDate expects.
	 */
	private void updateDatePickerDate(int year, int month, int d) {
		if(null != datePickerDlg){
			System.out.println(String.format("updateDatePickerDate(int year:%s,int month:%s,int d:%s)", year,month,d));
			datePickerDlg.updateDate(year, month, d);
		}
	}

	@Override
	protected void onResume() {
		// The layouts must be looked up before onInitTitle, because its "click" branch changes
		// their visibility.
		rlayout = (RelativeLayout) this.findViewById(R.id.xgph_list);
		layout_2 = (LinearLayout) this.findViewById(R.id.xgph_layout);
		layout_2.setVisibility(View.VISIBLE);
		rlayout.setVisibility(View.GONE);
		// When the date-selection resource is false, the date form is skipped. The query is sent
		// at once with empty startD/endD, and onInitTitle then shows the result list.
		if(Res.getBoolean(R.bool.zqcxHasDateSeclect)){
			flag = "first";
		}else{
			flag = "click";
			endD = "";
			startD = "";
			req();
		}
		onInitTitle();
		super.onResume();
		// Runs after req(), so the empty dates have already gone out. The button labels and date
		// fields are then reset to the default range.
		initDate();
		SysInfo.closePopupWindow();
	}

	private String appendStartDdate;
	private String appendEndDdate;
	private Button btnStartDate = null;
	private Button btnEndDate = null;

	// 日期对话框ID
	private boolean isStartBtn = false;
	private boolean isEndBtn = false;
	/**
	 * Id passed to showDialog. The Activity calls onCreateDialog only the first time and reuses
	 * the dialog afterwards, which is why updateDatePickerDate moves the existing dialog.
	 */
	static final int DATE_DIALOG_ID = 0;

	DatePickerDialog datePickerDlg;
	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case DATE_DIALOG_ID:
			// mMonth is 1-based, so it is turned back into the picker's 0-based month.
			datePickerDlg = new DatePickerDialog(this, mDateSetListener, mYear, mMonth - 1, mDay);
			return datePickerDlg;
		}
		return null;
	}

	// 设置日期对话框响应事件
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		// The picker reports a 0-based month, so one is added before storing. The date goes to
		// whichever button opened the dialog. That flag is then cleared, so a later callback with
		// neither flag set changes only mYear/mMonth/mDay.
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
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

	/**
	 * 格式化日期
	 * @param num
	 * @return
	 */
	public String initDate(int num) {
		// Pads to two digits so the yyyyMMdd strings have a fixed width: 5 gives "05" and 12 gives
		// "12".
		if (num < 10) {
			return "0" + num;
		}
		return num + "";
	}

	// 将选择的日期更新到开始日期按钮上
	private void updateStartDisplay(int y, int m, int d) {

		// For month 3 and day 5, startD is the four-digit year followed by "0305". Because the
		// format is fixed-width, comparing the sdate integers orders dates correctly, and
		// SearchListener relies on that.
		startD = "" + String.valueOf(y) + String.valueOf(initDate(m)) + String.valueOf(initDate(d)) + "";
		sdate = Integer.valueOf(startD);

		appendStartDdate = new StringBuilder()
		.append(String.valueOf(y))
		.append(String.valueOf("-"))
		.append(String.valueOf(initDate(m)))
		.append(String.valueOf("-"))
		.append(String.valueOf(initDate(d))).toString();

		btnStartDate.setText(appendStartDdate);

		// 查询用
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		// If parsing fails, the exception is ignored and beginDate keeps its previous value.
		try {
			beginDate = sdf.parse(startD);
		} catch (Exception e) {
		}

	}

	// 将选择的日期更新到结束日期按钮上
	private void updateEndDisplay(int y, int m, int d) {
		appendEndDdate = new StringBuilder()

		.append(String.valueOf(y))
		.append(String.valueOf("-"))
		.append(String.valueOf(initDate(m)))
		.append(String.valueOf("-"))
		.append(String.valueOf(initDate(d))).toString();

		btnEndDate.setText(appendEndDdate);

		// endD is built the same way as startD, so edate can be compared directly with sdate.
		endD = "" + String.valueOf(y) + String.valueOf(initDate(m)) + String.valueOf(initDate(d));
		edate = Integer.valueOf(endD);
		// 查询用
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		try {
			endDate = sdf.parse(endD);
		} catch (Exception e) {
		}
		System.out.println("updateEndDisplay()" + endD);

	}

	//计算中间隔了多少天
	private int getDaysByTwoDates(String begin, String end) {

		int days = 0;

		String[] tmpS = splitString(begin, "-");
		String[] tmpE = splitString(end, "-");

		short[] b = { Short.parseShort(tmpS[0]), Short.parseShort(tmpS[1]),
				Short.parseShort(tmpS[2]) };
		short[] e = { Short.parseShort(tmpE[0]), Short.parseShort(tmpE[1]),
				Short.parseShort(tmpE[2]) };

		if ((b[0] != e[0]) || (b[1] != e[1])) {

			// 同年不同月
			if (b[0] == e[0]) {
				boolean isRunY = isRunYear(e[0]);
				int monthDays;
				if (isRunY) {
					monthDays = Days_of_month_2[b[1] - 1];
				} else {
					monthDays = Days_of_month_1[b[1] - 1];
				}

				int mDays = 0;
				// Adds the full months strictly between the two, using the 0-based index b[1] + i,
				// which is the month after b[1].
				for (int i = 0; i < e[1] - b[1] - 1; i++) {
					if (isRunY) {
						mDays += Days_of_month_2[b[1] + i];
					} else {
						mDays += Days_of_month_1[b[1] + i];
					}
				}

				days = monthDays - b[2] + 1 + e[2] + mDays;
			}

			// 不同年不同月统计天数

			else {

				// 中间年所有天数
				int yearDays = 0;
				// Adds whole years strictly between the two. For begin month 12 day 31 and end
				// month 1 day 1 of the next year, every partial sum is 0, so days = 31 − 31 + 1 +
				// 1 = 2.
				for (int i = 0; i < e[0] - b[0] - 1; i++) {
					if (isRunYear(b[0] + i + 1)) {
						yearDays += 366;
					} else {
						yearDays += 365;
					}
				}

				// 开始年中间月数据
				int tmpStartMonthDays = 0;
				// Adds the months after the start month up to the end of that year. For a start in
				// month 12 the loop runs zero times.
				for (int i = 0; i < 12 - b[1]; i++) {
					if (isRunYear(b[0])) {
						tmpStartMonthDays += Days_of_month_2[b[1] + i];
					} else {
						tmpStartMonthDays += Days_of_month_1[b[1] + i];
					}

				}

				// 结束年中间月数据

				int tmpEndMontnDays = 0;
				for (int i = 0; i < e[1] - 1; i++) {
					if (isRunYear(e[0])) {
						tmpEndMontnDays += Days_of_month_2[i];
					} else {
						tmpEndMontnDays += Days_of_month_1[i];
					}
				}

				// 开始月的天数

				int startMonth = 0;

				if (isRunYear(b[0])) {
					startMonth = Days_of_month_2[b[1] - 1];
				} else {
					startMonth = Days_of_month_1[b[1] - 1];
				}

				System.out.println(startMonth - b[2] + e[2] + 1 + yearDays
						+ tmpStartMonthDays + tmpEndMontnDays);

				days = startMonth - b[2] + e[2] + 1 + yearDays
						+ tmpStartMonthDays + tmpEndMontnDays;

			}
		}

		// 同年同月

		else {
			// In the same month, day 3 to day 10 gives 10 − 3 + 1 = 8. An end day before the begin
			// day gives zero or less.
			days = e[2] - b[2] + 1;
		}
		return days;
	}

	/**
	 * Indexed by month − 1. The second table differs only in the 29-day second month and is used
	 * for leap years.
	 */
	static private short[] Days_of_month_1 = { 31, 28, 31, 30, 31, 30, 31, 31,
		30, 31, 30, 31 }; // 平年的12个月

	static private short[] Days_of_month_2 = { 31, 29, 31, 30, 31, 30, 31, 31,
		30, 31, 30, 31 }; // 闰年的12个月

	/**
	 * Gregorian rule: divisible by 400, or by 4 but not by 100. So 1900 is a common year and 2000
	 * is a leap year.
	 */
	private static boolean isRunYear(int year) {

		boolean b = false;

		if ((year % 400) == 0) {
			b = true; // 世纪闰年
		} else if (((year % 4) == 0) && ((year % 100) != 0)) {
			b = true; // 普通闰年
		}

		return b;
	}

	/**
	 * Splits on the literal text reg, not on a regular expression. A separator between two others
	 * keeps an empty token ("a--b" gives a, "", b). A trailing separator adds nothing ("a-" gives
	 * just a), and an empty orig gives an empty array.
	 */
	public static String[] splitString(String orig, String reg) {
		Vector v = new Vector();

		int start = 0;
		int end = orig.indexOf(reg);

		while ((end <= orig.length() - 1) && (end != -1)) {

			String tmp = orig.substring(start, end);
			v.addElement(tmp);

			start = end + reg.length();
			end = orig.indexOf(reg, start);

		}

		// Adds the text after the last separator, or the whole string when none was found.
		if (start < orig.length()) {
			v.addElement(orig.substring(start));
		}

		String[] res = new String[v.size()];

		for (int i = 0; i < res.length; i++) {
			res[i] = (String) v.elementAt(i);
		}
		return res;
	}

	private JYXGPHCXProtocol phcx;
	/**
	 * Sends the query with the current startD/endD. The "jy_phcx" message flag is how
	 * Listener.onSuccess recognises the reply.
	 */
	private void req() {
		showNetReqDialog(this);
		String temp = TradeUserMgr.getUserType();
		Logger.getLogger().i("YYY---", "" + temp);
		JYReq.reqPHCX("Z", TradeUserMgr.getTradeAccount(1),
				TradeUserMgr.getTradePwd(1), "", "0", "", startD, endD,
				null, TradeUserMgr.getDeptCode(), TradeUserMgr.getCusomerNo(), "1",
				new Listener(this), "jy_phcx", 2);
	}

	@Override
	protected void onTitleRightButtonClick(View v) {
		// On the date form the button exits through the superclass. On the result list it returns
		// to the form instead and switches the flag to "reSearch", so the next press exits.
		if(flag.equals("first") || flag.equals("reSearch")){
			super.onTitleRightButtonClick(v);
		}else{
			Configs.updateLastTradeTime();
			layout_2.setVisibility(View.VISIBLE);
			rlayout.setVisibility(View.GONE);
			flag = "reSearch";
			btn_title_right.setText(R.string.btn_trade_exit);
			SysInfo.closePopupWindow();
		}
	}

	private class Listener extends UINetReceiveListener {

		public Listener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			String msgFlag = msg.getMsgFlag();
			// Replies are told apart by the message flag given when the request was sent.
			if ("jy_phcx".equals(msgFlag)) {
				phcx = (JYXGPHCXProtocol)ptl;
				int count = phcx.resp_xgph_count;
				if (count <= 0) {
					SysInfo.showMessage(activity, Res.getString(R.string.err_noresult));
				}
				// The selection is reset because row indices refer to the old data. When count is
				// zero the arrays become empty and the list is cleared.
				oldSelectItemPos = selectItemPos = -1;
				jyData = new String[count][dataLen];//清空原先的数据
				colors = new int[count][showDataLen];
				JYViewControl.jy_zqcx_data(phcx, jyData, colors);
				setDatas(jyData, colors);
			}else if("jy_kkyxjset".equals(msgFlag)){
				// After a priority setting succeeds, the server's message is shown and the list is
				// queried again to refresh it.
				JYPSZQJKYXJSZProtocol jkyxProtocol = (JYPSZQJKYXJSZProtocol)ptl;
				SysInfo.showMessage(activity, jkyxProtocol.resp_wXX);
				req();
			}
		}

		@Override
		protected void onShowStatus(int flag, NetMsg msg) {
			super.onShowStatus(flag, msg);
			// The progress dialog opened by req() or reqFQSLSZ is hidden here.
			hideNetReqDialog();
		}
	}

	/**
	 * Index of the selected row in the stored reply, or −1 when no row is selected.
	 */
	private int selectItemPos = -1;
	private int oldSelectItemPos = -1;
	private View lastSelectView; // 点击背景色相关

	private class UserStockOnItemClickListener implements
	AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			Configs.updateLastTradeTime();
			// The adapter id is used as the row index into phcx's arrays. Tapping a new row
			// highlights it and clears the previous highlight. Tapping the same row again clears
			// the selection back to −1.
			selectItemPos = (int) id;
			jySLVAdapter.setSelectedItem(selectItemPos);
			if (selectItemPos != oldSelectItemPos) {
				oldSelectItemPos = selectItemPos;
				if (lastSelectView != null) {
					lastSelectView.setBackgroundColor(Color.WHITE);
				}
				view.setBackgroundColor(Res
						.getColor(R.color.item_clicked_color));
				lastSelectView = view;
			} else {
				view.setBackgroundColor(Color.WHITE);
				oldSelectItemPos = selectItemPos = -1;
			}
		}
	}

	/**
	 * 功能描述: 查询事件
	 */
	class SearchListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			Configs.updateLastTradeTime();
			// 获取选中的条件和结束日期，传入Result
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
			long days = 0l;
			try {
				beginDate = sdf.parse(String.valueOf(startD));
				endDate = sdf.parse(String.valueOf(endD));
				days = (endDate.getTime() - beginDate.getTime()) / (1000L * 60 * 60 * 24);
			} catch (Exception e) {
			}
			// Compares the yyyyMMdd integers, so the check does not depend on the parsed Date
			// objects.
			if (sdate > edate) {
				AlertDialog.Builder dlg = new AlertDialog.Builder(JYZQCXNewActivity.this).setTitle("温馨提示").setMessage("开始日期不能大于结束日期！")
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						});
				dlg.create().show();
			} else {
				// The span limit comes from configuration. Only "60天" and "30天" impose a limit;
				// any other value allows any span.
				String mtie = RzrqQueryFieldsConfigs.get_jy_mtie();
				// 起始日期间隔限制
				if(mtie.equals("60天")){
					if(days>60){
						showDialog("温馨提示", "起始时间与结束时间最大间隔为"+mtie, "确定",
								null, null, null);
						return;
					}
				}else if(mtie.equals("30天")){
					if(days>30){
						showDialog("温馨提示", "起始时间与结束时间最大间隔为"+mtie, "确定",
								null, null, null);
						return;
					}
				}
			
				// The flag must be "click" before onInitTitle, which then shows the re-search
				// button and the result list.
				flag ="click";
				onInitTitle();
				rlayout = (RelativeLayout) findViewById(R.id.xgph_list);
				layout_2 = (LinearLayout) findViewById(R.id.xgph_layout);
				req();
				layout_2.setVisibility(View.GONE);
				rlayout.setVisibility(View.VISIBLE);
			}
		}

	}

	/**
	 * 功能描述: 弃配,缴款优先级设置
	 */
	private class BtnOnclickListener implements View.OnClickListener{

		private EditText edt_dialog;

		@Override
		public void onClick(View v) {
			Configs.updateLastTradeTime();
			switch(v.getId()){
				case R.id.xgzq_btn_abandon://弃配
					// Needs a selected row and at least one result. The dialog shows that row's
					// code and name from the stored reply.
					if(selectItemPos>=0&&jyData.length>0){
						String[] left_ts = new String[]{"证券代码","证券名称"};
						String[] right_ts = new String[]{phcx.resp_sZQDM_s[selectItemPos],phcx.resp_sZQMC_s[selectItemPos]};
						String title = "缴款优先级设置";
						String attrName = "缴款优先级: ";
						String remind = "提示: 请输入大于等于1的整数, 数字越小, 优先级越高.";
						showEditDialog(title, left_ts, right_ts, attrName, remind);						
					}else{
						if(jyData.length==0){
							SysInfo.showMessage(getCurrentAct(), Res.getString(R.string.err_noresult));
						}else{
							SysInfo.showMessage(getCurrentAct(), "请选择一条数据......");
						}
					}
					break;
			}
		}

		private void showEditDialog(String title, String left_ts[], String right_ts[],
				String attrName, String reminds) {
			View inputDialog = View.inflate(getCurrentAct(), R.layout.dialog_input_view, null);
			StringBuilder sb = new StringBuilder();
			// Writes one "label:\t value" line per pair, with no newline after the last pair.
			if(null!=left_ts && null !=right_ts)
			for(int i = 0; i < left_ts.length; i++){
				if(i == left_ts.length-1){
					sb.append(String.format("%s:\t %s", left_ts[i],right_ts[i]));
					break;
				}
				sb.append(String.format("%s:\t %s\n", left_ts[i],right_ts[i]));
			}
			TextView tv_dialog_msg = (TextView)inputDialog.findViewById(R.id.tv_dialog_msg);
			tv_dialog_msg.setText(sb.toString());
			TextView tv_dialog_field = (TextView)inputDialog.findViewById(R.id.tv_dialog_field);
			tv_dialog_field.setText(attrName);
			TextView tv_remind_msg = (TextView)inputDialog.findViewById(R.id.tv_remind_msg);
			tv_remind_msg.setText(reminds);
			
			// The field is kept in the listener so the OK handler below can read what the user
			// typed.
			edt_dialog = (EditText)inputDialog.findViewById(R.id.edt_diolg_type);
			edt_dialog.addTextChangedListener(new NumberListener());
			android.content.DialogInterface.OnClickListener okOnClickListener = 
				new android.content.DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					String sJSSX = edt_dialog.getText().toString().trim();
					// Empty input, or a leading 0 left in front of other digits, only shows a toast,
					// and no request is sent.
					if(StringUtils.isEmpty(sJSSX)){
						Toast.makeText(getApplicationContext(), "输入值不能为空", Toast.LENGTH_SHORT).show();
					}else if(!sJSSX.matches("[1-9][0-9]*")){
						Toast.makeText(getApplicationContext(), "请输入大于等于1的整数", Toast.LENGTH_SHORT).show();
					}else{
						reqFQSLSZ(selectItemPos, sJSSX);
					}
				}
			};
			DialogMgr.showCustomDialog(getCurrentAct(), title, inputDialog, "取消", "确定", null, okOnClickListener);
			}
	}

	/**
	 * Takes resp_sJYSDM_s, code and date from the selected row of the stored reply, plus the
	 * holder code for that resp_sJYSDM_s value. The "jy_kkyxjset" flag routes the reply to
	 * Listener's refresh branch.
	 */
	private void reqFQSLSZ(int selectItemPos, String sJSSX) {
		showNetReqDialog(getCurrentAct());
		String jysdm = phcx.resp_sJYSDM_s[selectItemPos];
		JYReq.reqPSZQJKYXJSZ("Z", TradeUserMgr.getTradeAccount(1),
				TradeUserMgr.getTradePwd(1), TradeUserMgr.getDeptCode(),
				jysdm,
				TradeUserMgr.getStockHolderCode(jysdm),
				phcx.resp_sZQDM_s[selectItemPos], sJSSX, SysConfigs.getDeviceAddress(),
				phcx.resp_sZQRQ_s[selectItemPos],
				new Listener(getCurrentAct()),
				"jy_kkyxjset", 0);
	}

	class ButtonClickListener implements View.OnClickListener {
		public void onClick(View v) {
			Configs.updateLastTradeTime();
			switch (v.getId()) {
			case R.id.xgph_btn_start_date:
			case R.id.xgph_btn_end_date:
				// Both flags are cleared first, so only the button just pressed receives the date
				// picked.
				isStartBtn = false;
				isEndBtn = false;
				Calendar c = Calendar.getInstance();
				switch (v.getId()) {
				case R.id.xgph_btn_start_date:
					isStartBtn = true;
					// The start picker opens on sdate once it has been set. Until then it opens on
					// today.
					if (sdate > 0) {
						c.setTime(DateUtils.parse_YYYYMMDD(""+sdate));
					}
					break;
				case R.id.xgph_btn_end_date:
					isEndBtn = true;
					c.setTime(DateUtils.parse_YYYYMMDD(""+ edate));
					break;
				}

				// Moves an already-created dialog to the chosen day using the 0-based month. The
				// 1-based copy stored next is what onCreateDialog uses the first time.
				updateDatePickerDate(c.get(Calendar.YEAR), 
						c.get(Calendar.MONTH), 
						c.get(Calendar.DAY_OF_MONTH));
				mYear = c.get(Calendar.YEAR);
				mMonth = c.get(Calendar.MONTH) + 1;
				mDay = c.get(Calendar.DAY_OF_MONTH);
				
				showDialog(DATE_DIALOG_ID);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Working date in the picker's terms with a 1-based month. These defaults are replaced by
	 * initDate before any dialog opens.
	 */
	private int mYear = 2012;
	private int mMonth = 2;
	private int mDay = 15;
	/**
	 * yyyyMMdd integers for the two dates, 0 until first set.
	 */
	private int sdate, edate;
	private Date beginDate; // 开始结束时间选择
	private Date endDate;
	/**
	 * Start and end dates sent with the query. They are empty when the date form is skipped.
	 */
	private String startD; // 查询需要使用的日期
	private String endD; // 查询需要使用的日期

	// 数字键盘输入过滤
	private class NumberListener implements TextWatcher{

		@Override
		public void afterTextChanged(Editable s) {
			Configs.updateLastTradeTime();
			 // A lone leading "0" is cleared. A 0 typed in front of other digits is refused on confirm.
			 if(s.length() == 1 && s.toString().equalsIgnoreCase("0")){   
		            s.clear(); 
			 }
			 // Rebuilds the text from only the characters that ValidateUtil.isNumber accepts.
			 if(s.length() > 0){
				 StringBuilder sb = new StringBuilder();
				 for(int pos = 0; pos < s.length(); pos++){
					 char cha = s.charAt(pos);
					 if(ValidateUtil.isNumber(cha)){
						 sb.append(cha);
					 }
				 }
				 // Editing s here calls afterTextChanged again. Each pass removes every non-digit
				 // or changes nothing, so it settles.
				 if(sb.length() != s.length()){
					 s.replace(0, s.length(), sb);
				 }
			 }
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}
		
	}
}
