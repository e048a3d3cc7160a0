/*
 * Queries the balance of one of several linked bank accounts and then points the user to the
 * transfer-query screen for the outcome. The user picks a bank, fills in whichever passwords that
 * bank needs, and presses OK. That sends the balance request. On success, the serial number in the
 * reply drives a transfer-record query. If that query returns rows, a dialog offers to open the
 * transfer-query screen. One index, `select`, ties together the bank name, currency label,
 * password flags and request parameters. Password fields are cleared after any failed request and
 * on resume.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.TradeAccounts;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.common.adnroid.userdata.BankMgr;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYCXYHYEProtocol;
import com.fennovik.common.protocol.jy.JYDZHYHCXProtocol;
import com.fennovik.common.protocol.jy.JYYZZZCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.log.Logger;

import custom.android.utils.SysInfo;

public class JY_DKHDYH_YHYEActivity extends JYDKHDYHBaseActivity
{
	protected EditText zjMM, bankMM;
	protected Button btn_ok, btn_select, btn_select_bz;
	protected ScrollView vertical_scroll;
	/**
	 * Currency labels in the same order as `BankMgr.getAllhbdms()`, filled in `onInitContentView`.
	 */
	protected String[] HBLX;
	/**
	 * Indexed by the numeric currency code, so codes must be 0, 1 or 2. For example, code "2"
	 * gives the third entry.
	 */
	protected String[] mMoneyName = {
			"人民币",
			"港     币",
			"美    元"
	};
	/**
	 * Both listeners are built during field initialisation with this activity, so each request
	 * reuses the same instance.
	 */
	protected YHYElistener YHYEListener = new YHYElistener(this);
	protected YZZZXXlistener YZZZXXListener = new YZZZXXlistener(this);
	protected String ZZje;
	protected LinearLayout layout_bankMM, layout_zjMM;
	/**
	 * Set from `BankMgr` for the current `select`. They decide both whether a password row is
	 * shown and whether that password is sent or replaced by null.
	 */
	public boolean isneedBankMM, isneedZJMM;
	/**
	 * Position of the chosen row in `BankMgr`'s per-bank data. It starts at the first bank.
	 */
	int select = 0;
	
	public JY_DKHDYH_YHYEActivity()
	{
		modeID = KActivityMgr.BANK_YHYE;
	}
	
	@Override
	protected int getLayoutId()
	{
		return R.layout.jy_dkhdyh_yhye;
	}
	
	@Override
	protected void onInitTitle()
	{
		super.onInitTitle();
		titleName = "银行余额";
		// Only when this resource equals "0" is the title shown without the trailing ▼ marker.
		if(Res.getString(R.string.has_three).equals("0"))
		{
			tb_title.setText(titleName);
		}
		else
		{
			tb_title.setText(titleName + " ▼");// 添加下排列标志
		}
		if(btn_title_right != null)
		{
			btn_title_right.setText(Res.getString(R.string.btn_trade_exit));
		}
	}
	
	@Override
	protected void onInitContentView()
	{
		super.onInitContentView();
		if(BankMgr.getAllhbdms() == null)
		{
			// Opened before the bank list loaded (from the transfer screens or the 1199 menu): it loads
			// the list, as JYLoginActivity does before 1401, and then binds the screen
			JYReq.reqDZHYHCX(TradeUserMgr.getTradeAccount(1), TradeUserMgr.getTradePwd(1), new UINetReceiveListener(this)
			{
				@Override
				protected void onSuccess(NetMsg msg, AProtocol ptl)
				{
					BankMgr.setDKHDYHBankData((JYDZHYHCXProtocol)ptl);
					// Re-entering runs the whole setup again, including the super call, now that
					// `BankMgr` has data.
					onInitContentView();
				}
			}, "jy_dzhyhcx");
			// Returning here leaves every view field null until the reload finishes, which is why
			// `onResume` checks them.
			return;
		}
		
		// In mode 0 the balance tab inherited from the base screen is marked as selected.
		if(SysConfigs.DKHDYH_MODE == 0)
		{
			btn_yhye.setSelected(true);
		}
		
		vertical_scroll = (ScrollView)findViewById(R.id.vertical_scroll);
		ButtonClickListener buttonlistener = new ButtonClickListener();
		
		btn_select = (Button)findViewById(R.id.btn_select);
		btn_select.setOnClickListener(buttonlistener);
		btn_select.setText(BankMgr.get_dkhdyh_yhmc(select));
		btn_select.setTextColor(Color.BLACK);
		
		btn_select_bz = (Button)findViewById(R.id.btn_select_bz);
		btn_select_bz.setOnClickListener(buttonlistener);
		HBLX = new String[BankMgr.getAllhbdms().length];
		for(int i = 0; i < BankMgr.getAllhbdms().length; i++)
		{
			// Each code string is parsed as an integer and used as an index into `mMoneyName`. A
			// non-numeric code would throw `NumberFormatException`.
			HBLX[i] = mMoneyName[Integer.parseInt(BankMgr.getAllhbdms()[i])];
		}
		btn_select_bz.setText(HBLX[select]);
		btn_select_bz.setTextColor(Color.BLACK);
		// Disabled so the currency simply mirrors the chosen bank. A click on it is not delivered
		// while it stays disabled.
		btn_select_bz.setEnabled(false);
		// 密码
		bankMM = (EditText)findViewById(R.id.jy_yzzz_yzz_bankMM);
		layout_bankMM = (LinearLayout)findViewById(R.id.layout_bankMM);
		isneedBankMM = BankMgr.isNeed_czmm_yhye_dkhdyh(select);
		if(!isneedBankMM)
		{
			layout_bankMM.setVisibility(View.GONE);
		}
		else
		{
			layout_bankMM.setVisibility(View.VISIBLE);
		}
		zjMM = (EditText)findViewById(R.id.jy_yzzz_yzz_zjMM);
		zjMM.addTextChangedListener(new EditTextListener());
		isneedZJMM = BankMgr.isNeed_zjmm_yhye_dkhdyh(select);
		layout_zjMM = (LinearLayout)findViewById(R.id.layout_zjMM);
		if(!isneedZJMM)
		{
			layout_zjMM.setVisibility(View.GONE);
		}
		else
		{
			layout_zjMM.setVisibility(View.VISIBLE);
		}
		btn_ok = (Button)findViewById(R.id.btn_ok);
		btn_ok.setOnClickListener(buttonlistener);
		
		clearDatas();
		
	}
	
	// 单客户多银行银行余额-请求
	private void reqYhyy()
	{
		// The progress dialog opened here is closed by whichever `YHYElistener` callback fires.
		showNetReqDialog("正在提交请求...", this);
		Logger.getLogger().d("单客户多银行余额参数", String.format("货币币值：%s,银行代码：%s",
				BankMgr.get_dkhdyh_hbdm(select), BankMgr.get_dkhdyh_yhdm(select)));
		// The account and trade password come from trade slot 1. Passwords a bank does not require
		// are sent as null rather than as an empty string.
		JYReq.reqCXYHYE(TradeUserMgr.getTradeAccount(1),
				BankMgr.get_dkhdyh_hbdm(select),
				isneedZJMM ? zjMM.getText().toString() : null,
				BankMgr.get_dkhdyh_yhdm(select),
				isneedBankMM ? bankMM.getText().toString() : null,
				TradeUserMgr.getDeptCode(),
				TradeAccounts.getNickInfo(),
				TradeUserMgr.getTradePwd(1),
				BankMgr.get_dkhdyh_zjzh(select),
				YHYEListener, "jy_yhye");
	}
	
	// 银证转账查询-请求
	public void YYZZreq(String htxh)
	{
		// The constants "Z" and "0" and the null argument are passed through as given. Only `htxh`
		// varies, taken from the balance reply.
		JYReq.reqYZZZCX("Z",
				TradeUserMgr.getTradeAccount(1),
				htxh,
				"0",
				null,
				TradeUserMgr.getCusomerNo(),
				TradeUserMgr.getTradePwd(1),
				YZZZXXListener,
				"jy_yzzzcx");
	}
	
	private void clearDatas()
	{
		bankMM.setText("");
		zjMM.setText("");
	}
	
	/**
	 * Picking an item updates `select`, both labels and both flags at once. The password rows are
	 * re-shown or hidden only when the dialog's button is pressed.
	 */
	private void selDialog()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(
				JY_DKHDYH_YHYEActivity.this)
				.setTitle("银行名称")
				.setSingleChoiceItems(BankMgr.getAllBankNames(), select,
						new DialogInterface.OnClickListener()
						{
							@Override
							public void onClick(DialogInterface dialog,
									int which)
							{
								Configs.updateLastTradeTime();
								select = which;
								btn_select.setText(BankMgr.get_dkhdyh_yhmc(select));
								btn_select_bz.setText(HBLX[select]);
								isneedBankMM = BankMgr.isNeed_czmm_yhye_dkhdyh(select);
								isneedZJMM = BankMgr.isNeed_zjmm_yhye_dkhdyh(select);
							}
						});
		builder.setNegativeButton("确定", new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				if(!isneedBankMM)
				{
					layout_bankMM.setVisibility(View.GONE);
				}
				else
				{
					layout_bankMM.setVisibility(View.VISIBLE);
				}
				if(!isneedZJMM)
				{
					layout_zjMM.setVisibility(View.GONE);
				}
				else
				{
					layout_zjMM.setVisibility(View.VISIBLE);
				}
			}
		});
		builder.create().show();
	}
	
	/**
	 * The choice writes the same `select` index that the bank dialog uses. The label gets a "币种"
	 * prefix, unlike the plain label set elsewhere.
	 */
	private void bzDialog()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(
				JY_DKHDYH_YHYEActivity.this)
				.setTitle("币种")
				.setSingleChoiceItems(HBLX, select,
						new DialogInterface.OnClickListener()
						{
							@Override
							public void onClick(DialogInterface dialog,
									int which)
							{
								Configs.updateLastTradeTime();
								select = which;
								btn_select_bz.setText("币种\t\t"
										+ HBLX[select]);
								
							}
						});
		builder.setNegativeButton("确定", null);
		builder.create().show();
	}
	
	/**
	 * Every click refreshes the last-trade time before dispatching on the view id, and it is
	 * wrapped in the trace engine's enter and exit calls.
	 */
	class ButtonClickListener implements View.OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			NBSEventTraceEngine.onClickEventEnter(v, this);
			Configs.updateLastTradeTime();
			switch(v.getId())
			{
			case R.id.btn_select:
				selDialog();
				break;
			case R.id.btn_ok:
				// The bank password is checked before the fund password, so only one message
				// appears per click. Text that is only whitespace counts as empty because it is
				// trimmed.
				if(isneedBankMM
						&& StringUtils.isEmpty(bankMM.getText().toString().trim()))
				{
					bankMM.setFocusable(true);
					SysInfo.showMessage(JY_DKHDYH_YHYEActivity.this, Res.getString(R.string.err_yzzz_bankmm));
				}
				else if(isneedZJMM && StringUtils.isEmpty(zjMM.getText().toString().trim()))
				{
					zjMM.setFocusable(true);
					SysInfo.showMessage(JY_DKHDYH_YHYEActivity.this, Res.getString(R.string.err_yzzz_zjmm));
				}
				else
				{
					reqYhyy();
				}
				break;
			case R.id.btn_select_bz:
				bzDialog();
				break;
			}
			NBSEventTraceEngine.onClickEventExit();
		}
	}
	
	/**
	 * Attached only to the fund-password field. Each edit refreshes the last-trade time.
	 */
	private class EditTextListener implements TextWatcher
	{
		@Override
		public void afterTextChanged(Editable s)
		{
			Configs.updateLastTradeTime();
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after)
		{
			
		}
		
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count)
		{
			
		}
	}
	
	// 银行余额-结果获取
	private class YHYElistener extends UINetReceiveListener
	{
		public YHYElistener(Activity activity)
		{
			super(activity);
		}
		
		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl)
		{
			// The reply's serial number is what links this balance request to the transfer record
			// queried next.
			JYCXYHYEProtocol jy_yhyecx = (JYCXYHYEProtocol)ptl;
			
			String cqklsh = jy_yhyecx.resp_cqklsh;
			String resp_zjbckys = jy_yhyecx.resp_zjbckys;
			
			// Hidden before `YYZZreq` is called, and that request does not reopen it. The second
			// query therefore runs without a progress dialog.
			hideNetReqDialog();
			
			YYZZreq(cqklsh);
			
		}
		
		@Override
		protected void onServerError(NetMsg msg)
		{
			// Every failure path here clears both passwords and hides the dialog, then leaves the
			// default error handling to the superclass.
			clearDatas();
			hideNetReqDialog();
			super.onServerError(msg);
		}
		
		@Override
		protected void onParseError(NetMsg msg)
		{
			clearDatas();
			hideNetReqDialog();
			super.onParseError(msg);
		}
		
		@Override
		protected void onConnError(NetMsg msg)
		{
			clearDatas();
			hideNetReqDialog();
			super.onConnError(msg);
		}
		
		@Override
		protected void onNetError(NetMsg msg)
		{
			clearDatas();
			hideNetReqDialog();
			super.onNetError(msg);
		}
		
		@Override
		protected void onSentTimeout(NetMsg msg)
		{
			clearDatas();
			hideNetReqDialog();
			super.onSentTimeout(msg);
		}
	}
	
	// 银证转账查询-结果获取
	private class YZZZXXlistener extends UINetReceiveListener
	{
		public YZZZXXlistener(Activity activity)
		{
			super(activity);
		}
		
		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl)
		{
			JYYZZZCXProtocol yzzzcx = (JYYZZZCXProtocol)ptl;
			// The base-class tables are sized by the returned row count using the base widths
			// `dataLen` and `showDataLen`. They are not filled here.
			jyData = new String[yzzzcx.resp_wNum][dataLen];
			colors = new int[yzzzcx.resp_wNum][showDataLen];
			
			// With no rows, a message is shown and the confirm dialog below is skipped.
			if(yzzzcx.resp_wNum == 0)
			{
				hideNetReqDialog();
				SysInfo.showMessage(JY_DKHDYH_YHYEActivity.this, Res.getString(R.string.err_noresult));
				return;
			}
			
			DialogMgr.showConfirmDialogYesNo(
					JY_DKHDYH_YHYEActivity.this,
					"温馨提示",
					"余额查询请求已发送，请到转账查询中查询相应结果",
					"查看结果",
					new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(DialogInterface dialog, int which)
						{
							// The target id is put into the shared `ViewParams` bundle under "GO"
							// before navigating, so the next screen can read it.
							ViewParams.bundle.putInt("GO", KActivityMgr.BANK_DKHDYH_ZZCX);
							goTo(KActivityMgr.BANK_DKHDYH_ZZCX, null, -1, false);
						}
					},
					"确定",
					new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(DialogInterface dialog, int which)
						{
							dialog.dismiss();
							
						}
					});
			
			// Runs after the confirm dialog is requested, closing any progress dialog that is
			// still up.
			hideNetReqDialog();
		}
		
		@Override
		protected void onServerError(NetMsg msg)
		{
			// Same failure handling as the balance listener: clear passwords, hide the dialog,
			// then defer to the superclass.
			clearDatas();
			hideNetReqDialog();
			super.onServerError(msg);
		}
		
		@Override
		protected void onParseError(NetMsg msg)
		{
			clearDatas();
			hideNetReqDialog();
			super.onParseError(msg);
		}
		
		@Override
		protected void onConnError(NetMsg msg)
		{
			clearDatas();
			hideNetReqDialog();
			super.onConnError(msg);
		}
		
		@Override
		protected void onNetError(NetMsg msg)
		{
			clearDatas();
			hideNetReqDialog();
			super.onNetError(msg);
		}
		
		@Override
		protected void onSentTimeout(NetMsg msg)
		{
			clearDatas();
			hideNetReqDialog();
			super.onSentTimeout(msg);
		}
	}
	
	/**
	 * Overridden with an empty body, so the base login check does not run on this screen.
	 */
	@Override
	protected void checkLoginStatus()
	{
		
	}
	
	// 返回界面时清空密码框
	@Override
	protected void onResume()
	{
		// The null checks cover a resume that happens while `onInitContentView` is still waiting
		// for the bank list, before the fields are bound.
		super.onResume();
		if(bankMM != null)
			bankMM.setText("");
		if(zjMM != null)
			zjMM.setText("");
		// Rebuilds the title and the right-hand button text each time the screen returns.
		onInitTitle();
	}
	
}
