/*
 * Collects a transfer-out fund code, a transfer-in code and a share amount. Once six characters of
 * the transfer-out code are typed, it looks up that fund and fills the maximum field. A conversion
 * order is submitted only after the user confirms a summary dialog. The lookup reply is stored in
 * mmptl and sets isSuccess, which the submit button requires before it builds the data array
 * through setCHangInfo. The conversion reply goes to FundFChangeListener, where any status other
 * than "0" or "200" opens a risk prompt whose continue button resends the same data. The form is
 * cleared on resume, on reset, on cancel and on every network failure of the conversion.
 */
package com.fennovik.android.phone.jj.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JJReq;
import com.fennovik.android.phone.utils.EditTextViewListener;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jj.JJMMXXCXProtocol;
import com.fennovik.common.protocol.jj.JJZHYWProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.ValidateUtil;
import com.fennovik.commons.log.Logger;

import custom.android.utils.SysInfo;

/**
 * 基金转换
 * 用户输入转出基金代码、转入基金代码和转换份额，确认后提交转换委托。
 */
public class FundChangeActivity extends FundBaseActivity 
{
	private EditText edt_zcdm;
	private EditText edt_zrdm;
	private EditText edt_zdkz;
	private EditText edt_zhfe;
	private Button btn_reset;
	/**
	 * Set when the transfer-out field reaches one character, so that emptying it afterwards clears
	 * the whole form only once.
	 */
	private boolean isShuRu = false;
	/**
	 * Becomes true only in FundRGNetListener.onSuccess; onResume and every lookup failure set it
	 * back to false.
	 */
	private boolean isSuccess = false;
	/**
	 * Mirrors the transfer-out field and is rewritten by EditTextListener on each edit; req sends
	 * it as the fund to look up.
	 */
	private String fundCode;
	private Button btn_change;
	/**
	 * Holds the seven values from setCHangInfo. reReq reads it, so it must be filled by the submit
	 * button before the risk prompt can resend.
	 */
	String data [];
	
	private JJMMXXCXProtocol mmptl;
	private JJZHYWProtocol jjzh;
	private FundRGNetListener listener = new FundRGNetListener(this);
	private FundFChangeListener change_listener = new FundFChangeListener(this);
	private boolean flage = false;
	private ReRequestListener reqListener = new ReRequestListener();
	private CancelListener cancelListener = new CancelListener();
	
	public FundChangeActivity() 
	{
		modeID = KActivityMgr.FUNDS_ZHUANHUAN;
		setBottomNavBarVisible(false);
	}
	
	@Override
	protected void onInitTitle() 
	{
		super.onInitTitle();
		tv_title.setText("基金转换");
	}
	
	@Override
	protected int getLayoutId() 
	{
		return R.layout.fund_change;
	}

	@Override
	protected void onInitContentView() 
	{
		super.onInitContentView();
		
		edt_zcdm	= (EditText) findViewById(R.id.edt_zcdm);
		edt_zrdm	= (EditText) findViewById(R.id.edt_zrdm);
		//控制转入代码的输入
		edt_zrdm.addTextChangedListener(new EditListener());
		
		edt_zdkz	= (EditText) findViewById(R.id.edt_zdkz);
		edt_zhfe	= (EditText) findViewById(R.id.edt_zhfe);
		edt_zhfe.addTextChangedListener(new EditTextViewListener(2)); 
		
		btn_reset	= (Button) findViewById(R.id.btn_reset);
		btn_reset.setOnClickListener(new ReSetListener());
		btn_change	= (Button) findViewById(R.id.btn_change);
		btn_change.setOnClickListener(new BtnOnclickListener());
		edt_zcdm.addTextChangedListener(new EditTextListener());
	}

	@Override
	public void goBack() 
	{
		super.goBack();
	}
	
	/**
	 * Looks up the fund in fundCode using trade account and password slot 1. The reply arrives at
	 * listener, which stores mmptl and fills the maximum field.
	 */
	private void req() 
	{
		showNetReqDialog(this);
		JJReq.fund_mmxxcx(
				TradeUserMgr.getTradeAccount(1), 
				fundCode,
				"0",
				TradeUserMgr.getTradePwd(1), 
				"150",
				listener,
				"fund_rg", // 业务代码
				2);
	}
	
	/**
	 * Resends the conversion from data, with the transfer-out code from data[1], the shares from
	 * data[4] and the transfer-in code from data[2]. It passes "1" in the slot where the first
	 * submission passes "0".
	 */
	private void reReq() 
	{
		showNetReqDialog(this);
		JJReq.fund_zhyw(
				TradeUserMgr.getTradeAccount(1), 
				data[1],
				data[4],
				data[2],
				TradeUserMgr.getTradePwd(1), 
				"",
				"",
				"1",
				change_listener,
				"fund_fhsz"); // 业务代码
	}
	
	private void setText(AProtocol ptl) 
	{
		JJMMXXCXProtocol mmptl = (JJMMXXCXProtocol) ptl;
		// An empty maximum from the reply is shown as "0" rather than left blank.
		if (mmptl.resp_sGFKYS.equals("")) 
		{
			edt_zdkz.setText("0");
		} else 
		{
			edt_zdkz.setText(mmptl.resp_sGFKYS);
		}
	}
	
	/**
	 * Builds the values in index order: a label, the transfer-out code, the transfer-in code, the
	 * maximum, the shares, resp_tadm or "默认" when that is null or empty, and "0". It reads the
	 * fields as they are at click time, not as they were when the lookup returned.
	 */
	public String[] setCHangInfo(AProtocol ptl) 
	{
		String [] info = new String[7];
		JJMMXXCXProtocol mmptl = (JJMMXXCXProtocol) ptl;
		info[0] = "基金转换";
		info[1] = edt_zcdm.getText().toString();
		info[2] = edt_zrdm.getText().toString();
		info[3] = edt_zdkz.getText().toString();
		info[4] = edt_zhfe.getText().toString();
		
		if (mmptl.resp_tadm != null && !mmptl.resp_tadm.equals("")) 
		{
			info[5] = mmptl.resp_tadm;
		} else 
		{
			info[5] = "默认";
		}
		
		info[6] = "0";
		return info;
	}
	
	private void clear() 
	{
		edt_zcdm.setText("");
		edt_zrdm.setText("");
		edt_zdkz.setText("");
		edt_zhfe.setText("");
	}
	
	@Override
	protected void onResume() 
	{
		// Clears the form and resets isSuccess, so a returning user must retype the code and
		// trigger a fresh lookup before submitting.
		clear();
		isSuccess = false;
		super.onResume();
	}
	
	@Override
	protected void onPause() 
	{
		super.onPause();
	}
	
	private void showFXInfo()
	{
		DialogMgr.showDialog(
				this, 
				"风险提示", 
				jjzh.resp_sXX, 
				"继续购买", "放弃购买", 
				reqListener, 
				cancelListener);
		flage = false;
		Configs.updateLastTradeTime();
	}
	
	public class BtnOnclickListener implements View.OnClickListener
	{

		@Override
		public void onClick(View v) 
		{
			NBSEventTraceEngine.onClickEventEnter(v, this);
			Configs.updateLastTradeTime();
			// Checks the fields in a fixed order: transfer-out code, transfer-in code, then
			// shares. Each early return closes the click trace itself, because the exit call at
			// the end is not reached. For example, a transfer-out code of "00012" (five
			// characters) stops at the "请输入正确的转出代码！" message.
			hideKeybroad(edt_zhfe);
			
			if (fundCode.equals("")) 
			{
				SysInfo.showMessage(FundChangeActivity.this, "请输入转出代码！");
				NBSEventTraceEngine.onClickEventExit();
				return;
			} 
			else if (fundCode.toString().length() < 6) 
			{
				SysInfo.showMessage(FundChangeActivity.this, "请输入正确的转出代码！");
				NBSEventTraceEngine.onClickEventExit();
				return;
			} 
			
			if (edt_zrdm.getText().toString().equals("")) 
			{
				SysInfo.showMessage(FundChangeActivity.this, "请输入转入代码！");
				NBSEventTraceEngine.onClickEventExit();
				return;
			} 
			else if (edt_zrdm.getText().toString().length() < 6) 
			{
				SysInfo.showMessage(FundChangeActivity.this, "请输入正确的转入代码！");
				NBSEventTraceEngine.onClickEventExit();
				return;
			} 
			
			if (edt_zhfe.getText().toString().equals("")) 
			{
				SysInfo.showMessage(FundChangeActivity.this, "请输入转换份额！");
				NBSEventTraceEngine.onClickEventExit();
				return;
			}
			
			if (isSuccess) 
			{
				// Fills data here so that both the confirm handler and a later reReq send the same
				// values.
				data = setCHangInfo(mmptl);
				String inCode = data[2];
				String outCode = data[1];
				String maxShares = data[3];
				String shares = data[4];
				
				DialogInterface.OnClickListener submitClickstener = new DialogInterface.OnClickListener() 
				{
					@Override
					public void onClick(DialogInterface arg0, int arg1) 
					{
						showNetReqDialog("正在基金转换中...", FundChangeActivity.this);
						JJReq.fund_zhyw(
								TradeUserMgr.getTradeAccount(1), 
								data[1],
								data[4],
								data[2],
								TradeUserMgr.getTradePwd(1), 
								"",
								"",
								"0",
								change_listener,
								"fund_fhsz"); // 业务代码
						// The share field is emptied as soon as the request is sent, before any
						// reply arrives.
						edt_zhfe.setText("");
					}
				};
				DialogInterface.OnClickListener cancelClickstener = new DialogInterface.OnClickListener() 
				{
					@Override
					public void onClick(DialogInterface arg0, int arg1) 
					{
					}
				};
				// The dialog lists the transfer-in code before the transfer-out code (inCode is
				// data[2], outCode is data[1]).
				showDialog("委托确认",
						   "操作类别：" + "基金转换"+"\n" +
				           "转入代码：" + inCode+"\n" +
				           "转出代码：" + outCode+"\n" +
				           "最大可转：" + maxShares+ "(份)"+"\n" +
				           "转换份额："  + shares+ "(份)",
				           "确定", "取消", submitClickstener, cancelClickstener);
			} 
			else 
			{
				// Reached when the lookup failed or has not yet answered, even if all fields are
				// filled.
				SysInfo.showMessage(FundChangeActivity.this, "获得基金信息错误！");
			}
			NBSEventTraceEngine.onClickEventExit();
		}
	}

	private class ReSetListener implements View.OnClickListener
	{

		@Override
		public void onClick(View v) 
		{
			NBSEventTraceEngine.onClickEventEnter(v, this);
			clear();
			NBSEventTraceEngine.onClickEventExit();
		}
	}
	
	class FundFChangeListener extends UINetReceiveListener
	{

		public FundFChangeListener(Activity activity) 
		{
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) 
		{
			jjzh = (JJZHYWProtocol) ptl;
			String status = jjzh.resp_sStatus;
			String sxx = jjzh.resp_sXX;
			// For any other status, jjzh is stored before showFXInfo runs, so the risk prompt can
			// show its resp_sXX text.
			if (status.equals("0") || status.equals("200")) 
			{
				hideNetReqDialog();
				clear();
				DialogMgr.showDialog(activity, "温馨提示", sxx, "确定", null, null, null);
			} else 
			{
				hideNetReqDialog();
				flage = true;
				showFXInfo();
			}
		}

		@Override
		protected void onServerError(NetMsg msg) 
		{
			super.onServerError(msg);
			// Each failure of the conversion request clears the form and hides the progress dialog
			// after the base class has handled the error.
			clear();
			hideNetReqDialog();
		}

		@Override
		protected void onParseError(NetMsg msg) 
		{
			super.onParseError(msg);
			clear();
			hideNetReqDialog();
		}

		@Override
		protected void onConnError(NetMsg msg) 
		{
			super.onConnError(msg);
			clear();
			hideNetReqDialog();
		}

		@Override
		protected void onNetError(NetMsg msg) 
		{
			super.onNetError(msg);
			clear();
			hideNetReqDialog();
		}

		@Override
		protected void onSentTimeout(NetMsg msg) 
		{
			super.onSentTimeout(msg);
			clear();
			hideNetReqDialog();
		}
	}
	
	/** 风险提示选择继续 */
	private class ReRequestListener implements DialogInterface.OnClickListener 
	{
		@Override
		public void onClick(DialogInterface dialog, int which) 
		{
			// Continuing from the risk prompt resends the same stored data.
			reReq();
		}
	}

	/** 风险提示选择放弃 */
	private class CancelListener implements DialogInterface.OnClickListener 
	{
		@Override
		public void onClick(DialogInterface dialog, int which) 
		{
			clear();
		}
	}
	
	private class FundRGNetListener extends UINetReceiveListener 
	{
		public FundRGNetListener(Activity activity) 
		{
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) 
		{
			// Stores the reply so that setCHangInfo can later read resp_tadm, then marks the
			// lookup as usable.
			mmptl = (JJMMXXCXProtocol) ptl;
			Logger.getLogger().i("", "" + mmptl.resp_sGFKYS);
			Logger.getLogger().i("", "" + mmptl.resp_sZJKYS);
			isSuccess = true;
			setText(mmptl);
			hideNetReqDialog();
		}

		@Override
		protected void onServerError(NetMsg msg) 
		{
			super.onServerError(msg);
			// With isSuccess false, the submit button shows "获得基金信息错误！" instead of the
			// confirmation dialog.
			isSuccess = false;
			hideNetReqDialog();
		}

		@Override
		protected void onParseError(NetMsg msg) 
		{
			super.onParseError(msg);
			isSuccess = false;
			hideNetReqDialog();
		}

		@Override
		protected void onConnError(NetMsg msg) 
		{
			super.onConnError(msg);
			isSuccess = false;
			hideNetReqDialog();
		}

		@Override
		protected void onNetError(NetMsg msg) 
		{
			super.onNetError(msg);
			isSuccess = false;
			hideNetReqDialog();
		}

		@Override
		protected void onSentTimeout(NetMsg msg) 
		{
			super.onSentTimeout(msg);
			isSuccess = false;
			hideNetReqDialog();
		}
	}
	
	/** 控制转出代码的输入，满6位时查询基金信息 */
	private class EditTextListener implements TextWatcher
	{
		@Override
		public void afterTextChanged(Editable s) 
		{
			// fundCode is updated before the special-character check. If the last character is
			// special, it is deleted; changing the Editable runs this watcher again with the
			// shortened text, which updates fundCode once more.
			String code = s.toString();
			fundCode = code;
			if (s.length() > 0) 
			{
				int pos = s.length() - 1;
				char c = s.charAt(pos);
				
				boolean isSpecial = ValidateUtil.isSpecial(c);
				if (isSpecial) 
				{
					s.delete(pos, pos + 1);
					return;
				}
			}
			// The lookup fires on exactly six characters. A seventh character is dropped, and that
			// deletion runs the watcher again at length six, which sends the lookup again.
			if (code.length() == 6) 
			{
				req();
			} 
			else if (fundCode.length() > 6){
				s.delete(fundCode.length() - 1, fundCode.length());
			}
			else if (fundCode.length() == 1) 
			{
				isShuRu = true;
			} 
			else if(fundCode.length() == 0) 
			{
				// Only a field that went through one character, and so set isShuRu, clears the
				// form when it becomes empty.
				if (isShuRu) 
				{
					isShuRu = false;
					clear();
				}
			}
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {}
	}
	
	private class EditListener implements TextWatcher
	{
		@Override
		public void afterTextChanged(Editable s) 
		{
			String code = s.toString();
			if (s.length() > 0) 
			{
				int pos = s.length() - 1;
				char c = s.charAt(pos);
				
				boolean isSpecial = ValidateUtil.isSpecial(c);
				if (isSpecial) 
				{
					s.delete(pos, pos + 1);
					return;
				}
			}

			// The transfer-in code is only trimmed to six characters; unlike the transfer-out
			// code, it triggers no lookup.
			if (code.length() > 6) 
			{
				s.delete(code.length() - 1, code.length());
			}
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {}
	}
}
