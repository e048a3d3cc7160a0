/*
 * Lets the user pick a contract category (unterminated or terminated) from a spinner and a
 * direction (all, financing, securities lending) from a single-choice dialog. For terminated
 * contracts, it also takes a start and end date. On search it validates the dates, puts the
 * category and direction codes into the shared ViewParams.bundle and opens one of two result
 * screens. Each date is kept in three forms: button text, a yyyyMMdd string and int, and a Date.
 * updateStartDisplay and updateEndDisplay keep these in step and write the string to the bundle,
 * which initDate reads back on each resume.
 */
package com.fennovik.android.phone.jy.zrt.jr.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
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
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.jy.activity.JYBaseActivity;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.commons.lang.DateUtils;
import com.fennovik.commons.lang.StringUtils;

import custom.android.utils.SysInfo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class JY_ZRTJR_YDHYCXActivity extends JYBaseActivity implements
		AbsListView.OnScrollListener
{
	private Button btn_search;
	/**
	 * The date as a yyyyMMdd integer, e.g. 20120314. Comparing two of these numerically orders
	 * them like the dates they encode.
	 */
	private int int_sdate;
	private int int_edate;
	private Spinner spn_hylx;
	/**
	 * Records which date button opened the picker, so that onDateSet updates the right date. Each
	 * flag is cleared once it has been used.
	 */
	private boolean isStartBtn = false;
	public boolean isEndBtn = false;

	private String hylb_select;
	private String hyfx_select;
	private Button btn_hyfx;

	/**
	 * Order matters: index 0 hides the date fields and opens the unterminated query, index 1 shows
	 * them and applies the interval check. getRZLB maps index 0 to "0" and index 1 to "1".
	 */
	private String[] hylb =
	{ "未终止合约", "已终止合约" };
	/**
	 * getRZFX maps index 0 to "", index 1 to "0" and index 2 to "1".
	 */
	private String[] hyfx =
	{ "所有", "融资", "融券" };

	static final int DATE_DIALOG_ID = 0;

	private Button btnStartDate;
	private TextView TVStartDate;
	private Button btnEndDate;
	private TextView TVbtnEndDate;

	private Date beginDate;
	private Date endDate;

	private String sDate;
	private String eDate;

	/**
	 * Created by onCreateDialog on the first date-button click and reused afterwards. It is null
	 * until then.
	 */
	DatePickerDialog datePickerDlg;

	/**
	 * The last spinner position. The direction is reset only when the position actually changes.
	 */
	private int oldPosition = 0;
	

	/**
	 * The month is held 1-based here: initDate and onDateSet add 1, and onCreateDialog subtracts 1
	 * again. initDate overwrites these starting values before any dialog can open.
	 */
	private int mYear = 2012;
	private int mMonth = 02;
	private int mDay = 14;


	public JY_ZRTJR_YDHYCXActivity()
	{
		modeID = KActivityMgr.JYRZRQ_ZRTJR_YDHYCX;
		setBottomNavBarVisible(false);
	}

	@Override
	protected int getLayoutId()
	{
		return R.layout.jy_zrtjr_ydhy;
	}

	@Override
	protected void onInitTitle()
	{
		super.onInitTitle();
		tb_title.setText("约定合约查询");
		// The layout may not provide a right title button, hence the null check.
		if (btn_title_right != null)
			btn_title_right.setVisibility(View.GONE);
	}

	@Override
	protected void onInitContentView()
	{
		super.onInitContentView();
		// Controls Init
		btn_search = (Button) findViewById(R.id.btn_search);
		btn_search.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Every user-action handler in this class starts with this call.
				Configs.updateRZRQLastTradeTime();
				String dateToString = "yyyyMMdd";
				SimpleDateFormat sdf = new SimpleDateFormat(dateToString);
				long dat = 0;
				String rzrq_hycq_ypc = RzrqQueryFieldsConfigs.get_zxrzrq_hycq_ypc();
				RzrqQueryFieldsConfigs.get_jy_mtie();
				try
				{
					// If either parse fails, dat stays 0 and the interval check below passes.
					// Example: 20120301 to 20120501 gives 61 days, which exceeds a "60天" limit.
					beginDate = sdf.parse(int_sdate + "");
					endDate = sdf.parse(int_edate + "");
					dat = (endDate.getTime() - beginDate.getTime()) / (1000 * 60 * 60 * 24);
				}
				catch (Exception e)
				{
				}

				// The numeric yyyyMMdd comparison runs for both categories, even though the date
				// fields are hidden for unterminated contracts.
				if (int_sdate > int_edate)
				{
					showDialog("温馨提示", "开始日期不能大于结束日期！",
							"确定", null, null, null);
				}
				else
				{
					// The interval limit applies only to terminated contracts, and only when the
					// configured value is one of the three strings below. "6个月" is treated as 180
					// days, and any other value means no limit.
					if (hylb_select.equals(hylb[1]))
					{
						if (rzrq_hycq_ypc.equals("60天"))
						{
							if (dat > 60)
							{
								showDialog("温馨提示", "起始时间与结束时间最大间隔为" + rzrq_hycq_ypc,
										"确定", null, null, null);
								return;
							}
						}
						else if (rzrq_hycq_ypc.equals("6个月"))
						{
							if (dat > 180)
							{
								showDialog("温馨提示", "起始时间与结束时间最大间隔为" + rzrq_hycq_ypc,
										"确定", null, null, null);
								return;
							}
						}
						else if (rzrq_hycq_ypc.equals("180天"))
						{
							if (dat > 180)
							{
								showDialog("温馨提示", "起始时间与结束时间最大间隔为" + rzrq_hycq_ypc,
										"确定", null, null, null);
								return;
							}
						}
					}
					ViewParams.bundle.putString("JY_RZRQ_HYFX",
							getRZFX(hyfx_select));
					ViewParams.bundle.putString("JY_RZRQ_HYLB",
							getRZLB(hylb_select));
					// Spinner index 0 opens the unterminated query, any other index opens the
					// terminated one. The codes travel in the bundle passed to goTo.
					if (hylb_select.equals(hylb[0]))
					{
						goTo(KActivityMgr.JYRZRQ_ZRTJR_WZZCX, ViewParams.bundle, -1, false);
					}
					else
					{
						ViewParams.bundle.putString("JY_RZRQ_HYFX",
								getRZFX(hyfx_select));
						ViewParams.bundle.putString("JY_RZRQ_HYLB",
								getRZLB(hylb_select));
						goTo(KActivityMgr.JYRZRQ_ZRTJR_YZZHYCX, ViewParams.bundle, -1, false);
					}
				}
			}
		});

		// One listener serves both date buttons and tells them apart by view id.
		ButtonClickListener listener = new ButtonClickListener();
		btnStartDate = (Button) findViewById(R.id.JY_HYCX_START_DATE);
		TVStartDate = (TextView) findViewById(R.id.JY_HYCX_START_DATE_TEXT);
		btnStartDate.setOnClickListener(listener);

		btnEndDate = (Button) findViewById(R.id.JY_HYCX_END_DATE);
		TVbtnEndDate = (TextView) findViewById(R.id.JY_HYCX_END_DATE_TEXT);
		btnEndDate.setOnClickListener(listener);

		// 合约类别选择
		spn_hylx = (Spinner) findViewById(R.id.JY_HYCX_STYLE);
		// Without the spinner, the category stays at the index 0 default set below.
		if (spn_hylx != null)
		{
				TradeUserMgr.getRZRQStockHolderList();

				// --------------------Spinner的adapter---------------------
				ArrayAdapter<String> adp_tradetype = new ArrayAdapter<String>(
						this, android.R.layout.simple_spinner_item, hylb);
				adp_tradetype
						.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spn_hylx.setAdapter(adp_tradetype);
			spn_hylx.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
			{
				@Override
				public void onItemSelected(AdapterView<?> adp, View arg1,
						int arg2, long arg3)
				{
					Configs.updateRZRQLastTradeTime();
					select_lb = arg2;
					hylb_select = hylb[select_lb];
					// When the category changes, the direction goes back to "所有" so a choice made
					// for one category is not carried over.
					if (oldPosition != arg2)
					{
						hyfx_select = hyfx[0];// 默认
						select_fx = 0;
						btn_hyfx.setText(hyfx_select);
					}
					oldPosition = arg2;
					if (arg2 == 0)
					{
						btnStartDate.setVisibility(View.GONE);
						TVStartDate.setVisibility(View.GONE);
						btnEndDate.setVisibility(View.GONE);
						TVbtnEndDate.setVisibility(View.GONE);
					}
					else
					{
						btnStartDate.setVisibility(View.VISIBLE);
						TVStartDate.setVisibility(View.VISIBLE);
						btnEndDate.setVisibility(View.VISIBLE);
						TVbtnEndDate.setVisibility(View.VISIBLE);
					}
					
				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0)
				{
				}
			});
		}
		btn_hyfx = (Button) findViewById(R.id.JY_HYCX_HYFX);

		// These defaults match spinner position 0, with the date controls hidden.
		hylb_select = hylb[0];
		hyfx_select = hyfx[0];
		btnStartDate.setVisibility(View.GONE);
		TVStartDate.setVisibility(View.GONE);
		btnEndDate.setVisibility(View.GONE);
		TVbtnEndDate.setVisibility(View.GONE);
		btn_hyfx.setText(hyfx_select);
		btn_hyfx.setOnClickListener(new ButtonSelectClickListener());
		initDate();
	}

	class ButtonClickListener implements View.OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			Configs.updateRZRQLastTradeTime();
			int id = v.getId();
			Calendar c = Calendar.getInstance();
			switch (id)
			{
				// c starts at the current time and is then moved to the date of the button that
				// was clicked.
				case R.id.JY_HYCX_START_DATE:
				{
					isStartBtn = true;
					isEndBtn = false;
					c.setTime(beginDate);
					break;
				}
				case R.id.JY_HYCX_END_DATE:
				{
					c.setTime(endDate);
					isStartBtn = false;
					isEndBtn = true;
					break;
				}
				default:
					return;
			}
			// Calendar months are zero-based, as updateDate expects. The first time, datePickerDlg
			// is still null, so the dialog is built in onCreateDialog from mYear/mMonth/mDay, i.e.
			// the last date written by initDate or onDateSet, and then moved to the button's date.
			updateDatePickerDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH),
					c.get(Calendar.DAY_OF_MONTH));
			showDialog(DATE_DIALOG_ID);
			updateDatePickerDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH),
					c.get(Calendar.DAY_OF_MONTH));
		}
	}

	/**
	 * When the bundle has no end date, today is used. When it has no start date, the start is 29
	 * days before the end, e.g. an end of 2012-03-30 gives 2012-03-01. mYear, mMonth and mDay are
	 * left holding the start date.
	 */
	private void initDate()
	{
		eDate = ViewParams.bundle.getString("JY_WTCX_END_DATE");
		sDate = ViewParams.bundle.getString("JY_WTCX_START_DATE");
		Calendar c = Calendar.getInstance();
		if (StringUtils.isEmpty(eDate))
		{
			beginDate = endDate = c.getTime();
		}
		else
		{
			endDate = DateUtils.parse_YYYYMMDD(eDate);
			c.setTime(endDate);
		}
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH) + 1;
		mDay = c.get(Calendar.DAY_OF_MONTH);
		updateEndDisplay(mYear, mMonth, mDay);

		if (StringUtils.isEmpty(sDate))
		{
			// 默认起始日期为结束日期前29天
			Date da = c.getTime();
			// The 29L keeps the product in long: 29 × 86,400,000 is about 2.5 billion, which would
			// overflow an int.
			da.setTime(da.getTime() - 29L * (1000 * 60 * 60 * 24));
			c.setTime(da);
			beginDate = c.getTime();
		}
		else
		{
			beginDate = DateUtils.parse_YYYYMMDD(sDate);
			c.setTime(beginDate);
		}
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH) + 1;
		mDay = c.get(Calendar.DAY_OF_MONTH);
		updateStartDisplay(mYear, mMonth, mDay);
	}

	/**
	 * Runs initDate again so that the dates stored in the bundle are restored each time the screen
	 * returns.
	 */
	@Override
	protected void onResume()
	{
		super.onResume();
		onInitTitle();
		initDate();
	}

	/** 日期选择回调 */
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener()
	{
		// monthOfYear arrives 0-based and is stored 1-based. If neither flag is set, only mYear,
		// mMonth and mDay change.
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth)
		{
			Configs.updateRZRQLastTradeTime();
			mYear = year;
			mMonth = monthOfYear + 1;
			mDay = dayOfMonth;

			if (isStartBtn)
			{
				updateStartDisplay(mYear, mMonth, mDay);
				isStartBtn = false;
			}
			else if (isEndBtn)
			{
				updateEndDisplay(mYear, mMonth, mDay);
				isEndBtn = false;
			}

		}
	};

	/**
	 * Android calls this only the first time showDialog asks for a given id and reuses the dialog
	 * after that. So the dialog starts from mYear, mMonth and mDay, and ButtonClickListener moves
	 * it to the clicked button's date.
	 */
	@Override
	protected Dialog onCreateDialog(int id)
	{
		switch (id)
		{
			case DATE_DIALOG_ID:
			{
				datePickerDlg = new DatePickerDialog(this, mDateSetListener,
						mYear, mMonth - 1, mDay);
				return datePickerDlg;
			}
		}
		return null;
	}

	/**
	 * Skipped before the dialog exists. On the first click, onCreateDialog supplies the starting
	 * date instead.
	 */
	private void updateDatePickerDate(int year, int month, int day)
	{
		if (datePickerDlg != null)
		{
			datePickerDlg.updateDate(year, month, day);
		}
	}

	/**
	 * Pads a value to two digits, e.g. 3 → "03" and 12 → "12", so the yyyyMMdd strings have a
	 * fixed width.
	 */
	public String initDate(int i)
	{
		String mDate = "";
		if (i < 10)
			mDate = "0" + i;
		else
			mDate = i + "";
		return mDate;
	}

	/**
	 * The button shows unpadded text such as "2012-3-1", while sDate becomes "20120301". If the
	 * parse fails, beginDate keeps its previous value.
	 */
	private void updateStartDisplay(int y, int m, int d)
	{
		btnStartDate.setText(new StringBuilder().append(y).append("-")
				.append(m).append("-").append(d).append(""));
		String syear = y + "";
		String smonth = initDate(m);
		String sday = initDate(d);
		sDate = syear + smonth + sday;
		int_sdate = Integer.valueOf(sDate);
		String dateToString = "yyyyMMdd";
		SimpleDateFormat sdf = new SimpleDateFormat(dateToString);
		try
		{
			beginDate = sdf.parse(sDate);
		}
		catch (Exception e)
		{
		}
		ViewParams.bundle.putString("JY_WTCX_START_DATE", sDate);
	}

	/**
	 * Same as updateStartDisplay, but for the end date, int_edate, endDate and the end-date bundle
	 * key.
	 */
	private void updateEndDisplay(int y, int m, int d)
	{
		btnEndDate.setText(new StringBuilder().append(y).append("-")
				.append(m).append("-").append(d).append(""));
		String syear = y + "";
		String smonth = initDate(m);
		String sday = initDate(d);
		eDate = syear + smonth + sday;
		int_edate = Integer.valueOf(eDate);
		String dateToString = "yyyyMMdd";
		SimpleDateFormat sdf = new SimpleDateFormat(dateToString);
		try
		{
			endDate = sdf.parse(eDate);
		}
		catch (Exception e)
		{
		}
		ViewParams.bundle.putString("JY_WTCX_END_DATE", eDate);

	}

	/**
	 * Indices into hylb and hyfx. select_fx also preselects the matching item when the direction
	 * dialog opens.
	 */
	int select_lb = 0;
	int select_fx = 0;

	@Override
	protected void checkLoginStatus()
	{
	}

	/**
	 * Only the direction button opens a dialog. A tap applies the choice at once, and "确定" just
	 * closes the dialog.
	 */
	private void selDialog(int id)
	{
		if (id == R.id.JY_HYCX_HYFX)
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(this)
					.setTitle("合约方向")
					.setSingleChoiceItems(hyfx, select_fx,
							new DialogInterface.OnClickListener()
							{
								@Override
								public void onClick(DialogInterface dialog,
										int which)
								{
									Configs.updateRZRQLastTradeTime();
									select_fx = which;
									hyfx_select = hyfx[select_fx];
									btn_hyfx.setText(hyfx_select);
								}
							}).setNegativeButton("确定", null);
			builder.create().show();
		}
	}

	class ButtonSelectClickListener implements View.OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			Configs.updateRZRQLastTradeTime();
			int id = v.getId();
			selDialog(id);
		}
	}

	/**
	 * Any string that is not in hyfx yields "".
	 */
	public String getRZFX(String fx)
	{
		String rzfx = "";
		if (fx.equals(hyfx[0]))
		{
			rzfx = "";
		}
		else if (fx.equals(hyfx[1]))
		{
			rzfx = "0";
		}
		else if (fx.equals(hyfx[2]))
		{
			rzfx = "1";
		}
		return rzfx;
	}

	/**
	 * Any string that is not in hylb yields "".
	 */
	public String getRZLB(String lb)
	{
		String rzlb = "";
		if (lb.equals(hylb[0]))
		{
			rzlb = "0";
		}
		else if (lb.equals(hylb[1]))
		{
			rzlb = "1";
		}

		return rzlb;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount)
	{
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		SysInfo.closePopupWindow();
		// Writes a "GO" value into the shared bundle: JYRZRQ_ZRTJR normally, or -1 once
		// confirmLogout has set isRZRQLogout.
		if (!isRZRQLogout)
		{
			ViewParams.bundle.putInt("GO", KActivityMgr.JYRZRQ_ZRTJR);
		}
		else
		{
			ViewParams.bundle.putInt("GO", -1);
		}
		hideNetReqDialog();
	}

	/*
	 * 信用退出的提示
	 */
	@Override
	protected void confirmLogout()
	{
		// On confirmation, logs out, sets isRZRQLogout so that onPause writes -1, and then goes to
		// the home navigation screen. "取消" does nothing.
		Configs.updateRZRQLastTradeTime();
		DialogMgr.showDialog(this, "交易提示", "确定要退出信用交易吗？", "确定", "取消",
				new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface arg0, int arg1)
					{
						TradeUserMgr.rzrq_logout();
						isRZRQLogout = true;
						KActivityMgr.instance().goTo(currentSubTabView, KActivityMgr.HOME_NAVIGATION,
								null, -1, true);
					}
				}, null);
	}
}
