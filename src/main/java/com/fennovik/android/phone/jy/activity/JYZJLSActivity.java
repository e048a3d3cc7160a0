/*
 * Shows a form for picking a start and end date, checks the range, then sends a trade query
 * through JYReq.reqZJLS with the logged-in account's credentials and fills a scrolling list with
 * the rows returned. mYear, mMonth and mDay act as one scratch date shared by initDate, the button
 * listener, the picker callback and both display updaters. isStartBtn and isEndBtn decide which
 * end of the range a picked date goes to. The flag string records whether the form or the result
 * list is showing, and it drives both title buttons.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.RzrqQueryFieldsConfigs;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.android.phone.viewcontrol.JYViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYZJLSCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.DateUtils;
import com.fennovik.commons.log.Logger;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

public class JYZJLSActivity extends JYQueryActivity {
	final static int DATE_DIALOG_ID = 0;
	private Button startDate;
	private Button endDate;
	private Button btn_search;
	private int sdate;
	private int edate;
	private boolean isStartBtn = false;
	private boolean isEndBtn = false;
	private LinearLayout layout_2;
	private RelativeLayout rlayout;
	String flag = "first";
	private String startD, endD;
	private String appendStartDdate;
	private String appendEndDdate;
	
	private int mYear=2012;
	private int mMonth=2;
	private int mDay=13;
	
	DatePickerDialog datePickerDlg;
	JYZJLSCXProtocol zjls;

	public JYZJLSActivity() {
		// Starts with zero rows; 15 data columns and 14 shown columns are assigned to the
		// inherited dataLen and showDataLen inside the array expressions.
		jyData = new String[0][dataLen = 15];
		colors = new int[0][showDataLen = 14];
		modeID = KActivityMgr.TRADE_ZJLS;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		titleName = JYViewControl.getTitleName(7);
		// The trailing down-arrow is dropped when the has_three resource is "0".
		tb_title.setText(titleName + " \u25bc");
		if (Res.getString(R.string.has_three).equals("0"))
			tb_title.setText(titleName);

		this.setJyMoreItems();
		this.setTitleView(this.titleView);

		btn_title_left.setText(R.string.btn_fh);
		// On the form ("first" or "reSearch") the right button is labelled as exit; on the result
		// list ("click" or "notfirst") it offers a new search.
		if (flag.equals("first") || flag.equals("reSearch")) {
			btn_title_right.setVisibility(View.VISIBLE);
			btn_title_right.setText(R.string.btn_trade_exit);
		} else if (flag.equals("click") || flag.equals("notfirst")) {
			btn_title_right.setVisibility(View.VISIBLE);
			btn_title_right.setText(R.string.btn_trade_research);
		} else if (flag.equals("reSearch")) {
			btn_title_right.setVisibility(View.GONE);
		}
	}
	@Override
	protected int getLayoutId() {
		return R.layout.jyzjls;
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		ButtonClickListener listener = new ButtonClickListener();
		SearchListener sListener = new SearchListener();

		startDate = (Button) findViewById(R.id.zjls_btn_start_date);
		startDate.setOnClickListener(listener);

		endDate = (Button) findViewById(R.id.zjls_btn_end_date);
		endDate.setOnClickListener(listener);

		btn_search = (Button) findViewById(R.id.zjls_btn_search);
		btn_search.setOnClickListener(sListener);

		slv_jy = (ScrollListView) findViewById(R.id.slv_jyzjls);
		jySLVAdapter = new JYSLVAdapter(this, JYViewControl.jyzjlsDataTitle(),
				jyData, colors, showDataLen, new UserStockOnItemClickListener());
		slv_jy.setAdapter(jySLVAdapter);

		// Must run after the date buttons are looked up above, because the display updaters write
		// into startDate and endDate.
		initDate();
	}

	/**
	 * Sets the end to today and the start to today, or to six days earlier when jycx_isSeven is
	 * "1", giving a seven-day inclusive window.
	 */
	private void initDate() {
		Calendar c = Calendar.getInstance();
		mYear = c.get(Calendar.YEAR);
		// Calendar months are zero-based, while mMonth is kept one-based throughout this class.
		mMonth = c.get(Calendar.MONTH) + 1;
		mDay = c.get(Calendar.DAY_OF_MONTH);
		updateEndDisplay(mYear, mMonth, mDay);
		
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH) + 1;
		mDay = c.get(Calendar.DAY_OF_MONTH);
		
		if (Res.getString(R.string.jycx_isSeven).equals("1")) {
			Date date = c.getTime();
			// 6 * 24 * 60 * 60 * 1000 is 518,400,000 ms, which still fits in an int.
			date.setTime(date.getTime() - 6 * 24 * 60 * 60 * 1000);
			c.setTime(date);

			mYear = c.get(Calendar.YEAR);
			mMonth = c.get(Calendar.MONTH) + 1;
			mDay = c.get(Calendar.DAY_OF_MONTH);
		}
		updateStartDisplay(mYear, mMonth, mDay);
	}
	
	
	/**
	 * Takes a zero-based month, as DatePickerDialog.updateDate expects; it does nothing before the
	 * dialog has first been created.
	 */
	private void updateDatePickerDate(int year, int month, int d) {
		if (datePickerDlg != null) {
			datePickerDlg.updateDate(year, month, d);
		}
	}

	@Override
	protected void onResume() {
		Logger.getLogger().i("", "----------onResume-----");
		SysInfo.closePopupWindow();
		// Each resume shows the form again, hides the result list, resets flag to "first" and
		// recomputes the default range.
		rlayout=(RelativeLayout) findViewById(R.id.zjls_list);
		layout_2=(LinearLayout) findViewById(R.id.zjls_layout);
		layout_2.setVisibility(View.VISIBLE);
		rlayout.setVisibility(View.GONE);
		flag = "first";
		super.onResume();
		modeID = KActivityMgr.TRADE_ZJLS;
		initDate();
	}

	@Override
	protected void onPause() {
		Logger.getLogger().i("", "----------onPause-----");
		SysInfo.closePopupWindow();
		super.onPause();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case DATE_DIALOG_ID:
			// Android creates this managed dialog once per id, so it opens on the current mYear,
			// mMonth and mDay only the first time; later openings rely on updateDatePickerDate.
			datePickerDlg = new DatePickerDialog(this, mDateSetListener, mYear, mMonth - 1, mDay);
			dialog = datePickerDlg;
			break;
		}
		return dialog;
	}
	
	public String initDate(int num) {
		// Left-pads to two digits, so 7 gives "07" and 12 gives "12".
		return (num < 10) ? "0" + num : "" + num;
	}

	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			// monthOfYear arrives zero-based and is stored one-based; both selector flags are
			// cleared after use, so a repeated callback changes neither date.
			Configs.updateLastTradeTime();
			mYear = year;
			mMonth = monthOfYear + 1;
			mDay = dayOfMonth;
			if (isStartBtn) {
				updateStartDisplay(mYear, mMonth, mDay);
				isStartBtn = false;
			} else if (isEndBtn) {
				updateEndDisplay(mYear, mMonth, mDay);
				isEndBtn = false;
			}
		}
	};

	private void updateStartDisplay(int y, int m, int d) {
		// Reads the mYear, mMonth and mDay fields, not its parameters. Month 3 and day 5 give the
		// suffix "0305"; sdate holds the same yyyyMMdd digits as an int, so numeric order matches
		// calendar order.
		startD = String.valueOf(mYear) + String.valueOf(initDate(mMonth)) + String.valueOf(initDate(mDay));
		sdate = Integer.valueOf(startD);
		
		appendStartDdate = String.valueOf(mYear) + String.valueOf("-") + String.valueOf(initDate(mMonth)) + String.valueOf("-")
				+ String.valueOf(initDate(mDay));
		
		startDate.setText(appendStartDdate);
	}

	private void updateEndDisplay(int y, int m, int d) {

		// Builds the same two forms as updateStartDisplay: a dashed string for display and the
		// day-count check, and a yyyyMMdd string and int for the request and the order check.
		appendEndDdate = String.valueOf(mYear) + String.valueOf("-") + String.valueOf(initDate(mMonth)) + String.valueOf("-")
				+ String.valueOf(initDate(mDay));
		
		endDate.setText(appendEndDdate);
		endD = String.valueOf(mYear) + String.valueOf(initDate(mMonth)) + String.valueOf(initDate(mDay));
		edate = Integer.valueOf(endD);
	}

	private void req() {
		Logger.getLogger().i("---tiem---", "-----" + startD + "end:" + endD);
		this.showNetReqDialog(this);
		// startD and endD go out in yyyyMMdd form; the account fields are read from TradeUserMgr
		// when the request is made.
		JYReq.reqZJLS("Z",
				TradeUserMgr.getTradeAccount(1),
				startD,
				endD,
				"0",
				TradeUserMgr.getTradePwd(1), TradeUserMgr.getDeptCode(),
				TradeUserMgr.getCusomerNo(), new Listener(this), "jy_zjls", "0");
	}
	
	/**
	 * Counts days inclusively between two yyyy-MM-dd strings, so day 5 to day 20 of the same month
	 * gives 16.
	 */
	private int getDaysByTwoDates(String appendStartDdate,String appendEndDdate){  
	    
	    int checkDays;  
	    int result = 0;  
	    
	    String[] date1 = JYZJLSActivity.splitString(appendStartDdate,"-");  
	    String[] date2 = JYZJLSActivity.splitString(appendEndDdate,"-");  
	    
	    //转化成短时整型  
	    short[] sdate1 = {Short.parseShort(date1[0]), Short.parseShort(date1[1]), Short.parseShort(date1[2])};  
	    short[] sdate2 = {Short.parseShort(date2[0]), Short.parseShort(date2[1]), Short.parseShort(date2[2])};
	    
	    // Three cases: same month, same year, or different years.
	    if(sdate1[0] == sdate2[0] && sdate1[1] == sdate2[1]){  
	        result = sdate2[2] - sdate1[2] + 1;  
	    }else if(sdate1[0] == sdate2[0]){  
	        //判断年份是否是闰年  
	        boolean isY = isRunYear(sdate2[0]);  
	        if(isY){  
	            // Same-year case with start 1/30 and end 3/2 in a common year: checkDays is 31,
	            // merged adds only February's 28, and the result is 31 - 30 + 1 + 2 + 28 = 32.
	            // Month lengths come from the end year's table, which is the same year here.
	            checkDays = Days_of_month_2[sdate1[1] - 1];  
	        }else{  
	            checkDays = Days_of_month_1[sdate1[1] - 1];  
	        }  
	          
	        int merged = 0;  
	        for(int i= 0; i < sdate2[1] - sdate1[1] - 1; i++){  
	            if(isY){  
	                merged += Days_of_month_2[sdate1[1] + i];  
	            }else{  
	                merged += Days_of_month_1[sdate1[1] + i];  
	            }  
	        }  
	          
	        result = checkDays - sdate1[2] + 1 + sdate2[2] + merged;  
	    }else{  
	        int merged = 0;  
	          
	        //计算中间年份  
	        for(int i = 0; i < sdate2[0] - sdate1[0] - 1; i++){  
	            if(isRunYear(sdate1[0] + i + 1)){  
	                merged += 366;  
	            }else{  
	                merged += 365;  
	            }  
	        }  
	          
	        //计算起止年份时间  
	        for(int i = 0; i < 12 - sdate1[1]; i++){  
	            if(isRunYear(sdate1[0])){  
	                merged += Days_of_month_2[sdate1[1] + i];  
	            }else{  
	                merged += Days_of_month_1[sdate1[1] + i];  
	            }  
	        }  
	          
	        for(int i = 0; i < sdate2[1] - 1; i++){  
	            if(isRunYear(sdate2[0])){  
	                merged += Days_of_month_2[i];  
	            }else{  
	                merged += Days_of_month_1[i];  
	            }  
	        }  
	          
	        if(isRunYear(sdate1[0])){  
	            checkDays = Days_of_month_2[sdate1[1] - 1];  
	        }else{  
	            checkDays = Days_of_month_1[sdate1[1]- 1];  
	        }  
	          
	        System.out.println(checkDays - sdate1[2] + sdate2[2] + 1 + merged);  
	          
	        // Start 12/31 and end 1/1 of the next year: all three loops add 0, checkDays is 31,
	        // and the result is 31 - 31 + 31... rather 31 - 31 + 1 + 1 = 2.
	        result = checkDays - sdate1[2] + sdate2[2] + 1 + merged;  
	    }  
	    return result;  
	}
	
	/**
	 * Gregorian rule: a year divisible by 400, or by 4 but not by 100, so 2000 gives true and 1900
	 * gives false.
	 */
	private static boolean isRunYear(int year) { 
        if (year % 400 == 0) { 
          return true; 
        } 
        if (year % 4 == 0 && year % 100 != 0) { 
          return true; 
        } 
        return false; 
    } 
	
	/**
	 * Month lengths indexed from 0 for January; the second table differs only in February.
	 */
	private static short[] Days_of_month_1 =
	{ 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };

	private static short[] Days_of_month_2 =
	{ 31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };
	
	/**
	 * Splits on a literal separator: "a--b" gives "a", "", "b", while a trailing separator adds no
	 * empty last piece, so "a-" gives only "a".
	 */
	public static String[] splitString(String original, String separator) {  
        Vector<String> v = new Vector<String>();   
        int startIndex = original.indexOf(separator);  
        int index = 0;  
          
        while (startIndex <= (original.length()-1) && startIndex != -1) {  
            String temp = original.substring(index, startIndex);  
            v.addElement(temp);  
            index = startIndex + separator.length();  
            startIndex = original.indexOf(separator, index);  
        }  
          
        //将最后一个字段 加入  
        if (index<original.length()){  
            v.addElement(original.substring(index));  
        }   
          
        String[] str = new String[v.size()];  
        for (int i = 0; i < str.length; i++) {  
            str[i] = v.elementAt(i);  
        }  
        return str;   
    }    

	class ButtonClickListener implements View.OnClickListener {

		public void onClick(View v) {
			Configs.updateLastTradeTime();
			int intID = v.getId();
			Calendar c = Calendar.getInstance();
			if (intID == R.id.zjls_btn_start_date) {
				isStartBtn = true;
				isEndBtn = false;
				// The start picker opens on the stored start date when one is set and on today
				// otherwise; the end picker always parses edate.
				if (sdate > 0) {
					c.setTime(DateUtils.parse_YYYYMMDD(sdate + ""));
				}
			} else if (intID == R.id.zjls_btn_end_date) {
				isEndBtn = true;
				isStartBtn = false;
				c.setTime(DateUtils.parse_YYYYMMDD(edate + ""));
			}
			mYear = c.get(Calendar.YEAR);
			mMonth = c.get(Calendar.MONTH) + 1;
			mDay = c.get(Calendar.DAY_OF_MONTH);
			// Passes Calendar's zero-based month straight to the picker, while mMonth stays
			// one-based.
			updateDatePickerDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
			showDialog(DATE_DIALOG_ID);
		}
	}

	@Override
	protected void onTitleLeftButtonClick(View v) {
		Configs.updateLastTradeTime();
		// From the form reopened by a new search, back returns to the earlier result list instead
		// of leaving the screen.
		if (flag.equals("reSearch")) {
			layout_2.setVisibility(View.GONE);
			rlayout.setVisibility(View.VISIBLE);
			flag = "notfirst";
			onInitTitle();
			SysInfo.closePopupWindow();
		} else if (flag.equals("click") || flag.equals("notfirst") || flag.equals("first")) {
			SysInfo.closePopupWindow();
			goBack();
		}
	}

	@Override
	protected void onTitleRightButtonClick(View v) {
		// In the form states the parent handles the button, which is labelled as exit there;
		// otherwise the list is hidden and the form is shown again.
		if (flag.equals("first") || flag.equals("reSearch")) {
			super.onTitleRightButtonClick(v);
		} else {
			Configs.updateLastTradeTime();
			layout_2.setVisibility(View.VISIBLE);
			rlayout.setVisibility(View.GONE);
			flag = "reSearch";
			btn_title_right.setText(R.string.btn_trade_exit);
			SysInfo.closePopupWindow();
		}
	}

	class SearchListener implements View.OnClickListener {
		public void onClick(View v) {
			Configs.updateLastTradeTime();
			// The yyyyMMdd ints compare correctly as plain numbers.
			if (sdate > edate) {
				showDialog("温馨提示", "开始日期不能大于结束日期！", "确定", null, null, null);
			} else {
				// Only the exact configured values "60天" and "30天" enforce a limit; any other
				// value skips the span check.
				String jy_maximum_interval_of_time = RzrqQueryFieldsConfigs.get_jy_mtie();
				if(jy_maximum_interval_of_time.equals("60天")){
					int days = getDaysByTwoDates(appendStartDdate, appendEndDdate);
					if(days > 60){
						showDialog("温馨提示", "起始时间与结束时间最大间隔为" + jy_maximum_interval_of_time, "确定", null, null, null);
						return;
					}
				}else if(jy_maximum_interval_of_time.equals("30天")){
					int days = getDaysByTwoDates(appendStartDdate, appendEndDdate);
					if(days > 30){
						showDialog("温馨提示", "起始时间与结束时间最大间隔为" + jy_maximum_interval_of_time, "确定", null, null, null);
						return;
					}
				}
				
				flag = "click";
				onInitTitle();
				rlayout = (RelativeLayout) findViewById(R.id.zjls_list);
				layout_2 = (LinearLayout) findViewById(R.id.zjls_layout);
				
				// Empties the list before the request so rows from an earlier search are not shown
				// while the new one is loading.
				if (!flag.equals("first")) {
					jyData = new String[0][dataLen];
					colors = new int[0][showDataLen];
					JYViewControl.jyZJLSCXData(zjls, jyData, colors);
					setDatas(jyData, colors);
				}
				req();
				layout_2.setVisibility(View.GONE);
				rlayout.setVisibility(View.VISIBLE);
			}
		}
	}

	private class Listener extends UINetReceiveListener {

		public Listener(Activity parent) {
			super(parent);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			// The response is kept in zjls, which the next search passes to
			// JYViewControl.jyZJLSCXData when it clears the list.
			zjls = (JYZJLSCXProtocol) ptl;
			Logger.getLogger().i("--ZJLS--", "zjls:" + zjls.resp_wNum);
			int count = zjls.getCount();
			// With no records, the progress dialog is hidden and a message is shown, and the list
			// is still rebuilt with zero rows.
			if (count == 0) {
				hideNetReqDialog();
				SysInfo.showMessage(JYZJLSActivity.this, Res.getString(R.string.err_noresult));
			}
			// The list is sized by resp_wNum rows.
			jyData = new String[zjls.resp_wNum][dataLen];
			colors = new int[zjls.resp_wNum][dataLen];
			JYViewControl.jyZJLSCXData(zjls, jyData, colors);
			setDatas(jyData, colors);
			hideNetReqDialog();
		}

		@Override
		protected void onServerError(NetMsg msg) {
			// Each failure callback hides the progress dialog before the parent's handling, so it
			// never stays open after an error.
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

	private class UserStockOnItemClickListener implements AdapterView.OnItemClickListener {
		/**
		 * A tap on a row only refreshes the last-trade time.
		 */
		public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
			Configs.updateLastTradeTime();
		}
	}
}
