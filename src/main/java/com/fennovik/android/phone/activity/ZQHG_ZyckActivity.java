/*
 * Runs a single trade-entry screen: the user picks a security, a holder account, an order type, a
 * price and an amount, then confirms and submits an order. When a code is present, onResume and
 * several listeners call reqMMSL, which sends a JYReq.reqKMGS2 request through a TradeNetListener
 * in mode 0. The reply goes to onHandleKMSL2, which fills in the available quantity and the
 * ten-level quote panel and selects the matching account. A self-reposting Runnable repeats that
 * request while isAutoRefresh is true. The confirm button builds a limit-order protocol and,
 * outside modes 10–15, a market-order protocol, and reqWTQR sends whichever one isSJWT selects.
 * The fields mm, stockCode, hqPrices, previousPrice, ChangeStock and isFirstKmmsl are shared
 * between the spinners, the watchers and the network replies, and reSet clears them on every
 * pause.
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
 * 描述 :质权申报-(质押出库)类<br>
 */
public class ZQHG_ZyckActivity<NetListener> extends JYBaseActivity implements View.OnClickListener {
	private static final int JY_MARKETTYPE_SIZE = JyTheme.jy_marketType_size;
	private EditText edt_stockCode, edt_amount, edt_price, edt_dfxw, edt_ydbh;
	
	private TextView tv_kmsl, tv_price_unit;
	private Button btn_reset, btn_ok;
	private Spinner snr_accounttype, snr_trade_type;
	/**
	 * mm holds the mode read from the bundle key "ZQHG"; isBuy, isSanbanTrade, getFXTSMsg and the
	 * dialog branches all test it, and only 303 counts as a buy.
	 */
	private int mm, tiem = 0;
	private short stockType, marketId;
	private String stockCode;
	private String stockName;
	private String StockHolder;
	private boolean isBuyView = true;
	private boolean canAutoRefresh = false;
	private String[] datas_title = { "限价委托", "市价委托" };
	/**
	 * While true, reqMMSL sends nothing; showTSXYQSDialog sets it, and the mode-2 reply, onResume
	 * and reSet clear it.
	 */
	boolean isShowingFXQS;
	private String units = "";

	private int[] hqColors;// 五档盘口颜色
	private String[] hqPrices;// 五档盘口价格数据(0-4：买一至买五, 5-9：卖一至卖五)
	private String[] hqAmounts;// 五档盘口数量数据(0-4：买一至买五, 5-9：卖一至卖五)
	private int[] hqColorIndexs;// 五档盘口颜色索引(0-4：买一至买五, 5-9：卖一至卖五)
	/**
	 * Risk text from the last quote reply; set5HQData keeps it only when mm is 0, and getFXTSMsg
	 * appends it to the confirmation message.
	 */
	private String fxtsMsg;

	/**
	 * Previous positions of the two spinners, so that reselecting the item that is already shown
	 * does not send another quantity request.
	 */
	int snr_account_oldposition = 0;
	int snr_trade_oldposition = 0;

	/**
	 * Typed by the class's own type parameter named NetListener, not by a concrete listener class.
	 */
	private NetListener listener;
	/**
	 * Shared instance that KeyboardElfNetListener passes back to KeyboardElfContorl.req, so each
	 * code-list reply can start the request for the next market.
	 */
	private KeyboardElfNetListener keyboardElfListener = new KeyboardElfNetListener();
	/** 委托确认协议 */
	private JYWTQRProtocol wtqrProtocol = null;
	private JYSJWTQRProtocol sjwtqrProtocol = null;
	/**
	 * Row 0 holds the labels shown in the trade-type spinner and row 1 holds the codes at the same
	 * positions; isSJWT treats a non-empty code as a market order.
	 */
	private String[][] wtTypes;
	private boolean flag;
	private LinearLayout linearlayout;
	private LinearLayout ll_cjmm;
	/**
	 * Set by setStockCode and by reqMMSL; while true, the trade-type listener skips one quantity
	 * request and then clears the flag.
	 */
	private boolean isFirstKmmsl = false;
	/**
	 * setStockExchangeCode sets it to false while it moves the account spinner itself, so the
	 * account listener does not send a duplicate request; onHandleKMSL2 and the multi-stock dialog
	 * set it back to true.
	 */
	private boolean ChangeStock = true;
	/**
	 * A single shared watcher instance, so onResume can remove it before adding it again and the
	 * amount field never ends up with two copies.
	 */
	private EditTextListener amountListener = new EditTextListener();
	
	// 质押出库页面
	public ZQHG_ZyckActivity() {
		super();
		this.modeID	= KActivityMgr.ZQHG_ZYCK;
		setBottomNavBarVisible(false);
		// Read from the static ViewParams.bundle while the object is being constructed, before any
		// view exists.
		go			= ViewParams.bundle.getInt("GO");
		// Ten slots, one per quote level (0–4 buy, 5–9 sell), filled with empty strings so the
		// click handlers and set5HQData never meet a null entry before the first reply.
		hqPrices	= new String[10];
		hqAmounts	= new String[10];
		hqColorIndexs= new int[10];
		for(int i = 0; i < 10; i ++) {
			hqPrices[i] = "";
			hqAmounts[i]= "";
			hqColorIndexs[i]= 0;
		}
		isZangting	= false;
		isDieting	= false;
		previousPrice= "";
	}
	
	/**
	 * Layout resource for this screen; the view ids looked up below must exist in it.
	 */
	@Override
	protected int getLayoutId() {
		return R.layout.zqhg_zyck;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		titleName = "质押出库";
		tb_title.setText(titleName);
		setJyMoreItems();
	}

	protected String getTitle(int MMType) {
		// Looks up MMType in the integer array and returns the subtitle at the same position in
		// the parallel string array. For example, if tempTypes[2] equals MMType, the result is
		// array_tradesubtitles[2]; if nothing matches, it returns "".
		int[] tempTypes = Res
				.getIngegerArray(R.array.array_tradesubtitleTypes);
		for (int i = 0; i < tempTypes.length; i++) {
			if (tempTypes[i] == MMType) {
				return Res.getStringArray(R.array.array_tradesubtitles)[i];
			}
		}

		return "";
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		// mm must be set before initMMView runs, because initMMView decides from mm whether to
		// show the seat and agreement row.
		setIsBuyOrSaleView();
		initMMView();
		initBottomView();
		// Not read by set5HQData, which builds its own green, black and red array.
		hqColors = new int[] { Color.GREEN, Color.WHITE, Color.RED };
	}

	protected void initBottomView() {

	}

	/*** 根据模式ID设置这里是买卖 **/
	protected void setIsBuyOrSaleView() {
		// A value of 303 sets isBuyView to true and 304 sets it to false; any other value leaves
		// isBuyView unchanged.
		mm = ViewParams.bundle.getInt("ZQHG");
		if (mm == 303) {
			System.out.println("嘿嘿ZHG：" + mm);
			isBuyView = true;
		} else if (mm == 304) {
			System.out.println("嘿嘿NHG：" + mm);
			isBuyView = false;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		modeID = KActivityMgr.ZQHG_ZYCK;
		isShowingFXQS = false;
		from = ViewParams.bundle.getInt("HQ_FROM");
		// The bundle stock is loaded only when no code is held yet. After reSet has emptied both
		// stockCode and the bundle keys, the code stays empty here.
		if (StringUtils.isEmpty(stockCode)) {
			stockCode 	= ViewParams.bundle.getString("HQ_STOCKCODE");
			stockName 	= ViewParams.bundle.getString("HQ_STOCKNAME");
			StockHolder = ViewParams.bundle.getString("stock_holder");
		}
		// 设置买卖 编号
		mm = ViewParams.bundle.getInt("ZQHG");
		if (303 == mm) {
			isBuyView = true;
		} else if (304 == mm) {
			isBuyView = false;
		}

		// The quote refresh loop runs only during trading time and only when a code and its field
		// exist; in every other case, pending posts are cancelled.
		if (SysConfigs.duringTradeTime()
				&& (edt_stockCode != null)
				&& (!StringUtils.isEmpty(stockCode))) {
			postFlag.addFlag(edt_stockCode, runWDHQ);
			postFlag.allPost();
		} else {
			postFlag.removeCallbacks();
		}
		cleanBackGround();
		if ((edt_stockCode != null) && !StringUtils.isEmpty(stockCode)) {
			// Shows the code in red, followed by a tab and the name, for example "600000\tName"
			// with the first six characters coloured.
			SpannableString ss = new SpannableString(stockCode + "\t"
					+ stockName);
			ss.setSpan(new ForegroundColorSpan(Color.RED), 0,
					stockCode.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			edt_stockCode.setText(ss);
			Logger.getLogger().d("Trade", "onResume");
			// Selects an account by the holder code from the bundle first. If that code is absent,
			// empty or not matched by changeStockHolderCodes, it selects by the exchange derived
			// from the code ranges in getExchangerCode.
			if (StockHolder != null) {
				if (!StockHolder.equals("")) {
					boolean bTmp = changeStockHolderCodes(null, StockHolder);
					if (bTmp == false) {// 股东代码无效时，按证券代码推算交易所代码
						setStockExchangeCode(getExchangerCode(stockCode)
								+ "");
					}
				}else {
					setStockExchangeCode(getExchangerCode(stockCode)	+ "");
				}
			} else {
				setStockExchangeCode(getExchangerCode(stockCode) + "");
			}
			// This is a first request: reqMMSL turns auto refresh off until the reply arrives, and
			// reqMMSL2 sends empty holder and exchange codes.
			reqMMSL(true, true);
		}
		TextView tv_amount_label = (TextView) findViewById(R.id.txt_kmsl_label);
		if(tv_amount_label != null) {
			tv_amount_label.setOnClickListener(this);
		}
		
		// 设置委托按钮的文本
		btn_ok.setText("确定");

		// Removing the watcher before adding it keeps exactly one amountListener attached, however
		// many times onResume runs.
		edt_amount = (EditText)findViewById(R.id.edt_mrsl);
		edt_amount.removeTextChangedListener(amountListener);
		edt_amount.addTextChangedListener(amountListener);
		ll_cjmm 		= (LinearLayout) findViewById(R.id.ll_cjmm);
		// The seat, agreement number and price fields are refilled from the bundle only for modes
		// 12 and 13. For any other mode the row is hidden, including for 303 and 304, where
		// initMMView had shown it.
		if (mm == 13 || mm == 12)
		{
			ll_cjmm.setVisibility(View.VISIBLE);
			edt_dfxw 	= (EditText) findViewById(R.id.edt_dfxw);
			edt_ydbh 	= (EditText) findViewById(R.id.edt_ydbh);
			edt_price 	= (EditText) findViewById(R.id.bought_jine);
			edt_dfxw.setText(ViewParams.bundle.getString("JY_XWH"));
			edt_ydbh.setText(ViewParams.bundle.getString("JY_YDBH"));
			edt_price.setText(ViewParams.bundle.getString("JY_SBJG"));
		} else {
			ll_cjmm.setVisibility(View.GONE);
		}
		Logger.getLogger().i("xxxxx", "zzz");
	}
	/**
	 * 初始化买卖页面的视图
	 */
	private void initMMView() {
		// 股东账户下拉框
		snr_accounttype = (Spinner) findViewById(R.id.snr_account_type);
			// Builds the holder-account spinner from TradeUserMgr's list; a null list gives an
			// empty adapter rather than a crash here.
			if (snr_accounttype != null) {
				String[] stockHolderList = TradeUserMgr.getStockHolderList();
				if (stockHolderList == null) {
					stockHolderList = new String[0];
				}

				ArrayAdapter<String> adp_tradetype = new ArrayAdapter<String>(
						this, android.R.layout.simple_spinner_item,
						stockHolderList);
				adp_tradetype
						.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				snr_accounttype.setAdapter(adp_tradetype);
				snr_accounttype
						.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
							@Override
							public void onItemSelected(AdapterView<?> arg0,
									View arg1, int position, long arg3) {
									// On a new account, the order types are rebuilt for that
									// account's exchange and reset to the first entry. A quantity
									// request is sent only when the position really changed, a
									// code is held, and ChangeStock is true.
									Configs.updateLastTradeTime();
									TextView mTV = (TextView) arg1;
									mTV.setTextColor(Color.BLACK);
									mTV.setTextSize(15);
									initWTTypesView();
									snr_trade_type.setSelection(0, true);
									if (snr_account_oldposition != position) {
										if (!StringUtils.isEmpty(stockCode)
												&& ChangeStock) {
											reqMMSL(true, false);
										}
	
									}
									// Recorded after the comparison, so the next callback compares
									// against this selection.
									snr_account_oldposition = position;
								
							}

							@Override
							public void onNothingSelected(AdapterView<?> arg0) {

							}
						});
			}
		// 添加价格按钮的监听器
		initEditPriceView();
		// Runs after the account spinner is created, because readWtTypes reads that spinner's
		// selected position.
		initWTTypesView();
		edt_stockCode = (EditText)findViewById(R.id.edt_stockcode);
		edt_stockCode.setOnClickListener(this);
		// Each edit of the code field only refreshes the last-trade timestamp.
		edt_stockCode.addTextChangedListener(new EditTextListener());
		edt_amount = (EditText)findViewById(R.id.edt_mrsl);
		edt_amount.addTextChangedListener(amountListener);
		// Touching the amount field clears the yellow highlight on the quote rows; returning false
		// lets the normal touch handling continue.
		edt_amount.setOnTouchListener(new View.OnTouchListener(){
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				cleanBackGround();
				return false;
			}
		});
		ll_cjmm 	= (LinearLayout)findViewById(R.id.ll_cjmm);
		// For 303 and 304 the extra row is shown and prefilled from the bundle. edt_price is
		// already set because initEditPriceView ran earlier in this method.
		if (mm == 303 || mm == 304)
		{
			ll_cjmm.setVisibility(View.VISIBLE);
			edt_dfxw = (EditText)findViewById(R.id.edt_dfxw);
			edt_ydbh = (EditText)findViewById(R.id.edt_ydbh);
			edt_dfxw.setText(ViewParams.bundle.getString("JY_XWH"));
			edt_ydbh.setText(ViewParams.bundle.getString("JY_YDBH"));
			edt_price.setText(ViewParams.bundle.getString("JY_SBJG"));
		} else {
			ll_cjmm.setVisibility(View.GONE);
		}
		btn_reset = (Button)findViewById(R.id.btn_reset);
		btn_reset.setOnClickListener(this);
		btn_ok = (Button)findViewById(R.id.btn_ok);
		btn_ok.setOnClickListener(this);
		if(isBuy()) {
			btn_ok.setText("确定");
		} else {
			btn_ok.setText("确定");
		}
		// 初始化可卖或可买余额
		tv_kmsl = (TextView)findViewById(R.id.txt_kmsl);
		// 获取5个买卖（买1 买2 买3 买 4 买5 卖1 卖2 卖3 卖 4 卖5）行情
		init5HQ();

	}
	
	/**
	 * 初始化查询委托类型
	 */
	private void initWTTypesView() {
		// Modes 10–15 hide the order-type spinner and show an alternative layout. Other modes
		// reload wtTypes for the selected account and rebuild the spinner from row 0.
		snr_trade_type = (Spinner)findViewById(R.id.snr_trade_type);
			if (isSanbanTrade()) {
				snr_trade_type.setVisibility(View.GONE);
				linearlayout = (LinearLayout) findViewById(R.id.linearlayout);
				linearlayout.setVisibility(View.VISIBLE);
			} else {
				readWtTypes(); // 在该方法中读取委托类型数组的文本
				ArrayAdapter<String> adp_tradetype = new ArrayAdapter<String>(
						this,
						android.R.layout.simple_spinner_item, wtTypes[0]);
				adp_tradetype
						.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				snr_trade_type.setAdapter(adp_tradetype);
				snr_trade_type
						.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
							@Override
							public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3) {
								Configs.updateLastTradeTime();
								TextView mTV = (TextView) arg1;
								mTV.setTextColor(Color.BLACK);
								mTV.setTextSize(15);
								// Position 0 is treated as the price-entry type: the price field
								// is enabled and the unit is shown. Any other position empties and
								// disables the price field and hides the unit.
								if (edt_price != null) {
									if (position == 0) {
										edt_price.setEnabled(true);
									} else {
										edt_price.setText("");
										edt_price.setEnabled(false);
									}
								}
								
								if (tv_price_unit != null) {
									if (position == 0) {
										tv_price_unit.setVisibility(View.VISIBLE);
									} else {
										tv_price_unit.setVisibility(View.GONE);
									}
								}
							
								// Changing the type changes the quantity the server computes, so a
								// new request is sent. It is skipped for the first change after a
								// stock was chosen, and isFirstKmmsl is cleared so later changes
								// do send one.
								if (snr_trade_oldposition != position && !StringUtils.isEmpty(stockCode) && !isFirstKmmsl) {
									reqMMSL(true, false);
								}
								isFirstKmmsl = false;
								snr_trade_oldposition = position;
							
							}
							
							@Override
							public void onNothingSelected(AdapterView<?> arg0) {
							
							}
						});
				snr_trade_type.setSelection(0, true);
				// The order-type spinner can only be changed when the resource flag
				// support_shijia_trade equals 1.
				if (Res.getInteger(R.dimen.support_shijia_trade) == 1) {
					snr_trade_type.setEnabled(true);
				} else {
					snr_trade_type.setEnabled(false);
				}
			}
	}
	/**
	 * 添加价格输入框的监听器
	 */
	private void initEditPriceView() {
		edt_price = (EditText)findViewById(R.id.bought_jine);
		edt_price.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Limits the price to three decimals. For example, "12.34567" becomes "12.345";
				// that setText triggers this watcher again, and on the second pass the else branch
				// only resets the length filter.
				Configs.updateLastTradeTime();
				edt_price.setFocusable(true);
				String etWTPriceText = edt_price.getText().toString().trim();
				if (etWTPriceText.indexOf(".") != -1) {
					String[] priceSplit = etWTPriceText.split("\\.");
					if (priceSplit.length > 1) {
						if (priceSplit[1].length() > 3) {
							edt_price.setText(priceSplit[0] + "."
									+ priceSplit[1].substring(0, 3));
						} else {
							edt_price.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
									100) });
						}
					} else {
						edt_price.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
								100) });
					}
				} else {
					edt_price.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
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

		// DigitsKeyListener(false, true) accepts unsigned decimal input; each key release also
		// refreshes the last-trade timestamp.
		edt_price.setKeyListener(new DigitsKeyListener(false, true) {
					@Override
					public boolean onKeyUp(View view, Editable content, int keyCode, KeyEvent event) {
						Configs.updateLastTradeTime();
						return super.onKeyUp(view, content, keyCode, event);
					}
		});
		edt_price
				.setOnFocusChangeListener(new View.OnFocusChangeListener() {
					@Override
					public void onFocusChange(View v, boolean hasFocus) {
						// previousPrice records the price when the field gains focus. When focus
						// leaves, a new quantity request is sent only for a six-digit numeric
						// code, a non-empty price, buy mode and a changed value. For example,
						// "10.00" changed to "10.05" with mm 303 triggers reqMMSL(true, false).
						if (hasFocus) {
							previousPrice = edt_price.getText().toString()
									.trim();
						} else {
							if (edt_stockCode != null) {
								Configs.updateLastTradeTime();
								// 只有在代码不为空且焦点失去时，才需要重新计算
								if ((!StringUtils.isEmpty(stockCode))
										&& (NumberUtils.isNumber(stockCode))
										&& (stockCode.length() == 6)
										&& !StringUtils.isEmpty(edt_price
												.getText()
												.toString().trim())) {
									Logger.getLogger().d(
											"Trade",
											String.format(
													"更改价格，焦点改变，原值：%s,新值:%s",
													previousPrice,
													edt_price.getText()
															.toString()
															.trim()));
									if (isBuy()
											&& !previousPrice
													.equals(edt_price.getText()
															.toString()
															.trim())) {
										reqMMSL(true, false);
										previousPrice = edt_price.getText()
												.toString();
									}
								}
							}
						}
					}
				});
		edt_price.setOnTouchListener(new View.OnTouchListener(){
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				cleanBackGround();
				return false;
			}
		});
		// May be null if the layout lacks the view; the trade-type listener checks for that.
		tv_price_unit = (TextView) findViewById(R.id.tv_price_unit);
	}
	
	/**
	 * 初始化5价行情
	 */
	TextView[] hqPrice = new TextView[10];
	/**
	 * A single listener handles all ten quote rows and tells them apart by view id.
	 */
	BSFiveSpeedListener bsFiveListener = new BSFiveSpeedListener();
	/**
	 * Row containers in the same order as hqPrice: indices 0–4 are buy levels one to five and 5–9
	 * are sell levels one to five.
	 */
	LinearLayout[] layouts = new LinearLayout[10];
	private BJZR_RightButtonListener bjzr_listener = new BJZR_RightButtonListener();
	private void init5HQ() {
		// The order of these lookups must match the index convention of hqPrices and hqAmounts.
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

	
	// 刷新五档行情显示
	private void set5HQData(String zangtingzPrice, String dietingPrice,
			String[] hqPrices, String[] hqAmounts, int[] colorIndex,
			String zsPrice, String danwei, String fxts) {

		// The loop bound is hqAmounts.length, so hqPrices and colorIndex must be at least as long
		// as hqAmounts.
		for (int i = 0; i < hqAmounts.length; i++) {
			System.out.println(String
					.format("hqPrices[%s]=[%s],colorIndex[%s]=[%s],hqAmounts[%s]=%s",
							i, hqPrices[i], i, colorIndex[i], i, hqAmounts[i]));
		}
		// Risk text is kept only in mode 0; in every other mode it is cleared, so getFXTSMsg adds
		// nothing.
		if (mm == 0 && !StringUtils.isEmpty(fxts)) {
			fxtsMsg = fxts;
		} else {
			fxtsMsg = null;
		}

		// colorIndex entries must be 0, 1 or 2, which map to green, black and red. reSet passes 1
		// for every level, which shows black.
		int[] colors = { Color.GREEN, Color.BLACK, Color.RED };
		// Keeps references to the caller's arrays, so later row clicks read the prices that are
		// shown on screen.
		hqColorIndexs = colorIndex;
		this.hqPrices = hqPrices;
		this.hqAmounts = hqAmounts;
		// The unit label follows the server's order unit; reSet passes "股".
		TextView tv = (TextView) findViewById(R.id.txt_kmsl_unit);
		if (tv != null) {
			tv.setText(danwei);
		}
		// 买一价格
		hqPrice[0].setSelected(true);
		// Each level shows "---" when its price or amount is empty; the click handlers then ignore
		// that row.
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

		// The price is filled in automatically only for a non-market order whose price field is
		// empty or parses as 0. Buy mode tries sell level one, then buy level one, then zsPrice,
		// then "0"; other modes try buy level one first. For example, a buy with hqPrices[5] ""
		// and hqPrices[0] "9.98" gets "9.98".
		if (!isSJWT() && (edt_price != null)) {
			String price = edt_price.getText().toString().trim();
			if (NumberUtils.toFloat(
					edt_price.getText().toString().trim(), 0) == 0) {
				if (isBuy()) {
					edt_price.setText(getWTPrice(hqPrices[5], hqPrices[0],
							zsPrice, "0"));
				} else {
					System.out.println("逆回购");
					edt_price.setText(getWTPrice(hqPrices[0], hqPrices[5],
							zsPrice, "0"));
				}

				// Updating previousPrice here stops the next focus loss from treating the
				// filled-in price as a user change.
				previousPrice = edt_price.getText().toString().trim();
			}
		}
	}

	
	// 显示风险揭示书签署对话框
	private void showTSXYQSDialog(String content, final String tslx) {
		// Blocks reqMMSL while the dialog is open. Confirming signs through reqTSXYQS; cancelling
		// stops the refresh loop and clears the form.
		isShowingFXQS = true;
		DialogInterface.OnClickListener onClickListener1 = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				reqTSXYQS(tslx);
				dialog.dismiss();
			}
		};

		DialogInterface.OnClickListener onClickListener2 = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				postFlag.removeCallbacks();
				reSet();
			}
		};

		showDialog("风险揭示书", content, "确定", "取消", onClickListener1, onClickListener2);
	}

	private String getWTFS(int mm) {
		// Returns the same label whatever mm is.
		return "限价委托";
	}

	@Override
	public void goBack() {
		super.goBack();
	}

	@Override
	protected void logout() {
		// The form is cleared and the keyboard hidden before the base class logs out.
		reSet();
		hideKeybroad(edt_price);
		super.logout();
	}

	@Override
	protected void onTitleLeftButtonClick(View v) {
		Configs.updateLastTradeTime();
		super.onTitleLeftButtonClick(v);
		hideKeybroad(edt_price);
	}

	/*** *重写基类的方法**/
	@Override
	public void setStockCode(short marketId, String code, String name, short stockType) {
		// Choosing a different code first clears the whole form and the bundle keys. The new stock
		// is then stored, the account is selected by the exchange derived from the code, and
		// isFirstKmmsl is set so the next order-type callback does not send a request.
		if (!code.equals(this.stockCode)) {
			this.reSet();
		}
		
		this.stockCode 		= code;
		this.marketId 		= marketId;
		this.stockName 		= name;
		this.stockType 		= stockType;
		setStockExchangeCode(getExchangerCode(code) + "");
		this.StockHolder	= "";
		isFirstKmmsl		= true;
	}

	/**
	 * Does nothing while the risk dialog is showing. A first request also pauses auto refresh
	 * until a mode-0 reply sets isAutoRefresh back to true.
	 */
	private void reqMMSL(boolean flag, boolean isFirstReq) {
		if (!isShowingFXQS) {
			if (isFirstReq) {
				isAutoRefresh = false;
			}

			isFirstKmmsl = isFirstReq;
			reqMMSL2(flag, isFirstReq);
		}
	}
	
	private void reqMMSL_XJ(boolean flag, boolean isFirstReq) {
		// A price of "0" is sent as empty, and the holder code comes from the selected account
		// whenever the holder list is not null.
		String wtjg = edt_price.getText().toString().trim();
		if (wtjg.equals("0")) {
			wtjg = "";
		}
		previousPrice = wtjg;
		if (flag) {
			showNetReqDialog(this);
		}
		String gddm	= TradeUserMgr.getStockHolderCodeList() == null ? ""
			: TradeUserMgr.getStockHolderCodeList()[snr_accounttype
					.getSelectedItemPosition()];
		/*可委托数量*/
		JYReq.reqKMGS("p", "", gddm, TradeUserMgr.getTradeAccount(1), TradeUserMgr
				.getTradePwd(1), stockCode, // security_code
				wtjg, TradeUserMgr.getDeptCode(), TradeUserMgr.getCusomerNo(),
				4, new TradeNetListener(this, 0));
	}
	
	private void reqMMSL2(boolean flag, boolean isFirstReq) {
		// A market order, or a price of "0", sends an empty price.
		String wtjg = "";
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
			showNetReqDialog(this);
		}
		String wtlx = null;
		if (wtTypes != null) {
			// The order-type code is taken from row 1 of wtTypes at the spinner's position, or
			// stays null when wtTypes was never loaded.
			wtlx = wtTypes[1][snr_trade_type.getSelectedItemPosition()];
		}

		
		String gddm = "";		
		String jysdm = "";
		// On a first request the holder and exchange codes stay empty; later requests send the
		// selected account's codes from the parallel TradeUserMgr arrays.
		if (TradeUserMgr.getStockHolderCodeList() == null) {
			gddm = "";
		} else if (!isFirstReq) {
			gddm	= TradeUserMgr.getStockHolderCodeList()[snr_accounttype
					.getSelectedItemPosition()];
			jysdm	= TradeUserMgr.getStockExchangeCode()[snr_accounttype
					.getSelectedItemPosition()];
		}
		
		// A first request also rebuilds the order-type spinner and resets it to its first entry.
		if (isFirstReq) {
			initWTTypesView();
			snr_trade_type.setSelection(0, true);
		}
		// The quantity and quote request; its mode-0 listener passes the reply to onHandleKMSL2.
		// The flag argument is "1" for a market order and "0" otherwise.
		JYReq.reqKMGS2("p", jysdm, gddm,
				TradeUserMgr.getTradeAccount(1), TradeUserMgr.getTradePwd(1),
				stockCode, wtjg, TradeUserMgr.getDeptCode(), TradeUserMgr
						.getCusomerNo(), wtlx, isSJWT() ? "1" : "0",
				7, new TradeNetListener(this, 0));


	}
	
	// 发送委托确认请求
	private void reqWTQR() {
			// Sends the market or limit protocol that onClick built, chosen by isSJWT at the
			// moment of sending. The form is reset right away, without waiting for the mode-1
			// reply.
			showNetReqDialog("正在提交数据中...", this);
		if (isSJWT()) {
				JYReq.reqSJWTQR(sjwtqrProtocol,
						new TradeNetListener(this, 1));
			} else {
				JYReq.reqWTQR(wtqrProtocol, new TradeNetListener(this, 1));
		}
		reSet();
	}
	
	// 签署风险提示协议
	private void reqTSXYQS(final String tslx) {
			// Signs the risk agreement for the given type. The mode-2 reply clears isShowingFXQS,
			// and any mode-2 failure calls reSet.
			showNetReqDialog("正在签署中...", this);
		JJReq.fund_xjbxycx("Z", TradeUserMgr.getTradeAccount(1),
				TradeUserMgr.getDeptCode(), TradeUserMgr.getTradePwd(1), "",
				"A", TradeAccounts.getNickInfo(), tslx,
				new TradeNetListener(this, 2), "ts_xyqs", 1);
	}

	private void setHQ(String kmsl, String gfkys, String kyje) {
		// Buy mode shows kmsl and other modes show gfkys, with "0" when the value is empty; kyje
		// is only logged.
		System.out.println(String.format("kmsl:%s,gfkys:%s,kyje:%s",
				kmsl, gfkys, kyje));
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
	}

	private void setStockExchangeCode(String code) {
		// Finds the first account whose exchange code equals code, keeping the current account
		// when it already matches and falling back to index 0 when none does. For example, with
		// ecodes {"0","1"}, current index 0 and code "1", the index becomes 1, ChangeStock is set
		// to false and the spinner moves.
		int oldCodeIndex = snr_accounttype.getSelectedItemPosition();
		String[] ecodes = TradeUserMgr.getStockExchangeCode();
		// Without exchange codes there is nothing to match, and ChangeStock keeps its previous
		// value.
		if ((ecodes == null) || (ecodes.length == 0)) {
			return;
		}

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
		if (oldSelect != index) {
			ChangeStock = false;
			snr_accounttype.setSelection(index);
			snr_accounttype.invalidate();
		} else {
			ChangeStock = true;
		}
	}

	/**
	 * Clears the risk state, the bundle keys that onResume reloads from, the quote arrays (colour
	 * index 1, black), the input fields and the quantity. The price is set to "0" so the next
	 * quote reply fills it in again.
	 */
	@Override
	public void reSet() {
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

		stockCode = "";
		edt_stockCode.setText("");
		edt_amount.setText("");
		edt_price.setText("0");
		tv_kmsl.setText("");
		// Redraws the quote panel so every level shows "---".
		set5HQData("", "", hqPrices, hqAmounts, hqColorIndexs, "", "股", null);
		if (flag) {
			edt_dfxw.setText("");
			edt_ydbh.setText("");
			ViewParams.bundle.putString("JY_XWH", "");
			ViewParams.bundle.putString("JY_YDBH", "");
			ViewParams.bundle.putString("JY_SBJG", "");
		}

		// Also removes any highlighted quote row.
		cleanBackGround();
	}

	public void onHandleKMSL_XJ(AProtocol ptl) {
		// Handles the single-result quantity protocol; the risk-agreement dialog appears only in
		// mode 0 and only when agreement text was returned.
		JYKMGSCXProtocol kmgs = (JYKMGSCXProtocol) ptl;
		setHQ(kmgs.getKMSL(), kmgs.getGFKYS(), kmgs.getKYJE());
		stockType 		= kmgs.getWTType();
		units 			= kmgs.getWTDW();
		
		setStockExchangeCode(kmgs.getStockExchangeCode() + "");		
		set5HQData(kmgs.getZangtingPrice(), kmgs.getDietingPrice(), kmgs.get5HQPrice(),
				kmgs.get5HQAmounts(), kmgs.get5HQColors(), kmgs
						.getZuoshouPrice(), kmgs.getWTDW(), kmgs.getFXTSSM());

		hideNetReqDialog();
		if ((mm == 0) && !isShowingFXQS
				&& !StringUtils.isEmpty(kmgs.getXYNR())) {

			showTSXYQSDialog(kmgs.getXYNR(), kmgs.getTSLX());
		}
	}
	
	public void onHandleKMSL2(AProtocol ptl) {
		// The progress dialog is hidden and ChangeStock is restored first, so later account
		// changes can request again. A count of 0 changes nothing else.
		JYKMGSCX2Protocol kmgs = (JYKMGSCX2Protocol) ptl;
		hideNetReqDialog();
		ChangeStock		= true;
		// More than one result means the code exists in several markets, so the user picks one;
		// exactly one result is applied straight from index 0.
		if (kmgs.resp_wNum != 0) {
			if (kmgs.resp_wNum > 1) {
				// 同一代码存在于多个市场，弹出选择
				showMultyStockDialog(kmgs);
			} else {
				stockName 	= kmgs.getStockName(0);
				stockCode 	= kmgs.getStockCode(0);
				// SpannableString是指改变了字符串中的某一部分属性的字符串
				SpannableString ss = new SpannableString(stockCode + "\t"
						+ stockName);
				// ForegroundColorSpan 前景选色
				ss.setSpan(new ForegroundColorSpan(Color.RED), 0,
						stockCode.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				edt_stockCode.setText(ss);
				setHQ(kmgs.getKMSL(0), kmgs.getGFKYS(0), kmgs.getKYJE(0));
				stockType 		= kmgs.getWTType(0);
				units 			= kmgs.getWTDW(0);
				// 设置五档行情
				set5HQData(kmgs.getZangtingPrice(0) + "", kmgs
						.getDietingPrice(0)
						+ "", kmgs.get5HQPrice(0), kmgs.get5HQAmounts(0), kmgs
						.get5HQColors(0), kmgs.getZuoshouPrice(0), kmgs
						.getWTDW(0), kmgs.getFXTSSM(0));
				setStockExchangeCode(kmgs.getStockExchangeCode(0) + "");
				setStockExchangeCode(kmgs.getStockExchangeCode(0) + "");
				if ((mm == 0) && !isShowingFXQS
						&& !StringUtils.isEmpty(kmgs.getXYNR(0))) {
					showTSXYQSDialog(kmgs.getXYNR(0), kmgs.getTSLX(0));
				}
			}
		}
	}

	private boolean isBuy() {
		// Only mode 303 counts as a buy; 304 and every other mode take the non-buy branches.
		return mm == 303;
	}

	/**
	 * 如果是3板，就返回true，否则返回假
	 */
	private boolean isSanbanTrade() {
		// Modes 10 to 15 inclusive; these hide the order-type spinner and skip building the
		// market-order protocol.
		return (mm == 10) || (mm == 11) || (mm == 12) || (mm == 13) || (mm == 14) || (mm == 15);
	}

	private String getWttypeName() {
		// Maps modes 0, 1 and 10–15 to labels; any other mode, including 303 and 304, gives "".
		return (mm == 0) ? "买入委托"
				: ((1 == mm) ? "卖出委托"
						: ((mm == 10) ? "意向买入" : ((mm == 11) ? "意向卖出"
								: ((mm == 12) ? "成交买入"
										: ((mm == 13) ? "成交卖出" : ((mm == 14) ? "定价买入"
												: ((mm == 15) ? "定价卖出" : "")))))));
	}


	private String getFXTSMsg() {
		// Adds the risk text wrapped in newlines only in mode 0; otherwise it adds nothing.
		return (mm == 0) && !StringUtils.isEmpty(fxtsMsg) ? String.format("\n%s\n",
				fxtsMsg) : "";
	}

	private boolean isSJWT() {
		// True only when the resource flag is 1 and the selected type's code in wtTypes row 1 is
		// non-empty, so an entry with an empty code counts as a limit order. For example, codes
		// {"", "a"} with position 1 selected give true.
		if (Res.getInteger(R.dimen.support_shijia_trade) == 1) {
			int s = snr_trade_type.getSelectedItemPosition();
			if ((wtTypes != null)
					&& !StringUtils.isEmpty(wtTypes[1][s])) {
				return true;
			}

			return false;
		}

		return false;
	}

	private String getWTPrice(String value1, String value2, String value3,
			String defaultValue) {
		// Returns the first of the three values that is neither empty nor "---", otherwise the
		// default. For example, ("", "---", "10.2", "0") returns "10.2".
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
	
	/**
	 * The price used by the last request or shown before the last edit; a request is repeated only
	 * when the new price differs from it.
	 */
	private String previousPrice;
	
	/**
	 * 重写基类的方法
	 * onPause()->super.onPause()
	 */
	@Override
	protected void onPause() {
		// Clearing the form before the base pause means that leaving the screen discards the code,
		// the quotes and the bundle keys.
		reSet();
		super.onPause();
	}

	/**
	 * 根据传递过来的value判断买卖
	 */
	protected String getBuyOrSellMark(int mark) {
		// Maps a numeric mark to a side code; any value not listed, including 303 and 304, gives
		// "".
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
	
	/**
	 * 点击事件响应
	 */
	@Override
	public void onClick(View v) {
		// Every click counts as activity and refreshes the last-trade timestamp.
		Configs.updateLastTradeTime();
		int id = v.getId();
		if (id == edt_stockCode.getId()) {
		// Pending requests are paused before the code-entry dialog opens; its dismiss listener
		// calls onResume directly, which reloads the chosen stock.
		onPauseReq();
			InputSCodeDialogNew input = InputSCodeDialogNew.getInstance(this);
			
			input.setMarketId(7);
			input.show();
			input.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog){
					onResume();
				}
			});
		} else if (id == btn_reset.getId()) {
			postFlag.removeCallbacks();
			reSet();
		} else if (id == btn_ok.getId()) {
			// Stops the refresh loop before checking the inputs in this order: code, price
			// (skipped for market orders), amount, and then seat and agreement number for modes 12
			// and 13.
			postFlag.removeCallbacks();
			if (StringUtils.isEmpty(stockCode)) {
				SysInfo.showMessage(this, Res.getString(R.string.err_stock_blank));
				return;
			}

			if (!isSJWT()) {
				if (StringUtils.isEmpty(edt_price.getText().toString().trim())) {
					SysInfo.showMessage(this,Res.getString(R.string.err_price_blank));
					edt_price.setFocusable(true);
					edt_price.invalidate();
					return;
				}
			}

			String _amount = edt_amount.getText().toString().trim();
			if (StringUtils.isEmpty(_amount)) {
			SysInfo.showMessage(this,Res.getString(R.string.err_amount_blank));
				edt_amount.setFocusable(true);
				edt_amount.invalidate();
				return;
			}
			String ydbh = "";
			String dfxw = "";
			if (flag) {
				ydbh = edt_ydbh.getText().toString().trim();
				dfxw = edt_dfxw.getText().toString().trim();
			}

			if (isSanbanTrade()) {
				if (mm == 12 || mm == 13) {
					if (StringUtils.isEmpty(dfxw)) {
							SysInfo.showMessage(this,Res.getString(R.string.hint_wt_dfxw));
						edt_dfxw.setFocusable(true);
						edt_dfxw.invalidate();
						return;
					}
					if (StringUtils.isEmpty(ydbh)) {
						SysInfo.showMessage(this,Res.getString(R.string.hint_wt_ydbh));
						edt_ydbh.setFocusable(true);
						edt_ydbh.invalidate();
						return;
					}
				}
			}
			// The holder and exchange code lists are parallel arrays indexed by the account
			// spinner's position.
			int gdIndex		= snr_accounttype.getSelectedItemPosition();
			String gddm 	= TradeUserMgr.getStockHolderCodeList()[gdIndex];
			String jysdm 	= TradeUserMgr.getStockExchangeCode()[gdIndex];
			if(isBuy()) {
			}

			/** 创建普通委托确认协议 */
			wtqrProtocol = JYServices.jy_wtqr(jysdm,
				gddm,
				TradeUserMgr.getTradePwd(1),
				"p",
				stockCode,
				_amount,
				edt_price.getText().toString().trim(), // Price
				SysConfigs.getDeviceAddress(), SysConfigs.getDeviceAddress(),
				TradeUserMgr.getDeptCode(), TradeUserMgr.getCusomerNo(),
				dfxw, ydbh, "jy_wtqr", 2);

			/** 创建市价委托确认协议 */
			if (!isSanbanTrade()) {
				sjwtqrProtocol = JYServices.jy_sj_wtqr(jysdm, gddm,
						TradeUserMgr.getTradePwd(1), "p", stockCode,
						null, _amount,
						wtTypes[1][snr_trade_type.getSelectedItemPosition()],
						SysConfigs.getDeviceAddress(),
						SysConfigs.getDeviceAddress(),
						TradeUserMgr.getDeptCode(),
						TradeUserMgr.getCusomerNo(),
						TradeUserMgr.getTradeAccount(1), "jy_sj_wtqr", 1);
			}
			String dialog_title = "质押出库-" + stockName;
			// The confirmation shows the account label, the code, the amount with its unit and, in
			// mode 0, the risk text.
			String confirmMsg = String.format("股东代码：%s\n证券代码：%s\n委托数量：%s\n%s\n您确定委托此单吗？",
				TradeUserMgr.getStockHolderList()[gdIndex], stockCode,
				edt_amount.getText().toString().trim() + units, getFXTSMsg());

			final DialogInterface.OnClickListener submitClickstener = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface arg0, int arg1) {
					// After sending, reSet has already emptied stockCode and the bundle keys, so
					// this onResume finds no stock and neither restarts the refresh nor requests a
					// quantity.
					reqWTQR();
					wtqrProtocol = null;
					edt_amount.setText("");
					btn_ok.setEnabled(true);
					onResume();
				}
			};

			final DialogInterface.OnClickListener cancelClickstener = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface arg0, int arg1) {
					// Cancelling discards the built protocol and the amount but keeps the code and
					// the price.
					wtqrProtocol = null;
					edt_amount.setText("");
					btn_ok.setEnabled(true);
				}
			};

			showDialog(dialog_title, confirmMsg, "确定", "取消",
					submitClickstener, cancelClickstener);
		}

	}

	/**
	 * 根据是否支持市价交易及所选股东账户的交易所，从资源数组读取委托类型
	 */
	public void readWtTypes() {
		// Without market-order support the default arrays are used. Otherwise the selected
		// account's exchange code picks the set: "0" or "2" gives the Shenzhen arrays, "1" or "3"
		// the Shanghai arrays, and anything else the defaults.
		if (Res.getInteger(R.dimen.support_shijia_trade) != 1) {
			wtTypes = new String[][] { Res.getStringArray(R.array.wt_default),
					Res.getStringArray(R.array.wttypes_default) };
		} else {
			int gdIndex = snr_accounttype.getSelectedItemPosition();
			String m 	= TradeUserMgr.getStockExchangeCode()[gdIndex];
			if (m.equals("0") || m.equals("2")) {// 深圳
				wtTypes = new String[][] { Res.getStringArray(R.array.wt_shenzhen),
						Res.getStringArray(R.array.wttypes_shenzhen) };
			} else if (m.equals("1") || m.equals("3")) {// 上海
				wtTypes = new String[][] {
						Res.getStringArray(R.array.wt_shanghai),
						Res.getStringArray(R.array.wttypes_shanghai) };
			} else {
				wtTypes = new String[][] { Res.getStringArray(R.array.wt_default),
						Res.getStringArray(R.array.wttypes_default) };
			}
		}
	}

	// 证券代码在多个市场存在时，弹出选择证券的对话框
	public void showMultyStockDialog(final JYKMGSCX2Protocol kmgs) {

		// Lists every market's stock name in a spinner. Closing the dialog in any way applies the
		// selected index, just as onHandleKMSL2 applies index 0 for a single result.
		View inputview = View.inflate(this, R.layout.trade_weituo_selectstock,
				null);
		TextView title 		= (TextView) inputview.findViewById(R.id.txt_stockcode);
		title.setText(String.format("您输入的证券代码\"%s\"在多个市场中存在，请选择您要操作的证券", stockCode));
		final Spinner spinner_stock = (Spinner) inputview.findViewById(R.id.spinner_stockname);
		ArrayAdapter<String> stockAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, kmgs.getStockNames());
		stockAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_stock.setAdapter(stockAdapter);
		spinner_stock.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,long arg3) {
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {// Do nothing.
			}
		});

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setView(inputview).setTitle("请选择证券名称")
		.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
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
				SpannableString ss = new SpannableString(stockCode + "\t" + stockName);
				ss.setSpan(new ForegroundColorSpan(Color.RED), 0, stockCode.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				edt_stockCode.setText(ss);
				setHQ(kmgs.getKMSL(i), kmgs.getGFKYS(i), kmgs.getKYJE(i));

				stockType = kmgs.getWTType(i);
				units 	= kmgs.getWTDW(i);
				// 设置五档行情
				set5HQData(kmgs.getZangtingPrice(i) + "", kmgs.getDietingPrice(i) + "",
						kmgs.get5HQPrice(i), kmgs.get5HQAmounts(i),
						kmgs.get5HQColors(i), kmgs.getZuoshouPrice(i), kmgs.getWTDW(i), kmgs.getFXTSSM(i));
				setStockExchangeCode(kmgs.getStockExchangeCode(i) + "");
				
				// Re-enables requests from the account listener after setStockExchangeCode may
				// have disabled them.
				ChangeStock =true;
				
				if ((mm == 0) && !isShowingFXQS && !StringUtils.isEmpty(kmgs.getXYNR(i))) 
				{
					showTSXYQSDialog(kmgs.getXYNR(i), kmgs.getTSLX(i));
				}
			}
		});
		dlg.show();
	}

	/**
	 * 由证券代码获取证券交易中心的编号
	 * 
	 * @param stkCode
	 * @return
	 */
	public String getExchangerCode(String stkCode) {
		// Returns null for a code that is not all digits; callers append "" to the result, which
		// turns null into the text "null", and that matches no exchange code.
		String exchangerCode = null;
		if (NumberUtils.isDigits(stkCode)) {
			int code = Integer.parseInt(stkCode);
			// Leading zeros are lost when parsing, so "000001" becomes 1 and gives "0". Codes from
			// 360000 to 369999 also fall in the next group, but this branch is checked first, so
			// they give "0".
			if ((code >= 1 && code <= 9999) || (code >= 70000 && code <= 129999)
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
					|| (code >= 938000 && code <= 938999) || (code == 939988)) {
				exchangerCode = "3";
			} else if (code >= 400000 && code <= 499999) {
				exchangerCode = "4";
			} else {
				// Any numeric code outside every listed range, for example 600000, gives "1".
				exchangerCode = "1";
			}
		}
		return exchangerCode;
	}

	/**
	 * 		根据股东代码或交易所代码切换股东账户下拉框的选中项
	 */
	private boolean changeStockHolderCodes(String jysdm, String stockHolderCode) {
		// Returns true only after moving the spinner to another account whose holder (or exchange)
		// code matches. It returns false when nothing matches, and also when the current account
		// already matches, because that case skips the loop.
		boolean bResult = true;
		int i = snr_accounttype.getSelectedItemPosition();
		if (!StringUtils.isEmpty(stockHolderCode)) {
			String[] holderCode = TradeUserMgr.getStockHolderCodeList();
			if (!(stockHolderCode.equals(holderCode[i]))) {
				for (int j = 0, jj = holderCode.length; j < jj; j++) {
					if (stockHolderCode.equals(holderCode[j])) {
						snr_accounttype.setSelection(j);
						return bResult;
					}
				}
			}
		} else if (!StringUtils.isEmpty(jysdm)) {
			String[] ExchangeCodes = TradeUserMgr.getStockExchangeCode();
			if (!(jysdm.equals(ExchangeCodes[i]))) {
				for (int j = 0, jj = ExchangeCodes.length; j < jj; j++) {
					if (jysdm.equals(ExchangeCodes[j])) {
						snr_accounttype.setSelection(j);
						return bResult;
					}
				}
			}
		}
		bResult = false;
		return bResult;
	}

	private void cleanBackGround() {
		// Resets all ten quote rows to white; init5HQ must have filled layouts first.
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
	 * Click handler for a single quote level: it copies that level's price into the price field
	 * and asks for a new quantity in buy mode when the price changed.
	 */
	private class HQPriceClick implements View.OnClickListener {
		/** 五档价格索引 */
		private int priceIndex;
		public HQPriceClick(int index) {
			priceIndex = index;
		}
		@Override
		public void onClick(View v) {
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
			if (isBuy() && !previousPrice.equals(hqPrices[priceIndex])) {
				reqMMSL(true, false);
			}
		}
		
	}


	/**
	 * Each instance carries its own modeID, which shadows the activity's field of the same name: 0
	 * for quantity and quote replies, 1 for order submission, 2 for signing the risk agreement.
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
				// Auto refresh is re-enabled on any mode-0 reply, which ends the pause started by
				// a first request.
				isAutoRefresh = true;
				onHandleKMSL2(ptl);
				
				
			} else if (modeID == 1) {
				// Which protocol type to cast to is decided by isSJWT when the reply arrives.
				if (isSJWT()) {
					JYSJWTQRProtocol wtqr = (JYSJWTQRProtocol) ptl;
					hideNetReqDialog();
					DialogMgr.showDialog(ZQHG_ZyckActivity.this, "温馨提示",
							wtqr.getRespMsg(), "确定", null, null, null);
					
				} else {
					JYWTQRProtocol wtqr = (JYWTQRProtocol) ptl;
					hideNetReqDialog();
					DialogMgr.showDialog(ZQHG_ZyckActivity.this, "温馨提示",
							wtqr.getRespMsg(), "确定", null, null, null);
					
				}
				// Returns the order type to its first entry after each submission reply.
				snr_trade_type.setSelection(0, true);
			} 
	        else if (modeID == 2) {
	        	
	        	hideNetReqDialog();
				DialogMgr.showDialog(ZQHG_ZyckActivity.this, "温馨提示",
						((JJXJBXYCXProtocol) ptl).getRespMsg(), "确定", null, null,
						null);
				isShowingFXQS = false;
			}
		}
		@Override
		protected void onServerError(NetMsg msg) {
			hideNetReqDialog();
			// Auto refresh stays off until the user taps the dialog's confirm button.
			isAutoRefresh = false;
			
			DialogMgr.showDialog(activity, "温馨提示", msg.getServerMsg(), "确定", null,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								isAutoRefresh = true;
							}
			}, null);
			// A failure in signing the risk agreement clears the whole form, which also clears
			// isShowingFXQS.
			if (modeID == 2) {
				reSet();
			}
		}

		@Override
		protected void onParseError(NetMsg msg) {
			hideNetReqDialog();
			super.onParseError(msg);
			if (modeID == 2) {
				reSet();
			}
		}

		@Override
		protected void onConnError(NetMsg msg) {
			hideNetReqDialog();
			super.onConnError(msg);
			if (modeID == 2) {
				reSet();
			}
		}

		@Override
		protected void onNetError(NetMsg msg) {
			hideNetReqDialog();
			super.onNetError(msg);
			if (modeID == 2) {
				reSet();
			}
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			hideNetReqDialog();
			super.onSentTimeout(msg);
			if (modeID == 2) {
				reSet();
			}
		}
	}
    
	private class KeyboardElfNetListener extends
			ANetReceiveBackgroundListener {
		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			// Parses each market's code list and then requests the next one: market 3 leads to 32,
			// 32 leads to 31, and 31 ends the chain.
			HQNewCodeListProtocol nclp = (HQNewCodeListProtocol) ptl;
			KeyboardElfContorl.parseProtocol(ZQHG_ZyckActivity.this, nclp);
			if (nclp.req_wMarketID == 3) {
				KeyboardElfContorl.req(32, keyboardElfListener,
						"keyboardelf_HK");
			} else if (nclp.req_wMarketID == 32) {
				KeyboardElfContorl.req(31, keyboardElfListener,
						"keyboardelf_QH");
			}
		}
	}

	private Runnable runWDHQ = new Runnable() {
		@Override
		public void run() {
			// Reposts itself before anything else, so the loop keeps running even while
			// isAutoRefresh is false; only postFlag.removeCallbacks stops it. The interval comes
			// from Configs.
			edt_stockCode.postDelayed(runWDHQ, Configs
					.getInstance().getHqRefreshTimes(true));
			if (isAutoRefresh) {
				Logger.getLogger().d("Trade", "自动刷新");
				// The background refresh is not a first request and shows no progress dialog.
				reqMMSL(false, false);
			}
		}
	};

	private class BJZR_RightButtonListener implements View.OnClickListener {
		@Override
		public void onClick(View arg0) {
			// Mode 12 stores "cjmr" and mode 13 stores "cjmc" under "JY_MM" before opening the
			// other screen; other modes leave the key unchanged.
			if(mm == 12) {
				ViewParams.bundle.putString("JY_MM", "cjmr");
			} else if(mm == 13) {
				ViewParams.bundle.putString("JY_MM", "cjmc");
			}
			goTo(KActivityMgr.JY_BJZR_YXD, null, -1, false);
		}
	}

	/**
	 * 五档行情产生点击事件
	 */
	private class BSFiveSpeedListener implements View.OnClickListener {        
		@Override
		public void onClick(View v) {
			// Clicking a quote row does nothing for a market order or before any quote data has
			// arrived.
			if (isSJWT()) {
				return;
			}

			if ((hqPrices == null) || (hqPrices.length == 0)) {
				return;
			} else {
				// previousPrice is saved before the field changes, so the comparison below can
				// detect whether the click changed the price.
				previousPrice = edt_price.getText().toString();
				// Each branch ignores an empty or "---" level, highlights only the clicked row in
				// yellow, copies its price and, in buy mode, asks for a new quantity when the
				// price changed.
				if (v.getId() == R.id.layout_buy1) {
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

					if (isBuy() && !previousPrice.equals(hqPrices[0])) {
						reqMMSL(true, false);
					}
				} else if (v.getId() == R.id.layout_buy2) {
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

					if (isBuy() && !previousPrice.equals(hqPrices[1])) {
						reqMMSL(true, false);
					}
				} else if (v.getId() == R.id.layout_buy3) {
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

					if (isBuy() && !previousPrice.equals(hqPrices[2])) {
						reqMMSL(true, false);
					}
				} else if (v.getId() == R.id.layout_buy4) {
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

					if (isBuy() && !previousPrice.equals(hqPrices[3])) {
                        reqMMSL(true, false);
					}
				} else if (v.getId() == R.id.layout_buy5) {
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

					if (isBuy() && !previousPrice.equals(hqPrices[4])) {
						reqMMSL(true, false);
					}
				} else if (v.getId() == R.id.layout_sale1) {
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

					if (isBuy() && !previousPrice.equals(hqPrices[5])) {
						reqMMSL(true, false);
					}
				} else if (v.getId() == R.id.layout_sale2) {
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

					if (isBuy() && !previousPrice.equals(hqPrices[6])) {
						reqMMSL(true, false);
					}
				} else if (v.getId() == R.id.layout_sale3) {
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

					if (isBuy() && !previousPrice.equals(hqPrices[7])) {
						reqMMSL(true, false);
					}
				} else if (v.getId() == R.id.layout_sale4) {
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

					if (isBuy() && !previousPrice.equals(hqPrices[8])) {
						reqMMSL(true, false);
					}
				} else if (v.getId() == R.id.layout_sale5) {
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

					if (isBuy() && !previousPrice.equals(hqPrices[9])) {
						reqMMSL(true, false);
					}
				}
			}

		}
	}
	
	/**
	 * Used on the code and amount fields; after each edit it only refreshes the last-trade
	 * timestamp.
	 */
	private class EditTextListener implements TextWatcher
	{
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count)
		{
			
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after)
		{
			
		}

		@Override
		public void afterTextChanged(Editable s)
		{
			Configs.updateLastTradeTime();
		}		
	}
	/**
	 * Both are set to false in the constructor.
	 */
	private boolean isZangting;
	private boolean isDieting;
}
