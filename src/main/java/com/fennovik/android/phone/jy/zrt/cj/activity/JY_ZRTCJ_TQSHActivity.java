/*
 * A form screen for one contract: the user enters a 16-character contract number, which starts a
 * lookup that fills in the code, date and quantity fields. When the lookup succeeds and the three
 * required text fields are filled, the OK button shows a summary dialog, and confirming it sends a
 * second request built from the form. Values move in and out through ViewParams.bundle. onResume
 * reads five contract keys, the title button blanks them before opening the query screen, and the
 * chosen date is saved under JY_HYCX_START_DATE so the next resume restores it. isSuccess is the
 * state shared by the watcher, both network listeners and the OK button.
 */
package com.fennovik.android.phone.jy.zrt.cj.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AbsListView;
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
import com.fennovik.android.phone.jy.activity.JYBaseActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYZRTCJHYTYZQProtocol;
import com.fennovik.common.protocol.jy.JYZRTCJWLJHYCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.DateUtils;
import com.fennovik.commons.lang.StringUtils;

import custom.android.utils.SysInfo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * The scroll callbacks are empty. All form state lives in fields shared by the inner listener
 * classes, which run on the activity's callbacks.
 */
public class JY_ZRTCJ_TQSHActivity extends JYBaseActivity implements AbsListView.OnScrollListener {
	private Spinner spinner_zrtcj_gddm;
	private EditText edt_hybh;
	private Button btn_ok;
	private EditText edt_code;
	private EditText edt_hyrq;
	private EditText edt_htsl;
	private EditText edt_tqshyy;
	private EditText edt_tqshsl;
	/**
	 * Code, HTNum, HYDate, KCRQ and ZDNo are reloaded from the shared bundle on every resume. KCRQ
	 * is never shown and goes only into the confirm request.
	 */
	private String Code;
	private String HTNum;
	private String HYDate;
	private String KCRQ;
	private String ZDNo;
	private String TextHYBH;
	private String TextCode;
	private String[] titles;
	private Button btn_tqshrq;
	private Date beginDate;
	/**
	 * These defaults are overwritten by initDate on every resume. mMonth is kept 1-based and is
	 * converted to the picker's 0-based month by subtracting 1.
	 */
	private int mYear = 2012;
	private int mMonth = 2;
	private int mDay = 14;
	private String sDate;
	private int int_sdate;
	private boolean isStartBtn = false;
	/**
	 * isSuccess is true only after a lookup has filled the fields. Any edit of the number, any
	 * lookup error, either dialog button, and each resume set it back to false.
	 */
	private boolean isSuccess = false;
	private final EditTextListener hybhWatcher = new EditTextListener();
	/**
	 * wljxx holds the last lookup response; the confirm summary reads the security name from it.
	 */
	JYZRTCJWLJHYCXProtocol wljxx;
	String[] day = {"3", "7", "14", "28", "182"};
	
	public JY_ZRTCJ_TQSHActivity() {
		modeID = KActivityMgr.JY_ZRTCJ_TQSH;
		titles = Res.getStringArray(R.array.array_zrtcj_title);
		this.setBottomNavBarVisible(false);
	}

	@Override
	protected void onResume() {
		// The flag is cleared before the views are rebuilt, so a lookup from an earlier visit
		// cannot enable the OK button. onInitContentView must run before initDate, because
		// updateStartDisplay writes to btn_tqshrq, which is only bound there.
		isSuccess = false;
		super.onResume();
		
		ZDNo = ViewParams.bundle.getString("JY_ZRTCJ_HYBH");
		Code = ViewParams.bundle.getString("JY_ZRTCJ_CODE");
		HTNum = ViewParams.bundle.getString("JY_ZRTCJ_HYNUM");
		HYDate = ViewParams.bundle.getString("JY_ZRTCJ_JYDATE");
		KCRQ = ViewParams.bundle.getString("JY_ZRTCJ_KCRQ");
		onInitContentView();
		initDate();
	}
	
	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tb_title.setText(titles[0]);
		btn_title_right.setText("合约查询");
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.jy_zrtcj_tqsh;
	}
	
	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		
		// The spinner's position is used as an index into getStockHolderCodeList and
		// getStockExchangeCode in reqZQQR, and into getStockHolderList in the summary. This relies
		// on those lists sharing one order.
		spinner_zrtcj_gddm = (Spinner) findViewById(R.id.spinner_zrtcj_shareholder);
		/* 将可选内容与ArrayAdapter连接起来 */
		ArrayAdapter<String> adapter_share = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, TradeUserMgr.getStockHolderList());
		/* 设置下拉列表的风格 */
		adapter_share.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		/* 将adapter 添加到spinner中 */
		spinner_zrtcj_gddm.setAdapter(adapter_share);
		
		edt_code = (EditText) findViewById(R.id.edit_zrtcj_code);
		edt_code.setText(Code);
		edt_hybh = (EditText) findViewById(R.id.edit_zrtcj_hybh);
		// The watcher is added once, in onCreate; it is still attached when the number is filled
		// in on resume, so a prefilled number is looked up once.
		if(ZDNo != null )
			edt_hybh.setText(ZDNo);
        // Removing the watcher before adding it keeps at most one copy attached, although this
        // method runs on every resume.
        edt_hybh.removeTextChangedListener(hybhWatcher);
        edt_hybh.addTextChangedListener(hybhWatcher);
		edt_hyrq = (EditText) findViewById(R.id.edit_zrtcj_hyrq);
		edt_hyrq.setText(HYDate);
		edt_htsl = (EditText) findViewById(R.id.edit_zrtcj_hynum);
		edt_htsl.setText(HTNum);
		edt_tqshyy = (EditText) findViewById(R.id.edit_zrtcj_tqshyy);
		edt_tqshsl = (EditText) findViewById(R.id.edit_zrtcj_tqshsl);
		btn_ok = (Button) findViewById(R.id.btn_ok);
		btn_ok.setOnClickListener(new BtnOnclickListener());
		
		ButtonClickListener listener = new ButtonClickListener();
		btn_tqshrq = (Button) findViewById(R.id.btn_tqshrq);
		btn_tqshrq.setOnClickListener(listener);
	}
	
	/**
	 * 日期选择对话框
	 */
	static final int DATE_DIALOG_ID = 0;
	/**
	 * datePickerDlg stays null until onCreateDialog first builds the dialog, so
	 * updateDatePickerDate does nothing before then. After that, showDialog reuses the same
	 * dialog, which is why the date has to be pushed into it explicitly.
	 */
	DatePickerDialog datePickerDlg;
	
	/**
	 * 设置日期控件的年月日信息
	 * @param year
	 * @param month
	 * @param d
	 */
	private void updateDatePickerDate(int year, int month, int d) {
		if (datePickerDlg != null) {
			datePickerDlg.updateDate(year, month, d);
		}
	}
	
	/**
	 * Shows the progress dialog and sends the lookup for HYBH with trade account and password
	 * index 1. TradeNetListener receives the reply.
	 */
	public void reqXX(String HYBH) {

		showNetReqDialog(this);
		JYReq.reqCJWLJHYCX(TradeUserMgr.getTradeAccount(1), 
				TradeUserMgr.getTradePwd(1),
				TradeUserMgr.getDeptCode(), "" 				
				,HYBH, (short) 0, "",
				new TradeNetListener(JY_ZRTCJ_TQSHActivity.this),
				"wljcx", 0);
		
	}
	
	public void reqZQQR() {
		
		showNetReqDialog(this);
		String gddm = TradeUserMgr.getStockHolderCodeList()[spinner_zrtcj_gddm.getSelectedItemPosition()];
		String jysdm = TradeUserMgr.getStockExchangeCode()[spinner_zrtcj_gddm.getSelectedItemPosition()];
		showNetReqDialog(this);
		// The reason text from edt_tqshyy is passed in two argument positions. KCRQ comes from the
		// bundle, not from any field on the form. TradeZQQRListener receives the reply.
		JYReq.reqCJHYTYZQ(jysdm, 
				gddm, 
				TradeUserMgr.getTradePwd(1),
				TradeUserMgr.getDeptCode(),
				edt_code.getText().toString(),
				edt_hybh.getText().toString(), 
				edt_hyrq.getText().toString(), 
				edt_tqshyy.getText().toString(), 
				edt_tqshsl.getText().toString(), 
				"1",
				KCRQ,
				edt_tqshyy.getText().toString(), 
				new TradeZQQRListener(JY_ZRTCJ_TQSHActivity.this),
				"wljqr", 2);
	}
	
	@Override
	protected void onTitleRightButtonClick(View v) {
		Configs.updateLastTradeTime();
		// Blanking these keys means that when this screen resumes, its fields stay empty unless
		// the query screen writes new values.
		ViewParams.bundle.putString("JY_ZRTCJ_HYBH", ""); 
		ViewParams.bundle.putString("JY_ZRTCJ_CODE", "");
		ViewParams.bundle.putString("JY_ZRTCJ_HYNUM", ""); 
		ViewParams.bundle.putString("JY_ZRTCJ_JYDATE", "");
		ViewParams.bundle.putString("JY_ZRTCJ_KCRQ", "");
		ViewParams.bundle.putInt("JY_MM", 1280);
		goTo(KActivityMgr.JY_ZRTCJ_WLJCX, null, -1, true);
	}
	
	/**
	 * Only the fields filled by a lookup or typed by the user are cleared. The contract number and
	 * the spinner selection stay as they are.
	 */
	public void ClearText() {
			edt_code.setText("");
			edt_hyrq.setText("");
			edt_htsl.setText("");
			edt_tqshyy.setText("");
			edt_tqshsl.setText("");
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
	
	/**
	 * Every change clears isSuccess, so the OK button needs a fresh lookup for the number now
	 * shown. Exactly 16 characters triggers the lookup. Longer text is cut by one character, and
	 * because that deletion fires afterTextChanged again, pasting 18 characters trims to 17, then
	 * 16, and the lookup then starts once.
	 */
	private class EditTextListener implements TextWatcher {

        @Override
        public void afterTextChanged(Editable s) {
        	Configs.updateLastTradeTime();
                isSuccess = false;
                TextHYBH = s.toString();
                if (TextHYBH.length() == 16) { //自动查询
                	hideKeybroad(edt_hybh);
                	reqXX(TextHYBH);
                } else if (TextHYBH.length() > 16) {
                	s.delete(TextHYBH.length() - 1, TextHYBH.length());
                	return;
                }             
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
	}
	
	/**
	 * Each failure callback hides the progress dialog, clears the flag and the looked-up fields,
	 * then lets the base class report the error.
	 */
	private class TradeNetListener extends UINetReceiveListener {
		public TradeNetListener(Activity activity) {
			super(activity);
		}
		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			hideNetReqDialog();
			// The lookup counts as done only once all fields below have been filled. The confirm
			// button checks only this flag.
			wljxx = (JYZRTCJWLJHYCXProtocol) ptl;			
			try {
				// Only the first entry of each response array is used. If an array is empty, the
				// exception is caught after some fields may already be set, and isSuccess stays
				// false.
				edt_code.setText(wljxx.resp_sZQDM[0]);
				edt_hyrq.setText(wljxx.resp_sKCRQ[0]);
				edt_htsl.setText(wljxx.resp_sRQSL[0]);
				isSuccess = true;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		@Override
		protected void onServerError(NetMsg msg) {
			hideNetReqDialog();
			isSuccess = false;
			ClearText();
			super.onServerError(msg);
		}
		@Override
		protected void onParseError(NetMsg msg) {
			hideNetReqDialog();
			isSuccess = false;
			ClearText();
			super.onParseError(msg);
		}
		@Override
		protected void onConnError(NetMsg msg) {
			hideNetReqDialog();
			isSuccess = false;
			ClearText();
			super.onConnError(msg);
		}
		@Override
		protected void onNetError(NetMsg msg) {
			hideNetReqDialog();
			isSuccess = false;
			ClearText();
			super.onNetError(msg);
		}
		@Override
		protected void onSentTimeout(NetMsg msg) {
			hideNetReqDialog();
			isSuccess = false;
			ClearText();
			super.onSentTimeout(msg);
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		reSet();
		SysInfo.closePopupWindow();
		ViewParams.bundle.putInt("GO", KActivityMgr.JY_ZRTCJ);
		// The progress dialog is hidden here so it does not outlive the visible screen when a
		// request is still pending.
		hideNetReqDialog();
	}
	
	/**
	 * Success shows the server's message text in a dialog. The failure callbacks only hide the
	 * progress dialog, because the confirm button has already cleared the form.
	 */
	private class TradeZQQRListener extends UINetReceiveListener {
		
		public TradeZQQRListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			hideNetReqDialog();
			JYZRTCJHYTYZQProtocol tyzq = (JYZRTCJHYTYZQProtocol) ptl;      
			//提示信息
			DialogMgr.showDialog(activity,
					"温馨提示",
					tyzq.resp_wsTSXX,
					"确定",
					null,null,null);			
		}

		@Override
		protected void onServerError(NetMsg msg) {
			hideNetReqDialog();
			super.onServerError(msg);
		}

		@Override
		protected void onParseError(NetMsg msg) {
			hideNetReqDialog();
			super.onParseError(msg);
		}

		@Override
		protected void onConnError(NetMsg msg) {
			hideNetReqDialog();
			super.onConnError(msg);
		}

		@Override
		protected void onNetError(NetMsg msg) {
			hideNetReqDialog();
			super.onNetError(msg);
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			hideNetReqDialog();
			super.onSentTimeout(msg);
		}
	}
	
	class ButtonClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			Configs.updateLastTradeTime();
			int id = v.getId();
			Calendar c = Calendar.getInstance();
			// The picker is seeded from beginDate. Here mMonth is 1-based, so 1 is subtracted
			// before the update, matching what onCreateDialog does on first creation.
			if (id == R.id.btn_tqshrq) {
				isStartBtn = true;
				c.setTime(beginDate);
				mYear = c.get(Calendar.YEAR);
				mMonth = c.get(Calendar.MONTH) + 1;
				mDay = c.get(Calendar.DAY_OF_MONTH);
				updateDatePickerDate(mYear, mMonth - 1, mDay);
				showDialog(DATE_DIALOG_ID);
			}
			NBSEventTraceEngine.onClickEventExit();
		}
	}
	
	/**
	 * Pads to two digits: 3 becomes "03", 12 stays "12". Negative numbers would also get a leading
	 * "0".
	 */
	public String initDate(int num) {
		return (num < 10) ? "0" + num : num + "";
	}

	/**
	 * 将选择的日期更新到按钮上
	 * @param y
	 * @param m
	 * @param d
	 */
	private void updateStartDisplay(int y, int m, int d) {
		// The button shows unpadded parts, so month 3 and day 5 appear as "-3-5", while sDate gets
		// the padded "0305" part that yyyyMMdd parsing needs.
		btn_tqshrq.setText(new StringBuilder().append(y).append("-").append(m).append("-").append(d).append(""));
		String syear = y + "";
		String smonth = initDate(m);
		String sday = initDate(d);
		sDate = syear + smonth + sday;
		int_sdate = Integer.valueOf(sDate);

		// 日期由yyyyMMdd格式转换成Date
		SimpleDateFormat sdf3 = new SimpleDateFormat("yyyyMMdd");
		// If parsing fails, the error is ignored and beginDate keeps its previous value.
		try {
			beginDate = sdf3.parse(sDate);
		} catch (Exception e) {
		}
		// Saving sDate here lets initDate restore the chosen date on the next resume instead of
		// falling back to today.
		ViewParams.bundle.putString("JY_HYCX_START_DATE", sDate);
	}
	
	/**
	 * Uses the saved yyyyMMdd date if the bundle has one, otherwise the current system date.
	 * Either way it fills mYear, mMonth and mDay and refreshes the button text.
	 */
	private void initDate() {
		sDate = ViewParams.bundle.getString("JY_HYCX_START_DATE");
		Calendar c = Calendar.getInstance();
		if (StringUtils.isEmpty(sDate)) { //获取本地系统日期，作为默认日期		
			Date currentSystemDate = c.getTime();
			currentSystemDate.setTime(currentSystemDate.getTime());
			c.setTime(currentSystemDate);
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

	/**
	 * 日期选择回调
	 */
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		// The picker reports a 0-based month, so it is stored as monthOfYear + 1 to keep mMonth
		// 1-based.
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			Configs.updateLastTradeTime();
			mYear = year;
			mMonth = monthOfYear + 1;
			mDay = dayOfMonth;
			updateStartDisplay(mYear, mMonth, mDay);
			isStartBtn = false;
		}
	};
	
	/**
	 * 创建日期选择对话框
	 */
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case DATE_DIALOG_ID:
			datePickerDlg = new DatePickerDialog(this, mDateSetListener, mYear, mMonth - 1, mDay);
			dialog = datePickerDlg;
			break;
		default:
			break;
		}
		return dialog;
	}
	
	/**
	 * Checks run in order: contract number, reason, quantity, then the lookup flag. The first
	 * empty field produces its message, and a missing or failed lookup produces the error dialog.
	 */
	public class BtnOnclickListener implements View.OnClickListener{

		@Override
		public void onClick(View arg0) {
			NBSEventTraceEngine.onClickEventEnter(arg0, this);
			Configs.updateLastTradeTime();
			if (edt_hybh.getText().toString().equals("")) {
				SysInfo.showMessage(JY_ZRTCJ_TQSHActivity.this, "请输入合约编号！");
			}else if (edt_tqshyy.getText().toString().equals("")) {
				SysInfo.showMessage(JY_ZRTCJ_TQSHActivity.this, "请输入提前索还原因！");
			}else if (edt_tqshsl.getText().toString().equals("")) {
				SysInfo.showMessage(JY_ZRTCJ_TQSHActivity.this, "请输入提前索还数量！");
			}else if (arg0.getId() == R.id.btn_ok && isSuccess) {
				int gdIndex = spinner_zrtcj_gddm.getSelectedItemPosition();
				
				StringBuilder info = new StringBuilder();
				StringBuilder message = info;
				// message and info are the same builder. If reading the name from wljxx throws,
				// for example on an empty array, the dialog shows whatever lines were appended
				// before the failure.
				try {
					message = info
							.append("股东代码：").append(TradeUserMgr.getStockHolderList()[gdIndex]).append("\n")
							.append("证券代码：").append(edt_code.getText().toString()).append("\n")
							.append("证券名称：").append(StringUtils.isEmpty(wljxx.resp_wsZQMC[0]) ? "" : wljxx.resp_wsZQMC[0]).append("\n")
							.append("合约编号：").append(edt_hybh.getText().toString()).append("\n")
							.append("提前索还原因：").append(edt_tqshyy.getText().toString()).append("\n")
							.append("提前索还数量：").append(edt_tqshsl.getText().toString()); 
				} catch (Exception e) {
				}

				DialogInterface.OnClickListener submitClickstener = new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Both buttons clear the form and the success flag but keep the contract
						// number.
						reqZQQR();
						ClearText();
						isSuccess = false;
					}
				};
				DialogInterface.OnClickListener cancelClickstener = new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						ClearText();
						isSuccess = false;
					}
				};
				// The submit button sends reqZQQR and then clears the form. Clearing happens right
				// after sending, not when the reply arrives.
				showDialog("提前索还确认", message.toString(),
						"确定", "取消", submitClickstener, cancelClickstener);
			}else {
				DialogMgr.showDialog(JY_ZRTCJ_TQSHActivity.this,
						"温馨提示",
						"获得信息错误！",
						"确定",null,null,null);
			}
			NBSEventTraceEngine.onClickEventExit();
		}
	}
}
