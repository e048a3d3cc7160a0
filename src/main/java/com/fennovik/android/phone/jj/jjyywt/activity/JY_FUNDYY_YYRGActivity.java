/*
 * Runs a fund pre-subscription screen. Entering a six-digit fund code sends a query, and the reply
 * fills in the fund name, net value, available funds and minimum subscription amount. The submit
 * button checks the input and shows a confirmation dialog; confirming sends the subscription
 * request. A reply status other than "0" or "200" opens a risk dialog whose continue button
 * resends the request with that status as the op code. An optional specified date comes from a
 * spinner and date picker and is kept in sDate; fundCode, isSuccess, sgqr and flage are shared by
 * the listeners.
 */
package com.fennovik.android.phone.jj.jjyywt.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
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

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.jy.activity.JYBaseActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JJReq;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jj.JJMMXXCXProtocol;
import com.fennovik.common.protocol.jj.JJSGProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.log.Logger;

import custom.android.utils.SysInfo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * (基金委托)基金预约认购
 */
public class JY_FUNDYY_YYRGActivity extends JYBaseActivity {

	/**
	 * Bound in onInitContentView, so none of these may be touched before that callback has run.
	 */
	public EditText edt_fundyy_jjdm;
	public EditText edt_fundyy_jjmc;
	public EditText edt_fundyy_jjjz;
	public EditText edt_fundyy_kyje;
	public EditText edt_fundyy_rgje;
	public EditText edt_fundyy_zxrgje;
	public Button btn_fundyy_zdrq;
	public Spinner pn_fundyy_zdrq;
	public Button btn_ok;

	/**
	 * Last chosen date, set by initDate and updateDisplay; the date button seeds the picker from
	 * it.
	 */
	private Date Date;
	/**
	 * Specified date as yyyyMMdd, or "" when no date is specified; reReq sends it as is.
	 */
	private String sDate;
	private LinearLayout layout_fundyy_zdrq;
	private LinearLayout layout_ts;

	/**
	 * Mirrors the code field's text; set by the text watcher and by onResume.
	 */
	public String fundCode;
	private int zdrq_position;
	private JJMMXXCXProtocol mmptl;
	private JJSGProtocol sgqr;
	/**
	 * True only after a query reply succeeds and cleared by every query failure; submission is
	 * refused while it is false.
	 */
	private boolean isSuccess = false;
	/**
	 * Set true just before showFXInfo, which sets it back to false after showing the risk dialog.
	 */
	private boolean flage = false; // 记录当前是否为风险查询

	/**
	 * One instance per activity, reused for every query or subscription request.
	 */
	private FundRGNetListener listener = new FundRGNetListener(this);
	private FundRGListener rg_listener = new FundRGListener(this);

	private boolean isShuRu = false;

	private ReRequestListener reqListener = new ReRequestListener();
	private CancelListener cancelListener = new CancelListener();

	/**
	 * Passed to showDialog by the date button and matched in onCreateDialog.
	 */
	static final int DATE_DIALOG_ID = 0;

	/**
	 * Spinner titles; str_zdrqID holds the matching ids in the same order.
	 */
	public String[] str_zdrq;
	public String[] str_zdrqID;

	// -----------------------------------------------------------------------------

	{
		// Instance initializer, so the arrays are loaded before onInitContentView builds the
		// spinner adapter.
		modeID = KActivityMgr.FUND_YY_RG;
		setBottomNavBarVisible(false);// 隐藏底部导航栏
		str_zdrq = Res.getStringArray(R.array.bank_yyrg_zdrq_title);
		str_zdrqID = Res.getStringArray(R.array.bank_yyrg_zdrq_id);
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();

		// 标题
		tb_title.setText("基金预约认购");
		// 初始化右侧按钮
		if (btn_title_right != null)
			btn_title_right.setText("基金查询");
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fund_yyrg;
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();

		// 实例化控件
		edt_fundyy_jjdm = (EditText) findViewById(R.id.edt_fundyy_jjdm);// 基金代码
		edt_fundyy_jjmc = (EditText) findViewById(R.id.edt_fundyy_jjmc);// 基金名称
		edt_fundyy_jjjz = (EditText) findViewById(R.id.edt_fundyy_jjjz);// 基金净值
		edt_fundyy_kyje = (EditText) findViewById(R.id.edt_fundyy_kyje);// 可用金额
		edt_fundyy_rgje = (EditText) findViewById(R.id.edt_fundyy_rgje);// 认购金额
		edt_fundyy_zxrgje = (EditText) findViewById(R.id.edt_fundyy_zxrgje); // 最低认购金额
		btn_fundyy_zdrq = (Button) findViewById(R.id.edt_fundyy_zdrq); // 指定日期提交
		// Both buttons share this listener class, and onClick tells them apart by view id.
		btn_fundyy_zdrq.setOnClickListener(new BtnOnclickListener());
		btn_ok = (Button) findViewById(R.id.btn_ok);
		btn_ok.setOnClickListener(new BtnOnclickListener());

		// 监听
		edt_fundyy_jjdm.addTextChangedListener(new EditTextListener());

		layout_fundyy_zdrq = (LinearLayout) findViewById(R.id.layout_fundyy_zdrq);
		layout_ts = (LinearLayout) findViewById(R.id.layout_ts);

		// 指定日期
		pn_fundyy_zdrq = (Spinner) findViewById(R.id.spn_fundyy_zdrq);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, str_zdrq);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		pn_fundyy_zdrq.setAdapter(adapter);
		pn_fundyy_zdrq.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent,
					View selectedView, int position, long id) {
				// Entry 1 shows the date rows and seeds tomorrow's date; entry 0 hides them and
				// empties sDate so no date is sent.
				if (position == 1) { // 选项为日期时
					layout_fundyy_zdrq.setVisibility(View.VISIBLE);
					layout_ts.setVisibility(View.VISIBLE);
					initDate(); // 初始化Date(加上一天)
				} else if (position == 0) { // 不指定日期时
					Calendar c = Calendar.getInstance();
					Date d = c.getTime();
					// 1000 * 3600 * 24 = 86,400,000 ms, one day, which still fits in an int.
					d.setTime(d.getTime() + 1000 * 3600 * 24);
					c.setTime(d);
					String myear = c.get(Calendar.YEAR) + "";
					// 初始化默认日期
					String mmonth = initDate(c.get(Calendar.MONTH) + 1);
					String mday = initDate(c.get(Calendar.DAY_OF_MONTH));
					sDate = "";
					layout_fundyy_zdrq.setVisibility(View.GONE);
					layout_ts.setVisibility(View.GONE);
				}
				zdrq_position = position;
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

	}

	/**
	 * Emptying the code field fires EditTextListener; if isShuRu is set, that listener resets it
	 * before calling clear() again, so the nesting stops after one level.
	 */
	private void clear() {
		edt_fundyy_jjdm.setText("");
		edt_fundyy_jjmc.setText("");
		edt_fundyy_jjjz.setText("");
		edt_fundyy_kyje.setText("");
		edt_fundyy_rgje.setText("");
		edt_fundyy_zxrgje.setText("");
		// When the selection actually changes, the spinner listener then runs its entry-0 branch,
		// which empties sDate.
		pn_fundyy_zdrq.setSelection(0);
		layout_fundyy_zdrq.setVisibility(View.GONE);
		layout_ts.setVisibility(View.GONE);
	}

	@Override
	protected void onResume() {
		// Clears first, then restores a code handed over in the shared bundle; setting six digits
		// fires the watcher and thus the query.
		clear();
		isSuccess = false;
		fundCode = ViewParams.bundle.getString("HQ_STOCKCODE");
		if (fundCode != null && !fundCode.equals("")) {
			edt_fundyy_jjdm.setText(fundCode);
			// Blanks the key so the handed-over code is used only once.
			ViewParams.bundle.putString("HQ_STOCKCODE", "");
		} else {
			fundCode = "";
		}
		super.onResume();
	}

	/**
	 * Shows the progress dialog, then sends the product query with the stored account and
	 * password; the reply goes to listener, which hides the dialog.
	 */
	private void req() {
		showNetReqDialog(this);
		JJReq.fund_mmxxcxThree(TradeUserMgr.getTradeAccount(1),
				fundCode, "0", TradeUserMgr.getTradePwd(1),
				"130", TradeUserMgr.getDeptCode(), "", "",
				"YYRG", "", "", listener, "pro_rg",
				4);
	}

	/**
	 * Copies the query reply into the read-only display fields.
	 */
	private void setText(AProtocol ptl) {
		JJMMXXCXProtocol mmptl = (JJMMXXCXProtocol) ptl;
		edt_fundyy_jjmc.setText(mmptl.resp_jjmc);
		edt_fundyy_jjjz.setText(mmptl.resp_jjjz);
		edt_fundyy_kyje.setText(mmptl.resp_sZJKYS);
		edt_fundyy_zxrgje.setText(mmptl.resp_sZXRGJE);
	}

	/**
	 * Sends the subscription with the typed amount and sDate. The confirm dialog passes "0";
	 * ReRequestListener passes the status from the risk reply.
	 */
	private void reReq(String opCode) {
		showNetReqDialog(this);
		JJReq.fund_rg_sg(TradeUserMgr.getTradeAccount(1),
				fundCode, TradeUserMgr.getTradePwd(1), "0",
				"0", edt_fundyy_rgje.getText().toString(), "YYRG", sDate, "",
				opCode, "0", rg_listener, "fund_rg_sg");
	}

	/**
	 * 展示风险信息
	 */
	private void showFXInfo() {
		// Shows the server's risk message; continue goes to reqListener and abandon goes to
		// cancelListener.
		DialogMgr.showDialog(this, "风险提示", sgqr.resp_sXX, "继续购买", "放弃购买",
				reqListener, cancelListener);
		flage = false;
		Configs.updateLastTradeTime();
	}

	// ********************************************************************
	// 初始化Date(加上一天)
	private void initDate() {
		Calendar c = Calendar.getInstance();
		Date d = c.getTime();
		d.setTime(d.getTime() + 1000 * 3600 * 24);
		c.setTime(d);
		Date = c.getTime();
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH) + 1;
		mDay = c.get(Calendar.DAY_OF_MONTH);
		// 显示当前日期
		updateDisplay(mYear, mMonth, mDay);
	}

	// 不足两位时补零
	public String initDate(int day) {
		String temp = "";
		if (day < 10) {
			temp = "0" + day;
		} else {
			temp = day + "";
		}
		return temp;
	}

	// 更新日期显示
	private void updateDisplay(int year, int month, int day) {

		// The label is not padded, so month 3 day 5 shows as "-3-5" while sDate ends in "0305".
		btn_fundyy_zdrq.setText(new StringBuilder().append(year).append("-")
				.append(month).append("-").append(day).append(""));
		String syear = year + "";
		String smonth = initDate(month);
		String sday = initDate(day);
		sDate = syear + smonth + sday;
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");

		// Parsing sDate back keeps Date in step with the label for the next time the picker opens;
		// on failure Date keeps its old value.
		try {
			Date = formatter.parse(sDate);
		} catch (Exception e) {
		}
	}

	/**
	 * Month here is 1-based; the picker uses 0-based months, hence the -1 in onCreateDialog and
	 * the +1 in onDateSet.
	 */
	private int mYear = 2012;
	private int mMonth = 2;
	private int mDay = 14;

	/**
	 * Stores the picked day with its month shifted to 1-based and refreshes the label and sDate.
	 */
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			Configs.updateLastTradeTime();
			mYear = year;
			mMonth = monthOfYear + 1;
			mDay = dayOfMonth;
			updateDisplay(mYear, mMonth, mDay);
		}
	};
	DatePickerDialog datePickerDlg;

	/**
	 * Managed dialogs are created only once, so later openings must push the date into the
	 * existing picker; before the first creation onCreateDialog reads mYear/mMonth/mDay instead.
	 */
	private void updateDatePickerDate(final int year, final int monthOfYear,
			final int dayOfMonth) {
		if (null != datePickerDlg)
			datePickerDlg.updateDate(year, monthOfYear, dayOfMonth);
	}

	// **************************************************************************************************************************************************
	private class FundRGNetListener extends UINetReceiveListener {
		public FundRGNetListener(Activity activity) {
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
	};

	/**
	 * 预约认购申购请求响应
	 */
	class FundRGListener extends UINetReceiveListener {
		public FundRGListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			sgqr = (JJSGProtocol) ptl;
			String sxx = sgqr.resp_sXX;
			String status = sgqr.resp_sSTATUS;
			// "0" or "200" counts as accepted; any other status is treated as a risk prompt that
			// needs the user's consent.
			if (status.equals("0") || status.equals("200")) {
				hideNetReqDialog();
				clear();
				DialogMgr.showDialog(activity, "温馨提示", sxx, "确定", null, null,
						null);
				Logger.getLogger().d("Push", sxx);
			} else { // 风险提示
				hideNetReqDialog();
				// Set before showFXInfo, which resets it once the dialog is up.
				flage = true;
				showFXInfo();
			}
		}

		@Override
		protected void onServerError(NetMsg msg) {
			super.onServerError(msg);
			clear();
			hideNetReqDialog();
		}

		@Override
		protected void onParseError(NetMsg msg) {
			super.onParseError(msg);
			clear();
			hideNetReqDialog();
		}

		@Override
		protected void onConnError(NetMsg msg) {
			super.onConnError(msg);
			clear();
			hideNetReqDialog();
		}

		@Override
		protected void onNetError(NetMsg msg) {
			super.onNetError(msg);
			clear();
			hideNetReqDialog();
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			super.onSentTimeout(msg);
			clear();
			hideNetReqDialog();
		}
	};

	// 验证代码响应
	private class EditTextListener implements TextWatcher {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			Configs.updateLastTradeTime();
			fundCode = s.toString();
			if (fundCode.length() == 6) {
				hideKeybroad(edt_fundyy_jjdm);
				req();
			} else if (fundCode.length() > 6) {
				s.delete(fundCode.length() - 1, fundCode.length());
			} else if (fundCode.length() == 1) {
				isShuRu = true;
			} else if (fundCode.length() == 0 && isShuRu) {
				isShuRu = false;
				clear();
			}
		}
	};

	/**
	 * 点击事件监听
	 */
	public class BtnOnclickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			Configs.updateLastTradeTime();

			// Calendar.MONTH is already 0-based, which is what the picker expects.
			if (v.getId() == btn_fundyy_zdrq.getId()) {
				Calendar c = Calendar.getInstance();
				c.setTime(Date);
				updateDatePickerDate(c.get(Calendar.YEAR),
						c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
				showDialog(DATE_DIALOG_ID);
			} else {
				hideKeybroad(edt_fundyy_jjdm);
				// Checks run in order: empty code, short code, empty amount, then whether the
				// product query succeeded.
				if (fundCode.equals("")) {
					SysInfo.showMessage(JY_FUNDYY_YYRGActivity.this, "请输入基金代码！");
				} else if (fundCode.toString().length() < 6) {
					SysInfo.showMessage(JY_FUNDYY_YYRGActivity.this,
							"请输入正确的基金代码！");
				} else if (edt_fundyy_rgje.getText().toString().equals("")) {
					SysInfo.showMessage(JY_FUNDYY_YYRGActivity.this, "请输入认购金额！");
				} else {
					if (isSuccess) {
						StringBuilder info = new StringBuilder();
						info.append("基金名称：").append(edt_fundyy_jjmc.getText().toString())
								 .append("\n基金代码：").append(fundCode).append("\n基金净值：")
								 .append(edt_fundyy_jjjz.getText().toString()).append("\n可用金额：")
								 .append(edt_fundyy_kyje.getText().toString())
								 .append("(元)").append("\n认购金额：")
								 .append(edt_fundyy_rgje.getText().toString())
								 .append("(元)");

						// The date line is added only when the spinner shows the specified-date
						// entry.
						if (pn_fundyy_zdrq.getSelectedItemPosition() == 1) {
							info.append("\n指定日期：").append(sDate);
						}

						DialogInterface.OnClickListener submitClickstener = new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
								showNetReqDialog("正在基金预约认购...",
										JY_FUNDYY_YYRGActivity.this);
								reReq("0");
							}
						};

						DialogInterface.OnClickListener cancelClickstener = new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
								// Cancelling the confirmation empties the form unless flage is
								// set.
								if (!flage) {
									clear();
								}
							}
						};
						showDialog("委托确认", info.toString(), "确定", "取消",
								submitClickstener, cancelClickstener);
					} else {
						SysInfo.showMessage(JY_FUNDYY_YYRGActivity.this, "获得产品信息错误！");
					}
				}
			}
		}
	}

	/**
	 * 透传申购交易监听
	 */
	private class ReRequestListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			reReq(sgqr.resp_sSTATUS);
			Configs.updateLastTradeTime();
		}
	}

	/**
	 * 取消交易监听
	 */
	private class CancelListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			// Abandoning after the risk prompt empties the whole form.
			clear();
			Configs.updateLastTradeTime();
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dlg = null;
		switch (id) {
			case DATE_DIALOG_ID:
				datePickerDlg = new DatePickerDialog(this, mDateSetListener, mYear, mMonth - 1, mDay);
				dlg = datePickerDlg;
				break;
		}
		return dlg;
	}

	/**
	 * 基金查询
	 */
	@Override
	protected void onTitleRightButtonClick(View v) {
		// Puts two flags in the shared bundle for the fund information screen, then navigates
		// there.
		ViewParams.bundle.putString("YYCXBZ", "1");
		ViewParams.bundle.putString("ZTDM", "1");
		goTo(KActivityMgr.FUND_YY_JJXX, null, -1, false);
	}

}
