/*
 * Collects the criteria for a contract query: a spinner chooses between unterminated and
 * terminated contracts, and for terminated ones two buttons open one shared date picker to set a
 * start and an end date. Each chosen date is kept in several forms at once: button text, yyyyMMdd
 * string, int and Date. Each is also written into the shared ViewParams.bundle, which is how it
 * survives onResume and reaches the list screen. The search button either goes straight to the
 * unterminated list or checks the range against the configured maximum span before opening the
 * terminated-contract list.
 */
package com.fennovik.android.phone.jy.zrt.cj.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.RzrqQueryFieldsConfigs;
import com.fennovik.android.phone.jy.activity.JYQueryActivity;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.commons.lang.DateUtils;
import com.fennovik.commons.lang.StringUtils;

import custom.android.utils.SysInfo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class JY_ZRTCJ_HYCXActivity extends JYQueryActivity {
	/**
	 * Loaded in the constructor; index 4 supplies this screen's title.
	 */
	private String[] titles;
	private String sDate;
	private String eDate;
	
	private Button btnStartDate;
	private Button btnEndDate;
	private Button btn_search;							// 查询按钮

	private Spinner spn_style;
	/**
	 * Set by the date button listener and cleared by mDateSetListener; they tell the single shared
	 * picker dialog which date a pick belongs to.
	 */
	private boolean isStartBtn = false;
	public boolean isEndBtn = false;

	/**
	 * Index 0 selects the unterminated list with no dates, and index 1 shows the date controls;
	 * hyls_select holds one of these strings and is compared with equals.
	 */
	private String[] hyls = { "未终止合约", "已终止合约" };
	private String hyls_select;

	private TextView text_rqts;
	private TextView text_rqts_s;
	private TextView EndDate_Text;
	private TextView StartDate_Text;
	/**
	 * Dates as yyyyMMdd integers, so a plain numeric comparison orders them the same way as the
	 * calendar dates.
	 */
	private int int_edate;
	private int int_sdate;

	private Date endDate;

	private Date beginDate;

	int select_lb = 0;

	public JY_ZRTCJ_HYCXActivity() {
		modeID = KActivityMgr.JY_ZRTCJ_HYCX;
		titles = Res.getStringArray(R.array.array_zrtcj_title);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.jy_zrtcj_hycx;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tb_title.setText(titles[4]);
		if (btn_title_right != null) {
			btn_title_right.setVisibility(View.GONE);
		}
		setJyMoreItems();
		setTitleView(titleView);
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();

		// 日期选择控件初始化
		btn_search = (Button) this.findViewById(R.id.btn_search);
		btn_search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				NBSEventTraceEngine.onClickEventEnter(arg0, this);
				Configs.updateLastTradeTime();//重置最后成功交易时间；
				// Unterminated contracts need no dates, so this branch skips every date check.
				if (hyls_select.equals(hyls[0])) {
					ViewParams.bundle.putInt("JY_MM", 1277);
					goTo(KActivityMgr.JY_ZRTCJ_WLJCX, ViewParams.bundle, -1, true);
				} else {
					SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
					long days = 0;
					try {
						// Parsing the int forms back to Date lets the span be counted in whole
						// days: the millisecond difference divided by 86,400,000 truncates, so a
						// begin and end on consecutive days give 1. If parsing fails, days stays 0
						// and only the order check below can stop the search.
						beginDate = format.parse(int_sdate + "");
						endDate = format.parse(int_edate + "");
						days = (endDate.getTime() - beginDate.getTime())
								/ (1000 * 60 * 60 * 24);
					} catch (Exception e) {

					}

					if (int_sdate > int_edate) {
						showDialog("温馨提示", "开始日期不能大于结束日期！", "确定", null,
								null, null);
						NBSEventTraceEngine.onClickEventExit();
						return;
					}

					String time = RzrqQueryFieldsConfigs.get_jy_mtie();
					// The "60天" limit still allows exactly 60 days, and the "30天" limit exactly
					// 30. Any other configured value applies no limit.
					if (time.equals("60天")) {
						if (days > 60) {
							showDialog("温馨提示", "起始时间与结束时间最大间隔为" + time, "确定",
									null, null, null);
							NBSEventTraceEngine.onClickEventExit();
							return;
						}
					} else if (time.equals("30天")) {
						if (days > 30) {
							showDialog("温馨提示", "起始时间与结束时间最大间隔为" + time, "确定",
									null, null, null);
							NBSEventTraceEngine.onClickEventExit();
							return;
						}
					}

					// The list screen reads the range from the bundle keys that updateStartDisplay
					// and updateEndDisplay wrote.
					goTo(KActivityMgr.JY_ZRTCJ_HYCX_LIST, ViewParams.bundle, -1, true);
				}
				NBSEventTraceEngine.onClickEventExit();
			}
		});

		ButtonClickListener listener = new ButtonClickListener();
		btnStartDate = (Button) findViewById(R.id.JY_HYCX_START_DATE);
		btnStartDate.setOnClickListener(listener);
		btnEndDate = (Button) findViewById(R.id.JY_HYCX_END_DATE);
		btnEndDate.setOnClickListener(listener);

		spn_style = (Spinner) findViewById(R.id.JY_HYCX_STYLE);
		if (spn_style != null) {
		  TradeUserMgr.getRZRQStockHolderList();
			ArrayAdapter<String> adp_tradetype = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, hyls);
			adp_tradetype
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spn_style.setAdapter(adp_tradetype);
			spn_style
					.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
						@Override
						public void onItemSelected(AdapterView<?> parent,
								View view, int position, long id) {
							NBSEventTraceEngine.onItemSelectedEnter(view, position, this);
							Configs.updateRZRQLastTradeTime();
							// Runs whenever the spinner selection is set, including the
							// setSelection call further down, and toggles the same six views as
							// the initial visibility block below.
							hyls_select = hyls[position];
							select_lb = position;
							if (hyls_select.equals(hyls[0])) {
								btnStartDate.setVisibility(View.GONE);
								btnEndDate.setVisibility(View.GONE);
								text_rqts.setVisibility(View.GONE);
								text_rqts_s.setVisibility(View.GONE);
								EndDate_Text.setVisibility(View.GONE);
								StartDate_Text.setVisibility(View.GONE);
							} else {
								btnStartDate.setVisibility(View.VISIBLE);
								btnEndDate.setVisibility(View.VISIBLE);
								text_rqts.setVisibility(View.VISIBLE);
								text_rqts_s.setVisibility(View.VISIBLE);
								EndDate_Text.setVisibility(View.VISIBLE);
								StartDate_Text.setVisibility(View.VISIBLE);
							}
							NBSEventTraceEngine.onItemSelectedExit(view, position);
						}

						@Override
						public void onNothingSelected(AdapterView<?> arg0) {

						}
					});
		}

		// A caller can open this screen already in terminated mode by putting the second label
		// under JY_ZRTCJ_HYBZ, as the list screen does; an absent key falls back to unterminated.
		hyls_select = ViewParams.bundle.getString("JY_ZRTCJ_HYBZ");
		hyls_select = (hyls_select == null) ? hyls[0] : ViewParams.bundle
				.getString("JY_ZRTCJ_HYBZ");

		// initDate needs btnStartDate and btnEndDate, which were found above, because the update
		// methods set their text.
		initDate();

		text_rqts = (TextView) findViewById(R.id.text_rqts);
		text_rqts_s = (TextView) findViewById(R.id.text_rqts_s);

		StartDate_Text = (TextView) findViewById(R.id.JY_HYCX_START_DATE_TEXT);
		EndDate_Text = (TextView) findViewById(R.id.JY_HYCX_END_DATE_TEXT);

		if (hyls_select.equals(hyls[0])) {
			btnStartDate.setVisibility(View.GONE);
			btnEndDate.setVisibility(View.GONE);
			text_rqts.setVisibility(View.GONE);
			text_rqts_s.setVisibility(View.GONE);

			EndDate_Text.setVisibility(View.GONE);
			StartDate_Text.setVisibility(View.GONE);

		} else {
			btnStartDate.setVisibility(View.VISIBLE);
			btnEndDate.setVisibility(View.VISIBLE);
			text_rqts.setVisibility(View.VISIBLE);
			text_rqts_s.setVisibility(View.VISIBLE);

			EndDate_Text.setVisibility(View.VISIBLE);
			StartDate_Text.setVisibility(View.VISIBLE);

			// Moving the spinner to position 1 keeps it in step with the preset mode.
			select_lb = 1;
			if (spn_style != null) {
				spn_style.setSelection(select_lb);
			}
		}
		// Clearing the key makes the preset apply to one entry only; a later entry without it
		// starts in unterminated mode.
		ViewParams.bundle.putString("JY_ZRTCJ_HYBZ", null);

	}

	/**
	 * Restores the end and start dates from the bundle, defaulting the end to today and the start
	 * to six days before the end. It then passes each through its update method so that every
	 * stored form of the date matches.
	 */
	private void initDate() {

		Calendar c = Calendar.getInstance();

		eDate = ViewParams.bundle.getString("JY_HYCX_END_DATE");
		sDate = ViewParams.bundle.getString("JY_HYCX_START_DATE");

		// init endDate
		if (StringUtils.isEmpty(eDate)) {
			endDate = c.getTime();
		} else {
			endDate = DateUtils.parse_YYYYMMDD(eDate);
			// Moving the calendar to the parsed end date makes the default start below count back
			// from that date rather than from today.
			c.setTime(endDate);
		}

		mYear = c.get(Calendar.YEAR);
		// Calendar months run from 0 while the update methods take months from 1, hence the +1.
		mMonth = c.get(Calendar.MONTH) + 1;
		mDay = c.get(Calendar.DAY_OF_MONTH);

		// update endDate
		updateEndDisplay(mYear, mMonth, mDay);

		// init beginDate
		if (StringUtils.isEmpty(sDate))
		{
			// 结束日期减去6天就是起始日期（一共六天）
			Date date = c.getTime();
			// 518,400,000 ms is 6 × 86,400,000, so an end on day D gives a start on day D−6.
			long datelong = date.getTime() - 518400000;
			date.setTime(datelong);
			c.setTime(date);
			beginDate = c.getTime();
		}

		else {
			beginDate = DateUtils.parse_YYYYMMDD(sDate);
			c.setTime(beginDate);
		}

		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH) + 1;
		mDay = c.get(Calendar.DAY_OF_MONTH);

		// update beginDate
		updateStartDisplay(mYear, mMonth, mDay);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Rebuilding the dates on every resume picks up whatever the update methods last stored in
		// the bundle.
		onInitTitle();
		initDate();
	}

	/**
	 * 日期监听接口
	 */
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			Configs.updateLastTradeTime();
			mYear = year;
			mMonth = monthOfYear + 1;
			mDay = dayOfMonth;
			// isStartBtn is tested first, so the end button has to clear it for a pick to land on
			// the end date.
			if (isStartBtn) {
				// 显示当前日期
				updateStartDisplay(mYear, mMonth, mDay);
				isStartBtn = false;
			} else if (isEndBtn) {
				// 显示当前日期
				updateEndDisplay(mYear, mMonth, mDay);
				isEndBtn = false;
			}

		}
	};

	/**
	 * Seeds mYear, mMonth and mDay from the Date behind the clicked button, so the picker opens on
	 * the date already shown.
	 */
	class ButtonClickListener implements View.OnClickListener {
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			Configs.updateLastTradeTime();
			int id = v.getId();
			Calendar c = Calendar.getInstance();
			switch (id) {
			case R.id.JY_HYCX_START_DATE:
				isStartBtn = true;
				c.setTime(beginDate);
				mYear = c.get(Calendar.YEAR);
				mMonth = c.get(Calendar.MONTH) + 1;
				mDay = c.get(Calendar.DAY_OF_MONTH);
				// The picker takes months from 0, hence mMonth - 1. This only updates a dialog
				// that already exists; on the first click onCreateDialog builds it from the same
				// mYear, mMonth and mDay fields.
				updateDatePickerDate(mYear, mMonth - 1, mDay);
				showDialog(DATE_DIALOG_ID);
				break;
			case R.id.JY_HYCX_END_DATE:
				c.setTime(endDate);
				isEndBtn = true;
				isStartBtn = false;
				mYear = c.get(Calendar.YEAR);
				mMonth = c.get(Calendar.MONTH) + 1;
				mDay = c.get(Calendar.DAY_OF_MONTH);
				updateDatePickerDate(mYear, mMonth - 1, mDay);
				showDialog(DATE_DIALOG_ID);
				break;
			default:
				break;
			}
			NBSEventTraceEngine.onClickEventExit();
		}
	}

	static final int DATE_DIALOG_ID = 0;
	/**
	 * Shared picker state; initDate sets it, so these starting values only matter until initDate
	 * runs.
	 */
	private int mYear = 2012;
	private int mMonth = 2;
	private int mDay = 14;
	DatePickerDialog datePickerDlg;

	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case DATE_DIALOG_ID:
			datePickerDlg = new DatePickerDialog(this, mDateSetListener, mYear,
					mMonth - 1, mDay);
			return datePickerDlg;
		}
		return null;
	}

	private void updateDatePickerDate(int year, int month, int d) {
		if (datePickerDlg != null) {
			datePickerDlg.updateDate(year, month, d);
		}
	}

	/**
	 * Pads a month or day to two digits: 5 gives "05", while 12 stays "12".
	 */
	public String initDate(int num) {
		if (num < 10) {
			return ("0" + num);
		}
		return "" + num;
	}

	/**
	 * Keeps every form of the start date in step. The button shows unpadded year-month-day, while
	 * sDate gets the padded eight-digit form; for example, month 3 and day 7 end the string in
	 * "0307". That string feeds int_sdate, beginDate and the bundle key that initDate and the list
	 * screen read.
	 */
	private void updateStartDisplay(int myear, int mmonth, int mday) {
		btnStartDate.setText(new StringBuilder().append(myear).append("-")
				.append(mmonth).append("-").append(mday).append(""));
		String syear = myear + "";
		String smonth = initDate(mmonth);
		String sday = initDate(mday);
		sDate = syear + smonth + sday;
		int_sdate = Integer.valueOf(sDate);
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		try {
			beginDate = format.parse(sDate);
		} catch (Exception e) {

		}
		ViewParams.bundle.putString("JY_HYCX_START_DATE", sDate);
	}

	/**
	 * Mirrors updateStartDisplay for the end date and its own bundle key.
	 */
	private void updateEndDisplay(int myear, int mmonth, int mday) {
		btnEndDate.setText(new StringBuilder().append(myear).append("-")
				.append(mmonth).append("-").append(mday).append(""));
		String syear = myear + "";
		String smonth = initDate(mmonth);
		String sday = initDate(mday);
		eDate = syear + smonth + sday;
		int_edate = Integer.valueOf(eDate);
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		try {
			endDate = format.parse(eDate);
		} catch (Exception e) {

		}
		ViewParams.bundle.putString("JY_HYCX_END_DATE", eDate);
	}

	@Override
	protected void onPause() {
		super.onPause();
		reSet();
		SysInfo.closePopupWindow();
		ViewParams.bundle.putInt("GO", KActivityMgr.JY_ZRTCJ);

		hideNetReqDialog();
	}

}
