package com.fennovik.android.phone.jy.zrt.jr.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.TradeAccounts;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.dialog.InputSCodeDialogNew;
import com.fennovik.android.phone.jy.activity.JYBaseActivity;
import com.fennovik.android.phone.jy.activity.JY_tradeActivityExtension;
import com.fennovik.android.phone.keyboardelf.KeyboardElfContorl;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JJReq;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.utils.JyTheme;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.base.net.ANetReceiveBackgroundListener;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.hq.HQNewCodeListProtocol;
import com.fennovik.common.protocol.jj.JJXJBXYCXProtocol;
import com.fennovik.common.protocol.jy.JYKMGSCX2Protocol;
import com.fennovik.common.protocol.jy.JYKMGSCXProtocol;
import com.fennovik.common.protocol.jy.JYSJWTQRProtocol;
import com.fennovik.common.protocol.jy.JYWTQRProtocol;
import com.fennovik.common.protocol.service.JYServices;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.NumberUtils;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.log.Logger;

import custom.android.utils.SysInfo;

public class JY_ZRTJR_ZXRZRQ_MMActivity<NetListener> extends JYBaseActivity
		implements View.OnClickListener {

	private int tiem = 0;
	/**
	 * Set from mm in setIsBuyOrSaleView and onResume; onTitleRightButtonClick passes it on as "0"
	 * for buy or "1" for sell under JY_RZRQ_HYFX.
	 */
	private boolean isBuyView = true;

	private EditText edt_stockCode;
	private EditText edt_amount;
	/**
	 * One shared watcher instance, so onResume can remove it before adding it again and the amount
	 * field never holds two copies of it.
	 */
	private EditTextListener amountListener = new EditTextListener();
	private EditText edt_price;
	private EditText edt_yd_no; // 约定号
	private EditText edt_dfxw;

	private Button btn_reset;
	private Button btn_ok; // 买入卖出
	private LinearLayout layout_kyje; // 可用金额layout
	private TextView tv_kyje; // 可用金额
	private TextView tv_kmsl; // 可买数量
	private Spinner snr_trade_type; // 委托类型
	private Spinner snr_accounttype; // 股东账户
	private TextView tv_price_unit; // 单位
	private LinearLayout ll_cjmm; // 成交买卖
	private LinearLayout linearlayout;

	private final static int JY_MARKETTYPE_SIZE = JyTheme.jy_marketType_size;

	private boolean canAutoRefresh = false;
	private String[] datas_title = { "限价委托", "市价委托" };

	int select = 0;
	private String units = ""; // 股/张

	private NetListener listener;

	private String TextHYBH;

	private String fxtsMsg;
	/**
	 * Ten quote price views bound in init5HQ: indices 0–4 are buy levels 1–5 and 5–9 are sell
	 * levels 1–5, the same order used by hqPrices, hqAmounts and layouts.
	 */
	TextView[] hqPrice; // 五档行情
	private short marketId;
	private short stockType;

	private String stockCode;
	private String stockName;
	private String stockHolder;

	private String ydJysdm; // 约定交易代码
	private String ydCode; // 约定标的证券代码
	private String ydKYJE; // 约定开仓的可用金额
	private String ydName; // 约定标的证券名称
	private String ydNo; // 协议号
	/**
	 * 0 selects the buy flow and 1 the sell flow. It is reread from JY_MM in onInitTitle,
	 * setIsBuyOrSaleView and onResume. Any other value leaves isBuyView unchanged and makes
	 * reqMMSL2 send nothing.
	 */
	private int mm; // 买卖的参数

	private boolean isChangeStock = true;// 是否需要改变股东代码(兼容行情跳转和代码联想做的控制)
	/**
	 * Receives KeyboardElfContorl code-list replies; each reply can start the next market's
	 * request, which uses this same listener.
	 */
	private JY_ZRTJR_ZXRZRQ_MMActivity<NetListener>.KeyboardElfNetListener keyboardElfListener = new KeyboardElfNetListener();

	private JY_tradeActivityExtension extension;
	private int[] hqColors;
	/**
	 * Called back by the extension. When a numeric stock is set and the trimmed price text differs
	 * from previousPrice, it records the new price and marks it as manually changed, so later
	 * quote refreshes in set5HQData stop replacing it.
	 */
	private JY_tradeActivityExtension.ResendDispatcher resendDispatcher = new JY_tradeActivityExtension.ResendDispatcher() {
		@Override
		public void resendPrice() {
			Configs.updateLastTradeTime();
			if (!StringUtils.isEmpty(stockCode)
					&& NumberUtils.isNumber(stockCode)
					&& !StringUtils.isEmpty(edt_price.getText().toString().trim())
					&& !previousPrice.equals(edt_price.getText().toString().trim())) {
				previousPrice = edt_price.getText().toString();
				isModified = true;
			}
		}
	};

	// 是否显示风险揭示书

	boolean isShowingFXQS;

	/** 五档委托价 */
	private String[] hqPrices;
	/** 五档委托量 */
	private String[] hqAmounts;
	/** 五档委托价格颜色索引 */
	private int[] hqColorIndexs;

	private boolean flag;
	/**
	 * Two parallel rows filled by readWtTypes: row 0 holds the labels shown in the trade-type
	 * spinner and row 1 the code sent for the same position. An empty row-1 code marks a limit
	 * order (see isSJWT).
	 */
	private String[][] wtTypes;

	/**
	 * Both protocols are built in onClick before the confirm dialog; reqWTQR sends only the one
	 * that matches the trade type at submit time.
	 */
	private JYWTQRProtocol wtqrProtocol = null;
	private JYSJWTQRProtocol sjwtqrProtocol = null;
	/**
	 * True right after a first request or setStockCode, so the trade-type spinner listener skips
	 * the quantity request its own programmatic selection would start; that listener then clears
	 * it.
	 */
	private boolean isFirstKmmsl = false;
	/**
	 * Last seen spinner positions; the spinner listeners request quantities again only when the
	 * new position differs from these.
	 */
	int snr_account_oldposition = 0;
	int snr_trade_oldposition = 0;
	/**
	 * Cleared on the first touch of the stock-code field, so the missing-agreement warning there
	 * appears at most once per activity instance.
	 */
	private boolean isTouch = true;

	/**
	 * Raised by onPause just before it calls reSet, which then keeps the agreement number and
	 * available amount; reSet lowers it again whichever path called it.
	 */
	private boolean isPause = false;

	/**
	 * Runs before any view exists, so it only reads GO from the shared bundle and seeds the ten
	 * quote slots with empty prices and amounts and colour index 0. previousPrice starts empty so
	 * equals calls on it never meet null.
	 */
	public JY_ZRTJR_ZXRZRQ_MMActivity() {
		this.modeID = KActivityMgr.JYRZRQ_ZRTJR_BUY_SALE;
		setBottomNavBarVisible(false);
		go = ViewParams.bundle.getInt("GO");
		hqPrices = new String[10];
		hqAmounts = new String[10];
		hqColorIndexs = new int[10];
		for (int i = 0; i < 10; i++) {
			hqPrices[i] = "";
			hqAmounts[i] = "";
			hqColorIndexs[i] = 0;
		}

		isZangting = false;
		isDieting = false;
		previousPrice = "";

	}

	@Override
	protected int getLayoutId() {
		return R.layout.jy_zrtjryd_buy_sale;
	}

	/**
	 * 初始化标题
	 */
	protected void onInitTitle() {
		super.onInitTitle();
		this.mm = ViewParams.bundle.getInt("JY_MM");
		// mm indexes the title array, so a JY_MM value outside that array's range throws here.
		this.tb_title.setText(Res.getStringArray(R.array.array_zrtjr_zxrzrq)[this.mm]);
		this.btn_title_right.setText("约定合约");
	}

	/**
	 * 初始化控件
	 */
	protected void onInitContentView() {
		super.onInitContentView();
		// The extension must exist before initMMView runs, because the trade-type listener
		// installed there calls extension.setPriceBtnEnabled.
		this.extension = new JY_tradeActivityExtension(this, resendDispatcher);
		setIsBuyOrSaleView();
		initMMView();
		hqColors = new int[] { Color.GREEN, Color.WHITE, Color.RED };
	}

	/**
	 * Values other than 0 and 1 leave isBuyView as it was.
	 */
	protected void setIsBuyOrSaleView() {
		this.mm = ViewParams.bundle.getInt("JY_MM");
		if (mm == 0)
			isBuyView = true;
		else if (mm == 1)
			isBuyView = false;
	}

	/**
	 * 即将执行
	 */
	protected void onResume() {
		super.onResume();
		// Cleared on every resume so the next quote reply may fill the limit price again.
		this.isModified = false;
		this.modeID = KActivityMgr.JYRZRQ_ZRTJR_BUY_SALE;
		isShowingFXQS = false;
		this.from = ViewParams.bundle.getInt("HQ_FROM");
		// The stock is reloaded from the bundle only when none is held, so a code already set by
		// setStockCode or by a reply survives the resume.
		if (StringUtils.isEmpty(this.stockCode)) {
			this.stockCode = ViewParams.bundle.getString("HQ_STOCKCODE");
			this.stockName = ViewParams.bundle.getString("HQ_STOCKNAME");
			this.stockHolder = ViewParams.bundle.getString("stock_holder");
		}
		// ==买卖==
		mm = ViewParams.bundle.getInt("JY_MM");
		// Selling works on the agreement's security, so the code field is locked and the
		// available-amount row is hidden.
		if (mm == 0) {// 买
			isBuyView = true;
			edt_stockCode.setEnabled(true);
		} else if (1 == mm) { // 卖
			layout_kyje.setVisibility(View.GONE);
			edt_stockCode.setEnabled(false);
			isBuyView = false;
		}
		// === 约定代码===
		ydCode = ViewParams.bundle.getString("CODE");
		ydName = ViewParams.bundle.getString("NAME");
		ydJysdm = ViewParams.bundle.getString("JYSDM");

		// Selects the account whose exchange code equals the agreement's; the loop has no break,
		// so with duplicate codes the last match wins.
		if (!StringUtils.isEmpty(ydJysdm)) {
			for (int i = 0; i < TradeUserMgr.getRZRQStockExchangeCode().length; i++) {
				if (TradeUserMgr.getRZRQStockExchangeCode()[i].equals(ydJysdm)) {
					snr_accounttype.setSelection(i);
				}
			}
		}
		// ====普通代码====
		if (SysConfigs.duringTradeTime() && edt_stockCode != null
				&& !StringUtils.isEmpty(stockCode) && mm == 0) {
			// The refresh through postFlag starts only during trading hours and only when the side
			// has a security: stockCode for buying, ydCode for selling. Otherwise the registered
			// callbacks are removed.
			postFlag.addFlag(edt_stockCode, runWDHQ);
			postFlag.allPost();
		} else if (SysConfigs.duringTradeTime() && edt_stockCode != null
				&& !StringUtils.isEmpty(ydCode) && 1 == mm) {
			postFlag.addFlag(edt_stockCode, runWDHQ);
			postFlag.allPost();
		} else {
			postFlag.removeCallbacks();
		}

		// Removes any level highlight left from an earlier visit.
		cleanBackGround();
		ydNo = ViewParams.bundle.getString("JY_ZRTCJ_HYBH");
		edt_yd_no = (EditText) findViewById(R.id.edt_ydhybh);

		// The bundle's agreement number is shown in black whenever it is non-empty; an empty value
		// leaves the field's text as it is.
		try {
			if (!StringUtils.isEmpty(ydNo)) {
				SpannableString color = new SpannableString(ydNo);
				color.setSpan(new ForegroundColorSpan(Color.BLACK), 0,
						ydNo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				edt_yd_no.setText(color);
			} 
		} catch (Exception e) {
			e.printStackTrace();
		}

		ydKYJE = ViewParams.bundle.getString("JY_ZRTCJ_KYJE");
		// An empty value keeps whatever amount is already shown.
		if (!StringUtils.isEmpty(ydKYJE)) {
			tv_kyje.setText(ydKYJE);
		}

		// 填充普通股票行情
		if (edt_stockCode != null && !StringUtils.isEmpty(stockCode)
				&& mm == 0) {
			SpannableString ss = new SpannableString(stockCode + "\t"
					+ stockName);
			ss.setSpan(new ForegroundColorSpan(Color.RED), 0,
					stockCode.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			edt_stockCode.setText(ss);

			Logger.getLogger().d("Trade", "onResume");
			// A holder code from the bundle wins when it names a different account. If it is null,
			// empty, already selected or unknown, the account is chosen from the exchange derived
			// from the code; for example "000001" parses to 1 and maps to "0".
			if (this.stockHolder != null) {
				if (!this.stockHolder.equals("")) {
					boolean bTmp = changeStockHolderCodes(null, stockHolder);
					if (bTmp == false)
						setStockExchangeCode(getExchangerCode(stockCode) + "");
				} else {
					setStockExchangeCode(getExchangerCode(stockCode) + "");
				}
			} else {
				setStockExchangeCode(getExchangerCode(stockCode) + "");
			}
			// First request: account and exchange are sent empty, and the exchange code in the
			// reply then selects the account spinner.
			reqMMSL(true, true);
		}

		TextView tv_amount_label = (TextView) findViewById(R.id.txt_kmsl_label);
		if (null != tv_amount_label) {
			tv_amount_label.setOnClickListener(this);
			if (isBuy()) {// 买
				tv_amount_label.setText("可买数量:");
			} else {
				tv_amount_label.setText("可卖数量:");
			}
		}
		if (isBuy()) {
			btn_ok.setText("确定买入");
		} else {
			btn_ok.setText("确定卖出");
		}

		edt_amount = (EditText) findViewById(R.id.edt_mrsl);
		// Removing before adding keeps exactly one copy of the shared watcher on the field across
		// repeated resumes.
		edt_amount.removeTextChangedListener(amountListener);
		edt_amount.addTextChangedListener(amountListener);
		if (edt_amount != null) {
			if (isBuy()) {
				edt_amount.setHint(Res.getString(R.string.hint_wt_mrsl));
			} else {
				edt_amount.setHint(Res.getString(R.string.hint_wt_mcsl));
			}
		}

		// 填充约定股票行情
		if (1 == mm && !StringUtils.isEmpty(ydCode)) {
			// For selling, the agreement's code and name fill the locked field and start a first
			// quantity request.
			SpannableString ss = new SpannableString(ydCode + "\t" + ydName);
			ss.setSpan(new ForegroundColorSpan(Color.RED), 0, ydCode.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			edt_stockCode.setText(ss);
			reqMMSL(true, true);
		}
		Logger.getLogger().i("xxxxx", "zzz");
	}

	private void initMMView() {

		// 初始化股东帐户
		snr_accounttype = (Spinner) findViewById(R.id.snr_account_type);
		// A null holder list becomes an empty adapter, which leaves the spinner with no items.
		if (snr_accounttype != null) {
			final String[] stockHolderList = TradeUserMgr
					.getRZRQStockHolderList();
			String[] temp = stockHolderList;
			if (temp == null) {
				temp = new String[0];
			}
			ArrayAdapter<String> adp_tradetype = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, temp);
			adp_tradetype
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			snr_accounttype.setAdapter(adp_tradetype);
			snr_accounttype
					.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
						// Runs for user picks and for programmatic setSelection calls alike. It
						// rebuilds the trade types for the new account's exchange and returns to
						// the first type, then queries again only when the position really changed
						// and isChangeStock is true; setStockExchangeCode lowers that flag so the
						// selection it makes does not trigger a second request.
						@Override
						public void onItemSelected(AdapterView<?> parent,
								View v, int position, long id) {
							Configs.updateRZRQLastTradeTime();

							TextView mTV = (TextView) v;
							try {
								mTV.setTextColor(Color.BLACK);
								mTV.setTextSize(15);
							} catch (Exception e) {
								e.printStackTrace();
							}

							// 根据交易类型初始化委托类型
							initWTTypesView();

							snr_trade_type.setSelection(0, true);

							if (snr_account_oldposition != position) {
								if (mm == 1) {// 卖出
									if (!StringUtils.isEmpty(ydCode)) {
										if (isChangeStock) {
											reqMMSL(true, false);
										}
									}

								} else {
									if (!StringUtils.isEmpty(stockCode)) {
										if (isChangeStock) {
											reqMMSL(true, false);
										}
									}
								}
							}
							// Recorded after the check, so reselecting the same account sends
							// nothing.
							snr_account_oldposition = position;
						}

						public void onNothingSelected(AdapterView<?> arg0) {
						}
					});
		}

		ydNo = ViewParams.bundle.getString("JY_ZRTCJ_HYBH");
		edt_yd_no = (EditText) findViewById(R.id.edt_ydhybh);

		try {
			// Here the number is shown only when it is non-empty and not numeric, whereas onResume
			// shows any non-empty value.
			if (!(NumberUtils.isNumber(ydNo) || StringUtils.isEmpty(ydNo))) {
				SpannableString color = new SpannableString(ydNo);
				color.setSpan(new ForegroundColorSpan(Color.BLACK), 0,
						ydNo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				edt_yd_no.setText(color);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The account spinner must already be bound above, because readWtTypes reads its selected
		// position when market orders are supported.
		initEditPriceView();
		initWTTypesView();

		// 证券代码
		edt_stockCode = (EditText) findViewById(R.id.edt_stockcode);
		// Only the buy flow lets the user pick a security through the click dialog; selling always
		// uses the agreement's code.
		if (mm == 0) {
			edt_stockCode.setOnClickListener(this);
			edt_stockCode.addTextChangedListener(new EditTextListener());
		}
		// Returning false lets the field handle the touch normally. The warning appears only on
		// the first touch and only while the agreement number is empty.
		edt_stockCode.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (StringUtils.isEmpty(edt_yd_no.getText().toString())
						&& isTouch) {
					DialogMgr.showDialog(JY_ZRTJR_ZXRZRQ_MMActivity.this,
							"温馨提示",
							Res.getString(R.string.err_zrtjr_ydbh), "确定",
							null, null, null);
				}
				isTouch = false;
				return false;
			}
		});

		edt_amount = (EditText) findViewById(R.id.edt_mrsl);
		edt_amount.addTextChangedListener(amountListener);
		if (edt_amount != null) {
			if (isBuy()) {
				edt_amount.setHint(Res.getString(R.string.hint_wt_mrsl));
			} else {
				edt_amount.setHint(Res.getString(R.string.hint_wt_mcsl));
			}
		}

		// Touching the amount or the price field clears the highlighted quote level.
		edt_amount.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				cleanBackGround();
				return false;
			}
		});

		TextView tv_amount_label = (TextView) findViewById(R.id.txt_kmsl_label);
		if (null != tv_amount_label) {
			tv_amount_label.setOnClickListener(this);
			if (isBuy()) {// 买
				tv_amount_label.setText("可买数量:");
			} else {
				tv_amount_label.setText("可卖数量:");
			}
		}

		ll_cjmm = (LinearLayout) findViewById(R.id.ll_cjmm);
		// 成交买卖报价
		ll_cjmm.setVisibility(View.GONE);
		btn_reset = (Button) findViewById(R.id.btn_reset);
		btn_reset.setOnClickListener(this);
		btn_ok = (Button) findViewById(R.id.btn_ok);
		btn_ok.setOnClickListener(this);

		if (isBuy()) {
			btn_ok.setText("确定买入");
		} else {
			btn_ok.setText("确定卖出");
		}

		tv_kmsl = (TextView) findViewById(R.id.txt_kmsl);
		tv_kyje = (TextView) findViewById(R.id.txt_kyje);
		layout_kyje = (LinearLayout) findViewById(R.id.layout_kyje);

		// cleanBackGround indexes the layouts created in init5HQ, so it must not run before this
		// call.
		init5HQ();
	}

	private void initEditPriceView() {
		// The key listener below accepts digits and one decimal point, with no sign, and reports
		// activity on each key release.
		edt_price = (EditText) findViewById(R.id.bought_jine);// 委托价

		// 价格只能输入为数字,并且能输入小数点
		edt_price.setKeyListener(new DigitsKeyListener(false, true) {

			@Override
			public boolean onKeyUp(View view, Editable content, int keyCode,
					KeyEvent event) {
				Configs.updateRZRQLastTradeTime();
				return super.onKeyUp(view, content, keyCode, event);
			}
		});

		// 可以最多输入小数点后三位数
		edt_price.addTextChangedListener(new TextWatcher() {

			// Cuts the price to three decimals. Example: typing up to "12.3456" sets "12.345";
			// that setText runs this watcher again, which now finds three decimals and takes the
			// branch that installs a 100-character length filter.
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				Configs.updateRZRQLastTradeTime();

				edt_price.setFocusable(true);
				String etWTPriceText = edt_price.getText().toString().trim();
				if (etWTPriceText.indexOf(".") != -1) {
					String[] priceSplit = etWTPriceText.split("\\.");
					if (priceSplit.length > 1) {
						if (priceSplit[1].length() > 3) {
							edt_price.setText(new StringBuilder()
									.append(priceSplit[0]).append(".")
									.append(priceSplit[1].substring(0, 3))
									.toString());
						} else {
							edt_price
									.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
											100) });
						}
					} else {
						edt_price
								.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
										100) });
					}
				} else {
					edt_price
							.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
									100) });
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		// 焦点改变时
		edt_price.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			// On losing focus, quantities are requested again only for a six-digit numeric stock,
			// a non-empty price, the buy flow and a numeric agreement number, and only when the
			// price differs from the one recorded on focus. isModified is set whenever those
			// conditions hold, so quote refreshes stop overwriting the typed price. Gaining focus
			// records the starting price.
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus) {
					if (edt_stockCode != null) {
						Configs.updateRZRQLastTradeTime();
						if (!StringUtils.isEmpty(stockCode)
								&& NumberUtils.isNumber(stockCode)
								&& stockCode.length() == 6) {

							if (!StringUtils.isEmpty(edt_price.getText()
									.toString().trim())) {
								if (mm == 0
										&& !StringUtils.isEmpty(ydNo)
										&& NumberUtils.isNumber(ydNo)) {

									Logger.getLogger()
											.d("Trade",
													String.format(
															"更改价格，焦点改变，原值：%s,新值:%s",
															previousPrice, edt_price
																	.getText()
																	.toString()
																	.trim()));

									if (isBuy()) {
										if (!previousPrice.equals(edt_price
												.getText().toString().trim())) {
											reqMMSL(true, false);
											previousPrice = edt_price.getText()
													.toString();
										}
									}
									isModified = true;
								}
							}
						}
					}
				} else {
					previousPrice = edt_price.getText().toString().trim();
				}
			}
		});
		edt_price.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				cleanBackGround();
				return false;
			}
		});

		tv_price_unit = (TextView) findViewById(R.id.tv_price_unit);

	}

	private void initWTTypesView() {
		snr_trade_type = (Spinner) findViewById(R.id.snr_trade_type);// 委托类型
		readWtTypes();

		// The spinner shows the labels from row 0; its positions map to the codes in row 1.
		ArrayAdapter<String> adp_tradetype = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, wtTypes[0]);
		adp_tradetype
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		snr_trade_type.setAdapter(adp_tradetype);
		snr_trade_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			// Position 0 is handled as a limit order: the price is editable and its unit shown.
			// Any other position clears and disables the price and hides the unit. A quantity
			// request follows only for a changed position while isFirstKmmsl is false, and the
			// flag is cleared afterwards in every case.
			public void onItemSelected(AdapterView<?> parent, View v,
					int position, long id) {
				Configs.updateRZRQLastTradeTime();

				TextView mTV = (TextView) v;
				mTV.setTextColor(Color.BLACK);
				mTV.setTextSize(15);
				if (edt_price != null) {
					if (position == 0) {// 限价委托
						edt_price.setHint(Res.getString(R.string.hint_wt_price));
						edt_price.setEnabled(true);
						extension.setPriceBtnEnabled(true);
					} else {
						edt_price.setText("");
						edt_price.setHint(Res
								.getString(R.string.hint_sjwt_price));
						edt_price.setEnabled(false);
						extension.setPriceBtnEnabled(false);
					}
				}

				if (tv_price_unit != null) {
					if (position == 0) {// 限价委托
						tv_price_unit.setVisibility(View.VISIBLE);
					} else {
						tv_price_unit.setVisibility(View.INVISIBLE);
					}
				}
				if (mm == 1) {// 卖出
					if (snr_trade_oldposition != position) {
						if (!StringUtils.isEmpty(ydCode)
								&& !isFirstKmmsl) {
							reqMMSL(true, false);
						}
					}

				} else {
					if (snr_trade_oldposition != position) {
						if (!StringUtils.isEmpty(stockCode)
								&& !isFirstKmmsl) {
							reqMMSL(true, false);
						}
					}
				}
				isFirstKmmsl = false;
				snr_trade_oldposition = position;
			}

			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		snr_trade_type.setSelection(0, true);
		// The trade-type spinner can be changed only when support_shijia_trade is 1; otherwise it
		// stays on its first entry.
		if (Res.getInteger(R.dimen.support_shijia_trade) == 1) {
			snr_trade_type.setEnabled(true);
		} else {
			snr_trade_type.setEnabled(false);
		}
	}

	/**
	 * One listener serves all ten level rows and tells them apart by view id.
	 */
	JY_ZRTJR_ZXRZRQ_MMActivity<NetListener>.BSFiveSpeedListener bsFiveListener = new BSFiveSpeedListener();

	LinearLayout[] layouts;

	/**
	 * Binds the ten price views and level layouts in hqPrices order and attaches bsFiveListener to
	 * each layout.
	 */
	private void init5HQ() {
		hqPrice = new TextView[10];
		hqPrice[0] = (TextView) findViewById(R.id.buy_price1);
		hqPrice[1] = (TextView) findViewById(R.id.buy_price2);
		hqPrice[2] = (TextView) findViewById(R.id.buy_price3);
		hqPrice[3] = (TextView) findViewById(R.id.buy_price4);
		hqPrice[4] = (TextView) findViewById(R.id.buy_price5);

		hqPrice[5] = (TextView) findViewById(R.id.sale_price1);
		hqPrice[6] = (TextView) findViewById(R.id.sale_price2);
		hqPrice[7] = (TextView) findViewById(R.id.sale_price3);
		hqPrice[8] = (TextView) findViewById(R.id.sale_price4);
		hqPrice[9] = (TextView) findViewById(R.id.sale_price5);

		layouts = new LinearLayout[10];
		layouts[0] = (LinearLayout) findViewById(R.id.layout_buy1);
		layouts[1] = (LinearLayout) findViewById(R.id.layout_buy2);
		layouts[2] = (LinearLayout) findViewById(R.id.layout_buy3);
		layouts[3] = (LinearLayout) findViewById(R.id.layout_buy4);
		layouts[4] = (LinearLayout) findViewById(R.id.layout_buy5);
		layouts[5] = (LinearLayout) findViewById(R.id.layout_sale1);
		layouts[6] = (LinearLayout) findViewById(R.id.layout_sale2);
		layouts[7] = (LinearLayout) findViewById(R.id.layout_sale3);
		layouts[8] = (LinearLayout) findViewById(R.id.layout_sale4);
		layouts[9] = (LinearLayout) findViewById(R.id.layout_sale5);
		for (int i = 0; i < hqPrice.length; i++) {
			layouts[i].setOnClickListener(bsFiveListener);
		}
	}

	private boolean isZangting;
	private boolean isDieting;
	/**
	 * Last price the screen acted on; it is compared with the field to decide whether a new
	 * quantity request or the isModified mark is needed.
	 */
	private String previousPrice;

	/**
	 * Shows a quote reply. It stores the arrays in the fields the click listeners read, writes
	 * each of the ten levels ("---" for an empty value) with a colour from green, black and red
	 * chosen by colorIndex, and for limit orders fills the price unless the user changed it or the
	 * field has focus. All three arrays need at least ten entries, and colour indices must be 0–2.
	 */
	private void set5HQData(String zangtingzPrice, String dietingPrice,
			String[] hqPrices, String[] hqAmounts, int[] colorIndex,
			String zsPrice, String danwei, String fxts) {
		for (int i = 0; i < hqAmounts.length; i++) {
			System.out.println(String.format(
					"hqPrices[%s]=[%s],colorIndex[%s]=[%s],hqAmounts[%s]=%s",
					i, hqPrices[i], i, colorIndex[i], i, hqAmounts[i]));
		}

		// Risk text is kept only for buying; getFXTSMsg appends it to the confirm message.
		if (mm == 0 && !StringUtils.isEmpty(fxts)) {
			fxtsMsg = fxts;
		} else {
			fxtsMsg = null;
		}

		int[] colors = new int[] { Color.GREEN, Color.BLACK, Color.RED };
		this.hqColorIndexs = colorIndex;
		this.hqPrices = hqPrices;
		this.hqAmounts = hqAmounts;

		// The reply's unit also labels the quantity row.
		TextView tv = (TextView) findViewById(R.id.txt_kmsl_unit);
		if (null != tv) {
			tv.setText(danwei);
		}

		TextView tv1;
		int index0 = 0;
		int index1 = 1;
		int index2 = 2;
		int index3 = 3;
		int index4 = 4;
		int index5 = 5;
		int index6 = 6;
		int index7 = 7;
		int index8 = 8;
		int index9 = 9;
		hqPrice[0].setSelected(true);
		if (StringUtils.isEmpty(hqPrices[index0])) {
			hqPrice[0].setText("---");
		} else {
			hqPrice[0].setText(hqPrices[index0]);
		}
		hqPrice[0].setTextColor(colors[colorIndex[index0]]);
		tv1 = (TextView) findViewById(R.id.buy_amount1);
		tv1.setSelected(true);
		if (StringUtils.isEmpty(hqAmounts[index0])) {
			tv1.setText("---");
		} else {
			tv1.setText(hqAmounts[index0]);
		}

		hqPrice[1].setSelected(true);

		if (StringUtils.isEmpty(hqPrices[index1])) {
			hqPrice[1].setText("---");
		} else {
			hqPrice[1].setText(hqPrices[index1]);
		}
		hqPrice[1].setTextColor(colors[colorIndex[index1]]);
		tv1 = (TextView) findViewById(R.id.buy_amount2);
		tv1.setSelected(true);
		if (StringUtils.isEmpty(hqAmounts[index1])) {
			tv1.setText("---");
		} else {
			tv1.setText(hqAmounts[index1]);
		}
		hqPrice[2].setSelected(true);
		if (StringUtils.isEmpty(hqPrices[index2])) {
			hqPrice[2].setText("---");
		} else {
			hqPrice[2].setText(hqPrices[index2]);
		}
		hqPrice[2].setTextColor(colors[colorIndex[index2]]);
		tv1 = (TextView) findViewById(R.id.buy_amount3);
		tv1.setSelected(true);
		if (StringUtils.isEmpty(hqAmounts[index2])) {
			tv1.setText("---");
		} else {
			tv1.setText(hqAmounts[index2]);
		}

		hqPrice[3].setSelected(true);
		if (hqPrice[3] != null) {
			if (StringUtils.isEmpty(hqPrices[index3])) {
				hqPrice[3].setText("---");
			} else {
				hqPrice[3].setText(hqPrices[index3]);
			}
			hqPrice[3].setTextColor(colors[colorIndex[index3]]);
		}
		tv1 = (TextView) findViewById(R.id.buy_amount4);
		tv1.setSelected(true);
		if (tv1 != null) {
			if (StringUtils.isEmpty(hqAmounts[index3])) {
				tv1.setText("---");
			} else {
				tv1.setText(hqAmounts[index3]);
			}
		}

		hqPrice[4].setSelected(true);
		if (hqPrice[4] != null) {
			if (StringUtils.isEmpty(hqPrices[index4])) {
				hqPrice[4].setText("---");
			} else {
				hqPrice[4].setText(hqPrices[index4]);
			}
			hqPrice[4].setTextColor(colors[colorIndex[index4]]);
		}
		tv1 = (TextView) findViewById(R.id.buy_amount5);
		tv1.setSelected(true);
		if (tv1 != null) {
			if (StringUtils.isEmpty(hqAmounts[index4])) {
				tv1.setText("---");
			} else {
				tv1.setText(hqAmounts[index4]);
			}
		}

		hqPrice[5].setSelected(true);
		if (StringUtils.isEmpty(hqPrices[index5])) {
			hqPrice[5].setText("---");
		} else {
			hqPrice[5].setText(hqPrices[index5]);
		}
		hqPrice[5].setTextColor(colors[colorIndex[index5]]);
		tv1 = (TextView) findViewById(R.id.sale_amount1);
		tv1.setSelected(true);
		if (StringUtils.isEmpty(hqAmounts[index5])) {
			tv1.setText("---");
		} else {
			tv1.setText(hqAmounts[index5]);
		}

		hqPrice[6].setSelected(true);
		if (StringUtils.isEmpty(hqPrices[index6])) {
			hqPrice[6].setText("---");
		} else {
			hqPrice[6].setText(hqPrices[index6]);
		}
		hqPrice[6].setTextColor(colors[colorIndex[index6]]);
		tv1 = (TextView) findViewById(R.id.sale_amount2);
		tv1.setSelected(true);
		if (StringUtils.isEmpty(hqAmounts[index6])) {
			tv1.setText("---");
		} else {
			tv1.setText(hqAmounts[index6]);
		}

		hqPrice[7].setSelected(true);
		if (StringUtils.isEmpty(hqPrices[index7])) {
			hqPrice[7].setText("---");
		} else {
			hqPrice[7].setText(hqPrices[index7]);
		}
		hqPrice[7].setTextColor(colors[colorIndex[index7]]);
		tv1 = (TextView) findViewById(R.id.sale_amount3);
		tv1.setSelected(true);
		if (StringUtils.isEmpty(hqAmounts[index7])) {
			tv1.setText("---");
		} else {
			tv1.setText(hqAmounts[index7]);
		}

		hqPrice[8].setSelected(true);
		if (hqPrice[8] != null) {
			if (StringUtils.isEmpty(hqPrices[index8])) {
				hqPrice[8].setText("---");
			} else {
				hqPrice[8].setText(hqPrices[index8]);
			}
			hqPrice[8].setTextColor(colors[colorIndex[index8]]);
		}
		tv1 = (TextView) findViewById(R.id.sale_amount4);
		tv1.setSelected(true);
		if (tv1 != null) {
			if (StringUtils.isEmpty(hqAmounts[index8])) {
				tv1.setText("---");
			} else {
				tv1.setText(hqAmounts[index8]);
			}
		}

		hqPrice[9].setSelected(true);
		if (hqPrice[9] != null) {
			if (StringUtils.isEmpty(hqPrices[index9])) {
				hqPrice[9].setText("---");
			} else {
				hqPrice[9].setText(hqPrices[index9]);
			}
			hqPrice[9].setTextColor(colors[colorIndex[index9]]);
		}
		tv1 = (TextView) findViewById(R.id.sale_amount5);
		tv1.setSelected(true);
		if (tv1 != null) {
			if (StringUtils.isEmpty(hqAmounts[index9])) {
				tv1.setText("---");
			} else {
				tv1.setText(hqAmounts[index9]);
			}
		}

		// Market orders carry no price, so the price field is left alone.
		if (isSJWT()) {
		} else { // 把委托价更新
			if (edt_price != null) {
				String etWTPriceText = edt_price.getText().toString().trim();
				float wtprice = NumberUtils.toFloat(edt_price.getText()
						.toString().trim(), 0);
				// Buying prefers sell level 1 (index 5), then buy level 1, then zsPrice, then "0";
				// selling swaps the first two. Example: buying with hqPrices[5] = "---" and
				// hqPrices[0] = "10.01" sets "10.01". previousPrice follows, so a later blur does
				// not count this as a user change.
				if (!isModified && !edt_price.isFocused()) {
					if (isBuy()) {
						edt_price.setText(getWTPrice(hqPrices[5], hqPrices[0],
								zsPrice, "0"));

					} else {
						edt_price.setText(getWTPrice(hqPrices[0], hqPrices[5],
								zsPrice, "0"));
					}
					previousPrice = edt_price.getText().toString().trim();
				}

			}
		}
	}

	/**
	 * While isShowingFXQS is true, reqMMSL sends nothing. Confirming sends the signing request,
	 * whose mode-2 reply clears the flag; cancelling removes the refresh callbacks and calls
	 * reSet, which also clears it.
	 */
	private void showTSXYQSDialog(String content, String tslx) {
		final String xylx = tslx;
		isShowingFXQS = true;
		showDialog("风险揭示书", content, "确定", "取消",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						reqTSXYQS(xylx);
						dialog.dismiss();
					}
				}, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.dismiss();
						postFlag.removeCallbacks();
						reSet();
					}
				});
	}

	private String getWTFS(int wtfs) {
		return "限价委托";
	}

	@Override
	public void goBack() {
		// The form is cleared after leaving, so no stock or agreement carries over to the next
		// visit.
		super.goBack();
		reSet();
	}

	@Override
	protected void logout() {
		// Clears the form and hides the keyboard before the base logout runs.
		reSet();
		hideKeybroad(edt_price);
		super.logout();
	}

	@Override
	protected void onTitleLeftButtonClick(View v) {
		Configs.updateRZRQLastTradeTime();
		super.onTitleLeftButtonClick(v);
		hideKeybroad(edt_price);
	}

	/**
	 * Stores a newly chosen security and moves the account spinner to the exchange derived from
	 * its code. stockHolder is emptied so onResume falls back to that exchange, and isFirstKmmsl
	 * is raised so the trade-type listener does not send its own request.
	 */
	@Override
	public void setStockCode(short marketId, String code, String name,
			short stockType) {
		this.stockCode = code;
		this.marketId = marketId;
		this.stockName = name;
		this.stockType = stockType;
		setStockExchangeCode(getExchangerCode(code) + "");
		this.stockHolder = "";
		this.isFirstKmmsl = true;
	}

	// ================请求网络===============

	/**
	 * 请求买卖数量
	 */
	private void reqMMSL(boolean flag, boolean isFirstReq) {
		// Nothing is sent while the risk-disclosure dialog is up. A first request turns auto
		// refresh off until the mode-0 reply turns it back on, and isFirstKmmsl marks the request
		// so the trade-type selection made inside reqMMSL2 does not start another one.
		if (!isShowingFXQS) {
			if (isFirstReq) {
				isAutoRefresh = false;
			}
			this.isFirstKmmsl = isFirstReq;
			reqMMSL2(flag, isFirstReq);
		}
	}

	/**
	 * 请求买卖数量(原始)
	 */
	private void reqMMSL2(boolean flag, boolean isFirstReq) {
		String wtjg;
		// Market orders and a price of "0", the value reSet writes, are sent with an empty price.
		if (isSJWT())
			wtjg = "";
		else {
			wtjg = edt_price.getText().toString().trim();
			if (wtjg.equals("0"))
				wtjg = "";
		}
		// Remembers the price that was sent, so the focus and quote-click handlers request again
		// only when the user moves away from it.
		previousPrice = wtjg;
		if (flag)
			showNetReqDialog(JY_ZRTJR_ZXRZRQ_MMActivity.this);

		String wtlx = null;
		if (wtTypes != null) {
			// Trade-type code from row 1 for the selected position; it stays null when no types
			// are loaded.
			wtlx = wtTypes[1][snr_trade_type.getSelectedItemPosition()];
		}
		String gddm = "";
		String jysdm = "";
		if (TradeUserMgr.getRZRQStockHolderCodeList() == null) {
			gddm = "";
		} else {
			// A first request leaves account and exchange empty, and the reply's exchange code
			// then picks the account through setStockExchangeCode. Later requests send the holder
			// and exchange codes at the spinner position.
			if (!isFirstReq) {
				gddm = TradeUserMgr.getRZRQStockHolderCodeList()[snr_accounttype
						.getSelectedItemPosition()];
				jysdm = TradeUserMgr.getRZRQStockExchangeCode()[snr_accounttype
						.getSelectedItemPosition()];
			}
		}
		if (isFirstReq) {
			// A first request also rebuilds the trade types and returns to the first type.
			initWTTypesView();
			snr_trade_type.setSelection(0, true);
		}
		try {

			isShowError = false;
			if (flag)
				showNetReqDialog(this);

			// Buying queries the typed stockCode and selling queries the agreement's ydCode; both
			// pass the agreement number and route the reply to TradeNetListener mode 0.
			if (mm == 0) {// 买入
				JYReq.reqKMGS2(jysdm, gddm, TradeUserMgr.getTradeAccount(2),
						stockCode, wtlx, TradeUserMgr.getRZRQDeptCode(),
						TradeUserMgr.getRZRQCusomerNo(),
						TradeUserMgr.getTradePwd(2), getBuyOrSellMark(this.mm),
						isSJWT() ? "1" : "0", wtjg, "", "", "5", edt_yd_no
								.getText().toString().trim(), 7,
						new TradeNetListener(this, 0));
			} else if (1 == mm) {// 卖出
				JYReq.reqKMGS2(jysdm, gddm, TradeUserMgr.getTradeAccount(2),
						ydCode, wtlx, TradeUserMgr.getRZRQDeptCode(),
						TradeUserMgr.getRZRQCusomerNo(),
						TradeUserMgr.getTradePwd(2), getBuyOrSellMark(this.mm),
						isSJWT() ? "1" : "0", wtjg, "", "", "5", edt_yd_no
								.getText().toString().trim(), 7,
						new TradeNetListener(this, 0));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 请求委托确认
	 */
	private void reqWTQR() {
		// isSJWT is read before reSet, so the protocol sent matches the trade type chosen when the
		// dialog was confirmed; reSet clears the form right after sending.
		showNetReqDialog("正在提交数据中...", this);
		if (isSJWT())
			JYReq.reqSJWTQR(sjwtqrProtocol, new TradeNetListener(this, 1));
		else
			JYReq.reqWTQR(wtqrProtocol, new TradeNetListener(this, 1));

		reSet();

	}

	/**
	 * 请求信用协议签署
	 */
	private void reqTSXYQS(String xylx) {
		showNetReqDialog("正在签署中...", this);
		// The reply goes to TradeNetListener mode 2, which clears isShowingFXQS on success and
		// calls reSet on any failure.
		JJReq.fund_xjbxycx("Z", TradeUserMgr.getTradeAccount(1),
				TradeUserMgr.getDeptCode(), TradeUserMgr.getTradePwd(1), "",
				"A", TradeAccounts.getNickInfo(), xylx, new TradeNetListener(
						this, 2), "ts_xyqs", 1);
	}

	/**
	 * Buying shows kmsl and selling shows gfkys in the quantity view, with "0" for an empty value.
	 */
	private void setHQ(String kmsl, String gfkys, String kyje) {
		System.out.println(String.format("kmsl:%s,gfkys:%s,kyje:%s", kmsl, gfkys,
				kyje));
		if (isBuy()) {
			if (StringUtils.isEmpty(kmsl)) {
				this.tv_kmsl.setText("0");
			} else {
				this.tv_kmsl.setText(kmsl);
			}

		} else {
			if (StringUtils.isEmpty(gfkys)) {
				this.tv_kmsl.setText("0");
			} else {
				this.tv_kmsl.setText(gfkys);
			}
		}
		this.resendDispatcher.updateKmslTxt(false);
	}

	/**
	 * Moves the account spinner to the first account whose exchange code equals code, keeping the
	 * current one if it already matches. An unknown code, including the text "null" produced when
	 * getExchangerCode returns null, selects index 0, and nothing happens when no exchange codes
	 * are loaded. Example: codes {"0","1"}, position 0 and code "1" select position 1.
	 */
	private void setStockExchangeCode(String code) {
		int oldCodeIndex = snr_accounttype.getSelectedItemPosition();
		String[] ecodes = TradeUserMgr.getRZRQStockExchangeCode();
		if (ecodes == null || ecodes.length == 0)
			return;

		int index = 0;
		if (code.equals(ecodes[oldCodeIndex])) {
			index = oldCodeIndex;
		} else {
			for (int i = 0; i < ecodes.length; i++) {
				if (code.equals(ecodes[i])) {
					index = i;
					break;
				}
			}
		}

		int oldSelect = snr_accounttype.getSelectedItemPosition();
		// A programmatic selection fires the account spinner's listener later. Clearing
		// isChangeStock makes that listener skip its own quantity request. onHandleKMSL2 sets it
		// back to true.
		if (oldSelect != index) {
			isChangeStock = false;
			snr_accounttype.setSelection(index);
			snr_accounttype.invalidate();
		} else {
			isChangeStock = true;
		}
	}

	/**
	 * Clears the form and the bundle keys that onResume reads, so the next resume starts without a
	 * stock. The agreement number and available amount survive only when onPause is the caller
	 * (isPause).
	 */
	public void reSet() {
		// This can fire the account listener, which reloads the trade types and selects the first
		// one.
		snr_accounttype.setSelection(0);
		this.isShowingFXQS = false;
		fxtsMsg = null;
		ViewParams.bundle.putString("HQ_STOCKCODE", "");
		ViewParams.bundle.putString("HQ_STOCKNAME", "");
		ViewParams.bundle.putString("stock_holder", "");
		ViewParams.bundle.putString("CODE", "");
		ViewParams.bundle.putString("NAME", "");
		ViewParams.bundle.putString("JY_ZRTCJ_KYJE", "");

		for (int i = 0; i < 10; i++) {
			hqPrices[i] = "";
			hqAmounts[i] = "";
			// Colour index 1 shows the empty levels in black.
			hqColorIndexs[i] = 1;
		}
		stockCode = "";
		edt_stockCode.setText("");
		if (!isPause) {
			edt_yd_no.setText("");
			ydNo = "";
			ViewParams.bundle.putString("JY_ZRTCJ_HYBH", "");
			tv_kyje.setText("");
		}
		isPause = false;
		ydCode = "";
		ydName = "";
		ydJysdm = "";
		stockCode = "";
		edt_amount.setText("");
		// "0" is sent as an empty price by reqMMSL2; if the set5HQData call below rewrites the
		// field with every level empty, its fallback is "0" too.
		edt_price.setText("0");
		tv_kmsl.setText("");

		set5HQData("", "", hqPrices, hqAmounts, hqColorIndexs, "", "股", null);
		if (flag) {
			edt_dfxw.setText("");
			ViewParams.bundle.putString("JY_XWH", "");
			ViewParams.bundle.putString("JY_YDBH", "");
			ViewParams.bundle.putString("JY_SBJG", "");
		}
		cleanBackGround();
	}

	/**
	 * Applies a single-record JYKMGSCXProtocol reply: quantity, order type and unit first, then
	 * the account for the reply's exchange, then the quote levels. For buying it opens the
	 * risk-disclosure dialog when the reply carries agreement text and no such dialog is already
	 * showing.
	 */
	public void onHandleKMSL_XJ(AProtocol ptl) {
		final JYKMGSCXProtocol kmgs = (JYKMGSCXProtocol) ptl;

		setHQ(kmgs.getKMSL(), kmgs.getGFKYS(), kmgs.getKYJE());
		stockType = kmgs.getWTType();
		units = kmgs.getWTDW();
		setStockExchangeCode(kmgs.getStockExchangeCode() + "");// stockExchangeCode在缺省的查询请求处理
		// 五档行情,
		set5HQData(kmgs.getZangtingPrice(), kmgs.getDietingPrice(),
				kmgs.get5HQPrice(), kmgs.get5HQAmounts(), kmgs.get5HQColors(),
				kmgs.getZuoshouPrice(), kmgs.getWTDW(), kmgs.getFXTSSM());
		hideNetReqDialog();
		// 显示风险提示信息
		if (mm == 0 && !this.isShowingFXQS && !StringUtils.isEmpty(kmgs.getXYNR())) {
			showTSXYQSDialog(kmgs.getXYNR(), kmgs.getTSLX());
		}
	}

	/**
	 * Applies a JYKMGSCX2Protocol reply. isChangeStock is restored first so the account listener
	 * may query again. With zero records nothing changes; with several the user chooses through
	 * showMultyStockDialog; with one, the stock code and name, quantities, unit and quotes are
	 * replaced and the account for its exchange is selected.
	 */
	public void onHandleKMSL2(AProtocol ptl) {
		final JYKMGSCX2Protocol kmgs = (JYKMGSCX2Protocol) ptl;
		hideNetReqDialog();
		isChangeStock = true;

		if (kmgs.resp_wNum == 0) {
			return;
		}

		if (kmgs.resp_wNum > 1) {
			showMultyStockDialog(kmgs);
			return;
		}

		stockName = kmgs.getStockName(0);
		stockCode = kmgs.getStockCode(0);

		SpannableString ss = new SpannableString(stockCode + "\t" + stockName);
		ss.setSpan(new ForegroundColorSpan(Color.RED), 0, stockCode.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		edt_stockCode.setText(ss);
		setHQ(kmgs.getKMSL(0), kmgs.getGFKYS(0), kmgs.getKYJE(0));
		stockType = kmgs.getWTType(0);
		units = kmgs.getWTDW(0);

		// 五档行情,
		set5HQData(kmgs.getZangtingPrice(0) + "",
				kmgs.getDietingPrice(0) + "", kmgs.get5HQPrice(0),
				kmgs.get5HQAmounts(0), kmgs.get5HQColors(0),
				kmgs.getZuoshouPrice(0), kmgs.getWTDW(0), kmgs.getFXTSSM(0));
		// The account is switched after the quotes are applied; setStockExchangeCode lowers
		// isChangeStock so the selection it makes sends no further request.
		setStockExchangeCode(kmgs.getStockExchangeCode(0) + "");// stockExchangeCode在缺省的查询请求处理

		// 显示风险提示信息
		if (mm == 0 && !this.isShowingFXQS && !StringUtils.isEmpty(kmgs.getXYNR(0))) {
			showTSXYQSDialog(kmgs.getXYNR(0), kmgs.getTSLX(0));
		}

	}

	private boolean isBuy() {
		return mm == 0;
	}

	/**
	 * Example: fxtsMsg "abc" in the buy flow gives "\nabc\n"; in every other case the result is an
	 * empty string.
	 */
	private String getFXTSMsg() {
		if (mm == 0 && !StringUtils.isEmpty(fxtsMsg)) {
			return String.format("\n%s\n", fxtsMsg);
		}

		return "";
	}

	/**
	 * A market order is one whose row-1 code is non-empty, and only when support_shijia_trade is
	 * 1. Without that support, or with no types loaded, the result is false.
	 */
	private boolean isSJWT() {
		if (Res.getInteger(R.dimen.support_shijia_trade) == 1) {
			int position = snr_trade_type.getSelectedItemPosition();
			if (wtTypes != null) {
				String value = wtTypes[1][position];
				if (StringUtils.isEmpty(value)) {
					return false;
				} else {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Returns value1 unless it is empty or "---", otherwise the first usable one of value2 and
	 * value3, otherwise defaultValue. Example: ("---", "", "9.80", "0") returns "9.80".
	 */
	private String getWTPrice(String value1, String value2, String value3,
			String defaultValue) {

		if (StringUtils.isEmpty(value1) || value1.equals("---")) {
			if (!StringUtils.isEmpty(value2) && !value2.equals("---")) {
				value1 = value2;
			} else if (!StringUtils.isEmpty(value3) && !value3.equals("---")) {
				value1 = value3;
			} else {
				value1 = defaultValue;
			}
		}

		return value1;
	}

	/**
	 * Marks other than 0 and 1 give an empty string.
	 */
	protected String getBuyOrSellMark(int mark) {
		String result = "";
		if (mark == 0) {
			result = "BR";
		} else if (mark == 1) {
			result = "SR";
		}
		return result;
	}

	private boolean isModified = false;// 是否手动修改过委托价

	/**
	 * Handles clicks on the stock-code field, the reset button and the OK button.
	 */
	public void onClick(View v) {
		Configs.updateRZRQLastTradeTime();
		int id = v.getId();
		// Picking a security requires an agreement number first. When the code dialog is
		// dismissed, onResume is called directly so the screen reloads its stock and requests
		// quantities again.
		if (id == edt_stockCode.getId()) {
			if (StringUtils.isEmpty(edt_yd_no.getText().toString())) {
				DialogMgr.showDialog(this, "温馨提示",
						Res.getString(R.string.err_zrtjr_ydbh), "确定", null,
						null, null);
				return;
			}
			onPauseReq();

			InputSCodeDialogNew input = InputSCodeDialogNew
					.getInstance(JY_ZRTJR_ZXRZRQ_MMActivity.this);
			input.setMarketId(7);
			input.show();
			input.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface arg0) {
					JY_ZRTJR_ZXRZRQ_MMActivity.this.onResume();
				}
			});
			return;

		} else if (id == btn_reset.getId()) {// 重置
			postFlag.removeCallbacks();
			reSet();
			return;

		} else if (id == btn_ok.getId()) {

			// Removes the refresh callbacks, so the timer sends no new queries while the order is
			// being confirmed.
			postFlag.removeCallbacks();

			String dialog_title = "";

			// Checks run in this order: the security (the field text for selling, stockCode for
			// buying), the price unless it is a market order, then the amount. The first failure
			// shows a message and returns.
			if (1 == mm
					&& StringUtils.isEmpty(edt_stockCode.getText().toString())) {
				SysInfo.showMessage(this,
						Res.getString(R.string.err_stock_blank));
				return;
			}

			if (mm == 0 && StringUtils.isEmpty(stockCode)) {
				SysInfo.showMessage(this,
						Res.getString(R.string.err_stock_blank));
				return;
			}

			if (!isSJWT()
					&& StringUtils.isEmpty(edt_price.getText().toString().trim())) {
				SysInfo.showMessage(this,
						Res.getString(R.string.err_price_blank));
				edt_price.setFocusable(true);
				edt_price.invalidate();
				return;
			}

			String _amount = edt_amount.getText().toString().trim();
			if (StringUtils.isEmpty(_amount)) {
				if (isBuy()) {
					SysInfo.showMessage(this,
							Res.getString(R.string.err_buyamount_blank));
				} else {
					SysInfo.showMessage(this,
							Res.getString(R.string.err_saleamount_blank));
				}

				edt_amount.setFocusable(true);
				edt_amount.invalidate();
				return;
			}

			// The account and exchange codes come from the same spinner position; without a
			// holder-code list both are sent empty.
			int gdIndex = snr_accounttype.getSelectedItemPosition();
			String gddm = "";
			String jysdm = "";
			if (TradeUserMgr.getRZRQStockHolderCodeList() != null) {
				gddm = TradeUserMgr.getRZRQStockHolderCodeList()[gdIndex];
				jysdm = TradeUserMgr.getRZRQStockExchangeCode()[gdIndex];
			}
			if (isBuy())
				;
			// Both protocols are built for the buy case, and the sell branch below rebuilds them
			// with ydCode; reqWTQR picks one from the trade type at submit time.
			wtqrProtocol = JYServices.jy_wtqr(jysdm, gddm,
					TradeUserMgr.getTradePwd(2), getBuyOrSellMark(mm),
					stockCode, _amount,
					edt_price.getText().toString().trim(),
					SysConfigs.getDeviceAddress(),
					SysConfigs.getDeviceAddress(),
					TradeUserMgr.getRZRQDeptCode(),
					TradeUserMgr.getRZRQCusomerNo(), "", "", "", "", "", "",
					"", "", "", "", "5", edt_yd_no.getText().toString(),
					"jy_wtqr", 5);
			sjwtqrProtocol = JYServices.jy_sj_wtqr(jysdm, gddm,
					TradeUserMgr.getTradePwd(2), getBuyOrSellMark(mm),
					stockCode, null, _amount,
					wtTypes[1][snr_trade_type.getSelectedItemPosition()],
					null, SysConfigs.getDeviceAddress(),
					TradeUserMgr.getRZRQDeptCode(),
					TradeUserMgr.getRZRQCusomerNo(), TradeUserMgr
							.getTradeAccount(2), "5",
					edt_yd_no.getText().toString(), "jy_sj_wtqr", 2);
			String confirmMsg = "";
			// The holder shown comes from the display list at the same spinner position as the
			// codes that are sent.
			if (this.mm == 0) {
				dialog_title = "买入委托确认";
				confirmMsg = String
						.format("股东代码：%s\n约定编号：%s\n证券代码：%s\n证券名称： %s\n买入价格：%s\n买入数量：%s\n%s\n您确定委托此单吗？",
								TradeUserMgr.getRZRQStockHolderList()[gdIndex],
								edt_yd_no.getText().toString(),
								stockCode,
								stockName,
								isSJWT() ? "市价委托" : (edt_price.getText()
										.toString().trim() + "元"),
								edt_amount.getText().toString().trim() + units,
								getFXTSMsg());

			}
			if (1 == mm) {

				dialog_title = "卖出委托确认";
				confirmMsg = String
						.format("股东代码：%s\n约定编号：%s\n证券代码：%s\n证券名称：%s\n卖出价格：%s\n卖出数量：%s\n%s\n您确定委托此单吗？",
								TradeUserMgr.getRZRQStockHolderList()[gdIndex],
								edt_yd_no.getText().toString(), ydCode, ydName,
								isSJWT() ? "市价委托" : (edt_price.getText()
										.toString().trim() + "元"),
								edt_amount.getText().toString().trim() + units,
								getFXTSMsg());
				wtqrProtocol = JYServices.jy_wtqr(jysdm, gddm,
						TradeUserMgr.getTradePwd(2), getBuyOrSellMark(mm),
						ydCode, _amount, edt_price.getText().toString().trim(),
						SysConfigs.getDeviceAddress(),
						SysConfigs.getDeviceAddress(),
						TradeUserMgr.getRZRQDeptCode(),
						TradeUserMgr.getRZRQCusomerNo(), "", "", "", "", "",
						"", "", "", "", "", "5", edt_yd_no.getText().toString(),
						"jy_wtqr", 5);
				sjwtqrProtocol = JYServices
						.jy_sj_wtqr(
								jysdm,
								gddm,
								TradeUserMgr.getTradePwd(2),
								getBuyOrSellMark(mm),
								ydCode,
								null,
								_amount,
								wtTypes[1][snr_trade_type
										.getSelectedItemPosition()],
								SysConfigs.getDeviceAddress(),
								SysConfigs.getDeviceAddress(),
								TradeUserMgr.getRZRQDeptCode(),
								TradeUserMgr.getRZRQCusomerNo(),
								TradeUserMgr.getTradeAccount(2), "5", edt_yd_no
										.getText().toString(), "jy_sj_wtqr", 2);
			}

			// Confirm sends the order, and reqWTQR has already called reSet, so onResume then runs
			// on the cleared state and reapplies labels and hints.
			DialogInterface.OnClickListener submitClickstener = new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					reqWTQR();
					wtqrProtocol = null;
					edt_amount.setText("");
					btn_ok.setEnabled(true);
					onResume();
				}
			};

			// Cancel only discards the built limit protocol and the amount; the refresh removed
			// above is not started again here.
			DialogInterface.OnClickListener cancelClickstener = new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					wtqrProtocol = null;
					edt_amount.setText("");
					btn_ok.setEnabled(true);
				}
			};

			showDialog(dialog_title, confirmMsg, "确定", "取消", submitClickstener,
					cancelClickstener);
		}
	}

	/**
	 * Without market-order support, every account gets the default arrays. Otherwise the exchange
	 * code at the account spinner's position picks one of three array pairs, with "0"/"2" and
	 * "1"/"3" each sharing a pair. The spinner must be bound and its position valid in the
	 * exchange list.
	 */
	public void readWtTypes() {
		if (Res.getInteger(R.dimen.support_shijia_trade) != 1) {
			wtTypes = new String[][] { Res.getStringArray(R.array.wt_default),
					Res.getStringArray(R.array.wttypes_default) };
		} else {
			// 根据当前股东账户的交易所代码确定委托类型
			int gdIndex = snr_accounttype.getSelectedItemPosition();
			String exchangeCode = TradeUserMgr.getRZRQStockExchangeCode()[gdIndex];
			if (exchangeCode.equals("0") || exchangeCode.equals("2")) {
				// 深圳
				wtTypes = new String[][] {
						Res.getStringArray(R.array.wt_shenzhen),
						Res.getStringArray(R.array.wttypes_shenzhen) };
			} else if (exchangeCode.equals("1") || exchangeCode.equals("3")) {
				// 上海
				wtTypes = new String[][] {
						Res.getStringArray(R.array.wt_shanghai),
						Res.getStringArray(R.array.wttypes_shanghai) };
			}  else {
				wtTypes = new String[][] {
						Res.getStringArray(R.array.wt_default),
						Res.getStringArray(R.array.wttypes_default) };
			}
		}
	}

	/**
	 * Maps a numeric code to an exchange code through ordered range checks, so the first matching
	 * branch wins and anything outside the listed ranges gets "1". Non-digit input returns null,
	 * and digit strings too long for an int make parseInt throw. Examples: "000001" and "300750"
	 * give "0", "430001" gives "4", "600000" gives "1".
	 */
	public String getExchangerCode(String stkCode) {
		String exchangerCode = null;
		if (NumberUtils.isDigits(stkCode)) {
			int code;

			code = Integer.parseInt(stkCode);

			// 按代码区间判断交易所
			if ((code >= 1 && code <= 9999) || (code >= 70000 && code <= 129999)
					|| (code >= 131800 && code <= 131999)
					|| (code >= 150000 && code <= 189999)
					|| (code >= 300000 && code <= 309999)
					|| (code >= 360000 && code <= 389999)
					|| (code >= 30000 && code <= 32999)
					|| (code >= 38000 && code <= 39999)) {
				exchangerCode = "0";// 深圳代码
			} else if ((code >= 200000 && code <= 200999)
					|| (code >= 205000 && code <= 209999)
					|| (code >= 270000 && code <= 289999)
					|| (code >= 360000 && code <= 369999)) {
				exchangerCode = "2";// 深圳B股
			} else if ((code >= 900000 && code <= 900999)
					|| (code >= 938000 && code <= 938999) || code == 939988) {
				exchangerCode = "3";// 上海B股
			} else if (code >= 400000 && code <= 499999) {
				exchangerCode = "4";// 新三板
			} else

			{
				exchangerCode = "1";// 上海代码
			}
		}
		return exchangerCode;

	}

	/**
	 * Selects the account that matches stockHolderCode, or jysdm when the holder code is empty,
	 * and returns true only when it moved the selection. It returns false when both are empty,
	 * when the match is already selected, or when nothing matches, which tells onResume to fall
	 * back to the exchange derived from the code.
	 */
	private boolean changeStockHolderCodes(String jysdm, String stockHolderCode) {
		int count = 0;
		int i = snr_accounttype.getSelectedItemPosition();
		if (!StringUtils.isEmpty(stockHolderCode)) {
			String[] holderCode = TradeUserMgr.getRZRQStockHolderCodeList();
			if (stockHolderCode.equals(holderCode[i])) {
				return false;
			} else {
				count = holderCode.length;
				for (int j = 0; j < count; j++) {
					if (stockHolderCode.equals(holderCode[j])) {
						snr_accounttype.setSelection(j);
						return true;
					}
				}
			}
		} else if (!StringUtils.isEmpty(jysdm)) {
			String[] ExchangeCodes = TradeUserMgr.getRZRQStockExchangeCode();
			if (jysdm.equals(ExchangeCodes[i])) {
				return false;
			} else {
				count = ExchangeCodes.length;
				for (int j = 0; j < count; j++) {
					if (jysdm.equals(ExchangeCodes[j])) {

						snr_accounttype.setSelection(j);
						return true;
					}
				}
			}
		}
		return false;

	}

	/**
	 * 接收keyboard_elf网络返回
	 */
	private class KeyboardElfNetListener extends ANetReceiveBackgroundListener {
		/**
		 * Each code-list reply is parsed through KeyboardElfContorl, then the next market is
		 * requested with this same listener: a reply for market 3 requests 32, a reply for 32
		 * requests 31, and any other market ends the chain.
		 */
		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			HQNewCodeListProtocol nclp = (HQNewCodeListProtocol) ptl;
			KeyboardElfContorl.parseProtocol(JY_ZRTJR_ZXRZRQ_MMActivity.this,
					nclp);

			if (nclp.req_wMarketID == 3) {
				KeyboardElfContorl
						.req(32,
								JY_ZRTJR_ZXRZRQ_MMActivity.this.keyboardElfListener,
								"keyboardelf_HK");
			} else if (nclp.req_wMarketID == 32) {
				KeyboardElfContorl.req(31,
						JY_ZRTJR_ZXRZRQ_MMActivity.this.keyboardElfListener,
						"keyboardelf_QH");
			}
		}
	}

	/**
	 * Turns all ten level rows white; it runs on resume, on reset and when the amount or price
	 * field is touched.
	 */
	private void cleanBackGround() {
		layouts[0].setBackgroundColor(Color.WHITE);
		layouts[1].setBackgroundColor(Color.WHITE);
		layouts[2].setBackgroundColor(Color.WHITE);
		layouts[3].setBackgroundColor(Color.WHITE);
		layouts[4].setBackgroundColor(Color.WHITE);

		layouts[5].setBackgroundColor(Color.WHITE);
		layouts[6].setBackgroundColor(Color.WHITE);
		layouts[7].setBackgroundColor(Color.WHITE);
		layouts[8].setBackgroundColor(Color.WHITE);
		layouts[9].setBackgroundColor(Color.WHITE);
	}

	/**
	 * Shown when a reply matches several securities. The title quotes stockCode as it was sent.
	 * Dismissing the dialog, by OK or otherwise, applies the record at the spinner position in the
	 * same way onHandleKMSL2 applies a single record.
	 */
	public void showMultyStockDialog(final JYKMGSCX2Protocol kmgs) {

		View inputview = View.inflate(JY_ZRTJR_ZXRZRQ_MMActivity.this,
				R.layout.trade_weituo_selectstock, null);

		TextView title = (TextView) inputview.findViewById(R.id.txt_stockcode);
		title
				.setText(String
						.format("您输入的证券代码\"%s\"在多个市场中存在，请选择您要操作的证券",
								this.stockCode));

		final Spinner spinner_stock = (Spinner) inputview
				.findViewById(R.id.spinner_stockname);

		ArrayAdapter<String> stockAdapter = new ArrayAdapter<String>(
				JY_ZRTJR_ZXRZRQ_MMActivity.this,
				android.R.layout.simple_spinner_item, kmgs.getStockNames());

		stockAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_stock.setAdapter(stockAdapter);
		spinner_stock.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		AlertDialog.Builder builder = new AlertDialog.Builder(
				JY_ZRTJR_ZXRZRQ_MMActivity.this);
		builder.setView(inputview).setTitle("请选择证券名称")
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		AlertDialog dlg = builder.create();
		dlg.setOnDismissListener(new DialogInterface.OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface dialog) {
				int i = spinner_stock.getSelectedItemPosition();

				stockName = kmgs.getStockName(i);
				stockCode = kmgs.getStockCode(i);

				SpannableString ss = new SpannableString(stockCode + "\t"
						+ stockName);
				ss.setSpan(new ForegroundColorSpan(Color.RED), 0,
						stockCode.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				edt_stockCode.setText(ss);

				setHQ(kmgs.getKMSL(i), kmgs.getGFKYS(i), kmgs.getKYJE(i));
				stockType = kmgs.getWTType(i);
				units = kmgs.getWTDW(i);

				// 五档行情,
				set5HQData(kmgs.getZangtingPrice(i) + "",
						kmgs.getDietingPrice(i) + "", kmgs.get5HQPrice(i),
						kmgs.get5HQAmounts(i), kmgs.get5HQColors(i),
						kmgs.getZuoshouPrice(i), kmgs.getWTDW(i),
						kmgs.getFXTSSM(i));

				setStockExchangeCode(kmgs.getStockExchangeCode(i) + "");// stockExchangeCode在缺省的查询请求处理

				// 显示风险提示信息
				if (mm == 0 && !isShowingFXQS
						&& !StringUtils.isEmpty(kmgs.getXYNR(i))) {
					showTSXYQSDialog(kmgs.getXYNR(i), kmgs.getTSLX(i));
				}

			}
		});
		dlg.show();
		return;
	}

	/**
	 * 接收网络返回
	 */
	private class TradeNetListener extends UINetReceiveListener {
		/**
		 * Replies are routed by the modeID given at creation: 0 for the quantity query, 1 for
		 * order submission, 2 for agreement signing. Inside this class the field hides the
		 * activity's own modeID.
		 */
		public int modeID;

		public TradeNetListener(Activity parentActivity, int modeID) {
			super(parentActivity);
			this.modeID = modeID;
		}

		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			hideNetReqDialog();

			if (modeID == 0) {// 获取买卖数量返回
				// Auto refresh is allowed again once a quantity reply arrives.
				isAutoRefresh = true;
				onHandleKMSL2(ptl);
			} else if (modeID == 1) { // 委托确认 返回
				// The reply type is chosen from the class of the returned protocol.
				if (ptl instanceof JYSJWTQRProtocol) {// 市价
					final JYSJWTQRProtocol wtqr = (JYSJWTQRProtocol) ptl;
					hideNetReqDialog();
					DialogMgr.showDialog(JY_ZRTJR_ZXRZRQ_MMActivity.this,
							"温馨提示", wtqr.getRespMsg(), "确定", null, null, null);

				} else {// 限价
					final JYWTQRProtocol wtqr = (JYWTQRProtocol) ptl;
					hideNetReqDialog();
					DialogMgr.showDialog(JY_ZRTJR_ZXRZRQ_MMActivity.this,
							"温馨提示", wtqr.getRespMsg(), "确定", null, null, null);

				}
				// After an order reply the trade type returns to its first entry.
				snr_trade_type.setSelection(0, true);

			} else if (modeID == 2) { // 风险提示确认返回
				final JJXJBXYCXProtocol tmpX = (JJXJBXYCXProtocol) ptl;
				DialogMgr.showDialog(JY_ZRTJR_ZXRZRQ_MMActivity.this, "温馨提示",
						tmpX.getRespMsg(), "确定", null, null, null);
				// Clearing the flag lets reqMMSL send requests again.
				isShowingFXQS = false;
			}

		}

		/**
		 * Every error callback here stops auto refresh and shows one error dialog at a time
		 * through isShowError; pressing its button clears that flag and resumes refresh. A failed
		 * signing request (mode 2) also resets the form.
		 */
		protected void onServerError(NetMsg msg) {
			hideNetReqDialog();
			isAutoRefresh = false;
			if (!isShowError) {
				isShowError = true;
				DialogMgr.showDialog(activity, "", msg.getServerMsg(), "确定",
						null, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								isShowError = false;
								isAutoRefresh = true;
							}
						}, null);
			}

			if (modeID == 2) {
				reSet();
			}
		}

		protected void onParseError(NetMsg msg) {
			hideNetReqDialog();
			isAutoRefresh = false;
			if (!isShowError) {
				isShowError = true;
				DialogMgr.showDialog(activity, "", Res
						.getString(R.string.err_net_parse), "确定", null,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								isShowError = false;
								isAutoRefresh = true;
							}
						}, null);
			}
			if (modeID == 2) {
				reSet();
			}
		}

		protected void onConnError(NetMsg msg) {
			hideNetReqDialog();
			isAutoRefresh = false;
			if (!isShowError) {
				isShowError = true;
				DialogMgr.showDialog(activity, "", Res
						.getString(R.string.err_net_conn), "确定", null,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								isShowError = false;
								isAutoRefresh = true;
							}
						}, null);
			}

			if (modeID == 2) {
				reSet();
			}
		}

		protected void onNetError(NetMsg msg) {
			hideNetReqDialog();
			isAutoRefresh = false;
			if (!isShowError) {
				try {
					isShowError = true;
					DialogMgr.showDialog(activity, "", Res
							.getString(R.string.err_net_unknown), "确定", null,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									isShowError = false;
									isAutoRefresh = true;
								}
							}, null);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			if (modeID == 2) {
				reSet();
			}
		}

		protected void onSentTimeout(NetMsg msg) {
			hideNetReqDialog();
			isAutoRefresh = false;
			if (!isShowError) {
				isShowError = true;
				DialogMgr.showDialog(activity, "", Res
						.getString(R.string.err_net_timeout), "确定", null,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								isShowError = false;
								isAutoRefresh = true;
							}
						}, null);
			}

			if (modeID == 2) {
				reSet();
			}
		}
	}

	/**
	 * 五档行情的点击监听器
	 */
	private class BSFiveSpeedListener implements View.OnClickListener {
		/**
		 * Copies the tapped level's price into the limit price and highlights that row in yellow.
		 * Market orders and levels without a price ("" or "---") are ignored. In the buy flow a
		 * new quantity query follows when the price differs from what the field held before the
		 * tap; selling only sets the price. Example: tapping sell level 1 puts hqPrices[5] into
		 * the field.
		 */
		@Override
		public void onClick(View view) {
			if (isSJWT()) {
				return;
			}

			if (hqPrices == null || hqPrices.length == 0) {
				return;
			}

			// Saved before setText, so the comparisons below see the field's old value.
			previousPrice = edt_price.getText().toString();
			if (view.getId() == R.id.layout_buy1) {
				if (StringUtils.isEmpty(hqPrices[0])
						|| hqPrices[0].equals("---")) {
					return;
				}

				layouts[0].setBackgroundColor(Color.YELLOW);
				layouts[1].setBackgroundColor(Color.WHITE);
				layouts[2].setBackgroundColor(Color.WHITE);
				layouts[3].setBackgroundColor(Color.WHITE);
				layouts[4].setBackgroundColor(Color.WHITE);
				layouts[5].setBackgroundColor(Color.WHITE);
				layouts[6].setBackgroundColor(Color.WHITE);
				layouts[7].setBackgroundColor(Color.WHITE);
				layouts[8].setBackgroundColor(Color.WHITE);
				layouts[9].setBackgroundColor(Color.WHITE);
				edt_price.setText(hqPrices[0]);

				if (isBuy()) {
					if (!previousPrice.equals(hqPrices[0])) {
						reqMMSL(true, false);
					}
				}

			} else if (view.getId() == R.id.layout_buy2) {
				if (StringUtils.isEmpty(hqPrices[1])
						|| hqPrices[1].equals("---")) {
					return;
				}

				layouts[0].setBackgroundColor(Color.WHITE);
				layouts[1].setBackgroundColor(Color.YELLOW);
				layouts[2].setBackgroundColor(Color.WHITE);
				layouts[3].setBackgroundColor(Color.WHITE);
				layouts[4].setBackgroundColor(Color.WHITE);
				layouts[5].setBackgroundColor(Color.WHITE);
				layouts[6].setBackgroundColor(Color.WHITE);
				layouts[7].setBackgroundColor(Color.WHITE);
				layouts[8].setBackgroundColor(Color.WHITE);
				layouts[9].setBackgroundColor(Color.WHITE);
				edt_price.setText(hqPrices[1]);
				if (isBuy()) {
					if (!previousPrice.equals(hqPrices[1])) {
						reqMMSL(true, false);
					}
				}

			} else if (view.getId() == R.id.layout_buy3) {
				if (StringUtils.isEmpty(hqPrices[2])
						|| hqPrices[2].equals("---")) {
					return;
				}

				layouts[0].setBackgroundColor(Color.WHITE);
				layouts[1].setBackgroundColor(Color.WHITE);
				layouts[2].setBackgroundColor(Color.YELLOW);
				layouts[3].setBackgroundColor(Color.WHITE);
				layouts[4].setBackgroundColor(Color.WHITE);
				layouts[5].setBackgroundColor(Color.WHITE);
				layouts[6].setBackgroundColor(Color.WHITE);
				layouts[7].setBackgroundColor(Color.WHITE);
				layouts[8].setBackgroundColor(Color.WHITE);
				layouts[9].setBackgroundColor(Color.WHITE);
				edt_price.setText(hqPrices[2]);
				if (isBuy()) {
					if (!previousPrice.equals(hqPrices[2])) {
						reqMMSL(true, false);
					}
				}

			} else if (view.getId() == R.id.layout_buy4) {
				if (StringUtils.isEmpty(hqPrices[3])
						|| hqPrices[3].equals("---")) {
					return;
				}

				layouts[0].setBackgroundColor(Color.WHITE);
				layouts[1].setBackgroundColor(Color.WHITE);
				layouts[2].setBackgroundColor(Color.WHITE);
				layouts[3].setBackgroundColor(Color.YELLOW);
				layouts[4].setBackgroundColor(Color.WHITE);
				layouts[5].setBackgroundColor(Color.WHITE);
				layouts[6].setBackgroundColor(Color.WHITE);
				layouts[7].setBackgroundColor(Color.WHITE);
				layouts[8].setBackgroundColor(Color.WHITE);
				layouts[9].setBackgroundColor(Color.WHITE);
				edt_price.setText(hqPrices[3]);
				if (isBuy()) {
					if (!previousPrice.equals(hqPrices[3])) {
						reqMMSL(true, false);
					}
				}

			} else if (view.getId() == R.id.layout_buy5) {
				if (StringUtils.isEmpty(hqPrices[4])
						|| hqPrices[4].equals("---")) {
					return;
				}

				layouts[0].setBackgroundColor(Color.WHITE);
				layouts[1].setBackgroundColor(Color.WHITE);
				layouts[2].setBackgroundColor(Color.WHITE);
				layouts[3].setBackgroundColor(Color.WHITE);
				layouts[4].setBackgroundColor(Color.YELLOW);
				layouts[5].setBackgroundColor(Color.WHITE);
				layouts[6].setBackgroundColor(Color.WHITE);
				layouts[7].setBackgroundColor(Color.WHITE);
				layouts[8].setBackgroundColor(Color.WHITE);
				layouts[9].setBackgroundColor(Color.WHITE);
				edt_price.setText(hqPrices[4]);
				if (isBuy()) {
					if (!previousPrice.equals(hqPrices[4])) {
						reqMMSL(true, false);
					}
				}

			} else if (view.getId() == R.id.layout_sale1) {
				if (StringUtils.isEmpty(hqPrices[5])
						|| hqPrices[5].equals("---")) {
					return;
				}

				layouts[0].setBackgroundColor(Color.WHITE);
				layouts[1].setBackgroundColor(Color.WHITE);
				layouts[2].setBackgroundColor(Color.WHITE);
				layouts[3].setBackgroundColor(Color.WHITE);
				layouts[4].setBackgroundColor(Color.WHITE);
				layouts[5].setBackgroundColor(Color.YELLOW);
				layouts[6].setBackgroundColor(Color.WHITE);
				layouts[7].setBackgroundColor(Color.WHITE);
				layouts[8].setBackgroundColor(Color.WHITE);
				layouts[9].setBackgroundColor(Color.WHITE);
				edt_price.setText(hqPrices[5]);
				if (isBuy()) {
					if (!previousPrice.equals(hqPrices[5])) {
						reqMMSL(true, false);
					}
				}

			} else if (view.getId() == R.id.layout_sale2) {
				if (StringUtils.isEmpty(hqPrices[6])
						|| hqPrices[6].equals("---")) {
					return;
				}

				layouts[0].setBackgroundColor(Color.WHITE);
				layouts[1].setBackgroundColor(Color.WHITE);
				layouts[2].setBackgroundColor(Color.WHITE);
				layouts[3].setBackgroundColor(Color.WHITE);
				layouts[4].setBackgroundColor(Color.WHITE);
				layouts[5].setBackgroundColor(Color.WHITE);
				layouts[6].setBackgroundColor(Color.YELLOW);
				layouts[7].setBackgroundColor(Color.WHITE);
				layouts[8].setBackgroundColor(Color.WHITE);
				layouts[9].setBackgroundColor(Color.WHITE);
				edt_price.setText(hqPrices[6]);
				if (isBuy()) {
					if (!previousPrice.equals(hqPrices[6])) {
						reqMMSL(true, false);
					}
				}

			} else if (view.getId() == R.id.layout_sale3) {
				if (StringUtils.isEmpty(hqPrices[7])
						|| hqPrices[7].equals("---")) {
					return;
				}

				layouts[0].setBackgroundColor(Color.WHITE);
				layouts[1].setBackgroundColor(Color.WHITE);
				layouts[2].setBackgroundColor(Color.WHITE);
				layouts[3].setBackgroundColor(Color.WHITE);
				layouts[4].setBackgroundColor(Color.WHITE);
				layouts[5].setBackgroundColor(Color.WHITE);
				layouts[6].setBackgroundColor(Color.WHITE);
				layouts[7].setBackgroundColor(Color.YELLOW);
				layouts[8].setBackgroundColor(Color.WHITE);
				layouts[9].setBackgroundColor(Color.WHITE);
				edt_price.setText(hqPrices[7]);
				if (isBuy()) {
					if (!previousPrice.equals(hqPrices[7])) {
						reqMMSL(true, false);
					}
				}

			} else if (view.getId() == R.id.layout_sale4) {
				if (StringUtils.isEmpty(hqPrices[8])
						|| hqPrices[8].equals("---")) {
					return;
				}

				layouts[0].setBackgroundColor(Color.WHITE);
				layouts[1].setBackgroundColor(Color.WHITE);
				layouts[2].setBackgroundColor(Color.WHITE);
				layouts[3].setBackgroundColor(Color.WHITE);
				layouts[4].setBackgroundColor(Color.WHITE);
				layouts[5].setBackgroundColor(Color.WHITE);
				layouts[6].setBackgroundColor(Color.WHITE);
				layouts[7].setBackgroundColor(Color.WHITE);
				layouts[8].setBackgroundColor(Color.YELLOW);
				layouts[9].setBackgroundColor(Color.WHITE);
				edt_price.setText(hqPrices[8]);

				if (isBuy()) {
					if (!previousPrice.equals(hqPrices[8])) {
						reqMMSL(true, false);
					}
				}
			} else if (view.getId() == R.id.layout_sale5) {
				if (StringUtils.isEmpty(hqPrices[9])
						|| hqPrices[9].equals("---")) {
					return;
				}

				layouts[0].setBackgroundColor(Color.WHITE);
				layouts[1].setBackgroundColor(Color.WHITE);
				layouts[2].setBackgroundColor(Color.WHITE);
				layouts[3].setBackgroundColor(Color.WHITE);
				layouts[4].setBackgroundColor(Color.WHITE);
				layouts[5].setBackgroundColor(Color.WHITE);
				layouts[6].setBackgroundColor(Color.WHITE);
				layouts[7].setBackgroundColor(Color.WHITE);
				layouts[8].setBackgroundColor(Color.WHITE);
				layouts[9].setBackgroundColor(Color.YELLOW);
				edt_price.setText(hqPrices[9]);

				if (isBuy()) {
					if (!previousPrice.equals(hqPrices[9])) {
						reqMMSL(true, false);
					}
				}
			}
		}

	}

	/**
	 * Reschedules itself first with the configured quote interval, so the timer keeps running
	 * whether or not a request goes out. Queries are sent without a progress dialog and only while
	 * isAutoRefresh is true.
	 */
	private Runnable runWDHQ = new Runnable() {
		@Override
		public void run() {
			edt_stockCode.postDelayed(runWDHQ, Configs
					.getInstance().getHqRefreshTimes(true));
			if (isAutoRefresh) {
				Logger.getLogger().d("Trade", "自动刷新");
				reqMMSL(false, false);
			}
		}
	};

	private BJZR_RightButtonListener bjzr_listener = new BJZR_RightButtonListener();

	private boolean isShowError = false;

	/**
	 * For mm 12 or 13 it writes a string mark under JY_MM before calling goTo with JY_BJZR_YXD;
	 * for other mm values JY_MM is left unchanged.
	 */
	private class BJZR_RightButtonListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			if (mm == 12) {
				ViewParams.bundle.putString("JY_MM", "cjmr");
			} else if (mm == 13) {
				ViewParams.bundle.putString("JY_MM", "cjmc");
			}
			goTo(KActivityMgr.JY_BJZR_YXD, null, -1, false);

		}
	}

	/**
	 * isPause is raised before reSet so the buy flow keeps its agreement number and available
	 * amount, while the sell flow clears them here anyway. GO holds the screen to return to, or -1
	 * after a credit logout.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		isPause  = true;
		reSet();
		if(mm==1){
			edt_yd_no.setText("");
			ydNo = "";
			ViewParams.bundle.putString("JY_ZRTCJ_HYBH", "");
			tv_kyje.setText("");
		}
		
		
		SysInfo.closePopupWindow();
		if (!this.isRZRQLogout) {
			ViewParams.bundle.putInt("GO", KActivityMgr.JYRZRQ_ZRTJR);
		} else {
			ViewParams.bundle.putInt("GO", -1);
		}
		hideNetReqDialog();
	}

	/**
	 * Clears the form, then passes the side (mm, and isBuyView as "0" or "1") and an item id to
	 * the agreement-contract list screen.
	 */
	@Override
	protected void onTitleRightButtonClick(View v) {
		reSet();
		Configs.updateRZRQLastTradeTime();

		/*
		 * 约定合约
		 */
		ViewParams.bundle.putInt("JY_HOME", mm);
		ViewParams.bundle.putString("JY_RZRQ_HYFX", isBuyView ? "0"
				: "1");
		ViewParams.bundle.putInt("ITEM_ID", 1301);
		goTo(KActivityMgr.JYRZRQ_ZRTJR_WZZCX, ViewParams.bundle,
				-1, false);
		return;
	}

	/**
	 * Releases the extension and the dispatcher before the base teardown; both fields are null
	 * afterwards, so nothing may use them later.
	 */
	@Override
	protected void onDestroy() {
		extension.onDestroy();
		resendDispatcher.onDestory();
		this.extension = null;
		this.resendDispatcher = null;
		super.onDestroy();
	}

	/**
	 * On confirmation it logs out of credit trading and sets isRZRQLogout, which makes onPause
	 * write GO as -1, before going to the home navigation.
	 */
	@Override
	protected void confirmLogout() {
		// 确认退出对话框
		Configs.updateRZRQLastTradeTime();
		DialogMgr.showDialog(this, "交易提示",
				"确定要退出信用交易吗？",
				"确定",
				"取消",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// 点击确认，退出
						TradeUserMgr.rzrq_logout();
						isRZRQLogout = true;
						KActivityMgr.instance().goTo(currentSubTabView,
								KActivityMgr.HOME_NAVIGATION, null, -1, true);
					}
				}, null);
	}

	/**
	 * Only reports activity after each change; it does not check or alter the text.
	 */
	private class EditTextListener implements TextWatcher {

		public void afterTextChanged(Editable arg0) {
			Configs.updateRZRQLastTradeTime();
		}

		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

		}

	}

	/**
	 * 五档行情的点击监听器
	 */
	private class HQPriceClick implements View.OnClickListener {
		/**
		 * Index-based price picker: it copies hqPrices[priceIndex] into the price field and, for
		 * buying, queries again when the price changed. Unlike BSFiveSpeedListener it highlights
		 * no row and skips only empty entries, not "---".
		 */
		private int priceIndex;

		public HQPriceClick(int index) {
			this.priceIndex = index;
		}

		@Override
		public void onClick(View view) {
			if (isSJWT()) {
				return;
			}

			if (hqPrices == null || hqPrices.length == 0) {
				return;
			}

			if (StringUtils.isEmpty(hqPrices[priceIndex])) {
				return;
			}
			previousPrice = edt_price.getText().toString();
			edt_price.setText(hqPrices[priceIndex]);
			if (isBuy()) {
				if (!previousPrice.equals(hqPrices[priceIndex])) {
					reqMMSL(true, false);
				}
			}

		}

	}

}
