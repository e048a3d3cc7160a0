/*
 * Runs a fund subscription screen in which a six-character code typed into edt_fundyy_jjdm
 * triggers a query whose response fills the read-only fields and sets isSuccess. A spinner chooses
 * between no date (position 0) and a picked date (position 1), which is kept in sDate as yyyyMMdd.
 * The confirm button validates the input and, only after a successful query, shows a summary
 * dialog that submits through reReq("0"). If the submission reply carries a status other than "0"
 * or "200", a risk dialog offers to resubmit with that status as the op code or to clear the form.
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
 * 基金预约申购
 */
public class JY_FUNDYY_YYSGActivity extends JYBaseActivity{

	/**
	 * Both arrays are loaded from resources in the constructor; str_zdrq supplies the spinner
	 * titles.
	 */
	public String[] str_zdrq;
	public String[] str_zdrqID;
	
	/**
	 * Gates submission: set true only by a successful query and reset by every query failure and
	 * by onResume.
	 */
	private boolean isSuccess = false;
	/**
	 * Set true just before the risk dialog and reset at the end of showFXInfo; the confirmation
	 * cancel handler clears the form only while it is false.
	 */
	private boolean flage = false;
	private FundRGNetListener listener = new FundRGNetListener(this);
	private FundRGListener rg_listener = new FundRGListener(this);
	
	public EditText edt_fundyy_jjdm;
	public EditText edt_fundyy_jjmc;
	public EditText edt_fundyy_jjjz;
	public EditText edt_fundyy_kyje;
	public EditText edt_fundyy_sgje;
	public EditText edt_fundyy_zxsgje;
	public Button btn_fundyy_zdrq;
	public Button btn_ok;
	private LinearLayout layout_fundyy_zdrq;
	private LinearLayout layout_ts;
	public Spinner pn_fundyy_zdrq;
	private int zdrq_position;
	public String fundCode;
	/**
	 * Last successful query response.
	 */
	private JJMMXXCXProtocol mmptl;
	/**
	 * Becomes true once the code field holds one character, so that emptying it by hand clears the
	 * form once; it is reset before clear() so the empty text written by clear() does not clear
	 * again.
	 */
	private boolean isShuRu = false;
	private ReRequestListener reqListener = new ReRequestListener();
	private CancelListener cancelListener = new CancelListener();
	/**
	 * Date parameter of the submission: yyyyMMdd when position 1 is chosen, empty after position
	 * 0.
	 */
	private String sDate;
	/**
	 * Date the picker opens on; set by initDate and by updateDisplay.
	 */
	private Date Date;

	public JY_FUNDYY_YYSGActivity() {
		modeID = KActivityMgr.JY_BANK_PRORG;
		setBottomNavBarVisible(false);
		str_zdrq = Res.getStringArray(R.array.bank_yyrg_zdrq_title);
		str_zdrqID = Res.getStringArray(R.array.bank_yyrg_zdrq_id);
	}
	
	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tb_title.setText("基金预约申购");
		if(btn_title_right != null)
			btn_title_right.setText("基金查询");
	}
	
	@Override
	protected int getLayoutId() {
		
		return R.layout.fund_yysg;
	}
	
	/**
	 * 初始化tab主Activity内容区域
	 */
	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		edt_fundyy_jjdm = (EditText) findViewById(R.id.edt_fundyy_jjdm);
		edt_fundyy_jjmc = (EditText) findViewById(R.id.edt_fundyy_jjmc);
		edt_fundyy_jjjz = (EditText) findViewById(R.id.edt_fundyy_jjjz);
		edt_fundyy_kyje = (EditText) findViewById(R.id.edt_fundyy_kyje);
		edt_fundyy_sgje = (EditText) findViewById(R.id.edt_fundyy_sgje);
		edt_fundyy_zxsgje = (EditText) findViewById(R.id.edt_fundyy_zxsgje);
		btn_fundyy_zdrq = (Button) findViewById(R.id.edt_fundyy_zdrq);
		btn_fundyy_zdrq.setOnClickListener(new BtnOnclickListener());
		btn_ok = (Button) findViewById(R.id.btn_ok);
		btn_ok.setOnClickListener(new BtnOnclickListener());
		edt_fundyy_jjdm.addTextChangedListener(new EditTextListener());
		
		layout_fundyy_zdrq = (LinearLayout) findViewById(R.id.layout_fundyy_zdrq);
		layout_ts = (LinearLayout) findViewById(R.id.layout_ts);
		pn_fundyy_zdrq = (Spinner) findViewById(R.id.spn_fundyy_zdrq);
		
		// The adapter shows str_zdrq, so spinner positions follow that resource array's order.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, str_zdrq);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		adapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		pn_fundyy_zdrq.setAdapter(adapter);
		pn_fundyy_zdrq.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				String strYear;
				String strMonth;
				String strDay;
				
				// Position 1 shows the date rows and resets the chosen date to tomorrow; position
				// 0 hides them and empties sDate.
				if (arg2 == 1) {
					layout_fundyy_zdrq.setVisibility(View.VISIBLE);
					layout_ts.setVisibility(View.VISIBLE);
					initDate();
				} else if(arg2 == 0) {
					Calendar c = Calendar.getInstance();
					Date ddd = c.getTime();
					// 60*60*24*1000 = 86,400,000 ms, one day, which still fits in an int.
					ddd.setTime(ddd.getTime()+60*60*24*1000);
					c.setTime(ddd);
					strYear = c.get(Calendar.YEAR) + "";
					strMonth = initDate(c.get(Calendar.MONTH) + 1);
					strDay = initDate(c.get(Calendar.DAY_OF_MONTH));
					sDate = "";
					layout_fundyy_zdrq.setVisibility(View.GONE);
					layout_ts.setVisibility(View.GONE);
				}
				zdrq_position = arg2;
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
		
	}
	
	/**
	 * Handles the "放弃购买" button of the risk dialog by clearing the form.
	 */
	private class CancelListener implements android.content.DialogInterface.OnClickListener{
		@Override
		public void onClick(DialogInterface dialog, int which) {
			clear();
			Configs.updateLastTradeTime();
		}		
	}
	
	/**
	 * 输入框监听
	 *
	 */
	private class EditTextListener implements TextWatcher {
		@Override
		public void afterTextChanged(Editable str) {
			Configs.updateLastTradeTime();
			fundCode = str.toString();
			if (fundCode.length() == 6) {
				hideKeybroad(edt_fundyy_jjdm);
				req();
			} else if (fundCode.length() > 6) {
				str.delete(fundCode.length() - 1, fundCode.length());
			} else if (fundCode.length() == 1) {
				isShuRu = true;
			} else if (fundCode.length() == 0 && isShuRu == true) {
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
	
	/**
	 * Clearing the code field also runs EditTextListener with empty text; the date rows are hidden
	 * to match spinner position 0.
	 */
	private void clear() {
		edt_fundyy_jjdm.setText("");
		edt_fundyy_jjmc.setText("");
		edt_fundyy_jjjz.setText("");
		edt_fundyy_kyje.setText("");
		edt_fundyy_sgje.setText("");
		edt_fundyy_zxsgje.setText("");
		pn_fundyy_zdrq.setSelection(0);
		layout_fundyy_zdrq.setVisibility(View.GONE);
		layout_ts.setVisibility(View.GONE);
		
	}
	
	@Override
	protected void onResume() {
		// The form is cleared first so that a prefilled code starts from empty fields.
		clear();
		isSuccess = false;
		fundCode = ViewParams.bundle.getString("HQ_STOCKCODE");
		// A code passed in through the shared bundle is written to the field, which fires the text
		// watcher and queries once it has six characters; the entry is then blanked so it is not
		// applied again on the next resume.
		if (fundCode != null && !fundCode.equals("")) {
			edt_fundyy_jjdm.setText(fundCode);
			ViewParams.bundle.putString("HQ_STOCKCODE", "");
		}else{
			fundCode="";
		}
		super.onResume();
	}
	
	/**
	 * 代码修改查询请求
	 */
	private void req() {
		// Sends the query for fundCode with trade account index 1 and reports to
		// FundRGNetListener.
		showNetReqDialog(this);
		JJReq.fund_mmxxcxThree(TradeUserMgr.getTradeAccount(1), fundCode, "0", TradeUserMgr.getTradePwd(1), "130", TradeUserMgr.getDeptCode(), "", "", 
				"YSG", "", "", listener, "pro_rg",4);
	}
	
	private class FundRGNetListener extends UINetReceiveListener {

		public FundRGNetListener(Activity act) {
			super(act);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			// Stores the response, fills the fields and enables submission.
			mmptl = (JJMMXXCXProtocol) ptl;
			isSuccess = true;
			setText(mmptl);
			hideNetReqDialog();
		}

		@Override
		protected void onServerError(NetMsg msg) {
			// Query failures leave the fields as they are and only block submission.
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
	
	private void setText(AProtocol ptl) {
		JJMMXXCXProtocol mmptl = (JJMMXXCXProtocol) ptl;
		edt_fundyy_jjmc.setText(mmptl.resp_jjmc);
		edt_fundyy_jjjz.setText(mmptl.resp_jjjz);
		edt_fundyy_kyje.setText(mmptl.resp_sZJKYS);
		edt_fundyy_zxsgje.setText(mmptl.resp_sZXSGJE);
	}
	
	/**
	 * Sends the subscription with the raw amount text and sDate; the op code is "0" for a first
	 * submission and the previous reply's status when resubmitting from the risk dialog.
	 */
	private void reReq(String opCode) {
		showNetReqDialog(this);
		JJReq.fund_rg_sg(TradeUserMgr.getTradeAccount(1), fundCode, TradeUserMgr.getTradePwd(1), "0", 
				"0", edt_fundyy_sgje.getText().toString(), "YSG", sDate, "", opCode, "0", rg_listener, "fund_rg_sg");
	}
	
	
	/**
	 * Last submission reply, read by ReRequestListener and showFXInfo.
	 */
	private JJSGProtocol sgqr;
	
	private class ReRequestListener implements DialogInterface.OnClickListener {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			// Resubmits, passing the status the server returned as the op code.
			reReq(sgqr.resp_sSTATUS);
			Configs.updateLastTradeTime();
		}
		
	}
	
	class FundRGListener extends UINetReceiveListener {

		public FundRGListener(Activity act) {
			super(act);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			sgqr = (JJSGProtocol) ptl;
			String sxx = sgqr.resp_sXX;
			String status = sgqr.resp_sSTATUS;
			// Status "0" or "200" ends the flow with a notice and a cleared form; any other status
			// shows the risk dialog with resp_sXX.
			if(status.equals("0") || status.equals("200")){
				hideNetReqDialog();
				clear();
				DialogMgr.showDialog(activity, "温馨提示", sxx, "确定", null, null, null);
				Logger.getLogger().d("Push", sxx);
				return;
			}
			else {
				hideNetReqDialog();
				flage = true;
				showFXInfo();
			}
		}

		@Override
		protected void onServerError(NetMsg msg) {
			super.onServerError(msg);
			// Unlike the query listener, every submission failure also clears the form.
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
	}
	
	/**
	 * "继续购买" resubmits through reqListener and "放弃购买" clears through cancelListener.
	 */
	private void showFXInfo() {
		DialogMgr.showDialog(this, "风险提示", sgqr.resp_sXX, "继续购买", "放弃购买", reqListener,
				cancelListener);
		flage = false;
		Configs.updateLastTradeTime();
	}
	
	/**
	 * 日期初始化
	 */
	private void initDate() {
		// Sets the chosen date to tomorrow in both the picker fields and sDate.
		Calendar c = Calendar.getInstance();
		Date ddd = c.getTime();
		ddd.setTime(ddd.getTime()+60*60*24*1000);
		c.setTime(ddd);
		Date = c.getTime();
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH)+1;
		mDay = c.get(Calendar.DAY_OF_MONTH);
		updateDisplay(mYear, mMonth, mDay);
	}

	/**
	 * Pads to two digits: 7 gives "07", 12 gives "12".
	 */
	public String initDate(int i) {
		if (i < 10)
			return "0" + i;
		else
			return i + "";
	}
	
	/**
	 * The button shows unpadded numbers, so month 3 day 5 shows as "-3-5" while sDate ends in
	 * "0305".
	 */
	private void updateDisplay(int y, int m, int d) {
		btn_fundyy_zdrq.setText(new StringBuilder().append(y)
				.append("-").append(m).append("-").append(d).append(""));
		// 年月日格式化为yyyyMMdd
		String syear = y + "";
		String smonth = initDate(m);
		String sday = initDate(d);
		sDate = syear + smonth + sday;
		
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
		
		// If parsing fails, Date keeps its previous value.
		try {
			Date = formatter.parse(sDate);
		} catch (Exception e) {
		}
	}
	
	
	/**
	 * Picker fields with a one-based month; initDate overwrites them before the date rows are
	 * shown.
	 */
	private int mYear = 2012;
	private int mMonth = 2;
	private int mDay = 14;

	static final int DATE_DIALOG_ID = 0;
	DatePickerDialog dlg;
	
	/**
	 * showDialog reuses the dialog after its first creation, so this pushes the current date into
	 * the cached dialog; on the first click dlg is still null and onCreateDialog uses the picker
	 * fields instead. The month here is zero-based, as Calendar gives it.
	 */
	private void updateDatePickerDate(int year,int month,int date) {
        if (dlg != null) {
            dlg.updateDate(year,month,date);
        }
    }
	
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			Configs.updateLastTradeTime();
			mYear = year;
			// The picker gives a zero-based month; it is stored one-based for updateDisplay.
			mMonth = monthOfYear + 1;
			mDay = dayOfMonth;
			updateDisplay(mYear,mMonth, mDay);
		}
	};
	
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog d = null;
		switch (id) {
		case DATE_DIALOG_ID:
			// Converts the stored one-based month back to the zero-based month the dialog expects.
			dlg = new DatePickerDialog(this, mDateSetListener, mYear,
					mMonth - 1, mDay);
			d = dlg;
			break;
		}
		return d;
	}
	
	public class BtnOnclickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			Configs.updateLastTradeTime();
			if (v.getId() == btn_fundyy_zdrq.getId()) {
				Calendar c = null;
				c = Calendar.getInstance();
				// Needs Date to have been set by initDate or updateDisplay.
				c.setTime(Date);
				updateDatePickerDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
				showDialog(DATE_DIALOG_ID);
			} else {
				hideKeybroad(edt_fundyy_jjdm);
				// Checks run in order: empty code, short code, empty amount, then whether the
				// query succeeded.
				if (fundCode.equals("")) {
					SysInfo.showMessage(JY_FUNDYY_YYSGActivity.this,
							"请输入基金代码！");
					return;
				}
				if (fundCode.toString().length() < 6) {
					SysInfo.showMessage(JY_FUNDYY_YYSGActivity.this,
							"请输入正确的基金代码！");
					return;
				}
				if (edt_fundyy_sgje.getText().toString().equals("")) {
					SysInfo.showMessage(JY_FUNDYY_YYSGActivity.this,
							"请输入申购金额！");
					return;
				}
				if(isSuccess){
					StringBuilder str = new StringBuilder();
					str.append("基金名称：").append(edt_fundyy_jjmc.getText().toString()).append("\n");
					str.append("基金代码：").append(fundCode).append("\n");
					str.append("基金净值：").append(edt_fundyy_jjjz.getText().toString()).append("\n");
					str.append("可用金额：").append(edt_fundyy_kyje.getText().toString()).append("(元)\n");
					str.append("申购金额：").append(edt_fundyy_sgje.getText().toString()).append("(元)");
					// Only position 1 adds the chosen date to the summary.
					if(pn_fundyy_zdrq.getSelectedItemPosition()==1)
						str.append("\n").append("指定日期：").append(sDate);
					DialogInterface.OnClickListener submitClickstener = new android.content.DialogInterface.OnClickListener(){
						@Override
						public void onClick(DialogInterface dialog, int which) {
							showNetReqDialog("正在基金预约认购...", JY_FUNDYY_YYSGActivity.this);
							reReq("0");
						}
					};
					DialogInterface.OnClickListener cancelClickstener = new android.content.DialogInterface.OnClickListener(){
						@Override
						public void onClick(DialogInterface arg0, int arg1) {
							// Cancelling the summary clears the form unless flage is set.
							if (!flage)
								clear();							
						}
						
					};
					showDialog("委托确认", str.toString(), "确定", "取消", submitClickstener, cancelClickstener);
				}else{
					SysInfo.showMessage(JY_FUNDYY_YYSGActivity.this,
					"获得产品信息错误！");
				}
				
			}
		}

	}

	@Override
	protected void onTitleRightButtonClick(View v) {
		// Passes the flags the target screen reads from the shared bundle before switching to it.
		ViewParams.bundle.putString("YYCXBZ", "2");//标志为预约
		ViewParams.bundle.putString("ZTDM", "0");//暂停代码0
		goTo(KActivityMgr.FUND_YY_JJXX, null, -1, false);
	}
}
