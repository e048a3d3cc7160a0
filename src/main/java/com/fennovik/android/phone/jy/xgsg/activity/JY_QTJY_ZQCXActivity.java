/*
 * Runs the winning-allotment query screen for new share subscriptions. The user picks a start and
 * end date, and the search sends one query whose reply fills a scrollable list. When the date form
 * is configured off, the query runs at once with empty dates. Date picks flow from the two date
 * buttons through one shared DatePickerDialog into the yyyyMMdd strings and integers that the
 * search checks and sends. Picking a row and pressing the extra bottom button opens a
 * payment-priority input whose request reads that row from the last reply; the list is queried
 * again on success.
 */
package com.fennovik.android.phone.jy.xgsg.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.RzrqQueryFieldsConfigs;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.jy.activity.JYQueryActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.sgb.SGBTradeUserMgr;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.android.phone.viewcontrol.JYViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYPSZQJKYXJSZProtocol;
import com.fennovik.common.protocol.jy.JYXGPHCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.DateUtils;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.lang.ValidateUtil;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

public class JY_QTJY_ZQCXActivity extends JYQueryActivity {

	private Button btn_search,btn_abandon;
	private RelativeLayout rlayout;
	private LinearLayout layout_2;
	/**
	 * Start and end dates as yyyyMMdd strings, sent unchanged in the query; both are empty when
	 * the date form is configured off.
	 */
	private String startD,endD;	
	// 搜索条件的起始日期计数器
	private int sdate;
	// 搜索条件的结束日期计数器
	private int edate;
	/**
	 * The same dates in yyyy-MM-dd form, shown on the two date buttons.
	 */
	private String appendStartDdate,appendEndDdate;
	/**
	 * Last query reply; its parallel resp_ arrays are indexed by the selected row when building
	 * the priority dialog and its request.
	 */
	private JYXGPHCXProtocol phcx;
	/**
	 * Tell the shared date-set callback which button opened the picker; each flag is cleared once
	 * its date has been applied.
	 */
	private boolean isStartBtn = false, isEndBtn = false;
	private Button btnStartDate,btnEndDate;
	/**
	 * Parsed from startD and endD; the search parses them again to measure the interval in whole
	 * days.
	 */
	private Date beginDate,endDate;
	/**
	 * Screen state read by the title right button: "first" before any search, "click" while
	 * results show after a search, "reSearch" after going back to the date form.
	 */
	String flag = "first";
	/**
	 * lastSelectView is the row view now highlighted; the two positions hold the selected row,
	 * with -1 meaning none, and each query reply resets both.
	 */
	private View lastSelectView;
	private int oldSelectItemPos;
	private int selectItemPos = -1;
	
	/**
	 * Rows carry dataLen (15) fields, of which showDataLen (13) are shown; the arrays hold no rows
	 * until a reply arrives.
	 */
	public JY_QTJY_ZQCXActivity(){
		super();
		modeID = KActivityMgr.TRADE_ZQCX;
		dataLen = 15;
		showDataLen = 13;
		jyData = new String[0][dataLen];
		colors = new int[0][showDataLen];
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.jyxgph;
	}
	
	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tb_title.setText("中签查询");
	}
	
	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		ButtonClickListener listener = new ButtonClickListener();
		SearchListener sListener = new SearchListener();

		this.btnStartDate = (Button) findViewById(R.id.xgph_btn_start_date);
		this.btnStartDate.setOnClickListener(listener);
		this.btnEndDate = (Button) findViewById(R.id.xgph_btn_end_date);
		this.btnEndDate.setOnClickListener(listener);
		this.btn_search = (Button) findViewById(R.id.xgph_btn_search);
		this.btn_search.setOnClickListener(sListener);
		this.btn_abandon = (Button) findViewById(R.id.xgzq_btn_abandon);
		this.btn_abandon.setOnClickListener(new BtnOnclickListener());
		slv_jy = (ScrollListView) findViewById(R.id.slv_jyphcx);
		// Relabels and shows the bottom button that opens the payment-priority dialog.
		if(modeID == KActivityMgr.TRADE_ZQCX){
			btn_abandon.setText(Res.getString(R.string.btn_xgcx_reqsz));
			btn_abandon.setVisibility(View.VISIBLE);
		}
		jySLVAdapter = new JYSLVAdapter(this, JYViewControl.get_jy_zqcx_titles(), 
				jyData, colors, showDataLen, new UserStockOnItemClickListener());
		slv_jy.setAdapter(jySLVAdapter);
		// Fills both date buttons with today, so sdate and edate are set before any date button is
		// pressed; the end button parses edate without a guard.
		initDate();
		
	}

	/**
	 * Sets begin and end to today; mMonth is kept 1-based here and in the date callback, which is
	 * why onCreateDialog subtracts 1.
	 */
	private void initDate() {
		final Calendar c = Calendar.getInstance();
		beginDate = endDate = c.getTime();
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH) + 1;
		mDay = c.get(Calendar.DAY_OF_MONTH);
		updateEndDisplay(mYear,mMonth,mDay);
		
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH) + 1;
		mDay = c.get(Calendar.DAY_OF_MONTH);
		updateStartDisplay(mYear,mMonth,mDay);
				
	}
	
	DatePickerDialog datePickerDlg;
	/**
	 * Moves an already built picker to the given date, with the month 0-based as Calendar gives
	 * it. Before the first showDialog the picker does not exist, and onCreateDialog starts it from
	 * mYear, mMonth and mDay instead.
	 */
	private void updateDatePickerDate(int year,int month , int d){
		if(datePickerDlg != null){
			System.out.println(String.format("updateDatePickerDate(int year:%s,int month:%s,int d:%s)", year,month,d));
			datePickerDlg.updateDate(year, month, d);
		}
	}
	
	/**
	 * Sends the payment priority for one row of the last reply: exchange, holder code, security
	 * code and the row's date all come from phcx at selectItemPos, and sJSSX is the priority
	 * checked by the dialog. The reply returns under the "jy_kkyxjset" flag.
	 */
	private void reqFQSLSZ(int selectItemPos, final String sJSSX) {
//		显示上方的动画对话框
		showNetReqDialog(getCurrentAct());
		// 上送的交易所代码
		String jysdm = phcx.resp_sJYSDM_s[selectItemPos];
		String gddm = phcx.resp_sGDDM_s[selectItemPos];
		// When the row has no holder code, the user's holder code for that exchange is used
		// instead.
		if(TextUtils.isEmpty(gddm)){
			gddm = SGBTradeUserMgr.getStockHolderCode(jysdm);
		}
		JYReq.reqPSZQJKYXJSZ("Z", 
				SGBTradeUserMgr.getTradeAccount(), 
				SGBTradeUserMgr.getTradePwd(), 
				SGBTradeUserMgr.getDeptCode(), 
				jysdm, // sJYSDM 上送的交易所代码
				gddm,//sGDDM 股东代码是可选字段 
				phcx.resp_sZQDM_s[selectItemPos],//sZQDM 申购的证券代码
						sJSSX, // sJSSX 被缴款的次数（既优先级）
				SysConfigs.getDeviceAddress(), phcx.resp_sZQRQ_s[selectItemPos],
				new JY_QTJY_ZQCXActivity.Listener(getCurrentAct()), "jy_kkyxjset", 0);
		
	}
	
	@Override
	protected void onResume() {
		// Each resume shows the date form and hides the list, and flag returns to "first" so the
		// title button does its default action.
		rlayout = (RelativeLayout)findViewById(R.id.xgph_list);
		layout_2 = (LinearLayout)findViewById(R.id.xgph_layout);
		layout_2.setVisibility(View.VISIBLE);
		rlayout.setVisibility(View.GONE);
		flag = "first";
		// With the date form configured off, the list shows at once and the query goes out with
		// empty start and end dates.
		if(!Res.getBoolean(R.bool.zqcxHasDateSeclect)){
			layout_2.setVisibility(View.GONE);
			rlayout.setVisibility(View.VISIBLE);
			endD = "";
			startD = "";
			req();
		}
		super.onResume();
		// Dates reset to today on every resume, after any immediate query above has already been
		// sent with empty dates.
		initDate();
		SysInfo.closePopupWindow();
	}
	
	//日期按钮事件监听
	class ButtonClickListener implements View.OnClickListener{
		/**
		 * Presets the picker: the start button reuses sdate when it is set, else today, while the
		 * end button always parses edate. Clearing isStartBtn for the end button matters because
		 * the date callback checks the start flag first.
		 */
		public void onClick(View view){
			Configs.updateLastTradeTime();
			int id = view.getId();
			Calendar c = Calendar.getInstance();
			switch(id){
			case R.id.xgph_btn_start_date:
				isStartBtn = true;
				if(sdate > 0){
					c.setTime(DateUtils.parse_YYYYMMDD(sdate + ""));
				}
				break;
			case R.id.xgph_btn_end_date:
				isEndBtn = true;
				isStartBtn = false;
				c.setTime(DateUtils.parse_YYYYMMDD(edate + ""));
				break;
			default:
				// Any other view opens no picker.
				return;
			}

			updateDatePickerDate(c.get(Calendar.YEAR),c.get(Calendar.MONTH),c.get(Calendar.DAY_OF_MONTH));
			showDialog(DATE_DIALOG_ID);
		}
	}
	
	@SuppressLint("NewApi")
	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case DATE_DIALOG_ID:
			// showDialog builds this dialog only the first time for this id and reuses it later,
			// so updateDatePickerDate is what moves it to the chosen date.
			datePickerDlg = new DatePickerDialog(this, mDateSetListener,
					mYear, mMonth - 1, mDay);
			// getDatePicker and setMaxDate exist from API level 11, hence the SDK check before
			// limiting choices to today and earlier.
			if(Res.getBoolean(R.bool.kconfigs_isLimitMaxDate)&&Integer.valueOf(Build.VERSION.SDK) >=11){
					//设置可选择的日期最大值为当前日期.
					DatePicker datePicker = datePickerDlg.getDatePicker();
					/**
					 * 只显示今天以及以前的日期,不显示以后的日期.
					 */
					datePicker.setMaxDate(System.currentTimeMillis());
			}
			return datePickerDlg;
		}
		return null;
	}
	
	/**
	 * Last picked date with a 1-based month; initDate overwrites these defaults before any picker
	 * opens.
	 */
	private int mYear = 2012;
	private int mMonth = 2;
	private int mDay = 15;
	static final int DATE_DIALOG_ID = 0;
	
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		// Converts the picker's 0-based month to 1-based, then updates the button whose flag is
		// set; with neither flag set the date is stored but no display changes.
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			Configs.updateLastTradeTime();
			mYear = year;
			mMonth = monthOfYear + 1;
			mDay = dayOfMonth;
			if(isStartBtn){
				updateStartDisplay(mYear,mMonth,mDay);
				isStartBtn = false;
			}else if(isEndBtn){
				updateEndDisplay(mYear,mMonth,mDay);
				isEndBtn = false;
			}
		}
	};
	
	/**
	 * Pads to two digits: 5 gives "05", 12 gives "12". Fixed width makes the yyyyMMdd strings, and
	 * their integers, order like the dates.
	 */
	public String initDate(int num) {
		return (num < 10) ? ("0" + num) : (num + "");
	}
	
	//开始日期
	private void updateStartDisplay(int y,int m ,int d) {
		// For month 3 and day 5 the string ends in "0305" and the button reads year-03-05; sdate
		// holds the same digits as a number for comparing with edate.
		startD = new StringBuilder().append(y).append(initDate(m))
				.append(initDate(d)).toString();
		sdate = Integer.valueOf(startD);
		appendStartDdate = new StringBuilder().append(y)
				.append("-").append(initDate(m)).append("-").append(initDate(d)).toString();
		btnStartDate.setText(appendStartDdate);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        // A parse failure leaves beginDate unchanged.
        try {
        	beginDate = sdf.parse(startD);
        } catch (Exception e) {
        }
	}

	//结束日期
	private void updateEndDisplay(int y,int m ,int d) {
		// Mirrors updateStartDisplay for the end date, setting appendEndDdate, endD, edate and
		// endDate.
		appendEndDdate = new StringBuilder().append(y)
				.append("-").append(initDate(m)).append("-").append(initDate(d)).toString();
		btnEndDate.setText(appendEndDdate);
		endD = new StringBuilder().append(y)
				.append(initDate(m)).append(initDate(d)).toString();
		edate = Integer.valueOf(endD);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        try {
        	endDate = sdf.parse(endD);
        } catch (Exception e) {
        }
		System.out.println("updateEndDisplay()" + endD);
	}

	// 根据两个日期获得相隔的天数 (其中日期 的格式是 2010-05-10或2010-5-10)
	 private int getDaysByTwoDates(String appendStartDdate, String appendEndDdate){
		 String[] d1 = splitString(appendStartDdate,"-");
		 String[] d2 =splitString(appendEndDdate,"-");

		 short da1[] = {Short.parseShort(d1[0]),Short.parseShort(d1[1]),Short.parseShort(d1[2])};
		  short da2[] = 
		 {Short.parseShort(d2[0]),Short.parseShort(d2[1]),Short.parseShort(d2[2])};
		 
		 int days = 0;
			if (da1[0] == da2[0] && da1[1] == da2[1]) {// 同年同月
				return (da2[2]- da1[2] + 1);
			} else if (da1[0] == da2[0]) {// 同年不同月
				if (isRunYear(da2[0])) {
					days = Days_of_month_2[da1[1] - 1];
				} else {
					days = Days_of_month_1[da1[1] - 1];
				}
				for (int i = 0; i < da2[1] - da1[1] - 1; i++) {
					if (isRunYear(da2[0])) {
						days += Days_of_month_2[da1[1] + i];
					} else {
						days += Days_of_month_1[da1[1] + i];
					}
				}
				return (days - da1[2]+ 1 + da2[2]); // 当前月剩余天数
			} else {// 不同年
				for (int i = 0; i < da2[0] - da1[0] - 1; i++) {
					days += isRunYear(da1[0] + i + 1) ? 366 : 365;
				}
				for (int i = 0; i < 12 - da1[1]; i++) {
					days += isRunYear(da1[0]) ? Days_of_month_2[da1[1] + i - 1]
							: Days_of_month_1[da1[1] + i - 1];
				}
				for (int i = 0; i < (da2[1] - 1); i++) {
					days += isRunYear(da2[0]) ? Days_of_month_2[i]
							: Days_of_month_1[i];
				}
				days += isRunYear(da1[0]) ? (Days_of_month_2[da1[1] - 1] - da1[2]
						+ da2[2] + 1)
						: (Days_of_month_1[da1[1] - 1] - da1[2] + da2[2] + 1);
				System.out.println(days);
				return days;
			}
	 }
	 
	 // 按照普通年计算每个月天数
	 private static short[] Days_of_month_1 = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};

	// 按照闰年计算每个月天数
	 private static short[] Days_of_month_2 = {31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
	 
	private static boolean isRunYear(int year)
		{
		if (year % 400 == 0)	return true;
		if (year % 4 == 0)
			{
				if (year % 100 != 0)		return true;
			}
		return false;
		}

	 
	 /**
		 * @功能 拆分字符串
		 * @param original
		 *            原始字符串
		 * @param regex
		 *            分隔标识
		 * @返回 String[]
		 */
	 public static String[] splitString(String original, String regex) {
			// Splits on the literal text, not on a regular expression. "2010-5-10" with "-" gives
			// three parts, and "a--b" gives "a", "" and "b". A trailing separator adds no empty
			// last part, and an empty input gives an empty array.
			int startIndex = 0;
			Vector v = new Vector();
			int index = original.indexOf(regex);
			while (index <= original.length() - 1 && index != -1) {
			String str = original.substring(startIndex, index);
			v.addElement(str);
			startIndex = index + regex.length();
			index = original.indexOf(regex, startIndex);
			}
			if (startIndex < original.length())
			v.addElement(original.substring(startIndex));

			String[] result = new String[v.size()];
			for (int i = 0; i < result.length; i++)
			result[i] = (String) v.elementAt(i);
			return result;
			}
	 
		/**
		 * One listener class serves both requests; each request passes its own flag ("jy_phcx" or
		 * "jy_kkyxjset"), and onSuccess branches on it.
		 */
		private class Listener extends UINetReceiveListener{
			
			public Listener(Activity activity) {
				super(activity);
			}
			protected void onSuccess(NetMsg netMsg, AProtocol netData) {
				String msgFlag = netMsg.getMsgFlag();
				int count = 0;
				if ("jy_phcx".equals(msgFlag)) {
					phcx = (JYXGPHCXProtocol) netData;
					count = phcx.resp_xgph_count;
					// Every reply resets the selection, so that the priority button reads no old
					// index into the new rows; with no rows it reports "no result".
					if (count <= 0) {
						SysInfo.showMessage(JY_QTJY_ZQCXActivity.this, Res.getString(R.string.err_noresult));
					}
					oldSelectItemPos = -1;
					selectItemPos = -1;
					// Arrays are rebuilt at the reply's row count and filled by JYViewControl
					// before being handed to the adapter.
					jyData = new String[count][dataLen];
					colors = new int[count][showDataLen];
					JYViewControl.jy_zqcx_data(phcx, jyData, colors);
					setDatas(jyData, colors);
					hideNetReqDialog();
				} else if ("jy_kkyxjset".equals(msgFlag)) {
					JYPSZQJKYXJSZProtocol sz = (JYPSZQJKYXJSZProtocol) netData;
					// Shows the server's message, then queries again with the current dates so the
					// list shows the new priority.
					SysInfo.showMessage(activity, sz.resp_wXX);
					req();
				}
			}
			
			/**
			 * Each error callback closes the waiting dialog before the base listener handles the
			 * error.
			 */
			protected void onServerError(NetMsg netMsg) {
				hideNetReqDialog();
				super.onServerError(netMsg);
			}

			protected void onParseError(NetMsg netMsg) {
				hideNetReqDialog();
				super.onParseError(netMsg);
			}
			
			protected void onConnError(NetMsg netMsg) {
				hideNetReqDialog();
				super.onConnError(netMsg);
			}
			
			protected void onNetError(NetMsg netMsg) {
				hideNetReqDialog();
				super.onNetError(netMsg);
			}

			
			protected void onSentTimeout(NetMsg netMsg) {
				hideNetReqDialog();
				super.onSentTimeout(netMsg);
			}
		}
		
		/**
		 * Sends the query with the current startD and endD; the reply reaches onSuccess under
		 * "jy_phcx".
		 */
		private void req() {
			showNetReqDialog(this);
			JYReq.reqPHCX("Z", 
					SGBTradeUserMgr.getTradeAccount(), 
					SGBTradeUserMgr.getTradePwd(),
					"","0","",
					startD, endD, null, 
					SGBTradeUserMgr.getDeptCode(), 
					SGBTradeUserMgr.getCusomerNo(),
					"1",
					new Listener(this), "jy_phcx", 2);
		}
		
		 class SearchListener implements View.OnClickListener{
			   
			/**
			 * Checks the chosen range before querying. The day count is the millisecond difference
			 * divided by one day, so a parse failure leaves it at 0.
			 */
			public void onClick(View v) {
				Configs.updateLastTradeTime();
				SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
				long day = 0;
				try {
					beginDate = sdf.parse(startD + "");
					endDate = sdf.parse(endD + "");
					day = (endDate.getTime() - beginDate.getTime()) / (24 * 60 * 60 * 1000);
				} catch (Exception e) {
				}

		    	// Compares the yyyyMMdd integers, which order like the dates they stand for.
		    	if (sdate > edate) {
			        	AlertDialog.Builder d = new AlertDialog.Builder(
			        			JY_QTJY_ZQCXActivity.this)
								.setTitle("温馨提示")
								.setMessage("开始日期不能大于结束日期！").setPositiveButton("确定",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int which) {
												dialog.dismiss();
											}
										});
						d.create().show();
						return;
					}
		        	String jy_maximum_interval_of_time = RzrqQueryFieldsConfigs.get_jy_mtie();
		        	// "60天" still allows exactly 60 days, and "30天" exactly 30. Any other
		        	// configured value skips the check.
		        	if(jy_maximum_interval_of_time.equals("60天")){
		            	if(day>60){
							showDialog("温馨提示",  "起始时间与结束时间最大间隔为" + jy_maximum_interval_of_time, "确定", null, null, null);
				                return;
		            	}
		        	}else if(jy_maximum_interval_of_time.equals("30天")){
		            	if(day>30){
							showDialog("温馨提示",  "起始时间与结束时间最大间隔为" + jy_maximum_interval_of_time, "确定", null, null, null);
				                return;
		            	}
		        	}
		        	// Marks the results state, so the title right button leads back to the form
		        	// instead of its default action.
		        	flag = "click";
		        	onInitTitle();
		        	rlayout = (RelativeLayout)findViewById(R.id.xgph_list);
		        	layout_2 = (LinearLayout)findViewById(R.id.xgph_layout);
		        	req();
		        	layout_2.setVisibility(View.GONE);
		        	rlayout.setVisibility(View.VISIBLE);

				}

		}
	 
	@Override
	protected void onTitleRightButtonClick(View button) {
		// Before any search, or once back on the form, the base action runs. While results show,
		// the button returns to the date form and relabels itself as exit.
		if(flag.equals("first") || flag.equals("reSearch")){
			super.onTitleRightButtonClick(button);
		}else {
			Configs.updateLastTradeTime();
			layout_2.setVisibility(View.VISIBLE);
			rlayout.setVisibility(View.GONE);
			flag = "reSearch";
			btn_title_right.setText(R.string.btn_trade_exit);
			
			SysInfo.closePopupWindow();
		}
	}

	@Override
	protected void checkLoginStatus() {
		// When credit accounts exist or are supported, either a normal or a credit login lets the
		// user stay. Otherwise only a normal login counts, and the login screen opens when it is
		// missing.
		if(SysConfigs.hasCreditAccount()||Res.getBoolean(R.bool.supportCreditAccount)){
			if (!TradeUserMgr.isLogined() && !TradeUserMgr.rzrq_isLogined()) {
				goTo(KActivityMgr.TRADE_LOGIN, null, -1, true);
			}			
		}else{
			if (!TradeUserMgr.isLogined()) {
				goTo(KActivityMgr.TRADE_LOGIN, null, -1, true);
			}

		}
	}
	
	private class BtnOnclickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			Configs.updateLastTradeTime();
			switch (v.getId()) {
			case R.id.xgzq_btn_abandon:
				// A row must be selected and the last reply must hold rows. An empty list reports
				// no result; otherwise the user is asked to pick a row.
				if (selectItemPos >= 0 && jyData.length > 0) {
					String title = "缴款优先级设置";
					String attribute = "缴款优先级: ";
					String remind = "提示: 请输入大于等于1的整数, 数字越小, 优先级越高.";
					
					String[] lefts = {"证券代码", "证券名称" };
					// Security code and name of the selected row fill the dialog's read-only
					// lines.
					String[] rights = new String[]{phcx.resp_sZQDM_s[selectItemPos], 
							phcx.resp_sZQMC_s[selectItemPos]};
					showEditDialog(title, lefts, rights, attribute, remind);
				} else if (jyData.length == 0) {
					SysInfo.showMessage(getCurrentAct(), Res.getString(R.string.err_noresult));
				} else {
					
					SysInfo.showMessage(getCurrentAct(), "请选择一条数据......");
				}
				break;
			default:
				break;
			}
		}
		
		/**
		 * Reassigned each time the dialog opens, so the confirm handler reads the box of the
		 * dialog just shown.
		 */
		private EditText edt_dialog;
		
		private void showEditDialog(String title, String[] lefts, String[] rights, String attribute, String remind) {

			final View inputDialog = View.inflate(getCurrentAct(), R.layout.dialog_input_view, null);
			StringBuilder sb = new StringBuilder();
			if (lefts != null && rights != null) {

				// Builds one "label:\t value" line per pair with no newline after the last; rights
				// needs at least as many entries as lefts.
				for (int i = 0; i < lefts.length; i++) {
					if (i == lefts.length - 1) {
						
						sb.append(String.format("%s:\t %s", lefts[i], rights[i]));
					} else {
						
						sb.append(String.format("%s:\t %s\n", lefts[i], rights[i]));
					}
				}
			}
			//设置显示的各个字段
			((TextView) (inputDialog.findViewById(R.id.tv_dialog_msg))).setText(sb.toString());
			//输入项名称及提示
			((TextView) (inputDialog.findViewById(R.id.tv_dialog_field))).setText(attribute);
			((TextView) (inputDialog.findViewById(R.id.tv_remind_msg))).setText(remind);
			//输入框只限于输入数字
			edt_dialog = ((EditText) (inputDialog.findViewById(R.id.edt_diolg_type)));
			edt_dialog.addTextChangedListener(new NumberListener());
			
			DialogInterface.OnClickListener ok = new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					// sJSSX 被缴款的次数（既优先级）
					String sWTSL = edt_dialog.getText().toString().trim();
					// NumberListener removes non-digits and a lone 0 only, so a leading 0 left in
					// front of other digits is caught here as well as empty input.
					if (StringUtils.isEmpty(sWTSL)) {
						Toast.makeText(getApplicationContext(), "输入值不能为空",
								Toast.LENGTH_SHORT).show();
					} else if (!sWTSL.matches("[1-9][0-9]*")) {
						Toast.makeText(getApplicationContext(), "请输入大于等于1的整数",
								Toast.LENGTH_SHORT).show();
					} else {
						// Only a checked priority reaches the request, sent for the row selected
						// when confirm is pressed.
						reqFQSLSZ(selectItemPos, sWTSL);
					}
				}
			};
			
			DialogMgr.showCustomDialog(getCurrentAct(), title, inputDialog, "取消", "确定", null, ok);
		}
		
	}

	
	/**
	 * Attached to the priority input box, where it keeps the text to digits as the user types.
	 */
	private class NumberListener implements TextWatcher {

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			Configs.updateLastTradeTime();
			// A lone "0" is cleared; a 0 typed in front of other digits is refused on confirm.
			// "10" is still accepted.
			if (s.length() == 1 && s.toString().equalsIgnoreCase("0")) {
				s.clear();
			}
			if (s.length() > 0) {
				// Every character is checked, so a typed or pasted non-digit is removed wherever
				// it stands.
				StringBuilder sb = new StringBuilder();
				for (int pos = 0; pos < s.length(); pos++) {
					char c = s.charAt(pos);
					boolean isDigit = ValidateUtil.isNumber(c);
					if (isDigit) { // 判断输入字符是否为数字
						sb.append(c);
					}
				}
				// replace fires afterTextChanged again, and the cleaned text then has equal
				// lengths, so this check ends the repeat.
				if (sb.length() != s.length()) {
					s.replace(0, s.length(), sb); // 如果不是数字，则进行删除
				}
			}
		}
		
	}
	
	private class UserStockOnItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,	long id) {
			Configs.updateLastTradeTime();
			// The adapter's item id is used as the row index into phcx and jyData.
			selectItemPos = (int) id;
			jySLVAdapter.setSelectedItem(selectItemPos);
			// A new row is highlighted and the previous row view turned white. Tapping the same
			// row again whitens it and sets both positions to -1, so the priority button treats
			// this as no selection.
			if (selectItemPos != oldSelectItemPos) {

				oldSelectItemPos = selectItemPos;
				if (lastSelectView != null) {
					
					lastSelectView.setBackgroundColor(Color.WHITE);
				}
				view.setBackgroundColor(Res.getColor(R.color.item_clicked_color));
				lastSelectView = view;
			} else {
				view.setBackgroundColor(Color.WHITE);
				oldSelectItemPos = selectItemPos = -1;
			}
		}
		
	}
}
