/*
 * Runs a screen where the user applies for a fixed-amount fund investment plan. Typing a
 * six-character fund code sends a fund information query. A successful reply fills the name, net
 * value and fee fields and sets isSuccess, which the confirm button requires. Spinners choose the
 * deduction cycle (which swaps the deduction-day list), the expiry condition (which toggles the
 * date, count or amount rows) and the investment mode. Confirming sends the application. A reply
 * with a nonzero error number opens a risk dialog: OK resends the saved request values and cancel
 * clears the form. Any network failure also clears the form.
 */
package com.fennovik.android.phone.jj.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JJReq;
import com.fennovik.android.phone.utils.EditTextViewListener;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jj.JJDTSQProtocol;
import com.fennovik.common.protocol.jj.JJMMXXCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.log.Logger;

import custom.android.utils.SysInfo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Uses modeID, tv_title, showNetReqDialog, hideNetReqDialog, hideKeybroad and showDialog(title,
 * text, ok, cancel, ...) from FundBaseActivity, since none of them is declared here.
 */
public class FundDTSQActivity extends FundBaseActivity {

	/**
	 * setText fills edt_rgmc, edt_rgjz and edt_sffs from the query reply, and initDate writes
	 * today's date into edt_sqrq.
	 */
	private EditText codeText, edt_rgmc, edt_rgjz, edt_sffs, edt_mqtzje, edt_sqrq, edt_qmje, edt_qmcs;
	private Spinner fund_kkr, fund_kk_type, fund_qmtj, fund_tzms;
	private Button btn_sqqr, btnStartDate, btnEndDate;
	private LinearLayout layout_ksrq, layout_jsrq, layout_qmcs, layout_qmje;
	/**
	 * Holds the last successful fund information reply; setDataInfo takes the code, name and
	 * account for the confirmation from it.
	 */
	private JJMMXXCXProtocol mmptl; // 基金信息查询协议
	/**
	 * Holds the last application reply; showFXInfo shows its resp_cwxx text in the risk dialog.
	 */
	private JJDTSQProtocol dtsqptl; // 基金定投申请协议
	private String fundCode = ""; // 基金代码
	/**
	 * Copied when the user confirms, so reReq can resend the same cycle, condition, dates and mode
	 * after clear has reset the screen.
	 */
	private String reqQmtj, reqSDate, reqEDate, reqKkzq, reqTzms; // 确认提交时的期满条件、日期、扣款周期、投资模式

	static final int DATE_DIALOG_ID = 0;
	private DatePickerDialog datePickerDlg;
	/**
	 * Padded yyyyMMdd strings written by updateStartDisplay and updateEndDisplay and sent as the
	 * request's start and end dates.
	 */
	private String eDate, sDate; // 定投起始日期
	private int int_sdate, int_edate;
	/**
	 * 0 = end date, 1 = period count, 2 = amount, the same as the fund_qmtj position. It chooses
	 * the visible rows, the summary text and what setDataInfo puts in info[6].
	 */
	private int dataFlag = 0; // 判断期满条件的索引
	/**
	 * flag is 0 for a monthly cycle and 1 for weekly. _position is the 1-based deduction day sent
	 * to the server.
	 */
	private int flag = 0, _position; // 扣款周期的索引、扣款日的索引
	/**
	 * FundDTSQNetListener sets it true when a risk prompt arrives, and showFXInfo sets it false
	 * again. The confirmation dialog's cancel clears the form only while it is false.
	 */
	private boolean flage = false;
	private String[] data, end_date;
	private String[] datas_type = { "每月", "每周" }; // 扣款周期（月、周）
	/**
	 * 26 monthly options, so index p is sent as day p+1; for example "26号" at index 25 is sent as
	 * 26.
	 */
	private String[] kk_datas_month = { "1号", "2号", "3号", "4号", "5号", "6号",
			"7号", "8号", "9号", "10号", "11号", "12号", "13号", "14号", "15号",
			"16号", "17号", "18号", "19号", "20号", "21号", "22号", "23号", "24号",
			"25号", "26号" }; // 基金扣款日（月）
	/**
	 * Five weekday options; "星期一" at index 0 is sent as 1.
	 */
	private String[] kk_datas_week = { "星期一", "星期二", "星期三", "星期四", "星期五" }; // 基金扣款日（周）
	/**
	 * Becomes true when the code field first holds one character, so that emptying the field
	 * clears the form only after the user has typed.
	 */
	private boolean isShuRu = false; // 默认在未填写代码时，清空其他文本框中的数据

	/**
	 * A field initializer, so it runs during construction, before onInitContentView builds the
	 * investment-mode spinner from it.
	 */
	private String[] tzms_date = Res.getStringArray(R.array.tzms_date);

	public FundDTSQActivity() {
		modeID = KActivityMgr.FUNDS_DT_SQ;
		setBottomNavBarVisible(false);
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();

		codeText = (EditText) findViewById(R.id.edt_jjdm);
		edt_rgmc = (EditText) findViewById(R.id.edt_jjmc);
		edt_rgjz = (EditText) findViewById(R.id.edt_jjjz);
		edt_sffs = (EditText) findViewById(R.id.edt_sffs);
		edt_mqtzje = (EditText) findViewById(R.id.edt_mqtzje);
		edt_mqtzje.addTextChangedListener(new EditTextViewListener(2));

		edt_sqrq = (EditText) findViewById(R.id.edt_sqrq);
		btn_sqqr = (Button) findViewById(R.id.btn_sqqr);

		edt_qmje = (EditText) findViewById(R.id.edt_qmje);
		edt_qmje.addTextChangedListener(new EditTextViewListener(2));

		edt_qmcs = (EditText) findViewById(R.id.edt_qmcs);

		layout_ksrq = (LinearLayout) findViewById(R.id.layout_ksrq);
		layout_jsrq = (LinearLayout) findViewById(R.id.layout_jsrq);
		layout_qmcs = (LinearLayout) findViewById(R.id.layout_qmcs);
		layout_qmje = (LinearLayout) findViewById(R.id.layout_qmje);

		// Each edit of the code field goes through EditTextListener, which starts the fund query
		// at six characters.
		codeText.addTextChangedListener(new EditTextListener());

		ButtonClickListener listener = new ButtonClickListener();
		btnStartDate = (Button) findViewById(R.id.JY_WTCX_START_DATE);
		btnStartDate.setOnClickListener(listener);
		btnEndDate = (Button) findViewById(R.id.JY_WTCX_END_DATE);
		btnEndDate.setOnClickListener(listener);

		// 基金扣款周期
		fund_kk_type = (Spinner) findViewById(R.id.fund_kkzq);
		ArrayAdapter<String> kk_type_adapter = new ArrayAdapter<String>(
				FundDTSQActivity.this, android.R.layout.simple_spinner_item,
				datas_type);
		fund_kk_type.setAdapter(kk_type_adapter);
		kk_type_adapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// Each cycle selection rebuilds the deduction-day spinner through reSetkkdate, so the day
		// list and flag always agree.
		fund_kk_type
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						NBSEventTraceEngine.onItemSelectedEnter(view, position, this);
						// flag is reset to 0 first, so a position other than 0 or 1 falls back to
						// the monthly list.
						flag = 0;
						Configs.updateLastTradeTime();
						((TextView) view).setTextColor(Color.BLACK);
						if (position == 0) {
							flag = 0;
						} else if (position == 1) {
							flag = 1;
						}
						reSetkkdate(flag);
						NBSEventTraceEngine.onItemSelectedExit(view, position);
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
					}
				});
		// fund_kkr is assigned only inside reSetkkdate. This listener must therefore have run
		// before clear, setDataInfo or the submit handler use fund_kkr.
		fund_kk_type.setSelection(0, true);

		// 基金期满条件

		fund_qmtj = (Spinner) findViewById(R.id.fund_qmtj);
		// The label array is read once here. A label's index equals dataFlag and is sent as the
		// expiry-condition index.
		end_date = Res.getStringArray(R.array.qmtj_name);
		ArrayAdapter<String> qmtj_type_adapter = new ArrayAdapter<String>(
				FundDTSQActivity.this, android.R.layout.simple_spinner_item,
				end_date);
		fund_qmtj.setAdapter(qmtj_type_adapter);
		qmtj_type_adapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		fund_qmtj
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						NBSEventTraceEngine.onItemSelectedEnter(view, position, this);
						Configs.updateLastTradeTime();
						((TextView) view).setTextColor(Color.BLACK);
						// Each branch shows only the rows for its condition. Entering count or
						// amount mode empties that field, and entering date mode resets both dates
						// through initDate.
						if (position == 0) {
							dataFlag = 0;
							layout_jsrq.setVisibility(View.VISIBLE);
							layout_ksrq.setVisibility(View.VISIBLE);
							layout_qmcs.setVisibility(View.GONE);
							layout_qmje.setVisibility(View.GONE);
							initDate();
						} else if (position == 1) {
							dataFlag = 1;
							layout_jsrq.setVisibility(View.GONE);
							layout_ksrq.setVisibility(View.GONE);
							layout_qmcs.setVisibility(View.VISIBLE);
							layout_qmje.setVisibility(View.GONE);
							edt_qmcs.setText("");
						} else if (position == 2) {
							dataFlag = 2;
							layout_jsrq.setVisibility(View.GONE);
							layout_ksrq.setVisibility(View.GONE);
							layout_qmcs.setVisibility(View.GONE);
							layout_qmje.setVisibility(View.VISIBLE);
							edt_qmje.setText("");
						}
						NBSEventTraceEngine.onItemSelectedExit(view, position);
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
					}
				});
		fund_qmtj.setSelection(0, true);

		// 投资模式

		fund_tzms = (Spinner) findViewById(R.id.fund_tzms);
		ArrayAdapter<String> tzms_type_adapter = new ArrayAdapter<String>(
				FundDTSQActivity.this, android.R.layout.simple_spinner_item,
				tzms_date);
		fund_tzms.setAdapter(tzms_type_adapter);
		tzms_type_adapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		fund_tzms
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						NBSEventTraceEngine.onItemSelectedEnter(view, position, this);
						Configs.updateLastTradeTime();

						TextView mTV = ((TextView) view);
						// The selected view can be null, so it is recolored only when present.
						if (null != mTV) {
							mTV.setTextColor(Color.BLACK);
						}
						NBSEventTraceEngine.onItemSelectedExit(view, position);
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {

					}
				});
		fund_tzms.setSelection(0, true);

		// 定投确认申请
		btn_sqqr = (Button) findViewById(R.id.btn_sqqr);
		BtnOnclickListener btn_listener = new BtnOnclickListener();
		btn_sqqr.setOnClickListener(btn_listener);

		// Runs after every listener is attached, so the date buttons and the application date
		// start at the defaults from initDate.
		initDate();
	}

	// 判断扣款日是月还是周
	private void reSetkkdate(int flag) {
		fund_kkr = (Spinner) findViewById(R.id.fund_kkr);
		if (flag == 0) { // 月
			ArrayAdapter<String> kkr_type_adapter = new ArrayAdapter<String>(
					FundDTSQActivity.this,
					android.R.layout.simple_spinner_item, kk_datas_month);

			fund_kkr.setAdapter(kkr_type_adapter);
			kkr_type_adapter
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			fund_kkr
					.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

						@Override
						public void onItemSelected(AdapterView<?> parent,
								View view, int position, long id) {
							NBSEventTraceEngine.onItemSelectedEnter(view, position, this);
							Configs.updateLastTradeTime();
							TextView mTV = ((TextView) view);
							if (null != mTV) {
								mTV.setTextColor(Color.BLACK);
							}
							NBSEventTraceEngine.onItemSelectedExit(view, position);
						}

						@Override
						public void onNothingSelected(AdapterView<?> parent) {
						}
					});

		} else if (flag == 1) { // 周
			ArrayAdapter<String> kkr_type_adapter = new ArrayAdapter<String>(
					FundDTSQActivity.this,
					android.R.layout.simple_spinner_item, kk_datas_week);
			fund_kkr.setAdapter(kkr_type_adapter);
			kkr_type_adapter
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			fund_kkr
					.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

						@Override
						public void onItemSelected(AdapterView<?> parent,
								View view, int position, long id) {
							NBSEventTraceEngine.onItemSelectedEnter(view, position, this);
							Configs.updateLastTradeTime();
							((TextView) view).setTextColor(Color.BLACK);
							NBSEventTraceEngine.onItemSelectedExit(view, position);
						}

						@Override
						public void onNothingSelected(AdapterView<?> parent) {

						}
					});
		}
	}

	/**
	 * Shows the progress dialog and queries fund information for fundCode. The reply goes to
	 * FundMMNetListener, which sets isSuccess and fills the fields.
	 */
	private void req() {
		showNetReqDialog(this);
		JJReq.fund_mmxxcx(TradeUserMgr.getTradeAccount(1), fundCode, "0",
				TradeUserMgr.getTradePwd(1), "255", listener, "fund_dtsq",
				2);
	}

	/**
	 * Copies the name, net value and first fee-mode label into the read-only fields. resp_sfmssm_s
	 * needs at least one element for index 0.
	 */
	private void setText(AProtocol _ptl) {
		JJMMXXCXProtocol mmptl = (JJMMXXCXProtocol) _ptl;
		edt_rgmc.setText(mmptl.resp_jjmc); // 基金名称
		edt_rgjz.setText(mmptl.resp_jjjz); // 基金净值
		edt_sffs.setText(mmptl.resp_sfmssm_s[0]); // 收费方式
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tv_title.setText("定投申请");
	}

	@Override
	protected void onResume() {
		// Runs before super.onResume, so each return to the screen resets both dates to today and
		// today plus 30 years and drops any dates the user picked.
		initDate();
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fund_dtsq;
	}

	/**
	 * Sets beginDate and endDate to now and sets mYear, mMonth and mDay to today, with a 1-based
	 * month. These also seed the picker on its first creation.
	 */
	private void initDate() {
		final Calendar c = Calendar.getInstance(); // 初始化时为当天
		beginDate = endDate = c.getTime();
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH) + 1;
		mDay = c.get(Calendar.DAY_OF_MONTH);
		// The end date must be set before the start date is shown. It is today plus 30 years, and
		// February 29 becomes February 28 when that year has no leap day.
		c.add(Calendar.YEAR, 30);
		updateEndDisplay(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1,
				c.get(Calendar.DAY_OF_MONTH)); // 结束日期为30年后的当天
		updateStartDisplay(mYear, mMonth, mDay); // 起始日期为当天
		// The application date is not zero-padded: month 3 and day 5 show as "-3-5" after the
		// year.
		edt_sqrq.setText(new StringBuilder().append(mYear).append("-")
				.append(mMonth).append("-").append(mDay).append("")); // 申请日期为当天
	}

	/**
	 * The picker's month is 0-based, so it gets +1. The date goes to whichever button
	 * ButtonClickListener flagged, and that flag is cleared, so each pick needs a new button
	 * press.
	 */
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			Configs.updateLastTradeTime();
			mYear = year;
			mMonth = monthOfYear + 1;
			mDay = dayOfMonth;
			// 显示日期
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
			// mMonth is 1-based, so 1 is taken off for DatePickerDialog.
			datePickerDlg = new DatePickerDialog(this, mDateSetListener, mYear,
					mMonth - 1, mDay);
			return datePickerDlg;
		}
		return null;
	}

	/**
	 * month is 0-based, as it comes from Calendar.MONTH. This does nothing before the first dialog
	 * exists, when onCreateDialog reads mYear, mMonth and mDay instead.
	 */
	private void updateDatePickerDate(int year, int month, int d) {
		if (datePickerDlg != null) {
			datePickerDlg.updateDate(year, month, d);
		}
	}

	/**
	 * Overwritten by initDate during content setup, so these starting values are not shown.
	 */
	private int mYear = 2012;
	private int mMonth = 2;
	private int mDay = 14;
	private boolean isStartBtn = false;
	public boolean isEndBtn = false;

	// 不足两位的数字前补0
	public String initDate(int num) {
		return (num < 10) ? ("0" + num) : ("" + num);
	}

	/**
	 * The button shows y-m-d without padding, and sDate is padded: month 3 and day 5 give button
	 * text ending "-3-5" and sDate ending "0305". If parsing fails, beginDate keeps its old value.
	 */
	private void updateStartDisplay(int y, int m, int d) {
		btnStartDate.setText(new StringBuilder().append(y).append("-")
				.append(m).append("-").append(d).append(""));
		String syear = new StringBuilder(String.valueOf(y)).toString();
		String smonth = initDate(m);
		String sday = initDate(d);
		sDate = new StringBuilder(String.valueOf(syear)).append(smonth)
				.append(sday).toString();
		int_sdate = Integer.valueOf(sDate);
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		try {
			beginDate = format.parse(sDate);
		} catch (Exception e) {
		}
	}

	/**
	 * Does the same for the end date: it writes eDate and int_edate, and parses endDate, which
	 * seeds the picker when the end button is pressed.
	 */
	private void updateEndDisplay(int y, int m, int d) {
		btnEndDate.setText(new StringBuilder().append(y).append("-").append(m)
				.append("-").append(d).append(""));
		String syear = new StringBuilder(String.valueOf(y)).toString();
		String smonth = initDate(m);
		String sday = initDate(d);
		eDate = new StringBuilder(String.valueOf(syear)).append(smonth)
				.append(sday).toString();
		int_edate = Integer.valueOf(eDate);
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		try {
			endDate = format.parse(eDate);
		} catch (Exception e) {
		}
	}

	/**
	 * The dates loaded into the picker when the start or end button is pressed.
	 */
	private Date beginDate, endDate;

	/**
	 * Marks which date button was pressed, loads that button's current date into the picker and
	 * opens it. The start case does not clear isEndBtn, but onDateSet tests isStartBtn first, so
	 * the start date wins.
	 */
	class ButtonClickListener implements android.view.View.OnClickListener {
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			Configs.updateLastTradeTime();
			int id = v.getId();
			final Calendar c = Calendar.getInstance();
			switch (id) {
			case R.id.JY_WTCX_START_DATE:
				isStartBtn = true;
				c.setTime(beginDate);
				break;
			case R.id.JY_WTCX_END_DATE:
				c.setTime(endDate);
				isEndBtn = true;
				isStartBtn = false;
				break;
			default:
				NBSEventTraceEngine.onClickEventExit();
				return;
			}
			mYear = c.get(Calendar.YEAR);
			mMonth = c.get(Calendar.MONTH) + 1;
			mDay = c.get(Calendar.DAY_OF_MONTH);
			updateDatePickerDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH),
					c.get(Calendar.DAY_OF_MONTH));
			showDialog(DATE_DIALOG_ID);
			NBSEventTraceEngine.onClickEventExit();
		}
	}

	// 返回基金代码、基金名称、扣款周期、扣款日、每期投资金额、期满条件、开始日期/期满次数/期满金额、结束日期、基金账号
	public String[] setDataInfo(AProtocol _ptl, int type, int flag) {

		String[] info = new String[9];

		JJMMXXCXProtocol mmptl = (JJMMXXCXProtocol) _ptl;

		info[0] = mmptl.resp_jjdm; // 基金代码
		info[1] = mmptl.resp_jjmc; // 基金名称
		// The spinner positions index the same arrays their adapters were built from, so they stay
		// in range.
		info[2] = datas_type[fund_kk_type.getSelectedItemPosition()];
		if (type == 0) {
			info[3] = kk_datas_month[fund_kkr.getSelectedItemPosition()];
		} else if (type == 1) {
			info[3] = kk_datas_week[fund_kkr.getSelectedItemPosition()];
		}
		info[4] = edt_mqtzje.getText().toString(); // 每期投资金额
		info[5] = end_date[fund_qmtj.getSelectedItemPosition()]; // 期满条件
		// 期满条件
		if (flag == 0) {
			info[6] = btnStartDate.getText().toString(); // 开始日期
			info[7] = btnEndDate.getText().toString(); // 结束日期
		} else if (flag == 1) {
			info[6] = edt_qmcs.getText().toString(); // 期满次数
		} else if (flag == 2) {
			info[6] = edt_qmje.getText().toString(); // 期满金额
		}

		info[8] = mmptl.resp_tadm; // 交易账户

		return info;
	}

	/**
	 * Checks that the code is non-empty, has at least six characters and that an amount is given.
	 * It builds the confirmation only when the last fund query succeeded; otherwise the click
	 * shows nothing.
	 */
	public class BtnOnclickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);

			Configs.updateLastTradeTime();
			hideKeybroad(edt_sqrq);

			String showInfo = "";

			if (fundCode.equals("")) {
				SysInfo.showMessage(FundDTSQActivity.this, "请输入基金代码！");
			} else if (fundCode.toString().length() < 6) {
				SysInfo.showMessage(FundDTSQActivity.this, "请输入正确的基金代码！");
			} else if (edt_mqtzje.getText().toString().equals("")) {
				SysInfo.showMessage(FundDTSQActivity.this, "请输入每期投资金额！");
			} else {
				// isSuccess becomes true only in FundMMNetListener.onSuccess, and any query or
				// application failure sets it back to false.
				if (isSuccess) {
					data = setDataInfo(mmptl, flag, dataFlag);

					StringBuilder info = new StringBuilder();
					// The three summaries differ only in their last lines: dates for condition 0,
					// a count for 1, an amount for 2.
					if (dataFlag == 0) { // 期满条件：结束日期
						info.append("操作类别：新版定时定额申请 ")// 操作类别：新版定时定额申请
								.append("\n基金代码：").append(data[0]) // 基金代码
								.append("\n基金名称：").append(data[1]) // 基金名称
								.append("\n基金账号：").append(data[8]) // 基金账号
								.append("\n扣款周期：").append(data[2]) // 扣款周期
								.append("\n扣款日：").append(data[3]) // 扣款日
								.append("\n每期投资金额：").append(data[4]).append("(元)") // 每期投资金额
								.append("\n期满条件：").append(data[5]) // 期满条件
								.append("\n开始日期：").append(data[6]) // 开始日期
								.append("\n结束日期：").append(data[7])// 结束日期
								.append("\n").append("\n投资者连续三次扣款违约，本协议将自动取消！");

						showInfo = info.toString();
					} else if (dataFlag == 1) { // 期满条件：期满次数
						info.append("操作类别：新版定时定额申请 ").append("\n基金代码：") // 操作类别：新版定时定额申请
								.append(data[0]) // 基金代码
								.append("\n基金名称：").append(data[1]) // 基金名称
								.append("\n基金账号：").append(data[8]) // 基金账号
								.append("\n扣款周期：").append(data[2]) // 扣款周期
								.append("\n扣款日：").append(data[3]) // 扣款日
								.append("\n每期投资金额：").append(data[4]).append("(元)") // 每期投资金额
								.append("\n期满条件：").append(data[5]) // 期满条件：期满次数
								.append("\n期满次数：").append(data[6]) // 期满次数
								.append("\n").append("\n投资者连续三次扣款违约，本协议将自动取消！");

						showInfo = info.toString();
					} else if (dataFlag == 2) { // 期满条件：期满金额

						info.append("操作类别：新版定时定额申请 ").append("\n基金代码：") // 操作类别：新版定时定额申请
								.append(data[0]) // 基金代码
								.append("\n基金名称：").append(data[1]) // 基金名称
								.append("\n基金账号：").append(data[8]) // 基金账号
								.append("\n扣款周期：").append(data[2]) // 扣款周期
								.append("\n扣款日：").append(data[3]) // 扣款日
								.append("\n每期投资金额：").append(data[4]).append("(元)") // 每期投资金额
								.append("\n期满条件：").append(data[5]) // 期满条件：期满金额
								.append("\n期满金额：").append(data[6]) // 期满金额
								.append("\n").append("\n投资者连续三次扣款违约，本协议将自动取消！");

						showInfo = info.toString();
					}
					
					// On OK, copies the cycle, condition, dates and mode into the req* fields and
					// _position before sending, so reReq can send them again later.
					DialogInterface.OnClickListener submitClickstener = new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							showNetReqDialog("正在基金定投申请中...",
									FundDTSQActivity.this);
							String kkzq = "";
							if (flag == 0) {
								kkzq = "0";
							} else if (flag == 1) {
								kkzq = "1";
							}

							reqKkzq = kkzq;
							reqQmtj = fund_qmtj.getSelectedItemPosition() + "";
							reqSDate = sDate;
							reqEDate = eDate;
							reqTzms = fund_tzms.getSelectedItemPosition() + "";

							// Turns the 0-based spinner index into a 1-based day: "15号" at index
							// 14 is sent as "15", and "星期一" at index 0 as "1".
							_position = fund_kkr.getSelectedItemPosition() + 1;

							Logger.getLogger().i("tzms", tzms_date[fund_tzms
									.getSelectedItemPosition()]);

							// The application reply is handled by dtsq_listener
							// (FundDTSQNetListener).
							JJReq.fund_dtxd(TradeUserMgr.getTradeAccount(1),
									TradeUserMgr.getDeptCode(),
									TradeUserMgr.getTradePwd(1),
									"", // 原委托日期
									data[0], // 基金代码
									data[4], // 每期投资金额
									fund_qmtj.getSelectedItemPosition() + "", // 期满条件索引，与数组中的索引值对应
									data[6], // 期满金额、期满次数
									sDate, // 委托日期(开始日期)
									eDate, // 结束日期
									kkzq, // 扣款周期(0：月，1：周)
									_position + "", // 每期约定扣款日
									fund_tzms.getSelectedItemPosition()
											+ "", // 投资模式
									"0", // 每日购买时段标志
									"0", // 选择日期(1：选择，0：未选择)
									dtsq_listener, "fund_rg_sg");
							
						}
					};

					// Cancel clears the form unless a risk prompt is pending, which is when flage
					// is true.
					DialogInterface.OnClickListener cancelClickstener = new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							if (!flage) {
								clear();
								Configs.updateLastTradeTime();
							}
						}
					};

					showDialog("定投确认", showInfo, "确定", "取消", submitClickstener, cancelClickstener);
				}
			}
			NBSEventTraceEngine.onClickEventExit();
		}
	}

	/**
	 * 清空内容
	 * 
	 */
	private void clear() {
		codeText.setText("");
		edt_rgmc.setText("");
		edt_rgjz.setText("");
		edt_mqtzje.setText("");
		edt_qmcs.setText("");
		edt_qmje.setText("");
		edt_sffs.setText("");
		// Also overwrites sDate and eDate with today and today plus 30 years.
		initDate();
		fundCode = "";
		fund_kk_type.setSelection(0, true);
		fund_qmtj.setSelection(0, true);
		fund_tzms.setSelection(0, true);
		fund_kkr.setSelection(0, true);
	}

	/**
	 * 风险提示对话框的确认按钮监听，重新发起请求
	 */
	private class ReRequestListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			reReq();
			Configs.updateLastTradeTime();
		}
	};

	/**
	 * Cancel on the risk dialog clears the form and closes the progress dialog.
	 */
	private class CancelListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			clear(); // 清空数据
			Configs.updateLastTradeTime();
			hideNetReqDialog();
		}
	};

	private CancelListener cancelListener = new CancelListener();
	private ReRequestListener reqListener = new ReRequestListener();

	/**
	 * @Description 风险确认
	 */
	private void showFXInfo() {
		DialogMgr.showDialog(FundDTSQActivity.this, "风险提示", dtsqptl.resp_cwxx,
				Res.getString(R.string.ok), Res.getString(R.string.cancel),
				reqListener, cancelListener);
		flage = false; // 如果再次风险确认，返回flage，能用确认、取消按钮监听
		Configs.updateLastTradeTime();
	}

	/**
	 * @Description 重新发起请求
	 */
	private void reReq() {
		// The resubmission reuses data, _position and the req* fields from the confirmed request.
		// clear() does not reset them, although it calls initDate, which overwrites sDate
		// and eDate.
		showNetReqDialog(FundDTSQActivity.this);
		String kkzq = "";
		if (flag == 0) {
			kkzq = "0";
		} else if (flag == 1) {
			kkzq = "1";
		}

		// Sends the application again with the values saved at confirmation, but with the
		// date-selection flag "1" where the first submission sends "0".
		JJReq.fund_dtxd(TradeUserMgr.getTradeAccount(1),
				TradeUserMgr.getDeptCode(), TradeUserMgr.getTradePwd(1), "", // 原委托日期
				data[0], // 基金代码
				data[4], // 每期投资金额
				reqQmtj, // 期满条件索引，与数组中的索引值对应
				data[6], // 期满金额、期满次数
				reqSDate, // 委托日期(开始日期)
				reqEDate, // 结束日期
				reqKkzq, // 扣款周期(0：月，1：周)
				_position + "", // 每期约定扣款日
				reqTzms, // 投资模式
				"0", // 每日购买时段标志
				"1", // 选择日期(1：选择，0：未选择)
				dtsq_listener, "fund_rg_sg");
		// Runs as soon as the request is sent, before any reply arrives.
		clear(); // 将界面上用户填写的数据清空
	}

	private FundMMNetListener listener = new FundMMNetListener(this);
	private FundDTSQNetListener dtsq_listener = new FundDTSQNetListener(this);

	/**
	 * Handles application replies. An error number of "0" or "" counts as success: it closes the
	 * progress dialog, clears the form and shows the message. Any other value opens the risk
	 * dialog. Each failure callback clears the form, so the user has to query again.
	 */
	private class FundDTSQNetListener extends UINetReceiveListener { // 定投确认申请信息

		public FundDTSQNetListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			dtsqptl = (JJDTSQProtocol) ptl;
			String sxx = dtsqptl.resp_cwxx;
			String status = dtsqptl.resp_cwh;
			// status must not be null, because equals is called on it.
			if (status.equals("0") || status.equals("")) { // status为"0"或空时表示申请成功
				hideNetReqDialog();
				clear();
				DialogMgr.showDialog(activity, "温馨提示", sxx, "确定",
						null, null, null);
			} else { // 申购风险确认——温馨提示
				// Stops the confirmation cancel from clearing the form while the risk dialog is
				// open.
				flage = true; // 点击取消后，按钮不生效
				showFXInfo(); // 风险提示
			}
		}

		@Override
		protected void onServerError(NetMsg msg) {
			super.onServerError(msg);
			// With isSuccess false, the confirm button does nothing until a new fund query
			// succeeds.
			isSuccess = false;
			clear();
			hideNetReqDialog();
		}

		@Override
		protected void onParseError(NetMsg msg) {
			super.onParseError(msg);
			isSuccess = false;
			clear();
			hideNetReqDialog();
		}

		@Override
		protected void onConnError(NetMsg msg) {
			super.onConnError(msg);
			isSuccess = false;
			clear();
			hideNetReqDialog();
		}

		@Override
		protected void onNetError(NetMsg msg) {
			super.onNetError(msg);
			isSuccess = false;
			clear();
			hideNetReqDialog();
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			super.onSentTimeout(msg);
			isSuccess = false;
			clear();
			hideNetReqDialog();
		}
	}

	private boolean isSuccess = false;

	/**
	 * Handles fund information replies. Success saves mmptl, sets isSuccess and fills the fields.
	 * A failure sets isSuccess false but leaves the field text in place.
	 */
	private class FundMMNetListener extends UINetReceiveListener { // 基金信息查询

		public FundMMNetListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			mmptl = (JJMMXXCXProtocol) ptl;
			isSuccess = true;
			setText(mmptl);
			hideNetReqDialog();
		}

		@Override
		protected void onServerError(NetMsg msg) {
			super.onServerError(msg);
			isSuccess = false;
			hideNetReqDialog();
		}

		@Override
		protected void onParseError(NetMsg msg) {
			super.onParseError(msg);
			isSuccess = false;
			hideNetReqDialog();
		}

		@Override
		protected void onConnError(NetMsg msg) {
			super.onConnError(msg);
			isSuccess = false;
			hideNetReqDialog();
		}

		@Override
		protected void onNetError(NetMsg msg) {
			super.onNetError(msg);
			isSuccess = false;
			hideNetReqDialog();
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			super.onSentTimeout(msg);
			isSuccess = false;
			hideNetReqDialog();
		}
	}

	/**
	 * Every edit updates fundCode. Lengths 2 to 5 do nothing here, and the confirm button rejects
	 * them.
	 */
	private class EditTextListener implements TextWatcher {

		@Override
		public void afterTextChanged(Editable s) {
			Configs.updateLastTradeTime();
			fundCode = s.toString();
			// A query starts only at exactly six characters, and each edit that reaches six starts
			// a new one.
			if (fundCode.length() == 6) {
				hideKeybroad(codeText);
				req();
			} else if (fundCode.length() > 6) { // 当EditText的值超过六位数字时，进行删除
				// The deletion calls this watcher again. Pasting 8 characters cuts to 7, then to
				// 6, and the six-character call runs req once.
				s.delete(fundCode.length() - 1, fundCode.length());
			} else if (fundCode.length() == 1) { // 当创建界面以后，第一次输入时，改变boolean的值
				isShuRu = true;
			} else if (fundCode.length() == 0 && isShuRu == true) { // 输入过代码后删除为空时，清空其他文本框中的数据
				// isShuRu is set false before clear, so when clear's codeText.setText("") calls
				// this watcher again, it stops without another clear.
				isShuRu = false;
				clear();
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
