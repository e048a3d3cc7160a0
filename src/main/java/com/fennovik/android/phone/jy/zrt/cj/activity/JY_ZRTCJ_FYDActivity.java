/*
 * Runs a securities-lending entry form: typing a six-character security code triggers a query that
 * fills in the security name and the lendable quantity, and moves the shareholder spinner to an
 * account on the returned exchange. Pressing OK checks the fields and shows a confirmation dialog.
 * Confirming sends the lending order with the chosen shareholder, exchange, term and quantity; the
 * reply is shown in a dialog and the form is cleared. A code and maximum passed in the shared
 * ViewParams bundle are read once on resume and then blanked there. TextCode and CodeName carry
 * state between the watcher, the query reply and the confirmation text.
 */
package com.fennovik.android.phone.jy.zrt.cj.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.jy.activity.JYBaseActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYKMGSCX2Protocol;
import com.fennovik.common.protocol.jy.JYWTQRProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import custom.android.utils.SysInfo;

public class JY_ZRTCJ_FYDActivity extends JYBaseActivity implements AbsListView.OnScrollListener
{
	private EditText edt_code;
	private TextView txt_stockname;
	private EditText edt_maxnum;
	private EditText edt_num;
	private Button btn_ok;
	/**
	 * Last text seen by the code watcher; the confirmation text and both requests use it rather
	 * than reading the field again.
	 */
	private String TextCode;
	/**
	 * Security name from the latest successful query; it keeps its old value when a later reply
	 * has no rows.
	 */
	private String CodeName;
	private String MaxNum;
	private Spinner spinner_zrtcj_gddm;
	private Spinner spinner_day;
	/**
	 * Lending terms in days; the term spinner's selected position indexes straight back into this
	 * array for both the confirmation text and the order request.
	 */
	String[] day = { "3", "7", "14", "28", "182" };
	private String Code;

	private String[] titles;

	/**
	 * A single watcher instance, so each content-view initialization can remove it before adding
	 * it and it is never attached twice.
	 */
	private final EditTextListener codeWatcher = new EditTextListener();

	public JY_ZRTCJ_FYDActivity()
	{
		super();
		modeID = KActivityMgr.JY_ZRTCJ_FYDCJ;
		titles = Res.getStringArray(R.array.array_zrtcj_title);
		setBottomNavBarVisible(false);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Clearing the field fires any watcher attached by an earlier initialization, which resets
		// TextCode to empty.
		edt_code.setText("");
		Code = ViewParams.bundle.getString("JY_ZRTCJ_CODE");
		MaxNum = ViewParams.bundle.getString("JY_ZRTCJ_MAXNUM");
		// The handed-over values are blanked so they are used only once; a later resume reads
		// empty strings.
		ViewParams.bundle.putString("JY_ZRTCJ_CODE", "");
		ViewParams.bundle.putString("JY_ZRTCJ_MAXNUM", "");
		onInitContentView();
	}

	@Override
	protected void onInitTitle()
	{
		super.onInitTitle();
		// The titles are loaded in the constructor, and index 0 is this screen's title.
		tb_title.setText(titles[0]);
		if (btn_title_right != null)
		{
			btn_title_right.setText("普通持仓");// 设置标题栏右侧按钮文本
		}

	}

	@Override
	protected int getLayoutId()
	{
		return R.layout.jy_zrtcj_fydcj;
	}

	@Override
	protected void onInitContentView()
	{
		super.onInitContentView();

		spinner_zrtcj_gddm = (Spinner) findViewById(R.id.spinner_zrtcj_shareholder);
		/* 将可选内容与ArrayAdapter连接上 */
		ArrayAdapter<String> adapter_share = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
				TradeUserMgr.getStockHolderList());
		/* 设置下拉列表的风格 */
		adapter_share.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		/* 将adapter 添加到spinner中 */
		spinner_zrtcj_gddm.setAdapter(adapter_share);

		edt_code = (EditText) findViewById(R.id.edit_zrtcj_code);
		// The watcher is detached while the carried-over code is written, so filling the field
		// neither updates TextCode nor starts a name query.
		edt_code.removeTextChangedListener(codeWatcher);
		edt_code.setText(Code);
		edt_code.addTextChangedListener(codeWatcher);

		txt_stockname = (TextView) findViewById(R.id.txt_zrtcj_name);
		spinner_day = (Spinner) findViewById(R.id.spinner_zrgcj_day);
		/* 将可选内容与ArrayAdapter连接上 */
		ArrayAdapter<String> adapter_share_day = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
				day);
		/* 设置下拉列表的风格 */
		adapter_share_day.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		/* 将adapter 添加到spinner中 */
		spinner_day.setAdapter(adapter_share_day);

		edt_maxnum = (EditText) findViewById(R.id.edit_zrtcj_maxnum);
		edt_num = (EditText) findViewById(R.id.edit_zrtcj_num);
		btn_ok = (Button) findViewById(R.id.btn_ok);
		btn_ok.setOnClickListener(new BtnOnclickListener());
	}

	public class BtnOnclickListener implements View.OnClickListener
	{

		@Override
		public void onClick(View v)
		{
			Configs.updateLastTradeTime();
			if (v.getId() == R.id.btn_ok)
			{
				// The checks run in order and stop at the first failure: empty code, then a code
				// shorter than six characters, then an empty quantity.
				if (edt_code.getText().toString().equals(""))
				{
					SysInfo.showMessage(JY_ZRTCJ_FYDActivity.this, "请输入证券代码！");
					return;
				}
				else if (edt_code.getText().toString().toString().length() < 6)
				{
					SysInfo.showMessage(JY_ZRTCJ_FYDActivity.this, "请输入正确的证券代码！");
					return;
				}
				else if (edt_num.getText().toString().equals(""))
				{
					SysInfo.showMessage(JY_ZRTCJ_FYDActivity.this, "请输入出借数量！");
					return;
				}

				else
				{
					// The same spinner position picks the displayed holder here, and picks the
					// code and exchange from the parallel arrays in reqHYTYZQ.
					int gdIndex = spinner_zrtcj_gddm.getSelectedItemPosition();// 股东代码

					String dialog_title = "委托确认";
					String confirmMsg = String.format("股东代码：%s\n证券代码：%s\n证券名称：%s\n出借期限：%s\n出借数量：%s\n您确定委托此单吗？",

					TradeUserMgr.getStockHolderList()[gdIndex],// 股东代码
							TextCode, // 证券代码
							CodeName, // 证券名称
							new StringBuilder(String.valueOf(day[spinner_day.getSelectedItemPosition()])).append("天")
									.toString(), // 出借期限
							new StringBuilder(String.valueOf(edt_num.getText().toString().trim())).append("股")
									.toString() // 出借数量
					);

					DialogInterface.OnClickListener submitClickstener = new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(DialogInterface arg0, int arg1)
						{
							// Sends the order, then resets the quantity field and reruns onResume,
							// which blanks the code field and rebuilds the views; the reply
							// handler clears the form again.
							JY_ZRTCJ_FYDActivity.this.reqHYTYZQ();
							JY_ZRTCJ_FYDActivity.this.edt_num.setText("");
							JY_ZRTCJ_FYDActivity.this.btn_ok.setEnabled(true);
							onResume();
						}
					};
					DialogInterface.OnClickListener cancelClickstener = new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(DialogInterface arg0, int arg1)
						{
							JY_ZRTCJ_FYDActivity.this.edt_num.setText("");
							btn_ok.setEnabled(true);
						}
					};
					showDialog(dialog_title, confirmMsg, "确定", "取消", submitClickstener, cancelClickstener);
				}
			}
		}
	}

	private class TradeNetListener extends UINetReceiveListener
	{

		public TradeNetListener(Activity activity)
		{
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl)
		{
			// Only the first row of the reply is read. With no name row or no quantity row, the
			// method returns after hiding the dialog and leaves the previous name and maximum on
			// screen.
			JYKMGSCX2Protocol kmgs = (JYKMGSCX2Protocol) ptl;
			hideNetReqDialog();
			if (kmgs.resp_pszName == null || kmgs.resp_pszName.length == 0 || kmgs.resp_sKMSL == null
					|| kmgs.resp_sKMSL.length == 0)
			{
				return;
			}

			// Switches the shareholder spinner to an account on the returned exchange before the
			// name and maximum are shown.
			setStockExchangeCode(String.valueOf(kmgs.getStockExchangeCode(0))); // 交易所代码

			CodeName = kmgs.resp_pszName[0];
			txt_stockname.setText(CodeName);
			edt_maxnum.setText(kmgs.resp_sKMSL[0]);
		}

		@Override
		protected void onServerError(NetMsg msg)
		{
			// Each failure path only hides the request dialog before the base handling runs, so
			// the fields keep their earlier values.
			hideNetReqDialog();
			super.onServerError(msg);
		}

		@Override
		protected void onParseError(NetMsg msg)
		{
			hideNetReqDialog();
			super.onParseError(msg);
		}

		@Override
		protected void onConnError(NetMsg msg)
		{
			hideNetReqDialog();
			super.onConnError(msg);
		}

		@Override
		protected void onNetError(NetMsg msg)
		{
			hideNetReqDialog();
			super.onNetError(msg);
		}

		@Override
		protected void onSentTimeout(NetMsg msg)
		{
			hideNetReqDialog();
			super.onSentTimeout(msg);
		}
	}

	private class EditTextListener implements TextWatcher
	{
		@Override
		public void afterTextChanged(Editable s)
		{
			Configs.updateLastTradeTime();
			TextCode = s.toString();
			// Exactly six characters start a query. A seventh character is removed, and that
			// deletion fires this method again: typing "6000001" trims to "600000", and the
			// re-entered call then sends the query.
			if (TextCode.length() == 6)
			{
				hideKeybroad(edt_code);
				reqQKMMSL();
			}
			else if (TextCode.length() > 6)
			{
				s.delete(TextCode.length() - 1, TextCode.length());
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after)
		{
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count)
		{
		}

	}

	@Override
	protected void onTitleRightButtonClick(View v)
	{
		Configs.updateLastTradeTime();
		// Opens the JY_ZRTCJ_PTCCCX screen from the title bar's right button, whose label is set
		// in onInitTitle.
		goTo(KActivityMgr.JY_ZRTCJ_PTCCCX, null, -1, true);
	}

	// 查询证券名称与可用数量
	public void reqQKMMSL()
	{

		// Shows the request dialog, which every TradeNetListener callback hides; the query uses
		// the account-1 credentials and the current TextCode.
		this.showNetReqDialog(this);
		JYReq
				.reqKMGS2("CJ", "", "", TradeUserMgr.getTradeAccount(1), TradeUserMgr.getTradePwd(1), TextCode, "",
						TradeUserMgr.getDeptCode(), TradeUserMgr.getCusomerNo(), "0", "", 7, new TradeNetListener(this));
	}

	// 提交出借委托
	public void reqHYTYZQ()
	{

		this.showNetReqDialog(this);
		// Both codes come from the shareholder spinner's current position, which
		// setStockExchangeCode may have moved when the query reply arrived.
		String gddm = TradeUserMgr.getStockHolderCodeList()[spinner_zrtcj_gddm.getSelectedItemPosition()];
		String jysdm = TradeUserMgr.getStockExchangeCode()[spinner_zrtcj_gddm.getSelectedItemPosition()];
		// The quantity is sent as typed, without the trim applied in the confirmation text.
		String amount = edt_num.getText().toString();
		JYReq.reqBJHGMRQR(

		jysdm,// 交易所代码
				gddm,// 股东代码
				TradeUserMgr.getTradePwd(1),// 交易密码
				"CJ",// 业务标识
				TextCode,// 证券代码
				amount,// 委托数量
				"",
				SysConfigs.getDeviceAddress(),
				SysConfigs.getDeviceAddress(),
				TradeUserMgr.getDeptCode(),
				TradeUserMgr.getCusomerNo(),
				"",
				"",
				day[spinner_day.getSelectedItemPosition()],// 出借期限
				"",
				new TradeWTQRListener(this),// 回调处理
				"wtqr",
				2);
	}

	private class TradeWTQRListener extends UINetReceiveListener
	{

		public TradeWTQRListener(Activity activity)
		{
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl)
		{

			hideNetReqDialog();
			JYWTQRProtocol wtqr = (JYWTQRProtocol) ptl;

			hideNetReqDialog();
			// The form is cleared on success and on every failure below, so the user re-enters the
			// code after each submission.
			clearText();
			DialogMgr.showDialog(JY_ZRTCJ_FYDActivity.this, "温馨提示", wtqr.getRespMsg(), "确定", null, null, null);
		}

		@Override
		protected void onServerError(NetMsg msg)
		{
			hideNetReqDialog();
			clearText();
			super.onServerError(msg);
		}

		@Override
		protected void onParseError(NetMsg msg)
		{
			hideNetReqDialog();
			clearText();
			super.onParseError(msg);
		}

		@Override
		protected void onConnError(NetMsg msg)
		{
			hideNetReqDialog();
			clearText();
			super.onConnError(msg);
		}

		@Override
		protected void onNetError(NetMsg msg)
		{
			hideNetReqDialog();
			clearText();
			super.onNetError(msg);
		}

		@Override
		protected void onSentTimeout(NetMsg msg)
		{
			hideNetReqDialog();
			clearText();
			super.onSentTimeout(msg);
		}
	}

	public void clearText()
	{
		// Clearing the code fires the watcher, which sets TextCode to empty without sending a
		// query because the length is zero.
		edt_code.setText("");
		txt_stockname.setText("");
		spinner_day.setSelection(0);
		spinner_zrtcj_gddm.setSelection(0);
		edt_maxnum.setText("");
		edt_num.setText("");

	}

	/**
	 * Both scroll callbacks are required by OnScrollListener and do nothing here.
	 */
	@Override
	public void onScroll(AbsListView listView, int visibleItemCount, int pastVisibleItemCount, int totalItemCount)
	{

	}

	@Override
	public void onScrollStateChanged(AbsListView arg0, int arg1)
	{

	}

	/**
	 * 隐藏软键盘 参数 代码输入焦点（EditText）
	 */
	@Override
	protected void hideKeybroad(EditText edt)
	{
		// Hides the soft keyboard for the given field's window, passing no flags; this is called
		// when the code reaches six characters.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(edt.getWindowToken(), 0); // 强制隐藏键盘
	}

	/**
	 * 设置交易所代码
	 * 
	 * @param code
	 */
	private void setStockExchangeCode(String code)
	{
		int index = 0;
		int oldSelect;
		// Keeps the current holder when its exchange already matches. Otherwise it takes the first
		// holder on that exchange, or index 0 when none matches. For example, exchanges {"1","2"},
		// selection 0 and code "2" give index 1, and the spinner moves to the second holder.
		int oldCodeIndex = spinner_zrtcj_gddm.getSelectedItemPosition();
		String[] ecodes = TradeUserMgr.getStockExchangeCode();

		if (ecodes != null && ecodes.length != 0)
		{
			if (!code.equals(ecodes[oldCodeIndex]))
			{
				for (int i = 0; i < ecodes.length; i++)
				{
					if (code.equals(ecodes[i]))
					{
						index = i;
						break;
					}
				}
			}
			else
			{
				index = oldCodeIndex;// 不需要进行重新设置
			}

			// The selection is changed only when the target differs, so a matching exchange leaves
			// the spinner untouched.
			oldSelect = spinner_zrtcj_gddm.getSelectedItemPosition();
			if (oldSelect != index)
			{
				spinner_zrtcj_gddm.setSelection(index);
				spinner_zrtcj_gddm.invalidate();
			}
		}
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		reSet();// 初始化数据
		SysInfo.closePopupWindow();
		ViewParams.bundle.putInt("GO", KActivityMgr.JY_ZRTCJ);
		// Hides any request dialog still showing when the activity pauses.
		hideNetReqDialog();
	}
}
