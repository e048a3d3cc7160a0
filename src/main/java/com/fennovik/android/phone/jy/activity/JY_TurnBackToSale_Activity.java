/*
 * Provides the screen for convertible-bond conversion ("G") or put-back ("H") orders. It shows a
 * ten-level quote panel, the maximum convertible or returnable quantity and the available funds,
 * and lets the user submit an order. A stock chosen through setStockCode or the code-input dialog
 * leads to onResume, which calls reqMMSL. Its reply arrives in TradeNetListener mode 0 and is
 * handed to onHandleKMSL2, which fills the code field, the quantities and the quote panel through
 * setHQ and set5HQData. During trading time the runWDHQ runnable repeats that query whenever
 * isAutoRefresh is set. The OK button builds a JYWTQRProtocol, asks for confirmation and sends it
 * through reqWTQR. reSet clears all of this shared state, both on demand and whenever the screen
 * pauses.
 */
package com.fennovik.android.phone.jy.activity;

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
 * Registers itself as the click listener for the stock-code field and the reset and OK buttons.
 * The layout's quote rows get the separate BSFiveSpeedListener instead.
 */
public class JY_TurnBackToSale_Activity<NetListener> extends JYBaseActivity implements View.OnClickListener {
	/**
	 * Market-type count read from the theme; nothing else in this class reads it.
	 */
	private static final int JY_MARKETTYPE_SIZE = JyTheme.jy_marketType_size;

	/**
	 * Holder code handed over through the bundle key "stock_holder". onResume uses it to preselect
	 * the account spinner. setStockCode clears it to "", so the exchange-code lookup picks the
	 * account instead.
	 */
	private String StockHolder;
	private EditText edt_stockCode;
	private EditText edt_price;
	private EditText edt_amount;
	/**
	 * Kept as one instance so that onResume can remove it and add it again without stacking
	 * duplicate watchers on the amount field.
	 */
	private EditTextListener amountListener = new EditTextListener();
	private EditText edt_dfxw;
	private EditText edt_ydbh;
	private boolean flag;
	private String fxtsMsg;
	/**
	 * While true, reqMMSL sends nothing. It is set when the risk-disclosure dialog opens and
	 * cleared by reSet or by a successful signing reply (listener mode 2).
	 */
	boolean isShowingFXQS;
	private LinearLayout linearlayout;
	private LinearLayout ll_cjmm;
	private TextView tv_price_unit;
	private TextView tv_kyje;
	private TextView tv_kmsl;
	private Button btn_reset;
	private Button btn_ok;
	private Spinner snr_trade_type;
	private Spinner snr_accounttype;
	private int tiem = 0;
	private boolean isBuyView = true;
	private boolean canAutoRefresh = false;
	private boolean isChangeStock = true;
	private NetListener listener;

	/**
	 * Trade type sent to the server: "G" for conversion (spinner position 0) and "H" for put-back
	 * (position 1).
	 */
	private String tradeTypes = "G";
	private short marketId;
	private String stockCode = "";
	private String stockName;
	private short stockType;
	private String units = "";

	/**
	 * Cleared by setStockCode; the trade-type listener then skips the quote query that its next
	 * selection would otherwise trigger.
	 */
	int snr_account_oldposition = 0;
	int snr_trade_oldposition = 0;
	private KeyboardElfNetListener keyboardElfListener = new KeyboardElfNetListener();
	private JYWTQRProtocol wtqrProtocol = null;
	private JYSJWTQRProtocol sjwtqrProtocol = null;
	/**
	 * True while the current query was the first one for a stock. It suppresses one extra query
	 * from the trade-type spinner's selection callback.
	 */
	private boolean isFirstKmmsl = false;
	/**
	 * Stays true until setStockCode runs. Until then, selecting a trade type does not call reSet,
	 * so the initial spinner selection does not wipe the form.
	 */
	private boolean isFirstTime = true;

	private int[] hqColors;

	/**
	 * Sets up the ten quote slots before any view exists, because reSet and set5HQData write into
	 * these arrays by index. Also reads "GO" from the shared bundle.
	 */
	public JY_TurnBackToSale_Activity() {
		modeID = KActivityMgr.TRADE_TUTN_BACK_TO_SALE;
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
		return R.layout.kds_jy_turnbacktosale;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tb_title.setText("转股回售");
		tb_title.setEnabled(false);
		if (btn_title_right != null) {
			btn_title_right.setText(Res.getString(R.string.btn_trade_exit));
		}

		tb_title.setEnabled(false);
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		initMMView();
		// Built after initMMView, so nothing in the view setup reads it.
		hqColors = new int[] {
				Color.GREEN,
				Color.WHITE,
				Color.RED };
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The mode ID is switched from the constructor's value to TRADE_BUY_SALE each time the
		// screen resumes.
		modeID = KActivityMgr.TRADE_BUY_SALE;
		isShowingFXQS = false;
		from = ViewParams.bundle.getInt("HQ_FROM");
		// The stock name and holder are only reloaded from the bundle when no stock is set yet, so
		// a stock chosen on this screen is not overwritten. reSet empties those bundle keys.
		if(StringUtils.isEmpty(stockCode)){
			stockName = ViewParams.bundle.getString("HQ_STOCKNAME");
			StockHolder=ViewParams.bundle.getString("stock_holder");
		}
		
		// The periodic quote refresh runs only during trading time and with a stock selected;
		// otherwise any scheduled refresh is cancelled.
		if(SysConfigs.duringTradeTime() &&edt_stockCode != null && !StringUtils.isEmpty(stockCode)){
			postFlag.addFlag(edt_stockCode,runWDHQ);
			postFlag.allPost();
		}else{
			postFlag.removeCallbacks();
		}
		if (edt_stockCode != null && !StringUtils.isEmpty(stockCode)) {
			// Shows the code in red followed by a tab and the name, for example "110030\tName"
			// with only the first six characters coloured.
			SpannableString ss = new SpannableString(stockCode+"\t"+stockName);
			ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
			ss.setSpan(span, 0, stockCode.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			edt_stockCode.setText(ss);
			Logger.getLogger().d("Trade", "onResume");
			// Account selection order: a non-empty holder code that picks a different spinner
			// entry wins. Otherwise the account is matched by the exchange code derived from the
			// stock code.
			if(StockHolder!=null){
			if(!StockHolder.equals("")){
				boolean bTmp = changeStockHolderCodes(null,StockHolder);
				if(!bTmp){
					setStockExchangeCode(getExchangerCode(stockCode)+"");
				}
			}else{
				setStockExchangeCode(getExchangerCode(stockCode)+"");
			}
			}else{
				setStockExchangeCode(getExchangerCode(stockCode)+"");
			}
			// First query for this stock: it shows the progress dialog and leaves the holder and
			// exchange codes empty (see reqMMSL2).
			reqMMSL(true, true);
		}
		edt_amount = (EditText) findViewById(R.id.edt_mrsl);
		// Removing before adding keeps exactly one amountListener attached, however often onResume
		// runs, including the direct calls from dialogs and the submit handler.
		edt_amount.removeTextChangedListener(amountListener);
		edt_amount.addTextChangedListener(amountListener);
	}

	/**
	 * Binds every input and quote view and wires their listeners. onInitContentView calls it once,
	 * and it must run before reSet or set5HQData touch edt_amount, tv_kmsl or the quote rows.
	 */
	private void initMMView() {
		edt_amount = (EditText) findViewById(R.id.edt_mrsl);
		edt_amount.addTextChangedListener(amountListener);
		// Touching the amount field removes the yellow highlight from any quote row the user
		// picked earlier.
		edt_amount.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				cleanBackGround();
				return false;
			}
		});

		snr_accounttype = (Spinner) findViewById(R.id.snr_account_type);
		if (snr_accounttype != null) {
			String[] stockHolderList = TradeUserMgr.getStockHolderList();
			// A null holder list becomes an empty array, so the adapter still gets a valid data
			// set and the spinner simply shows no accounts.
			if (stockHolderList == null) {
				stockHolderList = new String[] {};
			}
			ArrayAdapter<String> adp_tradetype = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, stockHolderList);
			adp_tradetype.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			snr_accounttype.setAdapter(adp_tradetype);

			snr_accounttype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
					NBSEventTraceEngine.onItemSelectedEnter(view, position, this);
					Configs.updateLastTradeTime();
					// Styles the selected item's view as black 15sp text each time the selection
					// changes.
					TextView mTV = (TextView) view;
					mTV.setTextColor(Color.BLACK);
					mTV.setTextSize(15);
					NBSEventTraceEngine.onItemSelectedExit(view, position);
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
				}
			});
		}

		edt_stockCode = (EditText) findViewById(R.id.edt_stockcode);
		edt_stockCode.setOnClickListener(this);
		// This watcher only refreshes the last-trade timestamp; it does not trigger a query.
		edt_stockCode.addTextChangedListener(new EditTextListener());

		initEditPriceView();

		initWTTypesView();

		btn_reset = (Button) findViewById(R.id.btn_reset);
		btn_reset.setOnClickListener(this);
		btn_ok = (Button) findViewById(R.id.btn_ok);
		btn_ok.setOnClickListener(this);

		tv_kmsl = (TextView) findViewById(R.id.txt_kmsl);
		tv_kyje = (TextView) findViewById(R.id.txt_kyje);

		init5HQ();
	}

	/**
	 * 初始化价格输入控件
	 */
	private void initEditPriceView() {
		edt_price = (EditText) findViewById(R.id.bought_jine);
		// Limits the price to three decimal places. Typing "12.34567" is rewritten to "12.345".
		// That setText fires this watcher again, and the second pass finds three decimals and only
		// resets the filter.
		edt_price.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				Configs.updateLastTradeTime();
				edt_price.setFocusable(true);
				String etWTPriceText = edt_price.getText().toString().trim();
				if (etWTPriceText.indexOf(".") != -1) {
					String[] priceSplit = etWTPriceText.split("\\.");
					if (priceSplit.length > 1) {
						if (priceSplit[1].length() > 3) {
							edt_price.setText(priceSplit[0] + "." + priceSplit[1].substring(0, 3));
						} else {
							/** 解除输入字符限制 */
							edt_price.setFilters(new InputFilter[] { new InputFilter.LengthFilter(100) });
						}
					} else {
						/** 解除输入字符限制 */
						edt_price.setFilters(new InputFilter[] { new InputFilter.LengthFilter(100) });
					}
				} else {
					/** 解除输入字符限制 */
					edt_price.setFilters(new InputFilter[] { new InputFilter.LengthFilter(100) });
				}
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

			}

			@Override
			public void afterTextChanged(Editable arg0) {

			}
		});
		// Accepts unsigned decimal input (sign false, decimal true) and refreshes the last-trade
		// timestamp on each key release.
		edt_price.setKeyListener(new DigitsKeyListener(false, true) {
			@Override
			public boolean onKeyUp(View view, Editable content, int keyCode, KeyEvent event) {
				Configs.updateLastTradeTime();
				return super.onKeyUp(view, content, keyCode, event);
			}
		});

		// A changed price is re-queried only when focus leaves the field. On focus gain the
		// current text is saved in previousPrice. On focus loss a query is sent if the stock code
		// is six digits, the price is non-empty and the price differs from the saved value.
		edt_price.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus) {
					if (edt_stockCode != null) {
						Configs.updateLastTradeTime();
					if (!StringUtils.isEmpty(stockCode) && NumberUtils.isNumber(stockCode) && stockCode.length() == 6 && !StringUtils.isEmpty((edt_price.getText().toString().trim()))) {
						Logger.getLogger().d("Trade", String.format("更改价格，焦点改变，原值：%s,新值:%s", previousPrice, edt_price.getText().toString().trim()));
						if (!previousPrice.equals(edt_price.getText().toString().trim())) {
							reqMMSL(true, false);
							// Stored untrimmed after the query; reqMMSL2 has already stored the
							// trimmed text, so this overwrites it.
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
		/** 价格单位 */
		tv_price_unit = (TextView) findViewById(R.id.tv_price_unit);
	}

	/**
	 * 初始化委托方式列表
	 */
	private void initWTTypesView() {
		// Trade-type spinner with two fixed entries. Position 0 is conversion and position 1 is
		// put-back; the position sets isChangeStock, tradeTypes, the label texts and which
		// quantity setHQ shows.
		snr_trade_type = (Spinner) findViewById(R.id.snr_trade_type);
		String[] wtTypes = new String[] { "可转债转股", "可转债回售" };
		ArrayAdapter<String> adp_tradetype = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, wtTypes);
		adp_tradetype.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		snr_trade_type.setAdapter(adp_tradetype);
		snr_trade_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				NBSEventTraceEngine.onItemSelectedEnter(view, position, this);
				Configs.updateLastTradeTime();
				TextView mTV = (TextView) view;
				mTV.setTextColor(Color.BLACK);
				mTV.setTextSize(15);
				TextView txt_kmsl_label = (TextView) findViewById(R.id.txt_kmsl_label);
				if (position == 0) {
					isChangeStock = true;
					txt_kmsl_label.setText("最大可转:");
					edt_amount.setHint("转股数量");
					tradeTypes = "G";
					// Switching type after a stock has been chosen clears the whole form through
					// reSet, which also empties stockCode. The query check below then finds no
					// stock and sends nothing.
					if(!isFirstTime){
						reSet();
					}
				} else if (position == 1) {
					isChangeStock = false;
					txt_kmsl_label.setText("最大可回:");
					edt_amount.setHint("回售数量");
					tradeTypes = "H";
					if(!isFirstTime){
						reSet();
					}
				}
				if (edt_price != null) {
					edt_price.setHint(Res.getString(R.string.hint_wt_price));
					edt_price.setEnabled(true);
				}
				if (tv_price_unit != null) {
					// Only the conversion choice makes the price unit visible; choosing put-back
					// leaves its visibility unchanged.
					if (position == 0) {
						tv_price_unit.setVisibility(View.VISIBLE);
					}
				}
				// The isFirstKmmsl check stops a selection that follows a first query or
				// setStockCode from sending a duplicate query. The flag is then cleared so later
				// selections query normally.
				if (!StringUtils.isEmpty(stockCode)&&!isFirstKmmsl) {
					reqMMSL(true, false);
				}
				isFirstKmmsl = false;
				NBSEventTraceEngine.onItemSelectedExit(view, position);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}

		});
		// Starts on conversion, matching the default tradeTypes "G" and isChangeStock true.
		snr_trade_type.setSelection(0, true);
	}

	/**
	 * Indexes 0–4 hold buy levels 1–5 and indexes 5–9 hold sale levels 1–5, both for the price
	 * TextViews and for the clickable row layouts. set5HQData, BSFiveSpeedListener and
	 * cleanBackGround all rely on this order.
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

	/**
	 * Copies the clicked quote level's price into the price field and marks that row yellow while
	 * whitening the other nine. It re-queries only when the new price differs from the one saved
	 * before the click. A level whose price is empty or "---" is ignored.
	 */
	private class BSFiveSpeedListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			if (hqPrices == null || hqPrices.length == 0) {
				NBSEventTraceEngine.onClickEventExit();
				return;
			}
			// Saved before setText, so the comparison below detects whether the click actually
			// changed the price.
			previousPrice = edt_price.getText().toString();
			if (v.getId() == R.id.layout_buy1) {
				if (StringUtils.isEmpty(hqPrices[0])||hqPrices[0].equals("---")) {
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
				// setText also passes through the price watcher, so a level price with more than
				// three decimals would be cut to three.
				edt_price.setText(hqPrices[0]);

				if(!previousPrice.equals(hqPrices[0])){
					reqMMSL(true, false);
				}
			} else if (v.getId() == R.id.layout_buy2) {
				if (
						StringUtils.isEmpty(hqPrices[1])||hqPrices[1].equals("---")
 ) {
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
				if(!previousPrice.equals(hqPrices[1])){
					reqMMSL(true, false); 
				}
			} else if (v.getId() == R.id.layout_buy3) {
				if (
						StringUtils.isEmpty(hqPrices[2])||hqPrices[2].equals("---") 
 ) {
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
				if(!previousPrice.equals(hqPrices[2])){
					reqMMSL(true, false);
				}
			} else if (v.getId() == R.id.layout_buy4) {
				if (
						StringUtils.isEmpty(hqPrices[3])||hqPrices[3].equals("---") 
 ) {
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
				if(!previousPrice.equals(hqPrices[3]))
				{
					reqMMSL(true, false);
				}
			} else if (v.getId() == R.id.layout_buy5) {
				if (
					StringUtils.isEmpty(hqPrices[4])||hqPrices[4].equals("---") 
 ) {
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
				if(!previousPrice.equals(hqPrices[4])){reqMMSL(true, false);}
			} else if (v.getId() == R.id.layout_sale1) {
				if (
						StringUtils.isEmpty(hqPrices[5])||hqPrices[5].equals("---")   ) {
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
				if(!previousPrice.equals(hqPrices[5]))
				  {reqMMSL(true, false);
				}
			} else if (v.getId() == R.id.layout_sale2) {
				if (
						StringUtils.isEmpty(hqPrices[6])||hqPrices[6].equals("---") 
 ) {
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
				if(!previousPrice.equals(hqPrices[6]))
				  {reqMMSL(true, false);
				}
			} else if (v.getId() == R.id.layout_sale3) {
				if (
						StringUtils.isEmpty(hqPrices[7])||hqPrices[7].equals("---") 
 ) {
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
				if(!previousPrice.equals(hqPrices[7]))
			    { reqMMSL(true, false);
				}

			} else if (v.getId() == R.id.layout_sale4) {
				if (
						StringUtils.isEmpty(hqPrices[8])||hqPrices[8].equals("---") 
 ) {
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
				if(!previousPrice.equals(hqPrices[8]))
				  {reqMMSL(true, false);
				}

			} else if (v.getId() == R.id.layout_sale5) {
				if (
						StringUtils.isEmpty(hqPrices[9])||hqPrices[9].equals("---") 
 ) {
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
				if(!previousPrice.equals(hqPrices[9]))
				  {reqMMSL(true, false);
				}

			}
			NBSEventTraceEngine.onClickEventExit();
		}
	}

	BSFiveSpeedListener bsFiveListener = new BSFiveSpeedListener();

	/**
	 * Clickable row containers, in the same buy-then-sale order as hqPrice.
	 */
	LinearLayout[] layouts = new LinearLayout[10];
	/**
	 * Latest level prices as strings. set5HQData replaces this reference with the array it
	 * receives, and reSet empties it in place.
	 */
	private String[] hqPrices;
	private String[] hqAmounts;
	/**
	 * Per-level colour index into set5HQData's three-colour table: 0 is green, 1 is black and 2 is
	 * red.
	 */
	private int[] hqColorIndexs;
	private boolean isZangting;
	private boolean isDieting;
	private String previousPrice ;

	TextView[] hqPrice = new TextView[10];

	/**
	 * Redraws the ten quote rows from the given arrays and, when the price field holds zero, fills
	 * in a default order price. Each array must have at least ten entries, and each colour index
	 * must be 0, 1 or 2.
	 */
	private void set5HQData(String zangtingzPrice, String dietingPrice, String[] hqPrices, String[] hqAmounts, int[] colorIndex, String zsPrice, String danwei, String fxts) {
		for (int i = 0; i < hqAmounts.length; i++) {
			System.out.println(String.format("hqPrices[%s]=[%s],colorIndex[%s]=[%s],hqAmounts[%s]=%s", i, hqPrices[i], i, colorIndex[i], i, hqAmounts[i]));
		}
		fxtsMsg = null;
		final int[] colors = new int[] { 
				Color.GREEN,
				Color.BLACK,
				Color.RED };

		// The field references now point at the caller's arrays, so the listener reads exactly the
		// prices shown. In reSet's call these are the same arrays.
		hqColorIndexs = colorIndex;
		this.hqPrices = hqPrices;
		this.hqAmounts = hqAmounts;
		TextView tv = (TextView) findViewById(R.id.txt_kmsl_unit);
		if (tv != null) {
			tv.setText(danwei);
		}
		hqPrice[0].setSelected(true);
		// Every empty price or amount is shown as "---". The row click handler treats "---" as "no
		// price" and ignores it.
		if(StringUtils.isEmpty(hqPrices[0])){
			hqPrice[0].setText("---");
		}else{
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
		if(StringUtils.isEmpty(hqPrices[1])){
			hqPrice[1].setText("---");
		}else{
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
		if(StringUtils.isEmpty(hqPrices[2])){
			hqPrice[2].setText("---");
		}else{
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
			if(StringUtils.isEmpty(hqPrices[3])){
				hqPrice[3].setText("---");
			}else{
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
			if(StringUtils.isEmpty(hqPrices[4])){
				hqPrice[4].setText("---");
			}else{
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
		if(StringUtils.isEmpty(hqPrices[5])){
			hqPrice[5].setText("---");
		}else{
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
		if(StringUtils.isEmpty(hqPrices[6])){
			hqPrice[6].setText("---");
		}else{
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
		if(StringUtils.isEmpty(hqPrices[7])){
			hqPrice[7].setText("---");
		}else{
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
			if(StringUtils.isEmpty(hqPrices[8])){
				hqPrice[8].setText("---");
			}else{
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
			if(StringUtils.isEmpty(hqPrices[9])){
				hqPrice[9].setText("---");
			}else{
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

		if (edt_price != null) {
			edt_price.getText().toString().trim();
			// A default price is only filled when the field parses to 0. This covers "0", as left
			// by reSet, and text that does not parse. A price the user typed is never replaced by
			// a quote update.
			if (NumberUtils.toFloat(edt_price.getText().toString().trim(), 0) == 0) {
				// Conversion prefers sale level 1, then buy level 1; put-back uses the reverse
				// order. Either way the fallback is the previous-close price, then "0". For
				// example, in conversion with sale1 "---" and buy1 "101.2", the field becomes
				// "101.2".
				if(isChangeStock){
				edt_price.setText(getWTPrice(hqPrices[5], hqPrices[0], zsPrice, "0"));
				}else{
					edt_price.setText(getWTPrice(hqPrices[0], hqPrices[5], zsPrice, "0"));
				}
				// Recording the filled-in price keeps the next focus loss from treating it as a
				// user change and re-querying.
				previousPrice = edt_price.getText().toString().trim();
			}
		}
	}

	/**
	 * Opens the risk-disclosure dialog and blocks quote queries while it is showing. Confirming
	 * sends the signing request for the given agreement type. Cancelling stops the refresh and
	 * clears the form.
	 */
	private void showTSXYQSDialog(String content, String tslx) {
		final String xylx = tslx;
		isShowingFXQS = true;
		showDialog("风险揭示书", content, "确定", "取消", new DialogInterface.OnClickListener() {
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

	/**
	 * 重写 activity title 左按钮 函数
	 */
	@Override
	protected void onTitleLeftButtonClick(View v) {
		Configs.updateLastTradeTime();
		super.onTitleLeftButtonClick(v);
		hideKeybroad(edt_price);
	}

	@Override
	public void setStockCode(short marketId, String code, String name, short stockType) {
		// The form is reset only when the code changes, and before the new values are assigned,
		// because reSet empties stockCode. Choosing the same code again keeps the entered price
		// and amount.
		if (!stockCode.equals(code)) {
			reSet();
		}
		/* 重置后再赋值股票信息 */
		stockCode = code;
		this.marketId = marketId;
		stockName = name;
		this.stockType = stockType;
		setStockExchangeCode(getExchangerCode(code) + "");
		// An empty holder makes onResume select the account by the exchange code alone.
		StockHolder = "";

		isFirstKmmsl = true;
		isFirstTime = false;
	}

	private boolean ChangeStock = true;

	/**
	 * Entry point for every quantity and quote query. Nothing is sent while the risk dialog is
	 * showing. A first request turns auto-refresh off until its reply arrives, because
	 * TradeNetListener mode 0 sets it back on. runWDHQ therefore does not overlap it.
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

	/**
	 * Sends the quantity query. The flag argument controls the progress dialog; auto-refresh
	 * passes false. A price of "0" is sent as empty.
	 */
	private void reqMMSL2(boolean flag, boolean isFirstReq) {

		String wtjg = edt_price.getText().toString().trim();
		if (wtjg.equals("0")) {
			wtjg = "";
		}
		previousPrice = wtjg;
		if (flag) {
			showNetReqDialog(this);
		}
		String gddm = "";
		String jysdm = "";
		if (TradeUserMgr.getStockHolderCodeList() == null) {
			gddm = "";
		} else {
			// The first request sends empty holder and exchange codes. Later requests take both
			// from the parallel lists at the account spinner's position. For example, position 1
			// sends the second holder code together with the second exchange code.
			if (!isFirstReq) {
				gddm = TradeUserMgr.getStockHolderCodeList()[snr_accounttype.getSelectedItemPosition()];
				jysdm = TradeUserMgr.getStockExchangeCode()[snr_accounttype.getSelectedItemPosition()];
			}
		}

		// With no stock selected nothing is sent, and the periodic refresh is stopped.
		if (StringUtils.isEmpty(stockCode)) {
			postFlag.removeCallbacks();
		} else {
			JYReq.reqKMGS2(tradeTypes, jysdm, gddm, TradeUserMgr.getTradeAccount(1), TradeUserMgr.getTradePwd(1), 
					stockCode, wtjg, 
					TradeUserMgr.getDeptCode(), TradeUserMgr.getCusomerNo(), "", "0", 
					7, new TradeNetListener(this, 0));// 查询购买数量信息
		}
	}

	/**
	 * Sends the prepared order with listener mode 1 and clears the form right away, without
	 * waiting for the server's reply.
	 */
	private void reqWTQR() {
		showNetReqDialog("正在提交数据中...", this);
		JYReq.reqWTQR(wtqrProtocol, new TradeNetListener(this, 1));
		reSet();
	}

	/**
	 * Sends the agreement-signing request for the given type with listener mode 2. Its failure
	 * callbacks reset the form.
	 */
	private void reqTSXYQS(String xylx) {
		showNetReqDialog("正在签署中...", this);
		JJReq.fund_xjbxycx("Z", TradeUserMgr.getTradeAccount(1), TradeUserMgr.getDeptCode(), 
				TradeUserMgr.getTradePwd(1), "", "A", TradeAccounts.getNickInfo(), 
				xylx, new TradeNetListener(this, 2), "ts_xyqs", 1);
	}

	/**
	 * 更新可转/可回数量和可用金额
	 * 
	 * @param kmsl
	 *            可买数量
	 * @param gfkys
	 *            股份可用数
	 * @param kyje
	 *            可用金额
	 */
	private void setHQ(String kmsl, String gfkys, String kyje) {

		System.out.println(String.format("kmsl:%s,gfkys:%s,kyje:%s", kmsl, gfkys, kyje));
		// Conversion shows the purchasable quantity and put-back shows the available share count.
		// An empty value is shown as "0". The available-funds field follows the same empty-to-"0"
		// rule.
		if (isChangeStock) {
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
			tv_kyje.setText("0");
		} else {
			tv_kyje.setText(kyje);
		}

	}

	/**
	 * Selects the first account whose exchange code equals code. The current account is kept if it
	 * already matches, and the first account is chosen when none matches. For example, with codes
	 * ["0","1"], "0" selected and code "1", index 1 is chosen and ChangeStock becomes false.
	 * ChangeStock is true when the selection did not move.
	 */
	private void setStockExchangeCode(String code) {
		int oldCodeIndex = snr_accounttype.getSelectedItemPosition();
		String[] ecodes = TradeUserMgr.getStockExchangeCode();
		// Without exchange codes there is nothing to match, so the account selection is left as it
		// is.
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

	/**
	 * Returns the screen to the empty state and ends any risk-dialog block. It clears the stock,
	 * amount, quantities and quote rows, and the bundle keys that onResume reads.
	 */
	@Override
	public void reSet() {
		isShowingFXQS = false;
		fxtsMsg = null;
		// Emptying these bundle keys stops onResume from restoring the stock and holder that were
		// just cleared.
		ViewParams.bundle.putString("HQ_STOCKCODE", "");
		ViewParams.bundle.putString("HQ_STOCKNAME", "");
		ViewParams.bundle.putString("stock_holder", "");
		// Fills the shared arrays in place: every level becomes empty, which displays as "---",
		// and every colour index becomes 1, which is black.
		for (int i = 0; i < 10; i++) {
			hqPrices[i] = "";
			hqAmounts[i] = "";
			hqColorIndexs[i] = 1;
		}
		stockCode = "";
		edt_stockCode.setText("");
		edt_amount.setText("");
		// A price of "0" lets the set5HQData call below apply its default. With all levels empty
		// and an empty previous close, that default is "0" again.
		edt_price.setText("0");
		tv_kmsl.setText("");
		tv_kyje.setText("");
		set5HQData("", "", hqPrices, hqAmounts, hqColorIndexs, "", "股", null);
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
	 * 处理请求可买回调 处理请求可卖回调
	 */
	public void onHandleKMSL_XJ(AProtocol ptl) {
		JYKMGSCXProtocol kmgs = (JYKMGSCXProtocol) ptl;

		setHQ(kmgs.getKMSL(), kmgs.getGFKYS(), kmgs.getKYJE());

		stockType = kmgs.getWTType();
		units = kmgs.getWTDW();
		/*
		 * 设置交易所代码
		 */
		setStockExchangeCode(kmgs.getStockExchangeCode() + "");
		set5HQData(kmgs.getZangtingPrice(), kmgs.getDietingPrice(), kmgs.get5HQPrice(), kmgs.get5HQAmounts(), kmgs.get5HQColors(), kmgs.getZuoshouPrice(), kmgs.getWTDW(), kmgs.getFXTSSM());
		hideNetReqDialog();
	}
	
	/**
	 * Applies a query reply according to its record count. Zero records change nothing on screen.
	 * More than one opens a dialog to pick the matching security. Exactly one fills the code
	 * field, quantities, order type, unit, quote rows and account directly.
	 */
	public void onHandleKMSL2(AProtocol ptl) {

		JYKMGSCX2Protocol kmgs = (JYKMGSCX2Protocol) ptl;

		hideNetReqDialog();
		ChangeStock = true;
		if (kmgs.resp_wNum == 0) {

		} else if (kmgs.resp_wNum > 1) {
			showMultyStockDialog(kmgs);
		} else {
			stockName = kmgs.getStockName(0);
			stockCode = kmgs.getStockCode(0);
			SpannableString ss = new SpannableString(stockCode+"\t"+stockName);
			ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
			ss.setSpan(span, 0, stockCode.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			edt_stockCode.setText(ss);

			setHQ(kmgs.getKMSL(0), kmgs.getGFKYS(0), kmgs.getKYJE(0));

			stockType = kmgs.getWTType(0);
			units = kmgs.getWTDW(0);

			/* 设置五档界面 */
			set5HQData(kmgs.getZangtingPrice(0) + "", kmgs.getDietingPrice(0) + "", kmgs.get5HQPrice(0), kmgs.get5HQAmounts(0), kmgs.get5HQColors(0), kmgs.getZuoshouPrice(0), kmgs.getWTDW(0), kmgs.getFXTSSM(0));

			/*
			 * 设置交易所代码
			 */
			setStockExchangeCode(kmgs.getStockExchangeCode(0) + "");

			setStockExchangeCode(kmgs.getStockExchangeCode(0) + "");
		}
	}

	/**
	 * Returns the first of value1, value2 and value3 that is neither empty nor "---", and
	 * otherwise defaultValue. For example, ("---", "", "9.87", "0") returns "9.87".
	 */
	private String getWTPrice(String value1, String value2, String value3, String defaultValue) {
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

	@Override
	protected void onPause() {
		// Leaving the screen always clears the form, so a resumed screen starts from the bundle
		// rather than from stale input.
		reSet();
		super.onPause();
	}

	/**
	 * Maps a numeric mark to its direction code: 0 gives "B", 1 "S", 10 "HB", 11 "HS", 12 "1B", 13
	 * "1S", 14 "OB" and 15 "OS". Any other value returns "".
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
		}
		return result;
	}

	/**
	 * 选择证券的Dialog
	 */
	public void showMultyStockDialog(final JYKMGSCX2Protocol kmgs) {

		View inputview = View.inflate(this, R.layout.trade_weituo_selectstock, null);
		TextView title = (TextView) inputview.findViewById(R.id.txt_stockcode);
		title.setText(String.format("您输入的证券代码\"%s\"在多个市场中存在，请选择您要操作的证券", stockCode));
		final Spinner spinner_stock = (Spinner) inputview.findViewById(R.id.spinner_stockname);
		ArrayAdapter<String> stockAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, kmgs.getStockNames());
		stockAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_stock.setAdapter(stockAdapter);
		spinner_stock.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				NBSEventTraceEngine.onItemSelectedEnter(view, position, this);
				NBSEventTraceEngine.onItemSelectedExit(view, position);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}

		});
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setView(inputview).setTitle("请选择证券名称").setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int id) {
				dialog.dismiss();
			}
		});
		AlertDialog dlg = builder.create();

		dlg.setOnDismissListener(new DialogInterface.OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface dialog) {
				// Reads the spinner position at dismissal and applies that record's name, code,
				// quantities, quote rows and exchange code. This mirrors the single-record path in
				// onHandleKMSL2.
				int i = spinner_stock.getSelectedItemPosition();

				stockName = kmgs.getStockName(i);
				stockCode = kmgs.getStockCode(i);
				SpannableString ss = new SpannableString(stockCode+"\t"+stockName);
				ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
				ss.setSpan(span, 0, stockCode.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				edt_stockCode.setText(ss);

				setHQ(kmgs.getKMSL(i), kmgs.getGFKYS(i), kmgs.getKYJE(i));

				stockType = kmgs.getWTType(i);
				units = kmgs.getWTDW(i);

				set5HQData(kmgs.getZangtingPrice(i) + "", kmgs.getDietingPrice(i) + "", kmgs.get5HQPrice(i), kmgs.get5HQAmounts(i), kmgs.get5HQColors(i), kmgs.getZuoshouPrice(i), kmgs.getWTDW(i), kmgs.getFXTSSM(i));

				setStockExchangeCode(kmgs.getStockExchangeCode(i) + "");
				ChangeStock = true;
			}
		});
		dlg.show();

	}

	/**
	 * 交易点击事件响应
	 */
	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		Configs.updateLastTradeTime();
		int id = v.getId();
		// Tapping the code field pauses the pending requests and opens the code-input dialog for
		// market 7. When that dialog closes, onResume is called directly to re-query and restart
		// the refresh.
		if (id == edt_stockCode.getId()) {
			/*
			 * 点击输入证券代码，暂停当前请求，弹出键盘
			 */
			onPauseReq();
			InputSCodeDialogNew input = InputSCodeDialogNew.getInstance(this);
			input.setMarketId(7);
			input.show();
			input.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					/* 重新启动运行 */
					onResume();
				}
			});
		} else if (id == btn_reset.getId()) {
			// Reset first stops the periodic refresh so that a scheduled query does not refill the
			// cleared form.
			postFlag.removeCallbacks();
			reSet();
		} else if (id == btn_ok.getId()) {
			postFlag.removeCallbacks();
			// Checks run in order: stock, then price, then amount. An amount of "" or "0" is
			// rejected. Each failure shows a message and returns without building an order.
			if (StringUtils.isEmpty(stockCode)) {
				SysInfo.showMessage(this, Res.getString(R.string.err_stock_blank));
				NBSEventTraceEngine.onClickEventExit();
				return;
			}
			if (StringUtils.isEmpty(edt_price.getText().toString().trim())) {
				SysInfo.showMessage(this, Res.getString(R.string.err_price_blank));
				edt_price.setFocusable(true);
				edt_price.invalidate();
				NBSEventTraceEngine.onClickEventExit();
				return;
			}
			String _amount = edt_amount.getText().toString().trim();

			if (StringUtils.isEmpty(_amount) || _amount.equals("0")) {
				SysInfo.showMessage(this, Res.getString(R.string.err_amount_blank));
				edt_amount.setFocusable(true);
				edt_amount.invalidate();
				NBSEventTraceEngine.onClickEventExit();
				return;
			}
			// The holder code, exchange code and display name come from three parallel lists at
			// the same spinner position, so these lists must have matching lengths.
			int gdIndex = snr_accounttype.getSelectedItemPosition();
			String gddm = TradeUserMgr.getStockHolderCodeList()[gdIndex];
			String jysdm = TradeUserMgr.getStockExchangeCode()[gdIndex];
			String show_gddm = TradeUserMgr.getStockHolderList()[gdIndex];

			// The order protocol is built before the dialog opens. The confirm handler sends it
			// and the cancel handler discards it.
			wtqrProtocol = JYServices.jy_wtqr(jysdm, gddm, TradeUserMgr.getTradePwd(1), tradeTypes, stockCode, _amount, edt_price.getText().toString().trim(), SysConfigs.getDeviceAddress(), SysConfigs.getDeviceAddress(), TradeUserMgr.getDeptCode(), TradeUserMgr.getCusomerNo(), "", "", "jy_wtqr", 2);

			String dialog_title = "委托确认";
			String confirmMsg="";
			if (isChangeStock) {
				// The confirmation text shows the operation, holder, code, name, price, maximum
				// quantity and entered amount. The unit from the last reply is appended to both
				// quantities.
				confirmMsg = String.format("选择操作:%s\n股东代码:%s\n转股代码:%s\n转股名称:%s\n委托价格:%s\n最大可转:%s\n转股数量:%s\n您确定委托此单吗？", "可转债转股", show_gddm, stockCode, stockName, edt_price.getText().toString().trim(), tv_kmsl.getText().toString().trim() + units, edt_amount.getText().toString().trim() + units);
			} else {
				confirmMsg = String.format("选择操作:%s\n股东代码:%s\n回售代码:%s\n回售名称:%s\n委托价格:%s\n最大可回:%s\n回售数量:%s\n您确认委托此单吗？", "可转债回售", show_gddm, stockCode, stockName, edt_price.getText().toString().trim(), tv_kmsl.getText().toString().trim() + units, edt_amount.getText().toString().trim() + units);
			}

			DialogInterface.OnClickListener submitClickstener = new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface arg0, int arg1) {
					// reqWTQR resets the form. The onResume call that follows therefore finds no
					// stock and stops the refresh instead of re-querying.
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
			showDialog(dialog_title, confirmMsg, "确定", "取消", submitClickstener, cancelClickstener);
		}
		NBSEventTraceEngine.onClickEventExit();
	}

	/**
	 * Refreshes the last-trade timestamp after every edit; the other two callbacks do nothing.
	 */
	private class EditTextListener implements TextWatcher {
		@Override
		public void afterTextChanged(Editable s) {
			Configs.updateLastTradeTime();
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}
	}

	/**
	 * Routes a reply by its modeID. Mode 0 is the quantity and quote query, mode 1 is order
	 * submission, and mode 2 is agreement signing. This modeID hides the activity's field of the
	 * same name inside the listener.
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
				// Auto-refresh is switched on again before the reply is applied; reqMMSL switched
				// it off for the first request.
				isAutoRefresh = true;
				onHandleKMSL2(ptl);
			} else if (modeID == 1) {
				JYWTQRProtocol wtqr = (JYWTQRProtocol) ptl;
				hideNetReqDialog();
				SysInfo.showMessage(JY_TurnBackToSale_Activity.this, wtqr.getRespMsg());

				// After an order reply the trade type returns to conversion.
				snr_trade_type.setSelection(0, true);
			} else if (modeID == 2) {
				hideNetReqDialog();
				SysInfo.showMessage(JY_TurnBackToSale_Activity.this, ((JJXJBXYCXProtocol) ptl).getRespMsg());
				isShowingFXQS=false;
			}
		}

		@Override
		protected void onServerError(NetMsg msg) {
			// Each failure callback hides the progress dialog before the base class handles the
			// error. Only a failed signing request (mode 2) also clears the form.
			hideNetReqDialog();
			super.onServerError(msg);
			if (modeID == 2)
				reSet();
		}

		@Override
		protected void onParseError(NetMsg msg) {
			hideNetReqDialog();
			super.onParseError(msg);
			if (modeID == 2)
				reSet();
		}

		@Override
		protected void onConnError(NetMsg msg) {
			hideNetReqDialog();
			super.onConnError(msg);
			if (modeID == 2)
				reSet();
		}

		@Override
		protected void onNetError(NetMsg msg) {
			hideNetReqDialog();
			super.onNetError(msg);
			if (modeID == 2)
				reSet();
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

	/**
	 * Refresh loop, started from onResume. It reschedules itself before checking the flag, so it
	 * keeps ticking while a first request is pending and starts querying again once isAutoRefresh
	 * is set. Its queries show no progress dialog.
	 */
	private Runnable runWDHQ = new Runnable() {
		@Override
		public void run() {
			edt_stockCode.postDelayed(runWDHQ, Configs.getInstance().getHqRefreshTimes(true));
			if (isAutoRefresh) {
				Logger.getLogger().d("Trade", "自动刷新");
				reqMMSL(false, false);
			}
		}
	};

	/**
	 * Parses each received code list for the keyboard helper, then chains the next request. A
	 * reply for market 3 requests market 32 with tag "keyboardelf_HK", and a reply for market 32
	 * requests market 31 with tag "keyboardelf_QH". Any other market ends the chain.
	 */
	private class KeyboardElfNetListener extends ANetReceiveBackgroundListener {

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			HQNewCodeListProtocol nclp = (HQNewCodeListProtocol) ptl;
			/**
			 * 收到代码列表后，解析代码表
			 */
			KeyboardElfContorl.parseProtocol(JY_TurnBackToSale_Activity.this, nclp);
			/**
			 * 依次请求港股、期货的代码表
			 */
			if (nclp.req_wMarketID == 3) {
				KeyboardElfContorl.req(32, JY_TurnBackToSale_Activity.this.keyboardElfListener, "keyboardelf_HK");
			} else if (nclp.req_wMarketID == 32) {
				KeyboardElfContorl.req(31, JY_TurnBackToSale_Activity.this.keyboardElfListener, "keyboardelf_QH");
			}
		}
	}

	/**
	 * Derives an exchange code from a numeric stock code by its range, checking the branches in
	 * order. The first branch wins where ranges overlap: "360500" lies in both 360000–389999 and
	 * 360000–369999 and gives "0". "600000" matches no range and gives "1". Text that is not all
	 * digits returns null, which callers turn into the text "null" by appending "".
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
				exchangerCode = "0";
			} else if ((code >= 200000 && code <= 200999)
					|| (code >= 205000 && code <= 209999)
					|| (code >= 270000 && code <= 289999)
					|| (code >= 360000 && code <= 369999)) {
				exchangerCode = "2";
			} else if ((code >= 900000 && code <= 900999) || (code >= 938000 && code <= 938999) || (code == 939988)) {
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
	 * Moves the account spinner to the first entry whose holder code matches. Only when no holder
	 * code is given does it try a matching exchange code instead. It returns false when the
	 * current entry already matches or nothing matches. onResume then falls back to
	 * setStockExchangeCode.
	 */
	private boolean changeStockHolderCodes(String jysdm,String stockHolderCode) {
		int i = snr_accounttype.getSelectedItemPosition();
		if(!StringUtils.isEmpty(stockHolderCode)){
			String[] holderCode = TradeUserMgr.getStockHolderCodeList();
			if(!stockHolderCode.equals(holderCode[i])){
				int jj = holderCode.length;
				for(int j=0; j<jj; j++){
					if(stockHolderCode.equals(holderCode[j])){
						snr_accounttype.setSelection(j);
		    			return true;
					}
				}
			}
		}else if(!StringUtils.isEmpty(jysdm)){
			String[] ExchangeCodes = TradeUserMgr.getStockExchangeCode();
			if(!jysdm.equals(ExchangeCodes[i])){
				int jj = ExchangeCodes.length;
				for(int j=0; j<jj; j++){
					if(jysdm.equals(ExchangeCodes[j])){
						snr_accounttype.setSelection(j);
						return true;
					}
				}
			}
		}
		return false;
	}
	
	/**
	 * Removes the highlight from all ten quote rows; called on reset and whenever the price or
	 * amount field is touched.
	 */
	private void cleanBackGround(){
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

}
