/*
 * Drives a fund subscription form: a six-character fund code triggers a lookup, the reply fills in
 * the fund name, available funds and limit, and the submit button shows a confirmation dialog
 * before the order is sent. Lookup, summary and order each choose one of two request paths by the
 * same test, the isSurpportSZLOF config flag plus JYTradeUtils.checkSZLof on the code:
 * JYReq.reqKMGS pairs with a JYServices.jy_wtqr2 order, and JJReq.fund_mmxxcxThree pairs with
 * JJReq.fund_lofyw. FundSGNetListener handles lookup replies and FundSGListener handles order
 * replies. The isSuccess flag gates submission, and holder and exchange arrays are read at the
 * spinner's selected position throughout.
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

/**  
 * 基金申购
 */
public class FundLOFSGActivity extends JYBaseActivity {
	private Spinner spinner_gddm;
	private EditText edt_jjmc, edt_kyzj, edt_sgsx, edt_sgfe;
	private Button btn_reset, btn_sg;
	private EditText codeText;
	/**
	 * Last lookup reply from the non-SZ-LOF path; read later by the submit button to build the
	 * confirmation summary.
	 */
	private JJMMXXCXProtocol mmptl;
	/**
	 * Last lookup reply from the SZ-LOF path; stays unset until a reply with flag jy_mmgs arrives.
	 */
	private JYKMGSCXProtocol kmgs;
	/**
	 * Confirmation summary from setRGInfo: operation, code, name, amount, holder code, available
	 * funds; indexes 6 and 7 stay null.
	 */
	String[] data;
	/**
	 * Refreshed from TradeUserMgr on every code edit, so they are null until the code field first
	 * changes.
	 */
	private String[] stockholderCode;
	private String[] stockExchangeCode;
	private String fundCode;
	/**
	 * True only after a lookup succeeds; every error callback resets it, and submission is refused
	 * while it is false.
	 */
	private boolean isSuccess = false;
	/**
	 * Records that the code field has held one character, so emptying it again resets the form
	 * only once.
	 */
	private boolean isShuRu = false;
	private boolean flage = false;
	private FundSGNetListener listener = new FundSGNetListener(this);
	private FundSGListener sg_listener = new FundSGListener(this);
	private boolean isSurpportSZLOF = false;
	private JYWTQRProtocol wtqrProtocol = null;

	public FundLOFSGActivity() {
		modeID = KActivityMgr.FUNDS_LOF_SG;
	}
	
	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		titleName = "基金申购";
		// The ▼ suffix is shown only when isOutCCJJ is 0 and has_three is not "0".
		if (Res.getInteger(R.dimen.isOutCCJJ) == 0) {// 标题带下拉标记▼
			tb_title.setText(titleName + "▼");
			if (Res.getString(R.string.has_three).equals("0")) {
				tb_title.setText(titleName);
				tb_title.setSelected(false);
			}
		} else {
			tb_title.setText(titleName);
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fund_lof_sg;
	}
	
	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		
		// 股东代码
		spinner_gddm = (Spinner) findViewById(R.id.spinner_lof_shareholder);
		// The spinner rows come from getStockHolderList, while later code indexes
		// getStockHolderCodeList and getStockExchangeCode by the same position, so these lists
		// must stay in the same order.
		if (spinner_gddm != null) {
			ArrayAdapter<String> adapter_share = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item,
					TradeUserMgr.getStockHolderList());
			adapter_share
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spinner_gddm.setAdapter(adapter_share);
		}

		// 基金代码，基金名称，可用资金，申购上限，申购金额
		codeText = (EditText) findViewById(R.id.edit_lof_code);
		edt_jjmc = (EditText) findViewById(R.id.edit_lof_name);
		edt_kyzj = (EditText) findViewById(R.id.edit_lof_money);
		edt_sgsx = (EditText) findViewById(R.id.edit_lof_sg_shangxian);
		edt_sgfe = (EditText) findViewById(R.id.edit_lof_sg_fene);
		// Amount input gets an EditTextViewListener built with 2.
		edt_sgfe.addTextChangedListener(new EditTextViewListener(2));
		
		// 重置
		btn_reset = (Button) findViewById(R.id.btn_reset);
		btn_reset.setOnClickListener(new ReSetListener());
		// 申购按钮
		btn_sg = (Button) findViewById(R.id.btn_rg);
		btn_sg.setOnClickListener(new BtnOnclickListener());
		// Registered last, after every field it clears has been looked up.
		codeText.addTextChangedListener(new EditTextListener());
	}
	
	@Override
	public void goBack() {
		super.goBack();
	}

	/**
	 * 网络交互
	 */
	private void req() {
		// The progress dialog is hidden by FundSGNetListener in both its success and error
		// callbacks.
		showNetReqDialog(this);
		// 深圳LOF查询
		if (isSurpportSZLOF && JYTradeUtils.checkSZLof(fundCode)) {
			JYReq.reqKMGS("2f", "", stockholderCode[spinner_gddm
					.getSelectedItemPosition()],
					TradeUserMgr.getTradeAccount(1),
					TradeUserMgr.getTradePwd(1),
					fundCode, "", TradeUserMgr.getDeptCode(),
					TradeUserMgr.getCusomerNo(), 5,listener);
		} else {
			// The "fund_rg" flag passed here is the one FundSGNetListener.onSuccess matches to
			// store mmptl.
			JJReq.fund_mmxxcxThree(
					TradeUserMgr.getTradeAccount(1),
					fundCode, "0",
					TradeUserMgr.getTradePwd(1), "606",
					TradeUserMgr.getDeptCode(),
					stockExchangeCode[spinner_gddm.getSelectedItemPosition()],
					stockholderCode[spinner_gddm.getSelectedItemPosition()],
					"S", "", "", listener, "fund_rg", 3);
		}
	}

	/**
	 * Builds the eight-slot summary from whichever reply type is passed; any other type, or null,
	 * gives an array of eight nulls, and the amount is read live from the field, not from the
	 * reply.
	 */
	public String[] setRGInfo(AProtocol ptl) {
		String[] info = new String[8];
		if (ptl instanceof JJMMXXCXProtocol) {
			JJMMXXCXProtocol mmptl = (JJMMXXCXProtocol)ptl;

			info[0] = "基金申购";
			info[1] = mmptl.resp_jjdm;
			info[2] = mmptl.resp_jjmc;
			info[3] = edt_sgfe.getText().toString();// 申购金额
			info[4] = TradeUserMgr.getStockHolderCodeList()[spinner_gddm.getSelectedItemPosition()];// 股东代码
			info[5] = mmptl.resp_sZJKYS;// 资金可用数
		} else if (ptl instanceof JYKMGSCXProtocol) {
			JYKMGSCXProtocol kmgs = (JYKMGSCXProtocol)ptl;

			info[0] = "基金申购";
			info[1] = kmgs.getStockCode();
			info[2] = kmgs.getStockName();
			info[3] = edt_sgfe.getText().toString();// 申购金额
			info[4] = TradeUserMgr.getStockHolderCodeList()[spinner_gddm
					.getSelectedItemPosition()];// 股东代码
			info[5] = kmgs.resp_sZJKYS;// 资金可用数
		}

		return info;
	}

	/**
	 * Resets everything except the fund code, so the user can correct a code after a failed lookup
	 * without retyping it.
	 */
	private void clearText() {
		spinner_gddm.setSelection(0);
		edt_jjmc.setText("");
		edt_kyzj.setText("");
		edt_sgsx.setText("");
		edt_sgfe.setText("");
	}

	/**
	 * Clearing codeText fires EditTextListener; if isShuRu is true it calls clear once more, and
	 * that second pass stops because isShuRu was set false first.
	 */
	private void clear() {
		spinner_gddm.setSelection(0);
		codeText.setText("");
		edt_jjmc.setText("");
		edt_kyzj.setText("");
		edt_sgsx.setText("");
		edt_sgfe.setText("");
	}

	private void setText(AProtocol ptl) {
		String jjmc = "";
		String kyzj = "";
		String rgsx = "";
		String jysdm = "";

		if (ptl instanceof JYKMGSCXProtocol) {
			JYKMGSCXProtocol kmgs = (JYKMGSCXProtocol) ptl;

			jjmc = kmgs.getStockName();
			kyzj = kmgs.resp_sZJKYS;
			rgsx = kmgs.resp_sGFKYS;
			// Widen the numeric market ID to a string so it can be compared with the exchange-code
			// list below.
			jysdm = kmgs.resp_wMarketID + "";
		} else if (ptl instanceof JJMMXXCXProtocol) {
			JJMMXXCXProtocol mmptl = (JJMMXXCXProtocol) ptl;
			jjmc = mmptl.resp_jjmc;
			kyzj = mmptl.resp_sZJKYS;
			rgsx = mmptl.resp_sGFKYS;
			jysdm = mmptl.resp_jysdm;
		}

		edt_jjmc.setText(jjmc);
		edt_kyzj.setText(kyzj);
		edt_sgsx.setText(rgsx);

		// Selects the first holder row whose exchange code equals the reply's; e.g. if the list is
		// A, B and the reply's code equals B, row 1 is selected; with no match the current
		// selection stays.
		for (int i = 0; i < TradeUserMgr.getStockExchangeCode().length; i++)
			if (TradeUserMgr.getStockExchangeCode()[i].equals(jysdm)) {
				spinner_gddm.setSelection(i);
				break;
			}
	}

	@Override
	protected void onResume() {
		// Resets the form and the success flag before the SZ-LOF flag is re-read, so each visit
		// starts from an empty form.
		clear();
		isSuccess = false;
		super.onResume();

		isSurpportSZLOF = Res.getBoolean(R.bool.kconfigs_isSupportSZLOFFund);
	}

	public class BtnOnclickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			Configs.updateLastTradeTime();
			hideKeybroad(edt_sgfe);

			// fundCode is set by the text watcher, so it reflects the code field's last change.
			if (fundCode.equals("")) {
				SysInfo.showMessage(FundLOFSGActivity.this, "请输入基金代码！");
				return;
			}

			if (fundCode.toString().length() < 6) {
				SysInfo.showMessage(FundLOFSGActivity.this, "请输入正确的基金代码！");
				return;
			}
			if (edt_sgfe.getText().toString().equals("")) {
				SysInfo.showMessage(FundLOFSGActivity.this, "请输入申购金额！");
				return;
			}

			// A successful lookup is required; otherwise the generic lookup-error message is shown
			// even if all fields are filled.
			if (v.getId() == R.id.btn_rg && isSuccess) {
				// Same test as req(), so the summary comes from the reply the lookup stored.
				if (isSurpportSZLOF && JYTradeUtils.checkSZLof(fundCode)) {
					data = setRGInfo(kmgs);
				} else {
					data = setRGInfo(mmptl);
				}
				
				String operation = data[0];
				String code = data[1];
				String name = data[2];
				String amount = data[3];
				String holder = data[4];
				
				DialogInterface.OnClickListener submitClickstener = new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog,
							int which) {
						showNetReqDialog("正在基金申购中...",FundLOFSGActivity.this);

						// Re-tests the code saved in data[1] rather than fundCode, which may
						// change while the dialog is open.
						if (isSurpportSZLOF
								&& JYTradeUtils.checkSZLof(data[1])) {
							wtqrProtocol = JYServices
									.jy_wtqr2(
											stockExchangeCode[spinner_gddm
													.getSelectedItemPosition()],
											data[4],
											TradeUserMgr
													.getTradePwd(1),
											"2f", data[1], "", data[3],
											"基金申购", SysConfigs.getDeviceAddress(),
											TradeUserMgr.getDeptCode(),
											TradeUserMgr.getCusomerNo(), "0",
											"jy_wtqr",8);
						// The wtqr request is built first, then handed to reqWTQR; its reply flag
						// "jy_wtqr" selects the first branch in FundSGListener.
						JYReq.reqWTQR(wtqrProtocol,sg_listener);
						} else {
							// Non-SZ-LOF order; its reply carries flag "fund_lof_fc" and falls to
							// the JJLOFProtocol branch of FundSGListener.
							JJReq.fund_lofyw(
									TradeUserMgr
											.getTradeAccount(1),
									TradeUserMgr.getDeptCode(),
									TradeUserMgr
											.getTradePwd(1),
									"",
									stockExchangeCode[spinner_gddm
											.getSelectedItemPosition()],
									data[4], "S", data[1], data[3],
									sg_listener, "fund_lof_fc",0);
						}

						// Only the amount is cleared here; the full form is reset when the order
						// reply or an error arrives.
						edt_sgfe.setText("");
					}

				};

				DialogInterface.OnClickListener cancelClickstener = new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog,
							int which) {
						// Cancel resets the whole form, including the fund code, unless flage is
						// set.
						if (!flage) {
							clear();
						}
					}

				};

				showDialog("基金申购确认", "操作类别："+operation+"\n基金代码："+code+"\n基金名称："+name+"\n申购金额："+amount+"(元)"+"\n股东代码："+holder, "确定", "取消", submitClickstener, cancelClickstener);
				
			} else {
				SysInfo.showMessage(FundLOFSGActivity.this, "获得基金信息错误！");
			}
		}

	}

	// 重置
	private class ReSetListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			clear();
			Configs.updateLastTradeTime();
		}

	}

	private class FundSGNetListener extends UINetReceiveListener {
		public FundSGNetListener(Activity a) {
			super(a);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			// The message flag identifies which lookup request this reply belongs to.
			String flag = msg.getMsgFlag();
			hideNetReqDialog();

			if ("fund_rg".equals(flag)) {									
				mmptl = (JJMMXXCXProtocol)ptl;
				
				isSuccess = true;
				setText(mmptl);
			} else if ("jy_mmgs".equals(flag)) {
				// Any exception thrown here is swallowed, so isSuccess stays as it was.
				try {
					kmgs = (JYKMGSCXProtocol) ptl;
					
					isSuccess = true;
					setText(kmgs);
				} catch (Exception e) {

				}
			}    

		}

		@Override
		protected void onServerError(NetMsg msg) {
			super.onServerError(msg);
			// Each lookup failure clears the displayed fund data but keeps the typed code and the
			// holder choice reset to row 0.
			isSuccess = false;
			clearText();
			hideNetReqDialog();
		}

		@Override
		protected void onParseError(NetMsg msg) {
			super.onParseError(msg);
			isSuccess = false;
			clearText();
			hideNetReqDialog();
		}

		@Override
		protected void onConnError(NetMsg msg) {
			super.onConnError(msg);
			isSuccess = false;
			clearText();
			hideNetReqDialog();
		}

		@Override
		protected void onNetError(NetMsg msg) {
			super.onNetError(msg);
			isSuccess = false;
			clearText();
			hideNetReqDialog();
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			super.onSentTimeout(msg);
			isSuccess = false;
			clearText();
			hideNetReqDialog();
		}


	}

	private class EditTextListener implements TextWatcher {

		@Override
		public void afterTextChanged(Editable s) {
			Configs.updateLastTradeTime();
			// Reload the holder and exchange arrays before any lookup so req() indexes current
			// account data.
			stockholderCode = TradeUserMgr.getStockHolderCodeList();
			stockExchangeCode = TradeUserMgr.getStockExchangeCode();

			fundCode = s.toString();
			// A sixth character starts the lookup at once, with the keyboard hidden.
			if (fundCode.length() == 6) {
				hideKeybroad(codeText);
				req();
			} else if (fundCode.length() > 6) {
				// Trims one character per pass; deleting re-enters this method, so pasting 8
				// characters trims to 7, then 6, and the 6-character pass runs req().
				s.delete(fundCode.length() - 1, fundCode.length());
			} else if (fundCode.length() == 1) {
				isShuRu = true;
			} else if (fundCode.length() == 0 && isShuRu) {
				isShuRu = false;
				clear();
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}

	}

	private class FundSGListener extends UINetReceiveListener {

		public FundSGListener(Activity a) {
			super(a);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			String flag = msg.getMsgFlag();
			hideNetReqDialog();

			// Order replies are split by flag; every other flag is treated as a JJLOFProtocol
			// result.
			if ("jy_wtqr".equals(flag)) {
				JYWTQRProtocol wtqr = (JYWTQRProtocol) ptl;
				hideNetReqDialog();
				clear();
				DialogMgr
						.showDialog(
								activity,
								"温馨提示", wtqr.getRespMsg(), "确定", null,new DialogInterface.OnClickListener() {
											
									@Override
									public void onClick(
											DialogInterface dialog,
											int which) {
										// Pressing OK marks success, cancels pending postFlag
										// callbacks and calls reSet.
										isSuccess = true;
										postFlag.removeCallbacks();
										reSet();
									}
								}, null);
				

			} else {
				JJLOFProtocol lofsg = (JJLOFProtocol) ptl;
				String resp_cwh = lofsg.resp_cwh;
				String status = lofsg.resp_cwxx;
					hideNetReqDialog();
					clear();
					DialogMgr
							.showDialog(
									activity,
									"温馨提示", status, "确定", null,null, null);
			}
		}

		@Override
		protected void onServerError(NetMsg msg) {
			super.onServerError(msg);
			// Order failures reset the whole form, including the fund code, unlike lookup
			// failures.
			isSuccess = false;
			clear();
			hideNetReqDialog();
		}

		@Override
		protected void onParseError(NetMsg msg) {
			super.onParseError(msg);
			isSuccess = false;
			clear();
			hideNetReqDialog();
		}

		@Override
		protected void onConnError(NetMsg msg) {
			super.onConnError(msg);
			isSuccess = false;
			clear();
			hideNetReqDialog();
		}

		@Override
		protected void onNetError(NetMsg msg) {
			super.onNetError(msg);
			isSuccess = false;
			clear();
			hideNetReqDialog();
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			super.onSentTimeout(msg);
			isSuccess = false;
			clear();
			hideNetReqDialog();
		}
	}
}
