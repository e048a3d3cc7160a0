/*
 * Runs a screen that moves holdings of one security between the credit account and another
 * securities account, in the direction shown as "信用->普通" or "普通->信用". Typing a 6-character code,
 * or closing the direction picker with such a code, sends a query whose reply fills in the
 * security name, the available quantity and the unit. The OK button checks the inputs and builds
 * the submission from the current choices, then shows a confirmation dialog that sends it. The
 * shared fields select, select_qtgd, select_fx, mmlx and stockCode carry the user's choices
 * between the pickers, the query and the submission. Every network failure clears the form.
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
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.TradeAccounts;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.utils.EditTextViewListener;
import com.fennovik.common.adnroid.userdata.CheckUserMgr;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYKMGSCXProtocol;
import com.fennovik.common.protocol.jy.JYWTQRProtocol;
import com.fennovik.common.protocol.service.JYServices;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.log.Logger;

import custom.android.utils.SysInfo;

/**
 * Handlers are created when the fields are set up and reused for every click and reply; modeID
 * identifies this screen to KActivityMgr.
 */
public class JY_RZRQ_DBHZActivity extends JYBaseActivity {
	private EditText edt_zcsl;
	private EditText edt_zqdm;
	private EditText edt_kysl;
	private ScrollView scrollview_zjgj;
	private Button btn_gddm;
	private Button btn_qtgddm;
	private LinearLayout ll_qtgddm;
	private Button btn_hzfx;
	private Button btn_ok;
	private TextView tv_zqmc;
	private TextView jy_rzrq_zjhk_hqsl_unit, jy_rzrq_zjhk_kysl_unit;
	/**
	 * One listener serves every button and picks its action by view id. The query reply goes to
	 * mmgscxListener and the submission reply goes to wtqrListener.
	 */
	private ButtonClickListener buttonlistener = new ButtonClickListener();
	private MMGSCXListener mmgscxListener = new MMGSCXListener(this);
	private WTQRListener wtqrListener = new WTQRListener(this);
	private JYKMGSCXProtocol kmmptl;
	public JY_RZRQ_DBHZActivity() {
		modeID = KActivityMgr.JY_RZRQ_DBHZ;
	}

	/**
	 * gfkys and wtdw hold the available quantity and unit from the last query reply; wtdw is
	 * appended to the quantity in the confirmation text.
	 */
	private String gfkys;
	public String hzsl;
	private String wtdw;
	/**
	 * bsType and fxsm line up by index: picking direction 1 sets mmlx to "BZ" and the button label
	 * to "普通->信用".
	 */
	private String[] bsType = new String[] { "SZ", "BZ" };
	private String[] fxsm = new String[] { "信用->普通", "普通->信用" };

	/**
	 * select indexes the parallel RZRQ holder-name, holder-code and exchange-code arrays,
	 * select_qtgd indexes the CheckUserMgr arrays, and select_fx indexes fxsm and bsType.
	 */
	int select = 0;
	int select_fx = 0;
	int select_qtgd = 0;
	/**
	 * The starting value "SZ" matches select_fx 0, so the first query uses the credit account.
	 */
	private String mmlx = "SZ";
	private JYWTQRProtocol wtqrProtocol = null;

	@Override
	protected int getLayoutId() {
		return R.layout.jy_rzrq_dbhz;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tb_title.setText("担保品划转");
		if (null != btn_title_right)
			btn_title_right.setText(Res.getString(R.string.btn_trade_exit));
	}

	@Override
	protected void onInitContentView(){
		super.onInitContentView();

		btn_gddm = (Button) findViewById(R.id.btn_gddm);
		btn_gddm.setOnClickListener(buttonlistener);
		btn_gddm.setTextColor(Color.BLACK);
		// Index 0 matches the initial value of select, so the label and the submitted holder agree
		// until the user picks again.
		btn_gddm.setText(TradeUserMgr.getRZRQStockHolderList()[0]);

		ll_qtgddm = (LinearLayout) findViewById(R.id.ll_qtgddm);
		// 是否显示其他股东号码
		if (Res.getBoolean(R.bool.rzrq_hasOtherAccount)) {
			ll_qtgddm.setVisibility(View.VISIBLE);
		} else {
			ll_qtgddm.setVisibility(View.GONE);
		}
		btn_qtgddm = (Button) findViewById(R.id.btn_qtgddm);
		if (null != btn_qtgddm)
			btn_qtgddm.setVisibility(View.VISIBLE);
		btn_qtgddm.setOnClickListener(buttonlistener);
		btn_qtgddm.setTextColor(Color.BLACK);
		// Index 0 matches the initial value of select_qtgd.
		btn_qtgddm.setText(getOtherStockHolder()[0]);

		btn_hzfx = (Button) findViewById(R.id.btn_hzfx);
		btn_hzfx.setOnClickListener(buttonlistener);
		btn_hzfx.setTextColor(Color.BLACK);
		btn_hzfx.setText(fxsm[0]);

		edt_kysl = (EditText) findViewById(R.id.jy_rzrq_dbhz_kysl);
		edt_zcsl = (EditText) findViewById(R.id.jy_rzrq_dbhz_zcsl);

		edt_zcsl.addTextChangedListener(new EditTextViewListener(2));
		edt_zqdm = (EditText) findViewById(R.id.jy_rzrq_dbhz_zqdm);
		// The code field drives the availability query through EditTextListener.
		edt_zqdm.addTextChangedListener(new EditTextListener());
		tv_zqmc = (TextView) findViewById(R.id.jy_rzrq_dbhz_zqmc);
		jy_rzrq_zjhk_kysl_unit = (TextView) findViewById(R.id.jy_rzrq_zjhk_kysl_unit);
		jy_rzrq_zjhk_hqsl_unit = (TextView) findViewById(R.id.jy_rzrq_zjhk_hqsl_unit);

		btn_ok = (Button) findViewById(R.id.btn_ok);
		btn_ok.setOnClickListener(buttonlistener);
		// The available field starts empty, and OK refuses to continue while it is empty, so a
		// submission needs a successful query first.
		edt_kysl.setText("");
	}

	class ButtonClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// Each enter call is paired with an exit call, including on the early-return path.
			NBSEventTraceEngine.onClickEventEnter(v, this);
			Configs.updateRZRQLastTradeTime();

			switch (v.getId()) {
			case R.id.btn_gddm:
				selDialog_gddm();
				break;
			case R.id.btn_hzfx:
				selDialog_zcfx();
				break;
			case R.id.btn_qtgddm:
				selDialog_qtgddm();
				break;
			// Every other id, in practice OK, needs a code of at least 6 characters before the
			// second switch runs.
			default:
				if ("".equals(edt_zqdm.getText().toString()) || edt_zqdm.getText().toString().length() < 6) {
					SysInfo.showMessage(JY_RZRQ_DBHZActivity.this, Res.getString(R.string.err_rzrq_account));
					NBSEventTraceEngine.onClickEventExit();
					return;
				}
			}
			// Only OK acts here; the three picker buttons reach this switch and match nothing.
			switch (v.getId()) {
			case R.id.btn_ok:
				// The available quantity is checked first, then the transfer quantity is rejected
				// if it is empty or is literally "0", "0.0" or "0.00". These are string matches,
				// so "00" or "0.000" get through.
				if (StringUtils.isEmpty(edt_kysl.getText().toString().trim())) {
					SysInfo.showMessage(JY_RZRQ_DBHZActivity.this, Res.getString(R.string.err_rzrq_kzsl));
				} else if (StringUtils.isEmpty(edt_zcsl.getText().toString().trim())
						|| ("0").equals(edt_zcsl.getText().toString().trim())
						|| ("0.0").equals(edt_zcsl.getText().toString().trim())
						|| ("0.00").equals(edt_zcsl.getText().toString().trim())) {
					SysInfo.showMessage(JY_RZRQ_DBHZActivity.this, Res.getString(R.string.err_rzrq_hz_amount));
				} else if (("0").equals(edt_zcsl.getText().toString().trim())
						|| ("0.0").equals(edt_zcsl.getText().toString().trim())
						|| ("0.00").equals(edt_zcsl.getText().toString().trim())) {
					SysInfo.showMessage(JY_RZRQ_DBHZActivity.this, Res.getString(R.string.err_yzzz_notgreatthanzero));
				} else {
					dialog();
				}
				break;
			}
			NBSEventTraceEngine.onClickEventExit();
		}
	}

	/**
	 * Sends the protocol that dialog() built when the confirmation was shown; the progress dialog
	 * stays up until a WTQRListener callback hides it.
	 */
	private void reqWTQR() {
		showNetReqDialog("正在提交数据中...", JY_RZRQ_DBHZActivity.this);
		JYReq.reqWTQR(wtqrProtocol, wtqrListener);
		reSet();
	}

	/**
	 * Reads the quantity into hzsl and takes the holder and exchange codes at index select from
	 * the parallel arrays. It builds wtqrProtocol before showing the dialog, so OK sends the
	 * values shown in the message.
	 */
	private void dialog() {
		int version = Res.getInteger(R.integer.rzrq_dbphz_wtqr_version);
		hzsl = edt_zcsl.getText().toString();
		String gddm = "";
		String jysdm = "";
		// If the holder code list is null, both codes stay empty strings.
		if (TradeUserMgr.getRZRQStockHolderCodeList() != null) {
			gddm = TradeUserMgr.getRZRQStockHolderCodeList()[select];
			jysdm = TradeUserMgr.getRZRQStockExchangeCode()[select];
		}
		//如果有其他股东， 以提交给委托确认协议的同时， 请提交其他股东对应的客户号、分支机构代码、其他股东代码。
		String dfgddm = getOtherStockHolderCode();
		Logger.getLogger().i("JY_RZRQ_DBHZActivity", dfgddm);
		
		// The own side always uses the credit login and mmlx sets the direction; the getOther*
		// helpers fill the opposite side, or use the credit account again when the config flag is
		// off.
		wtqrProtocol = JYServices.jy_wtqr(jysdm, /* 市场代码 (1) */
		gddm, /* 股东代码 (1) */
		TradeUserMgr.getTradePwd(2), mmlx,
		stockCode, /* 证券代码 (1) */
		hzsl, /* 委托数量 (1) */
		"", "", TradeAccounts.getNickInfo(), TradeUserMgr.getRZRQDeptCode(),
		/* 信用账户客户号 */
		TradeUserMgr.getRZRQCusomerNo(), "", "", "", "", getOtherAccount()/* 其他股东帐号 */, getOtherPwd()/* 其他股东密码 */,
				dfgddm/* 对方股东代码 */, getOtherCustomerNo() /* 其他股东客户号 */, getOtherDeptCode() /* 其他股东分支机构 */, "rzrq_dbmr", version);
		// For example, quantity "100" with unit "股" shows as "划转数量:100股"; wtdw is null if no query
		// has answered yet.
		AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("担保品划转确认")
				.setMessage("股东代码:" + gddm + "\n划转方向:" + fxsm[select_fx] + "\n证券代码:" + stockCode + "\n划转数量:" + hzsl + wtdw)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						reqWTQR();
						// Only the quantity is cleared here; the code and available fields are
						// cleared by the reply handler.
						edt_zcsl.setText("");
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Configs.updateLastTradeTime();
						dialog.dismiss();
						// Cancel clears all inputs, including the code, so the user must type the
						// code again to get a new query.
						clearDatas(0);
					}
				});
		builder.create().show();
	}

	/**
	 * Each tap changes select at once and relabels the button; "确定" only closes the dialog.
	 */
	private void selDialog_gddm() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("股东代码").setSingleChoiceItems(TradeUserMgr.getRZRQStockHolderList(),
				select, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Configs.updateRZRQLastTradeTime();
						select = which;
						btn_gddm.setText(TradeUserMgr.getRZRQStockHolderList()[select]);
					}
				}).setNegativeButton("确定", null);
		builder.create().show();
	}
	/**
	 * Works like the holder picker, but for the CheckUserMgr lists and select_qtgd.
	 */
	private void selDialog_qtgddm() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("其他股东").setSingleChoiceItems(CheckUserMgr.getStockHolderList(),
				select_qtgd, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Configs.updateRZRQLastTradeTime();
						select_qtgd = which;
						btn_qtgddm.setText(CheckUserMgr.getStockHolderList()[select_qtgd]);
					}
				}).setNegativeButton("确定", null);
		builder.create().show();
	}

	/**
	 * Each tap sets mmlx. On close, if a 6-character code is present, the query is sent again,
	 * because the available quantity depends on which account is the source.
	 */
	private void selDialog_zcfx() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("转出方向").setSingleChoiceItems(fxsm, select_fx,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Configs.updateRZRQLastTradeTime();
						select_fx = which;
						mmlx = bsType[select_fx];
						btn_hzfx.setText(fxsm[select_fx]);
					}
				}).setNegativeButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Configs.updateRZRQLastTradeTime();
						if (!edt_zqdm.getText().toString().equals("") && edt_zqdm.getText().toString().length() == 6) {
							reqMMGSCX();
						} else {
							return;
						}
					}
				});
		builder.create().show();
	}

	/**
	 * mmlx "SZ" queries the credit login; any other value uses the getOther* login. hzsl is null
	 * until the first confirmation and after that holds the last confirmed quantity.
	 */
	private void reqMMGSCX() {
		showNetReqDialog("正在提交请求...", JY_RZRQ_DBHZActivity.this);
		JYReq.reqKMGS(mmlx, "", TradeUserMgr.getRZRQStockHolderCodeList()[select],
				mmlx.equals("SZ") ? TradeUserMgr.getTradeAccount(2) : getOtherAccount(),
				mmlx.equals("SZ") ? TradeUserMgr.getTradePwd(2) : getOtherPwd(), stockCode, hzsl,
				mmlx.equals("SZ") ? TradeUserMgr.getRZRQDeptCode() : getOtherDeptCode(),
				mmlx.equals("SZ") ? TradeUserMgr.getRZRQCusomerNo() : getOtherCustomerNo(), 2, mmgscxListener);
	}

	/**
	 * Looks for the first exchange code equal to the decimal text of code; for example, code 1
	 * matches "1". With no match the index stays 0, so the first holder is chosen. The selection
	 * and label change only when the index differs from oldSelect. A null or empty list leaves
	 * everything as it is.
	 */
	private void setStockExchangeCode(final short code, final int oldSelect) {
		final String[] ecodes = TradeUserMgr.getRZRQStockExchangeCode();
		if (null == ecodes || ecodes.length == 0)
			return;
		int index = 0;
		final int cnt = ecodes.length;
		for (int i = 0; i < cnt; i++) {
			if ((code + "").equals(ecodes[i])) {
				index = i;
				break;
			}
		}
		if (oldSelect != index) {
			select = index;
			btn_gddm.setText(TradeUserMgr.getRZRQStockHolderList()[index]);
		}
	}
	/**
	 * Does the same search over the CheckUserMgr exchange codes and moves the other-holder choice
	 * instead.
	 */
	private void setStockExchangeOtherCode(final short code, final int oldSelect) {
		final String[] ecodes =CheckUserMgr.getStockExchangeCode();
		if (null == ecodes || ecodes.length == 0)
			return;
		int index = 0;
		final int cnt = ecodes.length;
		for (int i = 0; i < cnt; i++) {
			if ((code + "").equals(ecodes[i])) {
				index = i;
				break;
			}
		}
		if (oldSelect != index) {
			select_qtgd = index;
			btn_qtgddm.setText(CheckUserMgr.getStockHolderList()[index]);
		}
	}
	/**
	 * 清空页面
	 * 
	 * @param temp
	 *            0 输入框全都清空 1 清空划转数量 2 清空划转数量并重新查询
	 * */
	private void clearDatas(int temp) {
		// Clearing the code field fires EditTextListener with length 0, which sets stockCode to ""
		// and sends no query.
		if (temp == 0) {
			edt_zqdm.setText("");
			edt_zcsl.setText("");
			edt_kysl.setText("");
			tv_zqmc.setText("");
		} else if (temp == 1) {
			edt_zcsl.setText("");
		} else if (temp == 2) {
			edt_zcsl.setText("");
			reqMMGSCX();
		}
	}

	/**
	 * Watches the code field and keeps stockCode in step with it.
	 */
	private class EditTextListener implements TextWatcher {

		@Override
		public void afterTextChanged(Editable s) {
			Configs.updateRZRQLastTradeTime();
			String code = s.toString();
			stockCode = code;
			// Exactly 6 characters hides the keyboard and queries. A longer value loses its last
			// character, and that edit calls this method again; pasting 8 characters trims to 7,
			// then to 6, and the 6-character pass sends the query.
			if (code.length() == 6) {
				hideKeybroad(edt_zqdm);
				reqMMGSCX();
			} else if (stockCode.length() > 6) {
				s.delete(stockCode.length() - 1, stockCode.length());
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}
	}

	/**
	 * Handles the availability query reply.
	 */
	private class MMGSCXListener extends UINetReceiveListener {

		public MMGSCXListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			// Fills in the name, the quantity and both unit labels, then moves both holder choices
			// to the exchange the reply reports for the security.
			kmmptl = (JYKMGSCXProtocol) ptl;
			gfkys = kmmptl.resp_sGFKYS;// 客户持股可用数量
			wtdw = kmmptl.resp_wtdw;
			tv_zqmc.setText(kmmptl.resp_pszName);
			edt_kysl.setText(gfkys);
			jy_rzrq_zjhk_hqsl_unit.setText(wtdw);
			jy_rzrq_zjhk_kysl_unit.setText(wtdw);
			setStockExchangeCode(kmmptl.getStockExchangeCode(), select);
			setStockExchangeOtherCode(kmmptl.getStockExchangeCode(), select_qtgd);
			hideNetReqDialog();
		}

		/**
		 * Each failure callback clears all inputs and hides the progress dialog before the base
		 * class handles the error.
		 */
		@Override
		protected void onServerError(NetMsg msg) {
			clearDatas(0);
			hideNetReqDialog();
			super.onServerError(msg);
		}

		@Override
		protected void onParseError(NetMsg msg) {
			clearDatas(0);
			hideNetReqDialog();
			super.onParseError(msg);
		}

		@Override
		protected void onConnError(NetMsg msg) {
			clearDatas(0);
			hideNetReqDialog();
			super.onConnError(msg);
		}

		@Override
		protected void onNetError(NetMsg msg) {
			clearDatas(0);
			hideNetReqDialog();
			super.onNetError(msg);
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			clearDatas(0);
			hideNetReqDialog();
			super.onSentTimeout(msg);
		}
	}

	/**
	 * Handles the submission reply. Like the query listener, it clears the form on every failure.
	 */
	private class WTQRListener extends UINetReceiveListener {
		public WTQRListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			final JYWTQRProtocol wtqr = (JYWTQRProtocol) ptl;
			hideNetReqDialog();
			// Shows the server's message with a configured tip string appended, then clears the
			// form for the next transfer.
			String dbphzts = Res.getString(R.string.rzrq_dbphzts);
			DialogMgr.showDialog(JY_RZRQ_DBHZActivity.this, "温馨提示", wtqr.getRespMsg() + dbphzts, "确定", null, null, null);
			// 确认委托之后，清空输入框
			clearDatas(0);
		}

		@Override
		protected void onServerError(NetMsg msg) {
			clearDatas(0);
			hideNetReqDialog();
			super.onServerError(msg);
		}

		@Override
		protected void onParseError(NetMsg msg) {
			clearDatas(0);
			hideNetReqDialog();
			super.onParseError(msg);
		}

		@Override
		protected void onConnError(NetMsg msg) {
			clearDatas(0);
			hideNetReqDialog();
			super.onConnError(msg);
		}

		@Override
		protected void onNetError(NetMsg msg) {
			clearDatas(0);
			hideNetReqDialog();
			super.onNetError(msg);
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			clearDatas(0);
			hideNetReqDialog();
			super.onSentTimeout(msg);
		}
	}

	/**
	 * Clears only the quantity and the code, and leaves the name and available fields as they are.
	 */
	private void cleanData() {
		edt_zcsl.setText("");// 划转数量
		edt_zqdm.setText(""); // 证券代码
	}

	/**
	 * The empty body means this screen does nothing on this hook.
	 */
	@Override
	protected void checkLoginStatus() {
	}

	/**
	 * On confirm, logs out of the RZRQ session and goes to the home navigation screen; cancel
	 * takes no action.
	 */
	@Override
	protected void confirmLogout() {
		Configs.updateLastTradeTime();
		DialogMgr.showDialog(JY_RZRQ_DBHZActivity.this, "交易提示", "确定要退出融资融券吗？", "确定", "取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				TradeUserMgr.rzrq_logout();
				KActivityMgr.instance().goTo(currentSubTabView, KActivityMgr.HOME_NAVIGATION, null, -1, true);
			}

		}, null);
	}
	/**
	 * 如果配置参数rzrq_hasOtherAccount为真，返回其他证券账户，否则返回信用账户
	 */
	protected String getOtherAccount() {
		return Res.getBoolean(R.bool.rzrq_hasOtherAccount)? CheckUserMgr.getAccount(): TradeUserMgr.getTradeAccount(2);
	}
	/**
	 * 如果配置参数rzrq_hasOtherAccount为真，返回其他证券账户密码，否则返回信用账户密码
	 */
	protected String getOtherPwd() {
		return Res.getBoolean(R.bool.rzrq_hasOtherAccount)? CheckUserMgr.getPwd(): TradeUserMgr.getTradePwd(2);
	}
	/**
	 * 如果配置参数rzrq_hasOtherAccount为真，返回其他证券客户号，否则返回信用客户号
	 */
	protected String getOtherCustomerNo() {
		return Res.getBoolean(R.bool.rzrq_hasOtherAccount)? CheckUserMgr.getCusomerNo(): TradeUserMgr.getRZRQCusomerNo();
	}
	/**
	 * 如果配置参数rzrq_hasOtherAccount为真，返回其他证券机构代码，否则返回信用机构代码
	 */
	protected String getOtherDeptCode() {
		return Res.getBoolean(R.bool.rzrq_hasOtherAccount)? CheckUserMgr.getDeptCode(): TradeUserMgr.getRZRQDeptCode();
	}
	/**
	 * 如果配置参数rzrq_hasOtherAccount为真，返回所选其他股东代码，否则返回所选信用股东代码
	 */
	protected String getOtherStockHolderCode() {
		// Uses index select_qtgd into the CheckUserMgr codes when the flag is on, and otherwise
		// index select into the credit codes.
		return Res.getBoolean(R.bool.rzrq_hasOtherAccount)? CheckUserMgr.getStockHolderCodeList()[select_qtgd]:TradeUserMgr.getRZRQStockHolderCodeList()[select];
	}
	/**
	 * 如果配置参数rzrq_hasOtherAccount为真，返回其他股东代码列表，否则返回信用股东代码列表
	 */
	protected String[] getOtherStockHolder() {
		// Only the label the other-holder button starts with, at index 0, comes from here.
		return Res.getBoolean(R.bool.rzrq_hasOtherAccount)? CheckUserMgr.getStockHolderCodeList():TradeUserMgr.getRZRQStockHolderCodeList();
	}
}
