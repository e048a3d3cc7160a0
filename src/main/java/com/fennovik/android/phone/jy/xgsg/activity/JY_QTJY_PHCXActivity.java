/*
 * Runs the new-share allotment-number query screen: a form with start and end date buttons and a
 * search button, and a result list that replaces the form after a search. Date choices go through
 * one shared DatePickerDialog, and the isStartBtn and isEndBtn flags decide which date the picked
 * value updates. Each date is kept three ways: the yyyyMMdd string sent in the request, the int
 * used for ordering, and a Date used to measure the gap. Searching checks order and gap, sends
 * JYReq.reqPHCX, and the Listener fills jyData and colors from the reply; the flag field decides
 * whether the title's right button returns to the form.
 */
package com.fennovik.android.phone.jy.xgsg.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.RzrqQueryFieldsConfigs;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.jy.activity.JYQueryActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.sgb.SGBTradeUserMgr;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.android.phone.viewcontrol.JYViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYXGPHCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.DateUtils;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

/**
 * 配号查询界面
 */
public class JY_QTJY_PHCXActivity extends JYQueryActivity {
	/**
	 * Passed to showDialog and matched in onCreateDialog; Android creates the dialog on the first
	 * showDialog and reuses it afterwards.
	 */
	static final int DATE_DIALOG_ID = 0;
	
	private JYXGPHCXProtocol phcx;
	/**新股配号界面选择起始时间的按钮（重用组件）*/
	private Button btnStartDate;
	/**新股申购界面选择结束时间的按钮（重用组件）*/
	private Button btnEndDate;
	
	private Button btn_search;
	private RelativeLayout rlayout;
	private LinearLayout layout_2;
	
	/**
	 * Stays null until onCreateDialog first runs, so updateDatePickerDate has no effect before the
	 * first dialog is shown.
	 */
	DatePickerDialog datePickerDlg;
	
	/**起始日期（e.g. 20111201）*/
	private int sdate;  
	/**结束日期（e.g. 20111201）*/
	private int edate;
	/**界面上显示的起始时间（yyyy-MM-dd）*/
	private String appendStartDdate;
	/**界面上显示的结束时间（yyyy-MM-dd）*/
	private String appendEndDdate;
	/**起始时间(String)*/
	private String startD;
	/**结束时间(String)*/
	private String endD;
	private Date beginDate, endDate;
	/**
	 * Set by ButtonClickListener and cleared in onDateSet, telling the shared picker callback
	 * which date to update.
	 */
	private boolean isStartBtn = false;
	private boolean isEndBtn = false;
	/**平年、闰年每个月份的天数*/
	private static short[] Days_of_month_1 = {31,28,31,30,31, 30,31,31,30,31,30,31};
	private static short[] Days_of_month_2 = {31,29,31,30,31, 30,31,31,30,31,30,31};
	/**
	 * "first" after onResume, "click" while results are shown, "reSearch" after returning to the
	 * form; onTitleRightButtonClick branches on it.
	 */
	String flag = "first";
	
	public JY_QTJY_PHCXActivity(){
		modeID = KActivityMgr.TRADE_XGPH;
		// Arrays start with zero rows; onSuccess reallocates them with one row per returned
		// record.
		dataLen=15;//总共多少列
		showDataLen=13;//显示出来多少列
		jyData=new String[0][dataLen];//划分出接收协议的参数个数		
		colors=new int[0][showDataLen];
	}
	
	//初始化新股配号查询的标题信息
	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tb_title.setText("配号查询");
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.jyxgph;
	}
	
	//初始化新股配号查询界面信息
	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		ButtonClickListener listener = new ButtonClickListener();
		SearchListener sListener = new SearchListener();
		/**新股配号界面选择起始时间的按钮*/
		btnStartDate = (Button)this.findViewById(R.id.xgph_btn_start_date);
		btnStartDate.setOnClickListener(listener);
		/**新股申购界面选择结束时间的按钮*/
		btnEndDate = (Button)this.findViewById(R.id.xgph_btn_end_date);
		btnEndDate.setOnClickListener(listener);
		/**查询按钮*/
		btn_search = (Button)this.findViewById(R.id.xgph_btn_search);
		btn_search.setOnClickListener(sListener);

		slv_jy = (ScrollListView) findViewById(R.id.slv_jyphcx);						
		jySLVAdapter = new JYSLVAdapter(this, JYViewControl.get_jy_phcx_titles(),jyData, colors, showDataLen,new UserStockOnItemClickListener());
		slv_jy.setAdapter(jySLVAdapter);
		
		initDate();
	}
	
	/**
	 * 初始化日期
	 * */
	private void initDate() {
		Calendar c = Calendar.getInstance();
		// Both Dates start as now; updateEndDisplay and updateStartDisplay then replace them with
		// midnight of today parsed from yyyyMMdd.
		beginDate = endDate = c.getTime();
		/***设置用于显示当前选择的日期的按钮的显示内容，这样当pickerdlg提前选择一个当前的日期时,pickerdlg就可以显示为当前选择的日期*/
		mYear = c.get(Calendar.YEAR);//c.getTime().getYear()+1900
		// mMonth is kept 1-based throughout; onCreateDialog subtracts 1 again for the picker.
		mMonth = c.get(Calendar.MONTH)+1;//因为jdk getMonth：0-11,所以要+1
		mDay = c.get(Calendar.DAY_OF_MONTH);
		updateEndDisplay(mYear,mMonth,mDay);
		/**开始日期与截止日期同为当天*/
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH)+1;
		mDay = c.get(Calendar.DAY_OF_MONTH);
		updateStartDisplay(mYear,mMonth,mDay);
	}
	/**
	 * 更新日期pickerdialog的除显示外的日期
	 * @param year
	 * @param month
	 * @param d
	 * */
	private void updateDatePickerDate(int year, int month, int d){
		// The picker takes a 0-based month, which is what ButtonClickListener passes straight from
		// Calendar.MONTH.
		if(null!=datePickerDlg){
			System.out.println(String.format("updateDatePickerDate(int year:%s,int month:%s,int d:%s)", year,month,d));
			datePickerDlg.updateDate(year, month, d);
		}
	}
	
	@Override
	protected void onResume() {
		rlayout = (RelativeLayout) this.findViewById(R.id.xgph_list);//界面上显示信息的list
		layout_2 = (LinearLayout) this.findViewById(R.id.xgph_layout);//添加的查询界面
		// Each resume shows the form, hides the old results and resets both dates to today.
		layout_2.setVisibility(View.VISIBLE);

		rlayout.setVisibility(View.GONE);
		flag = "first";
		
		super.onResume();
		initDate();
		SysInfo.closePopupWindow();				
	}
	
	private int mYear = 2012,mMonth = 2,mDay = 15;
	
	/**
	 * 创建日期选择对话框
	 * @param id
	 * @return
	 */
	protected Dialog onCreateDialog(int id){
		Dialog dialog = null;
		switch (id) {
		case DATE_DIALOG_ID:
			// Built with the current mYear, mMonth and mDay, so the first opening shows the last
			// chosen date even though updateDatePickerDate was skipped.
			datePickerDlg = new DatePickerDialog(this, mDateSetListener, mYear, mMonth-1, mDay);
			dialog = datePickerDlg;
			break;
		default:
			break;
		}
		return dialog;
	}
	/**
	 * 如果日期没有小于10则在前面加0，如，1月份就成为01月份了
	 * @param num
	 * @return
	 */
	public String initDate(int num){
		// Pads to two digits so date strings keep the yyyyMMdd width: 3 gives "03", 12 gives "12".
		if(num < 10){
			return "0"+num;
		}else{
			return num+"";
		}
	}
	
	/**
	 * 改变日期后，更新起始时间按钮的显示(String)
	 * @param year
	 * @param month
	 * @param day
	 */
	private void updateStartDisplay(int year,int month,int day){
		// For 2012, 2, 5 this gives startD "20120205" and sdate 20120205; zero padding keeps int
		// comparison in date order.
		startD = String.valueOf(year) +String.valueOf(initDate(month)) + String.valueOf(initDate(day));
		sdate = Integer.valueOf(startD);
		
		appendStartDdate = String.valueOf(year) +String.valueOf("-")+String.valueOf(initDate(month)) + String.valueOf("-") + String.valueOf(initDate(day));
		btnStartDate.setText(appendStartDdate);
		
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		try {
			// On a parse failure beginDate keeps its previous value.
			beginDate = sdf.parse(startD);
		} catch (Exception e) {
		}
	}
	/**
	 * 改变日期后，更新结束时间按钮的显示(String)
	 * @param year
	 * @param month
	 * @param day
	 */
	private void updateEndDisplay(int year,int month,int day){
		appendEndDdate = String.valueOf(year) + String.valueOf("-") +String.valueOf(initDate(month))+String.valueOf("-")+ String.valueOf(initDate(day));
		btnEndDate.setText(appendEndDdate);
		// Same layout as the start date: 2012, 12, 1 gives "20121201" and edate 20121201.
		endD = String.valueOf(year) +String.valueOf(initDate(month)) + String.valueOf(initDate(day));
		edate = Integer.valueOf(endD);		
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		try {
			endDate = sdf.parse(endD);
		} catch (Exception e) {
		}	
		System.out.println("updateEndDisplay()"+endD);
	}
	/**
	 * 对话框，当变换日期后更改查询条件中的文字
	 */
	private DatePickerDialog.OnDateSetListener mDateSetListener = 
		new DatePickerDialog.OnDateSetListener() {
			public void onDateSet(DatePicker view, int year, 
					                  int monthOfYear, int dayOfMonth) {
				Configs.updateLastTradeTime();
				mYear = year;
				// The picker reports 0-based months, so March arrives as 2 and is stored as 3.
				mMonth = monthOfYear+1;
				mDay = dayOfMonth;
				// The start flag is tested first; if neither flag is set the picked date is
				// dropped.
				if(isStartBtn){
					updateStartDisplay(mYear,mMonth,mDay);
					isStartBtn = false;
				}
				else if(isEndBtn){
					updateEndDisplay(mYear, mMonth, mDay);
					isEndBtn = false;
				}
			}
		};
		
		/**
		 * 计算两个日期之间的天数
		 * @param d1 起始日期（yyyy-MM-dd）
		 * @param d2 结束日期（yyyy-MM-dd）
		 * @return
		 */
		private int getDaysByTwoDates(String d1,String d2){
			// Counts days inclusively; both strings must be yyyy-MM-dd or the parse and indexing
			// fail.
			String[] dates1 = splitString(d1, "-");	
			String[] dates2 = splitString(d2, "-");
			short[] da1 = new short[3];
			short[] da2 = new short[3];
			for(int i = 0 ; i<da1.length ; i++){
				da1[i] = Short.parseShort(dates1[i]);
				da2[i] = Short.parseShort(dates2[i]);
			}
			// Same month: 2012-02-03 to 2012-02-10 gives 10 - 3 + 1 = 8.
			if(da1[0] == da2[0] && da1[1] == da2[1])//如果在同一年同一月
				return da2[2] - da1[2] + 1;
			if(da1[0] == da2[0]){//如果在同一年不同月
				// Same year: days left in the start month, full months between, and the end day.
				// 2012-01-30 to 2012-03-02 gives (31 - 30 + 1) + 29 + 2 = 33.
				int sum=0,frontDes = 0,behindMon = 0;
				/**考虑年份是平年还是闰年*/
				boolean isRunY = isRunYear(da2[0]);
				/**开始日期所在月份的天数*/
				if(isRunY){
					frontDes = Days_of_month_2[da1[1]-1];
				}else{
					frontDes = Days_of_month_1[da1[1]-1];
				}
				/**开始月份与结束月份之间各月的天数*/
				for(int i = 0 ; i<da2[1] - da1[1] - 1; i++){
					if(isRunY){
						sum += Days_of_month_2[da1[1] + i];
					}else{
						sum += Days_of_month_1[da1[1] + i];
					}
				}
				behindMon += da2[2];
				return frontDes - da1[2] + 1 + behindMon + sum;
			}else{//如果在不同年
				int sum=0,frontDes=0,behindMon = 0;
				// Each whole year strictly between the two years adds 365 or 366.
				for(int i = 0 ; i< da2[0] - da1[0] - 1 ; i++){
					sum += isRunYear(da1[0]+i+1) ? 366 : 365;
				}
				for(int i = 0 ; i<12 - da1[1] ; i++){
					if(isRunYear(da1[0])){
						sum += Days_of_month_2[da1[1]+i-1];
					}else{
						sum += Days_of_month_1[da1[1]+i-1];
					}
				}
				for(int i = 0 ; i< da2[1]-1 ; i++)
				{
					sum += isRunYear(da2[0])? Days_of_month_2[i] : Days_of_month_1[i];
				}
				if(isRunYear(da1[0])){
					frontDes = Days_of_month_2[da1[1]-1];
				}else{
					frontDes = Days_of_month_1[da1[1]-1];
				}
				behindMon += da2[2];
				System.out.println(frontDes - da1[2] + behindMon + 1 + sum);
				return frontDes - da1[2] + behindMon + 1 + sum;
			}
		}
		/**
		 * 判断是否为闰年
		 * @param year
		 * @return
		 */
		private static boolean isRunYear(int year){
			 // Gregorian rule: 2012 and 2000 are leap years, 1900 is not.
			 if(year%400 == 0||(year%4 == 0 && year%100 != 0))
				  return true;
			 return false;
			}
		
		/**
		 * Splits on every occurrence of the separator: "2012-02-05" gives three parts, "a--b"
		 * keeps an empty middle part, and a trailing separator adds no empty last part.
		 */
		public static String[] splitString( String original, String seperator){ 
			   Vector nodes = new Vector();      
			   int index = 0;    
			   String [] str;
			   int startIndex = original.indexOf(seperator);
			   while (startIndex <= original.length() - 1 && startIndex != -1){
				   String temp = original.substring(index, startIndex);
				   nodes.addElement( temp );
				   index = startIndex + seperator.length();
				   startIndex = original.indexOf(seperator,index);
		   }
		   if(index < original.length()){
			   nodes.addElement(original.substring(index));
		   }
		   str = new String[nodes.size()];
		   for(int i = 0 ; i<str.length;i++)
			   str[i] = (String)nodes.elementAt(i);
		   return str;
		}
		
			/**
			 * 组装请求所需数据，发送配号查询请求
			 */
		private void req() {
			// The progress dialog opened here is closed by each Listener callback, on success and
			// on every error.
			showNetReqDialog(this);
			
			TradeUserMgr.getUserType();
			// Dates go out as the yyyyMMdd strings startD and endD, with account, password,
			// department and customer number from SGBTradeUserMgr.
			JYReq.reqPHCX("Z", SGBTradeUserMgr.getTradeAccount(), SGBTradeUserMgr.getTradePwd(), "", "0", "", startD, endD, null, SGBTradeUserMgr.getDeptCode(), SGBTradeUserMgr.getCusomerNo(), "0", 
					new Listener(this), "jy_phcx");
		}
		
		
		@Override
		protected void onTitleRightButtonClick(View v) {
			// While the form is shown the default title action runs; while results are shown the
			// button switches back to the form and becomes an exit button.
			if (flag.equals("first") || flag.equals("reSearch")) {
				super.onTitleRightButtonClick(v);
			} else {
				Configs.updateLastTradeTime();
				layout_2.setVisibility(View.VISIBLE);
				rlayout.setVisibility(View.GONE);
				flag = "reSearch";
				btn_title_right.setText(R.string.btn_trade_exit);				
				// 关闭筛选
				SysInfo.closePopupWindow();
			}
		}
		
		/**检测是否登陆交易
		 * */
		@Override
		protected void checkLoginStatus() {
			// With credit accounts configured or supported, either a normal or a margin login
			// counts; otherwise only a normal login does.
			if (SysConfigs.hasCreditAccount() || Res.getBoolean(R.bool.supportCreditAccount)) {
				if (!TradeUserMgr.isLogined() && !TradeUserMgr.rzrq_isLogined()) {
					goTo(KActivityMgr.TRADE_LOGIN, null, -1, true);
				}
			} else {
				if (!TradeUserMgr.isLogined()) {
					goTo(KActivityMgr.TRADE_LOGIN, null, -1, true);
				}
			}
		}
		class ButtonClickListener implements View.OnClickListener{
			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				Configs.updateLastTradeTime();
				int viewId = v.getId();
				Calendar c = Calendar.getInstance();
				switch (viewId) {
				/**判断按的是开始日期还是结束日期*/
				case R.id.xgph_btn_start_date:
					isStartBtn = true;
					// A start date of zero or less leaves the calendar at today.
					if(sdate > 0){		
						c.setTime(DateUtils.parse_YYYYMMDD(sdate+""));
					}
					break;
				case R.id.xgph_btn_end_date:
					isEndBtn = true;
					// Clears the start flag so onDateSet, which tests it first, updates the end
					// date.
					isStartBtn = false;
					c.setTime(DateUtils.parse_YYYYMMDD(edate+""));
					break;
				default:
					// Every return path calls onClickEventExit to pair with the Enter call above.
					NBSEventTraceEngine.onClickEventExit();
					return;
				}
				updateDatePickerDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
				showDialog(DATE_DIALOG_ID);
				NBSEventTraceEngine.onClickEventExit();
			}
		
		}
	/**
	 * 配号查询请求的回调，收到数据后刷新列表
	 */
	private class Listener extends UINetReceiveListener{
		public Listener(Activity activity) {
			super(activity);
		}
		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			phcx =(JYXGPHCXProtocol)ptl;
			/***查询的数据总量*/
			int count=phcx.resp_xgph_count;
			// An empty result still continues, so zero-row arrays replace and clear the list.
			if(count<=0){
				SysInfo.showMessage(JY_QTJY_PHCXActivity.this, Res.getString(R.string.err_noresult));
			}
			/***构造二维数组,根据总的记录条数来创建*/
			jyData=new String[count][dataLen];
			// Sized by the reply count, with dataLen columns of data and showDataLen columns of
			// colors.
			colors=new int[count][showDataLen];
			/**为数据源根据协议赋值*/
			JYViewControl.jy_phcx_data(phcx, jyData, colors);
			setDatas(jyData,colors);
			hideNetReqDialog();
		}
		@Override
		protected void onServerError(NetMsg msg) {
			// Each error callback closes the progress dialog before the default handling.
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
	private class UserStockOnItemClickListener implements AdapterView.OnItemClickListener{
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			NBSEventTraceEngine.onItemClickEnter(view, position, this);
			// Tapping a row only refreshes the last trade time; it opens nothing.
			Configs.updateLastTradeTime();	
			NBSEventTraceEngine.onItemClickExit(view, position);
		}
	}
	/**
	 * 搜索的点击事件监听类，用来判断搜索的可行性
	 * 不可行，提示
	 * 可以调用相应的方法传入数据，查询返回的数据并显示在listview上
	 */
	class SearchListener implements View.OnClickListener{

		@Override
		public void onClick(View view) {
			NBSEventTraceEngine.onClickEventEnter(view, this);
			Configs.updateLastTradeTime();
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
			long days = 0;
			try {
				beginDate = sdf.parse(startD+"");
				endDate = sdf.parse(endD+"");
				// Whole days by millisecond difference: 2012-01-01 to 2012-03-01 gives 60. If
				// parsing fails, days stays 0 and the gap check passes.
				days = endDate.getTime()- beginDate.getTime();
				days = days/(1000 * 60 * 60 * 24);
			} catch (Exception e) {
			}
			
			// Compares the yyyyMMdd ints, which order the same way as the dates.
			if(sdate >edate){
				AlertDialog.Builder builder = new AlertDialog.Builder(JY_QTJY_PHCXActivity.this).setTitle("温馨提示")
						.setMessage("开始日期不能大于结束日期！")
						.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener(){

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();								
							}
							
						});
				AlertDialog alertDlg = builder.create();
				alertDlg.show();
				NBSEventTraceEngine.onClickEventExit();
				return;
			}else{
				String jy_maximum_interval_of_time = RzrqQueryFieldsConfigs.get_jy_mtie();
				// With "60天" a gap of exactly 60 days is still accepted. With "30天" the largest
				// accepted gap is 30. Any other configured value skips the gap check.
				if(jy_maximum_interval_of_time.equals("60天")){
					if(days > 60){
						String content = "起始时间与结束时间最大间隔为" + jy_maximum_interval_of_time;
						showDialog("温馨提示", content,"确定",null,null,null);
						NBSEventTraceEngine.onClickEventExit();
						return;
					}
				}else if(jy_maximum_interval_of_time.equals("30天")){
					if(days > 30){
						String content = "起始时间与结束时间最大间隔为" + jy_maximum_interval_of_time;
						showDialog("温馨提示", content,"确定",null,null,null);
						NBSEventTraceEngine.onClickEventExit();
						return;
					}
				}			
				// Marks results as shown so the title button later returns to the form.
				flag = "click";
				onInitTitle();
				rlayout = (RelativeLayout) JY_QTJY_PHCXActivity.this.findViewById(R.id.xgph_list);
				layout_2 = (LinearLayout) JY_QTJY_PHCXActivity.this.findViewById(R.id.xgph_layout);
				// The request is sent before the form is swapped for the list; the reply arrives
				// later through Listener.
				req();
				layout_2.setVisibility(View.GONE);
				rlayout.setVisibility(View.VISIBLE);	
				NBSEventTraceEngine.onClickEventExit();
			}		
		}
	}
}
