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
import com.fennovik.common.protocol.jy.JYSJWTQRProtocol;
import com.fennovik.common.protocol.jy.JYWTQRProtocol;
import com.fennovik.common.protocol.service.JYServices;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.NumberUtils;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.log.Logger;

import custom.android.utils.SysInfo;

/**
 * Handles its own clicks for the stock code field, the reset and OK buttons, and the amount label,
 * all in onClick below.
 */
public class JYZQHG_ZHGActivity<NetListener> extends JYBaseActivity implements View.OnClickListener {

	private TextView tv_price_unit;
	private EditText edt_stockCode;
	private EditText edt_price;
	private EditText edt_amount;
	// 两个输入框
	private EditText edt_ydbh;
	private EditText edt_dfxw;
	private Spinner snr_trade_type;
	private Spinner snr_accounttype;

	private Button btn_reset;
	private Button btn_ok;
	private Button btn_title_refresh;
	private FrameLayout title_btn_refresh;
	private LinearLayout linearlayout;
	private short stockType;
	private short marketId;
	private String stockCode;
	private String stockName;
	private int mm;
	/**
	 * When true, onClick reads the counterparty seat and agreement number fields and reSet clears
	 * them together with their bundle keys.
	 */
	private boolean flag;
	private NetListener listener;
	private int tiem = 0;
	/**
	 * Set from mm in setIsBuyOrSaleView and onResume: 301 gives true and 302 gives false, and any
	 * other value keeps the previous setting.
	 */
	private boolean isBuyView = true;
	private boolean canAutoRefresh = false;
	/**
	 * The confirm message uses entry 0 as the type label whenever the order type spinner is at
	 * position 0.
	 */
	private String[] datas_title = { "限价委托", "市价委托" };
	/**
	 * Unit text from the last quantity query (WTDW), appended to the quantity in the confirm
	 * message.
	 */
	private String units = "";
	/**
	 * Last selected account position, so a reselection of the same account does not trigger
	 * another quantity query.
	 */
	int snr_account_oldposition = 0;
	/**
	 * Last selected order type position; it plays the same role for the order type spinner.
	 */
	int snr_trade_oldposition = 0;
	/**
	 * Row 0 feeds the order type spinner and row 1 holds the codes sent to the server, so both
	 * rows must be indexed by the same spinner position.
	 */
	private String[][] wtTypes; // 委托类型名称;第0维代表名称，第1维代表代码

	private TextView tv_kmsl;// 可卖数量
	private TextView txt_kyje;// 可用金额

	/**
	 * Shared instance so the chained keyboard requests in KeyboardElfNetListener report back to
	 * the same listener.
	 */
	private KeyboardElfNetListener keyboardElfListener = new KeyboardElfNetListener();
	/**
	 * One shared watcher, so onResume can remove it and add it again without stacking a second
	 * copy on the amount field.
	 */
	private EditTextListener amountListener = new EditTextListener();

	/** 委托确认 */
	private JYWTQRProtocol wtqrProtocol = null;
	/**
	 * Built in onClick only outside sanban trades; reqWTQR sends this one instead of wtqrProtocol
	 * when isSJWT() is true.
	 */
	private JYSJWTQRProtocol sjwtqrProtocol = null;
	/**
	 * True right after a first request or setStockCode; the order type listener then skips its own
	 * re-query once and clears the flag.
	 */
	private boolean isFirstKmmsl = false;
	/**
	 * Set false while setStockExchangeCode moves the account spinner in code, so the account
	 * listener does not fire a second query; onHandleKMSL2 sets it back to true.
	 */
	private boolean ChangeStock = true;

	private static final int JY_MARKETTYPE_SIZE = JyTheme.jy_marketType_size;

	private LinearLayout ll_cjmm;

	/** 定时刷新行情 */
	private Runnable runWDHQ = new Runnable() {
		@Override
		public void run() {
			// The runnable reposts itself before doing the work, so refreshing continues on each
			// interval until postFlag.removeCallbacks removes it.
			edt_stockCode.postDelayed(runWDHQ, Configs.getInstance().getHqRefreshTimes(true));
			// isAutoRefresh is false from a first request until its reply, and while a server
			// error dialog is open, so no silent query overlaps those.
			if (isAutoRefresh) {
				Logger.getLogger().d("Trade", "自动刷新");
				// A silent refresh: no progress dialog, and the currently selected account is
				// sent.
				reqMMSL(false, false);
			}
		}
	};

	@Override
	protected int getLayoutId() {
		return R.layout.jy_zqhg_zhg;
	}

	@Override
	public void goBack() {
		super.goBack();
	}

	@Override
	protected void logout() {
		// Clears the form and the bundle keys before the base logout, so a later login does not
		// show the old security.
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

	/**
	 * Reads GO from the shared bundle at construction time, so the caller must fill the bundle
	 * before this activity is created.
	 */
	public JYZQHG_ZHGActivity() {
		super();
		modeID = KActivityMgr.TRADE_BUY_SALE;
		setBottomNavBarVisible(false);
		go = ViewParams.bundle.getInt("GO");
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		// mm is read from the bundle here, again in setIsBuyOrSaleView, and again in onResume, so
		// each of these steps sees the current trade mode.
		mm = ViewParams.bundle.getInt("JY_ZQHG");
		titleName = "正回购";
		tb_title.setText(titleName);
		// 右边试刷新按钮，此处修改为行情 刷新
		if (Res.getBoolean(R.bool.kconfigs_RightIsRefresh)) {
			// 隐藏右侧按钮
			btn_title_right.setVisibility(View.GONE);
			// 刷新按钮 初始化
			title_btn_refresh = (FrameLayout) findViewById(R.id.ll_btn_refresh);
			btn_title_refresh = (Button) findViewById(R.id.btn_title_refresh);
			// With the refresh option on, the title's right button is replaced by this refresh
			// button, which runs the quantity query with a progress dialog.
			title_btn_refresh.setVisibility(View.VISIBLE);
			// 监听
			btn_title_refresh.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					NBSEventTraceEngine.onClickEventEnter(v, this);
					showNetReqDialog(JYZQHG_ZHGActivity.this);
					reqMMSL(false, false);
					NBSEventTraceEngine.onClickEventExit();
				}
			});
		}

		// Builds the extra title menu entries provided by the base class.
		setJyMoreItems();
	}

	@Override
	protected int getTitleLayoutId() {
		return R.layout.title_jy_wisdom_new;
	}

	/**
	 * Linear search over two parallel resource arrays; returns "" when mmType is absent. For
	 * example, with types {301, 302} and mmType 302, it returns subtitles[1].
	 */
	protected String getTitle(int mmType) {
		int[] types = Res.getIngegerArray(R.array.array_tradesubtitleTypes);
		String s = "";
		for (int i = 0; i < types.length; i++) {
			if (types[i] == mmType) {
				s = Res.getStringArray(R.array.array_tradesubtitles)[i];
				return s;
			}
		}
		return s;
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		// Must precede initMMView so the buy or sale flag is set before the views are built.
		setIsBuyOrSaleView();
		initMMView();
		initBottomView();
		hqColors = new int[] { Color.GREEN, Color.WHITE, Color.RED };
	}

	protected void initBottomView() {

	}

	/**
	 * Only 301 and 302 change the flag; for other mm values the field keeps its value.
	 */
	protected void setIsBuyOrSaleView() {
		mm = ViewParams.bundle.getInt("JY_ZQHG");
		if (mm == 301) {
			isBuyView = true;
		} else if (mm == 302) {
			isBuyView = false;
		}
	}

	@Override
	protected void onResume() {
		// Also runs when the stock picker dialog is dismissed and after an order is submitted, so
		// each step below has to tolerate repeated calls.
		super.onResume();
		modeID = KActivityMgr.TRADE_BUY_SALE;
		isShowingFXQS = false;
		from = ViewParams.bundle.getInt("HQ_FROM");
		// Reloads code, name and holder from the bundle only when no security is held, so a
		// security chosen on this screen is not overwritten.
		if (StringUtils.isEmpty(stockCode)) {
			stockCode = ViewParams.bundle.getString("HQ_STOCKCODE");
			stockName = ViewParams.bundle.getString("HQ_STOCKNAME");
			/** 行情跳入交易带出的股东代码 */
			StockHolder = ViewParams.bundle.getString("stock_holder");
		}
		mm = ViewParams.bundle.getInt("JY_ZQHG");
		if (301 == mm) {
			isBuyView = true;
		} else if (302 == mm) {
			isBuyView = false;
		}
		// Auto-refresh is scheduled only during trade hours with a security present; otherwise any
		// pending refresh is removed.
		if (SysConfigs.duringTradeTime() && edt_stockCode != null && !StringUtils.isEmpty(stockCode)) {
			postFlag.addFlag(edt_stockCode, runWDHQ);
			postFlag.allPost();
		} else {
			postFlag.removeCallbacks();
		}

		// Clears any yellow highlight left on a quote row from before the pause.
		cleanBackGround();

		if (edt_stockCode != null && !StringUtils.isEmpty(stockCode)) {
			// 显示时，stockcode 着色
			SpannableString ss = new SpannableString(stockCode + "\t" + stockName);
			// Only the code part of "code<TAB>name" is colored red: the span runs from 0 to
			// stockCode.length().
			ss.setSpan(new ForegroundColorSpan(Color.RED), 0, stockCode.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			edt_stockCode.setText(ss);
			Logger.getLogger().d("Trade", "onResume");
			if (StockHolder != null) {
				if (!StockHolder.equals("")) {
					// A null exchange code makes changeStockHolderCodes match by holder code only;
					// it returns false when that holder is already selected or is not found.
					boolean bRet = changeStockHolderCodes(null, StockHolder);
					if (!bRet) {
						// Falls back to choosing the account whose exchange code matches the code
						// derived from the security.
						setStockExchangeCode(getExchangerCode(stockCode) + "");
					}
				} else {
					setStockExchangeCode(getExchangerCode(stockCode) + "");
				}
			} else {
				setStockExchangeCode(getExchangerCode(stockCode) + "");
			}
			// First request: isAutoRefresh is cleared until the reply, and reqMMSL2 sends empty
			// holder and exchange codes and rebuilds the order types.
			reqMMSL(true, true);
		}

		TextView view = (TextView) findViewById(R.id.txt_kmsl_label);
		if (isBuy()) {
			btn_ok.setText("确定");
		} else {
			btn_ok.setText("确定");
		}
		// 最大可买数量
		edt_amount = (EditText) findViewById(R.id.edt_mrsl);
		edt_amount.removeTextChangedListener(amountListener);
		edt_amount.addTextChangedListener(amountListener);
		Logger.getLogger().i("xxxxx", "zzz");
	}

	/** 初始化视图 */
	@SuppressWarnings("unused")
	private void initMMView() {
		// 股东代码
		snr_accounttype = (Spinner) findViewById(R.id.snr_account_type);
		// Without this spinner the account listener is not installed, although later code reads
		// its selection.
		if (snr_accounttype != null) {
			String[] stockHolderList = TradeUserMgr.getStockHolderList();
			// A null holder list becomes an empty adapter rather than a crash.
			if (stockHolderList == null) {
				stockHolderList = new String[0];
			}
			ArrayAdapter<String> adp_tradetype = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, stockHolderList);
			adp_tradetype.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			snr_accounttype.setAdapter(adp_tradetype);
			// Reacts both to user picks and to setSelection calls from setStockExchangeCode and
			// changeStockHolderCodes.
			snr_accounttype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
					NBSEventTraceEngine.onItemSelectedEnter(arg1, arg2, this);
					Configs.updateLastTradeTime();
					// The selected item view is restyled with black 15sp text on each selection.
					TextView mTV = (TextView) arg1;
					mTV.setTextColor(Color.BLACK);
					mTV.setTextSize(15);
					// Order types depend on the selected account's exchange code (see
					// readWtTypes), so they are rebuilt and reset to the first type.
					initWTTypesView();
					snr_trade_type.setSelection(0, true);
					// Re-queries only when the position really changed, a security is present and
					// the change did not come from setStockExchangeCode (ChangeStock false).
					if (snr_account_oldposition != arg2 && !StringUtils.isEmpty(stockCode) && ChangeStock) {
						reqMMSL(true, false);
					}
					snr_account_oldposition = arg2;
					NBSEventTraceEngine.onItemSelectedExit(arg1, arg2);
				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {

				}
			});
		}
		// 委托价格
		initEditPriceView();
		// 委托类型
		initWTTypesView();

		// 证券代码
		edt_stockCode = (EditText) findViewById(R.id.edt_stockcode);
		// Tapping the code field opens the stock picker in onClick rather than allowing typing.
		edt_stockCode.setOnClickListener(this);
		edt_stockCode.addTextChangedListener(new EditTextListener());

		// 买入数量
		edt_amount = (EditText) findViewById(R.id.edt_mrsl);
		edt_amount.addTextChangedListener(amountListener);
		/** 触摸编辑框背景还原 **/
		edt_amount.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning false lets the touch still reach the field, so focus and the caret
				// work as usual.
				cleanBackGround();
				return false;
			}
		});
		/** Amount Label的点击事件 */
		TextView tv_amount_label = (TextView) findViewById(R.id.txt_kmsl_label);
		// The label id matches no branch in onClick, so tapping it only updates the last trade
		// time.
		tv_amount_label.setOnClickListener(this);

		// 两个Button
		btn_reset = (Button) findViewById(R.id.btn_reset);
		btn_reset.setOnClickListener(this);
		btn_ok = (Button) findViewById(R.id.btn_ok);
		btn_ok.setOnClickListener(this);

		// btn_ok shows the same caption here and in onResume, in both buy and sell modes.
		btn_ok.setText("确定");
		tv_kmsl = (TextView) findViewById(R.id.txt_kmsl);
		txt_kyje = (TextView) findViewById(R.id.txt_kyje);
		// 初始化5档行情
		init5HQ();
	}

	/** 设置价格格式 */
	private void initEditPriceView() {
		edt_price = (EditText) findViewById(R.id.bought_jine);
		// Keeps at most three decimal places in the price while the user types.
		edt_price.addTextChangedListener(new TextWatcher() {

			@Override
			public void afterTextChanged(Editable arg0) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				Configs.updateLastTradeTime();
				edt_price.setFocusable(true);
				String etWTPriceText = edt_price.getText().toString().trim();
				// 小数部分最多保留3位
				if (etWTPriceText.indexOf(".") != -1) {
					// split takes a regex, so the dot is escaped. For "12.34567" the parts are
					// "12" and "34567", and the text becomes "12.345".
					String[] priceSplit = etWTPriceText.split("\\.");
					// "12." splits into just ["12"], so a trailing dot is left as typed.
					if (priceSplit.length > 1) {
						if (priceSplit[1].length() > 3) {
							// setText re-enters this watcher; the second pass sees three decimals
							// and takes the else branch, which ends the recursion.
							edt_price.setText(priceSplit[0] + "." + priceSplit[1].substring(0, 3));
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
		});
		// Unsigned digits with a decimal point; each key release also counts as trade activity for
		// the idle timer.
		edt_price.setKeyListener(new DigitsKeyListener(false, true) {
			@Override
			public boolean onKeyUp(View view, Editable content, int keyCode, KeyEvent event) {
				Configs.updateLastTradeTime();
				return super.onKeyUp(view, content, keyCode, event);
			}
		});
		// Re-queries the buy quantity when the price field loses focus with a changed price,
		// because the allowed amount depends on the price.
		edt_price.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus) {
					if (edt_stockCode != null) {
						Configs.updateLastTradeTime();
						// Requires a six-digit numeric code and a non-empty price. For example,
						// code "204001" with a price of "2.5" passes, while a code of "" is
						// skipped.
						if (!StringUtils.isEmpty(stockCode) && NumberUtils.isNumber(stockCode) && stockCode.length() == 6 && !StringUtils.isEmpty(edt_price.getText().toString().trim())) {
							Logger.getLogger().d("Trade", String.format("更改价格，焦点改变，原值：%s,新值:%s", previousPrice, edt_price.getText().toString().trim()));
							if (isBuy() && !previousPrice.equals(edt_price.getText().toString().trim())) {
								reqMMSL(true, false);
								previousPrice = edt_price.getText().toString();
							}
						}
					}

				} else {
					// Snapshot taken on focus gain; on focus loss it is compared with the new text
					// to decide whether to re-query.
					previousPrice = edt_price.getText().toString().trim();// 重置previousPrice价格
				}

			}
		});
		/** 触摸编辑框背景还原 **/
		edt_price.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				cleanBackGround();
				return false;
			}
		});
		// 显示价格格式
		tv_price_unit = (TextView) findViewById(R.id.tv_price_unit);
	}

	/** 初始化可供选择的委托类型 */
	private void initWTTypesView() {
		// 委托类型
		snr_trade_type = (Spinner) findViewById(R.id.snr_trade_type);
		// Sanban modes (mm 10–15) hide the type spinner and show the alternate layout instead.
		if (isSanbanTrade()) {
			snr_trade_type.setVisibility(View.GONE);
			linearlayout = (LinearLayout) findViewById(R.id.linearlayout);
			linearlayout.setVisibility(View.VISIBLE);
		} else {
			// wtTypes must be read before the adapter is built, since the adapter shows
			// wtTypes[0].
			readWtTypes();
			ArrayAdapter<String> adp_tradetype = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, wtTypes[0]);

			adp_tradetype.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			snr_trade_type.setAdapter(adp_tradetype);
			snr_trade_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
					NBSEventTraceEngine.onItemSelectedEnter(arg1, arg2, this);
					Configs.updateLastTradeTime();
					TextView mTV = (TextView) arg1;
					mTV.setTextColor(Color.BLACK);
					mTV.setTextSize(15);
					if (edt_price != null) {
						// Only position 0 keeps the price editable and shows the unit; any other
						// type clears and disables the price field.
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
					// Skips the query when the type did not change or no security is set, and once
					// right after a first request (isFirstKmmsl).
					if (snr_trade_oldposition != arg2 && !StringUtils.isEmpty(stockCode) && !isFirstKmmsl) {
						reqMMSL(true, false);
					}
					isFirstKmmsl = false;
					snr_trade_oldposition = arg2;
					NBSEventTraceEngine.onItemSelectedExit(arg1, arg2);
				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {

				}
			});
			// Resets to the first type each time the types are rebuilt; the listener above decides
			// whether this causes a query.
			snr_trade_type.setSelection(0, true);
			// The type spinner can only be changed when the market-order resource flag is 1.
			if (Res.getInteger(R.dimen.support_shijia_trade) == 1) {
				snr_trade_type.setEnabled(true);
			} else {
				snr_trade_type.setEnabled(false);
			}
		}
	}

	/**
	 * Indexes 0–4 hold buy levels 1–5 and indexes 5–9 hold sale levels 1–5; layouts uses the same
	 * order, as do hqPrices and hqAmounts.
	 */
	TextView[] hqPrice = new TextView[10];
	BSFiveSpeedListener bsFiveListener = new BSFiveSpeedListener();
	LinearLayout[] layouts = new LinearLayout[10];

	/**
	 * Must run before cleanBackGround or set5HQData, both of which index layouts and hqPrice
	 * without null checks.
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
		// hqPrice and layouts both have ten entries, so one bound covers both arrays.
		for (int i = 0; i < hqPrice.length; i++) {
			layouts[i].setOnClickListener(bsFiveListener);

		}
	}

	/**
	 * Clicking a quote row copies that level's price into the price field, highlights that row
	 * yellow and the rest white, and in buy mode re-queries if the price changed.
	 */
	private class BSFiveSpeedListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			// Market orders carry no price, so row clicks do nothing in that case.
			if (isSJWT()) {
				NBSEventTraceEngine.onClickEventExit();
				return;
			}
			if (hqPrices == null || hqPrices.length == 0) {
				NBSEventTraceEngine.onClickEventExit();
				return;
			}
			// Captured before the overwrite so the comparison below can tell whether the price
			// actually changed.
			previousPrice = edt_price.getText().toString();
			if (v.getId() == R.id.layout_buy1) {
				// Rows with no price, or the "---" placeholder, are not selectable and leave the
				// highlight as it was.
				if (StringUtils.isEmpty(hqPrices[0]) || hqPrices[0].equals("---")) {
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
				// For example, with the field at "10.00" and buy1 at "10.01", the amount is
				// re-queried; clicking the same row again does nothing.
				if (isBuy() && !previousPrice.equals(hqPrices[0])) {
					reqMMSL(true, false);
				}
			} else if (v.getId() == R.id.layout_buy2) {
				if (StringUtils.isEmpty(hqPrices[1]) || hqPrices[1].equals("---")) {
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
			} else if (v.getId() == R.id.layout_buy3) {
				if (StringUtils.isEmpty(hqPrices[2]) || hqPrices[2].equals("---")) {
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
			} else if (v.getId() == R.id.layout_buy4) {
				if (StringUtils.isEmpty(hqPrices[3]) || hqPrices[3].equals("---")) {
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
			} else if (v.getId() == R.id.layout_buy5) {
				if (StringUtils.isEmpty(hqPrices[4]) || hqPrices[4].equals("---")) {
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
			} else if (v.getId() == R.id.layout_sale1) {
				if (StringUtils.isEmpty(hqPrices[5]) || hqPrices[5].equals("---")) {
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
			} else if (v.getId() == R.id.layout_sale2) {
				if (StringUtils.isEmpty(hqPrices[6]) || hqPrices[6].equals("---")) {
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
			} else if (v.getId() == R.id.layout_sale3) {
				if (StringUtils.isEmpty(hqPrices[7]) || hqPrices[7].equals("---")) {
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
			} else if (v.getId() == R.id.layout_sale4) {
				if (StringUtils.isEmpty(hqPrices[8]) || hqPrices[8].equals("---")) {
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
			} else if (v.getId() == R.id.layout_sale5) {
				if (StringUtils.isEmpty(hqPrices[9]) || hqPrices[9].equals("---")) {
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

	/** 还原背景颜色 */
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

	private String hqPrices[] = new String[10];
	private String hqAmounts[] = new String[10];
	private int[] hqColors;
	private int[] hqColorIndexs = new int[10];
	{
		for (int i = 0; i < 10; i++) {
			hqPrices[i] = "";
			hqAmounts[i] = "";
			hqColorIndexs[i] = 0;
		}
	}
	/**
	 * Risk text from the last reply, kept only in mm 301; getFXTSMsg appends it to the confirm
	 * message.
	 */
	private String fxtsMsg;// 当买入时才显示风险特示
	private boolean isZangting = false;// 涨停行情
	private boolean isDieting = false;// 跌停行情
	/**
	 * Last price known to the server query; listeners compare against it to avoid asking again for
	 * an unchanged price.
	 */
	private String previousPrice = "";// 用于保存买卖五档的价格，实现买1-买5改变的时候实现重新请求用
	/**
	 * Holder code carried in from the quote screen; setStockCode and reSet empty it so later
	 * resumes pick by exchange code instead.
	 */
	private String StockHolder;

	/**
	 * Paints the ten price and amount cells, writing "---" for empty values, and may fill the
	 * price field. The arrays are stored by reference, so the row click handlers read exactly
	 * these values.
	 */
	private void set5HQData(String zangtingzPrice, String dietingPrice, String[] hqPrices, String[] hqAmounts, int[] colorIndex, String zsPrice, String danwei, String fxts) {
		// Debug print; colorIndex and hqPrices must be at least as long as hqAmounts.
		for (int i = 0; i < hqAmounts.length; i++) {
			System.out.println(String.format("hqPrices[%s]=[%s],colorIndex[%s]=[%s],hqAmounts[%s]=%s", i, hqPrices[i], i, colorIndex[i], i, hqAmounts[i]));
		}
		// 先用接口数据
		if (mm == 301 && !StringUtils.isEmpty(fxts)) {
			fxtsMsg = fxts;
		} else {
			fxtsMsg = null;
		}
		// colorIndex values select from this array, so each must be 0, 1 or 2. For example,
		// colorIndex[0] = 2 paints buy1 red, and reSet's value of 1 gives black.
		int[] colors = { Color.GREEN, Color.BLACK, Color.RED };
		this.hqColorIndexs = colorIndex;
		this.hqPrices = hqPrices;
		this.hqAmounts = hqAmounts;
		// The quantity unit comes from the reply (WTDW), or "张" when called from reSet.
		TextView tv = (TextView) findViewById(R.id.txt_kmsl_unit);
		if (tv != null) {
			tv.setText(danwei);
		}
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

		// 更新委托价格
		if (!isSJWT() && edt_price != null) {
			String wtPrice = edt_price.getText().toString().trim();
			if (NumberUtils.toFloat(edt_price.getText().toString().trim(), 0) == 0.0f) {
				if (isBuy()) {
					edt_price.setText(getWTPrice(hqPrices[5], hqPrices[0], zsPrice, "0"));
				} else {
					edt_price.setText(getWTPrice(hqPrices[0], hqPrices[5], zsPrice, "0"));
				}
				// Synced so a later focus loss does not re-query with the price just filled in.
				previousPrice = edt_price.getText().toString().trim();
			}
		}
	}

	/**
	 * While true, reqMMSL sends nothing; it covers the risk dialog and the signing request until
	 * their outcome.
	 */
	boolean isShowingFXQS;

	/**
	 * Confirm sends the signing request; cancel stops auto-refresh and clears the form, so the
	 * order cannot proceed without signing.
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

	/** 风险提示请求 */
	private void reqTSXYQS(String xylx) {
		showNetReqDialog("正在签署中...", this);
		JJReq.fund_xjbxycx("Z", TradeUserMgr.getTradeAccount(1), TradeUserMgr.getDeptCode(), TradeUserMgr.getTradePwd(1), "", "A", TradeAccounts.getNickInfo(), xylx,
				new TradeNetListener(this, 2), "ts_xyqs", 1);
	}

	/**
	 * Returns the same label whatever wtfs is.
	 */
	private String getWTFS(int wtfs) {
		return "限价委托";
	}

	@Override
	public void setStockCode(short marketId, String code, String name, short stockType) {
		if (stockCode != null && !stockCode.equals(code)) {
			reSet();
		}
		stockCode = code;
		this.marketId = marketId;
		stockName = name;
		this.stockType = stockType;
		setStockExchangeCode(getExchangerCode(code) + "");
		StockHolder = "";
		isFirstKmmsl = true;
	}

	/** 输入框监听，更新最后交易时间 */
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

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		Configs.updateLastTradeTime();
		// Pending requests are paused, the picker opens with market id 7, and dismissing it calls
		// onResume, which reads the newly picked security from the bundle.
		if (v.getId() == edt_stockCode.getId()) {
			onPauseReq();
			InputSCodeDialogNew input = InputSCodeDialogNew.getInstance(this);
			input.setMarketId(7);
			input.show();
			input.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					onResume();
				}
			});
		} else if (v.getId() == btn_reset.getId()) {
			postFlag.removeCallbacks();
			reSet();
		} else if (v.getId() == btn_ok.getId()) {
			// Auto-refresh stops before validation, so no quote reply changes the fields while the
			// confirmation is built.
			postFlag.removeCallbacks();
			if (StringUtils.isEmpty(stockCode)) {
				SysInfo.showMessage(this, Res.getString(R.string.err_stock_blank));
				NBSEventTraceEngine.onClickEventExit();
				return;
			}
			// Checks run in order: code, price (skipped for market orders), amount, then
			// counterparty seat and agreement number for sanban modes 12 and 13.
			if (!isSJWT() && StringUtils.isEmpty(edt_price.getText().toString().trim())) {
				SysInfo.showMessage(this, Res.getString(R.string.err_price_blank));
				edt_price.setFocusable(true);
				edt_price.invalidate();
				NBSEventTraceEngine.onClickEventExit();
				return;
			}
			String _amount = edt_amount.getText().toString().trim();
			if (StringUtils.isEmpty(_amount)) {
				SysInfo.showMessage(this, Res.getString(isBuy() ? R.string.err_buyamount_blank : R.string.err_saleamount_blank));
				edt_amount.setFocusable(true);
				edt_amount.invalidate();
				NBSEventTraceEngine.onClickEventExit();
				return;
			}

			String ydbh = "";
			String dfxw = "";
			if (flag) {
				// 如果是三板交易，需要获取对手席位、约定号
				ydbh = edt_ydbh.getText().toString().trim();
				dfxw = edt_dfxw.getText().toString().trim();
			}

			if (isSanbanTrade() && (mm == 12 || mm == 13)) {
				if (StringUtils.isEmpty(dfxw)) {
					SysInfo.showMessage(this, Res.getString(R.string.hint_wt_dfxw));
					edt_dfxw.setFocusable(true);
					edt_dfxw.invalidate();
					NBSEventTraceEngine.onClickEventExit();
					return;
				}
				if (StringUtils.isEmpty(ydbh)) {
					SysInfo.showMessage(this, Res.getString(R.string.hint_wt_ydbh));
					edt_ydbh.setFocusable(true);
					edt_ydbh.invalidate();
					NBSEventTraceEngine.onClickEventExit();
					return;
				}
			}

			// One position indexes both the holder code list and the exchange code list, so those
			// lists must be in the same order.
			int gdIndex = snr_accounttype.getSelectedItemPosition();
			String gddm = TradeUserMgr.getStockHolderCodeList()[gdIndex];
			String jysdm = TradeUserMgr.getStockExchangeCode()[gdIndex];
			if (isBuy()) {
			}
			// 确认委托
			wtqrProtocol = JYServices.jy_wtqr(jysdm, gddm, TradeUserMgr.getTradePwd(1), "ZH", stockCode, _amount, edt_price.getText().toString().trim(),
					SysConfigs.getDeviceAddress(), SysConfigs.getDeviceAddress(), TradeUserMgr.getDeptCode(), TradeUserMgr.getCusomerNo(), dfxw, ydbh, "jy_wtqr", 2);
			// The market-order protocol is built only outside sanban, and it sends no price;
			// reqWTQR chooses between the two protocols by isSJWT().
			if (!isSanbanTrade()) {
				sjwtqrProtocol = JYServices.jy_sj_wtqr(jysdm, gddm, TradeUserMgr.getTradePwd(1), "ZH", stockCode, null, _amount, wtTypes[1][snr_trade_type
						.getSelectedItemPosition()], SysConfigs.getDeviceAddress(), SysConfigs.getDeviceAddress(), TradeUserMgr.getDeptCode(), TradeUserMgr.getCusomerNo(),
						TradeUserMgr.getTradeAccount(1), "jy_sj_wtqr", 1);
			}

			// On confirm the order is sent and the amount cleared. reqWTQR has already called
			// reSet, so the onResume call here finds empty bundle keys and does not re-query.
			final DialogInterface.OnClickListener submitClickstener = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface arg0, int arg1) {
					reqWTQR();
					wtqrProtocol = null;
					edt_amount.setText("");
					btn_ok.setEnabled(true);
					onResume();
				}
			};
			// Cancel leaves the protocols built but drops the limit one and clears the amount, so
			// the next OK press builds them afresh.
			final DialogInterface.OnClickListener cancelClickstener = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface arg0, int arg1) {
					wtqrProtocol = null;
					// 清空委托数量
					edt_amount.setText("");
					btn_ok.setEnabled(true);
				}
			};
			String dialog_title = "正回购-" + stockName;
			// The type label is getWttypeName() for sanban, "限价委托" at position 0, and otherwise
			// the spinner's name. For market orders the price line and its "元" suffix are left
			// empty.
			String confirmMsg = String.format("委托类型：%s\n股东代码：%s\n证券代码：%s\n证券名称：%s%s%s\n融资数量：%s\n%s\n您确定委托此单吗？",

			isSanbanTrade() ? getWttypeName()
					: snr_trade_type.getSelectedItemPosition() == 0 ? datas_title[0] : wtTypes[0][snr_trade_type.getSelectedItemPosition()],// 委托类型

					TradeUserMgr.getStockHolderList()[gdIndex], stockCode, stockName, isSJWT() ? "" : "\n融资价格：", isSJWT() ? "" : edt_price.getText().toString().trim() + "元",
					edt_amount.getText().toString().trim() + units, getFXTSMsg());
			showDialog(dialog_title, confirmMsg, "确定", "取消", submitClickstener, cancelClickstener);
		}
		NBSEventTraceEngine.onClickEventExit();
	}

	/**
	 * Only mm 301 counts as buy; this decides which quantity setHQ shows and whether price changes
	 * re-query.
	 */
	private boolean isBuy() {
		return mm == 301;
	}

	/**
	 * mm values 10 to 15 are the sanban modes, which hide the type spinner and require
	 * counterparty fields in modes 12 and 13.
	 */
	private boolean isSanbanTrade() {
		return mm == 10 || mm == 11 || mm == 12 || mm == 13 || mm == 14 || mm == 15;
	}

	/**
	 * Maps a mode number to its mark string, for example 301 to "ZH" and 11 to "HS"; unknown
	 * values give "".
	 */
	protected String getBuyOrSellMark(int mark) {
		String result = "";
		if (mark == 0) {
			// 买入买卖标志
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
			// 正回购
			result = "ZH";
		} else if (mark == 302) {
			// 逆回购
			result = "NH";
		}
		return result;
	}

	/**
	 * The same mode numbers as getBuyOrSellMark, mapped to display names; unknown values give "".
	 */
	private String getWttypeName() {
		String result = mm == 0 ? "买入委托" : 1 == mm ? "卖出委托" : 10 == mm ? "意向买入"
				: 11 == mm ? "意向卖出" : 12 == mm ? "成交买入" : 13 == mm ? "成交卖出"
						: 14 == mm ? "定价买入" : 15 == mm ? "定价卖出" : 301 == mm ? "正回购"
								: 302 == mm ? "逆回购" : "";
		return result;
	}

	/**
	 * Wrapped in newlines so the risk text sits on its own line in the confirm message.
	 */
	private String getFXTSMsg() {
		if (mm == 301 && !StringUtils.isEmpty(fxtsMsg)) {
			return String.format("\n%s\n", fxtsMsg);
		}
		return "";
	}

	/**
	 * With market orders enabled, the names and codes are picked by the selected account's
	 * exchange code; this needs the account spinner set and a non-null exchange code list.
	 */
	public void readWtTypes() {
		if (Res.getInteger(R.dimen.support_shijia_trade) == 1) {
			// 设置委托类型内容
			int gdIndex = snr_accounttype.getSelectedItemPosition();
			String m = TradeUserMgr.getStockExchangeCode()[gdIndex];
			if (m.equals("1") || m.equals("3")) {
				// 上海
				wtTypes = new String[][] { Res.getStringArray(R.array.wt_shanghai), Res.getStringArray(R.array.wttypes_shanghai) };
			} else if (m.equals("0") || m.equals("2")) {
				// 深圳
				wtTypes = new String[][] { Res.getStringArray(R.array.wt_shenzhen), Res.getStringArray(R.array.wttypes_shenzhen) };
			} else {
				wtTypes = new String[][] { Res.getStringArray(R.array.wt_default), Res.getStringArray(R.array.wttypes_default) };
			}
		} else {
			wtTypes = new String[][] { Res.getStringArray(R.array.wt_default), Res.getStringArray(R.array.wttypes_default) };
		}
	}

	/**
	 * Market order when the selected type's code in wtTypes row 1 is non-empty, so any entry with
	 * an empty code counts as a limit order.
	 */
	private boolean isSJWT() {
		if (Res.getInteger(R.dimen.support_shijia_trade) == 1) {
			int s = snr_trade_type.getSelectedItemPosition();
			if (wtTypes != null && !StringUtils.isEmpty(wtTypes[1][s])) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Parses each code-list reply, then chains the next market: a reply for 3 requests 32, and a
	 * reply for 32 requests 31.
	 */
	private class KeyboardElfNetListener extends ANetReceiveBackgroundListener {
		@Override
		protected void onSuccess(NetMsg msg, AProtocol protocol) {
			HQNewCodeListProtocol nclp = (HQNewCodeListProtocol) protocol;
			KeyboardElfContorl.parseProtocol(JYZQHG_ZHGActivity.this, nclp);
			if (nclp.req_wMarketID == 3) {
				KeyboardElfContorl.req(32, keyboardElfListener, "keyboardelf_HK");
			} else if (nclp.req_wMarketID == 32) {
				KeyboardElfContorl.req(31, keyboardElfListener, "keyboardelf_QH");
			}
		}
	}

	/**
	 * modeID 0 handles quantity query replies, 1 handles order submission and 2 handles risk
	 * signing; it shadows the activity's own modeID field.
	 */
	private class TradeNetListener extends UINetReceiveListener {
		public int modeID;

		public TradeNetListener(Activity activity, int modeID) {
			super(activity);
			this.modeID = modeID;
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol protocol) {
			if (modeID == 0) {
				// Auto-refresh is enabled by the first successful quantity reply after a first
				// request.
				isAutoRefresh = true;
				onHandleKMSL2(protocol);
			} else if (modeID == 1) {
				// The reply type is chosen from the current order type at the time of the reply.
				if (isSJWT()) {
					JYSJWTQRProtocol wtqr = (JYSJWTQRProtocol) protocol;
					String title = "温馨提示";
					String respMsg = wtqr.getRespMsg();
					JYZQHG_ZHGActivity.this.hideNetReqDialog();
					DialogMgr.showDialog(JYZQHG_ZHGActivity.this, title, respMsg, "确定", null, null, null);
				} else {
					JYWTQRProtocol wtqr = (JYWTQRProtocol) protocol;
					String title = "温馨提示";
					String respMsg = wtqr.getRespMsg();
					JYZQHG_ZHGActivity.this.hideNetReqDialog();
					DialogMgr.showDialog(JYZQHG_ZHGActivity.this, title, respMsg, "确定", null, null, null);
				}
				// The type returns to the first entry after each submission reply.
				snr_trade_type.setSelection(0, true);

			} else if (modeID == 2) {
				JYZQHG_ZHGActivity.this.hideNetReqDialog();
				JJXJBXYCXProtocol tsxyqs = (JJXJBXYCXProtocol) protocol;
				String title = "温馨提示";
				String respMsg = tsxyqs.getRespMsg();
				DialogMgr.showDialog(JYZQHG_ZHGActivity.this, title, respMsg, "确定", null, null, null);
				isShowingFXQS = false;
			}
		}

		@Override
		protected void onServerError(NetMsg msg) {
			JYZQHG_ZHGActivity.this.hideNetReqDialog();
			// Auto-refresh pauses until the user closes the error dialog with its button.
			isAutoRefresh = false;
			DialogMgr.showDialog(activity, "温馨提示", msg.getServerMsg(), "确定", null, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					isAutoRefresh = true;
				}
			}, null);
			// 风险提示请求出错
			if (modeID == 2) {
				reSet();
			}
		}

		@Override
		protected void onParseError(NetMsg msg) {
			// Each error path hides the progress dialog before the base handling, and only signing
			// failures reset the form.
			JYZQHG_ZHGActivity.this.hideNetReqDialog();
			super.onParseError(msg);
			if (modeID == 2) {
				reSet();
			}
		}

		@Override
		protected void onConnError(NetMsg msg) {
			JYZQHG_ZHGActivity.this.hideNetReqDialog();
			super.onConnError(msg);
			if (modeID == 2) {
				reSet();
			}
		}

		@Override
		protected void onNetError(NetMsg msg) {
			JYZQHG_ZHGActivity.this.hideNetReqDialog();
			super.onNetError(msg);
			if (modeID == 2) {
				reSet();
			}
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			JYZQHG_ZHGActivity.this.hideNetReqDialog();
			super.onSentTimeout(msg);
			// 风险提示请求超时
			if (modeID == 2) {
				reSet();
			}
		}
	}

	/**
	 * No request is sent while the risk dialog or signing is pending. isFirstReq disables
	 * auto-refresh until the reply and marks the next type change as already handled.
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
	 * An index-based form of the quote row click: it copies hqPrices[priceIndex] into the price
	 * field and re-queries a buy when the price changes.
	 */
	private class HQPriceClick implements View.OnClickListener {
		private int priceIndex;

		public HQPriceClick(int priceIndex) {
			this.priceIndex = priceIndex;
		}

		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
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
			if (isBuy() && !previousPrice.equals(hqPrices[priceIndex])) {
				reqMMSL(true, false);
			}
			NBSEventTraceEngine.onClickEventExit();
		}
	}

	/**
	 * Older quantity query: a price of "0" is sent as "", and the holder code is sent without an
	 * exchange code through reqKMGS.
	 */
	private void reqMMSL_XJ(final boolean flag, boolean isFirstReq) {
		/** 可买数量，根据当前价格、数量，交易帐户、市场、证券后去获取 */
		String jyjg = edt_price.getText().toString().trim();
		if (jyjg.equals("0")) {
			jyjg = "";
		}
		previousPrice = jyjg;
		if (flag) {
			showNetReqDialog(this);
		}
		String gddm;
		if (TradeUserMgr.getStockHolderCodeList() == null) {
			gddm = "";
		} else {
			gddm = TradeUserMgr.getStockHolderCodeList()[snr_accounttype.getSelectedItemPosition()];
		}
		JYReq.reqKMGS("ZH", "", gddm, TradeUserMgr.getTradeAccount(1), TradeUserMgr.getTradePwd(1), stockCode, jyjg, TradeUserMgr.getDeptCode(),
				TradeUserMgr.getCusomerNo(), 4, new TradeNetListener(this, 0));
	}

	/**
	 * Builds the quantity query: price "" for market orders or a "0" price, the current type code,
	 * and the selected holder and exchange code unless this is a first request.
	 */
	private void reqMMSL2(final boolean flag, boolean isFirstReq) {
		/** 可买数量，根据当前价格、数量，交易帐户、市场、证券后去获取 */
		String jyjg;
		if (isSJWT()) {
			jyjg = "";
		} else {
			jyjg = edt_price.getText().toString().trim();
			if (jyjg.equals("0")) {
				jyjg = "";
			}
		}
		// Recorded as the price the server last saw, so the focus and row-click checks compare
		// against it.
		previousPrice = jyjg;
		if (flag) {
			showNetReqDialog(this);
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
			// A first request sends empty holder and exchange codes; the reply's exchange code
			// then selects the account in onHandleKMSL2.
			if (!isFirstReq) {
				gddm = TradeUserMgr.getStockHolderCodeList()[snr_accounttype.getSelectedItemPosition()];
				jysdm = TradeUserMgr.getStockExchangeCode()[snr_accounttype.getSelectedItemPosition()];
			}
		}
		// On a first request the types are rebuilt for the current account and reset before
		// sending; wtlx was read above from the earlier list.
		if (isFirstReq) {
			initWTTypesView();
			snr_trade_type.setSelection(0, true);
		}
		// The flag after wtlx is "1" for a market order and "0" otherwise.
		JYReq.reqKMGS2("ZH", jysdm, gddm, TradeUserMgr.getTradeAccount(1), TradeUserMgr.getTradePwd(1), stockCode, jyjg, TradeUserMgr.getDeptCode(), TradeUserMgr
				.getCusomerNo(), wtlx, isSJWT() ? "1" : "0", 7, new TradeNetListener(this, 0));
	}

	/**
	 * reSet runs right after sending, so the form clears without waiting for the reply, which is
	 * shown by TradeNetListener mode 1.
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
	 * Buy mode shows kmsl and other modes show gfkys in the same field; empty values show "0".
	 */
	private void setHQ(String kmsl, String gfkys, String kyje) {
		System.out.println(String.format("kmsl:%s,gfkys:%s,kyje:%s", kmsl, gfkys, kyje));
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
	 * Keeps the current account if its exchange code already matches, otherwise takes the first
	 * match, and with no match takes index 0. For example, with codes {"0","1"}, position 0 and
	 * code "1", index 1 is selected and ChangeStock becomes false.
	 */
	private void setStockExchangeCode(String code) {
		int oldCodeIndex = snr_accounttype.getSelectedItemPosition();
		String[] ecodes = TradeUserMgr.getStockExchangeCode();
		// Returns before touching ChangeStock when the user has no exchange codes.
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
		isShowingFXQS = false;
		fxtsMsg = null;
		ViewParams.bundle.putString("HQ_STOCKCODE", "");
		ViewParams.bundle.putString("HQ_STOCKNAME", "");
		// 重置时将股东代码也重置
		ViewParams.bundle.putString("stock_holder", "");
		for (int i = 0; i < 10; i++) {
			hqPrices[i] = "";
			hqAmounts[i] = "";
			// Color index 1 picks black in set5HQData's color table.
			hqColorIndexs[i] = 1;
		}
		stockCode = "";
		edt_stockCode.setText("");
		edt_amount.setText("");
		// "0" parses as zero, so the set5HQData call below falls through getWTPrice with empty
		// quotes and writes "0" again.
		edt_price.setText("0");
		tv_kmsl.setText("");
		txt_kyje.setText("");
		set5HQData("", "", hqPrices, hqAmounts, hqColorIndexs, "", "张", null);
		// 清除掉2个文本框内容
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
	 * With 0 entries the method returns after hiding the dialog; with more than one the user picks
	 * a market; with exactly one the reply fills the form.
	 */
	public void onHandleKMSL2(AProtocol protocol) {
		JYKMGSCX2Protocol kmgs = (JYKMGSCX2Protocol) protocol;
		hideNetReqDialog();
		// Re-enables the account listener's queries after any programmatic account change.
		ChangeStock = true;
		if (kmgs.resp_wNum == 0) {
			return;
		} else if (kmgs.resp_wNum > 1) {
			showMultyStockDialog(kmgs);
		} else {
			stockName = kmgs.getStockName(0);
			stockCode = kmgs.getStockCode(0);
			SpannableString ss = new SpannableString(stockCode + "\t" + stockName);
			ss.setSpan(new ForegroundColorSpan(Color.RED), 0, stockCode.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			edt_stockCode.setText(ss);
			setHQ(kmgs.getKMSL(0), kmgs.getGFKYS(0), kmgs.getKYJE(0));
			stockType = kmgs.getWTType(0);
			units = kmgs.getWTDW(0);
			set5HQData(kmgs.getZangtingPrice(0) + "", kmgs.getDietingPrice(0) + "", kmgs.get5HQPrice(0), kmgs.get5HQAmounts(0), kmgs.get5HQColors(0), kmgs.getZuoshouPrice(0),
					kmgs.getWTDW(0), kmgs.getFXTSSM(0));
			// Runs after set5HQData so the account follows the exchange the server reported;
			// ChangeStock stops that change from causing another query.
			setStockExchangeCode(kmgs.getStockExchangeCode(0) + "");
			// 根据返回值判断是否弹出风险揭示
			if (mm == 301 && !isShowingFXQS && !StringUtils.isEmpty(kmgs.getXYNR(0))) {
				showTSXYQSDialog(kmgs.getXYNR(0), kmgs.getTSLX(0));
			}
		}
	}

	/**
	 * The chosen row is applied when the dialog is dismissed, by OK or any other dismissal, using
	 * the spinner's position at that moment.
	 */
	public void showMultyStockDialog(final JYKMGSCX2Protocol kmgs) {
		final View inputview = View.inflate(this, R.layout.trade_weituo_selectstock, null);
		TextView title = (TextView) inputview.findViewById(R.id.txt_stockcode);
		title.setText(String.format("您输入的证券代码\"%s\"在多个市场中存在，请选择您要操作的证券", stockCode));
		final Spinner spinner_stock = (Spinner) inputview.findViewById(R.id.spinner_stockname);

		ArrayAdapter<String> stockAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, kmgs.getStockNames());
		stockAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_stock.setAdapter(stockAdapter);
		spinner_stock.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				NBSEventTraceEngine.onItemSelectedEnter(arg1, arg2, this);
				NBSEventTraceEngine.onItemSelectedExit(arg1, arg2);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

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
				// The index selects the same row across all per-stock getters of the reply.
				int i = spinner_stock.getSelectedItemPosition();
				stockName = kmgs.getStockName(i);
				stockCode = kmgs.getStockCode(i);
				// 显示时，stockcode 着色
				SpannableString ss = new SpannableString(stockCode + "\t" + stockName);
				ss.setSpan(new ForegroundColorSpan(Color.RED), 0, stockCode.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				edt_stockCode.setText(ss);
				setHQ(kmgs.getKMSL(i), kmgs.getGFKYS(i), kmgs.getKYJE(i));
				stockType = kmgs.getWTType(i);
				units = kmgs.getWTDW(i);
				set5HQData(kmgs.getZangtingPrice(i) + "", kmgs.getDietingPrice(i) + "", kmgs.get5HQPrice(i), kmgs.get5HQAmounts(i), kmgs.get5HQColors(i), kmgs.getZuoshouPrice(i),
						kmgs.getWTDW(i), kmgs.getFXTSSM(i));
				setStockExchangeCode(kmgs.getStockExchangeCode(i) + "");
				// 根据返回值判断是否弹出风险揭示
				if (mm == 301 && !isShowingFXQS && !StringUtils.isEmpty(kmgs.getXYNR(i))) {
					showTSXYQSDialog(kmgs.getXYNR(i), kmgs.getTSLX(i));
				}
			}
		});

		dlg.show();
	}

	/** 根据证券代码推算交易所代码 */
	public String getExchangerCode(String stkCode) {
		String exchangerCode = null;
		if (NumberUtils.isDigits(stkCode)) {
			int code = Integer.parseInt(stkCode);
			if (code >= 1 && code <= 9999 || code >= 70000 && code <= 129999 || code >= 131800 && code <= 131999
					|| code >= 150000 && code <= 189999 || code >= 300000 && code <= 309999
					|| code >= 360000 && code <= 389999 || code >= 30000 && code <= 32999
					|| code >= 38000 && code <= 39999) {
				exchangerCode = "0";
			} else if (code >= 200000 && code <= 200999 || code >= 205000 && code <= 209999
					|| code >= 270000 && code <= 289999 || code >= 360000 && code <= 369999) {
				exchangerCode = "2";
			} else if (code >= 900000 && code <= 900999 || code >= 938000 && code <= 938999 || code == 939988) {
				exchangerCode = "3";
			} else if (code >= 400000 && code <= 499999) {
				exchangerCode = "4";
			} else {
				exchangerCode = "1";
			}
		}
		return exchangerCode;
	}

	/** 按股东代码或交易所代码切换股东账户，切换成功返回true */
	private boolean changeStockHolderCodes(String jysdm, String stockHolderCode) {
		int index = snr_accounttype.getSelectedItemPosition();
		if (!StringUtils.isEmpty(stockHolderCode)) {
			String[] holderCodes = TradeUserMgr.getStockHolderCodeList();
			if (!stockHolderCode.equals(holderCodes[index])) {
				for (int j = 0; j < holderCodes.length; j++) {
					if (stockHolderCode.equals(holderCodes[j])) {
						snr_accounttype.setSelection(j);
						return true;
					}
				}
			}
			return false;
		}
		if (!StringUtils.isEmpty(jysdm)) {
			String[] exchangeCodes = TradeUserMgr.getStockExchangeCode();
			if (!jysdm.equals(exchangeCodes[index])) {
				for (int j = 0; j < exchangeCodes.length; j++) {
					if (jysdm.equals(exchangeCodes[j])) {
						snr_accounttype.setSelection(j);
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Returns the first usable value among price1, price2 and zsPrice, where empty or "---" is
	 * skipped; otherwise it returns defualtPrice. For example, ("---", "", "9.8", "0") gives
	 * "9.8".
	 */
	private String getWTPrice(String price1, String price2, String zsPrice, String defualtPrice) {
		if (StringUtils.isEmpty(price1) || price1.equals("---")) {
			if (StringUtils.isEmpty(price2) || price2.equals("---")) {
				if (StringUtils.isEmpty(zsPrice) || zsPrice.equals("---")) {
					return defualtPrice;
				} else {
					return zsPrice;
				}
			} else {
				return price2;
			}
		} else {
			return price1;
		}
	}

	@Override
	protected void onPause() {
		reSet();
		super.onPause();
	}

}
