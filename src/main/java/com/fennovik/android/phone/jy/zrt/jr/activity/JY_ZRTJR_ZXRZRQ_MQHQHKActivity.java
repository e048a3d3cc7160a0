/*
 * Provides an order form with two modes, picked by the JY_MM bundle value: 20 (titled 约定买券还券) and
 * 21 (titled 约定卖券还款). onInitContentView builds the views through initMMView. onResume then reads
 * the stock and agreement values from ViewParams.bundle, picks the matching account, starts the
 * runWDHQ poll during trade time and calls reqMMSL. reqMMSL sends a quote and quantity query whose
 * reply passes through TradeNetListener into onHandleKMSL2, which fills the ten quote rows, the
 * available quantity and the price field. The OK button builds both a limit and a market order
 * protocol, and reqWTQR sends the one that isSJWT selects. The flags isAutoRefresh, isChangeStock,
 * isFirstKmmsl, isShowError and previousPrice are shared by the listeners, the poll and the reply
 * handlers, and they decide when a new query is sent.
 */
package com.fennovik.android.phone.jy.zrt.jr.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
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

/**
 * One onClick serves the stock code field, the reset and OK buttons, and the quantity labels that
 * initMMView and onResume register.
 */
public class JY_ZRTJR_ZXRZRQ_MQHQHKActivity extends JYBaseActivity implements
		View.OnClickListener {
	private static final int JY_MARKETTYPE_SIZE = JyTheme.jy_marketType_size;
	private Button btn_ok;
	private Button btn_reset;

	private Spinner snr_accounttype;
	private EditText edt_stockCode;

	private EditText edt_dfxw;
	private Spinner snr_trade_type;

	private EditText edt_amount;
	/**
	 * A single watcher instance, so onResume can remove it and add it back without stacking copies
	 * on edt_amount.
	 */
	private EditTextListener amountListener = new EditTextListener();
	private EditText edt_price;
	private EditText edt_yd_no;
	private TextView tv_num_unit;
	private TextView tv_price_unit;
	private TextView tv_kmsl;
	private TextView tv_yhslje;

	private JY_tradeActivityExtension extension;
	private boolean flag;
	private String fxtsMsg;
	/**
	 * While true, reqMMSL sends nothing. showTSXYQSDialog sets it; onResume, reSet and the signing
	 * reply (modeID 2) clear it.
	 */
	boolean isShowingFXQS;
	private LinearLayout linearlayout;
	private LinearLayout ll_cjmm;
	private short marketId;
	private int mm;
	private String stockCode;
	private String stockHolder;
	private String stockName;
	private short stockType;
	private String ydCode;
	private String ydJysdm;
	private String ydName;
	private String ydNo;
	private String ydYhje;
	private String ydYhsl;

	private int tiem = 0;
	private boolean isBuyView = true;
	private boolean canAutoRefresh = false;

	private int[] hqColors;
	/**
	 * Two parallel rows filled by readWtTypes: row 0 holds the labels shown in snr_trade_type, and
	 * row 1 holds the codes at the same positions. A non-empty code at the selected position makes
	 * isSJWT true.
	 */
	private String[][] wtTypes;
	private String[] datas_title = { "限价委托", "市价委托" };
	int select = 0;
	/**
	 * Unit text taken from the last quote reply. It is appended to the amount in the confirmation
	 * message.
	 */
	private String units = "";
	/**
	 * The last selected positions of the two spinners. The listeners compare against them so they
	 * only re-query when the position really changes.
	 */
	int snr_account_oldposition = 0;
	int snr_trade_oldposition = 0;

	/**
	 * Listener that chains the keyboard list requests; see KeyboardElfNetListener.
	 */
	private KeyboardElfNetListener keyboardElfListener = new KeyboardElfNetListener();

	/**
	 * Both protocols are built on each OK click. reqWTQR then sends only the one that matches
	 * isSJWT.
	 */
	private JYWTQRProtocol wtqrProtocol = null;
	private JYSJWTQRProtocol sjwtqrProtocol = null;

	/**
	 * When true, the next trade-type selection event does not send its own query. reqMMSL sets it
	 * for a first request and setStockCode sets it too. The trade-type listener clears it after
	 * every event.
	 */
	private boolean isFirstKmmsl = false;
	private boolean isChangeStock = true;
	/**
	 * Makes the missing-agreement warning on the stock code field appear on the first touch only,
	 * because onTouch sets it false.
	 */
	private boolean isTouch = true;
	/**
	 * Set in onPause just before reSet, so that reSet keeps the stored agreement number and YHJE.
	 * reSet puts it back to false when it ends.
	 */
	private boolean isPause = false;
	/**
	 * Allows at most one network error dialog at a time. It is cleared when that dialog is
	 * confirmed and before each new query.
	 */
	private boolean isShowError = false;

	/**
	 * Runs before any view exists. It reads GO from the bundle and fills the ten quote slots with
	 * empty strings and colour index 0, so the quote code can read them before the first reply.
	 */
	public JY_ZRTJR_ZXRZRQ_MQHQHKActivity() {
		// onResume later replaces this mode id with JYRZRQ_ZRTJR_BUY_SALE.
		modeID = KActivityMgr.JYRZRQ_ZRTJR_YDMQHQHK;
		// 该界面不显示最下面的导航栏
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
		return R.layout.jy_zrtjryd_mq_hqhk;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();

		// Only the values 20 and 21 set a title; any other mode keeps the existing title text.
		mm = ViewParams.bundle.getInt("JY_MM");

		if (20 == mm) {
			tb_title.setText("约定买券还券");
		} else if (21 == mm) {
			tb_title.setText("约定卖券还款");
		}

		btn_title_right.setText("约定合约");
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		// Created before initMMView because the trade-type listener installed there calls
		// extension.setPriceBtnEnabled. It also receives resendDispatcher, which marks a price as
		// changed by hand.
		extension = new JY_tradeActivityExtension(this, resendDispatcher);
		setIsBuyOrSaleView();
		initMMView();

		initBottomView();

		hqColors = new int[] { Color.GREEN, Color.WHITE, Color.RED };
	}

	/**
	 * Empty hook called once from onInitContentView.
	 */
	protected void initBottomView() {}

	/**
	 * Mode values other than 20 and 21 leave isBuyView unchanged.
	 */
	protected void setIsBuyOrSaleView() {
		mm = ViewParams.bundle.getInt("JY_MM");
		if (mm == 20) {
			isBuyView = true;
		} else if (mm == 21) {
			isBuyView = false;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Clearing isModified lets the next quote reply write its price into the field again,
		// since set5HQData only fills the price while isModified is false and the field is not
		// focused.
		isModified = false;
		modeID = KActivityMgr.JYRZRQ_ZRTJR_BUY_SALE;
		isShowingFXQS = false;
		from = ViewParams.bundle.getInt("HQ_FROM");

		// The bundle is read only when no stock is held yet, so a code set by setStockCode or
		// taken from a reply survives a resume.
		if (StringUtils.isEmpty(stockCode)) {
			stockCode = ViewParams.bundle.getString("HQ_STOCKCODE");
			stockName = ViewParams.bundle.getString("HQ_STOCKNAME");
			stockHolder = ViewParams
					.bundle.getString("stock_holder");
		}

		mm = ViewParams.bundle.getInt("JY_MM");
		// In mode 20 the code comes from the agreement (ydCode), so the field is locked. In mode
		// 21 the user chooses the stock.
		if (20 == mm) {
			edt_stockCode.setEnabled(false);
			isBuyView = true;
		} else if (21 == mm) {
			edt_stockCode.setEnabled(true);
			isBuyView = false;
		}

		// Adapters and listeners are rebuilt on every resume, which sets both spinners back to
		// their first entries.
		initMMView();

		ydCode = ViewParams.bundle.getString("CODE");
		ydName = ViewParams.bundle.getString("NAME");
		ydYhsl = ViewParams.bundle.getString("YHSL");
		ydYhje = ViewParams.bundle.getString("YHJE");
		ydJysdm = ViewParams.bundle.getString("JYSDM");

		// Selects the account whose exchange code equals JYSDM. The loop does not break, so if the
		// code appears more than once, the last match wins.
		if (!StringUtils.isEmpty(ydJysdm)) {

			for (int i = 0; i < TradeUserMgr.getRZRQStockExchangeCode().length; i++) {
				if (TradeUserMgr.getRZRQStockExchangeCode()[i].equals(ydJysdm)) {
					snr_accounttype.setSelection(i);
				}
			}
		}

		// The poll is scheduled only during trade time and only when the current mode has a code
		// (stockCode for 21, ydCode for 20). Otherwise pending callbacks are removed.
		if (SysConfigs.duringTradeTime() && edt_stockCode != null && !StringUtils.isEmpty(stockCode) && 21 == mm) {
			postFlag.addFlag(edt_stockCode, runWDHQ);
			postFlag.allPost();
		} else if (SysConfigs.duringTradeTime() && edt_stockCode != null && !StringUtils.isEmpty(ydCode) && 20 == mm) {
			postFlag.addFlag(edt_stockCode, runWDHQ);
			postFlag.allPost();
		} else {
			postFlag.removeCallbacks();
		}

		// Removes any yellow highlight left on a quote row.
		cleanBackGround();

		if (21 == mm && edt_stockCode != null && !StringUtils.isEmpty(stockCode)) {
			SpannableString ss = new SpannableString(stockCode + "\t" + stockName);
			ss.setSpan(new ForegroundColorSpan(Color.RED), 0,
					stockCode.length(), 33);
			edt_stockCode.setText(ss);

			Logger.getLogger().d("Trade", "onResume");
			// A non-empty holder code is tried first. If it is missing, empty, or not found in the
			// holder list, the account is chosen by the exchange code that getExchangerCode
			// derives from the stock code.
			if (stockHolder != null) {
				if (!stockHolder.equals("")) {
					boolean bTmp = changeStockHolderCodes(null, stockHolder);
					if (!bTmp) {
						setStockExchangeCode(getExchangerCode(stockCode) + "");
					}
				} else {
					setStockExchangeCode(getExchangerCode(stockCode) + "");
				}

			} else {
				setStockExchangeCode(getExchangerCode(stockCode) + "");
			}

			tv_yhslje.setText(ydYhje);
			// A first request: it shows progress, sends empty holder and exchange codes, and
			// resets the trade type. The reply's exchange code then moves the account spinner.
			reqMMSL(true, true);
		}

		TextView tv_amount_label = (TextView) findViewById(R.id.txt_kmsl_label);
		if (tv_amount_label != null) {
			tv_amount_label.setOnClickListener(this);
			if (isBuy()) {
				tv_amount_label.setText("可买数量:");
			} else {
				tv_amount_label.setText("可卖数量:");
			}
		}

		TextView tv_yhsl_label = (TextView) findViewById(R.id.txt_yhsl_label);
		// Looked up again here because initMMView does not assign it. The buy side shows the YHSL
		// quantity and the sell side shows the YHJE amount.
		tv_yhslje = (TextView) findViewById(R.id.txt_yhsl);
		if (tv_yhsl_label != null) {
			tv_yhsl_label.setOnClickListener(this);
			if (isBuy()) {
				tv_yhsl_label.setText("应还数量:");
				tv_yhslje.setText(ydYhsl);

			} else {
				tv_yhsl_label.setText("应还金额:");
				tv_yhslje.setText(ydYhje);
			}
		}

		if (isBuy()) {
			btn_ok.setText("确定买入");
		} else {
			btn_ok.setText("确定卖出");

		}
		edt_amount = (EditText) findViewById(R.id.edt_mrsl);
		// Removing the watcher before adding it keeps exactly one copy after repeated resumes.
		edt_amount.removeTextChangedListener(amountListener);
		edt_amount.addTextChangedListener(amountListener);
		if (edt_amount != null) {
			if (isBuy()) {
				edt_amount.setHint(Res.getString(R.string.hint_wt_mrsl));
			} else {
				edt_amount.setHint(Res.getString(R.string.hint_wt_mcsl));
			}
		}
		Logger.getLogger().i("xxxxx", "zzz");

		// The unit next to the available quantity is 股 for the buy side and 元 for the sell side.
		tv_num_unit = (TextView) findViewById(R.id.txt_kysl_unit);
		if (tv_num_unit != null) {

			if (isBuy()) {
				tv_num_unit.setText("股");
			} else {
				tv_num_unit.setText("元");
			}
		}

		// In mode 20 the agreement's code and name are shown, with the code in red, and a first
		// query is sent for that code.
		if (20 == mm && !StringUtils.isEmpty(ydCode)) {

			SpannableString ss = new SpannableString(ydCode + "\t" + ydName);
			ss.setSpan(new ForegroundColorSpan(Color.RED), 0,
					ydCode.length(), 33);
			edt_stockCode.setText(ss);

			tv_yhslje.setText(ydYhsl);
			reqMMSL(true, true);
		}
	}

	/**
	 * Builds the account spinner, the agreement number, the price and trade-type controls, the
	 * stock code and amount fields, the buttons and the quote rows. It ends with init5HQ, which
	 * later calls to cleanBackGround and set5HQData need.
	 */
	private void initMMView() {
		snr_accounttype = (Spinner) findViewById(R.id.snr_account_type);
		if (snr_accounttype != null) {
			String[] stockHolderList = TradeUserMgr.getRZRQStockHolderList();
			// A null holder list becomes an empty array, so the adapter shows no entries instead
			// of failing.
			if (stockHolderList == null) {
				stockHolderList = new String[0];
			}

			ArrayAdapter<String> adp_tradetype = new ArrayAdapter<String>(
					JY_ZRTJR_ZXRZRQ_MQHQHKActivity.this,
					android.R.layout.simple_spinner_item, stockHolderList);
			adp_tradetype
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			snr_accounttype.setAdapter(adp_tradetype);

			snr_accounttype
					.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
						@Override
						public void onItemSelected(AdapterView<?> parent,
								View view, int position, long id) {
							Configs.updateRZRQLastTradeTime();
							TextView mTV = ((TextView) view);

							// The selected view can be null, so the styling is guarded.
							if (mTV != null) {
								mTV.setTextColor(Color.BLACK);
								mTV.setTextSize(15);
							}

							// The trade types depend on the selected account's exchange code (see
							// readWtTypes). The list is rebuilt and set back to the first entry,
							// the limit order.
							initWTTypesView();
							snr_trade_type.setSelection(0, true);

							// Re-queries only on a real account change and while isChangeStock is
							// true. In mode 20 it needs ydCode; otherwise it needs stockCode.
							if (snr_account_oldposition != position) {// 股东账户改变
								if (mm == 20) {// 买入
									if (!StringUtils.isEmpty(ydCode)) {
										if (isChangeStock) {
											reqMMSL(true, false);
										}
									}
								} else {// 卖出
									if (!StringUtils.isEmpty(stockCode)) {
										if (isChangeStock) {
											reqMMSL(true, false);
										}
									}
								}
							}

							snr_account_oldposition = position;
						}

						@Override
						public void onNothingSelected(AdapterView<?> parent) {

						}
					});
		}

		// The agreement number from the bundle is shown in black. The try block catches any
		// failure from these view calls and prints it.
		ydNo = ViewParams.bundle.getString("JY_ZRTCJ_HYBH");
		ydYhje = ViewParams.bundle.getString("YHJE");

		edt_yd_no = (EditText) findViewById(R.id.edt_ydhybh);
		try {
			if (!StringUtils.isEmpty(ydNo)) {
				SpannableString color = new SpannableString(ydNo);
				color.setSpan(new ForegroundColorSpan(Color.BLACK), 0,
						ydNo.length(), 33);
				edt_yd_no.setText(color);
				tv_yhslje.setText(ydYhsl);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		initEditPriceView();

		initWTTypesView();

		edt_stockCode = (EditText) findViewById(R.id.edt_stockcode);
		// Only mode 21 opens the code input through onClick and refreshes the timer on edits. In
		// mode 20 the field has no click handler.
		if (21 == mm) {
			edt_stockCode.setOnClickListener(this);
			edt_stockCode.addTextChangedListener(new EditTextListener());
		}

		// Warns when no agreement number is entered, on the first touch only. Returning false lets
		// the normal touch handling go on.
		edt_stockCode.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (StringUtils.isEmpty(edt_yd_no.getText().toString())) {
					if (isTouch) {
						DialogMgr.showDialog(
								JY_ZRTJR_ZXRZRQ_MQHQHKActivity.this,
								"温馨提示",
								Res.getString(R.string.err_zrtjr_ydbh), "确定",
								null, null, null);
					}
				}
				isTouch = false;
				return false;
			}
		});

		edt_amount = (EditText) findViewById(R.id.edt_mrsl);
		if (edt_amount != null) {
			if (isBuy()) {
				edt_amount.setHint(Res.getString(R.string.hint_wt_mrsl));
			} else {
				edt_amount.setHint(Res.getString(R.string.hint_wt_mcsl));
			}
		}

		// Touching the amount clears the quote highlight. Returning false keeps focus and keyboard
		// behaviour unchanged.
		edt_amount.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				cleanBackGround();
				return false;
			}
		});
		TextView tv_amount_label = (TextView) findViewById(R.id.txt_kmsl_label);
		if (tv_amount_label != null) {
			tv_amount_label.setOnClickListener(this);
			if (isBuy()) {
				tv_amount_label.setText("可买数量:");
			} else {
				tv_amount_label.setText("可卖数量:");
			}
		}

		ll_cjmm = (LinearLayout) findViewById(R.id.ll_cjmm);
		// The ll_cjmm section is hidden on this screen.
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

		// Must run before cleanBackGround or set5HQData, which index layouts and hqPrice.
		init5HQ();

	}

	/**
	 * Wires the price field: truncation to three decimals, a digits-only key listener, a re-query
	 * when focus leaves, and clearing of the highlight on touch.
	 */
	private void initEditPriceView() {
		edt_price = (EditText) findViewById(R.id.bought_jine);
		edt_price.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				Configs.updateRZRQLastTradeTime();
				edt_price.setFocusable(true);
				String etWTPriceText = edt_price.getText().toString().trim();
				// 价格最多保留三位小数
				if (etWTPriceText.indexOf(".") != -1) {
					// Example: "12.34567" splits into "12" and "34567", so the field becomes
					// "12.345". That setText fires this method again, and the shorter text then
					// takes the filter branch. Each filter branch replaces any existing filters
					// with a single length limit of 100.
					String[] priceSplit = etWTPriceText.split("\\.");
					if (priceSplit.length > 1) {
						if (priceSplit[1].length() > 3) {
							edt_price.setText(priceSplit[0] + "."
									+ priceSplit[1].substring(0, 3));
						} else {
							edt_price.setFilters(new InputFilter[] { new InputFilter.LengthFilter(100) });
						}
					} else {
						edt_price.setFilters(new InputFilter[] { new InputFilter.LengthFilter(100) });
					}
				} else {
					edt_price.setFilters(new InputFilter[] { new InputFilter.LengthFilter(100) });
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
		// Unsigned decimal input only: no sign key, and a decimal point is allowed.
		edt_price.setKeyListener(new DigitsKeyListener(false, true) {
			@Override
			public boolean onKeyUp(View view, Editable content, int keyCode,
					KeyEvent event) {
				// 如果改的时候，就更新计时器的时间
				Configs.updateRZRQLastTradeTime();
				return super.onKeyUp(view, content, keyCode, event);
			}

		});
		edt_price
				.setOnFocusChangeListener(new View.OnFocusChangeListener() {
					@Override
					public void
							onFocusChange(View v, boolean hasFocus) {
						// On losing focus, a query is sent only in mode 20 with a six-digit
						// numeric ydCode, a non-empty price, a numeric agreement number, the buy
						// side, and a price that differs from previousPrice. For example,
						// previousPrice "10.00" and a typed "10.05" trigger reqMMSL(true, false).
						// isModified then keeps quote replies from overwriting the typed price.
						if (hasFocus == false) {
							if (edt_stockCode != null) {
								// 如果改的时候，就更新计时器的时间
								Configs.updateRZRQLastTradeTime();
								if (!StringUtils.isEmpty(ydCode)
										&& NumberUtils.isNumber(ydCode)
										&& ydCode.length() == 6) {
									if (!StringUtils
											.isEmpty(edt_price
													.getText().toString()
													.trim())) {
										if (20 == mm) {
											if (!StringUtils
													.isEmpty(edt_yd_no
															.getText()
															.toString()
															.trim())
													&& NumberUtils
															.isNumber(edt_yd_no
																	.getText()
																	.toString()
																	.trim())) {

												if (isBuy()
														&& !previousPrice
																.equals(edt_price
																		.getText()
																		.toString()
																		.trim())) {
													reqMMSL(true,
															false);
													previousPrice = edt_price
															.getText()
															.toString();
												}
												isModified = true;
											}
										}
									}
								}

							}
						} else {
							// On gaining focus, the current price becomes the baseline that the
							// focus-loss check compares against.
							previousPrice = edt_price.getText()
									.toString().trim();
						}
					}
				});
		// Any touch on the price field removes the quote row highlight.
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
	 * Creates a new adapter each time it is called. Callers are initMMView, the account listener
	 * and a first request in reqMMSL2.
	 */
	private void initWTTypesView() {
		snr_trade_type = (Spinner) findViewById(R.id.snr_trade_type);

		readWtTypes();

		ArrayAdapter<String> adp_tradetype = new ArrayAdapter<String>(
				JY_ZRTJR_ZXRZRQ_MQHQHKActivity.this,
				android.R.layout.simple_spinner_item, wtTypes[0]);
		adp_tradetype
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		snr_trade_type.setAdapter(adp_tradetype);

		snr_trade_type
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						Configs.updateRZRQLastTradeTime();
						TextView mTV = ((TextView) view);
						mTV.setTextColor(Color.BLACK);
						mTV.setTextSize(15);

						if (edt_price != null) {
							// Position 0 is the limit order, where the price is editable. Every
							// other position is a market order: the price is cleared and disabled,
							// the price buttons are turned off, and the unit is hidden.
							if (position == 0) {
								edt_price
										.setHint(Res
												.getString(R.string.hint_wt_price));
								edt_price.setEnabled(true);
								extension
										.setPriceBtnEnabled(true);
							} else {
								edt_price.setText("");
								edt_price
										.setHint(Res
												.getString(R.string.hint_sjwt_price));
								edt_price.setEnabled(false);
								extension
										.setPriceBtnEnabled(false);
							}
						}
						if (tv_price_unit != null) {
							if (position == 0) {
								tv_price_unit.setVisibility(View.VISIBLE);
							} else {
								tv_price_unit.setVisibility(View.INVISIBLE);
							}
						}

						// A real type change re-queries unless isFirstKmmsl is set. Clearing it
						// afterwards makes later user changes query again.
						if (snr_trade_oldposition != position) {// 委托类型改变
							if (mm == 20) {// 买入
								if (!StringUtils.isEmpty(ydCode)) {
									if (!isFirstKmmsl) {
										reqMMSL(true, false);
									}
								}
							} else {// 卖出
								if (!StringUtils.isEmpty(stockCode)) {
									if (!isFirstKmmsl) {
										reqMMSL(true, false);
									}
								}
							}
						}

						isFirstKmmsl = false;
						snr_trade_oldposition = position;
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {

					}
				});

		snr_trade_type.setSelection(0, true);
		// The type spinner can only be changed when the support_shijia_trade resource is 1;
		// otherwise it stays on its first entry.
		if (Res.getInteger(R.dimen.support_shijia_trade) == 1) {// 支持市价
			snr_trade_type.setEnabled(true);
		} else {// 不支持市价
			snr_trade_type.setEnabled(false);
		}
	}

	/**
	 * Indices 0 to 4 are the buy rows and 5 to 9 the sale rows, matching the order of the price
	 * arrays in replies. All ten rows share bsFiveListener.
	 */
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

		for (int i = 0; i < hqPrice.length; i++) {
			layouts[i].setOnClickListener(bsFiveListener);
		}
	}

	private void set5HQData(String zangtingzPrice, String dietingPrice,
			String[] hqPrices, String[] hqAmounts, int[] colorIndex,
			String zsPrice, String danwei, String fxts) {

		for (int i = 0; i < hqAmounts.length; i++) {
			System.out.println(String.format(
					"hqPrices[%s]=[%s],colorIndex[%s]=[%s],hqAmounts[%s]=%s",
					i, hqPrices[i], i, colorIndex[i], i, hqAmounts[i]));
		}

		// The warning text is kept only when mm is 0; for any other mode fxtsMsg is set to null.
		if (mm == 0 && !StringUtils.isEmpty(fxts)) {
			fxtsMsg = fxts;
		} else {
			fxtsMsg = null;
		}

		// Every colorIndex entry selects from this array, so it must be 0 (green), 1 (black) or 2
		// (red).
		final int[] colors = new int[] { Color.GREEN, Color.BLACK, Color.RED };

		hqColorIndexs = colorIndex;
		this.hqPrices = hqPrices;
		this.hqAmounts = hqAmounts;

		TextView tv = (TextView) findViewById(R.id.txt_kmsl_unit);
		if (tv != null) {
			tv.setText(danwei);
		}

		hqPrice[0].setSelected(true);

		// An empty price or amount shows "---". The row click handler treats "---" as having no
		// price.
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
		// For limit orders only, the price is filled from the quote unless the user changed it or
		// the field has focus. The buy side tries sale1, then buy1, then the previous close
		// zsPrice, then "0"; the sell side tries buy1, then sale1. Example: buying with sale1 ""
		// and buy1 "9.98" gives "9.98". previousPrice is updated so the focus-loss check sees no
		// change.
		if (!isSJWT() && edt_price != null) {
			edt_price.getText().toString().trim();
			NumberUtils.toFloat(edt_price.getText().toString().trim(), 0);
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

	/**
	 * Blocks queries while the dialog is open. Confirming sends the signing request for tslx;
	 * cancelling stops the poll and resets the screen.
	 */
	private void showTSXYQSDialog(String content, final String tslx) {
		isShowingFXQS = true;

		this.showDialog("风险揭示书", content, "确定", "取消",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						reqTSXYQS(tslx);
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
	 * Returns the limit-order label for any wtfs value.
	 */
	private String getWTFS(int wtfs) {
		String result = "限价委托";

		return result;
	}

	@Override
	public void goBack() {
		super.goBack();
		// The reset runs after the base class has handled going back.
		reSet();
	}

	@Override
	protected void logout() {
		// The screen is reset and the keyboard hidden before the base logout runs.
		reSet();
		hideKeybroad(edt_price);
		super.logout();
	}

	@Override
	protected void onTitleLeftButtonClick(View v) {
		// 如果改的时候，就更新计时器的时间
		Configs.updateRZRQLastTradeTime();
		super.onTitleLeftButtonClick(v);
		hideKeybroad(edt_price);
	}

	/**
	 * Stores the chosen stock and moves the account to the exchange derived from its code. The
	 * holder is cleared so onResume picks the account by exchange code, and isFirstKmmsl is set so
	 * the next trade-type event does not send its own query.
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

	/**
	 * Reschedules itself before querying, so polling continues at the configured interval even
	 * when no query is sent. It queries only while isAutoRefresh is true: a successful query reply
	 * sets it, and a first request or an error clears it until the error dialog is confirmed. Poll
	 * queries show no progress dialog.
	 */
	private Runnable runWDHQ = new Runnable() {
		@Override
		public void run() {
			edt_stockCode.postDelayed(runWDHQ,
					Configs.getInstance().getHqRefreshTimes(true));
			if (isAutoRefresh) {
				Logger.getLogger().d("Trade", "自动刷新");
				reqMMSL(false, false);
			}
		}
	};

	/**
	 * Does nothing while the risk dialog is showing. A first request turns auto refresh off until
	 * its reply arrives.
	 */
	private void reqMMSL(final boolean flag, boolean isFirstReq) {
		if (!isShowingFXQS) {
			if (isFirstReq) {
				isAutoRefresh = false;
			}
			this.isFirstKmmsl = isFirstReq;
			reqMMSL2(flag, isFirstReq);
		}
	}

	/**
	 * Gathers the price, the order type and the account, then sends the quote and quantity query.
	 * Its reply is handled as modeID 0.
	 */
	private void reqMMSL2(final boolean flag, boolean isFirstReq) {
		String wtjg;
		if (isSJWT()) {
			wtjg = "";
		} else {
			wtjg = edt_price.getText().toString().trim();
			// A market order, or a price of "0" such as reSet leaves, is sent as an empty price.
			if (wtjg.equals("0")) {
				wtjg = "";
			}
		}
		previousPrice = wtjg;
		if (flag) {
			showNetReqDialog(JY_ZRTJR_ZXRZRQ_MQHQHKActivity.this);

		}

		String wtlx = null;
		if (wtTypes != null) {
			// The order type code is taken from wtTypes row 1 at the selected type position.
			wtlx = wtTypes[1][snr_trade_type.getSelectedItemPosition()];
		}

		String gddm = "";
		String jysdm = "";

		if (TradeUserMgr.getRZRQStockHolderCodeList() == null) {
			gddm = "";
		} else {
			// Holder and exchange codes are sent only on later requests. A first request sends
			// both empty, and onHandleKMSL2 then selects the account from the exchange code in the
			// reply.
			if (!isFirstReq) {
				gddm = TradeUserMgr.getRZRQStockHolderCodeList()[snr_accounttype
						.getSelectedItemPosition()];
				jysdm = TradeUserMgr.getRZRQStockExchangeCode()[snr_accounttype
						.getSelectedItemPosition()];
			}

		}

		// Rebuilding the type list here fires the type listener with isFirstKmmsl set, so that
		// listener does not send a second query.
		if (isFirstReq) {
			initWTTypesView();
			snr_trade_type.setSelection(0, true);
		}

		// Allows an error from this request to show its dialog.
		isShowError = false;
		if (flag) {
			showNetReqDialog(JY_ZRTJR_ZXRZRQ_MQHQHKActivity.this);
		}
		// Mode 20 queries ydCode and mode 21 queries stockCode; any other mode sends nothing. Both
		// include the buy/sell mark and the agreement number.
		if (20 == mm) {
			JYReq.reqKMGS2(jysdm, gddm, TradeUserMgr.getTradeAccount(2),
					ydCode, wtlx, TradeUserMgr.getRZRQDeptCode(),
					TradeUserMgr.getRZRQCusomerNo(),
					TradeUserMgr.getTradePwd(2), getBuyOrSellMark(mm),
					isSJWT() ? "1" : "0", wtjg, "", "", "5",
					edt_yd_no.getText().toString(), 7,
					new TradeNetListener(JY_ZRTJR_ZXRZRQ_MQHQHKActivity.this,
							0));
		} else if (21 == mm) {
			JYReq.reqKMGS2(jysdm, gddm, TradeUserMgr.getTradeAccount(2),
					stockCode, wtlx, TradeUserMgr.getRZRQDeptCode(),
					TradeUserMgr.getRZRQCusomerNo(),
					TradeUserMgr.getTradePwd(2), getBuyOrSellMark(mm),
					isSJWT() ? "1" : "0", wtjg, "", "", "5",
					edt_yd_no.getText().toString(), 7,
					new TradeNetListener(JY_ZRTJR_ZXRZRQ_MQHQHKActivity.this,
							0));
		}
	}

	/**
	 * Sends whichever protocol isSJWT selects, with its reply handled as modeID 1. reSet runs
	 * right after sending, without waiting for the reply.
	 */
	private void reqWTQR() {
		showNetReqDialog("正在提交数据中...",
				JY_ZRTJR_ZXRZRQ_MQHQHKActivity.this);
		if (isSJWT()) {
			JYReq.reqSJWTQR(sjwtqrProtocol,
					new TradeNetListener(JY_ZRTJR_ZXRZRQ_MQHQHKActivity.this,
							1));
		} else {
			JYReq.reqWTQR(wtqrProtocol,
					new TradeNetListener(JY_ZRTJR_ZXRZRQ_MQHQHKActivity.this,
							1));
		}
		reSet();
	}

	/**
	 * The local modeID routes the reply to the signing branch, which clears isShowingFXQS. Any
	 * error on this mode resets the screen.
	 */
	private void reqTSXYQS(String xylx) {
		final int modeID = 2;
		showNetReqDialog("正在签署中...",
				JY_ZRTJR_ZXRZRQ_MQHQHKActivity.this);
		JJReq.fund_xjbxycx("Z", TradeUserMgr.getTradeAccount(1),
				TradeUserMgr.getDeptCode(), TradeUserMgr.getTradePwd(1),
				"", "A", TradeAccounts.getNickInfo(),
				xylx,
				new TradeNetListener(JY_ZRTJR_ZXRZRQ_MQHQHKActivity.this,
						modeID), "ts_xyqs", 1);
	}

	/**
	 * The buy side shows kmsl and the sell side shows gfkys, each as "0" when empty. kyje is only
	 * printed.
	 */
	private void setHQ(String kmsl, String gfkys, String kyje) {
		System.out.println(String.format("kmsl:%s,gfkys:%s,kyje:%s", kmsl,
				gfkys, kyje));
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

		resendDispatcher.updateKmslTxt(false);
	}

	/**
	 * Example: exchange codes ["0","1"] with position 0 selected and code "1" give index 1, so
	 * isChangeStock becomes false and account 1 is selected. A code that matches no entry falls
	 * back to index 0, a code equal to the current one keeps the selection, and an empty or null
	 * list returns at once.
	 */
	private void setStockExchangeCode(String code) {
		int oldCodeIndex = snr_accounttype
				.getSelectedItemPosition();
		String[] ecodes = TradeUserMgr
				.getRZRQStockExchangeCode();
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
			// A programmatic account change sets isChangeStock to false, so the account spinner
			// listener does not fire its own query. It returns to true when a query reply is
			// applied.
			isChangeStock = false;
			snr_accounttype.setSelection(index);
			snr_accounttype.invalidate();
		} else {
			isChangeStock = true;
		}
	}

	/**
	 * Clears the bundle keys so the next onResume reloads nothing, and selects the first account.
	 * When called from onPause (isPause true), the stored agreement number, YHJE and the amount
	 * label text are kept.
	 */
	@Override
	public void reSet() {
		snr_accounttype.setSelection(0);
		isShowingFXQS = false;
		fxtsMsg = null;
		ViewParams.bundle.putString("HQ_STOCKCODE", "");
		ViewParams.bundle.putString("HQ_STOCKNAME", "");
		ViewParams.bundle.putString("stock_holder", "");
		ViewParams.bundle.putString("CODE", "");
		ViewParams.bundle.putString("NAME", "");
		ViewParams.bundle.putString("YHSL", "");
		ViewParams.bundle.putString("JYSDM", "");
		ViewParams.bundle.putString("JY_ZRTCJ_KYJE", "");

		for (int i = 0; i < 10; i++) {
			hqPrices[i] = "";
			hqAmounts[i] = "";
			// Index 1 paints every row black on the redraw below.
			hqColorIndexs[i] = 1;
		}
		edt_yd_no.setText("");

		if (!isPause) {
			ydNo = "";
			ViewParams.bundle.putString("JY_ZRTCJ_HYBH", "");
			ViewParams.bundle.putString("YHJE", "");
			tv_yhslje.setText("");
		}
		isPause = false;

		ydCode = "";
		ydName = "";
		ydYhsl = "";
		ydYhje = "";
		ydJysdm = "";
		stockCode = "";
		edt_stockCode.setText("");
		edt_amount.setText("");
		// "0" is sent as an empty price by reqMMSL2.
		edt_price.setText("0");
		tv_kmsl.setText("");
		// Redraws every quote row as "---" with unit 股 and no warning text.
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
	 * Applies a single-record JYKMGSCXProtocol reply: quantities, order unit, account and quote.
	 * When mm is 0 and the reply has agreement text, it shows the risk dialog.
	 */
	public void onHandleKMSL_XJ(AProtocol ptl) {
		JYKMGSCXProtocol kmgs = (JYKMGSCXProtocol) ptl;
		setHQ(kmgs.getKMSL(), kmgs.getGFKYS(), kmgs.getKYJE());
		this.stockType = kmgs.getWTType();
		this.units = kmgs.getWTDW();
		setStockExchangeCode(kmgs.getStockExchangeCode() + "");
		set5HQData(kmgs.getZangtingPrice(), kmgs.getDietingPrice(),
				kmgs.get5HQPrice(), kmgs.get5HQAmounts(), kmgs.get5HQColors(),
				kmgs.getZuoshouPrice(), kmgs.getWTDW(), kmgs.getFXTSSM());
		hideNetReqDialog();

		if (mm == 0 && !isShowingFXQS && !StringUtils.isEmpty(kmgs.getXYNR())) {
			showTSXYQSDialog(kmgs.getXYNR(), kmgs.getTSLX());
		}
	}

	/**
	 * Re-enables account-driven queries. A count of 0 only closes the progress dialog, a count
	 * above 1 asks the user to choose, and exactly one applies record 0. The account is set last,
	 * after the quote has been applied.
	 */
	public void onHandleKMSL2(AProtocol ptl) {
		JYKMGSCX2Protocol kmgs = (JYKMGSCX2Protocol) ptl;
		hideNetReqDialog();

		isChangeStock = true;
		if (kmgs.resp_wNum == 0) {
		} else if (kmgs.resp_wNum > 1) {
			showMultyStockDialog(kmgs);
		} else {
			this.stockName = kmgs.getStockName(0);
			this.stockCode = kmgs.getStockCode(0);
			SpannableString ss = new SpannableString(stockCode + "\t"
					+ stockName);
			ss.setSpan(new ForegroundColorSpan(Color.RED), 0,
					stockCode.length(), 33);
			edt_stockCode.setText(ss);
			setHQ(kmgs.getKMSL(0), kmgs.getGFKYS(0), kmgs.getKYJE(0));
			this.stockType = kmgs.getWTType(0);
			this.units = kmgs.getWTDW(0);
			set5HQData(kmgs.getZangtingPrice(0) + "",
					kmgs.getDietingPrice(0) + "", kmgs.get5HQPrice(0),
					kmgs.get5HQAmounts(0), kmgs.get5HQColors(0),
					kmgs.getZuoshouPrice(0), kmgs.getWTDW(0),
					kmgs.getFXTSSM(0));
			setStockExchangeCode(kmgs.getStockExchangeCode(0) + "");
		}
	}

	/**
	 * Modes 14, 16, 18 and 20 count as buying; every other mode, including 21, counts as selling.
	 */
	private boolean isBuy() {
		return (mm == 16 || mm == 18
				|| mm == 20 || mm == 14);
	}

	/**
	 * True only when the support_shijia_trade resource is 1 and the selected type has a non-empty
	 * code in wtTypes row 1.
	 */
	private boolean isSJWT() {
		boolean result = false;
		if (Res.getInteger(R.dimen.support_shijia_trade) == 1) {
			int s = snr_trade_type.getSelectedItemPosition();
			if (wtTypes != null && !StringUtils.isEmpty(wtTypes[1][s])) {
				result = true;
			}
		}
		return result;
	}

	/**
	 * Returns the first usable value among value1, value2 and value3, or defaultValue if none is
	 * usable; an empty string or "---" counts as unusable. Example: ("---", "", "9.50", "0")
	 * returns "9.50".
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
	 * modeID 0 handles a quote query reply, 1 an order submission reply and 2 a signing reply.
	 */
	private class TradeNetListener extends UINetReceiveListener {
		public int modeID;

		public TradeNetListener(Activity activity, int modeID) {
			super(activity);
			this.modeID = modeID;
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			if (modeID == 0) {
				isAutoRefresh = true;
				onHandleKMSL2(ptl);
			} else if (modeID == 1) {
				// The reply type is chosen from the class of the returned protocol.
				if (ptl instanceof JYSJWTQRProtocol) {
					JYSJWTQRProtocol wtqr = (JYSJWTQRProtocol) ptl;
					hideNetReqDialog();
					DialogMgr.showDialog(
							JY_ZRTJR_ZXRZRQ_MQHQHKActivity.this,
							"温馨提示",
							wtqr.getRespMsg(), "确定", null, null, null);
				} else {
					JYWTQRProtocol wtqr = (JYWTQRProtocol) ptl;
					hideNetReqDialog();
					DialogMgr.showDialog(
							JY_ZRTJR_ZXRZRQ_MQHQHKActivity.this,
							"温馨提示",
							wtqr.getRespMsg(), "确定", null, null, null);
				}
				// After any order reply, the type goes back to the limit order.
				snr_trade_type.setSelection(0, true);
			} else if (modeID == 2) {
				JJXJBXYCXProtocol protocol = (JJXJBXYCXProtocol) ptl;
				hideNetReqDialog();
				DialogMgr.showDialog(
						JY_ZRTJR_ZXRZRQ_MQHQHKActivity.this,
						"温馨提示",
						protocol.getRespMsg(), "确定", null, null, null);
				isShowingFXQS = false;
			}
		}

		@Override
		protected void onServerError(NetMsg msg) {
			hideNetReqDialog();
			isAutoRefresh = false;

			if (!isShowError) {
				isShowError = true;
				DialogMgr.showDialog(
						activity,
						"温馨提示",
						msg.getServerMsg(), "确定", null,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								isShowError = false;
								isAutoRefresh = true;
							}
						}, null);
			}
			if (modeID == 2) {
				reSet();
			}
		}

		@Override
		protected void onParseError(NetMsg msg) {
			hideNetReqDialog();
			isAutoRefresh = false;
			if (!isShowError) {
				isShowError = true;
				DialogMgr.showDialog(activity,
						"温馨提示",
						Res.getString(R.string.err_net_parse),
						"确定", null,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								isShowError = false;
								isAutoRefresh = true;
							}
						}, null);
			}
			if (modeID == 2) {
				reSet();
			}
		}

		@Override
		protected void onConnError(NetMsg msg) {
			hideNetReqDialog();
			isAutoRefresh = false;
			if (!isShowError) {
				isShowError = true;
				DialogMgr.showDialog(activity,
						"温馨提示",
						Res.getString(R.string.err_net_conn),
						"确定", null,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								isShowError = false;
								isAutoRefresh = true;
							}
						}, null);
			}
			if (modeID == 2) {
				reSet();
			}
		}

		@Override
		protected void onNetError(NetMsg msg) {
			hideNetReqDialog();
			isAutoRefresh = false;
			if (!isShowError) {
				try {
					isShowError = true;
					DialogMgr.showDialog(activity,
							"温馨提示",
							Res.getString(R.string.err_net_unknown),
							"确定", null,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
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

		@Override
		protected void onSentTimeout(NetMsg msg) {
			hideNetReqDialog();
			isAutoRefresh = false;
			if (!isShowError) {
				isShowError = true;
				DialogMgr.showDialog(activity,
						"温馨提示",
						Res.getString(R.string.err_net_timeout),
						"确定", null,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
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
	 * Maps 20 to "BQ" and 21 to "SQ"; every other mode gives "".
	 */
	protected String getBuyOrSellMark(int mark) {
		String result = "";
		if (mark == 20) {
			result = "BQ";
		} else if (mark == 21) {
			result = "SQ";
		}
		return result;
	}

	@Override
	public void onClick(View v) {
		// 再有点击事件时，更新计时器的时间
		Configs.updateRZRQLastTradeTime();

		int id = v.getId();
		// The code input needs an agreement number first. Dismissing the input dialog calls
		// onResume, so the screen re-reads the bundle and queries again.
		if (id == edt_stockCode.getId()) {
			if (StringUtils.isEmpty(edt_yd_no.getText().toString())) {
				DialogMgr.showDialog(this,
						"温馨提示",
						Res.getString(R.string.err_zrtjr_ydbh), "确定", null,
						null, null);
				return;
			}

			onPauseReq();
			InputSCodeDialogNew input = InputSCodeDialogNew
					.getInstance(JY_ZRTJR_ZXRZRQ_MQHQHKActivity.this);
			input.setMarketId(7);
			input.show();
			input.setOnDismissListener(new DialogInterface.OnDismissListener() {

				@Override
				public void onDismiss(DialogInterface dialog) {
					onResume();
				}
			});
		} else if (id == btn_reset.getId()) {
			// The poll is stopped before the reset so it cannot query with cleared fields.
			postFlag.removeCallbacks();
			reSet();
		} else if (id == btn_ok.getId()) {
			// Stops the poll, then checks in order that there is a code for the mode, a price
			// (limit orders only) and an amount; the first failure shows a message and returns.
			postFlag.removeCallbacks();
			String dialog_title = "";
			if (20 == mm && StringUtils.isEmpty(ydCode)) {
				SysInfo.showMessage(JY_ZRTJR_ZXRZRQ_MQHQHKActivity.this,
						Res.getString(R.string.err_stock_blank));
				return;
			}
			if (21 == mm && StringUtils.isEmpty(stockCode)) {
				SysInfo.showMessage(JY_ZRTJR_ZXRZRQ_MQHQHKActivity.this,
						Res.getString(R.string.err_stock_blank));
				return;
			}

			if (!isSJWT()
					&& StringUtils.isEmpty(edt_price.getText().toString()
							.trim())) {
				SysInfo.showMessage(JY_ZRTJR_ZXRZRQ_MQHQHKActivity.this,
						Res.getString(R.string.err_price_blank));
				edt_price.setFocusable(true);
				edt_price.invalidate();
				return;
			}

			String _amount = edt_amount.getText().toString().trim();
			if (StringUtils.isEmpty(_amount)) {
				SysInfo.showMessage(
						this,
						Res.getString(isBuy() ? R.string.err_buyamount_blank
								: R.string.err_saleamount_blank));
				edt_amount.setFocusable(true);
				edt_amount.invalidate();
				return;
			}

			// Holder and exchange codes come from the selected account; with no holder list, both
			// stay empty.
			int gdIndex = snr_accounttype.getSelectedItemPosition();
			String gddm = "";
			String jysdm = "";
			if (TradeUserMgr.getRZRQStockHolderCodeList() != null) {
				gddm = TradeUserMgr.getRZRQStockHolderCodeList()[gdIndex];
				jysdm = TradeUserMgr.getRZRQStockExchangeCode()[gdIndex];
			}

			if (isBuy()) {
			}
			// Both protocols are built here with stockCode. Mode 20 rebuilds them below with
			// ydCode, so each mode sends its own code.
			wtqrProtocol = JYServices.jy_wtqr(jysdm,
					gddm, TradeUserMgr.getTradePwd(2), getBuyOrSellMark(mm),
					stockCode, _amount, edt_price.getText().toString().trim(),
					SysConfigs.getDeviceAddress(),
					SysConfigs.getDeviceAddress(),
					TradeUserMgr.getRZRQDeptCode(),
					TradeUserMgr.getRZRQCusomerNo(), "", "", "", "", "", "",
					"", "", "", "", "5", edt_yd_no.getText().toString(),
					"jy_wtqr", 5);
			sjwtqrProtocol = JYServices.jy_sj_wtqr(jysdm,
					gddm, TradeUserMgr.getTradePwd(2), getBuyOrSellMark(mm),
					stockCode, null, _amount,
					wtTypes[1][snr_trade_type.getSelectedItemPosition()],
					SysConfigs.getDeviceAddress(),
					SysConfigs.getDeviceAddress(),
					TradeUserMgr.getRZRQDeptCode(),
					TradeUserMgr.getRZRQCusomerNo(),
					TradeUserMgr.getTradeAccount(1), "5", edt_yd_no.getText()
							.toString(), "jy_sj_wtqr",
					2);
			String confirmMsg = "";
			if (20 == mm) {
				dialog_title = "买入委托确认";
				// The price line shows 市价委托 for market orders, otherwise the price followed by 元.
				// The amount is followed by the unit from the last reply.
				confirmMsg = String
						.format("股东代码：%s\n约定编号：%s\n证券代码：%s\n证券名称： %s\n买入价格：%s\n买入数量：%s\n您确定委托此单吗？",
								TradeUserMgr.getRZRQStockHolderList()[gdIndex],
								edt_yd_no.getText().toString(), ydCode, ydName,
								isSJWT() ? "市价委托" : (edt_price.getText()
										.toString().trim() + "元"),
								edt_amount.getText().toString().trim() + units);
				wtqrProtocol = JYServices.jy_wtqr(jysdm,
						gddm, TradeUserMgr.getTradePwd(2),
						getBuyOrSellMark(mm), ydCode, _amount, edt_price
								.getText().toString().trim(),
						SysConfigs.getDeviceAddress(),
						SysConfigs.getDeviceAddress(),
						TradeUserMgr.getRZRQDeptCode(),
						TradeUserMgr.getRZRQCusomerNo(), "", "", "", "", "",
						"", "", "", "", "", "5", edt_yd_no.getText()
								.toString(),
						"jy_wtqr", 5);

				sjwtqrProtocol = JYServices.jy_sj_wtqr(jysdm,
						gddm, TradeUserMgr.getTradePwd(2),
						getBuyOrSellMark(mm), ydCode, null, _amount,
						wtTypes[1][snr_trade_type.getSelectedItemPosition()],
						SysConfigs.getDeviceAddress(),
						SysConfigs.getDeviceAddress(),
						TradeUserMgr.getRZRQDeptCode(),
						TradeUserMgr.getRZRQCusomerNo(),
						TradeUserMgr.getTradeAccount(1), "5", edt_yd_no
								.getText().toString(),
						"jy_sj_wtqr",
						1);
			}
			if (21 == mm) {
				dialog_title = "卖出委托确认";
				confirmMsg = String
						.format("股东代码：%s\n约定编号：%s\n证券代码：%s\n证券名称：%s\n卖出价格：%s\n卖出数量：%s\n您确定委托此单吗？",
								TradeUserMgr.getRZRQStockHolderList()[gdIndex],
								edt_yd_no.getText().toString(), stockCode,
								stockName,
								isSJWT() ? "市价委托" : (edt_price.getText()
										.toString().trim() + "元"),
								edt_amount.getText().toString().trim() + units);

			}

			// Sends the order, clears the amount, and calls onResume to reload the screen and
			// decide on polling again.
			DialogInterface.OnClickListener submitClickstener = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					reqWTQR();
					wtqrProtocol = null;
					edt_amount.setText("");
					btn_ok.setEnabled(true);

					onResume();
				}
			};

			// Cancelling clears the amount; the poll stopped above stays off until the next
			// onResume.
			DialogInterface.OnClickListener cancelClickstener = new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					wtqrProtocol = null;
					edt_amount.setText("");
					btn_ok.setEnabled(true);
				}
			};
			this.showDialog(dialog_title, confirmMsg, "确定",
					"取消", submitClickstener,
					cancelClickstener);
		}
	}

	/**
	 * When the support_shijia_trade resource is not 1, the default arrays are used. Otherwise the
	 * selected account's exchange code chooses: "0" or "2" uses the shenzhen arrays, "1" or "3"
	 * the shanghai arrays, and anything else the defaults. This needs a non-null exchange list and
	 * a valid selection.
	 */
	public void readWtTypes() {
		if (Res.getInteger(R.dimen.support_shijia_trade) != 1) {
			wtTypes = new String[][] { Res.getStringArray(R.array.wt_default),
					Res.getStringArray(R.array.wttypes_default) };
		} else {
			int gdIndex = snr_accounttype.getSelectedItemPosition();
			String m = TradeUserMgr.getRZRQStockExchangeCode()[gdIndex];
			if (!m.equals("0") && !m.equals("2")) {
				if (!m.equals("1") && !m.equals("3")) {
					wtTypes = new String[][] { Res.getStringArray(R.array.wt_default),
							Res.getStringArray(R.array.wttypes_default) };
				} else {
					wtTypes = new String[][] { Res.getStringArray(R.array.wt_shanghai),
							Res.getStringArray(R.array.wttypes_shanghai) };
				}
			} else {
				wtTypes = new String[][] { Res.getStringArray(R.array.wt_shenzhen),
						Res.getStringArray(R.array.wttypes_shenzhen) };
			}
		}
	}

	/**
	 * Only refreshes the timer after an edit; the other callbacks are empty.
	 */
	private class EditTextListener implements TextWatcher {

		@Override
		public void afterTextChanged(Editable s) {
			Configs.updateRZRQLastTradeTime();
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

	private class KeyboardElfNetListener extends
			ANetReceiveBackgroundListener {

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			HQNewCodeListProtocol nclp = (HQNewCodeListProtocol) ptl;
			KeyboardElfContorl.parseProtocol(
					JY_ZRTJR_ZXRZRQ_MQHQHKActivity.this, nclp);
			// After parsing, each reply requests the next list: a reply for market 3 requests 32,
			// a reply for 32 requests 31, and any other market ends the chain.
			if (nclp.req_wMarketID == 3) {
				KeyboardElfContorl
						.req(32,
								keyboardElfListener,
								"keyboardelf_HK");
			} else if (nclp.req_wMarketID == 32) {
				KeyboardElfContorl
						.req(31,
								keyboardElfListener,
								"keyboardelf_QH");
			}
		}

	}

	/**
	 * Lists every matching stock in a spinner. On dismiss, whether by OK or by another route, the
	 * selected record is applied the same way as a single-record reply. When mm is 0 and that
	 * record has agreement text, the risk dialog follows.
	 */
	public void showMultyStockDialog(final JYKMGSCX2Protocol kmgs) {
		View inputview = View.inflate(this,
				R.layout.trade_weituo_selectstock, null);
		TextView title = (TextView) inputview
				.findViewById(R.id.txt_stockcode);
		title.setText(String
				.format("您输入的证券代码\"%s\"在多个市场中存在，请选择您要操作的证券",
						stockCode));
		final Spinner spinner_stock = (Spinner) inputview
				.findViewById(R.id.spinner_stockname);
		ArrayAdapter<String> stockAdapter = new ArrayAdapter<String>(
				JY_ZRTJR_ZXRZRQ_MQHQHKActivity.this,
				android.R.layout.simple_spinner_item, kmgs.getStockNames());
		stockAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_stock.setAdapter(stockAdapter);
		spinner_stock
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {

					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {

					}
				});

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setView(inputview)
				.setTitle("请选择证券名称")
				.setPositiveButton(android.R.string.ok,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int id) {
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
						stockCode.length(), 33);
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
					showTSXYQSDialog(kmgs.getXYNR(i),
							kmgs.getTSLX(i));
				}
			}
		});

		dlg.show();

	}

	/**
	 * Returns null for a non-digit code; callers append "", which turns it into "null". The ranges
	 * are tested in order: "000001" parses to 1 and gives "0", "200001" gives "2", "600000"
	 * matches no range and gives "1", and "365000" gives "0" because the first group is tested
	 * before the second.
	 */
	public String getExchangerCode(String stkCode) {
		String exchangerCode = null;
		// 根据证券代码所在区间推断交易所代码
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
				exchangerCode = "0";
			} else if ((code >= 200000 && code <= 200999)
					|| (code >= 205000 && code <= 209999)
					|| (code >= 270000 && code <= 289999)
					|| (code >= 360000 && code <= 369999)) {
				exchangerCode = "2";
			} else if ((code >= 900000 && code <= 900999)
					|| (code >= 938000 && code <= 938999)
					|| (code == 939988)) {
				exchangerCode = "3";
			} else if ((code >= 400000 && code <= 499999)) {
				exchangerCode = "4";
			} else {
				exchangerCode = "1";
			}
		}
		return exchangerCode;
	}

	/**
	 * Returns true only when it moved the account spinner to a different matching entry. It
	 * returns false when the code is already selected or is not found. Example: holder codes
	 * ["A","B"] with "A" selected and input "B" select position 1 and return true. The jysdm
	 * branch is used only when stockHolderCode is empty.
	 */
	private boolean changeStockHolderCodes(String jysdm, String stockHolderCode) {
		boolean isChanged = true;
		int i = snr_accounttype.getSelectedItemPosition();
		if (!StringUtils.isEmpty(stockHolderCode)) {
			String[] holderCode = TradeUserMgr.getRZRQStockHolderCodeList();
			if (!stockHolderCode.equals(holderCode[i])) {
				for (int j = 0, jj = holderCode.length; j < jj; j++) {
					if (stockHolderCode.equals(holderCode[j])) {
						snr_accounttype.setSelection(j);
						return isChanged;
					}
				}
			}
			isChanged = false;
		} else {
			if (!StringUtils.isEmpty(jysdm)) {
				String[] ExchangeCodes = TradeUserMgr
						.getRZRQStockExchangeCode();
				if (!jysdm.equals(ExchangeCodes[i])) {
					for (int j = 0, jj = ExchangeCodes.length; j < jj; j++) {
						if (jysdm.equals(ExchangeCodes[j])) {
							snr_accounttype.setSelection(j);
							return isChanged;
						}
					}
				}
			}
			isChanged = false;
		}
		return isChanged;
	}

	/**
	 * Sets all ten quote rows back to white, removing the highlight set by a row tap.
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
	 * Empty override; this screen runs no login check of its own in this hook.
	 */
	@Override
	protected void checkLoginStatus() {
	}

	@Override
	protected void onTitleRightButtonClick(View v) {
		// 再有点击事件时，更新计时器的时间
		Configs.updateRZRQLastTradeTime();

		// Resets the screen, then passes the mode, a direction flag ("1" for mode 20, otherwise
		// "0") and item 1305 to the contract screen.
		reSet();
		ViewParams.bundle.putInt("JY_HOME", mm);
		if (mm == 20) {
			ViewParams.bundle.putString("JY_RZRQ_HYFX", "1");
		} else {
			ViewParams.bundle.putString("JY_RZRQ_HYFX", "0");
		}
		ViewParams.bundle.putInt("ITEM_ID", 1305);
		goTo(KActivityMgr.JYRZRQ_ZRTJR_WZZCX, ViewParams.bundle, -1, false);

	}

	@Override
	protected void onPause() {
		super.onPause();

		// isPause is set before reSet so the reset keeps the stored agreement values. Mode 20 then
		// clears its agreement number itself.
		isPause = true;
		reSet();
		if (mm == 20) {
			edt_yd_no.setText("");
			ydNo = "";
			ViewParams.bundle.putString("JY_ZRTCJ_HYBH", "");
		}

		SysInfo.closePopupWindow();
		// GO records where to return: the ZRTJR screen normally, or -1 after a credit logout.
		if (!isRZRQLogout) {
			ViewParams.bundle.putInt("GO", KActivityMgr.JYRZRQ_ZRTJR);
		} else {
			ViewParams.bundle.putInt("GO", -1);
		}
		hideNetReqDialog();
	}

	/**
	 * Taps are ignored for market orders. Otherwise a tap on a row with a price highlights that
	 * row yellow, copies its price into the field and, on the buy side, re-queries when the price
	 * changed. Example: previousPrice "10.00" and a tap on sale1 "10.02" send reqMMSL(true,
	 * false).
	 */
	private class BSFiveSpeedListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			if (isSJWT()) {
			} else {
				if (hqPrices == null || hqPrices.length == 0) {
					return;
				}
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
					if (isBuy()
							&& !previousPrice.equals(hqPrices[0])) {
						reqMMSL(true, false);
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
					if (isBuy()
							&& !previousPrice.equals(hqPrices[1])) {
						reqMMSL(true, false);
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
					if (isBuy()
							&& !previousPrice.equals(hqPrices[2])) {
						reqMMSL(true, false);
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
					if (isBuy()
							&& !previousPrice.equals(hqPrices[3])) {
						reqMMSL(true, false);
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
					if (isBuy()
							&& !previousPrice.equals(hqPrices[4])) {
						reqMMSL(true, false);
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
					if (isBuy()
							&& !previousPrice.equals(hqPrices[5])) {
						reqMMSL(true, false);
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
					if (isBuy()
							&& !previousPrice.equals(hqPrices[6])) {
						reqMMSL(true, false);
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
					if (isBuy()
							&& !previousPrice.equals(hqPrices[7])) {
						reqMMSL(true, false);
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
					if (isBuy()
							&& !previousPrice.equals(hqPrices[8])) {
						reqMMSL(true, false);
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
					if (isBuy()
							&& !previousPrice.equals(hqPrices[9])) {
						reqMMSL(true, false);
					}
				}
			}
		}
	}

	/**
	 * Price, amount and colour index strings from the last reply. Indices 0 to 4 are the buy rows
	 * and 5 to 9 the sale rows.
	 */
	private String[] hqPrices;
	private String[] hqAmounts;
	private int[] hqColorIndexs;
	TextView[] hqPrice = new TextView[10];
	BSFiveSpeedListener bsFiveListener = new BSFiveSpeedListener();
	LinearLayout[] layouts = new LinearLayout[10]; // 五档行情的LinearLayout
	private boolean isModified = false;// 标识交易价是否修改过
	/**
	 * Given to extension in onInitContentView. When the stock code is numeric and the non-empty
	 * price differs from previousPrice, it records the new price and sets isModified so quote
	 * replies keep the user's price.
	 */
	private JY_tradeActivityExtension.ResendDispatcher resendDispatcher = new JY_tradeActivityExtension.ResendDispatcher() {
		@Override
		public void resendPrice() {
			Configs.updateLastTradeTime();
			if (!StringUtils.isEmpty(stockCode)
					&& NumberUtils.isNumber(stockCode)) {
				if (!StringUtils
						.isEmpty(edt_price.getText().toString().trim())) {
					if (!previousPrice.equals(edt_price.getText().toString()
							.trim())) {
						previousPrice = edt_price.getText().toString();
						isModified = true;
					}
				}
			}
		}
	};

	private boolean isZangting;
	private boolean isDieting;
	private String previousPrice;

	/**
	 * Click handler bound to one price index. It copies that price like BSFiveSpeedListener but
	 * without highlighting a row or checking for "---".
	 */
	private class HQPriceClick implements View.OnClickListener {

		private int priceIndex;

		public HQPriceClick(int index) {
			this.priceIndex = index;
		}

		@Override
		public void onClick(View view) {
			if (isSJWT()) {
				return;
			} else {
				if (hqPrices == null || hqPrices.length == 0) {
					return;
				}
				if (StringUtils.isEmpty(hqPrices[priceIndex])) {
					return;
				}
				previousPrice = edt_price.getText().toString();
				edt_price.setText(hqPrices[priceIndex]);
				if (isBuy()
						&& !previousPrice.equals(hqPrices[priceIndex])) {
					reqMMSL(true, false);
				}
			}
		}
	}

	@Override
	protected void confirmLogout() // 退出信用交易
	{
		// 更新自动退出计时器的时间
		Configs.updateRZRQLastTradeTime();
		DialogMgr.showDialog(this,
				"交易提示",
				"确定要退出信用交易吗？",
				"确定", "取消",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Logs out of the credit session and sets isRZRQLogout, so the onPause
						// that follows stores GO as -1, then returns to the home navigation.
						TradeUserMgr.rzrq_logout();
						isRZRQLogout = true;
						KActivityMgr.instance().goTo(currentSubTabView,
								KActivityMgr.HOME_NAVIGATION, null, -1, true);
					}
				}, null);
	}

	@Override
	protected void onDestroy() {
		// Releases the extension and the dispatcher before the base destroy runs.
		extension.onDestroy();
		resendDispatcher.onDestory();
		extension = null;
		resendDispatcher = null;
		super.onDestroy();
	}
}
