/*
 * Runs the order-entry screen for buying and selling securities: the user picks a stock, a
 * shareholder account and an order type, the screen asks the server for the tradable quantity, the
 * available funds and a ten-level price ladder, and a confirmation dialog then submits the order.
 * The mode value mm comes from ViewParams.bundle and decides the title, the buy or sell side, the
 * extra seat and agreement fields, and the mark sent with each request. Every reply comes back
 * through TradeNetListener, whose modeID selects quantity handling (0), the order result (1) or
 * risk-disclosure signing (2). The shared flags isAutoRefresh, isShowingFXQS, isFirstKmmsl,
 * ChangeStock and isModified link the refresh timer, the two spinner listeners and the price
 * field, so that changes made by code neither fire duplicate queries nor overwrite a price the
 * user typed.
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
import android.widget.FrameLayout;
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
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JJReq;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.utils.JyTheme;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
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
 * <p>
 * 交易
 * <p>
 */
public class JYTradeActivity extends JYBaseActivity implements View.OnClickListener {

	private static final int JY_MARKETTYPE_SIZE = JyTheme.jy_marketType_size;
	private Button btn_reset;
	private EditText edt_stockCode;
	private Button btn_ok;
	private int tiem = 0;
	private EditText edt_price;// 委托价格
	private EditText edt_amount;// 委托数量
	/**
	 * Price views of the ten ladder rows: indexes 0 to 4 are the buy rows 1 to 5 and indexes 5 to
	 * 9 are the sell rows 1 to 5, the same order as hqPrices and layouts.
	 */
	TextView[] hqPrice = new TextView[10];
	BSFiveSpeedListener bsFiveListener = new BSFiveSpeedListener();
	
	/**
	 * Trade mode read from the bundle key "JY_MM"; getBuyOrSellMark shows the codes it accepts (0,
	 * 1 and 10 to 15), and isBuy treats 0, 10, 12 and 14 as the buy side.
	 */
	private int mm;
	private boolean isBuyView = true;
	private String stockCode;
	private String stockName;
	private String StockHolder;
	private short stockType;
	private short marketId;
	private TextView tv_kmsl;
	private TextView tv_kyje;
	private String[] datas_title = {
			"限价委托",//0
			"市价委托",//1
	};
	private String units = "";
	private Spinner snr_accounttype;
	private boolean isOnDestory = false;
	
	/**
	 * Last selected positions of the account and order-type spinners, so their listeners can query
	 * again only when the selection has really moved.
	 */
	int snr_account_oldposition = 0;
	int snr_trade_oldposition = 0;
	
	LinearLayout[] layouts = new LinearLayout[10];
	private FrameLayout title_btn_refresh;
	private Button btn_title_refresh;

	/**
	 * Two parallel rows filled by readWtTypes: wtTypes[0] holds the labels shown in the order-type
	 * spinner and wtTypes[1] holds the type code sent for the same position.
	 */
	private String[][] wtTypes; // 委托类型

	private Spinner snr_trade_type;
	private LinearLayout ll_trade_type;
	
	/**
	 * Order requests built in onClick before the confirmation dialog opens; reqWTQR sends one of
	 * the two, depending on isSJWT at the moment of sending.
	 */
	private JYWTQRProtocol wtqrProtocol = null;
	private JYSJWTQRProtocol sjwtqrProtocol = null;
	
	private EditText edt_dfxw;// 对方席位
	private EditText edt_ydbh;// 约定编号
	private LinearLayout ll_cjmm;// 对方席位和约定编号层

	/**
	 * True only in modes 12 and 13, where the seat and agreement-number fields exist; reSet and
	 * onClick read those fields only while it is set.
	 */
	private boolean flag;
	/**
	 * While true, the order-type spinner listener skips its quantity query once and then clears
	 * the flag, which prevents a second request when code resets the spinner during a first query.
	 */
	private boolean isFirstKmmsl = false;
	private boolean ChangeStock = true;
	/**
	 * Set once the user accepts the order result dialog; a quantity reply that arrives while it is
	 * true is not applied to the screen, and each new reqMMSL sets it back to false.
	 */
	private boolean isSuccess = false;
	
	private String fxtsMsg;
	private int[] hqColors;
	private JY_tradeActivityExtension extension;
	/**
	 * Last ladder prices, amounts and color indexes handed to set5HQData; the row click handler
	 * reads the price for a row from hqPrices.
	 */
	private String[] hqPrices;
	private String[] hqAmounts;
	private int[] hqColorIndexs;
	private boolean isZangting;
	private boolean isDieting;
	/**
	 * Price text as it stood before the latest user or code change; the focus, row click and
	 * resend handlers compare against it so that a quantity query is sent only when the price
	 * really changed.
	 */
	private String previousPrice;
	
	/**
	 * Fills the ladder arrays with empty strings so that reSet and the row click handler can index
	 * all ten entries before any server reply has arrived.
	 */
	public JYTradeActivity(){
		super();

		modeID = KActivityMgr.TRADE_BUY_SALE;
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
		return R.layout.jy_buy_sale;
	}

	protected void onInitTitle() {
		super.onInitTitle();

		// The title gets a " ▼" suffix only for modes 0 and 1, and only when the has_three string
		// resource is not "0"; every other mode shows the plain title.
		mm = ViewParams.bundle.getInt("JY_MM");
		titleName = getTitle(mm);
		tb_title.setText(titleName + " ▼");
		if (Res.getString(R.string.has_three).equals("0")) {
			tb_title.setText(titleName);
		}
		if (mm != 0 && mm != 1) {
			tb_title.setText(titleName);
		}

		// 成交买入，成交卖出 添加右上角意向单
		if (mm == 12) {
			flag = true;
			btn_title_right.setVisibility(View.VISIBLE);
			btn_title_right.setText("意向单");
			btn_title_right.setOnClickListener(bjzr_listener);
		} else if (mm == 13) {
			flag = true;
			btn_title_right.setVisibility(View.VISIBLE);
			btn_title_right.setText("意向单");
			btn_title_right.setOnClickListener(bjzr_listener);
		}
		// When this config is on, the right title button is hidden and a refresh button is shown;
		// it requests quantity again for the current stock, showing its own wait dialog because
		// reqMMSL(false, false) shows none.
		if (Res.getBoolean(R.bool.kconfigs_RightIsRefresh)) {
			btn_title_right.setVisibility(View.GONE);
			title_btn_refresh = (FrameLayout) findViewById(R.id.ll_btn_refresh);
			btn_title_refresh = (Button) findViewById(R.id.btn_title_refresh);
			title_btn_refresh.setVisibility(View.VISIBLE);
			btn_title_refresh.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if(!StringUtils.isEmpty(stockCode)){
						showNetReqDialog(JYTradeActivity.this);
						reqMMSL(false,false);
					}
				}
			});
		}

		setJyMoreItems();
	}

	@Override
	protected int getTitleLayoutId() {
		return R.layout.title_jy_wisdom_new;
	}

	/** 从买卖类型获取标题 */
	protected String getTitle(int mmType) {
		int[] types = Res.getIngegerArray(R.array.array_tradesubtitleTypes);
		for (int i = 0; i < types.length; i++) {
			if (types[i] == mmType) {
				return Res.getStringArray(R.array.array_tradesubtitles)[i];
			}
		}
		return "";
	}

	/** 必须是初始化一次的View */
	@Override
	protected void onInitContentView() {
		// extension must exist before initMMView runs, because the order-type spinner listener set
		// up there calls extension.setPriceBtnEnabled as soon as a selection is made.
		super.onInitContentView();

		extension = new JY_tradeActivityExtension(this, resendDispatcher);
		setIsBuyOrSaleView();
		initMMView();

		hqColors = new int[] { Color.GREEN, Color.WHITE, Color.RED };
	}

	/**
	 * Only modes 0 and 1 change isBuyView; any other mode leaves the previous value in place.
	 */
	protected void setIsBuyOrSaleView() {
		mm = ViewParams.bundle.getInt("JY_MM");
		if (mm == 0) {
			isBuyView = true;
		} else if (mm == 1) {
			isBuyView = false;
		}
	}
	
	/**
	 * True once the user has changed the price (focus loss or resendPrice); while it is set,
	 * ladder refreshes no longer write a default price into the field. onResume clears it.
	 */
	private boolean isModified = false;

	@Override
	protected void onResume() {
		// Also called directly when the stock-code dialog is dismissed, so everything here must be
		// safe to run more than once; it reloads state from ViewParams.bundle and refreshes the
		// screen for the current stock.
		super.onResume();
		isModified = false;
		modeID = KActivityMgr.TRADE_BUY_SALE;
		isShowingFXQS = false;
		from = ViewParams.bundle.getInt("HQ_FROM");
		// The bundle stock is taken only when no stock is held yet, so a stock already chosen on
		// this screen survives a resume.
		if (StringUtils.isEmpty(stockCode)) {
			stockCode = ViewParams.bundle.getString("HQ_STOCKCODE");
			stockName = ViewParams.bundle.getString("HQ_STOCKNAME");
			//重新获取股东代码
			StockHolder = ViewParams.bundle.getString("stock_holder"); 
		}
		mm = ViewParams.bundle.getInt("JY_MM");
		if (mm == 0) {
			isBuyView = true;
		} else if (1 == mm) {
			isBuyView = false;
		}

		// The periodic ladder refresh is started only during trade time and only when a stock is
		// known; otherwise any pending runs are removed.
		if (SysConfigs.duringTradeTime() && edt_stockCode != null
				&& !StringUtils.isEmpty(stockCode)) {
			postFlag.addFlag(edt_stockCode, runWDHQ);
			postFlag.allPost();
		} else {
			postFlag.removeCallbacks();
		}
		// 清除5档价格栏颜色
		cleanBackGround();
		// 已有股票代码时刷新当前页面数据
		if (edt_stockCode != null && !StringUtils.isEmpty(stockCode)) {
			// Shows the code and the name separated by a tab, with only the code characters
			// colored red, e.g. "600000\tname" paints the first six characters.
			SpannableString ss = new SpannableString(stockCode + "\t" + stockName);
			ss.setSpan(new ForegroundColorSpan(Color.RED), 0, stockCode.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			edt_stockCode.setText(ss);
			Logger.getLogger().d("Trade","onResume");
			// Chooses the account row: first by the holder code from the bundle, and if that is
			// empty, null or not found, then by the exchange code derived from the stock code.
			if (StockHolder != null) {
				if(!StockHolder.equals("")) {
					boolean bTmp = changeStockHolderCodes(null,StockHolder);
						if (!bTmp) {
							setStockExchangeCode(getExchangerCode(stockCode) + "");
						}
				} else {
					setStockExchangeCode(getExchangerCode(stockCode) + "");
				}
			} else {
				setStockExchangeCode(getExchangerCode(stockCode) + "");
			}
			Logger.getLogger().d("Trade","call reqMMSL(true, true)");
			// A first request sends empty holder and exchange codes and resets the order-type
			// spinner; see reqMMSL2.
			reqMMSL(true,true);
		}

		TextView tv_amount_label = (TextView) findViewById(R.id.txt_kmsl_label);
		if (tv_amount_label != null) {
			tv_amount_label.setOnClickListener(this);
			if (isBuy()) {
				tv_amount_label.setText("可买数量：");
			} else {
				tv_amount_label.setText("可卖数量：");
			}
		}

		if (isBuy()) {
			btn_ok.setText("确定买入");
		} else {
			btn_ok.setText("确定卖出");
		}

		// Looked up lazily because onResume can run before initMMView has bound the amount field.
		if (edt_amount == null) {
			edt_amount = (EditText) this.findViewById(R.id.edt_mrsl);
			edt_amount.addTextChangedListener(new EditTextListener(edt_amount));
		}
		if (edt_amount != null) {
			if (isBuy()) {
				edt_amount.setHint(Res.getString(R.string.hint_wt_mrsl));
			} else {
				edt_amount.setHint(Res.getString(R.string.hint_wt_mcsl));
			}
		}
		// Modes 12 and 13 show the seat, agreement and price fields filled from the bundle keys
		// JY_XWH, JY_YDBH and JY_SBJG; every other mode hides the row.
		ll_cjmm = (LinearLayout) this.findViewById(R.id.ll_cjmm);
		if (mm == 13 || mm == 12) {// 成交买入、成交卖出
			ll_cjmm.setVisibility(View.VISIBLE);
			edt_dfxw = (EditText) this.findViewById(R.id.edt_dfxw);
			edt_ydbh = (EditText) this.findViewById(R.id.edt_ydbh);
			edt_price = (EditText) this.findViewById(R.id.bought_jine);
			edt_dfxw.setText(ViewParams.bundle.getString("JY_XWH"));
			edt_ydbh.setText(ViewParams.bundle.getString("JY_YDBH"));
			edt_price.setText(ViewParams.bundle.getString("JY_SBJG"));
		} else {
			ll_cjmm.setVisibility(View.GONE);
		}
		Logger.getLogger().i("xxxxx", "zzz");
	}
	
	/**
	 * Binds the input views; the account spinner must be set up before initWTTypesView, because
	 * readWtTypes reads its selected position, and initEditPriceView must run first so the
	 * order-type listener finds edt_price and tv_price_unit.
	 */
	private void initMMView() {
		
		snr_accounttype = (Spinner) findViewById(R.id.snr_account_type);
		if (snr_accounttype != null) {
			// A null holder list becomes an empty array, so the spinner still gets an adapter and
			// shows no rows.
			String[] stockHolderList = TradeUserMgr.getStockHolderList();
			if(stockHolderList == null){
				stockHolderList = new String[0];
			}
			
			ArrayAdapter<String> adp_tradetype = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,stockHolderList);
			adp_tradetype.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			snr_accounttype.setAdapter(adp_tradetype);
			snr_accounttype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
						// The order types depend on the selected account's exchange code, so every
						// account change rebuilds the type list and goes back to the first type.
						Configs.updateLastTradeTime();
						TextView mTV = (TextView) view;
						mTV.setTextColor(Color.BLACK);
						mTV.setTextSize(15);
						
						initWTTypesView();
						snr_trade_type.setSelection(0, true);
						
						// Queries again only when the row really changed, a stock is set, and
						// ChangeStock shows that the user, not setStockExchangeCode, made the
						// change.
						if ((snr_account_oldposition != position)&&(!StringUtils.isEmpty(stockCode)) && ChangeStock) {
							reqMMSL(true,false);	
						}
						
						snr_account_oldposition = position;
					}
				@Override
				public void onNothingSelected(AdapterView<?> parent) {
				}
			});
		}
		
		initEditPriceView();
		initWTTypesView();

		edt_stockCode = (EditText) findViewById(R.id.edt_stockcode);
		edt_stockCode.setOnTouchListener(new View.OnTouchListener() {
			int touch_flag = 0;

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Counts the down and the up of a touch, ignoring moves, and opens the code dialog
				// once they pair up. Returning false lets the EditText still handle the touch.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					touch_flag = 1;
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					touch_flag++;
				}
				if (touch_flag == 2) {
					touch_flag = 0;
					onPauseReq();
					try {
						InputSCodeDialogNew input = InputSCodeDialogNew.getInstance(JYTradeActivity.this);
						input.setMarketId(7);
						input.show();
						input.setOnDismissListener(new DialogInterface.OnDismissListener() {
							@Override
							public void onDismiss(DialogInterface dialog) {
								dialog.dismiss();
								onResume();
							}
						});
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				return false;
			}
		});
		// The listener on the stock-code field only records the last trade time after each edit.
		edt_stockCode.addTextChangedListener(new EditTextListener(edt_stockCode));

		if (edt_amount == null) {
			edt_amount = (EditText) this.findViewById(R.id.edt_mrsl);
			edt_amount.addTextChangedListener(new EditTextListener(edt_amount));
		}
		if (edt_amount != null) {
			if (isBuy()) {
				edt_amount.setHint(Res.getString(R.string.hint_wt_mrsl));
			} else {
				edt_amount.setHint(Res.getString(R.string.hint_wt_mcsl));
			}
		}
		edt_amount.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Touching the amount field clears any ladder row highlight.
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

		// Runs before onResume, when edt_price was already bound by initEditPriceView, so the
		// JY_SBJG price can be written here as well.
		ll_cjmm = (LinearLayout) this.findViewById(R.id.ll_cjmm);
		if (mm == 13 || mm == 12) {
			ll_cjmm.setVisibility(View.VISIBLE);
			edt_dfxw = (EditText) this.findViewById(R.id.edt_dfxw);
			edt_ydbh = (EditText) this.findViewById(R.id.edt_ydbh);
			edt_dfxw.setText(ViewParams.bundle.getString("JY_XWH"));
			edt_ydbh.setText(ViewParams.bundle.getString("JY_YDBH"));
			edt_price.setText(ViewParams.bundle.getString("JY_SBJG"));
		} else {
			ll_cjmm.setVisibility(View.GONE);
		}

		btn_reset = (Button) this.findViewById(R.id.btn_reset);
		btn_reset.setOnClickListener(this);
		btn_ok = (Button) this.findViewById(R.id.btn_ok);
		btn_ok.setOnClickListener(this);
		if (isBuy()) {
			btn_ok.setText("确定买入");
		} else {
			btn_ok.setText("确定卖出");
		}
		tv_kmsl = (TextView) this.findViewById(R.id.txt_kmsl);
		tv_kyje = (TextView) this.findViewById(R.id.txt_kyje);

		init5HQ();
	}
	
	/**
	 * Sets up the price field: input is limited to digits and one decimal point, at most three
	 * decimal places, and a quantity query is sent when focus leaves a changed price.
	 */
	private void initEditPriceView() {
		edt_price = (EditText) this.findViewById(R.id.bought_jine);
			edt_price.addTextChangedListener(new TextWatcher() {
				
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					Configs.updateLastTradeTime();
					edt_price.setFocusable(true);
					// Cuts the price to three decimals, e.g. "12.3456" becomes "12.345"; the
					// setText call runs this watcher again, and that second pass finds three
					// decimals and only resets the length filter.
					String etWTPriceText = edt_price.getText().toString().trim();
					// 价格最多保留三位小数
					if (etWTPriceText.indexOf(".") != -1) {
						String[] priceSplit = etWTPriceText.split("\\.");
						if (priceSplit.length > 1) {
							if (priceSplit[1].length() > 3) {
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
				
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count,int after) {
					
				}
				
				@Override
				public void afterTextChanged(Editable s) {
				}
			});
			
			// A non-signed, decimal digits listener; key-up only records activity before the
			// normal handling.
			edt_price.setKeyListener(new DigitsKeyListener(false, true) {

				@Override
				public boolean onKeyUp(View v, Editable content, int keyCode, KeyEvent event) {
					Configs.updateLastTradeTime();
					return super.onKeyUp(v, content, keyCode, event);
				}
			});
		
		/**
		 * 委托价格--进入和退出输入状态时的处理
		 */
		edt_price.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// 判断是否为空，若在点击别处之前已经选择了股票，则进行委托数量的刷新
				if (!hasFocus) {
					if (edt_stockCode != null) {
						Configs.updateLastTradeTime();
						if (!StringUtils.isEmpty(stockCode)
								&& NumberUtils.isNumber(stockCode)){
							if (stockCode != null && stockCode.length() == 6 &&
									!StringUtils.isEmpty(edt_price.getText().toString().trim())){
							Logger.getLogger().d("Trade",String.format("更改价格，焦点改变，原值：%s,新值:%s",previousPrice,edt_price.getText().toString().trim()));
							if (isBuy() && !previousPrice.equals(edt_price.getText().toString().trim())) {
								reqMMSL(true,false);
								previousPrice = edt_price.getText().toString();
							}
							isModified = true;}
						}
					}
				} else {
					// Remembers the price at focus gain so the focus-loss branch can tell whether
					// it changed.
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

	private TextView tv_price_unit;
	
	/**
	 * In modes 10 to 15 the order-type row is hidden and wtTypes is not rebuilt; otherwise the
	 * spinner is refilled from readWtTypes.
	 */
	private void initWTTypesView() {
		snr_trade_type = (Spinner) findViewById(R.id.snr_trade_type);
		if (isSanbanTrade()) {
			ll_trade_type = (LinearLayout) findViewById(R.id.ll_trade_type);
			ll_trade_type.setVisibility(View.GONE);
		} else {
			readWtTypes();
			ArrayAdapter<String> adp_tradetype = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, wtTypes[0]);
			adp_tradetype.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			snr_trade_type.setAdapter(adp_tradetype);
			snr_trade_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
						Configs.updateLastTradeTime();
						TextView mTV = (TextView) view;
						mTV.setTextColor(Color.BLACK);
						mTV.setTextSize(15);
						// Position 0 keeps the price editable; any other position clears and
						// disables the price, hides the unit and turns off the extension's price
						// buttons. isSJWT decides by the type code in wtTypes[1], not by position.
						if (edt_price != null) {
							if (position == 0) {
								edt_price.setHint(Res.getString(R.string.hint_wt_price));
								edt_price.setEnabled(true);
								extension.setPriceBtnEnabled(true);
							} else {
								edt_price.setText("");
								edt_price.setHint(Res.getString(R.string.hint_sjwt_price));
								edt_price.setEnabled(false);
								extension.setPriceBtnEnabled(false);
							}
						}
						if (tv_price_unit != null) {
							if (position == 0) {
								tv_price_unit.setVisibility(View.VISIBLE);
							} else {
								tv_price_unit.setVisibility(View.INVISIBLE);
							}
						}
						// Skips the query when the position did not change, when no stock is set,
						// or while isFirstKmmsl is set by a first request, then clears
						// isFirstKmmsl for later user changes.
						if ((snr_trade_oldposition != position) && (!StringUtils.isEmpty(stockCode)) && (!isFirstKmmsl)) {
							reqMMSL(true,false);
						}
						isFirstKmmsl = false;
						snr_trade_oldposition = position;
					}
					@Override
					public void onNothingSelected(AdapterView<?> parent) {
					}
				});
			// setSelection(0, true) fires the listener above right away, which is why isFirstKmmsl
			// guards it.
			snr_trade_type.setSelection(0, true);
			// The market-order support resource must equal 1 for the user to be able to change the
			// order type.
			if (Res.getInteger(R.dimen.support_shijia_trade) == 1) {
				snr_trade_type.setEnabled(true);
			} else {
				snr_trade_type.setEnabled(false);
			}
		}
	}

	
	private void init5HQ() {
		hqPrice[0] = (TextView) this.findViewById(R.id.buy_price1);
		hqPrice[1] = (TextView) this.findViewById(R.id.buy_price2);
		hqPrice[2] = (TextView) this.findViewById(R.id.buy_price3);
		hqPrice[3] = (TextView) this.findViewById(R.id.buy_price4);
		hqPrice[4] = (TextView) this.findViewById(R.id.buy_price5);
		hqPrice[5] = (TextView) this.findViewById(R.id.sale_price1);
		hqPrice[6] = (TextView) this.findViewById(R.id.sale_price2);
		hqPrice[7] = (TextView) this.findViewById(R.id.sale_price3);
		hqPrice[8] = (TextView) this.findViewById(R.id.sale_price4);
		hqPrice[9] = (TextView) this.findViewById(R.id.sale_price5);
		layouts[0] = (LinearLayout) this.findViewById(R.id.layout_buy1);
		layouts[1] = (LinearLayout) this.findViewById(R.id.layout_buy2);
		layouts[2] = (LinearLayout) this.findViewById(R.id.layout_buy3);
		layouts[3] = (LinearLayout) this.findViewById(R.id.layout_buy4);
		layouts[4] = (LinearLayout) this.findViewById(R.id.layout_buy5);
		layouts[5] = (LinearLayout) this.findViewById(R.id.layout_sale1);
		layouts[6] = (LinearLayout) this.findViewById(R.id.layout_sale2);
		layouts[7] = (LinearLayout) this.findViewById(R.id.layout_sale3);
		layouts[8] = (LinearLayout) this.findViewById(R.id.layout_sale4);
		layouts[9] = (LinearLayout) this.findViewById(R.id.layout_sale5);
		// Each ladder row shares one click listener, which tells the rows apart by view id.
		for (int i = 0; i < hqPrice.length; i++) {
			layouts[i].setOnClickListener(bsFiveListener);
		}
	}

	/**
	 * Writes the ten price and amount cells, showing "---" for any empty value, colors each price
	 * by colorIndex (0 green, 1 black, 2 red, so every index must be 0 to 2), and may fill a
	 * default order price.
	 */
	private void set5HQData(String zangtingzPrice,
			String dietingPrice, String[] hqPrices, String[] hqAmounts,
			int[] colorIndex,String zsPrice,String danwei,String fxts,String zjcjPrices) {
		
		for (int i = 0; i < hqAmounts.length; i++) {
			System.out.println(String.format("hqPrices[%s]=[%s],colorIndex[%s]=[%s],hqAmounts[%s]=%s",i,hqPrices[i],i,colorIndex[i],i,hqAmounts[i]));
		}
		
		// The risk text is kept only in mode 0; other modes clear it, so getFXTSMsg adds nothing
		// to their confirmation.
		if (mm == 0 && !StringUtils.isEmpty(fxts))
			fxtsMsg = fxts;
		else
			fxtsMsg =null;
		
		int[] colors = new int[] { Color.GREEN, Color.BLACK, Color.RED };
		// Keeps the caller's arrays by reference; later edits to hqPrices act on the caller's
		// array.
		this.hqColorIndexs = colorIndex;
		this.hqPrices = hqPrices;
		this.hqAmounts = hqAmounts;
		
		TextView tv = (TextView) findViewById(R.id.txt_kmsl_unit);
		if (tv != null)
			tv.setText(danwei);

		// 买五档
		hqPrice[0].setSelected(true);
		if (StringUtils.isEmpty(hqPrices[0])) {
			hqPrice[0].setText("---");
		} else {
			hqPrice[0].setText(hqPrices[0]);
		}
		hqPrice[0].setTextColor(colors[colorIndex[0]]);
		TextView tv1;
		tv1 = (TextView) this.findViewById(R.id.buy_amount1);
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
		tv1 = (TextView) this.findViewById(R.id.buy_amount2);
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
		tv1 = (TextView) this.findViewById(R.id.buy_amount3);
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
		tv1 = (TextView) this.findViewById(R.id.buy_amount4);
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
		tv1 = (TextView) this.findViewById(R.id.buy_amount5);
		tv1.setSelected(true);
		if (tv1 != null) {
			if (StringUtils.isEmpty(hqAmounts[4])) {
				tv1.setText("---");
			} else {
				tv1.setText(hqAmounts[4]);
			}
		}
		hqPrice[5].setSelected(true);
		// 卖五档
		if (StringUtils.isEmpty(hqPrices[5])) {
			hqPrice[5].setText("---");
		} else {
			hqPrice[5].setText(hqPrices[5]);
		}
		hqPrice[5].setTextColor(colors[colorIndex[5]]);
		tv1 = (TextView) this.findViewById(R.id.sale_amount1);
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
		tv1 = (TextView) this.findViewById(R.id.sale_amount2);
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
		tv1 = (TextView) this.findViewById(R.id.sale_amount3);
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
		tv1 = (TextView) this.findViewById(R.id.sale_amount4);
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
		tv1 = (TextView) this.findViewById(R.id.sale_amount5);
		tv1.setSelected(true);
		if (tv1 != null) {
			if (StringUtils.isEmpty(hqAmounts[9])) {
				tv1.setText("---");
			} else {
				tv1.setText(hqAmounts[9]);
			}
		}
		// A default price is written only for limit orders, while the user has not changed the
		// price since the last resume and the field is not focused. A buy takes the first usable
		// value of sell row 1, buy row 1, zjcjPrices and zsPrice, and a sell takes buy row 1
		// first; with all empty or "---" the price becomes "0".
		if (!isSJWT() && edt_price != null && (!isModified) && !edt_price.isFocused()) {
			if (isBuy()) {
				edt_price.setText(this.getWTPrice(hqPrices[5], hqPrices[0], zjcjPrices, zsPrice, "0"));
			} else {
				edt_price.setText(this.getWTPrice(hqPrices[0], hqPrices[5], zjcjPrices, zsPrice, "0"));
			}
			// The saved price is the default just written, so a later edit is measured against it.
			previousPrice = edt_price.getText().toString().trim();
		}
	}
	/**
	 * True while the risk-disclosure dialog or its signing request is pending; reqMMSL does
	 * nothing while it is set, and a signing reply or reSet clears it.
	 */
	boolean isShowingFXQS;
	
	/**
	 * Confirming signs the disclosure with tslx as its type through a mode 2 request; cancelling
	 * clears the whole screen through reSet.
	 */
	private void showTSXYQSDialog(String content, String tslx) {
		isShowingFXQS = true;
		final String xylx = tslx;
		showDialog("风险揭示书", content, "确定", "取消",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						reqTSXYQS(xylx);
						dialog.dismiss();
					}
				},
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						reSet();
					}
				});
	}

	private String getWTFS(int wtfs) {
		return "限价委托";
	}

	@Override
	public void goBack() {
		super.goBack();
	}

	@Override
	protected void logout() {
		// Stops the refresh timer and clears the form before the base logout runs.
		postFlag.removeCallbacks();
		reSet();
		hideKeybroad(edt_price);
		super.logout();
	}

	protected void onTitleLeftButtonClick(View v) {
		Configs.updateLastTradeTime();
		super.onTitleLeftButtonClick(v);
		hideKeybroad(edt_price);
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
	
	/** 取可买卖股数 */
	private void reqMMSL(boolean flag, boolean isFirstReq)
	{
		// No quantity query is sent while the risk disclosure is pending. isSuccess is reset so
		// the coming reply is applied, and isAutoRefresh stays off until a reply succeeds.
		if(!isShowingFXQS)
		{
			isSuccess = false;
			isAutoRefresh = false;
			this.isFirstKmmsl = isFirstReq;
			reqMMSL2(flag, isFirstReq);
		}
	}

	/** 取可买卖股数 */
	private void reqMMSL_XJ(boolean flag, boolean isFirstReq) {
		// A price of "0", such as the value reSet writes, is sent as empty; the same rule holds in
		// reqMMSL2.
		String wtjg = edt_price.getText().toString().trim();
		if (wtjg.equals("0")){
			wtjg = "";
		}
		previousPrice = wtjg;
		if(flag) {
			this.showNetReqDialog(this);
		}
		String gddm = "";
		if(TradeUserMgr.getStockHolderCodeList() == null)
		{
			gddm = "";
		}
		else
		{
			// The holder code is chosen by the selected spinner row, so the spinner rows must line
			// up with TradeUserMgr's holder code list.
			gddm = TradeUserMgr.getStockHolderCodeList()[snr_accounttype.getSelectedItemPosition()];
		}
		JYReq.reqKMGS(getBuyOrSellMark(mm),"",gddm,
				TradeUserMgr.getTradeAccount(1), 
				TradeUserMgr.getTradePwd(1),
				stockCode, wtjg, 
				TradeUserMgr.getDeptCode(), 
				TradeUserMgr.getCusomerNo(), 
				4, 
				new TradeNetListener(this,0));
	}
	
	/** 取可买卖股数 */
	private void reqMMSL2(boolean flag, boolean isFirstReq) {
		// A market order sends no price and marks the request with "1"; a limit order sends the
		// typed price and "0".
		String wtjg = isSJWT() ? "" : edt_price.getText().toString().trim();
		if (wtjg.equals("0")) {
			wtjg = "";
		}
		previousPrice = wtjg;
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
			// On a first request the holder and exchange codes stay empty, so the reply's exchange
			// code later chooses the account through setStockExchangeCode.
			if (!isFirstReq) {
				gddm = TradeUserMgr.getStockHolderCodeList()[snr_accounttype.getSelectedItemPosition()];
				jysdm = TradeUserMgr.getStockExchangeCode()[snr_accounttype.getSelectedItemPosition()];
			}
		}
		// Rebuilding and resetting the order type fires the type listener, which sees isFirstKmmsl
		// set by reqMMSL and does not send a second request.
		if (isFirstReq) {
			initWTTypesView();
			snr_trade_type.setSelection(0,true);
		}
		Logger.getLogger().d("Trade1", "是否第一次请求   " + isFirstReq);
		Logger.getLogger().d("Trade",String.format("取可买卖股数,%s,isAutoRefresh=%s", stockCode,isAutoRefresh));
		JYReq.reqKMGS2(getBuyOrSellMark(mm), jysdm, gddm,
				TradeUserMgr.getTradeAccount(1),
				TradeUserMgr.getTradePwd(1), stockCode,
				wtjg, TradeUserMgr.getDeptCode(),
				TradeUserMgr.getCusomerNo(), 
				wtlx,
				isSJWT() ? "1" : "0", 
				7, 
				new TradeNetListener(this,
						0));
	}
	
	/** 委托确认 */
	private void reqWTQR() {
		// The request sent follows the order type selected now, so changing the type between
		// confirming and this call changes which protocol goes out.
		showNetReqDialog("正在提交数据中...", this);
		if (isSJWT()) {
			JYReq.reqSJWTQR(sjwtqrProtocol, new TradeNetListener(this, 1));
		} else {
			JYReq.reqWTQR(wtqrProtocol, new TradeNetListener(this, 1));
		}
	}
	
	/** 签署风险揭示书 */
	private void reqTSXYQS(String xylx)
	{
		showNetReqDialog("正在签署中...", this);
		
		// Signs for the account row selected now; both code lists are indexed by that row.
		String jysdm = TradeUserMgr.getStockExchangeCode()[snr_accounttype.getSelectedItemPosition()];
		String gddm= TradeUserMgr.getStockHolderCodeList()[snr_accounttype.getSelectedItemPosition()];
		JJReq.fund_xjbxycx(
				jysdm, 
				gddm, 
				TradeUserMgr.getDeptCode(), 
				TradeUserMgr.getTradePwd(1),
				"",
				"A", 
				TradeAccounts.getNickInfo(), 
				xylx, 
				new TradeNetListener(this,2), 
				"ts_xyqs", 
				2);
	}
	
	/** 显示可买卖等行情信息 */
	private void setHQ(String kmsl, String gfkys, String kyje) {
		System.out.println(String.format("kmsl:%s,gfkys:%s,kyje:%s",kmsl,gfkys,kyje));
		// The quantity cell shows the buy figure on the buy side and the sell figure otherwise,
		// and any empty figure shows as "0".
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

		if (StringUtils.isEmpty(kyje))
			tv_kyje.setText("0");
		else
			tv_kyje.setText(kyje);
	}

	/**
	 * Selects the account whose exchange code equals code: the current row if it matches,
	 * otherwise the first matching row, otherwise row 0. For example, codes {"0", "1"} with row 0
	 * selected and code "1" move the spinner to row 1.
	 */
	private void setStockExchangeCode(String code) {
		int oldCodeIndex = snr_accounttype.getSelectedItemPosition();
		String[] ecodes = TradeUserMgr.getStockExchangeCode();
		if(ecodes == null || ecodes.length == 0)
			return;
		
		int index = 0;
		// A code of "null", from a non-numeric stock, matches no entry and so falls back to row 0.
		if(code.equals(ecodes[oldCodeIndex]))
		{
			index = oldCodeIndex;
		}else{
			for(int i = 0; i < ecodes.length; i++)
			{
				if(code.equals(ecodes[i]))
				{
					index = i;
					break;
				}
			}
		}
		int oldSelect = snr_accounttype.getSelectedItemPosition();
		if(oldSelect != index)
		{
			// A false ChangeStock tells the account listener that this selection came from code,
			// so the listener sends no extra quantity query. onHandleKMSL2 sets it back to true.
			ChangeStock = false;
			snr_accounttype.setSelection(index);
			snr_accounttype.invalidate();
		}
		else
		{
			ChangeStock = true;
		}
	}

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
		tv_kmsl.setText("");
		tv_kyje.setText("");
		// During destruction only the state is cleared, and the price field and ladder views are
		// not written.
		if (!isOnDestory) {
			edt_price.setText("0");
			set5HQData("", "", hqPrices, hqAmounts, hqColorIndexs,"","股",null,"");
		}
		// The seat and agreement fields exist only in modes 12 and 13, so they are cleared only
		// when flag is set.
		if (flag) {
			edt_dfxw.setText("");
			edt_ydbh.setText("");
			ViewParams.bundle.putString("JY_XWH", "");
			ViewParams.bundle.putString("JY_YDBH", "");
			ViewParams.bundle.putString("JY_SBJG", "");
		}
		cleanBackGround();
		postFlag.removeCallbacks();
		System.gc();
	}

	/** 定时刷新取价格代码 */
	private Runnable runWDHQ = new Runnable() {
		@Override
		public void run() {
			edt_stockCode.postDelayed(runWDHQ, Configs.getInstance().getHqRefreshTimes(true));
			// 发起协议请求
			if(!isAutoRefresh)
			{
				Logger.getLogger().d("Trade","自动刷新取消，isAutoRefresh=false");
				return;
			}
			else
			{
				Logger.getLogger().d("Trade","开始自动刷新");
				reqMMSL(false,false);
			}
		}
	};

	/**
	 * Applies a reply holding a single stock: quantity and funds, order unit, account row and
	 * ladder, with no last-trade price; in mode 0 a non-empty disclosure text opens the signing
	 * dialog.
	 */
	public void onHandleKMSL_XJ(AProtocol ptl) {
		JYKMGSCXProtocol kmgs = (JYKMGSCXProtocol) ptl;
		// 显示行情数据
		setHQ(kmgs.getKMSL(), kmgs.getGFKYS(), kmgs.getKYJE());
		stockType = kmgs.getWTType();
		units = kmgs.getWTDW();
		// 按交易所代码选中股东账号
		setStockExchangeCode(kmgs.getStockExchangeCode() + "");
		// 设置五档行情数据
		set5HQData(kmgs.getZangtingPrice(),
				kmgs.getDietingPrice(),
				kmgs.get5HQPrice(),
				kmgs.get5HQAmounts(),
				kmgs.get5HQColors(),
				kmgs.getZuoshouPrice(),
				kmgs.getWTDW(),
				kmgs.getFXTSSM(),"" );
		hideNetReqDialog();
		
		if (mm == 0) {
			if(!isShowingFXQS && !StringUtils.isEmpty(kmgs.getXYNR())){
				showTSXYQSDialog(kmgs.getXYNR(),kmgs.getTSLX());
			}
		}
	}
	
	/** 取可买卖股数返回2.0 */
	public void onHandleKMSL2(AProtocol ptl) {
		JYKMGSCX2Protocol kmgs = (JYKMGSCX2Protocol) ptl;
		hideNetReqDialog();
		
		// Any reply ends a selection change that code made, so the account listener may query
		// again after the next user change.
		ChangeStock = true;
		
		// A reply with no stock leaves the screen unchanged; more than one stock lets the user
		// choose in showMultyStockDialog, and exactly one is applied at index 0.
		if (kmgs.resp_wNum == 0){}
		else {
			//多个Stock
			Logger.getLogger().d("Trade1", "服务器返回数据   " + kmgs.resp_wNum);
			if (kmgs.resp_wNum > 1) {
				Logger.getLogger().d("Trade1", "弹出对话框前");
				showMultyStockDialog(kmgs);
				Logger.getLogger().d("Trade1", "弹出对话框后");
			} else {
				// 更新股票代码
				stockName = kmgs.getStockName(0);
				// The stock code is replaced by the one the server returned, so the field shows
				// the code and name the server resolved.
				stockCode = kmgs.getStockCode(0); 
				SpannableString ss = new SpannableString(stockCode + "\t" + stockName);
				ss.setSpan(new ForegroundColorSpan(Color.RED), 0, stockCode.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				edt_stockCode.setText(ss);
	
				// 显示行情数据
				setHQ(kmgs.getKMSL(0), kmgs.getGFKYS(0), kmgs.getKYJE(0));
				stockType = kmgs.getWTType(0);
				units = kmgs.getWTDW(0);
				// 设置五档行情数据
				set5HQData(kmgs.getZangtingPrice(0)+ "",
						kmgs.getDietingPrice(0)+"",
						kmgs.get5HQPrice(0),
						kmgs.get5HQAmounts(0), 
						kmgs.get5HQColors(0), 
						kmgs.getZuoshouPrice(0), 
						kmgs.getWTDW(0), 
						kmgs.getFXTSSM(0),
						kmgs.getZJCJ(0));
				// 按交易所代码选中股东账号
				setStockExchangeCode(kmgs.getStockExchangeCode(0) + "");
	
				if (mm == 0) {
					if(!isShowingFXQS && !StringUtils.isEmpty(kmgs.getXYNR(0))){
						showTSXYQSDialog(kmgs.getXYNR(0), kmgs.getTSLX(0));
					}
				}
			}
			System.gc();
		}
	}

	/**
	 * The buy side covers modes 0, 10, 12 and 14; this decides labels, button text, which quantity
	 * is shown and whether a price change sends a new query.
	 */
	private boolean isBuy() {
		return mm == 0 || mm == 10 || mm == 12 || mm == 14;
	}

	/**
	 * 三板功能
	 */
	private boolean isSanbanTrade() {
		// Modes 10 to 15 hide the order-type row and skip building the market-order request in
		// onClick.
		return mm == 10 || mm == 11 || mm == 12 || mm == 13 || mm == 14 || mm == 15;
	}

	/**
	 * 委托名称
	 */
	private String getWttypeName() {
		return mm == 0 ? "买入委托" : 1 == mm ? "卖出委托"
				: mm == 10 ? "意向买入" : mm == 11 ? "意向卖出"
				: mm == 12 ? "成交买入" : mm == 13 ? "成交卖出"
				: mm == 14 ? "定价买入" : mm == 15 ? "定价卖出" : "";
	}

	/**
	 * Adds the stored risk text between blank lines only in mode 0, e.g. "\ntext\n"; otherwise it
	 * adds an empty string.
	 */
	private String getFXTSMsg(){
		//当委托为证券买入，且返回的风险提示不为空，显示返回的提示信息
		return mm == 0 && !StringUtils.isEmpty(fxtsMsg) ? 
				String.format("\n%s\n",fxtsMsg) : "";
	}
	
	/** 判断是否为市价委托 */
	private boolean isSJWT() {
		if (Res.getInteger(R.dimen.support_shijia_trade) != 1)
			return false;

		int s = snr_trade_type.getSelectedItemPosition();
		if (wtTypes == null || StringUtils.isEmpty(wtTypes[1][s])) {
			return false;
		} else {
			return true;
		}
	}
	
	/** 按顺序取第一个有效的价格作为委托价格 */
	private String getWTPrice(String value1,String value2,String value3,String value4, String defaultValue){
		if(StringUtils.isEmpty(value1) || value1.equals("---"))
		{
			if(!StringUtils.isEmpty(value2) && !value2.equals("---"))
			{
				value1 = value2;
			}
			else if(!StringUtils.isEmpty(value3) && !value3.equals("---")){
				value1 = value3;
			}
			else if(!StringUtils.isEmpty(value4) && !value4.equals("---")){
				value1 = value4;
			}
			else{
				value1 = defaultValue;
			}
		}
		return value1;
	}

	@Override
	protected void onDestroy() {
		// isOnDestory is set before reSet so that reSet skips writing to views, then the held
		// requests and the extension are released.
		postFlag.removeCallbacks();
		isOnDestory = true;
		reSet();
		if(wtqrProtocol != null){
			wtqrProtocol.destroy();
			wtqrProtocol = null;
		}
		if(sjwtqrProtocol != null){
			sjwtqrProtocol.destroy();
			sjwtqrProtocol = null;
		}
		extension.onDestroy();
		resendDispatcher.onDestory();
		extension = null;
		resendDispatcher = null;
		super.onDestroy();
	}
	
	 /**
     * 获取买卖方向
     * @param mark 买卖业务编号
     * @return 委托买卖标志，如B:买入、S:卖出
     */
    protected String getBuyOrSellMark(int mark) {
    	String result = "";
            if (mark == 0) {
                result = "B"; //证券买入
            } else if (mark  == 1) {
                result = "S"; //证券卖出
            } else if (mark == 10) {
                result = "HB"; //意向买入
            } else if (mark == 11) {
                result = "HS"; // 意向卖出
            } else if (mark == 12) {
                result = "1B"; //成交买入
            } else if (mark == 13) {
                result = "1S"; //成交卖出
            } else if (mark == 14) {
                result = "OB"; //定价买入
            } else if (mark == 15) {
                result = "OS"; //定价卖出
            }
            return result;
    }
    
    // 成交买入,成交卖出,意向单菜单
	private BJZR_RightButtonListener bjzr_listener = new BJZR_RightButtonListener();
	/**
	 * Sends modes 12 and 13 to the intention-order screen, passing "cjmr" or "cjmc" under the key
	 * JY_MM.
	 */
	private class BJZR_RightButtonListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// 从交易跳转到意向单界面
			if (mm == 12) {// 成交买入
				ViewParams.bundle.putString("JY_MM", "cjmr");
			} else if (mm == 13) {
				ViewParams.bundle.putString("JY_MM", "cjmc");
			}
			goTo(KActivityMgr.JY_BJZR_YXD, null, -1, false);
		}
	}
    

	 /**
	  * Clicking a ladder row copies its price into the price field and highlights that row alone
	  * in yellow; nothing happens for market orders or for a row whose price is empty or "---".
	  */
	 private class BSFiveSpeedListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			if(isSJWT())
				return;
			
			if(hqPrices == null || hqPrices.length == 0) return;
			// The old price is saved before setText, so the buy-side check below compares the new
			// row price with the price shown before; for example "10.00" followed by a click on a
			// row showing "10.01" sends a new query.
			previousPrice = edt_price.getText().toString();
			int selectedId = v.getId();
			if (selectedId == R.id.layout_buy1) {
				if (StringUtils.isEmpty(hqPrices[0])
						|| hqPrices[0].equals("---"))
					return;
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
				if (isBuy() && (!previousPrice.equals(hqPrices[0]))) {
						reqMMSL(true,false);
				}
			} else if (selectedId == R.id.layout_buy2) {
				if (StringUtils.isEmpty(hqPrices[1])
						|| hqPrices[1].equals("---"))
					return;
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
				if (isBuy() && (!previousPrice.equals(hqPrices[1]))) {
						reqMMSL(true,false);
				}
			} else if (selectedId == R.id.layout_buy3) {
				if (StringUtils.isEmpty(hqPrices[2])
						|| hqPrices[2].equals("---"))
					return;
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
				
				if (isBuy() && (!previousPrice.equals(hqPrices[2]))) {
						reqMMSL(true,false);
				}
			} else if (selectedId == R.id.layout_buy4) {
				if (StringUtils.isEmpty(hqPrices[3])
						|| hqPrices[3].equals("---"))
					return;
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
				if (isBuy() && (!previousPrice.equals(hqPrices[3]))) {
						reqMMSL(true,false);
				}
			} else if (selectedId == R.id.layout_buy5) {
				if (StringUtils.isEmpty(hqPrices[4])
						|| hqPrices[4].equals("---"))
					return;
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
				if (isBuy() && (!previousPrice.equals(hqPrices[4]))) {
						reqMMSL(true,false);
				}

			} else if (selectedId == R.id.layout_sale1) {
				if (StringUtils.isEmpty(hqPrices[5])
						|| hqPrices[5].equals("---"))
					return;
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
				if (isBuy() && (!previousPrice.equals(hqPrices[5]))) {
					reqMMSL(true,false);
				}
			} else if (selectedId == R.id.layout_sale2) {
				if (StringUtils.isEmpty(hqPrices[6])
						|| hqPrices[6].equals("---"))
					return;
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
				if (isBuy() && (!previousPrice.equals(hqPrices[6]))) {
						reqMMSL(true,false);
				}
			} else if (selectedId == R.id.layout_sale3) {
				if (StringUtils.isEmpty(hqPrices[7])
						|| hqPrices[7].equals("---"))
					return;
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
				if (isBuy() && (!previousPrice.equals(hqPrices[7]))) {
						reqMMSL(true,false);
				}
			} else if (selectedId == R.id.layout_sale4) {
				if (StringUtils.isEmpty(hqPrices[8])
						|| hqPrices[8].equals("---"))
					return;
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
				
				if (isBuy() && (!previousPrice.equals(hqPrices[8]))) {
						reqMMSL(true,false);	
				}
			} else if (selectedId == R.id.layout_sale5) {
				if (StringUtils.isEmpty(hqPrices[9])
						|| hqPrices[9].equals("---"))
					return;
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
				
				if (isBuy() && (!previousPrice.equals(hqPrices[9]))) {
						reqMMSL(true,false);	
				}
			}
		}
	}
	
	 /**
	  * Shown when the typed code matches stocks on more than one market; the choice is applied on
	  * dismiss, so closing the dialog in any way applies the row selected then, the first row if
	  * none was picked.
	  */
	 public void showMultyStockDialog(final JYKMGSCX2Protocol kmgs){
		 	View inputview = View.inflate(this, R.layout.trade_weituo_selectstock, null);
		 	TextView title = (TextView) inputview.findViewById(R.id.txt_stockcode);
		 	title.setText(String.format("您输入的证券代码\"%s\"在多个市场中存在，请选择您要操作的证券", stockCode));
		 	
		 	final Spinner spinner_stock = (Spinner) inputview.findViewById(R.id.spinner_stockname);
		 	ArrayAdapter<String> stockAdapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item,kmgs.getStockNames());
		 	stockAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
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

			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setView(inputview)
						.setTitle("请选择证券名称")
						.setPositiveButton(android.R.string.ok,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									dialog.dismiss();
								}
							});
			final AlertDialog dlg = builder.create();
			dlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
				
				@Override
				public void onDismiss(DialogInterface dialog) {
					int i = spinner_stock.getSelectedItemPosition();
					stockName = kmgs.getStockName(i);
					stockCode = kmgs.getStockCode(i); 
					SpannableString ss = new SpannableString(stockCode + "\t" + stockName);
					ss.setSpan(new ForegroundColorSpan(Color.RED), 0, stockCode.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					edt_stockCode.setText(ss);

					// 显示行情数据
					setHQ(kmgs.getKMSL(i), kmgs.getGFKYS(i), kmgs.getKYJE(i));
					stockType = kmgs.getWTType(i);
					units = kmgs.getWTDW(i);
					// 设置五档行情数据
					set5HQData(kmgs.getZangtingPrice(i)+ "",
							kmgs.getDietingPrice(i)+"",
							kmgs.get5HQPrice(i),
							kmgs.get5HQAmounts(i), 
							kmgs.get5HQColors(i), 
							kmgs.getZuoshouPrice(i), 
							kmgs.getWTDW(i), 
							kmgs.getFXTSSM(i),"");
					// 按交易所代码选中股东账号
					setStockExchangeCode(kmgs.getStockExchangeCode(i) + "");
					if (mm == 0) {
						if(!isShowingFXQS && !StringUtils.isEmpty(kmgs.getXYNR(i))){
							showTSXYQSDialog(kmgs.getXYNR(i),kmgs.getTSLX(i));
						}
					}
				}
			});
			dlg.show();
	 }

	/**
	 * Handles reset and submit and opens the stock-code dialog when the clicked view has the stock
	 * field's id; any click also records trade activity.
	 */
	public void onClick(View view) {
		Configs.updateLastTradeTime();
		int id = view.getId();
		if (id == edt_stockCode.getId()) { // 股票代码
			this.onPauseReq();
			InputSCodeDialogNew input = InputSCodeDialogNew
					.getInstance(this);
			input.setMarketId(7);
			input.show();
			input.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					dialog.dismiss();
					onResume();
				}
			});
		} else if (id == btn_reset.getId()) {
			postFlag.removeCallbacks();
			reSet();
		} else if (id == btn_ok.getId()) {
			String dialog_title = "";

			// Submission stops at the first missing value: stock code, limit price (not needed for
			// market orders), amount, then, in modes 12 and 13, seat and agreement number.
			if (StringUtils.isEmpty(stockCode)) {
				SysInfo.showMessage(this, Res.getString(R.string.err_stock_blank));
				return;
			}
			if (!isSJWT()
					&& StringUtils.isEmpty(edt_price.getText().toString().trim())) {
				SysInfo.showMessage(this, Res.getString(R.string.err_price_blank));
				edt_price.setFocusable(true);
				edt_price.invalidate();
				return;
			}

			String _amount = edt_amount.getText().toString().trim();
			if (StringUtils.isEmpty(_amount)) {
				SysInfo.showMessage(
						this,
						Res.getString( (isBuy() ? R.string.err_buyamount_blank : R.string.err_saleamount_blank)));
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

			if (isSanbanTrade() && (mm == 12 || mm == 13)) {
				if (StringUtils.isEmpty(dfxw)) {
					SysInfo.showMessage(this, Res.getString(R.string.hint_wt_dfxw));
					edt_dfxw.setFocusable(true);
					edt_dfxw.invalidate();
					return;
				}
				if (StringUtils.isEmpty(ydbh)) {
					SysInfo.showMessage(this, Res.getString(R.string.hint_wt_ydbh));
					edt_ydbh.setFocusable(true);
					edt_ydbh.invalidate();
					return;
				}
			}

			// Holder and exchange codes are taken from the selected account row; both lists are
			// indexed by the same position.
			int gdIndex = snr_accounttype.getSelectedItemPosition();
			String gddm = TradeUserMgr.getStockHolderCodeList()[gdIndex];
			String jysdm = TradeUserMgr.getStockExchangeCode()[gdIndex];
			if (isBuy()) {

			}
			
			// The limit request is always built; the market request is built only outside modes 10
			// to 15, and reqWTQR later picks one of the two with isSJWT.
			wtqrProtocol = JYServices.jy_wtqr(jysdm, gddm,
					TradeUserMgr.getTradePwd(1), getBuyOrSellMark(mm), stockCode,
					_amount, edt_price.getText().toString().trim(), 
					SysConfigs.getDeviceAddress(), 
					SysConfigs.getDeviceAddress(), 
					TradeUserMgr.getDeptCode(), 
					TradeUserMgr.getCusomerNo(), 
					dfxw, ydbh, "jy_wtqr", 2);
			
			if(!isSanbanTrade()) {
				sjwtqrProtocol = JYServices.jy_sj_wtqr(jysdm, 
						gddm,
						TradeUserMgr.getTradePwd(1), 
						getBuyOrSellMark(mm), //业务委托类型
						stockCode, 
						null, 
						_amount, 
						wtTypes[1][snr_trade_type.getSelectedItemPosition()],//委托类型码 
						SysConfigs.getDeviceAddress(), 
						SysConfigs.getDeviceAddress(), 
						TradeUserMgr.getDeptCode(), 
						TradeUserMgr.getCusomerNo(), TradeUserMgr.getTradeAccount(1), 
						"jy_sj_wtqr",
						1);
			}

			String conf = "";
			// For modes 0 and 1 the confirmation shows the order-type label, the account text, the
			// stock and, for limit orders only, a price line in yuan, then the amount with the
			// server's unit and any mode 0 risk text.
			if (1 == mm || mm == 0) {
				dialog_title = "买入委托确认";
				if (1 == mm)
					dialog_title = "卖出委托确认";
				conf = String.format("委托方式：%s\n股东代码：%s\n证券代码：%s\n证券名称：%s%s%s\n委托数量：%s\n%s\n您确定委托此单吗？", 
						isSanbanTrade() ? getWttypeName() : (snr_trade_type.getSelectedItemPosition() == 0 ? datas_title[0] : wtTypes[0][snr_trade_type.getSelectedItemPosition()]),
						TradeUserMgr.getStockHolderList()[gdIndex], 
						stockCode, 
						stockName, 
						isSJWT() ? "" : "\n委托价格：", 
						isSJWT() ? "" : edt_price.getText().toString().trim()+"元",
						edt_amount.getText().toString().trim() +units,
						getFXTSMsg());
			} else if (mm == 10) {
				dialog_title = "意向买入确认";
				conf = String.format(
						"股东代码：%s\n证券代码：%s\n证券名称：%s\n委托价格：%s\n委托数量：%s\n您确定委托此单吗？", 
						gddm, 
						stockCode, 
						stockName, 
						edt_price.getText().toString().trim(), 
						edt_amount.getText().toString().trim() +units );
			} else if (mm == 11) {
				dialog_title = "意向卖出确认";
				conf = String.format(
						"股东代码：%s\n证券代码：%s\n证券名称：%s\n委托价格：%s\n委托数量：%s\n您确定委托此单吗？", 
						gddm, 
						stockCode, 
						stockName, 
						edt_price.getText().toString().trim(), 
						edt_amount.getText().toString().trim() +units );
			} else if (mm == 12) {
				dialog_title = "成交买入确认";
				conf = String.format(
						"股东代码：%s\n证券代码：%s\n证券名称：%s\n委托价格：%s\n对方席位：%s\n约定编号：%s\n委托数量：%s\n您确定委托此单吗？", 
						gddm, 
						stockCode, 
						stockName, 
						edt_price.getText().toString().trim(), 
						edt_dfxw.getText().toString().trim(), 
						edt_ydbh.getText().toString().trim(), 
						edt_amount.getText().toString().trim() +units);
			} else if (mm == 13) {
				dialog_title = "成交卖出确认";
				conf = String.format(
						"股东代码：%s\n证券代码：%s\n证券名称：%s\n委托价格：%s\n对方席位：%s\n约定编号：%s\n委托数量：%s\n您确定委托此单吗？", 
						gddm, 
						stockCode, 
						stockName, 
						edt_price.getText().toString().trim(), 
						edt_dfxw.getText().toString().trim(), 
						edt_ydbh.getText().toString().trim(), 
						edt_amount.getText().toString().trim() +units);
			} else if (mm == 14) {
				dialog_title = "定价买入确认";
				conf = String.format(
						"股东代码：%s\n证券代码：%s\n证券名称：%s\n委托价格：%s\n委托数量：%s\n您确定委托此单吗？", 
						gddm, 
						stockCode, 
						stockName, 
						edt_price.getText().toString().trim(), 
						edt_amount.getText().toString().trim() +units);
			} else if (mm == 15) {
				dialog_title = "定价卖出确认";
				conf = String.format(
						"股东代码：%s\n证券代码：%s\n证券名称：%s\n委托价格：%s\n委托数量：%s\n您确定委托此单吗？", 
						gddm, 
						stockCode, 
						stockName, 
						edt_price.getText().toString().trim(), 
						edt_amount.getText().toString().trim() +units);
			}
			
			// reqWTQR has already passed wtqrProtocol to the request before the field is cleared,
			// so that order must stay.
			DialogInterface.OnClickListener submitClickstener = new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					reqWTQR();
					wtqrProtocol = null;
					edt_amount.setText("");
					btn_ok.setEnabled(true);
					
				}
			};
			
			DialogInterface.OnClickListener cancelClickstener = new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					wtqrProtocol = null;
					btn_ok.setEnabled(true);
				}
			};
			
			showDialog(dialog_title, conf, "确定", "取消",submitClickstener,cancelClickstener); 
		}
	}

	/**
	 * Fills wtTypes: without market-order support the default arrays are used; otherwise the
	 * selected account's exchange code picks them, "0" or "2" the shenzhen arrays, "1" or "3" the
	 * shanghai arrays, anything else, including no exchange codes, the default arrays.
	 */
	public void readWtTypes() {
		if (Res.getInteger(R.dimen.support_shijia_trade) != 1) {
			wtTypes = new String[][] {
					Res.getStringArray(R.array.wt_default),
					Res.getStringArray(R.array.wttypes_default) };
		} else {
			int gdIndex = snr_accounttype.getSelectedItemPosition();
			String m = "";
			if(TradeUserMgr.getStockExchangeCode() != null)
			{
				m = TradeUserMgr.getStockExchangeCode()[gdIndex];
			}
			if ((m.equals("0") || m.equals("2"))) {
				wtTypes = new String[][]{Res.getStringArray(R.array.wt_shenzhen),Res.getStringArray(R.array.wttypes_shenzhen)};
			}else if((m.equals("1") || m.equals("3"))){
				wtTypes = new String[][]{Res.getStringArray(R.array.wt_shanghai),Res.getStringArray(R.array.wttypes_shanghai)};
			}else {
				wtTypes = new String[][]{Res.getStringArray(R.array.wt_default),Res.getStringArray(R.array.wttypes_default)};
			}
		}
	}
	
	class ConfirmListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {
		}
	}
	
	private class EditTextListener implements TextWatcher {

		EditText eText;

		public EditTextListener(EditText text) {
			eText = text;
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			if (eText == edt_amount) {// 委托数量
				String hintStr = Res.getString(R.string.hint_wt_mrsl);
				eText.getText().equals(hintStr);
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,int after) {
		
		}

		@Override
		public void afterTextChanged(Editable s) {
			// Each edit in the stock-code or amount field records trade activity.
			Configs.updateLastTradeTime();
		}
	}
	
	/**
	 * Derives an exchange code from a numeric stock code by range, the first matching branch
	 * winning; for example "000001" parses to 1 and gives "0", and "600000" matches no range and
	 * gives "1". A code that is not all digits gives null.
	 */
	public String getExchangerCode(String stkCode) {
		String exchangerCode = null;

		if (NumberUtils.isDigits(stkCode)) {
			int code = Integer.parseInt(stkCode);

			// Because this branch is tested first, a code from 360000 to 369999 gives "0" here and
			// never reaches the "2" branch below; reordering the branches changes results.
			if (((code >= 1) && (code <= 9999)) ||
					((code >= 70000) && (code <= 129999)) ||
					((code >= 131800) && (code <= 131999)) ||// 深证债券
					((code >= 150000) && (code <= 189999)) || // 深证基金、债券、其它
					
						(((code >= 300000) && (code <= 309999)) ||
							((code >= 360000) && (code <= 389999)) ||
								((code >= 30000) && (code <= 32999)) ||
								 ((code >= 38000) && (code <= 39999))))
			{
				exchangerCode = "0";
			}
			 										
			
			else if (((code >= 200000) && (code <= 200999))
					|| ((code >= 205000) && (code <= 209999)) || // 深证B股
					((code >= 270000) && (code <= 289999))// 深证基金通
					|| ((code >= 360000) && (code <= 369999))) // 深证新债)
			{
				exchangerCode = "2";
			} else if (((code >= 900000) && (code <= 900999)) || // 上证B股
					((code >= 938000) && (code <= 938999)) || // 上证指数
					(code == 939988)) // 上证综合
			{
				exchangerCode = "3";
			} else if (((code >= 400000) && (code <= 499999)))  //三板
			{
				exchangerCode = "4";
			} else {
				// 默认上海A股
				exchangerCode = "1";
			}
		}

		return exchangerCode;
	}
	
    /**改变股东代码View中选中的股东代码，选中项改变时返回true*/
    private boolean changeStockHolderCodes(String jysdm,String stockHolderCode){
    	int i = snr_accounttype.getSelectedItemPosition();
    	if(StringUtils.isEmpty(stockHolderCode)){
    		if(StringUtils.isEmpty(jysdm)){
    			return false;
    		}
    		String[] ExchangeCodes = TradeUserMgr.getStockExchangeCode();
    		if(jysdm.equals(ExchangeCodes[i])){
    			return false;
    		}
    		int jj = ExchangeCodes.length;
    		for(int j=0;j<jj;j++){
    			if(jysdm.equals(ExchangeCodes[j])){
    				snr_accounttype.setSelection(j);
    				return true;
    			}
    		}
    		return false;
    	}
    	String[] holderCode = TradeUserMgr.getStockHolderCodeList();
		if(stockHolderCode.equals(holderCode[i])){
			return false;
		}
		int jj = holderCode.length;
		for(int j=0;j<jj;j++){
			if(stockHolderCode.equals(holderCode[j])){
				snr_accounttype.setSelection(j);
				return true;
			}
		}
		return false;
    }

	/**
	 * Resets all ten ladder rows to white, removing any highlight from a row click.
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
	 * Lets the extension report that it changed the price; a changed, non-empty price for a
	 * numeric stock is saved and marks isModified, so ladder refreshes stop overwriting it, but no
	 * quantity query is sent here.
	 */
	private JY_tradeActivityExtension.ResendDispatcher resendDispatcher = new JY_tradeActivityExtension.ResendDispatcher() {
		
		@Override
		public void resendPrice() {
			Configs.updateLastTradeTime();
			if (!StringUtils.isEmpty(stockCode)
					&& NumberUtils.isNumber(stockCode)) {
				if(!StringUtils.isEmpty(edt_price.getText().toString().trim())){
					if(!previousPrice.equals(edt_price.getText().toString().trim())) {
						previousPrice = edt_price.getText().toString();
						isModified = true;
					}
				}
			}
		}
	}; 

private class TradeNetListener extends UINetReceiveListener 
{
	/**
	 * Inside this listener modeID means this field, not the activity's modeID: 0 is a quantity
	 * query, 1 an order submission and 2 a disclosure signing.
	 */
	public int modeID;
	
	public TradeNetListener(Activity activity,int modeID) {
		super(activity);
		this.modeID = modeID;
	}

	@Override
	protected void onSuccess(NetMsg msg, AProtocol ptl) {
		Logger.getLogger().d("Trade", "取可买卖股数成功 modeID是多少" + modeID);
		if(modeID == 0)/** 取可买卖股数 */
		{
			JYTradeActivity.this.hideNetReqDialog();
			// A quantity reply arriving after the user accepted an order result is not applied;
			// any other reply turns auto refresh back on and updates the screen.
			if (isSuccess) {
				Logger.getLogger().d("Trade","委托下单成功，不刷新界面！！！");
			} else {
				Logger.getLogger().d("Trade","取可买卖股数成功，设置isAutoRefresh=true");
				isAutoRefresh = true;
				onHandleKMSL2(ptl);
			}
		}
		else if(modeID == 1)/** 确认委托 */
		{
			if (isSJWT()) {
				JYSJWTQRProtocol wtqr = (JYSJWTQRProtocol) ptl;
				JYTradeActivity.this.hideNetReqDialog();
				// 弹出对话框显示委托结果
				DialogMgr.showDialog(JYTradeActivity.this, "温馨提示",wtqr.getRespMsg(), "确定", null,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								reSet();
								isSuccess = true;
							}
						}, null);
				
			} else {
				JYWTQRProtocol wtqr = (JYWTQRProtocol) ptl;
				JYTradeActivity.this.hideNetReqDialog();
				// 弹出对话框显示委托结果
				DialogMgr.showDialog(JYTradeActivity.this, "温馨提示",wtqr.getRespMsg(), "确定", null,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								reSet();
								isSuccess = true;
							}
						}, null);
			}
			// After any order result the order type goes back to the first position, which fires
			// its listener.
			snr_trade_type.setSelection(0, true);
		}
		else if(modeID == 2)/** 风险揭示书签署 */
		{
			JYTradeActivity.this.hideNetReqDialog();
			JJXJBXYCXProtocol ptlXY = (JJXJBXYCXProtocol)ptl;
			//弹出签署结果提示
			DialogMgr.showDialog(JYTradeActivity.this, "温馨提示", ptlXY.getRespMsg(), "确定", null, null, null);
			// The signing reply ends the pending disclosure, so quantity queries may run again.
			isShowingFXQS = false;
		}
	}
	
	@Override
	protected void onServerError(NetMsg msg) {
		JYTradeActivity.this.hideNetReqDialog();
		// A server error turns auto refresh off; for a failed order it is turned on again, and a
		// failed signing clears the whole form through reSet.
		isAutoRefresh = false;
		Logger.getLogger().d("Trade","取可买卖股数失败，设置isAutoRefresh=false");
		DialogMgr.showDialog(activity, "温馨提示", msg.getServerMsg(), "确定", null, null, null);
		if(modeID == 1)//委托下单不成功会有一次查可用数量，成功了不查
		{
			isAutoRefresh = true;
			Logger.getLogger().d("Trade","委托下单失败，设置isAutoRefresh=" + isAutoRefresh);
		}
		else if(modeID == 2){
			reSet();
		}
	}
	
	@Override
	protected void onParseError(NetMsg msg) {
		JYTradeActivity.this.hideNetReqDialog();
		super.onParseError(msg);
		// Only a failed signing clears the form; failed quantity or order requests leave the
		// inputs as they were.
		if(modeID == 2){
			reSet();
		}
	}
	
	@Override
	protected void onConnError(NetMsg msg) {
		JYTradeActivity.this.hideNetReqDialog();
		super.onConnError(msg);
		if(modeID == 2){
			reSet();
		}
	}
	
	@Override
	protected void onNetError(NetMsg msg) {
		JYTradeActivity.this.hideNetReqDialog();
		super.onNetError(msg);
		if(modeID == 2){
			reSet();
		}
	}
	
	@Override
	protected void onSentTimeout(NetMsg msg) {
		JYTradeActivity.this.hideNetReqDialog();
		super.onSentTimeout(msg);
		if(modeID == 2){
			reSet();
		}
	}
}
}
