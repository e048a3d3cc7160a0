/*
 * Activity for a borrowing request form. The user picks a shareholder account, a term from a fixed
 * list and a start option, then types a six-character security code. Entering the code, or
 * changing any spinner once a code is set, calls req; its reply fills the rate, count and name
 * fields and reselects the shareholder by exchange code. The ok button builds a JYWTQRProtocol
 * into wtqrProtocol and asks for confirmation, and only confirming sends it through reqWTQR.
 * onResume takes CODE, NAME and JYSDM from ViewParams.bundle and blanks them so they are applied
 * once.
 */
package com.fennovik.android.phone.jy.zrt.jr.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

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
import com.fennovik.common.protocol.service.JYServices;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.StringUtils;

import custom.android.utils.SysInfo;

public class JY_ZRTJR_YDRQSQActivity extends JYBaseActivity implements View.OnClickListener {
	public Spinner snr_shareholder;
	public Spinner snr_zrtjr_day;
	public Spinner snr_zrtjr_startdate;
	public EditText edt_zrtjr_zqdm;
	public EditText edt_zrtjr_zqmc;
	public EditText edt_zrtjr_cklv;
	public EditText edt_zrtjr_cjsl;
	public EditText edt_zrtjr_jrsl;
	public Button btn_ok;

	public String stockCode;
	public String stockName;
	public String day;
	public String date;
	/**
	 * The day spinner's position indexes this array, and the chosen string is sent unchanged as
	 * the term, so spinner order and array order must stay equal.
	 */
	public String[] zrtjrDays = new String[] { "3", "7", "14", "28", "182" };
	/**
	 * Only the spinner position ("0" or "1") is sent to the server; these labels are used only for
	 * display in the confirmation text.
	 */
	public String[] zrtjrDates = new String[] { "T+0", "T+1" };
	// 账户对应的交易所
	private String ydJysdm;

	private int mYear = 2012;
	private int mMonth = 2;
	private int mDay = 14;

	private JYWTQRProtocol wtqrProtocol = null;

	/**
	 * One shared watcher instance lets onInitContentView, which runs on every resume, remove it
	 * before adding it again, so exactly one stays attached.
	 */
	private final EditTextListener zqdmTextListener = new EditTextListener();

	// 各下拉框上一次的选中位置
	private int account_oldposition = 0;
	private int day_oldposition = 0;
	private int date_oldposition = 0;

	/**
	 * Sets the module id and hides the bottom bar before the base class builds the screen.
	 */
	public JY_ZRTJR_YDRQSQActivity() {
		modeID = KActivityMgr.JYRZRQ_YDRQ_JRSQ;
		setBottomNavBarVisible(false);
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tb_title.setText(Res.getStringArray(R.array.array_zrtjr_ydjryw)[1]);
		btn_title_right.setText("标的证券");

	}

	@Override
	protected int getLayoutId() {
		return R.layout.jy_zrtjr_ydrqsq;
	}
	/**
	 * 界面回显时，获取标的信息。
	 * */
	@Override
	protected void onResume() {
		super.onResume();
		onInitTitle();

		// Views and adapters are rebound on every resume, so all spinners start again at position
		// 0 before the bundle values are applied.
		onInitContentView();
		// START：　混入标的代码。
		stockCode = ViewParams.bundle.getString("CODE");
		stockName = ViewParams.bundle.getString("NAME");
		ydJysdm = ViewParams.bundle.getString("JYSDM");
		// The loop has no break, so it selects the last index whose exchange code matches; it
		// assumes the exchange code array lines up with the holder list shown in the spinner.
		if (!StringUtils.isEmpty(ydJysdm)) {
			for (int i = 0; i < TradeUserMgr.getRZRQStockExchangeCode().length; i++) {
				if (TradeUserMgr.getRZRQStockExchangeCode()[i].equals(ydJysdm)) {
					snr_shareholder.setSelection(i);
				}
			}

		}

		// Blanking the keys keeps a later resume from applying the same code again.
		ViewParams.bundle.putString("CODE", "");
		ViewParams.bundle.putString("NAME", "");
		ViewParams.bundle.putString("JYSDM", "");
		// setText also runs the text watcher, which sends req(true) for a six-character code;
		// req(false) then repeats the query with the selected shareholder's codes.
		if (!StringUtils.isEmpty(stockCode)) {
			edt_zrtjr_zqdm.setText(stockCode);
			edt_zrtjr_zqmc.setText(stockName);
			req(false);// 发送请求 false 不是第一次进入。
		}

		//END
	}

	@Override
	protected void onInitContentView() {

		snr_shareholder = (Spinner) findViewById(R.id.spinner_zrtjr_shareholder);
		if (snr_shareholder != null) {
			String[] stockHolderList = TradeUserMgr.getRZRQStockHolderList();
			// A null list becomes empty so the adapter can still be built; the spinner then
			// reports position -1, which onClick rejects.
			if (stockHolderList == null)
				stockHolderList = new String[0];
			final ArrayAdapter<String> adp_tradetype = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
					stockHolderList);
			adp_tradetype.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			snr_shareholder.setAdapter(adp_tradetype);
			snr_shareholder.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				public void onItemSelected(AdapterView<?> arg0, View view, int position, long arg3) {
					// Selection callbacks also come from setSelection calls in this class; a query
					// goes out only when the position differs from the last recorded one and a
					// code is present.
					if (account_oldposition != position && !StringUtils.isEmpty(stockCode)) { // 只有当用户主动选择后，才再发起请求，否则不能进行。
						req(false);
					}
					account_oldposition = position;
				}
				public void onNothingSelected(AdapterView<?> arg0) {
				}
			});

		}

		snr_zrtjr_day = (Spinner) findViewById(R.id.spinner_zrtjr_day);
		ArrayAdapter<String> adp_day = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, zrtjrDays);
		adp_day.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		snr_zrtjr_day.setAdapter(adp_day);
		snr_zrtjr_day.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View view, int position, long arg3) {
				if (day_oldposition != position && !StringUtils.isEmpty(stockCode)) { // 只有当用户主动选择后，才再发起请求，否则不能进行。
					req(false);
				}
				day_oldposition = position;

			}
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		snr_zrtjr_startdate = (Spinner) findViewById(R.id.spinner_zrtjr_startdate);
		ArrayAdapter<String> adp_date = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, zrtjrDates);
		adp_date.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		snr_zrtjr_startdate.setAdapter(adp_date);
		snr_zrtjr_startdate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View view, int position, long arg3) {
				if (date_oldposition != position && !StringUtils.isEmpty(stockCode)) { // 只有当用户主动选择后，才再发起请求，否则不能进行。
					req(false);
				}
				date_oldposition = position;

			}
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		edt_zrtjr_zqdm = (EditText) findViewById(R.id.edt_zrtjr_zqdm);
		// Removing first matters because this method runs again on each resume and would otherwise
		// stack watchers.
		edt_zrtjr_zqdm.removeTextChangedListener(zqdmTextListener);
		edt_zrtjr_zqdm.addTextChangedListener(zqdmTextListener);
		edt_zrtjr_zqdm.setOnClickListener(this);

		edt_zrtjr_zqmc = (EditText) findViewById(R.id.edt_zrtjr_zqmc);
		edt_zrtjr_cklv = (EditText) findViewById(R.id.edt_zrtjr_cklv);
		edt_zrtjr_cjsl = (EditText) findViewById(R.id.edt_zrtjr_cjsl);
		edt_zrtjr_jrsl = (EditText) findViewById(R.id.edt_zrtjr_jrsl);

		btn_ok = (Button) findViewById(R.id.btn_ok);
		btn_ok.setOnClickListener(this);
	}
	/**
	 * Pads a value below 10 to two digits, e.g. 5 gives "05" and 12 gives "12".
	 */
	public String initDate(int date) {
		if (date < 10)
			return "0" + date;
		else
			return date + "";
	}
	@Override
	public void onClick(View v) {
		if (v.getId() == btn_ok.getId()) {

			// Only the code and the quantity are required; rate and name are not checked.
			if (StringUtils.isEmpty(edt_zrtjr_zqdm.getText().toString().trim())) {
				SysInfo.showMessage(this, "请输入证券代码");
				return;
			} else if (StringUtils.isEmpty(edt_zrtjr_jrsl.getText().toString().trim())) {
				SysInfo.showMessage(this, "请输入借入数量");
				return;
			}
			int gdIndex = snr_shareholder.getSelectedItemPosition();

			// gdIndex is -1 when the holder spinner is empty.
			if (gdIndex < 0 || TradeUserMgr.getRZRQStockHolderCodeList() == null) {
				SysInfo.showMessage(this, "股东代码不能为空");
				return;
			}
			// The holder code list and the exchange code list are indexed by the same spinner
			// position, so both must match the displayed holder list in length and order.
			String gddm = TradeUserMgr.getRZRQStockHolderCodeList()[gdIndex];
			String jysdm = TradeUserMgr.getRZRQStockExchangeCode()[gdIndex];

			String hideyddq = zrtjrDays[snr_zrtjr_day.getSelectedItemPosition()];
			// The request is built now from the current selections and kept until the dialog
			// answers; the code comes from stockCode, which the watcher keeps equal to the field
			// text.
			wtqrProtocol = JYServices.jy_wtqr(jysdm, gddm, TradeUserMgr.getTradePwd(2), "JQ",
					stockCode, edt_zrtjr_jrsl.getText().toString(), "", SysConfigs.getDeviceAddress(),
					SysConfigs.getDeviceAddress(), TradeUserMgr.getRZRQDeptCode(), TradeUserMgr.getRZRQCusomerNo(), "", "",
					String.valueOf(zrtjrDays[snr_zrtjr_day.getSelectedItemPosition()]), "", "", "", "", "", "", String
							.valueOf(snr_zrtjr_startdate.getSelectedItemPosition()), "", "", "jy_wtqr", 5);

			String dialog_title = "约定融券借入申请确认";
			final String confirmMsg = String.format("股东代码：%s\n证券代码：%s\n证券名称：%s\n借入期限：%s\n参考利率：%s\n开始日期：%s\n借入数量：%s\n您确定委托此单吗？",
					TradeUserMgr.getRZRQStockHolderList()[gdIndex], stockCode, edt_zrtjr_zqmc.getText().toString(),
					zrtjrDays[snr_zrtjr_day.getSelectedItemPosition()] + "天",
					edt_zrtjr_cklv.getText().toString().trim() + "年",
					zrtjrDates[snr_zrtjr_startdate.getSelectedItemPosition()],
					edt_zrtjr_jrsl.getText().toString().trim() + "股");

			// reqWTQR must run before wtqrProtocol is set to null, since it passes that field to
			// JYReq; onResume then rebinds the form, and the bundle values are already blank.
			DialogInterface.OnClickListener submitClickstener = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface arg0, int arg1) {
					reqWTQR();
					clearDatas();
					wtqrProtocol = null;
					clearDatas();
					btn_ok.setEnabled(true);
					onResume();
				}
			};
			// Cancelling drops the prepared request and resets the form.
			DialogInterface.OnClickListener cancelClickstener = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface arg0, int arg1) {
					wtqrProtocol = null;
					clearDatas();
					btn_ok.setEnabled(true);
				}
			};
			showDialog(dialog_title, confirmMsg, "确定", "取消",
					submitClickstener, cancelClickstener);
		}
	}
	/**
	 * Handles the submit reply. Success shows the server message; each failure hides the progress
	 * dialog, resets the form, then leaves the default handling to the base listener.
	 */
	private class TradeOKListener extends UINetReceiveListener {
		public TradeOKListener(Activity activity) {
			super(activity);
		}
		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			hideNetReqDialog();
			JYWTQRProtocol wtqr = (JYWTQRProtocol) ptl;
			hideNetReqDialog();
			DialogMgr.showDialog(JY_ZRTJR_YDRQSQActivity.this, "温馨提示", wtqr.getRespMsg(), "确定", null, null, null);
		}
		@Override
		protected void onServerError(NetMsg msg) {
			hideNetReqDialog();
			clearDatas();
			super.onServerError(msg);
		}
		@Override
		protected void onParseError(NetMsg msg) {
			hideNetReqDialog();
			clearDatas();
			super.onParseError(msg);
		}
		@Override
		protected void onConnError(NetMsg msg) {
			hideNetReqDialog();
			clearDatas();
			super.onConnError(msg);
		}
		@Override
		protected void onNetError(NetMsg msg) {
			hideNetReqDialog();
			clearDatas();
			super.onNetError(msg);
		}
		@Override
		protected void onSentTimeout(NetMsg msg) {
			hideNetReqDialog();
			clearDatas();
			super.onSentTimeout(msg);
		}
	}
	/**
	 * The progress dialog shown here is hidden by TradeOKListener on every outcome.
	 */
	private void reqWTQR() {
		showNetReqDialog("正在提交数据中...", this);
		JYReq.reqWTQR(wtqrProtocol, new TradeOKListener(this));
	}

	//统一请求获取账户信息
	public void req(boolean isFirstReq) {
		// When isFirstReq is true, as from the text watcher, or the code lists are null,
		// shareholder and exchange codes are sent empty and the server's reply decides the
		// shareholder.
		showNetReqDialog("正在提交数据中...", this);
		String gddm = "";
		String jysdm = "";
		if (TradeUserMgr.getRZRQStockHolderCodeList() == null) {
			gddm = "";
		} else {
			if (!isFirstReq) { // 第一次请求默认为空。
				// The spinner position indexes both code arrays, so it must be valid here.
				gddm = TradeUserMgr.getRZRQStockHolderCodeList()[snr_shareholder.getSelectedItemPosition()];
				jysdm = TradeUserMgr.getRZRQStockExchangeCode()[snr_shareholder.getSelectedItemPosition()];
			}
		}
		day = zrtjrDays[snr_zrtjr_day.getSelectedItemPosition()];
		JYReq.reqKMGS2(jysdm, gddm, TradeUserMgr.getTradeAccount(2), stockCode, "", TradeUserMgr
				.getRZRQDeptCode(), TradeUserMgr.getRZRQCusomerNo(), TradeUserMgr.getTradePwd(2), "JQ",
				"0", "", day, String.valueOf(snr_zrtjr_startdate.getSelectedItemPosition()), "", "",
				7, new TradeNetListener(this));
	}

	/**
	 * Handles the query reply. Only the first element of each response array is used, and an empty
	 * rate array leaves the fields unchanged.
	 */
	private class TradeNetListener extends UINetReceiveListener {
		public TradeNetListener(Activity activity) {
			super(activity);
		}
		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			hideNetReqDialog();
			JYKMGSCX2Protocol kmsl = (JYKMGSCX2Protocol) ptl;
			if (kmsl.resp_sCSLL == null || kmsl.resp_sCSLL.length == 0)
				return;
			edt_zrtjr_cklv.setText(kmsl.resp_sCSLL[0]);
			edt_zrtjr_cjsl.setText(kmsl.resp_sGFKYS[0]);
			edt_zrtjr_zqmc.setText(kmsl.resp_pszName[0]);
			//请求完后按返回的交易所代码修改选中的股东
			setStockExchangeCode(kmsl.getStockExchangeCode(0) + "");

		}
		@Override
		protected void onServerError(NetMsg msg) {
			hideNetReqDialog();
			super.onServerError(msg);
		}
		@Override
		protected void onParseError(NetMsg msg) {
			hideNetReqDialog();
			super.onParseError(msg);
		}
		@Override
		protected void onConnError(NetMsg msg) {
			hideNetReqDialog();
			super.onConnError(msg);
		}
		@Override
		protected void onNetError(NetMsg msg) {
			hideNetReqDialog();
			super.onNetError(msg);
		}
		@Override
		protected void onSentTimeout(NetMsg msg) {
			hideNetReqDialog();
			super.onSentTimeout(msg);
		}
	}
	@Override
	protected void onTitleRightButtonClick(View v) {
		// Resets the form before leaving for the listing screen, so a code chosen there arrives
		// through the bundle on return.
		Configs.updateRZRQLastTradeTime();
		clearDatas();
		goTo(KActivityMgr.JYRZRQ_ZTRJR_BDCX, null, -1, false);
	}
	@Override
	protected void checkLoginStatus() { // 这里不用检测登陆
	}
	public void clearDatas() {
		// Emptying the code field runs the watcher, which sets stockCode to empty, so the spinner
		// callbacks from these resets send no query.
		snr_shareholder.setSelection(0);
		snr_zrtjr_day.setSelection(0);
		snr_zrtjr_startdate.setSelection(0);
		edt_zrtjr_zqdm.setText("");
		edt_zrtjr_zqmc.setText("");
		edt_zrtjr_jrsl.setText("");
		edt_zrtjr_cklv.setText("");
		edt_zrtjr_cjsl.setText("");
		edt_zrtjr_jrsl.setText("");
	}
	/**
	 * 根据交易所代码修改spinner中选中的股东代码
	 */
	private void setStockExchangeCode(String code) {
		// Keeps the current selection if its exchange code already matches; otherwise takes the
		// first match, or index 0 if none matches. E.g. codes {a, b}, selection 0 and code b give
		// index 1, so setSelection(1) runs.
		int index = 0;
		int oldCodeIndex = snr_shareholder.getSelectedItemPosition();
		String[] ecodes = TradeUserMgr.getRZRQStockExchangeCode();
		if (ecodes == null || ecodes.length == 0)
			return;
		if (!code.equals(ecodes[oldCodeIndex])) {
			for (int i = 0; i < ecodes.length; i++) {
				if (code.equals(ecodes[i])) {
					index = i;
					break;
				}
			}
		} else {
			index = oldCodeIndex;//如果已选code和要设置的相同，则不处理
		}

		final int oldSelect = snr_shareholder.getSelectedItemPosition();
		if (oldSelect != index) {
			//设置选中项
			snr_shareholder.setSelection(index);
			//重绘spinner
			snr_shareholder.invalidate();
		}
	}
	@Override
	protected void onPause() {
		super.onPause();
		SysInfo.closePopupWindow();
		// Stores where navigation should go next: this module's id, or -1 after a logout confirmed
		// in confirmLogout.
		if (!isRZRQLogout) {
			ViewParams.bundle.putInt("GO", KActivityMgr.JYRZRQ_ZRTJR);
		} else {
			ViewParams.bundle.putInt("GO", -1);
		}
		hideNetReqDialog();
	}
	@Override
	public void goBack() {
		// Refreshes the trade timestamp and resets the form before the base class navigates back.
		Configs.updateLastTradeTime();
		clearDatas();
		super.goBack();
	}

	@Override
	protected void confirmLogout() {
		Configs.updateRZRQLastTradeTime();
		// Confirming logs out, sets isRZRQLogout for onPause, then goes to the home screen; cancel
		// has no listener and just closes the dialog.
		DialogMgr.showDialog(this, "交易提示", "确定要退出信用交易吗？", "确定", "取消",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						TradeUserMgr.rzrq_logout();
						isRZRQLogout = true;
						KActivityMgr.instance().goTo(currentSubTabView, KActivityMgr.HOME_NAVIGATION, null,
								-1, true);
					}
				}, null);
	}

	/**
	 * stockCode follows the field text on every edit, including setText and clearing.
	 */
	private class EditTextListener implements TextWatcher {
		@Override
		public void afterTextChanged(Editable s) {
			Configs.updateRZRQLastTradeTime();
			stockCode = s.toString();
			// Exactly six characters trigger a query. Longer text loses its last character, and
			// that delete runs this method again. E.g. a pasted eight-character code drops to
			// seven, then to six, and the query is then sent.
			if (stockCode.length() == 6) {
				hideKeybroad(edt_zrtjr_zqdm);
				req(true); // 请求证券信息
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
}
