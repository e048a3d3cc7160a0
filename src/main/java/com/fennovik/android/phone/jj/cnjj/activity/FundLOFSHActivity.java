/*
 * Runs the fund redemption screen. The user types a six-digit fund code, and the screen queries
 * fund details and fills in the read-only fields. On confirm, it submits a redemption order for
 * the entered share amount. There are two routes. When SZ LOF support is on and
 * JYTradeUtils.checkSZLof accepts the code, it uses the KMGS query and the WTQR order through
 * JYReq; otherwise it uses JJReq's fund info query and fund_lofyw. The code watcher, the query
 * listener and the submit button share fundCode, the cached holder and exchange arrays, and
 * isSuccess. Only a successful query sets isSuccess, so the button relies on the query having
 * finished first.
 */
package com.fennovik.android.phone.jj.cnjj.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.jy.activity.JYBaseActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JJReq;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.utils.EditTextViewListener;
import com.fennovik.android.phone.utils.JYTradeUtils;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jj.JJLOFProtocol;
import com.fennovik.common.protocol.jj.JJMMXXCXProtocol;
import com.fennovik.common.protocol.jy.JYKMGSCXProtocol;
import com.fennovik.common.protocol.jy.JYWTQRProtocol;
import com.fennovik.common.protocol.service.JYServices;
import com.fennovik.common.protocol.service.NetMsg;

import custom.android.utils.SysInfo;

public class FundLOFSHActivity extends JYBaseActivity
{
	private Spinner spinner_gddm; // '股东代码下拉列表
	/**
	 * Indexed by the spinner's selected position and refreshed from TradeUserMgr on every edit of
	 * the fund code.
	 */
	private String[] stockExchangeCode; // '市场代码
	private String[] stockholderCode; // '股东代码
	private JJMMXXCXProtocol mmptl; // '基金信息查询协议对象
	private JYKMGSCXProtocol kmgs; // '可买卖数量查询协议对象
	private EditText edt_jjmc; // '基金名称
	private EditText edt_kyzj; // '可用资金
	private EditText edt_shfe; // '赎回份额
	private EditText edt_shsx; // '赎回上限
	private EditText codeText; // '基金代码输入框
	private String fundCode; // '基金代码
	/**
	 * Set once the code box holds one character, so that emptying the box afterwards clears the
	 * form exactly once.
	 */
	private boolean isShuRu = false;
	/**
	 * Confirmation fields built when submit is pressed, and read again inside the dialog's confirm
	 * callback.
	 */
	String[] data;
	/**
	 * True only after a successful fund info query (or after the WTQR result dialog is
	 * acknowledged); the submit button refuses to proceed while it is false.
	 */
	private boolean isSuccess = false;
	private Button btn_sh;
	private Button btn_reset;
	private LinearLayout main_lof_sh_money;
	private FundSHNetListener listener = new FundSHNetListener(this);
	private FundSHListener sh_listener = new FundSHListener(this);
	private boolean flage = false;
	public FundLOFSHActivity() {
		modeID = KActivityMgr.FUNDS_LOF_SH;
	}

	@Override
	protected void onInitTitle()
	{
		super.onInitTitle();
		titleName = "基金赎回";
		// When isOutCCJJ is 0, the title gets a "▼" marker, unless has_three is "0", in which case
		// it reverts to plain text and is deselected.
		if (Res.getInteger(R.dimen.isOutCCJJ) == 0)
		{
			tb_title.setText(titleName + "▼");
			if(Res.getString(R.string.has_three).equals("0")){
				tb_title.setText(titleName);
				tb_title.setSelected(false);
			}
		}
		else
		{
			tb_title.setText(titleName);
		}
	}

	@Override
	protected int getLayoutId()
	{
		return R.layout.fund_lof_sh;
	}
	@Override
	protected void onInitContentView()
	{
		super.onInitContentView();
		spinner_gddm = (Spinner) findViewById(R.id.spinner_lof_shareholder);
		if (spinner_gddm != null)
		{
			// The spinner position is also used as an index into getStockHolderCodeList and
			// getStockExchangeCode, so those arrays are expected to line up with this list row for
			// row.
			ArrayAdapter<String> adapter_share = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, TradeUserMgr.getStockHolderList());
			adapter_share.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spinner_gddm.setAdapter(adapter_share);
		}
		codeText = (EditText) findViewById(R.id.edit_lof_code);
		edt_jjmc = (EditText) findViewById(R.id.edit_lof_name);
		edt_kyzj = (EditText) findViewById(R.id.edit_lof_sh_money);
		edt_shsx = (EditText) findViewById(R.id.edit_lof_sh_shangxian);
		edt_shfe = (EditText) findViewById(R.id.edit_lof_sh_fene);
		main_lof_sh_money = (LinearLayout) findViewById(R.id.fund_lof_sh_money);
		edt_shfe.addTextChangedListener(new EditTextViewListener(2));
		btn_reset = (Button) findViewById(R.id.btn_reset);
		btn_reset.setOnClickListener(new ReSetListener());
		btn_sh = (Button) findViewById(R.id.btn_rg);
		btn_sh.setOnClickListener(new BtnOnclickListener());

		codeText.addTextChangedListener(new EditTextListener());
	}

	@Override
	public void goBack()
	{
		super.goBack();
	}

	/**
	 * Shows the progress dialog, picks the route from the fund code, and hides or shows the funds
	 * row to match before sending. FundSHNetListener later tells the replies apart by message
	 * flag: "fund_rg" for the JJReq query below, and "jy_mmgs" for the other route.
	 */
	private void req()
	{
		showNetReqDialog(this);
		
		boolean isSZlof = false;
		if (isSurpportSZLOF && JYTradeUtils.checkSZLof(fundCode)){
			isSZlof = true;
		}
		toggleLOFView(isSZlof);
		
		if (isSZlof) {
			JYReq.reqKMGS(
					"2g",
					"",
					stockholderCode[spinner_gddm.getSelectedItemPosition()],
					TradeUserMgr.getTradeAccount(1), 
					TradeUserMgr.getTradePwd(1), 
					fundCode, 
					"", 
					TradeUserMgr.getDeptCode(),
					TradeUserMgr.getCusomerNo(), 
					5, 
					listener);
		} else {
			JJReq.fund_mmxxcxThree(TradeUserMgr.getTradeAccount(1),
				fundCode, "0", TradeUserMgr.getTradePwd(1), "606",
				TradeUserMgr.getDeptCode(),
				stockExchangeCode[spinner_gddm.getSelectedItemPosition()],
				stockholderCode[spinner_gddm.getSelectedItemPosition()], "H", "", "",
				listener, "fund_rg", 3);
		}
	}

	/**
	 * The available-funds row is hidden on the SZ LOF route and shown on the other route.
	 */
	private void toggleLOFView(boolean isSZlof){
		if (isSZlof){
			main_lof_sh_money.setVisibility(View.GONE);
		}else{
			main_lof_sh_money.setVisibility(View.VISIBLE);
		}
	}

	public class BtnOnclickListener implements View.OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			// Checks run in order: empty code, a code shorter than six characters (for example
			// "12345" gets "请输入正确的基金代码！"), then an empty share amount. Only after these does the
			// query result matter.
			Configs.updateLastTradeTime();
			hideKeybroad(edt_shfe);
			if (fundCode.equals(""))
			{
				SysInfo.showMessage(FundLOFSHActivity.this, "请输入基金代码！");
			}
			else if (fundCode.toString().length() < 6)
			{
				SysInfo.showMessage(FundLOFSHActivity.this, "请输入正确的基金代码！");
			}
			else if (edt_shfe.getText().toString().equals(""))
			{
				SysInfo.showMessage(FundLOFSHActivity.this, "请输入赎回份额！");
			}
			else
			{
				if (v.getId() == R.id.btn_rg && isSuccess)
				{
					// Uses the same test as req(), so data is built from whichever protocol object
					// that query filled in.
					if(isSurpportSZLOF && JYTradeUtils.checkSZLof(fundCode)) {
						data = setRGInfo(kmgs);
					}else{
						data = setRGInfo(mmptl);
					}
					final String operation = data[0];
					final String fundCodeInfo = data[1];
					final String fundName = data[2];
					final String amount = data[3];
					final String shareholderCode = data[4];
					// 设置按钮监听
					DialogInterface.OnClickListener submitClickstener = new DialogInterface.OnClickListener()
					{

						@Override
						public void onClick(DialogInterface dialog, int which)
						{
							showNetReqDialog("正在基金赎回中...", FundLOFSHActivity.this);
							// At confirm time the route is chosen again, this time from data[1]
							// (the code returned by the query) rather than from fundCode.
							if(isSurpportSZLOF && JYTradeUtils.checkSZLof(data[1])) {
					        	wtqrProtocol = JYServices.jy_wtqr2(
			        					stockExchangeCode[spinner_gddm.getSelectedItemPosition()],
			        					data[4], // 股东账号
			        					TradeUserMgr.getTradePwd(1),
			        					"2g",// 常量 。 必带参数
			        					data[1], // 基金代码
			        					"",// 申报价格
			        					data[3],// 赎回份额
			        					"基金赎回",// 常量， 必带参数
			        					SysConfigs.getDeviceAddress(),
			        					TradeUserMgr.getDeptCode(),// 营业部编号，登录成功后返回
			        					TradeUserMgr.getCusomerNo(),// 客户号，登录成功后返回
			        					"0", // 常量 。 必带参数
			        					"jy_wtqr",// 跟序的名字一样，必带参数
			        					8);
			        	
						JYReq.reqWTQR(wtqrProtocol, sh_listener);
					}
					else {
					        JJReq.fund_lofyw(TradeUserMgr.getTradeAccount(1),
					        		TradeUserMgr.getDeptCode(),  TradeUserMgr.getTradePwd(1),  "",
					        		stockExchangeCode[spinner_gddm.getSelectedItemPosition()],  data[4], 
					        		"H", data[1], data[3], sh_listener, "fund_lof_fc", 0);
					    }
					    // The share box is emptied right after the request is sent, before any
					    // reply arrives.
					    edt_shfe.setText("");
					}
					};

					DialogInterface.OnClickListener cancelClickstener = new DialogInterface.OnClickListener()
					{

						@Override
						public void onClick(DialogInterface dialog, int which)
						{
							// Cancelling wipes the whole form, including the code, unless flage is
							// set.
							if (!flage){
								clear();
							}
						}
					};
					// 显示提示框
					showDialog(
							"基金赎回确认",
							"操作类别：" + operation + "\n基金代码：" +
							fundCodeInfo + "\n基金名称：" +
							fundName + "\n赎回份额：" +
							amount + "(份)" + 
							"\n股东代码：" +
							shareholderCode,
							"确定", "取消", submitClickstener,
							cancelClickstener);
				}
				else
				{
					SysInfo.showMessage(FundLOFSHActivity.this, "获得基金信息错误！");
				}
			}
		}
	}

	// 组装赎回确认信息
	public String[] setRGInfo(AProtocol ptl)
	{
		String[] info = new String[8];

		if (ptl instanceof JJMMXXCXProtocol) {
			JJMMXXCXProtocol mmptl = (JJMMXXCXProtocol) ptl;
			info[0] = "基金赎回";
			info[1] = mmptl.resp_jjdm;
			info[2] = mmptl.resp_jjmc;
			info[3] = edt_shfe.getText().toString();
			info[4] = TradeUserMgr.getStockHolderCodeList()[spinner_gddm.getSelectedItemPosition()];
			info[5] = mmptl.resp_sZJKYS;
		} else if (ptl instanceof JYKMGSCXProtocol){
			JYKMGSCXProtocol kmgs = (JYKMGSCXProtocol) ptl;
			info[0] = "基金赎回";
			info[1] = kmgs.getStockCode();
			info[2] = kmgs.getStockName();
			info[3] = edt_shfe.getText().toString();
			info[4] = TradeUserMgr.getStockHolderCodeList()[spinner_gddm.getSelectedItemPosition()];
			info[5] = kmgs.resp_sZJKYS;
		}
		return info;
	}

	/**
	 * Unlike clear(), keeps the typed fund code and the funds-row visibility. The query error
	 * handlers use it, so the user can retry without retyping the code.
	 */
	private void clearText()
	{
		spinner_gddm.setSelection(0);
		edt_jjmc.setText("");
		edt_kyzj.setText("");
		edt_shsx.setText("");
		edt_shfe.setText("");
	}

	/**
	 * Full reset. Emptying codeText also runs EditTextListener. That pass does not clear again,
	 * because isShuRu is already false.
	 */
	private void clear()
	{
		spinner_gddm.setSelection(0);

		codeText.setText("");
		edt_jjmc.setText("");
		edt_kyzj.setText("");
		edt_shsx.setText("");
		edt_shfe.setText("");
		
		toggleLOFView(false);

	}

	/**
	 * Copies name, available funds and share limit from whichever protocol replied. It then
	 * selects the spinner row whose exchange code equals the reply's market: with codes {"1","2"}
	 * and a market of "2", row 1 is selected. If no code matches, the selection is left unchanged.
	 */
	private void setText(AProtocol ptl)
	{
		String jjmc = "";
		String kyzj = "";
		String rgsx = "";
		String jysdm = "";

		if (ptl instanceof JYKMGSCXProtocol)
		{
			JYKMGSCXProtocol kmgs = (JYKMGSCXProtocol) ptl;
			jjmc = kmgs.getStockName();
			kyzj = kmgs.resp_sZJKYS;
			rgsx = kmgs.resp_sGFKYS;
			// The KMGS market ID is converted to a string so it can be compared with the exchange
			// code array.
			jysdm = kmgs.resp_wMarketID+"";
		}else if (ptl instanceof JJMMXXCXProtocol)
		{
			JJMMXXCXProtocol mmptl = (JJMMXXCXProtocol) ptl;
			jjmc = mmptl.resp_jjmc;
			kyzj = mmptl.resp_sZJKYS;
			rgsx = mmptl.resp_sGFKYS;
			jysdm = mmptl.resp_jysdm;
		}

		edt_jjmc.setText(jjmc);
		edt_kyzj.setText(kyzj);
		edt_shsx.setText(rgsx);
		for (int i = 0; i < TradeUserMgr.getStockExchangeCode().length; i++)
		{
			if (TradeUserMgr.getStockExchangeCode()[i].equals(jysdm))
			{
				spinner_gddm.setSelection(i);
				break;
			}
		}
	}

	/*************** 基金信息查询网络响应监听类 **************/
	private class FundSHNetListener extends UINetReceiveListener
	{
		public FundSHNetListener(Activity activity)
		{
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, final AProtocol ptl)
		{
			// isSuccess becomes true for any successful reply, even one whose flag matches neither
			// branch.
			String flag = msg.getMsgFlag();
			hideNetReqDialog();
			isSuccess = true;
			if ("fund_rg".equals(flag))
			{
				mmptl = (JJMMXXCXProtocol) ptl;
				setText(mmptl);
			}
			else if ("jy_mmgs".equals(flag))
			{
				kmgs = (JYKMGSCXProtocol) ptl;
				setText(kmgs);
			}
		}

		@Override
		protected void onServerError(NetMsg msg)
		{
			super.onServerError(msg);
			// Each failure callback below resets isSuccess, clears the fields except the code, and
			// dismisses the progress dialog.
			isSuccess = false;
			clearText();
			hideNetReqDialog();
		}

		@Override
		protected void onParseError(NetMsg msg)
		{
			super.onParseError(msg);
			isSuccess = false;
			clearText();
			hideNetReqDialog();
		}

		@Override
		protected void onConnError(NetMsg msg)
		{
			super.onConnError(msg);
			isSuccess = false;
			clearText();
			hideNetReqDialog();
		}

		@Override
		protected void onNetError(NetMsg msg)
		{
			super.onNetError(msg);
			isSuccess = false;
			clearText();
			hideNetReqDialog();
		}

		@Override
		protected void onSentTimeout(NetMsg msg)
		{
			super.onSentTimeout(msg);
			isSuccess = false;
			clearText();
			hideNetReqDialog();
		}
	}

	// 输入监听
	private class EditTextListener implements TextWatcher
	{
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after)
		{
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count)
		{
		}

		@Override
		public void afterTextChanged(Editable s)
		{
			Configs.updateLastTradeTime();
			// The cached holder and exchange arrays are refreshed on every keystroke, so req() and
			// the submit handlers index the latest lists.
			stockholderCode = TradeUserMgr.getStockHolderCodeList();
			stockExchangeCode = TradeUserMgr.getStockExchangeCode();
			fundCode = s.toString();
			if (fundCode.length() == 6)
			{
				hideKeybroad(codeText);
				req();
			}
			else if (fundCode.length() > 6)
			{
				// Trims the extra character. Editing the Editable notifies the watchers again: a
				// pasted "1234567" becomes "123456" and that pass sends the query.
				s.delete(fundCode.length() - 1, fundCode.length());
			}
			else if (fundCode.length() == 1)
			{
				isShuRu = true;
			}
			else if (fundCode.length() == 0)
			{
				// Clears only when the box had earlier reached one character; otherwise the
				// setText("") inside clear() would keep re-entering here.
				if (isShuRu)
				{
					isShuRu = false;
					clear();
				}
			}
		}

	}

	private class ReSetListener implements View.OnClickListener
	{

		@Override
		public void onClick(View v)
		{
			clear();
			Configs.updateLastTradeTime();
		}
	}
	private JYWTQRProtocol wtqrProtocol = null;// 委托确认

	// 委托确认
	private class FundSHListener extends UINetReceiveListener
	{
		public FundSHListener(Activity activity)
		{
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, final AProtocol ptl)
		{
				// "jy_wtqr" marks a reply from the SZ LOF route; any other flag is treated as a
				// JJLOFProtocol reply, whose resp_cwxx text is shown.
				String flag = msg.getMsgFlag();
				hideNetReqDialog();
				if ("jy_wtqr".equals(flag)){
					JYWTQRProtocol wtqr = (JYWTQRProtocol) ptl;
					 clear();
					 // Pressing OK on the result dialog sets isSuccess and calls
					 // postFlag.removeCallbacks() and reSet().
					 DialogMgr.showDialog(activity, "温馨提示", wtqr.getRespMsg(), "确定", null,
					 new DialogInterface.OnClickListener() {
					 @Override
					 public void onClick(DialogInterface dialog, int which) {
					 isSuccess=true;
					 postFlag.removeCallbacks();
					 reSet();
					 }
					 }, null);
				}else{
					JJLOFProtocol lofsh = (JJLOFProtocol) ptl;
					String resp_cwh=lofsh.resp_cwh;
		        	String status=lofsh.resp_cwxx;
					hideNetReqDialog();
					clear();
					DialogMgr.showDialog(activity, "温馨提示", status, "确定",null, null, null);
				}
		}
		@Override
		protected void onServerError(NetMsg msg)
		{
			super.onServerError(msg);
			// Order failures clear the whole form, including the code, unlike the query failures
			// that keep it.
			isSuccess = false;
			clear();
			hideNetReqDialog();
		}

		@Override
		protected void onParseError(NetMsg msg)
		{
			super.onParseError(msg);
			isSuccess = false;
			clear();
			hideNetReqDialog();
		}

		@Override
		protected void onConnError(NetMsg msg)
		{
			super.onConnError(msg);
			isSuccess = false;
			clear();
			hideNetReqDialog();
		}

		@Override
		protected void onNetError(NetMsg msg)
		{
			super.onNetError(msg);
			isSuccess = false;
			clear();
			hideNetReqDialog();
		}

		@Override
		protected void onSentTimeout(NetMsg msg)
		{
			super.onSentTimeout(msg);
			isSuccess = false;
			clear();
			hideNetReqDialog();
		}
	}

	@Override
	protected void onResume(){
		// The form is wiped and isSuccess reset each time the screen returns. The SZ LOF flag is
		// then reloaded from resources, so route checks made after this use the configured value.
		clear();
		isSuccess = false;
		super.onResume();
		isSurpportSZLOF = Res.getBoolean(R.bool.kconfigs_isSupportSZLOFFund);
	}
	
	private boolean isSurpportSZLOF = false;
}
