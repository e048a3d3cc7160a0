/*
 * Drives a buy screen for a quoted repurchase product: picking a product in the spinner fills the
 * read-only fields from the parallel BjhgMgr arrays, finds the matching shareholder code and
 * requests the buyable quantity. The confirm button checks the quantity, shows a summary dialog
 * and, on confirmation, sends the order. When the product allows a chosen term, the order also
 * carries an end date. ViewParams.bundle is the shared state: it holds the selected product index
 * under "JY_BJHG_Info_ID" and the end date under "JY_BJHG_ZZRQ_DATE", which updateEndDisplay
 * writes and reqBjhgWTQR reads.
 */
package com.fennovik.android.phone.jy.bjhg.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.TradeAccounts;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.jy.activity.JYBaseActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.common.adnroid.userdata.BjhgMgr;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYBJHGXXCXProtocol;
import com.fennovik.common.protocol.jy.JYKMGSCXProtocol;
import com.fennovik.common.protocol.jy.JYWTQRProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.StringUtils;

import custom.android.utils.SysInfo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 报价回购买入
 */
public class JY_BJHG_MRActivity extends JYBaseActivity {
	private Spinner jy_bjhg_cpdh;
	private EditText edt_bjhg_cpmc;
	private EditText edt_bjhg_zdkm;
	private EditText edt_bjhg_wtsl;
	private EditText edt_bjhg_zxmrsl;
	private EditText edt_bjhg_jydw;
	private EditText edt_bjhg_hyqx;
	private Button edt_bjhg_zzrq;
	private Button btn_bjhg_bjhgxx;
	private Button btn_bjhg_ensure;
	private EditText edt_bjhg_dqhyll;
	private EditText edt_bjhg_tqghll;
	private CheckBox select_bjhg_hgqx;
	/**
	 * Spinner position read from the bundle key "JY_BJHG_Info_ID" in initHgqx; onResume writes 0
	 * back right after reading it.
	 */
	private int BjhgSelcetID;
	/**
	 * Eight-digit year-month-day value parsed from eDate in updateEndDisplay.
	 */
	private int int_edate; // int型计算时间
	int select =0;
	/**
	 * True when the chosen end date is sent with the order; set from the product's flag in
	 * initView and toggled by the checkbox.
	 */
	boolean zdZQBZ = false;
	/**
	 * Placeholder values; initDate overwrites all three before any picker opens. mMonth is kept
	 * 1-based, unlike Calendar.
	 */
	private int mYear = 2012;
	private int mMonth = 2;
	private int mDay = 14;
	private String eDate;
	private Date EndDate; // 到期日期
	static final int DATE_DIALOG_ID = 0; //日期选择
	DatePickerDialog datePickerDlg;
	/**
	 * Set only by the date button so onDateSet updates the display once per button click.
	 */
	private boolean isDate = false;
	
	private JYBJHGXXCXProtocol jyhgxxcx;
	private String BjhgCode ; //回购产品代码
	private String jysdm; //交易市场代码
	private String GDDM; //股东代码
	
	public JY_BJHG_MRActivity() {
		super();
		// goBack and onTitleLeftButtonClick compare modeID against TRADE_CCCX to choose the back
		// route.
		modeID=KActivityMgr.JY_BJHG_MR;
		setBottomNavBarVisible(false);
	}
	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tb_title.setText("报价回购买入");
		tb_title.setEnabled(false);
		setTitleView(titleView);
	}
	@Override
	protected void onResume() {
		super.onResume();
		// initHgqx rebuilds the spinner and selects the stored index before it is reset to 0, so
		// the next resume starts at the first product unless another screen writes a new index.
		initHgqx();
		onInitTitle();
		ViewParams.bundle.putInt("JY_BJHG_Info_ID", 0);
	}
	//按键监听
	class ButtonClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			Configs.updateLastTradeTime();
			int id = v.getId();
			Calendar c = Calendar.getInstance();
			if (id == R.id.jy_bjhg_zzrq_date) {
				isDate = true;
				// Opens the picker at the current end date; Calendar months are 0-based, hence the
				// +1 to keep mMonth 1-based.
				c.setTime(EndDate);
				mYear = c.get(Calendar.YEAR);
				mMonth = c.get(Calendar.MONTH) + 1;
				mDay = c.get(Calendar.DAY_OF_MONTH);
				// Besides the button text, this also refreshes eDate, EndDate and the bundle date.
				updateEndDisplay(mYear, mMonth, mDay);
				showDialog(DATE_DIALOG_ID);
			}else if(id == R.id.btn_bjhg_bjhgxx){ //点击报价回购详细，进入报价回购信息及历史合同查询
				goTo(KActivityMgr.JY_BJHG_HGXXCX,null,-1,false);
			}else if(id == R.id.btn_bjhg_ensure){ //报价回购，弹出对话框
				// Only emptiness is checked here; any other quantity check is left to the server
				// reply.
				if(StringUtils.isEmpty(edt_bjhg_wtsl.getText().toString().trim())){ //委托数量为空
					SysInfo.showMessage(JY_BJHG_MRActivity.this, Res.getString(R.string.err_bjhgWtsl));
					return;
				}
				final String dialog_title = "报价回购买入确认";
				final String confirmMsg = String.format("股东代码：%s\n产品代码：%s\n产品名称：%s\n委托数量：%s\n交易单位：%s\n到期合约利率：%s\n您确定委托此单吗？", GDDM, BjhgCode, edt_bjhg_cpmc.getText().toString().trim(),edt_bjhg_wtsl.getText().toString().trim(),edt_bjhg_jydw.getText().toString().trim(),edt_bjhg_dqhyll.getText().toString().trim());
				DialogInterface.OnClickListener submitClickstener = new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,int which){
						// The quantity is cleared and onResume rerun after the request is sent,
						// which rebuilds the spinner and reselects the bundle index.
						reqBjhgWTQR(); //委托确认
						edt_bjhg_wtsl.setText("");
						btn_bjhg_ensure.setEnabled(true);
						onResume();
					}
				};
				
				DialogInterface.OnClickListener cancelClickstener = new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,int which){
						edt_bjhg_wtsl.setText("");
						btn_bjhg_ensure.setEnabled(true);
						onResume();
					}
				};

				// The same cleanup runs on confirm and cancel, so the quantity field is always
				// emptied after the dialog closes.
				showDialog(dialog_title, confirmMsg, "确定", "取消", submitClickstener, cancelClickstener);
			}
		}
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		jy_bjhg_cpdh = (Spinner)findViewById(R.id.jy_bjhg_cpdh);
		edt_bjhg_cpmc = (EditText)findViewById(R.id.edt_bjhg_cpmc);
		edt_bjhg_zdkm = (EditText)findViewById(R.id.edt_bjhg_zdkm);
		edt_bjhg_wtsl = (EditText)findViewById(R.id.edt_bjhg_wtsl);
		edt_bjhg_zxmrsl = (EditText)findViewById(R.id.edt_bjhg_zxmrsl);
		edt_bjhg_jydw = (EditText)findViewById(R.id.edt_bjhg_jydw);
		edt_bjhg_hyqx = (EditText)findViewById(R.id.edt_bjhg_hyqx);
		
		ButtonClickListener Buttonlistener = new ButtonClickListener();
		edt_bjhg_zzrq = (Button)findViewById(R.id.jy_bjhg_zzrq_date);
		edt_bjhg_zzrq.setOnClickListener(Buttonlistener);
		// Must follow the lookup of edt_bjhg_zzrq because updateEndDisplay writes its text.
		initDate();
		btn_bjhg_bjhgxx = (Button)findViewById(R.id.btn_bjhg_bjhgxx);
		btn_bjhg_bjhgxx.setOnClickListener(Buttonlistener);
		btn_bjhg_ensure = (Button)findViewById(R.id.btn_bjhg_ensure);
		btn_bjhg_ensure.setOnClickListener(Buttonlistener);
		edt_bjhg_dqhyll = (EditText)findViewById(R.id.edt_bjhg_dqhyll);
		edt_bjhg_tqghll = (EditText)findViewById(R.id.edt_bjhg_tqghll);
		select_bjhg_hgqx = (CheckBox)findViewById(R.id.select_bjhg_hgqx);
		// Run here and again in onResume, so the spinner is set up both on creation and on every
		// return to the screen.
		initHgqx();
	}
	/* 回购期限 */
	public void initHgqx(){
		 
		Bundle bd = ViewParams.bundle;
		BjhgSelcetID = bd.getInt("JY_BJHG_Info_ID");
		select_bjhg_hgqx.setOnCheckedChangeListener(new OnCheckedChangeListener());
		// With no code list the old adapter stays; the selection listener still indexes the other
		// BjhgMgr arrays by position.
		if (BjhgMgr.getBjhgCode() != null) {
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item,
					BjhgMgr.getBjhgCode());
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			jy_bjhg_cpdh.setAdapter(adapter);
		}
		jy_bjhg_cpdh.setSelection(BjhgSelcetID);
		jy_bjhg_cpdh.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				if (BjhgMgr.getBjhgCode() != null) {
					BjhgCode = BjhgMgr.getBjhgCode()[arg2]; //回购产品代码
				}
				// All BjhgMgr arrays are parallel, so the spinner position picks the same product
				// in each.
				jysdm = BjhgMgr.getBjhgJysdm()[arg2]; //交易市场代码
				initView(arg2);
				// Scans the exchange codes for the product's market; the last match wins, and with
				// no match GDDM keeps its previous value.
				int m = TradeUserMgr.getStockExchangeCode().length;
				for(int i=0;i<m;i++){
					if(TradeUserMgr.getStockExchangeCode()[i].equals(jysdm)){
						GDDM = TradeUserMgr.getStockHolderCodeList()[i]; //股东代码
					}
				}
				// Every selection, including the one made by setSelection, triggers a new quantity
				// request.
				reqQKMMSL(); //请求可买数量
			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				
			}});
	}

	//复选框监听事件
	class OnCheckedChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener{

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			// The checkbox only switches the flag and the date button; the date itself stays in
			// the bundle either way.
			if(isChecked){
				zdZQBZ = true;
				edt_bjhg_zzrq.setEnabled(true);
			}else {
				zdZQBZ = false;
				edt_bjhg_zzrq.setEnabled(false);
			}
			
		}
		
	}
	/* 选择框改变后,改变界面 */
	public void initView(int choose){
		edt_bjhg_cpmc.setText(BjhgMgr.getBjhgName()[choose]); //产品简称
		// Cleared so the previous product's quantity is not shown while the new request is
		// pending.
		edt_bjhg_zdkm.setText("");
		edt_bjhg_zxmrsl.setText(BjhgMgr.getBjhgZxmrsl()[choose]);//最小委托数量
		edt_bjhg_jydw.setText(BjhgMgr.getBjhgJydw()[choose]); //交易单位
		edt_bjhg_hyqx.setText(BjhgMgr.getBjhgHyqx()[choose]); //合同期限
		edt_bjhg_dqhyll.setText(BjhgMgr.getBjhgDqhyll()[choose]); //到期合约利率
		edt_bjhg_tqghll.setText(BjhgMgr.getBjhgTqghll()[choose]); //提前购回利率
		// "1" allows a chosen term: the checkbox is then checked and editable and the date button
		// enabled; otherwise all three are off.
		zdZQBZ = BjhgMgr.getBjhgKzdzq()[choose].equals("1") ? true : false; //能否指定期限
		select_bjhg_hgqx.setChecked(zdZQBZ);
		select_bjhg_hgqx.setEnabled(zdZQBZ);
		edt_bjhg_zzrq.setEnabled(zdZQBZ);
	}

	//回购可买数量
	public void reqQKMMSL(){
		showNetReqDialog(this);
		// The reply lands in TradeBjhgMMSLListener, which fills the quantity field and hides the
		// progress dialog opened above.
		JYReq.reqKMGS("BH", 
				 	   jysdm,
				       GDDM,
				       TradeUserMgr.getTradeAccount(1), 
				       TradeUserMgr.getTradePwd(1),
				       BjhgCode,
				       "", //证券账户
				       TradeUserMgr.getDeptCode(),
				       TradeUserMgr.getCusomerNo(),
				       2,//必传参数（2：报价回购）
				       new TradeBjhgMMSLListener(this));
	}
	/**
	 * Every error callback hides the progress dialog before handing the message to the base
	 * handling.
	 */
	private class TradeBjhgMMSLListener extends UINetReceiveListener{

		public TradeBjhgMMSLListener(Activity activity) {
			super(activity);
		}
		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			JYKMGSCXProtocol kmgs = (JYKMGSCXProtocol)ptl;
			// The buyable quantity from the reply goes into the read-only edt_bjhg_zdkm field.
			edt_bjhg_zdkm.setText(kmgs.getKMSL());
			
			hideNetReqDialog();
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

	//回购委托确认
	public void reqBjhgWTQR(){
		String time = "";
		// Without a chosen term the date is sent empty; with one it is the yyyyMMdd string last
		// written by updateEndDisplay.
		if(zdZQBZ){
			Bundle b = ViewParams.bundle;
			time = b.getString("JY_BJHG_ZZRQ_DATE");
		}
		showNetReqDialog(this);
		JYReq.reqBJHGMRQR(jysdm, 
					      GDDM, 
					      TradeUserMgr.getTradePwd(1),
					      "BH",  //买卖标志
					      BjhgCode,  //回购产品代码
					      edt_bjhg_wtsl.getText().toString().trim(), //委托数量
					      "",//委托方式
					      "", //限价委托用 价格  
					      TradeAccounts.getNickInfo(),
					      TradeUserMgr.getDeptCode(),
					      TradeUserMgr.getCusomerNo(),
					      null,//密码标志
					      null, //回购期限
					      time,//指定期限日期
					      null, //限价委托传卖方式
					      new TradeBjhgInfoListener(this), 
					      "bhhg_mr",
					      3);
	}

	/**
	 * Only success is handled here: the progress dialog is hidden and the server's response
	 * message is shown.
	 */
	private class TradeBjhgInfoListener extends UINetReceiveListener {

		public TradeBjhgInfoListener(Activity activity) {
			super(activity);
		}
		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			JYWTQRProtocol wtqr = (JYWTQRProtocol)ptl;
			hideNetReqDialog();
			DialogMgr.showConfirmDialog(activity, "温馨提示", "确定", wtqr.getRespMsg());
		}
	}
	@Override
	protected int getLayoutId() {
		return R.layout.jy_bjhg_mr;
	}
	//初始化日期
	private void initDate(){
		Bundle b = ViewParams.bundle;
		eDate = b.getString("JY_BJHG_ZZRQ_DATE");
		Calendar c = Calendar.getInstance();
		Date date = c.getTime();
		// Steps back one day, and the year is then raised by one: if today is day 15 of month 3 in
		// year Y, the default end date becomes Y+1, month 3, day 14. Calendar handles month and
		// year rollover for the subtraction.
		date.setTime(date.getTime()-24*60*60*1000);
		c.setTime(date);
		// Holds this year's date only until updateEndDisplay replaces it with the parsed next-year
		// date.
		EndDate = c.getTime();
		mYear = c.get(Calendar.YEAR)+1;
		mMonth = c.get(Calendar.MONTH) + 1;
		mDay = c.get(Calendar.DAY_OF_MONTH);
		updateEndDisplay(mYear, mMonth, mDay);
	}
	//set控件值并赋值给eDate变量
	private void updateEndDisplay(int year,int month,int day){
		// The button shows unpadded parts (Y-3-5), while eDate is zero-padded (Y0305) for parsing
		// and the order request.
		edt_bjhg_zzrq.setText(new StringBuilder().append(year).append("-").append(month).append("-").append(day).append(""));
		String  syear =String.valueOf(year);
		String  smonth = initDate(month);
		String  sday = initDate(day);
		eDate = syear + smonth + sday;
		int_edate = Integer.valueOf(eDate);
		SimpleDateFormat format1 = new SimpleDateFormat("yyyyMMdd");
		// If parsing fails, EndDate keeps its earlier value; the bundle is still updated.
		try {  
	        Date	date   = format1.parse(eDate);  
	        EndDate = date;
	        } catch (Exception e) {  
	     } 
		Bundle b = ViewParams.bundle;
		b.putString("JY_BJHG_ZZRQ_DATE",eDate);
	}
	//月份处理，如果月份小于10，则写成 0X
	public String initDate(int num){
		// Pads one-digit values to two characters: 3 gives "03", 12 stays "12".
		return num< 10 ? "0"+num :num+"";
	}
	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case DATE_DIALOG_ID:
			// DatePickerDialog takes a 0-based month, hence mMonth - 1. As a managed dialog it is
			// built only on the first showDialog; later opens reuse it with the date it last held.
			datePickerDlg = new DatePickerDialog(this,mDateSetListener, mYear, mMonth - 1, mDay);
			return datePickerDlg;
				}
		return null;
	}
	//设定日期
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker dateView, int year, int monthOfYear,
				int dayOfMonth) {
			Configs.updateLastTradeTime();
			mYear = year;
			mMonth = monthOfYear + 1;
			mDay = dayOfMonth;
			// A pick made without the date button being clicked first changes only the m fields,
			// not the display or the bundle.
			if(isDate){
				updateEndDisplay(mYear, mMonth, mDay);
				isDate = false;
			}
			
		}
	};
	@Override
	public void goBack() {
		Configs.updateLastTradeTime();
		// The superclass back behaviour is used only for TRADE_CCCX; otherwise the screen opens
		// the repurchase home screen with the shared bundle.
		if(modeID==KActivityMgr.TRADE_CCCX){
			super.goBack();
		}else{
			goTo(KActivityMgr.JY_BJHG_HOME, ViewParams.bundle, -1, true);
		}
	}
	@Override
	protected void onTitleLeftButtonClick(View v) {
		Configs.updateLastTradeTime();
		// Mirrors goBack so the title button and the back key take the same route.
		if(modeID==KActivityMgr.TRADE_CCCX){
			super.onTitleLeftButtonClick(v);
		}else{
			goTo(KActivityMgr.JY_BJHG_HOME, ViewParams.bundle, -1, true);
		}
	}
}
