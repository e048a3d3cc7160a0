/*
 * Lets the user book a cash withdrawal from a product: pick a product code, enter an amount and a
 * date, confirm, and send the booking. Building the content view sets the default date to tomorrow
 * and asks the server for product codes, and FundXJBCPXXCXNetListener fills the spinner from the
 * reply. The chosen date goes from updateEndDisplay into ViewParams.bundle under
 * "JJ_XJB_PZXXSZ_BLQX", and the submit listener reads it back from there. The confirm dialog sends
 * the request, and FundXJBCCXXSZNetListener shows the server's message when it returns.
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
import com.fennovik.common.protocol.jj.JJXJBCPCXProtocol;
import com.fennovik.common.protocol.jj.JJYYQKSZProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import custom.android.utils.SysInfo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 现金包预约取款
 */
public class FundXJBYYQKActivity extends FundBaseActivity {

	/**
	 * Code and name fields are filled from the product query; edt_yyrq is a button that shows the
	 * date and opens the date picker.
	 */
	private EditText edt_qkje, edt_proName;// 取款金额、产品名称
	private Button edt_yyrq, btn_tj;
	private Spinner edt_proCode;
	private JJYYQKSZProtocol yyqkptl;
	/**
	 * Set true only once the product query succeeds; cleared again on resume and on any network
	 * failure.
	 */
	private boolean isSuccess = false;
	private boolean flage = false;
	private FundXJBCCXXSZNetListener listener = new FundXJBCCXXSZNetListener(this);
	private FundXJBCPXXCXNetListener cpxxlistener = new FundXJBCPXXCXNetListener(this);
	private String pro_state;
	/**
	 * Product codes from the last successful query, index-aligned with the spinner items.
	 */
	private String[] cpdm;
	private String yyrq;
	String[] data;

	/**
	 * Sets the module id and hides the bottom navigation bar before the activity is built.
	 */
	public FundXJBYYQKActivity() {
		super.modeID = KActivityMgr.FUNDS_XJB_CPCXSZ;
		super.setBottomNavBarVisible(false);
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		String titlecut = Res.getString(R.string.jj_lcjj_titlecut);
		tv_title.setText(titlecut + "预约取款");
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fund_xjb_yyqk;
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		edt_proCode = (Spinner) findViewById(R.id.edit_xjb_proCode);
		edt_proName = (EditText) findViewById(R.id.edit_proName);
		ButtonClickListener Buttonlistener = new ButtonClickListener();
		edt_yyrq = (Button) findViewById(R.id.jj_xjb_yyrq);
		edt_yyrq.setOnClickListener(Buttonlistener);

		edt_qkje = (EditText) findViewById(R.id.edit_qkje);
		edt_qkje.addTextChangedListener(new EditTextViewListener(2));

		btn_tj = (Button) findViewById(R.id.btn_tj);
		btn_tj.setOnClickListener(new BtnOnclickListener());
		// Sets the default date before the product query starts, so the bundle already holds a
		// date if the user submits without opening the picker.
		initDate();
		req();

	}

	public class BtnOnclickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			Configs.updateLastTradeTime();
			hideKeybroad(edt_qkje);
			// Read from the shared bundle, not from the button text, because updateEndDisplay
			// stores the zero-padded yyyyMMdd form there.
			yyrq = ViewParams.bundle.getString("JJ_XJB_PZXXSZ_BLQX");
			// The amount check runs before the id check, so an empty amount stops any click with a
			// message.
			if (edt_qkje.getText().toString().equals("")) {
				SysInfo.showMessage(FundXJBYYQKActivity.this, "请输入取款余额！");
				NBSEventTraceEngine.onClickEventExit();
				return;
			}
			if (v.getId() == R.id.btn_tj) {
				data = setRGInfo(yyqkptl);
				String opType = data[0];

				String productCode = data[1];
				String productName = data[2];
				String yyrqDate = yyrq;
				String amount = data[3];
				// This callback reads the fields data and yyrq when the user confirms, so it sends
				// the values from the latest submit tap. The operation flag is "A", and the amount
				// field is cleared once the request is sent.
				android.content.DialogInterface.OnClickListener submitClickstener = new android.content.DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						showNetReqDialog("正在预约取款设置中...", FundXJBYYQKActivity.this);
						JJReq.fund_yyqksz(TradeUserMgr.getTradeAccount(1), TradeUserMgr.getDeptCode(),
								TradeUserMgr.getTradePwd(1), data[1], yyrq, data[3], "A", "", listener, "fund_yyqksz", 0);
						edt_qkje.setText("");
					}
				};
				android.content.DialogInterface.OnClickListener cancelClickstener = new android.content.DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (!flage) {
							edt_qkje.setText("");
						}

					}
				};

				// The confirm text lists operation, code, name, date and amount, one per line, for
				// the user to check before sending.
				showDialog("预约取款设置", "\n操作类别：" + opType + "\n产品代码：" + productCode + "\n产品名称：" + productName + "\n预约日期："
						+ yyrqDate + "\n取款金额：" + amount, "确定", "取消", submitClickstener, cancelClickstener);
			} else {
				SysInfo.showMessage(FundXJBYYQKActivity.this, "获得基金信息错误！");
			}
			NBSEventTraceEngine.onClickEventExit();
		}
	}

	@Override
	public void goBack() {
		super.goBack();
	}

	@Override
	protected void onResume() {
		// Resets the success flag before the base class resumes, then sets the title again.
		isSuccess = false;
		super.onResume();
		onInitTitle();
	}

	/**
	 * Shows the progress dialog and queries cash-product info; the reply goes to cpxxlistener
	 * under the tag "fund_xjcpsz".
	 */
	public void req() {
		showNetReqDialog(this);
		JJReq.fund_xjbcpcx(TradeUserMgr.getTradeAccount(1), TradeUserMgr.getDeptCode(),
				TradeUserMgr.getTradePwd(1), null, cpxxlistener, "fund_xjcpsz", 0);
	}

	@Override
	protected void onPause() {
		// Tells the next screen where to go by writing "GO" into the shared bundle: the finance
		// module normally, or -1 after logout.
		SysInfo.closePopupWindow();
		if (!isLogout) {
			ViewParams.bundle.putInt("GO", KActivityMgr.FUNDS_LICAI);
		} else {
			ViewParams.bundle.putInt("GO", -1);
		}
		hideNetReqDialog();
		super.onPause();
	}

	/**
	 * Builds the four confirm values: operation label, product code, product name and amount text.
	 * The code is looked up in cpdm at the spinner's position, and it is empty when no query reply
	 * has arrived yet.
	 */
	public String[] setRGInfo(AProtocol ptl) {
		String info[] = new String[4];

		info[0] = "预约取款设置";
		if (cpdm != null && edt_proCode.getSelectedItemPosition() >= 0)
			info[1] = cpdm[edt_proCode.getSelectedItemPosition()];
		else
			info[1] = "";
		info[2] = edt_proName.getText().toString();
		info[3] = edt_qkje.getText().toString();

		return info;
	}

	private class ReSetListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			Configs.updateLastTradeTime();
			NBSEventTraceEngine.onClickEventExit();
		}
	}

	static final int DATE_DIALOG_ID = 0;
	/**
	 * Date the picker opens on, with a one-based month; it is replaced from EndDate before each
	 * opening.
	 */
	private int mYear = 2012;
	private int mMonth = 2;
	private int mDay = 14;
	DatePickerDialog datePickerDlg;
	private Date EndDate;
	private String eDate;
	private int int_edate;
	/**
	 * Set only by the date button, so onDateSet updates the display only for a picker opened from
	 * there.
	 */
	private boolean isDate = false;

	/**
	 * Adds 86,400,000 ms (one day) to now, so the default date is tomorrow. Calendar months start
	 * at zero, so one is added before display.
	 */
	private void initDate() {
		Calendar rightNow = Calendar.getInstance();
		rightNow.setTime(new Date(rightNow.getTime().getTime() + (long) 1 * 24 * 60 * 60 * 1000));
		int year = rightNow.get(Calendar.YEAR);
		int month = rightNow.get(Calendar.MONTH);
		int day = rightNow.get(Calendar.DAY_OF_MONTH);
		updateEndDisplay(year, month + 1, day, edt_yyrq);
	}

	// 更新界面时间显示
	private void updateEndDisplay(int y, int m, int d, Button edt_yyqx) {
		edt_yyqx.setText(new StringBuilder().append(y).append("-").append(m).append("-")
				.append(d).append(""));

		String syear = new StringBuilder().append(y).toString();
		String smonth = initDate(m);
		String sday = initDate(d);
		// int_edate:结束日期的int形式
		eDate = syear + smonth + sday;
		int_edate = Integer.valueOf(eDate);
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
		try {
			EndDate = dateFormat.parse(eDate);
		} catch (Exception e) {
		}
		// 记录结束日期
		ViewParams.bundle.putString("JJ_XJB_PZXXSZ_BLQX", eDate);
	}

	/**
	 * Pads to two digits: 7 gives "07" and 12 gives "12".
	 */
	public String initDate(int num) {
		String sm;
		if (num < 10) {
			sm = "0" + num;
		} else {
			sm = "" + num;
		}
		return sm;
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case DATE_DIALOG_ID:
			datePickerDlg = new DatePickerDialog(this, mDateSetListener, mYear, mMonth - 1, mDay);
			return datePickerDlg;
		}
		return null;
	}

	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			Configs.updateLastTradeTime();
			mYear = year;
			mMonth = monthOfYear + 1;
			mDay = dayOfMonth;
			if (isDate) {// 设置结束日期
				updateEndDisplay(mYear, mMonth, mDay, edt_yyrq);
				isDate = false;
			}
		}
	};

	/**
	 * 日期控件的监听
	 */
	class ButtonClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			Configs.updateLastTradeTime();
			int id = v.getId();
			Calendar c = Calendar.getInstance();
			if (id == R.id.jj_xjb_yyrq) {
				isDate = true;
				c.setTime(EndDate);
				mYear = c.get(Calendar.YEAR);
				mMonth = c.get(Calendar.MONTH) + 1;
				mDay = c.get(Calendar.DAY_OF_MONTH);
				updateEndDisplay(mYear, mMonth, mDay, edt_yyrq);
				showDialog(DATE_DIALOG_ID);
			}
			NBSEventTraceEngine.onClickEventExit();
		}
	}

	/**
	 * Handles the reply to the booking request. Every failure callback runs the base handler
	 * first, then clears isSuccess and hides the progress dialog.
	 */
	private class FundXJBCCXXSZNetListener extends UINetReceiveListener {
		public FundXJBCCXXSZNetListener(Activity nowAct) {
			super(nowAct);
		}

		@Override
		protected void onSuccess(NetMsg netMsg, AProtocol ptl) {
			JJYYQKSZProtocol yyqksz = (JJYYQKSZProtocol) ptl;
			String resp_cwh = yyqksz.resp_cwh;
			String status = yyqksz.resp_cwxx;

			hideNetReqDialog();
			DialogMgr.showDialog(activity, "温馨提示", status, "确定", null, null, null);

		}

		@Override
		protected void onServerError(NetMsg netMsg) {
			super.onServerError(netMsg);
			isSuccess = false;
			hideNetReqDialog();
		}

		@Override
		protected void onParseError(NetMsg netMsg) {
			super.onParseError(netMsg);
			isSuccess = false;
			hideNetReqDialog();
		}

		@Override
		protected void onConnError(NetMsg netMsg) {
			super.onConnError(netMsg);
			isSuccess = false;
			hideNetReqDialog();
		}

		@Override
		protected void onNetError(NetMsg netMsg) {
			super.onNetError(netMsg);
			isSuccess = false;
			hideNetReqDialog();
		}

		@Override
		protected void onSentTimeout(NetMsg netMsg) {
			super.onSentTimeout(netMsg);
			isSuccess = false;
			hideNetReqDialog();
		}

	}

	/**
	 * Handles the product query reply; its failure callbacks do the same as the booking
	 * listener's.
	 */
	private class FundXJBCPXXCXNetListener extends UINetReceiveListener {
		public FundXJBCPXXCXNetListener(Activity nowAct) {
			super(nowAct);
		}

		@Override
		protected void onSuccess(NetMsg netMsg, AProtocol ptl) {
			final JJXJBCPCXProtocol cpxx = (JJXJBCPCXProtocol) ptl;
			// Kept so setRGInfo can turn the spinner position back into a product code.
			cpdm = cpxx.resp_cpdm;

			ArrayAdapter<String> adapter = new ArrayAdapter<String>(FundXJBYYQKActivity.this,
					android.R.layout.simple_spinner_item, cpxx.resp_cpdm);// 为基金代码的下拉框，添加数据
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			edt_proCode.setAdapter(adapter);
			edt_proCode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parent, View itemView, int location, long rowId) {
					NBSEventTraceEngine.onItemSelectedEnter(itemView, location, this);
					edt_proName.setText(cpxx.resp_cpmc[location]);
					NBSEventTraceEngine.onItemSelectedExit(itemView, location);
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
				}
			});

			isSuccess = true;
			hideNetReqDialog();
		}

		@Override
		protected void onServerError(NetMsg netMsg) {
			super.onServerError(netMsg);
			isSuccess = false;
			hideNetReqDialog();
		}

		@Override
		protected void onParseError(NetMsg netMsg) {
			super.onParseError(netMsg);
			isSuccess = false;
			hideNetReqDialog();
		}

		@Override
		protected void onConnError(NetMsg netMsg) {
			super.onConnError(netMsg);
			isSuccess = false;
			hideNetReqDialog();
		}

		@Override
		protected void onNetError(NetMsg netMsg) {
			super.onNetError(netMsg);
			isSuccess = false;
			hideNetReqDialog();
		}

		@Override
		protected void onSentTimeout(NetMsg netMsg) {
			super.onSentTimeout(netMsg);
			isSuccess = false;
			hideNetReqDialog();
		}

	}

}
