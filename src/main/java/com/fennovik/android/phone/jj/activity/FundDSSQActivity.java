/*
 * Runs a form for applying a scheduled fund redemption ("基金定赎申请"). When the fund code reaches six
 * characters, EditTextListener calls req(), and FundMMNetListener stores the reply in mmptl and
 * sets isSuccess; setText then fills the name and net value fields and rebuilds the fee-mode,
 * amount-flag and cycle spinners from the reply's arrays. Picking a cycle sets flag and calls
 * reSetkkdate, which refills the day spinner with month days or weekdays. The two date buttons
 * share one DatePickerDialog, and isStartBtn/isEndBtn tell onDateSet which date it is setting. The
 * confirm button validates the form, builds a summary with setDataInfo, and on approval sends
 * JJReq.fund_dsxd to FundDSSQNetListener; clear() resets the form afterwards.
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
import android.widget.AdapterView.OnItemSelectedListener;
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
import com.fennovik.android.phone.TradeAccounts;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JJReq;
import com.fennovik.android.phone.utils.EditTextViewListener;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jj.JJDSSQProtocol;
import com.fennovik.common.protocol.jj.JJMMXXCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.StringUtils;

import custom.android.utils.SysInfo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class FundDSSQActivity extends FundBaseActivity{
	private EditText codeText,edt_rgmc,edt_rgjz,edt_mqshje,edt_sqrq;
	private LinearLayout layout_ksrq,layout_jsrq;
	private Spinner fund_sh_type,fund_sh_sffs,fund_shr,fund_jebz,fund_jebz_type;
	private Button btn_sqqr;
	private JJMMXXCXProtocol mmptl;
	private JJDSSQProtocol dtsqptl;
	
	
	/**
	 * The start and end dates as zero-padded yyyyMMdd strings, written by updateStartDisplay and
	 * updateEndDisplay and sent as-is in the redemption request.
	 */
	private  String sDate,eDate;
	protected String sffs;
	/**
	 * The same dates as integers, for example 20240305 for 2024-3-5.
	 */
	private  int int_sdate,int_edate;
	/**
	 * Index into mmptl.resp_sfms_s. The fee-mode spinner listener only ever sets it to 0 or 1.
	 */
	private int flagSfss=0;
	private String fundCode="";
	/**
	 * 0 selects the month-day list and 1 the weekday list in reSetkkdate and setDataInfo. It also
	 * indexes mmptl.resp_Zqtype_s when the request is sent.
	 */
	private int flag=0;//判断赎回期限
	/**
	 * Indexes both mmptl.resp_jebztype_s and mmptl.resp_jebzsm_s, so the code and the description
	 * it shows stay paired.
	 */
	private int flagJebz=0;//金额标志
	/**
	 * The nine summary fields from setDataInfo. data[5], the per-period share amount, is reused as
	 * a request argument after the user confirms.
	 */
	private String[]  data;
	private String[] datas_type={"每月","每周"};
	/**
	 * Day choices run from 1 to 26 only. The request sends the selected position plus one as the
	 * day number.
	 */
	private String[] kk_datas_month={"1号","2号","3号","4号","5号","6号","7号","8号","9号","10号","11号","12号","13号","14号","15号","16号","17号","18号","19号","20号","21号","22号","23号","24号","25号","26号"};
	private String[] kk_datas_week={"星期一","星期二","星期三","星期四","星期五"};
	/**
	 * Set once the code field holds one character. An empty field then clears the form only if
	 * typing had started, and only once.
	 */
	private boolean isShuRu = false;
	/**
	 * True only after the fund lookup succeeds; until then the confirm button shows no summary and
	 * sends nothing.
	 */
	private boolean isSuccess = false;

	private FundMMNetListener listener = new FundMMNetListener(this);
	private FundDSSQNetListener dssq_listener = new FundDSSQNetListener(this);

	/**
	 * Which date button opened the shared picker. ButtonClickListener sets exactly one of the two,
	 * and onDateSet resets it after use.
	 */
	private boolean isStartBtn = false; // Start 还是 End
	public boolean isEndBtn = false;

	/**
	 * Last date chosen or defaulted, with a 1-based month. initDate overwrites these values with
	 * today's date.
	 */
	private int mYear = 2012;
	private int mMonth = 2;
	private int mDay = 14;
	private Date beginDate;
	private Date endDate;
	private Button btnStartDate;
	private Button btnEndDate;
	static final int DATE_DIALOG_ID = 0;
	private DatePickerDialog datePickerDlg;
	
	/**
	 * The picker reports a 0-based month, which is stored 1-based so the display and the yyyyMMdd
	 * string get the calendar month.
	 */
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() { // 日期

				public void onDateSet(DatePicker view, int year,
						int monthOfYear, int dayOfMonth) {
					Configs.updateLastTradeTime();

					mYear = year;
					mMonth = monthOfYear + 1;
					mDay = dayOfMonth;
					// If neither flag is set, the chosen date is kept in mYear/mMonth/mDay but
					// shown on neither button.
					if (isStartBtn == true) {
						updateStartDisplay(mYear, mMonth, mDay);
						isStartBtn = false;
					} else if (isEndBtn == true) {
						updateEndDisplay(mYear, mMonth, mDay);						
						isEndBtn = false;
					}
					

				}
			};

			/**
			 * Sets the mode id and hides the bottom bar at construction, before any view is bound.
			 */
			public FundDSSQActivity() {
				this.modeID = KActivityMgr.FUNDS_DS_SQ;
				
				setBottomNavBarVisible(false);
			}
	
	/**
	 * Binds the views and wires the listeners. fund_shr gets no adapter here; only reSetkkdate,
	 * run from the cycle spinner's listener, binds it.
	 */
	@Override
	protected  void onInitContentView(){
		super.onInitContentView();
		codeText = (EditText) findViewById(R.id.edt_jjdm);
		
		edt_rgmc = (EditText) findViewById(R.id.edt_jjmc);
		edt_rgjz = (EditText) findViewById(R.id.edt_jjjz);
		
		edt_mqshje = (EditText) findViewById(R.id.edt_mqshfe);
		edt_mqshje.addTextChangedListener(new EditTextViewListener(2));
		
		edt_sqrq = (EditText) findViewById(R.id.edt_sqrq);
		
		btn_sqqr = (Button) findViewById(R.id.btn_sqqr);
		
		layout_ksrq= (LinearLayout) findViewById(R.id.layout_ksrq);
		
		layout_jsrq= (LinearLayout) findViewById(R.id.layout_jsrq);
		
		
		// This watcher is the only trigger for the fund lookup.
		codeText.addTextChangedListener(new EditTextListener());
		// 日期选择
		ButtonClickListener listener = new ButtonClickListener();
		btnStartDate = (Button) findViewById(R.id.JY_WTCX_START_DATE);
		btnStartDate.setOnClickListener(listener);
		btnEndDate = (Button) findViewById(R.id.JY_WTCX_END_DATE);
		btnEndDate.setOnClickListener(listener);
		
		
		fund_jebz_type = (Spinner) findViewById(R.id.fund_jebz);
		
		fund_sh_sffs = (Spinner) findViewById(R.id.fund_sffs);
		
		fund_sh_type = (Spinner) findViewById(R.id.fund_shzq);
		// Until the lookup answers, the cycle spinner shows the local "每月/每周" list. setText later
		// replaces it with the server's list.
		if (fund_sh_type != null) {
			ArrayAdapter<String> sh_type_adapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, datas_type);
			fund_sh_type.setAdapter(sh_type_adapter);
			sh_type_adapter
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			fund_sh_type.setOnItemSelectedListener(new OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> adapterView, View view,
						int i, long l) {
					NBSEventTraceEngine.onItemSelectedEnter(view, i, this);
					flag=0;
					Configs.updateLastTradeTime();

					((TextView) view).setTextColor(Color.BLACK);
					// Only the first two entries map to a cycle; any other index keeps the 0 set
					// just above.
					if (i == 0) {
						flag=0;
					} else if (i == 1) {
						flag=1;
					}
					reSetkkdate(flag);
					NBSEventTraceEngine.onItemSelectedExit(view, i);
				}

				@Override
				public void onNothingSelected(AdapterView<?> adapterView) {
				}
			});
			fund_sh_type.setSelection(0, true);
		}
		btn_sqqr = (Button) findViewById(R.id.btn_sqqr);
		BtnOnclickListener btn_listener = new BtnOnclickListener();
		btn_sqqr.setOnClickListener(btn_listener);
		// Must run after both date buttons are bound, because the update*Display methods write to
		// them.
		initDate();
	}
		
	
	/**
	 * Rebinds fund_shr on every call, and the new adapter starts the day choice at the first
	 * entry. A flag other than 0 or 1 leaves the spinner as it was.
	 */
	private void reSetkkdate(int flag){
		fund_shr = (Spinner) findViewById(R.id.fund_shr);
		if(flag==0){
			ArrayAdapter<String> kkr_type_adapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, kk_datas_month);
			fund_shr.setAdapter(kkr_type_adapter);
			kkr_type_adapter
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			fund_shr.setOnItemSelectedListener(new OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> adapterView, View view,
						int i, long l) {
					NBSEventTraceEngine.onItemSelectedEnter(view, i, this);
					Configs.updateLastTradeTime();
					TextView mTV = (TextView) view;
					if (mTV != null) {
						mTV.setTextColor(Color.BLACK);
					}
					NBSEventTraceEngine.onItemSelectedExit(view, i);
				}

				@Override
				public void onNothingSelected(AdapterView<?> adapterView) {
				}
			});
		}
		else if(flag==1){
			ArrayAdapter<String> kkr_type_adapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, kk_datas_week);
			fund_shr.setAdapter(kkr_type_adapter);
			kkr_type_adapter
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			fund_shr.setOnItemSelectedListener(new OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> adapterView, View view,
						int i, long l) {
					NBSEventTraceEngine.onItemSelectedEnter(view, i, this);
					Configs.updateLastTradeTime();
					TextView mTV = (TextView) view;
					if (mTV != null) {
						mTV.setTextColor(Color.BLACK);
					}
					NBSEventTraceEngine.onItemSelectedExit(view, i);
				}

				@Override
				public void onNothingSelected(AdapterView<?> adapterView) {
				}
			});
		}
	}
	
	/**
	 * Shows the progress dialog, then queries fund details for the account in slot 1 with the
	 * typed code. The reply arrives in FundMMNetListener, which hides the dialog on every outcome.
	 */
	private void req() {
		showNetReqDialog(this);
		JJReq.fund_mmxxcx(TradeUserMgr.getTradeAccount(1), fundCode, "0", TradeUserMgr.getTradePwd(1),
				"603", listener, "fund_dssq",3);
	}
	
	/**
	 * The local mmptl shadows the field; onSuccess passes the same object it has just stored
	 * there. The cycle adapter is rebuilt from resp_zqsm_s, so flag positions line up with
	 * resp_Zqtype_s.
	 */
	private void setText(AProtocol ptl){
		JJMMXXCXProtocol mmptl = (JJMMXXCXProtocol) ptl;
		edt_rgmc.setText(mmptl.resp_jjmc);
		edt_rgjz.setText(mmptl.resp_jjjz);
		
		ArrayAdapter<String> sfss_type_adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, mmptl.resp_sfmssm_s);
		fund_sh_sffs.setAdapter(sfss_type_adapter);
		sfss_type_adapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		fund_sh_sffs.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view,
					int i, long l) {
				NBSEventTraceEngine.onItemSelectedEnter(view, i, this);
				flagSfss=0;
				Configs.updateLastTradeTime();

				((TextView) view).setTextColor(Color.BLACK);
				if (i == 0) {
					flagSfss=0;
				} else if (i == 1) {
					flagSfss=1;
				}
				NBSEventTraceEngine.onItemSelectedExit(view, i);
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {
			}
		});
		
		ArrayAdapter<String> jebz_type_adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, mmptl.resp_jebzsm_s);
		fund_jebz_type.setAdapter(jebz_type_adapter);
		jebz_type_adapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		fund_jebz_type.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view,
					int i, long l) {
				NBSEventTraceEngine.onItemSelectedEnter(view, i, this);
				flagJebz=0;
				Configs.updateLastTradeTime();

				((TextView) view).setTextColor(Color.BLACK);
				if (i == 0) {
					flagJebz=0;
				} else if (i == 1) {
					flagJebz=1;
				}
				NBSEventTraceEngine.onItemSelectedExit(view, i);
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {
			}
		});
		// Restarts the amount flag at the first entry for each newly looked-up fund.
		fund_jebz_type.setSelection(0, true);
		
		ArrayAdapter<String> sh_type_adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, mmptl.resp_zqsm_s);
		fund_sh_type.setAdapter(sh_type_adapter);
		sh_type_adapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		fund_sh_type.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view,
					int i, long l) {
				NBSEventTraceEngine.onItemSelectedEnter(view, i, this);
				flag=0;
				Configs.updateLastTradeTime();

				((TextView) view).setTextColor(Color.BLACK);
				if (i == 0) {
					flag=0;
				} else if (i == 1) {
					flag=1;
				}
				reSetkkdate(flag);
				NBSEventTraceEngine.onItemSelectedExit(view, i);
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {
			}
		});
		fund_sh_type.setSelection(0, true);
	}
	
	@Override
	protected void onInitTitle(){
		super.onInitTitle();
		tv_title.setText("定赎申请 ");
	}
	/**
	 * initDate runs on every resume, so returning to the screen resets both dates and edt_sqrq to
	 * their defaults and drops earlier picks.
	 */
	@Override
    protected void onResume() {
		initDate();
        super.onResume();
    }
    @Override
    protected void onPause() {
    	super.onPause();
    }
    
	@Override
	protected int getLayoutId() {
		return R.layout.fund_dssq;
	}

	
	/**
	 * Sets beginDate and endDate to now first, so the pickers open on a real date even if parsing
	 * below fails.
	 */
	private void initDate() {
		final Calendar c = Calendar.getInstance();

		beginDate = endDate = c.getTime();
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH) + 1;
		mDay = c.get(Calendar.DAY_OF_MONTH);
		// The end date defaults to the same month and day thirty years on. Thirty is not a
		// multiple of four, so on February 29 the target year has no such day; Calendar.add
		// then gives February 28.
		c.add(Calendar.YEAR, 30);
		updateEndDisplay(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
		updateStartDisplay(mYear, mMonth, mDay);
		// Shows the date unpadded, for example 2024-3-5, unlike the padded sDate.
		edt_sqrq.setText(mYear+"-"+mMonth+"-"+mDay+"");
	}
	// 建立选择日期对话框
	@Override
	protected Dialog onCreateDialog(int id) {
		// Android caches the dialog made here. It is built with the current values (month
		// converted back to 0-based), and later opens go through updateDatePickerDate.
		switch (id) {
		case DATE_DIALOG_ID:
			datePickerDlg = new DatePickerDialog(this, mDateSetListener, mYear,
					mMonth - 1, mDay);
			return datePickerDlg;

		}
		return null;
	}

	/**
	 * month is 0-based, as Calendar.MONTH returns it. Before the first showDialog the dialog does
	 * not exist, so this does nothing.
	 */
	private void updateDatePickerDate(int year, int month, int d) {
		if (datePickerDlg != null) {
			datePickerDlg.updateDate(year, month, d);
		}

	}

	/**
	 * Pads to two digits: 7 becomes "07" and 12 stays "12".
	 */
	public String initDate(int num) {
		return num < 10 ? "0" + num : new StringBuilder(String.valueOf(num)).toString();
	}

	/**
	 * For 2024, 3, 5 the button reads "2024-3-5", sDate becomes "20240305" and int_sdate 20240305.
	 * A parse failure is swallowed and leaves beginDate unchanged.
	 */
	private void updateStartDisplay(int y, int m, int d) {

		btnStartDate.setText(y+"-"+m+"-"+d+"");

		String syear = new StringBuilder(String.valueOf(y)).toString();

		String smonth = initDate(m);
		String sday = initDate(d);

		sDate = new StringBuilder(String.valueOf(syear)).append(smonth).append(sday).toString();
		int_sdate = Integer.valueOf(sDate);

		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		try {
			beginDate = format.parse(sDate);
		} catch (Exception e) {
		}

	}

	/**
	 * Same as updateStartDisplay, but writes the end button, eDate, int_edate and endDate.
	 */
	private void updateEndDisplay(int y, int m, int d) {

		btnEndDate.setText(y+"-"+m+"-"+d+"");
		String syear = new StringBuilder(String.valueOf(y)).toString();

		String smonth = initDate(m);
		String sday = initDate(d);

		eDate = new StringBuilder(String.valueOf(syear)).append(smonth).append(sday)
				.toString();
		int_edate = Integer.valueOf(eDate);
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		try {
			endDate = format.parse(eDate);

		} catch (Exception e) {
		}

	}

	
	/**
	 * Checks run in order: empty code, code under six characters, then empty share amount. The
	 * code watcher keeps the code from exceeding six characters.
	 */
	public class BtnOnclickListener implements android.view.View.OnClickListener {

		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			Configs.updateLastTradeTime();
			hideKeybroad(edt_sqrq);
			if(fundCode.equals("")){
				SysInfo.showMessage(FundDSSQActivity.this, "请输入基金代码！");
				NBSEventTraceEngine.onClickEventExit();
				return;
			}
			else if(fundCode.toString().length()<6){
				SysInfo.showMessage(FundDSSQActivity.this, "请输入正确的基金代码！");
				NBSEventTraceEngine.onClickEventExit();
				return;
			}
			else if(edt_mqshje.getText().toString().equals("")){
				SysInfo.showMessage(FundDSSQActivity.this, "请输入每期赎回份额！");
				NBSEventTraceEngine.onClickEventExit();
				return;
			}
			else{
				// Without a successful lookup the click ends here silently.
				if(isSuccess){
					// Must run before the request is built, because setDataInfo is what sets sffs
					// from flagSfss.
					data=setDataInfo(mmptl,flag); 
					String showInfo = "操作类别：基金定赎申请" + "\n" + "基金代码："+data[0] + "\n"
							+ "基金名称："+data[1] + "\n" + "基金账号："+data[2] + "\n" + "赎回周期："+data[3]
							+ "\n" + "赎 回 日："+data[4] + "\n" + "每期赎回份额："+data[5] + "(份)"+"\n"
							+"开始日期："+data[6] +"\n" + "结束日期："+data[7]+"\n"
							+"巨额标志："+data[8];
					DialogInterface.OnClickListener submitClickstener = new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							showNetReqDialog("正在基金定投申请中...", FundDSSQActivity.this);
							if (flag == 0) {
							} else if (flag == 1) {
							}

							// Month index 0 ("1号") sends "1"; weekday index 0 ("星期一") also sends
							// "1".
							int position=fund_shr.getSelectedItemPosition()+1;
							JJReq.fund_dsxd(TradeUserMgr.getTradeAccount(1), TradeUserMgr.getDeptCode(),
									TradeUserMgr.getTradePwd(1),TradeAccounts.getNickInfo(),fundCode,
									sffs, mmptl.resp_Zqtype_s[flag], position+"", data[5],
									 mmptl.resp_jebztype_s[flagJebz],sDate,eDate,dssq_listener, "fund_ds_sq");
							// The form is reset right after the request is sent, before any
							// response arrives.
							clear();													
						}
					};					
					DialogInterface.OnClickListener cancelClickstener = new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {				
							clear();
						}
					};
					
					showDialog("定赎确认",showInfo,"确定", "取消", submitClickstener, cancelClickstener);
				}
				NBSEventTraceEngine.onClickEventExit();
			}
		}
	}
	
	/**
	 * Emptying codeText re-enters EditTextListener. If isShuRu is set, the watcher clears it
	 * before calling clear() again, so the second pass stops there. fund_shr must already be bound
	 * by reSetkkdate.
	 */
	private void clear(){
		codeText.setText("");
		edt_rgmc.setText("");
		edt_rgjz.setText("");
		edt_mqshje.setText("");
		fund_sh_sffs.setSelection(0, true);
		fundCode="";
		fund_sh_type.setSelection(0, true);
		fund_jebz_type.setSelection(0, true);
		fund_shr.setSelection(0, true);
	}
	
	
	/**
	 * Gathers the summary from the reply and the current widget state. info[4] stays null for a
	 * type other than 0 or 1. info[8] joins the amount-flag code and its description with a space.
	 * sffs is also set as a side effect.
	 */
	public String[] setDataInfo(AProtocol ptl,int type) {
		String[] info = new String[9];
		JJMMXXCXProtocol mmptl = (JJMMXXCXProtocol) ptl;
		info[0] = mmptl.resp_jjdm;
		info[1] = mmptl.resp_jjmc;
		info[2] = mmptl.resp_tadm;
		info[3] = mmptl.resp_zqsm_s[fund_sh_type.getSelectedItemPosition()];		
		if(type==0){
			info[4] = kk_datas_month[fund_shr.getSelectedItemPosition()];
		}
		else if(type==1){
			info[4] = kk_datas_week[fund_shr.getSelectedItemPosition()];
		}
		info[5] = edt_mqshje.getText().toString();
		info[6] = btnStartDate.getText().toString();
		info[7] = btnEndDate.getText().toString();
		info[8] = mmptl.resp_jebztype_s[flagJebz]+" "+mmptl.resp_jebzsm_s[flagJebz];
		sffs=mmptl.resp_sfms_s[flagSfss];
		return info;
	} 
	
	
	/**
	 * Seeds a Calendar with the stored date of the tapped button. showDialog comes first because
	 * on the first tap it creates datePickerDlg, which updateDatePickerDate needs.
	 */
	class ButtonClickListener implements android.view.View.OnClickListener {

		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);

			Configs.updateLastTradeTime();

			final int bid = v.getId();
			Calendar c = Calendar.getInstance();
			if (bid == R.id.JY_WTCX_START_DATE) {
				isStartBtn = true;
				isEndBtn = false;
				c.setTime(beginDate);
			} else if (bid == R.id.JY_WTCX_END_DATE) {
				c.setTime(endDate);
				isEndBtn = true;
				isStartBtn = false;
			} else {
				NBSEventTraceEngine.onClickEventExit();
				return;
			}
			showDialog(DATE_DIALOG_ID);
			updateDatePickerDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH),
					c.get(Calendar.DAY_OF_MONTH));
			NBSEventTraceEngine.onClickEventExit();

		}
	}
	
	
	/**
	 * At exactly six characters it hides the keyboard and starts the lookup. Anything longer is
	 * cut by removing the last character. At one character it arms isShuRu.
	 */
	private class EditTextListener implements TextWatcher {

		@Override
		public void afterTextChanged(Editable s) {
			Configs.updateLastTradeTime();

			fundCode = s.toString();
			if (fundCode.length() == 6) {
				hideKeybroad(codeText);
				req();
			}
			else if(fundCode.length() > 6){
				s.delete(fundCode.length()-1, fundCode.length());			
			}
			else if (fundCode.length() == 1) {
				isShuRu = true;
			} else if (fundCode.length() == 0) {
				if (isShuRu) {
					isShuRu = false;
					clear();
				}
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

	
	// 查询基金代码 网络回调函数
			private class FundMMNetListener extends UINetReceiveListener {

				@Override
				protected void onSuccess(NetMsg msg, AProtocol ptl) {
					mmptl = (JJMMXXCXProtocol) ptl;
					isSuccess=true;
					setText(mmptl);
					hideNetReqDialog();
				}

				@Override
				protected void onServerError(NetMsg msg) {
					super.onServerError(msg);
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

				public FundMMNetListener(Activity activity) {
					super(activity);
				}

			}
			
			// 基金定赎申请 网络回调函数
			private class FundDSSQNetListener extends UINetReceiveListener {

				@Override
				protected void onSuccess(NetMsg msg, AProtocol ptl) {
					dtsqptl = (JJDSSQProtocol) ptl;
					isSuccess=true;
					clear();
					String respTxt = dtsqptl.resp_cwxx;
					if (StringUtils.isEmpty(respTxt)){
						respTxt = "定投申请已提交！";
					}
					hideNetReqDialog();
					DialogMgr.showDialog(FundDSSQActivity.this, "温馨提示", respTxt, "确定",  null, null, null);					
				}

				@Override
				protected void onServerError(NetMsg msg) {
					super.onServerError(msg);
					isSuccess=false;
					clear();
					hideNetReqDialog();
				}

				@Override
				protected void onParseError(NetMsg msg) {
					super.onParseError(msg);
					isSuccess=false;
					clear();
					hideNetReqDialog();
				}

				@Override
				protected void onConnError(NetMsg msg) {
					super.onConnError(msg);
					isSuccess=false;
					clear();
					hideNetReqDialog();
				}

				@Override
				protected void onNetError(NetMsg msg) {
					super.onNetError(msg);
					isSuccess=false;
					clear();
					hideNetReqDialog();
				}

				@Override
				protected void onSentTimeout(NetMsg msg) {
					super.onSentTimeout(msg);
					isSuccess=false;
					clear();
					hideNetReqDialog();
				}

				public FundDSSQNetListener(Activity activity) {
					super(activity);
				}

			}
}
