/*
 * Collects a start and end date for a margin-trading order query and opens the result list once
 * they pass checks. Both date buttons share one DatePickerDialog, and isStartBtn and isEndBtn
 * record which button opened it, so onDateSet writes the chosen date to the right side.
 * updateStartDisplay and updateEndDisplay keep four forms of each date in step: the button text,
 * the yyyyMMdd string, the int and the Date. They also store the string in ViewParams.bundle,
 * where the list screen reads it and initDate restores it on resume. The search click compares the
 * int forms and the day span before navigating.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.RzrqQueryFieldsConfigs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.commons.lang.DateUtils;
import com.fennovik.commons.lang.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class JY_RZRQ_WTCXActivity extends JYQueryActivity
{
	/**
	 * Created by onCreateDialog and then reused; it stays null until the first date button click
	 * shows it.
	 */
	DatePickerDialog datePickerDlg;
	private Button btnStartDate;
	private Button btnEndDate;
	private Button btn_search;
	static final int DATE_DIALOG_ID = 0;

	private Date beginDate;
	private Date endDate;
	private String sDate;
	private String eDate;
	/**
	 * Holds yyyyMMdd as an int; zero padding makes plain integer comparison follow calendar order.
	 */
	private int int_edate;
	private int int_sdate;
	/**
	 * Set by the date button listener and cleared in onDateSet once the chosen date is applied;
	 * onDateSet checks isStartBtn before isEndBtn.
	 */
	private boolean isStartBtn = false;
	public boolean isEndBtn = false;
	/**
	 * Working year, 1-based month and day; initDate and onDateSet overwrite them before every
	 * display update.
	 */
	private int mYear = 2012;
	private int mMonth = 2;
	private int mDay = 14;

	public JY_RZRQ_WTCXActivity()
	{
		super();

		modeID = KActivityMgr.JY_RZRQ_ZHCX_WTCX;
		setBottomNavBarVisible(false);
	}

	@Override
	protected int getLayoutId()
	{
		return R.layout.jywtcx;
	}

	@Override
	protected void onInitTitle()
	{
		super.onInitTitle();
		tb_title.setText("委托查询");

		// 退出
		if (btn_title_right != null)
		{
			btn_title_right.setText(Res.getString(R.string.btn_trade_exit));
		}
	}

	@Override
	protected void onInitContentView()
	{
		super.onInitContentView();

		btn_search = (Button) findViewById(R.id.btn_search);
		btn_search.setOnClickListener(new View.OnClickListener()
		{

			@Override
			@NBSTraceUnit
			public void onClick(View v)
			{
				NBSEventTraceEngine.onClickEventEnter(v, this);
				Configs.updateRZRQLastTradeTime();
				// 这里查询前需要对条件进行判断，如果符合条件才执行下个窗口
				// 如果起始时间大于终止时间，提示终止时间需大于等于起始时间
				// 查询时间间隔按照具体情况处理
				// 判断日期条件是否满足
				final SimpleDateFormat datef = new SimpleDateFormat("yyyyMMdd");
				// dayCount stays 0 if either parse throws, so then only the int comparison below
				// can block the query.
				long dayCount = 0;
				try
				{
					// 计算起止日期的天数
					beginDate = datef.parse(int_sdate + "");
					endDate = datef.parse(int_edate + "");
					// Milliseconds divided by one day's length, truncated; a start and an end 61
					// days later give 61 and fail the 60-day check, while exactly 60 passes.
					dayCount = (endDate.getTime() - beginDate.getTime()) / (24 * 60 * 60 * 1000);
				}
				catch (Exception e)
				{
				}
				// Uses the int forms, which initDate sets through the update methods before any
				// click can arrive.
				if (int_sdate > int_edate)
				{
					showDialog("温馨提示", "开始日期不能大于结束日期！", "确定", null, null, null);

				}
				else
				{
					// 获取约定的最大天数，与实际查询天数比较
					String mtie = RzrqQueryFieldsConfigs.get_jy_mtie();
					// "60天" and "30天" each allow a gap of exactly that many days.
					// Any other value sets no span limit.
					if (mtie.equals("60天"))
					{
						if (dayCount > 60)
						{
							showDialog("温馨提示", "起始时间与结束时间最大间隔为" + mtie, "确定", null, null, null);
							// Each early return ends the trace section itself, because the exit
							// call at the end of the method is skipped.
							NBSEventTraceEngine.onClickEventExit();

							return;
						}
					}
					else if (mtie.equals("30天"))
					{
						if (dayCount > 30)
						{
							showDialog("温馨提示", "起始时间与结束时间最大间隔为" + mtie, "确定", null, null, null);
							NBSEventTraceEngine.onClickEventExit();
							return;
						}
					}
					// The dates reach the list screen through ViewParams.bundle, which the update
					// methods have already written.
					goTo(KActivityMgr.JY_RZRQ_ZHCX_WTLIST, ViewParams.bundle, -1, false);

				}
				NBSEventTraceEngine.onClickEventExit();

			}
		});
		ButtonClickListener btnlistener = new ButtonClickListener();
		btnStartDate = (Button) findViewById(R.id.JY_WTCX_START_DATE);
		btnStartDate.setOnClickListener(btnlistener);

		btnEndDate = (Button) findViewById(R.id.JY_WTCX_END_DATE);
		btnEndDate.setOnClickListener(btnlistener);
		// Runs after both buttons are found, because the update methods write into their text.
		initDate();
	}

	private void initDate()
	{
		// Dates saved in the bundle by an earlier visit take priority over today's date.
		eDate = ViewParams.bundle.getString("JY_WTCX_END_DATE");
		sDate = ViewParams.bundle.getString("JY_WTCX_START_DATE");
		Calendar calendar = Calendar.getInstance();

		if (StringUtils.isEmpty(eDate))
		{
			beginDate = endDate = calendar.getTime();
		}
		else
		{
			endDate = DateUtils.parse_YYYYMMDD(eDate);
			calendar.setTime(endDate);
		}
		mYear = calendar.get(Calendar.YEAR);
		// Calendar months are 0-based; the update methods expect 1 to 12.
		mMonth = calendar.get(Calendar.MONTH) + 1;
		mDay = calendar.get(Calendar.DAY_OF_MONTH);
		updateEndDisplay(mYear, mMonth, mDay);

		// With no stored start date, the start takes the end's date, reusing the calendar and the
		// mYear, mMonth and mDay just shown for the end, so the default range is a single day.
		if (StringUtils.isEmpty(sDate))
		{
			beginDate = calendar.getTime();
		}
		else
		{
			beginDate = DateUtils.parse_YYYYMMDD(sDate);
			calendar.setTime(beginDate);

			mYear = calendar.get(Calendar.YEAR);
			mMonth = calendar.get(Calendar.MONTH) + 1;
			mDay = calendar.get(Calendar.DAY_OF_MONTH);
		}

		updateStartDisplay(mYear, mMonth, mDay);
	}

	class ButtonClickListener implements View.OnClickListener
	{
		@NBSTraceUnit
		@Override
		public void onClick(View v)
		{
			NBSEventTraceEngine.onClickEventEnter(v, this);
			Configs.updateRZRQLastTradeTime();
			int rq = v.getId();
			Calendar calendar = Calendar.getInstance();
			switch (rq)
			{
				case R.id.JY_WTCX_START_DATE:// 开始日期
					// isEndBtn is not cleared here, but onDateSet tests isStartBtn first, so the
					// start date still receives the choice.
					isStartBtn = true;
					calendar.setTime(beginDate);
					break;
				case R.id.JY_WTCX_END_DATE:// 截止日期
					isStartBtn = false;
					isEndBtn = true;
					calendar.setTime(endDate);
					break;
				default:
					NBSEventTraceEngine.onClickEventExit();
					return;
			}
			// The picker takes a 0-based month, so the Calendar value passes unchanged; on the
			// first click the dialog does not exist yet and this does nothing, leaving
			// onCreateDialog to seed it from the same flag.
			updateDatePickerDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
			showDialog(DATE_DIALOG_ID);
			NBSEventTraceEngine.onClickEventExit();
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Re-reads the bundle, so dates picked earlier reappear, for instance after the list
		// screen's re-query button returns here.
		onInitTitle();
		// 对当前系统时间进行赋值
		initDate();
	}

	@Override
	protected Dialog onCreateDialog(int id)
	{
		switch (id)
		{
			case DATE_DIALOG_ID:
				// Built only on the first showDialog call, using the date of the button being
				// edited at that moment.
				Calendar calendar = Calendar.getInstance();
				calendar.setTime(isStartBtn ? beginDate : endDate);
				datePickerDlg = new DatePickerDialog(this, mDateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
				return datePickerDlg;
		}
		return null;
	}

	private void updateDatePickerDate(int y, int m, int d)
	{
		if (datePickerDlg != null)
		{
			datePickerDlg.updateDate(y, m, d);
		}
	}

	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener()
	{
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
		{
			Configs.updateRZRQLastTradeTime();
			mYear = year;
			mMonth = monthOfYear + 1;// 月份从0开始
			mDay = dayOfMonth;
			if (isStartBtn)
			{ // 开始日期
				updateStartDisplay(mYear, mMonth, mDay);
				isStartBtn = false;
			}
			else if (isEndBtn)
			{// 截止日期
				updateEndDisplay(mYear, mMonth, mDay);
				isEndBtn = false;
			}
		}
	};

	// 月份加0的操作；
	public String initDate(int s)
	{
		// Pads to two digits: 7 becomes "07" and 12 stays "12", giving the fixed width that
		// yyyyMMdd parsing and int comparison rely on.
		return s < 10 ? "0" + s : s + "";
	}

	private void updateStartDisplay(int y, int m, int d)
	{
		// The button shows unpadded parts joined by dashes, so month 3 and day 5 show as 3-5,
		// while sDate below gets the padded form.
		btnStartDate.setText(new StringBuilder().append(y).append("-").append(m).append("-").append(d).append(""));

		String syear = y + "";

		String smonth = initDate(m);

		String sday = initDate(d);

		sDate = syear + smonth + sday;
		// For year y, month 3 and day 5, sDate is y followed by 0305, and int_sdate is that same
		// number.
		int_sdate = Integer.valueOf(sDate);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");

		try
		{
			beginDate = sdf.parse(sDate);
		}
		catch (Exception e)
		{

		}

		// Saved so that initDate and the list screen can read the start date back.
		ViewParams.bundle.putString("JY_WTCX_START_DATE", sDate);
	}

	private void updateEndDisplay(int y, int m, int d)
	{

		btnEndDate.setText(new StringBuilder().append(y).append("-").append(m).append("-").append(d).append(""));

		String syear = y + "";

		String smonth = initDate(m);

		String sday = initDate(d);

		eDate = syear + smonth + sday;
		int_edate = Integer.valueOf(eDate);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		try
		{
			endDate = sdf.parse(eDate);
		}
		catch (Exception e)
		{

		}
		// Same bundle key that the list screen reads as its end date.
		ViewParams.bundle.putString("JY_WTCX_END_DATE", eDate);
	}

	/**
	 * Empty override with no super call, so the inherited check does not run on this screen.
	 */
	@Override
	protected void checkLoginStatus()
	{

	}

	@Override
	protected void confirmLogout()
	{
		Configs.updateLastTradeTime();
		DialogMgr.showDialog(this, "交易提示", "确定要退出信用交易吗？", "确定", "取消", new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				// On confirm, the margin session is logged out before going to the home navigation
				// screen.
				TradeUserMgr.rzrq_logout();
				KActivityMgr.instance().goTo(currentSubTabView, KActivityMgr.HOME_NAVIGATION, null, -1, true);
			}
		}, null);
	}
}
