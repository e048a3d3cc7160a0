/*
 * Runs a screen for reserving a fund redemption in two network round trips. When the fund code
 * field reaches six characters, req() queries the fund's details, and FundRGNetListener fills the
 * read-only fields and sets isSuccess. The OK button checks the input and asks for confirmation,
 * then reReq() sends the redemption, and FundRGListener shows the server's message and clears the
 * form. The redemption request reads shared state: fundCode, the amount-mode index jefs_position
 * and sDate, which the date spinner and date picker set.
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

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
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
import com.fennovik.common.protocol.jj.JJSHProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.log.Logger;

import custom.android.utils.SysInfo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class JY_FUNDYY_YYSHActivity extends JYBaseActivity{
	public Button btn_fundyy_zdrq;
	public Button btn_ok;
	public EditText  edt_fundyy_jjdm;
	public EditText  edt_fundyy_jjmc;
	public EditText  edt_fundyy_jjjz;
	public EditText  edt_fundyy_kyje;
	public EditText  edt_fundyy_ksfe;
	public EditText  edt_fundyy_shfe;
	public EditText  edt_fundyy_zxshfe;
	public Spinner pn_fundyy_zdrq;
	private LinearLayout layout_fundyy_zdrq;
	private LinearLayout layout_ts;
	public Spinner spn_jefs;
	public String fundCode;
	/**
	 * Set to true only by a successful fund-info reply and reset on every failed reply and on
	 * resume; the OK button refuses to confirm while it is false.
	 */
	private boolean isSuccess=false;
	private boolean flage=false;
	/**
	 * Holds the last date parsed by updateDisplay; the date button seeds the picker from it.
	 */
	private Date Date;
	private FundRGNetListener listener = new FundRGNetListener(this);
	private FundRGListener rg_listener=new FundRGListener(this);
	/**
	 * Index chosen in the spn_jefs spinner; reReq() sends "0" for index 0 and "1" for any other
	 * index.
	 */
	public int jefs_position = 0;
	private boolean isShuRu=false;
	static final int DATE_DIALOG_ID = 0;
	private ReRequestListener reqListener=new ReRequestListener();
	private CancelListener cancelListener=new CancelListener();
    /**
     * mMonth is one-based here (1 to 12), unlike Calendar.MONTH and DatePickerDialog, which are
     * zero-based; these defaults are replaced by initDate() once a specified date is chosen.
     */
    private int mYear = 2012;
	private int mMonth = 2;
	private int mDay = 14;
	/**
	 * Redemption date as yyyyMMdd, e.g. "20120305"; it stays empty unless spinner position 1 is
	 * chosen, and it is sent as is by reReq().
	 */
	private String sDate;
	private int zdrq_position ;
	private JJMMXXCXProtocol mmptl;
	DatePickerDialog datePickerDlg;
	private JJSHProtocol shqr;
	public String[] str_zdrq;
	public String[] str_zdrqID;
	public String[] str_jefs;
	public String[] str_jefsid;
	
	public JY_FUNDYY_YYSHActivity() {
        super();
        // The mode id and the spinner string arrays are set in the constructor, so they exist
        // before onInitContentView builds the adapters from str_zdrq and str_jefs.
        modeID=KActivityMgr.FUND_YY_SH;	
        setBottomNavBarVisible(false);
        str_zdrq = Res.getStringArray(R.array.bank_yyrg_zdrq_title);
        str_zdrqID = Res.getStringArray(R.array.bank_yyrg_zdrq_id);
        str_jefs = Res.getStringArray(R.array.bank_jefs_title);
		str_jefsid = Res.getStringArray(R.array.bank_jefs_id);
    }
	
	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tb_title.setText("基金预约赎回");
	    if(btn_title_right != null){
	    	btn_title_right.setText("份额查询");
	    }
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.fund_yysh;
	}
	
	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		edt_fundyy_jjdm=(EditText)findViewById(R.id.edt_fundyy_jjdm);
		edt_fundyy_jjmc=(EditText)findViewById(R.id.edt_fundyy_jjmc);
		edt_fundyy_jjjz=(EditText)findViewById(R.id.edt_fundyy_jjjz);
		edt_fundyy_kyje=(EditText)findViewById(R.id.edt_fundyy_kyje);
		edt_fundyy_ksfe=(EditText)findViewById(R.id.edt_fundyy_ksfe);
		edt_fundyy_shfe=(EditText)findViewById(R.id.edt_fundyy_shfe);
		edt_fundyy_zxshfe=(EditText)findViewById(R.id.edt_fundyy_zxshfe);
		layout_fundyy_zdrq=(LinearLayout)findViewById(R.id.layout_fundyy_zdrq);
		layout_ts=(LinearLayout)findViewById(R.id.layout_ts);
		
		btn_fundyy_zdrq=(Button)findViewById(R.id.edt_fundyy_zdrq);
		btn_fundyy_zdrq.setOnClickListener(new BtnOnclickListener());
		btn_ok=(Button)findViewById(R.id.btn_ok);
		btn_ok.setOnClickListener(new BtnOnclickListener());
		 
		edt_fundyy_jjdm.addTextChangedListener(new EditTextListener());		
		
		
		pn_fundyy_zdrq = (Spinner)findViewById(R.id.spn_fundyy_zdrq);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, str_zdrq);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		pn_fundyy_zdrq.setAdapter(adapter);
		pn_fundyy_zdrq.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
			
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) { 
				NBSEventTraceEngine.onItemSelectedEnter(view, position, this);
				// Position 1 means a specified date: the date row and the hint are shown and the
				// date is preset to tomorrow through initDate().
				if(position==1){
					layout_fundyy_zdrq.setVisibility(View.VISIBLE);
					layout_ts.setVisibility(View.VISIBLE);
					initDate();
				}else if(position==0){
					// Position 0 empties sDate, so the request carries no date, and hides the date
					// row again.
					Calendar c =Calendar.getInstance(); 
					Date date=c.getTime();
					date.setTime(date.getTime()+(long)(1*24*60*60*1000));
					c.setTime(date);
					int year=c.get(Calendar.YEAR);
					int month=c.get(Calendar.MONTH);
					int day=c.get(Calendar.DAY_OF_MONTH);
					String zdrq=year+""+initDate(month+1)+initDate(day);
					sDate="";
					layout_fundyy_zdrq.setVisibility(View.GONE);
					layout_ts.setVisibility(View.GONE);
				}
				zdrq_position = position; 
				NBSEventTraceEngine.onItemSelectedExit(view, position);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		
		spn_jefs = (Spinner)findViewById(R.id.spn_fundyy_jefs);
		ArrayAdapter<String> adapter_jefs = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, str_jefs);
		adapter_jefs.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spn_jefs.setAdapter(adapter_jefs);
		spn_jefs.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
			
			public void onItemSelected(AdapterView<?> parent, View view,
					int jefs_position, long id) {
				 NBSEventTraceEngine.onItemSelectedEnter(view, jefs_position, this);
				 // Copies the spinner's position into the outer field; the parameter shadows the
				 // field, so the qualified name is required.
				 JY_FUNDYY_YYSHActivity.this.jefs_position = jefs_position;
				 NBSEventTraceEngine.onItemSelectedExit(view, jefs_position);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {			
			}
		});
		
	}
	
	/**
	 * 
	 * 功能描述: 清除界面上的基金信息及输入内容
	 */
	private void clear() {
 
		edt_fundyy_jjdm.setText("");
		edt_fundyy_jjmc.setText("");
		edt_fundyy_jjjz.setText("");
		edt_fundyy_kyje.setText("");
		edt_fundyy_ksfe.setText("");
		edt_fundyy_shfe.setText("");
		edt_fundyy_zxshfe.setText("");
		// Resetting the spinner to 0 also fires its listener, which empties sDate.
		pn_fundyy_zdrq.setSelection(0);
		layout_fundyy_zdrq.setVisibility(View.GONE);
		layout_ts.setVisibility(View.GONE);
	
	}
	
	@Override
	protected void onResume() {
		// Clearing runs before the code is restored, so any form left from an earlier visit is
		// gone even when no code is passed in.
		clear();
		isSuccess=false;
		// A code handed over from the holdings screen under "JJ_FECX" is consumed once: it is
		// written into the field, which fires the text watcher and queries the fund when it has
		// six characters, and the bundle entry is then blanked.
		fundCode=ViewParams.bundle.getString("JJ_FECX");
		if(fundCode!=null&&!fundCode.equals("")){
			edt_fundyy_jjdm.setText(fundCode);
			ViewParams.bundle.putString("JJ_FECX", "");
		}else{
			fundCode="";
		}
		super.onResume();
	} 
	
	
	/**
	 * 
	 * 功能描述: 通过基金代码，请求基金信息
	 */
	private void req() {

		// The reply is handled by listener (FundRGNetListener), which fills the fields and always
		// hides this progress dialog.
		showNetReqDialog(this);
		JJReq.fund_mmxxcxThree(TradeUserMgr.getTradeAccount(1),
				fundCode, "0", TradeUserMgr.getTradePwd(1),
				"140", TradeUserMgr.getDeptCode(), "", "","YYSH", "", "", listener,
				"pro_rg", 4);
	}
	
	/**
	 * 
	功能描述:  设置基金名称、基金净值、基金可用金额、基金可赎份额、基金最小赎回份额
	 * @param ptl
	 */
	private void setText(AProtocol ptl) {
		// The reply is cast to the query protocol; the available-amount and redeemable-share
		// fields come from resp_sZJKYS and resp_sGFKYS.
		JJMMXXCXProtocol mmptl = (JJMMXXCXProtocol) ptl;
		edt_fundyy_jjmc.setText(mmptl.resp_jjmc);
		edt_fundyy_jjjz.setText(mmptl.resp_jjjz);
		edt_fundyy_kyje.setText(mmptl.resp_sZJKYS);
		edt_fundyy_ksfe.setText(mmptl.resp_sGFKYS);		
		edt_fundyy_zxshfe.setText(mmptl.resp_sZXSHJE);
	}
	private void reReq() {
		
		// Sends the redemption with the share amount exactly as typed in edt_fundyy_shfe, the
		// amount mode derived from jefs_position and sDate (empty for position 0); the reply goes
		// to rg_listener.
		showNetReqDialog(this);
		JJReq.fund_sh(TradeUserMgr.getTradeAccount(1),
				fundCode, TradeUserMgr.getTradePwd(1),
				"0", edt_fundyy_shfe.getText().toString(),"0","YYSH",(jefs_position==0)?"0":"1","0",sDate,"","",rg_listener,"fund_sh");	
	}
	
	/*
	 *用来监听基金代码EditText变化。 
	 */
	private class EditTextListener implements TextWatcher {
		@Override
		public void afterTextChanged(Editable s) {
			Configs.updateLastTradeTime();
			// Each edit updates fundCode. Six characters starts the query. A seventh character is
			// removed, which fires this callback again with six. isShuRu records that typing
			// began, so emptying the field clears the form once.
			fundCode = s.toString();
			if (fundCode.length() == 6) {
				hideKeybroad(edt_fundyy_jjdm);
				req();
			} else if (fundCode.length() > 6) {
				// Deleting inside afterTextChanged re-enters this method, e.g. "1234567" becomes
				// "123456", which then triggers req().
				s.delete(fundCode.length() - 1, fundCode.length());
			} else if (fundCode.length() == 1) {
				isShuRu = true;
			} else if (fundCode.length() == 0 && isShuRu) {
				// The flag is reset before clear() because clear() sets the code field to "" and
				// re-enters this watcher; with the flag false that second call does nothing.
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
	 * 
	 * 功能描述: 此基金的详细信息
	 */
	private class FundRGNetListener extends UINetReceiveListener {

		public FundRGNetListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			// A successful reply keeps the protocol in mmptl and marks the fund info valid before
			// the fields are filled.
			mmptl = (JJMMXXCXProtocol) ptl;
			isSuccess = true;
			setText(mmptl);
			hideNetReqDialog();
		}
		
		@Override
		protected void onServerError(NetMsg msg) {
			super.onServerError(msg);
			// Every failure path below marks the info invalid so a stale success cannot allow a
			// submission, then hides the progress dialog after the base handling.
			isSuccess=false;
			hideNetReqDialog();
		}

		@Override
		protected void onParseError(NetMsg msg) {
			super.onParseError(msg);
			isSuccess=false;
			hideNetReqDialog();
		}

		@Override
		protected void onConnError(NetMsg msg) {
			super.onConnError(msg);
			isSuccess=false;
			hideNetReqDialog();
		}

		@Override
		protected void onNetError(NetMsg msg) {
			super.onNetError(msg);
			isSuccess=false;
			hideNetReqDialog();
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			super.onSentTimeout(msg);
			isSuccess=false;
			hideNetReqDialog();
		}
		
	}
	
	/*
	 * 此对话框监听器，复用，重新提交。
	 */
	private class ReRequestListener implements DialogInterface.OnClickListener{
		@Override
		public void onClick(DialogInterface dialog, int which) {
			// Re-sends the redemption with the current form values and refreshes the last-trade
			// time.
			reReq();
			Configs.updateLastTradeTime();
		}
	}
	
	/*
	 * 此对话框监听器。不重新提交，清除界面信息
	 */
	private class CancelListener implements DialogInterface.OnClickListener{
		@Override
		public void onClick(DialogInterface dialog, int which) {
			// Declines re-submission by clearing the form.
			clear();
			Configs.updateLastTradeTime();
		}
	}
	
	/**
	 * 
	 * 功能描述 基金预约赎回委托的应答处理，显示返回的提示信息。
	 */
	class FundRGListener extends UINetReceiveListener {
		
		public FundRGListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
				// The server's message resp_sSxx is shown in a dialog after the form is cleared
				// and is also logged under the "Push" tag.
				shqr = (JJSHProtocol) ptl;
				String sxx=shqr.resp_sSxx;
				hideNetReqDialog();
				clear();
				DialogMgr.showDialog(activity, "温馨提示", sxx, "确定", null, null, null);
				Logger.getLogger().d("Push", sxx);
		}
		
		@Override
		protected void onServerError(NetMsg msg) {
			super.onServerError(msg);
			// On any failure of the redemption request the form is cleared as well, so the user
			// must enter the fund code again.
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

	public class BtnOnclickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			Configs.updateLastTradeTime();
			// The date button only opens the picker and returns early, calling the exit trace
			// itself so each enter trace is paired with exactly one exit.
			if (v.getId() == btn_fundyy_zdrq.getId()) {
                Calendar c =Calendar.getInstance();
                // Calendar.MONTH is zero-based, which is what DatePickerDialog.updateDate expects,
                // so no offset is applied here.
                c.setTime(Date);
                updateDatePickerDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH),c.get(Calendar.DAY_OF_MONTH));
                showDialog(DATE_DIALOG_ID);
				NBSEventTraceEngine.onClickEventExit();
				return;
			}
			hideKeybroad(edt_fundyy_jjdm);
			// Checks run in order: empty code, code shorter than six characters, empty share
			// amount, and only then whether the fund query succeeded.
			if(fundCode.equals("")){
				SysInfo.showMessage(JY_FUNDYY_YYSHActivity.this, "请输入产品代码！");
			}else if(fundCode.toString().length()<6){
				SysInfo.showMessage(JY_FUNDYY_YYSHActivity.this, "请输入正确的产品代码！");
			}else if(edt_fundyy_shfe.getText().toString().equals("")){
				SysInfo.showMessage(JY_FUNDYY_YYSHActivity.this, "请输入赎回份额！");
			}else{
				if (isSuccess) {
					StringBuilder info = new StringBuilder();
					StringBuilder message = info.
			                append("基金名称："+edt_fundyy_jjmc.getText().toString()+ 
			                		"\n基金代码："+fundCode+ 
			                		"\n基金净值："+edt_fundyy_jjjz.getText().toString()+
			                		"\n可用金额："+edt_fundyy_kyje.getText().toString()+"(份)"+
			                		"\n赎回份额："+edt_fundyy_shfe.getText().toString()+"(份)");
					// The date line is added only when the specified-date option (position 1) is
					// selected.
					if(pn_fundyy_zdrq.getSelectedItemPosition() == 1){
			      info.append("\n指定日期："+sDate);     
					}
					DialogInterface.OnClickListener submitClickstener = new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {			
							showNetReqDialog("正在基金预约赎回...",JY_FUNDYY_YYSHActivity.this);
							// reReq() reads the share amount before the code field is emptied;
							// emptying it afterwards may re-enter the text watcher, which can
							// clear the whole form.
							reReq();
							edt_fundyy_jjdm.setText("");
						}
					};
					DialogInterface.OnClickListener cancelClickstener =new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Cancelling clears the form unless flage is true.
							if(!flage){
								clear();
							}
						}
					};
					showDialog("委托确认", message.toString(), "确定","取消", submitClickstener, cancelClickstener);
				}else {
					SysInfo.showMessage(JY_FUNDYY_YYSHActivity.this, "获得产品信息错误！");
				}
			}
			NBSEventTraceEngine.onClickEventExit();
		}
	}
	

	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case DATE_DIALOG_ID:
			// The activity creates this dialog on first use only; later openings move it through
			// updateDatePickerDate. mMonth is one-based, so one is subtracted for the picker.
			datePickerDlg=new DatePickerDialog(this, mDateSetListener, mYear, mMonth-1, mDay);
			return datePickerDlg;
		}
		return null;
	}
	
	/**
	 * Zero-pads a month or day to two digits: 3 gives "03", 12 gives "12".
	 */
	public String initDate(int date0){
		String date=date0<10?("0"+date0):(date0+"");
		
		return date;
	}
	private void initDate() {
		Calendar c =Calendar.getInstance(); 
		Date date=c.getTime();
		// Adds one day in milliseconds (86,400,000) to get tomorrow; Calendar handles month and
		// year rollover, e.g. 31 Dec 2012 becomes 1 Jan 2013.
		date.setTime(date.getTime()+(long) (1 * 24 * 60 * 60 * 1000));
		c.setTime(date);
		mYear = c.get(Calendar.YEAR);
		// Stored one-based to match updateDisplay and the mMonth - 1 applied in onCreateDialog.
		mMonth = c.get(Calendar.MONTH) + 1;
		mDay = c.get(Calendar.DAY_OF_MONTH);
		updateDisplay(mYear, mMonth, mDay);
	}

	private DatePickerDialog.OnDateSetListener mDateSetListener =
	new DatePickerDialog.OnDateSetListener() {
    public void onDateSet(DatePicker view, int year, 
            int monthOfYear, int dayOfMonth) {
            	Configs.updateLastTradeTime();
            	mYear = year;
            	// The picker reports a zero-based month, so one is added to keep mMonth one-based,
            	// e.g. March arrives as 2 and is stored as 3.
            	mMonth = monthOfYear+1;
            	mDay = dayOfMonth;
               updateDisplay(mYear, mMonth, mDay);
	}
};

	private void updateDisplay(int year, int month, int day) {

		// The button shows the date without padding, e.g. "2012-3-5", while sDate gets the padded
		// form "20120305".
		btn_fundyy_zdrq.setText(new StringBuilder()
				.append(year).append("-")
		          .append(month).append("-")
		          .append(day).append(""));
		String syear=year+"";
		String smonth=initDate(month);
		String sday=initDate(day);
		sDate=syear+smonth+sday;
		
		SimpleDateFormat format=new SimpleDateFormat("yyyyMMdd");
		try {
			// A parse failure is ignored and leaves Date at its previous value.
			Date=format.parse(sDate);
		} catch (Exception e) {

		}
	}

	private void updateDatePickerDate(int year, int month, int day){
		// The dialog is null until it is first shown; in that case onCreateDialog builds it from
		// mYear, mMonth and mDay instead.
		if(datePickerDlg != null)
			datePickerDlg.updateDate(year, month, day);
	}

	@Override
	protected void onTitleRightButtonClick(View v) {
		// The right title button opens the holdings query screen, which can pass a fund code back
		// through "JJ_FECX".
		goTo(KActivityMgr.FUND_YY_FECX, null, -1, false);
	}
}
