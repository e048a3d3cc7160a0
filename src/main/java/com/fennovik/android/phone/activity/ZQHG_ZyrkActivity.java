/*
 * Drives one order-entry screen. It reads a stock and mode from ViewParams.bundle, picks a stock
 * holder account, queries the trade server for available quantity and ten price levels, shows
 * them, and submits a confirmed order. A query starts in reqMMSL and goes through reqMMSL2 and
 * JYReq.reqKMGS2. TradeNetListener in mode 0 then hands the reply to onHandleKMSL2, which fills
 * the screen through setHQ and set5HQData and may open a risk agreement dialog. The runWDHQ
 * runnable reposts itself and repeats the query while isAutoRefresh is set, and isShowingFXQS
 * blocks all queries while the risk dialog is open. Submitting builds the order protocols in
 * onClick, confirms them in a dialog and sends them through reqWTQR. reSet, which onPause also
 * runs, clears the form, the price arrays and the bundle keys.
 */
package com.fennovik.android.phone.activity;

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

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.TradeAccounts;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.dialog.InputSCodeDialogNew;
import com.fennovik.android.phone.jy.activity.JYBaseActivity;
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
import com.fennovik.common.protocol.jy.JYSJWTQRProtocol;
import com.fennovik.common.protocol.jy.JYWTQRProtocol;
import com.fennovik.common.protocol.service.JYServices;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.NumberUtils;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.log.Logger;

import custom.android.utils.SysInfo;

/**
 * NetListener is a type parameter, not a class. It only types the listener field, and because of
 * it the inner listener field spells its type as
 * ZQHG_ZyrkActivity<NetListener>.KeyboardElfNetListener.
 */
public class ZQHG_ZyrkActivity<NetListener> extends JYBaseActivity implements
		View.OnClickListener {
	private static final int JY_MARKETTYPE_SIZE = JyTheme.jy_marketType_size;

	/**
	 * setIsBuyOrSaleView and onResume set this to true for mode 303 and false for 304. Any other
	 * mode leaves the previous value in place.
	 */
	private boolean isBuyView = true;// 是否为买入视图
	private boolean canAutoRefresh = false;
	private String[] datas_title = { "限价委托", "市价委托" };
	/**
	 * Order unit text from the last quantity reply (getWTDW). It is appended to the amount in the
	 * confirmation message, so it stays empty until a query has succeeded.
	 */
	private String units = "";

	private Button btn_ok;
	private Button btn_reset;

	private TextView tv_price_unit;

	private EditText edt_amount;
	private EditText edt_price;
	private EditText edt_stockCode;
	private EditText edt_stockName;
	private EditText edt_dfxw;//对方席位号
	private EditText edt_ydbh;//约定号

	/**
	 * Shows the quantity chosen by setHQ. reSet clears it to an empty string.
	 */
	private TextView tv_kmsl;
	private LinearLayout ll_cjmm;

	/**
	 * Two parallel rows filled by readWtTypes. Row 0 holds the labels shown in the order type
	 * spinner, and row 1 holds the code for the same position, which reqMMSL2, isSJWT and the
	 * market-order protocol read by spinner position.
	 */
	private String[][] wtTypes;
	private Spinner snr_accounttype;
	private Spinner snr_trade_type;
	/**
	 * Last positions seen by the two spinner listeners. A listener queries only when the new
	 * position differs from the stored one, so reselecting the same entry sends nothing.
	 */
	int snr_account_oldposition = 0;
	int snr_trade_oldposition = 0;
	private short stockType;
	private String StockHolder;
	private short marketId;
	private String stockName;
	private String stockCode;

	private LinearLayout linearlayout;
	/**
	 * Mode read from the bundle. onInitTitle reads key JY_ZQHG, but setIsBuyOrSaleView and
	 * onResume later overwrite it from key ZQHG. The value 303 makes isBuy true and enables the
	 * risk tip and the risk agreement dialog; 10 to 15 select the isSanbanTrade layout.
	 */
	private int mm;
	/**
	 * Risk tip text from the last reply, kept only in mode 303 and null otherwise. getFXTSMsg
	 * inserts it into the confirmation text.
	 */
	private String fxtsMsg;
	/**
	 * While true, reqMMSL returns at once, so neither user edits nor the auto-refresh send a query
	 * while the risk agreement dialog is open. reSet, onResume and a successful signing reply
	 * clear it.
	 */
	boolean isShowingFXQS;
	/**
	 * Gates the counterparty seat and agreement number fields. Only when it is true does reSet
	 * clear them and the submit path read them; otherwise both values go out as empty strings.
	 */
	private boolean flag;
	private NetListener listener;

	/**
	 * Receives code-list replies and chains the next code-list request by market id; see
	 * KeyboardElfNetListener.
	 */
	private ZQHG_ZyrkActivity<NetListener>.KeyboardElfNetListener keyboardElfListener = new KeyboardElfNetListener();

	/**
	 * onClick builds these from the form when submitting. reqWTQR sends the market-order protocol
	 * when isSJWT holds at confirm time, otherwise the limit protocol.
	 */
	private JYWTQRProtocol wtqrProtocol = null;
	private JYSJWTQRProtocol sjwtqrProtocol = null;

	/**
	 * Set by setStockCode and by reqMMSL. While true, the order-type spinner listener skips one
	 * query and then clears the flag, so the programmatic setSelection(0) after a first query does
	 * not trigger a second request.
	 */
	private boolean isFirstKmmsl = false;

	/**
	 * False while setStockExchangeCode moves the account spinner itself, so the account listener
	 * does not send its own query for that move. It is set back to true when a quantity reply
	 * arrives or when no move was needed.
	 */
	private boolean ChangeStock = true;

	/**
	 * One shared instance, so onResume can remove it and add it again without stacking duplicate
	 * watchers on the amount field.
	 */
	private EditTextListener amountListener = new EditTextListener();

	/**
	 * Runs before any view exists. It reads GO from the bundle and fills the ten price, amount and
	 * color slots with empty values, so reSet and the click handlers can index them before any
	 * reply has arrived.
	 */
	public ZQHG_ZyrkActivity() {
		super();
		ZQHG_ZyrkActivity.this.modeID = KActivityMgr.ZQHG_ZYRK;
		setBottomNavBarVisible(false);
		go = ViewParams.bundle.getInt("GO");

		// Ten slots: indices 0 to 4 match the buy_price1..5 views and 5 to 9 match sale_price1..5,
		// following the wiring in init5HQ.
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

	// 初始化布局
	protected int getLayoutId() {
		return R.layout.zqhg_zyrk;
	}

	/**
	 * Sets the fixed title. The mm read here comes from a different bundle key than the one used
	 * by setIsBuyOrSaleView, which runs later and replaces it.
	 */
	protected void onInitTitle() {
		super.onInitTitle();
		mm = ViewParams.bundle.getInt("JY_ZQHG");
		titleName = "质押入库";
	
		tb_title.setText(titleName);
		setJyMoreItems();
	}

	/**
	 * Scans the integer array for mm and returns the string at the same index of the parallel
	 * string array. For example, if index 2 holds mm, the third subtitle is returned. With no
	 * match the result is an empty string.
	 */
	protected String getTitle(int mm) {
		int[] tradeSubTitleTypes = Res
				.getIngegerArray(R.array.array_tradesubtitleTypes);
		for (int index = 0; index < tradeSubTitleTypes.length; index++) {
			if (tradeSubTitleTypes[index] == mm) {
				return Res.getStringArray(R.array.array_tradesubtitles)[index];
			}
		}
		return "";
	}

	/**
	 * setIsBuyOrSaleView has to run before initMMView, because initWTTypesView calls
	 * isSanbanTrade, which reads mm. hqColors is assigned after the views are built.
	 */
	protected void onInitContentView() {
		super.onInitContentView();
		// 1. 设置是买入or卖出视图
		setIsBuyOrSaleView();
		// 2. 初始化买卖视图
		initMMView();

		initBottomView();
		hqColors = new int[] { Color.GREEN, Color.WHITE, Color.RED };
	}
	protected void initBottomView() {
	}
	/**
	 * Only mode 303 counts as buying. This decides which quantity setHQ shows, which side of the
	 * book fills an empty price, and whether a price change triggers a new query.
	 */
	private boolean isBuy() {
		return mm == 303;
	}

	/**
	 * Modes 10 to 15. In these modes initWTTypesView hides the order type spinner and shows
	 * linearlayout instead, and the submit path does not build the market-order protocol.
	 */
	private boolean isSanbanTrade() {
		return mm == 10
				|| mm == 11
				|| mm == 12
				|| mm == 13
				|| mm == 14
				|| mm == 15;
	}

	/**
	 * Maps each handled mode to its label, and any other value to an empty string.
	 */
	private String getWttypeName() {
		return (mm == 0) ? "买入委托"
				: (1 == mm) ? "卖出委托"
						: (mm == 10) ? "意向买入"
								: (mm == 11) ? "意向卖出"
										: (mm == 12) ? "成交买入"
												: (mm == 13) ? "成交卖出"
														: (mm == 14) ? "定价买入"
																: (mm == 15) ? "定价卖出"
																		: (mm == 303) ? "质押入库"
																				: (mm == 304) ? "质押出库"
																				: "";
	}

	/**
	 * The tip is added to the confirmation text only when mm is 303. Otherwise the text gets an
	 * empty string.
	 */
	private String getFXTSMsg() {
		// The tip is wrapped in newlines so it sits on its own line in the confirmation format.
		// For example, fxtsMsg "X" becomes "\nX\n".
		return (mm == 303 && !StringUtils
				.isEmpty(fxtsMsg)) // 买入才有风险提示，否则不显示提示消息
		? String.format("\n%s\n", fxtsMsg)
				: "";
	}

	// 涨跌停标志
	private boolean isZangting;
	/**
	 * Both flags are set to false in the constructor.
	 */
	private boolean isDieting;

	/**
	 * Price text from before the latest change. The focus, row-click and set5HQData paths compare
	 * against it or resync it, so a new query goes out only when the price really changed.
	 */
	private String previousPrice;

	/**
	 * Runs on each return to the screen and also after the code input dialog and a confirmed
	 * order. It rereads the mode and, if no stock is held, the stock from the bundle. It then
	 * starts the refresh loop and the first quantity query.
	 */
	protected void onResume() {
		super.onResume();
		modeID = KActivityMgr.ZQHG_ZYRK;
		isShowingFXQS = false;
		
		from = ViewParams.bundle.getInt("HQ_FROM");
		
		// stockCode is empty after reSet, which onPause runs. Each resume therefore reloads the
		// stock from whatever the caller last put in the bundle keys.
		if (StringUtils.isEmpty(stockCode)) {
			stockCode = (ViewParams.bundle.getString("HQ_STOCKCODE"));
			stockName = ViewParams.bundle.getString("HQ_STOCKNAME");
			StockHolder = ViewParams.bundle.getString("stock_holder");
		}
		mm = ViewParams.bundle.getInt("ZQHG");

		if (303 == mm) {
			isBuyView = true;
		} else if (304 == mm) {
			isBuyView = false;
		}

		// The refresh runnable is registered only during trading time and only when a code is
		// known. Otherwise pending callbacks are removed, which stops the self-reposting loop.
		if (SysConfigs.duringTradeTime() && edt_stockCode != null
				&& !StringUtils.isEmpty(stockCode)) {
			postFlag.addFlag(edt_stockCode, runWDHQ);
			postFlag.allPost();
		} else {
			postFlag.removeCallbacks();
		}

		cleanBackGround();

		// The field shows the code in red, then a tab, then the name, for example "600000\tName"
		// with the first six characters colored.
		if (edt_stockCode != null && !StringUtils.isEmpty(stockCode)) {
			SpannableString ss = new SpannableString(stockCode + "\t"
					+ stockName);
			ss.setSpan(new ForegroundColorSpan(Color.RED), 0,
					stockCode.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			edt_stockCode.setText(ss);
			edt_stockName.setText(stockName);
			Logger.getLogger().d("Trade", "onResume");
			// 切换到指定股东账号
			if (null != StockHolder) {
				if (!StockHolder.equals("")) {
					// * 没找到返回false
					boolean bTmp = changeStockHolderCodes(null, StockHolder);
					if (!bTmp) {
						setStockExchangeCode(getExchangerCode(stockCode) + "");
					}
				} else {
					setStockExchangeCode(getExchangerCode(stockCode) + "");
				}
			} else {
				setStockExchangeCode(getExchangerCode(stockCode) + "");
			}
			// 设置股东代码结束，下面进行查询
			reqMMSL(true, true);
		}

		TextView view = (TextView) findViewById(R.id.txt_kmsl_label);

		if (isBuy()) {
			btn_ok.setText("确定");
		} else {
			btn_ok.setText("确定");
		}

		// The field is looked up again, and the watcher is removed before being added, so repeated
		// resumes leave exactly one amountListener attached.
		edt_amount = (EditText) findViewById(R.id.edt_mrsl);
		edt_amount.removeTextChangedListener(amountListener);
		edt_amount.addTextChangedListener(amountListener);
		
		Logger.getLogger().i("xxxxx", "zzz");
	}

	/**
	 * Builds the account spinner from the holder list, using an empty list when TradeUserMgr
	 * returns null. It then wires the price field, the order types, the code, amount and buttons,
	 * and the ten price rows. edt_stockCode is assigned here, so onResume's null checks skip work
	 * only if this has not run yet.
	 */
	private void initMMView() {
		snr_accounttype = (Spinner) findViewById(R.id.snr_account_type);
		if (snr_accounttype != null) {
		
			String ss[] = TradeUserMgr.getStockHolderList();
			if (ss == null) {
				ss = new String[0];
			}
			ArrayAdapter<String> adp_tradetype = new ArrayAdapter<String>(ZQHG_ZyrkActivity.this,
					android.R.layout.simple_spinner_item, ss);
			adp_tradetype
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			snr_accounttype.setAdapter(adp_tradetype);
			snr_accounttype
					.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

						// Each account change rebuilds the order types, because readWtTypes picks
						// its arrays by the selected account's exchange code, and then resets to
						// the first type. It relies on snr_trade_type having been assigned by
						// initWTTypesView during initMMView.
						public void onItemSelected(AdapterView<?> arg0,
								View arg1, int position, long id) {
							NBSEventTraceEngine.onItemSelectedEnter(arg1, position, this);
							Configs.updateLastTradeTime();
							// Styles the selected item, assuming the simple_spinner_item root is a
							// TextView.
							TextView mTV = (TextView) arg1;
							mTV.setTextColor(Color.BLACK);
							mTV.setTextSize(15);

							initWTTypesView();
							snr_trade_type.setSelection(0, true);

							// Queries only for a real change of position, with a stock set, and
							// when the change came from the user rather than from
							// setStockExchangeCode, which clears ChangeStock first.
							if (snr_account_oldposition != position
									&& !StringUtils.isEmpty(stockCode)
									&& ChangeStock) {
								reqMMSL(true, false);
							}
							snr_account_oldposition = position;
							NBSEventTraceEngine.onItemSelectedExit(arg1, position);
						}

						public void onNothingSelected(AdapterView<?> arg0) {

						}
					});
		}

		initEditPriceView();
		
		initWTTypesView();

		edt_stockCode = (EditText) findViewById(R.id.edt_stockcode);
		edt_stockName = (EditText) findViewById(R.id.edt_stockname);
		edt_stockCode.setOnClickListener(this);
		edt_stockCode.addTextChangedListener(new EditTextListener());

		edt_amount = (EditText) findViewById(R.id.edt_mrsl);
		edt_amount.addTextChangedListener(amountListener);

		edt_amount.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				cleanBackGround();
				return false;
			}
		});

		TextView tv_amount_label = (TextView) findViewById(R.id.txt_kmsl_label);
		tv_amount_label.setOnClickListener(this);

		btn_reset = (Button) findViewById(R.id.btn_reset);
		btn_reset.setOnClickListener(this);
		btn_ok = (Button) findViewById(R.id.btn_ok);
		btn_ok.setOnClickListener(this);
		btn_ok.setText("确定");

		tv_kmsl = (TextView) findViewById(R.id.txt_kmsl);
		
		init5HQ();
	}

	/**
	 * Sets up the price field: it keeps at most three decimals, accepts only unsigned decimal
	 * digits, and asks for a new quantity when the price changes.
	 */
	private void initEditPriceView() {
		edt_price = (EditText) findViewById(R.id.bought_jine);

		edt_price.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				Configs.updateLastTradeTime();

				edt_price.setFocusable(true);
				String etWTPriceText = edt_price.getText().toString().trim();
				// Trims extra decimals. For example, "12.3456" splits into "12" and "3456" and is
				// rewritten as "12.345". That setText fires this watcher again, and with three
				// decimals it takes the filter branch instead.
				if (etWTPriceText.indexOf(".") != -1) {
					String priceSplit[] = etWTPriceText.split("\\.");
					if (priceSplit.length > 1) {
						if (priceSplit[1].length() > 3) {
							edt_price.setText(priceSplit[0]
									+ "."
									+ priceSplit[1].substring(0, 3));
						} else {
							edt_price.setFilters(new InputFilter[]{
								new InputFilter.LengthFilter(100)
							});
						}
					} else {
						edt_price.setFilters(new InputFilter[]{
							new InputFilter.LengthFilter(100)
						});
					}
				} else {

					edt_price.setFilters(new InputFilter[]{
						new InputFilter.LengthFilter(100)
					});
				}

			}

			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) {
			}

			public void afterTextChanged(Editable arg0) {
			}
		});

		// DigitsKeyListener(false, true) allows digits and a decimal point but no sign. Key
		// releases also count as trade activity.
		edt_price.setKeyListener(new DigitsKeyListener(false, true) {
			public boolean onKeyUp(View view, Editable content, int keyCode,
					KeyEvent event) {
				Configs.updateLastTradeTime();

				return super.onKeyUp(view, content, keyCode, event);
			}

		});
		edt_price.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			// 获得焦点Focused，则hasFocus的值为true，失去焦点则hasFocus的值为false;
			public void onFocusChange(View v, boolean hasFocus) {
				// Losing focus with a six-digit numeric code and a non-empty price asks for a new
				// quantity in buy mode, but only if the text differs from the value saved on focus
				// gain. For example, "10.00" changed to "10.50" triggers a query, while refocusing
				// without editing does not.
				if (!hasFocus) {
					if (edt_stockCode != null) {
						Configs.updateLastTradeTime();
						if (!StringUtils.isEmpty(stockCode)
								&& NumberUtils.isNumber(stockCode)
								&& stockCode.length() == 6
								&& !StringUtils.isEmpty(edt_price.getText()
										.toString().trim())) {
							Logger
									.getLogger()
									.d(
											"Trade",
											String
													.format(
															"更改价格，焦点改变，原值：%s,新值:%s",
															previousPrice,
															edt_price
																	.getText()
																	.toString()
																	.trim()));

							if (isBuy()
									&& !previousPrice.equals(edt_price.getText().toString().trim())) {
								reqMMSL(true, false);
								previousPrice = edt_price.getText().toString();
							}
						}
					}
				} else {
					// Remembers the price on focus gain as the baseline for the check above.
					previousPrice = edt_price.getText().toString().trim();
				}
			}
		});

		// Touching the price field removes the yellow highlight from the price rows.
		edt_price.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				cleanBackGround();
				return false;
			}
		});

		tv_price_unit = (TextView) findViewById(R.id.tv_price_unit);
	}

	/**
	 * Fills the order type spinner for the current account, or hides it in modes 10 to 15. Each
	 * call creates a new adapter and listener, selects position 0, and enables the spinner only
	 * when the support_shijia_trade integer resource is 1.
	 */
	private void initWTTypesView() {
		snr_trade_type = (Spinner) findViewById(R.id.snr_trade_type);

			if (isSanbanTrade()) {
				snr_trade_type.setVisibility(View.GONE);

				linearlayout = (LinearLayout) findViewById(R.id.linearlayout);
				linearlayout.setVisibility(View.VISIBLE);
			} else {
				readWtTypes();

				ArrayAdapter<String> adp_tradetype = new ArrayAdapter<String>(
						this, android.R.layout.simple_spinner_item, wtTypes[0]);
				adp_tradetype
						.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				snr_trade_type.setAdapter(adp_tradetype);
				snr_trade_type
						.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

							public void onItemSelected(AdapterView<?> arg0,
									View arg1, int arg2, long arg3) {
								NBSEventTraceEngine.onItemSelectedEnter(arg1, arg2, this);
								Configs.updateLastTradeTime();
								TextView mTV = (TextView) arg1;
								mTV.setTextColor(Color.BLACK);
								mTV.setTextSize(15);

								// 限价 市价的一些状态切换
								if (edt_price != null) {
									// Position 0 keeps the price editable and the unit visible.
									// Any other position clears and disables the price and hides
									// the unit.
									if (arg2 == 0) {
										edt_price.setEnabled(true);
									} else {
										edt_price.setText("");
										edt_price.setEnabled(false);
									}
								}
								if (tv_price_unit != null) {
									if (arg2 == 0) {
										tv_price_unit.setVisibility(View.VISIBLE);
									} else {
										tv_price_unit.setVisibility(View.GONE);
									}
								}

								// A pending isFirstKmmsl absorbs exactly one selection event. It
								// is cleared even when no query is sent, so the next user change
								// queries normally.
								if (snr_trade_oldposition != arg2
										&& !StringUtils.isEmpty(stockCode)
										&& !isFirstKmmsl) {
									reqMMSL(true, false);
								}
								isFirstKmmsl = false;
								snr_trade_oldposition = arg2;
								NBSEventTraceEngine.onItemSelectedExit(arg1, arg2);
							}

							public void onNothingSelected(AdapterView<?> arg0) {

							}
						});
				snr_trade_type.setSelection(0, true);
                if(Res.getInteger(R.dimen.support_shijia_trade)==1){
                	snr_trade_type.setEnabled(true);
                }else{
                	snr_trade_type.setEnabled(false);
                }
				
			}
	}

	// 盘口positions
	TextView[] hqPrice = new TextView[10];
	/**
	 * A single listener shared by all ten price rows; init5HQ attaches it.
	 */
	BSFiveSpeedListener bsFiveListener = new BSFiveSpeedListener();

	/**
	 * Clicking a price row copies that level's price into the price field and highlights the row
	 * in yellow, turning the others white. Rows layout_buy1..5 use indices 0 to 4 and
	 * layout_sale1..5 use 5 to 9. Clicks are ignored in market-order mode and on an empty or "---"
	 * level. In buy mode a price that differs from the old one triggers a new query.
	 */
	private class BSFiveSpeedListener implements View.OnClickListener {

		public void onClick(View arg0) {
			NBSEventTraceEngine.onClickEventEnter(arg0, this);

			if (isSJWT()) {
				NBSEventTraceEngine.onClickEventExit();
				return;
			}
			if (hqPrices == null || hqPrices.length == 0) {
				NBSEventTraceEngine.onClickEventExit();
				return;
			}

			// The old price is captured before setText, so the comparison below sees the value the
			// user had. Note that setText also runs the price watcher, which may shorten the text
			// to three decimals.
			previousPrice = edt_price.getText().toString();
			if (arg0.getId() == R.id.layout_buy1) {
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
			} else if (arg0.getId() == R.id.layout_buy2) {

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
			} else if (arg0.getId() == R.id.layout_buy3) {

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
			} else if (arg0.getId() == R.id.layout_buy4) {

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
			} else if (arg0.getId() == R.id.layout_buy5) {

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
			}

			else if (arg0.getId() == R.id.layout_sale1) {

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
			} else if (arg0.getId() == R.id.layout_sale2) {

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
			} else if (arg0.getId() == R.id.layout_sale3) {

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
			} else if (arg0.getId() == R.id.layout_sale4) {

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
			} else if (arg0.getId() == R.id.layout_sale5) {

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
		}

	}

	/**
	 * Variant of the row click bound to one fixed price index. It sets the price without
	 * highlighting a row, and skips only empty prices.
	 */
	private class HQPriceClick implements View.OnClickListener {
		private int priceIndex;

		public HQPriceClick(int i) {
			priceIndex = i;
		}

		public void onClick(View arg0) {
			NBSEventTraceEngine.onClickEventEnter(arg0, this);
			if (isSJWT()) {
				NBSEventTraceEngine.onClickEventExit();
				return;
			}
			if (hqPrices == null || hqPrices.length == 0) {
				NBSEventTraceEngine.onClickEventExit();
				return;
			}
			if (StringUtils.isEmpty(hqPrices[priceIndex])) {
				NBSEventTraceEngine.onClickEventExit();
				return;
			}

			previousPrice = edt_price.getText().toString();
			edt_price.setText(hqPrices[priceIndex]);
			
			if ((isBuy() && !previousPrice
					.equals(hqPrices[priceIndex]))) {
				reqMMSL(true, false);
			}
			NBSEventTraceEngine.onClickEventExit();
		}

	}

	/**
	 * Shows ten price levels and amounts, writing "---" for empty entries. It colors each price by
	 * colorIndex (0 green, 1 black, 2 red) and stores the given arrays as the hqPrices and
	 * hqAmounts fields. Every colorIndex entry must be 0, 1 or 2, and each array needs at least
	 * ten entries. When not in market-order mode and the price field reads as zero, it fills in a
	 * default price from the book.
	 */
	private void set5HQData(String zangtingPrice_s, String dietingPrice_s,
			String[] hqPrices, String[] hqAmounts, int[] colorIndex,
			String zuoshou, String units, String fxts) {

		// Debug output bounded by hqAmounts.length, so hqPrices and colorIndex must be at least
		// that long.
		for (int i = 0; i < hqAmounts.length; i++) {
			System.out.println(String.format(
					"hqPrices[%s]=[%s],colorIndex[%s]=[%s],hqAmounts[%s]=%s",
					i, hqPrices[i], i, colorIndex[i], i, hqAmounts[i]));
		}

		// The tip is kept only for mode 303. Otherwise any earlier tip is dropped, so getFXTSMsg
		// adds nothing.
		if (mm == 303 && !StringUtils.isEmpty(fxts)) {
			fxtsMsg = fxts;
		} else {
			fxtsMsg = null;
		}

		int[] colors = new int[] { Color.GREEN, Color.BLACK, Color.RED };

		// The fields now refer to the caller's arrays. reSet passes the fields themselves, so its
		// cleared values are what get displayed.
		hqColorIndexs = colorIndex;

		this.hqPrices = hqPrices;
		this.hqAmounts = hqAmounts;

		TextView tv;
		
		// Shows the unit next to the quantity when the layout has that view. reSet passes a fixed
		// unit label here.
		TextView tv_=(TextView) findViewById(R.id.txt_kmsl_unit);
		if(null!=tv_){
			tv_.setText(units);
		}
		
		hqPrice[0].setSelected(true);
		if (StringUtils.isEmpty(hqPrices[0]))
			hqPrice[0].setText("---");
		else
			hqPrice[0].setText(hqPrices[0]);
		hqPrice[0].setTextColor(colors[colorIndex[0]]);

		tv = (TextView) findViewById(R.id.buy_amount1);
		tv.setSelected(true);
		if (StringUtils.isEmpty(hqAmounts[0]))
			tv.setText("---");
		else
			tv.setText(hqAmounts[0]);
		
		hqPrice[1].setSelected(true);
		if (StringUtils.isEmpty(hqPrices[1]))
			hqPrice[1].setText("---");
		else
			hqPrice[1].setText(hqPrices[1]);
		hqPrice[1].setTextColor(colors[colorIndex[1]]);

		tv = (TextView) findViewById(R.id.buy_amount2);
		tv.setSelected(true);
		if (StringUtils.isEmpty(hqAmounts[1]))
			tv.setText("---");
		else
			tv.setText(hqAmounts[1]);

		hqPrice[2].setSelected(true);
		if (StringUtils.isEmpty(hqPrices[2]))
			hqPrice[2].setText("---");
		else
			hqPrice[2].setText(hqPrices[2]);
		hqPrice[2].setTextColor(colors[colorIndex[2]]);

		tv = (TextView) findViewById(R.id.buy_amount3);
		tv.setSelected(true);
		if (StringUtils.isEmpty(hqAmounts[2]))
			tv.setText("---");
		else
			tv.setText(hqAmounts[2]);

		hqPrice[3].setSelected(true);
		if(hqPrice[3] != null) {
			if (StringUtils.isEmpty(hqPrices[3]))
				hqPrice[3].setText("---");
			else
				hqPrice[3].setText(hqPrices[3]);
			hqPrice[3].setTextColor(colors[colorIndex[3]]);
		}
		
		tv = (TextView) findViewById(R.id.buy_amount4);
		tv.setSelected(true);
		if(tv != null) {
			if (StringUtils.isEmpty(hqAmounts[3]))
				tv.setText("---");
			else
				tv.setText(hqAmounts[3]);
		}
		
		hqPrice[4].setSelected(true);
		if(hqPrice[4] != null) {
			if (StringUtils.isEmpty(hqPrices[4]))
				hqPrice[4].setText("---");
			else
				hqPrice[4].setText(hqPrices[4]);
			hqPrice[4].setTextColor(colors[colorIndex[4]]);
		}
		
		tv = (TextView) findViewById(R.id.buy_amount5);
		tv.setSelected(true);
		if(tv != null) {
			if (StringUtils.isEmpty(hqAmounts[4]))
				tv.setText("---");
			else
				tv.setText(hqAmounts[4]);
		}
		
		hqPrice[5].setSelected(true);
		if (StringUtils.isEmpty(hqPrices[5]))
			hqPrice[5].setText("---");
		else
			hqPrice[5].setText(hqPrices[5]);
		hqPrice[5].setTextColor(colors[colorIndex[5]]);

		tv = (TextView) findViewById(R.id.sale_amount1);
		tv.setSelected(true);
		if (StringUtils.isEmpty(hqAmounts[5]))
			tv.setText("---");
		else
			tv.setText(hqAmounts[5]);
		
		hqPrice[6].setSelected(true);
		if (StringUtils.isEmpty(hqPrices[6]))
			hqPrice[6].setText("---");
		else
			hqPrice[6].setText(hqPrices[6]);
		hqPrice[6].setTextColor(colors[colorIndex[6]]);

		tv = (TextView) findViewById(R.id.sale_amount2);
		tv.setSelected(true);
		if (StringUtils.isEmpty(hqAmounts[6]))
			tv.setText("---");
		else
			tv.setText(hqAmounts[6]);

		hqPrice[7].setSelected(true);
		if (StringUtils.isEmpty(hqPrices[7]))
			hqPrice[7].setText("---");
		else
			hqPrice[7].setText(hqPrices[7]);
		hqPrice[7].setTextColor(colors[colorIndex[7]]);

		tv = (TextView) findViewById(R.id.sale_amount3);
		tv.setSelected(true);
		if (StringUtils.isEmpty(hqAmounts[7]))
			tv.setText("---");
		else
			tv.setText(hqAmounts[7]);
		
		hqPrice[8].setSelected(true);
		if(hqPrice[8] != null) {
			if (StringUtils.isEmpty(hqPrices[8]))
				hqPrice[8].setText("---");
			else
				hqPrice[8].setText(hqPrices[8]);
			hqPrice[8].setTextColor(colors[colorIndex[8]]);
		}
		
		tv = (TextView) findViewById(R.id.sale_amount4);
		tv.setSelected(true);
		if(tv != null) {
			if (StringUtils.isEmpty(hqAmounts[8]))
				tv.setText("---");
			else
				tv.setText(hqAmounts[8]);
		}
		
		hqPrice[9].setSelected(true);
		if(hqPrice[9] != null) {
			if (StringUtils.isEmpty(hqPrices[9]))
				hqPrice[9].setText("---");
			else
				hqPrice[9].setText(hqPrices[9]);
			hqPrice[9].setTextColor(colors[colorIndex[9]]);
		}
		
		tv = (TextView) findViewById(R.id.sale_amount5);
		tv.setSelected(true);
		if(tv != null) {
			if (StringUtils.isEmpty(hqAmounts[9]))
				tv.setText("---");
			else
				tv.setText(hqAmounts[9]);
		}
		
		// In market-order mode the price is left untouched, since it is disabled and empty.
		if(isSJWT()) {
			return;
		}
		if (edt_price != null) {
			String priceText = edt_price.getText().toString().trim();
			// toFloat with default 0 means "0", "" and non-numeric text all count as zero. After
			// reSet writes "0", the next reply fills a price again.
			if (NumberUtils.toFloat(priceText, 0.0F) == 0.0F) {
				// A buy takes the first sell level, falling back to the first buy level and then
				// zuoshou. A sell checks the sides in the opposite order. For example, a buy with
				// hqPrices[5]="---" and hqPrices[0]="10.01" gets 10.01.
				if (isBuy()) {
					edt_price.setText(getWTPrice(hqPrices[5], hqPrices[0],
							zuoshou, "0"));
				} else {
					edt_price.setText(getWTPrice(hqPrices[0], hqPrices[5],
							zuoshou, "0"));
				}
			// The baseline is synced so the focus-loss check does not treat the automatically
			// filled price as a user edit.
			previousPrice = edt_price.getText().toString().trim();
			}
		}
	}

	/**
	 * Opens the risk agreement text with confirm and cancel buttons. Setting isShowingFXQS first
	 * blocks all quantity queries while it is open. Confirm sends the signing request with the
	 * captured type; cancel stops the refresh callbacks and clears the form.
	 */
	private void showTSXYQSDialog(String content, String tslx) {
		final String xylx = tslx;
		isShowingFXQS = true;
		showDialog("风险揭示书", content, "确定", "取消",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						reqTSXYQS(xylx);
						dialog.dismiss();
					}
				}, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						postFlag.removeCallbacks();
						reSet();
					}
				});

	}

	/**
	 * Ignores its argument and returns the same limit-order label for every value.
	 */
	private String getWTFS(int wtfs) {
		return "限价委托";
	}

	public void goBack() {
		super.goBack();
	}

	/**
	 * Clears the form and hides the keyboard before the parent logs out.
	 */
	@Override
	protected void logout() {
		reSet();
		hideKeybroad(edt_price);
		super.logout();
	}

	/**
	 * Counts the click as trade activity, runs the parent handler, then hides the keyboard of the
	 * price field.
	 */
	protected void onTitleLeftButtonClick(View v) {
		Configs.updateLastTradeTime();
		super.onTitleLeftButtonClick(v);
		hideKeybroad(edt_price);
	}

	/**
	 * Stores a newly chosen stock. Switching to a different code clears the form first, while the
	 * first code (when the field is still null) does not. The account is selected by the derived
	 * exchange code, the holder is cleared, and isFirstKmmsl is set so the next order-type
	 * selection event does not query.
	 */
	public void setStockCode(short marketId, String stockCode,
			String stockName, short stockType) {
		
		if(this.stockCode != null && !this.stockCode.equals(stockCode)){
			reSet();
		}
		this.stockCode = stockCode;
		this.marketId = marketId;
		this.stockName = stockName;
		this.stockType = stockType;

		setStockExchangeCode(getExchangerCode(stockCode) + "");
		StockHolder = "";
		isFirstKmmsl = true;
	}

	/**
	 * Entry point for every quantity query. It does nothing while the risk dialog is open. A first
	 * query also stops auto-refresh until its reply, because the mode-0 success handler sets
	 * isAutoRefresh back to true.
	 */
	private void reqMMSL(boolean flag, boolean isfirst) {
		if(isShowingFXQS)return;
		if (isfirst) {
			isAutoRefresh = false;
		}
		isFirstKmmsl=isfirst;
		reqMMSL2(flag, isfirst);
	}
	/**
	 * Quantity query through reqKMGS with the selected holder code and no order type. A price of
	 * "0" is sent as empty, and progress is shown only when flag is true.
	 */
	private void reqMMSL_XJ(boolean flag, boolean isfirst) {
        String wtjg = edt_price.getText().toString().trim();
        if (wtjg.equals("0")) {
            wtjg = "";
        }
        previousPrice = wtjg;
        if (flag) {
            showNetReqDialog(this);
        }
        String stockHolderCode = "";
		if (TradeUserMgr.getStockHolderCodeList() == null) {
			stockHolderCode = "";
		} else {
			// Holder codes are indexed by the account spinner position, so the holder code list
			// must be parallel to the holder names shown in the spinner.
			stockHolderCode = TradeUserMgr.getStockHolderCodeList()[snr_accounttype
			                                      					.getSelectedItemPosition()];

		}
        
        JYReq.reqKMGS("n", "", stockHolderCode, TradeUserMgr
                .getTradeAccount(1), TradeUserMgr
                .getTradePwd(1), stockCode, wtjg,
                TradeUserMgr.getDeptCode(), TradeUserMgr
                        .getCusomerNo(), 4,
                new TradeNetListener(this, 0));
	}
	/**
	 * Builds and sends the quantity query. The price is sent empty in market-order mode or when it
	 * reads "0", the order-type code comes from wtTypes row 1, and the reply goes to
	 * TradeNetListener mode 0.
	 */
	private void reqMMSL2(boolean flag, boolean isfirst) {
        String wtjg ;
        if(isSJWT()){
        	wtjg = "";
        }else {
        	wtjg = edt_price.getText().toString().trim();
            if (wtjg.equals("0")) {
                wtjg = "";
            }
        }
        previousPrice = wtjg;
        if (flag) {
            showNetReqDialog(this);
        }
        // wtlx is read before the first-query reset below, so it reflects the order type selected
        // at call time.
        String wtlx = null;
        if (wtTypes != null) {
            wtlx = wtTypes[1][snr_trade_type.getSelectedItemPosition()];
        }
        String stockHolderCode = "";
        String stockExchangeCode = "";
		// A first query sends empty holder and exchange codes. Later queries send the codes at the
		// selected account position from the two parallel lists.
		if (TradeUserMgr.getStockHolderCodeList() == null) {
			stockHolderCode = "";
		} else if (!isfirst) {
			stockHolderCode = TradeUserMgr.getStockHolderCodeList()[snr_accounttype
					.getSelectedItemPosition()];
			stockExchangeCode = TradeUserMgr
			.getStockExchangeCode()[snr_accounttype
			                        .getSelectedItemPosition()];
		}
		// The order types are rebuilt for the current account. The setSelection(0) that follows is
		// absorbed by isFirstKmmsl, which reqMMSL has just set.
		if (isfirst) {
			//重新设定委托类型为第一个
			initWTTypesView();
			snr_trade_type.setSelection(0, true);
		}
		// Flag "1" marks a market-order query and "0" a limit query, matching isSJWT.
		String isSJWTFlag="";
		if (isSJWT()) {
			isSJWTFlag = "1";
		}else{
			isSJWTFlag = "0";
		}
		
		
        JYReq.reqKMGS2("n", stockExchangeCode,stockHolderCode, TradeUserMgr
                .getTradeAccount(1), TradeUserMgr
                .getTradePwd(1), stockCode, wtjg,
                TradeUserMgr.getDeptCode(), TradeUserMgr
                        .getCusomerNo(), wtlx,isSJWTFlag, 7,
                new TradeNetListener(this, 0));

	}

	/**
	 * Returns the first usable value among buy, sale and zuoshou, where usable means non-empty and
	 * not "---", and otherwise defaultValue. For example, ("---", "", "9.80", "0") returns "9.80".
	 */
	private String getWTPrice(String buy, String sale, String zuoshou,
			String defaultValue) {

		if (!StringUtils.isEmpty(buy) && !buy.equals("---"))
			return buy;
		else if (!StringUtils.isEmpty(sale) && !sale.equals("---"))
			return sale;
		else if (!StringUtils.isEmpty(zuoshou) && !zuoshou.equals("---"))
			return zuoshou;
		return defaultValue;
	}

	/**
	 * Sends whichever protocol matches isSJWT at confirm time, then clears the form at once, while
	 * the request is still pending. The mode-1 listener later shows the server's reply message.
	 */
	private void reqWTQR() {
		showNetReqDialog("正在提交数据中...", this);
		if(isSJWT()){
		JYReq.reqSJWTQR(sjwtqrProtocol, new TradeNetListener(this, 1));
		}else{
			JYReq.reqWTQR(wtqrProtocol, new TradeNetListener(this, 1));
		}
		reSet();
	}

	/**
	 * Sends the agreement signing request for the given type. Its reply goes to TradeNetListener
	 * mode 2, which clears isShowingFXQS on success and resets the form on any error.
	 */
	private void reqTSXYQS(String xylx) {
		showNetReqDialog("正在签署中...", this);
		JJReq.fund_xjbxycx("Z", TradeUserMgr
				.getTradeAccount(1), TradeUserMgr
				.getDeptCode(), TradeUserMgr.getTradePwd(1), "", "A",
				TradeAccounts.getNickInfo(), xylx,
				new TradeNetListener(this, 2), "ts_xyqs", 1);
	}

	/**
	 * In buy mode it shows the first quantity, otherwise the second, and an empty value shows as
	 * "0". The third value is only logged.
	 */
	private void setHQ(String kemai, String kemai2, String cqwtsl) {

		System.out.println(String.format("kmsl:%s,gfkys:%s,kyje:%s",kemai, kemai2, cqwtsl));
		
		if (isBuy()) {
			if (StringUtils.isEmpty(kemai)) {
				tv_kmsl.setText("0");
			} else {
				tv_kmsl.setText(kemai);
			}
		} else {
			if (StringUtils.isEmpty(kemai2)) {
				tv_kmsl.setText("0");
			} else {
				tv_kmsl.setText(kemai2);
			}
		}
	}

	// 输入股票代码时，自动切换。
	private void setStockExchangeCode(String stkExchangeCodeInput) {
		// Moves the account spinner to the first account whose exchange code equals the input, or
		// to index 0 when none matches. For example, with codes ["1","0"], position 0 selected and
		// input "0", the spinner moves to position 1 with ChangeStock false, so the account
		// listener skips its query. When the current account already matches, nothing moves and
		// ChangeStock becomes true. The selected position must be a valid index into the code
		// list.
		int oldCodeIndex = snr_accounttype.getSelectedItemPosition();
		String[] ecodes = TradeUserMgr.getStockExchangeCode();
		if (ecodes == null || ecodes.length == 0) {
			return;
		}

		int index = 0;
		if (!stkExchangeCodeInput.equals(ecodes[oldCodeIndex])) {
			for (int i = 0; i < ecodes.length; i++) {
				if (stkExchangeCodeInput.equals(ecodes[i])) {
					index = i;
					break;
				}
			}
		} else
			index = oldCodeIndex;

		int oldSelect = snr_accounttype.getSelectedItemPosition();
		if (oldSelect != index) {

			this.ChangeStock = false;
			snr_accounttype.setSelection(index);
			snr_accounttype.invalidate();

		} else {
			this.ChangeStock = true;
		}
	}

	/**
	 * 重设各个按钮/变量
	 */
	@Override
	public void reSet() {
		// Clearing the bundle keys stops onResume from reloading the old stock after a pause. The
		// price is set to "0" so the next reply fills a default price, and color index 1 shows
		// every level in black.
		isShowingFXQS = false;
		fxtsMsg = null;
		ViewParams.bundle.putString("HQ_STOCKCODE", "");
		ViewParams.bundle.putString("HQ_STOCKNAME", "");
		ViewParams.bundle.putString("stock_holder", "");
		
		for (int i = 0; i < 10; i++) {
			hqPrices[i] = "";
			hqAmounts[i] = "";
			hqColorIndexs[i] = 1;
		}
		this.stockCode = "";

		edt_stockCode.setText("");
		edt_amount.setText("");

		edt_price.setText("0");
		tv_kmsl.setText("");

		set5HQData("", "", hqPrices, hqAmounts, hqColorIndexs, "","股", null);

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
	 * Applies a quantity reply. No match only hides the progress dialog, several matches open the
	 * chooser dialog, and exactly one match fills the code, quantity, unit, price levels and
	 * account. ChangeStock is re-enabled first so later user account changes query again.
	 */
	public void onHandleKMSL2(AProtocol ptl) {

		JYKMGSCX2Protocol kmgs = (JYKMGSCX2Protocol) ptl;

		hideNetReqDialog();
		ChangeStock = true;
		if (kmgs.resp_wNum != 0) {
			if (kmgs.resp_wNum > 1)// 有多个匹配的证券代码信息
				showMultyStockDialog(kmgs);
			else {
				this.stockName = kmgs.getStockName(0);
				this.stockCode = kmgs.getStockCode(0);
				SpannableString ss = new SpannableString(stockCode + "\t"
						+ stockName);
				ss.setSpan(new ForegroundColorSpan(Color.RED), 0,
						stockCode.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				edt_stockCode.setText(ss);
				edt_stockName.setText(stockName);
				setHQ(kmgs.getKMSL(0), kmgs.getGFKYS(0), kmgs.getKYJE(0));
				this.stockType = kmgs.getWTType(0);
				this.units = kmgs.getWTDW(0);
				set5HQData(kmgs.getZangtingPrice(0) + "", kmgs
						.getDietingPrice(0)
						+ "", kmgs.get5HQPrice(0), kmgs.get5HQAmounts(0),kmgs.get5HQColors(0),kmgs.getZuoshouPrice(0),kmgs.getWTDW(0), kmgs.getFXTSSM(0));
				setStockExchangeCode(kmgs.getStockExchangeCode(0) + "");
				setStockExchangeCode(kmgs.getStockExchangeCode(0) + "");
				
				// The risk agreement dialog opens only in mode 303, only when none is already
				// showing, and only when the reply carries agreement text.
				if (mm == 303 && !isShowingFXQS && !StringUtils.isEmpty(kmgs.getXYNR(0))) {
					showTSXYQSDialog(kmgs.getXYNR(0), kmgs.getTSLX(0));
				}
			}
		}
	}
	

	/**
	 * After each code-list reply is parsed, the next market in a fixed chain is requested: 3 leads
	 * to 32, 32 leads to 31, and any other id ends the chain.
	 */
	private class KeyboardElfNetListener extends ANetReceiveBackgroundListener {
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			HQNewCodeListProtocol nclp = (HQNewCodeListProtocol) ptl;
			KeyboardElfContorl.parseProtocol(ZQHG_ZyrkActivity.this, nclp);
			if (nclp.req_wMarketID == (short) 3) {
				// 港股
				KeyboardElfContorl.req((short) 32, keyboardElfListener,
						"keyboardelf_HK");
			} else if (nclp.req_wMarketID == (short) 32) {
				// 期货
				KeyboardElfContorl.req((short) 31, keyboardElfListener,
						"keyboardelf_QH");
			}
		}
	}

	private class TradeNetListener extends UINetReceiveListener {
		/**
		 * Inside this listener, modeID means this field, not the activity's field of the same
		 * name, which the code reaches as ZQHG_ZyrkActivity.this.modeID.
		 */
		public int modeID = 0;// 0-kmsl 1-weituo 2-tsxyqs

		public TradeNetListener(Activity activity, int modeID) {
			super(activity);
			this.modeID = modeID;
		}

		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			// A quantity reply turns auto-refresh back on before it is handled. An order reply
			// shows the server message and resets the order type to its first entry. A signing
			// reply shows the message and lifts the query block.
			if (modeID == 0) {
				ZQHG_ZyrkActivity.this.isAutoRefresh = true;
				onHandleKMSL2(ptl);
			} else if (modeID == 1) {
				if(isSJWT()){
					JYSJWTQRProtocol wtqr = (JYSJWTQRProtocol) ptl;
					hideNetReqDialog();
					DialogMgr.showDialog(ZQHG_ZyrkActivity.this, "温馨提示", wtqr
							.getRespMsg(), "确定", null, null, null);
				}else{
					JYWTQRProtocol wtqr = (JYWTQRProtocol) ptl;
					hideNetReqDialog();
					DialogMgr.showDialog(ZQHG_ZyrkActivity.this, "温馨提示", wtqr
							.getRespMsg(), "确定", null, null, null);
				}
				snr_trade_type.setSelection(0, true);
				
			} else if (modeID == 2) {
				JJXJBXYCXProtocol wtqr = (JJXJBXYCXProtocol) ptl;
				hideNetReqDialog();
				DialogMgr.showDialog(ZQHG_ZyrkActivity.this, "温馨提示", wtqr
						.getRespMsg(), "确定", null, null, null);
				
				isShowingFXQS = false;
			}

		}

		/**
		 * A server error pauses auto-refresh until the user presses the dialog button. Signing
		 * failures also clear the form, so the stock whose agreement was not signed is dropped.
		 */
		protected void onServerError(NetMsg msg) {
			hideNetReqDialog();
			ZQHG_ZyrkActivity.this.isAutoRefresh = false;
			DialogMgr.showDialog(activity, "温馨提示", msg.getServerMsg(), "确定", null,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							ZQHG_ZyrkActivity.this.isAutoRefresh = true;
						}
					}, null);
			if (modeID == 2) {
				reSet();
			}
		}

		protected void onParseError(NetMsg msg) {
			hideNetReqDialog();
			super.onParseError(msg);
			if (modeID == 2) {
				reSet();
			}
		}

		protected void onConnError(NetMsg msg) {
			hideNetReqDialog();
			super.onConnError(msg);
			if (modeID == 2) {
				reSet();
			}
		}

		protected void onNetError(NetMsg msg) {
			hideNetReqDialog();
			super.onNetError(msg);
			if (modeID == 2) {
				reSet();
			}
		}

		protected void onSentTimeout(NetMsg msg) {
			hideNetReqDialog();
			super.onSentTimeout(msg);
			if (modeID == 2) {
				reSet();
			}
		}
	}

	/**
	 * Maps a mode value to its order code, and any other value to an empty string. Mode 303 gives
	 * "n", the same literal the query and order requests send.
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
		} else if (mark == 303) {
			result = "n";
		}
		return result;
	}

	/**
	 * Dispatches by view id. The code field opens the input dialog for market 7 after pausing
	 * requests, and calls onResume on dismiss to pick up the new stock. Reset stops the refresh
	 * callbacks and clears the form. OK validates the input, builds both order protocols and asks
	 * for confirmation.
	 */
	public void onClick(View arg0) {
		NBSEventTraceEngine.onClickEventEnter(arg0, this);
		Configs.updateLastTradeTime();
		if (arg0.getId() == edt_stockCode.getId()) {
			onPauseReq();
			InputSCodeDialogNew input = InputSCodeDialogNew.getInstance(this);

			input.setMarketId((short) 7);
			input.show();
			input.setOnDismissListener(new DialogInterface.OnDismissListener() {

				public void onDismiss(DialogInterface arg0) {
					onResume();
				}
			});
		} else if (arg0.getId() == btn_reset.getId()) {
			postFlag.removeCallbacks();
			reSet();
		} else if (arg0.getId() == btn_ok.getId()) {
			postFlag.removeCallbacks();
			String ydbh = "";
			String dfxw = "";
			if (StringUtils.isEmpty(stockCode)) {
				SysInfo.showMessage(this, Res
						.getString(R.string.err_stock_blank));
				NBSEventTraceEngine.onClickEventExit();
				return;
			}
			// A price is required only for limit orders. In market-order mode the field is
			// disabled and empty.
			if (!isSJWT()) {
				if (StringUtils.isEmpty(edt_price.getText().toString().trim())) {
					SysInfo.showMessage(this, Res
							.getString(R.string.err_price_blank));
					edt_price.setFocusable(true);
					edt_price.invalidate();
					NBSEventTraceEngine.onClickEventExit();
					return;
				}
			}
			String _amount = edt_amount.getText().toString().trim();
			if (StringUtils.isEmpty(_amount)) {
				SysInfo.showMessage(this, Res
						.getString(R.string.err_amount_blank));
				edt_amount.setFocusable(true);
				edt_amount.invalidate();
				NBSEventTraceEngine.onClickEventExit();
				return;
			}
			if(flag) {
				ydbh = edt_ydbh.getText().toString().trim();
				dfxw = edt_dfxw.getText().toString().trim();
			}
			// Modes 12 and 13 also require the counterparty seat and agreement number. Both stay
			// empty unless flag is set, so in that case these checks stop the submission.
			if (isSanbanTrade() && (mm==12 || mm==13)) {
				if (StringUtils.isEmpty(dfxw)) {
					SysInfo.showMessage(this, Res
							.getString(R.string.hint_wt_dfxw));
					edt_dfxw.setFocusable(true);
					edt_dfxw.invalidate();
					NBSEventTraceEngine.onClickEventExit();
					return;
				}
				if (StringUtils.isEmpty(ydbh)) {
					SysInfo.showMessage(this, Res
							.getString(R.string.hint_wt_ydbh));
					edt_ydbh.setFocusable(true);
					edt_ydbh.invalidate();
					NBSEventTraceEngine.onClickEventExit();
					return;
				}
			}
					

			// The holder code, exchange code and holder name lists are all read at the same
			// spinner position and must stay parallel.
			int gdIndex = snr_accounttype.getSelectedItemPosition();
			String gddm = TradeUserMgr.getStockHolderCodeList()[gdIndex];
			String jysdm = TradeUserMgr.getStockExchangeCode()[gdIndex];
			if (isBuy()) {
			}
			wtqrProtocol = JYServices.jy_wtqr(jysdm,
					gddm,
					TradeUserMgr
							.getTradePwd(1), "n", stockCode,
					_amount, edt_price.getText().toString().trim(), SysConfigs
							.getDeviceAddress(),
					SysConfigs.getDeviceAddress(), TradeUserMgr.getDeptCode(),
					TradeUserMgr.getCusomerNo(), dfxw, ydbh,
					"jy_wtqr", 2);
			// The market-order protocol is built only outside modes 10 to 15, using the order-type
			// code at the current spinner position.
			if(!isSanbanTrade()) {
				sjwtqrProtocol = JYServices.jy_sj_wtqr(jysdm,
				gddm,
				TradeUserMgr.getTradePwd(1), "n", stockCode,
				null, _amount, wtTypes[1][snr_trade_type
						.getSelectedItemPosition()], SysConfigs
						.getDeviceAddress(),
				SysConfigs.getDeviceAddress(), TradeUserMgr.getDeptCode(),
				
				TradeUserMgr.getCusomerNo(),
				TradeUserMgr.getTradeAccount(1), "jy_sj_wtqr", 1);
			}
			
			String dialog_title = "质押入库-"
					+ stockName;
			// The confirmation text lists the holder, code and amount with its unit, followed by
			// the risk tip line when mode 303 has one.
			String confirmMsg = String
					.format(
							"股东代码：%s\n证券代码：%s\n委托数量：%s\n%s\n您确定委托此单吗？",
							TradeUserMgr.getStockHolderList()[gdIndex],
							stockCode, edt_amount.getText().toString().trim()+ this.units,
							getFXTSMsg());

			// Sends the order, then clears the amount and re-enables the button. reqWTQR has
			// already run reSet, which empties the bundle stock keys, so the onResume here finds
			// no stock and leaves the form empty.
			final DialogInterface.OnClickListener submitClickstener = new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface arg0, int arg1) {
					reqWTQR();
					wtqrProtocol = null;
					edt_amount.setText("");
					btn_ok.setEnabled(true);
					onResume();
				}
			};

			// Cancelling keeps the stock and price but drops the built protocol and the amount.
			final DialogInterface.OnClickListener cancelClickstener = new DialogInterface.OnClickListener() {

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


	// textwatcher
	private class EditTextListener implements TextWatcher {

		/**
		 * Typing in the code or amount field only counts as trade activity; no query is sent from
		 * here.
		 */
		public void afterTextChanged(Editable s) {
			Configs.updateLastTradeTime();

		}

		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}
	}

	/**
	 * When the support_shijia_trade resource is 1, the order type arrays are chosen by the
	 * selected account's exchange code: "0" or "2" picks the wt_shenzhen pair, "1" or "3" the
	 * wt_shanghai pair, and anything else the default pair. With the resource off, the default
	 * pair is used. The account spinner must have a valid selection.
	 */
	public void readWtTypes() {
		if(Res.getInteger(R.dimen.support_shijia_trade)==1){
			int gdIndex = snr_accounttype.getSelectedItemPosition();
			String  m=TradeUserMgr.getStockExchangeCode()[gdIndex];
			if(m.equals("0")||m.equals("2") ){
				wtTypes = new String[][]{
						Res.getStringArray(R.array.wt_shenzhen),
						Res.getStringArray(R.array.wttypes_shenzhen)
						   };
			}else if(m.equals("1")||m.equals("3") ){
				wtTypes = new String[][]{
						Res.getStringArray(R.array.wt_shanghai),
						Res.getStringArray(R.array.wttypes_shanghai)
						    };
			}else{
				wtTypes = new String[][]{
						Res.getStringArray(R.array.wt_default),
						Res.getStringArray(R.array.wttypes_default)
						    };
			}
	
		}else{		
			wtTypes = new String[][] 
			         {
					Res.getStringArray(R.array.wt_default),
					Res.getStringArray(R.array.wttypes_default) 
			         };
		}
	}

	private int[] hqColors;
	private String[] hqPrices;
	private String[] hqAmounts;
	private int[] hqColorIndexs;

	private int tiem = 0;
	/**
	 * Row containers for the ten price levels, parallel to hqPrice: 0 to 4 are buy rows and 5 to 9
	 * are sale rows.
	 */
	LinearLayout[] layouts = new LinearLayout[10];

	private void init5HQ() {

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

		// The loop is bounded by hqPrice.length, which is ten, the same size as layouts.
		for (int i = 0; i < hqPrice.length; i++) {
			layouts[i].setOnClickListener(bsFiveListener);
		}

	}

	protected void setIsBuyOrSaleView() {
		// Reads the mode from key ZQHG. It runs before the views are built, so isSanbanTrade sees
		// this value.
		mm = ViewParams.bundle.getInt("ZQHG");
		if (303 == mm) {
			isBuyView = true;
		} else if (304 == mm) {
			isBuyView = false;
		}
		
	}

	/**
	 * Derives an exchange code from a numeric stock code by testing ranges in order, where the
	 * first match wins and unmatched numbers give "1". For example, "000001" parses to 1 and gives
	 * "0", "400001" gives "4", and "600000" gives "1". Non-digit input returns null, which callers
	 * turn into the string "null" by appending "". A digit string beyond int range makes
	 * Integer.parseInt throw.
	 */
	public String getExchangerCode(String stkCode) {

		String exchangerCode = null;
		if (NumberUtils.isDigits(stkCode)) {
			int code = Integer.parseInt(stkCode);
			if ((code >= 1 && code <= 9999) || (code >= 70000 && code <= 129999)
					|| (code >= 131800 && code <= 131999)
					|| (code >= 150000 && code <= 189999)
					|| (code >= 300000 && code <= 309999)
					|| (code >= 360000 && code <= 389999)
					|| (code >= 30000 && code <= 32999)
					|| (code >= 38000 && code <= 39999))
				exchangerCode = "0";
			else if ((code >= 200000 && code <= 200999)
					|| (code >= 205000 && code <= 209999)
					|| (code >= 270000 && code <= 289999)
					|| (code >= 360000 && code <= 369999))
				exchangerCode = "2";
			else if ((code >= 900000 && code <= 900999)
					|| (code >= 938000 && code <= 938999) || code == 939988)
				exchangerCode = "3";
			else if (code >= 400000 && code <= 499999)
				exchangerCode = "4";
			else
				exchangerCode = "1";
		}
		return exchangerCode;
	}

	private Runnable runWDHQ = new Runnable() {

		public void run() {
			// The runnable reposts itself before checking isAutoRefresh, so the loop keeps running
			// while a query is pending and only the query itself is skipped. The delay comes from
			// the configured refresh time.
			edt_stockCode.postDelayed(runWDHQ, Configs.getInstance()
					.getHqRefreshTimes(true));
			if (isAutoRefresh) {
				Logger.getLogger().d("Trade", "自动刷新");
				reqMMSL(false, false);
			}
		}
	};

	/**
	 * Every pause clears the form and the bundle stock keys through reSet.
	 */
	protected void onPause() {
		reSet();
		super.onPause();
	}

	private boolean changeStockHolderCodes(String stkExcName,
			String stockHolderCode) {
		// The holder code takes priority over the exchange code. The method returns true only when
		// it moved the selection, and false when the target is already selected, not found, or
		// both arguments are empty. The current selection must be a valid index into the lists it
		// reads.
		int i = snr_accounttype.getSelectedItemPosition(); // 当前选择的股东账户

		if (!StringUtils.isEmpty(stockHolderCode)) {
			String[] holderCode = TradeUserMgr.getStockHolderCodeList();
			if (stockHolderCode.equals(holderCode[i])) {
				return false;
			}
			int jj = holderCode.length;
			for (int j = 0; j < jj; j++) {
				if (stockHolderCode.equals(holderCode[j])) {
					snr_accounttype.setSelection(j);
					return true;
				}
			}
		} else {
			// 交易所代码
			if (!StringUtils.isEmpty(stkExcName)) {
				String[] ExchangeCodes = TradeUserMgr.getStockExchangeCode();

				if (stkExcName.equals(ExchangeCodes[i])) {
					return false;
				}

				int jj = ExchangeCodes.length;
				for (int j = 0; j < jj; j++) {
					if (stkExcName.equals(ExchangeCodes[j])) {
						snr_accounttype.setSelection(j);
						return true;
					}
				}
			}

		}
		return false;
	}

	/**
	 * Turns all ten price rows white, removing the highlight left by a row click.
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
	 * 多个证券代码对话框
	 */
	public void showMultyStockDialog(final JYKMGSCX2Protocol kmgs) {

		// Lets the user pick one stock when a code matches several markets. The prompt repeats the
		// typed code, and the spinner lists the reply's stock names. Its item listener only traces
		// events, and the OK button only dismisses the dialog.
		View inputview = View.inflate(this, R.layout.trade_weituo_selectstock,
				null);

		TextView title = (TextView) inputview.findViewById(R.id.txt_stockcode);

		title
				.setText(String
						.format(
								"您输入的证券代码\"%s\"在多个市场中存在，请选择您要操作的证券",
								stockCode));
		// 初始化列表选择器
		final Spinner spinner_stock = (Spinner) inputview
				.findViewById(R.id.spinner_stockname);
		ArrayAdapter<String> stockAdapter = new ArrayAdapter<String>(
				ZQHG_ZyrkActivity.this, android.R.layout.simple_spinner_item, kmgs
						.getStockNames());
		stockAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_stock.setAdapter(stockAdapter);
		spinner_stock.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				NBSEventTraceEngine.onItemSelectedEnter(arg1, arg2, this);
				NBSEventTraceEngine.onItemSelectedExit(arg1, arg2);
			}

			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		AlertDialog.Builder builder = new AlertDialog.Builder(ZQHG_ZyrkActivity.this);

		builder.setView(inputview).setTitle("请选择证券名称").setPositiveButton(
				android.R.string.ok, new DialogInterface.OnClickListener() {
					
					public void onClick(DialogInterface dialog, int id) {
						dialog.dismiss();
					}
				});
		AlertDialog dlg = builder.create();
		// The choice is applied when the dialog is dismissed, so any dismissal takes the currently
		// selected stock. The risk dialog here is checked against mm 303, as in the single-match path.
		dlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
			
			// The dismiss handler applies the chosen record the same way onHandleKMSL2 applies a
			// single match, and then re-enables ChangeStock.
			public void onDismiss(DialogInterface arg0) {
				int i = spinner_stock.getSelectedItemPosition();
				stockName = kmgs.getStockName(i);
				stockCode = kmgs.getStockCode(i);
				SpannableString ss = new SpannableString(stockCode + "\t"
						+ stockName);
				ss.setSpan(new ForegroundColorSpan(Color.RED), 0,
						stockCode.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				edt_stockCode.setText(ss);
				edt_stockName.setText(stockName);
				setHQ(kmgs.getKMSL(i), kmgs.getGFKYS(i), kmgs.getKYJE(i));
				stockType = kmgs.getWTType(i);
				units = kmgs.getWTDW(i);
				set5HQData(kmgs.getZangtingPrice(i) + "", kmgs
						.getDietingPrice(i)
						+ "", kmgs.get5HQPrice(i), kmgs.get5HQAmounts(i), kmgs.get5HQColors(i),kmgs.getZuoshouPrice(i),kmgs.getWTDW(i),kmgs.getFXTSSM(i));
				setStockExchangeCode(kmgs.getStockExchangeCode(i) + "");
				ChangeStock = true;
				if (mm == 303 && !isShowingFXQS && !StringUtils.isEmpty(kmgs.getXYNR(i))) {
					showTSXYQSDialog(kmgs.getXYNR(i), kmgs.getTSLX(i));
				}

			}
		});
		dlg.show();
		
	}
	/**
	 * Market-order mode is on only when the support_shijia_trade resource is 1 and wtTypes row 1
	 * has a non-empty code at the selected order-type position. With the resource off it is false
	 * for every selection.
	 */
	private boolean isSJWT(){
		boolean sjwtFlag = false;
		if (Res.getInteger(R.dimen.support_shijia_trade) == 1) {
			int  s = snr_trade_type.getSelectedItemPosition();
			boolean canBuySell = wtTypes!=null && !StringUtils.isEmpty(wtTypes[1][s]);
			if(canBuySell){
				sjwtFlag = true;
			} 
		}
		
		return sjwtFlag;
	}

}
