/*
 * Runs a form for agreeing to extend a contract. Typing a 16-character contract number into
 * edt_hybh starts a contract-info query; its reply fills the code, name, date and quantity fields,
 * picks the matching shareholder entry and sets isSuccess. The OK button checks the required
 * fields. Only with isSuccess set does it show a confirmation dialog whose confirm button sends
 * the extension request. Values handed over through ViewParams.bundle are read in onResume and
 * then blanked there. Each edit to the contract number, each network failure and each dialog
 * choice resets isSuccess or clears the whole form.
 */
package com.fennovik.android.phone.jy.zrt.cj.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.jy.activity.JYBaseActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYZRTCJHYTYZQProtocol;
import com.fennovik.common.protocol.jy.JYZRTCJWLJHYCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.StringUtils;

import custom.android.utils.SysInfo;

public class JY_ZRTCJ_TYZQActivity extends JYBaseActivity implements
		AbsListView.OnScrollListener {
	private Button btn_ok;
	private EditText edt_code;
	private EditText edt_stockname;// 证券名称
	private EditText edt_hybh;// 合约编号
	private EditText edt_hyrq;// 合约日期
	private Spinner spinner_zrtcj_gddm;// 股东代码
	private EditText edt_htsl;
	private EditText edt_dfzjbh;
	private EditText edt_zqsl;

	/**
	 * Prefill values read from ViewParams.bundle in onResume: ZDNo feeds the contract number, Code
	 * the security code, HTNum the quantity and HYDate the contract date.
	 */
	private String ZDNo;
	private String Code;
	private String HTNum;
	private String HYDate;
	private String TextCode;
	/**
	 * Latest contract-number text seen by the watcher; its length decides whether a lookup runs.
	 */
	private String TextHYBH;

	/**
	 * Last contract-info reply; the confirmation text reads entry 0 of its name array.
	 */
	JYZRTCJWLJHYCXProtocol wljxx;
	String[] day = { "3", "7", "14", "28", "182" };
	/**
	 * True only after a successful lookup and before the next contract-number edit, failure or
	 * clear; it gates the confirmation dialog.
	 */
	private boolean isSuccess = false;
	private EditTextListener hybhWatcher;
	private String[] titles;

	public JY_ZRTCJ_TYZQActivity() {
		modeID = KActivityMgr.JY_ZRTCJ_FYDCJ;
		// Entry 1 of this array becomes the screen title in onInitTitle.
		titles = Res.getStringArray(R.array.array_zrtcj_title);
		setBottomNavBarVisible(false);

	}

	@Override
	protected void onResume() {
		ClearText();
		isSuccess = false;
		super.onResume();

		// Each handed-over value is read once, then overwritten with "" so a later resume does not
		// prefill the same contract again.
		ZDNo = ViewParams.bundle.getString("JY_ZRTCJ_HYBH");
		Code = ViewParams.bundle.getString("JY_ZRTCJ_CODE");
		HTNum = ViewParams.bundle.getString("JY_ZRTCJ_HYNUM");
		HYDate = ViewParams.bundle.getString("JY_ZRTCJ_JYDATE");

		ViewParams.bundle.putString("JY_ZRTCJ_HYBH", "");
		ViewParams.bundle.putString("JY_ZRTCJ_CODE", "");
		ViewParams.bundle.putString("JY_ZRTCJ_HYNUM", "");
		ViewParams.bundle.putString("JY_ZRTCJ_JYDATE", "");

		// Rebuilds the views on every resume so the freshly read prefill values are applied.
		onInitContentView();
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tb_title.setText(titles[1]);
		if (btn_title_right != null)
			btn_title_right.setText("合约查询");
	}

	@Override
	protected int getLayoutId() {
		return R.layout.jy_zrtcj_tyzq;
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		// The spinner lists getStockHolderList(); its selected position also indexes the parallel
		// code arrays used in reqZQQR, the OK handler and setStockExchangeCode.
		spinner_zrtcj_gddm = (Spinner) findViewById(R.id.spinner_zrtcj_shareholder);
		ArrayAdapter<String> adapter_share = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item,
				TradeUserMgr.getStockHolderList());
		adapter_share
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_zrtcj_gddm.setAdapter(adapter_share);

		edt_code = (EditText) findViewById(R.id.edit_zrtcj_code);// 证券代码
		edt_code.setText(Code);
		edt_stockname = (EditText) this.findViewById(R.id.edit_zrtcj_name);// 证券名称

		edt_hybh = (EditText) this.findViewById(R.id.edit_zrtcj_hybh);// 合约编号
		// Setting the text fires the watcher, so a prefilled 16-character number starts the lookup
		// at once.
		if (ZDNo != null)
			edt_hybh.setText(ZDNo);
		if (hybhWatcher == null)
			hybhWatcher = new EditTextListener();
		// Because onInitContentView runs on every resume, removing the kept watcher first stops
		// duplicate watchers, each of which would send its own lookup.
		edt_hybh.removeTextChangedListener(hybhWatcher);
		edt_hybh.addTextChangedListener(hybhWatcher);

		edt_hyrq = (EditText) this.findViewById(R.id.edit_zrtcj_hyrq);// 合约日期
		edt_hyrq.setText(HYDate);

		edt_htsl = (EditText) this.findViewById(R.id.edit_zrtcj_hynum);// 合约数量
		edt_htsl.setText(HTNum);

		edt_dfzjbh = (EditText) this.findViewById(R.id.edit_zrtcj_dfzjbh);// 对方资金编号
		edt_zqsl = (EditText) this.findViewById(R.id.edit_zrtcj_tyzqsl);// 同意展期数量

		btn_ok = (Button) this.findViewById(R.id.btn_ok);

		btn_ok.setOnClickListener(new BtnOnclickListener());
	}

	@Override
	protected void onTitleRightButtonClick(View v) {
		Configs.updateLastTradeTime();
		// Stores this value under "JY_MM" for the contract query screen opened next.
		ViewParams.bundle.putInt("JY_MM", 1280);
		goTo(KActivityMgr.JY_ZRTCJ_WLJCX, null, -1, true);
	}

	/**
	 * Queries contract info for one contract number using trade account 1; the reply goes to
	 * TradeNetListener.
	 */
	public void reqXX(String HYBH) {
		showNetReqDialog(this);
		JYReq.reqCJWLJHYCX(TradeUserMgr.getTradeAccount(1),
				TradeUserMgr.getTradePwd(1), TradeUserMgr.getDeptCode(), "",
				HYBH, (short) 0, "", new TradeNetListener(this), "wljcx", 0);
	}

	public void reqZQQR() {
		showNetReqDialog(this);
		// One spinner position picks both the shareholder code and the exchange code, so the two
		// arrays must line up entry by entry.
		String gddm = TradeUserMgr.getStockHolderCodeList()[spinner_zrtcj_gddm
				.getSelectedItemPosition()];
		String jysdm = TradeUserMgr.getStockExchangeCode()[spinner_zrtcj_gddm
				.getSelectedItemPosition()];

		showNetReqDialog(this);
		// Sends the field texts as they stand; the reply goes to TradeZQQRListener.
		JYReq.reqCJHYTYZQ(jysdm, gddm, TradeUserMgr.getTradePwd(1),
				TradeUserMgr.getDeptCode(), edt_code.getText().toString(),
				edt_hybh.getText().toString(), edt_hyrq.getText().toString(),
				edt_dfzjbh.getText().toString(), edt_zqsl.getText().toString(),
				new TradeZQQRListener(this), "wljqr", 2);
	}

	/**
	 * Blanking edt_hybh here also fires the watcher, which sets isSuccess to false again.
	 */
	public void ClearText() {
		isSuccess = false;
		ZDNo = "";
		Code = "";
		HTNum = "";
		HYDate = "";
		edt_code.setText("");
		edt_stockname.setText("");
		edt_hybh.setText("");
		edt_hyrq.setText("");
		edt_htsl.setText("");
		edt_dfzjbh.setText("");
		edt_zqsl.setText("");
	}

	/**
	 * TextWatcher给文本框设置监听
	 * 
	 */
	private class EditTextListener implements TextWatcher {
		private CharSequence tmp;

		@Override
		public void afterTextChanged(Editable s) {
			System.out.println("afterTextChanged");
			Configs.updateLastTradeTime();
			// 合约编号满16位时查询合约信息，超出部分删除
			if (tmp != null && tmp.length() != 0) {
				TextHYBH = s.toString();
				if (TextHYBH.length() == 16) {
					hideKeybroad(edt_hybh);// 收起键盘
					reqXX(TextHYBH);

				} else if (TextHYBH.length() > 16) {
					// Drops the final character; the deletion re-enters this method, and at 16
					// characters the lookup runs, so pasting 17 characters ends as a 16-character
					// query.
					s.delete(TextHYBH.length() - 1, TextHYBH.length());
				}
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			// Keeps the current text so afterTextChanged can tell whether the field is empty.
			tmp = s;
			System.out.println(String.format(
					"beforeTextChanged,source=%s,start=%s,count=%s,after=%s",
					s.toString(), start, count, after));
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			tmp = s;
			isSuccess = false;
			// && binds before ||, so the form clears when tmp is null or when one character was
			// deleted and nothing is left. For example, backspacing "A" gives start 0, before 1
			// and count 0. Deleting a longer selection to empty leaves the other fields as they
			// are.
			if (tmp == null
					|| StringUtils.isEmpty(tmp.toString())
					&& (start == 0 && before == 1 && count == 0)) {
				ClearText();
			}
			System.out.println(String.format(
					"onTextChanged,source=%s,start=%s,before=%s,count=%s",
					s.toString(), start, before, count));

		}

	}

	public class BtnOnclickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			Configs.updateLastTradeTime();

			// Fields are checked in order, and only the first empty one is reported.
			if (edt_hybh.getText().toString().equals("")) {
				SysInfo.showMessage(JY_ZRTCJ_TYZQActivity.this, "请输入合约编号！");
			} else if (edt_dfzjbh.getText().toString().equals("")) {
				SysInfo.showMessage(JY_ZRTCJ_TYZQActivity.this, "请输入对方证金编号！");
			} else if (edt_zqsl.getText().toString().equals("")) {
				SysInfo.showMessage(JY_ZRTCJ_TYZQActivity.this, "请输入同意展期数量！");
			} else {
				// Without a successful lookup the confirm dialog never opens and an error dialog
				// appears instead.
				if (v.getId() == R.id.btn_ok && isSuccess) {
					int gdIndex = spinner_zrtcj_gddm.getSelectedItemPosition();
					StringBuilder info = new StringBuilder();
					// Builds the confirmation text from the selected shareholder, the form fields
					// and the looked-up name.
					info.append("股东代码：").append(
							TradeUserMgr.getStockHolderList()[gdIndex]).append(
							"\n证券代码：").append(edt_code.getText().toString())
							.append("\n证券名称：")
							.append(wljxx.resp_wsZQMC[0]).append("\n合约编号：")
							.append(edt_hybh.getText().toString())
							.append("\n对方证金编号：")
							.append(edt_dfzjbh.getText().toString())
							.append("\n同意展期数量：")
							.append(edt_zqsl.getText().toString());

					DialogInterface.OnClickListener submitClickstener = new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							// reqZQQR reads the fields synchronously before ClearText empties
							// them, so the two calls must stay in this order.
							reqZQQR();
							ClearText();
						}
					};
					DialogInterface.OnClickListener cancelClickstener = new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							ClearText();
						}
					};
					JY_ZRTCJ_TYZQActivity.this.showDialog("委托确认", info.toString(),
							"确定", "取消", submitClickstener, cancelClickstener);
				} else {
					DialogMgr
							.showDialog(JY_ZRTCJ_TYZQActivity.this, "温馨提示", "获得信息错误！",
									"确定", null, null, null);
				}
			}
		}

	}

	private class TradeNetListener extends UINetReceiveListener {
		public TradeNetListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			hideNetReqDialog();
			// Set before the fields are filled. If the response arrays are empty, the catch clears
			// the form, which also resets this flag.
			isSuccess = true;
			// Only entry 0 of each response array is used; an empty array throws into the catch
			// below.
			wljxx = (JYZRTCJWLJHYCXProtocol) ptl;
			try {
				edt_code.setText(wljxx.resp_sZQDM[0]);
				edt_stockname.setText(wljxx.resp_wsZQMC[0]);
				edt_hyrq.setText(wljxx.resp_sKCRQ[0]);
				edt_htsl.setText(wljxx.resp_sRQSL[0]);
				// Moves the shareholder spinner to an entry whose exchange code matches the
				// contract's.
				setStockExchangeCode(spinner_zrtcj_gddm, wljxx.resp_sJYSDM[0]);
			} catch (Exception e) {
				e.printStackTrace();
				ClearText();
			}
		}

		/**
		 * Each failure callback closes the progress dialog, clears the form and drops isSuccess
		 * before the base handling runs.
		 */
		protected void onServerError(NetMsg msg) {
			hideNetReqDialog();
			isSuccess = false;
			ClearText();
			super.onServerError(msg);

		};

		protected void onParseError(NetMsg msg) {
			hideNetReqDialog();
			isSuccess = false;
			ClearText();
			super.onParseError(msg);

		};

		protected void onConnError(NetMsg msg) {
			hideNetReqDialog();
			isSuccess = false;
			ClearText();
			super.onConnError(msg);

		};

		protected void onNetError(NetMsg msg) {
			hideNetReqDialog();
			isSuccess = false;
			ClearText();
			super.onNetError(msg);

		};

		protected void onSentTimeout(NetMsg msg) {
			hideNetReqDialog();
			isSuccess = false;
			ClearText();
			super.onSentTimeout(msg);

		};
	};

	private class TradeZQQRListener extends UINetReceiveListener {
		public TradeZQQRListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			hideNetReqDialog();
			JYZRTCJHYTYZQProtocol tyzq = (JYZRTCJHYTYZQProtocol) ptl;
			// Clears the form before showing the server's message text, whatever that text says.
			ClearText();
			DialogMgr.showDialog(activity, "温馨提示", tyzq.resp_wsTSXX, "确定", null,
					null, null);
		};

		/**
		 * Failures of the extension request also clear the form, so a new lookup is needed before
		 * retrying.
		 */
		protected void onServerError(NetMsg msg) {
			hideNetReqDialog();
			ClearText();
			super.onServerError(msg);

		};

		protected void onParseError(NetMsg msg) {
			hideNetReqDialog();
			ClearText();
			super.onParseError(msg);

		};

		protected void onConnError(NetMsg msg) {
			hideNetReqDialog();
			ClearText();
			super.onConnError(msg);

		};

		protected void onNetError(NetMsg msg) {
			hideNetReqDialog();
			ClearText();
			super.onNetError(msg);

		};

		protected void onSentTimeout(NetMsg msg) {
			hideNetReqDialog();
			ClearText();
			super.onSentTimeout(msg);

		};
	};

	/**
	 * Empty because the scroll interface demands it; nothing here reacts to scrolling.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}

	@Override
	protected void onPause() {
		super.onPause();
		reSet();
		SysInfo.closePopupWindow();
		// Stores JY_ZRTCJ under "GO" in the shared bundle each time the screen pauses.
		ViewParams.bundle.putInt("GO", KActivityMgr.JY_ZRTCJ);
		hideNetReqDialog();
	}

	@Override
	public void onScrollStateChanged(AbsListView arg0, int arg1) {

	}

	/**
	 * Keeps the current spinner position if its exchange code already equals code. Otherwise it
	 * picks the first position whose code matches, falling back to 0 when none does. For example,
	 * with codes {X, Y}, position 0 selected and code Y, the index becomes 1.
	 */
	private void setStockExchangeCode(Spinner spinnerGddm, String code) {
		int oldCodeIndex = spinnerGddm.getSelectedItemPosition();
		String[] ecodes = TradeUserMgr.getStockExchangeCode();
		if (ecodes == null) {
			return;
		}
		if (ecodes.length == 0) {
			return;
		}
		int index = 0;
		if (!code.equals(ecodes[oldCodeIndex])) {
			for (int i = 0; i < ecodes.length; i++) {
				if (code.equals(ecodes[i])) {
					index = i;
					break;
				}
			}
		} else {
			index = oldCodeIndex;
		}
		// Calls setSelection only when the position really changes, avoiding a redundant selection
		// event.
		int oldSelect = spinnerGddm.getSelectedItemPosition();
		if (oldSelect != index) { // 不同
			spinnerGddm.setSelection(index);
			spinnerGddm.invalidate();
		}
	}
}
