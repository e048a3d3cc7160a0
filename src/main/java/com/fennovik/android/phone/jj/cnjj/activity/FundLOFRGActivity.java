/*
 * Drives a fund subscription screen. Typing a six-digit fund code triggers a fund query, and its
 * reply fills in the name, available funds and upper limit, then selects the shareholder account
 * whose exchange code matches. If the resource flag enables Shenzhen LOF support and
 * JYTradeUtils.checkSZLof accepts the code, the KMGS query and the commission-confirm order are
 * used, with amounts in yuan. Otherwise the fund-info query and the fund_lofyw order are used,
 * with amounts in shares. A single listener receives every reply and dispatches on the message
 * flag. isSuccess decides whether the subscribe button may build a confirmation.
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
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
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

/** 基金认购 */
public class FundLOFRGActivity extends JYBaseActivity {

	private Spinner spinner_gddm;
	private EditText codeText;
	private EditText edt_jjmc;
	private EditText edt_kyzj;
	private EditText edt_rgsx;
	private EditText edt_rgfe;
	private Button btn_reset;
	private Button btn_rg;

	private TextView txt_rgfe; // 认购份额或认购金额
	private TextView txt_fene; // 认购份额或认购金额的单位
	private TextView txt_shangxian;// 认购上限的单位

	/**
	 * Set on every edit of the code field by afterTextChanged, then read by req() and by the
	 * subscribe click.
	 */
	private String fundCode;

	/**
	 * Last reply tagged "fund_rg". It supplies the confirmation data when the Shenzhen LOF route
	 * is not taken.
	 */
	private JJMMXXCXProtocol mmptl;

	/**
	 * Indexed by spinner position, in step with stockholderCode. Both arrays are reloaded from
	 * TradeUserMgr before each query.
	 */
	private String[] stockExchangeCode;

	private String[] stockholderCode;

	/**
	 * True once a query reply has been stored. Every error callback and onResume reset it, so a
	 * submit with stale or failed data shows an error instead of a confirmation.
	 */
	private boolean isSuccess = false;

	/**
	 * Records that the code field has held one character, so emptying the field clears the form
	 * only once.
	 */
	private boolean isShuRu = false;
	/**
	 * The cancel button of the confirmation dialog clears the form only while this is false.
	 */
	private boolean flage = false;

	/**
	 * Kept as a field so the confirm listener can still read the values built at click time when
	 * the dialog button is pressed.
	 */
	String[] data;
	private FundRGNetListener listener = new FundRGNetListener(this);
	/** 深圳LOF基金的查询返回信息 */
	private JYKMGSCXProtocol kmgs;
	private JYWTQRProtocol wtqrProtocol = null;
	/** 是否支持深圳LOF基金的标识 */
	private boolean isSurpportSZLOF = false;

	public FundLOFRGActivity() {
		modeID = KActivityMgr.FUNDS_LOF_RG;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();

		titleName = "基金认购";
		// The title gets a trailing arrow only when isOutCCJJ is 0 and has_three is not "0".
		if (Res.getInteger(R.dimen.isOutCCJJ) == 0) {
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
		return R.layout.fund_lof_rg;
	}
	@Override
	protected void onInitContentView() {
		super.onInitContentView();

		spinner_gddm = (Spinner) findViewById(R.id.spinner_lof_shareholder);
		/** 股东代码 */
		if (spinner_gddm != null) {
			ArrayAdapter<String> adapter_share = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item,
					TradeUserMgr.getStockHolderList());
			adapter_share
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spinner_gddm.setAdapter(adapter_share);
		}

		codeText = (EditText) findViewById(R.id.edit_lof_code);
		edt_jjmc = (EditText) findViewById(R.id.edit_lof_name);
		edt_kyzj = (EditText) findViewById(R.id.edit_lof_money);
		edt_rgsx = (EditText) findViewById(R.id.edit_lof_rg_shangxian);
		edt_rgfe = (EditText) findViewById(R.id.edit_lof_fene);
		txt_rgfe = (TextView) findViewById(R.id.txt_rg_name);
		txt_fene = (TextView) findViewById(R.id.txt_lof_fene);
		txt_shangxian = (TextView) findViewById(R.id.txt_lof_shangxian);

		edt_rgfe.addTextChangedListener(new EditTextViewListener(2));

		/** 重置 */
		btn_reset = (Button) findViewById(R.id.btn_reset);
		btn_reset.setOnClickListener(new ReSetListener());

		/** 认购 */
		btn_rg = (Button) findViewById(R.id.btn_rg);
		btn_rg.setOnClickListener(new BtnOnclickListener());

		/** 基金代码输入监听 */
		codeText.addTextChangedListener(new EditTextListener());
	}

	/** 重置 */
	private class ReSetListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			clear(true);
			Configs.updateLastTradeTime();
			NBSEventTraceEngine.onClickEventExit();
		}
	}

	/** 返回键处理 */
	@Override
	public void goBack() {
	    super.goBack();
	}

	/** 查询基金信息 */
	private void req() {
	    showNetReqDialog(this);//获取基金信息时显示等待对话框
		// Labels and units switch from the code alone before the request goes out: Shenzhen LOF
		// shows yuan, anything else shows shares.
		boolean isSzLof = JYTradeUtils.checkSZLof(fundCode);
		toggleLOFView( isSzLof );
		if( isSurpportSZLOF && isSzLof){//支持深圳LOF基金，且基金是深圳LOF基金时
			// Category "2e" matches the one sent in the Shenzhen LOF order. The spinner position
			// picks the shareholder code.
			JYReq.reqKMGS("2e", "",
					stockholderCode[spinner_gddm.getSelectedItemPosition()],
					TradeUserMgr.getTradeAccount(1),
					TradeUserMgr.getTradePwd(1),
					fundCode, "", TradeUserMgr.getDeptCode(),
					TradeUserMgr.getCusomerNo(), 5, listener);
		}else{
			// The "fund_rg" tag sends this reply to the branch that stores mmptl.
			JJReq.fund_mmxxcxThree(TradeUserMgr.getTradeAccount(1),
					fundCode, "0", TradeUserMgr.getTradePwd(1),
					"606", TradeUserMgr.getDeptCode(),
					stockExchangeCode[spinner_gddm.getSelectedItemPosition()],
					stockholderCode[spinner_gddm.getSelectedItemPosition()], "R",
					"", "", listener, "fund_rg", 3);
		}
	}

	/**
	 * 认购单击事件
	 */
	public class BtnOnclickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			Configs.updateLastTradeTime();
			hideKeybroad(edt_rgfe);
			// Checks run in this order: empty code, code shorter than six characters, empty
			// amount. A code longer than six characters cannot reach here, because the code
			// watcher trims it.
			if (fundCode.equals("")) {
				SysInfo.showMessage(FundLOFRGActivity.this, "请输入基金代码！");
			} else if (fundCode.toString().length() < 6) {
				SysInfo.showMessage(FundLOFRGActivity.this, "请输入正确的基金代码！");
			} else if (edt_rgfe.getText().toString().equals("")) {
				SysInfo.showMessage(FundLOFRGActivity.this, "请输入"
						+ txt_rgfe.getText() + "！");
			} else {
				if (v.getId() == R.id.btn_rg && isSuccess) {
					// Picks whichever stored reply matches the current route. setRGInfo maps it
					// to: operation name, code, name, amount, shareholder code.
					if(isSurpportSZLOF && JYTradeUtils.checkSZLof(fundCode)){//是否支持深圳LOF基金
						data = setRGInfo(kmgs);
					}else{
						data = setRGInfo(mmptl);
					}
					StringBuilder message = new StringBuilder()
							.append("操作类别：").append(data[0])
							.append("\n基金代码：").append(data[1])
							.append("\n基金名称：").append(data[2])
							.append("\n" + txt_rgfe.getText() + "：")
							.append(data[3]).append(txt_fene.getText())
							.append("\n股东代码：").append(data[4]);

					DialogInterface.OnClickListener submitClickstener = new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							showNetReqDialog(
									"正在基金认购中...", FundLOFRGActivity.this);
							// The route is checked again on data[1], the code taken from the query
							// reply, not on the text currently in the field.
							if( isSurpportSZLOF && JYTradeUtils.checkSZLof(data[1])){//深圳LOF基金走委托确认流程
								wtqrProtocol = JYServices.jy_wtqr2(
										stockExchangeCode[spinner_gddm.getSelectedItemPosition()],
										data[4], TradeUserMgr.getTradePwd(1),
										"2e",//委托类别

										data[1],
										"", data[3],"基金认购",
										SysConfigs.getDeviceAddress(),
										TradeUserMgr.getDeptCode(),
										TradeUserMgr.getCusomerNo(),
										"0", "jy_wtqr", 8);
								JYReq.reqWTQR(wtqrProtocol, listener);
							}else{
								// Tagged "fund_lof_fc". The reply shows the server's message and
								// clears the form.
								JJReq.fund_lofyw(
										TradeUserMgr.getTradeAccount(1),
										TradeUserMgr.getDeptCode(),
										TradeUserMgr.getTradePwd(1),
										"",//委托类型 sWTLB
										stockExchangeCode[spinner_gddm.getSelectedItemPosition()],
										data[4],//股东代码 s18
										"R", //操作标志
										data[1], //s114
										data[3], //认购份额或金额 s5
										listener, "fund_lof_fc", 0);
							}
							// The amount is cleared right after sending, so another order needs
							// the amount entered again.
							edt_rgfe.setText("");
						}
					};
					DialogInterface.OnClickListener cancelClickstener = new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							if (flage == false) {
								clear(true);
							}
						}
					};
					showDialog("基金认购确认", message.toString(), "确定", "取消",
							submitClickstener, cancelClickstener);

				} else {
					SysInfo.showMessage(FundLOFRGActivity.this, "获得基金信息错误！");
				}
			}
			NBSEventTraceEngine.onClickEventExit();
		}
	}

	/** 得到认购参数 基金ID，基金名称，认购份额，股东代码 **/
	public String[] setRGInfo(AProtocol ptl) {
		// Only indexes 0 to 5 are filled. If ptl is null or of another type, the array comes back
		// all null and the confirmation would print "null".
		String[] info = new String[8];
		if( ptl instanceof JJMMXXCXProtocol){//注意基金的返回字段和深圳LOF买卖的返回字段命名是不一样的
			JJMMXXCXProtocol mmptl = (JJMMXXCXProtocol)ptl;
			info[0] = "基金认购";
			info[1] = mmptl.resp_jjdm;
			info[2] = mmptl.resp_jjmc;
			info[3] = edt_rgfe.getText().toString();
			info[4] = TradeUserMgr.getStockHolderCodeList()[spinner_gddm
			                                                .getSelectedItemPosition()];
			info[5] = mmptl.resp_sZJKYS;
		}else if( ptl instanceof JYKMGSCXProtocol){
			JYKMGSCXProtocol kmgs = (JYKMGSCXProtocol) ptl;
			info[0] = "基金认购";
			info[1] = kmgs.getStockCode();
			info[2] = kmgs.getStockName();
			info[3] = edt_rgfe.getText().toString();
			info[4] = TradeUserMgr.getStockHolderCodeList()[spinner_gddm
			                                                .getSelectedItemPosition()];
			info[5] = kmgs.resp_sZJKYS;

		}
		return info;
	}

	/**
	 * Switches the amount label and both unit labels between yuan (Shenzhen LOF) and shares.
	 */
	private void toggleLOFView(boolean isSZlof) {
		if( isSZlof ){
			txt_rgfe.setText("认购金额");
			txt_fene.setText("[元]");
			txt_shangxian.setText("[元]");
		}else{
			txt_rgfe.setText("认购份额");
			txt_fene.setText("[份]");
			txt_shangxian.setText("[份]");
		}

	}

	/**
	 * Resets the spinner to its first entry and empties every field. Passing false keeps the typed
	 * code, which the error handlers use after a failed query so the user can retry. The share
	 * labels are restored.
	 */
	private void clear(boolean clearCode) {
		spinner_gddm.setSelection(0);
		if( clearCode ){
			codeText.setText("");
		}
		edt_jjmc.setText("");
		edt_kyzj.setText("");
		edt_rgsx.setText("");
		edt_rgfe.setText("");
		toggleLOFView(false);
	}

	/** 基金代码输入 */
	private class EditTextListener implements TextWatcher {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			// Reloads the shareholder arrays on each edit so req() indexes fresh lists.
			Configs.updateLastTradeTime();
			stockholderCode = TradeUserMgr.getStockHolderCodeList();
			stockExchangeCode = TradeUserMgr.getStockExchangeCode();
			fundCode = s.toString();
			if (fundCode.length() == 6) {
				hideKeybroad(codeText);
				req();
			} else if (fundCode.length() > 6) {
				s.delete(fundCode.length() - 1, fundCode.length());
			} else if (fundCode.length() == 1) {
				isShuRu = true;
			} else if (fundCode.length() == 0) {
				// Clears the form only if a character had been typed since the last clear, then
				// re-arms.
				if (isShuRu == true) {
					isShuRu = false;
					clear(true);
				}
			}
		}
	}

	/** 基金认购网络监听 */
	private class FundRGNetListener extends UINetReceiveListener {

		public FundRGNetListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			// The wait dialog shown by req() or the confirm click is hidden here, before
			// dispatching on the flag.
			String flag = msg.getMsgFlag();
			hideNetReqDialog();

			if ("fund_rg".equals(flag)) {
				mmptl = (JJMMXXCXProtocol) ptl;
				isSuccess = true;
				setText(mmptl);
			} else if ("fund_lof_fc".equals(flag)) {
				JJLOFProtocol lofrg = (JJLOFProtocol) ptl;
				String resp_cwh = lofrg.resp_cwh;
				final String status = lofrg.resp_cwxx;

				clear(true);

				DialogMgr.showDialog(activity, "温馨提示", status, "确定", null, null, null);
			} else if ("jy_wtqr".equals(flag)) {
				// The form is cleared before the message appears. Pressing OK sets isSuccess and
				// calls postFlag.removeCallbacks() and reSet().
				JYWTQRProtocol wtqr = (JYWTQRProtocol)ptl;
				hideNetReqDialog();
				clear(true);
				DialogMgr.showDialog(activity, "温馨提示", wtqr.getRespMsg(),
						"确定", null, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								isSuccess = true;
								postFlag.removeCallbacks();
								reSet();
							}
						}, null);
			} else if( "jy_mmgs".equals(flag)){//深圳LOF基金的接口
				// If the cast fails, the exception is swallowed, so kmgs and isSuccess keep their
				// earlier values and no fields are filled.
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
			isSuccess = false;
			String flag = msg.getMsgFlag();
			// After an error on an order (flag "fund_lof_fc" or "jy_wtqr") the code is cleared
			// too. After a query error the code stays.
			clear(("fund_lof_fc".equals(flag)||"jy_wtqr".equals(flag) ));
			hideNetReqDialog();
		}

		@Override
		protected void onParseError(NetMsg msg) {
			super.onParseError(msg);
			isSuccess = false;
			String flag = msg.getMsgFlag();
			clear(("fund_lof_fc".equals(flag)||"jy_wtqr".equals(flag) ));
			hideNetReqDialog();
		}

		@Override
		protected void onConnError(NetMsg msg) {
			super.onConnError(msg);
			isSuccess = false;
			String flag = msg.getMsgFlag();
			clear(("fund_lof_fc".equals(flag)||"jy_wtqr".equals(flag) ));
			hideNetReqDialog();
		}

		@Override
		protected void onNetError(NetMsg msg) {
			super.onNetError(msg);
			isSuccess = false;
			String flag = msg.getMsgFlag();
			clear(("fund_lof_fc".equals(flag)||"jy_wtqr".equals(flag) ));
			hideNetReqDialog();
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			super.onSentTimeout(msg);
			isSuccess = false;
			String flag = msg.getMsgFlag();
			clear(("fund_lof_fc".equals(flag)||"jy_wtqr".equals(flag) ));
			hideNetReqDialog();
		}

	}

	/** 数据设置 */
	private void setText(AProtocol ptl) {
		// The fields start empty, so an unrecognised reply type blanks the name, funds and limit
		// fields.
		String jjmc = "";
		String kyzj = "";
		String rgsx = "";
		String jysdm = "";
		if(ptl instanceof JYKMGSCXProtocol){
			JYKMGSCXProtocol kmgs = (JYKMGSCXProtocol)ptl;
			jjmc = kmgs.getStockName();
			kyzj = kmgs.resp_sZJKYS;
			rgsx = kmgs.resp_sGFKYS;
			// The numeric market ID is turned into a string so it can be compared with the
			// exchange-code list.
			jysdm = kmgs.resp_wMarketID + "";
		}else if(ptl instanceof JJMMXXCXProtocol){
			JJMMXXCXProtocol mmptl = (JJMMXXCXProtocol)ptl;
			jjmc = mmptl.resp_jjmc;
			kyzj = mmptl.resp_sZJKYS;
			rgsx = mmptl.resp_sGFKYS;
			jysdm = mmptl.resp_jysdm;
		}
		edt_jjmc.setText(jjmc);
		edt_kyzj.setText(kyzj);
		edt_rgsx.setText(rgsx);
		/** 按交易市场代码选中股东代码 */
		for (int i = 0; i < TradeUserMgr.getStockExchangeCode().length; i++) {
			if (TradeUserMgr.getStockExchangeCode()[i].equals(jysdm)) {
				spinner_gddm.setSelection(i);
				break;
			}
		}
	}

	@Override
	protected void onResume() {
	    // Clears the form and resets isSuccess before super.onResume(). The Shenzhen LOF support
	    // flag is read again on each resume, and req() and the submit route use that value.
	    clear(true);
		isSuccess = false;
		super.onResume();
		isSurpportSZLOF = Res.getBoolean(R.bool.kconfigs_isSupportSZLOFFund);
	}
}
