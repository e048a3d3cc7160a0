/*
 * Drives the reverse-repo order screen: it picks a shareholder account and an order type, looks up
 * how much can be traded for the entered code and price, shows a ten-level quote, and submits the
 * order after a confirmation dialog. onInitContentView reads the mode into mm from the shared
 * bundle and wires the views. onResume loads the code, selects the account that matches it and
 * calls reqMMSL, whose reply reaches onHandleKMSL2 through TradeNetListener mode 0 and fills the
 * quantity, funds, quote rows and a default price. While isAutoRefresh is true, runWDHQ repeats
 * that query. The OK button validates the form, builds the order protocols and sends them through
 * reqWTQR, whose reply comes back through mode 1. State shared across these paths includes
 * hqPrices, previousPrice, isFirstKmmsl, ChangeStock and wtTypes.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.TradeAccounts;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.dialog.InputSCodeDialogNew;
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

/**
 * The single onClick below serves the code field, the reset button and the OK button, and it also
 * receives clicks from the amount label that onResume registers.
 */
public class JYZQHG_NHGActivity<NetListener> extends JYBaseActivity implements View.OnClickListener {

	private Button btn_reset, btn_ok; // 重填、确定
	private EditText edt_stockCode; // 股票代码

	private EditText edt_price; // 委托价格或成交金额
	/**
	 * Shows kmsl from the reply when buying and gfkys otherwise, with "0" for an empty value (see
	 * setHQ).
	 */
	private TextView tv_kmsl;
	/**
	 * Shows kyje from the reply, or "0" when it is empty.
	 */
	private TextView txt_kyje;
	private EditText edt_amount; // 委托数量
	private Button btn_title_refresh;

	private LinearLayout ll_cjmm;
	private EditText edt_dfxw, edt_ydbh;
	private static final int JY_MARKETTYPE_SIZE = JyTheme.jy_marketType_size;

	private Spinner snr_accounttype, snr_trade_type;
	private FrameLayout title_btn_refresh;

	private LinearLayout linearlayout;
	/**
	 * Set only by setStockCode.
	 */
	private short marketId;

	/**
	 * Reads "GO" from the shared bundle when the object is constructed. The ten quote slots start
	 * empty with colour index 0, so set5HQData and reSet can index them before any reply has
	 * arrived.
	 */
	public JYZQHG_NHGActivity() {
		super();
		modeID = KActivityMgr.TRADE_BUY_SALE;
		setBottomNavBarVisible(false);
		go = ViewParams.bundle.getInt("GO");
		// Ten slots: indices 0 to 4 are buy levels 1 to 5 and indices 5 to 9 are sell levels 1 to
		// 5, matching hqPrice and layouts.
		hqPrices = new String[10];
		hqAmounts = new String[10];
		hqColorIndexs = new int[10];
		for (int i = 0; i < 10; i++) {
			hqPrices[i] = "";
			hqAmounts[i] = "";
			hqColorIndexs[i] = 0;
		}
		isZangting = false;// 初始化为未涨停
		isDieting = false;// 初始化为未跌停
		previousPrice = "";// 保存价格
	}

	private String stockCode, stockName;
	private short stockType;
	private String units = "";
	private NetListener listener;
	private int mm; // 0,1,10,11,12,13,14,15,301,302分别表示
					// 普通买入、普通卖出、意向买入、意向卖出、成交买入、成交卖出、定价买入、定价卖出、正回购、逆回购
	private int tiem = 0;
	/**
	 * Set to true for mode 301 and false for 302. Any other mode leaves the current value, which
	 * starts as true.
	 */
	private boolean isBuyView = true;

	@Override
	protected int getLayoutId() {
		return (R.layout.jy_zqhg_nhg);
	}

	private boolean canAutoRefresh = false;

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		titleName = "逆回购";
		tb_title.setText(titleName);

		if (mm == 0 || mm == 1) {

		} else {
			tb_title.setText(titleName);
		}
		if (Res.getBoolean(R.bool.kconfigs_RightIsRefresh)) {
			btn_title_right.setVisibility(View.GONE);
			title_btn_refresh = (FrameLayout) findViewById(R.id.ll_btn_refresh);
			btn_title_refresh = (Button) findViewById(R.id.btn_title_refresh);
			title_btn_refresh.setVisibility(View.VISIBLE);
			btn_title_refresh.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					NBSEventTraceEngine.onClickEventEnter(v, this);
					// The handler opens the progress dialog itself, so it passes false to reqMMSL
					// to keep the dialog from being shown a second time.
					showNetReqDialog(JYZQHG_NHGActivity.this);
					reqMMSL(false, false);
					NBSEventTraceEngine.onClickEventExit();
				}
			});
		}
		setJyMoreItems();
	}

	@Override
	protected int getTitleLayoutId() {
		return R.layout.title_jy_wisdom_new;
	}

	/**
	 * Finds mmType in array_tradesubtitleTypes and returns the string at the same index of
	 * array_tradesubtitles, so the two arrays must be parallel. It returns "" when the type is
	 * absent, e.g. types {0,1} with mmType 301 gives "".
	 */
	protected String getTitle(int mmType) {
		String result = "";
		int[] types = Res.getIngegerArray(R.array.array_tradesubtitleTypes);
		for (int i = 0; i < types.length; i++) {
			if (types[i] == mmType) {
				return Res.getStringArray(R.array.array_tradesubtitles)[i];
			}
		}
		return result;
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		setIsBuyOrSaleView();
		initMMView();
		initBottomView();
		hqColors = new int[] { Color.GREEN, Color.WHITE, Color.RED };

	}

	protected void initBottomView() {
	}

	/**
	 * mm comes from the bundle key "JY_ZQHG"; only the values 301 and 302 change isBuyView.
	 */
	protected void setIsBuyOrSaleView() {
		mm = ViewParams.bundle.getInt("JY_ZQHG");
		if (mm == 301) {
			System.out.println("嘿嘿ZHG：" + mm);
			isBuyView = true;
		} else if (mm == 302) {
			System.out.println("嘿嘿NHG：" + mm);
			isBuyView = false;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		modeID = KActivityMgr.TRADE_BUY_SALE;
		this.isShowingFXQS = false;

		from = ViewParams.bundle.getInt("HQ_FROM");
		if (StringUtils.isEmpty(stockCode)) {
			stockCode = ViewParams.bundle.getString("HQ_STOCKCODE");
			stockName = ViewParams.bundle.getString("HQ_STOCKNAME");
			StockHolder = ViewParams.bundle.getString("stock_holder");
		}

		mm = ViewParams.bundle.getInt("JY_ZQHG");
		if (301 == mm) {
			isBuyView = true;
		} else if (302 == mm) {
			isBuyView = false;
		}

		// The periodic quote refresh is posted only during trading hours and only when both the
		// code field and a code exist; otherwise the posted callbacks are removed.
		if (SysConfigs.duringTradeTime() && edt_stockCode != null
				&& !StringUtils.isEmpty(stockCode)) {
			postFlag.addFlag(edt_stockCode, runWDHQ);
			postFlag.allPost();
		} else {
			postFlag.removeCallbacks();
		}

		cleanBackGround();

		if (edt_stockCode != null && !StringUtils.isEmpty(stockCode)) {
			// Only the code part is coloured red; the tab separates it from the name. For a
			// 6-character code, characters 0 to 5 are red.
			SpannableString ss = new SpannableString(stockCode + "\t"
					+ stockName);
			ss.setSpan(new ForegroundColorSpan(Color.RED), 0,
					stockCode.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			edt_stockCode.setText(ss);
			Logger.getLogger().d("Trade", "onResume");

			// A saved holder code takes priority. changeStockHolderCodes returns false when that
			// holder is already selected or not found, and in both cases the account is then
			// chosen by the exchange code derived from the stock code.
			boolean bTmp = false;
			if (StockHolder != null) {
				if (!StockHolder.equals("")) {
					bTmp = changeStockHolderCodes(null, StockHolder);
					if (bTmp == false) {
						setStockExchangeCode(getExchangerCode(stockCode) + "");
					}
				} else {
					setStockExchangeCode(getExchangerCode(stockCode) + "");
				}
			} else {
				setStockExchangeCode(getExchangerCode(stockCode) + "");
			}
			// This is sent as a first request, so the dialog is shown, auto refresh stays off
			// until the reply, and reqMMSL2 sends an empty account and exchange and resets the
			// trade type.
			reqMMSL(true, true);
		}

		// For this label's id onClick matches none of its branches, so a click only updates the
		// last trade time.
		TextView tv_amount_label = (TextView) findViewById(R.id.txt_kmsl_label);
		if (tv_amount_label != null) {
			tv_amount_label.setOnClickListener(this);
		}

		btn_ok.setText("确定");

		// Removing the same watcher instance before adding it keeps a single registration, even
		// though initMMView already added it and onResume can run many times.
		edt_amount = (EditText) findViewById(R.id.edt_mrsl);
		edt_amount.removeTextChangedListener(amountWatcher);
		edt_amount.addTextChangedListener(amountWatcher);

		ll_cjmm = (LinearLayout) findViewById(R.id.ll_cjmm);
		// For modes 12 and 13 the panel is refilled from the bundle keys JY_XWH, JY_YDBH and
		// JY_SBJG.
		if (mm == 13 || mm == 12) {
			ll_cjmm.setVisibility(View.VISIBLE);
			edt_dfxw = (EditText) findViewById(R.id.edt_dfxw);
			edt_ydbh = (EditText) findViewById(R.id.edt_ydbh);
			edt_price = (EditText) findViewById(R.id.bought_jine);
			edt_dfxw.setText(ViewParams.bundle.getString("JY_XWH"));
			edt_ydbh.setText(ViewParams.bundle.getString("JY_YDBH"));
			edt_price.setText(ViewParams.bundle.getString("JY_SBJG"));
		} else {
			ll_cjmm.setVisibility(View.GONE);
		}

		Logger.getLogger().i("xxxxx", "zzz");
	}

	/**
	 * The order of steps matters. The account spinner must exist before initWTTypesView, whose
	 * readWtTypes reads the selected account. The price field must exist before the type spinner's
	 * listener touches it. init5HQ must fill layouts before anything calls cleanBackGround.
	 */
	private void initMMView() {
		// 0.初始化-股东账户下拉框
		snr_accounttype = (Spinner) findViewById(R.id.snr_account_type);
		if (snr_accounttype != null) {
			String[] stockHolderList = TradeUserMgr.getStockHolderList();
			if (stockHolderList == null) {
				// An empty list keeps the adapter valid when no shareholder list has been loaded.
				stockHolderList = new String[0];
			}
			ArrayAdapter<String> adp_tradetype = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, stockHolderList);

			adp_tradetype
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			snr_accounttype.setAdapter(adp_tradetype);
			snr_accounttype
					.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
						@Override
						public void onItemSelected(AdapterView<?> arg0,
								View view, int position, long arg3) {
							// Changing the account rebuilds the order-type list, because
							// readWtTypes picks the list by the account's exchange code, and then
							// resets the type to its first entry.
							NBSEventTraceEngine.onItemSelectedEnter(view, position, this);
							Configs.updateLastTradeTime();
							// The cast relies on simple_spinner_item producing a TextView.
							TextView mTV = (TextView) view;
							mTV.setTextColor(Color.BLACK);
							mTV.setTextSize(15);
							initWTTypesView();
							snr_trade_type.setSelection(0, true);
							// 选中不同的股东代码时，请求一次可卖数量。
							if (snr_account_oldposition != position
									&& !StringUtils.isEmpty(stockCode)) {
								// A new query is sent only for a real change of account with a
								// code present. setStockExchangeCode sets ChangeStock to false
								// before its own programmatic selection, so that selection does
								// not send a second query.
								if (ChangeStock == true) {
									reqMMSL(true, false);
								}
							}
							snr_account_oldposition = position;
							NBSEventTraceEngine.onItemSelectedExit(view, position);
						}

						@Override
						public void onNothingSelected(AdapterView<?> arg0) {

						}
					});
		}

		// 1.初始化-委托价格
		initEditPriceView();

		// 2.初始化-委托类型下拉框
		initWTTypesView();

		// 3.初始化-证券代码
		edt_stockCode = (EditText) findViewById(R.id.edt_stockcode);
		// Tapping the code field opens the code input dialog through onClick; the watcher only
		// refreshes the last trade time.
		edt_stockCode.setOnClickListener(this);
		edt_stockCode.addTextChangedListener(new EditTextListener());

		// 4.初始化-委托数量
		edt_amount = (EditText) findViewById(R.id.edt_mrsl);
		edt_amount.addTextChangedListener(amountWatcher);
		// Returning false lets the touch continue to the field after the quote-row highlight is
		// cleared.
		edt_amount.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				cleanBackGround();
				return false;
			}
		});

		ll_cjmm = (LinearLayout) findViewById(R.id.ll_cjmm);
		// For the repo modes the panel is shown and filled from the bundle. edt_price is already
		// assigned by initEditPriceView at this point.
		if (mm == 301 || mm == 302) {
			ll_cjmm.setVisibility(View.VISIBLE);
			edt_dfxw = (EditText) findViewById(R.id.edt_dfxw);
			edt_ydbh = (EditText) findViewById(R.id.edt_ydbh);
			edt_dfxw.setText(ViewParams.bundle.getString("JY_XWH"));
			edt_ydbh.setText(ViewParams.bundle.getString("JY_YDBH"));
			edt_price.setText(ViewParams.bundle.getString("JY_SBJG"));
		} else {
			ll_cjmm.setVisibility(View.GONE);
		}

		// 5.初始化-重置按钮
		btn_reset = (Button) findViewById(R.id.btn_reset);
		btn_reset.setOnClickListener(this);

		// 6.初始化-确定按钮
		btn_ok = (Button) findViewById(R.id.btn_ok);
		btn_ok.setOnClickListener(this);
		if (isBuy()) {
			btn_ok.setText("确定");
		} else {
			btn_ok.setText("确定");
		}

		tv_kmsl = (TextView) findViewById(R.id.txt_kmsl);
		txt_kyje = (TextView) findViewById(R.id.txt_kyje);

		init5HQ();
	}

	/**
	 * <p>
	 * Title: initEditPriceView
	 * </p>
	 * <p>
	 * Description: 初始化委托价格的View
	 * </p>
	 * <p>
	 * 价格最多输入小数点后3位。
	 * </p>
	 */
	private void initEditPriceView() {
		// 初始化-价格
		edt_price = (EditText) findViewById(R.id.bought_jine);
		// Keeps at most three decimals. For "12.34567" the split gives ["12","34567"] and the text
		// is reset to "12.345". That reset re-enters this method, where the fraction has length 3
		// and only the length filter is applied. For "12." the split returns ["12"], so it takes
		// the filter branch.
		edt_price.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				Configs.updateLastTradeTime();
				edt_price.setFocusable(true);
				String etWTPriceText = edt_price.getText().toString().trim();
				String[] priceSplit;

				if (etWTPriceText.indexOf(".") != -1) {
					priceSplit = etWTPriceText.split("\\.");
					if (priceSplit.length > 1) {
						if (priceSplit[1].length() > 3) {
							edt_price
									.setText(priceSplit[0]
											+ "."
											+ priceSplit[1].substring(0, 3));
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
			public void afterTextChanged(Editable arg0) {
			}
		});
		// With sign disallowed and decimal allowed, the field accepts only digits and a point;
		// each key release also refreshes the last trade time.
		edt_price.setKeyListener(new DigitsKeyListener(false, true) {
			public boolean onKeyUp(View view, Editable content, int keyCode,
					KeyEvent event) {
				Configs.updateLastTradeTime();
				return super
						.onKeyUp(view, content, keyCode, event);
			}
		});

		// Gaining focus records the current price. Losing focus re-queries the tradable amount
		// only when the code is six numeric digits, the price is not empty, the side is buy and
		// the price differs from the recorded one; previousPrice is updated only on that path.
		edt_price.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus) {
					if (null != edt_stockCode) {
						Configs.updateLastTradeTime();
						if (!StringUtils.isEmpty(stockCode)
								&& NumberUtils.isNumber(stockCode)
								&& stockCode.length() == 6
								&& !StringUtils.isEmpty(edt_price.getText()
										.toString().trim())) {
							Logger.getLogger().d(
									"Trade",
									String.format("更改价格，焦点改变，原值：%s,新值:%s",
											previousPrice,
											edt_price.getText().toString()
													.trim()));
							if (isBuy()
									&& !previousPrice.equals(edt_price
											.getText().toString().trim())) {
								reqMMSL(true, false);
								previousPrice = edt_price.getText().toString();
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

	/**
	 * <p>
	 * Title: initWTTypesView
	 * </p>
	 * <p>
	 * Description: 初始化委托类型
	 * </p>
	 */
	private void initWTTypesView() {
		// Modes 10 to 15 hide the type spinner and show the alternate layout instead. Other modes
		// fill the spinner from wtTypes[0], the names, while wtTypes[1] holds the codes at the
		// same positions.
		snr_trade_type = (Spinner) findViewById(R.id.snr_trade_type);

		if (isSanbanTrade()) {
			snr_trade_type.setVisibility(View.GONE);
			linearlayout = (LinearLayout) findViewById(R.id.linearlayout);
			linearlayout.setVisibility(View.VISIBLE);
		} else {
			this.readWtTypes();
			ArrayAdapter<String> adp_tradetype = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, wtTypes[0]);
			adp_tradetype
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			snr_trade_type.setAdapter(adp_tradetype);
			snr_trade_type
					.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
						@Override
						public void onItemSelected(AdapterView<?> arg0,
								View view, int position, long arg3) {
							NBSEventTraceEngine.onItemSelectedEnter(view, position, this);
							Configs.updateLastTradeTime();
							TextView mTV = (TextView) view;
							mTV.setTextColor(Color.BLACK);
							mTV.setTextSize(15);
							// Position 0 is the only type with an editable price and a visible
							// price unit; every other position clears the price and disables the
							// field.
							if (null != edt_price) {
								if (position == 0) {
									edt_price.setEnabled(true);
								} else {
									edt_price.setText("");
									edt_price.setEnabled(false);
								}
							}
							if (null != tv_price_unit) {
								if (position == 0) {
									tv_price_unit.setVisibility(View.VISIBLE);
								} else {
									tv_price_unit.setVisibility(View.GONE);
								}
							}
							// Re-queries only when the type really changed, a code exists and this
							// is not the selection made during a first request. isFirstKmmsl is
							// then cleared, so later user choices do query.
							if (snr_trade_oldposition != position
									&& !StringUtils.isEmpty(stockCode)
									&& !isFirstKmmsl) {
								reqMMSL(true, false);
							}
							isFirstKmmsl = false;
							snr_trade_oldposition = position;
							NBSEventTraceEngine.onItemSelectedExit(view, position);
						}

						@Override
						public void onNothingSelected(AdapterView<?> arg0) {
						}
					});

			// Passing true for animate makes the selection apply straight away, before the enable
			// check below.
			snr_trade_type.setSelection(0, true);

			// The type spinner can be changed only when the support_shijia_trade resource is 1.
			if (Res.getInteger(R.dimen.support_shijia_trade) == 1) {
				snr_trade_type.setEnabled(true);
			} else {
				snr_trade_type.setEnabled(false);
			}
		}

	}

	/**
	 * 五档行情
	 */
	private void init5HQ() {
		// Slots 0 to 4 hold the buy-level views and slots 5 to 9 the sell-level views; the same
		// order is used in layouts and in the quote arrays.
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

		// hqPrice and layouts both have ten slots, so the loop binds every row to the shared row
		// listener.
		for (int i = 0; i < hqPrice.length; i++) {
			layouts[i].setOnClickListener(bsFiveListener);
		}

	}

	/**
	 * @param hqPrices
	 *            五档买卖价格
	 * @param hqAmounts
	 *            五档买卖量数
	 * @param colorIndex
	 *            五档价格颜色索引
	 */
	private void set5HQData(String zangtingzPrice, String dietingPrice,
			String[] hqPrices, String[] hqAmounts, int[] colorIndex,
			String zsPrice, String danwei, String fxts) {
		// Each index printed is also read from hqPrices and colorIndex, so both must be at least
		// as long as hqAmounts.
		for (int i = 0; i < hqAmounts.length; i++) {
			System.out.println(String.format(
					"hqPrices[%s]=[%s],colorIndex[%s]=[%s],hqAmounts[%s]=%s",
					i, hqPrices[i], i, colorIndex[i], i, hqAmounts[i]));
		}

		// The risk text is kept only in mode 0; in every other mode it is cleared, so getFXTSMsg
		// adds nothing.
		if (mm == 0 && !StringUtils.isEmpty(fxts)) {
			fxtsMsg = fxts;
		} else {
			fxtsMsg = null;
		}
		// A colour index of 0, 1 or 2 selects green, black or red; any other index would fall
		// outside this array.
		int[] colors = { Color.GREEN, Color.BLACK, Color.RED };
		// The arrays are stored by reference, so a later reSet blanks these same arrays in place.
		hqColorIndexs = colorIndex;
		this.hqPrices = hqPrices;
		this.hqAmounts = hqAmounts;

		// 设置单位
		TextView tv = (TextView) findViewById(R.id.txt_kmsl_unit);
		if (tv != null) {
			tv.setText(danwei);
		}

		// Each of the ten levels follows the same pattern: show "---" for an empty price or
		// amount, otherwise the value, and colour the price by its index.
		hqPrice[0].setSelected(true);
		if (StringUtils.isEmpty(hqPrices[0])) {
			hqPrice[0].setText("---");
		} else {
			hqPrice[0].setText(hqPrices[0]);
		}
		hqPrice[0].setTextColor(colors[colorIndex[0]]);

		TextView tv1 = (TextView) findViewById(R.id.buy_amount1);
		tv1.setSelected(true);
		if (StringUtils.isEmpty(hqAmounts[0])) {
			tv1.setText("---");
		} else {
			tv1.setText(hqAmounts[0]);
		}

		hqPrice[1].setSelected(true);
		if (StringUtils.isEmpty(hqPrices[1])) {
			hqPrice[1].setText("---");
		} else {
			hqPrice[1].setText(hqPrices[1]);
		}
		hqPrice[1].setTextColor(colors[colorIndex[1]]);

		tv1 = (TextView) findViewById(R.id.buy_amount2);
		tv1.setSelected(true);
		if (StringUtils.isEmpty(hqAmounts[1])) {
			tv1.setText("---");
		} else {
			tv1.setText(hqAmounts[1]);
		}

		hqPrice[2].setSelected(true);
		if (StringUtils.isEmpty(hqPrices[2])) {
			hqPrice[2].setText("---");
		} else {
			hqPrice[2].setText(hqPrices[2]);
		}
		hqPrice[2].setTextColor(colors[colorIndex[2]]);
		tv1 = (TextView) findViewById(R.id.buy_amount3);
		tv1.setSelected(true);
		if (StringUtils.isEmpty(hqAmounts[2])) {
			tv1.setText("---");
		} else {
			tv1.setText(hqAmounts[2]);
		}

		hqPrice[3].setSelected(true);
		if (hqPrice[3] != null) {
			if (StringUtils.isEmpty(hqPrices[3])) {
				hqPrice[3].setText("---");
			} else {
				hqPrice[3].setText(hqPrices[3]);
			}
			hqPrice[3].setTextColor(colors[colorIndex[3]]);
		}
		tv1 = (TextView) findViewById(R.id.buy_amount4);
		tv1.setSelected(true);
		if (tv1 != null) {
			if (StringUtils.isEmpty(hqAmounts[3])) {
				tv1.setText("---");
			} else {
				tv1.setText(hqAmounts[3]);
			}
		}

		hqPrice[4].setSelected(true);
		if (hqPrice[4] != null) {
			if (StringUtils.isEmpty(hqPrices[4])) {
				hqPrice[4].setText("---");
			} else {
				hqPrice[4].setText(hqPrices[4]);
			}
			hqPrice[4].setTextColor(colors[colorIndex[4]]);
		}
		tv1 = (TextView) findViewById(R.id.buy_amount5);
		tv1.setSelected(true);
		if (tv1 != null) {
			if (StringUtils.isEmpty(hqAmounts[4])) {
				tv1.setText("---");
			} else {
				tv1.setText(hqAmounts[4]);
			}
		}

		/**
		 * 卖出
		 */
		hqPrice[5].setSelected(true);
		if (StringUtils.isEmpty(hqPrices[5])) {
			hqPrice[5].setText("---");
		} else {
			hqPrice[5].setText(hqPrices[5]);
		}
		hqPrice[5].setTextColor(colors[colorIndex[5]]);
		tv1 = (TextView) findViewById(R.id.sale_amount1);
		tv1.setSelected(true);
		if (StringUtils.isEmpty(hqAmounts[5])) {
			tv1.setText("---");
		} else {
			tv1.setText(hqAmounts[5]);
		}

		hqPrice[6].setSelected(true);
		if (StringUtils.isEmpty(hqPrices[6])) {
			hqPrice[6].setText("---");
		} else {
			hqPrice[6].setText(hqPrices[6]);
		}
		hqPrice[6].setTextColor(colors[colorIndex[6]]);
		tv1 = (TextView) findViewById(R.id.sale_amount2);
		tv1.setSelected(true);
		if (StringUtils.isEmpty(hqAmounts[6])) {
			tv1.setText("---");
		} else {
			tv1.setText(hqAmounts[6]);
		}

		hqPrice[7].setSelected(true);
		if (StringUtils.isEmpty(hqPrices[7])) {
			hqPrice[7].setText("---");
		} else {
			hqPrice[7].setText(hqPrices[7]);
		}
		hqPrice[7].setTextColor(colors[colorIndex[7]]);
		tv1 = (TextView) findViewById(R.id.sale_amount3);
		tv1.setSelected(true);
		if (StringUtils.isEmpty(hqAmounts[7])) {
			tv1.setText("---");
		} else {
			tv1.setText(hqAmounts[7]);
		}

		hqPrice[8].setSelected(true);
		if (hqPrice[8] != null) {
			if (StringUtils.isEmpty(hqPrices[8])) {
				hqPrice[8].setText("---");
			} else {
				hqPrice[8].setText(hqPrices[8]);
			}
			hqPrice[8].setTextColor(colors[colorIndex[8]]);
		}
		tv1 = (TextView) findViewById(R.id.sale_amount4);
		tv1.setSelected(true);
		if (tv1 != null) {
			if (StringUtils.isEmpty(hqAmounts[8])) {
				tv1.setText("---");
			} else {
				tv1.setText(hqAmounts[8]);
			}
		}

		hqPrice[9].setSelected(true);
		if (hqPrice[9] != null) {
			if (StringUtils.isEmpty(hqPrices[9])) {
				hqPrice[9].setText("---");
			} else {
				hqPrice[9].setText(hqPrices[9]);
			}
			hqPrice[9].setTextColor(colors[colorIndex[9]]);
		}
		tv1 = (TextView) findViewById(R.id.sale_amount5);
		tv1.setSelected(true);
		if (tv1 != null) {
			if (StringUtils.isEmpty(hqAmounts[9])) {
				tv1.setText("---");
			} else {
				tv1.setText(hqAmounts[9]);
			}
		}
		// 委托价格为0时自动填入：买取卖一价，卖取买一价，没有则取另一方一档价，再没有取昨收价，都没有则为0。
		if (!isSJWT() && edt_price != null) {
			edt_price.getText().toString().trim();
			if (NumberUtils.toFloat(edt_price.getText().toString().trim(), 0) == 0) {
				if (isBuy()) {
					edt_price
							.setText(getWTPrice(hqPrices[5], hqPrices[0],
									zsPrice, "0"));
				} else {
					System.out.println("逆回购");
					edt_price
							.setText(getWTPrice(hqPrices[0], hqPrices[5],
									zsPrice, "0"));
				}
				// Recording the filled-in price keeps the focus-loss check from treating it as a
				// user change and sending a query.
				previousPrice = edt_price.getText().toString().trim();
			}
		}
	}

	/**
	 * While this dialog is up, isShowingFXQS blocks reqMMSL. Confirming sends the signing request
	 * for the given type, and the flag is cleared by that reply. Cancelling stops the posted
	 * refresh and calls reSet, which also clears the flag.
	 */
	private void showTSXYQSDialog(String content, String tslx) {
		final String xylx = tslx;
		isShowingFXQS = true;
		this.showDialog("风险揭示书", content, "确定", "取消", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				reqTSXYQS(xylx);
				dialog.dismiss();
			}
		}, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				postFlag.removeCallbacks();
				reSet();
			}
		});
	}

	/**
	 * Returns the same label whatever the argument.
	 */
	private String getWTFS(int wtfs) {
		return "限价委托";
	}

	@Override
	public void goBack() {
		super.goBack();
	}

	@Override
	protected void logout() {
		reSet();
		this.hideKeybroad(edt_price);
		super.logout();
	}

	@Override
	protected void onTitleLeftButtonClick(View v) {
		Configs.updateLastTradeTime();
		super.onTitleLeftButtonClick(v);
		this.hideKeybroad(edt_price);
	}

	@Override
	public void setStockCode(short marketId, String stockCode2,
			String stockName2, short stockType2) {
		if (stockCode == null || !stockCode.equals(stockCode2)) {
			reSet();
		}
		stockCode = stockCode2;
		this.marketId = marketId;
		stockName = stockName2;
		stockType = stockType2;
		setStockExchangeCode(getExchangerCode(stockCode) + "");
		StockHolder = "";
		isFirstKmmsl = true;
	}

	private boolean isFirstKmmsl = false;

	/**
	 * 
	 * @param flag
	 *            是否要显示网络请求对话框信息
	 * @param isFirstReq
	 *            是否是第一次请求可卖数量
	 */
	private void reqMMSL(boolean flag, boolean isFirstReq) {
		// Nothing is sent while the risk dialog is showing. A first request turns auto refresh
		// off; the mode-0 success reply turns it back on.
		if (!this.isShowingFXQS) {
			if (isFirstReq) {
				isAutoRefresh = false;
			}
			isFirstKmmsl = isFirstReq;
			reqMMSL2(flag, isFirstReq);
		}
	}

	/**
	 * Sends the single-result query through reqKMGS. A price of "0" is sent as empty, the holder
	 * code is taken from the selected account or left empty when no list exists, and the reply
	 * goes to TradeNetListener mode 0.
	 */
	private void reqMMSL_XJ(boolean flag, boolean isFirstReq) {
		String wtjg = edt_price.getText().toString().trim();
		if (wtjg.equals("0")) {
			wtjg = "";
		}
		previousPrice = wtjg;
		if (flag) {
			this.showNetReqDialog(this);
		}
		String gddm;
		if (TradeUserMgr.getStockHolderCodeList() == null) {
			gddm = "";
		} else {
			gddm = TradeUserMgr.getStockHolderCodeList()[snr_accounttype
					.getSelectedItemPosition()];
		}
		JYReq.reqKMGS("NH", "", gddm, TradeUserMgr.getTradeAccount(1),
				TradeUserMgr.getTradePwd(1), stockCode, wtjg,
				TradeUserMgr.getDeptCode(), TradeUserMgr.getCusomerNo(), 4,
				new TradeNetListener(JYZQHG_NHGActivity.this, 0));
	}

	/**
	 * Sends the multi-result query. The price is empty for market orders or when it is "0", and
	 * the order type code is read from wtTypes[1] at the spinner position. The final "1"/"0"
	 * argument marks a market order.
	 */
	private void reqMMSL2(boolean flag, boolean isFirstReq) {
		String wtjg;
		if (isSJWT()) {
			wtjg = "";
		} else {
			wtjg = edt_price.getText().toString().trim();
			if (wtjg.equals("0")) {
				wtjg = "";
			}
		}
		previousPrice = wtjg;
		if (flag) {
			this.showNetReqDialog(this);
		}
		String wtlx = null;
		if (wtTypes != null) {
			wtlx = wtTypes[1][snr_trade_type.getSelectedItemPosition()];
		}
		String gddm = "";
		String jysdm = "";
		if (TradeUserMgr.getStockHolderCodeList() == null) {
			gddm = "";
		} else {
			// On a first request the account and exchange are sent empty; otherwise both come from
			// the selected spinner position of the parallel lists.
			if (!isFirstReq) {
				gddm = TradeUserMgr.getStockHolderCodeList()[snr_accounttype
						.getSelectedItemPosition()];
				jysdm = TradeUserMgr.getStockExchangeCode()[snr_accounttype
						.getSelectedItemPosition()];
			}
		}
		// The type list is rebuilt here. isFirstKmmsl was already set by reqMMSL, so this
		// programmatic selection does not start another query.
		if (isFirstReq) {
			initWTTypesView();
			snr_trade_type.setSelection(0, true);
		}
		JYReq.reqKMGS2("NH", jysdm, gddm,
				TradeUserMgr.getTradeAccount(1),
				TradeUserMgr.getTradePwd(1), stockCode, wtjg,
				TradeUserMgr.getDeptCode(), TradeUserMgr.getCusomerNo(),
				wtlx, isSJWT() ? "1" : "0", 7,
				new TradeNetListener(JYZQHG_NHGActivity.this, 0));
	}

	/**
	 * Sends the market or limit protocol built in onClick and then clears the form at once,
	 * without waiting for the reply, which TradeNetListener mode 1 reports.
	 */
	private void reqWTQR() {
		showNetReqDialog("正在提交数据中...", this);
		if (isSJWT()) {
			JYReq.reqSJWTQR(sjwtqrProtocol, new TradeNetListener(this, 1));
		} else {
			JYReq.reqWTQR(wtqrProtocol, new TradeNetListener(this, 1));
		}
		reSet();
	}

	/**
	 * The reply comes back through TradeNetListener mode 2, which reports the result and clears
	 * isShowingFXQS.
	 */
	private void reqTSXYQS(String xylx) {
		this.showNetReqDialog("正在签署中...", this);
		JJReq.fund_xjbxycx("Z", TradeUserMgr.getTradeAccount(1),
				TradeUserMgr.getDeptCode(), TradeUserMgr.getTradePwd(1),
				"", "A", TradeAccounts.getNickInfo(), xylx,
				new TradeNetListener(JYZQHG_NHGActivity.this, 2), "ts_xyqs", 1);
	}

	/**
	 * Buying shows kmsl and selling shows gfkys. For mode 302 with kmsl "100" and gfkys "", the
	 * field shows "0".
	 */
	private void setHQ(String kmsl, String gfkys, String kyje) {
		System.out.println(String.format("kmsl:%s,gfkys:%s,kyje:%s", kmsl,
				gfkys, kyje));
		// 卖出时可卖数量显示股份可用数
		if (isBuy()) {
			if (StringUtils.isEmpty(kmsl)) {
				tv_kmsl.setText("0");
			} else {
				tv_kmsl.setText(kmsl);
			}
		} else {
			if (StringUtils.isEmpty(gfkys)) {
				tv_kmsl.setText("0");
			} else {
				tv_kmsl.setText(gfkys);
			}
		}
		if (StringUtils.isEmpty(kyje)) {
			txt_kyje.setText("0");
		} else {
			txt_kyje.setText(kyje);
		}
	}

	/**
	 * Keeps the current account when its exchange code matches; otherwise it picks the first
	 * account with a matching code, and index 0 when none matches. For codes ["0","1"] with
	 * account 0 selected and code "1", it selects 1 and sets ChangeStock to false so the spinner
	 * listener does not query. onHandleKMSL2 sets ChangeStock back to true.
	 */
	private void setStockExchangeCode(String code) {
		int oldCodeIndex = snr_accounttype.getSelectedItemPosition();
		String[] ecodes = TradeUserMgr.getStockExchangeCode();
		if (ecodes == null || ecodes.length == 0) {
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
		int oldSelect = snr_accounttype.getSelectedItemPosition();
		if (oldSelect != index) {
			ChangeStock = false;
			snr_accounttype.setSelection(index);
			snr_accounttype.invalidate();
		} else {
			ChangeStock = true;
		}
	}

	@Override
	public void reSet() {
		this.isShowingFXQS = false;
		fxtsMsg = null;
		ViewParams.bundle.putString("HQ_STOCKCODE", "");
		ViewParams.bundle.putString("HQ_STOCKNAME", "");
		ViewParams.bundle.putString("stock_holder", "");

		for (int i = 0; i < 10; i++) {
			hqPrices[i] = "";
			hqAmounts[i] = "";
			hqColorIndexs[i] = 1;
		}
		stockCode = "";
		edt_stockCode.setText("");
		edt_amount.setText("");
		// With the price set to "0" and the close empty, set5HQData's auto-fill resolves to the
		// default "0", and previousPrice becomes "0".
		edt_price.setText("0");
		tv_kmsl.setText("");
		txt_kyje.setText("");
		set5HQData("", "", hqPrices, hqAmounts, hqColorIndexs, "", "张", null);
		// Only when flag is set are the seat and agreement fields and their bundle keys cleared as
		// well.
		if (flag) {
			edt_dfxw.setText("");
			edt_ydbh.setText("");
			ViewParams.bundle.putString("JY_XWH", "");
			ViewParams.bundle.putString("JY_YDBH", "");
			ViewParams.bundle.putString("JY_SBJG", "");
		}
		cleanBackGround();
	}

	/**
	 * Applies a single-stock reply: the tradable amounts, order type, units, account and quote
	 * levels. The risk agreement dialog is offered only in mode 0, when the reply carries
	 * agreement text and no such dialog is already showing.
	 */
	public void onHandleKMSL_XJ(AProtocol ptl) {
		JYKMGSCXProtocol kmgs = (JYKMGSCXProtocol) ptl;
		setHQ(kmgs.getKMSL(), kmgs.getGFKYS(), kmgs.getKYJE());
		stockType = kmgs.getWTType();
		units = kmgs.getWTDW();
		this.setStockExchangeCode(kmgs.getStockExchangeCode() + "");
		set5HQData(kmgs.getZangtingPrice(), kmgs.getDietingPrice(),
				kmgs.get5HQPrice(), kmgs.get5HQAmounts(), kmgs.get5HQColors(),
				kmgs.getZuoshouPrice(), kmgs.getWTDW(), kmgs.getFXTSSM());
		this.hideNetReqDialog();
		if (mm == 0 && !isShowingFXQS
				&& !StringUtils.isEmpty(kmgs.getXYNR())) {
			showTSXYQSDialog(kmgs.getXYNR(), kmgs.getTSLX());
		}
	}

	/**
	 * Hides the dialog and re-arms ChangeStock. A count of 0 leaves the form unchanged, a count
	 * above 1 lets the user pick a market in a dialog, and exactly 1 fills the form from entry 0.
	 */
	public void onHandleKMSL2(AProtocol ptl) {
		JYKMGSCX2Protocol kmgs = (JYKMGSCX2Protocol) ptl;
		this.hideNetReqDialog();
		ChangeStock = true;
		if (kmgs.resp_wNum != 0) {
			if (kmgs.resp_wNum > 1) {
				showMultyStockDialog(kmgs);
			} else {
				stockName = kmgs.getStockName(0);
				stockCode = kmgs.getStockCode(0);

				SpannableString ss = new SpannableString(stockCode + "\t"
						+ stockName);
				ss.setSpan(new ForegroundColorSpan(Color.RED), 0,
						stockCode.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				edt_stockCode.setText(ss);
				setHQ(kmgs.getKMSL(0), kmgs.getGFKYS(0), kmgs.getKYJE(0));
				stockType = kmgs.getWTType(0);
				units = kmgs.getWTDW(0);
				set5HQData(kmgs.getZangtingPrice(0) + "",
						kmgs.getDietingPrice(0) + "", kmgs.get5HQPrice(0),
						kmgs.get5HQAmounts(0), kmgs.get5HQColors(0),
						kmgs.getZuoshouPrice(0), kmgs.getWTDW(0),
						kmgs.getFXTSSM(0));
				// Choosing the account last may change the selection; setStockExchangeCode then
				// sets ChangeStock to false, so that change does not send another query.
				this.setStockExchangeCode(kmgs.getStockExchangeCode(0) + "");
				if (mm == 0 && !isShowingFXQS
						&& !StringUtils.isEmpty(kmgs.getXYNR(0))) {
					showTSXYQSDialog(kmgs.getXYNR(0), kmgs.getTSLX(0));
				}
			}
		}
	}

	/**
	 * Mode 302 is not in this set, so the repo sell view shows gfkys, fills its price from buy1
	 * first, and does not re-query on price changes.
	 */
	private boolean isBuy() {
		return mm == 0 || mm == 10
				|| mm == 12 || mm == 14
				|| mm == 301;
	}

	private boolean isSanbanTrade() {
		return mm == 10 || mm == 11
				|| mm == 12 || mm == 13
				|| mm == 14 || mm == 15;
	}

	/**
	 * Mode 301, mode 302 and any other mode not listed give "", but callers use this name only for
	 * modes 10 to 15.
	 */
	private String getWttypeName() {
		return mm == 0 ? "买入委托" : 1 == mm ? "卖出委托"
				: mm == 10 ? "意向买入"
						: mm == 11 ? "意向卖出"
								: mm == 12 ? "成交买入"
										: mm == 13 ? "成交卖出"
												: mm == 14 ? "定价买入"
														: mm == 15 ? "定价卖出"
																: "";
	}

	/**
	 * The text is wrapped in newlines so it forms its own block in the confirmation message.
	 */
	private String getFXTSMsg() {
		return (mm == 0 && !StringUtils.isEmpty(fxtsMsg)) ? (String
				.format("\n%s\n", fxtsMsg)) : "";
	}

	/**
	 * Returns true only when the resource allows market orders and the selected type has a
	 * non-empty code in wtTypes[1], so any type with an empty code is treated as a limit order.
	 */
	private boolean isSJWT() {
		if (Res.getInteger(R.dimen.support_shijia_trade) == 1) {
			int s = snr_trade_type.getSelectedItemPosition();
			if (wtTypes == null || StringUtils.isEmpty(wtTypes[1][s])) {
				return false;
			}
			return true;
		}
		return false;
	}

	/**
	 * Returns the first of the three values that is neither empty nor "---", and otherwise the
	 * default. For ("---", "", "1.480", "0") the result is "1.480".
	 */
	private String getWTPrice(String value1, String value2, String value3,
			String defaultValue) {
		if (StringUtils.isEmpty(value1) || value1.equals("---")) {
			if (StringUtils.isEmpty(value2) || value2.equals("---")) {
				if (StringUtils.isEmpty(value3) || value3.equals("---")) {
					value1 = defaultValue;
				} else {
					value1 = value3;
				}
			} else {
				value1 = value2;
			}
		}
		return value1;
	}

	@Override
	protected void onPause() {
		reSet();
		super.onPause();
	}

	/**
	 * Maps a mode to its mark and returns "" for any mode not listed; the requests in this screen
	 * pass "NH", which is the mark for 302.
	 */
	protected String getBuyOrSellMark(int mark) {
		String result = "";
		if (mark == 0) {
			result = "B";
		} else if (mark == 1) {
			result = "S";
		} else if (mark == 10) {
			result = "HB";
		} else if (mark == 11) {
			result = "HS";
		} else if (mark == 12) {
			result = "1B";
		} else if (mark == 13) {
			result = "1S";
		} else if (mark == 14) {
			result = "OB";
		} else if (mark == 15) {
			result = "OS";
		} else if (mark == 301) {
			result = "ZH";
		} else if (mark == 302) {
			result = "NH";
		}
		return result;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		Configs.updateLastTradeTime();
		int id = v.getId();
		// The stock code input is opened for market 7 after pending requests are paused; its
		// dismissal calls onResume so the chosen code is loaded.
		if (id == edt_stockCode.getId()) {
			onPauseReq();
			InputSCodeDialogNew input = InputSCodeDialogNew.getInstance(this);
			input.setMarketId(7);
			input.show();
			input.setOnDismissListener(new DialogInterface.OnDismissListener() {

				@Override
				public void onDismiss(DialogInterface arg0) {
					onResume();
				}
			});
		} else if (id == btn_reset.getId()) {
			postFlag.removeCallbacks();
			this.reSet();
		} else if (id == btn_ok.getId()) {
			// The OK path stops the posted refresh first, then checks the code, the price (skipped
			// for market orders) and the amount in turn, returning at the first missing one.
			postFlag.removeCallbacks();
			if (StringUtils.isEmpty(stockCode)) {
				SysInfo.showMessage(this, Res.getString(R.string.err_stock_blank));
				NBSEventTraceEngine.onClickEventExit();
				return;
			}
			if (!isSJWT()) {
				if (StringUtils.isEmpty(edt_price.getText().toString().trim())) {
					SysInfo.showMessage(this, Res.getString(R.string.err_price_blank));
					edt_price.setFocusable(true); // 请求焦点
					edt_price.invalidate();
					NBSEventTraceEngine.onClickEventExit();
					return;
				}
			}

			String _amount = edt_amount.getText().toString().trim();
			if (StringUtils.isEmpty(_amount)) {
				SysInfo.showMessage(this,
						Res.getString(isBuy() ? R.string.err_buyamount_blank
								: R.string.err_saleamount_blank));
				edt_amount.setFocusable(true); // 请求焦点
				edt_amount.invalidate();
				NBSEventTraceEngine.onClickEventExit();
				return;
			}
			String ydbh = "";
			String dfxw = "";
			// The seat and agreement values are read only when flag is set; modes 12 and 13 then
			// require both.
			if (flag) {
				ydbh = edt_ydbh.getText().toString().trim();
				dfxw = edt_dfxw.getText().toString().trim();
			}
			if (isSanbanTrade()) {
				if (mm == 12 || mm == 13) {
					if (StringUtils.isEmpty(dfxw)) {
						SysInfo.showMessage(this,
								Res.getString(R.string.hint_wt_dfxw));
						edt_dfxw.setFocusable(true); // 请求焦点
						edt_dfxw.invalidate();
						NBSEventTraceEngine.onClickEventExit();
						return;
					}
					if (StringUtils.isEmpty(ydbh)) {
						SysInfo.showMessage(this,
								Res.getString(R.string.hint_wt_ydbh));
						edt_ydbh.setFocusable(true); // 请求焦点
						edt_ydbh.invalidate();
						NBSEventTraceEngine.onClickEventExit();
						return;
					}
				}
			}
			// The holder list, exchange list and display list are indexed in parallel by the
			// selected account position.
			int gdIndex = snr_accounttype.getSelectedItemPosition();

			String gddm = TradeUserMgr.getStockHolderCodeList()[gdIndex];
			String jysdm = TradeUserMgr.getStockExchangeCode()[gdIndex];
			if (isBuy()) {

			}
			// The limit protocol is always built, and the market protocol too for non-sanban
			// modes; reqWTQR later picks between them with isSJWT.
			wtqrProtocol = JYServices.jy_wtqr(jysdm, gddm,
					TradeUserMgr.getTradePwd(1), "NH",
					stockCode,
					_amount, edt_price.getText().toString().trim(),
					SysConfigs.getDeviceAddress(),
					SysConfigs.getDeviceAddress(),
					TradeUserMgr.getDeptCode(), TradeUserMgr.getCusomerNo(),
					dfxw, ydbh, "jy_wtqr", 2);
			if (!isSanbanTrade()) {
				sjwtqrProtocol = JYServices.jy_sj_wtqr(jysdm, gddm,
						TradeUserMgr.getTradePwd(1), "NH", stockCode,
						null, _amount,
						wtTypes[1][snr_trade_type.getSelectedItemPosition()],
						SysConfigs.getDeviceAddress(),
						SysConfigs.getDeviceAddress(),
						TradeUserMgr.getDeptCode(),
						TradeUserMgr.getCusomerNo(),
						TradeUserMgr.getTradeAccount(1),
						"jy_sj_wtqr", 1);
			}
			String dialog_title = "逆回购" + "-" + stockName;
			// The type label is the sanban name in modes 10 to 15, datas_title[0] at position 0,
			// and otherwise the name from wtTypes[0]. The price line is left out for market
			// orders, and the amount is followed by the units from the last reply.
			String confirmMsg = String
					.format("委托方式：%s\n股东代码：%s\n证券代码：%s\n证券名称：%s%s%s\n融券数量：%s\n%s\n您确定委托此单吗？",
							isSanbanTrade() ? getWttypeName()
									: (0 == snr_trade_type
											.getSelectedItemPosition() ? datas_title[0]
											: wtTypes[0][snr_trade_type
													.getSelectedItemPosition()]),
							TradeUserMgr.getStockHolderList()[gdIndex],
							stockCode, stockName,
							isSJWT() ? "" : "\n融券价格：",
							isSJWT() ? "" : edt_price.getText().toString()
									.trim()
									+ "元", edt_amount.getText().toString()
									.trim()
									+ units, getFXTSMsg());
			// Submitting sends the order, which also resets the form; onResume is then called so
			// the screen reloads from the now-blank bundle.
			DialogInterface.OnClickListener submitClickstener = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface arg0, int arg1) {
					reqWTQR();
					wtqrProtocol = null;
					edt_amount.setText("");
					btn_ok.setEnabled(true);
					onResume();
				}
			};
			DialogInterface.OnClickListener cancelClickstener = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface arg0, int arg1) {
					wtqrProtocol = null;
					edt_amount.setText("");
					btn_ok.setEnabled(true);
				}
			};

			showDialog(dialog_title, confirmMsg, "确定", "取消", submitClickstener,
					cancelClickstener);
		}
		NBSEventTraceEngine.onClickEventExit();
	}

	/**
	 * Picks the type arrays by the selected account's exchange code: "0" or "2" uses the Shenzhen
	 * arrays, "1" or "3" the Shanghai ones, and anything else the defaults. Without market-order
	 * support the defaults are always used. The exchange list must exist and cover the selected
	 * position.
	 */
	public void readWtTypes() {
		if (Res.getInteger(R.dimen.support_shijia_trade) == 1) {
			int gdIndex = snr_accounttype.getSelectedItemPosition();
			String m = TradeUserMgr.getStockExchangeCode()[gdIndex];
			if (m.equals("0") || m.equals("2")) {// 深圳市场
				wtTypes = new String[][] {
						Res.getStringArray(R.array.wt_shenzhen),
						Res.getStringArray(R.array.wttypes_shenzhen) };
			} else if (m.equals("1") || m.equals("3")) {
				wtTypes = new String[][] {
						Res.getStringArray(R.array.wt_shanghai),
						Res.getStringArray(R.array.wttypes_shanghai) };
			} else {
				wtTypes = new String[][] {
						Res.getStringArray(R.array.wt_default),
						Res.getStringArray(R.array.wttypes_default) };
			}
		} else {
			wtTypes = new String[][] {
					Res.getStringArray(R.array.wt_default),
					Res.getStringArray(R.array.wttypes_default) };
		}
	}

	/** 定时刷新五档行情 */

	private Runnable runWDHQ = new Runnable() {

		@Override
		public void run() {
			// The runnable reposts itself before querying, so the cycle keeps its interval from
			// Configs. A query is sent only while isAutoRefresh is true, which excludes the time
			// between a first request and its reply and the time a server error dialog is open.
			edt_stockCode.postDelayed(runWDHQ, Configs.getInstance()
					.getHqRefreshTimes(true));
			if (isAutoRefresh) {
				Logger.getLogger().d("Trade", "自动刷新");
				reqMMSL(false, false);
			}
		}
	};

	/**
	 * Lets the user choose among the markets that share the typed code. Whatever is selected when
	 * the dialog is dismissed fills the form in the same way as the single-result path in
	 * onHandleKMSL2.
	 */
	public void showMultyStockDialog(final JYKMGSCX2Protocol kmgs) {
		View inputview = View.inflate(this, R.layout.trade_weituo_selectstock,
				null);

		TextView title = (TextView) inputview.findViewById(R.id.txt_stockcode);
		title.setText(String.format(
				"您输入的证券代码\"%s\"在多个市场中存在，请选择您要操作的证券", stockCode));
		final Spinner spinner_stock = (Spinner) inputview
				.findViewById(R.id.spinner_stockname);
		ArrayAdapter<String> stockAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, kmgs.getStockNames());
		stockAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_stock.setAdapter(stockAdapter);
		spinner_stock.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				NBSEventTraceEngine.onItemSelectedEnter(arg1, position, this);
				NBSEventTraceEngine.onItemSelectedExit(arg1, position);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		AlertDialog.Builder builder;
		builder = new AlertDialog.Builder(this);
		builder.setView(inputview)

		.setTitle("请选择证券名称").setPositiveButton(android.R.string.ok,

		new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int id) {
				dialog.dismiss();
			}

		});
		final AlertDialog dlg = builder.create();

		dlg.setOnDismissListener(new DialogInterface.OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface arg0) {
				// The spinner index doubles as the entry index in the reply, because the adapter
				// is built from getStockNames in reply order.
				int i = spinner_stock.getSelectedItemPosition();
				stockName = kmgs.getStockName(i);
				stockCode = kmgs.getStockCode(i);

				SpannableString ss = new SpannableString(stockCode + "\t"
						+ stockName);
				ss.setSpan(new ForegroundColorSpan(Color.RED), 0,
						stockCode.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				edt_stockCode.setText(ss);
				setHQ(kmgs.getKMSL(i), kmgs.getGFKYS(i), kmgs.getKYJE(i));
				stockType = kmgs.getWTType(i);
				units = kmgs.getWTDW(i);
				set5HQData(kmgs.getZangtingPrice(i) + "",
						kmgs.getDietingPrice(i) + "", kmgs.get5HQPrice(i),
						kmgs.get5HQAmounts(i), kmgs.get5HQColors(i),
						kmgs.getZuoshouPrice(i), kmgs.getWTDW(i),
						kmgs.getFXTSSM(i));
				setStockExchangeCode(kmgs.getStockExchangeCode(i) + "");
				if (mm == 0 && !isShowingFXQS
						&& !StringUtils.isEmpty(kmgs.getXYNR(i))) {
					showTSXYQSDialog(kmgs.getXYNR(i), kmgs.getTSLX(i));
				}

			}

		});

		dlg.show();
	}

	/**
	 * Maps a numeric code to an exchange code by range, and the first matching group wins. For
	 * example 1 gives "0", 200123 gives "2", 900001 gives "3", 430001 gives "4" and 600000 gives
	 * "1". A code that is not all digits returns null, which callers turn into the string "null".
	 */
	public String getExchangerCode(String stkCode) {
		String exchangerCode = null;
		if (NumberUtils.isDigits(stkCode)) {

			int code = Integer.parseInt(stkCode);
			if ((code >= 1 && code <= 9999)
					|| (code >= 70000 && code <= 129999)
					|| (code >= 131800 && code <= 131999)
					|| (code >= 150000 && code <= 189999)
					|| (code >= 300000 && code <= 309999)
					|| (code >= 360000 && code <= 389999)
					|| (code >= 30000 && code <= 32999)
					|| (code >= 38000 && code <= 39999)) {
				// 0为深圳
				exchangerCode = "0";
			} else if ((code >= 200000 && code <= 200999)
					|| (code >= 205000 && code <= 209999)
					|| (code >= 270000 && code <= 289999)
					|| (code >= 360000 && code <= 369999)) {
				exchangerCode = "2";
			} else if ((code >= 900000 && code <= 900999)
					|| (code >= 938000 && code <= 938999) || (code == 939988)) {
				exchangerCode = "3";
			} else if (code >= 400000 && code <= 499999) {
				exchangerCode = "4";
			} else {
				// 1为上海
				exchangerCode = "1";
			}
		}
		return exchangerCode;
	}

	/**
	 * 在已有的多个股东账号中切换至目标股东账号<br>
	 * 
	 * 股东账号不为空时按股东账号匹配，否则按交易所代码匹配<br>
	 * 
	 * @param jysdm
	 *            交易所代码
	 * @param stockHolderCode
	 *            股东账号
	 * @return boolean 是否有过更改
	 * */

	private boolean changeStockHolderCodes(String jysdm, String stockHolderCode) {

		// Returns true only when it moved the selection. It returns false when both arguments are
		// empty, when the target is already selected and when no entry matches. For holders
		// ["A","B"] with 0 selected, "B" selects 1 and returns true.
		boolean bReturn = true;
		String[] holderCode;
		String[] ExchangeCodes;
		int i = 0, jj = 0;

		i = snr_accounttype.getSelectedItemPosition();

		if (StringUtils.isEmpty(stockHolderCode)) {

			if (StringUtils.isEmpty(jysdm)) {
				bReturn = false;
			} else {
				ExchangeCodes = TradeUserMgr.getStockExchangeCode();
				if (jysdm.equals(ExchangeCodes[i])) {
					return bReturn = false;
				} else {
					jj = ExchangeCodes.length;
					for (int j = 0; j < jj; j++) {
						if (jysdm.equals(ExchangeCodes[j])) {
							snr_accounttype.setSelection(j);
							return bReturn;
						}
					}
				}

				bReturn = false;
			}

		} else {

			holderCode = TradeUserMgr.getStockHolderCodeList();
			if (stockHolderCode.equals(holderCode[i])) {
				return bReturn = false;
			} else {
				jj = holderCode.length;
				for (int j = 0; j < jj; j++) {
					if (stockHolderCode.equals(holderCode[j])) {
						snr_accounttype.setSelection(j);
						return bReturn;
					}
				}
			}

			return bReturn = false;
		}
		return bReturn;
	}

	/**
	 * <p>
	 * Title: cleanBackGround
	 * </p>
	 * <p>
	 * Description: 清除所有行情的背景颜色。
	 * </p>
	 */
	private void cleanBackGround() {
		// Requires init5HQ to have filled all ten layouts.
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
	 * Shared by the code field and, as amountWatcher, by the amount field; each edit only
	 * refreshes the last trade time.
	 */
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
			Configs.updateLastTradeTime();
		}

	}

	/**
	 * Copies the price at priceIndex into the price field and re-queries when buying and the price
	 * changed. It does nothing for market orders or when that price slot is empty.
	 */
	private class HQPriceClick implements View.OnClickListener {

		private int priceIndex;

		public HQPriceClick(int index) {
			this.priceIndex = index;
		}

		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			if (isSJWT()) {
				NBSEventTraceEngine.onClickEventExit();
				return; // 时价委托不允许修改价格
			}
			if (hqPrices != null && hqPrices.length != 0) {
				if (StringUtils.isEmpty(hqPrices[priceIndex])) {
					NBSEventTraceEngine.onClickEventExit();
				} else {
					previousPrice = edt_price.getText().toString();
					edt_price.setText(hqPrices[priceIndex]);
					if (isBuy() && !previousPrice.equals(hqPrices[priceIndex])) {
						reqMMSL(true, false);
					}
					NBSEventTraceEngine.onClickEventExit();
				}
			} else {
				NBSEventTraceEngine.onClickEventExit();
			}

		}

	}

	/**
	 * Bound to all ten quote rows. It highlights the tapped row yellow and the others white,
	 * copies that row's price into the price field, and re-queries only when buying and the price
	 * differs. Rows showing empty or "---" are ignored, as are all taps for market orders.
	 */
	private class BSFiveSpeedListener implements View.OnClickListener {

		@Override
		public void onClick(View layout) {
			NBSEventTraceEngine.onClickEventEnter(layout, this);
			if (isSJWT()) {
				NBSEventTraceEngine.onClickEventExit();
				return; // 时价委托不允许修改价格
			}
			if (hqPrices != null && hqPrices.length != 0) {
				// Saved before the new price is written so the comparison below sees the old
				// value.
				previousPrice = edt_price.getText().toString(); // 点击事件前保存价格
				if (layout.getId() == R.id.layout_buy1) {
					if (StringUtils.isEmpty(hqPrices[0])
							|| hqPrices[0].equals("---")) {
						NBSEventTraceEngine.onClickEventExit();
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
					if (isBuy() && !previousPrice.equals(hqPrices[0])) {
						reqMMSL(true, false);
					}
				} else if (layout.getId() == R.id.layout_buy2) {
					if (StringUtils.isEmpty(hqPrices[1])
							|| hqPrices[1].equals("---")) {
						NBSEventTraceEngine.onClickEventExit();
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
					if (isBuy() && !previousPrice.equals(hqPrices[1])) {
						reqMMSL(true, false);
					}
				} else if (layout.getId() == R.id.layout_buy3) {
					if (StringUtils.isEmpty(hqPrices[2])
							|| hqPrices[2].equals("---")) {
						NBSEventTraceEngine.onClickEventExit();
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
					if (isBuy() && !previousPrice.equals(hqPrices[2])) {
						reqMMSL(true, false);
					}
				} else if (layout.getId() == R.id.layout_buy4) {
					if (StringUtils.isEmpty(hqPrices[3])
							|| hqPrices[3].equals("---")) {
						NBSEventTraceEngine.onClickEventExit();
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
					if (isBuy() && !previousPrice.equals(hqPrices[3])) {
						reqMMSL(true, false);
					}
				} else if (layout.getId() == R.id.layout_buy5) {
					if (StringUtils.isEmpty(hqPrices[4])
							|| hqPrices[4].equals("---")) {
						NBSEventTraceEngine.onClickEventExit();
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
					if (isBuy() && !previousPrice.equals(hqPrices[4])) {
						reqMMSL(true, false);
					}
				} else if (layout.getId() == R.id.layout_sale1) {
					if (StringUtils.isEmpty(hqPrices[5])
							|| hqPrices[5].equals("---")) {
						NBSEventTraceEngine.onClickEventExit();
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
					if (isBuy() && !previousPrice.equals(hqPrices[5])) {
						reqMMSL(true, false);
					}
				} else if (layout.getId() == R.id.layout_sale2) {
					if (StringUtils.isEmpty(hqPrices[6])
							|| hqPrices[6].equals("---")) {
						NBSEventTraceEngine.onClickEventExit();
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
					if (isBuy() && !previousPrice.equals(hqPrices[6])) {
						reqMMSL(true, false);
					}
				} else if (layout.getId() == R.id.layout_sale3) {
					if (StringUtils.isEmpty(hqPrices[7])
							|| hqPrices[7].equals("---")) {
						NBSEventTraceEngine.onClickEventExit();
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
					if (isBuy() && !previousPrice.equals(hqPrices[7])) {
						reqMMSL(true, false);
					}
				} else if (layout.getId() == R.id.layout_sale4) {
					if (StringUtils.isEmpty(hqPrices[8])
							|| hqPrices[8].equals("---")) {
						NBSEventTraceEngine.onClickEventExit();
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
					if (isBuy() && !previousPrice.equals(hqPrices[8])) {
						reqMMSL(true, false);
					}
				} else if (layout.getId() == R.id.layout_sale5) {
					if (StringUtils.isEmpty(hqPrices[9])
							|| hqPrices[9].equals("---")) {
						NBSEventTraceEngine.onClickEventExit();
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
					if (isBuy() && !previousPrice.equals(hqPrices[9])) {
						reqMMSL(true, false);
					}
				}

				NBSEventTraceEngine.onClickEventExit();
			} else {
				NBSEventTraceEngine.onClickEventExit();
			}
		}
	}

	/**
	 * Rows 0 to 4 are the buy levels and 5 to 9 the sell levels, in the same order as hqPrice.
	 */
	LinearLayout[] layouts = new LinearLayout[10];
	JYZQHG_NHGActivity<NetListener>.BSFiveSpeedListener bsFiveListener = new BSFiveSpeedListener();

	// 三板行情右侧查看成交信息的按钮的点击事件
	private class BJZR_RightButtonListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// Stores "cjmr" for mode 12 and "cjmc" for mode 13 before opening JY_BJZR_YXD; other
			// modes open it without changing the key.
			NBSEventTraceEngine.onClickEventEnter(v, this);
			if (mm == 12) {
				ViewParams.bundle.putString("JY_MM", "cjmr");
			} else if (mm == 13) {
				ViewParams.bundle.putString("JY_MM", "cjmc");
			}
			goTo(KActivityMgr.JY_BJZR_YXD, null, -1, false);
			NBSEventTraceEngine.onClickEventExit();
		}
	}

	// 键盘精灵代码表请求，依次请求港股、期货市场
	private class KeyboardElfNetListener extends ANetReceiveBackgroundListener {

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			// Each parsed reply starts the next request: the reply for market 3 requests 32 and
			// the one for 32 requests 31, and a reply for 31 ends the chain.
			HQNewCodeListProtocol nclp = (HQNewCodeListProtocol) ptl;
			KeyboardElfContorl.parseProtocol(JYZQHG_NHGActivity.this, nclp);
			if (nclp.req_wMarketID == 3) {
				KeyboardElfContorl.req(32, keyboardElfListener, "keyboardelf_HK");
			} else if (nclp.req_wMarketID == 32) {
				KeyboardElfContorl.req(31, keyboardElfListener, "keyboardelf_QH");
			}
		}
	}

	// modeID：0 可买数量查询，1 委托确认，2 协议签署
	private class TradeNetListener extends UINetReceiveListener {

		public int modeID;

		public TradeNetListener(Activity activity, int modeID) {
			super(activity);
			this.modeID = modeID;
		}

		/**
		 * A mode-0 reply re-enables auto refresh before being applied. In mode 1 the protocol type
		 * is chosen by isSJWT at the time the reply arrives, and the order type then goes back to
		 * its first entry.
		 */
		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			if (modeID == 0) {
				JYZQHG_NHGActivity.this.isAutoRefresh = true;
				JYZQHG_NHGActivity.this.onHandleKMSL2(ptl);
			} else if (modeID == 1) {
				if (JYZQHG_NHGActivity.this.isSJWT()) {
					JYSJWTQRProtocol wtqr = (JYSJWTQRProtocol) ptl;
					JYZQHG_NHGActivity.this.hideNetReqDialog();
					DialogMgr.showDialog(JYZQHG_NHGActivity.this, "温馨提示",
							wtqr.getRespMsg(), "确定", null, null, null);
				} else {
					JYWTQRProtocol wtqr = (JYWTQRProtocol) ptl;
					JYZQHG_NHGActivity.this.hideNetReqDialog();
					DialogMgr.showDialog(JYZQHG_NHGActivity.this, "温馨提示",
							wtqr.getRespMsg(), "确定", null, null, null);
				}
				JYZQHG_NHGActivity.this.snr_trade_type.setSelection(0, true);
			} else if (modeID == 2) {
				JYZQHG_NHGActivity.this.hideNetReqDialog();
				DialogMgr.showDialog(JYZQHG_NHGActivity.this, "温馨提示",
						((JJXJBXYCXProtocol) ptl).getRespMsg(), "确定", null,
						null, null);
				JYZQHG_NHGActivity.this.isShowingFXQS = false;
			}
		}

		@Override
		protected void onServerError(NetMsg msg) {
			JYZQHG_NHGActivity.this.hideNetReqDialog();
			JYZQHG_NHGActivity.this.isAutoRefresh = false;
			DialogMgr.showDialog(activity, "温馨提示", msg.getServerMsg(), "确定",
					null, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							JYZQHG_NHGActivity.this.isAutoRefresh = true;
						}
					}, null);
			if (modeID == 2) {
				JYZQHG_NHGActivity.this.reSet();
			}
		}

		@Override
		protected void onParseError(NetMsg msg) {
			// The parse, connection, network and timeout handlers each hide the dialog, defer to
			// the base handler, and reset the form only for signing requests; none of them changes
			// isAutoRefresh.
			JYZQHG_NHGActivity.this.hideNetReqDialog();
			super.onParseError(msg);
			if (modeID == 2) {
				JYZQHG_NHGActivity.this.reSet();
			}
		}

		@Override
		protected void onConnError(NetMsg msg) {
			JYZQHG_NHGActivity.this.hideNetReqDialog();
			super.onConnError(msg);
			if (modeID == 2) {
				JYZQHG_NHGActivity.this.reSet();
			}
		}

		@Override
		protected void onNetError(NetMsg msg) {
			JYZQHG_NHGActivity.this.hideNetReqDialog();
			super.onNetError(msg);
			if (modeID == 2) {
				JYZQHG_NHGActivity.this.reSet();
			}
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			JYZQHG_NHGActivity.this.hideNetReqDialog();
			super.onSentTimeout(msg);
			if (modeID == 2) {
				JYZQHG_NHGActivity.this.reSet();
			}
		}
	}

	/** 保存上次填写的价格 */
	private String previousPrice;
	/** 五档价格 */
	private String[] hqPrices;
	/** 五档量 */
	private String[] hqAmounts;
	/** 五档颜色 */
	private int[] hqColorIndexs;
	/**
	 * Price views for the ten quote levels, in the same order as layouts.
	 */
	TextView[] hqPrice = new TextView[10];
	/** boolean 该品种是否涨停 */
	private boolean isZangting;
	/** boolean 该品种是否跌停 */
	private boolean isDieting;
	/** 保存的上次操作的股东账号 */
	private String StockHolder;
	private TextView tv_price_unit;

	private JYWTQRProtocol wtqrProtocol = null;
	private JYSJWTQRProtocol sjwtqrProtocol = null;
	private String fxtsMsg;
	/**
	 * True while the risk agreement dialog or its signing request is pending; reqMMSL does nothing
	 * in that time.
	 */
	boolean isShowingFXQS;
	/**
	 * False only between a programmatic account selection in setStockExchangeCode and the next
	 * quantity reply, so the account listener does not send a query for that selection.
	 */
	private boolean ChangeStock = true;
	/**
	 * One instance, so that onResume can remove it before adding it again.
	 */
	private final EditTextListener amountWatcher = new EditTextListener();
	private int[] hqColors;
	private boolean flag;
	/** 委托类型：[0]为名称，[1]为代码 */
	private String[][] wtTypes;
	/**
	 * Entry 0 is the label that the confirmation message shows for type position 0.
	 */
	private String[] datas_title = { "限价委托", "市价委托" };
	/**
	 * The last selected account and type positions, used to tell a real change from a repeated
	 * selection.
	 */
	int snr_account_oldposition = 0;
	int snr_trade_oldposition = 0;
	private JYZQHG_NHGActivity<NetListener>.KeyboardElfNetListener keyboardElfListener = new KeyboardElfNetListener();
	private JYZQHG_NHGActivity<NetListener>.BJZR_RightButtonListener bjzr_listener = new BJZR_RightButtonListener();
}
