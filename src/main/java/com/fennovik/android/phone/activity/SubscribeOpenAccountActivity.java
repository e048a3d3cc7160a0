package com.fennovik.android.phone.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.XXReq;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.dl.ServerConfig;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.xx.XXQSSSFBProtocol;
import com.fennovik.common.protocol.xx.XXQSSSYYBProtocol;
import com.fennovik.common.protocol.xx.XXYYKHProtocol;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.log.Logger;

import custom.android.utils.SysInfo;

import java.lang.Character.UnicodeBlock;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SubscribeOpenAccountActivity extends KdsBaseActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {
	private LinearLayout moreMessageLayout;
	private LinearLayout moreClickLayout;
	protected TextView tv_more_info;
	private boolean isOpen = false;

	protected Spinner spinner_subscribe_accountprovince;// 开户省份
	protected Spinner spinner_subscribe_accountcity;// 开户城市
	protected Spinner spinner_subscribe_accountsalesdepartment;// 营业部
	protected Spinner spinner_subscribe_accountcardtype;// 证件类型

	protected EditText edt_subscribe_accountname;// 真实姓名
	protected EditText edt_subscribe_accountphonenum;// 联系电话
	protected EditText edt_subscribe_accountmaster;// 客户经理
	protected EditText edt_subscribe_accountcardnum;// 证件号码
	protected EditText edt_subscribe_accountaddress;// 联系地址
	protected EditText edt_subscribe_cardaddress;// 证件地址

	private XXQSSSFBProtocol ssxxptl;// 省市信息
	private XXQSSSYYBProtocol yybcxptl;// 营业部信息
	private XXYYKHProtocol yykhptl;// 预约开户
	private Listener listener = new Listener(this);
	private DepartmentListener dListener = new DepartmentListener(this);
	private YYKHListener yyListener = new YYKHListener(this);

	protected String[] provinces = { "请选择开户省份" },// 可以开户省份
	cities = { "请选择开户城市" },// 可以开户的城市
	departments = { "---营业部---" },// 营业部
	cardTypes = { "身份证", "护照", "军官证", "回乡证", "户口本" };// 证件类型

	protected int provincePosition = 0, // 省份位置
	cPosition = 0,// 城市位置
	yybPosition = 0;// 营业部位置

	protected byte sexType = 0,// 性别
	cardType = 0;// 证件类型

	private Date beginDate;
	private Button btn_sqrq;

	// 适配器
	ArrayAdapter<String> adapter_share_province, adapter_share_city, adapter_share_department, adapter_share_card;
	protected Button btn_tj;
	RadioGroup group;

	private String sDate;
	private boolean isStartBtn = false;
	private int mYear = 2012;
	private int mMonth = 2;
	private int mDay = 14;

	private DatePickerDialog datePickerDlg;

	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {

		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			Configs.updateLastTradeTime();
			mYear = year;
			mMonth = monthOfYear + 1;
			mDay = dayOfMonth;
			if (isStartBtn) {
				updateStartDisplay(mYear, mMonth, mDay);
				isStartBtn = false;
			}
		}
	};

	public SubscribeOpenAccountActivity() {
		modeID = KActivityMgr.ZIXUN_SUBSCRIBEOPENACCOUNT;
		setPanzhiMarqeeVisible(false);
		setBottomNavBarVisible(false);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.kds_subscribe_openaccounts;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		if (titleView == null) {
			LayoutInflater inflater = getLayoutInflater();
			View viewTitle = inflater.inflate(R.layout.title_zixun, (ViewGroup) getWindow().getDecorView(), false);
			titleView = viewTitle;

			(viewTitle.findViewById(R.id.btn_back)).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					NBSEventTraceEngine.onClickEventEnter(v, this);
					goBack();
					NBSEventTraceEngine.onClickEventExit();
				}
			});

			(viewTitle.findViewById(R.id.btn_right)).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					NBSEventTraceEngine.onClickEventEnter(v, this);
					showSearchDiolog();// 显示搜索对话框
					NBSEventTraceEngine.onClickEventExit();
				}
			});

			TextView textView = ((TextView) viewTitle.findViewById(R.id.tv_title));
			textView.setText("预约开户");
		}

		setTitleView(titleView);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		// 请求省份信息
		req();
		// 响应事件
		moreMessageLayout = (LinearLayout) findViewById(R.id.layout_subscribe_accountmoremessages);
		moreClickLayout = (LinearLayout) findViewById(R.id.layout_subscribe_accountmore);
		moreClickLayout.setOnClickListener(this);
		// 省份
		spinner_subscribe_accountprovince = (Spinner) findViewById(R.id.spinner_subscribe_accountprovince);
		adapter_share_province = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, provinces);
		adapter_share_province.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_subscribe_accountprovince.setAdapter(adapter_share_province);
		spinner_subscribe_accountprovince.setEnabled(false);
		// 城市
		spinner_subscribe_accountcity = (Spinner) findViewById(R.id.spinner_subscribe_accountcity);
		adapter_share_city = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, cities);
		adapter_share_city.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_subscribe_accountcity.setAdapter(adapter_share_city);
		// 营业部
		spinner_subscribe_accountsalesdepartment = (Spinner) findViewById(R.id.spinner_subscribe_accountsalesdepartment);
		adapter_share_department = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, departments);
		adapter_share_department.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_subscribe_accountsalesdepartment.setAdapter(adapter_share_department);
		// 证件类型
		spinner_subscribe_accountcardtype = (Spinner) findViewById(R.id.spinner_subscribe_accountcardtype);
		adapter_share_card = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, cardTypes);
		adapter_share_card.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_subscribe_accountcardtype.setAdapter(adapter_share_card);

		/** view **/
		edt_subscribe_accountname = (EditText) findViewById(R.id.edt_subscribe_accountname);
		edt_subscribe_accountphonenum = (EditText) findViewById(R.id.edt_subscribe_accountphonenum);
		edt_subscribe_accountmaster = (EditText) findViewById(R.id.edt_subscribe_accountmaster);
		edt_subscribe_accountcardnum = (EditText) findViewById(R.id.edt_subscribe_accountcardnum);
		edt_subscribe_accountaddress = (EditText) findViewById(R.id.edt_subscribe_accountaddress);
		edt_subscribe_cardaddress = (EditText) findViewById(R.id.edt_subscribe_cardaddress);
		tv_more_info = (TextView) findViewById(R.id.tv_more_info);
		tv_more_info.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		btn_tj = (Button) findViewById(R.id.btn_tj);

		/** 日期搜索 **/
		btn_sqrq = (Button) findViewById(R.id.JY_WTCX_START_DATE);
		ButtonClickListener listener = new ButtonClickListener();
		btn_sqrq.setOnClickListener(listener);
		btn_tj.setOnClickListener(this);

		// 性别选择按键
		group = (RadioGroup) findViewById(R.id.radiogroup_subscribe_account);
		RadioGroupListener g_listener = new RadioGroupListener();
		group.setOnCheckedChangeListener(g_listener);

		// 设置时间
		initDate();
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		int tmp_id = v.getId();

		if (tmp_id == R.id.layout_subscribe_accountmore) {
			if (isOpen) {
				moreMessageLayout.setVisibility(View.GONE);
				isOpen = false;
			} else {
				moreMessageLayout.setVisibility(View.VISIBLE);
				isOpen = true;
			}
		} else if (tmp_id == R.id.btn_tj) {
			// 检查相关信息完整性
			if (check()) {
				// 1.温馨提醒信息
				showMessage("温馨提醒", "确定提交信息？", new RegListener());
			}
		}
		NBSEventTraceEngine.onClickEventExit();
	}

	private void req() {
		this.showNetReqDialog(this);
		String cpid = Res.getString(R.string.cpid);
		Logger.getLogger().i("CPID", cpid + "");
		XXReq.reqArea(cpid, listener, 0);
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		NBSEventTraceEngine.onItemSelectedEnter(view, position, this);
		int tmpId = parent.getId();

		if (spinner_subscribe_accountprovince.getId() == tmpId) {
			// 1.记录省份位置
			cities = this.getCities(ssxxptl, position);
			this.provincePosition = position;
			// 3.初始化城市适配器
			if (spinner_subscribe_accountcity != null && cities != null) {
				adapter_share_city = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, cities);
				adapter_share_city.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spinner_subscribe_accountcity.setAdapter(adapter_share_city);
				spinner_subscribe_accountcity.setOnItemSelectedListener(this);
			}
		} else if (spinner_subscribe_accountcity.getId() == tmpId) {
			if (position == 0) {
				cPosition = 0;
				yybPosition = 0;
				NBSEventTraceEngine.onItemSelectedExit(view, position);
				return;
			}
			int city_position = position - 1;

			// 1.记录城市位置
			cPosition = position;

			int tmp_position = provincePosition - 1;

			reqDepartment(ssxxptl.resp_PROV_ID_s[tmp_position], ssxxptl.resp_CITY_ID_s[tmp_position][city_position]);
		} else if (spinner_subscribe_accountcardtype.getId() == tmpId) {
			cardType = (byte) position;

		} else if (spinner_subscribe_accountsalesdepartment.getId() == tmpId) {
			Logger.getLogger().i("yybPosition", yybPosition + "");
			yybPosition = position;
		}

		NBSEventTraceEngine.onItemSelectedExit(view, position);
	}

	private void showNoDepartmentError(String title, String content) {
		DialogMgr.showDialog(this, false, title, content, "确定", "", null, null);
		ServerConfig.fxts_notice = null;
	}

	private void reqDepartment(String pid, String cid) {
		this.showNetReqDialog(this);
		String cpid = Res.getString(R.string.cpid);
		XXReq.reqDepartment(cpid, pid, cid, dListener, 0);
	}

	/**
	 * 预约开户请求
	 */
	private void reqYyKh() {
		this.showNetReqDialog(this);
		// 1.cpid
		String cpid = Res.getString(R.string.cpid);
		// 2.营业部
		String yybdm = yybcxptl.resp_DEPT_CODE_s[yybPosition - 1];
		// 3.日期
		String yydate = btn_sqrq.getText().toString();
		// 4.证件号码
		String cardNum = edt_subscribe_accountcardnum.getText().toString();
		// 5.电话:contactNumber
		String phoneNum = edt_subscribe_accountphonenum.getText().toString();
		// 6.姓名:accountName
		String name = edt_subscribe_accountname.getText().toString();
		// 7.开户地址：ADDRESS
		String address = edt_subscribe_accountaddress.getText().toString();
		// 8.经理：onDuty
		String master = edt_subscribe_accountmaster.getText().toString();

		XXReq.reqYYKH(cpid, yybdm, cardNum, phoneNum, isOpen ? cardType : (byte) 9, yydate, isOpen ? sexType : (byte) 3, name, address, master, "", "", yyListener, 0);

	}

	/** 提交前检查 ***/
	protected boolean check() {
		boolean result = true;

		if (edt_subscribe_accountname.isFocused()) {
			edt_subscribe_accountname.clearFocus();
		} else if (edt_subscribe_accountphonenum.isFocused()) {
			edt_subscribe_accountphonenum.clearFocus();
		} else if (edt_subscribe_accountmaster.isFocused()) {
			edt_subscribe_accountmaster.clearFocus();
		}

		// 1省份
		if (provincePosition <= 0) {
			SysInfo.showMessage(SubscribeOpenAccountActivity.this, "请选择开户省份");
			result = false;
		}
		// 2.城市
		else if (cPosition <= 0) {
			SysInfo.showMessage(SubscribeOpenAccountActivity.this, "请选择开户城市");
			result = false;
		}
		// 3.营业部
		else if (yybPosition <= 0) {
			SysInfo.showMessage(SubscribeOpenAccountActivity.this, "请选择营业部");
			result = false;
		}
		// 4.预约日期
		else if (!this.checkDate()) {
			SysInfo.showMessage(SubscribeOpenAccountActivity.this, "预约日期不合法，预约日期至少为当天");
			result = false;
		}

		// 5.检查姓名
		else if (StringUtils.isEmpty(edt_subscribe_accountname.getText().toString())) {
			SysInfo.showMessage(SubscribeOpenAccountActivity.this, "请输入真实姓名");
			if (!edt_subscribe_accountname.isFocused()) {
				edt_subscribe_accountname.requestFocus();
				edt_subscribe_accountname.setSelection(0);
			}

			result = false;
		}
		// 6.联系电话
		else if (StringUtils.isEmpty(edt_subscribe_accountphonenum.getText().toString())) {
			SysInfo.showMessage(SubscribeOpenAccountActivity.this, "请输入联系电话");
			if (!edt_subscribe_accountphonenum.isFocused()) {
				edt_subscribe_accountphonenum.requestFocus();
				edt_subscribe_accountphonenum.setSelection(0);
			}

			result = false;
		}
		// 7.客户经理
		else if (StringUtils.isEmpty(edt_subscribe_accountmaster.getText().toString())) {
			SysInfo.showMessage(SubscribeOpenAccountActivity.this, "请输入客户经理姓名");
			if (!edt_subscribe_accountmaster.isFocused()) {
				edt_subscribe_accountmaster.requestFocus();
				edt_subscribe_accountmaster.setSelection(0);
			}

			result = false;
		}

		return result;
	}

	/**
	 * 恢复数据
	 */
	protected void reSetData() {
		spinner_subscribe_accountprovince.setSelection(0);
		spinner_subscribe_accountcity.setSelection(0);
		spinner_subscribe_accountcardtype.setSelection(0);
		spinner_subscribe_accountsalesdepartment.setSelection(0);
		edt_subscribe_accountaddress.setText("");
		edt_subscribe_accountcardnum.setText("");
		edt_subscribe_accountmaster.setText("");
		edt_subscribe_accountphonenum.setText("");
		edt_subscribe_accountname.setText("");

	}

	protected String[] getProvinces(XXQSSSFBProtocol ptl) {
		int count = ptl.resp_wCount;
		String result[] = new String[count + 1];
		result[0] = provinces[0];
		if (count > 0) {
			for (int i = 0; i < count; i++) {
				result[i + 1] = ptl.resp_PROV_NAME_s[i];
			}
		} else {
			return result;
		}
		return result;

	}

	protected String[] getCities(XXQSSSFBProtocol ptl, int index) {
		String result[] = null;
		if (index != 0) {
			int local_position = index - 1;
			int count = ptl.resp_wCityCount[local_position];
			result = new String[count + 1];
			result[0] = cities[0];

			if (count > 0) {
				for (int i = 0; i < count; i++) {
					result[i + 1] = ptl.resp_CITY_NAME_s[local_position][i];
				}

			} else {
				return result;
			}
		} else {
			result = new String[1];
			result[0] = cities[0];
		}
		return result;

	}

	protected String[] getDepartments(XXQSSSYYBProtocol ptl) {
		int count = ptl.resp_wCount;
		String result[] = new String[count + 1];
		result[0] = departments[0];
		if (count > 0) {
			for (int i = 0; i < count; i++) {
				result[i + 1] = ptl.resp_DEPT_NAME_s[i];

			}
		} else {

			return result;
		}
		return result;
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	private void initDate() {
		Calendar c = Calendar.getInstance();
		beginDate = c.getTime();

		mYear = c.get(Calendar.YEAR); // 获取当前年份
		mMonth = c.get(Calendar.MONTH) + 1;// 获取当前月份
		mDay = c.get(Calendar.DAY_OF_MONTH);// 获取当前月份的日期号码
		updateStartDisplay(mYear, mMonth, mDay);// 设置当前时间
		btn_sqrq.setText(new StringBuilder().append(mYear).append("-").append(mMonth).append("-").append(mDay).append(""));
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

	private void updateDatePickerDate(int year, int month, int day) {
		if (datePickerDlg != null)
			datePickerDlg.updateDate(year, month, day);
	}

	/**
	 * 初始化日期
	 * 
	 * @param num
	 * @return sNum "00"
	 */
	public String initDate(int num) {
		String sNum = "";
		if (num < 10) {
			sNum = "0" + num;
		} else {
			sNum = num + "";
		}
		return sNum;
	}

	private void updateStartDisplay(int y, int m, int d) {
		btn_sqrq.setText(new StringBuilder().append(y).append("-").append(m).append("-").append(d).append(""));

		String syear = y + "";
		String smonth = initDate(m);
		String sday = initDate(d);
		sDate = syear + smonth + sday;
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		try {
			beginDate = format.parse(sDate);
		} catch (Exception e) {
		}
	}

	static final int DATE_DIALOG_ID = 0;

	class ButtonClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);

			Configs.updateLastTradeTime();
			int id = v.getId();
			Calendar c = Calendar.getInstance();
			if (id == R.id.JY_WTCX_START_DATE) {
				isStartBtn = true;
				c.setTime(beginDate);
				updateDatePickerDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
				showDialog(DATE_DIALOG_ID);
			}

			NBSEventTraceEngine.onClickEventExit();
		}
	}

	@Override
	public void goBack() {
		if (beforeGoBack()) {
			showMessage("温馨提醒", "放弃提交信息？", new ConfirmListener());
		} else {
			super.goBack();

		}
	}

	/**
	 * 输入信息检查
	 * 
	 * @return 信息全->return true 信息不全->return false.
	 */
	protected boolean beforeGoBack() {
		boolean result = true;
		// 1省份
		if (provincePosition <= 0) {
			result = false;
		}
		// 2.城市
		else if (cPosition <= 0) {
			result = false;
		}
		// 3. 营业部
		else if (yybPosition <= 0) {
			result = false;
		}
		// 5.检查姓名
		else if (StringUtils.isEmpty(edt_subscribe_accountname.getText().toString())) {
			result = false;
		} else if (StringUtils.isEmpty(edt_subscribe_accountphonenum.getText().toString())) {
			result = false;
		} else if (StringUtils.isEmpty(edt_subscribe_accountmaster.getText().toString())) {
			result = false;
		}

		return result;
	}

	/**
	 * 预约开户返回
	 */
	private class YYKHListener extends UINetReceiveListener {
		public YYKHListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			hideNetReqDialog();
			yykhptl = (XXYYKHProtocol) ptl;
			String message = yykhptl.resp_wsMessage;
			String resp_sStatus = yykhptl.resp_sStatus;

			reSetData();

			showAttentionDialog(message);

		}

		/**
		 * SERVER_ERROR 服务器错误
		 */
		@Override
		protected void onServerError(NetMsg msg) {
			hideNetReqDialog();
			reSetData();
			super.onServerError(msg);
		}

		/**
		 * PARSE_ERROR 解析错误
		 */
		@Override
		protected void onParseError(NetMsg msg) {
			hideNetReqDialog();
			reSetData();
			super.onParseError(msg);
		}

		/**
		 * CONN_ERROR 服务器忙，通讯出错！
		 */
		@Override
		protected void onConnError(NetMsg msg) {
			hideNetReqDialog();
			reSetData();
			super.onConnError(msg);
		}

		/**
		 * NET_ERROR 网络断开，请检查网络后重新发起。
		 */
		@Override
		protected void onNetError(NetMsg msg) {
			hideNetReqDialog();
			reSetData();
			super.onNetError(msg);
		}

		/**
		 * 发送超时
		 */
		@Override
		protected void onSentTimeout(NetMsg msg) {
			hideNetReqDialog();
			reSetData();
			super.onSentTimeout(msg);
		}
	}

	private class RadioGroupListener implements RadioGroup.OnCheckedChangeListener {
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			Configs.updateLastTradeTime();
			if (checkedId == R.id.radiogroup_subscribe_account_button1) {
				sexType = 0;
			} else if (checkedId == R.id.radiogroup_subscribe_account_button2) {
				sexType = 1;
			}

		}
	}

	private class Listener extends UINetReceiveListener {
		public Listener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			hideNetReqDialog();
			ssxxptl = (XXQSSSFBProtocol) ptl;
			int pCount = ssxxptl.resp_wCount;

			if (pCount > 0) {
				provinces = getProvinces(ssxxptl);
				spinner_subscribe_accountprovince.invalidate();
			}

			if (spinner_subscribe_accountprovince != null && spinner_subscribe_accountprovince != null) {
				adapter_share_province = new ArrayAdapter<String>(SubscribeOpenAccountActivity.this, android.R.layout.simple_spinner_item, provinces);
				adapter_share_province.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spinner_subscribe_accountprovince.setAdapter(adapter_share_province);
				spinner_subscribe_accountprovince.setOnItemSelectedListener(SubscribeOpenAccountActivity.this);
				spinner_subscribe_accountprovince.setEnabled(true);
			}
		}

		/**
		 * SERVER_ERROR 服务器错误
		 */
		@Override
		protected void onServerError(NetMsg msg) {
			hideNetReqDialog();
			super.onServerError(msg);
		}

		/**
		 * PARSE_ERROR 解析错误
		 */
		@Override
		protected void onParseError(NetMsg msg) {
			hideNetReqDialog();
			super.onParseError(msg);
		}

		/**
		 * CONN_ERROR 服务器忙，通讯出错！
		 */
		@Override
		protected void onConnError(NetMsg msg) {
			hideNetReqDialog();
			super.onConnError(msg);
		}

		/**
		 * NET_ERROR 网络断开，请检查网络后重新发起。
		 */
		@Override
		protected void onNetError(NetMsg msg) {
			hideNetReqDialog();
			super.onNetError(msg);
		}

		/**
		 * 发送超时
		 */
		@Override
		protected void onSentTimeout(NetMsg msg) {
			hideNetReqDialog();
			super.onSentTimeout(msg);
		}
	}

	private class DepartmentListener extends UINetReceiveListener {

		public DepartmentListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			hideNetReqDialog();
			yybcxptl = (XXQSSSYYBProtocol) ptl;

			int count = yybcxptl.resp_wCount;
			if (count > 0) {
				departments = getDepartments(yybcxptl);
				adapter_share_department = new ArrayAdapter<String>(SubscribeOpenAccountActivity.this, android.R.layout.simple_spinner_item, departments);
				adapter_share_department.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spinner_subscribe_accountsalesdepartment.setAdapter(adapter_share_department);
				spinner_subscribe_accountsalesdepartment.setOnItemSelectedListener(SubscribeOpenAccountActivity.this);

				spinner_subscribe_accountsalesdepartment.setSelection(0);
			} else {
				departments = getDepartments(yybcxptl);
				adapter_share_department = new ArrayAdapter<String>(SubscribeOpenAccountActivity.this, android.R.layout.simple_spinner_item, departments);
				adapter_share_department.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spinner_subscribe_accountsalesdepartment.setAdapter(adapter_share_department);
				yybPosition = 0;
				spinner_subscribe_accountsalesdepartment.setSelection(0);
				showNoDepartmentError("温馨提醒","暂无该城市营业部信息,不能办理预约开户!");
			}
		}

		/**
		 * SERVER_ERROR 服务器错误
		 */
		@Override
		protected void onServerError(NetMsg msg) {
			hideNetReqDialog();
			super.onServerError(msg);
		}

		/**
		 * PARSE_ERROR 解析错误
		 */
		@Override
		protected void onParseError(NetMsg msg) {
			hideNetReqDialog();
			super.onParseError(msg);
		}

		/**
		 * CONN_ERROR 服务器忙，通讯出错！
		 */
		@Override
		protected void onConnError(NetMsg msg) {
			hideNetReqDialog();
			super.onConnError(msg);
		}

		/**
		 * NET_ERROR 网络断开，请检查网络后重新发起。
		 */
		@Override
		protected void onNetError(NetMsg msg) {
			hideNetReqDialog();
			super.onNetError(msg);
		}

		/**
		 * 发送超时
		 */
		@Override
		protected void onSentTimeout(NetMsg msg) {
			hideNetReqDialog();
			super.onSentTimeout(msg);
		}
	}

	class RegListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			reqYyKh();
		}
	}

	class ConfirmListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			goTo(KActivityMgr.HOME_DEFAULT, null, -1, true);
		}
	}

	class DismissListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {
		}
	}

	private void showMessage(String title, String content, DialogInterface.OnClickListener listener) {
		DialogMgr.showDialog(SubscribeOpenAccountActivity.this, false, title, content, "确定", "取消", listener, null);
		ServerConfig.fxts_notice = null;
	}

	private class EditTextListener implements TextWatcher {
		@Override
		public void afterTextChanged(Editable s) {
			Configs.updateLastTradeTime();
			String name = s.toString();
			int length = s.toString().length();

			// 检查字符串是否是中文
			if (checkNameChese(name)) {

				// 字符串中是否存在非法字符
				if (length > 0) {
					String temp = s.toString().substring(s.toString().length() - 1, s.toString().length());
					if (!checkTheChar(temp)) {
						s.delete(name.length() - 1, name.length());
					}
				}

			} else {
				s.delete(name.length() - 1, name.length());

			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}
	};

	/**
	 * 是否是中文字符
	 * 
	 * @param c
	 * @return
	 */
	public boolean isChinese(char c) {
		Character.UnicodeBlock ub = UnicodeBlock.of(c);

		if (ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS || ub == UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS || ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A || ub == UnicodeBlock.GENERAL_PUNCTUATION || ub == UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION || ub == UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS) {
			return true;
		}

		return false;
	}

	public boolean checkNameChese(String name) {
		boolean res = true;
		char[] cTemp = name.toCharArray();
		for (int i = 0; i < name.length(); i++) {
			if (!isChinese(cTemp[i])) {
				res = false;
				break;
			}
		}
		return res;
	}

	/**
	 * 检查字符串是否存在非法字符
	 */
	public boolean checkTheChar(String target) {
		boolean res = true;
		// 非法字符以 "1" 分隔
		String[] cTemp = TextUtils.split("`1~1\u30111\u30101\u30171\u30161\u203a1\u20391\u300d1\u300c1\ufe5e1\ufe5d1\u30091\u30081\ufe5c1\ufe5b1)1(1[1]1{1}1\u300a1\u300b1\u30141\u30151\u300e1\u300f1\u00ab1\u00bb1.1\u30021,1\u30011\uff011\uff1f1\uff1a1\uff1b1`1\ufe511\u20221\uff021^1\u20261\u20141\u20161\u00a61|1\u22151\u0001~1\u301e1\u301d1\u201d1\u201c1\u20191\u20181\ufe501\ufe551\ufe541\uff011\uff1f1\ufe561\ufe4f1\uff071\u02ca1-1\ufe6b1\ufe331_1\uff3f1\uffe31\u00af1\ufe341@1\u20151\u02cb1\ufe611\ufe6a1%1\uff081\uff091,1\uff0c1\u30011\u00a51\uffe5", "1");
		for (int i = 0; i < cTemp.length; i++) {
			if (cTemp[i].equals(target)) {
				res = false;
				break;
			}
		}
		return res;
	}

	private void showAttentionDialog(String mess) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("温馨提示").setMessage(mess).setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// 提交成功处理
				goTo(KActivityMgr.HOME_DEFAULT, null, -1, true);
			}
		});
		builder.create().show();
	}

	private boolean checkDate() {
		boolean result = true;
		String syear = mYear + "";
		String smonth = initDate(mMonth);
		String sday = initDate(mDay);
		String sDate = syear + smonth + sday;
		int theDate = Integer.valueOf(sDate);

		Calendar c = Calendar.getInstance();
		int thisYear = c.get(Calendar.YEAR); // 获取当前年份
		int thisMonth = c.get(Calendar.MONTH) + 1;// 获取当前月份
		int thisDay = c.get(Calendar.DAY_OF_MONTH);// 获取当前月份的日期号码
		int today = Integer.valueOf(thisYear + initDate(thisMonth) + initDate(thisDay));

		if (today > theDate) {
			result = false;
		}

		return result;
	}
}
