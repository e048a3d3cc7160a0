/*
 * Screen for buying a product picked from a spinner whose rows come from the parallel arrays of
 * SZBjhgMgr, all read by the same spinner position. Picking a row fills the read-only fields,
 * finds the holder code GDDM for the row's market code and sends a query whose reply fills the
 * maximum field. A date picker writes an end date as yyyyMMdd into ViewParams.bundle under
 * JY_BJHG_ZZRQ_DATE, and the submit request reads it back from there when zdZQBZ is set. The
 * spinner row comes from the bundle key JY_BJHG_Info_ID, which onResume sets back to 0 after each
 * use.
 */
package com.fennovik.android.phone.jy.szbjhg.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.TradeAccounts;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.jy.activity.JYBaseActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.common.adnroid.userdata.SZBjhgMgr;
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
public class JY_SZBJHG_MRActivity extends JYBaseActivity
{
	// Spinner
	private Spinner jy_bjhg_cpdh;

	// 报价回购买入界面
	// 产品名称
	private EditText edt_bjhg_cpmc;
	// 最大可卖
	private EditText edt_bjhg_zdkm;
	// 委托数量
	private EditText edt_bjhg_wtsl;
	// 最小买入数量
	private EditText edt_bjhg_zxmrsl;
	// 交易单位
	private EditText edt_bjhg_jydw;
	// 回购期限
	private EditText edt_bjhg_hyqx;

	// 到期合约利率
	private EditText edt_bjhg_dqhyll;
	// 提前购回利率
	private EditText edt_bjhg_tqghll;

	// 是否指定终止日期
	private CheckBox select_bjhg_hgqx;

	int select = 0;
	/**
	 * True when the order should carry the chosen end date; set from the product's flag in
	 * initView and then by the checkbox listener.
	 */
	boolean zdZQBZ = false;

	// 买入
	private Button btn_bjhg_ensure;
	// 标准合约信息
	private Button btn_bjhg_bjhgxx;
	// 终止日期
	private Button edt_bjhg_zzrq;

	/** 标准合约信息查询 */
	private JYBJHGXXCXProtocol jyhgxxcx;

	/**
	 * Holder code found in onItemSelected by matching the row's market code; if nothing matches it
	 * keeps its earlier value, or null before the first match.
	 */
	private String GDDM;
	// 交易市场代码
	private String jysdm;
	// 产品代码
	private String prodCode;
	private String BjhgCode;
	// 下拉框值
	private int BjhgSelcetID;

	/**
	 * End date as yyyyMMdd, rebuilt by updateEndDisplay; EndDate is the same day as a Date and
	 * seeds the picker when the date button is pressed.
	 */
	private String eDate;
	private Date EndDate;
	private int int_edate;

	/** 日期选择器控件 */
	static final int DATE_DIALOG_ID = 0; // 终止日期

	DatePickerDialog datePickerDlg;
	/**
	 * mMonth holds a month from 1 to 12, while DatePicker works from 0 to 11, so code that reads
	 * the picker adds 1 and onCreateDialog subtracts 1.
	 */
	private int mYear = 2012, mMonth = 2, mDay = 14;

	/**
	 * Set by the date button so that onDateSet only updates the display for a pick that button
	 * started.
	 */
	private boolean isDate = false;

	public JY_SZBJHG_MRActivity()
	{
		modeID = KActivityMgr.JY_SZBJHG_MR;
		setBottomNavBarVisible(false);
	}

	@Override
	protected void onInitTitle()
	{
		super.onInitTitle();
		tb_title.setText("\u62a5\u4ef7\u56de\u8d2d\u4e70\u5165");
		tb_title.setEnabled(false);
		setTitleView(titleView);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		initHgqx();
		onInitTitle();
		// 回调处理后重置下拉框选中项
		ViewParams.bundle.putInt("JY_BJHG_Info_ID", 0);
	}

	@Override
	protected void onInitContentView()
	{
		super.onInitContentView();
		// 标准化合约下拉框
		jy_bjhg_cpdh = (Spinner) this.findViewById(R.id.jy_bjhg_cpdh);
		// 报价回购买入控件ID
		edt_bjhg_cpmc = (EditText) this.findViewById(R.id.edt_bjhg_cpmc);
		edt_bjhg_zdkm = (EditText) this.findViewById(R.id.edt_bjhg_zdkm);
		edt_bjhg_wtsl = (EditText) this.findViewById(R.id.edt_bjhg_wtsl);
		edt_bjhg_zxmrsl = (EditText) this.findViewById(R.id.edt_bjhg_zxmrsl);
		edt_bjhg_jydw = (EditText) this.findViewById(R.id.edt_bjhg_jydw);
		edt_bjhg_hyqx = (EditText) this.findViewById(R.id.edt_bjhg_hyqx);

		ButtonClickListener Buttonlistener = new ButtonClickListener();
		edt_bjhg_zzrq = (Button) this.findViewById(R.id.jy_bjhg_zzrq_date);
		edt_bjhg_zzrq.setOnClickListener(Buttonlistener);
		// Must run after edt_bjhg_zzrq is found, because updateEndDisplay writes the default date
		// into that button's text.
		initDate();
		btn_bjhg_bjhgxx = (Button) this.findViewById(R.id.btn_bjhg_bjhgxx);
		btn_bjhg_bjhgxx.setOnClickListener(Buttonlistener);

		// 买入
		btn_bjhg_ensure = (Button) this.findViewById(R.id.btn_bjhg_ensure);
		btn_bjhg_ensure.setOnClickListener(Buttonlistener);

		edt_bjhg_dqhyll = (EditText) this.findViewById(R.id.edt_bjhg_dqhyll);
		edt_bjhg_tqghll = (EditText) this.findViewById(R.id.edt_bjhg_tqghll);

		select_bjhg_hgqx = (CheckBox) this.findViewById(R.id.select_bjhg_hgqx);

		// Runs after the checkbox is found, since initHgqx attaches its listener; onResume calls
		// it again, so the adapter and listeners are built anew on each resume.
		initHgqx();
	}

	public void initHgqx()
	{
		// Without product codes the spinner gets no adapter, so no row is ever selected and
		// neither request is sent.
		if (SZBjhgMgr.getBjhgProdcode() == null)
		{
			DialogMgr.showConfirmDialog(this, "\u6e29\u99a8\u63d0\u793a", "\u786e\u5b9a", "\u83b7\u53d6\u4ea7\u54c1\u7f16\u7801\u5931\u8d25\uff01");
		}
		else
		{
			// The row to select comes from the shared bundle; onResume puts 0 under this key after
			// the call, so a later resume starts at the first row unless the key is set again.
			BjhgSelcetID = ViewParams.bundle.getInt("JY_BJHG_Info_ID");
			select_bjhg_hgqx.setOnCheckedChangeListener(new OnCheckedChangeListener());
			ArrayAdapter<String> adapter;
			adapter = new ArrayAdapter<String>(JY_SZBJHG_MRActivity.this, android.R.layout.simple_spinner_item, SZBjhgMgr.getBjhgProdcode());
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			jy_bjhg_cpdh.setAdapter(adapter);
			jy_bjhg_cpdh.setSelection(BjhgSelcetID);
			// 标准化合约下拉框事件处理
			jy_bjhg_cpdh.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3)
				{
					NBSEventTraceEngine.onItemSelectedEnter(arg1, arg2, this);
					// Each array is indexed by the spinner position, so all arrays must line up
					// with the product code list; BjhgCode keeps its old value when the code array
					// is null.
					if (SZBjhgMgr.getBjhgCode() != null)
						BjhgCode = SZBjhgMgr.getBjhgCode()[arg2];
					jysdm = SZBjhgMgr.getBjhgJysdm()[arg2]; // 交易市场代码
					prodCode = SZBjhgMgr.getBjhgProdcode()[arg2]; // 产品代码
					initView(arg2);

					// Looks up the market code in the exchange code list and takes the holder code
					// at the same index, stopping at the first match.
					for (int i = 0; i < TradeUserMgr.getStockExchangeCode().length; i++)
					{
						if (TradeUserMgr.getStockExchangeCode()[i].equals(jysdm))
						{
							GDDM = TradeUserMgr.getStockHolderCodeList()[i];
							break;
						}
					}

					// 调用查询可卖协议
					reqQKMMSL();
					NBSEventTraceEngine.onItemSelectedExit(arg1, arg2);
				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0)
				{
				}
			});
		}
	}

	public void initView(int spinnerPos)
	{
		// 产品名称
		edt_bjhg_cpmc.setText(SZBjhgMgr.getBjhgName()[spinnerPos]);
		// 控制最大可卖不能编辑，且随协议返回
		edt_bjhg_zdkm.setText("");
		// 买入最小数量
		edt_bjhg_zxmrsl.setText(SZBjhgMgr.getBjhgZxmrsl()[spinnerPos]);
		// 交易单位
		edt_bjhg_jydw.setText(SZBjhgMgr.getBjhgJydw()[spinnerPos]);
		// 合约期限

		edt_bjhg_hyqx.setText(SZBjhgMgr.getBjhgHyqx()[spinnerPos]);

		// 到期合约利率
		edt_bjhg_dqhyll.setText(SZBjhgMgr.getBjhgDqhyll()[spinnerPos]);
		// 提前购回利率
		edt_bjhg_tqghll.setText(SZBjhgMgr.getBjhgTqghll()[spinnerPos]);

		// 获取是否支持指定到期日与购回日的标志
		zdZQBZ = SZBjhgMgr.getBjhgKzdzq()[spinnerPos].equals("1");
		// setChecked also fires OnCheckedChangeListener, which sets zdZQBZ and the date button's
		// enabled state the same way, so both paths agree.
		if (zdZQBZ)
		{
			select_bjhg_hgqx.setChecked(true);
			select_bjhg_hgqx.setEnabled(true);
			edt_bjhg_zzrq.setEnabled(true);
		}
		else
		{
			select_bjhg_hgqx.setChecked(false);
			select_bjhg_hgqx.setEnabled(false);
			edt_bjhg_zzrq.setEnabled(false);
		}
	}

	/**
	 * 查询可卖
	 */
	public void reqQKMMSL()
	{
		// The progress dialog shown here is hidden by TradeBjhgMMSLListener on success and on each
		// error callback it overrides.
		this.showNetReqDialog(this);
		JYReq.reqKMGS("BH", jysdm, GDDM, TradeUserMgr.getTradeAccount(1), TradeUserMgr.getTradePwd(1), BjhgCode, "", TradeUserMgr.getDeptCode(),
				TradeUserMgr.getCusomerNo(), prodCode, 5, new TradeBjhgMMSLListener(this));
	}

	/** 勾选状态控制终止日期是否可选 ***/
	class OnCheckedChangeListener implements CheckBox.OnCheckedChangeListener
	{
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
		{
			if (isChecked)
			{
				zdZQBZ = true;
				edt_bjhg_zzrq.setEnabled(true);
			}
			else
			{
				zdZQBZ = false;
				edt_bjhg_zzrq.setEnabled(false);
			}
		}
	}

	/**
	 * 委托确认
	 */
	public void reqBjhgWTQR()
	{
		String sdate = "";
		// When the end date is not wanted an empty string is sent; otherwise the yyyyMMdd value
		// last written by updateEndDisplay is read back from the bundle.
		if (zdZQBZ)
		{
			sdate = ViewParams.bundle.getString("JY_BJHG_ZZRQ_DATE");
		}
		this.showNetReqDialog(this);
		JYReq.reqBJHGMRQR(jysdm, GDDM, TradeUserMgr.getTradePwd(1), "BH",
				BjhgCode, edt_bjhg_wtsl.getText().toString().trim(), null, "", TradeAccounts.getNickInfo(), TradeUserMgr.getDeptCode(), TradeUserMgr.getCusomerNo(), null, null, sdate, null, prodCode,
				new TradeBjhgInfoListener(this), "bhhg_mr", 7);

	}

	class ButtonClickListener implements View.OnClickListener
	{
		@Override
		public void onClick(View view)
		{
			NBSEventTraceEngine.onClickEventEnter(view, this);
			Configs.updateLastTradeTime();
			int buttonID = view.getId();

			// Seeds the picker fields from EndDate, adding 1 to Calendar's zero-based month so
			// updateEndDisplay and onCreateDialog get a month from 1 to 12.
			if (buttonID == R.id.jy_bjhg_zzrq_date) // 截止日期选择
			{
				isDate = true;
				Calendar c = Calendar.getInstance();
				c.setTime(EndDate);
				mYear = c.get(Calendar.YEAR);
				mMonth = c.get(Calendar.MONTH) + 1;
				mDay = c.get(Calendar.DAY_OF_MONTH);

				updateEndDisplay(mYear, mMonth, mDay);
				showDialog(DATE_DIALOG_ID);
			}
			else if (buttonID == R.id.btn_bjhg_bjhgxx) // 合约信息
			{
				goTo(KActivityMgr.JY_SZBJHG_CPCX, null, -1, false);

			}
			else if (buttonID == R.id.btn_bjhg_ensure)
			{
				// An empty quantity stops here with a message; the trace exit call must be made
				// before this early return because the one at the end of the method is skipped.
				if (StringUtils.isEmpty(edt_bjhg_wtsl.getText().toString().trim()))
				{
					SysInfo.showMessage(JY_SZBJHG_MRActivity.this, Res.getString(R.string.err_bjhgWtsl));
					NBSEventTraceEngine.onClickEventExit();
					return;
				}

				String dialog_title = "\u62a5\u4ef7\u56de\u8d2d\u4e70\u5165\u786e\u8ba4";
				String confirmMsg = String.format("\u80a1\u4e1c\u4ee3\u7801\uff1a%s\n\u4ea7\u54c1\u4ee3\u7801\uff1a%s\n\u4ea7\u54c1\u540d\u79f0\uff1a%s\n\u59d4\u6258\u6570\u91cf\uff1a%s\n\u4ea4\u6613\u5355\u4f4d\uff1a%s\n\u5230\u671f\u5408\u7ea6\u5229\u7387\uff1a%s\n\u60a8\u786e\u5b9a\u59d4\u6258\u6b64\u5355\u5417\uff1f",
						GDDM,
						prodCode,
						edt_bjhg_cpmc.getText().toString().trim(),
						edt_bjhg_wtsl.getText().toString().trim() + "\u5f20",
						edt_bjhg_jydw.getText().toString().trim() + "\u5f20",
						edt_bjhg_dqhyll.getText().toString().trim()
				);
				DialogInterface.OnClickListener submitClickstener = new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						// After sending, the quantity is cleared and onResume is called directly,
						// which rebuilds the spinner and resets the stored row to 0.
						reqBjhgWTQR();
						edt_bjhg_wtsl.setText("");
						btn_bjhg_ensure.setEnabled(true);
						onResume();
					}
				};
				DialogInterface.OnClickListener cancelClickstener = new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						btn_bjhg_ensure.setEnabled(true);
					}
				};
				showDialog(dialog_title, confirmMsg, "\u786e\u5b9a", "\u53d6\u6d88", submitClickstener, cancelClickstener);
			}
			NBSEventTraceEngine.onClickEventExit();
		}
	}

	@Override
	protected int getLayoutId()
	{
		return R.layout.jy_szbjhg_mr;
	};

	/*** 标准回购日期获取 *****/
	private void initDate()
	{
		eDate = ViewParams.bundle.getString("JY_BJHG_ZZRQ_DATE");

		// 先确定当前日期

		Calendar c = Calendar.getInstance();
		Date date = c.getTime();
		// Steps back one day in milliseconds (3600 * 1000 * 24 = 86400000); the default end date
		// then adds one year to that day.
		date.setTime(date.getTime() - 3600 * 1000 * 24);// one day before
		c.setTime(date);
		// This value is short-lived: updateEndDisplay below parses the one-year-later date into
		// EndDate.
		EndDate = c.getTime();

		/*** 终止日期 */
		mYear = c.get(Calendar.YEAR) + 1;
		mMonth = c.get(Calendar.MONTH) + 1;
		mDay = c.get(Calendar.DAY_OF_MONTH);
		// 默认时间
		updateEndDisplay(mYear, mMonth, mDay);
	}

	// 打开日期选择器
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
		{
			Configs.updateLastTradeTime();
			mYear = year;
			// DatePicker reports months from 0 to 11, so 1 is added to match the 1 to 12 month the
			// rest of the class uses.
			mMonth = monthOfYear + 1;
			mDay = dayOfMonth;

			if (isDate) // 截止日期选择
			{
				updateEndDisplay(mYear, mMonth, mDay);
				isDate = false;
			}
		}
	};

	/**
	 * 更新时间显示
	 */
	private void updateEndDisplay(int dp, int month, int day)
	{
		// The button shows the parts without padding, while eDate pads month and day: month 3 and
		// day 5 become "03" and "05", giving year + "0305".
		edt_bjhg_zzrq.setText(new StringBuilder().append(dp).append("-").append((month)).append("-").append(day).append(""));
		String syear = (new StringBuilder(String.valueOf(dp)).toString());
		String smonth = initDate(month).toString();
		String sday = initDate(day).toString();
		eDate = syear + smonth + sday;
		// A yyyyMMdd value is at most eight digits, so it fits in an int.
		int_edate = Integer.valueOf(eDate);

		SimpleDateFormat bartDateFormat = new SimpleDateFormat("yyyyMMdd");
		try
		{
			// If parsing fails the exception is ignored and EndDate keeps its earlier value.
			EndDate = bartDateFormat.parse(eDate);
		}
		catch (Exception e)
		{
		}
		// Publishes the date through the shared bundle, where reqBjhgWTQR reads it when zdZQBZ is
		// set.
		ViewParams.bundle.putString("JY_BJHG_ZZRQ_DATE", eDate);
	}

	// 关于MMDD只有一位的情况
	public String initDate(int value)
	{
		// Pads to two digits: 7 gives "07" while 12 gives "12", so eDate always has eight digits
		// for a four-digit year.
		if (value < 10)
		{
			return "0" + value;
		}
		else
		{
			return new StringBuilder(String.valueOf(value)).toString();
		}
	}

	@Override
	protected Dialog onCreateDialog(int id)
	{
		switch (id)
		{
			case DATE_DIALOG_ID:
				// The month is turned back to zero-based for the picker, as mMonth holds a month
				// from 1 to 12.
				datePickerDlg = new DatePickerDialog(this, mDateSetListener, mYear, mMonth - 1, mDay);
				return datePickerDlg;
		}
		return null;
	}

	@Override
	public void goBack()
	{
		Configs.updateLastTradeTime();
		// Unless modeID equals TRADE_CCCX, back goes to the home screen of this module and passes
		// the shared bundle along; onTitleLeftButtonClick below makes the same choice.
		if (modeID == KActivityMgr.TRADE_CCCX)
		{
			super.goBack();
		}
		else
		{
			goTo(KActivityMgr.JY_SZBJHG_HOME, ViewParams.bundle, -1, true);
		}

	}

	@Override
	protected void onTitleLeftButtonClick(View v)
	{
		Configs.updateLastTradeTime();
		if (modeID == KActivityMgr.TRADE_CCCX)
		{
			super.onTitleLeftButtonClick(v);
		}
		else
		{
			goTo(KActivityMgr.JY_SZBJHG_HOME, ViewParams.bundle, -1, true);
		}
	}

	/********* 回调处理 ***********/
	/**
	 * 报价回购买入可卖查询回调
	 */
	private class TradeBjhgMMSLListener extends UINetReceiveListener
	{
		public TradeBjhgMMSLListener(Activity activity)
		{
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg netMsg, AProtocol aPtl)
		{
			// The reply is cast to the query protocol and its quantity fills the read-only maximum
			// field that initView cleared.
			JYKMGSCXProtocol kmgs = (JYKMGSCXProtocol) aPtl;
			edt_bjhg_zdkm.setText(kmgs.getKMSL());
			JY_SZBJHG_MRActivity.this.hideNetReqDialog();
		}

		/**
		 * Each error override hides the progress dialog first and then hands the message to the
		 * base listener.
		 */
		@Override
		protected void onServerError(NetMsg netMsg)
		{
			JY_SZBJHG_MRActivity.this.hideNetReqDialog();
			super.onServerError(netMsg);
		}

		@Override
		protected void onParseError(NetMsg netMsg)
		{
			JY_SZBJHG_MRActivity.this.hideNetReqDialog();
			super.onParseError(netMsg);
		}

		@Override
		protected void onConnError(NetMsg netMsg)
		{
			JY_SZBJHG_MRActivity.this.hideNetReqDialog();
			super.onConnError(netMsg);
		}

		@Override
		protected void onNetError(NetMsg netMsg)
		{
			JY_SZBJHG_MRActivity.this.hideNetReqDialog();
			super.onNetError(netMsg);
		}

		@Override
		protected void onSentTimeout(NetMsg netMsg)
		{
			JY_SZBJHG_MRActivity.this.hideNetReqDialog();
			super.onSentTimeout(netMsg);
		}
	}

	/***
	 * 报价回购买入委托确认回调
	 */
	private class TradeBjhgInfoListener extends UINetReceiveListener
	{
		public TradeBjhgInfoListener(Activity activity)
		{
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg netMsg, AProtocol aPtl)
		{
			// Shows the server's reply message in a confirm dialog once the progress dialog is
			// hidden.
			JYWTQRProtocol wtqr = (JYWTQRProtocol) aPtl;
			JY_SZBJHG_MRActivity.this.hideNetReqDialog();
			DialogMgr.showConfirmDialog(activity, "\u6e29\u99a8\u63d0\u793a", "\u786e\u5b9a", wtqr.getRespMsg());
		}
	}

}
