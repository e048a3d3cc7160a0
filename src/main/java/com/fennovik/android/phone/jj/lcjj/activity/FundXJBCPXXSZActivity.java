/*
 * Lets the user change an XJB product's agreement settings: the retained amount, the agreement
 * status and two dates. The fields start from strings in ViewParams.bundle. Each resume requests
 * the product's configuration, and its success fills the status spinner from resp_xysm and selects
 * the entry that matches the stored status. Both date buttons open one shared DatePickerDialog,
 * and updateBlqxDisplay and updateZtqxDisplay write each chosen date back into the bundle as
 * yyyyMMdd. Submitting asks for confirmation, then sends the code, the amount, the resp_xybz value
 * at the spinner's position and both bundle dates, and shows the reply's message in a dialog.
 */
package com.fennovik.android.phone.jj.lcjj.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.jj.activity.FundBaseActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JJReq;
import com.fennovik.android.phone.utils.EditTextViewListener;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jj.JJETFXDProtocol;
import com.fennovik.common.protocol.jj.JJXJBCPPZXXProtocol;
import com.fennovik.common.protocol.jj.JJXJBCPSQProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.DateUtils;
import com.fennovik.commons.lang.NumberUtils;
import com.fennovik.commons.lang.StringUtils;

import custom.android.utils.SysInfo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class FundXJBCPXXSZActivity extends FundBaseActivity {
	private EditText edt_proCode;
	private EditText edt_proName;
	private EditText edt_bled;
	private Button edt_blqx;
	private Button edt_ztqx;
	private Spinner spinner_xyzt;  
	private Button btn_tj;
	/**
	 * Configuration reply from the resume-time request, and null until that request succeeds;
	 * submit refuses to proceed while it is null. The spinner position indexes both its resp_xysm
	 * labels and its resp_xybz codes.
	 */
	private JJXJBCPPZXXProtocol pzxxptl;
	/**
	 * Set by the network callbacks: true after a successful reply, false after any failure, and
	 * cleared again on each resume.
	 */
	private boolean isSuccess = false;
	private boolean flage = false;
	private FundXJBCCXXSZNetListener listener = new FundXJBCCXXSZNetListener(
			this);
	private FundXJBSTATUSNetListener statuslistener = new FundXJBSTATUSNetListener(
			this);
	private String czlx;
	/**
	 * Status label taken from the bundle and compared with resp_xysm entries to preselect the
	 * spinner.
	 */
	private String pro_state;
	/**
	 * The two dates as yyyyMMdd strings, rebuilt by the update*Display methods.
	 */
	private String blqx;
	private String ztqx;
	/**
	 * Parsed forms of the two dates; a date button opens the picker on these.
	 */
	private Date DateBlqx;
	private Date DateZtqx;
	/**
	 * The same dates as eight-digit ints, e.g. 20120314.
	 */
	private int int_blqxdate;
	private int int_ztqxdate;
	/**
	 * Id passed to showDialog and matched in onCreateDialog.
	 */
	static final int DATE_DIALOG_ID = 0;
	/**
	 * Built once by onCreateDialog; later openings move it to the new date through
	 * updateDatePickerDate.
	 */
	DatePickerDialog datePickerDlg;
	/**
	 * mMonth holds a 1-based month here, and 1 is subtracted whenever it is handed to the
	 * DatePicker.
	 */
	private int mYear = 2012;
	private int mMonth = 02;
	private int mDay = 14;
	/**
	 * Records which button opened the picker so onDateSet writes the right field; at most one is
	 * true.
	 */
	private boolean isblqx = false;
	private boolean isztrq = false;

	/**
	 * Sets the module id and hides the bottom navigation bar in the constructor, before any
	 * lifecycle callback runs.
	 */
	public FundXJBCPXXSZActivity() {
		super();
		super.modeID = KActivityMgr.FUNDS_XJB_CPCXSZ;
		this.setBottomNavBarVisible(false);
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		String titlecut = Res.getString(R.string.jj_lcjj_titlecut);
		tv_title.setText(titlecut + "产品信息(设置)");
		if (btn_title_right != null) {
			btn_title_right.setText(Res.getString(R.string.btn_trade_exit));
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fund_xjb_cpxxsz;
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		edt_proCode = (EditText) this.findViewById(R.id.edit_proCode);
		edt_proName = (EditText) this.findViewById(R.id.edit_proName);
		edt_bled = (EditText) this.findViewById(R.id.edit_bled);
		spinner_xyzt = (Spinner) this.findViewById(R.id.spinner_xjb_status);
		edt_blqx = (Button) this.findViewById(R.id.jj_xjb_blqx);
		edt_blqx.setOnClickListener(new ButtonClickListener());
		edt_ztqx = (Button) this.findViewById(R.id.jj_xjb_ztqx);
		edt_ztqx.setOnClickListener(new ButtonClickListener());
		btn_tj = (Button) this.findViewById(R.id.btn_tj);

		btn_tj.setOnClickListener(new BtnOnclickListener());
		// Prefills the fields from values the previous screen put in ViewParams.bundle; a missing
		// key yields null, which a TextView shows as empty text.
		edt_proCode.setText(ViewParams.bundle
				.getString("JJ_XJB_PZXXSZ_PROCODE"));
		edt_proName.setText(ViewParams.bundle
				.getString("JJ_XJB_PZXXSZ_PRONAME"));
		edt_bled.setText(ViewParams.bundle
				.getString("JJ_XJB_PZXXSZ_BLJE"));
		edt_bled.addTextChangedListener(new EditTextViewListener(2));
		edt_blqx.setText(ViewParams.bundle
				.getString("JJ_XJB_PZXXSZ_BLQX"));
		edt_ztqx.setText(ViewParams.bundle
				.getString("JJ_XJB_PZXXSZ_ZTQX"));
		// Read now, before the configuration reply, so that statuslistener can preselect the
		// matching spinner entry.
		pro_state = ViewParams.bundle
				.getString("JJ_XJB_PZXXSZ_XYZT");
		
		// A stored date must be at least eight digits, yyyyMMdd; empty and "0" mean no date and
		// leave the button text as set above. For example, "20120314" gives 2012, "03" becomes 3,
		// and 14, which updateBlqxDisplay shows as 2012-3-14. A shorter or non-numeric value
		// throws here.
		if (ViewParams.bundle.getString("JJ_XJB_PZXXSZ_BLQX") != null
				&& !ViewParams.bundle.getString("JJ_XJB_PZXXSZ_BLQX").equals("")&&!ViewParams.bundle.getString("JJ_XJB_PZXXSZ_BLQX").equals("0")) {
			int year = Integer.parseInt((String) ViewParams.bundle
					.getString("JJ_XJB_PZXXSZ_BLQX").subSequence(0, 4));
			int month = Integer.parseInt((String) ViewParams.bundle
					.getString("JJ_XJB_PZXXSZ_BLQX")
					.subSequence(4, 6));
			int day = Integer.parseInt((String) ViewParams.bundle.getString(
					"JJ_XJB_PZXXSZ_BLQX").subSequence(6, 8));

			updateBlqxDisplay(year, month, day);
		}
		// Same parsing as the block above, applied to the second date.
		if (ViewParams.bundle.getString("JJ_XJB_PZXXSZ_ZTQX") != null
				&& !ViewParams.bundle.getString("JJ_XJB_PZXXSZ_ZTQX").equals("")&&!ViewParams.bundle.getString("JJ_XJB_PZXXSZ_ZTQX").equals("0")) {
			int year = Integer.parseInt((String) ViewParams.bundle
					.getString("JJ_XJB_PZXXSZ_ZTQX").subSequence(0, 4));
			int month = Integer.parseInt((String) ViewParams.bundle
					.getString("JJ_XJB_PZXXSZ_ZTQX")
					.subSequence(4, 6));
			int day = Integer.parseInt((String) ViewParams.bundle.getString(
					"JJ_XJB_PZXXSZ_ZTQX").subSequence(6, 8));

			updateZtqxDisplay(year, month, day);
		}
	}

	/**
	 * Requests the configuration for trade account 1 behind a progress dialog; statuslistener
	 * either fills the spinner or hides the dialog on failure.
	 */
	private void req() {
		this.showNetReqDialog(FundXJBCPXXSZActivity.this);
		JJReq.fund_xjbcppzxx(TradeUserMgr.getTradeAccount(1),
				TradeUserMgr.getDeptCode(), TradeUserMgr
						.getTradePwd(1), statuslistener,
				"fund_cppzxx", 0);
	}

	public class BtnOnclickListener implements View.OnClickListener {

		@Override
		public void onClick(View arg0) {
			NBSEventTraceEngine.onClickEventEnter(arg0, this);
			Configs.updateLastTradeTime();

			FundXJBCPXXSZActivity.this.hideKeybroad(edt_bled);
			// The amount check runs before anything else, and the early return closes the trace
			// event so that enter and exit stay paired.
			if (edt_bled.getText().toString().equals("")) {

				SysInfo.showMessage(FundXJBCPXXSZActivity.this, "请输入保留额度！");
				NBSEventTraceEngine.onClickEventExit();
				return;
			}
			
			// Needs the configuration reply, since setRGInfo and the request both index its
			// arrays; without it only an error message is shown.
			if (arg0.getId() == R.id.btn_tj && pzxxptl != null) {
				// Stored in a field so the confirm callback can still read data[1] once the user
				// answers.
				data = setRGInfo(pzxxptl);
				String s = "\n" + "操作类别：" + data[0] + "\n" + "产品代码："
						+ data[1] + "\n" + "产品名称：" + data[2] + "\n" + "协议状态："
						+ data[3];
				DialogInterface.OnClickListener submitClickstener = new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						FundXJBCPXXSZActivity.this.showNetReqDialog("正在协议状态设置中...",
								FundXJBCPXXSZActivity.this);
						// The status code is read at the spinner's position when confirm is
						// pressed, not when the dialog opened. The dates come from the bundle,
						// which updateBlqxDisplay and updateZtqxDisplay keep current.
						JJReq.fund_xjbcpsq(TradeUserMgr
								.getTradeAccount(1), TradeUserMgr
								.getDeptCode(), TradeUserMgr.getTradePwd(1),
								data[1], edt_bled.getText().toString(),
								pzxxptl.resp_xybz[spinner_xyzt.getSelectedItemPosition()],
								ViewParams.bundle
										.getString("JJ_XJB_PZXXSZ_BLQX"),
								ViewParams.bundle
										.getString("JJ_XJB_PZXXSZ_ZTQX"),
								"", listener, "fund_xjbxysz",
								0);
					}
				};

				// Cancel does nothing beyond the dialog closing itself.
				DialogInterface.OnClickListener cancelClickstener = new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				};
				FundXJBCPXXSZActivity.this.showDialog("设置确认", s, "确定", "取消",
						submitClickstener, cancelClickstener);
			} else {
				SysInfo.showMessage(FundXJBCPXXSZActivity.this, "获得基金信息错误！");
			}
			NBSEventTraceEngine.onClickEventExit();
		}
		
	}

	// 重置
	private class ReSetListener implements View.OnClickListener {
		/**
		 * Refreshes the last-trade time between the trace calls and changes no fields.
		 */
		@Override
		public void onClick(View arg0) {
			NBSEventTraceEngine.onClickEventEnter(arg0, this);
			Configs.updateLastTradeTime();
			NBSEventTraceEngine.onClickEventExit();
		}
	}

	/**
	 * Handles the reply to the settings submission.
	 */
	private class FundXJBCCXXSZNetListener extends UINetReceiveListener {
		public FundXJBCCXXSZNetListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			hideNetReqDialog();
			JJXJBCPSQProtocol cpxx = (JJXJBCPSQProtocol) ptl;
			
			// Shows the error text and the error number joined with no separator.
			DialogMgr.showDialog(FundXJBCPXXSZActivity.this, "温馨提示",
					cpxx.resp_cwxx + cpxx.resp_cwh, "确定", null,
					null, null);
			isSuccess = true;
		}

		/**
		 * Each failure callback runs the base handling, clears isSuccess and removes the progress
		 * dialog.
		 */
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

	@Override
	public void goBack() {
		super.goBack();
	}

	/**
	 * The request fires on every resume, so the spinner is rebuilt and reselected from pro_state
	 * each time the screen returns.
	 */
	@Override
	protected void onResume() {
		req();
		isSuccess = false;
		super.onResume();
		this.onInitTitle();
	}

	@Override
	protected void onPause() {
		SysInfo.closePopupWindow();
		// Stores under "GO" the screen to go to: FUNDS_LICAI normally, -1 after logout.
		if (!isLogout) {
			ViewParams.bundle.putInt("GO", KActivityMgr.FUNDS_LICAI);
		} else {
			ViewParams.bundle.putInt("GO", -1);
		}
		this.hideNetReqDialog();
		super.onPause();
	}

	/**
	 * Handles the configuration reply that fills the status spinner.
	 */
	private class FundXJBSTATUSNetListener extends UINetReceiveListener {
		public FundXJBSTATUSNetListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			pzxxptl = (JJXJBCPPZXXProtocol) ptl;
			isSuccess = true;

			// Labels come from resp_xysm, and the same position later indexes resp_xybz when the
			// request is sent.
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					FundXJBCPXXSZActivity.this,
					android.R.layout.simple_spinner_item, pzxxptl.resp_xysm);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spinner_xyzt.setAdapter(adapter);

			// Needs pro_state to be non-null. If labels repeat, the last matching position is the
			// one that stays selected.
			for (int i = 0; i < pzxxptl.resp_xysm.length; i++) {
				if (pro_state.equals(pzxxptl.resp_xysm[i])) {
					spinner_xyzt.setSelection(i);
				}
			}
			spinner_xyzt
					.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
						@Override
						public void onItemSelected(
								android.widget.AdapterView<?> arg0, View arg1,
								int index, long arg3) {
							NBSEventTraceEngine.onItemSelectedEnter(arg1, index, this);
							// Position 0 reloads both dates through initDate and locks the second
							// date button; any other position unlocks it.
							if (index == 0) {
								initDate();
								edt_ztqx.setEnabled(false);
							}else{
								edt_ztqx.setEnabled(true);
							}
							NBSEventTraceEngine.onItemSelectedExit(arg1, index);
						}
						@Override
						public void onNothingSelected(
								android.widget.AdapterView<?> arg0) {
						}
					});
			FundXJBCPXXSZActivity.this.hideNetReqDialog();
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
	 * Returns the operation label, product code, product name and selected status label, in that
	 * order. It reads the pzxxptl field, so the caller checks it for null first.
	 */
	public String[] setRGInfo(AProtocol ptl) {
		String[] info = { "协议状态设置", edt_proCode.getText().toString(),
				edt_proName.getText().toString(),
				pzxxptl.resp_xysm[spinner_xyzt.getSelectedItemPosition()] };
		return info;
	}

	/**
	 * Filled by setRGInfo just before the confirmation dialog opens.
	 */
	String data[];

	/**
	 * Shows resp_cwxx from a JJETFXDProtocol reply; its failure paths match the other listeners.
	 */
	private class FundETFSGListener extends UINetReceiveListener {
		public FundETFSGListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			JJETFXDProtocol loffc = (JJETFXDProtocol) ptl;
			String resp_cwh = loffc.resp_cwh;
			String status = loffc.resp_cwxx;
			FundXJBCPXXSZActivity.this.hideNetReqDialog();
			DialogMgr.showDialog(activity, "温馨提示", status, "确定", null,
					null, null);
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
	 * Reloads both dates from the bundle. An empty or zero value becomes today; otherwise the
	 * yyyyMMdd value is parsed. The display methods then write the result back, so a bundle date
	 * of "0" becomes today's yyyyMMdd.
	 */
	private void initDate() {
		blqx = ViewParams.bundle.getString("JJ_XJB_PZXXSZ_BLQX");
		ztqx = ViewParams.bundle.getString("JJ_XJB_PZXXSZ_ZTQX");
		Calendar c = Calendar.getInstance();
		if (StringUtils.isEmpty(blqx) || NumberUtils.isZero(blqx)) {
			DateBlqx = c.getTime();
		} else {

			DateBlqx = DateUtils.parse_YYYYMMDD(blqx);
			c.setTime(DateBlqx);
		}
		mYear = c.get(Calendar.YEAR);
		// Calendar.MONTH is 0-based, so March is 2 and becomes 3 here.
		mMonth = c.get(Calendar.MONTH) + 1;
		mDay = c.get(Calendar.DAY_OF_MONTH);
		this.updateBlqxDisplay(mYear, mMonth, mDay);

		// A fresh Calendar keeps the second date from inheriting the first date's value.
		c = Calendar.getInstance();
		if (StringUtils.isEmpty(ztqx) || NumberUtils.isZero(ztqx)) {
			DateZtqx = c.getTime();
		} else {
			DateZtqx = DateUtils.parse_YYYYMMDD(ztqx);
			c.setTime(DateZtqx);
		}
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH) + 1;
		mDay = c.get(Calendar.DAY_OF_MONTH);
		this.updateZtqxDisplay(mYear, mMonth, mDay);
	}

	/**
	 * The Activity calls this only the first time the id is shown and reuses the dialog
	 * afterwards; mMonth - 1 turns the month back into the picker's 0-based form.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dlg = null;
		switch (id) {
		case DATE_DIALOG_ID:
			datePickerDlg = new DatePickerDialog(this, mDateSetListener, mYear,
					mMonth - 1, mDay);
			dlg = datePickerDlg;
			break;
		}
		return dlg;
	}

	private void updateDatePickerDate(int year, int month, int d) {
		// Does nothing before the dialog exists; in that case onCreateDialog reads mYear, mMonth
		// and mDay itself. The month passed in must already be 0-based.
		if (datePickerDlg != null) {
			datePickerDlg.updateDate(year, month, d);
		}
	}

	// updates the date we display in the TextView
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			// Converts back to a 1-based month. Each flag is cleared after use, so a later
			// date-set event without a button click changes nothing.
			mYear = year;
			mMonth = monthOfYear + 1;
			mDay = dayOfMonth;
			if (isblqx) {
				updateBlqxDisplay(mYear, mMonth, mDay);
				isblqx = false;
			}
			else if(isztrq){
				updateZtqxDisplay(mYear, mMonth, mDay);
				isztrq = false;
			}
		}
	};

	// 不足两位时补零
	public String initDate(int num) {
		// For example, 3 becomes "03" and 14 stays "14", which keeps yyyyMMdd at eight characters.
		String sDate = "";
		if (num < 10) {
			sDate = "0" + num;
		} else {
			sDate = num + "";
		}
		return sDate;
	}

	/**
	 * Shared by both date buttons; any other view id leaves without opening the picker.
	 */
	class ButtonClickListener implements View.OnClickListener {
		@Override
		public void onClick(View arg0) {
			NBSEventTraceEngine.onClickEventEnter(arg0, this);
			Configs.updateLastTradeTime();
			
			int id = arg0.getId();
			Calendar c = Calendar.getInstance();
			// The flag tells mDateSetListener which field the picked date belongs to. The picker
			// opens on DateBlqx or DateZtqx once the update*Display methods or initDate have filled
			// them, and on today before that.
			if (id == R.id.jj_xjb_blqx) {
				isblqx = true;
				isztrq = false;
				if (DateBlqx != null) {
					c.setTime(DateBlqx);
				}
			} else if (id == R.id.jj_xjb_ztqx) {
				isztrq = true;
				isblqx = false;
				if (DateZtqx != null) {
					c.setTime(DateZtqx);
				}
			} else {
				NBSEventTraceEngine.onClickEventExit();
				return;
			}
			mYear = c.get(Calendar.YEAR);
			mMonth = c.get(Calendar.MONTH) + 1;
			mDay = c.get(Calendar.DAY_OF_MONTH);
			// Converts the month back to 0-based for an existing dialog; showDialog then shows it
			// or creates it.
			updateDatePickerDate(mYear, mMonth - 1, mDay);
			showDialog(DATE_DIALOG_ID);
			NBSEventTraceEngine.onClickEventExit();
		}

	}

	/**
	 * Takes a 1-based month. For 2012, 3, 4 the button shows 2012-3-4 and ztqx becomes "20120304",
	 * int_ztqxdate 20120304. The date is then parsed into DateZtqx; a parse failure leaves the
	 * previous Date in place.
	 */
	private void updateZtqxDisplay(int y, int m, int d) {
		edt_ztqx.setText(new StringBuilder().append(y).append("-").append(m)
				.append("-").append(d).append(""));
		String syear = y + "";
		String smonth = initDate(m);
		String sday = initDate(d);
		ztqx = syear + smonth + sday;
		int_ztqxdate = Integer.valueOf(ztqx);
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		try {
			DateZtqx = format.parse(ztqx);
		} catch (Exception e) {
		}
		// Writing back to the bundle is what makes the submit request send this date.
		ViewParams.bundle.putString("JJ_XJB_PZXXSZ_ZTQX",ztqx);

	}

	/**
	 * Same steps as updateZtqxDisplay for the first date: the unpadded text is shown, the
	 * zero-padded yyyyMMdd is kept in blqx, int_blqxdate and DateBlqx, and the result is written
	 * to the bundle.
	 */
	private void updateBlqxDisplay(int y, int m, int d) {
		edt_blqx.setText(new StringBuilder().append(y).append("-").append(m)
				.append("-").append(d).append(""));

		String syear = y + "";
		String smonth = initDate(m);
		String sday = initDate(d);
		blqx = syear + smonth + sday;
		int_blqxdate = Integer.valueOf(blqx);
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		try {
			DateBlqx = format.parse(blqx);
		} catch (Exception e) {
		}
		ViewParams.bundle.putString("JJ_XJB_PZXXSZ_BLQX",blqx);
	}
}
