/*
 * Runs a margin-trading contract query form: the user picks a contract category and a contract
 * direction, and for closed contracts also a start and end date, then the choices go into the
 * shared ViewParams.bundle before navigating to the result view. Dates are read from that bundle
 * by initDate and written back by updateStartDisplay and updateEndDisplay, so they survive leaving
 * and returning. The date buttons share one DatePickerDialog, and the isStartBtn and isEndBtn
 * flags decide which end of the range a picked date updates. Search rejects a reversed range and,
 * for closed contracts, a span above the configured limit.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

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

public class JY_RZRQ_HYCXActivity extends JYQueryActivity {
	private Button btn_search;
	private Button btnStartDate, btnEndDate;
	private TextView tv_startDate, tv_endDate;
	private Button btn_hylb;// 合约类别
	private Button btn_hyfx;// 合约方向

	/**
	 * Held as a zero-padded yyyyMMdd string, the same form stored in the bundle.
	 */
	private String sDate;// 起始时间变量
	private Date beginDate;
	private String eDate;// 结束时间变量
	private Date endDate;
	/**
	 * Integer forms of the yyyyMMdd strings. Fixed width makes numeric order match calendar order,
	 * so the search check can compare them directly.
	 */
	private int int_sdate, int_edate;

	/**
	 * Set by ButtonClickListener just before the shared date dialog opens. Exactly one of the two
	 * is true until onDateSet consumes it.
	 */
	private boolean isStartBtn = false;
	public boolean isEndBtn = false;
	private String hylb_select;
	private String hyfx_select;
	/**
	 * Index order matters: getRZLB and the date-visibility switch in selDialog treat index 0 as
	 * open and index 1 as closed contracts.
	 */
	private String[] hylb = { "未平仓合约", "已平仓合约" };
	/**
	 * getRZFX maps indexes 0 to 2 of this array to request codes.
	 */
	private String[] hyfx = Res.getStringArray(R.array.rzrq_hyfx_items);

	public JY_RZRQ_HYCXActivity() {
		super();
		modeID = 0x4d9;

		setBottomNavBarVisible(false);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.jy_rzrq_hycx;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tb_title.setText("合约查询");

		if (btn_title_right != null)

		{
			btn_title_right.setText(Res.getString(R.string.btn_trade_exit));
		}
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();

		btn_search = (Button) findViewById(R.id.btn_search);
		btn_search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Configs.updateRZRQLastTradeTime();
				SimpleDateFormat dataforMat = new SimpleDateFormat("yyyyMMdd");
				long l = 0;
				String rzrq_hycq_ypc = RzrqQueryFieldsConfigs
						.get_rzrq_hycq_ypc();
				try {
					// If parsing throws, l stays 0, so none of the span limits below can trigger.
					beginDate = dataforMat.parse(int_sdate + "");
					endDate = dataforMat.parse(int_edate + "");
					// Integer division truncates partial days, so a 60.5-day gap counts as 60 and
					// passes a 60-day limit.
					l = (endDate.getTime() - beginDate.getTime())
							/ (24 * 60 * 60 * 1000);
				} catch (Exception e) {
				}
				if (int_sdate > int_edate) {
					showDialog("温馨提示", "开始日期不能大于结束日期！", "确定", null,
							null, null);
				} else {
					// The span limit only applies to closed contracts, the only category whose
					// date buttons are shown.
					if (hylb_select.equals(hylb[1])) {
						// "6个月" and "180天" both allow 180 days. Any other configured value applies
						// no limit.
						if (rzrq_hycq_ypc.equals("60天")) {
							if (l > 60) {
								showDialog("温馨提示", "起始时间与结束时间最大间隔为"
										+ rzrq_hycq_ypc, "确定", null, null,
										null);
								return;
							}
						} else if (rzrq_hycq_ypc.equals("6个月")) {
							if (l > 180) {
								showDialog("温馨提示", "起始时间与结束时间最大间隔为"
										+ rzrq_hycq_ypc, "确定", null, null,
										null);
								return;
							}
						} else if (rzrq_hycq_ypc.equals("180天")) {
							if (l > 180) {
								showDialog("温馨提示", "起始时间与结束时间最大间隔为"
										+ rzrq_hycq_ypc, "确定", null, null,
										null);
								return;
							}
						}
					}
					// The category and direction go to the next view as codes, not as display
					// text.
					ViewParams.bundle.putString("JY_RZRQ_HYFX",
							getRZFX(hyfx_select));
					ViewParams.bundle.putString("JY_RZRQ_HYLB",
							getRZLB(hylb_select));
					ViewParams.bundle.putInt("GO", -1);
					goTo(0x4da, ViewParams.bundle, -1, true);
				}
			}
		});

		ButtonClickListener btnClick = new ButtonClickListener();
		tv_startDate = (TextView) findViewById(R.id.tv_RZRQ_WTCX_startDate);
		tv_endDate = (TextView) findViewById(R.id.tv_RZRQ_WTCX_endDate);

		btnStartDate = (Button) findViewById(R.id.JY_WTCX_START_DATE);
		btnStartDate.setOnClickListener(btnClick);

		btnEndDate = (Button) findViewById(R.id.JY_WTCX_END_DATE);
		btnEndDate.setOnClickListener(btnClick);

		btn_hylb = (Button) findViewById(R.id.JY_RZRQ_HYLB);// 合约类别
		btn_hyfx = (Button) findViewById(R.id.JY_RZRQ_HYFX);// 合约方向

		// Defaults to the first entry of each list. Open contracts start selected, which is why
		// the date widgets start hidden.
		hylb_select = hylb[0];
		hyfx_select = hyfx[0];

		tv_startDate.setVisibility(View.GONE);
		tv_endDate.setVisibility(View.GONE);
		btnStartDate.setVisibility(View.GONE);
		btnEndDate.setVisibility(View.GONE);

		btn_hyfx.setText(hyfx_select);
		btn_hylb.setText(hylb_select);

		btn_hyfx.setOnClickListener(new ButtonSelectClickListener());
		btn_hylb.setOnClickListener(new ButtonSelectClickListener());

		// Must run after the date buttons are found, because the update methods set their text.
		initDate();
	}

	private void initDate() {
		eDate = ViewParams.bundle.getString("JY_WTCX_END_DATE");
		sDate = ViewParams.bundle.getString("JY_WTCX_START_DATE");

		Calendar c = Calendar.getInstance();
		// The end date is read first, and the start default is computed from the calendar that the
		// end date leaves behind.
		if (StringUtils.isEmpty(eDate))// 如果有缓存的查询条件eDate，则显示缓存值，否则默认显示当天的日期
		{
			endDate = c.getTime();
			beginDate = endDate;
		} else {
			endDate = DateUtils.parse_YYYYMMDD(eDate);
			c.setTime(endDate);
		}
		// Calendar months are zero-based, but mMonth is kept one-based, so 1 is added here.
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH) + 1;
		mDay = c.get(Calendar.DAY_OF_MONTH);
		updateEndDisplay(mYear, mMonth, mDay);

		if (StringUtils.isEmpty(sDate))// 如果有缓存的查询条件sDate，则显示缓存值，否则默认显示前29天的日期
		{
			Date date = c.getTime();
			// The long suffix is needed: 29 × 86,400,000 = 2,505,600,000, which exceeds the int
			// maximum of 2,147,483,647. The default start is therefore 29 days before the end
			// date, not before today.
			date.setTime(date.getTime() - 29 * 24 * 60 * 60 * 1000l);// 天数
			c.setTime(date);
			beginDate = c.getTime();
		} else {
			beginDate = DateUtils.parse_YYYYMMDD(sDate);
			c.setTime(beginDate);
		}
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH) + 1;
		mDay = c.get(Calendar.DAY_OF_MONTH);
		updateStartDisplay(mYear, mMonth, mDay);

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads the range from the bundle each time the screen returns, so dates picked
		// elsewhere under the same keys show up.
		onInitTitle();
		// 每次重新进入activity时 都从缓存的查询条件取出起止日期作为显示初值
		initDate();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case DATE_DIALOG_ID:
			// DatePickerDialog takes a zero-based month, so the stored one-based mMonth is reduced
			// by 1.
			datePickerDlg = new DatePickerDialog(this, mDateSetListener, mYear,
					mMonth - 1, mDay);

			return datePickerDlg;
		}
		return null;
	}

	/**
	 * Takes a zero-based month. The managed dialog is built only once by onCreateDialog, so an
	 * existing dialog is updated in place; otherwise the fields are seeded for its first creation.
	 */
	private void updateDatePickerDate(int year, int month, int day) {
		if (datePickerDlg != null) {
			datePickerDlg.updateDate(year, month, day);
		} else {
			mYear = year;
			mMonth = month + 1;
			mDay = day;
		}
	}

	/**
	 * Handles both date buttons: it records which end is being edited, moves the picker to that
	 * end's current date, and then shows the dialog.
	 */
	class ButtonClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			Configs.updateRZRQLastTradeTime();
			int id = v.getId();

			Calendar c = Calendar.getInstance();

			if (id == R.id.JY_WTCX_START_DATE) {
				isStartBtn = true;
				isEndBtn = false;

				c.setTime(beginDate);
			} else if (id == R.id.JY_WTCX_END_DATE) {

				c.setTime(endDate);
				isEndBtn = true;
				isStartBtn = false;

			} else {
				return;
			}

			updateDatePickerDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH),
					c.get(Calendar.DAY_OF_MONTH));

			showDialog(DATE_DIALOG_ID);
		}

	}

	@Override
	protected void checkLoginStatus() {

	}

	static final int DATE_DIALOG_ID = 0;
	DatePickerDialog datePickerDlg;
	/**
	 * One-based month, unlike Calendar and the picker.
	 */
	private int mYear = 2012;
	private int mMonth = 2;
	private int mDay = 14;

	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
			Configs.updateRZRQLastTradeTime();
			mYear = year;
			mMonth = month + 1;
			mDay = dayOfMonth;
			// When neither flag is set, the picked date is kept in the fields but no display or
			// bundle value changes.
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
	 * Zero-pads to two digits: 7 gives "07", 12 gives "12".
	 */
	public String initDate(int number) {
		return number < 10 ? "0" + number : number + "";
	}

	private void updateStartDisplay(int year, int month, int day) {
		// The button text is not padded (month 3, day 5 shows as "-3-5"), while sDate gets "03"
		// and "05".
		btnStartDate.setText(new StringBuilder().append(year).append("-")
				.append(month).append("-").append(day).append(""));

		String syear = year + "";
		String smonth = initDate(month);
		String sday = initDate(day);
		sDate = syear + smonth + sday;
		int_sdate = Integer.valueOf(sDate).intValue();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		try {
			beginDate = sdf.parse(sDate);
		} catch (Exception e) {
		}
		// Writing back to the bundle is what lets initDate restore the value on resume.
		ViewParams.bundle.putString("JY_WTCX_START_DATE", sDate);
	}

	private void updateEndDisplay(int year, int month, int day) {
		btnEndDate.setText(new StringBuilder().append(year).append("-")
				.append(month).append("-").append(day).append(""));
		String syear = year + "";
		String smonth = initDate(month);
		String sday = initDate(day);
		eDate = syear + smonth + sday;

		int_edate = Integer.valueOf(eDate).intValue();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		try {
			endDate = sdf.parse(eDate);
		} catch (Exception e) {
		}
		ViewParams.bundle.putString("JY_WTCX_END_DATE", eDate);
	}

	/**
	 * 合约类别、合约方向点击对话框
	 */
	int select_lb = 0;
	int select_fx = 0;

	private void selDialog(int id) {
		if (id == R.id.JY_RZRQ_HYLB) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("合约类别")
					.setSingleChoiceItems(hylb, select_lb,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int position) {
									Configs.updateRZRQLastTradeTime();
									select_lb = position;
									hylb_select = hylb[select_lb];
									btn_hylb.setText(hylb_select);
									// Picking open contracts hides the date range, and picking
									// closed contracts shows it.
									if (select_lb == 0) {
										tv_startDate.setVisibility(View.GONE);
										tv_endDate.setVisibility(View.GONE);
										btnStartDate.setVisibility(View.GONE);
										btnEndDate.setVisibility(View.GONE);
									} else {
										tv_startDate.setVisibility(View.VISIBLE);
										tv_endDate.setVisibility(View.VISIBLE);
										btnStartDate
												.setVisibility(View.VISIBLE);
										btnEndDate.setVisibility(View.VISIBLE);
									}

								}
							}).setNegativeButton("确定", null);
			builder.create().show();
		} else if (id == R.id.JY_RZRQ_HYFX) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("合约方向")
					.setSingleChoiceItems(hyfx, select_fx,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int position) {
									Configs.updateRZRQLastTradeTime();
									select_fx = position;
									hyfx_select = hyfx[select_fx];
									btn_hyfx.setText(hyfx_select);
								}
							}).setNegativeButton("确定", null);
			builder.create().show();
		}
	}

	/**
	 * Maps by position in hyfx: index 0 gives "", 1 gives "0", 2 gives "1". A text that matches no
	 * entry also gives "".
	 */
	public String getRZFX(String str) {
		String result = "";
		if (str.equals(hyfx[0])) {
			result = "";
		} else if (str.equals(hyfx[1])) {
			result = "0";
		} else if (str.equals(hyfx[2])) {
			result = "1";
		}
		return result;
	}

	/**
	 * Open contracts map to "02" and closed contracts to "1". Any other text gives "".
	 */
	public String getRZLB(String str) {
		String result = "";
		if (str.equals(hylb[0])) {
			result = "02";
		} else if (str.equals(hylb[1])) {
			result = "1";
		}
		return result;
	}

	/**
	 * One listener type serves both selection buttons; selDialog tells them apart by view id.
	 */
	class ButtonSelectClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			Configs.updateRZRQLastTradeTime();
			int id = v.getId();
			selDialog(id);
		}
	}

	@Override
	protected void confirmLogout() {
		Configs.updateLastTradeTime();
		DialogMgr.showDialog(this, "交易提示", "确定要退出信用交易吗？", "确定", "取消",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						TradeUserMgr.rzrq_logout();
						KActivityMgr.instance().goTo(currentSubTabView,
								KActivityMgr.HOME_NAVIGATION, null, -1, true);
					}
				}, null);
	}
}
